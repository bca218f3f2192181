/*
 * Enumerates fixed-size bit selections as byte arrays and computes factorial-based counting
 * formulas in double arithmetic.
 */
package boris.lib.math;

import java.util.ArrayList;

public class BMath {
	/**
	 * Scans every int below 1 << size, starting at the smallest with count set bits; size 3, count
	 * 2 yields 3, 5, 6 as [1,1,0], [1,0,1], [0,1,1].
	 */
	public static ArrayList<byte[]> combination(int size, int count){
		ArrayList<byte[]> res = new ArrayList<byte[]>();
		for (int i = (1<<count) -1; i< (1<<size);i++)
			if (BitTables.getNonzeroBits(i) == count)
				res.add(toBitBytes(i , size));
		return res;
	}
	/**
	 * Writes bit 0 at index 0; unwritten entries stay 0.
	 */
	private static byte[] toBitBytes(int num,int len){
		byte[] res = new byte[len];
		int pos = 0;
		do {
			res[pos] = (byte)(num&1);
			num = num >> 1;
		} while(num!=0 && pos++< len);
		return res;
	}
	public static double numberOfPermutations(int size) {
	return	factorial(size);
	}
	
	public static double numberOfPermutationsUnique(int size,int idx) {
		return factorial(size)/factorial(size-idx);
	}
	public static double numberOfCombinationsUnique(int size,int idx) {
		return factorial(size)/factorial(idx)/factorial(size-idx);
	}
	public static double numberOfCombinations(int size,int idx) {
		return factorial(size-1 + idx)/factorial(idx)/factorial(size-1);
	}
	public static double factorial(int idx) {
		double res = 1;
		for (int i =2;i<=idx;i++)
			res *=i;
		return res;
	}
}
