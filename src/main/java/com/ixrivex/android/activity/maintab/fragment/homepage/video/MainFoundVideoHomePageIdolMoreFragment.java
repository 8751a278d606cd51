/*
 * Shows a paged, pull-to-refresh list of videos for one star id, with an optional ad row in each
 * page for users whose VIP flag is not 1. When the view is created, the star's cached list is read
 * on a background thread; a hit is shown at once, and a miss starts a network load. Each load runs
 * in two steps: first an ad request, whose loaded or no-ad callback posts a message, then a worker
 * thread that fetches a page into an accumulating list and posts an outcome. doHandlerStuff
 * handles every message, copying the accumulating list into the adapter's list and switching
 * spinner, footer, empty view and pull mode.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.apis.HomePageMainFeedVideoListIdolRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoListIdolResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFoundVideoHomePageMoreParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are used from two sides. The main thread uses them in the listeners and in
 * doHandlerStuff. The worker threads started below read page, count and the ad views, and append
 * to startPlanVideoEntityArrayListTemp. Results reach the UI only through messages posted to
 * handler.
 */
public class MainFoundVideoHomePageIdolMoreFragment extends BaseFragment {
    private static final String TAG = "MainFoundVideoHomePageIdolMoreFragment";

    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private ImageManager imageManager;

    /**
     * Sent with every page request and used as the cache key. It is read from the "starid"
     * argument; without arguments, or without that key, it is 0.
     */
    private int starid;

    /**
     * Next page number to request. Refreshes reset it to 1, the load-more task increments it
     * before sending, and each load-more failure message decrements it, so a failed page is asked
     * for again. Example: after page 1, load more requests 2; if that returns nothing, page falls
     * back to 1 and the next attempt again requests 2.
     */
    private int page = 1;
    /**
     * Page size passed with every request, both init and load-more.
     */
    private int count = 10;

    private PullToRefreshListView pullToRefreshListView;
    private ImageView refreshImageView;
    private RestHttpUtil restHttpUtil;

    //遮罩层
    private View emptyView;
    private TextView emptyTextView;
    private LinearLayout errorLinearLayout;

    private ImageView emptyImageView;

    //上拉加载更多
    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;

    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    private ListView listView;

    private MainFoundVideoHomePageIdolMoreFragmentAdapter mainFoundVideoHomePageMoreFragmentAdapter;

    /**
     * Rows the adapter shows. This same list object is handed to the adapter at construction and
     * passed again on every update, so it is cleared and refilled from the accumulating list
     * rather than replaced.
     */
    private ArrayList<StartPlanVideoEntity> startPlanVideoEntities = new ArrayList<StartPlanVideoEntity>();
    /**
     * Accumulating list. The worker threads append each page's videos and ad row here. Refresh
     * paths clear it and reset page to 1 before requesting, while load-more keeps appending, so it
     * holds every page fetched since the last refresh.
     */
    private ArrayList<StartPlanVideoEntity> startPlanVideoEntityArrayListTemp = new ArrayList<StartPlanVideoEntity>();

    /**
     * True while a load-more is in flight; the scroll listener does not start another while it is
     * set. Every outcome message in doHandlerStuff (success, no result, timeout or network error)
     * sets it back to false.
     */
    private boolean onLoadMore = false;

    /**
     * Tracks whether footerView is attached to listView, so addFooterView is not called twice; the
     * value is also passed to the adapter.
     */
    private boolean containFooterView = false;

    /**
     * Which refresh started the current init load. With MODE_INIT_REFRESH a failure shows the
     * full-screen error view; with MODE_PULL_DOWN_REFRESH it only ends the pull or shows a toast.
     * It is read when INIT_IDOL_AD_DONE is handled, not when the ad was requested.
     */
    private int currentMode = MODE_INIT_REFRESH;

    public static MainFoundVideoHomePageIdolMoreFragment newInstance() {
        return new MainFoundVideoHomePageIdolMoreFragment();
    }

    /**
     * Callers pass the star id under the "starid" key, which onViewCreated reads with getInt.
     */
    public static MainFoundVideoHomePageIdolMoreFragment newInstance(Bundle args) {
        MainFoundVideoHomePageIdolMoreFragment fragment = new MainFoundVideoHomePageIdolMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment_tab_found_video_homepage_more_idol, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is kept as the context for resources, network checks, the cache and the
        // worker threads' request data.
        context = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        imageManager = IdolApplication.getImageLoader();
        // When there are no arguments, starid keeps its default 0, and that value is used for both
        // requests and the cache.
        if(getArguments() != null){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
            starid = getArguments().getInt("starid");
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++starid ==" + starid);
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
        }

        pullToRefreshListView = (PullToRefreshListView) view
                .findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        restHttpUtil = RestHttpUtil.getInstance(context);
        // The spinner plays the refresh animation while the list is invisible. The init outcome
        // cases, the two success cases and a cache hit stop it and show the list; pull-down and
        // load-more failures leave both as they are.
        Animation mRefreshingAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        mRefreshingAnimation.setInterpolator(new LinearInterpolator());
        refreshImageView.startAnimation(mRefreshingAnimation);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);


        //遮罩层
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        //上拉加载更多
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);

        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        // Retry tap on the footer error tip. It acts only in the error state (spinner row
        // invisible, tip visible) and first shows the spinner row. With network it clears and then
        // sets onLoadMore, so a load-more starts even if the flag was left set. Without network it
        // waits 480 ms before showing the error tip again, so the spinner is briefly visible after
        // the tap.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {

                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if(!onLoadMore){
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            onLoadMore = true;
                            requestMoreAd();
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;

                        handler.postDelayed(new Runnable() {
                            public void run() {
                                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                            }
                        }, 480);
                    }
                }
            }
        });


        // Retry tap on the full-screen error view. It shows the spinner over a hidden list and
        // repeats the first network load: it clears the accumulating list and resets page,
        // load-more flag and mode before requestAd. Without network, INIT_NETWORK_ERROR shows the
        // error view again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation mRefreshingAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                mRefreshingAnimation.setInterpolator(new LinearInterpolator());
                refreshImageView.startAnimation(mRefreshingAnimation);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    if(startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size()>0){
                        startPlanVideoEntityArrayListTemp.clear();
                    }

                    page = 1;
                    onLoadMore = false;

                    currentMode = MODE_INIT_REFRESH;
                    requestAd();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }

            }
        });

        // The pull-to-refresh widget wraps a plain ListView. Divider, cache hint, selector,
        // adapter and footer are all set on that inner list, not on the wrapper.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The adapter gets startPlanVideoEntities itself. Changes to that list followed by
        // notifyDataSetChanged are what update the rows.
        mainFoundVideoHomePageMoreFragmentAdapter = new MainFoundVideoHomePageIdolMoreFragmentAdapter(context, startPlanVideoEntities);
        listView.setAdapter(mainFoundVideoHomePageMoreFragmentAdapter);

        // Load-more is driven by scroll state. When scrolling stops with the last position visible
        // and no load in flight, it shows the spinner row and calls requestMoreAd, or, when
        // offline, shows the network error tip. getCount counts footer views along with the rows,
        // so once the footer is attached the check fires when the footer comes into view.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:

                        // The adapter is marked busy during touch scrolling and flinging, and
                        // marked idle here. The notify afterwards makes the list redraw its rows
                        // with the flag cleared.
                        mainFoundVideoHomePageMoreFragmentAdapter.setBusy(false);
                        mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                        if (view.getLastVisiblePosition() == view.getCount() - 1) {

                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                if(IdolUtil.checkNet(context)){
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    onLoadMore = true;
                                    requestMoreAd();
                                }else{
                                    onLoadMore = false;
                                    loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                            }
                        }

                        break;
                    case OnScrollListener.SCROLL_STATE_FLING:
                        mainFoundVideoHomePageMoreFragmentAdapter.setBusy(true);

                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainFoundVideoHomePageMoreFragmentAdapter.setBusy(true);

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Pull-down starts disabled. The init success case and a cache hit with network set
        // PULL_FROM_START, and every full-screen init failure sets DISABLED again, so no pull is
        // possible while only the spinner or error view is shown.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");

                        // A pull-down refresh starts over from page 1 in MODE_PULL_DOWN_REFRESH.
                        // Its failures end the pull or show a toast instead of replacing the rows,
                        // so the old rows stay until INIT_FOUND_VIDEO_DONE replaces them.
                        if (IdolUtil.checkNet(context)) {
                            if(startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size()>0){
                                startPlanVideoEntityArrayListTemp.clear();
                            }

                            page = 1;
                            onLoadMore = false;

                            currentMode = MODE_PULL_DOWN_REFRESH;
                            requestAd();
                        } else {
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");

                        // Starts load-more directly, without checking or setting onLoadMore the
                        // way the scroll listener does.
                        if (IdolUtil.checkNet(context)) {
                            requestMoreAd();
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);

                        }
                    }
                });

        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");


            }
        });

        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }
        });

        // The cache read is the first load; its INIT_CACHE_DATA_DONE message decides whether a
        // network load follows.
        startInitcacheDataTask();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each requestAd or requestMoreAd call overwrites its field, so these are the latest init
        // and load-more ad loaders.
        if (apiTemplateAD != null) {
            apiTemplateAD.destroy();
        }
        if (apiMoreTemplateAD != null) {
            apiMoreTemplateAD.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Message ids for doHandlerStuff. Only their distinctness matters, because they are compared
     * against each other in its switch.
     */
    private static final int INIT_CACHE_DATA_DONE = 10476;
    private static final int INIT_FOUND_VIDEO_DONE = 10477;
    private static final int LOAD_MORE_FOUND_VIDEO_DONE = 10478;

    private static final int INIT_NO_RESULT = 1007;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int LOAD_MORE_NO_RESULT = 1078;

    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

    private static final int INIT_NETWORK_ERROR = 1014;

    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;

    private final static int INIT_IDOL_AD_DONE = 1078110;
    private final static int LOAD_MORE_IDOL_AD_DONE = 1078117;

    private static final int USER_UN_LOGIN = 17441;

    /**
     * Values stored in currentMode and carried by InitMainFoundVideoDataTask, which uses them to
     * choose between full-screen and pull-down failure messages.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    /**
     * One-based position of the ad row within a page. The ad goes at index 3 of the page's rows,
     * or at the page's end when the page is shorter.
     */
    public static final int MAIN_FOUND_VIDEO_AD_POSITION = 4;

    /*自定义handler类*/
    myHandler handler = new myHandler(this);
    /**
     * A static nested class holds no implicit reference to the fragment. Instead, the fragment is
     * handed to handleMessage along with each message, and every message is forwarded to it.
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundVideoHomePageIdolMoreFragment> {
        public myHandler(MainFoundVideoHomePageIdolMoreFragment reference) {
            super(reference);
        }
        @Override
        public void handleMessage(MainFoundVideoHomePageIdolMoreFragment fragment, Message msg) {
            fragment.doHandlerStuff(msg);
        }
    }
    /*处理handler信息方法*/
    public void doHandlerStuff(Message msg) {
        Bundle bundle;
        switch (msg.what) {
            case INIT_CACHE_DATA_DONE:

                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");

                // Bundle filled by startInitcacheDataTask: a hit flag and the cached items. The
                // items may be null or empty on a miss.
                bundle = msg.getData();
                boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
                ArrayList<StarPlanVideoDetailResponse> starPlanVideoItemArrayListTemp = bundle.getParcelableArrayList("starPlanVideoItemArrayListTemp");
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");

                    if(startPlanVideoEntities != null && startPlanVideoEntities.size() > 0){
                        startPlanVideoEntities.clear();
                    }

                    // Cached items were saved without ad rows, so the rebuilt list has none. Each
                    // row takes its item type from the stored item, whereas fresh loads set 0.
                    for (int i = 0; i < starPlanVideoItemArrayListTemp.size(); i++) {
                        StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();

                        startPlanVideoEntity.isAd = false;
                        startPlanVideoEntity.data = starPlanVideoItemArrayListTemp.get(i);
                        startPlanVideoEntity.itemType = starPlanVideoItemArrayListTemp.get(i).getItemType();

                        startPlanVideoEntities.add(startPlanVideoEntity);
                    }

                    // The footer appears only past 6 rows. With 7 or more rows it is added once,
                    // guarded by containFooterView; with 6 or fewer it is removed, so short lists
                    // show no load-more row.
                    if(startPlanVideoEntities != null && startPlanVideoEntities.size() > 6){
                        if(!containFooterView){
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    }else{
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }

                    mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                    mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                    mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                    // The spinner is stopped and the list shown before the network check, so the
                    // cached rows appear even offline.
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);

                    pullToRefreshListView.onRefreshComplete();

                    // Only with network does this branch enable pull-down, move the list to the
                    // top, and 100 ms later call setRefreshing(false). Offline, the cached rows
                    // stay with pull-down disabled. No request is sent directly from this branch.
                    if (IdolUtil.checkNet(context)) {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                        listView.setSelection(0);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                pullToRefreshListView.setRefreshing(false);
                            }
                        }, 100);
                    }


                } else {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");

                    if (IdolUtil.checkNet(context)) {

                        // On a miss, the cache result is dropped and the first page is requested
                        // as an init load; offline, the full-screen network error is shown
                        // instead.
                        if(starPlanVideoItemArrayListTemp != null && starPlanVideoItemArrayListTemp.size() > 0){
                            starPlanVideoItemArrayListTemp.clear();
                        }

                        page = 1;
                        currentMode = MODE_INIT_REFRESH;
                        requestAd();
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }

                }
                onLoadMore = false;

                break;
            case INIT_FOUND_VIDEO_DONE:
                Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");
                // Success makes pull-down available, which full-screen init failures had disabled.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                // The accumulating list already holds the fresh page and its ad row, so the shown
                // list is rebuilt from it rather than appended to.
                if(startPlanVideoEntities != null && startPlanVideoEntities.size() > 0){
                    startPlanVideoEntities.clear();
                }

                for (int i = 0; i < startPlanVideoEntityArrayListTemp.size(); i++) {
                    startPlanVideoEntities.add(startPlanVideoEntityArrayListTemp.get(i));
                }

                // Same 7-row footer rule as the cache path, applied to the fresh page.
                if(startPlanVideoEntities != null && startPlanVideoEntities.size() > 6){
                    if(!containFooterView){
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                }else{
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }

                mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Load-more success rebuilds the shown list from all accumulated pages. The footer
            // state is not rechecked here.
            case LOAD_MORE_FOUND_VIDEO_DONE:
                Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");

                if(startPlanVideoEntities != null && startPlanVideoEntities.size() > 0){
                    startPlanVideoEntities.clear();
                }

                for (int i = 0; i < startPlanVideoEntityArrayListTemp.size(); i++) {
                    startPlanVideoEntities.add(startPlanVideoEntityArrayListTemp.get(i));
                }

                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Init with no data: pull-down is disabled, both lists are emptied, and the error
            // layout becomes the list's empty view with the access-error image and text. Tapping
            // it runs the retry listener set up in onViewCreated.
            case INIT_NO_RESULT:

                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if(startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() != 0){
                    startPlanVideoEntityArrayListTemp.clear();
                }

                if(startPlanVideoEntities != null && startPlanVideoEntities.size() != 0){
                    startPlanVideoEntities.clear();
                }

                // containFooterView is passed unchanged, so a footer attached by an earlier load
                // stays attached to the now empty list.
                mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);

                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // A failed pull-down only ends the pull. The rows shown before stay, although the
            // accumulating list was cleared when the refresh began.
            case PULL_TO_REFRESH_NO_RESULT:

                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();

                onLoadMore = false;
                break;
            // Load-more with no data: page is decremented to undo the increment in
            // LoadMoreMainFoundVideoDataTask. The footer then shows the tap-to-load tip, whose
            // click listener asks for the same page again.
            case LOAD_MORE_NO_RESULT:

                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");

                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;

                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

                break;
            // Same full-screen reset as INIT_NO_RESULT, but with the network image and a timeout
            // text that invites a tap to retry.
            case INIT_TIMEOUT_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if(startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() != 0){
                    startPlanVideoEntityArrayListTemp.clear();
                }

                if(startPlanVideoEntities != null && startPlanVideoEntities.size() != 0){
                    startPlanVideoEntities.clear();
                }

                mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);

                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // A pull-down timeout keeps the shown rows and only shows a toast.
            case PULL_TO_REFRESH_TIMEOUT_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");

                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            // Like LOAD_MORE_NO_RESULT plus a toast: page rolls back, so the retry asks for the
            // same page.
            case LOAD_MORE_TIMEOUT_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");

                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                page--;

                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

                break;

            // Full-screen network error. Besides the init task's error codes, it is also posted
            // directly when a retry or a cache miss finds no network before any request is sent.
            case INIT_NETWORK_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if(startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() != 0){
                    startPlanVideoEntityArrayListTemp.clear();
                }

                if(startPlanVideoEntities != null && startPlanVideoEntities.size() != 0){
                    startPlanVideoEntities.clear();
                }

                mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);

                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Pull-down without network. It is posted before any request is sent, or by the init
            // task for its network error codes in pull-down mode.
            case ON_REFRESH_NETWORK_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");

                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;

            // Load-more network failure: page rolls back, and the footer shows the network tip
            // instead of the spinner row.
            case LOAD_MORE_NETWORK_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");

                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;

                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                break;
            // Nothing is done for a missing login. The load-more task posts LOAD_MORE_NO_RESULT
            // right after this message; the init task posts nothing more.
            case USER_UN_LOGIN:
                break;

            // The ad step of an init or pull-down load has finished, whether or not an ad arrived.
            // The page request now starts in whatever mode currentMode holds at this moment.
            case INIT_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++init_idol_ad_done>>>>>>");

                startInitMainFoundVideoDataTask(currentMode, starid);
                break;
            case LOAD_MORE_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++load_more_idol_ad_done>>>>>>");

                // The shown list may come from the cache or survive a failed refresh while the
                // accumulating list is empty, so the next page is appended to the shown rows.
                if (startPlanVideoEntityArrayListTemp.isEmpty()) {
                    startPlanVideoEntityArrayListTemp.addAll(startPlanVideoEntities);
                }
                startLoadMoreMainFoundVideoDataTask(starid);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the star's cached item list off the main thread, then posts INIT_CACHE_DATA_DONE with
     * a hit flag and the list. An empty list counts as a miss.
     */
    public void startInitcacheDataTask(){
        Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");

        new Thread(new Runnable() {
            public void run() {

                ArrayList<StarPlanVideoDetailResponse> starPlanVideoItemArrayListTemp = MainFoundVideoHomePageMoreParamSharedPreference.getInstance().getStarPlanVideoDetailItemIdolArrayList(context, starid);
                boolean cacheDataFinish = false;
                if (starPlanVideoItemArrayListTemp != null && starPlanVideoItemArrayListTemp.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==" + starPlanVideoItemArrayListTemp);
                    cacheDataFinish = true;
                }else{
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==null>>>>>>");
                    cacheDataFinish = false;
                }

                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;

                Bundle bundle;
                bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                // The list goes into the bundle even when null or empty. The handler uses its
                // contents only when the hit flag is set.
                bundle.putParcelableArrayList("starPlanVideoItemArrayListTemp", starPlanVideoItemArrayListTemp);

                msg.setData(bundle);

                handler.sendMessage(msg);

            }

        }).start();
    }

    /**
     * Ad loader and its result for init and pull-down loads. apiTemplateViews stays null until the
     * loaded callback fills it, and the init task inserts only its first view.
     */
    private ApiTemplateAD apiTemplateAD;

    private List<ApiTemplateView> apiTemplateViews;

    /**
     * Step one of every init or pull-down load. The views are reset first so an ad from an earlier
     * load is not reused. Both the loaded and the no-ad callbacks post INIT_IDOL_AD_DONE, so the
     * page request follows either way; if neither callback runs, no page is requested.
     */
    private void requestAd() {

        apiTemplateViews = null;

        // Kept in the field so onDestroy can release it; each call replaces the previous loader.
        apiTemplateAD = new ApiTemplateAD(this.getContext(), null, null, 28, ExpressViewType.LEFT_IMAGE_NO_CLOSE, new ApiTemplateADListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> list) {

                MainFoundVideoHomePageIdolMoreFragment.this.apiTemplateViews = list;

                handler.sendEmptyMessage(INIT_IDOL_AD_DONE);

            }

            @Override
            public void onApiADClicked(ApiTemplateView apiTemplateView) {
            }

            @Override
            public void onApiADClosed(ApiTemplateView apiTemplateView) {

            }

            @Override
            public void onApiNoAd() {

                handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
            }
        });
        apiTemplateAD.loadAd();
    }


    /**
     * Separate ad loader and result for load-more, so a load-more ad request does not overwrite
     * the views the init task reads.
     */
    private ApiTemplateAD apiMoreTemplateAD;

    private List<ApiTemplateView> apiMoreTemplateViews;

    /**
     * Step one of a load-more. It mirrors requestAd but posts LOAD_MORE_IDOL_AD_DONE, whose
     * handler seeds the accumulating list if it is empty and starts the page task.
     */
    private void requestMoreAd() {

        apiMoreTemplateViews = null;

        apiMoreTemplateAD = new ApiTemplateAD(this.getContext(), null, null, 28, ExpressViewType.LEFT_IMAGE_NO_CLOSE, new ApiTemplateADListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> list) {

                MainFoundVideoHomePageIdolMoreFragment.this.apiMoreTemplateViews = list;

                handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);

            }

            @Override
            public void onApiADClicked(ApiTemplateView apiTemplateView) {
            }

            @Override
            public void onApiADClosed(ApiTemplateView apiTemplateView) {

            }

            @Override
            public void onApiNoAd() {

                handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
            }
        });
        apiMoreTemplateAD.loadAd();
    }


    /**
     * Each call starts a new worker thread carrying the mode and star id. page is read from the
     * field when that thread builds its request.
     */
    public void startInitMainFoundVideoDataTask(int mode, int starid) {
        Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
        InitMainFoundVideoDataTask initMainFoundVideoDataTask = new InitMainFoundVideoDataTask(mode,starid);
        initMainFoundVideoDataTask.start();

    }

    public void startLoadMoreMainFoundVideoDataTask(int starid) {
        Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
        LoadMoreMainFoundVideoDataTask loadMoreMainFoundVideoDataTask = new LoadMoreMainFoundVideoDataTask(starid);
        loadMoreMainFoundVideoDataTask.start();

    }

    /**
     * Worker thread for page-one loads. It sends one request; in the response listener it appends
     * rows to the accumulating list, caches the plain items, and posts at most one message chosen
     * by mode and result. For code 10114, or for a mode other than the two shown, nothing is
     * posted.
     */
    class InitMainFoundVideoDataTask extends Thread {
        private int mode;
        private int starid;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public InitMainFoundVideoDataTask(int mode,int starid) {
            this.mode = mode;
            this.starid = starid;

        }

        @Override
        public void run() {
            super.run();

            // Channel id, IMEI and MAC are logged and passed to the request builder together with
            // star id, page and count.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // page is whatever the field holds at this point; every path that leads here through
            // requestAd resets it to 1 first.
            HomePageMainFeedVideoListIdolRequest request = new HomePageMainFeedVideoListIdolRequest.Builder(channelId, imei, mac, starid, page, count).create();

            restHttpUtil.request(request, new ResponseListener<HomePageMainFeedVideoListIdolResponse>() {
                @Override
                public void onComplete(HomePageMainFeedVideoListIdolResponse homePageMainFeedVideoListIdolResponse) {

                    if (homePageMainFeedVideoListIdolResponse != null) {
                        // A null response and a null or empty list both count as no result.
                        final StarPlanVideoDetailResponse[] listVideo = homePageMainFeedVideoListIdolResponse.list;

                        if ((listVideo != null) && (listVideo.length > 0)) {

                            ArrayList<StarPlanVideoDetailResponse> startPlanVideoEntityBeanArrayList = new ArrayList<>();
                            StarPlanVideoDetailResponse studyPlanItemBean;

                            for (int index = 0; index < listVideo.length; index++) {
                                studyPlanItemBean = listVideo[index];
                                //视频观看数变为0
                                studyPlanItemBean.setViews(0);

                                // Each video goes into two lists: as a plain item into the list
                                // that is cached, and, wrapped as a non-ad row of type 0, into the
                                // accumulating list.
                                startPlanVideoEntityBeanArrayList.add(studyPlanItemBean);

                                StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                startPlanVideoEntity.isAd = false;
                                startPlanVideoEntity.itemType = 0;
                                startPlanVideoEntity.data = studyPlanItemBean;
                                startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);

                            }

                            // A VIP value of 1 skips the ad. Any other value inserts the first ad
                            // view, if one loaded.
                            if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                if (startPlanVideoEntityArrayListTemp != null
                                        && startPlanVideoEntityArrayListTemp.size() > 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++MainFoundVideoHomePageIdolMoreFragment.this.starPlanVideoArrayListTemp != null>>>>>>");
                                    if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                                        StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                        startPlanVideoEntity.isAd = true;
                                        startPlanVideoEntity.itemType = 4;
                                        startPlanVideoEntity.adView = apiTemplateViews.get(0);

                                        // Example: a page of 10 videos gives index 3, so the ad
                                        // becomes the fourth of 11 rows. With only 2 videos, 3 is
                                        // not below 2, so the ad is appended as the third row.
                                        int index = MAIN_FOUND_VIDEO_AD_POSITION - 1;
                                        if (index < startPlanVideoEntityArrayListTemp.size()) {
                                            startPlanVideoEntityArrayListTemp.add(index, startPlanVideoEntity);
                                        } else {
                                            startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                        }
                                    }

                                }
                            }

                            // Only the plain items are cached, keyed by star id, so a later cache
                            // hit shows this page without its ad row. The cache is written before
                            // the message is posted.
                            MainFoundVideoHomePageMoreParamSharedPreference.getInstance().setStarPlanVideoDetailItemIdolArrayList(context, startPlanVideoEntityBeanArrayList, starid);

                            handler.sendEmptyMessage(INIT_FOUND_VIDEO_DONE);
                        } else {
                            // For an empty page, the message depends on mode: a full-screen empty
                            // view for the init load, only the end of the pull for pull-down.
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                                default:
                                    break;
                            }

                        }
                    } else {

                        switch (mode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                                break;
                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                break;
                            default:
                                break;
                        }

                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());

                    // Error codes are mapped by mode. 10094 and 10097 become network error
                    // messages, 10098 and 10099 timeout messages, and 10096 or any unlisted code
                    // no-result messages. 10114 posts nothing, and 10115 posts USER_UN_LOGIN,
                    // which the handler ignores.
                    switch (e.getCode()) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");

                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");

                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                }
            });
        }
    }


    /**
     * Worker thread for later pages. It increments page before requesting, appends the page's rows
     * and optional ad to the accumulating list, and posts its outcome. It never writes the cache,
     * so only page one is ever cached.
     */
    class LoadMoreMainFoundVideoDataTask extends Thread {

        private int starid;

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }


        public LoadMoreMainFoundVideoDataTask(int starid) {
            this.starid = starid;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // Incremented on this worker thread and decremented by every load-more failure message
            // in the handler. Example: page 1 becomes 2 here, and a timeout puts it back to 1.
            page++;

            HomePageMainFeedVideoListIdolRequest request = new HomePageMainFeedVideoListIdolRequest.Builder(channelId, imei, mac, starid, page, count).create();

            restHttpUtil.request(request, new ResponseListener<HomePageMainFeedVideoListIdolResponse>() {
                @Override
                public void onComplete(HomePageMainFeedVideoListIdolResponse homePageMainFeedVideoListIdolResponse) {

                    // A null response and a null or empty list both post LOAD_MORE_NO_RESULT, so
                    // page rolls back and the footer offers a retry.
                    if (homePageMainFeedVideoListIdolResponse != null) {
                        final StarPlanVideoDetailResponse[] listVideo = homePageMainFeedVideoListIdolResponse.list;

                        if ((listVideo != null) && (listVideo.length > 0)) {

                            ArrayList<StarPlanVideoDetailResponse> startPlanVideoEntityBeanArrayList = new ArrayList<>();
                            StarPlanVideoDetailResponse studyPlanItemBean;

                            for (int index = 0; index < listVideo.length; index++) {
                                studyPlanItemBean = listVideo[index];
                                //视频观看数变为0
                                studyPlanItemBean.setViews(0);

                                startPlanVideoEntityBeanArrayList.add(studyPlanItemBean);

                                StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                startPlanVideoEntity.isAd = false;
                                startPlanVideoEntity.itemType = 0;
                                startPlanVideoEntity.data = studyPlanItemBean;
                                // Rows are appended after everything already accumulated,
                                // including any rows copied in from the shown list.
                                startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                            }

                            // As in the init task, a VIP value of 1 skips the ad; otherwise the
                            // first load-more ad view is used when one loaded.
                            if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            } else if (apiMoreTemplateViews != null && !apiMoreTemplateViews.isEmpty()) {
                                StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                startPlanVideoEntity.isAd = true;
                                startPlanVideoEntity.itemType = 4;
                                startPlanVideoEntity.adView = apiMoreTemplateViews.get(0);

                                // 广告插在本页第 MAIN_FOUND_VIDEO_AD_POSITION 个位置
                                int index = (startPlanVideoEntityArrayListTemp.size() - listVideo.length) + MAIN_FOUND_VIDEO_AD_POSITION - 1;
                                if (index < startPlanVideoEntityArrayListTemp.size()) {
                                    startPlanVideoEntityArrayListTemp.add(index, startPlanVideoEntity);
                                } else {
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }
                            }

                            // The handler copies the whole accumulating list into the shown list.
                            handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());

                    // Every failure posts a load-more message whose handler rolls page back. 10094
                    // and 10097 post network error, 10098 and 10099 post timeout, and all others
                    // post no result. For 10115, USER_UN_LOGIN is posted first and
                    // LOAD_MORE_NO_RESULT after it, so the footer still shows the retry tip.
                    switch (e.getCode()) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");

                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");

                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        default:
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                    }
                }
            });
        }
    }

}
