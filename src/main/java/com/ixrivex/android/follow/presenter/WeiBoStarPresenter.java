/*
 * Lets the user authorize Sina Weibo through ShareSDK, then pages through the friends returned for
 * the saved Weibo uid and shows them as FollowStarEntity rows marked with the user's stored
 * follows. bindWeiBo's onComplete saves the uid under "sina_uid", and initStars and loadMore read
 * it for each request. initStars resets to page 1 and replaces the rows, while loadMore asks for
 * the next page and appends to the rows. Follow taps go to FollowStarManager, and setFollowStatus
 * and setUnFollowStatus map status codes onto every matching row before asking the view to redraw
 * the shared list.
 */
package com.ixrivex.android.follow.presenter;

import android.app.Activity;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.WeiboBean;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.follow.FollowCallback;
import com.ixrivex.android.follow.FollowStarManager;
import com.ixrivex.android.follow.StatisticsManager;
import com.ixrivex.android.follow.UnFollowCallback;
import com.ixrivex.android.follow.contract.WeiBoContract;
import com.ixrivex.android.follow.entity.EntityTranslate;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.task.GetWeiBoFriendCallback;
import com.ixrivex.android.follow.task.GetWeiBoFriendTask;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeiBoStarPresenter implements WeiBoContract.Presenter {
    private final GetWeiBoFriendTask getWeiBoFriendTask;
    private WeiBoContract.View mView;
    private Activity ac;
    /**
     * Built in the constructor, so it posts to the Looper of the thread that created the
     * presenter, and that thread must have a Looper. All bind results reach the view through it.
     */
    private final Handler mHandler;
    private int mLoadType = 0;
    /**
     * The last page that returned users; loadMore always asks for the page after it.
     */
    private int pageStar = 1;
    /**
     * The rows of all pages loaded since the last successful initStars. The same list object is
     * passed to the view on every notify.
     */
    private List<FollowStarEntity> followStarEntities = new ArrayList<>();

    public WeiBoStarPresenter(Activity activity, WeiBoContract.View view) {
        this.ac = activity;
        this.mView = view;
        // Runs in the constructor, so it comes before any ShareSDK.getPlatform call in bindWeiBo.
        IdolUtil.initMobSDK();
        getWeiBoFriendTask = new GetWeiBoFriendTask();
        mHandler = new Handler();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // Only the friend task is released; a pending Weibo authorization and follow requests are
        // not touched.
        getWeiBoFriendTask.destroy();
    }

    @Override
    public void bindWeiBo() {
        // Without a network connection no authorization is started, and the view gets a network
        // error without a loading state.
        boolean result = NetworkUtil.checkNet(IdolApplication.getContext());
        if (result) {
            mView.showLoading();
            Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            sinaWeibo.SSOSetting(false);
            // The listener is set before authorize() is called, so every result of this attempt
            // reaches it.
            sinaWeibo.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    // A still-valid authorization is removed after an error, so the next bindWeiBo
                    // attempt does not start from it.
                    if (sinaWeibo.isAuthValid()) {
                        sinaWeibo.removeAccount(true);
                    }
                    // isActive is checked when the update is posted, not when the runnable runs.
                    if (mView.isActive()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            mView.showBindWeiBoError();
                            }
                        });
                    }
                    // Statistics report 0 only on a saved uid; error, exception, cancel and no
                    // network all report 1.
                    StatisticsManager.getInstance().bindWeibo(1);
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    try {
                        // Any exception while reading the uid or saving it falls to the catch
                        // below, which reports the bind as failed.
                        String userId = platform.getDb().getUserId();
                        SPUtils.put(IdolApplication.getContext(), "sina_uid", userId);
                        StatisticsManager.getInstance().bindWeibo(0);
                        if (mView.isActive()) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                mView.showBindWeiBoSuccess();
                                }
                            });
                        }
                    } catch (Exception e) {
                        StatisticsManager.getInstance().bindWeibo(1);
                        if (mView.isActive()) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                mView.showBindWeiBoError();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    // A cancel also clears a valid authorization, the same as onError.
                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    if (sinaWeibo.isAuthValid()) {
                        sinaWeibo.removeAccount(true);
                    }
                    if(mView.isActive()){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            mView.showBindWeiBoCancel();
                            }
                        });
                    }
                    StatisticsManager.getInstance().bindWeibo(1);
                }
            });
            sinaWeibo.authorize();
        } else {
            mView.showNetWorkError();
            StatisticsManager.getInstance().bindWeibo(1);
        }
    }

    @Override
    public void initStars() {
        // Resets paging before the request, so a later loadMore asks for page 2 whatever happened
        // before.
        mLoadType = 0;
        pageStar = 1;
        // The cast assumes the value stored under "sina_uid" is a String.
        String uid = (String) SPUtils.get(IdolApplication.getContext(), "sina_uid", "");
        getWeiBoFriendTask.getWeiBoFriend(uid, pageStar, new GetWeiBoFriendCallback() {
            @Override
            public void getDataSuccess(WeiboBean weiboBean) {
                // An empty first page shows the empty state and keeps any rows already listed,
                // which are cleared only when users arrive.
                if(weiboBean.getUsers().isEmpty()){
                    mView.showInitStarEmpty();
                } else {
                    // Cleared before transform because transform appends to the list.
                    followStarEntities.clear();
                    transform(weiboBean);
                    mView.showInitStarSuccess(followStarEntities);
                }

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
    public void loadMore() {
        // Example: after initStars pageStar is 1, so this asks for page 2. If that page is empty
        // or fails, pageStar stays 1 and the next call asks for page 2 again.
        mLoadType = 2;
        String uid = (String) SPUtils.get(IdolApplication.getContext(), "sina_uid", "");
        getWeiBoFriendTask.getWeiBoFriend(uid, pageStar + 1, new GetWeiBoFriendCallback() {
            @Override
            public void getDataSuccess(WeiboBean weiboBean) {
                if(weiboBean.getUsers().isEmpty()){
                    mView.showMoreStarEmpty();
                } else {
                    // Advanced only when users came back, so failed or empty pages do not skip a
                    // page number.
                    pageStar++;
                    transform(weiboBean);
                    mView.showMoreStarSuccess(new ArrayList<FollowStarEntity>());
                }
            }

            @Override
            public void getDataError() {
                mView.showMoreStarError();
            }

            @Override
            public void getDataFinish() {

            }
        });
    }

    @Override
    public void followOrCancel(FollowStarEntity followStarEntity) {
        if (followStarEntity.isFollowed) {
            unFollowStar(followStarEntity.starInfoListItem, ac);
        } else {
            followStar(followStarEntity.starInfoListItem, ac);
        }
    }

    /**
     * Rows are built and marked in a local list and only then appended, so followStarEntities
     * never holds an unmarked row from this page. Each call adds to the existing rows; initStars
     * clears them first.
     */
    private void transform(WeiboBean starListResponse) {
        ArrayList<FollowStarEntity> data = new ArrayList<>();
        List<StarInfoListItem> starInfoListItems = starListResponse.getUsers();
        for (StarInfoListItem starInfoListItem : starInfoListItems) {
            FollowStarEntity followStarEntity = new FollowStarEntity();
            followStarEntity.isFollowed = false;
            followStarEntity.imageUrl = starInfoListItem.getLogo_img();
            followStarEntity.starName = starInfoListItem.getName();
            followStarEntity.starInfoListItem = starInfoListItem;
            data.add(followStarEntity);
        }

        // A page with no users appends nothing and skips the preference read.
        if (data.isEmpty()) {
            return;
        }
        // A null or empty stored list leaves starInfoListItems1 empty, and every row is then
        // checked against that empty list.
        ArrayList<UserFollow> userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
        ArrayList<StarInfoListItem> starInfoListItems1 = new ArrayList<>();
        if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
            for (int i = 0; i < userFollowArrayList.size(); i++) {
                starInfoListItems1.add(userFollowArrayList.get(i).getStarinfo());
            }
        }
        for (FollowStarEntity followStarEntity : data) {
            // Overwrites the false set above with the result of EntityTranslate.isContains for
            // each new row.
            followStarEntity.isFollowed = EntityTranslate.isContains(starInfoListItems1, followStarEntity.starInfoListItem);
        }
        followStarEntities.addAll(data);
    }

    private void followStar(StarInfoListItem starInfoListItem, Activity ac) {
        FollowStarManager.getInstance().followStar(starInfoListItem, ac, new FollowCallback() {
            @Override
            public void followStarSuccess(StarInfoListItem starInfoListItem) {
                // The first argument is 0 for follow outcomes and 1 for unfollow outcomes; the
                // last is 11 throughout this presenter.
                IdolUtilstatistical.initUpStarFollow(starInfoListItem,0,11);
            }

            @Override
            public void followStarError(StarInfoListItem starInfoListItem) {
                UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getString(R.string.follow_fail));
            }

            @Override
            public void followStarLimitError(StarInfoListItem starInfoListItem, String message) {
                // A limit error only shows the dialog with false; a merge shows it with true and
                // is recorded like a success.
                mView.showFollowDialog(message, false);
            }

            @Override
            public void followStarMerged(StarInfoListItem starInfoListItem, String message) {
                mView.showFollowDialog(message, true);
                IdolUtilstatistical.initUpStarFollow(starInfoListItem,0,11);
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
                // Records the unfollow only; the row's flag changes when setUnFollowStatus is
                // called.
                IdolUtilstatistical.initUpStarFollow(starInfoListItem,1,11);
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
     * The status object is stored on the row so that setUnFollowStatus case 3 can read it. Codes 0
     * and 4 clear the flag, 1 to 3 set it, and other codes keep it but still count as a match.
     * Every equal row across all loaded pages is updated.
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
        // One notify after the loop, and only when something matched.
        if (isMatch) {
            mView.showNotifyChange(followStarEntities);
        }
    }

    /**
     * Never writes followStatus. Code 0 sets the flag, 1 and 2 clear it, and 3 depends on the
     * follow status stored earlier; unknown codes keep the flag but still trigger a redraw.
     */
    @Override
    public void setUnFollowStatus(StarInfoListItem compareItem,UnFollowStatus unFollowStatus) {
        boolean isMatch = false;
        for (FollowStarEntity followStarEntity : followStarEntities) {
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
                        if ((followStarEntity.followStatus != null && followStarEntity.followStatus.getStatus() == 2) ||
                                (followStarEntity.followStatus != null && followStarEntity.followStatus.getStatus() == 3)
                                ) {
                            followStarEntity.isFollowed = true;
                        } else {
                            // Reached as well when no follow status has been stored for this row.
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
