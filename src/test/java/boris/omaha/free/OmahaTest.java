/*
 * Checks the main activity's screens and menus: the main screen's texts, the four menu items that
 * open settings, the about dialog, the rules dialog and exit, the settings screen and how Back
 * copies its values into GlobalData before a new game, exit from the options dialog, and the
 * clearing of preferences and cache when the activity is destroyed. Activities are built with
 * Robolectric, and the menu is built and an item selected by hand, as Android would do.
 */
package boris.omaha.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.widget.ScrollView;
import android.widget.TextView;

import boris.omaha.lib.GlobalData;
import boris.omaha.lib.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OmahaTest {

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /** Builds the options menu as Android does and selects the item with that title. */
    private static void menu(Omaha omaha, int title) {
        // RoboMenu lets the activity fill its menu off screen; exactly four items are expected,
        // and an item is chosen by comparing its title with the string resource, so a title that
        // matches nothing selects no item.
        RoboMenu menu = new RoboMenu(omaha);
        omaha.onCreateOptionsMenu(menu);
        assertEquals(4, menu.size());
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().equals(omaha.getString(title)))
                omaha.onOptionsItemSelected(menu.getItem(i));
    }

    @Test
    public void mainScreenShowsVersionAboutMottoAndAppreciation() {
        Omaha omaha = Robolectric.buildActivity(Omaha.class).setup().get();
        assertEquals("1.0.10 build 11", text(omaha.findViewById(R.id.OmahaTextView)));
        assertTrue(text(omaha.findViewById(R.id.AboutGameTextView)).contains("Omaha Hi Lo Poker goes by a lot of different names"));
        assertEquals("Intellectual Software Solutions", text(omaha.findViewById(R.id.MottoTextView)));
        assertTrue(text(omaha.findViewById(R.id.AppreciationTextView)).startsWith("I express my appreciation"));
    }

    @Test
    public void menuOpensSettingsAboutAndRulesAndExits() {
        Omaha omaha = Robolectric.buildActivity(Omaha.class).setup().get();
        menu(omaha, R.string.SETTINGS);
        // Settings is an activity, not a dialog, so the check is made on the intent the menu
        // started.
        assertEquals(UserSettings.class.getName(), shadowOf(omaha).getNextStartedActivity().getComponent().getClassName());

        menu(omaha, R.string.ABOUT);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("1.0.10 build 11", text(about.findViewById(R.id.TextViewAbout)));
        assertEquals("Intellectual Software Solutions", text(about.findViewById(R.id.AboutMottoTextView)));

        menu(omaha, R.string.RULES);
        Dialog rules = ShadowDialog.getLatestDialog();
        TextView gameRules = (TextView) rules.findViewById(R.id.GameRulesTextView);
        assertTrue(text(gameRules).contains("2. Low hand qualifier"));
        // The rules text must be the direct child of a ScrollView.
        assertTrue(gameRules.getParent() instanceof ScrollView);

        // The activity is not finishing before Exit, so the last assertion shows that Exit itself
        // finishes it.
        assertFalse(omaha.isFinishing());
        menu(omaha, R.string.EXIT);
        assertTrue(omaha.isFinishing());
    }

    @Test
    public void settingsOfferEveryOptionAndBackCopiesThemIntoTheGame() throws Exception {
        Omaha omaha = Play.start().get();
        // The main button starts UserSettings, and that started intent builds the settings
        // activity below.
        Play.play(omaha);
        UserSettings settings = Robolectric.buildActivity(UserSettings.class,
                shadowOf(omaha).getNextStartedActivity()).setup().get();
        PreferenceScreen screen = settings.getPreferenceScreen();
        // Eight preferences: the five lists checked below and three more.
        assertEquals(8, screen.getPreferenceCount());
        String[] lists = {"numberOfPlayers", "startingCapital", "pileType", "shirtType", "background"};
        String[] values = {"3", "500", "p1_", "2", "4"};
        // Expected entry counts for each list, in the same order; setValue then stores the value
        // in the shared preferences, for example "3" under numberOfPlayers.
        int[] choices = {5, 4, 3, 3, 4};
        for (int i = 0; i < lists.length; i++) {
            ListPreference list = (ListPreference) settings.findPreference(lists[i]);
            assertEquals(choices[i], list.getEntryValues().length);
            list.setValue(values[i]);
        }
        // The two booleans are committed directly; vibrate is never set here, so it must read
        // false after Back.
        settings.getPreferenceScreen().getSharedPreferences().edit()
                .putBoolean("firstDealerBallot", true).putBoolean("sounds", true).commit();
        // Back finishes the settings, copies every value into GlobalData and brings up the options
        // dialog.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertTrue(GlobalData.isOptFirstDealerBallot() && GlobalData.isSound() && !GlobalData.isOptVibrate());
        assertEquals("p1_ 2 4", GlobalData.pileType + " " + GlobalData.shirtType + " " + GlobalData.background);

        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        // The new game uses the settings just made: 3 players starting with 500 each, so the last
        // seat holds 500.
        options.findViewById(R.id.NewOmahaGameButton).performClick();
        Player[] player = Play.get("player");
        assertEquals(3, player.length);
        assertEquals(500, player[2].getMoney());
    }

    @Test
    public void optionsExitFinishes() {
        Omaha omaha = Robolectric.buildActivity(Omaha.class).setup().get();
        Play.options(omaha).findViewById(R.id.ExitButton).performClick();
        assertTrue(omaha.isFinishing());
    }

    @Test
    public void leavingClearsThePreferencesAndTheCache() throws Exception {
        ActivityController<Omaha> controller = Robolectric.buildActivity(Omaha.class).setup();
        Omaha omaha = controller.get();
        SharedPreferences clearCache = omaha.getSharedPreferences("clear_cache", 0);
        clearCache.edit().putString("key", "value").commit();
        // The nested file makes the cache hold a directory that is not empty.
        assertTrue(new File(omaha.getCacheDir(), "scaled").mkdirs());
        assertTrue(new File(omaha.getCacheDir(), "scaled/card.png").createNewFile());
        // Destroying the activity must empty the "clear_cache" preferences and leave the cache
        // directory with no entries.
        controller.pause().stop().destroy();
        assertTrue(clearCache.getAll().isEmpty());
        assertEquals(0, omaha.getCacheDir().list().length);
    }
}
