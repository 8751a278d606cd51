/*
 * Reads the screen's height and width in pixels from the context's resource display metrics,
 * afresh on every call.
 */
package com.ixrivex.android.activity.main.comments.util;

import android.content.Context;

/**
 * Screen size in pixels, from the display metrics.
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
