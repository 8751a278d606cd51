/*
 * Caches two per-user lists of AdIdol, a CPA list and a CPA install list, as JSON strings in the
 * platform preferences file AD_IDOL_CPA_LIST. Each key is a list constant plus "_" plus the id
 * from UserParamSharedPreference, so reads and writes follow whichever user id is current at call
 * time. Setters serialise a non-empty list with Gson, or store "" for a null or empty list.
 * Getters parse the string back, turning "" into null and malformed JSON into an empty list.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AdIdolcpaListParamSharedPreference {

	/**
	 * Name of the preferences file shared by both lists; the two PARAM constants are key prefixes
	 * inside it, not file names.
	 */
	public static final String AD_IDOL_CPA_LIST = "ad_idol_cpa_list";
	private static final String TAG = "AdIdolcpaListParamSharedPreference";
	
	public static final String AD_IDOL_CPA_LIST_PARAM = "ad_idol_cpa_list_param";
	public static final String AD_IDOL_CPA_INSTALL_LIST_PARAM = "ad_idol_cpa_install_list_param";
	
	private static AdIdolcpaListParamSharedPreference instance;

	private AdIdolcpaListParamSharedPreference() {
	}

	public static synchronized AdIdolcpaListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new AdIdolcpaListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * Gson returns null for "", whether it is the default or was written by the setter's empty
	 * branch, so an absent or cleared list comes back as null rather than as an empty list.
	 */
	public ArrayList<AdIdol> getAdIdolcpaItemArrayList(Context context) {
		String adIdolcpaItemArrayListJsonstr = context.getSharedPreferences(AD_IDOL_CPA_LIST, Activity.MODE_PRIVATE).getString(
				AD_IDOL_CPA_LIST_PARAM+ "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++adIdolcpaItemArrayListJsonstr ==" + adIdolcpaItemArrayListJsonstr);
		if (adIdolcpaItemArrayListJsonstr == null) {
			return null;
		}
		// Kept as the result when parsing throws JsonSyntaxException, so bad stored JSON yields an
		// empty list rather than an exception.
		ArrayList<AdIdol> adIdolItemArrayList = new ArrayList<AdIdol>();
		try {
			// Gson builds an ArrayList for a List type by default, which is what lets the result
			// be held in an ArrayList variable.
			adIdolItemArrayList = new Gson().fromJson(adIdolcpaItemArrayListJsonstr, new TypeToken<List<AdIdol>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======adIdolcpaItemArrayList ==" + adIdolItemArrayList);
		return adIdolItemArrayList;
	}

	/**
	 * Round trip: a list of two AdIdol objects is stored as a two-element JSON array under
	 * ad_idol_cpa_list_param_<userId> and read back as two objects. Passing null or an empty list
	 * stores "", which the getter turns into null.
	 */
	public void setAdIdolcpaItemArrayList(Context context, ArrayList<AdIdol> adIdolcpaItemArrayList) {
		if (adIdolcpaItemArrayList != null && adIdolcpaItemArrayList.size() > 0) {
			SharedPreferences ap = context.getSharedPreferences
					(AD_IDOL_CPA_LIST, Activity.MODE_PRIVATE);

			SharedPreferences.Editor editor = ap.edit();
			String adIdolcpaItemArrayListJsonstr = new Gson().toJson(adIdolcpaItemArrayList);
			if(adIdolcpaItemArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====adIdolcpaItemArrayListJsonstr ==" + adIdolcpaItemArrayListJsonstr.toString());
				editor.putString(AD_IDOL_CPA_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), adIdolcpaItemArrayListJsonstr.toString());
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====adIdolcpaItemArrayListJsonstr == null>>>>>>");
			}
		} else { // 如果为空，制空值到SharedPreferences
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====adIdolcpaItemArrayList == null>>>>>>");
			SharedPreferences ap = context.getSharedPreferences
					(AD_IDOL_CPA_LIST, Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = ap.edit();
			editor.putString(AD_IDOL_CPA_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Same parsing rules as getAdIdolcpaItemArrayList, applied to the
	 * AD_IDOL_CPA_INSTALL_LIST_PARAM key.
	 */
	public ArrayList<AdIdol> getAdIdolcpaInstallItemArrayList(Context context) {
		String adIdolcpaInstallItemArrayListJsonstr = context.getSharedPreferences(AD_IDOL_CPA_LIST, Activity.MODE_PRIVATE).getString(
				AD_IDOL_CPA_INSTALL_LIST_PARAM+ "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		
		Logger.LOG(TAG, ">>>>>++++++adIdolcpaInstallItemArrayListJsonstr ==" + adIdolcpaInstallItemArrayListJsonstr);
		if (adIdolcpaInstallItemArrayListJsonstr == null) {
			return null;
		}
		ArrayList<AdIdol> adIdolcpaInstallItemArrayList = new ArrayList<AdIdol>();
		try {
			adIdolcpaInstallItemArrayList = new Gson().fromJson(adIdolcpaInstallItemArrayListJsonstr, new TypeToken<List<AdIdol>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======adIdolcpaInstallItemArrayList ==" + adIdolcpaInstallItemArrayList);
		return adIdolcpaInstallItemArrayList;
	}

	/**
	 * Mirrors setAdIdolcpaItemArrayList for the install key; the two lists are written and cleared
	 * independently, so clearing one leaves the other in place.
	 */
	public void setAdIdolcpaInstallItemArrayList(Context context, ArrayList<AdIdol> adIdolcpaInstallItemArrayList) {
		if (adIdolcpaInstallItemArrayList != null && adIdolcpaInstallItemArrayList.size() > 0) {
			SharedPreferences ap = context.getSharedPreferences
					(AD_IDOL_CPA_LIST, Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = ap.edit();
			String adIdolcpaInstallItemArrayListJsonstr = new Gson().toJson(adIdolcpaInstallItemArrayList);
			if(adIdolcpaInstallItemArrayListJsonstr != null){
				Logger.LOG(TAG, ">>>>>=====adIdolcpaInstallItemArrayListJsonstr ==" + adIdolcpaInstallItemArrayListJsonstr.toString());
				editor.putString(AD_IDOL_CPA_INSTALL_LIST_PARAM+ "_" + UserParamSharedPreference.getInstance().getUserId(context), adIdolcpaInstallItemArrayListJsonstr.toString());
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====adIdolcpaInstallItemArrayListJsonstr == null>>>>>>");
			}
			
		} else { // 如果为空，制空值到SharedPreferences
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====adIdolcpaInstallItemArrayList == null>>>>>>");
			SharedPreferences ap = context.getSharedPreferences
					(AD_IDOL_CPA_LIST, Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = ap.edit();
			editor.putString(AD_IDOL_CPA_INSTALL_LIST_PARAM+ "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
}
