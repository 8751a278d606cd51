/*
 * MVP contract for the sprite detail screen. A single requestDetail feeds two result streams,
 * sprite detail and star data, and each stream has its own error, empty, success and finish
 * callbacks.
 */
package com.ixrivex.android.activity.main.idolcard.contract;

import com.ixrivex.android.activity.main.idolcard.IdolSpriteStar;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface IdolSpriteDetailContract {

    interface View extends BaseView<Presenter> {
        // 是否活跃
        boolean isActive();

        // 正在加载中
        void showLoading();

        // 加载数据失败
        void getDetailConfigError();

        // 加载数据为空
        void getDetailConfigEmpty();

        void getDetailConfigSuccess(IdolSprite IdolSprite);

        void getDetailStarConfigError();

        // 加载数据为空
        void getDetailStarConfigEmpty();

        /**
         * The star-data success callback, separate from the sprite detail result.
         */
        void getDetailStarConfigSuccess(IdolSpriteStar idolSpriteStar);

        // 取消加载中
        void dismissLoading();

        // 请求结束
        void getDetailConfigFinish();

        // 请求结束
        void getDetailStarConfigFinish();
    }

    interface Presenter extends BasePresenter {
        /**
         * The one request that drives both the detail and the star callbacks.
         */
        void requestDetail();
    }
}
