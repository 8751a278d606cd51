/*
 * Caches lists of VideoTag per video type and per user as Gson JSON in the private preference file
 * "video_tag_list". The setter serializes a list under a key built from the base name, the
 * videoType string and the user id, and the getter parses that same key back into a list. Both
 * methods are reached through the instance returned by the synchronized getInstance.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class VideoTagListParamSharedPreference {


	public static final String VIDEO_TAG_LIST = "video_tag_list";
	public static final String VIDEO_TAG_LIST_PARAM = "video_tag_list_param";
	private static final String TAG = "VideoTagListParamSharedPreference";
	private VideoTagListParamSharedPreference() {

	}

	private static VideoTagListParamSharedPreference instance = null;

	public static synchronized VideoTagListParamSharedPreference getInstance() {
		if (instance == null) {

			instance = new VideoTagListParamSharedPreference();

		}
		return instance;
	}
	
	/**
	 * Returns null for a key that was never written, because Gson gives null for the "" default. A
	 * saved empty list comes back empty, and malformed JSON is caught so the empty list built
	 * before parsing is returned.
	 */
	public ArrayList<VideoTag> getVideoTagListArrayList(Context paramContext, String videoType) {
	    
		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(VIDEO_TAG_LIST, Context.MODE_PRIVATE);
		// Key example: videoType "movie" with user id 7 gives "video_tag_list_param_movie_7", so
		// each type keeps its own list for each user.
		String videoTagListJsonstr = sharedPreferences.getString(VIDEO_TAG_LIST_PARAM+"_"+videoType+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext), "");
		Logger.LOG(TAG, ">>>>>++++++videoTagListJsonstr =="+videoTagListJsonstr);
		if(videoTagListJsonstr == null){
			return null;
		}
		
		ArrayList<VideoTag> videoTagArrayList  = new ArrayList<VideoTag>();
		
		try {
			Gson gson = new Gson();
			videoTagArrayList = gson.fromJson(videoTagListJsonstr, new TypeToken<List<VideoTag>>(){}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		Logger.LOG(TAG, ">>>>>=======videoTagArrayList ==" + videoTagArrayList);
		
	    return videoTagArrayList;
	}
	
	/**
	 * Any non-null list, empty included, is written as JSON. A null list only logs and leaves the
	 * stored value in place, unlike the VIP and wallet setters, which write "".
	 */
	public void setVideoTagListArrayList(Context paramContext, ArrayList<VideoTag> videoTagArrayList, String videoType) {
		if(videoTagArrayList!=null&&videoTagArrayList.size()>=0){

			SharedPreferences sharedPreferences=paramContext.getSharedPreferences(VIDEO_TAG_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=sharedPreferences.edit();
			
			Gson gson = new Gson();
			String videoTagListJsonstr = gson.toJson(videoTagArrayList);
			if(videoTagListJsonstr != null){
				Logger.LOG(TAG, ">>>>>=====videoTagArrayListJsonstr ==" + videoTagListJsonstr.toString());
				editor.putString(VIDEO_TAG_LIST_PARAM+"_"+videoType+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext), videoTagListJsonstr);
				editor.commit();
			}
			else{
				Logger.LOG(TAG, ">>>>>=====videoTagArrayListJsonstr == null>>>>>>");
			}


		}
		else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====videoTagArrayList == null>>>>>>");

		}
	}

	
}
