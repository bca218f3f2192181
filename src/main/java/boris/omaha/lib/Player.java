/*
 * Models one seat at the table: its betting state, its chip count, the automatic bid decision and
 * how the seat is drawn. A turn runs through makeBid0, makeBid1 and makeBid2; each advances one
 * counter shared by all players, and together they bracket the inProc flag. makeBid1 calls makeBid
 * with no forced action, so analysis, canRaise and BidFSM choose the status. makeBid updates the
 * round and game totals and the Home's last raise, which isBidDone, isBidDoneHard and canCheck
 * then read. initStatus resets per-round state, and onDraw places every element with getBasePoint
 * from the seat index.
 */
package boris.omaha.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import boris.lib.log.Log;
import boris.lib.struct.CircularArray;
import boris.lib.struct.Point;
import boris.lib.struct.Triplet;
import boris.lib.widget.Message;

import java.util.ArrayList;

public class Player extends Hand {
  private int     index            = -1;           // starting 0 but 0 is hand of this player
  private boolean dealer           = false;
  private boolean smallBlind       = false;
  private boolean bigBlind         = false;
  /**
   * Chips this player puts in on the current action: 1 or 2 for the blinds, the call or raise
   * amount, or 0 after a fold. CHECK leaves the previous value in place.
   */
  private int     bidAmount        = 0;
  private int     status           = Status.UNDEFINED;
  /**
   * Counts how many times canRaise has been asked since the last initStatus, which limits how
   * often the player raises in one round.
   */
  private int     raise            = 0;
  private int     money            = 0;
  /**
   * Chips put in over the whole game and over the current betting round; only the round total is
   * compared with the Home's last raise.
   */
  private int     currentGameMoney = 0;
  private int     currentRoundMoney = 0;
  private boolean hadBid;                          // set once the player has acted in this round
  /**
   * True from makeBid0 until makeBid2, while this player's turn is in progress; onDraw shows the
   * turn marker only then.
   */
  private boolean inProc;
  
  // Step counter shared by all players
  private static  CircularArray<Void>       circ = new CircularArray<Void>(3);

  public Player(String name, int ind) {
    super(name);
    index = ind;
    inProc = false;
  }

  public void clearCurrentGameMoney() {
    currentGameMoney = 0;
    currentRoundMoney = 0;
  }

  public void setDealer() {
    dealer = true;
  }

  public void clearDealer() {
    dealer = false;
  }

  public void setSmallBlind() {
    smallBlind = true;
  }

  public void clearSmallBlind() {
    smallBlind = false;
  }

  public void setBigBlind() {
    bigBlind = true;
  }

  public void clearBigBlind() {
    bigBlind = false;
  }

  public boolean isFold() {
    return status == Status.FOLD;
  }
  
  public boolean isCheck() {
    return status == Status.CHECK;
  }

  public boolean isUndefined() {
    return status == Status.UNDEFINED;
  }
  
  public boolean isBankrupt() {
    return status == Status.BANKRUPT;
  }

  public boolean isStatusBigBlind() {
    return status == Status.BIG_BLIND;
  }

  public boolean isStatusSmallBlind() {
    return status == Status.SMALL_BLIND;
  }

  public boolean isAllIn() {
    return status == Status.ALL_IN;
  }

  public boolean isBigBlind() {
    return bigBlind;
  }

  public boolean isSmallBlind() {
    return smallBlind;
  }

  /**
   * After the flop, checking is allowed only while the table's round money is 0. Before the flop
   * only the big blind may check, and only while the last raise is at most 2, its own post; a
   * raise to 6 makes this false.
   */
  public boolean canCheck(Home home) {
    return (home.size() > 0 && home.getCurrentRoundMoney() == 0) ||
           (home.size() == 0 && bigBlind && home.getLastRaise() <= 2);
  }

  /**
   * Resets per-round betting state, but skips a player whose status is FOLD unless global is true.
   * Clearing raise here restarts the canRaise limit for the next round.
   */
  public void initStatus(boolean global) {
    // A folded player keeps FOLD until a global reset, so folds survive the round resets.
    if (!isFold() || isBankrupt() || global) {
      status = Status.UNDEFINED;
      bidAmount = 0;
      raise = 0;
      currentRoundMoney = 0;
      hadBid = false;
    }
  }

  /**
   * A player is done when folded or out of money. Otherwise the player must have acted, have
   * status CHECK, and the last raise must not exceed this player's round money. A CALL status
   * never counts here, while isBidDoneHard accepts it.
   */
  public boolean isBidDone(Home home) {
    return status == Status.FOLD || hasNoMoney() || hadBid && (
        status == Status.FOLD || status == Status.CHECK && home.getLastRaise() <= currentRoundMoney);
  }

  /**
   * Like isBidDone, but after acting any CHECK counts as done, and a CALL counts once the round
   * money reaches the last raise. With last raise 4 and round money 4, a CALL is done here but not
   * in isBidDone.
   */
  public boolean isBidDoneHard(Home home) {
    return status == Status.FOLD || hasNoMoney() || hadBid && (
        status == Status.CHECK || status == Status.CALL && home.getLastRaise() <= currentRoundMoney);
  }

  public boolean shouldMakeBid(Home home) {
    return !isBidDone(home);
  }

  /**
   * Reads and writes of money are synchronized on this player. makeBid only caps bids at this
   * value and never changes it.
   */
  public synchronized int getMoney() {
    return money;
  }

  public synchronized int setMoney(int money) {
    this.money = money;
    return this.money;
  }

  public synchronized int addMoney(int money) {
    this.money += money;
    return this.money;
  }

  public synchronized int delMoney(int money) {
    this.money -= money;
    return this.money;
  }

  /**
   * Position of the static counter shared by every Player, so all seats report the same step.
   */
  public int getStep() {
    return circ.getInd();
  }

  /**
   * First of the three turn steps: advances the shared counter and marks this player as acting.
   */
  public void makeBid0() {
    circ.next();
    inProc = true;
  }
  
  public void makeBid2() {
    circ.next();
    inProc = false;
  }
  
  public boolean isInProc() {
    return inProc;
  }
  
  public boolean hasNoMoney() {
    return money == 0;
  }
  
  public void checkBankrupt() {
    if (hasNoMoney()) {
      status = Status.BANKRUPT;
    }
  }

  /**
   * Second turn step: lets the analysis choose the action, advances the shared counter and logs
   * the elapsed time in milliseconds.
   */
  public int makeBid1(Home homeHand) {
    long startTime = System.currentTimeMillis();
    int ret = makeBid(homeHand, Status.UNDEFINED);
    circ.next();
    long endTime = System.currentTimeMillis();
    Log.i("[Player.makeBid]", "Time = " + (endTime - startTime));
    return ret;
  }
  
  /**
   * Decides and records one action. A bid other than Status.UNDEFINED forces the status, and
   * Status.UNDEFINED asks the analysis. The returned amount is what this action puts in, already
   * capped at the current money.
   */
  public int makeBid(Home homeHand, int bid) {

    int last;
    int round;

    if (hasNoMoney()) {
      // already with 0 in money
      return 0;
    }

    // Board size: 0 before the flop, then 3, 4 or 5. It selects both the blind path and the
    // analysis case.
    round = homeHand.size();

    // Before the flop the blinds post on their first turn: 1 as SMALL_BLIND, 2 as BIG_BLIND.
    // hadBid stays false, so they still get a normal turn afterwards.
    if (round == 0 && bidAmount == 0 && (bigBlind || smallBlind)) {
      if (smallBlind) {
        // Small Blind
        bidAmount = 1;
        status = Status.SMALL_BLIND;
      } else if (bigBlind) {
        // Big Blind
        bidAmount = 2;
        status = Status.BIG_BLIND;
      }
    } else {
      // Marks that the player has acted, which isBidDone and isBidDoneHard require before a CHECK
      // or CALL ends the turn.
      hadBid = true;

      // Highest round total any player has reached so far, as set by earlier makeBid calls.
      last = homeHand.getLastRaise();
      if (bid != Status.UNDEFINED) {
        // Any other bid is taken directly as the status (CALL, CHECK, RAISE or FOLD),
        // skipping analysis.
        status = bid;
      } else {
        // Estimated rank. The player raises while the number of earlier canRaise calls this round
        // is below it. Otherwise BidFSM chooses from the round, the rank, the previous status,
        // whether the last raise exceeds the current bid, and whether checking is allowed.
        int ans = analysis(homeHand, round);
        
        if (canRaise(ans)) {
          status = Status.RAISE;
        } else {
          status = BidFSM.getStatus(
              round, ans, status, last > bidAmount, canCheck(homeHand));
        }
      }

      switch (status) {
        case Status.CALL:
          // Amount needed to match the last raise: a last raise of 6 with round money 2 gives 4.
          // With no raise yet, the call is set to 2.
          int call = last - currentRoundMoney;
          if (last == 0) {
            call = 2;
          }
          bidAmount = call;
          break;
        // Example: a last raise of 4 with round money 2 gives 2 + 8 = 10, so the round money
        // becomes 12 and is published as the new last raise. With a last raise of 0, the raise is
        // 2.
        case Status.RAISE:
          // call plus twice the last raise (2 when there was none)
          bidAmount = (last - currentRoundMoney) + (last == 0 ? 2 : 2 * last);
          break;
        case Status.CHECK:
          // check: bid amount stays as it is
          break;
        // FOLD and any other forced status land here: nothing is put in and the cards are hidden.
        default:
          bidAmount = 0;
          hideCards();
          break;
      }
    }

    // Going all in caps the bid at the remaining money and sets ALL_IN. Unlike a normal bid it
    // leaves the table's last raise unchanged, so a short stack never raises the amount others
    // must match.
    if (bidAmount > money) {
      // All in
      status = Status.ALL_IN;
      bidAmount = money;
      currentGameMoney += bidAmount;
      currentRoundMoney += bidAmount;
    } else if (!isFold() && !isCheck()) {
      currentGameMoney += bidAmount;
      currentRoundMoney += bidAmount;
      homeHand.setLastRaise(currentRoundMoney);
    }

    return bidAmount;
  }

  private ArrayList<Hand> getAllSubhandsRound0(Hand homeHand, ArrayList<Hand> mySubhandsList, Hand outHand) {
    ArrayList<Hand> allSubhands = new ArrayList<Hand>();
    ArrayList<Hand> outSubhandsList = outHand.getAllSubHandsRec(3);
    for (int i = 0; i < mySubhandsList.size(); i++)
      for (int j = 0; j < outSubhandsList.size(); j++) {
        Hand hand = new Hand(mySubhandsList.get(i), outSubhandsList.get(j));
        allSubhands.add(hand);
      }
    return allSubhands;
  }

  /**
   * Flop case: every two-card subhand of this player is joined with two unseen cards and one board
   * card, with one unseen card and two board cards, or with three board cards. This gives
   * five-card hands that include possible turn and river cards.
   */
  private ArrayList<Hand> getAllSubhandsRound3(Hand homeHand, ArrayList<Hand> mySubhandsList, Hand outHand) {
    ArrayList<Hand> allSubhands = new ArrayList<Hand>();
    ArrayList<Hand> homeSubhandsList = homeHand.getAllSubHandsRec(1);
    ArrayList<Hand> outSubhandsList = outHand.getAllSubHandsRec(2);

    for (int i = 0; i < mySubhandsList.size(); i++)
      for (int j = 0; j < outSubhandsList.size(); j++)
        for (int k = 0; k < homeSubhandsList.size(); k++) {
          Hand hand = new Hand(mySubhandsList.get(i), outSubhandsList.get(j));
          hand.addHand(homeSubhandsList.get(k));
          allSubhands.add(hand);
        }

    homeSubhandsList = homeHand.getAllSubHandsRec(2);
    outSubhandsList = outHand.getAllSubHandsRec(1);
    for (int i = 0; i < mySubhandsList.size(); i++)
      for (int j = 0; j < outSubhandsList.size(); j++)
        for (int k = 0; k < homeSubhandsList.size(); k++) {
          Hand hand = new Hand(mySubhandsList.get(i), outSubhandsList.get(j));
          hand.addHand(homeSubhandsList.get(k));
          allSubhands.add(hand);
        }

    homeSubhandsList = homeHand.getAllSubHandsRec(3);
    for (int i = 0; i < mySubhandsList.size(); i++)
      for (int k = 0; k < homeSubhandsList.size(); k++) {
        Hand hand = new Hand(mySubhandsList.get(i));
        hand.addHand(homeSubhandsList.get(k));
        allSubhands.add(hand);
      }

    return allSubhands;
  }

  /**
   * Turn case: like the flop, but with only one card still to come. Each hand is two own cards
   * plus one unseen card and two board cards, or two own cards plus three board cards.
   */
  private ArrayList<Hand> getAllSubhandsRound4(Hand homeHand, ArrayList<Hand> mySubhandsList, Hand outHand) {
    ArrayList<Hand> allSubhands = new ArrayList<Hand>();
    ArrayList<Hand> homeSubhandsList = homeHand.getAllSubHandsRec(2);
    ArrayList<Hand> outSubhandsList = outHand.getAllSubHandsRec(1);

    for (int i = 0; i < mySubhandsList.size(); i++)
      for (int j = 0; j < outSubhandsList.size(); j++)
        for (int k = 0; k < homeSubhandsList.size(); k++) {
          Hand hand = new Hand(mySubhandsList.get(i), outSubhandsList.get(j));
          hand.addHand(homeSubhandsList.get(k));
          allSubhands.add(hand);
        }

    homeSubhandsList = homeHand.getAllSubHandsRec(3);
    for (int i = 0; i < mySubhandsList.size(); i++)
      for (int k = 0; k < homeSubhandsList.size(); k++) {
        Hand hand = new Hand(mySubhandsList.get(i));
        hand.addHand(homeSubhandsList.get(k));
        allSubhands.add(hand);
      }

    return allSubhands;
  }

  /**
   * River case: the board is complete, so only two own cards plus three board cards are combined.
   */
  private ArrayList<Hand> getAllSubhandsRound5(Hand homeHand, ArrayList<Hand> mySubhandsList, Hand outHand) {
    ArrayList<Hand> allSubhands = new ArrayList<Hand>();
    ArrayList<Hand> homeSubhandsList = homeHand.getAllSubHandsRec(3);

    for (int i = 0; i < mySubhandsList.size(); i++)
      for (int k = 0; k < homeSubhandsList.size(); k++) {
        Hand hand = new Hand(mySubhandsList.get(i));
        hand.addHand(homeSubhandsList.get(k));
        allSubhands.add(hand);
      }

    return allSubhands;
  }

  /**
   * Returns an estimated hand rank used by canRaise and BidFSM. Before the flop it comes from
   * HandRank alone. In later rounds it is the rank that occurs most often among the enumerated
   * five-card hands.
   */
  private int analysis(Hand homeHand, int round) {
    int ind;

    // Cards not held by this player
    Pile outPile = new Pile();
    // This player's cards and the board's are subtracted from the full deck.
    outPile.initDeck();
    // outHand holds every card outside this player's hand and the board; the later rounds draw
    // their possible future board cards from it.
    Hand outHand = outPile.subtractHand(this).subtractHand(homeHand);

    // All two-card subhands of this hand
    ArrayList<Hand> mySubhandsList = this.getAllSubHandsRec(2);

    ArrayList<Hand> allSubhands = null;

    // Process
    switch (round) {
      // Before the flop there is no enumeration, and the method returns immediately.
      case 0:
        HandRank rank = new HandRank(this);
        ind = rank.bidDecision0();
        return ind;

      case 3:
        allSubhands = getAllSubhandsRound3(homeHand, mySubhandsList, outHand);
        break;

      case 4:
        allSubhands = getAllSubhandsRound4(homeHand, mySubhandsList, outHand);
        break;

      case 5:
        allSubhands = getAllSubhandsRound5(homeHand, mySubhandsList, outHand);
        break;

      default:
        assert (false);
    }

    Log.i("Step " + round + ":", "" + allSubhands.size());
    Manager manager = new Manager(allSubhands);
    int[] stat = manager.getStatHi();

    // Most frequent rank
    int res = 0;
    // The scan starts at index 1 and uses a strict greater-than, so ties keep the lower rank and
    // all-zero counts give 1.
    ind = 1;
    for (int i = ind; i < stat.length; i++) {
      if (stat[i] > res) {
        res = stat[i];
        ind = i;
      }
    }
    Log.i("getStatHi", "Rank = " + ind);
    
    return ind;
  }
  
  /**
   * Post-increments the per-round counter. With rank 2, the first two calls return true (0 < 2,
   * then 1 < 2) and the third returns false.
   */
  private boolean canRaise(int rank) {
    Log.d("canRaise", "raise = " + raise + " rank = " + rank);
    return raise++ < rank;
  }

  //
  // Draw
  //
  public void onDraw(
      Canvas c, Paint p,
      ArrayList<Triplet<Integer, Integer, Hand>> winnersHi,
      ArrayList<Triplet<Integer, Integer, Hand>> winnersLo) {
    // Each element is placed by getBasePoint from a percentage of half the smaller screen side and
    // an angle offset in degrees. The dealer button, chips, cards, status label, money, bet totals
    // and turn marker each use their own pair.
    if (dealer) {
      // Draw button
      drawButton(c, p, getBasePoint(65, 10));
    }

    // Paint chips
    drawChips(c, p, getBasePoint(70, -18));

   // Paint cards
    drawCards(c, winnersHi, winnersLo);

    // Paint action
    if (!isUndefined()) {
      new Message(c)
      .setText(Status.get(status)).setPosition(getBasePoint(55, 0))
      .setTextColor("White").setBackground("Red").setBorder("Black")
      .setTextBorder("Black").setTextSize(GlobalData.fntSize * 2 / 3).show();
    }

    // Amount of money
    if (money != 0) {
      new Message(c)
      .setText(""+money).setPosition(getBasePoint(90, -23))
      .setTextColor("Blue").setBackground("Snow").setBorder("Black")
      .setTextBorder("Black").setTextSize(GlobalData.fntSize).show();
    }

    // Bid
    // This Game:
    if (currentGameMoney != 0) {
      // Seat 0 gets labelled texts at radius 120, with the game total 30 degrees to one side and
      // the round total 30 degrees to the other. Other seats show bare numbers at radius 100 for
      // the game and 80 for the round.
      int pos = index == 0 ? 120 : 100;
      int shift = index == 0 ? 30 : 0;
      StringBuilder text = new StringBuilder();
      if (index == 0) {
        text.append("This Game: ");
      }
      new Message(c)
      .setText(text.append(currentGameMoney).toString()).setPosition(getBasePoint(pos, shift))
      .setTextColor("Moccasin").setBackground("Red").setBorder("Black")
      .setTextBorder("Black").setTextSize(GlobalData.fntSize).show();
    }

   // This Round:
    if (currentRoundMoney != 0 && status != Status.FOLD) {
      int pos = index == 0 ? 120 : 80;
      int shift = index == 0 ? -30 : 0;
      StringBuilder text = new StringBuilder();
      if (index == 0) {
        text.append("This Round: ");
      }
      new Message(c)
      .setText(text.append(currentRoundMoney).toString()).setPosition(getBasePoint(pos, shift))
      .setTextColor("Yellow").setBackground("Green").setBorder("Black")
      .setTextBorder("Black").setTextSize(GlobalData.fntSize).show();
    }

    if (inProc) {
      drawCircleArrow(c, p, getBasePoint(90, 0));
    }
  }

  /**
   * A folded player is drawn face down at one spot. Otherwise every card is drawn at the same
   * position and rotated about a point one card height below the centre, which fans the hand.
   */
  public void drawCards(
      Canvas c,
      ArrayList<Triplet<Integer, Integer, Hand>> winnersHi,
      ArrayList<Triplet<Integer, Integer, Hand>> winnersLo) {

    double eta;
    int    size;

    Point base = getBasePoint(90, 0);
    int X = base.x - GlobalData.cardSize.x / 2;
    int Y = base.y - GlobalData.cardSize.y / 2;
    if (status == Status.FOLD) {
      // draw back side
      drawCards(c, X, Y);
    } else {
      size = cards.size();
      // Angles are centred on zero: four cards with a step of 10 give -15, -5, 5 and 15 degrees.
      eta = -GlobalData.getMainF() * (size - 1) / 2.0;
      for (int i = 0; i < size; i++) {
        c.save();
        c.rotate((float) eta, base.x, base.y + GlobalData.cardSize.y);
        eta += GlobalData.getMainF();
        c.drawBitmap(cards.get(i).getImage(), X, Y, getPaint(cards.get(i), winnersHi, winnersLo));
        c.restore();
      }
    }
  }

  private void drawButton(Canvas c, Paint p, Point base) {
    Bitmap bi = BitmapCache.get("button_1", GlobalData.getButtonSize());
    c.drawBitmap(bi, base.x - bi.getWidth() / 2, base.y - bi.getHeight() / 2, p);
  }

  /**
   * Draws a "?" marker; nothing appears for a bankrupt or broke player, even while inProc is set.
   */
  private void drawCircleArrow(Canvas c, Paint p, Point base) {
    if (status == Status.BANKRUPT || money == 0) return;
    new Message(c)
    .setText("?").setPosition(base)
    .setTextColor("Yellow").setBackground("Red").setBorder("Black")
    .setTextSize(GlobalData.fntSize * 2).show();
   }

  /**
   * Breaks the money into chips. Each pass takes the chip index that nearIndLE returns for the
   * remaining amount, draws that chip and subtracts its value, until nothing is left.
   */
  private void drawChips(Canvas c, Paint p, Point base) {

    int    r1;
    Bitmap bi;

    r1 = GlobalData.getChipSize().x / 2;
    Chip   chip = new Chip();

    for (int mCount = money; mCount > 0;) {
      // Start looking from higher chip
      int ind = chip.nearIndLE(mCount);
      // Each chip index has a fixed slot on a circle of half a chip width, at ind times 72
      // degrees, so chips of the same kind are drawn on one spot.
      int X = (int) (r1 * Math.cos(2d * Math.PI * ind / 5d));
      int Y = (int) (r1 * Math.sin(2d * Math.PI * ind / 5d));
      // Draw one chip
      bi = BitmapCache.get("poker_chip_" + chip.getChip(ind), GlobalData.getChipSize());
      c.drawBitmap(bi, base.x + X - bi.getWidth() / 2, base.y + Y - bi.getHeight() / 2, p);
      mCount -= chip.getValue(ind);
    }
  }
  
  /**
   * Converts a radius percentage and a degree shift into screen coordinates around the screen
   * centre. Each seat index is offset by a full turn divided by the number of places.
   */
  public Point getBasePoint(int base, int shift) {
    int X = GlobalData.dimension.x / 2;
    int Y = GlobalData.dimension.y / 2;
    // R is half the smaller screen side, and base is a percentage of it.
    int R = ((GlobalData.dimension.x > GlobalData.dimension.y) ? GlobalData.dimension.y : GlobalData.dimension.x) / 2;

    double fi = 2 * Math.PI / GlobalData.getNumberOfPlaces();
    
    int r = base * R / 100;
    double s = shift * Math.PI / 180;
    
    // First (left bottom) add Pi/2
    // Center at 'X,Y'
    int x = X + (int) (r * Math.cos(Math.PI / 2 + index * fi + s));
    // Example: on a 1000 by 600 screen, seat 0 with base 90 and shift 0 gives r = 270 at angle
    // pi/2. The point is (500, 570), straight below the centre, since screen y grows downward.
    int y = Y + (int) (r * Math.sin(Math.PI / 2 + index * fi + s));
    
    return new Point(x, y);
  }
}
