/*
 * Presents a list of stars with their follow state and keeps that state in step with follow
 * changes. initStars asks GetInsStarTask for data. On success it turns the response array into
 * FollowStarEntity items, sets each isFollowed from the follows stored in
 * UserFollowParamSharedPreference, and hands the list to the view. followOrCancel sends a tap to
 * FollowStarManager to follow or unfollow. setFollowStatus and setUnFollowStatus rewrite
 * isFollowed on matching entries of the shared list and ask the view to refresh. Load results are
 * not shown once the view reports it is no longer active.
 */
package com.ixrivex.android.follow.presenter;

import android.app.Activity;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.follow.FollowCallback;
import com.ixrivex.android.follow.FollowStarManager;
import com.ixrivex.android.follow.UnFollowCallback;
import com.ixrivex.android.follow.contract.InsContract;
import com.ixrivex.android.follow.entity.EntityTranslate;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.task.GetInsStarCallback;
import com.ixrivex.android.follow.task.GetInsStarTask;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InsPresenter implements InsContract.Presenter {

    /**
     * Activity passed to FollowStarManager for follow and unfollow requests.
     */
    private Activity ac;
    private InsContract.View mView;

    /**
     * A single list owned by the presenter. This same instance goes to showInitStarSuccess and
     * showNotifyChange, and the status setters change its entries in place.
     */
    private List<FollowStarEntity> followStarEntities = new ArrayList<>();

    private final GetInsStarTask getInsStarTask;

    public InsPresenter(Activity ac, InsContract.View view) {
        this.ac = ac;
        this.mView = view;

        getInsStarTask = new GetInsStarTask();
    }

    @Override
    public void start() {

    }

    /**
     * Hands teardown to GetInsStarTask; the presenter has nothing else of its own to release.
     */
    @Override
    public void destroy() {
        getInsStarTask.destroy();
    }

    @Override
    public void initStars() {
        getInsStarTask.getInsStar(new GetInsStarCallback() {

            @Override
            public void getDataSuccess(StarInfoListTestResponse response) {

                // A null array and an empty array both end in the empty state. The earlier
                // followStarEntities stay as they were, because the clear below is never reached.
                if (response.list == null) {
                    showEmpty();
                    return;
                }

                List<StarInfoListItem> starInfoListItems = Arrays.asList(response.list);

                if (starInfoListItems.isEmpty()) {
                    showEmpty();
                    return;
                }

                // The list is cleared only once there is data to show, so a reload replaces it
                // instead of adding to it, since transform appends to followStarEntities.
                followStarEntities.clear();

                transform(starInfoListItems);
                if (mView.isActive()) {
                    mView.showInitStarSuccess(followStarEntities);
                }
            }

            @Override
            public void getDataError() {
                if (mView.isActive()) {
                    mView.showInitStarError();
                }
            }

            @Override
            public void getDataFinish() {

            }
        });
    }

    @Override
    public void followOrCancel(FollowStarEntity item) {
        // The action is chosen from the entity's current isFollowed. The flag is not changed here;
        // only setFollowStatus or setUnFollowStatus change it.
        if (item.isFollowed) {
            unFollowStar(item.starInfoListItem, ac);
        } else {
            followStar(item.starInfoListItem, ac);
        }
    }


    //转化关注和未关注的数据
    private void transform(List<StarInfoListItem> starInfoListItems) {
        // Each item starts unfollowed and keeps the server item as starInfoListItem, which the
        // status setters later compare with equals.
        List<FollowStarEntity> followStarEntityList = new ArrayList<>();

        for (StarInfoListItem starInfoListItem : starInfoListItems) {

            FollowStarEntity followStarEntity = new FollowStarEntity();
            followStarEntity.isFollowed = false;
            followStarEntity.imageUrl = starInfoListItem.getLogo_img();
            followStarEntity.starName = starInfoListItem.getName();
            followStarEntity.starInfoListItem = starInfoListItem;

            followStarEntityList.add(followStarEntity);
        }

        if (!followStarEntityList.isEmpty()) {

            // Stored follows are reduced to their star info so that EntityTranslate.isContains can
            // test each new entity against them. With no stored follows the list stays empty, and
            // every entity keeps isFollowed false.
            ArrayList<UserFollow> followList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
            ArrayList<StarInfoListItem> followStarsList = new ArrayList<>();

            if (followList != null && followList.size() > 0) {
                for (int j = 0; j < followList.size(); j++) {
                    followStarsList.add(followList.get(j).getStarinfo());
                }
            }

            for (FollowStarEntity followStarEntity : followStarEntityList) {
                boolean isContains = EntityTranslate.isContains(followStarsList, followStarEntity.starInfoListItem);
                followStarEntity.isFollowed = isContains;
            }
        }

            // Appends rather than replaces, relying on initStars having cleared the list first.
            followStarEntities.addAll(followStarEntityList);

    }

    private void showEmpty() {
        if (mView.isActive()) {
            mView.showInitStarEmpty();
        }
    }

    //关注
    private void followStar(StarInfoListItem item, Activity activity) {
        // These callbacks only cause UI and statistics side effects; none of them updates an
        // entity. Success and merge report statistics with 0 as the second argument, failure shows
        // a toast, and a limit error or merge shows a dialog with the given text, with the boolean
        // telling the view which case it is.
        FollowStarManager.getInstance().followStar(item, activity, new FollowCallback() {
            @Override
            public void followStarSuccess(StarInfoListItem starInfoListItem) {
                //统计
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, 5);
            }

            @Override
            public void followStarError(StarInfoListItem starInfoListItem) {
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.follow_fail));
            }

            @Override
            public void followStarLimitError(StarInfoListItem starInfoListItem, String errorMessage) {
                mView.showFollowDialog(errorMessage, false);
            }

            @Override
            public void followStarMerged(StarInfoListItem starInfoListItem, String tip) {
                mView.showFollowDialog(tip, true);

                //统计
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, 5);

            }

            @Override
            public void followStarFinish(StarInfoListItem starInfoListItem) {

            }
        });
    }

    //取消关注
    private void unFollowStar(StarInfoListItem item, Activity activity) {
        // Mirrors the follow path: statistics on success with 1 as the second argument, a toast on
        // failure, and nothing on finish.
        FollowStarManager.getInstance().unFollowStar(item, activity, new UnFollowCallback() {
            @Override
            public void unFollowStarSuccess(StarInfoListItem starInfoListItem) {
                //统计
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

    /**
     * 设置明星偶像的关注状态
     *
     * @param starInfoListItem
     * @param followStatus
     */
    @Override
    public void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {

        // Every entry equal to the given star is updated. The view is told once after the loop,
        // and only if at least one entry matched.
        boolean isNotify = false;

        for (FollowStarEntity followStarEntity : followStarEntities) {
            if (followStarEntity.starInfoListItem.equals(starInfoListItem)) {
                // The status object is kept on the entity because setUnFollowStatus reads it later
                // for code 3.
                followStarEntity.followStatus = followStatus;
                // Codes 1, 2 and 3 mark the entry followed, and 0 and 4 mark it unfollowed; for
                // example, status 2 sets isFollowed true. Any other code still stores followStatus
                // and triggers the refresh, but leaves isFollowed as it was.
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


                isNotify = true;
            }
        }

        if (isNotify) {
            mView.showNotifyChange(followStarEntities);
        }
    }

    /**
     * 设置明星偶像的未关注状态
     *
     * @param starInfoListItem
     * @param unFollowStatus
     */
    @Override
    public void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {

        boolean isNotify = false;

        for (FollowStarEntity followStarEntity : followStarEntities) {
            if (followStarEntity.starInfoListItem.equals(starInfoListItem)) {

                // Code 0 keeps the entry followed, and 1 and 2 clear it. Any other code leaves the
                // flag as it was but still triggers the refresh.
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
                        // Code 3 falls back to the follow status saved by setFollowStatus. If that
                        // was 2 or 3 the entry stays followed; otherwise it is cleared, so a saved
                        // 1 gives false. This needs setFollowStatus to have run for the entry
                        // first, since followStatus is read without a null check.
                        if (followStarEntity.followStatus.getStatus() == 2 || followStarEntity.followStatus.getStatus() == 3) {
                            followStarEntity.isFollowed = true;
                        } else {
                            followStarEntity.isFollowed = false;
                        }
                        break;
                    default:
                        break;
                }

                isNotify = true;

            }
        }

        // As in setFollowStatus, there is one refresh after all matches, and none when no entry
        // matched.
        if (isNotify) {
            mView.showNotifyChange(followStarEntities);
        }
    }

}
