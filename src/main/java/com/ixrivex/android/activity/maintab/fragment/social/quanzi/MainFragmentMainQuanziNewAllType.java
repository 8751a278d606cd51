/*
 * Drives a two-pane screen: a left list of circle types and a right list of the entries for the
 * selected type id, each pane with its own spinner and tap-to-retry error panel. Loading starts
 * when the "init_quanzi_all_type_data" broadcast arrives: a worker thread reads cached types from
 * shared preferences, picks the first type and posts to the handler, whose doHandlerStuff shows
 * what it has and then starts a network or cache load for the other pane. Worker threads and
 * network callbacks write the shared fields typeid, the two staging lists and the mode fields,
 * while doHandlerStuff copies each staging list into the list its adapter displays and sets view
 * visibility. Successful network results are written back to the preference caches; in pull-down
 * mode that write is the only effect, and in init mode the task also posts a done or error message
 * (code 10114 only logs). Later broadcasts switch the selected type or update follow state in the
 * right pane.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.QuanziGetNewAllTypeRequest;
import com.ixrivex.android.apis.QuanziGetNewAllTypeResponse;
import com.ixrivex.android.apis.QuanziGetNewTypeListDetailRequest;
import com.ixrivex.android.apis.QuanziGetNewTypeListDetailResponse;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.QuanziNewType;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewAllTypeParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewTypeListDetailParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Holds every view reference, both list pairs and the selected type id as instance fields, so the
 * worker threads, network callbacks, click listeners and the receiver all read and write the same
 * state.
 */
public class MainFragmentMainQuanziNewAllType extends BaseFragment {
	private static final String TAG = "MainFragmentMainQuanziNewAllType";
	/**
	 * Handler message codes for the left pane: loaded, network error, no result (a null response
	 * or code 10096) and timeout. The three error codes hide the whole two-pane root and show the
	 * full-screen error panel.
	 */
	private final static int INIT_QUANZI_ALL_TYPE_DATA_DONE = 1041;
	private final static int INIT_QUANZI_ALL_TYPE_DATA_NETWORK_ERROR = 10140;
	private final static int INIT_QUANZI_ALL_TYPE_DATA_NO_RESULT = 10770;
	private final static int INIT_QUANZI_ALL_TYPE_DATA_TIMEOUT_ERROR = 10890;

	/**
	 * The same four outcomes for the right pane; its error codes show only the right-side error
	 * panel and leave the left list visible.
	 */
	private final static int INIT_QUANZI_TYPE_LIST_DETAIL_DATA_DONE = 1047;
	private final static int INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NETWORK_ERROR = 10141;
	private final static int INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NO_RESULT = 10771;
	private final static int INIT_QUANZI_TYPE_LIST_DETAIL_DATA_TIMEOUT_ERROR = 10891;

	/**
	 * Posted by the two cache-reading threads at start-up; each message carries a cacheDataFinish
	 * flag and the list read from preferences.
	 */
	private final static int INIT_CACHE_DATA_DONE = 10416;
	private final static int INIT_CACHE_DATA_RIGHT_DONE = 10417;

	/**
	 * Posted by the type-switch chain started from the main_quanzi_list_change broadcast. The
	 * first carries no data, and the second carries the same bundle keys as
	 * INIT_CACHE_DATA_RIGHT_DONE.
	 */
	private final static int INIT_CHANGE_CACHE_DATA_DONE = 10418;
	private final static int INIT_CHANGE_CACHE_DATA_RIGHT_DONE = 10419;

	/**
	 * Posted only when a request fails with code 10115 in init mode; the handler then calls
	 * IdolUtil.jumpTouserMainWelLogin.
	 */
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * In init mode a network task posts its outcome to the handler; in pull-down mode it only
	 * rewrites the preference cache and posts nothing.
	 */
	private static final int MODE_INIT_ALL_TYPE_REFRESH = 10;
	private static final int MODE_PULL_DOWN_ALL_TYPE_REFRESH = 11;

	/**
	 * The detail modes share the values 10 and 11 with the all-type modes, so either pair selects
	 * the same branch in either task. The handler relies on this when it passes currentAllTypeMode
	 * to the detail task in INIT_CACHE_DATA_RIGHT_DONE.
	 */
	private static final int MODE_INIT_TYPE_DETAIL_REFRESH = 10;
	private static final int MODE_PULL_DOWN_TYPE_DETAIL_REFRESH = 11;

	/**
	 * Modes last chosen for each pane. Both worker threads and doHandlerStuff write them.
	 */
	private int currentAllTypeMode = MODE_INIT_ALL_TYPE_REFRESH;
	private int currentTypeDetailMode = MODE_INIT_TYPE_DETAIL_REFRESH;

	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private Context context;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	/**
	 * Id of the selected type. It is set to the first type's id when types load and replaced by
	 * main_quanzi_list_change. It is also the key for the per-type preference cache and the
	 * argument of the detail request.
	 */
	private String typeid;

	/**
	 * Guards init_quanzi_all_type_data so that only the first such broadcast starts loading; later
	 * reloads come from the error panels' retry taps.
	 */
	private boolean hasInit = false;
	private LinearLayout rootViewLinearLayout;
	private View linecenterView;
	private RelativeLayout allTypeRelativeLayout;
	private PullToRefreshListView pullToRefreshAllTypeListView;
	private ImageView refreshAllTypeImageView;

	private RelativeLayout allTypeRightRelativeLayout;
	private PullToRefreshListView pullToRefreshAllTypeRightListView;
	private LinearLayout refreshAllTypeRightLinearLayout;
	private ImageView refreshAllTypeRightImageView;

	/**
	 * Full-screen spinner shown while the first load runs; a left-pane error replaces it with
	 * errorLinearLayout.
	 */
	private ImageView refreshImageView;
	private LinearLayout transparentLinearLayout;
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private TextView errorTipTextView;
	private LinearLayout errorRightLinearLayout;
	private ImageView errorTipRightImageView;
	private TextView errorTipRightTextView;

	private ListView listView;
	private MainFragmentMainQuanziNewAllTypeListViewAdapter mainFragmentMainQuanziNewAllTypeListViewAdapter;

	/**
	 * Type list the left adapter displays. It is refilled only by clearing it and adding every
	 * element of quanziNewTypeTempArrayList, so it stays the instance the adapter was built with.
	 */
	private ArrayList<QuanziNewType> quanziNewTypeArrayList = new ArrayList<QuanziNewType>();
	/**
	 * Staging type list filled by worker threads and network callbacks. Its elements are the same
	 * objects later added to the displayed list, so flag changes made here reach those rows.
	 */
	private ArrayList<QuanziNewType> quanziNewTypeTempArrayList = new ArrayList<QuanziNewType>();

	private MainQuanziNewAllTypeReceiver mainQuanziNewAllTypeReceiver;

	private ListView listViewRight;
	private MainFragmentMainQuanziNewAllTypeRightListViewAdapter mainFragmentMainQuanziNewAllTypeRightListViewAdapter;

	/**
	 * Entries of the selected type that the right adapter displays. The follow broadcasts and
	 * cache threads update the staging list first, and then the code copies it in here.
	 */
	private ArrayList<QuanziNew> quanziNewArrayList = new ArrayList<QuanziNew>();
	private ArrayList<QuanziNew> quanziNewTempArrayList = new ArrayList<QuanziNew>();

	/**
	 * Total count from the last detail response, or read from the cache for typeid. It is stored
	 * back to preferences with each successful detail response.
	 */
	private int quanziNewTypeListDetailAllcount;

	/**
	 * Server time from the last detail response or from the cache for typeid. It is kept and
	 * cached in the same way as the count.
	 */
	private String quanziNewTypeListDetailsysTime;

	public static MainFragmentMainQuanziNewAllType newInstance() {
		MainFragmentMainQuanziNewAllType f = new MainFragmentMainQuanziNewAllType();
		return f;
	}

	public static MainFragmentMainQuanziNewAllType newInstance(Bundle args) {
		MainFragmentMainQuanziNewAllType f = new MainFragmentMainQuanziNewAllType();
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			final Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		return inflater.inflate(R.layout.main_fragment_tab_quanzi_new_all_type,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		// The application context is used for the receiver, the preferences and the resources, so
		// it outlives this activity. That is also why the receiver registered on it has to be
		// removed in onDestroy.
		context = getActivity().getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay()
				.getHeight();
		// Shared image loader and REST client. The loader sets the error-tip images, and the
		// client serves both network tasks.
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		rootViewLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_root_view);
		linecenterView = view.findViewById(R.id.view_line_center);

		allTypeRelativeLayout = (RelativeLayout) view
				.findViewById(R.id.rl_all_type);
		pullToRefreshAllTypeListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list_all_type);
		refreshAllTypeImageView = (ImageView) view
				.findViewById(R.id.imgv_refresh_all_type);

		allTypeRightRelativeLayout = (RelativeLayout) view
				.findViewById(R.id.rl_all_type_right);
		pullToRefreshAllTypeRightListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list_all_type_right);
		refreshAllTypeRightLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_refresh_all_type_right);
		refreshAllTypeRightImageView = (ImageView) view
				.findViewById(R.id.imgv_refresh_all_type_right);

		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_transparent);
		errorLinearLayout = (LinearLayout) view.findViewById(R.id.ll_error);
		errorTipImageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
		errorTipTextView = (TextView) view.findViewById(R.id.tv_error_tip);

		errorRightLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_error_right);
		errorTipRightImageView = (ImageView) view
				.findViewById(R.id.imgv_error_tip_right);
		errorTipRightTextView = (TextView) view
				.findViewById(R.id.tv_error_tip_right);

		// Left retry hides the error panel and the whole two-pane root, spins the main spinner and
		// restarts from the type cache, so a success reloads both panes. When the device is
		// offline it posts the network-error message again straight away.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation operatingAnim = AnimationUtils.loadAnimation(context,
						R.anim.refresh_anim);
				operatingAnim.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				rootViewLinearLayout.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {
					startInitcacheDataTask();
				} else {
					MainFragmentMainQuanziNewAllType.this.handler
							.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_NETWORK_ERROR);
				}
			}
		});

		// Right retry reloads only the selected type's entries, first from the cache and then from
		// the network, and keeps the left list as it is. When the device is offline it posts the
		// right-pane network error straight away.
		errorRightLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++errorRightLinearLayout onClick>>>>>>");
				Animation operatingAnim = AnimationUtils.loadAnimation(context,
						R.anim.refresh_anim);
				operatingAnim.setInterpolator(new LinearInterpolator());
				refreshAllTypeRightImageView.startAnimation(operatingAnim);
				refreshAllTypeRightImageView.setVisibility(View.VISIBLE);
				refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
				errorRightLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshAllTypeRightListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {
					startInitcacheDataRightTask();
				} else {
					MainFragmentMainQuanziNewAllType.this.handler
							.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NETWORK_ERROR);
				}

			}
		});

		// The center divider stays hidden and the main spinner turns until a type list arrives.
		// The handler stops the spinner in the left-pane done and error cases.
		linecenterView.setVisibility(View.INVISIBLE);
		Animation operatingAnim = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		operatingAnim.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(operatingAnim);
		refreshImageView.setVisibility(View.VISIBLE);

		// The adapters wrap the display lists, not the staging lists. Rows therefore change only
		// when doHandlerStuff or the receiver copies data over and calls notifyDataSetChanged.
		mainFragmentMainQuanziNewAllTypeListViewAdapter = new MainFragmentMainQuanziNewAllTypeListViewAdapter(
				context, quanziNewTypeArrayList);

		mainFragmentMainQuanziNewAllTypeRightListViewAdapter = new MainFragmentMainQuanziNewAllTypeRightListViewAdapter(
				context, quanziNewArrayList);

		// Configures the inner ListView with no dividers, a cache colour hint of 0 and a
		// transparent selector.
		listView = pullToRefreshAllTypeListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		listView.setAdapter(mainFragmentMainQuanziNewAllTypeListViewAdapter);
		// Marks the adapter busy during touch scroll and fling. On idle it clears the flag and
		// calls notifyDataSetChanged so the visible rows are bound again.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// 当不滚动时
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainFragmentMainQuanziNewAllTypeListViewAdapter
							.setBusy(false);
					mainFragmentMainQuanziNewAllTypeListViewAdapter
							.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentMainQuanziNewAllTypeListViewAdapter
							.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainFragmentMainQuanziNewAllTypeListViewAdapter
							.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		// Pull gestures are disabled, so the refresh, last-item and pull-event listeners below
		// only log or do nothing. The handler chooses the pull-down modes on its own.
		pullToRefreshAllTypeListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshAllTypeListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
					}
				});

		pullToRefreshAllTypeListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						Logger.LOG(context, ">>>>>>++++++onLastItemVisible>>>>");
					}
				});

		pullToRefreshAllTypeListView
				.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state,
							PullToRefreshBase.Mode direction) {
					}
				});

		// The right list is set up the same way as the left one, with its own adapter and its own
		// busy flag.
		listViewRight = pullToRefreshAllTypeRightListView.getRefreshableView();
		listViewRight.setDivider(null);
		listViewRight.setCacheColorHint(0);
		listViewRight.setSelector(new ColorDrawable(0));
		listViewRight
				.setAdapter(mainFragmentMainQuanziNewAllTypeRightListViewAdapter);
		listViewRight.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// 当不滚动时
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainFragmentMainQuanziNewAllTypeRightListViewAdapter
							.setBusy(false);
					mainFragmentMainQuanziNewAllTypeRightListViewAdapter
							.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentMainQuanziNewAllTypeRightListViewAdapter
							.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainFragmentMainQuanziNewAllTypeRightListViewAdapter
							.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		// Disabled as on the left side; these listeners likewise only log.
		pullToRefreshAllTypeRightListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshAllTypeRightListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
					}
				});

		pullToRefreshAllTypeRightListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						Logger.LOG(context, ">>>>>>++++++onLastItemVisible>>>>");
					}
				});

		pullToRefreshAllTypeRightListView
				.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state,
							PullToRefreshBase.Mode direction) {
					}
				});

		// Covers four actions: the start-up trigger, a switch of the selected type, and follow or
		// unfollow of one entry. MainQuanziNewAllTypeReceiver handles all four.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("init_quanzi_all_type_data");
		intentFilter.addAction("main_quanzi_list_change");
		intentFilter.addAction("main_quanzi_homepage_follow_quanzi");
		intentFilter.addAction("main_quanzi_homepage_unfollow_quanzi");
		mainQuanziNewAllTypeReceiver = new MainQuanziNewAllTypeReceiver();
		// Registered on the application context, so the unregister call in onDestroy uses the same
		// context object.
		context.registerReceiver(mainQuanziNewAllTypeReceiver, intentFilter);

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
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 广播销毁
		try {
			// The try/catch absorbs the IllegalArgumentException that unregisterReceiver throws
			// when the receiver is not registered.
			if (mainQuanziNewAllTypeReceiver != null) {
				context.unregisterReceiver(mainQuanziNewAllTypeReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Single dispatcher for every message code, and it chains the next load. On start-up the left
	 * cache leads to the network for types or to the right cache, which leads to the network for
	 * entries. A type switch leads to the right cache and then to the network.
	 */
	public void doHandlerStuff(android.os.Message msg) {
		switch (msg.what) {

		// Start-up type cache result. The bundle holds the flag and the list the cache thread
		// read; that thread has already set typeid and the on flags.
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化缓存数据完成>>>>");
			Bundle initBundle = msg.getData();
			boolean cacheDataFinish = initBundle.getBoolean("cacheDataFinish");
			ArrayList<QuanziNewType> tempArrayList = initBundle
					.getParcelableArrayList("quanziNewTypeTempArrayList");

			// A non-empty bundle list replaces the staging list; an empty or missing one leaves
			// the previous staging list in place.
			if (tempArrayList != null && tempArrayList.size() > 0) {
				quanziNewTypeTempArrayList = tempArrayList;
			}

			// Cached types were found, so they are shown at once. A pull-down network refresh of
			// the types then starts, which only rewrites the cache, and the right pane loads from
			// the cache for the typeid the cache thread picked.
			if (cacheDataFinish) {
				Logger.LOG(TAG, ">>>>>>++++++明星对应的模块数据已全部缓存>>>>>>");
				// The display list is cleared and refilled rather than replaced, so the adapter
				// keeps the same instance.
				if (quanziNewTypeArrayList != null
						&& quanziNewTypeArrayList.size() > 0) {
					quanziNewTypeArrayList.clear();
				}

				for (int index = 0; index < quanziNewTypeTempArrayList.size(); index++) {
					quanziNewTypeArrayList.add(quanziNewTypeTempArrayList
							.get(index));
				}
				mainFragmentMainQuanziNewAllTypeListViewAdapter
						.setQuanziNewTypeArrayList(quanziNewTypeArrayList);
				mainFragmentMainQuanziNewAllTypeListViewAdapter
						.notifyDataSetChanged();
				linecenterView.setVisibility(View.VISIBLE);
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				rootViewLinearLayout.setVisibility(View.VISIBLE);
				refreshAllTypeImageView.clearAnimation();
				refreshAllTypeImageView.setVisibility(View.INVISIBLE);
				pullToRefreshAllTypeListView.setVisibility(View.VISIBLE);

				// The right pane switches to its spinner until INIT_CACHE_DATA_RIGHT_DONE arrives.
				Animation operatingAnim = AnimationUtils.loadAnimation(context,
						R.anim.refresh_anim);
				operatingAnim.setInterpolator(new LinearInterpolator());
				refreshAllTypeRightImageView.startAnimation(operatingAnim);
				refreshAllTypeRightImageView.setVisibility(View.VISIBLE);
				refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
				pullToRefreshAllTypeRightListView.setVisibility(View.INVISIBLE);

				currentAllTypeMode = MODE_PULL_DOWN_ALL_TYPE_REFRESH;

				// When the device is offline the type refresh is skipped, but the right cache read
				// below still runs, so cached entries can appear without a network.
				if (IdolUtil.checkNet(context)) {
					startInitQuanziAllTypeDataListTask(currentAllTypeMode);
				}

				startInitcacheDataRightTask();

			} else {
				Logger.LOG(TAG, ">>>>>>++++++明星对应的模块数据没有全部缓存>>>>>>");
				// No cached types were found, so the staging list is dropped and the types are
				// fetched in init mode, whose done message shows the left list. When offline, the
				// full-screen network error is shown instead.
				quanziNewTypeTempArrayList = new ArrayList<QuanziNewType>();

				currentAllTypeMode = MODE_INIT_ALL_TYPE_REFRESH;
				if (IdolUtil.checkNet(context)) {
					startInitQuanziAllTypeDataListTask(currentAllTypeMode);
				} else {
					MainFragmentMainQuanziNewAllType.this.handler
							.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_NETWORK_ERROR);
				}
			}

			break;
		// Right-pane cache result for typeid. The cache thread has already set follow types and
		// the count and time fields.
		case INIT_CACHE_DATA_RIGHT_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化分类详情缓存数据完成>>>>");
			Bundle initBundleRight = msg.getData();
			boolean cacheDataFinishRight = initBundleRight
					.getBoolean("cacheDataFinish");
			ArrayList<QuanziNew> tempArrayListRight = initBundleRight
					.getParcelableArrayList("quanziNewTempArrayList");

			// A non-empty bundle list replaces the staging list; otherwise the staging list is
			// left as it was.
			if (tempArrayListRight != null && tempArrayListRight.size() > 0) {
				quanziNewTempArrayList = tempArrayListRight;
			}

			// Cached entries were found, so they are shown scrolled to the top and every spinner
			// and error panel is cleared. This type is then refreshed in pull-down mode, which
			// only rewrites its cache.
			if (cacheDataFinishRight) {
				Logger.LOG(TAG, ">>>>>>++++++明星对应的模块数据已全部缓存>>>>>>");
				if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
					quanziNewArrayList.clear();
				}

				for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
					quanziNewArrayList.add(quanziNewTempArrayList.get(index));
				}
				mainFragmentMainQuanziNewAllTypeRightListViewAdapter
						.setQuanziNewArrayList(quanziNewArrayList);
				mainFragmentMainQuanziNewAllTypeRightListViewAdapter
						.notifyDataSetChanged();
				// Scrolls to the first row, so entries for a different type do not open at the
				// previous scroll offset.
				listViewRight.setSelection(0);

				linecenterView.setVisibility(View.VISIBLE);
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				rootViewLinearLayout.setVisibility(View.VISIBLE);
				refreshAllTypeImageView.clearAnimation();
				refreshAllTypeImageView.setVisibility(View.INVISIBLE);
				pullToRefreshAllTypeListView.setVisibility(View.VISIBLE);
				refreshAllTypeRightImageView.clearAnimation();
				refreshAllTypeRightImageView.setVisibility(View.INVISIBLE);
				errorRightLinearLayout.setVisibility(View.INVISIBLE);
				refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
				pullToRefreshAllTypeRightListView.setVisibility(View.VISIBLE);

				// currentAllTypeMode is passed to the detail task. Its value 11 equals
				// MODE_PULL_DOWN_TYPE_DETAIL_REFRESH, so the task takes its pull-down branch.
				currentAllTypeMode = MODE_PULL_DOWN_ALL_TYPE_REFRESH;

				if (IdolUtil.checkNet(context)) {
					startInitQuanziTypeDetailDataListTask(typeid,
							currentAllTypeMode);
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++明星对应的模块数据没有全部缓存>>>>>>");
				// Nothing is cached for typeid, so the entries are fetched in init mode (10, equal
				// to MODE_INIT_TYPE_DETAIL_REFRESH) and the task posts
				// INIT_QUANZI_TYPE_LIST_DETAIL_DATA_DONE. When offline, the right-pane error is
				// shown.
				quanziNewTempArrayList = new ArrayList<QuanziNew>();

				currentAllTypeMode = MODE_INIT_ALL_TYPE_REFRESH;
				if (IdolUtil.checkNet(context)) {
					startInitQuanziTypeDetailDataListTask(typeid,
							currentAllTypeMode);
				} else {
					MainFragmentMainQuanziNewAllType.this.handler
							.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NETWORK_ERROR);
				}
			}

			break;
		// startInitchangecacheDataTask has already set the on flags in the staging types for the
		// new typeid. Copying them to the display list redraws the highlighted row, and then the
		// right pane is read from the cache.
		case INIT_CHANGE_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化修改缓存数据完成>>>>");
			if (quanziNewTypeArrayList != null
					&& quanziNewTypeArrayList.size() > 0) {
				quanziNewTypeArrayList.clear();
			}

			for (int index = 0; index < quanziNewTypeTempArrayList.size(); index++) {
				quanziNewTypeArrayList
						.add(quanziNewTypeTempArrayList.get(index));
			}
			mainFragmentMainQuanziNewAllTypeListViewAdapter
					.setQuanziNewTypeArrayList(quanziNewTypeArrayList);
			mainFragmentMainQuanziNewAllTypeListViewAdapter
					.notifyDataSetChanged();

			startInitchangecacheDataRightTask();

			break;
		// Handled like INIT_CACHE_DATA_RIGHT_DONE, except that the center divider is left alone.
		// The chosen mode goes into currentTypeDetailMode instead of currentAllTypeMode.
		case INIT_CHANGE_CACHE_DATA_RIGHT_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化修改分类详情缓存数据完成>>>>");
			Bundle initChangeBundleRight = msg.getData();
			boolean changeCacheDataFinishRight = initChangeBundleRight
					.getBoolean("cacheDataFinish");
			ArrayList<QuanziNew> tempChangeArrayListRight = initChangeBundleRight
					.getParcelableArrayList("quanziNewTempArrayList");

			if (tempChangeArrayListRight != null
					&& tempChangeArrayListRight.size() > 0) {
				quanziNewTempArrayList = tempChangeArrayListRight;
			}

			if (changeCacheDataFinishRight) {
				Logger.LOG(TAG, ">>>>>>++++++明星对应的模块数据已全部缓存>>>>>>");
				if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
					quanziNewArrayList.clear();
				}

				for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
					quanziNewArrayList.add(quanziNewTempArrayList.get(index));
				}
				mainFragmentMainQuanziNewAllTypeRightListViewAdapter
						.setQuanziNewArrayList(quanziNewArrayList);
				mainFragmentMainQuanziNewAllTypeRightListViewAdapter
						.notifyDataSetChanged();
				listViewRight.setSelection(0);

				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				rootViewLinearLayout.setVisibility(View.VISIBLE);
				refreshAllTypeImageView.clearAnimation();
				refreshAllTypeImageView.setVisibility(View.INVISIBLE);
				pullToRefreshAllTypeListView.setVisibility(View.VISIBLE);
				refreshAllTypeRightImageView.clearAnimation();
				refreshAllTypeRightImageView.setVisibility(View.INVISIBLE);
				errorRightLinearLayout.setVisibility(View.INVISIBLE);
				refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
				pullToRefreshAllTypeRightListView.setVisibility(View.VISIBLE);

				// The mode stays at pull-down afterwards. A later INIT_QUANZI_ALL_TYPE_DATA_DONE,
				// which passes currentTypeDetailMode, therefore also gets only a cache refresh and
				// no done message.
				currentTypeDetailMode = MODE_PULL_DOWN_TYPE_DETAIL_REFRESH;

				if (IdolUtil.checkNet(context)) {
					startInitQuanziTypeDetailDataListTask(typeid,
							currentTypeDetailMode);
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++明星对应的模块数据没有全部缓存>>>>>>");
				quanziNewTempArrayList = new ArrayList<QuanziNew>();

				currentTypeDetailMode = MODE_INIT_TYPE_DETAIL_REFRESH;
				if (IdolUtil.checkNet(context)) {
					startInitQuanziTypeDetailDataListTask(typeid,
							currentTypeDetailMode);
				} else {
					MainFragmentMainQuanziNewAllType.this.handler
							.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NETWORK_ERROR);
				}
			}
			break;
		// Network types arrived in init mode. The callback has already picked typeid and set the
		// on flags, so this case copies the staging list, shows the left pane and starts the right
		// spinner.
		case INIT_QUANZI_ALL_TYPE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化圈子类型数据完成>>>>");

			if (quanziNewTypeArrayList != null
					&& quanziNewTypeArrayList.size() > 0) {
				quanziNewTypeArrayList.clear();
			}

			for (int index = 0; index < quanziNewTypeTempArrayList.size(); index++) {
				quanziNewTypeArrayList
						.add(quanziNewTypeTempArrayList.get(index));
			}

			mainFragmentMainQuanziNewAllTypeListViewAdapter
					.setQuanziNewTypeArrayList(quanziNewTypeArrayList);
			mainFragmentMainQuanziNewAllTypeListViewAdapter
					.notifyDataSetChanged();
			linecenterView.setVisibility(View.VISIBLE);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			rootViewLinearLayout.setVisibility(View.VISIBLE);
			refreshAllTypeImageView.clearAnimation();
			refreshAllTypeImageView.setVisibility(View.INVISIBLE);
			pullToRefreshAllTypeListView.setVisibility(View.VISIBLE);
			Animation operatingAnim = AnimationUtils.loadAnimation(context,
					R.anim.refresh_anim);
			operatingAnim.setInterpolator(new LinearInterpolator());
			refreshAllTypeRightImageView.startAnimation(operatingAnim);
			refreshAllTypeRightImageView.setVisibility(View.VISIBLE);
			refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
			errorRightLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshAllTypeRightListView.setVisibility(View.INVISIBLE);

			// Loads entries for typeid in currentTypeDetailMode. That mode is 10 (init) unless a
			// type switch changed it, and with 10 the task posts
			// INIT_QUANZI_TYPE_LIST_DETAIL_DATA_DONE.
			startInitQuanziTypeDetailDataListTask(typeid,
					currentTypeDetailMode);
			break;
		// Network entries arrived in init mode. The task has already replaced
		// quanziNewTempArrayList with a new list, so this case copies that list in and clears
		// every spinner and error panel.
		case INIT_QUANZI_TYPE_LIST_DETAIL_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化圈子列表数据完成>>>>");
			if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
				quanziNewArrayList.clear();
			}

			// A null or empty staging list leaves the right list empty but visible.
			if (quanziNewTempArrayList != null
					&& quanziNewTempArrayList.size() > 0) {
				for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
					quanziNewArrayList.add(quanziNewTempArrayList.get(index));
				}
			}

			mainFragmentMainQuanziNewAllTypeRightListViewAdapter
					.setQuanziNewArrayList(quanziNewArrayList);
			mainFragmentMainQuanziNewAllTypeRightListViewAdapter
					.notifyDataSetChanged();
			listViewRight.setSelection(0);

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);

			refreshAllTypeImageView.clearAnimation();
			refreshAllTypeImageView.setVisibility(View.INVISIBLE);
			pullToRefreshAllTypeListView.setVisibility(View.VISIBLE);

			refreshAllTypeRightImageView.clearAnimation();
			refreshAllTypeRightImageView.setVisibility(View.INVISIBLE);
			errorRightLinearLayout.setVisibility(View.INVISIBLE);
			refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshAllTypeRightListView.setVisibility(View.VISIBLE);
			break;
		// Left-pane errors set a tip image and text, hide the two-pane root and show the
		// full-screen error panel; tapping the panel retries from the type cache.
		case INIT_QUANZI_ALL_TYPE_DATA_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++初始化初始化圈子类型数据，网络错误>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(
					errorTipImageView),
					R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(
					R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			rootViewLinearLayout.setVisibility(View.INVISIBLE);
			break;
		// Right-pane errors keep the left list and show only the right error panel inside the
		// right container; tapping it retries the current type.
		case INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++初始化圈子列表数据，网络错误>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(
					errorTipRightImageView),
					R.drawable.idol_network_error);
			errorTipRightTextView.setText(context.getResources().getString(
					R.string.idol_on_network_error));
			refreshAllTypeRightImageView.clearAnimation();
			refreshAllTypeRightImageView.setVisibility(View.INVISIBLE);
			refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
			errorRightLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshAllTypeRightListView.setVisibility(View.INVISIBLE);
			break;
		// No-result shows the data-error image with a click-to-retry text. It is posted for a null
		// response and for code 10096.
		case INIT_QUANZI_ALL_TYPE_DATA_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++初始化初始化圈子类型数据，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(
					errorTipImageView),
					R.drawable.idol_access_data_error);
			errorTipTextView
					.setText(context
							.getResources()
							.getString(
									R.string.idol_init_data_error_msg_click_to_retry));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			rootViewLinearLayout.setVisibility(View.INVISIBLE);
			break;
		case INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++++++初始化圈子列表数据，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(
					errorTipRightImageView),
					R.drawable.idol_access_data_error);
			errorTipRightTextView
					.setText(context
							.getResources()
							.getString(
									R.string.idol_init_data_error_msg_click_to_retry));
			refreshAllTypeRightImageView.clearAnimation();
			refreshAllTypeRightImageView.setVisibility(View.INVISIBLE);
			refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
			errorRightLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshAllTypeRightListView.setVisibility(View.INVISIBLE);
			break;
		// Timeout uses the same image as no-result but a timeout text. It is posted for codes
		// 10098 and 10099.
		case INIT_QUANZI_ALL_TYPE_DATA_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++初始化初始化圈子类型数据时，请求超时>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(
					errorTipImageView),
					R.drawable.idol_access_data_error);
			errorTipTextView
					.setText(context
							.getResources()
							.getString(
									R.string.idol_on_network_timeout_error_click_to_retry));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			rootViewLinearLayout.setVisibility(View.INVISIBLE);
			break;
		case INIT_QUANZI_TYPE_LIST_DETAIL_DATA_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++++++初始化圈子列表数据时，请求超时>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(
					errorTipRightImageView),
					R.drawable.idol_access_data_error);
			errorTipRightTextView
					.setText(context
							.getResources()
							.getString(
									R.string.idol_on_network_timeout_error_click_to_retry));
			refreshAllTypeRightImageView.clearAnimation();
			refreshAllTypeRightImageView.setVisibility(View.INVISIBLE);
			refreshAllTypeRightLinearLayout.setVisibility(View.VISIBLE);
			errorRightLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshAllTypeRightListView.setVisibility(View.INVISIBLE);
			break;
		// Reached only from init-mode requests that fail with code 10115.
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		default:
			break;
		}
	}

	/**
	 * Passes each message to doHandlerStuff of the fragment given to the constructor. Being
	 * static, it holds no implicit reference to an outer instance.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainFragmentMainQuanziNewAllType> {
		public myHandler(MainFragmentMainQuanziNewAllType reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainQuanziNewAllType reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created together with the fragment and shared by every worker thread, network callback and
	 * click listener to hand results to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Sets the visibility of the transparent overlay layer. It takes a View visibility constant
	 * such as View.VISIBLE or View.GONE.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Reads the cached type list on a new thread, selects the first type and posts
	 * INIT_CACHE_DATA_DONE with the list and a flag telling whether the cache held any types.
	 */
	public void startInitcacheDataTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<QuanziNewType> quanziNewTypeTempArrayListResult = MainFragmentMainQuanziNewAllTypeParamSharedPreference
						.getInstance().getQuanziNewTypeArrayList(context);
				Logger.LOG(TAG, ">>>>>>>===quanziNewTypeTempArrayList =="
						+ quanziNewTypeTempArrayListResult);
				// isDataInit is true only for a non-null, non-empty cached list.
				boolean isDataInit = false;
				if (quanziNewTypeTempArrayListResult != null
						&& quanziNewTypeTempArrayListResult.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===quanziNewTypeTempArrayList =="
							+ quanziNewTypeTempArrayListResult);
					isDataInit = true;
				} else {
					Logger.LOG(TAG,
							">>>>++++++quanziNewTypeTempArrayList == null>>>>>");
					isDataInit = false;
				}

				boolean cacheDataFinish = false;
				if (isDataInit) {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					// From this worker thread it writes the shared staging list and, below,
					// typeid. The handler reads them once the message arrives.
					quanziNewTypeTempArrayList = quanziNewTypeTempArrayListResult;
					if (quanziNewTypeTempArrayList == null
							|| quanziNewTypeTempArrayList.size() <= 0) {
						Logger.LOG(TAG,
								">>>>>>=====this.quanziNewTypeTempArrayList ==null>>>>>>");
						cacheDataFinish = false;
						quanziNewTempArrayList = new ArrayList<QuanziNew>();
						currentAllTypeMode = MODE_INIT_ALL_TYPE_REFRESH;
					} else {
						Logger.LOG(TAG,
								">>>>>>=====this.quanziNewTypeTempArrayList !=null>>>>>>");
						// Selects the first cached type. For example, types with ids [a, b, c]
						// give typeid a, flag 1 on a, and 0 on b and c. The comparison ignores
						// case, so an id "A" would also be flagged 1.
						typeid = quanziNewTypeTempArrayList.get(0).getTypeid();
						Logger.LOG(TAG, ">>>>>>=====typeid ==" + typeid);
						for (int index = 0; index < quanziNewTypeTempArrayList
								.size(); index++) {
							QuanziNewType quanziNewTypeTemp = quanziNewTypeTempArrayList
									.get(index);
							if (quanziNewTypeTemp != null
									&& quanziNewTypeTemp.getTypeid() != null
									&& quanziNewTypeTemp.getTypeid()
											.equalsIgnoreCase(typeid)) {
								quanziNewTypeTemp.setQuanziNewTypeOn(1);
							} else {
								quanziNewTypeTemp.setQuanziNewTypeOn(0);
							}
						}
						cacheDataFinish = true;
					}
				} else {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
					cacheDataFinish = false;
				}

				// When cacheDataFinish is false, the message still carries the current staging
				// list; the handler then resets it and starts an init-mode fetch.
				android.os.Message msg = android.os.Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;

				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("quanziNewTypeTempArrayList",
						quanziNewTypeTempArrayList);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * Reads, on a new thread, the cached entries, total count and server time stored under typeid.
	 * It marks each entry's follow type against the cached follow list and posts
	 * INIT_CACHE_DATA_RIGHT_DONE.
	 */
	public void startInitcacheDataRightTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Overwrites the shared staging, count and time fields directly from this thread,
				// before the handler sees the message.
				quanziNewTempArrayList = MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
						.getInstance().getQuanziNewListDetailArrayList(context,
								typeid);
				quanziNewTypeListDetailAllcount = MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
						.getInstance().getQuanziTypeListDetailAllcount(context,
								typeid);
				quanziNewTypeListDetailsysTime = MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
						.getInstance().getQuanziTypeListDetailsystemTime(
								context, typeid);

				boolean isDataInit = false;
				if (quanziNewTempArrayList != null
						&& quanziNewTempArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===quanziNewTempArrayList =="
							+ quanziNewTempArrayList);
					isDataInit = true;
				} else {
					Logger.LOG(TAG,
							">>>>>>>===quanziNewTempArrayList ==null>>>>>>");
					// An empty or null cache yields a fresh empty list and resets
					// currentAllTypeMode to init mode.
					quanziNewTempArrayList = new ArrayList<QuanziNew>();
					currentAllTypeMode = MODE_INIT_ALL_TYPE_REFRESH;
					isDataInit = false;
				}

				boolean cacheDataFinish = false;
				if (isDataInit) {

					// A nested scan compares every entry id with every followed id, ignoring case.
					// For example, entries [x, y] with follow list [Y] give x 17001 and y 17003.
					// The work grows with entries times follows.
					ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference
							.getInstance().getQuanziFollowArrayList(context);

					for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
						QuanziNew quanziNewTemp = quanziNewTempArrayList
								.get(index);

						boolean isfollow = false;
						if (quanziFollowArrayList != null
								&& quanziFollowArrayList.size() > 0) {
							for (int index1 = 0; index1 < quanziFollowArrayList
									.size(); index1++) {
								QuanziNew quanziNewTemp1 = quanziFollowArrayList
										.get(index1);
								if (quanziNewTemp != null
										&& quanziNewTemp.get_id() != null
										&& quanziNewTemp1 != null
										&& quanziNewTemp.get_id()
												.equalsIgnoreCase(
														quanziNewTemp1.get_id())) {
									isfollow = true;
								}
							}
						} else {
							isfollow = false;
						}

						if (isfollow) {
							quanziNewTemp.setFollowType(17003);
						} else {
							quanziNewTemp.setFollowType(17001);
						}
					}

					cacheDataFinish = true;
				} else {
					cacheDataFinish = false;
				}

				// The bundle holds the flag and the marked list under the keys the handler reads.
				android.os.Message msg = android.os.Message.obtain();
				msg.what = INIT_CACHE_DATA_RIGHT_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("quanziNewTempArrayList",
						quanziNewTempArrayList);

				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Re-marks the staging types for the new typeid on a new thread. For example, switching from a
	 * to b sets b to 1 and every other type, a included, to 0. It then posts
	 * INIT_CHANGE_CACHE_DATA_DONE with no data, because the handler reads the staging list
	 * directly.
	 */
	public void startInitchangecacheDataTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int index = 0; index < quanziNewTypeTempArrayList.size(); index++) {
					QuanziNewType quanziNewTypeTemp = quanziNewTypeTempArrayList
							.get(index);
					if (quanziNewTypeTemp != null
							&& quanziNewTypeTemp.getTypeid() != null
							&& quanziNewTypeTemp.getTypeid().equalsIgnoreCase(
									typeid)) {
						quanziNewTypeTemp.setQuanziNewTypeOn(1);
					} else {
						quanziNewTypeTemp.setQuanziNewTypeOn(0);
					}
				}

				android.os.Message msg = android.os.Message.obtain();
				msg.what = INIT_CHANGE_CACHE_DATA_DONE;

				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Does the same cache read and follow marking as startInitcacheDataRightTask. On an empty
	 * cache, however, it leaves the field as the preference call returned it and does not touch
	 * currentAllTypeMode, and the result goes to INIT_CHANGE_CACHE_DATA_RIGHT_DONE.
	 */
	public void startInitchangecacheDataRightTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				quanziNewTempArrayList = MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
						.getInstance().getQuanziNewListDetailArrayList(context,
								typeid);
				quanziNewTypeListDetailAllcount = MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
						.getInstance().getQuanziTypeListDetailAllcount(context,
								typeid);
				quanziNewTypeListDetailsysTime = MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
						.getInstance().getQuanziTypeListDetailsystemTime(
								context, typeid);

				boolean isDataInit = false;
				if (quanziNewTempArrayList != null
						&& quanziNewTempArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===quanziNewTempArrayList =="
							+ quanziNewTempArrayList);
					isDataInit = true;
				} else {
					Logger.LOG(TAG,
							">>>>>>>===quanziNewTempArrayList ==null>>>>>>");
					isDataInit = false;
				}

				boolean cacheDataFinish = false;
				if (isDataInit) {

					ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference
							.getInstance().getQuanziFollowArrayList(context);

					for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
						QuanziNew quanziNewTemp = quanziNewTempArrayList
								.get(index);

						boolean isfollow = false;
						if (quanziFollowArrayList != null
								&& quanziFollowArrayList.size() > 0) {
							for (int index1 = 0; index1 < quanziFollowArrayList
									.size(); index1++) {
								QuanziNew quanziNewTemp1 = quanziFollowArrayList
										.get(index1);
								if (quanziNewTemp != null
										&& quanziNewTemp.get_id() != null
										&& quanziNewTemp1 != null
										&& quanziNewTemp.get_id()
												.equalsIgnoreCase(
														quanziNewTemp1.get_id())) {
									isfollow = true;
								}
							}
						} else {
							isfollow = false;
						}

						if (isfollow) {
							quanziNewTemp.setFollowType(17003);
						} else {
							quanziNewTemp.setFollowType(17001);
						}
					}

					cacheDataFinish = true;
				} else {
					cacheDataFinish = false;
				}

				android.os.Message msg = android.os.Message.obtain();
				msg.what = INIT_CHANGE_CACHE_DATA_RIGHT_DONE;

				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("quanziNewTempArrayList",
						quanziNewTempArrayList);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Starts one InitQuanziAllTypeDataListTask thread; mode decides whether the result is posted
	 * to the handler.
	 */
	public void startInitQuanziAllTypeDataListTask(int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitQuanziAllTypeDataListTask>>>>>>>>>>>>>");
		InitQuanziAllTypeDataListTask initQuanziAllTypeDataListTask = new InitQuanziAllTypeDataListTask(
				mode);
		initQuanziAllTypeDataListTask.start();
	}

	/**
	 * Fetches every type from the server and rewrites the type cache. On success it fills the
	 * shared staging list; on failure it maps the error to a handler message only in init mode.
	 */
	class InitQuanziAllTypeDataListTask extends Thread {

		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitQuanziAllTypeDataListTask(int mode) {
			super();
			this.mode = mode;
		}

		/**
		 * Leaves mode at 0, which matches neither mode, so the callbacks would only log "mode
		 * error".
		 */
		public InitQuanziAllTypeDataListTask() {
			super();
		}

		@Override
		public void run() {
			super.run();
			// Channel id, IMEI and MAC are read from the application context, logged, and passed
			// to the request builder.
			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			QuanziGetNewAllTypeRequest quanziGetNewAllTypeRequest = new QuanziGetNewAllTypeRequest.Builder(
					channelId, imei, mac).create();
			restHttpUtil.request(quanziGetNewAllTypeRequest,
					new ResponseListener<QuanziGetNewAllTypeResponse>() {
						@Override
						public void onComplete(
								QuanziGetNewAllTypeResponse response) {
							if (response != null) {
								Logger.LOG(TAG,
										">>>>>>++++++QuanziGetNewAllTypeResponse != null");
								// The staging list is cleared and refilled with every type in
								// response.list, in server order.
								QuanziNewType[] quanziNewTypeItemList = response.list;
								Logger.LOG(TAG, ">>>>>>++++++quanziNewTypeItemList =="
												+ quanziNewTypeItemList);
								if (quanziNewTypeTempArrayList != null
										&& quanziNewTypeTempArrayList.size() > 0) {
									quanziNewTypeTempArrayList.clear();
								}

								for (int index = 0; index < quanziNewTypeItemList.length; index++) {
									QuanziNewType quanziNewTypeItem = quanziNewTypeItemList[index];

									quanziNewTypeTempArrayList
											.add(quanziNewTypeItem);
								}

								// The cache is rewritten in both modes before the mode check, so a
								// pull-down refresh only changes what the next cache read returns.
								MainFragmentMainQuanziNewAllTypeParamSharedPreference
										.getInstance()
										.setQuanziNewTypeArrayList(
												context,
												quanziNewTypeTempArrayList);

								// Init mode selects the first type as the cache path does. It
								// posts INIT_QUANZI_ALL_TYPE_DATA_DONE even when the list is
								// empty, in which case typeid keeps its previous value.
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									if (quanziNewTypeTempArrayList != null
											&& quanziNewTypeTempArrayList
													.size() > 0) {
										Logger.LOG(TAG,
												">>>>>>++++++quanziNewTypeTempArrayList >0======");

										typeid = quanziNewTypeTempArrayList
												.get(0).getTypeid();
										Logger.LOG(TAG, ">>>>>>++++++typeid ==" + typeid);

										for (int index = 0; index < quanziNewTypeTempArrayList
												.size(); index++) {
											QuanziNewType quanziNewTypeTemp = quanziNewTypeTempArrayList
													.get(index);
											if (quanziNewTypeTemp != null
													&& quanziNewTypeTemp
															.getTypeid() != null
													&& quanziNewTypeTemp
															.getTypeid()
															.equalsIgnoreCase(
																	typeid)) {
												quanziNewTypeTemp
														.setQuanziNewTypeOn(1);
											} else {
												quanziNewTypeTemp
														.setQuanziNewTypeOn(0);
											}
										}
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++quanziNewTypeTempArrayList <=0======");
									}
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_DONE);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}

							} else {
								Logger.LOG(TAG,
										">>>>>>++++++QuanziGetNewAllTypeResponse == null");
								// A null response shows the no-result panel in init mode; in
								// pull-down mode it is only logged.
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_NO_RESULT);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}
							}
						}

						@Override
						public void onRestException(RestException e) {
							// In init mode, codes 10094, 10097 and any unlisted code post the
							// network error. Code 10096 posts no-result, 10098 and 10099 post
							// timeout, 10115 posts USER_UN_LOGIN, and 10114 only logs. In
							// pull-down mode every code only logs.
							int code = e.getCode();
							switch (code) {
							case 10094:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}
								break;
							case 10115:
								Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.USER_UN_LOGIN);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}
								break;
							case 10096:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_NO_RESULT);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}
								break;
							case 10097:
								Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}
								break;
							case 10098:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}
								break;
							case 10099:
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}
								break;
							case 10114:
								Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
								break;
							default:
								if (mode == MODE_INIT_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_init_all_type_refresh>>>>>>");
									MainFragmentMainQuanziNewAllType.this.handler
											.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_ALL_TYPE_DATA_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_ALL_TYPE_REFRESH) {
									Logger.LOG(TAG,
											">>>>>>++++++mode_pull_down_all_type_refresh>>>>>>");
								} else {
									Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
								}
								break;
							}
						}
					});
		}
	}

	/**
	 * Builds a detail task for the given type id. The parameter shadows the field, so the task
	 * keeps this value even if the field changes while it runs.
	 */
	public void startInitQuanziTypeDetailDataListTask(String typeid, int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitQuanziTypeDetailDataListTask>>>>>>>>>>>>>");
		InitQuanziTypeDetailDataListTask initQuanziTypeDetailDataListTask = new InitQuanziTypeDetailDataListTask(
				typeid, mode);
		initQuanziTypeDetailDataListTask.start();
	}

	/**
	 * Fetches the entries of one type and marks their follow state. It stores the list, count and
	 * server time in the per-type cache and, in init mode, hands the list to the handler.
	 */
	class InitQuanziTypeDetailDataListTask extends Thread {

		private String typeid;
		private int mode;

		public String getTypeid() {
			return typeid;
		}

		public void setTypeid(String typeid) {
			this.typeid = typeid;
		}

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitQuanziTypeDetailDataListTask(String typeid, int mode) {
			super();
			this.typeid = typeid;
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			QuanziGetNewTypeListDetailRequest quanziGetNewTypeListDetailRequest = new QuanziGetNewTypeListDetailRequest.Builder(
					channelId, imei, mac, typeid).create();
			restHttpUtil
					.request(
							quanziGetNewTypeListDetailRequest,
							new ResponseListener<QuanziGetNewTypeListDetailResponse>() {
								@Override
								public void onComplete(
										QuanziGetNewTypeListDetailResponse response) {
									if (response != null) {
										Logger.LOG(TAG,
												">>>>>>++++++QuanziGetNewTypeListDetailResponse != null");
										QuanziNew[] quanziNewItemList = response.list;
										// Count and server time are written to the fragment fields
										// straight away, in either mode.
										quanziNewTypeListDetailAllcount = response.allcount;
										quanziNewTypeListDetailsysTime = response.sys_time;
										Logger.LOG(TAG,
												">>>>>>++++++quanziNewItemList =="
														+ quanziNewItemList);
										Logger.LOG(TAG,
												">>>>>>++++++quanziNewTypeListDetailAllcount =="
														+ quanziNewTypeListDetailAllcount);
										Logger.LOG(TAG,
												">>>>>>++++++quanziNewTypeListDetailsysTime =="
														+ quanziNewTypeListDetailsysTime);
										// This local list shadows the field. The field is replaced
										// by it only in init mode, so a pull-down refresh does not
										// disturb the entries on screen.
										ArrayList<QuanziNew> quanziNewTempArrayList = new ArrayList<QuanziNew>();

										for (int index = 0; index < quanziNewItemList.length; index++) {
											QuanziNew quanziNewItem = quanziNewItemList[index];
											quanziNewTempArrayList
													.add(quanziNewItem);
										}

										// Follow marking works as in the cache threads: an id
										// found in the cached follow list, ignoring case, gets
										// 17003, and every other entry gets 17001.
										ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference
												.getInstance()
												.getQuanziFollowArrayList(
														context);

										for (int index = 0; index < quanziNewTempArrayList
												.size(); index++) {
											QuanziNew quanziNewTemp = quanziNewTempArrayList
													.get(index);
											boolean isfollow = false;
											if (quanziFollowArrayList != null
													&& quanziFollowArrayList
															.size() > 0) {
												for (int index1 = 0; index1 < quanziFollowArrayList
														.size(); index1++) {
													QuanziNew quanziNewTemp1 = quanziFollowArrayList
															.get(index1);
													if (quanziNewTemp != null
															&& quanziNewTemp
																	.get_id() != null
															&& quanziNewTemp1 != null
															&& quanziNewTemp
																	.get_id()
																	.equalsIgnoreCase(
																			quanziNewTemp1
																					.get_id())) {
														isfollow = true;
													}
												}
											} else {
												isfollow = false;
											}

											if (isfollow) {
												quanziNewTemp
														.setFollowType(17003);
											} else {
												quanziNewTemp
														.setFollowType(17001);
											}
										}

										// All three cache entries are keyed by the task's own
										// typeid, so a response for a type the user has since left
										// is still stored under that type's key.
										MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
												.getInstance()
												.setQuanziNewListDetailArrayList(
														context,
														quanziNewTempArrayList,
														typeid);
										MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
												.getInstance()
												.setQuanziTypeListDetailAllcount(
														context,
														quanziNewTypeListDetailAllcount,
														typeid);
										MainFragmentMainQuanziNewTypeListDetailParamSharedPreference
												.getInstance()
												.setQuanziTypeListDetailsystemTime(
														context,
														quanziNewTypeListDetailsysTime,
														typeid);

										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											// The field is assigned only here, just before posting
											// the done message that copies it to the display list.
											MainFragmentMainQuanziNewAllType.this.quanziNewTempArrayList = quanziNewTempArrayList;
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_DONE);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++QuanziGetNewTypeListDetailResponse == null");
										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NO_RESULT);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
									}
								}

								@Override
								public void onRestException(RestException e) {
									// Uses the same code mapping as the type task, posting the
									// right-pane messages in init mode only; code 10115 still
									// leads to USER_UN_LOGIN.
									int code = e.getCode();
									switch (code) {
									case 10094:
										Logger.LOG(TAG,
												">>>>++++++onRestException 网络不可用>>>>");
										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NETWORK_ERROR);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
										break;
									case 10115:
										Logger.LOG(TAG,
												">>>>++++++onRestException 用户没有登陆>>>>");
										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.USER_UN_LOGIN);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
										break;
									case 10096:
										Logger.LOG(TAG,
												">>>>++++++onRestException 服务器错误>>>>");
										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NO_RESULT);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
										break;
									case 10097:
										Logger.LOG(TAG,
												">>>>++++++onRestException 网络错误>>>>");
										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NETWORK_ERROR);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
										break;
									case 10098:
										Logger.LOG(TAG,
												">>>>++++++onRestException 服务器响应超时>>>>");
										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_TIMEOUT_ERROR);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
										break;
									case 10099:
										Logger.LOG(TAG,
												">>>>++++++onRestException 服务器请求超时>>>>");
										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_TIMEOUT_ERROR);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
										break;
									case 10114:
										Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");

										break;
									default:
										if (mode == MODE_INIT_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_init_type_detail_refresh>>>>>>");
											MainFragmentMainQuanziNewAllType.this.handler
													.sendEmptyMessage(MainFragmentMainQuanziNewAllType.INIT_QUANZI_TYPE_LIST_DETAIL_DATA_NETWORK_ERROR);
										} else if (mode == MODE_PULL_DOWN_TYPE_DETAIL_REFRESH) {
											Logger.LOG(TAG,
													">>>>>>++++++mode_pull_down_type_detail_refresh>>>>>>");

										} else {
											Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
										}
										break;
									}
								}
							});

		}
	}

	/**
	 * Registered without a scheduler Handler, so onReceive runs on the main thread and can touch
	 * views directly. It reads and writes the same shared fields as the worker threads.
	 */
	class MainQuanziNewAllTypeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Start-up trigger; hasInit stops repeats from launching another cache load.
			if (intent.getAction().equals("init_quanzi_all_type_data")) {
				Logger.LOG(TAG, ">>>>++++++MainQuanziNewAllTypeReceiver init_quanzi_all_type_data>>>>");
				if (!hasInit) {
					hasInit = true;
					startInitcacheDataTask();
				}
			} else if (intent.getAction().equals("main_quanzi_list_change")) {
				Logger.LOG(TAG, ">>>>++++++MainQuanziNewAllTypeReceiver main_quanzi_list_change>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String typeidTemp = bundleExtra.getString("typeid");
					Logger.LOG(TAG, ">>>>>>++++++typeid ==" + typeidTemp);
					// A null id, or one equal to the current id ignoring case, is ignored. For
					// example, a current id "a" and an extra "A" count as no change.
					if (typeidTemp != null
							&& !typeidTemp.equalsIgnoreCase(typeid)) {
						Logger.LOG(TAG, ">>>>>>++++++typeid已修改>>>>>>");
						typeid = typeidTemp;
						Logger.LOG(TAG, ">>>>>>=====typeid ==" + typeid);

						// The right pane switches to its spinner before the change chain runs:
						// types first, then cached entries, then the network.
						Animation operatingAnim = AnimationUtils.loadAnimation(
								context, R.anim.refresh_anim);
						operatingAnim.setInterpolator(new LinearInterpolator());
						refreshAllTypeRightImageView
								.startAnimation(operatingAnim);
						refreshAllTypeRightImageView
								.setVisibility(View.VISIBLE);
						refreshAllTypeRightLinearLayout
								.setVisibility(View.VISIBLE);
						pullToRefreshAllTypeRightListView
								.setVisibility(View.INVISIBLE);

						startInitchangecacheDataTask();
					} else {
						Logger.LOG(TAG, ">>>>>>++++++typeid没有修改>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals(
					"main_quanzi_homepage_follow_quanzi")) {
				Logger.LOG(TAG,
						">>>>++++++MainQuanziNewAllTypeReceiver main_quanzi_homepage_follow_quanzi>>>>");
				// Marks matching entries in the staging list as followed (17003) and copies the
				// whole staging list to the display list. No preference cache is written here.
				Bundle bundle = intent.getExtras();
				QuanziNew mainQuanziHomepageFollowQuanzi = (QuanziNew) bundle
						.getParcelable("quanziNew");
				if (mainQuanziHomepageFollowQuanzi != null
						&& mainQuanziHomepageFollowQuanzi.get_id() != null) {
					Logger.LOG(TAG,
							">>>>++++++MainQuanziNewAllTypeReceiver quanziNew !=null>>>>");
					for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
						QuanziNew quanziNewTemp = quanziNewTempArrayList
								.get(index);
						if (quanziNewTemp != null
								&& quanziNewTemp.get_id() != null
								&& quanziNewTemp.get_id().equalsIgnoreCase(
										mainQuanziHomepageFollowQuanzi.get_id())) {
							quanziNewTemp.setFollowType(17003);
						}
					}
					if (quanziNewArrayList != null
							&& quanziNewArrayList.size() > 0) {
						quanziNewArrayList.clear();
					}

					for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
						quanziNewArrayList.add(quanziNewTempArrayList
								.get(index));
					}

					mainFragmentMainQuanziNewAllTypeRightListViewAdapter
							.setQuanziNewArrayList(quanziNewArrayList);
					mainFragmentMainQuanziNewAllTypeRightListViewAdapter
							.notifyDataSetChanged();
				} else {
					Logger.LOG(TAG,
							">>>>++++++MainQuanziNewAllTypeReceiver quanziNew ==null>>>>");
				}
			} else if (intent.getAction().equals(
					"main_quanzi_homepage_unfollow_quanzi")) {
				Logger.LOG(TAG,
						">>>>++++++MainQuanziNewAllTypeReceiver main_quanzi_homepage_unfollow_quanzi>>>>");
				// Mirrors the follow case, setting 17001 on entries whose id matches ignoring case
				// and then copying the staging list to the display list.
				Bundle bundle1 = intent.getExtras();
				QuanziNew mainQuanziHomepageUnFollowQuanzi = (QuanziNew) bundle1
						.getParcelable("quanziNew");
				if (mainQuanziHomepageUnFollowQuanzi != null
						&& mainQuanziHomepageUnFollowQuanzi.get_id() != null) {
					Logger.LOG(TAG,
							">>>>++++++MainQuanziNewAllTypeReceiver quanziNew !=null>>>>");
					for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
						QuanziNew quanziNewTemp = quanziNewTempArrayList
								.get(index);
						if (quanziNewTemp != null
								&& quanziNewTemp.get_id() != null
								&& quanziNewTemp.get_id().equalsIgnoreCase(
										mainQuanziHomepageUnFollowQuanzi
												.get_id())) {
							quanziNewTemp.setFollowType(17001);
						}
					}

					if (quanziNewArrayList != null
							&& quanziNewArrayList.size() > 0) {
						quanziNewArrayList.clear();
					}

					for (int index = 0; index < quanziNewTempArrayList.size(); index++) {
						quanziNewArrayList.add(quanziNewTempArrayList
								.get(index));
					}

					mainFragmentMainQuanziNewAllTypeRightListViewAdapter
							.setQuanziNewArrayList(quanziNewArrayList);
					mainFragmentMainQuanziNewAllTypeRightListViewAdapter
							.notifyDataSetChanged();
				} else {
					Logger.LOG(TAG,
							">>>>++++++MainQuanziNewAllTypeReceiver quanziNew ==null>>>>");
				}
			}

		}
	}

}
