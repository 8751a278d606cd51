/*
 * Keeps one integer tourist tip per value of IdolUtil.getVersionCode in the idol_tourists_param
 * store. The store is opened through MultiprocessSharedPreferences rather than the plain Context
 * store. The lazy singleton holds no state, and both accessors rebuild the key on every call.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.MultiprocessSharedPreferences;

/**
 * 应用游客参数
 */
public class IdolTouristsParamSharedPreference {

	private static IdolTouristsParamSharedPreference instance = null;

	public static final String IDOL_TOURISTS_PARAM = "idol_tourists_param";
	public static final String IDOL_TOURISTS_TIP = "idol_tourists_tip";//游客提示，按版本号区分

	private IdolTouristsParamSharedPreference() {

	}

	public static synchronized IdolTouristsParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new IdolTouristsParamSharedPreference();
		}
		return instance;
	}

	public int getIdolTouristsTip(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_TOURISTS_PARAM, Context.MODE_PRIVATE);
		// The suffix is computed from IdolApplication.getContext(), not the passed context. A
		// value set under one version code is therefore not read under another, and a code with no
		// entry yields 0.
		return sharedPreferences.getInt(IDOL_TOURISTS_TIP+"_"+IdolUtil.getVersionCode(IdolApplication.getContext()),0);
	}

	public void setIdolTouristsTip(Context context, int touristsTip) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_TOURISTS_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Uses the same key rule as the getter, so a set followed by a get returns the stored
		// value only while getVersionCode keeps returning the same number.
		editor.putInt(IDOL_TOURISTS_TIP+"_"+IdolUtil.getVersionCode(IdolApplication.getContext()),touristsTip);
		editor.commit();
	}

}
