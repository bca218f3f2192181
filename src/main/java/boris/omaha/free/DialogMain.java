/*
 * Sets up the game options dialog with new-game, continue and exit buttons. The dialog is not
 * shown here: it is stored in GlobalData.mainDialog and the UserSettings activity is started. New
 * game gives every player the starting capital. Continue rebuilds players, money and dealer from
 * the saved string. Both then call runGame, which inflates the table layout, adds four action
 * buttons and hands control to Table.gameEngine.
 */
package boris.omaha.free;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import boris.lib.graphics.BColor;
import boris.lib.widget.BButton;
import boris.omaha.lib.GlobalData;
import boris.omaha.lib.Status;
import boris.omaha.lib.Storage;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class DialogMain
{   
    public void showGameOptionsDialog()
    {
        final Dialog optionsDialog = new Dialog( GlobalData.context );
        optionsDialog.setContentView( R.layout.options );
                                              
        optionsDialog.setTitle( R.string.T001 );
        
        optionsDialog.setCancelable( true );
        
        // set up buttons
        final Button startNewGameButton = (Button) optionsDialog.findViewById( R.id.NewOmahaGameButton ); 
        startNewGameButton.setBackgroundColor( BColor.get( "Blue" ) );
        startNewGameButton.setTextColor( BColor.get( "White" ) );
        startNewGameButton.setOnClickListener
        (
            new View.OnClickListener()
            {
                public void onClick( View v )
                {
                    GlobalData.mainDialog = null;
                    // Runs before the money array is built, and that array reads
                    // GlobalData.numberOfPlayers and startingCapital.
                    UserSettings.setOptions( GlobalData.context );
                    optionsDialog.cancel();
                    final int[] money = new int[GlobalData.numberOfPlayers];
                    // With 4 players and a capital of 1000 this yields {1000, 1000, 1000, 1000}.
                    for( int i = 0; i < GlobalData.numberOfPlayers; money[i++] = GlobalData.startingCapital );
                    runGame( GlobalData.getDealer(), money );
                }
            }
        );

        final Button continuePreviousGameButton = (Button) optionsDialog.findViewById( R.id.ContinuePreviousGameButton ); 
        continuePreviousGameButton.setBackgroundColor( BColor.get( "Dark Green" ) );
        continuePreviousGameButton.setTextColor( BColor.get( "White" ) );
        continuePreviousGameButton.setOnClickListener
        (
            new View.OnClickListener()
            {
                public void onClick( View v )
                {
                    GlobalData.mainDialog = null;
                    UserSettings.setOptions( GlobalData.context );
                    optionsDialog.cancel();
            
                    // The saved text is whitespace-separated integers: a player count, each
                    // player's money, then the dealer. For example, "3 500 700 300 1" gives 3
                    // players, money {500, 700, 300} and dealer 1.
                    final String data = Storage.read( GlobalData.GAME_DATA_SAVE_NAME );
            
                    if( data != null )
                    {
                        try
                        {
                            // saved game: number of players, money of each player, dealer
                            String[] token = data.split( "\\s" );
                            int i = 0;
                            final int players = Integer.parseInt( token[i++] );
                            final int[] money = new int[players];
                            for( int k = 0; k < players; k++ )
                            	money[k] = Integer.parseInt( token[i++] );
                            final int dealer = Integer.parseInt( token[i++] );
                            // Set only after every token has parsed, so a malformed save leaves
                            // the player count unchanged.
                            GlobalData.numberOfPlayers = players;
                		
                            runGame( dealer, money );
                        }
                        catch( NumberFormatException | ArrayIndexOutOfBoundsException ex )
                        {    			
                            Toast toast = Toast.makeText( GlobalData.context, GlobalData.context.getString( R.string.S001 ), Toast.LENGTH_SHORT );
                            toast.show();
                        }
                    }
                    else
                    {		
            	        Toast toast = Toast.makeText( GlobalData.context, GlobalData.context.getString( R.string.S001 ), Toast.LENGTH_SHORT );
                        toast.show();
                    }
            
                }
            } 
        );
        
        final Button exitButton = (Button)optionsDialog.findViewById( R.id.ExitButton ); 
        exitButton.setBackgroundColor( BColor.get( "Dark Orchid" ) ); 
        exitButton.setTextColor( BColor.get( "White" ) );
        exitButton.setOnClickListener
        (
            new View.OnClickListener()
            {
                public void onClick( View v )
                {
                    // Dismisses whatever GlobalData.mainDialog holds, which is assigned this
                    // dialog below, then finishes the activity.
                    GlobalData.mainDialog.dismiss();
                    Omaha.omaha.finish();
                }
            }
        );

        // Stored globally so code outside this method can reach the dialog while UserSettings is
        // open.
        GlobalData.mainDialog = optionsDialog;
        Intent intent = new Intent( Omaha.omaha, UserSettings.class );
        Omaha.omaha.startActivity( intent );
    }
    
    private void runGame( int dealer, int[] money )
    {
        // Children of the table layout are taken by index: 0 is the ad, 1 the Table and 2 the
        // bottom bar. Reordering the layout breaks these casts.
        final RelativeLayout tableLayout = (RelativeLayout)LayoutInflater.from(Omaha.omaha).inflate( R.layout.table, null );
        final AdView adView = (AdView)tableLayout.getChildAt(0);
        if (adView != null) {
            final AdRequest adRequest = new AdRequest();
            adView.loadAd(adRequest);
        }
        final Table table = (Table)tableLayout.getChildAt(1);
        final LinearLayout bottomLayout = (LinearLayout)tableLayout.getChildAt(2);
        
        // Integer division; on a 480x800 screen each button is 120 by 53 pixels.
        final int buttonWidth = GlobalData.dimension.x / 4;
        final int buttonHeight = GlobalData.dimension.y / 15;
        
        final BButton callButton = new BButton( Omaha.omaha );
        callButton.setDefText( Status.get( Status.CALL ) );
        callButton.setWidth( buttonWidth );
        callButton.setHeight( buttonHeight );
        
        final BButton checkButton = new BButton( Omaha.omaha );
        checkButton.setDefText( Status.get( Status.CHECK ) );
        checkButton.setWidth( buttonWidth );
        checkButton.setHeight( buttonHeight );
        
        final BButton raiseButton = new BButton( Omaha.omaha );
        raiseButton.setDefText( Status.get( Status.RAISE ) );
        raiseButton.setWidth( buttonWidth );
        raiseButton.setHeight( buttonHeight );
        raiseButton.setColor( BColor.get( "Pref Red" ) );
        
        final BButton foldButton = new BButton( Omaha.omaha );
        foldButton.setDefText( Status.get( Status.FOLD ) );
        foldButton.setWidth( buttonWidth );
        foldButton.setHeight( buttonHeight );
        foldButton.setColor( BColor.get( "Deep Sky Blue" ) );
        
        // Added in the order call, check, fold, raise, which is not the argument order passed to
        // gameEngine.
        bottomLayout.addView( callButton );
        bottomLayout.addView( checkButton );
        bottomLayout.addView( foldButton );
        bottomLayout.addView( raiseButton );
                              
        // The table becomes the content view before the engine starts. canChangeNP stays false
        // until initMainView sets it back to true.
        Omaha.omaha.setContentView( tableLayout );
        GlobalData.canChangeNP = false;
        
        table.gameEngine( checkButton, raiseButton, foldButton, callButton, dealer, money );
    }
}
