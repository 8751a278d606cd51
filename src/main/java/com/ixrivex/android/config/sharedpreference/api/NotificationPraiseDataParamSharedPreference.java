/*
 * Caches the praise notification list and its paging state for each signed-in user in the private
 * preferences file notification_praise_data_param. Each value sits under a key prefix followed by
 * the user id from UserParamSharedPreference, so each user reads a separate list, offset and time.
 * The list goes through Gson as JSON text, while the offset and time are stored as plain strings.
 * Every method reopens the file from the passed Context and writes with commit, so the singleton
 * itself holds no state.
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
public class NotificationPraiseDataParamSharedPreference {
    private static final String TAG = "NotificationPraiseDataParamSharedPreference";
    /**
     * Name of the preferences file that holds every key below; the three prefixes after it always
     * get the user id appended.
     */
    public static final String NOTIFICATION_PRAISE_DATA_PARAM="notification_praise_data_param";
    public static final String NOTIFICATION_PRAISE_OFFSET_PARAM="notification_praise_offset_param_";
    public static final String NOTIFICATION_PARISE_PARAM = "notification_parise_param_";
    public static final String NOTIFICATION_PRAISE_SYSTEM_TIME_PARAM="notification_praise_system_time_param_";
    private static NotificationPraiseDataParamSharedPreference instance;
    private NotificationPraiseDataParamSharedPreference(){

    }
    /**
     * Lazily creates the single instance; synchronized so that two concurrent first calls don't
     * each build one.
     */
    public static synchronized NotificationPraiseDataParamSharedPreference getInstance(){
        if(instance==null){
            instance=new NotificationPraiseDataParamSharedPreference();
        }
        return instance;

    }

    /**
     * 获取通知赞列表
     * @param mContext
     * @return
     */
    public ArrayList<NotificationListInteractivewithType> getNotificationListItemArrayList(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_PRAISE_DATA_PARAM, mContext.MODE_PRIVATE);
        String notificationJsonstr=null;
        // Fallback result: if parsing throws, this empty list is what gets returned.
        ArrayList<NotificationListInteractivewithType> notificationItemArrayList=new ArrayList<>();
        // For user id 42 the key is notification_parise_param_42; when nothing is stored, the
        // empty default comes back.
        notificationJsonstr=sp.getString(NOTIFICATION_PARISE_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext),"");
        Logger.LOG(TAG, ">>>>>notificationJsonstr ==" + notificationJsonstr);
        if(notificationJsonstr==null){
            return null;
        }
        try {
            // The TypeToken carries the generic element type, so Gson builds
            // NotificationListInteractivewithType items rather than untyped maps; malformed text
            // raises JsonSyntaxException, which is only printed.
            notificationItemArrayList=new Gson().fromJson(notificationJsonstr,new TypeToken<List<NotificationListInteractivewithType>>(){}.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======notificationItemArrayList ==" + notificationItemArrayList);
        return notificationItemArrayList;
    }

    /**
     * 设置通知赞列表
     * @param mContext
     */
    public void setNotificationListItemArrayList(Context mContext,ArrayList<NotificationListInteractivewithType> notificationItemArrayList){
        // A null or empty list returns early, so it never overwrites or clears the list already
        // saved for this user.
        if(notificationItemArrayList==null || notificationItemArrayList.size()<=0){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemArrayList == null>>>>>>");
            return;
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_PRAISE_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        String nofiticationJsonstr = new Gson().toJson(notificationItemArrayList);
        if(nofiticationJsonstr!=null) {
            Logger.LOG(TAG, ">>>>>=====nofiticationJsonstr ==" + nofiticationJsonstr.toString());
            // commit writes synchronously before returning; its success flag is not checked.
            editor.putString(NOTIFICATION_PARISE_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), nofiticationJsonstr);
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
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_PRAISE_DATA_PARAM, mContext.MODE_PRIVATE);
        // Returns the empty string when no offset was ever saved for the current user.
        String pageOffset= sp.getString(NOTIFICATION_PRAISE_OFFSET_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
        Logger.LOG(TAG, ">>>>>pageOffset ==" + pageOffset);
        return pageOffset;
    }

    /**
     * 设置偏移量
     * @param mContext
     * @param pageOffset
     */
    public void setPageOffset(Context mContext,String pageOffset){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_PRAISE_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        // The offset is stored exactly as given, with no parsing or validation.
        editor.putString(NOTIFICATION_PRAISE_OFFSET_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), pageOffset);
        editor.commit();
    }

    /**
     * Reads the time string saved by setSystemTime for the current user, or the empty string if
     * none exists.
     */
    public String getSystemTime(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(NOTIFICATION_PRAISE_DATA_PARAM, mContext.MODE_PRIVATE);
        String sysTime= sp.getString(NOTIFICATION_PRAISE_SYSTEM_TIME_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), "");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Overwrites the current user's stored time string under the same prefixed key that
     * getSystemTime reads.
     */
    public void setSystemTime(Context mContext,String sysTime){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(NOTIFICATION_PRAISE_DATA_PARAM, mContext.MODE_PRIVATE).edit();
        editor.putString(NOTIFICATION_PRAISE_SYSTEM_TIME_PARAM+ UserParamSharedPreference.getInstance().getUserId(mContext), sysTime);
        editor.commit();
    }
}
