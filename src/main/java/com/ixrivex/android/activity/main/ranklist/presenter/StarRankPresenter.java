/*
 * Loads the rank tabs for one star, showing a cached copy first and then refreshing it from the
 * network through StarRankConfigTask. getRankConfig feeds the view from RankListCache when the
 * cache has tabs, and shows loading when it does not; in both cases it then starts the network
 * request. The callback replaces starRankDescList, writes the response back to the cache and picks
 * the tab to select with getTabLocation. starRankDescList decides whether an empty or failed
 * response reaches the view, and it supplies the rank name for the statistics event.
 */
package com.ixrivex.android.activity.main.ranklist.presenter;

import com.ixrivex.android.activity.main.ranklist.RankListCache;
import com.ixrivex.android.activity.main.ranklist.contract.StarRankContract;
import com.ixrivex.android.activity.main.ranklist.task.StarRankConfigCallback;
import com.ixrivex.android.activity.main.ranklist.task.StarRankConfigTask;
import com.ixrivex.android.apis.StarRankConfigResponse;
import com.ixrivex.android.apis.bean.StarRankDesc;
import com.ixrivex.android.util.IdolUtilstatistical;

import java.util.ArrayList;
import java.util.List;

public class StarRankPresenter implements StarRankContract.Presenter {

    private StarRankContract.View mView;

    private int starId;
    private String starName;

    /**
     * Tabs currently shown, filled from the cache or from the latest non-empty response; while it
     * is non-empty, the empty and error states are not shown.
     */
    private List<StarRankDesc> starRankDescList = new ArrayList<>();

    private final StarRankConfigTask starRankConfigTask;

    /**
     * getTabLocation looks for a tab with this rank type first.
     */
    private int rankType = -1;

    private int fromScreen;

    public StarRankPresenter(StarRankContract.View view, int starId, String starName, int rankType, int fromScreen) {
        this.mView = view;

        this.starId = starId;
        this.starName = starName;

        this.rankType = rankType;

        this.fromScreen = fromScreen;

        this.starRankConfigTask = new StarRankConfigTask();
    }

    @Override
    public void getRankConfig() {

        StarRankConfigResponse rankConfigCache = RankListCache.getInstance().getRankConfigCache();
        // The cache counts only when it holds at least one tab; a null or empty rankDesc leads to
        // the loading state instead.
        if (rankConfigCache != null && rankConfigCache.rankDesc != null && rankConfigCache.rankDesc.size() > 0) {

            starRankDescList.clear();
            starRankDescList.addAll(rankConfigCache.rankDesc);

            mView.getRankConfigSuccess(starRankDescList, getTabLocation());
        } else {
            mView.showLoading();
        }

        // Runs whether or not the cache hit, so cached tabs are always followed by a network
        // refresh.
        getNetRankConfig();

    }

    private void getNetRankConfig() {

        starRankConfigTask.getRankConfig(new StarRankConfigCallback() {

            @Override
            public void getRankConfigSuccess(StarRankConfigResponse starRankConfigResponse) {

                if (null != starRankConfigResponse && starRankConfigResponse.rankDesc != null && starRankConfigResponse.rankDesc.size() > 0) {

                    // The cache and the list are updated before the view check, so a response that
                    // arrives after the view is gone still refreshes RankListCache.
                    RankListCache.getInstance().setRankConfigCache(starRankConfigResponse);

                    starRankDescList.clear();
                    starRankDescList.addAll(starRankConfigResponse.rankDesc);

                    if (!mView.isActive()) {
                        return;
                    }

                    mView.getRankConfigSuccess(starRankDescList, getTabLocation());
                } else {
                    if (!mView.isActive()) {
                        return;
                    }
                    // If tabs are already shown from the cache, an empty response leaves them on
                    // screen.
                    if (starRankDescList.isEmpty()) {
                        mView.getRankConfigEmpty();
                    }
                }

                // Reached only while the view is active; both branches above return early
                // otherwise and skip the statistics event.
                statisticalRank();
            }

            @Override
            public void getRankConfigError() {

                if (!mView.isActive()) {
                    return;
                }

                // Cached tabs stay visible, and the error state appears only when nothing is
                // shown.
                if (starRankDescList.isEmpty()) {
                    mView.getRankConfigError();
                }

                statisticalRank();
            }

            @Override
            public void getRankConfigFinish() {

                if (!mView.isActive()) {
                    return;
                }

                mView.getRankConfigFinish();
            }

        });
    }

    /**
     * Sends nothing while no tabs are loaded.
     */
    private void statisticalRank() {
        if (starRankDescList != null && !starRankDescList.isEmpty()) {
            String rankName = "";

            try {
                // If the lookup throws, rankName keeps its initial value and the event is still
                // sent.
                rankName = starRankDescList.get(getTabLocation()).rankName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            IdolUtilstatistical.sensorRankList(starId, starName, fromScreen, rankName);
        }
    }

    @Override
    public void start() {

    }


    @Override
    public void destroy() {

    }

    /**
     * Returns the first tab whose rankType equals the requested one, else the first tab with
     * rankType 3, else 0. For rankTypes [1, 3, 5], a request for 5 gives 2 and a request for 7
     * gives 1. With [1, 5], a request for 7 gives 0. An empty list also yields 0, so only index
     * with the result once the list is non-empty.
     */
    private int getTabLocation() {

        int location = -1;

        for (int i = 0; starRankDescList.size() > i; i++) {
            if (rankType == starRankDescList.get(i).rankType) {
                location = i;
                break;
            }
        }

        // fall back to the tab whose rank type is 3
        if (location == -1) {
            for (int i = 0; starRankDescList.size() > i; i++) {
                if (3 == starRankDescList.get(i).rankType) {
                    location = i;
                    break;
                }
            }
        }

        if (location == -1) {
            location = 0;
        }
        return location;
    }
}
