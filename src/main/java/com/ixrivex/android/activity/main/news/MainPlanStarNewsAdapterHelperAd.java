/*
 * Nested holder whose public fields keep references to one list row's layouts, images, title text,
 * containers and divider views, so the row's views can be found once and reused. Every field
 * starts null; nothing here assigns or reads them.
 */
package com.ixrivex.android.activity.main.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainPlanStarNewsAdapterHelperAd {
	
	public static final String TAG = "MainPlanStarNewsAdapterHelperAd";

	/**
	 * Plain field bag with no behaviour. Callers must assign each field they use before reading
	 * it, because a field that was never set stays null.
	 */
	public static class HomePageIdolAdViewHolder {
		
		public RelativeLayout rootViewRelativeLayout = null;
		
		public RelativeLayout idolAdTagRelativeLayout = null;
		public ImageView idolAdTagGdtImageView = null;
		public TextView idolAdTagTextView = null;
		
		public LinearLayout idolAdDatacloseLinearLayout = null;
		public ImageView idolAdDatacloseImageView = null;
		
		public RelativeLayout idolAdTitleRelativeLayout = null;
		public LinearLayout adDataLinearLayout = null;
		public ImageView adDatacloseImageView = null;
		public LinearLayout adDatacloseLinearLayout = null;
		
		public TextView adTitleTextView = null;
		
		public FrameLayout adContainer = null;
		public FrameLayout adSdkContainer = null;
		public ImageView adPhotoImageView = null;
		public View lineTopView = null;
		public View lineBottomView = null;
		public View lineBottomRelativeLayoutView = null;

	}


}
