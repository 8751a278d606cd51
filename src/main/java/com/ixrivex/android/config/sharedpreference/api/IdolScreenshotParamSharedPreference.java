/*
 * Keeps the current screenshot type and id in one multiprocess preference file that is not split
 * by user. Getters read with fallbacks of 0 for the type and an empty string for the id. Setters
 * log the new value first, then write and commit it. Type and id sit under separate keys and are
 * written by separate calls, so a read between the two setter calls can see a new type paired with
 * the old id.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

public class IdolScreenshotParamSharedPreference {

    private static final String TAG = "IdolScreenshotParamSharedPreference";

    /**
     * Preference file name shared by both values; the two keys below live inside it.
     */
    public static final String IDOL_SCREEN_SHOT_PARAM = "idol_screen_shot_param";

    public static final String IDOL_SCREEN_SHOT_NOW_TYPE_PARAM = "idol_screen_shot_now_type_param";
    public static final String IDOL_SCREEN_SHOT_NOW_ID_PARAM = "idol_screen_shot_now_id_param";


    private static IdolScreenshotParamSharedPreference instance=null;

    private IdolScreenshotParamSharedPreference(){

    }
    /**
     * Lazily builds the single instance under the class lock; it holds no state, since each method
     * opens the preferences itself.
     */
    public static synchronized IdolScreenshotParamSharedPreference getInstance(){

        if(instance ==null){
            instance =new IdolScreenshotParamSharedPreference();

        }
        return instance;
    }

    public int getIdolScreenshotType(Context context){
        SharedPreferences idolScreenshotSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SCREEN_SHOT_PARAM, Context.MODE_PRIVATE);
        // Returns 0 when no type has been stored yet.
        int idolScreenshotType = idolScreenshotSharedPreferences.getInt(IDOL_SCREEN_SHOT_NOW_TYPE_PARAM, 0);
        Logger.LOG(TAG, ">>>>>++++++"+"getIdolScreenshotType"+" idolScreenshotType ==" + idolScreenshotType );
        return idolScreenshotType;
    }

    public void setIdolScreenshotType(Context context,int idolScreenshotType){
        Logger.LOG(TAG, ">>>>>>++++++"+"setIdolScreenshotType"+" idolScreenshotType ==" + idolScreenshotType );
        SharedPreferences idolScreenshotSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SCREEN_SHOT_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor idolScreenshotSharedPreferencesEditer = idolScreenshotSharedPreferences.edit();
        idolScreenshotSharedPreferencesEditer.putInt(IDOL_SCREEN_SHOT_NOW_TYPE_PARAM,idolScreenshotType);
        idolScreenshotSharedPreferencesEditer.commit();
    }

    public String getIdolScreenshotId(Context context){
        SharedPreferences idolScreenshotSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SCREEN_SHOT_PARAM, Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no id has been stored yet.
        String idolScreenshotId = idolScreenshotSharedPreferences.getString(IDOL_SCREEN_SHOT_NOW_ID_PARAM, "");
        Logger.LOG(TAG, ">>>>>++++++"+"getIdolScreenshotId"+" idolScreenshotId ==" + idolScreenshotId );
        return idolScreenshotId;
    }

    /**
     * Stores whatever id is passed, overwriting the previous one; the type key is untouched.
     */
    public void setIdolScreenshotId(Context context,String idolScreenshotId){
        Logger.LOG(TAG, ">>>>>>++++++"+"setIdolScreenshotId"+" idolScreenshotId ==" + idolScreenshotId );
        SharedPreferences idolScreenshotSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SCREEN_SHOT_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor idolScreenshotSharedPreferencesEditer = idolScreenshotSharedPreferences.edit();
        idolScreenshotSharedPreferencesEditer.putString(IDOL_SCREEN_SHOT_NOW_ID_PARAM,idolScreenshotId);
        idolScreenshotSharedPreferencesEditer.commit();
    }

}
