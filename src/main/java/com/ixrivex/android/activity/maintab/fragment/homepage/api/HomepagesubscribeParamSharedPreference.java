/*
 * Caches IdolsubscribeDetail lists and a system-time string per user in SnappyDB, through one
 * lazily created instance. The list key is "idol_param_subscribe_list" plus the userid, for
 * example "idol_param_subscribe_list42". Reads return null on any store error, and writes skip
 * null input.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;

import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomepagesubscribeParamSharedPreference {
	private static HomepagesubscribeParamSharedPreference instance = null;
	/**
	 * The list prefix is this class's own. The systime prefix is the same as the quanzi class's;
	 * writing it here for a userid replaces what that class stored under that userid.
	 */
	public static final String IDOL_PARAM_LIST = "idol_param_subscribe_list";
	public static final String IDOL_PARAM_SYSTIME = "idol_param_systime";

	private HomepagesubscribeParamSharedPreference() {
	}

	/**
	 * Synchronized on the class, so concurrent first calls still get a single instance.
	 */
	public synchronized static HomepagesubscribeParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomepagesubscribeParamSharedPreference();
		}
		return instance;
	}

	
	
	public ArrayList<IdolsubscribeDetail> getdataItemArrayList(Context mContext,String userid) {

        try {
            IdolsubscribeDetail[] idolsubscribedetails = IdolApplication.getInstance().getSnappyDB().getObjectArray(IDOL_PARAM_LIST + userid, IdolsubscribeDetail.class);
            // Copied from the fixed-size Arrays.asList view so the returned list can be resized.
            return new ArrayList<IdolsubscribeDetail>(Arrays.asList(idolsubscribedetails));
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        }
	}

    public void setdataItemArrayList(Context mContext, List<IdolsubscribeDetail> idolsubscribedetailsList , String userid) {
		try {
			if(idolsubscribedetailsList == null){
				return;
			}
			// Any List implementation is accepted, and toArray turns it into an Object[] that
			// getObjectArray reads back with the element class.
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_LIST + userid, idolsubscribedetailsList.toArray());
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

	

	public String getsysTime(Context mContext,String userid) {
		try {
			// Returns whatever string was written last under this key, which may have come from
			// another class that uses the same prefix.
			return IdolApplication.getInstance().getSnappyDB().get(IDOL_PARAM_SYSTIME + userid);
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setsysTime(Context mContext, String systime,String userid) {
		try {
			// Null returns early, so the previously stored time for this user is kept.
			if(systime == null){
				return;
			}
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_SYSTIME + userid, systime);
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}


}
