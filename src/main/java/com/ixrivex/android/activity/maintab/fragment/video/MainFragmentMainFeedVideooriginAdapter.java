/*
 * Feeds a list with two video cells per row: each list element is an array whose first entry fills
 * the left cell and whose second entry fills the right cell. getView looks up the row's views once
 * through a view holder, then reuses them. It fills each cell with a thumbnail from the shared
 * image loader, a title, a star name, a play count and a collector logo, and a tap opens the video
 * detail screen when the network is available. The busy and footer flags are read on every bind,
 * so a change takes effect the next time a row is drawn. Only rows of item type 0 are bound.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

/**
 * BaseAdapter whose rows are pairs of feed entries, with a left cell from index 0 and a right cell
 * from index 1 of each array.
 */
public class MainFragmentMainFeedVideooriginAdapter extends BaseAdapter {

	/**
	 * Log tag passed to every Logger call in this adapter, including the calls inside the
	 * anonymous listeners.
	 */
	private static final String TAG = "MainFragmentMainFeedVideooriginAdapter";
	private Context context;
	private Activity activity;
	private ImageManager imageManager;
	/**
	 * Row data. The constructor and setter store the caller's list reference itself, so the
	 * adapter and the caller share one list. getView reads indexes 0 and 1 of each array without
	 * checks, so every array needs at least two non-null entries.
	 */
	private ArrayList<StarPlanVideoDetailResponse[]> starPlanVideoDetailResponseVideooriginArrayList = new ArrayList<StarPlanVideoDetailResponse[]>();
	/**
	 * Passed to every thumbnail load and to both collector logo views on each bind; the loader and
	 * the logo view decide what it changes.
	 */
	private boolean isBusy;
	/**
	 * Starts true and is only read and written through its accessors in this class.
	 */
	private boolean needRefresh = true;
	
	
	/**
	 * Display values captured once in the constructor from the default display and logged there;
	 * they are not refreshed if the display changes later.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * When true, the last row hides its bottom divider line; when false, the last row shows both
	 * divider lines.
	 */
	private boolean containFooterView;
	
	/**
	 * 构造器
	 */
	public MainFragmentMainFeedVideooriginAdapter(
			Context context,
			Activity activity,
			ArrayList<StarPlanVideoDetailResponse[]> starPlanVideoDetailResponseVideooriginArrayList) {
		// Both contexts are kept: context is used for inflation, image tags, the network check,
		// toasts and navigation.
		this.context = context;
		this.activity = activity;
		this.starPlanVideoDetailResponseVideooriginArrayList = starPlanVideoDetailResponseVideooriginArrayList;
		// Shared loader taken from the application; every row's thumbnail and placeholder image
		// goes through it.
		imageManager = IdolApplication.getImageLoader();
		
		// The context must be able to supply WINDOW_SERVICE; the metrics come from the default
		// display at construction time.
		Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		defaultDisplay.getMetrics(dm);
		density = dm.density;// 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
	    // Width and height are in pixels, from the display's current orientation when the adapter
	    // is built.
	    deviceWidth = defaultDisplay.getWidth();
	    deviceHeight = defaultDisplay.getHeight();
	    
	    Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
	    Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
	    Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
	}
	
	
	/**
	 * Read on each bind and forwarded as-is to the image loader and the logo views.
	 */
	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}


	public boolean isNeedRefresh() {
		return needRefresh;
	}


	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}


	public boolean isContainFooterView() {
		return containFooterView;
	}


	/**
	 * Only affects the divider on the row at the last position, and only on the next bind of that
	 * row.
	 */
	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}


	public ArrayList<StarPlanVideoDetailResponse[]> getstarPlanVideoDetailResponseVideooriginArrayList() {
		return starPlanVideoDetailResponseVideooriginArrayList;
	}


	/**
	 * Swaps the list reference without notifying the view, so the caller must call
	 * notifyDataSetChanged for rows to redraw.
	 */
	public void setstarPlanVideoDetailResponseVideooriginArrayList(
			ArrayList<StarPlanVideoDetailResponse[]> starPlanVideoDetailResponseVideooriginArrayList) {
		this.starPlanVideoDetailResponseVideooriginArrayList = starPlanVideoDetailResponseVideooriginArrayList;
	}


	/**
	 * A null list counts as zero rows, so the list view draws nothing rather than failing.
	 */
	public int getCount() {
		int ret = 0;
		if(starPlanVideoDetailResponseVideooriginArrayList != null){
			ret = starPlanVideoDetailResponseVideooriginArrayList.size();
		}
		return ret;
	}

	/**
	 * Returns the whole left/right array for the row, or null when the list is null or the
	 * position is past the end.
	 */
	public Object getItem(int position) {
		if(starPlanVideoDetailResponseVideooriginArrayList != null && position < starPlanVideoDetailResponseVideooriginArrayList.size()){
			return starPlanVideoDetailResponseVideooriginArrayList.get(position);
		}
		return null;
	}

	/**
	 * Ids are positions, so they change when rows are inserted or removed ahead of a given row.
	 */
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * ListView requires getItemViewType to return values from 0 to 4 with this count, and it
	 * recycles views only between rows of the same type.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}
	
	//多个条目时调用
	public int getItemViewType(int position) {
		// The row type comes from the left entry alone; the right entry's type is read in getView
		// but never decides the layout.
		if(starPlanVideoDetailResponseVideooriginArrayList != null && position < starPlanVideoDetailResponseVideooriginArrayList.size()){
			return starPlanVideoDetailResponseVideooriginArrayList.get(position)[0].getItemType();
		}
		// When the list is null or the position is out of range, this falls back to BaseAdapter's
		// default type of 0.
		return super.getItemViewType(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// There is no null or range check here, unlike getCount and getItem; the list must hold
		// this position.
		StarPlanVideoDetailResponse[] starPlanVideoDetailResponseLeftRight = starPlanVideoDetailResponseVideooriginArrayList.get(position);
		
		// Every field of the left entry is read and logged up front, whatever the row type, before
		// any view is touched.
		int itemTypeLeft = starPlanVideoDetailResponseLeftRight[0].getItemType();
		// Declared final so the click listener below can capture the id of the entry bound at this
		// time.
		final String _idLeft = starPlanVideoDetailResponseLeftRight[0].get_id();
		String ad_button_urlLeft = starPlanVideoDetailResponseLeftRight[0].getAd_button_url();
		String url_pageLeft = starPlanVideoDetailResponseLeftRight[0].getUrl_page();
		String web_pageLeft = starPlanVideoDetailResponseLeftRight[0].getWeb_page();
		String url_sourceLeft =  starPlanVideoDetailResponseLeftRight[0].getUrl_source();
		String author_nameLeft = starPlanVideoDetailResponseLeftRight[0].getAuthor_name();
		String titleLeft = starPlanVideoDetailResponseLeftRight[0].getTitle();
		String textLeft = starPlanVideoDetailResponseLeftRight[0].getText();
		String introductionLeft = starPlanVideoDetailResponseLeftRight[0].getIntroduction();
		String mv_introductionLeft = starPlanVideoDetailResponseLeftRight[0].getMv_intro();
		ImgItemwithId[] imagesLeft = starPlanVideoDetailResponseLeftRight[0].getImages();
		String public_timeLeft = starPlanVideoDetailResponseLeftRight[0].getPublic_time();
		String lengthLeft = starPlanVideoDetailResponseLeftRight[0].getLength();
		Collector collectorLeft = starPlanVideoDetailResponseLeftRight[0].getCollector();
		int copyrightLeft = starPlanVideoDetailResponseLeftRight[0].getCopyright();
		int comment_numLeft = starPlanVideoDetailResponseLeftRight[0].getComment_num();
		int danmu_numLeft = starPlanVideoDetailResponseLeftRight[0].getDanmu_num();
		int viewsLeft = starPlanVideoDetailResponseLeftRight[0].getViews();
		String timeLeft = starPlanVideoDetailResponseLeftRight[0].getXc_time();
		StarInfoListItem starInfoListItemLeft = starPlanVideoDetailResponseLeftRight[0].getStarinfo();
		String starTagLeft = starPlanVideoDetailResponseLeftRight[0].getStar_tag();
		
		Logger.LOG(TAG, ">>>>>>++++++itemTypeLeft>>>" + itemTypeLeft);
		Logger.LOG(TAG, ">>>>>>++++++_idLeft>>>" + _idLeft);
		Logger.LOG(TAG, ">>>>>>++++++ad_button_urlLeft>>>" + ad_button_urlLeft);
		Logger.LOG(TAG, ">>>>>>++++++url_pageLeft>>>" + url_pageLeft);
		Logger.LOG(TAG, ">>>>>>++++++web_pageLeft>>>" + web_pageLeft);
		Logger.LOG(TAG, ">>>>>>++++++url_sourceLeft>>>" + url_sourceLeft);
		Logger.LOG(TAG, ">>>>>>++++++author_nameLeft>>>" + author_nameLeft);
		Logger.LOG(TAG, ">>>>>>++++++titleLeft>>>" + titleLeft);
		Logger.LOG(TAG, ">>>>>>++++++textLeft>>>" + textLeft);
		Logger.LOG(TAG, ">>>>>>++++++introductionLeft>>>" + introductionLeft);
		Logger.LOG(TAG, ">>>>>>++++++mv_introductionLeft>>>" + mv_introductionLeft);
		Logger.LOG(TAG, ">>>>>>++++++imagesLeft>>>" + imagesLeft);
		Logger.LOG(TAG, ">>>>>>++++++public_timeLeft>>>" + public_timeLeft);
		Logger.LOG(TAG, ">>>>>>++++++lengthLeft>>>" + lengthLeft);
		Logger.LOG(TAG, ">>>>>>++++++collectorLeft>>>" + collectorLeft);
		Logger.LOG(TAG, ">>>>>>++++++copyrightLeft>>>" + copyrightLeft);
		Logger.LOG(TAG, ">>>>>>++++++comment_numLeft>>>" + comment_numLeft);
		Logger.LOG(TAG, ">>>>>>++++++danmu_numLeft>>>" + danmu_numLeft);
		Logger.LOG(TAG, ">>>>>>++++++viewsLeft>>>" + viewsLeft);
		Logger.LOG(TAG, ">>>>>>++++++timeLeft>>>" + timeLeft);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItemLeft>>>" + starInfoListItemLeft);
		Logger.LOG(TAG, ">>>>>>++++++starTagLeft>>>" + starTagLeft);
		
		// The right entry is dereferenced unconditionally, so even a row whose right cell will be
		// hidden needs a non-null second element; hiding is decided later from its id.
		int itemTypeRight = starPlanVideoDetailResponseLeftRight[1].getItemType();
		final String _idRight = starPlanVideoDetailResponseLeftRight[1].get_id();
		String ad_button_urlRight = starPlanVideoDetailResponseLeftRight[1].getAd_button_url();
		String url_pageRight = starPlanVideoDetailResponseLeftRight[1].getUrl_page();
		String web_pageRight = starPlanVideoDetailResponseLeftRight[1].getWeb_page();
		String url_sourceRight = starPlanVideoDetailResponseLeftRight[1].getUrl_source();
		String author_nameRight =  starPlanVideoDetailResponseLeftRight[1].getAuthor_name();
		String titleRight = starPlanVideoDetailResponseLeftRight[1].getTitle();
		String textRight = starPlanVideoDetailResponseLeftRight[1].getText();
		String introductionRight = starPlanVideoDetailResponseLeftRight[1].getIntroduction();
		String mv_introductionRight = starPlanVideoDetailResponseLeftRight[1].getMv_intro();
		ImgItemwithId[] imagesRight = starPlanVideoDetailResponseLeftRight[1].getImages();
		String public_timeRight = starPlanVideoDetailResponseLeftRight[1].getPublic_time();
		String lengthRight = starPlanVideoDetailResponseLeftRight[1].getLength();
		Collector collectorRight = starPlanVideoDetailResponseLeftRight[1].getCollector();
		int copyrightRight = starPlanVideoDetailResponseLeftRight[1].getCopyright();
		int comment_numRight = starPlanVideoDetailResponseLeftRight[1].getComment_num();
		int danmu_numRight = starPlanVideoDetailResponseLeftRight[1].getDanmu_num();
		int viewsRight = starPlanVideoDetailResponseLeftRight[1].getViews();
		String timeRight = starPlanVideoDetailResponseLeftRight[1].getXc_time();
		StarInfoListItem starInfoListItemRight = starPlanVideoDetailResponseLeftRight[1].getStarinfo();
		String starTagRight = starPlanVideoDetailResponseLeftRight[1].getStar_tag();
		
		Logger.LOG(TAG, ">>>>>>++++++itemTypeRight>>>" + itemTypeRight);
		Logger.LOG(TAG, ">>>>>>++++++_idRight>>>" + _idRight);
		Logger.LOG(TAG, ">>>>>>++++++ad_button_urlRight>>>" + ad_button_urlRight);
		Logger.LOG(TAG, ">>>>>>++++++url_pageRight>>>" + url_pageRight);
		Logger.LOG(TAG, ">>>>>>++++++web_pageRight>>>" + web_pageRight);
		Logger.LOG(TAG, ">>>>>>++++++url_sourceRight>>>" + url_sourceRight);
		Logger.LOG(TAG, ">>>>>>++++++author_nameRight>>>" + author_nameRight);
		Logger.LOG(TAG, ">>>>>>++++++titleRight>>>" + titleRight);
		Logger.LOG(TAG, ">>>>>>++++++textRight>>>" + textRight);
		Logger.LOG(TAG, ">>>>>>++++++introductionRight>>>" + introductionRight);
		Logger.LOG(TAG, ">>>>>>++++++mv_introductionRight>>>" + mv_introductionRight);
		Logger.LOG(TAG, ">>>>>>++++++imagesRight>>>" + imagesRight);
		Logger.LOG(TAG, ">>>>>>++++++public_timeRight>>>" + public_timeRight);
		Logger.LOG(TAG, ">>>>>>++++++lengthRight>>>" + lengthRight);
		Logger.LOG(TAG, ">>>>>>++++++collectorRight>>>" + collectorRight);
		Logger.LOG(TAG, ">>>>>>++++++copyrightRight>>>" + copyrightRight);
		Logger.LOG(TAG, ">>>>>>++++++comment_numRight>>>" + comment_numRight);
		Logger.LOG(TAG, ">>>>>>++++++danmu_numRight>>>" + danmu_numRight);
		Logger.LOG(TAG, ">>>>>>++++++viewsRight>>>" + viewsRight);
		Logger.LOG(TAG, ">>>>>>++++++timeRight>>>" + timeRight);
		Logger.LOG(TAG, ">>>>>>++++++starInfoListItemRight>>>" + starInfoListItemRight);
		Logger.LOG(TAG, ">>>>>>++++++starTagRight>>>" + starTagRight);
		
		// Recomputed through getItemViewType, which gives the same value as itemTypeLeft for an
		// in-range position.
		int type = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type);
		
		FeedVideooriginViewHolder feedVideooriginViewHolder;
		// Only case 0 binds data; for any other type the method returns convertView exactly as it
		// was passed in.
		switch (type) {
		case 0:{
			if (convertView == null) {
				// Inflating with a null parent means the layout's root layout_ attributes are not
				// applied; the list view supplies default params instead.
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_home_page_feed_video_list_item_origin, null);
				feedVideooriginViewHolder = new FeedVideooriginViewHolder();
				feedVideooriginViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
				feedVideooriginViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				feedVideooriginViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				feedVideooriginViewHolder.videoLeftRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_video_left);
				feedVideooriginViewHolder.videoPhotoLeftImageView = (ImageView)convertView.findViewById(R.id.imgv_video_photo_left);
				feedVideooriginViewHolder.tagLeftLinearLayout  = (LinearLayout)convertView.findViewById(R.id.ll_tag_left);
				feedVideooriginViewHolder.idolNameLeftTextView = (TextView)convertView.findViewById(R.id.tv_idol_name_left);
				feedVideooriginViewHolder.linecenterLeftView  = convertView.findViewById(R.id.view_line_center_left);
				feedVideooriginViewHolder.videoPlaytotalleftImageView = (ImageView)convertView.findViewById(R.id.imgv_video_playtotal_left);
				feedVideooriginViewHolder.videoPlaytotalleftTextView = (TextView)convertView.findViewById(R.id.tv_video_playtotal_left);
				feedVideooriginViewHolder.titleLeftTextView = (TextView)convertView.findViewById(R.id.tv_title_left);
				feedVideooriginViewHolder.idolUserLogoviewLeft = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info_left);
				feedVideooriginViewHolder.videoRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_video_right);
				feedVideooriginViewHolder.videoPhotoRightImageView = (ImageView)convertView.findViewById(R.id.imgv_video_photo_right);
				feedVideooriginViewHolder.tagRightLinearLayout  = (LinearLayout)convertView.findViewById(R.id.ll_tag_right);
				feedVideooriginViewHolder.idolNameRightTextView = (TextView)convertView.findViewById(R.id.tv_idol_name_right);
				feedVideooriginViewHolder.linecenterRightView  = convertView.findViewById(R.id.view_line_center_right);
				feedVideooriginViewHolder.videoPlaytotalRightImageView = (ImageView)convertView.findViewById(R.id.imgv_video_playtotal_right);
				feedVideooriginViewHolder.videoPlaytotalRightTextView = (TextView)convertView.findViewById(R.id.tv_video_playtotal_right);
				feedVideooriginViewHolder.titleRightTextView = (TextView)convertView.findViewById(R.id.tv_title_right);
				feedVideooriginViewHolder.idolUserLogoviewRight = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info_right);
				// The holder is stored as the row's tag so a recycled view skips every
				// findViewById. The cast below holds because ListView only hands back views of the
				// same type.
				convertView.setTag(feedVideooriginViewHolder);
				
			} else {
				feedVideooriginViewHolder = (FeedVideooriginViewHolder)convertView.getTag();
			}

			// Only the last row differs between the two branches. For example, with 10 rows and a
			// footer, position 9 shows the top line and hides the bottom line; without a footer,
			// both lines show. With a single row, position 0 wins, so the top line is hidden
			// either way.
			if(containFooterView == false){
				Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
				if(position == 0){//第一条
					//线
					feedVideooriginViewHolder.viewLineTop.setVisibility(View.GONE);
					feedVideooriginViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}
				else if(position == (starPlanVideoDetailResponseVideooriginArrayList.size() - 1) ){//最后一条
					//线
					feedVideooriginViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					feedVideooriginViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}
				else{
					//线
					feedVideooriginViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					feedVideooriginViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}
			}
			else{
				Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
				if(position == 0){//第一条
					//线
					feedVideooriginViewHolder.viewLineTop.setVisibility(View.GONE);
					feedVideooriginViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
					
				}
				else if(position == (starPlanVideoDetailResponseVideooriginArrayList.size() - 1) ){//最后一条
					//线
					feedVideooriginViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					feedVideooriginViewHolder.viewLineBottom.setVisibility(View.GONE);
				}
				else{
					//线
					feedVideooriginViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					feedVideooriginViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
				}
			}
			// A new listener is set on every bind and replaces the previous one; it only logs, so
			// tapping the row area outside the thumbnails opens nothing.
			feedVideooriginViewHolder.rootViewLinearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			
			// The thumbnail comes from the 480x270 variant of the first image only. If any link in
			// the chain is missing, the placeholder drawable is set, so a recycled view does not
			// keep the previous row's picture.
			if (imagesLeft != null && imagesLeft.length > 0 && imagesLeft[0] != null && imagesLeft[0].getImg_url() != null) {
				Logger.LOG(TAG, ">>>>>>++++++ imagesLeft != null>>>>>>");
				
				ImgItem imgItem = imagesLeft[0].getImg_url();
				// The literal text "null", in any letter case, is treated the same as an empty or
				// missing URL.
				if (imgItem != null && imgItem.getC480x270_pic() != null 
						&& !imgItem.getC480x270_pic().equalsIgnoreCase("") 
						&& !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
					
					String photoUrl = imgItem.getC480x270_pic();
					Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
					if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
						imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						// The ImageTag must be on the ImageView before the load, because the
						// loader and the callback below read it back with getTag and cast it to
						// ImageTag. This tag is separate from the holder tag on convertView.
						feedVideooriginViewHolder.videoPhotoLeftImageView.setTag(imageTag);							
						// isBusy() is sampled when the row is bound, not when the image finishes
						// loading.
						imageManager.getLoader().load(
								feedVideooriginViewHolder.videoPhotoLeftImageView,
								isBusy(),
								new OnImageLoadedListener() {

									// Each status is only logged; no view state changes here, so
									// the loader alone decides what the view shows.
									public void onImageLoaded(ImageView imageView, int status) {
										Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
										ImageTag imageTag = (ImageTag) imageView.getTag();
										Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
										if(status == 1){//默认背景图
											Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
											
										}
										else if(status == 2){//缓存
											Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
											
										}
										else if(status == 3){//加载成功
											Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										
										}
										else if(status == 4){//加载失败
											Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
											
										}
									}
								});
					}
					else{//没有背景图
						Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
						ImageWrapper imageWrapper = new ImageWrapper(feedVideooriginViewHolder.videoPhotoLeftImageView);
						imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
					}
				}
				else{//没有背景图
					Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
					ImageWrapper imageWrapper = new ImageWrapper(feedVideooriginViewHolder.videoPhotoLeftImageView);
					imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				}
			}
			else{//没有背景图
				Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
				ImageWrapper imageWrapper = new ImageWrapper(feedVideooriginViewHolder.videoPhotoLeftImageView);
				imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
			}
			//标题
			if(titleLeft != null && !titleLeft.equalsIgnoreCase("") && !titleLeft.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++titleLeft !=null>>>");
				feedVideooriginViewHolder.titleLeftTextView.setText(titleLeft);
				feedVideooriginViewHolder.titleLeftTextView.setVisibility(View.VISIBLE);
			}
			else{
				Logger.LOG(TAG, ">>>>>>++++++titleLeft ==null>>>");
				if(textLeft != null  && !textLeft.equalsIgnoreCase("") && !textLeft.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++textLeft !=null>>>");
					feedVideooriginViewHolder.titleLeftTextView.setText(textLeft);
					feedVideooriginViewHolder.titleLeftTextView.setVisibility(View.VISIBLE);
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++textLeft ==null>>>");
					feedVideooriginViewHolder.titleLeftTextView.setVisibility(View.GONE);
				}
			}
			//明星名字
			if(starInfoListItemLeft != null && starInfoListItemLeft.getName() != null && !starInfoListItemLeft.getName().equalsIgnoreCase("") && !starInfoListItemLeft.getName().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItemLeft !=null>>>");
				feedVideooriginViewHolder.idolNameLeftTextView.setText(starInfoListItemLeft.getName());
				feedVideooriginViewHolder.idolNameLeftTextView.setVisibility(View.VISIBLE);
			}
			else{
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItemLeft ==null>>>");
				feedVideooriginViewHolder.idolNameLeftTextView.setVisibility(View.GONE);
			}
			//播放次数
			if(viewsLeft > 0){
				Logger.LOG(TAG, ">>>>>>++++++viewsLeft >0===");
				feedVideooriginViewHolder.videoPlaytotalleftTextView.setText(StringUtil.formatNum3(viewsLeft));
				feedVideooriginViewHolder.videoPlaytotalleftTextView.setVisibility(View.VISIBLE);
				feedVideooriginViewHolder.videoPlaytotalleftImageView.setVisibility(View.VISIBLE);
			}
			else{
				Logger.LOG(TAG, ">>>>>>++++++viewsLeft ==null>>>");
				feedVideooriginViewHolder.videoPlaytotalleftTextView.setVisibility(View.GONE);
				feedVideooriginViewHolder.videoPlaytotalleftImageView.setVisibility(View.GONE);
			}
			
			
			// The tag container shows if either the name or the count shows, and the center line
			// shows only when both do. Name plus views gives line and tag; name alone or views
			// alone gives tag only; neither hides both.
			if(starInfoListItemLeft != null && starInfoListItemLeft.getName() != null && !starInfoListItemLeft.getName().equalsIgnoreCase("") && !starInfoListItemLeft.getName().equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItemLeft !=null>>>");
				if(viewsLeft > 0){
					Logger.LOG(TAG, ">>>>>>++++++viewsLeft >0===");
					feedVideooriginViewHolder.linecenterLeftView.setVisibility(View.VISIBLE);
					feedVideooriginViewHolder.tagLeftLinearLayout.setVisibility(View.VISIBLE);
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++viewsLeft ==null>>>");
					feedVideooriginViewHolder.linecenterLeftView.setVisibility(View.GONE);
					feedVideooriginViewHolder.tagLeftLinearLayout.setVisibility(View.VISIBLE);
				}
			}
			else{
				Logger.LOG(TAG, ">>>>>>++++++starInfoListItemTopLeft ==null>>>");
				if(viewsLeft > 0){
					Logger.LOG(TAG, ">>>>>>++++++viewsLeft >0===");
					feedVideooriginViewHolder.linecenterLeftView.setVisibility(View.GONE);
					feedVideooriginViewHolder.tagLeftLinearLayout.setVisibility(View.VISIBLE);
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++viewsLeft ==null>>>");
					feedVideooriginViewHolder.linecenterLeftView.setVisibility(View.GONE);
					feedVideooriginViewHolder.tagLeftLinearLayout.setVisibility(View.GONE);
				}
			}
			
			// The network check runs at tap time. An id that is null, empty or "null" does nothing
			// silently, while being offline shows a toast instead.
			feedVideooriginViewHolder.videoPhotoLeftImageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++videoPhotoLeftImageView onClick>>>>>>");
					if (IdolUtil.checkNet(context)) {
						if (_idLeft != null  && !_idLeft.equalsIgnoreCase("") && !_idLeft.equalsIgnoreCase("null")) {
							// Uses the final id captured at this bind; rebinding a recycled view
							// sets a new listener with the new row's id.
							JumpUtil.jumpToNewVideoDetaiAc(context, _idLeft);
						}
						
					} else {
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			});
			//用户图像
			feedVideooriginViewHolder.idolUserLogoviewLeft.initViewData(IdolApplication.getContext(), collectorLeft, isBusy, 1);
		
			//right
			if(_idRight != null && !_idRight.equalsIgnoreCase("-1004")){
				//show
				feedVideooriginViewHolder.videoRightRelativeLayout.setVisibility(View.VISIBLE);
				
				// Mirrors the left thumbnail chain exactly, with the same placeholder drawable for
				// every missing step.
				if (imagesRight != null && imagesRight.length > 0 && imagesRight[0] != null && imagesRight[0].getImg_url() != null) {
					Logger.LOG(TAG, ">>>>>>++++++ imagesRight != null>>>>>>");
					
					ImgItem imgItem = imagesRight[0].getImg_url();
					if (imgItem != null && imgItem.getC480x270_pic() != null 
							&& !imgItem.getC480x270_pic().equalsIgnoreCase("") 
							&& !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
						
						String photoUrl = imgItem.getC480x270_pic();
						Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
						if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
							ImageTag imageTag = imageTagFactory.build(photoUrl, context);
							// As on the left, the ImageTag set here is what the loader and the
							// callback read back from this ImageView.
							feedVideooriginViewHolder.videoPhotoRightImageView.setTag(imageTag);							
							imageManager.getLoader().load(
									feedVideooriginViewHolder.videoPhotoRightImageView,
									isBusy(),
									new OnImageLoadedListener() {

										public void onImageLoaded(ImageView imageView, int status) {
											Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
											ImageTag imageTag = (ImageTag) imageView.getTag();
											Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
											if(status == 1){//默认背景图
												Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
												
											}
											else if(status == 2){//缓存
												Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
												
											}
											else if(status == 3){//加载成功
												Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
											
											}
											else if(status == 4){//加载失败
												Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
												
											}
										}
									});
						}
						else{//没有背景图
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							ImageWrapper imageWrapper = new ImageWrapper(feedVideooriginViewHolder.videoPhotoRightImageView);
							imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
						}
					}
					else{//没有背景图
						Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
						ImageWrapper imageWrapper = new ImageWrapper(feedVideooriginViewHolder.videoPhotoRightImageView);
						imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
					}
				}
				else{//没有背景图
					Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
					ImageWrapper imageWrapper = new ImageWrapper(feedVideooriginViewHolder.videoPhotoRightImageView);
					imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				}
				//标题
				if(titleRight != null && !titleRight.equalsIgnoreCase("") && !titleRight.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++titleRight !=null>>>");
					feedVideooriginViewHolder.titleRightTextView.setText(titleRight);
					feedVideooriginViewHolder.titleRightTextView.setVisibility(View.VISIBLE);
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++titleRight ==null>>>");
					if(textRight != null  && !textRight.equalsIgnoreCase("") && !textRight.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++textRight !=null>>>");
						feedVideooriginViewHolder.titleRightTextView.setText(textRight);
						feedVideooriginViewHolder.titleRightTextView.setVisibility(View.VISIBLE);
					}
					else{
						Logger.LOG(TAG, ">>>>>>++++++textRight ==null>>>");
						feedVideooriginViewHolder.titleRightTextView.setVisibility(View.GONE);
					}
				}
				//明星名字
				if(starInfoListItemRight != null  && starInfoListItemRight.getName() != null && !starInfoListItemRight.getName().equalsIgnoreCase("") && !starInfoListItemRight.getName().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItemRight !=null>>>");
					feedVideooriginViewHolder.idolNameRightTextView.setText(starInfoListItemRight.getName());
					feedVideooriginViewHolder.idolNameRightTextView.setVisibility(View.VISIBLE);
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItemRight ==null>>>");
					feedVideooriginViewHolder.idolNameRightTextView.setVisibility(View.GONE);
				}
				//播放次数
				if(viewsRight > 0){
					Logger.LOG(TAG, ">>>>>>++++++viewsRight >0===");
					feedVideooriginViewHolder.videoPlaytotalRightTextView.setText(StringUtil.formatNum3(viewsRight));
					feedVideooriginViewHolder.videoPlaytotalRightTextView.setVisibility(View.VISIBLE);
					feedVideooriginViewHolder.videoPlaytotalRightImageView.setVisibility(View.VISIBLE);
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++viewsRight ==null>>>");
					feedVideooriginViewHolder.videoPlaytotalRightTextView.setVisibility(View.GONE);
					feedVideooriginViewHolder.videoPlaytotalRightImageView.setVisibility(View.GONE);
				}
				
				
				// Same four-case rule as the left cell: the center line needs both name and views,
				// and the tag container needs either one.
				if(starInfoListItemRight != null  && starInfoListItemRight.getName() != null && !starInfoListItemRight.getName().equalsIgnoreCase("") && !starInfoListItemRight.getName().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItemRight !=null>>>");
					if(viewsRight > 0){
						Logger.LOG(TAG, ">>>>>>++++++viewsRight >0===");
						feedVideooriginViewHolder.linecenterRightView.setVisibility(View.VISIBLE);
						feedVideooriginViewHolder.tagRightLinearLayout.setVisibility(View.VISIBLE);
					}
					else{
						Logger.LOG(TAG, ">>>>>>++++++viewsRight ==null>>>");
						feedVideooriginViewHolder.linecenterRightView.setVisibility(View.GONE);
						feedVideooriginViewHolder.tagRightLinearLayout.setVisibility(View.VISIBLE);
					}
				}
				else{
					Logger.LOG(TAG, ">>>>>>++++++starInfoListItemRight ==null>>>");
					if(viewsRight > 0){
						Logger.LOG(TAG, ">>>>>>++++++viewsRight >0===");
						feedVideooriginViewHolder.linecenterRightView.setVisibility(View.GONE);
						feedVideooriginViewHolder.tagRightLinearLayout.setVisibility(View.VISIBLE);
					}
					else{
						Logger.LOG(TAG, ">>>>>>++++++viewsRight ==null>>>");
						feedVideooriginViewHolder.linecenterRightView.setVisibility(View.GONE);
						feedVideooriginViewHolder.tagRightLinearLayout.setVisibility(View.GONE);
					}
				}
				
				// Captures _idRight from this bind; the network check and the id filter match the
				// left cell's listener.
				feedVideooriginViewHolder.videoPhotoRightImageView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++videoPhotoRightImageView onClick>>>>>>");
						if (IdolUtil.checkNet(context)) {
							if (_idRight != null  && !_idRight.equalsIgnoreCase("") && !_idRight.equalsIgnoreCase("null")) {
								JumpUtil.jumpToNewVideoDetaiAc(context, _idRight);
							}
							
						} else {
							UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});
				//用户图像
				feedVideooriginViewHolder.idolUserLogoviewRight.initViewData(IdolApplication.getContext(), collectorRight, isBusy, 1);
			}
			else{
				// INVISIBLE rather than GONE keeps the cell's space in the row layout. Only
				// visibility changes, so its child views keep whatever an earlier bind set.
				feedVideooriginViewHolder.videoRightRelativeLayout.setVisibility(View.INVISIBLE);
			}
			
		}	
		break;
		
		}
		
		// For type 0 this is the filled row view; for other types it is whatever convertView the
		// list passed in.
		return convertView;
	}

	/**
	 * Caches the views of one type-0 row; fields named Left and Right map to the matching cells'
	 * ids and are filled together in getView.
	 */
	class FeedVideooriginViewHolder{
		/**
		 * Receives the row-level click listener that is reset on every bind.
		 */
		LinearLayout rootViewLinearLayout;
		/**
		 * The two divider lines whose visibility depends on position and containFooterView.
		 */
		View viewLineTop;
		View viewLineBottom;
		RelativeLayout videoLeftRelativeLayout;
		ImageView videoPhotoLeftImageView;
		/**
		 * Container for the star name, center line and play count; hidden only when neither name
		 * nor count is shown.
		 */
		LinearLayout tagLeftLinearLayout;
		TextView idolNameLeftTextView;
		View linecenterLeftView;
		ImageView videoPlaytotalleftImageView;
		TextView videoPlaytotalleftTextView;
		TextView titleLeftTextView;
		IdolUserLogoview idolUserLogoviewLeft;
		/**
		 * Its visibility alone decides whether the right cell appears, based on _idRight.
		 */
		RelativeLayout videoRightRelativeLayout;
		ImageView videoPhotoRightImageView;
		LinearLayout tagRightLinearLayout;
		TextView idolNameRightTextView;
		View linecenterRightView;
		ImageView videoPlaytotalRightImageView;
		TextView videoPlaytotalRightTextView;
		TextView titleRightTextView;
		IdolUserLogoview idolUserLogoviewRight;
	}
	
}
