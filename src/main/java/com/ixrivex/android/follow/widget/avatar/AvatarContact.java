/*
 * Contract between AvatarContainer and AvatarPresenter. The view adds nothing to BaseView, and the
 * presenter adds unfollowing a star and setting the statistics screen id.
 */
package com.ixrivex.android.follow.widget.avatar;

import android.app.Activity;

import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface AvatarContact {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
        void unFollow(FollowStarEntity followStarEntity, Activity activity);

        void setSensorScreenName(int interactiveScreenName);
    }
}
