/*
 * Caches home-page social data for a star in SnappyDB: a feed list of MainFoundsocialDetailItem, a
 * StarcombinationInfoResponse and a single MainFoundsocialDetailItem. Each is stored under its own
 * prefix followed by the star id, so star 12's feed goes under
 * "star_feedlist_new_param_sicial_12". A system-time string is kept per userid under
 * "idol_param_systime", the same prefix the quanzi and subscribe classes use, so all three read
 * and overwrite one value per user. Every getter returns null on a store error, and every setter
 * skips null input.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;

import com.ixrivex.android.apis.StarcombinationInfoResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.application.IdolApplication;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;

public class HomepagesocialListParamSharedPreference {

	public static final String IDOL_PARAM_SYSTIME = "idol_param_systime";


	public static final String STAR_FEEDLIST_PARAM = "star_feedlist_new_param_sicial_";
	public static final String HOME_PAGE_STAR_SOCIAL_LIST_ITEM_COMBINATION_PARAM = "home_page_star_social_list_item_combination_param_sicial_";
	public static final String HOME_PAGE_STAR_SOCIAL_LIST_ITEM_IDOL_PARAM = "home_page_star_social_list_item_idol_param_sicial_";


	private static HomepagesocialListParamSharedPreference instance = null;

	private HomepagesocialListParamSharedPreference() {
	}


	/**
	 * Synchronized on the class, so threads racing on the first call still end up with the same
	 * instance.
	 */
	public synchronized static HomepagesocialListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomepagesocialListParamSharedPreference();
		}
		return instance;
	}





	public ArrayList<MainFoundsocialDetailItem> getHomePageFeedListItemArrayList(Context mContext,int starid) {

		try {
			// The feed list was stored as an Object[] by the matching setter and is read back here
			// with the element class.
			MainFoundsocialDetailItem[] mainfoundsocialdetailitem = IdolApplication.getInstance().getSnappyDB().getObjectArray(STAR_FEEDLIST_PARAM + starid, MainFoundsocialDetailItem.class);
			// Arrays.asList is fixed-size, so it is copied into an ArrayList that callers can
			// change.
			return new ArrayList<MainFoundsocialDetailItem>(Arrays.asList(mainfoundsocialdetailitem));
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}



	public void setHomePageFeedListItemArrayList(Context mContext,int starid, ArrayList<MainFoundsocialDetailItem> mainfoundsocialdetailitem) {
		try {
			if(mainfoundsocialdetailitem == null){
				return;
			}
			// Replaces the whole stored feed for this star; the list's current order is the order
			// later read back.
			IdolApplication.getInstance().getSnappyDB().put(STAR_FEEDLIST_PARAM + starid, mainfoundsocialdetailitem.toArray());
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

	public StarcombinationInfoResponse getHomePageStarcombinationInfoResponse(Context mContext,int starid){
		try {
			// The combination response has its own key prefix, so writing it for a star leaves
			// that star's feed list and single item unchanged.
			return IdolApplication.getInstance().getSnappyDB().get(HOME_PAGE_STAR_SOCIAL_LIST_ITEM_COMBINATION_PARAM + starid, StarcombinationInfoResponse.class);
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setHomePageStarcombinationInfoResponse(Context mContext,StarcombinationInfoResponse  starcombinationinforesponse,int starid){
		try {
			if(starcombinationinforesponse == null){
				return;
			}
			IdolApplication.getInstance().getSnappyDB().put(HOME_PAGE_STAR_SOCIAL_LIST_ITEM_COMBINATION_PARAM + starid, starcombinationinforesponse);
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

	public MainFoundsocialDetailItem getMainFoundsocialDetailItem(Context mContext,int starid){
		try {
			// The single item uses a prefix apart from the feed list, so writing one leaves the
			// other as it was.
			return IdolApplication.getInstance().getSnappyDB().getObject(HOME_PAGE_STAR_SOCIAL_LIST_ITEM_IDOL_PARAM + starid, MainFoundsocialDetailItem.class);
		} catch (SnappydbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setMainFoundsocialDetailItem(Context mContext, MainFoundsocialDetailItem mainfoundsocialdetailitemitem ,int starid){
		try {
			if(mainfoundsocialdetailitemitem == null){
				return;
			}
			IdolApplication.getInstance().getSnappyDB().put(HOME_PAGE_STAR_SOCIAL_LIST_ITEM_IDOL_PARAM + starid, mainfoundsocialdetailitemitem);
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}




	/**
	 * Keyed by userid rather than starid, so this value is shared across stars and with the other
	 * classes using this prefix.
	 */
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
			// Null skips the write and keeps the earlier time string for this user.
			if(systime == null){
				return;
			}
			IdolApplication.getInstance().getSnappyDB().put(IDOL_PARAM_SYSTIME + userid, systime);
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
	}

}
