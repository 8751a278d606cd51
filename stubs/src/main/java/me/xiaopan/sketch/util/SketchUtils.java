// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// drawable helpers.
package me.xiaopan.sketch.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class SketchUtils {

    /** The drawable actually shown: the top layer of a layer drawable, else drawable itself. */
    public static Drawable getLastDrawable(Drawable drawable) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int count = layers.getNumberOfLayers();
            return count > 0 ? getLastDrawable(layers.getDrawable(count - 1)) : null;
        }
        return drawable;
    }
}
