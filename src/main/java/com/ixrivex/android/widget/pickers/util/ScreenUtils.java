package com.ixrivex.android.widget.pickers.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen figures from the display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static DisplayMetrics displayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Screen width in pixels. */
    public static int widthPixels(Context context) {
        return displayMetrics(context).widthPixels;
    }

    /** Pixels per dp, e.g. 3.0 on a 480 dpi screen. */
    public static float density(Context context) {
        return displayMetrics(context).density;
    }

    /** Dots per inch, e.g. 480. */
    public static int densityDpi(Context context) {
        return displayMetrics(context).densityDpi;
    }
}
