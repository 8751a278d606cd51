/*
 * Declares a holder type for an ad row with root layouts, divider lines, an image and a title; it
 * has no behavior of its own and nothing here fills it.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainFoundVideoHomePageMoreFragmentAdapterHelperAd {

	public static final String TAG = "MainFoundVideoHomePageMoreFragmentAdapterHelperAd";

	public MainFoundVideoHomePageMoreFragmentAdapterHelperAd() {
	}

	public static class HomePageVideoAdViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;

		ImageView adPhotoImageView;
		TextView adTitleTextView;
		
	}

}
