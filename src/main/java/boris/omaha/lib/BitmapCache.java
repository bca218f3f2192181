package boris.omaha.lib;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import boris.lib.struct.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches scaled drawable bitmaps by resource name and then by size, plus one screen-sized
 * background. get decodes only on a miss. reset drops the card bitmaps, and cleanBackground drops
 * the background so that the next getBackground reloads it from the current GlobalData.background.
 */
public class BitmapCache {

    /**
     * Two levels: each resource name maps to a CardCache that maps each requested size to its
     * bitmap.
     */
    private static Map<String, CardCache> cache
            = new HashMap<String, CardCache>();

    private static Bitmap background = null;

    public static void reset() {
        cache.clear();
    }

    public static Bitmap get(String key, Point size) {
        Bitmap bi;
        CardCache cc = cache.get(key);
        if (cc == null) {
            // A failed load returns null, and that null is stored; the inner lookup then returns
            // null again, so the next call retries the decode.
            bi = getBitmap(key, size);
            CardCache newCache = new CardCache();

            newCache.put(size, bi);
            cache.put(key, newCache);
        } else {
            bi = cc.get(size);
            if (bi == null) {
                bi = getBitmap(key, size);
                cc.put(size, bi);
            }
        }

        return bi;
    }

    private static Bitmap getBitmap(String key, Point size) {

        Bitmap bitmap = null;
        try {
            Resources res = GlobalData.resources;
            int id = GlobalData.resources.getIdentifier(
                    key,
                    "drawable", GlobalData.context.getPackageName());

            Bitmap src = BitmapFactory.decodeResource(res, id);
            Matrix bitmapScale = new Matrix();
            // Each axis is scaled on its own, so the result exactly matches size and the aspect
            // ratio can change; a 100x150 source at 50x75 scales by 0.5 on both axes.
            bitmapScale.postScale((float) size.x / src.getWidth(),
                    (float) size.y / src.getHeight());
            bitmap = Bitmap.createBitmap(src, 0, 0,
                    src.getWidth(), src.getHeight(), bitmapScale, true);
        } catch (Exception e) {
        }
        return bitmap;
    }

    // --- background
    public static Bitmap getBackground() {
        // Built once and reused until cleanBackground; if the load fails, it stays null and the
        // next call tries again.
        if (background == null) {
            try {
                String name = "drawable/bg_" + GlobalData.background;

                Resources res = GlobalData.resources;
                int id = GlobalData.resources.getIdentifier(
                        name,
                        "drawable", GlobalData.context.getPackageName());

                Bitmap src = BitmapFactory.decodeResource(res, id);

                Matrix cm = new Matrix();
                // Stretches the image to the full screen on both axes.
                cm.postScale((float) GlobalData.dimension.x / src.getWidth(),
                        (float) GlobalData.dimension.y / src.getHeight());

                background = Bitmap.createBitmap(src, 0, 0,
                        src.getWidth(), src.getHeight(), cm, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return background;
    }

    public static void cleanBackground() {
        background = null;
    }

}
