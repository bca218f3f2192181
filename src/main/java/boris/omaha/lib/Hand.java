/*
 * Wraps an ordered list of Card objects for a poker hand: adding, removing, searching, sorting by
 * high or low rank, and drawing. Two generators turn a hand into all its m-card sub-hands, one
 * through BMath bit masks and one through Combinations, and both log when the count looks wrong.
 * getPaint fades cards that belong to no winning hand once winners are known.
 */
package boris.omaha.lib;

import android.graphics.Canvas;
import android.graphics.Paint;

import boris.lib.log.Log;
import boris.lib.math.BMath;
import boris.lib.struct.Triplet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class Hand 
{

	// PRIVATE STATIC DATA
	private static Paint transparentPaint;
	static {
		// Alpha 50 of 255 draws non-winning cards faded; see getPaint.
		transparentPaint = new Paint(); // -> transparent cards
		transparentPaint.setAlpha(50);
		transparentPaint.setAntiAlias(true);
		transparentPaint.setFilterBitmap(true);
	}
	
	private static Paint normalPaint;
	static {
		normalPaint = new Paint();
		normalPaint.setAntiAlias(true);
		normalPaint.setFilterBitmap(true);
	}
	
	// PRIVATE INSTANCE DATA
	protected ArrayList<Card> cards     = new ArrayList<Card>();
	private String name;
	
	// SORT HELPERS
  private static final class SortCardsHi implements Comparator<Card> {
  	@Override
		public int  compare (Card one, Card two)  { return one.getRank().compareToHi(two.getRank()); }
  }
  private static final class SortCardsLo implements Comparator<Card> {
  	@Override
		public int  compare (Card one, Card two)  { return one.getRank().compareToLo(two.getRank()); }
  }
	
  public Hand() { }
  
  public Hand(Hand hand) 
  { 
  	addHand(hand);
  }

  public Hand(Hand h1, Hand h2)
  {
  	addHand(h1);
  	addHand(h2);
  }
  
  public Hand(String name) 
  { 
  	this.name = name; 
  }

  public String getName() { return name; }
  /**
   * Appends the other hand's Card references in order and returns this for chaining; the argument
   * is left unchanged.
   */
  public Hand addHand(Hand hand) 
  { 
  	for (Card c : hand.cards)
  		addCard(c);
  	return this;
  }
  
  /**
   * Returns a new hand of this hand's cards that have no equalToHiExact match in the argument;
   * neither hand is modified.
   */
  public Hand subtractHand(Hand hand) 
  { 
  	Hand h = new Hand(); 
  	for (Card card : cards)
  		if (!hand.containsHi(card)) h.addCard(card); 
  	return h;
  }
  
  public synchronized Card addCard(Card card) 
  {
  	cards.add(card); 
  	return card; 
  }
  
  // Remove
  public synchronized Card removeCard(int index) { return cards.remove(index); }
  public synchronized Card removeCard() { return cards.remove(0); }
  /**
   * The card must be present: indexOf gives -1 otherwise, and remove(-1) throws
   * IndexOutOfBoundsException.
   */
  public synchronized Card removeCard(Card card) { return cards.remove(cards.indexOf(card)); }
  public void clear() { cards.clear(); }

  public int size() { return cards.size(); }
  
  // Get card
  public Card get(int index) { return cards.get(index); }

  // Shuffle
  public void shuffle() { Collections.shuffle(cards); }
  
  public boolean isEmpty() { return cards.isEmpty(); }

  // Get index of card
  public int findCard(Card card) { return cards.indexOf(card); }

  // Sort
  public void sortHi() { Collections.sort(cards, new SortCardsHi()); }
  public void sortLo() { Collections.sort(cards, new SortCardsLo()); }
  /**
   * Sums each card's high-rank score; an empty hand scores 0.
   */
  public int  getScoreHi() {
  	int score = 0;
	  for (Card card : cards)
  		score += card.getRank().getScoreHi();
	  return score;
  }

  public void showCards() { for (Card card : cards) card.showCard(); }
  public void hideCards() { for (Card card : cards) card.hideCard(); }
  
  
  // Examine cards
  public boolean containsCard(Card card)
  {  
  	// Matches by Card.equals through indexOf, unlike containsHi, which uses equalToHiExact.
  	final int index = cards.indexOf(card);
  	return index >= 0;
  }

  // Special method for counting pairs, trips, etc. 
  public boolean containsHi(Card card)
  {
  	for (Card c : cards)
  		if (c.equalToHiExact(card)) return true;
  	return false;
  }

  // returns a string representation of the hand
  public String toString() 
  {
  	// Cards are joined with "-", and an empty hand gives an empty string.
  	String out = new String();
  	for (int i=0; i<size(); i++) {
  		if (i!=0) out += "-";
  		out += get(i).toString();
  	}
  	return out;
  }
  
  public boolean replaceCard(Card oldCard, Card newCard) {
  	int location = findCard(oldCard);
  	if (location<0) return false;
  	cards.set(location, newCard);
  	return true;
  }
  
  /**
   * Each byte[] from BMath.combination is a mask over card positions, where 1 keeps the card, so
   * each sub-hand keeps this hand's order.
   */
  public ArrayList<Hand> getAllSubHands(int m) {
  	
  	ArrayList<Hand> res = new ArrayList<Hand>();  	
  	ArrayList<byte[]> comb = BMath.combination(this.size(), m);
  		
  	for (byte[] c:comb) {
  		Hand subhand = new Hand();
  		for (int i=0; i<c.length; i++) {
  			if (c[i]==1) subhand.addCard(this.get(i));
  		}
  		res.add(subhand);
  	}
  	
  	int check = (int) BMath.numberOfCombinationsUnique(this.size(), m);
  	if (check!=res.size())
  		Log.e("[Hand.getAllSubHands]:","Wrong subhands number:"+res.size()+" ("+check+")");
  	
  	return res;
  }
  
  public ArrayList<Hand> getAllSubHandsRec(int m) {
  	
  	ArrayList<Hand> res = new ArrayList<Hand>();  	
  	Combinations c = new Combinations();
  	// Combinations returns positions in descending order, so each sub-hand lists cards in reverse
  	// of this hand's order; e.g. positions [2,0] add card 2, then card 0.
  	Vector<Combinations.CombItem> comb = c.get(this.size(), m);
  	
  	for (int i=0; i<comb.size(); i++) {
  		Hand subhand = new Hand();
  		for (int j=0; j<comb.get(i).pos.length; j++) {
  			subhand.addCard(this.get(comb.get(i).pos[j]));
  		}
  		res.add(subhand);
  	}
  	
  	int check = (int) BMath.numberOfCombinationsUnique(this.size(), m);
  	if (check!=res.size())
  		Log.e("[Hand.getAllSubHands]:","Wrong subhands number:"+res.size()+" ("+check+")");
  	
  	return res;
  }
 
  // Create a paint for this card
  protected Paint getPaint(final Card c, ArrayList<Triplet<Integer,Integer,Hand>> winnersHi, ArrayList<Triplet<Integer,Integer,Hand>> winnersLo)
  {  
  	// Null winner lists count as empty; with no winners at all, every card uses normalPaint.
  	final int sizeHi = winnersHi!=null? winnersHi.size() : 0; 
  	final int sizeLo = winnersLo!=null? winnersLo.size() : 0;
  	final int size = sizeHi+sizeLo;
  	
  	// Once any winner exists, a card stays opaque only if it is visible and inside the hand held
  	// in the third element of some winner; otherwise it is faded.
  	if (size>0) {
  		// Traversing high winners
  		for (int i=0; i<sizeHi; i++) {		  		  
  			Hand winnerHand = winnersHi.get(i).getThird();
  			if (winnerHand.containsCard(c)) {
  				if (c.isVisible()) return normalPaint;
  			}
  		}
  		for (int i=0; i<sizeLo; i++) {
  			Hand winnerHand = winnersLo.get(i).getThird();
  			if (winnerHand.containsCard(c)) {     			  
  				if (c.isVisible()) return normalPaint;
  			}
  		}
  		return transparentPaint;
  	}	  
  	return normalPaint;  
  }
  
  public void drawCards(Canvas canvas, int baseX, int baseY) {
  	double dX = 0.3;
  	double dY = 0.3;

  	for (int i=0; i<cards.size(); i++) {
  		// Each card shifts by i*0.3 pixels, truncated, so cards 0 to 3 share the base point and
  		// card 4 moves one pixel.
  		int x = baseX + (int) (i*dX);
  		int y = baseY + (int) (i*dY);
  		canvas.drawBitmap(cards.get(i).getImage(), x, y, null);
  	}

  }
  
}
