/*
 * Shows a scrolling movie library made of the user's followed movies, a page-by-page hot movie
 * list, an optional ad cell and a dismissible notice banner. Startup and pull-down first try to
 * fetch an ad, unless the network is down or the user's VIP value is 1, and always finish by
 * posting INIT_IDOL_AD_DONE. That message shows cached lists and then fetches fresh ones, or
 * fetches directly when nothing is cached. Each fetch runs on its own thread, fills a temp list
 * and posts a message code. doHandlerStuff copies each temp list into the list the adapter holds
 * and sets a done flag. GET_DATA_FINISH rebuilds the cell list only when both the followed and hot
 * flags are set.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.ChatRoomNotifyResponse;
import com.ixrivex.android.apis.GetAdIdolListRequest;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.GetHotMoviesRequest;
import com.ixrivex.android.apis.GetHotMoviesResponse;
import com.ixrivex.android.apis.GetHotMoviesUserFollowedRequest;
import com.ixrivex.android.apis.GetHotMoviesUserFollowedResponse;
import com.ixrivex.android.apis.MovieLibraryNotifyRequest;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItem;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesFollowedListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMovieLibrarySharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.MarqueeTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Locale;

public class IdolMoviesLibraryActivity extends BaseActivity {

	private static final String TAG = "IdolMoviesLibraryActivity";

	/**
	 * Holds this activity; the worker threads and listeners below use it for preferences, requests
	 * and starting activities.
	 */
	private Context context;
	
	private RestHttpUtil  restHttpUtil;

	/** 返回按钮 */
	private LinearLayout returnLinearLayout;

	/** 搜索按钮 */
	private LinearLayout searchLinearLayout;

	/** 错误的布局 */
	private RelativeLayout errorRelativeLayout;

	/** 网络错误的布局 */
	private RelativeLayout networkError;

	/** 刷新按钮 */
	private ImageView refreshImageView;

	/** 我关注和热门pullToRefreshListView列表 */
	private PullToRefreshListView pullToRefreshListView;

	/** 下拉刷新的listView */
	private ListView listView;

	/** 我关注和热门适配器 */
	private IdolMoviesLibraryActivityAdapter adapter;

	/** 当前第一个可视条目 */
	private int firstVisibleItem;

	/** 是否加载完了 */
	private boolean loadFinish;

	/** 页码 */
	private int page = 0;
	
	/** 热门影视列表 */
	private ArrayList<Movie> moviesHotArrayList = new ArrayList<Movie>();
	
	/** 我关注的影视列表 */
	private ArrayList<Movie> moviesFollowedArrayList = new ArrayList<Movie>();
	
	/** 临时我关注的影视列表 */
	private ArrayList<Movie> moviesFollowedTemp = new ArrayList<Movie>();
	
	/** 临时热门影视列表 */
	private ArrayList<Movie> moviesHotTemp = new ArrayList<Movie>();
	
	/** cell列表 */
	private ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItems = new ArrayList<IdolMovieLibraryListItem>();
	/** 每页条数 */
	private static final int COUNT_PER_PAGE = 12;
	
	/** 是否获取热门影视完成 */
	private boolean hotMoviesGet;
	
	/** 是否获取我关注影视完成 */
	private boolean followedMoviesGet;

	/** 广告的对象 */
	private AdIdol adIdol;

	/** 屏幕宽度 */
	private int windowsWight;

	private boolean finish = true;

	/**
	 * Worker threads and listeners post the message codes below here, and MyHandler passes each
	 * one to doHandlerStuff.
	 */
	MyHandler handler = new MyHandler(this);
	private IdolMoviesLibraryActivityReceiver receiver;

	/** 通知的布局 */
	private RelativeLayout mNotifyRelativeLayout;

	/** 通知消息的标题显示区 */
	private MarqueeTextView mNotifyTypeTextView;

	/** 通知消息的内容显示区 */
	private MarqueeTextView mNotiContentTextView;

	/** 从后台获取到的通知内容中的文本 */
	private String mNotifyContent;

	/** 从后台获取到的通知内容中的url */
	private String mNotifyUrl;

	/** 通知的标题 */
	private String mNotifyType;

	/** 删除按钮 */
	private ImageView mDeleteImg;

	/**
	 * Message codes understood by doHandlerStuff; only their distinctness matters.
	 */
	private final static int INIT_NO_RESULT = 10010;
	private final static int GET_USER_FOLLOWED_MOVIES_DATA_FINISH = 10011;
	private final static int GET_HOT_MOVIES_DATA_FINISH = 10012;
	private final static int GET_DATA_FINISH = 10013;
	private final static int INIT_NO_NETWORK = 10014;
	private final static int ON_REFRESH_NETWORK_ERROR = 10015;
	private final static int GET_NOTIFY_DONE = 10016;
	private final static int INIT_IDOL_AD_DONE = 10017;
	private final static int INIT_IDOL_AD_FAIL = 10018;

	/**
	 * Message-driven state machine for the screen. Loads post HOT and FOLLOWED finish codes, each
	 * of which posts GET_DATA_FINISH. Failures post NO_RESULT or NO_NETWORK, which keep a cached
	 * list visible if one exists.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_IDOL_AD_DONE:
			// With a cached first hot page, the cached lists are shown at once, and a network
			// refresh follows 100 ms later when online.
			if(IdolMovieLibrarySharedPreference.getInstance().getHotMovieResponse(context)!=null) {
				getCacheMyAttentionMovies();
				getCacheHotMovies();
				if(IdolUtil.checkNet(context)){
					startGetNotifyTask();
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// page goes back to 0 because accessHotMovies increments it before
							// requesting, so the refresh asks for page 1 and replaces rather than
							// appends.
							page=0;
							accessUserFollowedMoives();
							accessHotMovies();
						}
					},100);
				}

			} else {
				// With no cache there is nothing to show, so the list stays hidden until both
				// halves arrive or an error layout replaces it.
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					//自动进行刷新
					accessUserFollowedMoives();
					accessHotMovies();
					startGetNotifyTask();
				} else {
					handler.sendEmptyMessage(INIT_NO_NETWORK);
				}
			}
			break;
		case INIT_IDOL_AD_FAIL:
			break;
		case GET_HOT_MOVIES_DATA_FINISH:
			Logger.LOG(TAG, "热门影视加载完成");
			// The adapter was built around moviesHotArrayList itself, so the list is refilled in
			// place instead of being reassigned.
			if(moviesHotArrayList!=null&&moviesHotArrayList.size()>0){
				moviesHotArrayList.clear();
			}
			for(int i=0;i<moviesHotTemp.size();i++){
				moviesHotArrayList.add(moviesHotTemp.get(i));
			}
			hotMoviesGet = true;
			handler.sendEmptyMessage(GET_DATA_FINISH);
			break;
		case GET_USER_FOLLOWED_MOVIES_DATA_FINISH:
			Logger.LOG(TAG, "我关注的加载完成");
			// moviesFollowedTemp is reassigned from preferences in getCacheMyAttentionMovies and
			// in the receiver, hence the null check. On null the shown followed list keeps its old
			// contents, but this half is still marked done.
			if(moviesFollowedTemp!=null){
				if(moviesFollowedArrayList!=null&&moviesFollowedArrayList.size()>0){
					moviesFollowedArrayList.clear();
				}
				for(int i=0;i<moviesFollowedTemp.size();i++){
					moviesFollowedArrayList.add(moviesFollowedTemp.get(i));
				}
				
				Logger.LOG(TAG, "我关注的列表大小："+moviesFollowedArrayList.size());
			} else {
				Logger.LOG(TAG, "我关注的列表为空");
			}
			followedMoviesGet = true;
			handler.sendEmptyMessage(GET_DATA_FINISH);
			break;
		case GET_DATA_FINISH:
			// Barrier for the two loads: if hot arrives first the flags are (followed false, hot
			// true) and nothing happens; the followed message then makes both true and the cells
			// are built.
			if(followedMoviesGet&&hotMoviesGet){
				openAnimation(false,refreshImageView);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				if(idolMovieLibraryListItems!=null&&idolMovieLibraryListItems.size()>0){
					idolMovieLibraryListItems.clear();
				}
				// The cell order is type 0, then type 4 when the ad has an image, then type 1 when
				// followed movies exist. Without followed movies it is type 4 when the ad has an
				// image array, then type 1.
				if(moviesFollowedTemp!=null&&moviesFollowedTemp.size()>0){
					IdolMovieLibraryListItem idolMovieLibraryListItem = new IdolMovieLibraryListItem();
					idolMovieLibraryListItem.setItemType(0);
					idolMovieLibraryListItems.add(idolMovieLibraryListItem);

					if(adIdol!=null&&adIdol.getAd_img()!=null) {
						idolMovieLibraryListItem = new IdolMovieLibraryListItem();
						idolMovieLibraryListItem.setItemType(4);
						idolMovieLibraryListItems.add(idolMovieLibraryListItem);
					}

					idolMovieLibraryListItem = new IdolMovieLibraryListItem();
					idolMovieLibraryListItem.setItemType(1);
					idolMovieLibraryListItems.add(idolMovieLibraryListItem);
					adapter.setIdolMovieLibraryListItems(idolMovieLibraryListItems);
					adapter.setFollowedMovies(moviesFollowedArrayList);
				} else {
					Logger.LOG(TAG, "我关注的列表为空");
					if(adIdol!=null&&adIdol.getAd_img_arr()!=null) {
						IdolMovieLibraryListItem adItem = new IdolMovieLibraryListItem();
						if (adIdol.getAd_img_arr().length > 1) {
							adItem.setItemType(4);
						}else{
							adItem.setItemType(4);
						}
						idolMovieLibraryListItems.add(adItem);
					}
					IdolMovieLibraryListItem idolMovieLibraryListItem = new IdolMovieLibraryListItem();
					idolMovieLibraryListItem.setItemType(1);
					idolMovieLibraryListItems.add(idolMovieLibraryListItem);
					adapter.setIdolMovieLibraryListItems(idolMovieLibraryListItems);
				}
				pullToRefreshListView.onRefreshComplete();

				// adIdol is still null when the adapter is constructed in initView, so the fetched
				// ad reaches the adapter only through this call.
				adapter.setHotMovies(moviesHotArrayList);
				adapter.setAdIdol(adIdol);
				// The flags are cleared so the next round must again wait for both halves.
				followedMoviesGet =false;
				hotMoviesGet = false;
				// loadFinish is set by accessHotMovies when a page has six or fewer movies. Until
				// then pull-up stays enabled (Mode.BOTH); after that only pull-down refresh is
				// allowed.
				if (!loadFinish) {
					finish = true;
					adapter.setNeedNotifyHotChanged(true);
					adapter.setNeedNotifyFollowedChanged(true);
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					adapter.notifyDataSetChanged();
				} else {
					listView.getFooterViewsCount();
					finish = false;
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			}
			break;
		// With a cache the cached list simply stays on screen. Without one, the list and notice
		// are hidden and the error layout is shown; tapping it retries.
		case INIT_NO_RESULT:
			pullToRefreshListView.onRefreshComplete();
			if (IdolMovieLibrarySharedPreference.getInstance().getHotMovieResponse(context) != null) {
				Logger.LOG(TAG, "加载失败，有缓存");
			} else {
				openAnimation(false,refreshImageView);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				mNotifyRelativeLayout.setVisibility(View.GONE);
				errorRelativeLayout.setVisibility(View.VISIBLE);
			}
			break;
		// Pull gestures without network only stop the spinner and toast, leaving the list and
		// paging state unchanged.
		case ON_REFRESH_NETWORK_ERROR:
			pullToRefreshListView.onRefreshComplete();
			listView.getFooterViewsCount();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case GET_NOTIFY_DONE:
			Logger.LOG(TAG, "获取到的通知数据：" + mNotifyContent + mNotifyType + mNotifyUrl);
			// The dismiss button stores content+type+url concatenated, so the same notice stays
			// hidden on later loads. Null fields concatenate as the text "null", which keeps the
			// key comparable.
			if(UserParamSharedPreference.getInstance().getMovieLibraryNotifyContent(context).equals(mNotifyContent + mNotifyType + mNotifyUrl)){
				mNotifyRelativeLayout.setVisibility(View.GONE);
			}else{
				mNotifyRelativeLayout.setVisibility(View.VISIBLE);
			}			
			// An empty type or empty content hides the banner even when it was not dismissed.
			if (!TextUtils.isEmpty(mNotifyType)) {
				mNotifyTypeTextView.setText(mNotifyType);
			}else {
				mNotifyRelativeLayout.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(mNotifyContent)) {
				mNotiContentTextView.setText(mNotifyContent);
			}else {
				mNotifyRelativeLayout.setVisibility(View.GONE);
			}
			break;
		// Same as INIT_NO_RESULT, but shows the network error layout, whose tap handler retries.
		case INIT_NO_NETWORK:
			pullToRefreshListView.onRefreshComplete();
			if (IdolMovieLibrarySharedPreference.getInstance().getHotMovieResponse(context) != null) {
				Logger.LOG(TAG, "网络错误，有缓存");
			} else {
				openAnimation(false,refreshImageView);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				mNotifyRelativeLayout.setVisibility(View.GONE);
				networkError.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate>>>>");
		// Fixes the orientation, so the activity is not recreated by device rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_idol_movies_library);
		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		
		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		windowsWight = dm.widthPixels;

		IdolApplicationManager.getInstance().addActivity(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		filter.addAction("update_idol_movies_library_my_attention");
		receiver = new IdolMoviesLibraryActivityReceiver();
		// Receives the close and followed-list-update broadcasts handled by
		// IdolMoviesLibraryActivityReceiver; onDestroy unregisters it.
		registerReceiver(receiver, filter);
		
		initView();
		setOnclickEvent();
		
		MobclickAgent.onEvent(context, "idol_movie_library_main");
		
		// The spinner keeps running until GET_DATA_FINISH or an error case without a cache stops
		// it.
		openAnimation(true,refreshImageView);
		// Only users whose VIP value is not 1 and who are online trigger an ad request. Either way
		// the flow continues at INIT_IDOL_AD_DONE, which also handles the offline case.
		if(IdolUtil.checkNet(context) && UserParamSharedPreference.getInstance().getUserIsVip(context) != 1){
			startInitAdIdolDataTask();
		} else {
			handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
		}
	}

	/**
	 * 初始化界面控件
	 */
	private void initView() {
		returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		searchLinearLayout = (LinearLayout) findViewById(R.id.ll_search);
		errorRelativeLayout = (RelativeLayout) findViewById(R.id.rl_error);
		networkError = (RelativeLayout) findViewById(R.id.rl_network_error);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Settings such as divider, selector and adapter go on the inner ListView that the
		// pull-to-refresh wrapper hosts.
		listView = pullToRefreshListView.getRefreshableView();
		// 去掉listview的分割线
		listView.setDivider(null);
		// A cache color hint of 0 is transparent, so scrolling draws no solid background behind
		// the rows.
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The adapter receives the same list objects that doHandlerStuff refills, so later changes
		// need only a notify, not a new adapter.
		adapter = new IdolMoviesLibraryActivityAdapter(context,moviesHotArrayList,moviesFollowedArrayList,adIdol,idolMovieLibraryListItems,windowsWight);

		// 初始化通知
		mNotifyRelativeLayout = (RelativeLayout) findViewById(R.id.rl_notify);
		mNotifyTypeTextView = (MarqueeTextView) findViewById(R.id.tv_type);
		mNotiContentTextView = (MarqueeTextView) findViewById(R.id.tv_content);
		mDeleteImg = (ImageView) findViewById(R.id.iv_delete);

		// 设置listView的适配器
		listView.setAdapter(adapter);
		

		// 下拉刷新和上拉加载的监听
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			// Pull-down restarts from scratch: page 0, paging re-enabled, the followed item
			// collapsed, then the same ad-then-lists chain as startup.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				if(IdolUtil.checkNet(context)){
					//刷新
					page=0;
					loadFinish = false;
					finish = true;
					adapter.setOpen(false);//收起我关注的item
					
					if(IdolUtil.checkNet(context) && UserParamSharedPreference.getInstance().getUserIsVip(context) != 1){
						startInitAdIdolDataTask();
					} else {
						handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
					}
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			// Pull-up fetches the next hot page only. The followed finish message is posted at
			// once with the current temp list, so the GET_DATA_FINISH barrier can pass when the
			// hot page arrives. Example: after page 1, page becomes 2 and the new movies are
			// appended.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
				if(IdolUtil.checkNet(context)){
					//上拉加载
					accessHotMovies();
					handler.sendEmptyMessage(GET_USER_FOLLOWED_MOVIES_DATA_FINISH);
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		
	}

	/**
	 * 设置点击监听事件
	 */
	private void setOnclickEvent() {
		// Closes only this activity; the list state is not saved anywhere.
		returnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IdolMoviesLibraryActivity.this.finish();
			}
		});
		
		searchLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, IdolMoviesSearchActivity.class);
				// Tells the search screen which page opened it, using value 1.
				intent.putExtra("pre_page", 1);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});

		// Retries after a load failure without fetching the ad again, so adIdol keeps whatever was
		// fetched earlier, possibly null.
		errorRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				errorRelativeLayout.setVisibility(View.INVISIBLE);
				openAnimation(true,refreshImageView);
				if(IdolUtil.checkNet(context)){
					page=0;
					loadFinish = false;
					accessUserFollowedMoives();
					accessHotMovies();
					//加载通知
					startGetNotifyTask();
				} else {
					handler.sendEmptyMessage(INIT_NO_NETWORK);
				}
			}
		});
		
		// Same retry flow as the error layout, for the no-network layout.
		networkError.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				networkError.setVisibility(View.INVISIBLE);
				openAnimation(true,refreshImageView);
				if(IdolUtil.checkNet(context)){
					page=0;
					loadFinish = false;
					accessUserFollowedMoives();
					accessHotMovies();
					//加载通知
					startGetNotifyTask();
				} else {
					handler.sendEmptyMessage(INIT_NO_NETWORK);
				}
			}
		});

		mDeleteImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stores the same concatenated key that GET_NOTIFY_DONE compares, so this exact
				// notice stays hidden until its text, type or URL changes.
				UserParamSharedPreference.getInstance().setMovieLibraryNotifyContent(context, mNotifyContent + mNotifyType + mNotifyUrl);
				mNotifyRelativeLayout.setVisibility(View.GONE);
			}
		});
		mNotifyRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap opens the notice URL; adJump ignores an empty URL.
				adJump(mNotifyUrl);
			}
		});
	}
	
	/**
	 * 加载热门影视的方法
	 */
	private void accessHotMovies() {
		// Loads one hot page on a new thread. page is incremented first, so a reset value of 0
		// requests page 1.
		new Thread() {
			@Override
			public void run() {
				page++;
				Logger.LOG(TAG, "request page = " + page);
				String utValue = System.currentTimeMillis() + "|" + IdolUtil.getVersionCode(context) + "|And";
				Logger.LOG(TAG, ">>>>>>++++++utValue ==" + utValue);
				try {
					byte[] encodedDatabyte = utValue.getBytes();
					Logger.LOG(TAG, ">>>>>>++++++加密前 encodedData："+new String(encodedDatabyte));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Asks for COUNT_PER_PAGE (12) movies of the current page.
				final GetHotMoviesRequest request = new GetHotMoviesRequest.Builder(COUNT_PER_PAGE, page, null).create();
				restHttpUtil.request(request,new ResponseListener<GetHotMoviesResponse>() {
					
					@Override
					public void onComplete(GetHotMoviesResponse response) {
						if(response != null){
							Logger.LOG(TAG, "热门影视response != null"+response.toString());
							Movie []hotMovies = response.list;
							// A page of six or fewer movies ends paging. For example, 5 results
							// set loadFinish, while 8 or 12 leave pull-up enabled.
							if(hotMovies!=null&&hotMovies.length<=6){
								loadFinish = true;
							}
							if(hotMovies!=null){
								// The first page replaces the temp list and later pages append to
								// it, so the hot list grows by page.
								if(moviesHotTemp!=null&&moviesHotTemp.size()>0&&page<=1){
									moviesHotTemp.clear();
								}
								for(int i=0;i<hotMovies.length;i++){
									moviesHotTemp.add(hotMovies[i]);
								}
								//存入缓存
								if(page<=1){
									IdolMovieLibrarySharedPreference.getInstance().setGetHotMoviesResponse(context, response);
								}
								handler.sendEmptyMessage(GET_HOT_MOVIES_DATA_FINISH);
							}else{
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						} else {
							Logger.LOG(TAG, "response == null");
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}
					
					@Override
					public void onRestException(RestException e) {
						// Errors post INIT_NO_RESULT, which keeps any cached list on screen.
						Logger.LOG(TAG, "获取热门影片列表出现异常：" + e.toString());
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}

				});
				
				
			}
		}.start();
	}
	
	/**
	 * 加载登录用户关注的列表
	 */
	private void accessUserFollowedMoives() {
		// Fetches the full followed list on a new thread; there is no paging here.
		new Thread() {
			
			@Override
			public void run() {
				super.run();
				final GetHotMoviesUserFollowedRequest request = new GetHotMoviesUserFollowedRequest.Builder(IdolUtil.onVpnstate(context)).create();
				restHttpUtil.request(request, new ResponseListener<GetHotMoviesUserFollowedResponse>() {

					@Override
					public void onComplete(GetHotMoviesUserFollowedResponse response) {
						if(response != null){
							Logger.LOG(TAG, "我关注的影视response != null" + response.toString());
							Movie []followedMovies = response.list;
							// An empty list replaces moviesFollowedTemp and its cache; a null list
							// still completes the followed half, but moviesFollowedTemp keeps
							// whatever it held before.
							if(followedMovies!=null){
								if(moviesFollowedTemp!=null){
									moviesFollowedTemp.clear();
								}else {
									moviesFollowedTemp = new ArrayList<Movie>();
								}
								for(int i=0;i<followedMovies.length;i++){
									moviesFollowedTemp.add(followedMovies[i]);
								}
								// The fresh list is cached for getCacheMyAttentionMovies and for
								// the update broadcast.
								HotMoviesFollowedListParamSharedPreference.getInstance().setHotMoviesFollowedListArrayList(context,moviesFollowedTemp);
								handler.sendEmptyMessage(GET_USER_FOLLOWED_MOVIES_DATA_FINISH);
							}else{
								handler.sendEmptyMessage(GET_USER_FOLLOWED_MOVIES_DATA_FINISH);
							}
						} else {
							// A null response does not set followedMoviesGet, so GET_DATA_FINISH
							// cannot build cells in this round.
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "获取我的关注列表出现异常：" + e.toString());
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				});
			}
		}.start();
	}
	/**
	 * 开始加载通知
	 */
	public void startGetNotifyTask() {
		// Fetches the notice banner on a new thread. On success it stores type, text and URL in
		// fields and posts GET_NOTIFY_DONE. A null response or an error leaves the banner as it
		// was.
		new Thread() {
			@Override
			public void run() {
				super.run();
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
				Logger.LOG(TAG, ">>>>>imei ==" + imei);
				Logger.LOG(TAG, ">>>>>mac ==" + mac);
				final MovieLibraryNotifyRequest request = new MovieLibraryNotifyRequest.Builder(channelId, imei,mac).create();
				restHttpUtil.request(request, new ResponseListener<ChatRoomNotifyResponse>() {

					@Override
					public void onComplete(ChatRoomNotifyResponse response) {
						if(response != null){
							Logger.LOG(TAG, "获取聊天室通知："+response.toString());
							mNotifyType = response.getType();
							mNotifyContent = response.getText();
							mNotifyUrl = response.getUrl();
							handler.sendEmptyMessage(GET_NOTIFY_DONE);
							
						} else {
							Logger.LOG(TAG, "response == null");
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "获取聊天室通知异常"+e.toString());
					}
				});
			
			}
		}.start();
	}
	
	/**
	 * 加载缓存中的热门影视
	 */
	private void getCacheHotMovies() {
		// Called only after INIT_IDOL_AD_DONE has checked that a cached hot response exists. It
		// adds the cached movies to moviesHotTemp and posts the hot finish only when that list is
		// non-empty.
		GetHotMoviesResponse response = IdolMovieLibrarySharedPreference.getInstance().getHotMovieResponse(context);
		Logger.LOG(TAG, "热门影视有缓存数据："+response.toString());
		Movie [] hotMovies =response.list;
		if(hotMovies!=null&&hotMovies.length>0){
			for(int i=0;i<hotMovies.length;i++){
				moviesHotTemp.add(hotMovies[i]);
			}
			handler.sendEmptyMessage(GET_HOT_MOVIES_DATA_FINISH);
		}
	}
	
	/**
	 * 加载缓存中的我关注的影视
	 */
	private void getCacheMyAttentionMovies() {
		Logger.LOG(TAG, "获取关注影视缓存数据：");
		// Replaces the temp list reference with the cached one. The finish message is posted
		// regardless, so the followed half always counts as done from cache.
		moviesFollowedTemp = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);
		handler.sendEmptyMessage(GET_USER_FOLLOWED_MOVIES_DATA_FINISH);
	}
	
	/**
	 * 旋转刷新按钮的动画
	 * @param showORHide  显示和隐藏动画   true表示显示动画    false表示隐藏动画
	 * @param imgView     要进行动画操作的图片
	 */
	private void openAnimation(boolean showORHide,ImageView imgView) {
		// A linear interpolator gives the refresh icon a constant rotation speed. true starts and
		// shows the animation; false clears it and hides the icon.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lir = new LinearInterpolator();
		anim.setInterpolator(lir);
		if (showORHide) {
			imgView.startAnimation(anim);
			imgView.setVisibility(View.VISIBLE);
		}else {
			imgView.clearAnimation();
			imgView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 广告的跳转
	 * 
	 * @param url
	 */
	public void adJump(String url) {
		// Routes a banner URL. With action=userquan (any case), both qzid and messageid must be
		// non-empty to open the circle detail, for example ?action=userquan&qzid=5&messageid=9; if
		// either is missing nothing happens. Any other URL opens in BrowserActivity.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Uri uri = Uri.parse(url);
		if (uri != null) {
			Logger.LOG(TAG, ">>>>>>++++++uri !=null>>>>>>");
			String action = uri.getQueryParameter("action");
			Logger.LOG(TAG, ">>>>>>++++++action ==" + action);
			if (action != null && action.equalsIgnoreCase("userquan")) {
				Logger.LOG(TAG, ">>>>>>++++++idolaction=userquan>>>>>>");
				String qzid = uri.getQueryParameter("qzid");
				String messageId = uri.getQueryParameter("messageid");
				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>>++++++messageid == " + messageId);
				if (!TextUtils.isEmpty(qzid)) {
					Logger.LOG(TAG, ">>>>>>++++++qzid !=null>>>>>>");
					if (!TextUtils.isEmpty(messageId)) {
						Logger.LOG(TAG, ">>>>>>++++++messageid !=null>>>>>>");
						JumpUtil.jump2CircleThemeDetailActivity(qzid, messageId, 17008, 0);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++messageid ==null>>>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++qzid ==null>>>>>>");
				}
			} else {
				Intent intent = new Intent();
				intent.setClass(context, BrowserActivity.class);
				// The new-task flag is set on the intent before it is started from the activity
				// context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", url);
				context.startActivity(intent);
			}
		}
	}
	/**
	 * 加载广告的方法
	 */
	public void startInitAdIdolDataTask() {
		// The user agent is read on the calling thread, before the task starts, and is passed into
		// the task.
		Logger.LOG(TAG, ">>>>++++++startInitAdIdolDataTask>>>>>>>>>>>>>");
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		final InitAdIdolDataTask initAdIdolDataTask = new InitAdIdolDataTask(webViewuserAgent);
		initAdIdolDataTask.start();
	}

	/**
	 * 加载广告的子线程
	 */
	class InitAdIdolDataTask extends Thread {
		private String defaultUserAgent;

		public String getDefaultUserAgent() {
			return defaultUserAgent;
		}

		public void setDefaultUserAgent(String defaultUserAgent) {
			this.defaultUserAgent = defaultUserAgent;
		}

		public InitAdIdolDataTask(String defaultUserAgent) {
			this.defaultUserAgent = defaultUserAgent;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String imsi = IdolUtil.getIMSI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			int ad_location = 19;
			Logger.LOG(TAG, ">>>>>++++++ad_location ==" + ad_location);
			int debug = 0;
			Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);
			String action = IdolUtil.getAdPlatform();
			Logger.LOG(TAG, ">>>>>++++++action ==" + action);
			String idol_version = IdolUtil.getVersionCode(IdolApplication.getContext());
			Logger.LOG(TAG, ">>>>>++++++idol_version ==" + idol_version);
			String platform = "android";
			Logger.LOG(TAG, ">>>>>++++++platform ==" + platform);
			int net = NetworkUtil.getCurrentNetworkType();
			Logger.LOG(TAG, ">>>>>++++++net ==" + net);
			int dvw = getWindowManager().getDefaultDisplay().getWidth();
			Logger.LOG(TAG, ">>>>>++++++dvw ==" + dvw);
			int dvh = getWindowManager().getDefaultDisplay().getHeight();
			Logger.LOG(TAG, ">>>>>++++++dvh ==" + dvh);
			String adid = null;
			Logger.LOG(TAG, ">>>>>++++++adid ==" + adid);
			String aaid = null;
			Logger.LOG(TAG, ">>>>>++++++aaid ==" + aaid);
			String model = android.os.Build.MODEL;
			Logger.LOG(TAG, ">>>>>++++++model ==" + model);
			String brand = android.os.Build.BRAND;
			Logger.LOG(TAG, ">>>>>++++++brand ==" + brand);
			String dn = android.os.Build.USER;
			Logger.LOG(TAG, ">>>>>++++++dn ==" + dn);
			String osv = android.os.Build.VERSION.RELEASE;
			Logger.LOG(TAG, ">>>>>++++++osv ==" + osv);
			String ssid = NetworkUtil.getWifiSsid();
			Logger.LOG(TAG, ">>>>>++++++ssid ==" + ssid);
			String operator = NetworkUtil.getProvider();
			Logger.LOG(TAG, ">>>>>++++++operator ==" + operator);
			String idfa = null;
			Logger.LOG(TAG, ">>>>>++++++idfa ==" + idfa);
			String brk = null;
			Logger.LOG(TAG, ">>>>>++++++brk ==" + brk);
			String openudid = null;
			Logger.LOG(TAG, ">>>>>++++++openudid ==" + openudid);
			String vendor = Build.MANUFACTURER;
			Logger.LOG(TAG, ">>>>>++++++vendor ==" + vendor);
			double LatitudeValue = IdolUtil.getLocationLatitude();
			String latstr = null;
			// Only a positive latitude or longitude is sent. A value of 0 or below becomes null,
			// for example 0.0 gives a null latstr.
			if (LatitudeValue > 0) {
				latstr = "" + LatitudeValue;
			}
			Logger.LOG(TAG, ">>>>>++++++latvalue ==" + LatitudeValue);
			Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);
			double LongitudeValue = IdolUtil.getLocationLongitude();
			String lonstr = null;
			if (LongitudeValue > 0) {
				lonstr = "" + LongitudeValue;
			}
			Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + LongitudeValue);
			Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);
			String lan = null;
			try {
				// Each step is null-checked and wrapped in try, so a missing configuration leaves
				// lan null instead of ending the thread. A Chinese locale gives "zh".
				if(IdolApplication.getContext()!=null&&IdolApplication.getContext().getResources()!=null&&IdolApplication.getContext().getResources().getConfiguration()!=null){
					Locale locale = IdolApplication.getContext().getResources().getConfiguration().locale;
					if(locale!=null) {
						lan = locale.getLanguage();
					}
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			Logger.LOG(TAG, ">>>>>++++++lan ==" + lan);
			String gpid = null;
			Logger.LOG(TAG, ">>>>>++++++gpid ==" + gpid);
			String ifa = null;
			Logger.LOG(TAG, ">>>>>++++++ifa ==" + ifa);
			String secure = "0";
			Logger.LOG(TAG, ">>>>>++++++secure ==" + secure);
			String ua =  defaultUserAgent;
			Logger.LOG(TAG, ">>>>>++++++ua ==" + ua);
			String density = "0";
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			// Density is sent as text, for example 3.0 becomes "3.0".
			density = metric.density + "";
			
			final GetAdIdolListRequest request = new GetAdIdolListRequest.Builder(channelId, imei, imsi, mac,
					ad_location, debug, action, idol_version, platform, String.valueOf(net), String.valueOf(dvw),
					String.valueOf(dvh), adid, aaid, model, brand, dn, osv, ssid,
					operator, idfa, brk, openudid, vendor,
					density, "0", latstr,
					lonstr, lan, gpid, ifa, secure, ua, null,
					null,DeviceUtils.getOaid()).create();
			// Every outcome posts INIT_IDOL_AD_DONE, so the movie lists load even when no ad
			// arrives. Only the first ad is kept, and an empty result or an error leaves adIdol
			// unchanged.
			restHttpUtil.request(request, new ResponseListener<GetAdIdolListResponse>() {

				@Override
				public void onComplete(GetAdIdolListResponse response) {
					Logger.LOG(TAG, ">>>>>++++++response ==" + response);
					if(response != null){
						AdIdol []adIdolArray = response.list;
						if (adIdolArray != null&&adIdolArray.length>0) {
							Logger.LOG(TAG, "广告："+response.toString());
							adIdol = response.list[0];
							handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
						} else {
							Logger.LOG(TAG, "广告response == null");
							handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
						}
					} else {
						Logger.LOG(TAG, "广告response == null");
						handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, "获取广告 error ==" + e.toString());
					handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
				}
			});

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
	protected void onDestroy() {
		// Unregistering throws when the receiver is not registered, and that exception is
		// swallowed here.
		super.onDestroy();
		try {
			if(receiver!=null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			//ignore
		}
	}
	/**
	 * Being static, it holds no implicit reference to the activity; it forwards each message
	 * together with the activity reference to doHandlerStuff.
	 */
	private static class MyHandler extends WeakReferenceHandler<IdolMoviesLibraryActivity> {

		public MyHandler(IdolMoviesLibraryActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesLibraryActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	class IdolMoviesLibraryActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Compares action strings without case.
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				IdolMoviesLibraryActivity.this.finish();
			}else if(intent.getAction().equalsIgnoreCase("update_idol_movies_library_my_attention")){
				Logger.LOG(TAG, "更新我关注的影视列表");
				// Rereads the followed list that another screen saved. hotMoviesGet is set to true
				// so the barrier passes with the current hot list, and the followed finish message
				// rebuilds the cells.
				if(moviesFollowedTemp!=null&&moviesFollowedTemp.size()>0) {
					moviesFollowedTemp.clear();
				}
				moviesFollowedTemp = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);
				hotMoviesGet = true;
				handler.sendEmptyMessage(GET_USER_FOLLOWED_MOVIES_DATA_FINISH);
			}
		}
	}
}
