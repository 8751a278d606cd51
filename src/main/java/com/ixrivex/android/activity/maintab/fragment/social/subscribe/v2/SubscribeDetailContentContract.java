/*
 * Pairs a detail-content presenter, which loads a subscription detail and exposes the latest one,
 * with a view that switches between loading, content, empty and timeout states. The view also
 * reports whether it is still active, so late results can be dropped.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface SubscribeDetailContentContract {
    interface Presenter extends BasePresenter {
        void requestSubscribeData();
        void forceRequestSubscribeData();
        IdolsubscribeDetail getSubscribeDetail();
    }

    interface View extends BaseView<Presenter>{
        void showLoading();
        void showSubscribeDetail(IdolsubscribeDetail detail);
        void showSubscribeDetailEmpty() ;
        void showSubscribeDetailTimeout();
        boolean isActive();
    }
}
