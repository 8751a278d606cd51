/*
 * Keeps a process-wide list of news ids already read on the home feed, backed by a
 * shared-preference store. initNewsId loads the list, addNewsId appends ids not yet present,
 * containNewsId checks membership ignoring case, and saveNewsIdLists writes the list back. All of
 * them share one static list, so ids added before initNewsId are replaced when it loads, and ids
 * added after the last save are not persisted. getInstance lazily builds a singleton, but every
 * other method is static and does not use it.
 */
package com.ixrivex.android.activity.maintab.fragment;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.api.HomePageFeedNewListParamSharedPreference;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

public class MainRecommendFragmentNewsIdManager {


    private static MainRecommendFragmentNewsIdManager newsIdManager;

    /**
     * Starts empty; initNewsId replaces it with the stored list, or with a new empty list when the
     * store returns null.
     */
    private static ArrayList<String> newsIdLists = new ArrayList<String>();


    public static MainRecommendFragmentNewsIdManager getInstance() {
        if (newsIdManager == null) {
            synchronized (MainRecommendFragmentNewsIdManager.class) {
                if (newsIdManager == null) {
                    newsIdManager = new MainRecommendFragmentNewsIdManager();
                }
            }
        }
        return newsIdManager;
    }

    public static void initNewsId() {

        Logs.i(">>>+++initNewsId==");
        newsIdLists = HomePageFeedNewListParamSharedPreference.getInstance().getHomePageHasreadStarListItemArrayList(IdolApplication.getContext());
        if (newsIdLists == null) {
            newsIdLists = new ArrayList<String>();
        }
        if (IdolGlobalConfig.DEBUG) {
            Logs.i(">>>>>>++++++initNewsId newsIdLists ==" + newsIdLists);
            if (newsIdLists != null && newsIdLists.size() > 0) {
                for (int i = 0; i < newsIdLists.size(); i++) {
                    Logs.i(">>>+++initNewsId newsId ==" + newsIdLists.get(i));
                }
            }
        }
    }

    /**
     * Scans every entry with no early exit and skips null entries. A null newsId matches nothing,
     * because equalsIgnoreCase(null) returns false.
     */
    public static boolean containNewsId(String newsId) {

        boolean contains = false;
        if (newsIdLists != null && newsIdLists.size() > 0) {
            for (int i = 0; i < newsIdLists.size(); i++) {
                if (newsIdLists.get(i) != null && newsIdLists.get(i).equalsIgnoreCase(newsId)) {
                    Logs.i(">>>+++====containNewsId newsId==" + newsId);
                    contains = true;
                }
            }
        }
        return contains;
    }

    /**
     * Ids already present under a case-insensitive match are not added; e.g. after "ab12" is
     * added, "AB12" is ignored.
     */
    public static void addNewsId(String newsId) {
        if (!containNewsId(newsId)) {
            Logs.i(">>>+++====addNewsId newsId==" + newsId);
            if (newsIdLists != null) {
                newsIdLists.add(newsId);
            }
        }
    }


    public static void saveNewsIdLists() {

        Logs.i(">>>+++saveNewsIdLists ==");
        if (newsIdLists != null) {
            HomePageFeedNewListParamSharedPreference.getInstance().
                    setHomePageHasreadStarListItemArrayList(IdolApplication.getContext(), newsIdLists);
        }
        if (IdolGlobalConfig.DEBUG) {
            Logs.i(">>>>>>++++++saveNewsIdLists newsIdLists ==" + newsIdLists);
            if (newsIdLists != null && newsIdLists.size() > 0) {
                for (int i = 0; i < newsIdLists.size(); i++) {
                    Logs.i(">>>+++saveNewsIdLists newsId ==" + newsIdLists.get(i));
                }
            }
        }
    }
}
