/*
 * Draws arrow bitmaps rotated about the screen centre so that each arrow points to a seat. The
 * bitmaps are scaled to the screen and cached in a static map shared by all instances. drawHi and
 * drawLo use different images and opposite angle offsets so that both arrows can mark the same
 * seat.
 */
package boris.omaha.lib;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import boris.lib.log.Log;

import java.util.HashMap;

public final class Arrows {

    /**
     * Keys have the form name_index. Scaling does not depend on the index, so each index caches
     * its own copy of the same image.
     */
    private final static HashMap<String, Bitmap> arrows = new HashMap<String, Bitmap>();

    private Bitmap get(int ind, String name) {
        String key = name + "_" + ind;
        Bitmap bi = arrows.get(key);

        if (bi == null) {
            try {
                Resources res = GlobalData.resources;
                int id = GlobalData.resources.getIdentifier(
                        name,
                        "drawable", GlobalData.context.getPackageName());
    
                Bitmap src = BitmapFactory.decodeResource(res, id);
                // The division is done in integers before the result becomes a float: a height of
                // 100 gives 2, not 2.5. For a 480x800 screen and a 60x120 source, factor is 3 and
                // xScale is 480/3/60, about 2.67, so the arrow ends up a third of the screen wide.
                float factor = src.getHeight() / 40;
    
                float xScale = GlobalData.dimension.x / factor / src.getWidth();
                float yScale = GlobalData.dimension.y / factor / src.getHeight();
                Matrix cm = new Matrix();
                cm.postScale(xScale, yScale);

                bi = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), cm, true);
        
                arrows.put(key, bi);
            } catch(Exception e) {
                // On failure the method returns null and caches nothing, so the next call tries
                // the load again.
                Log.e("Arrows:", e.getMessage());
                bi = null;
            }
        }
        return bi;
    }
  
    public void drawHi(Canvas canvas, Paint paint, int ind) {
        String name = "drawable/red_arrow_1";
        draw(canvas, paint, ind, name, 2); 
    }

    public void drawLo(Canvas canvas, Paint paint, int ind) {
        String name = "drawable/blue_arrow_1";
        draw(canvas, paint, ind, name, -2); 
    }

    public void draw(Canvas canvas, Paint paint, int ind, String name, float shift) {
        // A negative index draws nothing.
        if (ind >= 0) {
            Bitmap bi = get(ind, name);
            canvas.save();
            // The integer division runs before the shift is added. For example, index 2 with 6
            // places gives 120 degrees, plus 2 for the hi arrow or minus 2 for the lo arrow. save
            // and restore keep the rotation from affecting later drawing.
            canvas.rotate(ind * 360 / GlobalData.getNumberOfPlaces() + shift, GlobalData.dimension.x / 2, GlobalData.dimension.y / 2);
            // Before rotation, the bitmap is centred horizontally with its bottom edge at 75% of
            // the screen height.
            canvas.drawBitmap(bi, GlobalData.dimension.x / 2 - bi.getWidth() / 2, GlobalData.dimension.y * 75 / 100 - bi.getHeight(), paint);
            canvas.restore();
        }
    }
}
