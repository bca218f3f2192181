/*
 * Represents a card rank parsed from a one-character lowercase code. Each rank keeps a high value
 * from 2 to 14 and a low value in which the ace counts as 1. Instances compare by either value,
 * and a shared ordered list of all thirteen ranks is built from the same lookup map.
 */
package boris.omaha.lib;

import boris.lib.math.BitTables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class Rank {
	
	/**
	 * Maps each rank code to its high value; codes are lowercase, so "A" or "T" find no entry.
	 */
	private static final HashMap<String, Integer> ranks = new HashMap<String, Integer>();
	
	static {
		ranks.put("2", 2);
		ranks.put("3", 3);
		ranks.put("4", 4);
		ranks.put("5", 5);
		ranks.put("6", 6);
		ranks.put("7", 7);
		ranks.put("8", 8);
		ranks.put("9", 9);
		ranks.put("t", 10);
		ranks.put("j", 11);
		ranks.put("q", 12);
		ranks.put("k", 13);
		ranks.put("a", 14);
	}
	
	private String rank;
	private int cost;
	
	public Rank(String rank) {
		this.rank = rank;
		// A code absent from the map yields null, and unboxing it into the int field throws
		// NullPointerException.
		this.cost = ranks.get(this.rank);
	}
	
	public Rank(char rank) {
		this.rank = rank + "";
		this.cost = ranks.get(this.rank);
	}
	
	@Override
	public final String toString() {
		return rank;
	}
	
	public final int getHi() {
		return cost;
	}
	
	public final int getLo() {
		return cost == 14 ? 1 : cost;
	}
	
	public final boolean isHiAce() {
		return cost == ranks.get("a");
	}
	
	public final int getScoreHi() {
		return BitTables.getPowerOfTwo(cost);
	}
	
	public final int compareToHi(Rank rank) {
		return getHi() - rank.getHi();
	}
	
	public final boolean equalToHi(Rank rank) {
		return compareToHi(rank) == 0;
	}
	
	public final int compareToLo(Rank rank) {
		// The operands are reversed relative to compareToHi, so a positive result means this rank
		// is lower; for example, ace against two gives 2 - 1 = 1.
		return rank.getLo() - getLo();
	}
	
	public final boolean equalToLo(Rank rank) {
		return compareToLo(rank) == 0;
	}
	
	/**
	 * These constants must stay below the static block: static initializers run in textual order,
	 * and if they were built earlier they would look up an empty map.
	 */
	private static final Rank TWO = new Rank("2");
	private static final Rank THREE = new Rank("3");
	private static final Rank FOUR = new Rank("4");
	private static final Rank FIVE = new Rank("5");
	private static final Rank SIX = new Rank("6");
	private static final Rank SEVEN = new Rank("7");
	private static final Rank EIGHT = new Rank("8");
	private static final Rank NINE = new Rank("9");
	private static final Rank TEN = new Rank("t");
	private static final Rank JACK = new Rank("j");
	private static final Rank QUEEN = new Rank("q");
	private static final Rank KING = new Rank("k");
	private static final Rank ACE = new Rank("a");
	
	public static final ArrayList<Rank> VALUES = new ArrayList<Rank>(
		Arrays.asList(
			Rank.TWO, 
			Rank.THREE, 
			Rank.FOUR, 
			Rank.FIVE, 
			Rank.SIX, 
			Rank.SEVEN, 
			Rank.EIGHT, 
			Rank.NINE, 
			Rank.TEN, 
			Rank.JACK, 
			Rank.QUEEN, 
			Rank.KING, 
			Rank.ACE
		)
	);
	
}
