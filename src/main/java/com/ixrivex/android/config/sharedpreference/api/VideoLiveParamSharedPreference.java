/*
 * Stores one per-user boolean in the private preference file "video_live_param" and reaches it
 * through a single lazily created instance. The key is the base name plus "_" plus the current
 * user id. The value reads as true until that user sets it, so each new user id starts with the
 * flag on.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class VideoLiveParamSharedPreference {


	public static final String VIDEO_LIVE_PARAM = "video_live_param";

	public static final String VIDEO_LIVE_PARAM_NEED_TIP = "video_live_param_need_tip";
	private static final String TAG = "VideoLiveParamSharedPreference";
	private VideoLiveParamSharedPreference() {

	}

	private static VideoLiveParamSharedPreference instance = null;

	/**
	 * The whole method is synchronized, so every call takes the class lock, not only the first
	 * one.
	 */
	public static synchronized VideoLiveParamSharedPreference getInstance() {
		if (instance == null) {

			instance = new VideoLiveParamSharedPreference();

		}
		return instance;
	}

	public boolean getVideoLiveParamNeedTip(Context paramContext) {

		SharedPreferences sharedPreferences = paramContext.getSharedPreferences(VIDEO_LIVE_PARAM, Context.MODE_PRIVATE);
		boolean isVideoLiveParamNeedTip = sharedPreferences.getBoolean(VIDEO_LIVE_PARAM_NEED_TIP+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),true);

		Logger.LOG(TAG, ">>>>>++++++videoLiveParamNeedTip =="+isVideoLiveParamNeedTip);
		return isVideoLiveParamNeedTip;
	}

	public void setVideoLiveParamNeedTip(Context paramContext,boolean isVideoLiveParamNeedTip) {

		SharedPreferences sharedPreferences=paramContext.getSharedPreferences(VIDEO_LIVE_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		// commit writes the flag before returning, so the next getVideoLiveParamNeedTip for this
		// user id reads the new value.
		editor.putBoolean(VIDEO_LIVE_PARAM_NEED_TIP+"_"+UserParamSharedPreference.getInstance().getUserId(paramContext),isVideoLiveParamNeedTip);
		editor.commit();
	}

	
}
