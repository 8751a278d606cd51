/*
 * Defines the view holder for an ad row in the movie detail list, plus two static convert
 * overloads that take an AdIdol together with that holder. The holder's fields are public, so the
 * code that inflates the ad layout can assign them directly. The overloads share every parameter
 * except position and videoCount, which only the second accepts.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.apis.bean.AdIdol;

import org.apache.http.client.HttpClient;

public class IdolMoviesDetailActivityAdapterHelperAd {
	public static final String TAG = "IdolMoviesDetailActivityAdapterHelperAd";
	
	/**
	 * Holds view references only; it neither inflates nor looks up views itself.
	 */
	public static class HomePageIdolAdViewHolder  {

		// 顶层 Idol广告的
		public RelativeLayout rootViewRelativeLayout;
		
		// 第三方Idol广告数据布局
		public LinearLayout adDataLinearLayout;
		
		// 标题的View
		public RelativeLayout idolAdTitleRelativeLayout;
		
		public ImageView idolAdTagGdtImageView; 
		
		public RelativeLayout idolAdTagRelativeLayout;
		
		public TextView idolAdTagTextView; 

		public LinearLayout idolAdDatacloseLinearLayout;
		
		public ImageView idolAdDatacloseImageView;
		
		public View lineTopView;
		
		public View lineBottomView;
		
		public ImageView adPhotoImageView;
		
		public TextView adTitleTextView;
		
		public FrameLayout adContainer;
		
		public FrameLayout adSdkContainer;
		
	}
	
	public static void convert(final Context context, final int compoundId, final AdIdol adIdol, final HomePageIdolAdViewHolder holder,
			final HttpClient httpClient, final int counter, String processCategoryName, boolean networkError, boolean drag) {
		
	}
	
	/**
	 * Adds position and videoCount to the parameters of the overload above.
	 */
	public static void convert(final Context context, final int compoundId, final AdIdol adIdol, final int position,
			                   final int videoCount, final HomePageIdolAdViewHolder holder,
			                   final HttpClient httpClient, final int counter, String processCategoryName, 
			                   boolean networkError, boolean drag) {
		
	}
}
