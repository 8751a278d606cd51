/*
 * Hands unfollow requests to the shared FollowStarManager and reacts to the outcome. On success it
 * records a statistics event with the stored screen id; on failure it shows a toast through the
 * application context.
 */
package com.ixrivex.android.follow.widget.avatar;

import android.app.Activity;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.FollowStarManager;
import com.ixrivex.android.follow.UnFollowCallback;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

public class AvatarPresenter implements AvatarContact.Presenter{
    private AvatarContact.View mView;
    /**
     * Screen id passed to the statistics call; it stays 0 until setSensorScreenName is called.
     */
    private int interactiveScreenName;

    public AvatarPresenter(AvatarContact.View view){
        mView = view;
    }


    @Override
    public void unFollow(FollowStarEntity followStarEntity,Activity activity) {
        // Only the entity's StarInfoListItem is sent. The success callback reads
        // interactiveScreenName when it runs, not when unFollow is called.
        FollowStarManager.getInstance().unFollowStar(followStarEntity.starInfoListItem, activity,new UnFollowCallback() {
            @Override
            public void unFollowStarSuccess(StarInfoListItem starInfoListItem) {
                IdolUtilstatistical.initUpStarFollow(starInfoListItem,1,interactiveScreenName);
            }

            @Override
            public void unFollowStarError(StarInfoListItem starInfoListItem) {
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.unfollow_fail));
            }

            @Override
            public void unFollowStarFinish(StarInfoListItem starInfoListItem) {
            }
        });
    }

    @Override
    public void setSensorScreenName(int interactiveScreenName) {
        this.interactiveScreenName = interactiveScreenName;
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
