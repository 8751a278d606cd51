/*
 * Caches one GetUserInfoPendantFollowListResponse per user as Gson JSON, opening its store through
 * MultiprocessSharedPreferences rather than Context.getSharedPreferences. The key is the param
 * prefix plus the user id, with no idol id, so each user has a single entry that every save
 * overwrites. Saving null writes an empty string, which reading turns back into null.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetUserInfoPendantFollowListResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundPendantParamSharedPreference {
    private static final String TAG = "MainFoundPendantParamSharedPreference";
    private static MainFoundPendantParamSharedPreference instance = null;

    /**
     * Store name passed to MultiprocessSharedPreferences; the single key inside it is built from
     * MAIN_FOUND_PENDANT_PARAM.
     */
    public static final String MAIN_FOUND_PENDANT = "main_found_pendant";
    public static final String MAIN_FOUND_PENDANT_PARAM = "main_found_pendant_param";

    /**
     * Lazy, synchronized creation of the single stateless instance.
     */
    public static synchronized MainFoundPendantParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFoundPendantParamSharedPreference();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private MainFoundPendantParamSharedPreference() {


    }

    /**
     * For a user id of 42 this reads main_found_pendant_param_42. An absent or cleared entry gives
     * "" and so a null result from Gson. JSON that does not match the response type is caught, and
     * the empty response built first is returned.
     */
    public GetUserInfoPendantFollowListResponse getcacheMainFoundPendant(Context context) {
        SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, MAIN_FOUND_PENDANT, Context.MODE_PRIVATE);
        String dataListJsonstr = sharedPreferences.getString(MAIN_FOUND_PENDANT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++dataListJsonstr ==" + dataListJsonstr);
        if (dataListJsonstr == null) {
            return null;
        }
        // Survives only when fromJson throws, since a successful parse replaces it.
        GetUserInfoPendantFollowListResponse response = new GetUserInfoPendantFollowListResponse();
        try {
            response = new Gson().fromJson(dataListJsonstr, GetUserInfoPendantFollowListResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======response ==" + response);
        return response;
    }

    /**
     * Only a null response clears the entry. Any other response is serialized and committed
     * synchronously with no check of its contents, replacing whatever this user had cached.
     */
    public void setcacheMainFoundPendant(Context context, GetUserInfoPendantFollowListResponse response) {
        if (response != null) {
            SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, MAIN_FOUND_PENDANT, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String dataJsonstr = gson.toJson(response);
            if (dataJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====dataJsonstr ==" + dataJsonstr.toString());
                editor.putString(MAIN_FOUND_PENDANT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), dataJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====dataJsonstr == null>>>>>>");
            }

        } else {
            SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, MAIN_FOUND_PENDANT, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // An empty string rather than a removed key, so the getter's Gson parse returns null
            // for it.
            editor.putString(MAIN_FOUND_PENDANT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }
}
