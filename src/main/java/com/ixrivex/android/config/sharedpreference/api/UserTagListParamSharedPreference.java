/*
 * Persists one user's list of UserTag objects as a JSON string in the private "user_tag_list"
 * preferences file, reached through a lazily created singleton. The reader and the writer build
 * the same key: a fixed name, an underscore, then the id from UserParamSharedPreference. Each
 * signed-in user therefore has a separate entry in the same file. Gson turns the list into a JSON
 * array on write and back into an ArrayList on read.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserTagListParamSharedPreference        //用户参数表
{
    private static final String TAG = "UserTagListParamSharedPreference";
    public static final String USER_TAG_LIST = "user_tag_list";
    public static final String USER_TAG_LIST_PARAM = "user_tag_list_param";

    private static UserTagListParamSharedPreference instance = null;

    private UserTagListParamSharedPreference()
    {
    }

    /**
     * The whole method is synchronized, so concurrent first calls still share one instance,
     * created on first use.
     */
    public static synchronized UserTagListParamSharedPreference getInstance()
    {
        if (instance == null)
        {
            instance = new UserTagListParamSharedPreference();
        }
        return instance;
    }

    /**
     * Returns null when the current user has no entry, because Gson yields null for the empty
     * default string. Returns an empty list when the stored text is not valid JSON, since the
     * exception leaves the pre-built list in place. Otherwise returns the parsed tags in stored
     * order.
     */
    public ArrayList<UserTag> getUserTagListArrayList(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_TAG_LIST, Context.MODE_PRIVATE);
        String userTagListJsonstr = sharedPreferences.getString(USER_TAG_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++userTagListJsonstr ==" + userTagListJsonstr);
        if (userTagListJsonstr == null)
        {
            return null;
        } else
        {
            ArrayList<UserTag> userTagArrayList = new ArrayList<UserTag>();
            // The anonymous TypeToken subclass keeps the generic List<UserTag> type, so Gson
            // builds UserTag elements rather than plain maps.
            Type type = new TypeToken<List<UserTag>>()
            {
            }.getType();
            Gson gson = new Gson();
            try {
                userTagArrayList = gson.fromJson(userTagListJsonstr, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            Logger.LOG(TAG, ">>>>>=======userTagArrayList ==" + userTagArrayList);
            return userTagArrayList;
        }
    }

    /**
     * A null list is only logged and leaves the stored entry unchanged, while an empty list is
     * written as []. commit writes synchronously, so a following getUserTagListArrayList in this
     * process sees the new value.
     */
    public void setUserTagListArrayList(Context context, ArrayList<UserTag> userTagArrayList) {
        if (userTagArrayList != null && userTagArrayList.size() >= 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_TAG_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = sharedPreferences.edit();
            Gson gson = new Gson();
            String userTagArrayListJsonstr = gson.toJson(userTagArrayList);
            if (userTagArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userTagArrayListJsonstr ==" + userTagArrayListJsonstr.toString());
                // With a user id of 42, the key is user_tag_list_param_42.
                mEditor.putString(USER_TAG_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userTagArrayListJsonstr);
                mEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userTagArrayListJsonstr == null>>>>>>");
            }
        } else
        {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userTagArrayList == null>>>>>>");
        }
    }

}
