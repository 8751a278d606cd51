/*
 * Caches one IdolsubscribeDetail per user as a JSON string in the preference file named by
 * MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST_PARAM, opened through MultiprocessSharedPreferences
 * rather than through Context directly. The setter serializes the object with Gson and commits it.
 * The getter reads the same per-user key and parses it back. Both sides build the key from the
 * user id returned at call time, so a value written under one user is not seen after the id
 * changes.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

//最新

public class MainFragmentMainsubscribePushLatestParamSharedPreference {

    private static final String TAG = "MainFragmentMainsubscribePushLatestParamSharedPreference";
    private static MainFragmentMainsubscribePushLatestParamSharedPreference instance;
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST_PARAM = "main_fragment_main_subscribe_push_latest_new_param_v_100418";
    /**
     * Key prefix; the accessors add a further "_" and the user id, so user 42 gives
     * "main_fragment_main_subscribe_push_latest__42", with two underscores. Reader and writer must
     * build the key the same way or they miss each other's value.
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST = "main_fragment_main_subscribe_push_latest_";

    private MainFragmentMainsubscribePushLatestParamSharedPreference() {
    }

    /**
     * Creates the shared instance on first use; being synchronized, two threads calling at once
     * cannot build two instances. The instance keeps no fields of its own.
     */
    public static synchronized MainFragmentMainsubscribePushLatestParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainsubscribePushLatestParamSharedPreference();
        }
        return instance;
    }

    public IdolsubscribeDetail getIdolsubscribeDetailLatestItem(Context context){
        SharedPreferences homePageMainSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST_PARAM, Context.MODE_PRIVATE);
        String idolsubscribeDetailLatestJsonstr = homePageMainSharedPreferences.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++idolsubscribeDetailLatestJsonstr ==" +  idolsubscribeDetailLatestJsonstr);
        if(idolsubscribeDetailLatestJsonstr == null){
            return null;
        }

        // Fallback that is returned only when Gson throws JsonSyntaxException, since the catch
        // leaves it in place. When the entry holds "", Gson returns null for empty input, so the
        // method returns null rather than this object.
        IdolsubscribeDetail idolsubscribeDetailLatest = new IdolsubscribeDetail();
        try {
            Gson gson = new Gson();
            idolsubscribeDetailLatest = gson.fromJson(idolsubscribeDetailLatestJsonstr,  IdolsubscribeDetail.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.LOG(TAG, ">>>>>=======idolsubscribeDetailLatest ==" +  idolsubscribeDetailLatest);
        return idolsubscribeDetailLatest;
    }

    public void setIdolsubscribeDetailLatestItem(Context context, IdolsubscribeDetail idolsubscribeDetailLatest) {
        // A null argument clears the entry by writing "" rather than removing the key, and the
        // getter then yields null.
        if (idolsubscribeDetailLatest==null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeDetailLatest == null>>>>>>");
            SharedPreferences homePageMainSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();
            editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }  else {
            SharedPreferences homePageMainSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();

            Gson gson = new Gson();
            String idolsubscribeDetailLatestJsonstr = gson.toJson(idolsubscribeDetailLatest);
            if (idolsubscribeDetailLatestJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailLatestJsonstr ==" + idolsubscribeDetailLatestJsonstr.toString());
                editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_LATEST+"_"+UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeDetailLatestJsonstr);
                // commit writes synchronously on the calling thread; its boolean result is not
                // checked.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailLatestJsonstr == null>>>>>>");
            }
        }
    }

}
