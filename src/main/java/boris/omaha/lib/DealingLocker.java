/*
 * Keeps one static flag that lock sets, unlock clears and locked reads, all synchronized on the
 * class.
 */
package boris.omaha.lib;

public class DealingLocker {
	private volatile static boolean locker = false; 
	
	public synchronized static void lock() {
		locker = true; 
	}
	
	public synchronized static void unlock() {
		locker = false; 
	}
	
	public synchronized static boolean locked() {
		return locker; 
	}

}
