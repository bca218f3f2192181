package boris.omaha.lib;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Chip denominations of 1, 5, 10, 25 and 100, each with a colour name. change breaks an amount
 * into chips greedily.
 */
public class Chip {

    private static final int WHITE = 1;
    private static final int RED = 5;
    private static final int BLUE = 10;
    private static final int GREEN = 25;
    private static final int BLACK = 100;
    private static final int[] value = {WHITE, RED, BLUE, GREEN, BLACK};
    private static final HashMap<Integer, String> chip = new HashMap<Integer, String>();

    static {
        chip.put(WHITE, "white");
        chip.put(RED, "red");
        chip.put(BLUE, "blue");
        chip.put(GREEN, "green");
        chip.put(BLACK, "black");
    }

    /**
     * ind must be 0 to 4, from white to black; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getValue(int ind) {
        return value[ind];
    }

    public String getChip(int ind) {
        return chip.get(getValue(ind));
    }

    /**
     * Each step takes the largest denomination not above the remainder, so 137 yields 100, 25, 10,
     * 1, 1; an amount of 0 yields an empty list.
     */
    public ArrayList<Integer> change(int val) {
        ArrayList<Integer> res = new ArrayList<Integer>();
        while (val != 0) {
            for (int i = value.length - 1; i >= 0 && val != 0; i--) {
                int v = nearLE(val);
                res.add(v);
                val -= v;
            }
        }
        return res;
    }

    /**
     * Returns the index of the largest denomination not above val, or -1 when val is below 1.
     */
    public int nearIndLE(int val) {
        for (int i = value.length - 1; i >= 0; i--) {
            if (value[i] <= val) return i;
        }
        return -1;
    }

    /**
     * Same search as nearIndLE, but it returns the value itself and 0 when val is below 1.
     */
    public int nearLE(int val) {
        for (int i = value.length - 1; i >= 0; i--) {
            if (value[i] <= val) return value[i];
        }
        return 0;
    }

}
