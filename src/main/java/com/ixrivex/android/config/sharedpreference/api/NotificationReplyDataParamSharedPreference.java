/*
 * Keeps the reply notification list, a paging offset and a time string in the private preferences
 * file notification_reply_data_param, with one set per user. Keys are a fixed prefix plus the user
 * id, looked up through UserParamSharedPreference on every call, so stored data follows whichever
 * user id is current at that moment. Lists are serialized to JSON with Gson on write and parsed
 * back on read; the other two values are raw strings. Apart from being a singleton, the instance
 * carries no state.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.NotificationListInteractivewithType;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知信息配置类
 */
public class NotificationReplyDataParamSharedPreference {
    private static final String TAG = "NotificationReplyDataParamSharedPreference";
    public static final String NOTIFICATION_REPLY_DATA_PARAM="notification_reply_data_param";
    /**
     * Prefixes ending in an underscore are joined to the user id, e.g.
     * notification_reply_offset_param_7 for user 7.
     */
    public static final String NOTIFICATION_REPLY_OFFSET_PARAM="notification_reply_offset_param_";
    public static final String NOTIFICATION_REPLY_PARAM = "notification_reply_param_";
    public static final String NOTIFICATION_REPLY_SYSTEM_TIME_PARAM="notification_reply_system_time_param_";
    private static NotificationReplyDataParamSharedPreference instance;
    private NotificationReplyDataParamSharedPreference(){

    }

    /**
     * Single shared instance, created on first request under the class lock.
     */
    public static synchronized NotificationReplyDataParamSharedPreference getInstance(){
        if(instance==null){
            instance=new NotificationReplyDataParamSharedPreference();
        }
        return instance;

    }

    /**
     * 获取通知评论列表
     * @param mContext
     * @return
     */
    public ArrayList<NotificationListInteractivewithType> getNotificationListItemArrayList(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_REPLY_DATA_PARAM, mContext.MODE_PRIVATE);
        String notificationJsonstr=null;
        // Kept as the return value when the stored JSON cannot be parsed.
        ArrayList<NotificationListInteractivewithType> notificationItemArrayList=new ArrayList<>();
        // The per-user key means that lists saved under another user id are never read here.
        notificationJsonstr=sp.getString(NOTIFICATION_REPLY_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext),"");
        Logger.LOG(TAG, ">>>>>notificationJsonstr ==" + notificationJsonstr);
        if(notificationJsonstr==null){
            return null;
        }
        try {
            // Gson needs the TypeToken to recover the list's element type at runtime; on a
            // JsonSyntaxException the stack trace is printed and the empty list stays.
            notificationItemArrayList=new Gson().fromJson(notificationJsonstr,new TypeToken<List<NotificationListInteractivewithType>>(){}.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======notificationItemArrayList ==" + notificationItemArrayList);
        return notificationItemArrayList;
    }

    /**
     * 设置通知评论列表
     * @param mContext
     */
    public void setNotificationListItemArrayList(Context mContext,ArrayList<NotificationListInteractivewithType> notificationItemArrayList){
        // Skips null and empty input, leaving any previously saved reply list in place.
        if(notificationItemArrayList==null || notificationItemArrayList.size()<=0){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemArrayList == null>>>>>>");
            return;
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_REPLY_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        // Gson turns the whole list into one JSON array string stored under a single key.
        String nofiticationJsonstr = new Gson().toJson(notificationItemArrayList);
        if(nofiticationJsonstr!=null) {
            Logger.LOG(TAG, ">>>>>=====nofiticationJsonstr ==" + nofiticationJsonstr.toString());
            editor.putString(NOTIFICATION_REPLY_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), nofiticationJsonstr);
            // Synchronous write; the boolean result of commit is ignored.
            editor.commit();
        }else{
            Logger.LOG(TAG, ">>>>>=====nofiticationJsonstr == null>>>>>>");
        }

    }

    /**
     * 获取偏移量
     * @param mContext
     * @return
     */
    public String getPageOffset(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_REPLY_DATA_PARAM, mContext.MODE_PRIVATE);
         // Empty string when the current user has no stored offset.
         String pageOffset= sp.getString(NOTIFICATION_REPLY_OFFSET_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
        Logger.LOG(TAG, ">>>>>pageOffset ==" + pageOffset);
        return pageOffset;
    }

    /**
     * 设置偏移量
     * @param mContext
     * @param pageOffset
     */
    public void setPageOffset(Context mContext,String pageOffset){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_REPLY_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        // Replaces the current user's offset with the given string as is.
        editor.putString(NOTIFICATION_REPLY_OFFSET_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), pageOffset);
        editor.commit();
    }

    /**
     * Returns the empty string if setSystemTime has not run for the current user.
     */
    public String getSystemTime(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_REPLY_DATA_PARAM, mContext.MODE_PRIVATE);
        String sysTime= sp.getString(NOTIFICATION_REPLY_SYSTEM_TIME_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Stores the time string for the current user only.
     */
    public void setSystemTime(Context mContext,String sysTime){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_REPLY_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        editor.putString(NOTIFICATION_REPLY_SYSTEM_TIME_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), sysTime);
        editor.commit();
    }
}
