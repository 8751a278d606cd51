/*
 * Caches one IdolMainVideoResponse per star in SnappyDB, keyed by "idol_main_video_new_param_"
 * plus the numeric star id, so star 7 uses "idol_main_video_new_param_7". A single instance is
 * created lazily and shared.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;

import com.ixrivex.android.apis.IdolMainVideoResponse;
import com.ixrivex.android.application.IdolApplication;
import com.snappydb.SnappydbException;

public class HomepageVideoParamSharedPreference {
	private static HomepageVideoParamSharedPreference instance = null;
	public static final String IDOL_MAIN_VIDEO_NEW_PARAM = "idol_main_video_new_param_";

	private HomepageVideoParamSharedPreference() {
	}

	public synchronized static HomepageVideoParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomepageVideoParamSharedPreference();
		}
		return instance;
	}

	public IdolMainVideoResponse getIdolVideoMainResponse(Context mContext,int starid) {
		try {
			// Any SnappydbException, such as a key never written for this star, is printed and
			// turned into null, so callers treat null as no cached response.
			return IdolApplication.getInstance().getSnappyDB()
					.get(IDOL_MAIN_VIDEO_NEW_PARAM + starid, IdolMainVideoResponse.class);
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setIdolVideoMainResponse(Context mContext,
			IdolMainVideoResponse idolvideomainresponse,int starid) {
		try {
			// Null skips the write, so the previous response for this star remains.
			if(idolvideomainresponse == null){
				return;
			}
			IdolApplication.getInstance().getSnappyDB()
					.put(IDOL_MAIN_VIDEO_NEW_PARAM + starid, idolvideomainresponse);
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

}
