/*
 * Runs the end-of-game high-score flow. The constructor shows a name dialog. Yes passes the typed
 * name to setRecord, while No or Back opens DialogGameOver. setRecord parses the stored table into
 * name, time and score triplets and inserts the new score in descending order. It then shows up to
 * 64 rows with the new entry highlighted, and writes the list back when that dialog is tapped or
 * cancelled. The score lives in a static field, so the constructor must run before setRecord or
 * any listener reads it.
 */
package boris.omaha.free;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import boris.lib.graphics.BColor;
import boris.lib.log.Log;
import boris.lib.struct.Triplet;
import boris.lib.widget.BButton;
import boris.omaha.lib.ButtonBar;
import boris.omaha.lib.GlobalData;
import boris.omaha.lib.Storage;

import java.util.Date;
import java.util.Vector;

public class TableOfRecords {

    /**
     * Static so that the static setRecord and every listener can read it; each constructor call
     * overwrites it.
     */
    private static int myScore = 0;

    /**
     * Builds and shows the name dialog at once; the instance holds no state, and all later work
     * runs from the listeners.
     */
    public TableOfRecords(int myScore) {
        TableOfRecords.myScore = myScore;
        final Dialog nameDialog = new Dialog(GlobalData.context);
        LinearLayout layout = new LinearLayout(GlobalData.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.setBackgroundColor(BColor.get("Pref Table"));

        final EditText editName = new EditText(GlobalData.context);

        // Each of the two buttons takes half the screen width, so together they fill the bar.
        final int buttonWidth = GlobalData.dimension.x / 2;

        BButton yesButton = new BButton(GlobalData.context);
        yesButton.setText(R.string.YES);
        yesButton.setWidth(buttonWidth);

        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The name is passed exactly as typed and may be empty; whitespace in it is only
                // replaced when write runs.
                setRecord(editName.getText().toString());
                nameDialog.dismiss();
            }
        });

        BButton noButton = new BButton(GlobalData.context);
        noButton.setText(R.string.NO);
        noButton.setWidth(buttonWidth);

        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DialogGameOver(TableOfRecords.myScore);
                nameDialog.dismiss();
            }
        });

        // The bar is one eighth of the screen height tall.
        ButtonBar buttonBar = new ButtonBar(GlobalData.context, GlobalData.dimension.y / 8);
        buttonBar.addButton(yesButton).addButton(noButton);

        layout.addView(editName);
        layout.addView(buttonBar);

        // Back answers as No does.
        nameDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                new DialogGameOver(TableOfRecords.myScore);
            }
        });

        nameDialog.setContentView(layout);
        nameDialog.setTitle(R.string.T010);
        nameDialog.show();
    }

    /**
     * Stored format is a count followed by name, time and score tokens, e.g. "2 A t1 150 B t2 90
     * ". Fields are split on single whitespace characters, so write turns whitespace in a name into
     * no-break spaces.
     */
    private static final void setRecord(String myName) {
        // Holds the parsed records plus the new one; the listeners capture this same vector, so
        // write stores the final list.
        final Vector<Triplet<String, String, String>> out = new Vector<Triplet<String, String, String>>();
        String data = Storage.read(GlobalData.TABLE_OF_RECORDS);
        final Dialog dialog = new Dialog(GlobalData.context);
        dialog.setTitle(R.string.T009);
        dialog.setCancelable(true);
        final LinearLayout layout = new LinearLayout(GlobalData.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The records are written from this tap, a row tap or back.
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                write(out);
                new DialogGameOver(myScore);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                write(out);
                new DialogGameOver(myScore);
            }
        });
        ScrollView scrollView = new ScrollView(GlobalData.context);
        TableLayout tableLayout = new TableLayout(GlobalData.context);
        tableLayout.setOrientation(TableRow.VERTICAL);
        tableLayout.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT, 1));

        int cursor = 0;
        int numberOfRecords = 0;
        // When nothing has been stored, data is null and the table starts empty.
        if (data != null) {
            try {
                // The trailing space written after the last score makes no empty token, because
                // split drops trailing empty strings.
                String[] token = data.split("\\s");
                int i;

                // If the count token does not parse, numberOfRecords stays 0. If the count parses
                // but tokens run out, the count is kept while out is shorter, and the lookup at
                // the insert step then lands in the outer catch.
                numberOfRecords = Integer.parseInt(token[cursor++]);
                for (i = 0; i < numberOfRecords; i++) {
                    String recName = token[cursor++];
                    String recTime = token[cursor++];
                    String recScore = token[cursor++];
                    Triplet<String, String, String> item = new Triplet<String, String, String>(
                            recName, recTime, recScore);

                    out.add(item);
                }
            } catch (Exception e) {
                Log.i("TableOfRecords", "empty");
            }
        }

        // The pattern contains no whitespace, so the timestamp stays a single token when the table
        // is read back.
        String time = DateFormat.format("yy/MM/dd@hh:mm", new Date()).toString();
        String scoreString = "" + TableOfRecords.myScore;
        Triplet<String, String, String> newItem = new Triplet<String, String, String>(
                myName, time, scoreString);
        try {
            int i, index = 0;
            // The search runs only when the new score is at least the lowest stored one. For
            // example, with 300 200 100 and a new 100, the scan passes the old 100, stops at 200
            // and inserts at index 2, so a tie ranks above older equal scores.
            if (numberOfRecords != 0 && TableOfRecords.myScore >= Integer.parseInt(out.get(numberOfRecords - 1).getThird())) {
                // records are kept in descending order: search from the end for the insert position
                for (i = numberOfRecords - 1; i >= 0; i--) {
                    int rec = Integer.parseInt(out.get(i).getThird());

                    if (i == 0 && TableOfRecords.myScore >= rec) {
                        out.insertElementAt(newItem, i);
                        break;
                    } else if (TableOfRecords.myScore < rec) {
                        // Example: with scores 300 200 100 and a new score of 150, the scan stops
                        // at 200 (index 1) and inserts at 2. A score above every record stays at
                        // index 0.
                        index = i + 1;
                        out.insertElementAt(newItem, index);
                        break;
                    }
                }
            } else {
                // This also covers an empty table or a score below all records: the entry is
                // appended, and index marks that last row for highlighting.
                index = out.size();
                out.add(newItem);
            }

            // At most 64 rows are shown. If the table was already full and the new score is
            // lowest, it sits at index 64 and is neither shown nor kept by write.
            int size = (out.size() > 64) ? 64 : out.size();

            for (i = 0; i < size; i++) {
                Triplet<String, String, String> item = out.get(i);
                String name = item.getFirst();
                String recordTime = item.getSecond();
                String record = item.getThird();
                TableRow row = new TableRow(GlobalData.context);
                // A tap on any row closes the table just as a tap on the layout does: it writes
                // the list and opens DialogGameOver.
                row.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        write(out);
                        new DialogGameOver(myScore);
                        dialog.dismiss();
                    }

                });


                // The new entry's row is highlighted, and the other rows alternate colours by even
                // or odd position.
                if (i == index)
                    row.setBackgroundColor(BColor.get("Light Sea Green"));
                else if (i % 2 == 0)
                    row.setBackgroundColor(BColor.get("Light Slate Gray"));
                else
                    row.setBackgroundColor(BColor.get("Dim Gray"));

                int fontSize = GlobalData.fntSize;
                int width = GlobalData.dimension.x / 3;
                // A positive score draws the row in blue; zero or negative draws it in yellow. A
                // non-numeric stored score throws here and is handled by the outer catch.
                int scoreColor = (Integer.parseInt(record) > 0) ? Color.BLUE : Color.YELLOW;

                TextView nameText = new TextView(GlobalData.context);
                nameText.setTextColor(scoreColor);
                nameText.setTextSize(fontSize);
                nameText.setText(name);

                TextView timeText = new TextView(GlobalData.context);
                timeText.setWidth(width);
                timeText.setTextColor(scoreColor);
                timeText.setGravity(Gravity.CENTER);
                // The timestamp uses half the font size and is centred in a column one third of
                // the screen width.
                timeText.setTextSize(fontSize / 2);
                timeText.setText(recordTime);


                TextView scoreText = new TextView(GlobalData.context);
                scoreText.setTextColor(scoreColor);
                scoreText.setGravity(Gravity.RIGHT);
                scoreText.setTextSize(fontSize);
                scoreText.setText(record);

                row.addView(nameText);
                row.addView(timeText);
                row.addView(scoreText);
                tableLayout.addView(row);
            }//for i
            scrollView.addView(tableLayout);
            layout.addView(scrollView);
            dialog.setContentView(layout);
            dialog.show();

        } catch (Exception e) {
            Storage.erase(GlobalData.TABLE_OF_RECORDS);
            new DialogGameOver(TableOfRecords.myScore);
            dialog.dismiss();
        }

    }

    /**
     * Serializes at most the first 64 entries and writes a leading count equal to the number
     * actually written, so a later read parses exactly that many triplets. An empty name yields an
     * empty token, which reads back as an empty name.
     */
    private static void write(Vector<Triplet<String, String, String>> out) {
        int size = (out.size() > 64) ? 64 : out.size();
        String outString = size + " ";
        for (int i = 0; i < size; i++) {
            Triplet<String, String, String> item = out.get(i);
            // Only the name is cleaned; the time and score strings contain no whitespace as
            // produced by setRecord.
            String name = item.getFirst().replaceAll("\\s", "\u00A0");
            String time = item.getSecond();
            String record = item.getThird();
            outString += name + " " + time + " " + record + " ";
        }
        Storage.write(GlobalData.TABLE_OF_RECORDS, outString);
    }

}
