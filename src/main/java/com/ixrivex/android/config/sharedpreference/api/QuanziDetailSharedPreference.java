/*
 * Caches one group's admin and rule response as Gson JSON in the private preferences file named by
 * QUANZI_DETAIL_PARAM, keyed by group id rather than by user. The setter serializes a
 * QuanziGetQuanziAdminRuleRespons and commits it; the getter reads the same key and parses it back
 * into that class.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.QuanziGetQuanziAdminRuleRespons;
import com.ixrivex.android.util.logger.Logger;

/**
 * 群信息配置类
 */
public class QuanziDetailSharedPreference {
    private static final String TAG = "QuanziDetailSharedPreference";
    public static final String QUANZI_DETAIL_PARAM="quanzi_detail_param_";
    /**
     * Key prefix; the group id is appended directly, e.g. quanzi_detail_admin_list_adn_rule9 for
     * group 9.
     */
    public static final String QUANZI_DETAIL_ADMIN_LIST_ADN_RULE ="quanzi_detail_admin_list_adn_rule";
    private static QuanziDetailSharedPreference instance;
    private QuanziDetailSharedPreference(){

    }

    /**
     * Lazily built singleton behind the class lock.
     */
    public static synchronized QuanziDetailSharedPreference getInstance(){
        if(instance==null){
            instance=new QuanziDetailSharedPreference();
        }
        return instance;

    }

    public QuanziGetQuanziAdminRuleRespons getQuanziAdminRuleResponse(Context mContext,String qzId){
        SharedPreferences sp = mContext.getSharedPreferences(QUANZI_DETAIL_PARAM, mContext.MODE_PRIVATE);
        String jsonString=null;
        // Default-constructed response returned if parsing throws.
        QuanziGetQuanziAdminRuleRespons response=new QuanziGetQuanziAdminRuleRespons();
        jsonString=sp.getString(QUANZI_DETAIL_ADMIN_LIST_ADN_RULE+qzId,"");
        Logger.LOG(TAG, ">>>>>jsonString ==" + jsonString);
        if(jsonString==null){
            return null;
        }
        try {
            // A JsonSyntaxException is printed and the fallback object above is returned.
            response=new Gson().fromJson(jsonString,QuanziGetQuanziAdminRuleRespons.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, "response ==" + response);
        return response;
    }

    public void setQuanziAdminRuleResponse(Context mContext,QuanziGetQuanziAdminRuleRespons response,String qzId){
        // Nothing is saved when the response or its qz_list is null, so the previous cache for
        // this group stays.
        if(response==null || response.qz_list==null){
            Logger.LOG(TAG, "jsonString == null>>>>>>");
            return;
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(QUANZI_DETAIL_PARAM, mContext.MODE_PRIVATE).edit();
        String jsonString = new Gson().toJson(response);
        if(jsonString!=null) {
            Logger.LOG(TAG, "sonString ==" + jsonString.toString());
            // Stored per group id and committed synchronously.
            editor.putString(QUANZI_DETAIL_ADMIN_LIST_ADN_RULE+qzId, jsonString);
            editor.commit();
        }else{
            Logger.LOG(TAG, "jsonString == null>>>>>>");
        }

    }
}
