/*
 * Drives a recommended-star follow screen, holding the shown stars as a list of FollowStarEntity
 * and a paging cursor. initStars checks the network and runs a tourist login. On success it starts
 * a tourist data clear and fetches one page of stars from the cursor, trims it to the capacity and
 * hands the entities to the view. changeStars fetches the next page and swaps in new stars only
 * for unfollowed entries. Follow and unfollow go through FollowStarManager with the activity
 * stored by initStars, while setFollowStatus and setUnFollowStatus turn result codes into each
 * entity's isFollowed flag.
 */
package com.ixrivex.android.follow.widget.star;

import android.app.Activity;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.GetRecommendStarResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.FollowCallback;
import com.ixrivex.android.follow.FollowStarManager;
import com.ixrivex.android.follow.StatisticsManager;
import com.ixrivex.android.follow.UnFollowCallback;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.task.GetFollowStarsCallback;
import com.ixrivex.android.follow.task.GetFollowStarsTask;
import com.ixrivex.android.follow.task.TouristsDataClearTask;
import com.ixrivex.android.follow.task.TouristsLoginTask;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

public class FollowStarPresenter implements FollowStarContact.Presenter {


    private FollowStarContact.View mView;
    /**
     * Iterated by several callbacks and handed to the view by reference, so in-place edits made by
     * changeStars reach the view's list; iteration works on a snapshot and does not throw if the
     * list is changed meanwhile.
     */
    private List<FollowStarEntity> followStarEntities = new CopyOnWriteArrayList<>();
    /**
     * Page position sent with every getStarList call and replaced by the response's cursor after
     * each successful fetch; starts at 0.
     */
    private int cursor;
    /**
     * Upper bound on stars shown at once; a response of 15 stars shows only the first 11.
     */
    private  int  FOLLOW_STAR_CAPACITY=11;//一次性推荐的关注明星的数量
    /**
     * Set only by initStars; followStar and unFollowStar pass this value on, so it is null if they
     * run before initStars.
     */
    private Activity activity;
    private final GetFollowStarsTask getFollowStarsTask = new GetFollowStarsTask();
    private final TouristsLoginTask touristsLoginTask=new TouristsLoginTask();
    private final TouristsDataClearTask touristsDataClearTask=new TouristsDataClearTask();

    public FollowStarPresenter(FollowStarContact.View view) {
        mView = view;


    }

    @Override
    public void start() {


    }

    @Override
    public void destroy() {
        // Only the star-fetch task is destroyed here; the tourist login and clear tasks are left
        // as they are.
        getFollowStarsTask.destroy();

    }

    /**
     * 展示明星页面
     */
    @Override
    public void initStars(Activity activity) {
        this.activity = activity;
        // Without a network the login is not attempted; code 3 is reported here, while 2 goes with
        // failures and 1 with a successful fetch.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            StatisticsManager.getInstance().guideRequestData(3);
            mView.showInitStarError();
            return;
        }


        touristsLoginTask.startTouristsLogin(new TouristsLoginTask.TouristsLoginCallback() {
            @Override
            public void loginSuccess() {
                // The clear is started but not awaited, since both of its callbacks are empty, so
                // the star fetch runs right after it without waiting for its result.
                clearTouristsData();
                getStarts();
            }

            @Override
            public void loginError() {
                mView.showInitStarError();
                StatisticsManager.getInstance().guideRequestData(2);
            }
        });


    }
    private void clearTouristsData(){
        touristsDataClearTask.clearTouristsData(new TouristsDataClearTask.TouristsDataClearCallback() {
            @Override
            public void clearSuccess() {

            }

            @Override
            public void clearError() {

            }
        });

    }
    private void getStarts(){
        // Checked again because this runs later, from the login callback.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            StatisticsManager.getInstance().guideRequestData(3);
            mView.showInitStarError();
            return;
        }
        getFollowStarsTask.getStarList(cursor, new GetFollowStarsCallback() {
            @Override
            public void getDataSuccess(GetRecommendStarResponse starResponse) {

                StatisticsManager.getInstance().guideRequestData(1);

                // Cleared before the empty check, so an empty response leaves no entities while
                // the cursor still moves forward.
                followStarEntities.clear();
                cursor = starResponse.cursor;
                if (starResponse.stars == null || starResponse.stars.isEmpty()) {
                    mView.showInitStarError();
                    return;
                }

                List<StarInfoListItem> starInfoListItemList=null;
                if(starResponse.stars.size()>FOLLOW_STAR_CAPACITY){//如果大于需要推荐的明星数。只推荐这么多
                    // subList is a view of the response list, and each entity keeps a reference to
                    // its StarInfoListItem.
                    starInfoListItemList=  starResponse.stars.subList(0,FOLLOW_STAR_CAPACITY);
                }else{
                    starInfoListItemList=starResponse.stars;
                }

                for (StarInfoListItem starInfoListItem : starInfoListItemList) {
                    FollowStarEntity entity = new FollowStarEntity();
                    entity.imageUrl = starInfoListItem.getLogo_img();
                    entity.starName = starInfoListItem.getName();
                    entity.starInfoListItem = starInfoListItem;
                    followStarEntities.add(entity);
                }
                // The view receives the shared list itself, not a copy.
                mView.showInitStarSuccess(followStarEntities);

            }

            @Override
            public void getDataFinish() {


            }

            @Override
            public void getDataError() {
                mView.showInitStarError();
                StatisticsManager.getInstance().guideRequestData(2);
            }
        });
    }

    @Override
    public void changeStars() {

        // An empty list counts as all followed, so with no entities the view gets
        // showChangeIsAllFollow and nothing is fetched.
        boolean isAllFollow = true;
        for (FollowStarEntity entity : followStarEntities) {
            if (!entity.isFollowed) {//只要有一个false
                isAllFollow = false;
                break;
            }
        }
        if (isAllFollow) {
            StatisticsManager.getInstance().guideChangeData(true);
            mView.showChangeIsAllFollow();
            return;
        }
        StatisticsManager.getInstance().guideChangeData(false);
        getFollowStarsTask.getStarList(cursor, new GetFollowStarsCallback() {
            @Override
            public void getDataSuccess(GetRecommendStarResponse starResponse) {
                cursor = starResponse.cursor;
                // A null star list becomes an empty queue, so no entity changes but the view is
                // still told the change succeeded.
                Queue<StarInfoListItem> strs = starResponse.stars == null ? new LinkedList<StarInfoListItem>() : new LinkedList<>(starResponse.stars);
                for (FollowStarEntity entity : followStarEntities) {
                    if (!entity.isFollowed) {//只要没关注就换图片
                        // Stars are handed out in list order, one per unfollowed entity; with 3
                        // unfollowed entities and 2 new stars, the third keeps its old star. The
                        // entity's followStatus field is not reset.
                        StarInfoListItem starInfoListItem = strs.poll();
                        if (starInfoListItem != null) {
                            entity.imageUrl = starInfoListItem.getLogo_img();
                            entity.starName = starInfoListItem.getName();
                            entity.starInfoListItem = starInfoListItem;
                        }
                    }
                }
                mView.showChangeStarSuccess(followStarEntities);

            }

            @Override
            public void getDataFinish() {

            }

            @Override
            public void getDataError() {
                mView.showChangeStarError();
            }
        });

    }

    @Override
    public void followStar(StarInfoListItem starInfoListItem) {
        followStar(starInfoListItem, activity);
    }

    @Override
    public void unFollowStar(StarInfoListItem starInfoListItem) {
        unFollowStar(starInfoListItem, activity);
    }

    /**
     * 设置关注状态
     */
    @Override
    public void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {
        // Matches by equals on the item and updates every matching entity. Codes 0 and 4 mark it
        // unfollowed and 1 to 3 followed; any other code changes only followStatus.
        for (FollowStarEntity entity : followStarEntities) {
            if (entity.starInfoListItem.equals(starInfoListItem)) {
                entity.followStatus = followStatus;
                switch (followStatus.getStatus()) {
                    case 0:
                        entity.isFollowed = false;
                        break;
                    case 1:
                        entity.isFollowed = true;
                        break;
                    case 2:
                        entity.isFollowed = true;
                        break;
                    case 3:
                        entity.isFollowed = true;
                        break;
                    case 4:
                        entity.isFollowed = false;
                        break;
                }
            }
        }


    }

    @Override
    public void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus followStatus) {
        // Codes 1 and 2 mark the entity unfollowed, 0 keeps it followed, and any other code leaves
        // isFollowed unchanged.
        for (FollowStarEntity entity : followStarEntities) {
            if (entity.starInfoListItem.equals(starInfoListItem)) {
                switch (followStatus.getStatus()) {
                    case 0:
                        entity.isFollowed = true;
                        break;
                    case 1:
                        entity.isFollowed = false;
                        break;
                    case 2:
                        entity.isFollowed = false;
                        break;
                    case 3:
                        // Code 3 depends on the last follow result: after follow code 2 or 3 the
                        // entity stays followed, after follow code 1 it becomes unfollowed.
                        if (entity.followStatus.getStatus() == 2 || entity.followStatus.getStatus() == 3) {
                            entity.isFollowed = true;
                        } else {
                            entity.isFollowed = false;
                        }
                        break;
                }
            }
        }


    }

    private void followStar(StarInfoListItem starInfoListItem, Activity activity) {
        // None of these callbacks touch entity flags; those change only through setFollowStatus
        // and setUnFollowStatus. A merged result shows a dialog with true and reports the same
        // statistic as success, while a limit error shows a dialog with false and reports nothing.
        FollowStarManager.getInstance().followStar(starInfoListItem, activity, new FollowCallback() {
            @Override
            public void followStarSuccess(StarInfoListItem starInfoListItem) {
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, 8);
            }

            @Override
            public void followStarMerged(StarInfoListItem starInfoListItem, String msg) {
                mView.showFollowDialog(msg, true);
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, 8);

            }

            @Override
            public void followStarError(StarInfoListItem starInfoListItem) {
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.follow_fail));
            }

            @Override
            public void followStarFinish(StarInfoListItem starInfoListItem) {

            }

            @Override
            public void followStarLimitError(StarInfoListItem starInfoListItem, String msg) {
                mView.showFollowDialog(msg, false);
            }
        });

    }

    private void unFollowStar(StarInfoListItem starInfoListItem, Activity activity) {
        FollowStarManager.getInstance().unFollowStar(starInfoListItem, activity, new UnFollowCallback() {
            @Override
            public void unFollowStarSuccess(StarInfoListItem starInfoListItem) {

                // Same statistic call as a successful follow, but with 1 instead of 0 as the
                // second argument.
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 1, 8);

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
