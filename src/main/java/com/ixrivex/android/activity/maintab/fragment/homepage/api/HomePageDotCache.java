package com.ixrivex.android.activity.maintab.fragment.homepage.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.Navigation;
import com.ixrivex.android.apis.bean.StarDotResponse;
import com.ixrivex.android.apis.bean.StarDotSecondary;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Red-dot cache of the home page's secondary tabs: one StarDotSecondary per followed star, whose
 * secondary list holds one Navigation per tab type ("0" recommend, "1" news, "2" social, "3" video,
 * "4" photo, "5" circle topics, "6" subscribe, "7" plans, "8" works). A Navigation's newsNumber is
 * the tab's unread count and its lastSearch the time of the tab's last successful load. Held in
 * memory and saved as JSON in a private preferences file, so the times survive a restart.
 */
public class HomePageDotCache {

    private static final String TAG = "HomePageDotCache";
    private static final String IDOL_HOMEPAGE_DOT = "idol_homepage_dot_cache";
    private static final String STAR_DOT_RESPONSE = "star_dot_response";

    private static StarDotResponse starDotResponse;

    /**
     * Sets up an entry for every followed star; entries of stars still followed keep their counts
     * and times, entries of stars no longer in the list are dropped.
     */
    public static synchronized void initsetStarDotResponseCache(ArrayList<UserFollow> userFollowList) {
        StarDotResponse cache = getStarDotResponse();
        List<StarDotSecondary> stars = new ArrayList<>();
        if (userFollowList != null) {
            for (UserFollow userFollow : userFollowList) {
                if (userFollow == null || userFollow.getStarinfo() == null) {
                    continue;
                }
                int starid = userFollow.getStarinfo().getSid();
                if (find(stars, starid) != null) {
                    continue;
                }
                StarDotSecondary starDot = find(cache.stars_secondary, starid);
                stars.add(starDot != null ? starDot : newStarDot(starid));
            }
        }
        cache.stars_secondary = stars;
        save();
    }

    /**
     * Empties the cache (on logout).
     */
    public static synchronized void clearsetStarDotResponseCache() {
        starDotResponse = new StarDotResponse();
        starDotResponse.stars_secondary = new ArrayList<>();
        starDotResponse.total_number = 0;
        Context context = IdolApplication.getContext();
        if (context != null) {
            context.getSharedPreferences(IDOL_HOMEPAGE_DOT, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /**
     * The star's entry, or null when the star has none.
     */
    public static synchronized StarDotSecondary getSecondaryDotCache(int starid) {
        return find(getStarDotResponse().stars_secondary, starid);
    }

    /**
     * Adds an empty entry for a newly followed star.
     */
    public static synchronized void addSecondaryDotCache(int starid) {
        StarDotResponse cache = getStarDotResponse();
        if (find(cache.stars_secondary, starid) == null) {
            cache.stars_secondary.add(newStarDot(starid));
            save();
        }
    }

    /**
     * Drops the entry of an unfollowed star.
     */
    public static synchronized void delSecondaryDotCache(int starid) {
        StarDotResponse cache = getStarDotResponse();
        StarDotSecondary starDot = find(cache.stars_secondary, starid);
        if (starDot != null) {
            cache.stars_secondary.remove(starDot);
            cache.total_number -= starDot.star_total_number;
            save();
        }
    }

    /**
     * Unread count of one tab type of the star; 0 when unknown.
     */
    public static synchronized int getSecondaryDotCacheTypeNum(Context context, int starid, String type) {
        Navigation navigation = findType(getSecondaryDotCache(starid), type);
        int num = navigation != null ? navigation.getNewsNumber() : 0;
        Logger.LOG(TAG, "getSecondaryDotCacheTypeNum starid==" + starid + ", type==" + type + ", num==" + num);
        return num;
    }

    /**
     * Unread count of all the star's tabs; 0 when unknown.
     */
    public static synchronized int getSecondaryDotCacheTotalTypeNum(int starid) {
        StarDotSecondary starDot = getSecondaryDotCache(starid);
        return starDot != null ? starDot.star_total_number : 0;
    }

    /**
     * Time of the last load of one tab type of the star, or null when it never loaded.
     */
    public static synchronized String getSecondaryDotCacheLastSearchbyType(int starid, String type) {
        Navigation navigation = findType(getSecondaryDotCache(starid), type);
        return navigation != null ? navigation.getLastSearch() : null;
    }

    /**
     * Records a load of one tab type: its time becomes lastSearch and its unread count is read.
     */
    public static synchronized void updateSecondaryDotCacheLastSearch(int starid, String type, String lastSearch) {
        StarDotResponse cache = getStarDotResponse();
        StarDotSecondary starDot = find(cache.stars_secondary, starid);
        if (starDot == null) {
            starDot = newStarDot(starid);
            cache.stars_secondary.add(starDot);
        }
        Navigation navigation = findType(starDot, type);
        if (navigation == null) {
            navigation = new Navigation();
            navigation.setType(type);
            starDot.secondary.add(navigation);
        }
        navigation.setLastSearch(lastSearch);
        int read = navigation.getNewsNumber();
        navigation.setNewsNumber(0);
        starDot.star_total_number = Math.max(0, starDot.star_total_number - read);
        cache.total_number = Math.max(0, cache.total_number - read);
        save();
    }

    private static StarDotResponse getStarDotResponse() {
        if (starDotResponse == null) {
            Context context = IdolApplication.getContext();
            if (context != null) {
                String json = context.getSharedPreferences(IDOL_HOMEPAGE_DOT, Context.MODE_PRIVATE)
                        .getString(STAR_DOT_RESPONSE, "");
                if (!TextUtils.isEmpty(json)) {
                    try {
                        starDotResponse = new Gson().fromJson(json, StarDotResponse.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (starDotResponse == null) {
                starDotResponse = new StarDotResponse();
            }
            if (starDotResponse.stars_secondary == null) {
                starDotResponse.stars_secondary = new ArrayList<>();
            }
        }
        return starDotResponse;
    }

    private static void save() {
        Context context = IdolApplication.getContext();
        if (context == null || starDotResponse == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(IDOL_HOMEPAGE_DOT, Context.MODE_PRIVATE).edit();
        editor.putString(STAR_DOT_RESPONSE, new Gson().toJson(starDotResponse));
        editor.apply();
    }

    private static StarDotSecondary newStarDot(int starid) {
        StarDotSecondary starDot = new StarDotSecondary();
        starDot.starid = starid;
        starDot.secondary = new ArrayList<>();
        return starDot;
    }

    private static StarDotSecondary find(List<StarDotSecondary> stars, int starid) {
        if (stars != null) {
            for (StarDotSecondary starDot : stars) {
                if (starDot != null && starDot.starid == starid) {
                    if (starDot.secondary == null) {
                        starDot.secondary = new ArrayList<>();
                    }
                    return starDot;
                }
            }
        }
        return null;
    }

    private static Navigation findType(StarDotSecondary starDot, String type) {
        if (starDot != null && starDot.secondary != null && type != null) {
            for (Navigation navigation : starDot.secondary) {
                if (navigation != null && type.equals(navigation.getType())) {
                    return navigation;
                }
            }
        }
        return null;
    }
}
