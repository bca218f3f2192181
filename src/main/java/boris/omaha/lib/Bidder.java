package boris.omaha.lib;

import boris.lib.struct.CircularArray;

/**
 * Treats position 0 of the circular array as the south seat; reset jumps the current position to
 * the given index.
 */
public class Bidder extends CircularArray<Void> {

    public Bidder(int sz) {
        super(sz);
    }

    public boolean isSouth() {
        return getInd() == 0;
    }

    public boolean isNextSouth() {
        return getNextInd() == 0;
    }

    public void reset(int ind) {
        jump(ind);
    }
}
