/*
 * Converts dp to pixels and reads the screen size and density; the dip methods use the caller's
 * context, the others the application context's display metrics.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ixrivex.android.application.IdolApplication;

/**
 * Screen size, density and dp to px.
 */
public class ViewUtil {

    private static DisplayMetrics metrics() {
        return IdolApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dip * density + 0.5f);
    }

    public static int parsePxByDp(Context context, int dp) {
        return dipToPx(context, dp);
    }

    /** {width, height} of the screen in px. */
    public static int[] getScreenSize() {
        DisplayMetrics dm = metrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static float getDensity() {
        return metrics().density;
    }
}
