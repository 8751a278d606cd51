/*
 * Shows a star's photos in a two-column staggered grid with pull-to-refresh, paged loading and a
 * state layer for loading, timeout and empty screens, acting as the view side of a presenter
 * contract. The arguments stored by newInstance are read back in onCreate and passed to the
 * presenter. The first load starts from onActivityCreated when showType is SHOW_SINGLE_PHOTO, or
 * from fetchData when it is SHOW_VIEWPAGER_PHOTO. The presenter answers through the show*
 * callbacks, which fill or extend the adapter and settle the refresh spinner, the adapter's
 * load-more footer and the state layer. A broadcast receiver registered in onCreate and removed in
 * onDestroy triggers sharing, using the URL and title the presenter supplied through
 * showShareName.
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
import com.ixrivex.android.activity.main.plandetail.v2.LoadMorePhoto;
import com.ixrivex.android.activity.main.plandetail.v2.photo.adapter.StarPhotoListAdapter;
import com.ixrivex.android.activity.main.plandetail.v2.photo.contract.StarPhotoListContract;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoJumpItem;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StarPhotoEntity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.presenter.StarPhotoListPresenter;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.widget.LazyViewPagerFragment;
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

public class StarPhotoListFragment extends LazyViewPagerFragment implements StarPhotoListContract.View {

    /**
     * The two showType values; each picks which lifecycle hook starts the first load.
     */
    public static final int              SHOW_SINGLE_PHOTO     = 1;
    public static final int              SHOW_VIEWPAGER_PHOTO  = 2;
    /**
     * Keys under which newInstance stores the arguments and onCreate reads them back.
     */
    public static       String           STAR_ID               = "starId";
    public static       String           STAR_NAME             = "starName";
    public static       String           STAR_STROKE_ID        = "starStrokeId";
    public static       String           ACTION                = "action";
    public static       String           COME_FROM             = "comeFrom";

    public static       String           SHOW_TYPE             = "showType";


    /**
     * These three views are filled by the generated view binding when onCreateView binds the
     * layout, and flLoad is the view the state layer is registered on.
     */
    FrameLayout                    flLoad;
    SmartRefreshLayout             smartRefreshLayout;
    RecyclerView                   recyclerView;

    /**
     * Swaps flLoad's content between the photo loading animation, the timeout screen, the empty
     * screen and the real content.
     */
    private LoadService mBaseLoadService;
    private StarPhotoListAdapter   starPhotoListAdapter;
    private StarPhotoListPresenter starPhotoListPresenter;

    /**
     * Copied from the arguments in onCreate; showShareName may later replace starName and fill
     * action when it is empty.
     */
    private int                    starId;
    private String                 starName;
    private String                 starStrokeId;
    private String                 action;

    private String                 comeFrom;
    private int showType = SHOW_SINGLE_PHOTO;

    private ShareReceiver           shareReceiver;

    /**
     * Set only by showShareName; share() does nothing while it is empty.
     */
    private String                  share_url;


    /**
     * Puts all six values into the argument bundle rather than fields, so the framework can
     * restore them when it recreates the fragment.
     */
    public static StarPhotoListFragment newInstance(int starId, String starName, String starStrokeId, String action, String comeFrom, int showType) {
        StarPhotoListFragment fragment = new StarPhotoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STAR_ID, starId);
        bundle.putString(STAR_NAME, starName);
        bundle.putString(STAR_STROKE_ID, starStrokeId);
        bundle.putString(ACTION, action);
        bundle.putString(COME_FROM, comeFrom);
        bundle.putInt(SHOW_TYPE, showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: starId 0, the strings null and
        // showType SHOW_SINGLE_PHOTO.
        if (getArguments() != null) {
            starId = getArguments().getInt(STAR_ID);
            starName = getArguments().getString(STAR_NAME, "");
            starStrokeId = getArguments().getString(STAR_STROKE_ID);
            action = getArguments().getString(ACTION);
            comeFrom = getArguments().getString(COME_FROM);
            // getInt returns 0 when the key is missing, which matches neither show type, so in
            // that case neither onActivityCreated nor fetchData starts a load.
            showType = getArguments().getInt(SHOW_TYPE);
        }
        // Any "star_stroke_photo_share" broadcast sent to the activity context reaches the
        // receiver, which calls share().
        IntentFilter shareIntentFilter = new IntentFilter();
        shareIntentFilter.addAction("star_stroke_photo_share");
        shareReceiver = new StarPhotoListFragment.ShareReceiver();
        getActivity().registerReceiver(shareReceiver,shareIntentFilter);


        // Built after the arguments are read, so the presenter gets the argument values instead of
        // defaults.
        starPhotoListPresenter = new StarPhotoListPresenter(this, starId, starName, starStrokeId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_list, container, false);
        // Binding must happen here, before onViewCreated uses flLoad, smartRefreshLayout and
        // recyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The animation callback is the default, so flLoad starts in the loading state; tapping
        // reload shows the animation again and asks the presenter to rebuild the list from
        // scratch.
        mBaseLoadService = new LoadSir.Builder().addCallback(new PhotoAnimateCallback())
                .addCallback(new TimeoutCallback()).addCallback(new EmptyCallback())
                .setDefaultCallback(PhotoAnimateCallback.class).build()
                .register(flLoad, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //重新加载逻辑
                mBaseLoadService.showCallback(PhotoAnimateCallback.class);
                starPhotoListPresenter.initPhotoList();
            }
        });

        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns
        // after scrolling.
        StaggeredGridLayoutManager starggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        starggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止重排
        recyclerView.setLayoutManager(starggeredGridLayoutManager);
        // Converts 2 dp to pixels for the current screen density before using it as item spacing.
        SpacesItemDecoration decoration = new SpacesItemDecoration(ViewUtil.dipToPx(getContext(), 2f));
        recyclerView.addItemDecoration(decoration);

        // Starts empty; the show* callbacks fill it.
        starPhotoListAdapter = new StarPhotoListAdapter(new ArrayList<StarPhotoEntity>());
        recyclerView.setAdapter(starPhotoListAdapter);


        smartRefreshLayout.setEnableOverScrollBounce(false);
        // Marks the refresh layout's own load-more as finished, so further pages come through the
        // adapter's load-more listener set in addListener.
        smartRefreshLayout.setLoadmoreFinished(true);
        starPhotoListAdapter.setLoadMoreView(new LoadMorePhoto());
        // Must follow the adapter and state layer setup, since the listeners use both.
        addListener();


    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Switches away from the default animation first; in single-photo mode an offline device
        // then gets a toast and the timeout screen, and no refresh starts.
        mBaseLoadService.showSuccess();
        if(showType == SHOW_SINGLE_PHOTO){
            if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
                mBaseLoadService.showCallback(TimeoutCallback.class);
                return;
            }
            mBaseLoadService.showSuccess();
            // Posted rather than called directly so the refresh starts after the current work on
            // the view's queue; the resulting onRefresh asks the presenter for a fresh list.
            smartRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    smartRefreshLayout.autoRefresh();
                }
            });
        }

    }

    /**
     * 当且仅当这个fragment可视时候系统会回调这个函数
     * 我们在这里进行网络加载
     */
    @Override
    public void fetchData() {
        // Only viewpager mode loads here, so in each mode the first load comes from one hook
        // alone.
        if(showType == SHOW_VIEWPAGER_PHOTO){
            if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
                mBaseLoadService.showCallback(TimeoutCallback.class);
                return;
            }
            mBaseLoadService.showSuccess();
            smartRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    smartRefreshLayout.autoRefresh();
                }
            });
        }

    }


    @Override
    public void setPresenter(StarPhotoListContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }


    private void addListener() {
        // Wires the retry button each time the timeout screen is prepared: while still offline it
        // only shows a toast and keeps the timeout screen, otherwise it shows the animation and
        // rebuilds the list.
        mBaseLoadService.setCallBack(TimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network);
                            return;
                        }
                        mBaseLoadService.showCallback(PhotoAnimateCallback.class);
                        starPhotoListPresenter.initPhotoList();
                    }
                });
            }
        });

        // Both a user pull and the posted autoRefresh end here.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                starPhotoListPresenter.refreshPhotoList();

            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
        // Adapter footer paging: asks the presenter for the next page while it reports more data,
        // otherwise marks the footer as ended.
        starPhotoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (starPhotoListPresenter.haveMoreDate()) {
                    starPhotoListPresenter.loadMore();
                } else {
                    starPhotoListAdapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        starPhotoListAdapter.setListener(new StarPhotoListAdapter.ClickListener() {
            @Override
            public void onItemClick(StarPhotoEntity entity) {
                // Finds the clicked entity's index with equals; if it were not found, position
                // stays 0, so for example the third item gives 2 and a missing one gives 0.
                List<StarPhotoEntity> starPhotoEntities = starPhotoListAdapter.getData();
                int position = 0;
                for (int i = 0; i < starPhotoEntities.size(); i++) {
                    if (entity.equals(starPhotoEntities.get(i))) {
                        position = i;
                        break;
                    }
                }
                PhotoJumpItem photoJumpItem = starPhotoListPresenter.getPhotoJumpItem();
                // The index and comeFrom are set only when the presenter has a jump item; the jump
                // call is made even when it is null.
                if (photoJumpItem != null) {
                    photoJumpItem.setPosition(position);
                    photoJumpItem.setCome_from(comeFrom);
                }
                JumpUtil.Jump2MainPlanStarPhotoMainByStroke(photoJumpItem);

            }
        });

    }


    @Override
    public void showInitPhotoListSuccess(List<StarPhotoEntity> stringsList) {
        // setData gets true for the initial and refreshed lists here and false for loaded-more
        // pages.
        starPhotoListAdapter.setData(stringsList, true);
        // Resets the footer, stops the refresh spinner, then reveals the grid.
        starPhotoListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showSuccess();
    }

    @Override
    public void showInitPhotoListError() {
        // Leaves the adapter data as it is and shows the timeout screen, whose retry button
        // rebuilds the list.
        starPhotoListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showCallback(TimeoutCallback.class);
    }

    @Override
    public void showInitPhotoListEmpty() {
        starPhotoListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void showRefreshPhotoListSuccess(List<StarPhotoEntity> stringsList) {

        starPhotoListAdapter.setData(stringsList, true);
        starPhotoListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showSuccess();

    }

    @Override
    public void showRefreshPhotoListError() {
        // A failed refresh keeps the current items and screen; only the spinner and footer are
        // reset.
        smartRefreshLayout.finishRefresh();
        starPhotoListAdapter.loadMoreComplete();
    }

    @Override
    public void showRefreshPhotoListEmpty() {
        // The empty screen covers the grid, but the items already in the adapter are not cleared.
        smartRefreshLayout.finishRefresh();
        starPhotoListAdapter.loadMoreComplete();
        mBaseLoadService.showCallback(EmptyCallback.class);

    }

    @Override
    public void showLoadMoreSuccess(List<StarPhotoEntity> items, final boolean hasMore) {

        // Stops a running refresh, then appends the page; 500 ms later the footer is left ready
        // for another request when hasMore is true, or marked as ended when it is false.
        smartRefreshLayout.finishRefresh();

        starPhotoListAdapter.setData(items, false);

        smartRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasMore) {
                    starPhotoListAdapter.loadMoreComplete();
                } else {
                    starPhotoListAdapter.loadMoreEnd();
                }
            }
        }, 500);
    }

    @Override
    public void showLoadMoreError() {
        // Puts the footer into its failed state; the items already shown stay.
        starPhotoListAdapter.loadMoreFail();
    }

    @Override
    public void showShareName(String shareUrl, String name, String starNme) {
        // Keeps the URL for share() and takes the presenter's star name; action is filled from
        // name only when no action was passed in, then broadcast as "xc_action_update" so the
        // activity side can pick it up.
        share_url = shareUrl;
        starName = starNme;
        if (TextUtils.isEmpty(action)) {
            action = name;
        }
        Intent intent = new Intent();
        intent.setAction("xc_action_update");
        intent.putExtra("action", action);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public boolean isActive() {
        // The presenter sees this view as active only while the fragment is attached.
        return isAdded();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver from the activity it was registered on in onCreate.
        if(shareReceiver!=null){
            getActivity().unregisterReceiver(shareReceiver);
        }
    }

    /**
     * 分享
     */
    private void share() {

        // Sharing needs a non-empty list with a non-null first item, a non-empty share_url, and a
        // thumbnail on that first item's hd photo; if any is missing nothing happens.
        List<StarPhotoEntity> starPhotoEntities = starPhotoListAdapter.getData();
        if (starPhotoEntities.size() > 0 && starPhotoEntities.get(0) != null && !TextUtils.isEmpty(share_url)) {
            StarPlanPhotoHd starPlanPhotoHd = starPhotoEntities.get(0).starPlanPhotoHd;
            if (starPlanPhotoHd != null && starPlanPhotoHd.getImg_url() != null && !StringUtil.stringIsEmpty(starPlanPhotoHd.getImg_url().getThumbnail_pic())) {
                String share_image_url = starPlanPhotoHd.getImg_url().getThumbnail_pic();
                // The share title is the current action and the text is empty.
                String share_text = action;
                ShareItem item = new ShareItem();
                item.setShare_url(share_url);
                item.setImg(share_image_url);
                item.setTitle(share_text);
                item.setText("");
                // Share results are sent to the statistics helper with 0 on completion and 1 on
                // error or cancel.
                ShareSdkManager.showShare(item, null, new ShareSdkManager.IdolShareListener() {
                    @Override
                    public void onComplete(Platform platform) {
                        IdolUtilstatistical.sensorPhotoListShare(starStrokeId, action, starId, starName, 0);
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {
                        IdolUtilstatistical.sensorPhotoListShare(starStrokeId, action, starId, starName, 1);
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        IdolUtilstatistical.sensorPhotoListShare(starStrokeId, action, starId, starName, 1);
                    }
                }, new ShareSdkManager.IdolCopyListener() {
                    @Override
                    public void copySuccess() {

                    }
                });

            }
        }


    }

    /**
     * A non-static inner class, so it can call the fragment's private share().
     */
    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // This local action hides the fragment's action field; only the intent's action is
            // checked.
            String action = intent.getAction();
            if ("star_stroke_photo_share".equals(action)) {
                share();
            }


        }

    }
}
