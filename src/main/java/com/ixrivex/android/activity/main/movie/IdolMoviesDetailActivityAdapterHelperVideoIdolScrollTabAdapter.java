/*
 * Builds one tab view per star in a video's idol tab, with an avatar and a name, and reacts to
 * avatar taps. The caller first asks getViewcount for the number of tabs, then calls getView once
 * per position. Each call inflates a new layout and fills it from the StarInfoListItem at that
 * index. The avatar loads through the application's image loader, and the busy flag set through
 * setBusy is passed to it. An avatar tap on a team member sends a broadcast that carries
 * tv_collection_id; on other stars, nofollow decides whether the idol page opens.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollingBaseTabsAdapter;

import java.util.ArrayList;

/**
 * 视频专区 视频详情中 偶像tab的Adapter
 */
public class IdolMoviesDetailActivityAdapterHelperVideoIdolScrollTabAdapter
        implements ScrollingBaseTabsAdapter {
	private static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoIdolScrollTabAdapter";
	private Context context;
	/**
	 * getView reads items from this list by index. The constructor replaces it with the caller's
	 * list, which may be null; getViewcount treats null as empty.
	 */
	private ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>(); 
	/**
	 * Sent as the "_id" extra in the broadcast when a team member's avatar is tapped.
	 */
	private String tv_collection_id = "";
	/**
	 * The constructor reads density and screen size from the default display and only logs them.
	 */
	private float density;
	private ImageManager imageManager;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Passed unchanged to the image loader's load call in getView, so it must be set before views
	 * are built to take effect.
	 */
	private boolean isBusy;
	
	/**
	 * The context must supply the window service, because the display metrics are read here; it is
	 * also used to inflate layouts and open idol pages.
	 */
	public IdolMoviesDetailActivityAdapterHelperVideoIdolScrollTabAdapter(Context context,String tv_collection_id,ArrayList<StarInfoListItem> starInfoListItemArrayList) {
		this.context = context;
		this.tv_collection_id = tv_collection_id;
		  this.starInfoListItemArrayList = starInfoListItemArrayList;
		this.imageManager = IdolApplication.getImageLoader();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
	    DisplayMetrics dm = new DisplayMetrics();
	    display.getMetrics(dm);
	    density = dm.density;
	    deviceWidth = display.getWidth();
	    deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++++density =="+density);
	    Logger.LOG(TAG, ">>>>>+++++++deviceWidth =="+deviceWidth);
	    Logger.LOG(TAG, ">>>>>+++++++deviceHeight =="+deviceHeight);
	}
	
	

	public boolean isBusy() {
		return isBusy;
	}



	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}



	public String getTv_collection_id() {
		return tv_collection_id;
	}


	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}


	public ArrayList<StarInfoListItem> getStarInfoListItemArrayList() {
		return starInfoListItemArrayList;
	}



	public void setStarInfoListItemArrayList(ArrayList<StarInfoListItem> starInfoListItemArrayList) {
		this.starInfoListItemArrayList = starInfoListItemArrayList;
	}


	

	 /**
	  * A Handler built without a Looper binds to the Looper of the thread that constructs the
	  * adapter; its handleMessage only logs.
	  */
	 private Handler mHandler =new Handler(){ 
	     public void handleMessage(Message msg) { 
	     	Logger.LOG(TAG, ">>>>>>++++++mHandler>>>>>>"); 
	     } 
	 }; 
	
	/**
	 * getView fills a new holder for every call, so holders are never reused between positions.
	 */
	class StarInfoListItemViewHolder{
		RelativeLayout rootViewRelativeLayout;
		LinearLayout idolLinearLayout;
		ImageView userheadIdolImageView;
		TextView userheadIdolTextView;
	}


	@Override
	public int getViewcount() {
		// A null list gives zero tabs rather than throwing.
		if(starInfoListItemArrayList != null){
			return starInfoListItemArrayList.size();
		}else{
			return 0;
	    }
	}

	@Override
	public View getView(int position) {
		// position must be from 0 to getViewcount() minus 1; a null list or an index out of range
		// throws here.
		StarInfoListItem starinfoListItem = starInfoListItemArrayList.get(position);
		int sid = starinfoListItem.getSid();
		String name = starinfoListItem.getName();
		String screen_name = starinfoListItem.getScreen_name();
		String gif_img = starinfoListItem.getGif_img();
		String dongtai_img = starinfoListItem.getDongtai_img();
		String logo_img = starinfoListItem.getLogo_img();
		String full_img = starinfoListItem.getFull_img();
		int  area_type = starinfoListItem.getArea_type();
		int homepageModule[] = starinfoListItem.getModule();
		int starinfoList[] = starinfoListItem.getList();
		int team_starid  = starinfoListItem.getTeam_starid();
		int nofollow = starinfoListItem.getNofollow();
		
		
		//==========基本数据==========
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>sid =="+sid);
		Logger.LOG(TAG, ">>>>>>>>>name =="+name);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>screen_name =="+screen_name);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>gif_img =="+gif_img);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>dongtai_img =="+dongtai_img);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>logo_img =="+logo_img);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>full_img =="+full_img);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>area_type =="+area_type);
		if(homepageModule != null){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>homepageModule =="+homepageModule.toString());
		}
		if(starinfoList != null){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>foundList =="+starinfoList.toString());
		}	
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>team_starid =="+team_starid);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>>nofollow =="+nofollow);
		
		// Final copies so the anonymous click listener can capture these values.
		final int star_team_id = team_starid;
		final int follow = nofollow;
		
		
		// Inflated with a null parent, so every call returns a new detached view.
		View idolItemView = LayoutInflater.from(context).inflate(
				R.layout.activity_idol_movies_detail_program_detail_video_idol_item, null);
		
		StarInfoListItemViewHolder starInfoListItemViewHolder = new StarInfoListItemViewHolder();
		starInfoListItemViewHolder.rootViewRelativeLayout = (RelativeLayout) idolItemView.findViewById(R.id.rl_root_view);
		starInfoListItemViewHolder.idolLinearLayout = (LinearLayout) idolItemView.findViewById(R.id.ll_idol);
		starInfoListItemViewHolder.userheadIdolImageView = (ImageView) idolItemView.findViewById(R.id.imgv_userhead_idol);
		starInfoListItemViewHolder.userheadIdolTextView = (TextView) idolItemView.findViewById(R.id.tv_userview_idol);
		
		// A star with sid of 0 or below hides the idol block with INVISIBLE, which still keeps its
		// space in the layout.
		if(sid > 0){
			starInfoListItemViewHolder.idolLinearLayout.setVisibility(View.VISIBLE);
		}else{
			starInfoListItemViewHolder.idolLinearLayout.setVisibility(View.INVISIBLE);
		}
		
		
		// A tap on the root view is handled here and only logs, so it does not reach parent views.
		starInfoListItemViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
			}
		});
		
		starInfoListItemViewHolder.userheadIdolImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++userheadIdolImageView onClick>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++team_starid =="+star_team_id);
				Logger.LOG(TAG, ">>>>>>++++++nofollow =="+follow);
					// A positive team_starid means a team member: for example, 5 sends the
					// "idol_movies_detail_init_starinfo" broadcast with starid 5 and the current
					// tv_collection_id. It is sent through the application context, so receivers
					// registered for that action get it.
					if(star_team_id > 0){
						// 团体成员：通知详情页按该成员重新加载
						Logger.LOG(TAG, ">>>>>>++++++team_starid > 0 ==");
						Intent initIdolMoviesDetailActivityIntent = new Intent();
						initIdolMoviesDetailActivityIntent.setAction("idol_movies_detail_init_starinfo");
						Bundle initIdolMoviesDetailActivityBundle = new Bundle();
						initIdolMoviesDetailActivityBundle.putString("_id", tv_collection_id);
						initIdolMoviesDetailActivityBundle.putInt("starid", star_team_id);
						initIdolMoviesDetailActivityIntent.putExtras(initIdolMoviesDetailActivityBundle);
						IdolApplication.getContext().sendBroadcast(initIdolMoviesDetailActivityIntent);
					}else{
						// nofollow 0, 2 or 3 opens the idol page for this item through JumpUtil.
						// nofollow 1, or any other value, does nothing beyond logging.
						if(follow == 0){
							Logger.LOG(TAG, ">>>>>>++++++nofollow=0：已开启>>>>>>");
							JumpUtil.jumpToIdolPage(context, starinfoListItem);
						}else if(follow == 1){
							Logger.LOG(TAG, ">>>>>>++++++nofollow=1：啥都没有>>>>>>");
						}else if(follow == 2){
							Logger.LOG(TAG, ">>>>>>++++++nofollow=2：未开启>>>>>>");
							JumpUtil.jumpToIdolPage(context, starinfoListItem);
						}else if(follow == 3){
							Logger.LOG(TAG, ">>>>>>++++++nofollow=3：未开启>>>>>>");
							JumpUtil.jumpToIdolPage(context, starinfoListItem);
					}
				}
			}
		});
		
		
		
		// A URL is used only when it is non-null, non-empty and not the text "null" in any letter
		// case. Otherwise the default avatar drawable is cached into the view.
		if( logo_img!= null && !logo_img.equalsIgnoreCase("") && !logo_img.equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++logo_img != null>>>>>>");
			 if(logo_img != null && !logo_img.equalsIgnoreCase("")  && !logo_img.equalsIgnoreCase("null")){
			 	Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
			    // The same default avatar serves as both placeholder and error image, so a failed
			    // load looks the same as a missing logo.
			    ImageTagFactory imagetagfactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default_idol_movie);
		        imagetagfactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default_idol_movie);
		        ImageTag imagetag = imagetagfactory.build(logo_img, context);
		        // The tag has to be set before load, because the callback reads the URL back from
		        // the view's tag.
		        starInfoListItemViewHolder.userheadIdolImageView.setTag(imagetag);
		        IdolApplication.getImageLoader().getLoader().load(starInfoListItemViewHolder.userheadIdolImageView,isBusy,new  OnImageLoadedListener()
		        {
		            public void onImageLoaded(ImageView imageView, int status)
		            {
		            	Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
		            	ImageTag imageTag = (ImageTag)imageView.getTag();
		            	Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
		            	
		            	
		                // Each status value is only logged and does not change the view.
		                if (status == 1)
		                {
		                	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
		                }
		                else if (status == 2)
		                {
		                	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
		                }
		                else if (status == 3)
		                {
		                	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
		                }
		                else if (status == 4)
		                {
		                	Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
		                }
		            }
		        });
			 }else{
			        	Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
			            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(starInfoListItemViewHolder.userheadIdolImageView),R.drawable.idol_userinfo_avatar_default_idol_movie);
			     }
		}else{
				 Logger.LOG(TAG, ">>>>>>++++++logo_img == null>>>>>>");
	             // This default avatar also covers a logo_img of "" or "NULL".
	             IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(starInfoListItemViewHolder.userheadIdolImageView),R.drawable.idol_userinfo_avatar_default_idol_movie);
		}
		
	    // The name uses the same non-empty and not-"null" test. When it fails, the label is hidden
	    // with INVISIBLE and keeps its space.
	    if (name != null && !name.equalsIgnoreCase("") && !name.equalsIgnoreCase("null")) { 
	    	starInfoListItemViewHolder.userheadIdolTextView.setText(name);
	    	starInfoListItemViewHolder.userheadIdolTextView.setVisibility(View.VISIBLE);
	    }else{
	    	starInfoListItemViewHolder.userheadIdolTextView.setVisibility(View.INVISIBLE);
	    }
		
		// The view is fully bound and its listeners are attached before it is returned; the caller
		// decides where to attach it.
		return idolItemView;
	}

}
