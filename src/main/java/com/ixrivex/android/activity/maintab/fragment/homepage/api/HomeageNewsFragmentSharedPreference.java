package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;

import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 *         新闻 list param share preference: the star's news tab as last loaded, in SnappyDB under
 *         its own prefix plus the star id, so it never meets another tab's list.
 */
public class HomeageNewsFragmentSharedPreference {

	public static final String IDOL_PARAM_LIST = "idol_param_news_list";
	public static final String IDOL_PARAM_SYSTIME = "idol_param_news_systime";

	private static HomeageNewsFragmentSharedPreference instance = null;

	private HomeageNewsFragmentSharedPreference() {
	}

	public static HomeageNewsFragmentSharedPreference getInstance() {
		if (instance == null) {
			synchronized (HomeageNewsFragmentSharedPreference.class) {
				if (instance == null) {
					instance = new HomeageNewsFragmentSharedPreference();
				}
			}
		}
		return instance;
	}

	/**
	 * The cached list, or null when none is stored or the read fails.
	 */
	public ArrayList<StarPlanNews> getdataItemArrayList(Context mContext, String starid) {
		try {
			StarPlanNews[] starPlanNews = IdolApplication.getInstance().getSnappyDB().getObjectArray(IDOL_PARAM_LIST + starid, StarPlanNews.class);
			return new ArrayList<StarPlanNews>(Arrays.asList(starPlanNews));
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setdataItemArrayList(Context mContext, List<StarPlanNews> starPlanNews, String starid) {
		try {
			if (starPlanNews == null) {
				return;
			}
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_LIST + starid, starPlanNews.toArray());
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The server time stored with the list, or null when none is stored.
	 */
	public String getsysTime(Context mContext, String starid) {
		try {
			return IdolApplication.getInstance().getSnappyDB().get(IDOL_PARAM_SYSTIME + starid);
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}
}
