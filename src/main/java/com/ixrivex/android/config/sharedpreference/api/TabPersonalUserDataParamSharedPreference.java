/*
 * Caches one GetUserInfoResponse per signed-in user as JSON under user_data_param_ plus the user
 * id from UserParamSharedPreference. The setter writes only when the response and its get_id() are
 * non-null; the getter parses the stored string back with Gson. Both methods look up the user id
 * at call time, so after the stored id changes they address a different entry.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class TabPersonalUserDataParamSharedPreference {
		private static final String TAG = "TabPersonalUserDataParamSharedPreference";
		public static final String TAB_PERSONAL_USER_DATA_PARAM = "tab_personal_user_data_param";
		public static final String USER_DATA_PARAM = "user_data_param_";
		
		private static TabPersonalUserDataParamSharedPreference instance = null;

		// explicitly made it private to prohibit un-intended object(s)
		private TabPersonalUserDataParamSharedPreference() {}

		public static synchronized TabPersonalUserDataParamSharedPreference getInstance() {
			if (null == instance) {
				instance = new TabPersonalUserDataParamSharedPreference();
			}
			return instance;
		}

		/**
		 * Returns the cached profile of the current user. With no entry, Gson gets "" and returns
		 * null. Malformed JSON is printed, and the empty GetUserInfoResponse built before the try
		 * is returned.
		 */
		public GetUserInfoResponse getUserInfoResponse(Context mContext) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					TAB_PERSONAL_USER_DATA_PARAM, Context.MODE_PRIVATE);
			String userDataJsonstr = settings.getString(
					USER_DATA_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
			Logger.LOG(TAG,
					">>>>>userDataJsonstr ==" + userDataJsonstr);
			if (null == userDataJsonstr) {
				return null;
			} else {
					GetUserInfoResponse getUserInfoResponse = new GetUserInfoResponse();
					try { 

						getUserInfoResponse = new Gson().fromJson(userDataJsonstr,
								GetUserInfoResponse.class);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					} 
					
					Logger.LOG(TAG,
							">>>>>=======getUserInfoResponse ==" + getUserInfoResponse);
					return getUserInfoResponse;
			}

		}
		
		public void setUserInfoResponse(Context mContext,GetUserInfoResponse getUserInfoResponse) { 
			
			// A response whose get_id() is null is logged and skipped, so the previously cached
			// profile stays.
			if(null != getUserInfoResponse && null != getUserInfoResponse.get_id()){
				SharedPreferences settings = mContext.getSharedPreferences(
						TAB_PERSONAL_USER_DATA_PARAM, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				 
				String userInfoResponseJsonstr = new Gson().toJson(
						getUserInfoResponse);

				if (userInfoResponseJsonstr != null) {
					Logger.LOG(TAG, ">>>>>=====userInfoResponseJsonstr ==" 
							+ userInfoResponseJsonstr.toString());

					// The key uses the id from UserParamSharedPreference, not the response's
					// get_id(); with stored id "u1" the entry is user_data_param_u1.
					editor.putString(USER_DATA_PARAM+UserParamSharedPreference.getInstance().getUserId(mContext),
							userInfoResponseJsonstr);

					// commit writes synchronously, so the next getUserInfoResponse sees this
					// value.
					editor.commit();
				} else {
					Logger.LOG(TAG,
							">>>>>=====userInfoResponseJsonstr == null" + ">>>>>>");
				}
			
			}else{
				Logger.LOG(TAG,
						">>>>>>>>>>>>>>====getUserInfoResponse == null" + ">>>>>>");
			}
			
		}

		
}
