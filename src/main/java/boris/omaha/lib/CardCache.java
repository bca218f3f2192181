package boris.omaha.lib;

import android.graphics.Bitmap;

import boris.lib.struct.Point;

import java.util.HashMap;

/**
 * The per-name inner map of BitmapCache, from a requested size to the bitmap scaled to it.
 */
class CardCache extends HashMap<Point, Bitmap> {
    private static final long serialVersionUID = -6006987136088890344L;
}
