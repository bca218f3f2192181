/*
 * Plays out game endings from hand-written saves and checks the records table. Each save is
 * written to "game_data", continued through the options dialog and ended with one tap, which opens
 * the name dialog. Saving a name shows the records from high to low with the new row highlighted,
 * while declining leads to the game-over dialog, where the records can be cleaned or the app left.
 * Tapping the records table and then To begin returns to the main screen so the next round can
 * start.
 */
package boris.omaha.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import boris.lib.graphics.BColor;
import boris.omaha.lib.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** A saved game where the human or all the others are broke: the next tap ends it. */
    private static Dialog endGame(Omaha omaha, String save) {
        Storage.write("game_data", save);
        Play.options(omaha).findViewById(R.id.ContinuePreviousGameButton).performClick();
        Play.idle();
        Play.tap(Play.table(omaha));
        return ShadowDialog.getLatestDialog();
    }

    /** Ends a game with the score, saves it under the name and returns the records table's rows. */
    private static TableLayout record(Omaha omaha, int score, String name) {
        // Three players, the human with 200 + score and both others broke, dealer 0; the record is
        // the gain over the 200 start, so a stack of 450 is listed as 250.
        Dialog nameDialog = endGame(omaha, "3 " + (200 + score) + " 0 0 0");
        ViewGroup layout = (ViewGroup) nameDialog.findViewById(android.R.id.content);
        // In the name dialog, child 0 is the name field and child 1 holds the buttons; the first
        // button saves the record.
        ViewGroup content = (ViewGroup) layout.getChildAt(0);
        ((EditText) content.getChildAt(0)).setText(name);
        ((ViewGroup) content.getChildAt(1)).getChildAt(0).performClick();
        ViewGroup records = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        // The records table sits two levels down inside the records dialog's content view.
        return (TableLayout) ((ViewGroup) records.getChildAt(0)).getChildAt(0);
    }

    private static String scores(TableLayout rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++)
            out.append(((TextView) ((TableRow) rows.getChildAt(i)).getChildAt(2)).getText()).append(" ");
        return out.toString().trim();
    }

    private static int highlighted(TableLayout rows) {
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((ColorDrawable) rows.getChildAt(i).getBackground()).getColor() == BColor.get("Light Sea Green"))
                return i;
        return -1;
    }

    /** Taps the records table, then To begin on the game-over dialog. */
    private static void toBegin(Omaha omaha, TableLayout rows) {
        rows.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ToBeginButton).performClick();
        assertTrue(omaha.findViewById(R.id.OmahaTextView).isShown());
    }

    @Test
    public void recordsStayInDescendingOrderWithTheNewRowHighlighted() throws Exception {
        Omaha omaha = Play.start().get();
        int[] scores = {300, 200, 100, 250, 50};
        String[] expected = {"300", "300 200", "300 200 100", "300 250 200 100", "300 250 200 100 50"};
        // Where each new score lands: 250 goes between 300 and 200 at index 1, and 50 goes below
        // all four at index 4.
        int[] row = {0, 1, 2, 1, 4};
        for (int i = 0; i < scores.length; i++) {
            TableLayout rows = record(omaha, scores[i], "Ann " + i);
            assertEquals(expected[i], scores(rows));
            assertEquals(row[i], highlighted(rows));
            // Back to the main screen, so the next record call starts from there.
            toBegin(omaha, rows);
        }
        // The file starts with the row count 5, then the top record "Ann 0" with 300, the space in
        // the name stored as U+00A0.
        assertTrue(Storage.read("my_omaha_records"), Storage.read("my_omaha_records").startsWith("5 Ann\u00A00 "));
        // Ending a game erases the save, so it can no longer be continued.
        assertNull(Storage.read("game_data"));
    }

    @Test
    public void noGoesToGameOverWhereRecordsAreCleanedAndExitFinishes() throws Exception {
        Omaha omaha = Play.start().get();
        toBegin(omaha, record(omaha, 300, "Ann"));
        // The human is broke while the others hold 300 each, so the game ends as a loss of the
        // whole 200 start.
        Dialog nameDialog = endGame(omaha, "3 0 300 300 1");
        ViewGroup content = (ViewGroup) ((ViewGroup) nameDialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        Dialog gameOver = ShadowDialog.getLatestDialog();
        TextView result = (TextView) gameOver.findViewById(R.id.ResultGameTextView);
        assertEquals("We are sorry, but you lost 200 dollars. We are believing next time you will be more successful.",
                result.getText().toString());
        assertEquals(BColor.get("Coral"), result.getCurrentTextColor());
        // The earlier record stays: one row, for Ann.
        assertEquals("1 Ann", Storage.read("my_omaha_records").substring(0, 5));
        gameOver.findViewById(R.id.CleanRecordsTableButton).performClick();
        // Cleaning deletes the records file, so reading it returns null.
        assertNull(Storage.read("my_omaha_records"));
        assertFalse(omaha.isFinishing());
        gameOver.findViewById(R.id.ExitButton).performClick();
        assertTrue(omaha.isFinishing());
    }
}
