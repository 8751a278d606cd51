/*
 * Shows a paged ranking of users for the "editor" list type, either for every star ("all") or for
 * one star id, in a pull-to-refresh list with a load-more footer and an error/empty page. The
 * first load happens when the "autoInit" argument is set, or when a broadcast tells this page to
 * initialise. It first reads any cached list from UserRankListParamSharedPreference on a worker
 * thread, then fetches fresh data on worker threads through RestHttpUtil. Every outcome is posted
 * as a message code to one handler, and doHandlerStuff updates the views from it. Two lists are
 * kept: userRankArrayListTemp is the working copy the request callbacks fill, and
 * userRankArrayList is the copy handed to the adapter, rebuilt from the working copy on each
 * update. The page and onLoadMore fields are shared by all these paths; they decide which page the
 * next load-more asks for and whether one may start.
 */
package com.ixrivex.android.activity.main.fanrank;

import android.annotation.SuppressLint;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.UserRankListRequest;
import com.ixrivex.android.apis.UserRankListResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRank;
import com.ixrivex.android.apis.bean.UserTagTotal;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UserRankListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Fragment for one ranking tab; it reacts to list gestures, to four broadcast actions, and to
 * handler messages from its own worker threads, and it caches each successful first page per star
 * id.
 */
public class IdolFanRankFragmenteditorRank extends BaseFragment {
	private static final String TAG = "IdolFanRankFragmenteditorRank";
	/**
	 * Application context taken in onViewCreated; it is used for resources, network checks, the
	 * cache and for registering and unregistering the receiver.
	 */
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private ImageView refreshImageView;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;// 错误提示
	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	/**
	 * Shared HTTP helper; both request tasks send through it, and their callbacks report back only
	 * by posting handler messages.
	 */
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	/**
	 * Registered in onViewCreated and unregistered in onDestroy on the same application context.
	 */
	private MainPageReceiver mainPageReceiver;
	/**
	 * Server time from the latest response, or from the cache; it is passed to the adapter on each
	 * refresh of the list.
	 */
	private String sysTime;
	private RelativeLayout rootViewRelativeLayout;
	/**
	 * Built once over userRankArrayList, then updated by setters and notifyDataSetChanged rather
	 * than recreated.
	 */
	private IdolFanRankFragmenteditorRankAdapter idolFanRankFragmenteditorRankAdapter;
	/**
	 * The list the adapter shows; every refresh clears it and refills it from
	 * userRankArrayListTemp, so both lists hold the same UserRank objects.
	 */
	private ArrayList<UserRank> userRankArrayList = new ArrayList<UserRank>();// 用户数据排行榜
	/**
	 * Working list that the request callbacks clear or append to; the follow-status broadcasts
	 * also edit entries here before it is copied into the displayed list.
	 */
	private ArrayList<UserRank> userRankArrayListTemp = new ArrayList<UserRank>();// 用户数据排行榜临时数据
	/**
	 * Every worker result reaches doHandlerStuff through this handler, so the views are only
	 * touched from the handler's messages.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Message codes for doHandlerStuff; INIT_* codes come from a first load, PULL_TO_REFRESH_* and
	 * ON_REFRESH_* from a refresh over shown data, LOAD_MORE_* from appending a page.
	 */
	private static final int INIT_RANK_DATA_DONE = 1008;// 请求数据任务完毕
	private static final int INIT_NO_RESULT = 1007;// 无返回结果
	private static final int INIT_NETWORK_ERROR = 1014;// 网络异常
	private static final int INIT_TIMEOUT_ERROR = 1089;// 请求超时
	private static final int LOAD_MORE_RANK_DATA_DONE = 1046;// 加载更多请求数据任务完毕
	private static final int LOAD_MORE_NO_RESULT = 1078;// 加载更多无返回结果
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;// 加载更多网络异常
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;// 加载更多请求超时
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;// 网络异常
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;// 无返回结果
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;// 请求超时
	private static final int USER_UN_LOGIN = 17441;// 用户没有登陆
	private static final int INIT_CACHE_DATA_DONE = 10416;// 初始化缓存数据完成
	/**
	 * One-based page number sent with each request; reset to 1 before a full reload, incremented
	 * by LoadMoreRankListDataTask, and decremented again when that load fails.
	 */
	private int page = 1;
	/**
	 * Page size sent to the server with every request.
	 */
	private int count = 10;
	/**
	 * Sent with every request, but in this class it is only ever reset to null.
	 */
	private String offset;
	private String type = "editor";// 排行榜单类型
	/**
	 * Whether footerView is currently added to listView; it is set true only when more than six
	 * rows are shown.
	 */
	private boolean containFooterView = false;// 是否包含足部试图，默认不包含
	/**
	 * True while a load-more request is running; the scroll listener starts no new load-more while
	 * it is set, and each handler outcome clears it.
	 */
	private boolean onLoadMore = false;
	/**
	 * Star id for the request and the cache key; "all" means the list for every star.
	 */
	private String starid = "all";
	/**
	 * Read from the "autoInit" argument; when true, the cache-then-network load starts from
	 * onViewCreated instead of waiting for the init broadcast.
	 */
	private boolean autoInit = false;// 是否在创建时自动执行初始化任务
	/**
	 * Set once the first load has started, so a later init broadcast only reloads when needUpdate
	 * is set.
	 */
	private boolean hasInit = false;// 是否已经初始化
	private boolean loadFinish = false;// 缓存是否加载完成
	/**
	 * Set by the star-change broadcast when the new star id differs from the current one; the next
	 * init broadcast then reloads and clears it.
	 */
	private boolean needUpdate = false;// fragment 是否需要更新
	/**
	 * Copied from the star-change broadcast; on an empty first load, value 1 picks a different
	 * empty-page text from value 0 or any other value.
	 */
	private int starOpen = 0;//星球是否开启
	/**
	 * Mode handed to InitRankListDataTask; it decides whether failures show the full error page
	 * (MODE_INIT_REFRESH) or only a toast over the current list (MODE_PULL_DOWN_REFRESH).
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private static final int MODE_INIT_REFRESH = 10;// 初始化，刷新
	private static final int MODE_PULL_DOWN_REFRESH = 11;// 下拉刷新
	/**
	 * Total count from the latest response; it is stored in the cache with the list.
	 */
	private int allcount;// 用户总数
	
	/**
	 * Creates the fragment with no arguments, so autoInit stays false and loading waits for the
	 * init broadcast.
	 */
	public static IdolFanRankFragmenteditorRank newInstance() {
		IdolFanRankFragmenteditorRank fragment = new IdolFanRankFragmenteditorRank();
		return fragment;
	}
	
	/**
	 * The bundle may carry "autoInit" to start loading as soon as the view is created.
	 */
	public static IdolFanRankFragmenteditorRank newInstance(Bundle args) {
		IdolFanRankFragmenteditorRank fragment = new IdolFanRankFragmenteditorRank();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
		View view = inflater.inflate(R.layout.idol_fan_rank_editor, null);
		return view;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		// The application context is kept rather than the activity, because the receiver and
		// worker threads use it after the view is set up.
		context = getActivity().getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		// Until the first data arrives, only the spinning refresh image is shown and the list
		// stays invisible.
		final Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		refreshImageView.startAnimation(animation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		// The error page is inflated separately and becomes the list's empty view only after a
		// failed or empty first load.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// The footer holds two rows that swap visibility: a progress row while loading more, and
		// an error tip that doubles as a retry button.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		// A missing bundle or missing key leaves autoInit false.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>++++++getArguments() != null>>>>>>");
			Bundle bundle = getArguments();
			autoInit = bundle.getBoolean("autoInit");
		} else {
			Logger.LOG(TAG, ">>>>>>++++++getArguments() == null>>>>>>");
		}
		// Tapping the footer's error tip retries loading more.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				// Acts only when the error tip is showing and the progress row is hidden, so a tap
				// during a running load does nothing.
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					// onLoadMore is cleared before the check, so the retry starts even if an
					// earlier failure left the flag set.
					if (IdolUtil.checkNet(context)) {
						onLoadMore = false;// 这里必须重置异步任务标识
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
		    			if(!onLoadMore){
		    				Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
		    				startLoadMoreRankListDataTask(type,starid);
		    			}else{
		    				Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
		    			}
					} else {
						onLoadMore = false;// 这里必须重置异步任务标识
						// Offline, the footer first shows the progress row, then after 480 ms it
						// returns to the network-error tip, so the tap gives visible feedback.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
						}, 480L);
					}
				}
			}
		});
		// Tapping the error page retries the whole first load: spinner shown, working list
		// cleared, page back to 1, and MODE_INIT_REFRESH so failures show the error page again.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				final Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				animation.setInterpolator(lin);
				refreshImageView.startAnimation(animation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				// Offline, INIT_NETWORK_ERROR redraws the network-error page and hides the spinner
				// again.
				if (IdolUtil.checkNet(context)) {
					if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
						userRankArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitRankListDataTask(currentMode, type, starid);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// The inner ListView gets no divider, a transparent cache hint and a transparent selector,
		// so only the row layouts draw.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		idolFanRankFragmenteditorRankAdapter = new IdolFanRankFragmenteditorRankAdapter(context, sysTime, containFooterView, userRankArrayList);
		listView.setAdapter(idolFanRankFragmenteditorRankAdapter);
		// While the list scrolls, the adapter is told it is busy; when scrolling stops it is told
		// it is idle and redrawn. If the last position is visible, the next page is requested.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					idolFanRankFragmenteditorRankAdapter.setBusy(false);
					idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
					// getCount includes the footer, so with ten rows and a footer the load fires
					// when position 10, the footer, is visible; with no footer it fires when the
					// last row is visible.
					if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
						// onLoadMore is set true by the worker thread as it begins, and cleared by
						// every handler outcome, including failures.
						if(!onLoadMore){
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreRankListDataTask(type,starid);
							} else {
								onLoadMore = false;// 这里必须重置异步任务标识
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}
					break;
				// Touch scroll and fling both mark the adapter busy until the next idle state.
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolFanRankFragmenteditorRankAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					idolFanRankFragmenteditorRankAdapter.setBusy(true);
					break;
				default:
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// Pull gestures are turned off here and set back to DISABLED after each result, so loading
		// more comes from the scroll listener and footer rather than from these callbacks.
		pullToRefreshListView.setMode(Mode.DISABLED);
		// A pull-down resets paging and reloads in MODE_PULL_DOWN_REFRESH, so failures keep the
		// shown list and only toast.
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
						userRankArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					onLoadMore = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitRankListDataTask(currentMode, type, starid);
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				// A pull-up asks for the next page through the same task as scroll-triggered
				// load-more.
				if (IdolUtil.checkNet(context)) {
					startLoadMoreRankListDataTask(type,starid);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
			}
		});
		// The four actions handled in MainPageReceiver: init this tab, change the star, and the
		// two follow-status changes.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_fans_rank_init_editor_rank");
		intentFilter.addAction("idol_fans_rank_update_idol");
		intentFilter.addAction("main_fragment_master_follow_status_change_follow");
		intentFilter.addAction("main_fragment_master_follow_status_change_followed");
		mainPageReceiver = new MainPageReceiver();
		context.registerReceiver(mainPageReceiver, intentFilter);
		// Resets the mode so a load started from the cache path without cached data shows the full
		// error page on failure.
		currentMode = MODE_INIT_REFRESH;
		// Without autoInit, nothing loads until the "idol_fans_rank_init_editor_rank" broadcast
		// arrives.
		if(autoInit){
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			hasInit = true;
			startInitcacheDataTask();
		}else{
			Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>++++++onResume>>>>");
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>++++++onPause>>>>");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>++++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		// Exceptions from unregistering are caught and printed, so onDestroy goes on.
		try {
			if(mainPageReceiver != null){
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the cached list, server time and total count for the current starid on a new thread,
	 * then posts all three with INIT_CACHE_DATA_DONE. The handler decides from "cacheDataFinish"
	 * whether to show them first.
	 */
	public void startInitcacheDataTask() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<UserRank> userEditorRankArrayListTemp = UserRankListParamSharedPreference.getInstance().getUserEditorRankArrayList(context,starid);
				String userEditorRanksysTime = UserRankListParamSharedPreference.getInstance().getUserEditorRanksysTime(context,starid);
				int userEditorRankAllcount = UserRankListParamSharedPreference.getInstance().getUserEditorRankAllcount(context,starid);
				boolean cacheDataFinish = false;// 数据是否全部加载
				// Cached data counts as present only when the list is non-null and has at least
				// one entry.
				if (userEditorRankArrayListTemp != null && userEditorRankArrayListTemp.size() > 0){
					Logger.LOG(TAG, ">>>>>>>===userEditorRankArrayListTemp ==" + userEditorRankArrayListTemp);
					cacheDataFinish = true;
				}else{
					cacheDataFinish = false;
					Logger.LOG(TAG, ">>>>>>>===userEditorRankArrayListTemp == null>>>>>>>");
				}
				if(cacheDataFinish){
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					// loadFinish is set only when the cached list is as long as the cached total,
					// for example 10 entries against an allcount of 10.
					if(userEditorRankArrayListTemp.size() == userEditorRankAllcount){
						loadFinish = true;
					}
				}
				// The data travels in the message bundle, so the worker thread never touches the
				// fragment's lists.
				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;// 初始化缓存数据完成
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("userEditorRankArrayListTemp", userEditorRankArrayListTemp);
				bundle.putString("sysTime", userEditorRanksysTime);
				bundle.putInt("allcount", userEditorRankAllcount);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		});
		thread.start();
	}
	
	/**
	 * Each call starts a new thread; the mode decides which message codes this load reports on
	 * failure or empty result.
	 */
	public void startInitRankListDataTask(int mode,String type, String starid) {
		Logger.LOG(TAG, ">>>>>>++++++startInitRankListDataTask>>>>>>>>>>>>>");
		new InitRankListDataTask(mode,type,starid).start();
	}
	
	/**
	 * Each call starts a new thread; that thread increments page and sets onLoadMore itself.
	 */
	public void startLoadMoreRankListDataTask(String type,String starid) {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreRankListDataTask>>>>>>>>>>>>>");
		new LoadMoreRankListDataTask(type,starid).start();
	}
	
	/**
	 * Runs every outcome posted to handler. Success codes copy userRankArrayListTemp into the
	 * displayed list and refresh the adapter; INIT_* failures clear both lists and show the error
	 * page; refresh and load-more failures leave the list as it is and only toast or change the
	 * footer.
	 */
	public void doHandlerStuff(Message msg){
		
		switch (msg.what) {
		// With cache: show it at once, then refresh from the network in pull-down mode, so a
		// failed refresh keeps the cached rows. Without cache: fetch in the current mode, or show
		// the network-error page.
		case INIT_CACHE_DATA_DONE: {// 初始化缓存数据完成
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundle = msg.getData();
			boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
			ArrayList<UserRank> userEditorRankArrayListTemp = bundle.getParcelableArrayList("userEditorRankArrayListTemp");
			String sysTime = bundle.getString("sysTime");
			int allcount = bundle.getInt("allcount");
			if (cacheDataFinish) {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				if (userRankArrayList != null && userRankArrayList.size() != 0) {
					userRankArrayList.clear();
				}
				if (userEditorRankArrayListTemp != null && userEditorRankArrayListTemp.size() > 0) {
					for (int i = 0; i < userEditorRankArrayListTemp.size(); i++) {
						userRankArrayList.add(userEditorRankArrayListTemp.get(i));
					}
				}
				// The footer is added only with more than six rows: seven rows add it, six or
				// fewer remove it.
				if (userRankArrayList != null && userRankArrayList.size() > 6) {
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				idolFanRankFragmenteditorRankAdapter.setSysTime(sysTime);
				idolFanRankFragmenteditorRankAdapter.setContainFooterView(containFooterView);
				idolFanRankFragmenteditorRankAdapter.setUserRankArrayList(userRankArrayList);
				idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				// Ends any refresh indicator the list is showing, as every outcome does.
				pullToRefreshListView.onRefreshComplete();
				//缓存初始化完毕后再初始化网络数据
					if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
						userRankArrayListTemp.clear();
					}
					// The working list is seeded from the cache, so later follow-status edits and
					// load-more rank numbering start from what is shown.
					userRankArrayListTemp.addAll(userRankArrayList);
					// Offline, the cached rows stay with no network refresh and no error.
					if (IdolUtil.checkNet(context)) {
						page = 1;
						offset = null;
						onLoadMore = false;// 这里必须重置异步任务标识
						currentMode = MODE_PULL_DOWN_REFRESH;
						startInitRankListDataTask(currentMode, type, starid);
					}
			} else {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				// Uses currentMode, which onViewCreated set to MODE_INIT_REFRESH, so a failure
				// here replaces the spinner with the error page.
				if (IdolUtil.checkNet(context)) {
					startInitRankListDataTask(currentMode, type, starid);
				}else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			// Reached by both branches of the cache result.
			onLoadMore = false;// 这里必须重置异步任务标识
			break;
		}
		// A fresh first page was stored in userRankArrayListTemp by InitRankListDataTask; it
		// replaces the displayed rows and decides the footer.
		case INIT_RANK_DATA_DONE:// 请求数据任务完毕
			Logger.LOG(TAG, ">>>>++++++++++加载排行数据完成>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}
			// Rows are copied rather than the list shared, so the worker that fills the working
			// list never edits the adapter's list directly.
			if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
				for (int i = 0; i < userRankArrayListTemp.size(); i++) {
					userRankArrayList.add(userRankArrayListTemp.get(i));
				}
			}
			if (userRankArrayList != null && userRankArrayList.size() > 6) {
				if (!containFooterView) {
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			} else {
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			idolFanRankFragmenteditorRankAdapter.setSysTime(sysTime);
			idolFanRankFragmenteditorRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmenteditorRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;// 这里必须重置异步任务标识
			break;
		// Appended rows are already in userRankArrayListTemp; the whole displayed list is rebuilt
		// from it.
		case LOAD_MORE_RANK_DATA_DONE:// 加载更多请求数据任务完毕
			Logger.LOG(TAG, ">>>>++++++++++加载更多排行数据>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}
			if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
				for (int i = 0; i < userRankArrayListTemp.size(); i++) {
					userRankArrayList.add(userRankArrayListTemp.get(i));
				}
			}
			// The footer is not recomputed here; the containFooterView value from the last full
			// load is passed on.
			idolFanRankFragmenteditorRankAdapter.setSysTime(sysTime);
			idolFanRankFragmenteditorRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmenteditorRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;// 这里必须重置异步任务标识
			break;
		// An empty or failed first load clears both lists, so the empty view below becomes
		// visible.
		case INIT_NO_RESULT:// 无返回结果
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
				userRankArrayListTemp.clear();
			}
			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}
			idolFanRankFragmenteditorRankAdapter.setSysTime(sysTime);
			idolFanRankFragmenteditorRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmenteditorRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
			// The empty view is attached only on failure paths, so the list shows it once it has
			// no rows.
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);// 无结果
			// starOpen 1 gets its own text; 0 and any other value share the general error text.
			if(starOpen == 1){
				Logger.LOG(TAG, ">>>>>>++++++starOpen == StarInfoListItem.IDOL_STATUS_NOT_OPEN >>>>>>");
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_rank_editor_idol_not_open));
			}else if(starOpen == 0){
				Logger.LOG(TAG, ">>>>>>++++++starOpen == StarInfoListItem.IDOL_STATUS_OPEN >>>>>>");
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_rank));
			}else{
				Logger.LOG(TAG, ">>>>>>++++++starOpen == error>>>>>>");
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_rank));
			}
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;// 这里必须重置异步任务标识
			break;
		// No new rows: the footer changes to a "tap to load more" tip.
		case LOAD_MORE_NO_RESULT:// 加载更多无返回结果
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;// 这里必须重置异步任务标识
			// Takes back the increment from LoadMoreRankListDataTask, so a retry asks for the same
			// page: a failed request for page 3 leaves page at 2, and the retry asks for 3 again.
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Same reset as INIT_NO_RESULT, but with the network-error image and text.
		case INIT_NETWORK_ERROR:// 网络异常
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
				userRankArrayListTemp.clear();
			}
			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}
			idolFanRankFragmenteditorRankAdapter.setSysTime(sysTime);
			idolFanRankFragmenteditorRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmenteditorRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);// 网络异常
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;// 这里必须重置异步任务标识
			break;

		// A refresh that returned nothing keeps the rows already shown.
		case PULL_TO_REFRESH_NO_RESULT:// 无返回结果
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;// 这里必须重置异步任务标识
			break;
		// A timed-out load-more toasts, steps page back, and shows the retry tip in the footer.
		case LOAD_MORE_TIMEOUT_ERROR:// 请求超时
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;// 这里必须重置异步任务标识
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// A timed-out refresh keeps the current rows and only toasts.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:// 请求超时
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;// 这里必须重置异步任务标识
			break;
		// A timed-out first load clears the rows and shows the error page with a tap-to-retry
		// text.
		case INIT_TIMEOUT_ERROR:// 请求超时
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
				userRankArrayListTemp.clear();
			}
			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}
			idolFanRankFragmenteditorRankAdapter.setSysTime(sysTime);
			idolFanRankFragmenteditorRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmenteditorRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);// 网络异常
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;// 这里必须重置异步任务标识
			break;
		// Like LOAD_MORE_TIMEOUT_ERROR, page steps back and the footer shows the retry tip, but
		// there is no toast and the tip shows the network-error text.
		case LOAD_MORE_NETWORK_ERROR:// 加载更多网络异常
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;// 这里必须重置异步任务标识
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			break;
		// Also sent directly by onPullDownToRefresh when offline, before any request.
		case ON_REFRESH_NETWORK_ERROR:// 下拉刷新网络异常
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;// 这里必须重置异步任务标识
			break;
		// Both tasks send this for the same server error code; it calls
		// IdolUtil.jumpTouserMainWelLogin and leaves the views untouched.
		case USER_UN_LOGIN:// 用户没有登陆
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		default:
			break;
		}
	}

	/**
	 * Static, so the handler holds no implicit reference to the fragment; each message is
	 * forwarded to doHandlerStuff with the reference that WeakReferenceHandler passes to
	 * handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolFanRankFragmenteditorRank>{

	    public myHandler(IdolFanRankFragmenteditorRank reference) {
	        super(reference);
	    }
		    
		@Override
		public void handleMessage(IdolFanRankFragmenteditorRank reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Handles the broadcast actions registered in onViewCreated; each branch edits the shared
	 * lists and paging fields the same way the handler does.
	 */
	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"idol_fans_rank_init_editor_rank")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====idol_fans_rank_init_editor_rank>>>>>>");
				// The first init broadcast runs the cache-then-network load; later ones reload
				// only after a star change has set needUpdate.
				if (!hasInit) {
					Logger.LOG(TAG, ">>>>>>>>>>=====!hasInit>>>>>>");
					hasInit = true;
					startInitcacheDataTask();
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====hasInit>>>>>>");
					// With the star unchanged, a repeated init broadcast keeps the shown data.
					if(!needUpdate){
						Logger.LOG(TAG, ">>>>>>>>>>=====!needUpdate>>>>>>");
					}else{
						Logger.LOG(TAG, ">>>>>>>>>>=====needUpdate>>>>>>");
						needUpdate = false;
						// The reload mirrors the error-page retry: spinner, working list cleared,
						// page 1, MODE_INIT_REFRESH, and the current starid.
						final Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshImageView.startAnimation(animation);
						refreshImageView.setVisibility(View.VISIBLE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						if (IdolUtil.checkNet(IdolFanRankFragmenteditorRank.this.context)) {
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								userRankArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							currentMode = MODE_INIT_REFRESH;
							startInitRankListDataTask(currentMode, type, starid);
						} else {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					}
				}
			}else if (intent.getAction().equals(
					"idol_fans_rank_update_idol")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====idol_fans_rank_update_idol>>>>>>");
				// Star change: needUpdate is set only when the new id differs from the stored one,
				// ignoring case; then the stored id and starOpen are replaced.
				Bundle bundle_extra = intent.getExtras();
				if (bundle_extra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra != null>>>>>>");
					int currentPager = bundle_extra.getInt("currentPager");
					String starid = bundle_extra.getString("starid");
					String starName = bundle_extra.getString("starName");
					String starLogo = bundle_extra.getString("starLogo");
					int starOpen = bundle_extra.getInt("starOpen");
					Logger.LOG(TAG, ">>>>>>>>>>=====currentPager ==" + currentPager);
					Logger.LOG(TAG, ">>>>>>>>>>=====starid ==" + starid);
					Logger.LOG(TAG, ">>>>>>>>>>=====starName ==" + starName);
					Logger.LOG(TAG, ">>>>>>>>>>=====starLogo ==" + starLogo);
					Logger.LOG(TAG, ">>>>>>>>>>=====starOpen ==" + starOpen);
					// The id from the extras is compared before the stored one is overwritten just
					// below, so the order of these two steps matters.
					if(IdolFanRankFragmenteditorRank.this.starid != null && !IdolFanRankFragmenteditorRank.this.starid.equalsIgnoreCase(starid)){
						needUpdate = true;
					}else{
						needUpdate = false;
					}
					// 该明星 id 对应全部榜单
					if(starid != null && starid.equalsIgnoreCase("18401714")){
						// This one id is replaced by "all" with starOpen 0, so it uses the same
						// request and cache key as the list for every star.
						IdolFanRankFragmenteditorRank.this.starid = "all"; 
						IdolFanRankFragmenteditorRank.this.starOpen = 0;
					}else{
						IdolFanRankFragmenteditorRank.this.starid = starid;
						IdolFanRankFragmenteditorRank.this.starOpen = starOpen;
					}
					// The reload starts at once only when currentPager is 2; with any other value
					// only the new star id is stored, and needUpdate makes the next init broadcast
					// reload it.
					if (currentPager == 2) {
						Logger.LOG(TAG, ">>>>>>>>>>=====currentPager == IdolFanRankMain.PAGER_RANK_EDITOR>>>>>>");
						final Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshImageView.startAnimation(animation);
						refreshImageView.setVisibility(View.VISIBLE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						if (IdolUtil.checkNet(IdolFanRankFragmenteditorRank.this.context)) {
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								userRankArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							currentMode = MODE_INIT_REFRESH;
							startInitRankListDataTask(currentMode, type, IdolFanRankFragmenteditorRank.this.starid);
						} else {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>>>>>=====currentPager != IdolFanRankMain.PAGER_RANK_EDITOR>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			}else if (intent.getAction().equals(
					"main_fragment_master_follow_status_change_follow")) {
				// Marks one user as unfollowed in the shown rows without a network request.
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_follow_status_change_follow>>>>>>");
				Bundle bundle_extra = intent.getExtras();
				if (bundle_extra != null) {
					Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
					String userId = bundle_extra.getString("userId");
					// An empty id or the text "null" is ignored, the same as a missing one.
					if (userId != null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>+++++=userId != null>>>>>>");
						if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
							Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");
							// Only the first entry whose user id matches, ignoring case, is
							// changed; entries with no user info or id are skipped.
							for (int i = 0; i < userRankArrayListTemp.size(); i++) {
								UserRank userRankForListItem = userRankArrayListTemp.get(i);
								UserInfo user_info = userRankForListItem.getUser_info();
								if (user_info != null && user_info.get_id() != null && user_info.get_id().equalsIgnoreCase(userId)) {
									// This "follow" action stores bi_follow 0, and the "followed"
									// action below stores 1.
									user_info.setBi_follow(0);
									break;
								}
							}
							// The displayed list and footer are rebuilt as after a fresh load, so
							// the adapter picks up the changed flag.
							pullToRefreshListView.setMode(Mode.DISABLED);
							if (userRankArrayList != null && userRankArrayList.size() != 0) {
								userRankArrayList.clear();
							}
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								for (int i = 0; i < userRankArrayListTemp.size(); i++) {
									userRankArrayList.add(userRankArrayListTemp.get(i));
								}
							}
							if (userRankArrayList != null && userRankArrayList.size() > 6) {
								if (!containFooterView) {
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							} else {
								listView.removeFooterView(footerView);
								containFooterView = false;
							}
							idolFanRankFragmenteditorRankAdapter.setSysTime(sysTime);
							idolFanRankFragmenteditorRankAdapter.setContainFooterView(containFooterView);
							idolFanRankFragmenteditorRankAdapter.setUserRankArrayList(userRankArrayList);
							idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							pullToRefreshListView.onRefreshComplete();
							onLoadMore = false;// 这里必须重置异步任务标识
							// Returns once the list is rebuilt; with no working rows, nothing
							// changes.
							return;
						} else {
							Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>+++++=userId == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			} else if (intent.getAction().equals(
					"main_fragment_master_follow_status_change_followed")) {
				// The same steps as the "follow" branch above, but bi_follow becomes 1.
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_follow_status_change_followed>>>>>>");
				Bundle bundle_extra = intent.getExtras();
				if (bundle_extra != null) {
					Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
					String userId = bundle_extra.getString("userId");
					if (userId != null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>+++++=userId != null>>>>>>");
						if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
							Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");
							for (int i = 0; i < userRankArrayListTemp.size(); i++) {
								UserRank userRankForListItem = userRankArrayListTemp.get(i);
								UserInfo user_info = userRankForListItem.getUser_info();
								if (user_info != null && user_info.get_id() != null && user_info.get_id().equalsIgnoreCase(userId)) {
									user_info.setBi_follow(1);
									break;
								}
							}
							pullToRefreshListView.setMode(Mode.DISABLED);
							if (userRankArrayList != null && userRankArrayList.size() != 0) {
								userRankArrayList.clear();
							}
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								for (int i = 0; i < userRankArrayListTemp.size(); i++) {
									userRankArrayList.add(userRankArrayListTemp.get(i));
								}
							}
							if (userRankArrayList != null && userRankArrayList.size() > 6) {
								if (!containFooterView) {
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							} else {
								listView.removeFooterView(footerView);
								containFooterView = false;
							}
							idolFanRankFragmenteditorRankAdapter.setSysTime(sysTime);
							idolFanRankFragmenteditorRankAdapter.setContainFooterView(containFooterView);
							idolFanRankFragmenteditorRankAdapter.setUserRankArrayList(userRankArrayList);
							idolFanRankFragmenteditorRankAdapter.notifyDataSetChanged();
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							pullToRefreshListView.onRefreshComplete();
							onLoadMore = false;// 这里必须重置异步任务标识
							return;
						} else {
							Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>+++++=userId == null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			}
		}
	}
	
	/**
	 * Fetches the first page. mode, type and starid are fixed when the task is built, but page,
	 * count and offset are read from the fragment when the request is made. On success it rewrites
	 * userRankArrayListTemp, caches it and posts INIT_RANK_DATA_DONE; otherwise it posts a code
	 * chosen by mode.
	 */
	class InitRankListDataTask extends Thread {
		private int mode;
		private String type;
		private String starid;
		public InitRankListDataTask(int mode,String type, String starid) {
			this.mode = mode;
			this.type = type;
			this.starid = starid;
		}
		
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getStarid() {
			return starid;
		}

		public void setStarid(String starid) {
			this.starid = starid;
		}

		@Override
		public void run() {
			// Device and channel identifiers are gathered for each request and passed to the
			// request builder.
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			// Builder argument order: channel, IMEI, MAC, list type, star id, page, page size,
			// offset.
			UserRankListRequest initUserRankListeRequest = new UserRankListRequest.Builder(channelId,imei,mac,type,starid,page,count,offset).create();
			restHttpUtil.request(initUserRankListeRequest, new ResponseListener<UserRankListResponse>() {
				@Override
				public void onComplete(UserRankListResponse response) {
					// A null response is treated like an empty list: no-result code for the
					// current mode.
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse != null");
						UserRank[] userRankItemList = response.list;// 服务端返回的用户排行
						sysTime = response.sys_time;
						allcount = response.allcount;
						Logger.LOG(TAG, ">>>>>>++++++userRankItemList ==" + userRankItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
						// The working list is cleared only once the response is in, so the
						// previous rows stay in it until new ones arrive.
						if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
							userRankArrayListTemp.clear();
						}
						
						// An empty array leaves the working list cleared but posts a no-result
						// code, so with MODE_PULL_DOWN_REFRESH the shown rows stay until the next
						// rebuild.
						if (userRankItemList != null && userRankItemList.length > 0) {
							for (int i = 0; i < userRankItemList.length; i++) {
								UserRank userRankForListItem = userRankItemList[i];
								// 前三名各有单独的条目类型
								if(i == 0){
									userRankForListItem.setItemType(1);
								}else if(i == 1){
									userRankForListItem.setItemType(2);
								}else if(i == 2){
									userRankForListItem.setItemType(3);
								}else{
									userRankForListItem.setItemType(0);
								}
								// Rank numbers are one-based: index 0 becomes rank 1, index 9
								// becomes rank 10.
								userRankForListItem.setRankNum(i+1);
								// Each tag gets a view type from its colour: 1 maps to 0, 2 to 1,
								// 3 to 2; any other colour leaves the type as received.
								UserTagTotal[] tagTotalList = userRankForListItem.getTag_list();
								if(tagTotalList != null){
									Logger.LOG(TAG, ">>>>>>++++++tagTotalList != null >>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++tagTotalList ==" + tagTotalList);
									for (int k = 0; k < tagTotalList.length; k++) {
										UserTagTotal userTagTotalForListItem = tagTotalList[k];
										userTagTotalForListItem.getTag_value();
										int tag_color = userTagTotalForListItem.getTag_color();
										switch(tag_color){
											case 1:// 红色
												Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_red>>>>>>");
												userTagTotalForListItem.setItemType(0);
												break;
											case 2:// 黄色
												Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_yellow>>>>>>");
												userTagTotalForListItem.setItemType(1);
												break;
											case 3:// 紫色
												Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_purple>>>>>>");
												userTagTotalForListItem.setItemType(2);
												break;
										}
									}
								}
								userRankArrayListTemp.add(userRankForListItem);
							}
							// Only a non-empty first page is cached, keyed by starid, along with
							// its server time and total count; startInitcacheDataTask reads these
							// three back.
							UserRankListParamSharedPreference.getInstance().setUserEditorRankArrayList(context, userRankArrayListTemp,starid);//缓存数据
							UserRankListParamSharedPreference.getInstance().setUserEditorRanksysTime(context, sysTime,starid);//缓存数据
							UserRankListParamSharedPreference.getInstance().setUserEditorRankAllcount(context, allcount,starid);//缓存数据
							handler.sendEmptyMessage(INIT_RANK_DATA_DONE);
						} else {
							// Only the two modes used in this class send a message; any other mode
							// would post nothing.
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
						Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse == null");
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
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// Each known error code maps to a network-error, timeout, no-result or login
					// message, and the mode picks the first-load or refresh version of it; unknown
					// codes fall to no-result.
					int errorCode = e.getCode();
					switch (errorCode) {
					case 10094:// 网络不可用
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
					// Login code is the same in every mode and sends USER_UN_LOGIN.
					case 10115:// 用户没有登陆
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10114:// 登陆失败
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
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
					case 10097:// 网络错误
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
					// Both timeout codes lead to the same timeout messages.
					case 10098:// 服务器响应超时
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
					case 10099:// 服务器请求超时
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
					case 10096:// 服务器错误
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
					// Unlisted codes are handled like an empty result for the current mode.
					default:
						// 不知道的怎么处理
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
	 * Fetches the next page and appends it to userRankArrayListTemp; outcomes are posted as
	 * LOAD_MORE_* codes, or USER_UN_LOGIN, and nothing is cached.
	 */
	class LoadMoreRankListDataTask extends Thread {
		private String type;
		private String starid;
		public LoadMoreRankListDataTask(String type, String starid) {
			this.type = type;
			this.starid = starid;
		}
		
		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getStarid() {
			return starid;
		}

		public void setStarid(String starid) {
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
			// The page is advanced before the request is built; every failure or empty result
			// steps it back in the handler.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			// Set on this worker thread, after the thread starts; the handler clears it for every
			// outcome.
			onLoadMore = true;// 标记正在加载更多
			UserRankListRequest loadMoreUserRankListRequest = new UserRankListRequest.Builder(channelId,imei,mac,type,starid,page,count,offset).create();
			restHttpUtil.request(loadMoreUserRankListRequest, new ResponseListener<UserRankListResponse>() {
				@Override
				public void onComplete(UserRankListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse != null");
						UserRank[] userRankItemList = response.list;// 服务端返回的用户排行
						sysTime = response.sys_time;
						allcount = response.allcount;
						Logger.LOG(TAG, ">>>>>>++++++userRankItemList ==" + userRankItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
						// An empty or null reply posts LOAD_MORE_NO_RESULT, which keeps the rows
						// and shows the tap-to-load tip.
						if (userRankItemList != null && userRankItemList.length > 0) {
							// Rank numbering continues from the rows already held: with 10 rows
							// held, the new rows get ranks 11 to 20.
							int indexValue = 0;
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								Logger.LOG(TAG, ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
								indexValue = userRankArrayListTemp.size();
							}else{
								Logger.LOG(TAG, ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
							}
							for (int i = 0; i < userRankItemList.length; i++) {
								UserRank userRankForListItem = userRankItemList[i];
								// Appended rows all get item type 0; the first three types are
								// given only by InitRankListDataTask.
								userRankForListItem.setItemType(0);
								userRankForListItem.setRankNum(indexValue + i + 1);
								UserTagTotal[] tagTotalList = userRankForListItem.getTag_list();
								if(tagTotalList != null){
									Logger.LOG(TAG, ">>>>>>++++++tagTotalList != null >>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++tagTotalList ==" + tagTotalList);
									for (int k = 0; k < tagTotalList.length; k++) {
										UserTagTotal userTagTotalForListItem = tagTotalList[k];
										userTagTotalForListItem.getTag_value();
										int tag_color = userTagTotalForListItem.getTag_color();
										switch(tag_color){
											case 1:// 红色
												Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_red>>>>>>");
												userTagTotalForListItem.setItemType(0);
												break;
											case 2:// 黄色
												Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_yellow>>>>>>");
												userTagTotalForListItem.setItemType(1);
												break;
											case 3:// 紫色
												Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_purple>>>>>>");
												userTagTotalForListItem.setItemType(2);
												break;
										}
									}
								}
								// Rows are appended to the working list here;
								// LOAD_MORE_RANK_DATA_DONE then copies the whole list into the
								// displayed one.
								userRankArrayListTemp.add(userRankForListItem);
							}
							handler.sendEmptyMessage(LOAD_MORE_RANK_DATA_DONE);
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse == null");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					int errorCode = e.getCode();
					// The same error codes as the first load, but mapped to load-more messages
					// only; the login code still sends USER_UN_LOGIN.
					switch (errorCode) {
					case 10094:// 网络不可用
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10115:// 用户没有登陆
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10114:// 登陆失败
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10097:// 网络错误
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10098:// 服务器响应超时
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10099:// 服务器请求超时
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10096:// 服务器错误
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					default:
						// 不知道的怎么处理
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					}
				}
			});
		}

	}
}
