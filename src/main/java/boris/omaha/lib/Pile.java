package boris.omaha.lib;

/**
 * The 52-card deck.
 */
public class Pile extends Hand {

    /**
     * Adds every card in order: each rank of Rank.VALUES in every suit of Suit.VALUES.
     */
    public void initDeck() {
        for (Rank rank : Rank.VALUES)
            for (Suit suit : Suit.VALUES)
                addCard(new Card(rank, suit));
    }

    /**
     * A full deck afresh, shuffled.
     */
    public void init() {
        clear();
        initDeck();
        shuffle();
    }
}
