package boris.omaha.lib;

import android.graphics.Bitmap;

/**
 * A playing card with a rank, a suit and a face-up flag; every constructor starts it face down.
 * getImage picks the face or the card back from BitmapCache at the global card size, and the
 * comparisons delegate to Rank for hi and lo ordering.
 */
public final class Card {
    private Rank rank;
    private Suit suit;
    private boolean visible;

    /**
     * The first character is the rank and the second the suit; extra characters are ignored, and a
     * shorter string throws StringIndexOutOfBoundsException.
     */
    public Card(String card) {
        rank = new Rank(card.charAt(0));
        suit = new Suit(card.charAt(1));
        visible = false;
    }

    public Card(Rank rank, Suit suit) {
        this.rank = rank;
        this.suit = suit;
        visible = false;
    }

    /**
     * The copy reuses the same Rank and Suit objects and starts face down, whatever the source's
     * visibility.
     */
    public Card(Card c) {
        this(c.getRank(), c.getSuit());
    }

    public void overCard() {
        visible = !visible;
    }

    public void showCard() {
        visible = true;
    }

    public void hideCard() {
        visible = false;
    }

    public Rank getRank() {
        return rank;
    }

    public Suit getSuit() {
        return suit;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isHiAce() {
        return rank.isHiAce();
    }

    public Bitmap getImage() {
        return visible ? BitmapCache.get(toDrawable(), GlobalData.cardSize)
                : BitmapCache.get(GlobalData.getShirtName(), GlobalData.cardSize);
    }

    /**
     * The drawable name puts the suit before the rank after the pile prefix, the opposite order to
     * toString.
     */
    public String toDrawable() {
        return GlobalData.pileType + suit.toString() + rank.toString();
    }

    public String toString() {
        return rank.toString() + suit.toString();
    }

    public int compareToHi(Card c) {
        return getRank().compareToHi(c.getRank());
    }

    public boolean equalToHi(Card c) {
        return getRank().equalToHi(c.getRank());
    }

    /**
     * Matches only when both the rank and the suit are equal.
     */
    public boolean equalToHiExact(Card c) {
        return getRank().equalToHi(c.getRank()) &&
                getSuit().equalTo(c.getSuit());
    }

    public int compareToLo(Card c) {
        return getRank().compareToLo(c.getRank());
    }

    public boolean equalToLo(Card c) {
        return getRank().equalToLo(c.getRank());
    }
}
