/*
 * Declares a static holder for an ad row with top and bottom divider lines, an image and a title.
 * Being a static nested class, it can be created without an enclosing instance.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainFoundVideoHomePageIdolLatestMoreFragmentAdapterHelperAd {

	 public static final String TAG = "MainFoundVideoHomePageIdolLatestMoreFragmentAdapterHelperAd";	
	 
	 public static class HomePageVideoAdViewHolder {
		
		 LinearLayout rootViewLinearLayout;
		 RelativeLayout rootViewRelativeLayout;
		 View viewLineTop;
		 View viewLineBottom;
		 ImageView adPhotoImageView;	     
		 TextView adTitleTextView;	
		
    }
}
