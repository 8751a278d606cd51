/*
 * Caches video lists and a paging offset for the current user in one private SharedPreferences
 * file. It keeps three list kinds: StarPlanVideoDetailResponse lists under a caller-chosen string
 * key, the same type under an idol id, and StarPlanVideo lists under an idol id. Each list is
 * stored as a Gson JSON array, and each key ends with the user id. Setters store only non-empty
 * lists and write an empty string otherwise, so a later read returns null rather than an empty
 * list. The offset is a plain string kept beside the latest-video list for the same idol, and null
 * means none is saved.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainFoundVideoHomePageMoreParamSharedPreference {
    private static final String TAG = "MainFoundVideoHomePageMoreParamSharedPreference";
    private static MainFoundVideoHomePageMoreParamSharedPreference instance = null;

    /**
     * File name shared by every list and offset entry; the prefixes below keep the entry kinds
     * apart inside it.
     */
    public static final String MAIN_FOUND_HOMEPAGE_VIDEO_MORE = "main_found_homepage_video_more";
    public static final String MAIN_FOUND_HOMEPAGE_VIDEO_MORE_PARAM = "main_found_homepage_video_more_param";
    public static final String MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_MORE_PARAM = "main_found_homepage_video_idol_more_param";
    public static final String MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_LATEST_MORE_PARAM = "main_found_homepage_video_idol_latest_more_param";
    /**
     * Key prefix for the paging offset; unlike the list entries, this one is removed outright when
     * a null offset is saved.
     */
    public static final String MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_LATEST_MORE_OFFSET_PARAM = "main_found_homepage_video_idol_latest_more_offset_param";

    /**
     * Lazy, synchronized creation of the single stateless instance.
     */
    public static synchronized MainFoundVideoHomePageMoreParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFoundVideoHomePageMoreParamSharedPreference();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private MainFoundVideoHomePageMoreParamSharedPreference() {


    }

    /**
     * Reads the list saved under key for the current user and parses it as
     * List<StarPlanVideoDetailResponse>. Gson builds an ArrayList for a List type, which is what
     * lets the result go into an ArrayList variable.
     */
    public ArrayList<StarPlanVideoDetailResponse> getStarPlanVideoDetailItemArrayList(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
        // For a key of "abc" and a user id of 42 this reads
        // main_found_homepage_video_more_param_abc_42.
        String starPlanVideoDetailResponseListJsonstr = sharedPreferences.getString(MAIN_FOUND_HOMEPAGE_VIDEO_MORE_PARAM + "_" + key + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseListJsonstr ==" + starPlanVideoDetailResponseListJsonstr);
        if (starPlanVideoDetailResponseListJsonstr == null) {
            return null;
        }
        // Returned only when the JSON is malformed, so callers then get an empty list; a missing
        // or cleared entry instead parses from "" to null.
        ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailItemArrayList = new ArrayList<StarPlanVideoDetailResponse>();
        try {
            // The anonymous TypeToken subclass keeps the element type, which a plain List.class
            // would lose to erasure, so the items come back as StarPlanVideoDetailResponse
            // objects.
            starPlanVideoDetailItemArrayList = new Gson().fromJson(starPlanVideoDetailResponseListJsonstr, new TypeToken<List<StarPlanVideoDetailResponse>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailItemArrayList ==" + starPlanVideoDetailItemArrayList);
        return starPlanVideoDetailItemArrayList;
    }

    /**
     * Saves the list as a JSON array under key and the user id. A null or empty list writes ""
     * instead, so an empty list never round-trips: getStarPlanVideoDetailItemArrayList returns
     * null for it.
     */
    public void setStarPlanVideoDetailItemArrayList(Context context, ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailItemArrayList, String key) {
        if (starPlanVideoDetailItemArrayList != null && starPlanVideoDetailItemArrayList.size() > 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String starPlanVideoDetailListJsonstr = gson.toJson(starPlanVideoDetailItemArrayList);
            if (starPlanVideoDetailListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailListJsonstr ==" + starPlanVideoDetailListJsonstr.toString());
                editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_MORE_PARAM + "_" + key + "_" + UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoDetailListJsonstr);
                // commit blocks the calling thread until the write finishes, and its result is
                // ignored.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailItemArrayList == null>>>>>>");

            SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_MORE_PARAM + "_" + key + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }


    /**
     * Same as getStarPlanVideoDetailItemArrayList but keyed by idol id under the idol prefix; for
     * id 7 and a user id of 42 the key is main_found_homepage_video_idol_more_param_7_42.
     */
    public ArrayList<StarPlanVideoDetailResponse> getStarPlanVideoDetailItemIdolArrayList(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
        String starPlanVideoDetailResponseListJsonstr = sharedPreferences.getString(MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_MORE_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseListJsonstr ==" + starPlanVideoDetailResponseListJsonstr);
        if (starPlanVideoDetailResponseListJsonstr == null) {
            return null;
        }
        ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailItemArrayList = new ArrayList<StarPlanVideoDetailResponse>();
        try {
            starPlanVideoDetailItemArrayList = new Gson().fromJson(starPlanVideoDetailResponseListJsonstr, new TypeToken<List<StarPlanVideoDetailResponse>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailItemArrayList ==" + starPlanVideoDetailItemArrayList);
        return starPlanVideoDetailItemArrayList;
    }

    /**
     * Mirrors setStarPlanVideoDetailItemArrayList for the idol-keyed entry: non-empty lists are
     * saved as JSON, and null or empty ones clear the entry to "".
     */
    public void setStarPlanVideoDetailItemIdolArrayList(Context context, ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailItemArrayList, int id) {
        if (starPlanVideoDetailItemArrayList != null && starPlanVideoDetailItemArrayList.size() > 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String starPlanVideoDetailListJsonstr = gson.toJson(starPlanVideoDetailItemArrayList);
            if (starPlanVideoDetailListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailListJsonstr ==" + starPlanVideoDetailListJsonstr.toString());
                editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_MORE_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoDetailListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailItemArrayList == null>>>>>>");

            SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_MORE_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    /**
     * Reads the latest-video list for an idol. It holds StarPlanVideo items, not
     * StarPlanVideoDetailResponse, so its TypeToken differs from the other two getters. An empty
     * string parses to null, and malformed JSON returns the empty list.
     */
    public ArrayList<StarPlanVideo> getStarPlanVideoDetailItemIdolLatestArrayList(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
        String starPlanVideoDetailResponseListJsonstr = sharedPreferences.getString(MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_LATEST_MORE_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseListJsonstr ==" + starPlanVideoDetailResponseListJsonstr);
        if (starPlanVideoDetailResponseListJsonstr == null) {
            return null;
        }
        ArrayList<StarPlanVideo> starPlanVideoDetailItemArrayList = new ArrayList<StarPlanVideo>();
        try {
            starPlanVideoDetailItemArrayList = new Gson().fromJson(starPlanVideoDetailResponseListJsonstr, new TypeToken<List<StarPlanVideo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailItemArrayList ==" + starPlanVideoDetailItemArrayList);
        return starPlanVideoDetailItemArrayList;
    }

    /**
     * Saves or clears the latest-video list the same way as the other setters; the offset entry
     * under the offset prefix is left unchanged.
     */
    public void setStarPlanVideoDetailItemIdolLatestArrayList(Context context, ArrayList<StarPlanVideo> starPlanVideoDetailItemArrayList, int id) {
        if (starPlanVideoDetailItemArrayList != null && starPlanVideoDetailItemArrayList.size() > 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String starPlanVideoDetailListJsonstr = gson.toJson(starPlanVideoDetailItemArrayList);
            if (starPlanVideoDetailListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailListJsonstr ==" + starPlanVideoDetailListJsonstr.toString());
                editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_LATEST_MORE_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoDetailListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailItemArrayList == null>>>>>>");

            SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_LATEST_MORE_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }


    /**
     * Unlike the list getters, the default here is null, so a never-saved or removed offset
     * returns null; the value is returned without parsing.
     */
    public String getStarPlanVideoDetailItemIdolLatestOffset(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
        String offset = sharedPreferences.getString(MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_LATEST_MORE_OFFSET_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), null);
        Logger.LOG(TAG, ">>>>>++++++offset ==" + offset);
        return offset;
    }

    /**
     * Stores offset as given; passing null removes the key in Android SharedPreferences, and
     * getStarPlanVideoDetailItemIdolLatestOffset then reports it as null.
     */
    public void setStarPlanVideoDetailItemIdolLatestOffset(Context context, String offset, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_MORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_IDOL_LATEST_MORE_OFFSET_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), offset);
        // Synchronous write, like every other setter in these classes.
        editor.commit();
    }
}
