/*
 * Holds fixed text shown by the application: a motto, a short game description, an
 * acknowledgement, game-over message pieces and a rules page.
 */
package boris.omaha.lib;

public final class Strings {
	
	public final static String motto = "Intellectual Software Solutions";
	
	/**
	 * Begins with non-breaking-space entities to indent the first line, so the text expects an
	 * HTML renderer rather than plain display.
	 */
	public final static String brief = 
			"&nbsp; &nbsp; &nbsp;" + 
			"Omaha Hi Lo Poker goes by a lot of different names: \"Omaha holdem\", \"8 Or Better Omaha\", \"High Low Split Omaha Poker, Omaha/8. " +
			"This game has become a hugely popular game around the world. " +
			"Some people think that Omaha hi lo is the game of the future.";
	
	public final static String appr = "I express my appreciation to my family who was " +
			"supporting me all that time; to New Jersey Transit " + 
			"http://www.njtransit.com" +   
			" bus operators of the route number 164 for smooth driving, " +
			"where I was working on this project.";
	
	/**
	 * A game-over message is built from a first piece, the amount, and then the matching second
	 * piece; the Neg pair is for a loss and the Pos pair for a win.
	 */
	public final static String gameOverEnNeg1 = "We are sorry, but you lost ";
	public final static String gameOverEnPos1 = "Congratulations! You have won ";
	
	/**
	 * Each second piece starts with a space and "dollars", so the amount placed between the pieces
	 * needs no unit of its own.
	 */
	public final static String gameOverEnNeg2 = " dollars. We are believing next time you will be more successful.";
	public final static String gameOverEnPos2 = " dollars. We are very glad. However, we are continiously improving our algorithms.";
	
	/**
	 * An HTML fragment with centred section headings, entities for straight quotes and Unicode
	 * escapes for curly apostrophes. It explains the rule of two hole cards plus three board
	 * cards, the 8-or-better low qualifier with ace-to-five ranking, and a table of chip colours
	 * and values.
	 */
	public final static String rulesEn = "<br><center><h3>" +
			"1. Introduction" +
			"</h3></center>" +
			"&nbsp;&nbsp;&nbsp;Owing to its frequently large pots, Omaha Hi/Lo (also called" +
			" &quot;Omaha High Low&quot;, &quot;Omaha H/L&quot;, &quot;Omaha/8&quot; or &quot;Omaha 8-or-better&quot;)" +
			" has become a hugely popular game around the world. Each player in an Omaha Hi/Lo game is dealt" +
			" four private cards (&quot;hole cards&quot;) that belong only to that player." +
			" Five community cards are dealt face-up on the &quot;board&quot;. " +
			"All players use exactly two cards from their four hole cards in conjunction" +
			" with exactly three cards from the board to make the best five-card poker hand possible." +
			" The pot is divided between the best hand for high and the best hand for low" +
			" - hence the name, Omaha Hi/Lo. " +
			"<br><center><h3>" +
			"2. Low hand qualifier" +
			"</h3></center>" +
			"&nbsp;&nbsp;&nbsp;Omaha Hi/Lo is played with an &quot;8-or-better&quot; qualifier, which means that a hand must be at least an 8-7-6-5-4 low to be eligible to win the low portion of the pot. Omaha Hi/Lo uses the \u2018Ace to Five\u2019 or \u2018California\u2019 system for ranking low hands." +
			" Straights and flushes do not count against a hand, and Aces are always low, so the best possible hand is a &quot;wheel&quot;: 5, 4, 3, 2, A." +
			"Also remember that straights and flushes do not count against your low hand, so making a qualifying low that is also a straight or a flush is a very powerful hand, that could win both the high and low halves of the pot. That\u2019s called a \u2018scoop\u2019." +
			" <br><center><h3>" +
			"3. Poker Chip Colors and Standard Values" +
			"</h3></center><br>" +
			"White, $1<br>" +
			"Yellow, $2<br>" +
			"Red, $5<br>" +
			"Blue, $10<br>" +
			"Grey, $20<br>" +
			"Green, $25<br>" +
			"Orange, $50<br>" +
			"Black, $100<br>" +
			"Pink, $250<br>" +
			"Purple, $500<br>" +
			"Burgundy, $1000<br>" +
			"Light Blue, $2000<br>" +
			"Brown, $5000<br>";
}
