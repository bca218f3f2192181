package boris.omaha.lib;

/**
 * A shared nesting counter: each lock adds one, each unlock subtracts one, and the state is locked
 * while the count is nonzero.
 */
public class BLock {
    
    protected static volatile int locker = 0;
    public static synchronized void lock() {
        locker++;
    }
    public static synchronized void unlock() {
        locker--;
        assert locker >= 0;
    }
    public static synchronized boolean locked() {
        return locker != 0;
    }
}
