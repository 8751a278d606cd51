/*
 * Caches pages of the signed-in user's UserFansListItem list in one preference file. Each page is
 * stored as a Gson JSON array under user_fan_param_, the user id from UserParamSharedPreference,
 * an underscore and the page number. The setter writes only non-empty lists and commits
 * synchronously. The getter parses a page back through a TypeToken.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserFansListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TabPersonalUserFanParamSharedPreference {
		private static final String TAG = "TabPersonalUserFanParamSharedPreference";
		public static final String TAB_PERSONAL_USER_FAN_PARAM = "tab_personal_user_fan_param";
		public static final String USER_FAN_PARAM = "user_fan_param_";
		
		private static TabPersonalUserFanParamSharedPreference instance = null;

		// explicitly made it private to prohibit un-intended object(s)
		private TabPersonalUserFanParamSharedPreference() {}

		public static synchronized TabPersonalUserFanParamSharedPreference getInstance() {
			if (null == instance) {
				instance = new TabPersonalUserFanParamSharedPreference();
			}
			return instance;
		}

		/**
		 * Returns one cached page. A missing key yields "", which Gson turns into null, so null is
		 * returned. Malformed JSON is printed, and the empty list created before the try is
		 * returned.
		 */
		public ArrayList<UserFansListItem> getUserFanListItemArrayList(Context mContext,int page) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					TAB_PERSONAL_USER_FAN_PARAM, Context.MODE_PRIVATE);
			String userFanJsonstr = settings.getString(
					USER_FAN_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext)+"_"+page, "");
			Logger.LOG(TAG,
					">>>>>userFanJsonstr ==" + userFanJsonstr);
			if (null == userFanJsonstr) {
				return null;
			} else {
					ArrayList<UserFansListItem> userFansListItemArrayList = new ArrayList<UserFansListItem>();
					try { 

						userFansListItemArrayList = new Gson().fromJson(userFanJsonstr,
								new TypeToken<List<UserFansListItem>>() {
								}.getType());
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					} 
					
					Logger.LOG(TAG,
							">>>>>=======userFansListItemArrayList ==" + userFansListItemArrayList);
					return userFansListItemArrayList;
			}

		}
		
		/**
		 * A null or empty list is logged and not written, so an earlier cached copy of that page
		 * remains.
		 */
		public void setUserFanListItemArrayList(Context mContext,ArrayList<UserFansListItem> userFansListItemArrayList,int page) { 
			
			if(null != userFansListItemArrayList && userFansListItemArrayList.size()>0){
				SharedPreferences settings = mContext.getSharedPreferences(
						TAB_PERSONAL_USER_FAN_PARAM, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				 
				String userFanJsonstr = new Gson().toJson(
						userFansListItemArrayList);

				if (userFanJsonstr != null) {
					Logger.LOG(TAG, ">>>>>=====userFanJsonstr ==" 
							+ userFanJsonstr.toString());

					// The key is built the same way as in the getter, using the user id current at
					// the time of this call.
					editor.putString(USER_FAN_PARAM+UserParamSharedPreference.getInstance().getUserId(mContext)+"_"+page,
							userFanJsonstr);

					editor.commit();
				} else {
					Logger.LOG(TAG,
							">>>>>=====userFanJsonstr == null" + ">>>>>>");
				}
			
			}else{
				Logger.LOG(TAG,
						">>>>>>>>>>>>>>====userFansListItemArrayList == null" + ">>>>>>");
			}
			
		}

		
}
