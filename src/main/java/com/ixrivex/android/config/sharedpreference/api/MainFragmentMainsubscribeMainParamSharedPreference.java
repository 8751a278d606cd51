/*
 * Caches idol subscription data per idol and per current user in a private SharedPreferences file:
 * one Idolsubscribe object and one list of IdolsubscribeDetail objects, each stored as a Gson JSON
 * string. Callers pass only an idol id. Every key also appends the user id read through
 * UserParamSharedPreference at the moment of the call, so one idol id maps to a different entry
 * for each user id. Both setters write "" for absent input, and both getters turn that back into
 * null.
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

/**
 * 本地保存的 我订阅过的偶像
 */
public class MainFragmentMainsubscribeMainParamSharedPreference {
    private static MainFragmentMainsubscribeMainParamSharedPreference instance;
    private static final String TAG = "MainFragmentMainsubscribeMainParamSharedPreference";

    /**
     * File name for every method here, so all four accessors share a single store.
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_MAIN_PARAM = "main_fragment_main_subscribe_main_param_v7_100418";
    /**
     * With idol "7" and user id "42" the object key is "main_fragment_main_subscribe_7_42"; the
     * detail list uses its own prefix in the same form, so the object and the list for one idol
     * never overwrite each other.
     */
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE = "main_fragment_main_subscribe";
    public static final String MAIN_FRAGMENT_MAIN_SUBSCRIBE_DETAIL_LIST = "main_fragment_main_subscribe_detail_list";

    private MainFragmentMainsubscribeMainParamSharedPreference() {

    }

    /**
     * Synchronized lazy creation; the instance has no fields of its own, so sharing it across
     * callers carries no per-user data.
     */
    public static synchronized MainFragmentMainsubscribeMainParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainsubscribeMainParamSharedPreference();
        }
        return instance;
    }

    /**
     * Returns null for a missing or cleared entry, a newly built default Idolsubscribe when the
     * stored text fails to parse, and the decoded object otherwise.
     */
    public Idolsubscribe getIdolsubscribe(Context context,String idolid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_MAIN_PARAM, Context.MODE_PRIVATE);
        // The user id is looked up on every call, so a read made while a different user id is
        // current does not find what an earlier set stored.
        String idolsubscribeJsonstr = sharedPrefs.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE+"_"+idolid+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++idolsubscribeJsonstr ==" + idolsubscribeJsonstr);
        // A missing key comes back as the "" default rather than null, so it passes this check and
        // reaches Gson.
        if (idolsubscribeJsonstr == null || idolsubscribeJsonstr == null) {
            return null;
        }
        Gson gson = new Gson();
        // Returned unchanged if fromJson throws, because the assignment below is then skipped.
        Idolsubscribe idolsubscribe = new Idolsubscribe();
        try {
            // Gson gives null for "", so a missing entry, or one cleared by
            // setIdolsubscribe(null), reaches the caller as null.
            idolsubscribe = gson.fromJson(idolsubscribeJsonstr, Idolsubscribe.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }


        Logger.LOG(TAG, ">>>>>=======idolsubscribe ==" + idolsubscribe);
        return idolsubscribe;


    }

    /**
     * Stores the object as JSON; a null object stores "" under the key, which getIdolsubscribe
     * turns into null.
     */
    public void setIdolsubscribe(Context context,String idolid, Idolsubscribe idolsubscribe) {
        if (idolsubscribe != null ) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_MAIN_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();

            Gson gson = new Gson();
            String idolsubscribeJsonstr = gson.toJson(idolsubscribe);
            if (idolsubscribeJsonstr != null) {
                Logger.LOG(TAG,">>>>>=====idolsubscribeJsonstr ==" + idolsubscribeJsonstr.toString());
                // The key is built from the same three parts, in the same order, as in
                // getIdolsubscribe; any change must be mirrored there.
                editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE+"_"+idolid+"_"+UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeJsonstr);
                // commit finishes the write before returning, so a get right after sees it; its
                // return value is not examined.
                editor.commit();
            }
            else {
                Logger.LOG(TAG,">>>>>=====idolsubscribeJsonstr == null>>>>>>");
            }
        }
        else {
            Logger.LOG(TAG,">>>>>>>>>>>>>>====idolsubscribeDetail == null>>>>>>");
            SharedPreferences sharedPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_MAIN_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // Writes "" instead of removing the key, so the entry remains but reads as null.
            editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE+"_"+idolid+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    /**
     * Returns null for a missing or cleared entry, an empty list when the stored text is not valid
     * JSON, and the decoded list otherwise.
     */
    public ArrayList<IdolsubscribeDetail> getIdolsubscribeDetailItemArrayList(Context context,String idolid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_MAIN_PARAM, Context.MODE_PRIVATE);
        String idolsubscribeDetailArrayListJsonstr = sharedPrefs.getString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_DETAIL_LIST+"_"+idolid+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>idolsubscribeDetailArrayListJsonstr ==" + idolsubscribeDetailArrayListJsonstr);
        // getString returns the "" default for a missing key, so this check lets it through to
        // Gson.
        if (idolsubscribeDetailArrayListJsonstr == null || idolsubscribeDetailArrayListJsonstr == null) {
            return null;
        }
        Gson gson = new Gson();
        // Survives as the result only when parsing throws JsonSyntaxException.
        ArrayList<IdolsubscribeDetail> idolsubscribeDetailItemArrayList = new ArrayList<IdolsubscribeDetail>();
        try {
            // Gson returns null for "", which is why a missing entry yields null and not this
            // empty list; for List it builds an ArrayList, which fits the declared type.
            idolsubscribeDetailItemArrayList = gson.fromJson(idolsubscribeDetailArrayListJsonstr,new TypeToken<List<IdolsubscribeDetail>>(){}.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }


        Logger.LOG(TAG, ">>>>>=======idolsubscribeDetailItemArrayList ==" + idolsubscribeDetailItemArrayList);
        return idolsubscribeDetailItemArrayList;


    }

    /**
     * Writes the detail list that getIdolsubscribeDetailItemArrayList reads, since both use the
     * detail-list prefix. A null or empty list stores "", read back as null.
     */
    public void setIdolsubscribeItemArrayList(Context context,String idolid, ArrayList<IdolsubscribeDetail> idolsubscribeDetailItemArrayList) {
        if (idolsubscribeDetailItemArrayList != null && idolsubscribeDetailItemArrayList.size() > 0) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_MAIN_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();

            Gson gson = new Gson();
            String idolsubscribeDetailArrayListJsonstr = gson.toJson(idolsubscribeDetailItemArrayList);
            if (idolsubscribeDetailArrayListJsonstr != null) {
                Logger.LOG(TAG,">>>>>=====idolsubscribeDetailArrayListJsonstr ==" + idolsubscribeDetailArrayListJsonstr.toString());
                // The key must match the getter's prefix, idol id and current user id exactly, or
                // the stored list is not found.
                editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_DETAIL_LIST+"_"+idolid+"_"+UserParamSharedPreference.getInstance().getUserId(context), idolsubscribeDetailArrayListJsonstr);
                // Synchronous commit; its boolean result is not checked.
                editor.commit();
            }
            else {
                Logger.LOG(TAG,">>>>>=====idolsubscribeDetailArrayListJsonstr == null>>>>>>");
            }
        }
        else {
            Logger.LOG(TAG,">>>>>>>>>>>>>>====idolsubscribeDetailItemArrayList == null>>>>>>");
            SharedPreferences sharedPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_SUBSCRIBE_MAIN_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // Clearing stores "" rather than deleting, leaving the key present but reading as
            // null.
            editor.putString(MAIN_FRAGMENT_MAIN_SUBSCRIBE_DETAIL_LIST+"_"+idolid+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }


}
