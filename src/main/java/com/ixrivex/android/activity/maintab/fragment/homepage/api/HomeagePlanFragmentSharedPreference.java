package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;

import com.ixrivex.android.apis.bean.IdolNewsPlanItem;
import com.ixrivex.android.application.IdolApplication;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 *         深度策划 list param share preference: the star's plan tab as last loaded, in SnappyDB
 *         under its own prefix plus the star id, so it never meets another tab's list.
 */
public class HomeagePlanFragmentSharedPreference {

	public static final String IDOL_PARAM_LIST = "idol_param_plan_list";

	private static HomeagePlanFragmentSharedPreference instance = null;

	private HomeagePlanFragmentSharedPreference() {
	}

	public static HomeagePlanFragmentSharedPreference getInstance() {
		if (instance == null) {
			synchronized (HomeagePlanFragmentSharedPreference.class) {
				if (instance == null) {
					instance = new HomeagePlanFragmentSharedPreference();
				}
			}
		}
		return instance;
	}

	/**
	 * The cached list, or null when none is stored or the read fails.
	 */
	public ArrayList<IdolNewsPlanItem> getdataItemArrayList(Context mContext, String starid) {
		try {
			IdolNewsPlanItem[] items = IdolApplication.getInstance().getSnappyDB().getObjectArray(IDOL_PARAM_LIST + starid, IdolNewsPlanItem.class);
			return new ArrayList<IdolNewsPlanItem>(Arrays.asList(items));
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setdataItemArrayList(Context mContext, List<IdolNewsPlanItem> items, String starid) {
		try {
			if (items == null) {
				return;
			}
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_LIST + starid, items.toArray());
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}
}
