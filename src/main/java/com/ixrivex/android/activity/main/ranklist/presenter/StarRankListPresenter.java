/*
 * Drives a star ranking screen through a view contract: it first shows a locally cached ranking,
 * then loads the week and month date ranges, then the ranking page and the banners for the
 * selected range. Every ranking request goes through a single shared callback, which picks its
 * behaviour from mLoadType: 0 for the initial load, 1 for refresh, 2 for the next page and 3 for a
 * change of date type or range. The presenter keeps the selected week and month ranges, paging
 * state and the last champion and banners, and uses them to build each request and the banner
 * list. After a successful initial load, the response is written back to the cache. The star in
 * each response is also sent to other components by a broadcast.
 */
package com.ixrivex.android.activity.main.ranklist.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.RankBannerItem;
import com.ixrivex.android.activity.main.ranklist.RankListCache;
import com.ixrivex.android.activity.main.ranklist.StarRankItem;
import com.ixrivex.android.activity.main.ranklist.contract.StarRankListContract;
import com.ixrivex.android.activity.main.ranklist.task.StarRankBannerCallback;
import com.ixrivex.android.activity.main.ranklist.task.StarRankBannerTask;
import com.ixrivex.android.activity.main.ranklist.task.StarRankDateCallback;
import com.ixrivex.android.activity.main.ranklist.task.StarRankDateTask;
import com.ixrivex.android.activity.main.ranklist.task.StarRankListCallback;
import com.ixrivex.android.activity.main.ranklist.task.StarRankListTask;
import com.ixrivex.android.apis.StarRankBannerResponse;
import com.ixrivex.android.apis.StarRankDateResponse;
import com.ixrivex.android.apis.StarRankListResponse;
import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.apis.bean.StarRankBanner;
import com.ixrivex.android.apis.bean.StarRankDesc;
import com.ixrivex.android.apis.bean.StarRankMonthDate;
import com.ixrivex.android.apis.bean.StarRankShare;
import com.ixrivex.android.apis.bean.StarRankWeekDate;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.ThreadPoolManager;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls into the view are skipped whenever the view reports it is no longer active, so late
 * network or cache results never reach a detached screen.
 */
public class StarRankListPresenter implements StarRankListContract.Presenter {

    /**
     * Background tasks for the ranking page, the available dates and the carousel banners; each
     * reports back through its own callback interface.
     */
    private final StarRankListTask starRankListTask;
    private final StarRankDateTask starRankDateTask;
    private final StarRankBannerTask starRankBannerTask;
    /**
     * Every asynchronous result checks mView.isActive() before it uses the view.
     */
    private StarRankListContract.View mView;

    /**
     * Both lists start empty rather than null, so refreshRankList can use isEmpty() to tell
     * whether the date request has ever succeeded; a date response replaces a list only when its
     * field is non-null.
     */
    private List<StarRankMonthDate> starRankMonthDateList = new ArrayList<>();
    private List<StarRankWeekDate> starRankWeekDateList = new ArrayList<>();

    /**
     * The currently chosen range for each date type; getRequestRankList reads the one that matches
     * dateType, and a null selection leaves the request's begin and end dates unset.
     */
    private StarRankMonthDate selectRankMonthDate;
    private StarRankWeekDate selectRankWeekDate;
    private DateType dateType = DateType.week;
    /**
     * Month to preselect after the dates load; only values above zero are matched, anything else
     * selects the first month entry.
     */
    private int monthIndex = -1;
    private StarRankDesc mStarRankDesc;
    /**
     * Selects the branch in starRankListCallback: 0 initial, 1 refresh, 2 load more, 3 date
     * change; it is set just before each ranking request.
     */
    private int mLoadType = 0;
    private int mStarId;
    /**
     * Page number of the last page shown, starting at 1; loadMore asks for pageStart + 1 and the
     * counter only advances when that page arrives.
     */
    private int pageStart = 1;
    /**
     * Page size sent with every request, and also the threshold setEnableLoadMore uses to decide
     * whether another page may exist.
     */
    private int pageNumber = 20;
    /**
     * haveMoreDate needs both flags; canLoadMore becomes true only once an initial network load
     * succeeds, so paging stays off while only cached data is on screen.
     */
    private boolean hasMore = true;
    private boolean canLoadMore = false;
    /**
     * Falls back to -1 when no description is given; it is the cache key and is sent with date,
     * ranking and banner requests.
     */
    private final int rankType;

    /**
     * Reused for every banner build: getBannerList clears and refills this same instance, so the
     * view always receives the same list object.
     */
    private List<RankBannerItem> bannerItems = new ArrayList<>();

    private List<StarRankBanner> starRankBanners;
    private StarRank lastRankChampion;
    private StarRankShare starRankShare;

    /**
     * Items built from the cached response; a non-empty value suppresses the initial error state
     * when the network or date request fails.
     */
    private List<StarRankItem> starRankItemListCache;
    /**
     * Prefix for each star's support page; the star's sid, or 0 when it has no starInfo, is
     * appended to it.
     */
    private String BaseSupportUrl = "https://m.rank-app.example/support_center/index.html?starid=";

    /**
     * A datetype of "month", in any letter case, selects month ranking; null or any other text
     * keeps week.
     */
    public StarRankListPresenter(StarRankListContract.View mView, StarRankDesc starRankDesc, String datetype, int monthIndex, int starId) {
        this.mView = mView;
        this.mStarId = starId;
        this.mStarRankDesc = starRankDesc;
        this.rankType = starRankDesc != null ? starRankDesc.rankType : -1;

        if (datetype != null) {
            if (datetype.equalsIgnoreCase("month")) {
                this.dateType = DateType.month;
            } else {
                this.dateType = DateType.week;
            }
        } else {
            this.dateType = DateType.week;
        }
        this.monthIndex = monthIndex;
        Logs.i("StarRankListPresenter monthIndex==" + this.monthIndex);

        starRankDateTask = new StarRankDateTask();
        starRankListTask = new StarRankListTask();
        starRankBannerTask = new StarRankBannerTask();
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        starRankDateTask.destroy();
        starRankListTask.destroy();
    }

    /**
     * Reads the cached response on an io thread and handles it on the main thread; on a hit, miss
     * or read error alike it ends by starting the network load in mode 0.
     */
    @Override
    public void initRankList() {
        Observable.create(new Observable.OnSubscribe<StarRankListResponse>() {
            @Override
            public void call(Subscriber<? super StarRankListResponse> subscriber) {
                // The cache may hand back null; onNext then skips the cached display and only
                // triggers the network load.
                StarRankListResponse response = RankListCache.getInstance().getRankListCache(rankType);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StarRankListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mLoadType = 0;
                        initRankDate();
                    }

                    @Override
                    public void onNext(StarRankListResponse starRankListResponse) {

                        if (!mView.isActive()) {
                            return;
                        }

                        // The champion is taken from the cache even when the cached list is empty,
                        // but the list, date type and banners are shown only for a non-empty list.
                        if (starRankListResponse != null) {
                            lastRankChampion = starRankListResponse.lastRankChampion;

                            if (starRankListResponse.list != null && !starRankListResponse.list.isEmpty()) {

                                starRankItemListCache = transformStarRankItem(starRankListResponse, true);
                                mView.showDateType(dateType);

                                mView.showRankBanner(getBannerList());
                                mView.showInitRankSuccess(starRankItemListCache);
                            }
                        }

                        // Offline, a toast is shown and the error state appears only if the cache
                        // produced nothing; the date request below is still started.
                        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
                            if (starRankItemListCache == null || starRankItemListCache.isEmpty()) {
                                mView.showInitRankError();
                            }
                        }

                        // Mode 0 makes the shared callback treat the coming ranking response as
                        // the initial load and write it back to the cache.
                        mLoadType = 0;
                        initRankDate();
                    }
                });
    }

    /**
     * When neither date list has loaded yet, for example because the initial date request failed,
     * a refresh reruns the whole date-then-ranking sequence instead of refreshing a page.
     */
    @Override
    public void refreshRankList() {
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
            mView.showRefreshRankError();
            return;
        }

        if (starRankWeekDateList.isEmpty() && starRankMonthDateList.isEmpty()) {
            mLoadType = 0;
            initRankDate();
        } else {
            mLoadType = 1;
            // Refresh asks for page 1 without the last champion (getLastChampion 0), and case 1 of
            // the callback leaves the stored champion as it is.
            starRankListTask.getStarRankList(getRequestRankList(1, false), starRankListCallback);
            getRankBanner();
        }
    }

    /**
     * Requests the page after pageStart; since pageStart only grows in the success branch, a
     * failed load retries the same page. For example, after the initial load pageStart is 1, so
     * page 2 is requested and on success pageStart becomes 2.
     */
    @Override
    public void loadMore() {
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
            mView.showLoadMoreError();
            return;
        }

        mLoadType = 2;
        starRankListTask.getStarRankList(getRequestRankList(pageStart + 1, false), starRankListCallback);
    }

    /**
     * Ignored when the type string is unchanged. Otherwise both selections reset to the first
     * entry of their lists, the short date text is shown, and page 1 plus the banners for the new
     * type are reloaded with the champion requested.
     */
    @Override
    public void changeDateType(DateType dateType) {
        if (this.dateType.getDateType().equals(dateType.getDateType())) {
            return;
        }

        this.dateType = dateType;
        if (starRankMonthDateList != null && !starRankMonthDateList.isEmpty()) {
            this.selectRankMonthDate = starRankMonthDateList.get(0);
        }
        if (starRankWeekDateList != null && !starRankWeekDateList.isEmpty()) {
            this.selectRankWeekDate = starRankWeekDateList.get(0);
        }
        mView.showDateType(this.dateType);

        // Stays empty when no range of the new type has been selected, so the view is told to show
        // blank text.
        String dateText = "";
        if (this.dateType.equals(DateType.week)) {
            if (selectRankWeekDate != null) {
                dateText = selectRankWeekDate.scrollTextSimple;
            }
            mView.showDateText(dateText);
        } else if (this.dateType.equals(DateType.month)) {
            if (selectRankMonthDate != null) {
                dateText = selectRankMonthDate.scrollTextSimple;
            }
            mView.showDateText(dateText);
        }

        changeRequest(true);
        getRankBanner();
    }

    /**
     * The picker returns the full scrollText, which is matched exactly against the current type's
     * list; with no match the old selection stays. The reload does not ask for the champion, so
     * the current one is kept unless the response carries another.
     */
    @Override
    public void changeDateRang(String selectedDateText) {
        if (selectedDateText == null) {
            return;
        }

        if (DateType.week.equals(dateType)) {
            if (starRankWeekDateList != null && !starRankWeekDateList.isEmpty()) {
                for (int i = 0; i < starRankWeekDateList.size(); i++) {
                    if (selectedDateText.equals(starRankWeekDateList.get(i).scrollText)) {
                        selectRankWeekDate = starRankWeekDateList.get(i);
                        break;
                    }
                }

                if (selectRankWeekDate != null) {
                    mView.showDateText(selectRankWeekDate.scrollTextSimple);
                }
            }
        } else if (DateType.month.equals(dateType)) {
            if (starRankMonthDateList != null && !starRankMonthDateList.isEmpty()) {
                for (int i = 0; i < starRankMonthDateList.size(); i++) {
                    if (selectedDateText.equals(starRankMonthDateList.get(i).scrollText)) {
                        selectRankMonthDate = starRankMonthDateList.get(i);
                        break;
                    }
                }
                if (selectRankMonthDate != null) {
                    mView.showDateText(selectRankMonthDate.scrollTextSimple);
                }
            }
        }
        changeRequest(false);
    }

    /**
     * Opens the picker for the current date type with each entry's full scrollText; the position
     * starts at 0 and is replaced by the selection's indexOf when a range is selected.
     */
    @Override
    public void showPicker() {
        if (DateType.week.equals(dateType)) {
            if (starRankWeekDateList != null && !starRankWeekDateList.isEmpty()) {
                List<String> weekList = new ArrayList<>();
                int selectedId = 0;
                if (selectRankWeekDate != null) {
                    selectedId = starRankWeekDateList.indexOf(selectRankWeekDate);
                }
                for (StarRankWeekDate date : starRankWeekDateList) {
                    weekList.add(date.scrollText);
                }

                mView.showPicker(weekList, selectedId);
            }
        } else if (DateType.month.equals(dateType)) {
            if (starRankMonthDateList != null && !starRankMonthDateList.isEmpty()) {
                List<String> monthList = new ArrayList<>();
                int selectedId = 0;
                if (selectRankMonthDate != null) {
                    selectedId = starRankMonthDateList.indexOf(selectRankMonthDate);
                }

                for (StarRankMonthDate date : starRankMonthDateList) {
                    monthList.add(date.scrollText);
                }

                mView.showPicker(monthList, selectedId);
            }
        }
    }

    @Override
    public DateType getCurrentDateType() {
        return this.dateType;
    }

    /**
     * True only when paging has been enabled by an initial load and the last page came back full.
     */
    @Override
    public boolean haveMoreDate() {
        return hasMore && canLoadMore;
    }

    @Override
    public StarRankShare getShareDate() {
        return starRankShare;
    }

    @Override
    public int getCurrentRankType() {
        return rankType;
    }

    /**
     * Loads the available ranges, picks a selection for each type, then requests page 1 with the
     * champion plus the banners. A monthIndex of 3 selects the first month whose scrollText
     * contains "3"; if none contains it, the month selection is left as it was.
     */
    private void initRankDate() {
        starRankDateTask.getStarRankDate(rankType, new StarRankDateCallback() {
            @Override
            public void getStarRankDateSuccess(StarRankDateResponse starRankDateResponse) {
                if (starRankDateResponse != null) {
                    if (starRankDateResponse.month != null) {
                        starRankMonthDateList = starRankDateResponse.month;
                    }
                    if (starRankDateResponse.week != null) {
                        starRankWeekDateList = starRankDateResponse.week;
                    }
                }

                if (monthIndex > 0) {
                    Logs.i("StarRankListPresenter monthIndex==++" + monthIndex);
                    if (starRankMonthDateList != null && !starRankMonthDateList.isEmpty()) {
                        for (int i = 0; i < starRankMonthDateList.size(); i++) {
                            if (starRankMonthDateList.get(i).scrollText.contains("" + monthIndex)) {
                                selectRankMonthDate = starRankMonthDateList.get(i);
                                break;
                            }
                        }
                    }
                } else {
                    if (starRankMonthDateList != null && !starRankMonthDateList.isEmpty()) {
                        selectRankMonthDate = starRankMonthDateList.get(0);
                    }
                }

                // The week selection is always reset to the first entry of the week list.
                if (starRankWeekDateList != null && !starRankWeekDateList.isEmpty()) {
                    selectRankWeekDate = starRankWeekDateList.get(0);
                }
                Logs.i("StarRankListPresenter selectRankMonthDate==" + selectRankMonthDate);
                Logs.i("StarRankListPresenter selectRankWeekDate==" + selectRankWeekDate);

                // mLoadType is set by the caller (0 for the initial load and for a refresh with no
                // dates), so this response goes through the initial-load branch.
                starRankListTask.getStarRankList(getRequestRankList(1, true), starRankListCallback);
                getRankBanner();
            }

            // A date failure shows the initial error only when no cached ranking is on screen; the
            // cached list stays visible otherwise.
            @Override
            public void getStarRankDateError() {
                if (!mView.isActive()) {
                    return;
                }
                if (starRankItemListCache == null || starRankItemListCache.isEmpty()) {
                    mView.showInitRankError();
                }
            }

            @Override
            public void getStarRankDateFinish() {

            }
        });
    }

    /**
     * Shared by changeDateType (champion requested) and changeDateRang (not requested); offline it
     * reports a change error and sends nothing.
     */
    private void changeRequest(boolean getLastRankChampion) {
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
            mView.showChangeRankError();
            return;
        }

        mLoadType = 3;
        starRankListTask.getStarRankList(getRequestRankList(1, getLastRankChampion), starRankListCallback);
    }

    /**
     * Banners depend on the date type string and rankType; a null response clears the stored
     * banners, while errors are ignored and keep the previous ones.
     */
    private void getRankBanner() {
        starRankBannerTask.getRankBanner(dateType.getDateType(), rankType, new StarRankBannerCallback() {
            @Override
            public void getStarRankBannerSuccess(StarRankBannerResponse starRankBannerResponse) {
                if (!mView.isActive()) {
                    return;
                }
                if (starRankBannerResponse != null) {
                    starRankBanners = starRankBannerResponse.lunbotu;
                } else {
                    starRankBanners = null;
                }

                mView.showRankBanner(getBannerList());
            }

            @Override
            public void getStarRankBannerError() {

            }

            @Override
            public void getStarRankBannerFinish() {

            }
        });


    }

    /**
     * The champion, if any, comes first as bannerType 1, followed by one bannerType 2 item per
     * carousel banner; a champion plus two banners gives three items.
     */
    private List<RankBannerItem> getBannerList() {
        bannerItems.clear();
        if (lastRankChampion != null) {
            RankBannerItem champion = new RankBannerItem();
            champion.bannerType = 1;
            champion.lastRankChampion = lastRankChampion;
            bannerItems.add(champion);
        }

        if (starRankBanners != null) {
            for (int i = 0; i < starRankBanners.size(); i++) {
                RankBannerItem item = new RankBannerItem();
                item.bannerType = 2;
                item.starRankBanner = starRankBanners.get(i);
                bannerItems.add(item);
            }
        }

        return bannerItems;
    }

    /**
     * One callback instance serves every ranking request, and each response is handled according
     * to the value of mLoadType when it arrives.
     */
    private StarRankListCallback starRankListCallback = new StarRankListCallback() {
        @Override
        public void getStarRankListSuccess(final StarRankListResponse starRankListResponse) {
            if (!mView.isActive()) {
                return;
            }

            switch (mLoadType) {
                // The initial load turns paging on, resets to page 1 and writes the raw response
                // to the cache on a pool thread, so the next initRankList can show it at once.
                case 0:
                    //写缓存
                    canLoadMore = true;
                    pageStart = 1;
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            RankListCache.getInstance().setRankListCache(rankType, starRankListResponse);
                        }
                    });
                    // Champion and share data are replaced only when the response carries them, so
                    // an absent field keeps the earlier value.
                    if (starRankListResponse.lastRankChampion != null) {
                        lastRankChampion = starRankListResponse.lastRankChampion;
                    }
                    if (starRankListResponse.share != null) {
                        starRankShare = starRankListResponse.share;
                    }

                    if (starRankListResponse.starRank != null) {
                        showBottomStar(starRankListResponse.starRank);
                    }

                    // An empty or null list shows the empty state without touching hasMore, the
                    // date text or the banners.
                    if (starRankListResponse.list != null && !starRankListResponse.list.isEmpty()) {

                        List<StarRankItem> starRankItemList = transformStarRankItem(starRankListResponse, true);
                        mView.showDateType(dateType);

                        String dateText = "";
                        if (dateType.equals(DateType.week)) {
                            if (selectRankWeekDate != null) {
                                dateText = selectRankWeekDate.scrollTextSimple;
                            }
                            mView.showDateText(dateText);
                        } else if (dateType.equals(DateType.month)) {
                            if (selectRankMonthDate != null) {
                                dateText = selectRankMonthDate.scrollTextSimple;
                            }
                            mView.showDateText(dateText);
                        }
                        setEnableLoadMore(starRankListResponse.list);
                        mView.showRankBanner(getBannerList());
                        mView.showInitRankSuccess(starRankItemList);
                    } else {
                        mView.showInitRankEmpty();
                    }
                    break;
                // A refresh does not update lastRankChampion; the banner list is rebuilt from the
                // stored champion and banners.
                case 1:
                    pageStart = 1;

                    if (starRankListResponse.share != null) {
                        starRankShare = starRankListResponse.share;
                    }
                    if (starRankListResponse.starRank != null) {
                        showBottomStar(starRankListResponse.starRank);
                    }

                    if (starRankListResponse.list != null && !starRankListResponse.list.isEmpty()) {
                        setEnableLoadMore(starRankListResponse.list);
                        List<StarRankItem> starRankItemList = transformStarRankItem(starRankListResponse, true);
                        mView.showRankBanner(getBannerList());
                        mView.showRefreshRankSuccess(starRankItemList);
                    } else {
                        mView.showRefreshRankEmpty();
                    }
                    break;
                // The next page is appended without the top block. A null list leaves hasMore as
                // it was and yields no items, but pageStart still advances.
                case 2:
                    //加载更多
                    pageStart++;
                    setEnableLoadMore(starRankListResponse.list);
                    List<StarRankItem> starRankItemList = transformStarRankItem(starRankListResponse, false);
                    mView.showLoadMoreSuccess(starRankItemList, hasMore);

                    break;
                // A date change resets to page 1 and takes the champion, bottom star and share
                // data from the response when present.
                case 3:
                    pageStart = 1;
                    if (starRankListResponse.lastRankChampion != null) {
                        lastRankChampion = starRankListResponse.lastRankChampion;
                    }

                    if (starRankListResponse.starRank != null) {
                        showBottomStar(starRankListResponse.starRank);
                    }

                    if (starRankListResponse.share != null) {
                        starRankShare = starRankListResponse.share;
                    }

                    if (starRankListResponse.list != null && !starRankListResponse.list.isEmpty()) {
                        setEnableLoadMore(starRankListResponse.list);
                        List<StarRankItem> starRankItems = transformStarRankItem(starRankListResponse, true);
                        mView.showRankBanner(getBannerList());
                        mView.showChangeRankSuccess(starRankItems);
                    } else {
                        mView.showChangeRankEmpty();
                    }
                    break;
            }
        }

        // Each mode has its own error state; the initial mode shows it only when no cached ranking
        // is on screen.
        @Override
        public void getStarRankListError() {
            if (!mView.isActive()) {
                return;
            }
            switch (mLoadType) {
                case 0:
                    if (starRankItemListCache == null || starRankItemListCache.isEmpty()) {
                        mView.showInitRankError();
                    }

                    break;
                case 1:
                    mView.showRefreshRankError();
                    break;
                case 2:
                    mView.showLoadMoreError();
                    break;
                case 3:
                    //切换时间，刷新数据
                    mView.showChangeRankError();
                    break;
            }
        }

        @Override
        public void getStarRankListFinish() {

        }
    };

    /**
     * The begin and end dates come from the selection of the current date type and stay null
     * without one; getLastChampion is 1 when the champion is requested and 0 otherwise.
     */
    private RequestRankList getRequestRankList(int pageStart, boolean getLastRankChampion) {
        RequestRankList requestRankList = new RequestRankList();
        if (dateType == DateType.week) {
            if (selectRankWeekDate != null) {
                requestRankList.beginDate = selectRankWeekDate.startDate;
                requestRankList.endDate = selectRankWeekDate.endDate;
            }
        } else if (dateType == DateType.month) {
            if (selectRankMonthDate != null) {
                requestRankList.beginDate = selectRankMonthDate.startDate;
                requestRankList.endDate = selectRankMonthDate.endDate;
            }
        }
        requestRankList.type = dateType.getDateType();
        requestRankList.starId = mStarId;
        requestRankList.rankType = rankType;
        requestRankList.pageStart = pageStart;
        requestRankList.pageNumber = pageNumber;
        if (getLastRankChampion) {
            requestRankList.getLastChampion = 1;
        } else {
            requestRankList.getLastChampion = 0;
        }

        return requestRankList;
    }

    /**
     * Sets the star's support URL, then broadcasts it under the action "rank_bottom_star" with the
     * current date type string, so components listening for that action can show it.
     */
    private void showBottomStar(StarRank starRank) {
        if (starRank == null) {
            return;
        }

        int starId = 0;
        if (starRank.starInfo != null) {
            starId = starRank.starInfo.getSid();
        }

        starRank.supportUrl = BaseSupportUrl + starId;

        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("rank_bottom_star");
        Bundle bundle = new Bundle();
        bundle.putParcelable("StarRank", starRank);
        bundle.putString("dateType", dateType.getDateType());
        broadcastIntent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(broadcastIntent);
    }

    /**
     * A full page means more may follow: 20 entries set hasMore to true and 13 set it to false,
     * while a null list leaves it unchanged.
     */
    private void setEnableLoadMore(List<StarRank> starRankList) {
        if (starRankList != null) {
            if (starRankList.size() < pageNumber) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        }
    }

    /**
     * With the top block requested, the result holds one header item (itemType 1) followed by one
     * row per entry. Without it, only rows are built. Rows are itemType 3 when the star's
     * hold_champion is non-null and 0 otherwise.
     */
    private List<StarRankItem> transformStarRankItem(StarRankListResponse starRankListResponse, boolean getLastRankChampion) {
        List<StarRankItem> starRankItemList = new ArrayList<>();
        if (getLastRankChampion) {
            //第一次或者刷新
            if (starRankListResponse.list != null && !starRankListResponse.list.isEmpty()) {

                for (StarRank starRank : starRankListResponse.list) {
                    int starId = 0;
                    if (starRank.starInfo != null) {
                        starId = starRank.starInfo.getSid();
                    }

                    // Support URLs are written into the response's own StarRank objects, so the
                    // same objects passed to the view carry them.
                    starRank.supportUrl = BaseSupportUrl + starId;
                }

                // More than three entries give 3, otherwise one fewer than the list size, floored
                // at 0: 5 entries give 3, 2 give 1, and 1 or 0 give 0.
                int topCount = (starRankListResponse.list.size() > 3 ? 3 : ((starRankListResponse.list.size() - 1))) ;
                if (topCount < 0){
                    topCount = 0;
                }

                List<StarRank> top3StarRankList = new ArrayList<>();
                // Copied out of the subList view so the header's list does not depend on the
                // response list.
                top3StarRankList.addAll(starRankListResponse.list.subList(0, topCount));
                StarRankItem top3StarRankItem = new StarRankItem();
                top3StarRankItem.itemType = 1;
                top3StarRankItem.Top3StarRankList = top3StarRankList;
                starRankItemList.add(top3StarRankItem);

                // Every entry also gets its own row after the header, including the ones shown in
                // the header.
                for (int i = 0; i < starRankListResponse.list.size(); i++) {
                    StarRankItem starRankItem = new StarRankItem();
                    if (starRankListResponse.list.get(i).starInfo != null && starRankListResponse.list.get(i).starInfo.getHold_champion() != null) {
                        starRankItem.itemType = 3;
                    } else {
                        starRankItem.itemType = 0;
                    }
                    starRankItem.starRank = starRankListResponse.list.get(i);
                    starRankItemList.add(starRankItem);
                }
            }
        } else if (starRankListResponse.list != null) {
            //分页不需要top3
            for (StarRank starRank : starRankListResponse.list) {
                // Paging mode builds rows only; a star without starInfo gets sid 0 in its support
                // URL.
                int starId = 0;
                if (starRank.starInfo != null) {
                    starId = starRank.starInfo.getSid();
                }

                starRank.supportUrl = BaseSupportUrl + starId;

                StarRankItem starRankItem = new StarRankItem();
                if (starRank.starInfo != null && starRank.starInfo.getHold_champion() != null) {
                    starRankItem.itemType = 3;
                } else {
                    starRankItem.itemType = 0;
                }
                starRankItem.starRank = starRank;

                starRankItemList.add(starRankItem);
            }
        }

        return starRankItemList;
    }

    /**
     * Plain parameter holder passed to StarRankListTask; getRequestRankList fills every field for
     * each request.
     */
    public static class RequestRankList {
        public String beginDate;
        public String endDate;
        public String type;
        public int starId;
        public int rankType;
        public int pageStart;
        public int pageNumber;
        /**
         * 1 asks the server to include the last champion, 0 leaves it out.
         */
        public int getLastChampion;
    }

}
