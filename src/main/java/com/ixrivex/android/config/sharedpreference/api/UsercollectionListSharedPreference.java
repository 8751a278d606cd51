/*
 * Stores a signed-in user's saved collection lists as JSON text in one private SharedPreferences
 * file, with one list per content kind: a general list plus video, news, huati and photo. Each
 * list getter builds a key from a kind prefix and the id returned by UserParamSharedPreference,
 * reads the string, and turns it back into objects with Gson. Each setter turns the list into JSON
 * with Gson and writes it under that same key. Four of the kinds also have a time string, stored
 * under a fixed key with no user id, so all users on the device share it. The singleton holds no
 * data itself; every call reads or writes the file directly.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserEnshrine;
import com.ixrivex.android.apis.bean.UserEnshrineHuati;
import com.ixrivex.android.apis.bean.UserEnshrineNews;
import com.ixrivex.android.apis.bean.UserEnshrinePhoto;
import com.ixrivex.android.apis.bean.UserEnshrineVideo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UsercollectionListSharedPreference {
    private static final String TAG = "UsercollectionListSharedPreference";
    /**
     * Private, so instances come only from getInstance.
     */
    private UsercollectionListSharedPreference(){

    }

    /**
     * Created lazily by getInstance and never reset; it carries no fields, so sharing it across
     * threads shares only the methods.
     */
    private static UsercollectionListSharedPreference instance;

    /**
     * synchronized so two threads calling at once cannot both see null and each create an
     * instance.
     */
    public static synchronized UsercollectionListSharedPreference getInstance() {
        if (instance == null) {
            instance = new UsercollectionListSharedPreference();
        }
        return instance;
    }

    /**
     * Name of the preferences file that every method here opens, in MODE_PRIVATE so only this app
     * can read it.
     */
    public static final String USER_COLLECTION_LIST = "user_collection_list";
    /**
     * Key prefix for the general list; the user id is appended, so an id of "42" gives the key
     * "user_collection_list_param_42" and each user's list is kept apart.
     */
    public static final String USER_COLLECTION_LIST_PARAM = "user_collection_list_param_";

    /**
     * Returns the general list for the current user. An absent key yields the default "", which
     * Gson turns into null, so callers get null rather than an empty list when nothing was saved.
     * A stored "[]" gives an empty list.
     */
    public ArrayList<UserEnshrine> getUserEnshrineList(Context context) {
        ArrayList<UserEnshrine> articlelist = null;
        String jsonStr =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context),"");

        Logger.LOG(TAG, ">>>>>++++++jsonStr==" + jsonStr);
        if (jsonStr == null) {

            return null;
        }
        // This empty list is what the method returns if parsing throws JsonSyntaxException,
        // because the assignment below then never happens.
        articlelist = new ArrayList<UserEnshrine>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<UserEnshrine>>(){}.getType();
            // fromJson is generic, so its List result is assigned to ArrayList unchecked; this
            // works because Gson builds an ArrayList when asked for a List type.
            articlelist =  gson.fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>>++++++userEnshrineArrayList ==" + articlelist);
        // The result is one of three outcomes: the parsed list, null for an empty stored string,
        // or an empty list for malformed JSON.
        return articlelist;
    }

    /**
     * Saves the general list under the current user's key, replacing any earlier value. The user
     * id is read again at write time, so a list saved after the id changes goes under the new
     * user's key.
     */
    public void setUserEnshrineList(Context context, ArrayList<UserEnshrine> userEnshrineArrayList) {

        // size() is never negative, so only a null list reaches the else branch.
        if(userEnshrineArrayList != null && userEnshrineArrayList.size() >= 0){

            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            Gson gson = new Gson();

            // An empty list serializes as "[]", which reads back as an empty list rather than
            // null.
            String jsonStr = gson.toJson(userEnshrineArrayList);
            if(jsonStr != null){
                Logger.LOG(TAG, ">>>>>>++++++jsonStr ==" + jsonStr.toString());
                articleEditor.putString(USER_COLLECTION_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                // commit writes to disk synchronously on the calling thread; its boolean result is
                // not checked.
                articleEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            }
        } else {
            // A null list stores "" under the user's key, so the next getUserEnshrineList call
            // returns null.
            Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            articleEditor.putString(USER_COLLECTION_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
            articleEditor.commit();
        }
    }



    /**
     * Key prefix for the video list, joined with the user id the same way as the general list.
     */
    public static final String USER_COLLECTION_LIST_VIDEO_PARAM = "user_collection_list_video_param_";

    /**
     * Same read path as getUserEnshrineList, using the video key prefix and UserEnshrineVideo as
     * the element type for Gson.
     */
    public ArrayList<UserEnshrineVideo> getUserEnshrineVideoList(Context context) {
        ArrayList<UserEnshrineVideo> articlelist = null;
        String jsonStr =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_LIST_VIDEO_PARAM+UserParamSharedPreference.getInstance().getUserId(context),"");

        Logger.LOG(TAG, ">>>>>++++++jsonStr==" + jsonStr);
        if (jsonStr == null) {

            return null;
        }
        // As in the general list, this empty list survives only when parsing throws.
        articlelist = new ArrayList<UserEnshrineVideo>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<UserEnshrineVideo>>(){}.getType();
            articlelist =  gson.fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>>++++++userEnshrineArrayList ==" + articlelist);
        return articlelist;
    }

    /**
     * Same write rules as setUserEnshrineList: any non-null list, empty included, is stored as
     * JSON, and null clears the key to "".
     */
    public void setUserEnshrineVideoList(Context context, ArrayList<UserEnshrineVideo> userEnshrineArrayList) {

        if(userEnshrineArrayList != null && userEnshrineArrayList.size() >= 0){

            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            Gson gson = new Gson();

            String jsonStr = gson.toJson(userEnshrineArrayList);
            if(jsonStr != null){
                Logger.LOG(TAG, ">>>>>>++++++jsonStr ==" + jsonStr.toString());
                articleEditor.putString(USER_COLLECTION_LIST_VIDEO_PARAM+UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                articleEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            articleEditor.putString(USER_COLLECTION_LIST_VIDEO_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
            articleEditor.commit();
        }
    }

    /**
     * Unlike the list keys, this key is used alone with no user id, so one video time value is
     * kept for the whole device.
     */
    public static final String USER_COLLECTION_SYS_TIME_VIDEO_PARAM = "user_collection_sys_time_video_param_";
    /**
     * Returns "" when no time has been saved.
     */
    public String getUserEnshrineVideosysTime(Context context) {
        String sysTime =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_SYS_TIME_VIDEO_PARAM,"");
        return sysTime;
    }

    /**
     * Stores the string as given. In SharedPreferences, putString with a null value removes the
     * key, after which the getter returns "".
     */
    public void setUserEnshrineVideosysTime(Context context,String sysTime) {

        Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();
        articleEditor.putString(USER_COLLECTION_SYS_TIME_VIDEO_PARAM, sysTime);
        articleEditor.commit();
    }

    /**
     * Key prefix for the news list, made per user like the others.
     */
    public static final String USER_COLLECTION_LIST_NEWS_PARAM = "user_collection_list_news_param_";

    /**
     * Reads the news list with the same null, empty and malformed cases as the general list.
     */
    public ArrayList<UserEnshrineNews> getUserEnshrineNewsList(Context context) {
        ArrayList<UserEnshrineNews> articlelist = null;
        String jsonStr =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_LIST_NEWS_PARAM+UserParamSharedPreference.getInstance().getUserId(context),"");

        Logger.LOG(TAG, ">>>>>++++++jsonStr==" + jsonStr);
        if (jsonStr == null) {

            return null;
        }
        articlelist = new ArrayList<UserEnshrineNews>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<UserEnshrineNews>>(){}.getType();
            articlelist =  gson.fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>>++++++userEnshrineArrayList ==" + articlelist);
        return articlelist;
    }

    /**
     * Writes the news list; null clears the current user's key to "".
     */
    public void setUserEnshrineNewsList(Context context, ArrayList<UserEnshrineNews> userEnshrineArrayList) {

        if(userEnshrineArrayList != null && userEnshrineArrayList.size() >= 0){

            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            Gson gson = new Gson();

            String jsonStr = gson.toJson(userEnshrineArrayList);
            if(jsonStr != null){
                Logger.LOG(TAG, ">>>>>>++++++jsonStr ==" + jsonStr.toString());
                articleEditor.putString(USER_COLLECTION_LIST_NEWS_PARAM+UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                articleEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            articleEditor.putString(USER_COLLECTION_LIST_NEWS_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
            articleEditor.commit();
        }
    }

    /**
     * Fixed key shared by all users, paired with the news list.
     */
    public static final String USER_COLLECTION_SYS_TIME_NEWS_PARAM = "user_collection_sys_time_news_param_";
    /**
     * Returns "" when no news time has been saved.
     */
    public String getUserEnshrineNewssysTime(Context context) {
        String sysTime =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_SYS_TIME_NEWS_PARAM,"");
        return sysTime;
    }

    /**
     * Overwrites the single device-wide news time; null removes it.
     */
    public void setUserEnshrineNewssysTime(Context context,String sysTime) {

        Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();
        articleEditor.putString(USER_COLLECTION_SYS_TIME_NEWS_PARAM, sysTime);
        articleEditor.commit();
    }

    /**
     * Key prefix for the huati list, with the user id appended.
     */
    public static final String USER_COLLECTION_LIST_HUATI_PARAM = "user_collection_list_huati_param_";

    /**
     * Huati variant of the read path, parsed as UserEnshrineHuati; it returns null when nothing is
     * stored and an empty list on malformed JSON.
     */
    public ArrayList<UserEnshrineHuati> getUserEnshrineHuatiList(Context context) {
        ArrayList<UserEnshrineHuati> articlelist = null;
        String jsonStr =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_LIST_HUATI_PARAM+UserParamSharedPreference.getInstance().getUserId(context),"");

        Logger.LOG(TAG, ">>>>>++++++jsonStr==" + jsonStr);
        if (jsonStr == null) {

            return null;
        }
        articlelist = new ArrayList<UserEnshrineHuati>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<UserEnshrineHuati>>(){}.getType();
            articlelist =  gson.fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>>++++++userEnshrineArrayList ==" + articlelist);
        return articlelist;
    }

    /**
     * Huati variant of the write path: a non-null list is stored as JSON, and null stores "".
     */
    public void setUserEnshrineHuatiList(Context context, ArrayList<UserEnshrineHuati> userEnshrineArrayList) {

        if(userEnshrineArrayList != null && userEnshrineArrayList.size() >= 0){

            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            Gson gson = new Gson();

            String jsonStr = gson.toJson(userEnshrineArrayList);
            if(jsonStr != null){
                Logger.LOG(TAG, ">>>>>>++++++jsonStr ==" + jsonStr.toString());
                articleEditor.putString(USER_COLLECTION_LIST_HUATI_PARAM+UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                articleEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            articleEditor.putString(USER_COLLECTION_LIST_HUATI_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
            articleEditor.commit();
        }
    }


    /**
     * Fixed key with no user id, so every user sees the same huati time.
     */
    public static final String USER_COLLECTION_SYS_TIME_HUATI_PARAM = "user_collection_sys_time_huati_param_";
    /**
     * Returns "" when no huati time has been saved.
     */
    public String getUserEnshrineHuatisysTime(Context context) {
        String sysTime =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_SYS_TIME_HUATI_PARAM,"");
        return sysTime;
    }

    public void setUserEnshrineHuatisysTime(Context context,String sysTime) {

        Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();
        articleEditor.putString(USER_COLLECTION_SYS_TIME_HUATI_PARAM, sysTime);
        articleEditor.commit();
    }

    /**
     * Key prefix for the photo list, with the user id appended.
     */
    public static final String USER_COLLECTION_LIST_PHOTO_PARAM = "user_collection_list_photo_param_";

    /**
     * Photo variant of the read path, parsed as UserEnshrinePhoto, with the same three possible
     * outcomes.
     */
    public ArrayList<UserEnshrinePhoto> getUserEnshrinePhotoList(Context context) {
        ArrayList<UserEnshrinePhoto> articlelist = null;
        String jsonStr =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_LIST_PHOTO_PARAM+UserParamSharedPreference.getInstance().getUserId(context),"");

        Logger.LOG(TAG, ">>>>>++++++jsonStr==" + jsonStr);
        if (jsonStr == null) {

            return null;
        }
        articlelist = new ArrayList<UserEnshrinePhoto>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<UserEnshrinePhoto>>(){}.getType();
            articlelist =  gson.fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>>++++++userEnshrineArrayList ==" + articlelist);
        return articlelist;
    }

    /**
     * Photo variant of the write path; an empty list becomes "[]", and null becomes "".
     */
    public void setUserEnshrinePhotoList(Context context, ArrayList<UserEnshrinePhoto> userEnshrineArrayList) {

        if(userEnshrineArrayList != null && userEnshrineArrayList.size() >= 0){

            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            Gson gson = new Gson();

            String jsonStr = gson.toJson(userEnshrineArrayList);
            if(jsonStr != null){
                Logger.LOG(TAG, ">>>>>>++++++jsonStr ==" + jsonStr.toString());
                articleEditor.putString(USER_COLLECTION_LIST_PHOTO_PARAM+UserParamSharedPreference.getInstance().getUserId(context), jsonStr);
                articleEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++jsonStr == null>>>>>>");
            Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();

            articleEditor.putString(USER_COLLECTION_LIST_PHOTO_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
            articleEditor.commit();
        }
    }

    /**
     * Fixed key with no user id, paired with the photo list.
     */
    public static final String USER_COLLECTION_SYS_TIME_PHOTO_PARAM = "user_collection_sys_time_photo_param_";
    public String getUserEnshrinePhotosysTime(Context context) {
        String sysTime =  context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).getString(USER_COLLECTION_SYS_TIME_PHOTO_PARAM,"");
        return sysTime;
    }

    /**
     * Overwrites the single device-wide photo time with a synchronous commit.
     */
    public void setUserEnshrinePhotosysTime(Context context,String sysTime) {

        Editor articleEditor = context.getSharedPreferences(USER_COLLECTION_LIST, Context.MODE_PRIVATE).edit();
        articleEditor.putString(USER_COLLECTION_SYS_TIME_PHOTO_PARAM, sysTime);
        articleEditor.commit();
    }
}
