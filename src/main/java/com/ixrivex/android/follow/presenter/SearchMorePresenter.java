/*
 * Runs a star search for one category (IDOL, WEIBO or INS) for a view, and keeps each result's
 * follow flag in step with follow and unfollow events. start maps the search type to a numeric
 * tracking type and then calls searchStar. The searchStar task callback either sends an empty or
 * error state to the view, or hands the response to handleSearch. handleSearch rebuilds
 * followStarEntities from the matching response list, marks entries found in the saved user-follow
 * list, and shows them with a title item. That list is shared state: setFollowStatus and
 * setUnFollowStatus update its entries in place and ask the view to redraw.
 */
package com.ixrivex.android.follow.presenter;

import android.app.Activity;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.SearchStarResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.follow.FollowCallback;
import com.ixrivex.android.follow.FollowStarManager;
import com.ixrivex.android.follow.StatisticsManager;
import com.ixrivex.android.follow.UnFollowCallback;
import com.ixrivex.android.follow.contract.SearchMoreContract;
import com.ixrivex.android.follow.entity.EntityTranslate;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.SearchStarTitleItem;
import com.ixrivex.android.follow.entity.SearchType;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.task.SearchIdolStarCallback;
import com.ixrivex.android.follow.task.SearchIdolStarTask;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;

public class SearchMorePresenter implements SearchMoreContract.Presenter {
    private Activity ac;
    private SearchMoreContract.View mView;
    /**
     * One task per presenter, reused by every searchStar call; destroy and clear both end it.
     */
    private final SearchIdolStarTask searchIdolStarTask;
    private String mKeyword;
    private SearchType searchType;
    /**
     * Start of the current search in milliseconds, read by the callbacks to compute the whole
     * seconds elapsed for tracking.
     */
    private long searchStarTime;
    /**
     * Screen value passed to the follow and unfollow statistics.
     */
    private int sensorScreenName = 0;
    /**
     * Screen value passed to every SearchNewTrack call.
     */
    private int searchScreenName = 0;
    /**
     * Tracking type set by start: 1 for IDOL, 2 for WEIBO, 3 for INS, and 0 for any other type,
     * including ALL.
     */
    private int type = 0;
    /**
     * Holds the constructor's list by reference, so the clear in handleSearch empties the caller's
     * list before the field is pointed at a newly translated one.
     */
    private ArrayList<FollowStarEntity> followStarEntities = new ArrayList<>();

    /**
     * Only stores its arguments and creates the task; no search runs until start.
     */
    public SearchMorePresenter(Activity ac, SearchMoreContract.View mView, int sensorScreenName, int searchScreenName, String mKeyword, SearchType searchType, ArrayList<FollowStarEntity> followStarEntities) {
        this.ac = ac;
        this.mView = mView;
        this.mKeyword = mKeyword;
        this.searchType = searchType;
        this.sensorScreenName = sensorScreenName;
        this.searchScreenName = searchScreenName;
        this.followStarEntities = followStarEntities;
        searchIdolStarTask = new SearchIdolStarTask();
    }

    @Override
    public void start() {
        // Must run before searchStar, because the callbacks read type for tracking.
        switch (searchType) {
            case IDOL:
                type = 1;
                break;
            case WEIBO:
                type = 2;
                break;
            case INS:
                type = 3;
                break;
            default:
                break;
        }
        // Searches with the keyword given to the constructor.
        searchStar(mKeyword);
    }

    @Override
    public void destroy() {
        searchIdolStarTask.destroy();
    }

    @Override
    public void clear() {
        // Does the same as destroy; the presenter keeps no other state that a clear would reset.
        searchIdolStarTask.destroy();
    }


    @Override
    public void searchStar(final String keyword) {
        // With ALL the view goes straight to the error state, and no tracking event is recorded.
        if (searchType == SearchType.ALL)//搜索全部返回
        {
            mView.showSearchMoreError();
            return;
        }

        // Taken before the network check so the offline path can also report an elapsed time,
        // which there is almost always 0 seconds.
        searchStarTime = System.currentTimeMillis();
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            mView.showSearchMoreError();
            int stayTime = (int) ((System.currentTimeMillis() - searchStarTime) / 1000);
            // Result code 4 is used only on the offline path; the callbacks below use 1 for
            // results, 2 for empty and 3 for error.
            StatisticsManager.getInstance().SearchNewTrack(4, keyword, stayTime, searchScreenName, type);
            return;

        }

        searchIdolStarTask.searchStar(searchType, keyword, new SearchIdolStarCallback() {
            @Override
            public void searchSuccess(SearchStarResponse searchStarResponse) {


                // mKeyword changes only once a reply arrives, so it holds the last keyword that
                // got an answer.
                mKeyword = keyword;
                // Whole seconds since searchStar began; a reply after 2,750 ms gives 2.
                int stayTime = (int) ((System.currentTimeMillis() - searchStarTime) / 1000);
                // An allCount of 0 takes the empty path even if some category list is present.
                if (searchStarResponse.allCount == 0) {
                    // If the view is inactive this returns before tracking, so no empty event is
                    // recorded. The non-empty branch still records code 1, because the inactive
                    // check in handleSearch only skips the display.
                    if (!mView.isActive()) return;
                    mView.showSearchMoreEmpty();
                    StatisticsManager.getInstance().SearchNewTrack(2, keyword, stayTime, searchScreenName, type);
                } else {
                    handleSearch(searchStarResponse);
                    StatisticsManager.getInstance().SearchNewTrack(1, keyword, stayTime, searchScreenName, type);
                }
            }

            @Override
            public void searchError() {

                mKeyword = keyword;

                int stayTime = (int) ((System.currentTimeMillis() - searchStarTime) / 1000);

                // An inactive view skips both the error display and the code 3 event.
                if (!mView.isActive()) return;
                mView.showSearchMoreError();
                StatisticsManager.getInstance().SearchNewTrack(3, keyword, stayTime, searchScreenName, type);
            }

            @Override
            public void searchFinish() {
            }
        });
    }

    @Override
    public void followOrCancel(FollowStarEntity followStarEntity) {
        // The current isFollowed flag picks the action; the flag itself changes only later,
        // through setFollowStatus or setUnFollowStatus.
        if (followStarEntity.isFollowed) {
            unFollowStar(followStarEntity.starInfoListItem, ac);
        } else {
            followStar(followStarEntity.starInfoListItem, ac);
        }
    }

    private void handleSearch(SearchStarResponse searchStarResponse) {

        // Empties the current list in place before the field may be replaced. If the response has
        // no list for this type, the emptied list stays and the title is built from it.
        if (followStarEntities != null) followStarEntities.clear();
        // Title id handed to getTitleItem: 11 for IDOL, changed to 12 for WEIBO and 13 for INS.
        int searchStarTitle = 11;
        switch (searchType) {
            case IDOL:
                if (searchStarResponse.idolstar != null && searchStarResponse.idolstar.list != null) {
                    followStarEntities = EntityTranslate.translateIdolStar(searchStarResponse.idolstar.list);
                }
                break;
            case WEIBO:
                searchStarTitle = 12;
                if (searchStarResponse.weibo != null && searchStarResponse.weibo.list != null) {
                    followStarEntities = EntityTranslate.translateWeibo(searchStarResponse.weibo.list);
                }
                break;
            case INS:
                searchStarTitle = 13;
                if (searchStarResponse.ins != null && searchStarResponse.ins.list != null) {
                    followStarEntities = EntityTranslate.translateIns(searchStarResponse.ins.list);
                }
                break;
            default:
                break;
        }

        // Saved follows are flattened to their star info so that each result can be matched
        // against them.
        ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
        ArrayList<StarInfoListItem> userFollowStarInfoListItems = new ArrayList<>();
        if (userFollows != null && userFollows.size() > 0) {
            for (int i = 0; i < userFollows.size(); i++) {
                UserFollow userFollow = userFollows.get(i);
                userFollowStarInfoListItems.add(userFollow.getStarinfo());
            }
        }

        for (FollowStarEntity followStarEntity : followStarEntities) {
            // Every entry's flag is overwritten here, so a true left over from an earlier search
            // cannot survive.
            boolean isSameClient = EntityTranslate.isContains(userFollowStarInfoListItems, followStarEntity.starInfoListItem);
            followStarEntity.isFollowed = isSameClient;
            if (followStarEntity.isFollowed) {
                // Only matched entries get status 2; unmatched ones keep whatever followStatus the
                // translation gave them.
                followStarEntity.followStatus = new FollowStatus(2);
            }

        }
        SearchStarTitleItem searchStarTitleItem =  EntityTranslate.getTitleItem(followStarEntities,searchStarTitle);
        // hasMore is forced off for this single-category list.
        searchStarTitleItem.hasMore = false;
        // The list is built even when the view is inactive; only the display call is skipped.
        if (!mView.isActive()) return;
        mView.showSearchMoreSuccess(followStarEntities,searchStarTitleItem);
    }

    /**
     * None of these callbacks touches followStarEntities; only setFollowStatus and
     * setUnFollowStatus change the entries.
     */
    private void followStar(final StarInfoListItem starInfoListItem, Activity ac) {
        FollowStarManager.getInstance().followStar(starInfoListItem, ac, new FollowCallback() {
            @Override
            public void followStarSuccess(StarInfoListItem starInfoListItem) {
                // Action 0 records a follow, with this presenter's sensor screen value.
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, sensorScreenName);
            }

            @Override
            public void followStarError(StarInfoListItem starInfoListItem) {
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.follow_fail));
            }

            @Override
            public void followStarLimitError(StarInfoListItem starInfoListItem, String starId) {
                // false here, while followStarMerged passes true to the same dialog.
                mView.showFollowDialog(starId, false);
            }

            @Override
            public void followStarMerged(StarInfoListItem starInfoListItem, String starId) {
                // A merged follow shows the dialog with true and is still counted as a follow.
                mView.showFollowDialog(starId, true);
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, sensorScreenName);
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
                // Action 1 records an unfollow.
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 1, sensorScreenName);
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
    public void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {
        // Every entry equal to the star is updated, and the view is told once if any entry
        // matched.
        boolean isChanged = false;
        for (FollowStarEntity followStarEntity : followStarEntities) {
            if (followStarEntity.starInfoListItem.equals(starInfoListItem)) {
                followStarEntity.followStatus = followStatus;
                // Statuses 1, 2 and 3 mean followed, while 0 and 4 mean not followed. Any other
                // value leaves isFollowed unchanged, but followStatus is still replaced.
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
                isChanged = true;
            }
        }
        if (isChanged) {
            mView.showNotifyChange(followStarEntities);
        }
    }

    @Override
    public void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {
        // Unlike setFollowStatus, this keeps followStatus, so case 3 can read the last follow
        // status; for example, status 3 on an entry whose follow status is 2 keeps it followed.
        boolean isChanged = false;
        for (FollowStarEntity followStarEntity : followStarEntities) {
            if (followStarEntity.starInfoListItem.equals(starInfoListItem)) {
                // Status 0 sets the entry followed, 1 and 2 clear it, and other values change
                // nothing but still trigger the redraw.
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
                        // stays followed if the last follow status was 2 or 3
                        if (followStarEntity.followStatus.getStatus() == 2 || followStarEntity.followStatus.getStatus() == 3) {
                            followStarEntity.isFollowed = true;
                        } else {
                            followStarEntity.isFollowed = false;
                        }
                        break;
                }
                isChanged = true;
            }
        }
        if (isChanged) {
            mView.showNotifyChange(followStarEntities);
        }
    }


}
