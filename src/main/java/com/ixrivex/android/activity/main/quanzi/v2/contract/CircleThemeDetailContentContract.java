/*
 * MVP contract for the theme detail content screen. The presenter loads theme data, either
 * normally or by forcing a refresh. It also handles likes, share reports, and two separate delete
 * paths: a general delete and a delete by the thread owner. Results come back through the view's
 * show methods, and each delete path has its own success and error callback. The view's isActive
 * lets the presenter check that the page still exists before calling back.
 */
package com.ixrivex.android.activity.main.quanzi.v2.contract;

import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface CircleThemeDetailContentContract {
    interface View extends BaseView<Presenter> {
        /**
         * 请求数据成功
         * @param data
         */
        void showRequestDataSuccess(QuanziHuatiMessage data);
        /**
         * 展示评论数量
         */
        void showCommentCount(int newCommentCount);
        /**
         * 展示点赞
         */
        void showLikeCount(int newThemeDetailLikecount);
        /**
         * 加载中
         */
        void showLoading();
        /**
         * 展示话题删除错误
         */
        void showThemeDeleteError();
        /**
         * 楼主删除话题错误
         */
        void showThemeMasterDeleteError();
        /**
         * 楼主删除话题成功
         */
        void showThemeMasterDeleteSuccess();
        /**
         * 展示webiew
         * @param decodeUrl 地址
         */
        void showWebView(String decodeUrl);

        /**
         * 删除话题接口调用【成功】
         */
        void showThemeDeleteSuccess();
        /**
         * 页面是否未被销毁
         */
        boolean isActive();
    }

    interface Presenter extends BasePresenter {
        /**
         * 话题网络请求
         */
        void requestThemeData();
        /**
         * 强制刷新话题网络请求
         */
        void forceRequestThemeData();
        /**
         * 设置点赞数量
         */
        void setLikeCount(boolean thumb);
        /**
         * 分享上报
         */
        void shareReport();
        /**
         * 点赞 | 取消点赞
         */

        void themeLike(boolean thumb);

        /**
         * 删除话题
         */
        void themeDelete();

        /**
         * 楼主删除话题
         */
        void themeMasterDelete();
    }
}
