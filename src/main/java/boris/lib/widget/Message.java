/*
 * Draws a text label inside a padded, bordered rectangle on a Canvas. Colours, text size and all
 * Paint objects are static, so any instance's setters restyle every Message and subclass.
 * Position, radius and canvas belong to each instance. Setters return this for chaining, and show
 * measures the text and draws. setText(String[]), setSize and setTextColor(int[]) change nothing
 * here; the four-part subclasses override them.
 */
package boris.lib.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import boris.lib.graphics.BColor;
import boris.lib.struct.Point;

public class Message {
	private static int backColor	= 0;
	private static int bordColor	= 0;
	private static int textColor	= 0;
	private static int textSize	= 12;
	
	private static Paint backgroundPaint	= new Paint();
	private static Paint borderPaint		= null;
	private static Paint textBordPaint	= null;
	private static Paint textPaint		= null;
	private static Paint framePaint		= null;

	static {
		// Builds the shared paints once at class load: a filled background, 2-pixel strokes for
		// the border and the text outline, and bold centred text. framePaint takes bordColor only
		// here, so a later setBorder changes borderPaint but not the frame.
		backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
  
        borderPaint		= new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(bordColor);
        borderPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setTextSize(textSize);
        borderPaint.setTypeface(Typeface.DEFAULT_BOLD);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        
  		textBordPaint	= new Paint();
        textBordPaint.setAntiAlias(true);
        textBordPaint.setColor(textColor);
        textBordPaint.setTextAlign(Paint.Align.CENTER);
        textBordPaint.setTextSize(textSize);
        textBordPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textBordPaint.setStyle(Paint.Style.STROKE);
        textBordPaint.setStrokeWidth(2);
        
  		textPaint		= new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        
  		framePaint		= new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(bordColor);
        framePaint.setStyle(Paint.Style.STROKE);
	}
	
	private String text;
	protected Canvas canvas	= null;
	protected int X  = 0;
	protected int Y  = 0;
	protected int R  = 0;
	/**
	 * Belongs to each instance, though the paint it feeds is shared.
	 */
	protected int textBordColor	= 0;
	
	public Message(Canvas canvas) {
		this.canvas	= canvas;
	}
	
	public Message setText(String txt) {
		text = txt;

		return this;
	}
	
	public Message setText(String[] txt) {
		return this;
	}
	
	public Message setPosition(int xp, int yp) {
		X = xp;
		Y = yp;
		
		return this;
	}
	
	public Message setPosition(Point p) {
		return this.setPosition(p.x, p.y);
	}

	public Message setRadius(int r) {
		this.R = r;
		
		return this;
	}

	public Message setSize(int x, int y) {
		return this;
	}

	public Message setBorder(String color) {
		bordColor = BColor.get(color);
		borderPaint.setColor(bordColor);
		
		return this;
	}

	public Message setBorder(int color) {
		bordColor = color;
		borderPaint.setColor(bordColor);
		
		return this;
	}
	
	public Message setTextBorder(String color) {
		textBordColor = BColor.get(color);
		textBordPaint.setColor(textBordColor);
		
		return this;
	}

	public Message setTextBorder(int color) {
		textBordColor = color;
		textBordPaint.setColor(textBordColor);
		
		return this;
	}
	
	public Message setBackground(String color) {
		backColor = BColor.get(color);
		backgroundPaint.setColor(backColor);
		
		return this;
	}

	public Message setBackground(int color) {
		backColor = color;
		backgroundPaint.setColor(backColor);
		
		return this;
	}

	public Message setTextColor(String color) {
		textColor = BColor.get(color);
		textPaint.setColor(textColor);
		
		return this;
	}

	public Message setTextColor(int color) {
		textColor = color;
		textPaint.setColor(textColor);
		
		return this;
	}

	public Message setTextColor(int[] color) {
		return this;
	}

	public Message setTextSize(int size) {
		// textSize also sets the padding unit in show.
		textSize = size;
		textPaint.setTextSize(size);
		textBordPaint.setTextSize(size);
	
		return this;
	}

	public void show() {
		// text must be set before show, since its length is measured.
		Paint tp = this.getTextPaint();
		
		Rect	bd = new Rect();
		tp.getTextBounds(text, 0, text.length(), bd);
		// Padding unit: integer division gives 1 for size 12 and 0 for sizes under 10.
		int s = textSize/10;
		
		int x1 = X - bd.width()/2 - s;
		int x2 = X + bd.width()/2 + s;
		int y1 = Y + s;
		int y2 = Y - bd.height() - s;

		// Example: text 40 wide and 10 high at (50,50) with size 12 gives s = 1, x1 29, x2 71, y1
		// 51, y2 39, and so new Rect(28, 52, 72, 38).
		Rect r = new Rect(x1 - s, y1 + s, x2 + s, y2 - s);
		
		// Drawn in order: fill, then both outlines, then the text outline under the filled text.
		// The text is centred on X with its baseline at Y.
		canvas.drawRect(r, backgroundPaint);
		canvas.drawRect(r, framePaint);
		canvas.drawRect(r, borderPaint);
		canvas.drawText(text, X, Y, textBordPaint);
		canvas.drawText(text, X, Y, tp);
	}
	
	//getters
	protected Paint getBorderPaint() {
		return borderPaint;
	}
	/**
	 * Subclasses reach the shared static paints and size through these getters.
	 */
	protected Paint getBackgroundPaint() {
		return backgroundPaint;
	}
	protected Paint getFramePaint() {
		return framePaint;
	}
	protected Paint getTextPaint() {
		return textPaint;
	}
	protected Paint getTextBorderPaint() {
		return textBordPaint;
	}
	protected int getTextSize() {
		return textSize;
	}
	

}
