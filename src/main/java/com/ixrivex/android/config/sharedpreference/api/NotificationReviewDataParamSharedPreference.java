/*
 * Stores the review notification list plus a paging offset and a time string for each user in the
 * private preferences file notification_review_data_param. Every read and write opens that file
 * from the given Context and builds its key from a prefix and the current user id returned by
 * UserParamSharedPreference. The list round-trips through Gson as a JSON array; offset and time
 * are saved verbatim as strings. Writes use commit, so the value is on disk when a setter returns.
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
public class NotificationReviewDataParamSharedPreference {
    private static final String TAG = "NotificationReviewDataParamSharedPreference";
    public static final String NOTIFICATION_REVIEW_DATA_PARAM="notification_review_data_param";
    /**
     * The offset, list and time prefixes all end in an underscore because the user id is appended
     * directly after them.
     */
    public static final String NOTIFICATION_REVIEW_OFFSET_PARAM="notification_review_offset_param_";
    public static final String NOTIFICATION_REVIEW_PARAM = "notification_review_param_";
    public static final String NOTIFICATION_REVIEW_SYSTEM_TIME_PARAM="notification_review_system_time_param_";
    private static NotificationReviewDataParamSharedPreference instance;
    private NotificationReviewDataParamSharedPreference(){

    }

    /**
     * Lazy singleton; the synchronized modifier guards the null check and creation.
     */
    public static synchronized NotificationReviewDataParamSharedPreference getInstance(){
        if(instance==null){
            instance=new NotificationReviewDataParamSharedPreference();
        }
        return instance;

    }

    /**
     * 获取指定用户通知点评列表
     * @param mContext
     * @return
     */
    public ArrayList<NotificationListInteractivewithType> getNotificationListItemArrayList(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_REVIEW_DATA_PARAM, mContext.MODE_PRIVATE);
        String notificationJsonstr=null;
        // Returned unchanged if Gson throws while parsing the stored text.
        ArrayList<NotificationListInteractivewithType> notificationItemArrayList=new ArrayList<>();
        // Example key for user id 15: notification_review_param_15; a missing entry yields the
        // empty default.
        notificationJsonstr=sp.getString(NOTIFICATION_REVIEW_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext),"");
        Logger.LOG(TAG, ">>>>>notificationJsonstr ==" + notificationJsonstr);
        if(notificationJsonstr==null){
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the List element type so each entry becomes a
            // NotificationListInteractivewithType; parse errors are printed, not rethrown.
            notificationItemArrayList=new Gson().fromJson(notificationJsonstr,new TypeToken<List<NotificationListInteractivewithType>>(){}.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======notificationItemArrayList ==" + notificationItemArrayList);
        return notificationItemArrayList;
    }

    /**
     * 设置指定用户通知点评列表
     * @param mContext
     */
    public void setNotificationListItemArrayList(Context mContext,ArrayList<NotificationListInteractivewithType> notificationItemArrayList){
        // Null or empty lists are ignored, so an empty list cannot be used to wipe the stored one.
        if(notificationItemArrayList==null || notificationItemArrayList.size()<=0){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemArrayList == null>>>>>>");
            return;
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_REVIEW_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        // The whole list becomes a single JSON array string.
        String nofiticationJsonstr = new Gson().toJson(notificationItemArrayList);
        if(nofiticationJsonstr!=null) {
            Logger.LOG(TAG, ">>>>>=====nofiticationJsonstr ==" + nofiticationJsonstr.toString());
            editor.putString(NOTIFICATION_REVIEW_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), nofiticationJsonstr);
            // Saved synchronously under this user's key; commit's result is discarded.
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
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_REVIEW_DATA_PARAM, mContext.MODE_PRIVATE);
        // Defaults to the empty string if nothing has been saved for this user.
        String pageOffset= sp.getString(NOTIFICATION_REVIEW_OFFSET_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
        Logger.LOG(TAG, ">>>>>pageOffset ==" + pageOffset);
        return pageOffset;
    }

    /**
     * 设置偏移量
     * @param mContext
     * @param pageOffset
     */
    public void setPageOffset(Context mContext,String pageOffset){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_REVIEW_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        // No format check; the caller's string is written as is.
        editor.putString(NOTIFICATION_REVIEW_OFFSET_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), pageOffset);
        editor.commit();
    }

    /**
     * Per-user time string, empty if never set.
     */
    public String getSystemTime(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_REVIEW_DATA_PARAM, mContext.MODE_PRIVATE);
        String sysTime= sp.getString(NOTIFICATION_REVIEW_SYSTEM_TIME_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Writes the time string under this user's key with a synchronous commit.
     */
    public void setSystemTime(Context mContext,String sysTime){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_REVIEW_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        editor.putString(NOTIFICATION_REVIEW_SYSTEM_TIME_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), sysTime);
        editor.commit();
    }
}
