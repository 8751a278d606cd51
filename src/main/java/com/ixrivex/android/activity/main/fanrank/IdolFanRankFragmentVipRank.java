/*
 * Shows a paged VIP fan ranking, for one star or for all stars, in a pull-to-refresh list, with a
 * panel that offers to open or renew VIP. Rows come from a cache read or a REST request on a
 * worker thread and land in userRankArrayListTemp. A message to handler then makes doHandlerStuff
 * copy them into userRankArrayList, which the adapter displays. The broadcast receiver, the click
 * and scroll listeners, the worker threads and the handler all share page, offset, onLoadMore,
 * currentMode, starid and both lists. The first load runs from onViewCreated when the autoInit
 * argument is true, or otherwise from the init broadcast, and hasInit keeps it from running twice.
 * When the cache holds rows, the first load shows them at once and then refreshes them from the
 * network.
 */
package com.ixrivex.android.activity.main.fanrank;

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
import com.ixrivex.android.apis.UserRankListRequest;
import com.ixrivex.android.apis.UserRankListResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRank;
import com.ixrivex.android.apis.bean.UserTagTotal;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserRankListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * View changes for network results happen in doHandlerStuff. The worker threads only fill
 * userRankArrayListTemp, set the shared paging and response fields, and post message codes.
 */
public class IdolFanRankFragmentVipRank extends BaseFragment {

	private static final String TAG = "IdolFanRankFragmentVipRank";

	/**
	 * Message codes posted to handler and dispatched in doHandlerStuff. INIT_ codes come from
	 * requests in MODE_INIT_REFRESH. PULL_TO_REFRESH_ and ON_REFRESH_ codes come from
	 * MODE_PULL_DOWN_REFRESH. LOAD_MORE_ codes come from LoadMoreRankListDataTask.
	 */
	private static final int INIT_RANK_DATA_DONE = 1008;
	private static final int LOAD_MORE_RANK_DATA_DONE = 1046;

	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int INIT_NO_RESULT = 1007;

	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int INIT_NETWORK_ERROR = 1014;

	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	/**
	 * Posted by both request tasks for REST error code 10115, whatever the mode. The handler
	 * answers by jumping to the login screen.
	 */
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Unlike the other codes, this one carries its result in the message Bundle instead of in
	 * userRankArrayListTemp.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10416;

	/**
	 * Selects which failure codes InitRankListDataTask posts. In init mode a failure replaces the
	 * list with the error view. In pull-down mode it only ends the refresh and may toast, so rows
	 * already shown stay.
	 */
	private int currentMode = 10;

	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private RelativeLayout rootViewRelativeLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private IdolFanRankFragmentVipRankAdapter idolFanRankFragmentVipRankAdapter;
	private ImageView refreshImageView;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	/**
	 * The request type is "vip" for every request built here. starid is "all" for the ranking
	 * across all stars, is replaced by the update broadcast, and also keys the cached ranking.
	 */
	private String type = "vip";
	private String starid = "all";

	private int starOpen = 0;

	/**
	 * Read from the "autoInit" argument in onViewCreated. When it is false, nothing loads until
	 * the init broadcast arrives.
	 */
	private boolean autoInit = false;

	/**
	 * hasInit is set by whichever first-load path runs first, so the other path does not load
	 * again. needUpdate records that the star changed while this page was not showing, so the next
	 * init broadcast reloads.
	 */
	private boolean hasInit = false;
	private MainPageReceiver mainPageReceiver;
	private boolean needUpdate = false;

	/**
	 * Handles the five actions registered in onViewCreated. Each branch compares the action with
	 * equals, so a receiver for an unlisted action would do nothing.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// On the first init the cached ranking is shown. Later inits reload only when
			// needUpdate was set by a star change, and clear the flag first.
			if (intent.getAction().equals("idol_fans_rank_init_vip_rank")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====idol_fans_rank_init_vip_rank>>>>>>");

				if (!hasInit) {
					Logger.LOG(TAG, ">>>>>>>>>>=====!hasInit>>>>>>");

					hasInit = true;
					startInitcacheDataTask();

				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====hasInit>>>>>>");

					if (!needUpdate) {
						Logger.LOG(TAG, ">>>>>>>>>>=====!needUpdate>>>>>>");
					} else {
						Logger.LOG(TAG, ">>>>>>>>>>=====needUpdate>>>>>>");
						needUpdate = false;

						// The reload shows the spinning refresh image and hides the list. It also
						// hides the VIP panel until a result message decides which label to show.
						Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						refreshAnim.setInterpolator(new LinearInterpolator());
						refreshImageView.startAnimation(refreshAnim);

						refreshImageView.setVisibility(View.VISIBLE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);

						vipLinearLayout.setVisibility(View.GONE);
						vipOpenTextView.setVisibility(View.VISIBLE);
						vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

						if (IdolUtil.checkNet(IdolFanRankFragmentVipRank.this.context)) {

							// Paging restarts at page 1 with no offset, so the init request
							// fetches the first page for the current starid.
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								userRankArrayListTemp.clear();
							}

							page = 1;
							offset = null;
							onLoadMore = false;
							currentMode = MODE_INIT_REFRESH;
							startInitRankListDataTask(currentMode, type, starid);
						} else {
							// Offline, the init error path is used, which clears both lists and
							// installs the error view with its tap-to-retry layout.
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);

						}

					}
				}

			} else if (intent.getAction().equals("idol_fans_rank_update_idol")) {
				// The extras describe the newly selected star. currentPager decides whether this
				// page reloads now or later.
				Logger.LOG(TAG, ">>>>>>>>>>=====idol_fans_rank_update_idol>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra != null>>>>>>");
					int currentPager = bundleExtra.getInt("currentPager");
					String starid = bundleExtra.getString("starid");
					String starName = bundleExtra.getString("starName");
					String starLogo = bundleExtra.getString("starLogo");
					int starOpen = bundleExtra.getInt("starOpen");

					Logger.LOG(TAG, ">>>>>>>>>>=====currentPager ==" + currentPager);
					Logger.LOG(TAG, ">>>>>>>>>>=====starid ==" + starid);
					Logger.LOG(TAG, ">>>>>>>>>>=====starName ==" + starName);
					Logger.LOG(TAG, ">>>>>>>>>>=====starLogo ==" + starLogo);
					Logger.LOG(TAG, ">>>>>>>>>>=====starOpen ==" + starOpen);

					// Compares the incoming id with the stored one before the stored one is
					// overwritten, ignoring case. For example, a stored "all" and an incoming
					// "123" set needUpdate to true, while "123" twice leaves it false.
					if (IdolFanRankFragmentVipRank.this.starid != null && !IdolFanRankFragmentVipRank.this.starid.equalsIgnoreCase(starid)) {
						needUpdate = true;
					} else {
						needUpdate = false;
					}

					// this star id stands for the ranking over all stars
					if (starid != null && starid.equalsIgnoreCase("18401714")) {
						IdolFanRankFragmentVipRank.this.starid = "all";
						IdolFanRankFragmentVipRank.this.starOpen = 0;
					} else {
						IdolFanRankFragmentVipRank.this.starid = starid;
						IdolFanRankFragmentVipRank.this.starOpen = starOpen;
					}

					// With currentPager 0 the list reloads at once for the new star. Any other
					// value only leaves needUpdate for a later init broadcast to act on.
					if (currentPager == 0) {
						Logger.LOG(TAG, ">>>>>>>>>>=====currentPager == IdolFanRankMain.PAGER_RANK_VIP>>>>>>");
						Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						refreshAnim.setInterpolator(new LinearInterpolator());
						refreshImageView.startAnimation(refreshAnim);

						refreshImageView.setVisibility(View.VISIBLE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);

						vipLinearLayout.setVisibility(View.GONE);
						vipOpenTextView.setVisibility(View.VISIBLE);
						vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

						if (IdolUtil.checkNet(IdolFanRankFragmentVipRank.this.context)) {

							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
								userRankArrayListTemp.clear();
							}

							page = 1;
							offset = null;
							onLoadMore = false;
							currentMode = MODE_INIT_REFRESH;
							// Passes the field, not the local starid, so the all-stars id mapped
							// above is sent as "all".
							startInitRankListDataTask(currentMode, type, IdolFanRankFragmentVipRank.this.starid);
						} else {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);

						}

					} else {
						Logger.LOG(TAG, ">>>>>>>>>>=====currentPager != IdolFanRankMain.PAGER_RANK_VIP>>>>>>");

					}

				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}

			} else if (intent.getAction().equals("idol_vip_pay_done")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====idol_vip_pay_done>>>>>>");

			} else if (intent.getAction().equals("main_fragment_master_follow_status_change_follow")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_follow_status_change_follow>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
					String userId = bundleExtra.getString("userId");

					if(userId != null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>+++++=userId != null>>>>>>");
						if(userRankArrayListTemp != null && userRankArrayListTemp.size() > 0){
							Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");
							
							for(int i = 0; i < userRankArrayListTemp.size(); i++){
								
								UserInfo userInfo = userRankArrayListTemp.get(i).getUser_info();
								
								if(userInfo != null && userInfo.get_id() != null && userInfo.get_id().equalsIgnoreCase(userId)){
									userInfo.setBi_follow(0);
									break;
								}
								
							}
							
							// The rebuild repeats the list part of INIT_RANK_DATA_DONE. It copies
							// the working list into the adapter's list, applies the footer rule
							// and ends any refresh, but leaves the VIP panel alone.
							pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

							// The adapter list is cleared and refilled instead of being replaced,
							// so it stays the same object the adapter was built with.
							if (userRankArrayList != null && userRankArrayList.size() != 0) {
								userRankArrayList.clear();
							}


							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {

								for (int i = 0; i < userRankArrayListTemp.size(); i++) {
									userRankArrayList.add(userRankArrayListTemp.get(i));
								}
							}


							// The footer is shown only above 6 rows. With 7 rows it is added once,
							// and containFooterView stops a second addFooterView. With 6 or fewer
							// it is removed.
							if(userRankArrayList != null && userRankArrayList.size() > 6){
								if(!containFooterView){
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							}else{
								listView.removeFooterView(footerView);
								containFooterView = false;
							}


							idolFanRankFragmentVipRankAdapter.setSysTime(sysTime);
							idolFanRankFragmentVipRankAdapter.setContainFooterView(containFooterView);
							idolFanRankFragmentVipRankAdapter.setUserRankArrayList(userRankArrayList);
							idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();


							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							pullToRefreshListView.onRefreshComplete();
							onLoadMore = false;
							
						}else{
							Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
						}

					}else{
						Logger.LOG(TAG, ">>>>>>+++++=userId == null>>>>>>");
					}

				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}

			}else if (intent.getAction().equals("main_fragment_master_follow_status_change_followed")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_follow_status_change_followed>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
					String userId = bundleExtra.getString("userId");

					if(userId != null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>+++++=userId != null>>>>>>");
						if(userRankArrayListTemp != null && userRankArrayListTemp.size() > 0){
							Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");

							for(int i = 0; i < userRankArrayListTemp.size(); i++){

								UserInfo userInfo = userRankArrayListTemp.get(i).getUser_info();

								if(userInfo != null && userInfo.get_id() != null && userInfo.get_id().equalsIgnoreCase(userId)){
									userInfo.setBi_follow(1);
									break;
								}

							}

							pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

							if (userRankArrayList != null && userRankArrayList.size() != 0) {
								userRankArrayList.clear();
							}


							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {

								for (int i = 0; i < userRankArrayListTemp.size(); i++) {
									userRankArrayList.add(userRankArrayListTemp.get(i));
								}
							}


							if(userRankArrayList != null && userRankArrayList.size() > 6){
								if(!containFooterView){
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							}else{
								listView.removeFooterView(footerView);
								containFooterView = false;
							}


							idolFanRankFragmentVipRankAdapter.setSysTime(sysTime);
							idolFanRankFragmentVipRankAdapter.setContainFooterView(containFooterView);
							idolFanRankFragmentVipRankAdapter.setUserRankArrayList(userRankArrayList);
							idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();


							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							pullToRefreshListView.onRefreshComplete();
							onLoadMore = false;

						}else{
							Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
						}

					}else{
						Logger.LOG(TAG, ">>>>>>+++++=userId == null>>>>>>");
					}

				} else {
					Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
				}

			}


		}
	}

	/**
	 * count is the page size sent with every request. LoadMoreRankListDataTask raises page by one,
	 * and each load-more failure lowers it again, so the next attempt asks for the same page.
	 * Every paging reset sets offset back to null.
	 */
	private int page = 1;
	private int count = 10;
	private String offset;

	/**
	 * LoadMoreRankListDataTask sets onLoadMore to true before its request, and every handler
	 * outcome except USER_UN_LOGIN clears it. The scroll listener checks it so that load-more
	 * requests do not overlap.
	 */
	private boolean onLoadMore = false;
	private boolean containFooterView = false;

	/**
	 * userRankArrayListTemp is the working copy, filled by the worker threads and patched by the
	 * follow broadcasts. userRankArrayList is the adapter's list and is rebuilt from it by
	 * copying.
	 */
	private ArrayList<UserRank> userRankArrayList = new ArrayList<UserRank>();
	private ArrayList<UserRank> userRankArrayListTemp = new ArrayList<UserRank>();

	/**
	 * Parts of emptyView. This layout becomes the list's empty view after an init error or when
	 * init returns no result, and tapping errorLinearLayout reloads.
	 */
	private LinearLayout errorLinearLayout;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private View emptyView;

	/**
	 * Parts of footerView. The load-more progress layout and the error tip swap visibility, so
	 * exactly one of them is shown after each load-more outcome.
	 */
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;

	private RelativeLayout loadMoreRelativeLayout;

	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private View footerView;

	/**
	 * Taken from the latest response, or from the cache for sysTime and currentUserInfo. The value
	 * 1 or 2 from currentUserInfo.getIs_vip chooses between the open and renewal labels.
	 */
	private String sysTime;
	private int allcount;
	private UserInfo currentUserInfo;

	private LinearLayout vipLinearLayout;
	private RelativeLayout vipRelativeLayout;
	private TextView vipOpenTextView;
	private TextView vipOpenRenewalTextView;

	private boolean loadFinish;

	/**
	 * Without arguments autoInit stays false, so this fragment waits for the init broadcast before
	 * loading.
	 */
	public static IdolFanRankFragmentVipRank newInstance() {

		IdolFanRankFragmentVipRank idolFanRankFragmentVipRank = new IdolFanRankFragmentVipRank();

		return idolFanRankFragmentVipRank;

	}

	/**
	 * The Bundle may carry the boolean "autoInit". When it is true, loading starts in
	 * onViewCreated.
	 */
	public static IdolFanRankFragmentVipRank newInstance(Bundle b) {

		IdolFanRankFragmentVipRank idolFanRankFragmentVipRank = new IdolFanRankFragmentVipRank();
		idolFanRankFragmentVipRank.setArguments(b);

		return idolFanRankFragmentVipRank;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
		return inflater.inflate(R.layout.idol_fan_rank_vip, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		// Everything here uses the application context, including the receiver registration.
		// onDestroy must therefore unregister against this same context.
		context = getActivity().getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);

		vipLinearLayout = (LinearLayout) view.findViewById(R.id.ll_vip);
		vipRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_vip);
		vipOpenTextView = (TextView) view.findViewById(R.id.tv_vip_open);
		vipOpenRenewalTextView = (TextView) view.findViewById(R.id.tv_vip_renewal);

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		// Starts in the loading state: the refresh image spins, the list is invisible, and the VIP
		// panel stays gone until the first result message.
		Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		refreshAnim.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(refreshAnim);


		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		vipLinearLayout.setVisibility(View.GONE);
		vipOpenTextView.setVisibility(View.VISIBLE);
		vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

		// Inflated once and reused. It is installed as the list's empty view only on init errors
		// and empty init results.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

		// Inflated once. It is added or removed as the row count crosses 6, and the adapter is
		// told whether it is present.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);

		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>++++++getArguments() != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
		} else {
			Logger.LOG(TAG, ">>>>>>++++++getArguments() == null>>>>>>");
		}


		// Acts only while the error tip shows and the progress layout is hidden. Online, it
		// retries the next page. Offline, the progress shows and the error tip returns after 480
		// ms, so for example a tap shows the progress briefly before the network error text
		// reappears.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreRankListDataTask(type, starid);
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

		// Runs a full first-page reload, the same sequence as the init broadcast, for taps on the
		// error view.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");

				Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				refreshAnim.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(refreshAnim);


				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				vipLinearLayout.setVisibility(View.GONE);
				vipOpenTextView.setVisibility(View.VISIBLE);
				vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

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


		// Opens the VIP center through JumpUtil, whether the label currently says open or renew.
		vipRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++vipRelativeLayout onClick>>>>>>");

				JumpUtil.jump2VipCenter();

			}
		});

		// The adapter starts with the empty userRankArrayList and a null sysTime. Later results
		// reach it through its setters followed by notifyDataSetChanged.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		idolFanRankFragmentVipRankAdapter = new IdolFanRankFragmentVipRankAdapter(context, sysTime, containFooterView, userRankArrayList);
		listView.setAdapter(idolFanRankFragmentVipRankAdapter);

		// The adapter is marked busy while touching or flinging and idle again when scrolling
		// stops. Stopping also triggers a load-more check.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					idolFanRankFragmentVipRankAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					idolFanRankFragmentVipRankAdapter.setBusy(false);
					idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();

					// getCount includes the footer when it is added, so reaching the footer starts
					// loading. For lists of 6 rows or fewer there is no footer, and reaching the
					// last row starts the load instead.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreRankListDataTask(type, starid);
							} else {
								// Offline, no request is made. onLoadMore stays false so that the
								// next idle scroll tries again.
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
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					idolFanRankFragmentVipRankAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// Pull gestures start disabled, and every branch here sets DISABLED again. The refresh
		// listeners below therefore act only if another mode is enabled on this view.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// Uses pull-down mode, so a failure only ends the refresh and toasts, and the rows
			// already shown stay.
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

			// Loads the next page. Offline, it posts the load-more network error, which also
			// lowers page by one.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					startLoadMoreRankListDataTask(type, starid);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}

			}
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");


			}
		});

		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

			}
		});


		// The five actions that MainPageReceiver handles.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_fans_rank_init_vip_rank");
		intentFilter.addAction("idol_fans_rank_update_idol");
		intentFilter.addAction("idol_vip_pay_done");
		intentFilter.addAction("main_fragment_master_follow_status_change_follow");
		intentFilter.addAction("main_fragment_master_follow_status_change_followed");
		mainPageReceiver = new MainPageReceiver();
		// From API 33 the receiver is registered as not exported. On earlier versions, senders
		// must hold the permission named in IdolBroadcastConfig. The null scheduler means
		// onReceive runs on the main thread.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainPageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainPageReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}


		// The first load runs in init mode, so a failure shows the error view rather than a toast.
		currentMode = MODE_INIT_REFRESH;

		// Setting hasInit here means a later init broadcast is treated as a repeat and reloads
		// only if needUpdate is set.
		if (autoInit) {
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			hasInit = true;
			startInitcacheDataTask();
		} else {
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

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so any exception is caught and printed.
		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the cached rows, sysTime and allcount for the current starid, plus the cached current
	 * user, on a new thread. It posts INIT_CACHE_DATA_DONE with them. cacheDataFinish is true only
	 * when the cached list is non-null and has rows.
	 */
	public void startInitcacheDataTask() {

		Thread startCacheDataThread = new Thread(new Runnable() {

			@Override
			public void run() {
				ArrayList<UserRank> uservipRankArrayListTemp = UserRankListParamSharedPreference.getInstance().getUserVipRankArrayList(context, starid);

				String sysTime = UserRankListParamSharedPreference.getInstance().getUserVipRanksysTime(context, starid);
				int allcount = UserRankListParamSharedPreference.getInstance().getUserVipRankAllcount(context, starid);

				// Assigned to the field directly from this thread. The handler later uses it to
				// choose the VIP label.
				currentUserInfo = UserRankListParamSharedPreference.getInstance().getcurrentUserInfo(context);
				Logger.LOG(TAG, ">>>>>>>++++++===currentUserInfo ==" + String.valueOf(currentUserInfo));

				boolean cacheDataFinish = false;

				if (uservipRankArrayListTemp != null && uservipRankArrayListTemp.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===uservipRankArrayListTemp ==" + uservipRankArrayListTemp);
					cacheDataFinish = true;
				} else {
					Logger.LOG(TAG, ">>>>>>>===uservipRankArrayListTemp == null>>>>>>>");
					cacheDataFinish = false;
				}


				if (cacheDataFinish) {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					if (uservipRankArrayListTemp.size() == allcount) {
						loadFinish = true;
					}
				}

				// The rows travel in the message Bundle as a Parcelable list. The handler decides
				// from cacheDataFinish whether to show them or go to the network.
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;

				Bundle data = new Bundle();
				data.putBoolean("cacheDataFinish", cacheDataFinish);
				data.putParcelableArrayList("uservipRankArrayListTemp", uservipRankArrayListTemp);
				data.putString("sysTime", sysTime);
				data.putInt("allcount", allcount);
				msg.setData(data);
				handler.sendMessage(msg);

			}
		});

		startCacheDataThread.start();

	}

	/**
	 * Each call starts a new thread. Earlier threads are not cancelled, and each one posts its own
	 * result message.
	 */
	public void startInitRankListDataTask(int mode, String type, String starid) {
		Logger.LOG(TAG, ">>>>>>++++++startInitRankListDataTask>>>>>>>>>>>>>");
		InitRankListDataTask initRankListDataTask = new InitRankListDataTask(mode, type, starid);
		initRankListDataTask.start();

	}

	/**
	 * Like the init task, it starts a new thread each time. Callers check onLoadMore before
	 * calling.
	 */
	public void startLoadMoreRankListDataTask(String type, String starid) {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreRankListDataTask>>>>>>>>>>>>>");
		LoadMoreRankListDataTask loadMoreRankListDataTask = new LoadMoreRankListDataTask(type, starid);
		loadMoreRankListDataTask.start();

	}

	/**
	 * Fetches the first page and replaces the working list with it. mode, type and starid are
	 * fixed when the task is built, while page, count and offset are read from the fragment fields
	 * when run executes.
	 */
	class InitRankListDataTask extends Thread {
		private int mode;
		private String type;
		private String starid;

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

		public InitRankListDataTask(int mode, String type, String starid) {
			this.mode = mode;
			this.type = type;
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();

			// The channel id and device identifiers come from IdolUtil on every request and are
			// passed into the request builder.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			UserRankListRequest userRankListRequest = new UserRankListRequest.Builder(channelId, imei, mac, type, starid, page, count, offset).create();

			// Results go back only through handler messages. The listener itself touches no views,
			// only the shared lists and fields.
			restHttpUtil.request(userRankListRequest, new ResponseListener<UserRankListResponse>() {

				@Override
				public void onComplete(UserRankListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse != null");

						UserRank[] userRankItemList = response.list;
						sysTime = response.sys_time;
						allcount = response.allcount;
						currentUserInfo = response.current_user;

						Logger.LOG(TAG, ">>>>>>++++++userRankItemList ==" + userRankItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
						Logger.LOG(TAG, ">>>>>>++++++currentUserInfo ==" + String.valueOf(currentUserInfo));

						// Cleared before refilling, so a non-null response replaces the previous
						// rows instead of appending to them.
						if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
							userRankArrayListTemp.clear();
						}

						if (userRankItemList != null && userRankItemList.length > 0) {

							for (int i = 0; i < userRankItemList.length; i++) {
								UserRank userRank = userRankItemList[i];

								// the first three ranks get their own item types, the rest the normal one
								if (i == 0) {
									userRank.setItemType(1);
								} else if (i == 1) {
									userRank.setItemType(2);
								} else if (i == 2) {
									userRank.setItemType(3);
								} else {
									userRank.setItemType(0);
								}

								// Ranks are numbered from 1 by position in this first page. For
								// example, the fourth entry gets rank 4 and item type 0.
								userRank.setRankNum(i + 1);

								// Tag colors 1, 2 and 3 set tag item types 0, 1 and 2. Any other
								// color leaves the tag's item type unchanged.
								UserTagTotal[] tagTotalList = userRank.getTag_list();

								if (tagTotalList != null) {
									Logger.LOG(TAG, ">>>>>>++++++tagTotalList != null >>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++tagTotalList ==" + tagTotalList);

									for (int j = 0; j < tagTotalList.length; j++) {

										UserTagTotal userTagTotal = tagTotalList[j];
										userTagTotal.getTag_value();
										int tagColor = userTagTotal.getTag_color();

										switch (tagColor) {

										case 1:
											Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_red>>>>>>");
											userTagTotal.setItemType(0);
											break;
										case 2:
											Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_yellow>>>>>>");
											userTagTotal.setItemType(1);
											break;
										case 3:
											Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_purple>>>>>>");
											userTagTotal.setItemType(2);
											break;
										default:
											break;

										}

									}

								}
								userRankArrayListTemp.add(userRank);
							}
							// Only this first page is stored, keyed by starid, together with
							// sysTime, allcount and the current user. A later
							// startInitcacheDataTask reads it back, and load-more pages are never
							// stored.
							UserRankListParamSharedPreference.getInstance().setUserVipRankArrayList(context, userRankArrayListTemp, starid);
							UserRankListParamSharedPreference.getInstance().setUserVipRanksysTime(context, sysTime, starid);
							UserRankListParamSharedPreference.getInstance().setUserVipRankAllcount(context, allcount, starid);
							UserRankListParamSharedPreference.getInstance().setcurrentUserInfo(context, currentUserInfo);
							handler.sendEmptyMessage(INIT_RANK_DATA_DONE);
						} else {

							// An empty list posts the mode's no-result code. A mode other than the
							// two known ones posts nothing.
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

				// Error codes 10094 and 10097 become network errors, and 10098 and 10099 become
				// timeouts. 10115 becomes USER_UN_LOGIN in every mode. 10096, 10114 and any other
				// code become no-result, each picked by mode.
				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());

					int errorCode = ex.getCode();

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

					case 10114:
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
					case 10115:
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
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
	 * Fetches the next page and appends it to the working list. It uses the same request builder
	 * as the init task, with page raised by one.
	 */
	class LoadMoreRankListDataTask extends Thread {
		private String type;
		private String starid;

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

		public LoadMoreRankListDataTask(String type, String starid) {
			this.type = type;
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

			// page is raised before the request. For example, page 1 becomes 2, and a failure
			// message lowers it back to 1, so the next try asks for page 2 again.
			page += 1;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			onLoadMore = true;
			UserRankListRequest userRankListRequest = new UserRankListRequest.Builder(channelId, imei, mac, type, starid, page, count, offset).create();

			restHttpUtil.request(userRankListRequest, new ResponseListener<UserRankListResponse>() {

				@Override
				public void onComplete(UserRankListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse != null");

						UserRank[] userRankItemList = response.list;
						sysTime = response.sys_time;
						allcount = response.allcount;
						currentUserInfo = response.current_user;

						Logger.LOG(TAG, ">>>>>>++++++userRankItemList ==" + userRankItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
						Logger.LOG(TAG, ">>>>>>++++++currentUserInfo ==" + String.valueOf(currentUserInfo));

						if (userRankItemList != null && userRankItemList.length > 0) {

							// Continues numbering from the rows already held. For example, 10 held
							// rows and a new page of 10 give ranks 11 to 20, and every row here
							// gets item type 0.
							int listNum = 0;
							if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {

								Logger.LOG(TAG, ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
								listNum = userRankArrayListTemp.size();

							} else {
								Logger.LOG(TAG, ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
								listNum = 0;
							}

							for (int i = 0; i < userRankItemList.length; i++) {
								UserRank userRank = userRankItemList[i];

								userRank.setItemType(0);

								userRank.setRankNum(listNum + i + 1);

								UserTagTotal[] tagTotalList = userRank.getTag_list();

								if (tagTotalList != null) {
									Logger.LOG(TAG, ">>>>>>++++++tagTotalList != null >>>>>>");
									Logger.LOG(TAG, ">>>>>>++++++tagTotalList ==" + tagTotalList);

									for (int j = 0; j < tagTotalList.length; j++) {

										UserTagTotal userTagTotal = tagTotalList[j];
										userTagTotal.getTag_value();
										int tagColor = userTagTotal.getTag_color();

										switch (tagColor) {

										case 1:
											Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_red>>>>>>");
											userTagTotal.setItemType(0);
											break;
										case 2:
											Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_yellow>>>>>>");
											userTagTotal.setItemType(1);
											break;
										case 3:
											Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_purple>>>>>>");
											userTagTotal.setItemType(2);
											break;
										default:
											break;

										}

									}

								}
								// Appended to the working list only. The handler copies it into
								// the adapter's list, and nothing here writes it to the cache.
								userRankArrayListTemp.add(userRank);
							}

							handler.sendEmptyMessage(LOAD_MORE_RANK_DATA_DONE);
						} else {
							// An empty page also ends up here at the end of the ranking. It lowers
							// page and shows the tap-to-load tip instead of progress.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}

					} else {
						Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse == null");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}

				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());

					int errorCode = ex.getCode();

					// Same code grouping as the init task, but each code maps to a single
					// load-more message whatever the mode.
					switch (errorCode) {
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

						break;
					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;

					case 10114:
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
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
	 * Turns one worker outcome into list and view updates. The init, cache and load-more success
	 * cases and the init failure cases all also set up the VIP panel.
	 */
	public void doHandlerStuff(Message msg) {

		switch (msg.what) {
		case INIT_RANK_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++加载排行数据完成>>>>");
			// Copies the fresh first page from the working list into the adapter's list, applies
			// the footer rule, and hides the spinner.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}

			if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {

				for (int i = 0; i < userRankArrayListTemp.size(); i++) {
					userRankArrayList.add(userRankArrayListTemp.get(i));
				}
			}

			if(userRankArrayList != null && userRankArrayList.size() > 6){
				if(!containFooterView){
					listView.addFooterView(footerView);
					containFooterView = true;
				}
			}else{
				listView.removeFooterView(footerView);
				containFooterView = false;
			}

			idolFanRankFragmentVipRankAdapter.setSysTime(sysTime);
			idolFanRankFragmentVipRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmentVipRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);


			// When logged in (login state 1), the panel shows. is_vip 1 shows the renewal label,
			// and is_vip 2, any other value or a null user show the open label. When logged out,
			// the panel shows with the open label.
			if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);

				if (currentUserInfo != null && currentUserInfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.INVISIBLE);
					vipOpenRenewalTextView.setVisibility(View.VISIBLE);

				} else if (currentUserInfo != null && currentUserInfo.getIs_vip() == 2) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_EXPIRE_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				} else {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo not vip>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				}


			} else {
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);
				vipOpenTextView.setVisibility(View.VISIBLE);
				vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

			}

			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;

			break;
		// Shows the cached rows straight away, then copies them into the working list. This lets
		// follow broadcasts and load-more numbering work on them.
		case INIT_CACHE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");

			Bundle bundleData = msg.getData();
			boolean isCacheDataFinish = bundleData.getBoolean("cacheDataFinish");
			// These rows come from the message Bundle, not from userRankArrayListTemp, which only
			// receives them further down.
			ArrayList<UserRank> uservipRankArrayListTemp = bundleData.getParcelableArrayList("uservipRankArrayListTemp");
			String sysTime = bundleData.getString("sysTime");
			bundleData.getInt("allcount");

			if (isCacheDataFinish) {
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

				if (userRankArrayList != null && userRankArrayList.size() != 0) {
					userRankArrayList.clear();
				}

				if (uservipRankArrayListTemp != null && uservipRankArrayListTemp.size() > 0) {

					for (int i = 0; i < uservipRankArrayListTemp.size(); i++) {
						userRankArrayList.add(uservipRankArrayListTemp.get(i));
					}
				}


				if(userRankArrayList != null && userRankArrayList.size() > 6){
					if(!containFooterView){
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}else{
					listView.removeFooterView(footerView);
					containFooterView = false;
				}


				idolFanRankFragmentVipRankAdapter.setSysTime(sysTime);
				idolFanRankFragmentVipRankAdapter.setContainFooterView(containFooterView);
				idolFanRankFragmentVipRankAdapter.setUserRankArrayList(userRankArrayList);
				idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();

				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					vipLinearLayout.setVisibility(View.VISIBLE);

					if (currentUserInfo != null && currentUserInfo.getIs_vip() == 1) {
						Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_VIP>>>>>>");
						vipOpenTextView.setVisibility(View.INVISIBLE);
						vipOpenRenewalTextView.setVisibility(View.VISIBLE);

					} else if (currentUserInfo != null && currentUserInfo.getIs_vip() == 2) {
						Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_EXPIRE_VIP>>>>>>");
						vipOpenTextView.setVisibility(View.VISIBLE);
						vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

					} else {
						Logger.LOG(TAG, ">>>>>>=====currentUserInfo not vip>>>>>>");
						vipOpenTextView.setVisibility(View.VISIBLE);
						vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

					}


				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					vipLinearLayout.setVisibility(View.VISIBLE);
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				}

				pullToRefreshListView.onRefreshComplete();

				if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
					userRankArrayListTemp.clear();
				}
				userRankArrayListTemp.addAll(userRankArrayList);

				// Refreshes from the network in pull-down mode, so a failure only ends the refresh
				// and keeps the cached rows on screen. Offline, the cached rows simply stay.
				if (IdolUtil.checkNet(context)) {

					page = 1;
					offset = null;
					onLoadMore = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitRankListDataTask(currentMode, type, starid);
				}

			} else {
				// With no cached rows it requests the first page in whatever currentMode holds.
				// Offline, it takes the init network error path.
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");

				if (IdolUtil.checkNet(context)) {
					startInitRankListDataTask(currentMode, type, starid);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}

			}

			onLoadMore = false;
			break;
		}
		// The rows already shown stay. Only the refresh indicator is ended.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			break;
		// Only jumps to the login screen. It leaves the list, paging and onLoadMore as they are.
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;

		// Undoes the page increment and swaps the footer to the network error tip. Tapping the tip
		// retries the same page.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page -= 1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			break;
		// Toasts and undoes the page increment. The tip shows the tap-to-load text rather than the
		// network error text.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page -= 1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Pull-down failure while offline: the rows shown stay and only a toast reports the error.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
		// Clears both lists and shows emptyView with the network error image and text. This path
		// is also used when an init reload finds no network before any request.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
				userRankArrayListTemp.clear();
			}

			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}

			idolFanRankFragmentVipRankAdapter.setSysTime(sysTime);
			idolFanRankFragmentVipRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmentVipRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

			idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);

				if (currentUserInfo != null && currentUserInfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.INVISIBLE);
					vipOpenRenewalTextView.setVisibility(View.VISIBLE);

				} else if (currentUserInfo != null && currentUserInfo.getIs_vip() == 2) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_EXPIRE_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				} else {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo not vip>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				}


			} else {
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);
				vipOpenTextView.setVisibility(View.VISIBLE);
				vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

			}

			onLoadMore = false;

			break;
		// Same as the init network error, but the empty view shows the timeout tap-to-retry text.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
				userRankArrayListTemp.clear();
			}

			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}

			idolFanRankFragmentVipRankAdapter.setSysTime(sysTime);
			idolFanRankFragmentVipRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmentVipRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

			idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);

				if (currentUserInfo != null && currentUserInfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.INVISIBLE);
					vipOpenRenewalTextView.setVisibility(View.VISIBLE);

				} else if (currentUserInfo != null && currentUserInfo.getIs_vip() == 2) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_EXPIRE_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				} else {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo not vip>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				}


			} else {
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);
				vipOpenTextView.setVisibility(View.VISIBLE);
				vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

			}


			onLoadMore = false;
			break;
		// Rebuilds the adapter's list from the grown working list. It passes the current
		// containFooterView without applying the more-than-6 rule again.
		case LOAD_MORE_RANK_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++++++加载更多排行数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}

			if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {

				for (int i = 0; i < userRankArrayListTemp.size(); i++) {
					userRankArrayList.add(userRankArrayListTemp.get(i));
				}
			}

			idolFanRankFragmentVipRankAdapter.setSysTime(sysTime);
			idolFanRankFragmentVipRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmentVipRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);

				if (currentUserInfo != null && currentUserInfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.INVISIBLE);
					vipOpenRenewalTextView.setVisibility(View.VISIBLE);

				} else if (currentUserInfo != null && currentUserInfo.getIs_vip() == 2) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_EXPIRE_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				} else {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo not vip>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				}


			} else {
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);
				vipOpenTextView.setVisibility(View.VISIBLE);
				vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

			}

			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;


			break;
		// Undoes the page increment so the next attempt asks for the same page. The footer shows
		// the tap-to-load tip.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page -= 1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Clears both lists and shows emptyView with the data-error image and the VIP rank text
		// instead of the network error text.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
				userRankArrayListTemp.clear();
			}

			if (userRankArrayList != null && userRankArrayList.size() != 0) {
				userRankArrayList.clear();
			}

			idolFanRankFragmentVipRankAdapter.setSysTime(sysTime);
			idolFanRankFragmentVipRankAdapter.setContainFooterView(containFooterView);
			idolFanRankFragmentVipRankAdapter.setUserRankArrayList(userRankArrayList);
			idolFanRankFragmentVipRankAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_rank_vip));
			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);

			if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);

				if (currentUserInfo != null && currentUserInfo.getIs_vip() == 1) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.INVISIBLE);
					vipOpenRenewalTextView.setVisibility(View.VISIBLE);

				} else if (currentUserInfo != null && currentUserInfo.getIs_vip() == 2) {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo.getIs_vip == UserInfo.USER_IS_EXPIRE_VIP>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				} else {
					Logger.LOG(TAG, ">>>>>>=====currentUserInfo not vip>>>>>>");
					vipOpenTextView.setVisibility(View.VISIBLE);
					vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

				}


			} else {
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				vipLinearLayout.setVisibility(View.VISIBLE);
				vipOpenTextView.setVisibility(View.VISIBLE);
				vipOpenRenewalTextView.setVisibility(View.INVISIBLE);

			}

			onLoadMore = false;
			break;

		default:
			break;
		}
	}

	/**
	 * Being a static nested class, it holds no implicit reference to the fragment. handleMessage
	 * receives the fragment from WeakReferenceHandler and passes each message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolFanRankFragmentVipRank> {

		public myHandler(IdolFanRankFragmentVipRank reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolFanRankFragmentVipRank reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created together with the fragment. The worker threads, the receiver and the listeners all
	 * post their messages to it.
	 */
	myHandler handler = new myHandler(this);

}
