/*
 * Fragment that shows a star's plan videos inside a pager. It reads its ids from arguments and
 * creates a StarVideoListPresenter with them. It also wires a LoadSir state layer (loading
 * animation, timeout, empty) over the list container. Data loading starts in fetchData, which
 * triggers the refresh layout. The refresh listener asks the presenter for a fresh list, and the
 * adapter's own load-more asks for further pages. Each presenter outcome comes back through the
 * contract's show methods. These update the adapter, stop the refresh spinner and switch the
 * LoadSir state.
 */
package com.ixrivex.android.activity.main.plandetail.v2.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.LoadMorePhoto;
import com.ixrivex.android.activity.main.plandetail.v2.video.adapter.StarVideoListAdapter;
import com.ixrivex.android.activity.main.plandetail.v2.video.contract.StarVideoListContract;
import com.ixrivex.android.activity.main.plandetail.v2.video.presenter.StarVideoListPresenter;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.widget.LazyViewPagerFragment;
import com.ixrivex.android.widget.empty.EmptyCallback;
import com.ixrivex.android.widget.empty.PhotoAnimateCallback;
import com.ixrivex.android.widget.empty.TimeoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StarStrokeVideoListFragment extends LazyViewPagerFragment implements StarVideoListContract.View {
    /**
     * The three views are filled in by ButterKnife.bind in onCreateView, so they are null before
     * that call.
     */
    FrameLayout flLoad;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;

    /**
     * Custom footer view used by the adapter's load-more, shown while a page is loading, finished
     * or failed.
     */
    private LoadMorePhoto loadMorePhoto;
    private StarVideoListAdapter starVideoListAdapter;
    /**
     * Switches the area over flLoad between the loading animation, timeout, empty and content
     * states.
     */
    private LoadService mBaseLoadService;

    private StarVideoListPresenter starVideoListPresenter;
    private int starId;
    private String starName;
    private String starStrokeId;
    private String comeFrom;
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    public static String STAR_ID = "starId";
    public static String STAR_NAME = "starName";
    public static String STAR_STROKE_ID = "starStrokeId";
    public static String COME_FROM = "comeFrom";

    /**
     * Android recreates fragments through a public no-argument constructor, so values must come
     * from arguments set by newInstance.
     */
    public StarStrokeVideoListFragment(){

    }

    public static StarStrokeVideoListFragment newInstance(int starId, String starName, String starStrokeId, String comeFrom) {
        StarStrokeVideoListFragment fragment = new StarStrokeVideoListFragment();
        Bundle args = new Bundle();
        args.putInt(STAR_ID, starId);
        args.putString(STAR_NAME, starName);
        args.putString(STAR_STROKE_ID, starStrokeId);
        args.putString(COME_FROM, comeFrom);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments starId stays 0 and the other fields stay null; a missing or null name
        // becomes an empty string.
        if (getArguments() != null) {
            starId = getArguments().getInt(STAR_ID);
            starName = getArguments().getString(STAR_NAME, "");
            starStrokeId = getArguments().getString(STAR_STROKE_ID);
            comeFrom = getArguments().getString(COME_FROM);

        }
        // The presenter is created here, before any view exists, so it must not touch the view
        // until the view callbacks start.
        starVideoListPresenter = new StarVideoListPresenter(this, starId  , starName ,starStrokeId );
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stroke_video_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // PhotoAnimateCallback is the default, so the container starts with the loading animation
        // as soon as it is registered.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new PhotoAnimateCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(PhotoAnimateCallback.class)
                .build()
                .register(flLoad, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload listener shows the animation again and re-runs the initial load,
                // whose result arrives through the showInitVideoList methods.
                mBaseLoadService.showCallback(PhotoAnimateCallback.class);
                starVideoListPresenter.initVideoList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        starVideoListAdapter = new StarVideoListAdapter(new ArrayList<StarPlanVideo>());
        recyclerView.setAdapter(starVideoListAdapter);
        loadMorePhoto=new LoadMorePhoto();
        smartRefreshLayout.setEnableOverScrollBounce(false);
        // Turns off SmartRefreshLayout's own load-more, because paging is handled by the adapter's
        // load-more and LoadMorePhoto instead.
        smartRefreshLayout.setLoadmoreFinished(true);
        starVideoListAdapter.setLoadMoreView(loadMorePhoto);
        // Listeners are added last because they reference mBaseLoadService, the adapter and the
        // refresh layout created above.
        addListener();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the default loading animation with the content so that the refresh header shows
        // the progress instead.
        mBaseLoadService.showSuccess();
    }
    @Override
    public void fetchData() {
        // With no network, a toast is shown and the timeout page appears; no request is made.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
            mBaseLoadService.showCallback(TimeoutCallback.class);
        } else {
            mBaseLoadService.showSuccess();
            // autoRefresh is posted to the layout's queue, so it runs after the current pass; it
            // then fires onRefresh, which calls refreshVideoList.
            smartRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    smartRefreshLayout.autoRefresh();
                }
            });
        }
    }

    private void addListener(){
        mBaseLoadService.setCallBack(TimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The retry button checks the network again; it only shows the animation and
                // reloads when a connection exists.
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
                            return;
                        }
                        mBaseLoadService.showCallback(PhotoAnimateCallback.class);
                        starVideoListPresenter.initVideoList();
                    }
                });
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull or an autoRefresh goes through refreshVideoList, whose outcomes land in
                // the showRefreshVideoList methods.
                starVideoListPresenter.refreshVideoList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
        starVideoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks the presenter before each page request; when nothing is left, paging ends
                // with the end footer hidden instead of sending a request.
                if(starVideoListPresenter.haveMoreDate()){
                    starVideoListPresenter.loadMore();
                }else{
                    starVideoListAdapter.loadMoreEnd(true);
                }
            }
        }, recyclerView);

    }

    @Override
    public boolean isActive() {
        // Returns isAdded, so it is false once the fragment has been detached from its activity.
        return isAdded();
    }

    @Override
    public void showInitVideoListSuccess(List<StarPlanVideo> videoList) {
        // The first page replaces any existing rows.
        starVideoListAdapter.setData(videoList,true);
        // If more pages exist, the end view is made visible again, load-more is re-enabled and the
        // footer is reset for the next page; otherwise paging ends with the footer hidden.
        if(starVideoListPresenter.haveMoreDate()){
            loadMorePhoto.setLoadMoreEndGone(false);
            starVideoListAdapter.setEnableLoadMore(true);
            starVideoListAdapter.loadMoreComplete();
        }else{
            starVideoListAdapter.loadMoreEnd(true);
        }
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showSuccess();
    }

    @Override
    public void showInitVideoListError() {
        starVideoListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        // A failed initial load replaces the list with the timeout page, whose retry button
        // re-runs initVideoList.
        mBaseLoadService.showCallback(TimeoutCallback.class);
    }

    @Override
    public void showInitVideoListEmpty() {
        starVideoListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        // An empty initial result shows the empty page over the list.
        mBaseLoadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void showRefreshVideoListSuccess(List<StarPlanVideo> videoList) {
        // Same flow as the initial success: the refreshed page replaces the rows and paging is
        // reopened or closed.
        starVideoListAdapter.setData(videoList,true);
        if(starVideoListPresenter.haveMoreDate()){
            loadMorePhoto.setLoadMoreEndGone(false);
            starVideoListAdapter.setEnableLoadMore(true);
            starVideoListAdapter.loadMoreComplete();
        }else{
            starVideoListAdapter.loadMoreEnd(true);
        }
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showSuccess();
    }

    @Override
    public void showRefreshVideoListError() {
        // A failed refresh only stops the spinner and the footer, so the list already shown stays
        // as it is.
        smartRefreshLayout.finishRefresh();
        starVideoListAdapter.loadMoreComplete();
    }

    @Override
    public void showRefreshVideoListEmpty() {
        smartRefreshLayout.finishRefresh();
        starVideoListAdapter.loadMoreComplete();
        // An empty refresh result covers the old rows with the empty page, even though the adapter
        // still holds them.
        mBaseLoadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void showLoadMoreSuccess(List<StarPlanVideo> videoList, final boolean haveMoreDate) {
        smartRefreshLayout.finishRefresh();
        // isRefresh false appends the page below the existing rows.
        starVideoListAdapter.setData(videoList,false);
        // The footer update waits 500 ms and uses the flag passed in, not haveMoreDate; with true
        // the footer resets for another page, with false paging ends.
        smartRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(haveMoreDate){
                    loadMorePhoto.setLoadMoreEndGone(false);
                    starVideoListAdapter.setEnableLoadMore(true);
                    starVideoListAdapter.loadMoreComplete();
                }else{
                    starVideoListAdapter.loadMoreEnd(true);
                }
            }
        },500);
    }

    @Override
    public void showLoadMoreError() {
        // Puts the load-more footer into its failed state; the rows already loaded stay.
        starVideoListAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(StarVideoListContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }
}
