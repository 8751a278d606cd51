/*
 * Records which activity identifiers have been marked as started, as one '|'-separated string in a
 * multi-process SharedPreferences file, and answers whether an identifier is among them.
 * setIsStarted appends to the string; activityIsStarted splits it and compares ignoring case. Both
 * are static, so getInstance is not needed to use them.
 */
package com.ixrivex.android.activity.main.config;

import android.content.Context;

public class ActivityStartedConfigs {
	private ActivityStartedConfigs() {
	}
	
	public static final String ACTIVITY_STARTED_CONFIGS = "activity_started_configs";//Activity是否启动过
	public static final String ACTIVITY_NAME= "activity_name";//Activity名称

	private static ActivityStartedConfigs instance = null;
	public static synchronized ActivityStartedConfigs getInstance(){
		if(instance == null){
			instance = new ActivityStartedConfigs();
		}
		return instance;
	}

	public static boolean activityIsStarted(Context context,String insAiid){
		boolean isStarted=false;
		// A null context or a null or empty identifier counts as not started.
		if(context==null||insAiid==null||"".equalsIgnoreCase(insAiid)){
			return isStarted;
		}
		String activityNamesStr = context.getSharedPreferences(
				ACTIVITY_STARTED_CONFIGS, Context.MODE_MULTI_PROCESS).getString(
				ACTIVITY_NAME, "");
		
	    // split takes a regex, so the bar is escaped. The stored string starts with a separator
	    // ("|a|b" splits to "", "a", "b"), and the empty first element never matches because empty
	    // identifiers are rejected above.
	    String[] activityNames=activityNamesStr.split("\\|");
	    for(int i=0;i<activityNames.length;i++){
	    	if(insAiid.equalsIgnoreCase(activityNames[i])){
	    		isStarted=true;
	    		break;
	    	}
	    }
		return isStarted;
	}

	public static void setIsStarted(Context context,String insAiid){
		if(context==null||insAiid==null||"".equalsIgnoreCase(insAiid)){
			return;
		}
		String activityNamesStr = context.getSharedPreferences(
				ACTIVITY_STARTED_CONFIGS, Context.MODE_MULTI_PROCESS).getString(
				ACTIVITY_NAME, "");
		
		// Appends without looking for an existing entry, so marking the same identifier twice
		// stores it twice; the lookup stops at the first match either way.
		StringBuilder stringBuilder = new StringBuilder(activityNamesStr);
		stringBuilder.append("|").append(insAiid);
		// commit writes synchronously before returning.
		context
		.getSharedPreferences(ACTIVITY_STARTED_CONFIGS, Context.MODE_MULTI_PROCESS)
		.edit().putString(ACTIVITY_NAME, stringBuilder.toString()).commit();
	}
}
