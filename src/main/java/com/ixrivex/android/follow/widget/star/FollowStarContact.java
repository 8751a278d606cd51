/*
 * Defines the presenter and view sides of the follow-star screen: the presenter loads and swaps
 * batches of stars and sends follow or unfollow requests, and the view shows each outcome.
 */
package com.ixrivex.android.follow.widget.star;

import android.app.Activity;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

/**
 * 关注Star的合同：包含Presenter和View的接口
 * */
public interface FollowStarContact {

    /**
     * Calls from the view: load the first batch, fetch another batch, follow or unfollow one star,
     * and record a status that arrived from outside.
     */
    interface Presenter extends BasePresenter{

        void initStars(Activity activity);

        void changeStars();

        void followStar(StarInfoListItem starInfoListItem);

        void unFollowStar(StarInfoListItem starInfoListItem);

        void setFollowStatus(StarInfoListItem starInfoListItem,FollowStatus followStatus);

        void setUnFollowStatus(StarInfoListItem starInfoListItem,UnFollowStatus UnFollowStatus);

    }

    /**
     * Callbacks from the presenter, one per outcome of loading, changing, following and showing
     * the result of a follow or unfollow.
     */
    interface View extends BaseView<Presenter>{

        void showInitStarSuccess(List<FollowStarEntity> followStarEntities);

        void showInitStarError();

        void showChangeStarSuccess(List<FollowStarEntity> followStarEntities);

        void showChangeStarError();

        void showChangeIsAllFollow();

        void showNotifyChange(List<FollowStarEntity> followStarEntities);

        /**
         * The implementing view treats message as HTML and shows a title only when isFollowed is
         * true.
         */
        void showFollowDialog(String message,boolean isFollowed);
    }
}
