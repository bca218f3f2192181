/*
 * Drives the whole game under Robolectric through the Play helper, which taps the table, presses
 * the bidding buttons and runs the main looper until the game's timers settle, then reads Table's
 * static fields by reflection. The tests check a fresh game, a dealt and paid hand, saving to and
 * restoring from the "game_data" text, refusal of bad saves, a hand where a blind takes a whole
 * stack, the drawing of each card set, back and background, and the sounds and vibration. Each
 * test starts its own activity with Play.start, which shortens the timers first.
 */
package boris.omaha.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import boris.omaha.lib.BSound;
import boris.omaha.lib.GlobalData;
import boris.omaha.lib.Home;
import boris.omaha.lib.Player;
import boris.omaha.lib.Role;
import boris.omaha.lib.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void newGameHasFourButtonsAndPlayersWithTheStartingCapital() throws Exception {
        // Play.start lowers Table's timer ticks before building the activity; newGame goes through
        // the main button, Back from the settings and the options dialog's new-game button.
        Omaha omaha = Play.start().get();
        Play.newGame(omaha);
        LinearLayout bar = (LinearLayout) omaha.findViewById(R.id.BottomLayout);
        assertEquals(4, bar.getChildCount());
        // With no settings stored, the game starts with six players of 200 each and the dealer at
        // index 1.
        Player[] player = Play.get("player");
        assertEquals(6, player.length);
        assertEquals(1, ((Role) Play.get("dealer")).getInd());
        for (Player p : player)
            assertEquals(200, p.getMoney());
    }

    @Test
    public void handDealsDistinctCardsPaysThePotAndSavesTheGame() throws Exception {
        Omaha omaha = Play.start().get();
        Table table = Play.newGame(omaha);
        // One full hand: the human answers with CALL when offered, otherwise CHECK, CALL or FOLD,
        // and the second tap in Play.hand passes the showdown.
        Play.hand(omaha, table, "CALL");
        Player[] player = Play.get("player");
        Home home = Play.get("home");
        // Card strings go into a set, so a card dealt twice would shrink it below 6 players × 4
        // hole cards + 5 board cards = 29.
        Set<String> cards = new HashSet<String>();
        for (Player p : player) {
            assertEquals(4, p.size());
            for (int i = 0; i < 4; i++)
                cards.add(p.get(i).toString());
        }
        assertEquals(5, home.size());
        for (int i = 0; i < 5; i++)
            cards.add(home.get(i).toString());
        assertEquals(6 * 4 + 5, cards.size());
        assertFalse(Table.winnersHi.isEmpty());
        // Once a hi winner exists, the centre pixel of the red_arrow_1 art must appear somewhere
        // in the drawn table.
        assertTrue(shows(draw(table), color(omaha, "red_arrow_1")));
        assertEquals(0, home.getMoney());
        int total = 0;
        for (Player p : player)
            total += p.getMoney();
        // The pot is emptied into the stacks; their sum may fall short of 6 × 200 = 1200 by at
        // most 2, so 1198 to 1200 pass.
        assertTrue(total > 6 * 200 - 3 && total <= 6 * 200);

        // After this tap the save holds the player count, each stack in seat order and the dealer
        // index, space-separated; with six players it begins "6 " and the first stack.
        Play.tap(table);
        String saved = Storage.read("game_data");
        assertNotNull(saved);
        assertTrue(saved, saved.startsWith("6 " + player[0].getMoney() + " "));
        Role dealer = Play.get("dealer");
        assertTrue(saved, saved.endsWith(" " + dealer.getInd()));
    }

    @Test
    public void continuePreviousGameRestoresMoneyAndDealerAfterARestart() throws Exception {
        // The first controller is kept so the activity can be paused, stopped and destroyed, as on
        // a restart, before a second activity resumes from storage.
        ActivityController<Omaha> first = Play.start();
        Table table = Play.newGame(first.get());
        Play.hand(first.get(), table, "FOLD");
        Play.tap(table);
        String saved = Storage.read("game_data");
        first.pause().stop().destroy();

        Omaha omaha = Play.start().get();
        Play.options(omaha).findViewById(R.id.ContinuePreviousGameButton).performClick();
        Play.idle();
        Player[] player = Play.get("player");
        Role dealer = Play.get("dealer");
        StringBuilder resumed = new StringBuilder(player.length + " ");
        for (Player p : player)
            resumed.append(p.getMoney()).append(" ");
        // Rebuilds the save format "N m1 … mN dealer" from the restored state; equality means
        // every stack and the dealer index came back unchanged.
        assertEquals(saved, resumed.append(dealer.getInd()).toString());
    }

    @Test
    public void continueWithoutOrWithAMalformedSaveShowsTheToast() throws Exception {
        Omaha omaha = Play.start().get();
        // No "game_data" has been written in this test, so continuing finds nothing and shows
        // toast S001.
        Play.options(omaha).findViewById(R.id.ContinuePreviousGameButton).performClick();
        assertEquals(omaha.getString(R.string.S001), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A non-number among the amounts is refused with the same toast.
        Storage.write("game_data", "3 200 x 200 1");
        Play.options(omaha).findViewById(R.id.ContinuePreviousGameButton).performClick();
        assertEquals(omaha.getString(R.string.S001), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Too few fields: a count of 3 needs three amounts and a dealer index, five tokens in all,
        // but only three are given.
        Storage.write("game_data", "3 200 200");
        Play.options(omaha).findViewById(R.id.ContinuePreviousGameButton).performClick();
        assertEquals(omaha.getString(R.string.S001), ShadowToast.getTextOfLatestToast());
        // After each refusal the game keeps its default six players and the main screen stays up.
        assertEquals(6, GlobalData.numberOfPlayers);
        assertNotNull(omaha.findViewById(R.id.OmahaTextView));
    }

    @Test
    public void aBlindThatTakesThePlayersLastMoneyStillLetsTheHandEnd() throws Exception {
        Omaha omaha = Play.start().get();
        // Two players with 98 and 2 and the dealer at index 1; the stack of 2 is small enough for
        // a blind to take all of it.
        Storage.write("game_data", "2 98 2 1");
        Play.options(omaha).findViewById(R.id.ContinuePreviousGameButton).performClick();
        Play.idle();
        Table table = Play.table(omaha);
        Play.hand(omaha, table, "CALL");
        Player[] player = Play.get("player");
        assertEquals(0, ((Home) Play.get("home")).getMoney());
        // No money is lost: 98 + 2 = 100 ends up in the two stacks and the pot is empty.
        assertEquals(100, player[0].getMoney() + player[1].getMoney());
        Play.tap(table); // past the showdown, whose winners the table keeps
    }

    /** Picks options in Menu › Settings during play, as a user does, and draws the table. */
    private static Bitmap drawWith(Omaha omaha, Table table, String pile, String back, String background) {
        PreferenceManager.getDefaultSharedPreferences(omaha).edit().putString("pileType", pile)
                .putString("shirtType", back).putString("background", background).commit();
        // Back in the settings activity copies the stored preferences into GlobalData, as
        // OmahaTest checks, so the draw below uses the new pile, back and background.
        Robolectric.buildActivity(UserSettings.class).setup().get().onBackPressed();
        return draw(table);
    }

    private static Bitmap draw(Table table) {
        // The table must already be laid out: the bitmap takes its current width and height, and
        // Bitmap.createBitmap refuses a size of zero.
        Bitmap bitmap = Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888);
        table.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int color(Omaha omaha, String drawable) {
        // The drawable is looked up by name in the app's package; its centre pixel serves as a
        // colour fingerprint to search for in a drawn table.
        Bitmap art = BitmapFactory.decodeResource(omaha.getResources(),
                omaha.getResources().getIdentifier(drawable, "drawable", omaha.getPackageName()));
        return art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
    }

    private static boolean shows(Bitmap drawn, int color) {
        // Scans row by row and stops at the first exact ARGB match, so the art must reach the
        // screen with that pixel colour unchanged.
        for (int y = 0; y < drawn.getHeight(); y++)
            for (int x = 0; x < drawn.getWidth(); x++)
                if (drawn.getPixel(x, y) == color)
                    return true;
        return false;
    }

    @Test
    public void everyDeckBackAndBackgroundDraws() throws Exception {
        Omaha omaha = Play.start().get();
        Table table = Play.newGame(omaha);
        // The tap starts a hand; the wait for the bar's fourth button comes before the checks that
        // expect the human's fourth hole card on the table.
        Play.tap(table);
        LinearLayout bar = (LinearLayout) omaha.findViewById(R.id.BottomLayout);
        Play.until(() -> bar.getChildAt(3).getVisibility() == View.VISIBLE);
        Player[] player = Play.get("player");
        // Each row gives the pile prefix, the card back and the background; the last row mixes the
        // p2_ pile with back 1 and background 4, so the back art is looked up per pile, as
        // p2_shirt_1.
        String[][] choices = {{"p1_", "1", "1"}, {"p2_", "2", "2"}, {"p3_", "3", "3"}, {"p2_", "1", "4"}};
        for (String[] choice : choices) {
            Bitmap drawn = drawWith(omaha, table, choice[0], choice[1], choice[2]);
            // Pixel (1, 1) lies on the background, so it must equal the centre pixel of bg_<n>.
            assertEquals(color(omaha, "bg_" + choice[2]), drawn.getPixel(1, 1));
            assertTrue(choice[0], shows(drawn, color(omaha, player[0].get(3).toDrawable())));
            assertTrue(choice[1], shows(drawn, color(omaha, choice[0] + "shirt_" + choice[1])));
        }
    }

    @Test
    public void soundsAndVibrationFollowTheOptions() throws Exception {
        Omaha omaha = Play.start().get();
        PreferenceManager.getDefaultSharedPreferences(omaha).edit()
                .putBoolean("sounds", true).putBoolean("vibrate", true).commit();
        Table table = Play.newGame(omaha);
        Play.hand(omaha, table, "FOLD");
        // BSound's static soundPool is read by reflection so Robolectric's shadow can report which
        // raw resources were played.
        Field pool = BSound.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(null));
        // A folded hand must have played each of these five sounds.
        for (int sound : new int[] {R.raw.pull, R.raw.card, R.raw.fold, R.raw.push, R.raw.turn})
            assertTrue(sounds.wasResourcePlayed(sound));
        Vibrator vibrator = (Vibrator) omaha.getSystemService(Context.VIBRATOR_SERVICE);
        // With vibrate on, the latest vibration lasted 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }
}
