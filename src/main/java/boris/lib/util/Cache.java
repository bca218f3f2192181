package boris.lib.util;

import android.content.Context;

import java.io.File;

public class Cache {

	/**
	 * Empties the application's cache directory; the directory itself stays.
	 */
	public static void trim(Context context) {
		delete(context.getCacheDir());
	}

	private static void delete(File dir) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			delete(f);
			f.delete();
		}
	}
}
