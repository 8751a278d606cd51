/*
 * Loads the star list for one StarType through GetStarListTask, flattens its index groups into
 * FollowStarEntity rows marked with the user's stored follows, and hands them to the view. A tap
 * from the view goes to followOrCancel, which asks FollowStarManager to follow or unfollow based
 * on the row's current isFollowed flag. Rows change their flags only in transform, setFollowStatus
 * and setUnFollowStatus. The two setters take status codes, update every matching row and ask the
 * view to redraw the shared followStarEntities list, so they have nothing to match until initStars
 * has succeeded.
 */
package com.ixrivex.android.follow.presenter;

import android.app.Activity;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarListEntity;
import com.ixrivex.android.apis.bean.StarListResponse;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.follow.FollowCallback;
import com.ixrivex.android.follow.FollowStarManager;
import com.ixrivex.android.follow.UnFollowCallback;
import com.ixrivex.android.follow.contract.StarContract;
import com.ixrivex.android.follow.entity.EntityTranslate;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.StarType;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.task.GetStarListCallback;
import com.ixrivex.android.follow.task.GetStarListTask;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class StarPresenter implements StarContract.Presenter {
    private StarContract.View mView;
    private Activity ac;
    private StarType starType;
    /**
     * Created once in the constructor and released in destroy; initStars reuses it for every
     * request.
     */
    private final GetStarListTask getStarListTask;
    /**
     * Group index value whose items are shown with this sign as their name instead of their own
     * name.
     */
    private static final String INDEX_HEAD_SIGN = "#";
    /**
     * The same list object is handed to the view on every update; transform clears and refills it
     * rather than replacing it.
     */
    private List<FollowStarEntity> followStarEntities = new ArrayList<>();

    public StarPresenter(Activity activity, StarContract.View view, StarType starType) {
        this.ac = activity;
        this.mView = view;
        this.starType = starType;
        getStarListTask = new GetStarListTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // Only the list task is released; follow and unfollow requests already passed to
        // FollowStarManager are not touched here.
        getStarListTask.destroy();
    }

    @Override
    public void initStars() {
        // Each success rebuilds followStarEntities from scratch, and the view is told of success
        // even when the response has no items, in which case it gets an empty list. An error
        // leaves the previous rows in place.
        getStarListTask.getStarList(starType, new GetStarListCallback() {
            @Override
            public void getDataSuccess(StarListResponse starListResponse) {
                transform(starListResponse);
                mView.showInitStarSuccess(followStarEntities);
            }

            @Override
            public void getDataError() {
                mView.showInitStarError();
            }

            @Override
            public void getDataFinish() {

            }
        });
    }

    @Override
    public void followOrCancel(FollowStarEntity followStarEntity) {
        // The entity itself is not changed here; its flag only moves when a status arrives through
        // setFollowStatus or setUnFollowStatus.
        if (followStarEntity.isFollowed) {
            unFollowStar(followStarEntity.starInfoListItem, ac);
        } else {
            followStar(followStarEntity.starInfoListItem, ac);
        }
    }

    /**
     * Flattens the groups in response order, items in group order. Example: groups "#" with [x]
     * and "A" with [a1, a2] give three rows: x named "#", then a1 and a2 with their own names.
     */
    private void transform(StarListResponse starListResponse) {
        followStarEntities.clear();
        List<StarListEntity> starListEntities = starListResponse.stars;
        for (StarListEntity starListEntity : starListEntities) {
            if (INDEX_HEAD_SIGN.equals(starListEntity.indexChar)) {
                List<StarInfoListItem> starInfoLists = starListEntity.list;
                for (StarInfoListItem starInfoListItem : starInfoLists) {
                    FollowStarEntity followStarEntity = new FollowStarEntity();
                    followStarEntity.isFollowed = false;
                    followStarEntity.imageUrl = starInfoListItem.getLogo_img();
                    followStarEntity.starName = INDEX_HEAD_SIGN;
                    followStarEntity.starInfoListItem = starInfoListItem;
                    followStarEntities.add(followStarEntity);
                }
            } else {
                List<StarInfoListItem> starInfoLists = starListEntity.list;
                for (StarInfoListItem starInfoListItem : starInfoLists) {
                    FollowStarEntity followStarEntity = new FollowStarEntity();
                    followStarEntity.isFollowed = false;
                    followStarEntity.imageUrl = starInfoListItem.getLogo_img();
                    followStarEntity.starName = starInfoListItem.getName();
                    followStarEntity.starInfoListItem = starInfoListItem;
                    followStarEntities.add(followStarEntity);
                }
            }
        }
        
        // With no rows there is nothing to mark, so the stored follow list is not read.
        if (followStarEntities.isEmpty()) {
            return;
        }
        // A null or empty stored list leaves starInfoListItems empty, and every row is then
        // checked against that empty list.
        ArrayList<UserFollow> userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
        ArrayList<StarInfoListItem> starInfoListItems = new ArrayList<>();
        if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
            for (int i = 0; i < userFollowArrayList.size(); i++) {
                starInfoListItems.add(userFollowArrayList.get(i).getStarinfo());
            }
        }
        // Overwrites the false set during flattening with the result of EntityTranslate.isContains
        // for each row.
        for (FollowStarEntity followStarEntity : followStarEntities) {
            followStarEntity.isFollowed = EntityTranslate.isContains(starInfoListItems, followStarEntity.starInfoListItem);
        }
    }

    private void followStar(StarInfoListItem starInfoListItem, Activity ac) {
        FollowStarManager.getInstance().followStar(starInfoListItem, ac, new FollowCallback() {
            @Override
            public void followStarSuccess(StarInfoListItem starInfoListItem) {
                // The first argument is 0 for follow outcomes and 1 for unfollow outcomes in this
                // class; the last argument is 5 throughout this presenter.
                IdolUtilstatistical.initUpStarFollow(starInfoListItem,0,5);
            }

            @Override
            public void followStarError(StarInfoListItem starInfoListItem) {
                UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getString(R.string.follow_fail));
            }

            @Override
            public void followStarLimitError(StarInfoListItem starInfoListItem, String message) {
                // A limit error shows the dialog with false and records no statistic, while a
                // merge shows it with true and is recorded like a success.
                mView.showFollowDialog(message,false);
            }

            @Override
            public void followStarMerged(StarInfoListItem starInfoListItem, String message) {
                mView.showFollowDialog(message,true);
                IdolUtilstatistical.initUpStarFollow(starInfoListItem,0,5);
            }

            @Override
            public void followStarFinish(StarInfoListItem starInfoListItem) {

            }
        });
    }

    private void unFollowStar(StarInfoListItem starInfoListItem, Activity ac) {
        FollowStarManager.getInstance().unFollowStar(starInfoListItem, ac, new UnFollowCallback() {
            @Override
            public void unFollowStarSuccess(StarInfoListItem starInfoListItem) {
                IdolUtilstatistical.initUpStarFollow(starInfoListItem,1,5);
            }

            @Override
            public void unFollowStarError(StarInfoListItem starInfoListItem) {
                UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getString(R.string.unfollow_fail));
            }

            @Override
            public void unFollowStarFinish(StarInfoListItem starInfoListItem) {

            }
        });
    }

    /**
     * The status object is stored on the row before it is mapped, so a later unfollow status of 3
     * can read it. Codes 0 and 4 clear the flag, 1 to 3 set it, and any other code keeps the flag
     * but still counts as a match. The loop does not stop at the first match, so every row equal
     * to compareItem is updated.
     */
    @Override
    public void setFollowStatus(StarInfoListItem compareItem,FollowStatus followStatus) {
        boolean isMatch = false;
        for (FollowStarEntity followStarEntity : followStarEntities) {
            if (followStarEntity.starInfoListItem.equals(compareItem)) {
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
                    default:
                        break;
                }
                isMatch = true;
            }
        }
        // The view is notified once after the loop, and only if some row matched, so statuses for
        // stars not in this list cause no redraw.
        if (isMatch) {
            mView.showNotifyChange(followStarEntities);
        }
    }

    /**
     * Unlike setFollowStatus, this never writes followStatus. Code 0 sets the flag, 1 and 2 clear
     * it, 3 depends on the stored follow status, and other codes keep the flag while still
     * counting as a match.
     */
    @Override
    public void setUnFollowStatus(StarInfoListItem compareItem,UnFollowStatus unFollowStatus) {
        boolean isMatch = false;
        for (FollowStarEntity followStarEntity : followStarEntities) {
            // Null rows are skipped so the equals call below is not made on them.
            if (followStarEntity == null) {
                continue;
            }
            if (followStarEntity.starInfoListItem.equals(compareItem)) {
                switch (unFollowStatus.getStatus()) {
                    case 0:
                        followStarEntity.isFollowed = true;
                        break;
                    case 1:
                        followStarEntity.isFollowed = false;
                        break;
                    case 2:
                        followStarEntity.isFollowed = false;
                        break;
                    case 3:
                        // stays followed only if the last follow status was 2 or 3
                        if ((followStarEntity.followStatus != null && followStarEntity.followStatus.getStatus() == 2)
                                || (followStarEntity.followStatus != null && followStarEntity.followStatus.getStatus() == 3)) {
                            followStarEntity.isFollowed = true;
                        } else {
                            // A null followStatus, meaning no follow status was recorded for this
                            // row, also lands here.
                            followStarEntity.isFollowed = false;
                        }

                        break;
                    default:
                        break;
                }
                isMatch = true;
            }
        }
        if (isMatch) {
            mView.showNotifyChange(followStarEntities);
        }
    }
}
