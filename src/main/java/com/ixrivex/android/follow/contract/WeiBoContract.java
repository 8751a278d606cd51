/*
 * Pairs a view and a presenter for a paged Weibo star list that also offers account binding. The
 * first page from initStars has success, empty and error views. Later pages from loadMore have
 * their own showMoreStar success, empty and error methods. bindWeiBo has matching success, error
 * and cancel methods on the view. showNetWorkError is a separate error that is tied to no single
 * call.
 */
package com.ixrivex.android.follow.contract;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface WeiBoContract {
    interface View extends BaseView<Presenter>{
        boolean isActive();

        void showInitStarError();

        void showInitStarSuccess(List<FollowStarEntity> followStarEntities);

        void showInitStarEmpty();

        void showNotifyChange(List<FollowStarEntity> followStarEntities);

        void showMoreStarEmpty();

        void showMoreStarError();

        void showMoreStarSuccess(List<FollowStarEntity> moreStars);

        void showFollowDialog(String message, boolean showIdolInviteFirst);

        void showLoading();

        void showNetWorkError();

        void showBindWeiBoError();

        void showBindWeiBoSuccess();

        void showBindWeiBoCancel();
    }

    interface Presenter extends BasePresenter {
        void initStars();

        void loadMore();

        void followOrCancel(FollowStarEntity entity);

        void bindWeiBo();

        /**
         *
         * @param starInfoListItem
         * @param status  1： 当前动作  2：当前动作完成，状态变化 3：合并关注，当前动作完成，状态变化 4：关注错误
         */
        void setFollowStatus(StarInfoListItem starInfoListItem,FollowStatus status);

        /**
         * UnFollowStatus codes run from 0 to 3, while FollowStatus uses 0 to 4 because it has an
         * extra merge case.
         */
        void setUnFollowStatus(StarInfoListItem starInfoListItem,UnFollowStatus status);
    }
}
