package com.ixrivex.android.activity.maintab.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * MainFragmentMainFeedVideoliveNewAdapter的帮助类，统一管理控件1
 *
 */

public class MainFragmentMainFeedVideoliveNewAdapterHelperOn{
	
	/**
	 * Static, so a holder keeps no reference to an instance of the enclosing class. Every field is
	 * package-private and starts null, so code in this package must assign each one before it is
	 * read.
	 */
	public static class HomePageVideoOnLiveViewHolder{

		//包含整个item
		LinearLayout rootViewLinearLayout;
		//包含整个item
		RelativeLayout rootViewRelativeLayout;
		
		//竖屏直播包含controller区域布局
		LinearLayout videoLiveLinearLayout;
		/**
		 * One container per row, matching the top, middle and bottom slot rows.
		 */
		LinearLayout videoTopLinearLayout;
		LinearLayout videoMiddleLinearLayout;
		LinearLayout videoBottomLinearLayout;
		
		RelativeLayout videoTitleliveRelativeLayout;
		ImageView videoTitleliveImageView;
		TextView videoBottomliveTextView;

		
		/**
		 * Six slots follow: top, middle and bottom rows, each with a left and a right cell. Every
		 * group below has one field per slot in that same order, so adding or removing a slot
		 * means changing every group.
		 */
		RelativeLayout videoTopLeftRelativeLayout;
		RelativeLayout videoTopRightRelativeLayout;
		RelativeLayout videoMiddleLeftRelativeLayout;
		RelativeLayout videoMiddleRightRelativeLayout;
		RelativeLayout videoBottomLeftRelativeLayout;
		RelativeLayout  videoBottomRightRelativeLayout;
		RelativeLayout videoBottomliveRelativeLayout;
		
		
		ImageView videoPhotoTopleftImageView;
		ImageView videoPhotoToprightImageView;
		ImageView videoPhotoMiddleleftImageView;
		ImageView videoPhotoMiddlerightImageView;
		ImageView videoPhotoBottomleftImageView;
		ImageView videoPhotoBottomrightImageView;
		

		
		RelativeLayout tagTypeTopleftRelativeLayout;
		RelativeLayout tagTypeToprightRelativeLayout;
		RelativeLayout tagTypeMiddleleftRelativeLayout;
		RelativeLayout tagTypeMiddlerightRelativeLayout;
		RelativeLayout tagTypeBottomleftRelativeLayout;
		RelativeLayout tagTypeBottomrightRelativeLayout;
		
		
		LinearLayout tagTopleftLinearLayout;
		LinearLayout tagToprightLinearLayout;
		LinearLayout tagMiddleleftLinearLayout;
		LinearLayout tagMiddlerightLinearLayout;
		LinearLayout tagBottomleftLinearLayout;
		LinearLayout tagBottomrightLinearLayout;
		
		TextView titleTopleftTextView;
		TextView titleToprightTextView;
		TextView titleMiddleleftTextView;
		TextView titleMiddlerightTextView;
		TextView titleBottomleftTextView;
		TextView titleBottomrightTextView;
		
		TextView tagTopleftTextView;
		TextView tagToprightTextView;
		TextView tagMiddleleftTextView;
		TextView tagMiddlerightTextView;
		TextView tagBottomleftTextView;
		TextView tagBottomrightTextView;
		
		TextView tagTopleftLiveOnTextView;
		TextView tagToprightLiveOnTextView;
		TextView tagMiddleleftLiveOnTextView;
		TextView tagMiddlerightLiveOnTextView;
		TextView tagBottomleftLiveOnTextView;
		TextView tagBottomrightLiveOnTextView;
		
		TextView tagTopleftOnlineNumTextView;
		TextView tagToprightOnlineNumTextView;
		TextView tagMiddleleftOnlineNumTextView;
		TextView tagMiddlerightOnlineNumTextView;
		TextView tagBottomleftOnlineNumTextView;
		TextView tagBottomrightOnlineNumTextView;
		
		View tagTopleftViewLine;
		View tagToprightViewLine;
		View tagMiddleleftViewLine;
		View tagMiddlerightViewLine;
		View tagBottomleftViewLine;
		View tagBottomrightViewLine;
		
		TextView tagTopleftLivePlaybackTextView;
		TextView tagToprightLivePlaybackTextView;
		TextView tagMiddleleftLivePlaybackTextView;
		TextView tagMiddlerightLivePlaybackTextView;
		TextView tagBottomleftLivePlaybackTextView;
		TextView tagBottomrightLivePlaybackTextView;
		
		TextView tagTopleftLiveTrailerTextView;
		TextView tagToprightLiveTrailerTextView;
		TextView tagMiddleleftLiveTrailerTextView;
		TextView tagMiddlerightLiveTrailerTextView;
		TextView tagBottomleftLiveTrailerTextView;
		TextView tagBottomrightLiveTrailerTextView;
		
		TextView tagTopleftLiveLastTextView;
		TextView tagToprightLiveLastTextView;
		TextView tagMiddleleftLiveLastTextView;
		TextView tagMiddlerightLiveLastTextView;
		TextView tagBottomleftLiveLastTextView;
		TextView tagBottomrightLiveLastTextView;
		
		ImageView tagTopleftLivePayImageView;
		ImageView tagToprightLivePayImageView;
		ImageView tagMiddleleftLivePayImageView;
		ImageView tagMiddlerightLivePayImageView;
		ImageView tagBottomleftLivePayImageView;
		ImageView tagBottomrightLivePayImageView;
	}

}
