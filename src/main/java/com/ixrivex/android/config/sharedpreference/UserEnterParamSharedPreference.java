/*
 * Stores one integer, under the key user_enter_star_id, in the preferences file
 * user_info_param_enter. The file is obtained through MultiprocessSharedPreferences rather than
 * Context.getSharedPreferences. The lazily created singleton holds no data, and the getter returns
 * 0 when nothing was stored.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixrivex.android.util.MultiprocessSharedPreferences;

/**
 * 保存用户进入项目信息的类
 *
 */

public class UserEnterParamSharedPreference {
	private static UserEnterParamSharedPreference instance;
	public final static String USER_INFO_PARAM_ENTER = "user_info_param_enter";
	private final static String USER_ENTER_STAR_ID = "user_enter_star_id";
	public static synchronized  UserEnterParamSharedPreference getInstance(){
		if(instance==null){
			instance = new UserEnterParamSharedPreference();
		}
		return instance;
	}

	private UserEnterParamSharedPreference(){

	}
	/**
	 * 获得进入项目用户明星ID变量值
	 * @param context
	 * @return
	 */
	public int getEnterstarid(Context context){
		SharedPreferences userinfoparam = MultiprocessSharedPreferences
				.getSharedPreferences(context, UserEnterParamSharedPreference.USER_INFO_PARAM_ENTER, Context.MODE_PRIVATE);
		// Zero is the default, so a stored 0 and a never-set value look the same to callers.
		return userinfoparam.getInt(USER_ENTER_STAR_ID, 0);
	}	
	
	/**
	 * 设置进入项目用户明星ID变量值
	 * @param context
	 * @param starId
	 */
	public void setEnterstarid(Context context, int starId) {
		SharedPreferences userinfoparam = MultiprocessSharedPreferences
				.getSharedPreferences(context, UserEnterParamSharedPreference.USER_INFO_PARAM_ENTER, Context.MODE_PRIVATE);
		Editor editor = userinfoparam.edit();
		editor.putInt(USER_ENTER_STAR_ID,starId);
		// The result of commit is ignored. The value is written through the same
		// MultiprocessSharedPreferences file that the getter reads.
		editor.commit();
	}

}
