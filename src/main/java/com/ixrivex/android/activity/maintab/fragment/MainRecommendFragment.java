/*
 * Shows one star's recommendation tab as a vlayout RecyclerView whose sections are rebuilt from a
 * MainRecommend response: header banner, news with feed ads mixed in, hot and latest videos,
 * subscriptions, circle topics, deep plans and a trailing social feed. initData first renders any
 * cached response, then startGetRecommendList fetches fresh data, renders it through delTypesList,
 * writes it back to the cache and restarts ad loading. For stars that PublicMethod.isCnStar
 * accepts, delTypesList also starts a chain: startGetOnlineList, then delstarcombinationResponse
 * and initIdolMessage, an optional startGetIdolMsg, and finally startGetListDataTask, which fills
 * the social section; later pages arrive through onLoadMore. The flags isRefreshing, isLoading,
 * canLoadMore and isLoadEnd, plus offset, are shared by these requests. update swaps in a new star
 * from a Bundle and cancels in-flight subscriptions when the star id changes.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.feedad.AdvertisingFragment;
import com.ixrivex.android.activity.main.feedad.ComplexInfoHeader;
import com.ixrivex.android.activity.main.feedad.HeaderEntity;
import com.ixrivex.android.activity.main.feedad.StarFeedEntity;
import com.ixrivex.android.activity.main.feedad.TransformFeedData;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageRefreshProgressListener;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.HomePageGetUnofficialFeedListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.StarcombinationInfoResponse;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.HomePageStarListItem;
import com.ixrivex.android.apis.bean.IdolNewsPlanItem;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.MainRecommend;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.VideoGroup;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.manager.LoadMoreDelegate;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recycleradapter.BaseDelegateAdapter;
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

/**
 * Fragment that is also the LoadMoreSubject for its own RecyclerView; the ad callbacks below are
 * overrides from AdvertisingFragment that receive banner and feed ads for this page.
 */
public class MainRecommendFragment extends AdvertisingFragment implements View.OnClickListener,LoadMoreDelegate.LoadMoreSubject {


	private static final String TAG = "MainRecommendFragment";
	private static final int REFRESH_MODE_ON_PULL_TO_REFRESH = 14;
	private static final int REFRESH_MODE_ON_CLICK = 16;
	/**
	 * Message code posted to handler when initData or refreshData finds no network; doHandlerStuff
	 * turns it into a toast and a finished-refresh callback.
	 */
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	/**
	 * True when initData found a cached response; the request's error and empty branches switch to
	 * the error content view only while this is false, so cached content stays on screen when a
	 * refresh fails.
	 */
	private boolean containCache = false;
	/**
	 * Server time string taken from the feed list (or the current millis when there is none) or
	 * from the bundle's strokeDataSysTime; whichever ran last wins, and the news, subscription and
	 * circle adapters receive it.
	 */
	private String systime;
    private QuanziNew quanzi;
	NestedScrollView scrollview;
	LinearLayout mViewErrorNetwork;
	LinearLayout mViewErrorcontent;
	LinearLayout mViewLoad;
	ImageView contentErrorImageView;
	TextView contentErrorTextView;
	ImageView networkErrorImageView;
	TextView networkErrorTextView;
	TextView networkErrorRetryTextView;
	LinearLayout conentErrorLinearLayout;
	LinearLayout networkErrorLinearLayout;
	LinearLayout loadLinearLayout;
	ImageView loadImageView;
	private AnimationDrawable animationDrawable;
	LinearLayout mViewRefreshResult;
	RelativeLayout refreshResultRelativeLayout;
	TextView refreshResultTextView;

	RecyclerView mRecyclerView;
	private BaseDelegateAdapter delegateAdapter;
	private RefreshHeader mRefreshHeader;
	/**
	 * Ordered section adapters handed to delegateAdapter; the order of the add calls in
	 * delTypesList is the order on screen.
	 */
	private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

	/**
	 * Ad views from the latest showFeedAdSuccess; startGetAd nulls both lists, so a rebuild of the
	 * news section right after a fresh response merges no ads from the previous one.
	 */
	private List<ApiTemplateView> apiTemplateViews;
	private List<NativeExpressADView> nativeExpressADViews;
	/**
	 * Merged news-plus-ad list last given to newsAdapter; the feed click handlers search it to
	 * report the clicked ad's slot.
	 */
	private List<StarFeedEntity> starFeedEntityList;

    //开关dialog
    private IdolAdcloseDialog idolAdcloseDialog;


	/**
	 * newsList feeds the news adapter when the section is built, while newsoriginList stays free
	 * of ads so showFeedAdSuccess can merge new ads into it again without stacking old ones.
	 */
	private List<HomePageStarListItem> newsList = new ArrayList<>();
	private List<HomePageStarListItem> newsoriginList = new ArrayList<>();

	private List<VideoGroup> videoList = new ArrayList<>();
	private List<QuanziHuatiMessage> quanziList = new ArrayList<>();
	private List<IdolsubscribeDetail> subcList = new ArrayList<>();
	private List<IdolNewsPlanItem> deepplanList = new ArrayList<>();
	private MainRecommendReceiver mainRecommendReceiver;
	private GetAdIdolListResponse adIdolListResponse;
	

	/**
	 * Weak-reference handler; doHandlerStuff is the only place its messages are processed.
	 */
	myHandler handler = new myHandler(MainRecommendFragment.this);
	private RecoNewsAdapter newsAdapter;
	private RecoVideoAdapter videoAdapter;
	private RecoSubscribeAdapter subsAdapter;
	private RecoDeepPlanAdapter deepplanAdapter;
	private RecoQuanziAdapter quanziAdapter;
	private TitleAdapter newsTitleAdapter;
	private TitleAdapter videoTitleAdapter;
	private TitleAdapter subsTitleAdapter;
	private TitleAdapter quanziTitleAdapter;
	private TitleAdapter deepplanTitleAdapter;
	private MoreAdapter newsMoreAdapter;
	private MoreAdapter videoMoreAdapter;
	private MoreAdapter subsMoreAdapter;
	private MoreAdapter quanziMoreAdapter;
	private MoreAdapter deepplanMoreAdapter;
	private SocialAdapter socialAdapter;

	private HeaderBannerAdapter headerBannerAdapter;


	/**
	 * Set when startGetRecommendList starts and cleared in each of its callbacks; refreshData
	 * ignores calls while it is true.
	 */
	private boolean isRefreshing;
	private int update_count;
	private int deviceWidth, deviceHeight;
	private float density;
	private MainRecommend response;
	/**
	 * Millisecond timestamp string of the last successful recommendation fetch, kept per star in
	 * the dot cache under type "0" and sent as the lastSearch request parameter.
	 */
	private String lastSearch = null;
	private StarInfoListItem mCurrentStar;
	/**
	 * Tab index from the arguments or from update; 0 loads eagerly in finishCreateView and is the
	 * only index that gets the header banner.
	 */
	private int position = -1;
	private String type;
	//是否需要刷新数据
	private boolean needInit;

	//头条offset
	private String offset;
	/**
	 * isPrepared becomes true once the views are set up; inited becomes true only after initData
	 * finds a current star, and update clears it so the next onVisible reloads.
	 */
	private boolean isPrepared;
	private boolean inited;
	private StarcombinationInfoResponse onlineResponse;
	private MainFoundsocialDetailItem listItemIdolenter;
	private boolean isLoading;//是否正在请求数据
	private boolean canLoadMore;//根据后台响应判断加载更多
	private boolean isLoadEnd;//头条模块加载更多请求完毕
	private boolean updateFromcache;//是否是更新的缓存数据
	private boolean starchange;//切换星球
	/**
	 * Square thumbnail size: a third of the screen width after 30dp of spacing; with 1080 px and
	 * density 3 that is (1080 - 90) / 3 = 330 px.
	 */
	private int photoWidth;
	private int photoHeight;
	private HomepageRefreshProgressListener homepageRefreshProgressListener;
	/**
	 * Handles only ON_REFRESH_NETWORK_ERROR: shows the toast when the fragment is attached and
	 * tells any stored listener the refresh finished with false.
	 */
	public void doHandlerStuff(Message msg) {
		if (msg.what == ON_REFRESH_NETWORK_ERROR) {
			Logger.LOG(TAG, ">>>>++++++刷新时，网络异常>>>>");
			if (isAdded())
				UIHelper.ToastCustomMessage(IdolApplication.getContext(),getResources().getString(R.string.idol_on_refresh_network_error));
			if (homepageRefreshProgressListener!=null){
				homepageRefreshProgressListener.refreshFinish(false);
			}
		}

	}

	private Subscription subscription;
	private Subscription subscriptionSocial;
	private Subscription subscriptionOnline;
	private Subscription subscriptionIdolmsg;

	/**
	 * Only factory used to pass the star, tab position, banner, notice, trip and circle data as
	 * arguments.
	 */
	public static MainRecommendFragment newInstance(Bundle args) {
		MainRecommendFragment fragment = new MainRecommendFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Sets the class loader so the Parcelable and Serializable extras below unmarshal with
			// this app's classes.
			bundle.setClassLoader(getClass().getClassLoader());
		}
		Logs.i("推荐页 onCreate ");
		// Reads the same keys that update reads later, then seeds headerEntity; the field
		// initializer of headerEntity runs before onCreate, so it is never null here even though
		// it is declared further down.
		if (bundle != null) {
			//明星信息
			mCurrentStar = bundle.getParcelable("starInfoListItem");
			//是否有轮播图位次
			haslunbo = bundle.getInt("haslunbo");
			//判断是否是第一个tab
			position = bundle.getInt("position");
			type = bundle.getString("type");
			setType(type);
			//轮播图数据
			lunboData = (HomePageGetLunbotuResponse) bundle.getSerializable("lunboData");
			//公告数据
			notification = (HomePageMainNotification) bundle.getSerializable("notification");
			//行程数据
			xingcheng = bundle.getParcelableArrayList("strokeData");
			//行程数据sysTime
			systime = bundle.getString("strokeDataSysTime");
			quanzi=bundle.getParcelable("quanziNew");
			//初始化数据
			headerEntity.setCurrentStar(mCurrentStar);
			headerEntity.setBannerData(lunboData);
			headerEntity.setStarPlanMonthListItems(xingcheng);
			headerEntity.setSystemTime(systime);
			headerEntity.setNotification(notification);

		}
	}

	private HeaderEntity headerEntity = new HeaderEntity();
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_tab_homepage_recyclerview;
	}
	
	@Override
	public void finishCreateView(View view, Bundle savedInstanceState) {
		Logs.i("finishCreateView");
        ButterKnife.bind(R.layout.layout_refresh_header_load_result,mViewRefreshResult );
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
		ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);
        // Both retry panels show the loading animation and rerun initData from scratch.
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
		// View metrics, the ad dialog, the broadcast receiver and the RecyclerView must all exist
		// before initData, which touches mRecyclerView and delegateAdapter.
		initView();
		//广告开关dialog
        initAdDialog();
		//注册广播
		initReceiver();
		//初始化recyclerView
		initRecyclerView();
		// Only the first tab loads here; other tabs wait for onVisible, which checks isPrepared so
		// it never loads before the views exist.
		isPrepared=true;
		if (!inited&&position==0){
			Logs.i("finishCreateView initData");
			initData();
		}

	}

	private void initView() {

		//获取设备大小宽高
		WindowManager wm = (WindowManager) IdolApplication.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		// Width and height come from the default display in pixels; density converts the 10dp gaps
		// below.
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight() ;

		photoWidth = (deviceWidth - (int) ((10 * 3) * density)) / 3;
		photoHeight = photoWidth;


	}



	@Override
	protected void onVisible() {
		Logs.i("onVisible");
		Logs.i("onVisible isprepared=="+isPrepared);
		Logs.i("onVisible isInited=="+inited);
		// Lazy first load for tabs that were not the first tab or whose inited flag update
		// cleared.
		if (isPrepared&&!inited&&isAdded()){
			Logs.i("onVisible initData");
			initData();
		}
		//判断DOT缓存 是否需要刷新
		if (inited&&isAdded()){
			// A positive unread count for this star in the dot cache triggers a click-style
			// refresh: scroll to top and show the loading header.
			int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext(), mCurrentStar.getSid(), "0");
			Logs.i("onVisible currentTypeNum=="+currentTypeNum);
			if (currentTypeNum>0){
				refreshData(null,true);
			}
		}
	}

	/**
	 * @desc 初广告始化数据
	 **/
	private void startGetAd() {
		Logs.i("startGetAd");

		// Clears the previous response's ad results before the presenter starts again; the
		// presenter is supplied by the base class and may be null.
		adIdolListResponse = null;
		apiTemplateViews = null;
		nativeExpressADViews = null;
		if (starAdPresenter != null) {
			starAdPresenter.start();
		} else {
			Logs.i("广告advertisingPresenter == null");
		}
	}

    /**
     * @desc 广告开关dialog（盖板）
     **/
    private void initAdDialog() {
        if (getActivity() != null) {
            // Needs a host activity; when detached the dialog stays null.
            idolAdcloseDialog = new IdolAdcloseDialog.Builder(getActivity()).create();
        }
    }

	/**
	 * 刷新广播事件
	 */
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		// Listens for the feed-ad close request sent by showFeedApiClose and showFeedSdkClose, and
		// for circle-topic shield events.
		filter.addAction("idol_ad_close_dialog");
		filter.addAction("idol_main_quanzi_huati_shield");
		mainRecommendReceiver = new MainRecommendReceiver();
		// From Android 13 a runtime receiver must declare itself exported or not; older versions
		// instead require senders to hold the permission named in IdolBroadcastConfig.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			IdolApplication.getContext().registerReceiver(mainRecommendReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			IdolApplication.getContext().registerReceiver(mainRecommendReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
	}

	//初始化recyclerView
	private LoadMoreDelegate mLoadMoreDelegate;
	private void initRecyclerView() {
		// The fragment is passed as the LoadMoreSubject; attach is called after the adapter is set
		// so it binds to a fully configured RecyclerView.
		mLoadMoreDelegate = new LoadMoreDelegate(MainRecommendFragment.this);
		VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(IdolApplication.getContext());
		mRecyclerView.setNestedScrollingEnabled(true);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// Single refresh header reused as a removable header view by showRefresh and hideRefresh.
		mRefreshHeader = new RefreshHeader(getContext());
		//初始化adapter
		delegateAdapter = new BaseDelegateAdapter(mLayoutManager, false);
		mRecyclerView.setAdapter(delegateAdapter);
        mLoadMoreDelegate.attach(mRecyclerView);


	}

	/**
	 * @Description 初始化数据
	 */
	private void initData() {
		// Without a star there is nothing to request, so the network error panel is shown and
		// inited stays false, letting a later onVisible or retry try again.
		if (mCurrentStar == null) {
			//加载网络异常view
			initErrornetworkView();
			return;
		}
		inited = true;
		//读取缓存
		response = HomePageCache.getInstance().getMainRecommend(IdolApplication.getContext(), "" + mCurrentStar.getSid());
		lastSearch = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(mCurrentStar.getSid(), "0");
			//展示content
		initcontentView();
		//重置recycleview到顶部
		mRecyclerView.scrollToPosition(0);
		// With a cache the page is rendered immediately and the fetch only refreshes it; offline,
		// the cached page stays and only a toast appears.
		if (response != null) {
			Logs.i("initData 有缓存数据：" + mCurrentStar.getName());
			containCache = true;
			//获取网络数据刷新
			delTypesList(response);
			if (IdolUtil.checkNet(IdolApplication.getContext())) {
				showRefresh();
				startGetRecommendList(false);
			} else {
				handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
			}

		} else {
			Logs.i("initData 没有缓存数据：" + mCurrentStar.getName());
			containCache = false;
			//有无网络
			if (IdolUtil.checkNet(IdolApplication.getContext())) {
				//获取网络数据
				//加载view
				showRefresh();
				startGetRecommendList(false);
			} else {
				//加载网络异常view
				initErrornetworkView();
			}
		}
	}

	/**
	 * @desc 刷新数据
	 **/
	@Override
	public boolean refreshData(HomepageRefreshProgressListener homepageRefreshProgressListener, boolean refreshModeclick) {
		Logs.i(">>>>++++++refreshData HomepageRefreshProgressListener ++++++>>>>");
		Logs.i(">>>>++++++refreshData HomepageRefreshProgressListener refreshModeclick++++++>>>>"+refreshModeclick);
		// Returns true when the call is ignored because a fetch is running; otherwise it always
		// returns false.
		if (isRefreshing) {
			return isRefreshing;
		}
		if (mRecyclerView != null && refreshModeclick){
			mRecyclerView.scrollToPosition(0);
		}
		// A null listener, as passed from onVisible, keeps the previously stored listener.
		if (homepageRefreshProgressListener!=null){
			this.homepageRefreshProgressListener=homepageRefreshProgressListener;
		}
		if (IdolUtil.checkNet(IdolApplication.getContext())) {
			//下拉刷新不显示加载view
			if (refreshModeclick){
				showRefresh();
			}
			// Clears offset and the load-more flags so the social feed restarts from its first
			// page after the refresh.
			resetSocialLoad();
			// A click refresh shows the loading header; a pull refresh does not, and passes true
			// so the result is reported through showPullRefreshResult instead.
			startGetRecommendList(!refreshModeclick);
		} else {
			handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
		}
		return false;
	}
	private void showRefresh() {
		Logs.i("showRefresh loading");
		mRecyclerView.getItemAnimator().setAddDuration(200);
		// Removing first keeps the header from being added twice when a refresh starts while one
		// is still showing.
		delegateAdapter.removeHeaderView(mRefreshHeader);
		delegateAdapter.addHeaderView(mRefreshHeader, 0);
		mRefreshHeader.showLoading();
	}

	private void hideRefresh() {

		// The 1800 ms delay keeps loadingFinish's message readable before the header is removed.
		mRecyclerView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRecyclerView.getItemAnimator().setRemoveDuration(200);
				delegateAdapter.removeHeaderView(mRefreshHeader);
			}
		},1800);

	}


	//头条加载更多模块
	@Override
	public boolean isLoading() {
		return isLoading;
	}

	@Override
	public boolean loadEnd() {
		return isLoadEnd;
	}

	@Override
	public void onScrolled(int dy) {

	}

	@Override
	public void onLoadMore() {
		Logs.i("加载更多 canLoadMore = "+canLoadMore);
		// canLoadMore turns true only after a first social page arrives with items, so scrolling
		// before that requests nothing.
		if (IdolUtil.checkNet(IdolApplication.getContext())&&canLoadMore) {
			startGetListDataTask(mCurrentStar.getSid(), true);
		}

	}

	private void showPullRefreshResult(){
	    //回调下拉刷新完成
		if (homepageRefreshProgressListener!=null){
			homepageRefreshProgressListener.refreshFinish(false);
		}
		// Banner shows only when the last response reported new items, then hides after 2000 ms;
		// for 5 updates the text embeds the number 5.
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
			}, 2000);
		}else{
			Logs.i("下拉刷新无新消息 无需提示");
		}
	}



	/**
	 * 是当前星球
	 */
	@Override
	public StarInfoListItem setCurrentStar() {
		return mCurrentStar;
	}

	@Override
	public int setFeedAdNum() {
		// Area types 1 and 2 ask for one feed ad; any other type, or no current star, asks for
		// two.
		if (mCurrentStar!=null&&mCurrentStar.getArea_type()==1){
			return 1;
		}else	if (mCurrentStar!=null&&mCurrentStar.getArea_type()==2){
			return 1;
		}else {
			return 2;
		}
	}

	@Override
	public void showBannerAdSuccess(List<ApiBannerView> apiBannerViews, List<NativeExpressADView> nativeExpressADViews) {
		if (headerBannerAdapter != null&&headerEntity!=null) {
			headerEntity.setApiBannerViews(apiBannerViews);
			headerEntity.setNativeList(nativeExpressADViews);
			headerBannerAdapter.update(headerEntity);
		}
	}

	@Override
	public void showBannerAdError() {
		Logs.i("showBannerAdError");
		if (headerBannerAdapter != null&&headerEntity!=null) {
			headerEntity.setApiBannerViews(null);
			headerEntity.setNativeList(null);
			headerBannerAdapter.update(headerEntity);
		}
	}

	@Override
	public void showBannerApiClick(ApiBannerView apiBannerView) {
		int position = 0;
		if (headerEntity!=null){
			// Rebuilds the banner list from the same inputs the banner shows so the index matches
			// the displayed order; the last matching slot wins, 0 stays when none matches, and the
			// report adds 1 to make it one-based.
			List<BannerEntity> bannerEntityList = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
			if (bannerEntityList != null&&bannerEntityList.size()>0) {
				for (int i = 0; i < bannerEntityList.size(); i++) {
					BannerEntity bannerEntity = bannerEntityList.get(i);
					if (bannerEntity != null && bannerEntity.adView != null
							&&bannerEntity.adView instanceof ApiBannerView){
						ApiBannerView apiView = (ApiBannerView) bannerEntity.adView;
						Logger.LOG(TAG, ">>>>++++showBannerApiClick apiView ==" + apiView);
						Logger.LOG(TAG, ">>>>++++showBannerApiClick apiBannerView ==" + apiBannerView);
						if (apiView!=null&&apiView.equalsAd(apiBannerView)){
							position=i;
						}
					}
				}
			}
			Logger.LOG(TAG, ">>>>++++showBannerApiClick position ==" + position);
			if (mCurrentStar!=null){
				SensorStatisticsManager.getInstance().adClickTrack(mCurrentStar.getSid(),mCurrentStar.getName(),
						2, "爱豆首页轮播图",position+1);
			}
		}
	}

	@Override
	public void showBannerSdkClick(NativeExpressADView nativeExpressADView) {
		int position = 0;
		if (headerEntity!=null){
			List<BannerEntity> bannerEntityList = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
			if (bannerEntityList != null&&bannerEntityList.size()>0) {
				for (int i = 0; i < bannerEntityList.size(); i++) {
					BannerEntity bannerEntity = bannerEntityList.get(i);
					if (bannerEntity != null && bannerEntity.adView != null
							&&bannerEntity.adView instanceof NativeExpressADView){
						NativeExpressADView nativeView = (NativeExpressADView) bannerEntity.adView;
						Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeView ==" + nativeView);
						Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeExpressADView ==" + nativeExpressADView);
						// SDK banner ads are matched by view id; both views must be non-null to
						// match.
						if (nativeView!=null&&nativeExpressADView!=null&&nativeView.getId()==nativeExpressADView.getId()){
							position=i;
						}
					}
				}
			}
			Logger.LOG(TAG, ">>>>++++showBannerSdkClick position ==" + position);
			if (mCurrentStar!=null){
				SensorStatisticsManager.getInstance().adClickTrack(mCurrentStar.getSid(),mCurrentStar.getName(),
						2, "爱豆首页轮播图",position+1);
			}
		}
	}

	@Override
	public void showFeedApiClick(ApiTemplateView apiTemplateView) {
		int position = 0;

		// Index is into the merged news-plus-ad list, so news items count too; an ad at index 4 is
		// reported as slot 5.
		if (starFeedEntityList != null&&starFeedEntityList.size()>0) {
			for (int i = 0; i < starFeedEntityList.size(); i++) {
				StarFeedEntity starFeedEntity = starFeedEntityList.get(i);
				if (starFeedEntity != null && starFeedEntity.adView != null
						&&starFeedEntity.adView instanceof ApiTemplateView){
					ApiTemplateView apiView = (ApiTemplateView) starFeedEntity.adView;
					Logger.LOG(TAG, ">>>>++++apiViewstarFeed ==" + apiView);
					Logger.LOG(TAG, ">>>>++++apiTemplateView ==" + apiTemplateView);
					if (apiTemplateView!=null&&apiView.equalsAd(apiTemplateView)){
						position=i;
					}
				}
			}
		}
		Logger.LOG(TAG, ">>>>++++position ==" + position);
		if (mCurrentStar!=null){
			SensorStatisticsManager.getInstance().adClickTrack(mCurrentStar.getSid(),mCurrentStar.getName(),
					3, "爱豆首页-新闻信息流",position+1);
		}
	}

	@Override
	public void showFeedSdkClick(NativeExpressADView nativeExpressADView) {
		int position = 0;
		if (starFeedEntityList != null&&starFeedEntityList.size()>0) {
			for (int i = 0; i < starFeedEntityList.size(); i++) {
				StarFeedEntity starFeedEntity = starFeedEntityList.get(i);
				if (starFeedEntity != null && starFeedEntity.adView != null
						&&starFeedEntity.adView instanceof NativeExpressADView){
					NativeExpressADView apiView = (NativeExpressADView) starFeedEntity.adView;
					if (apiView!=null){
						Logger.LOG(TAG, ">>>>++++apiViewstarFeed ==" + apiView.getId());
					}
					if (nativeExpressADView!=null){
						Logger.LOG(TAG, ">>>>++++apiTemplateView ==" + nativeExpressADView.getId());
					}
					if (apiView!=null&&nativeExpressADView!=null&&apiView.getId()==nativeExpressADView.getId()){
						position=i;
					}
				}
			}
		}
		Logger.LOG(TAG, ">>>>++++position ==" + position);
		if (mCurrentStar!=null){
			SensorStatisticsManager.getInstance().adClickTrack(mCurrentStar.getSid(),mCurrentStar.getName(),
					3, "爱豆首页-新闻信息流",position+1);
		}
	}

	@Override
	public void showFeedApiClose(ApiTemplateView apiTemplateView) {
        // Both close paths send the same broadcast with type 0, which MainRecommendReceiver turns
        // into the VIP privilege check.
        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction("idol_ad_close_dialog");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        intentBroadcast.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intentBroadcast);
	}

	@Override
	public void showFeedSdkClose(NativeExpressADView nativeExpressADView) {
        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction("idol_ad_close_dialog");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        intentBroadcast.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intentBroadcast);
	}

	@Override
	public void showFeedAdSuccess(List<ApiTemplateView> apiTemplateViews, List<NativeExpressADView> nativeExpressADViews) {
		// Stored even when the news section does not exist yet, so the next delTypesList merges
		// them when it builds news.
		this.apiTemplateViews = apiTemplateViews;
		this.nativeExpressADViews = nativeExpressADViews;
		Logs.i("广告数据插入前 - showFeedAdSuccess - apiTemplateViews：" + this.apiTemplateViews);
		if (this.apiTemplateViews != null) {
			Logs.i("广告数据插入前 - showFeedAdSuccess - apiTemplateViews.size：" + this.apiTemplateViews.size());
		}
		Logs.i("广告数据插入前 - showFeedAdSuccess - nativeExpressADViews：" + this.nativeExpressADViews);
		if (this.nativeExpressADViews != null) {
			Logs.i("广告数据插入前 - showFeedAdSuccess - nativeExpressADViews.size：" + this.nativeExpressADViews.size());
		}

		Logs.i("广告数据插入前 - showFeedAdSuccess - newsoriginList.size：" + newsoriginList.size());
		if (newsAdapter != null) {
			// Merges into the ad-free newsoriginList, so a second ad result replaces the earlier
			// ads instead of adding to them.
			starFeedEntityList = TransformFeedData.transformFeedEntity(newsoriginList, this.apiTemplateViews, this.nativeExpressADViews, mCurrentStar.getArea_type());
			Logs.i("广告数据插入前 - showFeedAdSuccess - starFeedEntityList：" + starFeedEntityList);
			if (starFeedEntityList != null) {
				Logs.i("广告数据插入前 - showFeedAdSuccess - starFeedEntityList.size：" + starFeedEntityList.size());
			}
			newsAdapter.setDatas(starFeedEntityList);
			newsAdapter.notifyDataSetChanged();
		}
	}




	@Override
	public void showFeedAdError() {

	}




	@Override
	public void onClick(View v) {
		Logger.LOG(TAG,">>>>++++++onClick++++++>>>>");
	}
	

	/**
	 * List visible, scroll view and all three panels hidden; the scroll view hosts the load and
	 * error panels used by the other states.
	 */
	private void initcontentView(){
		Logger.LOG(TAG,">>>>++++++initcontentView++++++>>>>");
		mRecyclerView.setVisibility(View.VISIBLE);
		scrollview.setVisibility(View.GONE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
	}

	/**
	 * Hides everything, including the list.
	 */
	private void initcontentViewEmpty(){
		Logger.LOG(TAG,">>>>++++++initcontentViewEmpty++++++>>>>");
		mRecyclerView.setVisibility(View.GONE);
		scrollview.setVisibility(View.GONE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
	}

	private void initLoadView(){
		Logger.LOG(TAG,">>>>++++++initLoadView++++++>>>>");
		mRecyclerView.setVisibility(View.GONE);
		scrollview.setVisibility(View.VISIBLE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.GONE);
		mViewLoad.setVisibility(View.VISIBLE);
		loadImageView.setVisibility(View.VISIBLE);
        // Restarting a running animation resets it to its first frame each time the load panel
        // appears.
        animationDrawable = (AnimationDrawable) loadImageView.getBackground();
        if (animationDrawable != null){
            if (animationDrawable.isRunning())    //是否正在运行动画
                animationDrawable.stop();
            animationDrawable.start();    //播放动画
        }
	}
	
	/**
	 * Empty or failed content with no cache: only the content error panel inside the scroll view
	 * shows.
	 */
	private void initErrorcontentView(){
		Logger.LOG(TAG,">>>>++++++initErrorcontentView++++++>>>>");
		mRecyclerView.setVisibility(View.GONE);
		scrollview.setVisibility(View.VISIBLE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewLoad.setVisibility(View.GONE);
	}
	
	/**
	 * No network and nothing cached: only the network error panel inside the scroll view shows.
	 */
	private void initErrornetworkView(){
		Logger.LOG(TAG,">>>>++++++initErrornetworkView++++++>>>>");
		mRecyclerView.setVisibility(View.GONE);
		scrollview.setVisibility(View.VISIBLE);
		mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
	}

	private void startGetRecommendList(boolean pullTorefresh) {
		isRefreshing = true;
		Map<String,Object> params = new HashMap<>();
		params.put("starid",mCurrentStar.getSid());
        // lastSearch is sent only when non-empty, so the first fetch for a star goes without it.
        if (lastSearch != null&& !TextUtils.isEmpty(lastSearch)) {
			params.put("lastSearch",lastSearch);
        }
		if (IdolGlobalConfig.DEBUG_DOT_REFRESH){
			Logger.LOG("MainFragment", ">>>>>>++++++>>>>>>+++获取推荐列表数据 lastSearch ==" + lastSearch+"；starid=="+mCurrentStar.getSid());
			if (lastSearch!=null&& !TextUtils.isEmpty(lastSearch)){
				// Debug-only log; it parses lastSearch as a long, which holds for values this
				// fragment writes itself.
				Logger.LOG("MainFragment", ">>>>+++>>>>>>++++>>>获取推荐列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch))+"；starid=="+mCurrentStar.getSid());
			}
		}
		//(1)设置公共参数、请求方式、请求类型
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getStarRecommend("https://data.fanhub.example/api_moblie_idol_v2.php?action=get_home_page_recommend_list", params);
        //(2)放在统一的请求中
		subscription = IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<MainRecommend>() {
			@Override
			public void onCompleted() {
				Logs.i("onCompleted");
				isRefreshing = false;
			}

			@Override
			public void onError(Throwable e) {
				isRefreshing = false;
				Logs.i("推荐列表onError: " + e.toString());
				// Keeps cached content on screen; only a cold page falls back to the content error
				// panel.
				if (!containCache) {
					initErrorcontentView();
				}
                // Called on failure too, so a pull-refresh listener is still told it finished and
                // the click-mode header is still removed.
                dealResultToast(pullTorefresh);
			}

			@Override
			public void onNext(MainRecommend response) {
				isRefreshing = false;
				Logs.i("获取推荐列表onNext:");
				//解析
				try {
					if (response != null) {
						Logs.i("获取主页数据onNext 推荐列表:" + response.toString());
						Logs.i("getStarRecommend cache update time 获取主页数据onNext 推荐列表 start " + System.currentTimeMillis());
						//获取更新数量
						update_count = response.getUpdate_count();
						//显示刷新toast
                        dealResultToast(pullTorefresh);
                        //开始获取广告
						startGetAd();
						Logs.i("获取主页数据onNext 推荐列表 update_count:" + update_count);
						Logger.LOG("MainFragment", "获取主页数据onNext 推荐列表 update_count:" + update_count);
						//刷新最新时间的缓存
						lastSearch = System.currentTimeMillis() + "";
						Logger.LOG(TAG, ">>>>>++++++>>>++++++response.update_count ==" + update_count);
						if (lastSearch!=null&& !TextUtils.isEmpty(lastSearch)){
							Logger.LOG(TAG, ">>>>>++++++response update lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)));
						}
						Logs.i("getStarRecommend cache update time delTypesList " + System.currentTimeMillis());
						//根据api返回数据筛选需要显示的模块
						delTypesList(response);
						Logs.i("getStarRecommend cache update time start " +System.currentTimeMillis());
						//埋点逻辑
						IdolUtilstatistical.initIdolHomepagenew(mCurrentStar, Integer.parseInt("0"));
						Logs.i("getStarRecommend cache update time initIdolHomepagenew end " +System.currentTimeMillis());
						//刷新缓存响应数据
						HomePageCache.getInstance().setMainRecommend(IdolApplication.getContext(), response, "" + mCurrentStar.getSid());
						Logs.i("getStarRecommend cache update time setMainRecommend end " +System.currentTimeMillis());
						//刷新缓存 当前明星 系统消息时间
						HomePageDotCache.updateSecondaryDotCacheLastSearch(mCurrentStar.getSid(),"0", lastSearch);
						Logs.i("getStarRecommend cache update time updateSecondaryDotCacheLastSearch end " +System.currentTimeMillis());

					} else {
                    
						// A null body is treated like an empty page.
						if (!containCache) {
							//展示空
							initErrorcontentView();
						}
					}
				} catch (Exception e) {
					// A parse or render failure leaves whatever is on screen and skips the cache
					// writes.
					e.printStackTrace();
					Logger.LOG(TAG, ">>>>>++++exception ==" + e.toString());
				}

			}
		});

	}

    private void dealResultToast(boolean pullTorefresh) {
	    // Pull refresh reports through the listener and the banner; click refresh shows the count
	    // in the header only when positive and then schedules the header's removal.
	    if (pullTorefresh){
            showPullRefreshResult();
        }else {
        	if (update_count>0){
        		mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
			}
            hideRefresh();
        }
    }

    /**
     * Rebuilds every non-header section from a response, in display order, with each section added
     * only when its list is non-empty, then starts the social chain.
     */
    private void delTypesList(MainRecommend response) {

		//获取sys_time
		if(response.getFeedlist()!=null){
			systime=response.getFeedlist().sys_time;
		}else{
			systime = System.currentTimeMillis()+"";
		}
		// Removes all adapters except HeaderAdapter instances; everything after that is appended
		// again.
		if (adapters!=null&&adapters.size()>0){
			for (Iterator<DelegateAdapter.Adapter> iterator = adapters.iterator(); iterator.hasNext(); ) {
				DelegateAdapter.Adapter adapter = iterator.next();
				if (!(adapter instanceof HeaderAdapter)){
					iterator.remove();
				}
			}
		}
		// The header banner exists only on the first tab when the star has a banner slot, and is
		// recreated with each rebuild.
		if (haslunbo==1&&position==0){
			headerBannerAdapter = new HeaderBannerAdapter(getActivity(),headerEntity);
			adapters.add(headerBannerAdapter);
		}
		if(response.getFeedlist() != null && response.getFeedlist().list != null && response.getFeedlist().list.length > 0) {
			// Called twice on purpose so the displayed list and the ad-free origin list are
			// different ArrayList objects.
			newsList = getHomePageStarListItems(response.getFeedlist().list);
			newsoriginList = getHomePageStarListItems(response.getFeedlist().list);
			// Section codes shared by each title and more adapter pair: 1 news, 3 video, 6
			// subscription, 5 circle topics, 7 deep plan.
			adapters.add(initTitleAdapter(1));
			newsAdapter = initNewsAdapter(IdolApplication.getContext());
			adapters.add(newsAdapter);
			newsAdapter.setSystime(systime);
			// Merges whatever ads are currently stored; after startGetAd has cleared them this
			// yields news only.
			newsAdapter.setDatas(TransformFeedData.transformFeedEntity(newsList,apiTemplateViews,nativeExpressADViews,
					mCurrentStar.getArea_type()));
			adapters.add(initMoreAdapter(1));
		}

		//视频模块开关，1为开启
        int videonew = IdolOpenManuParamSharedPreference.getInstance().getVideonew(IdolApplication.getContext());
        // NEED_TAB_VIDEO forces the section on; otherwise the stored switch must equal 1.
        int openOn = IdolGlobalConfig.NEED_TAB_VIDEO ? 1 : videonew;
        boolean needVideo = openOn == 1;

        if (needVideo) {
            Logs.i("delTypesList needVideo == GetOpenManuResponse.OPEN_ON");
            if (response.getVideo_hot() != null && response.getVideo_hot().list != null && response.getVideo_hot().list.length > 0) {
                // Latest videos are optional; a null latest block yields only the hot rows.
                videoList = delVideoData(response.getVideo_hot().list, response.getVideo_lastest() != null ? response.getVideo_lastest().list : null);
                adapters.add(initTitleAdapter(3));
                videoAdapter = initVideosAdapter(IdolApplication.getContext());
                adapters.add(videoAdapter);
                videoAdapter.setDatas(videoList);
                adapters.add(initMoreAdapter(3));
            }
        }

		if(response.getSubscription() != null && response.getSubscription().list != null && response.getSubscription().list.length > 0) {
			delSubscribeList(response.getSubscription().list);
			adapters.add(initTitleAdapter(6));
			subsAdapter = initSubscribeAdapter(IdolApplication.getContext());
			adapters.add(subsAdapter);
			subsAdapter.setSystime(systime);
			subsAdapter.setDatas(subcList);
			adapters.add(initMoreAdapter(6));
		}


		if(response.getQuanzi_huati_latest() != null && response.getQuanzi_huati_latest().list != null && response.getQuanzi_huati_latest().list.length > 0) {
			// Copied into an ArrayList so the receiver can later mark items as banned in place.
			quanziList = new ArrayList<>(Arrays.asList(response.getQuanzi_huati_latest().list));
			adapters.add(initTitleAdapter(5));
			quanziAdapter = initQuanziAdapter(IdolApplication.getContext());
			adapters.add(quanziAdapter);
			quanziAdapter.setSystime(systime);
			quanziAdapter.setDatas(quanziList);
			adapters.add(initMoreAdapter(5));
		}

		//深度行程
		if (response.getMain_feed_plan()!=null&&response.getMain_feed_plan().list!=null&&response.getMain_feed_plan().list.length>0){
			deepplanList =new ArrayList<>(Arrays.asList(response.getMain_feed_plan().list));
			adapters.add(initTitleAdapter(7));
			deepplanAdapter = initDeepplanAdapter(IdolApplication.getContext());
			adapters.add(deepplanAdapter);
			deepplanAdapter.setDatas(deepplanList);
			adapters.add(initMoreAdapter(7));
		}

		//最末添加社交动态模块
		socialAdapter = new SocialAdapter();
		adapters.add(socialAdapter);
		// Hands the full list over at once and redraws everything rather than diffing sections.
		delegateAdapter.setAdapters(adapters);
		delegateAdapter.notifyDataSetChanged();
		initcontentView();
		// The online-list and social-feed chain runs only for stars that PublicMethod.isCnStar
		// accepts.
		if (mCurrentStar!=null&&PublicMethod.isCnStar(mCurrentStar)){
			startGetOnlineList(mCurrentStar.getSid());
		}

	}

	private TitleAdapter initTitleAdapter(int type){
		TitleAdapter titleAdapter = new TitleAdapter(IdolApplication.getContext(), type,true);
		return titleAdapter;
	}

	private MoreAdapter initMoreAdapter(int type){
		MoreAdapter moreAdapter = new MoreAdapter(IdolApplication.getContext(), type,true);
		return moreAdapter;
	}

	/**
	 * Item type is set by the later checks taking priority: video over image over news; an item
	 * with news and video data becomes 3, and one with none keeps its previous type.
	 */
	private ArrayList<HomePageStarListItem> getHomePageStarListItems(HomePageStarListItem[] list) {
		ArrayList<HomePageStarListItem> newsList =  new ArrayList<>(Arrays.asList(list));
		for(int i =0; i<newsList.size(); i++) {
			if (newsList.get(i).getData_news() != null) {
				newsList.get(i).setItemType(1);//文字新闻\游戏专题
			}

			if (newsList.get(i).getData_image() != null) {
				newsList.get(i).setItemType(2);//图片
			}

			if (newsList.get(i).getData_video() != null) {
				newsList.get(i).setItemType(3);//视频
			}
		}
		return newsList;
	}

	private List<VideoGroup> delVideoData(StarPlanVideoDetailResponse[] array_hot, StarPlanVideoDetailResponse[] array_lastest) {


		List<VideoGroup> listChilderVideo = new ArrayList<>();
		// Pairs videos into rows; when a group holds one video only the left slot is set, so 5 hot
		// videos give rows with 2, 2 and 1.
		List<List<StarPlanVideoDetailResponse>> result_hot = PublicMethod.fixedGrouping(Arrays.asList(array_hot), 2);//每2个一组
		for (int i = 0; i < result_hot.size(); i++) {
			VideoGroup video = new VideoGroup();
			if (result_hot.get(i).size() >= 1) {
				video.setVideoLft(result_hot.get(i).get(0));
			}
			if (result_hot.get(i).size() >= 2) {
				video.setVideoRit(result_hot.get(i).get(1));
			}
			// Row types used by the video adapter: 3 for hot rows, 0 for the single header row
			// before latest rows, 4 for latest rows.
			video.setItemType(3);
			listChilderVideo.add(video);
		}


		List<List<StarPlanVideoDetailResponse>> result_lastest = array_lastest != null ? PublicMethod.fixedGrouping(Arrays.asList(array_lastest), 2) : null;
		// The header row is added only when there is at least one latest group.
		if (result_lastest != null && result_lastest.size() > 0) {
			VideoGroup videohead = new VideoGroup();
			videohead.setItemType(0);
			listChilderVideo.add(videohead);
			for (int i = 0; i < result_lastest.size(); i++) {
				VideoGroup video = new VideoGroup();
				if (result_lastest.get(i).size() >= 1) {
					video.setVideoLft(result_lastest.get(i).get(0));
				}
				if (result_lastest.get(i).size() >= 2) {
					video.setVideoRit(result_lastest.get(i).get(1));
				}
				video.setItemType(4);
				listChilderVideo.add(video);
			}
		}

		return listChilderVideo;
	}

    /**
     * @desc 头条模块拍平列表
     **/
    private void flattenData(HomePageGetUnofficialFeedListResponse response, boolean loadMore) {
        // The add_time of the last item becomes the offset of the next page request; loadMore
        // tells the adapter whether to append or replace.
        List<MainFoundsocialDetailItem> list1 = Arrays.asList(response.list);
        offset = list1.get(list1.size() - 1).getAdd_time();
        socialAdapter.setData(loadMore,list1, mCurrentStar, response.sys_time, onlineResponse, listItemIdolenter);

    }


	private void delSubscribeList(IdolsubscribeDetail[] array_subscribe) {
		// Clears in place rather than replacing, because subcList is the same instance passed to
		// the subscription adapter.
		if (subcList!=null&& subcList.size()>0){
			subcList.clear();
		}
		for (int i = 0; i < array_subscribe.length; i++) {
			IdolsubscribeDetail subscribe = array_subscribe[i];
			// Checks run in priority order: mixed media with a video flag on the first picture
			// (11), a video with an id (8), several images (7), one image (6), text (5); entries
			// matching none, including null ones, are still added.
			if (subscribe!=null&&subscribe.getMix_pics()!=null&&subscribe.getMix_pics().length>0&&subscribe.getMix_pics()[0]!=null&&
					!TextUtils.isEmpty(subscribe.getMix_pics()[0].getIs_video())){
				subscribe.setItemType(11);//图片视频混排
			}else if (subscribe!=null&&subscribe.getVideo()!=null&&!TextUtils.isEmpty(subscribe.getVideo().get_id()))
			{
				subscribe.setItemType(8);//视频
			}else if (subscribe!=null&&subscribe.getImages()!=null&&subscribe.getImages().length>1) {
				subscribe.setItemType(7);//多图
			}else if (subscribe!=null&&subscribe.getImages()!=null&&subscribe.getImages().length==1){
				subscribe.setItemType(6);//单图
			}else if (subscribe!=null&&subscribe.getText()!=null){
				subscribe.setItemType(5);//纯文本
			}
			subcList.add(subscribe);
		}
	}




	public RecoNewsAdapter initNewsAdapter(Context ctx){
		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		// Built without ads; delTypesList replaces the data right after with the ad-merged list.
		RecoNewsAdapter adapter = new RecoNewsAdapter(ctx, linearLayoutHelper, TransformFeedData.transformFeedEntity(newsList),systime,mCurrentStar);
		return adapter;
	}
	
	public RecoVideoAdapter initVideosAdapter(Context ctx){
		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		RecoVideoAdapter adapter = new RecoVideoAdapter(ctx, linearLayoutHelper, videoList);
		return adapter;
	}

	public RecoQuanziAdapter initQuanziAdapter(Context ctx){
		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		// Passes the circle object received in onCreate's arguments along with the topic list.
		RecoQuanziAdapter adapter = new RecoQuanziAdapter(ctx, linearLayoutHelper, quanzi,quanziList,systime);
		return adapter;
	}
	public RecoSubscribeAdapter initSubscribeAdapter(Context ctx){
		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		RecoSubscribeAdapter adapter = new RecoSubscribeAdapter(ctx, linearLayoutHelper, subcList,getActivity(),systime);
		return adapter;
	}
	
	public RecoDeepPlanAdapter initDeepplanAdapter(Context ctx){
		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		RecoDeepPlanAdapter adapter = new RecoDeepPlanAdapter(ctx, linearLayoutHelper, deepplanList,getActivity(),mCurrentStar);
		return adapter;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Logs.i("可见状态变化onHiddenChanged ："+hidden);

	}

	//行程模块数据更新
	private HomePageMainNotification notification;
	private ArrayList<StarPlanMonthListItem> xingcheng;
	//轮博数据更新
	private int haslunbo;
	private HomePageGetLunbotuResponse lunboData;
	/**
	 * Updates trip data in the header only on the first tab with a banner slot and an already
	 * built banner adapter; otherwise the call has no effect.
	 */
	public void updateXingchengInfo(List<StarPlanMonthListItem> listData, StarInfoListItem currentStar, String systemTime) {
		if (haslunbo==1&&position==0&&headerBannerAdapter!=null&&headerEntity!=null){
			headerEntity.setStarPlanMonthListItems(listData);
			headerEntity.setSystemTime(systemTime);
			headerEntity.setCurrentStar(currentStar);
			headerBannerAdapter.update(headerEntity);
		}
	}


	private void startGetOnlineList(int starid) {
		// isLoading stays true through the whole chain so the load-more delegate does not start a
		// page meanwhile.
		isLoading=true;
		Observable observable =
				RetrofitUtil.getRetrofit().create(ApiService.class)
						.getIdolCombination(starid);
		subscriptionOnline = IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<StarcombinationInfoResponse>() {
			@Override
			public void onCompleted() {
				isLoading=false;
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("获取明星组合列表onError: " + e.toString());
				// A failure is treated as no online list, so the social feed still loads.
				delstarcombinationResponse(null);
			}

			@Override
			public void onNext(StarcombinationInfoResponse response) {
				Logs.i("获取明星组合列表onNext response==" + response);
				delstarcombinationResponse(response);
			}
		});

	}

	public void delstarcombinationResponse(StarcombinationInfoResponse response) {
		onlineResponse = response;
		// Both branches continue to initIdolMessage; the list is only post-processed when
		// non-empty.
		if (onlineResponse != null && onlineResponse.list.length > 0) {
			delstarcombinationInfoList(onlineResponse);
			initIdolMessage();
		} else {
			initIdolMessage();
		}

	}

	private void initIdolMessage() {
		// Stars with is_enter equal to 1 fetch one idol message first and then the feed; others go
		// straight to the feed.
		if (mCurrentStar!=null&&mCurrentStar.getIs_enter()==1){
			startGetIdolMsg(mCurrentStar.getSid());
		}else {
			startGetListDataTask(mCurrentStar.getSid(),false);
		}
	}

	private void startGetIdolMsg(int starid) {
		isLoading=true;
		// Cleared so a failed or empty fetch leaves no idol message from the previous star.
		listItemIdolenter = null;
		Map<String, Object> params = new HashMap<>();
		params.put("starid", starid);
        params.put("type","idol_message");
        // Requests a single idol_message item; only the first returned item is used.
        params.put("limit",1);
		//(1)设置公共参数、请求方式、请求类型
        Observable observable =
                RetrofitUtil.getRetrofit().create(ApiService.class)
                        .getIdolSocialFeedList("https://data.fanhub.example/api_moblie_idol_star_dongtai.php?action=get_star_dongtai_list", params);
        //(2)放在统一的请求中
        subscriptionIdolmsg = IdolHttpRequest.getInstance().setSubscribe(observable,new Observer<HomePageGetUnofficialFeedListResponse>() {
			@Override
            public void onCompleted() {
                isLoading=false;
            }

			@Override
			public void onError(Throwable e) {
				Logs.e("明星社交动态 onError = " + e.toString());
				// An error still loads the first social page, without an idol message.
				startGetListDataTask(mCurrentStar.getSid(),false);
			}

			@Override
			public void onNext(HomePageGetUnofficialFeedListResponse response) {
				Logs.i("明星社交动态 onNext = " + response.toString());
				if (response != null) {
					MainFoundsocialDetailItem[] foundsocialDetails =response.list;
					if (foundsocialDetails!=null&&foundsocialDetails.length>0){
						// Tagged with item type 27 and later passed by flattenData into the social
						// adapter alongside the feed.
						listItemIdolenter=foundsocialDetails[0];
						listItemIdolenter.setItemType(27);
					}
				}
				startGetListDataTask(mCurrentStar.getSid(),false);
			}
		});
	}

	public void delstarcombinationInfoList(StarcombinationInfoResponse onlineResponse) {
		if (onlineResponse != null && onlineResponse.list != null && onlineResponse.list.length > 0) {
			// Copies entries with non-empty names into a new array at the same index, so the
			// length does not change: 4 entries with one blank name become an array of 4 with one
			// null.
			StarInfoListItem[] stararraytmp = new StarInfoListItem[onlineResponse.list.length];
			//去除名字为空的
			for (int i = 0; i < onlineResponse.list.length; i++) {
				StarInfoListItem item = onlineResponse.list[i];
				if (item != null && item.getName() != null && !StringUtil.isEmpty(item.getName())) {
					stararraytmp[i] = item;
				}
			}
			onlineResponse.list = stararraytmp;
		}

		// The threshold counts array length, nulls included; more than 3 marks named items type 1,
		// otherwise type 0.
		if (onlineResponse != null && onlineResponse.list != null && onlineResponse.list.length > 3) {
			for (int i = 0; i < onlineResponse.list.length; i++) {
				//超过3个作为item
				StarInfoListItem item = onlineResponse.list[i];
				if (item != null && item.getName() != null && !StringUtil.isEmpty(item.getName())) {
					item.setItemType(1);
				}
			}
		} else {
			for (int i = 0; i < onlineResponse.list.length; i++) {
				StarInfoListItem item = onlineResponse.list[i];
				if (item != null && item.getName() != null && !StringUtil.isEmpty(item.getName())) {
					item.setItemType(0);
				}
			}
		}

	}
	/**
	 * 加载头条数据
	 */
	private void startGetListDataTask(int sid,boolean isLoadMore) {
		isLoading=true;
		Map<String, Object> params = new HashMap<>();
		params.put("starid", sid);
		// Offset is null for the first page because resetSocialLoad or the initial state clears
		// it; later pages send the last item's add_time.
		if (!TextUtils.isEmpty(offset)) {
			params.put("offset",offset);
		}
		//(1)设置公共参数、请求方式、请求类型
        Observable observable =
                RetrofitUtil.getRetrofit().create(ApiService.class)
                        .getIdolSocialFeedList("https://data.fanhub.example/api_moblie_idol_star_dongtai.php?action=get_star_dongtai_list", params);
        //(2)放在统一的请求中
        subscriptionSocial = IdolHttpRequest.getInstance().setSubscribe(observable,new Observer<HomePageGetUnofficialFeedListResponse>() {
			@Override
            public void onCompleted() {

				isLoading=false;
            }

			@Override
			public void onError(Throwable e) {
				Logs.e("明星社交动态 onError = " + e.toString());
				isLoading=false;
				// A failed later page ends paging; a failed first page disables loading more.
				if (isLoadMore) {
					isLoadEnd = true;
				}else {
					canLoadMore=false;
				}
			}

			@Override
			public void onNext(HomePageGetUnofficialFeedListResponse response) {
				Logs.i("社交动态 onNext = " + response.toString());
				Logs.i("社交动态 onNext loadMore= " + isLoadMore);
				// Only a non-empty first page enables load-more; an empty one disables it.
				if (!isLoadMore){
					if (response != null && (response != null&&response.list!=null&&response.list.length>0)) {
						canLoadMore = true;
						flattenData(response, isLoadMore);
					} else {

						canLoadMore=false;

					}
				}else {
					if (response != null && (response != null&&response.list!=null&&response.list.length>0)) {
						flattenData(response, isLoadMore);
					} else {

						// An empty later page marks the end so loadEnd reports true.
						isLoadEnd=true;
					}
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver is registered on the application context, so it must be removed here; the
		// try absorbs an unregister of a receiver that is not registered.
		try {
			if (mainRecommendReceiver != null) {
				IdolApplication.getContext().unregisterReceiver(mainRecommendReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新当前界面下面的tab数据
	 * @param bundle
	 */
	@Override
	public void update(Bundle bundle) {
		if (bundle != null) {
			bundle.setClassLoader(getClass().getClassLoader());
		}
		Logs.i("推荐页数据更新 ：" + position);
		Logs.i("推荐页数据更新 isDetached()：" + isDetached());
		Logs.i("推荐页数据更新 isAdded()：" + isAdded());
		Logs.i("推荐页数据更新 getUserVisibleHint()：" + getUserVisibleHint());
		Logs.i("推荐页数据更新 isPrepared：" + isPrepared);
		Logs.i("推荐页数据更新 inited：" + inited);
		// Returns only when the fragment is neither added nor detached, so it has never been
		// attached.
		if (!isAdded()&&!isDetached()){
			return;
		}
		if (bundle != null) {
			//缓存刷新数据
			resetSocialLoad();//单独更新头条属性
			updateFromcache = bundle.getBoolean("updateFromcache");//刷新缓存数据
			final StarInfoListItem starInfoListItemTmp = bundle.getParcelable("starInfoListItem");
			position = bundle.getInt("position");
			// A change is detected only when both old and new stars exist and their ids differ.
			if (mCurrentStar!=null&&starInfoListItemTmp!=null&&starInfoListItemTmp.getSid()!=mCurrentStar.getSid()){
				starchange=true;
			}
            mCurrentStar = starInfoListItemTmp;
			if (starchange){
				starchange=false;
				// Drops callbacks still pending for the previous star so they cannot render its
				// data on the new one; hideRefresh removes the loading header that request left.
				if (subscription!=null&&!subscription.isUnsubscribed()){
					subscription.unsubscribe();
					hideRefresh();
					Logs.i("推荐页数据更新 取消上个请求的回调订阅");
				}
				if (subscriptionSocial!=null&&!subscriptionSocial.isUnsubscribed()){
					subscriptionSocial.unsubscribe();
				}
				if (subscriptionOnline!=null&&!subscriptionOnline.isUnsubscribed()){
					subscriptionOnline.unsubscribe();
				}
				if (subscriptionIdolmsg!=null&&!subscriptionIdolmsg.isUnsubscribed()){
					subscriptionIdolmsg.unsubscribe();
				}
			}
			//行程数据更新
			haslunbo = bundle.getInt("haslunbo");
			lunboData = (HomePageGetLunbotuResponse) bundle.getSerializable("lunboData");
			notification = (HomePageMainNotification)bundle.getSerializable("notification");

			xingcheng = bundle.getParcelableArrayList("strokeData");
			systime = bundle.getString("strokeDataSysTime");
			//初始化数据
			headerEntity.setCurrentStar(mCurrentStar);
			headerEntity.setBannerData(lunboData);
			headerEntity.setStarPlanMonthListItems(xingcheng);
			headerEntity.setSystemTime(systime);
			headerEntity.setNotification(notification);

			Logs.i("推荐页数据更新 updateFromcache："+updateFromcache);
			Logs.i("推荐页数据更新 所属明星："+mCurrentStar.getName());
			Logs.i("推荐页数据更新 haslunbo："+haslunbo);
			// When hidden or not the first tab, clearing inited defers the reload to onVisible;
			// otherwise it reloads now unless the bundle says it only refreshed cached data.
			if (!isAdded()||!getUserVisibleHint()||position!=0){
				inited=false;
				Logs.i("推荐页数据更新 不满足条件 ");
			}else {
				if (!updateFromcache) {
					Logs.i("推荐页数据更新 满足条件 ");
					initData();
				}
			}
		} else {
			Logs.i("推荐页数据更新 无数据 ");
		}
	}


	/**
	 * Handles the feed-ad close request and the circle-topic shield event, both registered in
	 * initReceiver.
	 */
	private class MainRecommendReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("idol_ad_close_dialog")) {
				int extratype = intent.getExtras().getInt("type");
				// Type 0 is what showFeedApiClose and showFeedSdkClose send.
				if (extratype == 0) {
					if(null == mCurrentStar){
						return;
					}
					IdolUtilstatistical.initUpUserVipFeedAdView(mCurrentStar);
					// The dialog opens only when the privilege callback reports 0, and is posted
					// onto the RecyclerView so it is shown from a view post rather than inside the
					// callback.
					IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
						@Override
						public void privilegeStatus(int privilegeOpen) {
							//弹出弹窗
							if (privilegeOpen == 0) {
								mRecyclerView.post(new Runnable() {
									@Override
									public void run() {
										//弹窗
										VipGuideDialog vipGuideDialog = new VipGuideDialog(getActivity());
										vipGuideDialog.setFrom(1);
										vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
											@Override
											public void dismissed() {

											}

											@Override
											public void confirmClick() {
												//点击加入vip 埋点
												IdolUtilstatistical.getInstance();
												IdolUtilstatistical.sensorIdolPrivilegefeedAdclick();
											}
										});
										vipGuideDialog.show();
									}
								});

							}
						}
					}, 1);
				}
			}else if (intent.getAction().equals("idol_main_quanzi_huati_shield")) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					// Matching uses messageid, compared case-insensitively; qzid is only logged.
					String qzid = bundle.getString("qzid");
					String messageid = bundle.getString("messageid");
					Logger.LOG(TAG, ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid ==" + qzid);
					Logger.LOG(TAG, ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid ==" + messageid);
					if (quanziList != null && quanziList.size() > 0) {
						for (int i = 0; i < quanziList.size(); i++) {
							QuanziHuatiMessage quanziHuatiMessage = quanziList.get(i);
							if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null) {
								if (quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)){
									// Matching topics are flagged as banned rather than removed,
									// then the adapter is given the same list and redrawn.
									quanziHuatiMessage.setIsBanned("true");
								}
							}
						}
					}
					if (quanziAdapter!=null){
						quanziAdapter.setDatas(quanziList);
						quanziAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
	/**
	 * Static nested class, holding the fragment through WeakReferenceHandler, that forwards each
	 * message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainRecommendFragment> {
	    public myHandler(MainRecommendFragment ref) {
            super(ref);
        }

        @Override
        public void handleMessage(MainRecommendFragment ref, Message msg) {
            ref.doHandlerStuff(msg);
        }
	}

	/**
	 * Resets social paging: first page next, nothing loading, not ended, and load-more off until a
	 * first page arrives.
	 */
	private void resetSocialLoad() {
        offset=null;
		isLoading=false;
		isLoadEnd=false;
		canLoadMore =false;
	}

}
