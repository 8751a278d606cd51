/*
 * Declares the MVP contract for a paged star ranking list. The presenter loads an initial list,
 * reloads it when the date range or date type changes, refreshes it, and appends pages through
 * loadMore. For each of these flows the view has its own success, empty and error callbacks. The
 * presenter also reports its current date type, rank type, whether more data remains, and share
 * data, and the view extends BaseView typed on StarRankContract.Presenter.
 */
package com.ixrivex.android.activity.main.ranklist.contract;

import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.RankBannerItem;
import com.ixrivex.android.activity.main.ranklist.StarRankItem;
import com.ixrivex.android.apis.bean.StarRankShare;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarRankListContract {

    interface View extends BaseView<StarRankContract.Presenter> {

        void showInitRankSuccess(List<StarRankItem> list);

        void showInitRankEmpty();

        void showInitRankError();

        void showRankBanner(List<RankBannerItem> list);

        void showPicker(List<String> list, int position);

        void showDateText(String dateRange);

        void showChangeRankSuccess(List<StarRankItem> list);

        void showChangeRankEmpty();

        void showChangeRankError();

        void showDateType(DateType dateType);

        void showRefreshRankSuccess(List<StarRankItem> list);

        void showRefreshRankEmpty();

        void showRefreshRankError();

        /**
         * Unlike the other success callbacks, this one also carries a flag for whether further
         * pages remain.
         */
        void showLoadMoreSuccess(List<StarRankItem> starRankItems, boolean haveMoreDate);

        void showLoadMoreError();

        void showLoading();

        boolean isActive();
    }


    interface Presenter extends BasePresenter {

        void initRankList();

        /**
         * Takes the chosen date range as a string, in contrast with changeDateType, which takes a
         * DateType.
         */
        void changeDateRang(String dateRang);

        void showPicker();

        void changeDateType(DateType dateType);

        DateType getCurrentDateType();

        void refreshRankList();

        void loadMore();

        boolean haveMoreDate();

        int getCurrentRankType();

        StarRankShare getShareDate();

    }
}
