/*
 * Builds and shows the game-over dialog for a signed result. A positive result plays the good
 * sound and colours the text sky blue. Zero or below plays the bad sound and colours it coral. The
 * text joins a prefix, the absolute value and a suffix chosen by the sign. Buttons erase the
 * records table, go back to the main screen or close the app.
 */
package boris.omaha.free;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import boris.lib.graphics.BColor;
import boris.lib.log.Log;
import boris.omaha.lib.BSound;
import boris.omaha.lib.GlobalData;
import boris.omaha.lib.Storage;
import boris.omaha.lib.Strings;

public final class DialogGameOver
{
	public DialogGameOver( int result )
	{
	    final Dialog dialog = new Dialog( GlobalData.context );
	    dialog.setContentView( R.layout.gameover );
	    	                                      
	    dialog.setTitle( R.string.GAMEOVER );

	    dialog.setCancelable( true );
	    
	    // set up text fields
	    final TextView resultTextView = (TextView)dialog.findViewById( R.id.ResultGameTextView );
	    if( result > 0 )
	    {
	        if( GlobalData.isSound() ) 
	        	BSound.play( BSound.SOUND_GOOD );
		    	// The colour is set whether or not sound is enabled; only the play call depends on
		    	// GlobalData.isSound().
		    	resultTextView.setTextColor( BColor.get( "Sky Blue" ) ); 
	    }
	    else
	    {
	        if( GlobalData.isSound() )
	        	BSound.play( BSound.SOUND_BAD );
		    	resultTextView.setTextColor( BColor.get( "Coral" ) );
	    }
	
		final String locale = Omaha.omaha.getResources().getConfiguration().locale.getCountry();
	    Log.i( "locale = ", locale );

		// For result = -30 this gives gameOverEnNeg1 + "30" + gameOverEnNeg2. For 30 it uses the
		// Pos strings.
		final String res = ( (result > 0) ? 
		        Strings.gameOverEnPos1 :
		                Strings.gameOverEnNeg1 ) + 
		    Math.abs(result) + ( (result > 0)?
		    Strings.gameOverEnPos2 :
			Strings.gameOverEnNeg2 );
		
		resultTextView.setText( res );
	    
	    // set up button
	    final Button cleanRecordsTableButton = (Button)dialog.findViewById( R.id.CleanRecordsTableButton ); 
	    cleanRecordsTableButton.setBackgroundColor( BColor.get( "Black" ) );
	    cleanRecordsTableButton.setTextColor( BColor.get( "White" ) );
	    cleanRecordsTableButton.setOnClickListener
	    (
	        new View.OnClickListener()
	        {
	            public void onClick( View v )
	            {
	                // Erases the stored records but leaves the dialog open.
	                Storage.erase( GlobalData.TABLE_OF_RECORDS );
	            }
	        }
	    );

	    final Button toBeginButton = (Button)dialog.findViewById( R.id.ToBeginButton ); 
	    toBeginButton.setBackgroundColor( BColor.get( "Dark Green" ) );
	    toBeginButton.setTextColor( BColor.get( "White" ) );
	    toBeginButton.setOnClickListener
	    (
	        new View.OnClickListener()
	        {
	            public void onClick( View v )
	            {
	                // Dismissed first because initMainView replaces the activity's content view
	                // with the main layout.
	                dialog.dismiss();
                    Omaha.omaha.initMainView();
	            }
	        }
	    );

	    final Button exitButton = (Button)dialog.findViewById( R.id.ExitButton ); 
	    exitButton.setBackgroundColor( BColor.get( "Dark Orchid" ) ); 
	    exitButton.setTextColor( BColor.get( "White" ) );
	    exitButton.setOnClickListener
	    (
	        new View.OnClickListener()
	        {
	            public void onClick( View v )
	            {
	                dialog.dismiss();
	                Omaha.omaha.finish();
	            }
	        }
	    );
	    
	    dialog.show();

	}

}
