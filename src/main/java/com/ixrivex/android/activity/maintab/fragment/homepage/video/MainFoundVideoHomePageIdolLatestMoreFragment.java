/*
 * Shows one star's latest videos in a pull-to-refresh list, starting from rows cached in shared
 * preferences and then paging through a video list service, with an ad row mixed into each page
 * for non-VIP users. Every fetch runs in two steps: requestAd or requestMoreAd first asks an ad
 * loader for a view, and only its loaded or no-ad callback posts the message that starts
 * InitMainFoundVideoDataTask or LoadMoreMainFoundVideoDataTask. Those worker threads build rows
 * into startPlanVideoEntityArrayListTemp and report back through handler messages. doHandlerStuff
 * then copies the temp list into startPlanVideoEntities, the list the adapter draws, and switches
 * between the spinner, the list, the footer and the error views. The page, offset, currentMode and
 * onLoadMore fields are shared by all these paths, and the refresh paths reset them together
 * before a fresh first page is requested.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.apis.StarPlanVideoListRequest;
import com.ixrivex.android.apis.StarPlanVideoListResponse;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFoundVideoHomePageMoreParamSharedPreference;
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
import java.util.List;

/**
 * Hosts the list and expects an optional int argument under "starid", which stays 0 when no
 * arguments are set; that id keys both the cache and every request.
 */
public class MainFoundVideoHomePageIdolLatestMoreFragment extends BaseFragment {

	private static final String TAG = "MainFoundVideoHomePageIdolLatestMoreFragment";

	/**
	 * Message codes for doHandlerStuff, posted by the cache thread, the ad callbacks and the
	 * worker threads; each value must differ from every other code here because they all share one
	 * switch.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10476;

	private static final int INIT_FOUND_VIDEO_DONE = 10477;
	private static final int LOAD_MORE_FOUND_VIDEO_DONE = 10478;

	/**
	 * Tell InitMainFoundVideoDataTask which family of result messages to send: init failures
	 * replace the list with the error view, while pull-down failures keep the shown rows and only
	 * end the refresh.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Failure codes are split by phase; the load-more ones also roll page back by one so that a
	 * retry asks for the same page again.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

	/**
	 * Posted for the not-logged-in error code; its case in doHandlerStuff does nothing.
	 */
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Set before requestAd and read only when INIT_IDOL_AD_DONE arrives, so it must be set before
	 * the ad request is made.
	 */
	private int currentMode = MODE_INIT_REFRESH;

	private Context context;

	private int deviceWidth;
	private int deviceHeight;
	private float density;

	private ImageManager imageManager;

	private RestHttpUtil restHttpUtil;

	/**
	 * Carries results from the worker threads and ad callbacks to doHandlerStuff, which updates
	 * the views; it also runs the delayed runnables below.
	 */
	myHandler handler = new myHandler(this);

	private PullToRefreshListView pullToRefreshListView = null;
	private ListView listView = null;
	private MainFoundVideoHomePageIdolLatestMoreFragmentAdapter mainFoundVideoHomePageMoreFragmentAdapter;

	/**
	 * Rows the adapter draws; the adapter receives this same list object at construction and again
	 * through setVideoItemList after each rebuild.
	 */
	private ArrayList<StartPlanVideoEntity> startPlanVideoEntities = new ArrayList();
	/**
	 * Working list that the worker threads add pages and ad rows to before doHandlerStuff copies
	 * it into startPlanVideoEntities; the refresh paths clear it before each fresh first-page
	 * request so a refresh does not stack onto old rows.
	 */
	private ArrayList<StartPlanVideoEntity> startPlanVideoEntityArrayListTemp = new ArrayList();

	/**
	 * Guards against starting a second load-more while one is pending; it is set true just before
	 * requestMoreAd and set back to false by every handler case that ends a load.
	 */
	private boolean onLoadMore = false;

	/**
	 * Tracks whether footerView is attached to listView, so addFooterView is called at most once
	 * while the footer stays attached.
	 */
	private boolean containFooterView = false;

	private View footerView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private View emptyView;

	private LinearLayout errorLinearLayout;
	private TextView emptyTextView;
	private ImageView emptyImageView;

	private ImageView refreshImageView;

	/**
	 * Star id taken from the arguments; it stays 0 when none were passed.
	 */
	private int starid = 0;

	/**
	 * page is 1 for a first-page request and is raised by one inside each load-more worker before
	 * its request is built; failed load-mores lower it again.
	 */
	private int page = 1;
	private int count = 10;

	/**
	 * Paging cursor sent with each request. It is null for a fresh first page, then the public
	 * time of the first item of the newest first page, or the value restored from the cache.
	 * Load-more leaves it unchanged, so later pages are requested against the same cursor.
	 */
	private String offset = null;

	public MainFoundVideoHomePageIdolLatestMoreFragment() {
	}
	
	public static MainFoundVideoHomePageIdolLatestMoreFragment newInstance() {
		MainFoundVideoHomePageIdolLatestMoreFragment fragment = new MainFoundVideoHomePageIdolLatestMoreFragment();
		return fragment;
	}

	/**
	 * The fragment reads the int under "starid" from these arguments in onViewCreated.
	 */
	public static MainFoundVideoHomePageIdolLatestMoreFragment newInstance(Bundle args) {
		MainFoundVideoHomePageIdolLatestMoreFragment fragment = new MainFoundVideoHomePageIdolLatestMoreFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.main_fragment_tab_found_video_homepage_more_idol_latest, container, false);

		return view;
	}

	/**
	 * Builds all views and listeners and shows the spinning refresh image while the list is
	 * hidden. It ends by starting the cache read, whose result decides whether rows appear at once
	 * or a network load begins.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


		this.context = getActivity();

		final DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		density = dm.density;
		this.deviceWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		this.deviceHeight = getActivity().getWindowManager().getDefaultDisplay()
				.getHeight();
		// Used only by the init error cases, to load the error image into emptyImageView.
		this.imageManager = IdolApplication.getImageLoader();

		if (getArguments() != null) {
			Logger.LOG(TAG,
					">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
			starid = getArguments().getInt("starid");
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++starid ==" + starid);
		}else {
			Logger.LOG(TAG,
					">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
		}

		this.pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);
		this.refreshImageView = (ImageView) view
				.findViewById(R.id.imgv_refresh);

		// Shared client used by both worker threads to send the video list requests.
		this.restHttpUtil = RestHttpUtil.getInstance(this.context);

		// The spinner stays visible until a handler case clears its animation and makes the list
		// visible.
		Animation operatingAnim = AnimationUtils.loadAnimation(
				this.context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		this.refreshImageView.startAnimation(operatingAnim);
		this.refreshImageView.setVisibility(View.VISIBLE);
		this.pullToRefreshListView.setVisibility(View.INVISIBLE);


		// Inflated once here without a parent; the init error cases hand it to the pull-to-refresh
		// view as its empty view, and a click on its error area restarts a first-page load.
		this.emptyView = LayoutInflater.from(this.context).inflate(
				R.layout.idol_error, null);
		this.emptyTextView = (TextView) emptyView
				.findViewById(R.id.tv_error_tip);
		this.emptyImageView = (ImageView) emptyView
				.findViewById(R.id.imgv_error_tip);
		this.errorLinearLayout = (LinearLayout) emptyView
				.findViewById(R.id.ll_error);
		// Load-more footer, attached only while more than six rows are shown; its progress row and
		// its error tip take turns being visible.
		this.footerView = LayoutInflater.from(this.context).inflate(
				R.layout.idol_list_item_more, null);
		this.loadMoreRelativeLayout = (RelativeLayout) this.footerView
				.findViewById(R.id.rl_load_more);
		this.loadMoreLinearLayout = (LinearLayout) this.footerView
				.findViewById(R.id.ll_load_more);
		this.loadMoreProgressBar = (ProgressBar) this.footerView
				.findViewById(R.id.pb_load_more);
		this.loadMoreTextView = (TextView) this.footerView
				.findViewById(R.id.tv_load_more);
		this.loadMoreErrorTipLinearLayout = (LinearLayout) this.footerView
				.findViewById(R.id.ll_error_tip);
		this.loadMoreErrorTipTextView = (TextView) this.footerView
				.findViewById(R.id.tv_error_tip);
		// Retry button for a failed load-more; it acts only while the error tip is showing and the
		// progress row is hidden, so taps made while a load is pending do nothing.
		this.loadMoreErrorTipLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(
								TAG,
								">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
						if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
								&& loadMoreErrorTipLinearLayout
								.getVisibility() == View.VISIBLE) {

							loadMoreLinearLayout
									.setVisibility(View.VISIBLE);
							loadMoreErrorTipLinearLayout
									.setVisibility(View.INVISIBLE);

							// When online, onLoadMore is forced to false and then tested, so a tap
							// here always reaches requestMoreAd.
							if (IdolUtil.checkNet(context)) {

								onLoadMore = false;

								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout
										.setVisibility(View.INVISIBLE);

								if (!onLoadMore) {

									Logger.LOG(
											TAG,
											">>>>>>++++++~onLoadMore>>>>>>");

									onLoadMore = true;
									requestMoreAd();

								} else {
									Logger.LOG(
											TAG,
											">>>>>>++++++onLoadMore>>>>>>");
								}
							} else {
								// When offline, the progress row stays up for 480 ms before the
								// error tip and network message return, so the tap still gives
								// visible feedback.
								onLoadMore = false;
								handler.postDelayed(new Runnable() {
									public void run() {

										loadMoreLinearLayout
												.setVisibility(View.INVISIBLE);
										loadMoreErrorTipLinearLayout
												.setVisibility(View.VISIBLE);
										loadMoreErrorTipTextView.setText( context.getResources().getString(
												R.string.idol_on_network_error));
									}
								}, 480);

							}
						}
					}
				});
		// Retry from the full-screen error view: it restarts the spinner and hides the list. When
		// online it resets the temp list, page, offset and load flag before a fresh init request;
		// when offline it posts INIT_NETWORK_ERROR, which shows the error view again.
		this.errorLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Animation operatingAnim = AnimationUtils
								.loadAnimation(context,
										R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						operatingAnim.setInterpolator(lin);
						refreshImageView
								.startAnimation(operatingAnim);
						refreshImageView
								.setVisibility(View.VISIBLE);
						pullToRefreshListView
								.setVisibility(View.INVISIBLE);

						if (IdolUtil.checkNet(context)) {
							
							if (startPlanVideoEntityArrayListTemp != null
									&& startPlanVideoEntityArrayListTemp.size() > 0) {
								startPlanVideoEntityArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;
							currentMode = MODE_INIT_REFRESH;
							requestAd();

						} else {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					}
				});

		// Rows, footer, adapter and scroll listener attach to the inner ListView, while the
		// refresh mode and the empty view belong to the wrapper.
		this.listView = this.pullToRefreshListView.getRefreshableView();

		// 00000000 is an octal literal equal to 0, so the cache hint and the selector drawable are
		// fully transparent.
		this.listView.setDivider(null);
		this.listView.setCacheColorHint(00000000);
		this.listView.setSelector(new ColorDrawable(00000000));

		// The adapter starts with the same list object that doHandlerStuff later refills.
		this.mainFoundVideoHomePageMoreFragmentAdapter = new MainFoundVideoHomePageIdolLatestMoreFragmentAdapter(this.context, this.startPlanVideoEntities);
		this.listView.setAdapter(this.mainFoundVideoHomePageMoreFragmentAdapter);

		// The adapter's busy flag is set while the list is flung or dragged, and cleared, followed
		// by a redraw, once scrolling stops.
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					case SCROLL_STATE_FLING:

						mainFoundVideoHomePageMoreFragmentAdapter
								.setBusy(true);

						break;
					case SCROLL_STATE_IDLE:

						mainFoundVideoHomePageMoreFragmentAdapter
								.setBusy(false);
						mainFoundVideoHomePageMoreFragmentAdapter
								.notifyDataSetChanged();
						// getCount includes the footer when it is attached, so this fires when the
						// footer is in view after scrolling stops. With six rows or fewer there is
						// no footer, and it fires when the last data row is visible.
						if (view.getLastVisiblePosition() == view.getCount() - 1) {
							if (!onLoadMore) {

								Logger.LOG(TAG,
										">>>>>>++++++~onLoadMore>>>>>>");

								// When offline no request is sent; the footer swaps to its error
								// tip, which then works as the retry button.
								if (IdolUtil.checkNet(context)) {

									loadMoreLinearLayout
											.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout
											.setVisibility(View.INVISIBLE);

									onLoadMore = true;
									requestMoreAd();

								} else {

									onLoadMore = false;

									loadMoreLinearLayout
											.setVisibility(View.INVISIBLE);
									loadMoreErrorTipLinearLayout
											.setVisibility(View.VISIBLE);
									loadMoreErrorTipTextView.setText( context.getResources().getString(
											R.string.idol_on_network_error));
								}
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++onLoadMore>>>>>>");
							}
						}

						break;
					case SCROLL_STATE_TOUCH_SCROLL:

						mainFoundVideoHomePageMoreFragmentAdapter
								.setBusy(true);

						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {

			}
		});
		// Pulling stays off until the first rows are shown; the handler enables pull-from-start on
		// success and disables it again on init errors.
		this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		this.pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(

							PullToRefreshBase<ListView> refreshView) {

						Logger.LOG(TAG,
								">>>>>>++++++onPullDownToRefresh>>>>");


						// A pull-down starts a fresh first page: the temp list, page, offset and
						// load flag are reset, and the pull-down mode makes failures keep the
						// shown rows instead of showing the error view.
						if (IdolUtil.checkNet(context)) {
							
							if (startPlanVideoEntityArrayListTemp != null
									&& startPlanVideoEntityArrayListTemp.size() > 0) {
								startPlanVideoEntityArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							onLoadMore = false;

							currentMode = MODE_PULL_DOWN_REFRESH;

							requestAd();

						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					}

					@Override
					public void onPullUpToRefresh(

							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG,
								">>>>>>++++++onPullUpToRefresh>>>>");

						if (IdolUtil.checkNet(context)) {

							requestMoreAd();

						} else {

							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						}
					}
				});
		this.pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					public void onLastItemVisible() {
						Logger.LOG(TAG,
								">>>>onLastItemVisible>>>>");
					}
				});
		this.pullToRefreshListView
				.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state,
							PullToRefreshBase.Mode direction) {
					}
				});


		// Runs last so that every view and listener the cache result depends on already exists.
		startInitcacheDataTask();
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
	 * Releases both ad loaders if they were created.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.apiTemplateAD != null){
			this.apiTemplateAD.destroy();
		}
		if (this.apiMoreTemplateAD != null){
			this.apiMoreTemplateAD.destroy();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Reads the cached rows and cursor for this star on a separate thread and posts
	 * INIT_CACHE_DATA_DONE. The offset field is set directly on that thread, while the rows travel
	 * in the message bundle.
	 */
	public void startInitcacheDataTask(){
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		new Thread(new Runnable(){
			@Override
			public void run() {

				boolean cacheDataFinish = false;

				ArrayList<StarPlanVideo> starPlanVideoItemArrayListTemp = MainFoundVideoHomePageMoreParamSharedPreference.getInstance().getStarPlanVideoDetailItemIdolLatestArrayList(context, starid);

				offset = MainFoundVideoHomePageMoreParamSharedPreference.getInstance().getStarPlanVideoDetailItemIdolLatestOffset(context, starid);

				// cacheDataFinish is true only for a non-empty cached list; a null or empty list
				// both lead to a network load.
				if(starPlanVideoItemArrayListTemp != null && starPlanVideoItemArrayListTemp.size() > 0){

					cacheDataFinish = true;
					Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==" + starPlanVideoItemArrayListTemp);

				}else {

					cacheDataFinish = false;
					Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==null>>>>>>");

				}

				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				// putParcelableArrayList compiles only because StarPlanVideo is Parcelable; a null
				// list is stored as null, and the reader checks for that.
				bundle.putParcelableArrayList("starPlanVideoItemArrayListTemp", starPlanVideoItemArrayListTemp);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}).start();
	}
	/**
	 * First step of a first-page load. Both the loaded and the no-ad callbacks post
	 * INIT_IDOL_AD_DONE, so the video request runs whether or not an ad came back, and click and
	 * close events are ignored. apiTemplateViews is cleared first so that an ad from an earlier
	 * load is not reused when none arrives.
	 */
	private void requestAd() {
		apiTemplateViews =null;
		apiTemplateAD = new ApiTemplateAD(getContext(), null,null, 27, ExpressViewType.LEFT_IMAGE_NO_CLOSE, new ApiTemplateADListener() {
			@Override
			public void onApiLoaded(List<ApiTemplateView> results) {
				apiTemplateViews = results;
				handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
			}

			@Override
			public void onApiNoAd() {
				handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
			}
			@Override
			public void onApiADClicked(ApiTemplateView apiTemplateAdView) {
			}
			@Override
			public void onApiADClosed(ApiTemplateView apiTemplateAdView) {
			}
		});
		apiTemplateAD.loadAd();
	}
	/**
	 * Same two-step flow for the next page, with its own loader and view list so the first-page ad
	 * is left alone; it posts LOAD_MORE_IDOL_AD_DONE.
	 */
	private void requestMoreAd() {
		apiMoreTemplateViews =null;
		apiMoreTemplateAD = new ApiTemplateAD(getContext(), null,null, 27, ExpressViewType.LEFT_IMAGE_NO_CLOSE, new ApiTemplateADListener() {
			@Override
			public void onApiLoaded(List<ApiTemplateView> more_results) {
				apiMoreTemplateViews = more_results;
				handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
			}

			@Override
			public void onApiNoAd() {
				handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
			}
			@Override
			public void onApiADClicked(ApiTemplateView apiTemplateAdView) {
			}
			@Override
			public void onApiADClosed(ApiTemplateView apiTemplateAdView) {
			}
		});
		apiMoreTemplateAD.loadAd();
	}

	/**
	 * Forwards every message to doHandlerStuff on the fragment passed to its constructor.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundVideoHomePageIdolLatestMoreFragment> {

		public myHandler(MainFoundVideoHomePageIdolLatestMoreFragment reference) {
			super(reference);
		}

		@Override
		public void handleMessage(
				MainFoundVideoHomePageIdolLatestMoreFragment reference, Message msg) {

			reference.doHandlerStuff(msg);

		}
	}

	/**
	 * Applies each result code to the views. Success cases rebuild startPlanVideoEntities from a
	 * source list, set the footer and show the list; init failures empty both lists and show the
	 * error view; pull-down failures keep the rows; load-more failures roll page back and show the
	 * footer error tip. Cases that end a load clear onLoadMore, while the two ad cases and
	 * USER_UN_LOGIN leave it as is.
	 */
	public void doHandlerStuff(Message msg) {
		boolean cacheDataFinish = false;
		ArrayList<StarPlanVideo> starPlanVideoItemArrayListTemp = null;
		Bundle b = null;
		switch (msg.what) {
			case INIT_CACHE_DATA_DONE:
				Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
				b = msg.getData();
				cacheDataFinish = b.getBoolean("cacheDataFinish");
				starPlanVideoItemArrayListTemp = b.getParcelableArrayList("starPlanVideoItemArrayListTemp");
				// Cached rows take their itemType from the stored item, while rows built from a
				// network response use 0 and ad rows use 1; cached lists hold no ad rows because
				// only the plain video list is written to the cache.
				if(cacheDataFinish){
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					if(this.startPlanVideoEntities != null && this.startPlanVideoEntities.size() > 0){

						this.startPlanVideoEntities.clear();
					}
					if (starPlanVideoItemArrayListTemp != null && starPlanVideoItemArrayListTemp.size() > 0){
						for (int j = 0; j < starPlanVideoItemArrayListTemp.size(); j++) {
							StartPlanVideoEntity<StarPlanVideo> startPlanVideoEntity = new StartPlanVideoEntity<>();
							startPlanVideoEntity.isAd = false;
							startPlanVideoEntity.data = starPlanVideoItemArrayListTemp.get(j);
							startPlanVideoEntity.itemType = starPlanVideoItemArrayListTemp.get(j).getItemType();
							startPlanVideoEntities.add(startPlanVideoEntity);
						}
					}

					// Footer rule: more than six rows attaches the footer once, and six or fewer
					// detaches it. For example, 7 cached rows add the footer and 6 remove it. The
					// adapter is then told whether the footer is present.
					if(this.startPlanVideoEntities != null && this.startPlanVideoEntities.size() > 6) {
						if (this.containFooterView == false) {
							this.listView.addFooterView(this.footerView);
							this.containFooterView = true;
						}
					}else {
						this.listView.removeFooterView(this.footerView);
						this.containFooterView = false;
					}
					this.mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(this.containFooterView);
					this.mainFoundVideoHomePageMoreFragmentAdapter
							.setVideoItemList(this.startPlanVideoEntities);
					this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
					this.refreshImageView.clearAnimation();
					this.refreshImageView.setVisibility(View.INVISIBLE);
					this.pullToRefreshListView.setVisibility(View.VISIBLE);
					this.pullToRefreshListView.onRefreshComplete();
					// Only when online: pull-down is enabled, the list jumps to the top and, 100
					// ms later, the view is put into its refreshing state over the cached rows.
					// When offline the cached rows are shown and the pull mode is left as it was.
					if (IdolUtil.checkNet(this.context)) {

						this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						this.listView.setSelection(0);
						handler.postDelayed(new Runnable() {

							public void run() {
								pullToRefreshListView.setRefreshing(false);
							}
						}, 100);
					}

				}else {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
					// With no usable cache, a fresh first-page load starts when online; otherwise
					// the init network error view is shown.
					if(IdolUtil.checkNet(this.context)){
						if (startPlanVideoEntityArrayListTemp != null
								&& startPlanVideoEntityArrayListTemp.size() > 0) {

							startPlanVideoEntityArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						currentMode = MODE_INIT_REFRESH;
						requestAd();
					}else {
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}

				}
				this.onLoadMore = false;
				break;
			// Replaces the shown rows with the whole temp list, which the refresh paths cleared
			// before the request, so it holds only the new first page plus any ad row.
			case INIT_FOUND_VIDEO_DONE:
				Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");

				this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				if (this.startPlanVideoEntities != null
						&& this.startPlanVideoEntities.size() > 0) {

					this.startPlanVideoEntities.clear();
				}

				if (this.startPlanVideoEntityArrayListTemp != null
						&& this.startPlanVideoEntityArrayListTemp
						.size() > 0) {

					for (int i = 0; i < this.startPlanVideoEntityArrayListTemp
							.size(); i++) {
						this.startPlanVideoEntities
								.add(this.startPlanVideoEntityArrayListTemp
										.get(i));
					}
				}
				if(this.startPlanVideoEntities != null && this.startPlanVideoEntities.size() > 6) {
					if (this.containFooterView == false) {
						this.listView.addFooterView(this.footerView);
						this.containFooterView = true;
					}
				}else {
					this.listView.removeFooterView(this.footerView);
					this.containFooterView = false;
				}
				this.mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(this.containFooterView);
				this.mainFoundVideoHomePageMoreFragmentAdapter
						.setVideoItemList(this.startPlanVideoEntities);
				this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
				this.refreshImageView.clearAnimation();
				this.refreshImageView.setVisibility(View.INVISIBLE);
				this.pullToRefreshListView.setVisibility(View.VISIBLE);
				this.pullToRefreshListView.onRefreshComplete();
				this.onLoadMore = false;
				break;
			// The ad step of a first-page load has finished; the video request starts with the
			// mode that was set before requestAd.
			case INIT_IDOL_AD_DONE:
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++init_idol_ad_done>>>>>>");
				startInitMainFoundVideoDataTask(currentMode, starid);
				break;
			case LOAD_MORE_IDOL_AD_DONE:
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++load_more_idol_ad_done>>>>>>");
				// The shown rows may come from the cache or survive a failed refresh while the
				// temp list is empty, so the next page is appended to the shown rows.
				if (startPlanVideoEntityArrayListTemp.isEmpty()) {
					startPlanVideoEntityArrayListTemp.addAll(startPlanVideoEntities);
				}
				startLoadMoreMainFoundVideoDataTask(starid);
				break;
			// Unlike the init case, this does not re-evaluate the footer; only the rows are
			// replaced by the grown temp list.
			case LOAD_MORE_FOUND_VIDEO_DONE:
				Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
				if (this.startPlanVideoEntities != null
						&& this.startPlanVideoEntities.size() > 0) {

					this.startPlanVideoEntities.clear();
				}

				if (this.startPlanVideoEntityArrayListTemp != null
						&& this.startPlanVideoEntityArrayListTemp
						.size() > 0) {

					for (int i = 0; i < this.startPlanVideoEntityArrayListTemp
							.size(); i++) {
						this.startPlanVideoEntities
								.add(this.startPlanVideoEntityArrayListTemp
										.get(i));
					}
				}
				this.mainFoundVideoHomePageMoreFragmentAdapter
						.setVideoItemList(this.startPlanVideoEntities);
				this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
				this.refreshImageView.clearAnimation();
				this.refreshImageView.setVisibility(View.INVISIBLE);
				this.pullToRefreshListView.setVisibility(View.VISIBLE);
				this.pullToRefreshListView.onRefreshComplete();
				this.onLoadMore = false;
				break;
			// Init failure: pulling is disabled, both row lists are emptied, and the error view
			// becomes the list's empty view with a network image and message; tapping its error
			// area retries.
			case INIT_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");

				this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

				if(this.startPlanVideoEntityArrayListTemp != null && this.startPlanVideoEntityArrayListTemp.size() != 0){
					this.startPlanVideoEntityArrayListTemp.clear();
				}
				if(this.startPlanVideoEntities != null && this.startPlanVideoEntities.size() != 0){
					this.startPlanVideoEntities.clear();
				}
                this.mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(this.containFooterView);
                this.mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(this.startPlanVideoEntities);
				this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

				this.pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(this.emptyImageView), R.drawable.idol_network_error);
				this.emptyTextView.setText( context.getResources().getString(
						R.string.idol_on_network_error));
				this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
				this.pullToRefreshListView.onRefreshComplete();
				this.refreshImageView.clearAnimation();
				this.refreshImageView.setVisibility(View.INVISIBLE);
				this.pullToRefreshListView.setVisibility(View.VISIBLE);
				this.onLoadMore = false;
				break;
			// Same layout as the network error case, with the timeout message instead.
			case INIT_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");

				this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

				if(this.startPlanVideoEntityArrayListTemp != null && this.startPlanVideoEntityArrayListTemp.size() != 0){
					this.startPlanVideoEntityArrayListTemp.clear();
				}
				if(this.startPlanVideoEntities != null && this.startPlanVideoEntities.size() != 0){
					this.startPlanVideoEntities.clear();
				}
                this.mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(this.containFooterView);
                this.mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(this.startPlanVideoEntities);
				this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

				this.pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(this.emptyImageView), R.drawable.idol_network_error);
				this.emptyTextView.setText( context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
				this.pullToRefreshListView.onRefreshComplete();
				this.refreshImageView.clearAnimation();
				this.refreshImageView.setVisibility(View.INVISIBLE);
				this.pullToRefreshListView.setVisibility(View.VISIBLE);
				this.onLoadMore = false;
				break;
			// Same layout with the access-data image and message, reached for an empty or null
			// response, a server error code or an unknown error code during init.
			case INIT_NO_RESULT:
				Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");

				this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

				if(this.startPlanVideoEntityArrayListTemp != null && this.startPlanVideoEntityArrayListTemp.size() != 0){
					this.startPlanVideoEntityArrayListTemp.clear();
				}
				if(this.startPlanVideoEntities != null && this.startPlanVideoEntities.size() != 0){
					this.startPlanVideoEntities.clear();
				}
                this.mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(this.containFooterView);
                this.mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(this.startPlanVideoEntities);
				this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

				this.pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(this.emptyImageView), R.drawable.idol_access_data_error);
				this.emptyTextView.setText( context.getResources().getString(R.string.idol_on_access_data_error));
				this.mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
				this.pullToRefreshListView.onRefreshComplete();
				this.refreshImageView.clearAnimation();
				this.refreshImageView.setVisibility(View.INVISIBLE);
				this.pullToRefreshListView.setVisibility(View.VISIBLE);
				this.onLoadMore = false;
				break;
			// Load-more failures undo the page increment made by LoadMoreMainFoundVideoDataTask.
			// For example, if page 3 fails, page returns to 2 and the next try asks for 3 again.
			// The footer error tip then works as the retry button.
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG(TAG,
						">>>>>>++++++加载更多时，网络异常>>>>");
				this.pullToRefreshListView.onRefreshComplete();

				this.onLoadMore = false;
				this.page = this.page - 1;

				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText( context.getResources().getString(R.string.idol_on_network_error));
				break;
			// A timeout also shows a toast, and the footer tip asks the user to tap to load more.
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
				this.pullToRefreshListView.onRefreshComplete();

				UIHelper.ToastMessage(this.context, context.getResources()
						.getString(
								R.string.idol_on_network_timeout_error_retry_later));

				this.onLoadMore = false;
				this.page = this.page - 1;

				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText( context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			case LOAD_MORE_NO_RESULT:
				Logger.LOG(TAG,
						">>>>>>++++++加载更多时，没有返回数据>>>>");
				this.pullToRefreshListView.onRefreshComplete();

				this.onLoadMore = false;
				this.page = this.page - 1;


				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText( context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			// Pull-down failures leave the shown rows and the footer untouched; the refresh
			// indicator ends and, for network and timeout errors, a toast appears.
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG(TAG,
						">>>>>>++++++下拉刷新时，网络异常>>>>");
				this.pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(this.context, context.getResources()
						.getString(
								R.string.idol_on_refresh_network_error));
				this.onLoadMore = false;
				break;
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG(TAG,
						">>>>>>++++++下拉刷新时，没有返回数据>>>>");
				this.pullToRefreshListView.onRefreshComplete();

				this.onLoadMore = false;
				break;
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG(TAG,
						">>>>>>++++++下拉刷新时，网络异常>>>>");
				this.pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(this.context, context.getResources()
						.getString(
								R.string.idol_on_network_timeout_error_retry_later));
				this.onLoadMore = false;
				break;
			// No action is taken for this code.
			case USER_UN_LOGIN:
				break;
		}

	}

	/**
	 * Starts the first-page worker; mode only picks which failure messages it posts.
	 */
	public void startInitMainFoundVideoDataTask(int mode, int starid) {
		Logger.LOG(TAG,
				">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");

		InitMainFoundVideoDataTask initMainFoundVideoDataTask = new InitMainFoundVideoDataTask(mode, starid);
		initMainFoundVideoDataTask.start();
	}

	/**
	 * Starts the next-page worker; page is raised inside the worker, not here.
	 */
	public void startLoadMoreMainFoundVideoDataTask(int starid) {
		Logger.LOG(TAG,
				">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
		LoadMoreMainFoundVideoDataTask loadMoreMainFoundVideoDataTask = new LoadMoreMainFoundVideoDataTask(starid);
		loadMoreMainFoundVideoDataTask.start();
	}

	/**
	 * Views returned by the first-page ad loader; this stays null until its callback delivers a
	 * list, and the worker thread reads it while building the page.
	 */
	private List<ApiTemplateView> apiTemplateViews;
	private ApiTemplateAD apiTemplateAD;
	/**
	 * Same role for the load-more ad loader, read by LoadMoreMainFoundVideoDataTask.
	 */
	private List<ApiTemplateView> apiMoreTemplateViews;
	private ApiTemplateAD apiMoreTemplateAD;
	/**
	 * Posted by the ad callbacks to move from the ad step to the video request.
	 */
	private static final int INIT_IDOL_AD_DONE = 1078110;
	private static final int LOAD_MORE_IDOL_AD_DONE = 1078117;
	/**
	 * One-based row where the ad goes inside each page, which is index 3 in list terms.
	 */
	public static final int MAIN_FOUND_VIDEO_AD_POSITION = 4;
	/**
	 * Worker thread for a first-page request; it reads the shared page and offset fields when it
	 * runs.
	 */
	class InitMainFoundVideoDataTask extends Thread {

		private int mode;
		private int starid;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitMainFoundVideoDataTask(int mode, int starid){
			this.mode = mode;
			this.starid = starid;
		}

		/**
		 * Builds the request from the device identifiers, star id, page and offset, and hands the
		 * response or error to the listener below.
		 */
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context
					.getApplicationContext());
			String mac = IdolUtil.getMac(context
					.getApplicationContext());
			Logger.LOG(TAG,
					">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,
					">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,
					">>>>>++++++mac ==" + mac);

			// page and offset are read from the shared fields here; the refresh paths reset them
			// to 1 and null before requestAd, while the cache path keeps the cached cursor.
			StarPlanVideoListRequest starPlanVideoListRequest = new StarPlanVideoListRequest.Builder(channelId, imei, mac, starid, null ,
					page, offset).create();


			restHttpUtil.request(
					starPlanVideoListRequest,
					new ResponseListener<StarPlanVideoListResponse>() {
						@Override
						public void onComplete(
								StarPlanVideoListResponse response) {

							if (response != null) {
								StarPlanVideo[] list  = response.list;
								if (list != null
										&& list.length > 0) {

									// The first item's public time becomes the cursor for later
									// pages.
									offset = list[0].getPublic_time();
									ArrayList<StarPlanVideo> starPlanVideoArrayListTemp = new ArrayList<StarPlanVideo>();

									// Each item gets its view count set to 0 and goes into the
									// plain list that is cached; it is also wrapped as a non-ad
									// row of type 0 and added to the temp list.
									for (int i = 0; i < list.length; i++) {
										StarPlanVideo item = list[i];
										item.setViews(0);
										starPlanVideoArrayListTemp.add(item);

										StartPlanVideoEntity<StarPlanVideo> startPlanVideoEntity = new StartPlanVideoEntity<>();
										startPlanVideoEntity.isAd = false;
										startPlanVideoEntity.itemType = 0;
										startPlanVideoEntity.data = item;
										startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);

									}

									// A VIP value of 1 skips the ad; any other value allows one.
									if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) { // 会员用户

										String log = ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>";
										Logger.LOG(TAG, log);

									} else { // 非会员用户

										String log = ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>";
										Logger.LOG(TAG, log);
										if (startPlanVideoEntityArrayListTemp != null
												&& startPlanVideoEntityArrayListTemp
												.size() > 0) {
											String subLog = ">>>>>>++++++MainFoundVideoHomePageIdolLatestMoreFragment.this.starPlanVideoArrayListTemp != null>>>>>>";
											Logger.LOG(TAG, subLog);

											//插入广告

											if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
												StartPlanVideoEntity<View> startPlanVideoEntity = new StartPlanVideoEntity<>();
												startPlanVideoEntity.isAd = true;
												startPlanVideoEntity.itemType = 1;
												// Only the first view of the returned ad list is
												// used.
												startPlanVideoEntity.adView = (View) apiTemplateViews.get(0);
												// The ad is inserted at index 3 when the page has
												// more than 3 rows, and appended otherwise. For
												// example, 10 videos put the ad at index 3 as the
												// fourth of 11 rows, while 2 videos put it last at
												// index 2.
												if(MAIN_FOUND_VIDEO_AD_POSITION - 1 < startPlanVideoEntityArrayListTemp.size()){
													startPlanVideoEntityArrayListTemp.add(MAIN_FOUND_VIDEO_AD_POSITION - 1, startPlanVideoEntity);
												}else {
													startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
												}
											}
										}
									}

									// Only the plain videos and the cursor are cached, so a later
									// start from the cache shows no ad row.
									MainFoundVideoHomePageMoreParamSharedPreference.getInstance().setStarPlanVideoDetailItemIdolLatestArrayList(context, starPlanVideoArrayListTemp, starid);
									MainFoundVideoHomePageMoreParamSharedPreference.getInstance().setStarPlanVideoDetailItemIdolLatestOffset(context, offset, starid);

									// Sent after the cache write, so the cache already holds this
									// page when the list is shown.
									handler.sendEmptyMessage(INIT_FOUND_VIDEO_DONE);
								} else {

									// For an empty list or a null response, the mode decides
									// between the init error view and a quiet end of the
									// pull-down.
									switch (InitMainFoundVideoDataTask.this.mode) {
										case MODE_INIT_REFRESH:

											handler.sendEmptyMessage(INIT_NO_RESULT);

											break;
										case MODE_PULL_DOWN_REFRESH:

											handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);

											break;
									}

								}
							} else {

								switch (InitMainFoundVideoDataTask.this.mode) {
									case MODE_INIT_REFRESH:

										handler.sendEmptyMessage(INIT_NO_RESULT);

										break;
									case MODE_PULL_DOWN_REFRESH:

										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);

										break;
								}

							}
						}

						@Override
						public void onRestException(
								RestException exception) {
							Logger.LOG(TAG,
									">>>>>>RestException ==" + exception.toString());
							int exceptionCode = exception.getCode();
							// Codes are mapped as the log lines describe: 10097 and 10094 give
							// network error messages, 10098 and 10099 give timeout messages, and
							// 10096 and unknown codes give no-result messages. 10115 posts
							// USER_UN_LOGIN, and 10114 only logs, with nothing posted.
							switch (exceptionCode) {
								case 10097:
									Logger.LOG(TAG,
											">>>>++++++onRestException 网络错误>>>>");
									switch (InitMainFoundVideoDataTask.this.mode) {
										case MODE_INIT_REFRESH:

											handler.sendEmptyMessage(INIT_NETWORK_ERROR);

											break;
										case MODE_PULL_DOWN_REFRESH:

											handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);

											break;
									}
									break;
								case 10098:
									Logger.LOG(TAG,
											">>>>++++++onRestException 服务器响应超时>>>>");
									switch (InitMainFoundVideoDataTask.this.mode) {
										case MODE_INIT_REFRESH:

											handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);

											break;
										case MODE_PULL_DOWN_REFRESH:

											handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);

											break;
									}
									break;
								case 10099:
									Logger.LOG(TAG,
											">>>>++++++onRestException 服务器请求超时>>>>");
									switch (InitMainFoundVideoDataTask.this.mode) {
										case MODE_INIT_REFRESH:

											handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);

											break;
										case MODE_PULL_DOWN_REFRESH:

											handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);

											break;
									}
									break;
								case 10096:
									Logger.LOG(TAG,
											">>>>++++++onRestException 服务器错误>>>>");
									switch (InitMainFoundVideoDataTask.this.mode) {
										case MODE_INIT_REFRESH:

											handler.sendEmptyMessage(INIT_NO_RESULT);

											break;
										case MODE_PULL_DOWN_REFRESH:

											handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);

											break;
									}
									break;
								case 10094:
									Logger.LOG(TAG,
											">>>>++++++onRestException 网络不可用>>>>");
									switch (InitMainFoundVideoDataTask.this.mode) {
										case MODE_INIT_REFRESH:

											handler.sendEmptyMessage(INIT_NETWORK_ERROR);

											break;
										case MODE_PULL_DOWN_REFRESH:

											handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);

											break;
									}
									break;
								case 10114:
									Logger.LOG(TAG,
											">>>>++++++onRestException 登陆失败>>>>");
									break;
								case 10115:
									Logger.LOG(TAG,
											">>>>++++++onRestException 用户没有登陆>>>>");

									handler.sendEmptyMessage(USER_UN_LOGIN);
									break;
								default:
									switch (InitMainFoundVideoDataTask.this.mode) {
										case MODE_INIT_REFRESH:

											handler.sendEmptyMessage(INIT_NO_RESULT);

											break;
										case MODE_PULL_DOWN_REFRESH:

											handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);

											break;
									}
									break;
							}
						}
					});
		}
	}

	/**
	 * Worker thread for the next page; it adds to the end of the temp list and leaves the cursor
	 * as it is.
	 */
	class LoadMoreMainFoundVideoDataTask extends Thread {

		private int starid;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public LoadMoreMainFoundVideoDataTask(int starid){
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context
					.getApplicationContext());
			String mac = IdolUtil.getMac(context
					.getApplicationContext());
			Logger.LOG(TAG,
					">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,
					">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,
					">>>>>++++++mac ==" + mac);
			// page is raised here, on the worker thread, before the request is built; each
			// load-more failure case lowers it again.
			page = page + 1;
			StarPlanVideoListRequest starPlanVideoListRequest = new StarPlanVideoListRequest.Builder(channelId, imei, mac, starid, null,
					page, offset).create();

			restHttpUtil.request(
					starPlanVideoListRequest,
					new ResponseListener<StarPlanVideoListResponse>() {
						@Override
						public void onComplete(
								StarPlanVideoListResponse starPlanVideoListResponseTemp) {

							// An empty page or a null response gives LOAD_MORE_NO_RESULT, which
							// restores page so that a later scroll asks for the same page.
							if (starPlanVideoListResponseTemp != null) {
								StarPlanVideo[] list = starPlanVideoListResponseTemp.list;
								if (list != null
										&& list.length > 0) {

									// New rows are appended after the existing ones, so the temp
									// list grows by the page size plus any ad row; load-more
									// results are not written to the cache.
									for (int i = 0; i < list.length; i++) {
										StarPlanVideo item = list[i];
										item.setViews(0);

										StartPlanVideoEntity<StarPlanVideo> startPlanVideoEntity = new StartPlanVideoEntity<>();
										startPlanVideoEntity.isAd = false;
										startPlanVideoEntity.itemType = 0;
										startPlanVideoEntity.data = item;
										startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
									}

									if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) { // 会员用户

										String log = ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>";
										Logger.LOG(TAG, log);

									} else { // 非会员用户

										//插入广告

										if(apiMoreTemplateViews != null && !apiMoreTemplateViews.isEmpty() ){
											// position within the page just appended
											int adIndex = startPlanVideoEntityArrayListTemp.size() - list.length + MAIN_FOUND_VIDEO_AD_POSITION - 1;
											StartPlanVideoEntity<View> startPlanVideoEntity = new StartPlanVideoEntity<>();
											startPlanVideoEntity.isAd = true;
											startPlanVideoEntity.itemType = 1;
											startPlanVideoEntity.adView = (View) apiMoreTemplateViews.get(0);
											// For example, 11 rows before and 10 new videos give
											// size 21 and adIndex 21 - 10 + 3 = 14, the fourth row
											// of the new page. With 2 new videos the size is 13
											// and adIndex is 14, so the ad is appended last.
											if(adIndex < startPlanVideoEntityArrayListTemp.size()){
												startPlanVideoEntityArrayListTemp.add(adIndex, startPlanVideoEntity);
											}else {
												startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
											}
										}
									}

									handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);
								} else {

									handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

								}
							} else {

								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

							}
						}

						@Override
						public void onRestException(
								RestException exception) {
							Logger.LOG(TAG,
									">>>>>>RestException ==" + exception.toString());
							int exceptionCode = exception.getCode();
							// Uses the same code mapping as the first-page task, except that every
							// failure goes to a load-more message; 10114 and unknown codes give
							// LOAD_MORE_NO_RESULT.
							switch (exceptionCode) {
								case 10097:
									Logger.LOG(TAG,
											">>>>++++++onRestException 网络错误>>>>");

									handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);

									break;
								case 10098:
									Logger.LOG(TAG,
											">>>>++++++onRestException 服务器响应超时>>>>");

									handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);

									break;
								case 10099:
									Logger.LOG(TAG,
											">>>>++++++onRestException 服务器请求超时>>>>");

									handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);

									break;
								case 10096:
									Logger.LOG(TAG,
											">>>>++++++onRestException 服务器错误>>>>");

									handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

									break;
								case 10094:
									Logger.LOG(TAG,
											">>>>++++++onRestException 网络不可用>>>>");

									handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);

									break;
								case 10114:
									Logger.LOG(TAG,
											">>>>++++++onRestException 登陆失败>>>>");
									handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
									break;
								case 10115:
									Logger.LOG(TAG,
											">>>>++++++onRestException 用户没有登陆>>>>");

									// USER_UN_LOGIN does nothing in the handler, so it is the
									// following LOAD_MORE_NO_RESULT that restores page and shows
									// the footer tip.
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


}
