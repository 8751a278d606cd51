/*
 * Keeps a single time string in the private file set_user_activity_data_param, read and written
 * through a lazily created singleton that holds no data itself.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.logger.Logger;

public class SetUserActivityDataParamSharedPreference {

    public static final String SET_USER_ACTIVITY_DATA_PARAM = "set_user_activity_data_param";
    public static final String SYSTIME_PARAM = "systime_param_";

    private static SetUserActivityDataParamSharedPreference instance;
    private static final String TAG = "SetUserActivityDataParamSharedPreference";
    private SetUserActivityDataParamSharedPreference()
    {

    }
    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized SetUserActivityDataParamSharedPreference getInstance() {
        if (instance == null)
        {
            instance = new SetUserActivityDataParamSharedPreference();
        }
        return instance;
    }

    public String getSystemTime(Context context){
        SharedPreferences preferences = context
                .getSharedPreferences(SET_USER_ACTIVITY_DATA_PARAM,
                        Context.MODE_PRIVATE);
        // The key has no suffix, so the file holds one value; it cannot clash with the other
        // classes that also use systime_param_, because each of them opens its own file. A value
        // never written reads as an empty string.
        String sysTime = preferences.getString(SYSTIME_PARAM, "");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    public void setSystemTime(Context context,  String systime)
    {
        SharedPreferences preferences = context.getSharedPreferences(SET_USER_ACTIVITY_DATA_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SYSTIME_PARAM, systime);
        // commit writes to disk on the calling thread before the method returns.
        editor.commit();
    }

}
