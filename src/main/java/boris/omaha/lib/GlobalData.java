/*
 * Holds app-wide static state: context, resources, screen and card sizes, player settings and
 * boolean options. Its helpers derive sizes, colors, the dealer and the version string from that
 * state. context, resources and dimension must be set before setCardSize, getButtonSize,
 * getChipSize or getVersion run, since those methods read them directly. pileType steers the card
 * factor, home shift, main factor and image names.
 */
package boris.omaha.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import boris.lib.graphics.BColor;
import boris.lib.log.Log;
import boris.lib.struct.Point;

import java.util.Random;

public final class GlobalData 
{
	// DATA
	public static Context		context;				// current context, set on create
	public static Resources	resources;			// set on create	
	public static final String GAME_DATA_SAVE_NAME = "game_data";
	public static final String TABLE_OF_RECORDS = "my_omaha_records";

	public static Point dimension;				// screen dimension
	public static Point cardSize;						// size of the card 
	public static String pileType = "p3_";
	public static String shirtType = "1";			
	public static double cardRatio = 0.;			// correct card ratio for homepage animation (card height/card width)	
	public static float  homeShiftY = 0.125f;	// correct height shift for homepage animation
	public static int densityDpi = 0;
	public static int fntSize = 12;
	public static String defaultLocale = ""; 
	public static int numberOfPlayers = 0; 
	public static boolean canChangeNP = true;
	public static int startingCapital = 0; 
	public static String background = "0"; 
	public static Paint mainPaint = null; 
	public static Dialog mainDialog = null; 
	
	public static String base = "boris.omaha"; 
	public static boolean debMode = true; 	
	
	// OPTION INDICES
	private static int OPT_FIRST_DEALER_BALLOT =	0; 	//	1, dealer is random player 
	private static int OPT_VIBRATE =							1;	//	1, play vibration on actions 
	private static int OPT_SOUNDS =							2;	//	1, play sounds
	
	// OPTION NAMES
	public static String[] boolOptions =
		{
			"firstDealerBallot",
			"vibrate",
			"sounds"
		};
		
	// OPTIONS
	public static boolean[] options = new boolean[boolOptions.length];
	
	public static final boolean devMode = false;
	
	public static boolean isOptFirstDealerBallot() { return options[OPT_FIRST_DEALER_BALLOT]; } 
	public static boolean isOptVibrate() 					{ return options[OPT_VIBRATE]; } 
	public static boolean isSound() { return options[OPT_SOUNDS]; } 

	// PRIVATE INSTANCE
	private GlobalData() { }

	public static void setDensityDpi(int den) {
		GlobalData.densityDpi = den;
		// Font size scales with density, e.g. 160 dpi gives 6*160/72 = 13.3, truncated to 13.
		GlobalData.fntSize = (int) (6.0f*GlobalData.densityDpi/72.f);
		Log.i("setDensityDpi","fntSize = "+GlobalData.fntSize);
	} 
	
	public static int getNumberOfPlaces() {
		// Four or five players sit at a six-place table; any other count uses one place per
		// player.
		return (GlobalData.numberOfPlayers==4||GlobalData.numberOfPlayers==5) ? 6 : GlobalData.numberOfPlayers; 
	}
	
	/**
	 * Divisor of the shorter screen side that gives card width: 11 for p1_, 10 for p3_, 7.5 for
	 * any other pile.
	 */
	private static double getCardFactor() {
		return (pileType.equals("p1_")) ?  11.f : (
						(pileType.equals("p3_")) ? 10.f : 7.5f);
	}
  
	public static float getHomeCardShift() {
		return (pileType.equals("p1_")||pileType.equals("p3_")) ? 0.5f : 0.25f;
	}
	
	public static double getMainF() {
		return (pileType.equals("p1_")||pileType.equals("p3_")) ? 10 : 6;
	}
	
	/**
	 * Width is the shorter screen side divided by getCardFactor, and height follows the pile's
	 * image ratio; e.g. 720x1280 with p3_ gives width 72, and a ratio of 1.4 gives height 100
	 * after truncation.
	 */
	public static void setCardSize() {
		String name = "drawable/"+GlobalData.pileType+"sa"; // spades ace image - ratio card
		int id = GlobalData.resources.getIdentifier(name, "drawable", GlobalData.context.getPackageName());
		Bitmap src = BitmapFactory.decodeResource(GlobalData.resources,id);
		cardRatio = (double)src.getHeight() / (double)src.getWidth();
		double width = (dimension.x < dimension.y ? dimension.x : dimension.y)/getCardFactor(); 
		cardSize = new Point ((int)(width), (int)(cardRatio * width));
	}
	
	public static final Point getButtonSize() {
		return new Point(GlobalData.dimension.x/12, GlobalData.dimension.x/12);
	}
	
	public static final Point getChipSize() {
		return new Point(GlobalData.dimension.x/20, GlobalData.dimension.x/20);
	}
		
	public static final String getShirtName() {
		return pileType+"shirt_"+shirtType;
	}
	
	// resources
	private static String version = null;
	/**
	 * Builds the string once and caches it; if the package lookup fails, the empty string is
	 * cached, so later calls return it without retrying.
	 */
	public static String getVersion() {
		if (version==null) {
			version = new String();
	    try {
	    	PackageInfo pInfo = GlobalData.context.getPackageManager().getPackageInfo(GlobalData.context.getPackageName(), 0);
	    	version += pInfo.versionName;
	    	version += " build " + Integer.valueOf(pInfo.versionCode).toString();
	    } catch (PackageManager.NameNotFoundException e) {
	    	e.printStackTrace();
	     return version;
	    }
		}
    return version;
	}
	
	/**
	 * Seat 1 deals unless the ballot option is on, in which case a random seat in
	 * 0..numberOfPlayers-1 deals; Random.nextInt throws if numberOfPlayers is not positive.
	 */
	public static int getDealer() {
  	int dealer = 1; 
   	if (GlobalData.isOptFirstDealerBallot()) {
   		Random rand = new Random();
   		dealer = rand.nextInt(GlobalData.numberOfPlayers);
   	}
   	return dealer;
	}
	
	/**
	 * background must parse as an integer or parseInt throws NumberFormatException; values outside
	 * 0 to 4 fall back to black.
	 */
	public static int getBackgroundColor() {
		int ind = Integer.parseInt(GlobalData.background);
		switch (ind) {
		case 0: return BColor.get("Black"); 
		case 1: return BColor.get("Pref Cloth");
		case 2: return BColor.get("Pref Parchment");
		case 3: return BColor.get("Pref Brick");
		case 4: return BColor.get("Pref Wood");
		}
		return BColor.get("Black"); 
	}
	
	/**
	 * Reads the same background index as getBackgroundColor to pick the markup color for that
	 * background, with the same parse rule and black fallback.
	 */
	public static int getMarkupColor() {
		int ind = Integer.parseInt(GlobalData.background);
		switch (ind) {
		case 0: return BColor.get("Black"); 
		case 1: return BColor.get("Pref Light Green");
		case 2: return BColor.get("Black");
		case 3: return BColor.get("White");
		case 4: return BColor.get("White");
		}
		return BColor.get("Black"); 
	}
	
}
