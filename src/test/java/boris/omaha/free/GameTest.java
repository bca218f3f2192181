package boris.omaha.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import boris.omaha.lib.Card;
import boris.omaha.lib.GlobalData;
import boris.omaha.lib.Home;
import boris.omaha.lib.Player;
import boris.omaha.lib.Role;
import boris.omaha.lib.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void newGameHasFourButtonsAndPlayersWithTheStartingCapital() throws Exception {
        Omaha omaha = Play.start().get();
        Play.newGame(omaha);
        LinearLayout bar = (LinearLayout) omaha.findViewById(R.id.BottomLayout);
        assertEquals(4, bar.getChildCount());
        Player[] player = Play.get("player");
        assertEquals(6, player.length);
        for (Player p : player)
            assertEquals(200, p.getMoney());
    }

    @Test
    public void handDealsDistinctCardsPaysThePotAndSavesTheGame() throws Exception {
        Omaha omaha = Play.start().get();
        Table table = Play.newGame(omaha);
        Play.hand(omaha, table, "CALL");
        Player[] player = Play.get("player");
        Home home = Play.get("home");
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
        assertEquals(0, home.getMoney());
        int total = 0;
        for (Player p : player)
            total += p.getMoney();
        assertTrue(total > 6 * 200 - 3 && total <= 6 * 200);

        Play.tap(table);
        String saved = Storage.read("game_data");
        assertNotNull(saved);
        assertTrue(saved, saved.startsWith("6 " + player[0].getMoney() + " "));
        Role dealer = Play.get("dealer");
        assertTrue(saved, saved.endsWith(" " + dealer.getInd()));
    }

    @Test
    public void continuePreviousGameRestoresMoneyAndDealerAfterARestart() throws Exception {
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
        assertEquals(saved, resumed.append(dealer.getInd()).toString());
    }

    @Test
    public void continueWithoutOrWithAMalformedSaveShowsTheToast() throws Exception {
        Omaha omaha = Play.start().get();
        Play.options(omaha).findViewById(R.id.ContinuePreviousGameButton).performClick();
        assertEquals(omaha.getString(R.string.S001), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Storage.write("game_data", "3 200 x 200 1");
        Play.options(omaha).findViewById(R.id.ContinuePreviousGameButton).performClick();
        assertEquals(omaha.getString(R.string.S001), ShadowToast.getTextOfLatestToast());
        assertNotNull(omaha.findViewById(R.id.OmahaTextView));
    }
}
