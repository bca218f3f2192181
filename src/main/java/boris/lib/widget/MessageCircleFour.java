/*
 * Draws a circle of radius R around (X,Y), crossed by two diagonals into four sectors. Up to four
 * strings go in the sectors: index 0 right, 1 below, 2 left, 3 above the centre. It keeps its own
 * string array from setText(String[]) and draws with Message's shared paints.
 */
package boris.lib.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import boris.lib.math.Constants;
import boris.lib.struct.Point;

public final class MessageCircleFour extends Message {
	private String[] text = null;
	@SuppressWarnings("unused")
	private int[] textColor = null;
	
	public MessageCircleFour(Canvas canvas) {
		super(canvas);
	}
	
	@Override
	public MessageCircleFour setText(String[] txt) {
		text = txt;
		return this;
	}
	
	@Override
	public MessageCircleFour setTextColor(int[] color) {
		textColor = color;
		return this;
	}
	
	@Override
	public void show() {
		Paint bg = this.getBackgroundPaint();
		if (bg != null)
			canvas.drawCircle(X, Y, R, bg);

		Paint fp = this.getFramePaint();
		if (fp != null) {
			// del is R scaled by Constants.one_sqrt2, and the two lines cross at the centre.
			int del = (int)(R*Constants.one_sqrt2);
			canvas.drawCircle(X, Y, R, fp);
			canvas.drawLine(X - del, Y + del, X + del, Y - del, fp);
			canvas.drawLine(X - del, Y - del, X + del, Y + del, fp);
		}
		
     	int fs = this.getTextSize();

    	// Only indexes 0 to 3 get a position, and null entries are skipped. text must be set
    	// before show.
    	for (int i=0; i < text.length; i++) {
        	if (text[i] != null) {
        		Paint tp = this.getTextPaint();
        		Rect	bd = new Rect();

        		tp.getTextBounds(text[i], 0, text[i].length(), bd);
        		// A quarter of the text width pushes the side labels outward. With R 40, size 12
        		// and text 20 wide, index 0 lands at (X+25, Y+6).
        		int tinyX = (bd.right - bd.left)/4;
        		
        		Point post = null;
		        switch (i) {
		        case 0: post = new Point(X + R/2 + tinyX	, Y + fs/2); break;
		        case 1: post = new Point(X					, Y + fs*3/2); break;
		        case 2: post = new Point(X - R/2 - tinyX	, Y + fs/2); break;
		        case 3: post = new Point(X					, Y - fs/2); break;
		        }

		        Paint tbp = this.getTextBorderPaint();
		        if (tbp != null)
		        	canvas.drawText(text[i], post.x, post.y, tbp);
				canvas.drawText(text[i], post.x, post.y, tp);
        	}
        }
	}
}
