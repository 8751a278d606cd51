/*
 * Caches a per-user list of StarPlanEditNewsType items as JSON in the private file
 * get_edit_news_tpye_list_v1. The key is a fixed prefix followed by the id from
 * UserParamSharedPreference. The setter serializes the list with Gson and commits it, and the
 * getter reads the same key and deserializes it as a list. Both sides recompute the user id, so a
 * list round-trips only while the same user id is current.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarPlanEditNewsType;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class StarEditNewsTypeListParamSharedPreference {
    /**
     * Stored lists are found only through these exact file and prefix strings; changing either
     * leaves earlier entries unreachable.
     */
    public static final String GET_EDIT_NEWS_TYPE_LIST = "get_edit_news_tpye_list_v1";
    public static final String GET_EDIT_NEWS_TYPE_LIST_PARAM = "get_edit_news_type_list_param";

    private static StarEditNewsTypeListParamSharedPreference instance;
    private static final String TAG = "StarEditNewsTypeListParamSharedPreference";
    private StarEditNewsTypeListParamSharedPreference() {

    }
    public static synchronized StarEditNewsTypeListParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new StarEditNewsTypeListParamSharedPreference();
        }
        return instance;
    }

    public ArrayList<StarPlanEditNewsType> getstarPlanEditNewsTypeItemArrayList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                GET_EDIT_NEWS_TYPE_LIST, Context.MODE_PRIVATE);
        // The user id is appended straight to the prefix, so user 42 reads
        // get_edit_news_type_list_param42 and each user keeps a separate entry; an absent entry
        // reads as an empty string.
        String starPlanEditNewsTypeListJsonstr = preferences.getString(GET_EDIT_NEWS_TYPE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>starPlanEditNewsTypeListJsonstr ==" + starPlanEditNewsTypeListJsonstr);
        if (starPlanEditNewsTypeListJsonstr == null) {
            return null;
        }
        // Pre-filled so that a JsonSyntaxException, which skips the assignment below, leaves an
        // empty list to return rather than a partial result.
        ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeListItemArrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // StarPlanEditNewsType objects rather than untyped maps.
            starPlanEditNewsTypeListItemArrayList = gson.fromJson(starPlanEditNewsTypeListJsonstr,
                    new TypeToken<List<StarPlanEditNewsType>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starPlanEditNewsTypeListItemArrayList ==" + starPlanEditNewsTypeListItemArrayList);
        return starPlanEditNewsTypeListItemArrayList;
    }

    public void setstarPlanEditNewsTypeItemArrayList(Context context, ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeListItemArrayList) {
        // A null or empty list is never written, so it cannot replace a stored list; only a
        // non-empty list overwrites the previous one.
        if (starPlanEditNewsTypeListItemArrayList != null && starPlanEditNewsTypeListItemArrayList.size() > 0) {
            SharedPreferences preferences = context.getSharedPreferences(GET_EDIT_NEWS_TYPE_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            Gson gson = new Gson();
            String starPlanEditNewsTypeListJsonstr = gson.toJson(starPlanEditNewsTypeListItemArrayList);
            if (starPlanEditNewsTypeListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starPlanEditNewsTypeListJsonstr ==" + starPlanEditNewsTypeListJsonstr.toString());
                // The user id is read again at write time, so the list is filed under whichever
                // user is current when this call runs.
                editor.putString(GET_EDIT_NEWS_TYPE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), starPlanEditNewsTypeListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starPlanEditNewsTypeListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanEditNewsTypeListItemArrayList == null>>>>>>");
        }
    }
}
