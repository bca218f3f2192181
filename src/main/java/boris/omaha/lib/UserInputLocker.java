/*
 * Keeps one process-wide flag that callers set, clear and read to block user input, with each
 * access synchronized on the class.
 */
package boris.omaha.lib;

public class UserInputLocker {
	
	private static volatile boolean locker = false;
	
	public static synchronized void lock() {
		locker = true;
	}
	
	public static synchronized void unlock() {
		locker = false;
	}
	
	public static synchronized boolean locked() {
		return locker;
	}
}
