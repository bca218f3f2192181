/*
 * Holds the application's release notes as one static HTML-formatted string constant, with entries
 * ordered from newest to oldest.
 */
package boris.omaha.lib.extras;

/**
 * Version history text, one entry per HTML line break.
 */
public class VersionHistory {
    
/**
 * The literals are concatenated into a single compile-time constant. Every entry, including the
 * first, starts with a br tag, so an HTML renderer shows each entry on its own line, with a break
 * before the top entry. The entries run newest first, so the most recent appears at the top.
 */
public static final String hist =
    "<br>05/09/12 - 1.0.10 Card Deck update." +
        "<br>05/07/12 - 1.0.9  Minor changes." +
        "<br>05/05/12 - 1.0.8  New card deck with enlarged ranks has been added." +
        "<br>05/02/12 - 1.0.7  New card deck (experimental) with big ranks has been added." +
        "<br>04/28/12 - 1.0.6  New preferences have been added. The choice of cards deck and card shirt is available now. New cards pile/deck has been added." +
        "<br>04/26/12 - 1.0.5  Fixed wrong winer determination between WHEEL/STRAIGHT and PAIR/TWO PAIRS. Minor bug fixes." +
        "<br>04/22/12 - 1.0.4  Fixed rule of FULL HOUSE determination. WHEEL is qualyfied as STRAIGHT now. Wrong names have been fixed." +
        "<br>04/21/12 - 1.0.3  Fixed wrong behaviour of all-in bidds. Bidding algorithms has been improved. Card size has been increased. User interface improvements. Minor bug fixes." +
        "<br>04/16/12 - 1.0.2  Card sizes have been increased. Table layout has been improved. Bug fixes." +
        "<br>04/15/12 - 1.0.1  Artificial Intelligence update. User Interface minor changes." +
        "<br>04/11/12 - 1.0.0  Initial drop.";
	
}
