/*
 * Unit tests of the poker rules and helpers, run without playing a game: high and low hand ranks,
 * the Omaha rule of two hole cards and three board cards, choosing hi and lo winners, bids and
 * raises, how many hands a bot weighs, chip change, the bitmap cache and the drawing helpers.
 * Hands are built from space-separated card codes such as "as" or "ts", rank then suit, by the
 * hand helper, which takes any Hand subclass and returns it for chaining.
 */
package boris.omaha.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import boris.lib.struct.Point;
import boris.lib.struct.Quadruple;
import boris.lib.struct.Triplet;
import boris.lib.struct.CircularArray;
import boris.lib.struct.CircularLinkedList;
import boris.lib.util.Tooltip;
import boris.lib.widget.BToast;
import boris.lib.widget.MessageCircleFour;
import boris.lib.widget.MessageRectFour;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static <T extends Hand> T hand(T hand, String cards) {
        for (String card : cards.split(" "))
            hand.addCard(new Card(card));
        return hand;
    }

    private static int high(String cards) {
        // The first value of the high rank is the hand's category, which is compared before
        // anything else.
        return new HandRank(hand(new Hand(), cards)).getHighRank().getFirst();
    }

    @Test
    public void highHandsAreRanked() {
        // Categories by example: straight flush 8, full house 6, straight 4 (ace to five counts),
        // two pair 2, high card 0.
        assertEquals(8, high("as ks qs js ts"));
        assertEquals(6, high("kh kd 2s kc 2h"));
        assertEquals(4, high("5h 4d 3c 2s ah"));
        assertEquals(2, high("9h 4c 9d 4s ah"));
        assertEquals(0, high("2h 7d 9c js kh"));
    }

    @Test
    public void lowHandsQualifyOnlyAtEightOrBetterWithoutPairs() {
        HandRank low = new HandRank(hand(new Hand(), "2s 8h ah 5d 4c"));
        assertTrue(low.isQualifiedAsLo());
        // The low rank reads the cards from high to low with the ace as 1, so 8, 5, 4, 2, A gives
        // 85421, and a smaller number is a better low.
        assertEquals(85421, low.getLowRank());
        // A 9 breaks the eight-or-better rule, and a pair fails as well.
        assertFalse(new HandRank(hand(new Hand(), "9h 5d 4c 2s ah")).isQualifiedAsLo());
        Hand pair = hand(new Hand(), "5h 5d 4c 2s ah");
        pair.sortLo();
        assertFalse(new HandRank(pair).isQualifiedAsLo());
    }

    @Test
    public void playersUseExactlyTwoHoleCardsAndThreeFromTheBoard() {
        Player player = hand(new Player("hand_0", 0), "as 2s kd qc");
        Home home = hand(new Home(), "ks qs js ts 3h");
        Manager manager = new Manager(player, home);
        // a flush with two spades of the hand, not the straight flush four board spades would give
        assertEquals(5, (int) manager.calcHi().getFirst());
        // No low is possible: only the 3h on the board is eight or lower, and a low needs three
        // board cards of that kind.
        assertNull(manager.calcLo().getFourth());
    }

    @Test
    public void tiedHiWinnersShareAndTheLowestQualifiedLoWins() {
        Hand any = hand(new Hand(), "as ks qs js ts");
        ArrayList<Quadruple<Integer, Card, Integer, Hand>> hi = new ArrayList<Quadruple<Integer, Card, Integer, Hand>>();
        // Entries are indexed by seat, and the null at seat 0 is skipped.
        hi.add(null);
        // Each entry holds a category, a card, a value within the category and the hand.
        hi.add(new Quadruple<Integer, Card, Integer, Hand>(5, new Card("as"), 900, any));
        hi.add(new Quadruple<Integer, Card, Integer, Hand>(4, new Card("as"), 990, any));
        hi.add(new Quadruple<Integer, Card, Integer, Hand>(5, new Card("as"), 900, any));
        // Seats 1 and 3 tie on category 5 and value 900 and share the pot; seat 2 loses despite
        // its 990 because category 4 is lower. Winners come back in seat order, with the seat as
        // first value.
        ArrayList<Triplet<Integer, Integer, Hand>> winners = Manager.getBestHi(hi);
        assertEquals(2, winners.size());
        assertEquals(1, (int) winners.get(0).getFirst());
        assertEquals(3, (int) winners.get(1).getFirst());

        ArrayList<Quadruple<Integer, Card, Integer, Hand>> lo = new ArrayList<Quadruple<Integer, Card, Integer, Hand>>();
        // The best low is the smallest rank, so 65432 beats 85421; the 1000000000 entry with a
        // null hand does not win, and a list holding only that entry has no winner.
        lo.add(new Quadruple<Integer, Card, Integer, Hand>(85421, null, 0, any));
        lo.add(new Quadruple<Integer, Card, Integer, Hand>(1000000000, null, 0, null));
        lo.add(new Quadruple<Integer, Card, Integer, Hand>(65432, null, 0, any));
        winners = Manager.getBestLo(lo);
        assertEquals(1, winners.size());
        assertEquals(2, (int) winners.get(0).getFirst());
        assertTrue(Manager.getBestLo(new ArrayList<Quadruple<Integer, Card, Integer, Hand>>(lo.subList(1, 2))).isEmpty());
    }

    @Test
    public void bidsCallRaiseOrGoAllInWithoutRaisingTheLastRaise() {
        Home home = new Home();
        home.setLastRaise(10);
        Player rich = new Player("hand_1", 1);
        rich.setMoney(100);
        // Raising with 100 in hand against a last raise of 10 bids 30, which becomes the new last
        // raise.
        assertEquals(30, rich.makeBid(home, Status.RAISE));
        assertEquals(30, home.getLastRaise());
        Player poor = new Player("hand_2", 2);
        poor.setMoney(5);
        // With only 5 the call takes everything and the player is all in, and the last raise stays
        // at 30.
        assertEquals(5, poor.makeBid(home, Status.CALL));
        assertTrue(poor.isAllIn());
        assertEquals(30, home.getLastRaise());
        // after a raise, a check that may not check folds a weak hand before the river
        assertEquals(Status.FOLD, BidFSM.getStatus(3, 0, Status.CALL, true, false));
    }

    @Test
    public void botsWeighOnlyUnseenCardsWithTheBoard() {
        Player bot = hand(new Player("hand_3", 3), "ah kd 7c 2s");
        bot.setMoney(100);
        // Four hole cards and four board cards leave 52 − 8 = 44 cards unseen; the bid is made
        // here only for what it logs.
        bot.makeBid(hand(new Home(), "9s 9c 8h 3d"), 0);
        // two hole cards with one of the 44 unseen and two board cards, or with three board cards
        String built = null;
        // Keeps the last message logged under the tag "Step 4:".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Step 4:"))
            built = item.msg;
        // C(4,2) = 6 hole pairs × 44 unseen × C(4,2) = 6 board pairs = 1584, plus 6 hole pairs ×
        // C(4,3) = 4 board triples = 24, makes 1608.
        assertEquals("" + (6 * 44 * 6 + 6 * 4), built);
    }

    @Test
    public void chipsChangeGreedily() {
        // Largest chip first: 137 = 100 + 25 + 10 + 1 + 1, and an exact 100 is a single chip.
        assertEquals(Arrays.asList(100, 25, 10, 1, 1), new Chip().change(137));
        assertEquals(Arrays.asList(100), new Chip().change(100));
    }

    @Test
    public void anEqualSizeIsServedFromTheBitmapCache() {
        // BitmapCache loads through GlobalData, so its context and resources are set first.
        GlobalData.context = RuntimeEnvironment.getApplication();
        GlobalData.resources = GlobalData.context.getResources();
        Bitmap card = BitmapCache.get("p3_sa", new Point(30, 42));
        assertEquals(42, card.getHeight());
        // The float constructor truncates to an equal Point with the same hash, so the cache
        // returns the very same Bitmap object.
        assertSame(card, BitmapCache.get("p3_sa", new Point(30f, 42f)));
    }

    @Test
    public void toastDrawsTheTextItIsGiven() {
        Bitmap one = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Bitmap two = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        BToast.makeText(new Canvas(one), "Your turn", BToast.LENGTH_SHORT);
        BToast.makeText(new Canvas(two), "Game over", BToast.LENGTH_SHORT);
        // Different texts must leave different pixels.
        assertFalse(one.sameAs(two));
        // the black border stays whole over the red fill: its inner column too
        int x = 0;
        // Walks right along row 45 past transparent pixels to the first drawn one, the outer
        // column of the border.
        while (one.getPixel(x, 45) == 0)
            x++;
        assertEquals(0xFF000000, one.getPixel(x, 45));
        assertEquals(0xFF000000, one.getPixel(x + 1, 45));
    }

    @Test
    public void helpersNoScreenUsesWorkWhenCalled() {
        PrintStream out = System.out;
        ByteArrayOutputStream demo = new ByteArrayOutputStream();
        // The demo main prints to System.out, so its output is captured and the old stream is put
        // back afterwards.
        System.setOut(new PrintStream(demo));
        CircularLinkedList.main(new String[0]);
        System.setOut(out);
        assertTrue(demo.toString().contains("Lena Tom Nina Alex \ntrue\nfalse\nAlex Nina Tom Lena \n"));
        CircularLinkedList<String> list = new CircularLinkedList<String>();
        list.addLast("Lena");
        list.addLast("Tom");
        list.getNext();
        list.deleteLast();
        // With the last element deleted, getNext yields Lena.
        assertEquals("Lena", list.getNext());
        CircularArray<String> ring = new CircularArray<String>(3);
        ring.set(0, "Lena");
        ring.set(1, "Tom");
        // jump returns null for a value not in the ring and the value itself when it is present.
        assertNull(ring.jump("Nina"));
        assertEquals("Tom", ring.jump("Tom"));

        Tooltip.setContext(RuntimeEnvironment.getApplication());
        Tooltip.show("hidden");
        Tooltip.showOnce("shown");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        // Only showOnce puts up a toast: exactly one is shown, with its text.
        assertEquals(1, ShadowToast.shownToastCount());

        Bitmap circle = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap rect = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        String[] text = {"1", "2", "3", "4"};
        new MessageCircleFour(new Canvas(circle)).setText(text).setRadius(40).setPosition(50, 50).show();
        new MessageRectFour(new Canvas(rect)).setText(text).setSize(80, 80).setPosition(10, 10).show();
        // Each message draws something: the circle differs from an empty bitmap, and the box
        // differs from the circle.
        assertFalse(circle.sameAs(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertFalse(rect.sameAs(circle));
    }
}
