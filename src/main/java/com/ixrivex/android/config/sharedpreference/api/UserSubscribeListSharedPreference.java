/*
 * Keeps the signed-in user's subscription data: the full subscribe list response and two plain
 * strings go into the SnappyDB store returned by IdolApplication, while an on/off state flag goes
 * into the SharedPreferences file common_info_param. Every key is a prefix followed directly by
 * the current user id from UserParamSharedPreference. Reads catch SnappydbException and fall back
 * to null for the response or an empty string for the strings. The response write goes through a
 * Runnable posted to MainHandler, while the other writes happen on the calling thread.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixrivex.android.apis.GetUserSubscribeListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.db.MainHandler;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.snappydb.SnappydbException;

public class UserSubscribeListSharedPreference {
	private static final String TAG = "UserSubscribeListSharedPreference";
    private static UserSubscribeListSharedPreference instance;
    public final static String USER_SUBSCRIBE_LIST = "user_subscribe_list";
    public final static String USER_SUBSCRIBE_LIST_PARAM = "user_subscribe_list_param";
    public final static String USER_SUBSCRIBE_LIST_STARID_PARAM = "user_subscribe_list_starid_param";
    public final static String USER_SUBSCRIBE_LIST_STARID_PARAM_UNLOGIN = "user_subscribe_list_starid_param_unlogin";
    public final static String USER_SUBSCRIBE_LIST_STATE_PARAM = "user_subscribe_list_state_param";

    private UserSubscribeListSharedPreference() {
    }

    /**
     * 获得单例</br>
     *
     * @Return UserSubscribeListSharedPreference
     */
    public static synchronized UserSubscribeListSharedPreference getInstance() {
        // Lazily creates the single instance under the class lock taken by the synchronized
        // method.
        if (instance == null) {
            {
                instance = new UserSubscribeListSharedPreference();
            }
        }
        return instance;
    }
    /**
     * 获得订阅列表</br>
     *
     * @param context
     * @Return GetUserSubscribeListResponse
     */
    public GetUserSubscribeListResponse getUserSubscribeListResponse(Context context) {
        // Stays null if the SnappyDB read throws, so callers must handle a null response.
        GetUserSubscribeListResponse getUserSubscribeListResponse = null;
        try {
            // SnappyDB rebuilds the stored object as a GetUserSubscribeListResponse from the class
            // passed here, under the key prefix plus the current user id.
            getUserSubscribeListResponse = IdolApplication.getInstance().getSnappyDB().get(USER_SUBSCRIBE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), GetUserSubscribeListResponse.class);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return getUserSubscribeListResponse;
    }
    /**
     * 订阅列表写入</br>
     *
     * @param context
     * @Return void
     */
    public void setUserSubscribeListResponse(final Context context, final GetUserSubscribeListResponse userSubscribeListResponse) {
        // The null check, the user id lookup and the put all happen inside the Runnable posted to
        // MainHandler, so the key uses whichever user is signed in when it runs, not when this
        // method was called.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null response is skipped, leaving any earlier cached response in place.
                    if (userSubscribeListResponse == null)
                        return;

                    IdolApplication.getInstance().getSnappyDB().put(USER_SUBSCRIBE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), userSubscribeListResponse);
                } catch (SnappydbException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    public boolean getUserSubscribeListState(Context context) {
        SharedPreferences settings = context.getSharedPreferences("common_info_param", Context.MODE_PRIVATE);
        // Defaults to true when no flag has been stored for the current user.
        boolean userSubscribeListState = settings.getBoolean(USER_SUBSCRIBE_LIST_STATE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), true);
        return userSubscribeListState;
    }
    public void setUserSubscribeListState(Context context, boolean userSubscribeListState) {
        SharedPreferences settings = context.getSharedPreferences("common_info_param", Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(USER_SUBSCRIBE_LIST_STATE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), userSubscribeListState);
        editor.commit();
    }
    public String getUserSubscribeList(Context context) {
        // Returned unchanged when the SnappyDB read throws, so a failed read looks like an empty
        // string.
        String userSubscribeList = "";
        try {
            userSubscribeList = IdolApplication.getInstance().getSnappyDB().get(USER_SUBSCRIBE_LIST_STARID_PARAM + UserParamSharedPreference.getInstance().getUserId(context));
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return userSubscribeList;
    }

    public void setUserSubscribeList(Context context, String userSubscribeList) {
        // A null list is ignored rather than stored, so the previous value stays.
        if (userSubscribeList == null)
            return;

        try {
            // Written on the calling thread, unlike setUserSubscribeListResponse.
            IdolApplication.getInstance().getSnappyDB().put(USER_SUBSCRIBE_LIST_STARID_PARAM + UserParamSharedPreference.getInstance().getUserId(context), userSubscribeList);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses its own prefix but still appends the current user id, so this value is kept apart from
     * the one stored by setUserSubscribeList.
     */
    public String getUserSubscribeListUnLogin(Context context) {
        String userSubscribeList = "";
        try {
            userSubscribeList = IdolApplication.getInstance().getSnappyDB().get(USER_SUBSCRIBE_LIST_STARID_PARAM_UNLOGIN + UserParamSharedPreference.getInstance().getUserId(context));
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return userSubscribeList;
    }
    public void setUserSubscribeListUnLogin(Context context, String userSubscribeList) {
        // Null is ignored; any other string, including an empty one, replaces the stored value.
        if (userSubscribeList == null)
            return;
        try {
            IdolApplication.getInstance().getSnappyDB().put(USER_SUBSCRIBE_LIST_STARID_PARAM_UNLOGIN + UserParamSharedPreference.getInstance().getUserId(context), userSubscribeList);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }
}
