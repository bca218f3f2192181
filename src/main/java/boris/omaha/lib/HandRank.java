/*
 * Evaluates a Hand for low and high poker ranks by sorting it in place and comparing neighbouring
 * cards. getHighRank sorts high first and routes through helper tests that depend on that order,
 * returning a rank code with a deciding card. getLowRank and isQualifiedAsLo work on the low
 * order. A hand must be supplied through the constructor or setHand before any call.
 */
package boris.omaha.lib;

import boris.lib.struct.Pair;

public class HandRank {
	
	// PRIVATE INSTANCE DATA
	private Hand hand = null;
	
	public HandRank() {		
	}  

	public HandRank(Hand h) {
		hand = h;
	}
	
	public void setHand(Hand h) {
		hand = h;
	}
	
	private Card get(int index) {
		return hand.get(index); 
	}
	
	private Card getLast() {
		return hand.get(size()-1); 
	}
	
	private int size() {
		return hand.size(); 
	}
	
	/**
	 * Concatenates each card's low value as decimal digits after sorting, e.g. values 8,5,3,2,1
	 * give 85321; the hand stays sorted low afterwards.
	 */
	public int getLowRank() {
		hand.sortLo();
		String score = "";
		for (int j=0;j<hand.size();j++) {
			int s = hand.get(j).getRank().getLo();
			score+= s;
		}
		return Integer.parseInt(score);
	}
	
	/**
	 * Expects the low sort: the first card holds the highest low value, which must be at most 8,
	 * and equal neighbours mean a paired rank.
	 */
	public boolean isQualifiedAsLo() {
		if (hand.get(0).getRank().getLo()>8) return false; 
		for (int i=1; i<hand.size(); i++)
			if (hand.get(i-1).getRank().getLo()==hand.get(i).getRank().getLo()) 
				return false;
		return true;
	}
	
	/**
	 * A qualifying low that runs from 5 down to 1.
	 */
	public boolean isWheel() {
		return isQualifiedAsLo() && hand.get(0).getRank().getLo()==5 && hand.get(hand.size()-1).getRank().getLo()==1;
	}
		
	// HIGH STATIC GETTERS
	private static final int HighCard       = 0;
	private static final int OnePair        = 1;
	private static final int TwoPairs       = 2;
	private static final int ThreeOfKind    = 3;
	private static final int Straight       = 4;
	private static final int Flush          = 5;
	private static final int FullHouse      = 6;
	private static final int FourOfKind     = 7;
	private static final int StraightFlush  = 8;
	public static final String[] rankStr = new String[9];
	
	static {
		rankStr[HighCard]      = "HIGH CARD";
		rankStr[OnePair]       = "ONE PAIR";
		rankStr[TwoPairs]      = "TWO PAIRS";
		rankStr[ThreeOfKind]   = "THREE OF KIND";
		rankStr[Straight]      = "STRAIGHT";
		rankStr[Flush]         = "FLUSH";
		rankStr[FullHouse]     = "FULL HOUSE";
		rankStr[FourOfKind]    = "FOUR OF KIND";
		rankStr[StraightFlush] = "STRAIGHT FLUSH";
	}
	
	private Pair<Integer,Card> retData(Integer handRank, Card card) {
		return new Pair<Integer,Card>(handRank,card);
	}
	
	/**
	 * The helpers compare neighbours, so the hand must be sorted high first. With distinct ranks,
	 * only a straight, a flush or a high card is possible; otherwise the tests run from four of a
	 * kind downward.
	 */
	public Pair<Integer,Card> getHighRank() { // rank + card
		hand.sortHi();
		if ( allCardsHaveDifferentRank() ){
			Card straight = isStraight();
			Card flush    = isFlush();
			if (straight!=null) {
				if (flush!=null) return retData(StraightFlush,straight);
				else return retData(Straight,straight);
			} else {
				if (flush!=null) return retData(Flush,flush);
				else return retData(HighCard,getLast());
			}
		} else {
			Card four = isFourOfKind();
			if (four!=null) return retData(FourOfKind,four);
			Card three = isThreeOfKind();
			if (three!=null) {
				Card house = isFullHouse();
				if (house!=null) return retData(FullHouse,house);
				else
					return retData(ThreeOfKind,three);
			} else {
				Card pair = isOnePair();
				if (pair!=null) {
					Card pairs = isTwoPairs();
					if (pairs!=null) return retData(TwoPairs,pairs);
					else
						return retData(OnePair,pair);
				}
			}
		}
		assert(false);
		return retData(-1,null); 
	}

	private boolean allCardsHaveDifferentRank()
	{
		for (int i=0; i<size()-1; i++)
			if (get(i).equalToHi(get(i+1)))
				return false;
		return true;
	}

	private Card isFlush()
	{
		Suit s = get(0).getSuit();
		for (int i=1; i<size(); i++)
			if (!s.equalTo(get(i).getSuit()))
				return null;
		return getLast();
	}

	/**
	 * Checks the wheel in low order first; otherwise it re-sorts high, and isFlush's getLast
	 * relies on that order.
	 */
	private Card isStraight()
	{
		Card lastCard;
		hand.sortLo();
		if (isWheel()) 
		{
			lastCard = get(0);
		}
		else // "Normal" straight
		{
			hand.sortHi();
			// With distinct ranks, consecutive cards span exactly size()-1, e.g. 4 for five
			// consecutive ranks.
			if (get(size()-1).compareToHi(get(0))!=size()-1) return null;
			lastCard = getLast();
		}
		
		return lastCard;
	}

	private Card isFourOfKind()
	{
		if (size()>=4)
		{
			// In sorted order, equal ranks three places apart mean four equal cards in a row.
			for (int i=0; i<size()-3; i++)
				if (get(i).equalToHi(get(i+3)))
					return get(i);				
		}			
		return null;
	}

	private Card isFullHouse() // third
	{
		if (size()>=5)
		{
			// Covers the two five-card layouts, three then two or two then three, and returns a
			// card of the three.
			if (get(0).equalToHi(get(2)) && get(3).equalToHi(get(4)))					
				return get(0);
			if (get(0).equalToHi(get(1)) && get(2).equalToHi(get(4)))
				return get(2);
		}
		return null;
	}

	private Card isThreeOfKind()
	{
		if (size()>=3)
		{
			for (int i=0; i<size()-2; i++)
				if (get(i).equalToHi(get(i+2)))
					return get(i);	
		} 
		return null;
	}

	private Card isTwoPairs()  // second
	{
		if (size()>=4)
		{
			int i;
			for (i=0; i<size()-1; i++)
				if (get(i).equalToHi(get(i+1)))
					break;
			// Starts two past the first pair so the second pair cannot overlap it, and returns a
			// card of that second pair.
			for (int j=i+2; j<size()-1; j++)
				if (get(j).equalToHi(get(j+1)))
					return get(j);	
		} 
		return null;
	}
	
	private Card isOnePair()
	{
		if (size()>=2)
		{
			for (int i=0; i<size()-1; i++)
				if (get(i).equalToHi(get(i+1)))
					return get(i);	
		} 
		return null;
	}  

	private boolean hasTwoCardsOfSameSuit() {
		for (int i=0; i<size();i++)
			for (int j=i+1; j<size(); j++)
				if (get(i).getSuit().equals(get(j).getSuit()))
					return true;
		return false;
	}

	/**
	 * Returns the high rank code for any made hand. For a high-card hand, it returns 0 if the last
	 * card is a high ace or two cards share a suit, and -1 otherwise.
	 */
	public int bidDecision0() {
		Pair<Integer, Card> dec = getHighRank();
		int rank = dec.getFirst();
		if (rank>0) return rank;
		if (getLast().isHiAce() || hasTwoCardsOfSameSuit())	return 0;
		return -1;
	}

}
