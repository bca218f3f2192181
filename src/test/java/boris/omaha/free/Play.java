package boris.omaha.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import boris.lib.widget.BButton;
import boris.omaha.lib.UserInputLocker;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Test helper: does what a user does (taps, buttons, Back) and waits for the game's timers.
 */
class Play {

    static ActivityController<Omaha> start() throws Exception {
        // The game's timers tick every 300 ms; a shorter tick keeps the tests short.
        set("delay", 20);
        set("timeout", 20);
        return Robolectric.buildActivity(Omaha.class).setup();
    }

    /** Main screen's button, then Back from the settings: the options dialog. */
    static Dialog options(Omaha omaha) {
        play(omaha);
        Intent intent = shadowOf(omaha).getNextStartedActivity();
        Robolectric.buildActivity(UserSettings.class, intent).setup().get().onBackPressed();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the main screen's button, which binds onClickView. */
    static void play(Omaha omaha) {
        ((ViewGroup) omaha.findViewById(R.id.OmahaTextView).getParent()).getChildAt(2).performClick();
    }

    static Table newGame(Omaha omaha) {
        options(omaha).findViewById(R.id.NewOmahaGameButton).performClick();
        idle();
        return table(omaha);
    }

    static Table table(Omaha omaha) {
        ViewGroup tableLayout = (ViewGroup) ((ViewGroup) omaha.findViewById(android.R.id.content)).getChildAt(0);
        return (Table) tableLayout.getChildAt(1);
    }

    static void tap(Table table) {
        long now = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        idle();
    }

    /** One hand: deal and bid (the human bids with the given button when asked), then the showdown. */
    static void hand(Omaha omaha, Table table, String bid) throws Exception {
        tap(table);
        LinearLayout bar = (LinearLayout) omaha.findViewById(R.id.BottomLayout);
        until(() -> {
            // a person answers once the bidding timer has stopped to wait for the buttons
            if (bar.getChildAt(2).getVisibility() == View.VISIBLE && !BiddingTimerTask.isRun())
                human(bar, bid).performClick();
            return !UserInputLocker.locked();
        });
        tap(table);
    }

    /** Lets the game's timers run until the condition holds. */
    static void until(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("the game got stuck", System.currentTimeMillis() < end);
            Thread.sleep(2);
            idle();
        }
    }

    private static BButton human(LinearLayout bar, String bid) {
        for (String word : new String[] {bid, "CHECK", "CALL", "FOLD"})
            for (int i = 0; i < bar.getChildCount(); i++)
                if (((BButton) bar.getChildAt(i)).getText().equals(word))
                    return (BButton) bar.getChildAt(i);
        throw new AssertionError("no button to bid with");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T get(String field) throws Exception {
        Field f = Table.class.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(null);
    }

    static void set(String field, int value) throws Exception {
        Field f = Table.class.getDeclaredField(field);
        f.setAccessible(true);
        f.setInt(null, value);
    }
}
