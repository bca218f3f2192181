/*
 * Deals cards one seat per Timer tick by posting a DealRunnable to a Handler, then advancing the
 * seat with table.dealToNext. After numOfDeals deals it cancels the timer and calls
 * table.finalizeDealTask. Ticks are skipped while a draw lock is held or an earlier tick is still
 * running.
 */
package boris.omaha.free;

import android.os.Handler;

import boris.omaha.lib.DrawLocker;

import java.util.Timer;
import java.util.TimerTask;

public class DealTimerTask extends TimerTask
{
	private static volatile boolean lockRun = false;
	DealRunnable dr;
	Handler handler = new Handler();
	    Timer timer = null;
	    int count = 0;
	    int dealTo = 0;
	    int numOfDeals = 0;
	    Table table = null;
	    
	    DealTimerTask( Timer timer, int startDeal, int numOfDeals, Table table )
	    {
	        this.timer = timer;
	        count = 0;
	        this.table = table;
	        dealTo = startDeal;
	        this.numOfDeals = numOfDeals;
	    }
	    
	    public void run()
	    {    
	        if( lockRun ) return;
	        if( DrawLocker.locked() ) return;
	        lockRun = true;
	        
	        // Post-increment compares the old count. With numOfDeals = 4, ticks 0 to 3 deal and
	        // the fifth tick finalizes.
	        if( count++ == numOfDeals )
	        {	
	        	handler.removeCallbacks( dr );
	            timer.cancel();
	            table.finalizeDealTask();
	        }
	        else
	        {
	            // The runnable captures the current seat before dealTo is advanced, so a later
	            // tick can't change whom it deals to.
	            dr = new DealRunnable( dealTo, table );
	            handler.post( dr );
	            dealTo = table.dealToNext( dealTo );
	        }
	        lockRun = false;    
	    }

	    private static class DealRunnable implements Runnable {

	        private int dealTo;
	        private Table table;

	        public DealRunnable( int dealTo, Table table ) {
	            this.dealTo = dealTo;
	            this.table = table;
	        }

	        @Override
	        public void run()
	        {	    
	            table.dealCards( dealTo );
	        }
	    }

	}
