/*
 * Shows a paged, pull-to-refreshable list of UserMaster entries and relays follow, unfollow and
 * apply-status actions for them to REST requests. Work runs on plain threads: one reads cached
 * data from shared preferences, others send requests through RestHttpUtil, and each reports back
 * only by sending a message to handler, whose doHandlerStuff changes views, adapter and footer.
 * The worker threads fill userMasterRecommendListItemArrayListTemp and change page, allcount,
 * sysTime and onLoadMore, while the handler copies the temp list into the list the adapter shows.
 * Loading starts with the cache read, either from onViewCreated when the autoInit argument is set
 * or from the init broadcast otherwise. Later loads come from pull-down, the error view,
 * broadcasts that switch the list type, the load-more tip and scrolling to the end.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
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
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserMasterApplyStatusRequest;
import com.ixrivex.android.apis.UserMasterApplyStatusResponse;
import com.ixrivex.android.apis.UserMasterRecommendListRequest;
import com.ixrivex.android.apis.UserMasterRecommendListResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainMasterRecommendListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserMasterFollowListParamSharedPreference;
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

public class MainFragmentMainFeedRecommendMaster extends BaseFragment {
	private static final String TAG = "MainFragmentMainFeedRecommendMaster";
	/**
	 * Application context set in onViewCreated; used for resources, preferences, network checks
	 * and for registering, unregistering and sending broadcasts, so registration and
	 * unregistration go through the same context object.
	 */
	private Context context;
	private float density;

	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Read from the "autoInit" argument. When true, onViewCreated starts the cache read itself and
	 * the init broadcast is ignored; when false, nothing loads until that broadcast arrives.
	 */
	private boolean autoInit = false;

	/**
	 * Set only by the init broadcast and never reset, so without autoInit the cache read starts at
	 * most once per fragment instance even if the broadcast repeats.
	 */
	private boolean hasInit = false;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	private RelativeLayout rootviewRelativeLayout;
	private ImageView refreshImageView;

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;

	/**
	 * Error layout, inflated without a parent; it becomes the list's empty view only in the INIT_*
	 * failure cases, and its errorLinearLayout restarts the initial load when tapped.
	 */
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout errorLinearLayout;

	/**
	 * Load-more row, attached as a list footer only while more than six rows are shown. Its
	 * loading part and its error-tip part are toggled against each other by the scroll listener,
	 * the tip click and the load-more failure cases.
	 */
	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;

	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;

	/**
	 * Tracks whether footerView is attached so addFooterView is not called a second time for the
	 * same view when a later result again has more than six rows.
	 */
	private boolean containFooterView = false;

	/**
	 * Either MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH; handed to
	 * InitMasterRecommendListDataTask, which uses it only to choose which result and error
	 * messages to send.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	/**
	 * True while a load-more request is running. LoadMoreMasterRecommendListDataTask sets it on
	 * its own thread, and nearly every handler case clears it; the scroll listener checks it so
	 * reaching the end again does not start a second load-more.
	 */
	private boolean onLoadMore = false;
	/**
	 * Number of the last requested page, starting at 1. Load-more increments it before its request
	 * and each failure path rolls it back once, so a retry asks for the same page; pull-down and
	 * the error view reset it to 1.
	 */
	private int page = 1;
	/**
	 * Page size sent with every list request, both initial and load-more.
	 */
	private int count = 10;
	/**
	 * Total count from the latest list response; written to the cache together with the list when
	 * the list type is "recom".
	 */
	private int allcount;

	private String offset = null;
	/**
	 * Server time from the latest list response; handed to the adapter with each new list so it
	 * can render relative to it.
	 */
	private String sysTime;

	/**
	 * List type sent with every list request: "recom" at start, switched by the
	 * change_main_fragment_main_feed_master_* broadcasts to "hot" or USER_DAREN_TYPE_LATEST. Only
	 * results fetched while it is "recom" are written to the cache.
	 */
	private String userMasterMode = "recom";

	private MainFragmentMainFeedRecommendMasterAdapter mainFragmentMainFeedMasterAdapter;

	/**
	 * List the adapter displays. It is only cleared and refilled inside doHandlerStuff, from the
	 * staging list or from cached data, and the same object is handed back to the adapter each
	 * time.
	 */
	private ArrayList<UserMaster> userMasterRecommendListItemArrayList = new ArrayList<UserMaster>();
	/**
	 * Staging list the request threads write into: the init task clears and refills it, load-more
	 * appends to it, so after two pages of 10 it holds 20 entries in page order.
	 */
	private ArrayList<UserMaster> userMasterRecommendListItemArrayListTemp = new ArrayList<UserMaster>();

	/**
	 * Request modes for InitMasterRecommendListDataTask. Both send INIT_RECOMMEND_MASTER_DATA_DONE
	 * on success, but failures in init mode become INIT_* messages that show the error view, while
	 * pull-down failures only toast or end the refresh and keep the current rows.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Message codes sent to handler by the worker threads and the receiver; each is matched by one
	 * case in doHandlerStuff.
	 */
	private static final int INIT_RECOMMEND_MASTER_DATA_DONE = 1008;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_RECOMMEND_MASTER_DATA_DONE = 1046;

	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;

	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int USER_UN_LOGIN = 17441;

	private static final int FOLLOW_USER_FINISH = 107410;
	private static final int FOLLOW_USER_FAIL = 107411;
	private static final int UNFOLLOW_USER_FINISH = 107414;
	private static final int UNFOLLOW_USER_FAIL = 107417;

	/**
	 * Its message carries the apply status as a "status" int in the message data, which the
	 * handler passes on unchanged.
	 */
	public static final int INIT_USER_MASTER_STATUS_DONE = 10417;

	private static final int INIT_CACHE_DATA_DONE = 10416;

	/**
	 * Receiver for follow, unfollow, init, list-type switch and apply-status actions; registered
	 * in onViewCreated and unregistered in onDestroyView.
	 */
	private MainPageReceiver mainPageReceiver;

	/**
	 * Applies every result of the background work: myHandler forwards each message here, so all
	 * view, adapter, footer and list changes happen in this switch rather than on the worker
	 * threads. Every case except USER_UN_LOGIN and default clears onLoadMore, which lets the next
	 * load-more start.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_RECOMMEND_MASTER_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++初始化推荐达人数据完成>>>>");
			// Replaces the shown rows with a copy of the staging list, so the adapter's list stays
			// a separate object from the one the request threads write into.
			if (userMasterRecommendListItemArrayList != null && userMasterRecommendListItemArrayList.size() != 0) {
				userMasterRecommendListItemArrayList.clear();
			}
			for (int i = 0; i < userMasterRecommendListItemArrayListTemp.size(); i++) {
				userMasterRecommendListItemArrayList.add(userMasterRecommendListItemArrayListTemp.get(i));
			}
			// Footer only when more than six rows are shown: a first page of 10 entries attaches
			// it once, a result of 4 entries detaches it. Calling removeFooterView when the footer
			// is not attached just returns false.
			if (userMasterRecommendListItemArrayList != null && userMasterRecommendListItemArrayList.size() > 6) {
				if (!containFooterView) {
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			} else {
				listView.removeFooterView(footerView);
				containFooterView = false;
			}

			mainFragmentMainFeedMasterAdapter.setSysTime(sysTime);
			mainFragmentMainFeedMasterAdapter.setUserMasterListItemArrayList(userMasterRecommendListItemArrayList);

			mainFragmentMainFeedMasterAdapter.notifyDataSetChanged();

			// A preference flag decides whether the follow-tip broadcast is sent after an initial
			// or pull-down load; the receiver of that broadcast is outside this class.
			if (MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().getNeedFollowTipOn(context)) {
				Logger.LOG(TAG, ">>>>>>++++++needFollowTipOn>>>>>>");
				Intent intent = new Intent();
				intent.setAction("main_fragment_recommend_master_need_follow_tip");
				context.sendBroadcast(intent);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++!needFollowTipOn>>>>>>");
			}

			// Every case that ends a list load sends recommend_tip_off, pairing with the
			// recommend_tip_on sent when the list type is switched.
			Intent intent = new Intent();
			intent.setAction("main_fragment_recommend_master_recommend_tip_off");
			context.sendBroadcast(intent);

			// Stops the spinner started in onViewCreated or by the error view and reveals the
			// list, which stays invisible until a result arrives.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			// Ends the header's refreshing state whether the load came from a pull, a switch
			// broadcast or the first start.
			pullToRefreshListView.onRefreshComplete();

			onLoadMore = false;
			break;
		case LOAD_MORE_RECOMMEND_MASTER_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++加载更多推荐达人数据完成>>>>");
			// Load-more appended to the staging list, so the shown list is rebuilt from all loaded
			// pages: after page 2 of size 10 it holds 10 + 10 = 20 rows.
			if (userMasterRecommendListItemArrayList != null && userMasterRecommendListItemArrayList.size() != 0) {
				userMasterRecommendListItemArrayList.clear();
			}

			for (int i = 0; i < userMasterRecommendListItemArrayListTemp.size(); i++) {
				userMasterRecommendListItemArrayList.add(userMasterRecommendListItemArrayListTemp.get(i));
			}

			mainFragmentMainFeedMasterAdapter.setSysTime(sysTime);
			mainFragmentMainFeedMasterAdapter.setUserMasterListItemArrayList(userMasterRecommendListItemArrayList);

			mainFragmentMainFeedMasterAdapter.notifyDataSetChanged();

			intent = new Intent();
			intent.setAction("main_fragment_recommend_master_recommend_tip_off");
			context.sendBroadcast(intent);

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			pullToRefreshListView.onRefreshComplete();

			onLoadMore = false;
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();

			// Undoes the increment made by LoadMoreMasterRecommendListDataTask: if page 2 comes
			// back empty, page returns to 1 and the next attempt asks for page 2 again.
			page--;

			onLoadMore = false;

			// Hides the loading row and shows the tappable tip; tapping it runs the load-more
			// again through the click listener set in onViewCreated.
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);

			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// No rollback here: for the network error codes the request thread has already decremented
		// page before sending this message, and a pull-up without network never incremented it.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();

			onLoadMore = false;

			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			break;
		// A pull-down that returned nothing, or failed on the server, leaves the current rows and
		// footer as they are.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();

			onLoadMore = false;

			intent = new Intent();
			intent.setAction("main_fragment_recommend_master_recommend_tip_off");
			context.sendBroadcast(intent);
			break;
		// Initial load failed: the list gets the error layout as its empty view, with an image and
		// message for this failure, and pull-down stays enabled for a retry.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

			mainFragmentMainFeedMasterAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			intent = new Intent();
			intent.setAction("main_fragment_recommend_master_recommend_tip_off");
			context.sendBroadcast(intent);

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();

			// Pull-down timeout only toasts; the rows already shown stay.
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;

			intent = new Intent();
			intent.setAction("main_fragment_recommend_master_recommend_tip_off");
			context.sendBroadcast(intent);
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();

			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			// Timeout codes reach here without a rollback in the request thread, so page is
			// restored here, keeping the next load-more on the page that failed.
			page--;
			onLoadMore = false;

			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();

			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;

			intent = new Intent();
			intent.setAction("main_fragment_recommend_master_recommend_tip_off");
			context.sendBroadcast(intent);
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

			mainFragmentMainFeedMasterAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			intent = new Intent();
			intent.setAction("main_fragment_recommend_master_recommend_tip_off");
			context.sendBroadcast(intent);

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			onLoadMore = false;
			break;

		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

			mainFragmentMainFeedMasterAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			intent = new Intent();
			intent.setAction("main_fragment_recommend_master_recommend_tip_off");
			context.sendBroadcast(intent);

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			onLoadMore = false;
			break;
		case USER_UN_LOGIN:

			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			// An unlogged user is sent to the login screen through IdolUtil; no view of this
			// fragment is changed.
			IdolUtil.jumpTouserMainWelLogin();

			break;
		// Passes the apply status from InitUserMasterApplystatusDataTask on as the "status" extra
		// of an apply_status_tip_off broadcast; a failed request arrives here with the task's
		// fixed negative value.
		case INIT_USER_MASTER_STATUS_DONE:
			Logger.LOG(TAG, ">>>>>>++++++init_user_master_status_done>>>>>>");
			Bundle bundle = msg.getData();
			int status = bundle.getInt("status");

			Logger.LOG(TAG, ">>>>++++++++++status ==" + status);

			intent = new Intent();
			intent.setAction("main_fragment_recommend_master_apply_status_tip_off");
			Bundle bundle_send_broadcast = new Bundle();
			bundle_send_broadcast.putInt("status", status);
			intent.putExtras(bundle_send_broadcast);
			context.sendBroadcast(intent);

			onLoadMore = false;
			break;
		case FOLLOW_USER_FINISH:
			Logger.LOG(TAG, ">>>>>>++++++关注用户完成>>>>>>");
			Bundle bundleFollowUserFinishExtra = msg.getData();
			if (bundleFollowUserFinishExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");

				Parcelable parcelableUserFollowFinish = bundleFollowUserFinishExtra.getParcelable("userFollowResponse");
				UserFollowResponse userFollowResponse = (UserFollowResponse) parcelableUserFollowFinish;
				int mode = bundleFollowUserFinishExtra.getInt("mode");
				String userid = bundleFollowUserFinishExtra.getString("userid");

				Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==" + userFollowResponse);
				Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
				Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);

				// Only a positive self_care_num in the follow response sends the
				// show_follow_max_dialog broadcast, carrying that number as followNum; zero, a
				// negative value or a null response only logs.
				if (userFollowResponse != null && userFollowResponse.getSelf_care_num() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++userFollowResponse !=null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++userFollowResponse.getSelf_care_num ==" + userFollowResponse.getSelf_care_num());
					Intent intent_show_follow_max_dialog = new Intent();
					intent_show_follow_max_dialog.setAction("show_follow_max_dialog_main_master_recommend");
					Bundle bundle_show_follow_max_dialog = new Bundle();
					bundle_show_follow_max_dialog.putInt("followNum", userFollowResponse.getSelf_care_num());
					intent_show_follow_max_dialog.putExtras(bundle_show_follow_max_dialog);
					context.sendBroadcast(intent_show_follow_max_dialog);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==null>>>>>>");
				}

			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
			onLoadMore = false;
			break;
		// Follow and unfollow failures and unfollow success only log the user id; the row's follow
		// state is not changed here.
		case FOLLOW_USER_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++关注用户失败>>>>>>");
			Bundle bundleFollowUserFailExtra = msg.getData();
			if (bundleFollowUserFailExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");

				int mode = bundleFollowUserFailExtra.getInt("mode");
				String userid = bundleFollowUserFailExtra.getString("userid");

				Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
				Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
			onLoadMore = false;
			break;
		case UNFOLLOW_USER_FINISH:
			Logger.LOG(TAG, ">>>>>>++++++ 取消关注用户完成>>>>>>");
			Bundle bundleUnFollowUserFinishExtra = msg.getData();
			if (bundleUnFollowUserFinishExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");

				Parcelable parcelableUserUnFollowFinish = bundleUnFollowUserFinishExtra.getParcelable("userUnFollowResponse");
				UserUnFollowResponse userUnFollowResponse = (UserUnFollowResponse) parcelableUserUnFollowFinish;
				int mode = bundleUnFollowUserFinishExtra.getInt("mode");
				String userid = bundleUnFollowUserFinishExtra.getString("userid");

				Logger.LOG(TAG, ">>>>>>++++++userUnFollowResponse ==" + userUnFollowResponse);
				Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
				Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			}

			onLoadMore = false;
			break;
		case UNFOLLOW_USER_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++取消关注用户失败>>>>>>");
			Bundle bundleUnFollowUserFailExtra = msg.getData();
			if (bundleUnFollowUserFailExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");

				int mode = bundleUnFollowUserFailExtra.getInt("mode");
				String userid = bundleUnFollowUserFailExtra.getString("userid");

				Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
				Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
			onLoadMore = false;
			break;

		// Result of startInitcacheDataTask. With cached rows they are shown at once, then, if
		// online, the list jumps to the top and enters its refreshing state after 100 ms. Without
		// cached rows the list is fetched directly in currentMode, or the network error view is
		// shown when offline.
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundle_init_cache_data_done = msg.getData();
			boolean cacheDataFinish = bundle_init_cache_data_done.getBoolean("cacheDataFinish");

			// The list comes from the message bundle, because the cache thread read it into a
			// local variable that only shares the field's name.
			ArrayList<UserMaster> arraylist_userMasterRecommendListItemArrayList_temp = bundle_init_cache_data_done.getParcelableArrayList("userMasterRecommendListItemArrayListTemp");
			String sysTimeTemp = bundle_init_cache_data_done.getString("sysTime");
			int allcountTemp = bundle_init_cache_data_done.getInt("allcount");
			if (cacheDataFinish) {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);

				if (userMasterRecommendListItemArrayList != null && userMasterRecommendListItemArrayList.size() != 0) {
					userMasterRecommendListItemArrayList.clear();
				}

				for (int i = 0; i < arraylist_userMasterRecommendListItemArrayList_temp.size(); i++) {
					userMasterRecommendListItemArrayList.add(arraylist_userMasterRecommendListItemArrayList_temp.get(i));
				}

				if (userMasterRecommendListItemArrayList != null && userMasterRecommendListItemArrayList.size() > 6) {
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				// Uses the cached sysTime; the sysTime field itself only changes when a list
				// request returns.
				mainFragmentMainFeedMasterAdapter.setSysTime(sysTimeTemp);
				mainFragmentMainFeedMasterAdapter.setUserMasterListItemArrayList(userMasterRecommendListItemArrayList);

				mainFragmentMainFeedMasterAdapter.notifyDataSetChanged();

				intent = new Intent();
				intent.setAction("main_fragment_recommend_master_recommend_tip_off");
				context.sendBroadcast(intent);

				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				pullToRefreshListView.onRefreshComplete();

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
					startInitMasterRecommendListDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}

			onLoadMore = false;
			break;
		default:
			break;

		}
	}

	public static MainFragmentMainFeedRecommendMaster newInstance() {
		return new MainFragmentMainFeedRecommendMaster();
	}

	/**
	 * The bundle may carry an "autoInit" boolean read in onViewCreated; without it the fragment
	 * waits for the init broadcast.
	 */
	public static MainFragmentMainFeedRecommendMaster newInstance(Bundle bundle) {
		MainFragmentMainFeedRecommendMaster fragment = new MainFragmentMainFeedRecommendMaster();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// Inflated without attaching to the parent; all wiring happens in onViewCreated.
		View view = inflater.inflate(R.layout.main_fragment_tab_master_recommend, parent, false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");

		context = getActivity().getApplicationContext();

		DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕信息
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);

		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);

		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);

		// The spinner runs and the list stays invisible until a result case in doHandlerStuff
		// stops the animation and swaps them back.
		Animation rotate = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		rotate.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(rotate);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// Inflated here but attached to the list only by the INIT_* failure cases.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// Footer is inflated once and attached or detached by the handler depending on how many
		// rows are shown.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);

		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

		// Without arguments autoInit stays false, so loading waits for the init broadcast.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>++++++getArguments() != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
		} else {
			Logger.LOG(TAG, ">>>>>>++++++getArguments() == null>>>>>>");
		}

		loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");

				// Acts only while the error tip is the visible half of the footer, so a tap while
				// the loading row shows does nothing.
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

					if (IdolUtil.checkNet(context)) {
						// onLoadMore is cleared just before it is checked, so with network a tap
						// always starts a load-more.
						onLoadMore = false;

						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreMasterRecommendListDataTask();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {

						onLoadMore = false;

						// Offline, the loading row stays visible for 480 ms before the network
						// error tip comes back, so the tap shows a brief loading state.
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

		// Tapping the error view restarts the initial load: spinner on, staging list cleared, page
		// back to 1 and mode MODE_INIT_REFRESH, or the network error view again when offline.
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation rotate = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);

				rotate.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(rotate);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					if (userMasterRecommendListItemArrayListTemp != null && userMasterRecommendListItemArrayListTemp.size() > 0) {
						userMasterRecommendListItemArrayListTemp.clear();
					}

					page = 1;
					offset = null;

					currentMode = MODE_INIT_REFRESH;

					startInitMasterRecommendListDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}

		});

		// Removes dividers and uses transparent colors for the cache hint and the selector.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		mainFragmentMainFeedMasterAdapter = new MainFragmentMainFeedRecommendMasterAdapter(context, userMasterRecommendListItemArrayList);
		listView.setAdapter(mainFragmentMainFeedMasterAdapter);
		listView.setOnScrollListener(new OnScrollListener() {

			// Marks the adapter busy while touched or flinging and idle again when scrolling
			// stops, then redraws rows; the idle state is also where load-more is triggered.
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_FLING:
					mainFragmentMainFeedMasterAdapter.setBusy(true);
					break;
				case SCROLL_STATE_IDLE:
					mainFragmentMainFeedMasterAdapter.setBusy(false);
					mainFragmentMainFeedMasterAdapter.notifyDataSetChanged();

					// reached the last item: load the next page
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						// getCount includes footer rows, so with the footer attached the footer
						// itself must come into view before a load-more starts.
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreMasterRecommendListDataTask();
							} else {
								// Offline: show the network error tip in the footer instead of
								// starting a request.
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
				case SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentMainFeedMasterAdapter.setBusy(true);
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}

		});

		// Every setMode call in this class uses PULL_FROM_START, so more pages come from scrolling
		// and the footer tip rather than from a pull-up.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Pull-down starts over: staging list cleared, page back to 1 and
					// MODE_PULL_DOWN_REFRESH, so failures keep the current rows instead of showing
					// the error view.
					if (userMasterRecommendListItemArrayListTemp != null && userMasterRecommendListItemArrayListTemp.size() > 0) {
						userMasterRecommendListItemArrayListTemp.clear();
					}

					page = 1;
					offset = null;

					currentMode = MODE_PULL_DOWN_REFRESH;

					startInitMasterRecommendListDataTask(currentMode);
				} else {
					// Offline pull-down only toasts and ends the refresh.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Pull-up uses the same load-more task; offline it shows the footer's network
					// error tip.
					startLoadMoreMasterRecommendListDataTask();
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

		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {

			}

		});

		// Actions handled by MainPageReceiver; each one is matched by name in onReceive.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("main_fragment_recommend_master_follow");
		intentFilter.addAction("main_fragment_recommend_master_unfollow");
		intentFilter.addAction("init_main_fragment_main_feed_master");

		intentFilter.addAction("change_main_fragment_main_feed_master_recommend");
		intentFilter.addAction("change_main_fragment_main_feed_master_active");
		intentFilter.addAction("change_main_fragment_main_feed_master_latest");

		intentFilter.addAction("main_fragment_recommend_master_apply_status");

		mainPageReceiver = new MainPageReceiver();
		// From TIRAMISU on, the receiver is registered as not exported; on older releases senders
		// are limited to holders of the permission named in IdolBroadcastConfig.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainPageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainPageReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}

		// The first list fetch, if the cache is empty, runs in init mode, so its failures show the
		// error view.
		currentMode = MODE_INIT_REFRESH;

		// With autoInit the cache read starts now; otherwise the init broadcast starts it later.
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

	/**
	 * Unregisters the receiver and clears the field so it is not unregistered twice, and lets the
	 * adapter unregister its own receiver.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (mainPageReceiver != null) {
			context.unregisterReceiver(mainPageReceiver);
			mainPageReceiver = null;
		}
		if (mainFragmentMainFeedMasterAdapter != null) {
			mainFragmentMainFeedMasterAdapter.unregisterReceiver();
		}
	}

	/**
	 * Repeats the unregister calls for a receiver or adapter still registered; any exception they
	 * throw is only printed, so fragment teardown always finishes.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}

			if (mainFragmentMainFeedMasterAdapter != null) {
				mainFragmentMainFeedMasterAdapter.unregisterReceiver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards each message to doHandlerStuff on the fragment it was created with.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedRecommendMaster> {

		public myHandler(MainFragmentMainFeedRecommendMaster reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainFeedRecommendMaster reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created with the fragment itself; every worker thread and delayed runnable in this class
	 * sends its result through it.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Reads the cached list, sysTime and allcount on a new thread and always ends by sending
	 * INIT_CACHE_DATA_DONE; cacheDataFinish is true only for a non-null, non-empty cached list.
	 */
	public void startInitcacheDataTask() {
		new Thread(new Runnable() {

			@Override
			public void run() {

				ArrayList<UserMaster> userMasterRecommendListItemArrayListTemp = MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().getUserMasterRecommendArrayList(context);
				String sysTime = MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().getSysTime(context);
				int allcount = MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().getAllcount(context);

				boolean cacheDataFinish = false;
				if (userMasterRecommendListItemArrayListTemp != null && userMasterRecommendListItemArrayListTemp.size() > 0) {

					Logger.LOG(TAG, ">>>>>>>===userMasterRecommendListItemArrayListTemp ==" + userMasterRecommendListItemArrayListTemp);
					cacheDataFinish = true;
				} else {
					Logger.LOG(TAG, ">>>>>>>===userMasterRecommendListItemArrayListTemp == null>>>>>>>");
					cacheDataFinish = false;
				}

				if (cacheDataFinish) {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					// Comparing the cached size with allcount only picks a log line; it never
					// changes cacheDataFinish.
					if (userMasterRecommendListItemArrayListTemp != null && userMasterRecommendListItemArrayListTemp.size() == allcount) {
						Logger.LOG(TAG, ">>>>>>=====userMasterDataListItemArrayListTemp !=null>>>>>>");

					} else {
						Logger.LOG(TAG, ">>>>>>=====userMasterDataListItemArrayListTemp ==null>>>>>>");

					}

				}
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				// The list goes into the bundle even when null or empty; the handler reads it only
				// when cacheDataFinish is true.
				bundle.putParcelableArrayList("userMasterRecommendListItemArrayListTemp", userMasterRecommendListItemArrayListTemp);
				bundle.putString("sysTime", sysTime);
				bundle.putInt("allcount", allcount);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Starts one InitMasterRecommendListDataTask for the given mode; results come back to
	 * doHandlerStuff.
	 */
	public void startInitMasterRecommendListDataTask(int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitMasterRecommendListDataTask>>>>>>>>>>>>>");

		InitMasterRecommendListDataTask userMasterRecommendListInitDataTask = new InitMasterRecommendListDataTask(mode);
		userMasterRecommendListInitDataTask.start();
	}

	/**
	 * Starts one LoadMoreMasterRecommendListDataTask; the task itself increments page and sets
	 * onLoadMore once it runs.
	 */
	public void startLoadMoreMasterRecommendListDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreMasterRecommendListDataTask>>>>>>>>>>>>>");

		LoadMoreMasterRecommendListDataTask loadMoreMasterRecommendListLoadDataTask = new LoadMoreMasterRecommendListDataTask();
		loadMoreMasterRecommendListLoadDataTask.start();
	}

	/**
	 * Starts a follow request for the user id from the follow broadcast.
	 */
	public void startInitAddUserFollowDataTask(String userid) {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreMasterFeedDataTask>>>>>>>>>>>>>");

		AddUserFollowDataTask addUserFollowDataTask = new AddUserFollowDataTask(userid);
		addUserFollowDataTask.start();
	}

	public void startInitRemoveUserFollowDataTask(String userid) {
		Logger.LOG(TAG, ">>>>>>++++++startInitRemoveUserFollowDataTask>>>>>>>>>>>>>");

		RemoveUserFollowDataTask removeUserFollowDataTask = new RemoveUserFollowDataTask(userid);
		removeUserFollowDataTask.start();
	}

	/**
	 * Starts the apply-status request for the logged-in user id read from preferences.
	 */
	public void startInitUserMasterApplystatusDataTask(String userId) {
		Logger.LOG(TAG, ">>>>>>++++++startInitUserMasterApplystatusDataTask>>>>>>>>>>>>>");
		InitUserMasterApplystatusDataTask initUserMasterApplystatusDataTask = new InitUserMasterApplystatusDataTask(userId);
		initUserMasterApplystatusDataTask.start();

	}

	/**
	 * Handles the broadcasts registered in onViewCreated; it is registered without a handler, so
	 * onReceive runs on the main thread and may touch views directly.
	 */
	class MainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast must carry a "userid" extra; when offline the follow or unfollow
			// request is dropped without feedback.
			if (intent.getAction().equals("main_fragment_recommend_master_follow")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_recommend_master_follow>>>>>>");
				Bundle bundle = intent.getExtras();
				String userid = bundle.getString("userid");
				Logger.LOG(TAG, ">>>>>>>>>>=====userid ==" + userid);
				if (IdolUtil.checkNet(MainFragmentMainFeedRecommendMaster.this.context)) {
					startInitAddUserFollowDataTask(userid);
				}
			} else if (intent.getAction().equals("main_fragment_recommend_master_unfollow")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_recommend_master_unfollow>>>>>>");
				Bundle bundle = intent.getExtras();
				String userid = bundle.getString("userid");
				Logger.LOG(TAG, ">>>>>>>>>>=====userid ==" + userid);
				if (IdolUtil.checkNet(MainFragmentMainFeedRecommendMaster.this.context)) {
					startInitRemoveUserFollowDataTask(userid);
				}
			} else if (intent.getAction().equals("init_main_fragment_main_feed_master")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====init_main_fragment_main_feed_master>>>>>>");
				// With autoInit the broadcast is ignored, because onViewCreated already started
				// the cache read; otherwise it starts that read once.
				if (!autoInit) {
					Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
					if (!hasInit) {
						Logger.LOG(TAG, ">>>>>>++++++!hasInit>>>>>>");
						hasInit = true;
						startInitcacheDataTask();
					}

				}
			} else if (intent.getAction().equals("change_main_fragment_main_feed_master_recommend")) {
				// Each list-type switch broadcasts recommend_tip_on with a pagerMasterMode value,
				// sets userMasterMode for later requests and, if online, jumps to the top and
				// enters the refreshing state after 100 ms. The old rows stay until a new result
				// replaces them.
				Logger.LOG(TAG, ">>>>>>>>>>=====change_main_fragment_main_feed_master_recommend>>>>>>");
				Intent intent_send = new Intent();
				intent_send.setAction("main_fragment_recommend_master_recommend_tip_on");
				Bundle bundle = new Bundle();
				bundle.putInt("pagerMasterMode", 170401);
				intent_send.putExtras(bundle);
				// This context is onReceive's parameter, which hides the fragment's field of the
				// same name.
				context.sendBroadcast(intent_send);

				userMasterMode = "recom";
				Logger.LOG(TAG, ">>>>>>>>>>=====userMasterMode ==" + userMasterMode);
				Logger.LOG(TAG, ">>>>>>>>>>=====pager_master_mode_recommend>>>>>>");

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

			} else if (intent.getAction().equals("change_main_fragment_main_feed_master_active")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====change_main_fragment_main_feed_master_active>>>>>>");
				Intent intent_send = new Intent();
				intent_send.setAction("main_fragment_recommend_master_recommend_tip_on");
				Bundle bundle = new Bundle();
				bundle.putInt("pagerMasterMode", 170404);
				intent_send.putExtras(bundle);
				context.sendBroadcast(intent_send);

				userMasterMode = "hot";
				Logger.LOG(TAG, ">>>>>>>>>>=====userMasterMode ==" + userMasterMode);
				Logger.LOG(TAG, ">>>>>>>>>>=====pager_master_mode_active>>>>>>");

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

			} else if (intent.getAction().equals("change_main_fragment_main_feed_master_latest")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====change_main_fragment_main_feed_master_latest>>>>>>");
				Intent intent_send = new Intent();
				intent_send.setAction("main_fragment_recommend_master_recommend_tip_on");
				Bundle bundle = new Bundle();
				bundle.putInt("pagerMasterMode", 170408);
				intent_send.putExtras(bundle);
				context.sendBroadcast(intent_send);

				userMasterMode = UserMasterRecommendListRequest.USER_DAREN_TYPE_LATEST;
				Logger.LOG(TAG, ">>>>>>>>>>=====userMasterMode ==" + userMasterMode);
				Logger.LOG(TAG, ">>>>>>>>>>=====pager_master_mode_latest>>>>>>");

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

			} else if (intent.getAction().equals("main_fragment_recommend_master_apply_status")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_recommend_master_apply_status>>>>>>");
				if (IdolUtil.checkNet(MainFragmentMainFeedRecommendMaster.this.context)) {
					// Uses the logged-in user id from preferences; the result comes back as
					// INIT_USER_MASTER_STATUS_DONE.
					String userId = UserParamSharedPreference.getInstance().getUserId(MainFragmentMainFeedRecommendMaster.this.context);
					startInitUserMasterApplystatusDataTask(userId);
				}
			}

		}
	}

	/**
	 * Sends a follow request for userid and reports FOLLOW_USER_FINISH with the response, or
	 * FOLLOW_USER_FAIL for a null response or a REST exception; both messages carry the userid.
	 */
	class AddUserFollowDataTask extends Thread {
		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public AddUserFollowDataTask(String userid) {
			this.userid = userid;
		}

		@Override
		public void run() {
			super.run();

			// Channel id, IMEI and MAC from IdolUtil go into the follow request builder together
			// with the target user id.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			UserFollowRequest request = new UserFollowRequest.Builder(channelId, imei, mac, userid).create();

			// Both outcomes go through handler, so all further handling happens in doHandlerStuff.
			restHttpUtil.request(request, new ResponseListener<UserFollowResponse>() {

				@Override
				public void onComplete(UserFollowResponse response) {
					Logger.LOG(TAG, ">>>>>>++++++UserFollowResponse Finish>>>>>>");
					if (response != null) {
						Message msg = Message.obtain();
						msg.what = FOLLOW_USER_FINISH;
						Bundle bundle = new Bundle();
						bundle.putParcelable("userFollowResponse", response);
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);

					} else {
						Message msg = Message.obtain();
						msg.what = FOLLOW_USER_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, e.toString());
					Message msg = Message.obtain();
					msg.what = FOLLOW_USER_FAIL;
					Bundle bundle = new Bundle();
					bundle.putString("userid", userid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}

			});

		}
	}

	/**
	 * Same flow as AddUserFollowDataTask with an unfollow request, reporting UNFOLLOW_USER_FINISH
	 * or UNFOLLOW_USER_FAIL.
	 */
	class RemoveUserFollowDataTask extends Thread {
		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public RemoveUserFollowDataTask(String userid) {
			this.userid = userid;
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

			UserUnFollowRequest request = new UserUnFollowRequest.Builder(channelId, imei, mac, userid).create();

			restHttpUtil.request(request, new ResponseListener<UserUnFollowResponse>() {

				@Override
				public void onComplete(UserUnFollowResponse response) {
					Logger.LOG(TAG, ">>>>>>++++++UserUnFollowResponse Finish>>>>>>");
					if (response != null) {
						Message msg = Message.obtain();
						msg.what = UNFOLLOW_USER_FINISH;
						Bundle bundle = new Bundle();
						bundle.putParcelable("userUnFollowResponse", response);
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Message msg = Message.obtain();
						msg.what = UNFOLLOW_USER_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, e.toString());
					Message msg = Message.obtain();
					msg.what = UNFOLLOW_USER_FAIL;
					Bundle bundle = new Bundle();
					bundle.putString("userid", userid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}

			});

		}
	}

	/**
	 * Requests the next page of the current list type, marks each entry as followed or not against
	 * the cached follow list, and appends the entries to the staging list for the handler to copy.
	 */
	class LoadMoreMasterRecommendListDataTask extends Thread {
		public LoadMoreMasterRecommendListDataTask() {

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

			// page++ and onLoadMore = true run on this thread before the request; with page 1
			// loaded, this asks for page 2 of size 10.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);

			onLoadMore = true;

			UserMasterRecommendListRequest request = new UserMasterRecommendListRequest.Builder(page, count, userMasterMode).create();

			restHttpUtil.request(request, new ResponseListener<UserMasterRecommendListResponse>() {

				@Override
				public void onComplete(UserMasterRecommendListResponse response) {

					if (response != null) {
						Logger.LOG(TAG, ">>>>>>UserMasterRecommendListResponse != null");
						UserMaster[] userMasterRecommendItemList = response.list;
						// allcount and sysTime are overwritten by each page, so they always
						// describe the latest response.
						allcount = response.allcount;

						sysTime = response.sys_time;
						Logger.LOG(TAG, ">>>>>>++++++userMasterRecommendItemList ==" + userMasterRecommendItemList);

						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);

						// Followed users read from preferences; null or empty means every entry is
						// marked not followed.
						ArrayList<UserMaster> userMasterFollowListArrayList = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);

						if (userMasterRecommendItemList != null && userMasterRecommendItemList.length > 0) {

							Logger.LOG(TAG, ">>>>>>++++++userMasterRecommendItemList != null>>>>>>");
							for (int i = 0; i < userMasterRecommendItemList.length; i++) {
								UserMaster userMaster = userMasterRecommendItemList[i];
								Logger.LOG(TAG, ">>>>>>++++++userMaster ==" + userMaster);
								boolean isFollowed = false;
								// Linear search per entry, comparing ids case-insensitively and
								// skipping null entries or ids: 10 entries against 50 followed
								// users is up to 500 comparisons.
								if (userMasterFollowListArrayList != null && userMasterFollowListArrayList.size() > 0) {
									for (int j = 0; j < userMasterFollowListArrayList.size(); j++) {
										UserMaster userMasterFollowList = userMasterFollowListArrayList.get(j);
										if (userMasterFollowList != null && userMasterFollowList.get_id() != null && userMaster != null && userMaster.get_id() != null
												&& userMasterFollowList.get_id().equalsIgnoreCase(userMaster.get_id())) {
											isFollowed = true;
											break;
										}
									}
								}

								if (userMaster != null) {
									if (isFollowed) {
										Logger.LOG(TAG, ">>>>>>++++++达人已被关注>>>>>>");
										// Follow type 17003 in the branch the log marks as already
										// followed, 17001 otherwise; the adapter reads it from the
										// entry.
										userMaster.setFollowType(17003);

									} else {
										Logger.LOG(TAG, ">>>>>>++++++达人没有被关注>>>>>>");

										userMaster.setFollowType(17001);
									}
								}
								// A null entry is still appended, only without a follow type.
								userMasterRecommendListItemArrayListTemp.add(userMaster);
							}

							handler.sendEmptyMessage(LOAD_MORE_RECOMMEND_MASTER_DATA_DONE);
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

					// The two network codes roll page back here, because LOAD_MORE_NETWORK_ERROR
					// does not; server error, timeout and unknown codes leave the rollback to
					// their handler cases. Code 10115 sends USER_UN_LOGIN instead.
					switch (e.getCode()) {
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						page--;
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;

					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						page--;
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;

					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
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

	/**
	 * Fetches the first page of the current list type, replaces the staging list, tags follow
	 * state, writes "recom" results to the cache, and maps the outcome to messages according to
	 * mode.
	 */
	class InitMasterRecommendListDataTask extends Thread {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitMasterRecommendListDataTask(int mode) {
			this.mode = mode;

		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			// Pull-down and the error view reset page to 1 before starting this task; the start
			// from an empty cache uses page's initial value.
			UserMasterRecommendListRequest request = new UserMasterRecommendListRequest.Builder(page, count, userMasterMode).create();

			restHttpUtil.request(request, new ResponseListener<UserMasterRecommendListResponse>() {

				@Override
				public void onComplete(UserMasterRecommendListResponse response) {

					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserMasterRecommendListResponse != null");

						UserMaster[] userMasterRecommendItemList = response.list;

						allcount = response.allcount;

						sysTime = response.sys_time;

						Logger.LOG(TAG, ">>>>>>++++++userMasterRecommendItemList ==" + userMasterRecommendItemList);

						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);

						// The staging list is cleared only after a non-null response, so a failed
						// request leaves the staging list and the shown rows as they were.
						if (userMasterRecommendListItemArrayListTemp != null && userMasterRecommendListItemArrayListTemp.size() > 0) {
							userMasterRecommendListItemArrayListTemp.clear();
						}

						ArrayList<UserMaster> userMasterFollowListArrayList = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);

						if (userMasterRecommendItemList != null && userMasterRecommendItemList.length > 0) {

							for (int i = 0; i < userMasterRecommendItemList.length; i++) {
								UserMaster userMaster = userMasterRecommendItemList[i];
								Logger.LOG(TAG, ">>>>>>++++++userMaster ==" + userMaster);
								boolean isFollowed = false;
								if (userMasterFollowListArrayList != null && userMasterFollowListArrayList.size() > 0) {
									for (int j = 0; j < userMasterFollowListArrayList.size(); j++) {
										UserMaster userMasterFollowList = userMasterFollowListArrayList.get(j);
										if (userMasterFollowList != null && userMasterFollowList.get_id() != null && userMaster != null && userMaster.get_id() != null
												&& userMasterFollowList.get_id().equalsIgnoreCase(userMaster.get_id())) {
											isFollowed = true;
											break;
										}
									}
								}

								if (userMaster != null) {
									if (isFollowed) {
										Logger.LOG(TAG, ">>>>>>++++++达人已被关注>>>>>>");
										userMaster.setFollowType(17003);

									} else {
										Logger.LOG(TAG, ">>>>>>++++++达人没有被关注>>>>>>");

										userMaster.setFollowType(17001);
									}
								}
								userMasterRecommendListItemArrayListTemp.add(userMaster);
							}

							// Only the "recom" list is cached; the empty-result branch below also
							// writes the just-cleared list, so an empty "recom" result empties the
							// cache.
							if (userMasterMode == "recom") {
								Logger.LOG(TAG, ">>>>>>++++++userMasterMode == UserMasterRecommendListRequest.USER_DAREN_TYPE_RECOM>>>>>>");
								MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().setUserMasterRecommendArrayList(context, userMasterRecommendListItemArrayListTemp);
								MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().setAllcount(context, allcount);
								MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().setSysTime(context, sysTime);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++userMasterMode != UserMasterRecommendListRequest.USER_DAREN_TYPE_RECOM>>>>>>");
							}

							// Both modes send the same success message; any other mode value only
							// logs.
							if (mode == MODE_INIT_REFRESH) {
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
								handler.sendEmptyMessage(INIT_RECOMMEND_MASTER_DATA_DONE);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
								handler.sendEmptyMessage(INIT_RECOMMEND_MASTER_DATA_DONE);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
							}

						} else {

							if (userMasterMode == "recom") {
								Logger.LOG(TAG, ">>>>>>++++++userMasterMode == UserMasterRecommendListRequest.USER_DAREN_TYPE_RECOM>>>>>>");
								MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().setUserMasterRecommendArrayList(context, userMasterRecommendListItemArrayListTemp);
								MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().setAllcount(context, allcount);
								MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().setSysTime(context, sysTime);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++userMasterMode != UserMasterRecommendListRequest.USER_DAREN_TYPE_RECOM>>>>>>");
							}

							// Empty result: init mode shows the error view through INIT_NO_RESULT,
							// pull-down mode only ends the refresh.
							if (mode == MODE_INIT_REFRESH) {
								Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
							}
						}

					} else {
						Logger.LOG(TAG, ">>>>>>++++++UserMasterFollowListResponse == null");
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
					}

				}

				@Override
				public void onRestException(RestException e) {
					// Error mapping by mode: 10096 and 10114 are treated as no result, 10094,
					// 10097 and unknown codes as network errors, 10098 and 10099 as timeouts, and
					// 10115 sends USER_UN_LOGIN in either mode.
					switch (e.getCode()) {
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;

					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					// For this code no message is sent when mode is neither of the two known
					// values, and nothing is logged for that case.
					case 10114:
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;

					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
						}
						break;
					default:
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_init_refresh>>>>>>");
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG(TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>");
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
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
	 * Sends UserMasterApplyStatusRequest for userid and always delivers
	 * INIT_USER_MASTER_STATUS_DONE: the response's status on success, the fixed value -17004 for a
	 * null response or a REST exception.
	 */
	class InitUserMasterApplystatusDataTask extends Thread {

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public InitUserMasterApplystatusDataTask(String userid) {
			this.userid = userid;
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

			// The request is built from the user id alone.
			UserMasterApplyStatusRequest request = new UserMasterApplyStatusRequest.Builder(userid).create();

			restHttpUtil.request(request, new ResponseListener<UserMasterApplyStatusResponse>() {

				@Override
				public void onComplete(UserMasterApplyStatusResponse response) {
					Logger.LOG(TAG, ">>>>>>++++++UserMasterApplyStatusResponse Finish>>>>>>");
					if (response != null) {
						int status = response.status;
						Message msg = Message.obtain();
						msg.what = INIT_USER_MASTER_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putInt("status", status);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {

						Message msg = Message.obtain();
						msg.what = INIT_USER_MASTER_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putInt("status", -17004);
						msg.setData(bundle);
						handler.sendMessage(msg);

					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, e.toString());

					Message msg = Message.obtain();
					msg.what = INIT_USER_MASTER_STATUS_DONE;
					Bundle bundle = new Bundle();
					bundle.putInt("status", -17004);
					msg.setData(bundle);
					handler.sendMessage(msg);

				}
			});

		}
	}

}
