/*
 * Shows one star's rank list, page by page, in a pull-to-refresh list, with a spinning refresh
 * image covering the list until the first result arrives. Worker threads build a
 * StarPlanEditRankListRequest from the device ids, starid and page. The request callbacks fill the
 * shared staging list starPlanEditArrayListTemp and post a message code to handler. doHandlerStuff
 * then copies the staging list into the adapter's list, switches the pull modes, hides the spinner
 * and ends the refresh, or else shows the error view or a toast. The initial load, the retry tap
 * and pull-down reset page to 1 and rebuild the staging list behind a header item, while pull-up
 * load-more advances page and appends to it.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanEditRankListRequest;
import com.ixrivex.android.apis.StarPlanEditRankListResponse;
import com.ixrivex.android.apis.bean.StarPlanEditRank;
import com.ixrivex.android.application.IdolApplication;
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
 * Expects arguments from newInstance with int keys "starid" and "rank". The adapter's list
 * starPlanEditArrayList is changed only inside doHandlerStuff, while the staging list is written
 * from the request callbacks.
 */
public class MainPlanStarEditFragmentRank extends Fragment {

	private static final String TAG = "MainPlanStarEditFragmentRank";
	/**
	 * Tells the init task which set of result messages to send. MODE_INIT_REFRESH is for the first
	 * load and the retry tap, which report through the empty view. MODE_PULL_DOWN_REFRESH is for a
	 * pull-down, which only ends the refresh or shows a toast.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainPlanStarEditFragmentRankAdapter mainPlanStarEditFragmentRankAdapter;
	private ImageManager imageManager;
	/**
	 * Page last requested from the server, starting at 1. It is reset to 1 by pull-down and retry,
	 * and advanced by each load-more.
	 */
	private int page = 1;
	/**
	 * Rows the adapter shows; emptied and refilled from starPlanEditArrayListTemp only when a DONE
	 * message is handled.
	 */
	private ArrayList<StarPlanEditRank> starPlanEditArrayList = new ArrayList<StarPlanEditRank>();
	/**
	 * Staging list built by the request callbacks. It holds the header item plus page 1 after an
	 * init or pull-down, with later pages appended by load-more.
	 */
	private ArrayList<StarPlanEditRank> starPlanEditArrayListTemp = new ArrayList<StarPlanEditRank>();
	private ImageView refreshImageView;
	private RestHttpUtil restHttpUtil;

	private Context context;

	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private int starid;
	private int rank;

	/**
	 * Message codes sent to handler and switched on in doHandlerStuff. INIT_* codes reset the
	 * whole screen, while PULL_TO_REFRESH_*, LOAD_MORE_* and ON_REFRESH_* codes only end the
	 * refresh gesture, some with a toast.
	 */
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1007;
	private static final int USER_UN_LOGIN = 14;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int INIT_EDIT_LIST_DATA_DONE = 1008;
	private static final int LOAD_MORE_EDIT_LIST_DATA_DONE = 1046;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	/**
	 * Public, so a sender outside this class can post a toast through handler; the text is read
	 * from the message data under the key "msg_data".
	 */
	public static final int TOAST_MESSAGE = 1881;
	/**
	 * Messages from the worker threads and listeners reach the fragment through this field, which
	 * hands them on to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Forwards each delivered message, together with the fragment it was built with, to
	 * doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanStarEditFragmentRank> {
		public myHandler(MainPlanStarEditFragmentRank reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPlanStarEditFragmentRank reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Runs every view change that follows a request. The three INIT_* error cases limit the list
	 * to pull-down, attach the empty view with an error image and text, and reveal the list in
	 * place of the spinner, so the user can pull or tap the error area to retry. The pull and
	 * load-more cases only end the refresh indicator and leave the rows as they were.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(context, ">>>>初始化时，请求超时>>>>");
			// PULL_FROM_START turns pull-up off, so no load-more can start after a failed or empty
			// first page.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainPlanStarEditFragmentRankAdapter.notifyDataSetChanged();
			//附加任务
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(context, ">>>>初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainPlanStarEditFragmentRankAdapter.notifyDataSetChanged();
			//附加任务
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case INIT_NO_RESULT:
			Logger.LOG(context, ">>>>初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.edit_profile_publish_rank_empty));
			mainPlanStarEditFragmentRankAdapter.notifyDataSetChanged();
			//附加任务
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(context, ">>>>下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(context, ">>>>加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case USER_UN_LOGIN:
			IdolUtil.jumpTouserMainWelLogin();
			break;
		case INIT_EDIT_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>==========加载编辑列表数据完成>>>>");
			// The threshold counts the header item. A page of 9 server rows gives a staging size
			// of 10 and enables pull-up load-more (BOTH), while 8 rows give 9 and leave only
			// pull-down.
			if (starPlanEditArrayListTemp != null && starPlanEditArrayListTemp.size() < 10) {
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			}
			// The adapter's list is emptied and refilled in place, so the instance handed to the
			// adapter in onViewCreated stays the one it shows.
			if (starPlanEditArrayList != null && starPlanEditArrayList.size() != 0) {
				starPlanEditArrayList.clear();
			}
			for (int i = 0; i < starPlanEditArrayListTemp.size(); i++) {
				StarPlanEditRank starPlanEditRank = starPlanEditArrayListTemp.get(i);
				starPlanEditArrayList.add(starPlanEditRank);
			}

			// Passes the same refilled list again before the redraw; the list is then scrolled
			// back to its first row.
			mainPlanStarEditFragmentRankAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
			mainPlanStarEditFragmentRankAdapter.notifyDataSetChanged();

			//锁定到第一条
			listView.setSelection(0);

			//附加任务
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_EDIT_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>=========加载更多编辑列表数据>>>>");
			// After a load-more, pull-up stays enabled even when the page came back short; an
			// empty page is reported through LOAD_MORE_NO_RESULT instead.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			// The whole staging list replaces the shown rows: earlier pages plus the appended one.
			// For example, 11 staged rows plus a 10-row page gives 21 shown rows.
			if (starPlanEditArrayList != null && starPlanEditArrayList.size() != 0) {
				starPlanEditArrayList.clear();
			}
			for (int i = 0; i < starPlanEditArrayListTemp.size(); i++) {
				StarPlanEditRank starPlanEditRank = starPlanEditArrayListTemp.get(i);
				starPlanEditArrayList.add(starPlanEditRank);
			}

			mainPlanStarEditFragmentRankAdapter.setStarPlanEditArrayList(starPlanEditArrayList);
			mainPlanStarEditFragmentRankAdapter.notifyDataSetChanged();

			//附加任务
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		case TOAST_MESSAGE:
			// Bundle.getString returns null when "msg_data" is missing, and that null is what
			// reaches the toast call.
			Bundle toastMessageBundle = msg.getData();
			String toastMessage = toastMessageBundle.getString("msg_data");
			UIHelper.ToastMessage(context, toastMessage);
			break;

		}
	}

	/**
	 * The bundle becomes the fragment arguments, which onViewCreated reads for "starid" and
	 * "rank".
	 */
	public static MainPlanStarEditFragmentRank newInstance(Bundle bundle) {
		MainPlanStarEditFragmentRank fragment = new MainPlanStarEditFragmentRank();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>>>======onCreate>>>>>>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>>>>>======onCreateView>>>>>>>>>");
		View view_main = inflater.inflate(R.layout.main_fragment_tab_plan_edit_fragment_rank, container, false);
		return view_main;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>>>>>======onViewCreated>>>>>>>>>");
		Logger.LOG(TAG, ">>>>onViewCreated>>>>");
		// Application context, used later by the worker threads, the handler, the retry listener
		// and the adapter.
		context = getActivity().getApplicationContext();
		restHttpUtil = RestHttpUtil.getInstance(context);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
		// The spinner starts rotating at a constant rate and covers the hidden list until
		// doHandlerStuff handles the first result.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		//设置匀速旋转
		LinearInterpolator  lir = new LinearInterpolator();
		anim.setInterpolator(lir);
		refreshImageView.startAnimation(anim);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		// Inflated without a parent; it is attached as the list's empty view only when an INIT_*
		// message is handled.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		// Bundle.getInt returns 0 for a missing key, so starid and rank are 0 whether the
		// arguments or the keys are absent.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>>>>getArguments() != null>>>>>>>>>");
			Bundle bundle = getArguments();
			starid = bundle.getInt("starid");
			rank = bundle.getInt("rank");
		} else {
			Logger.LOG(TAG, ">>>>>>>>>getArguments() == null>>>>>>>>>");
		}
		// Tapping the error area restarts the first load. The spinner goes back over the list, the
		// staging list is emptied and page is set to 1. Then MODE_INIT_REFRESH starts, or an
		// INIT_NETWORK_ERROR message is sent at once when offline.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				//设置匀速旋转
				LinearInterpolator  lir = new LinearInterpolator();
				anim.setInterpolator(lir);
				refreshImageView.startAnimation(anim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (starPlanEditArrayListTemp != null && starPlanEditArrayListTemp.size() > 0) {
					starPlanEditArrayListTemp.clear();
				}
				page = 1;
				if (IdolUtil.checkNet(context)) {
					startInitEditListDataTask(MODE_INIT_REFRESH);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});

		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The adapter receives rank from the arguments and starPlanEditArrayList itself, which
		// doHandlerStuff later refills.
		mainPlanStarEditFragmentRankAdapter = new MainPlanStarEditFragmentRankAdapter(context, rank, starPlanEditArrayList);
		listView.setAdapter(mainPlanStarEditFragmentRankAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滚动时标记adapter为忙碌,不滚动时调用adapter的notifyDataSetChanged()

				switch (scrollState) {
				//TouchScroll 拖动
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPlanStarEditFragmentRankAdapter.setBusy(true);
					break;
				//Fling 抛掷
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainPlanStarEditFragmentRankAdapter.setBusy(true);
					break;
				//Idle 闲置
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainPlanStarEditFragmentRankAdapter.setBusy(false);
					mainPlanStarEditFragmentRankAdapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// Until the first page arrives only pull-down is allowed; doHandlerStuff switches to BOTH
		// when the staged page has at least 10 items.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		/**
		 * 监听下拉刷新/上拉加载事件
		 */
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Page and staging list are reset before the task starts, so its callback
					// rebuilds from page 1. When offline they stay untouched and only a toast
					// appears.
					if (starPlanEditArrayListTemp != null && starPlanEditArrayListTemp.size() > 0) {
						starPlanEditArrayListTemp.clear();
					}
					page = 1;
					startInitEditListDataTask(MODE_PULL_DOWN_REFRESH);
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				// Load-more leaves the staging list as it is; its callback appends to whatever the
				// last init or load-more left there.
				if (IdolUtil.checkNet(context)) {
					startLoadMoreEditListDataTask();
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}

			}
		});

		/**
		 * 监听列表最后一项可见的监听器。当列表的最后一个条目是可见的时候被调用。
		 */
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>==============onLastItemVisible>>>>");
			}
		});

		/**
		 * 设置用户正在上拉(pulling-upwards)或下拉(pulling-downwards)的监听器。
		 */
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

			}
		});

		// The first load starts only after all views and listeners are set up, because its result
		// messages update them.
		if (IdolUtil.checkNet(context)) {
			startInitEditListDataTask(MODE_INIT_REFRESH);
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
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
		Logger.LOG(TAG, ">>>>>>>>======onDestroyView>>>>>>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>>>======onDestroy>>>>>>>>>");
	}


	/**
	 * Each call starts a new thread; mode picks which message codes the callbacks send.
	 */
	public void startInitEditListDataTask(int mode) {
		Logger.LOG(TAG, ">>>>startInitEditListDataTask>>>>>>>>>>>>>");
		InitStarEditListDataTask initStarEditListTask = new InitStarEditListDataTask(mode);
		initStarEditListTask.start();
	}


	public void startLoadMoreEditListDataTask() {
		Logger.LOG(TAG, ">>>>startLoadMoreEditListDataTask>>>>>>>>>>>>>");
		LoadMoreStarEditListDataTask loadMoreStarEditListDataTask = new LoadMoreStarEditListDataTask();
		loadMoreStarEditListDataTask.start();
	}

	/**
	 * Requests the page held in page without changing it. On success it replaces the staging list
	 * with a header item plus the returned rows.
	 */
	class InitStarEditListDataTask extends Thread {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitStarEditListDataTask(int mode) {
			this.mode = mode;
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
			StarPlanEditRankListRequest starPlanEditListRequest =
					new StarPlanEditRankListRequest.Builder(channelId, imei, mac, starid, page).create();
			// The callbacks change the views only by posting handler messages. They read mode and
			// write the shared staging list.
			restHttpUtil.request(starPlanEditListRequest, new ResponseListener<StarPlanEditRankListResponse>() {
				@Override
				public void onComplete(StarPlanEditRankListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>StarPlanEditListResponse != null");
						StarPlanEditRank[] listItem = response.list;
						if (listItem != null && listItem.length > 0) {
							// Cleared here too because the first load from onViewCreated starts
							// without emptying it.
							if (starPlanEditArrayListTemp != null && starPlanEditArrayListTemp.size() > 0) {
								starPlanEditArrayListTemp.clear();
							}
							//列表头部项
							StarPlanEditRank headerStarPlanEditRank = new StarPlanEditRank();
							// Header row: a new item with itemType 0 at index 0, ahead of the
							// server rows, which keep the itemType they arrived with.
							headerStarPlanEditRank.setItemType(0);
							starPlanEditArrayListTemp.add(headerStarPlanEditRank);
							//拼接数据
							for (int i = 0; i < listItem.length; i++) {
								StarPlanEditRank starPlanEditRank = listItem[i];
								starPlanEditArrayListTemp.add(starPlanEditRank);
							}
							handler.sendEmptyMessage(INIT_EDIT_LIST_DATA_DONE);
						} else {
							// An empty or missing list sends the same no-result code as a null
							// response; a mode other than the two constants only logs.
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG(TAG, ">>>>mode error>>>>");
							}
						}
					} else {
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Codes map per mode. 10115 goes to USER_UN_LOGIN in any mode and 10096 to the
					// no-result code. 10094, 10097 and any unlisted code go to the network-error
					// code, and 10099 and 10098 to the timeout code.
					switch (e.getCode()) {
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					default:
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>mode error>>>>");
						}
						break;
					}
				}
			});
		}
	}

	/**
	 * Fetches the page after the current one and appends its rows to the staging list, each tagged
	 * itemType 1; the handler then shows the whole staging list.
	 */
	class LoadMoreStarEditListDataTask extends Thread {

		public LoadMoreStarEditListDataTask() {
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
			// The page is advanced before the request and reset to 1 only by pull-down or by the
			// retry click. Each load-more call therefore asks for the next page after the last one
			// requested, unless that request failed with a network or timeout error.
			page++;
			StarPlanEditRankListRequest starPlanEditListRequest =
					new StarPlanEditRankListRequest.Builder(channelId, imei, mac, starid, page).create();
			restHttpUtil.request(starPlanEditListRequest, new ResponseListener<StarPlanEditRankListResponse>() {
				@Override
				public void onComplete(StarPlanEditRankListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>StarPlanEditRankListResponse != null");
						StarPlanEditRank[] listItem = response.list;
						// A hit appends every row before posting LOAD_MORE_EDIT_LIST_DATA_DONE, so
						// the handler copies the complete new page.
						if (listItem != null && listItem.length > 0) {
							//拼接数据
							for (int i = 0; i < listItem.length; i++) {
								StarPlanEditRank starPlanEditRank = listItem[i];
								starPlanEditRank.setItemType(1);
								starPlanEditArrayListTemp.add(starPlanEditRank);
							}
							handler.sendEmptyMessage(LOAD_MORE_EDIT_LIST_DATA_DONE);
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						// A null response and an empty list both end the pull-up quietly. page
						// stays advanced, so the next pull-up asks for the page after this one.
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Example: page is 3 after a successful load-more. The next load-more asks for
					// 4 and fails with 10097, so page drops back to 3 and the following pull-up
					// asks for 4 again.
					if (e.getCode() != 10115 && e.getCode() != 10096) page--;
					// Same code mapping as the init task, but every case except 10115 ends in a
					// LOAD_MORE_* message, so the shown rows stay as they were.
					switch (e.getCode()) {
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					default:
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					}
				}
			});
		}
	}
}
