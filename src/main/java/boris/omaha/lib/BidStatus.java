package boris.omaha.lib;

/**
 * A single static raise value shared by all callers, set by set and read by getR.
 */
public class BidStatus {

    private static int raise = 0;

    public static void set(int newRaise) {
        raise = newRaise;
    }

    public static int getR() {
        return raise;
    }

}
