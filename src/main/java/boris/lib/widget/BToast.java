/*
 * makeText draws a red Message at (50,50) on the canvas at once, and show draws it again and
 * starts a timer. msg and duration are static, so the latest makeText decides what every BToast
 * shows.
 */
package boris.lib.widget;

import android.graphics.Canvas;

import java.util.Timer;
import java.util.TimerTask;

public class BToast {
	public	static	int	LENGTH_SHORT = 1000;
	public	static	int	LENGTH_LONG  = 2000;
	private	static	Message	msg = null;
	
	private TimerTask	timerTask = null;
	private static int	duration;
	private Timer	timer = null;

	public static BToast makeText(Canvas canvas, String text, int length) {
		duration = length;
		
		BToast	toast = new BToast();
		
		msg = new Message(canvas);
		msg
			.setText	(text)
			.setPosition(50,50)
			.setTextColor("White")
			.setBackground("Red")
			.setBorder	("Black")
			.setTextSize(12)
		.show();
		
		return toast;
	}

	public void show() {
		msg.show();

		timerTask = new TimerTask() {
			@Override
			public void run () {
				timer.cancel();
			}
		};
		
		timer = new Timer();
	
    	// The first run comes after duration milliseconds and cancels the timer, so the 20 ms
    	// repeat never fires.
    	timer.schedule(timerTask, duration, 20);
	}
	

}
