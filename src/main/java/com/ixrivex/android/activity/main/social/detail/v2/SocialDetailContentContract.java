/*
 * Declares the view and presenter pair for one social detail screen. The view exposes loading,
 * success, timeout and empty states plus a title, and the presenter exposes plain and forced
 * requests for a single detail and sharing.
 */
package com.ixrivex.android.activity.main.social.detail.v2;

import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface SocialDetailContentContract {

    interface View extends BaseView<Presenter> {
        boolean isActive();

        void showRequestDetailLoading();

        /**
         * Carries the same three values, in the same order, that SocialDetailAdapter.setData
         * takes.
         */
        void showRequestDetailSuccess(MainFoundsocialDetailItem mainFoundsocialDetailItem, StarInfoListItem starInfoListItem, String sysTime);

        void showRequestDetailTimeout();

        void showRequestDetailEmpty();

        void showDetailTitle(String title);
    }

    interface Presenter extends BasePresenter {

        void requestSingleDetail();

        void forceGetSingleDetail();

        void share();

    }
}
