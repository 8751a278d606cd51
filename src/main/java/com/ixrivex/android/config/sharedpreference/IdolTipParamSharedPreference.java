/*
 * Stores small integer tip values in the private preference file idol_tip_param through a lazy
 * singleton that holds no fields. Each getter opens the file by name and returns 0 when its key is
 * absent. Each setter writes one int and commits. Guardian tips are scoped per idol id and resign
 * tips per time string, so every distinct suffix is its own independent entry.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用提示参数
 */
public class IdolTipParamSharedPreference {

	

	
	/**
	 * Created on the first getInstance call and never replaced; it has no fields, so all state
	 * lives in the preference file.
	 */
	private static IdolTipParamSharedPreference instance = null;

	/**
	 * Name of the file shared by every accessor in this class; renaming it would leave values
	 * saved under the old name unread.
	 */
	public static final String IDOL_TIP_PARAM = "idol_tip_param";
	
	public static final String IDOL_DOWNLOAD_TIP = "idol_download_tip";//下载提示
	public static final String IDOL_GUARDIAN_TIP = "idol_guardian_tip";//守护提示
	public static final String IDOL_JOIN_GROUP_TIP = "idol_join_group_tip";//加入应援会提示
	
	public static final String IDOL_RESIGN_TIP = "idol_resign_tip";//注销艺人提示

	private IdolTipParamSharedPreference() {

	}

	public static synchronized IdolTipParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new IdolTipParamSharedPreference();
		}
		return instance;
	}
	
	public int getIdolDownloadTip(Context context) {
		// Opens the plain process-local store through Context, not the multiprocess wrapper. A
		// missing key yields 0, so 0 also means the tip was never set.
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_TIP_PARAM, Context.MODE_PRIVATE);
		return sharedPreferences.getInt(IDOL_DOWNLOAD_TIP, 0);
	}

	public void setIdolDownloadTip(Context context, int downloadTip) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_TIP_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(IDOL_DOWNLOAD_TIP, downloadTip);
		// commit writes synchronously on the calling thread, so the value has been persisted by
		// the time the method returns.
		editor.commit();
	}
	
	
	public int getIdolGuardianTip(Context context,int idolId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_TIP_PARAM, Context.MODE_PRIVATE);
		// The key is the base name, an underscore and the id. For example, idol 42 reads
		// idol_guardian_tip_42, so each idol keeps its own value.
		return sharedPreferences.getInt(IDOL_GUARDIAN_TIP+"_"+idolId, 0);
	}

	public void setIdolGuardianTip(Context context, int guardianTip, int idolId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_TIP_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(IDOL_GUARDIAN_TIP+"_"+idolId, guardianTip);
		editor.commit();
	}
	
	
	public int getJoinGroupTip(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_TIP_PARAM, Context.MODE_PRIVATE);
		return sharedPreferences.getInt(IDOL_JOIN_GROUP_TIP, 0);
	}

	public void setJoinGroupTip(Context context, int joinGroupTip) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_TIP_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(IDOL_JOIN_GROUP_TIP, joinGroupTip);
		editor.commit();
	}
	
	
	/**
	 * 获取指定时间对应的艺人注销提示
	 */
	public int getIdolResignTip(Context context, String currentTime) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_TIP_PARAM, Context.MODE_PRIVATE);
		// Each currentTime string gets its own key; a time string of 20 gives idol_resign_tip_20.
		// A different string format for the same moment produces a different key, and this class
		// removes no older entries.
		return sharedPreferences.getInt(IDOL_RESIGN_TIP+"_"+currentTime, 0);
	}
	
	/**
	 * 设置指定时间对应的艺人注销提示
	 * */
	public void setIdolResignTip(Context context, String currentTime, int resignTip) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_TIP_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(IDOL_RESIGN_TIP+"_"+currentTime, resignTip);
		editor.commit();
	}
	
}
