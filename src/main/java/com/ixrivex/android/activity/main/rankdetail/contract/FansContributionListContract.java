/*
 * MVP contract for the fan contribution list. The presenter loads a first page, refreshes it, and
 * pages further through loadMore while haveMoreDate reports more data. The view has separate
 * success, empty and error callbacks for initial load, refresh and load-more, and a header that
 * receives a single UserInfo apart from the list.
 */
package com.ixrivex.android.activity.main.rankdetail.contract;

import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface FansContributionListContract {
    interface View extends BaseView<Presenter> {

        boolean isActive();

        void showInitRankSuccess(List<UserInfo> starInfoList);

        void showInitRankEmpty();

        void showInitRankError();

        void showRefreshRankSuccess(List<UserInfo> starInfoList);

        void showRefreshRankEmpty();

        void showRefreshRankError();

        /**
         * The hasMoreDate flag travels with each load-more page, so the view can stop paging
         * without asking the presenter again.
         */
        void showLoadMoreSuccess(List<UserInfo> starInfoList, boolean hasMoreDate);

        void showLoadMoreEmpty();

        void showLoadMoreError();

        void setLoadMoreView(int code);

        void showHeaderView(UserInfo userInfo);

        void showLoading();
    }

    interface Presenter extends BasePresenter {
        void initFansRankList();

        void refreshFansRankList();

        boolean haveMoreDate();

        void loadMore();
    }
}
