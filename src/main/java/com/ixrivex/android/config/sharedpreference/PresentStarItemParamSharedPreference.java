/*
 * Remembers the current star for each user as a JSON string produced by Gson in a private
 * SharedPreferences file. Both methods build the key by appending the id from
 * UserParamSharedPreference to STAR_INFO_PARAM. Each user id therefore has its own entry, and a
 * change of user changes which star is read. A StarInfoListItem saved by setPresentStarItem comes
 * back from getPresentStarItem as a new object parsed from that string.
 */
package com.ixrivex.android.config.sharedpreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.logger.Logger;

/**
 * 功能：当前明星实体
 * 
 */
public class PresentStarItemParamSharedPreference {

	private static final String TAG = "PresentStarItemParamSharedPreference";

	public static final String CURRENT_STAR_INFO_PARAM = "current_star_info_param";

	public static final String STAR_INFO_PARAM = "star_info_param";

	private static PresentStarItemParamSharedPreference instance;

	public static synchronized PresentStarItemParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new PresentStarItemParamSharedPreference();
		}
		return instance;
	}

	private PresentStarItemParamSharedPreference() {

	}

	/**
	 * 获取当前用户保存的明星实体信息
	 * 
	 * @param context
	 * @return
	 */
	public StarInfoListItem getPresentStarItem(Context context) {
		StarInfoListItem result = null;
		StarInfoListItem starInfoListItem;
		SharedPreferences settings = context.getSharedPreferences(
				CURRENT_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		// Key example: user id 42 gives star_info_param42. When there is no entry, the default
		// empty string is returned.
		String starInfoListItemJsonstr = settings.getString(STAR_INFO_PARAM
				+ UserParamSharedPreference.getInstance().getUserId(context),
				"");

		Logger.LOG(TAG, ">>>>>++++++starInfoListItemJsonstr =="
				+ starInfoListItemJsonstr);
		if (starInfoListItemJsonstr == null) {
			return null;
		}

		try {
			// Gson returns null for empty input, so an unset entry gives a null item rather than
			// an exception.
			starInfoListItem = new Gson().fromJson(starInfoListItemJsonstr,
					new TypeToken<StarInfoListItem>() {
					}.getType());

			result = starInfoListItem;

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starInfoListItem ==" + result);
		return result;
	}

	/**
	 * 设置当前明星信息
	 * 
	 * @param context
	 * @param result
	 */
	public void setPresentStarItem(Context context, StarInfoListItem result) {
		SharedPreferences settings = context.getSharedPreferences(
				CURRENT_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		// The item is serialized at save time, so later changes to the same object are not stored
		// until this method is called again.
		String starInfoListItemJsonstr = new Gson().toJson(result);
		if (starInfoListItemJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====starInfoListItemJsonstr =="
					+ starInfoListItemJsonstr.toString());
			// The entry is saved under the same per-user key that getPresentStarItem reads. The
			// user id in effect at save time decides whose entry changes.
			editor.putString(
					STAR_INFO_PARAM
							+ UserParamSharedPreference.getInstance().getUserId(
									context), starInfoListItemJsonstr);
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====starInfoListItemJsonstr == null>>>>>>");
		}
	}
}
