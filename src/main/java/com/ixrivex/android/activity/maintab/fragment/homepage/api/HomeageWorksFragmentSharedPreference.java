/*
 * Caches one IdolWorks object per user in the application's SnappyDB store, keyed by
 * "idol_param_works_list" plus the userid, through a single lazily created instance.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;

import com.ixrivex.android.apis.bean.IdolWorks;
import com.ixrivex.android.application.IdolApplication;
import com.snappydb.SnappydbException;

/**
 * 
 *         作品
 */
public class HomeageWorksFragmentSharedPreference {
	
	public static final String IDOL_PARAM_LIST = "idol_param_works_list";

	private static HomeageWorksFragmentSharedPreference instance = null;

	private HomeageWorksFragmentSharedPreference() {
	}

	public static HomeageWorksFragmentSharedPreference getInstance() {
		// Checked outside the lock so no lock is taken after creation, and again inside so a
		// thread that waited does not build a second instance.
		if (instance == null) {
			synchronized (HomeageWorksFragmentSharedPreference.class) {
				if (instance == null) {
					instance = new HomeageWorksFragmentSharedPreference();
				}
			}
		}
		return instance;
	}



    /**
     * Reads the single IdolWorks under "idol_param_works_list" + userid. Null on any read failure.
     */
    public IdolWorks getdataIdolWorksItem(Context mContext ,  String userid) {
        try {
            IdolWorks idolWorksItem = IdolApplication.getInstance().getSnappyDB().get(IDOL_PARAM_LIST + userid, IdolWorks.class);
            return idolWorksItem;
        } catch (SnappydbException e) {
            e.printStackTrace();
            return null;
        }
    }

    
    public void setdataIdolWorksItem(Context mContext , IdolWorks idolWorksItem , String userid) {
    	try {
    		// A null item returns before the write, so whatever was cached earlier for this user
    		// stays readable.
    		if(idolWorksItem == null){
    			return;
    		}
			// Overwrites any earlier value under the same key, so only the latest IdolWorks per
			// user is kept.
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_LIST + userid, idolWorksItem);
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}
	
	
	
}
