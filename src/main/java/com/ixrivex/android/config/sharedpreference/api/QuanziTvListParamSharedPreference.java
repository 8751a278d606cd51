/*
 * Caches the current user's QuanziTv list, plus an int version and a channel id string, in the
 * app-private "quanzi_list_v_100418" preferences file. These keys have no channel part: each is
 * param name + "_" + current user id, so every user has one list, one version and one channel id.
 * The list is stored as Gson JSON and the other two values directly. Each setter writes with a
 * synchronous commit.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.QuanziTv;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class QuanziTvListParamSharedPreference {

	private static final String TAG = "QuanziTvListParamSharedPreference";

	public static final String QUANZI_LIST = "quanzi_list_v_100418";
	public static final String QUANZI_LIST_PARAM = "quanzi_list_param";
	private static QuanziTvListParamSharedPreference instance;
	
	public static final String QUANZI_VERSION_PARAM = "quanzi_version_param";
	public static final String QUANZI_CHANNELID_PARAM = "quanzi_channelid_param";

	private QuanziTvListParamSharedPreference() {
	}

	/**
	 * 单例模式
	 */
	public static synchronized QuanziTvListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new QuanziTvListParamSharedPreference();
		}
		return instance;
	}

	public ArrayList<QuanziTv> getQuanziTvItemArrayList(Context context) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_LIST,
				Context.MODE_PRIVATE);
		// With user id "u1" the key is "quanzi_list_param_u1". The "" default makes Gson return
		// null when nothing is saved.
		String quanziListJsonstr = fahview_sharedPreferences.getString(QUANZI_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>quanziListJsonstr ==" + quanziListJsonstr);
		if (quanziListJsonstr == null) {
			return null;
		}

		// Returned when the stored text is malformed JSON, because the exception skips the
		// reassignment below.
		ArrayList<QuanziTv> quanziTvItemArrayList = new ArrayList<QuanziTv>();
		try {
			Gson gson = new Gson();
			// The TypeToken keeps the QuanziTv element type for Gson, which builds an ArrayList
			// for the List type.
			quanziTvItemArrayList = gson.fromJson(quanziListJsonstr, new TypeToken<List<QuanziTv>>() {
			}.getType());
		} catch (JsonSyntaxException jsonSyntaxException) {
			jsonSyntaxException.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======quanziTvItemArrayList ==" + quanziTvItemArrayList);

		return quanziTvItemArrayList;
	}

	public void setQuanziTvItemArrayList(Context context, ArrayList<QuanziTv> quanziTvItemArrayList) {

		// Null or empty lists are not saved, so the previous cached list for this user stays.
		if (quanziTvItemArrayList != null && quanziTvItemArrayList.size() > 0) {
			SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_LIST,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = fahview_sharedPreferences.edit();
			
			Gson gson = new Gson();
			String quanziTvListJsonstr = gson.toJson(quanziTvItemArrayList);
			if (quanziTvListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====quanziTvListJsonstr ==" + quanziTvListJsonstr.toString());
				editor.putString(QUANZI_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
						quanziTvListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====quanziTvListJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>" + "====quanziTvItemArrayList == null>>>>>>");
			return;
		}
		
		
	}
	
	
	/**
	 * Returns 0 until setQuanziVersion has stored a value for this user.
	 */
	public int getQuanziVersion(Context context) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_LIST,Context.MODE_PRIVATE);
		int quanziVersion = fahview_sharedPreferences.getInt(QUANZI_VERSION_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>++++++quanziVersion ==" + quanziVersion);
		return quanziVersion;
	}

	public void setQuanziVersion(Context context, int quanziVersion) {
		SharedPreferences snsSharedPreferences = context.getSharedPreferences(QUANZI_LIST,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = snsSharedPreferences.edit();
		editor.putInt(QUANZI_VERSION_PARAM+"_" + UserParamSharedPreference.getInstance().getUserId(context), quanziVersion);
		editor.commit();
	}
	
	/**
	 * Returns "" when none is stored; the channel id is kept as a String here, while
	 * QuanziHuatiListParamSharedPreference takes int channel ids.
	 */
	public String getQuanziChannelId(Context context) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_LIST,Context.MODE_PRIVATE);
		String quanziChannelId = fahview_sharedPreferences.getString(QUANZI_CHANNELID_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++quanziChannelId ==" + quanziChannelId);
		return quanziChannelId;
	}

	public void setQuanziChannelId(Context context, String quanziChannelId) {
		SharedPreferences snsSharedPreferences = context.getSharedPreferences(QUANZI_LIST,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = snsSharedPreferences.edit();
		// Per SharedPreferences.Editor, a null quanziChannelId removes the key, so the getter then
		// returns "".
		editor.putString(QUANZI_CHANNELID_PARAM+"_" + UserParamSharedPreference.getInstance().getUserId(context), quanziChannelId);
		editor.commit();
	}
}
