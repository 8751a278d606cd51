/*
 * Stores each user's list of UserExperience objects in the app's SnappyDB instance rather than in
 * SharedPreferences, keyed by USER_EXPERIENCE_LIST_PARAM followed by the current user id. The
 * getter reads the object array and copies it into an ArrayList. The setter hands the write to
 * MainHandler as a Runnable instead of writing inline.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;

import com.ixrivex.android.apis.bean.UserExperience;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.db.MainHandler;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;

public class UserExpSharedPreference {

	public static final String USER_EXPERIENCE_LIST_PARAM = "user_experience_list_param";

	private static UserExpSharedPreference instance;

	private UserExpSharedPreference() {

	}

	public static synchronized UserExpSharedPreference getInstance() {
		if (instance == null) {
			instance = new UserExpSharedPreference();
		}
		return instance;
	}

	public ArrayList<UserExperience> getUserExpList(Context context) {
		ArrayList<UserExperience> datas = null;
		try {
			UserExperience[] users = IdolApplication.getInstance().getSnappyDB().getObjectArray(
					USER_EXPERIENCE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), UserExperience.class);
			// The array is copied into a new ArrayList, so callers can add or remove items; an
			// Arrays.asList view alone cannot change size.
			datas = new ArrayList<UserExperience>(Arrays.asList(users));
		} catch (SnappydbException e) {
			// Any SnappydbException, including a failed lookup, leaves datas null, so callers must
			// handle a null list.
			e.printStackTrace();
		}
		return datas;
	}

	public void setUserExpList(final Context context, final ArrayList<UserExperience> datas) {
		MainHandler.getInstance().post(new Runnable() {
			@Override
			public void run() {
				try {
					// The null check sits inside the Runnable, so a null list still posts a task
					// that then does nothing.
					if (datas == null) {
						return;
					}
					IdolApplication.getInstance().getSnappyDB().put(
							USER_EXPERIENCE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), datas.toArray());
				} catch (SnappydbException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
