/*
 * Declares a view holder for a video ad row, with slots for two root layouts, top and bottom
 * divider lines, an ad image and an ad title, next to a TAG constant and an empty constructor.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainFoundVideoHomePageIdolMoreFragmentAdapterHelperAd {
    public static final String TAG="MainFoundVideoHomePageIdolMoreFragmentAdapterHelperAd";
    public MainFoundVideoHomePageIdolMoreFragmentAdapterHelperAd() {

    }


    /**
     * Static, so it can be created without an instance of the outer class.
     */
    public static class HomePageVideoAdViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        private View viewLineTop;
        private View viewLineBottom;
        ImageView adPhotoImageView;
        TextView adTitleTextView;

    }

}
