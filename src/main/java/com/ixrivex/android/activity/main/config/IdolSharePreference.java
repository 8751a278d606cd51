/*
 * Reads and writes two string settings, an app-start timestamp and an activity code, in the
 * multi-process SharedPreferences file named by IDOL_CONFIG. Access goes through the lazily
 * created instance from getInstance. That instance holds no state, and every call reopens the
 * preferences from the Context passed in.
 */
package com.ixrivex.android.activity.main.config;

import android.content.Context;
import android.content.SharedPreferences;

public class IdolSharePreference {
	private static IdolSharePreference instance;
	private static final String TAG = "IdolSharePreference";
	private IdolSharePreference(){
		
	}
	
	/**
	 * Synchronizing on the class keeps lazy creation to a single instance across threads.
	 */
	public static synchronized IdolSharePreference getInstance(){
		if(instance==null){
			instance=new IdolSharePreference();
		}
		return instance;
	}
	
	public static final String IDOL_CONFIG="idol_config";//idol
	public static final String IDOL_TIMESTAMP_CONFIG = "idol_timestamp";//appstart时间戳
	public static final String IDOL_ACTIVITY_CODE_CONFIG = "idol_activity_code";//日历码
	
	
	/************************************************************************
	 *  * 功能描述 : 获取appstart时间戳
	 *  
	 *  @param context
	 *  @return
	 */
	public String getAppstartTimeStamp(Context context){
		String timestamp=null;
		// With nothing saved, the current time in milliseconds is returned as a string but not
		// stored, so two reads before any save can differ.
		timestamp= context.getSharedPreferences(IDOL_CONFIG, Context.MODE_MULTI_PROCESS).getString(IDOL_TIMESTAMP_CONFIG,""+System.currentTimeMillis());
		return timestamp;
    }
	
	
	/************************************************************************
	 * * 功能描述 :  设置appstart时间戳
	 *  
	 *  @param context
	 *  @param timestamp
	 */
	public void setAppstartTimeStamp(Context context,String timestamp){
		// Each setter opens its own editor and commits, so the value is written before the method
		// returns.
		SharedPreferences settings = context.getSharedPreferences(IDOL_CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(IDOL_TIMESTAMP_CONFIG, timestamp);
        editor.commit();
    }
	
	
	/************************************************************************
	 * * 功能描述 : 获取日历码
	 *  
	 *  @param context
	 *  @return
	 */
	public String getActivitycode(Context context){
		String activitycode="";
		// An unset code comes back as an empty string rather than null.
		activitycode= context.getSharedPreferences(IDOL_CONFIG, Context.MODE_MULTI_PROCESS).getString(IDOL_ACTIVITY_CODE_CONFIG,"");
		return activitycode;
    }
	
	
	/************************************************************************
	 * * 功能描述 : 设置日历码
	 *  
	 *  @param context
	 *  @param activitycode
	 */
	public void setActivitycode(Context context,String activitycode){
		SharedPreferences settings = context.getSharedPreferences(IDOL_CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        // Putting null here removes the key, after which getActivitycode returns the empty
        // default.
        editor.putString(IDOL_ACTIVITY_CODE_CONFIG, activitycode);
        editor.commit();
    }
}
