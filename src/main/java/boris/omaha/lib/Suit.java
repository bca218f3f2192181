/*
 * Represents one of four card suits by a one-letter code. Shared instances for spades, clubs,
 * diamonds and hearts are kept in a fixed-order list, which the static look-ups search by index or
 * by code.
 */
package boris.omaha.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class Suit {
	
	private String suit;
	
	public Suit(char suit) {
		this.suit = suit + "";
	}
	
	public Suit(String suit) {
		this.suit = suit;
	}
	
	@Override
	public String toString() {
		return suit;
	}
	
	public String getSuit() {
		return suit;
	}
	
	public static Suit getSuit(int i) {
		return VALUES.get(i);
	}
	
	/**
	 * Performs a linear search over the four shared suits and returns the matching shared
	 * instance, or null when the code matches none, for example uppercase "S".
	 */
	public static Suit getSuit(String src) {
		Iterator<Suit> it = VALUES.iterator();
		while (it.hasNext()) {
			final Suit s = it.next();
			if (src.equals(s.getSuit())) {
				return s;
			}
		}
		return null;
	}
	
	public boolean equalTo(Suit suit) {
		return toString().equals(suit.toString());
	}
	
	/**
	 * Declared before VALUES because static fields initialize in textual order; if moved below it,
	 * the list would hold nulls.
	 */
	private static final Suit SPADES = new Suit("s");
	private static final Suit CLUBS = new Suit("c");
	private static final Suit DIAMONDS = new Suit("d");
	private static final Suit HEARTS = new Suit("h");
	
	public static final ArrayList<Suit> VALUES =  new ArrayList<Suit>(
		Arrays.asList(
			Suit.SPADES, 
			Suit.CLUBS, 
			Suit.DIAMONDS, 
			Suit.HEARTS
		)
	);
}
