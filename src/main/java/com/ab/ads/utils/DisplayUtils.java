package com.ab.ads.utils;

import android.content.res.Resources;

/**
 * dp to pixels with the system display density, for code that has no context at hand.
 */
public class DisplayUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
