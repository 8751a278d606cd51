/*
 * Caches the signed-in user's GetUserInfoDetailResponse as one JSON string in the private
 * preferences file "tab_personal_user_info_detail_param". The key is USER_INFO_DETAIL_PARAM plus
 * the current user id from UserParamSharedPreference, so each user id has its own entry. The
 * setter serializes the whole response with Gson and commits it, and the getter parses it back
 * into the same class.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class UserDetailInfoParamSharedPreference {

	public static final String TAB_PERSONAL_USER_INFO_DETAIL_PARAM = "tab_personal_user_info_detail_param";
	public static final String USER_INFO_DETAIL_PARAM = "user_info_detail_param_";// 跟user_id有关
	private static final String TAG = "UserDetailInfoParamSharedPreference";

	private static UserDetailInfoParamSharedPreference instance;

	private UserDetailInfoParamSharedPreference() {

	}

	public static synchronized UserDetailInfoParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new UserDetailInfoParamSharedPreference();
		}
		return instance;
	}

	public GetUserInfoDetailResponse getUserInfoDetailResponse(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(TAB_PERSONAL_USER_INFO_DETAIL_PARAM, Context.MODE_PRIVATE);
		// For user id 42 the key is "user_info_detail_param_42". Nothing stored gives the empty
		// default, which Gson parses to null, so the caller receives null.
		String userDataJsonstr = sharedPreferences.getString(USER_INFO_DETAIL_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>userDataJsonstr ==" + userDataJsonstr);
		if (userDataJsonstr == null) {
			return null;
		}

		GetUserInfoDetailResponse getUserInfoResponse = new GetUserInfoDetailResponse();
		try {
			Gson gson = new Gson();
			getUserInfoResponse = gson.fromJson(userDataJsonstr, GetUserInfoDetailResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======getUserInfoResponse ==" + getUserInfoResponse);
		return getUserInfoResponse;
	}

	public void setUserInfoDetailResponse(Context context, GetUserInfoDetailResponse getUserInfoResponse) {
		// A null response is only logged, leaving any earlier cached entry for this user in place.
		if (getUserInfoResponse != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(TAB_PERSONAL_USER_INFO_DETAIL_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();

			String userInfoDetailResponseJsonstr = gson.toJson(getUserInfoResponse);// 转为string
			if (userInfoDetailResponseJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userInfoResponseJsonstr ==" + userInfoDetailResponseJsonstr.toString());
				editor.putString(USER_INFO_DETAIL_PARAM + UserParamSharedPreference.getInstance().getUserId(context), userInfoDetailResponseJsonstr);
				// The key is rebuilt from the current user id at write time, so a different user
				// logged in by then gets the entry.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userInfoDetailResponseJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userInfoDetailResponseJsonstr == null>>>>>>");
		}
	}

}
