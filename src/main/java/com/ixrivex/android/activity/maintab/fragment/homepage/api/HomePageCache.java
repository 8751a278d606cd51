/*
 * Caches home page data per user and per star in one private SharedPreferences file. StarHomePage
 * and MainRecommend objects are stored as Gson JSON strings, next to a sync time string and an int
 * count. Every key joins a constant prefix with the current user id from UserParamSharedPreference
 * and the star id, so each user and star pair keeps its own entries. The two object setters write
 * on a new background thread, so a get that runs right after a set can still read the previous
 * value. The time and count setters write on the calling thread.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.MainRecommend;
import com.ixrivex.android.apis.bean.StarHomePage;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class HomePageCache {

    private static final String TAG = "HomePageCache";
    /**
     * Prefixes for the time and count keys, laid out as prefix + "_" + starid + "_" + userId, so
     * star "3" and user "12" give "idol_param_systime_3_12".
     */
    public static final String IDOL_PARAM_SYSTIME = "idol_param_systime";
    public static final String IDOL_PARAM_ALLCOUNT = "idol_param_allcount";

    /**
     * Prefix for the StarHomePage JSON. It is joined directly with userId and then starid, with no
     * separator, so user "12" and star "3" give "home_page_idol_param123".
     */
    public static final String HOME_PAGE_IDOL_PARAM = "home_page_idol_param";


    /**
     * Same layout as HOME_PAGE_IDOL_PARAM, but for the MainRecommend JSON.
     */
    public static final String HOME_PAGE_IDOL_RECOMMEND_PARAM = "home_page_idol_recommend_param";
    /**
     * Name of the preferences file that holds every entry this class reads and writes.
     */
    public static final String IDOL_HOMEPAGE_LIST = "idol_homepage_list_recommend_v7";
    private static HomePageCache instance;

    private HomePageCache() {
    }

    /**
     * Lazily creates the shared instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static HomePageCache getInstance() {
        if (instance == null) {
            synchronized (HomePageCache.class) {
                if (instance == null) {
                    instance = new HomePageCache();
                }
            }

        }
        return instance;
    }


    public StarHomePage getStarHomePage(Context context, String starid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_HOMEPAGE_LIST, Context.MODE_PRIVATE);
        // A missing entry comes back as the default "". Gson turns empty input into null, so a
        // star that was never cached yields null rather than an object.
        String dataJsonstr = sharedPreferences.getString(HOME_PAGE_IDOL_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + starid, "");
        Logger.LOG(TAG, ">>>>>dataJsonstr ==" + dataJsonstr);
        if (dataJsonstr == null) {
            return null;
        }
        Gson gson = new Gson();
        // If parsing throws JsonSyntaxException, the assignment below never happens, so the caller
        // gets this empty StarHomePage instead of an exception.
        StarHomePage data = new StarHomePage();
        try {
            data = gson.fromJson(dataJsonstr, StarHomePage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======data ==" + data);
        return data;
    }

    public void setStarHomePage(final Context context, final StarHomePage data, final String starid) {
        // The JSON is built and committed on a fresh thread, so the caller does not block on
        // serialization or disk I/O. A null data only gets logged, and the stored entry is left as
        // it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_HOMEPAGE_LIST, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Gson gson = new Gson();
                    String dataJsonstr = gson.toJson(data);
                    if (dataJsonstr != null) {
                        Logger.LOG(TAG, ">>>>>=====dataJsonstr ==" + dataJsonstr.toString());
                        editor.putString(HOME_PAGE_IDOL_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + starid, dataJsonstr);
                        // commit writes synchronously, but that only blocks this worker thread.
                        editor.commit();
                    } else {
                        Logger.LOG(TAG, ">>>>>=====dataJsonstr == null>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>====mainRecommend == null>>>>>>");
                }
            }
        }).start();
    }

    public MainRecommend getMainRecommend(Context context, String starid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_HOMEPAGE_LIST, Context.MODE_PRIVATE);
        // Same lookup as getStarHomePage, under the recommend prefix. A missing key gives "" and
        // therefore a null result from Gson.
        String dataJsonstr = sharedPreferences.getString(HOME_PAGE_IDOL_RECOMMEND_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + starid, "");
        Logger.LOG(TAG, ">>>>>dataJsonstr ==" + dataJsonstr);
        if (dataJsonstr == null) {
            return null;
        }
        Gson gson = new Gson();
        // Returned unchanged when the stored JSON is malformed.
        MainRecommend data = new MainRecommend();
        try {
            data = gson.fromJson(dataJsonstr, MainRecommend.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======data ==" + data);
        return data;
    }


    public void setMainRecommend(final Context context, final MainRecommend mainRecommend, final String starid) {
        // Same background write as setStarHomePage. A null mainRecommend leaves the old cached
        // value in place.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mainRecommend != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_HOMEPAGE_LIST, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Gson gson = new Gson();
                    String dataJsonstr = gson.toJson(mainRecommend);
                    if (dataJsonstr != null) {
                        Logger.LOG(TAG, ">>>>>=====dataJsonstr ==" + dataJsonstr.toString());
                        editor.putString(HOME_PAGE_IDOL_RECOMMEND_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + starid, dataJsonstr);
                        // apply queues the disk write asynchronously, unlike the commit used by
                        // the other setters.
                        editor.apply();
                    } else {
                        Logger.LOG(TAG, ">>>>>=====dataJsonstr == null>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>====mainRecommend == null>>>>>>");
                }
            }
        }).start();
    }


    public String getsysTime(Context context, String starid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_HOMEPAGE_LIST, Context.MODE_PRIVATE);
        // Returns "" when no time has been saved for this star and user.
        String systime = sharedPreferences.getString(IDOL_PARAM_SYSTIME + "_" + starid + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++sysTime ==" + systime);
        return systime;
    }


    public void setsysTime(Context context, String systime, String starid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_HOMEPAGE_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes synchronously on the caller's thread, so a getsysTime that follows will see the
        // new value.
        editor.putString(IDOL_PARAM_SYSTIME + "_" + starid + "_" + UserParamSharedPreference.getInstance().getUserId(context), systime);
        editor.commit();
    }

    public int getAllcount(Context context, String starid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_HOMEPAGE_LIST, Context.MODE_PRIVATE);
        // Falls back to 0 when nothing is stored, so a zero count cannot be told apart from a
        // missing one.
        int allcount = sharedPreferences.getInt(IDOL_PARAM_ALLCOUNT + "_" + starid + "_" + UserParamSharedPreference.getInstance().getUserId(context), 0);

        Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
        return allcount;
    }


    public void setAllcount(Context context, int allcount, String starid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_HOMEPAGE_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Synchronous commit, like setsysTime, so getAllcount reads the new value as soon as this
        // returns.
        editor.putInt(IDOL_PARAM_ALLCOUNT + "_" + starid + "_" + UserParamSharedPreference.getInstance().getUserId(context), allcount);
        editor.commit();
    }
}
