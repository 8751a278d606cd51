/*
 * Builds the online episode section of a detail screen from one detail response, choosing what to
 * show by the response's numeric type. For types 2, 3 and 5, convert copies the response's entries
 * into a list, pads it with blank entries, and marks the entry whose id matches the play index
 * saved in shared preferences. It then sizes the holder's ScrollableTab, installs a type-specific
 * adapter, hands the chosen position and entry count to the IdolMoviesDetailActivity, and sends a
 * broadcast. Afterwards it fills two status text views and installs a click listener that, for
 * types 2, 3 and 5, opens one of three screens with the response attached. The only state touched
 * is in the holder's views, the passed activity and the entries' own selected and item-type flags,
 * so the caller must have looked up the holder's views first.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTab;

import java.util.ArrayList;

/**
 * Holds no state of its own: everything convert changes lives in the holder, the passed activity,
 * the response's entries or the shared preferences it reads.
 */
public class IdolMoviesDetailActivityAdapterHelperVideoOnlineNew {
	
	/**
	 * Log tag for every Logger call in convert and in the click listener it installs.
	 */
	public static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoOnlineNew";
	
	

	/**
	 * Binds one detail response to the holder, and the type value picks the branch. Type 2 uses a
	 * 50 dp tab row padded to six entries. Types 3 and 5 use an 85 dp row padded to three, set up
	 * only when a cover image exists. Type 1 and any other value set up no list. density is the
	 * display's pixels-per-dp factor used for those heights. The holder views used on the taken
	 * branch must already be set, since each is dereferenced directly.
	 */
	public static void convert(Context context, Activity activity, IdolMoviesDetailActivity idolMoviesDetailActivity, GetHotMoviesDetailResponse getHotMoviesDetailResponse, float density, HomePageVideoOnlineNewViewHolder homePageVideoOnlineNewViewHolder, boolean bottom_status) {
		String _id = getHotMoviesDetailResponse.get_id();
        String add_time = getHotMoviesDetailResponse.getAdd_time();
        int episode_count = getHotMoviesDetailResponse.getEpisode_count();
        String title = getHotMoviesDetailResponse.getTitle();
        // The type is read once here; all later branching, including the click listener, uses this
        // value.
        int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
        String download_page = getHotMoviesDetailResponse.getDownload_page();
        String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
        String download_desc = getHotMoviesDetailResponse.getDownload_desc();
        String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
        String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
        String full_desc_str = getHotMoviesDetailResponse.getFull_desc_str();
        StarInfoListItem[] starlist =  getHotMoviesDetailResponse.getStarlist();
        String movie_detail = getHotMoviesDetailResponse.getDesc();
        ImgItem cover = getHotMoviesDetailResponse.getCover();
        ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
        int subcount = getHotMoviesDetailResponse.getSubcount();
        TelevisionSublist[] sublist =  getHotMoviesDetailResponse.getSublist();
        TelevisionRelateVideo[] relate_video_list =  getHotMoviesDetailResponse.getRelate_video_list();
        TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
        String url_download = getHotMoviesDetailResponse.getUrl_download();
        
        String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
        String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
        String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
        int follow_status = getHotMoviesDetailResponse.getFollow_status();
        int copyright = getHotMoviesDetailResponse.getCopyright();
        String source = getHotMoviesDetailResponse.getSource();
        String qqvid = getHotMoviesDetailResponse.getQqvid();
        String sohuvid = getHotMoviesDetailResponse.getSohuvid();
        String notify_text = getHotMoviesDetailResponse.getNotify_text();
        String update_text = getHotMoviesDetailResponse.getUpdate_text();
        
        // Each field read above is written to the log before any view is changed.
        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
        Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
        Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
        Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
        Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
        Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
        Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
        Logger.LOG(TAG, ">>>>>>++++++full_desc_str ==" + full_desc_str);
        Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
        Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + movie_detail);
        Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
        Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
        Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
        Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
        Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
        Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + live_obj);
        Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
        Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
        Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
        Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
        Logger.LOG(TAG, ">>>>>>++++++follow_status ==" + follow_status);
        Logger.LOG(TAG, ">>>>>>++++++copyright ==" + copyright);
        Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
        Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
        Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
        Logger.LOG(TAG, ">>>>>>++++++notify_text ==" + notify_text);
        Logger.LOG(TAG, ">>>>>>++++++update_text ==" + update_text);
		
        if(type == 2){
        	Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_TV_PLAY>>>>>>");
            // Copies the response array into a growable list so blank entries can be appended. The
            // array itself is not resized, but its elements are the same objects and get their
            // selected flag changed below.
            final ArrayList<TelevisionSublist> subModelContentValues = new ArrayList<TelevisionSublist>();
        	for (int i = 0; i < sublist.length; i++) {
        		TelevisionSublist televisionSublist = sublist[i];
        		subModelContentValues.add(televisionSublist);
			}
        	// Padding only applies to a non-empty list; an empty list stays empty and the adapter
        	// gets zero entries.
        	if(subModelContentValues != null && subModelContentValues.size() > 0){
        		if(subModelContentValues != null && subModelContentValues.size() > 0){
        			 if(subModelContentValues.size() < 6){
        				 // 不足6项时用空项补齐
        				 int size = subModelContentValues.size();
               		  // Example: four episodes give size 4, so the loop adds 6 - 4 = 2 blank
               		  // entries and the list ends with six; seven episodes are left as they are.
               		  for (int i = 0; i < (6 - size); i++) {
               			 subModelContentValues.add(new TelevisionSublist());
               		  }
               	 }
        		}
        	}
  		  
        	 
        	 // The saved play index for this response's id is compared against entry ids below,
        	 // not used as a numeric position.
        	 String playingId = IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().getHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id());
        	 Logger.LOG(TAG, ">>>>>>++++++playingId ==" + playingId);
    			// Stays 0 when nothing matches, so the first entry counts as current by default.
    			// If several ids match, each is flagged selected and the position ends on the last
    			// match.
    			int listViewPosition = 0;
    			for (int i = 0; i < subModelContentValues.size(); i++) {
    				TelevisionSublist  modelContentValues = subModelContentValues.get(i);
    				// Comparison ignores case, and an entry with a null id is always deselected.
    				// Every entry's flag is rewritten on each call, so a selection left from an
    				// earlier call on the same objects is cleared.
    				if(modelContentValues != null && modelContentValues.get_id() != null && modelContentValues.get_id().equalsIgnoreCase(playingId)){
    					modelContentValues.setSelected(true);
    					listViewPosition = i;
    				}else{
    					modelContentValues.setSelected(false);
    				}
    			}
        	 Logger.LOG(TAG, ">>>>>++++++++++++listViewPosition == " + listViewPosition);
        	 
        	 // 50 dp turned into pixels and truncated by the cast: density 2.0 gives 100 px,
        	 // density 2.75 gives 137.5 truncated to 137.
        	 int layoutParamHeight = (int) (50.0F * density);
    		 Logger.LOG(TAG, ">>>>>++++++++++++layoutParamHeight == " + layoutParamHeight);
    		 // Width is forced to match the parent, and the edited params are set back on the view
    		 // so the new height is applied.
    		 ViewGroup.LayoutParams layoutParamsScrollableTab = homePageVideoOnlineNewViewHolder.scrollabletabview.getLayoutParams();
    		 layoutParamsScrollableTab.width = ViewGroup.LayoutParams.MATCH_PARENT; 
    		 layoutParamsScrollableTab.height = layoutParamHeight;
    		 homePageVideoOnlineNewViewHolder.scrollabletabview.setLayoutParams(layoutParamsScrollableTab);
        	 
      		 IdolMoviesDetailActivityOnlineScrollTabAdapter idolMoviesDetailActivityOnlineScrollTabAdapter = new IdolMoviesDetailActivityOnlineScrollTabAdapter(context, activity, true, copyright, _id, subModelContentValues, getHotMoviesDetailResponse, transfer_url, transfer_logo, transfer_name);
      		 Logger.LOG(TAG, ">>>>>++++++idolMoviesDetailActivityOnlineScrollTabAdapter ==" + idolMoviesDetailActivityOnlineScrollTabAdapter);
      		 homePageVideoOnlineNewViewHolder.scrollabletabview.setAdapter(idolMoviesDetailActivityOnlineScrollTabAdapter);
      		 // Position and entry count reach the activity before the broadcast is sent, so
      		 // anything run in reaction to it comes after the activity already holds them.
      		 idolMoviesDetailActivity.setHorizontalListViewPosition(listViewPosition, subModelContentValues.size());
        	 
	  		 // 通知详情界面更新横向列表位置
	  		 Intent intentBroadcast = new Intent();
	  		 // The broadcast carries no extras and is sent through the application context, not
	  		 // the context argument; the action string is the only link to whatever listens for
	  		 // it.
	  		 intentBroadcast.setAction("idol_movies_detail_update_horizontallistview_position");
	  		 IdolApplication.getContext().sendBroadcast(intentBroadcast);
        	 
        }
        else if(type == 3){
        		Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_VARIETY>>>>>>");
        		final ArrayList<TelevisionSublist> subModelContentValues = new ArrayList<TelevisionSublist>();
        		// A null array is tolerated here: the list stays empty, nothing is padded, and an
        		// empty list still reaches the adapter if a cover exists.
        		if(sublist != null){
        			Logger.LOG(TAG, ">>>>++++++++sublist != null>>>>>>");
        			for (int i = 0; i < sublist.length; i++) {
        				TelevisionSublist televisionSublist_center_variety = sublist[i];
        				// Each real entry gets variety item type 0; the blank entries added below
        				// never have it set.
        				televisionSublist_center_variety.setItemVarietyType(0);
        				subModelContentValues.add(televisionSublist_center_variety);
        			}
        		}else{
        			Logger.LOG(TAG, ">>>>++++++++sublist == null>>>>>>");
        		}
        		if(subModelContentValues != null && subModelContentValues.size() > 0){
        			if(subModelContentValues != null && subModelContentValues.size() > 0){
        				if(subModelContentValues.size() < 3){
        					// 不足3项时用空项补齐
        					int size = subModelContentValues.size();
        					// Example: one episode gives 3 - 1 = 2 blank entries, three in total;
        					// two episodes get one blank, and an empty list gets none.
        					for (int i = 0; i < (3 - size); i++) {
        						subModelContentValues.add(new TelevisionSublist());
        					}
        				}
        			}
        		}
        		
        		 String playingId = IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().getHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id());
        		 Logger.LOG(TAG, ">>>>>>++++++playingId ==" + playingId);
        			int listViewPosition = 0;
        			for (int i = 0; i < subModelContentValues.size(); i++) {
        				TelevisionSublist  modelContentValues = subModelContentValues.get(i);
        				if(modelContentValues != null && modelContentValues.get_id() != null && modelContentValues.get_id().equalsIgnoreCase(playingId)){
        					modelContentValues.setSelected(true);
        					listViewPosition = i;
        				}else{
        					modelContentValues.setSelected(false);
        				}
        			}
            	 Logger.LOG(TAG, ">>>>>++++++++++++listViewPosition == " + listViewPosition);
       		 
            	 if(getHotMoviesDetailResponse != null){
          		   // Without a cover, the tab row is neither resized nor given an adapter, and no
          		   // position is sent or broadcast, so the row is left as it was.
          		   if(getHotMoviesDetailResponse.getCover() != null){
          			 // 85 dp in pixels, truncated: density 3.0 gives 255 px, density 1.5 gives
          			 // 127.5 truncated to 127.
          			 int layoutParamHeight = (int) (85.0F * density);
            		 Logger.LOG(TAG, ">>>>>++++++++++++layoutParamHeight == " + layoutParamHeight);
            		 ViewGroup.LayoutParams layoutParamsScrollableTab = homePageVideoOnlineNewViewHolder.scrollabletabview.getLayoutParams();
            		 layoutParamsScrollableTab.width = ViewGroup.LayoutParams.MATCH_PARENT; 
            		 layoutParamsScrollableTab.height = layoutParamHeight;
            		 homePageVideoOnlineNewViewHolder.scrollabletabview.setLayoutParams(layoutParamsScrollableTab);
              		 IdolMoviesDetailActivityOnlineVarietyScrollTabAdapter idolMoviesDetailActivityOnlineVarietyScrollTabAdapter = new IdolMoviesDetailActivityOnlineVarietyScrollTabAdapter(context, activity, false, subModelContentValues, type, copyright, _id, getHotMoviesDetailResponse, transfer_url, transfer_logo, transfer_name);
                	   
             		  homePageVideoOnlineNewViewHolder.scrollabletabview.setAdapter(idolMoviesDetailActivityOnlineVarietyScrollTabAdapter);
             		  idolMoviesDetailActivity.setHorizontalListViewPosition(listViewPosition, subModelContentValues.size());
             		  
             		  // 通知详情界面更新横向列表位置
             		  Intent intentBroadcast = new Intent();
             		  intentBroadcast.setAction("idol_movies_detail_update_horizontallistview_position");
             		  IdolApplication.getContext().sendBroadcast(intentBroadcast);
          		   }
          	  	}
        		   
        }
        else if(type == 5){
    		Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_PROGRAM>>>>>>");
    		final ArrayList<TelevisionSublist> subModelContentValues = new ArrayList<TelevisionSublist>();
    		if(sublist != null){
    			Logger.LOG(TAG, ">>>>++++++++sublist != null>>>>>>");
    			for (int i = 0; i < sublist.length; i++) {
    				TelevisionSublist televisionSublist_center_program = sublist[i];
    				// Program entries get item program type 0 instead of the variety type;
    				// otherwise this branch matches the type 3 one, including the null check,
    				// three-entry padding and cover check.
    				televisionSublist_center_program.setItemProgramType(0);
            		subModelContentValues.add(televisionSublist_center_program);
    			}
    		}else{
    			Logger.LOG(TAG, ">>>>++++++++sublist == null>>>>>>");
    		}
    		if(subModelContentValues != null && subModelContentValues.size() > 0){
    			if(subModelContentValues != null && subModelContentValues.size() > 0){
    				if(subModelContentValues.size() < 3){
    					// 不足3项时用空项补齐
    					int size = subModelContentValues.size();
    					for (int i = 0; i < (3 - size); i++) {
    						subModelContentValues.add(new TelevisionSublist());
    					}
    				}
    			 }
    		}
    		
    		 String playingId = IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().getHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id());
    		 Logger.LOG(TAG, ">>>>>>++++++playingId ==" + playingId);
    			int listViewPosition = 0;
    			for (int i = 0; i < subModelContentValues.size(); i++) {
    				TelevisionSublist  modelContentValues = subModelContentValues.get(i);
    				if(modelContentValues != null && modelContentValues.get_id() != null && modelContentValues.get_id().equalsIgnoreCase(playingId)){
    					modelContentValues.setSelected(true);
    					listViewPosition = i;
    				}else{
    					modelContentValues.setSelected(false);
    				}
    			}
        	 Logger.LOG(TAG, ">>>>>++++++++++++listViewPosition == " + listViewPosition);
   		 
        	 if(getHotMoviesDetailResponse != null){
      		   // As with type 3, nothing on the tab row changes and no broadcast is sent when the
      		   // cover is missing.
      		   if(getHotMoviesDetailResponse.getCover() != null){
      			 int layoutParamHeight = (int) (85.0F * density);
        		 Logger.LOG(TAG, ">>>>>++++++++++++layoutParamHeight == " + layoutParamHeight);
        		 ViewGroup.LayoutParams layoutParamsScrollableTab = homePageVideoOnlineNewViewHolder.scrollabletabview.getLayoutParams();
        		 layoutParamsScrollableTab.width = ViewGroup.LayoutParams.MATCH_PARENT; 
        		 layoutParamsScrollableTab.height = layoutParamHeight;
        		 homePageVideoOnlineNewViewHolder.scrollabletabview.setLayoutParams(layoutParamsScrollableTab);
          		 IdolMoviesDetailActivityOnlineProgramScrollTabAdapter idolMoviesDetailActivityOnlineProgramScrollTabAdapter = new IdolMoviesDetailActivityOnlineProgramScrollTabAdapter(context, activity, false, subModelContentValues, type, copyright, _id, getHotMoviesDetailResponse, transfer_url, transfer_logo, transfer_name);
            	   
         		  homePageVideoOnlineNewViewHolder.scrollabletabview.setAdapter(idolMoviesDetailActivityOnlineProgramScrollTabAdapter);
         		  idolMoviesDetailActivity.setHorizontalListViewPosition(listViewPosition, subModelContentValues.size());
         		  
         		  // 通知详情界面更新横向列表位置
         		  Intent intentBroadcast = new Intent();
         		  intentBroadcast.setAction("idol_movies_detail_update_horizontallistview_position");
         		  IdolApplication.getContext().sendBroadcast(intentBroadcast);
      		   }
      	  	}
    		   
    }
        else if(type == 1){
        	// Movies set up no tab row, adapter or position here.
        	Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>>");
        }
        
        
        
        	
	        if(type == 2){
	        	// The joined text always contains the slash, so it is never null or empty and the
	        	// view is shown: "12" and "40" give "12/40".
	        	final String videoTitlestate = update_desc_str + "/" + full_desc_str;
				if(videoTitlestate != null && !videoTitlestate.equalsIgnoreCase("") && !videoTitlestate.equalsIgnoreCase("null")){
					 homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setText(videoTitlestate);
					 homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setVisibility(View.VISIBLE);
				}else{
					// INVISIBLE hides the text but keeps its space in the layout.
					homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setVisibility(View.INVISIBLE);
				}
				
			}else if(type == 3){
				// Only update_desc_str is shown; the view is hidden when it is null, empty or the
				// word null in any letter case.
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("") && !update_desc_str.equalsIgnoreCase("null")){
					 homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setText(update_desc_str);
					 homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setVisibility(View.VISIBLE);
				}else{
					 homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setVisibility(View.INVISIBLE);
				}
				
			}else if(type == 5){
				// Program and movie types always hide the text, keeping its space reserved.
				homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setVisibility(View.INVISIBLE);
			}else if(type == 1){
				homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setVisibility(View.INVISIBLE);
			}else{
				// Any type other than 1, 2, 3 or 5 formats the text the same way as type 2.
				final String videoTitlestate = update_desc_str + "/" + full_desc_str;
				if(videoTitlestate != null && !videoTitlestate.equalsIgnoreCase("") && !videoTitlestate.equalsIgnoreCase("null")){
					 homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setText(videoTitlestate);
					 homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setVisibility(View.VISIBLE);
				}else{
					homePageVideoOnlineNewViewHolder.videoTitlestateTextView.setVisibility(View.INVISIBLE);
				}
			}
			
			// An absent update text uses GONE, unlike the title state, so its view takes no space
			// at all.
			if(update_text != null && !update_text.equalsIgnoreCase("") && !update_text.equalsIgnoreCase("null")){
				homePageVideoOnlineNewViewHolder.videoUpdatestaetTextView.setText(update_text);
				homePageVideoOnlineNewViewHolder.videoUpdatestaetTextView.setVisibility(View.VISIBLE);
			}else{
				homePageVideoOnlineNewViewHolder.videoUpdatestaetTextView.setVisibility(View.GONE);
			}
		
        // An anonymous class can read only final or effectively final locals, so the type is
        // copied into a final variable for the listener.
        final int type1 = type;
        // Each call replaces the previous listener, and the response is captured and read at click
        // time, so a click always acts on the last response bound.
        homePageVideoOnlineNewViewHolder.videoTitlestateLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
	        	Logger.LOG(TAG, ">>>>++++++++videoTitlestateLinearLayout onClick>>>>>>");
	          
	        	if(type1 == 1){
	        		Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>>");
	        	}else if(type1 == 2){
	        		Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_TV_PLAY>>>>>>");
	        		Intent intent = new Intent();
	        		// The screen is started from the application context, which is not an
	        		// activity, so Android requires FLAG_ACTIVITY_NEW_TASK.
	        		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        		intent.setClass(IdolApplication.getContext(), IdolMoviesDetailActivityNewOnline.class);
	        		Bundle bundle = new Bundle();
	        		// The target screen gets the id under tv_collection_id and the whole response
	        		// as a Parcelable under getHotMoviesDetailResponse; both keys must match what
	        		// that screen reads.
	        		bundle.putString("tv_collection_id", getHotMoviesDetailResponse.get_id());
	        		bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
	        		intent.putExtras(bundle);
	        		IdolApplication.getContext().startActivity(intent);
	        	}else if(type1 == 3){
	        		Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_VARIETY>>>>>>");
	        		Intent intent = new Intent();
	        		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        		intent.setClass(IdolApplication.getContext(), IdolMoviesDetailActivityNewOnlineVariety.class);
	        		Bundle bundle = new Bundle();
	        		bundle.putString("tv_collection_id", getHotMoviesDetailResponse.get_id());
	        		bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
	        		intent.putExtras(bundle);
	        		IdolApplication.getContext().startActivity(intent);
	        	}else if(type1 == 5){
	        		Logger.LOG(TAG, ">>>>++++++++HOT_MOVIES_DETAIL_TYPE_VARIETY>>>>>>");
	        		Intent intent = new Intent();
	        		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        		intent.setClass(IdolApplication.getContext(), IdolMoviesDetailActivityNewOnlineProgram.class);
	        		Bundle bundle = new Bundle();
	        		bundle.putString("tv_collection_id", getHotMoviesDetailResponse.get_id());
	        		bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
	        		intent.putExtras(bundle);
	        		IdolApplication.getContext().startActivity(intent);
	        	}
        	 
            }
        });
		
		
	}
	
	
	/**
	 * Plain holder for views looked up by the caller. convert reads only scrollabletabview,
	 * videoTitlestateTextView, videoUpdatestaetTextView and videoTitlestateLinearLayout. The
	 * fields have no access modifier, so only code in this package can fill them.
	 */
	public static class HomePageVideoOnlineNewViewHolder{
		RelativeLayout rootViewRelativeLayout;
		LinearLayout videoOnlineLinearLayout;
		View viewLineTop;
		View viewLineBottom;
		ImageView videoTitlestateImageView;
		LinearLayout videoTitlestateLinearLayout;
		TextView videoTitlestateTextView;
		RelativeLayout videoRelativeLayout;
		TextView videoTitleTextView;
		TextView videoUpdatestaetTextView;
		/**
		 * Needs layout params already set, because convert edits the object returned by
		 * getLayoutParams instead of creating one.
		 */
		ScrollableTab scrollabletabview;
		
	}
	
}
