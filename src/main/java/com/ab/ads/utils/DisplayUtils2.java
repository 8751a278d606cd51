package com.ab.ads.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

/**
 * Screen size in dp, and the layout of a banner: full width for a size of 0 or less, else the
 * width in dp, with the height following the content.
 */
public class DisplayUtils2 {
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static float getScreenHeightDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density;
    }

    public static ViewGroup.LayoutParams createBannerLayoutParams(Context context, float widthDp) {
        int width = widthDp > 0 ? DensityUtils.dp2px(context, widthDp) : ViewGroup.LayoutParams.MATCH_PARENT;
        return new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
