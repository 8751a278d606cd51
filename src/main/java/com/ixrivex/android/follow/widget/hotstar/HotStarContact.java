/*
 * Defines the contract between the hot star view and its presenter. The presenter loads the star
 * list and sends follow and unfollow requests, while the view receives the loaded list, load
 * errors, list refreshes and follow result messages.
 */
package com.ixrivex.android.follow.widget.hotstar;

import android.app.Activity;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.widget.star.FollowStarContact;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface HotStarContact {

    interface View extends BaseView<FollowStarContact.Presenter> {

        void showInitStarSuccess(List<FollowStarEntity> followStarEntities);

        void showInitStarError();

        void showNotifyChange(List<FollowStarEntity> followStarEntities);

        /**
         * The view renders message as HTML, and starChange set to true also shows the dialog
         * title.
         */
        void showFollowDialog(String message, boolean starChange);
    }


    interface Presenter extends BasePresenter {

        void initStars(Activity context);

        void followStar(StarInfoListItem starInfoListItem);

        void unFollowStar(StarInfoListItem starInfoListItem);

        void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus);

        void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus);

    }
}
