/*
 * Shows a live room's ranking as one scrolling list. The list is either the fan ranking (rankType
 * 1) or the idol ranking (rankType 2), read first from the
 * UserRankLiveNewListParamSharedPreference cache and then from the network. Worker threads and
 * REST callbacks fill shared temp lists and post message codes to handler, and doHandlerStuff
 * starts the next step. For rankType 1 the chain is a fans-total request, then a fans request; for
 * rankType 2 it is an idol request. Either way InitRankListDetailDataTask then flattens the data
 * into header and rank rows, and INIT_RANK_DATA_DONE copies them into the list the adapter shows.
 * Paging follows the same pattern through LoadMoreRankLiveListDataTask and
 * LoadMoreRankListDetailDataTask. The flags onRefresh and onLoadMore are raised when a load starts
 * and cleared by the handler branches that end it, and they gate tab taps and page loads.
 */
package com.ixrivex.android.live;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;

import java.util.ArrayList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveNewListParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import com.ixrivex.android.application.IdolApplication;
import android.content.BroadcastReceiver;
import android.content.Intent;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.apis.UserRankLiveNewFanListRequest;
import com.ixrivex.android.apis.UserRankLiveNewFanListResponse;
import com.ixrivex.android.apis.UserRankLiveNewIdolListRequest;
import com.ixrivex.android.apis.UserRankLiveNewIdolListResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.apis.UserRankLiveNewFanTotalListRequest;
import com.ixrivex.android.apis.UserRankLiveNewFanTotalListResponse;

/**
 * Instances come from newInstance, and onViewCreated does all setup. The handler, the receiver and
 * the thread classes below reach straight into this object's fields, so every list and flag here
 * is shared by the click listeners, the worker threads and the REST callbacks.
 */
public class IdolLiveFragmentRankNew extends BaseFragment {

	private static final String TAG = "IdolLiveFragmentRankNew";

	/**
	 * Values of rankRequestType, which selects the step of the fan ranking load. FAN_TOTAL means
	 * the fans-total request keyed by liveUserId, and FAN means the fans request keyed by roomId.
	 * Every reload resets it to FAN_TOTAL, and the handler switches it to FAN once the first step
	 * ends.
	 */
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL = 100740;
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN = 100741;
	
	/**
	 * Compared with the screenType extra of the main_fragment_live_rank_new_init broadcast. The
	 * field screenType holds TYPE_SCREEN_FULL_OFF when the argument is missing.
	 */
	public static final int TYPE_SCREEN_FULL_ON = 1;
	public static final int TYPE_SCREEN_FULL_OFF = 0;
	// 屏幕密度（0.75 / 1.0 / 1.5）
	private float density;
	// 上下文
	private Context context;
	// 图片加载
	private ImageManager imageManager;
	// Rootview
	private RelativeLayout rootViewRelativeLayout;
	/**
	 * Registered on the application context in onViewCreated and unregistered in onDestroy. If it
	 * is already non-null at registration time, an earlier view of this fragment registered it, so
	 * that one is removed first.
	 */
	private MainPageReceiver mainPageReceiver;
	/**
	 * Mode handed to the next InitRankListDataTask. It changes the outcome only on the idol path,
	 * where MODE_INIT_REFRESH failures end in the empty view and MODE_PULL_DOWN_REFRESH failures
	 * end in a toast. The fan paths post the same codes for both modes.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private TextView loadMoreTextView;
	private ProgressBar loadMoreProgressBar;
	
	// listview底部加载更多View子View相关
	private RelativeLayout loadMoreRelativeLayout;

	// 屏幕宽
	private int deviceWidth;
	// 屏幕高
	private int deviceHeight;

	/**
	 * Wrapper around listView. Its mode is set to DISABLED at setup and again by several handler
	 * branches, and it is hidden while the loading overlay shows.
	 */
	private PullToRefreshListView pullToRefreshListView;
	// listview底部加载更多View
	private View footerView;

	private ListView listView;
	/**
	 * Built once in onViewCreated. Each handler branch that changes data passes it the current
	 * lists and dates through setters before calling notifyDataSetChanged.
	 */
	private IdolLiveFragmentRankNewAdapter idolLiveFragmentRankAdapter;
	
	private LinearLayout loadMoreLinearLayout;

	/**
	 * Footer error tip. The load-more failure messages show it and hide loadMoreLinearLayout, and
	 * a tap on it swaps them back and retries the page.
	 */
	private LinearLayout loadMoreErrorTipLinearLayout;

	private TextView loadMoreErrorTipTextView;


	// listview为空时View
	private View emptyView;

	private TextView emptyTextView;

	// listview为空时子View相关
	private ImageView emptyImageView;

	/**
	 * REST client from RestHttpUtil.getInstance. Each request takes a ResponseListener whose
	 * onComplete or onRestException posts the next message code to handler.
	 */
	private RestHttpUtil restHttpUtil;
	// 活动开始时间
	private String begindate;
	// 活动结束时间
	private String enddate;
	private String offset;


	/**
	 * Handler message codes, matched only against msg.what in doHandlerStuff. INIT_NO_RESULT,
	 * INIT_NETWORK_ERROR and INIT_TIMEOUT_ERROR end a load with the empty view. PULL_TO_REFRESH_*
	 * and ON_REFRESH_NETWORK_ERROR end it with a toast and keep the rows, and LOAD_MORE_* end a
	 * page load.
	 */
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;// 超时失败
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;// 超时失败
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;// 当前网络不可用，请稍后再试
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;// 当前网络不可用，请稍后再试
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;// 没有更多的数据
	private static final int LOAD_MORE_RANK_DATA_DONE = 1046;// 加载更多数据成功
	private static final int LOAD_MORE_RANK_DATA_DONE_DELAYED = 480;// 加载更多数据成功延迟加载
	private static final int INIT_NO_RESULT = 1007;
	/**
	 * The MODE_* values are not message codes. They are stored in currentMode and in
	 * InitRankListDataTask.mode.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private static final int INIT_NETWORK_ERROR = 1014;// 当前网络不可用，请稍后再试
	private static final int INIT_TIMEOUT_ERROR = 1089;// 超时失败

	private static final int INIT_RANK_DATA_DONE = 1008;// 初始化数据完成
	private static final int INIT_RANK_DATA_DONE_DELAYED = 480;// 初始化数据完成延迟加载

	/**
	 * Number of the last page requested, starting at 1. Every reload sets it back to 1, and
	 * LoadMoreRankLiveListDataTask increments it before asking for the next page. The three
	 * load-more failure messages decrement it again. Example: after page 2 has loaded, a failed
	 * attempt raises it to 3 and the failure lowers it to 2, so the retry asks for page 3 again.
	 */
	private int page = 1;
	/**
	 * Read from the screenType argument, with 0 as the default. The init broadcast starts loading
	 * only when its screenType extra equals this value.
	 */
	private int screenType = TYPE_SCREEN_FULL_OFF;
	/**
	 * Page size sent with every fans-total, fans and idol request. No code in this class assigns
	 * it after this line.
	 */
	private int count = 10;
	/**
	 * True from the moment a tab, button, retry or cache result starts a reload until a handler
	 * branch that ends the load clears it. Tab and action bar taps are ignored while it is true,
	 * so those controls cannot start a second reload.
	 */
	private boolean onRefresh;
	/**
	 * Set true by LoadMoreRankLiveListDataTask when its thread runs and cleared by the handler
	 * branches. The scroll listener starts a page load only while it is false.
	 */
	private boolean onLoadMore = false;
	private boolean containFooterView = false;
	/**
	 * Only the fans-total request uses it; the fans and idol requests use roomId. onViewCreated
	 * reads it from the liveUserId argument whenever arguments exist, which overwrites any value
	 * set earlier through setLiveUserId, with null if the key is missing.
	 */
	private String liveUserId;



	/**
	 * Rows the adapter shows. Handler-side code fills it only by copying from
	 * userRankLiveNewItemArrayListTemp: the cache branch, INIT_RANK_DATA_DONE,
	 * LOAD_MORE_RANK_DATA_DONE and the runnable posted by LoadMoreRankListDetailDataTask. The
	 * three empty-state branches empty it.
	 */
	private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList = new ArrayList<UserRankLiveNew>();
	/**
	 * Flattened rows. InitRankListDetailDataTask clears and rebuilds it,
	 * LoadMoreRankListDetailDataTask appends each new page, and the cache branch replaces it with
	 * the saved copy. The fan and idol page lists declared below keep only the latest page, while
	 * their Temp counterparts keep every page loaded so far.
	 */
	private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = new ArrayList<UserRankLiveNew>();
	// 用于保存当前表下每一页获取到的粉丝数据的集合
	private ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = new ArrayList<UserRankLiveNew>();


	/**
	 * 粉丝榜
	 */
	private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayList = new ArrayList<UserRankLiveNew>();
	// 用于保存当前表下每一页获取到的粉丝数据的集合
	private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = new ArrayList<UserRankLiveNew>();

	/**
	 * 偶像榜
	 */
	private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayList = new ArrayList<UserRankLiveNew>();
	// 用于保存当前表下每一页获取到的艾豆数据的集合
	private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = new ArrayList<UserRankLiveNew>();


	// 1 = white live room, 2 = black live room
	private int roomType = 1;

	/**
	 * Taken from the autoInit argument. When true, onViewCreated starts the cache load itself;
	 * when false, loading waits for the main_fragment_live_rank_new_init broadcast.
	 */
	private boolean autoInit = false;// 是自动刷新
	/**
	 * Set true whenever the cache load is started by autoInit or by the init broadcast.
	 */
	private boolean hasInit = false;

	/**
	 * Tap target inside emptyView; its listener reloads the current rankType from page 1.
	 */
	private LinearLayout errorLinearLayout;

	/**
	 * Posted by startInitcacheDataTask, with the cached lists in its data Bundle, 480 ms after the
	 * cache read.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10416;// 加載緩存成功
	private static final int INIT_CACHE_DATA_DONE_DELAYED = 480;// 加載緩存成功延迟加载

	// 当前栏目是否初始化过
	private boolean hasInitFragmentcurrent = false;
	// 全部栏目是否初始化过
	private boolean hasInitFragmentAll = false;





	/**
	 * 1 selects the fan requests and fan rows (the all tab and the hot button). 2 selects the idol
	 * request and idol rows (the home tab and the latest button). It is also part of the cache key
	 * of the flattened item list.
	 */
	private int rankType = 2;
	/**
	 * Room key for the fans, idol and page requests and for every cache read and write. It comes
	 * from the roomId argument.
	 */
	private String roomId;


	// Title bar
	private RelativeLayout liveTitlebarRelativeLayout;
	private RelativeLayout actionbarLatestRelativeLayout;
	private RelativeLayout actionbarHotRelativeLayout;
	private TextView progressBarTextView;
	// actionbar type
	private LinearLayout actionbarTypeLinearLayout;
	// Pull list
	private RelativeLayout pullToRefreshListRelativeLayout;
	private LinearLayout actionbarLatestOnLinearLayout;
	private LinearLayout actionbarLatestOffLinearLayout;

	private LinearLayout actionbarHotOnLinearLayout;
	private LinearLayout actionbarHotOffLinearLayout;

	/**
	 * Loading overlay that holds refreshImageView. Branches that end a load hide both and show
	 * pullToRefreshListView again.
	 */
	private LinearLayout loadDarkLinearLayout;

	private RelativeLayout tabNavigatorAllRelativeLayout;
	private RelativeLayout tabNavigatorHomeRelativeLayout;
	private TextView navigatorAllTextView;
	private TextView navigatorHomeTextView;
	private View navigatorAllLineView;
	private View navigatorHomeLineView;


	// navigator
	private LinearLayout navigatorLinearLayout;

	/**
	 * Same value as USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN. This constant is only compared
	 * with msg.what and the other only with rankRequestType, so the two never meet.
	 */
	private static final int INIT_RANK_DATA_FAN_TOTAL_DONE = 100741;// 初始化数据完成
	private static final int INIT_RANK_DATA_FAN_DONE = 100744;// 初始化数据完成

	/**
	 * For each fan step, FAIL and DONE lead to the same next step; only the log line differs.
	 */
	private static final int INIT_RANK_DATA_FAN_TOTAL_FAIL = 100743;// 初始化数据失败
	private static final int INIT_RANK_DATA_FAN_FAIL = 100747;// 初始化数据失败

	/**
	 * INIT_RANK_DATA_DETAIL_DONE ends the idol request and LOAD_MORE_RANK_DATA_DETAIL_DONE ends a
	 * page request. Both hand off to a detail task that builds rows.
	 */
	private static final int INIT_RANK_DATA_DETAIL_DONE = 100748;// 初始化数据完成
	private static final int LOAD_MORE_RANK_DATA_DETAIL_DONE = 100749;// 加载更多数据成功

	/**
	 * Posted for REST code 10115 on the idol init path and on both page paths. The fan init paths
	 * post their FAIL code instead.
	 */
	private static final int USER_UN_LOGIN = 17441;


	/**
	 * Decides which fan request InitRankListDataTask sends when rankType is 1. The thread reads it
	 * when it runs, so its value at that moment decides, not its value when the task was created.
	 */
	private int rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
	// 开通VIP对话框
	private IdolLiveFragmentRankNewMainvipOpenDialog idolLiveFragmentRankNewMainvipOpenDialog;


	// 通过弱引用把消息转交给 fragment 处理
	private static class myHandler extends WeakReferenceHandler<IdolLiveFragmentRankNew> {

		public myHandler(IdolLiveFragmentRankNew reference)
		{
			super(reference);
		}

		@Override
		public void handleMessage(IdolLiveFragmentRankNew reference, Message msg)
		{
			// Every posted code ends up in doHandlerStuff, whether it came from a worker thread, a
			// REST callback or a click listener.
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created together with the fragment, before onViewCreated. Worker threads and REST callbacks
	 * post to it and change views only through the handler.
	 */
	myHandler handler = new myHandler(IdolLiveFragmentRankNew.this);

	/**
	 * Spinner inside loadDarkLinearLayout. Each load start runs refresh_anim on it with a
	 * LinearInterpolator, and each load end clears the animation before hiding it.
	 */
	private ImageView refreshImageView;







	public String getLiveUserId() {
		return liveUserId;
	}

	/**
	 * onViewCreated replaces this value from the arguments whenever arguments are present.
	 */
	public void setLiveUserId(String liveUserId) {
		this.liveUserId = liveUserId;
	}

	/**
	 * Without arguments, onViewCreated keeps the defaults: autoInit false, roomType 1, rankType 2
	 * and screenType 0, with roomId null. No load starts until the init broadcast arrives.
	 */
	public static IdolLiveFragmentRankNew newInstance() {
		IdolLiveFragmentRankNew fragment = new IdolLiveFragmentRankNew();
		return fragment;
	}

	/**
	 * onViewCreated reads the keys autoInit, liveUserId, roomId, roomType, rankType and screenType
	 * from this bundle.
	 */
	public static IdolLiveFragmentRankNew newInstance(Bundle args) {
		IdolLiveFragmentRankNew fragment = new IdolLiveFragmentRankNew();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onCreate>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onCreateView>>>>");
		// Inflated without a parent, so the root's layout_ attributes are not resolved against
		// container. Views are looked up later, in onViewCreated.
		View rootView = inflater.inflate(R.layout.idol_live_rank_new, null);
		return rootView;
	}

	/**
	 * Runs each step of the load chains. For rankType 1 the order is the fans-total result, the
	 * fans result, the detail build, then INIT_RANK_DATA_DONE. For rankType 2 it is the idol
	 * result, INIT_RANK_DATA_DETAIL_DONE, the detail build, then INIT_RANK_DATA_DONE. Branches
	 * that end a load clear onRefresh and onLoadMore; branches that start the next step leave them
	 * set.
	 */
	public void doHandlerStuff(Message msg) {
		switch(msg.what) {
			// Fans-total failure and success take the same route. The fans request always follows,
			// with whatever the fans-total list now holds.
			case INIT_RANK_DATA_FAN_TOTAL_FAIL:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_FAN_TOTAL_FAIL>>>>");
				// Setting hasInitFragmentcurrent here makes later taps on the home tab and the
				// latest button take their MODE_PULL_DOWN_REFRESH branch.
				hasInitFragmentcurrent = true;
				rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN;
				// currentMode carries the mode of the reload that began the chain. The new task
				// reads rankRequestType, now FAN, when it runs.
				startInitRankListDataTask(currentMode, liveUserId, roomId);
				break;
			case INIT_RANK_DATA_FAN_TOTAL_DONE:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_FAN_TOTAL_DONE>>>>");
				hasInitFragmentcurrent = true;
				rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN;
				startInitRankListDataTask(currentMode, liveUserId, roomId);
				break;
			// Either result of the fans step builds rows from whatever fans-total and fans data
			// are present. For an all-empty fan load the result is an empty list without the empty
			// view, because the fan detail build posts INIT_RANK_DATA_DONE.
			case INIT_RANK_DATA_FAN_FAIL:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_FAN_FAIL>>>>");
				startInitRankListDetailDataTask();
				break;
			case INIT_RANK_DATA_FAN_DONE:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_FAN_DONE>>>>");
				startInitRankListDetailDataTask();
				break;
			// Reached after the idol request stored at least one entry; the detail build turns
			// them into rows.
			case INIT_RANK_DATA_DETAIL_DONE:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_DETAIL_DONE>>>>");
				startInitRankListDetailDataTask();
				break;
			// A page has arrived; LoadMoreRankListDetailDataTask appends it to the rows.
			case LOAD_MORE_RANK_DATA_DETAIL_DONE:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++LOAD_MORE_RANK_DATA_DETAIL_DONE>>>>");
				startLoadMoreRankListDetailDataTask();
				break;
			// The bundle's lists come from the cache read. These locals shadow the fields of the
			// same names, so "this." picks the fields below.
			case INIT_CACHE_DATA_DONE:
				{
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++初始化缓存数据完成>>>>>>");
					Bundle bundle = msg.getData();
					boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
					ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = bundle.getParcelableArrayList("userRankLiveNewItemArrayListTemp");
					ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = bundle.getParcelableArrayList("userRankLiveNewFanTotalArrayListTemp");
					ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = bundle.getParcelableArrayList("userRankLiveNewFanArrayListTemp");
					ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = bundle.getParcelableArrayList("userRankLiveNewIdolArrayListTemp");
					// The flags are reset first, so a branch that starts a request sets onRefresh = true
					// again and keeps it until that request ends.
					onLoadMore = false;
					onRefresh = false;
					// With usable cache, the saved rows show at once and, when online, a reload
					// starts in MODE_PULL_DOWN_REFRESH, so an idol failure during it shows a toast
					// over the cached rows. Offline with cache, the cached rows stay and no
					// request starts. Without usable cache, the reload runs in MODE_INIT_REFRESH,
					// or the no-network view shows.
					if (cacheDataFinish == true) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
						//显示缓存的界面
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
						// The field lists are cleared and refilled rather than reassigned, so each
						// field keeps the same list object for its whole life.
						if (this.userRankLiveNewItemArrayListTemp != null && this.userRankLiveNewItemArrayListTemp.size() != 0) {
							this.userRankLiveNewItemArrayListTemp.clear();
						}
						if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
							for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
								this.userRankLiveNewItemArrayListTemp.add(userRankLiveNewItemArrayListTemp.get(i));
							}
						}
						if (this.userRankLiveNewFanTotalArrayListTemp != null && this.userRankLiveNewFanTotalArrayListTemp.size() != 0) {
							this.userRankLiveNewFanTotalArrayListTemp.clear();
						}
						if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
							for (int i = 0; i < userRankLiveNewFanTotalArrayListTemp.size(); i++) {
								this.userRankLiveNewFanTotalArrayListTemp.add(userRankLiveNewFanTotalArrayListTemp.get(i));
							}
						}
						if (this.userRankLiveNewFanArrayListTemp != null && this.userRankLiveNewFanArrayListTemp.size() != 0) {
							this.userRankLiveNewFanArrayListTemp.clear();
						}
						if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							for (int i = 0; i < userRankLiveNewFanArrayListTemp.size(); i++) {
								this.userRankLiveNewFanArrayListTemp.add(userRankLiveNewFanArrayListTemp.get(i));
							}
						}
						if (this.userRankLiveNewIdolArrayListTemp != null && this.userRankLiveNewIdolArrayListTemp.size() != 0) {
							this.userRankLiveNewIdolArrayListTemp.clear();
						}
						if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
							for (int i = 0; i < userRankLiveNewIdolArrayListTemp.size(); i++) {
								this.userRankLiveNewIdolArrayListTemp.add(userRankLiveNewIdolArrayListTemp.get(i));
							}
						}
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
						// The shown list is rebuilt from the cached flattened rows. The cached fan
						// and idol lists reach the adapter only through its setters.
						if (this.userRankLiveNewItemArrayList != null && this.userRankLiveNewItemArrayList.size() != 0) {
							this.userRankLiveNewItemArrayList.clear();
						}
						if (this.userRankLiveNewItemArrayListTemp != null && this.userRankLiveNewItemArrayListTemp.size() > 0) {
							for (int i = 0; i < this.userRankLiveNewItemArrayListTemp.size(); i++) {
								this.userRankLiveNewItemArrayList.add(this.userRankLiveNewItemArrayListTemp.get(i));
							}
						}
						idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
						idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
						idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
						idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
						idolLiveFragmentRankAdapter.setBegindate(begindate);
						idolLiveFragmentRankAdapter.setEnddate(enddate);
						idolLiveFragmentRankAdapter.notifyDataSetChanged();
						// The overlay ends here even when a reload follows, so the cached rows are
						// visible while the reload runs.
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						loadDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						pullToRefreshListView.onRefreshComplete();
						//请求网络
						if (IdolUtil.checkNet(context) == true) {
							if (this.userRankLiveNewItemArrayListTemp != null && this.userRankLiveNewItemArrayListTemp.size() > 0) {
								this.userRankLiveNewItemArrayListTemp.clear();
							}
							if (this.userRankLiveNewFanTotalArrayListTemp != null && this.userRankLiveNewFanTotalArrayListTemp.size() > 0) {
								this.userRankLiveNewFanTotalArrayListTemp.clear();
							}
							if (this.userRankLiveNewFanArrayListTemp != null && this.userRankLiveNewFanArrayListTemp.size() > 0) {
								this.userRankLiveNewFanArrayListTemp.clear();
							}
							if (this.userRankLiveNewIdolArrayListTemp != null && this.userRankLiveNewIdolArrayListTemp.size() > 0) {
								this.userRankLiveNewIdolArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							// The fan chain restarts at the fans-total step; the idol path does
							// not read rankRequestType.
							rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
							currentMode = MODE_PULL_DOWN_REFRESH;
							onRefresh = true;
							startInitRankListDataTask(currentMode, liveUserId, roomId);
						}
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
						//请求网络
						if (IdolUtil.checkNet(context) == true) {
							if (this.userRankLiveNewItemArrayListTemp != null && this.userRankLiveNewItemArrayListTemp.size() > 0) {
								this.userRankLiveNewItemArrayListTemp.clear();
							}
							if (this.userRankLiveNewFanTotalArrayListTemp != null && this.userRankLiveNewFanTotalArrayListTemp.size() > 0) {
								this.userRankLiveNewFanTotalArrayListTemp.clear();
							}
							if (this.userRankLiveNewFanArrayListTemp != null && this.userRankLiveNewFanArrayListTemp.size() > 0) {
								this.userRankLiveNewFanArrayListTemp.clear();
							}
							if (this.userRankLiveNewIdolArrayListTemp != null && this.userRankLiveNewIdolArrayListTemp.size() > 0) {
								this.userRankLiveNewIdolArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
							currentMode = MODE_INIT_REFRESH;
							onRefresh = true;
							startInitRankListDataTask(currentMode, liveUserId, roomId);
						} else {
							// Offline with no usable cache: the empty view with the network text
							// is built on the next handler pass.
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					}
					break;
				}
			// Ends a load that has nothing to show. All temp lists and the shown list are emptied,
			// and the empty view gets the access-error text. All four stored lists of this room
			// are written as null, so the next cache load goes straight to the network. The
			// item-list cache is keyed by roomId and rankType, and the three source caches by
			// roomId only.
			case INIT_NO_RESULT:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++初始化时，没有返回数据>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					userRankLiveNewItemArrayListTemp.clear();
				}
				if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
					userRankLiveNewFanTotalArrayListTemp.clear();
				}
				if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
					userRankLiveNewFanArrayListTemp.clear();
				}
				if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
					userRankLiveNewIdolArrayListTemp.clear();
				}
				if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() > 0) {
					userRankLiveNewItemArrayList.clear();
				}
				idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
				idolLiveFragmentRankAdapter.setBegindate(begindate);
				idolLiveFragmentRankAdapter.setEnddate(enddate);
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				// setEmptyView makes the list show emptyView while the adapter has no rows. No
				// shown code removes it again, so it applies to later loads too.
				pullToRefreshListView.setEmptyView(emptyView);
				// roomType 1 shows an error image, and roomType 2 hides it to match the dark
				// background set in onViewCreated. Any other value leaves the image as it was.
				if (roomType == 1) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
					emptyImageView.setVisibility(View.VISIBLE);
				} else if (roomType == 2) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					emptyImageView.setVisibility(View.GONE);
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == error>>>>>>");
				}
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_no_live_rank));
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				onRefresh = false;
				// Writes null for each of the four stored lists of this room. The network and
				// timeout empty states write nothing to the cache.
				UserRankLiveNewListParamSharedPreference.getInstance().setUserRankLiveNewItemArrayList(context, null, roomId, rankType);
				UserRankLiveNewListParamSharedPreference.getInstance().setRankNewLiveIdolArrayList(context, null, roomId);
				UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanTotalArrayList(context, null, roomId);
				UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanArrayList(context, null, roomId);
				break;
			// Same empty state as INIT_NO_RESULT with the network-error image and text, but the
			// cache is left untouched. Posted for offline starts and for idol codes 10094 and
			// 10097 in MODE_INIT_REFRESH.
			case INIT_NETWORK_ERROR:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++初始化时，网络异常>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					userRankLiveNewItemArrayListTemp.clear();
				}
				if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
					userRankLiveNewFanTotalArrayListTemp.clear();
				}
				if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
					userRankLiveNewFanArrayListTemp.clear();
				}
				if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
					userRankLiveNewIdolArrayListTemp.clear();
				}
				if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() > 0) {
					userRankLiveNewItemArrayList.clear();
				}
				idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
				idolLiveFragmentRankAdapter.setBegindate(begindate);
				idolLiveFragmentRankAdapter.setEnddate(enddate);
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				pullToRefreshListView.setEmptyView(emptyView);
				if (roomType == 1) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
					emptyImageView.setVisibility(View.VISIBLE);
				} else if (roomType == 2) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					emptyImageView.setVisibility(View.GONE);
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == error>>>>>>");
				}
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				onRefresh = false;
				break;
			// An empty pull-to-refresh is routed to INIT_NO_RESULT as a separate message, so the full
			// empty-state reset runs on a later handler pass.
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				onRefresh = false;
				handler.sendEmptyMessage(INIT_NO_RESULT);
				break;
			// Opens the login screen through IdolUtil and clears onRefresh so the tabs accept taps
			// again. Lists, overlay and onLoadMore keep their state.
			case USER_UN_LOGIN:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++用户未登录>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				onRefresh = false;
				break;
			// Last step of every successful first load or reload. It copies the rows built by
			// InitRankListDetailDataTask into the shown list, gives the adapter the source lists
			// and the dates, and removes the loading overlay. It arrives 480 ms after the rows
			// were built.
			case INIT_RANK_DATA_DONE:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++INIT_RANK_DATA_DONE>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() != 0) {
					userRankLiveNewItemArrayList.clear();
				}
				if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
						userRankLiveNewItemArrayList.add(userRankLiveNewItemArrayListTemp.get(i));
					}
				}
				idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
				idolLiveFragmentRankAdapter.setBegindate(begindate);
				idolLiveFragmentRankAdapter.setEnddate(enddate);
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				onRefresh = false;
				break;
			// The runnable posted by LoadMoreRankListDetailDataTask has already copied the rows;
			// this branch repeats the copy and refreshes the adapter. The footer is not touched
			// here, so after a success it keeps whatever state it had.
			case LOAD_MORE_RANK_DATA_DONE:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++LOAD_MORE_RANK_DATA_DONE>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() != 0) {
					userRankLiveNewItemArrayList.clear();
				}
				if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
						userRankLiveNewItemArrayList.add(userRankLiveNewItemArrayListTemp.get(i));
					}
				}
				idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
				idolLiveFragmentRankAdapter.setBegindate(begindate);
				idolLiveFragmentRankAdapter.setEnddate(enddate);
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				onRefresh = false;
				break;
			// Toast only: rows, overlay and cache stay as they were. Tab, button and pull-down
			// taps post it when offline, and the idol path posts it for codes 10094 and 10097 in
			// MODE_PULL_DOWN_REFRESH.
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
				onLoadMore = false;
				onRefresh = false;
				break;
			// Posted by the idol path for codes 10098 and 10099 in MODE_PULL_DOWN_REFRESH. The
			// rows stay and only a toast shows.
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				onLoadMore = false;
				onRefresh = false;
				break;
			// Same empty state as INIT_NETWORK_ERROR, but with the access-error image and the
			// click-to-retry timeout text. A tap on errorLinearLayout retries.
			case INIT_TIMEOUT_ERROR:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					userRankLiveNewItemArrayListTemp.clear();
				}
				if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
					userRankLiveNewFanTotalArrayListTemp.clear();
				}
				if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
					userRankLiveNewFanArrayListTemp.clear();
				}
				if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
					userRankLiveNewIdolArrayListTemp.clear();
				}
				if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() > 0) {
					userRankLiveNewItemArrayList.clear();
				}
				idolLiveFragmentRankAdapter.setUserRankLiveNewItemArrayList(userRankLiveNewItemArrayList);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanTotalArrayList(this.userRankLiveNewFanTotalArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewFanArrayList(this.userRankLiveNewFanArrayListTemp);
				idolLiveFragmentRankAdapter.setUserRankLiveNewIdolArrayList(this.userRankLiveNewIdolArrayListTemp);
				idolLiveFragmentRankAdapter.setBegindate(begindate);
				idolLiveFragmentRankAdapter.setEnddate(enddate);
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				pullToRefreshListView.setEmptyView(emptyView);
				if (roomType == 1) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
					emptyImageView.setVisibility(View.VISIBLE);
				} else if (roomType == 2) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
					emptyImageView.setVisibility(View.GONE);
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == error>>>>>>");
				}
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				idolLiveFragmentRankAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadDarkLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				onRefresh = false;
				break;
			// The three load-more failure branches differ only in their tip text;
			// LOAD_MORE_TIMEOUT_ERROR also shows a toast. Rows already shown stay, and the error
			// tip replaces the loading footer.
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				onRefresh = false;
				// Undoes the increment made by LoadMoreRankLiveListDataTask. Example: page 1
				// shown, the attempt raises page to 2, the failure lowers it back to 1, and the
				// next attempt asks for page 2 again.
				page--;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				break;
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				onLoadMore = false;
				onRefresh = false;
				page--;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			case LOAD_MORE_NO_RESULT:
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				onRefresh = false;
				page--;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			default:
				break;
		}
	}

	/**
	 * Binds the views, reads the arguments, styles the screen by roomType and shows the loading
	 * overlay. It then wires every listener and registers the receiver, and starts the cache load
	 * only when autoInit is set. Listeners registered here assume this has run, since they use
	 * context, the views and the adapter it creates.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onViewCreated>>>>");
		// The application context is used for resources, inflation, the REST client and receiver
		// registration. The VIP dialog alone gets the Activity.
		context = getActivity().getApplicationContext();
		// 检测屏幕大小
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		// fragment
		rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
		liveTitlebarRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_live_title_bar);
		pullToRefreshListRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		loadDarkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading_dark);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		progressBarTextView = (TextView) view.findViewById(R.id.tv_progressbar);
		// navigator
		navigatorLinearLayout = (LinearLayout) view.findViewById(R.id.ll_navigator);
		tabNavigatorHomeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_navigator_home);
		navigatorHomeTextView = (TextView) view.findViewById(R.id.tv_navigator_home);
		navigatorHomeLineView = view.findViewById(R.id.view_navigator_home_line);
		tabNavigatorAllRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_navigator_all);
		navigatorAllTextView = (TextView) view.findViewById(R.id.tv_navigator_all);
		navigatorAllLineView = view.findViewById(R.id.view_navigator_all_line);
		// actionbar type
		actionbarTypeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_type);
		// actionbar type latest
		actionbarLatestRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_actionbar_latest);
		actionbarLatestOffLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_latest_off);
		actionbarLatestOnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_latest_on);
		// actionbar type hot
		actionbarHotRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_actionbar_hot);
		actionbarHotOffLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_hot_off);
		actionbarHotOnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_hot_on);
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		// 初始化listview空VIEW
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent_new, null);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// 初始化listview底部VIEW
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		if (getArguments() != null) {
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++getArguments != null>>>>>>");
			// Defaults when keys are missing: autoInit false, roomType 1, rankType 2 and
			// screenType 0. liveUserId and roomId become null.
			autoInit = getArguments().getBoolean("autoInit", false);
			liveUserId = getArguments().getString("liveUserId");
			roomId = getArguments().getString("roomId");
			roomType = getArguments().getInt("roomType", 1);
			rankType = getArguments().getInt("rankType", 2);
			screenType = getArguments().getInt("screenType", 0);
		} else {
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++getArguments == null>>>>>>");
		}
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++autoInit ==" + autoInit);
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++liveUserId ==" + liveUserId);
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++roomId ==" + roomId);
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++roomType ==" + roomType);
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++rankType ==" + rankType);
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++screenType ==" + screenType);
		// The dialog is built from the Activity rather than the application context, because a
		// dialog needs an Activity window.
		// 开通VIP提示框对象
		idolLiveFragmentRankNewMainvipOpenDialog = new IdolLiveFragmentRankNewMainvipOpenDialog.Builder(getActivity(), this).create();
		liveTitlebarRelativeLayout.setVisibility(View.VISIBLE);
		// roomType 2 gets the navigator tabs and a dark list background. Any other value gets the
		// action bar buttons, a white list background and grey empty-view text.
		if (roomType == 1) {
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
			navigatorLinearLayout.setVisibility(View.GONE);
			actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
			// View.setBackground exists from API 16, so older releases use setBackgroundDrawable
			// with the same drawable.
			if (Build.VERSION.SDK_INT >= 16) {
				rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
				emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
			} else {
				rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
				emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
			}
		} else if (roomType == 2) {
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
			navigatorLinearLayout.setVisibility(View.VISIBLE);
			actionbarTypeLinearLayout.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= 16) {
				rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
				emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
			} else {
				rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
				emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
			}
		} else {
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == error>>>>>>");
			navigatorLinearLayout.setVisibility(View.GONE);
			actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= 16) {
				rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
				emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
			} else {
				rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
				pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
				emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
			}
		}
		// 设置progressBar
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		// 设置动作的速率
		LinearInterpolator lir = new LinearInterpolator();
		anim.setInterpolator(lir);
		// 应用动画
		refreshImageView.startAnimation(anim);
		// The first overlay uses white text; the errorLinearLayout retry switches it to grey.
		progressBarTextView.setTextColor(context.getResources().getColor(R.color.white));
		refreshImageView.setVisibility(View.VISIBLE);
		loadDarkLinearLayout.setVisibility(View.VISIBLE);
		// pullToRefreshListView
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				// Acts only while the footer shows the error tip, so a tap during a page load does
				// nothing.
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {
						// onLoadMore is cleared first, so the check that follows passes and an
						// online tap always starts a page request.
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreRankLiveListDataTask(liveUserId, roomId);
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						onLoadMore = false;
						// 延时显示无网络提示
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
						}, 480);
					}
				}
			}
		});
		// The empty-view retry reloads the current rankType from page 1 in mode MODE_INIT_REFRESH.
		// Unlike the tab handlers, it calls startInitRankListDataTask directly and does not go
		// through startInitcacheDataTask.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				// 设置当前显示数据为loading显示
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				// 设置动作的速率
				LinearInterpolator lin = new LinearInterpolator();
				anim.setInterpolator(lin);
				// 应用动画
				refreshImageView.startAnimation(anim);
				progressBarTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
				refreshImageView.setVisibility(View.VISIBLE);
				loadDarkLinearLayout.setVisibility(View.VISIBLE);
				// pullToRefreshListView
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					// 检测网络状况
					if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
						userRankLiveNewItemArrayListTemp.clear();
					}
					if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
						userRankLiveNewFanTotalArrayListTemp.clear();
					}
					if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
						userRankLiveNewFanArrayListTemp.clear();
					}
					if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
						userRankLiveNewIdolArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					onLoadMore = false;
					rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
					currentMode = MODE_INIT_REFRESH;
					// 这句比较关键，实际上只是让正在进行刷新的值为true
					onRefresh = true;
					startInitRankListDataTask(currentMode, liveUserId, roomId);
				} else {
					// 网络获取失败，提示无网络
					// With no network, no request is started and the loading overlay set up above
					// stays visible. The handler shows the no-network state.
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// Home tab: selects rankType 2, shows itself red with an underline and greys the all tab.
		// It is ignored while onRefresh is true.
		tabNavigatorHomeRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++tabNavigatorHomeRelativeLayout onClick>>>>>>");
				if (!onRefresh) {
					// 如果当前不是刷新状态才可以改变
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorHomeLineView.setVisibility(View.VISIBLE);
					navigatorAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
					navigatorAllLineView.setVisibility(View.INVISIBLE);
					// After the first load, an offline tap only shows a toast and keeps the
					// current rows. Before it, there is no network check here;
					// INIT_CACHE_DATA_DONE shows cached rows, starts a MODE_INIT_REFRESH request
					// or shows the no-network view.
					if (hasInitFragmentcurrent) {
						if (IdolUtil.checkNet(context)) {
							// 检测网络状况
							// 设置当前显示数据为loading显示
							Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
							// 设置动作的速率
							LinearInterpolator lin = new LinearInterpolator();
							anim.setInterpolator(lin);
							// 应用动画
							refreshImageView.startAnimation(anim);
							refreshImageView.setVisibility(View.VISIBLE);
							loadDarkLinearLayout.setVisibility(View.VISIBLE);
							// pullToRefreshListView
							pullToRefreshListView.setVisibility(View.INVISIBLE);
							if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
								userRankLiveNewItemArrayListTemp.clear();
							}
							if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
								userRankLiveNewFanTotalArrayListTemp.clear();
							}
							if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
								userRankLiveNewFanArrayListTemp.clear();
							}
							if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
								userRankLiveNewIdolArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							rankType = 2;
							rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
							currentMode = MODE_PULL_DOWN_REFRESH;
							// 这句比较关键，实际上只是让正在进行刷新的值为true
							onRefresh = true;
							// The switch goes through the cache first, so saved rows of the new
							// rankType appear before the network reload. currentMode is
							// overwritten by the cache branch of the handler.
							startInitcacheDataTask();
						} else {
							// 网络获取失败，提示无网络
							// Message ON_REFRESH_NETWORK_ERROR is the no-network message shared by
							// all four tab and action bar handlers and by pull-down.
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						// 设置当前显示数据为loading显示
						Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						// 设置动作的速率
						LinearInterpolator lin = new LinearInterpolator();
						anim.setInterpolator(lin);
						// 应用动画
						refreshImageView.startAnimation(anim);
						refreshImageView.setVisibility(View.VISIBLE);
						loadDarkLinearLayout.setVisibility(View.VISIBLE);
						// pullToRefreshListView
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
							userRankLiveNewItemArrayListTemp.clear();
						}
						if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
							userRankLiveNewFanTotalArrayListTemp.clear();
						}
						if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							userRankLiveNewFanArrayListTemp.clear();
						}
						if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
							userRankLiveNewIdolArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						onLoadMore = false;
						rankType = 2;
						rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
						currentMode = MODE_INIT_REFRESH;
						// 这句比较关键，实际上只是让正在进行刷新的值为true
						onRefresh = true;
						// The clears and resets above match the branch before; only currentMode
						// differs, and the cache branch replaces it anyway.
						startInitcacheDataTask();
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
				}
			}
		});
		// All tab: selects rankType 1 and swaps the red text and underline onto itself. It is
		// ignored while onRefresh is true.
		tabNavigatorAllRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++tabNavigatorAllRelativeLayout onClick>>>>>>");
				if (!onRefresh) {
					// 如果当前不是刷新状态才可以改变
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
					navigatorHomeLineView.setVisibility(View.INVISIBLE);
					navigatorAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorAllLineView.setVisibility(View.VISIBLE);
					// Same two branches as the home tab, chosen by hasInitFragmentAll instead of
					// hasInitFragmentcurrent.
					if (hasInitFragmentAll) {
						if (IdolUtil.checkNet(context)) {
							// 检测网络状况
							// 设置当前显示数据为loading显示
							Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
							// 设置动作的速率
							LinearInterpolator lin = new LinearInterpolator();
							anim.setInterpolator(lin);
							// 应用动画
							refreshImageView.startAnimation(anim);
							refreshImageView.setVisibility(View.VISIBLE);
							loadDarkLinearLayout.setVisibility(View.VISIBLE);
							// pullToRefreshListView
							pullToRefreshListView.setVisibility(View.INVISIBLE);
							if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
								userRankLiveNewItemArrayListTemp.clear();
							}
							if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
								userRankLiveNewFanTotalArrayListTemp.clear();
							}
							if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
								userRankLiveNewFanArrayListTemp.clear();
							}
							if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
								userRankLiveNewIdolArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							rankType = 1;
							rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
							currentMode = MODE_PULL_DOWN_REFRESH;
							// 这句比较关键，实际上只是让正在进行刷新的值为true
							onRefresh = true;
							startInitcacheDataTask();
						} else {
							// 网络获取失败，提示无网络
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						// 设置当前显示数据为loading显示
						Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						// 设置动作的速率
						LinearInterpolator lin = new LinearInterpolator();
						anim.setInterpolator(lin);
						// 应用动画
						refreshImageView.startAnimation(anim);
						refreshImageView.setVisibility(View.VISIBLE);
						loadDarkLinearLayout.setVisibility(View.VISIBLE);
						// pullToRefreshListView
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
							userRankLiveNewItemArrayListTemp.clear();
						}
						if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
							userRankLiveNewFanTotalArrayListTemp.clear();
						}
						if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							userRankLiveNewFanArrayListTemp.clear();
						}
						if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
							userRankLiveNewIdolArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						onLoadMore = false;
						rankType = 1;
						rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
						currentMode = MODE_INIT_REFRESH;
						// 这句比较关键，实际上只是让正在进行刷新的值为true
						onRefresh = true;
						startInitcacheDataTask();
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
				}
			}
		});
		// The "latest" button mirrors the home tab: rankType 2, with mode MODE_PULL_DOWN_REFRESH or
		// MODE_INIT_REFRESH chosen by hasInitFragmentcurrent.
		actionbarLatestOffLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarLatestOffLinearLayout onClick>>>>>>");
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarLatestOffLinearLayout onRefresh==" + onRefresh);
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarLatestOffLinearLayout hasInitFragmentcurrent==" + hasInitFragmentcurrent);
				if (!onRefresh) {
					// 如果当前不是刷新状态才可以改变
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
					// The selected button shows its On layout and the other button its Off layout.
					// Taps on an On layout only log.
					actionbarHotOnLinearLayout.setVisibility(View.INVISIBLE);
					actionbarHotOffLinearLayout.setVisibility(View.VISIBLE);
					actionbarLatestOnLinearLayout.setVisibility(View.VISIBLE);
					actionbarLatestOffLinearLayout.setVisibility(View.INVISIBLE);
					if (hasInitFragmentcurrent) {
						if (IdolUtil.checkNet(context)) {
							// 检测网络状况
							// 设置当前显示数据为loading显示
							Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
							// 设置动作的速率
							LinearInterpolator lin = new LinearInterpolator();
							anim.setInterpolator(lin);
							// 应用动画
							refreshImageView.startAnimation(anim);
							refreshImageView.setVisibility(View.VISIBLE);
							loadDarkLinearLayout.setVisibility(View.VISIBLE);
							// pullToRefreshListView
							pullToRefreshListView.setVisibility(View.INVISIBLE);
							if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
								userRankLiveNewItemArrayListTemp.clear();
							}
							if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
								userRankLiveNewFanTotalArrayListTemp.clear();
							}
							if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
								userRankLiveNewFanArrayListTemp.clear();
							}
							if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
								userRankLiveNewIdolArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							rankType = 2;
							rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
							currentMode = MODE_PULL_DOWN_REFRESH;
							// 这句比较关键，实际上只是让正在进行刷新的值为true
							onRefresh = true;
							startInitcacheDataTask();
						} else {
							// 网络获取失败，提示无网络
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						// 设置当前显示数据为loading显示
						Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						// 设置动作的速率
						LinearInterpolator lin = new LinearInterpolator();
						anim.setInterpolator(lin);
						// 应用动画
						refreshImageView.startAnimation(anim);
						refreshImageView.setVisibility(View.VISIBLE);
						loadDarkLinearLayout.setVisibility(View.VISIBLE);
						// pullToRefreshListView
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
							userRankLiveNewItemArrayListTemp.clear();
						}
						if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
							userRankLiveNewFanTotalArrayListTemp.clear();
						}
						if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							userRankLiveNewFanArrayListTemp.clear();
						}
						if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
							userRankLiveNewIdolArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						onLoadMore = false;
						rankType = 2;
						rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
						currentMode = MODE_INIT_REFRESH;
						// 这句比较关键，实际上只是让正在进行刷新的值为true
						onRefresh = true;
						startInitcacheDataTask();
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
				}
			}
		});
		// A tap on the already selected latest button only logs and does not reload.
		actionbarLatestOnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarLatestOnLinearLayout onClick>>>>>>");
			}
		});
		// The "hot" button mirrors the "all" tab: rankType 1, with mode MODE_PULL_DOWN_REFRESH or
		// MODE_INIT_REFRESH chosen by hasInitFragmentAll.
		actionbarHotOffLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarHotOffLinearLayout onClick>>>>>>");
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarHotOffLinearLayout onRefresh ==" + onRefresh);
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarHotOffLinearLayout hasInitFragmentAll ==" + hasInitFragmentAll);
				if (!onRefresh) {
					// 如果当前不是刷新状态才可以改变
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
					actionbarHotOnLinearLayout.setVisibility(View.VISIBLE);
					actionbarHotOffLinearLayout.setVisibility(View.INVISIBLE);
					actionbarLatestOnLinearLayout.setVisibility(View.INVISIBLE);
					actionbarLatestOffLinearLayout.setVisibility(View.VISIBLE);
					if (hasInitFragmentAll) {
						if (IdolUtil.checkNet(context)) {
							// 检测网络状况
							// 设置当前显示数据为loading显示
							Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
							// 设置动作的速率
							LinearInterpolator lin = new LinearInterpolator();
							anim.setInterpolator(lin);
							// 应用动画
							refreshImageView.startAnimation(anim);
							refreshImageView.setVisibility(View.VISIBLE);
							loadDarkLinearLayout.setVisibility(View.VISIBLE);
							// pullToRefreshListView
							pullToRefreshListView.setVisibility(View.INVISIBLE);
							if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
								userRankLiveNewItemArrayListTemp.clear();
							}
							if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
								userRankLiveNewFanTotalArrayListTemp.clear();
							}
							if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
								userRankLiveNewFanArrayListTemp.clear();
							}
							if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
								userRankLiveNewIdolArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							rankType = 1;
							rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
							currentMode = MODE_PULL_DOWN_REFRESH;
							// 这句比较关键，实际上只是让正在进行刷新的值为true
							onRefresh = true;
							startInitcacheDataTask();
						} else {
							// 网络获取失败，提示无网络
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						// 设置当前显示数据为loading显示
						Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						// 设置动作的速率
						LinearInterpolator lin = new LinearInterpolator();
						anim.setInterpolator(lin);
						// 应用动画
						refreshImageView.startAnimation(anim);
						refreshImageView.setVisibility(View.VISIBLE);
						loadDarkLinearLayout.setVisibility(View.VISIBLE);
						// pullToRefreshListView
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
							userRankLiveNewItemArrayListTemp.clear();
						}
						if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
							userRankLiveNewFanTotalArrayListTemp.clear();
						}
						if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							userRankLiveNewFanArrayListTemp.clear();
						}
						if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
							userRankLiveNewIdolArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						onLoadMore = false;
						rankType = 1;
						rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
						currentMode = MODE_INIT_REFRESH;
						// 这句比较关键，实际上只是让正在进行刷新的值为true
						onRefresh = true;
						startInitcacheDataTask();
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
				}
			}
		});
		// A tap on the already selected hot button only logs and does not reload.
		actionbarHotOnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarHotOnLinearLayout onClick>>>>>>");
			}
		});
		// 初始化添加listview相关参数
		listView = pullToRefreshListView.getRefreshableView();
		// No divider, transparent cache hint and transparent selector, so rows look only as the
		// adapter's item views draw them.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// begindate and enddate are still null here unless a cache load has already run; later
		// handler branches push the real dates through the setters. roomType and rankType are
		// passed once, here.
		idolLiveFragmentRankAdapter = new IdolLiveFragmentRankNewAdapter(context, userRankLiveNewItemArrayList, userRankLiveNewFanTotalArrayListTemp, userRankLiveNewFanArrayListTemp, userRankLiveNewIdolArrayListTemp, begindate, enddate, roomType, rankType);
		listView.setAdapter(idolLiveFragmentRankAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// While the user touches or flings, setBusy(true); at rest, setBusy(false)
				// followed by a full notifyDataSetChanged.
				switch(scrollState) {
					// 当不滚动时
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						// 判断滚动到底部
						idolLiveFragmentRankAdapter.setBusy(false);
						idolLiveFragmentRankAdapter.notifyDataSetChanged();
						// At rest with the last adapter position visible, a page load starts.
						// Example: with 12 positions (0 to 11), showing position 11 starts it.
						if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
							if (!onLoadMore) {
								// 如果上拉加载更多不是正在加载数据请求状态才可以进行从服务器拉取数据
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++~onLoadMore>>>>>>");
								if (IdolUtil.checkNet(context)) {
									// 检测网络状况
									startLoadMoreRankLiveListDataTask(liveUserId, roomId);
								} else {
									// Offline: no tip appears and nothing is posted; the next idle
									// scroll checks again.
									onLoadMore = false;
								}
							} else {
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++onLoadMore>>>>>>");
							}
						}
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						idolLiveFragmentRankAdapter.setBusy(true);
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						idolLiveFragmentRankAdapter.setBusy(true);
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// 加载更多listview
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			// Pull-down resets paging and onRefresh the same way a tab reload does, in mode
			// MODE_PULL_DOWN_REFRESH, and leaves rankType unchanged.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// 检测网络状况
					if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
						userRankLiveNewItemArrayListTemp.clear();
					}
					if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
						userRankLiveNewFanTotalArrayListTemp.clear();
					}
					if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
						userRankLiveNewFanArrayListTemp.clear();
					}
					if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
						userRankLiveNewIdolArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					onLoadMore = false;
					rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
					currentMode = MODE_PULL_DOWN_REFRESH;
					// 这句比较关键，实际上只是让正在进行刷新的值为true
					onRefresh = true;
				} else {
					// 网络获取失败，提示无网络
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Starts the same page load as the scroll listener, but without checking
				// onLoadMore.
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// 检测网络状况
					startLoadMoreRankLiveListDataTask(liveUserId, roomId);
				} else {
					// 网络获取失败，提示无网络
					// Pull-up with no network sends message LOAD_MORE_NETWORK_ERROR instead of the
					// ON_REFRESH_NETWORK_ERROR used for pull-down.
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		// 接收广播相关
		IntentFilter intentFilter = new IntentFilter();
		// Actions handled by MainPageReceiver, registered as plain strings on the application
		// context.
		intentFilter.addAction("show_follow_max_dialog_live_rank");
		intentFilter.addAction("main_fragment_live_rank_follow");
		intentFilter.addAction("main_fragment_live_rank_unfollow");
		intentFilter.addAction("main_fragment_live_rank_new_init");
		// Non-null only when onViewCreated runs again on the same instance. Unregistering first
		// keeps a single live registration.
		if (mainPageReceiver != null) {
			context.unregisterReceiver(mainPageReceiver);
		}
		mainPageReceiver = new MainPageReceiver();
		context.registerReceiver(mainPageReceiver, intentFilter);
		// 添加数据
		currentMode = MODE_INIT_REFRESH;
		if (autoInit) {
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++autoInit>>>>>>");
			hasInit = true;
			startInitcacheDataTask();
		} else {
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++!autoInit>>>>>>");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onResume>>>>");
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onPause>>>>");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onDestroy>>>>");
		// The catch also covers the IllegalArgumentException Android throws when the receiver is
		// no longer registered, and a null context when no view was ever created.
		try {
			if (this.mainPageReceiver != null) {
				this.context.unregisterReceiver(this.mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the four cached lists for roomId (the item list also by rankType) and the saved dates
	 * on a new thread. For rankType 1, cacheDataFinish is true when the cached fans-total list is
	 * non-empty; for rankType 2, when the cached idol list is non-empty. The cached item list is
	 * not checked. Example: rankType 2 with 20 cached idols gives true even if no item list was
	 * saved, and the handler then shows an empty list until the reload ends.
	 */
	public void startInitcacheDataTask() {
		// Cache reads run on a worker thread, and the results go back through handler as message
		// INIT_CACHE_DATA_DONE, posted 480 ms later. Nothing in this thread touches views.
		new Thread(new Runnable() {

			@Override
			public void run() {
				boolean cacheDataFinish = false;
				ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = UserRankLiveNewListParamSharedPreference.getInstance().getUserRankLiveNewItemArrayList(IdolApplication.getContext(), roomId, rankType);
				ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = UserRankLiveNewListParamSharedPreference.getInstance().getUserRankNewLiveFanTotalArrayList(IdolApplication.getContext(), roomId);
				ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = UserRankLiveNewListParamSharedPreference.getInstance().getUserRankNewLiveFanArrayList(IdolApplication.getContext(), roomId);
				ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = UserRankLiveNewListParamSharedPreference.getInstance().getRankNewLiveIdolArrayList(IdolApplication.getContext(), roomId);
				// The begindate and enddate fields are written from this thread; the handler hands
				// them to the adapter when INIT_CACHE_DATA_DONE arrives.
				begindate = UserRankLiveNewListParamSharedPreference.getInstance().getBegindate(IdolApplication.getContext());
				enddate = UserRankLiveNewListParamSharedPreference.getInstance().getEnddate(IdolApplication.getContext());
				if (rankType == 1) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN ==");
					if (userRankLiveNewFanTotalArrayListTemp == null || userRankLiveNewFanTotalArrayListTemp.size() <= 0) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewFanTotalArrayListTemp == null>>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewFanTotalArrayListTemp ==" + userRankLiveNewFanTotalArrayListTemp);
						// A cached fans list is only logged; its absence does not make
						// cacheDataFinish false.
						if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewFanArrayListTemp ==" + userRankLiveNewFanArrayListTemp);
						}
						cacheDataFinish = true;
					}
				} else if (rankType == 2) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL ==");
					if (userRankLiveNewIdolArrayListTemp == null || userRankLiveNewIdolArrayListTemp.size() <= 0) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewFanTotalArrayListTemp == null>>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>===userRankLiveNewIdolArrayListTemp ==" + userRankLiveNewIdolArrayListTemp);
						cacheDataFinish = true;
					}
				}
				// Message.obtain takes a message from the global pool. The Bundle carries the
				// lists, which may be null, and the handler's null checks skip any missing list.
				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("userRankLiveNewItemArrayListTemp", userRankLiveNewItemArrayListTemp);
				bundle.putParcelableArrayList("userRankLiveNewFanTotalArrayListTemp", userRankLiveNewFanTotalArrayListTemp);
				bundle.putParcelableArrayList("userRankLiveNewFanArrayListTemp", userRankLiveNewFanArrayListTemp);
				bundle.putParcelableArrayList("userRankLiveNewIdolArrayListTemp", userRankLiveNewIdolArrayListTemp);
				message.setData(bundle);
				//获得list之后发送
				handler.sendMessageDelayed(message, INIT_CACHE_DATA_DONE_DELAYED);
			}
		}).start();
	}

	/**
	 * Each call starts a new thread that rebuilds the rows from the current source lists. The
	 * handler and the follow and unfollow broadcasts call it.
	 */
	public void startInitRankListDetailDataTask() {
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++startInitRankListDetailDataTask>>>>>>>>>>>>>");
		InitRankListDetailDataTask initRankListDetailDataTask = new InitRankListDetailDataTask();
		initRankListDetailDataTask.start();
	}

	/**
	 * Each call starts a thread that appends the latest page list, fan or idol by rankType, to the
	 * rows.
	 */
	public void startLoadMoreRankListDetailDataTask() {
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++startLoadMoreRankListDetailDataTask>>>>>>>>>>>>>");
		LoadMoreRankListDetailDataTask loadMoreRankListDetailDataTask = new LoadMoreRankListDetailDataTask();
		loadMoreRankListDetailDataTask.start();
	}

	/**
	 * mode is fixed here. rankType, rankRequestType, page and count are read when the thread runs.
	 */
	public void startInitRankListDataTask(int mode, String liveUserId, String roomId) {
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++startInitRankListDataTask>>>>>>>>>>>>>");
		InitRankListDataTask initRankListDataTask = new InitRankListDataTask(mode, liveUserId, roomId);
		initRankListDataTask.start();
	}

	/**
	 * The page number is not passed in; the thread increments page when it runs.
	 */
	public void startLoadMoreRankLiveListDataTask(String liveUserId, String roomId) {
		Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++startLoadMoreRankLiveListDataTask>>>>>>>>>>>>>");
		LoadMoreRankLiveListDataTask mLRankLiveListDataTask = new LoadMoreRankLiveListDataTask(liveUserId, roomId);
		mLRankLiveListDataTask.start();
	}

	/**
	 * Receives four actions: the follow-limit dialog, follow, unfollow, and the init trigger for
	 * fragments created without autoInit.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("show_follow_max_dialog_live_rank")) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++MainReceiver 直播魔豆榜 - 显示关注上限对话框对话框>>>>");
				Bundle bundleExtra = intent.getExtras();
				int followNum = bundleExtra.getInt("followNum");
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum ==" + followNum);
				// Limit by getUserIsVip: 1 gives 3000, while 2 and any other value give 800, each
				// with its own tip text. The dialog shows once followNum reaches the limit, so a
				// value of 0 shows it at 800 but not at 799.
				if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++author == 会员用户>>>>>>");
					if (followNum >= 3000) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
						idolLiveFragmentRankNewMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
						idolLiveFragmentRankNewMainvipOpenDialog.show();
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
					}
				} else if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 2) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++author == 过期会员用户>>>>>>");
					if (followNum >= 800) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
						idolLiveFragmentRankNewMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
						idolLiveFragmentRankNewMainvipOpenDialog.show();
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++author == 非会员用户>>>>>>");
					if (followNum >= 800) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
						idolLiveFragmentRankNewMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
						idolLiveFragmentRankNewMainvipOpenDialog.show();
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					}
				}
			} else if (intent.getAction().equals("main_fragment_live_rank_follow")) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====main_fragment_live_rank_follow>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++bundleExtra !=null>>>>>>");
					String userId = null;
					userId = bundleExtra.getString("userId");
					// The id is rejected when null, empty, or the literal text "null" in any
					// letter case.
					if (userId == null || userId.equalsIgnoreCase("") || userId.equalsIgnoreCase("null")) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++userId == null>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++userId != null>>>>>>");
						if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++userRankLiveNewFanArrayListTemp !=null>>>>>>");
							for (int i = 0; i < userRankLiveNewFanArrayListTemp.size(); i++) {
								UserRankLiveNew userRankLiveNew = userRankLiveNewFanArrayListTemp.get(i);
								UserInfo userInfo = userRankLiveNew.getUser_info();
								if (userInfo != null && userInfo.get_id() != null) {
									// The first entry whose id matches, ignoring case, is changed
									// and the search stops. Only the fans list is searched, not
									// the fans-total or idol lists.
									if (userInfo.get_id().equalsIgnoreCase(userId)) {
										userInfo.setBi_follow(0);
										break;
									}
								}
							}
							// Rows are rebuilt even when no entry matched. The rebuild ends in
							// INIT_RANK_DATA_DONE, or INIT_NO_RESULT for an empty idol list, and
							// both clear onRefresh and onLoadMore.
							startInitRankListDetailDataTask();
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++userRankArrayListTemp ==null>>>>>>");
						}
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			} else if (intent.getAction().equals("main_fragment_live_rank_unfollow")) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====main_fragment_live_rank_unfollow>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++bundleExtra !=null>>>>>>");
					String userId = null;
					userId = bundleExtra.getString("userId");
					if (userId == null || userId.equalsIgnoreCase("") || userId.equalsIgnoreCase("null")) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++=userId == null>>>>>>");
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++=userId != null>>>>>>");
						if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++=userRankLiveNewFanArrayListTemp !=null>>>>>>");
							for (int i = 0; i < userRankLiveNewFanArrayListTemp.size(); i++) {
								UserRankLiveNew userRankLiveNew = userRankLiveNewFanArrayListTemp.get(i);
								UserInfo userInfo = userRankLiveNew.getUser_info();
								if (userInfo != null && userInfo.get_id() != null) {
									if (userInfo.get_id().equalsIgnoreCase(userId)) {
										// Unfollow mirrors follow, with bi_follow set to 1.
										userInfo.setBi_follow(1);
										break;
									}
								}
							}
							startInitRankListDetailDataTask();
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
						}
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}
			} else if (intent.getAction().equals("main_fragment_live_rank_new_init")) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>=====main_fragment_live_rank_new_init>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++bundleExtra !=null>>>>>>");
					// getInt returns 0 for a missing key, so a broadcast without the extra matches
					// fragments whose screenType is TYPE_SCREEN_FULL_OFF.
					int senceType = bundleExtra.getInt("screenType");
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++screenType ==" + senceType);
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>+++++IdolLiveFragmentRankNew.this.screenType ==" + screenType);
					if (senceType == IdolLiveFragmentRankNew.this.screenType) {
						// Fragments with autoInit already started their load in onViewCreated, so
						// only the others start one here.
						if (autoInit == false) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++autoInit>>>>>>");
							hasInit = true;
							startInitcacheDataTask();
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++!autoInit>>>>>>");
						}
					}
				}
			}
		}
	}

	/**
	 * 内部类启动线程加载下一页
	 */
	class LoadMoreRankLiveListDataTask extends Thread {

		private String liveUserId;

		private String roomId;

		public String getLiveUserId() {
			return liveUserId;
		}

		public void setLiveUserId(String liveUserId) {
			this.liveUserId = liveUserId;
		}

		public String getRoomId() {
			return roomId;
		}

		public void setRoomId(String roomId) {
			this.roomId = roomId;
		}

		/**
		 * liveUserId is stored, but both page requests below key on roomId.
		 */
		public LoadMoreRankLiveListDataTask(String liveUserId, String roomId) {
			super();
			this.liveUserId = liveUserId;
			this.roomId = roomId;
		}

		@Override
		public void run() {
			super.run();
			// The channel id, IMEI and MAC from IdolUtil go into every request this thread builds.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++mac ==" + mac);
			// Incremented before the request, so the first page load after a reset asks for page
			// 2. The failure messages decrement it again.
			page++;
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++page ==" + page);
			// Set on this thread, after the scroll listener has already checked it.
			onLoadMore = true;
			// rankType 1 pages the fans list and rankType 2 the idol list. The fans-total list is
			// never paged. Any other rankType sends nothing and posts no message.
			if (rankType == 1) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN>>>>");
				UserRankLiveNewFanListRequest userRankLiveNewFanListRequest = new UserRankLiveNewFanListRequest.Builder(channelId, imei, mac, roomId, page, count).create();
				restHttpUtil.request(userRankLiveNewFanListRequest, new ResponseListener<UserRankLiveNewFanListResponse>() {

					@Override
					public void onComplete(UserRankLiveNewFanListResponse userRankLiveNewFanListResponse) {
						if (userRankLiveNewFanListResponse != null) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewFanListResponse != null");
							UserRankLiveNew[] userRankItemList = userRankLiveNewFanListResponse.list;
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankItemList ==" + userRankItemList);
							// The page list keeps only the newest page, which
							// LoadMoreRankListDetailDataTask appends to the rows.
							if (userRankLiveNewFanArrayList != null && userRankLiveNewFanArrayList.size() != 0) {
								userRankLiveNewFanArrayList.clear();
							}
							if (userRankItemList != null && userRankItemList.length > 0) {
								int length = userRankItemList.length;
								int oldSize = 0;
								// oldSize, the number of fans already loaded, offsets the rank
								// numbers of the new page.
								if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewFanArrayListTemp != null>>>>>>");
									oldSize = userRankLiveNewFanArrayListTemp.size();
								} else {
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewFanArrayListTemp != null>>>>>>");
									oldSize = 0;
								}
								// 名次接在已加载的数据之后
								for (int i = 0; i < length; i++) {
									UserRankLiveNew userRankLiveNew = userRankItemList[i];
									// Rank numbers continue from the loaded ones. Example: with 10
									// loaded, the entries of the new page get 11, 12 and so on.
									userRankLiveNew.setRankNum(oldSize + i + 1);
									userRankLiveNewFanArrayList.add(userRankLiveNew);
									// Each entry goes both into the page list, which becomes new
									// rows, and into the running Temp list, whose size numbers the
									// next page.
									userRankLiveNewFanArrayListTemp.add(userRankLiveNew);
								}
								handler.sendEmptyMessage(LOAD_MORE_RANK_DATA_DETAIL_DONE);
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankVideoListResponse == null");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + e.toString());
						// Several codes share one message. Network unavailable and network
						// error both send LOAD_MORE_NETWORK_ERROR. Both timeouts send
						// LOAD_MORE_TIMEOUT_ERROR. Server error and unlisted codes send
						// LOAD_MORE_NO_RESULT, the same as an empty or null response.
						switch(e.getCode()) {
							case // 网络不可用
							10094:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case // 登陆失败
							10114:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 登陆失败>>>>");
								// Login failed posts nothing, so onLoadMore keeps the true value
								// set above.
								break;
							case // 用户没有登陆
							10115:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							case // 网络错误
							10097:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case // 服务端错误
							10096:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case //服务器响应超时
							10098:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case //服务器请求超时
							10099:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
						}
					}
				});
			} else if (rankType == 2) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL>>>>");
				// Idol page request with the same page and count as the fans one.
				UserRankLiveNewIdolListRequest userRankLiveNewIdolListRequest = new UserRankLiveNewIdolListRequest.Builder(channelId, imei, mac, roomId, page, count).create();
				restHttpUtil.request(userRankLiveNewIdolListRequest, new ResponseListener<UserRankLiveNewIdolListResponse>() {

					@Override
					public void onComplete(UserRankLiveNewIdolListResponse userRankLiveNewIdolListResponse) {
						if (userRankLiveNewIdolListResponse != null) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewIdolListResponse != null");
							UserRankLiveNew[] userRankItemList = userRankLiveNewIdolListResponse.list;
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankItemList ==" + userRankItemList);
							// As with fans, the idol page list is emptied so it holds only this
							// page.
							if (userRankLiveNewIdolArrayList != null && userRankLiveNewIdolArrayList.size() != 0) {
								userRankLiveNewIdolArrayList.clear();
							}
							if (userRankItemList != null && userRankItemList.length > 0) {
								int length = userRankItemList.length;
								int oldSize = 0;
								if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewIdolArrayListTemp != null>>>>>>");
									oldSize = userRankLiveNewIdolArrayListTemp.size();
								} else {
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewIdolArrayListTemp != null>>>>>>");
									oldSize = 0;
								}
								// 名次接在已加载的数据之后
								for (int i = 0; i < length; i++) {
									UserRankLiveNew userRankLiveNew = userRankItemList[i];
									// Same numbering as the fans page: oldSize plus the position
									// plus one.
									userRankLiveNew.setRankNum(oldSize + i + 1);
									userRankLiveNewIdolArrayList.add(userRankLiveNew);
									userRankLiveNewIdolArrayListTemp.add(userRankLiveNew);
								}
								handler.sendEmptyMessage(LOAD_MORE_RANK_DATA_DETAIL_DONE);
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankVideoListResponse == null");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + e.toString());
						// Same code mapping as the fans page request: 10094 and 10097 network,
						// 10098 and 10099 timeout, 10115 login, 10114 nothing, anything else no
						// result.
						switch(e.getCode()) {
							case // 网络不可用
							10094:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case // 登陆失败
							10114:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 登陆失败>>>>");
								break;
							case // 用户没有登陆
							10115:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							case // 网络错误
							10097:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case // 服务端错误
							10096:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case //服务器响应超时
							10098:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case //服务器请求超时
							10099:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
						}
					}
				});
			}
		}
	}

	/**
	 * 初始化数据线程
	 */
	class InitRankListDataTask extends Thread {

		/**
		 * Only MODE_INIT_REFRESH and MODE_PULL_DOWN_REFRESH are handled in the mode switches, so
		 * any other value posts nothing on an empty or failed load.
		 */
		private int mode;

		private String liveUserId;

		private String roomId;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getLiveUserId() {
			return liveUserId;
		}

		public void setLiveUserId(String liveUserId) {
			this.liveUserId = liveUserId;
		}

		public String getRoomId() {
			return roomId;
		}

		public void setRoomId(String roomId) {
			this.roomId = roomId;
		}

		/**
		 * mode is fixed for the life of the task. liveUserId and roomId come from the caller, who
		 * passes the field values.
		 */
		public InitRankListDataTask(int mode, String liveUserId, String roomId) {
			super();
			this.mode = mode;
			this.liveUserId = liveUserId;
			this.roomId = roomId;
		}

		@Override
		public void run() {
			super.run();
			// The channel id, IMEI and MAC from IdolUtil go into each request built here.
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++channelId ==" + chanelId);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++mac ==" + mac);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++liveUserId ==" + liveUserId);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++roomId ==" + roomId);
			// Only rankType 1 with rankRequestType
			// USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL or
			// USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN, or rankType 2, issues a request. Any
			// other combination sends nothing and posts no message.
			if (rankType == 1) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN>>>>");
				if (rankRequestType == USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++rankRequestType == USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL ==");
					// The fans-total request is keyed by liveUserId; the fans and idol requests
					// use roomId.
					UserRankLiveNewFanTotalListRequest _UserRankVideoListRequest = new UserRankLiveNewFanTotalListRequest.Builder(chanelId, imei, mac, liveUserId, page, count).create();
					restHttpUtil.request(_UserRankVideoListRequest, new ResponseListener<UserRankLiveNewFanTotalListResponse>() {

						@Override
						public void onComplete(UserRankLiveNewFanTotalListResponse _UserRankLiveNewFanTotalListResponse) {
							if (_UserRankLiveNewFanTotalListResponse != null) {
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewFanTotalListResponse != null");
								UserRankLiveNew[] userRankNewItemList = _UserRankLiveNewFanTotalListResponse.list;
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankNewItemList ==" + userRankNewItemList);
								// The previous fans-total entries are dropped only once a response
								// object arrives; on an exception the list keeps whatever it held.
								if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
									userRankLiveNewFanTotalArrayListTemp.clear();
								}
								if (userRankNewItemList != null && userRankNewItemList.length > 0) {
									for (int i = 0; i < userRankNewItemList.length; i++) {
										UserRankLiveNew userRankLive = userRankNewItemList[i];
										// Ranks are numbered 1 to n from the list position alone;
										// page does not enter the numbering.
										userRankLive.setRankNum(i + 1);
										Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>>>++++++++++++++++++userRankLive ==" + userRankLive);
										userRankLiveNewFanTotalArrayListTemp.add(userRankLive);
									}
									// The fans-total list is saved under roomId before the handler
									// is told, so a later cache load can find it.
									UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanTotalArrayList(IdolLiveFragmentRankNew.this.context, userRankLiveNewFanTotalArrayListTemp, roomId);
									handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_DONE);
								} else {
									// An empty result is still saved, overwriting any earlier
									// fans-total cache for this room.
									UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanTotalArrayList(IdolLiveFragmentRankNew.this.context, userRankLiveNewFanTotalArrayListTemp, roomId);
									// Both modes post INIT_RANK_DATA_FAN_TOTAL_FAIL. The fans total
									// and fans paths never distinguish mode MODE_INIT_REFRESH from
									// MODE_PULL_DOWN_REFRESH.
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
									}
								}
							} else {
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankVideoListResponse == null");
								switch(mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
										break;
								}
							}
						}

						/*网络获取发生异常*/
						@Override
						public void onRestException(RestException error) {
							// Every code except 10114 posts INIT_RANK_DATA_FAN_TOTAL_FAIL, so a
							// failed fans-total step still leads on to the fans step.
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + error.toString());
							int errorCode = error.getCode();
							switch(errorCode) {
								case // network not available
								10094:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络不可用>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
									}
									break;
								case // network error
								10097:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络错误>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
									}
									break;
								case // request timeout
								10099:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器请求超时>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
									}
									break;
								case // response timeout
								10098:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器响应超时>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
									}
									break;
								case // server error
								10096:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器错误>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
									}
									break;
								case // user not logged in
								10115:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 用户没有登陆>>>>");
									// This case posts INIT_RANK_DATA_FAN_TOTAL_FAIL whatever the
									// mode.
									handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
									break;
								case // login failed
								10114:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 登陆失败>>>>");
									// Login failed posts nothing, so the fan chain stops here
									// without reaching INIT_RANK_DATA_DONE.
									break;
								default:
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_TOTAL_FAIL);
											break;
									}
									break;
							}
						}
					});
				} else if (rankRequestType == USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++rankRequestType == USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN ==");
					// The fans request is keyed by roomId, with the current page and count.
					UserRankLiveNewFanListRequest _UserRankVideoListRequest = new UserRankLiveNewFanListRequest.Builder(chanelId, imei, mac, roomId, page, count).create();
					restHttpUtil.request(_UserRankVideoListRequest, new ResponseListener<UserRankLiveNewFanListResponse>() {

						@Override
						public void onComplete(UserRankLiveNewFanListResponse _UserRankLiveNewFanListResponse) {
							if (_UserRankLiveNewFanListResponse != null) {
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewFanListResponse != null");
								UserRankLiveNew[] userRankNewItemList = _UserRankLiveNewFanListResponse.list;
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankNewItemList ==" + userRankNewItemList);
								// The earlier fans entries are dropped only once a response object
								// arrives.
								if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
									userRankLiveNewFanArrayListTemp.clear();
								}
								if (userRankNewItemList != null && userRankNewItemList.length > 0) {
									for (int i = 0; i < userRankNewItemList.length; i++) {
										UserRankLiveNew userRankLive = userRankNewItemList[i];
										// Ranks are numbered 1 to n in response order; the
										// load-more path continues this numbering from the list
										// size.
										userRankLive.setRankNum(i + 1);
										Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>>>++++++++++++++++++userRankLive ==" + userRankLive);
										userRankLiveNewFanArrayListTemp.add(userRankLive);
									}
									// The fans list is saved under roomId before the handler is
									// told. An empty result below also saves, overwriting the
									// cache.
									UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanArrayList(IdolLiveFragmentRankNew.this.context, userRankLiveNewFanArrayListTemp, roomId);
									// INIT_RANK_DATA_FAN_DONE signals fans data. Every empty, null
									// or failed fans load posts INIT_RANK_DATA_FAN_FAIL.
									handler.sendEmptyMessage(INIT_RANK_DATA_FAN_DONE);
								} else {
									UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanArrayList(IdolLiveFragmentRankNew.this.context, userRankLiveNewFanArrayListTemp, roomId);
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
									}
								}
							} else {
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankVideoListResponse == null");
								switch(mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
										break;
								}
							}
						}

						/*网络获取发生异常*/
						@Override
						public void onRestException(RestException error) {
							// Every code except 10114 posts INIT_RANK_DATA_FAN_FAIL, so the rows
							// are still built from whatever the lists hold.
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + error.toString());
							int errorCode = error.getCode();
							switch(errorCode) {
								case // network not available
								10094:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络不可用>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
									}
									break;
								case // network error
								10097:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络错误>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
									}
									break;
								case // request timeout
								10099:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器请求超时>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
									}
									break;
								case // response timeout
								10098:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器响应超时>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
									}
									break;
								case // server error
								10096:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器错误>>>>");
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
									}
									break;
								case // user not logged in
								10115:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 用户没有登陆>>>>");
									// This case posts INIT_RANK_DATA_FAN_FAIL whatever the mode.
									handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
									break;
								case // login failed
								10114:
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 登陆失败>>>>");
									// Login failed posts nothing, so the fan chain stops here
									// without building rows.
									break;
								default:
									switch(mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(INIT_RANK_DATA_FAN_FAIL);
											break;
									}
									break;
							}
						}
					});
				}
			} else if (rankType == 2) {
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL>>>>");
				// The idol request is keyed by roomId with the current page and count. Only this
				// path reads begindate and enddate from a response.
				UserRankLiveNewIdolListRequest _UserRankVideoListRequest = new UserRankLiveNewIdolListRequest.Builder(chanelId, imei, mac, roomId, page, count).create();
				restHttpUtil.request(_UserRankVideoListRequest, new ResponseListener<UserRankLiveNewIdolListResponse>() {

					@Override
					public void onComplete(UserRankLiveNewIdolListResponse _UserRankLiveNewIdolListResponse) {
						if (_UserRankLiveNewIdolListResponse != null) {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewIdolListResponse != null");
							UserRankLiveNew[] userRankNewItemList = _UserRankLiveNewIdolListResponse.list;
							// The dates are taken and saved before the list is checked, so they
							// change even when the idol list comes back empty.
							begindate = _UserRankLiveNewIdolListResponse.begindate;
							enddate = _UserRankLiveNewIdolListResponse.enddate;
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankNewItemList ==" + userRankNewItemList);
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++begindate ==" + begindate);
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++enddate ==" + enddate);
							UserRankLiveNewListParamSharedPreference.getInstance().setBegindate(IdolLiveFragmentRankNew.this.context, begindate);
							UserRankLiveNewListParamSharedPreference.getInstance().setEnddate(IdolLiveFragmentRankNew.this.context, enddate);
							// The earlier idol entries are dropped only once a response object
							// arrives.
							if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
								userRankLiveNewIdolArrayListTemp.clear();
							}
							if (userRankNewItemList != null && userRankNewItemList.length > 0) {
								for (int i = 0; i < userRankNewItemList.length; i++) {
									UserRankLiveNew userRankLive = userRankNewItemList[i];
									// Ranks are numbered 1 to n in response order.
									userRankLive.setRankNum(i + 1);
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>>>++++++++++++++++++userRankLive ==" + userRankLive);
									userRankLiveNewIdolArrayListTemp.add(userRankLive);
								}
								// The idol list is saved under roomId before the handler is told,
								// so a later cache load marks the cache usable.
								UserRankLiveNewListParamSharedPreference.getInstance().setRankNewLiveIdolArrayList(IdolLiveFragmentRankNew.this.context, userRankLiveNewIdolArrayListTemp, roomId);
								// INIT_RANK_DATA_DETAIL_DONE is posted only when at least one idol
								// entry arrived.
								handler.sendEmptyMessage(INIT_RANK_DATA_DETAIL_DONE);
							} else {
								UserRankLiveNewListParamSharedPreference.getInstance().setRankNewLiveIdolArrayList(IdolLiveFragmentRankNew.this.context, userRankLiveNewIdolArrayListTemp, roomId);
								// Unlike the fan paths, the idol path posts a different code per
								// mode. Empty results, null responses, server errors and unlisted
								// codes give INIT_NO_RESULT for mode MODE_INIT_REFRESH and
								// PULL_TO_REFRESH_NO_RESULT for mode MODE_PULL_DOWN_REFRESH.
								switch(mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_NO_RESULT);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										break;
								}
							}
						} else {
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewIdolListResponse == null");
							switch(mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
							}
						}
					}

					/*网络获取发生异常*/
					@Override
					public void onRestException(RestException error) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + error.toString());
						int errorCode = error.getCode();
						switch(errorCode) {
							case // network not available
							10094:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络不可用>>>>");
								// Network unavailable and network errors give INIT_NETWORK_ERROR or
								// ON_REFRESH_NETWORK_ERROR. Request and response timeouts give
								// INIT_TIMEOUT_ERROR or PULL_TO_REFRESH_TIMEOUT_ERROR.
								switch(mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_NETWORK_ERROR);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
										break;
								}
								break;
							case // network error
							10097:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络错误>>>>");
								switch(mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_NETWORK_ERROR);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
										break;
								}
								break;
							case // request timeout
							10099:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器请求超时>>>>");
								switch(mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
										break;
								}
								break;
							case // response timeout
							10098:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器响应超时>>>>");
								switch(mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
										break;
								}
								break;
							case // server error
							10096:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器错误>>>>");
								switch(mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_NO_RESULT);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										break;
								}
								break;
							case // user not logged in
							10115:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 用户没有登陆>>>>");
								// USER_UN_LOGIN is posted for either mode, outside the mode switch.
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							case // login failed
							10114:
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 登陆失败>>>>");
								// Login failed posts nothing, so the overlay and onRefresh keep
								// the state the reload set.
								break;
							default:
								switch(mode) {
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
	}

	/*
	 * InitRankListDetailDataTask
	 */
	class InitRankListDetailDataTask extends Thread {

		/**
		 * Rebuilds the flattened rows. rankType 1 adds a header row (itemType 2) and one row
		 * (itemType 3) when fans-total data exists, then a header (itemType 4) and one row
		 * (itemType 5) per fan. Example: fans total present and 3 fans gives 6 rows. rankType 2
		 * adds a header (itemType 0) and one row (itemType 1) per idol, so 4 idols give 5 rows.
		 */
		@Override
		public void run() {
			super.run();
			if (rankType == 1) {
				//——————————————————————————————————————————————————————————————粉丝排行start——————————————————————————————————————————————————————————————
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN>>>>");
				// The rows are cleared first, so each build starts from scratch and repeated
				// builds do not pile up.
				if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					userRankLiveNewItemArrayListTemp.clear();
				}
				if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
					// The fans-total entries are not added as rows. A single itemType 3 row stands
					// for them, and the adapter gets the list itself through
					// setUserRankLiveNewFanTotalArrayList.
					UserRankLiveNew userRankLiveNewTitle = new UserRankLiveNew();
					userRankLiveNewTitle.setItemType(2);
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewTitle ==" + userRankLiveNewTitle);
					userRankLiveNewItemArrayListTemp.add(userRankLiveNewTitle);
					/**
					 * *********************************************** item line 0 start *************************************************
					 */
					UserRankLiveNew userRankLiveNew = new UserRankLiveNew();
					userRankLiveNew.setItemType(3);
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNew ==" + userRankLiveNew);
					userRankLiveNewItemArrayListTemp.add(userRankLiveNew);
					/**
					 * *********************************************** item line 0 end *************************************************
					 */
				}
				// With no fans entries, the fans header is skipped as well, so no empty section
				// header appears.
				if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
					UserRankLiveNew userRankLiveNewNowTitle = new UserRankLiveNew();
					userRankLiveNewNowTitle.setItemType(4);
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewNowTitle ==" + userRankLiveNewNowTitle);
					userRankLiveNewItemArrayListTemp.add(userRankLiveNewNowTitle);
					/**
					 * *********************************************** RANK item line 0 start *************************************************
					 */
					for (int i = 0; i < userRankLiveNewFanArrayListTemp.size(); i++) {
						UserRankLiveNew userRankLiveNewItem = userRankLiveNewFanArrayListTemp.get(i);
						userRankLiveNewItem.setItemType(5);
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewItem ==" + userRankLiveNewItem);
						// The top three positions get rankType 0, 1 and 2, and every later
						// position gets 3. The source objects themselves are changed, so the fans
						// list carries these types too.
						if (i == 0) {
							userRankLiveNewItem.setRankType(0);
						} else if (i == 1) {
							userRankLiveNewItem.setRankType(1);
						} else if (i == 2) {
							userRankLiveNewItem.setRankType(2);
						} else {
							userRankLiveNewItem.setRankType(3);
						}
						userRankLiveNewItemArrayListTemp.add(userRankLiveNewItem);
					}
				}
				/**
				 * *********************************************** RANK item line 0 end *************************************************
				 */
				if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewFanTotalArrayListTemp != null>>>>>>");
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewFanTotalArrayListTemp.size ==" + userRankLiveNewFanTotalArrayListTemp.size());
					for (int i = 0; i < userRankLiveNewFanTotalArrayListTemp.size(); i++) {
						UserRankLiveNew userRankLiveNewFanTotal = userRankLiveNewFanTotalArrayListTemp.get(i);
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewFanTotal ==" + userRankLiveNewFanTotal);
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewFanTotalArrayListTemp == null>>>>>>");
				}
				if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewItemArrayListTemp != null>>>>>>");
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewItemArrayListTemp.size ==" + userRankLiveNewItemArrayListTemp.size());
					for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
						UserRankLiveNew userRankLiveNew = userRankLiveNewItemArrayListTemp.get(i);
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNew ==" + userRankLiveNew);
					}
				} else {
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewItemArrayListTemp == null>>>>>>");
				}
				// The fan branch always saves the list under roomId and rankType and always sends
				// INIT_RANK_DATA_DONE after 480 ms, even when both source lists were empty and the
				// saved list is empty.
				UserRankLiveNewListParamSharedPreference.getInstance().setUserRankLiveNewItemArrayList(IdolApplication.getContext(), userRankLiveNewItemArrayListTemp, roomId, rankType);
				handler.sendEmptyMessageDelayed(INIT_RANK_DATA_DONE, 60 * 8);
				//——————————————————————————————————————————————————————————————粉丝排行end——————————————————————————————————————————————————————————————
			} else if (rankType == 2) {
				//——————————————————————————————————————————————————————————————偶像排行start——————————————————————————————————————————————————————————————
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL>>>>");
				// Cleared first, as in the fan branch.
				if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
					userRankLiveNewItemArrayListTemp.clear();
				}
				if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
					// The idol header row is added only when there is at least one idol entry.
					UserRankLiveNew userRankLiveNewIdolTitle = new UserRankLiveNew();
					userRankLiveNewIdolTitle.setItemType(0);
					Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewIdolTitle ==" + userRankLiveNewIdolTitle);
					userRankLiveNewItemArrayListTemp.add(userRankLiveNewIdolTitle);
					/**
					 * *********************************************** RANK item line 0 start *************************************************
					 */
					for (int i = 0; i < userRankLiveNewIdolArrayListTemp.size(); i++) {
						UserRankLiveNew userRankLiveNewItem = userRankLiveNewIdolArrayListTemp.get(i);
						userRankLiveNewItem.setItemType(1);
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewItem ==" + userRankLiveNewItem);
						// Same top-three marking as the fans rows: rankType 0, 1 and 2, then 3 for
						// the rest.
						if (i == 0) {
							userRankLiveNewItem.setRankType(0);
						} else if (i == 1) {
							userRankLiveNewItem.setRankType(1);
						} else if (i == 2) {
							userRankLiveNewItem.setRankType(2);
						} else {
							userRankLiveNewItem.setRankType(3);
						}
						userRankLiveNewItemArrayListTemp.add(userRankLiveNewItem);
					}
					if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewItemArrayListTemp != null>>>>>>");
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewItemArrayListTemp.size ==" + userRankLiveNewItemArrayListTemp.size());
						for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
							UserRankLiveNew userRankLiveNew = userRankLiveNewItemArrayListTemp.get(i);
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNew ==" + userRankLiveNew);
						}
					} else {
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewItemArrayListTemp == null>>>>>>");
					}
					// Saved under roomId and rankType 2, and INIT_RANK_DATA_DONE follows after 60
					// * 8, that is 480 ms.
					UserRankLiveNewListParamSharedPreference.getInstance().setUserRankLiveNewItemArrayList(IdolApplication.getContext(), userRankLiveNewItemArrayListTemp, roomId, rankType);
					handler.sendEmptyMessageDelayed(INIT_RANK_DATA_DONE, 60 * 8);
					/**
					 * *********************************************** RANK item line 0 end *************************************************
					 */
				} else {
					// When there are no idol rows, the cleared (empty) list is still saved, so the
					// cache for this room and rank type is overwritten. Then INIT_NO_RESULT is sent
					// with no delay instead of the delayed INIT_RANK_DATA_DONE.
					UserRankLiveNewListParamSharedPreference.getInstance().setUserRankLiveNewItemArrayList(IdolApplication.getContext(), userRankLiveNewItemArrayListTemp, roomId, rankType);
					handler.sendEmptyMessage(INIT_NO_RESULT);
				}
				//——————————————————————————————————————————————————————————————偶像排行end——————————————————————————————————————————————————————————————
			}
		}
	}

	/*
	 * LoadMoreRankListDetailDataTask
	 */
	class LoadMoreRankListDetailDataTask extends Thread {

		/**
		 * Appends the latest page to the rows. Unlike InitRankListDetailDataTask, it adds no
		 * header rows and does not clear the existing rows.
		 */
		@Override
		public void run() {
			super.run();
			if (rankType == 1) {
				//——————————————————————————————————————————————————————————————粉丝排行start——————————————————————————————————————————————————————————————
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN>>>>");
				// Reads the fans page list, which holds only the page just loaded.
				if (userRankLiveNewFanArrayList != null && userRankLiveNewFanArrayList.size() > 0) {
					/**
					 * *********************************************** RANK item line 0 start *************************************************
					 */
					for (int i = 0; i < userRankLiveNewFanArrayList.size(); i++) {
						UserRankLiveNew userRankLiveNewItem = userRankLiveNewFanArrayList.get(i);
						userRankLiveNewItem.setItemType(5);
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewItem ==" + userRankLiveNewItem);
						// Every appended row gets rankType 3, the style used after the top three,
						// whatever its position.
						userRankLiveNewItem.setRankType(3);
						userRankLiveNewItemArrayListTemp.add(userRankLiveNewItem);
					}
					// The copy into the shown list runs on the handler, ahead of the delayed
					// LOAD_MORE_RANK_DATA_DONE, which repeats it.
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() != 0) {
								userRankLiveNewItemArrayList.clear();
							}
							if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
								for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
									UserRankLiveNew userRankLiveNewItem = userRankLiveNewItemArrayListTemp.get(i);
									userRankLiveNewItemArrayList.add(userRankLiveNewItem);
								}
							}
						}
					});
					// 60 * 8 is a 480 ms delay. An empty page sends LOAD_MORE_NO_RESULT at once
					// instead, and the displayed list is left as it was.
					handler.sendEmptyMessageDelayed(LOAD_MORE_RANK_DATA_DONE, 60 * 8);
					/**
					 * *********************************************** RANK item line 0 end *************************************************
					 */
				} else {
					// Posted at once; the handler lowers page and shows the footer tip.
					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
				}
				//——————————————————————————————————————————————————————————————粉丝排行end——————————————————————————————————————————————————————————————
			} else if (rankType == 2) {
				//——————————————————————————————————————————————————————————————偶像排行start——————————————————————————————————————————————————————————————
				Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL>>>>");
				// Same steps for the idol page list, with itemType 1 rows.
				if (userRankLiveNewIdolArrayList != null && userRankLiveNewIdolArrayList.size() > 0) {
					/**
					 * *********************************************** RANK item line 0 start *************************************************
					 */
					for (int i = 0; i < userRankLiveNewIdolArrayList.size(); i++) {
						UserRankLiveNew userRankLiveNewItem = userRankLiveNewIdolArrayList.get(i);
						userRankLiveNewItem.setItemType(1);
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewItem ==" + userRankLiveNewItem);
						userRankLiveNewItem.setRankType(3);
						userRankLiveNewItemArrayListTemp.add(userRankLiveNewItem);
					}
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() != 0) {
								userRankLiveNewItemArrayList.clear();
							}
							if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
								for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
									UserRankLiveNew userRankLiveNewItem = userRankLiveNewItemArrayListTemp.get(i);
									userRankLiveNewItemArrayList.add(userRankLiveNewItem);
								}
							}
						}
					});
					handler.sendEmptyMessageDelayed(LOAD_MORE_RANK_DATA_DONE, 60 * 8);
					/**
					 * *********************************************** RANK item line 0 end *************************************************
					 */
				} else {
					// An empty idol page is handled as in the fan branch: the page number goes
					// back and the footer tip appears.
					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
				}
				//——————————————————————————————————————————————————————————————偶像排行end——————————————————————————————————————————————————————————————
			}
		}
	}



}
