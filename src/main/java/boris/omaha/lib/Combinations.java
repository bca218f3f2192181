/*
 * Enumerates every way to choose m distinct indices from 0..n-1 as CombItem position arrays. It
 * builds them by recursion and logs an error when the count differs from
 * BMath.numberOfCombinationsUnique(n, m).
 */
package boris.omaha.lib;

import boris.lib.log.Log;
import boris.lib.math.BMath;

import java.util.Vector;

public class Combinations { 
	
	public class CombItem {
		public int[] pos = null;		
		public CombItem(int k) {
			pos = new int[k];
		}
	}
	
	public Vector<CombItem> get(int n, int m) {
		Vector<CombItem> result = new Vector<CombItem>(); 
		int [] ch = new int[n+1];
		get(ch,result,n,m,m,0);
		int nc = (int) BMath.numberOfCombinationsUnique(n, m);
		if (result.size()!=nc) 
			Log.e("Combinations.get","Wrong number of combinations: "+result.size()+" ("+nc+")");
		return result;
	}
	
	/**
	 * k counts down from m, so ch[m] holds the smallest index and pos comes out descending; e.g.
	 * n=3, m=2 yields [1,0], [2,0], [2,1].
	 */
	private void get(int[] ch, Vector<CombItem> result, int n, int m, int k, int cur) {		
		if (k==0) {			
			CombItem item = new CombItem(m); 
			for (int i=0;i<m;i++) { 
				item.pos[i] = ch[i+1]; 
			}	
			result.add(item);
		}
		else {
			for (; cur<n; cur++) {
				ch [k] = cur;
				get(ch,result,n,m,k-1,cur+1);
			}
		}
	}
	
}
