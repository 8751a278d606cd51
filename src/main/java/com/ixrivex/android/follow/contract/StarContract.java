/*
 * Pairs a view and a presenter for a star list that is loaded with initStars. Unlike the Ins and
 * Weibo contracts, its view has no isActive, empty-state or loading method, so the view can only
 * show the load as success or error. Follow and unfollow progress comes through setFollowStatus
 * and setUnFollowStatus, and showNotifyChange redraws the list.
 */
package com.ixrivex.android.follow.contract;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarContract {
    interface View extends BaseView<Presenter>{
        void showInitStarError();

        void showInitStarSuccess(List<FollowStarEntity> followStarEntities);

        void showNotifyChange(List<FollowStarEntity> followStarEntities);

        void showFollowDialog(String message, boolean showIdolInviteFirst);
    }

    interface Presenter extends BasePresenter {
        void initStars();

        void followOrCancel(FollowStarEntity entity);

        /**
         *
         * @param starInfoListItem
         * @param status  1： 当前动作  2：当前动作完成，状态变化 3：合并关注，当前动作完成，状态变化 4：关注错误
         */
        void setFollowStatus(StarInfoListItem starInfoListItem,FollowStatus status);

        void setUnFollowStatus(StarInfoListItem starInfoListItem,UnFollowStatus status);
    }
}
