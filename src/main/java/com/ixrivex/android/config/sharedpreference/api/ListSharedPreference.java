/*
 * Caches several lists as JSON strings in private SharedPreferences files. Bell, mall ad and video
 * collection type lists share one file, while each goods type gets a file of its own. Every setter
 * serializes the whole list with Gson and commits it, and the matching getter parses it back. A
 * list that was never saved, or was cleared by passing null, reads back as null. A saved empty
 * list reads back as an empty list, and text that fails to parse yields a new empty list.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.Goods;
import com.ixrivex.android.apis.bean.IdolUserBell;
import com.ixrivex.android.apis.bean.MallAd;
import com.ixrivex.android.apis.bean.VideoCollectionType;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ListSharedPreference{
	private static final String TAG = "ListSharedPreference";
	/**
	 * Used as a file name, not as a key; it is also the prefix of each per-type goods file name.
	 */
	private static final String IDOL_LIST = "idol_list";
	private static final String BELL_LIST = "bell_list";
	/**
	 * Key prefix: the category id is appended, so the list for category 3 is stored under
	 * video_collection_type3.
	 */
	private static final String VIDEO_COLLECTION_TYPE = "video_collection_type";
	private static final String MALL_AD_LIST = "mall_ad_list";
    private static ListSharedPreference instance = null;

	private ListSharedPreference(){
	}

	/**
	 * Synchronized so that two threads calling at the same moment cannot each create an instance.
	 */
	public static synchronized ListSharedPreference getInstance() {
		if (instance == null) {
			instance = new ListSharedPreference();
		}
		return instance;
	}

	/**
	 * The cast holds because Gson builds an ArrayList by default for a List type.
	 */
	public ArrayList<IdolUserBell> getBellList(Context content){		
		SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST, Context.MODE_PRIVATE);
		String jsonStr = sharedPreferences.getString(BELL_LIST, "");
		Logger.LOG(TAG, ">>>>>++++++"+"jsonStr ==" +jsonStr);

		if (jsonStr == null) {
			return null;
		}
		ArrayList<IdolUserBell> list = new ArrayList<IdolUserBell>();
		Gson gson = new Gson();
		try {
			list = (ArrayList<IdolUserBell>)gson
					.fromJson(jsonStr,
							new TypeToken<List<IdolUserBell>>() {
							}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======" +"list ==" +list);
		return list;
	}

	public void setBellList(Context content, ArrayList<IdolUserBell> list) {
		// size() >= 0 holds for any non-null list, so an empty list is stored as "[]". Only a null
		// list takes the branch that stores an empty string.
		if (list != null && list.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"list != null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String jsonStr = gson
					.toJson(list);
			if (jsonStr != null) {
				Logger.LOG(TAG, ">>>>>=====" + "jsonStr =="
						+ jsonStr.toString());
				editor.putString(BELL_LIST,
						jsonStr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====" + "jsonStr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"jsonStr == null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(BELL_LIST, "");
			editor.commit();
		}
	}

	/**
	 * Each goods type has its own file, named idol_list_ plus the type, and the type itself is the
	 * key. For example, type "hot" is stored in file idol_list_hot under key hot. A null type is
	 * concatenated as the text null.
	 */
	public ArrayList<Goods> getGoodList(Context content, String type){
		Logger.LOG(TAG, ">>>>>++++++"+"context ==" +content);
		SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST + "_"+type, Context.MODE_PRIVATE);
		String jsonStr = sharedPreferences.getString(type, "");
		Logger.LOG(TAG, ">>>>>++++++"+"jsonStr ==" +jsonStr);

		if (jsonStr == null) {
			return null;
		}
		ArrayList<Goods> list = new ArrayList<Goods>();
		Gson gson = new Gson();
		try {
			list = (ArrayList<Goods>)gson
					.fromJson(jsonStr,
							new TypeToken<List<Goods>>() {
							}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======" +"list ==" +list);
		return list;
	}

	/**
	 * Must be given the same type string as getGoodList, since both the file name and the key are
	 * built from it.
	 */
	public void setGoodListList(Context content, String type, ArrayList<Goods> list) {
		if (list != null && list.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"list != null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST + "_"+type,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String jsonStr = gson
					.toJson(list);
			if (jsonStr != null) {
				Logger.LOG(TAG, ">>>>>=====" + "jsonStr =="
						+ jsonStr.toString());
				editor.putString(type,
						jsonStr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====" + "jsonStr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"jsonStr == null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST + "_"+type, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(type, "");
			editor.commit();
		}
	}

	/**
	 * Shares the idol_list file with the bell list, each under its own key, so saving one leaves
	 * the other unchanged.
	 */
	public ArrayList<MallAd> getMallAdList(Context content){
		SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST, Context.MODE_PRIVATE);
		String jsonStr = sharedPreferences.getString(MALL_AD_LIST, "");
		Logger.LOG(TAG, ">>>>>++++++"+"jsonStr ==" +jsonStr);

		if (jsonStr == null) {
			return null;
		}
		ArrayList<MallAd> list = new ArrayList<MallAd>();
		Gson gson = new Gson();
		try {
			list = (ArrayList<MallAd>)gson
					.fromJson(jsonStr,
							new TypeToken<List<MallAd>>() {
							}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======" +"list ==" +list);
		return list;
	}

	public void setMallAdList(Context content, ArrayList<MallAd> list) {
		if (list != null && list.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"list != null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String jsonStr = gson
					.toJson(list);
			if (jsonStr != null) {
				Logger.LOG(TAG, ">>>>>=====" + "jsonStr =="
						+ jsonStr.toString());
				editor.putString(MALL_AD_LIST,
						jsonStr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====" + "jsonStr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"jsonStr == null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MALL_AD_LIST, "");
			editor.commit();
		}
	}

	/**
	 * Each category id has its own key in the shared file, so lists for different categories never
	 * overwrite each other.
	 */
	public ArrayList<VideoCollectionType> getVideoCollectionTypeList(Context content, int category_id){		
		SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST, Context.MODE_PRIVATE);
		String jsonStr = sharedPreferences.getString(VIDEO_COLLECTION_TYPE + category_id, "");
		Logger.LOG(TAG, ">>>>>++++++"+"jsonStr ==" +jsonStr);

		if (jsonStr == null) {
			return null;
		}
		ArrayList<VideoCollectionType> list = new ArrayList<VideoCollectionType>();
		Gson gson = new Gson();
		try {
			list = (ArrayList<VideoCollectionType>)gson
					.fromJson(jsonStr,
							new TypeToken<List<VideoCollectionType>>() {
							}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======" +"list ==" +list);
		return list;
	}

	/**
	 * The category id is the last parameter here; it selects the same suffixed key that
	 * getVideoCollectionTypeList reads.
	 */
	public void setVideoCollectionTypeListt(Context content, ArrayList<VideoCollectionType> list, int category_id) {
		if (list != null && list.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"list != null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String jsonStr = gson
					.toJson(list);
			if (jsonStr != null) {
				Logger.LOG(TAG, ">>>>>=====" + "jsonStr =="
						+ jsonStr.toString());
				editor.putString(VIDEO_COLLECTION_TYPE + category_id,
						jsonStr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====" + "jsonStr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====" +"jsonStr == null>>>>>>");
			SharedPreferences sharedPreferences = content.getSharedPreferences(IDOL_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Clearing touches only this category's key; other categories' lists stay saved.
			editor.putString(VIDEO_COLLECTION_TYPE + category_id, "");
			editor.commit();
		}
	}
}
