/*
 * Caches three values per user in the private "user_video_live_trailer_list" preferences file: a
 * list of IdolLive items, a total count and a time string. Every key is a fixed name followed by
 * an underscore and the id from UserParamSharedPreference, so switching users switches to a
 * different set of three values. The list is stored as a Gson JSON array, the count with putInt
 * and the time as a plain string. Each setter commits on its own, so the three values are written
 * independently and a caller wanting them consistent must set each one.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserVideoLiveTrailerListParamSharedPreference        //用户参数表
{
    private static final String TAG = "UserVideoLiveTrailerListParamSharedPreference";
    public static final String USER_VIDEO_LIVE_TRAILER_LIST = "user_video_live_trailer_list";
    public static final String USER_VIDEO_LIVE_TRAILER_LIST_PARAM = "user_video_live_trailer_list_param";
    public static final String USER_VIDEO_LIVE_TRAILER_LIST_ALLCOUNT_PARAM = "user_video_live_trailer_list_allcount_param";
    public static final String USER_VIDEO_LIVE_TRAILER_LIST_SYS_TIME_PARAM = "user_video_live_trailer_list_sys_time_param";


    private static UserVideoLiveTrailerListParamSharedPreference instance = null;

    private UserVideoLiveTrailerListParamSharedPreference()
    {
    }

    /**
     * The check outside the lock skips locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each building one.
     */
    public static UserVideoLiveTrailerListParamSharedPreference getInstance()
    {
        if (instance == null)
        {
            synchronized (UserVideoLiveTrailerListParamSharedPreference.class)
            {
                if (instance == null)
                {
                    instance = new UserVideoLiveTrailerListParamSharedPreference();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the key is absent or holds the empty string written by the setter's null
     * branch, since Gson parses empty text to null. Returns an empty list when the text is not
     * valid JSON. Otherwise returns the parsed items.
     */
    public ArrayList<IdolLive> getUserVideoTrailerListArrayList(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VIDEO_LIVE_TRAILER_LIST, Context.MODE_PRIVATE);
        String userVideoTrailerListJsonstr = sharedPreferences.getString(USER_VIDEO_LIVE_TRAILER_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG,">>>>>++++++userVideoTrailerListJsonstr ==" + userVideoTrailerListJsonstr);
        if(userVideoTrailerListJsonstr == null)
        {
            return null;
        }
        else
        {
            ArrayList<IdolLive> userVideoLiveArrayList = new ArrayList<IdolLive>();
            Type type = new TypeToken<List<IdolLive>>()
            {
            }.getType();
            Gson gson = new Gson();
            try {
                userVideoLiveArrayList = gson.fromJson(userVideoTrailerListJsonstr, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            Logger.LOG(TAG,">>>>>=======userVideoLiveArrayList ==" + userVideoLiveArrayList);
            return userVideoLiveArrayList;
        }
    }

    /**
     * A non-null list replaces the stored JSON, and an empty list is saved as []. A null list
     * writes the empty string instead, which later reads back as null, so passing null is how the
     * cached list is cleared.
     */
    public void setUserVideoTrailerListArrayList(Context context, ArrayList<IdolLive> userVideoLiveArrayList)
    {
        if (userVideoLiveArrayList != null && userVideoLiveArrayList.size() >= 0)
        {
            Logger.LOG(TAG,">>>>>>>>>>>>>>====userVideoLiveArrayList != null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VIDEO_LIVE_TRAILER_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = sharedPreferences.edit();
            Gson gson = new Gson();
            String userVideoLiveArrayListJsonstr = gson.toJson(userVideoLiveArrayList);
            if (userVideoLiveArrayListJsonstr != null)
            {
                Logger.LOG(TAG,">>>>>=====userVideoLiveArrayListJsonstr ==" + userVideoLiveArrayListJsonstr.toString());
                mEditor.putString(USER_VIDEO_LIVE_TRAILER_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userVideoLiveArrayListJsonstr);
                mEditor.commit();
            }
            else
            {
                Logger.LOG(TAG,">>>>>=====userVideoLiveArrayListJsonstr == null>>>>>>");
            }
        }
        else
        {
            Logger.LOG(TAG,">>>>>>>>>>>>>>====userVideoLiveArrayList == null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VIDEO_LIVE_TRAILER_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = sharedPreferences.edit();
            mEditor.putString(USER_VIDEO_LIVE_TRAILER_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            mEditor.commit();
        }
    }

    /**
     * Returns the string exactly as given to setUserVideoTrailerListsysTime, or the empty string
     * if none was set for this user; the value is not parsed or checked here.
     */
    public String getUserVideoTrailerListsysTime(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VIDEO_LIVE_TRAILER_LIST, Context.MODE_PRIVATE);
        String userVideoTrailerListsysTime = sharedPreferences.getString(USER_VIDEO_LIVE_TRAILER_LIST_SYS_TIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG,">>>>>++++++userVideoTrailerListsysTime ==" + userVideoTrailerListsysTime);
        return userVideoTrailerListsysTime;
    }

    /**
     * Passing null removes the entry for this user, so the getter then returns the empty string.
     */
    public void setUserVideoTrailerListsysTime(Context context, String userVideoTrailerListsysTime)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VIDEO_LIVE_TRAILER_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString(USER_VIDEO_LIVE_TRAILER_LIST_SYS_TIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userVideoTrailerListsysTime);
        mEditor.commit();
    }

    /**
     * Defaults to 0 when no count has been stored for the current user.
     */
    public int getUserVideoTrailerListAllcount(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VIDEO_LIVE_TRAILER_LIST, Context.MODE_PRIVATE);
        int userVideoTrailerListAllcount = sharedPreferences.getInt(USER_VIDEO_LIVE_TRAILER_LIST_ALLCOUNT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG,">>>>>++++++userVideoTrailerListAllcount ==" + userVideoTrailerListAllcount);
        return userVideoTrailerListAllcount;
    }

    /**
     * Overwrites the count without comparing it to the size of the stored list.
     */
    public void setUserVideoTrailerListAllcount(Context context, int userVideoTrailerListAllcount)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_VIDEO_LIVE_TRAILER_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putInt(USER_VIDEO_LIVE_TRAILER_LIST_ALLCOUNT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userVideoTrailerListAllcount);
        mEditor.commit();
    }
}
