package boris.omaha.lib;

import android.content.Context;

import boris.lib.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Named texts kept in the application's private files, so they survive a restart. Works through
 * GlobalData.context.
 */
public class Storage {

    /**
     * Returns the text stored under name, or null when there is none.
     */
    public static String read(String name) {
        try {
            FileInputStream in = GlobalData.context.openFileInput(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            // nothing stored under that name
            return null;
        }
    }

    public static void write(String name, String text) {
        try {
            FileOutputStream out = GlobalData.context.openFileOutput(name, Context.MODE_PRIVATE);
            out.write(text.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            Log.e("Storage.write", name + ": " + e);
        }
    }

    public static void erase(String name) {
        GlobalData.context.deleteFile(name);
    }
}
