/*
 * Tracks a seat position around a table of fixed size, starting at a given seat, and moves to or
 * finds the next seat whose player still has money.
 */
package boris.omaha.lib;

import boris.lib.struct.CircularArray;

public class Role extends CircularArray<Void> {
	
	public Role(final int sz, final int ind) {
		super(sz);
		jump(ind);
	}
	
	/**
	 * Advances at least once, then keeps advancing until it reaches a funded player, so at least
	 * one such player must exist.
	 */
	public void nextPlaying(final Player[] player) {
		next();
		while (player[getInd()].hasNoMoney()) {
			next();
		}
	}
	
	/**
	 * Looks ahead without moving the position, checking each seat once from the next one onward;
	 * returns -1 when every player has no money.
	 */
	public int getNextPlaying(final Player[] player) {
		int cur = getNextInd();
		int curTmp = -1;
		for (int i = 0; i < size(); i++) {
			if (!player[cur].hasNoMoney()) {
				curTmp = cur;
				break;
			}
			cur = (cur + 1) % size();
		}
		return curTmp;
	}
	
}
