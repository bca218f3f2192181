/*
 * Ranks hands for the high and low halves of a hi/lo game. The first constructor pairs each entry
 * of player.getAllSubHands(2) with each entry of home.getAllSubHands(3), so the list length is the
 * product of both counts; the second constructor takes a ready list. calcHi and calcLo each pick
 * one best hand from the held list. The static getBestHi and getBestLo compare such results across
 * candidates and collect every tied winner with its list position.
 */
package boris.omaha.lib;

import boris.lib.log.Log;
import boris.lib.struct.Pair;
import boris.lib.struct.Quadruple;
import boris.lib.struct.Triplet;

import java.util.ArrayList;

public class Manager 
{
    /**
     * Sentinel above any low rank: calcLo returns it when no hand qualifies, and getBestLo skips
     * candidates at or above it.
     */
    private static final int MAX_RANK = 1000000000;
    private ArrayList<Hand> allHands = null;

    //------------------------------------------------
    public Manager(Player player, Home home) 
    //------------------------------------------------
    {
        ArrayList<Hand> playerSubhands = player.getAllSubHands(2);
        ArrayList<Hand> homeSubhands = home.getAllSubHands(3);

        allHands = new ArrayList<Hand>();
        for (int i = 0; i < playerSubhands.size(); i++)
        {
            for (int j = 0; j < homeSubhands.size(); j++)
            {
                Hand hand = new Hand(playerSubhands.get(i), homeSubhands.get(j));
                allHands.add(hand);
            }
        }
        Log.d("Player hand = ", player.toString());
        Log.d("Home hand = ", home.toString());
    }

    //------------------------------------------------
    public Manager(ArrayList<Hand> hands) 
    //------------------------------------------------
    {
        allHands = hands;
    }

    //------------------------------------------------
    public Quadruple<Integer, Card, Integer, Hand> calcHi()
    //------------------------------------------------
    {
        // These seeds sit below any rank of 0 or more, so the first such hand replaces them. An
        // empty list returns -1, the seed card, -1 and a null hand.
        int hRank = -1;
        int hScore = -1;
        Card hCard = new Card("2s");
        Hand win = null;

        for (int i = 0; i < allHands.size(); i++)
        {
            Hand resultHand = allHands.get(i);
            
            // Sorting happens in place before ranking, so the listed hands stay in high order
            // afterwards.
            resultHand.sortHi();

            HandRank handRank = new HandRank(resultHand);

            Pair<Integer, Card> highRank = handRank.getHighRank(); 
            int hr = highRank.getFirst();
            Card hc = highRank.getSecond();
            int hs = resultHand.getScoreHi();
            
            // Comparison order is rank, then the key card from getHighRank, then getScoreHi.
            // Strict greater-than keeps the earliest of fully equal hands.
            if (hr > hRank || 
                hr == hRank && hc.compareToHi(hCard) > 0 || 
                hr == hRank && hc.equalToHi(hCard) && hs > hScore)
            {
                hRank = hr;
                hCard = hc;
                hScore = hs;
                win = resultHand;
            }
            Log.d("ResultHand["+i+"] = ", resultHand.toString()+" ==> "+hr+" "+hc+" "+hs);
        }
        return new Quadruple<Integer, Card, Integer, Hand>(hRank, hCard, hScore, win);
    }

    //------------------------------------------------
    public Quadruple<Integer, Card, Integer, Hand> calcLo()
    //------------------------------------------------
    {
        int rank = MAX_RANK;
        Hand win = null;
        	
        for (int i = 0; i < allHands.size(); i++)
        {
            Hand resultHand = allHands.get(i);
            
            resultHand.sortLo();

            HandRank handRank = new HandRank(resultHand);
            
            // Hands that fail the low qualification are ignored entirely. If none qualify, the
            // result keeps MAX_RANK and a null hand.
            if (handRank.isQualifiedAsLo())
            {  
            	int lowRank = handRank.getLowRank();
	            // A lower low rank is better, and strict less-than keeps the earliest of equal
	            // hands.
	            if (lowRank < rank)
	            {
	            	rank = lowRank;
	            	win = resultHand;
	            }
	            Log.d("ResultHand["+i+"] = ", ""+lowRank);
	        }
        }
        // The card is null and the score 0 here, so this result carries only a rank and a hand.
        return new Quadruple<Integer, Card, Integer, Hand>(rank, null, 0, win);
    }
    
    //------------------------------------------------
    public static ArrayList<Triplet<Integer, Integer, Hand>> getBestHi(ArrayList<Quadruple<Integer, Card, Integer, Hand>> winCandidate)
    //------------------------------------------------
    {
	    ArrayList<Triplet<Integer, Integer, Hand>> winersHi = new ArrayList<Triplet<Integer, Integer, Hand>>();
	    int hRank = -1;
	    Card hCard = new Card("2s");
	    int hScore = -1;
	
	    for (int i = 0; i < winCandidate.size(); i++)
	    {
	        Quadruple<Integer, Card, Integer, Hand> wc = winCandidate.get(i);
	        // Null entries and entries without a hand are skipped, while i still counts them, so
	        // stored positions match the input list.
	        if (wc == null)
	    		continue;
	    			

	        int hr = wc.getFirst();
	        Card hc = wc.getSecond();
	        int hs = wc.getThird();
	        Hand hh = wc.getFourth();
	        if (hh == null)
	        	continue;
	        
	        hh.sortHi();
	        Log.d("candidateHi = ", i+" ==> "+hr+" "+hc+" "+hs+" "+hh);

	        // The outer test admits a candidate equal to the best so far (>= on score), and the
	        // inner test clears earlier winners only when it is strictly better. Example: A and B
	        // both at rank 5, card K, score 10 give [A, B]; a later rank-6 C leaves [C].
	        if (hr > hRank || 
	            hr == hRank && hc.compareToHi(hCard) > 0 || 
	            hr == hRank && hc.equalToHi(hCard) && hs >= hScore)
	        {
		        if (hr > hRank || 
		            hr == hRank && hc.compareToHi(hCard) > 0 || 
		            hr == hRank && hc.equalToHi(hCard) && hs > hScore)
		                winersHi.clear();
	
		        hRank = hr;
		        hCard = hc;
	            hScore = hs;
	        	winersHi.add(new Triplet<Integer, Integer, Hand>(i, hr, hh));
	        }
	    }
	    for (int i = 0; i < winersHi.size(); i++)
	    {
	        Log.d("winersHi = ", winersHi.get(i).toString());
	    }

        return winersHi;
    }

    //------------------------------------------------
    public static ArrayList<Triplet<Integer, Integer, Hand>> getBestLo(ArrayList<Quadruple<Integer, Card, Integer, Hand>> winCandidate)
    //------------------------------------------------
    {
	    int rank = MAX_RANK;
	    ArrayList<Triplet<Integer, Integer, Hand>> winersLo = new ArrayList<Triplet<Integer, Integer, Hand>>();

	    for (int i = 0; i < winCandidate.size(); i++)
	    {
	        Quadruple<Integer, Card, Integer, Hand> wc = winCandidate.get(i);
	        if (wc == null)
	    		continue;
	    		
	        int lr = wc.getFirst();
	        Hand lh = wc.getFourth();
	        Log.d("candidateLo = ", i+" ==> "+lr+" "+lh);

	        // Skips worse candidates and any at MAX_RANK, which is what calcLo reports when no
	        // hand qualified. With none left, the list comes back empty.
	        if (lr > rank || lr >= MAX_RANK)
	            continue;
	
	        // A strictly lower rank replaces the winners, while an equal one joins them, so equal
	        // lows are all kept.
	        if (lr < rank)
	            winersLo.clear();
	
	        winersLo.add(new Triplet<Integer, Integer, Hand>(i, lr, lh));
	        rank = lr;
	    }
	    for (int i = 0; i < winersLo.size(); i++)
	    {
	    	if (winersLo.get(i).getThird() == null)
	    		continue;
	    		
	    	Log.d("winersLo = ", winersLo.get(i).toString());
	    }
	    return winersLo;
	}

	//------------------------------------------------
	public int[] getStatHi()
	//------------------------------------------------
	{
        // Nine slots, one per high-rank value. getHighRank().getFirst() must lie in 0 to 8, or the
        // increment throws ArrayIndexOutOfBoundsException.
        int[] stat = new int[9];
        for (int i = 0; i < allHands.size(); i++)
        {
            Hand hand = allHands.get(i);
            HandRank handRank = new HandRank(hand);
            
            stat[handRank.getHighRank().getFirst()]++;
        }
        for (int i = 0; i < stat.length; i++)
        {
            Log.i("Rank "+i+" :", ""+stat[i]);
        }
        return stat;
    }
}
