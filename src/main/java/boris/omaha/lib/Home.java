/*
 * Keeps three amounts alongside the cards inherited from Hand: a pot total, the last raise, and
 * the sum added since the last reset. It paints all of them around the screen centre. onDraw draws
 * the chip pile for the pot first, then up to three number labels, and the cards last so they sit
 * above the rest. init clears all three amounts, while initStatus clears only the per-round pair
 * so the pot survives. addMoney is the only call that grows currentRoundMoney.
 */
package boris.omaha.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import boris.lib.struct.Triplet;
import boris.lib.widget.Message;

import java.util.ArrayList;

public class Home extends Hand
{
    private int money = 0;
    private int lastRaise = 0;
    /**
     * Running sum of every addMoney amount since init or initStatus. setMoney leaves it unchanged,
     * so it can differ from money.
     */
    private int currentRoundMoney = 0;
        
    //------------------------------------------------
    public Home()
    //------------------------------------------------
    {
        super();
        init();
    }
    
    //------------------------------------------------
    public void init()
    //------------------------------------------------
    {
        money = 0;
        lastRaise = 0;
        currentRoundMoney = 0;
    }

    //------------------------------------------------
    public void initStatus()
    //------------------------------------------------
    {
        // Leaves money untouched, unlike init, so the pot carries over while the per-round figures
        // start again from zero.
        lastRaise = 0;
        currentRoundMoney = 0;
    }

    //------------------------------------------------
    public synchronized int getLastRaise()
    //------------------------------------------------
    {
        return lastRaise;
    }

    //------------------------------------------------
    public synchronized void setLastRaise(int raise)
    //------------------------------------------------
    {
        lastRaise = raise;
    }
    
    //------------------------------------------------
    public synchronized int getMoney()
    //------------------------------------------------
    {
        return money;
    }

    //------------------------------------------------
    public synchronized int getCurrentRoundMoney()
    //------------------------------------------------
    {
        return currentRoundMoney;
    }

    //------------------------------------------------
    public synchronized int setMoney(int amount)
    //------------------------------------------------
    {
        // Overwrites the total without touching currentRoundMoney and returns the stored value.
        money = amount;
        return money;
    }
    
    //------------------------------------------------
    public synchronized int addMoney(int amount)
    //------------------------------------------------
    {
		// Both totals change by the same amount, and a negative amount lowers both. Example: with
		// money 100 and round 20, addMoney(30) gives 130 and 50 and returns 130.
		money += amount;
		currentRoundMoney += amount;
        return money;
    }
    
    //------------------------------------------------
    public void onDraw(Canvas canvas, Paint paint, 
            ArrayList<Triplet<Integer, Integer, Hand>> winnersHi,
            ArrayList<Triplet<Integer, Integer, Hand>> winnersLo) 
    //------------------------------------------------
    {
		drawChips(canvas, paint);

		// The pot label sits half a card width right of centre, at the same height as the chip
		// pile that drawChips centres half a card width left of centre.
		if (money != 0)
        {
	        int x = (GlobalData.dimension.x / 2) + (GlobalData.cardSize.x / 2);
	        int y = (GlobalData.dimension.y / 2) + ( (GlobalData.cardSize.y * 3) / 4);
			
	        Message msg = new Message(canvas);
	        msg.setText(""+money).setPosition(x, y).setTextColor("Yellow").setBackground("Blue").setBorder("Black").setTextSize(GlobalData.fntSize).show();
        }

        // The last raise and the round total share a row seven eighths of a card height above
        // centre, the raise left and the round total right. Each is drawn only when positive,
        // while the pot label shows for any non-zero value.
        if (lastRaise > 0)
        {
	        int x = (GlobalData.dimension.x / 2) - (GlobalData.cardSize.x * 1 / 2);
	        int y = (GlobalData.dimension.y / 2) - ( (GlobalData.cardSize.y * 7) / 8);
			
	        Message msg = new Message(canvas);
	        msg.setText(""+lastRaise).setPosition(x, y).setTextColor("Red").setBackground("Green").setBorder("Black").setTextSize(GlobalData.fntSize).show();
        }

        if (currentRoundMoney > 0)
        {
	        int x = (GlobalData.dimension.x / 2) + (GlobalData.cardSize.x * 1 / 2);
	        int y = (GlobalData.dimension.y / 2) - ( (GlobalData.cardSize.y * 7) / 8);
			
	        Message msg = new Message(canvas);
	        msg.setText(""+currentRoundMoney).setPosition(x, y).setTextColor("Red").setBackground("White").setBorder("Black").setTextSize(GlobalData.fntSize).show();
        }

        drawCards(canvas, winnersHi, winnersLo);
    }
    
    //------------------------------------------------
    public void drawCards(Canvas canvas, 
            ArrayList<Triplet<Integer, Integer, Hand>> winnersHi,
            ArrayList<Triplet<Integer, Integer, Hand>> winnersLo) 
    //------------------------------------------------
    {
        int size = cards.size();
        int X, Y;
        // homeLength is the width of the whole row. Three overlapping cards take (1 + 2·shift)
        // widths, then gaps of one shift push the fourth and fifth cards out. The last card's
        // right edge lands exactly at X + homeLength, centring the row.
        int homeLength = (int)((3.0f + 4.0f * GlobalData.getHomeCardShift()) * GlobalData.cardSize.x);
        X = (GlobalData.dimension.x / 2) - homeLength / 2;
        Y = (GlobalData.dimension.y / 2) - (GlobalData.cardSize.y / 2);
        int y = Y - (int)(GlobalData.cardSize.y * GlobalData.homeShiftY);
        int x;
        for (int i = 0; i < size; i++) 
        {
        	// Example with shift 0.25 and card width 100: homeLength is 400, cards 0 to 2 start at
        	// offsets 0, 25 and 50, card 3 at 175 and card 4 at 300, ending at 400. Any card past
        	// index 4 would stack on card 4.
        	if (i < 3)
        		x = X + (int)(GlobalData.cardSize.x * i * GlobalData.getHomeCardShift());
        	else if (i == 3)
        		x = X + (int)((1.0f + 3.0f * GlobalData.getHomeCardShift()) * GlobalData.cardSize.x);
        	else
        		x = X + (int)((2.0f + 4.0f * GlobalData.getHomeCardShift()) * GlobalData.cardSize.x);
        	
        	// The inherited getPaint receives each card together with both winner lists passed
        	// down from onDraw.
        	canvas.drawBitmap(cards.get(i).getImage(), 
        			x, 
        			y, 
            		getPaint(cards.get(i), winnersHi, winnersLo));
        }
    }		
    
    //------------------------------------------------
    private void drawChips(Canvas canvas, Paint paint)
    //------------------------------------------------
    {
        // Chips gather around a point half a card width left of centre and three quarters of a
        // card height below it.
        int x = (GlobalData.dimension.x / 2) - (GlobalData.cardSize.x / 2);
        int y = (GlobalData.dimension.y / 2) + ( (GlobalData.cardSize.y * 3) / 4);

        int r1 = GlobalData.getChipSize().x / 2;
        
        Chip chip = new Chip();
        int mCount = money;
        int ind;
        // Greedy breakdown: each pass picks a chip index from the remaining amount via nearIndLE,
        // draws that chip and subtracts its value, stopping once nothing is left. Zero or negative
        // money draws no chips.
        while (mCount > 0)
        {
	    	ind = chip.nearIndLE(mCount);
            // The index sets the angle in fifths of a full turn on a circle of radius half a chip
            // width. Index 0 lands right of the centre and index 1 at 72 degrees, and repeated
            // chips of one index are drawn at the same spot.
            int x1 = (int)(r1 * Math.cos(Math.PI * 2.0 * ind / 5.0));
            int y1 = (int)(r1 * Math.sin(Math.PI * 2.0 * ind / 5.0));

            Bitmap bi = BitmapCache.get("poker_chip_"+chip.getChip(ind), GlobalData.getChipSize());
            // Offsetting by half the bitmap size centres the chip on its circle point.
            canvas.drawBitmap(bi, x + x1 - bi.getWidth() / 2, y + y1 - bi.getHeight() / 2,
            		paint);
            mCount -= chip.getValue(ind); 
        }
    }
    
}
