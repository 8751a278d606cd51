/*
 * Binds a list of video entries to two row layouts for a ListView: a video card and an ad slot.
 * Each StartPlanVideoEntity's itemType picks the row kind through getItemViewType. getView then
 * inflates or recycles a row, keeps its child views in a holder stored as the view tag, and fills
 * the row. Video rows load a cover through the shared ImageManager, show a title and a formatted
 * play count, and open the video detail screen when tapped. Ad rows move the entry's prebuilt
 * ApiTemplateView into a frame container. The owner can swap the list with setVideoItemList and
 * set the busy flag, which every image load receives.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class MainFoundVideoHomePageIdolLatestMoreFragmentAdapter extends BaseAdapter{

	 private static final String TAG = "MainFoundVideoHomePageIdolLatestMoreFragmentAdapter";	 
	 private Context context = null;
	 /**
	  * The caller's list is kept by reference. getCount, getItem, getItemViewType and getView all
	  * read it directly, so changes made through either reference are what the rows show.
	  */
	 private ArrayList<StartPlanVideoEntity> videoItemList = new ArrayList<StartPlanVideoEntity>();	
	 private int deviceWidth = 0;
	 private int deviceHeight = 0;
	 private float density = 0.0F;
	 private ImageManager imageManager = null;
	 private RestHttpUtil restHttpUtil;
	 private HttpClient idolNewHttpsClient;
	 /**
	  * Passed to each image load that getView starts; it is set through setBusy.
	  */
	 private boolean isBusy;	 
	 /**
	  * Read in getView when laying out dividers. In both settings the last row shows its top and
	  * bottom lines and every other row shows only its top line.
	  */
	 private boolean containFooterView;

	/**
	 * Reads the default display's metrics once, which are only logged here, and takes the shared
	 * image loader that getView uses. Display.getWidth and getHeight are deprecated, which the
	 * suppress annotation covers.
	 */
	@SuppressWarnings("deprecation")
	public MainFoundVideoHomePageIdolLatestMoreFragmentAdapter(Context context,
			ArrayList<StartPlanVideoEntity> videoItemList) {

		this.context = context;
		this.videoItemList = videoItemList;	
		
	    String webViewuserAgent = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);        
        restHttpUtil = RestHttpUtil.getInstance(context);
        idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
      	 imageManager = IdolApplication.getImageLoader();
     	 
     	 
     	 Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}


	public ArrayList<StartPlanVideoEntity> getVideoItemList() {
		return videoItemList;
	}

	/**
	 * Only replaces the list reference; the ListView redraws once the adapter is notified of the
	 * change.
	 */
	public void setVideoItemList(
			ArrayList<StartPlanVideoEntity> videoItemList) {
		this.videoItemList = videoItemList;
	}
 


	/**
	 * A null list counts as zero rows, so the ListView shows nothing instead of failing.
	 */
	@Override
	public int getCount() {
		if (videoItemList != null) {
			return videoItemList.size();
		} else {
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		if (videoItemList != null) {
			return videoItemList.get(position);
		} else {
			return null;
		}

	}
	
	 /**
	  * There are two row layouts, so each entity's itemType must be 0 (video) or 1 (ad). ListView
	  * requires view types from 0 up to this count minus one.
	  */
	 @Override
	public int getViewTypeCount() {
	  return 2;
	 }
	 /**
	  * Returns the entity's own itemType. For a position past the end it falls back to
	  * BaseAdapter's default, which is 0.
	  */
	 @Override
	public int getItemViewType(int position) {
	  if (videoItemList != null && position < videoItemList.size()) {
	   int type = videoItemList.get(position).itemType;
	   return type;
	  }
	  return super.getItemViewType(position);
	 }

	/**
	 * The position doubles as the id, so ids change whenever rows move.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * ListView only hands back a convertView that was built for the same view type, so each branch
	 * can cast the recycled tag to its own holder class. A type other than 0 or 1 returns
	 * convertView exactly as it was passed in.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StartPlanVideoEntity videoItem = videoItemList.get(position);
		final int itemType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemType);
		/*** 根据状态区分不同的item显示项 ***/
		switch(itemType){
		// Video row: data is cast to StarPlanVideo, so every entity with itemType 0 must carry
		// that type.
		case 0:			 
				final StarPlanVideo homePageVideoElement = (StarPlanVideo)videoItem.data;
				final String _id = homePageVideoElement.get_id();//新视频ID
				final String title = homePageVideoElement.getText();
				final String text = homePageVideoElement.getText();
				final ImgItemwithId[] images = homePageVideoElement.getImages();
				final String public_time = homePageVideoElement.getPublic_time();
				final Collector collector = homePageVideoElement.getCollector();
				final int copyright = homePageVideoElement.getCopyright();			
				final int comment_num = homePageVideoElement.getComment_num();
				final int views = homePageVideoElement.getViews();
					 
				 HomePageVideoViewHolder dataViewHolder = null;
				// On first use of a row the layout is inflated and each child is looked up once.
				// The holder saved as the tag spares findViewById on later binds.
				if (convertView == null) { 
					 convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_video_homepage_more_idol_latest_list_item, null);
					 dataViewHolder = new HomePageVideoViewHolder();	
					 dataViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
					 dataViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
					 dataViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
					 dataViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
					 
					 dataViewHolder.videoPhotoImageView = (ImageView)convertView.findViewById(R.id.imgv_video_photo);	
					 dataViewHolder.tagLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_tag);
					 dataViewHolder.idolnameTextView = (TextView)convertView.findViewById(R.id.tv_idol_name);
					 dataViewHolder.titleTextView = (TextView)convertView.findViewById(R.id.tv_title);	
					 dataViewHolder.textTextView = (TextView)convertView.findViewById(R.id.tv_text);
					 dataViewHolder.videoplayTotalTextView = (TextView)convertView.findViewById(R.id.tv_video_playtotal);	
					 dataViewHolder.videodanmuTotalTextView = (TextView)convertView.findViewById(R.id.tv_video_danmutotal);	
				 
					 convertView.setTag(dataViewHolder);
				} else {
					 dataViewHolder = (HomePageVideoViewHolder) convertView.getTag();
				}	
				
				// The listener is set again on every bind, so a recycled row opens the video for
				// its current position through the captured final _id. With no network a toast is
				// shown. With network, an empty id or the literal string "null" makes the tap do
				// nothing.
				dataViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {						
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						boolean isNetEnable = IdolUtil.checkNet(context);
						if (isNetEnable) {
							if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){								
								JumpUtil.jumpToNewVideoDetaiAc(context, _id);
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}							
					}
				});
				
				// Dividers: with 5 rows, positions 0 to 3 show only the top line and position 4
				// shows both, closing the list with a bottom edge.
				if(containFooterView == false){
					Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
					if(position == videoItemList.size() - 1){
						dataViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						dataViewHolder.viewLineBottom.setVisibility(View.VISIBLE);	
					}else{
						dataViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						dataViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
					if(position == videoItemList.size() - 1){
						dataViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						dataViewHolder.viewLineBottom.setVisibility(View.VISIBLE);	
					}else{
						dataViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						dataViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
				}			
								
			 	// The cover is the first image's 480x270 url. If any link in that chain is
			 	// missing, or the url is empty or the text "null", the placeholder drawable is
			 	// given to the view through cacheResourceImage instead.
			 	if (images != null && images.length > 0 && images[0] != null && images[0].getImg_url() != null) {	
			 		Logger.LOG(TAG, ">>>>>>++++++ images != null>>>>>>");
					ImgItem imgItem = images[0].getImg_url();					
					if (imgItem != null && imgItem.getC480x270_pic() != null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {	
				 		Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
						String photoUrl = imgItem.getC480x270_pic();
						Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
						if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
							imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
							ImageTag imageTag = imageTagFactory.build(photoUrl, context);
							
							// The load callback reads the ImageTag back from the view's tag, so
							// the tag must be set before load is called. The same placeholder
							// drawable serves while loading and on error.
							dataViewHolder.videoPhotoImageView.setTag(imageTag);		
							imageManager.getLoader().load(dataViewHolder.videoPhotoImageView, isBusy(),  new OnImageLoadedListener() {									
								@Override
								public void onImageLoaded(ImageView imageView, int status) {	
									Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
									ImageTag imageTag = (ImageTag) imageView.getTag();
									Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
									// The status only feeds logs: 1 default, 2 cached, 3 loaded
									// and 4 failed, as the log texts name them.
									switch (status) {		
									case 1:
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
										break;
									case 2:
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");                                    
										break;
									case 3:
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
										break;
									case 4:
										Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
										break;
									}
								}
							});
						} else {
							Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
							imageManager.cacheResourceImage(new ImageWrapper(dataViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
					   }
					}else{
						Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(dataViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);		                                
					}
				}else {
					Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(dataViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
				}
				
			 	
			 	//标题
			 	if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {	
			 		Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");		
			        dataViewHolder.titleTextView.setText(title);
			        dataViewHolder.titleTextView.setVisibility(View.VISIBLE);
			 	}else {
			 		 Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
			 		  if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {	
			 			    Logger.LOG(TAG, ">>>>>>++++++text !=null>>>");
					        dataViewHolder.titleTextView.setText(text);					        
					        dataViewHolder.titleTextView.setVisibility(View.VISIBLE);
					  }else {
					       Logger.LOG(TAG, ">>>>>>++++++text ==null>>>");
					       dataViewHolder.titleTextView.setVisibility(View.GONE);
					  }
			 	 }
				
				//艺人姓名
				dataViewHolder.idolnameTextView.setVisibility(View.GONE);;
				
			 	//tag
				dataViewHolder.tagLinearLayout.setVisibility(View.GONE);;
				
			 	//附加文字
				dataViewHolder.textTextView.setVisibility(View.GONE);;
			 		
			 	//播放量
			 	if (views > 0) {
			 		Logger.LOG(TAG, ">>>>>>++++++views >0===");		
				     // A NumberFormatException from StringUtil.formatNum hides the play count
				     // instead of breaking the row. A count of zero or less is hidden in the else
				     // branch.
				     try {
				    	 dataViewHolder.videoplayTotalTextView.setText(StringUtil.formatNum(views));
				    	 dataViewHolder.videoplayTotalTextView.setVisibility(View.VISIBLE);
				     } catch (NumberFormatException e) {
							e.printStackTrace();
							dataViewHolder.videoplayTotalTextView.setVisibility(View.GONE);
					}
			 	 }else {
			 		Logger.LOG(TAG, ">>>>>>++++++views ==null>>>");
			 		dataViewHolder.videoplayTotalTextView.setVisibility(View.GONE);
			 	 }
			 
			    //弹幕数
			 	dataViewHolder.videodanmuTotalTextView.setVisibility(View.GONE);			
			 	break;
		case 1: 
			HomePageVideoAdViewHolder adDataViewHolder = null;
				if (convertView == null) {			
					 convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_video_homepage_more_list_item_ad, null);
					 adDataViewHolder = new HomePageVideoAdViewHolder();
					 adDataViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
					 adDataViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
					 adDataViewHolder.adContainer = (FrameLayout)convertView.findViewById(R.id.fl_ad_container);
				 
					 convertView.setTag(adDataViewHolder);
				} else {
					 adDataViewHolder = (HomePageVideoAdViewHolder) convertView.getTag();
				}	
				
				// The entity must be flagged isAd and carry an ApiTemplateView. Otherwise the
				// container keeps whatever the recycled row last held.
				if (videoItem.isAd && videoItem.adView instanceof ApiTemplateView) {
					ApiTemplateView adItemView = (ApiTemplateView) videoItem.adView;
	                // Clearing first keeps a recycled row from stacking its previous ad next to
	                // the new one.
	                if(adDataViewHolder.adContainer.getChildCount() > 0){
	                 	 adDataViewHolder.adContainer.removeAllViews();  
	                } 
	                  
       			// A View can have only one parent, and addView throws IllegalStateException for a
       			// child that is still attached. The ad view is therefore detached from wherever it
       			// was last shown, such as another recycled row.
       			if (adItemView.getParent() != null) {
       				((ViewGroup)adItemView.getParent()).removeView(adItemView);
       			 }
                adDataViewHolder.adContainer.addView(adItemView);
				}
				
               break;
		default:
			break;
		}
	
		return convertView;
	}
	

	/*** 小偶像新视频item start ***/
	class HomePageVideoViewHolder {
			
		/**
		 * These are the child views cached for one inflated video row; the holder lives in the
		 * row's tag.
		 */
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;
		ImageView videoPhotoImageView;	     
		LinearLayout tagLinearLayout;	     
		TextView idolnameTextView;
		TextView titleTextView;
		TextView textTextView;
		TextView videoplayTotalTextView;
		TextView videodanmuTotalTextView;		
		
    }
	/*** 小偶像新视频item end ***/	
	
	/*** 广告新视频item start ***/
    public class HomePageVideoAdViewHolder {
		
		/**
		 * getView fills viewLineTop, viewLineBottom and adContainer from the ad layout.
		 */
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		View viewLineTop;
		View viewLineBottom;
		FrameLayout adContainer;		
		
    }
	/*** 广告新视频item end ***/ 
	
    
}
