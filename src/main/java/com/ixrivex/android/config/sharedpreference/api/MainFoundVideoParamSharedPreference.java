/*
 * Caches three kinds of video list (StarPlanVideoCollection, StarPlanVideo and FanclubMainVideo)
 * as Gson JSON text in the private preferences file "main_found_video". Each key joins a
 * type-specific prefix, the star id and the current user id from UserParamSharedPreference. Lists
 * are therefore kept apart per star and per user, and a read only finds a list saved under the
 * same user id. Each getter parses its text back into a list. Each setter writes only a non-empty
 * list and otherwise leaves the old entry in place. The singleton holds no data; all state is in
 * the preferences file.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.FanclubMainVideo;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.bean.StarPlanVideoCollection;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 功能描述文件名：MainFoundVideoParamSharedPreference.java<br>
 * 用于保存Fragment的参数，采用单例模式
 */
public class MainFoundVideoParamSharedPreference {
    /**
     * File name shared by all three list types; the prefixes below keep their entries apart.
     */
    public final static String MAIN_FOUND_VIDEO = "main_found_video";
    /**
     * Collection key prefix; star id 12 and user id u give
     * "main_found_video_collection_param_12_u".
     */
    public final static String MAIN_FOUND_VIDEO_COLLECTION_PARAM = "main_found_video_collection_param";
    /**
     * Plain video key prefix, joined to the star id and user id the same way as the collection
     * prefix.
     */
    public final static String MAIN_FOUND_VIDEO_PARAM = "main_found_video_param";
    /**
     * Fanclub video key prefix, joined to the star id and user id the same way.
     */
    public final static String MAIN_FOUND_VIDEO_FANCLUB_PARAM = "main_found_video_fanclub_param";
    private static final String TAG = "MainFoundVideoParamSharedPreference";
    private static MainFoundVideoParamSharedPreference instance = null;

    private MainFoundVideoParamSharedPreference() {

    }

    /**
     * Lazily created under the class lock; the instance carries no state.
     */
    public static synchronized MainFoundVideoParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFoundVideoParamSharedPreference();
        }
        return instance;
    }


    //=================================StarPlanVideoCollectionItem==========================================
    public ArrayList<StarPlanVideoCollection> getStarPlanVideoCollectionItemArrayList(Context context, int starId) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_VIDEO, Context.MODE_PRIVATE);
        // The user id is read again on every call, so if it changes between a set and a get, the
        // get looks up a different key and finds nothing.
        String starPlanVideoCollectionListJsonstr = settings.getString(MAIN_FOUND_VIDEO_COLLECTION_PARAM + "_" + starId+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++starPlanVideoCollectionListJsonstr ==" + starPlanVideoCollectionListJsonstr);
        if (starPlanVideoCollectionListJsonstr == null) {
            return null;
        }
        ArrayList<StarPlanVideoCollection> starPlanVideoCollectionItemArrayList = new ArrayList<StarPlanVideoCollection>();
        // A missing key gives "", which Gson turns into a null result. Malformed JSON is
        // swallowed, and the empty list assigned above is returned instead.
        try {
            //======开始对象转换======
            Gson gson = new Gson();
            // Gson builds an ArrayList for the List type token, which is what lets the result be
            // assigned to an ArrayList variable.
            starPlanVideoCollectionItemArrayList = gson.fromJson(starPlanVideoCollectionListJsonstr, new TypeToken<List<StarPlanVideoCollection>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starPlanVideoCollectionItemArrayList ==" + starPlanVideoCollectionItemArrayList);
        return starPlanVideoCollectionItemArrayList;
    }

    public void setStarPlanVideoCollectionItemArrayList(Context context, ArrayList<StarPlanVideoCollection> starPlanVideoCollectionItemArrayList, int starId) {
        // Unlike the home page caches, a null or empty list neither writes nor clears anything.
        // The list cached earlier for this star and user stays, and later reads still return it.
        if (starPlanVideoCollectionItemArrayList != null && starPlanVideoCollectionItemArrayList.size() > 0) {
            SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_VIDEO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            //======开始对象转换======
            String starPlanVideoCollectionListJsonstr = gson.toJson(starPlanVideoCollectionItemArrayList);
            if (starPlanVideoCollectionListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoCollectionListJsonstr ==" + starPlanVideoCollectionListJsonstr.toString());
                // This key must be built exactly as in the getter (prefix, "_", star id, "_", user
                // id), or reads will miss what is written here.
                editor.putString(MAIN_FOUND_VIDEO_COLLECTION_PARAM + "_" + starId+"_"+ UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoCollectionListJsonstr);
                // commit is synchronous; its result is ignored, so a failed write goes unnoticed.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoCollectionListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoCollectionItemArrayList == null>>>>>>");
        }
    }
    //=================================StarPlanVideoItem==========================================
    public ArrayList<StarPlanVideo> getStarPlanVideoItemArrayList(Context context, int starId) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_VIDEO, Context.MODE_PRIVATE);
        // Same key layout as the collection list, but with the plain video prefix, so the two
        // lists never overwrite each other.
        String starPlanVideoListJsonstr = settings.getString(MAIN_FOUND_VIDEO_PARAM + "_" + starId+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++starPlanVideoListJsonstr ==" + starPlanVideoListJsonstr);
        if (starPlanVideoListJsonstr == null) {
            return null;
        }
        ArrayList<StarPlanVideo> starPlanVideoItemArrayList = new ArrayList<StarPlanVideo>();
        // Returns the empty list when parsing fails, and null when nothing is stored.
        try {
            //======开始对象转换======
            Gson gson = new Gson();
            starPlanVideoItemArrayList = gson.fromJson(starPlanVideoListJsonstr, new TypeToken<List<StarPlanVideo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starPlanVideoItemArrayList ==" + starPlanVideoItemArrayList);
        return starPlanVideoItemArrayList;
    }

    public void setStarPlanVideoItemArrayList(Context context, ArrayList<StarPlanVideo> starPlanVideoItemArrayList, int starId) {
        // A null or empty list is ignored, and the old cached list stays.
        if (starPlanVideoItemArrayList != null && starPlanVideoItemArrayList.size() > 0) {
            SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_VIDEO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            //======开始对象转换======
            String starPlanVideoListJsonstr = gson.toJson(starPlanVideoItemArrayList);
            if (starPlanVideoListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoListJsonstr ==" + starPlanVideoListJsonstr.toString());
                // Key must stay identical to the one read in getStarPlanVideoItemArrayList.
                editor.putString(MAIN_FOUND_VIDEO_PARAM + "_" + starId+"_"+ UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoItemArrayList == null>>>>>>");
        }
    }
    //=================================FanclubMainVideoItem==========================================
    public ArrayList<FanclubMainVideo> getStarPlanVideoFanclubItemArrayList(Context context, int starId) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_VIDEO, Context.MODE_PRIVATE);
        // The fanclub prefix keeps these entries apart from the other two lists for the same star
        // and user.
        String starPlanVideoListJsonstr = settings.getString(MAIN_FOUND_VIDEO_FANCLUB_PARAM + "_" + starId+"_"+ UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++starPlanVideoListJsonstr ==" + starPlanVideoListJsonstr);
        if (starPlanVideoListJsonstr == null) {
            return null;
        }
        ArrayList<FanclubMainVideo> starPlanVideoFanclubItemArrayList = new ArrayList<FanclubMainVideo>();
        // Parse failures fall back to the empty list created above.
        try {
            //======开始对象转换======
            Gson gson = new Gson();
            starPlanVideoFanclubItemArrayList = gson.fromJson(starPlanVideoListJsonstr, new TypeToken<List<FanclubMainVideo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starPlanVideoItemArrayList ==" + starPlanVideoFanclubItemArrayList);
        return starPlanVideoFanclubItemArrayList;
    }

    public void setStarPlanVideoFanclubItemArrayList(Context context, ArrayList<FanclubMainVideo> starPlanVideoFanclubItemArrayList, int starId) {
        // Writes only a non-empty list; otherwise any earlier fanclub cache for this star and user
        // remains.
        if (starPlanVideoFanclubItemArrayList != null && starPlanVideoFanclubItemArrayList.size() > 0) {
            SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_VIDEO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            //======开始对象转换======
            String starPlanVideoListJsonstr = gson.toJson(starPlanVideoFanclubItemArrayList);
            if (starPlanVideoListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoListJsonstr ==" + starPlanVideoListJsonstr.toString());
                // Key must match the fanclub getter's key exactly.
                editor.putString(MAIN_FOUND_VIDEO_FANCLUB_PARAM + "_" + starId+"_"+ UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoItemArrayList == null>>>>>>");
        }
    }

}
