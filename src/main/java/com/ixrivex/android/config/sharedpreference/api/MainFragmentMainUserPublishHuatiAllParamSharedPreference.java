/*
 * Caches, per user id, a list of QuanziHuatiMessage objects as a JSON string in a private
 * SharedPreferences file, with an integer count and a time string for the same user. The class
 * keeps no data of its own. Each call opens the store through the given Context, and the lazily
 * built singleton just gives callers one shared entry point. Lists pass through Gson in both
 * directions, and each setter commits before returning.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainUserPublishHuatiAllParamSharedPreference {
    private static MainFragmentMainUserPublishHuatiAllParamSharedPreference instance;
    private static final String TAG = "MainFragmentMainUserPublishHuatiAllParamSharedPreference";

    public static final String QUANZI_HUATI_MESSAGE = "main_fragment_main_user_publish_huati_all_feed_list_param_v_100418";
    /**
     * Prefix of the per-user list key: with userid "42" the key becomes
     * "quanzi_huati_message_param_42".
     */
    public static final String QUANZI_HUATI_MESSAGE_PARAM = "quanzi_huati_message_param";

    /**
     * The count and time prefixes join the user id with an underscore in the same way, so all
     * three entries for one user sit side by side in one file.
     */
    public static final String QUANZI_ALLCOUNT_PARAM = "quanzi_allcount_param";
    public static final String QUANZI_SYSTEM_TIME_PARAM = "quanzi_system_time_param";

    private MainFragmentMainUserPublishHuatiAllParamSharedPreference() {

    }

    /**
     * Synchronized so that two threads calling at first use cannot each build an instance; the
     * object has no instance fields, so every caller shares the same stateless accessor.
     */
    public static synchronized MainFragmentMainUserPublishHuatiAllParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainUserPublishHuatiAllParamSharedPreference();
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored, an empty list when the stored text is not valid JSON,
     * and the decoded list otherwise.
     */
    public ArrayList<QuanziHuatiMessage> getQuanziHuatiMessageItemArrayList(Context context,String userid) {
        // The file name is this literal, not QUANZI_HUATI_MESSAGE. Every method here must open the
        // same name, or it reads and writes a separate store.
        SharedPreferences sharedPrefs = context.getSharedPreferences("quanzi_huati_message_v_100418", Context.MODE_PRIVATE);
        String quanziMessageListJsonstr = sharedPrefs.getString(QUANZI_HUATI_MESSAGE_PARAM+"_"+userid, "");
        Logger.LOG(TAG, ">>>>>++++++quanziMessageListJsonstr ==" + quanziMessageListJsonstr);
        // With a "" default, getString gives "" rather than null for a missing key, so a missing
        // or cleared entry passes this check and reaches Gson.
        if (quanziMessageListJsonstr == null || quanziMessageListJsonstr == null) {
            return null;
        }
        Gson gson = new Gson();
        // The caller receives this empty list if fromJson throws, because the assignment below
        // never happens then.
        ArrayList<QuanziHuatiMessage> quanziHuatiMessageItemArrayList = new ArrayList<QuanziHuatiMessage>();
        try {
            // Gson returns null for an empty string, so a user with no entry, or one cleared by
            // the setter, yields null here rather than an empty list; for a List type Gson builds
            // an ArrayList, which the ArrayList variable can hold.
            quanziHuatiMessageItemArrayList = gson.fromJson(quanziMessageListJsonstr,new TypeToken<List<QuanziHuatiMessage>>(){}.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }


        Logger.LOG(TAG, ">>>>>=======quanziHuatiMessageItemArrayList ==" + quanziHuatiMessageItemArrayList);
        return quanziHuatiMessageItemArrayList;


    }

    /**
     * Writes the list as JSON under the user's key; a null or empty list stores "" instead, which
     * the getter turns into null, so a cleared entry and one never set read back the same.
     */
    public void setQuanziHuatiMessageItemArrayList(Context context,ArrayList<QuanziHuatiMessage> quanziMessageItemArrayList,String userid) {
        if (quanziMessageItemArrayList != null && quanziMessageItemArrayList.size() > 0) {
            SharedPreferences sharedPrefs = context.getSharedPreferences("quanzi_huati_message_v_100418", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();

            Gson gson = new Gson();
            String quanziMessageListJsonstr = gson.toJson(quanziMessageItemArrayList);
            if (quanziMessageListJsonstr != null) {
                Logger.LOG(TAG,">>>>>=====quanziHuatiMessageListJsonstr ==" + quanziMessageListJsonstr.toString());
                editor.putString(QUANZI_HUATI_MESSAGE_PARAM+"_"+userid, quanziMessageListJsonstr);
                // commit writes on the calling thread before returning, so a following get sees
                // the new value; its boolean result is not checked.
                editor.commit();
            }
            else {
                Logger.LOG(TAG,">>>>>=====quanziHuatiMessageListJsonstr == null>>>>>>");
            }
        }
        else {
            Logger.LOG(TAG,">>>>>>>>>>>>>>====quanziHuatiMessageItemArrayList == null>>>>>>");
            SharedPreferences sharedPrefs = context.getSharedPreferences("quanzi_huati_message_v_100418", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // Stores "" rather than removing the key, so the entry stays in the file but reads
            // back as null.
            editor.putString(QUANZI_HUATI_MESSAGE_PARAM+"_"+userid, "");
            editor.commit();
        }
    }


    /**
     * Returns "" when no time has been stored for this user; the string comes back exactly as
     * setSystemTime saved it, unparsed.
     */
    public String getSystemTime(Context context,String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("quanzi_huati_message_v_100418", Context.MODE_PRIVATE);

        String sysTime = sharedPrefs.getString(QUANZI_SYSTEM_TIME_PARAM+"_"+userid, "");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);

        return sysTime;
    }

    public void setSystemTime(Context context,String systemTime,String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("quanzi_huati_message_v_100418", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(QUANZI_SYSTEM_TIME_PARAM+"_"+userid, systemTime);
        editor.commit();
    }

    /**
     * Returns 0 when no count has been stored, so a caller cannot tell an unset count from a
     * stored 0.
     */
    public int getAllcount(Context context,String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("quanzi_huati_message_v_100418", Context.MODE_PRIVATE);

        int allcount = sharedPrefs.getInt(QUANZI_ALLCOUNT_PARAM+"_"+userid, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
        return allcount;

    }

    /**
     * Overwrites the user's count; unlike the list setter there is no special case here, so zero
     * is stored as an ordinary int.
     */
    public void setAllcount(Context context,int allcount,String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("quanzi_huati_message_v_100418", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(QUANZI_ALLCOUNT_PARAM+"_"+userid, allcount);
        editor.commit();
    }

}
