/*
 * Activity that shows a two-part feed: a short row of recommended subscriptions on top and a paged
 * list of posts below, with pull-down refresh and load-more at the bottom. Start-up first reads
 * both lists and a server time from a preference cache on a background thread. Network work runs
 * in three Thread subclasses that post result codes to a handler, and their results reach the
 * views only through doHandlerStuff. A full refresh is a chain: the subscription request, then on
 * success the post request, then a rebuild. Worker threads fill the Temp lists, and the handler
 * copies them into the display lists the adapter holds. A broadcast receiver, registered in
 * onCreate and removed in onDestroy, updates follow state or closes the screen.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetMainFragmentsubscribeSquareDetailListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeSquareDetailListResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeSquareListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeSquareListResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeSquareParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

public class MainFragmentMainsubscribeSquare extends BaseActivity{
	private static final String TAG  = "MainFragmentMainsubscribeSquare";
	/**
	 * Set to this Activity in onCreate; the requests, preference calls and resource lookups below
	 * go through it.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;
	/**
	 * Used in this class only to put the error picture into the empty view.
	 */
	private ImageManager imageManager;
	/**
	 * Registered in onCreate; onDestroy unregisters it only when it is non-null.
	 */
	private MainReceiver mainReceiver;
	/**
	 * Density and display size are read from the default display in onCreate and, in this class,
	 * only logged.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private RelativeLayout rootviewRelativeLayout;
	private RelativeLayout titleRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	/**
	 * The pull-to-refresh wrapper; listView is its refreshable view and holds the adapter, the
	 * footer and the scroll listener.
	 */
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private LinearLayout errorLinearLayout;
	/**
	 * Spinning image shown while the list is hidden, until the first rebuild or error branch in
	 * the handler hides it again.
	 */
	private ImageView refreshImageView;

	/**
	 * Server time string from the cache or the last post response, handed to the adapter on each
	 * rebuild; it is written from worker threads.
	 */
	private String sysTime;
	/**
	 * Error layout inflated in onCreate, installed as the list's empty view only by the INIT_*
	 * failure branches; its errorLinearLayout restarts the load.
	 */
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	/**
	 * The footer has two states: loadMoreLinearLayout with the progress bar, and this tap-to-retry
	 * tip; the code keeps one VISIBLE and the other INVISIBLE.
	 */
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	/**
	 * Attached to listView only while the post list is non-empty, tracked by containFooterView.
	 */
	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	/**
	 * Built in onCreate with the two display lists; every rebuild sets the lists, sysTime and
	 * footer flag again before notifyDataSetChanged.
	 */
	private MainFragmentMainsubscribeSquareAdapter mainFragmentMainsubscribeAdapter;

	/**
	 * Mode of the last full refresh, MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH; each task copies
	 * it at construction and uses it to choose between INIT_* and PULL_TO_REFRESH_* failure
	 * messages.
	 */
	private int currentMode = MODE_INIT_REFRESH;

	/**
	 * Mirrors whether footerView is attached, so addFooterView is not called twice for the same
	 * view; also passed to the adapter.
	 */
	private boolean containFooterView = false;
	/**
	 * Set true when a load-more task starts and cleared by the handler branches that end a load,
	 * so the scroll listener does not start a second one meanwhile.
	 */
	private boolean onLoadMore = false;

	/**
	 * The two values currentMode takes; they only need to differ from each other.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Message codes for the handler: INIT_* end a first load or an error-view retry,
	 * PULL_TO_REFRESH_* and ON_REFRESH_* end a pull-down, LOAD_MORE_* end a bottom load, and the
	 * *_FINISH codes trigger the next step of the chain or a rebuild.
	 */
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int INIT_CACHE_DATA_DONE = 10416;
	private static final int INIT_SUBSCRIBE_DATA_FINISH = 10481;
	private static final int INIT_REFRESH_SUBSCRIBE_DETAIL_DATA_FINISH = 10482;
	private static final int INIT_SUBSCRIBE_DETAIL_DATA_FINISH = 10483;
	private static final int LOAD_MORE_SUBSCRIBE_DETAIL_DATA_FINISH = 10484;
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Fixed page 1 and count 3 for the subscription request; nothing in this class changes them.
	 */
	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT = 1;
	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT = 3;
	/**
	 * One-based page of posts, reset to 1 by each full refresh and raised by load-more; count is
	 * 10 posts per request, and offset is null after a full refresh and later holds the public
	 * time of the last post load-more received.
	 */
	private int page = 1;
	private int count = 10;
	private String offset = null;
	/**
	 * Display lists, handed to the adapter in onCreate and never reassigned; the handler clears
	 * and refills them in place.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
	/**
	 * Working lists filled by the cache load, the worker tasks and the receiver; the handler
	 * copies from them. INIT_CACHE_DATA_DONE may replace these objects with the cached lists.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
	private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();
	private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTemp = new ArrayList<IdolsubscribeDetail>();

	/**
	 * Worker threads post result codes through it, and postDelayed uses it to run view steps
	 * later.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Forwards each message to doHandlerStuff on the referenced activity, so all result handling
	 * lives in that one switch.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeSquare> {
		public myHandler(MainFragmentMainsubscribeSquare reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainsubscribeSquare reference, Message msg) {
            reference.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Single place where the outcome of every background step is applied to the lists and views,
	 * keyed on msg.what. Success branches rebuild the display lists from the Temp lists and
	 * refresh the adapter; failure branches stop the refresh indicators, show a toast, tip or
	 * empty view, and for load-more step page back.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++INIT_CACHE_DATA_DONE>>>>");
			// Reads what startInitcacheDataTask packed: the flag and both cached lists, any of
			// which may be empty and the post list possibly null.
			Bundle bundle = msg.getData();
			boolean cacheAllDataFinish = bundle.getBoolean("cacheAllDataFinish");
			ArrayList<Idolsubscribe> idolsubscribeArrayListCache = bundle.getParcelableArrayList("idolsubscribeArrayListTemp");
			ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListCache = bundle.getParcelableArrayList("idolsubscribeDetailArrayListTemp");
			// A non-empty cached list replaces the Temp list object itself, so from here the Temp
			// list and the cached list are one object; the separator inserted into the cached list
			// below therefore lands in Temp too, which load-more later rebuilds from.
			if(idolsubscribeArrayListCache != null && idolsubscribeArrayListCache.size() > 0) {
				idolsubscribeArrayListTemp = idolsubscribeArrayListCache;
			}
			if(idolsubscribeDetailArrayListCache != null && idolsubscribeDetailArrayListCache.size() > 0) {
				idolsubscribeDetailArrayListTemp = idolsubscribeDetailArrayListCache;
			}

			// The flag is true only when both cached lists were non-empty, so this branch can show
			// cached rows straight away.
			if(cacheAllDataFinish) {
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//将模式改为下拉刷新
				// The display lists are emptied and refilled rather than replaced, keeping the
				// same objects the adapter was built with.
				if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
					idolsubscribeArrayList.clear();
				}
				if (idolsubscribeArrayListCache != null && idolsubscribeArrayListCache.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayListCache.size(); i++) {
						idolsubscribeArrayList.add(idolsubscribeArrayListCache.get(i));
					}
				}

				// With subscriptions present, a row of item type 2 goes first in the post list as
				// a divider area; for 3 cached subscriptions and 10 cached posts the post list
				// ends with 11 entries, the divider at index 0.
				if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
					IdolsubscribeDetail idolsubscribeDetailEmpty = new IdolsubscribeDetail();
					idolsubscribeDetailEmpty.setItemType(2);//设置分割区域
					idolsubscribeDetailArrayListCache.add(0, idolsubscribeDetailEmpty);
				}

				if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() != 0) {
					idolsubscribeDetailArrayList.clear();
				}
				if (idolsubscribeDetailArrayListCache != null && idolsubscribeDetailArrayListCache.size() > 0) {
					for (int i = 0; i < idolsubscribeDetailArrayListCache.size(); i++) {
						idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListCache.get(i));
					}
				}
				// The load-more footer is attached only when there are posts to page through and
				// detached when the list is empty.
				if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
				mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
				mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
				mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				// Stop the spinner and swap it for the list now that rows are ready.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				// With a network, the list jumps to the top and 100 ms later is put into its
				// refreshing state, so the cached rows stay visible while it shows that state.
				if(IdolUtil.checkNet(context)){
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					listView.setSelection(0);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							pullToRefreshListView.setRefreshing(false);
						}
					}, 100);
				}
			} else {
				if (IdolUtil.checkNet(context)) {
					if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0){
						idolsubscribeDetailArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					currentMode = MODE_INIT_REFRESH;
					startInitSubscribeListDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}

			onLoadMore = false;
			break;
		case INIT_SUBSCRIBE_DATA_FINISH:
			// First step of the chain succeeded; the post request runs next with the same mode, so
			// a failure during a pull-down still ends as a PULL_TO_REFRESH_* or ON_REFRESH_*
			// message.
			Logger.LOG(TAG, ">>>>++++++++++INIT_SUBSCRIBE_DATA_FINISH>>>>");
			startInitSubscribeDetailListDataTask(currentMode);
			break;
		case INIT_REFRESH_SUBSCRIBE_DETAIL_DATA_FINISH:
			// Sent by the receiver after a follow-state change: only the subscription rows are
			// recopied from Temp, while the post list and its divider are left as they are and
			// only the footer is re-evaluated.
			Logger.LOG(TAG, ">>>>++++++++++INIT_REFRESH_SUBSCRIBE_DETAIL_DATA_FINISH>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//将模式改为下拉刷新
			if(idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
				idolsubscribeArrayList.clear();
			}
			if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
				for(int i = 0; i < idolsubscribeArrayListTemp.size(); i++){
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
				}
			}

			if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
				if (!containFooterView) {
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
			mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
			mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();

			onLoadMore = false;
			break;
		case INIT_SUBSCRIBE_DETAIL_DATA_FINISH:
			// End of a full refresh: both display lists are rebuilt from Temp, which the two
			// requests have just filled.
			Logger.LOG(TAG, ">>>>++++++++++INIT_SUBSCRIBE_DETAIL_DATA_FINISH>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//将模式改为下拉刷新
			if(idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
				idolsubscribeArrayList.clear();
			}
			if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
				for(int i = 0; i < idolsubscribeArrayListTemp.size(); i++){
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
				}
			}

			// The divider goes into Temp rather than the display list so it stays first when
			// load-more later rebuilds the display from Temp; with 3 subscriptions and 10 posts,
			// Temp becomes 11 entries and the display list copies all 11.
			if(idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
				IdolsubscribeDetail idolsubscribeDetailEmpty = new IdolsubscribeDetail();
				idolsubscribeDetailEmpty.setItemType(2);//设置分割区域
				idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEmpty);
			}

			if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() != 0) {
				idolsubscribeDetailArrayList.clear();
			}
			if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
				for(int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++){
					idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
				}
			}
			if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
				if (!containFooterView) {
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
			mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
			mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();

			onLoadMore = false;
			break;
		case LOAD_MORE_SUBSCRIBE_DETAIL_DATA_FINISH:
			// The load-more task has already appended the new posts to Temp behind the existing
			// rows, so the display list is replaced by the whole of Temp; 11 rows shown plus 10
			// received gives 21, the divider still at index 0.
			Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_SUBSCRIBE_DETAIL_DATA_FINISH>>>>");
			if(idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
				idolsubscribeArrayList.clear();
			}
			if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
				for(int i = 0; i < idolsubscribeArrayListTemp.size(); i++){
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
				}
			}

			if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() != 0) {
				idolsubscribeDetailArrayList.clear();
			}
			if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
				for(int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++){
					idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
				}
			}
			if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
				if (!containFooterView) {
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
				listView.removeFooterView(footerView);
				containFooterView = false;
			}
			mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
			mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
			mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
			mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();

			onLoadMore = false;
			break;
		case LOAD_MORE_NO_RESULT:
			// The footer switches to the tap tip, whose click listener in onCreate starts the load
			// again.
			Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;

			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		case LOAD_MORE_NETWORK_ERROR:
			// Only a toast here; the footer views are left as they were, and with onLoadMore
			// cleared the next stop at the bottom of the list tries again.
			Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			onLoadMore = false;
			page--;
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			// Toast plus the tap tip, combining the two branches above.
			Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Pull-down failures keep the rows already on screen, put them back into the Temp list that
		// load-more rebuilds from, and stop the refresh indicator.
		case PULL_TO_REFRESH_NO_RESULT:
			// Temp is refilled from the rows on screen because the pull-down cleared it before its
			// request; without this a later load-more would rebuild from an empty Temp.
			idolsubscribeDetailArrayListTemp.clear();
			idolsubscribeDetailArrayListTemp.addAll(idolsubscribeDetailArrayList);
			Logger.LOG(TAG, ">>>>+++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		case ON_REFRESH_NETWORK_ERROR:
			idolsubscribeDetailArrayListTemp.clear();
			idolsubscribeDetailArrayListTemp.addAll(idolsubscribeDetailArrayList);
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			idolsubscribeDetailArrayListTemp.clear();
			idolsubscribeDetailArrayListTemp.addAll(idolsubscribeDetailArrayList);
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			break;
		case INIT_NO_RESULT:
			// First load failed with no data: the error layout becomes the list's empty view with
			// the access-error picture and text, and the list replaces the spinner so that layout
			// can be seen.
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//将模式改为下拉刷新
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		case INIT_NETWORK_ERROR:
			// Same as INIT_NO_RESULT but with the network-error picture and text.
			Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//将模式改为下拉刷新
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		case INIT_TIMEOUT_ERROR:
			// Same layout switch with the network-error picture and the timeout text.
			Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//将模式改为下拉刷新
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		case USER_UN_LOGIN:
			// Hands off to IdolUtil.jumpTouserMainWelLogin and leaves onLoadMore as it is; on the
			// load-more path the task sends LOAD_MORE_NO_RESULT right after this, which clears it.
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		default:
			break;

		}
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here: the window feature is requested before setContentView, views are
		// found before listeners attach, and the adapter, footer and receiver exist before
		// startInitcacheDataTask runs last, since its result message uses them.
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>++++++++++onCreate>>>>>");
		// Android requires window features to be requested before content is set, so this stays
		// above setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);//屏幕方向不随传感器旋转
        setContentView(R.layout.main_fragment_tab_subscribe_square);
        context = this;
        restHttpUtil = RestHttpUtil.getInstance(this);
        imageManager = IdolApplication.getImageLoader();
        IdolApplicationManager.getInstance().addActivity(this);
        // These metrics are only logged in this class.
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  
        DisplayMetrics dm = new DisplayMetrics();  
        display.getMetrics(dm);
        density = dm.density;  // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        deviceWidth = display.getWidth(); //手机屏幕的宽度
        deviceHeight = display.getHeight();  //手机屏幕的高度
        Logger.LOG(TAG, ">>>>>>++++++density =="+density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth =="+deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight =="+deviceHeight);
        
        //得到所有的控件实例
    	rootviewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_rootview);
        titleRelativeLayout = (RelativeLayout)findViewById(R.id.rl_title);
        actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView)findViewById(R.id.tv_return);
        titleTextView = (TextView)findViewById(R.id.tv_title);
        pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);

		restHttpUtil = RestHttpUtil.getInstance(context);
        //定义动画
        Animation refreshImagViewImgAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		//设置匀速旋转
		LinearInterpolator lin = new LinearInterpolator();
		refreshImagViewImgAnim.setInterpolator(lin);
		// Spinner runs and the list stays hidden until a handler branch shows the first data or an
		// error.
		refreshImageView.startAnimation(refreshImagViewImgAnim);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
        //获取emptyView以及其里的控件实例
        emptyView  = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
        //获取footerView以及其里的控件实例
        footerView  = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout)footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView)footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView)footerView.findViewById(R.id.tv_error_tip);

		// The back area in the title bar closes the activity.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		// Retry from the footer tip; it acts only while the tip is visible and the progress row
		// hidden, the state that LOAD_MORE_NO_RESULT, LOAD_MORE_TIMEOUT_ERROR and the offline
		// scroll branch leave behind.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE){
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if(IdolUtil.checkNet(context)){
						// onLoadMore is cleared first, so the check below passes and a retry
						// starts even if the flag was still set.
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if(!onLoadMore){
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							onLoadMore = true;
							startLoadMoreSubscribeDetailListDataTask();
						}else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}else{
						// Offline: the progress row shows for 480 ms, then the tip returns with
						// the network-error text and no request is made.
						onLoadMore = false;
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
		// Retry from the empty view after a failed first load: the spinner restarts, the list is
		// hidden, and the same reset as a start-up cache miss runs.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				//定义动画
				Animation refreshImagViewImgAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				//设置匀速旋转
				LinearInterpolator lin = new LinearInterpolator();
				refreshImagViewImgAnim.setInterpolator(lin);
				refreshImageView.startAnimation(refreshImagViewImgAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)) {
					if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0){
						idolsubscribeDetailArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					currentMode = MODE_INIT_REFRESH;
					startInitSubscribeListDataTask(currentMode);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});

        //初始化listView
        listView = pullToRefreshListView.getRefreshableView();
		// No dividers, cache colour hint 0 and a transparent selector, so the adapter's rows draw
		// their own separation and pressed state.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// sysTime is still null here because the cache thread has not run; the handler supplies it
		// on each rebuild.
		mainFragmentMainsubscribeAdapter = new MainFragmentMainsubscribeSquareAdapter(context, this, sysTime, idolsubscribeArrayList, idolsubscribeDetailArrayList);
		listView.setAdapter(mainFragmentMainsubscribeAdapter);
		// Drives both image-loading pace and load-more: while the list moves the adapter is marked
		// busy, and on stopping it is redrawn and load-more may start.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					//当停止滚动时
					case SCROLL_STATE_IDLE:
						mainFragmentMainsubscribeAdapter.setBusy(false);
						mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
						//判断滚动到底部
						if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
							if(!onLoadMore){
								Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
								// A load starts only when none is running and the device is
								// online; offline, the footer shows the tip with the network-error
								// text instead.
								if(IdolUtil.checkNet(context)){
									loadMoreLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
									onLoadMore = true;
									startLoadMoreSubscribeDetailListDataTask();
								}else{
									onLoadMore = false;
									loadMoreLinearLayout.setVisibility(View.INVISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
								}
							}else {
								Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
							}
						}
						break;
					//正在滚动时
					case SCROLL_STATE_TOUCH_SCROLL:
						mainFragmentMainsubscribeAdapter.setBusy(true);
						break;
					//快速滚动时
					case SCROLL_STATE_FLING:
						mainFragmentMainsubscribeAdapter.setBusy(true);
						break;
					default:
						break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		//设置模式为下拉刷新
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>++++++onPullDownToRefresh>>>>");
				if(IdolUtil.checkNet(context)){
					Logger.LOG(TAG, ">>>>++++++idolUtil network normal>>>>>>");
					// A pull-down restarts paging: Temp posts cleared, page 1, no offset, and the
					// chain starts in pull-down mode so failures keep the rows on screen.
					if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0){
						idolsubscribeDetailArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitSubscribeListDataTask(currentMode);
				}else{
					// Offline: that branch refills Temp from the display list and ends the
					// refresh.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
            }
			@Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
            }
        });
		// Neither this listener nor the pull-event listener below does more than log or nothing at
		// all.
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});

		// The four actions MainReceiver distinguishes; registered here and unregistered in
		// onDestroy.
		IntentFilter mainIntentFilter = new IntentFilter();
		mainIntentFilter.addAction("idol_subscribe_square_main_tab_popupwindow_subscribe");
		mainIntentFilter.addAction("idol_subscribe_state_change");
		mainIntentFilter.addAction("idol_push_state_change");
		mainIntentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		context.registerReceiver(mainReceiver, mainIntentFilter);

		// Last step, after every view, the adapter and the receiver exist.
		startInitcacheDataTask();
	}
	
	@Override  
	public void onResume() {
		// onResume and onPause add nothing beyond the superclass.
		super.onResume();
	}

   	@Override  
	public void onPause() {
		super.onPause();
	}
   	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so the call is wrapped and any exception only printed.
		try {
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the cached lists and server time on a new thread and sends exactly one
	 * INIT_CACHE_DATA_DONE carrying them, so the preference read stays off the main thread.
	 */
	public void startInitcacheDataTask(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				// These locals shadow the fields of the same name, so the thread does not touch
				// the Activity's lists; they travel in the Bundle instead. sysTime is the
				// exception and is written straight to the field.
				ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().getIdolsubscribeItemArrayList(context);
				ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTemp = MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().getIdolsubscribeDetailItemArrayList(context);
				sysTime = MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().getSystemTime(IdolApplication.getContext());
				boolean cacheAllDataFinish = false;
				// A missing or empty subscription list becomes an empty list; a missing or empty
				// post list is replaced only when subscriptions were present. The flag is true
				// only when both are non-empty, which is the case the handler shows directly.
				if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0){
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeArrayListTemp !=null>>>>>>");
					if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0){
						Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayListTemp !=null>>>>>>");
						cacheAllDataFinish = true;
					}else{
						Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayListTemp ==null>>>>>>");
						idolsubscribeDetailArrayListTemp = new ArrayList<IdolsubscribeDetail>();
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++idolsubscribeArrayListTemp ==null>>>>>>");
					idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
				}
				// Message.obtain reuses a pooled message; the flag and lists go in its data Bundle
				// under the keys the handler reads back.
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheAllDataFinish", cacheAllDataFinish);
				bundle.putParcelableArrayList("idolsubscribeArrayListTemp", idolsubscribeArrayListTemp);
				bundle.putParcelableArrayList("idolsubscribeDetailArrayListTemp", idolsubscribeDetailArrayListTemp);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Each call starts a new thread; the callers reset page, offset and Temp before calling it.
	 */
	public void startInitSubscribeListDataTask(int mode){
		Logger.LOG(TAG, ">>>>++++++startInitSubscribeListDataTask>>>>>>>>>>>>>");
		new InitSubscribeListDataTask(mode).start();
	}

	/**
	 * Called only from INIT_SUBSCRIBE_DATA_FINISH, so posts are fetched after the subscription
	 * list has been stored in Temp.
	 */
	public void  startInitSubscribeDetailListDataTask(int mode){
		Logger.LOG(TAG, ">>>>++++++startInitSubscribeDetailListDataTask>>>>>>>>>>>>>");
		new InitSubscribeDetailListDataTask(mode).start();
	}

	/**
	 * Each call starts a new thread; callers set onLoadMore first so two loads do not overlap.
	 */
	public void startLoadMoreSubscribeDetailListDataTask(){
		Logger.LOG(TAG, ">>>>++++++startLoadMoreSubscribeDetailListDataTask>>>>>>>>>>>>>");
		new LoadMoreSubscribeDetailListDataTask().start();
	}

	/******************************************************************************************
	 *                                         广播接收器
	 *******************************************************************************************/
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("idol_subscribe_square_main_tab_popupwindow_subscribe")) {
				Logger.LOG(TAG, ">>>>>>++++++IDOL_SUBSCRIBE_SQUARE_MAIN_TAB_POPUPWINDOW_SUBSCRIBE>>>>>>");
				Bundle handlerMessageBundle = intent.getExtras();
				// The extras carry an Idolsubscribe under the key "idolsubscribe"; its id is sent
				// with state 1 to the push-state call, and the observer ignores completion, error
				// and the response, so the screen does not change.
				if (handlerMessageBundle != null) {
					Idolsubscribe idolsubscribe = handlerMessageBundle.getParcelable("idolsubscribe");
					if (idolsubscribe != null) {
						ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
						Observable<NormalResponse> normalResponseObservable = apiService.startSetTopicPushState("https://update.example/api_moblie_idol_theme.php?action=set_theme_follow_push", idolsubscribe.get_id(), 1);
						IdolHttpRequest.getInstance();
						IdolHttpRequest.setSubscribe(normalResponseObservable, new Observer<NormalResponse>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onNext(NormalResponse normalResponse) {

							}
						});
					}
				}
			} else if(intent.getAction().equals("idol_subscribe_state_change")) {
				Logger.LOG(TAG, ">>>>++++++MainReceiver idol_subscribe_state_change>>>>");
				// Marks every subscription in Temp whose id matches, ignoring case, with the new
				// follow state, then rebuilds the subscription rows; the message is sent whenever
				// Temp is non-empty, even if nothing matched.
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
					Logger.LOG(TAG, ">>>>++++++MainReceiver bundleExtra !=null>>>>");
					String _id = bundleExtra.getString("_id");
					int state = bundleExtra.getInt("state");
					Logger.LOG(TAG, ">>>>++++++MainReceiver _id=="+_id);
					Logger.LOG(TAG, ">>>>++++++MainReceiver state=="+state);
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							Idolsubscribe idolsubscribe = idolsubscribeArrayListTemp.get(i);
							Logger.LOG(TAG, ">>>>++++++MainReceiver idolsubscribe=="+idolsubscribe);
							if (idolsubscribe != null && idolsubscribe.get_id() != null) {
								if (idolsubscribe.get_id().equalsIgnoreCase(_id)) {
									Logger.LOG(TAG, ">>>>++++++++++++MainReceiver idolsubscribe=="+idolsubscribe);
									// The display list holds the same objects copied from Temp, so
									// this change reaches the rows on screen once the adapter
									// redraws.
									idolsubscribe.setFollow_state(state);
								}
							}
						}
						handler.sendEmptyMessage(INIT_REFRESH_SUBSCRIBE_DETAIL_DATA_FINISH);
					}
				}
			} else if(intent.getAction().equals("idol_push_state_change")) {
				Logger.LOG(TAG, ">>>>++++++MainReceiver idol_push_state_change>>>>");
				// The id and state are read and only logged.
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
					Logger.LOG(TAG, ">>>>++++++MainReceiver bundleExtra !=null>>>>");
					String _id = bundleExtra.getString("_id");
					int state = bundleExtra.getInt("state");
					Logger.LOG(TAG, ">>>>++++++MainReceiver _id=="+_id);
					Logger.LOG(TAG, ">>>>++++++MainReceiver state=="+state);
				}
			} else if(intent.getAction().equals("activity_finish")) {
				// Lets another screen close this one with a broadcast.
				Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
				finish();
			}
		}
	}

	/******************************************************************************************
	 *                                         线程
	 *******************************************************************************************/
	class InitSubscribeDetailListDataTask extends Thread {
		/**
		 * Mode copied from currentMode at construction; it only selects which failure message is
		 * sent.
		 */
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitSubscribeDetailListDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			// Channel id and the device identifiers go into the request along with paging; when
			// started from a full refresh, page is 1 and offset null.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>>++++++mac =="+mac);

			GetMainFragmentsubscribeSquareDetailListRequest getMainFragmentsubscribeDetailRequest = new GetMainFragmentsubscribeSquareDetailListRequest.Builder(
					channelId,
					imei,
					mac,
					page,
					count,
					offset).create();
			restHttpUtil.request(getMainFragmentsubscribeDetailRequest, new ResponseListener<GetMainFragmentsubscribeSquareDetailListResponse>() {
				public void onComplete(GetMainFragmentsubscribeSquareDetailListResponse result) {

					if (result != null) {
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeSquareDetailListResponse != null");
						IdolsubscribeDetail[] idolsubscribeDetailList = result.list;
						sysTime = result.sys_time;
						// Fresh results replace everything, so Temp is emptied before parsing.
						if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
							idolsubscribeDetailArrayListTemp.clear();
						}
						ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();
						if (idolsubscribeDetailList != null && idolsubscribeDetailList.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList != null");
							for (int i = 0; i < idolsubscribeDetailList.length; i++) {
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
								// The first matching check sets the row type: mixed pictures whose
								// first entry has a non-empty is_video give 11, a video id that is
								// neither empty nor "null" gives 8, more than one image 7, exactly
								// one image 6, non-null text 5; a post with three images and a
								// valid video id becomes 8 because video is checked first.
								if(idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())){
									idolsubscribeDetail.setItemType(11);//设置多张图片+视频
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
									idolsubscribeDetail.setItemType(8);//设置视频
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1){
									idolsubscribeDetail.setItemType(7);//设置多张纯图
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1){
									idolsubscribeDetail.setItemType(6);//设置单张纯图
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getText() != null){
									idolsubscribeDetail.setItemType(5);//设置纯文本
								}
								// Every post is kept, including one no check matched, which keeps
								// whatever item type it already had.
								idolsubscribeDetailArrayList.add(idolsubscribeDetail);
								idolsubscribeDetailArrayListTemp.add(idolsubscribeDetail);
							}
							// The cache gets the posts and server time before the handler adds the
							// divider row; the handler then rebuilds from Temp.
							MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().setIdolsubscribeDetailItemArrayList(context, idolsubscribeDetailArrayListTemp);
							MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().setSystemTime(context, sysTime);
							handler.sendEmptyMessage(INIT_SUBSCRIBE_DETAIL_DATA_FINISH);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList == null");
							// An empty page still writes the now-empty Temp to the cache, so the
							// next start-up finds it incomplete and takes the network path.
							MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().setIdolsubscribeDetailItemArrayList(context, idolsubscribeDetailArrayListTemp);
							MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().setSystemTime(context, sysTime);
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
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeSquareDetailListResponse == null");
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

				public void onRestException(RestException error) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + error.toString());
					// Code 10115 sends USER_UN_LOGIN, 10114 only logs, 10094 and 10097 map to
					// network errors, 10098 and 10099 to timeouts, and 10096 and any other code to
					// no result, each in the variant for the current mode.
					int statusCode = error.getCode();
					switch (statusCode) {
						case 10114:
							Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
							break;
						case 10115:
							Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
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
	 * Fetches the recommended subscriptions, the first step of each full refresh; on a non-empty
	 * list it fills Temp, saves it to the cache and sends INIT_SUBSCRIBE_DATA_FINISH to start the
	 * post request, otherwise it reports the failure in the variant for its mode.
	 */
	class InitSubscribeListDataTask extends Thread {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitSubscribeListDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>>++++++mac =="+mac);

			// Uses the fixed page 1 and count 3 fields, not the post paging state.
			GetMainFragmentsubscribeSquareListRequest getMainFragmentsubscribeRequest = new GetMainFragmentsubscribeSquareListRequest.Builder(
					channelId,
					imei,
					mac,
					IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT,
					IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT,
					"7").create();
			restHttpUtil.request(getMainFragmentsubscribeRequest, new ResponseListener<GetMainFragmentsubscribeSquareListResponse>() {
				public void onComplete(GetMainFragmentsubscribeSquareListResponse result) {

					if (result != null) {
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeSquareListResponse != null");
						Idolsubscribe[] idolsubscribeList = result.list;
						// Temp is emptied first, so the saved list and the rows rebuilt later hold
						// only this response.
						if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
							idolsubscribeArrayListTemp.clear();
						}
						ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
						if (idolsubscribeList != null && idolsubscribeList.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList != null");
							for (int i = 0; i < idolsubscribeList.length; i++) {
								Idolsubscribe idolsubscribe = idolsubscribeList[i];
								idolsubscribeArrayList.add(idolsubscribe);
								idolsubscribeArrayListTemp.add(idolsubscribe);
							}
							MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, idolsubscribeArrayListTemp);
							handler.sendEmptyMessage(INIT_SUBSCRIBE_DATA_FINISH);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeList == null");
							// The empty list is still written, leaving the cache incomplete for
							// the next start-up.
							MainFragmentMainsubscribeSquareParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, idolsubscribeArrayListTemp);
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
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeSquareListResponse == null");
					}
				}

				public void onRestException(RestException error) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + error.toString());
					// Same mapping of codes to messages as the post task.
					int statusCode = error.getCode();
					switch (statusCode) {
						case 10114:
							Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
							break;
						case 10115:
							Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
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
	 * Fetches the next page of posts for the bottom of the list, appends it to Temp and sends
	 * LOAD_MORE_SUBSCRIBE_DETAIL_DATA_FINISH, or one of the LOAD_MORE_* failure codes; it runs
	 * independent of currentMode.
	 */
	class LoadMoreSubscribeDetailListDataTask extends Thread {
		public LoadMoreSubscribeDetailListDataTask() {
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>>++++++mac =="+mac);

			// Advanced before the request is built so it asks for the next page. The load-more
			// failure cases in the handler (LOAD_MORE_NO_RESULT, LOAD_MORE_NETWORK_ERROR,
			// LOAD_MORE_TIMEOUT_ERROR) step it back, so a retry asks for the same page again.
			// Example: page 1 is shown, this makes it 2, the call times out, page returns to 1,
			// and the next attempt requests 2 again. Codes 10114 and 10115 end as LOAD_MORE_NO_RESULT.
			page++;
			// Right after a full refresh, offset is still null here, since only this task sets it.
			GetMainFragmentsubscribeSquareDetailListRequest getMainFragmentsubscribeRequest = new GetMainFragmentsubscribeSquareDetailListRequest.Builder(
					channelId,
					imei,
					mac,
					page,
					count,
					offset).create();
			restHttpUtil.request(getMainFragmentsubscribeRequest, new ResponseListener<GetMainFragmentsubscribeSquareDetailListResponse>() {
				public void onComplete(GetMainFragmentsubscribeSquareDetailListResponse result) {
					if (result != null) {
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeSquareDetailListResponse != null");
						IdolsubscribeDetail[] idolsubscribeDetailList = result.list;
						// The server time of each load-more response replaces the stored one and
						// reaches the adapter on the next rebuild.
						sysTime = result.sys_time;
						ArrayList<IdolsubscribeDetail> idolselectiosubscribeArrayList = new ArrayList<IdolsubscribeDetail>();
						if (idolsubscribeDetailList != null && idolsubscribeDetailList.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList != null");
							for (int i = 0; i < idolsubscribeDetailList.length; i++) {
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
								// Same type rules as the first post page, so loaded rows look the
								// same as the first ones.
								if(idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())){
									idolsubscribeDetail.setItemType(11);//设置多张图片+视频
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
									idolsubscribeDetail.setItemType(8);//设置视频
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1){
									idolsubscribeDetail.setItemType(7);//设置多张纯图
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1){
									idolsubscribeDetail.setItemType(6);//设置单张纯图
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getText() != null){
									idolsubscribeDetail.setItemType(5);//设置纯文本
								}
								idolselectiosubscribeArrayList.add(idolsubscribeDetail);
								// The public time of the last post becomes the offset for the next
								// request; with 10 posts, the one at index 9 sets it, and the
								// following load-more sends it with the next page number.
								if(i == (idolsubscribeDetailList.length - 1)){
									//将最后一条的发布时间赋值给offset
									offset = idolsubscribeDetail.getPublic_time();
								}
								// Appended behind the rows already in Temp, including the divider;
								// the handler then copies the whole of Temp to the display list.
								idolsubscribeDetailArrayListTemp.add(idolsubscribeDetail);
							}
							handler.sendEmptyMessage(LOAD_MORE_SUBSCRIBE_DETAIL_DATA_FINISH);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList == null");
							// An empty page leaves offset unchanged and lets the handler show the
							// tap tip.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeSquareDetailListResponse == null");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				public void onRestException(RestException error) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + error.toString());
					int statusCode = error.getCode();
					// Same code groups as the initial tasks, but each maps to a single load-more
					// message whatever the mode. 10114 and 10115 end the load like a server error.
					switch (statusCode) {
						case 10114:
							Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
						case 10115:
							Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
						case 10094:
							Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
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
