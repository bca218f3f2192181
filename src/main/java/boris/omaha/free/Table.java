/*
 * Draws a square card-game table and runs one game as a state machine driven by taps, a dealing
 * timer and a bidding timer. gameEngine must run before any tap: it wires the four bid buttons,
 * creates the players, roles, pile and bidder, and resets the state to OPER_NONE. Each tap enters
 * mouseClicked, which deals, bids, picks hi and lo winners, pays them, rotates the roles and saves
 * the game. The timer tasks are given this table and use its public methods to deal and bid. All
 * game state is held in static fields shared with onDraw, which paints the cards, winner arrows
 * and result messages.
 */
package boris.omaha.free;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import boris.lib.log.Log;
import boris.lib.struct.Point;
import boris.lib.struct.Quadruple;
import boris.lib.struct.Triplet;
import boris.lib.util.Vibrate;
import boris.lib.widget.BButton;
import boris.lib.widget.Message;
import boris.omaha.lib.Arrows;
import boris.omaha.lib.BSound;
import boris.omaha.lib.Bidder;
import boris.omaha.lib.BitmapCache;
import boris.omaha.lib.CalcLocker;
import boris.omaha.lib.Card;
import boris.omaha.lib.DealingLocker;
import boris.omaha.lib.DrawLocker;
import boris.omaha.lib.GlobalData;
import boris.omaha.lib.Hand;
import boris.omaha.lib.HandRank;
import boris.omaha.lib.Home;
import boris.omaha.lib.Manager;
import boris.omaha.lib.Markup;
import boris.omaha.lib.Oper;
import boris.omaha.lib.Pile;
import boris.omaha.lib.Player;
import boris.omaha.lib.Role;
import boris.omaha.lib.Status;
import boris.omaha.lib.Storage;
import boris.omaha.lib.UserInputLocker;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.Callable;

public final class Table
extends LinearLayout
{
        /**
         * Being static, this and the following game fields are shared by every Table instance and
         * keep their values when a new view is built; gameEngine overwrites them.
         */
        private static Oper        oper      = null;  /* operation index               */
        /**
         * Both values are passed to Timer.schedule, so they are in milliseconds: a timer first
         * fires after 300 ms and then every 300 ms.
         */
        private static int         delay     = 300;     /* delay before starting timers  */
        private static int         timeout   = 300;   /* period of bid and deal timers */
        private static Pile        pile      = null;  /* all cards are here            */
        private static Player      player[]  = null;  /* player array                  */
        /**
         * Holds the index of the seat whose turn it is to bid. resetBider starts it at the seat
         * after the dealer, and next() moves it on.
         */
        private static Bidder      bider     = null;
        private static Home        home      = null;  /* home                          */
        private static Role        dealer    = null;  /* dealer                        */
        private static Role        smallBlind = null;  /* small blind                   */
        private static Role        bigBlind  = null;  /* big blind                     */
        /**
         * 0 means the player cards are still to be dealt. 1 to 3 select which home cards dealHome
         * adds. 4 means all bidding rounds are over, which noMoreDeals and gameOver test.
         */
        private static int         dealStep  = 0;     /* stage of dealing              */
        private static Arrows      arrow     = null;  /* arrows                        */
        /**
         * Each triplet's first value is used as a seat index into player, and the second as a
         * rank. This field and winnersLo stay null outside the winner display, and onDraw draws
         * results only while they are non-null.
         */
        public static ArrayList<Triplet<Integer, Integer, Hand>> winnersHi
                                             = null;  /* winner high                   */
        public static ArrayList<Triplet<Integer, Integer, Hand>> winnersLo
                                             = null;  /* winner low                    */
        /**
         * These four buttons are null until gameEngine stores them, so showButtons and setButtons
         * must not run before it.
         */
        BButton checkButton=null;
        BButton raiseButton=null;
        BButton foldButton =null;
        BButton callButton =null;

        /**
         * When set, the next onDraw shows the M001 message once and clears the flag.
         */
        private boolean allDone = false;

        public Table(Context context)
        {
                super(context);
                init();
        }

        public Table(Context context, AttributeSet attrs)
        {
                super(context, attrs);
                init();
        }

        public Table(Context context, AttributeSet attrs, int defaultStyles)
        {
                super(context, attrs, defaultStyles);
                init();
        }

        /**
         * GlobalData.resources is set before the Draw background is installed, because drawing
         * reads the shared globals.
         */
        private void init()
        {
                GlobalData.resources = getResources();
                setBackgroundDrawable(new Draw());
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec)
        {
                /* Do getMeasuredWidth/Height.
                 */
                int measuredWidth  = View.MeasureSpec.getSize(widthSpec);
                int measuredHeight = View.MeasureSpec.getSize(heightSpec);
                // Here the full spec sizes are set first, and the call below replaces them with a
                // square whose side is the smaller of the two. For example, 720 by 1280 becomes
                // 720 by 720.
                setMeasuredDimension(measuredWidth, measuredHeight);

                /* Take smallest value of width/height and set a square in onMeasure
                 */
                int size = Math.min(measuredWidth,measuredHeight);
                setMeasuredDimension(size, size);
        }

        public void gameEngine(
                        BButton checkBtn, BButton raiseBtn, BButton foldBtn,BButton callBtn, int firstDealer, int money[])
        {
                /* Disable debug
                 */
                ApplicationInfo info =
                        Omaha.omaha.getApplication().getApplicationInfo();
                // When the application is debuggable and GlobalData.debMode is off, the activity
                // is told to finish. finish() returns normally, so the rest of the setup still
                // runs.
                boolean isDebuggable = ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 );
                if (isDebuggable && !GlobalData.debMode)
                {
                        Omaha.omaha.finish();
                }

                // The buttons are stored before their workers are attached and before
                // showButtons(false) at the end, since both use these fields.
                checkButton = checkBtn;
                raiseButton = raiseBtn;
                foldButton  = foldBtn;
                callButton  = callBtn;

                /* INIT
                 */
                oper = new Oper();
                // Every game starts at OPER_NONE with input unlocked, so the first tap is accepted
                // and starts dealing.
                oper.jumpTo(Oper.OPER_NONE);
                UserInputLocker.unlock();

                // Each BButton is given a Callable<Void> worker, which returns null only to
                // satisfy that type.
                class checkWorker implements Callable<Void>
                {
                        @Override
                        public Void call()
                        {
                                showButtons(false);
                                // Each worker hides the buttons, then bids its button's Status code.
                                makeBid(Status.CHECK);
                                return null;
                        };
                }
                checkButton.setWorker(new checkWorker());

                class raiseWorker implements Callable<Void>
                {
                        @Override
                        public Void call()
                        {
                                showButtons(false);
                                makeBid(Status.RAISE);
                                return null;
                        };
                }
                raiseButton.setWorker(new raiseWorker());

                class foldWorker implements Callable<Void>
                {
                        @Override
                        public Void call()
                        {
                                showButtons(false);
                                makeBid(Status.FOLD);
                                return null;
                        };
                }
                foldButton.setWorker(new foldWorker());

                class callWorker implements Callable<Void>
                {
                        @Override
                        public Void call()
                        {
                                showButtons(false);
                                makeBid(Status.CALL);
                                return null;
                        };
                }
                callButton .setWorker(new callWorker());

                home   = new Home();
                // One Player is made per GlobalData.numberOfPlayers. The money array must hold at
                // least that many entries, because entry i becomes seat i's money.
                player = new Player[GlobalData.numberOfPlayers];
                for (int i = 0; i < player.length; ++i)
                {
                        player[i] = new Player("hand_" + i, i);
                        player[i].setMoney(money[i]);
                }
                arrow  = new Arrows();

                // The dealer is firstDealer, as chosen by GlobalData.getDealer or saved after a
                // hand. Each blind starts at the previous role's index and is then advanced with
                // nextPlaying, chaining dealer, small blind and big blind in seat order.
                dealer = new Role(GlobalData.numberOfPlayers, firstDealer);
                smallBlind = new Role(GlobalData.numberOfPlayers, dealer.getInd());
                smallBlind.nextPlaying(player);
                bigBlind = new Role(GlobalData.numberOfPlayers, smallBlind.getInd());
                bigBlind.nextPlaying(player);

                pile  = new Pile();
                bider = new Bidder(GlobalData.numberOfPlayers);
                // The bid buttons stay hidden until bidding reaches the human seat.
                showButtons(false);

        } /* gameEngine() */

        /** Shows/hides bids buttons. */
        public void showButtons(boolean show)
        {
                // All four buttons get the same visibility here. setButtons then hides call or
                // check again when they do not apply.
                checkButton.show(show);
                raiseButton.show(show);
                foldButton.show( show);
                callButton.show( show);
                invalidate();
        }

        /** Checks visible status of the lower buttons.
         * @returns true if button bar visible.*/
        public boolean isButtonBarVisible()
        {
                // Only call and fold are tested. Check and raise can be hidden even while the bar
                // shows.
                return  (callButton .getVisibility() == View.VISIBLE ||
                                foldButton  .getVisibility() == View.VISIBLE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
                // Only the initial press of a gesture drives the game. The superclass result is
                // still returned for every action.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                        mouseClicked
                        (new Point(event.getX(),event.getY()));
                }
                return super.onTouchEvent(event);
        }

        /**
         * @param mouse is position of mouse.
         */
        private void mouseClicked(Point mouse)
        {
                /* Check if User Input is locked
                 */
                if (UserInputLocker.locked())
                {
                        // While input is locked the tap is refused with a sound. It returns before
                        // invalidate, so nothing is redrawn.
                        if (GlobalData.isSound())
                        {
                                BSound.play(BSound.SOUND_WRONG);
                        }
                        return;
                }

                /* Main state
                 */
                switch (oper.getCurrent())
                {
                case Oper.OPER_NONE:
                        /* wait for click to start
                         */

                        Log.i("Oper = ", "OPER_NONE");
                        // Input stays locked from this start tap until a later step unlocks it:
                        // the game-over branch, the winner step or finalizeBidTask.
                        UserInputLocker.lock();
                        if (GlobalData.isSound()) BSound.play(BSound.SOUND_PULL);
                        oper.getNext();
                case Oper.OPER_INIT:
                        /* start game: prepare to deal
                         */

                        Log.i("Oper = ", "OPER_INIT");
                        // Play ends when player 0, or every other player, has no money. The saved
                        // game is erased and the records table gets player 0's gain over the
                        // starting capital, for example 1500 - 1000 = 500. oper is not advanced,
                        // so a later tap enters OPER_INIT again.
                        if (globalGameOver())
                        {
                                UserInputLocker.unlock();
                                Storage.erase(GlobalData.GAME_DATA_SAVE_NAME);
                                new TableOfRecords
                                        (player[0].getMoney() -
                                         GlobalData.startingCapital);
                                break;
                        }
                        // The pile is refilled and the three role markers are set on their seats
                        // before dealing. checkBankrupt runs for every seat after the roles are
                        // set.
                        pile.init();
                        player[dealer     .getInd()].setDealer();
                        player[smallBlind.getInd()].setSmallBlind();
                        player[bigBlind   .getInd()].setBigBlind();
                        for (int i = 0; i < player.length; ++i)
                        {
                                player[i].checkBankrupt();
                        }
                        dealStep = 0;
                        oper.getNext();
                case Oper.OPER_DEAL:
                        /* deal the players' cards or the next home cards
                         */

                        Log.i("Oper = ", "OPER_DEAL");
                        // Step 0 deals every player's hand through the timer, and DealingLocker
                        // stays locked until finalizeDealTask. Later steps add home cards at once.
                        if (dealStep == 0)
                        {
                                DealingLocker.lock();
                                // The count passed is the total number of cards to deal. For
                                // example, 3 players with money give 12 cards.
                                dealTask(getActivePlayers());
                        }
                        else
                        {
                                dealHome();
                        }
                        // Statuses are reset per round (not globally), and bidding restarts at the
                        // seat after the dealer before the BID case runs.
                        initStatus(false);
                        resetBider();
                        oper.getNext();
                case Oper.OPER_BID:
                        /* bids to stake money
                         */

                        Log.i("Oper = ", "OPER_BID");
                        // Bidding runs on a timer. The move back to dealing (OPER_DEAL) or on to
                        // OPER_GET_WINNER is made by finalizeBidTask, not here.
                        bidingTask();
                        break;
                case Oper.OPER_GET_WINNER:
                        /* get the winner hand
                         */
                        Log.i("Oper = ", "OPER_GET_WINNER");
                        if (GlobalData.isSound()) BSound.play(BSound.SOUND_TURN);
                        UserInputLocker.lock();
                        ArrayList<Quadruple<Integer,Card,Integer,Hand>> winCandidateHi
                                = new ArrayList<Quadruple<Integer,Card,Integer,Hand>>();
                        ArrayList<Quadruple<Integer,Card,Integer,Hand>> winCandidateLo
                                = new ArrayList<Quadruple<Integer,Card,Integer,Hand>>();
                        for (int i = 0; i < player.length; ++i)
                        {
                                // Folded or bankrupt seats get null entries, so both candidate
                                // lists keep one entry per seat, in seat order.
                                if (player[i].isFold() || player[i].isBankrupt())
                                {
                                        winCandidateHi.add(null);
                                        winCandidateLo.add(null);
                                        continue;
                                }

                                player[i].showCards();

                                Manager manager =
                                        new Manager(player[i], home);
                                // Each remaining player's cards are shown, and a Manager built
                                // from the player and the home computes that player's best hi and
                                // lo candidates.
                                winCandidateHi.add(manager.calcHi());
                                winCandidateLo.add(manager.calcLo());
                        }

                        /* get winners and record payment to players.
                         */
                        winnersHi = Manager.getBestHi(winCandidateHi);
                        winnersLo = Manager.getBestLo(winCandidateLo);
                        // Payment must run before clearCurrentGameMoney, and the winner lists stay
                        // set so the next onDraw can show the arrows and messages.
                        makePayment();
                        for (int i = 0; i < player.length; ++i)
                        {
                                player[i].clearCurrentGameMoney();
                        }
                        oper.getNext();
                        UserInputLocker.unlock();
                        break;
                case Oper.OPER_FINALIZE_GAME:

                        Log.i("Oper = ", "OPER_FINALIZE_GAME");
                        // The global status reset and the clearing of the winners end the result
                        // display, and the tap falls through to OPER_END.
                        initStatus(true);
                        winnersHi = null;
                        winnersLo = null;
                        oper.getNext();
                case Oper.OPER_END:
                        /* finalize the round, start again
                         */

                        Log.i("Oper = ", "OPER_END");
                        // Cards are cleared from pile, home and every player, and the role markers
                        // are removed from the old seats before the roles move.
                        pile.clear();
                        home.clear();
                        for (int i = 0; i < player.length; ++i)
                        {
                                player[i].clear();
                        }
                        player[dealer     .getInd()].clearDealer();
                        player[smallBlind.getInd()].clearSmallBlind();
                        player[bigBlind   .getInd()].clearBigBlind();

                        // The dealer moves to the next playing seat. Each blind then jumps to the
                        // role before it and steps on once, so the three roles stay in seat order
                        // around the new dealer.
                        dealer.nextPlaying(player);
                        smallBlind.jump(dealer.getInd());
                        smallBlind.nextPlaying(player);
                        bigBlind.jump(smallBlind.getInd());
                        bigBlind.nextPlaying(player);

                        /* store game
                         */
                        StringBuffer data = new StringBuffer();
                        data.append(GlobalData.numberOfPlayers).append(" ");
                        for (int i = 0; i < GlobalData.numberOfPlayers; ++i)
                        {
                                data.append(player[i].getMoney()).append(" ");
                        }
                        data.append(dealer.getInd());
                        Storage.write(GlobalData.GAME_DATA_SAVE_NAME, data.toString());
                        Log.d("Srorage (write)",data.toString());
                        UserInputLocker.unlock();
                        oper.getNext();
                        break;
                default:
                        assert false;
                        break;
                }
                invalidate();
        }

        /** Number of cards to deal: four for every player with money.
         */
        private int getActivePlayers()
        {
                // Players with no money are skipped. The count is multiplied by 4 because each
                // hand gets four cards.
                int ret = 0;
                for (Player p: player)
                {
                        if (!p.hasNoMoney())
                        {
                                ++ret;
                        }
                }
                return ret * 4;
        }

        /** Init statuses of all.
         */
        public void initStatus(boolean global)
        {
                // Passing global=true also resets whatever a player status keeps across rounds.
                // The home status is reset in both cases.
                for (int i = 0; i < player.length; ++i)
                {
                        player[i].initStatus(global);
                }
                home.initStatus();
        }

        /** Deals the home cards of the current deal step from the pile.
         */
        public void dealHome()
        {
                DealingLocker.lock();
                if (GlobalData.isSound()) BSound.play(BSound.SOUND_CARD);
                // Step 1 adds three home cards and shows them together. Steps 2 and 3 add and show
                // one card each, and any other step adds nothing.
                switch (dealStep)
                {
                case 1:
                        home.addCard(pile.removeCard());
                        home.addCard(pile.removeCard());
                        home.addCard(pile.removeCard());
                        home.showCards();
                        break;
                case 2:
                case 3:
                        home.addCard(pile.removeCard()).showCard();
                        break;
                default:
                        break;
                }
                DealingLocker.unlock();
        }

        /** Makes payment
         */
        private void makePayment()
        {
                // The bank is split into equal integer shares, one per hi winner and one per lo
                // winner. A seat in both lists gets two shares. For example, a bank of 101 with 2
                // shares pays 50 each, and the remaining 1 is not paid out, since the home money
                // is set to 0 in every case.
                int bank = home.getMoney();
                int winsHi = winnersHi != null ? winnersHi.size() : 0;
                int winsLo = winnersLo != null ? winnersLo.size() : 0;
                int wins   = winsHi + winsLo;
                if (wins > 0)
                {
                        int payment = bank / wins;
                        int ind;
                        for (int i = 0; i < winsHi; ++i)
                        {
                                ind = winnersHi.get(i).getFirst();
                                player[ind].addMoney(payment);
                        }
                        for (int i = 0; i < winsLo; ++i)
                        {
                                ind = winnersLo.get(i).getFirst();
                                player[ind].addMoney(payment);
                        }
                }
                home.setMoney(0);
        }

        /**
         * @param numberOfDeals is the total number of cards that have to be dealt.
         */
        private void dealTask(int numberOfDeals)
        {
                // A new Timer is made on every call. The task starts at the first playing seat
                // after the dealer and is told how many cards it must deal.
                Timer timer = new Timer();
                DealTimerTask timerTask =
                        new DealTimerTask
                        (timer, dealer.getNextPlaying(player), numberOfDeals, this);
                timer.schedule(timerTask, delay, timeout);
        }

        /* Deal cards to the player of given index. */
        public synchronized void dealCards(int dealTo)
        {
                if (!pile.isEmpty())
                {
                        if (GlobalData.isSound()) BSound.play(BSound.SOUND_CARD);
                        player[dealTo].addCard(pile.removeCard());
                        invalidate();
                }
        }

        /**
         * @param fromIndex is the last processed index
         */
        public int dealToNext(int fromIndex)
        {
                // The index wraps from the last seat to 0 and skips seats with no money. For
                // example, with 4 seats, from seat 3 the next is 0; if seat 0 has no money, it is
                // 1.
                int next = fromIndex + 1;
                if (next == GlobalData.numberOfPlayers) next = 0;
                while (player[next].hasNoMoney())
                {
                        ++next;
                        if (next == GlobalData.numberOfPlayers) next = 0;
                }
                return next;
        }

        /** Shows the first player's cards and unlocks dealing.
         */
        public void finalizeDealTask()
        {
                // Only seat 0's cards are revealed after dealing. Unlocking here ends the lock
                // taken in the OPER_DEAL case.
                player[0].showCards();
                DealingLocker.unlock();
        }

        /** Starts the bidding timer.
         */
        private void bidingTask()
        {
                // Each call makes a new Timer. makeBid(int) calls this again only when
                // BiddingTimerTask.isRun() reports that no bidding task is running.
                Timer timer = new Timer();
                BiddingTimerTask timerTask =
                        new BiddingTimerTask(timer, this);
                timer.schedule(timerTask, delay, timeout);
        }

        /** @returns true if the current bidder is in bid process.
         */
        public boolean isInBidProcess()
        {
                int bi = bider.getInd();
                return player[bi].isInProc();
        }

        /** Make bid for either a player or an automaton
         */
        public void makeBid()
        {
                // CalcLocker is held for the whole bid step and released at the end, including the
                // branch that only moves the bidder on.
                CalcLocker.lock();
                int bidAmount;
                int bi = bider.getInd();
                int step = player[bi].getStep();
                // A seat in the middle of its bid keeps being processed even when shouldMakeBid is
                // false. Its step value picks the stage, and the bidder moves on only after stage
                // 2.
                if ( player[bi].shouldMakeBid(home) || player[bi].isInProc())
                {
                        switch (step)
                        {
                        case 0:
                                player[bi].makeBid0();
                                break;
                        case 1:
                                // A positive amount moves money from the player to the home. Zero
                                // plays the fold or check sound, chosen from the status makeBid1
                                // left.
                                bidAmount = player[bi].makeBid1(home);
                                if (bidAmount > 0)
                                {
                                        if (GlobalData.isSound()) BSound.play(BSound.SOUND_BET);
                                        player[bi].delMoney(bidAmount);
                                        home.addMoney(bidAmount);
                                }
                                else if (GlobalData.isSound())
                                {
                                        if (player[bi].isFold()) BSound.play(BSound.SOUND_FOLD); else
                                        if (player[bi].isCheck()) BSound.play(BSound.SOUND_TAP);
                                }
                                break;
                        case 2:
                                player[bi].makeBid2();
                                bider.next();
                                break;
                        default:
                                break;
                        }
                }
                else
                {
                        bider.next();
                }
                invalidate();
                CalcLocker.unlock();
        }

        /** Sets buttons visibility.
         */
        public void setButtons()
        {
                showButtons(true);
                // With no raise yet, call is hidden. Check is hidden when seat 0 may not check
                // against the home.
                if (home.getLastRaise() == 0)
                {
                        callButton.show(false);
                }
                if (!player[0].canCheck(home))
                {
                        checkButton.show(false);
                }
        }

        /** Make bid for either a player or an automaton
         */
        public void makeBid(int bid)
        {
                // This handles a button press. The bid is applied only if the current seat should
                // bid, but the bidder always moves on afterwards.
                int bidAmount;
                int bi = bider.getInd();

                if ( player[bi].shouldMakeBid(home))
                {
                        bidAmount = player[bi].makeBid(home, bid);
                        if (bidAmount > 0)
                        {
                                if (GlobalData.isSound()) BSound.play(BSound.SOUND_BET);
                                player[bi].delMoney(bidAmount);
                                home.addMoney(bidAmount);
                        }
                        else if (GlobalData.isSound())
                        {
                                if (player[bi].isFold()) BSound.play(BSound.SOUND_FOLD); else
                                if (player[bi].isCheck()) BSound.play(BSound.SOUND_TAP);
                        }
                        invalidate();
                }
                bider.next();
                // The bidding timer is restarted only when no bidding task is running.
                if (!BiddingTimerTask.isRun())
                {
                        bidingTask();
                }
        }

        /** Moves to the next operation once the bidding is over.
         */
        public void finalizeBidTask()
        {
                if (GlobalData.isOptVibrate())
                {
                        Vibrate.once(GlobalData.context, Vibrate.SHORT);
                }
                // The game-over test comes first, so a hand with fewer than two players left skips
                // any further home deals.
                if (gameOver()) /* single player left in game */
                {
                        oper.getNext();
                        UserInputLocker.unlock();
                        if (GlobalData.isSound()) BSound.play(BSound.SOUND_PUSH);
                }
                else if (dealStep < 4)
                {
                        // dealStep counts finished bidding rounds. Steps 1 to 3 jump back to
                        // OPER_DEAL to deal home cards, and 4 moves on to choosing the winner. If
                        // bids are not all done, the state is left unchanged.
                        if (allBiddsDone())
                        {
                                ++dealStep;
                                if (dealStep < 4)
                                {
                                        oper.jumpTo(Oper.OPER_DEAL);
                                }
                                else
                                {
                                        oper.getNext();
                                        UserInputLocker.unlock();
                                        if (GlobalData.isSound()) BSound.play(BSound.SOUND_PUSH);
                                }
                        }
                }
                else
                {
                        oper.getNext();
                        UserInputLocker.unlock();
                        if (GlobalData.isSound()) BSound.play(BSound.SOUND_PUSH);
                }
        }

        /**
         * One call runs a whole round change: it raises dealStep, deals the matching home cards,
         * resets round statuses and restarts the bidder.
         */
        public void makeNewRound()
        {
                incDealStep();
                dealHome();
                initStatus(false);
                resetBider();
                invalidate();
        }

        /** @returns true if the current bidder is the south player and
         * is not waiting as an undefined blind before any home card is dealt.
         */
        public synchronized boolean isPlayerHuman()
        {
                // This is true only when the bidder is the south seat and not in the case where
                // that seat holds a blind, is undefined and no home card has been dealt. Any one
                // of the three conditions being false is enough.
                int i  = bider.getInd();

                return bider.isSouth() &&
                ((!player[i].isBigBlind() && !player[i].isSmallBlind())
                        ||
                        !player[i].isUndefined() ||
                                home.size()!=0);
        }

        public synchronized boolean playerShouldMakeBid()
        {
                int ind = bider.getInd();
                // A seat that should bid but has no money is treated as not having to bid.
                return player[ind].shouldMakeBid(home)
                        && !player[ind].hasNoMoney();
        }

        /** Checks number for deals.
         * @returns true if no more deals.
         */
        public synchronized boolean noMoreDeals()
        {
                // This is true after the fourth bidding round, or when gameOver finds fewer than
                // two players in play at that stage.
                return dealStep == 4 || gameOver();
        }

        /** Deal step increaser
         */
        public void incDealStep()
        {
                ++dealStep;
        }

        public void resetBider()
        {
                // Bidding starts at the seat after the dealer, as given by the dealer role.
                bider.reset(dealer.getNextInd());
        }

        /** @returns true if no player with money holds a blind status and
         * fewer than two players have their bids not done.
         */
        public boolean allBiddsDone()
        {
                boolean result = false;
                int count = 0;
                for (int i = 0; i < player.length; ++i)
                {
                        // A player with money still holding a blind status means the round is
                        // not done, so false is returned at once. One whose blind took his last
                        // money is done, as any player with no money is.
                        if ((player[i].isStatusBigBlind() ||
                                        player[i].isStatusSmallBlind()) &&
                                        !player[i].hasNoMoney())
                        {
                                return result;
                        }
                        else if (!player[i].isBidDoneHard(home))
                        {
                                ++count;
                        }
                }
                // At most one player may still have an open bid. For example, with three players
                // where two have folded, count is at most 1 and the round is done.
                if (count < 2)
                {
                        result = true;
                }

                return result;
        }

        /** Check game finishing event.
         * @returns true if game must be finished.
         */
        private boolean gameOver()
        {
                boolean result = false;
                // Before dealStep reaches 4 this always returns false, whatever the number of
                // folds. After that, it returns true when fewer than two players have neither
                // folded nor run out of money.
                if (dealStep >= 4)
                {
                        int count = 0;
                        for (int i = 0; i < GlobalData.numberOfPlayers; ++i)
                        {
                                if (!player[i].isFold() &&
                                                !player[i].hasNoMoney())
                                {
                                        ++count;
                                }
                        }
                        if (count < 2)
                        {
                                result = true;
                        }
                }

                return result;
        }

        /** @returns true if the first player or all the others have no money.
         */
        private boolean globalGameOver()
        {
                // For example, seat 0 with money and seat 2 with money returns false. Seat 0 with
                // no money returns true whatever the others hold.
                boolean result = true;
                if (!player[0].hasNoMoney())
                {
                        for (int i = 1; i < GlobalData.numberOfPlayers; ++i)
                        {
                                if (!player[i].hasNoMoney())
                                {
                                        return false;
                                }
                        }
                }
                return result;
        }

        @Override
        synchronized protected void onDraw(Canvas canvas)
        {
                // DrawLocker is held for the whole paint. The card size and the screen dimension
                // are refreshed from the current view size on every draw.
                DrawLocker.lock();
                super.onDraw(canvas);
                GlobalData.dimension = new Point(getWidth(), getHeight());
                GlobalData.setCardSize();
                canvas.drawBitmap
                        (BitmapCache.getBackground(), 0, 0, GlobalData.mainPaint);
                LinearLayout buttonBar =
                        (LinearLayout)Omaha.omaha.findViewById(R.id.BottomLayout);
                buttonBar.setBackgroundColor(GlobalData.getBackgroundColor());
                // The font size is the height divided by 27, rounded to the nearest integer. For
                // example, a height of 540 gives 20.5, which truncates to 20.
                GlobalData.fntSize = (int)(0.5f + getHeight() / 27f);
                Markup.markUp(canvas, GlobalData.mainPaint);
                // The pile is drawn at an offset of one fiftieth of the width on both axes. For
                // example, a width of 500 puts it at 10,10.
                pile.drawCards
                        (canvas,
                         GlobalData.dimension.x / 50, GlobalData.dimension.x / 50);

                int i;
                if (winnersHi != null)
                {
                        int winnersHiSize = winnersHi.size();
                        for (i = 0; i < winnersHiSize; ++i)
                        {
                                arrow.drawHi
                                        (canvas,
                                        GlobalData.mainPaint,
                                        winnersHi.get(i).getFirst());
                        }
                        StringBuffer text = new StringBuffer("Hi: ");
                        if (winnersHiSize > 0)
                        {
                                int rank = winnersHi.get(0).getSecond();
                                // A rank of -1 is shown as DEFAULT. Any other rank indexes
                                // HandRank.rankStr, so it must lie within that array.
                                if (rank == -1)
                                {
                                        text.append("DEFAULT");
                                }
                                else
                                {
                                        text.append(HandRank.rankStr[rank]);
                                }
                        }
                        Message msg = new Message(canvas);
                        msg.setText(text.toString())
                        .setPosition(player[0].getBasePoint(120, 30))
                        .setTextColor   ("Black")
                        .setBackground  ("Red")
                        .setBorder      ("White")
                        .setTextBorder  ("White")
                        .setTextSize(GlobalData.fntSize)
                        .show();
                }
                if (winnersLo != null)
                {
                        int winnersLoSize = winnersLo.size();
                        for (i = 0; i < winnersLoSize; ++i)
                        {
                                arrow.drawLo
                                        (canvas,
                                        GlobalData.mainPaint,
                                        winnersLo.get(i).getFirst());
                        }
                        String text = "Lo: ";
                        // An empty lo list is shown as NOT QUALIFIED. Otherwise the first lo
                        // winner's rank value is shown as a number.
                        if (winnersLoSize == 0)
                        {
                                text += "NOT QUALIFIED";
                        }
                        else
                        {
                                int rank = winnersLo.get(0).getSecond();
                                text += rank;
                        }
                        Message msg = new Message(canvas);
                        msg.setText(text)
                                .setPosition(player[0].getBasePoint(120, -30))
                                .setTextColor("Yellow")
                                .setBackground("Blue")
                                .setBorder("Black")
                                .setTextBorder("Black")
                                .setTextSize(GlobalData.fntSize)
                                .show();
                }

                if (allDone)
                {
                        allDone = false;
                        Message msg = new Message(canvas);
                        msg.setText(GlobalData.context.getString(R.string.M001))
                                .setPosition(player[0].getBasePoint(0, 0))
                                .setTextColor("Red")
                                .setBackground("Black")
                                .setBorder("Yellow")
                                .setTextSize(GlobalData.fntSize * 3 / 2)
                                .show();
                }
                // Players and home are drawn after the messages and get the winner lists, which
                // may be null, to mark winning cards.
                for (i = 0; i < player.length; ++i)
                {
                        player[i].onDraw(canvas,GlobalData.mainPaint,
                                        winnersHi,
                                        winnersLo);
                }
                home.onDraw(canvas, GlobalData.mainPaint, winnersHi, winnersLo);
                DrawLocker.unlock();

        } /* onDraw() */

        /** Background drawable that paints the table.
         */
        class Draw extends Drawable
        {
                /**
                 * The background drawable delegates to the table's onDraw, so the whole table is
                 * painted as the view background. The alpha and color filter calls are ignored.
                 */
                @Override public void draw(Canvas canvas) {onDraw(canvas);};
                @Override public int  getOpacity()    {return 0;};
                @Override public void setAlpha(int i) {};
                @Override public void setColorFilter(ColorFilter cf) {};
        }

} /* Table */
