/*
 * Caches announcements as JSON in the platform preferences file ALL_ANNOUNCEMENT_LIST, per user. A
 * single AppNotice is kept under ALL_ANNOUNCEMENT_PARAM and a list under
 * ALL_ANNOUNCEMENT_LIST_PARAM, each suffixed with "_" and the current user id. The single-item and
 * list accessors share only the file, not a key. addIdolItem builds on the list pair: it reads the
 * stored list, checks titles for a duplicate, appends and writes the whole list back.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.AppNotice;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AllAnnouncementListParamSharedPreference {

	public static final String ALL_ANNOUNCEMENT_LIST = "all_announcement_list";
	private static final String TAG = "AllAnnouncementListParamSharedPreference";
	
	public static final String ALL_ANNOUNCEMENT_LIST_PARAM = "all_announcement_list_new_param";
	
	public static final String ALL_ANNOUNCEMENT_PARAM = "all_announcement_param_new";

	private static AllAnnouncementListParamSharedPreference instance;

	private AllAnnouncementListParamSharedPreference() {
	}

	public static synchronized AllAnnouncementListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new AllAnnouncementListParamSharedPreference();
		}
		return instance;
	}

	/**
	 * An empty or missing entry parses to null through Gson, so this returns null when nothing is
	 * cached; malformed JSON leaves the empty AppNotice created below.
	 */
	public AppNotice getIdolItem(Context context) {
		String idolJsonstr = context.getSharedPreferences(ALL_ANNOUNCEMENT_LIST, Activity.MODE_PRIVATE).getString(
				ALL_ANNOUNCEMENT_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++idolJsonstr ==" + idolJsonstr);
		if (idolJsonstr == null) {
			return null;
		}
		AppNotice appNotice = new AppNotice();
		try {
			appNotice = new Gson().fromJson(idolJsonstr, AppNotice.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======appNotice ==" + appNotice);
		return appNotice;
	}

	/**
	 * A null notice stores "" under the user's key, which makes getIdolItem return null
	 * afterwards.
	 */
	public void setIdolItem(Context context, AppNotice appNotice) {

		if (appNotice != null) {
			SharedPreferences ap = context.getSharedPreferences
			(ALL_ANNOUNCEMENT_LIST, Activity.MODE_PRIVATE);

			SharedPreferences.Editor editor = ap.edit();
			String jsonstr = new Gson().toJson(appNotice);
			if(jsonstr != null){
				Logger.LOG(TAG, ">>>>>=====idolJsonstr ==" + jsonstr.toString());
				editor.putString(ALL_ANNOUNCEMENT_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), jsonstr.toString());
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolJsonstr == null>>>>>>");
			}
			
		} else { // 如果为空，制空值到SharedPreferences
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====appNotice == null>>>>>>");
			SharedPreferences ap = context.getSharedPreferences
			(ALL_ANNOUNCEMENT_LIST, Activity.MODE_PRIVATE);

			SharedPreferences.Editor editor = ap.edit();
			editor.putString(ALL_ANNOUNCEMENT_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	public ArrayList<AppNotice> getIdolItemArrayList(Context context) {
		String idolListItemArrayListJsonstr = context.getSharedPreferences(ALL_ANNOUNCEMENT_LIST, Activity.MODE_PRIVATE)
				.getString(ALL_ANNOUNCEMENT_LIST_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
		
		Logger.LOG(TAG, ">>>>>++++++idolListItemArrayListJsonstr ==" + idolListItemArrayListJsonstr);
		if (idolListItemArrayListJsonstr == null) {
			return null;
		}
		// Returned as is when parsing throws JsonSyntaxException; otherwise Gson's result, an
		// ArrayList by default for a List type, replaces it.
		ArrayList<AppNotice> appNoticeArrayList = new ArrayList<AppNotice>();
		try {
			appNoticeArrayList = new Gson().fromJson(idolListItemArrayListJsonstr, new TypeToken<List<AppNotice>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolItemArrayList ==" + appNoticeArrayList);
		return appNoticeArrayList;
	}

	/**
	 * Null and empty lists both store "", so a later getIdolItemArrayList returns null rather than
	 * an empty list.
	 */
	public void setIdolItemArrayList(Context context, ArrayList<AppNotice> appNoticeArrayList) {
		if (appNoticeArrayList != null && appNoticeArrayList.size() > 0) {
			SharedPreferences ap = context.getSharedPreferences
			(ALL_ANNOUNCEMENT_LIST, Activity.MODE_PRIVATE);

			SharedPreferences.Editor editor = ap.edit();

			String idolListItemArrayListJsonstr = new Gson().toJson(appNoticeArrayList);
			if(idolListItemArrayListJsonstr != null){
				Logger.LOG(TAG, ">>>>>=====idolListItemArrayListJsonstr ==" + idolListItemArrayListJsonstr.toString());
				editor.putString(ALL_ANNOUNCEMENT_LIST_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), idolListItemArrayListJsonstr.toString());
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====idolListItemArrayListJsonstr == null>>>>>>");
			}
			
		} else { // 如果为空，制空值到SharedPreferences
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolListItemArrayList == null>>>>>>");
			SharedPreferences ap = context.getSharedPreferences
			(ALL_ANNOUNCEMENT_LIST, Activity.MODE_PRIVATE);

			SharedPreferences.Editor editor = ap.edit();
			editor.putString(ALL_ANNOUNCEMENT_LIST_PARAM+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}

	/**
	 * Appends a notice only if no stored notice has the same title, ignoring case, then rewrites
	 * the full list. For example, with stored titles [Update], adding "update" changes nothing,
	 * while adding "News" stores [Update, News]. A null notice is never added. A notice with a
	 * null title, or a stored notice with a null title, never counts as a duplicate, so a non-null
	 * notice with a null title is always appended.
	 */
	public void addIdolItem(Context context, AppNotice appNotice) {

		ArrayList<AppNotice> allAppNoticeArrayList = getIdolItemArrayList(context);
		boolean isaddappNotice = false;
		// Replaces the null that an empty or cleared cache yields, so the first notice starts a
		// new list.
		if (allAppNoticeArrayList == null) {
			allAppNoticeArrayList = new ArrayList<AppNotice>();
		}
		if (allAppNoticeArrayList != null && allAppNoticeArrayList.size() > 0) {
			for (int i = 0; i < allAppNoticeArrayList.size(); i++) {
				AppNotice tempAppNotice = allAppNoticeArrayList.get(i);
				if (tempAppNotice != null && tempAppNotice.getTitle() != null) {
					if (appNotice != null && appNotice.getTitle() != null) {
						if (tempAppNotice.getTitle().equalsIgnoreCase(appNotice.getTitle())) {
							isaddappNotice = true;
							break;
						}
					}
				}
			}
		}
		if (!isaddappNotice) {
			if (appNotice != null) {
				allAppNoticeArrayList.add(appNotice);
				// Writes the whole list back through the setter, so the stored value is replaced,
				// not merged, under the current user id's key.
				this.setIdolItemArrayList(context, allAppNoticeArrayList);
			}
		}
	}
}
