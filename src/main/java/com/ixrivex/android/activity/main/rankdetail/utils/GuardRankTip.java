/*
 * Stores and reads a single string timestamp in a SharedPreferences file through a lazily created
 * singleton.
 */
package com.ixrivex.android.activity.main.rankdetail.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class GuardRankTip {

    private static GuardRankTip instance = null;
    public static final String IDOL_GUARD_RANK_TIP = "idol_guard_rank_tip";
    public static final String IDOL_GUARD_RANK = "idol_guard_rank";
    private GuardRankTip() {
    }

    public synchronized static GuardRankTip getInstance() {
        if (instance == null) {
            instance = new GuardRankTip();
        }
        return instance;
    }

    public String getTimeStamp(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_GUARD_RANK_TIP, Context.MODE_MULTI_PROCESS);
        // When nothing is stored yet, the current time in milliseconds comes back as a string, so
        // the first read returns the present moment rather than null.
        return sharedPreferences.getString(IDOL_GUARD_RANK, "" + System.currentTimeMillis());
    }

    public void setTimeStamp(Context context,String data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_GUARD_RANK_TIP, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(IDOL_GUARD_RANK, data);
        // commit writes synchronously, so a read right after sees the new value; its boolean
        // result is ignored.
        edit.commit();
    }
}
