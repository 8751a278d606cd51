/*
 * Caches user info responses as Gson JSON in the private preferences file named by
 * RONG_CLOUD_USER_INFO_PARAM, keyed directly by the user id passed in rather than by the logged-in
 * user. setUserInfoResponse stores only responses that carry an id, and getUserInfoResponse parses
 * them back; one lazily created instance serves all callers.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.util.logger.Logger;

public class UserInfoForPersonalMsgSharedPreference {
	
	private static final String TAG = "UserInfoParamSharedPreference";
	
	public static final String RONG_CLOUD_USER_INFO_PARAM = "rong_cloud_user_info_param";

	
	/** 获取Instance */
	private static UserInfoForPersonalMsgSharedPreference instance;

	private UserInfoForPersonalMsgSharedPreference() {
		
	}

	/**
	 * The whole method is synchronized, so concurrent first calls still build only one instance.
	 */
	public static synchronized UserInfoForPersonalMsgSharedPreference getInstance() {
		if(instance == null) {
				instance = new UserInfoForPersonalMsgSharedPreference();
		}
		return instance;
	}
	
	
	/**
	 * An unknown user id yields the default "", which Gson turns into null, so callers see null on
	 * a cache miss; malformed JSON is caught and the blank GetUserInfoResponse built beforehand is
	 * returned.
	 */
	public GetUserInfoResponse getUserInfoResponse(Context context, String userId){
		SharedPreferences userInfoResponseSharedPreferences = context.getSharedPreferences(RONG_CLOUD_USER_INFO_PARAM, Context.MODE_PRIVATE);
		String userDataJsonstr = userInfoResponseSharedPreferences.getString(userId, "");
	    Logger.LOG(TAG, ">>>>>userDataJsonstr ==" + userDataJsonstr);
	    if(userDataJsonstr == null) {
	    	return null;
	    }
	    GetUserInfoResponse getUserInfoResponse = new GetUserInfoResponse();
		try {
			Gson gson = new Gson();  
			getUserInfoResponse = gson.fromJson(userDataJsonstr, GetUserInfoResponse.class);;  
		}catch(JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======getUserInfoResponse ==" + getUserInfoResponse);
		return getUserInfoResponse;
	}
	
	public void setUserInfoResponse(Context context, GetUserInfoResponse getUserInfoResponse, String userId) {
		// A null response, or one whose get_id() is null, is only logged and leaves any earlier
		// entry for this user id in place; this class has no path that clears an entry.
		if(getUserInfoResponse != null && getUserInfoResponse.get_id() != null) {
			SharedPreferences userInfoSharedPreferences = context.getSharedPreferences(RONG_CLOUD_USER_INFO_PARAM, Context.MODE_PRIVATE);
			Editor userInfoEditor = userInfoSharedPreferences.edit();
			Gson gson = new Gson();  
			String userInfoResponseJsonstr = gson.toJson(getUserInfoResponse);
			if(userInfoResponseJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userInfoResponseJsonstr ==" + userInfoResponseJsonstr.toString());
				userInfoEditor.putString(userId, userInfoResponseJsonstr);
				userInfoEditor.commit();
			}else {
				Logger.LOG(TAG, ">>>>>=====userInfoResponseJsonstr == null>>>>>>");
			}
		}else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====getUserInfoResponse == null>>>>>>");
		}
	}

}
