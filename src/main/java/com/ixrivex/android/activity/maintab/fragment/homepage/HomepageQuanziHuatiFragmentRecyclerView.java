/*
 * Shows a paged, pull-to-refresh list of topic messages for one star's circle, with an optional
 * header that carries banner, stroke-schedule and notification data. Arguments read in onCreate,
 * and again in update, fill the fields and the shared headerEntity. finishCreateView builds the
 * adapter and receiver, then initData or refreshData call startGetQuanziHuatiList; its response is
 * typed per item and passed through dealResponse into the adapter. Page 1 results are cached per
 * starid in shared preferences and shown first by the next initData, while page, offset and
 * lastSearch carry paging state between requests. Broadcasts for shielding, publishing and
 * deleting edit dataItemArrayList in place and re-set the adapter.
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
import android.view.WindowManager;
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
import com.ixrivex.android.activity.main.feedad.ComplexInfoHeader;
import com.ixrivex.android.activity.main.feedad.HeaderEntity;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublish;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomeageQuanziFragmentSharedPreference;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi.HomepageQuanziAdapterHelperActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi.HomepageQuanziAdapterHelperPhotoDouble;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi.HomepageQuanziAdapterHelperPhotoMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi.HomepageQuanziAdapterHelperPhotoNo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi.HomepageQuanziAdapterHelperPhotoSingle;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi.HomepageQuanziAdapterHelperVideo;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.presenter.BannerExpressPresenter;
import com.ixrivex.android.ads.presenter.Listener.BannerExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.QuanziEditTopicContentPublishResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageListResponse;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.QuanziBanned;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class HomepageQuanziHuatiFragmentRecyclerView extends BaseLazyFragment{

	private static final String TAG = "HomepageQuanziHuatiFragmentRecyclerView";

	/**
	 * Set true once finishCreateView has built the adapter and bound views; onVisible calls
	 * initData only after that, since initData touches mIvEdit and adapter.
	 */
	private boolean isPrepared;
	/**
	 * True once initData has run; update clears it when this fragment is not the visible first
	 * tab, so the next onVisible reloads.
	 */
	private boolean isInited;
	/**
	 * Set by update when the incoming star's sid differs from the current one, and cleared again
	 * straight after the view is emptied.
	 */
	private boolean starchange;
	@BindView(R.id.recyclerView) RecyclerView mRecyclerView;
	@BindView(R.id.view_refresh_result) LinearLayout mViewRefreshResult;
	@BindView(R.id.view_error_network) LinearLayout mViewErrorNetwork;
	@BindView(R.id.view_error_content) LinearLayout mViewErrorcontent;
	@BindView(R.id.view_load) LinearLayout mViewLoad;

	@BindView(R.id.iv_edit) ImageView mIvEdit;

	@BindView(R.id.scrollview) NestedScrollView scrollview;

	@BindView(R.id.load_linearLayout) LinearLayout loadLinearLayout;
	@BindView(R.id.iv_load) ImageView loadImageView;
	private AnimationDrawable animationDrawable;

	@BindView(R.id.error_network_linearLayout) LinearLayout networkErrorLinearLayout;
	@BindView(R.id.iv_error_network) ImageView networkErrorImageView;
	@BindView(R.id.tv_error_network) TextView networkErrorTextView;
	@BindView(R.id.tv_error_network_retry) TextView networkErrorRetryTextView;

	@BindView(R.id.error_linearLayout) LinearLayout conentErrorLinearLayout;
	@BindView(R.id.iv_error) ImageView contentErrorImageView;
	@BindView(R.id.tv_error) TextView contentErrorTextView;

	RelativeLayout refreshResultRelativeLayout;
	TextView refreshResultTextView;	

	private QuanziNew quanziNew;
	private String type;
	/**
	 * Read from the update bundle; when true, update does not call initData even for the visible
	 * first tab.
	 */
	private boolean updateFromcache;
	private int position;
	private int page = 1;//当前页
	private int count = 10;	// 每页的个数
	/**
	 * Reset to null whenever paging restarts at page 1, and set from the first item's public time
	 * of a non-empty page 1 response.
	 */
	private String offset = null;
	/**
	 * Time string passed to every item helper; taken from the per-star cache in initData and
	 * replaced with System.currentTimeMillis on each non-empty response.
	 */
	private String sysTime=null;
	/**
	 * Server sys_time from the last page 1 response; sent as the lastSearch parameter when
	 * non-empty and also written to HomePageDotCache for type "5".
	 */
	private String lastSearch = null;



	/**
	 * Taken from each page 1 response; a positive value produces the update message, zero or less
	 * gives the no-result text or no result strip.
	 */
	private int update_count;
	private MainRecommendReceiver mainRecommendReceiver;
	private Context context;
	private HomepageRefreshProgressListener homepageRefreshProgressListener;

	/**
	 * True when initData found a cached list; a failed or empty first page then keeps the cached
	 * rows instead of showing the content error view.
	 */
	private boolean cached;
	/**
	 * Set true when a list request starts and false in each of its callbacks; refreshData returns
	 * early while it is true.
	 */
	private boolean isRefreshing;
	/**
	 * Milliseconds after which showPullRefreshResult hides the result strip again.
	 */
	private static final int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME = 2000;
	/**
	 * Measured from the default display in onCreate, together with the width and height below.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private RefreshHeader mRefreshHeader;
	/**
	 * Built once in initRecyclerView around the list dataItemArrayList held at that moment;
	 * dealResponse later swaps in new lists.
	 */
	private MultiItemAdapter adapter;

	private StarInfoListItem starInfoListItem;
	/**
	 * Key for the cached list, cached sysTime, the red-dot cache and the starid request parameter.
	 */
	private int starid;

	/**
	 * The list the adapter shows after page 1; the broadcast handlers mutate it and re-set it on
	 * the adapter.
	 */
	private ArrayList<QuanziHuatiMessage> dataItemArrayList = new ArrayList<>();

	/**
	 * The header is attached only when this equals 1 and position is 0.
	 */
	private int haslunbo;//是否有轮播图
	private HomePageGetLunbotuResponse lunboData;//首页轮播图
	private HomePageMainNotification notification;

	//星程
	private ArrayList<StarPlanMonthListItem> xingcheng;
	private String xingchengSystime;
	//星程


	private HeaderEntity headerEntity = new HeaderEntity();
	/**
	 * Created in onActivityCreated; getBannerAd returns without requesting while it is null.
	 */
	private BannerExpressPresenter bannerExpressPresenter;

	/**
	 * Created in initRecyclerView; initHeaderView adds or removes it as an adapter header, and
	 * banner callbacks re-initialise it from headerEntity.
	 */
	private ComplexInfoHeader complexInfoHeader;
	/**
	 * Latest list request; update unsubscribes it on a star change so the previous star's response
	 * does not reach onNext.
	 */
	private Subscription subscription;

	/**
	 * The bundle must carry the keys onCreate reads; onCreate calls methods on getArguments
	 * without a null check.
	 */
	public static HomepageQuanziHuatiFragmentRecyclerView newInstance(Bundle bundle) {
		HomepageQuanziHuatiFragmentRecyclerView f = new HomepageQuanziHuatiFragmentRecyclerView();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate++++++>>>>");
		Bundle arg = getArguments();
		// Setting the class loader lets the app's Parcelable classes be unmarshalled from the
		// arguments.
		arg.setClassLoader(getClass().getClassLoader());
		quanziNew=(QuanziNew)arg.getParcelable("quanziNew");
		starInfoListItem = arg.getParcelable("starInfoListItem");
		starid=arg.getInt("starid");
		position = arg.getInt("position");
		type = arg.getString("type");
		setType(type);
		haslunbo = getArguments().getInt("haslunbo");
		lunboData = (HomePageGetLunbotuResponse) getArguments().getSerializable("lunboData");

		notification = (HomePageMainNotification) getArguments().getSerializable("notification");
		//星程
		xingcheng = arg.getParcelableArrayList("strokeData");
		xingchengSystime = arg.getString("strokeDataSysTime");



		// headerEntity is filled before any view exists, so the first initHeaderView call already
		// has the current data.
		headerEntity.setCurrentStar(starInfoListItem);
		headerEntity.setBannerData(lunboData);
		headerEntity.setStarPlanMonthListItems(xingcheng);
		headerEntity.setSystemTime(xingchengSystime);
		headerEntity.setNotification(notification);


		// Application context used for cache reads, requests, toasts and starting the publish
		// screen; getActivity must be non-null at this point.
		context = getActivity().getApplicationContext();

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
	}


	//首次创建时使用,创建view样式
	@Override
	public int getLayoutResId() {
		Logger.LOG(TAG, ">>>>++++++getLayoutResId++++++>>>>");
		return R.layout.fragment_tab_homepage_recyclerview;
	}

	//对用户可见时,然后加载数据
	@Override
	protected void onVisible() {
		Logs.i("onVisible");
		Logs.i("onVisible isprepared=="+isPrepared);
		Logs.i("onVisible isInited=="+isInited);
		// First visible time after views are ready. Both blocks can run in one call: initData sets
		// isInited true, so the dot check below runs straight after it.
		if (isPrepared && !isInited && isAdded()) {
			initData();
		}
		if (isInited && isAdded()) {
			int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext()
					, starid
					, "5");
			Logs.i("onVisible currentTypeNum=="+currentTypeNum);
			// A positive secondary dot count for this star and type "5" means new content, so the
			// list is refreshed through the pull path, which scrolls to the top and shows the
			// refresh header.
			if (currentTypeNum > 0) {
				refreshData(null, true);
			}
		}
	}

	//布局初始化完成,加载配置数据
	@Override
	public void finishCreateView(View view, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>++++++finishCreateView++++++>>>>");

		ButterKnife.bind(R.layout.layout_refresh_header_load_result, mViewRefreshResult);
		ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
		ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
		ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);

		// Both error views retry the same way: show the loading view, then reload through
		// initData.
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

		// The receiver and adapter must exist before isPrepared is set, because initData uses
		// adapter, mRecyclerView and mIvEdit.
		initReceiver();
		initRecyclerView();
		isPrepared = true;
		// Only the first tab loads eagerly; other positions wait for onVisible.
		if(!isInited){
			if(position == 0){
				initData();
			}
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver was registered on the application context, so it is unregistered there;
		// unregisterReceiver throws IllegalArgumentException when not registered, which the catch
		// absorbs.
		try{
			if(mainRecommendReceiver != null){
				IdolApplication.getContext().unregisterReceiver(mainRecommendReceiver);
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(Bundle arg) {

		Bundle b = arg;	
		b.setClassLoader(getClass().getClassLoader());

		Logs.i("圈子话题数据更新 ："+ position);
		Logs.i("圈子话题数据更新 isPrepared："+isPrepared);
		Logs.i("圈子话题数据更新 isInited："+isInited);
		Logs.i("圈子话题数据更新 getUserVisibleHint()："+getUserVisibleHint());
		if(isAdded() || isDetached()){
			if(b != null){
				updateFromcache = b.getBoolean("updateFromcache");
				quanziNew = (QuanziNew) b.getParcelable("quanziNew");
				StarInfoListItem lStarInfoListItem = b.getParcelable("starInfoListItem");
				int lstarid = b.getInt("starid");
				position = b.getInt("position");
				// A star change is detected only when both the old and the new item are non-null
				// and their sid values differ.
				if(starInfoListItem != null && lStarInfoListItem != null){
					if(lStarInfoListItem.getSid() != starInfoListItem.getSid()){
						starchange = true;
					}
				}
				starInfoListItem = lStarInfoListItem;
				starid = lstarid; 

				// On a star change the content is hidden and any in-flight list request is
				// unsubscribed, and the refresh header removal is scheduled.
				if(starchange){
					starchange = false;
					initcontentViewEmpty();
					if(subscription != null && !subscription.isUnsubscribed()){
						subscription.unsubscribe();
						hideRefreshHeader();
						Logs.i("新闻数据更新 取消上个请求的回调订阅");
					}
				}

				haslunbo = b.getInt("haslunbo");
				lunboData = (HomePageGetLunbotuResponse) b.getSerializable("lunboData");
				notification = (HomePageMainNotification) b.getSerializable("notification");
				//星程
				xingcheng = b.getParcelableArrayList("strokeData");
				xingchengSystime = b.getString("strokeDataSysTime");
				//星程

				headerEntity.setCurrentStar(starInfoListItem);
				headerEntity.setBannerData(lunboData);
				headerEntity.setStarPlanMonthListItems(xingcheng);
				headerEntity.setSystemTime(xingchengSystime);
				headerEntity.setNotification(notification);

				Logs.i("圈子话题数据更新 updateFromcache："+ updateFromcache);
				// starInfoListItem must be non-null here, because getName is called on it without
				// a check.
				Logs.i("圈子话题数据更新 所属明星："+ starInfoListItem.getName());


				// Example: visible, position 0 and updateFromcache false reloads through initData;
				// visible, position 0 and updateFromcache true leaves isInited as it was; any
				// other case clears isInited.
				if(isAdded() && getUserVisibleHint() && position == 0){
					if(!updateFromcache){
						Logs.i("圈子话题数据更新 满足条件 ");

						initData();
					}
				}else{
					isInited = false;
					Logs.i("圈子话题数据更新 不满足条件 ");
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bannerExpressPresenter = new BannerExpressPresenter();
		getBannerAd();
	}

	/***
	 * 获取广告
	 */
	public void getBannerAd(){

		// Returns only when haslunbo is not 1 and position is not 0 together; for example haslunbo
		// 0 with position 0 still goes on to request.
		if(haslunbo != 1 && position != 0){
			return;
		}

		//开关关闭
		if(!IdolGlobalConfig.THIRD_AD_OPEN){
			return;
		}

		if(bannerExpressPresenter == null){
			return;
		}

		if (starInfoListItem == null){
			return;
		}

		//广告代码位
		AdSize adSize = new AdSize(AdSizeFactory.SIZE_2.getWidth(),AdSizeFactory.SIZE_2.getHeight());
		AdRequestEntity adRequestEntity = new AdRequestEntity(11, "gdt_homepage_lunbotu", "YOUR_GDT_POS_ID", adSize, 1);


		// Loaded API or SDK views are stored in headerEntity and the header is re-initialised, so
		// the banner combines them with lunboData.
		BannerExpressListener listener = new BannerExpressListener() {
			@Override
			public void onApiLoaded(List<ApiBannerView> list) {
				Logs.d("onApiLoaded "+list.size());
				if(complexInfoHeader != null && headerEntity != null){
					headerEntity.setApiBannerViews(list);
					complexInfoHeader.initData(headerEntity);
				}
			}

			@Override
			public void onSdkLoaded(List<NativeExpressADView> list) {
				Logs.d("onSdkLoaded "+list.size());
				if(complexInfoHeader != null && headerEntity != null){
					headerEntity.setNativeList(list);
					complexInfoHeader.initData(headerEntity);
				}
			}

			@Override
			public void onApiClicked(ApiBannerView apiBannerView) {
				Logs.d("onApiClicked "+ apiBannerView);
				int position = 0;

				// The clicked slot is found by rebuilding the banner list from the same three
				// inputs the header uses and matching with equalsAd; the last match wins, and no
				// match leaves 0. Example: a match at index 2 is reported as 3, since tracking is
				// one-based.
				if(headerEntity != null){
					List<BannerEntity> currentBannerEntityList = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews(), headerEntity.getNativeList());
					if(currentBannerEntityList != null && currentBannerEntityList.size() > 0){
						for(int i=0; i<currentBannerEntityList.size(); i++){
							BannerEntity bannerEntity = currentBannerEntityList.get(i);
							if(bannerEntity!=null && bannerEntity.adView != null && bannerEntity.adView instanceof ApiBannerView){
								ApiBannerView apiView = (ApiBannerView) bannerEntity.adView;
								Logger.LOG(TAG, ">>>>++++showBannerApiClick apiView ==" + apiView);
								Logger.LOG(TAG, ">>>>++++showBannerApiClick apiBannerView ==" + apiBannerView);
								if(apiView != null && apiView.equalsAd(apiBannerView)){
									position = i;
								}				
							}
						}
					}	
					Logger.LOG(TAG, ">>>>++++showBannerApiClick position ==" + position);

					if(starInfoListItem != null){
						SensorStatisticsManager.getInstance().adClickTrack(starInfoListItem.getSid()
								, starInfoListItem.getName()
								, 2
								, "爱豆首页轮播图"
								, (position+1));
					}
				}	
			}

			@Override
			public void onSdkClicked(NativeExpressADView nativeExpressADView) {
				// SDK views are matched by view id instead of equalsAd; with no match, position
				// stays 0 and is reported as 1.
				Logs.d("onSdkClicked " + nativeExpressADView);
				int position = 0;
				if(headerEntity != null){
					List<BannerEntity> currentBannerEntityList = ComplexInfoHeader.ConversionBannerData(headerEntity.getBannerData(), headerEntity.getApiBannerViews()
							, headerEntity.getNativeList());
					if(currentBannerEntityList != null && currentBannerEntityList.size() > 0){
						for(int i=0; i<currentBannerEntityList.size(); i++){
							BannerEntity bannerEntity = currentBannerEntityList.get(i);
							if(bannerEntity != null && bannerEntity.adView != null && bannerEntity.adView instanceof NativeExpressADView){
								NativeExpressADView nativeView = (NativeExpressADView) bannerEntity.adView;
								Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeView ==" + nativeView);
								Logger.LOG(TAG, ">>>>++++showBannerSdkClick nativeExpressADView ==" + nativeExpressADView);
								if(nativeView != null && nativeExpressADView != null && nativeView.getId() == nativeExpressADView.getId()){
									position = i;
								}				
							}
						}
					}	
					Logger.LOG(TAG, ">>>>++++showBannerSdkClick position ==" + position);

					if(starInfoListItem != null){
						SensorStatisticsManager.getInstance().adClickTrack(starInfoListItem.getSid()
								, starInfoListItem.getName()
								, 2
								, "爱豆首页轮播图"
								, (position+1));
					}
				}	
			}

			@Override
			public void onNoAD() {
				Logs.d("onNoAD ");
			}
		};


		// starInfoListItem was checked non-null above, so its sid can be sent as a string here.
		bannerExpressPresenter.requestBanner(context ,adRequestEntity ,starInfoListItem.getSid()+"",null ,listener);
	}



	/**
	 * Attaches the header only for the banner-bearing first tab. It copies the current fields into
	 * headerEntity because update may have replaced them, and calls addHeaderView only while the
	 * header has no parent, so repeated calls attach it once. The else branch dereferences
	 * complexInfoHeader, so initRecyclerView must have run first.
	 */
	private void initHeaderView(){
		Logs.i("initHeaderView ++++>>>>");
		Logs.i("initHeaderView haslunbo++++>>>>"+haslunbo);
		Logs.i("initHeaderView position++++>>>>"+position);
		if(haslunbo == 1 && position == 0 && complexInfoHeader != null && headerEntity != null){//有轮播图的tab
			headerEntity.setBannerData(lunboData);
			headerEntity.setStarPlanMonthListItems(xingcheng);
			headerEntity.setSystemTime(xingchengSystime);
			headerEntity.setNotification(notification);
			headerEntity.setCurrentStar(starInfoListItem);
			complexInfoHeader.initData(headerEntity);
			if(complexInfoHeader.getParent() == null){
				Logs.i("initHeaderView addHeaderView");
				adapter.addHeaderView(complexInfoHeader);
			}	
		}else{
			if(complexInfoHeader.getParent() != null){
				Logs.i("initHeaderView removeHeaderView");
				adapter.removeHeaderView(complexInfoHeader);
			}	
		}
	}


	private void dealResponse(ArrayList<QuanziHuatiMessage> datas){
		Logs.i("deal response page = " + page + " datas.size() = " + datas.size());

		// Page 1 replaces the field, and the adapter then shares it, so a load-more appends to it
		// and the broadcast handlers below read and re-set the adapter from every loaded page.
		if (page == 1) {
			dataItemArrayList = datas;
			adapter.setNewData(dataItemArrayList);
		} else {
			adapter.addData(datas);
			adapter.notifyDataSetChanged();
		}
		// Refreshing the header and switching to the content view here makes the list visible
		// again even after an error or loading view.
		initHeaderView();
		initcontentView();
	}

	/**
	 * Updates only the header's stroke data, time and star, and only for the first tab with a
	 * banner; the list is left alone.
	 */
	public void updateXingchengInfo(List<StarPlanMonthListItem> xingcheng , StarInfoListItem starInfoListItem , String xingchengSystime){
		if(haslunbo == 1){//有轮播图的tab
			if(complexInfoHeader != null && headerEntity != null){
				if(position == 0){
					headerEntity.setStarPlanMonthListItems(xingcheng);
					headerEntity.setSystemTime(xingchengSystime);
					headerEntity.setCurrentStar(starInfoListItem);
					complexInfoHeader.initData(headerEntity);
				}
			}			
		}
	}



	/**
	 * Restarts paging at page 1, clears the adapter, shows any cached list for this star, then
	 * requests page 1 when online. With a cache but no network the cache stays and a toast is
	 * shown; with neither, the network error view is shown.
	 */
	public void initData() {
		isInited = true;

		cached = false;
		page = 1;
		offset = null;

		List<QuanziHuatiMessage> items = HomeageQuanziFragmentSharedPreference.getInstance().getdataItemArrayList(context,starid+"");
		lastSearch = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(starid,"5");
		sysTime=HomeageQuanziFragmentSharedPreference.getInstance().getsysTime(context,starid+"");

		mIvEdit.setVisibility(View.GONE);
		initcontentView();
		adapter.setNewData(new ArrayList<>());
		initHeaderView();

		if (items != null) {
			Logs.i("有缓存数据");
			cached = true;
			// The cast assumes the cache returns an ArrayList.
			dealResponse((ArrayList<QuanziHuatiMessage>) items);
			if(IdolUtil.checkNet(IdolApplication.getContext())){
				showRefreshHeader();
				startGetQuanziHuatiList(false);
			}else{
				UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			}			
		}else{
			Logs.i("无缓存数据");
			cached = false;
			if(IdolUtil.checkNet(IdolApplication.getContext())){
				showRefreshHeader();
				startGetQuanziHuatiList(false);
			}else{
				initErrornetworkView();
			}
		}
	}

	/***
	 * 下拉刷新，点击查看新的请求数据
	 */
	@Override
	public boolean refreshData(HomepageRefreshProgressListener homepageRefreshProgressListener, final boolean pullTorefresh){
		Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener++++++>>>>");
		if(isRefreshing){
			return isRefreshing;
		}		

		if(mRecyclerView != null && pullTorefresh){	
			mRecyclerView.scrollToPosition(0);
		}

		if (homepageRefreshProgressListener != null) {
			this.homepageRefreshProgressListener = homepageRefreshProgressListener;
		}

		if (IdolUtil.checkNet(getContext())){//判断网路状态
			page = 1;
			offset = null;

			if (headerEntity != null){
				headerEntity.setApiBannerViews(null);
				headerEntity.setNativeList(null);
			}
			getBannerAd();

			if (mRefreshHeader != null && pullTorefresh){
				showRefreshHeader();
			}
			startGetQuanziHuatiList(!pullTorefresh);
		} else {
			UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
		}
		return false;
	}

	/**
	 * Listens for four actions on the application context; from API 33 the receiver is registered
	 * as not exported, below that it is guarded by the permission constant.
	 */
	private void initReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_main_quanzi_huati_shield");
		intentFilter.addAction("user_publish_topic_finish_real");
		intentFilter.addAction("delete_quanzi_huati_detail_done");	
		intentFilter.addAction("delete_master_huati_detail_done");	
		mainRecommendReceiver = new MainRecommendReceiver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			IdolApplication.getContext().registerReceiver(mainRecommendReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			IdolApplication.getContext().registerReceiver(mainRecommendReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
	}

	/**
	 * Creates both headers and the adapter, and wires load-more and the edit button. Load-more
	 * work is posted to the RecyclerView so it runs outside the adapter callback; when offline,
	 * page is not incremented, loading ends with the flag true and a toast is shown.
	 */
	private void initRecyclerView(){
	
		
		complexInfoHeader = new ComplexInfoHeader(IdolApplication.getContext());
		complexInfoHeader.setActivity(getActivity());
		
		mRefreshHeader = new RefreshHeader(getContext());
		mRecyclerView.setNestedScrollingEnabled(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new MultiItemAdapter(dataItemArrayList);
		adapter.setLoadMoreView(new IdolLoadMoreView());
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				mRecyclerView.post(() -> {
					if(IdolUtil.checkNet(IdolApplication.getContext())){
						page++;
						startGetQuanziHuatiList(false);
					}else{
						adapter.loadMoreEnd(true);
						UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_load_more_network_error));
					}
				});
			}
		});

		mRecyclerView.setAdapter(adapter);

		// Logged-in users (state 1) go on to the banned check unless a phone binding is needed;
		// others are sent to login with code 5.
		mIvEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if(!needBindphone){
						startGetUserBanned();	
					}else{
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext() , 1004);
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(5);
				}
			}
		});
	}

	/**
	 * Dispatches on the view type set in onNext: 3 to 7 go to the photo and video helpers, and 10
	 * to the activity helper, which also receives starInfoListItem. Any other type draws nothing.
	 * The position argument is the adapter's header count passed from convert, not the row index.
	 */
	private void setItemData(BaseViewHolder helper, QuanziHuatiMessage item,int position) {
		int itemType = helper.getItemViewType();
		switch (itemType) {
		case 3:
			HomepageQuanziAdapterHelperPhotoMulti.convert(IdolApplication.getContext(), helper, quanziNew, item,sysTime,"recom_time",6,position);
			break;
		case 4:
			HomepageQuanziAdapterHelperPhotoDouble.convert(IdolApplication.getContext(), helper, quanziNew, item,sysTime,"recom_time",6,position);
			break;
		case 5:
			HomepageQuanziAdapterHelperPhotoSingle.convert(IdolApplication.getContext(), helper, quanziNew, item,sysTime,"recom_time",6,position);
			break;
		case 6:
			HomepageQuanziAdapterHelperPhotoNo.convert(IdolApplication.getContext(), helper, quanziNew, item,sysTime,"recom_time",6,position);
			break;
		case 7:
			HomepageQuanziAdapterHelperVideo.convert(IdolApplication.getContext(), helper, quanziNew, item,sysTime,"recom_time",6,position);
			break;
		case 10:
			HomepageQuanziAdapterHelperActivity.convert(IdolApplication.getContext(), helper, quanziNew,
					item, starInfoListItem, sysTime, "recom_time", 6, position);
			break;
		default:
			break;
		}
	}

	/**
	 * Puts the refresh header in the adapter with a 200 ms add animation and starts its loading
	 * state.
	 */
	private void showRefreshHeader() {
		mRecyclerView.getItemAnimator().setAddDuration(200);
		adapter.setHeaderView(mRefreshHeader);
		mRefreshHeader.showLoading();
	}

	/**
	 * Removal waits 1800 ms, so the text set by loadingFinish stays on screen that long before the
	 * header is removed with a 200 ms animation.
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
	 * 下拉查看最新信息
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
	 * true shows the result strip; false writes the update count or no-result text into the
	 * refresh header and schedules its removal. getResources is reached only while isAdded, since
	 * it throws on a detached fragment.
	 */
	private void dealResultToast(boolean showSuperPullRefreshResult) {
		if (showSuperPullRefreshResult) {//下拉刷新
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
	 * Sends starid, page and count fixed at 10, plus qzid when quanziNew is set and lastSearch
	 * when non-empty; the returned subscription is kept so update can cancel it.
	 */
	private void startGetQuanziHuatiList(final boolean pullTorefresh){
		isRefreshing = true;
		//  参数
		Map<String,Object> map = new HashMap<>();
		map.put("starid",starid);
		map.put("page",page);
		map.put("count",count);
		if(quanziNew != null){
			map.put("qzid", quanziNew.get_id());
		}
		map.put("order","recom_time");//最新
		map.put("notype",Integer.parseInt("1"));
		map.put("getadmin","1");//获取圈主或管理员信息
		map.put("getvideo",Integer.parseInt("1"));//获取视频类型
		if(lastSearch != null && !TextUtils.isEmpty(lastSearch)){
			map.put("lastSearch", lastSearch);
		}


		if(IdolGlobalConfig.DEBUG_DOT_REFRESH){		
			Logger.LOG("MainFragment", ">>>>>>++++++>>>>>>+++获取圈子话题列表数据 lastSearch ==" + lastSearch + "；starid==" + starid);
			// Only with the debug flag set; lastSearch must be numeric here or Long.parseLong
			// throws.
			if(lastSearch != null && !TextUtils.isEmpty(lastSearch)){
				Logger.LOG("MainFragment", ">>>>+++>>>>>>++++>>>获取圈子话题列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)) + "；starid==" + starid);
			}		
		}

		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<QuanziGetHuatiMessageListResponse> observable =
				apiService.getQuanziHuatiList("https://data.fanapp.example/api_moblie_idol_userquanzi.php?action=get_message_list",map);
		subscription = IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<QuanziGetHuatiMessageListResponse>() {
			@Override
			public void onCompleted() {
				Logs.i("onCompleted");
				isRefreshing = false;	
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("新闻列表onError: " + e.toString());
				isRefreshing = false;	

				// A failed first page shows the content error only when there is no cache. A
				// failed later page sets page back and closes the load-more footer, so the next
				// scroll asks for that page again.
				if(page <= 1){
					if(!cached){
						initErrorcontentView();
					}
					dealResultToast(pullTorefresh);
				}else{
					page--;
					adapter.loadMoreComplete();
				}
			}

			@Override
			public void onNext(QuanziGetHuatiMessageListResponse quanziGetHuatiMessageListResponse) {
				Logs.i("获取新闻列表onNext pullTorefresh = " + pullTorefresh);
				isRefreshing = false;	
				// Page 1 replaces lastSearch and update_count from the response and stores the new
				// lastSearch in the dot cache, so later dot counts for type "5" are measured from
				// it.
				if (page == 1) {
					QuanziHuatiMessage[] datas = quanziGetHuatiMessageListResponse.list;

					lastSearch = quanziGetHuatiMessageListResponse.sys_time;
					update_count = quanziGetHuatiMessageListResponse.update_count;
					long lastSearchlongNewsOldValue = 0;
					if(lastSearch != null && !TextUtils.isEmpty(lastSearch)){
						lastSearchlongNewsOldValue=Long.parseLong(lastSearch);
					}

					IdolUtilstatistical.initIdolHomepagenew(starInfoListItem ,Integer.parseInt("5"));
					//刷新红点
					HomePageDotCache.updateSecondaryDotCacheLastSearch(starid, "5" ,lastSearch);

					// Only a non-empty list replaces the cache and the adapter. Pinned items
					// (istop 1) are counted and dropped; example: 10 items with 2 pinned leave 8
					// shown and viewtopDataIndex 2.
					if (datas != null && datas.length > 0) {
						sysTime=""+System.currentTimeMillis();
						offset=datas[0].getPublic_time();
						ArrayList<QuanziHuatiMessage> viewdataList = new ArrayList<>();
						boolean containViewtopData = false;
						int viewtopDataIndex = 0;
						for (int i = 0; i < datas.length; i++) {
							QuanziHuatiMessage dataItem = datas[i];
							if(dataItem != null && dataItem.getIstop() == 1){
								Logger.LOG(TAG, ">>>>>>++++++置顶数据==");
								viewtopDataIndex++;
								containViewtopData = true;
							}else{
								Logger.LOG(TAG, ">>>>>>++++++非置顶数据==");
								viewdataList.add(dataItem);
							}
						}

						Logger.LOG(TAG, ">>>>>>++++++containViewtopData==" + containViewtopData);
						Logger.LOG(TAG, ">>>>>>++++++viewtopDataindex==" + viewtopDataIndex);

						for (int i = 0; i < viewdataList.size(); i++) {
							QuanziHuatiMessage dataItem = viewdataList.get(i);
							int quanziItemType = dataItem.getItemType();
							Logger.LOG(TAG, ">>>>>>++++++quanziItemType ==" + quanziItemType);
							int totalimageNum = 0;
							if(dataItem != null && (dataItem.getImages() != null )){
								Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
								totalimageNum = dataItem.getImages().length;
								Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
							}

							// Type precedence: activity flag 1 gives 10; otherwise a video whose
							// id is neither empty nor "null" (any case) gives 7; otherwise image
							// count picks 6 for 0, 5 for 1, 4 for 2 and 3 for more. Null images
							// count as 0. Example: 4 images and no video gives 3.
							if(dataItem!=null && dataItem.getIs_activity() == 1){
								dataItem.setItemType(10);
							} else if(dataItem!=null && dataItem.getVideo() != null && dataItem.getVideo().get_id() != null && !dataItem.getVideo().get_id().equalsIgnoreCase("") && !dataItem.getVideo().get_id().equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++video - 视频类型结构>>>>>>");
								dataItem.setItemType(7);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++video - 话题类型结构>>>>>>");
								if(totalimageNum == 0){
									Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
									dataItem.setItemType(6);
								}else if(totalimageNum == 1){
									Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
									dataItem.setItemType(5);
								}else if(totalimageNum == 2){
									Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
									dataItem.setItemType(4);
								}else if(totalimageNum > 2){
									Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
									dataItem.setItemType(3);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
								}
							}	
						}

						// This copy is what gets cached for the star and, through dealResponse,
						// becomes dataItemArrayList.
						ArrayList<QuanziHuatiMessage> viewlastdataList = new ArrayList<>();
						for (int i = 0; i < viewdataList.size(); i++) {
							viewlastdataList.add(viewdataList.get(i));
						}

						//保存数据
						HomeageQuanziFragmentSharedPreference.getInstance().setsysTime(context,sysTime,""+starid);
						HomeageQuanziFragmentSharedPreference.getInstance().setdataItemArrayList(context, viewlastdataList,""+starid);

						//处理数据显示
						dealResultToast(pullTorefresh);
						dealResponse(viewlastdataList);

					}
					//有缓存, 但是刷新返回null, 显示缓存
					//没有缓存, 显示content_error
					else {
						if (!cached) {
							initErrorcontentView();
						}
						dealResultToast(pullTorefresh);
					}

				} else {
					// Later pages: an empty list ends loading. A list shorter than 6 also ends
					// loading but is still appended; example: 4 rows end load-more and the 4 are
					// added. Pinned items are not filtered here, and types are set on the same
					// objects after copying, so the copy sees them.
					QuanziHuatiMessage[] datas = quanziGetHuatiMessageListResponse.list;
					if (datas == null || datas.length == 0) {
						adapter.loadMoreEnd();
					} else {
						sysTime=""+System.currentTimeMillis();

						if (datas != null && datas.length < 6) {
							Logger.LOG(TAG, ">>>>++++++已加载完全部数据>>>>");
							adapter.loadMoreEnd();
						}

						ArrayList<QuanziHuatiMessage> viewlastdataList = new ArrayList<>();
						for (int i = 0; i < datas.length; i++) {
							viewlastdataList.add(datas[i]);
						}
						for (int i = 0; i < datas.length; i++) {
							QuanziHuatiMessage dataItem = datas[i];
							int quanziItemType = dataItem.getItemType();
							Logger.LOG(TAG, ">>>>>>++++++quanziItemType ==" + quanziItemType);
							int totalimageNum = 0;
							if(dataItem != null && (dataItem.getImages() != null )){
								Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
								totalimageNum = dataItem.getImages().length;
								Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
							}
							if(dataItem!=null && dataItem.getIs_activity() == 1){
								dataItem.setItemType(10);
							} else if(dataItem!=null && dataItem.getVideo() != null && dataItem.getVideo().get_id() != null && !dataItem.getVideo().get_id().equalsIgnoreCase("") && !dataItem.getVideo().get_id().equalsIgnoreCase("null")){
								dataItem.setItemType(7);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++video - 话题类型结构>>>>>>");
								if(totalimageNum == 0){
									Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
									dataItem.setItemType(6);
								}else if(totalimageNum == 1){
									Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
									dataItem.setItemType(5);
								}else if(totalimageNum == 2){
									Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
									dataItem.setItemType(4);
								}else if(totalimageNum > 2){
									Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
									dataItem.setItemType(3);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
								}
							}	
						}
						adapter.loadMoreComplete();
						dealResponse(viewlastdataList);
					}
				}	
			}
		});
	}

	/**
	 * Checks whether the user is banned in this circle before opening the publish screen;
	 * quanziNew must be non-null. FLAG_ACTIVITY_NEW_TASK is required because the start uses the
	 * application context. A banned or null result shows a toast instead.
	 */
	private void startGetUserBanned(){
		Map<String,Object> map = new HashMap<>();
		map.put("qzid",quanziNew.get_id());

		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<QuanziBanned> observable = apiService.getUserBannedState("https://data.fanapp.example/api_moblie_idol_userquanzi.php?action=check_user_banned_words",map);
		IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<QuanziBanned>() {

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Logs.i("获取作品集用户禁言状态 error= " + e.toString());
			}

			@Override
			public void onNext(QuanziBanned quanziBanned) {
				Logs.i("获取作品集用户禁言状态 = " + quanziBanned.toString());
				if(quanziBanned != null && !quanziBanned.isBanned){
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(context, MainFragmentMainQuanziHuatiPublish.class);	
					Bundle bundle = new Bundle();
					bundle.putString("title", quanziNew.getTitle());
					bundle.putString("qzid", quanziNew.get_id());
					intent.putExtras(bundle);	
					context.startActivity(intent); 
				}else{
					UIHelper.ToastMessage(context, "您已被圈主禁言一周 , 暂时不能在该圈内发言");
				}
			}
		});
	}

	/**
	 * Each of these view-state methods sets all five views, so calling one fully replaces the
	 * previous state; this one shows the list only.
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
	 * Hides everything, used while a star change waits for new data.
	 */
	private void initcontentViewEmpty(){
		Logger.LOG(TAG, ">>>>++++++initcontentViewEmpty++++++>>>>");
		mRecyclerView.setVisibility(View.GONE);
		scrollview.setVisibility(View.GONE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.GONE);
		mViewLoad.setVisibility(View.GONE);
	}

	private void initLoadView(){
		Logger.LOG(TAG, ">>>>++++++initLoadView++++++>>>>");
		mRecyclerView.setVisibility(View.GONE);
		scrollview.setVisibility(View.VISIBLE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.GONE);
		mViewLoad.setVisibility(View.VISIBLE);
		loadImageView.setVisibility(View.VISIBLE);
		// The image background must be an AnimationDrawable or the cast throws; stopping first
		// makes start replay from the beginning, since start does nothing on a running animation.
		animationDrawable = (AnimationDrawable)loadImageView.getBackground();
		if(animationDrawable != null){
			if(animationDrawable.isRunning()){
				animationDrawable.stop();
			}
			animationDrawable.start();
		}
	}

	private void initErrorcontentView(){
		Logger.LOG(TAG, ">>>>++++++initErrorcontentView++++++>>>>");
		mRecyclerView.setVisibility(View.GONE);
		scrollview.setVisibility(View.VISIBLE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.VISIBLE);
		mViewLoad.setVisibility(View.GONE);
	}

	private void initErrornetworkView(){
		Logger.LOG(TAG, ">>>>++++++initErrornetworkView++++++>>>>");
		mRecyclerView.setVisibility(View.GONE);
		scrollview.setVisibility(View.VISIBLE);
		mViewErrorNetwork.setVisibility(View.VISIBLE);
		mViewErrorcontent.setVisibility(View.GONE);
		mViewLoad.setVisibility(View.GONE);
	}

	/**
	 * Removes every row whose id matches messageid ignoring case, using the iterator so removal
	 * during the loop is allowed; a null messageid matches nothing. The list is then re-set on the
	 * adapter.
	 */
	private void deleteData(Intent intent){

		Bundle bundle = intent.getExtras();   
		if(bundle!=null){  
			String message_id = bundle.getString("messageid");

			for (Iterator<QuanziHuatiMessage> iter = dataItemArrayList.iterator(); iter.hasNext();) {
				QuanziHuatiMessage data = iter.next();
				if(data != null && data.get_id() != null && data.get_id().equalsIgnoreCase(message_id)){
					iter.remove();
				}
			}
			if(adapter != null){
				adapter.setNewData(dataItemArrayList);
				adapter.notifyDataSetChanged();
			}		
		}
	}

	/**
	 * 自定义 BroadCastReceiver 可以使用IntentFilter设置更多
	 */
	private class MainRecommendReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("idol_main_quanzi_huati_shield")) {
				Bundle bundle = intent.getExtras();   
				if(bundle!=null){  
					String qzid = bundle.getString("qzid");
					String message_id = bundle.getString("messageid");

					Logger.LOG(TAG, ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid ==" + qzid);
					Logger.LOG(TAG, ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid ==" + message_id);

					// Shielding marks matching rows with isBanned "true" instead of removing them,
					// then re-sets the adapter, header and content view.
					if(dataItemArrayList != null && dataItemArrayList.size() > 0){
						for(int index = 0; index < dataItemArrayList.size(); index++){
							QuanziHuatiMessage quanziHuatiMessage = dataItemArrayList.get(index);
							if(quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase(message_id)){
								quanziHuatiMessage.setIsBanned("true");
							}
						}
					}

					if(adapter != null ){
						adapter.setNewData(dataItemArrayList);
						adapter.notifyDataSetChanged();
						initHeaderView();
						initcontentView();
					}		
				}

			} else if (intent.getAction().equals("user_publish_topic_finish_real")) {
				// A finished publish first triggers a pull-style refresh, then reports the post.
				// The title falls back to the text when empty or "null"; star id and name stay 0
				// and empty unless quanziNew's starid is positive, and the name is taken from
				// quanziNew's title. Reporting errors are caught so the handler completes.
				refreshData(null, true);

				Bundle bundle = intent.getExtras();   
				if(bundle!=null){  
					QuanziEditTopicContentPublishResponse quanziPublishTopicResponse = (QuanziEditTopicContentPublishResponse)bundle.getParcelable("publishTopicResponse");
					if(quanziPublishTopicResponse!=null){
						if(quanziNew != null){
							Logger.LOG(TAG, ">>>>>++++++quanziNew != null>>>>>>");
							Logger.LOG(TAG, ">>>>>++++++quanziNew ==" + String.valueOf(quanziNew));
							try{
								Map<String , String> map = new HashMap<String, String>();
								map.put("post_id", quanziPublishTopicResponse.get_id());
								if (quanziPublishTopicResponse!=null && quanziPublishTopicResponse.getTitle() != null
										&& !quanziPublishTopicResponse.getTitle().equalsIgnoreCase("") && !quanziPublishTopicResponse.getTitle().equalsIgnoreCase("null")) {
									map.put("post_title", quanziPublishTopicResponse.getTitle());
								}
								else if (quanziPublishTopicResponse!=null && quanziPublishTopicResponse.getText() != null
										&& !quanziPublishTopicResponse.getText().equalsIgnoreCase("") && !quanziPublishTopicResponse.getText().equalsIgnoreCase("null")) {
									map.put("post_title", quanziPublishTopicResponse.getText());
								}

								map.put("circle_name", quanziNew.getTitle());
								map.put("circle_id", quanziNew.get_id());
								int lstarId = 0;
								String lstarName = "";
								if(quanziNew != null && quanziNew.getStarid() > 0){
									lstarId = quanziNew.getStarid();
									lstarName = quanziNew.getTitle();
								}
								map.put("star_id", lstarId+"");//明星ID
								map.put("star_name", lstarName);//明星名称	
								ReportApi.mtaRequst(map,"MainQuanziHuati_new_huati");
							}catch (Exception e){
								e.printStackTrace();
							}

						}else{
							Logger.LOG(TAG, ">>>>>++++++quanziNew == null>>>>>>");
						}

					}
				}

			}else if(intent.getAction().equals("delete_quanzi_huati_detail_done")){
				// Both delete actions are handled the same way.
				deleteData(intent);
			}else if(intent.getAction().equals("delete_master_huati_detail_done")){
				deleteData(intent);
			}
		}

	}

	/**
	 * Registers the six view types onNext can assign, each with its own row layout.
	 */
	private class MultiItemAdapter extends BaseMultiItemQuickAdapter<QuanziHuatiMessage, BaseViewHolder> {
		public MultiItemAdapter(List<QuanziHuatiMessage> data) {
			super(data);
			addItemType(3, R.layout.idol_quanzi_huati_mainlist_adapter_item_multi_photo);
			addItemType(4, R.layout.idol_quanzi_huati_mainlist_adapter_item_double_photo);
			addItemType(5, R.layout.idol_quanzi_huati_mainlist_adapter_item_single_photo);
			addItemType(6, R.layout.idol_quanzi_huati_mainlist_adapter_item_no_photo);
			addItemType(7, R.layout.idol_quanzi_huati_mainlist_adapter_item_video);
			addItemType(10, R.layout.idol_quanzi_huati_mainlist_adapter_item_activity);
		}

		@Override
		protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, QuanziHuatiMessage item) {
			// Passes the current header count (0 or more) to setItemData as its position argument.
			int position = getHeaderLayoutCount();
			setItemData(helper, item, position);
		}
	}

}
