/*
 * Caches GetStarSignInListResponse objects as JSON strings in one private SharedPreferences file,
 * with one entry per group id under each of two key prefixes, a Korea one and a Chn one. Each
 * setter serializes the response with Gson and commits it only when the response and its list
 * field are non-null. Each getter reads the string back and parses it. The two get/set pairs share
 * the file but use separate keys, so a group cached under one prefix is not visible through the
 * other pair. The class keeps no data of its own; everything lives in the preference file.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetStarSignInListResponse;
import com.ixrivex.android.util.logger.Logger;

public class StarSignInListPreviousDetailSharedPreference {

		private static final String TAG = "StarSignInListPreviousDetailSharedPreference";
		/**
		 * Name of the preference file that both the Korea and Chn entries are written to.
		 */
		public static final String STAR_SIGN_IN_LIST_PRE_DETAIL = "star_sign_in_list_pre_detail";
		/**
		 * The group id is appended directly, so group "42" is stored under
		 * star_sign_in_list_pre_detail_korea_param_42.
		 */
		public static final String STAR_SIGN_IN_LIST_PRE_DETAIL_KOREA_PARAM = "star_sign_in_list_pre_detail_korea_param_";
		/**
		 * Same pattern as the Korea prefix: group "42" maps to
		 * star_sign_in_list_pre_detail_chn_param_42.
		 */
		public static final String STAR_SIGN_IN_LIST_PRE_DETAIL_CHN_PARAM = "star_sign_in_list_pre_detail_chn_param_";

		/**
		 * Lazily created shared instance; getInstance is synchronized so two threads calling it
		 * first at the same time still get one object.
		 */
		private static StarSignInListPreviousDetailSharedPreference instance = null;

		// explicitly made it private to prohibit un-intended object(s)
		private StarSignInListPreviousDetailSharedPreference() {}

		public static synchronized StarSignInListPreviousDetailSharedPreference getInstance() {
			if (null == instance) {
				instance = new StarSignInListPreviousDetailSharedPreference();
			}
			return instance;
		}

		
		/**
		 * Returns the cached Korea response for groupid. With no stored entry, the default ""
		 * reaches Gson, which returns null for empty input, so the caller gets null. If the stored
		 * text is not valid JSON, the exception is printed and the empty response built just
		 * before the try is returned instead.
		 */
		public GetStarSignInListResponse getStarSignInListPreDetailKoreaResponse(Context mContext,String groupid) { 
			SharedPreferences settings = mContext.getApplicationContext().getSharedPreferences(STAR_SIGN_IN_LIST_PRE_DETAIL, Context.MODE_PRIVATE);
			String userDataJsonstr = settings.getString(
					STAR_SIGN_IN_LIST_PRE_DETAIL_KOREA_PARAM+groupid, "");
			Logger.LOG(TAG,
					">>>>>jsonString ==" + userDataJsonstr);
			if (null == userDataJsonstr) {
				return null;
			} else {
					GetStarSignInListResponse getStarSignInListResponse = new GetStarSignInListResponse();
					try { 

						getStarSignInListResponse = new Gson().fromJson(userDataJsonstr,
								GetStarSignInListResponse.class);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					} 
					
					Logger.LOG(TAG,
							">>>>>=======getStarSignInListResponse ==" + getStarSignInListResponse);
					return getStarSignInListResponse;
			}

		}
		
		/**
		 * Stores the response as JSON under the Korea prefix plus groupid, replacing any earlier
		 * value for that group. A null response, or one whose list is null, is only logged, and
		 * the old entry stays in place.
		 */
		public void setStarSignInListPreDetailKoreaResponse(Context mContext,GetStarSignInListResponse getStarSignInListResponse,String groupid) { 
			
			if(null != getStarSignInListResponse && null != getStarSignInListResponse.list){
				
				SharedPreferences settings = mContext.getApplicationContext().getSharedPreferences(STAR_SIGN_IN_LIST_PRE_DETAIL, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				 
				String getStarSignInListResponseJsonstr = new Gson().toJson(
						getStarSignInListResponse);

				if (getStarSignInListResponseJsonstr != null) {
					Logger.LOG(TAG, ">>>>>=====getStarSignInListResponseJsonstr ==" 
							+ getStarSignInListResponseJsonstr.toString());

					editor.putString(STAR_SIGN_IN_LIST_PRE_DETAIL_KOREA_PARAM+groupid,
							getStarSignInListResponseJsonstr);

					// commit writes synchronously, so a getter called right after this returns the
					// new JSON.
					editor.commit();
				} else {
					Logger.LOG(TAG, "jsonString == null" + ">>>>>>");
				}
			
			}else{
				Logger.LOG(TAG,
						"jsonString == null" + ">>>>>>");
			}
			
		}
		
		/**
		 * Same read path as the Korea getter but on the Chn prefix: a missing entry gives null and
		 * malformed JSON gives an empty response.
		 */
		public GetStarSignInListResponse getStarSignInListPreDetailChnResponse(Context mContext,String groupid) { 
			SharedPreferences settings = mContext.getApplicationContext().getSharedPreferences(STAR_SIGN_IN_LIST_PRE_DETAIL, Context.MODE_PRIVATE);
			String userDataJsonstr = settings.getString(
					STAR_SIGN_IN_LIST_PRE_DETAIL_CHN_PARAM+groupid, "");
			Logger.LOG(TAG,
					">>>>>jsonString ==" + userDataJsonstr);
			if (null == userDataJsonstr) {
				return null;
			} else {
					GetStarSignInListResponse getStarSignInListResponse = new GetStarSignInListResponse();
					try { 

						getStarSignInListResponse = new Gson().fromJson(userDataJsonstr,
								GetStarSignInListResponse.class);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					} 
					
					Logger.LOG(TAG,
							">>>>>=======getStarSignInListResponse ==" + getStarSignInListResponse);
					return getStarSignInListResponse;
			}
			
		}
		
		/**
		 * Chn counterpart of the Korea setter, with the same null checks on the response and its
		 * list.
		 */
		public void setStarSignInListPreDetailChnResponse(Context mContext,GetStarSignInListResponse getStarSignInListResponse,String groupid) { 
			
			if(null != getStarSignInListResponse && null != getStarSignInListResponse.list){
				
				SharedPreferences settings = mContext.getApplicationContext().getSharedPreferences(STAR_SIGN_IN_LIST_PRE_DETAIL, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				 
				String getStarSignInListResponseJsonstr = new Gson().toJson(
						getStarSignInListResponse);

				if (getStarSignInListResponseJsonstr != null) {
					Logger.LOG(TAG, ">>>>>=====getStarSignInListResponseJsonstr ==" 
							+ getStarSignInListResponseJsonstr.toString());

					editor.putString(STAR_SIGN_IN_LIST_PRE_DETAIL_CHN_PARAM+groupid,
							getStarSignInListResponseJsonstr);

					editor.commit();
				} else {
					Logger.LOG(TAG, "jsonString == null" + ">>>>>>");
				}
			
			}else{
				Logger.LOG(TAG,
						"jsonString == null" + ">>>>>>");
			}
			
		}
		
}
