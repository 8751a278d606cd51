/*
 * Pairs the presenter and view for account cancellation. The view asks the presenter to cancel a
 * user's account with a user id and server token. The presenter reports the result through the
 * success or failure callback.
 */
package com.ixrivex.android.activity.main.cancellation.contract;

import com.ixrivex.android.apis.BindPhoneResponse;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

/**
 *
 * 注销账户 的p层和v层
 *
 */
public interface IdolCardCancellationContract {

    interface Presenter extends BasePresenter {

        /**
         * 注销账户
         *
         * @param userId
         * @param serverToken
         */
        void cancellation(String userId, String serverToken);
    }

    /**
     * The success callback receives the server's response object, and the failure callback
     * receives the thrown error.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 注销成功回调
         *
         * @param BindPhoneResponse 响应数据
         */
        void cancellationSuccess(BindPhoneResponse BindPhoneResponse);
        /**
         * 注销失败失败回调
         *
         * @param throwable 抛出的异常
         */
        void cancellationFail(Throwable throwable);
    }
}
