/*
 * Keeps VideoTag lists as JSON in the private "all_video_tag_list" preferences file, one entry per
 * pair of task id and user id. Both methods build the key from ALL_VIDEO_TAG_LIST_PARAM, taskId
 * and the user id from UserParamSharedPreference, joined by "_". The getter therefore finds a list
 * only when it is given the same taskId, and the same user is current, as for the setter. Each
 * call opens the file anew through the given Context.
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

public class AllVideoTagListParamSharedPreference {
	private static final String TAG = "AllVideoTagListParamSharedPreference";
	private static AllVideoTagListParamSharedPreference instance;
	public static final String ALL_VIDEO_TAG_LIST = "all_video_tag_list";
    public static final String ALL_VIDEO_TAG_LIST_PARAM = "all_video_tag_list_param";
	
	private AllVideoTagListParamSharedPreference() {

	}

	/**
	 * Synchronized so that concurrent first calls share one instance.
	 */
	public static synchronized AllVideoTagListParamSharedPreference getInstance() {
		//Build AllVideoTagListParamSharedPreference obj instance
		if (instance == null) {
			instance = new AllVideoTagListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * get ArrayList<VideoTag>
	 * @param context
	 * @param taskId
	 * @return
	 */
	public ArrayList<VideoTag> getVideoTagListArrayList(Context context, String taskId) {
		//get ArrayList<VideoTag> params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(ALL_VIDEO_TAG_LIST, Context.MODE_PRIVATE);
		//get json string data
		String videoTagListJsonstr = sp.getString(ALL_VIDEO_TAG_LIST_PARAM + "_" + taskId + "_" + UserParamSharedPreference.getInstance().getUserId(context),"");
		// Example: taskId "7" and user id 42 give the key "all_video_tag_list_param_7_42". A null
		// taskId is joined as the text "null".
		Logger.LOG(TAG, ">>>>>++++++videoTagListJsonstr ==" + videoTagListJsonstr);
		if (null == videoTagListJsonstr) {
			return null;
		}
		//ArrayList<VideoTag>
		ArrayList<VideoTag> videoTagArrayList = new ArrayList<VideoTag>();
		Gson gson = new Gson();
		// An absent key gives "" from getString, and Gson turns "" into null, so null is returned.
		// A stored "[]" yields an empty list, and malformed JSON leaves the empty list made above.
		try {
			//json to ArrayList<VideoTag>
			videoTagArrayList = gson.fromJson(videoTagListJsonstr, new TypeToken<List<VideoTag>>() {}.getType());
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======videoTagArrayList ==" + videoTagArrayList);
		//return ArrayList<VideoTag>
		return videoTagArrayList;
	}
	
	/**
	 * put ArrayList<VideoTag>
	 * @param context
	 * @param videoTagArrayList
	 * @param taskId
	 */
	public void setVideoTagListArrayList(Context context, ArrayList<VideoTag> videoTagArrayList, String taskId) {
		// size() is never negative, so this guard only stops a null list. An empty list is written
		// as "[]" and replaces any earlier tags for the task.
		if (null == videoTagArrayList || !(videoTagArrayList.size() >= 0)) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====videoTagArrayList == null>>>>>>");
			return;
		}
		//get ArrayList<VideoTag> params SharedPreferences instance
		SharedPreferences sp = context.getSharedPreferences(ALL_VIDEO_TAG_LIST, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String videoTagListJsonstr = "";
		Gson gson = new Gson();
		//ArrayList<VideoTag> to json string
		videoTagListJsonstr = gson.toJson(videoTagArrayList);
		if (null != videoTagListJsonstr) {
			Logger.LOG(TAG, ">>>>>=====videoTagArrayListJsonstr ==" + videoTagListJsonstr.toString());
			//set json data
			editor.putString(ALL_VIDEO_TAG_LIST_PARAM + "_" + taskId + "_" + UserParamSharedPreference.getInstance().getUserId(context), videoTagListJsonstr);
			// The commit is synchronous, and its boolean result is ignored.
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====videoTagArrayListJsonstr == null>>>>>>");
		}
		
		
	}
}
