/*
 * Caches discovery-screen data in one private SharedPreferences file. Objects and lists are stored
 * as Gson JSON text, and flags and totals as plain ints. Each getter opens the same file, reads
 * one key and, for JSON entries, parses it back. Each setter serializes the value and writes it
 * with a synchronous commit. The title, item, movie and both ranking lists use keys suffixed with
 * "_" and the current user id from UserParamSharedPreference, so every user id has its own copy;
 * the int entries and the two game entries are shared by all users.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedTitleItem;
import com.ixrivex.android.apis.bean.IdolGameFound;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现推荐列表
 */
public class FoundrecommendListParamSharedPreference {

    /**
     * Tag passed to Logger on every read and write; the logged text includes the full raw JSON of
     * each cached entry.
     */
    private static final String TAG = "FoundrecommendListParamSharedPreference";

    /**
     * 发现推荐列表
     **/
    public final static String MAIN_FOUND_RECOMMEND_PARAM = "main_found_recommend_new_library_param_v_1004741";
    /**
     * Key of an int flag read with default 0, so a device that never stored it reads 0.
     */
    public final static String MAIN_FOUND_GAME_ON = "main_found_game_on";
    /**
     * Key of the game entry read and written by getFoundGameFoundParam and setFoundGameFoundParam;
     * it is not user-suffixed.
     */
    public final static String MAIN_FOUND_GAME_NEW_LIST = "main_found_game_new_list";
    /**
     * Separate key for the second game entry, so the two game objects are cached and cleared
     * independently.
     */
    public final static String MAIN_FOUND_GAME_NEW_LIST_CLICK = "main_found_game_new_list_click";
    public final static String MAIN_FOUND_RECOMMEND_TITLE_LIST = "main_found_recommend_title_list";
    public final static String MAIN_FOUND_GAME_NEW_TIP = "main_found_game_new_tip";
    public final static String MAIN_FOUND_RECOMMEND_TITLE_LIST_ALL_COUNT = "main_found_recommend_title_list_all_count";
    /**
     * Base key only; the list methods append "_" and the user id, so a user id of "42" reads and
     * writes "main_found_recommend_list_42".
     */
    public final static String MAIN_FOUND_RECOMMEND_LIST = "main_found_recommend_list";
    /**
     * Total keys carry no user suffix, so one stored total is shared by every user id even though
     * the list beside it is kept per user.
     */
    public final static String MAIN_FOUND_RECOMMEND_LIST_ALL_COUNT = "main_found_recommend_list_all_count";

    public final static String MAIN_FOUND_RECOMMEND_MOVIE_LIST = "main_found_recommend_movie_list";
    public final static String MAIN_FOUND_RECOMMEND_MOVIE_LIST_ALL_COUNT = "main_found_recommend_movie_list_all_count";

    /**
     * Base key of the Korea ranking list; unlike the title, item and movie lists, its setter never
     * clears this entry.
     */
    public final static String MAIN_FOUND_RANK_KOREA_LIST = "main_found_rank_korea_list";
    public final static String MAIN_FOUND_RANK_KOREA_ALL_COUNT = "main_found_rank_korea_all_count";

    public final static String MAIN_FOUND_RANK_CHN_LIST = "main_found_rank_chn_list";
    public final static String MAIN_FOUND_RANK_CHN_ALL_COUNT = "main_found_rank_chn_all_count";

    /**
     * Created lazily in getInstance. The class has no instance fields, so sharing one object
     * carries no state between callers; all data lives in the preferences file.
     */
    private static FoundrecommendListParamSharedPreference instance;

    /**
     * Private so the only instance comes from getInstance.
     */
    private FoundrecommendListParamSharedPreference() {

    }

    /**
     * synchronized so two threads that call it together on first use cannot both see null and each
     * build an instance.
     */
    public static synchronized FoundrecommendListParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new FoundrecommendListParamSharedPreference();
        }
        return instance;
    }

    public int getFoundGameOnParam(Context context) {
        // This initial 0 is always overwritten by the read below, which itself falls back to 0.
        int gameOn=0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        // Returns 0 when the key was never written, which is indistinguishable from an explicit 0.
        gameOn = sharedPreferences.getInt(MAIN_FOUND_GAME_ON, 0);
        Logger.LOG(TAG, ">>>>>++++++foundGameOnParam ==" +gameOn);
        return gameOn;
    }

    /**
     * Overwrites the flag with no range check; any int is stored as given.
     */
    public void setFoundGameOnParam(Context context, int gameOn) {
        SharedPreferences settings = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putInt(MAIN_FOUND_GAME_ON, gameOn);
        // commit writes synchronously on the calling thread and its boolean result is ignored, so
        // a failed write is not reported to the caller.
        mEditor.commit();
    }

    /**
     * 发现游戏节目单
     */
    public IdolGameFound getFoundGameFoundParam(Context context) {
        // Reads the JSON written by setFoundGameFoundParam; a key that was never written yields
        // the default "".
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        String foundGameFoundJsonstr = sharedPreferences.getString(MAIN_FOUND_GAME_NEW_LIST, "");
        Logger.LOG(TAG, ">>>>>++++++foundGameFoundJsonstr ==" + foundGameFoundJsonstr);
        if (foundGameFoundJsonstr == null) {
            return null;
        }
        // This empty object is what gets returned when the stored text is malformed JSON, because
        // the catch below only prints the trace and falls through.
        IdolGameFound idolGameFound = new IdolGameFound();
        try {
            Gson gson = new Gson();
            // Gson returns null for empty input, so a key never written, or cleared to "" by the
            // setter, makes this method return null rather than the empty object above.
            idolGameFound = gson.fromJson(foundGameFoundJsonstr,
                    IdolGameFound.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======idolGameFound ==" + idolGameFound);
        return idolGameFound;
    }

    public void setFoundGameFoundParam(Context context, IdolGameFound idolGameFound) {
        // A non-null object is stored as JSON. Null takes the else branch and writes "", which the
        // getter turns into null, so passing null acts as a clear.
        if (idolGameFound != null) {
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            Gson gson = new Gson();
            String foundGameFoundJsonstr = gson.toJson(idolGameFound);
            if (foundGameFoundJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====foundGameFoundJsonstr ==" + foundGameFoundJsonstr.toString());
                // Replaces the whole entry; nothing from an earlier stored object is merged in.
                mEditor.putString(MAIN_FOUND_GAME_NEW_LIST, foundGameFoundJsonstr);
                mEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====foundGameFoundJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolGameFound == null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            // An empty string rather than a removed key; either way the getter's Gson call sees
            // empty input and returns null.
            mEditor.putString(MAIN_FOUND_GAME_NEW_LIST, "");
            mEditor.commit();
        }
    }

    /**
     * 发现游戏节目单点击更多的节目单
     */
    public IdolGameFound getFoundGameNewlistclickParam(Context context) {
        // Same parse path as getFoundGameFoundParam, applied to the click key, so this entry can
        // differ from the other game entry.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        String foundGameFoundJsonstr = sharedPreferences.getString(MAIN_FOUND_GAME_NEW_LIST_CLICK, "");
        Logger.LOG(TAG, ">>>>>++++++foundGameFoundJsonstr ==" + foundGameFoundJsonstr);
        if (foundGameFoundJsonstr == null) {
            return null;
        }
        // Returned only if the stored JSON fails to parse; an empty entry yields null instead.
        IdolGameFound idolGameFound = new IdolGameFound();
        try {
            Gson gson = new Gson();
            idolGameFound = gson.fromJson(foundGameFoundJsonstr,
                    IdolGameFound.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======idolGameFound ==" + idolGameFound);
        return idolGameFound;
    }

    public void setFoundGameNewlistclickParam(Context context, IdolGameFound idolGameFound) {
        // Mirror of setFoundGameFoundParam on the click key: an object is saved as JSON, and null
        // clears the entry to "".
        if (idolGameFound != null) {
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            Gson gson = new Gson();
            String foundGameFoundJsonstr = gson.toJson(idolGameFound);
            if (foundGameFoundJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====foundGameFoundJsonstr ==" + foundGameFoundJsonstr.toString());
                // Written only to the click key; the entry behind MAIN_FOUND_GAME_NEW_LIST is left
                // as it was.
                mEditor.putString(MAIN_FOUND_GAME_NEW_LIST_CLICK, foundGameFoundJsonstr);
                mEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====foundGameFoundJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolGameFound == null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            mEditor.putString(MAIN_FOUND_GAME_NEW_LIST_CLICK, "");
            mEditor.commit();
        }
    }


    /**
     * 发现推荐标题
     */
    public ArrayList<DiscoveryrecommendedTitleItem> getDiscoveryrecommendedTitleItemArrayList(Context context) {
        // The user id is read first because it is part of the key; string concatenation turns a
        // null id into the text "null", giving the suffix "_null".
        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        // The extra "" adds nothing, so the key is base + "_" + userId, and it must match the key
        // built in the setter character for character.
        String discoveryrecommendedTitleItemArrayListJsonstr = sharedPreferences.getString(MAIN_FOUND_RECOMMEND_TITLE_LIST + "" + "_" + userId, "");
        Logger.LOG(TAG, ">>>>>++++++discoveryrecommendedTitleItemArrayListJsonstr ==" + discoveryrecommendedTitleItemArrayListJsonstr);
        if (discoveryrecommendedTitleItemArrayListJsonstr == null) {
            return null;
        }
        // Fallback that survives only when the stored text is malformed JSON; on success it is
        // replaced by Gson's result.
        ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayList = new ArrayList<DiscoveryrecommendedTitleItem>();
        try {
            Gson gson = new Gson();
            // Gson builds an ArrayList for a List type, which is why the result can sit in this
            // ArrayList variable. Empty stored text yields null, so callers must handle null as
            // well as lists.
            discoveryrecommendedTitleItemArrayList = gson.fromJson(discoveryrecommendedTitleItemArrayListJsonstr, new TypeToken<List<DiscoveryrecommendedTitleItem>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======discoveryrecommendedTitleItemArrayList ==" + discoveryrecommendedTitleItemArrayList);
        return discoveryrecommendedTitleItemArrayList;
    }

    /**
     * 存储发现推荐标题
     */
    public void setDiscoveryrecommendedTitleItemArrayList(Context context,
                                                          ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayList) {
        // Only a non-empty list is written. Null or an empty list stores "", so saving an empty
        // list later reads back as null, not as an empty list.
        if (discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0) {
            // The id is read at write time, so lists saved before the current user changes stay
            // under the earlier user's key and are not visible afterwards.
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            Gson gson = new Gson();
            String discoveryrecommendedTitleItemArrayListJsonstr = gson.toJson(discoveryrecommendedTitleItemArrayList);
            if (discoveryrecommendedTitleItemArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedTitleItemArrayListJsonstr ==" + discoveryrecommendedTitleItemArrayListJsonstr.toString());
                // Replaces this user's whole title list with the new JSON; other users' entries
                // are untouched.
                mEditor.putString(MAIN_FOUND_RECOMMEND_TITLE_LIST + "" + "_" + userId, discoveryrecommendedTitleItemArrayListJsonstr);
                mEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedTitleItemArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====discoveryrecommendedTitleItemArrayList == null>>>>>>");
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            // Clears only the current user's title entry.
            mEditor.putString(MAIN_FOUND_RECOMMEND_TITLE_LIST + "" + "_" + userId, "");
            mEditor.commit();
        }
    }

    public int getDiscoveryrecommendedGameNewTip(Context context) {
        // The tip value is shared across users and defaults to 0 when never set.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        int gameNewTip = sharedPreferences.getInt(MAIN_FOUND_GAME_NEW_TIP, 0);
        Logger.LOG(TAG, ">>>>>++++++tip ==" + gameNewTip);
        return gameNewTip;
    }

    public void setDiscoveryrecommendedGameNewTip(Context context, int gameNewTip) {
        SharedPreferences settings = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        // Overwrites the tip with no check; the value is stored exactly as passed.
        mEditor.putInt(MAIN_FOUND_GAME_NEW_TIP, gameNewTip);
        mEditor.commit();

    }

    /**
     * 发现推荐标题总个数
     */
    public int getDiscoveryrecommendedTitleItemAllcount(Context context) {
        // This total is kept apart from the title list and
        // setDiscoveryrecommendedTitleItemArrayList never updates it, so callers must store both
        // to keep them consistent.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        // Default 0 when unset, so a missing total reads as zero items.
        int titileitemallcount = sharedPreferences.getInt(MAIN_FOUND_RECOMMEND_TITLE_LIST_ALL_COUNT, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + titileitemallcount);
        return titileitemallcount;
    }

    /**
     * 存储发现推荐标题总个数
     */
    public void setDiscoveryrecommendedTitleItemAllcount(Context context, int titileitemallcount) {
        SharedPreferences settings = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        // Stored without the user suffix, so a later user sees the total set for an earlier one
        // until it is overwritten.
        mEditor.putInt(MAIN_FOUND_RECOMMEND_TITLE_LIST_ALL_COUNT, titileitemallcount);
        mEditor.commit();

    }


    /**
     * 发现推荐列表
     */
    public ArrayList<DiscoveryrecommendedItem> getDiscoveryrecommendedItemArrayList(Context context) {
        // Same per-user read as the title list, on the item key, e.g. "main_found_recommend_list_"
        // followed by the id.
        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        String discoveryrecommendedItemArrayListJsonstr = sharedPreferences.getString(MAIN_FOUND_RECOMMEND_LIST + "" + "_" + userId, "");
        Logger.LOG(TAG, ">>>>>++++++discoveryrecommendedItemArrayListJsonstr ==" + discoveryrecommendedItemArrayListJsonstr);
        if (discoveryrecommendedItemArrayListJsonstr == null) {
            return null;
        }
        // Returned only when parsing throws; a missing or cleared entry yields null from Gson
        // instead.
        ArrayList<DiscoveryrecommendedItem> discoveryrecommendedItemArrayList = new ArrayList<DiscoveryrecommendedItem>();
        try {
            Gson gson = new Gson();
            // Each element is rebuilt as DiscoveryrecommendedItem from its JSON fields.
            discoveryrecommendedItemArrayList = gson.fromJson(discoveryrecommendedItemArrayListJsonstr, new TypeToken<List<DiscoveryrecommendedItem>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======discoveryrecommendedTitleArrayList ==" + discoveryrecommendedItemArrayList);
        return discoveryrecommendedItemArrayList;
    }

    /**
     * 存储发现推荐列表
     */
    public void setDiscoveryrecommendedItemArrayList(Context context,
                                                     ArrayList<DiscoveryrecommendedItem> discoveryrecommendedItemArrayList) {
        // Same rule as the title setter: a non-empty list is saved as JSON, while null or empty
        // writes "" for the current user.
        if (discoveryrecommendedItemArrayList != null && discoveryrecommendedItemArrayList.size() > 0) {
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            Gson gson = new Gson();
            String discoveryrecommendedItemArrayListJsonstr = gson.toJson(discoveryrecommendedItemArrayList);
            if (discoveryrecommendedItemArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedItemArrayListJsonstr ==" + discoveryrecommendedItemArrayListJsonstr.toString());
                // The user id here must be the one the getter will use, or the saved list will not
                // be found.
                mEditor.putString(MAIN_FOUND_RECOMMEND_LIST + "" + "_" + userId, discoveryrecommendedItemArrayListJsonstr);
                mEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedItemArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====discoveryrecommendedItemArrayList == null>>>>>>");
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            // Clears only this user's item entry; the shared total under
            // MAIN_FOUND_RECOMMEND_LIST_ALL_COUNT keeps its value.
            mEditor.putString(MAIN_FOUND_RECOMMEND_LIST + "" + "_" + userId, "");
            mEditor.commit();
        }
    }

    /**
     * 发现推荐列表总个数
     */
    public int getDiscoveryrecommendedItemAllcount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        // Shared total with default 0; nothing here links it to the length of the stored item
        // list.
        int itemallcount = sharedPreferences.getInt(MAIN_FOUND_RECOMMEND_LIST_ALL_COUNT, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + itemallcount);
        return itemallcount;
    }

    /**
     * 存储发现推荐列表总个数
     */
    public void setDiscoveryrecommendedItemAllcount(Context context, int itemallcount) {
        SharedPreferences settings = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        // Overwrites the shared item total; there is no per-user copy.
        mEditor.putInt(MAIN_FOUND_RECOMMEND_LIST_ALL_COUNT, itemallcount);
        mEditor.commit();

    }

    /**
     * 发现推荐电影列表
     */
    public ArrayList<Movie> getDiscoveryrecommendedMovieItemArrayList(Context context) {
        // Movie list is also kept per user; the id forms the key suffix.
        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        String discoveryrecommendedMovieItemArrayListJsonstr = sharedPreferences.getString(MAIN_FOUND_RECOMMEND_MOVIE_LIST + "" + "_" + userId, "");
        Logger.LOG(TAG, ">>>>>++++++discoveryrecommendedMovieItemArrayListJsonstr ==" + discoveryrecommendedMovieItemArrayListJsonstr);
        if (discoveryrecommendedMovieItemArrayListJsonstr == null) {
            return null;
        }
        // Fallback for malformed JSON only; an empty entry gives null.
        ArrayList<Movie> discoveryrecommendedMovieItemArrayList = new ArrayList<Movie>();
        try {
            Gson gson = new Gson();
            // Parsed as a List of Movie, so stored JSON must be an array; an object at the top
            // level makes Gson throw, and the empty list above is returned.
            discoveryrecommendedMovieItemArrayList = gson.fromJson(discoveryrecommendedMovieItemArrayListJsonstr, new TypeToken<List<Movie>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======discoveryrecommendedMovieArrayList ==" + discoveryrecommendedMovieItemArrayList);
        return discoveryrecommendedMovieItemArrayList;
    }

    /**
     * 存储发现推荐电影列表
     */
    public void setDiscoveryrecommendedMovieItemArrayList(Context context,
                                                          ArrayList<Movie> discoveryrecommendedMovieItemArrayList) {
        // Null or an empty list writes "" for the current user, which later reads back as null.
        if (discoveryrecommendedMovieItemArrayList != null && discoveryrecommendedMovieItemArrayList.size() > 0) {
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            Gson gson = new Gson();
            String discoveryrecommendedMovieItemArrayListJsonstr = gson.toJson(discoveryrecommendedMovieItemArrayList);
            if (discoveryrecommendedMovieItemArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedMovieItemArrayListJsonstr ==" + discoveryrecommendedMovieItemArrayListJsonstr.toString());
                // Saves the movies as one JSON array under this user's movie key, replacing any
                // earlier list.
                mEditor.putString(MAIN_FOUND_RECOMMEND_MOVIE_LIST + "" + "_" + userId, discoveryrecommendedMovieItemArrayListJsonstr);
                mEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedMovieItemArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====discoveryrecommendedMovieArrayList == null>>>>>>");
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            // Clears the movie entry for the current user only.
            mEditor.putString(MAIN_FOUND_RECOMMEND_MOVIE_LIST + "" + "_" + userId, "");
            mEditor.commit();
        }
    }

    /**
     * 发现推荐电影列表总个数
     */
    public int getDiscoveryrecommendedMovieItemAllcount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        // Returns 0 when the movie total was never stored.
        int itemallcount = sharedPreferences.getInt(MAIN_FOUND_RECOMMEND_MOVIE_LIST_ALL_COUNT, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + itemallcount);
        return itemallcount;
    }

    /**
     * 存储发现推荐电影列表总个数
     */
    public void setDiscoveryrecommendedMovieItemAllcount(Context context, int itemallcount) {
        SharedPreferences settings = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        // Shared movie total, overwritten as given without any check.
        mEditor.putInt(MAIN_FOUND_RECOMMEND_MOVIE_LIST_ALL_COUNT, itemallcount);
        mEditor.commit();
    }

    /**
     * 韩星实时榜单列表
     */
    public ArrayList<IdolRanking> getDiscoveryrecommendedRankKoreaItemArrayList(Context context) {
        // Korea ranking list, read per user like the other lists.
        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        String discoveryrecommendedRankKoreaItemArrayListJsonstr = sharedPreferences.getString(MAIN_FOUND_RANK_KOREA_LIST + "" + "_" + userId, "");
        Logger.LOG(TAG, ">>>>>++++++discoveryrecommendedRankKoreaItemArrayListJsonstr ==" + discoveryrecommendedRankKoreaItemArrayListJsonstr);
        if (discoveryrecommendedRankKoreaItemArrayListJsonstr == null) {
            return null;
        }
        // Returned when the stored text cannot be parsed; a never-written entry yields null.
        ArrayList<IdolRanking> discoveryrecommendedRankKoreaItemArrayList = new ArrayList<IdolRanking>();
        try {
            Gson gson = new Gson();
            // Elements are rebuilt as IdolRanking; the chn ranking methods use the same element
            // type under a different key.
            discoveryrecommendedRankKoreaItemArrayList = gson.fromJson(discoveryrecommendedRankKoreaItemArrayListJsonstr, new TypeToken<List<IdolRanking>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======discoveryrecommendedRankKoreaArrayList ==" + discoveryrecommendedRankKoreaItemArrayList);
        return discoveryrecommendedRankKoreaItemArrayList;
    }

    /**
     * 存储韩星实时榜单列表
     */
    public void setDiscoveryrecommendedRankKoreaItemArrayList(Context context,
                                                              ArrayList<IdolRanking> discoveryrecommendedRankKoreaItemArrayList) {
        // Unlike the title, item and movie setters, a null or empty list here only logs, so the
        // earlier cached ranking stays and the getter keeps returning it.
        if (discoveryrecommendedRankKoreaItemArrayList != null && discoveryrecommendedRankKoreaItemArrayList.size() > 0) {
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            Gson gson = new Gson();
            String discoveryrecommendedRankKoreaItemArrayListJsonstr = gson.toJson(discoveryrecommendedRankKoreaItemArrayList);
            if (discoveryrecommendedRankKoreaItemArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedRankKoreaItemArrayListJsonstr ==" + discoveryrecommendedRankKoreaItemArrayListJsonstr.toString());
                // Replaces this user's Korea ranking with the new JSON array.
                mEditor.putString(MAIN_FOUND_RANK_KOREA_LIST + "" + "_" + userId, discoveryrecommendedRankKoreaItemArrayListJsonstr);
                mEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedRankKoreaItemArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====discoveryrecommendedRankKoreaArrayList == null>>>>>>");
        }
    }

    /**
     * 韩星实时榜单列表总个数
     */
    public int getDiscoveryrecommendedRankKoreaItemAllcount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        // Shared Korea total, default 0 when unset.
        int itemallcount = sharedPreferences.getInt(MAIN_FOUND_RANK_KOREA_ALL_COUNT, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + itemallcount);
        return itemallcount;
    }

    /**
     * 存储韩星实时榜单列表总个数
     */
    public void setDiscoveryrecommendedRankKoreaItemAllcount(Context context, int itemallcount) {
        SharedPreferences settings = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        // Overwrites the shared Korea total; there is no per-user copy.
        mEditor.putInt(MAIN_FOUND_RANK_KOREA_ALL_COUNT, itemallcount);
        mEditor.commit();
    }

    /**
     * chn 实时榜单列表
     */
    public ArrayList<IdolRanking> getDiscoveryrecommendedRankchnItemArrayList(Context context) {
        // chn ranking list, read per user on its own key.
        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        String discoveryrecommendedRankchnItemArrayListJsonstr = sharedPreferences.getString(MAIN_FOUND_RANK_CHN_LIST + "" + "_" + userId, "");
        Logger.LOG(TAG, ">>>>>++++++discoveryrecommendedRankchnItemArrayListJsonstr ==" + discoveryrecommendedRankchnItemArrayListJsonstr);
        if (discoveryrecommendedRankchnItemArrayListJsonstr == null) {
            return null;
        }
        // Fallback for unparsable text; an empty or missing entry gives null.
        ArrayList<IdolRanking> discoveryrecommendedRankchnItemArrayList = new ArrayList<IdolRanking>();
        try {
            Gson gson = new Gson();
            // Parsed the same way as the Korea list, as a List of IdolRanking.
            discoveryrecommendedRankchnItemArrayList = gson.fromJson(discoveryrecommendedRankchnItemArrayListJsonstr, new TypeToken<List<IdolRanking>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======discoveryrecommendedRankchnArrayList ==" + discoveryrecommendedRankchnItemArrayList);
        return discoveryrecommendedRankchnItemArrayList;
    }

    /**
     * 存储 chn 实时榜单列表
     */
    public void setDiscoveryrecommendedRankchnItemArrayList(Context context,
                                                            ArrayList<IdolRanking> discoveryrecommendedRankchnItemArrayList) {
        // As in the Korea setter, null or an empty list leaves the previously stored chn ranking
        // in place.
        if (discoveryrecommendedRankchnItemArrayList != null && discoveryrecommendedRankchnItemArrayList.size() > 0) {
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            SharedPreferences settings = context.getSharedPreferences(
                    MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = settings.edit();
            Gson gson = new Gson();
            String discoveryrecommendedRankchnItemArrayListJsonstr = gson.toJson(discoveryrecommendedRankchnItemArrayList);
            if (discoveryrecommendedRankchnItemArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedRankchnItemArrayListJsonstr ==" + discoveryrecommendedRankchnItemArrayListJsonstr.toString());
                // Writes only the chn key for the current user; the Korea entry is not touched.
                mEditor.putString(MAIN_FOUND_RANK_CHN_LIST + "" + "_" + userId, discoveryrecommendedRankchnItemArrayListJsonstr);
                mEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====discoveryrecommendedRankKoreaItemArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====discoveryrecommendedRankKoreaArrayList == null>>>>>>");
        }
    }

    /**
     * chn 实时榜单列表总个数
     */
    public int getDiscoveryrecommendedRankchnItemAllcount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        // Shared chn total, default 0 when unset.
        int itemallcount = sharedPreferences.getInt(MAIN_FOUND_RANK_CHN_ALL_COUNT, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + itemallcount);
        return itemallcount;
    }

    /**
     * 存储 chn 实时榜单列表总个数
     */
    public void setDiscoveryrecommendedRankchnItemAllcount(Context context, int itemallcount) {
        SharedPreferences settings = context.getSharedPreferences(
                MAIN_FOUND_RECOMMEND_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        // Overwrites the shared chn total with a synchronous commit; the write result is ignored.
        mEditor.putInt(MAIN_FOUND_RANK_CHN_ALL_COUNT, itemallcount);
        mEditor.commit();
    }
}
