/*
 * Vibrates once through the system Vibrator service for duration milliseconds; SHORT and LONG are
 * preset durations.
 */
package boris.lib.util;

import android.content.Context;
import android.os.Vibrator;

public class Vibrate {
	public	static final int SHORT	= 100;
	public	static final int LONG	= 250;

	public static void once(Context context, int duration) {
		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(duration);
	}
}
