/*
 * Shows the preference screen loaded from the XML resource. When the user goes back, setOptions
 * copies the stored preference values into GlobalData fields and the main dialog is shown again.
 * Because setOptions is static and takes any Context, other code can reload the options the same
 * way.
 */
package boris.omaha.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import boris.lib.log.Log;
import boris.omaha.lib.BitmapCache;
import boris.omaha.lib.GlobalData;

public class UserSettings extends PreferenceActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

    }

    public void onBackPressed() {
        // The options are copied only after the activity finishes its own back handling, and the
        // main dialog is re-shown only if one exists.
        super.onBackPressed();
        setOptions(this);
        if (GlobalData.mainDialog != null)
            GlobalData.mainDialog.show();
    }

    public static void setOptions(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // GlobalData.options is filled index by index in step with the boolOptions keys; any key
        // not yet stored reads as false.
        for (int i = 0; i < GlobalData.boolOptions.length; i++) {
            GlobalData.options[i] = preferences.getBoolean(GlobalData.boolOptions[i], false);
            Log.d("[UserSettings.setOptions]:", "option[" + i + "] = " + GlobalData.options[i]);
        }
        // The player count is updated only while canChangeNP is true. It is stored as a string and
        // parsed, with 6 as the default.
        if (GlobalData.canChangeNP) {
            GlobalData.numberOfPlayers = Integer.parseInt(
                    preferences.getString("numberOfPlayers", "6"));
            Log.d("[UserSettings.setOptions]", "numberOfPlayers = " + GlobalData.numberOfPlayers);
        }

        // The starting capital is stored as a string; parseInt throws NumberFormatException if the
        // stored text is not a number.
        GlobalData.startingCapital = Integer.parseInt(
                preferences.getString("startingCapital", "200"));
        Log.d("[UserSettings.setOptions]", "startingCapital = " + GlobalData.startingCapital);


        GlobalData.pileType = preferences.getString("pileType", "p3_");
        Log.d("[UserSettings.setOptions]", "pileType = " + GlobalData.pileType);

        GlobalData.shirtType = preferences.getString("shirtType", "1");
        Log.d("[UserSettings.setOptions]", "shirtType = " + GlobalData.shirtType);

        GlobalData.background = preferences.getString("background", "1");
        Log.d("[UserSettings.setOptions]", "background = " + GlobalData.background);
        // Dropping the cached background makes the next getBackground call load the newly chosen
        // image.
        BitmapCache.cleanBackground();
    }
}
