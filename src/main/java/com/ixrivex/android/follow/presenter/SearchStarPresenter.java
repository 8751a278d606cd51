/*
 * Runs a star search across the IDOL, WEIBO and INS categories at once and feeds three result
 * sections of a view. Each section also has a "more" action. searchStar destroys any running task
 * and queries with SearchType.ALL. On success, handleSearch translates each category into a full
 * list, marks stars found in the saved user-follow list, and derives a display list and a title
 * item for each section. The StarSearchMore methods hand out the full lists with the last keyword.
 * Follow and unfollow status changes are applied only to the display lists and redrawn section by
 * section.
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
import com.ixrivex.android.follow.contract.SearchStarContract;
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

public class SearchStarPresenter implements SearchStarContract.Presenter {
    private Activity ac;
    private SearchStarContract.View mView;
    private final SearchIdolStarTask searchIdolStarTask;
    /**
     * Set at the start of every searchStar, even when offline, and passed along with the full
     * lists by the StarSearchMore methods.
     */
    private String mkeyword;

    /**
     * Full translated results for each category, replaced on each successful search; these are
     * what the StarSearchMore methods give to the view.
     */
    private ArrayList<FollowStarEntity> idolStarInfoListItems = new ArrayList<>();
    private ArrayList<FollowStarEntity> weiboStarListItems = new ArrayList<>();
    private ArrayList<FollowStarEntity> insStarListItems = new ArrayList<>();

    /**
     * Display lists built by subFollowStarList from the full lists and the emptied previous list.
     * They are shown in the three sections and are the only lists that setFollowStatus and
     * setUnFollowStatus search.
     */
    private ArrayList<FollowStarEntity> idolStarEntitiesTemp = new ArrayList<>();
    private ArrayList<FollowStarEntity> weiboStarEntitiesTemp = new ArrayList<>();
    private ArrayList<FollowStarEntity> insStarEntitiesTemp = new ArrayList<>();

    /**
     * Start of the current search in milliseconds, used for the whole-second elapsed time in
     * tracking.
     */
    private long searchStarTime;
    /**
     * Screen value for follow statistics; unfollow statistics use the fixed value 8 instead.
     */
    private int sensorScreenName = 0;
    /**
     * Screen value for every SearchNewTrack call, and those calls always use tracking type 4 here.
     */
    private int searchScreenName = 0;

    /**
     * Takes no keyword: nothing is searched until searchStar is called, and start does nothing.
     */
    public SearchStarPresenter(Activity ac, SearchStarContract.View mView, int sensorScreenName, int searchScreenName) {
        this.ac = ac;
        this.mView = mView;
        this.sensorScreenName = sensorScreenName;
        this.searchScreenName = searchScreenName;
        searchIdolStarTask = new SearchIdolStarTask();
    }

    @Override
    public void destroy() {
        searchIdolStarTask.destroy();
    }

    @Override
    public void clear() {
        // Does the same as destroy; there is no other state here for a clear to reset.
        searchIdolStarTask.destroy();
    }


    @Override
    public void searchStar(final String keyword) {
        // Stored before the network check, so an offline or failed query still changes the keyword
        // that the more actions pass on.
        mkeyword = keyword;

        searchStarTime = System.currentTimeMillis();

        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            // Measured right after searchStarTime is set, so this is almost always 0. Code 4 marks
            // the offline path, and the last argument 4 is this presenter's tracking type.
            int stayTime = (int) ((System.currentTimeMillis() - searchStarTime) / 1000);
            StatisticsManager.getInstance().SearchNewTrack(4, keyword, stayTime, searchScreenName, 4);
            mView.showSearchStarError();
            return;
        }

        // The shared task is destroyed before every new query, then reused for it.
        searchIdolStarTask.destroy();
        // ALL requests all three categories in one response.
        searchIdolStarTask.searchStar(SearchType.ALL, keyword, new SearchIdolStarCallback() {
            @Override
            public void searchSuccess(SearchStarResponse searchStarResponse) {

                int stayTime = (int) ((System.currentTimeMillis() - searchStarTime) / 1000);
                // An allCount of 0 shows one empty state for every section. With an inactive view
                // no empty event is tracked, while the success path still tracks code 1 after
                // handleSearch.
                if (searchStarResponse.allCount == 0) {
                    if (!mView.isActive()) return;
                    mView.showSearchStarEmpty();
                    StatisticsManager.getInstance().SearchNewTrack(2, keyword, stayTime, searchScreenName, 4);
                } else {
                    handleSearch(searchStarResponse);
                    StatisticsManager.getInstance().SearchNewTrack(1, keyword, stayTime, searchScreenName, 4);
                }
            }

            @Override
            public void searchError() {

                // The inactive check comes first, so an inactive view gets neither the error
                // display nor the code 3 event.
                if (!mView.isActive()) return;
                int stayTime = (int) ((System.currentTimeMillis() - searchStarTime) / 1000);
                mView.showSearchStarError();
                StatisticsManager.getInstance().SearchNewTrack(3, keyword, stayTime, searchScreenName, 4);
            }

            @Override
            public void searchFinish() {
            }
        });
    }

    private void handleSearch(SearchStarResponse searchStarResponse) {
        // Empties the previous lists in place first. A category missing from the response keeps
        // its emptied list, so its section is rebuilt empty.
        clearList();
        if (searchStarResponse.idolstar != null && searchStarResponse.idolstar.list != null) {
            idolStarInfoListItems = EntityTranslate.translateIdolStar(searchStarResponse.idolstar.list);
        }

        if (searchStarResponse.weibo != null && searchStarResponse.weibo.list != null) {
            weiboStarListItems = EntityTranslate.translateWeibo(searchStarResponse.weibo.list);
        }

        if (searchStarResponse.ins != null && searchStarResponse.ins.list != null) {
            insStarListItems = EntityTranslate.translateIns(searchStarResponse.ins.list);
        }

        // Saved follows are flattened to their star info for matching against each result.
        ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
        ArrayList<StarInfoListItem> userFollowStarInfoListItems = new ArrayList<>();
        if (userFollows != null && userFollows.size() > 0) {
            for (int i = 0; i < userFollows.size(); i++) {
                UserFollow userFollow = userFollows.get(i);
                userFollowStarInfoListItems.add(userFollow.getStarinfo());
            }
        }

        // The same marking runs for each of the three lists: every entry's isFollowed is
        // overwritten, and only matched entries get FollowStatus 2.
        for (FollowStarEntity followStarEntity : idolStarInfoListItems) {
            boolean isSameClient = EntityTranslate.isContains(userFollowStarInfoListItems, followStarEntity.starInfoListItem);
            followStarEntity.isFollowed = isSameClient;
            if (followStarEntity.isFollowed) {
                followStarEntity.followStatus = new FollowStatus(2);
            }

        }
        for (FollowStarEntity followStarEntity : weiboStarListItems) {
            boolean isSameClient = EntityTranslate.isContains(userFollowStarInfoListItems, followStarEntity.starInfoListItem);
            followStarEntity.isFollowed = isSameClient;
            if (followStarEntity.isFollowed) {
                followStarEntity.followStatus = new FollowStatus(2);
            }
        }
        for (FollowStarEntity followStarEntity : insStarListItems) {
            boolean isSameClient = EntityTranslate.isContains(userFollowStarInfoListItems, followStarEntity.starInfoListItem);
            followStarEntity.isFollowed = isSameClient;
            if (followStarEntity.isFollowed) {
                followStarEntity.followStatus = new FollowStatus(2);
            }
        }
        // Title ids are 11 for IDOL, 12 for WEIBO and 13 for INS. Each title is taken from the
        // full list before the display list is derived.
        SearchStarTitleItem searchStarTitleItem1 =  EntityTranslate.getTitleItem(idolStarInfoListItems,11);

        // The emptied display list is passed in, and the returned list replaces the field.
        idolStarEntitiesTemp = EntityTranslate.subFollowStarList(idolStarInfoListItems, idolStarEntitiesTemp);


        SearchStarTitleItem searchStarTitleItem2 =  EntityTranslate.getTitleItem(weiboStarListItems,12);
        weiboStarEntitiesTemp = EntityTranslate.subFollowStarList(weiboStarListItems, weiboStarEntitiesTemp);

        SearchStarTitleItem searchStarTitleItem3 =  EntityTranslate.getTitleItem(insStarListItems,13);
        insStarEntitiesTemp = EntityTranslate.subFollowStarList(insStarListItems, insStarEntitiesTemp);

        // The lists are rebuilt even for an inactive view; only the three display calls are
        // skipped, and they always run in IDOL, WEIBO, INS order.
        if (!mView.isActive()) return;
        mView.showSearchIdolStarSuccess(idolStarEntitiesTemp, searchStarTitleItem1);
        mView.showSearchWeiboStarSuccess(weiboStarEntitiesTemp, searchStarTitleItem2);
        mView.showSearchInsStarSuccess(insStarEntitiesTemp, searchStarTitleItem3);
    }

    /**
     * Clears in place rather than reassigning, so any object still holding one of these list
     * references sees it emptied.
     */
    private void clearList() {
        if (idolStarInfoListItems != null) idolStarInfoListItems.clear();
        if (idolStarEntitiesTemp != null) idolStarEntitiesTemp.clear();
        if (weiboStarListItems != null) weiboStarListItems.clear();
        if (weiboStarEntitiesTemp != null) weiboStarEntitiesTemp.clear();
        if (insStarListItems != null) insStarListItems.clear();
        if (insStarEntitiesTemp != null) insStarEntitiesTemp.clear();


    }

    /**
     * Passes the full list, not the display list. After a search with allCount 0, handleSearch is
     * not called, so the previous search's list is passed with the new keyword.
     */
    @Override
    public void StarSearchMoreIdol() {
        mView.showSearchMoreIdol(idolStarInfoListItems, mkeyword);
    }

    @Override
    public void StarSearchMoreWeibo() {
        mView.showSearchMoreWeibo(weiboStarListItems, mkeyword);
    }

    @Override
    public void StarSearchMoreIns() {
        mView.showSearchMoreIns(insStarListItems, mkeyword);
    }

    /**
     * Empty: searches begin only from searchStar.
     */
    @Override
    public void start() {
    }

    @Override
    public void followOrCancel(FollowStarEntity followStarEntity) {
        // The current isFollowed flag picks the action; the flag changes only through
        // setFollowStatus or setUnFollowStatus.
        if (followStarEntity.isFollowed) {
            unFollowStar(followStarEntity.starInfoListItem, ac);
        } else {
            followStar(followStarEntity.starInfoListItem, ac);
        }
    }

    private void followStar(final StarInfoListItem starInfoListItem, Activity ac) {
        FollowStarManager.getInstance().followStar(starInfoListItem, ac, new FollowCallback() {
            @Override
            public void followStarSuccess(StarInfoListItem starInfoListItem) {
                // Action 0 records a follow with this presenter's sensor screen value.
                IdolUtilstatistical.initUpStarFollow(starInfoListItem, 0, sensorScreenName);
            }

            @Override
            public void followStarError(StarInfoListItem starInfoListItem) {
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.follow_fail));
            }

            @Override
            public void followStarLimitError(StarInfoListItem starInfoListItem, String starId) {
                // false for the limit case, while followStarMerged passes true to the same dialog.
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
                // Action 1 records an unfollow, with the fixed screen value 8 rather than
                // sensorScreenName.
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

    @Override
    public void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {

        // Each call scans one display list and redraws only its own section if it finds a match,
        // so a star present in two sections causes two redraws.
        showNotifyFollow(idolStarEntitiesTemp, starInfoListItem, followStatus, SearchType.IDOL);
        showNotifyFollow(weiboStarEntitiesTemp, starInfoListItem, followStatus, SearchType.WEIBO);
        showNotifyFollow(insStarEntitiesTemp, starInfoListItem, followStatus, SearchType.INS);
    }

    /**
     * Replaces followStatus on every equal entry. Statuses 1 to 3 set it followed, 0 and 4 clear
     * it, and other values leave isFollowed as it was.
     */
    private void showNotifyFollow(ArrayList<FollowStarEntity> followStarEntities, StarInfoListItem starInfoListItem, FollowStatus followStatus, SearchType searchType) {
        boolean isChanged = false;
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
                isChanged = true;
            }
        }
        if (isChanged) {
            // The section is chosen from the searchType argument, not from the list, so each
            // display list must be passed with its own type.
            switch (searchType) {
                case IDOL:
                    mView.showNotifyIdol(followStarEntities);
                    break;
                case WEIBO:
                    mView.showNotifyWeibo(followStarEntities);
                    break;
                case INS:
                    mView.showNotifyIns(followStarEntities);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {
        // Each call scans one display list and redraws only that section on a match.
        showNotifyUnFollow(idolStarEntitiesTemp, starInfoListItem, unFollowStatus, SearchType.IDOL);
        showNotifyUnFollow(weiboStarEntitiesTemp, starInfoListItem, unFollowStatus, SearchType.WEIBO);
        showNotifyUnFollow(insStarEntitiesTemp, starInfoListItem, unFollowStatus, SearchType.INS);
    }

    /**
     * Status 0 clears the followed flag here, as do 1 and 2. followStatus is left as it is so case
     * 3 can read it; for example, status 3 on an entry whose last follow status was 2 keeps it
     * followed.
     */
    private void showNotifyUnFollow(ArrayList<FollowStarEntity> followStarEntities, StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus, SearchType searchType) {
        boolean isChanged = false;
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
                        // stays followed if the last follow status was 2 or 3
                        if (followStarEntity.followStatus.getStatus()==2 || followStarEntity.followStatus.getStatus()==3) {
                            followStarEntity.isFollowed = true;
                        }else {
                            followStarEntity.isFollowed = false;
                        }
                        break;
                }
                isChanged = true;
            }
        }

        if (isChanged) {
            // Same per-section redraw as in showNotifyFollow, chosen by the searchType argument.
            switch (searchType) {
                case IDOL:
                    mView.showNotifyIdol(followStarEntities);
                    break;
                case WEIBO:
                    mView.showNotifyWeibo(followStarEntities);
                    break;
                case INS:
                    mView.showNotifyIns(followStarEntities);
                    break;
                default:
                    break;
            }
        }
    }

}
