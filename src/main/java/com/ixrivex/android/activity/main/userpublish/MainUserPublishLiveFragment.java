/*
 * Shows a user's published live items in a pull-to-refresh list: it shows cached rows first, then
 * loads pages from a REST request. Worker threads read the shared-preference cache, run the page-1
 * init or pull-down request, run the load-more request, or fetch one pay-live item. Each fills the
 * shared idolVideoLiveArrayListTemp and posts a message code to handler. doHandlerStuff then
 * copies the temp list into idolVideoLiveArrayList, passes it to the adapter, and sets the footer,
 * empty view, spinner and pull mode. Loading starts either 480 ms after onViewCreated when the
 * arguments set autoInit, or on the first matching broadcast. page and onLoadMore track paging
 * across these threads.
 */
package com.ixrivex.android.activity.main.userpublish;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFoundVideoLiveHomePageUserParamSharedPreference;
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
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainUserPublishLiveFragment extends BaseFragment {
	private static final String TAG = "MainUserPublishLiveFragment";
	private RestHttpUtil restHttpUtil;
	private Context context;

	private ImageManager imageManager;
	private float density;
	private int deviceWidth, deviceHeight;

	/**
	 * Mode handed to InitMainDataTask. It starts at MODE_INIT_REFRESH (10), is switched to
	 * MODE_PULL_DOWN_REFRESH (11) by a pull-down, and is reset to 10 by the cache-miss and retry
	 * paths. The task uses it to choose between the INIT_* messages and the pull-to-refresh
	 * messages.
	 */
	private int currentMode = 10;

	private PullToRefreshListView pullToRefreshListView;
	private MainUserPublishLiveFragmentAdapter mainUserPublishLiveFragmentAdapter;
	private ListView listView;
	private ImageView refreshImageView;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout errorLinearLayout;

	private View footerView;
	private LinearLayout loadMoreLinearLayout, loadMoreErrorTipLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView, loadMoreErrorTipTextView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout transparentLinearLayout;
	private LinearLayout needIdolLiveTipLinearLayout;
	private TextView  needIdolLiveTipTextView;

	/**
	 * List the adapter displays. It was passed to the adapter's constructor and is handed over
	 * again with setVideoItemList. doHandlerStuff rebuilds it from idolVideoLiveArrayListTemp on
	 * each data message, so this list is never appended to directly from a worker thread.
	 */
	private ArrayList<IdolLive> idolVideoLiveArrayList = new ArrayList<IdolLive>();
	/**
	 * Accumulating result list. An init or pull-down response clears and refills it with page 1, a
	 * load-more response appends the next page, and the cache read replaces it with the cached
	 * rows. This is the list written to the cache after a successful init request, and worker
	 * threads change it.
	 */
	private ArrayList<IdolLive> idolVideoLiveArrayListTemp = new ArrayList<IdolLive>();
	/**
	 * Server time from the last response or cache read. It is given to the adapter with setSysTime
	 * and saved next to the cached list for userid.
	 */
	private String sysTime;

	/**
	 * hasInit lets only the first matching broadcast schedule INIT_CACHE_DATA. autoInit comes from
	 * the arguments: when true, loading is scheduled in onViewCreated and broadcasts are ignored.
	 */
	private boolean hasInit = false;
	private boolean autoInit = false;
	/**
	 * In-flight flag for load-more. The scroll listener and the footer tip set it true before
	 * startLoadMoreMainDataTask, and each list result or error case in doHandlerStuff clears it.
	 * While it is true, reaching the end of the list starts no second request.
	 */
	private boolean onLoadMore = false;
	/**
	 * Tracks whether footerView is currently attached to listView, so addFooterView is called
	 * once. The adapter is told the same value.
	 */
	private boolean containFooterView = false;
	/**
	 * One-based number of the last page requested; count rows are asked for per page. An init
	 * response sets page to 1. The next load-more raises it to 2 before it requests, and a failed
	 * load-more lowers it back to 1.
	 */
	private int page = 1;
	private int count = 10;

	/**
	 * Request modes for InitMainDataTask; 11 is derived as 10 + 1 so the two never collide.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = MODE_INIT_REFRESH + 1;

	/**
	 * 120 * 4 = 480 ms. It delays the start of the cache read and the offline tip shown after a
	 * footer tap.
	 */
	private static final int INIT_CACHE_DATA_DELAYED = 120 * 4;
	/**
	 * Values for Message.what that doHandlerStuff switches on. They only need to be distinct from
	 * one another.
	 */
	private static final int INIT_CACHE_DATA = 10414;
	private static final int INIT_CACHE_DATA_DONE = 10476;
	private static final int INIT_LIVE_VIDEO_DONE = 10477;
	private static final int LOAD_MORE_LIVE_VIDEO_DONE = 10478;
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;

	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;

	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Posted by InitPayLiveDataTask. The done message carries the IdolLive in its data bundle; the
	 * fail message is sent 1 s late and carries nothing.
	 */
	private static final int REFRESH_MAIN_PAY_LIVE_DONE = 140741;
	private static final int REFRESH_MAIN_PAY_LIVE_FAIL = 140747;

	/**
	 * Registered on context in onViewCreated and unregistered in onDestroy.
	 */
	private MainPageReceiver mainPageReceiver;
	private String userid;

	/**
	 * Handler subclass that hands each message, together with the fragment reference its base
	 * class supplies, to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainUserPublishLiveFragment> {

		public myHandler(MainUserPublishLiveFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainUserPublishLiveFragment reference,
				Message msg) {

			reference.doHandlerStuff(msg);
		}

	}

	/**
	 * Single handler that every worker thread posts to. All view and adapter updates that follow a
	 * request run from here, not on the worker.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Central dispatcher for background results. Data cases copy the temp list into the display
	 * list, recompute the footer when needed, refresh the adapter, hide the spinner and end the
	 * refresh state. Error cases pick a feedback style: init failures disable pulling and show the
	 * empty view, pull-down failures keep the rows and toast, and load-more failures roll page
	 * back and show the footer tip.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {

		// Result of startInitcacheDataTask. When the cache held rows they are shown at once, and
		// if the device is online a refresh is then requested. When the cache was empty, a page-1
		// init request is started, or INIT_NETWORK_ERROR is posted when offline.
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundleExtra = msg.getData();
			boolean cacheDataFinish = bundleExtra.getBoolean("cacheDataFinish");
			String tempSysTime = bundleExtra.getString("sysTime");
			ArrayList<IdolLive> idolVideoLiveItemArrayListTemp = bundleExtra
					.getParcelableArrayList("idolLiveVideoItemArrayListTemp");
			// sysTime was already set by the cache thread. Assigning the bundle copy here keeps
			// the field and the adapter's time the same.
			sysTime = tempSysTime;
			if (cacheDataFinish) {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				// The display list is rebuilt from the cached rows, and the temp list is replaced
				// by them too. A later load-more therefore appends page 2 after the cached rows
				// rather than after stale data.
				if (idolVideoLiveArrayList != null
						&& idolVideoLiveArrayList.size() > 0) {
					idolVideoLiveArrayList.clear();
				}
				if (idolVideoLiveItemArrayListTemp != null
						&& idolVideoLiveItemArrayListTemp.size() > 0) {
					for (int i = 0; i < idolVideoLiveItemArrayListTemp.size(); i++) {
						idolVideoLiveArrayList
								.add(idolVideoLiveItemArrayListTemp.get(i));
					}
					idolVideoLiveArrayListTemp.clear();
					idolVideoLiveArrayListTemp.addAll(idolVideoLiveItemArrayListTemp);
				}

				// The footer appears only when more than 6 rows are shown. For example, 7 rows
				// attach it once and containFooterView stops a second add, while 6 or fewer detach
				// it.
				if (idolVideoLiveArrayList != null
						&& idolVideoLiveArrayList.size() > 6) {
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				mainUserPublishLiveFragmentAdapter
						.setContainFooterView(containFooterView);
				mainUserPublishLiveFragmentAdapter.setSysTime(tempSysTime);
				mainUserPublishLiveFragmentAdapter
						.setVideoItemList(idolVideoLiveArrayList);
				mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();

				// The spinner from onViewCreated or the error retry is stopped, and the list it
				// replaced becomes visible.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				// Only when online: pulling from the top is enabled, the list jumps to row 0, and
				// setRefreshing(false) is posted 100 ms later through the handler, after the
				// visibility changes above. Offline, the cached rows stay shown with pulling left
				// as it was.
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
				// Nothing usable was cached, so the code starts over from page 1 in init mode.
				// Errors from that request then use the empty view instead of a toast.
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				if (IdolUtil.checkNet(context)) {
					if (idolVideoLiveItemArrayListTemp != null
							&& idolVideoLiveItemArrayListTemp.size() > 0) {
						idolVideoLiveItemArrayListTemp.clear();
					}
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitMainDataTask(currentMode, userid);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}

			}

			// Cleared here as well, so no load-more stays blocked after the list is reset.
			onLoadMore = false;

			break;
		// Success from InitMainDataTask in either mode. The temp list already holds exactly the
		// fresh page 1, and page has been reset to 1. Pulling is enabled here because the list
		// starts DISABLED and init errors disable it again.
		case INIT_LIVE_VIDEO_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");

			pullToRefreshListView.setMode(Mode.PULL_FROM_START);

			if (idolVideoLiveArrayList != null
					&& idolVideoLiveArrayList.size() > 0) {
				idolVideoLiveArrayList.clear();
			}

			if (idolVideoLiveArrayListTemp != null) {
				for (int i = 0; i < idolVideoLiveArrayListTemp.size(); i++) {
					idolVideoLiveArrayList.add(idolVideoLiveArrayListTemp
							.get(i));
				}
			}

			if (idolVideoLiveArrayList != null
					&& idolVideoLiveArrayList.size() > 6) {
				if (!containFooterView) {
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			} else {
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			mainUserPublishLiveFragmentAdapter
					.setContainFooterView(containFooterView);
			mainUserPublishLiveFragmentAdapter.setSysTime(sysTime);
			mainUserPublishLiveFragmentAdapter
					.setVideoItemList(idolVideoLiveArrayList);
			mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		// Success from LoadMoreMainDataTask. The new page was already appended to the temp list on
		// the worker, so the whole temp list is copied across. The footer state is not recomputed
		// here because the list only grew.
		case LOAD_MORE_LIVE_VIDEO_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
			if (idolVideoLiveArrayList != null
					&& idolVideoLiveArrayList.size() > 0) {
				idolVideoLiveArrayList.clear();
			}

			if (idolVideoLiveArrayListTemp != null
					&& idolVideoLiveArrayListTemp.size() > 0) {
				for (int i = 0; i < idolVideoLiveArrayListTemp.size(); i++) {
					idolVideoLiveArrayList.add(idolVideoLiveArrayListTemp
							.get(i));
				}
			}
			mainUserPublishLiveFragmentAdapter.setSysTime(sysTime);
			mainUserPublishLiveFragmentAdapter
					.setVideoItemList(idolVideoLiveArrayList);
			mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;

		// Init request returned no rows, a null response or a no-result error. Both lists are
		// emptied so the adapter shows nothing, pulling is disabled, and emptyView gets the
		// no-data image and text. containFooterView is passed along unchanged.
		case INIT_NO_RESULT:

			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (idolVideoLiveArrayListTemp != null
					&& idolVideoLiveArrayListTemp.size() != 0) {
				idolVideoLiveArrayListTemp.clear();

			}
			if (idolVideoLiveArrayList != null
					&& idolVideoLiveArrayList.size() != 0) {
				idolVideoLiveArrayList.clear();
			}

			mainUserPublishLiveFragmentAdapter
					.setContainFooterView(containFooterView);
			mainUserPublishLiveFragmentAdapter.setSysTime(sysTime);
			mainUserPublishLiveFragmentAdapter
					.setVideoItemList(idolVideoLiveArrayList);
			mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_access_data_error_no_live_publish));
			mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;

		// A null response or error during pull-down: the refresh indicator ends and the current
		// rows stay on screen.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;

		// Load-more found nothing or failed. page-- undoes the increment made in
		// LoadMoreMainDataTask, so the next try asks for the same page again. For example, page 2
		// became 3 for the request and goes back to 2, and the next try requests 3. The footer
		// swaps its loading row for the tap-to-load tip.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);

			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(
					R.string.idol_on_click_to_load_more_data));
			break;

		// Same reset as INIT_NO_RESULT but with the network image and text. Tapping
		// errorLinearLayout in emptyView retries from page 1.
		case INIT_NETWORK_ERROR:

			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (idolVideoLiveArrayListTemp != null
					&& idolVideoLiveArrayListTemp.size() != 0) {
				idolVideoLiveArrayListTemp.clear();
			}
			if (idolVideoLiveArrayList != null
					&& idolVideoLiveArrayList.size() != 0) {
				idolVideoLiveArrayList.clear();
			}

			mainUserPublishLiveFragmentAdapter
					.setContainFooterView(containFooterView);
			mainUserPublishLiveFragmentAdapter.setSysTime(sysTime);
			mainUserPublishLiveFragmentAdapter
					.setVideoItemList(idolVideoLiveArrayList);
			mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_network_error));
			mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;

			break;

		// Pull-down could not reach the network. Only a toast is shown, and the existing rows and
		// page stay as they were.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources()
					.getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;

		// Same rollback as LOAD_MORE_NO_RESULT, with the network-error text in the footer tip.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(
					R.string.idol_on_network_error));
			break;
		// Init timed out: the empty view shows the timeout text, and the same errorLinearLayout
		// tap retries.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if (idolVideoLiveArrayListTemp != null
					&& idolVideoLiveArrayListTemp.size() != 0) {
				idolVideoLiveArrayListTemp.clear();
			}

			if (idolVideoLiveArrayList != null
					&& idolVideoLiveArrayList.size() != 0) {
				idolVideoLiveArrayList.clear();
			}

			mainUserPublishLiveFragmentAdapter
					.setContainFooterView(containFooterView);
			mainUserPublishLiveFragmentAdapter.setSysTime(sysTime);
			mainUserPublishLiveFragmentAdapter
					.setVideoItemList(idolVideoLiveArrayList);
			mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_network_timeout_error_click_to_retry));
			mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// Pull-down timed out: a toast is shown and the rows are kept.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources()
					.getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;

			break;
		// Load-more timed out: a toast is shown and the footer switches to the tap-to-load tip.
		// page is rolled back as in the other load-more failures.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();

			UIHelper.ToastMessage(context, context.getResources()
					.getString(R.string.idol_on_network_timeout_error_retry_later));

			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(
					R.string.idol_on_click_to_load_more_data));

			break;

		// Sent with a 480 ms delay from onViewCreated when autoInit is set, or from the receiver
		// on the first broadcast. It starts the cache read on a new thread.
		case INIT_CACHE_DATA:
			Logger.LOG(TAG, ">>>>>>++++++INIT_CACHE_DATA>>>>>>");
			startInitcacheDataTask();

			break;

		// The pay-live lookup succeeded, and the IdolLive from the bundle is opened through
		// JumpUtil. The overlay and tip shown by startInitIdolLive are hidden whether or not a
		// bundle came.
		case REFRESH_MAIN_PAY_LIVE_DONE:
			Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_DONE>>>>>>");

			Bundle payLiveBundle = msg.getData();
			if (payLiveBundle != null) {

				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
				IdolLive currentIdolLive = payLiveBundle
						.getParcelable("idolLive");

				JumpUtil.jumpToIdolLiveNew(context, currentIdolLive);
				
			} else {

				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
			}
			setTransparentBgVisibility(View.INVISIBLE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);

			break;

		// Arrives 1 s after a null result or a REST error. It only hides the overlay and tip, so
		// the user gets no other feedback.
		case REFRESH_MAIN_PAY_LIVE_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_FAIL>>>>>>");

			setTransparentBgVisibility(View.INVISIBLE);
			needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);

			break;

		default:
			break;

		}

	}

	/**
	 * Without arguments, userid stays null and autoInit stays false, so loading waits for the
	 * broadcast.
	 */
	public static MainUserPublishLiveFragment newInstance() {
		MainUserPublishLiveFragment mainUserPublishLiveFragment = new MainUserPublishLiveFragment();
		return mainUserPublishLiveFragment;
	}

	/**
	 * onViewCreated reads "userid" (String) and "autoInit" (boolean) from this bundle.
	 */
	public static MainUserPublishLiveFragment newInstance(Bundle bundle) {
		MainUserPublishLiveFragment mainUserPublishLiveFragment = new MainUserPublishLiveFragment();
		mainUserPublishLiveFragment.setArguments(bundle);
		return mainUserPublishLiveFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Only inflates the layout. View lookups happen in onViewCreated, after the view exists.
	 */
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
			Bundle savedInstanceState) {
		return layoutInflater.inflate(
				R.layout.idol_main_user_publish_all_fragment_live, container,
				false);
	}

	/**
	 * Order matters here. Views, arguments, the empty and footer views, the adapter and the
	 * listeners are all set up before the receiver is registered and the autoInit message is sent.
	 * Any handler case that fires later therefore finds every field it touches already set.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		context = getActivity();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay()
				.getHeight();

		imageManager = IdolApplication.getImageLoader();

		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_transparent);
		needIdolLiveTipLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_need_idol_live_tip);
		needIdolLiveTipTextView = (TextView) view.findViewById(R.id.tv_need_idol_live_tip);
		// One REST helper shared by all request threads started from this fragment.
		restHttpUtil = RestHttpUtil.getInstance(context);

		Bundle bundleExtra = getArguments();
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			userid = bundleExtra.getString("userid");
			autoInit = bundleExtra.getBoolean("autoInit");
		} else {
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
		}

		// Spinner shown while the list stays hidden; the first handler result reverses both.
		Animation refreshAnimation = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator refreshInterpolator = new LinearInterpolator();
		refreshAnimation.setInterpolator(refreshInterpolator);
		refreshImageView.startAnimation(refreshAnimation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		{
			// Both views are inflated without a parent. emptyView is attached with setEmptyView on
			// init errors or no result. footerView is added to listView only when more than 6 rows
			// are shown.
			emptyView = LayoutInflater.from(context).inflate(
					R.layout.idol_error, null);
			emptyTextView = (TextView) emptyView
					.findViewById(R.id.tv_error_tip);
			emptyImageView = (ImageView) emptyView
					.findViewById(R.id.imgv_error_tip);
			errorLinearLayout = (LinearLayout) emptyView
					.findViewById(R.id.ll_error);
			footerView = LayoutInflater.from(context).inflate(
					R.layout.idol_list_item_more, null);
			loadMoreRelativeLayout = (RelativeLayout) footerView
					.findViewById(R.id.rl_load_more);
			loadMoreLinearLayout = (LinearLayout) footerView
					.findViewById(R.id.ll_load_more);
			loadMoreProgressBar = (ProgressBar) footerView
					.findViewById(R.id.pb_load_more);
			loadMoreTextView = (TextView) footerView
					.findViewById(R.id.tv_load_more);
			loadMoreErrorTipLinearLayout = (LinearLayout) footerView
					.findViewById(R.id.ll_error_tip);
			loadMoreErrorTipTextView = (TextView) footerView
					.findViewById(R.id.tv_error_tip);

			// The footer tip acts as a retry button and only reacts while the tip shows and the
			// loading row is hidden. Online, onLoadMore is forced false so the guard below lets
			// the request start. Offline, the loading row shows for 480 ms before the
			// network-error tip returns.
			loadMoreErrorTipLinearLayout
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Logger.LOG(TAG,
									">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
							if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
									&& loadMoreErrorTipLinearLayout
											.getVisibility() == View.VISIBLE) {

								loadMoreLinearLayout
								.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout
								.setVisibility(View.INVISIBLE);
								if (IdolUtil.checkNet(context)) {
									onLoadMore = false;
									loadMoreLinearLayout
											.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout
											.setVisibility(View.INVISIBLE);
									if (!onLoadMore) {
										Logger.LOG(TAG,
												">>>>>>++++++~onLoadMore>>>>>>");

										onLoadMore = true;
										startLoadMoreMainDataTask(userid);

									} else {
										Logger.LOG(TAG,
												">>>>>>++++++onLoadMore>>>>>>");
									}
								} else {
									onLoadMore = false;
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {

											loadMoreLinearLayout
													.setVisibility(View.INVISIBLE);

											loadMoreErrorTipLinearLayout
													.setVisibility(View.VISIBLE);
											loadMoreErrorTipTextView
													.setText(context.getResources()
															.getString(
																	R.string.idol_on_network_error));
										}
									}, INIT_CACHE_DATA_DELAYED);

								}
							}
						}
					});

			// Retry from the empty view. It shows the spinner, clears the temp list, sets page to
			// 1 and repeats the init request in MODE_INIT_REFRESH, or posts INIT_NETWORK_ERROR
			// when offline.
			errorLinearLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Animation animation = AnimationUtils
							.loadAnimation(context, R.anim.refresh_anim);
					LinearInterpolator linearInterpolator = new LinearInterpolator();
					animation.setInterpolator(linearInterpolator);
					refreshImageView.startAnimation(animation);
					refreshImageView.setVisibility(View.VISIBLE);
					pullToRefreshListView.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {

						if (idolVideoLiveArrayListTemp != null
								&& idolVideoLiveArrayListTemp.size() > 0) {
							idolVideoLiveArrayListTemp.clear();
						}

						page = 1;
						onLoadMore = false;
						currentMode = MODE_INIT_REFRESH;
						startInitMainDataTask(currentMode, userid);
					} else {
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
				}
			});
		}

		// Inner ListView of the pull-to-refresh wrapper. The divider is removed and the cache hint
		// and selector are made transparent.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// The adapter also receives this fragment and the same display list object that
		// doHandlerStuff later refills.
		mainUserPublishLiveFragmentAdapter = new MainUserPublishLiveFragmentAdapter(
				context, this, idolVideoLiveArrayList);
		listView.setAdapter(mainUserPublishLiveFragmentAdapter);
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The adapter's busy flag is true while the user drags or flings and false once
				// scrolling stops. The notify on idle makes rows redraw with busy off.
				switch (scrollState) {
				// 是当屏幕停止滚动时
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainUserPublishLiveFragmentAdapter.setBusy(false);
					mainUserPublishLiveFragmentAdapter.notifyDataSetChanged();

					// Load-more fires when scrolling stops with the last position, counting the
					// footer when it is attached, in view. With 10 rows plus the footer, the list
					// counts 11 items, so position 10 must be visible.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						
							// The onLoadMore guard keeps a second request from starting while one
							// is running. Offline, the footer shows the network-error tip right
							// away and no request is made.
							if (!onLoadMore) {
								Logger.LOG(TAG,
										">>>>>>++++++~onLoadMore>>>>>>");
								if (IdolUtil.checkNet(context)) {
									loadMoreLinearLayout
											.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout
											.setVisibility(View.INVISIBLE);
									onLoadMore = true;
									startLoadMoreMainDataTask(userid);
								} else {
									onLoadMore = false;

									loadMoreLinearLayout
											.setVisibility(View.INVISIBLE);

									loadMoreErrorTipLinearLayout
											.setVisibility(View.VISIBLE);
									loadMoreErrorTipTextView
											.setText(context.getResources()
													.getString(
															R.string.idol_on_network_error));
								}

							} else {
								Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
							}
							
					}

					break;
				// 是当用户手指触摸屏幕拖动视图滚动时
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainUserPublishLiveFragmentAdapter.setBusy(true);
					break;
				// 是当用户手指离开后视图惯性滑动时
				case OnScrollListener.SCROLL_STATE_FLING:
					mainUserPublishLiveFragmentAdapter.setBusy(true);
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		// Pulling stays disabled until data or the cache has been shown; the handler cases enable
		// PULL_FROM_START.
		pullToRefreshListView.setMode(Mode.DISABLED);
		pullToRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					// A pull-down uses MODE_PULL_DOWN_REFRESH, so a failure toasts and keeps the
					// current rows instead of clearing them. It does not reset page.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");

						if (IdolUtil.checkNet(context)) {
							onLoadMore = false;
							currentMode = MODE_PULL_DOWN_REFRESH;
							startInitMainDataTask(currentMode, userid);
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					}

					// Loads the next page without touching onLoadMore. Offline, it goes straight
					// to the load-more network-error handling, which also rolls page back.
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
						if (IdolUtil.checkNet(context)) {

							startLoadMoreMainDataTask(userid);
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						}

					}

				});

		pullToRefreshListView
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
					}
				});
		pullToRefreshListView
				.setOnPullEventListener(new OnPullEventListener<ListView>() {

					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							State state, Mode direction) {

					}
				});

		// The receiver for this action is the non-autoInit way to start loading; see
		// MainPageReceiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("init_main_publish_all_fragment_live_feed");
		mainPageReceiver = new MainPageReceiver();
		context.registerReceiver(mainPageReceiver, filter);

		// Delays the cache read by 480 ms instead of starting it at once.
		if (autoInit) {
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			
			handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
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

	/**
	 * The unregister is wrapped because Context.unregisterReceiver throws IllegalArgumentException
	 * when the receiver is not registered. The exception is printed and destruction goes on.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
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
	 * Starts loading on demand. Only the first matching broadcast, when autoInit is false,
	 * schedules INIT_CACHE_DATA after 480 ms. hasInit makes later broadcasts do nothing, and with
	 * autoInit true every broadcast is ignored.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent mintent) {

			String action = mintent.getAction();
			if (action
					.equals("init_main_publish_all_fragment_live_feed")) {
				Logger.LOG(TAG,
						">>>>>>+++++INIT_MAIN_PUBLISH_ALL_FRAGMENT_LIVE_FEED>>>>>>");
				if (!autoInit) {
					Logger.LOG(TAG, ">>>>>>+++++!autoInit>>>>>>");
					if (!hasInit) {
						Logger.LOG(TAG, ">>>>>>+++++!hasInit>>>>>>");
						hasInit = true;
						handler.sendEmptyMessageDelayed(INIT_CACHE_DATA,
								INIT_CACHE_DATA_DELAYED);
					} else {
						Logger.LOG(TAG, ">>>>>>+++++hasInit>>>>>>");
					}

				} else {
					Logger.LOG(TAG, ">>>>>>+++++autoInit>>>>>>");
				}

			}
		}

	}

	/**
	 * Shows or hides the overlay that covers the list while a pay-live lookup runs.
	 */
	public void setTransparentBgVisibility(int visibility) {

		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Reads the cached list and sysTime for userid on a new thread. cacheDataFinish is true only
	 * when the list is non-empty, so a null or empty cache takes the network path in
	 * INIT_CACHE_DATA_DONE. The list, flag and time go to the handler in a Bundle under the keys
	 * read there.
	 */
	public void startInitcacheDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				boolean cacheDataFinish = false;
				ArrayList<IdolLive> idolLiveVideoItemArrayListTemp = MainFoundVideoLiveHomePageUserParamSharedPreference
						.getInstance()
						.getIdolLiveVideoDetailItemArrayList(context, userid);
				sysTime = MainFoundVideoLiveHomePageUserParamSharedPreference
						.getInstance().getSysTime(context, userid);
				if (idolLiveVideoItemArrayListTemp != null
						&& idolLiveVideoItemArrayListTemp.size() > 0) {
					Logger.LOG(
							TAG,
							">>>>>>>===idolLiveVideoItemArrayListTemp =="
									+ idolLiveVideoItemArrayListTemp
											.toString());
					cacheDataFinish = true;
				} else {
					Logger.LOG(TAG,
							">>>>>>>===idolLiveVideoItemArrayListTemp ==null>>>>>>");
					cacheDataFinish = false;
				}
				Message msgInitcacheDataDone = Message.obtain();
				msgInitcacheDataDone.what = INIT_CACHE_DATA_DONE;


				Bundle bundleExtra = new Bundle();
				bundleExtra.putBoolean("cacheDataFinish", cacheDataFinish);
				bundleExtra.putString("sysTime", sysTime);
				bundleExtra.putParcelableArrayList(
						"idolLiveVideoItemArrayListTemp",
						idolLiveVideoItemArrayListTemp);

				msgInitcacheDataDone.setData(bundleExtra);
				handler.sendMessage(msgInitcacheDataDone);

			}
		});
		thread.start();
	}

	/**
	 * Silently ignores a null or empty id, the text "null" in any case, and offline state.
	 * Otherwise it shows the overlay and tip, and REFRESH_MAIN_PAY_LIVE_DONE or _FAIL hides them
	 * again.
	 */
	public void startInitIdolLive(String liveId){
		if (null != liveId && !liveId.equalsIgnoreCase("") && !liveId.equalsIgnoreCase("null")) {
			if(IdolUtil.checkNet(context)){
				setTransparentBgVisibility(View.VISIBLE);
				needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);
				startInitPayLiveDataTask(liveId);
			}
			
			
		}
		
	}
	
	public void startInitPayLiveDataTask(String _id) {

		Logger.LOG(TAG,
				">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
		new InitPayLiveDataTask(_id).start();
	}
	
	/**
	 * One thread per lookup. A non-null IdolLive is posted at once as REFRESH_MAIN_PAY_LIVE_DONE;
	 * a null result or a RestException posts REFRESH_MAIN_PAY_LIVE_FAIL after 1000 ms.
	 */
	class InitPayLiveDataTask extends Thread {
		private String _id;
		

		public String get_id() {
			return _id;
		}



		public void set_id(String _id) {
			this._id = _id;
		}



		public InitPayLiveDataTask(String _id) {
			this._id = _id;
		
		}

		@Override
		public void run() {
			super.run();

			// These device values are only logged; the request below is built from _id alone.
			final String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			final String imei = IdolUtil.getIMEI(context
					.getApplicationContext());
			final String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			PayLiveSingleRequest payLiveSingleRequest = new PayLiveSingleRequest.Builder(_id).create();


			restHttpUtil.request(payLiveSingleRequest,
					new ResponseListener<IdolLive>() {

						@Override
						public void onComplete(IdolLive idolLive) {
							if (idolLive != null) {
								Logger.LOG(TAG, ">>>>>>response != null");

								Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
								
								Message msgRefreshMainPayLiveDone = Message.obtain();
								msgRefreshMainPayLiveDone.what = REFRESH_MAIN_PAY_LIVE_DONE;
								Bundle bundleExtra = new Bundle();
								bundleExtra.putParcelable("idolLive", idolLive);
								msgRefreshMainPayLiveDone.setData(bundleExtra);
								handler.sendMessage(msgRefreshMainPayLiveDone);

							} else {
								handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1 * 1000);
							}

						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
							handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1 * 1000);
						}
					});
		}
	}
	
	public void startInitMainDataTask(int currentMode, String userid) {

		Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
		new InitMainDataTask(currentMode, userid).start();
	}

	/**
	 * Carries its own mode and userid, captured when the task is built, so a later change to
	 * currentMode does not affect a request that is already running.
	 */
	class InitMainDataTask extends Thread {
		private int mode;
		private String userid;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public InitMainDataTask(int mode, String userid) {
			this.mode = mode;
			this.userid = userid;

		}

		/**
		 * Requests page 1 with count rows, resets page to 1 and refills the temp list
		 * and the cache, and reports through the handler with messages chosen by mode.
		 */
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context
					.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			// Always asks for page 1 with count rows, whatever the current page is. A refresh
			// therefore restarts paging, and onComplete sets page back to 1.
			HomePageMainFeedVideoLiveUserListRequest.Builder builder = new HomePageMainFeedVideoLiveUserListRequest.Builder(
					channelId, imei, mac, null, "1", userid,
					1, count);

			HomePageMainFeedVideoLiveUserListRequest userCardRequest = builder
					.create();

			restHttpUtil
					.request(userCardRequest,
							new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {

								@Override
								public void onComplete(
										HomePageMainFeedVideoLiveUserListResponse response) {
									if (response != null) {
										IdolLive[] idolVideoLiveArray = response.list;
										sysTime = response.sys_time;
										// An init or pull-down response empties the temp list
										// first, so a refresh starts over from page 1 and drops
										// any pages appended by load-more. A failed pull-down
										// keeps them.
										if (idolVideoLiveArrayListTemp != null
												&& idolVideoLiveArrayListTemp
														.size() > 0) {
											idolVideoLiveArrayListTemp.clear();
										}
										page = 1;

										// On a non-empty page the rows are appended to the
										// just-cleared temp list, and that list and sysTime are
										// saved for userid. The next cache read then returns this
										// page, and INIT_LIVE_VIDEO_DONE shows it.
										if (idolVideoLiveArray != null
												&& idolVideoLiveArray.length > 0) {
											ArrayList<IdolLive> idolLiveList = new ArrayList<IdolLive>();
											for (int i = 0; i < idolVideoLiveArray.length; i++) {
												idolLiveList
														.add(idolVideoLiveArray[i]);
												idolVideoLiveArrayListTemp
														.add(idolVideoLiveArray[i]);
											}
											MainFoundVideoLiveHomePageUserParamSharedPreference
													.getInstance()
													.setIdolLiveVideoDetailItemArrayList(
															context,
															idolVideoLiveArrayListTemp,
															userid);

											MainFoundVideoLiveHomePageUserParamSharedPreference
													.getInstance().setSysTime(
															context, sysTime,
															userid);
											handler.sendEmptyMessage(INIT_LIVE_VIDEO_DONE);
										} else {
											MainFoundVideoLiveHomePageUserParamSharedPreference
													.getInstance()
													.setIdolLiveVideoDetailItemArrayList(
															context,
															idolVideoLiveArrayListTemp,
															userid);

											MainFoundVideoLiveHomePageUserParamSharedPreference
													.getInstance().setSysTime(
															context, sysTime,
															userid);
											switch (mode) {
											case MODE_INIT_REFRESH:
												handler.sendEmptyMessage(INIT_NO_RESULT);
												break;
											case MODE_PULL_DOWN_REFRESH:
												handler.sendEmptyMessage(INIT_NO_RESULT);
												break;
											default:
												break;
											}

										}

									} else {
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
					        		// Maps REST error codes to handler messages by mode. 10094 and
					        		// 10097 go to the network-error messages, 10098 and 10099 to
					        		// the timeout messages, and 10096, 10114, 10115 and any unlisted
					        		// code to the no-result messages.
					        		int errorCode = e.getCode();
					        		switch (errorCode) {   
					                case 10094:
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
					                case 10114:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
					                	// These two codes use a ternary, so any mode other than
					                	// MODE_INIT_REFRESH is sent PULL_TO_REFRESH_NO_RESULT. The
					                	// switch blocks send nothing for such a mode; only modes
					                	// 10 and 11 are used here.
					                	handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
					                	break; 
					                case 10115:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
					                	handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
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
					                case 10098:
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
					                case 10099:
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
	 * Starts one load-more request on a new thread. Callers set onLoadMore first where they guard
	 * against a second request.
	 */
	public void startLoadMoreMainDataTask(String userid) {

		Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
		new LoadMoreMainDataTask(userid).start();

	}

	/**
	 * Fetches page + 1 and appends it to the temp list. Results and errors come back to
	 * doHandlerStuff as the LOAD_MORE_* messages or LOAD_MORE_LIVE_VIDEO_DONE.
	 */
	class LoadMoreMainDataTask extends Thread {

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public LoadMoreMainDataTask(String userid) {
			this.userid = userid;

		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context
					.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			// page is raised on this worker thread before the request. Every failure message
			// lowers it again on the handler thread. For example, page 1 becomes 2 and page 2 is
			// requested; if that fails, page is 1 again.
			page += 1;

			HomePageMainFeedVideoLiveUserListRequest.Builder builder = new HomePageMainFeedVideoLiveUserListRequest.Builder(
					channelId, imei, mac, null, "1", userid,
					page, count);

			HomePageMainFeedVideoLiveUserListRequest topicRequest = builder
					.create();
			restHttpUtil
					.request(topicRequest,
							new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {

								@Override
								public void onComplete(
										HomePageMainFeedVideoLiveUserListResponse response) {
									if (response != null) {
										IdolLive[] idolVideoLiveArray = response.list;

										// New rows are appended to the temp list but not saved to
										// the cache, so the cache keeps only what the last init
										// request stored.
										if (idolVideoLiveArray != null
												&& idolVideoLiveArray.length > 0) {
											ArrayList<IdolLive> idolLiveList = new ArrayList<IdolLive>();

											for (int i = 0; i < idolVideoLiveArray.length; i++) {
												idolLiveList
														.add(idolVideoLiveArray[i]);
												idolVideoLiveArrayListTemp
														.add(idolVideoLiveArray[i]);
											}

											handler.sendEmptyMessage(LOAD_MORE_LIVE_VIDEO_DONE);
										} else {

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
					        		// 10094 and 10097 go to LOAD_MORE_NETWORK_ERROR, and 10098 and
					        		// 10099 to LOAD_MORE_TIMEOUT_ERROR. 10096, 10114, 10115 and
					        		// any other code go to LOAD_MORE_NO_RESULT. Each of these
					        		// rolls page back and clears onLoadMore.
					        		switch (errorCode) {   
					                case 10094:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
					                	handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
					                	break;
					                case 10114:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
					                	handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					                	break; 
					                case 10115:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
					                	handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					                	break;
					                case 10097:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
					                	handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
					                	break;
					                case 10096:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
					                	handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					                	break;
					                case 10098:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
					                	handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
					                	break;
					                case 10099:
					                	Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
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
