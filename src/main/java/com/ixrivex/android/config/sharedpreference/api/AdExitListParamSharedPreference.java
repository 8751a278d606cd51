/*
 * Reads cached exit-advertisement settings from the preferences file IDOL_AD_EXIT_LIST through
 * MultiprocessSharedPreferences. It covers a boolean update flag defaulting to true, an update
 * interval defaulting to INIT_AD_DATA_DELAYED, and an AdIdol stored as JSON under a key that
 * includes the current user id. Each getter logs the value it read.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

public class AdExitListParamSharedPreference {

	public static final String IDOL_AD_EXIT_LIST = "idol_ad_exit_list";
	private static final String TAG = "AdExitListParamSharedPreference";
	
	
	public static final String IDOL_AD_EXIT_LIST_PARAM = "idol_ad_exit_list_param";

	public static final String IDOL_AD_EXIT_LIST_UPDATE_NEED_PARAM = "idol_ad_exit_list_update_need_param";
	public static final String IDOL_AD_EXIT_LIST_UPDATE_INTERVAL_PARAM = "idol_ad_exit_list_update_interval_param";

	/**
	 * Default for the update flag, so with nothing stored getcacheAdIdolupdateneed reports that an
	 * update is needed.
	 */
	public static final boolean NEED_UPDATE_EXIT_DATA = true;
	public static final int INIT_AD_DATA_DELAYED = 600;

	private static AdExitListParamSharedPreference instance;

	private AdExitListParamSharedPreference() {
	}

	public static synchronized AdExitListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new AdExitListParamSharedPreference();
		}
		return instance;
	}

	public boolean getcacheAdIdolupdateneed(Context context) {
		boolean updateneed =  MultiprocessSharedPreferences.getSharedPreferences(context,IDOL_AD_EXIT_LIST, Activity.MODE_PRIVATE).getBoolean(
				IDOL_AD_EXIT_LIST_UPDATE_NEED_PARAM, NEED_UPDATE_EXIT_DATA);
		
		Logger.LOG(TAG, ">>>>>++++++updateneed ==" + updateneed);
		
		return updateneed;
	}

	public void setcacheAdIdolupdateneed(Context context, boolean updateneed) {
	}

	public int getcacheAdIdolupdateinterval(Context context) {
		int updateinterval = MultiprocessSharedPreferences.getSharedPreferences(context,IDOL_AD_EXIT_LIST, Activity.MODE_PRIVATE).getInt(
				IDOL_AD_EXIT_LIST_UPDATE_INTERVAL_PARAM, INIT_AD_DATA_DELAYED);
		Logger.LOG(TAG, ">>>>>++++++updateinterval ==" + updateinterval);
		return updateinterval;
	}

	public void setcacheAdIdolupdateinterval(Context context, int updateinterval) {
	}

	/**
	 * Builds the key from IDOL_AD_EXIT_LIST_PARAM, an underscore and the user id; for example,
	 * user id 42 gives idol_ad_exit_list_param_42, so each user has a separate cached entry.
	 */
	public AdIdol getcacheAdIdol(Context context) {
		String adIdolListJsonstr = MultiprocessSharedPreferences.getSharedPreferences(context,IDOL_AD_EXIT_LIST, Activity.MODE_PRIVATE).getString(
				IDOL_AD_EXIT_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		
		
		Logger.LOG(TAG, ">>>>>++++++adIdolListJsonstr ==" + adIdolListJsonstr);
		if (adIdolListJsonstr == null) {
			return null;
		}
		// When nothing is stored the string is "" and Gson returns null for empty input, so the
		// method returns null. When the JSON is malformed, the exception is printed and this empty
		// AdIdol is returned instead.
		AdIdol adIdol = new AdIdol();
		try {
			adIdol = new Gson().fromJson(adIdolListJsonstr, AdIdol.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======adIdol ==" + adIdol);
		return adIdol;
	}

	public void setcacheAdIdol(Context context, AdIdol adIdol) {
	}
}
