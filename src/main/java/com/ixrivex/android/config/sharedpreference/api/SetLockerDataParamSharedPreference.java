/*
 * Stores and reads one time string per integer flag in the private file
 * set_user_locker_data_param, through a lazily created singleton that holds no data itself.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.logger.Logger;

public class SetLockerDataParamSharedPreference {

    public static final String SET_USER_LOCKER_DATA_PARAM = "set_user_locker_data_param";
    public static final String SYSTIME_PARAM = "systime_param_";

    private static SetLockerDataParamSharedPreference instance;
    private static final String TAG = "SetLockerDataParamSharedPreference";
    private SetLockerDataParamSharedPreference()
    {

    }
    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized SetLockerDataParamSharedPreference getInstance() {
        if (instance == null)
        {
            instance = new SetLockerDataParamSharedPreference();
        }
        return instance;
    }

    public String getSystemTime(Context context,int flag){
        SharedPreferences preferences = context
                .getSharedPreferences(SET_USER_LOCKER_DATA_PARAM,
                        Context.MODE_PRIVATE);
        // The key is the prefix plus the flag, so flag 3 reads systime_param_3; a flag never
        // written returns an empty string.
        String sysTime = preferences.getString(SYSTIME_PARAM +flag, "");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    public void setSystemTime(Context context,int flag, String systime)
    {
        SharedPreferences preferences = context.getSharedPreferences(SET_USER_LOCKER_DATA_PARAM,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SYSTIME_PARAM + flag, systime);
        // commit writes to disk on the calling thread before the method returns.
        editor.commit();
    }
}
