/*
 * Shows a paged list of videos with template ad rows mixed in, first from a locally cached copy
 * and then from the network, with pull-down refresh and scroll-to-end loading of further pages.
 * The first load starts either from an autoInit argument or from one broadcast. It reads the cache
 * on a background thread, then requests an ad whose loaded or no-ad callback starts the page
 * request; each later page follows the same ad-then-page order. Background work does not touch
 * views: each outcome becomes a message whose handling in doHandlerStuff copies the working list
 * into the displayed list, sets footer and empty view, and clears the busy flags. The request
 * tasks and the handler share page, currentMode, onLoadMore and the working list. The init and
 * refresh paths reset these before requesting, while load-more raises page and its failure cases
 * lower it again.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HomepageMainFeedVideoParamSharedPreference;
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
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for the first-page ad request and the target of
 * RefreshListener. Its view is built in onViewCreated, and loading waits for INIT_CACHE_DATA to
 * reach the handler.
 */
public class MainFragmentMainFeedVideolive extends BaseFragment implements ApiTemplateADListener, RefreshListener {
    private static final String TAG = "MainFragmentMainFeedVideolive";
    /**
     * One-based position of the ad row among the rows of each page: the first page puts it at
     * index 3, and each later page puts it before the fourth new row.
     */
    public static final int MAIN_FEED_VIDEO_LIVE_AD_POSITION = 4;

    /**
     * Read from the "autoInit" argument. When true, the fragment starts loading on its own after
     * its view is created, and the broadcast receiver then does nothing.
     */
    private boolean autoInit = false;
    /**
     * Set by the receiver on its first matching broadcast, so later broadcasts do not start a
     * second cache read.
     */
    private boolean hasInit = false;

    private Context context;
    private View emptyView;
    private TextView emptyTextView;
    private LinearLayout errorLinearLayout;
    private View footerView;
    private ListView listView;
    private LinearLayout loadMoreLinearLayout;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private ImageView emptyImageView;
    private TextView loadMoreTextView;
    private TextView loadMoreErrorTipTextView;
    private ProgressBar loadMoreProgressBar;
    private RelativeLayout loadMoreRelativeLayout;
    /**
     * Screen density and size are read from the activity's default display in onViewCreated.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private ImageView refreshImageView;
    private TextView refreshTextView;
    private RelativeLayout rootviewRelativeLayout;
    private RelativeLayout refreshRelativeLayout;
    private RestHttpUtil restHttpUtil;

    private ImageManager imageManager;

    private PullToRefreshListView pullToRefreshListView;
    /**
     * Without arguments autoInit stays false, so loading waits for the broadcast.
     */
    public static MainFragmentMainFeedVideolive newInstance() {
        MainFragmentMainFeedVideolive fragment = new MainFragmentMainFeedVideolive();
        return fragment;
    }

    /**
     * Pass a Bundle whose boolean "autoInit" is true to make the fragment load on its own; a
     * missing key reads as false.
     */
    public static MainFragmentMainFeedVideolive newInstance(Bundle args) {
        MainFragmentMainFeedVideolive fragment = new MainFragmentMainFeedVideolive();
        fragment.setArguments(args);
        return fragment;
    }


    // 刷新UI
    private static final int INIT_NO_RESULT = 1007;
    /**
     * What-values for handler messages. Each names a load path (init, pull-down refresh or
     * load-more) and its outcome, and doHandlerStuff has one case for each.
     */
    private static final int INIT_HOMEPAGE_DATA_DONE = 1008;
    private static final int LOAD_MORE_HOMEPAGE_DATA_DONE = 1009;
    private static final int INIT_NETWORK_ERROR = 1014;

    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int USER_UN_LOGIN = 17441;
    private static final int INIT_CACHE_DATA = 10414;
    private static final int INIT_CACHE_DATA_DONE = 10416;

    /**
     * Delay in milliseconds before the first cache read, and before a load-more retry without
     * network shows its error tip again.
     */
    private final static int INIT_CACHE_DATA_DELAYED = 480;

    /**
     * Values for currentMode; on the init task's failures they decide between init messages (clear
     * the list and show the empty view) and pull-down messages (keep the rows).
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    /**
     * The ad callbacks pass this to the page request, and the page request's callbacks read it
     * again when mapping failures, so it must be set before requestTemplateAd is called.
     */
    private int currentMode = MODE_INIT_REFRESH;

    /**
     * One-based page sent with each request. It is reset to 1 by the retry, refresh and
     * silent-refresh paths, raised by the load-more task, and lowered again by each load-more
     * failure message, so a failed page is asked for again next time.
     */
    private int page = 1;
    private String offset = null;

    /**
     * True while a load-more request is outstanding. It is set when the load-more ad request
     * starts and reset by the result handlers, and it keeps scrolling from starting a second
     * load-more.
     */
    private boolean onLoadMore = false;
    /**
     * Tracks whether footerView is attached to listView, so addFooterView runs only once and the
     * adapter is told the same state.
     */
    private boolean containFooterView = false;

    /**
     * Rows the adapter shows. Only doHandlerStuff changes this list, rebuilding it from the
     * working list or from the cache.
     */
    private ArrayList<StartPlanVideoEntity> startPlanVideoEntities = new ArrayList<StartPlanVideoEntity>();

    private MainFragmentMainFeedVideoliveAdapter mainFragmentMainFeedVideoAdapter;
    /**
     * Working list the request tasks build into. The init task clears and refills it, the
     * load-more task appends to it, and the handler then copies all of it into the shown list. It
     * holds ad entries too, so its size counts ad rows.
     */
    private ArrayList<StartPlanVideoEntity> startPlanVideoEntityArrayListTemp = new ArrayList<StartPlanVideoEntity>();

    /**
     * Checked by the pull-down listener before it starts a request; each handler result sets it
     * back to false.
     */
    private boolean onrefresh = false;
    private ApiTemplateAD apiTemplateAD;
    /**
     * Template ad views from the latest first-page and load-more ad requests. Only the first view
     * of each list is put into the feed, and a null or empty list means no ad row.
     */
    private List<ApiTemplateView> apiTemplateViews;
    private List<ApiTemplateView> apiTemplateMoreViews;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++" + "onCreate" + ">>>>>>");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>>>++++++" + "onCreateView" + ">>>>>>");
        return inflater.inflate(R.layout.main_fragment_tab_feed_video_live, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++" + "onViewCreated" + ">>>>>>");

        // The receiver is registered on this application context, and onDestroyView unregisters it
        // on the same context.
        context = getActivity().getApplicationContext();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        rootviewRelativeLayout = view.findViewById(R.id.rl_rootview);

        pullToRefreshListView = view.findViewById(R.id.pull_refresh_list);

        refreshRelativeLayout = view.findViewById(R.id.rl_refresh);
        refreshImageView = view.findViewById(R.id.imgv_refresh);
        refreshTextView = view.findViewById(R.id.tv_refresh);

        // Empty and footer views are inflated without a parent. The empty view is attached only
        // when an init failure sets it on the pull-to-refresh view, and the footer only when more
        // than six entries are shown.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = emptyView.findViewById(R.id.ll_error);

        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = footerView.findViewById(R.id.tv_error_tip);

        // Until the first result, the loading overlay is shown and the list hidden. The handler
        // swaps them back in each init or success case.
        refreshRelativeLayout.setVisibility(View.VISIBLE);
        refreshTextView.setVisibility(View.INVISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        loadMoreProgressBar.setVisibility(View.GONE);
        loadMoreTextView.setText("正在加载...");

        // autoInit keeps its default of false when there are no arguments.
        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>++++++" + "getArguments != null" + ">>>>>>");
            autoInit = getArguments().getBoolean("autoInit");
        } else {
            Logger.LOG(TAG, ">>>>>>++++++" + "getArguments == null" + ">>>>>>");
        }

        // Tapping the load-more error tip retries the next page, by the same ad-then-page path as
        // scrolling.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++" + "loadMoreErrorTipLinearLayout onClick" + ">>>>>>");
                // Acts only while the tip is shown and the loading row hidden, which is the state
                // each load-more failure leaves. Taps in any other state are ignored.
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);


                    // With network, onLoadMore is cleared before the check below, and
                    // requestMoreAd sets it again for the new request.
                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                        if (!onLoadMore) {
                            Logger.LOG(TAG, ">>>>>>++++++" + "~onLoadMore" + ">>>>>>");
                            requestMoreAd();
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++" + "onLoadMore" + ">>>>>>");
                        }
                    } else {
                        // Without network, the loading row stays visible for
                        // INIT_CACHE_DATA_DELAYED (480 ms) before the network error tip is put
                        // back.
                        onLoadMore = false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                            }
                        }, INIT_CACHE_DATA_DELAYED);
                    }
                }
            }
        });


        // Tapping the empty view after an init failure starts over from page 1 in init mode. The
        // loading overlay and its text stay visible until the handler replies.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++" + "errorLinearLayout onClick" + ">>>>>>");
                refreshRelativeLayout.setVisibility(View.VISIBLE);
                refreshTextView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;
                    requestTemplateAd();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }

            }
        });


        // The inner ListView holds the adapter, the scroll listener and the footer; the wrapper
        // handles the pull gesture.
        listView = pullToRefreshListView.getRefreshableView();

        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        // The adapter is built on the same list object as startPlanVideoEntities, and each handler
        // case passes that list to it again before notifyDataSetChanged.
        mainFragmentMainFeedVideoAdapter = new MainFragmentMainFeedVideoliveAdapter(context, getActivity(), startPlanVideoEntities);
        listView.setAdapter(mainFragmentMainFeedVideoAdapter);

        // Starts the next page when scrolling stops with the last position visible, and marks the
        // adapter busy while the list moves.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        mainFragmentMainFeedVideoAdapter.setBusy(false);
                        // Busy is cleared before notifyDataSetChanged, so the rebind it triggers
                        // runs with the adapter not busy.
                        mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
                        // getCount comes from the list view itself, so it covers any header or
                        // footer views as well as adapter rows; the check is against the last of
                        // them.
                        int count = absListView.getCount();
                        if (absListView.getLastVisiblePosition() == (count - 1)) {

                            // onLoadMore blocks a second request while one is outstanding. Without
                            // network, the error tip is shown at once and nothing is requested.
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++" + "~onLoadMore" + ">>>>>>");
                                if (IdolUtil.checkNet(context)) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                                    requestMoreAd();
                                } else {
                                    onLoadMore = false;
                                    loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++" + "onLoadMore" + ">>>>>>");
                            }
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        mainFragmentMainFeedVideoAdapter.setBusy(true);
                        break;
                    case SCROLL_STATE_FLING:
                        mainFragmentMainFeedVideoAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Only pulling from the top is enabled; further pages come from the scroll listener, not
        // from a pull-up.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // Set a listener to be invoked when the list should be refreshed.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                Logger.LOG(TAG, ">>>>>>++++++" + "onPullDownToRefresh" + ">>>>");

                // The working list is reset to the shown rows; a response with rows rebuilds the
                // feed from page 1.
                if (!onrefresh) {
                    if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {
                        startPlanVideoEntityArrayListTemp.clear();
                    }
                    startPlanVideoEntityArrayListTemp.addAll(startPlanVideoEntities);
                    // A refresh reruns page 1 in pull-down mode, so network and timeout failures
                    // end the pull and toast while the shown rows stay.
                    if (IdolUtil.checkNet(context)) {
                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        requestTemplateAd();
                    } else {
                        // Without network no request is made; the handler only ends the pull
                        // animation and shows a toast.
                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                Logger.LOG(TAG, ">>>>>>++++++" + "onPullUpToRefresh" + ">>>>");

            }
        });

        // Add an end-of-list listener
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>" + "onLastItemVisible" + ">>>>");
            }
        });

        //	Set a listener to be invoked when the pull event state changes.
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> listViewPullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {

            }
        });

        // Set before any trigger, so the first load from cache or broadcast runs in init mode.
        currentMode = MODE_INIT_REFRESH;
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // This action is the only one the receiver reacts to; it starts the first load of a
        // fragment created without autoInit.
        intentFilter.addAction("home_page_feed_video_scene_init");
        mainPageReceiver = new MainPageReceiver();
        context.registerReceiver(mainPageReceiver, intentFilter);

        if (autoInit) {
            Logger.LOG(TAG, ">>>>>>++++++" + "autoInit" + ">>>>>>");
            // The delayed INIT_CACHE_DATA makes the handler start the cache read; this path does
            // not set hasInit, and the receiver ignores broadcasts anyway when autoInit is true.
            handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++" + "!autoInit" + ">>>>>>");
        }
    }

    @Override
    public void refresh() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setRefreshing();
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.LOG(TAG, ">>>>>>++++++" + "onDestroyView" + ">>>>>>");
        try {
            if (mainPageReceiver != null) {
                //注销广播接收器
                context.unregisterReceiver(mainPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>++++++" + "onDestroy" + ">>>>>>");
        if (apiTemplateAD != null) {
            apiTemplateAD.destroy();
        }
    }

    //异步读取缓存数据
    public void startInitcacheDataTask() {
        // Reads the cached rows off the UI thread and reports them as INIT_CACHE_DATA_DONE. The
        // Bundle carries the list, which may be null, and a flag that is true only for a non-empty
        // list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean cacheDataFinish = false;

                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayListTemp = null;

                starPlanVideoDetailResponseVideoArrayListTemp = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoliveArrayList(context);

                // A list counts as cached only when it is non-empty; an empty stored list takes
                // the same path as no list.
                if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===" + "starPlanVideoDetailResponseVideoArrayListTemp !=null" + ">>>>>>");
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===" + "starPlanVideoDetailResponseVideoArrayListTemp ==null" + ">>>>>>");
                    cacheDataFinish = false;
                }

                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====" + "必要的模块数据已全部缓存" + ">>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>>>=====" + "必要的模块数据没有全部缓存" + ">>>>>>");
                }

                // The result goes back through the handler instead of updating views from this
                // thread.
                Message message = Message.obtain();
                message.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                // A null list is stored in the Bundle as null, and the handler reads it back as
                // null.
                bundle.putParcelableArrayList("starPlanVideoDetailResponseVideoArrayListTemp", starPlanVideoDetailResponseVideoArrayListTemp);

                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();

    }


    /**
     * Starts the first-page path. It clears both ad lists so a stale ad is not reused, then loads
     * an ad with this fragment as listener; onApiLoaded or onApiNoAd then starts the page request
     * in currentMode. Callers set page, onLoadMore and currentMode first, and no page is requested
     * unless the loader calls one of those two methods.
     */
    public void requestTemplateAd() {
        apiTemplateMoreViews = null;
        apiTemplateViews = null;
        apiTemplateAD = new ApiTemplateAD(getContext(),
                null,
                null,
                16,
                ExpressViewType.LEFT_IMAGE_NO_CLOSE,
                this).loadAd();
    }

    @Override
    public void onApiLoaded(List<ApiTemplateView> apiTemplateViews) {
        // Stored for the init task started next, which reads apiTemplateViews only when its page
        // response arrives.
        this.apiTemplateViews = apiTemplateViews;
        Logs.d("onApiLoaded " + apiTemplateViews.size());
        startInitHomePageVideoListDataTask(currentMode);
    }

    @Override
    public void onApiNoAd() {
        Logs.d("onApiNoAd ");
        startInitHomePageVideoListDataTask(currentMode);
    }

    @Override
    public void onApiADClicked(ApiTemplateView apiTemplateView) {
        Logs.d("onApiADClicked ");
    }

    @Override
    public void onApiADClosed(ApiTemplateView apiTemplateView) {
        Logs.d("onApiADClosed ");
    }


    /**
     * Starts the next-page path. It sets onLoadMore at once so scrolling and the tip cannot start
     * a second request, clears the previous load-more ad, and loads a new ad with its own
     * listener, whose loaded or no-ad callback starts the load-more task. apiTemplateViews is left
     * as it is.
     */
    private void requestMoreAd() {
        onLoadMore = true;
        apiTemplateMoreViews = null;
        apiTemplateAD = new ApiTemplateAD(getContext(),
                null,
                null,
                16,
                ExpressViewType.LEFT_IMAGE_NO_CLOSE,
                new ApiTemplateADListener() {
                    @Override
                    public void onApiLoaded(List<ApiTemplateView> apiTemplateViews) {
                        // Kept in apiTemplateMoreViews, apart from apiTemplateViews, so a
                        // load-more ad never replaces the first-page ad list.
                        apiTemplateMoreViews = apiTemplateViews;
                        startLoadMoreHomePageVideoListDataTask();
                    }

                    @Override
                    public void onApiNoAd() {
                        startLoadMoreHomePageVideoListDataTask();
                    }

                    @Override
                    public void onApiADClicked(ApiTemplateView apiTemplateView) {

                    }

                    @Override
                    public void onApiADClosed(ApiTemplateView apiTemplateView) {

                    }
                }).loadAd();
    }


    //异步从网络获取视频列表数据
    public void startInitHomePageVideoListDataTask(int mode) {
        // Each call starts a new thread running one page request with the value page has when that
        // thread builds its request.
        Logger.LOG(TAG, ">>>>>>++++++" + "startInitHomePageVideoListDataTask" + ">>>>>>>>>>>>>");
        InitHomePageVideoListDataTask initHomePageVideoListDataTask = new InitHomePageVideoListDataTask(mode);
        initHomePageVideoListDataTask.start();
    }


    //异步请求更多数据
    public void startLoadMoreHomePageVideoListDataTask() {
        // Each call starts a new thread; the page it asks for is decided inside the task, which
        // raises page first.
        Logger.LOG(TAG, ">>>>>>++++++" + "startLoadMoreHomePageVideoListDataTask" + ">>>>>>>>>>>>>");
        LoadMoreHomePageVideoListDataTask loadMoreHomePageVideoListDataTask = new LoadMoreHomePageVideoListDataTask();
        loadMoreHomePageVideoListDataTask.start();
    }


    /**
     * Starts the cache read once per fragment, on the first matching broadcast, and only for
     * fragments created without autoInit.
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // The filter admits only this action, so the check passes for each broadcast this
            // receiver gets.
            if (action.equals("home_page_feed_video_scene_init")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====" + "home_page_feed_video_live_init" + ">>>>>>");
                if (!autoInit) {
                    Logger.LOG(TAG, ">>>>>>++++++" + "!autoInit" + ">>>>>>");
                    if (!hasInit) {
                        Logger.LOG(TAG, ">>>>>>++++++" + "!hasInit" + ">>>>>>");
                        hasInit = true;
                        handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
                    }
                }
            }
        }
    }

    private MainPageReceiver mainPageReceiver;


    /**
     * Requests the next page on a background thread and appends it to the working list, with one
     * ad row for users whose VIP value is not 1. Results go to the handler as LOAD_MORE_* or
     * USER_UN_LOGIN messages.
     */
    class LoadMoreHomePageVideoListDataTask extends Thread {

        public LoadMoreHomePageVideoListDataTask() {
        }

        @Override
        public void run() {
            super.run();

            // Channel id, IMEI and MAC are read on this thread and sent with each request,
            // together with page and the constant arguments.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>" + "++++++" + "channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>" + "++++++" + "imei ==" + imei);
            Logger.LOG(TAG, ">>>>>" + "++++++" + "mac ==" + mac);

            // page is raised before the request and the LOAD_MORE failure cases lower it again.
            // From page 1 this asks for page 2, and a failed request leaves page at 1 for the next
            // try.
            page = page + 1;
            Logger.LOG(TAG, ">>>>>" + "++++++" + "page ==" + page);

            // Already set by requestMoreAd; cleared only by handler messages.
            onLoadMore = true;

            HomePageMainFeedVideoLiveListRequest homePageMainFeedVideoLiveListRequest = new HomePageMainFeedVideoLiveListRequest.Builder(channelId, imei, mac, "xc", page, 10).create();
            restHttpUtil.request(homePageMainFeedVideoLiveListRequest, new ResponseListener<HomePageMainFeedVideoLiveListResponse>() {

                @Override
                public void onComplete(final HomePageMainFeedVideoLiveListResponse response) {
                    if (response != null) {

                        Logger.LOG(TAG, ">>>>>" + "=======" + "response != null" + ">>>>>>");
                        Logger.LOG(TAG, ">>>>>" + "=======" + "response ==" + response);

                        // A missing or empty list counts as no result: LOAD_MORE_NO_RESULT lowers
                        // page and shows the tap-to-load tip.
                        if (response.list != null && response.list.length > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++" + "response.list !=null" + ">>>>>>");

                            // The raw rows are gathered only to count the new page for adIndex;
                            // load-more pages are not written to the cache.
                            ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList = new ArrayList<StarPlanVideoDetailResponse>();


                            if (response.list != null && response.list.length > 0) {
                                for (int i = 0; i < response.list.length; i++) {
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = response.list[i];
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayList.add(starPlanVideoDetailResponse);
                                    StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity<>();
                                    startPlanVideoEntity.isAd = false;
                                    startPlanVideoEntity.itemType = 0;
                                    startPlanVideoEntity.data = starPlanVideoDetailResponse;
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }

                                // adIndex starts at the first new row plus
                                // MAIN_FEED_VIDEO_LIVE_AD_POSITION, and the decrement below makes
                                // it the index of the fourth new row. For example, 11 entries (10
                                // rows and an ad) plus 10 new rows give size 21: 21 - 10 + 4 = 15,
                                // minus 1 is 14, so the ad goes before the fourth new row.
                                int adIndex = startPlanVideoEntityArrayListTemp.size() - starPlanVideoDetailResponseArrayList.size() + MAIN_FEED_VIDEO_LIVE_AD_POSITION;

                                // Users whose stored VIP value is 1 get no ad row on this page.
                                if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++" + "UserInfo.USER_IS_VIP - 会员用户" + ">>>>>>");
                                } else {
                                    if (apiTemplateMoreViews != null && !apiTemplateMoreViews.isEmpty()) {
                                        StartPlanVideoEntity templateAdEntity = new StartPlanVideoEntity<>();
                                        templateAdEntity.isAd = true;
                                        templateAdEntity.itemType = 4;
                                        templateAdEntity.adView = (View) apiTemplateMoreViews.get(0);
                                        adIndex--;
                                        // When the new page is too short for that position, the ad
                                        // is appended. For example, 11 entries plus 2 new rows
                                        // give size 13: adIndex is 13 - 2 + 4 - 1 = 14, 14 is not
                                        // below 13, so the ad becomes the last entry.
                                        if (adIndex < startPlanVideoEntityArrayListTemp.size()) {
                                            startPlanVideoEntityArrayListTemp.add(adIndex, templateAdEntity);
                                        } else {
                                            startPlanVideoEntityArrayListTemp.add(templateAdEntity);
                                        }
                                    }
                                }


                            }
                            // Only the working list has changed at this point; the handler copies
                            // it into the shown list.
                            handler.sendEmptyMessage(LOAD_MORE_HOMEPAGE_DATA_DONE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++" + "response.list ==null" + ">>>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>" + "======" + "response == null" + ">>>>>");
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // Error codes map to three load-more outcomes: network error for 10097 and
                    // 10094, timeout for 10099 and 10098, and no result for 10096 and any other
                    // code. 10115 sends USER_UN_LOGIN.
                    int errorCode = e.getCode();
                    switch (errorCode) {
                        case 10097:
                            Logger.LOG(TAG, ">>>>" + "onRestException 网络错误" + ">>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10094:
                            Logger.LOG(TAG, ">>>>" + "onRestException 网络不可用" + ">>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>" + "onRestException 服务器请求超时" + ">>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>" + "onRestException 服务器响应超时" + ">>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>" + "onRestException 服务器错误" + ">>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>" + "onRestException 用户没有登陆" + ">>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        default:
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                    }
                }
            });

        }
    }


    /**
     * Requests the page held in page. When rows come back, it replaces the working list with them
     * plus one ad row at index 3 for users whose VIP value is not 1, saves the raw rows as the
     * cache and sends INIT_HOMEPAGE_DATA_DONE.
     */
    class InitHomePageVideoListDataTask extends Thread {
        /**
         * Stored from the constructor; the response handling below reads the fragment's
         * currentMode rather than this field.
         */
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitHomePageVideoListDataTask(int mode) {
            this.mode = mode;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>" + "++++++" + "channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>" + "++++++" + "imei ==" + imei);
            Logger.LOG(TAG, ">>>>>" + "++++++" + "mac ==" + mac);


            HomePageMainFeedVideoLiveListRequest homePageMainFeedVideoLiveListRequest = new HomePageMainFeedVideoLiveListRequest.Builder(channelId, imei, mac, "xc", page, 10).create();
            restHttpUtil.request(homePageMainFeedVideoLiveListRequest, new ResponseListener<HomePageMainFeedVideoLiveListResponse>() {

                @Override
                public void onComplete(final HomePageMainFeedVideoLiveListResponse response) {
                    if (response != null) {

                        Logger.LOG(TAG, ">>>>>" + "=======" + "response != null" + ">>>>>>");
                        Logger.LOG(TAG, ">>>>>" + "=======" + "response ==" + response);

                        // The working list is cleared only when rows arrive, so a refresh that
                        // gets no rows keeps the entries the pull-down listener copied in.
                        if (response.list != null && response.list.length > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++" + "response.list !=null" + ">>>>>>");
                            if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {
                                startPlanVideoEntityArrayListTemp.clear();
                            }

                            // Collects the raw rows, without any ad entry, for the cache write
                            // below.
                            ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList = new ArrayList<StarPlanVideoDetailResponse>();

                            if (response.list != null && response.list.length > 0) {
                                for (int i = 0; i < response.list.length; i++) {
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = response.list[i];
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayList.add(starPlanVideoDetailResponse);
                                    StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity<>();
                                    startPlanVideoEntity.isAd = false;
                                    startPlanVideoEntity.itemType = 0;
                                    startPlanVideoEntity.data = starPlanVideoDetailResponse;
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }
                            }
                            if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++" + "UserInfo.USER_IS_VIP - 会员用户" + ">>>>>>");
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++" + "!UserInfo.USER_IS_VIP - 非会员用户" + ">>>>>>");
                                if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++" + "starPlanVideoDetailResponseVideoArrayListTemp != null" + ">>>>>>");
                                    if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                                        StartPlanVideoEntity templateAdEntity = new StartPlanVideoEntity<>();
                                        templateAdEntity.isAd = true;
                                        templateAdEntity.itemType = 4;
                                        templateAdEntity.adView = (View) apiTemplateViews.get(0);
                                        // The ad goes to index MAIN_FEED_VIDEO_LIVE_AD_POSITION -
                                        // 1, i.e. the fourth entry. With 5 rows it becomes the
                                        // fourth of 6 entries; with 2 rows 3 < 2 fails and it is
                                        // appended as the third entry.
                                        if (MAIN_FEED_VIDEO_LIVE_AD_POSITION - 1 < startPlanVideoEntityArrayListTemp.size()) {
                                            startPlanVideoEntityArrayListTemp.add(MAIN_FEED_VIDEO_LIVE_AD_POSITION - 1, templateAdEntity);
                                        } else {
                                            startPlanVideoEntityArrayListTemp.add(templateAdEntity);
                                        }
                                    }
                                }
                            }

                            // Only the raw rows are cached, without the ad entry; the next cache
                            // read rebuilds entries from them and adds no ad.
                            HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoliveArrayList(context, starPlanVideoDetailResponseArrayList);

                            handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++" + "response.list ==null" + ">>>>>>");
                            // An empty list sends INIT_NO_RESULT in both modes, so even a
                            // pull-down refresh clears the shown rows, shows the empty view and
                            // disables pulling. A null response in pull-down mode only ends the
                            // refresh.
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>" + "======" + "response == null" + ">>>>>");
                        switch (currentMode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                                break;
                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                break;
                        }

                    }
                }

                @Override
                public void onRestException(RestException e) {

                    int errorCode = e.getCode();

                    // Same code mapping as load-more, split by currentMode.
                    switch (errorCode) {
                        case 10097:
                            Logger.LOG(TAG, ">>>>" + "onRestException 网络错误" + ">>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                            }
                            break;
                        case 10094:
                            Logger.LOG(TAG, ">>>>" + "onRestException 网络不可用" + ">>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                            }
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>" + "onRestException 服务器请求超时" + ">>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;
                            }
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>" + "onRestException 服务器响应超时" + ">>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;
                            }
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>" + "onRestException 服务器错误" + ">>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                            }
                            break;
                        // 10114 is mapped only on this path and is treated like no result.
                        case 10114:
                            Logger.LOG(TAG, ">>>>" + "onRestException 登陆失败" + ">>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                            }
                            break;
                        // 10115 sends USER_UN_LOGIN whatever the mode.
                        case 10115:
                            Logger.LOG(TAG, ">>>>" + "onRestException 用户没有登陆" + ">>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        default:
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                            }
                            break;
                    }
                }
            });


        }

    }


    /**
     * Forwards each message to doHandlerStuff on the fragment passed to its constructor. The tasks
     * and the cache thread send their results here instead of changing views themselves.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedVideolive> {

        public myHandler(MainFragmentMainFeedVideolive reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFragmentMainFeedVideolive reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }


    /**
     * Created with the fragment instance, before onViewCreated, so it already exists when the
     * first delayed INIT_CACHE_DATA is sent.
     */
    myHandler handler = new myHandler(this);

    /**
     * Applies each result to the views. Success cases copy the working list into
     * startPlanVideoEntities and give it to the adapter; init failures clear both lists and show
     * the empty view; load-more failures lower page and show the footer tip. Every case except
     * INIT_CACHE_DATA and USER_UN_LOGIN clears both onrefresh and onLoadMore.
     */
    public void doHandlerStuff(Message msg) {

        switch (msg.what) {
            case INIT_CACHE_DATA:
                Logger.LOG(TAG, ">>>>>>++++++" + "初始化缓存数据" + ">>>>>>");
                startInitcacheDataTask();
                break;

            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++" + "初始化缓存数据完成" + ">>>>>>");

                Bundle initCacheDataBundleData = msg.getData();

                boolean cacheDataFinish = initCacheDataBundleData.getBoolean("cacheDataFinish");
                // The list is null when the cache read found nothing.
                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayListTemp = initCacheDataBundleData.getParcelableArrayList("starPlanVideoDetailResponseVideoArrayListTemp");

                Logger.LOG(TAG, ">>>>>>++++++" + "cacheDataFinish ==" + cacheDataFinish);
                Logger.LOG(TAG, ">>>>>>++++++" + "starPlanVideoDetailResponseVideoArrayListTemp ==" + starPlanVideoDetailResponseVideoArrayListTemp);

                // Cached rows take their itemType from the stored response, while rows built from
                // a network reply get itemType 0.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====" + "必要的模块数据已全部缓存" + ">>>>>>");
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // The shown list is rebuilt from the cache on each INIT_CACHE_DATA_DONE,
                    // replacing any rows already shown.
                    if (startPlanVideoEntities != null && startPlanVideoEntities.size() > 0) {
                        startPlanVideoEntities.clear();
                    }
                    if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                        for (int i = 0; i < starPlanVideoDetailResponseVideoArrayListTemp.size(); i++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseVideoArrayListTemp.get(i);
                            StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity<>();
                            startPlanVideoEntity.isAd = false;
                            startPlanVideoEntity.itemType = starPlanVideoDetailResponse.getItemType();
                            startPlanVideoEntity.data = starPlanVideoDetailResponse;
                            startPlanVideoEntities.add(startPlanVideoEntity);
                        }
                    }
                    // The footer is attached only when more than six entries are shown, for
                    // example 10 rows plus an ad, and removed for six or fewer;
                    // ListView.removeFooterView on a footer that is not attached just returns
                    // false.
                    if (startPlanVideoEntities != null && startPlanVideoEntities.size() > 6) {
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }

                    // Need-refresh, footer state and the list are all passed before
                    // notifyDataSetChanged, the same order used in the other success and
                    // init-failure cases.
                    mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                    mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                    mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(startPlanVideoEntities);
                    mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                    refreshRelativeLayout.setVisibility(View.INVISIBLE);
                    refreshTextView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                    // The working list is reset to the cached rows; the silent refresh replaces
                    // them with page 1.
                    if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {
                        startPlanVideoEntityArrayListTemp.clear();
                    }
                    startPlanVideoEntityArrayListTemp.addAll(startPlanVideoEntities);

                    //静默刷新feed流数据
                    if (IdolUtil.checkNet(context)) {
                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        // Pull-down mode means that if this refresh fails on network or timeout,
                        // the cached rows stay on screen; only an empty-list reply clears them.
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        requestTemplateAd();
                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>=====" + "必要的模块数据没有全部缓存" + ">>>>>>");
                    // With no cache, the first load runs in init mode with the overlay text
                    // visible; without network it goes straight to the init network error.
                    if (IdolUtil.checkNet(context)) {
                        currentMode = MODE_INIT_REFRESH;
                        refreshTextView.setVisibility(View.VISIBLE);
                        requestTemplateAd();
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }

                // Cleared after either branch has started its request, so onLoadMore is false
                // while the silent refresh is outstanding.
                onrefresh = false;
                onLoadMore = false;

                break;

            // Clears the shown and working lists and shows the empty view with the network-error
            // image. Pulling stays enabled, unlike in INIT_NO_RESULT.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++" + "初始化时，网络异常" + ">>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if (startPlanVideoEntities != null && startPlanVideoEntities.size() > 0) {
                    startPlanVideoEntities.clear();
                }
                if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {
                    startPlanVideoEntityArrayListTemp.clear();
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(startPlanVideoEntities);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_init_network_error_msg));

                pullToRefreshListView.onRefreshComplete();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onLoadMore = false;

                break;

            // Same steps as INIT_NETWORK_ERROR; only the message text differs, offering a retry by
            // tap.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++" + "初始化时，请求超时" + ">>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if (startPlanVideoEntities != null && startPlanVideoEntities.size() > 0) {
                    startPlanVideoEntities.clear();
                }
                if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {
                    startPlanVideoEntityArrayListTemp.clear();
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(startPlanVideoEntities);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

                pullToRefreshListView.onRefreshComplete();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onLoadMore = false;

                break;

            // Pull-down failures keep the shown rows and both lists. They only end the pull
            // animation, and the network and timeout cases also show a toast.
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++" + "下拉刷新时，网络异常" + ">>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));

                onrefresh = false;
                onLoadMore = false;

                break;

            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++" + "下拉刷新时，网络异常" + ">>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onrefresh = false;
                onLoadMore = false;
                break;

            // A null reply to a refresh ends the pull with no message, and the shown rows stay.
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++" + "下拉刷新时，没有返回数据" + ">>>>");
                pullToRefreshListView.onRefreshComplete();
                onrefresh = false;
                onLoadMore = false;
                break;

            // Disables the pull gesture until a later success case sets PULL_FROM_START again;
            // tapping the empty view starts a new init load.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++" + "初始化时，没有返回数据" + ">>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if (startPlanVideoEntities != null && startPlanVideoEntities.size() > 0) {
                    startPlanVideoEntities.clear();
                }
                if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {
                    startPlanVideoEntityArrayListTemp.clear();
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);

                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);

                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(startPlanVideoEntities);

                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                // This case uses the access-data image and text, while network and timeout
                // failures use the network-error image.
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

                pullToRefreshListView.onRefreshComplete();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onLoadMore = false;

                break;

            // Replaces the shown rows with the working list, which the init task filled with page
            // 1 and its ad row.
            case INIT_HOMEPAGE_DATA_DONE:

                Logger.LOG(TAG, ">>>>++++++++++" + "初始化视频数据完成" + ">>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if (startPlanVideoEntities != null && startPlanVideoEntities.size() > 0) {
                    startPlanVideoEntities.clear();
                }

                if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {

                    for (int i = 0; i < startPlanVideoEntityArrayListTemp.size(); i++) {
                        startPlanVideoEntities.add(startPlanVideoEntityArrayListTemp.get(i));
                    }
                }

                // Same rule as for cached rows, so a refresh that brings six or fewer entries
                // removes the footer again.
                if (startPlanVideoEntities != null && startPlanVideoEntities.size() > 6) {
                    if (!containFooterView) {
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                } else {
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(startPlanVideoEntities);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();

                onrefresh = false;
                onLoadMore = false;
                break;
            // Load-more failures undo the page increment, so the next try asks for the same page,
            // and show the footer tip, whose tap retries.
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++" + "加载更多时，网络异常" + ">>>>");
                pullToRefreshListView.onRefreshComplete();
                page = page - 1;
                onrefresh = false;
                onLoadMore = false;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;

            // Like the network case, but it also toasts and sets the tip to the tap-to-load text.
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++" + "加载更多时，请求超时" + ">>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                page = page - 1;
                onrefresh = false;
                onLoadMore = false;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;

            case LOAD_MORE_NO_RESULT:

                Logger.LOG(TAG, ">>>>>>++++++" + "加载更多时，没有返回数据" + ">>>>");
                pullToRefreshListView.onRefreshComplete();
                page = page - 1;
                onrefresh = false;
                onLoadMore = false;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;

            // Copies the grown working list into the shown list. Footer state is not recomputed
            // here; the adapter gets the current containFooterView.
            case LOAD_MORE_HOMEPAGE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++" + "加载更多视频数据完成" + ">>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if (startPlanVideoEntities != null && startPlanVideoEntities.size() > 0) {
                    startPlanVideoEntities.clear();
                }

                if (startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0) {

                    for (int i = 0; i < startPlanVideoEntityArrayListTemp.size(); i++) {
                        startPlanVideoEntities.add(startPlanVideoEntityArrayListTemp.get(i));
                    }
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(startPlanVideoEntities);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                pullToRefreshListView.onRefreshComplete();
                onrefresh = false;
                onLoadMore = false;
                break;

            // Calls IdolUtil.jumpTouserMainWelLogin and clears onrefresh; onLoadMore is not
            // changed here.
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++++++" + "用户未登录" + ">>>>");
                IdolUtil.jumpTouserMainWelLogin();
                onrefresh = false;
                break;

        }

    }

}
