/*
 * Shows a pull-to-refresh feed of video sections, first from data cached in shared preferences and
 * then from three network requests: a recommend list, a user-share list and a sectioned home
 * response. Request callbacks fill the *Temp staging lists and post messages that each set one
 * done flag through the handler. A Timer polls every 100 ms and, once all three flags are set
 * while onrequest is true, posts INIT_ALL_DATA_DONE. That handler case rebuilds the adapter's
 * display lists and the row-type list in a fixed section order, then requests banner ads, which
 * are spliced into the banner list for non-VIP users. Paid live lookups run on their own thread
 * and report back through the same handler.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerAdListener;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoIdolItem;
import com.ixrivex.android.apis.HomePageMainFeedVideoListResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoUsershareListResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideoIdol;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideoMainItem;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolive;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideoliveNew;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotu;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotuItem;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideomovie;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideomv;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideorecommend;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideousershareNew;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HomepageMainFeedVideoParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainMasterRecommendListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Observer;

/**
 * 视频Tab的HomePageMainFeedVideoFragment
 */
public class MainFragmentMainFeedVideo extends BaseFragment implements RefreshListener {
    private static final String TAG = "MainFragmentMainFeedVideo";
    /**
     * Handler subclass that forwards each message to doHandlerStuff on the fragment it holds
     * through WeakReferenceHandler. Being a static nested class, it carries no implicit reference
     * to an outer fragment instance; the only link is the reference passed to the constructor.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedVideo> {
        public myHandler(MainFragmentMainFeedVideo reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFragmentMainFeedVideo reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Application context taken in onViewCreated. Preference reads, broadcasts, toasts, resource
     * lookups and the network check all go through it, so those calls do not depend on the
     * activity instance.
     */
    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private RelativeLayout rootviewRelativeLayout;

    private PullToRefreshListView pullToRefreshListView;
    private RelativeLayout refreshRelativeLayout;
    private ImageView refreshImageView;
    private TextView refreshTextView;

    /**
     * Inner ListView of the pull-to-refresh view. The adapter is attached to it, and the scroll
     * listener on it switches the adapter's busy mode.
     */
    private ListView listView;
    /**
     * Ad loader from the latest requestBannerAd call. Each call replaces it with a new loader
     * whose listener reports back through the handler.
     */
    private ApiBannerAD apiBannerAD;
    /**
     * Ads from the latest successful ad load. requestBannerAd sets it to null before each load, so
     * an onApiNoAd result finds no list and splices in nothing.
     */
    private List<ApiBannerView> apiBannerViewList;
    /**
     * Adapter that lays out rows by the item types in homePageMainFeedVideoMainArrayList and reads
     * each section's display list to fill them.
     */
    private MainFragmentMainFeedVideoAdapter mainFragmentMainFeedVideoAdapter;

    /**
     * Error layout inflated once and handed to setEmptyView by the init error, timeout and
     * no-result cases. Its image and text are swapped per case, and its inner layout acts as the
     * retry button.
     */
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;

    /**
     * Read from the "autoInit" argument in onViewCreated. When false, no INIT_CACHE_DATA is
     * posted, so neither the cache load nor a network round starts until a pull-down, a retry tap
     * or a direct startInitData call.
     */
    private boolean autoInit = false;
    private boolean hasInit = false;
    /**
     * Guards onPullDownToRefresh: a pull is ignored while this is true. The handler cases reset it
     * to false as each load finishes or fails.
     */
    private boolean onrefresh = false;
    /**
     * Either MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH, set before each startInitData. It is
     * read only in the home list callback when the response has no lunbotu, and both values post
     * INIT_HOMEPAGE_DATA_DONE there.
     */
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * True from startInitData until timerTask sees all three done flags. Clearing it there means
     * the timer posts INIT_ALL_DATA_DONE once per round, even though the task keeps firing every
     * 100 ms.
     */
    private boolean onrequest = false;

    /****************************************服务器接口*******************************************/
    /*****接口1******/
    private static final int INIT_HOMEPAGE_RECOMMEND_DATA_DONE = 1001;
    /**
     * Recommend request outcomes. DONE and EMPTY both set initIdolHomepageRecommendDone, so an
     * empty list still completes the round; the request's error paths also post DONE.
     */
    private static final int INIT_HOMEPAGE_RECOMMEND_DATA_EMPTY = 1002;
    /*****接口2******/
    private static final int INIT_HOMEPAGE_USER_SHARE_DATA_DONE = 1004;
    /**
     * User-share request outcomes. Both set initIdolHomepageUsershareDone, and the shown callback
     * posts DONE for errors and empty lists alike.
     */
    private static final int INIT_HOMEPAGE_USER_SHARE_DATA_EMPTY = 1005;
    /*****接口3******/
    private static final int INIT_HOMEPAGE_DATA_DONE = 1008;

    /**
     * Results of the paid live lookup run by InitPayLiveDataTask. Both cases broadcast the action
     * that hides the transparent background shown by startInitIdolLive; only DONE goes on to open
     * the live.
     */
    private static final int REFRESH_MAIN_PAY_LIVE_DONE = 140741;
    private static final int REFRESH_MAIN_PAY_LIVE_FAIL = 140747;

    /**
     * Empty-result codes for each load phase. Only INIT_NO_RESULT clears the row lists and shows
     * the empty view; the other two just end the refresh animation and reset the flags.
     */
    private static final int INIT_NO_RESULT = 1007;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int LOAD_MORE_NO_RESULT = 1078;

    /**
     * Network failure codes for each phase. INIT_NETWORK_ERROR swaps in the error view, while
     * ON_REFRESH_NETWORK_ERROR only shows a toast and leaves the current rows on screen.
     */
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;

    /**
     * Timeout codes for each phase. The init case shows the click-to-retry text in the empty view;
     * the other two show a toast and keep the existing rows.
     */
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    /**
     * Posted by timerTask once all three requests of a round have reported. It triggers the full
     * rebuild of the display lists.
     */
    private static final int INIT_ALL_DATA_DONE = 10104;
    /**
     * The only two values ever assigned to currentMode in this class.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    private static final int INIT_CACHE_DATA = 10414;
    /**
     * Delay in milliseconds before INIT_CACHE_DATA runs. Zero still queues the message, so the
     * cache load starts on a later handler turn, after onViewCreated has returned.
     */
    private static final int INIT_CACHE_DATA_DELAYED = 0;
    private static final int INIT_CACHE_DATA_DONE = 10416;

    /**
     * Banner ad outcomes. requestBannerAd posts INIT_IDOL_AD_DONE both for a loaded list and for
     * no ad; FAIL and ERROR only log.
     */
    private static final int INIT_IDOL_AD_DONE = 1078110;
    private static final int INIT_IDOL_AD_FAIL = 1078114;
    private static final int INIT_IDOL_AD_ERROR = 1078118;

    private static final int USER_UN_LOGIN = 17441;

    /**
     * sys_time from the latest successful home response, or from preferences during the cache
     * load. It is handed to the adapter on every rebuild.
     */
    private String sysTime;

    /**
     * One flag per request, reset together in startInitData and set by the matching handler
     * messages. timerTask waits for all three before a rebuild.
     */
    private boolean initIdolHomepageRecommendDone = false;
    private boolean initIdolHomepageUsershareDone = false;
    private boolean initIdolHomepageDone = false;
    /****************************************服务器接口END*******************************************/

    //接口1:推荐视频
    private HomePageMainFeedVideoListResponse homePageMainFeedVideoListResponse;
    /**
     * Recommend section as a wrapper over the response list. It is built in the recommend callback
     * or read from preferences, and set to null when the response list is empty; the rebuild shows
     * row type 1 only while it has items.
     */
    private HomePageMainFeedVideorecommend homePageMainFeedVideorecommend;

    //接口2:用户分享视频
    private HomePageMainFeedVideoUsershareListResponse homePageMainFeedVideoUsershareListResponse;
    /**
     * User-share section wrapper, filled in the same way as the recommend one; it drives row type
     * 6.
     */
    private HomePageMainFeedVideousershareNew homePageMainFeedVideousershareNew;
    /**
     * Display list for user-share videos, passed to the adapter. It is refilled from the staging
     * list below only during the handler's rebuild steps.
     */
    private ArrayList<StarPlanVideoDetailResponse> idolusershareArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * Staging list filled by the user-share callback or by the cache thread. Keeping it separate
     * means a new response does not alter what the adapter shows until the handler rebuilds.
     */
    private ArrayList<StarPlanVideoDetailResponse> idolusershareArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();

    //接口3:视频首页
    private HomePageMainFeedVideoResponse homePageMainFeedVideoResponse;
    /**
     * Sections of the home response. They are replaced only when a response carries a non-empty
     * lunbotu list, so a response without one leaves the previous sections in place.
     */
    private HomePageMainFeedVideolunbotu homePageMainFeedVideolunbotu;
    private HomePageMainFeedVideomv homePageMainFeedVideomv;
    private HomePageMainFeedVideolive homePageMainFeedVideolive;
    private HomePageMainFeedVideomovie homePageMainFeedVideomovie;
    private HomePageMainFeedVideoliveNew homePageMainFeedVideoliveNew;
    /**
     * selfTelevision section of the home response; it drives row type 7 and idolVideoArrayList.
     */
    private HomePageMainFeedVideoIdol homePageMainFeedVideoselfTelevision;

    //列表布局
    private ArrayList<HomePageMainFeedVideoMainItem> homePageMainFeedVideoMainArrayList = new ArrayList<HomePageMainFeedVideoMainItem>();
    /**
     * Row-type list the adapter lays out: one entry per visible section, each carrying only an
     * item type. The Temp list is rebuilt from scratch on every rebuild and then copied into the
     * display list in one pass.
     */
    private ArrayList<HomePageMainFeedVideoMainItem> homePageMainFeedVideoMainArrayListTemp = new ArrayList<HomePageMainFeedVideoMainItem>();

    //轮播图
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayList = new ArrayList<VideoBannerEntity>();
    /**
     * Banner entries. The Temp list holds one entry per lunbotu item plus any spliced-in ads; the
     * display list is recopied from it after each rebuild and after each ad result.
     */
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<VideoBannerEntity>();

    //推荐视频
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorecommendArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * Recommended videos; the section appears as row type 1.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorecommendArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();


    //mv
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideomvArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * MV videos. They are copied on each rebuild, but the rebuild adds no row entry of its own for
     * this section.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideomvArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();

    //Live
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoliveArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * Videos from the live section, shown under row type 3.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoliveArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();

    //movie
    private ArrayList<GetHotMoviesDetailResponse> starPlanVideoDetailResponseVideomovieArrayList = new ArrayList<GetHotMoviesDetailResponse>();
    /**
     * Movie items, shown under row type 4 when the television switch allows it.
     */
    private ArrayList<GetHotMoviesDetailResponse> starPlanVideoDetailResponseVideomovieArrayListTemp = new ArrayList<GetHotMoviesDetailResponse>();

    //直播
    private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
    /**
     * Entries from live_new, shown under row type 5 when the stored video-tab live flag equals 1.
     */
    private ArrayList<IdolLive> idolLiveArrayListTemp = new ArrayList<IdolLive>();

    //偶像视频
    private ArrayList<HomePageMainFeedVideoIdolItem> idolVideoArrayList = new ArrayList<HomePageMainFeedVideoIdolItem>();
    /**
     * selfTelevision items, shown under row type 7.
     */
    private ArrayList<HomePageMainFeedVideoIdolItem> idolVideoArrayListTemp = new ArrayList<HomePageMainFeedVideoIdolItem>();

    /**
     * Fallback index for a banner ad whose show location is 0. With 3 banner entries, a location-0
     * ad lands at index 2; with only 1 entry, 2 is not below 2, so the ad is appended at index 1.
     */
    private int default_ad_position = 2;
    private int default_ad_spacing = 3;

    /**
     * Creates the fragment without arguments, so autoInit stays false and no cache load starts
     * when the view is created.
     */
    public static MainFragmentMainFeedVideo newInstance() {
        return new MainFragmentMainFeedVideo();
    }

    /**
     * Attaches the bundle as arguments; onViewCreated reads its "autoInit" boolean to decide
     * whether to start loading at once.
     */
    public static MainFragmentMainFeedVideo newInstance(Bundle bundle) {
        MainFragmentMainFeedVideo fragment = new MainFragmentMainFeedVideo();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(R.layout.main_fragment_tab_feed_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");

        context = getActivity().getApplicationContext();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);

        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);

        // Inflated with no parent, because it is never added to this layout directly; the list
        // takes it through setEmptyView in the error cases.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        // Start with the loading layer visible and the list hidden. The loading text stays hidden
        // until a network load actually starts.
        refreshRelativeLayout.setVisibility(View.VISIBLE);
        refreshTextView.setVisibility(View.INVISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
            autoInit = getArguments().getBoolean("autoInit");
        } else {
            Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
        }

        // Retry tap: shows the loading layer with its text, clears the three response fields so
        // INIT_ALL_DATA_DONE judges only fresh data, and restarts in init mode. Without network it
        // posts the init network error again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                refreshRelativeLayout.setVisibility(View.VISIBLE);
                refreshTextView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context) == true) {
                    homePageMainFeedVideoListResponse = null;
                    homePageMainFeedVideoUsershareListResponse = null;
                    homePageMainFeedVideoResponse = null;
                    currentMode = MODE_INIT_REFRESH;
                    startInitData();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // Rows draw their own spacing and backgrounds, so the divider is removed and the cache
        // color hint and selector are made transparent.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0x00000000));
        // The adapter is built with the display lists, and the rebuild steps pass the same list
        // objects to its setters before each notify.
        mainFragmentMainFeedVideoAdapter = new MainFragmentMainFeedVideoAdapter(context, getActivity(),
                MainFragmentMainFeedVideo.this,
                homePageMainFeedVideoMainArrayList,
                videoBannerEntityArrayList,
                starPlanVideoDetailResponseVideorecommendArrayList,
                starPlanVideoDetailResponseVideomvArrayList,
                starPlanVideoDetailResponseVideoliveArrayList,
                starPlanVideoDetailResponseVideomovieArrayList,
                idolLiveArrayList,
                idolusershareArrayList,
                idolVideoArrayList);
        listView.setAdapter(mainFragmentMainFeedVideoAdapter);

        // Marks the adapter busy while the list is dragged or flinging and clears the mark at
        // rest. The notify on idle rebinds the visible rows now that busy is off.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    case SCROLL_STATE_IDLE: {
                        mainFragmentMainFeedVideoAdapter.setBusy(false);
                        mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
                        break;
                    }
                    case OnScrollListener.SCROLL_STATE_FLING:
                        mainFragmentMainFeedVideoAdapter.setBusy(true);
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainFragmentMainFeedVideoAdapter.setBusy(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Only pull-from-start is enabled. Nothing loads on pull-up or on reaching the last item;
        // those listeners just log.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                // A pull is ignored while onrefresh is true. Otherwise the three response fields
                // are cleared before the new round, so responses from an earlier round cannot
                // satisfy the rebuild check.
                if (onrefresh == false) {
                    if (IdolUtil.checkNet(context) == true) {
                        homePageMainFeedVideoListResponse = null;
                        homePageMainFeedVideoUsershareListResponse = null;
                        homePageMainFeedVideoResponse = null;
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        startInitData();
                    } else {
                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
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

        currentMode = MODE_INIT_REFRESH;

        // Reports the page view; a failure here is only printed and does not stop setup.
        try {
            ReportApi.mtaRequst(new HashMap<>(), "MainHomepageVideo_homepage");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Schedules the polling task at most once per fragment instance. Scheduling the same
        // TimerTask a second time would throw IllegalStateException, so the flag must stay set for
        // the life of the instance.
        if (!timerScheduled) {
            timerScheduled = true;
            timerStartGetTask.schedule(timerStartGetTimerTask, TIMER_SHEDULE_DELAY, TIMER_SHEDULE_PERIOD);
        }

        // With autoInit, the cache load is queued. It then decides whether to show cached rows
        // first or to go straight to the network.
        if (autoInit) {
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
        }
    }

    /**
     * Background Timer that runs the polling task; destoryTimer cancels it from onDestroy.
     */
    private Timer timerStartGetTask = new Timer();
    private boolean timerScheduled = false;
    /**
     * Runs on the Timer thread every TIMER_SHEDULE_PERIOD ms. It only reads the flags and posts a
     * message, leaving all list work to the handler.
     */
    TimerTask timerStartGetTimerTask = new TimerTask() {
        @Override
        public void run() {
            //三个接口都返回后通知界面刷新
            timerTask();
        }
    };
    /**
     * Handler bound to this fragment and created during field initialisation, so it exists before
     * onViewCreated posts to it.
     */
    myHandler handler = new myHandler(this);

    /**
     * Cancels the Timer so the polling task stops. The call is wrapped so that any failure is only
     * printed.
     */
    public void destoryTimer() {
        Logger.LOG(TAG, ">>>>>>+++++destoryTimer>>>>>>");
        if (timerStartGetTask != null) {
            try {
                timerStartGetTask.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * First poll 100 ms after scheduling, then every 100 ms. INIT_ALL_DATA_DONE therefore follows
     * the last request's done message by at most about one period.
     */
    private static final int TIMER_SHEDULE_DELAY = 100;
    private static final int TIMER_SHEDULE_PERIOD = 100;

    /**
     * Completes a round only when onrequest is true and all three done flags are set. Example:
     * with recommend and user-share done and the home list still pending, nothing is posted; once
     * INIT_HOMEPAGE_DATA_DONE sets the last flag, the next tick clears onrequest and posts
     * INIT_ALL_DATA_DONE.
     */
    private void timerTask(){
        if (onrequest == true
                && initIdolHomepageDone == true
                && initIdolHomepageRecommendDone == true
                && initIdolHomepageUsershareDone == true) {
            onrequest = false;
            handler.sendEmptyMessage(INIT_ALL_DATA_DONE);
        }
    }


    /**
     * Runs on the handler for every message code. The cases cover the cache load, the full
     * rebuild, the error and empty states, the paid live result, the ads, and the per-request done
     * flags.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Starts the background read of the cached sections; its result comes back as
            // INIT_CACHE_DATA_DONE.
            case INIT_CACHE_DATA: {
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据>>>>>>");
                startInitcacheDataTask();
                break;
            }
            case INIT_CACHE_DATA_DONE: {
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                Bundle cacheBundle = msg.getData();
                // True only when the cached lunbotu list was non-empty. The other cached sections
                // alone do not count as a usable cache.
                boolean cacheDataFinish = cacheBundle.getBoolean("cacheDataFinish");
                if (cacheDataFinish == true) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");

                    // Rebuild from the cached staging lists. The row lists are cleared first so
                    // that each section header is added once.
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    if (homePageMainFeedVideoMainArrayList != null && homePageMainFeedVideoMainArrayList.size() > 0) {
                        homePageMainFeedVideoMainArrayList.clear();
                    }

                    if (homePageMainFeedVideoMainArrayListTemp != null && homePageMainFeedVideoMainArrayListTemp.size() > 0) {
                        homePageMainFeedVideoMainArrayListTemp.clear();
                    }

                    if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                        videoBannerEntityArrayListTemp.clear();
                    }
                    // The banner staging list is rebuilt here from lunbotu: one non-ad
                    // VideoBannerEntity per item, carrying the item itself as its data.
                    if (homePageMainFeedVideolunbotu != null && homePageMainFeedVideolunbotu.getList() != null && homePageMainFeedVideolunbotu.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideolunbotu.getList().length; j++) {
                            HomePageMainFeedVideolunbotuItem homePageMainFeedVideolunbotuItem = homePageMainFeedVideolunbotu.getList()[j];
                            String url = homePageMainFeedVideolunbotuItem.getImg_url();
                            String title = homePageMainFeedVideolunbotuItem.getTitle();
                            String desc = homePageMainFeedVideolunbotuItem.getStar_tag();
                            VideoBannerEntity videoBannerEntity = new VideoBannerEntity(url, title, desc);
                            videoBannerEntity.isAd = false;
                            videoBannerEntity.data = homePageMainFeedVideolunbotuItem;
                            videoBannerEntityArrayListTemp.add(videoBannerEntity);
                        }
                    }

                    if (videoBannerEntityArrayList != null && videoBannerEntityArrayList.size() > 0) {
                        videoBannerEntityArrayList.clear();
                    }
                    // Banner row type 0 is added first, so the banner sits at the top of the list.
                    if (homePageMainFeedVideolunbotu != null && homePageMainFeedVideolunbotu.getList() != null && homePageMainFeedVideolunbotu.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideolunbotu !=null>>>++++++");
                        if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(0);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int m = 0; m < videoBannerEntityArrayListTemp.size(); m++) {
                                VideoBannerEntity videoBannerEntity = videoBannerEntityArrayListTemp.get(m);
                                videoBannerEntityArrayList.add(videoBannerEntity);
                            }
                        }
                    }

                    if (starPlanVideoDetailResponseVideomovieArrayList != null && starPlanVideoDetailResponseVideomovieArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideomovieArrayList.clear();
                    }

                    if (homePageMainFeedVideomovie != null && homePageMainFeedVideomovie.getList() != null && homePageMainFeedVideomovie.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideomovie !=null>>>>>>");
                        if (starPlanVideoDetailResponseVideomovieArrayListTemp != null && starPlanVideoDetailResponseVideomovieArrayListTemp.size() > 0) {
                            // Row type 4 needs either the global NEED_TELEVISION switch or a
                            // stored television flag of 1. Any other stored value hides the
                            // header, while the movie items are still copied.
                            boolean showKoreaTelevision = false;

                            if (IdolGlobalConfig.NEED_TELEVISION) {
                                Logger.LOG(TAG, ">>>>>>++++++需显示影视库>>>>>>");
                                showKoreaTelevision = true;
                            } else {
                                int show_television_new = IdolOpenManuParamSharedPreference.getInstance().getTelevisionnew(context);
                                if (show_television_new != 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++需隐藏影视库>>>>>>");
                                    showKoreaTelevision = false;
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++需显示影视库>>>>>>");
                                    showKoreaTelevision = true;
                                }
                            }

                            Logger.LOG(TAG, ">>>>>>++++++needKoreaTelevision ==" + showKoreaTelevision);
                            if (showKoreaTelevision == true) {
                                HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                                homePageMainFeedVideoMainItem.setItemType(4);
                                homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);
                            }

                            for (int m = 0; m < starPlanVideoDetailResponseVideomovieArrayListTemp.size(); m++) {
                                GetHotMoviesDetailResponse getHotMoviesDetailResponse = starPlanVideoDetailResponseVideomovieArrayListTemp.get(m);
                                starPlanVideoDetailResponseVideomovieArrayList.add(getHotMoviesDetailResponse);
                            }
                        }
                    }


                    // Row type 7 follows the movie section whenever selfTelevision has items.
                    if (idolVideoArrayList != null && idolVideoArrayList.size() > 0) {
                        idolVideoArrayList.clear();
                    }


                    if (homePageMainFeedVideoselfTelevision != null && homePageMainFeedVideoselfTelevision.getList() != null && homePageMainFeedVideoselfTelevision.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoselfTelevision !=null>>>>>>");
                        if (idolVideoArrayListTemp != null && idolVideoArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(7);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int j = 0; j < idolVideoArrayListTemp.size(); j++) {
                                HomePageMainFeedVideoIdolItem item = idolVideoArrayListTemp.get(j);
                                idolVideoArrayList.add(item);
                            }
                        }
                    }


                    if (starPlanVideoDetailResponseVideorecommendArrayList != null && starPlanVideoDetailResponseVideorecommendArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideorecommendArrayList.clear();
                    }
                    // Recommend adds row type 1 only when both the cached wrapper and its staging
                    // list have items.
                    if (homePageMainFeedVideorecommend != null && homePageMainFeedVideorecommend.getList() != null && homePageMainFeedVideorecommend.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideorecommend !=null>>>>>>");
                        if (starPlanVideoDetailResponseVideorecommendArrayListTemp != null && starPlanVideoDetailResponseVideorecommendArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(1);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int j = 0; j < starPlanVideoDetailResponseVideorecommendArrayListTemp.size(); j++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseVideorecommendArrayListTemp.get(j);
                                starPlanVideoDetailResponseVideorecommendArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    }

                    if (idolLiveArrayList != null && idolLiveArrayList.size() > 0) {
                        idolLiveArrayList.clear();
                    }
                    // Row type 5 depends on the stored video-tab live flag, read through the
                    // application context. Only 1 shows the header; the live_new items are copied
                    // either way.
                    if (homePageMainFeedVideoliveNew != null && homePageMainFeedVideoliveNew.getList() != null && homePageMainFeedVideoliveNew.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew !=null>>>>>>");

                        if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                            int video_tab_live = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
                            Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live ==" + video_tab_live);
                            if (video_tab_live == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_ON>>>>>>");
                                HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                                homePageMainFeedVideoMainItem.setItemType(5);
                                homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_OFF>>>>>>");
                            }

                            for (int j = 0; j < idolLiveArrayListTemp.size(); j++) {
                                IdolLive item = idolLiveArrayListTemp.get(j);
                                idolLiveArrayList.add(item);
                            }
                        }
                    }

                    // MV items are copied into the display list, but no row entry is added for
                    // them at this point.
                    if (starPlanVideoDetailResponseVideomvArrayList != null && starPlanVideoDetailResponseVideomvArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideomvArrayList.clear();
                    }
                    if (homePageMainFeedVideomv != null && homePageMainFeedVideomv.getList() != null && homePageMainFeedVideomv.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideomv !=null>>>>>>");
                        if (starPlanVideoDetailResponseVideomvArrayListTemp != null && starPlanVideoDetailResponseVideomvArrayListTemp.size() > 0) {
                            for (int j = 0; j < starPlanVideoDetailResponseVideomvArrayListTemp.size(); j++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseVideomvArrayListTemp.get(j);
                                starPlanVideoDetailResponseVideomvArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    }


                    if (starPlanVideoDetailResponseVideoliveArrayList != null && starPlanVideoDetailResponseVideoliveArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideoliveArrayList.clear();
                    }
                    // Live section entries go under row type 3 when the section has items.
                    if (homePageMainFeedVideolive != null && homePageMainFeedVideolive.getList() != null && homePageMainFeedVideolive.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideolive !=null>>>>>>");
                        if (starPlanVideoDetailResponseVideoliveArrayListTemp != null && starPlanVideoDetailResponseVideoliveArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(3);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int j = 0; j < starPlanVideoDetailResponseVideoliveArrayListTemp.size(); j++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseVideoliveArrayListTemp.get(j);
                                starPlanVideoDetailResponseVideoliveArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    }


                    // User-share (type 6) is the last section. With every section present and both
                    // switches on, the row order is 0, 4, 7, 1, 5, 3, 6.
                    if (idolusershareArrayList != null && idolusershareArrayList.size() > 0) {
                        idolusershareArrayList.clear();
                    }
                    if (homePageMainFeedVideousershareNew != null && homePageMainFeedVideousershareNew.getList() != null && homePageMainFeedVideousershareNew.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideousershareNew !=null>>>>>>");
                        if (idolusershareArrayListTemp != null && idolusershareArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(6);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int j = 0; j < idolusershareArrayListTemp.size(); j++) {
                                StarPlanVideoDetailResponse item = idolusershareArrayListTemp.get(j);
                                idolusershareArrayList.add(item);
                            }
                        }
                    }


                    // The staged row types become the display list only after all sections are
                    // checked, so the adapter sees the complete order at once.
                    if (homePageMainFeedVideoMainArrayListTemp != null && homePageMainFeedVideoMainArrayListTemp.size() > 0) {
                        for (int b = 0; b < homePageMainFeedVideoMainArrayListTemp.size(); b++) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = homePageMainFeedVideoMainArrayListTemp.get(b);
                            homePageMainFeedVideoMainArrayList.add(homePageMainFeedVideoMainItem);
                        }
                    }


                    // Hands the display lists and sysTime to the adapter before a single
                    // notifyDataSetChanged. idolVideoArrayList reaches the adapter through the
                    // constructor, and no setter call for it appears here.
                    mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                    mainFragmentMainFeedVideoAdapter.setSysTime(sysTime);
                    mainFragmentMainFeedVideoAdapter.setHomePageMainFeedVideoMainArrayList(homePageMainFeedVideoMainArrayList);
                    mainFragmentMainFeedVideoAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
                    mainFragmentMainFeedVideoAdapter.setStarPlanVideoDetailResponseVideorecommendArrayList(starPlanVideoDetailResponseVideorecommendArrayList);
                    mainFragmentMainFeedVideoAdapter.setIdolLiveArrayList(idolLiveArrayList);
                    mainFragmentMainFeedVideoAdapter.setIdolusershareArrayList(idolusershareArrayList);
                    mainFragmentMainFeedVideoAdapter.setStarPlanVideoDetailResponseVideomvArrayList(starPlanVideoDetailResponseVideomvArrayList);
                    mainFragmentMainFeedVideoAdapter.setStarPlanVideoDetailResponseVideoliveArrayList(starPlanVideoDetailResponseVideoliveArrayList);
                    mainFragmentMainFeedVideoAdapter.setStarPlanVideoDetailResponseVideomovieArrayList(starPlanVideoDetailResponseVideomovieArrayList);
                    mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                    // Reveals the list and ends any refresh animation now that the cached rows are
                    // in place.
                    refreshRelativeLayout.setVisibility(View.INVISIBLE);
                    refreshTextView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                    // 缓存数据已显示，有网络时再请求最新数据
                    if (IdolUtil.checkNet(context) == true) {
                        // Clears the three response fields before the network round, so the later
                        // INIT_ALL_DATA_DONE check counts only what this round assigns. The round
                        // runs in pull-down mode while the cached rows stay on screen.
                        homePageMainFeedVideoListResponse = null;
                        homePageMainFeedVideoUsershareListResponse = null;
                        homePageMainFeedVideoResponse = null;
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        startInitData();
                    }

                } else {
                    // No usable cache. With network, the loading text is shown and an init round
                    // starts; without network, the network error view is shown.
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");

                    if (IdolUtil.checkNet(context) == true) {
                        homePageMainFeedVideoListResponse = null;
                        homePageMainFeedVideoUsershareListResponse = null;
                        homePageMainFeedVideoResponse = null;
                        refreshTextView.setVisibility(View.VISIBLE);
                        currentMode = MODE_INIT_REFRESH;
                        startInitData();
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }

                }


                // onrefresh is cleared on both branches once the cache step has been handled.
                onrefresh = false;
                break;
            }
            // Full rebuild after a network round. It uses the same section order as the cache
            // path, but takes the banner staging list as the callbacks left it instead of
            // rebuilding it from lunbotu.
            case INIT_ALL_DATA_DONE: {
                Logger.LOG(TAG, ">>>>++++++++++INIT_ALL_DATA_DONE>>>>");
                Logger.LOG(TAG, ">>>>++++++++++INIT_ALL_DATA_DONE start ==" + System.currentTimeMillis());
                // A rebuild happens if any of the three response fields is non-null; otherwise
                // INIT_NO_RESULT shows the error view. A section whose request failed keeps its
                // previous wrapper and staging data, so a partial failure still shows the older
                // rows for it.
                if (homePageMainFeedVideoListResponse != null || homePageMainFeedVideoUsershareListResponse != null || homePageMainFeedVideoResponse != null) {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                    if (homePageMainFeedVideoMainArrayList != null && homePageMainFeedVideoMainArrayList.size() > 0) {
                        homePageMainFeedVideoMainArrayList.clear();
                    }

                    if (homePageMainFeedVideoMainArrayListTemp != null && homePageMainFeedVideoMainArrayListTemp.size() > 0) {
                        homePageMainFeedVideoMainArrayListTemp.clear();
                    }

                    if (videoBannerEntityArrayList != null && videoBannerEntityArrayList.size() > 0) {
                        videoBannerEntityArrayList.clear();
                    }

                    // Example: a lunbotu with 3 items leaves 3 entries in the staging list, so one
                    // type-0 row is added and the display banner list receives those 3 entries,
                    // plus any ads spliced in earlier.
                    if (homePageMainFeedVideolunbotu != null && homePageMainFeedVideolunbotu.getList() != null && homePageMainFeedVideolunbotu.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideolunbotu !=null>>>++++++");
                        if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(0);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int m = 0; m < videoBannerEntityArrayListTemp.size(); m++) {
                                VideoBannerEntity videoBannerEntity = videoBannerEntityArrayListTemp.get(m);
                                videoBannerEntityArrayList.add(videoBannerEntity);
                            }
                        }
                    }

                    if (starPlanVideoDetailResponseVideomovieArrayList != null && starPlanVideoDetailResponseVideomovieArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideomovieArrayList.clear();
                    }

                    if (homePageMainFeedVideomovie != null && homePageMainFeedVideomovie.getList() != null && homePageMainFeedVideomovie.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideomovie !=null>>>>>>");

                        // The television switch is read again on each rebuild, so a changed
                        // preference takes effect on the next round.
                        if (starPlanVideoDetailResponseVideomovieArrayListTemp != null && starPlanVideoDetailResponseVideomovieArrayListTemp.size() > 0) {
                            boolean showKoreaTelevision = false;

                            if (IdolGlobalConfig.NEED_TELEVISION) {
                                Logger.LOG(TAG, ">>>>>>++++++需显示影视库>>>>>>");
                                showKoreaTelevision = true;
                            } else {
                                int show_television_new = IdolOpenManuParamSharedPreference.getInstance().getTelevisionnew(context);
                                if (show_television_new != 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++需隐藏影视库>>>>>>");
                                    showKoreaTelevision = false;
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++需显示影视库>>>>>>");
                                    showKoreaTelevision = true;
                                }
                            }

                            Logger.LOG(TAG, ">>>>>>++++++needKoreaTelevision ==" + showKoreaTelevision);
                            if (showKoreaTelevision == true) {
                                HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                                homePageMainFeedVideoMainItem.setItemType(4);
                                homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);
                            }

                            for (int m = 0; m < starPlanVideoDetailResponseVideomovieArrayListTemp.size(); m++) {
                                GetHotMoviesDetailResponse getHotMoviesDetailResponse = starPlanVideoDetailResponseVideomovieArrayListTemp.get(m);
                                starPlanVideoDetailResponseVideomovieArrayList.add(getHotMoviesDetailResponse);
                            }
                        }
                    }


                    if (idolVideoArrayList != null && idolVideoArrayList.size() > 0) {
                        idolVideoArrayList.clear();
                    }


                    // When a response with lunbotu lacks selfTelevision, the field is null and row
                    // type 7 disappears on this rebuild.
                    if (homePageMainFeedVideoselfTelevision != null && homePageMainFeedVideoselfTelevision.getList() != null && homePageMainFeedVideoselfTelevision.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoselfTelevision !=null>>>>>>");

                        if (idolVideoArrayListTemp != null && idolVideoArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(7);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int j = 0; j < idolVideoArrayListTemp.size(); j++) {
                                HomePageMainFeedVideoIdolItem item = idolVideoArrayListTemp.get(j);
                                idolVideoArrayList.add(item);
                            }
                        }
                    }



                    if (starPlanVideoDetailResponseVideorecommendArrayList != null && starPlanVideoDetailResponseVideorecommendArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideorecommendArrayList.clear();
                    }

                    // After an empty recommend response the wrapper is null, which removes row
                    // type 1 on this rebuild.
                    if (homePageMainFeedVideorecommend != null && homePageMainFeedVideorecommend.getList() != null && homePageMainFeedVideorecommend.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideorecommend !=null>>>>>>");
                        if (starPlanVideoDetailResponseVideorecommendArrayListTemp != null && starPlanVideoDetailResponseVideorecommendArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(1);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int j = 0; j < starPlanVideoDetailResponseVideorecommendArrayListTemp.size(); j++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseVideorecommendArrayListTemp.get(j);
                                starPlanVideoDetailResponseVideorecommendArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    }

                    if (idolLiveArrayList != null && idolLiveArrayList.size() > 0) {
                        idolLiveArrayList.clear();
                    }
                    if (homePageMainFeedVideoliveNew != null && homePageMainFeedVideoliveNew.getList() != null && homePageMainFeedVideoliveNew.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew !=null>>>>>>");

                        if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                            int video_tab_live = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
                            Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live ==" + video_tab_live);
                            // The live flag is also re-read per rebuild; with any value other than
                            // 1, live_new items still reach idolLiveArrayList but get no header
                            // row.
                            if (video_tab_live == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_ON>>>>>>");
                                HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                                homePageMainFeedVideoMainItem.setItemType(5);
                                homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_OFF>>>>>>");
                            }

                            for (int j = 0; j < idolLiveArrayListTemp.size(); j++) {
                                IdolLive item = idolLiveArrayListTemp.get(j);
                                idolLiveArrayList.add(item);
                            }
                        }
                    }

                    if (starPlanVideoDetailResponseVideomvArrayList != null && starPlanVideoDetailResponseVideomvArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideomvArrayList.clear();
                    }

                    if (homePageMainFeedVideomv != null && homePageMainFeedVideomv.getList() != null && homePageMainFeedVideomv.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideomv !=null>>>>>>");
                        if (starPlanVideoDetailResponseVideomvArrayListTemp != null && starPlanVideoDetailResponseVideomvArrayListTemp.size() > 0) {
                            for (int j = 0; j < starPlanVideoDetailResponseVideomvArrayListTemp.size(); j++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseVideomvArrayListTemp.get(j);
                                starPlanVideoDetailResponseVideomvArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    }


                    if (starPlanVideoDetailResponseVideoliveArrayList != null && starPlanVideoDetailResponseVideoliveArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideoliveArrayList.clear();
                    }

                    if (homePageMainFeedVideolive != null && homePageMainFeedVideolive.getList() != null && homePageMainFeedVideolive.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideolive !=null>>>>>>");

                        if (starPlanVideoDetailResponseVideoliveArrayListTemp != null && starPlanVideoDetailResponseVideoliveArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(3);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int j = 0; j < starPlanVideoDetailResponseVideoliveArrayListTemp.size(); j++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseVideoliveArrayListTemp.get(j);
                                starPlanVideoDetailResponseVideoliveArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    }


                    if (idolusershareArrayList != null && idolusershareArrayList.size() > 0) {
                        idolusershareArrayList.clear();
                    }

                    // An empty user-share response sets the wrapper to null and removes row type
                    // 6; a failed request leaves the previous wrapper in place.
                    if (homePageMainFeedVideousershareNew != null && homePageMainFeedVideousershareNew.getList() != null && homePageMainFeedVideousershareNew.getList().length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideousershareNew !=null>>>>>>");

                        if (idolusershareArrayListTemp != null && idolusershareArrayListTemp.size() > 0) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = new HomePageMainFeedVideoMainItem();
                            homePageMainFeedVideoMainItem.setItemType(6);
                            homePageMainFeedVideoMainArrayListTemp.add(homePageMainFeedVideoMainItem);

                            for (int j = 0; j < idolusershareArrayListTemp.size(); j++) {
                                StarPlanVideoDetailResponse item = idolusershareArrayListTemp.get(j);
                                idolusershareArrayList.add(item);
                            }
                        }
                    }


                    if (homePageMainFeedVideoMainArrayListTemp != null && homePageMainFeedVideoMainArrayListTemp.size() > 0) {
                        for (int b = 0; b < homePageMainFeedVideoMainArrayListTemp.size(); b++) {
                            HomePageMainFeedVideoMainItem homePageMainFeedVideoMainItem = homePageMainFeedVideoMainArrayListTemp.get(b);
                            homePageMainFeedVideoMainArrayList.add(homePageMainFeedVideoMainItem);
                        }
                    }

                    // Pushes the rebuilt lists and the latest sysTime to the adapter before the
                    // notify.
                    mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                    mainFragmentMainFeedVideoAdapter.setSysTime(sysTime);
                    mainFragmentMainFeedVideoAdapter.setHomePageMainFeedVideoMainArrayList(homePageMainFeedVideoMainArrayList);
                    mainFragmentMainFeedVideoAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
                    mainFragmentMainFeedVideoAdapter.setStarPlanVideoDetailResponseVideorecommendArrayList(starPlanVideoDetailResponseVideorecommendArrayList);
                    mainFragmentMainFeedVideoAdapter.setIdolLiveArrayList(idolLiveArrayList);
                    mainFragmentMainFeedVideoAdapter.setIdolusershareArrayList(idolusershareArrayList);
                    mainFragmentMainFeedVideoAdapter.setStarPlanVideoDetailResponseVideomvArrayList(starPlanVideoDetailResponseVideomvArrayList);
                    mainFragmentMainFeedVideoAdapter.setStarPlanVideoDetailResponseVideoliveArrayList(starPlanVideoDetailResponseVideoliveArrayList);
                    mainFragmentMainFeedVideoAdapter.setStarPlanVideoDetailResponseVideomovieArrayList(starPlanVideoDetailResponseVideomovieArrayList);
                    mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                    refreshRelativeLayout.setVisibility(View.INVISIBLE);
                    refreshTextView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                    // If the stored tip flag is on, this broadcasts the idol-video tip action
                    // through the application context for other components to handle.
                    if (MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().getNeedIdolVideoTipOn(context) == true) {
                        Logger.LOG(TAG, ">>>>>>++++++getNeedIdolVideoTipOn>>>>>>");
                        Intent intentNeedShowTip = new Intent();
                        intentNeedShowTip.setAction("main_fragment_need_idol_video_tip");
                        context.sendBroadcast(intentNeedShowTip);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++!getNeedIdolVideoTipOn>>>>>>");
                    }

                    mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                    mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                    refreshRelativeLayout.setVisibility(View.INVISIBLE);
                    refreshTextView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                    // Banner ads are requested after each successful rebuild. Their result arrives
                    // as INIT_IDOL_AD_DONE and is spliced into the banner staging list.
                    requestBannerAd();
                } else {
                    // No response field was set in this round, so the empty-data error state is
                    // shown instead.
                    handler.sendEmptyMessage(INIT_NO_RESULT);
                }
                Logger.LOG(TAG, ">>>>++++++++++INIT_ALL_DATA_DONE end ==" + System.currentTimeMillis());
                // Both flags are cleared here, whether or not rows were built.
                onrefresh = false;
                onrequest = false;
                break;
            }
            // Init with no data: pull is disabled, the row lists are cleared, and the error view
            // shows the data error image and text. A retry tap on that view restarts a load.
            case INIT_NO_RESULT: {
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if (homePageMainFeedVideoMainArrayList != null && homePageMainFeedVideoMainArrayList.size() > 0) {
                    homePageMainFeedVideoMainArrayList.clear();
                }

                if (homePageMainFeedVideoMainArrayListTemp != null && homePageMainFeedVideoMainArrayListTemp.size() > 0) {
                    homePageMainFeedVideoMainArrayListTemp.clear();
                }

                pullToRefreshListView.setEmptyView(emptyView);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

                pullToRefreshListView.onRefreshComplete();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onrequest = false;
                break;
            }
            case PULL_TO_REFRESH_NO_RESULT: {
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();

                onrefresh = false;
                onrequest = false;
                break;
            }
            case LOAD_MORE_NO_RESULT: {
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();

                onrefresh = false;
                onrequest = false;
                break;
            }
            // Network error on init: pull stays enabled, and the error view shows the network
            // image and the init network message.
            case INIT_NETWORK_ERROR: {
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if (homePageMainFeedVideoMainArrayList != null && homePageMainFeedVideoMainArrayList.size() > 0) {
                    homePageMainFeedVideoMainArrayList.clear();
                }

                if (homePageMainFeedVideoMainArrayListTemp != null && homePageMainFeedVideoMainArrayListTemp.size() > 0) {
                    homePageMainFeedVideoMainArrayListTemp.clear();
                }

                pullToRefreshListView.setEmptyView(emptyView);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_init_network_error_msg));

                pullToRefreshListView.onRefreshComplete();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onrequest = false;
                break;
            }
            // Pull-down without network: the refresh animation stops and a toast is shown; the
            // existing rows stay.
            case ON_REFRESH_NETWORK_ERROR: {
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));

                onrefresh = false;
                onrequest = false;
                break;
            }
            case LOAD_MORE_NETWORK_ERROR: {
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();

                onrefresh = false;
                onrequest = false;

                break;
            }
            // Init timeout: same layout handling as the init network error, with the
            // click-to-retry text.
            case INIT_TIMEOUT_ERROR: {
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if (homePageMainFeedVideoMainArrayList != null && homePageMainFeedVideoMainArrayList.size() > 0) {
                    homePageMainFeedVideoMainArrayList.clear();
                }

                if (homePageMainFeedVideoMainArrayListTemp != null && homePageMainFeedVideoMainArrayListTemp.size() > 0) {
                    homePageMainFeedVideoMainArrayListTemp.clear();
                }


                pullToRefreshListView.setEmptyView(emptyView);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

                pullToRefreshListView.onRefreshComplete();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onrequest = false;
                break;
            }
            // Pull-down timeout: the animation stops and a retry-later toast is shown; the rows
            // are kept.
            case PULL_TO_REFRESH_TIMEOUT_ERROR: {
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

                onrefresh = false;
                onrequest = false;
                break;
            }
            case LOAD_MORE_TIMEOUT_ERROR: {
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

                onrefresh = false;
                onrequest = false;
                break;
            }
            
            // Paid live lookup failed: the broadcast hides the transparent background that
            // startInitIdolLive showed, and no live is opened.
            case REFRESH_MAIN_PAY_LIVE_FAIL: {
                Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_FAIL>>>>>>");
                Intent intentNeedMainTabTransparent = new Intent();
                intentNeedMainTabTransparent.setAction("hide_idol_main_transparent_background");
                context.sendBroadcast(intentNeedMainTabTransparent);
                onrefresh = false;
                break;
            }
            case REFRESH_MAIN_PAY_LIVE_DONE: {
                Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_DONE>>>>>>");
                Intent intentNeedMainTabTransparent = new Intent();
                intentNeedMainTabTransparent.setAction("hide_idol_main_transparent_background");
                context.sendBroadcast(intentNeedMainTabTransparent);
                Bundle bundleExtra = msg.getData();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
                    // Reads back the IdolLive parcel stored by InitPayLiveDataTask and passes it
                    // to JumpUtil with the argument 2.
                    IdolLive idolLive = bundleExtra.getParcelable("idolLive");
                    JumpUtil.jumpToIdolLiveNew(context, idolLive, 2);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
                }

                onrefresh = false;
                break;
            }
            case USER_UN_LOGIN: {
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                onrefresh = false;
                break;
            }
            // Merges banner ads into the banner staging list and republishes it, leaving the row
            // list untouched.
            case INIT_IDOL_AD_DONE: {
                Logger.LOG(TAG, ">>>>>>++++++INIT_IDOL_AD_DONE >>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++INIT_IDOL_AD_DONE start==" + System.currentTimeMillis());
                // 非VIP用户才把广告插入轮播图
                if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) != 1) {
                    if (apiBannerViewList != null && !apiBannerViewList.isEmpty()) {
                        for (int i = 0; i < apiBannerViewList.size(); i++) {
                            ApiBannerView apiBannerView = apiBannerViewList.get(i);
                            String adTitle = apiBannerView.getAdTitle();
                            VideoBannerEntity videoBannerEntity = new VideoBannerEntity("", adTitle, "广告");
                            videoBannerEntity.isAd = true;
                            videoBannerEntity.adView = apiBannerView;
                            // The ad location is 1-based, and 0 maps to default_ad_position.
                            // Example: with 3 banner entries, location 2 gives position 1,
                            // inserted between the first and second banner; location 9 gives 8,
                            // which is not below 4, so the ad is appended.
                            int position = apiBannerView.getAdShowLocation() - 1;
                            if (position == -1) {
                                position = default_ad_position;
                            }
                            if (position < videoBannerEntityArrayListTemp.size() + 1) {
                                videoBannerEntityArrayListTemp.add(position, videoBannerEntity);
                            } else {
                                videoBannerEntityArrayListTemp.add(videoBannerEntity);
                            }
                        }
                    }
                }

                // The display banner list is refilled only when lunbotu has items, so with no
                // lunbotu the ads are staged but not shown.
                if (videoBannerEntityArrayList != null && videoBannerEntityArrayList.size() > 0) {
                    videoBannerEntityArrayList.clear();
                }

                if (homePageMainFeedVideolunbotu != null && homePageMainFeedVideolunbotu.getList() != null && homePageMainFeedVideolunbotu.getList().length > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideolunbotu !=null>>>++++++");
                    if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                        for (int m = 0; m < videoBannerEntityArrayListTemp.size(); m++) {
                            VideoBannerEntity videoBannerEntity = videoBannerEntityArrayListTemp.get(m);
                            videoBannerEntityArrayList.add(videoBannerEntity);
                        }
                    }
                }

                // Only the banner list is handed to the adapter again before the notify; the row
                // types stay as the last rebuild left them.
                mainFragmentMainFeedVideoAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
                Logger.LOG(TAG, ">>>>>>++++++INIT_IDOL_AD_DONE end==" + System.currentTimeMillis());
                break;
            }
            // Ad failure codes only log; the banner keeps whatever the last rebuild gave it.
            case INIT_IDOL_AD_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++INIT_IDOL_AD_FAIL>>>>>>");
                break;
            case INIT_IDOL_AD_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++INIT_IDOL_AD_ERROR>>>>>>");
                break;
            // Done messages from the three requests. They only set flags; the rebuild waits until
            // timerTask sees all three.
            case INIT_HOMEPAGE_RECOMMEND_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++初始化推荐视频数据完成>>>>");
                initIdolHomepageRecommendDone = true;
                break;
            case INIT_HOMEPAGE_RECOMMEND_DATA_EMPTY:
                Logger.LOG(TAG, ">>>>++++++++++INIT_HOMEPAGE_RECOMMEND_DATA_EMPTY>>>>");
                initIdolHomepageRecommendDone = true;
                break;

            case INIT_HOMEPAGE_USER_SHARE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++初始化用户分享视频数据完成>>>>");
                initIdolHomepageUsershareDone = true;
                break;
            case INIT_HOMEPAGE_USER_SHARE_DATA_EMPTY:
                Logger.LOG(TAG, ">>>>++++++++++INIT_HOMEPAGE_USER_SHARE_DATA_EMPTY>>>>");
                initIdolHomepageUsershareDone = true;
                break;

            case INIT_HOMEPAGE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++初始化视频数据完成>>>>");
                initIdolHomepageDone = true;
                break;
            default:
                break;
        }
    }

    /**
     * desc:触发下拉刷新
     */
    @Override
    public void refresh() {
        // Asks the pull-to-refresh view to enter its refreshing state. Before onViewCreated has
        // found the view, the call does nothing.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.LOG(TAG, ">>>>>>++++++onResume>>>>>>");

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.LOG(TAG, ">>>>>>++++++onPause>>>>>>");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.LOG(TAG, ">>>>>>++++++onDestroyView>>>>>>");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
        try {
            // Stops the polling timer when the fragment itself is destroyed, not when only its
            // view is.
            destoryTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Background thread for one paid live lookup by id. It logs device identifiers, sends
     * PayLiveSingleRequest through RestHttpUtil, and reports to the handler: the IdolLive parcel
     * on success, or a failure message delayed by 1000 ms on a null response or a RestException.
     */
    class InitPayLiveDataTask extends Thread {
        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public InitPayLiveDataTask(String _id) {
            this._id = _id;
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

            // Builds the request from the id given at construction; set_id can change it before
            // start.
            PayLiveSingleRequest payLiveSingleRequest = new PayLiveSingleRequest.Builder(_id).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(payLiveSingleRequest, new ResponseListener<IdolLive>() {

                @Override
                public void onComplete(final IdolLive response) {
                    // A non-null response is parcelled under "idolLive", the key that the
                    // REFRESH_MAIN_PAY_LIVE_DONE case reads.
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>response != null");

                        Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + response);
                        Message nMessage = Message.obtain();
                        nMessage.what = REFRESH_MAIN_PAY_LIVE_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("idolLive", response);
                        nMessage.setData(bundle);
                        handler.sendMessage(nMessage);
                    } else {
                        // A null response is treated like an exception: the fail message arrives
                        // one second later and hides the background.
                        handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
                    }
                }

                @Override
                public void onRestException(final RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
                }
            });
        }
    }
    /**
     * Entry point for opening a paid live. The id must be non-null, non-empty and not the text
     * "null" in any letter case, and the device must be online; otherwise nothing happens. The
     * background shown here is hidden again by either pay-live handler case.
     */
    public void startInitIdolLive(final String _id) {
        if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
            if (IdolUtil.checkNet(context) == true) {
                Intent intentNeedMainTabTransparent = new Intent();
                intentNeedMainTabTransparent.setAction("show_idol_main_transparent_background");
                context.sendBroadcast(intentNeedMainTabTransparent);
                startInitPayLiveDataTask(_id);
            }
        }
    }
    /**
     * Reads the cached sections off the handler thread. The fields are assigned on the worker
     * thread, and the handler reads them after INIT_CACHE_DATA_DONE arrives.
     */
    public void startInitcacheDataTask() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Logger.LOG(TAG, ">>>>++++startInitcacheDataTask homePageMainFeedVideoResponse start ==" + System.currentTimeMillis());
                // The cached home response fills the six section fields only when present; a
                // missing cache leaves the fields as they were.
                HomePageMainFeedVideoResponse responseTemp = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageMainFeedVideoResponse(context);
                Logger.LOG(TAG, ">>>>++++startInitcacheDataTask homePageMainFeedVideoResponse end ==" + System.currentTimeMillis());
                if (responseTemp != null) {
                    homePageMainFeedVideolunbotu = responseTemp.lunbotu;
                    homePageMainFeedVideomv = responseTemp.mv;
                    homePageMainFeedVideolive = responseTemp.live;
                    homePageMainFeedVideomovie = responseTemp.movie;
                    homePageMainFeedVideoliveNew = responseTemp.live_new;
                    homePageMainFeedVideoselfTelevision = responseTemp.selfTelevision;
                }
                Logger.LOG(TAG, ">>>>++++startInitcacheDataTask homePageMainFeedVideoResponse 二级 end ==" + System.currentTimeMillis());

                // The recommend and user-share wrappers are read even when the home response is
                // missing, but they reach the staging lists only if lunbotu qualifies below.
                homePageMainFeedVideorecommend = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideorecommendItem(context);
                Logger.LOG(TAG, ">>>>++++startInitcacheDataTask homePageMainFeedVideorecommend end ==" + System.currentTimeMillis());

                homePageMainFeedVideousershareNew = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideousershareNewItem(context);
                Logger.LOG(TAG, ">>>>++++startInitcacheDataTask homePageMainFeedVideousershareNew end ==" + System.currentTimeMillis());

                sysTime = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideoMainsysTime(context);
                Logger.LOG(TAG, ">>>>++++startInitcacheDataTask sysTime end ==" + System.currentTimeMillis());

                boolean cacheDataFinish = false;

                // Cache usability rests on lunbotu alone. Example: cached recommend items but an
                // empty lunbotu give cacheDataFinish false, and the handler goes straight to the
                // network.
                if (homePageMainFeedVideolunbotu != null && homePageMainFeedVideolunbotu.getList() != null && homePageMainFeedVideolunbotu.getList().length > 0) {
                    Logger.LOG(TAG, ">>>>>>>===homePageMainFeedVideolunbotu.getList ==" + homePageMainFeedVideolunbotu.getList());
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===homePageFollowListItemArrayListTemp == null>>>>>>>");
                    cacheDataFinish = false;
                }

                if (cacheDataFinish == true) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");

                    // Each staging list is cleared and then refilled from its cached section, so
                    // repeated cache loads do not duplicate entries.
                    if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                        videoBannerEntityArrayListTemp.clear();
                    }

                    if (homePageMainFeedVideolunbotu != null && homePageMainFeedVideolunbotu.getList() != null && homePageMainFeedVideolunbotu.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideolunbotu.getList().length; j++) {
                            HomePageMainFeedVideolunbotuItem homePageMainFeedVideolunbotuItem = homePageMainFeedVideolunbotu.getList()[j];
                            String url = homePageMainFeedVideolunbotuItem.getImg_url();
                            String title = homePageMainFeedVideolunbotuItem.getTitle();
                            String desc = homePageMainFeedVideolunbotuItem.getStar_tag();
                            VideoBannerEntity videoBannerEntity = new VideoBannerEntity(url, title, desc);
                            videoBannerEntity.isAd = false;
                            videoBannerEntity.data = homePageMainFeedVideolunbotuItem;
                            videoBannerEntityArrayListTemp.add(videoBannerEntity);
                        }
                    }


                    if (starPlanVideoDetailResponseVideorecommendArrayListTemp != null && starPlanVideoDetailResponseVideorecommendArrayListTemp.size() > 0) {
                        starPlanVideoDetailResponseVideorecommendArrayListTemp.clear();
                    }

                    if (homePageMainFeedVideorecommend != null && homePageMainFeedVideorecommend.getList() != null && homePageMainFeedVideorecommend.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideorecommend.getList().length; j++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideorecommend.getList()[j];
                            starPlanVideoDetailResponseVideorecommendArrayListTemp.add(starPlanVideoDetailResponse);
                        }
                    }


                    if (starPlanVideoDetailResponseVideomvArrayListTemp != null && starPlanVideoDetailResponseVideomvArrayListTemp.size() > 0) {
                        starPlanVideoDetailResponseVideomvArrayListTemp.clear();
                    }

                    if (homePageMainFeedVideomv != null && homePageMainFeedVideomv.getList() != null && homePageMainFeedVideomv.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideomv.getList().length; j++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideomv.getList()[j];
                            starPlanVideoDetailResponseVideomvArrayListTemp.add(starPlanVideoDetailResponse);
                        }
                    }


                    if (starPlanVideoDetailResponseVideoliveArrayListTemp != null && starPlanVideoDetailResponseVideoliveArrayListTemp.size() > 0) {
                        starPlanVideoDetailResponseVideoliveArrayListTemp.clear();
                    }

                    if (homePageMainFeedVideolive != null && homePageMainFeedVideolive.getList() != null && homePageMainFeedVideolive.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideolive.getList().length; j++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideolive.getList()[j];
                            starPlanVideoDetailResponseVideoliveArrayListTemp.add(starPlanVideoDetailResponse);
                        }
                    }

                    if (starPlanVideoDetailResponseVideomovieArrayListTemp != null && starPlanVideoDetailResponseVideomovieArrayListTemp.size() > 0) {
                        starPlanVideoDetailResponseVideomovieArrayListTemp.clear();
                    }

                    if (homePageMainFeedVideomovie != null && homePageMainFeedVideomovie.getList() != null && homePageMainFeedVideomovie.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideomovie.getList().length; j++) {
                            GetHotMoviesDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideomovie.getList()[j];
                            starPlanVideoDetailResponseVideomovieArrayListTemp.add(starPlanVideoDetailResponse);
                        }
                    }



                    if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                        idolLiveArrayListTemp.clear();
                    }

                    if (homePageMainFeedVideoliveNew != null && homePageMainFeedVideoliveNew.getList() != null && homePageMainFeedVideoliveNew.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideoliveNew.getList().length; j++) {
                            IdolLive idolLive = homePageMainFeedVideoliveNew.getList()[j];
                            idolLiveArrayListTemp.add(idolLive);
                        }
                    }

                    if (idolusershareArrayListTemp != null && idolusershareArrayListTemp.size() > 0) {
                        idolusershareArrayListTemp.clear();
                    }

                    if (homePageMainFeedVideousershareNew != null && homePageMainFeedVideousershareNew.getList() != null && homePageMainFeedVideousershareNew.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideousershareNew.getList().length; j++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideousershareNew.getList()[j];
                            idolusershareArrayListTemp.add(starPlanVideoDetailResponse);
                        }
                    }


                    if (idolVideoArrayListTemp != null && idolVideoArrayListTemp.size() > 0) {
                        idolVideoArrayListTemp.clear();
                    }

                    if (homePageMainFeedVideoselfTelevision != null && homePageMainFeedVideoselfTelevision.getList() != null && homePageMainFeedVideoselfTelevision.getList().length > 0) {
                        for (int j = 0; j < homePageMainFeedVideoselfTelevision.getList().length; j++) {
                            HomePageMainFeedVideoIdolItem idolLive = homePageMainFeedVideoselfTelevision.getList()[j];
                            idolVideoArrayListTemp.add(idolLive);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                }
                // The flag travels in the message bundle, so the handler branch knows whether the
                // staging lists were filled.
                Message msgTemp = Message.obtain();
                msgTemp.what = INIT_CACHE_DATA_DONE;
                Bundle cacheData = new Bundle();
                cacheData.putBoolean("cacheDataFinish", cacheDataFinish);
                msgTemp.setData(cacheData);
                handler.sendMessage(msgTemp);
            }
        }).start();
    }

    /**
     * Starts a new InitPayLiveDataTask thread per call; concurrent calls each post their own
     * result.
     */
    public void startInitPayLiveDataTask(String _id) {
        Logger.LOG(TAG, ">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
        new InitPayLiveDataTask(_id).start();
    }

    /**
     * Begins a round. onrequest is set and all three done flags are reset before any request
     * starts, so no flag from this round can be cleared afterwards.
     */
    public void startInitData() {
        onrequest = true;
        initIdolHomepageDone = false;
        initIdolHomepageRecommendDone = false;
        initIdolHomepageUsershareDone = false;
        startInitHomePageVideorecommendListDataTask();
        startInitHomePageVideoUsershareListDataTask();
        startInitHomePageVideoListDataTask();
    }

    /**
     * 创建广告并获取广告数据
     */
    private void requestBannerAd() {
        // Drops the previous ad list so that an onApiNoAd result splices in no earlier ads.
        apiBannerViewList = null;
        // Each call creates a new loader and replaces apiBannerAD; loadAd at the end starts the
        // load.
        apiBannerAD = new ApiBannerAD(getContext(), null, null, 13, new ApiBannerAdListener() {
            @Override
            public void onApiLoadSuccess(List<ApiBannerView> list) {
                // Both success and no-ad post INIT_IDOL_AD_DONE, so the banner list is recopied
                // either way.
                apiBannerViewList = list;
                handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
            }

            @Override
            public void onApiNoAd() {
                handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
            }

            @Override
            public void onApiADClicked(ApiBannerView apiBannerView) {
                // Finds the clicked ad's index in the banner staging list through equalsAd. The
                // last match wins, and 0 is kept if none matches. The report passes index + 1, so
                // an ad at index 2 is reported as 3.
                int position = 0;
                if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                    for (int i = 0; i < videoBannerEntityArrayListTemp.size(); i++) {
                        VideoBannerEntity item = videoBannerEntityArrayListTemp.get(i);
                        if (item != null) {
                            if (item.adView != null) {
                                if (item.adView instanceof ApiBannerView) {
                                    ApiBannerView apiView = (ApiBannerView) item.adView;
                                    Logger.LOG(TAG, ">>>>++++apiView ==" + apiView);
                                    Logger.LOG(TAG, ">>>>++++apiBannerView ==" + apiBannerView);
                                    if (apiView != null && apiView.equalsAd(apiBannerView)) {
                                        position = i;
                                    }
                                }
                            }
                        }
                    }
                }
                Logger.LOG(TAG, ">>>>++++position ==" + position);
                SensorStatisticsManager.getInstance().adClickTrack(12, "视频首页轮播图", position + 1);
            }
        });

        apiBannerAD.loadAd();
    }

    /**
     * First request of a round: page 1 with 8 recommended videos, with userid added only when one
     * is stored.
     */
    public void startInitHomePageVideorecommendListDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitHomePageVideorecommendListDataTask>>>>>>>>>>>>>");
        final ApiService service = RetrofitUtil.getRetrofit().create(ApiService.class);

        final String videoRecommendList = "https://data.videofeed.example/api_moblie_idol_video.php?action=get_video_recommend_list";

        Map<String, Object> map = new HashMap<>();

        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        }

        int page = 1;
        map.put("page", page);
        int count = 8;
        map.put("count", count);

        //调用请求接口
        Observable<HomePageMainFeedVideoListResponse> getHomePageMainFeedVideoListResponseObservable = service.getHomePageMainFeedVideoRecommendList(videoRecommendList, map);

        // Every outcome of this subscription posts a recommend message, so the round's flag is set
        // even on errors.
        IdolHttpRequest.getInstance().setSubscribe(getHomePageMainFeedVideoListResponseObservable,
                //回调方法: onCompleted(), onError(), onNext()
                new Observer<HomePageMainFeedVideoListResponse>() {

                    @Override
                    public void onCompleted() {
                        Logs.i("getHomePageMainFeedVideoRecommendList onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("getHomePageMainFeedVideoRecommendList onError==" + e.toString());

                        handler.sendEmptyMessage(INIT_HOMEPAGE_RECOMMEND_DATA_DONE);
                    }

                    @Override
                    public void onNext(HomePageMainFeedVideoListResponse response) {
                        Logs.i("getHomePageMainFeedVideoRecommendList onNext");
                        Logger.LOG(TAG, "getHomePageMainFeedVideoRecommendList onNext response.error_code==" + response.error_code);
                        // A positive error_code completes the flag but keeps the previous
                        // recommend wrapper and staging list.
                        if (response.error_code > 0) {
                            handler.sendEmptyMessage(INIT_HOMEPAGE_RECOMMEND_DATA_DONE);
                        } else {
                            // Storing the response makes the INIT_ALL_DATA_DONE check pass even
                            // when its list turns out to be empty.
                            homePageMainFeedVideoListResponse = response;
                            if (homePageMainFeedVideoListResponse != null) {
                                Logger.LOG(TAG, ">>>>>=======HomePageMainFeedVideoListResponse response != null>>>>>>");
                                if (response.list != null && response.list.length > 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoListResponse response.list !=null>>>>>>");

                                    // Wraps the response list with its length into the section
                                    // object that is cached and checked by the rebuild.
                                    homePageMainFeedVideorecommend = new HomePageMainFeedVideorecommend(response.list, response.list.length);

                                    if (starPlanVideoDetailResponseVideorecommendArrayListTemp != null && starPlanVideoDetailResponseVideorecommendArrayListTemp.size() > 0) {
                                        starPlanVideoDetailResponseVideorecommendArrayListTemp.clear();
                                    }

                                    if (homePageMainFeedVideorecommend != null && homePageMainFeedVideorecommend.getList() != null && homePageMainFeedVideorecommend.getList().length > 0) {
                                        for (int j = 0; j < homePageMainFeedVideorecommend.getList().length; j++) {
                                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideorecommend.getList()[j];

                                            // Each item has views reset to 0 and collector dropped
                                            // before staging; the wrapper saved to preferences
                                            // next holds the same items.
                                            starPlanVideoDetailResponse.setViews(0);
                                            starPlanVideoDetailResponse.setCollector(null);

                                            starPlanVideoDetailResponseVideorecommendArrayListTemp.add(starPlanVideoDetailResponse);
                                        }
                                    }

                                    HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideorecommendItem(context, homePageMainFeedVideorecommend);
                                    handler.sendEmptyMessage(INIT_HOMEPAGE_RECOMMEND_DATA_DONE);
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoListResponse response.list ==null>>>>>>");
                                    // Empty list: the recommend wrapper becomes null, the staging
                                    // list is emptied, null is stored, and EMPTY is posted; the
                                    // rebuild then drops row type 1.
                                    homePageMainFeedVideorecommend = null;
                                    if (starPlanVideoDetailResponseVideorecommendArrayListTemp != null && starPlanVideoDetailResponseVideorecommendArrayListTemp.size() > 0) {
                                        starPlanVideoDetailResponseVideorecommendArrayListTemp.clear();
                                    }

                                    if (homePageMainFeedVideorecommend != null && homePageMainFeedVideorecommend.getList() != null && homePageMainFeedVideorecommend.getList().length > 0) {
                                        for (int j = 0; j < homePageMainFeedVideorecommend.getList().length; j++) {
                                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideorecommend.getList()[j];
                                            starPlanVideoDetailResponseVideorecommendArrayListTemp.add(starPlanVideoDetailResponse);
                                        }
                                    }
                                    HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideorecommendItem(context, homePageMainFeedVideorecommend);
                                    handler.sendEmptyMessage(INIT_HOMEPAGE_RECOMMEND_DATA_EMPTY);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>======HomePageMainFeedVideoListResponse response == null>>>>>");
                                handler.sendEmptyMessage(INIT_HOMEPAGE_RECOMMEND_DATA_DONE);
                            }

                        }
                    }
                }
        );
    }

    /**
     * Second request: page 1 with 4 user-share videos of type "hot", with userid added when one is
     * stored.
     */
    public void startInitHomePageVideoUsershareListDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitHomePageVideoUsershareListDataTask>>>>>>>>>>>>>");
        final ApiService service = RetrofitUtil.getRetrofit().create(ApiService.class);

        final String videoUsershareList = "https://data.videofeed.example/api_moblie_idol_video.php?action=get_video_original_list_by_user";

        Map<String, Object> map = new HashMap<>();

        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        }

        int page = 1;
        map.put("page", page);
        int count = 4;
        map.put("count", count);
        String type = "hot";
        map.put("type", type);

        //调用请求接口
        Observable<HomePageMainFeedVideoUsershareListResponse> getHomePageMainFeedVideoUsershareListResponseObservable = service.getHomePageMainFeedVideoUsershareList(videoUsershareList, map);

        IdolHttpRequest.getInstance().setSubscribe(getHomePageMainFeedVideoUsershareListResponseObservable,
                //回调方法: onCompleted(), onError(), onNext()
                new Observer<HomePageMainFeedVideoUsershareListResponse>() {

                    @Override
                    public void onCompleted() {
                        Logs.i("getHomePageMainFeedVideoUsershareList onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("getHomePageMainFeedVideoUsershareList onError==" + e.toString());
                        handler.sendEmptyMessage(INIT_HOMEPAGE_USER_SHARE_DATA_DONE);
                    }

                    @Override
                    public void onNext(HomePageMainFeedVideoUsershareListResponse response) {
                        Logs.i("getHomePageMainFeedVideoUsershareList onNext");
                        Logs.i("getHomePageMainFeedVideoUsershareList onNext response.error_code==" + response.error_code);

                        // An error_code above 0 completes the flag but leaves the previous
                        // user-share data in place.
                        if (response != null && response.error_code > 0) {
                            handler.sendEmptyMessage(INIT_HOMEPAGE_USER_SHARE_DATA_DONE);
                        } else {
                            homePageMainFeedVideoUsershareListResponse = response;
                            if (homePageMainFeedVideoUsershareListResponse != null) {
                                Logger.LOG(TAG, ">>>>>=======HomePageMainFeedVideoUsershareListResponse response != null>>>>>>");
                                if (response.list != null && response.list.length > 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoUsershareListResponse response.list !=null>>>>>>");

                                    // Wraps the list the same way as the recommend callback, then
                                    // restages and stores it.
                                    homePageMainFeedVideousershareNew = new HomePageMainFeedVideousershareNew(response.list, response.list.length);

                                    if (idolusershareArrayListTemp != null && idolusershareArrayListTemp.size() > 0) {
                                        idolusershareArrayListTemp.clear();
                                    }

                                    if (homePageMainFeedVideousershareNew != null && homePageMainFeedVideousershareNew.getList() != null && homePageMainFeedVideousershareNew.getList().length > 0) {
                                        for (int j = 0; j < homePageMainFeedVideousershareNew.getList().length; j++) {
                                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideousershareNew.getList()[j];

                                            // Only views is reset for user-share items; collector
                                            // is kept, unlike the recommend items.
                                            starPlanVideoDetailResponse.setViews(0);

                                            idolusershareArrayListTemp.add(starPlanVideoDetailResponse);
                                        }
                                    }

                                    HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideousershareNewItem(context, homePageMainFeedVideousershareNew);

                                    handler.sendEmptyMessage(INIT_HOMEPAGE_USER_SHARE_DATA_DONE);
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoUsershareListResponse response.list ==null>>>>>>");
                                    // Empty list: the wrapper becomes null, staging is emptied,
                                    // null is stored, and DONE is posted, so row type 6 disappears
                                    // on the rebuild.
                                    homePageMainFeedVideousershareNew = null;
                                    if (idolusershareArrayListTemp != null && idolusershareArrayListTemp.size() > 0) {
                                        idolusershareArrayListTemp.clear();
                                    }

                                    if (homePageMainFeedVideousershareNew != null && homePageMainFeedVideousershareNew.getList() != null && homePageMainFeedVideousershareNew.getList().length > 0) {
                                        for (int j = 0; j < homePageMainFeedVideousershareNew.getList().length; j++) {
                                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideousershareNew.getList()[j];
                                            idolusershareArrayListTemp.add(starPlanVideoDetailResponse);
                                        }
                                    }

                                    HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideousershareNewItem(context, homePageMainFeedVideousershareNew);
                                    handler.sendEmptyMessage(INIT_HOMEPAGE_USER_SHARE_DATA_DONE);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>======HomePageMainFeedVideoUsershareListResponse response == null>>>>>");
                                handler.sendEmptyMessage(INIT_HOMEPAGE_USER_SHARE_DATA_DONE);
                            }

                        }
                    }
                }
        );
    }

    /**
     * Third request: the sectioned home response. Its sections replace the stored ones only when
     * lunbotu has items.
     */
    public void startInitHomePageVideoListDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitHomePageVideoListDataTask>>>>>>>>>>>>>");
        final ApiService service = RetrofitUtil.getRetrofit().create(ApiService.class);

        //lunbotu  mv → live → movie → live → self_television[偶像视频没有数据,不显示模块]

        //调用请求接口
        Observable<HomePageMainFeedVideoResponse> getHomePageMainFeedVideoListResponseObservable = service.getHomePageMainFeedVideoList();

        IdolHttpRequest.getInstance().setSubscribe(getHomePageMainFeedVideoListResponseObservable,
                //回调方法: onCompleted(), onError(), onNext()
                new Observer<HomePageMainFeedVideoResponse>() {

                    @Override
                    public void onCompleted() {
                        Logs.i("getHomePageMainFeedVideoList onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("getHomePageMainFeedVideoList onError==" + e.toString());
                        handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);
                    }

                    @Override
                    public void onNext(HomePageMainFeedVideoResponse response) {
                        Logs.i("getHomePageMainFeedVideoList onNext");
                        Logs.i("getHomePageMainFeedVideoList onNext response.error_code==" + response.error_code);

                        // An error_code above 0 completes the flag but leaves the sections and
                        // sysTime unchanged.
                        if (response != null && response.error_code > 0) {
                            handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);
                        } else {
                            // sysTime is taken from any response without an error code, even one
                            // whose lunbotu is empty.
                            sysTime = response.sys_time;
                            Logger.LOG(TAG, ">>>>>=======sysTime ==" + sysTime);
                            if (response.lunbotu != null && response.lunbotu.getList() != null && response.lunbotu.getList().length > 0) {
                                Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideolunbotu !=null>>>>>>");
                                // All six sections are replaced together, so a section missing
                                // from this response becomes null and its row disappears on the
                                // rebuild.
                                homePageMainFeedVideolunbotu = response.lunbotu;
                                homePageMainFeedVideomv = response.mv;
                                homePageMainFeedVideolive = response.live;
                                homePageMainFeedVideomovie = response.movie;
                                homePageMainFeedVideoliveNew = response.live_new;
                                homePageMainFeedVideoselfTelevision = response.selfTelevision;

                                if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                                    videoBannerEntityArrayListTemp.clear();
                                }
                                if (homePageMainFeedVideolunbotu != null && homePageMainFeedVideolunbotu.getList() != null && homePageMainFeedVideolunbotu.getList().length > 0) {
                                    for (int j = 0; j < homePageMainFeedVideolunbotu.getList().length; j++) {
                                        HomePageMainFeedVideolunbotuItem homePageMainFeedVideolunbotuItem = homePageMainFeedVideolunbotu.getList()[j];
                                        String url = homePageMainFeedVideolunbotuItem.getImg_url();
                                        String title = homePageMainFeedVideolunbotuItem.getTitle();
                                        String desc = homePageMainFeedVideolunbotuItem.getStar_tag();
                                        VideoBannerEntity videoBannerEntity = new VideoBannerEntity(url, title, desc);
                                        videoBannerEntity.isAd = false;
                                        videoBannerEntity.data = homePageMainFeedVideolunbotuItem;
                                        videoBannerEntityArrayListTemp.add(videoBannerEntity);
                                    }
                                }

                                if (starPlanVideoDetailResponseVideomvArrayListTemp != null && starPlanVideoDetailResponseVideomvArrayListTemp.size() > 0) {
                                    starPlanVideoDetailResponseVideomvArrayListTemp.clear();
                                }

                                if (homePageMainFeedVideomv != null && homePageMainFeedVideomv.getList() != null && homePageMainFeedVideomv.getList().length > 0) {
                                    for (int j = 0; j < homePageMainFeedVideomv.getList().length; j++) {
                                        StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideomv.getList()[j];

                                        // Trims nested data from each mv item before staging:
                                        // views set to 0, collector and starinfo set to null.
                                        starPlanVideoDetailResponse.setViews(0);
                                        starPlanVideoDetailResponse.setCollector(null);
                                        starPlanVideoDetailResponse.setStarinfo(null);

                                        starPlanVideoDetailResponseVideomvArrayListTemp.add(starPlanVideoDetailResponse);
                                    }
                                }

                                if (starPlanVideoDetailResponseVideoliveArrayListTemp != null && starPlanVideoDetailResponseVideoliveArrayListTemp.size() > 0) {
                                    starPlanVideoDetailResponseVideoliveArrayListTemp.clear();
                                }

                                if (homePageMainFeedVideolive != null && homePageMainFeedVideolive.getList() != null && homePageMainFeedVideolive.getList().length > 0) {
                                    for (int j = 0; j < homePageMainFeedVideolive.getList().length; j++) {
                                        // Live section items are trimmed the same way as the mv
                                        // items.
                                        StarPlanVideoDetailResponse starPlanVideoDetailResponse = homePageMainFeedVideolive.getList()[j];

                                        starPlanVideoDetailResponse.setViews(0);
                                        starPlanVideoDetailResponse.setCollector(null);
                                        starPlanVideoDetailResponse.setStarinfo(null);

                                        starPlanVideoDetailResponseVideoliveArrayListTemp.add(starPlanVideoDetailResponse);
                                    }
                                }

                                if (starPlanVideoDetailResponseVideomovieArrayListTemp != null && starPlanVideoDetailResponseVideomovieArrayListTemp.size() > 0) {
                                    starPlanVideoDetailResponseVideomovieArrayListTemp.clear();
                                }

                                if (homePageMainFeedVideomovie != null && homePageMainFeedVideomovie.getList() != null && homePageMainFeedVideomovie.getList().length > 0) {
                                    for (int j = 0; j < homePageMainFeedVideomovie.getList().length; j++) {
                                        // Reads through response.movie, the same object just
                                        // assigned to homePageMainFeedVideomovie;
                                        // relate_video_list, live_obj and sublist are cleared on
                                        // each item.
                                        GetHotMoviesDetailResponse starPlanVideoDetailResponse = response.movie.getList()[j];

                                        starPlanVideoDetailResponse.setRelate_video_list(null);
                                        starPlanVideoDetailResponse.setLive_obj(null);
                                        starPlanVideoDetailResponse.setSublist(null);

                                        starPlanVideoDetailResponseVideomovieArrayListTemp.add(starPlanVideoDetailResponse);
                                    }
                                }



                                if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                                    idolLiveArrayListTemp.clear();
                                }

                                if (homePageMainFeedVideoliveNew != null && homePageMainFeedVideoliveNew.getList() != null && homePageMainFeedVideoliveNew.getList().length > 0) {
                                    for (int j = 0; j < homePageMainFeedVideoliveNew.getList().length; j++) {
                                        IdolLive idolLive = homePageMainFeedVideoliveNew.getList()[j];
                                        // live_new entries lose star and author before staging.
                                        idolLive.setStar(null);
                                        idolLive.setAuthor(null);

                                        idolLiveArrayListTemp.add(idolLive);
                                    }
                                }

                                if (idolVideoArrayListTemp != null && idolVideoArrayListTemp.size() > 0) {
                                    idolVideoArrayListTemp.clear();
                                }

                                if (homePageMainFeedVideoselfTelevision != null && homePageMainFeedVideoselfTelevision.getList() != null && homePageMainFeedVideoselfTelevision.getList().length > 0) {
                                    for (int j = 0; j < homePageMainFeedVideoselfTelevision.getList().length; j++) {
                                        HomePageMainFeedVideoIdolItem idolLiveTemp = homePageMainFeedVideoselfTelevision.getList()[j];

                                        idolVideoArrayListTemp.add(idolLiveTemp);
                                    }
                                }


                                // The done flag is posted before the response and sysTime are
                                // written to preferences, which the next cache load reads.
                                handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);

                                HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageMainFeedVideoResponse(IdolApplication.getContext(), response);
                                HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideoMainsysTime(context, sysTime);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideolunbotu ==null>>>>>>");
                                // Without lunbotu, both modes post the done flag and keep the
                                // previous sections and staging lists.
                                switch (currentMode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);
                                        break;
                                    default:

                                        break;
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * PagerAdapter over a fixed list of views, using the View-based callbacks. Positions are
     * reduced modulo the list size, and getCount returns that size, so each position maps to the
     * view at the same index.
     */
    @SuppressWarnings("deprecation")
    class ViewpagerAdapter extends PagerAdapter {

        private ArrayList<View> mViewList = new ArrayList<View>();

        public ViewpagerAdapter(ArrayList<View> list) {
            mViewList = list;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // The same modulo mapping as instantiateItem picks the view to remove; for example,
            // position 1 in a list of 3 views gives index 1.
            int newPos = position % mViewList.size();
            View view = mViewList.get(newPos);
            ((ViewPager) container).removeView(view);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            int newPos = position % mViewList.size();
            View view = mViewList.get(newPos);
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // matches each page to its view.
            return view == object;
        }

    }

}
