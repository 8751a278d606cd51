/*
 * Caches per-channel, per-user circle data in the app-private "quanzi_huati_v2" preferences file:
 * a QuanziHuatiLunbotu list, a QuanziHuatiMessage list, a QuanziNew object and a time string. Each
 * value is stored under a key built as param name + "_" + channelId + "_" + current user id, and
 * read back with the same key. A getter therefore sees only what its matching setter wrote for the
 * same channel and user. Objects pass through Gson as JSON. The singleton has no fields of its
 * own, so every call reopens the preferences through the given Context and writes with a
 * synchronous commit.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class QuanziHuatiListParamSharedPreference {

	private static final String TAG = "QuanziHuatiListParamSharedPreference";

	/**
	 * One file holds every user's and every channel's entries; the channel and user parts live
	 * only in the keys.
	 */
	public static final String QUANZI_HUATI = "quanzi_huati_v2";
	public static final String QUANZI_NEW_PARAM = "quanzi_new_param";
	private static QuanziHuatiListParamSharedPreference instance;
	
	public static final String QUANZI_HUATI_PARAM = "quanzi_huati_param";
	/**
	 * Key prefix for the lunbotu list; with channelId 3 and user id "u1" the full key becomes
	 * "quanzi_lunbotu_param_3_u1".
	 */
	public static final String QUANZI_LUNBOTU_PARAM = "quanzi_lunbotu_param";
	public static final String QUANZI_SYSTEM_TIME_PARAM = "quanzi_system_time_param";

	private QuanziHuatiListParamSharedPreference() {
	}

	/**
	 * 单例模式
	 */
	public static synchronized QuanziHuatiListParamSharedPreference getInstance() {
		// Lazy creation inside a synchronized method, so concurrent first calls still end up
		// sharing one instance.
		if (instance == null) {
			instance = new QuanziHuatiListParamSharedPreference();
		}
		return instance;
	}

	public ArrayList<QuanziHuatiLunbotu> getQuanziLunbotuItemArrayList(Context context, int channelId) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI,
				Context.MODE_PRIVATE);
		// The "" default means a missing key never gives null here; Gson parses "" to null, so a
		// channel and user with nothing saved get null back.
		String quanziListJsonstr = fahview_sharedPreferences.getString(QUANZI_LUNBOTU_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>quanziListJsonstr ==" + quanziListJsonstr);
		if (quanziListJsonstr == null) {
			return null;
		}

		// Fallback value: if the stored text is not valid JSON, the exception leaves this empty
		// list in place. Corrupt data therefore yields an empty list, while absent data yields
		// null.
		ArrayList<QuanziHuatiLunbotu> quanziHuatiItemArrayList = new ArrayList<QuanziHuatiLunbotu>();
		try {
			Gson gson = new Gson();
			// The anonymous TypeToken keeps the element type so Gson builds QuanziHuatiLunbotu
			// objects; Gson creates an ArrayList for a List type, which the assignment to
			// ArrayList relies on.
			quanziHuatiItemArrayList = gson.fromJson(quanziListJsonstr, new TypeToken<List<QuanziHuatiLunbotu>>() {
			}.getType());
		} catch (JsonSyntaxException jsonSyntaxException) {
			jsonSyntaxException.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======quanziHuatiItemArrayList ==" + quanziHuatiItemArrayList);

		return quanziHuatiItemArrayList;
	}

	public void setQuanziLunbotuItemArrayList(Context context, int channelId, ArrayList<QuanziHuatiLunbotu> quanziHuatiItemArrayList) {

		// Null or empty input returns early, so saving an empty list leaves the earlier cached
		// list for this channel and user in place rather than clearing it.
		if (quanziHuatiItemArrayList == null || quanziHuatiItemArrayList.size() <= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>" + "====quanziHuatiItemArrayList == null>>>>>>");
			return;
		}

		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = fahview_sharedPreferences.edit();
		
		Gson gson = new Gson();
		String quanziHuatiListJsonstr = gson.toJson(quanziHuatiItemArrayList);
		if (quanziHuatiListJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====quanziHuatiListJsonstr ==" + quanziHuatiListJsonstr.toString());
			editor.putString(QUANZI_LUNBOTU_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context),
					quanziHuatiListJsonstr);
			// commit writes synchronously on the calling thread; its success flag is not passed
			// back to the caller.
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====quanziHuatiListJsonstr == null>>>>>>");
		}

	}

	/**
	 * Same read path as the lunbotu getter, but on the huati key prefix: null when nothing is
	 * saved, an empty list when the stored JSON is malformed.
	 */
	public ArrayList<QuanziHuatiMessage> getQuanziHuatiItemArrayList(Context context, int channelId) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI,
				Context.MODE_PRIVATE);
		String quanziListJsonstr = fahview_sharedPreferences.getString(QUANZI_HUATI_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>quanziListJsonstr ==" + quanziListJsonstr);
		if (quanziListJsonstr == null) {
			return null;
		}

		ArrayList<QuanziHuatiMessage> quanziHuatiItemArrayList = new ArrayList<QuanziHuatiMessage>();
		try {
			Gson gson = new Gson();
			quanziHuatiItemArrayList = gson.fromJson(quanziListJsonstr, new TypeToken<List<QuanziHuatiMessage>>() {
			}.getType());
		} catch (JsonSyntaxException jsonSyntaxException) {
			jsonSyntaxException.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======quanziHuatiItemArrayList ==" + quanziHuatiItemArrayList);

		return quanziHuatiItemArrayList;
	}

	/**
	 * Mirrors setQuanziLunbotuItemArrayList for QuanziHuatiMessage lists, including skipping an
	 * empty list instead of saving it.
	 */
	public void setQuanziHuatiItemArrayList(Context context, int channelId, ArrayList<QuanziHuatiMessage> quanziHuatiItemArrayList) {

		if (quanziHuatiItemArrayList == null || quanziHuatiItemArrayList.size() <= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>" + "====quanziHuatiItemArrayList == null>>>>>>");
			return;
		}

		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = fahview_sharedPreferences.edit();
		
		Gson gson = new Gson();
		String quanziHuatiListJsonstr = gson.toJson(quanziHuatiItemArrayList);
		if (quanziHuatiListJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====quanziHuatiListJsonstr ==" + quanziHuatiListJsonstr.toString());
			editor.putString(QUANZI_HUATI_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context),
					quanziHuatiListJsonstr);
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====quanziHuatiListJsonstr == null>>>>>>");
		}

	}


	/**
	 * Returns the stored string unparsed, or "" when nothing was saved for this channel and user.
	 */
	public String getSystemTime(Context context, int channelId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(QUANZI_HUATI,Context.MODE_PRIVATE);
		String systemTime = sharedPreferences.getString(QUANZI_SYSTEM_TIME_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>sysTime ==" + systemTime);
		return systemTime;
	}

	/**
	 * There is no null guard here, unlike the list setters; per SharedPreferences.Editor,
	 * putString with null removes the key, after which getSystemTime returns "".
	 */
	public void setSystemTime(Context context, int channelId, String systemTime) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(QUANZI_HUATI,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		editor.putString(QUANZI_SYSTEM_TIME_PARAM+ "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), systemTime);
		editor.commit();

	}
	
	
	/**
	 * Reads one QuanziNew under the quanzi_new_param key. Nothing saved yields null, while
	 * malformed JSON yields the blank QuanziNew created below.
	 */
	public QuanziNew getQuanziNew(Context context, int channelId) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI,
				Context.MODE_PRIVATE);
		String quanziListJsonstr = fahview_sharedPreferences.getString(QUANZI_NEW_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>quanziNewJsonstr ==" + quanziListJsonstr);
		if (quanziListJsonstr == null) {
			return null;
		}

		QuanziNew quanziNew = new QuanziNew();
		try {
			Gson gson = new Gson();
			quanziNew = gson.fromJson(quanziListJsonstr, QuanziNew.class);
		} catch (JsonSyntaxException jsonSyntaxException) {
			jsonSyntaxException.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======quanziNew ==" + quanziNew);
		return quanziNew;
	}

	public void setQuanziNew(Context context, int channelId,QuanziNew quanziNew) {

		// A null object is skipped, leaving any QuanziNew saved earlier for this channel and user
		// unchanged.
		if (quanziNew == null ) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>" + "====quanziNew == null>>>>>>");
			return;
		}

		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = fahview_sharedPreferences.edit();
		
		Gson gson = new Gson();
		String quanziNewListJsonstr = gson.toJson(quanziNew);
		if (quanziNewListJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====quanziNewJsonstr ==" + quanziNewListJsonstr.toString());
			editor.putString(QUANZI_NEW_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context),
					quanziNewListJsonstr);
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====quanziNewJsonstr == null>>>>>>");
		}

	}
}
