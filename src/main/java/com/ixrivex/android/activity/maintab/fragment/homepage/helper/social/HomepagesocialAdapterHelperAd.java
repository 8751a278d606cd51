/*
 * Holds view references for an idol ad row with one photo, a title and a close control; the class
 * has no binding logic, only a TAG and this holder.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HomepagesocialAdapterHelperAd {
    public static final String TAG = "HomepagesocialAdapterHelperAd";

    /**
     * Public fields with no defaults, so each stays null until assigned.
     */
    public static class HomePageIdolAdViewHolder {
        public RelativeLayout rootViewRelativeLayout;
        public TextView adTitleTextView;
        public ImageView adPhotoImageView;
        public RelativeLayout idolAdTitleRelativeLayout;
        public LinearLayout idolAdDatacloseLinearLayout;
        public ImageView idolAdDatacloseImageView;
    }
}
