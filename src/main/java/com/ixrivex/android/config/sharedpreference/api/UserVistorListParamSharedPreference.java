/*
 * Caches three values per user in the private "user_vistor_list" preferences file: a list of
 * UserVistor entries, a total and a time string. Each key is a fixed name plus an underscore and
 * the current id from UserParamSharedPreference, so different users never overwrite each other's
 * values in the shared file. The list goes through Gson as a JSON array, the total through putInt,
 * and the time string is stored as is. Each setter commits on its own.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserVistor;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserVistorListParamSharedPreference        //用户参数表
{

    private static final String TAG = "UserVistorListParamSharedPreference";
    public static final String USER_VISTOR_LIST = "user_vistor_list";
    public static final String USER_VISTOR_LIST_PARAM = "user_vistor_list_param";
    public static final String USER_VISTOR_TOTAL_PARAM = "user_vistor_total_param";
    public static final String USER_VISTOR_SYS_TIME_PARAM = "user_vistor_sys_time_param";

    private static UserVistorListParamSharedPreference instance = null;

    private UserVistorListParamSharedPreference()
    {
    }

    /**
     * Double-checked creation: after the first call no lock is taken, and the inner check keeps
     * racing first callers from building two instances.
     */
    public static UserVistorListParamSharedPreference getInstance()
    {
        if (instance == null)
        {
            synchronized (UserVistorListParamSharedPreference.class)
            {
                if (instance == null)
                {
                    instance = new UserVistorListParamSharedPreference();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored or the empty string was stored, because Gson parses
     * empty text to null. Returns an empty list when the stored text is malformed JSON. Otherwise
     * returns the parsed visitors in stored order.
     */
    public ArrayList<UserVistor> getUserVistorListArrayList(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VISTOR_LIST, Context.MODE_PRIVATE);
        String userVistorListJsonstr = sharedPreferences.getString(USER_VISTOR_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG,">>>>>++++++userVistorListJsonstr ==" + userVistorListJsonstr);
        if(userVistorListJsonstr == null)
        {
            return null;
        }
        else
        {
            ArrayList<UserVistor> userVistorArrayList = new ArrayList<UserVistor>();
            Type type = new TypeToken<List<UserVistor>>()
            {
            }.getType();
            Gson gson = new Gson();
            try {
                userVistorArrayList = gson.fromJson(userVistorListJsonstr, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            Logger.LOG(TAG,">>>>>=======userVistorArrayList ==" + userVistorArrayList);
            return userVistorArrayList;
        }
    }

    /**
     * A non-null list, empty ones included, is saved as JSON. A null list stores the empty string,
     * so the next getUserVistorListArrayList returns null rather than an empty list.
     */
    public void setUserVistorArrayList(Context context, ArrayList<UserVistor> userVistorArrayList)
    {
        if (userVistorArrayList != null && userVistorArrayList.size() >= 0)
        {
            Logger.LOG(TAG,">>>>>>>>>>>>>>====userVistorArrayList != null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VISTOR_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = sharedPreferences.edit();
            Gson gson = new Gson();
            String userVistorArrayListJsonstr = gson.toJson(userVistorArrayList);
            if (userVistorArrayListJsonstr != null)
            {
                Logger.LOG(TAG,">>>>>=====userVistorArrayListJsonstr ==" + userVistorArrayListJsonstr.toString());
                mEditor.putString(USER_VISTOR_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userVistorArrayListJsonstr);
                mEditor.commit();
            }
            else
            {
                Logger.LOG(TAG,">>>>>=====userVistorArrayListJsonstr == null>>>>>>");
            }
        }
        else
        {
            Logger.LOG(TAG,">>>>>>>>>>>>>>====userVistorArrayList == null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VISTOR_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = sharedPreferences.edit();
            mEditor.putString(USER_VISTOR_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            mEditor.commit();
        }
    }


    /**
     * Empty string when no time has been stored for this user; the text is returned without
     * parsing.
     */
    public String getsysTime(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VISTOR_LIST, Context.MODE_PRIVATE);
        String sysTime = sharedPreferences.getString(USER_VISTOR_SYS_TIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG,">>>>>++++++sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * A null sysTime removes this user's entry, which then reads back as the empty string.
     */
    public void setsysTime(Context context, String sysTime)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VISTOR_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString(USER_VISTOR_SYS_TIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
        mEditor.commit();
    }

    /**
     * Defaults to 0 when no total has been stored for the current user.
     */
    public int getUserVistorTotal(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VISTOR_LIST, Context.MODE_PRIVATE);
        int userVistorTotal = sharedPreferences.getInt(USER_VISTOR_TOTAL_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG,">>>>>++++++userVistorTotal ==" + userVistorTotal);
        return userVistorTotal;
    }

    /**
     * The total is stored apart from the list and is not derived from its size.
     */
    public void setUserVistorTotal(Context context, int userVistorTotal)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VISTOR_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putInt(USER_VISTOR_TOTAL_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userVistorTotal);
        mEditor.commit();
    }
}
