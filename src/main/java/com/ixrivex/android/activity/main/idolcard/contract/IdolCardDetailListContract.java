/*
 * MVP contract for the card list. The two detail responses seed the first load or a refresh, and
 * later pages are pulled by loadMore. Each of the three phases has its own success, error and
 * empty callback.
 */
package com.ixrivex.android.activity.main.idolcard.contract;

import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface IdolCardDetailListContract {

    interface View extends BaseView<Presenter> {
        // 是否活跃
        boolean isActive();

        void showLoading();

        void showHeaderView();

        void showInitSuccess(List<IdolCard> list);

        void showInitError();

        void showInitEmpty();

        void showRefreshSuccess(List<IdolCard> list);

        void showRefreshError();

        void showRefreshEmpty();

        /**
         * hasMore tells the view whether any page remains after this one.
         */
        void showLoadMoreSuccess(List<IdolCard> list, boolean hasMore);

        void showLoadMoreError();

        void showLoadMoreEmpty();

        /**
         * Takes a visibility value for the load-more view.
         */
        void setLoadMoreView(int viewVisibility);
    }

    interface Presenter extends BasePresenter {
        /**
         * The initial load starts from the two detail responses rather than fetching on its own.
         */
        void initList(IdolCardExclusiveIndexResponse tmpSithResponse, IdolCardIndexResponse endSithResponse);

        void refreshList(IdolCardExclusiveIndexResponse tmpSithResponse, IdolCardIndexResponse endSithResponse);

        /**
         * Takes no arguments, so the presenter has to keep its own paging state from initList or
         * refreshList.
         */
        void loadMore();

        /**
         * Can be asked before loadMore is called.
         */
        boolean haveMoreData();
    }
}
