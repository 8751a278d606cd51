/*
 * Caches quanzi topic messages and a system-time string per user in the application's SnappyDB
 * store, through one lazily created shared instance. Each value sits under a fixed prefix joined
 * directly to the userid, so userid "42" maps the list to "idol_param_list42" and the time to
 * "idol_param_systime42". Getters print any SnappydbException and return null, for example when
 * nothing was written for that key, so callers must check for null. Setters ignore null input and
 * leave any older value in place.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;

import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.application.IdolApplication;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 *         偶像圈 list param share preference
 */
public class HomeageQuanziFragmentSharedPreference {
	
	public static final String IDOL_PARAM_LIST = "idol_param_list";
	public static final String IDOL_PARAM_SYSTIME = "idol_param_systime";
	

	private static HomeageQuanziFragmentSharedPreference instance = null;

	private HomeageQuanziFragmentSharedPreference() {
	}

	public static HomeageQuanziFragmentSharedPreference getInstance() {
		// The outer check skips the lock once the instance exists, and the inner check stops a
		// thread that waited on the lock from building a second one.
		if (instance == null) {
			synchronized (HomeageQuanziFragmentSharedPreference.class) {
				if (instance == null) {
					instance = new HomeageQuanziFragmentSharedPreference();
				}
			}
		}
		return instance;
	}



    public ArrayList<QuanziHuatiMessage> getdataItemArrayList(Context mContext , String userid) {

        try {
            QuanziHuatiMessage[] quanziHuatiMessages = IdolApplication.getInstance().getSnappyDB().getObjectArray(IDOL_PARAM_LIST + userid, QuanziHuatiMessage.class);
            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList the caller
            // can add to or remove from.
            return new ArrayList<QuanziHuatiMessage>(Arrays.asList(quanziHuatiMessages));
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setdataItemArrayList(Context mContext ,List<QuanziHuatiMessage> quanziHuatiMessages ,String userid) {
		try {
			if(quanziHuatiMessages == null){
				return;
			}
			// The list is stored as an Object[] and read back by getObjectArray with the element
			// class.
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_LIST + userid, quanziHuatiMessages.toArray());
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

	public String getsysTime(Context mContext , String userid) {
		try {
			return IdolApplication.getInstance().getSnappyDB().get(IDOL_PARAM_SYSTIME + userid);
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}


	public void setsysTime(Context mContext , String systime ,String userid) {
		try {
			if(systime == null){
				return;
			}
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_SYSTIME + userid, systime);
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}
	
	

	
	
}
