package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolMoviesDetailActivityNewOnlineRelatedAdapter extends BaseAdapter {

	/**
	 * Tag passed to every Logger call here, so all log lines from this adapter can be filtered
	 * together.
	 */
	private static final String TAG = "IdolMoviesDetailActivityNewOnlineRelatedAdapter";
    private Context context;
    private Activity activity;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private boolean isBusy;
    private ImageManager imageManager;
    /**
     * Decides how a row tap without qqvid or sohuvid is routed: 1 takes the branch that checks
     * url_page first, 0 takes the branch that may show the non-wifi dialog, and any other value
     * makes such a tap do nothing.
     */
    private int copyright = 0;
    /**
     * Sent to the player, the subtitle broadcast and the play-view log broadcast, so every launch
     * from this list is tied to the same collection.
     */
    private String tv_collection_id;
    /**
     * Shared by all rows: the player bundle's "type" comes from it, it is stored for the player,
     * parcelled into the subtitle broadcast and handed to the non-wifi dialog.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
    /**
     * Starts as an empty list, but the constructor and the setter can replace it with any list,
     * including null; getCount and getItem allow for null.
     */
    private ArrayList<TelevisionRelateVideo> televisionRelateVideoArrayList = new ArrayList<TelevisionRelateVideo>();
	/**
	 * Rebuilt by each tap that needs confirmation, so the field only refers to the most recently
	 * shown dialog.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;
    /**
     * When a row has a source URL but no subtitle URL, a non-blank value here sends the tap to the
     * browser instead of the player.
     */
    private String transfer_url;
    private String transfer_logo;
    private String transfer_name;
    
    
	/**
	 * Stores the arguments as given, with no copies and no null checks, then reads the display's
	 * metrics once; the click handlers later read these fields when a tap happens.
	 */
	public IdolMoviesDetailActivityNewOnlineRelatedAdapter(Context context,Activity activity,
			int copyright,String tv_collection_id,
			GetHotMoviesDetailResponse getHotMoviesDetailResponse,
			ArrayList<TelevisionRelateVideo> televisionRelateVideoArrayList,
			String transfer_url,String transfer_logo,String transfer_name) {
		this.context = context;
		this.activity = activity;
		this.copyright = copyright;
		this.tv_collection_id = tv_collection_id;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.televisionRelateVideoArrayList = televisionRelateVideoArrayList;
		this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;
		
		// Image loader taken from the application object when the adapter is built.
		imageManager = IdolApplication.getImageLoader();
		
		WindowManager windowManager=((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));  
        Display display = windowManager.getDefaultDisplay(); 
    	
	    // Density and screen size are read once, when the adapter is built, and only logged here;
	    // rotating the screen does not update them.
	    DisplayMetrics dm = new DisplayMetrics();  
	    display.getMetrics(dm);  
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}
	
	
    /**
     * The transfer getters and setters work on fields that the click handlers read at tap time, so
     * a change made after binding takes effect on the next tap without rebinding.
     */
    public String getTransfer_url() {
		return transfer_url;
	}


	/**
	 * Takes effect on the next tap on any row, because the handlers read this field and do not
	 * capture it.
	 */
	public void setTransfer_url(String transfer_url) {
		this.transfer_url = transfer_url;
	}


	public String getTransfer_logo() {
		return transfer_logo;
	}


	public void setTransfer_logo(String transfer_logo) {
		this.transfer_logo = transfer_logo;
	}


	public String getTransfer_name() {
		return transfer_name;
	}


	public void setTransfer_name(String transfer_name) {
		this.transfer_name = transfer_name;
	}


	/**
	 * Only stores and returns the flag.
	 */
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean busy) {
		this.isBusy = busy;
	}
    
	/**
	 * Returns the live list, not a copy, so changes made through it show up in the next getCount
	 * and getView.
	 */
	public ArrayList<TelevisionRelateVideo> getTelevisionRelateVideoArrayList() {
		return televisionRelateVideoArrayList;
	}

	/**
	 * Only swaps the reference; the list view learns of the change only when notifyDataSetChanged
	 * is called. Rows already bound use the new list on their next tap, because the handlers look
	 * items up by position.
	 */
	public void setTelevisionRelateVideoArrayList(
			ArrayList<TelevisionRelateVideo> televisionRelateVideoArrayList) {
		this.televisionRelateVideoArrayList = televisionRelateVideoArrayList;
	}

    /**
     * A null list counts as empty, so the list view asks for no rows instead of failing.
     */
    @Override
	public int getCount() {
		int count = 0;
		if(televisionRelateVideoArrayList != null ){
			count = televisionRelateVideoArrayList.size();
		}
		return count;
		
	}

	/**
	 * Returns null for a null list or a position at or past the end, e.g. position 3 in a
	 * three-item list.
	 */
	@Override
	public Object getItem(int position) {

		Object object = null;
		if(televisionRelateVideoArrayList != null && position < televisionRelateVideoArrayList.size()){
			object = televisionRelateVideoArrayList.get(position);
		}
		return object;
	}

	/**
	 * Uses the row position as the id, so ids follow position, not item identity, when the list
	 * changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	

	/**
	 * Declares a single view type; together with getItemViewType, the item types in the list are
	 * expected to be 0.
	 */
	public int getViewTypeCount(){
		int viewTypes = 1;
		return viewTypes;
	}
	
	
	
	/**
	 * Starts from BaseAdapter's default and replaces it with the item's own getItemType() when the
	 * position is inside the list; a null list or a position past the end keeps the default.
	 */
	public int getItemViewType(int position){
		
		int itemViewType = super.getItemViewType(position);
		if(televisionRelateVideoArrayList != null && position < televisionRelateVideoArrayList.size()){
			TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
			itemViewType = televisionRelateVideo.getItemType();
		}
		return itemViewType;
	}
	
	

	/**
	 * Binds the row at position: reads the item's fields into final locals, reuses or inflates the
	 * row view, sets both click listeners, then fills title and description.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		ProgramRelatedViewHolder programRelatedViewHolder;
		// No null or range check here; this relies on the list view asking only for positions
		// below getCount.
		TelevisionRelateVideo televisionRelateVideo = televisionRelateVideoArrayList.get(position);
		// These values are captured by the anonymous listeners below, so each tap acts on the item
		// that was bound to the row at that moment.
		final String  _id = televisionRelateVideo.get_id();
		final String  title = televisionRelateVideo.getTitle();
		final String  desc = televisionRelateVideo.getDesc();
		final String  episode = televisionRelateVideo.getEpisode();
		final String  url_page = televisionRelateVideo.getUrl_page();
		final String  url_source = televisionRelateVideo.getUrl_source();
		final String  subtitle_url = televisionRelateVideo.getSubtitle_url();
		final String  play_start = televisionRelateVideo.getPlay_start();
		final String  play_end = televisionRelateVideo.getPlay_end();
		final int type = televisionRelateVideo.getType();
		final String  qqvid = televisionRelateVideo.getQqvid();
		final String  sohuvid = televisionRelateVideo.getSohuvid();
		
		// Each bind logs every field of the item, which helps trace why a tap took a given branch.
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++desc ==" + desc);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
		
		// Goes through getItemViewType, so the item's own getItemType() decides whether the row is
		// bound.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType );
		// Only item type 0 is inflated and bound; for any other type the passed-in view is
		// returned as it came.
		if(itemViewType == 0){
			// With no recycled view, inflate the row and look up its children once; the holder
			// spares later binds the findViewById calls.
			if(view == null){
				LayoutInflater layoutInflater = LayoutInflater.from(context);
				// Inflating with a null parent means the layout's root layout params are not
				// applied against the list.
				view = layoutInflater.inflate(R.layout.activity_idol_movies_detail_program_detail_online_related_item,null);
				
				programRelatedViewHolder = new ProgramRelatedViewHolder();
				programRelatedViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_root_view);
				programRelatedViewHolder.programEnterTextView = (TextView) view.findViewById(R.id.tv_program_enter);
				
				programRelatedViewHolder.programTitleTextView = (TextView) view.findViewById(R.id.tv_program_title);
				programRelatedViewHolder.programStatusTextView = (TextView) view.findViewById(R.id.tv_program_status);
				
				
				// The holder travels with the view, so a recycled row gets its child views back
				// through getTag.
				view.setTag(programRelatedViewHolder);
			}else{
				// A recycled view is assumed to carry a ProgramRelatedViewHolder, which holds
				// while all rows come from this one layout.
				programRelatedViewHolder = (ProgramRelatedViewHolder) view.getTag();
			}
			
			
			// The listener is set again on every bind, replacing the one from the row's earlier
			// item; without this, a recycled row would open the video it showed before.
			programRelatedViewHolder.rootViewRelativeLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
					// With no network, the tap only shows a toast and nothing is launched.
					if(IdolUtil.checkNet(context)){
						// A qqvid counts as present only when it is non-null, non-empty and not
						// the word "null" in any case; e.g. "NULL" counts as absent, so the tap
						// falls through to the sohuvid check.
						if(qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
							Intent intent = new Intent();
    						intent.setClass(context, IdolPlayerActivity.class);
    						// Starting an activity from a non-Activity context needs
    						// FLAG_ACTIVITY_NEW_TASK, and context here may be any Context.
    						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    						Bundle bundle = new Bundle();
    						//标识播放的来源
    						bundle.putInt("from", 1);
    						// The player is told to show its pre-roll on this path, as on every
    						// player launch from this adapter.
    						bundle.putBoolean("showAdPre",true);
    						// The start and end bounds are added only when they hold a real value,
    						// so the player finds the key missing instead of an empty or "null"
    						// string.
    						if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
    							Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
    							Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
    							bundle.putString("play_start", play_start);
    						}
    						if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
    							Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
    							Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
    							bundle.putString("play_end", play_end);
    						}
    						
    						// videoUrl goes in even when blank; both qqvid and sohuvid are passed,
    						// so the player receives both ids as they stand.
    						bundle.putString("videoUrl", url_source);
    						bundle.putString("videoName", title);
    						bundle.putString("qqvid", qqvid);
    						bundle.putString("sohuvid", sohuvid);
    						bundle.putString("tv_collection_id", tv_collection_id);
    						// The item's _id is sent as the sub-id within the collection
    						// identified by tv_collection_id.
    						bundle.putString("tv_collection_sub_id", _id);
    						// The type comes from the collection-level detail response, not from
    						// the item's own type.
    						bundle.putInt("type",Integer.valueOf(getHotMoviesDetailResponse.getType()));
    						// the player reads the detail response from shared preferences
    						if(getHotMoviesDetailResponse != null){
    							IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
    						}
    						// Builds a one-entry playlist from the tapped item, so the player
    						// receives exactly this video as its list.
    						if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
        						// Looks the item up by position when the tap happens, so it comes
        						// from whatever list the field holds then, which can differ from
        						// the one bound if the list was replaced without a refresh.
        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
        						if(temptelevisionRelateVideoArrayList != null){
        							TelevisionSublist televisionSublist = new TelevisionSublist();
        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
        							// TelevisionSublist stores type as text, so the item's numeric
        							// type is turned into a string, e.g. 3 becomes "3".
        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
        							// Every field is copied one by one, and a field added to
        							// TelevisionRelateVideo is not carried over unless it is added
        							// to these copies too.
        							televisionSublistArr[0] = televisionSublist;
        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
        					        // Runs exactly once, moving the single array entry into the
        					        // list that the Bundle accepts.
        					        for(int i = 0;i < 1; i++){
        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
        					        }
        							
        							// putParcelableArrayList requires TelevisionSublist to be
        							// Parcelable for this to compile and to cross into the player
        							// activity.
        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
        							// playingId matches the only entry in the list, so the player
        							// starts on it.
        							bundle.putString("playingId",_id);
        						}
        						
        					}

    				    	// Extras are attached only after the optional playlist step, so the
    				    	// bundle is complete when the player starts; no play-view log
    				    	// broadcast is sent on this path.
    				    	intent.putExtras(bundle);
    				    	context.startActivity(intent);
						}else{
							// Reached only when qqvid is blank; a present sohuvid gets the same
							// player launch as qqvid, with the same extras.
							if(sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
								Intent intent = new Intent();
	    						intent.setClass(context, IdolPlayerActivity.class);
	    						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    						// Built the same way as the qqvid bundle, and the player gets both
	    						// ids, with qqvid blank here.
	    						Bundle bundle = new Bundle();
	    						//标识播放的来源
	    						bundle.putInt("from", 1);
	    						bundle.putBoolean("showAdPre",true);
	    						// As in the qqvid branch, blank bounds are left out of the bundle.
	    						if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
	    							Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
	    							Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
	    							bundle.putString("play_start", play_start);
	    						}
	    						if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
	    							Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
	    							Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
	    							bundle.putString("play_end", play_end);
	    						}
	    						
	    						bundle.putString("videoUrl", url_source);
	    						bundle.putString("videoName", title);
	    						bundle.putString("qqvid", qqvid);
	    						bundle.putString("sohuvid", sohuvid);
	    						bundle.putString("tv_collection_id", tv_collection_id);
	    						bundle.putString("tv_collection_sub_id", _id);
	    						// Same collection-level type as in the qqvid branch.
	    						bundle.putInt("type",Integer.valueOf(getHotMoviesDetailResponse.getType()));
	    						if(getHotMoviesDetailResponse != null){
	    							IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
	    						}
	    						// The one-entry playlist is built from the item at this position
	    						// when the tap happens, as in the qqvid branch.
	    						if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
	        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
	        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
	        						if(temptelevisionRelateVideoArrayList != null){
	        							TelevisionSublist televisionSublist = new TelevisionSublist();
	        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
	        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
	        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
	        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
	        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
	        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
	        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
	        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
	        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
	        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
	        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
	        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
	        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
	        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
	        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
	        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
	        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
	        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
	        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
	        							televisionSublistArr[0] = televisionSublist;
	        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
	        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
	        					        for(int i = 0;i < 1; i++){
	        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
	        					        }
	        							
	        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
	        							bundle.putString("playingId",_id);
	        						}
	        						
	        					}

	    				    	// Like the qqvid path, this launch sends no play-view log
	    				    	// broadcast.
	    				    	intent.putExtras(bundle);
	    				    	context.startActivity(intent);
								
							}else{
								Logger.LOG(TAG, ">>>>>>++++++qqvid ==null+sohuvid ==null>>>>>>");
								if(copyright == 1){
									Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
									// A present url_page wins outright: url_source, subtitle_url
									// and transfer_url are not looked at.
									if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
										Intent intent = new Intent();
										intent.setClass(context, BrowserActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										
										// Besides the page URL, the browser gets the source URL,
										// the title and a fullscreen value of 1.
										intent.putExtra("url", url_page);
										intent.putExtra("videoUrl", url_source);
										intent.putExtra("videoName", title);
										intent.putExtra("fullscreen", 1);
										context.startActivity(intent);
										
			    						// After the browser is started, a play-view log broadcast
			    						// carries the collection id and the item's _id as
			    						// video_id.
			    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
			    						Bundle bundleLog = new Bundle();
			    						bundleLog.putString("tv_collection_id", tv_collection_id);
			    						bundleLog.putString("video_id", _id);
			    						intentLogVideoView.putExtras(bundleLog);
			    						context.sendBroadcast(intentLogVideoView);
										
									}else{
										// With no page URL, a source URL is needed to go on; if it
										// is blank as well, the tap does nothing.
										if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
											Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
											// A subtitle URL turns the tap into a broadcast
											// instead of a launch, leaving the receiver to decide
											// what happens next.
											if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
												
												// Implicit broadcast keyed only by this action
												// string, so it reaches whatever receiver is
												// registered for that action.
												Intent intentIdolMoviesDetailEnterGetSubtitleList = new Intent("idol_movies_detail_enter_get_subtitle_list");
				    			    			Bundle bundle = new Bundle();
				    			    			bundle.putString("tv_collection_id", tv_collection_id);
				    			    			// The transfer fields go along so the receiver can
				    			    			// still choose the browser route after it handles
				    			    			// subtitles.
				    			    			bundle.putString("transfer_url", transfer_url);
				    			    	    	bundle.putString("transfer_logo", transfer_logo);
				    			    	    	bundle.putString("transfer_name", transfer_name);
				
				    			    	    	bundle.putString("subtitle_url", subtitle_url);
				    			    	    	
				    			    	    	bundle.putString("videoId", _id);
				    			    	    	bundle.putString("videoUrl", url_source);
				    			    	    	bundle.putString("videoName", title);
				    			    	    	// Unlike the player bundle, play_start and play_end
				    			    	    	// are put in unchanged, even when null or blank.
				    			    	    	bundle.putString("play_start", play_start);
				    			    	    	bundle.putString("play_end", play_end);
				    			    	    
				    			    	    	bundle.putString("qqvid", qqvid);
				    			    	    	bundle.putString("sohuvid", sohuvid);
				    			    	    	
				    			    	    	// The detail response travels inside the broadcast
				    			    	    	// as a Parcelable here, not through shared
				    			    	    	// preferences as on player launches.
				    			    	    	bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
				    			    	    	
				    			    	// The same one-entry playlist and playingId as on player
				    			    	// launches, so the receiver can start the player with
				    			    	// them.
				    			    	if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
			        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
			        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
			        						if(temptelevisionRelateVideoArrayList != null){
			        							TelevisionSublist televisionSublist = new TelevisionSublist();
			        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
			        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
			        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
			        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
			        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
			        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
			        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
			        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
			        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
			        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
			        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
			        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
			        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
			        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
			        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
			        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
			        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
			        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
			        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
			        							televisionSublistArr[0] = televisionSublist;
			        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
			        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
			        					        for(int i = 0;i < 1; i++){
			        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
			        					        }
			        							
			        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
			        							bundle.putString("playingId",_id);
			        						}
			        						
			        					}
				    			    	
				    			    	
				    			    	// No play-view log broadcast is sent on the subtitle path.
				    			    	intentIdolMoviesDetailEnterGetSubtitleList.putExtras(bundle);
				    			    
				    			    	// the receiver loads the subtitle list before playing
				    							    	
				    			    	context.sendBroadcast(intentIdolMoviesDetailEnterGetSubtitleList);					
												
											}else{
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
												// Without subtitles, a non-blank transfer_url sends
												// the tap to the browser with the transfer fields
												// instead of the player.
												if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
													Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													// The browser is given a fixed origin code here that
													// is different from the page-URL launch above, which
													// sends no "from" extra.
													intent.putExtra("from", 10076);
													
													intent.putExtra("transfer_url", transfer_url);
													intent.putExtra("transfer_logo", transfer_logo);
													intent.putExtra("transfer_name", transfer_name);
													
													intent.putExtra("videoUrl", url_source);
													intent.putExtra("videoName", title);
							    					
													// No page URL is passed on this path; the browser
													// gets the transfer fields and the video's source
													// URL and title.
													context.startActivity(intent);
													
						    						// The play-view log is broadcast right after the
						    						// browser launch.
						    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
						    						Bundle bundleLog = new Bundle();
						    						bundleLog.putString("tv_collection_id", tv_collection_id);
						    						bundleLog.putString("video_id", _id);
						    						intentLogVideoView.putExtras(bundleLog);
						    						context.sendBroadcast(intentLogVideoView);
						    						
												}else{
													// With neither subtitles nor a transfer URL, the
													// source URL is played directly in the player.
													Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
													
													Intent intent = new Intent();
						    						intent.setClass(context, IdolPlayerActivity.class);
						    						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						    						// Same bundle contents as the qqvid player launch.
						    						Bundle bundle = new Bundle();
						    						//标识播放的来源
						    						bundle.putInt("from", 1);
						    						bundle.putBoolean("showAdPre",true);
						    						if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
						    							Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
						    							Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
						    							bundle.putString("play_start", play_start);
						    						}
						    						if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
						    							Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
						    							Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
						    							bundle.putString("play_end", play_end);
						    						}
						    						
						    						bundle.putString("videoUrl", url_source);
						    						bundle.putString("videoName", title);
						    						bundle.putString("qqvid", qqvid);
						    						bundle.putString("sohuvid", sohuvid);
						    						bundle.putString("tv_collection_id", tv_collection_id);
						    						bundle.putString("tv_collection_sub_id", _id);
						    						// Same collection-level type as in the other player
						    						// launches.
						    						bundle.putInt("type",Integer.valueOf(getHotMoviesDetailResponse.getType()));
						    						if(getHotMoviesDetailResponse != null){
						    							IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
						    						}
						    						// The one-entry playlist is built from the item at
						    						// this position when the tap happens.
						    						if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
						        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
						        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
						        						if(temptelevisionRelateVideoArrayList != null){
						        							TelevisionSublist televisionSublist = new TelevisionSublist();
						        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
						        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
						        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
						        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
						        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
						        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
						        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
						        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
						        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
						        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
						        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
						        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
						        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
						        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
						        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
						        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
						        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
						        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
						        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
						        							televisionSublistArr[0] = televisionSublist;
						        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
						        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
						        					        for(int i = 0;i < 1; i++){
						        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
						        					        }
						        							
						        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
						        							bundle.putString("playingId",_id);
						        						}
						        						
						        					}
						    				    	
						    				    	// Unlike the qqvid and sohuvid launches, this player
						    				    	// launch is followed by a play-view log broadcast.
						    				    	intent.putExtras(bundle);
						    				    	context.startActivity(intent);
						    				    	
						    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
						    						Bundle bundleLog = new Bundle();
						    						bundleLog.putString("tv_collection_id", tv_collection_id);
						    						bundleLog.putString("video_id", _id);
						    						intentLogVideoView.putExtras(bundleLog);
						    						context.sendBroadcast(intentLogVideoView);
												}
											}
										}
									}
									
								}else if(copyright == 0){
									Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
									// Off wifi, the stored reminder setting decides between asking
									// first and going straight on.
									if(!NetworkUtil.isWifiActive(context)){
										// Only with the reminder turned on is the dialog shown;
										// otherwise the tap takes the same route as on wifi.
										if(IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)){
											
											// ask before playing over a non-wifi network
											makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
											// A fresh dialog is built on the Activity, not on
											// context, since a dialog needs an activity window.
											makeSureWatchLiveNotWifiDialog.setFrom(10014);
											// The dialog receives every value the direct routes
											// would use, so after confirmation it can take
											// whichever route it chooses.
											makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
											
											// play_start and play_end are passed as they are,
											// blank or not.
											makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
											makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
										
											makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
											makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);
											
    										// The dialog receives the detail response object
    										// itself, not through shared preferences.
    										makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
    										// The playlist list is set on the dialog only when the
    										// list field is non-empty and the item at position is
    										// non-null.
    										if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
		        								TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
		        								TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
		        								if(temptelevisionRelateVideoArrayList != null){
		        									TelevisionSublist televisionSublist = new TelevisionSublist();
		        									televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
		        									televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
		        									televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
		        									televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
		        									televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
		        									televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
		        									televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
		        									televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
		        									televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
		        									televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
		        									televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
		        									televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
		        									televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
		        									televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
		        									televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
		        									televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
		        									televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
		        									televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
		        									televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
		        									televisionSublistArr[0] = televisionSublist;
		        									Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
		        									ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
		        									for(int i = 0;i < 1; i++){
		        										televisionsublistArrayList.add(televisionSublistArr[i]);
		        									}
		        									// The one-entry list goes to the dialog instead of a
		        									// bundle.
		        									makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistArrayList);
		        								}
		        								
		        							}
    										// playingId is set even when no playlist was set
    										// above.
    										makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
    										
    										// Both URLs and both ids are given to the dialog, so
    										// it can choose among the same routes as the direct
    										// path.
    										makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
    										makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
    										makeSureWatchLiveNotWifiDialog.setTitle(title);
    										makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
    										makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
    										
    										// Nothing is launched or logged here; after show() the
    										// dialog handles what happens next.
    										makeSureWatchLiveNotWifiDialog.show();
										
										
										}else{
											// Same chain as on wifi: a source URL leads to the
											// subtitle, transfer or player route, and a page URL
											// is only the fallback.
											if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
												Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
												if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
													
													Intent intentIdolMoviesDetailEnterGetSubtitleList = new Intent("idol_movies_detail_enter_get_subtitle_list");
					    			    			Bundle bundle = new Bundle();
					    			    			bundle.putString("tv_collection_id", tv_collection_id);
					    			    			bundle.putString("transfer_url", transfer_url);
					    			    	    	bundle.putString("transfer_logo", transfer_logo);
					    			    	    	bundle.putString("transfer_name", transfer_name);
													
					    			    	    	bundle.putString("subtitle_url", subtitle_url);
					    			    	    	
					    			    	    	bundle.putString("videoId", _id);
					    			    	    	bundle.putString("videoUrl", url_source);
					    			    	    	bundle.putString("videoName", title);
					    			    	    	bundle.putString("play_start", play_start);
					    			    	    	bundle.putString("play_end", play_end);
					    			    	    
					    			    	    	bundle.putString("qqvid", qqvid);
					    			    	    	bundle.putString("sohuvid", sohuvid);
					    				    	
					    			    	  // As in the other subtitle broadcasts, the response
					    			    	  // is parcelled into the bundle.
					    			    	  bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
					    			    	  
					    			    	  // The playlist entry is taken from the item at this
					    			    	  // position when the tap happens.
					    			    	  if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
				        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
				        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
				        						if(temptelevisionRelateVideoArrayList != null){
				        							TelevisionSublist televisionSublist = new TelevisionSublist();
				        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
				        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
				        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
				        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
				        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
				        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
				        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
				        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
				        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
				        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
				        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
				        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
				        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
				        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
				        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
				        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
				        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
				        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
				        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
				        							televisionSublistArr[0] = televisionSublist;
				        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
				        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
				        					        for(int i = 0;i < 1; i++){
				        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
				        					        }
				        							
				        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
				        							bundle.putString("playingId",_id);
				        						}
				        						
				        					}
					    			    	  
					    			    	  intentIdolMoviesDetailEnterGetSubtitleList.putExtras(bundle);
					    							    	
					    			    	  // The receiver takes over here; nothing is logged.
					    			    	  context.sendBroadcast(intentIdolMoviesDetailEnterGetSubtitleList);
												}else{
													Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
													// Without subtitles, the transfer URL decides
													// between the browser and the player.
													if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
														Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
														Intent intent = new Intent();
														intent.setClass(context, BrowserActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("from", 10076);
														
														intent.putExtra("transfer_url", transfer_url);
														intent.putExtra("transfer_logo", transfer_logo);
														intent.putExtra("transfer_name", transfer_name);
														
														intent.putExtra("videoUrl", url_source);
														intent.putExtra("videoName", title);
														
														context.startActivity(intent);
														
							    						// Logged after the browser starts, as on every
							    						// browser launch here.
							    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
							    						Bundle bundleLog = new Bundle();
							    						bundleLog.putString("tv_collection_id", tv_collection_id);
							    						bundleLog.putString("video_id", _id);
							    						intentLogVideoView.putExtras(bundleLog);
							    						context.sendBroadcast(intentLogVideoView);
														
													}else{
														// Neither subtitles nor a transfer URL: the source
														// URL goes to the player.
														Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
														
														Intent intent = new Intent();
							    						intent.setClass(context, IdolPlayerActivity.class);
							    						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							    						Bundle bundle = new Bundle();
							    						//标识播放的来源
							    						bundle.putInt("from", 1);
							    						bundle.putBoolean("showAdPre",true);
							    						if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
							    							Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
							    							Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
							    							bundle.putString("play_start", play_start);
							    						}
							    						if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
							    							Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
							    							Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
							    							bundle.putString("play_end", play_end);
							    						}
							    						
							    						bundle.putString("videoUrl", url_source);
							    						bundle.putString("videoName", title);
							    						bundle.putString("qqvid", qqvid);
							    						bundle.putString("sohuvid", sohuvid);
							    						bundle.putString("tv_collection_id", tv_collection_id);
							    						bundle.putString("tv_collection_sub_id", _id);
							    						// Same collection-level type as in the other player
							    						// launches.
							    						bundle.putInt("type",Integer.valueOf(getHotMoviesDetailResponse.getType()));
							    						if(getHotMoviesDetailResponse != null){
							    							IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
							    						}
							    						// The one-entry playlist is rebuilt from the item at
							    						// this position.
							    						if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
							        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
							        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
							        						if(temptelevisionRelateVideoArrayList != null){
							        							TelevisionSublist televisionSublist = new TelevisionSublist();
							        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
							        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
							        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
							        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
							        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
							        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
							        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
							        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
							        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
							        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
							        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
							        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
							        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
							        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
							        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
							        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
							        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
							        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
							        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
							        							televisionSublistArr[0] = televisionSublist;
							        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
							        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
							        					        for(int i = 0;i < 1; i++){
							        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
							        					        }
							        							
							        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
							        							bundle.putString("playingId",_id);
							        						}
							        						
							        					}
							    						
							    				    	// The player is started and the play-view log sent,
							    				    	// in that order.
							    				    	intent.putExtras(bundle);
							    				    	context.startActivity(intent);
							    				    	
							    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
							    						Bundle bundleLog = new Bundle();
							    						bundleLog.putString("tv_collection_id", tv_collection_id);
							    						bundleLog.putString("video_id", _id);
							    						intentLogVideoView.putExtras(bundleLog);
							    						context.sendBroadcast(intentLogVideoView);
													}
													
												}
											}else{
												// url_page is only the fallback when the source URL
												// is blank; if both are blank the tap does nothing.
												if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
													Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", url_page);
													context.startActivity(intent);
													
				    								// A browser launch from the page-URL fallback is
				    								// still logged as a play view.
				    								Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
				    								Bundle bundleLog = new Bundle();
				    								bundleLog.putString("tv_collection_id", tv_collection_id);
				    								bundleLog.putString("video_id", _id);
				    								intentLogVideoView.putExtras(bundleLog);
				    								context.sendBroadcast(intentLogVideoView);
												}
											}
										}
										
										
									}else{
										// On wifi, no dialog is shown; the chain matches the path
										// taken when the reminder is turned off.
										if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
											Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
											if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
												
												// Subtitle broadcast with the same keys as in the
												// other branches.
												Intent intentIdolMoviesDetailEnterGetSubtitleList = new Intent("idol_movies_detail_enter_get_subtitle_list");
				    			    			Bundle bundle = new Bundle();
				    			    			bundle.putString("tv_collection_id", tv_collection_id);
				    			    			bundle.putString("transfer_url", transfer_url);
				    			    	    	bundle.putString("transfer_logo", transfer_logo);
				    			    	    	bundle.putString("transfer_name", transfer_name);
												
				    			    	    	bundle.putString("subtitle_url", subtitle_url);
				    			    	    	
				    			    	    	bundle.putString("videoId", _id);
				    			    	    	bundle.putString("videoUrl", url_source);
				    			    	    	bundle.putString("videoName", title);
				    			    	    	bundle.putString("play_start", play_start);
				    			    	    	bundle.putString("play_end", play_end);
				    			    	    
				    			    	    	bundle.putString("qqvid", qqvid);
				    			    	    	bundle.putString("sohuvid", sohuvid);
				    				    	
				    			    	    	bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
				    			    	  
				    			    	    	// The playlist entry comes from the item at this
				    			    	    	// position when the tap happens.
				    			    	    	if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
			        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
			        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
			        						if(temptelevisionRelateVideoArrayList != null){
			        							TelevisionSublist televisionSublist = new TelevisionSublist();
			        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
			        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
			        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
			        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
			        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
			        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
			        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
			        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
			        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
			        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
			        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
			        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
			        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
			        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
			        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
			        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
			        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
			        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
			        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
			        							televisionSublistArr[0] = televisionSublist;
			        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
			        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
			        					        for(int i = 0;i < 1; i++){
			        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
			        					        }
			        							
			        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
			        							bundle.putString("playingId",_id);
			        						}
			        						
			        					}
				    			    	  
				    			    	    	intentIdolMoviesDetailEnterGetSubtitleList.putExtras(bundle);
				    							    	
				    			    	    	// The subtitle path ends with the broadcast; the
				    			    	    	// receiver handles playing.
				    			    	    	context.sendBroadcast(intentIdolMoviesDetailEnterGetSubtitleList);
											}else{
												Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
												// Without subtitles, a transfer URL again sends the
												// tap to the browser.
												if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
													Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("from", 10076);
													
													intent.putExtra("transfer_url", transfer_url);
													intent.putExtra("transfer_logo", transfer_logo);
													intent.putExtra("transfer_name", transfer_name);
													
													intent.putExtra("videoUrl", url_source);
													intent.putExtra("videoName", title);
													
													context.startActivity(intent);
													
						    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
						    						Bundle bundleLog = new Bundle();
						    						bundleLog.putString("tv_collection_id", tv_collection_id);
						    						bundleLog.putString("video_id", _id);
						    						intentLogVideoView.putExtras(bundleLog);
						    						context.sendBroadcast(intentLogVideoView);
													
												}else{
													Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
													
													// Direct player launch, used on wifi when there are
													// neither subtitles nor a transfer URL.
													Intent intent = new Intent();
						    						intent.setClass(context, IdolPlayerActivity.class);
						    						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						    						Bundle bundle = new Bundle();
						    						//标识播放的来源
						    						bundle.putInt("from", 1);
						    						bundle.putBoolean("showAdPre",true);
						    						if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
						    							Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
						    							Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
						    							bundle.putString("play_start", play_start);
						    						}
						    						if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
						    							Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
						    							Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
						    							bundle.putString("play_end", play_end);
						    						}
						    						
						    						bundle.putString("videoUrl", url_source);
						    						bundle.putString("videoName", title);
						    						bundle.putString("qqvid", qqvid);
						    						bundle.putString("sohuvid", sohuvid);
						    						bundle.putString("tv_collection_id", tv_collection_id);
						    						bundle.putString("tv_collection_sub_id", _id);
						    						// Same collection-level type as in the other player
						    						// launches.
						    						bundle.putInt("type",Integer.valueOf(getHotMoviesDetailResponse.getType()));
						    						if(getHotMoviesDetailResponse != null){
						    							IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
						    						}
						    						if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
						        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
						        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
						        						if(temptelevisionRelateVideoArrayList != null){
						        							TelevisionSublist televisionSublist = new TelevisionSublist();
						        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
						        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
						        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
						        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
						        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
						        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
						        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
						        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
						        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
						        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
						        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
						        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
						        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
						        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
						        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
						        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
						        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
						        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
						        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
						        							televisionSublistArr[0] = televisionSublist;
						        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
						        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
						        					        for(int i = 0;i < 1; i++){
						        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
						        					        }
						        							
						        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
						        							bundle.putString("playingId",_id);
						        						}
						        						
						        					}
						    						
						    				    	// Extras are attached once the playlist step is
						    				    	// done, then the player starts and the play view is
						    				    	// logged.
						    				    	intent.putExtras(bundle);
						    				    	context.startActivity(intent);
						    				    	
						    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
						    						Bundle bundleLog = new Bundle();
						    						bundleLog.putString("tv_collection_id", tv_collection_id);
						    						bundleLog.putString("video_id", _id);
						    						intentLogVideoView.putExtras(bundleLog);
						    						context.sendBroadcast(intentLogVideoView);
												}
												
											}
										}else{
											// Page URL fallback on wifi, with the same single
											// "url" extra as the non-wifi fallback.
											if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
												Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
												Intent intent = new Intent();
												intent.setClass(context, BrowserActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.putExtra("url", url_page);
												context.startActivity(intent);
												
			    								Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
			    								Bundle bundleLog = new Bundle();
			    								bundleLog.putString("tv_collection_id", tv_collection_id);
			    								bundleLog.putString("video_id", _id);
			    								intentLogVideoView.putExtras(bundleLog);
			    								context.sendBroadcast(intentLogVideoView);
											}
										}
									}
									
								}
							}
							}
						}else{
							// Reached only when checkNet fails; the toast text comes from the
							// app's network error string.
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					
				}
			});
			programRelatedViewHolder.programEnterTextView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++programEnterTextView onClick>>>>>");
					// No network gives the same toast as a row tap.
					if(IdolUtil.checkNet(context)){
						
						if(!NetworkUtil.isWifiActive(context)){
							if(IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)){
								
								// ask before playing over a non-wifi network
								makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
								makeSureWatchLiveNotWifiDialog.setFrom(10014);
								makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
								
								makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
								makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
							
								makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
								makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);
								
								makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
								// The playlist is set on the dialog only when the list is
								// non-empty and the item is non-null.
								if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
    								TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
    								TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
    								if(temptelevisionRelateVideoArrayList != null){
    									TelevisionSublist televisionSublist = new TelevisionSublist();
    									televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
    									televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
    									televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
    									televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
    									televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
    									televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
    									televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
    									televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
    									televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
    									televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
    									televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
    									televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
    									televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
    									televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
    									televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
    									televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
    									televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
    									televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
    									televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
    									televisionSublistArr[0] = televisionSublist;
    									Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
    									ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
    									for(int i = 0;i < 1; i++){
    										televisionsublistArrayList.add(televisionSublistArr[i]);
    									}
    									makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistArrayList);
    								}
    								
    							}
								makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
								
								makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
								makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
								makeSureWatchLiveNotWifiDialog.setTitle(title);
								makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
								makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
								
								// Shown without launching anything; the dialog handles what
								// happens next.
								makeSureWatchLiveNotWifiDialog.show();
							
							
							}else{
								// With the reminder off, the chain is the same as on wifi,
								// starting with the source URL.
								if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
									if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
										
										// Same subtitle broadcast as from the row tap.
										Intent intentIdolMoviesDetailEnterGetSubtitleList = new Intent("idol_movies_detail_enter_get_subtitle_list");
		    			    			Bundle bundle = new Bundle();
		    			    			bundle.putString("tv_collection_id", tv_collection_id);
		    			    			bundle.putString("transfer_url", transfer_url);
		    			    	    	bundle.putString("transfer_logo", transfer_logo);
		    			    	    	bundle.putString("transfer_name", transfer_name);
		    			    	    	
		    			    	    	bundle.putString("subtitle_url", subtitle_url);
		    			    	    	
		    			    	    	bundle.putString("videoId", _id);
		    			    	    	bundle.putString("videoUrl", url_source);
		    			    	    	bundle.putString("videoName", title);
		    			    	    	bundle.putString("play_start", play_start);
		    			    	    	bundle.putString("play_end", play_end);
		    			    	    
		    			    	    	bundle.putString("qqvid", qqvid);
		    			    	    	bundle.putString("sohuvid", sohuvid);
		    			    	   
		    			    	    	bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
		    			    	    	// The playlist entry is taken from the item at this
		    			    	    	// position when the tap happens.
		    			    	    	if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
	        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
	        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
	        						if(temptelevisionRelateVideoArrayList != null){
	        							TelevisionSublist televisionSublist = new TelevisionSublist();
	        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
	        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
	        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
	        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
	        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
	        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
	        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
	        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
	        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
	        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
	        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
	        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
	        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
	        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
	        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
	        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
	        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
	        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
	        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
	        							televisionSublistArr[0] = televisionSublist;
	        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
	        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
	        					        for(int i = 0;i < 1; i++){
	        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
	        					        }
	        							
	        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
	        							bundle.putString("playingId",_id);
	        						}
	        						
	        					}
		    			    	    	
		    			    	    	
		    			    	    	intentIdolMoviesDetailEnterGetSubtitleList.putExtras(bundle);
		    							    	
		    			    	    	// Broadcast only, with no launch and no log.
		    			    	    	context.sendBroadcast(intentIdolMoviesDetailEnterGetSubtitleList);
									
									}else{
										Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
										// The transfer URL decides browser versus player when
										// there are no subtitles.
										if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
											Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
											Intent intent = new Intent();
											intent.setClass(context, BrowserActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("from", 10076);
											
											intent.putExtra("transfer_url", transfer_url);
											intent.putExtra("transfer_logo", transfer_logo);
											intent.putExtra("transfer_name", transfer_name);
											
											intent.putExtra("videoUrl", url_source);
											intent.putExtra("videoName", title);
											
											context.startActivity(intent);
											
				    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
				    						Bundle bundleLog = new Bundle();
				    						bundleLog.putString("tv_collection_id", tv_collection_id);
				    						bundleLog.putString("video_id", _id);
				    						intentLogVideoView.putExtras(bundleLog);
				    						context.sendBroadcast(intentLogVideoView);
											
										}else{
											Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
											
											// Direct player launch, with the same bundle as from
											// the row tap.
											Intent intent = new Intent();
				    						intent.setClass(context, IdolPlayerActivity.class);
				    						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    						Bundle bundle = new Bundle();
				    						//标识播放的来源
				    						bundle.putInt("from", 1);
				    						bundle.putBoolean("showAdPre",true);
				    						if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
				    							Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
				    							Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
				    							bundle.putString("play_start", play_start);
				    						}
				    						if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
				    							Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
				    							Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
				    							bundle.putString("play_end", play_end);
				    						}
				    						
				    						bundle.putString("videoUrl", url_source);
				    						bundle.putString("videoName", title);
				    						bundle.putString("qqvid", qqvid);
				    						bundle.putString("sohuvid", sohuvid);
				    						bundle.putString("tv_collection_id", tv_collection_id);
				    						bundle.putString("tv_collection_sub_id", _id);
				    						// Same collection-level type as in the other player
				    						// launches.
				    						bundle.putInt("type",Integer.valueOf(getHotMoviesDetailResponse.getType()));
				    						if(getHotMoviesDetailResponse != null){
				    							IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
				    						}
				    						// The one-entry playlist is rebuilt from the current
				    						// list at position.
				    						if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
				        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
				        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
				        						if(temptelevisionRelateVideoArrayList != null){
				        							TelevisionSublist televisionSublist = new TelevisionSublist();
				        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
				        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
				        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
				        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
				        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
				        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
				        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
				        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
				        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
				        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
				        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
				        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
				        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
				        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
				        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
				        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
				        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
				        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
				        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
				        							televisionSublistArr[0] = televisionSublist;
				        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
				        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
				        					        for(int i = 0;i < 1; i++){
				        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
				        					        }
				        							
				        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
				        							bundle.putString("playingId",_id);
				        						}
				        						
				        					}
				    				    	
				    				    	intent.putExtras(bundle);
				    				    	// The player is started, then the play view is logged.
				    				    	context.startActivity(intent);
				    				    	
				    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
				    						Bundle bundleLog = new Bundle();
				    						bundleLog.putString("tv_collection_id", tv_collection_id);
				    						bundleLog.putString("video_id", _id);
				    						intentLogVideoView.putExtras(bundleLog);
				    						context.sendBroadcast(intentLogVideoView);
										}
									}
								}else{
									// Page URL fallback with only the "url" extra; if it is blank
									// too, the tap does nothing.
									if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
										Intent intent = new Intent();
										intent.setClass(context, BrowserActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("url", url_page);
										context.startActivity(intent);
										
	    								Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
	    								Bundle bundleLog = new Bundle();
	    								bundleLog.putString("tv_collection_id", tv_collection_id);
	    								bundleLog.putString("video_id", _id);
	    								intentLogVideoView.putExtras(bundleLog);
	    								context.sendBroadcast(intentLogVideoView);
									}
								}
							}
						}else{
							// On wifi the enter label goes straight into the source-URL chain,
							// with no dialog.
							if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
								if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
									
									// Same subtitle broadcast keys as everywhere else in this
									// adapter.
									Intent intentIdolMoviesDetailEnterGetSubtitleList = new Intent("idol_movies_detail_enter_get_subtitle_list");
	    			    			Bundle bundle = new Bundle();
	    			    			bundle.putString("tv_collection_id", tv_collection_id);
	    			    			bundle.putString("transfer_url", transfer_url);
	    			    	    	bundle.putString("transfer_logo", transfer_logo);
	    			    	    	bundle.putString("transfer_name", transfer_name);
	    			    	    	
	    			    	    	bundle.putString("subtitle_url", subtitle_url);
	    			    	    	
	    			    	    	bundle.putString("videoId", _id);
	    			    	    	bundle.putString("videoUrl", url_source);
	    			    	    	bundle.putString("videoName", title);
	    			    	    	bundle.putString("play_start", play_start);
	    			    	    	bundle.putString("play_end", play_end);
	    			    	    
	    			    	    	bundle.putString("qqvid", qqvid);
	    			    	    	bundle.putString("sohuvid", sohuvid);
	    			    	    	
	    			    	    	bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
	    			    	    	// The playlist entry is taken from the item at this position.
	    			    	    	if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
        						if(temptelevisionRelateVideoArrayList != null){
        							TelevisionSublist televisionSublist = new TelevisionSublist();
        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
        							televisionSublistArr[0] = televisionSublist;
        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
        					        for(int i = 0;i < 1; i++){
        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
        					        }
        							
        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
        							bundle.putString("playingId",_id);
        						}
        						
        					}
	    			    	    	
	    			    	    	
	    			    	    	intentIdolMoviesDetailEnterGetSubtitleList.putExtras(bundle);
	    							    	
	    			    	   // The subtitle path ends with this broadcast.
	    			    	   context.sendBroadcast(intentIdolMoviesDetailEnterGetSubtitleList);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
									// Browser with the transfer fields when there are no subtitles
									// but a transfer URL.
									if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
										Intent intent = new Intent();
										intent.setClass(context, BrowserActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("from", 10076);
										
										intent.putExtra("transfer_url", transfer_url);
										intent.putExtra("transfer_logo", transfer_logo);
										intent.putExtra("transfer_name", transfer_name);
										
										intent.putExtra("videoUrl", url_source);
										intent.putExtra("videoName", title);
										
										context.startActivity(intent);
										
			    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
			    						Bundle bundleLog = new Bundle();
			    						bundleLog.putString("tv_collection_id", tv_collection_id);
			    						bundleLog.putString("video_id", _id);
			    						intentLogVideoView.putExtras(bundleLog);
			    						context.sendBroadcast(intentLogVideoView);
										
									}else{
										Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
										
										// Player launch when there are neither subtitles nor a
										// transfer URL.
										Intent intent = new Intent();
			    						intent.setClass(context, IdolPlayerActivity.class);
			    						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    						Bundle bundle = new Bundle();
			    						//标识播放的来源
			    						bundle.putInt("from", 1);
			    						bundle.putBoolean("showAdPre",true);
			    						if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
			    							Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
			    							Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
			    							bundle.putString("play_start", play_start);
			    						}
			    						if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
			    							Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
			    							Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
			    							bundle.putString("play_end", play_end);
			    						}
			    						
			    						bundle.putString("videoUrl", url_source);
			    						bundle.putString("videoName", title);
			    						bundle.putString("qqvid", qqvid);
			    						bundle.putString("sohuvid", sohuvid);
			    						bundle.putString("tv_collection_id", tv_collection_id);
			    						bundle.putString("tv_collection_sub_id", _id);
			    						// Same collection-level type as in the other player
			    						// launches.
			    						bundle.putInt("type",Integer.valueOf(getHotMoviesDetailResponse.getType()));
			    						if(getHotMoviesDetailResponse != null){
			    							IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
			    						}
			    						// The one-entry playlist comes from the item at position
			    						// when the tap happens.
			    						if(televisionRelateVideoArrayList != null && televisionRelateVideoArrayList.size() > 0){
			        						TelevisionSublist [] televisionSublistArr = new TelevisionSublist[1];
			        						TelevisionRelateVideo temptelevisionRelateVideoArrayList = televisionRelateVideoArrayList.get(position);
			        						if(temptelevisionRelateVideoArrayList != null){
			        							TelevisionSublist televisionSublist = new TelevisionSublist();
			        							televisionSublist.set_id(temptelevisionRelateVideoArrayList.get_id());
			        							televisionSublist.setTitle(temptelevisionRelateVideoArrayList.getTitle());
			        							televisionSublist.setType("" + temptelevisionRelateVideoArrayList.getType());
			        							televisionSublist.setEpisode(temptelevisionRelateVideoArrayList.getEpisode());
			        							televisionSublist.setPlay_start(temptelevisionRelateVideoArrayList.getPlay_start());
			        							televisionSublist.setPlay_end(temptelevisionRelateVideoArrayList.getPlay_end());
			        							televisionSublist.setQqvid(temptelevisionRelateVideoArrayList.getQqvid());
			        							televisionSublist.setSohuvid(temptelevisionRelateVideoArrayList.getSohuvid());
			        							televisionSublist.setPeriods(temptelevisionRelateVideoArrayList.getPeriods());
			        							televisionSublist.setUrl_source(temptelevisionRelateVideoArrayList.getUrl_source());
			        							televisionSublist.setUrl_page(temptelevisionRelateVideoArrayList.getUrl_page());
			        							televisionSublist.setSubtitle_url(temptelevisionRelateVideoArrayList.getSubtitle_url());
			        							televisionSublist.setStarlist(temptelevisionRelateVideoArrayList.getStarlist());
			        							televisionSublist.setPublic_time(temptelevisionRelateVideoArrayList.getPublic_time());
			        							televisionSublist.setUrl_download(temptelevisionRelateVideoArrayList.getUrl_download());
			        							televisionSublist.setPlaylist(temptelevisionRelateVideoArrayList.getPlaylist());
			        							televisionSublist.setPlaylist_download(temptelevisionRelateVideoArrayList.getPlaylist_download());
			        							televisionSublist.setItemType(temptelevisionRelateVideoArrayList.getItemType());
			        							televisionSublist.setIsempty(temptelevisionRelateVideoArrayList.getIsempty());
			        							televisionSublistArr[0] = televisionSublist;
			        							Logger.LOG(TAG, ">>>>>>+++++televisionSublistArr[0]>>>>>>" + televisionSublistArr[0]);
			        							ArrayList<TelevisionSublist> televisionsublistArrayList = new ArrayList<TelevisionSublist>(); 
			        					        for(int i = 0;i < 1; i++){
			        					        	televisionsublistArrayList.add(televisionSublistArr[i]);
			        					        }
			        							
			        							bundle.putParcelableArrayList("televisionSublistArr", televisionsublistArrayList);
			        							bundle.putString("playingId",_id);
			        						}
			        						
			        					}
			    				    	
			    				    	// The player is started, then the play view is logged.
			    				    	intent.putExtras(bundle);
			    				    	context.startActivity(intent);
			    				    	
			    						Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
			    						Bundle bundleLog = new Bundle();
			    						bundleLog.putString("tv_collection_id", tv_collection_id);
			    						bundleLog.putString("video_id", _id);
			    						intentLogVideoView.putExtras(bundleLog);
			    						context.sendBroadcast(intentLogVideoView);
									}
								}
							}else{
								// Page URL fallback; nothing happens when both URLs are blank.
								if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
									Intent intent = new Intent();
									intent.setClass(context, BrowserActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtra("url", url_page);
									context.startActivity(intent);
									
    								Intent intentLogVideoView = new Intent("log_idol_movies_video_play_view");
    								Bundle bundleLog = new Bundle();
    								bundleLog.putString("tv_collection_id", tv_collection_id);
    								bundleLog.putString("video_id", _id);
    								intentLogVideoView.putExtras(bundleLog);
    								context.sendBroadcast(intentLogVideoView);
								}
							}
							
						}
					}else{
						// The no-network toast for the enter label.
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				
			}
		});
			
			// A blank title (null, empty or "null") hides the view; setting visibility in both
			// branches stops a recycled row from keeping the previous item's title or hidden
			// state.
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				programRelatedViewHolder.programTitleTextView.setText(title);
				programRelatedViewHolder.programTitleTextView.setVisibility(View.VISIBLE);
			}else{
				programRelatedViewHolder.programTitleTextView.setVisibility(View.GONE);
			}
			// The description goes in the status view, with the same blank rule and the same
			// reason for setting visibility in both branches as the title.
			if(desc != null && !desc.equalsIgnoreCase("") && !desc.equalsIgnoreCase("null")){
				programRelatedViewHolder.programStatusTextView.setText(desc);
				programRelatedViewHolder.programStatusTextView.setVisibility(View.VISIBLE);
			}else{
				programRelatedViewHolder.programStatusTextView.setVisibility(View.GONE);
			}
			
		}
		
		
		// For item type 0 this is the bound row; for any other type it is the view the list passed
		// in.
		return view;
	}
	
	/**
	 * Caches the four child views of a row so recycled rows skip findViewById; it is created only
	 * for type 0 rows and stored as the view's tag.
	 */
	class ProgramRelatedViewHolder{
		RelativeLayout rootViewRelativeLayout;
		TextView programEnterTextView;
		TextView programTitleTextView;
		TextView programStatusTextView;
	}


}
