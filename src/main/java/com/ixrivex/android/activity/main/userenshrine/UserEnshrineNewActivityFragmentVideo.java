/*
 * Shows the user's saved video list in a pull-to-refresh list, first from a shared-preferences
 * cache and then from paged server requests. Loading starts in onViewCreated, either at once when
 * the autoInit argument is true or when an init broadcast arrives. startInitcacheDataTask,
 * InitMainDataTask, LoadMoreMainDataTask and InitUserEnshrineRemoveDataTask each run on their own
 * thread and report back only by sending message codes to handler. doHandlerStuff then rebuilds
 * the adapter's list from the accumulated page list and switches the spinner, footer, empty view
 * and pull mode. The fields page, onLoadMore, sysTime and userEnshrineDataArrayListTemp are shared
 * between those threads and the handler, and each load-more failure steps page back by one so the
 * same page is asked for again.
 */
package com.ixrivex.android.activity.main.userenshrine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import com.ixrivex.android.apis.UserEnshrineListVideoRequest;
import com.ixrivex.android.apis.UserEnshrineListVideoResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.bean.UserEnshrineVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.api.UsercollectionListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Fragment that owns the list views and all paging state. Create it through newInstance, passing a
 * Bundle with the boolean "autoInit" if the list should load as soon as the view exists rather
 * than waiting for a broadcast.
 */
public class UserEnshrineNewActivityFragmentVideo extends BaseFragment {
	/**
	 * The constants below are the msg.what codes sent to handler and read in doHandlerStuff. Their
	 * values only need to be distinct, since a repeated value would be a duplicate case label in
	 * that switch and fail to compile.
	 */
	private static final String TAG = "UserEnshrineNewActivityFragmentVideo";
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int USER_UN_LOGIN = 17441;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NO_RESULT = 1007;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int INIT_ENSHRINE_LIST_DATA_DONE = 10477;
	private static final int LOAD_MORE_ENSHRINE_LIST_DATA_DONE = 10478;
	private static final int INIT_ENSHRINE_REMOVE_DONE = 147505;
	private static final int INIT_ENSHRINE_REMOVE_FAIL = 147506;
	private static final int INIT_CACHE_DATA_DONE = 10476;
	/**
	 * Read from the "autoInit" argument in onViewCreated. When it is false, the list stays on its
	 * spinner until the init broadcast arrives.
	 */
	private boolean autoInit;
	/**
	 * Set by the first init broadcast so that later ones start no further cache load. The autoInit
	 * path does not set it.
	 */
	private boolean hasInit;

	/**
	 * Mode handed to the last started InitMainDataTask. Each task keeps its own copy, and that
	 * copy, not this field, decides which result messages it sends.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	private Context context;
	private float density;
	/** 设备的宽,单位:px */
	private int deviceWidth;
	/** 设备的高,单位:px */
	private int deviceHeight;
	private RestHttpUtil restHttpUtil;

	private PullToRefreshListView pullToRefreshListView;
	private ImageView refreshImageView;
	private ListView listView;
	private UserEnshrineNewActivityFragmentVideoAdapter userEnshrineNewActivityFragmentAdapter;
	private ImageManager imageManager;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;

	/** List列表项加载更多整个内容*/
	private View footerView;
	/** List列表项加载更多点击布局*/
	private RelativeLayout loadMoreRelativeLayout;
	/** List列表项加载更多点击布局--加载中*/
	private LinearLayout loadMoreLinearLayout;
	/** List列表项加载更多进度条*/
	private ProgressBar loadMoreProgressBar;
	/** List列表项加载更多正文*/
	private TextView loadMoreTextView;
	/** List列表项加载更多--错误提示布局*/
	private LinearLayout loadMoreErrorTipLinearLayout;
	/** List列表项加载更多--错误提示--提示正文*/
	private TextView loadMoreErrorTipTextView;

	private MainPageReceiver mainPageReceiver;

	/**
	 * List the adapter is given. doHandlerStuff rebuilds it from the page list or from the cache
	 * after each load, so it is only changed on the handler side.
	 */
	private ArrayList<UserEnshrineVideo> userEnshrineDataArrayList = new ArrayList<UserEnshrineVideo>();
	/**
	 * Holds every page fetched since the last reset. Page 1 is only added after this list is
	 * cleared and page is set back to 1 (for a pull-down, once its page 1 arrives), so a refresh
	 * replaces the items rather than appending to them.
	 */
	private ArrayList<UserEnshrineVideo> userEnshrineDataArrayListTemp = new ArrayList<UserEnshrineVideo>();
	/** 下拉和加载更多标志位 */
	private boolean onLoadMore = false;
	/**
	 * True while footerView is attached to listView, so the footer is added at most once. It is
	 * set when more than six items are shown and cleared otherwise.
	 */
	private boolean containFooterView = false;
	/**
	 * Time string from the last server response or from the cache. It is written on worker threads
	 * and passed to the adapter on every list update.
	 */
	private String sysTime;
	
	/** 分页参数p */
	private int page = 1;
	/** 分页参数n */
	private int count = 10;

	/**
	 * Every worker thread posts its outcome through this handler, so all view changes happen in
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Constructor.
	 */
	public UserEnshrineNewActivityFragmentVideo() {

	}
	/**
	 * Creates the fragment without arguments, so autoInit stays false and loading waits for the
	 * init broadcast.
	 */
	public static UserEnshrineNewActivityFragmentVideo newInstance() {
		UserEnshrineNewActivityFragmentVideo UserEnshrineNewActivityFragmentVideo = new UserEnshrineNewActivityFragmentVideo();
		return UserEnshrineNewActivityFragmentVideo;
	}
	/**
	 * The Bundle becomes the fragment's arguments, and "autoInit" is the only key read from it,
	 * once, in onViewCreated.
	 */
	public static UserEnshrineNewActivityFragmentVideo newInstance(Bundle bundle) {
		UserEnshrineNewActivityFragmentVideo UserEnshrineNewActivityFragmentVideo = new UserEnshrineNewActivityFragmentVideo();
		UserEnshrineNewActivityFragmentVideo.setArguments(bundle);
		return UserEnshrineNewActivityFragmentVideo;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container attaches the returned view
		// itself.
		return inflater.inflate(R.layout.activity_my_collection_new_fragment_video, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		context = getActivity();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		// getArguments is null when the fragment came from the no-argument newInstance, and
		// autoInit then keeps its default of false.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++autoInit ==" + autoInit);
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
		}
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		restHttpUtil = RestHttpUtil.getInstance(context);

		// A spinning refresh image stands in for the list until the first result arrives. Every
		// init, cache and load-more result branch in doHandlerStuff clears this animation and
		// shows the list again.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);  
		LinearInterpolator lin = new LinearInterpolator();  
		animation.setInterpolator(lin);  
		refreshImageView.startAnimation(animation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		// The error view is inflated with no parent. It reaches the screen only through
		// setEmptyView in the init failure and no-result branches.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// Footer shown below more than six items. It holds either the loading row or a tappable
		// error tip, and each code path here shows one of the two and hides the other.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		loadMoreProgressBar.setVisibility(View.GONE);
		loadMoreTextView.setText("正在载入...");

		// Retry for a failed load-more. It acts only while the error tip is showing and the
		// loading row is hidden, so taps during a running load do nothing.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					// 错误提示布局
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					// onLoadMore is cleared first, so the guard below always passes and the next
					// page is requested. startLoadMoreMainDataTask then sets it again.
					if (IdolUtil.checkNet(context)) {
						onLoadMore = false;

						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreMainDataTask();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}

					} else {
						onLoadMore = false;
						// Without a connection, the loading row stays visible for 480 ms before
						// the error tip comes back, so the tap still gets a visible response.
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

		// Retry from the full-screen error view. It restarts the spinner and reloads from page 1
		// in init mode, or shows the network error again when offline.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);  
				LinearInterpolator lin = new LinearInterpolator();  
				animation.setInterpolator(lin);  
				refreshImageView.startAnimation(animation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					// The page list is emptied and page reset before the init task starts, because
					// in init mode that task requests the current page and appends to this list.
					// For example, after three pages page is 3, and without this reset the retry
					// would ask for page 3 and append it to 30 old items.
					if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
						userEnshrineDataArrayListTemp.clear();
					}
					page = 1;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitMainDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});

		// getRefreshableView returns the inner ListView that holds the adapter and footer. Its
		// divider is removed, and the cache hint and the pressed-row selector are made
		// transparent.
		listView = pullToRefreshListView.getRefreshableView();
		//Set the ListView divider
		listView.setDivider(null);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置点击item时的颜色为透明.

		// The adapter is built on the shown list, and every update below also passes that same
		// list through setEnshrineItemList.
		userEnshrineNewActivityFragmentAdapter = new UserEnshrineNewActivityFragmentVideoAdapter(context, userEnshrineDataArrayList);
		listView.setAdapter(userEnshrineNewActivityFragmentAdapter);

		// This scroll listener drives both the adapter's busy flag and the automatic loading of
		// the next page.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState){
				// At rest the busy flag is cleared and the rows are redrawn, since they may have
				// been bound while the adapter was busy.
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					userEnshrineNewActivityFragmentAdapter.setBusy(false);                
					userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();  

					// ListView counts include any header or footer views added to the list, so
					// this is true when the very last row of the list is visible at rest.
					if(view.getLastVisiblePosition() == (view.getCount()-1)) {
						// 滑到底部后自动加载，判断listview已经停止滚动并且最后可视的条目等于adapter的条目  
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							// onLoadMore blocks a second request while one is running. Offline,
							// the footer switches straight to its error tip and no request is
							// made.
							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreMainDataTask();
							} else {
								onLoadMore = false;

								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}
					break;
				// Touch scrolling and flinging both mark the adapter busy until the list comes to
				// rest.
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					userEnshrineNewActivityFragmentAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					userEnshrineNewActivityFragmentAdapter.setBusy(true);
					break;
				default:
					break;
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {  
			} 
		});

		//设置刷新模式
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// Pull mode starts DISABLED and becomes PULL_FROM_START only once a list has been shown,
		// so these callbacks run only after data is present. Init failures and empty results set
		// it back to DISABLED.
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// 下拉刷新
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// A pull-down asks for page 1 in pull-down mode, and paging is reset only once
					// that page arrives. Failures then only toast and keep the current list.
					onLoadMore = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitMainDataTask(currentMode);
				} else {
					// Offline, the pull ends at once with a toast and the shown list is kept.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				// Pull-up uses the same load-more task as scrolling to the bottom, but it does not
				// check onLoadMore first.
				if (IdolUtil.checkNet(context)) {
					startLoadMoreMainDataTask();
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
			}
		});

		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		// The receiver handles two actions. One is an init request that starts the cache load. The
		// other is a removal confirmation that carries the id of the item to drop.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("user_enshrine_new_video_init");
		intentFilter.addAction("idol_user_main_unenshrine_confirm");
		mainPageReceiver = new MainPageReceiver();
		// From Android 13 (TIRAMISU) the receiver is registered as not exported, so only
		// broadcasts sent from inside this app reach it. Older versions take the signature
		// permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainPageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainPageReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// With autoInit the cache is loaded now. Otherwise the first
		// "user_enshrine_new_video_init" broadcast starts it.
		if (autoInit) {
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			startInitcacheDataTask();
		} else {
			Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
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
	public void onDestroy() {
		super.onDestroy();
		// The receiver is registered in onViewCreated and removed here in onDestroy. The catch
		// keeps a failing unregister, such as for a receiver that is not registered, from
		// interrupting destruction.
		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);//反绑定该receiver
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Static nested handler built on WeakReferenceHandler. It forwards each message to
	 * doHandlerStuff on the fragment it was given.
	 */
	private static  class myHandler extends WeakReferenceHandler<UserEnshrineNewActivityFragmentVideo>{
		public myHandler(UserEnshrineNewActivityFragmentVideo reference) {
			super(reference);
		}

		@Override
		public void handleMessage(UserEnshrineNewActivityFragmentVideo reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Applies each worker result to the views. Every branch that ends a load clears onLoadMore,
	 * except INIT_ENSHRINE_LIST_DATA_DONE with an empty page list, which hands off to
	 * INIT_NO_RESULT, and that branch clears it.
	 */
	public void doHandlerStuff(Message msg) {
		//更新界面  
		switch (msg.what) {
		// Cache result from startInitcacheDataTask. The bundle carries the cached list and a flag
		// that is true only when the list held at least one item.
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle initCacheDataBundle = msg.getData();
			boolean cacheDataFinish = initCacheDataBundle.getBoolean("cacheDataFinish");
			ArrayList<UserEnshrineVideo> userEnshrineDataArrayListTempt = initCacheDataBundle.getParcelableArrayList("userEnshrineDataArrayListTemp");
			// The cached items go straight into the shown list. The page list and page are left as
			// they were, so a cache hit does not change paging.
			if (cacheDataFinish) {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
							if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 0) {
								userEnshrineDataArrayList.clear();
							}
							for (int i = 0; i < userEnshrineDataArrayListTempt.size(); i++) {
								userEnshrineDataArrayList.add(userEnshrineDataArrayListTempt.get(i));
							}
							// Footer rule: more than six items adds the footer once, and six or
							// fewer removes it. For example, 7 cached items add it, while 6 leave
							// the list without one.
							if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 6) {
								if (!containFooterView) {
									// 添加尾部布局
									listView.addFooterView(footerView);
									containFooterView = true;
								} 
							} else {
								listView.removeFooterView(footerView);
								containFooterView = false;
							}
							userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
							userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
							userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
							userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							pullToRefreshListView.onRefreshComplete();
							// Pull-down is enabled only when online, and 100 ms later the view is
							// put into its refreshing state without scrolling. An offline cache
							// hit keeps the starting DISABLED mode and shows a fixed list.
							if (IdolUtil.checkNet(context)) {
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								listView.setSelection(0);
								handler.postDelayed(new Runnable() {
							        @Override
							        public void run() {
							        	pullToRefreshListView.setRefreshing(false);
							        }
						    }, 100L);
							}
			} else {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				// Empty or missing cache: online, the first page is fetched in init mode; offline,
				// the network error screen is shown.
				if (IdolUtil.checkNet(context)) {
					if (userEnshrineDataArrayListTempt != null && userEnshrineDataArrayListTempt.size() > 0) {
						userEnshrineDataArrayListTempt.clear();
					}
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitMainDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			// Runs on both the cache-hit and cache-miss paths.
			onLoadMore = false;
			break;  
		// Removal results are only logged. The row was already dropped from the page list when the
		// confirm broadcast arrived.
		case 	INIT_ENSHRINE_REMOVE_DONE:
			Logger.LOG(TAG, ">>>>++++++取消收藏完成>>>>");
			break; 
		case 	INIT_ENSHRINE_REMOVE_FAIL: 
			Logger.LOG(TAG, ">>>>++++++取消收藏失败>>>>");
			break;
		// Used for a first page, a pull-down result and a local removal. The shown list is rebuilt
		// from the whole page list, so after each of these it matches
		// userEnshrineDataArrayListTemp.
		case 	INIT_ENSHRINE_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化数据完成>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			// An empty page list is shown as no result, for example after removing the last saved
			// video.
			if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
				if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 0) {
					userEnshrineDataArrayList.clear();
				}
				for (int i = 0; i < userEnshrineDataArrayListTemp.size(); i++) {
					userEnshrineDataArrayList.add(userEnshrineDataArrayListTemp.get(i));
				}
				if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 6) {
					if (!containFooterView) {
						// 添加尾部布局
						listView.addFooterView(footerView);
						containFooterView = true;
					} 
				} else {
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
				userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
				userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
				userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;

			} else {
				handler.sendEmptyMessage(INIT_NO_RESULT);
			}
			break;
		// Shared by empty init results and init-mode server errors. Both lists are emptied, pull
		// is disabled, and the empty view shows the no-collection image and message, which can be
		// tapped to retry through errorLinearLayout.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() != 0) {
				userEnshrineDataArrayListTemp.clear();
			}
			if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() != 0) {
				userEnshrineDataArrayList.clear();
			}
			userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
			userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
			userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			// setEmptyView shows emptyView whenever the adapter has no items, which the cleared
			// lists above ensure here.
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.ic_no_collection_data);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_enshrine));
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// A pull-down that returns nothing keeps the shown list and paging, and only stops the
		// refresh indicator.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		// Load-more returned nothing, so page is stepped back and the next try asks for the same
		// page again. For example, with page 2 loaded, an empty page 3 sets page back to 2, and
		// the next load-more asks for page 3 again.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;  
		// Pull-down network failure: a toast only, while the shown list and paging stay as they
		// were.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			break;
		// Load-more network failures step page back like LOAD_MORE_NO_RESULT, but show the network
		// error text in the footer tip.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			break;
		// A load-more timeout also steps page back. It both shows a toast and sets the footer tip
		// to the tap-to-load-more text.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Init network failure replaces the list with the error view, a network image and a
		// message. Tapping the error layout retries from page 1.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() != 0) {
				userEnshrineDataArrayListTemp.clear();
			}
			if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() != 0) {
				userEnshrineDataArrayList.clear();
			}
			userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
			userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
			userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// Same screen as the network failure above, but with the timeout text.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() != 0) {
				userEnshrineDataArrayListTemp.clear();
			}
			if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() != 0) {
				userEnshrineDataArrayList.clear();
			}
			userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
			userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
			userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// The page list already holds every page fetched so far, so the shown list is replaced by
		// a full copy rather than appended to. The footer and pull mode are left unchanged. For
		// example, with page 1 (10 items) shown and page 2 returning 10 more, the shown list
		// becomes all 20.
		case LOAD_MORE_ENSHRINE_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
			if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 0) {
				userEnshrineDataArrayList.clear();
			}
			for (int i = 0; i < userEnshrineDataArrayListTemp.size(); i++) {
				userEnshrineDataArrayList.add(userEnshrineDataArrayListTemp.get(i));
			}

			userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
			userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the cached list and time from shared preferences on a new thread, then posts
	 * INIT_CACHE_DATA_DONE. The cache counts as usable only when the list is non-null and
	 * non-empty.
	 */
	public void startInitcacheDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		new Thread(new Runnable() {

			@Override
			public void run() {
				// This local list has the same name as the field, so the cached items never enter
				// the page list. That list keeps holding only pages fetched from the server.
				ArrayList<UserEnshrineVideo> userEnshrineDataArrayListTemp = UsercollectionListSharedPreference.getInstance().getUserEnshrineVideoList(context);
				// sysTime is written here on the worker thread and read later in doHandlerStuff.
				sysTime  = UsercollectionListSharedPreference.getInstance().getUserEnshrineVideosysTime(context);
				boolean cacheDataFinish = false;
				if (userEnshrineDataArrayListTemp == null || userEnshrineDataArrayListTemp.size() <= 0) {
					Logger.LOG(TAG, ">>>>>>>===userEnshrineDataArrayListTemp ==null>>>>>>");
				} else {
					Logger.LOG(TAG, ">>>>>>>===userEnshrineDataArrayListTemp ==" + userEnshrineDataArrayListTemp);
					cacheDataFinish = true;
				}
				// 通知handler处理结果  
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				// The list travels in the message's Bundle as a Parcelable list, which requires
				// UserEnshrineVideo to be Parcelable. A null list is sent as it is, with
				// cacheDataFinish false.
				bundle.putParcelableArrayList("userEnshrineDataArrayListTemp", userEnshrineDataArrayListTemp);
				msg.setData(bundle);

				handler.sendMessage(msg); 
			}
		}).start();//这个start()方法不要忘了

	}

	/**
	 * Start the task that loads the first page. 启动初始化数据任务
	 */
	public void startInitMainDataTask(int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
		// The mode is fixed for each task, so the result messages follow the mode it started with
		// even if currentMode changes later.
		InitMainDataTask initMainDataTask = new InitMainDataTask(mode);
		initMainDataTask.start();//这个start()方法不要忘了
	}

	/**
	 * Start the task that loads the next page. 启动加载更多任务
	 */
	public void startLoadMoreMainDataTask() {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
		// onLoadMore is set before the thread starts, so the scroll guard blocks a second request
		// at once. The handler branches for the result clear it.
		onLoadMore = true;
		LoadMoreMainDataTask loadMoreMainDataTask = new LoadMoreMainDataTask();
		loadMoreMainDataTask.start();//这个start()方法不要忘了
	}

	/**
	 * Start the task that removes an enshrined item. 启动取消收藏任务
	 */
	public void startInitUserEnshrineRemoveDataTask(String objid) {
		Logger.LOG(TAG, ">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");
		// Starts only the server removal. MainPageReceiver updates the local list itself.
		InitUserEnshrineRemoveDataTask initUserEnshrineRemoveDataTask = new InitUserEnshrineRemoveDataTask(objid);
		initUserEnshrineRemoveDataTask.start();//这个start()方法不要忘了
	}

	/**
	 * Receives the init and unenshrine-confirm broadcasts.
	 */
	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Only the two actions added to the IntentFilter in onViewCreated are delivered here.
			if (intent.getAction().equals("user_enshrine_new_video_init")) {
				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_enshrine_new_video_init>>>>>>>");
				// Only the first init broadcast loads the cache, and later ones are ignored.
				if (!hasInit) {
					hasInit = true;
					startInitcacheDataTask();
				}
			} else if (intent.getAction().equals("idol_user_main_unenshrine_confirm")) {
				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - idol_user_main_unenshrine_confirm>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					// type 1 is the only handled value. Extras without "type" give getInt's
					// default of 0, which falls to the default branch and does nothing.
					int type = bundleExtra.getInt("type");
					String _id = bundleExtra.getString("_id");
					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
					switch (type) {//确定类型
						case 1:
							Logger.LOG(TAG, ">>>>>>++++++type == MyCollectionDeleteNewDialog.TYPE_VIDEO ==");
							// The server removal is started without waiting for it. The item is
							// removed from the page list at once and the list is redrawn, whatever
							// the server later answers.
							startInitUserEnshrineRemoveDataTask(_id);
							if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
								for (int i = 0; i < userEnshrineDataArrayListTemp.size(); i++) {
									UserEnshrineVideo userEnshrineVideo = userEnshrineDataArrayListTemp.get(i);
									// Ids that are null, empty or the text "null" never match. The
									// first item whose id equals _id, ignoring case, is removed
									// and the loop stops there, so with a duplicate id only one
									// row goes.
									if (userEnshrineVideo != null && userEnshrineVideo.getVideo() != null && userEnshrineVideo.getVideo().get_id() != null && !userEnshrineVideo.getVideo().get_id().equalsIgnoreCase("") && !userEnshrineVideo.getVideo().get_id().equalsIgnoreCase("null")) {
										if (userEnshrineVideo.getVideo().get_id().equalsIgnoreCase(_id)) {
											Logger.LOG(TAG, ">>>>>>++++++++++++userEnshrineHuati Video==" + userEnshrineVideo);
											userEnshrineDataArrayListTemp.remove(i);
											break;
										}
									} 
								}
							}
							// Redraws from the page list. If that list is now empty, the handler
							// turns this into the no-result screen.
							handler.sendEmptyMessage(INIT_ENSHRINE_LIST_DATA_DONE);
							break;
						default:
							break;
					}

				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			}
		}
	}

	/**
	 * Initialize data task. 初始化和刷新数据
	 */
	class InitMainDataTask extends Thread {
		/**
		 * Fixed at construction. It decides both the page requested and the message codes that
		 * report the result.
		 */
		private int mode;

		/**
		 * @return the mode
		 */
		public int getMode() {
			return mode;
		}

		/**
		 * @param mode the mode to set
		 */
		public void setMode(int mode) {
			this.mode = mode;
		}

		/**
		 * Constructor.
		 */
		public InitMainDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			// The channel id, IMEI and MAC are read here only to log them; they are not put into
			// the request.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG,">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,">>>>>++++++mac ==" + mac);
			// Uses the shared page and count fields, or page 1 in pull-down mode. Other callers
			// set page to 1 before starting this task.
			UserEnshrineListVideoRequest request = new UserEnshrineListVideoRequest.Builder(3,mode == MODE_PULL_DOWN_REFRESH ? 1 : page, count).create();
			// Results arrive through this listener, which only updates the shared fields and sends
			// message codes.
			restHttpUtil.request(request, new ResponseListener<UserEnshrineListVideoResponse>() {

				@Override
				public void onComplete(UserEnshrineListVideoResponse response) {
					UserEnshrineVideo[] userEnshrineDataItems = null;
					if (response != null) {
						userEnshrineDataItems = response.list;
						sysTime  = response.sys_time;
						ArrayList<UserEnshrineVideo> userEnshrineDataArrayListTempt = new ArrayList<UserEnshrineVideo>();
						if (userEnshrineDataItems != null && userEnshrineDataItems.length > 0) {
							// For example, with three pages loaded (30 items, page 3), a pull-down
							// that returns 10 items leaves the page list holding only those 10,
							// with page at 1.
							if (mode == MODE_PULL_DOWN_REFRESH) {
								page = 1;
								userEnshrineDataArrayListTemp.clear();
							}
							for (int i = 0; i < userEnshrineDataItems.length; i++) {
								Logger.LOG(TAG, ">>>>>>++++++userEnshrineDataItem ==" + userEnshrineDataItems[i]);
								userEnshrineDataArrayListTempt.add(userEnshrineDataItems[i]);
								userEnshrineDataArrayListTemp.add(userEnshrineDataItems[i]);
							}
							//设置收藏数据SharedPerder
							UsercollectionListSharedPreference.getInstance().setUserEnshrineVideoList(context, userEnshrineDataArrayListTempt);
							UsercollectionListSharedPreference.getInstance().setUserEnshrineVideosysTime(context, sysTime);
							handler.sendEmptyMessage(INIT_ENSHRINE_LIST_DATA_DONE);
						} else {
							// An empty result also overwrites the cache with an empty list, so the
							// next cache load falls through to a network request.
							UsercollectionListSharedPreference.getInstance().setUserEnshrineVideoList(context, userEnshrineDataArrayListTempt);
							UsercollectionListSharedPreference.getInstance().setUserEnshrineVideosysTime(context, sysTime);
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
						// A null response writes nothing to the cache and is reported as no result
						// for its mode.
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
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					// The same grouping holds in both modes: 10097 and 10094 send network errors,
					// 10098 and 10099 send timeouts, and 10096, 10114, 10115 and any other code
					// send no result. A mode other than the two MODE_ constants sends nothing in
					// every group except 10114 and 10115.
					int errorCode = e.getCode();
					switch (errorCode) {
					case 10096:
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
					case 10097:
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
					case 10094://网络不可用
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
					case 10098://服务器响应超时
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
					case 10099://服务器请求超时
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
					// A failed or missing login ends the load like a server error.
					case 10114://登陆失败
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
						break;
					case 10115://用户没有登陆
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
						break;
					default:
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
	 * Load more data task. 加载更多
	 */
	class LoadMoreMainDataTask extends Thread {
		public LoadMoreMainDataTask() {
		}

		@Override
		public void run() {
			super.run();
			// These reads are only logged, as in the init task.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG,">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,">>>>>++++++mac ==" + mac);
			// page is raised before the request and stepped back by the failure branches in
			// doHandlerStuff. For example, with page at 1 this asks for page 2 with count 10, and
			// an empty answer returns page to 1.
			page++;
			UserEnshrineListVideoRequest request = new UserEnshrineListVideoRequest.Builder(3,page, count).create();
			restHttpUtil.request(request, new ResponseListener<UserEnshrineListVideoResponse>() {

				@Override
				public void onComplete(UserEnshrineListVideoResponse response) {
					// New items are only appended to the page list; nothing here writes to the
					// cache.
					UserEnshrineVideo[] userEnshrineDataItems = null;
					if (response != null) {
						userEnshrineDataItems = response.list;
						if (userEnshrineDataItems != null && userEnshrineDataItems.length > 0) {
							ArrayList<UserEnshrineVideo> userEnshrineDataArrayListTempt = new ArrayList<UserEnshrineVideo>();
							for (int i = 0; i < userEnshrineDataItems.length; i++) {
								Logger.LOG(TAG, ">>>>>>++++++userEnshrineDataItem ==" + userEnshrineDataItems[i]);
								userEnshrineDataArrayListTempt.add(userEnshrineDataItems[i]);
								userEnshrineDataArrayListTemp.add(userEnshrineDataItems[i]);
							}
							handler.sendEmptyMessage(LOAD_MORE_ENSHRINE_LIST_DATA_DONE);
						} else {
							// An empty or missing page is treated as no more data, and
							// doHandlerStuff steps page back.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					int errorCode = e.getCode();
					// Same grouping as in the init task, using the load-more codes. 10096, 10114,
					// 10115 and unknown codes all lead to LOAD_MORE_NO_RESULT.
					switch (errorCode) {
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10094://网络不可用
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10098://服务器响应超时
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10099://服务器请求超时
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10114://登陆失败
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10115://用户没有登陆
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					default:
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					}
				}
			});
		}
	}

	/**
	 * Remove an enshrined item task. 取消收藏
	 */
	class InitUserEnshrineRemoveDataTask extends Thread {
		private String objid;

		/**
		 * @return the objid
		 */
		public String getObjid() {
			return objid;
		}

		/**
		 * @param objid the objid to set
		 */
		public void setObjid(String objid) {
			this.objid = objid;
		}

		/**
		 * Constructor.
		 */
		public InitUserEnshrineRemoveDataTask(String objid) {
			this.objid = objid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG,">>>>>channelId ==" + channelId);
			Logger.LOG(TAG,">>>>>imei ==" + imei);
			Logger.LOG(TAG,">>>>>mac ==" + mac);
			Logger.LOG(TAG,">>>>>objid ==" + objid);

			// The request carries only objid, which is the _id taken from the confirm broadcast.
			UserEnshrineRemoveRequest request = new UserEnshrineRemoveRequest.Builder(objid)
			.create();
			restHttpUtil.request(request, new ResponseListener<UserEnshrineRemoveResponse>() {

				@Override
				public void onComplete(UserEnshrineRemoveResponse response) {
					// Success needs a non-null response whose ok field equals "1", ignoring case.
					// Anything else, including a missing ok, counts as failure.
					if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse != null");
						handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_DONE);
					} else {
						Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse == null");
						handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					// A request error of any code counts as a failed removal.
					handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
				}
			});
		}
	}
}
