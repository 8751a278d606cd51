/*
 * Shows a star's photo albums in a two-column staggered grid, with a LoadSir layer switching
 * between loading animation, timeout, empty and content states. onCreate turns the arguments into
 * fields, builds the presenter and registers a receiver that triggers sharing. Views, adapter and
 * listeners are set up in onViewCreated, and the first fetch starts in onActivityCreated. Refresh,
 * paging and retries call the presenter, which answers through the show* callbacks that fill the
 * adapter and settle the indicators.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.plandetail.v2.LoadMorePhoto;
import com.ixrivex.android.activity.main.plandetail.v2.photo.adapter.StarPhotoAlbumListAdapter;
import com.ixrivex.android.activity.main.plandetail.v2.photo.contract.StarPhotoAlbumListContract;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoAlbumJumpItem;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StatPhotoAlbumEntity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.presenter.StarPhotoAlbumListPresenter;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.widget.empty.EmptyCallback;
import com.ixrivex.android.widget.empty.PhotoAnimateCallback;
import com.ixrivex.android.widget.empty.TimeoutCallback;
import com.ixrivex.android.widget.recyclerview.SpacesItemDecoration;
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

/*图片列表*/
public class StarPhotoAlbumListFragment extends BaseFragment implements StarPhotoAlbumListContract.View {

    /**
     * Filled by StarPhotoAlbumListFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and set back to null on unbind.
     */
    FrameLayout flLoad;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;

    /**
     * Stays 0 when the fragment has no arguments; it goes to the presenter and into the share
     * link.
     */
    private int starId = 0;
    private String starName;
    private String id;
    private String action;
    private String comeFrom;
    /**
     * Bundle keys used by both newInstance and onCreate; changing one side alone makes onCreate
     * read defaults.
     */
    public static String STAR_ID = "starId";
    public static String STAR_NAME = "starName";
    public static String ID = "id";
    public static String ACTION = "action";
    public static String COME_FROM = "comeFrom";
    /**
     * Built over flLoad in onViewCreated; each show* callback moves it to a state, and its reload
     * listener runs the initial load again.
     */
    private LoadService mBaseLoadService;
    private StarPhotoAlbumListAdapter starPhotoAlbumListAdapter;
    private StarPhotoAlbumListPresenter starPhotoAlbumListPresenter;

    /**
     * Registered on the host activity in onCreate and unregistered in onDestroy; its broadcast
     * starts share().
     */
    private ShareReceiver shareReceiver;

    public StarPhotoAlbumListFragment() {
    }


    /**
     * The values travel in the arguments Bundle, so they are read back in onCreate even when the
     * system recreates the fragment.
     */
    public static StarPhotoAlbumListFragment newInstance(int starId, String starName, String id, String actionName, String comeFrom) {
        StarPhotoAlbumListFragment fragment = new StarPhotoAlbumListFragment();
        Bundle args = new Bundle();
        args.putInt(STAR_ID, starId);
        args.putString(STAR_NAME, starName);
        args.putString(ID, id);
        args.putString(ACTION, actionName);
        args.putString(COME_FROM, comeFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            starId = getArguments().getInt(STAR_ID);
            // A missing name becomes an empty string, while id, action and comeFrom can stay null.
            starName = getArguments().getString(STAR_NAME, "");
            id = getArguments().getString(ID);
            action = getArguments().getString(ACTION);
            comeFrom = getArguments().getString(COME_FROM);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("star_photo_album_share");
        shareReceiver = new ShareReceiver();
        // Registered on the activity, which is why onDestroy unregisters through getActivity() as
        // well.
        getActivity().registerReceiver(shareReceiver, intentFilter);

        // The presenter exists before any view is built, so onViewCreated and every listener can
        // call it directly.
        starPhotoAlbumListPresenter = new StarPhotoAlbumListPresenter(this, starId, starName, id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_album_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With PhotoAnimateCallback as default, the loading animation shows as soon as flLoad is
        // registered; a reload returns to that state and runs initPhotoList again.
        mBaseLoadService = new LoadSir.Builder().addCallback(new PhotoAnimateCallback())
                .addCallback(new TimeoutCallback()).addCallback(new EmptyCallback())
                .setDefaultCallback(PhotoAnimateCallback.class).build()
                .register(flLoad, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mBaseLoadService.showCallback(PhotoAnimateCallback.class);
                starPhotoAlbumListPresenter.initPhotoList();
            }
        });

        // Two vertical columns whose cells may differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between columns to close
        // gaps after scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Cell spacing is 2dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ViewUtil.dipToPx(getContext(), 2)));
        starPhotoAlbumListAdapter = new StarPhotoAlbumListAdapter(new ArrayList<>());
        recyclerView.setAdapter(starPhotoAlbumListAdapter);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        // Marks SmartRefreshLayout's own load-more as finished, so paging is left to the adapter's
        // footer and the layout only handles pull-to-refresh.
        smartRefreshLayout.setLoadmoreFinished(true);
        starPhotoAlbumListAdapter.setLoadMoreView(new LoadMorePhoto());
        addListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Content is shown first so the refresh header can appear; without a network the timeout
        // layout replaces it.
        mBaseLoadService.showSuccess();
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
            mBaseLoadService.showCallback(TimeoutCallback.class);
        } else {
            mBaseLoadService.showSuccess();
            // autoRefresh is posted so it runs after layout; it fires the OnRefreshListener, so
            // the first fetch goes through refreshPhotoList rather than initPhotoList.
            smartRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    smartRefreshLayout.autoRefresh();
                }
            });

        }
    }

    private void addListener() {

        // Wires the timeout layout's retry view; with no network a tap only toasts and the timeout
        // state stays.
        mBaseLoadService.setCallBack(TimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                View errorRetry = view.findViewById(R.id.tv_network_error_retry);
                errorRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
                        } else {
                            mBaseLoadService.showCallback(PhotoAnimateCallback.class);
                            starPhotoAlbumListPresenter.initPhotoList();
                        }
                    }
                });
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                starPhotoAlbumListPresenter.refreshPhotoList();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });

        // The adapter calls this as the list reaches its end; once haveMoreDate is false,
        // loadMoreEnd shows the end footer instead of requesting a page.
        starPhotoAlbumListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                boolean have_more_date = starPhotoAlbumListPresenter.haveMoreDate();
                if (have_more_date) {
                    starPhotoAlbumListPresenter.loadMore();
                } else {
                    starPhotoAlbumListAdapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        starPhotoAlbumListAdapter.setListener(new StarPhotoAlbumListAdapter.ClickListener() {
            @Override
            public void onItemClick(StatPhotoAlbumEntity statPhotoEntity) {
                // Finds the tapped entry by equals against the adapter data; a tap on the third
                // album gives index 2, and an entry not found leaves index 0.
                List<StatPhotoAlbumEntity> statPhotoEntityList = starPhotoAlbumListAdapter.getData();
                int index = 0;
                for (int i = 0; i < statPhotoEntityList.size(); i++) {
                    if (statPhotoEntity.equals(statPhotoEntityList.get(i))) {
                        index = i;
                        break;
                    }
                }
                // Position and comeFrom are set only on a non-null jump item, and the item is
                // passed to the jump either way.
                PhotoAlbumJumpItem photoAlbumJumpItem = starPhotoAlbumListPresenter.getPhotoAlbumJumpItem();
                if (photoAlbumJumpItem != null) {
                    photoAlbumJumpItem.setPosition(index);
                    photoAlbumJumpItem.setCome_from(comeFrom);
                }
                JumpUtil.Jump2MainPlanStarPhotoMainByAlbum(photoAlbumJumpItem);
            }
        });
    }

    /**
     * Replaces the grid with the first page, resets the footer, stops the refresh header and shows
     * the content layer.
     */
    @Override
    public void showInitPhotoListSuccess(List<StatPhotoAlbumEntity> statPhotoEntityList) {
        starPhotoAlbumListAdapter.setData(statPhotoEntityList, true);
        starPhotoAlbumListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showSuccess();
    }

    /**
     * The timeout layout covers the grid, offering the retry wired in addListener.
     */
    @Override
    public void showInitPhotoListError() {
        starPhotoAlbumListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showCallback(TimeoutCallback.class);
    }

    @Override
    public void showInitPhotoListEmpty() {
        starPhotoAlbumListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showCallback(EmptyCallback.class);
    }

    /**
     * A refresh replaces everything loaded so far, so earlier pages are dropped and paging starts
     * over from this list.
     */
    @Override
    public void showRefreshPhotoListSuccess(List<StatPhotoAlbumEntity> statPhotoEntityList) {
        starPhotoAlbumListAdapter.setData(statPhotoEntityList, true);
        starPhotoAlbumListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showSuccess();
    }

    /**
     * Only the indicators stop; the previous list and load state stay in place.
     */
    @Override
    public void showRefreshPhotoListError() {
        smartRefreshLayout.finishRefresh();
        starPhotoAlbumListAdapter.loadMoreComplete();
    }

    /**
     * The empty layout covers the grid even if items were shown before.
     */
    @Override
    public void showRefreshPhotoListEmpty() {
        smartRefreshLayout.finishRefresh();
        starPhotoAlbumListAdapter.loadMoreComplete();
        mBaseLoadService.showCallback(EmptyCallback.class);
    }

    /**
     * The page is appended at once, but the footer changes 500 ms later: loadMoreComplete when
     * moreData is true so the next scroll can request again, loadMoreEnd otherwise.
     */
    @Override
    public void showLoadMoreSuccess(List<StatPhotoAlbumEntity> statPhotoEntityList, boolean moreData) {

        smartRefreshLayout.finishRefresh();
        starPhotoAlbumListAdapter.setData(statPhotoEntityList, false);
        smartRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (moreData) {
                    starPhotoAlbumListAdapter.loadMoreComplete();
                } else {
                    starPhotoAlbumListAdapter.loadMoreEnd();
                }
            }
        }, 500);
    }

    /**
     * Puts the footer into its failed state, while the pages already loaded stay.
     */
    @Override
    public void showLoadMoreError() {
        starPhotoAlbumListAdapter.loadMoreFail();
    }

    /**
     * The star name is always replaced, but the action from the arguments is kept when non-empty
     * and only filled from the presenter otherwise. The chosen action is then broadcast under
     * album_action_update.
     */
    @Override
    public void showName(String action, String starName) {
        this.starName = starName;
        if (TextUtils.isEmpty(this.action)) {
            this.action = action;
        }
        Intent intent = new Intent();
        intent.setAction("album_action_update");
        intent.putExtra("action", this.action);
        getActivity().sendBroadcast(intent);
    }

    /**
     * True only while the fragment is attached to its activity.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Unregisters the receiver from the activity it was registered on in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareReceiver != null) {
            getActivity().unregisterReceiver(shareReceiver);
        }
    }

    /**
     * Reacts only to star_photo_album_share, the action set in onCreate's filter.
     */
    class ShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("star_photo_album_share".equals(intent.getAction())) {
                share();
            }
        }
    }

    /**
     * Uses the first loaded album's thumbnail as the share image. It returns without sharing if
     * the list is empty or if that entry, its album, its image item or its thumbnail is missing.
     */
    private void share() {
        List<StatPhotoAlbumEntity> statPhotoEntityList = starPhotoAlbumListAdapter.getData();
        if (statPhotoEntityList.size() <= 0) {
            return;
        }
        StatPhotoAlbumEntity statPhotoEntity = statPhotoEntityList.get(0);
        if (statPhotoEntity == null) {
            return;
        }
        StarPlanPhotoAlbum starPlanPhotoAlbum = statPhotoEntity.starPlanPhotoAlbum;
        if (starPlanPhotoAlbum == null) {
            return;
        }
        ImgItem imgItem = starPlanPhotoAlbum.getImg_url();
        if (imgItem == null) {
            return;
        }
        if (StringUtil.stringIsEmpty(imgItem.getThumbnail_pic())) {
            return;
        }
        // The link carries starId and the album id; the title is the current action and the text
        // is empty.
        String url = "https://m.photoshare.example/index_m_v2.php?action=album&starid=" + starId + "&xcid=" + id;
        String imageurl = imgItem.getThumbnail_pic();
        String title = action;
        String content = "";
        ShareItem shareItem = new ShareItem();
        shareItem.setShare_url(url);
        shareItem.setImg(imageurl);
        shareItem.setTitle(title);
        shareItem.setText(content);
        ShareSdkManager.showShare(shareItem, null, new ShareSdkManager.IdolShareListener() {
            @Override
            public void onComplete(Platform platform) {
                // The statistics call records 0 for a completed share and 1 for a cancelled or
                // failed one, with the same id, action and star fields.
                int result = 0;
                IdolUtilstatistical.sensorPhotoListShare(id, action, starId, starName, result);
            }

            @Override
            public void onCancel(Platform platform) {
                int result = 1;
                IdolUtilstatistical.sensorPhotoListShare(id, action, starId, starName, result);
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                int result = 1;
                IdolUtilstatistical.sensorPhotoListShare(id, action, starId, starName, result);
            }
        }, new ShareSdkManager.IdolCopyListener() {
            @Override
            public void copySuccess() {
            }
        });
    }

    @Override
    public void setPresenter(StarPhotoAlbumListContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }
}
