/*
 * MVP contract for the card detail screen. A single presenter request leads to view callbacks for
 * loading, error, empty, success and finish.
 */
package com.ixrivex.android.activity.main.idolcard.contract;

import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface IdolCardDetailContract {

    interface View extends BaseView<Presenter> {
        // 是否活跃
        boolean isActive();

        // 正在加载中
        void showLoading();

        // 加载数据失败
        void getDetailConfigError();

        // 加载数据为空
        void getDetailConfigEmpty();

        /**
         * Success delivers two responses together, an exclusive-index response and an index
         * response.
         */
        void getDetailConfigSuccess(IdolCardExclusiveIndexResponse tmpSithResponse, IdolCardIndexResponse endSithResponse);

        // 取消加载中
        void dismissLoading();

        // 请求结束
        void getDetailConfigFinish();

    }

    interface Presenter extends BasePresenter {
        /**
         * Starts the fetch whose outcome comes back through the View callbacks.
         */
        void requestDetail();
    }
}
