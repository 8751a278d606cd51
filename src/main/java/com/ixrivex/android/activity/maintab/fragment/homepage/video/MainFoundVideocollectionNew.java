/*
 * Shows a pull-to-refresh list of one star's video collections, two per row, filled first from a
 * per-star cache in shared preferences and then from the network. A "home_page_init_video_data"
 * broadcast starts the first load. Worker threads then read the cache or call RestHttpUtil and
 * post message codes that doHandlerStuff turns into list, spinner, toast or error-panel changes.
 * The flat item list, the row list bound to the adapter, page and loadFinish are fields shared by
 * those threads and the handler. processData turns the flat list into rows, and loadFinish decides
 * both whether pulling up is allowed and how an odd last item is grouped.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.StarPlanVideoCollectionListRequest;
import com.ixrivex.android.apis.StarPlanVideoCollectionListResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanVideoCollection;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFoundVideoParamSharedPreference;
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

public class MainFoundVideocollectionNew extends BaseFragment {

    /**
     * Message codes posted to handler and dispatched in doHandlerStuff; they only need to differ
     * from one another. INIT_CACHE_DATA_DELAYED is not a code but a delay.
     */
    private static final int INIT_CACHE_DATA = 10414;
    /**
     * Milliseconds between receiving the init broadcast and starting the cache read, passed to
     * sendEmptyMessageDelayed.
     */
    private static final int INIT_CACHE_DATA_DELAYED = 1000;
    private static final int INIT_CACHE_DATA_DONE = 10416;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_NO_RESULT = 1077;
    private static final int INIT_VIDEO_COLLECTION_DATA_DONE = 1074;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int LOAD_MORE_VIDEO_COLLECTION_DATA_DONE = 1089;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private final static String TAG = "MainFoundVideocollectionNew";

    private Context context;
    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;

    private LinearLayout errorLinearLayout;
    private ImageView refreshImageView;
    private ImageView errorTipImageView;
    private TextView errorTipTextView;

    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private MainFoundVideocollectionNewAdapter mainFoundVideoCollectionListAdapter;
    private MainPageReceiver mainPageReceiver;

    /**
     * Star whose collections are requested and whose cache entry is read and written; read by the
     * worker threads each time they run.
     */
    private int starid;
    /**
     * Flat list of every item fetched so far. An init load replaces its contents, and each
     * successful load-more appends a page to it.
     */
    private ArrayList<StarPlanVideoCollection> starPlanVideoCollectionArrayList = new ArrayList<StarPlanVideoCollection>();
    /**
     * Rows of two items shown by the adapter. The same instance is handed to the adapter's
     * constructor, so every update clears and refills it in place instead of replacing it.
     */
    private ArrayList<StarPlanVideoCollection[]> starPlanVideoCollections = new ArrayList<StarPlanVideoCollection[]>();
    /**
     * Result of the latest processData call. The cache-done branch copies it into the shown rows.
     */
    private ArrayList<StarPlanVideoCollection[]> starPlanVideoCollectionsTemp = new ArrayList<StarPlanVideoCollection[]>();
    /**
     * Rows kept by a load-more after the row count is capped to the current page.
     */
    private ArrayList<StarPlanVideoCollection[]> starPlanVideoCollectionsResultTemp = new ArrayList<StarPlanVideoCollection[]>();

    /**
     * One-based page number sent with each request. Pull-down, retry and the no-cache path reset
     * it to 1; load-more raises it before the request and lowers it back on any failure or empty
     * page.
     */
    private int page = 1;
    /**
     * Set once the server returns an empty page. While false, the list allows pulling up to load
     * more and processData holds back an odd last item; while true, only pull-down is allowed and
     * an odd item is padded.
     */
    private boolean loadFinish = false;
    /**
     * Sort order sent with every request; nothing here changes it.
     */
    private String orderby = "asc";
    private StarInfoListItem starInfoListItem;
    /**
     * Makes the init broadcast start the cache load only the first time it arrives for this
     * fragment instance.
     */
    private boolean onInitData = true;

    public int getStarid() {
        return starid;
    }

    /**
     * Must be called before the view is created: the adapter receives starid once, in
     * onViewCreated, while later requests read the field each time.
     */
    public void setStarid(int starid) {
        this.starid = starid;
    }

    /**
     * Receives the codes posted by the worker threads and the delayed init message and forwards
     * each one to doHandlerStuff.
     */
    myHandler handler = new myHandler(this);

    /**
     * Applies each result code to the views. Most branches set the pull mode from loadFinish,
     * rebuild starPlanVideoCollections, notify the adapter and swap which of the list, the spinner
     * and the error panel is visible.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
                // A network failure only leaves the error panel hidden when this star already has
                // cached items. In that case the cached rows stay on screen and just the refresh
                // indicator is stopped.
                ArrayList<StarPlanVideoCollection> starPlanVideoCollectionItemCacheArrayList = MainFoundVideoParamSharedPreference.getInstance().getStarPlanVideoCollectionItemArrayList(context, starid);
                if (starPlanVideoCollectionItemCacheArrayList != null && starPlanVideoCollectionItemCacheArrayList.size() > 0) {
                    pullToRefreshListView.onRefreshComplete();
                } else {
                    // With no cache there is nothing to show, so the list and spinner are hidden
                    // and the panel shows the network-error image and text. Tapping the panel
                    // retries.
                    imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
                    errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                    refreshImageView.clearAnimation();
                    pullToRefreshListView.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                }
                break;
            case INIT_CACHE_DATA:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据>>>>>>");
                startInitcacheDataTask();
                break;
            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                Bundle bundle_init = msg.getData();
                // The worker thread reports whether a non-empty cache was found and passes the raw
                // cached list. The list is only read when the flag is true.
                boolean cacheDataFinish = bundle_init.getBoolean("cacheDataFinish");
                ArrayList<StarPlanVideoCollection> starPlanVideoCollectionItemArrayList = bundle_init.getParcelableArrayList("starPlanVideoCollectionItemArrayList");
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    if (starPlanVideoCollectionItemArrayList.size() <= 0) {
                        Logger.LOG(TAG, ">>>>++++++已加载完全部数据>>>>");
                        loadFinish = true;
                    } else {
                        Logger.LOG(TAG, ">>>>++++++没有加载完全部数据>>>>");
                    }
                    // BOTH lets the user pull up to load more; PULL_FROM_START allows only a
                    // pull-down refresh once the data is exhausted.
                    if (!loadFinish) {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // The worker thread already appended the cached rows to this list. Clearing it
                    // and copying starPlanVideoCollectionsTemp leaves exactly one copy of the
                    // cached rows.
                    if (starPlanVideoCollections != null && starPlanVideoCollections.size() > 0) {
                        starPlanVideoCollections.clear();
                    }
                    if (starPlanVideoCollectionsTemp != null && starPlanVideoCollectionsTemp.size() > 0) {
                        for (int b = 0; b < starPlanVideoCollectionsTemp.size(); b++) {
                            starPlanVideoCollections.add(starPlanVideoCollectionsTemp.get(b));
                        }
                    }
                    mainFoundVideoCollectionListAdapter.setmDatas(starPlanVideoCollections);
                    mainFoundVideoCollectionListAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    // With a connection, the list jumps to the top and, after 100 ms, enters the
                    // refreshing state without scrolling. The mode is first set to PULL_FROM_START
                    // so that refresh comes from the top.
                    if (IdolUtil.checkNet(context)) {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        listView.setSelection(0);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefreshListView.setRefreshing(false);
                            }
                        }, 100);
                    }
                } else {
                    // No usable cache: with a connection, the first page is fetched from scratch;
                    // otherwise the network-error panel is shown.
                    if (IdolUtil.checkNet(context)) {
                        page = 1;
                        loadFinish = false;
                        startInitVideoCollectionDataTask();
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                break;
            case INIT_VIDEO_COLLECTION_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化视频集列表数据>>>>>>");
                if (loadFinish) {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                if (starPlanVideoCollections != null && starPlanVideoCollections.size() > 0) {
                    starPlanVideoCollections.clear();
                }
                // Regroups the flat list that the init task just refilled with page 1. For
                // example, 5 items with loadFinish false give two rows, and the fifth item is held
                // back until more data arrives.
                starPlanVideoCollectionsTemp = processData(starPlanVideoCollectionArrayList);
                for (int i = 0; i < starPlanVideoCollectionsTemp.size(); i++) {
                    starPlanVideoCollections.add(starPlanVideoCollectionsTemp.get(i));
                }
                Logger.LOG(TAG, ">>>>>>++++++starPlanVideoCollections.size ==" + starPlanVideoCollections.size());
                // Zero rows shows the access-error panel. This also happens when the only page
                // holds a single item and loadFinish is false, since that item is held back.
                if (starPlanVideoCollections.size() > 0) {
                    mainFoundVideoCollectionListAdapter.setmDatas(starPlanVideoCollections);
                    mainFoundVideoCollectionListAdapter.notifyDataSetChanged();
                    pullToRefreshListView.onRefreshComplete();
                    refreshImageView.clearAnimation();
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    errorLinearLayout.setVisibility(View.INVISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                } else {
                    pullToRefreshListView.onRefreshComplete();
                    imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
                    errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                    refreshImageView.clearAnimation();
                    pullToRefreshListView.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                }
                break;
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                // Same rule as the network-error branch: cached items keep the current list,
                // otherwise the access-error panel appears.
                ArrayList<StarPlanVideoCollection> starPlanVideoCollectionItemArrayList2 = MainFoundVideoParamSharedPreference.getInstance().getStarPlanVideoCollectionItemArrayList(context, starid);
                if (starPlanVideoCollectionItemArrayList2 != null && starPlanVideoCollectionItemArrayList2.size() > 0) {
                    pullToRefreshListView.onRefreshComplete();
                } else {
                    imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
                    errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                    refreshImageView.clearAnimation();
                    pullToRefreshListView.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                }
                break;
            case ON_REFRESH_NETWORK_ERROR:
                // A failed pull-down keeps whatever list is shown and only reports the problem by
                // toast.
                Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                break;
            case LOAD_MORE_VIDEO_COLLECTION_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++加载更多视频集列表数据>>>>");
                if (loadFinish) {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                if (starPlanVideoCollections.size() > 0)
                    starPlanVideoCollections.clear();
                // The whole flat list is regrouped, not just the new page, so rows held back or
                // padded earlier are rebuilt from scratch.
                starPlanVideoCollectionsTemp = processData(starPlanVideoCollectionArrayList);
                int len = starPlanVideoCollectionsTemp.size();
                // Caps the shown rows at page * 5. With page 2 and 24 items there are 12 rows; 12
                // - 10 >= 0, so rows 0 to 9 are kept. With 14 items there are 7 rows; 7 - 10 < 0,
                // so all 7 are kept.
                int lastIndex = (page - 1) * 5;
                if ((len - page * 5) >= 0) {
                    if (starPlanVideoCollectionsResultTemp != null)
                        starPlanVideoCollectionsResultTemp.clear();
                    for (int m = 0; m < lastIndex + 5; m++) {
                        starPlanVideoCollectionsResultTemp.add(starPlanVideoCollectionsTemp.get(m));
                    }

                } else {
                    if (starPlanVideoCollectionsResultTemp != null)
                        starPlanVideoCollectionsResultTemp.clear();
                    for (int m = 0; m < starPlanVideoCollectionsTemp.size(); m++) {
                        starPlanVideoCollectionsResultTemp.add(starPlanVideoCollectionsTemp.get(m));
                    }
                }
                // The capped rows become the adapter's data. The list was cleared above, so
                // nothing is duplicated.
                for (int n = 0; n < starPlanVideoCollectionsResultTemp.size(); n++) {
                    starPlanVideoCollections.add(starPlanVideoCollectionsResultTemp.get(n));
                }

                mainFoundVideoCollectionListAdapter.setmDatas(starPlanVideoCollections);
                mainFoundVideoCollectionListAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                pullToRefreshListView.setVisibility(View.VISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);
                break;
            // A failed or empty load-more has already moved page back. Here the refresh indicator
            // is stopped and the pull mode is restored from loadFinish.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(context, ">>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                if (loadFinish) {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                break;
            // Load-more without a connection never starts a request, so page is unchanged and only
            // the indicator and a toast are needed.
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(context, ">>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null root, the root's layout_ parameters from the XML are not applied against the
        // container.
        return inflater.inflate(R.layout.main_fragment_tab_found_video_collection_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The application context is used from here on. The broadcast receiver registered below is
        // bound to it, and onDestroy unregisters it from the same context.
        this.context = MainFoundVideocollectionNew.this.getActivity().getApplicationContext();
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();

        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        errorLinearLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        errorTipTextView = (TextView) view.findViewById(R.id.tv_error_tip);
        errorTipImageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.listview);
        // Retry from the error panel: show the spinning refresh image, hide everything else, and
        // refetch page 1 from a clean state, or report the network error again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Animation mRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                mRotateAnimation.setInterpolator(new LinearInterpolator());
                refreshImageView.startAnimation(mRotateAnimation);

                pullToRefreshListView.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                refreshImageView.setVisibility(View.VISIBLE);

                if (IdolUtil.checkNet(context)) {
                    page = 1;
                    loadFinish = false;
                    startInitVideoCollectionDataTask();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // Initial state until the init broadcast arrives: only the spinning refresh image is
        // visible.
        Animation mRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        refreshImageView.startAnimation(mRotateAnimation);

        pullToRefreshListView.setVisibility(View.INVISIBLE);
        errorLinearLayout.setVisibility(View.INVISIBLE);
        refreshImageView.setVisibility(View.VISIBLE);

        // Reassigns starid to itself; the value comes from setStarid.
        starid = getStarid();
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The adapter is built over starPlanVideoCollections, which the handler later updates in
        // place before each notifyDataSetChanged.
        mainFoundVideoCollectionListAdapter = new MainFoundVideocollectionNewAdapter(context, starPlanVideoCollections, R.layout.main_fragment_tab_found_video_collection_list_item);
        listView.setAdapter(mainFoundVideoCollectionListAdapter);
        mainFoundVideoCollectionListAdapter.setStarid(starid);

        // The adapter's busy flag is on while the list is dragged or flung. On idle it is cleared
        // and the adapter is notified so visible rows redraw.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mainFoundVideoCollectionListAdapter.setBusy(false);
                        mainFoundVideoCollectionListAdapter.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainFoundVideoCollectionListAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mainFoundVideoCollectionListAdapter.setBusy(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
                // Pull-down always restarts from page 1 with loadFinish cleared, so the next
                // result replaces the flat list instead of extending it.
                if (IdolUtil.checkNet(context)) {
                    page = 1;
                    loadFinish = false;
                    startInitVideoCollectionDataTask();
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
                // Pull-up fetches the next page. Without a connection, page stays as it is and a
                // toast is shown.
                if (IdolUtil.checkNet(context)) {
                    startLoadMoreMainPlanDetailVideoDataTask();
                } else {
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }
            }

        });

        // Only logs; loading more is driven by the pull-up gesture.
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {

                Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
            }
        });

        // The listener is registered here and unregistered in onDestroy, not in onDestroyView.
        IntentFilter filter = new IntentFilter();
        filter.addAction("home_page_init_video_data");
        mainPageReceiver = new MainPageReceiver();
        context.registerReceiver(mainPageReceiver, filter);

    }

    /**
     * Starts the first data load when the home page broadcasts "home_page_init_video_data". The
     * onInitData guard ignores repeats, and the load waits INIT_CACHE_DATA_DELAYED first.
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("home_page_init_video_data")) {
                Logger.LOG(TAG, ">>>>>>++++++home_page_init_video_data>>>>>>");
                if (onInitData) {
                    onInitData = false;
                    handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unregistering throws if the receiver is not registered. The exception is caught and printed
     * so onDestroy still completes.
     */
    @Override
    public void onDestroy() {


        super.onDestroy();

        try {
            if (mainPageReceiver != null) {
                context.unregisterReceiver(mainPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads this star's cached items on a new thread and groups them with processData. The result
     * goes into starPlanVideoCollectionsTemp and is also appended to starPlanVideoCollections.
     * Then INIT_CACHE_DATA_DONE carries the outcome to the handler, which decides between showing
     * the cache and going to the network.
     */
    public void startInitcacheDataTask() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                boolean cacheDataFinish = false;
                ArrayList<StarPlanVideoCollection> starPlanVideoCollectionItemArrayList = MainFoundVideoParamSharedPreference.getInstance().getStarPlanVideoCollectionItemArrayList(context, starid);
                if (starPlanVideoCollectionItemArrayList != null && starPlanVideoCollectionItemArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoCollectionItemArrayList ==" + starPlanVideoCollectionItemArrayList);
                    // processData may remove and re-append the odd last cached item in this list,
                    // so its size is unchanged when it is put in the bundle.
                    starPlanVideoCollectionsTemp = processData(starPlanVideoCollectionItemArrayList);
                    if (starPlanVideoCollectionsTemp != null && starPlanVideoCollectionsTemp.size() > 0) {
                        for (int i = 0; i < starPlanVideoCollectionsTemp.size(); i++) {
                            starPlanVideoCollections.add(starPlanVideoCollectionsTemp.get(i));
                        }
                    } else {
                        // A non-empty cache can still yield no rows, for example one item while
                        // loadFinish is false. Temp is then an empty list, yet cacheDataFinish is
                        // still set below.
                        starPlanVideoCollectionsTemp = new ArrayList<StarPlanVideoCollection[]>();
                    }
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoCollectionItemArrayList ==null>>>>>>");
                    cacheDataFinish = false;
                }

                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                }

                Message msg = new Message();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                bundle.putParcelableArrayList("starPlanVideoCollectionItemArrayList", starPlanVideoCollectionItemArrayList);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Each call starts a new thread. Nothing stops a second request from running while one is in
     * flight.
     */
    public void startInitVideoCollectionDataTask() {

        Logger.LOG(TAG, ">>>>++++++startInitVideoCollectionDataTask>>>>>>>>>>>>>");
        new InitVideoCollectionDataTask().start();
    }

    public void startLoadMoreMainPlanDetailVideoDataTask() {

        Logger.LOG(TAG, ">>>>++++++startLoadMoreMainPlanDetailVideoDataTask>>>>>>>>");
        new LoadMoreVideoCollectionDataTask().start();
    }

    /**
     * Fetches the current page, normally 1, and on success replaces the flat list with the result.
     * It then stores that list in the per-star cache and posts INIT_VIDEO_COLLECTION_DATA_DONE; an
     * empty or failed reply posts INIT_NO_RESULT.
     */
    class InitVideoCollectionDataTask extends Thread {

        public InitVideoCollectionDataTask() {

        }

        @Override
        public void run() {

            super.run();
            String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + chanelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // The request carries the device's channel id, IMEI and MAC together with starid, page
            // and orderby.
            StarPlanVideoCollectionListRequest starPlanVideoCollectionListRequest = new StarPlanVideoCollectionListRequest.Builder(chanelId, imei, mac, starid, page, orderby).create();
            restHttpUtil.request(starPlanVideoCollectionListRequest, new ResponseListener<StarPlanVideoCollectionListResponse>() {

                @Override
                public void onComplete(StarPlanVideoCollectionListResponse starPlanVideoCollectionListResponse) {

                    Logger.LOG(TAG, ">>>>>>++++++StarPlanVideoCollectionListResponse ==" + starPlanVideoCollectionListResponse.toString());
                    StarPlanVideoCollection[] starPlanVideoCollectionList = starPlanVideoCollectionListResponse.list;
                    // An empty (non-null) page means the server has nothing more, so loadFinish is
                    // set; the reply is still reported as INIT_NO_RESULT below.
                    if (starPlanVideoCollectionList != null && starPlanVideoCollectionList.length <= 0) {
                        loadFinish = true;
                    }
                    if (starPlanVideoCollectionList != null && starPlanVideoCollectionList.length > 0) {

                        // Replacing, not appending, keeps the flat list equal to page 1 after a
                        // refresh.
                        if (starPlanVideoCollectionArrayList != null && starPlanVideoCollectionArrayList.size() != 0) {
                            starPlanVideoCollectionArrayList.clear();
                        }
                        for (int i = 0; i < starPlanVideoCollectionList.length; i++) {
                            starPlanVideoCollectionArrayList.add(starPlanVideoCollectionList[i]);
                        }
                        // Written before the handler runs, so later INIT_NO_RESULT or
                        // INIT_NETWORK_ERROR checks find this cache and keep the list instead of
                        // showing the error panel.
                        MainFoundVideoParamSharedPreference.getInstance().setStarPlanVideoCollectionItemArrayList(context, starPlanVideoCollectionArrayList, starid);
                        handler.sendEmptyMessage(INIT_VIDEO_COLLECTION_DATA_DONE);
                    } else {
                        handler.sendEmptyMessage(INIT_NO_RESULT);
                    }

                }

                @Override
                public void onRestException(RestException e) {

                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    // Errors are reported like an empty reply, so a cached list stays on screen.
                    handler.sendEmptyMessage(INIT_NO_RESULT);
                }
            });
        }

    }

    /**
     * Fetches the next page and appends its items to the flat list, or marks the data finished on
     * an empty page. page is incremented before the request and decremented again on every path
     * that adds nothing.
     */
    class LoadMoreVideoCollectionDataTask extends Thread {

        public LoadMoreVideoCollectionDataTask() {

        }

        @Override
        public void run() {

            super.run();
            String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + chanelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // Raised on the worker thread before the request is built, so the request asks for the
            // following page.
            page++;
            StarPlanVideoCollectionListRequest starPlanVideoCollectionListRequest = new StarPlanVideoCollectionListRequest.Builder(chanelId, imei, mac, starid, page, orderby).create();
            restHttpUtil.request(starPlanVideoCollectionListRequest, new ResponseListener<StarPlanVideoCollectionListResponse>() {

                @Override
                public void onComplete(StarPlanVideoCollectionListResponse starPlanVideoCollectionListResponse) {

                    if (starPlanVideoCollectionListResponse != null) {
                        Logger.LOG(TAG, ">>>>>>++++++StarPlanVideoCollectionListResponse ==" + starPlanVideoCollectionListResponse.toString());
                        StarPlanVideoCollection[] starPlanVideoCollectionList = starPlanVideoCollectionListResponse.list;
                        if (starPlanVideoCollectionList != null && starPlanVideoCollectionList.length > 0) {
                            for (int i = 0; i < starPlanVideoCollectionList.length; i++) {
                                // Appended without clearing; the handler regroups the whole list
                                // and caps it by page.
                                starPlanVideoCollectionArrayList.add(starPlanVideoCollectionList[i]);
                            }
                            handler.sendEmptyMessage(LOAD_MORE_VIDEO_COLLECTION_DATA_DONE);
                        } else if (starPlanVideoCollectionList != null) {
                            // An empty page marks the end of the data, so the rows are regrouped
                            // with loadFinish set and any held-back item is shown.
                            page--;
                            loadFinish = true;
                            handler.sendEmptyMessage(LOAD_MORE_VIDEO_COLLECTION_DATA_DONE);
                        } else {
                            // A null list or a null response is treated like a failure: page goes
                            // back and LOAD_MORE_NO_RESULT only restores the indicator and mode.
                            page--;
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        page--;
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }

                }

                @Override
                public void onRestException(RestException e) {

                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    // Keeps page in step with the pages actually loaded, so the next pull-up asks
                    // for the same page again.
                    page--;
                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                }
            });
        }

    }

    // Groups the items into rows of two; an odd trailing item is padded with a placeholder
    // once everything is loaded, otherwise held back and re-appended afterwards.
    private ArrayList<StarPlanVideoCollection[]> processData(ArrayList<StarPlanVideoCollection> starPlanVideoCollectionArrayListTemp) {
        // Rows are built in a new list, but the argument itself is changed while grouping and
        // restored before returning, apart from any padding.
        ArrayList<StarPlanVideoCollection[]> starPlanVideoCollectionsListTemp = new ArrayList<StarPlanVideoCollection[]>();
        StarPlanVideoCollection starPlanVideoCollectionItem_1 = null;
        // With loadFinish true and 5 items, a placeholder with id "-1004" is added, giving rows
        // [1,2], [3,4] and [5, placeholder].
        if (loadFinish) {
            if (starPlanVideoCollectionArrayListTemp.size() % 2 != 0) {
                StarPlanVideoCollection starPlanVideoCollectionItem1 = new StarPlanVideoCollection();
                starPlanVideoCollectionItem1.set_id("-1004");
                starPlanVideoCollectionArrayListTemp.add(starPlanVideoCollectionItem1);
            }
        } else {
            // With loadFinish false and 5 items, item 5 is removed before pairing, giving rows
            // [1,2] and [3,4].
            if (starPlanVideoCollectionArrayListTemp.size() % 2 != 0) {
                starPlanVideoCollectionItem_1 = starPlanVideoCollectionArrayListTemp.remove(starPlanVideoCollectionArrayListTemp.size() - 1);
            }
        }


        // After the adjustment above the size is even, so the second slot is filled in every row;
        // the bounds check only guards the index.
        for (int k = 0; k < starPlanVideoCollectionArrayListTemp.size(); k += 2) {
            StarPlanVideoCollection[] starPlanVideoCollection = new StarPlanVideoCollection[2];
            starPlanVideoCollection[0] = starPlanVideoCollectionArrayListTemp.get(k);
            if ((k + 1) < starPlanVideoCollectionArrayListTemp.size()) {
                starPlanVideoCollection[1] = starPlanVideoCollectionArrayListTemp.get(k + 1);
            }
            starPlanVideoCollectionsListTemp.add(starPlanVideoCollection);
        }
        // Takes any "-1004" placeholder back out, so the flat list holds only fetched items.
        for (int i = 0; i < starPlanVideoCollectionArrayListTemp.size(); i++) {
            if (starPlanVideoCollectionArrayListTemp.get(i).get_id() != null && starPlanVideoCollectionArrayListTemp.get(i).get_id().equalsIgnoreCase("-1004")) {
                starPlanVideoCollectionArrayListTemp.remove(i);
            }
        }
        // Puts the held-back item back at the end, in its old position, so the next regrouping
        // after more data arrives can pair it.
        if (starPlanVideoCollectionItem_1 != null) {
            starPlanVideoCollectionArrayListTemp.add(starPlanVideoCollectionItem_1);
        }

        return starPlanVideoCollectionsListTemp;
    }

    /**
     * Forwards each message to doHandlerStuff on the fragment passed to the constructor.
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundVideocollectionNew> {
        public myHandler(MainFoundVideocollectionNew reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundVideocollectionNew reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }
}
