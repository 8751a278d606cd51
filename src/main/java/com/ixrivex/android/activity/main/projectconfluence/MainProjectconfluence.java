/*
 * Shows a paged list of Projectconfluence items, filled from a per-type shared-preference cache
 * and then from the server through RestHttpUtil. onViewCreated builds the views, registers a
 * broadcast receiver and starts a thread that reads the cache and posts INIT_CACHE_DATA_DONE to
 * the handler. Worker threads run the init and load-more requests, append parsed items to
 * projectconfluenceItemTempArrayList and post a message code. doHandlerStuff then copies that list
 * into the displayed list, or shows the empty view or a toast. The fields page, currentMode,
 * sysTime and the temp list are shared between the listeners, the worker threads and the handler.
 */
package com.ixrivex.android.activity.main.projectconfluence;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.GetProjectconfluenceListRequest;
import com.ixrivex.android.apis.GetProjectconfluenceListResponse;
import com.ixrivex.android.apis.bean.Projectconfluence;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainProjectconfluenceListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * A fragment for one list tab; refresh(), from RefreshListener, starts a pull-down refresh when
 * the list view exists.
 */
public class MainProjectconfluence extends BaseFragment implements RefreshListener {

	private static final String TAG = "MainProjectconfluence";

	/**
	 * Values for the "mainProjectType" argument: 100740 sends a null type with each request and
	 * 100741 sends "1". The value, turned into a string, is also the key under which the list,
	 * server time and total count are cached.
	 */
	public static final int MAIN_PROJECT_TYPE_CONFLUENCE = 100740;
	public static final int MAIN_PROJECT_TYPE_CONFLUENCE_WELFARE = 100741;
	
	private int mainProjectType = MAIN_PROJECT_TYPE_CONFLUENCE;
	
	/**
	 * Message codes for the success paths; workers post them and doHandlerStuff acts on them.
	 */
	private static final int INIT_CACHE_DATA_DONE = 17040;
	private static final int INIT_PROJECT_CONFLUENCE_DATA_LIST_DONE = 17041;
	private static final int LOAD_MORE_PROJECT_CONFLUENCE_DATA_LIST_DONE = 17044;
	
	/**
	 * Failure codes by phase: the INIT_* codes show the empty view, the LOAD_MORE_* codes step
	 * page back, and the pull-down codes only end the refresh and may show a toast.
	 */
	private static final int INIT_NO_RESULT = 1077;//初始化时候没有结果
	private static final int INIT_NETWORK_ERROR = 1014;//初始化时候网络不可用
	private static final int INIT_TIMEOUT_ERROR = 1089;//初始化时候链接超时
	private static final int LOAD_MORE_NO_RESULT = 1008;//加载更多时，没有返回数据
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;//加载更多时，服务器请求超时
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;//加载更多时，网络异常
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;//下拉刷新时，没有返回数据
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;//下拉刷新时，请求超时
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;//下拉刷新的时，网络异常
	
	private static final int USER_UN_LOGIN = 17441;//用户未登录
	
	/**
	 * Holds the application context, not the activity, so the receiver is registered on it and
	 * onDestroy must unregister from the same object.
	 */
	private Context context;
	private LinearLayout errorLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	
	private RestHttpUtil restHttpUtil;
	private MainPageReceiver mainPageReceiver;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Makes the receiver act on its broadcast at most once per fragment, because it is set true
	 * and never reset.
	 */
	private boolean onInitData = false;
	
	private ImageManager imageManager;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private TextView refreshTextView;

	private MainProjectconfluenceAdapter mainFragmentProjectconfluenceAdapter;

	/**
	 * Tells InitProjectconfluenceDataListTask which set of failure codes to post. It starts as
	 * MODE_INIT_REFRESH, is set back to that on an error-area tap, and becomes
	 * MODE_PULL_DOWN_REFRESH on a pull-down.
	 */
	private int currentMode = MODE_INIT_REFRESH;

	/**
	 * The list shown on screen; the adapter gets this same object at creation and again through
	 * setProjectconfluenceArrayList, and it is changed only in doHandlerStuff.
	 */
	private ArrayList<Projectconfluence> projectconfluenceItemArrayList = new ArrayList<Projectconfluence>();
	/**
	 * Collects items across pages on the worker threads; the handler rebuilds the displayed list
	 * from it. It is cleared before each page-1 request, so a fresh fetch replaces the old items
	 * instead of adding to them.
	 */
	private ArrayList<Projectconfluence> projectconfluenceItemTempArrayList = new ArrayList<Projectconfluence>();

	/**
	 * 1-based page number sent with each request. Load-more raises it before asking, and every
	 * load-more failure handler lowers it again.
	 */
	private int page = 1;
	/**
	 * Page size sent to the server; the mode checks compare list size with the literal 10, which
	 * matches this value.
	 */
	private int count = 10;
	/**
	 * Both values come from the latest response. sysTime is compared with each item's end time and
	 * passed to the adapter.
	 */
	private int projectconfluenceAllcount;//所有的活动汇项目总数
	private String sysTime;
	
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	private String type;
	
	/**
	 * Receives the worker threads' message codes and passes each one to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * The single place where results and failures change the UI, chosen by msg.what. Cases that
	 * finish a request call onRefreshComplete so the pull indicator stops.
	 */
	public void doHandlerStuff(Message msg) {

			switch (msg.what) {

			case INIT_NO_RESULT://初始化时，没有返回数据
			{
				Logger.LOG(TAG, ">>>>>>++++++初始化时，没有返回数据>>>>");

				// Allows only pull-down so the user can pull to retry. setEmptyView shows the
				// error image and text whenever the list has no rows, and tapping that area
				// retries through the click listener.
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);

				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_project_confluence_empty));

				mainFragmentProjectconfluenceAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();

				// Swaps the loading placeholder text for the list, whose empty view now carries
				// the message.
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
			}
			break;
			case INIT_NETWORK_ERROR://初始化时，网络不可用
			{
				Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
				
				/****************显示的提示是空页占位字符，醒目地可以让用户点击********************************/

				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);

				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

				mainFragmentProjectconfluenceAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();

				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
			}
			break;
			case INIT_TIMEOUT_ERROR://初始化时，链接超时
			{
				Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
				
				/****************显示的提示是空页占位字符，醒目地可以让用户点击********************************/

				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				// Same as the network case except for the timeout text; pull-down stays the only
				// gesture.
				pullToRefreshListView.setEmptyView(emptyView);

				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

				mainFragmentProjectconfluenceAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();

				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

			}
			break;
			case LOAD_MORE_NO_RESULT: //加载更多时，没有返回结果
			{
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");

				// Undoes the increment made before the load-more request, or at the offline
				// pull-up, so the next pull-up asks for the same page again. Example: page 2,
				// request for 3 returns nothing, page goes back to 2.
				page--;
				pullToRefreshListView.onRefreshComplete();

			}
			break;
			case LOAD_MORE_TIMEOUT_ERROR: //加载更多时，请求超时
			{
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");

				page--;
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

			}
			break;
			case LOAD_MORE_NETWORK_ERROR: //加载更多时，网络异常
			{
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");

				page--;
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));

			}
			break;
			case PULL_TO_REFRESH_NO_RESULT: //下拉刷新时，没有返回结果
			{
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");

				// Keeps the rows already on screen. The pull-down listener has already reset page
				// to 1 and emptied the temp list before the request.
				pullToRefreshListView.onRefreshComplete();
			}
			break;
			case PULL_TO_REFRESH_TIMEOUT_ERROR: //下拉刷新时，请求超时
			{
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");

				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			}
			break;
			case ON_REFRESH_NETWORK_ERROR: //下拉刷新时，网络异常
			{
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");

				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			}
			break;
			case USER_UN_LOGIN: //用户未登录
			{
				Logger.LOG(TAG, ">>>>>>++++++++用户未登录>>>>");

				// Opens the login screen. The same code is posted by both request tasks on server
				// code 10115.
				IdolUtil.jumpTouserLogin();

			}
			break;
			case INIT_CACHE_DATA_DONE: {
				Logger.LOG(TAG, ">>>>>>++++++++初始化缓存数据完成>>>>");
				// The bundle filled by startInitcacheDataTask or, in principle, any sender of this
				// code. It holds the flag, the cached list, the server time and the total count.
				Bundle bundleExtra = msg.getData();

				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");

					boolean cacheDataFinish = bundleExtra.getBoolean("cacheDataFinish");
					// These locals shadow the fields of the same names, so the field is always
					// written with the this. prefix below.
					ArrayList<Projectconfluence> projectconfluenceItemArrayList = bundleExtra.getParcelableArrayList("projectconfluenceItemArrayList");
					String sysTime = bundleExtra.getString("sysTime");
					int allcount = bundleExtra.getInt("allcount");

					Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish);
					Logger.LOG(TAG, ">>>>>>++++++projectconfluenceItemArrayList ==" + projectconfluenceItemArrayList);
					Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
					Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

					// True only when the cache held a non-empty list.
					if (cacheDataFinish) {
						Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
						// Both lists are reset and filled with the same cached items. A later
						// load-more then appends page 2 after these items in the temp list.
						if (null != this.projectconfluenceItemArrayList && this.projectconfluenceItemArrayList.size() > 0) {
							this.projectconfluenceItemArrayList.clear();
						}
						this.projectconfluenceItemTempArrayList.clear();

						if (projectconfluenceItemArrayList != null && projectconfluenceItemArrayList.size() > 0) {

							for (int w = 0; w < projectconfluenceItemArrayList.size(); w++) {
								Projectconfluence projectconfluenceItem = projectconfluenceItemArrayList.get(w);
								this.projectconfluenceItemArrayList.add(projectconfluenceItem);
								this.projectconfluenceItemTempArrayList.add(projectconfluenceItem);
							}

						}

						// Fewer than 10 items means no further page, so only pull-down is allowed;
						// 10 or more also enables pull-up. Example: 7 cached items gives
						// PULL_FROM_START.
						if (projectconfluenceItemArrayList != null && projectconfluenceItemArrayList.size() < 10) {
							pullToRefreshListView.setMode(Mode.PULL_FROM_START);
						} else {
							pullToRefreshListView.setMode(Mode.BOTH);
						}

						mainFragmentProjectconfluenceAdapter.setSysTime(sysTime);
						mainFragmentProjectconfluenceAdapter.setProjectconfluenceArrayList(this.projectconfluenceItemArrayList);
						mainFragmentProjectconfluenceAdapter.notifyDataSetChanged();

						refreshTextView.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						pullToRefreshListView.onRefreshComplete();

						// With a network, after showing the cache it scrolls to the top, disables
						// pull-up and puts the list into its refreshing state after a 100 ms
						// delay, so fresh data replaces the cached copy.
						if (IdolUtil.checkNet(context)) {
							pullToRefreshListView.setMode(Mode.PULL_FROM_START);
							listView.setSelection(0);
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									pullToRefreshListView.setRefreshing(false);
								}
							}, 100);
						}

					} else {

						Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");

						// No usable cache: fetch page 1 in currentMode, which is MODE_INIT_REFRESH
						// on the first start, or show the network error empty view when offline.
						if (IdolUtil.checkNet(context)) {
							startInitProjectconfluenceDataListTask(currentMode,type);
						} else {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}

			} 
			break;
			// The temp list now holds the fresh page because it was emptied before the request, so
			// copying it gives exactly the server result.
			case INIT_PROJECT_CONFLUENCE_DATA_LIST_DONE: {
				Logger.LOG(TAG, ">>>>>>++++++++初始化活动汇列表数据完成>>>>");

				if (projectconfluenceItemArrayList != null && projectconfluenceItemArrayList.size() > 0) {
					projectconfluenceItemArrayList.clear();
				}
				if (null != projectconfluenceItemTempArrayList && projectconfluenceItemTempArrayList.size() > 0) {

					for (int q = 0; q < projectconfluenceItemTempArrayList.size(); q++) {
						Projectconfluence projectconfluenceItem = projectconfluenceItemTempArrayList.get(q);
						projectconfluenceItemArrayList.add(projectconfluenceItem);
					}

				}

				// Same 10-item rule as for the cache: a short first page leaves pull-up off.
				if (projectconfluenceItemArrayList != null && projectconfluenceItemArrayList.size() < 10) {
					pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				} else {
					pullToRefreshListView.setMode(Mode.BOTH);
				}

				// Server time from the response, set on the shared field by the worker.
				mainFragmentProjectconfluenceAdapter.setSysTime(sysTime);
				mainFragmentProjectconfluenceAdapter.setProjectconfluenceArrayList(projectconfluenceItemArrayList);
				mainFragmentProjectconfluenceAdapter.notifyDataSetChanged();

				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();

			}
			break;
			// The temp list holds every page fetched so far, so rebuilding from it shows all of
			// them. Example: page 1 with 10 items and page 2 with 6 items shows 16 rows.
			case LOAD_MORE_PROJECT_CONFLUENCE_DATA_LIST_DONE: {
				Logger.LOG(TAG, ">>>>>>+++++++加载更多活动汇列表数据完成>>>>");

				if (projectconfluenceItemArrayList != null && projectconfluenceItemArrayList.size() > 0) {
					projectconfluenceItemArrayList.clear();
				}
				if (null != projectconfluenceItemTempArrayList && projectconfluenceItemTempArrayList.size() > 0) {

					for (int q = 0; q < projectconfluenceItemTempArrayList.size(); q++) {
						Projectconfluence projectconfluenceItem = projectconfluenceItemTempArrayList.get(q);
						projectconfluenceItemArrayList.add(projectconfluenceItem);
					}

				}
				
				// Pull-up stays on after any successful load-more, whatever its size. A following
				// empty page arrives as LOAD_MORE_NO_RESULT, which steps page back.
				pullToRefreshListView.setMode(Mode.BOTH);

				mainFragmentProjectconfluenceAdapter.setSysTime(sysTime);
				mainFragmentProjectconfluenceAdapter.setProjectconfluenceArrayList(projectconfluenceItemArrayList);
				mainFragmentProjectconfluenceAdapter.notifyDataSetChanged();

				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();

			}
			break;
			default:
				break;

			}
	}

	public static MainProjectconfluence newInstance() {
		MainProjectconfluence mainProjectconfluence = new MainProjectconfluence();
		return mainProjectconfluence;
	}

	/**
	 * params may carry the int "mainProjectType"; without it the fragment uses
	 * MAIN_PROJECT_TYPE_CONFLUENCE.
	 */
	public static MainProjectconfluence newInstance(Bundle params) {
		MainProjectconfluence mainProjectconfluence = new MainProjectconfluence();
		mainProjectconfluence.setArguments(params);
		return mainProjectconfluence;
	}

	public MainProjectconfluence() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_fragment_tab_project_confluence, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Logger.LOG(TAG, ">>>>+++++onViewCreated>>>>");
		
		// Views, adapter, listeners and the receiver are all set up here before the cache task
		// starts. The handler messages touch every one of them.
		context = this.getActivity().getApplicationContext();
		restHttpUtil = RestHttpUtil.getInstance(context);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;
		deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
		
		imageManager = IdolApplication.getImageLoader();
		
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);
		
		if(getArguments()!=null)
		{
			Logger.LOG(TAG, ">>>>=====getArguments != null>>>>>>>");
			// A missing key also falls back to MAIN_PROJECT_TYPE_CONFLUENCE.
			mainProjectType = getArguments().getInt("mainProjectType", MAIN_PROJECT_TYPE_CONFLUENCE);
		}
		
		Logger.LOG(TAG, ">>>>=====mainProjectType ==" + mainProjectType);
		
		// Any value other than the two constants leaves type at its default, null, the same as
		// 100740.
		if(mainProjectType == MAIN_PROJECT_TYPE_CONFLUENCE)
		{
			type = null;
		}else if(mainProjectType == MAIN_PROJECT_TYPE_CONFLUENCE_WELFARE)
		{
			type = "1";
		}
		
		Logger.LOG(TAG, ">>>>=====type ==" + type);
		
		// Until the first message arrives only the loading text is visible.
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshTextView.setVisibility(View.VISIBLE);
		
		
		
		// Inflated without a parent; it is attached through setEmptyView only in the INIT_*
		// failure cases.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);

		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Tapping the error area restarts from page 1 in init mode and shows the loading text
		// again. Offline, it posts INIT_NETWORK_ERROR, which restores the error view.
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {
					
					if (null != projectconfluenceItemTempArrayList && projectconfluenceItemTempArrayList.size() > 0) {
						projectconfluenceItemTempArrayList.clear();
					}
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitProjectconfluenceDataListTask(currentMode, type);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}

			}
		});

		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		
		mainFragmentProjectconfluenceAdapter = new MainProjectconfluenceAdapter(context, projectconfluenceItemArrayList);
		
		listView.setAdapter(mainFragmentProjectconfluenceAdapter);
		// Sets the adapter's busy flag while the list is dragged or flung. On idle it clears the
		// flag and calls notifyDataSetChanged so visible rows are drawn again with the flag off.
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_FLING:
					mainFragmentProjectconfluenceAdapter.setBusy(true);
					break;
				case SCROLL_STATE_IDLE:
					mainFragmentProjectconfluenceAdapter.setBusy(false);
					mainFragmentProjectconfluenceAdapter.notifyDataSetChanged();
					break;
				case SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentProjectconfluenceAdapter.setBusy(true);
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// Starts with pull-down only; the data handlers decide later whether pull-up is enabled.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);

		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");

				// Clearing the temp list and resetting page before the request makes the response
				// replace, not extend, the list; currentMode makes failures use the pull-down
				// codes.
				if (IdolUtil.checkNet(context)) {

					if (null != projectconfluenceItemTempArrayList && projectconfluenceItemTempArrayList.size() > 0) {
						projectconfluenceItemTempArrayList.clear();
					}
					page = 1;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitProjectconfluenceDataListTask(currentMode, type);
				} else {
					// Offline: only ends the refresh and shows a toast, leaving the list as it is.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");

				if (IdolUtil.checkNet(context)) {
					// The task raises page itself before asking for it.
					startLoadMoreProjectconfluenceDataListTask(type);
				} else {
					// The handler steps page back for this message, so advance it as a load-more run does.
					page = page + 1;
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}

			}

		});

		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>==============onLastItemVisible>>>>");

			}

		});

		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {

			}
		});

		// A broadcast with this action makes the receiver check the cache again, once per
		// fragment.
		IntentFilter filter = new IntentFilter();
		filter.addAction("square_init_project_confluence_data");
		mainPageReceiver = new MainPageReceiver();
		context.registerReceiver(mainPageReceiver, filter);

		// Started last because its message uses the views, adapter and listView set up above.
		startInitcacheDataTask();

	}

	@Override
	public void refresh() {
		// Does nothing if onViewCreated has not run yet.
		if(pullToRefreshListView != null)
		{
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
		Logger.LOG(TAG, ">>>>+++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		// The receiver is registered on the application context and is removed only here. Any
		// exception from unregistering, such as IllegalArgumentException for a receiver that is
		// not registered, is printed and ignored.
		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the cached list, server time and total count for the current type on a new thread. It
	 * then posts them in one bundle as INIT_CACHE_DATA_DONE, so the UI is touched only in
	 * doHandlerStuff.
	 */
	public void startInitcacheDataTask() {
		new Thread(new Runnable() {

			@Override
			public void run() {

				boolean cacheDataFinish = false;
				// All three reads use the same key, ""+mainProjectType, so the two tab types keep
				// separate caches.
				ArrayList<Projectconfluence> projectconfluenceItemArrayList = MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().getProjectconfluenceArrayList(context,""+mainProjectType);
				
				String sysTime = MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().getProjectconfluenceSysTime(context,""+mainProjectType);
				int allcount = MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().getProjectconfluenceAllcount(context,""+mainProjectType);

				if (projectconfluenceItemArrayList != null && projectconfluenceItemArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===projectconfluenceItemArrayList ==" + projectconfluenceItemArrayList);
					cacheDataFinish = true;
				} else {
					Logger.LOG(TAG, ">>>>>>>===projectconfluenceItemArrayList == null>>>>>>>");
					cacheDataFinish = false;
				}

				// Message.obtain takes a message from Android's pool instead of allocating one.
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("projectconfluenceItemArrayList", projectconfluenceItemArrayList);
				bundle.putString("sysTime", sysTime);
				bundle.putInt("allcount", allcount);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Each call starts a new thread; calls made close together run as separate requests against
	 * the same shared page and temp list.
	 */
	public void startInitProjectconfluenceDataListTask(int mode,String type) {
		Logger.LOG(TAG, ">>>>>>++++++startInitProjectconfluenceDataListTask>>>>>>>>>>>>>");
		new InitProjectconfluenceDataListTask(mode,type).start();
	}

	public void startLoadMoreProjectconfluenceDataListTask(String type) {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreProjectconfluenceDataListTask>>>>>>>>>>>>>");
		new LoadMoreProjectconfluenceDataListTask(type).start();
	}

	/**
	 * Handles the cache-check broadcast once. With a cached list and a network it only starts a
	 * pull-down refresh and does not load the cached items into the list. Without a cache it
	 * fetches page 1 or shows the network error.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("square_init_project_confluence_data")) {

				Logger.LOG(TAG, ">>>>>>>>>>=====初始化活动汇数据>>>>>>");
				
				if(!onInitData)
				{
					onInitData = true;
					
					boolean cacheDataFinish = false;
					// Reads the preferences directly inside onReceive instead of on a worker
					// thread.
					ArrayList<Projectconfluence> projectconfluenceItemArrayList = MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().getProjectconfluenceArrayList(context,""+mainProjectType);
					String sysTime = MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().getProjectconfluenceSysTime(context,""+mainProjectType);
					int allcount = MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().getProjectconfluenceAllcount(context,""+mainProjectType);

					if (projectconfluenceItemArrayList != null && projectconfluenceItemArrayList.size() > 0) {
						Logger.LOG(TAG, ">>>>>>>===projectconfluenceItemArrayList ==" + projectconfluenceItemArrayList);
						cacheDataFinish = true;
					} else {
						Logger.LOG(TAG, ">>>>>>>===projectconfluenceItemArrayList == null>>>>>>>");
						cacheDataFinish = false;
					}

					Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish);
					Logger.LOG(TAG, ">>>>>>++++++projectconfluenceItemArrayList ==" + projectconfluenceItemArrayList);
					Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
					Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

					if (cacheDataFinish) {
						Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
						if (IdolUtil.checkNet(context)) {
							pullToRefreshListView.setMode(Mode.PULL_FROM_START);
							listView.setSelection(0);
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									pullToRefreshListView.setRefreshing(false);
								}
							}, 100);
						}

					} else {

						Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");

						if (IdolUtil.checkNet(context)) {
							startInitProjectconfluenceDataListTask(currentMode,type);
						} else {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					}
				}
			}

		}

	}

	/**
	 * Fetches the page held in the shared page field and reports through the handler. mode only
	 * decides which failure code is posted; a non-empty or empty result is handled the same way in
	 * every mode.
	 */
	class InitProjectconfluenceDataListTask extends Thread {

		private int mode;
		private String type;
		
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
		
		public InitProjectconfluenceDataListTask(int mode,String type) {
			this.mode = mode;
			this.type = type;
		}

		@Override
		public void run() {
			super.run();

			// These device values are sent with every list request.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			// page and count are read from the fragment fields when the thread runs, not when the
			// task is created.
			GetProjectconfluenceListRequest getProjectconfluenceListRequest = new GetProjectconfluenceListRequest.Builder(channelId, imei, mac, page, count, 0, type).create();
			restHttpUtil.request(getProjectconfluenceListRequest, new ResponseListener<GetProjectconfluenceListResponse>() {

				/**
				 * 获取活动汇列表成功后的回调
				 * 
				 * @param response
				 */
				@Override
				public void onComplete(final GetProjectconfluenceListResponse response) {

					// A non-null response updates the shared total count and server time before
					// its items are checked.
					if (response != null) {

						Logger.LOG(TAG, ">>>>>>++++++GetProjectconfluenceListResponse != null");
						Projectconfluence[] projectconfluenceItemListTemp = response.list;
						projectconfluenceAllcount = response.allcount;
						sysTime = response.sys_time;

						Logger.LOG(TAG, ">>>>>>++++++projectconfluenceItemList ==" + projectconfluenceItemListTemp);
						Logger.LOG(TAG, ">>>>>>++++++projectconfluenceAllcount ==" + projectconfluenceAllcount);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);

						// An empty or null list posts INIT_NO_RESULT in every mode, including
						// pull-down, so the empty view takes over in that case too.
						if (projectconfluenceItemListTemp!= null && projectconfluenceItemListTemp.length > 0) {

							for (int i = 0; i < projectconfluenceItemListTemp.length; i++) {
								
								Projectconfluence projectconfluenceItem = projectconfluenceItemListTemp[i];
								
								// 0: 未结束, 1: 已结束
								projectconfluenceItem.setItemType(0);
								
								// An item is marked ended (1) only when both its end time and the
								// server time are present, not "null", and parse as longs with the
								// end earlier. Example: end 1500 and server time 2000 gives 1;
								// equal times stay 0.
								if (projectconfluenceItem != null && projectconfluenceItem.getEnd_time() != null
										&& !projectconfluenceItem.getEnd_time().equalsIgnoreCase("") && !projectconfluenceItem.getEnd_time().equalsIgnoreCase("null")
										&& sysTime != null && !sysTime.equalsIgnoreCase("")
										&& !sysTime.equalsIgnoreCase("null")) {
									Long end_time_lon = Long.valueOf(projectconfluenceItem.getEnd_time());
									Long sysTime_lon = Long.valueOf(sysTime);

									Logger.LOG(TAG, ">>>>>>++++++endTimeLon ==" + end_time_lon);
									Logger.LOG(TAG, ">>>>>>++++++sysTimeLon ==" + sysTime_lon);

									if (end_time_lon < sysTime_lon) {
										projectconfluenceItem.setItemType(1);
									}

								}
								
								// Added after any items already in the temp list; it was emptied
								// before a page-1 request.
								projectconfluenceItemTempArrayList.add(projectconfluenceItem);
							}

							// The whole temp list is cached only after a non-empty result, so an
							// empty or failed fetch never replaces the cached copy.
							MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().setProjectconfluenceArrayList(context, projectconfluenceItemTempArrayList,""+mainProjectType);
							MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().setProjectconfluenceAllcount(context, projectconfluenceAllcount,""+mainProjectType);
							MainFragmentMainProjectconfluenceListParamSharedPreference.getInstance().setProjectconfluenceSysTime(context, sysTime,""+mainProjectType);

							handler.sendEmptyMessage(INIT_PROJECT_CONFLUENCE_DATA_LIST_DONE);

						} else {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}

					} else {
						Logger.LOG(TAG, ">>>>>>++++++GetProjectconfluenceListResponse == null");
						// A null response gives the no-result code for the current mode; any other
						// mode value posts nothing.
						switch (mode) {
						case MODE_INIT_REFRESH: {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
							break;
						case MODE_PULL_DOWN_REFRESH: {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
							break;
						default:
							break;
						}

					}

				}

				/**
				 * 返回错误码，根据错误码处理获取活动汇列表过程中的错误
				 * 
				 * @param e
				 */
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					int errorCode = e.getCode();
					// Codes map to messages for the current mode. 10094 and 10097 become network
					// errors, 10098 and 10099 become timeouts, and 10096, 10114 and unknown codes
					// become no result. 10115 opens login.
					switch (errorCode) {
					case 10094: {
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						switch (mode) {
						case MODE_INIT_REFRESH: {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
							break;
						case MODE_PULL_DOWN_REFRESH: {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
							break;
						default:
							break;
						}

					}
						break;
					case 10114: {
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						switch (mode) {
						case MODE_INIT_REFRESH: {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
							break;
						case MODE_PULL_DOWN_REFRESH: {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
							break;
						default:
							break;
						}
					}
						break;
					// Login is required: posts USER_UN_LOGIN whatever the mode.
					case 10115: {
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
						break;
					case 10097: {
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						switch (mode) {
						case MODE_INIT_REFRESH: {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
							break;
						case MODE_PULL_DOWN_REFRESH: {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
							break;
						default:
							break;
						}
					}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						switch (mode) {
						case MODE_INIT_REFRESH: {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						}
							break;
						case MODE_PULL_DOWN_REFRESH: {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}
							break;
						default:
							break;
						}

						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						switch (mode) {
						case MODE_INIT_REFRESH: {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						}
							break;
						case MODE_PULL_DOWN_REFRESH: {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						}
							break;
						default:
							break;
						}
						break;
					case 10096: {
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						switch (mode) {
						case MODE_INIT_REFRESH: {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
							break;
						case MODE_PULL_DOWN_REFRESH: {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
							break;
						default:
							break;
						}
					}
						break;
					default:
						switch (mode) {
						case MODE_INIT_REFRESH: {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
							break;
						case MODE_PULL_DOWN_REFRESH: {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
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
	 * Fetches the next page and appends it to the temp list. Failures post LOAD_MORE_* codes,
	 * whose handlers lower page again.
	 */
	class LoadMoreProjectconfluenceDataListTask extends Thread {

		private String type;
		
		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public LoadMoreProjectconfluenceDataListTask(String type) {
			this.type = type;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);

			// Raised on the worker thread before the request. Example: after page 1 the request
			// asks for page 2, and a failure sets page back to 1.
			page = page + 1;

			Logger.LOG(TAG, ">>>>>page ==" + page);

			GetProjectconfluenceListRequest getProjectconfluenceListRequest = new GetProjectconfluenceListRequest.Builder(channelId, imei, mac, page, count, 0, type).create();
			restHttpUtil.request(getProjectconfluenceListRequest, new ResponseListener<GetProjectconfluenceListResponse>() {

				/**
				 * 获取活动汇列表成功后的回调
				 * 
				 * @param response
				 */
				@Override
				public void onComplete(final GetProjectconfluenceListResponse response) {

					if (response != null) {

						Logger.LOG(TAG, ">>>>>>++++++GetProjectconfluenceListResponse != null");
						Projectconfluence[] projectconfluenceItemListTemp = response.list;
						// As in the init task, the shared total and server time take the newest
						// response's values even for a later page.
						projectconfluenceAllcount = response.allcount;
						sysTime = response.sys_time;

						Logger.LOG(TAG, ">>>>>>++++++projectconfluenceItemList ==" + projectconfluenceItemListTemp);
						Logger.LOG(TAG, ">>>>>>++++++projectconfluenceAllcount ==" + projectconfluenceAllcount);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);

						// An empty page posts LOAD_MORE_NO_RESULT and returns before anything is
						// appended, so the list and cache stay as they are.
						if (projectconfluenceItemListTemp == null || projectconfluenceItemListTemp.length == 0) {
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							return;
						}

						for (int i = 0; i < projectconfluenceItemListTemp.length; i++) {
							
							Projectconfluence projectconfluenceItem = projectconfluenceItemListTemp[i];
							
							// 0: 未结束, 1: 已结束
							projectconfluenceItem.setItemType(0);
							
							if (projectconfluenceItem != null && projectconfluenceItem.getEnd_time() != null
									&& !projectconfluenceItem.getEnd_time().equalsIgnoreCase("") && !projectconfluenceItem.getEnd_time().equalsIgnoreCase("null")
									&& sysTime != null && !sysTime.equalsIgnoreCase("")
									&& !sysTime.equalsIgnoreCase("null")) {
								Long end_time_lon = Long.valueOf(projectconfluenceItem.getEnd_time());
								Long sysTime_lon = Long.valueOf(sysTime);

								Logger.LOG(TAG, ">>>>>>++++++endTimeLon ==" + end_time_lon);
								Logger.LOG(TAG, ">>>>>>++++++sysTimeLon ==" + sysTime_lon);

								if (end_time_lon < sysTime_lon) {
									projectconfluenceItem.setItemType(1);
								}

							}
							
							// Appended after all earlier pages, so the handler can rebuild the
							// full list from the temp list.
							projectconfluenceItemTempArrayList.add(projectconfluenceItem);
						}

						// Unlike the init task, later pages are not written to the cache, so the
						// cache keeps only what the last init fetch saved.
						handler.sendEmptyMessage(LOAD_MORE_PROJECT_CONFLUENCE_DATA_LIST_DONE);

					} else {
						Logger.LOG(TAG, ">>>>>>++++++GetProjectconfluenceListResponse == null");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}

				}

				/**
				 * 返回错误码，根据错误码处理获取活动汇列表过程中的错误
				 * 
				 * @param e
				 */
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					int errorCode = e.getCode();
					// Same codes as the init task, but unknown codes become a network error here
					// instead of no result, and 10114 has no case of its own, so it also falls to
					// that default.
					switch (errorCode) {
					case 10094: {
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
					}
						break;
					case 10115: {
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
						break;
					case 10097: {
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
					}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);

						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10096: {
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
						break;
					default:
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					}

				}

			});

		}

	}

	/**
	 * Static nested, so it keeps no implicit reference to the fragment. It hands each message to
	 * doHandlerStuff on the fragment passed to WeakReferenceHandler.
	 */
	private static class myHandler extends WeakReferenceHandler<MainProjectconfluence> {

		public myHandler(MainProjectconfluence mainProjectconfluence) {
			super(mainProjectconfluence);
		}

		@Override
		public void handleMessage(MainProjectconfluence mainProjectconfluence, Message msg) {
			mainProjectconfluence.doHandlerStuff(msg);
		}
	}

}
