/*
 * Shows the signed-in user's followed-user feed in a pull-to-refresh list, with a
 * recommended-users block, paging, a publish button and a receiver that patches the list from
 * other screens. Background threads read the SharedPreferences cache or call the REST API, fill
 * the working lists ending in "Temp" and the paging fields, then post a message code to handler.
 * doHandlerStuff copies the Temp lists into the displayed lists, hands them to the adapter and
 * switches the spinner, empty view and footer. A full load runs the recommendation request first,
 * and its result message starts the feed request.
 */
package com.ixrivex.android.activity.main.feedfollow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublish;
import com.ixrivex.android.apis.GetBindPhonestatusRequest;
import com.ixrivex.android.apis.GetBindPhonestatusResponse;
import com.ixrivex.android.apis.UserFollowFeedListUnreadDelRequest;
import com.ixrivex.android.apis.UserFollowFeedListUnreadDelResponse;
import com.ixrivex.android.apis.UserFollowPresentFeedListRequest;
import com.ixrivex.android.apis.UserFollowPresentFeedListResponse;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserMasterFeedRecommendListRequest;
import com.ixrivex.android.apis.UserMasterFeedRecommendListResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainFeedMasterListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainHomePageFollowedFeedListParamSharedPreference;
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
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps two layers of list state. The Temp lists are edited by background threads and receivers.
 * The displayed lists were given to the adapter at construction, and each rebuild refills them
 * from Temp before notifyDataSetChanged. The paging fields page, count and offset, plus sysTime
 * and allcount, are written from REST callbacks and read by later requests and by the adapter
 * setters.
 */
public class MainFragmentMainFeedFollow extends BaseFragment {

	private final static String TAG = "MainFragmentMainFeedFollow";
	private Context context;
	private float density;
	private int deviceHeight;
	private int deviceWidth;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	private RelativeLayout rootviewRelativeLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private ImageView refreshImageView;
	private LinearLayout errorLinearLayout;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private View emptyView;
	private LinearLayout publishLinearLayout;

	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	/**
	 * Server time from the latest feed response or from the cache; passed to the adapter with
	 * setSysTime on each rebuild.
	 */
	private String sysTime;// 系统时间
	/**
	 * Total item count reported by the server; a load whose row count equals it sets loadFinish,
	 * e.g. 10 rows with allcount 10.
	 */
	private int allcount;// 总数
	/**
	 * Set to true by the cache loader or the first-page load when the row count matches allcount;
	 * this class does not set it back to false.
	 */
	private boolean loadFinish;
	/**
	 * Read from the fragment arguments; when true, the cache load starts in onViewCreated,
	 * otherwise the first load waits for the init broadcast.
	 */
	private boolean autoInit = false;
	/**
	 * Becomes true the first time the init broadcast starts a load; until then the refresh
	 * broadcast does nothing.
	 */
	private boolean hasInit = false;

	private MainPageReceiver mainPageReceiver;

	/**
	 * Read from the arguments; when true, onViewCreated sends one page-view report through
	 * ReportApi.
	 */
	private boolean needSensorsDataApi = false;
	/**
	 * Full-load modes passed to InitHomePageListDataTask. An init load clears the old Temp rows,
	 * while a pull-down refresh keeps entries with quanzi id -14014. The mode also chooses which
	 * result codes are posted on empty results or errors.
	 */
	private final static int MODE_INIT_REFRESH = 10;
	private final static int MODE_PULL_DOWN_REFRESH = 11;
	/**
	 * Mode of the latest full load; the recommendation result cases pass it to
	 * startInitHomePageListDataTask, and the follow tasks carry it in their bundles.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	/**
	 * Guard against overlapping page loads. LoadMoreHomePageDataTask sets it on its own thread,
	 * and every list-load outcome in doHandlerStuff except the not-logged-in case clears it.
	 */
	private boolean onLoadMore = false;
	/**
	 * Built in onViewCreated over the displayed recommendation and feed lists.
	 */
	private MainFragmentMainFeedFollowAdapter mainFragmentMainFeedFollowAdapter;

	/**
	 * Records whether footerView is attached, so addFooterView runs only once. The footer is
	 * attached only while the list has more than six rows, e.g. seven rows attach it and six rows
	 * remove it.
	 */
	private boolean containFooterView = false;

	/**
	 * Page number sent with each feed request. Full loads reset it to 1, load-more raises it
	 * before the request, and the load-more failure cases lower it again. So if page 2 fails, page
	 * returns to 1 and the next attempt asks for page 2 again.
	 */
	private int page = 1;
	private int count = 10;// 每页加载数量
	/**
	 * Cursor sent with the feed request: null for a full load, then the public_time of the last
	 * returned row that has a quanzi message.
	 */
	private String offset = null;

	/**
	 * Recommended users shown by the adapter; each rebuild refills it from the Temp list below.
	 */
	private ArrayList<UserMaster> userMasterRecommendTitleArrayList = new ArrayList<UserMaster>();
	/**
	 * Filled by InitMasterRecommendTitleDataTask on its thread or restored from the cache. The
	 * follow-done broadcasts edit its first entry.
	 */
	private ArrayList<UserMaster> userMasterRecommendTitleArrayListTemp = new ArrayList<UserMaster>();

	// 主页关注动态列表数据
	private ArrayList<UserMasterData> homePageFollowListItemArrayList = new ArrayList<UserMasterData>();
	/**
	 * Working copy of the feed rows. The first-page and load-more threads append to it, and
	 * receivers and handler cases edit it. It is copied into homePageFollowListItemArrayList
	 * before the adapter is notified.
	 */
	private ArrayList<UserMasterData> homePageFollowListItemArrayListTemp = new ArrayList<UserMasterData>();

	/**
	 * Message codes for handler; each is posted by one of the background tasks below and matched
	 * by a case in doHandlerStuff.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_HOMEPAGE_DATA_DONE = 1008;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_HOMEPAGE_DATA_DONE = 1046;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;

	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int INIT_TIMEOUT_ERROR = 1089;

	/**
	 * Posted after the recommendation request; both outcomes go on to load the feed.
	 */
	private final static int INIT_FEED_MASTER_RECOMMEND_DONE = 108417;
	private final static int INIT_FEED_MASTER_RECOMMEND_FAIL = 108418;

	/**
	 * Outcomes of the unread-clear request; the handler only logs them.
	 */
	public final static int INIT_FEED_LIST_UNREAD_DATA_DONE = 100870;
	public final static int INIT_FEED_LIST_UNREAD_DATA_FAIL = 100874;

	/**
	 * Posted when a feed request fails with the code that the log lines mark as not logged in.
	 */
	private final static int USER_UN_LOGIN = 17441;

	/**************************************** 用户关注 *********************************************/

	/**
	 * 关注用户请求的回调
	 */
	private final static int FOLLOW_USER_FINISH = 107410;
	/**
	 * 关注用户请求失败的回调
	 */
	private final static int FOLLOW_USER_FAIL = 107411;
	/**
	 * 取消关注用户请求的回调
	 */
	private final static int UNFOLLOW_USER_FINISH = 107414;
	/**
	 * 取消关注用户请求失败的回调
	 */
	private final static int UNFOLLOW_USER_FAIL = 107417;

	/**
	 * Posted by startInitcacheDataTask; its bundle carries the cached lists and paging values.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10416;

	// 初始化刷新phone bind status
	private static final int INIT_PHONE_BIND_STATUS_DONE = 171474;
	/**
	 * Outcomes of the phone-bind check started by the publish button. DONE opens the publish
	 * screen; FAIL and ERROR broadcast a bind-phone prompt.
	 */
	private static final int INIT_PHONE_BIND_STATUS_FAIL = 171476;
	private static final int INIT_PHONE_BIND_STATUS_ERROR = 171478;

	/**
	 * Every background task posts its result here, and handleMessage forwards it to
	 * doHandlerStuff. postDelayed on it also schedules the auto-refresh and footer-tip runnables.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Applies a background result to the screen, chosen by its message code. The rebuild cases
	 * follow one order: refill the displayed recommendation list from Temp, fix the marker rows in
	 * the Temp feed list, copy it into the displayed list, attach or remove the footer, and pass
	 * the lists and sysTime to the adapter. Finally they hide the spinner and end the refresh.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		// Cache result. The bundle holds what startInitcacheDataTask read from SharedPreferences,
		// and its lists replace the Temp lists only when the cache had feed rows.
		case INIT_CACHE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundle = msg.getData();
			boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
			ArrayList<UserMaster> userMasterRecommendTitleArrayListTemp = bundle.getParcelableArrayList("userMasterRecommendTitleArrayListTemp");
			ArrayList<UserMasterData> homePageFollowListItemArrayListTemp = bundle.getParcelableArrayList("homePageFollowListItemArrayListTemp");
			String sysTime = bundle.getString("sysTime");
			int allcount = bundle.getInt("allcount");
			String offset = bundle.getString("offset");

			// With cached rows, the list is shown at once and then refreshed from the network.
			// Without them, the network load starts directly, or the network-error view shows when
			// offline.
			if (cacheDataFinish) {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				this.homePageFollowListItemArrayListTemp = homePageFollowListItemArrayListTemp;
				// A null cached recommendation list leaves the current Temp list in place instead
				// of replacing it with null.
				if (userMasterRecommendTitleArrayListTemp != null) {
					this.userMasterRecommendTitleArrayListTemp = userMasterRecommendTitleArrayListTemp;
				}
				this.sysTime = sysTime;
				this.allcount = allcount;
				this.offset = offset;
				if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() != 0) {
					userMasterRecommendTitleArrayList.clear();
				}

				if (userMasterRecommendTitleArrayListTemp != null && userMasterRecommendTitleArrayListTemp.size() > 0) {
					for (int i = 0; i < userMasterRecommendTitleArrayListTemp.size(); i++) {
						userMasterRecommendTitleArrayList.add(userMasterRecommendTitleArrayListTemp.get(i));
					}
				}

				// Removes the type-4 rows it meets, so the cached list does not keep an old marker
				// next to the one inserted below.
				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
						UserMasterData userMasterData = homePageFollowListItemArrayListTemp.get(i);
						if (userMasterData != null && userMasterData.getItemType() == 4) {
							homePageFollowListItemArrayListTemp.remove(i);
						}
					}
				}

				// Item type 4 marks the slot where the adapter shows the recommendations. It is
				// added at index 0 only when there are recommended users, so 3 users and 8 cached
				// rows give 9 displayed rows.
				if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() > 0) {
					UserMasterData userMasterData = new UserMasterData();
					userMasterData.setItemType(4);
					homePageFollowListItemArrayListTemp.add(0, userMasterData);
				}

				if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
					homePageFollowListItemArrayList.clear();
				}

				// Copies references, not objects, so later changes to a row through either list
				// appear in both.
				for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
					homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
				}

				// More than six rows gets the load-more footer; containFooterView keeps
				// addFooterView from attaching it twice.
				if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() > 6) {
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					listView.removeFooterView(footerView);
					containFooterView = false;
				}

				// The adapter was constructed with these same list instances; the setters hand
				// them over again before notifyDataSetChanged.
				mainFragmentMainFeedFollowAdapter.setSysTime(sysTime);
				mainFragmentMainFeedFollowAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
				mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
				mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

				// The spinner started in onViewCreated stops here, and the hidden list and publish
				// button appear.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				publishLinearLayout.setVisibility(View.VISIBLE);

				pullToRefreshListView.onRefreshComplete();

				///////////////// 自动刷新数据 //////////////////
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
					startInitMasterRecommendTitleDataTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}

			onLoadMore = false;
		}
			break;

		// No feed rows from the server. With recommended users, the list is rebuilt as just two
		// marker rows, type 4 and then type 5. Without them, the list is emptied and the empty
		// view shows the data-error image and text.
		case INIT_NO_RESULT: {
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);

			if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() != 0) {
				userMasterRecommendTitleArrayList.clear();
			}

			if (userMasterRecommendTitleArrayListTemp != null && userMasterRecommendTitleArrayListTemp.size() > 0) {
				for (int i = 0; i < userMasterRecommendTitleArrayListTemp.size(); i++) {
					userMasterRecommendTitleArrayList.add(userMasterRecommendTitleArrayListTemp.get(i));
				}
			}

			if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>++++++userMasterRecommendTitleArrayList != null>>>>");
				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
						UserMasterData userMasterData = homePageFollowListItemArrayListTemp.get(i);
						if (userMasterData != null && userMasterData.getItemType() == 5) {
							homePageFollowListItemArrayListTemp.remove(i);
						}
					}
				}

				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
						UserMasterData userMasterData = homePageFollowListItemArrayListTemp.get(i);
						if (userMasterData != null && userMasterData.getItemType() == 4) {
							homePageFollowListItemArrayListTemp.remove(i);
						}
					}
				}

				// The Temp list is cleared here, so the result holds only the marker rows inserted
				// below.
				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() != 0) {
					homePageFollowListItemArrayListTemp.clear();
				}

				// Type 5 is added at index 0 first, then type 4 at index 0, which leaves type 4
				// first and type 5 second.
				if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() > 0) {
					UserMasterData userMasterData = new UserMasterData();
					userMasterData.setItemType(5);
					homePageFollowListItemArrayListTemp.add(0, userMasterData);

					UserMasterData recommendUserMasterData = new UserMasterData();
					recommendUserMasterData.setItemType(4);
					homePageFollowListItemArrayListTemp.add(0, recommendUserMasterData);
				}

				if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
					homePageFollowListItemArrayList.clear();
				}

				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
						homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
					}
				}

				// With at most two rows, the footer is removed.
				listView.removeFooterView(footerView);
				containFooterView = false;

				mainFragmentMainFeedFollowAdapter.setSysTime(sysTime);
				mainFragmentMainFeedFollowAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
				mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
				mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				publishLinearLayout.setVisibility(View.VISIBLE);
				onLoadMore = false;
			} else {
				Logger.LOG(TAG, ">>>>++++++userMasterRecommendTitleArrayList == null>>>>");

				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() != 0) {
					homePageFollowListItemArrayListTemp.clear();
				}

				if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
					homePageFollowListItemArrayList.clear();
				}

				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
						homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
					}
				}

				listView.removeFooterView(footerView);
				containFooterView = false;

				mainFragmentMainFeedFollowAdapter.setSysTime(sysTime);
				mainFragmentMainFeedFollowAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
				mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
				mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

				pullToRefreshListView.setMode(Mode.PULL_FROM_START);
				// setEmptyView shows emptyView while the list has no rows; tapping its error area
				// reloads.
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_init_feed_follow_list_data_error_msg));

				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				publishLinearLayout.setVisibility(View.VISIBLE);
				onLoadMore = false;
			}
		}
			break;

		// First-page success. This is the same rebuild as the cache case; afterwards, when online,
		// the server is asked to clear the unread count.
		case INIT_HOMEPAGE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>++++++++++加载动态数据完成>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);

			if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() != 0) {
				userMasterRecommendTitleArrayList.clear();
			}

			if (userMasterRecommendTitleArrayListTemp != null && userMasterRecommendTitleArrayListTemp.size() > 0) {
				for (int i = 0; i < userMasterRecommendTitleArrayListTemp.size(); i++) {
					userMasterRecommendTitleArrayList.add(userMasterRecommendTitleArrayListTemp.get(i));
				}
			}

			if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
				for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
					UserMasterData userMasterData = homePageFollowListItemArrayListTemp.get(i);
					if (userMasterData != null && userMasterData.getItemType() == 4) {
						homePageFollowListItemArrayListTemp.remove(i);
					}
				}
			}

			// Type-4 marker at index 0 when recommendations exist; e.g. 10 feed rows plus the
			// marker give 11 rows, and the footer is attached.
			if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() > 0) {
				UserMasterData userMasterData = new UserMasterData();
				userMasterData.setItemType(4);
				homePageFollowListItemArrayListTemp.add(0, userMasterData);
			}

			if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
				homePageFollowListItemArrayList.clear();
			}

			for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
				homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
			}

			if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() > 6) {
				if (!containFooterView) {
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			} else {
				listView.removeFooterView(footerView);
				containFooterView = false;
			}

			mainFragmentMainFeedFollowAdapter.setSysTime(sysTime);
			mainFragmentMainFeedFollowAdapter.setContainFooterView(containFooterView);
			mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
			mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
			mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			publishLinearLayout.setVisibility(View.VISIBLE);

			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;

			// The unread-clear result is only logged by the handler. On success the task also sets
			// the stored unread count to zero, which is the value the refresh broadcast checks.
			if (IdolUtil.checkNet(context)) {
				String userid = UserParamSharedPreference.getInstance().getUserId(context);
				startInitFeedListUnreadDelDataTask(userid);
			}
		}
			break;

		// Offline or network failure on a full load. Both feed lists are emptied, the footer is
		// removed, and the empty view shows the network-error image and text, which the user can
		// tap to retry.
		case INIT_NETWORK_ERROR: {
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() != 0) {
				homePageFollowListItemArrayListTemp.clear();
			}

			if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
				homePageFollowListItemArrayList.clear();
			}

			if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
				for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
					homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
				}
			}

			listView.removeFooterView(footerView);
			containFooterView = false;

			mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
			mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			publishLinearLayout.setVisibility(View.VISIBLE);
			onLoadMore = false;
		}
			break;
		// Timeout on a full load: same as the network-error case, but with the timeout retry text.
		case INIT_TIMEOUT_ERROR: {
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");

			if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() != 0) {
				homePageFollowListItemArrayListTemp.clear();
			}

			if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
				homePageFollowListItemArrayList.clear();
			}

			if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
				for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
					homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
				}
			}

			listView.removeFooterView(footerView);
			containFooterView = false;

			mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
			mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			publishLinearLayout.setVisibility(View.VISIBLE);
			onLoadMore = false;
		}
			break;

		// Pull-down refresh returned nothing. InitHomePageListDataTask trimmed the Temp list
		// before the request, so it is restored from the displayed list; the next load-more then
		// appends to the rows on screen.
		case PULL_TO_REFRESH_NO_RESULT: {
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			homePageFollowListItemArrayListTemp.clear();
			homePageFollowListItemArrayListTemp.addAll(homePageFollowListItemArrayList);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
		}
			break;

		// Same restore as the no-result case, plus a timeout toast.
		case PULL_TO_REFRESH_TIMEOUT_ERROR: {
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			homePageFollowListItemArrayListTemp.clear();
			homePageFollowListItemArrayListTemp.addAll(homePageFollowListItemArrayList);
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
		}
			break;
		// Load-more returned nothing or hit a server error. page is lowered to undo the increment
		// made in LoadMoreHomePageDataTask, and the footer switches to a tap-to-load tip handled
		// by the click listener in onViewCreated.
		case LOAD_MORE_NO_RESULT:// 没有更多了
		{
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

		}
			break;
		// Load-more timeout: same rollback and footer tip as the no-result case, plus a toast.
		case LOAD_MORE_TIMEOUT_ERROR: {
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
		}
			break;
		// Load-more network failure: same rollback, with the network-error text in the footer.
		case LOAD_MORE_NETWORK_ERROR: {
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
		}
			break;
		// Pull-down refresh offline or after a network failure. The Temp list is restored from the
		// screen and a toast is shown; the old rows stay visible.
		case ON_REFRESH_NETWORK_ERROR: {
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			homePageFollowListItemArrayListTemp.clear();
			homePageFollowListItemArrayListTemp.addAll(homePageFollowListItemArrayList);
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
		}
			break;
		// Load-more success. The background thread already appended the new rows to the Temp list,
		// so the displayed list is refilled from it; the footer is left as it was.
		case LOAD_MORE_HOMEPAGE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>++++++++++加载更多动态数据>>>>");

			pullToRefreshListView.setMode(Mode.PULL_FROM_START);

			if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() != 0) {
				userMasterRecommendTitleArrayList.clear();
			}

			for (int i = 0; i < userMasterRecommendTitleArrayListTemp.size(); i++) {
				userMasterRecommendTitleArrayList.add(userMasterRecommendTitleArrayListTemp.get(i));
			}

			if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
				homePageFollowListItemArrayList.clear();
			}

			for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
				homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
			}

			mainFragmentMainFeedFollowAdapter.setSysTime(sysTime);
			mainFragmentMainFeedFollowAdapter.setContainFooterView(containFooterView);
			mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
			mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
			mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			publishLinearLayout.setVisibility(View.VISIBLE);

			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;

		}
			break;
		// Follow result. When self_care_num in the response is above zero, a broadcast carries it
		// as followNum; the list itself is not changed.
		case FOLLOW_USER_FINISH: {
			Logger.LOG(TAG, ">>>>>>++++++关注用户完成>>>>>>");
			Bundle bundle = msg.getData();
			if (bundle != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExra !=null>>>>>>");
				UserFollowResponse userFollowResponse = bundle.getParcelable("userFollowResponse");
				int mode = bundle.getInt("mode");
				String userid = bundle.getString("userid");
				Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==" + userFollowResponse);
				Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
				Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
				if (userFollowResponse != null && userFollowResponse.getSelf_care_num() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++userFollowResponse !=null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++userFollowResponse.getSelf_care_num ==" + userFollowResponse.getSelf_care_num());
					{
						Intent intent = new Intent();
						intent.setAction("show_follow_max_dialog_main_fragment_activity");
						Bundle bundle_ = new Bundle();
						bundle_.putInt("followNum", userFollowResponse.getSelf_care_num());
						intent.putExtras(bundle_);
						context.sendBroadcast(intent);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==null>>>>>>");
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
			}
		}
			break;
		// Follow and unfollow failures, and unfollow success, only log the bundle values.
		case FOLLOW_USER_FAIL: {
			Logger.LOG(TAG, ">>>>>>++++++关注用户失败>>>>>>");
			Bundle bundle = msg.getData();
			if (bundle != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExra !=null>>>>>>");
				int mode = bundle.getInt("mode");
				String userid = bundle.getString("userid");
				Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
				Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
			}
		}
			break;
		case UNFOLLOW_USER_FINISH: {
			Logger.LOG(TAG, ">>>>>>++++++ 取消关注用户完成>>>>>>");
			Bundle bundle = msg.getData();
			if (bundle != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExra !=null>>>>>>");
				UserUnFollowResponse userUnFollowResponse = bundle.getParcelable("userUnFollowResponse");
				int mode = bundle.getInt("mode");
				String userid = bundle.getString("userid");
				Logger.LOG(TAG, ">>>>>>++++++userUnFollowResponse ==" + userUnFollowResponse);
				Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
				Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
			}
		}
			break;
		case UNFOLLOW_USER_FAIL: {
			Logger.LOG(TAG, ">>>>>>++++++取消关注用户失败>>>>>>");
			Bundle bundle = msg.getData();
			if (bundle != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExra !=null>>>>>>");
				int mode = bundle.getInt("mode");
				String userid = bundle.getString("userid");
				Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
				Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
			}
		}
			break;

		// Both recommendation outcomes start the feed load with currentMode, so a failed
		// recommendation request still loads the feed. On a null response or an exception, the
		// recommendation Temp list keeps its previous contents.
		case INIT_FEED_MASTER_RECOMMEND_DONE: {
			Logger.LOG(TAG, ">>>>++++++++++init_feed_master_recommend_done>>>>");
			startInitHomePageListDataTask(currentMode);
		}
			break;
		case INIT_FEED_MASTER_RECOMMEND_FAIL: {
			Logger.LOG(TAG, ">>>>++++++++++init_feed_master_recommend_fail>>>>");
			startInitHomePageListDataTask(currentMode);
		}
			break;

		// Unread-clear outcomes are logged only.
		case INIT_FEED_LIST_UNREAD_DATA_DONE: {
			Logger.LOG(TAG, ">>>>++++++init_feed_list_unread_data_done>>>>");
		}
			break;
		case INIT_FEED_LIST_UNREAD_DATA_FAIL: {
			Logger.LOG(TAG, ">>>>++++++init_feed_list_unread_data_fail>>>>");
		}
			break;

		// Bind check passed, so the publish screen opens. FLAG_ACTIVITY_NEW_TASK is needed because
		// context is the application context, not an activity.
		case INIT_PHONE_BIND_STATUS_DONE: {
			Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_done>>>>");
			Intent intent = new Intent();
			intent.setClass(context, MainFragmentMainQuanziHuatiPublish.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
			break;

		// The bind check returned no response or an ok other than "1". A broadcast asks for the
		// phone-binding prompt, with a fixed tip text.
		case INIT_PHONE_BIND_STATUS_FAIL: {
			Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_fail>>>>");
			{
				Intent intent = new Intent();
				intent.setAction("main_fragment_activity_bind_phone");
				Bundle bundle = new Bundle();
				bundle.putString("tipText", "需要绑定手机才能发布哦");
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
			}
		}
			break;

		// Request error: the prompt is broadcast only when the error description is non-empty and
		// not the text "null"; otherwise nothing is shown.
		case INIT_PHONE_BIND_STATUS_ERROR: {
			Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_error>>>>");
			Bundle bundle = msg.getData();
			if (bundle != null) {
				Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
				String tipText = bundle.getString("tipText");
				if (tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>++++++tipText != null>>>>");
					Intent intent = new Intent();
					intent.setAction("main_fragment_activity_bind_phone");
					Bundle _bundle = new Bundle();
					_bundle.putString("tipText", tipText);
					intent.putExtras(_bundle);
					context.sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>++++++tipText == null>>>>");
				}
			} else {
				Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
			}

		}
			break;
		// Not logged in during a feed load: hands off to the login flow in IdolUtil. onLoadMore
		// and the refresh state are not reset in this case.
		case USER_UN_LOGIN: {
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
		}
			break;
		default:
			break;

		}
	}

	/**
	 * Forwards each message to doHandlerStuff on the fragment passed to the WeakReferenceHandler
	 * base.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedFollow> {
		public myHandler(MainFragmentMainFeedFollow t) {
			super(t);
		}

		@Override
		public void handleMessage(MainFragmentMainFeedFollow t, Message msg) {
			t.doHandlerStuff(msg);
		}
	}

	/**
	 * Instance without arguments: autoInit stays false, so data loads only after the init
	 * broadcast.
	 */
	public static MainFragmentMainFeedFollow newInstance() {
		MainFragmentMainFeedFollow fragment = new MainFragmentMainFeedFollow();
		return fragment;
	}

	/**
	 * The bundle may hold "autoInit" and "needSensorsDataApi", which onViewCreated reads.
	 */
	public static MainFragmentMainFeedFollow newInstance(Bundle bundle) {
		MainFragmentMainFeedFollow fragment = new MainFragmentMainFeedFollow();
		fragment.setArguments(bundle);
		return fragment;
	}

	// 在onCreate方法中执行一次
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");

	}

	// 准备创建view时调用,也就是先与onCreate()执行之后执行.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
		// Inflates without attaching to the container; the fragment manager adds the returned
		// view.
		return inflater.inflate(R.layout.main_fragment_tab_follow, container, false);
	}

	// 在onCreateView之后调用,可以实现初始化控件
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");
		// The application context is used from here on for views, resources, the receiver and
		// activity starts. onDestroy unregisters the receiver from this same context.
		context = getActivity().getApplicationContext();

		// density, deviceWidth and deviceHeight are taken from the default display of the hosting
		// activity.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;

		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

		// Shared image loader and REST client used by the handler cases and background tasks.
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		// 发布按钮
		publishLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish);

		// Rotating spinner with a linear interpolator; it runs, and the list stays invisible,
		// until a handler case hides it.
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		refreshImageView.startAnimation(operatingAnim);
		refreshImageView.setVisibility(View.VISIBLE);

		pullToRefreshListView.setVisibility(View.INVISIBLE);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent. It is attached with setEmptyView only when a full load ends
		// with no rows or an error.
		emptyView = inflater.inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// Load-more footer with a progress row and an error-tip row; the code below and the
		// handler switch which of the two is visible.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		// 加载更多
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		// Without arguments, autoInit and needSensorsDataApi keep their false defaults.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
			needSensorsDataApi = getArguments().getBoolean("needSensorsDataApi", false);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
		}

		Logger.LOG(TAG, ">>>>>>++++++autoInit ==" + autoInit);
		Logger.LOG(TAG, ">>>>>>++++++needSensorsDataApi ==" + needSensorsDataApi);

		// Load-more retry, active only while the tip is showing. Online, it starts the next page.
		// Offline, it shows the progress row for 480 ms and then puts the network-error tip back.
		loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

					if (IdolUtil.checkNet(context)) {
						// onLoadMore is cleared just before the check below, so the check always
						// passes and a tap starts a request.
						onLoadMore = false;

						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreHomePageDataTask();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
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

		// Retry from the empty view. It shows the spinner, resets paging to page 1 with no offset,
		// and runs the full recommendation-then-feed load as an init load; offline, it posts the
		// network-error case again.
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {

					if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
						homePageFollowListItemArrayListTemp.clear();
					}

					page = 1;
					offset = null;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitMasterRecommendTitleDataTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});

		// Publish button. Users whose stored login state is not 1 go to login. If IdolUtil reports
		// that binding is needed, the bind-phone screen opens; otherwise the server bind check
		// decides through the INIT_PHONE_BIND_STATUS messages.
		publishLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishLinearLayout onClick>>>>>>");

				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						String mUserid = UserParamSharedPreference.getInstance().getUserId(context);
						startInitPhoneBindstatusDataTask(mUserid);

					} else {
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					IdolUtil.jumpTouserLogin();
				}
			}
		});

		// The inner ListView of the pull-to-refresh wrapper, with dividers, cache-color hint and
		// selector highlight turned off.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0x00000000));
		// The adapter is given these list instances, so the handler updates the screen by clearing
		// and refilling them in place.
		mainFragmentMainFeedFollowAdapter = new MainFragmentMainFeedFollowAdapter(context, userMasterRecommendTitleArrayList, homePageFollowListItemArrayList);
		listView.setAdapter(mainFragmentMainFeedFollowAdapter);
		// While touching or flinging, the adapter is marked busy; on idle it is cleared and
		// redrawn. When the last position is visible, a load-more starts. getCount includes header
		// and footer views, so with 14 positions the check fires when position 13 shows.
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainFragmentMainFeedFollowAdapter.setBusy(false);
					mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						// A set onLoadMore blocks a second page request while one is marked in
						// flight.
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");

							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreHomePageDataTask();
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
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentMainFeedFollowAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					mainFragmentMainFeedFollowAdapter.setBusy(true);
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}

		});

		// Only pull-from-start is enabled here and in the handler cases, so paging runs through
		// the scroll listener and the footer tip.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			// Pull-down. Online, it resets page and offset and starts a full load in pull-down
			// mode, which keeps the -14014 entries; offline, it posts the refresh network-error
			// case.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");

				if (IdolUtil.checkNet(context)) {
					page = 1;
					offset = null;// 下拉刷新清空
					onLoadMore = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitMasterRecommendTitleDataTask();
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			// Pull-up starts a load-more; offline, it posts the load-more network-error case.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");

				if (IdolUtil.checkNet(context)) {
					startLoadMoreHomePageDataTask();
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});

		// Add an end-of-list listener
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
			}
		});

		// 刷新状态
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State state, Mode direction) {

			}
		});

		{
			// Actions from other screens that this fragment handles; each is matched in
			// MainPageReceiver.onReceive.
			IntentFilter mIntentFilter = new IntentFilter();
			mIntentFilter.addAction("main_fragment_master_follow");
			mIntentFilter.addAction("main_fragment_master_unfollow");
			mIntentFilter.addAction("init_main_fragment_main_feed_follow");
			mIntentFilter.addAction("refresh_main_fragment_main_feed_follow");
			mIntentFilter.addAction("main_fragment_master_feed_new");
			mIntentFilter.addAction("main_fragment_master_feed_new_real");
			mIntentFilter.addAction("main_fragment_master_feed_new_fail");
			mIntentFilter.addAction("delete_master_huati_detail_done");

			mIntentFilter.addAction("personal_fragment_main_follow_user_done");
			mIntentFilter.addAction("personal_fragment_main_unfollow_user_done");

			mainPageReceiver = new MainPageReceiver();
			// On API 33 and later, the receiver is registered as not exported. Older versions
			// instead require senders to hold the permission named in IdolBroadcastConfig.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(mainPageReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(mainPageReceiver, mIntentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
			}
		}

		// Any load started from here on counts as an init load.
		currentMode = MODE_INIT_REFRESH;

		// Page-view report; an exception is caught and printed, so view setup goes on.
		if (needSensorsDataApi) {
			HashMap map = new HashMap();
			try {
				ReportApi.mtaRequst(map, "MainHomepageuserfollowed_homepage");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// autoInit shows the cache now; otherwise the init broadcast starts the first load, once.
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
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>>>++++++onDestroyView>>>>>>");
	}

	// 当Activity调用onDestroy()时一起调用.
	@Override
	public void onDestroy() {
		// Unregisters from the application context it was registered on. unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered, and the catch absorbs
		// it.
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");

		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the cached recommendation list, feed rows, sysTime, allcount and offset on a new
	 * thread, then posts them with INIT_CACHE_DATA_DONE for the handler to apply. cacheDataFinish
	 * is true only when the cached feed list has at least one row.
	 */
	public void startInitcacheDataTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean cacheDataFinish = false;

				ArrayList<UserMaster> userMasterRecommendTitleArrayListTemp = MainFragmentMainFeedMasterListParamSharedPreference.getInstance().getUserMasterRecommendArrayList(
						context);
				ArrayList<UserMasterData> homePageFollowListItemArrayListTemp = MainHomePageFollowedFeedListParamSharedPreference.getInstance().getHomePageFollowFeedListItemArrayList(
						context);
				String sysTime = MainHomePageFollowedFeedListParamSharedPreference.getInstance().getSystemTime(context);
				int allcount = MainHomePageFollowedFeedListParamSharedPreference.getInstance().getAllcount(context);
				String offset = MainHomePageFollowedFeedListParamSharedPreference.getInstance().getOffset(context);

				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					cacheDataFinish = true;
					Logger.LOG(TAG, ">>>>>>>===homePageFollowListItemArrayListTemp ==" + homePageFollowListItemArrayListTemp);
				} else {
					Logger.LOG(TAG, ">>>>>>>===homePageFollowListItemArrayListTemp == null>>>>>>>");
					cacheDataFinish = false;
				}

				if (cacheDataFinish) {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					// A cached row count equal to allcount, e.g. 10 of 10, marks the feed as fully
					// loaded.
					if (homePageFollowListItemArrayListTemp.size() == allcount) {
						loadFinish = true;
					}
				}

				// The lists travel as parcelable array lists in the message bundle, keyed by the
				// names the handler case reads.
				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("userMasterRecommendTitleArrayListTemp", userMasterRecommendTitleArrayListTemp);
				bundle.putParcelableArrayList("homePageFollowListItemArrayListTemp", homePageFollowListItemArrayListTemp);
				bundle.putString("sysTime", sysTime);
				bundle.putInt("allcount", allcount);
				bundle.putString("offset", offset);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}).start();

	}

	/**
	 * Each start method below creates and starts a new thread on every call; none of them checks
	 * for a task that is already running.
	 */
	public void startInitPhoneBindstatusDataTask(String userid) {
		Logger.LOG(TAG, ">>>>++++++startInitPhoneBindstatusDataTask>>>>>>>>>>>>>");
		InitPhoneBindstatusDataTask initPhoneBindstatusDataTask = new InitPhoneBindstatusDataTask(userid);
		initPhoneBindstatusDataTask.start();
	}

	public void startInitMasterRecommendTitleDataTask() {
		Logger.LOG(TAG, ">>>>++++++startInitMasterRecommendTitleDataTask>>>>>>>>>>>>>");
		InitMasterRecommendTitleDataTask initMasterRecommendTitleDataTask = new InitMasterRecommendTitleDataTask();
		initMasterRecommendTitleDataTask.start();
	}

	public void startInitHomePageListDataTask(int mode) {
		Logger.LOG(TAG, ">>>>>>++++++startInitHomePageListDataTask>>>>>>>>>>>>>");
		InitHomePageListDataTask initHomePageListDataTask = new InitHomePageListDataTask(mode);
		initHomePageListDataTask.start();
	}

	public void startLoadMoreHomePageDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreHomePageDataTask>>>>>>>>>>>>>");
		LoadMoreHomePageDataTask loadMoreHomePageDataTask = new LoadMoreHomePageDataTask();
		loadMoreHomePageDataTask.start();
	}

	public void startInitAddUserFollowDataTask(int mode, String userid) {
		Logger.LOG(TAG, ">>>>>>++++++startInitAddUserFollowDataTask>>>>>>>>>>>>>");
		AddUserFollowDataTask addUserFollowDataTask = new AddUserFollowDataTask(mode, userid);
		addUserFollowDataTask.start();
	}

	public void startInitRemoveUserFollowDataTask(int mode, String userid) {
		Logger.LOG(TAG, ">>>>>>++++++startInitRemoveUserFollowDataTask>>>>>>>>>>>>>");
		RemoveUserFollowDataTask removeUserFollowDataTask = new RemoveUserFollowDataTask(mode, userid);
		removeUserFollowDataTask.start();
	}

	public void startInitFeedListUnreadDelDataTask(String userid) {
		Logger.LOG(TAG, ">>>>>>++++++startInitFeedListUnreadDelDataTask>>>>>>>>>>>>>");
		InitFeedListUnreadDelDataTask initFeedListUnreadDelDataTask = new InitFeedListUnreadDelDataTask(userid);
		initFeedListUnreadDelDataTask.start();
	}

	/**
	 * Asks the server for the user's phone-bind status. An ok of "1" posts DONE; a null response
	 * or any other ok posts FAIL; a request error posts ERROR with the error description as
	 * tipText.
	 */
	class InitPhoneBindstatusDataTask extends Thread {

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public InitPhoneBindstatusDataTask(String userid) {
			this.userid = userid;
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

			GetBindPhonestatusRequest getBindPhonestatusRequest = new GetBindPhonestatusRequest.Builder(channelId, imei, mac, userid, 3).create();
			restHttpUtil.request(getBindPhonestatusRequest, new ResponseListener<GetBindPhonestatusResponse>() {

				@Override
				public void onComplete(GetBindPhonestatusResponse getBindPhonestatusResponse) {
					if (getBindPhonestatusResponse != null && getBindPhonestatusResponse.getOk() != null && getBindPhonestatusResponse.getOk().equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>++++++GetBindPhonestatusResponse != null");
						Message msg = Message.obtain();
						msg.what = INIT_PHONE_BIND_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++GetBindPhonestatusResponse == null");
						Message msg = Message.obtain();
						msg.what = INIT_PHONE_BIND_STATUS_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Message msg = Message.obtain();
					msg.what = INIT_PHONE_BIND_STATUS_ERROR;
					Bundle bundle = new Bundle();
					bundle.putString("tipText", e.getDescription());
					bundle.putString("userid", userid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * 初始化推荐用户列表数据
	 * 
	 */
	class InitMasterRecommendTitleDataTask extends Thread {

		/**
		 * Loads recommended users into userMasterRecommendTitleArrayListTemp from this thread and
		 * saves them to SharedPreferences. It posts DONE when users came back and FAIL otherwise;
		 * both lead to the feed load.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			UserMasterFeedRecommendListRequest userMasterFeedRecommendListRequest = new UserMasterFeedRecommendListRequest.Builder().create();
			restHttpUtil.request(userMasterFeedRecommendListRequest, new ResponseListener<UserMasterFeedRecommendListResponse>() {

				@Override
				public void onComplete(UserMasterFeedRecommendListResponse userMasterFeedRecommendListResponse) {
					if (userMasterFeedRecommendListResponse != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserMasterFeedRecommendListResponse != null");
						UserMaster[] userMasterItemList = userMasterFeedRecommendListResponse.list;
						Logger.LOG(TAG, ">>>>>>++++++userMasterItemList ==" + userMasterItemList);

						// Old entries are cleared only on a non-null response, so a null response
						// or an exception keeps the previous recommendations.
						if (userMasterRecommendTitleArrayListTemp != null && userMasterRecommendTitleArrayListTemp.size() > 0) {
							userMasterRecommendTitleArrayListTemp.clear();
						}

						if (userMasterItemList != null && userMasterItemList.length > 0) {
							for (int i = 0; i < userMasterItemList.length; i++) {
								userMasterRecommendTitleArrayListTemp.add(userMasterItemList[i]);
							}

							MainFragmentMainFeedMasterListParamSharedPreference.getInstance().setUserMasterRecommendArrayList(context, userMasterRecommendTitleArrayListTemp);
							handler.sendEmptyMessage(INIT_FEED_MASTER_RECOMMEND_DONE);
						} else {
							// An empty result still saves the now-empty list, so the cache no
							// longer holds the old recommendations.
							MainFragmentMainFeedMasterListParamSharedPreference.getInstance().setUserMasterRecommendArrayList(context, userMasterRecommendTitleArrayListTemp);
							handler.sendEmptyMessage(INIT_FEED_MASTER_RECOMMEND_FAIL);
						}

					} else {
						Logger.LOG(TAG, ">>>>>>++++++UserMasterFeedRecommendListResponse == null");
						handler.sendEmptyMessage(INIT_FEED_MASTER_RECOMMEND_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, e.toString());
					handler.sendEmptyMessage(INIT_FEED_MASTER_RECOMMEND_FAIL);
				}
			});
		}
	}

	/**
	 * 初始化首页关注动态数据
	 * 
	 */
	class InitHomePageListDataTask extends Thread {

		/**
		 * Mode captured when the task is created; it decides how the Temp list is trimmed and
		 * which codes are posted on empty results and errors.
		 */
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitHomePageListDataTask(int mode) {
			this.mode = mode;
		}

		/**
		 * Loads the first feed page. The Temp list is trimmed by mode, then each response row gets
		 * its item type and is appended. The list, sysTime, allcount and offset are saved to
		 * SharedPreferences, and INIT_HOMEPAGE_DATA_DONE is posted.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			if (mode == MODE_INIT_REFRESH) {
				Logger.LOG(TAG, ">>>>>++++++mode == MODE_INIT_REFRESH >>>>>>");
				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					homePageFollowListItemArrayListTemp.clear();
				}
			} else if (mode == MODE_PULL_DOWN_REFRESH) {
				Logger.LOG(TAG, ">>>>>++++++mode == MODE_PULL_DOWN_REFRESH >>>>>>");

				// 保留 _id 为 -14014 的动态
				ArrayList<UserMasterData> homePageFollowListItemTempArrayList = new ArrayList<UserMasterData>();

				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
						UserMasterData userMasterData = homePageFollowListItemArrayListTemp.get(i);
						if (userMasterData != null && userMasterData.getData_quanzi() != null && userMasterData.getData_quanzi().get_id() != null
								&& userMasterData.getData_quanzi().get_id().equalsIgnoreCase("-14014")) {
							Logger.LOG(TAG, ">>>>>>++++++userMasterDataTemp -14014 ==>>>>>>");
							homePageFollowListItemTempArrayList.add(userMasterData);
						}
					}
				}

				for (int i = 0; i < homePageFollowListItemTempArrayList.size(); i++) {
					UserMasterData userMasterData = homePageFollowListItemTempArrayList.get(i);
					Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemTempArrayList userMasterData ==" + userMasterData);
				}

				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					homePageFollowListItemArrayListTemp.clear();
				}

				for (int i = 0; i < homePageFollowListItemTempArrayList.size(); i++) {
					homePageFollowListItemArrayListTemp.add(homePageFollowListItemTempArrayList.get(i));
				}

				for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
					UserMasterData userMasterData = homePageFollowListItemArrayListTemp.get(i);
					Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemArrayListTemp userMasterData ==" + userMasterData);
				}

			} else {
				Logger.LOG(TAG, ">>>>>++++++mode == error >>>>>>");
				if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
					homePageFollowListItemArrayListTemp.clear();
				}
			}

			// Uses the shared page, count and offset fields; callers reset page to 1 and offset to
			// null before a full load.
			UserFollowPresentFeedListRequest userFollowPresentFeedListRequest = new UserFollowPresentFeedListRequest.Builder(channelId, imei, mac,
					UserParamSharedPreference.getInstance().getUserId(context), page, count, offset, 1).create();
			restHttpUtil.request(userFollowPresentFeedListRequest, new ResponseListener<UserFollowPresentFeedListResponse>() {
				@Override
				public void onComplete(UserFollowPresentFeedListResponse userFollowPresentFeedListResponse) {
					if (userFollowPresentFeedListResponse != null) {
						Logger.LOG(TAG, ">>>>>>UserFollowPresentFeedListResponse != null");
						UserMasterData[] homePageFollowItemList = userFollowPresentFeedListResponse.list;
						// sysTime and allcount are written from the callback and read later by the
						// handler cases and the next requests.
						sysTime = userFollowPresentFeedListResponse.sys_time;
						allcount = userFollowPresentFeedListResponse.allcount;

						ArrayList<UserMasterData> homePageFeedListItemArrayList = new ArrayList<UserMasterData>();

						if (homePageFollowItemList != null && homePageFollowItemList.length > 0) {
							Logger.LOG(TAG, ">>>==homePageFollowItemList != null>>>>>>");

							// loadFinish is set when the first page returned every item, e.g. 7
							// rows with allcount 7.
							if (homePageFollowItemList.length == allcount) {
								loadFinish = true;
							}

							for (int i = 0; i < homePageFollowItemList.length; i++) {

								UserMasterData userMasterData = homePageFollowItemList[i];

								int type = userMasterData.getType();
								int followType = userMasterData.getFollowType();
								int itemType = userMasterData.getItemType();

								UserMaster userMaster = userMasterData.getUserMaster();
								QuanziHuatiMessage quanziHuatiMessage = userMasterData.getData_quanzi();

								Logger.LOG(TAG, ">>>>>++++++++type ==" + type);
								Logger.LOG(TAG, ">>>>>++++++++followType ==" + followType);
								Logger.LOG(TAG, ">>>>>++++++++itemType ==" + itemType);
								Logger.LOG(TAG, ">>>>>++++++++userMaster ==" + userMaster);
								Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage ==" + quanziHuatiMessage);

								if (quanziHuatiMessage != null) {
									Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage !=null>>>>>>");
									Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage ==" + quanziHuatiMessage);
									String _id = quanziHuatiMessage.get_id();
									String public_time = quanziHuatiMessage.getPublic_time();
									String text = quanziHuatiMessage.getText();
									String title = quanziHuatiMessage.getTitle();
									String userid = quanziHuatiMessage.getUserid();
									int comment_num = quanziHuatiMessage.getComment_num();
									UserInfo author = quanziHuatiMessage.getUserinfo();
									ImgItemwithId[] images = quanziHuatiMessage.getImages();

									Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
									Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);
									Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
									Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
									Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
									Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + comment_num);
									Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
									Logger.LOG(TAG, ">>>>>>++++++images ==" + images);

									int totalimageNum = 0;

									if (images != null) {
										Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
										totalimageNum = images.length;
										Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
										totalimageNum = 0;
									}

									// Item type comes from the image count: 0 images gives 3, 1
									// gives 2, 2 gives 1, and 3 or more gives 0. A post with 5
									// images gets type 0. Rows without a quanzi message keep the
									// item type they arrived with.
									if (totalimageNum == 0) {
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
										userMasterData.setItemType(3);
									} else if (totalimageNum == 1) {
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
										userMasterData.setItemType(2);
									} else if (totalimageNum == 2) {
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
										userMasterData.setItemType(1);
									} else if (totalimageNum > 2) {
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
										userMasterData.setItemType(0);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
									}

									// The last row's public_time becomes offset for the next page;
									// if the last row has no quanzi message, offset is left as it
									// was.
									if (i == homePageFollowItemList.length - 1) {
										offset = public_time;
									}

								} else {
									Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage ==null>>>>>>");
								}

								homePageFeedListItemArrayList.add(userMasterData);
								// Appended after any entries kept in pull-down mode, so those
								// entries stay at the top.
								homePageFollowListItemArrayListTemp.add(userMasterData);
							}

							// The whole Temp list and the paging values are cached, so
							// startInitcacheDataTask can show them on the next start.
							MainHomePageFollowedFeedListParamSharedPreference.getInstance().setHomePageFollowFeedListItemArrayList(context, homePageFollowListItemArrayListTemp);
							MainHomePageFollowedFeedListParamSharedPreference.getInstance().setSystemTime(context, sysTime);
							MainHomePageFollowedFeedListParamSharedPreference.getInstance().setAllcount(context, allcount);
							MainHomePageFollowedFeedListParamSharedPreference.getInstance().setOffset(context, offset);
							handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);

						} else {
							// Empty page. The trimmed Temp list, sysTime and allcount are saved,
							// but offset is not. Both modes post INIT_NO_RESULT, which rebuilds
							// the list from the recommendations.
							MainHomePageFollowedFeedListParamSharedPreference.getInstance().setHomePageFollowFeedListItemArrayList(context, homePageFollowListItemArrayListTemp);
							MainHomePageFollowedFeedListParamSharedPreference.getInstance().setSystemTime(context, sysTime);
							MainHomePageFollowedFeedListParamSharedPreference.getInstance().setAllcount(context, allcount);

							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else {
								Logger.LOG(TAG, ">>>>++++++mode error>>>>");
							}
						}

					} else {
						// A null response posts INIT_NO_RESULT for an init load. For a pull-down
						// it posts PULL_TO_REFRESH_NO_RESULT, which restores the Temp list from
						// the screen.
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>++++++mode error>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {

					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());

					// Error codes are mapped by the labels in the log lines. Not logged in goes to
					// login; network unavailable and network error go to the network-error cases;
					// request and response timeouts go to the timeout cases; server error and
					// unknown codes go to the no-result cases. 10114 is only logged and posts
					// nothing.
					int errorCode = e.getCode();
					switch (errorCode) {
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);

						break;
					case 10094:

						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						{
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							} else {
								Logger.LOG(TAG, ">>>>++++++mode error>>>>");
							}
						}
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						{
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG(TAG, ">>>>++++++mode error>>>>");
							}
						}
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>++++++mode error>>>>");
						}
						break;
					case 10114:
						Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>++++++mode error>>>>");
						}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						} else {
							Logger.LOG(TAG, ">>>>++++++mode error>>>>");
						}
						break;
					default:
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG(TAG, ">>>>++++++mode error>>>>");
						}
						break;
					}

				}
			});

		}
	}

	/**
	 * 加载更多首页关注动态数据
	 * 
	 */
	class LoadMoreHomePageDataTask extends Thread {

		/**
		 * Loads the next page. page is raised and onLoadMore set on this worker thread, and the
		 * request uses the current offset. Returned rows get item types as in the first-page load
		 * and are appended to the Temp list for the handler to copy. This path does not write the
		 * SharedPreferences cache or update allcount.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			// Raised before the request, e.g. from 1 to 2; the load-more failure cases lower it
			// back to 1.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);

			// Blocks the scroll listener from starting another page until a handler case clears
			// it.
			onLoadMore = true;
			UserFollowPresentFeedListRequest userFollowPresentFeedListRequest = new UserFollowPresentFeedListRequest.Builder(channelId, imei, mac,
					UserParamSharedPreference.getInstance().getUserId(context), page, count, offset, 1).create();
			restHttpUtil.request(userFollowPresentFeedListRequest, new ResponseListener<UserFollowPresentFeedListResponse>() {

				@Override
				public void onComplete(UserFollowPresentFeedListResponse userFollowPresentFeedListResponse) {
					if (userFollowPresentFeedListResponse != null) {
						Logger.LOG(TAG, ">>>>>>UserFollowPresentFeedListResponse != null");
						UserMasterData[] homePageFollowItemList = userFollowPresentFeedListResponse.list;
						// Only sysTime is updated here; allcount keeps the first-page value.
						sysTime = userFollowPresentFeedListResponse.sys_time;

						ArrayList<UserMasterData> homePageFeedListItemArrayList = new ArrayList<UserMasterData>();

						if (homePageFollowItemList != null && homePageFollowItemList.length > 0) {
							Logger.LOG(TAG, ">>>==homePageFollowItemList != null>>>>>>");

							for (int i = 0; i < homePageFollowItemList.length; i++) {

								UserMasterData userMasterData = homePageFollowItemList[i];

								int type = userMasterData.getType();
								int followType = userMasterData.getFollowType();
								int itemType = userMasterData.getItemType();

								UserMaster userMaster = userMasterData.getUserMaster();
								QuanziHuatiMessage quanziHuatiMessage = userMasterData.getData_quanzi();

								Logger.LOG(TAG, ">>>>>++++++++type ==" + type);
								Logger.LOG(TAG, ">>>>>++++++++followType ==" + followType);
								Logger.LOG(TAG, ">>>>>++++++++itemType ==" + itemType);
								Logger.LOG(TAG, ">>>>>++++++++userMaster ==" + userMaster);
								Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage ==" + quanziHuatiMessage);

								if (quanziHuatiMessage != null) {
									Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage !=null>>>>>>");
									Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage ==" + quanziHuatiMessage);
									String _id = quanziHuatiMessage.get_id();
									String public_time = quanziHuatiMessage.getPublic_time();
									String text = quanziHuatiMessage.getText();
									String title = quanziHuatiMessage.getTitle();
									String userid = quanziHuatiMessage.getUserid();
									int comment_num = quanziHuatiMessage.getComment_num();
									UserInfo author = quanziHuatiMessage.getUserinfo();
									ImgItemwithId[] images = quanziHuatiMessage.getImages();

									Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
									Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);
									Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
									Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
									Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
									Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + comment_num);
									Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
									Logger.LOG(TAG, ">>>>>>++++++images ==" + images);

									int totalimageNum = 0;

									if (images != null) {
										Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
										totalimageNum = images.length;
										Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
										totalimageNum = 0;
									}

									if (totalimageNum == 0) {
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
										userMasterData.setItemType(3);
									} else if (totalimageNum == 1) {
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
										userMasterData.setItemType(2);
									} else if (totalimageNum == 2) {
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
										userMasterData.setItemType(1);
									} else if (totalimageNum > 2) {
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
										userMasterData.setItemType(0);
									} else {
										Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
									}

									// offset moves to this page's last public_time, so page 3
									// continues after the last post of page 2.
									if (i == homePageFollowItemList.length - 1) {
										offset = public_time;
									}

								} else {
									Logger.LOG(TAG, ">>>>>++++++++quanziHuatiMessage ==null>>>>>>");
								}

								homePageFeedListItemArrayList.add(userMasterData);

								// Appended after the rows already in the Temp list, which after a
								// rebuild hold the same rows as the screen.
								homePageFollowListItemArrayListTemp.add(userMasterData);

							}

							handler.sendEmptyMessage(LOAD_MORE_HOMEPAGE_DATA_DONE);
						} else {
							Logger.LOG(TAG, ">>>>>>=====homePageFeedListItemList == null>>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}

					} else {
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				// Same mapping as the first-page load, but every failure other than not-logged-in
				// goes to a load-more case; unknown codes count as no result.
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					int errorCode = e.getCode();
					switch (errorCode) {
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);

						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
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
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					}

				}
			});
		}
	}

	/**
	 * Follows the given user. A non-null response posts FOLLOW_USER_FINISH with the response, mode
	 * and userid; a null response or an error posts FOLLOW_USER_FAIL with mode and userid.
	 */
	class AddUserFollowDataTask extends Thread {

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

		public AddUserFollowDataTask(int mode, String userid) {
			this.mode = mode;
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
			UserFollowRequest userFollowRequest = new UserFollowRequest.Builder(channelId, imei, mac, userid).create();
			restHttpUtil.request(userFollowRequest, new ResponseListener<UserFollowResponse>() {
				@Override
				public void onComplete(UserFollowResponse userFollowResponse) {
					Logger.LOG(TAG, ">>>>>>++++++UserFollowResponse Finish>>>>>>");
					if (userFollowResponse != null) {
						Message msg = Message.obtain();
						msg.what = FOLLOW_USER_FINISH;
						Bundle bundle = new Bundle();
						bundle.putParcelable("userFollowResponse", userFollowResponse);
						bundle.putInt("mode", mode);
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Message msg = Message.obtain();
						msg.what = FOLLOW_USER_FAIL;
						Bundle bundle = new Bundle();
						bundle.putInt("mode", mode);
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
					bundle.putInt("mode", mode);
					bundle.putString("userid", userid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Unfollows the given user with the same message pattern, using the UNFOLLOW codes and the
	 * bundle key "userUnFollowResponse".
	 */
	class RemoveUserFollowDataTask extends Thread {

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

		public RemoveUserFollowDataTask(int mode, String userid) {
			this.mode = mode;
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
			UserUnFollowRequest UserUnFollowRequest = new UserUnFollowRequest.Builder(channelId, imei, mac, userid).create();
			restHttpUtil.request(UserUnFollowRequest, new ResponseListener<UserUnFollowResponse>() {
				@Override
				public void onComplete(UserUnFollowResponse userUnFollowResponse) {
					Logger.LOG(TAG, ">>>>>>++++++UserUnFollowResponse Finish>>>>>>");
					if (userUnFollowResponse != null) {
						Message msg = Message.obtain();
						msg.what = UNFOLLOW_USER_FINISH;
						Bundle bundle = new Bundle();
						bundle.putParcelable("userUnFollowResponse", userUnFollowResponse);
						bundle.putInt("mode", mode);
						bundle.putString("userid", userid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Message msg = Message.obtain();
						msg.what = UNFOLLOW_USER_FAIL;
						Bundle bundle = new Bundle();
						bundle.putInt("mode", mode);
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
					bundle.putInt("mode", mode);
					bundle.putString("userid", userid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Asks the server to clear the followed feed's unread count. When ok is 1, the stored unread
	 * count is set to 0, so the refresh broadcast stops reloading.
	 */
	class InitFeedListUnreadDelDataTask extends Thread {

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public InitFeedListUnreadDelDataTask(String userid) {
			this.userid = userid;
		}

		/**
		 * Does not call super.run(); Thread.run would do nothing anyway, because the thread was
		 * created without a Runnable.
		 */
		@Override
		public void run() {
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);

			UserFollowFeedListUnreadDelRequest userFollowFeedListUnreadDelRequest = new UserFollowFeedListUnreadDelRequest.Builder(channelId, imei, mac, userid).create();
			restHttpUtil.request(userFollowFeedListUnreadDelRequest, new ResponseListener<UserFollowFeedListUnreadDelResponse>() {

				@Override
				public void onComplete(UserFollowFeedListUnreadDelResponse userFollowFeedListUnreadDelResponse) {
					if (userFollowFeedListUnreadDelResponse != null && userFollowFeedListUnreadDelResponse.ok == 1) {
						Logger.LOG(TAG, ">>>>>>UserFollowFeedListUnreadDelResponse != null &&" + userFollowFeedListUnreadDelResponse.toString());
						MainHomePageFollowedFeedListParamSharedPreference.getInstance().setUnread(context, 0);
						handler.sendEmptyMessage(INIT_FEED_LIST_UNREAD_DATA_DONE);
					} else {
						Logger.LOG(TAG, ">>>>>>UserFollowFeedListUnreadDelResponse == null>>>>>>");
						handler.sendEmptyMessage(INIT_FEED_LIST_UNREAD_DATA_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_FEED_LIST_UNREAD_DATA_FAIL);
				}
			});

		}
	}

	/**
	 * Applies list changes that other screens request through broadcasts, for the actions in the
	 * filter built in onViewCreated. Each branch edits the Temp and displayed lists directly and
	 * notifies the adapter.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Follow and unfollow requests pass the userid extra to a background task together
			// with currentMode; offline, nothing happens.
			if (intent.getAction().equals("main_fragment_master_follow")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_follow>>>>>>");
				String userid = intent.getExtras().getString("userid");
				Logger.LOG(TAG, ">>>>>>>>>>=====userid ==" + userid);

				// MainFragmentMainFeedFollow.this.context is needed because the parameter named
				// context hides the field.
				if (IdolUtil.checkNet(MainFragmentMainFeedFollow.this.context)) {
					startInitAddUserFollowDataTask(currentMode, userid);
				}

			} else if (intent.getAction().equals("main_fragment_master_unfollow")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_unfollow>>>>>>");
				String userid = intent.getExtras().getString("userid");
				Logger.LOG(TAG, ">>>>>>>>>>=====userid ==" + userid);

				if (IdolUtil.checkNet(MainFragmentMainFeedFollow.this.context)) {
					startInitRemoveUserFollowDataTask(currentMode, userid);
				}

			} else if (intent.getAction().equals("init_main_fragment_main_feed_follow")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====init_main_fragment_main_feed_follow>>>>>>");

				if (!autoInit) {
					Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
					if (!hasInit) {
						Logger.LOG(TAG, ">>>>>>++++++!hasInit>>>>>>");
						hasInit = true;
						startInitcacheDataTask();
					}
				}

			} else if (intent.getAction().equals("refresh_main_fragment_main_feed_follow")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====refresh_main_fragment_main_feed_follow>>>>>>");

				if (hasInit) {
					Logger.LOG(TAG, ">>>>>>++++++hasInit>>>>>>");
					int unread = MainHomePageFollowedFeedListParamSharedPreference.getInstance().getUnread(context);
					Logger.LOG(TAG, ">>>>>>>>>>=====unread ==" + unread);
					if (unread > 0) {
						Logger.LOG(TAG, ">>>>>>>>>>=====unread ==" + unread);
						if (IdolUtil.checkNet(context)) {
							///////////////// 自动刷新数据 //////////////////
							pullToRefreshListView.setMode(Mode.PULL_FROM_START);
							listView.setSelection(0);

							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									pullToRefreshListView.setRefreshing(false);
								}
							}, 100);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++!hasInit>>>>>>");
				}

			} else if (intent.getAction().equals("main_fragment_master_feed_new")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_feed_new>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundlExtra !=null>>>>>>");
					UserMasterData userMasterData = bundleExtra.getParcelable("userMasterData");
					if (userMasterData != null) {
						Logger.LOG(TAG, ">>>>>>++++++userMasterData !=null>>>>>>");

						Logger.LOG(TAG, ">>>>>>++++++userMasterData ==" + userMasterData);

						if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() >= 1) {
							Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemArrayList !=null>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemArrayList.size >= 1>>>>>>");
							if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() != 0) {
								homePageFollowListItemArrayListTemp.clear();
							}

							for (int i = 0; i < homePageFollowListItemArrayList.size(); i++) {
								UserMasterData _userMaserData = homePageFollowListItemArrayList.get(i);
								homePageFollowListItemArrayListTemp.add(_userMaserData);
							}

							if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
								for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
									UserMasterData _userMaserData = homePageFollowListItemArrayListTemp.get(i);
									if (_userMaserData != null && _userMaserData.getItemType() == 5) {
										homePageFollowListItemArrayListTemp.remove(i);
									}
								}
							}

							boolean containTyperecommend = false;

							if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
								for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
									UserMasterData userMasterData_ = homePageFollowListItemArrayListTemp.get(i);
									if (userMasterData_ != null && userMasterData_.getItemType() == 4) {
										containTyperecommend = true;
									}
								}
							}

							// For example, screen [type4, a, b] with recommended users gives
							// [type4, new, a, b]. Without a type-4 row, or with one but no
							// recommended users, the post goes to index 0.
							if (!containTyperecommend) {
								Logger.LOG(TAG, ">>>>>>++++++!containTyperecommend>>>>>>");
								homePageFollowListItemArrayListTemp.add(0, userMasterData);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++containTyperecommend>>>>>>");
								if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() > 0) {
									Logger.LOG(TAG, ">>>>>>++++++userMasterRecommendTitleArrayList != null>>>>>>");
									homePageFollowListItemArrayListTemp.add(1, userMasterData);
								} else {
									Logger.LOG(TAG, ">>>>>>++++++userMasterRecommendTitleArrayList == null>>>>>>");
									homePageFollowListItemArrayListTemp.add(0, userMasterData);
								}
							}

							if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
								homePageFollowListItemArrayList.clear();
							}

							for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
								homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
							}

							if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() > 6) {
								if (!containFooterView) {
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							} else {
								listView.removeFooterView(footerView);
								containFooterView = false;
							}

							mainFragmentMainFeedFollowAdapter.setSysTime(sysTime);
							mainFragmentMainFeedFollowAdapter.setContainFooterView(containFooterView);
							mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
							mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
							mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

							listView.setSelection(0);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemArrayList ==null>>>>>>");
							if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
								for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
									UserMasterData _userMaserData = homePageFollowListItemArrayListTemp.get(i);
									if (_userMaserData != null && _userMaserData.getItemType() == 5) {
										homePageFollowListItemArrayListTemp.remove(i);
									}
								}
							}

							boolean containTyperecommend = false;

							if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
								for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
									UserMasterData userMasterData_ = homePageFollowListItemArrayListTemp.get(i);
									if (userMasterData_ != null && userMasterData_.getItemType() == 4) {
										containTyperecommend = true;
									}
								}
							}

							if (!containTyperecommend) {
								Logger.LOG(TAG, ">>>>>>++++++!containTyperecommend>>>>>>");
								homePageFollowListItemArrayListTemp.add(0, userMasterData);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++containTyperecommend>>>>>>");
								if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() > 0) {
									Logger.LOG(TAG, ">>>>>>++++++userMasterRecommendTitleArrayList != null>>>>>>");
									homePageFollowListItemArrayListTemp.add(1, userMasterData);
								} else {
									Logger.LOG(TAG, ">>>>>>++++++userMasterRecommendTitleArrayList == null>>>>>>");
									homePageFollowListItemArrayListTemp.add(0, userMasterData);
								}
							}

							if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() != 0) {
								homePageFollowListItemArrayList.clear();
							}

							for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
								homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
							}

							if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() > 6) {
								if (!containFooterView) {
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							} else {
								listView.removeFooterView(footerView);
								containFooterView = false;
							}

							mainFragmentMainFeedFollowAdapter.setSysTime(sysTime);
							mainFragmentMainFeedFollowAdapter.setContainFooterView(containFooterView);
							mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
							mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
							mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();

							listView.setSelection(0);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userMasterData ==null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundlExtra ==null>>>>>>");
				}

			} else if (intent.getAction().equals("main_fragment_master_feed_new_real")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_feed_new_real>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundlExtra !=null>>>>>>");
					UserMasterData userMasterData = bundleExtra.getParcelable("userMasterData");
					if (userMasterData != null) {
						Logger.LOG(TAG, ">>>>>>++++++userMasterData !=null>>>>>>");

						if (homePageFollowListItemArrayList != null) {
							Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemArrayList !=null>>>>>>");

							for (int i = 0; i < homePageFollowListItemArrayList.size(); i++) {
								UserMasterData userMasterDataTemp = homePageFollowListItemArrayList.get(i);
								if (userMasterDataTemp != null && userMasterDataTemp.getData_quanzi() != null && userMasterDataTemp.getData_quanzi().get_id() != null
										&& userMasterDataTemp.getData_quanzi().get_id().equalsIgnoreCase("-14014")) {
									Logger.LOG(TAG, ">>>>>>++++++userMasterDataTemp -14014 ==>>>>>>");

									if (userMasterData != null && userMasterData.getData_quanzi() != null) {
										Logger.LOG(TAG, ">>>>>>++++++userMasterData.getData_quanzi !=null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++userMasterData.getData_quanzi().get_id ==" + userMasterData.getData_quanzi().get_id());
										Logger.LOG(TAG, ">>>>>>++++++userMasterData.getData_quanzi().getQzid ==" + userMasterData.getData_quanzi().getQzid());
										Logger.LOG(TAG, ">>>>>>++++++userMasterData.getData_quanzi().getImages ==" + userMasterData.getData_quanzi().getImages());

										userMasterDataTemp.getData_quanzi().set_id(userMasterData.getData_quanzi().get_id());
										userMasterDataTemp.getData_quanzi().setQzid(userMasterData.getData_quanzi().getQzid());
										userMasterDataTemp.getData_quanzi().setImages(userMasterData.getData_quanzi().getImages());
									} else {
										Logger.LOG(TAG, ">>>>>>++++++userMasterData.getData_quanzi ==null>>>>>>");
									}
								}

							}

							mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++userMasterDataListItemArrayListTemp ==null>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userMasterData ==null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundlExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("main_fragment_master_feed_new_fail")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_feed_new_fail>>>>>>");
				UIHelper.ToastMessage(MainFragmentMainFeedFollow.this.context, MainFragmentMainFeedFollow.this.context.getResources().getString(R.string.idol_master_feed_new_fail));
			} else if (intent.getAction().equals("delete_master_huati_detail_done")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====delete_master_huati_detail_done>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String messageid = bundleExtra.getString("messageid");
					Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);

					if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemArrayListTemp != null>>>>>>");
						for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
							UserMasterData userMasterData_ = homePageFollowListItemArrayListTemp.get(i);
							if (messageid != null && userMasterData_ != null && userMasterData_.getData_quanzi() != null && userMasterData_.getData_quanzi().get_id() != null
									&& userMasterData_.getData_quanzi().get_id().equalsIgnoreCase(messageid)) {
								Logger.LOG(TAG, ">>>>>>++++++userMasterData.getData_quanzi.get_id == messageid");
								homePageFollowListItemArrayListTemp.remove(i);
							}
						}

						if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() == 1) {
							Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemArrayListTemp.size == 1>>>>>>");
							boolean containTyperecommend = false;

							if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
								for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
									UserMasterData userMasterData_ = homePageFollowListItemArrayListTemp.get(i);
									if (userMasterData_ != null && userMasterData_.getItemType() == 4) {
										containTyperecommend = true;
									}
								}
							}

							Logger.LOG(TAG, ">>>>>>++++++containTyperecommend ==" + containTyperecommend);

							if (containTyperecommend) {
								if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
									for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
										UserMasterData _userMaserData = homePageFollowListItemArrayListTemp.get(i);
										if (_userMaserData != null && _userMaserData.getItemType() == 5) {
											homePageFollowListItemArrayListTemp.remove(i);
										}
									}
								}

								UserMasterData userMasterData = new UserMasterData();
								userMasterData.setItemType(5);
								homePageFollowListItemArrayListTemp.add(userMasterData);
							}
						}

						if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() > 0) {
							homePageFollowListItemArrayList.clear();
						}

						if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
							for (int i = 0; i < homePageFollowListItemArrayListTemp.size(); i++) {
								homePageFollowListItemArrayList.add(homePageFollowListItemArrayListTemp.get(i));
							}
						}

						if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() > 0) {
							Logger.LOG(TAG, ">>>>>>++++++homePageFollowListItemArrayList != null>>>>>>");

							if (homePageFollowListItemArrayList != null && homePageFollowListItemArrayList.size() > 6) {
								if (!containFooterView) {
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							} else {
								listView.removeFooterView(footerView);
								containFooterView = false;
							}

							mainFragmentMainFeedFollowAdapter.setSysTime(sysTime);
							mainFragmentMainFeedFollowAdapter.setContainFooterView(containFooterView);
							mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
							mainFragmentMainFeedFollowAdapter.setHomePageFollowListItemArrayList(homePageFollowListItemArrayList);
							mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();
						} else {
							Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
							LinearInterpolator lin = new LinearInterpolator();
							operatingAnim.setInterpolator(lin);
							refreshImageView.startAnimation(operatingAnim);
							refreshImageView.setVisibility(View.VISIBLE);
							pullToRefreshListView.setVisibility(View.INVISIBLE);

							if (IdolUtil.checkNet(MainFragmentMainFeedFollow.this.context)) {

								if (homePageFollowListItemArrayListTemp != null && homePageFollowListItemArrayListTemp.size() > 0) {
									homePageFollowListItemArrayListTemp.clear();
								}

								page = 1;
								offset = null;
								onLoadMore = false;
								currentMode = MODE_INIT_REFRESH;
								startInitHomePageListDataTask(currentMode);
							} else {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							}

						}

					} else {
						Logger.LOG(TAG, ">>>>>>++++++userMasterDataListItemArrayListTemp == null>>>>>>");
					}

				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			} else if (intent.getAction().equals("personal_fragment_main_follow_user_done")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====personal_fragment_main_follow_user_done>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra !=null>>>>>>");
					UserFollowResponse userFollowResponse = bundleExtra.getParcelable("userFollowResponse");
					Logger.LOG(TAG, ">>>>>>>>>>=====userFollowResponse ==" + userFollowResponse);
					if (userFollowResponse != null) {

						if (userMasterRecommendTitleArrayListTemp != null && userMasterRecommendTitleArrayListTemp.size() > 0) {
							UserMaster userMaster = userMasterRecommendTitleArrayListTemp.get(0);
							userMaster.setBi_follow(userFollowResponse.getBi_follow());
						}

						if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() != 0) {
							userMasterRecommendTitleArrayList.clear();
						}

						if (userMasterRecommendTitleArrayListTemp != null && userMasterRecommendTitleArrayListTemp.size() > 0) {
							for (int i = 0; i < userMasterRecommendTitleArrayListTemp.size(); i++) {
								userMasterRecommendTitleArrayList.add(userMasterRecommendTitleArrayListTemp.get(i));
							}
						}

						mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
						mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();
					}

				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra ==null>>>>>>");
				}

			} else if (intent.getAction().equals("personal_fragment_main_unfollow_user_done")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====personal_fragment_main_unfollow_user_done>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra !=null>>>>>>");
					// Reads the response under the key "userunFollowResponse" and, like the follow
					// branch, updates bi_follow on the first recommended user only.
					UserUnFollowResponse userUnFollowResponse = bundleExtra.getParcelable("userunFollowResponse");
					Logger.LOG(TAG, ">>>>>>>>>>=====userUnFollowResponse ==" + userUnFollowResponse);
					if (userUnFollowResponse != null) {

						if (userMasterRecommendTitleArrayListTemp != null && userMasterRecommendTitleArrayListTemp.size() > 0) {
							UserMaster userMaster = userMasterRecommendTitleArrayListTemp.get(0);
							userMaster.setBi_follow(userUnFollowResponse.getBi_follow());
						}
						if (userMasterRecommendTitleArrayList != null && userMasterRecommendTitleArrayList.size() != 0) {
							userMasterRecommendTitleArrayList.clear();
						}

						if (userMasterRecommendTitleArrayListTemp != null && userMasterRecommendTitleArrayListTemp.size() > 0) {
							for (int i = 0; i < userMasterRecommendTitleArrayListTemp.size(); i++) {
								userMasterRecommendTitleArrayList.add(userMasterRecommendTitleArrayListTemp.get(i));
							}
						}

						mainFragmentMainFeedFollowAdapter.setUserMasterRecommendTitleArrayList(userMasterRecommendTitleArrayList);
						mainFragmentMainFeedFollowAdapter.notifyDataSetChanged();
					}

				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra ==null>>>>>>");
				}
			}
		}
	}

}
