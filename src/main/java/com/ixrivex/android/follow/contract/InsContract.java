/*
 * Pairs a view and a presenter for the Ins star list. The presenter loads stars with initStars,
 * and the view offers showInitStarSuccess, showInitStarEmpty and showInitStarError for the
 * outcome. Follow and unfollow progress comes in through setFollowStatus and setUnFollowStatus,
 * and the view has showNotifyChange to redraw the list.
 */
package com.ixrivex.android.follow.contract;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface InsContract {
    interface View extends BaseView<Presenter> {
        boolean isActive();

        void showInitStarError();

        void showInitStarEmpty();

        void showInitStarSuccess(List<FollowStarEntity> followStarEntities);

        void showNotifyChange(List<FollowStarEntity> followStarEntities);

        void showFollowDialog(String message, boolean showIdolInviteFirst);

        void showLoading();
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

        /**
         * The status object wraps one of UnFollowStatus's int codes, 0 for idle up to 3 for error,
         * in the same way that setFollowStatus takes FollowStatus codes.
         */
        void setUnFollowStatus(StarInfoListItem starInfoListItem,UnFollowStatus status);
    }
}
