/*
 * Draws a sizeX by sizeY rectangle from corner (X,Y) with both diagonals. Up to four strings go in
 * the triangles: index 0 right, 1 bottom, 2 left, 3 top. Its strings and size come from the
 * overridden setters, and drawing uses Message's shared paints.
 */
package boris.lib.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import boris.lib.struct.Point;

public final class MessageRectFour extends Message {
	private String[] text = null;
	@SuppressWarnings("unused")
	private int[] textColor = null;
	/**
	 * Both sizes start at 0, so setSize is needed for a visible box.
	 */
	private int sizeX = 0;
	private int sizeY = 0;

	public MessageRectFour(Canvas canvas) {
		super(canvas);
	}
	
	@Override
	public MessageRectFour setText(String[] txt) {
		text = txt;
		return this;
	}

	@Override
	public MessageRectFour setTextColor(int[] color) {
		textColor = color;
		return this;
	}
	
	@Override
	public MessageRectFour setSize(int x, int y) {
		sizeX = x;
		sizeY = y;
		return this;
	}
	
	@Override
	public void show() {
		int x = X + sizeX;
		int y = Y + sizeY;

		Paint bg = this.getBackgroundPaint();
		if (bg != null)
			canvas.drawRect(X, Y, x, y, bg);

		Paint fp = this.getFramePaint();
		if (fp != null) {
			canvas.drawRect(X, Y, x, y, fp);
			canvas.drawLine(X, Y, x, y, fp);
			canvas.drawLine(X, y, x, Y, fp);
		}
		
     	// Only indexes 0 to 3 get a position, and null entries are skipped.
     	for (int i=0; i < text.length; i++) {
        	if (text[i] != null) {
	        	Paint tp = this.getTextPaint();
	    		Rect	bd = new Rect();
	    		
	    		tp.getTextBounds(text[i], 0, text[i].length(), bd);
	    		// A quarter of the text width and height shifts each label. At (0,0), size 100 by
	    		// 80 and text 20 by 8, tinyX 5 and tinyY 2 put index 0 at (80, 44), 1 at (50, 66),
	    		// 2 at (20, 44) and 3 at (50, 22).
	    		int tinyX = (bd.right - bd.left)/4;
	    		int tinyY = (bd.bottom - bd.top)/4;
	    		
	    		Point post = null;
	    		switch (i) {
	    		case 0: post = new Point(X + sizeX*3/4 + tinyX	, Y + sizeY/2 + tinyY*2); break;
	    		case 1: post = new Point(X + sizeX/2			, Y + sizeY*3/4 + tinyY*3); break;
	    		case 2: post = new Point(X + sizeX/4 - tinyX	, Y + sizeY/2 + tinyY*2); break;
	    		case 3: post = new Point(X + sizeX/2			, Y + sizeY/4 + tinyY); break;
		        }
	    		
		        Paint tbp = this.getTextBorderPaint();
		        if (tbp != null)
		        	canvas.drawText(text[i], post.x, post.y, tbp);
				canvas.drawText(text[i], post.x, post.y, tp);
        	}
        }
	}
}
