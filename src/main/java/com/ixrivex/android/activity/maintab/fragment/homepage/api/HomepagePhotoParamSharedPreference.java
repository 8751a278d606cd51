/*
 * Caches a list of StarPlanPhoto per user in SnappyDB under "idol_param_photo_list" plus the
 * userid, through one instance created on first use. Lists go in as object arrays and come back as
 * new ArrayLists.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;

import com.ixrivex.android.apis.bean.StarPlanPhoto;
import com.ixrivex.android.application.IdolApplication;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;

public class HomepagePhotoParamSharedPreference {
	private static HomepagePhotoParamSharedPreference instance = null;
	public static final String IDOL_PARAM_LIST = "idol_param_photo_list";

	private HomepagePhotoParamSharedPreference() {
	}

	/**
	 * The whole method is synchronized, so concurrent first calls still produce one instance, but
	 * the lock is taken on every call.
	 */
	public synchronized static HomepagePhotoParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomepagePhotoParamSharedPreference();
		}
		return instance;
	}

	/**
	 * The key is "idol_param_photo_list" + userid with no separator; a null userid yields
	 * "idol_param_photo_listnull". Returns null if the read fails.
	 */
	public ArrayList<StarPlanPhoto> getdataItemArrayList(Context mContext,String userid) {

        try {
            StarPlanPhoto[] starplanphotos = IdolApplication.getInstance().getSnappyDB().getObjectArray(IDOL_PARAM_LIST + userid, StarPlanPhoto.class);
            // Copied out of the fixed-size Arrays.asList view so callers get a list they can
            // resize.
            return new ArrayList<StarPlanPhoto>(Arrays.asList(starplanphotos));
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        }
	}

    public void setdataItemArrayList(Context mContext, ArrayList<StarPlanPhoto> starplanphotolist, String userid) {
		try {
			// Null is dropped without touching the store, while an empty list is still written and
			// replaces the earlier one.
			if(starplanphotolist == null){
				return;
			}
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_LIST + userid, starplanphotolist.toArray());
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}


}
