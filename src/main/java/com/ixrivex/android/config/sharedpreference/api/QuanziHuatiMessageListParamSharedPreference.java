/*
 * Keeps per-channel circle message data in the app-private "quanzi_huati_message_v_100418"
 * preferences file: a QuanziNew object, a QuanziHuatiMessage list, a time string, a total count, a
 * top-view int and a sort order. Channel ids are Strings here. Every key except the QuanziNew one
 * is param name + "_" + channelId + "_" + current user id. The QuanziNew key leaves out the user
 * id, so all users on the device share it for a channel. Objects go through Gson as JSON, plain
 * values are stored directly, and each setter writes with a synchronous commit. Most setters take
 * the value before channelId.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class QuanziHuatiMessageListParamSharedPreference {

	private static final String TAG = "QuanziHuatiMessageListParamSharedPreference";

	public static final String QUANZI_HUATI_MESSAGE = "quanzi_huati_message_v_100418";
	/**
	 * Same text as the constant in QuanziHuatiListParamSharedPreference, but it is used in a
	 * different preferences file, so the keys do not collide.
	 */
	public static final String QUANZI_HUATI_PARAM = "quanzi_huati_param";
	private static QuanziHuatiMessageListParamSharedPreference instance;
	public static final String QUANZI_HUATI_ORDER_PARAM = "quanzi_huati_order_param";
	public static final String QUANZI_HUATI_MESSAGE_PARAM = "quanzi_huati_message_param";
	public static final String QUANZI_SYSTEM_TIME_PARAM = "quanzi_system_time_param";
	/**
	 * Prefix for the stored total count, read and written as an int rather than as JSON.
	 */
	public static final String QUANZI_ALLCOUNT_PARAM = "quanzi_allcount_param";
	/**
	 * Prefix for an int read by getcontainViewtopData; its default of 1 is applied there.
	 */
	public static final String QUANZI_CONTAIN_TOP_VIEW_DATA_PARAM = "quanzi_contain_top_view_data_param";
	

	private QuanziHuatiMessageListParamSharedPreference() {
	}

	/**
	 * 单例模式
	 */
	public static synchronized QuanziHuatiMessageListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new QuanziHuatiMessageListParamSharedPreference();
		}
		return instance;
	}

	public QuanziNew getQuanziNew(Context context, String channelId) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		// The key is "quanzi_huati_param_" + channelId only, for example "quanzi_huati_param_12"
		// for channel "12", with no user part. A missing key gives "", which Gson parses to null.
		String quanziListJsonstr = fahview_sharedPreferences.getString(QUANZI_HUATI_PARAM + "_"+channelId, "");
		Logger.LOG(TAG, ">>>>>++++++quanziNewJsonstr ==" + quanziListJsonstr);
		if (quanziListJsonstr == null) {
			return null;
		}

		// Kept only when the stored text is malformed JSON, in which case the caller gets this
		// blank object instead of null.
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

	public void setQuanziNew(Context context, String channelId,QuanziNew quanziNew) {

		// Unlike the other setters in these classes, a null here clears the entry by storing "",
		// which getQuanziNew then turns back into null.
		if (quanziNew != null) {
		
			
			SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = fahview_sharedPreferences.edit();
			
			Gson gson = new Gson();
			String quanziNewListJsonstr = gson.toJson(quanziNew);
			if (quanziNewListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====quanziNewJsonstr ==" + quanziNewListJsonstr.toString());
				editor.putString(QUANZI_HUATI_PARAM + "_"+channelId,quanziNewListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====quanziNewJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>" + "====quanziNew == null>>>>>>");
			SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = fahview_sharedPreferences.edit();
			editor.putString(QUANZI_HUATI_PARAM + "_"+channelId,"");
			editor.commit();
			return;
		}

	}
	
	
	public ArrayList<QuanziHuatiMessage> getQuanziHuatiMessageItemArrayList(Context context, String channelId) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		// Unlike the QuanziNew key, this key includes the user id, so message lists are kept
		// separately per user for the same channel.
		String quanziListJsonstr = fahview_sharedPreferences.getString(QUANZI_HUATI_MESSAGE_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++quanziMessageListJsonstr ==" + quanziListJsonstr);
		if (quanziListJsonstr == null) {
			return null;
		}

		// Fallback returned when the stored JSON is malformed; absent data still yields null via
		// Gson's handling of "".
		ArrayList<QuanziHuatiMessage> quanziHuatiMessageItemArrayList = new ArrayList<QuanziHuatiMessage>();
		try {
			Gson gson = new Gson();
			quanziHuatiMessageItemArrayList = gson.fromJson(quanziListJsonstr, new TypeToken<List<QuanziHuatiMessage>>() {
			}.getType());
		} catch (JsonSyntaxException jsonSyntaxException) {
			jsonSyntaxException.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======quanziHuatiMessageItemArrayList ==" + quanziHuatiMessageItemArrayList);

		return quanziHuatiMessageItemArrayList;
	}

	public void setQuanziHuatiMessageItemArrayList(Context context,  ArrayList<QuanziHuatiMessage> quanziHuatiMessageItemArrayList, String channelId) {

		// Only a non-empty list is written, so an empty result leaves the earlier cached list for
		// this channel and user in place.
		if (quanziHuatiMessageItemArrayList != null && quanziHuatiMessageItemArrayList.size() > 0) {
			SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = fahview_sharedPreferences.edit();
			
			Gson gson = new Gson();
			String quanziHuatiListJsonstr = gson.toJson(quanziHuatiMessageItemArrayList);
			if (quanziHuatiListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====quanziHuatiMessageListJsonstr ==" + quanziHuatiListJsonstr.toString());
				editor.putString(QUANZI_HUATI_MESSAGE_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context),
						quanziHuatiListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====quanziHuatiMessageListJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>" + "====quanziHuatiMessageItemArrayList == null>>>>>>");
			return;
		}
		

	}
	
	/**
	 * Returns "" when no time has been saved for this channel and user.
	 */
	public String getSystemTime(Context context, String channelId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,Context.MODE_PRIVATE);
		String systemTime = sharedPreferences.getString(QUANZI_SYSTEM_TIME_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>sysTime ==" + systemTime);
		return systemTime;
	}

	/**
	 * systemTime comes before channelId and both are Strings, so swapped arguments still compile
	 * and store the channel id as the time under a different key.
	 */
	public void setSystemTime(Context context, String systemTime,String channelId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		editor.putString(QUANZI_SYSTEM_TIME_PARAM+ "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), systemTime);
		editor.commit();

	}
	
	
	
	/**
	 * Returns 0 when nothing was saved, so a stored 0 and a missing entry read the same.
	 */
	public int getAllcount(Context context, String channelId) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		int allcount = fahview_sharedPreferences.getInt(QUANZI_ALLCOUNT_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
		return allcount;
	}

	public void setAllcount(Context context, int allcount,String channelId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		editor.putInt(QUANZI_ALLCOUNT_PARAM+ "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), allcount);
		editor.commit();

	}
	
	
	/**
	 * Defaults to 1, not 0. A new channel or user therefore reads 1 until setcontainViewtopData
	 * stores another value.
	 */
	public int getcontainViewtopData(Context context, String channelId) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		int containViewtopData = fahview_sharedPreferences.getInt(QUANZI_CONTAIN_TOP_VIEW_DATA_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), 1);
		Logger.LOG(TAG, ">>>>>++++++containViewtopData ==" + containViewtopData);
		return containViewtopData;
	}

	public void setcontainViewtopData(Context context, int containViewtopData,String channelId) {
		SharedPreferences snsSharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = snsSharedPreferences.edit();
		
		editor.putInt(QUANZI_CONTAIN_TOP_VIEW_DATA_PARAM+ "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), containViewtopData);
		editor.commit();

	}
	
	/**
	 * Falls back to "recom_time" when no order has been saved for this channel and user.
	 */
	public String getquanziHuatiOrder(Context context, String channelId) {
		SharedPreferences fahview_sharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		String quanziHuatiOrder = fahview_sharedPreferences.getString(QUANZI_HUATI_ORDER_PARAM + "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), "recom_time");
		Logger.LOG(TAG, ">>>>>++++++quanziHuatiOrder ==" + quanziHuatiOrder);
		return quanziHuatiOrder;
	}

	/**
	 * The order comes before channelId and both are Strings, so the argument order must match the
	 * declaration exactly.
	 */
	public void setquanziHuatiOrder(Context context, String quanziHuatiOrder,String channelId) {
		SharedPreferences snsSharedPreferences = context.getSharedPreferences(QUANZI_HUATI_MESSAGE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = snsSharedPreferences.edit();
		
		editor.putString(QUANZI_HUATI_ORDER_PARAM+ "_"+channelId+"_" + UserParamSharedPreference.getInstance().getUserId(context), quanziHuatiOrder);
		editor.commit();

	}
	
	
}
