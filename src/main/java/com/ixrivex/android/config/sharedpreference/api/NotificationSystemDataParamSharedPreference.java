/*
 * Persists the system notification list for each user, along with a time string and an integer
 * count, in the private preferences file notification_system_data_param. Only the list key carries
 * the user id from UserParamSharedPreference; the time and count keys are used exactly as
 * declared, so every user on the device reads and writes the same two values. The list is stored
 * as Gson JSON of NotificationItem entries. Each method opens the file from the given Context and
 * setters write with commit.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知信息配置类
 */
public class NotificationSystemDataParamSharedPreference {
    private static final String TAG = "NotificationSystemDataParamSharedPreference";
    public static final String NOTIFICATION_SYSTEM_DATA_PARAM="notification_system_data_param";//最终是一个notification_system_data_param
    /**
     * List key prefix; for user id 3 the stored key is notification_data_param_3.
     */
    public static final String NOTIFICATION_DATA_PARAM="notification_data_param_";//最终是一个notification_system_data_param
    /**
     * Used as a complete key, not a prefix, so one time value is shared by all users.
     */
    public static final String SYSTIME_PARAM="systime_param_";//最终是一个notification_system_data_param
    public static final String ALLCOUNT_PARAM="allcount_param_";//最终是一个notification_system_data_param
    private static NotificationSystemDataParamSharedPreference instance;
    private NotificationSystemDataParamSharedPreference(){

    }
    /**
     * Creates the sole instance on first use; synchronized against racing first calls.
     */
    public static synchronized NotificationSystemDataParamSharedPreference getInstance(){
        if(instance==null){
            instance=new NotificationSystemDataParamSharedPreference();
        }
        return instance;

    }

    /**
     * 获取指定用户的通知系统列表
     * @param mContext
     * @return
     */
    public ArrayList<NotificationItem> getNotificationSystemArrayList(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_SYSTEM_DATA_PARAM, mContext.MODE_PRIVATE);
        String dataJsonstr=null;
        // Left as the result when the stored JSON fails to parse.
        ArrayList<NotificationItem> notificationItemArrayList=new ArrayList<>();
        dataJsonstr=sp.getString(NOTIFICATION_DATA_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext),"");
        Logger.LOG(TAG, ">>>>>dataJsonstr ==" + dataJsonstr);
        if(dataJsonstr==null){
            return null;
        }
        try {
            // TypeToken supplies List<NotificationItem> so Gson builds typed items; a
            // JsonSyntaxException is printed and the empty list is returned.
            notificationItemArrayList=new Gson().fromJson(dataJsonstr,new TypeToken<List<NotificationItem>>(){}.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======notificationItemArrayList ==" + notificationItemArrayList);
        return notificationItemArrayList;
    }

    /**
     * 设置指定用户的通知系统列表
     * @param mContext
     */
    public void setNotificationSystemArrayList(Context mContext,ArrayList<NotificationItem> notificationItemArrayList){
        // Null or empty input returns without touching the stored list.
        if(notificationItemArrayList==null || notificationItemArrayList.size()<=0){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemArrayList == null>>>>>>");
            return;
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_SYSTEM_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        String dataJsonstr = new Gson().toJson(notificationItemArrayList);
        if(dataJsonstr!=null) {
            Logger.LOG(TAG, ">>>>>=====dataJsonstr ==" + dataJsonstr.toString());
            // Written under the current user's key, then committed synchronously.
            editor.putString(NOTIFICATION_DATA_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), dataJsonstr);
            editor.commit();
        }else{
            Logger.LOG(TAG, ">>>>>=====dataJsonstr == null>>>>>>");
        }

    }


    public String getSystemTime(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_SYSTEM_DATA_PARAM, mContext.MODE_PRIVATE);
        // Not suffixed with a user id, unlike the list key; empty string if unset.
        String sysTime= sp.getString(SYSTIME_PARAM, "");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    public void setSystemTime(Context mContext,String sysTime){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_SYSTEM_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        // Overwrites the single time value shared across users.
        editor.putString(SYSTIME_PARAM, sysTime);
        editor.commit();
    }

    public int getAllcount(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_SYSTEM_DATA_PARAM, mContext.MODE_PRIVATE);
        // Zero when no count has been stored.
        int allcount= sp.getInt(ALLCOUNT_PARAM, 0);
        Logger.LOG(TAG, ">>>>>allcount ==" + allcount);
        return allcount;
    }

    public void setAllcount(Context mContext,int allcount){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_SYSTEM_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        // Stores the count under the fixed ALLCOUNT_PARAM key, so the value is not tied to a user.
        editor.putInt(ALLCOUNT_PARAM, allcount);
        editor.commit();
    }
}
