/*
 * Keeps, for each user, a cached list of IdolsubscribeDetail and a time string in one private
 * preference file, all reached through Context.getSharedPreferences. Lists go through Gson as JSON
 * arrays. A null or empty list is stored as "", which reads back as null, while text that fails to
 * parse reads back as an empty list. Every key ends with the user id fetched at call time, so
 * switching users switches which entries are seen. Each write uses commit, so it finishes on the
 * calling thread before returning.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainsubscribePushParamSharedPreference {

    private static final String TAG = "MainFragmentMainsubscribePushParamSharedPreference";
    private static MainFragmentMainsubscribePushParamSharedPreference instance;
    /**
     * Name of the preference file that holds both the list entry and the time entry.
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_PARAM = "main_fragment_main_subscribe_push_new_param_v_100418";
    /**
     * List key prefix; its trailing underscore plus the user id gives
     * "main_fragment_main_subscribe_push_42" for user 42.
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH = "main_fragment_main_subscribe_push_";
    /**
     * Time key base; the accessors insert "_" before the user id, giving
     * "main_fragment_main_subscribe_systime_42" for user 42.
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_SYSTIME = "main_fragment_main_subscribe_systime";

    private MainFragmentMainsubscribePushParamSharedPreference() {
    }

    public static synchronized MainFragmentMainsubscribePushParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainsubscribePushParamSharedPreference();
        }
        return instance;
    }

    public ArrayList<IdolsubscribeDetail> getIdolsubscribeDetailItemArrayList(Context context){
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_PARAM, Context.MODE_PRIVATE);
        String idolsubscribeDetailArrayListJsonstr = homePageMainSharedPreferences.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++++++++idolsubscribeDetailArrayListJsonstr ==" +  idolsubscribeDetailArrayListJsonstr);
        if(idolsubscribeDetailArrayListJsonstr == null){
            return null;
        }

        ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the element type, so Gson builds IdolsubscribeDetail objects
            // instead of generic maps. A stored "[]" gives an empty list, and a stored "" gives
            // null, which replaces the empty list created above.
            idolsubscribeDetailArrayList = gson.fromJson(idolsubscribeDetailArrayListJsonstr, new TypeToken<List<IdolsubscribeDetail>>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.LOG(TAG, ">>>>>=======idolsubscribeDetailItemArrayList ==" +  idolsubscribeDetailArrayList);
        return idolsubscribeDetailArrayList;
    }

    public void setIdolsubscribeDetailItemArrayList(Context context, ArrayList<IdolsubscribeDetail> arrayList) {
        // Null and zero-size lists are treated alike: both overwrite the entry with "", so a later
        // read returns null rather than an empty list.
        if (arrayList==null||(arrayList != null && arrayList.size()<=0)) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolsubscribeDetailItemArrayList == null>>>>>>");
            SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();
            editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH+UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        } else {
            SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();

            Gson gson = new Gson();
            String idolsubscribeDetailArrayListJsonstr = gson.toJson(arrayList);
            if (idolsubscribeDetailArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailArrayListJsonstr ==" + idolsubscribeDetailArrayListJsonstr.toString());
                editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH+UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeDetailArrayListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====idolsubscribeDetailArrayListJsonstr == null>>>>>>");
            }
        }
    }


    /**
     * Returns "" when no time has been stored for the current user. The string is returned as
     * stored and is not parsed here.
     */
    public String getSystemTime(Context context) {
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_PARAM, Context.MODE_PRIVATE);
        String sysTime = homePageMainSharedPreferences.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SYSTIME+"_"+UserParamSharedPreference.getInstance().getUserId(context),"");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Overwrites the time for the current user. On Android, putting a null value removes the key,
     * so the getter then returns "".
     */
    public void setSystemTime(Context context, String sysTime) {
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_PUSH_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();
        editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_SYSTIME+"_"+UserParamSharedPreference.getInstance().getUserId(context), sysTime);
        editor.commit();
    }

}
