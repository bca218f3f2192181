package boris.omaha.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Process;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import boris.lib.log.Log;
import boris.lib.struct.Point;
import boris.lib.util.Cache;
import boris.omaha.lib.GlobalData;

import com.google.ads.AdView;

public class Omaha extends Activity
{
    /**
     * Static handle used by the dialogs and timers to reach the activity; it is reassigned on
     * every initMainView.
     */
    public static Omaha omaha = null;
    
    /**
     * Public with a View parameter so it can serve as a click handler. Each call builds a new
     * DialogMain.
     */
    public void onClickView( View v )
    {
        final DialogMain dialogMain = new DialogMain();
        dialogMain.showGameOptionsDialog();
    }
    
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        initMainView();         
    }
    
    /**
     * Also called from the game-over dialog to return to the start screen, so it must fully reset
     * the shared GlobalData state, not only the views.
     */
    public void initMainView()
    {
        final Display display = getWindowManager().getDefaultDisplay();
        final Configuration configuration = this.getResources().getConfiguration();   
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics( metrics );
        final int densityDpi = metrics.densityDpi; 
        GlobalData.setDensityDpi( densityDpi );
        omaha = this;
        GlobalData.context = this;
        GlobalData.defaultLocale = configuration.locale.getCountry();
        // Raw pixel size of the display; DialogMain sizes the game buttons from it.
        GlobalData.dimension = new Point( display.getWidth(), display.getHeight() );
                
        // Player count may be changed again once back on the main screen.
        GlobalData.canChangeNP = true;
       
        GlobalData.mainPaint = new Paint();
        GlobalData.mainPaint.setAntiAlias( true );
        GlobalData.mainPaint.setFilterBitmap( true );
        
        setContentView( R.layout.main );
              
        final TextView text = (TextView)findViewById( R.id.OmahaTextView );
        text.setText( GlobalData.getVersion() );
        final TextView aboutGame = (TextView)findViewById( R.id.AboutGameTextView );
        aboutGame.setText( Html.fromHtml( "&nbsp; &nbsp; &nbsp;Omaha Hi Lo Poker " +
                "goes by a lot of different names: \"Omaha holdem\", \"8 Or Better Omaha\", " + 
                "\"High Low Split Omaha Poker, Omaha/8. " +
                "This game has become a hugely popular game around the world. " +
                "Some people think that Omaha hi lo is the game of the future." ) );
        final TextView motto = (TextView)findViewById( R.id.MottoTextView );
        motto.setText( Html.fromHtml( "Intellectual Software Solutions" ) );
        final TextView appreciation = (TextView)findViewById( R.id.AppreciationTextView );
        appreciation.setText( Html.fromHtml( "I express my appreciation to my family who was supporting me all that time; to New Jersey Transit http://www.njtransit.com bus operators of the route number 164 for smooth driving, where I was working on this project." ) );        
    }
    
    /**
     * Back is ignored so it cannot leave the activity mid-game; leaving goes through the Exit
     * buttons or menu item.
     */
    @Override
    public void onBackPressed() 
    { 
        /* do nothing */       
    }
    
    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {        
        super.onConfigurationChanged( newConfig );
        // Pins the activity to portrait after any configuration change it receives.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
    }
    
    @Override
    public void onSaveInstanceState( Bundle savedInstanceState ) 
    {
        super.onSaveInstanceState( savedInstanceState );
    }
    
    @Override
    public void onRestoreInstanceState( Bundle savedInstanceState ) 
    {
        super.onRestoreInstanceState( savedInstanceState );
    }
    
    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        menu.add( R.string.SETTINGS );
        menu.add( R.string.ABOUT );
        menu.add( R.string.RULES );
        menu.add( R.string.EXIT );

        // Items carry no IDs, so onOptionsItemSelected must tell them apart by title.
        return super.onCreateOptionsMenu( menu );
    }
    
    @Override
    public boolean onOptionsItemSelected( MenuItem it )
    {
        Log.i( "[onOptionsItemSelected]:", "item = " + it.getTitle() );
        final CharSequence value = it.getTitle();
	    Log.i( "[onOptionsItemSelected]:", value.toString() );

		// Matching is on the localized title text, so the four strings must stay distinct in every
		// locale.
		if( value.equals( getString( R.string.SETTINGS ) ) )
		    showPreferences();
		else
		if( value.equals( getString( R.string.ABOUT ) ) )
		    showAbout();
		else
		if( value.equals( getString( R.string.RULES ) ) )
		    showRules();
		else
		if( value.equals( getString( R.string.EXIT ) ) )
		    finish();

		// Returns false even when an item was handled.
		return false;
    }
    
    private void showPreferences()
    {
        Intent i = new Intent( this, UserSettings.class );
        startActivity( i );
    }
    
    private void showAbout()
    {
        final Dialog aboutDialog = new Dialog( this );
        aboutDialog.setContentView( R.layout.about );       
        aboutDialog.setTitle( getString( R.string.ABOUT ) );
        aboutDialog.setCancelable( true );
        final TextView text = (TextView)aboutDialog.findViewById( R.id.TextViewAbout );
        text.setText( GlobalData.getVersion() );
        final TextView motto = (TextView)aboutDialog.findViewById( R.id.AboutMottoTextView );
        motto.setText( Html.fromHtml( "Intellectual Software Solutions" ) );
        aboutDialog.show();
    }
    
    private void showRules()
    {
        final Dialog aboutGameDialog = new Dialog( this );
        aboutGameDialog.setContentView( R.layout.rules );       
        aboutGameDialog.setTitle( R.string.RULES );
        aboutGameDialog.setCancelable( true );
        
        final TextView gameRules = (TextView)aboutGameDialog.findViewById( R.id.GameRulesTextView );
        gameRules.setText( Html.fromHtml( "<br><center><h3>1. Introduction</h3></center>&nbsp;&nbsp;&nbsp;Owing to its frequently large pots, Omaha Hi/Lo (also called &quot;Omaha High Low&quot;, &quot;Omaha H/L&quot;, &quot;Omaha/8&quot; or &quot;Omaha 8-or-better&quot;) has become a hugely popular game around the world. Each player in an Omaha Hi/Lo game is dealt four private cards (&quot;hole cards&quot;) that belong only to that player. Five community cards are dealt face-up on the &quot;board&quot;. All players use exactly two cards from their four hole cards in conjunction with exactly three cards from the board to make the best five-card poker hand possible. The pot is divided between the best hand for high and the best hand for low - hence the name, Omaha Hi/Lo. <br><center><h3>2. Low hand qualifier</h3></center>&nbsp;&nbsp;&nbsp;Omaha Hi/Lo is played with an &quot;8-or-better&quot; qualifier, which means that a hand must be at least an 8-7-6-5-4 low to be eligible to win the low portion of the pot. Omaha Hi/Lo uses the \u2018Ace to Five\u2019 or \u2018California\u2019 system for ranking low hands. Straights and flushes do not count against a hand, and Aces are always low, so the best possible hand is a &quot;wheel&quot;: 5, 4, 3, 2, A.Also remember that straights and flushes do not count against your low hand, so making a qualifying low that is also a straight or a flush is a very powerful hand, that could win both the high and low halves of the pot. That\u2019s called a \u2018scoop\u2019. <br><center><h3>3. Poker Chip Colors and Standard Values</h3></center><br>White, $1<br>Yellow, $2<br>Red, $5<br>Blue, $10<br>Grey, $20<br>Green, $25<br>Orange, $50<br>Black, $100<br>Pink, $250<br>Purple, $500<br>Burgundy, $1000<br>Light Blue, $2000<br>Brown, $5000<br>" ) );
                
        aboutGameDialog.show();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // findViewById searches only the current content view, so this is null when that view has
        // no AdMobBanner, as the null check allows.
        AdView adView = (AdView)findViewById( R.id.AdMobBanner ); 
        if ( adView != null ) 
        {
            adView.destroyDrawingCache();
            adView.destroy();
        }    
        SharedPreferences.Editor editor = getSharedPreferences( "clear_cache", 0 ).edit();
        editor.clear();
        editor.commit();  
        Cache.trim( this );    
        super.onDestroy();
        Process.killProcess( Process.myPid() );
    }
}
