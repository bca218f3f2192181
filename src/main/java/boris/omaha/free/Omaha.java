/*
 * Main activity and holder of shared state. initMainView stores this activity, the display size,
 * density, locale and a shared anti-aliased Paint in static fields that the dialogs and table
 * read. It then shows the main screen. Tapping the main view opens the options dialog. Menu items
 * are told apart by their titles. On destroy it releases the ad, clears a preference file, trims
 * the cache and kills the process.
 */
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
import boris.omaha.lib.Strings;

import com.google.ads.AdView;

public class Omaha extends Activity
{
    /**
     * Static handle that DialogMain and DialogGameOver use for inflating, setting content views
     * and finishing. It is reassigned on every initMainView call.
     */
    public static Omaha omaha = null;
    
    /**
     * Has the public void (View) shape needed for a handler named by android:onClick in a layout.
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
     * Also called from the game-over dialog to return to this screen. It resets canChangeNP, which
     * runGame sets false.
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
        // Raw display pixels; runGame sizes its buttons from these values.
        GlobalData.dimension = new Point( display.getWidth(), display.getHeight() );
                
        GlobalData.canChangeNP = true;
       
        GlobalData.mainPaint = new Paint();
        GlobalData.mainPaint.setAntiAlias( true );
        GlobalData.mainPaint.setFilterBitmap( true );
        
        setContentView( R.layout.main );
              
        final TextView text = (TextView)findViewById( R.id.OmahaTextView );
        text.setText( GlobalData.getVersion() );
        final TextView aboutGame = (TextView)findViewById( R.id.AboutGameTextView );
        aboutGame.setText( Html.fromHtml( Strings.brief ) );
        final TextView motto = (TextView)findViewById( R.id.MottoTextView );
        motto.setText( Html.fromHtml( Strings.motto ) );
        final TextView appreciation = (TextView)findViewById( R.id.AppreciationTextView );
        appreciation.setText( Html.fromHtml( Strings.appr ) );        
    }
    
    /**
     * An empty override, so the back key has no effect at all.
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
        // Any configuration change requests portrait again.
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

        return super.onCreateOptionsMenu( menu );
    }
    
    @Override
    public boolean onOptionsItemSelected( MenuItem it )
    {
        Log.i( "[onOptionsItemSelected]:", "item = " + it.getTitle() );
        final CharSequence value = it.getTitle();
	    Log.i( "[onOptionsItemSelected]:", value.toString() );

		// Matching titles works because the menu items were added from the same string resources.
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
        motto.setText( Html.fromHtml( Strings.motto ) );
        aboutDialog.show();
    }
    
    private void showRules()
    {
        final Dialog aboutGameDialog = new Dialog( this );
        aboutGameDialog.setContentView( R.layout.rules );       
        aboutGameDialog.setTitle( R.string.RULES );
        aboutGameDialog.setCancelable( true );
        
        final TextView gameRules = (TextView)aboutGameDialog.findViewById( R.id.GameRulesTextView );
        gameRules.setText( Html.fromHtml( Strings.rulesEn ) );
                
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
        // findViewById returns null when the current content view has no view with this id, hence
        // the check.
        AdView adView = (AdView)findViewById( R.id.AdMobBanner ); 
        if ( adView != null ) 
        {
            adView.destroyDrawingCache();
            adView.destroy();
        }    
        SharedPreferences.Editor editor = getSharedPreferences( "clear_cache", 0 ).edit();
        editor.clear();
        // commit writes synchronously, so the cleared preferences are saved before the process is
        // killed below.
        editor.commit();  
        Cache.trim( this );    
        super.onDestroy();
        // Ending the process after super.onDestroy resets all static fields, including omaha and
        // the GlobalData values, on the next launch.
        Process.killProcess( Process.myPid() );
    }
}
