/*
 * MVP contract for moderator actions on a theme: pin, mark as essence, and forum-recommend, each
 * with an undo action. Each presenter action has a matching pair of view callbacks; for example,
 * setTop reports through showSetTopSuccess or showSetTopError, and unRecommend reports through
 * showUnRecommendSuccess or showUnRecommendError.
 */
package com.ixrivex.android.activity.main.quanzi.v2.contract;

import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface CircleThemeDetailContract {
    interface View extends BaseView<Presenter> {

        /**
         * 置顶|取消置顶
         */
        void showSetTopError();
        void showSetTopSuccess();
        void showCancelTopSuccess();
        void showCancelTopError();

        /**
         * 精华推荐|取消精华推荐
         */
        void showAddEssenceError();
        void showAddEssenceSuccess();
        void showCancelEssenceError();
        void showCancelEssenceSuccess();

        /**
         * 论坛推荐|取消论坛推荐
         */
        void showRecommendError();
        void showRecommendSuccess();
        void showUnRecommendError();
        void showUnRecommendSuccess();

        /**
         * 页面是否未被销毁
         */
        boolean isActive();
    }

    interface Presenter extends BasePresenter {
        /**
         * 置顶
         */
        void setTop();
        /**
         * 取消置顶
         */
        void cancelTop();
        /**
         * 精华推荐
         */
        void addEssence();
        /**
         * 取消精华推荐
         */
        void cancelEssence();
        /**
         * 论坛推荐
         */
        void recommend();
        /**
         * 取消论坛推荐
         */
        void unRecommend();
    }
}
