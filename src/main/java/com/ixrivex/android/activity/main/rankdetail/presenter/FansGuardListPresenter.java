/*
 * Pages a star's fan guard list into a view, with the same init, refresh and load-more flow as the
 * contribution ranking but without a date period. Each entry point records its kind in mLoadType
 * before calling FansGuardListTask, and the single callback uses that value to pick the init,
 * refresh or load-more view methods. Page 1 replaces userInfoArrayList; later pages are appended,
 * and setEnableLoadMore decides whether another page may be requested.
 */
package com.ixrivex.android.activity.main.rankdetail.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.contract.FansGuardListContract;
import com.ixrivex.android.activity.main.rankdetail.task.FansGuardListCallback;
import com.ixrivex.android.activity.main.rankdetail.task.FansGuardListTask;
import com.ixrivex.android.apis.FansGuardListResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;

public class FansGuardListPresenter implements FansGuardListContract.Presenter {

    private FansGuardListContract.View mView;
    private int starId;
    private final FansGuardListTask fansGuardListTask;
    /**
     * Read by the callback when the reply arrives, so a request made before an earlier reply comes
     * back decides how that earlier reply is shown.
     */
    private int mLoadType = 0;//0,第一次进入||1,刷新||2,加载更多
    private int pageStart = 1;
    private int pageNumber = 20;
    private boolean hasMore = true;
    private int allCount;
    private ArrayList<UserInfo> userInfoArrayList = new ArrayList<>();
    /**
     * Hard cap on loaded rows, checked in setEnableLoadMore.
     */
    private int limitCount = 100;//最多加载100条

    public FansGuardListPresenter(FansGuardListContract.View view, int starId) {
        this.mView = view;
        this.starId = starId;
        fansGuardListTask = new FansGuardListTask();
    }

    @Override
    public void initFansGuardList() {
        mLoadType = 0;
        // Fetches page 1 and leaves pageStart alone until the reply succeeds.
        fansGuardListTask.getFansGuardList(starId,1, pageNumber, fansGuardListCallback);
    }

    @Override
    public void refreshFansGuardList() {
        mLoadType = 1;
        fansGuardListTask.getFansGuardList(starId,1, pageNumber, fansGuardListCallback);
    }

    @Override
    public void loadMore() {
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
            mView.showLoadMoreError();
            return;
        }
        mLoadType = 2;
        // Requests the page after the last one merged, for example page 3 when pageStart is 2.
        fansGuardListTask.getFansGuardList(starId,pageStart + 1, pageNumber, fansGuardListCallback);
    }


    @Override
    public boolean haveMoreDate() {
        return hasMore;
    }

    private FansGuardListCallback fansGuardListCallback = new FansGuardListCallback() {
        @Override
        public void getFansGuardListFinish() {
        }

        @Override
        public void getFansGuardListSuccess(FansGuardListResponse resultBean) {
            if (!mView.isActive()) {
                return;
            }
            // A null reply leaves allCount at its previous value.
            if(resultBean!=null){
                allCount = resultBean.allCount;
            }

            switch (mLoadType) {
                case 0:
                    pageStart = 1;
                    if (resultBean != null) {
                        mView.showHeaderView(resultBean.userInfo);
                    }
                    // Only the first load passes allCount to the view; refresh skips this.
                    mView.setLoadMoreView(allCount);
                    if (resultBean != null && resultBean.list != null && !resultBean.list.isEmpty()) {
                        userInfoArrayList.clear();
                        userInfoArrayList.addAll(resultBean.list);
                        setEnableLoadMore();
                        mView.showInitGuardSuccess(userInfoArrayList);
                    } else {
                        mView.showInitGuardEmpty();
                    }
                    break;

                case 1:
                    pageStart = 1;
                    if (resultBean != null) {
                        mView.showHeaderView(resultBean.userInfo);
                    }
                    if (resultBean != null && resultBean.list != null && !resultBean.list.isEmpty()) {
                        userInfoArrayList.clear();
                        userInfoArrayList.addAll(resultBean.list);
                        setEnableLoadMore();
                        mView.showRefreshGuardSuccess(userInfoArrayList);
                    } else {
                        mView.showRefreshGuardEmpty();
                    }
                    break;

                case 2:
                    // Only here does pageStart move forward, and only after a non-null list
                    // arrives.
                    if (resultBean != null && resultBean.list != null) {
                        pageStart = pageStart + 1;
                        userInfoArrayList.addAll(resultBean.list);
                        setEnableLoadMore();
                        mView.showLoadMoreSuccess(resultBean.list,hasMore);
                    } else {
                        mView.showLoadMoreEmpty();
                    }
                    break;
            }
        }

        @Override
        public void getFansGuardListError() {
            if (!mView.isActive()) {
                return;
            }

            // Errors leave pageStart, the list and hasMore unchanged; the view gets the error form
            // that matches the request kind.
            switch (mLoadType) {
                case 0:
                    mView.showInitGuardError();
                    break;

                case 1:
                    mView.showRefreshGuardError();
                    break;

                case 2:
                    mView.showLoadMoreError();
                    break;

            }
        }
    };

    /**
     * Example with allCount 300 and pages of 20: after five full pages the list holds 100 items,
     * which reaches limitCount, so hasMore becomes false even though 200 rows remain on the
     * server.
     */
    private void setEnableLoadMore() {
        if (allCount == 0
                || userInfoArrayList.isEmpty()
                || userInfoArrayList.size() >= limitCount
                || userInfoArrayList.size() >= allCount
                || userInfoArrayList.size() < pageNumber) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
