/*
 * Persists star-rank API responses as JSON strings in one private SharedPreferences file and reads
 * them back. The rank config is stored under a single key, and each rank list is stored under a
 * key built from its type number. Values are serialised and parsed with Gson.
 */
package com.ixrivex.android.activity.main.ranklist;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.StarRankConfigResponse;
import com.ixrivex.android.apis.StarRankListResponse;
import com.ixrivex.android.application.IdolApplication;

public class RankListCache {

    private RankListCache() {
    }

    /**
     * The instance is created eagerly when the class loads, so the null check in `getInstance`
     * does not normally run.
     */
    private static RankListCache instance = new RankListCache();

    public static RankListCache getInstance() {
        if (instance == null) {
            instance = new RankListCache();
        }
        return instance;
    }

    /**
     * Name of the preferences file that holds all the keys below.
     */
    public static final String STAR_RANK_CACHE = "star_rank_cache";
    public static final String RANK_CONFIG = "rank_config";
    /**
     * Prefix for per-list keys; the list type is appended, so type 3 is stored under
     * `rank_list_3`.
     */
    public static final String RANK_LIST_TYPE = "rank_list_";


    //缓存配置接口的数据
    public void setRankConfigCache(StarRankConfigResponse response) {
        // Each call overwrites the previous config; `apply` writes to disk asynchronously, so the
        // method returns before the write finishes.
        SharedPreferences mSharedPreferences = IdolApplication.getContext().getSharedPreferences(STAR_RANK_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Gson gson = new Gson();
        String rankConfigJson = gson.toJson(response);
        editor.putString(RANK_CONFIG, rankConfigJson);
        editor.apply();
    }

    //返回配置之后的缓存
    public StarRankConfigResponse getRankConfigCache() {
        SharedPreferences mSharedPreferences = IdolApplication.getContext().getSharedPreferences(STAR_RANK_CACHE, Context.MODE_PRIVATE);
        // Returns null when parsing throws `JsonSyntaxException`, so callers must treat null as
        // "no usable cache".
        String rankConfigJson = mSharedPreferences.getString(RANK_CONFIG, "");
        StarRankConfigResponse starRankConfigResponse = null;
        try {
            Gson gson = new Gson();
            starRankConfigResponse = gson.fromJson(rankConfigJson, StarRankConfigResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return starRankConfigResponse;
    }


    //缓存榜单列表的数据
    public void setRankListCache(int type, StarRankListResponse response) {
        SharedPreferences mSharedPreferences = IdolApplication.getContext().getSharedPreferences(STAR_RANK_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Gson gson = new Gson();
        String rankListJson = gson.toJson(response);
        // Each list type has its own entry, so caching one type leaves the others in place.
        editor.putString(RANK_LIST_TYPE + type, rankListJson);
        editor.apply();
    }

    //返回榜单列表的缓存
    public StarRankListResponse getRankListCache(int type) {
        SharedPreferences mSharedPreferences = IdolApplication.getContext().getSharedPreferences(STAR_RANK_CACHE, Context.MODE_PRIVATE);
        // Must use the same type number that was passed to `setRankListCache`, or a different
        // entry is read.
        String rankListJson = mSharedPreferences.getString(RANK_LIST_TYPE + type, "");
        StarRankListResponse starRankListResponse = null;
        try {
            Gson gson = new Gson();
            starRankListResponse = gson.fromJson(rankListJson, StarRankListResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return starRankListResponse;
    }

}
