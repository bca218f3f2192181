/*
 * Defines integer codes for a player's action or state in a betting round and maps each code to
 * display text.
 */
package boris.omaha.lib;

import java.util.HashMap;

public final class Status {
	
	public static final int UNDEFINED    = 0;
	public static final int CALL         = 1;
	public static final int CHECK        = 2;
	public static final int RAISE        = 3;
	public static final int FOLD         = 4;
	public static final int BANKRUPT     = 5;
	public static final int ALL_IN       = 6;
	public static final int SMALL_BLIND  = 7;
	public static final int BIG_BLIND    = 8;
	
	/**
	 * Holds the display text for each code; ALL_IN and both blinds read with a space instead of an
	 * underscore.
	 */
	public static HashMap <Integer, String> statText;
	static {
		statText = new HashMap <Integer, String> ();
		statText.put(UNDEFINED, "UNDEFINED");
		statText.put(CALL, "CALL");
		statText.put(CHECK, "CHECK");
		statText.put(RAISE, "RAISE");
		statText.put(FOLD, "FOLD");
		statText.put(BANKRUPT, "BANKRUPT");
		statText.put(ALL_IN, "ALL IN");
		statText.put(SMALL_BLIND, "SMALL BLIND");
		statText.put(BIG_BLIND, "BIG BLIND");
	}
	
	/**
	 * Returns null for any key outside 0 to 8.
	 */
	public static String get(int key) {
		return statText.get(key);
	}
	
}
