package boris.omaha.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A horizontal button row of fixed height that fills the parent's width. addButton and the boolean
 * setVisibility return the bar, which allows chains like addButton(a).addButton(b).
 */
public class ButtonBar extends LinearLayout {

    public ButtonBar(Context context, int height) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, height, 1));
        setGravity(Gravity.TOP);
    }

    public ButtonBar addButton(Button button) {
        addView(button);
        return this;
    }

    public ButtonBar setVisibility(boolean vis) {
        // false maps to INVISIBLE, which hides the bar but keeps its space in the layout.
        if (vis)
            setVisibility(View.VISIBLE);
        else
            setVisibility(View.INVISIBLE);

        return this;
    }

}
