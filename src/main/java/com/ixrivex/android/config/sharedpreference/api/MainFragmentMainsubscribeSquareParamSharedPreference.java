/*
 * Caches, per user, two Gson-serialized lists (one of Idolsubscribe and one of
 * IdolsubscribeDetail) and a time string, all in the private preference file
 * MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM. Each list has its own setter and getter under its own
 * key. The pairs do not depend on one another, so a caller may refresh either list or the time
 * alone. A null or empty list is written as "", which reads back as null, while unparseable text
 * reads back as an empty list. Keys are rebuilt from the current user id on every call, and writes
 * use synchronous commit.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainsubscribeSquareParamSharedPreference {

    private static final String TAG = "MainFragmentMainsubscribeSquareParamSharedPreference";
    private static MainFragmentMainsubscribeSquareParamSharedPreference instance;
    /**
     * File name for every entry of this class; it differs from the push cache's file name, so
     * these entries live in a separate file.
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM = "main_fragment_main_subscribe_square_param_v_100418";
    /**
     * List key base, with no separator before the user id: user 42 gives
     * "main_fragment_main_subscribe_square_list42".
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_LIST = "main_fragment_main_subscribe_square_list";
    /**
     * Detail list key, built the same way as the list key, so user 42 gives
     * "main_fragment_main_subscribe_square_detail_list42".
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_DETAIL_LIST = "main_fragment_main_subscribe_square_detail_list";
    /**
     * Time key base; unlike the list keys, the accessors add "_" before the user id, giving
     * "main_fragment_main_subscribe_square_systime_42".
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_SYSTIME = "main_fragment_main_subscribe_square_systime";

    private MainFragmentMainsubscribeSquareParamSharedPreference() {
    }

    /**
     * Builds the single instance under the class lock. The instance keeps no fields, so every call
     * reads the preferences afresh.
     */
    public static synchronized MainFragmentMainsubscribeSquareParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainsubscribeSquareParamSharedPreference();
        }
        return instance;
    }

    public ArrayList<Idolsubscribe> getIdolsubscribeItemArrayList(Context context){
        // Reads from the same file the setter writes. A missing key falls back to "", which Gson
        // parses to null.
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM, Context.MODE_PRIVATE);
        String idolsubscribeArrayListJsonstr = homePageMainSharedPreferences.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_LIST+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++++++++idolsubscribeArrayListJsonstr ==" +  idolsubscribeArrayListJsonstr);
        if(idolsubscribeArrayListJsonstr == null){
            return null;
        }

        // Returned only when Gson throws JsonSyntaxException. For example, stored text holding a
        // JSON object where an array is expected leaves the caller with this empty list, not null.
        ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            idolsubscribeArrayList = gson.fromJson(idolsubscribeArrayListJsonstr, new TypeToken<List<Idolsubscribe>>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.LOG(TAG, ">>>>>=======idolsubscribeItemArrayList ==" +  idolsubscribeArrayList);
        return idolsubscribeArrayList;
    }

    public void setIdolsubscribeItemArrayList(Context context, ArrayList<Idolsubscribe> arrayList) {
        // Null and empty lists both store "", clearing this user's cached list; any other list is
        // serialized whole.
        if (arrayList==null||(arrayList != null && arrayList.size()<=0)) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeItemArrayList == null>>>>>>");
            SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();
            editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_LIST+UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        } else {
            SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();

            Gson gson = new Gson();
            String idolsubscribeArrayListJsonstr = gson.toJson(arrayList);
            if (idolsubscribeArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====idolsubscribeArrayListJsonstr ==" + idolsubscribeArrayListJsonstr.toString());
                // Replaces this user's previous list in full; nothing is merged with what was
                // stored before.
                editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_LIST+UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeArrayListJsonstr);
                // commit blocks until the data is written, and its boolean result is not checked.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====idolsubscribeArrayListJsonstr == null>>>>>>");
            }
        }
    }

    public ArrayList<IdolsubscribeDetail> getIdolsubscribeDetailItemArrayList(Context context){
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM, Context.MODE_PRIVATE);
        String idolsubscribeDetailArrayListJsonstr = homePageMainSharedPreferences.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_DETAIL_LIST+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++++++++idolsubscribeDetailArrayListJsonstr ==" +  idolsubscribeDetailArrayListJsonstr);
        if(idolsubscribeDetailArrayListJsonstr == null){
            return null;
        }

        ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The TypeToken carries the IdolsubscribeDetail element type past erasure so Gson
            // builds typed objects. The result replaces the fallback list unless parsing throws.
            idolsubscribeDetailArrayList = gson.fromJson(idolsubscribeDetailArrayListJsonstr, new TypeToken<List<IdolsubscribeDetail>>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.LOG(TAG, ">>>>>=======idolsubscribeDetailItemArrayList ==" +  idolsubscribeDetailArrayList);
        return idolsubscribeDetailArrayList;
    }

    public void setIdolsubscribeDetailItemArrayList(Context context, ArrayList<IdolsubscribeDetail> arrayList) {
        // Follows the same clearing rule as the other list: null or empty stores "", which reads
        // back as null.
        if (arrayList==null||(arrayList != null && arrayList.size()<=0)) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeDetailItemArrayList == null>>>>>>");
            SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();
            editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_DETAIL_LIST+UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        } else {
            SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();

            Gson gson = new Gson();
            String idolsubscribeDetailArrayListJsonstr = gson.toJson(arrayList);
            if (idolsubscribeDetailArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailArrayListJsonstr ==" + idolsubscribeDetailArrayListJsonstr.toString());
                editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_DETAIL_LIST+UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeDetailArrayListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailArrayListJsonstr == null>>>>>>");
            }
        }
    }


    /**
     * Returns "" until a time has been stored for the current user; this class treats the value as
     * an opaque string.
     */
    public String getSystemTime(Context context) {
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM, Context.MODE_PRIVATE);
        String sysTime = homePageMainSharedPreferences.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_SYSTIME+"_"+UserParamSharedPreference.getInstance().getUserId(context),"");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Stores the time as given. A null sysTime makes the editor remove the key, so the getter
     * falls back to "".
     */
    public void setSystemTime(Context context, String sysTime) {
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();
        editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SQUARE_SYSTIME+"_"+UserParamSharedPreference.getInstance().getUserId(context), sysTime);
        editor.commit();
    }

}
