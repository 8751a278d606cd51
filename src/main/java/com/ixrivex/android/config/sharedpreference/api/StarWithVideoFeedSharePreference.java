/*
 * Caches the signed-in user's list of StarInfoListItem as a JSON array in SharedPreferences. The
 * key is a fixed prefix, an underscore and the user id read from UserParamSharedPreference at each
 * call. The setter serializes with Gson and commits. An empty or null list overwrites the entry
 * with an empty string rather than removing the key. The getter parses the array back through a
 * TypeToken so Gson builds StarInfoListItem elements.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class StarWithVideoFeedSharePreference {
		private static final String TAG = "StarWithVideoFeedSharePreference";
		public static final String STAR_WITH_VIDEO_FEED = "star_with_video_feed";
		public static final String STAR_WITH_VIDEO_FEED_PARAM = "star_with_video_feed_param";
			
		private static StarWithVideoFeedSharePreference instance = null;

		// explicitly made it private to prohibit un-intended object(s)
		private StarWithVideoFeedSharePreference() {}

		public static synchronized StarWithVideoFeedSharePreference getInstance() {
			if (null == instance) {
				instance = new StarWithVideoFeedSharePreference();
			}
			return instance;
		}

		public ArrayList<StarInfoListItem> getVideoStarList(Context mContext) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					STAR_WITH_VIDEO_FEED, Context.MODE_PRIVATE);
			// With user id "7" the key is star_with_video_feed_param_7, so each user id stored by
			// UserParamSharedPreference reads its own entry.
			String userIdolListItemArrayListJsonstr = settings.getString(
					STAR_WITH_VIDEO_FEED_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
			Logger.LOG(TAG,
					">>>>>++++++userIdolListItemArrayListJsonstr ==" + userIdolListItemArrayListJsonstr);
			if (null == userIdolListItemArrayListJsonstr) {
				return null;
			} else {
					ArrayList<StarInfoListItem> starList = new ArrayList<StarInfoListItem>();
					try { 

						// The TypeToken carries the element type, which Gson cannot get from the
						// raw List class because of erasure.
						starList = new Gson().fromJson(userIdolListItemArrayListJsonstr,
								new TypeToken<List<StarInfoListItem>>() {
								}.getType());
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					} 
					
					Logger.LOG(TAG,
							">>>>>=======userIdolItemArrayList ==" + starList);
					// When the entry is missing or was cleared to "", Gson returns null for the
					// empty string and so does this method. When the entry is malformed JSON, the
					// empty list built above is returned.
					return starList;
			}

		}
		
		/**
		 * Writes the list for the user whose id is current at call time; a later user id change
		 * makes this entry unreachable through the getter.
		 */
		public void setVideoStarList(Context mContext,List<StarInfoListItem> video_star_list) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					STAR_WITH_VIDEO_FEED, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			if(null != video_star_list && video_star_list.size()>0){
				String video_star_listJsonstr = new Gson().toJson(
						video_star_list);

				if (video_star_listJsonstr != null) {
					Logger.LOG(TAG, ">>>>>=====userIdolListItemArrayListJsonstr ==" 
							+ video_star_listJsonstr.toString());

					editor.putString(STAR_WITH_VIDEO_FEED_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(mContext),
							video_star_listJsonstr);

					editor.commit();
				} else {
					Logger.LOG(TAG,
							">>>>>=====userIdolListItemArrayListJsonstr == null" + ">>>>>>");
				}
			}else{
				Logger.LOG(TAG,
						">>>>>>>>>>>>>>====userIdolListItemArrayList == null" + ">>>>>>");
				// Clearing with "" rather than remove keeps the key present; the getter then
				// yields null because Gson parses "" as null.
				editor.putString(STAR_WITH_VIDEO_FEED_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
				editor.commit();
			}
			
		}
		
}
