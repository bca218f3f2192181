/*
 * Drives the bidding phase from a Timer thread. Each tick is skipped while an earlier tick is
 * still running or a draw, deal or calc lock is held. Otherwise, while bidding can go on, it posts
 * a BidRunnable to a Handler. When bidding can't go on, it stops the timer, calls
 * table.finalizeBidTask and clears the static status that isRun reports.
 */
package boris.omaha.free;

import android.os.Handler;

import boris.omaha.lib.CalcLocker;
import boris.omaha.lib.DealingLocker;
import boris.omaha.lib.DrawLocker;

import java.util.Timer;
import java.util.TimerTask;

public class BiddingTimerTask extends TimerTask
{
	private static volatile boolean status = false;
	/**
	 * Static, so it guards every instance's ticks, not just this one's.
	 */
	private static volatile boolean lockRun = false;
	private BidRunnable br = null;
	private Handler handler = null;
	private Timer timer = null;
	private Table table = null;
	    
	BiddingTimerTask( Timer timer, Table table )
	{
		// new Handler() binds to the constructing thread's Looper, so the posted table work runs
		// there and not on the Timer thread.
		this.timer = timer;	this.table = table; handler = new Handler(); setStatus();
	}

	public static synchronized boolean isRun()
	{ 
	    return status;
	}

	public synchronized void setStatus()
	{
	    status = true;		    
	}
	
	public synchronized void clearStatus()
	{
	    status = false;		    
	}

	public void run()
	{    
	    if( lockRun ) return;
	    if( DrawLocker.locked() || DealingLocker.locked() || CalcLocker.locked() ) return;
	    lockRun = true;    
	    
	    // Posts while in the bid process, or while deals remain and the player is not human, need
	    // not bid, or has no button bar showing.
	    if( table.isInBidProcess() )
	    { br = new BidRunnable( table ); handler.post( br );}
	    else
	    if( !table.noMoreDeals() && 
		(!table.isPlayerHuman() || !table.playerShouldMakeBid()) )
	    {br = new BidRunnable( table );	handler.post( br );}
	    else
	    if( !table.noMoreDeals() && !table.isButtonBarVisible() )
	    {br = new BidRunnable( table );	handler.post( br );}
	    else
	    {	
		handler.removeCallbacks( br );
		timer.cancel();
	        table.finalizeBidTask();
	        clearStatus();
	    }
	    lockRun = false;    
	}
	
	private static class BidRunnable implements Runnable
	{
		private Table table = null;
		
		public BidRunnable( Table table )
		{
			this.table = table;
		}
			
	    public void run()
	    {	    
	    	// The order of these checks decides the action: an active bid first, then a new round,
	    	// then showing buttons to a human who must bid.
	    	if( table.isInBidProcess() )
	    		table.makeBid();
	    	else
	    	if( table.allBiddsDone() )
	    		table.makeNewRound();
	    	else
	    	if( table.isPlayerHuman() && table.playerShouldMakeBid() &&
	    	    !table.isButtonBarVisible() )
	    		table.setButtons();
	    	else
	    		table.makeBid();
	    }
	}
}
