/*
 * Shows a paged news feed for one star (starid) in a RecyclerView, with a ComplexInfoHeader
 * carousel at the top when haslunbo is 1 and position is 0, and feed ads mixed into the rows.
 * initData first shows any list cached in the shared-preference store, then startGetnewsList
 * fetches page 1 through Retrofit and Rx. onNext caches the page and records offset and
 * lastSearch, then startGetAd asks for ad views and passes the merged entities to dealResponse,
 * which replaces or extends the adapter data on the UI thread. The fields page, offset,
 * isRefreshing, cached and update_count connect the request, the load-more listener and the
 * refresh-result display. finishCreateView has to build the adapter and headers and set isPrepared
 * before initData or onVisible can load anything, and onCreate registers an ad-close receiver that
 * onDestroy removes.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.feedad.ComplexInfoHeader;
import com.ixrivex.android.activity.main.feedad.HeaderEntity;
import com.ixrivex.android.activity.main.feedad.StarFeedNewsEntity;
import com.ixrivex.android.activity.main.feedad.TransformFeedNewsData;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomeageNewsFragmentSharedPreference;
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
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.StarPlanNewsResponse;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Overrides the lifecycle hooks of BaseLazyFragment. The view fields declared without values
 * (mRecyclerView, scrollview, mViewLoad and the error layouts) must be non-null by the time
 * finishCreateView and the view-state methods use them, because those methods dereference them
 * without checks.
 */
public class HomepageNewsFragmentRecyclerView extends BaseLazyFragment {

    private static final String TAG = "HomepageNewsFragmentRecyclerView";

    /**
     * Hosts the feed rows. initcontentView shows it, and the loading, error and empty states hide
     * it.
     */
    RecyclerView mRecyclerView;
    /**
     * Holds the "updated N items" text that showPullRefreshResult fills in when update_count is
     * above zero.
     */
    TextView refreshResultTextView;


    private Context context;
    /**
     * Set by startGetAd's SDK callback and cleared to null at the start of every startGetAd, so
     * each batch is merged only with the ads from its own request.
     */
    private List<NativeExpressADView> nativeExpressADViews;
    /**
     * Counterpart of nativeExpressADViews for API template ads. It is also reset to null at the
     * start of every startGetAd.
     */
    private List<ApiTemplateView> apiTemplateViews;

    /**
     * Created in finishCreateView. startGetAd calls it without a null check, so a news response
     * must not arrive before the view is finished.
     */
    private ExpressAdPresenter expressAdPresenter;
    /**
     * Created in onActivityCreated. getBannerAd returns early while it is still null.
     */
    private BannerExpressPresenter bannerExpressPresenter;

    /**
     * Spinner row shown above the list during a non-pull refresh. showRefreshHeader inserts it and
     * hideRefreshHeader removes it after a delay.
     */
    private RefreshHeader mRefreshHeader;
    /**
     * Carousel and schedule header. initHeaderView adds or removes it, and the banner callbacks
     * re-render it from headerEntity.
     */
    private ComplexInfoHeader complexInfoHeader;
    private MultiItemAdapter adapter;

    /**
     * Initial backing list given to the adapter. initData replaces the adapter data with a new
     * empty list, so later batches do not go into this instance.
     */
    private ArrayList<StarFeedNewsEntity> dataItemArrayList = new ArrayList<>();

    private StarInfoListItem starInfoListItem;
    private int starid;
    private ArrayList<StarPlanMonthListItem> xingcheng;
    private String xingchengSystime;
    private HomePageGetLunbotuResponse lunboData;
    private HomePageMainNotification notification;

    /**
     * One-based page counter. The load-more listener increments it before requesting, onError
     * decrements it again, and initData and refreshData reset it to 1.
     */
    private int page = 1;
    /**
     * public_time of the first item on the latest page 1. startGetnewsList sends it as "offset"
     * only when it is non-empty.
     */
    private String offset = null;
    /**
     * Server time from the last page-1 response, also restored from cache. setNewsData measures
     * each item's age against it and hides the time when it is null, empty or "null".
     */
    private String sysTime = null;
    /**
     * Milliseconds string kept in the dot cache under type "1". onNext resets it to the current
     * time and sends it with the next request.
     */
    private String lastSearch = null;
    /**
     * True when initData found a cached list. It stops onError and empty responses from replacing
     * the cached rows with the error-content view.
     */
    private boolean cached;

    /**
     * Set true when startGetnewsList subscribes and false in each Observer callback. refreshData
     * ignores calls while it is true.
     */
    private boolean isRefreshing;
    /**
     * update_count from the last page-1 response. Any value above zero produces an "updated N
     * items" message in the header or the result bar.
     */
    private int update_count;

    /**
     * Milliseconds that the pull-refresh result bar stays visible before it is hidden.
     */
    private static final int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME = 2000;

    private IdolAdcloseDialog idolAdcloseDialog;
    private MainReceiver mainReceiver;
    /**
     * Latest news-request subscription. update unsubscribes it on a star change so that the old
     * star's response never reaches this list.
     */
    private Subscription subscription;

    /**
     * The header and banner code treats 1 as "carousel present". Any other value removes the
     * header.
     */
    private int haslunbo;
    /**
     * Tab index from the arguments or the update bundle. Only position 0 loads immediately and
     * shows the header, and -1 means none was given.
     */
    private int position = -1;


    /**
     * One shared HeaderEntity. Callers change its fields and then call complexInfoHeader.initData
     * with the same instance to re-render.
     */
    private HeaderEntity headerEntity = new HeaderEntity();


    public static HomepageNewsFragmentRecyclerView newInstance(Bundle args) {
        HomepageNewsFragmentRecyclerView fragment = new HomepageNewsFragmentRecyclerView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Setting the fragment's class loader lets getParcelable and getSerializable rebuild the
        // app's own bean classes from the bundle.
        args.setClassLoader(getClass().getClassLoader());

        Logs.i("onCreate");
        if (args != null) {
            starInfoListItem = (StarInfoListItem) args.getParcelable("starInfoListItem");
            starid = getArguments().getInt("starid");
            haslunbo = args.getInt("haslunbo");
            position = args.getInt("position");
            type = args.getString("type");
            // Hands the "type" argument to the base class's setType.
            this.setType(type);
            lunboData = (HomePageGetLunbotuResponse) args.getSerializable("lunboData");
            notification = (HomePageMainNotification) args.getSerializable("notification");
            xingcheng = args.getParcelableArrayList("strokeData");
            xingchengSystime = args.getString("strokeDataSysTime");

            // Fills headerEntity straight from the arguments so the header has content before any
            // network call returns.
            headerEntity.setCurrentStar(starInfoListItem);
            headerEntity.setBannerData(lunboData);
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setSystemTime(xingchengSystime);
            headerEntity.setNotification(notification);
        }
        // The receiver is registered on this context, and onDestroy unregisters it through the
        // same field.
        context = this.getActivity().getApplicationContext();
        initAdDialog();
        // Listens for the action that startGetAd's ad-close callbacks broadcast with type 8.
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("idol_ad_close_dialog");
        mainReceiver = new MainReceiver();
        // From API 33 a receiver that is not for system broadcasts must declare whether it is
        // exported. Older releases use the permission argument to restrict senders instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mainReceiver, intentFilter1, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mainReceiver, intentFilter1, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering stops a second onDestroy from unregistering twice,
        // which the platform rejects with IllegalArgumentException.
        if (mainReceiver != null) {
            context.unregisterReceiver(mainReceiver);
            mainReceiver = null;
        }
    }

    @Override
    public int getLayoutResId() {
        Logger.LOG(TAG, ">>>>++++++getLayoutResId++++++>>>>");
        return R.layout.fragment_tab_homepage_recyclerview;
    }

    @Override
    protected void onVisible() {
        Logs.i("onVisible");
        Logs.i("onVisible isprepared==" + isPrepared);
        Logs.i("onVisible isInited==" + isInited);
        if (isPrepared && !isInited && this.isAdded()) {
            initData();
        }

        if (isInited && this.isAdded()) {
            int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext(), starid, "1");//新闻用1
            Logs.i("onVisible currentTypeNum==" + currentTypeNum);
            if (currentTypeNum > 0) {
                // A null listener keeps whatever listener was stored before. isFingerPress true
                // scrolls to the top and shows the spinner header.
                refreshData(null, true);
            }
        }
    }


    @Override
    public void finishCreateView(final View view, Bundle state) {
        Logger.LOG(TAG, ">>>>++++++finishCreateView++++++>>>>");
        this.context = IdolApplication.getContext();
        ButterKnife.bind(R.layout.layout_refresh_header_load_result, mViewRefreshResult);
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);
        // A tap on either error layout shows the loading animation and restarts from cache and
        // page 1.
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
        // isPrepared is set after initRecyclerView, because initData uses the adapter and headers
        // that it creates.
        isPrepared = true;
        expressAdPresenter = new ExpressAdPresenter();
        // The isInited check keeps a reload that already ran through update or onVisible from
        // being repeated.
        if (!isInited && position == 0) {
            initData();
        }
    }


    @Override
    public void update(Bundle bundle) {
        bundle.setClassLoader(getClass().getClassLoader());

        Logs.i("新闻数据更新 ：" + position);
        Logs.i("新闻数据更新 isDetached()：" + isDetached());
        Logs.i("新闻数据更新 isAdded()：" + isAdded());
        Logs.i("新闻数据更新 getUserVisibleHint()：" + getUserVisibleHint());
        Logs.i("新闻数据更新 isPrepared：" + isPrepared);
        Logs.i("新闻数据更新 inited：" + isInited);

        // Returns early only when the fragment is neither added nor detached.
        if (!isAdded() && !isDetached())
            return;

        if (bundle != null) {
            // When the bundle says the data came from cache, the final initData is skipped and
            // only the header fields are refreshed.
            updateFromcache = bundle.getBoolean("updateFromcache");

            StarInfoListItem starInfoListItem = (StarInfoListItem) bundle.getParcelable("starInfoListItem");
            int starid = bundle.getInt("starid");
            position = bundle.getInt("position");

            // A star change is flagged only when both the old and new items are non-null and their
            // sids differ. In every other case, including a null new item, the fields are simply
            // overwritten.
            if (this.starInfoListItem != null && starInfoListItem != null && starInfoListItem.getSid() != this.starInfoListItem.getSid()) {
                starchange = true;
                this.starInfoListItem = starInfoListItem;
                this.starid = starid;
            } else {
                this.starInfoListItem = starInfoListItem;
                this.starid = starid;
            }

            if (starchange) {
                starchange = false;
                initcontentViewEmpty();
                // Cancelling the in-flight request keeps the previous star's news out of the
                // cleared list. The spinner header is then scheduled for removal.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    hideRefreshHeader();
                    Logs.i("新闻数据更新 取消上个请求的回调订阅");
                }
            }

            haslunbo = bundle.getInt("haslunbo");
            lunboData = (HomePageGetLunbotuResponse) bundle.getSerializable("lunboData");
            notification = (HomePageMainNotification) bundle.getSerializable("notification");
            xingcheng = bundle.getParcelableArrayList("strokeData");
            xingchengSystime = bundle.getString("strokeDataSysTime");
            // headerEntity is updated here, but the header only re-renders when initHeaderView or
            // initData runs next.
            headerEntity.setCurrentStar(starInfoListItem);
            headerEntity.setBannerData(lunboData);
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setSystemTime(xingchengSystime);
            headerEntity.setNotification(notification);
            Logs.i("新闻数据更新 updateFromcache：" + updateFromcache);

            Logs.i("新闻数据更新 所属明星：" + starInfoListItem.getName());

            // Hidden or non-first tabs clear isInited so that their next onVisible performs a full
            // initData.
            if (!this.isAdded() || !this.getUserVisibleHint() || position != 0) {
                isInited = false;
                Logs.i("新闻数据更新 不满足条件 ");
                return;
            }

            // Example: position 0, visible, updateFromcache false leads to initData.
            // updateFromcache true keeps the current rows.
            if (!updateFromcache && position == 0) {
                Logs.i("新闻数据更新 满足条件 ");
                initData();
            }
        }
    }

    private boolean starchange;
    private boolean updateFromcache;

    private String type;
    private boolean isPrepared;
    private boolean isInited;

    /**
     * 只有有轮播且是第一个页签时才显示头部, 否则移除头部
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
     * Resets paging, shows cached rows if any, and then fetches page 1. The order matters: the
     * empty setNewData runs before initHeaderView, so old rows disappear and page 1 is in place
     * when dealResponse runs.
     */
    public void initData() {
        isInited = true;
        cached = false;
        page = 1;
        offset = null;

        ArrayList<StarPlanNews> tempFeedArrayArrayList;
        // Cache keyed by the starid string. A null result means nothing has been stored for this
        // star.
        tempFeedArrayArrayList = HomeageNewsFragmentSharedPreference.getInstance().getdataItemArrayList(context, starid + "");

        // Type "1" is the news channel in the dot cache, and onNext later overwrites this key.
        lastSearch = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(starid, "1");//新闻用1
        sysTime = HomeageNewsFragmentSharedPreference.getInstance().getsysTime(context, starid + "");

        initcontentView();
        adapter.setNewData(new ArrayList<StarFeedNewsEntity>());
        initHeaderView();
        if (tempFeedArrayArrayList != null) {
            Logs.i("有缓存数据");
            cached = true;
            // page is 1 here, so dealResponse replaces the list with the cached rows.
            dealResponse(TransformFeedNewsData.transformFeedEntity(tempFeedArrayArrayList));
            if (com.ixrivex.android.util.IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                // false means the result appears in the spinner header rather than in the
                // pull-refresh bar.
                startGetnewsList(false);
            } else {
                // With cached rows but no network, the rows stay on screen and a toast explains
                // the failure.
                UIHelper.ToastCustomMessage(context, this.getResources().getString(R.string.idol_on_refresh_network_error));
            }
        } else {
            Logs.i("无缓存数据");
            cached = false;
            if (com.ixrivex.android.util.IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetnewsList(false);
            } else {
                // With no cache and no network, the only thing shown is the network-error layout,
                // whose tap retries initData.
                initErrornetworkView();
            }
        }
    }

    private HomepageRefreshProgressListener homepageRefreshProgressListener;

    @Override
    public boolean refreshData(HomepageRefreshProgressListener homepageRefreshProgressListener, boolean isFingerPress) {
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener++++++>>>>");
        if (isRefreshing) {
            return isRefreshing;
        }
        if (mRecyclerView != null && isFingerPress) {
            mRecyclerView.scrollToPosition(0);
        }

        if (homepageRefreshProgressListener != null) {
            this.homepageRefreshProgressListener = homepageRefreshProgressListener;
        }

        if (com.ixrivex.android.util.IdolUtil.checkNet(IdolApplication.getContext())) {
            page = 1;
            offset = null;
            // Drops the old banner ad views so the header rebuilds from the fresh ads that
            // getBannerAd requests.
            if (headerEntity != null) {
                headerEntity.setApiBannerViews(null);
                headerEntity.setNativeList(null);
            }
            getBannerAd();
            if (mRefreshHeader != null && isFingerPress) showRefreshHeader();
            startGetnewsList(!isFingerPress);
        } else {
            UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
        }


        return false;
    }

    private void initAdDialog() {
        // The dialog needs an Activity, so it is built only while one is attached.
        if (getActivity() != null) {
            idolAdcloseDialog = new IdolAdcloseDialog.Builder(getActivity()).create();
        }
    }


    /**
     * Runs the adapter update on the UI thread and reads page when the Runnable runs, not when it
     * is posted. If no activity is attached the batch is dropped. Example: page 1 replaces all
     * rows, and page 3 appends to pages 1 and 2.
     */
    private void dealResponse(final List<StarFeedNewsEntity> datas) {
        Logs.i("deal response page = " + page + " datas.size() = " + datas.size());
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (page == 1) {
                        adapter.setNewData(datas);
                    } else {
                        adapter.addData(datas);
                        adapter.notifyDataSetChanged();
                    }
                    // The header state and the visible content view are set again after every
                    // batch, since the adapter data was just replaced or extended.
                    initHeaderView();
                    initcontentView();
                }
            });
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bannerExpressPresenter = new BannerExpressPresenter();
        getBannerAd();
    }

    /**
     * Requests carousel ads and stores them in headerEntity when they arrive. It also records
     * which carousel slot was clicked.
     */
    public void getBannerAd() {
        // Returns only when haslunbo is not 1 and position is not 0 at the same time. Either
        // condition alone lets the request continue.
        if (haslunbo != 1 && position != 0) return;
        if (!IdolGlobalConfig.THIRD_AD_OPEN) return;
        if (bannerExpressPresenter == null) return;
        if (starInfoListItem == null) return;

        AdSize adSize = new AdSize(AdSizeFactory.SIZE_2.getWidth(), AdSizeFactory.SIZE_2.getHeight());
        AdRequestEntity adRequestEntity = new AdRequestEntity(11, "gdt_homepage_lunbotu", "YOUR_GDT_BANNER_POS_ID", adSize, 1);
        // The star's sid is passed as a string, and the header is re-rendered with whichever ad
        // list arrives.
        bannerExpressPresenter.requestBanner(context, adRequestEntity, "" + starInfoListItem.getSid(), null, new BannerExpressListener() {
            @Override
            public void onApiLoaded(List<ApiBannerView> list) {
                Logs.d("onApiLoaded " + list.size());
                if (complexInfoHeader != null && headerEntity != null) {
                    headerEntity.setApiBannerViews(list);
                    complexInfoHeader.initData(headerEntity);
                }
            }

            @Override
            public void onSdkLoaded(List<NativeExpressADView> list) {
                Logs.d("onSdkLoaded " + list.size());
                if (complexInfoHeader != null && headerEntity != null) {
                    headerEntity.setNativeList(list);
                    complexInfoHeader.initData(headerEntity);
                }
            }

            @Override
            public void onApiClicked(ApiBannerView apiBannerView) {
                Logs.d("onApiClicked " + apiBannerView);
                int position = 0;
                if (headerEntity != null) {
                    List<BannerEntity> bannerEntities = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
                    if (bannerEntities != null && bannerEntities.size() > 0) {
                        for (int i = 0; i < bannerEntities.size(); i++) {
                            BannerEntity bannerEntity = bannerEntities.get(i);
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
                    Logger.LOG(TAG, ">>>>++++showBannerApiClick position ==" + position);
                    if (starInfoListItem != null) {
                        SensorStatisticsManager.getInstance().adClickTrack(starInfoListItem.getSid(), starInfoListItem.getName(), 2, "爱豆首页轮播图", position + 1);
                    }
                }
            }

            @Override
            public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                Logs.d("onSdkClicked " + nativeExpressADView);
                int position = 0;
                if (headerEntity != null) {
                    List<BannerEntity> bannerEntities = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
                    if (bannerEntities != null && bannerEntities.size() > 0) {
                        for (int i = 0; i < bannerEntities.size(); i++) {
                            BannerEntity bannerEntity = bannerEntities.get(i);
                            if (bannerEntity != null && bannerEntity.adView != null) {
                                if (bannerEntity.adView instanceof NativeExpressADView) {
                                    NativeExpressADView nativeView = (NativeExpressADView) bannerEntity.adView;
                                    Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeView ==" + nativeView);
                                    Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeExpressADView ==" + nativeExpressADView);
                                    if (nativeView != null && nativeExpressADView != null) {
                                        if (nativeView.getId() == nativeExpressADView.getId()) {
                                            position = i;
                                        }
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
     * Both header views are built on the application context. complexInfoHeader also receives the
     * current Activity.
     */
    private void initheader() {
        complexInfoHeader = new ComplexInfoHeader(IdolApplication.getContext());
        complexInfoHeader.setActivity(getActivity());
        mRefreshHeader = new RefreshHeader(IdolApplication.getContext());
    }

    /**
     * Builds headers, layout manager and adapter, and wires load-more. It must run before anything
     * touches adapter, mRefreshHeader or complexInfoHeader.
     */
    private void initRecyclerView() {
        initheader();
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(IdolApplication.getContext()));
        adapter = new MultiItemAdapter(dataItemArrayList);
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting runs the request after the RecyclerView's current pass instead of inside
                // the adapter's load-more callback.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (com.ixrivex.android.util.IdolUtil.checkNet(IdolApplication.getContext())) {
                            // page is incremented before the request. onError rolls it back, so a
                            // failed page is requested again on the next scroll.
                            page++;
                            startGetnewsList(false);
                        } else {
                            // Offline, load-more is ended with its footer hidden, and a toast
                            // explains why.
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
     * 更新头部的行程信息
     */
    public void updateXingchengInfo(List<StarPlanMonthListItem> xingcheng, StarInfoListItem currentinfo, String xingchengSystime) {
        if (haslunbo == 1 && complexInfoHeader != null && headerEntity != null && position == 0) {
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setSystemTime(xingchengSystime);
            headerEntity.setCurrentStar(currentinfo);
            complexInfoHeader.initData(headerEntity);
        }
    }

    private void setItemData(BaseViewHolder helper, final StarPlanNews item) {
        View top_item_wrapper = helper.getView(R.id.rl_rootview);//总控制listitem的属性
        top_item_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToMainPlanStarNewsWithDetail(IdolApplication.getContext(), starid, item.get_id(), item, 10005);
            }
        });
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.setText(R.id.tv_news_detail, StringUtil.cutLenFooter(item.getText(), 25));
        if (item != null) {
            if (item.getImages() != null && item.getImages().length > 0) {
                ImgItem imgItem = item.getImages()[0].getImg_url();
                if (imgItem != null) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), imgItem.getThumbnail_pic(), helper.getView(R.id.imgv_news_photo));
                }
            } else {
                GlideManager.loadCommonImg(IdolApplication.getContext(), null, helper.getView(R.id.imgv_news_photo));
            }
        }

        if (item != null) {
            if (item.getCollector() != null && !TextUtils.isEmpty(item.getCollector().getNickname())) {
                helper.setText(R.id.tv_news_user_name, item.getCollector().getNickname());
                helper.getView(R.id.tv_news_user_name).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_news_user_name).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_news_user_name).setVisibility(View.GONE);
        }

        String sys_time = this.sysTime;
        if (item != null) {
            if (item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
                if (sys_time != null && !sys_time.equalsIgnoreCase("") && !sys_time.equalsIgnoreCase("null")) {
                    helper.setText(R.id.tv_news_time, StringUtil.friendlyTimeBefor(Long.parseLong(item.getPublic_time()), Long.parseLong(sys_time)));
                    helper.getView(R.id.tv_news_time).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_news_time).setVisibility(View.INVISIBLE);
                }
            } else {
                helper.getView(R.id.tv_news_time).setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.tv_news_time).setVisibility(View.INVISIBLE);
        }

        if (item != null) {
            if (item.getCollector() != null && !TextUtils.isEmpty(item.getCollector().getNickname())) {
                if (item != null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
                    if (sys_time != null && !sys_time.equalsIgnoreCase("") && !sys_time.equalsIgnoreCase("null")) {
                        helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
        }

        if (item != null && item.getComment_num() > 0) {
            helper.setText(R.id.tv_user_comments_count, StringUtil.formatNum4(item.getComment_num()));
            helper.getView(R.id.tv_user_comments_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_user_comments).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_user_comments_count).setVisibility(View.GONE);
            helper.getView(R.id.tv_user_comments).setVisibility(View.GONE);
        }

        if (item != null && item.getViews() > 0) {
            helper.setText(R.id.tv_user_views_count, StringUtil.formatNum4(item.getViews()));
            helper.getView(R.id.tv_user_views_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_user_views).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_user_views_count).setVisibility(View.GONE);
            helper.getView(R.id.tv_user_views).setVisibility(View.GONE);
        }

        if (item != null && item.getComment_num() > 0) {
            if (item != null && item.getViews() > 0) {
                helper.getView(R.id.view_line_comment_data).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_line_comment_data).setVisibility(View.GONE);
            }
        } else if (item != null && item.getViews() > 0) {
            helper.getView(R.id.view_line_comment_data).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line_comment_data).setVisibility(View.GONE);
        }

    }

    private void setItemData(BaseViewHolder helper, StarFeedNewsEntity item) {
        // 0: 新闻, 1 和 2: 广告
        switch (helper.getItemViewType()) {
            case 0:
                setNewsData(helper, item.starPlanNews);
                break;
            case 1:
                setAdData(helper, item, helper.getPosition());
                break;
            case 2:
                setAdData(helper, item, helper.getPosition());
                break;
        }
    }


    /**
     * Puts the entity's ad view into the recycled container. A View can have only one parent and
     * addView would throw otherwise, so the old parent gives the view up first and the container
     * is emptied of any previous ad. The exposure event fires once per entity. Example: a row at
     * position 4 reports 5.
     */
    private void setAdData(BaseViewHolder helper, StarFeedNewsEntity item, int positiopn) {
        // The SDK branch also requires THIRD_AD_OPEN. API template views are attached whatever
        // that flag holds.
        if (item.adView instanceof NativeExpressADView && IdolGlobalConfig.THIRD_AD_OPEN) {
            NativeExpressADView myNativeExpressADView = (NativeExpressADView) item.adView;
            FrameLayout fl_feed_ad_container = helper.getView(R.id.fl_feed_ad_container);
            if (fl_feed_ad_container.getChildCount() > 0) {
                fl_feed_ad_container.removeAllViews();
            }
            if (myNativeExpressADView != null) {
                if (myNativeExpressADView.getParent() != null)
                    ((ViewGroup) myNativeExpressADView.getParent()).removeView(myNativeExpressADView);
            }
            fl_feed_ad_container.addView(myNativeExpressADView);
            // The SDK view is rendered only after it is in the container.
            myNativeExpressADView.render();
        } else if (item.adView instanceof ApiTemplateView) {
            ApiTemplateView templateView = (ApiTemplateView) item.adView;
            FrameLayout fl_feed_ad_container = helper.getView(R.id.fl_feed_ad_container);
            if (fl_feed_ad_container.getChildCount() > 0) {
                fl_feed_ad_container.removeAllViews();
            }
            if (templateView != null) {
                if (templateView.getParent() != null)
                    ((ViewGroup) templateView.getParent()).removeView(templateView);
            }
            // The template's tracking report runs every time the row is bound, not once.
            templateView.reportTrack();
            fl_feed_ad_container.addView(templateView);
        }
        // hasviewAdDetail marks the entity as reported, so a rebind of the same item sends no
        // second exposure event.
        if (item.hasviewAdDetail == 0) {
            item.hasviewAdDetail = 1;
            SensorStatisticsManager.getInstance().adTrack(3, "爱豆首页-新闻信息流", positiopn + 1);
        }
    }

    /**
     * Fills a news row. A tap opens the detail page with request code 10005, the text is shortened
     * by cutLenFooter to 25, and the first image's thumbnail (or null) goes to Glide. Whatever the
     * collector data, the user-name view and its divider end up GONE.
     */
    private void setNewsData(BaseViewHolder helper, final StarPlanNews item) {
        View top_item_wrapper = helper.getView(R.id.rl_rootview);//总控制listitem的属性
        top_item_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToMainPlanStarNewsWithDetail(IdolApplication.getContext(), starid, item.get_id(), item, 10005);
            }
        });
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.setText(R.id.tv_news_detail, StringUtil.cutLenFooter(item.getText(), 25));
        if (item != null) {
            if (item.getImages() != null && item.getImages().length > 0) {
                ImgItem imgItem = item.getImages()[0].getImg_url();
                if (imgItem != null) {
                    GlideManager.loadCommonImg(IdolApplication.getContext(), imgItem.getThumbnail_pic(), helper.getView(R.id.imgv_news_photo));
                }
            } else {
                GlideManager.loadCommonImg(IdolApplication.getContext(), null, helper.getView(R.id.imgv_news_photo));
            }
        }

        if (item != null) {
            if (item.getCollector() != null && !TextUtils.isEmpty(item.getCollector().getNickname())) {
                helper.setText(R.id.tv_news_user_name, item.getCollector().getNickname());
                helper.getView(R.id.tv_news_user_name).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_news_user_name).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_news_user_name).setVisibility(View.GONE);
        }

        // The age is shown only when both public_time and sysTime are present and not "null". Both
        // are parsed as longs, so a non-numeric value throws NumberFormatException. INVISIBLE
        // keeps the slot's width when the age is hidden.
        String sys_time = this.sysTime;
        if (item != null) {
            if (item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
                if (sys_time != null && !sys_time.equalsIgnoreCase("") && !sys_time.equalsIgnoreCase("null")) {
                    helper.setText(R.id.tv_news_time, StringUtil.friendlyTimeBefor(Long.parseLong(item.getPublic_time()), Long.parseLong(sys_time)));
                    helper.getView(R.id.tv_news_time).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_news_time).setVisibility(View.INVISIBLE);
                }
            } else {
                helper.getView(R.id.tv_news_time).setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.tv_news_time).setVisibility(View.INVISIBLE);
        }

        if (item != null) {
            if (item.getCollector() != null && !TextUtils.isEmpty(item.getCollector().getNickname())) {
                if (item != null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
                    if (sys_time != null && !sys_time.equalsIgnoreCase("") && !sys_time.equalsIgnoreCase("null")) {
                        helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.view_line_user_name).setVisibility(View.GONE);
        }

        // Each count appears only when above zero, formatted by formatNum4.
        if (item != null && item.getComment_num() > 0) {
            helper.setText(R.id.tv_user_comments_count, StringUtil.formatNum4(item.getComment_num()));
            helper.getView(R.id.tv_user_comments_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_user_comments).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_user_comments_count).setVisibility(View.GONE);
            helper.getView(R.id.tv_user_comments).setVisibility(View.GONE);
        }

        if (item != null && item.getViews() > 0) {
            helper.setText(R.id.tv_user_views_count, StringUtil.formatNum4(item.getViews()));
            helper.getView(R.id.tv_user_views_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_user_views).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_user_views_count).setVisibility(View.GONE);
            helper.getView(R.id.tv_user_views).setVisibility(View.GONE);
        }

        // The divider between comments and views is visible only when both counts are above zero.
        // Example: comments 3 and views 0 shows the comment count, while the view count and the
        // divider stay hidden.
        if (item != null && item.getComment_num() > 0) {
            if (item != null && item.getViews() > 0) {
                helper.getView(R.id.view_line_comment_data).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_line_comment_data).setVisibility(View.GONE);
            }
        } else if (item != null && item.getViews() > 0) {
            helper.getView(R.id.view_line_comment_data).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line_comment_data).setVisibility(View.GONE);
        }

    }

    private void showRefreshHeader() {
        // Adds mRefreshHeader to the adapter's header area with a 200 ms add animation and starts
        // its loading state.
        mRecyclerView.getItemAnimator().setAddDuration(200);
        adapter.setHeaderView(mRefreshHeader);
        mRefreshHeader.showLoading();
    }


    private void hideRefreshHeader() {
        // The 1800 ms delay leaves the finished message readable before the spinner row is removed
        // with a 200 ms animation.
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
     * Tells any stored listener that the refresh finished, then shows the result bar when
     * update_count is positive. Example: update_count 5 shows a message with 5, and the outer bar
     * hides after 2000 ms while its inner views stay visible for next time.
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


    LinearLayout mViewRefreshResult;
    RelativeLayout refreshResultRelativeLayout;

    // 加载中
    LinearLayout mViewLoad;
    ImageView loadImageView;
    LinearLayout loadLinearLayout;

    // 网络错误
    LinearLayout mViewErrorNetwork;
    TextView networkErrorTextView;//错误的视图文字变更
    LinearLayout networkErrorLinearLayout;
    TextView networkErrorRetryTextView;
    ImageView networkErrorImageView;

    // 当前内容为空布局
    LinearLayout mViewErrorcontent;
    TextView contentErrorTextView;//错误的视图文字变更
    LinearLayout conentErrorLinearLayout;
    ImageView contentErrorImageView;

    /**
     * Container for the loading and error layouts. It is visible whenever the list is hidden,
     * except in the empty state.
     */
    NestedScrollView scrollview;

    private AnimationDrawable animationDrawable;

    /**
     * Pull refreshes report through the result bar. Other loads put the message in the spinner
     * header and schedule its removal. getResources needs an attached fragment, hence the isAdded
     * guard.
     */
    private void dealResultToast(boolean pullTorefresh) {
        if (pullTorefresh) {
            showPullRefreshResult();
        } else {
            if (mRefreshHeader != null) {
                if (update_count > 0) {
                    mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                } else {
                    if (isAdded())
                        mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                }
                hideRefreshHeader();
            }
        }
    }

    /**
     * Builds the request for the current page and stores the subscription so update can cancel it.
     * isRefreshing is set first so that refreshData ignores overlapping calls.
     */
    private void startGetnewsList(final boolean pullTorefresh) {
        isRefreshing = true;
        final Map<String, Object> xingchengMap = new HashMap<>();
        xingchengMap.put("starid", starid);
        xingchengMap.put("page", page);
        // offset is added only after a page 1 has set it. initData and refreshData clear it, so
        // page 1 itself goes out without one.
        if (!TextUtils.isEmpty(offset)) {
            xingchengMap.put("offset", offset);
        }

        xingchengMap.put("news_format", 2);
        if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
            xingchengMap.put("lastSearch", lastSearch);
        }

        if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
            Logger.LOG("MainFragment", ">>>>>>++++++>>>>>>+++获取新闻列表数据 lastSearch ==" + lastSearch + "；starid==" + starid);
            if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                // In this debug-only log, a lastSearch that is not numeric throws
                // NumberFormatException.
                long lastSearchlong = Long.parseLong(lastSearch);
                Logger.LOG("MainFragment", ">>>>+++>>>>>>++++>>>获取新闻列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(lastSearchlong) + "；starid==" + starid);
            }
        }

        Observable<StarPlanNewsResponse> mCall = RetrofitUtil.getRetrofit().create(ApiService.class).getNewsList("https://data.newsapp.example/api_moblie_idol.php?action=star_xingcheng_news_list", xingchengMap);
        subscription = IdolHttpRequest.getInstance().setSubscribe(mCall, new Observer<StarPlanNewsResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("onCompleted");
                isRefreshing = false;
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("新闻列表onError: " + e.toString());
                isRefreshing = false;
                if (page <= 1) {
                    if (!cached) {//不缓存时加载错误布局
                        initErrorcontentView();
                    }
                    dealResultToast(pullTorefresh);
                } else {
                    page--;
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onNext(StarPlanNewsResponse response) {
                Logs.i("获取新闻列表onNext pullTorefresh = " + pullTorefresh);
                isRefreshing = false;
                if (page == 1) {
                    StarPlanNews[] list = response.list;
                    lastSearch = System.currentTimeMillis() + "";
                    update_count = response.update_count;
                    IdolUtilstatistical.initIdolHomepagenew(starInfoListItem, Integer.parseInt("1"));
                    HomePageDotCache.updateSecondaryDotCacheLastSearch(starid, "1", lastSearch);


                    if (null != list && list.length > 0) {
                        List<StarPlanNews> feedNewsList = new ArrayList<>();
                        for (int i = 0; i < list.length; i++) {
                            feedNewsList.add(list[i]);
                        }
                        sysTime = response.sys_time;
                        // The first item's public_time becomes the offset that later page requests
                        // send.
                        offset = list[0].getPublic_time();
                        HomeageNewsFragmentSharedPreference.getInstance().setdataItemArrayList(IdolApplication.getContext(), feedNewsList, starid + "");

                        // Page 1 rows reach the adapter only through startGetAd, which merges ads
                        // first and then reports the result.
                        startGetAd(feedNewsList, pullTorefresh);
                    } else {
                        if (!cached) {//不缓存时加载错误布局
                            initErrorcontentView();
                        }
                        dealResultToast(pullTorefresh);
                    }
                } else {
                    StarPlanNews[] list = response.list;
                    Logs.i("加载更多 page = " + page);
                    Logs.i("加载更多 数据大小 = " + list.length);
                    if (null != list && list.length > 0) {
                        // A short page, fewer than 6 items, ends load-more, but its items are
                        // still appended. Example: 4 items calls loadMoreEnd and then adds those 4
                        // rows.
                        if (null != list && list.length < 6) {
                            Logger.LOG(TAG, ">>>>++++++已加载完全部数据>>>>");
                            adapter.loadMoreEnd();
                        }


                        List<StarPlanNews> feedNewsList = new ArrayList<>();
                        for (int i = 0; i < list.length; i++) {
                            feedNewsList.add(list[i]);
                        }

                        adapter.loadMoreComplete();
                        startGetAd(feedNewsList, pullTorefresh);
                    } else {
                        // 加载完毕
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * Each view-state method sets all five views together, so exactly one state is on screen.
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
     * Hides both the list and every state layout. update uses it while switching stars.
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
     * Shows the loading layout and restarts its animation. The ImageView background must be an
     * AnimationDrawable, or the cast throws ClassCastException.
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
            // Stopping before starting restarts a running animation from its first frame.
            if (animationDrawable.isRunning())
                animationDrawable.stop();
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
     * Receives the ad-close broadcast that startGetAd sends with type 8. Only a resumed, visible
     * fragment acts on it, so hidden tabs ignore the same broadcast. If the VIP privilege check
     * reports 0, a VipGuideDialog is offered.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("idol_ad_close_dialog")) {
                Bundle bundle = intent.getExtras();
                // The int extra is compared as a string. A missing key reads as 0, which gives "0"
                // and matches nothing.
                String type = bundle.getInt("type") + "";
                if (type.equals("8") && isResumed() && getUserVisibleHint()) {
                    IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                        @Override
                        public void privilegeStatus(int active) {
                            if (active == 0) {
                                // Posting through the RecyclerView shows the dialog on the main
                                // thread, whichever thread delivers the privilege result.
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        VipGuideDialog vipGuideDialog1 = new VipGuideDialog(getActivity());
                                        vipGuideDialog1.setFrom(1);
                                        vipGuideDialog1.setEventListener(new VipGuideDialog.EventListener() {

                                            @Override
                                            public void confirmClick() {
                                                IdolUtilstatistical.getInstance();
                                                IdolUtilstatistical.sensorIdolPrivilegefeedAdclick();
                                            }

                                            @Override
                                            public void dismissed() {

                                            }
                                        });
                                        vipGuideDialog1.show();
                                    }
                                });
                            }
                        }
                    }, 1);
                }

            }
        }
    }


    /**
     * Maps each entity's item type to a layout: 1 and 2 share the ad container layout, and 0 uses
     * the news row layout. convert hands every bind to setItemData.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<StarFeedNewsEntity, BaseViewHolder> {

        public MultiItemAdapter(List<StarFeedNewsEntity> data) {
            super(data);
            addItemType(1, com.ixrivex.android.R.layout.item_feed_ad_subscribe);
            addItemType(2, com.ixrivex.android.R.layout.item_feed_ad_subscribe);
            addItemType(0, com.ixrivex.android.R.layout.main_fragment_tab_star_personal_home_page_list_item_new_news);
        }

        @Override
        protected void convert(BaseViewHolder helper, StarFeedNewsEntity item) {
            setItemData(helper, item);
        }
    }

    /**
     * Merges one batch of news with feed ads and then finishes the load. With ads switched off it
     * merges none. Otherwise the API, SDK or no-ad callback each merges the batch and then reports
     * on page 1 or completes load-more on later pages. Example: onNoAD on page 2 appends plain
     * news and completes load-more.
     */
    private void startGetAd(final List<StarPlanNews> datasL, final boolean pullTorefresh) {
        if (!IdolGlobalConfig.THIRD_AD_OPEN) {
            dealResponse(TransformFeedNewsData.transformFeedEntity(datasL));
            if (page == 1) {
                dealResultToast(pullTorefresh);
            } else {
                adapter.loadMoreComplete();
            }
            return;
        }
        Logs.i("startGetAd");
        apiTemplateViews = null;
        nativeExpressADViews = null;
        AdSize adSize = new AdSize(AdSizeFactory.SIZE_6.getWidth(), AdSizeFactory.SIZE_6.getHeight());
        // The second half of the request is a feed-ad slot at SIZE_6, in the LEFT_IMAGE style that
        // requestExpress receives below.
        AdRequestEntity adRequestEntity = new AdRequestEntity(37, "gdt_homepage_news_feed", "YOUR_GDT_FEED_POS_ID", adSize, 2);
        expressAdPresenter.requestExpress(context, adRequestEntity, ExpressViewType.LEFT_IMAGE, starid + "", "", new ExpressListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> list) {
                Logs.d("ExpressAdPresenter onApiLoaded " + list.size());
                apiTemplateViews = list;
                // Only the API template list is merged here, and the SDK slot is passed as null.
                dealResponse(TransformFeedNewsData.transformFeedEntity(datasL, apiTemplateViews, null));
                if (page == 1) {
                    if (!pullTorefresh) {
                        if (mRefreshHeader != null) {
                            if (update_count > 0) {
                                mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                            } else {
                                if (isAdded())
                                    mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                            }
                            hideRefreshHeader();
                        }
                    }
                    dealResultToast(pullTorefresh);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onSdkLoaded(List<NativeExpressADView> list) {
                Logs.d("ExpressAdPresenter onSdkLoaded " + list.size());
                nativeExpressADViews = list;
                // Only the SDK view list is merged here, and the API slot is passed as null.
                dealResponse(TransformFeedNewsData.transformFeedEntity(datasL, null, nativeExpressADViews));
                if (page == 1) {
                    if (!pullTorefresh) {
                        if (mRefreshHeader != null) {
                            if (update_count > 0) {
                                mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                            } else {
                                if (isAdded())
                                    mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                            }
                            hideRefreshHeader();
                        }
                    }
                    dealResultToast(pullTorefresh);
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
                Bundle bundle = new Bundle();
                bundle.putInt("type", 8);
                intent.putExtras(bundle);
                IdolApplication.getContext().sendBroadcast(intent);
            }

            @Override
            public void onSdkClose(NativeExpressADView nativeExpressADView) {
                Logs.d("ExpressAdPresenter onSdkClose " + nativeExpressADView);
                Intent intent = new Intent();
                intent.setAction("idol_ad_close_dialog");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 8);
                intent.putExtras(bundle);
                IdolApplication.getContext().sendBroadcast(intent);
            }

            @Override
            public void onNoAD() {
                Logs.d("ExpressAdPresenter onNoAD");
                // With no ads returned, the batch is converted exactly as when ads are switched
                // off.
                dealResponse(TransformFeedNewsData.transformFeedEntity(datasL));
                if (page == 1) {
                    if (!pullTorefresh) {
                        if (mRefreshHeader != null) {
                            if (update_count > 0) {
                                mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                            } else {
                                if (isAdded())
                                    mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                            }
                            hideRefreshHeader();
                        }
                    }
                    dealResultToast(pullTorefresh);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }
}
