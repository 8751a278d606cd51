/*
 * Drives a paged list of a star's videos through three entry points: initial load, refresh and
 * load-more. Each entry point records its kind in mLoadType and then issues the same task request.
 * The single shared callback branches on that value to update the page counter, the offset, the
 * accumulated list and the view. Init and refresh take the offset from the first returned video's
 * publish time, and later requests send that offset. hasMore is recomputed from the server's total
 * count against the number of items accumulated. Responses that arrive after the view is no longer
 * active are dropped.
 */
package com.ixrivex.android.activity.main.plandetail.v2.video.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.video.contract.StarVideoListContract;
import com.ixrivex.android.activity.main.plandetail.v2.video.task.StarVideoListCallback;
import com.ixrivex.android.activity.main.plandetail.v2.video.task.StarVideoListTask;
import com.ixrivex.android.apis.StarPlanVideoListResponse;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StarVideoListPresenter implements StarVideoListContract.Presenter {

    private StarVideoListContract.View mView;
    private int starId;

    private String starName;

    private String starStrokeId;

    /**
     * One task instance serves every request this presenter makes.
     */
    private final StarVideoListTask starVideoListTask;

    /**
     * 请求类型 0 初始化 1 刷新 2 加载更多
     */
    private int mLoadType = 0;
    /**
     * 当前视频第几页
     */
    private int pageStart = 1;
    /**
     * 是否还有更多
     */
    private boolean hasMore = true;

    /**
     * Publish time of the first video from the latest non-empty init or refresh. It is null before
     * that and is reset by refresh; the task sends it only when it is non-null.
     */
    private String offset = null;

    /**
     * 视频总数
     */
    private int allCount;

    /**
     * 视频列表数据
     */
    private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<>();

    public StarVideoListPresenter(StarVideoListContract.View view, int starId, String starName, String starStrokeId) {

        this.mView = view;
        this.starId = starId;
        this.starName = starName;
        this.starStrokeId = starStrokeId;

        starVideoListTask = new StarVideoListTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {


    }

    @Override
    public void initVideoList() {

        // Always requests page 1 with the current offset, which is null on a first call.
        mLoadType = 0;

        starVideoListTask.getStarVideoList(starStrokeId, starId, 1, offset, starVideoListCallback);
    }

    @Override
    public void refreshVideoList() {

        // Clearing the offset first makes refresh fetch page 1 without one and then take a new
        // offset from the response.
        offset = null;

        mLoadType = 1;

        starVideoListTask.getStarVideoList(starStrokeId, starId, 1, null, starVideoListCallback);
    }

    @Override
    public void loadMore() {

        // With no network the load-more footer is put into the error state at once, and mLoadType
        // and the page counter stay as they were.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);

            mView.showLoadMoreError();
            return;
        }

        mLoadType = 2;

        // Requests the page after the last successful one. pageStart advances only on success, so
        // a failed load-more asks for the same page again.
        starVideoListTask.getStarVideoList(starStrokeId, starId, pageStart + 1, offset, starVideoListCallback);
    }

    @Override
    public boolean haveMoreDate() {
        // True until a response has been processed, so load-more is allowed before the first
        // result.
        return hasMore;
    }

    private StarVideoListCallback starVideoListCallback = new StarVideoListCallback() {
        @Override
        public void getStarVideoListSuccess(StarPlanVideoListResponse response) {

            // The view may already be gone, so the response is ignored and no presenter state
            // changes.
            if (!mView.isActive()) {
                return;
            }

            List<StarPlanVideo> starPlanVideoList;
            // A null response or a null or empty array all become an empty list, so the branches
            // below never see null.
            if (null != response && null != response.list && response.list.length > 0) {
                starPlanVideoList = Arrays.asList(response.list);
            } else {
                starPlanVideoList = new ArrayList<>();
            }

            // With a null response, allCount keeps the value from the previous response.
            if (null != response) {
                allCount = response.allcount;
            }

            switch (mLoadType) {
                case 0:

                    pageStart = 1;

                    if (null != response && null != response.list && response.list.length > 0) {
                        offset = response.list[0].getPublic_time();
                    }
                    // An empty first load leaves the stored list, the offset and hasMore unchanged
                    // and shows the empty state.
                    if (!starPlanVideoList.isEmpty()) {

                        starPlanVideoArrayList.clear();
                        starPlanVideoArrayList.addAll(starPlanVideoList);
                        setEnableLoadMore();

                        mView.showInitVideoListSuccess(starPlanVideoList);
                    } else {
                        mView.showInitVideoListEmpty();
                    }
                    break;
                case 1:

                    pageStart = 1;

                    if (null != response && null != response.list && response.list.length > 0) {
                        offset = response.list[0].getPublic_time();
                    }

                    // Refresh replaces the accumulated list rather than appending, then recomputes
                    // hasMore against the new total.
                    if (!starPlanVideoList.isEmpty()) {

                        starPlanVideoArrayList.clear();
                        starPlanVideoArrayList.addAll(starPlanVideoList);
                        setEnableLoadMore();

                        mView.showRefreshVideoListSuccess(starPlanVideoList);
                    } else {
                        mView.showRefreshVideoListEmpty();
                    }
                    break;
                case 2:

                    // The page counter advances even when the page comes back empty. Items are
                    // appended and hasMore is recomputed before the view hears of it.
                    pageStart ++;

                    starPlanVideoArrayList.addAll(starPlanVideoList);
                    setEnableLoadMore();
                    mView.showLoadMoreSuccess(starPlanVideoList, hasMore);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void getStarVideoListError() {

            if (!mView.isActive()) {
                return;
            }

            // Errors change no presenter state and only route to the view method that matches the
            // pending request kind.
            switch (mLoadType) {
                case 0:
                    mView.showInitVideoListError();
                    break;
                case 1:
                    mView.showRefreshVideoListError();
                    break;
                case 2:
                    mView.showLoadMoreError();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void getStarVideoListFinish() {

        }
    };

    //检查下 是否可以加载更多
    private void setEnableLoadMore(){

        // Example: with allcount 45, 20 items give true, 40 give true, and 45 give false. A zero
        // total or an empty list always gives false.
        if (allCount==0 || starPlanVideoArrayList.isEmpty()){
            hasMore=false;
            return;
        }
        if (allCount > starPlanVideoArrayList.size()) {
            hasMore=true;
        }else {
            hasMore=false;
        }
        return;
    }
}
