/*
 * Pairs a news detail presenter with a view. The presenter loads, force-reloads, likes and reports
 * shares of an item; the view shows the loading, success and timeout states, the web content, and
 * the like and comment counts.
 */
package com.ixrivex.android.activity.main.news.v2;

import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface StarNewsDetailContract {
    interface Presenter extends BasePresenter {
        void requestNewsData();
        void forceGetNewsData();
        void newsLike(boolean like);
        void shareReport();
        void setLikeCount(boolean like);
    }

    interface View extends BaseView<Presenter> {
        boolean isActive();

        void showLoading();
        // http请求成功
        void showRequestDataSuccess(StarPlanNews result);
        // http请求超时
        void showRequestDataTimeout();

        void showWebView(String newsContent);

        void showLikeCount(int like);
        void showCommentCount(int comment);
    }
}
