/*
 * Shows one star's social activity feed as a RecyclerView list with several row layouts, inside a
 * lazily loaded tab, with an optional banner and schedule header at the top and a refresh header
 * row. On first display the list saved in shared preferences appears at once, and then a network
 * chain refreshes it: the star-combination request, optionally the single idol-message request,
 * then the paged feed request. Each callback posts a message, and doHandlerStuff turns that
 * message into the next request or a screen change. Responses are mapped into numeric item types
 * in the staging list dataItemArrayListTemp, which setData copies into the adapter's own list; the
 * adapter picks a layout per type, and setItemData hands each row to a binding helper. Paging
 * state (page, offset, loadFinish), the load and refresh modes and the isRefreshing guard are
 * shared fields that every step reads and resets, and the filter dialog changes feedType and
 * starid before rerunning the refresh.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.feedad.ComplexInfoHeader;
import com.ixrivex.android.activity.main.feedad.HeaderEntity;
import com.ixrivex.android.activity.main.social.dialog.MainFragmentstarsocialPersonalHomePageMainIdolDialog;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomepagesocialListParamSharedPreference;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramMix;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramVideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterVideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialHelperIdolNewEnter;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomepagesocialAdapterHelperWeiboOnlineTop;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.SocialCommonAdapterHelper;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.SocialDataAdapterHelper;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.presenter.BannerExpressPresenter;
import com.ixrivex.android.ads.presenter.Listener.BannerExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.GetMainPersonalStarsocialIdolPageListResponse;
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.HomePageGetUnofficialFeedListResponse;
import com.ixrivex.android.apis.StarcombinationInfoResponse;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.StarcombinationInfoAcountstatus;
import com.ixrivex.android.apis.bean.StarcombinationInfoAcountstatusItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.translate.TranslateViewManager;
import com.ixrivex.android.util.view.LoadMoreYellow;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class HomepagesocialFragmentRecyclerView extends BaseLazyFragment {
    private final static String TAG = HomepagesocialFragmentRecyclerView.class.getSimpleName();
    /**
     * Message ids for the handler below. doHandlerStuff switches on them, so each must stay
     * distinct from every other message id in this class.
     */
    private final static int RESET_WEIBO_ONLINE_FALG = 140070;
    private final static int INIT_IDOL_COMBINATION_DATA_DONE = 100710;
    public final static int INIT_IDOL_FEED_LIST_DONE = 100740;
    private final static int USER_UN_LOGIN = 10007 + 7434;

    /**
     * Records which request started the current fetch. Page-one error paths pick an INIT_* message
     * for MODE_INIT_REFRESH and an ON_REFRESH_* message for MODE_ON_REFRESH; later pages always
     * use the LOAD_MORE_* messages, whatever this holds.
     */
    private final static int MODE_INIT_REFRESH = 10;
    private final static int MODE_ON_REFRESH = 11;
    private final static int MODE_LOAD_MORE = 12;
    /**
     * Outcome message ids, grouped by the phase that produced them. INIT_* errors swap the whole
     * screen to an error panel, ON_REFRESH_* ones at most show a toast, and the LOAD_MORE_* errors
     * also step page back by one.
     */
    private final static int ON_REFRESH_NO_RESULT = 1037;
    private final static int LOAD_MORE_NO_RESULT = 1008;
    private final static int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private final static int ON_REFRESH_TIMEOUT_ERROR = 1068;
    private final static int INIT_TIMEOUT_ERROR = 1089;
    private final static int LOAD_MORE_NETWORK_ERROR = 1087;
    private final static int INIT_NETWORK_ERROR = 1014;
    private final static int ON_REFRESH_NETWORK_ERROR = 1047;
    private final static int INIT_NO_RESULT = 1077;
    private final static int LOAD_MORE_DATA = 1046;
    private final static int INIT_DATA_FINISH = 1041;
    private final static int INIT_CACHE_DATA_DONE = 1040;
    /**
     * Outcome of a page-one refresh, reported differently by refreshMode: the click variants
     * update the in-list RefreshHeader, and the pull variants update the refresh-result strip.
     */
    private final static int REFRESH_MODE_ON_CLICK_DONE = 1048;
    private final static int REFRESH_MODE_ON_PULL_TO_REFRESH_DONE = 1049;
    private final static int REFRESH_MODE_ON_CLICK_FAIL = 1050;
    private final static int REFRESH_MODE_ON_PULL_TO_REFRESH_FAIL = 1051;
    private final static int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE = 1052;
    /**
     * Delay in milliseconds before REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE hides the result strip; it
     * is passed straight to sendEmptyMessageDelayed.
     */
    private final static int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME = 2000;
    /**
     * refreshMode values. refreshData sets them from its refreshModeClick flag, and they are read
     * when a page-one result arrives.
     */
    private final static int REFRESH_MODE_ON_PULL_TO_REFRESH = 14;
    private final static int REFRESH_MODE_ON_CLICK = 16;

    /**
     * Starts as MODE_INIT_REFRESH; initData, refreshData and the load-more listener overwrite it
     * before each request.
     */
    private int loadDataMode = MODE_INIT_REFRESH;
    private int refreshMode = REFRESH_MODE_ON_CLICK;
    /**
     * One-based page number sent with the feed request. The load-more listener increments it
     * before the request, and every LOAD_MORE error message decrements it again, so a failed page
     * is asked for again on the next attempt. Example: page 2 is loaded and page 3 times out; page
     * returns to 2, and the next scroll asks for 3.
     */
    private int page = 1;
    /**
     * Page size sent as the "count" parameter. A response is treated as the last page when it has
     * fewer than 6 items, not when it has fewer than this value.
     */
    private int count = 10;
    /**
     * Cursor for the next page: the add_time of the last item in the previous response. initData
     * and refreshData reset it to null, so a page-one request sends no offset.
     */
    private String offset = null;
    private String type;
    /**
     * Feed filter sent as "type"; a null or empty value sends no type. refreshFeedType sets it to
     * "weibo", "ins" or "twitter" from the dialog choice, and resetIdolDialog clears it.
     */
    private String feedType;
    /**
     * starid is the star whose feed list is requested; the filter dialog or changeIdolData may
     * change it. ori_staid keeps the star given by the arguments or the last update(), which is
     * the value hasFilter compares against and resetIdolDialog restores.
     */
    private int starid;
    private int ori_staid;
    /**
     * When true, setData calls loadMoreEnd so the adapter stops asking for more pages. It is set
     * when a page or the cache holds fewer than 6 items, and cleared by initData and refreshData.
     */
    private boolean loadFinish = false;
    /**
     * Set by setData once a list has been shown. onVisible loads the cache only while this is
     * false, and update() clears it when the fragment is not the visible first tab, so the next
     * onVisible reloads.
     */
    private boolean isInited;
    /**
     * Tab index from the arguments; it stays -1 until onCreate reads it. Index 0 enables the
     * header, the immediate cache load in finishCreateView and the reload in update().
     */
    private int position = -1;
    /**
     * Set in update() only when both the old and the new star are non-null and their sids differ;
     * the same call consumes and clears it.
     */
    private boolean starchange;
    private boolean updateFromcache;
    /**
     * Guards setDataHomepagedialog so the dialog's lists are built only on the first show.
     * update() clears it on a star change, so the next show rebuilds them.
     */
    private boolean initHomePageMainIdolDialog;
    /**
     * Latest star-combination response, from the cache or the network. It drives the online-status
     * row, the filter dialog lists and initIdolscreen, and is set to null when that request fails.
     */
    private StarcombinationInfoResponse starcombinationInforesponse;
    /**
     * Account-type rows for the filter dialog; delacountstatus clears and rebuilds them on every
     * combination response.
     */
    private ArrayList<StarcombinationInfoAcountstatusItem> starcombinationInfoAcountstatusItemArrayList = new ArrayList<>();
    private HomepagesocialFragmentRecyclerView.SocialFragmentscreenListener listener;

    public void setListener(HomepagesocialFragmentRecyclerView.SocialFragmentscreenListener listener) {
        this.listener = listener;
    }

    private Subscription subscriptionGetIdolcombinationDataTask;
    /**
     * Set to true whenever delstarcombinationResponse runs, and back to false by
     * RESET_WEIBO_ONLINE_FALG 100 ms after setData. The online-status row binding therefore
     * receives true during that window after new combination data.
     */
    private boolean needNotifyWeiboonlineDatasetChanged = false;
    /**
     * Becomes true after the first binding of a type-11 row and stays true; the helper receives
     * the value that held before that binding.
     */
    private boolean hasInitspacingInPixels = false;
    private AnimationDrawable animationDrawable;

    /**
     * The list instance given to the adapter in initRecyclerView. setData clears and refills this
     * same object from the staging list instead of replacing it.
     */
    private ArrayList<MainFoundsocialDetailItem> dataItemArrayList = new ArrayList<>();

    /**
     * The type-27 row built from the idol-message request or from the cache. It is inserted at the
     * head of the staging list when the star's is_enter equals 1.
     */
    private MainFoundsocialDetailItem listItemIdolenter;
    /**
     * Staging list that the cache loader and the feed callbacks write into. INIT_CACHE_DATA_DONE
     * replaces it with the list from the message bundle. initData and refreshData clear it before
     * page one, while later pages append to it, so it holds every page loaded so far.
     */
    private ArrayList<MainFoundsocialDetailItem> dataItemArrayListTemp = new ArrayList<>();
    /**
     * Time of the last successful feed response, as a millisecond string. Only page-one requests
     * send it, and page-one responses save it under key "2" of the dot cache.
     */
    private String lastSearch = null;
    /**
     * Server time string from the last feed response or from the cache; it is handed to every
     * row-binding helper.
     */
    private String sysTime = null;
    private QuanziHuatiMessage quanziHuatiMessage;
    /**
     * The star this tab shows, from the arguments or update(). Its sid goes to the combination
     * request, and its is_enter value decides whether the idol-message row is used.
     */
    private StarInfoListItem starInfoListItem;

    private float density; //屏幕密度(0.75/1.0/1.5/2.0/3.0)
    private int deviceWidth; //屏幕宽度
    private int deviceHeight; //屏幕高度
    private int photoWidth; //单个微博九宫格图宽度
    private int photoHeight; //单个微博九宫格图高度
    private int photoWidthInstagram; //instagram img w
    private int photoHeightInstagram; //instagram img h
    /**
     * Header switch from the arguments or update(); the header is shown only when this equals 1
     * and position is 0.
     */
    private int haslunbo;
    /**
     * Header inputs from the arguments or update(), copied into headerEntity by onCreate, update()
     * and initHeaderView.
     */
    private HomePageGetLunbotuResponse lunboData;
    private HomePageMainNotification notification;
    private ArrayList<StarPlanMonthListItem> xingcheng;
    private String xingchengSystime;
    /**
     * When true, this tab skips the idol-message and online-status rows and its own refresh
     * feedback text, and cached data triggers a pull-mode refresh instead of a click-mode one.
     */
    private boolean onIdolsocial;

    /**
     * Static nested handler, so it holds no implicit reference to the fragment. The base class
     * hands the fragment in as reference, and every message goes to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<HomepagesocialFragmentRecyclerView> {
        public myHandler(HomepagesocialFragmentRecyclerView reference) {
            super(reference);
        }

        @Override
        public void handleMessage(HomepagesocialFragmentRecyclerView reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Every network callback and the cache loader report through this handler instead of touching
     * views directly; doHandlerStuff then changes the screen or starts the next request.
     */
    myHandler handler = new myHandler(this);

    /**
     * Views of the network-error, content-error, loading and refresh-result panels. The init*View
     * methods and the refresh outcome messages switch them.
     */
    LinearLayout networkErrorLinearLayout;
    ImageView networkErrorImageView;
    TextView networkErrorTextView;
    TextView networkErrorRetryTextView;
    ImageView contentErrorImageView;
    TextView contentErrorTextView;
    ImageView loadImageView;
    LinearLayout loadLinearLayout;
    LinearLayout conentErrorLinearLayout;
    LinearLayout mViewRefreshResult;
    LinearLayout mViewErrorNetwork;
    LinearLayout mViewErrorcontent;
    LinearLayout mViewLoad;
    /**
     * In-list header row for click refreshes. initheader creates it, showRefreshHeader attaches it
     * and hideRefreshHeader removes it.
     */
    private RefreshHeader mRefreshHeader;
    private MultiItemAdapter adapter;
    RelativeLayout refreshResultRelativeLayout;
    TextView refreshResultTextView;
    /**
     * Set at the end of finishCreateView. onVisible loads nothing before then, because the views
     * and adapter do not exist yet.
     */
    private boolean isprepared;

    RecyclerView mRecyclerView;
    NestedScrollView scrollview;
    private int error_code;
    /**
     * True from the start of any of the three requests until its onNext, onError or onCompleted
     * runs; refreshData does nothing while it is true.
     */
    private boolean isRefreshing;
    /**
     * Count of new items from the last feed response, shown in the refresh finish message when
     * above zero.
     */
    private int update_count;
    private Context context;
    private Subscription subscriptionGetListDataTask;
    /**
     * Last non-null listener passed to refreshData. It is told refreshFinish(false) on each
     * page-one refresh outcome, unless onIdolsocial is set.
     */
    private HomepageRefreshProgressListener homepageRefreshProgressListener;
    /**
     * Current filter chosen in the dialog; null means no filter on that axis. refreshFeedType
     * compares new choices against these, and resetIdolDialog clears them.
     */
    private StarcombinationInfoAcountstatusItem currentStarcombinationInfoAcountstatusItem;
    private StarInfoListItem currentStarInfoListItem;
    private MainFragmentstarsocialPersonalHomePageMainIdolDialog homePageMainIdolDialog;
    /**
     * Combined banner, schedule and notification header. initheader creates it, and it is attached
     * only for the first tab with haslunbo equal to 1.
     */
    private ComplexInfoHeader complexInfoHeader;
    /**
     * Data holder for the top header: banner, schedule list and its time, notification, current
     * star and the ad views. onCreate and update() fill it, and it is passed to
     * complexInfoHeader.initData whenever a part changes.
     */
    private HeaderEntity headerEntity = new HeaderEntity();

    /**
     * The bundle must carry the keys onCreate reads. The listener is set directly on the instance
     * and is not saved in the bundle.
     */
    public static HomepagesocialFragmentRecyclerView newInstance(Bundle bundle, SocialFragmentscreenListener listener) {
        HomepagesocialFragmentRecyclerView fragment = new HomepagesocialFragmentRecyclerView();
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate++++++>>>>");
        // getArguments is used without a null check, so the fragment must be created with a
        // bundle, as newInstance does.
        Bundle argg = getArguments();
        // Setting the class loader lets the Bundle unmarshal the app's Parcelable types, such as
        // StarInfoListItem.
        argg.setClassLoader(this.getClass().getClassLoader());
        quanziHuatiMessage = argg.getParcelable("quanziHuatiMessage");
        starInfoListItem = argg.getParcelable("starInfoListItem");
        Logger.LOG(TAG, ">>>>++++++onCreate starInfoListItem++++++>>>>" + starInfoListItem);
        starid = argg.getInt("starid");
        // Keeps the star from the arguments so the dialog filter can later be undone back to it.
        ori_staid = starid;
        position = argg.getInt("position");
        type = argg.getString("type");
        setType(type);
        haslunbo = argg.getInt("haslunbo");
        lunboData = (HomePageGetLunbotuResponse) argg.getSerializable("lunboData");
        notification = (HomePageMainNotification) argg.getSerializable("notification");
        xingcheng = argg.getParcelableArrayList("strokeData");
        xingchengSystime = argg.getString("strokeDataSysTime");
        onIdolsocial = argg.getBoolean("onIdolsocial", false);

        // onAttach runs before onCreate and stored the activity here. This line replaces it with
        // the application context, which every later use of context receives, including the header
        // views and the preference reads.
        context = getActivity().getApplicationContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        // Three grid images per row after 34 dp of margins. Example: a width of 1080 px at density
        // 3.0 gives 34 * 3 = 102, and (1080 - 102) / 3 = 326, so each image is 326 px square.
        photoWidth = photoHeight = (deviceWidth - (int) (34 * density)) / 3; //单个微博九宫格图宽度
        // The 10 dp margin is converted to int before doubling. Example: a width of 1080 px at
        // density 3.0 gives 30 * 2 = 60, so the image is 1020 px square.
        photoWidthInstagram = photoHeightInstagram = deviceWidth - (int) (10 * density) * 2; //instagram图宽高

        // Built once per fragment with the activity. A confirm in the dialog passes the chosen
        // account type and star to refreshFeedType, which refreshes only when the choice differs
        // from the current one.
        homePageMainIdolDialog = new MainFragmentstarsocialPersonalHomePageMainIdolDialog.
                Builder(new MainFragmentstarsocialPersonalHomePageMainIdolDialog.IdolClickListener() {
            @Override
            public void onResetClick() {
                Logs.i(">>>>++++homePageMainIdolDialog onResetClick++++>>>>");
            }

            @Override
            public void onConfirmClick(StarcombinationInfoAcountstatusItem statusItem, StarInfoListItem item) {
                Logs.i(">>>>++++homePageMainIdolDialog onConfirmClick++++>>>>");
                refreshFeedType(statusItem, item);
            }
        }).create(getActivity());
        // Seeds the header data from the arguments, so initHeaderView has something to show before
        // update() delivers new values.
        headerEntity.setCurrentStar(starInfoListItem);
        headerEntity.setBannerData(lunboData);
        headerEntity.setStarPlanMonthListItems(xingcheng);
        headerEntity.setSystemTime(xingchengSystime);
        headerEntity.setNotification(notification);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onCreateView++++++>>>>");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onViewCreated++++++>>>>");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        Logger.LOG(TAG, ">>>>++++++getLayoutResId++++++>>>>");
        return R.layout.fragment_tab_homepage_social_recyclerview;
    }

    /**
     * The first time the tab becomes visible after the view is prepared, it shows the cached list.
     * Later visits refresh only when the dot count stored for this star under key "2" is above
     * zero.
     */
    @Override
    protected void onVisible() {
        Logger.LOG(TAG, "onVisible");
        Logger.LOG(TAG, "onVisible isprepared==" + isprepared);
        Logger.LOG(TAG, "onVisible isInited==" + isInited);
        // isprepared keeps this from running before finishCreateView has built the adapter and
        // views. isInited keeps the cache from being reloaded over data already shown.
        if (isprepared && !isInited) {
            if (isAdded()) {
                startInitcacheDataTask();
            }
        }
        if (isInited) {
            if (isAdded()) {
                int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext()
                        , starid, "2");
                Logs.i("onVisible currentTypeNum==" + currentTypeNum);
                // Example: a count of 3 triggers refreshData(null, true), which scrolls to the top
                // and shows the in-list refresh header; a count of 0 leaves the list as it is.
                if (currentTypeNum > 0) {
                    refreshData(null, true);
                }
            }
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        Logger.LOG(TAG, ">>>>++++++onAttach++++++>>>>");
        // onCreate later overwrites this with the application context.
        context = getActivity();
    }

    /**
     * Wires the error panels so a tap reruns initData, sets up the list, then marks the fragment
     * prepared. The first tab starts its cache load here instead of waiting for onVisible.
     */
    @Override
    public void finishCreateView(View view, Bundle state) {
        Logger.LOG(TAG, ">>>>++++++finishCreateView++++++>>>>");

        ButterKnife.bind(R.layout.layout_refresh_header_load_result, mViewRefreshResult);
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);

        // Tapping either error panel shows the loading animation and restarts the whole chain from
        // the combination request, with paging reset.
        mViewErrorNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadView();
                initData();
            }
        });

        mViewErrorcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadView();
                initData();
            }
        });

        initRecyclerView();
        isprepared = true;
        if (!isInited && position == 0) {
            startInitcacheDataTask();
        }
    }

    /**
     * Receives new star and header data from the host. A change of star stops the three in-flight
     * requests so their callbacks cannot write the previous star's data, empties the screen and
     * hides the refresh header. The header data is always replaced, and the feed reload happens
     * only for the visible first tab when the bundle is not marked as coming from cache.
     */
    @Override
    public void update(Bundle bundle) {
        bundle.setClassLoader(this.getClass().getClassLoader());
        Logs.i("社交动态数据更新 ："  + position);
        Logs.i("社交动态数据更新 isprepared："  + isprepared);
        Logs.i("社交动态数据更新 isInited："  + isInited);
        Logs.i("社交动态数据更新 getUserVisibleHint()："  + getUserVisibleHint());
        // Returns early only when the fragment is neither added nor detached; otherwise the bundle
        // is processed.
        if (!isAdded() && !isDetached())
            return;
        if (bundle != null) {
            updateFromcache = bundle.getBoolean("updateFromcache");
            quanziHuatiMessage = bundle.getParcelable("quanziHuatiMessage");
            StarInfoListItem starInfoListItem_temp = bundle.getParcelable("starInfoListItem");
            // The application's current star is replaced before the comparison below, even when it
            // turns out to be unchanged.
            IdolApplication.getInstance().setmCurrentStar(starInfoListItem_temp);
            int starid_temp = bundle.getInt("starid");
            position = bundle.getInt("position");
            if (starInfoListItem != null && starInfoListItem_temp != null) {
                if (starInfoListItem.getSid() != starInfoListItem_temp.getSid()) {
                    starchange = true;
                }
            }
            starInfoListItem = starInfoListItem_temp;
            Logger.LOG(TAG, ">>>>++++++社交动态数据更新 this.starInfoListItem++++++>>>>" + starInfoListItem);
            starid = starid_temp;
            ori_staid = starid_temp;
            if (starchange) {
                starchange = false;
                // Clearing this makes the next showIdolDialog rebuild the dialog lists from the
                // new star's combination data.
                initHomePageMainIdolDialog = false;

                // Hides the list, the scroll view and every panel, so nothing of the previous star
                // stays visible while the new data loads.
                initcontentViewEmpty();

                //remove net request and refresh ui
                if (subscriptionGetIdolcombinationDataTask != null && !subscriptionGetIdolcombinationDataTask.isUnsubscribed()){
                    subscriptionGetIdolcombinationDataTask.unsubscribe();
                    Logs.i("社交动态数据更新 取消上个请求subscriptionGetIdolcombinationDataTask的回调订阅");
                }
                if (subscriptionGetHomePageidolHeaderFeedListDataTask != null && !subscriptionGetHomePageidolHeaderFeedListDataTask.isUnsubscribed()){
                    subscriptionGetHomePageidolHeaderFeedListDataTask.unsubscribe();
                    Logs.i("社交动态数据更新 取消上个请求subscriptionGetHomePageidolHeaderFeedListDataTask的回调订阅");
                }
                if (subscriptionGetListDataTask != null && !subscriptionGetListDataTask.isUnsubscribed()){
                    subscriptionGetListDataTask.unsubscribe();
                    Logs.i("社交动态数据更新 取消上个请求subscriptionGetListDataTask的回调订阅");
                }

                // Removes the in-list refresh header after its 1800 ms delay, in case a refresh
                // for the previous star had shown it.
                hideRefreshHeader();
            }
            haslunbo = bundle.getInt("haslunbo");
            lunboData = (HomePageGetLunbotuResponse) bundle.getSerializable("lunboData");
            notification = (HomePageMainNotification) bundle.getSerializable("notification");
            xingcheng = bundle.getParcelableArrayList("strokeData");
            xingchengSystime = bundle.getString("strokeDataSysTime");
            onIdolsocial = bundle.getBoolean("onIdolsocial", false);

            // The new star goes into the header data even when the star did not change, so the
            // header always reflects what the host last sent.
            headerEntity.setCurrentStar(starInfoListItem_temp);
            headerEntity.setBannerData(lunboData);
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setSystemTime(xingchengSystime);
            headerEntity.setNotification(notification);

            Logs.i("社交动态数据更新 updateFromcache："  + updateFromcache);
            Logs.i("社交动态数据更新 所属明星："  + starInfoListItem_temp.getName());
            // When this branch is not taken, isInited is cleared; the next onVisible, which
            // requires it to be false, then loads the cache for the new star.
            if (isAdded() && (getUserVisibleHint()) && position == 0) {
                if (!updateFromcache) {
                    Logs.i("社交动态数据更新 满足条件 ");
                    startInitcacheDataTask();
                }
            } else {
                isInited = false;
                Logs.i("社交动态数据更新 不满足条件 ");
            }
        }
    }

    @Override
    public void onDestroy() {
        Logger.LOG(TAG, ">>>>++++++onDestroy++++++>>>>");
        super.onDestroy();
    }

    /**
     * Builds the dialog lists on first use, then passes the current filter so the dialog can mark
     * it before showing. Does nothing if the dialog was not created.
     */
    public void showIdolDialog() {
        Logger.LOG(TAG, ">>>>++++++showIdolDialog ++++++>>>>");
        Logger.LOG(TAG, ">>>>++++++showIdolDialog HomepagesocialFragmentRecyclerView.this.currentStarInfoListItem++++++>>>>" + currentStarInfoListItem);
        Logger.LOG(TAG, ">>>>++++++showIdolDialog HomepagesocialFragmentRecyclerView.this.currentStarcombinationInfoAcountstatusItem++++++>>>>" + currentStarcombinationInfoAcountstatusItem);
        if (homePageMainIdolDialog != null) {
            setDataHomepagedialog();
            homePageMainIdolDialog.setCurrentStarInfoListItem(currentStarInfoListItem);
            homePageMainIdolDialog.setCurrentStarcombinationInfoAcountstatusItem(currentStarcombinationInfoAcountstatusItem);
            homePageMainIdolDialog.show();
        }
    }

    /**
     * Restores the unfiltered state on the fragment and in the dialog. It does not reload the
     * feed, so the list keeps the filtered items until the next refresh.
     */
    public void resetIdolDialog() {
        Logger.LOG(TAG, ">>>>++++++resetIdolDialog ++++++>>>>");
        Logger.LOG(TAG, ">>>>++++++resetIdolDialog ori_staid++++++>>>>" + ori_staid);
        feedType = null;
        starid = ori_staid;
        currentStarcombinationInfoAcountstatusItem = null;
        currentStarInfoListItem = null;
        if (homePageMainIdolDialog != null) {
            homePageMainIdolDialog.reset();
        }
    }

    /**
     * True when any filter is active: a non-empty feedType, or a starid different from ori_staid.
     * Example: feedType null and starid equal to ori_staid give false; feedType "ins" gives true
     * whatever the star.
     */
    public boolean hasFilter() {
        if ((feedType == null)
                || TextUtils.isEmpty(feedType)) {
            if (starid == ori_staid) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Decides whether the dialog choice changed, stores it and refreshes. The account-type side
     * counts as changed when the null-ness differs or the labels differ ignoring case, and a
     * choice with an empty label always counts as changed; the star side compares sids. Example:
     * current "INS" and new "Twitter" set feedType to "twitter" and refresh; choosing "INS" again
     * does nothing.
     */
    private void refreshFeedType(StarcombinationInfoAcountstatusItem statusItem, StarInfoListItem item) {
        boolean refreshType = false;
        boolean refreshIdol = false;
        if (statusItem != null) {
            if (currentStarcombinationInfoAcountstatusItem != null) {
                String type = statusItem.getType();
                if (type == null || TextUtils.isEmpty(type)
                        || !type.equalsIgnoreCase(currentStarcombinationInfoAcountstatusItem.getType())) {
                    refreshType = true;
                }
            } else {
                refreshType = true;
            }
        } else {
            if (currentStarcombinationInfoAcountstatusItem != null) {
                refreshType = true;
            }
        }

        if (item != null) {
            if (currentStarInfoListItem == null || item.getSid() != currentStarInfoListItem.getSid()) {
                refreshIdol = true;
            }
        } else {
            if (currentStarInfoListItem != null) {
                refreshIdol = true;
            }
        }

        Logger.LOG(TAG, ">>>>>++++++>>>>++++====refreshFeedType refreshType == " + refreshType);
        Logger.LOG(TAG, ">>>>>++++++>>>>++++====refreshFeedType refreshIdol == " + refreshIdol);
        if (refreshType || refreshIdol) {
            currentStarcombinationInfoAcountstatusItem = statusItem;
            currentStarInfoListItem = item;
            Logger.LOG(TAG, ">>>>>++++++refreshFeedType starcombinationInfoAcountstatusItem == " + statusItem);
            Logger.LOG(TAG, ">>>>>++++++refreshFeedType starInfoListItem == " + item);

            // Labels are matched ignoring case, so the "INS" label that delacountstatus writes
            // matches "Ins" here. A non-empty label that matches none of the three leaves feedType
            // at its previous value.
            if (currentStarcombinationInfoAcountstatusItem != null) {
                String type = currentStarcombinationInfoAcountstatusItem.getType();
                if (type != null && !TextUtils.isEmpty(type)) {
                    if (type.equalsIgnoreCase("微博")) {
                        feedType = "weibo";
                    } else if (type.equalsIgnoreCase("Ins")) {
                        feedType = "ins";
                    } else if (type.equalsIgnoreCase("Twitter")) {
                        feedType = "twitter";
                    }
                }
            } else {
                feedType = null;
            }
            // No star chosen means the list returns to the star from the arguments or the last
            // update().
            if (currentStarInfoListItem != null) {
                starid = currentStarInfoListItem.getSid();
            } else {
                starid = ori_staid;
            }
            Logger.LOG(TAG, ">>>>>++++++refreshFeedType feedType == " + feedType);
            Logger.LOG(TAG, ">>>>>++++++refreshFeedType starid == " + starid);
            Logger.LOG(TAG, ">>>>>++++++refreshFeedType ori_staid == " + ori_staid);

            // Click mode, so the list scrolls to the top and shows the in-list refresh header
            // while the new filter loads.
            refreshData(null, true);
        }
    }

    /**
     * Drops type-11 online-status rows from the staging list; the callers run it right before
     * inserting a new one at index 0.
     */
    private void removeIdolWeiboTop() {
        if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
            for (int index = 0; index < dataItemArrayListTemp.size(); index++) {
                MainFoundsocialDetailItem detailItem = dataItemArrayListTemp.get(index);
                if (detailItem != null && detailItem.getItemType() == 11) {
                    dataItemArrayListTemp.remove(index);
                }
            }
        }
    }

    /**
     * Drops type-27 idol-message rows from the staging list; the callers run it right before
     * inserting listItemIdolenter at index 0.
     */
    private void removeIdolEnter() {
        if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
            for (int index = 0; index < dataItemArrayListTemp.size(); index++) {
                MainFoundsocialDetailItem detailItem = dataItemArrayListTemp.get(index);
                if (detailItem != null && detailItem.getItemType() == 27) {
                    dataItemArrayListTemp.remove(index);
                }
            }
        }
    }


    /**
     * Adds the RefreshHeader as the adapter's header in its loading state. If the view already has
     * a parent the call is only logged, so a second call while the header is attached changes
     * nothing.
     */
    private void showRefreshHeader() {

        if (mRefreshHeader.getParent() != null) {
            Logs.i("error found mRefreshHeader have parentview");
        } else {
            mRecyclerView.getItemAnimator().setAddDuration(200);
            adapter.setHeaderView(mRefreshHeader);
            mRefreshHeader.showLoading();
        }
    }

    /**
     * Removal waits 1800 ms, so the text set by loadingFinish stays on screen for that time;
     * notifyDataSetChanged then rebinds every row.
     */
    private void hideRefreshHeader() {

        mRefreshHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.getItemAnimator().setRemoveDuration(200);
                adapter.removeHeaderView(mRefreshHeader);
                adapter.notifyDataSetChanged();
            }
        }, 1800);

    }

    /**
     * Maps each itemType to a row layout; the int keys are the values that the feed mapping and
     * the cache loader assign. Types 1 and 9 share a layout, as do 8 and 10, and setItemData tells
     * each pair apart with a boolean.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<MainFoundsocialDetailItem, BaseViewHolder> {

        public MultiItemAdapter(List<MainFoundsocialDetailItem> data) {
            super(data);
            addItemType(11, R.layout.main_fragment_tab_star_personal_home_page_list_item_weibo_new_online_top);
            addItemType(43, R.layout.recycler_item_social_common);
            addItemType(0, R.layout.recycler_item_social_weibo_new);
            addItemType(1, R.layout.recycler_item_social_weibo_praise);
            addItemType(2, R.layout.recycler_item_social_weibo_repost);
            addItemType(3, R.layout.recycler_item_social_weibo_hot_topic);
            addItemType(4, R.layout.recycler_item_social_weibo_hot);
            addItemType(5, R.layout.recycler_item_social_weibo_hot_search);
            addItemType(6, R.layout.recycler_item_social_weibo_follow);
            addItemType(7, R.layout.recycler_item_social_weibo_at);
            addItemType(8, R.layout.recycler_item_social_weibo_comment);
            addItemType(9, R.layout.recycler_item_social_weibo_praise);
            addItemType(10, R.layout.recycler_item_social_weibo_comment);
            addItemType(100, R.layout.recycler_item_social_weibo_birthday);
            addItemType(101, R.layout.reccler_item_social_weibo_greeting);
            addItemType(102, R.layout.recycler_item_social_weibo_history_detail);
            addItemType(12, R.layout.recycler_item_social_instagram_text);
            addItemType(13, R.layout.recycler_item_social_instagram_photo);
            addItemType(14, R.layout.recycler_item_social_instagram_video);
            addItemType(17, R.layout.recycler_item_social_instagram_mix);
            addItemType(18, R.layout.recycler_item_social_twitter_text);
            addItemType(19, R.layout.recycler_item_social_twitter_photo);
            addItemType(20, R.layout.recycler_item_social_twitter_video);
            addItemType(23, R.layout.recycler_item_social_twitter_multi);
            addItemType(24, R.layout.main_fragment_tab_star_personal_home_page_list_item_empty);
            addItemType(27, R.layout.recycler_item_social_idol_enter);
            addItemType(104, R.layout.recycler_item_social_common_reply);
            addItemType(105, R.layout.recycler_item_social_common_follow);
        }

        /**
         * Every row goes through setItemData, which dispatches on the holder's view type.
         */
        @Override
        protected void convert(BaseViewHolder helper, MainFoundsocialDetailItem item) {
            setItemData(helper, item);
        }
    }

    /**
     * True when the star has more than one account type with a positive count, or when the
     * combination lists more than one star. Example: counts 3, 0, 0 with a one-star list give
     * false; counts 3, 1, 0 give true. A null response gives false.
     */
    public boolean initIdolscreen() {
        boolean isInitIdolscreen = false;
        int typenum = 0;
        if (starcombinationInforesponse != null && starcombinationInforesponse.acount_status != null) {
            if (starcombinationInforesponse.acount_status.getWeibo() > 0) {
                typenum += 1;
            }
            if (starcombinationInforesponse.acount_status.getIns() > 0) {
                typenum += 1;
            }
            if (starcombinationInforesponse.acount_status.getTwitter() > 0) {
                typenum += 1;
            }
        }
        if (typenum > 1 || (starcombinationInforesponse != null && starcombinationInforesponse.list != null && starcombinationInforesponse.list.length > 1))
            isInitIdolscreen = true;
        return isInitIdolscreen;
    }


    /**
     * Normal state: only the list is visible.
     */
    private void initcontentView() {
        Logger.LOG(TAG, ">>>>++++++initcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * Hides the list and every panel; used while a changed star's data is loading.
     */
    private void initcontentViewEmpty() {
        Logger.LOG(TAG, ">>>>++++++initcontentViewEmpty++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * Loading state inside the scroll view. The background is cast to AnimationDrawable, so the
     * loading image must use one. Stopping a running animation before start makes it begin again
     * from its first frame, because start on a running AnimationDrawable leaves it where it is.
     */
    private void initLoadView() {
        Logger.LOG(TAG, ">>>>++++++initLoadView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.VISIBLE);
        loadImageView.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) loadImageView.getBackground();
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) { //是否正在运行。如果是while循环播放的，那么它则永远有true
                animationDrawable.stop();
            }
            animationDrawable.start();
        }
    }

    /**
     * Content-error panel, shown for no result and for timeouts on an initial load.
     */
    private void initErrorcontentView() {
        Logger.LOG(TAG, ">>>>++++++initErrorcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * Network-error panel, shown when the initial load finds no network or the server reports a
     * network error.
     */
    private void initErrornetworkView() {
        Logger.LOG(TAG, ">>>>++++++initErrornetworkView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * Fills the dialog from the combination response once. A new array of the same length keeps
     * only entries with a name, leaving the rest null, and resets their itemType to 0, overwriting
     * the 1 that delstarcombinationInfoList gives lists longer than three. Arrays.asList wraps
     * that array in a fixed-size list.
     */
    private void setDataHomepagedialog() {
        if (!initHomePageMainIdolDialog) {
            initHomePageMainIdolDialog = true;
            if (starcombinationInforesponse != null && starcombinationInforesponse.list != null && starcombinationInforesponse.list.length > 0) {
                StarInfoListItem[] starInfoListItems = new StarInfoListItem[starcombinationInforesponse.list.length];
                for (int index = 0; index < starcombinationInforesponse.list.length; index++) {
                    StarInfoListItem item = starcombinationInforesponse.list[index];
                    if (item != null && item.getName() != null && !StringUtil.isEmpty(item.getName())) {
                        starInfoListItems[index] = starcombinationInforesponse.list[index];
                        starInfoListItems[index].setItemType(0);
                    }
                }
                homePageMainIdolDialog.setStarcombinationInfoAcountstatusItemArrayList(starcombinationInfoAcountstatusItemArrayList);
                homePageMainIdolDialog.setStarInfoListItemArrayList(Arrays.asList(starInfoListItems));
                homePageMainIdolDialog.notifyDataSetChanged();

            }
        }
    }

    /**
     * Copies the non-null staging items into the adapter's own list and hands it over, then sets
     * the load-more state, marks the fragment inited, updates the header, shows the list and tells
     * the listener to refresh its filter button. The scroll flag is true for a first or refreshed
     * page and false for load more.
     */
    private void setData(boolean smoothScrollToPosition) {
        Logger.LOG(TAG, ">>>>++++++setData  ++++++>>>>");
        Logger.LOG(TAG, ">>>>++++++setData smoothScrollToPosition++++++>>>>" + smoothScrollToPosition);
        if (dataItemArrayList != null && dataItemArrayList.size() != 0) {
            dataItemArrayList.clear();
        }
        if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
            for (int index = 0; index < dataItemArrayListTemp.size(); index++) {
                MainFoundsocialDetailItem detailItem = dataItemArrayListTemp.get(index);
                Logger.LOG(TAG, ">>>>>>++++++setData item ==" + detailItem);
                if (detailItem != null) {
                    Logger.LOG(TAG, ">>>>>>++++++setData itemType ==" + detailItem.getItemType());
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++setData itemType error");
                }
                if (detailItem != null) {
                    dataItemArrayList.add(detailItem);
                }
            }
        }
        Logger.LOG(TAG, ">>>>>>++++++setData setNewData ==");
        adapter.setNewData(dataItemArrayList);
        // loadMoreEnd stops further load-more requests; loadMoreComplete leaves them enabled for
        // the next page.
        if (loadFinish) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        isInited = true;

        //add lunhuan header
        initHeaderView();

        initcontentView();
        if (listener != null) {
            listener.refreshscreenButton();
        }
        if (smoothScrollToPosition) {
            mRecyclerView.smoothScrollToPosition(0);
        }
        // Clears needNotifyWeiboonlineDatasetChanged 100 ms later, so the rows bound right after
        // setNewData see it as true.
        handler.sendEmptyMessageDelayed(RESET_WEIBO_ONLINE_FALG, 100);
    }

    /**
     * Only the feed list request uses the new starid; the combination request in initData still
     * uses the sid of starInfoListItem.
     */
    public void changeIdolData(int staid) {
        Logger.LOG(TAG, ">>>>++++++switchIdolData++++++>>>>");
        starid = staid;
        initLoadView();
        initData();
    }

    /**
     * Fresh load from page one. It requires starInfoListItem to be set, because that sid goes to
     * the combination request. Without network it posts INIT_NETWORK_ERROR and leaves paging
     * untouched.
     */
    public void initData() {
        Logger.LOG(TAG, ">>>>++++++initData++++++>>>>");

        if (IdolUtil.checkNet(IdolApplication.getContext())) {

            if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
                dataItemArrayListTemp.clear();
            }
            page = 1;
            offset = null;
            loadFinish = false;
            loadDataMode = MODE_INIT_REFRESH;
            startGetIdolcombinationDataTask(starInfoListItem.getSid());
        } else { //网络异常
            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
        }
    }

    /**
     * Returns true only when a request is already running, in which case nothing happens.
     * Otherwise it resets paging, clears the banner ads and requests them again, and starts the
     * combination request; the return is then false, with or without network.
     */
    @Override
    public boolean refreshData(HomepageRefreshProgressListener listener, boolean refreshModeClick) { //下拉刷新
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener ++++++>>>>");
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener isRefreshing ++++++>>>>" + isRefreshing);
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener listener++++++>>>>" + listener);
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener refreshModeclick++++++>>>>" + refreshModeClick);
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener isRefreshing++++++>>>>" + isRefreshing);
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener onIdolsocial++++++>>>>" + onIdolsocial);
        boolean isnetrefresh = false;
        if (isRefreshing) {
            return isRefreshing;
        }

        // A failing scroll is logged, and the refresh goes on.
        try {
            if (mRecyclerView != null && refreshModeClick) {
                mRecyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null listener keeps the one from an earlier call.
        if (listener != null) {
            this.homepageRefreshProgressListener = listener;
        }

        if (refreshModeClick) {
            refreshMode = REFRESH_MODE_ON_CLICK;
        } else {
            refreshMode = REFRESH_MODE_ON_PULL_TO_REFRESH;
        }
        if (IdolUtil.checkNet(getContext())) {
            if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
                dataItemArrayListTemp.clear();
            }
            page = 1;
            offset = null;
            loadFinish = false;
            loadDataMode = MODE_ON_REFRESH;

            // Only click mode shows the in-list header; pull mode reports through the result strip
            // when the data arrives.
            if (mRefreshHeader != null && refreshModeClick) {
                showRefreshHeader();
            }

            // The old ad views are dropped so the header merges only the ads returned by the new
            // getBannerAd call.
            if (headerEntity != null) {
                headerEntity.setApiBannerViews(null);
                headerEntity.setNativeList(null);
            }
            getBannerAd();

            // The combination request uses the sid of starInfoListItem, while the feed request
            // later uses the possibly filtered starid.
            startGetIdolcombinationDataTask(starInfoListItem.getSid());
            return isnetrefresh;
        } else {
            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
        }
        return isnetrefresh;
    }


    /**
     * Shows the combined header only for the first tab with haslunbo equal to 1, after refreshing
     * its data; otherwise it removes the header if attached. The getParent check keeps the header
     * from being added twice.
     */
    private void initHeaderView(){

        Logs.i("initHeaderView ++++>>>>");
        Logs.i("initHeaderView haslunbo++++>>>>" + haslunbo);
        Logs.i("initHeaderView position++++>>>>" + position);
        if (haslunbo == 1 && position == 0 && complexInfoHeader != null && headerEntity != null) {
            headerEntity.setBannerData(lunboData);
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setSystemTime(xingchengSystime);
            headerEntity.setNotification(notification);
            headerEntity.setCurrentStar(starInfoListItem);
            complexInfoHeader.initData(headerEntity);
            if (complexInfoHeader.getParent() == null) {
                Logs.i("initHeaderView addHeaderView");
                adapter.addHeaderView(complexInfoHeader);
            }
        } else {
            // complexInfoHeader is created by initheader during finishCreateView, so this method
            // must run after that.
            if (complexInfoHeader.getParent() != null) {
                Logs.i("initHeaderView removeHeaderView");
                adapter.removeHeaderView(complexInfoHeader);
            }
        }
    }

    /**
     * Created in onActivityCreated; getBannerAd does nothing while it is null.
     */
    private BannerExpressPresenter bannerExpressPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bannerExpressPresenter = new BannerExpressPresenter();
        getBannerAd();
    }

    /**
     * Asks the ad presenter for banner views for the current star and merges them into the header
     * through initData. It returns at once when haslunbo is not 1 and position is not 0 together,
     * when third-party ads are switched off, or when the presenter or star is missing.
     */
    public void getBannerAd() {

        if (haslunbo != 1 && position != 0) {
            return;
        }

        if (!IdolGlobalConfig.THIRD_AD_OPEN) {
            return;
        }

        if (bannerExpressPresenter == null) {
            return;
        }

        if (starInfoListItem == null){
            return;
        }
        AdSize adSize = new AdSize(AdSizeFactory.SIZE_2.getWidth(), AdSizeFactory.SIZE_2.getHeight());
        AdRequestEntity adRequestEntity = new AdRequestEntity(11, "gdt_homepage_lunbotu", "GDT_PLACEMENT_ID", adSize, 1);

        // The star id goes in as a string. Each load callback stores its list in headerEntity and
        // reinitializes the header.
        bannerExpressPresenter.requestBanner(context, adRequestEntity, starInfoListItem.getSid() + "", null, new BannerExpressListener() {
            @Override
            public void onApiLoaded(List<ApiBannerView> apiBannerViewList) {
                Logs.d("onApiLoaded " + apiBannerViewList.size());
                if (complexInfoHeader != null && headerEntity != null) {
                    headerEntity.setApiBannerViews(apiBannerViewList);
                    complexInfoHeader.initData(headerEntity);
                }
            }

            @Override
            public void onSdkLoaded(List<NativeExpressADView> sdkNativeList) {
                Logs.d("onSdkLoaded " + sdkNativeList.size());
                if (complexInfoHeader != null && headerEntity != null) {
                    headerEntity.setNativeList(sdkNativeList);
                    complexInfoHeader.initData(headerEntity);
                }
            }

            // Reports a click with its one-based place in the merged banner list, rebuilt the same
            // way the header builds it. The last entry whose ad equals the clicked one sets the
            // index, and no match reports place 1. Example: a clicked ad at index 2 is reported as
            // 3.
            @Override
            public void onApiClicked(ApiBannerView apiView) {
                Logs.d("onApiClicked " + apiView);

                int position = 0;
                if (headerEntity != null) {
                    List<BannerEntity> list = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
                    if (list != null && list.size() > 0) {
                        for (int index = 0; index < list.size(); index++) {
                            BannerEntity bannerEntity = list.get(index);
                            if (bannerEntity != null && bannerEntity.adView != null) {
                                if (bannerEntity.adView instanceof ApiBannerView) {
                                    ApiBannerView apiView2 = (ApiBannerView) bannerEntity.adView;
                                    Logger.LOG(TAG, ">>>>++++showBannerApiClick apiView ==" + apiView2);
                                    Logger.LOG(TAG, ">>>>++++showBannerApiClick apiBannerView ==" + apiView);
                                    if(apiView2 != null && apiView2.equalsAd(apiView)) {
                                        position = index;
                                    }
                                }
                            }
                        }
                    }
                    Logger.LOG(TAG, ">>>>++++showBannerApiClick position ==" + position);

                    if (starInfoListItem != null) {
                        SensorStatisticsManager.getInstance().adClickTrack(starInfoListItem.getSid(), starInfoListItem.getName(), 2, "爱豆首页轮播图", position + 1);
                    }
                }
            }

            // Same position search as for API ads, but an SDK view matches when its view id equals
            // the clicked view's id.
            @Override
            public void onSdkClicked(NativeExpressADView adView) {
                Logs.d("onSdkClicked " + adView);

                int position = 0;
                if (headerEntity != null) {
                    List<BannerEntity> list = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
                    if (list != null && list.size() > 0) {
                        for (int index = 0; index < list.size(); index++) {
                            BannerEntity bannerEntity = list.get(index);
                            if (bannerEntity != null && bannerEntity.adView != null) {
                                if (bannerEntity.adView instanceof NativeExpressADView) {
                                    NativeExpressADView nativeView = (NativeExpressADView) bannerEntity.adView;
                                    Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeView ==" + nativeView);
                                    Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeExpressADView ==" + adView);
                                    if(nativeView != null && adView != null && nativeView.getId() == adView.getId()) {
                                        position = index;
                                    }
                                }
                            }
                        }
                    }
                    Logger.LOG(TAG, ">>>>++++showBannerSdkClick position ==" + position);

                    if (starInfoListItem != null) {
                        SensorStatisticsManager.getInstance().adClickTrack(starInfoListItem.getSid(), starInfoListItem.getName(), 2, "爱豆首页轮播图", position + 1);
                    }
                }
            }

            @Override
            public void onNoAD() {
                Logs.d("onNoAD ");
            }
        });
    }


    /**
     * Built with the context field, which by then holds the application context set in onCreate.
     */
    private void initheader(){

        complexInfoHeader = new ComplexInfoHeader(context);
        complexInfoHeader.setActivity(getActivity());
        mRefreshHeader = new RefreshHeader(context);
    }

    /**
     * Binds the adapter to dataItemArrayList and sets the load-more footer and listener. The
     * headers are created first because setData and the refresh code use them as soon as data
     * arrives.
     */
    private void initRecyclerView() {

        initheader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiItemAdapter(dataItemArrayList);
        adapter.setLoadMoreView(new LoadMoreYellow());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting runs the request on a later pass of the message loop instead of inside
                // the adapter's callback.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (IdolUtil.checkNet(IdolApplication.getContext())) {
                            loadDataMode = MODE_LOAD_MORE;
                            // Incremented before the request; the LOAD_MORE error handlers take it
                            // back, so a failed page is requested again.
                            page++;
                            Logs.i(">>>>>>++++++>>>>>>+++获取社交动态列表数据 onLoadMoreRequested ==");
                            startGetListDataTask(feedType, starid, loadDataMode);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                        }
                    }
                });
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Updates the schedule part of the header only when the header is shown, leaving the other
     * header fields as they are.
     */
    public void updateXingchengInfo(List<StarPlanMonthListItem> xingcheng, StarInfoListItem starInfoListItem, String xingchengSystime) {
        if (haslunbo == 1 && position == 0) {
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setSystemTime(xingchengSystime);
            headerEntity.setCurrentStar(starInfoListItem);

            complexInfoHeader.initData(headerEntity);
        }
    }

    /**
     * Dispatches a row to the helper for its view type. Every helper gets sysTime, and all but the
     * online-status helper also get the adapter's header count. Type 24, and any type without a
     * case, gets no binding beyond its layout.
     */
    private void setItemData(BaseViewHolder helper, MainFoundsocialDetailItem item) {
        Logger.LOG(TAG, ">>>>+++++helper.getItemViewType ==" + helper.getItemViewType());
        Logger.LOG(TAG, ">>>>+++++helper.getItemType ==" + item.getItemType());

        switch (helper.getItemViewType()) {
            case 43: //通用动态
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_COMMON - 通用动态>>>>");
                SocialDataAdapterHelper.convertCommon(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 100: //微博生日
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_BIRTHDAY - 微博生日>>>>");
                SocialDataAdapterHelper.converBirthday(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 101: //微博问候
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_GREETING - 微博问候>>>>");
                SocialDataAdapterHelper.converGreeting(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 102: //微博历史上今天
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_HISTORY - 微博历史上今天>>>>");
                SocialDataAdapterHelper.converHistory(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 0:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_NEW - 新微博>>>>");
                SocialDataAdapterHelper.converWeiboNew(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 1:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_LIKE - 点赞微博>>>>");
                SocialDataAdapterHelper.converWeiboPraise(helper, item, sysTime, false, 3, adapter.getHeaderLayoutCount());
                break;
            case 2:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_REPOST - 转发微博>>>>");
                SocialDataAdapterHelper.converWeiboRepost(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 3:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_HUATI - 微博话题>>>>");
                SocialDataAdapterHelper.converHotTopic(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 4:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_HOT - 热门微博>>>>");
                SocialDataAdapterHelper.converWeiboHot(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 5:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_HOT_SEARCH - 微博热搜>>>>");
                SocialDataAdapterHelper.converHotSearch(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 6:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_ADD_FOLLOW - 微博关注谁>>>>");
                SocialDataAdapterHelper.converNewFollow(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 7:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_BE_ROLLCALL - 微博被@>>>>");
                SocialDataAdapterHelper.converWeiboBeAt(helper, item, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 8:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_COMMENT - 微博评论>>>>");
                SocialDataAdapterHelper.converWeiboComment(helper, item, sysTime, false, 3, adapter.getHeaderLayoutCount());
                break;
            case 9:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_BE_LIKE - 微博被点赞>>>>");
                SocialDataAdapterHelper.converWeiboPraise(helper, item, sysTime, true, 3, adapter.getHeaderLayoutCount());
                break;
            case 10:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_BE_COMMENT - 微博被评论>>>>");
                SocialDataAdapterHelper.converWeiboComment(helper, item, sysTime, true, 3, adapter.getHeaderLayoutCount());
                break;
            case 11:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_WEIBO_ONLINE_TOP - 微博实时在线状态>>>>");
                // The online-status row is bound from the star and the combination response, not
                // from the row item, so every type-11 item shows the same content.
                HomepagesocialAdapterHelperWeiboOnlineTop.convert(helper, starInfoListItem, starcombinationInforesponse, needNotifyWeiboonlineDatasetChanged, hasInitspacingInPixels);
                // After the first type-11 binding, this flag stays true for the life of the
                // fragment.
                if (!hasInitspacingInPixels) {
                    hasInitspacingInPixels = true;
                }
                break;
            case 12: //instagram
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_INSTAGRAM_NEW_TEXT>>>>");
                HomePageSocialAdapterHelperInstagramText.convert(context, helper, item, starInfoListItem, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 13: //instagram
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_INSTAGRAM_NEW_PHOTO>>>>");
                HomePageSocialAdapterHelperInstagramPhoto.convert(context, helper, item, starInfoListItem, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 14: //instagram
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_INSTAGRAM_NEW_VIDEO>>>>");
                HomePageSocialAdapterHelperInstagramVideo.convert(context, helper, item, starInfoListItem, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 17: //instagram
                // The mixed-media and multi-image helpers also get the square grid size computed
                // in onCreate.
                HomePageSocialAdapterHelperInstagramMix.convert(context, helper, item, starInfoListItem, photoWidth, photoHeight, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 18: //twitter
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_TWITTER_NEW_TEXT>>>>");
                HomePageSocialAdapterHelperTwitterText.convert(context, helper, item, starInfoListItem, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 19: //twitter
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_TWITTER_NEW_PHOTO>>>>");
                HomePageSocialAdapterHelperTwitterPhoto.convert(context, helper, item, starInfoListItem, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 20: //twitter
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_TWITTER_NEW_VIDEO>>>>");
                HomePageSocialAdapterHelperTwitterVideo.convert(context, helper, item, starInfoListItem, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 23: //twitter
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_TWITTER_MULTI>>>>");
                HomePageSocialAdapterHelperTwitterMulti.convert(context, helper, item, starInfoListItem, photoWidth, photoHeight, sysTime, 3, adapter.getHeaderLayoutCount());
                break;
            case 27:
                Logger.LOG(TAG, ">>>>+++++STAR_HOMEPAGE_TYPE_COVER_FEED_IDOL_ENTER 入驻明星动态>>>>");
                // This helper takes its arguments in a different order and uses the application
                // context.
                HomePageSocialHelperIdolNewEnter.convert(IdolApplication.getContext(), starInfoListItem, item, helper, sysTime, photoWidth, photoHeight, 3);
                break;
            case 24:
                Logger.LOG(TAG, ">>>>+++++FEED_TYPE_EMPTY>>>>");
                break;
            case 104: //通用回复动态
                SocialCommonAdapterHelper.converSocialCommonReply(helper, item, sysTime, adapter.getHeaderLayoutCount(), 1);
                break;
            case 105: //通用关注
                SocialCommonAdapterHelper.converSocialFollow(helper, item, sysTime, adapter.getHeaderLayoutCount(), 1);
                break;
        }
    }

    /**
     * Runs on the calling thread. It reads the cached feed, sysTime and lastSearch for starid,
     * puts the cached idol-message row and then a fresh online-status row at index 0, drops null
     * entries, and posts INIT_CACHE_DATA_DONE with the result. Final order: online-status row,
     * idol-message row, cached feed.
     */
    public void startInitcacheDataTask() {
        dataItemArrayListTemp = HomepagesocialListParamSharedPreference.getInstance().getHomePageFeedListItemArrayList(context, starid);
        lastSearch = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(starid, "2");
        sysTime = HomepagesocialListParamSharedPreference.getInstance().getsysTime(context, "" + starid);
        Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask lastSearch==" + lastSearch);
        Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask sysTime==" + sysTime);
        if (dataItemArrayListTemp == null) {
            dataItemArrayListTemp = new ArrayList<MainFoundsocialDetailItem>();
        }

        // Same threshold as the network path. Example: a cache of 4 items sets loadFinish, so load
        // more stays off until a refresh resets it.
        if(dataItemArrayListTemp != null && dataItemArrayListTemp.size() < 6){
            loadFinish = true;
        }

        // The idol-message row is added only outside onIdolsocial mode, only for a star with
        // is_enter equal to 1, and only when one was cached.
        if (!onIdolsocial && starInfoListItem != null && starInfoListItem.getIs_enter() == 1) {
            listItemIdolenter = HomepagesocialListParamSharedPreference.getInstance().getMainFoundsocialDetailItem(context, starid);
            if (listItemIdolenter != null && dataItemArrayListTemp != null) {
                removeIdolEnter();
                dataItemArrayListTemp.add(0, listItemIdolenter);
            }
        }

        if (!onIdolsocial) {
            // Cached combination data is applied with showIdolscreen false, so no follow-up
            // request starts from here.
            starcombinationInforesponse = HomepagesocialListParamSharedPreference.getInstance().getHomePageStarcombinationInfoResponse(context, starid);
            if (starcombinationInforesponse != null && starcombinationInforesponse.list != null && starcombinationInforesponse.list.length > 0) {
                delstarcombinationResponse(starcombinationInforesponse, false);
                if (dataItemArrayListTemp != null) {
                    // A blank item is enough for type 11, since its binding reads the combination
                    // response, not the item.
                    MainFoundsocialDetailItem detailItem = new MainFoundsocialDetailItem();
                    detailItem.setItemType(11);
                    removeIdolWeiboTop();
                    dataItemArrayListTemp.add(0, detailItem);

                }
            }
        }

        if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
            Logger.LOG(TAG, ">>>>>>>===dataItemArrayListTempcache ==" + dataItemArrayListTemp);
            // drop null entries from the cached list
            for (Iterator<MainFoundsocialDetailItem> iterator = dataItemArrayListTemp.iterator(); iterator != null && iterator.hasNext(); ) {
                MainFoundsocialDetailItem detailItem = iterator.next();
                if (detailItem == null) {
                    iterator.remove();
                }
            }
        }

        boolean cacheDataFinish = false;
        // cacheDataFinish is true whenever the staging list has any item, including when it holds
        // only the online-status or idol-message row.
        if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
            cacheDataFinish = true;
            Logger.LOG(TAG, ">>>>>>>===dataItemArrayListTemp ==" + dataItemArrayListTemp);
        } else {
            cacheDataFinish = false;
            Logger.LOG(TAG, ">>>>>>>===dataItemArrayListTemp == null>>>>>>>");
        }

        // The list and sysTime travel in the message bundle, and the handler reassigns the fields
        // from it.
        Message msg = Message.obtain();
        msg.what = INIT_CACHE_DATA_DONE;
        Bundle data = new Bundle();
        data.putBoolean("cacheDataFinish", cacheDataFinish);
        data.putParcelableArrayList("dataItemArrayListTemp", dataItemArrayListTemp);
        data.putString("sysTime", sysTime);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * First step of every load. Both outcomes end in INIT_IDOL_COMBINATION_DATA_DONE: onError gets
     * there after clearing the response, onNext through delstarcombinationResponse. Inside the
     * callbacks starid is this method's parameter, which shadows the field, so the response is
     * cached under the sid that was requested.
     */
    private void startGetIdolcombinationDataTask(int starid) {
        isRefreshing = true;
        Observable<StarcombinationInfoResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolCombination(starid);
        IdolHttpRequest idolHttpRequest = IdolHttpRequest.getInstance();
        subscriptionGetIdolcombinationDataTask = idolHttpRequest.setSubscribe(observable,new Observer<StarcombinationInfoResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("onCompleted");
                // onCompleted also clears the flag, so a stream that completes without onNext
                // still releases refreshData.
                isRefreshing = false;
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取明星组合列表onError: " + e.toString());
                isRefreshing = false;
                starcombinationInforesponse = null;
                handler.sendEmptyMessage(INIT_IDOL_COMBINATION_DATA_DONE);
            }

            @Override
            public void onNext(StarcombinationInfoResponse response) {
                Logs.i("获取明星组合列表onNext response==" + response);
                Logs.i("获取明星组合列表onNext response.acount_status==" + response.acount_status);
                isRefreshing = false;
                HomepagesocialListParamSharedPreference.getInstance().setHomePageStarcombinationInfoResponse(IdolApplication.getContext(), response, starid);
                delstarcombinationResponse(response, true);
            }
        });

    }

    /**
     * Stores the response, sets the online-status notify flag and rebuilds the dialog lists. When
     * showIdolscreen is true the next request is triggered, even for a null response; the cache
     * loader passes false.
     */
    public void delstarcombinationResponse(StarcombinationInfoResponse response, boolean showIdolscreen) {
        needNotifyWeiboonlineDatasetChanged = true;
        starcombinationInforesponse = response;
        if (response != null) {
            delacountstatus(starcombinationInforesponse.acount_status);
            delstarcombinationInfoList();
            if (showIdolscreen) {
                handler.sendEmptyMessage(INIT_IDOL_COMBINATION_DATA_DONE);
            }
        } else {
            if (showIdolscreen) {
                handler.sendEmptyMessage(INIT_IDOL_COMBINATION_DATA_DONE);
            }
        }
    }

    /**
     * Rebuilds the account-type list in a fixed order, with one row per type whose count is above
     * zero. Example: counts 2, 0, 5 give two rows, the first type's label and "Twitter"; a null
     * argument leaves the list empty.
     */
    public void delacountstatus(StarcombinationInfoAcountstatus response) {
        if (starcombinationInfoAcountstatusItemArrayList != null
                && starcombinationInfoAcountstatusItemArrayList.size() > 0) {
            starcombinationInfoAcountstatusItemArrayList.clear();
        }
        if (response != null && response.getWeibo() > 0) {
            StarcombinationInfoAcountstatusItem statusItem = new StarcombinationInfoAcountstatusItem();
            statusItem.setItemMainType(0);
            statusItem.setType("微博");
            statusItem.setStatus(0);
            starcombinationInfoAcountstatusItemArrayList.add(statusItem);
        }

        if (response != null && response.getIns() > 0) {
            StarcombinationInfoAcountstatusItem statusItem = new StarcombinationInfoAcountstatusItem();
            statusItem.setItemMainType(0);
            statusItem.setType("INS");
            statusItem.setStatus(0);
            starcombinationInfoAcountstatusItemArrayList.add(statusItem);
        }

        if (response != null && response.getTwitter() > 0) {
            StarcombinationInfoAcountstatusItem statusItem = new StarcombinationInfoAcountstatusItem();
            statusItem.setItemMainType(0);
            statusItem.setType("Twitter");
            statusItem.setStatus(0);
            starcombinationInfoAcountstatusItemArrayList.add(statusItem);
        }
    }

    /**
     * Replaces the star list with a same-length array that keeps only named entries, so unnamed
     * slots become null but still count toward the length. Named entries get itemType 1 when the
     * length is above 3, else 0. Example: five entries with two unnamed keep length 5, so the
     * three named ones get type 1.
     */
    public void delstarcombinationInfoList() {
        if (starcombinationInforesponse != null && starcombinationInforesponse.list != null && starcombinationInforesponse.list.length > 0) {
            StarInfoListItem[] starInfoListItems_son = starcombinationInforesponse.list;
            StarInfoListItem[] starInfoListItems = new StarInfoListItem[starcombinationInforesponse.list.length];
            for (int index = 0; index < starcombinationInforesponse.list.length; index++) {
                StarInfoListItem item = starcombinationInforesponse.list[index];
                if (item != null && item.getName() != null && !StringUtil.isEmpty(item.getName())) {
                    starInfoListItems[index] = item;
                }
            }
            starcombinationInforesponse.list = starInfoListItems;
        }

        if (starcombinationInforesponse != null && starcombinationInforesponse.list != null && starcombinationInforesponse.list.length > 3) {
            for (int index = 0; index < starcombinationInforesponse.list.length; index++) {
                StarInfoListItem item = starcombinationInforesponse.list[index];
                if (item != null && item.getName() != null && !StringUtil.isEmpty(item.getName())) {
                    item.setItemType(1);
                }
            }
        } else if (starcombinationInforesponse != null && starcombinationInforesponse.list != null) {
            for (int index = 0; index < starcombinationInforesponse.list.length; index++) {
                StarInfoListItem item = starcombinationInforesponse.list[index];
                if (item != null && item.getName() != null && !StringUtil.isEmpty(item.getName())) {
                    item.setItemType(0);
                }
            }
        }
    }

    private Subscription subscriptionGetHomePageidolHeaderFeedListDataTask;

    /**
     * Fetches one idol message (the caller passes limit 1) and keeps it as the type-27 row, saved
     * to preferences for the cache loader. On error an empty type-27 row is saved instead. Either
     * way, INIT_IDOL_FEED_LIST_DONE then starts the feed request.
     */
    private void startGetHomePageidolHeaderFeedListDataTask(int starid, String type, String
            offset, int limit) {
        isRefreshing = true;
        Map<String, Object> optionsMap = new HashMap<>();
        optionsMap.put("starid", starid);
        optionsMap.put("type", type);
        // An empty or null offset is left out of the query.
        if (!TextUtils.isEmpty(offset)) {
            optionsMap.put("offset", offset);
        }
        optionsMap.put("limit", limit);

        String url = "https://api.fanfeed.example/api_moblie_idol_star_dongtai.php?action=get_star_dongtai_list";
        Observable<GetMainPersonalStarsocialIdolPageListResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSocialPublishList(url, optionsMap);

        IdolHttpRequest idolHttpRequest = IdolHttpRequest.getInstance();
        subscriptionGetHomePageidolHeaderFeedListDataTask = idolHttpRequest.setSubscribe(observable,new Observer<GetMainPersonalStarsocialIdolPageListResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("onCompleted");
                isRefreshing = false;
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取明星发布动态列表onError: " + e.toString());
                isRefreshing = false;
                listItemIdolenter = new MainFoundsocialDetailItem();
                listItemIdolenter.setItemType(27);
                HomepagesocialListParamSharedPreference.getInstance().setMainFoundsocialDetailItem(IdolApplication.getContext(), listItemIdolenter, HomepagesocialFragmentRecyclerView.this.starid);
                handler.sendEmptyMessage(INIT_IDOL_FEED_LIST_DONE);
            }

            @Override
            public void onNext(GetMainPersonalStarsocialIdolPageListResponse response) {
                Logs.i("获取明星发布动态列表onNext response==" + response);
                isRefreshing = false;
                listItemIdolenter = new MainFoundsocialDetailItem();
                listItemIdolenter.setItemType(27);
                if (response != null) {
                    if (response.list != null && response.list.length > 0) {
                        for (int index = 0; index < response.list.length; index++) {
                            MainFoundsocialDetailItem item = response.list[index];
                            // Only the first element is kept; the later iterations change nothing.
                            if (index == 0) {
                                listItemIdolenter = item;
                            }
                        }
                        listItemIdolenter.setItemType(27);
                    }
                }
                HomepagesocialListParamSharedPreference.getInstance().setMainFoundsocialDetailItem(IdolApplication.getContext(), listItemIdolenter, HomepagesocialFragmentRecyclerView.this.starid);
                handler.sendEmptyMessage(INIT_IDOL_FEED_LIST_DONE);
            }
        });
    }

    /**
     * Builds the query from the device identifiers, the optional type filter, starid, page, count,
     * the offset cursor and, on page one only, lastSearch. Inside the callbacks starid refers to
     * this parameter, which shadows the field.
     */
    private void startGetListDataTask(String type, int starid, int loadDataMode) {
        Logs.i(">>>>>>++++++>>>>>>+++获取社交动态列表数据 ==");

        isRefreshing = true;
        Map<String, Object> optionsMap = new HashMap<>();
        // The channel and device identifiers are read from the application context and sent with
        // every page.
        final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        final String imei = IdolUtil.getIMEI(context.getApplicationContext());
        final String mac = IdolUtil.getMac(context.getApplicationContext());
        // Debug-only logging; lastSearch must parse as a long here.
        if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
            Logs.i(">>>>>>++++++>>>>>>+++获取社交动态列表数据 lastSearch ==" + lastSearch + "；starid==" + starid);
            if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                Logs.i(">>>>+++>>>>>>++++>>>获取社交动态列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)) + "；starid==" + starid);
            }
        }
        optionsMap.put("channelId", channelId);
        optionsMap.put("imei", imei);
        optionsMap.put("mac", mac);
        if (type != null && !TextUtils.isEmpty(type)) {
            optionsMap.put("type", type);
        }
        optionsMap.put("starid", starid);
        optionsMap.put("page", page);
        optionsMap.put("count", count);
        if (!TextUtils.isEmpty(offset)) {
            optionsMap.put("offset", offset);
        }
        if (page == 1) {
            if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                optionsMap.put("lastSearch", lastSearch);
            }
        }
        String url = "https://api.fanfeed.example/api_moblie_idol_star_dongtai.php?action=get_star_dongtai_list";
        Observable<HomePageGetUnofficialFeedListResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSocialFeedList(url, optionsMap);
        IdolHttpRequest idolHttpRequest = IdolHttpRequest.getInstance();
        subscriptionGetListDataTask = idolHttpRequest.setSubscribe(observable,new Observer<HomePageGetUnofficialFeedListResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("onCompleted");
                isRefreshing = false;
            }

            // On page one the staging list is replaced by a single empty row of type 24, the saved
            // feed cache is cleared, the refresh is reported as failed, and INIT_DATA_FINISH shows
            // the empty state with load more ended. On a later page, LOAD_MORE_NO_RESULT ends load
            // more and steps page back.
            @Override
            public void onError(Throwable e) {
                Logs.i("获取明星Feed动态列表onError : " + e.toString());
                Logs.i("获取明星Feed动态列表onError page==" + page);
                isRefreshing = false;
                if (page == 1) {
                    if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
                        dataItemArrayListTemp.clear();
                    }
                    MainFoundsocialDetailItem item = new MainFoundsocialDetailItem();
                    item.setItemType(24);
                    dataItemArrayListTemp.add(item);
                    // starid here is the parameter, so the cleared cache belongs to the star that
                    // was requested.
                    HomepagesocialListParamSharedPreference.getInstance().setHomePageFeedListItemArrayList(context, starid, null);
                    Logger.LOG(TAG, ">>>>>=======INIT_DATA_FINISH mode ==" + loadDataMode);
                    Logger.LOG(TAG, ">>>>>=======INIT_DATA_FINISH refreshMode ==" + refreshMode);
                    if (refreshMode == REFRESH_MODE_ON_CLICK) {
                        handler.sendEmptyMessage(REFRESH_MODE_ON_CLICK_FAIL);
                    } else if (refreshMode == REFRESH_MODE_ON_PULL_TO_REFRESH) {
                        handler.sendEmptyMessage(REFRESH_MODE_ON_PULL_TO_REFRESH_FAIL);
                    }

                    loadFinish = true;
                    handler.sendEmptyMessage(INIT_DATA_FINISH);

                } else {
                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                }
            }

            @Override
            public void onNext(HomePageGetUnofficialFeedListResponse response) {
                try {
                    Logs.i("获取明星Feed动态列表onNext response==" + response);
                    isRefreshing = false;
                    if (response != null) {
                        sysTime = response.sys_time;
                        // Set to the current time on every successful response, but saved, and
                        // sent again, only for page one.
                        lastSearch = "" + System.currentTimeMillis();
                        update_count = response.update_count;
                        error_code = response.error_code;
                        Logs.i(">>>>>===response sysTime==" + sysTime);
                        Logs.i(">>>>>===response lastSearch==" + lastSearch);
                        Logs.i(">>>>>+++++++===response update_count==" + update_count);
                        Logs.i(">>>>>+++++++===response error_code==" + error_code);
                        if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                            Logs.i(">>>>>++++++response update lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)));
                        }
                        Logs.i(">>>>>+++++++===response page==" + page);
                        // Page-one responses record a statistics event, save lastSearch under key
                        // "2" of the dot cache, and save sysTime for the cache loader.
                        if (page == 1) {
                            IdolUtilstatistical.initIdolHomepagenew(starInfoListItem, Integer.parseInt("2"));
                            HomePageDotCache.updateSecondaryDotCacheLastSearch(starid, "2", lastSearch);
                            HomepagesocialListParamSharedPreference.getInstance().setsysTime(context, sysTime, starid + "");
                        }

                        // A positive error_code means a server error even though the request
                        // succeeded. Page one reports the refresh as failed, then picks an INIT_*
                        // or ON_REFRESH_* message from loadDataMode; later pages get a LOAD_MORE_*
                        // message.
                        if (error_code > 0) {
                            if (page == 1) {
                                if (refreshMode == REFRESH_MODE_ON_CLICK) {
                                    handler.sendEmptyMessage(REFRESH_MODE_ON_CLICK_FAIL);
                                } else if (refreshMode == REFRESH_MODE_ON_PULL_TO_REFRESH) {
                                    handler.sendEmptyMessage(REFRESH_MODE_ON_PULL_TO_REFRESH_FAIL);
                                }
                                // Codes as the log lines label them: 10115 is not logged in and
                                // leads to the login jump; 10094 and 10097 are network errors;
                                // 10098 and 10099 are timeouts; 10096 and any other code count as
                                // no result.
                                switch (error_code) {
                                    case 10115:
                                        Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                                        handler.sendEmptyMessage(USER_UN_LOGIN);
                                        break;
                                    case 10094:
                                        Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
                                        if (loadDataMode == MODE_INIT_REFRESH) {
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                        } else if (loadDataMode == MODE_ON_REFRESH) {
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                        } else {
                                            Logger.LOG(TAG, ">>>>mode error>>>>");
                                        }
                                        break;
                                    case 10096:
                                        Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
                                        if (loadDataMode == MODE_INIT_REFRESH) {
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                        } else if (loadDataMode == MODE_ON_REFRESH) {
                                            handler.sendEmptyMessage(ON_REFRESH_NO_RESULT);
                                        } else {
                                            Logger.LOG(TAG, ">>>>mode error>>>>");
                                        }
                                        break;
                                    case 10097:
                                        Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                                        if (loadDataMode == MODE_INIT_REFRESH) {
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                        } else if (loadDataMode == MODE_ON_REFRESH) {
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                        } else {
                                            Logger.LOG(TAG, ">>>>mode error>>>>");
                                        }
                                        break;
                                    case 10099:
                                        Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
                                        if (loadDataMode == MODE_INIT_REFRESH) {
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                        } else if (loadDataMode == MODE_ON_REFRESH) {
                                            handler.sendEmptyMessage(ON_REFRESH_TIMEOUT_ERROR);
                                        } else {
                                            Logger.LOG(TAG, ">>>>mode error>>>>");
                                        }
                                        break;
                                    case 10098:
                                        Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                                        if (loadDataMode == MODE_INIT_REFRESH) {
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                        } else if (loadDataMode == MODE_ON_REFRESH) {
                                            handler.sendEmptyMessage(ON_REFRESH_TIMEOUT_ERROR);
                                        } else {
                                            Logger.LOG(TAG, ">>>>mode error>>>>");
                                        }
                                        break;
                                    default:
                                        if (loadDataMode == MODE_INIT_REFRESH) {
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                        } else if (loadDataMode == MODE_ON_REFRESH) {
                                            handler.sendEmptyMessage(ON_REFRESH_NO_RESULT);
                                        } else {
                                            Logger.LOG(TAG, ">>>>mode error>>>>");
                                        }
                                        break;
                                }
                            } else {
                                // Load-more mapping of the same codes. 10114, which the log labels
                                // as a failed login, is only logged and sends no message, so page
                                // is not stepped back.
                                switch (error_code) {
                                    case 10114:
                                        Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
                                        break;
                                    case 10115:
                                        Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                                        handler.sendEmptyMessage(USER_UN_LOGIN);
                                        break;
                                    case 10094:
                                        Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
                                        handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                        break;
                                    case 10096:
                                        Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
                                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                        break;
                                    case 10097:
                                        Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                                        handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                        break;
                                    case 10099:
                                        Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
                                        handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                        break;
                                    case 10098:
                                        Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                                        handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                        break;
                                    default:
                                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                        break;
                                }
                            }
                        } else {
                            if (response != null && response.list != null && response.list.length > 0) {
                                MainFoundsocialDetailItem homePageStarUnofficianListItem_temp = response.list[response.list.length - 1];
                                // The last item's add_time becomes the cursor that the next page
                                // sends as offset.
                                offset = response.list[response.list.length - 1].getAdd_time();
                                Logger.LOG(TAG, ">>>>>+++++++===response page==" + page);
                                Logger.LOG(TAG, ">>>>>+++++++===response response.list.length==" + response.list.length);

                                if (response != null && response.list != null) {
                                    // Fewer than 6 items marks the last page, although a full page
                                    // is 10. Example: 10 items keep load more on; 4 items end it.
                                    if (response.list.length < 6) {
                                        loadFinish = true;
                                    }
                                }

                                ArrayList<MainFoundsocialDetailItem> homePageStarUnofficianListItemArrayList = new ArrayList<MainFoundsocialDetailItem>();
                                for (int index = 0; index < response.list.length; index++) {
                                    MainFoundsocialDetailItem homePageStarUnofficianListItem = response.list[index];
                                    homePageStarUnofficianListItem.setWeibo_switch(response.weibo_switch);
                                    Logger.LOG(TAG, ">>>>>===response item ==" + homePageStarUnofficianListItem);
                                    if (homePageStarUnofficianListItem != null) {
                                        homePageStarUnofficianListItemArrayList.add(homePageStarUnofficianListItem);
                                    }
                                }
                                // Maps each server type string, compared ignoring case, to an
                                // itemType and appends the item to the staging list; unknown
                                // strings and items with a null type are dropped. "common",
                                // "common_reply" and "common_follow" become 43, 104 and 105, and
                                // the add-follow and cancel-follow strings become 15, 16, 21 and
                                // 22. For "weibo_new", a repost with a retweeted id becomes 2, a
                                // post whose source equals the birthday label becomes 100, and
                                // anything else becomes 0.
                                for (int index = 0; index < homePageStarUnofficianListItemArrayList.size(); index++) {
                                    MainFoundsocialDetailItem homePageStarUnofficianListItem = homePageStarUnofficianListItemArrayList.get(index);
                                    if (homePageStarUnofficianListItem != null && homePageStarUnofficianListItem.getType() != null) {
                                        String type = homePageStarUnofficianListItem.getType();
                                        if (type != null && type.equalsIgnoreCase("common")) {
                                            homePageStarUnofficianListItem.setItemType(43);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_new")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_NEW - 新微博>>>>>> ");
                                            if (homePageStarUnofficianListItem != null && homePageStarUnofficianListItem.getData_weibo_new() != null
                                                    && homePageStarUnofficianListItem.getData_weibo_new().getRetweeted_status() != null
                                                    && homePageStarUnofficianListItem.getData_weibo_new().getRetweeted_status().getId() != null) {
                                                Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_NEW - 转发微博>>>>>> ");
                                                homePageStarUnofficianListItem.setItemType(2);
                                                dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                            } else {
                                                String sources = homePageStarUnofficianListItem.getData_weibo_new().getSource();
                                                if(!TextUtils.isEmpty(sources) && sources.equalsIgnoreCase("生日动态")){
                                                    homePageStarUnofficianListItem.setItemType(100);
                                                    dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                }else{
                                                    Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem.getData_weibo_new().getRetweeted_status().getId() == null>>>>>>");
                                                    Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_NEW - 非转发微博>>>>>> ");
                                                    homePageStarUnofficianListItem.setItemType(0);
                                                    dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                }
                                            }
                                        } else if (type != null && type.equalsIgnoreCase("weibo_like")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_LIKE - 微博赞>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(1);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_huati")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_HUATI - 微博话题>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(3);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_top")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_TOP - 热门微博>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(4);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_search")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_SEARCH - 微博热搜>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(5);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_add_follow")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博关注>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(6);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_be_rollcall")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_BE_ROLLCALL - 微博被@>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(7);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_comment")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_COMMENT - 微博评论>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(8);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_be_like")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_BE_LIKE - 微博被点赞>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(9);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_be_comment")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_BE_COMMENT - 微博被评论>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(10);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("weibo_history")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_HISTORY - 微博历史上今天>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(102);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("greetings")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_WEIBO_GREETING - 微博问候>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(101);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("ins_new")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_INS_NEW - 发布新instagram>>>>>> ");
                                            // Checked in order: more than one mixed picture gives
                                            // 17, then video gives 14, images 13 and text 12; a
                                            // post with none of these is dropped.
                                            if (homePageStarUnofficianListItem != null && homePageStarUnofficianListItem.getData_ins_new() != null) {
                                                Logger.LOG(TAG, ">>>>>=======homePageStarUnofficialListItem.getData_ins_new() != null>>>>>> ");
                                                if (homePageStarUnofficianListItem.getData_ins_new().getMix_pics() != null
                                                        && homePageStarUnofficianListItem.getData_ins_new().getMix_pics().length > 1) {
                                                    homePageStarUnofficianListItem.setItemType(17);
                                                    dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                } else if (homePageStarUnofficianListItem.getData_ins_new().getVideos() != null) {
                                                    homePageStarUnofficianListItem.setItemType(14);
                                                    dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                } else if (homePageStarUnofficianListItem.getData_ins_new().getImages() != null) {
                                                    homePageStarUnofficianListItem.setItemType(13);
                                                    dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                } else if (homePageStarUnofficianListItem.getData_ins_new().getText() != null) {
                                                    homePageStarUnofficianListItem.setItemType(12);
                                                    dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                }
                                            } else {
                                                Logger.LOG(TAG, ">>>>>=======homePageStarUnofficialListItem.getData_ins_new() == null>>>>>> ");
                                            }
                                        } else if (type != null && type.equalsIgnoreCase("ins_add_follow")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_INS_ADD_FOLLOW - instagram新增关注>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(15);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("ins_cancel_follow")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_INS_CANCEL_FOLLOW - instagram取消关注>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(16);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("tw_new")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_TW_NEW - 发布新twitter>>>>>> ");
                                            // Checked in order: video gives 20, more than one
                                            // image 23, a single image 19, then text 18; a post
                                            // with none is dropped. Example: three images and no
                                            // video give 23.
                                            if (homePageStarUnofficianListItem != null && homePageStarUnofficianListItem.getData_tw_new() != null) {
                                                Logger.LOG(TAG, ">>>>>=======homePageStarUnofficialListItem.getData_tw_new() != null>>>>>> ");
                                                if (homePageStarUnofficianListItem.getData_tw_new().getVideo() != null) {
                                                    homePageStarUnofficianListItem.setItemType(20);
                                                    dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                } else if (homePageStarUnofficianListItem.getData_tw_new().getImages() != null) {
                                                    if (homePageStarUnofficianListItem.getData_tw_new().getImages().length > 1) {
                                                        homePageStarUnofficianListItem.setItemType(23);
                                                        dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                    } else {
                                                        homePageStarUnofficianListItem.setItemType(19);
                                                        dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                    }
                                                } else if (homePageStarUnofficianListItem.getData_tw_new().getText() != null) {
                                                    homePageStarUnofficianListItem.setItemType(18);
                                                    dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                                }
                                            } else {
                                                Logger.LOG(TAG, ">>>>>=======homePageStarUnofficialListItem.getData_tw_new() == null>>>>>> ");
                                            }
                                        } else if (type != null && type.equalsIgnoreCase("tw_add_follow")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_TW_ADD_FOLLOW - twitter新增关注>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(21);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        } else if (type != null && type.equalsIgnoreCase("tw_cancel_follow")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_TW_CANCEL_FOLLOW - twitter取消关注>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(22);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        }else if (type != null && type.equalsIgnoreCase("common_reply")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_TW_CANCEL_FOLLOW - twitter取消关注>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(104);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        }else if (type != null && type.equalsIgnoreCase("common_follow")) {
                                            Logger.LOG(TAG, ">>>>>=======TYPE_TW_CANCEL_FOLLOW - twitter取消关注>>>>>> ");
                                            homePageStarUnofficianListItem.setItemType(105);
                                            dataItemArrayListTemp.add(homePageStarUnofficianListItem);
                                        }
                                    } else {
                                        Logger.LOG(TAG, ">>>>>=======homePageStarUnofficialListItem.getType == null>>>>>>");
                                    }
                                }

                                // On later pages the staging list already holds the earlier pages,
                                // so it is non-empty here, and LOAD_MORE_DATA redisplays
                                // everything.
                                if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
                                    if (page == 1) {
                                        if (refreshMode == REFRESH_MODE_ON_CLICK) {
                                            handler.sendEmptyMessage(REFRESH_MODE_ON_CLICK_DONE);
                                        } else if (refreshMode == REFRESH_MODE_ON_PULL_TO_REFRESH) {
                                            handler.sendEmptyMessage(REFRESH_MODE_ON_PULL_TO_REFRESH_DONE);
                                        }
                                        handler.sendEmptyMessage(INIT_DATA_FINISH);
                                    } else {
                                        handler.sendEmptyMessage(LOAD_MORE_DATA);
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++dataItemArrayListTemp == null>>>>>>");
                                    loadFinish = true;
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                }
                                // Saves every non-null item of page one, including ones the type
                                // mapping dropped, as the cache that startInitcacheDataTask reads.
                                if (page == 1) {
                                    HomepagesocialListParamSharedPreference.getInstance().setHomePageFeedListItemArrayList(context, starid, homePageStarUnofficianListItemArrayList);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>=======response.list为空，没有明星动态数据>>>>>>");
                                // Empty page one: leftover type-24 rows are removed before one new
                                // empty row is added. The cache is then cleared, the refresh
                                // reported as failed and load more ended before INIT_DATA_FINISH
                                // shows the result.
                                if (page == 1) {
                                    if (dataItemArrayListTemp != null && dataItemArrayListTemp.size() > 0) {
                                        for (int index = 0; index < dataItemArrayListTemp.size(); index++) {
                                            MainFoundsocialDetailItem item = dataItemArrayListTemp.get(index);
                                            if (item != null && item.getItemType() == 24) {
                                                dataItemArrayListTemp.remove(index);
                                            }
                                        }
                                    }
                                    MainFoundsocialDetailItem item = new MainFoundsocialDetailItem();
                                    item.setItemType(24);
                                    dataItemArrayListTemp.add(item);
                                    HomepagesocialListParamSharedPreference.getInstance().setHomePageFeedListItemArrayList(context, starid, null);
                                    Logger.LOG(TAG, ">>>>>=======INIT_DATA_FINISH mode ==" + loadDataMode);
                                    Logger.LOG(TAG, ">>>>>=======INIT_DATA_FINISH refreshMode ==" + refreshMode);
                                    if (refreshMode == REFRESH_MODE_ON_CLICK) {
                                        handler.sendEmptyMessage(REFRESH_MODE_ON_CLICK_FAIL);
                                    } else if (refreshMode == REFRESH_MODE_ON_PULL_TO_REFRESH) {
                                        handler.sendEmptyMessage(REFRESH_MODE_ON_PULL_TO_REFRESH_FAIL);
                                    }

                                    loadFinish = true;
                                    handler.sendEmptyMessage(INIT_DATA_FINISH);
                                } else {
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                }
                            }
                        }
                    } else {
                        // A null response counts as a failure for the current page. On page one
                        // the refresh fails and the mode picks the no-result message; on later
                        // pages load more ends and page steps back.
                        Logger.LOG(TAG, ">>>>>=======response == null>>>>>>");
                        if (page == 1) {
                            if (refreshMode == REFRESH_MODE_ON_CLICK) {
                                handler.sendEmptyMessage(REFRESH_MODE_ON_CLICK_FAIL);
                            } else if (refreshMode == REFRESH_MODE_ON_PULL_TO_REFRESH) {
                                handler.sendEmptyMessage(REFRESH_MODE_ON_PULL_TO_REFRESH_FAIL);
                            }
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (loadDataMode == MODE_ON_REFRESH) {
                                handler.sendEmptyMessage(ON_REFRESH_NO_RESULT);
                            }
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    }
                }catch(Exception e){
                    // Any exception while parsing is logged and reported as a failed load for
                    // the current page.
                    Logs.i("catch error = " + e.toString());
                    if (page == 1) {
                        if (refreshMode == REFRESH_MODE_ON_CLICK) {
                            handler.sendEmptyMessage(REFRESH_MODE_ON_CLICK_FAIL);
                        } else if (refreshMode == REFRESH_MODE_ON_PULL_TO_REFRESH) {
                            handler.sendEmptyMessage(REFRESH_MODE_ON_PULL_TO_REFRESH_FAIL);
                        }
                        if (loadDataMode == MODE_INIT_REFRESH) {
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        } else if (loadDataMode == MODE_ON_REFRESH) {
                            handler.sendEmptyMessage(ON_REFRESH_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }
            }
        });
    }

    /**
     * Runs every screen change and next request from the handler. The load chain goes
     * INIT_CACHE_DATA_DONE, then refreshData or initData, INIT_IDOL_COMBINATION_DATA_DONE,
     * optionally INIT_IDOL_FEED_LIST_DONE, and finally INIT_DATA_FINISH or LOAD_MORE_DATA into
     * setData.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case ON_REFRESH_NO_RESULT: //刷新时，没有返回数据
                Logger.LOG(TAG, ">>>>++++++刷新时，没有返回数据>>>>");
                break;
            case INIT_NO_RESULT: //初始化时，没有返回数据
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                initErrorcontentView();
                break;
            case LOAD_MORE_NO_RESULT: //加载更多时，没有返回数据
                Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
                // Undoes the increment made by the load-more listener and stops further load-more
                // requests.
                page--;
                adapter.loadMoreEnd();
                break;

            case LOAD_MORE_TIMEOUT_ERROR: //加载更多时，请求超时
                Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
                if (isAdded()) {
                    UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                }
                // loadMoreFail marks the footer as failed instead of ended. page is also stepped
                // back, so a new load-more asks for the same page.
                adapter.loadMoreFail();
                page--;
                break;

            case LOAD_MORE_NETWORK_ERROR: //加载更多时，网络异常
                Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
                if (isAdded()) {
                    UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                    // Passing true to loadMoreEnd hides the footer. This call and the toast happen
                    // only while the fragment is added, but page is stepped back in every case.
                    adapter.loadMoreEnd(true);
                }
                page--;
                break;
            case ON_REFRESH_NETWORK_ERROR: //刷新时，网络异常
                Logger.LOG(TAG, ">>>>++++++刷新时，网络异常>>>>");
                if (isAdded()) {
                    UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                }
                break;
            case ON_REFRESH_TIMEOUT_ERROR: //刷新时，请求超时
                Logger.LOG(TAG, ">>>>++++++刷新时，网络异常>>>>");
                if (isAdded()) {
                    UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                }
                break;
            case INIT_TIMEOUT_ERROR: //初始化时，请求超时
                Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
                initErrorcontentView();
                break;
            case INIT_NETWORK_ERROR: //初始化时，网络异常
                Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
                initErrornetworkView();
                break;
            // No scroll to top, so the reader stays where the new page was appended.
            case LOAD_MORE_DATA: //加载更多
                Logger.LOG(TAG, ">>>>++++++LOAD_MORE_DATA>>>>");
                setData(false);
                break;
            // In-list header finish. With update_count above zero the message carries the count,
            // so 3 new items give a message with 3; otherwise the no-result text is shown. The
            // header is hidden after its delay even in onIdolsocial mode, where the text step is
            // skipped.
            case REFRESH_MODE_ON_CLICK_DONE:
                Logger.LOG(TAG, ">>>>++++++REFRESH_MODE_ON_CLICK_DONE >>>>");
                Logger.LOG(TAG, ">>>>++++++REFRESH_MODE_ON_CLICK_DONE onIdolsocial==" + onIdolsocial);
                if (!onIdolsocial) {
                    if (mRefreshHeader != null) {
                        Logger.LOG(TAG, ">>>>>++++++++++++=======mRefreshHeader !=null>>>>>>");
                        Logger.LOG(TAG, ">>>>>++++++++++++=======mRefreshHeader update_count ==" + update_count);
                        if (update_count > 0) {
                            mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                        } else {
                            if (isAdded()) {
                                mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                            }
                        }
                    }
                    if (homepageRefreshProgressListener != null) {
                        homepageRefreshProgressListener.refreshFinish(false);
                    }
                }
                hideRefreshHeader();

                break;
            // Pull refresh finish. With new items, the result strip shows the count and hides
            // again after REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME; with none, the text is set
            // but the outer strip stays hidden.
            case REFRESH_MODE_ON_PULL_TO_REFRESH_DONE:
                Logger.LOG(TAG, ">>>>++++++REFRESH_MODE_ON_PULL_TO_REFRESH_DONE>>>>");
                Logger.LOG(TAG, ">>>>>++++++++++++mRefreshHeader onIdolsocial ==" + onIdolsocial);
                Logger.LOG(TAG, ">>>>>++++++++++++mRefreshHeader update_count ==" + update_count);
                if (!onIdolsocial) {
                    if (update_count > 0) {
                        refreshResultTextView.setText("爱豆为您更新了" + update_count + "条消息");
                        mViewRefreshResult.setVisibility(View.VISIBLE);
                        refreshResultRelativeLayout.setVisibility(View.VISIBLE);
                        refreshResultTextView.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE, REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME);
                    } else {
                        if (isAdded()) {
                            refreshResultTextView.setText(getResources().getString(R.string.refresh_no_result));
                        }
                        mViewRefreshResult.setVisibility(View.GONE);
                        refreshResultRelativeLayout.setVisibility(View.VISIBLE);
                        refreshResultTextView.setVisibility(View.VISIBLE);
                    }
                    if (homepageRefreshProgressListener != null) {
                        homepageRefreshProgressListener.refreshFinish(false);
                    }
                }
                break;
            // Shows the no-result text in the in-list header and hides the header after the delay;
            // in onIdolsocial mode nothing happens.
            case REFRESH_MODE_ON_CLICK_FAIL:
                Logger.LOG(TAG, ">>>>++++++REFRESH_MODE_ON_CLICK_FAIL>>>>");
                if (!onIdolsocial) {
                    if (mRefreshHeader != null) {
                        if (isAdded())
                            mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                    }
                    if (homepageRefreshProgressListener != null) {
                        homepageRefreshProgressListener.refreshFinish(false);
                    }
                    hideRefreshHeader();
                }
                break;
            case REFRESH_MODE_ON_PULL_TO_REFRESH_FAIL:
                Logger.LOG(TAG, ">>>>++++++REFRESH_MODE_ON_PULL_TO_REFRESH_FAIL>>>>");
                if (!onIdolsocial) {
                    if (isAdded())
                        refreshResultTextView.setText(getResources().getString(R.string.refresh_no_result));
                    if (homepageRefreshProgressListener != null) {
                        homepageRefreshProgressListener.refreshFinish(false);
                    }
                    mViewRefreshResult.setVisibility(View.GONE);
                    refreshResultRelativeLayout.setVisibility(View.VISIBLE);
                    refreshResultTextView.setVisibility(View.VISIBLE);
                }
                break;
            case REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE:
                if (mViewRefreshResult != null) {
                    mViewRefreshResult.setVisibility(View.GONE);
                }
                break;

            // Shows the cached list at once and refreshes 180 ms later, in pull mode when
            // onIdolsocial is set and in click mode otherwise. Without a cache it shows the list
            // with the refresh header and loads from the network; initData leaves refreshMode as
            // it was.
            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++INIT_CACHE_DATA_DONE>>>>");
                Bundle data = msg.getData();
                boolean cacheDataFinish = data.getBoolean("cacheDataFinish");
                dataItemArrayListTemp = data.getParcelableArrayList("dataItemArrayListTemp");
                sysTime = data.getString("sysTime");

                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====cacheDataFinish ++++");
                    Logger.LOG(TAG, ">>>>>>=====cacheDataFinish onIdolsocial==" + onIdolsocial);
                    // The translation state is reset before the rows are rebuilt; INIT_DATA_FINISH
                    // does the same.
                    TranslateViewManager.getInstance().reset();
                    setData(true);
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (onIdolsocial) {
                                refreshData(null, false);
                            } else {
                                refreshData(null, true);
                            }
                        }
                    }, 180);
                } else {
                    initcontentView();
                    // The refresh header is attached before initData, so the first network load
                    // shows its progress inside the list.
                    showRefreshHeader();
                    initData();
                }
                break;

            // Next step after the combination request. A star with is_enter equal to 1 first
            // fetches its idol message, unless onIdolsocial is set; every other case goes straight
            // to the feed list.
            case INIT_IDOL_COMBINATION_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++INIT_IDOL_COMBINATION_DATA_DONE >>>>");
                Logger.LOG(TAG, ">>>>++++++INIT_IDOL_COMBINATION_DATA_DONE starInfoListItem>>>>" + starInfoListItem);
                if (!onIdolsocial) {
                    if (starInfoListItem != null && starInfoListItem.getIs_enter() == 1) {
                        startGetHomePageidolHeaderFeedListDataTask(starid, "idol_message", null, 1);
                    } else {
                        startGetListDataTask(feedType, starid, loadDataMode);
                    }
                } else {
                    startGetListDataTask(feedType, starid, loadDataMode);
                }
                break;
            case INIT_IDOL_FEED_LIST_DONE:
                Logger.LOG(TAG, ">>>>++++++INIT_IDOL_FEED_LIST_DONE>>>>");
                // The feed request uses the current filter fields, so a dialog choice made while
                // the chain runs applies to this request.
                startGetListDataTask(feedType, starid, loadDataMode);
                break;

            case RESET_WEIBO_ONLINE_FALG:
                needNotifyWeiboonlineDatasetChanged = false;
                break;

            // Prepends the idol-message row, or an empty type-27 row if none was fetched, and then
            // the online-status row, so the online-status row ends up first. The online-status row
            // is added only when the combination list is non-empty; in onIdolsocial mode neither
            // row is added.
            case INIT_DATA_FINISH:
                Logger.LOG(TAG, ">>>>++++++INIT_DATA_FINISH>>>>");
                if (!onIdolsocial) {
                    if (starInfoListItem != null && starInfoListItem.getIs_enter() == 1) {
                        if (listItemIdolenter == null) {
                            listItemIdolenter = new MainFoundsocialDetailItem();
                            listItemIdolenter.setItemType(27);
                        }
                        if (dataItemArrayListTemp != null) {
                            removeIdolEnter();
                            dataItemArrayListTemp.add(0, listItemIdolenter);
                        }
                    }

                    if (starInfoListItem != null && starcombinationInforesponse != null && starcombinationInforesponse.list
                            != null && starcombinationInforesponse.list.length > 0) {
                        MainFoundsocialDetailItem detailItem = new MainFoundsocialDetailItem();
                        detailItem.setItemType(11);
                        if (dataItemArrayListTemp != null) {
                            removeIdolWeiboTop();
                            dataItemArrayListTemp.add(0, detailItem);
                        }
                    }

                }

                TranslateViewManager.getInstance().reset();
                setData(true);
                break;
            // Sent for the not-logged-in error code 10115, and calls the login jump helper.
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++user_un_login>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Host callback. setData calls refreshscreenButton after every list display, when a listener
     * is set.
     */
    public interface SocialFragmentscreenListener {
        void refreshscreenButton();
    }
}
