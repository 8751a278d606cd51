/*
 * Declares both sides of the photo-detail comment list. The View shows the result of three load
 * kinds (initial, refresh and load more), each as success, empty or error. The Presenter runs
 * those loads, switches the sort type and sends comment likes.
 */
package com.ixrivex.android.activity.main.photo.v2.contract;

import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarPhotoDetailListContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        /**
         * Each success method receives the page of comments and the total count taken from the
         * reply.
         */
        void showInitListSuccess(List<BaseComment> list, int allposts);
        void showInitListEmpty();
        void showInitListError();

        void showRefreshListSuccess(List<BaseComment> list, int allposts);
        void showRefreshListEmpty();
        void showRefreshListError();

        void showLoadMoreSuccess(List<BaseComment> list, int allposts);
        void showLoadMoreEmpty();
        void showLoadMoreError();

        boolean isActive();
    }
    interface Presenter extends BasePresenter {
        void initList();
        void refreshList();
        void loadMore();
        void changeType(String type);
        void commentLike(String commentsId, boolean attitude);
        boolean haveMoreDate();

    }
}
