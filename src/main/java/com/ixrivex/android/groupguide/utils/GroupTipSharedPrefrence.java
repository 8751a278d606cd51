/*
 * Throttles one-off tips and dialogs by storing "last shown" timestamps and flags in one private
 * preferences file. Keys are the constants below, with an idol, group, user id or version code
 * appended, so each entity is tracked on its own. Check methods compare the time since the stored
 * stamp with one or more days. Some record a new stamp when they return true, and others leave
 * that to a separate setter. Stored stamps are rounded down to local midnight, so intervals count
 * calendar days, not hours since the last showing.
 */
package com.ixrivex.android.groupguide.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NotificationScan;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class GroupTipSharedPrefrence {
    /**
     * Holds no state of its own: each method reads the preferences file again on every call.
     */
    private static GroupTipSharedPrefrence instance;

    private GroupTipSharedPrefrence() {

    }

    public synchronized static GroupTipSharedPrefrence getInstance() {
        if (instance == null) {
            instance = new GroupTipSharedPrefrence();
        }
        return instance;
    }
    public static final String GROUP_SHARED_PREFRENCE = "group_shared_prefrence";
    public static final String FIRST_OPEN_APP = "first_open_app";
    public static final String OPEN_NOTIFICATION_TIP_DIALOG = "open_notification_tip_dialog";
    public static final String SHOW_JOIN_GROUP_TIP_DIALOG = "show_join_group_tip_dialog";
    public static final String SHOW_TIP_LIMIT_TIME = "show_tip_limit_time";
    public static final String SHOW_DISTURB_MODEL_VIEW = "show_disturb_model_view";
    public static final String SHOW_JOIN_GROUP_CHAT_PAGE = "show_join_group_chat_page";
    public static final String SHOW_GROUP_CHAT_LIMIT_TIME = "show_group_chat_limit_time";
    public static final String SHOW_JOIN_GROUP_ICON = "show_join_group_icon";
    public static final String GUARD_STAR_CLEAR_TIP = "guard_star_clear_tip";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. Because this field is a long, products like
     * dayFactor * DATE_LIMIT_TIME are computed as long.
     */
    public final long DATE_LIMIT_TIME = 24 * 60 * 60 * 1000;


    /**
     * A version code of "0" always gives false. Otherwise the method returns the flag stored for
     * the current version, which stays false until setAppFirstOpen runs for that version.
     */
    public boolean isAppFirstOpen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        String versionCode = IdolUtil.getVersionCode(IdolApplication.getContext());
        if(versionCode.equals("0")){
            return false;
        }else{
            return prefs.getBoolean(FIRST_OPEN_APP + versionCode, false);
        }

    }

    public void setAppFirstOpen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(FIRST_OPEN_APP + IdolUtil.getVersionCode(IdolApplication.getContext()), true);
        editor.commit();
    }

    /**
     * The interval is one day, or seven while the seven-day flag is set. When enough time has
     * passed, the flag is cleared and today's midnight is recorded before returning true. For
     * example, shown at 15:00 it becomes due again at 00:00 the next day.
     */
    public boolean isShowJoinGroupTipDialog(Context context,String idolId) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        long time = prefs.getLong(SHOW_JOIN_GROUP_TIP_DIALOG + idolId, 0);
        long timeMis = System.currentTimeMillis() - time;
        int dayFactor = 1;
        boolean isSevenDay = isStarPageSevenDay(context, idolId);
        if(isSevenDay){
            dayFactor = 7;
        }
        if(timeMis >= dayFactor*DATE_LIMIT_TIME){
            setStarPageSevenDay(context,idolId,false);
            SharedPreferences.Editor editor = prefs.edit();
            long currentTime = System.currentTimeMillis();
            editor.putLong(SHOW_JOIN_GROUP_TIP_DIALOG + idolId,
                    currentTime-(currentTime + TimeZone.getDefault().getRawOffset()) % (24 * 60 * 60 * 1000));
            editor.commit();
            return true;
        }else{
            return false;
        }
    }

    public boolean isStarPageSevenDay(Context context,String idolId) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        return prefs.getBoolean(SHOW_TIP_LIMIT_TIME + idolId, false);
    }
    public void setStarPageSevenDay(Context context,String idolId,boolean show) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SHOW_TIP_LIMIT_TIME + idolId,show);
        editor.commit();
    }

    /**
     * Never returns true while notifications are enabled. Otherwise it returns true once per seven
     * days and records the new stamp itself.
     */
    public boolean isOpenNotificationTipDialog(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        long time = prefs.getLong(OPEN_NOTIFICATION_TIP_DIALOG, 0);

        boolean isOpen = NotificationScan.isNotifiOn(context);

        if(!isOpen && (System.currentTimeMillis() - time >= 7 * DATE_LIMIT_TIME)){
            SharedPreferences.Editor editor = prefs.edit();
            long currentTime = System.currentTimeMillis();
            editor.putLong(OPEN_NOTIFICATION_TIP_DIALOG,
                    currentTime-(currentTime + TimeZone.getDefault().getRawOffset()) % (24 * 60 * 60 * 1000));
            editor.commit();
            return true;
        }else{
            return false;
        }
    }

    /**
     * Only checks the seven-day gap. The stamp is written by setShowDisturbModelView.
     */
    public boolean isShowDisturbModelView(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        long time = prefs.getLong(SHOW_DISTURB_MODEL_VIEW, 0);
        return System.currentTimeMillis() - time >= 7 * DATE_LIMIT_TIME;
    }

    public void setShowDisturbModelView(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        long currentTime = System.currentTimeMillis();
        editor.putLong(SHOW_DISTURB_MODEL_VIEW,
                currentTime-(currentTime + TimeZone.getDefault().getRawOffset()) % (24 * 60 * 60 * 1000));
        editor.commit();
    }

    /**
     * The interval is three days while the flag is set, otherwise one. This check clears the flag
     * but writes no stamp; stamps come only from setGroupChatPageSevenDay(..., true).
     */
    public boolean isShowJoinGroupChatPage(Context context,String groupId) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        long time = prefs.getLong(SHOW_JOIN_GROUP_CHAT_PAGE + groupId, 0);

        long timeMis = System.currentTimeMillis() - time;
        int dayFactor = 1;
        boolean isSevenDay = isGroupChatPageSevenDay(context, groupId);
        if(isSevenDay){
            dayFactor = 3;
        }
        if(timeMis >= dayFactor*DATE_LIMIT_TIME){
            setGroupChatPageSevenDay(context,groupId,false);
            return true;
        }else{
            return false;
        }
    }

    public boolean isGroupChatPageSevenDay(Context context,String idolId) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        return prefs.getBoolean(SHOW_GROUP_CHAT_LIMIT_TIME + idolId, false);
    }
    /**
     * Setting true also stamps today's midnight under the same id, which starts the three-day wait
     * checked above.
     */
    public void setGroupChatPageSevenDay(Context context,String idolId,boolean show) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SHOW_GROUP_CHAT_LIMIT_TIME + idolId,show);
        editor.commit();
        if(show){
            SharedPreferences.Editor editor2 = prefs.edit();
            long currentTime = System.currentTimeMillis();
            editor2.putLong(SHOW_JOIN_GROUP_CHAT_PAGE + idolId,
                    currentTime-(currentTime + TimeZone.getDefault().getRawOffset()) % (24 * 60 * 60 * 1000));
            editor2.commit();
        }
    }

    /**
     * One-day gap per idol. The stamp comes from setShowJoinGroupIcon.
     */
    public boolean isShowJoinGroupIcon(Context context,String idolId) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        long time = prefs.getLong(SHOW_JOIN_GROUP_ICON + idolId, 0);
        return System.currentTimeMillis() - time >= DATE_LIMIT_TIME;
    }

    public void setShowJoinGroupIcon(Context context,String idolId) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        long currentTime = System.currentTimeMillis();
        editor.putLong(SHOW_JOIN_GROUP_ICON + idolId,
                currentTime-(currentTime + TimeZone.getDefault().getRawOffset()) % (24 * 60 * 60 * 1000));
        editor.commit();
    }

    /**
     * Keyed by the current user's id, so each account gets its own daily tip.
     */
    public boolean isShowGuardStarClearTip(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(GROUP_SHARED_PREFRENCE, Context.MODE_PRIVATE);
        long time = prefs.getLong(GUARD_STAR_CLEAR_TIP + UserParamSharedPreference.getInstance().getUserId(context), 0);
        if(System.currentTimeMillis() - time >= DATE_LIMIT_TIME){
            SharedPreferences.Editor editor = prefs.edit();
            long currentTime = System.currentTimeMillis();
            editor.putLong(GUARD_STAR_CLEAR_TIP + UserParamSharedPreference.getInstance().getUserId(context),
                    currentTime-(currentTime + TimeZone.getDefault().getRawOffset()) % (24 * 60 * 60 * 1000));
            editor.commit();
            return true;
        }else{
            return false;
        }
    }

    // 3天内到下月1日时返回剩余天数1~3，否则返回-1
    public static int isLastDayOfMonth(){
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        //当月中的日期增一,其它字段不变
        for (int i = 0; i < 3; i++) {
            // Calendar is lenient by default, so a day past the month's end rolls into the next
            // month. From 30 January, the steps give 31 and then 32, which becomes 1 February, so
            // the method returns 2. On a month's last day it returns 1.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (calendar.get(Calendar.DAY_OF_MONTH) == 1) {
                return i+1;
            }
        }
        return -1;
    }



}
