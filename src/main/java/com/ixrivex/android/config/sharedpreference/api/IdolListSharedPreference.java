/*
 * Caches StarInfoListTestResponse objects as Gson JSON in the private IDOL_LIST preferences file,
 * one entry per key the caller supplies, so several responses can be kept side by side. Keys are
 * used exactly as given, with no user id added. Both methods open the file through the application
 * context and decode or encode on every call.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.util.logger.Logger;

public class IdolListSharedPreference {
    private static final String IDOL_LIST = "idol_list";
    private static final String TAG = "IdolListSharedPreference";
    private static IdolListSharedPreference instance;

    private IdolListSharedPreference() {
        // Default Constructor
    }

    public synchronized static IdolListSharedPreference getInstance() {
        if (instance == null) {
            instance = new IdolListSharedPreference();
        }
        return instance;
    }

    /**
     * A key never written reads as "", which Gson decodes to null. Malformed JSON leaves the empty
     * StarInfoListTestResponse created below.
     */
    public StarInfoListTestResponse  getStarInfoListTestResponse(Context context,String key){
        StarInfoListTestResponse starInfoListTestResponse = null;
        String jsonString = "";
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(IDOL_LIST, Context.MODE_PRIVATE);
        jsonString = sharedPreferences.getString(key, "");
        Logger.LOG(TAG, ">>>>>jsonString ==" + jsonString);
        if (jsonString == null) {
            return null;
        }
        starInfoListTestResponse = new StarInfoListTestResponse();
        try {
            Gson gson = new Gson();
            starInfoListTestResponse = gson.fromJson(jsonString, StarInfoListTestResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return starInfoListTestResponse;
    }

    /**
     * Writes only when data and its list are non-null; otherwise nothing is stored and any earlier
     * value under the key stays, so null cannot be used to clear an entry.
     */
    public void  setStarInfoListTestResponse(Context context,StarInfoListTestResponse data,String key) {
        if (data != null && data.list != null) {
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(IDOL_LIST, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String jsonString = gson.toJson(data);
            if (jsonString != null) {
                Logger.LOG(TAG, "jsonString ==" + jsonString.toString());
                editor.putString(key , jsonString);
                editor.commit();
            } else {
                Logger.LOG(TAG, "jsonString == null");
            }
        } else {
            Logger.LOG(TAG, "jsonString == null");
        }
    }

}
