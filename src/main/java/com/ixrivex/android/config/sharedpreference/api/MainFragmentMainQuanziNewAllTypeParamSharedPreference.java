/*
 * Caches the current user's list of QuanziNewType entries as Gson JSON under one key in a private
 * SharedPreferences file. The getter parses the stored text back through a TypeToken. The setter
 * writes only non-empty lists and commits synchronously. The singleton holds no data, so all state
 * lives in the file and is reached through the Context passed on each call.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.QuanziNewType;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainQuanziNewAllTypeParamSharedPreference {
    private static final String TAG = "MainFragmentMainQuanziNewAllTypeParamSharedPreference";
    public static final String MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM = "main_fragment_main_quanzi_all_type_new_param_v_100418";
    /**
     * The prefix already ends in "_", so the user id follows it directly: user id 42 gives
     * "quanzi_new_all_type_42".
     */
    public static final String QUANZI_NEW_ALL_TYPE = "quanzi_new_all_type_";
    private static MainFragmentMainQuanziNewAllTypeParamSharedPreference instance = null;

    private MainFragmentMainQuanziNewAllTypeParamSharedPreference() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized MainFragmentMainQuanziNewAllTypeParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainQuanziNewAllTypeParamSharedPreference();
        }
        return instance;
    }

    /**
     * Reads the same per-user key that the setter writes, so a list saved while one user is signed
     * in is not returned for another user.
     */
    public ArrayList<QuanziNewType> getQuanziNewTypeArrayList(Context context) {
        ArrayList<QuanziNewType> quanzinewtypeArrayList = null;
        SharedPreferences quanzNewAlltypePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM, Context.MODE_PRIVATE);
        String quanziNewAllTypeArrayListJsonstr = quanzNewAlltypePrefs.getString(QUANZI_NEW_ALL_TYPE + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++quanziNewAllTypeArrayListJsonstr ==" + quanziNewAllTypeArrayListJsonstr);
        if (quanziNewAllTypeArrayListJsonstr == null) {
            return quanzinewtypeArrayList;
        }
        // An unparsable stored value yields an empty list
        ArrayList<QuanziNewType> quanziNewTypeItemArrayList = new ArrayList<QuanziNewType>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<QuanziNewType>>() {
            }.getType();
            // The TypeToken keeps QuanziNewType as the element type at runtime, so the parsed list
            // holds typed objects.
            quanziNewTypeItemArrayList = gson.fromJson(quanziNewAllTypeArrayListJsonstr, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======quanziNewTypeItemArrayList ==" + quanziNewTypeItemArrayList);
        return quanziNewTypeItemArrayList;
    }

    /**
     * A null or empty list is only logged and nothing is written, so the list stored earlier stays
     * in place.
     */
    public void setQuanziNewTypeArrayList(Context context, ArrayList<QuanziNewType> quanziNewArrayList) {
        if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
            SharedPreferences quanzNewAlltypePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor quanziNewAllTypeEditor = quanzNewAlltypePrefs.edit();
            Gson gson = new Gson();
            String quanziNewAllTypeArrayListJsonstr = gson.toJson(quanziNewArrayList);
            if (quanziNewAllTypeArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====quanziNewAllTypeArrayListJsonstr ==" + quanziNewAllTypeArrayListJsonstr.toString());
                quanziNewAllTypeEditor.putString(QUANZI_NEW_ALL_TYPE + UserParamSharedPreference.getInstance().getUserId(context), quanziNewAllTypeArrayListJsonstr);
                // commit writes synchronously and its boolean result is ignored.
                quanziNewAllTypeEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====quanziNewAllTypeArrayListJsonstr == null" + ">>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====quanziNewTypeItemArrayList == null" + ">>>>>>");
        }
    }
}
