/*
 * Keeps three values per current user id and runcacheFlag in one preferences file: the current
 * month's plan item as Gson JSON, a system time string, and a containPlanNext int. Each value has
 * its own key prefix, so the three never overwrite one another. Each setter commits on the calling
 * thread, and each getter has a default for a missing key: null for the plan item, "" for the time
 * and 0 for containPlanNext. The singleton holds no data, and every call reopens the file through
 * the given Context.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

//服务端提供首页 个人接口 plan_month_now信息统一数据
public class HomepageStarPlanMonthNowParamSharedPreference {
    private static final String TAG = "HomepageStarPlanMonthNowParamSharedPreference";

    public static final String HOME_PAGE_STAR_PLAN_MONTH_NOW_PARAM = "home_page_star_plan_month_now_param_v_100418_v2";
    /**
     * The three prefixes share one file and differ only here, so they must stay distinct or values
     * would overwrite each other.
     */
    public static final String PLAN_MONTH_NOW_PARAM = "plan_month_now_param_";
    /**
     * Full key is prefix + user id + "_" + flag, e.g. plan_system_time_param_42_1 for user 42 and
     * flag 1.
     */
    public static final String PLAN_SYSTEM_TIME_PARAM = "plan_system_time_param_";
    public static final String CONTAIN_PLAN_NEXT_PARAM = "contain_plan_next_param_";


    private static HomepageStarPlanMonthNowParamSharedPreference instance;

    public static synchronized HomepageStarPlanMonthNowParamSharedPreference getInstance() {
    if(instance == null) {
        instance = new HomepageStarPlanMonthNowParamSharedPreference();
        }
        return instance;
    }
    private HomepageStarPlanMonthNowParamSharedPreference() {
    }

//    用户planMonthNow的读取
    public StarPlanMonthListItem getStarPlanMonthListItem(Context context, int runcacheFlag){
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_STAR_PLAN_MONTH_NOW_PARAM,
                        Activity.MODE_PRIVATE);

        // An unwritten slot yields "", which Gson turns into null, so callers get null rather than
        // an empty item.
        String  planMonthNowJsonstr = mySharedPreferences.getString(PLAN_MONTH_NOW_PARAM + UserParamSharedPreference.getInstance().getUserId(context)
                                                                                 + "_" + runcacheFlag,"");

        Logger.LOG(TAG, ">>>>>planMonthNowJsonstr =="  + planMonthNowJsonstr);
        if(planMonthNowJsonstr == null){
            return null;
        }

        // Returned only if fromJson throws JsonSyntaxException; a successful parse replaces it.
        StarPlanMonthListItem currentStarPlanMonthListItem = new StarPlanMonthListItem();
        Gson gson = new Gson();
        try {
            currentStarPlanMonthListItem = gson.fromJson(planMonthNowJsonstr, StarPlanMonthListItem.class);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======currentStarPlanMonthListItem ==" + currentStarPlanMonthListItem);
        return currentStarPlanMonthListItem;
    }

    //    用户planMonthNow的写入
    public void setStarPlanMonthListItem(Context context, int runcacheFlag, StarPlanMonthListItem currentStarPlanMonthListItem){
        // A null item writes nothing, so the last cached plan stays and cannot be cleared here.
        if(currentStarPlanMonthListItem != null){
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(HOME_PAGE_STAR_PLAN_MONTH_NOW_PARAM,
                            Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            Gson gson = new Gson();
            String currentStarPlanMonthListItemJsonstr = gson.toJson(currentStarPlanMonthListItem);
            if(currentStarPlanMonthListItemJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====currentStarPlanMonthListItemJsonstr ==" + currentStarPlanMonthListItemJsonstr.toString());
                editor.putString(PLAN_MONTH_NOW_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                         "_" + runcacheFlag,currentStarPlanMonthListItemJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====currentStarPlanMonthListItem == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====currentStarPlanMonthListItem == null>>>>>>");
        }
    }

    // 用户sysTime的读取
    public String getSystemTime(Context context, int runcacheFlag){
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_STAR_PLAN_MONTH_NOW_PARAM,
                        Activity.MODE_PRIVATE);
        // Returns the text exactly as stored, unparsed; "" when nothing was saved for this user
        // and flag.
        String SystemTime = mySharedPreferences.getString(PLAN_SYSTEM_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context)
                                                                                 + "_" + runcacheFlag,"");
        Logger.LOG(TAG, ">>>>>sysTime =="  +  SystemTime);
        return SystemTime;
    }

    // 用户sysTime的写入
    public void setSystemTime(Context context, int runcacheFlag, String systemTime){
        // Stored as given; with Android preferences, putString with null removes the key, so
        // getSystemTime then returns "".
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_STAR_PLAN_MONTH_NOW_PARAM,
                        Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(PLAN_SYSTEM_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context)
                                 + "_" + runcacheFlag,systemTime);
        editor.commit();
    }

    //    用户containPlanNext的读取
    public int getcontainPlanNext(Context context, int runcacheFlag){
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_STAR_PLAN_MONTH_NOW_PARAM,
                        Activity.MODE_PRIVATE);
        // Defaults to 0 when no value was saved for this user and flag.
        int containPlanNext = mySharedPreferences.getInt(CONTAIN_PLAN_NEXT_PARAM + UserParamSharedPreference.getInstance().getUserId(context)
                                                                     + "_" + runcacheFlag,0);
        Logger.LOG(TAG, ">>>>>++++++containPlanNext ==" + containPlanNext);
        return containPlanNext;
    }

    //    用户containPlanNext的写入
    public void setcontainPlanNext(Context context, int runcacheFlag, int containPlanNext){
        SharedPreferences mySharedPreferences = context.getSharedPreferences(HOME_PAGE_STAR_PLAN_MONTH_NOW_PARAM,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // Same key format as the getter: prefix, user id, "_" and flag.
        editor.putInt(CONTAIN_PLAN_NEXT_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + runcacheFlag,containPlanNext);
        editor.commit();
    }

}
