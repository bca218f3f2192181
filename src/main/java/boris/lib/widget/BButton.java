/*
 * Extends Button with chainable styling calls, a click action supplied as a Callable, and show,
 * which switches between its default text and a hidden, unclickable state.
 */
package boris.lib.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import java.util.concurrent.Callable;

public class BButton extends Button {

	private String	defText	= "";
	private Callable<Void>	worker = null;
	
	public BButton(Context context) {
		super(context);
	}

	public void setWorker(Callable<Void> w) {
		worker = w;
		setWorker();
	}
	
	private void setWorker() {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The worker field is read on each click, and any exception it throws is
				// discarded.
				try { worker.call(); } catch(Exception e) {}
			}
		});
	}

	public BButton setDefText(String text) {
		this.defText = text;
		
		return this;
	}

	public BButton setSize(float size) {
		setTextSize(size);
		
		return this;
	}
	
	public BButton setColor(int color) {
		Drawable	d = getBackground();
		// SRC_ATOP tints the background drawable over its own shape; clearColor removes the
		// filter.
		PorterDuffColorFilter	filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		d.setColorFilter(filter);
		
		return this;
	}
	
	public BButton clearColor() {
		Drawable	d = getBackground();
		invalidateDrawable(d);
		d.clearColorFilter();
		
		return this;
	}
	
	public BButton show(boolean b) {
		// Hiding sets the text to "X", makes the view invisible but still laid out, and blocks
		// clicks. Showing restores defText, which is empty unless set.
		setText(b ? defText : "X");
		setVisibility(b ? View.VISIBLE : View.INVISIBLE);
		setClickable(b);
		
		return this;
	}
	
}
