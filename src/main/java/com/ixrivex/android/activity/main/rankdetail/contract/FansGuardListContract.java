/*
 * MVP contract for the fan guard list. It follows the same shape as the contribution list: an
 * initial load, a refresh and paged loadMore gated by haveMoreDate. Each stage has its own
 * success, empty and error view callback, and a separate header shows one UserInfo.
 */
package com.ixrivex.android.activity.main.rankdetail.contract;

import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface FansGuardListContract {
    interface View extends BaseView<Presenter> {

        boolean isActive();

        void showLoading();

        void showInitGuardSuccess(List<UserInfo> starInfoList);

        void showInitGuardEmpty();

        void showInitGuardError();

        void showRefreshGuardSuccess(List<UserInfo> starInfoList);

        void showRefreshGuardEmpty();

        void showRefreshGuardError();

        /**
         * Each load-more result carries its own hasMoreDate flag alongside the page of users.
         */
        void showLoadMoreSuccess(List<UserInfo> starInfoList, boolean hasMoreDate);

        void showLoadMoreEmpty();

        void showLoadMoreError();

        void setLoadMoreView(int code);

        void showHeaderView(UserInfo userInfo);
    }

    interface Presenter extends BasePresenter {
        void initFansGuardList();

        void refreshFansGuardList();

        boolean haveMoreDate();

        void loadMore();
    }
}
