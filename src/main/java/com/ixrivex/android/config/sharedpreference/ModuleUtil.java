/*
 * Tells whether a star's module list includes the plan module; access goes through a lazily made
 * singleton.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;

/**
 * 明星挂靠的模块（StarInfoListItem.module）的判断
 */
public class ModuleUtil {

	/**
	 * 模块编号，依 PersonalStarPageInfoParam 中模块的次序：1 轮播图，2 行程
	 */
	public static final int MODULE_PLAN = 2;

	private static ModuleUtil instance;

	private ModuleUtil() {
	}

	public static synchronized ModuleUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ModuleUtil();
		}
		return instance;
	}

	/**
	 * 明星是否开通了行程模块
	 */
	public boolean modulePlanOn(int[] module) {
		// A null list gives false. An empty list also gives false, and extra copies of 2 change
		// nothing.
		if (module == null) {
			return false;
		}
		for (int m : module) {
			// Returns on the first match, so the position of the plan module in the list does not
			// matter.
			if (m == MODULE_PLAN) {
				return true;
			}
		}
		return false;
	}
}
