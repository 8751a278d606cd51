/*
 * Shows one star's paged feed of subscription posts in a RecyclerView, with an optional composite
 * header and ads mixed into the feed. Star and header data arrive through the arguments in
 * onCreate and later through update(). initData first shows cached posts, then requests page one.
 * Load-more requests the following pages. Each server page is sorted into item types, and page one
 * is cached. startGetAd then merges ads, and its outcome calls dealResponse to fill the adapter.
 * The fields page, offset, lastSearch, isRefreshing and cached are shared by the request, its
 * callbacks and the refresh feedback. finishCreateView must build the adapter before initData
 * runs.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.feedad.ComplexInfoHeader;
import com.ixrivex.android.activity.main.feedad.HeaderEntity;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.main.feedad.TransformFeedSubscribeData;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomepagesubscribeParamSharedPreference;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.BannerExpressPresenter;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.ads.presenter.Listener.BannerExpressListener;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageStarListResponse;
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.Navigation;
import com.ixrivex.android.apis.bean.StarDotSecondary;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.widget.FollowViewContract;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 首页-订阅碎片
 */
public class HomepagesubscribeFragmentRecyclerView extends BaseLazyFragment {
    private static final String TAG = "HomepagesubscribeFragmentRecyclerView";
    /**
     * hideRefreshHeader waits this value minus 200, so the header starts to go 1800 ms after the
     * call. showPullRefreshResult hides its banner after the full 2000 ms.
     */
    private static final int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME = 2000;//下拉刷新提示的的停留时间
    /**
     * The feed list. It is visible only in the content state. The scroll view below holds the load
     * and error views that replace it, and the init*View methods switch between them.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Host for the load and error views. It is shown whenever the list is hidden for a load or
     * error state, and hidden in the content and empty states.
     */
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    /**
     * Banner that shows how many posts were updated after a refresh that did not use the refresh
     * header. showPullRefreshResult controls it.
     */
    @BindView(R.id.view_refresh_result)
    LinearLayout mViewRefreshResult;
    @BindView(R.id.relativelayout_on_refreshtimestamp)
    RelativeLayout refreshResultRelativeLayout;
    @BindView(R.id.textview_on_refreshtimestamp)
    TextView refreshResultTextView;

    /**
     * Network error state, shown by initData when there is no cache and no network.
     * finishCreateView makes a click on it show the load view and run initData again.
     */
    @BindView(R.id.view_error_network)
    LinearLayout mViewErrorNetwork;
    @BindView(R.id.linear_error_network)
    LinearLayout networkErrorLinearLayout;
    @BindView(R.id.img_error_network)
    ImageView networkErrorImageView;
    @BindView(R.id.bt_error_network)
    TextView networkErrorTextView;
    @BindView(R.id.reload_error_network)
    TextView networkErrorRetryTextView;

    /**
     * Content error state, shown when page one fails or comes back empty and no cached posts are
     * on screen. Clicking it retries the same way as the network error view.
     */
    @BindView(R.id.view_error_content)
    LinearLayout mViewErrorcontent;
    @BindView(R.id.linear_error_content)
    LinearLayout conentErrorLinearLayout;
    @BindView(R.id.img_error_content)
    ImageView contentErrorImageView;
    @BindView(R.id.bt_error_content)
    TextView contentErrorTextView;

    /**
     * Loading state. initLoadView starts the frame animation of its image.
     */
    @BindView(R.id.view_load)
    LinearLayout mViewLoad;
    @BindView(R.id.linear_load)
    LinearLayout loadLinearLayout;
    @BindView(R.id.img_load)
    ImageView loadImageView;
    /**
     * Read again from loadImageView's background on each initLoadView call, and null when that
     * background is not an AnimationDrawable.
     */
    private AnimationDrawable animationDrawable;

    /**
     * One-based page index sent to the server. initData and refreshData reset it to 1, load-more
     * raises it, and a failed load-more lowers it again so the retry asks for the same page.
     */
    private int page = 1;
    /**
     * Page size sent with each request. The end of the list is decided separately: a later page
     * with fewer than 6 posts ends load-more.
     */
    private int count = 10;

    /**
     * Current star, taken from the arguments and replaced by update(). Its sid decides whether
     * update() treats the data as a star change.
     */
    private StarInfoListItem starInfoListItem;
    /**
     * Keys the post cache, the system-time cache and the dot cache, and is sent as the request's
     * starid.
     */
    private int starid;
    /**
     * Tab position. Position 0 loads as soon as its view is built, and only position 0 can show
     * the composite header.
     */
    private int position;
    private String type;

    /**
     * The five fields below feed headerEntity. They are refreshed from each argument bundle and
     * copied into the header by initHeaderView.
     */
    private HomePageGetLunbotuResponse lunboData;
    private ArrayList<StarPlanMonthListItem> xingcheng;
    private String xingchengSystime;
    private HomePageMainNotification notification;

    /**
     * The header is shown only when this is 1 and position is 0. getBannerAd also runs when only
     * one of the two holds.
     */
    private int haslunbo = 0;
    /**
     * Set to true at the end of finishCreateView, after the adapter exists. onVisible calls
     * initData only when it is true.
     */
    private boolean isPrepared;//是否准备，初始化了控件
    /**
     * Set by initData. update() clears it when it cannot reload right away, so the next onVisible
     * loads the new data.
     */
    private boolean isInited;//是否已经初始化过了

    /**
     * Screen size and density are read once in onCreate and used only to size the photo grid
     * cells.
     */
    private int deviceWidth;
    private int deviceHeight;
    private float density;
    private int photoWidth;
    private int photoHeight;

    /**
     * Created in initRecyclerView. dealResponse and initData replace or extend its data.
     */
    private MultiItemAdapter adapter;
    /**
     * Header row showing refresh progress. showRefreshHeader attaches it to the adapter and
     * hideRefreshHeader removes it.
     */
    private RefreshHeader mRefreshHeader;
    private Context context;

    /**
     * Server time from the last page-one response, or from the cache in initData. It is passed to
     * every item helper as its reference time.
     */
    private String sysTime = null;
    /**
     * publish time of the first post on page one, sent with every later page request. initData and
     * refreshData clear it so a fresh page one is requested without it.
     */
    private String offset = null;
    /**
     * Millisecond timestamp, as a string, of the last successful page-one load. It is sent to the
     * server and stored in the dot cache under this star.
     */
    private String lastSearch = null;

    /**
     * Copied from the update bundle. When it is true, update() does not reload even for the
     * visible first tab.
     */
    private boolean updateFromcache;

    /**
     * Kept across refreshes. refreshData replaces it only when given a non-null listener, and
     * showPullRefreshResult tells it when a refresh ends.
     */
    private HomepageRefreshProgressListener homepageRefreshProgressListener;
    /**
     * Set when a request starts and cleared in each of its callbacks. While it is true,
     * refreshData returns true and starts nothing.
     */
    private boolean isRefreshing;
    /**
     * Count of new posts from the last page-one response. It chooses between the "updated N"
     * message and the no-result message.
     */
    private int update_count;
    /**
     * True when initData found cached posts. A failed or empty page one then leaves the cached
     * list on screen instead of showing the error view.
     */
    private boolean cached;
    /**
     * Holds everything the composite header draws. Banner ad views are added here by getBannerAd's
     * callbacks.
     */
    private HeaderEntity headerEntity = new HeaderEntity();
    private ComplexInfoHeader complexInfoHeader;
    /**
     * Raised in update() when the new star's sid differs from the old one, and cleared as soon as
     * it is acted on.
     */
    private boolean starchange;

    /**
     * Registered on the application context in onCreate and unregistered in onDestroy.
     */
    private MainReceiver mainReceiver;

    /**
     * Initial backing list handed to the adapter. setNewData later swaps in other lists.
     */
    private ArrayList<StarFeedSubscribeEntity> dataItemArrayList = new ArrayList<StarFeedSubscribeEntity>();
    /**
     * Subscription of the latest list request. update() unsubscribes it on a star change so a late
     * response cannot fill the new star's feed.
     */
    private Subscription subscription;
    private IdolAdcloseDialog idolAdcloseDialog;
    /**
     * Created in finishCreateView and used by startGetAd for feed ads.
     */
    private ExpressAdPresenter expressAdPresenter;
    /**
     * Created in onActivityCreated. getBannerAd does nothing until it exists.
     */
    private BannerExpressPresenter bannerExpressPresenter;
    /**
     * The ad view lists below hold the result of the last feed-ad request. startGetAd clears both
     * before each new request.
     */
    private List<NativeExpressADView> nativeExpressADViews;
    private List<ApiTemplateView> apiTemplateViews;

    /**
     * The bundle must carry the keys onCreate reads, such as starInfoListItem, starid, position,
     * type and haslunbo.
     */
    public static HomepagesubscribeFragmentRecyclerView newInstance(Bundle args) {
        HomepagesubscribeFragmentRecyclerView fragment = new HomepagesubscribeFragmentRecyclerView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate++++++>>>>");
        // The arguments are expected to be set, as newInstance does. Setting the class loader lets
        // the parcelable star item and the stroke list unmarshal with the app's own classes.
        Bundle localBundle = getArguments();
        localBundle.setClassLoader(getClass().getClassLoader());
        starInfoListItem = localBundle.getParcelable("starInfoListItem");
        starid = localBundle.getInt("starid");
        position = localBundle.getInt("position");
        type = localBundle.getString("type");
        setType(type);
        haslunbo = localBundle.getInt("haslunbo");
        lunboData = (HomePageGetLunbotuResponse) localBundle.getSerializable("lunboData");
        notification = (HomePageMainNotification) localBundle.getSerializable("notification");
        xingcheng = localBundle.getParcelableArrayList("strokeData");
        xingchengSystime = localBundle.getString("strokeDataSysTime");

        // Seeds the header with the argument data, so the first initHeaderView has content before
        // any banner ad arrives.
        headerEntity.setCurrentStar(starInfoListItem);
        headerEntity.setBannerData(lunboData);
        headerEntity.setStarPlanMonthListItems(xingcheng);
        headerEntity.setSystemTime(xingchengSystime);
        headerEntity.setNotification(notification);

        // The application context outlives the activity. The receiver is registered on it, so
        // onDestroy must unregister on the same context or the receiver stays registered.
        context = getActivity().getApplicationContext();
        initAdDialog();
        Display dpy = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        dpy.getMetrics(dm);
        density = dm.density;
        deviceWidth = dpy.getWidth();
        deviceHeight = dpy.getHeight();
        // Three square cells with 30 dp of total spacing. For example, width 1080 and density 3
        // give (1080 - 90) / 3 = 330 px per side.
        photoWidth = (deviceWidth - (int) (30 * density)) / 3;
        photoHeight = photoWidth;

        // Listens only for the ad-close action that this fragment broadcasts itself when a feed ad
        // is closed.
        IntentFilter intent = new IntentFilter();
        intent.addAction("idol_ad_close_dialog");
        mainReceiver = new MainReceiver();
        // From API 33 a receiver registered at runtime must declare whether it is exported. Older
        // versions instead require senders to hold the given permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mainReceiver, intent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mainReceiver, intent, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
    }

    @Override
    public int getLayoutResId() {
        Logger.LOG(TAG, ">>>>++++++getLayoutResId++++++>>>>");
        return R.layout.fragment_tab_homepage_recyclerview;
    }

    /**
     * Lazy loading. The first visible moment after the view exists runs initData. Later visible
     * moments refresh with the refresh header, but only when the dot cache shows a pending count
     * above 0 for this star under key "6".
     */
    @Override
    protected void onVisible() {
        Logs.i("onVisible");
        Logs.i("onVisible isprepared==" + isPrepared);
        Logs.i("onVisible isInited==" + isInited);
        Logs.i("onVisible isAdded()==" + isAdded());
        Logs.i("onVisible isDetached()==" + isDetached());
        if (isPrepared && !isInited && isAdded()) {
            initData();
        }
        if (isInited && isAdded()) {
            int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext(), starid, "6");
            Logs.i("onVisible currentTypeNum==" + currentTypeNum);
            if (currentTypeNum > 0) {
                refreshData(null, true);
            }
        }
    }


    /**
     * Binds the state views, builds the list and marks the fragment prepared. The first tab then
     * loads at once instead of waiting for onVisible.
     */
    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logs.i(">>>>++++++finishCreateView++++++>>>>");

        // Binds the views that are inside each included state layout, so fields such as
        // refreshResultTextView and loadImageView are set.
        ButterKnife.bind(R.layout.layout_refresh_header_load_result, mViewRefreshResult);
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);

        // Both error views retry the same way: show the spinner state, then run the full initData
        // path again, which reads the cache first.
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

        // Must run before isPrepared is set and before initData, because initData and dealResponse
        // use adapter and mRefreshHeader.
        initRecyclerView();
        isPrepared = true;
        expressAdPresenter = new ExpressAdPresenter();
        Logs.i("finishCreateView isAdd() = " + isAdded());
        Logs.i("finishCreateView isDetached() = " + isDetached());
        if (!isInited && position == 0) {
            initData();
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * The try block keeps that from failing the destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (null != mainReceiver) {
                context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes new star and header data from the parent. On a star change it clears the screen and
     * cancels the pending request. Then it either reloads now, when this is the visible first tab
     * and the data is not from cache, or marks the fragment for reload on the next onVisible.
     */
    @Override
    public void update(Bundle localBundle) {
        localBundle.setClassLoader(getClass().getClassLoader());
        Logs.i("订阅数据更新 ：" + position);
        Logs.i("订阅数据更新 isDetached()：" + isDetached());
        Logs.i("订阅数据更新 isAdded()：" + isAdded());
        Logs.i("订阅数据更新 getUserVisibleHint()：" + getUserVisibleHint());
        Logs.i("订阅数据更新 isPrepared：" + isPrepared);
        Logs.i("订阅数据更新 inited：" + isInited);

        // Returns when the fragment is neither added nor detached, and ignores the bundle.
        if (!isAdded() && !isDetached()) {
            return;
        }
        if (localBundle != null) {
            boolean updateFromcache = localBundle.getBoolean("updateFromcache");
            StarInfoListItem starInfoListItem = localBundle.getParcelable("starInfoListItem");
            int starid = localBundle.getInt("starid");
            int position = localBundle.getInt("position");
            // A star change counts only when both the old and the new item exist and their sids
            // differ. A first or null item never counts.
            if (this.starInfoListItem != null && starInfoListItem != null && null != starInfoListItem) {
                if (starInfoListItem.getSid() != this.starInfoListItem.getSid()) {//明星改变了
                    starchange = true;
                }
            }
            this.starInfoListItem = starInfoListItem;
            this.starid = starid;
            this.position = position;
            Logs.i("订阅数据更新 this.starInfoListItem：" + this.starInfoListItem);
            Logs.i("订阅数据更新 this.starid：" + this.starid);
            // On a star change, everything is hidden so the old star's posts do not show. An
            // unfinished request is cancelled, and its refresh header is removed after the usual
            // delay.
            if (starchange) {
                starchange = false;
                initcontentViewEmpty();
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    hideRefreshHeader();
                    Logs.i("新闻数据更新 取消上个请求的回调订阅");
                }
            }

            haslunbo = localBundle.getInt("haslunbo");
            lunboData = (HomePageGetLunbotuResponse) localBundle.getSerializable("lunboData");
            notification = (HomePageMainNotification) localBundle.getSerializable("notification");
            xingcheng = localBundle.getParcelableArrayList("strokeData");
            xingchengSystime = localBundle.getString("strokeDataSysTime");

            headerEntity.setCurrentStar(starInfoListItem);
            headerEntity.setBannerData(lunboData);
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setSystemTime(xingchengSystime);
            headerEntity.setNotification(notification);

            this.updateFromcache = updateFromcache;
            Logs.i("订阅数据更新 updateFromcache：" + this.updateFromcache);
            Logs.i("订阅数据更新 所属明星：" + starInfoListItem.getName());

            // Only the added, visible first tab reloads right away, and only when the data is not
            // from cache. Any other case clears isInited, so onVisible runs initData later.
            if (isAdded() && getUserVisibleHint() && position == 0) {
                if (!updateFromcache) {
                    Logs.i("订阅数据更新 满足条件 ");
                    initData();
                }
            } else {
                isInited = false;
                Logs.i("订阅数据更新 不满足条件 ");
            }
        }
    }

    /**
     * Built only while attached to an activity, because the dialog builder needs the activity.
     */
    private void initAdDialog() {
        if (getActivity() != null) {
            idolAdcloseDialog = new IdolAdcloseDialog.Builder(getActivity()).create();
        }
    }

    /**
     * Page 1 replaces the list and later pages append. The header is attached or removed again
     * afterwards, so it stays right after a replace. Called with cached posts by initData and with
     * merged posts by startGetAd's callbacks.
     */
    private void dealResponse(List<StarFeedSubscribeEntity> datas) {
        Logs.i("deal response page = " + page + " datas.size() = " + datas.size());
        if (page == 1) {
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
        }
        initHeaderView();
        initcontentView();
    }

    /**
     * Full reload. It resets paging, restores lastSearch and sysTime from the caches, and clears
     * the list. It then shows cached posts if any exist and requests page one when online.
     * Offline, it shows a toast when a cache exists, and the network error view when none does.
     */
    public void initData() {
        isInited = true;
        cached = false;
        page = 1;
        offset = null;
        // Cached posts are stored per star under the star id as a string. Only page one is
        // written, in onNext, so this holds the latest first page.
        ArrayList<IdolsubscribeDetail> datas = HomepagesubscribeParamSharedPreference.getInstance().getdataItemArrayList(context, starid + "");
        String lastSearchFromCache = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(starid, "6");
        lastSearch = lastSearchFromCache;
        offset = null;
        String starstimeFromCache = HomepagesubscribeParamSharedPreference.getInstance().getsysTime(context, starid + "");
        sysTime = starstimeFromCache;
        initcontentView();
        // The list is emptied before cached data is applied, so no posts from the previous star
        // remain.
        adapter.setNewData(new ArrayList<>());
        if (datas != null) {
            Logs.i("有缓存数据");
            cached = true;
            List<StarFeedSubscribeEntity> cacheData = TransformFeedSubscribeData.transformFeedEntity(datas);
            dealResponse(cacheData);
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetSubscribeList(false);
            } else {
                UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
            }
        } else {
            Logs.i("无缓存数据");
            cached = false;
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetSubscribeList(false);
            } else {
                initErrornetworkView();
            }
        }
    }

    /**
     * Attaches the composite header only for the first tab with haslunbo 1, and adds it only when
     * it has no parent yet, so repeated calls never add it twice. In every other case it removes
     * the header if it is attached.
     */
    private void initHeaderView() {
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
            if (complexInfoHeader.getParent() != null) {
                Logs.i("initHeaderView removeHeaderView");
                adapter.removeHeaderView(complexInfoHeader);
            }
        }
    }

    /**
     * Returns true only when a request is already running, in which case nothing new starts.
     * Otherwise it returns false after starting page one, or after showing the offline toast. A
     * pull-to-refresh scrolls to the top and shows the refresh header.
     */
    @Override
    public boolean refreshData(HomepageRefreshProgressListener homepageRefreshProgressListener, boolean isPullToRefresh) {
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener++++++>>>>");
        if (isRefreshing) {
            return isRefreshing;
        }

        if (mRecyclerView != null && isPullToRefresh) {
            mRecyclerView.scrollToPosition(0);
        }
        if (homepageRefreshProgressListener != null) {
            this.homepageRefreshProgressListener = homepageRefreshProgressListener;
        }
        if (IdolUtil.checkNet(getContext())) {
            page = 1;
            offset = null;
            // Old banner ad views are dropped before new ones are requested, so the header does
            // not keep ads from the previous load.
            if (headerEntity != null) {
                headerEntity.setApiBannerViews(null);
                headerEntity.setNativeList(null);
            }
            getBannerAd();
            if (mRefreshHeader != null && isPullToRefresh) {
                showRefreshHeader();
            }
            // Inverts the flag. For example, onVisible passes true, so the result is shown in the
            // refresh header. A false call reports through the banner and the listener instead.
            boolean isfromWidget = !isPullToRefresh;
            startGetSubscribeList(isfromWidget);
        } else {
            UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
        }
        return false;
    }

    /**
     * The banner presenter is created here, after finishCreateView. getBannerAd called any earlier
     * returns without a request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bannerExpressPresenter = new BannerExpressPresenter();
        getBannerAd();
    }


    /**
     * Requests banner ads for the header when the tab has a header or is the first tab. Loaded
     * views are stored in headerEntity and the header redraws. A click is reported with its
     * one-based slot in the merged banner list.
     */
    public void getBannerAd() {
        if (!(haslunbo == 1 || position == 0)) {
            return;
        }
        if (!IdolGlobalConfig.THIRD_AD_OPEN) {
            return;
        }
        if (bannerExpressPresenter == null) {
            return;
        }
        if (starInfoListItem == null) {
            return;
        }
        AdSize adSize2 = new AdSize(AdSizeFactory.SIZE_2.getWidth(), AdSizeFactory.SIZE_2.getHeight());
        AdRequestEntity adRequestEntity = new AdRequestEntity(11, "gdt_homepage_lunbotu", "GDT_BANNER_PLACEMENT_ID", adSize2, 1);
        bannerExpressPresenter.requestBanner(context, adRequestEntity, starInfoListItem.getSid() + "", null, new BannerExpressListener() {
            @Override
            public void onApiLoaded(List<ApiBannerView> apiBannerViews) {
                Logs.d("onApiLoaded " + apiBannerViews.size());
                if (complexInfoHeader != null && headerEntity != null) {
                    headerEntity.setApiBannerViews(apiBannerViews);
                    complexInfoHeader.initData(headerEntity);
                }
            }

            @Override
            public void onSdkLoaded(List<NativeExpressADView> nativeExpressADViews) {
                Logs.d("onSdkLoaded " + nativeExpressADViews.size());
                if (complexInfoHeader != null && headerEntity != null) {
                    headerEntity.setNativeList(nativeExpressADViews);
                    complexInfoHeader.initData(headerEntity);
                }
            }

            @Override
            public void onApiClicked(ApiBannerView apiBannerView) {
                Logs.d("onApiClicked " + apiBannerView);
                if (headerEntity != null) {
                    // Rebuilds the merged banner list from the same three sources as the header,
                    // so the indexes match what the user sees. The last matching slot wins. When
                    // none matches, slot 0 is kept and 1 is reported.
                    List<BannerEntity> bannerEntityList = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
                    int position = 0;
                    if (bannerEntityList != null && bannerEntityList.size() > 0) {
                        for (int i = 0; i < bannerEntityList.size(); i++) {
                            BannerEntity bannerEntity = bannerEntityList.get(i);
                            if (bannerEntity != null && bannerEntity.adView != null) {
                                if (bannerEntity.adView instanceof ApiBannerView) {
                                    ApiBannerView apiView = (ApiBannerView) bannerEntity.adView;
                                    Logger.LOG(TAG, ">>>>++++showBannerApiClick apiView ==" + apiView);
                                    Logger.LOG(TAG, ">>>>++++showBannerApiClick apiBannerView ==" + apiBannerView);
                                    if (apiView != null && apiView.equalsAd(apiBannerView)) {
                                        position = i;
                                    }
                                }
                            }
                        }
                    }
                    Logger.LOG(TAG, ">>>>++++showBannerApiClick position ==" + (position));
                    if (starInfoListItem != null) {
                        SensorStatisticsManager.getInstance().adClickTrack(starInfoListItem.getSid(), starInfoListItem.getName(), 2, "爱豆首页轮播图", position + 1);
                    }
                }
            }

            @Override
            public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                Logs.d("onSdkClicked " + nativeExpressADView);
                if (headerEntity != null) {
                    List<BannerEntity> bannerEntityList = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
                    int position = 0;
                    if (bannerEntityList != null && bannerEntityList.size() > 0) {
                        for (int i = 0; i < bannerEntityList.size(); i++) {
                            BannerEntity bannerEntity = bannerEntityList.get(i);
                            if (bannerEntity != null && bannerEntity.adView != null) {
                                if (bannerEntity.adView instanceof NativeExpressADView) {
                                    NativeExpressADView nativeView = (NativeExpressADView) bannerEntity.adView;
                                    Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeView ==" + nativeView);
                                    Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeExpressADView ==" + nativeExpressADView);
                                    // SDK views are matched by their view id rather than by
                                    // equalsAd. Two views with the same id would both count as a
                                    // match.
                                    if (nativeView != null && nativeExpressADView != null && nativeView.getId() == nativeExpressADView.getId()) {
                                        position = i;
                                    }
                                }
                            }
                        }
                    }
                    Logger.LOG(TAG, ">>>>++++showBannerSdkClick position ==" + (position));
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
     * Creates the header views and the adapter once per view creation. A load-more request raises
     * page and requests the next page, or ends load-more with a toast when offline.
     */
    private void initRecyclerView() {
        complexInfoHeader = new ComplexInfoHeader(IdolApplication.getContext());
        complexInfoHeader.setActivity(getActivity());
        mRefreshHeader = new RefreshHeader(getContext());
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiItemAdapter(dataItemArrayList);
        IdolLoadMoreView idolLoadMoreView = new IdolLoadMoreView();
        adapter.setLoadMoreView(idolLoadMoreView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting runs the page change and the request after the adapter's load-more
                // callback returns, instead of inside it.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (IdolUtil.checkNet(IdolApplication.getContext())) {
                            page++;
                            boolean pullTorefresh = false;
                            startGetSubscribeList(pullTorefresh);
                        } else {
                            // Passing true ends load-more while offline, using the library's gone
                            // flag for the footer.
                            adapter.loadMoreEnd(true);
                            UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                        }
                    }
                });
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Lets the caller refresh only the schedule part of the header. It does nothing unless this is
     * the first tab and its header is shown.
     */
    public void updateXingchengInfo(List<StarPlanMonthListItem> xingcheng, StarInfoListItem starInfoListItem, String xingchengSystime) {
        if (haslunbo == 1 && complexInfoHeader != null && headerEntity != null && position == 0) {
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setSystemTime(xingchengSystime);
            headerEntity.setCurrentStar(starInfoListItem);
            complexInfoHeader.initData(headerEntity);
        }
    }

    /**
     * Maps each item type to its layout. Types 12 and 13 share the feed-ad layout. Every entity
     * must carry one of these registered types to be drawn.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<StarFeedSubscribeEntity, BaseViewHolder> {

        public MultiItemAdapter(List<StarFeedSubscribeEntity> data) {
            super(data);
            addItemType(12, R.layout.item_feed_ad_subscribe);
            addItemType(13, R.layout.item_feed_ad_subscribe);
            addItemType(5, R.layout.main_fragment_main_subscribe_text_item);
            addItemType(6, R.layout.main_fragment_main_subscribe_photo_item);
            addItemType(7, R.layout.main_fragment_main_subscribe_photo_multi_item);
            addItemType(8, R.layout.main_fragment_main_subscribe_video_item);
            addItemType(11, R.layout.main_fragment_main_subscribe_photo_multi_mix_video_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, StarFeedSubscribeEntity item) {
            setItemData(helper, item);
        }
    }

    /**
     * Sends each post type to its helper together with the fixed arguments and sysTime, then sets
     * the follow button. The feed statistic is sent on the first bind of a post only, because
     * feedLogstate moves from 0 to 1 and later binds skip it.
     */
    private void setItemData(BaseViewHolder viewHolder, StarFeedSubscribeEntity data) {
        FollowViewContract followViewContract;
        switch (viewHolder.getItemViewType()) {
            // Text post. The same steps repeat for the photo, multi-photo, video and mixed types.
            // Only the helper changes, and the grid types also get photoWidth and photoHeight.
            case 5: {
                IdolsubscribeDetail idolsubscribeDetail = data.idolsubscribeDetail;
                HomepagesubscribeDetailAdapterHelperText.convert(context, this.getActivity(), 6, true, false, viewHolder, idolsubscribeDetail, sysTime, false);
                followViewContract = viewHolder.getView(R.id.follow_view_contract);
                followViewContract.setFollowState(idolsubscribeDetail);
                //判断并统计事件
                if (idolsubscribeDetail != null) {
                    if (idolsubscribeDetail.getFeedLogstate() == 0) {
                        idolsubscribeDetail.setFeedLogstate(1);
                        IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 6);
                    }
                }
            }
            break;
            case 6: {
                IdolsubscribeDetail idolsubscribeDetail = data.idolsubscribeDetail;
                HomepagesubscribeDetailAdapterHelperPhoto.convert(context, getActivity(), 6, true, false, viewHolder, idolsubscribeDetail, sysTime, false);
                followViewContract = viewHolder.getView(R.id.follow_view_contract);
                followViewContract.setFollowState(idolsubscribeDetail);
                //判断并统计事件
                if (idolsubscribeDetail != null) {
                    if (idolsubscribeDetail.getFeedLogstate() == 0) {
                        idolsubscribeDetail.setFeedLogstate(1);
                        IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 6);
                    }
                }
            }
            break;
            case 7: {
                IdolsubscribeDetail idolsubscribeDetail = data.idolsubscribeDetail;
                HomepagesubscribeDetailAdapterHelperPhotoMulti.convert(context, getActivity(), 6, true, false, photoWidth, photoHeight, viewHolder, idolsubscribeDetail, sysTime, false);
                followViewContract = viewHolder.getView(R.id.follow_view_contract);
                followViewContract.setFollowState(idolsubscribeDetail);
                //判断并统计事件
                if (idolsubscribeDetail != null) {
                    if (idolsubscribeDetail.getFeedLogstate() == 0) {
                        idolsubscribeDetail.setFeedLogstate(1);
                        IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 6);
                    }
                }
            }
            break;
            case 8: {
                IdolsubscribeDetail idolsubscribeDetail = data.idolsubscribeDetail;
                HomepagesubscribeDetailAdapterHelperVideo.convert(context, getActivity(), 6, true, false, viewHolder, idolsubscribeDetail, sysTime, false);
                followViewContract = viewHolder.getView(R.id.follow_view_contract);
                followViewContract.setFollowState(idolsubscribeDetail);
                //判断并统计事件
                if (idolsubscribeDetail != null) {
                    if (idolsubscribeDetail.getFeedLogstate() == 0) {
                        idolsubscribeDetail.setFeedLogstate(1);
                        IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 6);
                    }
                }
            }
            break;
            case 11: {
                IdolsubscribeDetail idolsubscribeDetail = data.idolsubscribeDetail;
                HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.convert(context, getActivity(), 6, true, false, photoWidth, photoHeight, viewHolder, idolsubscribeDetail, sysTime, false);
                followViewContract = viewHolder.getView(R.id.follow_view_contract);
                followViewContract.setFollowState(idolsubscribeDetail);
                //判断并统计事件
                if (idolsubscribeDetail != null) {
                    if (idolsubscribeDetail.getFeedLogstate() == 0) {
                        idolsubscribeDetail.setFeedLogstate(1);
                        IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 6);
                    }
                }
            }
            break;
            // Both ad types share one binding. The holder's adapter position is passed for the
            // exposure report.
            case 12:
            case 13:
                setAdData(viewHolder, data, viewHolder.getPosition());
                break;
        }
    }

    /**
     * Puts the entity's ad view into the recycled container. The container is emptied first, and
     * the ad is detached from any earlier parent, because a view with a parent cannot be added
     * again. The exposure is reported once per entity through hasviewAdDetail.
     */
    private void setAdData(BaseViewHolder viewHolder, StarFeedSubscribeEntity data, int feedPosition) {
        if (data.adView instanceof NativeExpressADView && IdolGlobalConfig.THIRD_AD_OPEN) {
            NativeExpressADView nativeMain = (NativeExpressADView) data.adView;
            FrameLayout adViewContainer = ((FrameLayout) viewHolder.getView(R.id.fl_feed_ad_container));
            if (adViewContainer.getChildCount() > 0) {
                adViewContainer.removeAllViews();
            }
            if (nativeMain != null) {
                if (nativeMain.getParent() != null) {
                    ((ViewGroup) nativeMain.getParent()).removeView(nativeMain);
                }
            }
            adViewContainer.addView(nativeMain);
            // The SDK view is rendered after it is attached, on every bind.
            nativeMain.render();
        } else if (data.adView instanceof ApiTemplateView) {
            ApiTemplateView templateView = (ApiTemplateView) data.adView;
            FrameLayout adViewContainer = ((FrameLayout) viewHolder.getView(R.id.fl_feed_ad_container));
            if (adViewContainer.getChildCount() > 0) {
                adViewContainer.removeAllViews();
            }
            if (templateView != null) {
                if (templateView.getParent() != null) {
                    ((ViewGroup) templateView.getParent()).removeView(templateView);
                }
            }
            // The template view reports its track on every bind, before it is added.
            templateView.reportTrack();
            adViewContainer.addView(templateView);
        }
        // The position reported is one-based, so the third row is reported as 3.
        if (data.hasviewAdDetail == 0) {
            data.hasviewAdDetail = 1;
            SensorStatisticsManager.getInstance().adTrack(3, "爱豆首页-新闻信息流", feedPosition + 1);
        }
    }

    /**
     * Adds the refresh header and starts its loading state. When the header is still attached from
     * an earlier refresh, it only logs, so the header is not added twice.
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
     * Removes the refresh header after the delay and redraws the list. The delay leaves the finish
     * message visible before the header goes.
     */
    private void hideRefreshHeader() {
        mRefreshHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.getItemAnimator().setRemoveDuration(200);
                adapter.removeHeaderView(mRefreshHeader);
                adapter.notifyDataSetChanged();
            }
        }, REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME - 200);
    }

    /**
     * For refreshes that did not use the header, the listener is told it finished. The update
     * banner is shown for 2000 ms only when there are new posts.
     */
    private void showPullRefreshResult() {
        if (homepageRefreshProgressListener != null) {
            homepageRefreshProgressListener.refreshFinish(false);
        }
        if (update_count > 0) {
            refreshResultTextView.setText("爱豆为您更新了" + update_count + "条消息");
            mViewRefreshResult.setVisibility(View.VISIBLE);
            refreshResultRelativeLayout.setVisibility(View.VISIBLE);
            refreshResultTextView.setVisibility(View.VISIBLE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewRefreshResult.setVisibility(View.GONE);
                }
            }, REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME);
        } else {
            Logs.i("下拉刷新无新消息 无需提示");
        }
    }

    /**
     * Routes the result message. A refresh that did not use the header goes to the banner.
     * Otherwise the header shows the update count or the no-result text, then is hidden. The
     * no-result text needs isAdded because it reads resources.
     */
    private void dealResultToast(boolean fromwidget) {
        if (fromwidget) {
            showPullRefreshResult();
        } else {
            if (mRefreshHeader != null) {
                if (update_count > 0) {
                    mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                } else {
                    if (isAdded()) {
                        mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                    }
                }
                hideRefreshHeader();
            }
        }
    }

    /**
     * Requests one page. The callbacks clear isRefreshing, then either update state for page one
     * or append later pages, and hand the posts to startGetAd. Errors roll the page back or show
     * the error view.
     */
    private void startGetSubscribeList(final boolean fromwidget) {
        isRefreshing = true;
        Map<String, Object> postInfo = new HashMap<String, Object>();
        postInfo.put("starid", starid);
        postInfo.put("page", page);
        postInfo.put("count", count);
        // offset and lastSearch are sent only when they hold text. A first load after initData
        // therefore sends neither offset nor, if nothing is cached, lastSearch.
        if (!TextUtils.isEmpty(offset)) {
            postInfo.put("offset", offset);
        }
        if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
            postInfo.put("lastSearch", lastSearch);
        }

        // Debug-only logging of lastSearch as a date. It parses the string as a long, which is how
        // the string is written in onNext.
        if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
            Logger.LOG("MainFragment", ">>>>>>++++++>>>>>>+++获取订阅列表数据 lastSearch ==" + lastSearch + "；starid==" + starid);
            if (lastSearch != null && (!TextUtils.isEmpty(lastSearch))) {
                Logger.LOG("MainFragment", ">>>>+++>>>>>>++++>>>获取订阅列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)) + "；starid==" + starid);
            }
        }

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url = "https://data.api.example/api_moblie_idol_theme.php?action=get_star_theme_message_list";
        Observable<GetMainFragmentsubscribeHomepageStarListResponse> call = apiService.getSubscribeList(url, postInfo);
        IdolHttpRequest idolHttpRequest = IdolHttpRequest.getInstance();
        // Kept so that update() can cancel this request when the star changes.
        subscription = idolHttpRequest.setSubscribe(call, new Observer<GetMainFragmentsubscribeHomepageStarListResponse>() {

            @Override
            public void onCompleted() {
                Logs.i("onCompleted");
                isRefreshing = false;
            }

            // On page one, the error view is shown only when no cached posts are on screen, and
            // the result message is still given. On a later page the page number goes back by one,
            // so the next load-more asks for the same page again.
            @Override
            public void onError(Throwable e) {
                Logs.i("新闻列表onError: " + e.toString());
                isRefreshing = false;
                if (page <= 1) {
                    if (!cached) {
                        initErrorcontentView();
                    }
                    dealResultToast(fromwidget);
                } else {
                    page--;
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onNext(GetMainFragmentsubscribeHomepageStarListResponse response) {
                Logs.i("获取新闻列表onNext pullTorefresh = " + fromwidget);
                isRefreshing = false;
                // Page one resets the refresh state. lastSearch becomes the current time and is
                // written to the dot cache, and update_count is taken from the response. The posts
                // are then sorted, cached and passed on.
                if (page == 1) {
                    IdolsubscribeDetail[] idolsubscribeDetails = response.list;
                    lastSearch = System.currentTimeMillis() + "";
                    update_count = response.update_count;
                    if (lastSearch != null && (!TextUtils.isEmpty(lastSearch))) {
                        long currentTime = Long.parseLong(lastSearch);
                    }
                    if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
                        StarDotSecondary starDotSecondary = HomePageDotCache.getSecondaryDotCache(starid);
                        List<StarDotSecondary> starDotList = new ArrayList<StarDotSecondary>();
                        if (starDotSecondary != null) {
                            starDotList.add(starDotSecondary);
                        }
                        if (starDotList != null && starDotList.size() > 0) {
                            String name = null;
                            String type = null;
                            String lastSearchNavigation = null;
                            for (int i = 0; i < starDotList.size(); i++) {
                                StarDotSecondary starDot = starDotList.get(i);
                                if (starDot != null && starDot.secondary != null) {

                                    for (int j = 0; j < starDot.secondary.size(); j++) {
                                        Navigation navigation = starDot.secondary.get(j);
                                        if (navigation != null) {
                                            name = navigation.getName();
                                            type = navigation.getType();
                                            lastSearchNavigation = navigation.getLastSearch();
                                            Logs.i("+++>>>+++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation：" + navigation);
                                            Logs.i("+++>>>+++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation.getName：" + name);
                                            Logs.i("+++>>>+++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation.getType：" + type);
                                            Logs.i("+++>>>+++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation.getLastSearch：" + lastSearchNavigation);
                                            if (lastSearchNavigation != null && (!TextUtils.isEmpty(lastSearchNavigation))) {
                                                long lastSearchNavigationLong = Long.parseLong(lastSearchNavigation);
                                                Logger.LOG(TAG, "+++>>>+++>>>>>++++++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation.getLastSearch lastSearchFormater ==" + StringUtil.longToDateFormater(lastSearchNavigationLong));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    IdolUtilstatistical.initIdolHomepagenew(starInfoListItem, Integer.parseInt("6"));

                    // Stores the new lastSearch for this star under key "6". onVisible and
                    // initData read this same entry.
                    HomePageDotCache.updateSecondaryDotCacheLastSearch(starid, "6", lastSearch);
                    if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
                        StarDotSecondary starDotSecondary = HomePageDotCache.getSecondaryDotCache(starid);
                        List<StarDotSecondary> starDotList = new ArrayList<StarDotSecondary>();
                        if (starDotSecondary != null) {
                            starDotList.add(starDotSecondary);
                        }
                        if (starDotList != null && starDotList.size() > 0) {
                            String name = null;
                            String type = null;
                            String lastSearchNavigation = null;
                            for (int i = 0; i < starDotList.size(); i++) {
                                StarDotSecondary starDot = starDotList.get(i);
                                if (starDot != null && starDot.secondary != null) {

                                    for (int j = 0; j < starDot.secondary.size(); j++) {
                                        Navigation navigation = starDot.secondary.get(j);
                                        if (navigation != null) {
                                            name = navigation.getName();
                                            type = navigation.getType();
                                            lastSearchNavigation = navigation.getLastSearch();
                                            Logs.i("+++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation：" + navigation);
                                            Logs.i("+++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation.getName：" + name);
                                            Logs.i("+++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation.getType：" + type);
                                            Logs.i("+++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation.getLastSearch：" + lastSearchNavigation);
                                            if (lastSearchNavigation != null && (!TextUtils.isEmpty(lastSearchNavigation))) {
                                                long lastSearchNavigationLong = Long.parseLong(lastSearchNavigation);
                                                Logger.LOG(TAG, "+++>>>>>++++++获取二级导航小红点数据 - startGetTabDot postInfoStr navigation.getLastSearch lastSearchFormater ==" + StringUtil.longToDateFormater(lastSearchNavigationLong));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only a non-empty page one moves sysTime and offset forward. An empty page
                    // keeps the old values and cache.
                    if (idolsubscribeDetails != null && idolsubscribeDetails.length > 0) {//第一页有数据
                        sysTime = response.sys_time;
                        offset = idolsubscribeDetails[0].getPublic_time();
                        List<IdolsubscribeDetail> datas = new ArrayList<IdolsubscribeDetail>();
                        for (int current = 0; current < idolsubscribeDetails.length; current++) {
                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetails[current];
                            Logger.LOG(TAG, ">>>>>++++idolsubscribeDetail ==" + idolsubscribeDetail);
                            // Types are tried in order. Mixed media whose first item has a
                            // non-empty is_video gets 11. A video with an id that is not empty and
                            // not "null" gets 8. More than one image gets 7, one image gets 6, and
                            // text gets 5. For example, three images and no video give 7. A post
                            // that matches none keeps its earlier type but is still added.
                            if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && (!TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video()))) {
                                idolsubscribeDetail.setItemType(11);
                            } else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
                                idolsubscribeDetail.setItemType(8);
                            } else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
                                idolsubscribeDetail.setItemType(7);
                            } else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
                                idolsubscribeDetail.setItemType(6);
                            } else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
                                idolsubscribeDetail.setItemType(5);
                            }
                            datas.add(idolsubscribeDetail);
                        }
                        // The newest page one replaces this star's cache before ads are merged, so
                        // the cache never contains ads.
                        HomepagesubscribeParamSharedPreference.getInstance().setdataItemArrayList(IdolApplication.getContext(), datas, starid + "");
                        startGetAd(datas, fromwidget);
                    } else {
                        if (!cached) {
                            initErrorcontentView();
                        }
                        dealResultToast(fromwidget);
                    }
                } else {
                    IdolsubscribeDetail[] idolsubscribeDetails = response.list;
                    Logs.i("加载更多 page = " + page);
                    Logs.i("加载更多 数据大小 = " + (idolsubscribeDetails != null ? idolsubscribeDetails.length : 0));
                    if (idolsubscribeDetails != null && idolsubscribeDetails.length > 0) {
                        // Fewer than 6 posts mark the end of the list, but these posts are still
                        // sorted and shown.
                        if (idolsubscribeDetails != null && (idolsubscribeDetails.length < 6)) {
                            Logger.LOG(TAG, ">>>>++++++已加载完全部数据>>>>");
                            adapter.loadMoreEnd();
                        }
                        List<IdolsubscribeDetail> datas = new ArrayList<IdolsubscribeDetail>();
                        for (int current = 0; current < idolsubscribeDetails.length; current++) {
                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetails[current];
                            if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && (idolsubscribeDetail.getMix_pics()[0] != null && (!TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())))) {
                                idolsubscribeDetail.setItemType(11);
                            } else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
                                idolsubscribeDetail.setItemType(8);
                            } else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
                                idolsubscribeDetail.setItemType(7);
                            } else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
                                idolsubscribeDetail.setItemType(6);
                            } else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
                                idolsubscribeDetail.setItemType(5);
                            }
                            datas.add(idolsubscribeDetail);
                        }
                        startGetAd(datas, fromwidget);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * Content state: only the list is visible. The content, empty, load, network error and content
     * error methods each set all five views, so exactly their own views are visible.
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
     * Empty state with everything hidden. update() uses it on a star change until new data
     * arrives.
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
     * Shows the spinner and restarts its animation, stopping it first when it is already running.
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
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }
    }

    private void initErrorcontentView() {
        Logger.LOG(TAG, ">>>>++++++initErrorcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewLoad.setVisibility(View.GONE);
    }

    private void initErrornetworkView() {
        Logger.LOG(TAG, ">>>>++++++initErrornetworkView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * When third-party ads are off, the posts go to dealResponse without ads. Otherwise the stored ad
     * lists are cleared, and exactly one of three outcomes (API ads, SDK ads, no ad) merges the
     * posts and passes them to dealResponse. The ad request therefore decides when a page reaches
     * the list.
     */
    private void startGetAd(List<IdolsubscribeDetail> datas, boolean fromwidget) {
        Logs.i("startGetAd");
        if (!IdolGlobalConfig.THIRD_AD_OPEN) {
            dealResponse(TransformFeedSubscribeData.transformFeedEntity(datas));
            if (page == 1) {
                dealResultToast(fromwidget);
            } else {
                adapter.loadMoreComplete();
            }
            return;
        }
        // The lists are cleared so a callback that never sets them does not leave the previous
        // request's ads in these fields.
        apiTemplateViews = null;
        nativeExpressADViews = null;
        AdSize adSize8 = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
        AdRequestEntity adRequestEntity = new AdRequestEntity(35, "idol_gdt_open_star_subscribe_list", "GDT_FEED_PLACEMENT_ID", adSize8, 2);
        // Exactly one of the loaded or no-ad callbacks is expected to deliver the page, so the
        // posts reach the list only when that callback runs.
        expressAdPresenter.requestExpress(context, adRequestEntity, ExpressViewType.LEFT_IMAGE, starid + "", "", new ExpressListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> apiTemplateViews) {
                Logs.d("ExpressAdPresenter onApiLoaded " + apiTemplateViews.size());
                HomepagesubscribeFragmentRecyclerView.this.apiTemplateViews = apiTemplateViews;
                List<StarFeedSubscribeEntity> listdatas = TransformFeedSubscribeData.transformFeedEntity(datas, apiTemplateViews, null);
                dealResponse(listdatas);
                // For page one the refresh feedback is finished. A refresh that did not use the
                // header goes through dealResultToast alone. Later pages complete the load-more
                // footer.
                if (page == 1) {
                    if (fromwidget) {//来自下拉刷新时不处理动画
                    } else {
                        if (mRefreshHeader != null) {
                            if (update_count > 0) {
                                mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                            } else {
                                if (isAdded()) {
                                    mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                                }
                            }
                            hideRefreshHeader();
                        }
                    }
                    dealResultToast(fromwidget);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onSdkLoaded(List<NativeExpressADView> nativeExpressADViews) {
                Logs.d("ExpressAdPresenter onSdkLoaded " + nativeExpressADViews.size());
                HomepagesubscribeFragmentRecyclerView.this.nativeExpressADViews = nativeExpressADViews;
                // Same flow as the API branch, but the SDK views are merged into the posts
                // instead.
                List<StarFeedSubscribeEntity> listdatas = TransformFeedSubscribeData.transformFeedEntity(datas, null, nativeExpressADViews);
                dealResponse(listdatas);
                if (page == 1) {
                    if (fromwidget) {//来自下拉刷新时不处理动画
                    } else {
                        if (mRefreshHeader != null) {
                            if (update_count > 0) {
                                mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                            } else {
                                if (isAdded()) {
                                    mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                                }
                            }
                            hideRefreshHeader();
                        }
                    }
                    dealResultToast(fromwidget);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onApiClicked(ApiTemplateView apiTemplateView) {
                Logs.d("ExpressAdPresenter onApiClicked " + apiTemplateView);
            }

            @Override
            public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                Logs.d("ExpressAdPresenter onSdkClicked " + nativeExpressADView);
            }

            @Override
            public void onApiClose(ApiTemplateView apiTemplateView) {
                Logs.d("ExpressAdPresenter onApiClose " + apiTemplateView);
                Intent intent = new Intent();
                intent.setAction("idol_ad_close_dialog");
                Bundle args = new Bundle();
                args.putInt("type", 8);
                intent.putExtras(args);
                // Sent through the application context. Every live instance of this fragment
                // registered MainReceiver there, so each instance receives the broadcast, and the
                // visible one runs the privilege check.
                IdolApplication.getContext().sendBroadcast(intent);
            }

            // Sends the same ad-close broadcast as onApiClose, with type 8.
            @Override
            public void onSdkClose(NativeExpressADView nativeExpressADView) {
                Logs.d("ExpressAdPresenter onSdkClose " + nativeExpressADView);
                Intent intent = new Intent();
                intent.setAction("idol_ad_close_dialog");
                Bundle args = new Bundle();
                args.putInt("type", 8);
                intent.putExtras(args);
                IdolApplication.getContext().sendBroadcast(intent);
            }

            // With no ad, the posts are shown unchanged and the page finishes the same way as in
            // the loaded branches.
            @Override
            public void onNoAD() {
                Logs.d("ExpressAdPresenter onNoAD");
                List<StarFeedSubscribeEntity> listdatas = TransformFeedSubscribeData.transformFeedEntity(datas);
                dealResponse(listdatas);
                if (page == 1) {
                    if (fromwidget) {//来自下拉刷新时不处理动画
                    } else {
                        if (mRefreshHeader != null) {
                            if (update_count > 0) {
                                mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                            } else {
                                if (isAdded()) {
                                    mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                                }
                            }
                            hideRefreshHeader();
                        }
                    }
                    dealResultToast(fromwidget);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Receives the ad-close broadcast. Only a type 8 close on the resumed, user-visible instance
     * asks the privilege task for a status. A status of 0 opens the VIP guide dialog, and a
     * confirm click is reported as a statistic.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("idol_ad_close_dialog")) {
                Bundle localBundle = intent.getExtras();
                int type = localBundle.getInt("type");
                if (type == 8 && isResumed() && getUserVisibleHint()) {
                    IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                        @Override
                        public void privilegeStatus(int status) {
                            if (status == 0) {
                                    // Posting to the list runs the dialog on the main thread,
                                    // whichever thread delivers the status. The dialog uses
                                    // getActivity(), so it needs the fragment to still be
                                    // attached.
                                    mRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            VipGuideDialog vipGuideDialog = new VipGuideDialog(getActivity());
                                            vipGuideDialog.setFrom(1);
                                            vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
                                                @Override
                                                public void confirmClick() {
                                                    IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
                                                }

                                                @Override
                                                public void dismissed() {

                                                }
                                            });
                                            vipGuideDialog.show();
                                        }
                                    });
                            }
                        }
                    }, 1);
                }
            }
        }
    }

}
