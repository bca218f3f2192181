/*
 * Steps through a fixed cycle of game phases held in one static circular list, from OPER_NONE
 * through deal, bidding, winner and finalize steps to OPER_END. The list and the current value are
 * static, so every Oper instance shares one cursor and one current phase. init, getNext and jumpTo
 * all advance that shared cursor.
 */
package boris.omaha.lib;

import boris.lib.struct.CircularLinkedList;

public class Oper 
{
    public static final int OPER_NONE   = 10;
    public static final int OPER_INIT   = 15;
    public static final int OPER_DEAL   = 20;
    public static final int OPER_BID    = 30;
    public static final int OPER_GET_WINNER    = 50;
    public static final int OPER_FINALIZE_GAME  = 70;
    public static final int OPER_END    = 99;

    private static int oper;
    private static CircularLinkedList<Integer> OPER = new CircularLinkedList<Integer>();

    static
    {
    	OPER.addLast(OPER_NONE);
    	OPER.addLast(OPER_INIT);
    	OPER.addLast(OPER_DEAL);
    	OPER.addLast(OPER_BID);
    	OPER.addLast(OPER_GET_WINNER);
    	OPER.addLast(OPER_FINALIZE_GAME);
    	OPER.addLast(OPER_END);
    }
    
    //------------------------------------------------
    public void init()
    //------------------------------------------------
    {
        // Advances rather than resets, so calling init again moves on by one phase.
        oper = OPER.getNext();
    }
    
    //------------------------------------------------
    public int getCurrent()
    //------------------------------------------------
    {
        return oper;
    }
    
    //------------------------------------------------
    public Integer getNext()
    //------------------------------------------------
    {
        oper = OPER.getNext();
        return oper;
    }
    
    //------------------------------------------------
    public int jumpTo(int jumpTo)
    //------------------------------------------------
    {
        // Always steps at least once, so jumping to the current phase goes a full turn round the
        // cycle. The target must be one of the seven constants, or the loop never ends.
        oper = OPER.getNext();
        while (oper != jumpTo)
        {
            oper = OPER.getNext();
        }
        return oper;
    }
}
