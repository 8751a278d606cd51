/*
 * Shows the stored user's live trailer entries in a pull-to-refresh list. The list is seeded from
 * a preference cache, refreshed page by page from the server, and kept in step with create, edit
 * and delete broadcasts. Plain threads fill idolLiveDataArrayListTemp, sysTime and page, then post
 * a message code to handler; its doHandlerStuff copies the working list into
 * idolLiveDataArrayList, the list the adapter shows, and switches between spinner, list, empty
 * view and load-more footer. A trailer with a local image is rotated, saved and uploaded before
 * the update request, with up to three upload retries. Entries whose _id starts with "fake_" are
 * local placeholders: the cache load may strip them, pull-down refresh keeps them, and the update
 * task sends them without an id.
 */
package com.ixrivex.android.activity.main.userlive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListResponse;
import com.ixrivex.android.apis.IdolUserLiveDeleteRequest;
import com.ixrivex.android.apis.IdolUserLiveDeleteResponse;
import com.ixrivex.android.apis.IdolUserLiveUpdateRequest;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.UploadVideoImgResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.beanrequest.JsonUtils;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserLiveListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment listing the user's live trailers.
 */
public class UserLiveNewActivityFragmentTrailer extends BaseFragment {
	private static final String TAG = "UserLiveNewActivityFragmentTrailer";

	/**
	 * Message codes posted to handler and dispatched by the switch in doHandlerStuff. Every code
	 * in this class has a distinct value, which that switch relies on. The two INIT_VIDEO_LIVE_NEW
	 * codes report the result of the update request sent by InitVideoLiveNewDataTask, whether it
	 * started from a publish, add or edit broadcast.
	 */
	public static final int INIT_VIDEO_LIVE_NEW_DONE = 1470741;
	public static final int INIT_VIDEO_LIVE_NEW_FAIL = 1470748;

	/**
	 * Results of the delete request. doHandlerStuff only logs them: the entry has already been
	 * taken out of the working list by the receiver before the server answers, and neither outcome
	 * changes the list.
	 */
	private static final int INIT_VIDEO_LIVE_REMOVE_DONE = 104771;
	private static final int INIT_VIDEO_LIVE_REMOVE_FAIL = 104778;

	/**
	 * Results of fetching one entry in startInitIdolLive. Both cases broadcast the hide action
	 * that undoes the show broadcast sent before the fetch; only the success case also opens the
	 * entry.
	 */
	private static final int REFRESH_MAIN_PAY_LIVE_DONE = 140741;
	private static final int REFRESH_MAIN_PAY_LIVE_FAIL = 140747;

	/**
	 * Modes of InitMainDataTask. Init clears the working list before adding the server page.
	 * Pull-down keeps "fake_" entries in front of the new page. Each mode routes its failures to
	 * its own message codes.
	 */
	private final static int MODE_INIT_REFRESH = 10;
	private final static int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Posted once by startInitcacheDataTask, with the cached list and a cacheDataFinish flag in
	 * the message data.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10476;

	/**
	 * Outcome codes for the three kinds of load. The INIT_ codes replace the list with the empty
	 * view. The PULL_TO_REFRESH_ and ON_REFRESH_ codes keep the shown list and only end the
	 * refresh or show a toast. The LOAD_MORE_ codes step page back by one and show the
	 * tap-to-retry tip in the footer.
	 */
	private final static int INIT_LIST_DATA_DONE = 10477;
	private final static int LOAD_MORE_LIST_DATA_DONE = 10478;
	private final static int INIT_NO_RESULT = 1007;
	private final static int PULL_TO_REFRESH_NO_RESULT = 1077;
	private final static int LOAD_MORE_NO_RESULT = 1078;
	private final static int INIT_NETWORK_ERROR = 1014;
	private final static int ON_REFRESH_NETWORK_ERROR = 1047;
	private final static int LOAD_MORE_NETWORK_ERROR = 1087;
	private final static int INIT_TIMEOUT_ERROR = 1089;
	private final static int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private final static int LOAD_MORE_TIMEOUT_ERROR = 1069;
	/**
	 * Posted for server code 10115. doHandlerStuff has no case for this value, so it falls to
	 * default and changes nothing on screen.
	 */
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Posted when the image upload throws, or returns no getC480x270_pic url. The message carries
	 * the entry, and doHandlerStuff starts the upload again while uploadRetry is below
	 * UPLOAD_RETRY_TIME.
	 */
	public static final int PUBLISH_FAIL_FOR_PHOTO_UPLOAD = 10190;
	/**
	 * Counts retries after the first attempt, so a trailer gets at most four upload attempts.
	 * Failures move uploadRetry 0 to 1, 1 to 2 and 2 to 3, each starting a new upload. The fourth
	 * failure finds 3, resets the counter to 0 and reports INIT_VIDEO_LIVE_NEW_FAIL.
	 */
	private static final int UPLOAD_RETRY_TIME = 3;

	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Kept INVISIBLE while the spinning refreshImageView shows. It is made visible by the handler
	 * cases that finish a full load or show the empty view.
	 */
	private PullToRefreshListView pullToRefreshListView;

	/**
	 * Error page that the INIT_ failure cases pass to setEmptyView. Each case sets its own image
	 * and text. A tap on errorLinearLayout inside it starts a fresh init load from page 1.
	 */
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;
	
	/**
	 * Load-more row, attached to the list only while more than six entries are shown. Wherever
	 * loadMoreLinearLayout (progress) and loadMoreErrorTipLinearLayout (retry tip) change, one is
	 * set VISIBLE and the other INVISIBLE together, so the row shows either progress or the tip.
	 */
	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	
	private ListView listView;
	private UserLiveNewActivityFragmentTrailerAdapter userLiveNewActivityFragmentTrailerAdapter;
	private RestHttpUtil restHttpUtil;
	/**
	 * Mode of the last InitMainDataTask started from this class; 10 is MODE_INIT_REFRESH.
	 */
	private int currentMode = 10;
	
	private ImageView refreshImageView;

	private ImageManager imageManager;
	
	/**
	 * Server time from the last list response, or from the cache on startup. It is handed to the
	 * adapter with every list update. Background threads write it and the handler reads it.
	 */
	private String sysTime;
	
	
	/**
	 * List the adapter shows. Only doHandlerStuff changes it, always by clearing it and then, when
	 * there is data, copying idolLiveDataArrayListTemp into it in order.
	 */
	private ArrayList<IdolLive> idolLiveDataArrayList = new ArrayList<IdolLive>();
	/**
	 * Working list. Loads, receivers and the update task add, remove or patch entries here, then
	 * post a message so the handler copies it into idolLiveDataArrayList. This list is also what
	 * InitMainDataTask and the update task write to the preference cache.
	 */
	private ArrayList<IdolLive> idolLiveDataArrayListTemp = new ArrayList<IdolLive>();
	
	
	
	
	/**
	 * Loaded from preferences together with the cached list. When true and the cache had data, the
	 * handler turns on pull-down and puts the list into its refreshing state after showing the
	 * cached rows. Both branches of that handler case store true afterwards.
	 */
	private boolean needInitPulltorefresh = true;


	/**
	 * Guard that keeps a second load-more from starting while one is running.
	 * startLoadMoreMainDataTask sets it, and every load-more outcome case in doHandlerStuff clears
	 * it, as do the init and pull-down outcome cases.
	 */
	private boolean onLoadMore = false;
	/**
	 * Tracks whether footerView is attached, so addFooterView is called once however many times
	 * the list is rebuilt above six entries.
	 */
	private boolean containFooterView = false;

	/**
	 * Page number of the last list request, starting at 1. LoadMoreMainDataTask raises it before
	 * asking, and the load-more failure cases lower it, so a failed page 2 is asked for again on
	 * the next try. Every init and pull-down start sets it back to 1.
	 */
	private int page = 1;
	/**
	 * Number of entries asked for per page, sent with each list request.
	 */
	private int count = 10;

	private int uploadRetry = 0;
	
	/**
	 * From the "autoInit" argument. When true, onViewCreated starts the cache load. When false, or
	 * with no arguments, loading waits for the "user_live_new_trailer_init" broadcast.
	 */
	private boolean autoInit;
	
	private MainPageReceiver mainPageReceiver;
	/**
	 * Set by the first init broadcast so later init broadcasts do not load the cache again. The
	 * autoInit path in onViewCreated does not set it.
	 */
	private boolean hasInit;
	
	
	/**
	 * Which screen opened this fragment, read from the "from" argument, with 100747 (logged as
	 * FROM_USER_MAIN_VIDEO_LIVE) as default. It selects which cache branches strip "fake_"
	 * entries, and which toast text INIT_VIDEO_LIVE_NEW_FAIL shows.
	 */
	private int from = 100747;

	/**
	 * Creates the fragment without arguments, so from stays 100747, autoInit stays false, and
	 * nothing loads until the init broadcast arrives.
	 */
	public static UserLiveNewActivityFragmentTrailer newInstance() {
		return new UserLiveNewActivityFragmentTrailer();
	}

	/**
	 * The bundle may carry an int "from" and a boolean "autoInit"; onViewCreated reads both. A
	 * missing "autoInit" reads as false.
	 */
	public static UserLiveNewActivityFragmentTrailer newInstance(
			Bundle arguments) {
		UserLiveNewActivityFragmentTrailer userLiveNewActivityFragmentTrailer = new UserLiveNewActivityFragmentTrailer();
		userLiveNewActivityFragmentTrailer.setArguments(arguments);
		return userLiveNewActivityFragmentTrailer;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates the layout. All view lookup, listeners and receiver registration happen in
		// onViewCreated, which needs this tree.
		View contentView = inflater.inflate(
				R.layout.activity_user_live_new_fragment_trailer, container, false);
		return contentView;
	}

	@Override
	public void onViewCreated(View contentView, Bundle savedInstanceState) {
		super.onViewCreated(contentView, savedInstanceState);
		// The hosting activity, kept as a field. The threads, the receiver and the handler use it
		// for resources, preferences, network checks and broadcasts.
		this.context = getActivity();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.density = dm.density;
		this.deviceWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		this.deviceHeight = getActivity().getWindowManager()
				.getDefaultDisplay().getHeight();
		
		this.imageManager = IdolApplication.getImageLoader();
	

		// Without arguments, from and autoInit keep their field defaults.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
			from = getArguments().getInt("from", 100747);
			autoInit = getArguments().getBoolean("autoInit");
			
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++from ==" + from);
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++autoInit ==" + autoInit);
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
		}
		
		
		pullToRefreshListView = (PullToRefreshListView) contentView
				.findViewById(R.id.pull_refresh_list);

		refreshImageView = (ImageView) contentView.findViewById(R.id.imgv_refresh);

		// Shared client through which every request in the task classes is sent. Each task passes
		// a ResponseListener whose onComplete or onRestException posts the outcome to handler.
		restHttpUtil = RestHttpUtil.getInstance(context);

		// The spinner starts at once and the list stays INVISIBLE. The first handler case that
		// ends a load stops the animation and shows the list or the empty view.
		Animation refreshAnimation = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator refreshAnimationLinearInterpolator = new LinearInterpolator();
		refreshAnimation.setInterpolator(refreshAnimationLinearInterpolator);
		refreshImageView.startAnimation(refreshAnimation);
		refreshImageView.setVisibility(View.VISIBLE);

		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// Inflated without a parent. It reaches the screen only when an INIT_ failure case passes
		// it to setEmptyView.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error,
				null);

		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);

		emptyImageView = (ImageView) emptyView
				.findViewById(R.id.imgv_error_tip);

		errorLinearLayout = (LinearLayout) emptyView
				.findViewById(R.id.ll_error);

		// Inflated without a parent and attached later through addFooterView, once more than six
		// entries are shown.
		footerView = LayoutInflater.from(context).inflate(
				R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView
				.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView
				.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView
				.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView
				.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView
				.findViewById(R.id.tv_error_tip);
		// Tap-to-retry on the footer tip after a failed or empty load-more.
		loadMoreErrorTipLinearLayout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG,
								">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
						// Acts only while the tip is showing and the progress row is hidden; taps
						// while progress is showing are ignored.
						if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
								&& loadMoreErrorTipLinearLayout
										.getVisibility() == View.VISIBLE) {
							loadMoreLinearLayout.setVisibility(View.VISIBLE);
							loadMoreErrorTipLinearLayout
									.setVisibility(View.INVISIBLE);
							// With network, onLoadMore is cleared first, so the guard below always
							// passes and the next page is asked for at once.
							if (IdolUtil.checkNet(context)) {
								onLoadMore = false;
								loadMoreLinearLayout
										.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout
										.setVisibility(View.INVISIBLE);
								
								if (!onLoadMore) {
									Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
									startLoadMoreMainDataTask();
								} else {
									Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
								}
							} else {
								// Without network, the progress row stays visible for 480 ms, then
								// the tip comes back with the network error text.
								onLoadMore = false;
								handler.postDelayed(
										new Runnable() {
											public void run() {
												loadMoreLinearLayout
														.setVisibility(View.INVISIBLE);
												loadMoreErrorTipLinearLayout
														.setVisibility(View.VISIBLE);
												loadMoreErrorTipTextView
														.setText(context
																.getResources()
																.getString(
																		R.string.idol_on_network_error));
											}
										},
										480L);
							}
						}
					}
				});

		// Retries the first load from page 1. It shows the spinner and hides the list, then either
		// starts an init-mode InitMainDataTask or, offline, posts INIT_NETWORK_ERROR at once,
		// which brings the error page back.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation refreshAnimation = AnimationUtils.loadAnimation(
						context, R.anim.refresh_anim);
				LinearInterpolator refreshAnimationLinearInterpolator = new LinearInterpolator();
				refreshAnimation
						.setInterpolator(refreshAnimationLinearInterpolator);
				refreshImageView.startAnimation(refreshAnimation);
				refreshImageView.setVisibility(View.VISIBLE);

				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {
					page = 1;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitMainDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		// The inner ListView gets no divider and a transparent cache hint and selector. The
		// adapter is bound here once to idolLiveDataArrayList; later updates hand it the list
		// through setIdolLiveItemList.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0x00000000);
		listView.setSelector(new ColorDrawable(0x00000000));

		userLiveNewActivityFragmentTrailerAdapter = new UserLiveNewActivityFragmentTrailerAdapter(
				context, this, idolLiveDataArrayList);
		listView.setAdapter(userLiveNewActivityFragmentTrailerAdapter);
		// The adapter's busy flag is set while the user drags or flings and cleared when scrolling
		// stops. The list is then redrawn, and a load-more may start.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					userLiveNewActivityFragmentTrailerAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					userLiveNewActivityFragmentTrailerAdapter.setBusy(false);
					userLiveNewActivityFragmentTrailerAdapter
							.notifyDataSetChanged();

					// 判断是否滚动到底部（拉到bottom）
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						// Checked so that a scroll stop during a running load-more does not start
						// a second request for the same page.
						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							if (IdolUtil.checkNet(context)) {
								loadMoreLinearLayout
										.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout
										.setVisibility(View.INVISIBLE);

								startLoadMoreMainDataTask();
							} else {
								// Offline, no request is made. The footer shows the tip with the
								// network error text, and a tap on it retries.
								onLoadMore = false;

								loadMoreLinearLayout
										.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout
										.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView
										.setText(context
												.getResources()
												.getString(
														R.string.idol_on_network_error));
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					userLiveNewActivityFragmentTrailerAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// Pull is off until data arrives. In this class the mode is only ever set to DISABLED or
		// PULL_FROM_START, so load-more is driven by the scroll listener and the footer tap.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Restarts from page 1 in pull-down mode, which keeps "fake_" entries.
						// Offline it posts ON_REFRESH_NETWORK_ERROR, which ends the refresh and
						// shows a toast but leaves the list as it is.
						Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
						if (IdolUtil.checkNet(context)) {
							page = 1;
							onLoadMore = false;
							currentMode = MODE_PULL_DOWN_REFRESH;
							startInitMainDataTask(currentMode);
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Unlike the scroll path, this does not check onLoadMore first;
						// startLoadMoreMainDataTask sets the flag itself.
						Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
						if (IdolUtil.checkNet(context)) {
							startLoadMoreMainDataTask();
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						}
					}
				});

		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
					}
				});

		pullToRefreshListView
				.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

					}
				});

		// Init starts the cache load once. Publish and add upload the image and send the trailer.
		// Edit sends an update and patches the matching entry. Delete sends a delete and drops the
		// entry. The last four act on the entry only for type "2".
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("user_live_new_trailer_init");
		intentFilter.addAction("user_live_new_trailer_publish_confirm");
		intentFilter.addAction("user_live_new_trailer_add_confirm");
		intentFilter.addAction("user_live_new_trailer_edit_confirm");
		intentFilter.addAction("user_live_new_trailer_delete_confirm");
		mainPageReceiver = new MainPageReceiver();
		// RECEIVER_NOT_EXPORTED is accepted from API 33 (TIRAMISU). Passing it keeps other apps
		// from sending these five actions to the receiver. Older releases use the signature
		// permission instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainPageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainPageReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		
		// With autoInit false, the first "user_live_new_trailer_init" broadcast starts the same
		// cache load instead.
		if(autoInit){
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			startInitcacheDataTask();
		}else{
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
		try{
			if(mainPageReceiver != null){
				context.unregisterReceiver(mainPageReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Handles the broadcasts from the screens that create, edit or delete trailers, and from the
	 * host that asks for the first load. Each branch after init reads "type" plus an "idolLive"
	 * parcelable or an "_id" string from the extras, and only logs when the extras are missing.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("user_live_new_trailer_init")) {
				Logger.LOG(TAG,
						">>>>>>>++++++++MainPageReceiver - user_live_new_trailer_init>>>>>>>");
				// Only the first init broadcast loads the cache; later ones are ignored.
				if(!hasInit){
					hasInit = true;
					startInitcacheDataTask();
				}
			} else if (intent
					.getAction()
					.equals("user_live_new_trailer_publish_confirm")) {
				Logger.LOG(
						TAG,
						">>>>>>>++++++++MainPageReceiver - user_live_new_trailer_publish_confirm>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String type = bundleExtra.getString("type");
					IdolLive idolLive = (IdolLive) bundleExtra
							.getParcelable("idolLive");
					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);

					// Only type "2", logged as the trailer type, is handled. The image must be
					// non-empty and not the text "null", and so must start_time, before the upload
					// starts. The list is not touched here; it changes only if the update task
					// later finds an entry with the same id.
					if (type != null && type.equalsIgnoreCase("2")) {
						Logger.LOG(TAG,
								">>>>>>++++++type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_TRAILER ==");
						
						if (idolLive != null && idolLive.getImg() != null
								&& !idolLive.getImg().equalsIgnoreCase("")
								&& !idolLive.getImg().equalsIgnoreCase("null")) {
							if (idolLive != null && idolLive.getStart_time() != null
									&& !idolLive.getStart_time().equalsIgnoreCase("")
									&& !idolLive.getStart_time().equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++idolLive.getStart_time != null>>>>>>");
								startUploadVideoImgTask(idolLive);
							}
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			} else if (intent
					.getAction().equals("user_live_new_trailer_add_confirm")) {
				Logger.LOG(TAG,
						">>>>>>>++++++++MainPageReceiver - user_live_new_trailer_add_confirm>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String type = bundleExtra.getString("type");
					IdolLive idolLive = (IdolLive) bundleExtra
							.getParcelable("idolLive");
					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);

					if (type != null && type.equalsIgnoreCase("2")) {
						Logger.LOG(TAG,
								">>>>>>++++++type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_TRAILER ==");
						
						// Same checks as publish. The upload runs on its own thread, so the list
						// insert below does not wait for it.
						if (idolLive != null && idolLive.getImg() != null
								&& !idolLive.getImg().equalsIgnoreCase("")
								&& !idolLive.getImg().equalsIgnoreCase("null")) {
							if (idolLive != null && idolLive.getStart_time() != null
									&& !idolLive.getStart_time().equalsIgnoreCase("")
									&& !idolLive.getStart_time().equalsIgnoreCase("null")) {
								Logger.LOG(TAG,
										">>>>>>++++++idolLive.getStart_time != null>>>>>>");
								startUploadVideoImgTask(idolLive);
							}
						}

						// Inserts the entry at the top unless an entry with the same _id, compared
						// ignoring case, is already in the working list.
						if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
							boolean isExistIdolLive = false;
							for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
								IdolLive idolLiveNew = idolLiveDataArrayListTemp.get(i);
								if (idolLiveNew != null && idolLiveNew.get_id() != null && idolLive != null
										&& idolLive.get_id() != null) {
									if (idolLiveNew.get_id().equalsIgnoreCase(idolLive.get_id())) {
										isExistIdolLive = true;
									}
								}
							}

							if (!isExistIdolLive) {
								idolLiveDataArrayListTemp.add(0, idolLive);
							}
						} else {
							// An empty working list is replaced by a new one that holds only this
							// entry.
							idolLiveDataArrayListTemp = new ArrayList<IdolLive>();
							idolLiveDataArrayListTemp.add(0, idolLive);
						}
					}
					
					// Posted whatever the type. An empty working list turns into the empty view;
					// otherwise the shown list is rebuilt from the working list.
					if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
						handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
					} else {
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			} else if (intent
					.getAction()
					.equals("user_live_new_trailer_edit_confirm")) {
				Logger.LOG(TAG,
						">>>>>>>++++++++MainPageReceiver - user_live_new_trailer_edit_confirm>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String type = bundleExtra.getString("type");
					IdolLive idolLiveEdit = (IdolLive) bundleExtra
							.getParcelable("idolLive");
					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++idolLiveEdit ==" + idolLiveEdit);
					// The update request starts before the local patch. The patch copies every
					// field of the edited entry into the matching list entry in place, so the row
					// changes without waiting for the server, and the server's reply later
					// overwrites those fields again.
					if (type != null && type.equalsIgnoreCase("2")) {
						Logger.LOG(TAG,
								">>>>>>++++++type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_TRAILER ==");
						startInitVideoLiveNewDataTask(idolLiveEdit);
						if(idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0){
							for(int i = 0; i  < idolLiveDataArrayListTemp.size(); i++){
								IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
								// Ids are compared ignoring case. Entries whose id is empty or the
								// text "null" never match, and only the first match is changed.
								if(idolLiveEdit != null && idolLiveEdit.get_id() != null
										&& idolLive != null
										&& idolLive.get_id() != null
										&& !idolLive.get_id().equalsIgnoreCase("")
										&& !idolLive.get_id().equalsIgnoreCase("null")
										&& idolLive.get_id().equalsIgnoreCase(idolLiveEdit.get_id())){
									Logger.LOG(TAG, ">>>>>>++++++++++++idolLive ==" + idolLive);
									idolLive.setStar(idolLiveEdit.getStar());
									idolLive.setStart_time_str(idolLiveEdit.getStart_time_str());
									idolLive.setStart_time(idolLiveEdit.getStart_time());
									idolLive.setStar_tag(idolLiveEdit.getStar_tag());
									idolLive.setIs_pay(idolLiveEdit.getIs_pay());
									idolLive.set_id(idolLiveEdit.get_id());
									idolLive.setChatroom_total(idolLiveEdit.getChatroom_total());
									idolLive.setCircle_time(idolLiveEdit.getCircle_time());
									idolLive.setClose_image(idolLiveEdit.getClose_image());
									idolLive.setClose_voice(idolLiveEdit.getClose_voice());
									idolLive.setComment_num(idolLiveEdit.getComment_num());
									idolLive.setEnd_time(idolLiveEdit.getEnd_time());
									idolLive.setExpire(idolLiveEdit.getExpire());
									idolLive.setFc_pay(idolLiveEdit.getFc_pay());
									idolLive.setHtml_text(idolLiveEdit.getHtml_text());
									idolLive.setTitle(idolLiveEdit.getTitle());
									idolLive.setImg(idolLiveEdit.getImg());
									idolLive.setVod_url(idolLiveEdit.getVod_url());
									idolLive.setView_num(idolLiveEdit.getView_num());
									idolLive.setVideoid(idolLiveEdit.getVideoid());
									idolLive.setIntroduction_url(idolLiveEdit.getIntroduction_url());
									idolLive.setVideo_plan(idolLiveEdit.getVideo_plan());
									idolLive.setVideo_length(idolLiveEdit.getVideo_length());
									idolLive.setIs_pay(idolLiveEdit.getIs_pay());
									idolLive.setAuthor(idolLiveEdit.getAuthor());
									idolLive.setLive_type(idolLiveEdit.getLive_type());
									idolLive.setLive_status(idolLiveEdit.getLive_status());
									idolLive.setLike_num(idolLiveEdit.getLike_num());
									idolLive.setLive_stream(idolLiveEdit.getLive_stream());
									idolLive.setShare_url(idolLiveEdit.getShare_url());
									idolLive.setOnline_num(idolLiveEdit.getOnline_num());
									idolLive.setOrientation(idolLiveEdit.getOrientation());
									idolLive.setUlist(idolLiveEdit.getUlist());
									idolLive.setPage_url(idolLiveEdit.getPage_url());
									idolLive.setPrice(idolLiveEdit.getPrice());
									idolLive.setPush_host(idolLiveEdit.getPush_host());
									idolLive.setPush_hub(idolLiveEdit.getPush_hub());
									idolLive.setPush_key(idolLiveEdit.getPush_key());
									idolLive.setPush_title(idolLiveEdit.getPush_title());
									
									break;
								}		
							}
						}
						
						if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
							handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
						} else {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
						
						// Passes the edited entry on as
						// "user_live_new_more_dialog_on_update_data". setPackage limits delivery
						// to receivers in this app's package.
						Intent intent_ = new Intent();
						intent_.setAction("user_live_new_more_dialog_on_update_data");
						intent_.setPackage(UserLiveNewActivityFragmentTrailer.this.context.getPackageName());
						Bundle bundle_ = new Bundle();
						bundle_.putString("type",type);
						bundle_.putParcelable("idolLive", idolLiveEdit);
						intent_.putExtras(bundle_);
						UserLiveNewActivityFragmentTrailer.this.context.sendBroadcast(intent_);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			}else if (intent
					.getAction()
					.equals("user_live_new_trailer_delete_confirm")) {
				Logger.LOG(TAG,
						">>>>>>>++++++++MainPageReceiver - user_live_new_trailer_delete_confirm>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					String type = bundleExtra.getString("type");
					String _id = bundleExtra.getString("_id");
					Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
					Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
					// The delete request and the local removal start together; the list does not
					// wait for or depend on the server's answer.
					if (type != null && type.equalsIgnoreCase("2")) {
						Logger.LOG(TAG,
								">>>>>>++++++type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_TRAILER ==");
						startInitUserLiveRemoveDataTask(_id);
						if(idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0){
							for(int i = 0; i  < idolLiveDataArrayListTemp.size(); i++){
								IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
								// Only the first entry whose id matches, ignoring case and not
								// empty or "null", is removed.
								if(idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")
										&& idolLive.get_id().equalsIgnoreCase(_id)){
									Logger.LOG(TAG, ">>>>>>++++++++++++idolLive ==" + idolLive);
									idolLiveDataArrayListTemp.remove(i);
									break;
								}		
							}
						}
						
						if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
							handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
						} else {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			}
		}
	}
	
	/**
	 * On a new thread, reads the cached list, sysTime and the pull-to-refresh flag, removes
	 * "fake_" entries when from requires it, and hands the result to the handler as
	 * INIT_CACHE_DATA_DONE. cacheDataFinish is true only when the cache held at least one entry;
	 * otherwise the handler falls back to a network load.
	 */
	public void startInitcacheDataTask(){
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		new Thread(new Runnable() {
			public void run() {
				ArrayList<IdolLive> idolLiveDataArrayListCache = UserLiveListParamSharedPreference.getInstance().getUserLiveTrailerList(context);
				sysTime = UserLiveListParamSharedPreference.getInstance().getUserLiveTrailerListsysTime(context);
				needInitPulltorefresh = UserLiveListParamSharedPreference.getInstance().getUserLiveTrailerListInitPullTorefresh(context);

				boolean cacheDataFinish = false;
				if (idolLiveDataArrayListCache != null
						&& idolLiveDataArrayListCache.size() > 0) {
					Logger.LOG(TAG,
							">>>>>>>===idolLiveDataArrayListTemp ==" + idolLiveDataArrayListCache);
					
					
					// For 100741 and 100748 the cached "fake_" entries are kept. For 100747,
					// 100749 and any other value they are removed, and the cleaned list is written
					// back to the cache.
					if (from == 100741) {
						Logger.LOG(TAG, ">>>>>>++++++from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE>>>>>>");
					}else if (from == 100747) {
						Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE>>>>>>");
						for(int i = 0; i < idolLiveDataArrayListCache.size();i++){
							IdolLive idolLive = idolLiveDataArrayListCache.get(i);
							// After a removal, i is stepped back so the entry that moved into slot
							// i is checked too. For [fake_a, fake_b, x]: i=0 removes fake_a and
							// goes to -1, then 0 again removes fake_b, then x at 0 is kept.
							if(idolLive != null && idolLive.get_id() != null && idolLive.get_id().startsWith("fake_")){
								idolLiveDataArrayListCache.remove(i);
								i--;
							}
						}
						
						UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerList(context, idolLiveDataArrayListCache);
					}else if(from == 100748){
						Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO>>>>>>");
					}else if (from == 100749) {
						Logger.LOG(TAG, ">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE_EDIT>>>>>>");

						for(int i = 0; i < idolLiveDataArrayListCache.size();i++){
							IdolLive idolLive = idolLiveDataArrayListCache.get(i);
							if(idolLive != null && idolLive.get_id() != null && idolLive.get_id().startsWith("fake_")){
								idolLiveDataArrayListCache.remove(i);
								i--;
							}
						}
						
						UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerList(context, idolLiveDataArrayListCache);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
						
						for(int i = 0; i < idolLiveDataArrayListCache.size();i++){
							IdolLive idolLive = idolLiveDataArrayListCache.get(i);
							if(idolLive != null && idolLive.get_id() != null && idolLive.get_id().startsWith("fake_")){
								idolLiveDataArrayListCache.remove(i);
								i--;
							}
						}
						
						UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerList(context, idolLiveDataArrayListCache);
					}
					
					
					cacheDataFinish = true;
				} else {
					Logger.LOG(TAG,
							">>>>>>>===idolLiveDataArrayListTemp ==null>>>>>>");
				}

				// The list travels in the Bundle with the flag. When the flag is false, the
				// handler never reads the list.
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("idolLiveDataArrayListTemp", idolLiveDataArrayListCache);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * Opens one trailer by id. For a usable id and a working network it broadcasts the show action
	 * and fetches the entry; the handler later hides the background and opens the entry, or only
	 * hides it on failure. A null, empty or "null" id, or no network, does nothing.
	 */
	public void startInitIdolLive(String _id) {
		if(_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")){
			if (IdolUtil.checkNet(context)) {
				Intent intent = new Intent();
				intent.setAction("show_idol_user_live_main_transparent_background");
				context.sendBroadcast(intent);
				startInitPayLiveDataTask(_id);
			}
		}
	}
	
	/**
	 * On a new thread, prepares the trailer image for the update request. An http or https url
	 * goes straight to startInitVideoLiveNewDataTask. A local file is resized, turned by its EXIF
	 * angle, saved, uploaded and replaced by the returned getC480x270_pic url before the update is
	 * sent.
	 */
	private void startUploadVideoImgTask(final IdolLive idolLive){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
				String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
		        String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
		        
		        // Channel, IMEI and MAC values go with the upload as its parameter map.
		        HashMap<String, String> requestParameters = new HashMap<String, String>();
		        requestParameters.put("channelId", channelId);
		        requestParameters.put("imei", imei);
		        requestParameters.put("mac", mac);
	
		        Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg ==" + idolLive.getImg());
				// A remote image is used as is; a local one is uploaded first
				if (idolLive != null
						&& idolLive.getImg() != null && idolLive.getImg().startsWith("http://")) {
					Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg.startsWith(\"http://\") ==");
					startInitVideoLiveNewDataTask(idolLive);
				}else if(idolLive != null
						&& idolLive.getImg() != null && idolLive.getImg().startsWith("https://")){
					Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg.startsWith(\"https://\") ==");
					startInitVideoLiveNewDataTask(idolLive);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg local ==");
					if (idolLive != null && idolLive.getImg() != null) {
						Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg!= null ==");
						// A path that does not exist, or a null image, posts
						// INIT_VIDEO_LIVE_NEW_FAIL directly, without going through the retry
						// count.
						if(new File(idolLive.getImg()).exists()){
							Logger.LOG(TAG, ">>>>>>++++++file != null ==");
							Bitmap bitmap = ThumbnailUtil.getInstance().getThumbnail(idolLive.getImg(), -1, 720, 1280);  

							// The thumbnail is copied into a new bitmap turned by the EXIF value.
							// Matrix.setRotate reads it as degrees, so 90 turns the image a
							// quarter turn and 0 leaves it as it is.
							int exifRotateDegree = ExifUtil.getOrientation(idolLive.getImg()).getOrientation();
							Logger.LOG(TAG, ">>>>>>++++++exifRotateDegree>>>>>" + exifRotateDegree);
							Matrix imageMatrix = new Matrix();
							imageMatrix.setRotate(exifRotateDegree);
							bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), imageMatrix, true);

							imageManager.put("live_photo_", bitmap);
							
							String dirpath = IdolGlobalConfig.IDOL_LIVE_PUBLISH_PHOTO_PATH;
							// The file gets its name from RandomNumUtil.random7 inside
							// IDOL_LIVE_PUBLISH_PHOTO_PATH, and 85 is passed to saveBitmap. A
							// null, empty or "null" path posts INIT_VIDEO_LIVE_NEW_FAIL.
							String filename = RandomNumUtil.random7();
							String path = BitmapUtil.getInstance(context).saveBitmap(filename, dirpath, bitmap, 85);
							Logger.LOG(TAG, ">>>>>>++++++\u65b0\u56fe\u7247\u7684\u8def\u5f84 path=="+path);
							if(path != null && !path.equalsIgnoreCase("") && !path.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++path != null>>>>>>");
								
								// From here on, the entry's img is the saved file. A retry after a
								// failed upload therefore starts again from this file rather than
								// the original photo.
								idolLive.setImg(path);
								
								try{
									// The server's reply is read as JSON into
									// UploadVideoImgResponse. The progress callbacks only log.
									String top_ticket_JsonString = HttpUtility.getInstance().executeUploadTask("http://update.example/api_video.php?action=update_video_img", requestParameters, idolLive.getImg(), "image",new FileUploaderHttpHelper.ProgressListener() {
										
										@Override
										public void waitServerResponse() {
											Logger.LOG(TAG, ">>>>\u7b49\u5f85\u670d\u52a1\u5668\u53cd\u9988...>>>>");
										}
										
										@Override
										public void transferred(long transferred, long total) {
	
										}
										
										@Override
										public void completed() {
											Logger.LOG(TAG, ">>>>\u4e0a\u4f20\u5b8c\u6210>>>>");
										}
									});
									Logger.LOG(TAG, ">>>>++++++\u4e0a\u4f20\u5b8c\u6210>>>>" + top_ticket_JsonString);
									
									UploadVideoImgResponse uploadVideoImgResponse = JsonUtils.parse(top_ticket_JsonString, UploadVideoImgResponse.class);
									// Success needs a non-null response whose img_url holds a
									// getC480x270_pic value. Anything else, or any exception from
									// the upload or the parse, posts PUBLISH_FAIL_FOR_PHOTO_UPLOAD
									// with the entry, so doHandlerStuff can retry.
									if(uploadVideoImgResponse != null
											&& uploadVideoImgResponse.getImg_url() != null
											&& uploadVideoImgResponse.getImg_url().getC480x270_pic() != null){
										Logger.LOG(TAG, ">>>>++++++uploadVideoImgResponse img ==" + uploadVideoImgResponse.getImg_url().getC480x270_pic());
										
										idolLive.setImg(uploadVideoImgResponse.getImg_url().getC480x270_pic());
										startInitVideoLiveNewDataTask(idolLive);
									}else{
										Logger.LOG(TAG, ">>>>++++++uploadVideoImgResponse img ==null>>>>>>");
										Message msg = Message.obtain();
										msg.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
										Bundle bundle = new Bundle();
										bundle.putParcelable("idolLive", idolLive);
										msg.setData(bundle);
										handler.sendMessage(msg);
									}
								}catch(Exception e){
									Logger.LOG(TAG, e.toString());
									Message msg = Message.obtain();
									msg.what = PUBLISH_FAIL_FOR_PHOTO_UPLOAD;
									Bundle bundle = new Bundle();
									bundle.putParcelable("idolLive", idolLive);
									msg.setData(bundle);
									handler.sendMessage(msg);
								}
								
								
							}else{
								Logger.LOG(TAG, ">>>>>>++++++path == null>>>>>>");
								handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++file == null ==");
							handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg== null ==");
						handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
					}
				}
			}
		}).start();
	}

	public void startInitPayLiveDataTask(String _id) {
		Logger.LOG(TAG,
				">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
		new InitPayLiveDataTask(_id).start();
	}



	/**
	 * The caller sets page and currentMode first; the task reads page when it builds the request.
	 */
	public void startInitMainDataTask(int mode) {
		Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
		new InitMainDataTask(mode).start();
	}

	/**
	 * onLoadMore is set here, before the thread starts, so a scroll stop during the request
	 * already sees it.
	 */
	public void startLoadMoreMainDataTask() {
		Logger.LOG(TAG,
				">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
		onLoadMore = true;
		new LoadMoreMainDataTask().start();
	}

	public void startInitUserLiveRemoveDataTask(String _id) {
		Logger.LOG(TAG,
				">>>>>>++++++startInitUserLiveRemoveDataTask>>>>>>>>>>>>>");
		new InitUserLiveRemoveDataTask(_id).start();
	}

	

	public void startInitVideoLiveNewDataTask(IdolLive idolLiveLocal) {
		Logger.LOG(TAG,
				">>>>>>++++++startInitVideoLiveNewDataTask>>>>>>>>>>>>>");
		new InitVideoLiveNewDataTask(idolLiveLocal).start();
	}

	/**
	 * Fetches the first page for the stored user id with type "2" and rebuilds the working list
	 * from it according to mode. It then writes the list and sysTime to the preference cache, and
	 * posts the outcome code that belongs to its mode.
	 */
	class InitMainDataTask extends Thread {
		private int mode = 0;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitMainDataTask(int mode) {
			this.mode = mode;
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
			
			// page and count are read when the request is built, so page must already be 1 for a
			// fresh load. Each caller in this class resets it before starting the task.
			HomePageMainFeedVideoLiveUserListRequest userLiveRequest = new HomePageMainFeedVideoLiveUserListRequest.Builder(channelId, imei, mac, "2", null, UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), page, count).create();

			restHttpUtil.request(userLiveRequest,
					new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {

						@Override
						public void onComplete(
								HomePageMainFeedVideoLiveUserListResponse response) {
							if (response != null) {
								final IdolLive[] userIdolLiveDataList = response.list;

								sysTime = response.sys_time;

								// Init mode drops everything in the working list, "fake_" entries
								// included, before adding the server page.
								if(mode == MODE_INIT_REFRESH){
									Logger.LOG(TAG, ">>>>>>++++++mode == MODE_INIT_REFRESH>>>>>>");
									if (idolLiveDataArrayListTemp != null
											&& idolLiveDataArrayListTemp.size() > 0) {
										idolLiveDataArrayListTemp
												.clear();
									}
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									Logger.LOG(TAG, ">>>>>>++++++mode == MODE_PULL_DOWN_REFRESH>>>>>>");
									
									// Locally created ("fake_") entries survive the refresh
									ArrayList<IdolLive> tempFakeList = new ArrayList<IdolLive>();
									if (idolLiveDataArrayListTemp != null
											&& idolLiveDataArrayListTemp.size() > 0) {
										for(int i = 0; i < idolLiveDataArrayListTemp.size();i++){
											IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
											if(idolLive != null && idolLive.get_id() != null && idolLive.get_id().startsWith("fake_")){
												tempFakeList.add(idolLive);
											}
										}
									}
									
									// The list is cleared after the fakes are copied out, and they
									// are put back before the server entries. So [fake_a, s1, s2]
									// with server page [s3] becomes [fake_a, s3].
									if (idolLiveDataArrayListTemp != null
											&& idolLiveDataArrayListTemp.size() > 0) {
										idolLiveDataArrayListTemp
												.clear();
									}
									
									if(tempFakeList != null && tempFakeList.size() > 0){
										for(int i = 0; i < tempFakeList.size();i++){
											IdolLive idolLive = tempFakeList.get(i);
											idolLiveDataArrayListTemp.add(idolLive);
										}
									}
								}else{
									Logger.LOG(TAG, ">>>>>>++++++mode == error>>>>>>");
									if (idolLiveDataArrayListTemp != null
											&& idolLiveDataArrayListTemp.size() > 0) {
										idolLiveDataArrayListTemp
												.clear();
									}
								}
								
								ArrayList<IdolLive> tempList = new ArrayList<IdolLive>();
								if (userIdolLiveDataList != null
										&& userIdolLiveDataList.length > 0) {


									// Server entries are appended in server order after whatever
									// the mode left in the list; the local reads that follow only
									// feed the log.
									for (int i = 0; i < userIdolLiveDataList.length; i++) {
										Logger.LOG(TAG,
												">>>>>>++++++userIdolLiveDataList ==" + userIdolLiveDataList[i]);
										IdolLive idolLive = userIdolLiveDataList[i];
										int itemType = idolLive.getItemLiveType();
										String _id = idolLive.get_id();
										String title = idolLive.getTitle();
										int like_num = idolLive.getLike_num();
										int view_num = idolLive.getView_num();
										String comment_num = idolLive.getComment_num();
										int online_num = idolLive.getOnline_num();
										int is_pay = idolLive.getIs_pay();
										int live_status = idolLive.getLive_status();
										String start_time = idolLive.getStart_time();
										String end_time = idolLive.getEnd_time();
										String price  = idolLive.getPrice();
										String img = idolLive.getImg();
										String share_url = idolLive.getShare_url();
										String introduction_url = idolLive.getIntroduction_url();
										String html_text = idolLive.getHtml_text();
										String video_length = idolLive.getVideo_length();
										StarInfoListItem starInfoListItem = idolLive.getStar();
										String star_tag = idolLive.getStar_tag();
										UserInfo user = idolLive.getAuthor();
										int live_type = idolLive.getLive_type();
										String videoid = idolLive.getVideoid();
										String start_time_str = idolLive.getStart_time_str();
										String end_time_str = idolLive.getStart_time_str();
										String page_url = idolLive.getPage_url();

										Logger.LOG(TAG,
												">>>>>>+++++itemType ==" + itemType);
										Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
										Logger.LOG(TAG,
												">>>>>>+++++title ==" + title);
										Logger.LOG(TAG,
												">>>>>>+++++like_num ==" + like_num);
										Logger.LOG(TAG,
												">>>>>>+++++view_num ==" + view_num);
										Logger.LOG(TAG,
												">>>>>>+++++comment_num ==" + comment_num);
										Logger.LOG(TAG,
												">>>>>>+++++online_num ==" + online_num);
										Logger.LOG(TAG,
												">>>>>>+++++is_pay ==" + is_pay);
										Logger.LOG(TAG,
												">>>>>>+++++live_status ==" + live_status);
										Logger.LOG(TAG,
												">>>>>>+++++start_time ==" + start_time);
										Logger.LOG(TAG,
												">>>>>>+++++end_time ==" + end_time);
										Logger.LOG(TAG,
												">>>>>>+++++price ==" + price);
										Logger.LOG(TAG,
												">>>>>>+++++img ==" + img);
										Logger.LOG(TAG,
												">>>>>>+++++share_url ==" + share_url);
										Logger.LOG(TAG,
												">>>>>>+++++introduction_url ==" + introduction_url);
										Logger.LOG(TAG,
												">>>>>>+++++html_text ==" + html_text);
										Logger.LOG(TAG,
												">>>>>>+++++video_length ==" + video_length);
										Logger.LOG(TAG,
												">>>>>>+++++starInfoListItem ==" + starInfoListItem);
										Logger.LOG(TAG,
												">>>>>>+++++star_tag ==" + star_tag);
										Logger.LOG(TAG,
												">>>>>>+++++author ==" + user);
										Logger.LOG(TAG,
												">>>>>>+++++live_type ==" + live_type);
										Logger.LOG(TAG,
												">>>>>>+++++videoid ==" + videoid);
										Logger.LOG(TAG,
												">>>>>>+++++start_time_str ==" + start_time_str);
										Logger.LOG(TAG,
												">>>>>>+++++end_time_str ==" + end_time_str);
										Logger.LOG(TAG,
												">>>>>>+++++page_url ==" + page_url);
										tempList.add(userIdolLiveDataList[i]);
										idolLiveDataArrayListTemp
												.add(userIdolLiveDataList[i]);
									}

									// The working list, kept fakes included, and sysTime are
									// written to the cache whether or not the page held entries.
									// An empty server page therefore leaves an empty cache, or one
									// with only the kept fakes.
									UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerList(context,idolLiveDataArrayListTemp);
									UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerListsysTime(context,sysTime);
									
									handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
								} else {
									UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerList(context,idolLiveDataArrayListTemp);
									UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerListsysTime(context,sysTime);
									
									// An empty page shows the empty view in both modes, because
									// INIT_NO_RESULT clears both lists. A null response below
									// instead only ends the refresh in pull-down mode.
									if(mode == MODE_INIT_REFRESH){
										handler.sendEmptyMessage(INIT_NO_RESULT);
									}else if(mode == MODE_PULL_DOWN_REFRESH){
										handler.sendEmptyMessage(INIT_NO_RESULT);
									}
								}
							} else {
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG,
									">>>>>>RestException ==" + e.toString());
							// Error codes map to the mode's network, timeout or no-result message;
							// 10096 and unknown codes count as no result. Code 10114 posts
							// nothing, and 10115 posts USER_UN_LOGIN, which doHandlerStuff
							// ignores, so in these two cases neither the spinner nor the pull
							// state is ended here.
							switch (e.getCode()) {
							case 10094:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");

								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10098:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");

								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10099:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10096:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							case 10097:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u7f51\u7edc\u9519\u8bef>>>>");
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10115:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);							
								break;
							case 10114:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u767b\u9646\u5931\u8d25>>>>");
								break;
							default:
								if(mode == MODE_INIT_REFRESH){
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							}
						}
					});
		}
	}

	/**
	 * Fetches the next page and appends it to the working list. Unlike InitMainDataTask, it does
	 * not write the preference cache.
	 */
	class LoadMoreMainDataTask extends Thread {
		

		public LoadMoreMainDataTask() {
			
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
			
			// page is raised on this thread before the request, from 1 to 2 for the first
			// load-more. The load-more failure cases lower it again, so the same page is asked for
			// next time.
			page++;

			HomePageMainFeedVideoLiveUserListRequest userLiveRequest = new HomePageMainFeedVideoLiveUserListRequest.Builder(channelId, imei, mac, "2", null, UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), page, count).create();

			restHttpUtil.request(userLiveRequest,
					new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {

						@Override
						public void onComplete(
								HomePageMainFeedVideoLiveUserListResponse response) {
							if (response != null) {
								final IdolLive[] userIdolLiveDataList = response.list;

								sysTime = response.sys_time;

								

								ArrayList<IdolLive> tempList = new ArrayList<IdolLive>();
								if (userIdolLiveDataList != null
										&& userIdolLiveDataList.length > 0) {


									for (int i = 0; i < userIdolLiveDataList.length; i++) {
										Logger.LOG(TAG,
												">>>>>>++++++userIdolLiveDataList ==" + userIdolLiveDataList[i]);
										IdolLive idolLive = userIdolLiveDataList[i];
										int itemType = idolLive.getItemLiveType();
										String _id = idolLive.get_id();
										String title = idolLive.getTitle();
										int like_num = idolLive.getLike_num();
										int view_num = idolLive.getView_num();
										String comment_num = idolLive.getComment_num();
										int online_num = idolLive.getOnline_num();
										int is_pay = idolLive.getIs_pay();
										int live_status = idolLive.getLive_status();
										String start_time = idolLive.getStart_time();
										String end_time = idolLive.getEnd_time();
										String price  = idolLive.getPrice();
										String img = idolLive.getImg();
										String share_url = idolLive.getShare_url();
										String introduction_url = idolLive.getIntroduction_url();
										String html_text = idolLive.getHtml_text();
										String video_length = idolLive.getVideo_length();
										StarInfoListItem starInfoListItem = idolLive.getStar();
										String star_tag = idolLive.getStar_tag();
										UserInfo user = idolLive.getAuthor();
										int live_type = idolLive.getLive_type();
										String videoid = idolLive.getVideoid();
										String start_time_str = idolLive.getStart_time_str();
										String end_time_str = idolLive.getStart_time_str();
										String page_url = idolLive.getPage_url();

										Logger.LOG(TAG,
												">>>>>>+++++itemType ==" + itemType);
										Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
										Logger.LOG(TAG,
												">>>>>>+++++title ==" + title);
										Logger.LOG(TAG,
												">>>>>>+++++like_num ==" + like_num);
										Logger.LOG(TAG,
												">>>>>>+++++view_num ==" + view_num);
										Logger.LOG(TAG,
												">>>>>>+++++comment_num ==" + comment_num);
										Logger.LOG(TAG,
												">>>>>>+++++online_num ==" + online_num);
										Logger.LOG(TAG,
												">>>>>>+++++is_pay ==" + is_pay);
										Logger.LOG(TAG,
												">>>>>>+++++live_status ==" + live_status);
										Logger.LOG(TAG,
												">>>>>>+++++start_time ==" + start_time);
										Logger.LOG(TAG,
												">>>>>>+++++end_time ==" + end_time);
										Logger.LOG(TAG,
												">>>>>>+++++price ==" + price);
										Logger.LOG(TAG,
												">>>>>>+++++img ==" + img);
										Logger.LOG(TAG,
												">>>>>>+++++share_url ==" + share_url);
										Logger.LOG(TAG,
												">>>>>>+++++introduction_url ==" + introduction_url);
										Logger.LOG(TAG,
												">>>>>>+++++html_text ==" + html_text);
										Logger.LOG(TAG,
												">>>>>>+++++video_length ==" + video_length);
										Logger.LOG(TAG,
												">>>>>>+++++starInfoListItem ==" + starInfoListItem);
										Logger.LOG(TAG,
												">>>>>>+++++star_tag ==" + star_tag);
										Logger.LOG(TAG,
												">>>>>>+++++author ==" + user);
										Logger.LOG(TAG,
												">>>>>>+++++live_type ==" + live_type);
										Logger.LOG(TAG,
												">>>>>>+++++videoid ==" + videoid);
										Logger.LOG(TAG,
												">>>>>>+++++start_time_str ==" + start_time_str);
										Logger.LOG(TAG,
												">>>>>>+++++end_time_str ==" + end_time_str);
										Logger.LOG(TAG,
												">>>>>>+++++page_url ==" + page_url);
										tempList.add(userIdolLiveDataList[i]);
										// Entries are appended after the current list without
										// checking for ids already present.
										idolLiveDataArrayListTemp
												.add(userIdolLiveDataList[i]);
									}
									handler.sendEmptyMessage(LOAD_MORE_LIST_DATA_DONE);
								} else {
									handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								}
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG,
									">>>>>>RestException ==" + e.toString());
							// Every code ends in a load-more message, so onLoadMore is cleared and
							// page is stepped back on each failure. 10115 also posts USER_UN_LOGIN
							// first.
							switch (e.getCode()) {
							case 10094:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case 10098:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10099:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10096:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case 10097:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u7f51\u7edc\u9519\u8bef>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case 10115:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);							
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case 10114:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u767b\u9646\u5931\u8d25>>>>");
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
	 * Sends one trailer as an update request. On success it patches the working-list entry that
	 * carried the old id with the server's copy and writes the list to the cache. A null entry, a
	 * failed request or a reply without an id each post INIT_VIDEO_LIVE_NEW_FAIL.
	 */
	class InitVideoLiveNewDataTask extends Thread {
		private IdolLive idolLiveLocal = null;

		public IdolLive getIdolLiveLocal() {
			return idolLiveLocal;
		}

		public void setIdolLiveLocal(IdolLive idolLiveLocal) {
			this.idolLiveLocal = idolLiveLocal;
		}
		public InitVideoLiveNewDataTask(IdolLive idolLive) {
			this.idolLiveLocal = idolLive;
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
			Logger.LOG(TAG, ">>>>>++++++idolLiveLocal ==" + idolLiveLocal);
			
			if(idolLiveLocal != null){
				Logger.LOG(TAG, ">>>>>++++++idolLiveLocal != null==");
				
				String _id = idolLiveLocal.get_id();
				// The id before any change, "fake_" prefix included, is kept in a final local. The
				// callback needs it to find the list entry, because _id may be set to null below.
				final String videoLiveId = idolLiveLocal.get_id();
				
				Logger.LOG(TAG, ">>>>>++++++realId ==" + _id);
				Logger.LOG(TAG, ">>>>>++++++videoLiveId ==" + videoLiveId);

				if(_id != null && _id.startsWith("fake_")){
					// A locally created entry has no server id yet
					Logger.LOG(TAG, ">>>>>++++++realId.startsWith(\"fake_\")>>>>>>");
					_id = null;
				}else{
					Logger.LOG(TAG, ">>>>>++++++realId == null>>>>>>");
				}
				
				String title = idolLiveLocal.getTitle();
				// An empty title is sent as null rather than as an empty string.
				if(title != null && !title.equalsIgnoreCase("")){
					Logger.LOG(TAG, ">>>>>++++++title != null>>>>>>");
				}else{
					Logger.LOG(TAG, ">>>>>++++++title != null>>>>>>");
					title = null;
				}
				
				String starid = null;
				StarInfoListItem starInfoListItem = idolLiveLocal.getStar();
				// A star with sid -1 sends a null starid; any other sid is sent as text, so 42
				// becomes "42".
				if(starInfoListItem != null && starInfoListItem.getSid() != -1){
					starid = "" + starInfoListItem.getSid();
				}
				
				
				String xcid = null;
				
				// xcid is the video plan's _id when both the plan and its id exist; otherwise it
				// is null.
				if(idolLiveLocal.getVideo_plan() != null && idolLiveLocal.getVideo_plan().get_id() != null){
					xcid = idolLiveLocal.getVideo_plan().get_id();
				}
				
				String start_time = idolLiveLocal.getStart_time();
				String img = idolLiveLocal.getImg();
				int sendWeibo = idolLiveLocal.getSend_weibo();
				
				Logger.LOG(TAG, ">>>>>++++++title ==" + title);
				Logger.LOG(TAG, ">>>>>++++++starid ==" + starid);
				Logger.LOG(TAG, ">>>>>++++++xcid ==" + xcid);
				Logger.LOG(TAG, ">>>>>++++++start_time ==" + start_time);
				Logger.LOG(TAG, ">>>>>++++++live_status ==" + 2);
				Logger.LOG(TAG, ">>>>>++++++img ==" + img);
				Logger.LOG(TAG, ">>>>>++++++send_weibo ==" + sendWeibo);
				
				
				// The fixed 2 is the live_status value that is logged just above.
				IdolUserLiveUpdateRequest idolUserLiveUpdateRequest = new IdolUserLiveUpdateRequest.Builder(channelId, imei, mac, _id,
						title, starid, xcid, start_time, 2, img, sendWeibo).create();

				restHttpUtil.request(idolUserLiveUpdateRequest, new ResponseListener<IdolLive>() {

					@Override
					public void onComplete(IdolLive idolLive) {
						if (idolLive != null) {
							Logger.LOG(TAG, ">>>>>>++++++IdolUserLiveUpdateResponse != null");

							// A reply counts as success only if it carries a non-empty id that is
							// not the text "null".
							if (idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
								Logger.LOG(TAG, ">>>>>>++++++response.get_id != null");

								if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
									for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
										IdolLive idolLiveTemp = idolLiveDataArrayListTemp.get(i);
										if (idolLiveTemp != null && idolLiveTemp.get_id() != null && !idolLiveTemp.get_id().equalsIgnoreCase("") && !idolLiveTemp.get_id().equalsIgnoreCase("null")) {
											// Matched against videoLiveId. A "fake_" entry is
											// found this way and takes the server's fields, its
											// new _id included; for an edit, the old and new ids
											// are the same.
											if (idolLiveTemp.get_id().equalsIgnoreCase(videoLiveId)) {
												Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>>>>>>>>idolLive ==" + idolLiveTemp);
												idolLiveTemp.setStar(idolLive.getStar());
												idolLiveTemp.setStart_time_str(idolLive.getStart_time_str());
												idolLiveTemp.setStart_time(idolLive.getStart_time());
												idolLiveTemp.setStar_tag(idolLive.getStar_tag());
												idolLiveTemp.setIs_pay(idolLive.getIs_pay());
												idolLiveTemp.set_id(idolLive.get_id());
												idolLiveTemp.setChatroom_total(idolLive.getChatroom_total());
												idolLiveTemp.setCircle_time(idolLive.getCircle_time());
												idolLiveTemp.setClose_image(idolLive.getClose_image());
												idolLiveTemp.setClose_voice(idolLive.getClose_voice());
												idolLiveTemp.setComment_num(idolLive.getComment_num());
												idolLiveTemp.setEnd_time(idolLive.getEnd_time());
												idolLiveTemp.setExpire(idolLive.getExpire());
												idolLiveTemp.setFc_pay(idolLive.getFc_pay());
												idolLiveTemp.setHtml_text(idolLive.getHtml_text());
												idolLiveTemp.setTitle(idolLive.getTitle());
												idolLiveTemp.setImg(idolLive.getImg());
												idolLiveTemp.setVod_url(idolLive.getVod_url());
												idolLiveTemp.setView_num(idolLive.getView_num());
												idolLiveTemp.setVideoid(idolLive.getVideoid());
												idolLiveTemp.setIntroduction_url(idolLive.getIntroduction_url());
												idolLiveTemp.setVideo_plan(idolLive.getVideo_plan());
												idolLiveTemp.setVideo_length(idolLive.getVideo_length());
												idolLiveTemp.setIs_pay(idolLive.getIs_pay());
												idolLiveTemp.setAuthor(idolLive.getAuthor());
												idolLiveTemp.setLive_type(idolLive.getLive_type());
												idolLiveTemp.setLive_status(idolLive.getLive_status());
												idolLiveTemp.setLike_num(idolLive.getLike_num());
												idolLiveTemp.setLive_stream(idolLive.getLive_stream());
												idolLiveTemp.setShare_url(idolLive.getShare_url());
												idolLiveTemp.setOnline_num(idolLive.getOnline_num());
												idolLiveTemp.setOrientation(idolLive.getOrientation());
												idolLiveTemp.setUlist(idolLive.getUlist());
												idolLiveTemp.setPage_url(idolLive.getPage_url());
												idolLiveTemp.setPrice(idolLive.getPrice());
												idolLiveTemp.setPush_host(idolLive.getPush_host());
												idolLiveTemp.setPush_hub(idolLive.getPush_hub());
												idolLiveTemp.setPush_key(idolLive.getPush_key());
												idolLiveTemp.setPush_title(idolLive.getPush_title());
												Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>>>>>>>>++++++idolLive ==" + idolLiveTemp);
												
												break;
											}
										}

									}
									
									// The cache is written only when the working list had entries.
									UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerList(context,idolLiveDataArrayListTemp);
									
								}
								// The handler gets the server entry and the old id and repeats the
								// patch. For a former "fake_" entry the id was already replaced
								// above, so that second pass finds no match and only refreshes the
								// list.
								Message msg = Message.obtain();
								msg.what = INIT_VIDEO_LIVE_NEW_DONE;
								Bundle bundle = new Bundle();
								bundle.putParcelable("idolLive", idolLive);
								bundle.putString("videoLiveId", videoLiveId);
								msg.setData(bundle);
								handler.sendMessage(msg);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++response.get_id == null");
								handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
							}
						} else {
							Logger.LOG(TAG,
									">>>>>>++++++IdolUserLiveUpdateResponse == null");

							handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG,
								">>>>>>++++++RestException ==" + e.toString());
						handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
					}

				});
			}else{
				handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
			}
			
		}
	}
	
	
	
	/**
	 * Sends the delete request for objid. Both outcomes are only logged by the handler.
	 */
	class InitUserLiveRemoveDataTask extends Thread {
		private String objid = "";

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public InitUserLiveRemoveDataTask(String objid) {
			this.objid = objid;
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
			Logger.LOG(TAG, ">>>>>objid ==" + objid);
			
			IdolUserLiveDeleteRequest idolUserLiveDeleteRequest = new IdolUserLiveDeleteRequest.Builder(objid).create(); 

			restHttpUtil.request(idolUserLiveDeleteRequest, new ResponseListener<IdolUserLiveDeleteResponse>() {

				@Override
				public void onComplete(IdolUserLiveDeleteResponse response) {
					// Success is a reply whose ok field equals "1", ignoring case; anything else
					// posts the failure code.
					if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>IdolUserLiveDeleteResponse != null");
						handler.sendEmptyMessage(INIT_VIDEO_LIVE_REMOVE_DONE);
					} else {
						Logger.LOG(TAG,
								">>>>>>IdolUserLiveDeleteResponse == null");
						handler.sendEmptyMessage(INIT_VIDEO_LIVE_REMOVE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,
							">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_VIDEO_LIVE_REMOVE_FAIL);
				}

			});
			
		}
	}
	
	/**
	 * Fetches a single entry by id. Success passes it to the handler, which hides the background
	 * and opens it with JumpUtil; a null reply or an error posts the failure code after 1000 ms,
	 * and that case only hides the background.
	 */
	class InitPayLiveDataTask extends Thread {
		private String _id = "";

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
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			PayLiveSingleRequest idolPayLiveSingleRequest = new PayLiveSingleRequest.Builder(_id).create();
			
			restHttpUtil.request(idolPayLiveSingleRequest, new ResponseListener<IdolLive>() {

				@Override
				public void onComplete(IdolLive response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>response != null");
						Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + response);

						Message msg = Message.obtain();
						msg.what = REFRESH_MAIN_PAY_LIVE_DONE;
						Bundle bundle = new Bundle();
						bundle.putParcelable("idolLive", response);
						msg.setData(bundle);
				    	handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL,
								1000L);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,
							">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL,
							1000L);

				}

			});

		}
	}

	/**
	 * Applies each background result to the views. After setup, every change to
	 * idolLiveDataArrayList, the footer and the pull mode happens here. Some cases post further
	 * codes: INIT_LIST_DATA_DONE with an empty list becomes INIT_NO_RESULT, and
	 * PUBLISH_FAIL_FOR_PHOTO_UPLOAD leads to a retry or to INIT_VIDEO_LIVE_NEW_FAIL.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++\u521d\u59cb\u5316\u7f13\u5b58\u6570\u636e\u5b8c\u6210>>>>>>");
			Bundle bundle = msg.getData();
			boolean cacheDataFinish = bundle
					.getBoolean("cacheDataFinish");
			ArrayList<IdolLive> idolLiveDataArrayListTempLocal = bundle
					.getParcelableArrayList("idolLiveDataArrayListTemp");
			if (cacheDataFinish) {
				Logger.LOG(TAG,
						">>>>>>=====\u5fc5\u8981\u7684\u6a21\u5757\u6570\u636e\u5df2\u5168\u90e8\u7f13\u5b58>>>>>>");
				Logger.LOG(TAG,
						">>>>>>++++++++++++=====needInitPulltorefresh ==" + needInitPulltorefresh);
				
				// Whatever the working list held before this message is replaced by the cached
				// copy, and the shown list is rebuilt from it.
				if (idolLiveDataArrayList != null
						&& idolLiveDataArrayList.size() > 0) {
					idolLiveDataArrayList.clear();
				}
				if (idolLiveDataArrayListTemp != null
						&& idolLiveDataArrayListTemp.size() > 0) {
					idolLiveDataArrayListTemp.clear();
				}

				if (idolLiveDataArrayListTempLocal != null
						&& idolLiveDataArrayListTempLocal.size() > 0) {
					for (int i = 0; i < idolLiveDataArrayListTempLocal.size(); i++) {
						idolLiveDataArrayListTemp
								.add(idolLiveDataArrayListTempLocal.get(i));
					}
				}

				if (idolLiveDataArrayListTemp != null
						&& idolLiveDataArrayListTemp.size() > 0) {
					for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
						idolLiveDataArrayList.add(idolLiveDataArrayListTemp.get(i));
					}
				}

				// The footer is shown only above six entries. With 7 it is added once, and
				// containFooterView stops a second add; with 6 or fewer it is removed and the flag
				// cleared.
				if (idolLiveDataArrayList != null
						&& idolLiveDataArrayList.size() > 6) {
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}else{
					listView.removeFooterView(footerView);
					containFooterView = false;
				}

				userLiveNewActivityFragmentTrailerAdapter.setSysTime(sysTime);
				userLiveNewActivityFragmentTrailerAdapter.setContainFooterView(containFooterView);
				userLiveNewActivityFragmentTrailerAdapter.setIdolLiveItemList(idolLiveDataArrayList);
				userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);

				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				pullToRefreshListView.onRefreshComplete();
				// When the cached flag asks for it and the network is up, pull-down is enabled,
				// the list is scrolled to the top, and 100 ms later the list is put into its
				// refreshing state. The stored flag is set to true in both branches.
				if(needInitPulltorefresh){
					
					UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerListInitPullTorefresh(context,true);
					
					if (IdolUtil.checkNet(context)) {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						listView.setSelection(0);
						handler.postDelayed(new Runnable() {
							public void run() {
								pullToRefreshListView.setRefreshing(false);
							}
						}, 100L);
					}
				}else{
					UserLiveListParamSharedPreference.getInstance().setUserLiveTrailerListInitPullTorefresh(context,true);
				}

			} else {
				Logger.LOG(TAG,
						">>>>>>=====\u5fc5\u8981\u7684\u6a21\u5757\u6570\u636e\u6ca1\u6709\u5168\u90e8\u7f13\u5b58>>>>>>");
				
				// With an empty cache, the first page is loaded from the network in init mode;
				// offline, the error page is shown instead.
				if (IdolUtil.checkNet(context)) {
					if (idolLiveDataArrayListTemp != null
							&& idolLiveDataArrayListTemp.size() > 0) {
						idolLiveDataArrayListTemp.clear();
					}

					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitMainDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			onLoadMore = false;
			break;
		case INIT_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++\u521d\u59cb\u5316\u6570\u636e\u5b8c\u6210>>>>");
			// Posted by loads and by the receivers after they change the working list. It enables
			// pull-down, copies the working list into the shown one, applies the six-entry footer
			// rule and hides the spinner. An empty working list is passed on as INIT_NO_RESULT.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			
			if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
				if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() > 0) {
					idolLiveDataArrayList.clear();
				}
				for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
					idolLiveDataArrayList.add(idolLiveDataArrayListTemp.get(i));
				}

				if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() > 6) {
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				
				userLiveNewActivityFragmentTrailerAdapter.setSysTime(sysTime);
				userLiveNewActivityFragmentTrailerAdapter.setContainFooterView(containFooterView);
				userLiveNewActivityFragmentTrailerAdapter.setIdolLiveItemList(idolLiveDataArrayList);
				userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);

				pullToRefreshListView.setVisibility(View.VISIBLE);

				pullToRefreshListView.onRefreshComplete();

				onLoadMore = false;
			} else {
				handler.sendEmptyMessage(INIT_NO_RESULT);
			}
			break;

		case LOAD_MORE_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++\u52a0\u8f7d\u66f4\u591a\u89c6\u9891\u6570\u636e\u5b8c\u6210>>>>");

			// Copies the whole working list, new page included, into the shown list. The footer
			// and the pull mode are left as they were.
			if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() > 0) {
				idolLiveDataArrayList.clear();
			}
			for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
				idolLiveDataArrayList.add(idolLiveDataArrayListTemp.get(i));
			}

			userLiveNewActivityFragmentTrailerAdapter.setSysTime(sysTime);
			userLiveNewActivityFragmentTrailerAdapter.setIdolLiveItemList(idolLiveDataArrayList);
			userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			pullToRefreshListView.setVisibility(View.VISIBLE);

			pullToRefreshListView.onRefreshComplete();

			onLoadMore = false;
			break;
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");

			// Disables pull, clears both lists and shows emptyView with the data-error image and
			// text. The spinner is stopped and the list view made visible.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (idolLiveDataArrayListTemp != null
					&& idolLiveDataArrayListTemp.size() != 0) {
				idolLiveDataArrayListTemp.clear();
			}

			if (idolLiveDataArrayList != null
					&& idolLiveDataArrayList.size() != 0) {
				idolLiveDataArrayList.clear();
			}

			userLiveNewActivityFragmentTrailerAdapter.setSysTime(sysTime);
			userLiveNewActivityFragmentTrailerAdapter.setContainFooterView(containFooterView);
			userLiveNewActivityFragmentTrailerAdapter.setIdolLiveItemList(idolLiveDataArrayList);
			userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);

			emptyTextView.setText(context.getResources().getString(
					R.string.idol_init_live_list_data_error_msg));

			userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			pullToRefreshListView.setVisibility(View.VISIBLE);

			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");

			// The shown list stays as it was; only the refresh indicator ends.
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;

			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");

			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			// Steps page back so the next load-more asks for the same page; the footer switches to
			// the tap-to-load tip.
			page--;

			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");

			// Same steps as INIT_NO_RESULT, but with the network image and text; a tap on the
			// error page retries the init load.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (idolLiveDataArrayListTemp != null
					&& idolLiveDataArrayListTemp.size() != 0) {
				idolLiveDataArrayListTemp.clear();
			}

			if (idolLiveDataArrayList != null
					&& idolLiveDataArrayList.size() != 0) {
				idolLiveDataArrayList.clear();
			}

			userLiveNewActivityFragmentTrailerAdapter.setSysTime(sysTime);
			userLiveNewActivityFragmentTrailerAdapter.setContainFooterView(containFooterView);
			userLiveNewActivityFragmentTrailerAdapter.setIdolLiveItemList(idolLiveDataArrayList);
			userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);

			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

			userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			pullToRefreshListView.setVisibility(View.VISIBLE);

			onLoadMore = false;
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");

			pullToRefreshListView.onRefreshComplete();
			// A pull-down failure keeps the shown list and only shows a toast.
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");

			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;

			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			break;
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u8bf7\u6c42\u8d85\u65f6>>>>");

			// Same steps as INIT_NO_RESULT, with the network image and the timeout retry text.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

			if (idolLiveDataArrayListTemp != null
					&& idolLiveDataArrayListTemp.size() != 0) {
				idolLiveDataArrayListTemp.clear();
			}

			if (idolLiveDataArrayList != null
					&& idolLiveDataArrayList.size() != 0) {
				idolLiveDataArrayList.clear();
			}

			userLiveNewActivityFragmentTrailerAdapter.setSysTime(sysTime);
			userLiveNewActivityFragmentTrailerAdapter.setContainFooterView(containFooterView);
			userLiveNewActivityFragmentTrailerAdapter.setIdolLiveItemList(idolLiveDataArrayList);
			userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

			pullToRefreshListView.setEmptyView(emptyView);

			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);

			emptyTextView
					.setText(context
							.getResources()
							.getString(
									R.string.idol_on_network_timeout_error_click_to_retry));

			userLiveNewActivityFragmentTrailerAdapter.notifyDataSetChanged();

			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			pullToRefreshListView.setVisibility(View.VISIBLE);

			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");

			pullToRefreshListView.onRefreshComplete();
			
			UIHelper.ToastMessage(context, 	context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u8bf7\u6c42\u8d85\u65f6>>>>");

			pullToRefreshListView.onRefreshComplete();
			// A load-more timeout shows a toast as well as the footer tip, and steps page back.
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page--;

			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		case INIT_VIDEO_LIVE_NEW_DONE:
			Logger.LOG(TAG,
					">>>>>>++++++INIT_VIDEO_LIVE_NEW_DONE>>>>>>");
			// Carries the server's entry and the id the entry had before the update.
			Bundle bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG,
						">>>>>>++++++bundleExtra != null>>>>>>");
				String videoLiveId = bundleExtra.getString("videoLiveId");
				IdolLive idolLiveNew = (IdolLive) bundleExtra
						.getParcelable("idolLive");
				Logger.LOG(TAG,
						">>>>>>++++++videoLiveId ==" + videoLiveId);
				Logger.LOG(TAG,
						">>>>>>++++++idolLiveNew ==" + idolLiveNew);
				
				// All five from branches run the same id match and field copy, then post
				// INIT_LIST_DATA_DONE when the working list is non-empty; they differ only in
				// logging. An empty working list gets no message, so the screen stays as it was.
				if (from == 100741) {
					Logger.LOG(TAG,
							">>>>>>++++++from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE>>>>>>");
					if(idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0){
						for(int i = 0; i  < idolLiveDataArrayListTemp.size(); i++){
							IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
							
							// Ids are compared ignoring case with videoLiveId; entries with an
							// empty or "null" id never match, and only the first match is patched.
							if(idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")
									&& idolLive.get_id().equalsIgnoreCase(videoLiveId)){
								Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>>>>>>>>idolLive ==" + idolLive);
								
								idolLive.setStar(idolLiveNew.getStar());
								idolLive.setStart_time_str(idolLiveNew.getStart_time_str());
								idolLive.setStart_time(idolLiveNew.getStart_time());
								idolLive.setStar_tag(idolLiveNew.getStar_tag());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.set_id(idolLiveNew.get_id());
								idolLive.setChatroom_total(idolLiveNew.getChatroom_total());
								idolLive.setCircle_time(idolLiveNew.getCircle_time());
								idolLive.setClose_image(idolLiveNew.getClose_image());
								idolLive.setClose_voice(idolLiveNew.getClose_voice());
								idolLive.setComment_num(idolLiveNew.getComment_num());
								idolLive.setEnd_time(idolLiveNew.getEnd_time());
								idolLive.setExpire(idolLiveNew.getExpire());
								idolLive.setFc_pay(idolLiveNew.getFc_pay());
								idolLive.setHtml_text(idolLiveNew.getHtml_text());
								idolLive.setTitle(idolLiveNew.getTitle());
								idolLive.setImg(idolLiveNew.getImg());
								idolLive.setVod_url(idolLiveNew.getVod_url());
								idolLive.setView_num(idolLiveNew.getView_num());
								idolLive.setVideoid(idolLiveNew.getVideoid());
								idolLive.setIntroduction_url(idolLiveNew.getIntroduction_url());
								idolLive.setVideo_plan(idolLiveNew.getVideo_plan());
								idolLive.setVideo_length(idolLiveNew.getVideo_length());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.setAuthor(idolLiveNew.getAuthor());
								idolLive.setLive_type(idolLiveNew.getLive_type());
								idolLive.setLive_status(idolLiveNew.getLive_status());
								idolLive.setLike_num(idolLiveNew.getLike_num());
								idolLive.setLive_stream(idolLiveNew.getLive_stream());
								idolLive.setShare_url(idolLiveNew.getShare_url());
								idolLive.setOnline_num(idolLiveNew.getOnline_num());
								idolLive.setOrientation(idolLiveNew.getOrientation());
								idolLive.setUlist(idolLiveNew.getUlist());
								idolLive.setPage_url(idolLiveNew.getPage_url());
								idolLive.setPrice(idolLiveNew.getPrice());
								idolLive.setPush_host(idolLiveNew.getPush_host());
								idolLive.setPush_hub(idolLiveNew.getPush_hub());
								idolLive.setPush_key(idolLiveNew.getPush_key());
								idolLive.setPush_title(idolLiveNew.getPush_title());
								Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>>>>>>>>++++++idolLive ==" + idolLive);
								break;
							}
						}
					}
					
					if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
						for(int j = 0; j < idolLiveDataArrayListTemp.size(); j++){
							IdolLive idolLive = idolLiveDataArrayListTemp.get(j);
							Logger.LOG(TAG,">>>>>>+++>>>>>>>>>>>>>++++++++++++idolLive ==" + idolLive);
						}
						handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
					} 
					
				}else if (from == 100747) {
					Logger.LOG(TAG,
							">>>>>>++++++from == FROM_MAIN_VIDEO_LIVE>>>>>>");
					if(idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0){
						for(int i = 0; i  < idolLiveDataArrayListTemp.size(); i++){
							IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
							
							if(idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")
									&& idolLive.get_id().equalsIgnoreCase(videoLiveId)){
								Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>>>>>>>>idolLive ==" + idolLive);
								
								idolLive.setStar(idolLiveNew.getStar());
								idolLive.setStart_time_str(idolLiveNew.getStart_time_str());
								idolLive.setStart_time(idolLiveNew.getStart_time());
								idolLive.setStar_tag(idolLiveNew.getStar_tag());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.set_id(idolLiveNew.get_id());
								idolLive.setChatroom_total(idolLiveNew.getChatroom_total());
								idolLive.setCircle_time(idolLiveNew.getCircle_time());
								idolLive.setClose_image(idolLiveNew.getClose_image());
								idolLive.setClose_voice(idolLiveNew.getClose_voice());
								idolLive.setComment_num(idolLiveNew.getComment_num());
								idolLive.setEnd_time(idolLiveNew.getEnd_time());
								idolLive.setExpire(idolLiveNew.getExpire());
								idolLive.setFc_pay(idolLiveNew.getFc_pay());
								idolLive.setHtml_text(idolLiveNew.getHtml_text());
								idolLive.setTitle(idolLiveNew.getTitle());
								idolLive.setImg(idolLiveNew.getImg());
								idolLive.setVod_url(idolLiveNew.getVod_url());
								idolLive.setView_num(idolLiveNew.getView_num());
								idolLive.setVideoid(idolLiveNew.getVideoid());
								idolLive.setIntroduction_url(idolLiveNew.getIntroduction_url());
								idolLive.setVideo_plan(idolLiveNew.getVideo_plan());
								idolLive.setVideo_length(idolLiveNew.getVideo_length());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.setAuthor(idolLiveNew.getAuthor());
								idolLive.setLive_type(idolLiveNew.getLive_type());
								idolLive.setLive_status(idolLiveNew.getLive_status());
								idolLive.setLike_num(idolLiveNew.getLike_num());
								idolLive.setLive_stream(idolLiveNew.getLive_stream());
								idolLive.setShare_url(idolLiveNew.getShare_url());
								idolLive.setOnline_num(idolLiveNew.getOnline_num());
								idolLive.setOrientation(idolLiveNew.getOrientation());
								idolLive.setUlist(idolLiveNew.getUlist());
								idolLive.setPage_url(idolLiveNew.getPage_url());
								idolLive.setPrice(idolLiveNew.getPrice());
								idolLive.setPush_host(idolLiveNew.getPush_host());
								idolLive.setPush_hub(idolLiveNew.getPush_hub());
								idolLive.setPush_key(idolLiveNew.getPush_key());
								idolLive.setPush_title(idolLiveNew.getPush_title());
								Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>>>>>>>>++++++idolLive ==" + idolLive);
								break;
							}
						}
					}
					
					if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
						for(int j = 0; j < idolLiveDataArrayListTemp.size(); j++){
							IdolLive idolLive = idolLiveDataArrayListTemp.get(j);
							Logger.LOG(TAG,">>>>>>+++>>>>>>>>>>>>>++++++++++++idolLive ==" + idolLive);
						}
						handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
					}
					
				}else if (from == 100748) {
					Logger.LOG(TAG,
							">>>>>>++++++from == FROM_USER_MAIN_VIDEO>>>>>>");
					if(idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0){
						for(int i = 0; i  < idolLiveDataArrayListTemp.size(); i++){
							IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
							
							if(idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")
									&& idolLive.get_id().equalsIgnoreCase(videoLiveId)){
								Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>>>>>>>>idolLive ==" + idolLive);
								
								idolLive.setStar(idolLiveNew.getStar());
								idolLive.setStart_time_str(idolLiveNew.getStart_time_str());
								idolLive.setStart_time(idolLiveNew.getStart_time());
								idolLive.setStar_tag(idolLiveNew.getStar_tag());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.set_id(idolLiveNew.get_id());
								idolLive.setChatroom_total(idolLiveNew.getChatroom_total());
								idolLive.setCircle_time(idolLiveNew.getCircle_time());
								idolLive.setClose_image(idolLiveNew.getClose_image());
								idolLive.setClose_voice(idolLiveNew.getClose_voice());
								idolLive.setComment_num(idolLiveNew.getComment_num());
								idolLive.setEnd_time(idolLiveNew.getEnd_time());
								idolLive.setExpire(idolLiveNew.getExpire());
								idolLive.setFc_pay(idolLiveNew.getFc_pay());
								idolLive.setHtml_text(idolLiveNew.getHtml_text());
								idolLive.setTitle(idolLiveNew.getTitle());
								idolLive.setImg(idolLiveNew.getImg());
								idolLive.setVod_url(idolLiveNew.getVod_url());
								idolLive.setView_num(idolLiveNew.getView_num());
								idolLive.setVideoid(idolLiveNew.getVideoid());
								idolLive.setIntroduction_url(idolLiveNew.getIntroduction_url());
								idolLive.setVideo_plan(idolLiveNew.getVideo_plan());
								idolLive.setVideo_length(idolLiveNew.getVideo_length());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.setAuthor(idolLiveNew.getAuthor());
								idolLive.setLive_type(idolLiveNew.getLive_type());
								idolLive.setLive_status(idolLiveNew.getLive_status());
								idolLive.setLike_num(idolLiveNew.getLike_num());
								idolLive.setLive_stream(idolLiveNew.getLive_stream());
								idolLive.setShare_url(idolLiveNew.getShare_url());
								idolLive.setOnline_num(idolLiveNew.getOnline_num());
								idolLive.setOrientation(idolLiveNew.getOrientation());
								idolLive.setUlist(idolLiveNew.getUlist());
								idolLive.setPage_url(idolLiveNew.getPage_url());
								idolLive.setPrice(idolLiveNew.getPrice());
								idolLive.setPush_host(idolLiveNew.getPush_host());
								idolLive.setPush_hub(idolLiveNew.getPush_hub());
								idolLive.setPush_key(idolLiveNew.getPush_key());
								idolLive.setPush_title(idolLiveNew.getPush_title());
								Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>>>>>>>>++++++idolLive ==" + idolLive);
								break;
							}
						}
					}
					
					if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
						for(int j = 0; j < idolLiveDataArrayListTemp.size(); j++){
							IdolLive idolLive = idolLiveDataArrayListTemp.get(j);
							Logger.LOG(TAG,">>>>>>+++>>>>>>>>>>>>>++++++++++++idolLive ==" + idolLive);
						}
						handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
					}
				}else if (from == 100749) {
					Logger.LOG(TAG,
							">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE_EDIT>>>>>>");
					
					if(idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0){
						for(int i = 0; i  < idolLiveDataArrayListTemp.size(); i++){
							IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
							
							if(idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")
									&& idolLive.get_id().equalsIgnoreCase(videoLiveId)){
								Logger.LOG(TAG, ">>>>>>++++++++++++idolLive ==" + idolLive);
								
								idolLive.setStar(idolLiveNew.getStar());
								idolLive.setStart_time_str(idolLiveNew.getStart_time_str());
								idolLive.setStart_time(idolLiveNew.getStart_time());
								idolLive.setStar_tag(idolLiveNew.getStar_tag());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.set_id(idolLiveNew.get_id());
								idolLive.setChatroom_total(idolLiveNew.getChatroom_total());
								idolLive.setCircle_time(idolLiveNew.getCircle_time());
								idolLive.setClose_image(idolLiveNew.getClose_image());
								idolLive.setClose_voice(idolLiveNew.getClose_voice());
								idolLive.setComment_num(idolLiveNew.getComment_num());
								idolLive.setEnd_time(idolLiveNew.getEnd_time());
								idolLive.setExpire(idolLiveNew.getExpire());
								idolLive.setFc_pay(idolLiveNew.getFc_pay());
								idolLive.setHtml_text(idolLiveNew.getHtml_text());
								idolLive.setTitle(idolLiveNew.getTitle());
								idolLive.setImg(idolLiveNew.getImg());
								idolLive.setVod_url(idolLiveNew.getVod_url());
								idolLive.setView_num(idolLiveNew.getView_num());
								idolLive.setVideoid(idolLiveNew.getVideoid());
								idolLive.setIntroduction_url(idolLiveNew.getIntroduction_url());
								idolLive.setVideo_plan(idolLiveNew.getVideo_plan());
								idolLive.setVideo_length(idolLiveNew.getVideo_length());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.setAuthor(idolLiveNew.getAuthor());
								idolLive.setLive_type(idolLiveNew.getLive_type());
								idolLive.setLive_status(idolLiveNew.getLive_status());
								idolLive.setLike_num(idolLiveNew.getLike_num());
								idolLive.setLive_stream(idolLiveNew.getLive_stream());
								idolLive.setShare_url(idolLiveNew.getShare_url());
								idolLive.setOnline_num(idolLiveNew.getOnline_num());
								idolLive.setOrientation(idolLiveNew.getOrientation());
								idolLive.setUlist(idolLiveNew.getUlist());
								idolLive.setPage_url(idolLiveNew.getPage_url());
								idolLive.setPrice(idolLiveNew.getPrice());
								idolLive.setPush_host(idolLiveNew.getPush_host());
								idolLive.setPush_hub(idolLiveNew.getPush_hub());
								idolLive.setPush_key(idolLiveNew.getPush_key());
								idolLive.setPush_title(idolLiveNew.getPush_title());
								
								break;
							}
						}
					}
					
					if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
						handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
					}
					
				}else{
					Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
					if(idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0){
						for(int i = 0; i  < idolLiveDataArrayListTemp.size(); i++){
							IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
							
							if(idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")
									&& idolLive.get_id().equalsIgnoreCase(videoLiveId)){
								Logger.LOG(TAG, ">>>>>>++++++++++++idolLive ==" + idolLive);
								
								idolLive.setStar(idolLiveNew.getStar());
								idolLive.setStart_time_str(idolLiveNew.getStart_time_str());
								idolLive.setStart_time(idolLiveNew.getStart_time());
								idolLive.setStar_tag(idolLiveNew.getStar_tag());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.set_id(idolLiveNew.get_id());
								idolLive.setChatroom_total(idolLiveNew.getChatroom_total());
								idolLive.setCircle_time(idolLiveNew.getCircle_time());
								idolLive.setClose_image(idolLiveNew.getClose_image());
								idolLive.setClose_voice(idolLiveNew.getClose_voice());
								idolLive.setComment_num(idolLiveNew.getComment_num());
								idolLive.setEnd_time(idolLiveNew.getEnd_time());
								idolLive.setExpire(idolLiveNew.getExpire());
								idolLive.setFc_pay(idolLiveNew.getFc_pay());
								idolLive.setHtml_text(idolLiveNew.getHtml_text());
								idolLive.setTitle(idolLiveNew.getTitle());
								idolLive.setImg(idolLiveNew.getImg());
								idolLive.setVod_url(idolLiveNew.getVod_url());
								idolLive.setView_num(idolLiveNew.getView_num());
								idolLive.setVideoid(idolLiveNew.getVideoid());
								idolLive.setIntroduction_url(idolLiveNew.getIntroduction_url());
								idolLive.setVideo_plan(idolLiveNew.getVideo_plan());
								idolLive.setVideo_length(idolLiveNew.getVideo_length());
								idolLive.setIs_pay(idolLiveNew.getIs_pay());
								idolLive.setAuthor(idolLiveNew.getAuthor());
								idolLive.setLive_type(idolLiveNew.getLive_type());
								idolLive.setLive_status(idolLiveNew.getLive_status());
								idolLive.setLike_num(idolLiveNew.getLike_num());
								idolLive.setLive_stream(idolLiveNew.getLive_stream());
								idolLive.setShare_url(idolLiveNew.getShare_url());
								idolLive.setOnline_num(idolLiveNew.getOnline_num());
								idolLive.setOrientation(idolLiveNew.getOrientation());
								idolLive.setUlist(idolLiveNew.getUlist());
								idolLive.setPage_url(idolLiveNew.getPage_url());
								idolLive.setPrice(idolLiveNew.getPrice());
								idolLive.setPush_host(idolLiveNew.getPush_host());
								idolLive.setPush_hub(idolLiveNew.getPush_hub());
								idolLive.setPush_key(idolLiveNew.getPush_key());
								idolLive.setPush_title(idolLiveNew.getPush_title());
								break;
							}
						}
					}
					
					if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
						handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
					}
				}
			}else{
				Logger.LOG(TAG,
						">>>>>>++++++bundleExtra == null>>>>>>");
			}
			break;
		case INIT_VIDEO_LIVE_NEW_FAIL:
			Logger.LOG(TAG,
					">>>>>>++++++INIT_VIDEO_LIVE_NEW_FAIL>>>>>>");

			// Shows a toast only; the list is not changed. 100749 gets the edit-failure text, and
			// every other from value gets the new-trailer text.
			if (from == 100741) {
				Logger.LOG(TAG,
						">>>>>>++++++from == FROM_HOMEPAGE_MAIN_VIDEO_LIVE>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_live_trailer_new_fail_tip));
			}else if (from == 100747) {
				Logger.LOG(TAG,
						">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_live_trailer_new_fail_tip));
			}else if (from == 100748) {
				Logger.LOG(TAG,
						">>>>>>++++++from == FROM_USER_MAIN_VIDEO>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_live_trailer_new_fail_tip));
			}else if (from == 100749) {
				Logger.LOG(TAG,
						">>>>>>++++++from == FROM_USER_MAIN_VIDEO_LIVE_EDIT>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_live_trailer_edit_fail_tip));
			}else{
				Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_live_trailer_new_fail_tip));
			}
			
			break;
		case REFRESH_MAIN_PAY_LIVE_DONE:
			Logger.LOG(
					TAG,
					">>>>>>++++++REFRESH_MAIN_PAY_LIVE_DONE>>>>>>");
			// The hide broadcast is sent before the jump. It answers the show broadcast sent by
			// startInitIdolLive.
			Intent intent = new Intent();
			intent.setAction("hide_idol_user_live_main_transparent_background");
			context.sendBroadcast(intent);
			Bundle bundle_ = msg.getData();
			if (bundle_ != null) {
				Logger.LOG(TAG,
						">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
				IdolLive idolLive = (IdolLive) bundle_
						.getParcelable("idolLive");
				JumpUtil.jumpToIdolLiveNew(context, idolLive);
			}else{
				Logger.LOG(TAG,
						">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
			}
			break;
		case REFRESH_MAIN_PAY_LIVE_FAIL:
			Logger.LOG(TAG,
					">>>>>>++++++REFRESH_MAIN_PAY_LIVE_FAIL>>>>>>");
			// On failure the background is hidden and nothing is opened.
			Intent intent1 = new Intent();
			intent1.setAction("hide_idol_user_live_main_transparent_background");
			context.sendBroadcast(intent1);
			break;
		// Delete results are only logged; the receiver already changed the list.
		case INIT_VIDEO_LIVE_REMOVE_DONE:
			Logger.LOG(TAG, ">>>>++++++init_video_live_remove_done>>>>");
			
			break;
		case INIT_VIDEO_LIVE_REMOVE_FAIL:
			Logger.LOG(TAG, ">>>>++++++init_video_live_remove_fail>>>>");
			
			break;
		case PUBLISH_FAIL_FOR_PHOTO_UPLOAD:
			Logger.LOG(TAG, ">>>>>++++++PUBLISH_FAIL_FOR_PHOTO_UPLOAD>>>>>");

			// While uploadRetry is below 3, an entry with a usable img is counted and uploaded
			// again with the same entry.
			if (uploadRetry < UPLOAD_RETRY_TIME) {
				Bundle bundleExtra_ = msg.getData();
				if(bundleExtra_ != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					IdolLive idolLive = (IdolLive) bundleExtra_.getParcelable("idolLive");
					if(idolLive != null && idolLive.getImg() != null && !idolLive.getImg().equalsIgnoreCase("") && !idolLive.getImg().equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg != null>>>>>>");
						uploadRetry++;
						Logger.LOG(TAG, ">>>>>>++++++\u53d1\u5e03\u91cd\u8bd5\u6b21\u6570==" + uploadRetry);
						
						startUploadVideoImgTask(idolLive);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++idolLive.getImg == null>>>>>>");
						// A missing bundle or image ends retrying at once, and resets the counter
						// for the next publish.
						uploadRetry = 0;
						handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
					uploadRetry = 0;
					handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
				}
			}else{
				// The fourth failure ends the retries, resets the counter to 0 and reports the
				// failure toast through INIT_VIDEO_LIVE_NEW_FAIL.
				Logger.LOG(TAG, ">>>>>>++++++\u53d1\u5e03\u6700\u7ec8\u5931\u8d25\uff0c\u4e0d\u518d\u91cd\u8bd5==");
				uploadRetry = 0;
				handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Receives each message for the fragment given to its constructor and hands it to
	 * doHandlerStuff.
	 */
	private static class myHandler extends
			WeakReferenceHandler<UserLiveNewActivityFragmentTrailer> {

		public myHandler(UserLiveNewActivityFragmentTrailer reference) {
			super(reference);
		}

		@Override
		public void handleMessage(UserLiveNewActivityFragmentTrailer reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Built with this fragment. The background threads, the receiver and the click listeners all
	 * post to this single handler.
	 */
	myHandler handler = new myHandler(this);

}
