package boris.omaha.lib;

/**
 * A single shared flag; unlike a counter, one unlock clears any number of earlier lock calls.
 */
public class CalcLocker {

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
