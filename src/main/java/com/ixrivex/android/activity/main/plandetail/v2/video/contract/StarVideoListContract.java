/*
 * MVP contract for the video list. The view reports the outcome of an initial load, a refresh or a
 * paged load-more, and the presenter exposes these operations and says whether more pages exist.
 */
package com.ixrivex.android.activity.main.plandetail.v2.video.contract;

import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarVideoListContract {
    interface View extends BaseView<StarVideoListContract.Presenter>{
        /**
         * Lets the presenter check whether the view is still attached before it updates it.
         */
        boolean isActive();
        void showLoading();
        void showInitVideoListSuccess(List<StarPlanVideo> videoList);
        void showInitVideoListError();
        void showInitVideoListEmpty();
        void showRefreshVideoListSuccess(List<StarPlanVideo> videoList);
        void showRefreshVideoListError();
        void showRefreshVideoListEmpty();
        /**
         * Carries only the new page together with the flag that decides whether paging stays open.
         */
        void showLoadMoreSuccess(List<StarPlanVideo> videoList, boolean haveMoreDate);
        void showLoadMoreError();
    }
    interface Presenter extends BasePresenter {
        void initVideoList();
        void refreshVideoList();
        void loadMore();
        boolean haveMoreDate();
    }
}
