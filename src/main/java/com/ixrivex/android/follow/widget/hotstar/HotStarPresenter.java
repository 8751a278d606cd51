/*
 * Loads the hot star list, marks which stars the user already follows, passes the list to the
 * view, and sends follow and unfollow requests through FollowStarManager. initStars must run
 * first, because it stores the activity that both request paths use. The presenter keeps its own
 * entity list, and setFollowStatus and setUnFollowStatus apply result codes to it with the same
 * mapping as the adapter. The request callbacks only report statistics, toasts or dialogs and
 * never change follow state.
 */
package com.ixrivex.android.follow.widget.hotstar;

import android.app.Activity;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.HotStarResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.follow.FollowCallback;
import com.ixrivex.android.follow.FollowStarManager;
import com.ixrivex.android.follow.UnFollowCallback;
import com.ixrivex.android.follow.entity.EntityTranslate;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.task.GetHotStarCallback;
import com.ixrivex.android.follow.task.GetHotStarTask;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HotStarPresenter implements HotStarContact.Presenter {

    private HotStarContact.View mView;
    /**
     * Filled only by a successful initStars; showInitStarSuccess hands this same list and its
     * entity objects to the view.
     */
    private List<FollowStarEntity> followStarEntities = new CopyOnWriteArrayList<>();
    private final GetHotStarTask getHotStarTask;
    private Activity activity;

    public HotStarPresenter(HotStarContact.View view) {
        getHotStarTask = new GetHotStarTask();
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // Only the hot star task is released here; the view and activity references are kept.
        getHotStarTask.destroy();
    }

    @Override
    public void initStars(final Activity activity) {
        // Stored so that later follow and unfollow requests run with this activity.
        this.activity = activity;
        getHotStarTask.getHotStarList(new GetHotStarCallback() {
            @Override
            public void getDataSuccess(HotStarResponse hotStarResponse) {
                // The list is emptied on every successful response, so a response with no stars
                // leaves it empty and reports an error rather than keeping old rows.
                followStarEntities.clear();
                if (hotStarResponse.list != null && !hotStarResponse.list.isEmpty()) {
                    // Each star becomes an entity carrying its logo URL, its name and the original
                    // item, which later status updates match by equals.
                    for (StarInfoListItem starInfoListItem : hotStarResponse.list) {
                        FollowStarEntity followStarEntity = new FollowStarEntity();
                        followStarEntity.imageUrl = starInfoListItem.getLogo_img();
                        followStarEntity.starName = starInfoListItem.getName();
                        followStarEntity.starInfoListItem = starInfoListItem;
                        followStarEntities.add(followStarEntity);
                    }
                    //查询数据
                    ArrayList<UserFollow> userFollowList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
                    // Followed stars are read from the follow list saved in shared preferences. A
                    // null or empty saved list leaves this list empty, so every star is shown as
                    // not followed.
                    ArrayList<StarInfoListItem> localStarList = new ArrayList<>();
                    if (userFollowList != null && userFollowList.size() > 0) {
                        for (int i = 0; i < userFollowList.size(); i++) {
                            localStarList.add(userFollowList.get(i).getStarinfo());
                        }
                    }
                    //设置状态
                    for (FollowStarEntity followStarEntity : followStarEntities) {
                        // For example, if there are three hot stars and one of them appears in the
                        // saved follow list, only that entity starts out as followed.
                        followStarEntity.isFollowed = EntityTranslate.isContains(localStarList, followStarEntity.starInfoListItem);
                    }
                    mView.showInitStarSuccess(followStarEntities);
                } else {
                    mView.showInitStarError();
                }
            }

            @Override
            public void getDataError() {
                // A failed request is reported the same way as an empty list.
                mView.showInitStarError();
            }

            @Override
            public void getDataFinish() {

            }
        });
    }


    @Override
    public void followStar(StarInfoListItem starInfoListItem) {
        // Delegates using the activity from initStars, which is null if initStars has not run yet.
        followStar(starInfoListItem, activity);

    }

    @Override
    public void unFollowStar(StarInfoListItem starInfoListItem) {
        unFollowStar(starInfoListItem, activity);
    }


    @Override
    public void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {
        for (FollowStarEntity followStarEntity : followStarEntities) {
            if (followStarEntity.starInfoListItem.equals(starInfoListItem)) {
                switch (unFollowStatus.getStatus()) {
                    case 0:
                        followStarEntity.isFollowed = false;
                        break;
                    case 1:
                        followStarEntity.isFollowed = false;
                        break;
                    case 2:
                        followStarEntity.isFollowed = false;
                        break;
                    case 3:
                        if (followStarEntity.followStatus.getStatus() == 2
                                || followStarEntity.followStatus.getStatus() == 3) {
                            followStarEntity.isFollowed = true;
                        } else {
                            followStarEntity.isFollowed = false;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {
        for (FollowStarEntity followStarEntity : followStarEntities) {
            if (followStarEntity.starInfoListItem.equals(starInfoListItem)) {
                followStarEntity.followStatus = followStatus;
                switch (followStatus.getStatus()) {
                    case 0:
                        followStarEntity.isFollowed = false;
                        break;
                    case 1:
                        followStarEntity.isFollowed = true;
                        break;
                    case 2:
                        followStarEntity.isFollowed = true;
                        break;
                    case 3:
                        followStarEntity.isFollowed = true;
                        break;
                    case 4:
                        followStarEntity.isFollowed = false;
                        break;
                }
            }
        }
    }

    private void followStar(StarInfoListItem selectedStarList, Activity activity) {
        // Success and merge both record the follow statistic with the same arguments. A merge
        // shows its message in the dialog with the title visible, while a limit error shows the
        // given message without the title.
        FollowStarManager.getInstance().followStar(selectedStarList, activity, new FollowCallback() {
            @Override
            public void followStarSuccess(StarInfoListItem starInfoListItem) {
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, 5);
            }

            @Override
            public void followStarError(StarInfoListItem starInfoListItem) {
                // Uses the application context, so the toast does not depend on the stored
                // activity.
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.follow_fail));
            }

            @Override
            public void followStarLimitError(StarInfoListItem starInfoListItem, String message) {
                mView.showFollowDialog(message, false);
            }


            @Override
            public void followStarMerged(StarInfoListItem starInfoListItem, String toastMsg) {
                mView.showFollowDialog(toastMsg, true);
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, 5);
            }

            @Override
            public void followStarFinish(StarInfoListItem starInfoListItem) {
            }
        });
    }


    private void unFollowStar(StarInfoListItem selectedStarList, Activity activity) {
        // Success records the statistic with 1 where the follow path uses 0, failure shows a
        // toast, and the finish callback does nothing.
        FollowStarManager.getInstance().unFollowStar(selectedStarList, activity, new UnFollowCallback() {
            @Override
            public void unFollowStarSuccess(StarInfoListItem starInfoListItem) {
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 1, 5);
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

}
