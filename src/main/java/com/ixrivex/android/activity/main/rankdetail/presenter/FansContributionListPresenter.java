/*
 * Pages a star's fan contribution ranking into a list view, using the month period by default.
 * Init, refresh and loadMore each set mLoadType and then call FansPopularityTask, and the one
 * shared callback reads mLoadType to choose which view methods receive the reply. Init and refresh
 * fetch page 1 and replace userInfoArrayList, while load more asks for pageStart + 1 and appends.
 * After each non-empty page, setEnableLoadMore recomputes hasMore, which haveMoreDate reports to
 * the view.
 */
package com.ixrivex.android.activity.main.rankdetail.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.contract.FansContributionListContract;
import com.ixrivex.android.activity.main.rankdetail.task.FansPopularityCallback;
import com.ixrivex.android.activity.main.rankdetail.task.FansPopularityTask;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.apis.FansRankListResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;

public class FansContributionListPresenter implements FansContributionListContract.Presenter {

    private FansContributionListContract.View mView;
    private int starId;
    /**
     * Sent with every request, and this class never changes it, so every page comes from the same
     * period.
     */
    private String dateType = DateType.month.getDateType();
    private final FansPopularityTask fansPopularityTask;
    /**
     * Must be set before the request goes out, because the callback reads it only when the reply
     * arrives.
     */
    private int mLoadType = 0;//0,第一次进入||1,刷新||2,加载更多
    /**
     * Last page merged into the list; only a successful load-more reply advances it, so a failed
     * attempt asks for the same page again.
     */
    private int pageStart = 1;
    private int pageNumber = 20;
    private boolean hasMore = true;
    private int allCount;
    private ArrayList<UserInfo> userInfoArrayList = new ArrayList<>();
    private int limitCount = 100;//最多加载100条

    public FansContributionListPresenter(
            FansContributionListContract.View view,
            int starId, String nickName) {
        this.mView = view;
        this.starId = starId;
        fansPopularityTask = new FansPopularityTask();
    }

    @Override
    public void initFansRankList() {
        mLoadType = 0;
        fansPopularityTask.getFansRank(starId, dateType, 1, pageNumber, fansPopularityCallback);
    }

    @Override
    public void refreshFansRankList() {
        mLoadType = 1;
        fansPopularityTask.getFansRank(starId, dateType, 1, pageNumber, fansPopularityCallback);
    }

    @Override
    public void loadMore() {
        // With no network nothing is sent and mLoadType keeps its old value; the view gets the
        // load-more error at once.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
            mView.showLoadMoreError();
            return;
        }
        mLoadType = 2;
        fansPopularityTask.getFansRank(starId, dateType, pageStart + 1, pageNumber, fansPopularityCallback);
    }


    @Override
    public boolean haveMoreDate() {
        return hasMore;
    }

    private FansPopularityCallback fansPopularityCallback = new FansPopularityCallback() {
        @Override
        public void getFansRankListSuccess(FansRankListResponse resultBean) {
            // A reply that arrives after the view stops being active changes neither the list nor
            // the counters.
            if (!mView.isActive()) {
                return;
            }

            if (resultBean != null) {
                // Taken before the switch so that setEnableLoadMore sees the total from this
                // reply.
                allCount = resultBean.allCount;
            }

            switch (mLoadType) {
                case 0:
                    pageStart = 1;
                    if (resultBean != null) {
                        mView.showHeaderView(resultBean.userInfo);
                    }
                    mView.setLoadMoreView(allCount);
                    // A missing or empty list shows the empty state and keeps the earlier items
                    // and hasMore.
                    if (resultBean != null && resultBean.list != null && !resultBean.list.isEmpty()) {
                        userInfoArrayList.clear();
                        userInfoArrayList.addAll(resultBean.list);
                        setEnableLoadMore();
                        mView.showInitRankSuccess(userInfoArrayList);
                    } else {
                        mView.showInitRankEmpty();
                    }
                    break;

                case 1:
                    pageStart = 1;
                    if (resultBean != null) {
                        mView.showHeaderView(resultBean.userInfo);
                    }
                    if (resultBean != null && resultBean.list != null && !resultBean.list.isEmpty()) {
                        userInfoArrayList.clear();
                        userInfoArrayList.addAll(resultBean.list);
                        setEnableLoadMore();
                        mView.showRefreshRankSuccess(userInfoArrayList);
                    } else {
                        mView.showRefreshRankEmpty();
                    }
                    break;

                case 2:
                    // An empty but non-null list still counts as a page here: pageStart advances
                    // and the view gets the empty batch.
                    if (resultBean != null && resultBean.list != null) {
                        pageStart = pageStart + 1;
                        userInfoArrayList.addAll(resultBean.list);
                        setEnableLoadMore();
                        // Hands over only the new page, not the whole list.
                        mView.showLoadMoreSuccess(resultBean.list,hasMore);
                    } else {
                        mView.showLoadMoreEmpty();
                    }
                    break;
            }
        }

        @Override
        public void getFansRankListError() {
            if (!mView.isActive()) {
                return;
            }

            switch (mLoadType) {
                case 0:
                    mView.showInitRankError();
                    break;

                case 1:
                    mView.showRefreshRankError();
                    break;

                case 2:
                    mView.showLoadMoreError();
                    break;
            }
        }

        @Override
        public void getFansRankListFinish() {

        }
    };

    /**
     * Turns paging off when the total is zero or has been reached, the list is empty or holds
     * limitCount items, or the whole list is shorter than one page. Example with pages of 20 and
     * allCount 45: at 20 and 40 items hasMore is true; when a third reply brings 5, the size is
     * 45, which reaches allCount, so hasMore becomes false.
     */
    private void setEnableLoadMore() {
        if (allCount == 0
                || userInfoArrayList.isEmpty()
                || userInfoArrayList.size() >= limitCount
                || userInfoArrayList.size() >= allCount
                || userInfoArrayList.size() < pageNumber) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
