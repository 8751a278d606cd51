/*
 * Keeps a single time string in the private file set_user_found_game_data_param, read and written
 * through a lazily created singleton that holds no data itself.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.logger.Logger;

public class SetUserFoundGameDataParamSharedPreference {
    public static final String SET_USER_FOUND_GAME_DATA_PARAM = "set_user_found_game_data_param";
    public static final String SYSTIME_PARAM = "systime_param_";

    private static SetUserFoundGameDataParamSharedPreference instance;
    private static final String TAG = "SetUserFoundGameDataParamSharedPreference";
    private SetUserFoundGameDataParamSharedPreference()
    {

    }
    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized SetUserFoundGameDataParamSharedPreference getInstance() {
        if (instance == null)
        {
            instance = new SetUserFoundGameDataParamSharedPreference();
        }
        return instance;
    }

    public String getSystemTime(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SET_USER_FOUND_GAME_DATA_PARAM, Context.MODE_PRIVATE);
        // One fixed key per file, kept apart from the same key name in other classes by the file
        // name; a value never written reads as an empty string.
        String sysTime = preferences.getString(SYSTIME_PARAM, "");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    public void setSystemTime(Context context, String systime)
    {
        SharedPreferences preferences = context.getSharedPreferences(SET_USER_FOUND_GAME_DATA_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SYSTIME_PARAM, systime);
        // Android treats putString with a null value as removing the key, so passing null makes
        // the getter return an empty string again.
        editor.commit();
    }

}
