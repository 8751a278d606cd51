/*
 * Drives a paged feed screen made of a banner carousel, a preview of followed circles and a list
 * of topic rows, loaded as a fixed chain of steps. A first load or refresh gets the
 * followed-circle list (from the saved copy or the server), then a banner ad, a template ad, the
 * banner data and finally the first topic page. Each step is a worker thread or ad callback that
 * posts a message code to handler. doHandlerStuff either starts the next step or copies the shared
 * temp lists into the lists the adapter shows. Paging state and busy flags are shared fields, and
 * a broadcast receiver applies follow, delete, VIP and refresh events.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.entity.CircleTopicEntity;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;
import java.util.ArrayList;
import java.util.List;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.widget.AbsListView;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import java.util.HashMap;
import android.content.Intent;
import android.text.TextUtils;
import com.ixrivex.android.ads.api.banner.ApiBannerAdListener;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import org.apache.http.client.HttpClient;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import android.content.BroadcastReceiver;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.apis.QuanziGetNewFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewFollowResponse;
import com.ixrivex.android.apis.QuanziGetNewUnFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewUnFollowResponse;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewDefaultRequest;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewDefaultResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewRequest;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewResponse;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageLunbotuNewRequest;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageLunbotuNewResponse;
import com.ixrivex.android.apis.QuanziGetNewLunbotuResponse;
import com.ixrivex.android.apis.QuanziGetNewTypeListDetailRequest;
import com.ixrivex.android.apis.QuanziGetNewTypeListDetailResponse;
import com.ixrivex.android.apis.QuanziGetNewFollowListRequest;
import com.ixrivex.android.apis.QuanziGetNewFollowListResponse;
import java.io.IOException;
import java.io.InputStream;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

/**
 * Circle (quanzi) main tab fragment. Results of the background tasks arrive in
 * doHandlerStuff, which updates the lists, the empty/error view and the footer.
 */
public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {
	private static final String TAG = "MainFragmentMainQuanziNew";

	/**
	 * Feed modes handed to the banner and timeline tasks. A task given
	 * QUANZI_FEED_LIST_INIT_REFRESH reports empty or failed results with the INIT_* codes, which
	 * can replace the list with the full-screen empty view. QUANZI_FEED_LIST_PULL_DOWN_REFRESH
	 * selects the PULL_TO_REFRESH_* and ON_REFRESH_* codes instead, which keep the rows already
	 * shown and at most add a toast.
	 */
	private static final int QUANZI_FEED_LIST_INIT_REFRESH = 10;
	private static final int QUANZI_FEED_LIST_PULL_DOWN_REFRESH = 11;

	/**
	 * Mode passed to the next banner and timeline tasks. It starts as
	 * QUANZI_FEED_LIST_INIT_REFRESH. setRefreshing and the pull-down switch it to
	 * QUANZI_FEED_LIST_PULL_DOWN_REFRESH, and only the empty-view retry sets it back.
	 * INIT_IDOL_AD_DONE and INIT_QUANZI_NEW_LUNBOTU_DATA_FINISH read it when they start the next
	 * task, so it must be set before the chain begins.
	 */
	private int quanziFeedListMode = QUANZI_FEED_LIST_INIT_REFRESH;

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private ImageView refreshImageView;
	private RelativeLayout refreshRelativeLayout;
	private TextView refreshTextView;
	/**
	 * Image loader taken from the application; here it only puts an error picture into the empty
	 * view.
	 */
	private ImageManager imageManager;
	//RestHttpUtil
	private RestHttpUtil restHttpUtil;
	/**
	 * Display density and size, read from the activity's default display in onViewCreated.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private Context context;
	/**
	 * Load-more footer inflated in onViewCreated. It holds both the spinner row
	 * (loadMoreLinearLayout) and the tap-to-retry row (loadMoreErrorTipLinearLayout), and the code
	 * keeps one visible and the other invisible. The redraw cases attach or detach it from
	 * listView depending on whether a topic list has been saved.
	 */
	private View footerView;
	/**
	 * Adapter built once in onViewCreated from the three displayed lists. Later code either
	 * refills those lists in place or hands new lists through its setters, then calls
	 * notifyDataSetChanged.
	 */
	private MainFragmentMainQuanziNewAdapter mainFragmentMainQuanziNewAdapter;
	private LinearLayout loadMoreLinearLayout;
	private RelativeLayout loadMoreRelativeLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	/**
	 * Empty view set on the pull-to-refresh list by the INIT_* failure cases. Its image and text
	 * switch between the network, timeout and data error messages, and its errorLinearLayout
	 * restarts the whole first load when tapped.
	 */
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout errorLinearLayout;
	/**
	 * Banner-ad context chosen before each requestBannerAd call. It is
	 * TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED when a saved followed list was used, and
	 * TYPE_IDOL_AD_INIT_QUANZI_FOLLOW_INIT after the follow list task ran.
	 */
	private int mType;

	/**
	 * Values for adMode. IDOL_AD_MODE_INIT is set before the first-load ad chain, and
	 * IDOL_AD_MODE_LOAD_MORE before each load-more ad request.
	 */
	public static final int IDOL_AD_MODE_INIT = 100740;
	public static final int IDOL_AD_MODE_LOAD_MORE = 100741;

	private int adMode = IDOL_AD_MODE_INIT;

	/**
	 * Root layout of the inflated screen, looked up in onViewCreated.
	 */
	private RelativeLayout rootviewRelativeLayout;

	/**
	 * Registered in onViewCreated with the application context and unregistered in onDestroy.
	 */
	private MainQuanziNewReceiver mainQuanziNewReceiver;

	/**
	 * Tap-to-retry row in the footer. Load-more failures show it with a retry text and hide the
	 * spinner row, and its click listener acts only while that state holds.
	 */
	private LinearLayout loadMoreErrorTipLinearLayout;

	private TextView loadMoreErrorTipTextView;

	/**
	 * Dialog built in onViewCreated from the activity.
	 */
	private IdolAdcloseDialog idolAdcloseDialog;

	/**
	 * Failure codes for doHandlerStuff, grouped by phase: INIT_* during the first load,
	 * LOAD_MORE_* while paging, and PULL_TO_REFRESH_* or ON_REFRESH_* after a pull-down. Every
	 * what value in this class is distinct, so the single switch can route each one without
	 * clashes.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

	/**
	 * Completion codes for the data steps. INIT_CACHE_DATA_DONE carries a Bundle built by
	 * startInitcacheDataTask, and the follow and unfollow codes carry the circle id under the key
	 * "qzid".
	 */
	private static final int INIT_CACHE_DATA_DONE = 10416;
	private static final int INIT_QUANZI_FOLLOW_LIST_DATA_FINISH = 10417;
	private static final int INIT_QUANZI_FOLLOW_LIST_DATA_FAIL = 10418;
	private static final int INIT_FOLLOW_QUANZI_DONE = 10474;
	private static final int INIT_FOLLOW_QUANZI_FAIL = 10478;
	private static final int INIT_UNFOLLOW_QUANZI_DONE = 10477;
	private static final int INIT_UNFOLLOW_QUANZI_FAIL = 10487;
	private static final int INIT_QUANZI_NEW_LUNBOTU_DATA_FINISH = 10480;

	private static final int INIT_QUANZI_NEW_DATA_FINISH = 10483;
	private static final int LOAD_MORE_QUANZI_NEW_DATA_FINISH = 10484;

	/**
	 * Ad-chain codes. The banner ad posts INIT_IDOL_AD_BANNER_DONE, the first-page template ad
	 * posts INIT_IDOL_AD_DONE and the load-more template ad posts LOAD_MORE_IDOL_AD_DONE, each
	 * whether or not an ad came back, so the chain never waits on an empty ad.
	 */
	private static final int INIT_IDOL_AD_BANNER_DONE = 1078001;
	private static final int INIT_IDOL_AD_DONE = 1078110;
	private static final int LOAD_MORE_IDOL_AD_DONE = 1078117;

	/**
	 * Values for mType.
	 */
	private static final int TYPE_IDOL_AD_INIT_QUANZI_FOLLOW_INIT = 1;
	private static final int TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED = 2;

	/**
	 * Posted one second after a full redraw to refresh the adapter a second time.
	 */
	private static final int REFRESH_QUANZI_NEW_DATA = 104837;

	/**
	 * Login-recovery codes come in pairs. A *_UN_LOGIN code makes the handler call
	 * startInitTourists with that same code. A successful tourist login then posts the matching
	 * *_DATA_DONE code, which bumps userLoginretryTime and reruns the request that failed.
	 */
	private static final int USER_UN_LOGIN = 17441;
	private static final int USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN = 17447;
	private static final int USER_TOURISTS_QUANZI_FOLLOW_LIST_DATA_DONE = 17448;
	private static final int USER_TOURISTS_QUANZI_HOMEPAGE_UN_LOGIN = 174470;
	private static final int USER_TOURISTS_QUANZI_HOMEPAGE_DATA_DONE = 174480;
	private static final int USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN = 184470;
	private static final int USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE = 184471;
	private static final int USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN = 184474;
	private static final int USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE = 184477;
	/**
	 * Number of the current login attempt. User actions set it to 1 and each *_DATA_DONE retry
	 * adds one; tasks try a tourist login only while it is below USER_LOGIN_RETRY_TIME_MAX.
	 * Example: 1 < 2, so the tourist login runs and the retry raises it to 2; a second 10115 error
	 * then takes the fallback path because 2 < 2 is false.
	 */
	private int userLoginretryTime = 1;
	/**
	 * Limit compared with userLoginretryTime. With a value of 2 and a start of 1, each request
	 * chain gets one tourist-login retry.
	 */
	private int USER_LOGIN_RETRY_TIME_MAX = 2;


	/**
	 * Banner ad loader. Its callback stores the loaded views in apiBannerViewList, and
	 * InitQuanziLunbotuDataListTask inserts them into the banner. The list is null when no ad came
	 * back or before the callback runs.
	 */
	private ApiBannerAD apiBannerAD;
	//广告数据集合
	private List<ApiBannerView> apiBannerViewList;
	/**
	 * Template ad loaded for the first topic page. apiCommentView feeds the ad rows that the
	 * first-page timeline tasks insert.
	 */
	private ApiTemplateAD apiCommentAd;
	// 广告
	private List<ApiTemplateView> apiCommentView;
	/**
	 * Template ad loaded before each load-more request. Only the first view of apiMoreCommentView
	 * is inserted per page.
	 */
	private ApiTemplateAD apiMoreCommentAd;
	// 更多评论广告
	private List<ApiTemplateView> apiMoreCommentView;
	//广告位置
	private int default_ad_position = 2;
	private int default_ad_spacing = 3;

	/**
	 * Ad spacing on the first topic page. Ad n, counting from 0, goes to index FIRST_AD_POSITION +
	 * ITEMS_PER_AD * n, so three ads land at 3, 13 and 23 when the list is long enough. Load-more
	 * pages use only FIRST_AD_POSITION, counted from the first new row. Both fields are public and
	 * not final.
	 */
	public static int ITEMS_PER_AD = 10;
	//item第一个广告的位置
	public static int FIRST_AD_POSITION = 3;
	public static final int MAIN_FEED_QUANZI_AD_POSITION = 4;


	/**
	 * Read from the "autoInit" argument. When true, onViewCreated starts loading at once. When
	 * false, loading waits for the init_main_fragment_main_quanzi broadcast, and hasInit makes
	 * sure that broadcast starts it only once.
	 */
	private boolean autoInit = false;
	private boolean hasInit = false;
	/**
	 * Set by the tab_main_quanzi_user_follow_changed broadcast. The next setRefreshing or
	 * pull-down then skips the saved followed list, fetches it from the server and clears this
	 * flag.
	 */
	private boolean needForceRefreshUserFollow = false;

	/**
	 * True until the first feed outcome clears it. INIT_QUANZI_NEW_LUNBOTU_DATA_FINISH clears it
	 * one step early when a saved topic list exists.
	 */
	private boolean onInitData = true;

	/**
	 * Tracks whether footerView is attached, so the redraw cases add it at most once.
	 */
	private boolean containFooterView = false;
	/**
	 * Starts true. The first redraw case that reaches a check sets it false, and later checks only
	 * log which state they saw.
	 */
	private boolean needstartTimer = true;


	/**
	 * Guards against a second load-more while one is running. It is set true before the load-more
	 * ad request and again inside the load-more tasks, and the load-more outcome cases clear it.
	 */
	private boolean onLoadMore = false;
	//标识是否在刷新
	private boolean onPullToRefresh = false;

	/**
	 * One-based page index for the timeline requests. The load-more tasks add one before building
	 * the request, and the LOAD_MORE_* failure cases subtract it again so the next attempt asks
	 * for the same page. Refresh, pull-down and the empty-view retry reset it to 1.
	 */
	private int page = 1;
	/**
	 * Page size sent with every timeline request.
	 */
	private int count = 10;
	/**
	 * Banner item count from the server, raised by one for each banner ad inserted and then saved.
	 */
	private int quanziGetNewLunbotuAllcount;

	/**
	 * Paging cursor for the timeline. Refresh paths reset it to null, the first-page tasks set it
	 * to the public time of the first item returned, and load-more requests send it unchanged.
	 */
	private String offset = null;

	// 系统时间
	private String sysTime = null;

	// 新接口数据总数
	private int huatiNewAllcount = 0;

	/**
	 * Circle from the last follow broadcast that needed a request. It is kept so
	 * USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE can send the same follow again after a tourist
	 * login; quanziNewunFollow does the same for unfollow.
	 */
	private QuanziNew quanziNewFollow;
	private QuanziNew quanziNewunFollow;

	/**
	 * Raw banner items from the server or the saved copy. INIT_NO_RESULT and INIT_TIMEOUT_ERROR
	 * check it to choose between the empty view and a redraw, and the VIP payment broadcast
	 * removes its ad items.
	 */
	private ArrayList<QuanziHuatiLunbotu> quanziHuatiLunbotuTempArrayList = new ArrayList<QuanziHuatiLunbotu>();

	/**
	 * Banner list shown by the adapter, which receives this object in its constructor. Handler
	 * cases refill it in place from videoBannerEntityArrayListTemp, where the banner task builds
	 * the next version with ads inserted.
	 */
	private ArrayList<VideoBannerEntity> videoBannerEntityArrayList = new ArrayList<VideoBannerEntity>();
	//轮播图
	private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<VideoBannerEntity>();


	/* first followed circles shown in the header */
	private ArrayList<QuanziNew> quanziNewFollowPartArrayList = new ArrayList<QuanziNew>();
	/**
	 * Preview of the followed list, filled with the first four circles whenever the full list has
	 * more than four.
	 */
	private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<QuanziNew>();

	/**
	 * Followed circles shown by the adapter. Most cases refill it in place, but
	 * INIT_CACHE_DATA_DONE can replace it with the list from its Bundle.
	 */
	private ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
	/**
	 * Full followed list from the server or the saved preferences, with sticky circles first.
	 * Several paths replace it by reference with the list read from preferences instead of copying
	 * it.
	 */
	private ArrayList<QuanziNew> quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();

	/**
	 * Rows shown by the adapter. Each redraw clears it and copies circleTopicEntityArrayListTemp
	 * into it.
	 */
	private ArrayList<CircleTopicEntity> circleTopicEntityList = new ArrayList<CircleTopicEntity>();

	/**
	 * Working row list built by the tasks: topic rows, ad rows and empty placeholder rows of main
	 * item types 0, 1, 2, 6 and 15. First-page tasks clear it, load-more tasks append to it, and
	 * the handler copies it into circleTopicEntityList.
	 */
	private ArrayList<CircleTopicEntity> circleTopicEntityArrayListTemp = new ArrayList<>();


	/**
	 * Handler that forwards each message to doHandlerStuff on the fragment passed to its
	 * constructor.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziNew> {

		public myHandler(MainFragmentMainQuanziNew reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainQuanziNew reference, Message msg) {
			reference.doHandlerStuff(msg);
		}

	}

	/**
	 * Every task and ad callback posts its outcome here. All list and view changes in
	 * doHandlerStuff therefore run on the thread that handles this handler's messages, not on the
	 * worker threads.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Message switch that drives the load chain. Chaining cases start the next task. Failure cases
	 * stop the refresh animation, clear onLoadMore and onPullToRefresh, and show an empty view, a
	 * toast or the retry row. Redraw cases copy the temp lists into the displayed lists, re-add
	 * placeholder rows, attach or detach the footer and push everything to the adapter.
	 */
	public void doHandlerStuff(Message msg) {
		switch(msg.what) {
			// A load-more found nothing usable: a null response, no rows from followed circles, a
			// server error or an unknown error code.
			case LOAD_MORE_NO_RESULT:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				page--;
				// The footer switches to the tap-to-retry row, whose click listener issues the
				// load-more again.
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			// The first load failed with no network or a network error code, and the list is
			// replaced by the network error empty view.
			case INIT_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++初始化时，网络异常>>>>");
				// Pull from start stays enabled, so the user can also retry by pulling down.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				//显示空页面信息
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				// The adapter is notified so the list, now possibly empty, redraws with its empty
				// view.
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
				/**
				 * 从新设置PullRefreshListView的brushing参数
				 */
				pullToRefreshListView.onRefreshComplete();
				// Hides the loading overlay shown since onViewCreated and reveals the list with
				// its empty view.
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			// A pull-down found no topics, or the banner step had nothing, but the screen is still
			// redrawn from whatever the temp lists hold. The steps match
			// INIT_QUANZI_NEW_DATA_FINISH: copy banners and followed circles, rebuild placeholder
			// rows, pick the footer state, hand the lists to the adapter and end the refresh.
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				/**
				 * 视频
				 */
				if (videoBannerEntityArrayList != null) {
					// clear and addAll keep the same list object that the adapter received in its
					// constructor.
					videoBannerEntityArrayList.clear();
					videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
				}
				/**
				 * 关注
				 */
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
					// The displayed followed list is rebuilt from the temp list one element at a
					// time; the preview list below follows the same pattern.
					quanziNewFollowArrayList.clear();
				}
				if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
					for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowTempArrayList.get(i);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++>>>>>>++++++下拉刷新时，没有返回数据 quanziNew>>>>" + quanziNew);
						quanziNewFollowArrayList.add(quanziNew);
					}
				}
				/**
				 * 关注part
				 */
				if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
					quanziNewFollowPartArrayList.clear();
				}
				if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
					for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowPartTempArrayList.get(i);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++>>>>>>++++++下拉刷新时，没有返回数据 quanziNew>>>>" + quanziNew);
						quanziNewFollowPartArrayList.add(quanziNew);
					}
				}
				/**
				 * 话题
				 */
				if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
					// The displayed rows are emptied here and refilled from the temp list once the
					// placeholders are in place.
					circleTopicEntityList.clear();
				}
				// Each remove and add pair moves one placeholder to the front of the temp list.
				// Because addItem inserts at index 0, the last one added ends first. After 6, 15,
				// then 2 and 1, and finally 0 below, the list starts with types 0, 1, 2, 15, 6,
				// followed by the topic and ad rows.
				removeItem(6);
				addItem(6);
				removeItem(15);
				addItem(15);
				// Rows of types 2 and 1 are added only when there is at least one followed circle.
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
					removeItem(2);
					addItem(2);
					removeItem(1);
					addItem(1);
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
				}
				/**
				 * 其他话题
				 */
				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
					// This branch always runs, because addItem has just added rows to the non-null
					// temp list. The type 0 row therefore always goes first, and the whole temp
					// list is copied into the displayed rows.
					removeItem(0);
					addItem(0);
					circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
				}
				// The footer is attached only when there are rows and the topic list saved by the
				// timeline tasks is not empty. Otherwise it is detached and containFooterView is
				// cleared.
				if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
					final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");
						if (!containFooterView) {
							// containFooterView is set right after adding, so later redraws do not
							// add the same footer view again.
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");
						listView.removeFooterView(footerView);
						containFooterView = false;
					}
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}
				// Both flags ask the adapter to rebuild its banner and follow sections on the next
				// bind.
				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
				/**
				 * 设置系统时间
				 */
				mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
				// The banner list passed here is the same object refilled above.
				mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
				// Called before the follow lists are handed over, so both already end with their
				// item-follow-type 1 entry.
				addNewAllQuanziFollow();
				/**
				 * 设置Part的星圈
				 */
				mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
				/**
				 * 设置新星圈的数据
				 */
				mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
				/**
				 * 设置新话题的数据
				 */
				mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
				// The overlay is hidden and the list shown, since there is now content to display.
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);
				/**
				 * 从新设置PullRefreshListView的brushing参数
				 */
				pullToRefreshListView.onRefreshComplete();
				// Every outcome case clears these state flags, which lets a later load-more or
				// setRefreshing start.
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				// A second adapter refresh is posted one second later through
				// REFRESH_QUANZI_NEW_DATA. That case sets the banner and follow refresh flags
				// again, notifies the adapter and completes the pull.
				handler.sendEmptyMessageDelayed(REFRESH_QUANZI_NEW_DATA, 1000L);
				break;
			// A failed pull-down keeps the rows already shown and only reports the network error
			// with a toast.
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				// The toast uses the application context stored in onViewCreated.
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}
				break;
			// Same as ON_REFRESH_NETWORK_ERROR, but with the timeout text.
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}
				break;
			// The load-more timed out. A toast is shown, followed by the same page rollback and
			// retry row as the other load-more failures.
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				// Same page rollback as in LOAD_MORE_NO_RESULT, here for a load-more timeout.
				page--;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			// The first load returned nothing usable. With no banner items and no followed circles
			// in the temp lists, the access-data error empty view is shown and the case ends.
			// Otherwise the topic temp list is cleared and the screen is redrawn from banners,
			// followed circles and placeholder rows only.
			case INIT_NO_RESULT:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++初始化时，没有返回数据>>>>");
				// The empty view is chosen only when both temp lists are empty; one non-empty list
				// is enough for the redraw below.
				if (quanziHuatiLunbotuTempArrayList == null || quanziHuatiLunbotuTempArrayList.size() <= 0) {
					if (quanziNewFollowTempArrayList == null || quanziNewFollowTempArrayList.size() <= 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList ==null>>>>");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziNewFollowTempArrayList ==null>>>>");
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						pullToRefreshListView.setEmptyView(emptyView);
						//显示空页面信息
						imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
						emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
						/**
						 * 从新设置PullRefreshListView的brushing参数
						 */
						pullToRefreshListView.onRefreshComplete();
						refreshRelativeLayout.setVisibility(View.INVISIBLE);
						refreshTextView.setVisibility(View.INVISIBLE);
						//显示出ListView
						pullToRefreshListView.setVisibility(View.VISIBLE);
						if (onInitData) {
							onInitData = false;
						}
						onLoadMore = false;
						onPullToRefresh = false;
						// This break leaves the whole case, so the redraw below runs only when one
						// of the two temp lists has items.
						break;
					}
				}
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList !=null>>>>");
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziNewFollowTempArrayList !=null>>>>");
				// Clearing the topic rows first means the redraw shows only banners, followed
				// circles and placeholders, with no leftover topics or ads.
				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
					circleTopicEntityArrayListTemp.clear();
				}
				/**
				 * 从新设置PullRefreshListView的brushing参数
				 */
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				/**
				 * 视频
				 */
				if (videoBannerEntityArrayList != null) {
					videoBannerEntityArrayList.clear();
					videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
				}
				/**
				 * 关注
				 */
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
					quanziNewFollowArrayList.clear();
				}
				if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
					for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowTempArrayList.get(i);
						quanziNewFollowArrayList.add(quanziNew);
					}
				}
				/**
				 * 关注part
				 */
				if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
					quanziNewFollowPartArrayList.clear();
				}
				if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
					for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowPartTempArrayList.get(i);
						quanziNewFollowPartArrayList.add(quanziNew);
					}
				}
				/**
				 * 话题
				 */
				if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
					circleTopicEntityList.clear();
				}
				// The placeholder order is the same as in PULL_TO_REFRESH_NO_RESULT. With the
				// topic temp list cleared above, the rows end up as just 0, 1, 2, 15, 6, or 0, 15,
				// 6 when there are no followed circles.
				removeItem(6);
				addItem(6);
				removeItem(15);
				addItem(15);
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
					removeItem(2);
					addItem(2);
					removeItem(1);
					addItem(1);
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
				}
				/**
				 * 其他话题
				 */
				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
					removeItem(0);
					addItem(0);
					circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
				}
				if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
					final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");
						if (!containFooterView) {
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");
						listView.removeFooterView(footerView);
						containFooterView = false;
					}
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}
				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
				/**
				 * 设置系统时间
				 */
				mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
				mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
				addNewAllQuanziFollow();
				/**
				 * 设置Part的星圈
				 */
				mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
				/**
				 * 设置新星圈的数据
				 */
				mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
				/**
				 * 设置新话题的数据
				 */
				mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);
				/**
				 * 从新设置PullRefreshListView的brushing参数
				 */
				pullToRefreshListView.onRefreshComplete();
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			// A load-more hit a network error. A toast is shown, the page is rolled back and the
			// tap-to-retry row appears.
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				page--;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			case INIT_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++初始化时，请求超时>>>>");
				// This is the opposite test from INIT_NO_RESULT. Cached data is rendered only when
				// both the banner temp list and the follow temp list have items. If either is
				// empty, the code falls through to the timeout empty view below.
				if (quanziHuatiLunbotuTempArrayList != null && quanziHuatiLunbotuTempArrayList.size() > 0) {
					// Both lists have items, so the case runs the same banner-and-follow-only
					// redraw as INIT_NO_RESULT, with the topic rows cleared first.
					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList !=null>>>>");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziNewFollowTempArrayList !=null>>>>");
						if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
							circleTopicEntityArrayListTemp.clear();
						}
						/**
						 * 从新设置PullRefreshListView的brushing参数
						 */
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						/**
						 * 视频
						 */
						if (videoBannerEntityArrayList != null) {
							videoBannerEntityArrayList.clear();
							videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
						}
						/**
						 * 关注
						 */
						if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
							quanziNewFollowArrayList.clear();
						}
						if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
							for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
								final QuanziNew quanziNew = quanziNewFollowTempArrayList.get(i);
								quanziNewFollowArrayList.add(quanziNew);
							}
						}
						/**
						 * 关注part
						 */
						if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
							quanziNewFollowPartArrayList.clear();
						}
						if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
							for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
								final QuanziNew quanziNew = quanziNewFollowPartTempArrayList.get(i);
								quanziNewFollowPartArrayList.add(quanziNew);
							}
						}
						/**
						 * 话题
						 */
						if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
							circleTopicEntityList.clear();
						}
						// Same placeholder rebuilding as the other redraw cases, here over an
						// empty topic temp list.
						removeItem(6);
						addItem(6);
						removeItem(15);
						addItem(15);
						if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
							removeItem(2);
							addItem(2);
							removeItem(1);
							addItem(1);
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
						}
						/**
						 * 其他话题
						 */
						if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
							removeItem(0);
							addItem(0);
							circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
						}
						if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
							final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
							if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");
								if (!containFooterView) {
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");
								listView.removeFooterView(footerView);
								containFooterView = false;
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
							listView.removeFooterView(footerView);
							containFooterView = false;
						}
						if (needstartTimer) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
							needstartTimer = false;
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
						}
						mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
						mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
						/**
						 * 设置系统时间
						 */
						mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
						mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
						addNewAllQuanziFollow();
						/**
						 * 设置Part的星圈
						 */
						mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
						/**
						 * 设置新星圈的数据
						 */
						mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
						/**
						 * 设置新话题的数据
						 */
						mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
						refreshRelativeLayout.setVisibility(View.INVISIBLE);
						refreshTextView.setVisibility(View.INVISIBLE);
						//显示出ListView
						pullToRefreshListView.setVisibility(View.VISIBLE);
						/**
						 * 从新设置PullRefreshListView的brushing参数
						 */
						pullToRefreshListView.onRefreshComplete();
						if (onInitData) {
							onInitData = false;
						}
						onLoadMore = false;
						onPullToRefresh = false;
						break;
					}
				}
				// Reached when the banner temp list or the followed temp list is empty. The
				// timeout empty view with its retry text is shown.
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList ==null>>>>");
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziNewFollowTempArrayList ==null>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				//显示空页面信息
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
				/**
				 * 从新设置PullRefreshListView的brushing参数
				 */
				pullToRefreshListView.onRefreshComplete();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			// Applies the result of startInitcacheDataTask. The saved topics become non-ad rows,
			// and the saved follow lists replace the fields when they are not empty. With a
			// complete cache the screen is drawn at once and, when online, refreshed. Otherwise
			// the network chain starts, at the banner ad if the follow list was saved or at the
			// follow list task if not; offline it shows the network error.
			case INIT_CACHE_DATA_DONE:
				{
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化缓存数据完成>>>>");
					Bundle dataBundle = msg.getData();
					// Both flags come from startInitcacheDataTask; cacheAllDataFinish implies
					// cacheQuanziFollowDataFinish.
					boolean cacheAllDataFinish = dataBundle.getBoolean("cacheAllDataFinish");
					boolean cacheQuanziFollowDataFinish = dataBundle.getBoolean("cacheQuanziFollowDataFinish");
					// The keys match the ones written by startInitcacheDataTask.
					final ArrayList<QuanziHuatiMessage> huatiNewArrayList = dataBundle.getParcelableArrayList("huatiNewArrayList");
					final ArrayList<QuanziNew> quanziNewFollowPartArrayList = dataBundle.getParcelableArrayList("quanziNewFollowPartArrayList");
					final ArrayList<QuanziNew> quanziNewFollowArrayList = dataBundle.getParcelableArrayList("quanziNewFollowArrayList");
					// Each saved message keeps the main item type it was saved with, including the
					// placeholder types added by the cache task.
					if (huatiNewArrayList != null && huatiNewArrayList.size() > 0) {
						circleTopicEntityList.clear();
						for (int i = 0; i < huatiNewArrayList.size(); i++) {
							QuanziHuatiMessage quanziHuatiMessage = huatiNewArrayList.get(i);
							CircleTopicEntity entity = new CircleTopicEntity();
							entity.isAd = false;
							entity.itemType = quanziHuatiMessage.getMainItemType();
							entity.data = quanziHuatiMessage;
							circleTopicEntityList.add(entity);
						}
					}
					// The fields now point at the Bundle's lists. The adapter gets these new
					// objects through the setters further down.
					if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() > 0) {
						this.quanziNewFollowPartArrayList = quanziNewFollowPartArrayList;
					}
					if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
						this.quanziNewFollowArrayList = quanziNewFollowArrayList;
					}
					// A complete cache means banners, followed circles and topics were all saved,
					// so the cached screen is shown before any request is made.
					if (cacheAllDataFinish) {
						/**
						 * 从新设置PullRefreshListView的brushing参数
						 */
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
							final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
							if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");
								if (!containFooterView) {
									listView.addFooterView(footerView);
									containFooterView = true;
								}
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");
								listView.removeFooterView(footerView);
								containFooterView = false;
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
							listView.removeFooterView(footerView);
							containFooterView = false;
						}
						mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
						mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
						/**
						 * 设置系统时间
						 */
						mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
						mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
						// The trailing item-follow-type 1 entry is added to the lists just taken
						// from the Bundle.
						addNewAllQuanziFollow();
						/**
						 * 设置Part的星圈
						 */
						mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(this.quanziNewFollowPartArrayList);
						/**
						 * 设置新星圈的数据
						 */
						mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(this.quanziNewFollowArrayList);
						/**
						 * 设置新话题的数据
						 */
						mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
						refreshRelativeLayout.setVisibility(View.INVISIBLE);
						refreshTextView.setVisibility(View.INVISIBLE);
						//显示出ListView
						pullToRefreshListView.setVisibility(View.VISIBLE);
						/**
						 * 从新设置PullRefreshListView的brushing参数
						 */
						pullToRefreshListView.onRefreshComplete();
						// setRefreshing reloads over the cached content. Without a network the
						// cached screen stays as it is.
						if (IdolUtil.checkNet(context)) {
							setRefreshing();
						}
					} else {
						// Incomplete cache: the overlay stays, and its text view is shown while
						// the network chain runs.
						if (IdolUtil.checkNet(context)) {
							refreshTextView.setVisibility(View.VISIBLE);
							// This path requests the banner with mType
							// TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED, while
							// INIT_QUANZI_FOLLOW_LIST_DATA_FINISH and
							// INIT_QUANZI_FOLLOW_LIST_DATA_FAIL request the same banner with mType
							// TYPE_IDOL_AD_INIT_QUANZI_FOLLOW_INIT.
							if (cacheQuanziFollowDataFinish) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据已全部缓存>>>>>>");
								//显示广告
								mType = TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED;
								adMode = IDOL_AD_MODE_INIT;
								requestBannerAd();
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据没有全部缓存>>>>>>");
								userLoginretryTime = 1;
								// No saved followed list, so the chain starts by fetching it; the
								// counter is reset first so a login retry is allowed.
								startInitQuanziFollowListTask();
							}
						} else {
							// Without a network the handler posts INIT_NETWORK_ERROR to itself,
							// which shows the network error empty view.
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					}
					// These flags are cleared on every path of this case, including the ones that
					// just started a new request.
					onLoadMore = false;
					onPullToRefresh = false;
					break;
				}
			// The follow list step always continues to the banner ad, whether it produced a list
			// or not. A failed follow list therefore never stops the first load.
			case INIT_QUANZI_FOLLOW_LIST_DATA_FINISH:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化关注圈子列表数据完成>>>>");
				//显示广告
				mType = TYPE_IDOL_AD_INIT_QUANZI_FOLLOW_INIT;
				adMode = IDOL_AD_MODE_INIT;
				requestBannerAd();
				break;
			case INIT_QUANZI_FOLLOW_LIST_DATA_FAIL:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化关注圈子列表数据失败>>>>");
				//显示广告
				mType = TYPE_IDOL_AD_INIT_QUANZI_FOLLOW_INIT;
				adMode = IDOL_AD_MODE_INIT;
				requestBannerAd();
				break;
			// The followed list was already updated when the broadcast arrived. A finished or
			// failed follow request only logs the circle id and clears onPullToRefresh.
			case INIT_FOLLOW_QUANZI_DONE:
				{
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++关注圈子完成>>>>");
					Bundle bundle = msg.getData();
					// The Bundle is set by the follow task on every path, with the circle id under
					// "qzid".
					if (bundle != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra !=null>>>>>>");
						String id = bundle.getString("qzid");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + id);
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra ==null>>>>>>");
					}
					onPullToRefresh = false;
					break;
				}
			case INIT_UNFOLLOW_QUANZI_DONE:
				{
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++取消关注圈子完成>>>>");
					Bundle bundle = msg.getData();
					if (bundle != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra !=null>>>>>>");
						String id = bundle.getString("qzid");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + id);
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra ==null>>>>>>");
					}
					onPullToRefresh = false;
					break;
				}
			case INIT_FOLLOW_QUANZI_FAIL:
				{
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++关注圈子失败>>>>");
					Bundle bundle = msg.getData();
					if (bundle != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra !=null>>>>>>");
						String id = bundle.getString("qzid");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + id);
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra ==null>>>>>>");
					}
					onPullToRefresh = false;
					break;
				}
			// Banner data is ready. Every branch starts the topic task with the current mode; a
			// saved topic list only makes onInitData false one step early.
			case INIT_QUANZI_NEW_LUNBOTU_DATA_FINISH:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化轮播图数据完成>>>>");
				if (onInitData) {
					// Reads the topic list saved by an earlier successful first page.
					final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						onInitData = false;
						startInitQuanziMessageDataListTask(quanziFeedListMode);
						break;
					}
					startInitQuanziMessageDataListTask(quanziFeedListMode);
					break;
				}
				startInitQuanziMessageDataListTask(quanziFeedListMode);
				break;
			// The first page is ready after a first load or refresh. The redraw steps are the same
			// as in PULL_TO_REFRESH_NO_RESULT, but the topic temp list now holds the new page with
			// its ads.
			case INIT_QUANZI_NEW_DATA_FINISH:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++初始化数据完成>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				/**
				 * 视频
				 */
				if (videoBannerEntityArrayList != null) {
					videoBannerEntityArrayList.clear();
					videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
				}
				/**
				 * 关注
				 */
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
					quanziNewFollowArrayList.clear();
				}
				if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
					for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowTempArrayList.get(i);
						// Each followed circle is logged as it is copied.
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++>>>>>>++++++初始化数据完成 quanziNew>>>>" + quanziNew);
						quanziNewFollowArrayList.add(quanziNew);
					}
				}
				/**
				 * 关注part
				 */
				if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
					quanziNewFollowPartArrayList.clear();
				}
				if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
					for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
						QuanziNew quanziNew = quanziNewFollowPartTempArrayList.get(i);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++>>>>>>++++++初始化数据完成 quanziNew>>>>" + quanziNew);
						quanziNewFollowPartArrayList.add(quanziNew);
					}
				}
				/**
				 * 话题
				 */
				if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
					circleTopicEntityList.clear();
				}
				// Placeholders are placed in front of the fresh topic and ad rows in the order 0,
				// 1, 2, 15, 6.
				removeItem(6);
				addItem(6);
				removeItem(15);
				addItem(15);
				if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
					removeItem(2);
					addItem(2);
					removeItem(1);
					addItem(1);
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
				}
				/**
				 * 其他话题
				 */
				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
					// As elsewhere, this branch always runs because placeholders were just added.
					removeItem(0);
					addItem(0);
					circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
				}
				if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList !=null>>>>>>");
					final ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList !=null>>>>>>");
						if (!containFooterView) {
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessageArrayList ==null>>>>>>");
						listView.removeFooterView(footerView);
						containFooterView = false;
					}
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}
				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
				mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
				mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
				addNewAllQuanziFollow();
				mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
				mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
				mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				/**
				 * 从新设置PullRefreshListView的brushing参数
				 */
				pullToRefreshListView.onRefreshComplete();
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				// Same delayed second refresh through REFRESH_QUANZI_NEW_DATA as after
				// pull-to-refresh.
				handler.sendEmptyMessageDelayed(REFRESH_QUANZI_NEW_DATA, 1000L);
				break;
			// The load-more task has already appended its rows and any ad to the temp list, so
			// only the topic rows are copied. Banners and followed circles are left as they are.
			case LOAD_MORE_QUANZI_NEW_DATA_FINISH:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++加载更多数据完成>>>>");
				// The displayed rows are rebuilt from the full temp list, not just from the new
				// page.
				if (circleTopicEntityList != null && circleTopicEntityList.size() != 0) {
					circleTopicEntityList.clear();
				}
				if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
					circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
				}
				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}
				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
				/**
				 * 设置系统时间
				 */
				mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
				mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);
				/**
				 * 从新设置PullRefreshListView的brushing参数
				 */
				pullToRefreshListView.onRefreshComplete();
				if (onInitData) {
					onInitData = false;
				}
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			// A failed unfollow only logs; the list change made when the broadcast arrived is
			// kept.
			case INIT_UNFOLLOW_QUANZI_FAIL:
				{
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++取消关注圈子失败>>>>");
					Bundle bundle = msg.getData();
					if (bundle != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra !=null>>>>>>");
						String id = bundle.getString("qzid");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + id);
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExra ==null>>>>>>");
					}
					onPullToRefresh = false;
					break;
				}
			// The server reported no login. The list is shown again, the refresh ends and a forced
			// login screen is opened from the activity.
			case USER_UN_LOGIN:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++user_un_login>>>>");
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				IdolUtil.jumpTouserMainWelLoginForce(getActivity());
				onPullToRefresh = false;
				break;
			// Each tourist *_UN_LOGIN case hands its own code to startInitTourists, which posts
			// the matching *_DATA_DONE only after a tourist token has been stored.
			case USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN>>>>");
				startInitTourists(USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN);
				break;
			// Retries the followed list after a tourist login. The counter step stops a further
			// tourist login if the retry fails the same way.
			case USER_TOURISTS_QUANZI_FOLLOW_LIST_DATA_DONE:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_FOLLOW_LIST_DATA_DONE>>>>");
				userLoginretryTime++;
				startInitQuanziFollowListTask();
				break;
			// Delayed second redraw posted by INIT_QUANZI_NEW_DATA_FINISH and
			// PULL_TO_REFRESH_NO_RESULT. The list contents are not changed here.
			case REFRESH_QUANZI_NEW_DATA:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++REFRESH_QUANZI_NEW_DATA>>>>");
				if (needstartTimer) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
					needstartTimer = false;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
				}
				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
				mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				//显示出ListView
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onPullToRefresh = false;
				break;
			// Tourist login for a first topic page that failed with 10115 in the default task.
			case USER_TOURISTS_QUANZI_HOMEPAGE_UN_LOGIN:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_HOMEPAGE_UN_LOGIN>>>>");
				startInitTourists(USER_TOURISTS_QUANZI_HOMEPAGE_UN_LOGIN);
				break;
			// Retries the first topic page after a tourist login, in the feed mode that was
			// active.
			case USER_TOURISTS_QUANZI_HOMEPAGE_DATA_DONE:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_HOMEPAGE_DATA_DONE >>>>");
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_HOMEPAGE_DATA_DONE quanziFeedListMode>>>>" + quanziFeedListMode);
				userLoginretryTime++;
				startInitQuanziMessageDataListTask(quanziFeedListMode);
				break;
			// Tourist login for a follow request that failed with 10115.
			case USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN>>>>>>");
				startInitTourists(USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN);
				break;
			// Sends again the follow stored by the follow broadcast. Nothing is sent when that
			// field is null.
			case USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE>>>>>>");
				if (quanziNewFollow != null) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollow !=null>>>>>>");
					/**
					 * 关注
					 */
					userLoginretryTime++;
					startInitQuanziFollowDataTask(quanziNewFollow.get_id());
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollow ==null>>>>>>");
				}
				break;
			// Tourist login for an unfollow request that failed with 10115.
			case USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN>>>>>>");
				startInitTourists(USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN);
				break;
			// Sends again the stored unfollow after a tourist login.
			case USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE:
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE>>>>>>");
				if (quanziNewunFollow != null) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewunFollow !=null>>>>>>");
					userLoginretryTime++;
					startInitQuanziUnFollowDataTask(quanziNewunFollow.get_id());
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewunFollow ==null>>>>>>");
				}
				break;
			// Ad loading sits in front of the data tasks. Once the initial ad is done the banner
			// task starts (INIT_IDOL_AD_DONE), and once the load-more ad is done the next topic
			// page is fetched (LOAD_MORE_IDOL_AD_DONE).
			case INIT_IDOL_AD_BANNER_DONE:
				// The banner ad step is over, with or without an ad. The first-page template ad
				// comes next, and its callback posts INIT_IDOL_AD_DONE.
				requestTemplateAd();
				break;
			case INIT_IDOL_AD_DONE:
				// Both template-ad outcomes reach this case, so the banner data task always
				// starts.
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++INIT_IDOL_AD_DONE>>>>");
				startInitQuanziLunbotuDataListTask(quanziFeedListMode);
				break;
			case LOAD_MORE_IDOL_AD_DONE:
				// The load-more ad is done. The next page is requested, using the logged-in or
				// default task depending on login state.
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++LOAD_MORE_IDOL_AD_DONE>>>>");
				startLoadMoreQuanziMessageDataListTask();
				break;
			// Codes without a case are ignored.
			default:
				break;
		}
	}

	/**
	 * Removes the non-ad items of the given main item type from the temp topic list.
	 */
	private void removeItem(int itemType) {
		// Ad rows are skipped. Every other row is expected to hold a QuanziHuatiMessage, which is
		// true for every non-ad row this class builds.
		if (circleTopicEntityArrayListTemp != null) {
			for (int i = 0; i < circleTopicEntityArrayListTemp.size(); i++) {
				CircleTopicEntity entity = circleTopicEntityArrayListTemp.get(i);
				if (!entity.isAd) {
					QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) entity.data;
					// Rows whose message is null are left in place.
					if (quanziHuatiMessage != null && quanziHuatiMessage.getMainItemType() == itemType) {
						circleTopicEntityArrayListTemp.remove(i);
					}
				}
			}
		}
	}

	/**
	 * Inserts an empty placeholder item of the given type at the top of the temp topic list.
	 */
	private void addItem(int itemType) {
		if (circleTopicEntityArrayListTemp != null) {
			// The placeholder carries only its main item type; the adapter draws its section from
			// that type.
			QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
			quanziHuatiMessage.setMainItemType(itemType);
			CircleTopicEntity entity = new CircleTopicEntity();
			entity.isAd = false;
			entity.itemType = itemType;
			entity.data = quanziHuatiMessage;
			// Inserting at index 0 makes the last call end up first, which the redraw cases use to
			// order the placeholder rows.
			circleTopicEntityArrayListTemp.add(0, entity);
		}
	}

	/**
	 * Without arguments autoInit stays false, so the fragment waits for the
	 * init_main_fragment_main_quanzi broadcast before loading.
	 */
	public static MainFragmentMainQuanziNew newInstance() {
		return new MainFragmentMainQuanziNew();
	}

	/**
	 * The bundle may carry the boolean "autoInit" read in onViewCreated.
	 */
	public static MainFragmentMainQuanziNew newInstance(Bundle bundle) {
		MainFragmentMainQuanziNew fragment = new MainFragmentMainQuanziNew();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onCreate>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onCreateView>>>>");
		// Not attached to the container here; the fragment framework adds the returned view.
		return inflater.inflate(R.layout.main_fragment_tab_quanzi_new, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++onViewCreated>>>>");
		// The application context is kept for preferences, resources, network checks and receiver
		// registration, so these calls do not hold on to the activity.
		context = getActivity().getApplicationContext();
		restHttpUtil = RestHttpUtil.getInstance(context);
		// Metrics are filled from the activity's default display.
		DisplayMetrics dm = new DisplayMetrics();
		//display metrics
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);
		restHttpUtil = RestHttpUtil.getInstance(context);
		idolAdcloseDialog = new IdolAdcloseDialog.Builder(getActivity()).create();
		// Starting state: the loading overlay is visible and the list is hidden until the first
		// outcome case shows it.
		refreshRelativeLayout.setVisibility(View.VISIBLE);
		refreshTextView.setVisibility(View.INVISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		// The empty view and footer are inflated without a parent; the pull-to-refresh list and
		// listView attach them later.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more_red, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		// The footer starts with the spinner showing and the text row hidden.
		loadMoreProgressBar.setVisibility(View.VISIBLE);
		loadMoreTextView.setText("正在加载...");
		loadMoreTextView.setVisibility(View.GONE);
		// Without arguments autoInit keeps its default value of false.
		if (getArguments() != null) {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++getArguments() != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
		} else {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++getArguments() == null>>>>>>");
		}
		// The footer retry acts only while the retry row is showing and the spinner row is hidden.
		// Online, it restarts the load-more through the template ad. Offline, it shows the spinner
		// briefly and then the network error text.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					// Online: the load-more ad request starts, and its callback requests the page.
					if (IdolUtil.checkNet(context)) {
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++~onLoadMore>>>>>>");
							// adMode is switched to IDOL_AD_MODE_LOAD_MORE before any load-more
							// request. The first load and refresh paths set IDOL_AD_MODE_INIT
							// instead.
							adMode = IDOL_AD_MODE_LOAD_MORE;
							onLoadMore = true;
							requestMoreTemplateAd();
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						// After 480 ms the retry row returns with the network error text. Until
						// then the spinner row set above stays visible.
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
		// The empty-view retry restarts the whole first load with the overlay shown. It starts
		// from the banner ad when a followed list is saved, and otherwise from the follow list
		// task.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				// The overlay and its text come back and the list is hidden while the chain runs.
				refreshRelativeLayout.setVisibility(View.VISIBLE);
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					// A retry starts again from the first page. Page 1, a null offset, retry count
					// 1 and feed mode QUANZI_FEED_LIST_INIT_REFRESH are set, and the adapter is
					// told to rebuild its banner and follow sections.
					mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
					mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
					page = 1;
					offset = null;
					userLoginretryTime = 1;
					quanziFeedListMode = QUANZI_FEED_LIST_INIT_REFRESH;
					// hasCached is true only when the saved followed list has items.
					boolean hasCached = true;
					ArrayList<QuanziNew> testQuanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + testQuanziFollowArrayList);
					if (testQuanziFollowArrayList != null && testQuanziFollowArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + testQuanziFollowArrayList);
						hasCached = true;
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewTempArrayList == null>>>>>>>");
						hasCached = false;
					}
					if (hasCached) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据已全部缓存>>>>>>");
						if (testQuanziFollowArrayList != null && testQuanziFollowArrayList.size() > 0) {
							if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
								quanziNewFollowTempArrayList.clear();
							}
							// The field now refers to the list read from preferences, not to a
							// copy.
							quanziNewFollowTempArrayList = testQuanziFollowArrayList;
						}
						// With more than four followed circles, the preview is rebuilt from the
						// first four. With four or fewer, the preview list is left as it was.
						if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
							if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
								quanziNewFollowPartTempArrayList.clear();
							}
							for (int i = 0; i < 4; i++) {
								quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
						}
						mType = TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED;
						adMode = IDOL_AD_MODE_INIT;
						// With a cached follow list, loading continues with the banner ad request
						// and mType TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED. Without one, the follow list
						// task runs first and the retry counter is set back to 1.
						requestBannerAd();
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据没有全部缓存>>>>>>");
						userLoginretryTime = 1;
						startInitQuanziFollowListTask();
					}
				} else {
					// With no network, only message INIT_NETWORK_ERROR goes to the handler. The
					// paging state and the loading layout shown above are left as set.
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// The plain ListView inside the pull-to-refresh wrapper gets the adapter, footer and
		// scroll listener.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// The three displayed lists are passed here. Later redraws refill them in place or pass
		// replacements through the adapter setters.
		mainFragmentMainQuanziNewAdapter = new MainFragmentMainQuanziNewAdapter(context, getActivity(), this, videoBannerEntityArrayList, quanziNewFollowArrayList, circleTopicEntityList);
		listView.setAdapter(mainFragmentMainQuanziNewAdapter);
		// While the list moves, the adapter is marked busy. When it stops, the adapter is
		// refreshed and, if the last row is on screen, the next page is requested.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState) {
					case SCROLL_STATE_IDLE:
						mainFragmentMainQuanziNewAdapter.setBusy(false);
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
						// The last row is visible when the last visible position equals getCount()
						// - 1; with 25 rows that is position 24.
						if (view.getLastVisiblePosition() == view.getCount() - 1) {
							// onLoadMore keeps a second load-more from starting while one is
							// running.
							if (!onLoadMore) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++~onLoadMore>>>>>>");
								if (IdolUtil.checkNet(context)) {
									loadMoreLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
									adMode = IDOL_AD_MODE_LOAD_MORE;
									onLoadMore = true;
									requestMoreTemplateAd();
								} else {
									onLoadMore = false;
									loadMoreLinearLayout.setVisibility(View.INVISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
								}
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++onLoadMore>>>>>>");
							}
						}
						break;
					case SCROLL_STATE_TOUCH_SCROLL:
						// Touch scroll and fling both mark the adapter busy until the list is idle
						// again.
						mainFragmentMainQuanziNewAdapter.setBusy(true);
						break;
					case SCROLL_STATE_FLING:
						mainFragmentMainQuanziNewAdapter.setBusy(true);
						break;
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// Only the pull-down gesture is enabled.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// A pull-down resets paging and restarts the first-load chain in pull-down mode.
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++idolUtil network normal>>>>>>");
					// Unless needForceRefreshUserFollow asks for a fresh followed list, a saved
					// followed list lets the chain skip straight to the banner ad.
					if (!needForceRefreshUserFollow) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++!needForceRefreshUserFollow>>>>");
						page = 1;
						offset = null;
						userLoginretryTime = 1;
						// Pull-down uses feed mode QUANZI_FEED_LIST_PULL_DOWN_REFRESH and follow
						// mode 10071. The error-view retry uses feed mode
						// QUANZI_FEED_LIST_INIT_REFRESH and leaves the follow mode unchanged.
						quanziFeedListMode = QUANZI_FEED_LIST_PULL_DOWN_REFRESH;
						mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
						mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
						// Both pull-down branches pass follow mode 10071 to the adapter.
						mainFragmentMainQuanziNewAdapter.setQuanziFollowMode(10071);
						boolean hasCached = true;
						// The saved followed list decides where the chain starts, the same way as
						// in the empty-view retry.
						ArrayList<QuanziNew> testQuanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + testQuanziFollowArrayList);
						if (testQuanziFollowArrayList != null && testQuanziFollowArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + testQuanziFollowArrayList);
							hasCached = true;
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewTempArrayList == null>>>>>>>");
							hasCached = false;
						}
						if (hasCached) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据已全部缓存>>>>>>");
							if (testQuanziFollowArrayList != null && testQuanziFollowArrayList.size() > 0) {
								if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
									quanziNewFollowTempArrayList.clear();
								}
								quanziNewFollowTempArrayList = testQuanziFollowArrayList;
							}
							// Same preview rule: more than four followed circles gives a preview
							// of the first four.
							if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
								if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
									quanziNewFollowPartTempArrayList.clear();
								}
								for (int i = 0; i < 4; i++) {
									quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
								}
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
							}
							mType = TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED;
							adMode = IDOL_AD_MODE_INIT;
							requestBannerAd();
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据没有全部缓存>>>>>>");
							userLoginretryTime = 1;
							startInitQuanziFollowListTask();
						}
					} else {
						// Forced branch: the flag is cleared and the followed list is fetched from
						// the server before anything else.
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++needForceRefreshUserFollow>>>>");
						needForceRefreshUserFollow = false;
						page = 1;
						offset = null;
						userLoginretryTime = 1;
						quanziFeedListMode = QUANZI_FEED_LIST_PULL_DOWN_REFRESH;
						mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
						mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
						mainFragmentMainQuanziNewAdapter.setQuanziFollowMode(10071);
						userLoginretryTime = 1;
						startInitQuanziFollowListTask();
					}
				} else {
					// With no network, pull-down only sends message ON_REFRESH_NETWORK_ERROR. The
					// paging state and the forced-refresh flag stay untouched, so a later pull
					// still forces.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			// Pull-up is never enabled by the mode set above, so this only logs.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onPullUpToRefresh>>>>");
			}
		});
		// Logs only; paging is driven by the scroll listener.
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onLastItemVisible>>>>");
			}
		});
		// No action on pull events.
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		// Actions handled by MainQuanziNewReceiver. Each name must match the action string its
		// sender uses.
		IntentFilter filter = new IntentFilter();
		filter.addAction("init_main_fragment_main_quanzi");
		filter.addAction("main_follow_quanzi");
		filter.addAction("main_unfollow_quanzi");
		filter.addAction("delete_quanzi_huati_detail_done");
		filter.addAction("tab_main_quanzi_user_follow_changed");
		filter.addAction("idol_ad_close_dialog");
		filter.addAction("idol_ad_close_current");
		filter.addAction("idol_vip_pay_done");
		filter.addAction("idol_main_quanzi_huati_refresh");
		filter.addAction("idol_main_quanzi_huati_shield");
		mainQuanziNewReceiver = new MainQuanziNewReceiver();
		// On API 33 and later the receiver is registered as not exported. Older versions require
		// senders to hold the given permission, and the null scheduler delivers broadcasts on the
		// main thread.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainQuanziNewReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainQuanziNewReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// With autoInit the screen reports a page event and starts reading the cache at once.
		if (autoInit) {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++autoInit>>>>>>");
			// A reporting failure is caught so it cannot stop the cache task from starting.
			try {
				ReportApi.mtaRequst(new HashMap<String, String>(), "MainHomepagequanzi_homepage");
			} catch (Exception e) {
				e.printStackTrace();
			}
			startInitcacheDataTask();
		} else {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!autoInit>>>>>>");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++++onActivityCreated>>>>");
	}

	@Override
	public void refresh() {
		if (pullToRefreshListView != null) {
			pullToRefreshListView.setRefreshing();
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
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++++onDestroy>>>>");
		// Unregistering is wrapped in a try block because it throws when the receiver is not
		// registered.
		try {
			if (mainQuanziNewReceiver != null) {
				context.unregisterReceiver(mainQuanziNewReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing while a refresh is already running, because onPullToRefresh stays true until
	 * the refresh chain clears it. Both branches reset paging to page 1 with no offset and switch
	 * the feed mode to QUANZI_FEED_LIST_PULL_DOWN_REFRESH before loading.
	 */
	public void setRefreshing() {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++setRefreshing >>>>>>");
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++setRefreshing onPullToRefresh==" + onPullToRefresh);
		if (onPullToRefresh == false) {
			// Forced branch: the followed list is fetched from the server even if one is saved.
			if (needForceRefreshUserFollow == true) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++needForceRefreshUserFollow>>>>");
				//复位
				needForceRefreshUserFollow = false;
				page = 1;
				offset = null;
				userLoginretryTime = 1;
				// onPullToRefresh stays true until an outcome case clears it, so calls made in
				// between are ignored.
				onPullToRefresh = true;
				quanziFeedListMode = QUANZI_FEED_LIST_PULL_DOWN_REFRESH;
				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
				mainFragmentMainQuanziNewAdapter.setQuanziFollowMode(10071);
				//复位
				userLoginretryTime = 1;
				startInitQuanziFollowListTask();
			} else {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++!needForceRefreshUserFollow>>>>");
				page = 1;
				offset = null;
				userLoginretryTime = 1;
				onPullToRefresh = true;
				quanziFeedListMode = QUANZI_FEED_LIST_PULL_DOWN_REFRESH;
				mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
				mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
				mainFragmentMainQuanziNewAdapter.setQuanziFollowMode(10071);
				// Normal branch: a saved followed list lets the chain start at the banner ad.
				ArrayList<QuanziNew> quanziNewTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewTempArrayList);
				boolean quanziNewTempArrayListAllReady = false;
				if (quanziNewTempArrayList != null && quanziNewTempArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewTempArrayList);
					quanziNewTempArrayListAllReady = true;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewTempArrayList == null>>>>>>>");
					quanziNewTempArrayListAllReady = false;
				}
				if (quanziNewTempArrayListAllReady == true) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据已全部缓存>>>>>>");
					if (quanziNewTempArrayList != null && quanziNewTempArrayList.size() > 0) {
						if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
							quanziNewFollowTempArrayList.clear();
						}
						quanziNewFollowTempArrayList = quanziNewTempArrayList;
					}
					// The preview is rebuilt only when there are more than four followed circles.
					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
						//部分数据加载
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
						if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
							quanziNewFollowPartTempArrayList.clear();
						}
						for (int index = 0; index < 4; index++) {
							quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
					}
					mType = TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED;
					//轮播图数据请求
					adMode = IDOL_AD_MODE_INIT;
					requestBannerAd();
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据没有全部缓存>>>>>>");
					//复位
					userLoginretryTime = 1;
					startInitQuanziFollowListTask();
				}
			}
		}
	}

	/**
	 * Makes both follow lists end with one entry of item follow type 1. The preview keeps at most
	 * four entries: with fewer than four the entry is appended, and with four or more the first
	 * three are kept and the entry becomes the fourth. Example: preview A, B, C, D becomes A, B, C
	 * plus the entry, and preview A, B becomes A, B plus the entry. A second call finds the entry
	 * and changes nothing.
	 */
	public void addNewAllQuanziFollow() {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++addNewAllQuanziFollow>>>>>>++++++++++++");
		boolean containAllpartQuanziFollow = false;
		// Any element with item follow type 1 counts as the entry already being present.
		if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() > 0) {
			for (int index = 0; index < quanziNewFollowPartArrayList.size(); index++) {
				QuanziNew quanziNew = quanziNewFollowPartArrayList.get(index);
				if (quanziNew != null && quanziNew.getItemFollowType() == 1) {
					containAllpartQuanziFollow = true;
				}
			}
		} else {
			containAllpartQuanziFollow = false;
		}
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++containAllpartQuanziFollow ==" + containAllpartQuanziFollow);
		if (containAllpartQuanziFollow == false) {
			// This also covers an empty preview, which gets just the entry.
			if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() < 4) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartArrayList.size < MainFragmentMainQuanziNewAdapter.QUANZI_FOLLOW_UP_MAX_SIZE++++++");
				QuanziNew quanziNew = new QuanziNew();
				quanziNew.setItemFollowType(1);
				quanziNewFollowPartArrayList.add(quanziNew);
			} else if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() >= 4) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartArrayList.size >= MainFragmentMainQuanziNewAdapter.QUANZI_FOLLOW_UP_MAX_SIZE++++++");
				ArrayList<QuanziNew> quanziNewArrayListTemp = new ArrayList<QuanziNew>();
				if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() > 0) {
					for (int index = 0; index < 3; index++) {
						quanziNewArrayListTemp.add(quanziNewFollowPartArrayList.get(index));
					}
				}
				if (quanziNewArrayListTemp.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartArrayList.size >0 ++++++>>>>>>++++++");
					if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() > 0) {
						quanziNewFollowPartArrayList.clear();
					}
					for (int index = 0; index < quanziNewArrayListTemp.size(); index++) {
						QuanziNew quanziNew = quanziNewArrayListTemp.get(index);
						quanziNewFollowPartArrayList.add(quanziNew);
					}
					QuanziNew quanziNew = new QuanziNew();
					quanziNew.setItemFollowType(1);
					quanziNewFollowPartArrayList.add(quanziNew);
				}
			}
		}
		boolean containAllQuanziFollow = false;
		// The full list has no size limit, so the entry is simply appended when missing.
		if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
			for (int index = 0; index < quanziNewFollowArrayList.size(); index++) {
				QuanziNew quanziNew = quanziNewFollowArrayList.get(index);
				if (quanziNew != null && quanziNew.getItemFollowType() == 1) {
					containAllQuanziFollow = true;
				}
			}
		}
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++containAllQuanziFollow ==" + containAllQuanziFollow);
		if (containAllQuanziFollow == false) {
			QuanziNew quanziNew = new QuanziNew();
			quanziNew.setItemFollowType(1);
			quanziNewFollowArrayList.add(quanziNew);
		}
	}

	/**
	 * Loads the banner ad for the first-load chain. The old ad views are dropped first so that a
	 * failed load leaves no stale ads for the banner task. Both a loaded ad and no ad post
	 * INIT_IDOL_AD_BANNER_DONE, so the chain always moves on. The loader is built with slot value
	 * 12.
	 */
	private void requestBannerAd() {
		apiBannerViewList = null;
		apiBannerAD = new ApiBannerAD(getContext(), null, null, 12, new ApiBannerAdListener() {

			@Override
			public void onApiLoadSuccess(List<ApiBannerView> list) {
				// 广告被加载成功
				apiBannerViewList = list;
				handler.sendEmptyMessage(INIT_IDOL_AD_BANNER_DONE);
			}

			@Override
			public void onApiNoAd() {
				// 广告无数据返回
				handler.sendEmptyMessage(INIT_IDOL_AD_BANNER_DONE);
			}

			// Finds the clicked ad in the temp banner list by equalsAd and reports its index plus
			// one. An ad not found is reported as position 1. Example: an ad at index 2 is
			// reported as 3.
			@Override
			public void onApiADClicked(ApiBannerView apiBannerView) {
				// 当前 Banner 广告被点击
				int position = 0;
				if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
					for (int i = 0; i < videoBannerEntityArrayListTemp.size(); i++) {
						VideoBannerEntity videoBannerEntity = videoBannerEntityArrayListTemp.get(i);
						if (videoBannerEntity != null && videoBannerEntity.adView != null && videoBannerEntity.adView instanceof ApiBannerView) {
							ApiBannerView apiView = (ApiBannerView) videoBannerEntity.adView;
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++apiView ==" + apiView);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++apiBannerView ==" + apiBannerView);
							if (apiView != null && apiView.equalsAd(apiBannerView)) {
								position = i;
							}
						}
					}
				}
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++position ==" + position);
				// Reports the click with event value 11, a fixed banner label and the one-based
				// position.
				SensorStatisticsManager.getInstance().adClickTrack(11, "圈子首页轮播图", position + 1);
			}
		});
		apiBannerAD.loadAd();
	}

	/**
	 * Loads the template ad for the first list. It uses its own fields and message
	 * INIT_IDOL_AD_DONE, so it cannot overwrite the second list's result.
	 */
	private void requestTemplateAd() {
		// Slot value 21 and the down-image layout are the same as in requestMoreTemplateAd.
		apiCommentView = null;
		apiCommentAd = new ApiTemplateAD(getContext(), null, null, 21, ExpressViewType.DOWN_IMAGE, new ApiTemplateADListener() {

			@Override
			public void onApiLoaded(List<ApiTemplateView> list) {
				// 广告加载成功
				apiCommentView = list;
				handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
			}

			@Override
			public void onApiNoAd() {
				// 广告无数据返回
				handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
			}

			// Closing an ad sends idol_ad_close_dialog with type 2, which this fragment's receiver
			// answers by checking the VIP privilege.
			@Override
			public void onApiADClosed(ApiTemplateView apiTemplateView) {
				Intent intent = new Intent();
				intent.setAction("idol_ad_close_dialog");
				Bundle bundle = new Bundle();
				bundle.putInt("type", 2);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}

			// Clicks need no handling here.
			@Override
			public void onApiADClicked(ApiTemplateView apiTemplateView) {
			}
		});
		apiCommentAd.loadAd();
	}

	/**
	 * Works the same way as requestTemplateAd but stores into separate fields and posts
	 * LOAD_MORE_IDOL_AD_DONE. This lets both template ad loads run at the same time.
	 */
	private void requestMoreTemplateAd() {
		// Slot value and layout are the same as in requestTemplateAd.
		apiMoreCommentView = null;
		apiMoreCommentAd = new ApiTemplateAD(getContext(), null, null, 21, ExpressViewType.DOWN_IMAGE, new ApiTemplateADListener() {

			@Override
			public void onApiLoaded(List<ApiTemplateView> list) {
				// 广告加载成功
				apiMoreCommentView = list;
				handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
			}

			@Override
			public void onApiNoAd() {
				// 广告无数据返回
				handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
			}

			@Override
			public void onApiADClosed(ApiTemplateView apiTemplateView) {
				Intent intent = new Intent();
				intent.setAction("idol_ad_close_dialog");
				Bundle bundle = new Bundle();
				bundle.putInt("type", 2);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}

			@Override
			public void onApiADClicked(ApiTemplateView apiTemplateView) {
			}
		});
		apiMoreCommentAd.loadAd();
	}

	/**
	 * Sends an ad tracking request on a new thread. Empty URLs and the literal text "null" are
	 * ignored. For two fixed URL prefixes, a trailing $TS is replaced with the current time in
	 * milliseconds; other URLs are sent as they are.
	 */
	public void startInitIdolAdTrackDataTask(String trackUrl, HttpClient httpClient) {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
		if (TextUtils.isEmpty(trackUrl) == false && trackUrl.equalsIgnoreCase("null") == false) {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++trackUrl !=null++++++>>>>>>");
			// 替换时间戳占位符
			if (trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				trackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
			} else if (trackUrl != null && trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				trackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
			} else {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
			}
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + trackUrl);
			// The thread gets the final URL and the caller's client; nothing waits for its result.
			new InitIdolAdTrackDataTask(trackUrl, httpClient).start();
		}
	}

	/**
	 * 关注圈子的数据
	 */
	public void startInitQuanziFollowListTask() {
		// Each call starts a new thread, and nothing here stops two follow list requests from
		// running at once.
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitQuanziFollowListTask>>>>>>>>>>>>>");
		new InitQuanziFollowListTask().start();
	}

	/*
	 * Logs in as a tourist and, once an access token is stored, posts the
	 * follow-up message that matches the given task id.
	 */
	private void startInitTourists(final int taskId) {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++startInitTourists >>>>>>");
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++startInitTourists taskId>>>>>>" + taskId);
		// Offline nothing is sent and no follow-up message is posted, so the waiting flow stops
		// here.
		if (IdolUtil.checkNet(context)) {
			// The stored cookie is reset to an empty value before the tourist login request.
			UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");
			TouristsUserLoginRequest.Builder builder = new TouristsUserLoginRequest.Builder();
			TouristsUserLoginRequest userLoginRequest = builder.create();
			restHttpUtil.request(userLoginRequest, new ResponseListener<TouristsUserLoginResponse>() {

				@Override
				public void onComplete(TouristsUserLoginResponse response) {
					// A null response only ends the callback, without a message.
					if (response != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse != null &&" + response.toString());
						String touristsId = response.get_id();
						String touristsAccessToken = response.getTourists_access_token();
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse touristsId ==" + touristsId);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==" + (touristsAccessToken != null ? "***" : null));
						// The id is stored only when it is not null, not empty and not the text
						// "null". The token check below uses the same rule.
						if ((touristsId != null) && (!touristsId.equalsIgnoreCase("")) && (!touristsId.equalsIgnoreCase("null"))) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse touristsId !=null++++++>>>>>>>");
							UserParamSharedPreference.getInstance().setTouristsUserId(IdolApplication.getContext(), touristsId);
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse touristsId ==null++++++>>>>>>>");
						}
						if ((touristsAccessToken != null) && (!touristsAccessToken.equalsIgnoreCase("")) && (!touristsAccessToken.equalsIgnoreCase("null"))) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token !=null++++++>>>>>>>");
							UserParamSharedPreference.getInstance().setTouristsAccessToken(IdolApplication.getContext(), touristsAccessToken);
							// The follow-up code is chosen from the taskId passed in, so each
							// retry reruns the request that failed.
							if (taskId == USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN) {
								handler.sendEmptyMessage(USER_TOURISTS_QUANZI_FOLLOW_LIST_DATA_DONE);
							} else if (taskId == USER_TOURISTS_QUANZI_HOMEPAGE_UN_LOGIN) {
								handler.sendEmptyMessage(USER_TOURISTS_QUANZI_HOMEPAGE_DATA_DONE);
							} else if (taskId == USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN) {
								handler.sendEmptyMessage(USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE);
							} else if (taskId == USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN) {
								handler.sendEmptyMessage(USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE);
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==null++++++>>>>>>>");
						}
					}
				}

				// A failed tourist login only logs, and no message is posted.
				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>onRestException ==" + e.toString());
				}
			});
		}
	}

	/**
	 * Banner data step for the given feed mode. It ends by posting
	 * INIT_QUANZI_NEW_LUNBOTU_DATA_FINISH or a failure code for that mode.
	 */
	public void startInitQuanziLunbotuDataListTask(int mode) {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++startInitQuanziLunbotuDataListTask>>>>>>>>>>>>>");
		InitQuanziLunbotuDataListTask initQuanziLunbotuDataListTask = new InitQuanziLunbotuDataListTask(mode);
		initQuanziLunbotuDataListTask.start();
	}

	/**
	 * Login state 1 uses the timeline request for logged-in users, and any other state uses the
	 * default timeline request. Both tasks report through the same messages.
	 */
	public void startInitQuanziMessageDataListTask(int dataTag) {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++startInitQuanziMessageDataListTask>>>>>>>>>>>>>");
		if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++startInitQuanziMessageDataListTask 用户已登录>>>>");
			InitQuanziMessageDataListTask initQuanziMessageDataListTask = new InitQuanziMessageDataListTask(dataTag);
			initQuanziMessageDataListTask.start();
		} else {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++startInitQuanziMessageDataListTask 用户未登录>>>>");
			InitQuanziMessageDataDefaultListTask initQuanziMessageDataListTask = new InitQuanziMessageDataDefaultListTask(dataTag);
			initQuanziMessageDataListTask.start();
		}
	}

	/**
	 * Same login split as startInitQuanziMessageDataListTask, for the next page.
	 */
	public void startLoadMoreQuanziMessageDataListTask() {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startLoadMoreQuanziMessageDataListTask>>>>>>>>>>>>>");
		if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++startInitQuanziMessageDataListTask 用户已登录>>>>");
			LoadMoreQuanziMessageDataListTask loadMoreQuanziMessageDataListTask = new LoadMoreQuanziMessageDataListTask();
			loadMoreQuanziMessageDataListTask.start();
		} else {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++startInitQuanziMessageDataListTask 用户未登录>>>>");
			LoadMoreQuanziMessageDefaultDataListTask loadMoreQuanziMessageDataListTask = new LoadMoreQuanziMessageDefaultDataListTask();
			loadMoreQuanziMessageDataListTask.start();
		}
	}

	/**
	 * The follow request runs on its own thread and posts INIT_FOLLOW_QUANZI_DONE or a failure
	 * code with the circle id.
	 */
	public void startInitQuanziFollowDataTask(String qzid) {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitQuanziFollowDataTask>>>>>>>>>>>>>");
		InitQuanziFollowDataTask initQuanziFollowDataTask = new InitQuanziFollowDataTask(qzid);
		initQuanziFollowDataTask.start();
	}

	/**
	 * Unfollow counterpart of startInitQuanziFollowDataTask.
	 */
	public void startInitQuanziUnFollowDataTask(String qzid) {
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitQuanziUnFollowDataTask>>>>>>>>>>>>>");
		InitQuanziUnFollowDataTask initQuanziUnFollowDataTask = new InitQuanziUnFollowDataTask(qzid);
		initQuanziUnFollowDataTask.start();
	}

	/**
	 * Reads the cached data on a new thread. It always posts message INIT_CACHE_DATA_DONE, even
	 * when the cache is incomplete; the three lists are then empty and both flags tell the handler
	 * what was found.
	 */
	public void startInitcacheDataTask() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// All saved values are read on this worker thread.
				int quanziGetNewLunbotuAllcount = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewLunbotuAllcount(context);
				ArrayList<QuanziHuatiLunbotu> quanziHuatiLunbotuTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewlunbotuArrayList(context);
				ArrayList<QuanziNew> quanziNewTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
				int huatiNewAllcount = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiAllcount(context);
				ArrayList<QuanziHuatiMessage> huatiNewTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
				if (huatiNewTempArrayList != null && huatiNewTempArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList !=null>>>>>>");
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==null>>>>>>");
					// A missing topic list becomes an empty one, so the checks below never see
					// null.
					huatiNewTempArrayList = new ArrayList<QuanziHuatiMessage>();
				}
				String newsystemTime = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanzisystemTime(context);
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziGetNewLunbotuAllcount ==" + quanziGetNewLunbotuAllcount);
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===huatiNewAllcount ==" + huatiNewAllcount);
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===sysTime ==" + newsystemTime);
				boolean cacheAllDataFinish = false;
				boolean cacheQuanziFollowDataFinish = false;
				// Flags by content: saved banners, followed circles and topics make both flags
				// true. Banners and followed circles without topics set only
				// cacheQuanziFollowDataFinish. Missing banners or followed circles leave both
				// false.
				if (quanziHuatiLunbotuTempArrayList != null && quanziHuatiLunbotuTempArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziHuatiLunbotuTempArrayList ==" + quanziHuatiLunbotuTempArrayList);
					if (quanziNewTempArrayList != null && quanziNewTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewTempArrayList);
						// The field is set on this worker thread to the list read from
						// preferences.
						quanziNewFollowTempArrayList = quanziNewTempArrayList;
						if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
							quanziNewFollowPartTempArrayList.clear();
						}
						// The preview is rebuilt from the first four followed circles when there
						// are more than four.
						if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
							for (int i = 0; i < 4; i++) {
								quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
						}
						if (huatiNewTempArrayList != null && huatiNewTempArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===huatiNewTempArrayList ==" + huatiNewTempArrayList);
							cacheQuanziFollowDataFinish = true;
							cacheAllDataFinish = true;
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===huatiNewTempArrayList ==null>>>>>>");
							cacheQuanziFollowDataFinish = true;
							cacheAllDataFinish = false;
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewTempArrayList == null>>>>>>>");
						cacheQuanziFollowDataFinish = false;
						cacheAllDataFinish = false;
					}
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList == null>>>>>");
					cacheQuanziFollowDataFinish = false;
					cacheAllDataFinish = false;
				}
				// Fresh lists go into the Bundle; the handler later takes them over as its fields.
				final ArrayList<QuanziHuatiMessage> huatiNewArrayList = new ArrayList<QuanziHuatiMessage>();
				final ArrayList<QuanziNew> quanziNewFollowPartArrayList = new ArrayList<QuanziNew>();
				final ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
				// Only for a complete cache: the displayed banner list, the follow lists and the
				// topic list with its placeholders are prepared.
				if (cacheAllDataFinish) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					// The displayed banner list is refilled here on the worker thread. Only items
					// whose message has a circle are kept, and each is titled with that circle.
					if (videoBannerEntityArrayList != null) {
						videoBannerEntityArrayList.clear();
						for (int j = 0; j < quanziHuatiLunbotuTempArrayList.size(); j++) {
							//产生轮播图数据
							QuanziHuatiLunbotu quanziHuatiLunbotu = quanziHuatiLunbotuTempArrayList.get(j);
							String img_url = quanziHuatiLunbotu.getImage_url();
							String title = quanziHuatiLunbotu.getTitle();
							if (quanziHuatiLunbotu.getQuanziHuatiMessage() != null && quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi() != null) {
								String quanziTitle = quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi().getTitle();
								VideoBannerEntity<String> videoBannerEntity = new VideoBannerEntity<String>(img_url, title, quanziTitle);
								videoBannerEntityArrayList.add(videoBannerEntity);
							}
						}
					}
					if (quanziNewTempArrayList != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList != null>>>>>>");
						for (int i = 0; i < quanziNewTempArrayList.size(); i++) {
							quanziNewFollowArrayList.add(quanziNewTempArrayList.get(i));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewTempArrayList == null>>>>>>");
					}
					for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
						quanziNewFollowPartArrayList.add(quanziNewFollowPartTempArrayList.get(i));
					}
					if (huatiNewTempArrayList != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList != null>>>>>>");
						if (huatiNewTempArrayList != null && huatiNewTempArrayList.size() > 0) {
							// Placeholder rows of type 6 saved earlier are removed before fresh
							// ones are inserted.
							for (int i = 0; i < huatiNewTempArrayList.size(); i++) {
								if (huatiNewTempArrayList.get(i).getMainItemType() == 6) {
									//移除之前的，重新设置
									huatiNewTempArrayList.remove(i);
								}
							}
						}
						if (huatiNewTempArrayList != null && huatiNewTempArrayList.size() > 0) {
							// Placeholder order follows the handler's: 6 and 15 are inserted at
							// the front, then 2 and 1 when there are followed circles, then 0. The
							// result is 0, 1, 2, 15, 6 followed by the topics.
							QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
							quanziHuatiMessage.setMainItemType(6);
							huatiNewTempArrayList.add(0, quanziHuatiMessage);
						}
						if (huatiNewTempArrayList != null && huatiNewTempArrayList.size() > 0) {
							for (int i = 0; i < huatiNewTempArrayList.size(); i++) {
								if (huatiNewTempArrayList.get(i).getMainItemType() == 15) {
									//移除之前的，重新设置
									huatiNewTempArrayList.remove(i);
								}
							}
						}
						QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
						quanziHuatiMessage.setMainItemType(15);
						huatiNewTempArrayList.add(0, quanziHuatiMessage);
						if (quanziNewFollowArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
							QuanziHuatiMessage quanziHuatiMessagetwo = new QuanziHuatiMessage();
							quanziHuatiMessagetwo.setMainItemType(2);
							huatiNewTempArrayList.add(0, quanziHuatiMessagetwo);
							QuanziHuatiMessage quanziHuatiMessagethree = new QuanziHuatiMessage();
							quanziHuatiMessagethree.setMainItemType(1);
							huatiNewTempArrayList.add(0, quanziHuatiMessagethree);
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList == null>>>>>>");
						}
						if (huatiNewTempArrayList != null && huatiNewTempArrayList.size() > 0) {
							QuanziHuatiMessage quanziHuatiMessage02 = new QuanziHuatiMessage();
							quanziHuatiMessage02.setMainItemType(0);
							huatiNewTempArrayList.add(0, quanziHuatiMessage02);
							for (int i = 0; i < huatiNewTempArrayList.size(); i++) {
								huatiNewArrayList.add(huatiNewTempArrayList.get(i));
							}
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList == null>>>>>>");
					}
					// sysTime comes from the cache only when the cache is complete.
					sysTime = newsystemTime;
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				}
				// The message is always sent, and the lists in it are empty unless the cache was
				// complete.
				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle data = new Bundle();
				data.putBoolean("cacheAllDataFinish", cacheAllDataFinish);
				data.putBoolean("cacheQuanziFollowDataFinish", cacheQuanziFollowDataFinish);
				data.putParcelableArrayList("quanziNewFollowPartArrayList", quanziNewFollowPartArrayList);
				data.putParcelableArrayList("quanziNewFollowArrayList", quanziNewFollowArrayList);
				data.putParcelableArrayList("huatiNewArrayList", huatiNewArrayList);
				message.setData(data);
				handler.sendMessage(message);
			}
		}).start();
	}

	/**
	 * Always returns null.
	 */
	private String getAdid() {
		String adid = null;
		return adid;
	}

	/**
	 * Handles the actions registered in onViewCreated. Follow, unfollow, delete and shield update
	 * the lists at once. Tab changes and refresh requests start setRefreshing, VIP payment removes
	 * ad rows, and an ad-close event may open a VIP guide.
	 */
	class MainQuanziNewReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Used only when autoInit is false. hasInit makes the first broadcast start the cache
			// task and ignores the rest.
			if (intent.getAction().equals("init_main_fragment_main_quanzi")) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====init_main_fragment_main_quanzi>>>>>>");
				if (!autoInit) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!autoInit>>>>>>");
					if (!hasInit) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!hasInit>>>>>>");
						hasInit = true;
						startInitcacheDataTask();
					}
				}
			} else if (intent.getAction().equals("main_follow_quanzi")) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++MainQuanziHuatiReceiver main_follow_quanzi>>>>");
				if (IdolUtil.checkNet(MainFragmentMainQuanziNew.this.context)) {
					Bundle bundleExtra = intent.getExtras();
					QuanziNew quanziNew = (QuanziNew) bundleExtra.getParcelable("quanziNew");
					boolean needRequest = bundleExtra.getBoolean("needRequest");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needRequest ==" + needRequest);
					// This local list hides the field of the same name; only the local list is
					// changed and saved below.
					ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
						boolean quanziNewIdExist = false;
						for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
							QuanziNew quanziNewTemp = quanziNewFollowTempArrayList.get(i);
							// Circles are matched by id, ignoring case.
							if (quanziNewTemp != null && quanziNewTemp.get_id() != null && quanziNew != null && quanziNewTemp.get_id().equalsIgnoreCase(quanziNew.get_id())) {
								quanziNewIdExist = true;
								break;
							} else {
								quanziNewIdExist = false;
							}
						}
						//不存在该圈子数据
						if (!quanziNewIdExist) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有存在该圈子数据>>>>>>");
							if (quanziNew != null && quanziNew.getSp() == 1) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++置顶圈子数据>>>>>>");
								quanziNewFollowTempArrayList.add(0, quanziNew);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++非置顶圈子数据>>>>>>");
								quanziNewFollowTempArrayList.add(quanziNew);
							}
						} else //已存在该圈子数据
						{
							// An existing circle is removed first and added again, so its place
							// reflects its current sticky flag.
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已存在该圈子数据>>>>>>>");
							if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
								for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
									QuanziNew quanziNewTemp = quanziNewFollowTempArrayList.get(i);
									if (quanziNewTemp != null && quanziNewTemp.get_id() != null && quanziNew != null && quanziNewTemp.get_id().equalsIgnoreCase(quanziNew.get_id())) {
										quanziNewFollowTempArrayList.remove(i);
										break;
									}
								}
							}
							if (quanziNew != null && quanziNew.getSp() == 1) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++置顶圈子数据>>>>>>");
								quanziNewFollowTempArrayList.add(0, quanziNew);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++非置顶圈子数据>>>>>>");
								quanziNewFollowTempArrayList.add(quanziNew);
							}
						}
					} else {
						// With no saved list, the circle starts a new one.
						quanziNewFollowTempArrayList = new ArrayList<>();
						if (quanziNew != null && quanziNew.getSp() == 1) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++置顶圈子数据>>>>>>");
							quanziNewFollowTempArrayList.add(0, quanziNew);
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++非置顶圈子数据>>>>>>");
							quanziNewFollowTempArrayList.add(quanziNew);
						}
					}
					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
						// The updated list is saved before the displayed list is refilled from it.
						MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(MainFragmentMainQuanziNew.this.context, quanziNewFollowTempArrayList);
						if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
							quanziNewFollowArrayList.clear();
						}
						for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
							quanziNewFollowArrayList.add(quanziNewFollowTempArrayList.get(i));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList ==null>>>>>>");
					}
					// More than four followed circles rebuild the preview from the first four.
					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
						if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
							quanziNewFollowPartTempArrayList.clear();
						}
						for (int i = 0; i < 4; i++) {
							quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
					}
					if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartTempArrayList !=null>>>>>>");
						if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
							quanziNewFollowPartArrayList.clear();
						}
						for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
							quanziNewFollowPartArrayList.add(quanziNewFollowPartTempArrayList.get(i));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartTempArrayList ==null>>>>>>");
					}
					// item type 2 marks the followed-circles header row
					boolean hasTopicMessage = false;
					// Looks for an existing row of type 2 among the temp rows.
					if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
						for (int i = 0; i < circleTopicEntityArrayListTemp.size(); i++) {
							CircleTopicEntity circleTopicEntity = circleTopicEntityArrayListTemp.get(i);
							QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) circleTopicEntity.data;
							if (quanziHuatiMessage != null && quanziHuatiMessage.getMainItemType() == 2) {
								hasTopicMessage = true;
							}
						}
					}
					if (!hasTopicMessage) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有存在关注圈子数据>>>>>>");
						if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
							// With existing rows, the two placeholders are inserted at index 1,
							// keeping the first row in place: [0, topics] becomes [0, 1, 2,
							// topics].
							if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList != null>>>>>>");
								QuanziHuatiMessage followQuanziHuatiMessage = new QuanziHuatiMessage();
								followQuanziHuatiMessage.setMainItemType(2);
								CircleTopicEntity<QuanziHuatiMessage> circleTopicEntity = new CircleTopicEntity<>();
								circleTopicEntity.isAd = false;
								circleTopicEntity.itemType = followQuanziHuatiMessage.getMainItemType();
								circleTopicEntity.data = followQuanziHuatiMessage;
								circleTopicEntityArrayListTemp.add(1, circleTopicEntity);
								QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
								quanziHuatiMessage.setMainItemType(1);
								CircleTopicEntity<QuanziHuatiMessage> circleTopicEntity1 = new CircleTopicEntity<>();
								circleTopicEntity1.isAd = false;
								circleTopicEntity1.itemType = quanziHuatiMessage.getMainItemType();
								circleTopicEntity1.data = quanziHuatiMessage;
								circleTopicEntityArrayListTemp.add(1, circleTopicEntity1);
							} else if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() == 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList == null>>>>>>");
								QuanziHuatiMessage followQuanziHuatiMessage = new QuanziHuatiMessage();
								followQuanziHuatiMessage.setMainItemType(2);
								CircleTopicEntity<QuanziHuatiMessage> circleTopicEntity = new CircleTopicEntity<>();
								circleTopicEntity.isAd = false;
								circleTopicEntity.itemType = followQuanziHuatiMessage.getMainItemType();
								circleTopicEntity.data = followQuanziHuatiMessage;
								circleTopicEntityArrayListTemp.add(0, circleTopicEntity);
								QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
								quanziHuatiMessage.setMainItemType(1);
								CircleTopicEntity<QuanziHuatiMessage> circleTopicEntity1 = new CircleTopicEntity<>();
								circleTopicEntity1.isAd = false;
								circleTopicEntity1.itemType = quanziHuatiMessage.getMainItemType();
								circleTopicEntity1.data = quanziHuatiMessage;
								circleTopicEntityArrayListTemp.add(0, circleTopicEntity1);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList error>>>>>>");
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
						}
					}
					// The screen is redrawn only when there are rows; banners are not touched.
					if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList !=null>>>>>>");
						if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
							circleTopicEntityList.clear();
						}
						circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
						if (needstartTimer) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
							needstartTimer = false;
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
						}
						mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
						mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
						mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
						addNewAllQuanziFollow();
						mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
						mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==null>>>>>>");
					}
					// needRequest tells whether this fragment must send the follow to the server.
					// The circle is stored in quanziNewFollow so it can be sent again after a
					// tourist login.
					if (needRequest) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++需要执行请求>>>>>>");
						if (quanziNew != null && quanziNew.get_id() != null) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
							userLoginretryTime = 1;
							quanziNewFollow = quanziNew;
							startInitQuanziFollowDataTask(quanziNew.get_id());
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==null>>>>>>");
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有需要执行请求>>>>>>");
					}
				}
			} else if (intent.getAction().equals("main_unfollow_quanzi")) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++MainQuanziHuatiReceiver main_unfollow_quanzi>>>>");
				if (IdolUtil.checkNet(MainFragmentMainQuanziNew.this.context)) {
					Bundle bundleExtra = intent.getExtras();
					QuanziNew quanziNew = (QuanziNew) bundleExtra.getParcelable("quanziNew");
					boolean needRequest = bundleExtra.getBoolean("needRequest");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needRequest ==" + needRequest);
					ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
						for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
							QuanziNew quanziNewTemp = quanziNewFollowTempArrayList.get(i);
							// Only the first matching circle is removed.
							if (quanziNewTemp != null && quanziNewTemp.get_id() != null && quanziNew != null && quanziNewTemp.get_id().equalsIgnoreCase(quanziNew.get_id())) {
								quanziNewFollowTempArrayList.remove(i);
								break;
							}
						}
					}
					// The list is written back, even when no circle remains.
					if (quanziNewFollowTempArrayList != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
						MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(MainFragmentMainQuanziNew.this.context, quanziNewFollowTempArrayList);
						if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
							quanziNewFollowArrayList.clear();
						}
						for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
							quanziNewFollowArrayList.add(quanziNewFollowTempArrayList.get(i));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList ==null>>>>>>");
					}
					// Same preview rule as for follow.
					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
						if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
							quanziNewFollowPartTempArrayList.clear();
						}
						for (int i = 0; i < 4; i++) {
							quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
					}
					if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartTempArrayList !=null>>>>>>");
						if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
							quanziNewFollowPartArrayList.clear();
						}
						for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
							quanziNewFollowPartArrayList.add(quanziNewFollowPartTempArrayList.get(i));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartTempArrayList ==null>>>>>>");
					}
					// No followed circle left, so the placeholder rows 1 and 2 are removed from
					// the temp rows.
					if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() == 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有存在关注圈子数据>>>>>>");
						removeItem(1);
						removeItem(2);
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++存在关注圈子数据>>>>>>");
					}
					// The redraw needs rows in the temp list, like the follow case.
					if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList !=null>>>>>>");
						if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
							circleTopicEntityList.clear();
						}
						circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
						if (needstartTimer) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
							needstartTimer = false;
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
						}
						mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
						mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
						mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
						addNewAllQuanziFollow();
						mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
						mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==null>>>>>>");
					}
					if (needRequest) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++需要执行请求>>>>>>");
						if (quanziNew != null && quanziNew.get_id() != null) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
							userLoginretryTime = 1;
							quanziNewunFollow = quanziNew;
							startInitQuanziUnFollowDataTask(quanziNew.get_id());
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==null>>>>>>");
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有需要执行请求>>>>>>");
					}
				}
			} else if (intent.getAction().equals("delete_quanzi_huati_detail_done")) {
				// Deleting a topic removes the rows whose message id matches, from both the
				// displayed and the temp rows.
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++MainQuanziHuatiReceiver delete_quanzi_huati_detail_done>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + qzid);
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++messageid ==" + messageid);
					for (int i = 0; i < circleTopicEntityList.size(); i++) {
						CircleTopicEntity circleTopicEntity = circleTopicEntityList.get(i);
						QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) circleTopicEntity.data;
						if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage == messageid>>>>>>");
							circleTopicEntityList.remove(i);
						}
					}
					for (int i = 0; i < circleTopicEntityArrayListTemp.size(); i++) {
						CircleTopicEntity circleTopicEntity = circleTopicEntityArrayListTemp.get(i);
						QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) circleTopicEntity.data;
						if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)) {
							circleTopicEntityArrayListTemp.remove(i);
						}
					}
					// The adapter gets the updated displayed rows and is told to rebuild its
					// banner and follow sections.
					mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
					mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
					mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
					mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("tab_main_quanzi_user_follow_changed")) {
				// Runs only when the main tab refresh flag is set and the device is online. Both
				// saved flags are cleared, and the next refresh fetches the followed list from the
				// server.
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====点击tab时，tab_main_quanzi_user_follow_changed>>>>>>");
				boolean userFollowchanged = UserFollowParamSharedPreference.getInstance().getUserFollowchanged(MainFragmentMainQuanziNew.this.context);
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====userFollowchanged ==" + userFollowchanged);
				boolean mainTabQuanziNeedRefresh = UsercommonSharedPreference.getInstance().getMainTabQuanziNeedRefresh(context);
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====mainTabQuanziNeedRefresh ==" + mainTabQuanziNeedRefresh);
				if (mainTabQuanziNeedRefresh) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====需要执行刷新操作>>>>>>");
					if (IdolUtil.checkNet(MainFragmentMainQuanziNew.this.context)) {
						UserFollowParamSharedPreference.getInstance().setUserFollowchanged(context, false);
						UsercommonSharedPreference.getInstance().setMainTabQuanziNeedRefresh(context, false);
						needForceRefreshUserFollow = true;
						setRefreshing();
					}
				} else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====没有需要执行刷新操作>>>>>>");
				}
			} else if (intent.getAction().equals("idol_ad_close_dialog")) {
				// Type 2 asks for the VIP privilege status. Status 0 opens the VIP guide dialog,
				// posted to listView so it runs on the UI thread.
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++IDOL_AD_CLOSE_DIALOG>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					AdIdol adIdol = (AdIdol) bundleExtra.getParcelable("adIdol");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++type ==" + type);
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++adIdol ==" + adIdol);
					if (type == 2) {
						IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

							@Override
							public void privilegeStatus(int status) {
								if (status == 0) {
									listView.post(new Runnable() {

										@Override
										public void run() {
											VipGuideDialog dialog = new VipGuideDialog(getActivity());
											dialog.setFrom(1);
											dialog.setEventListener(new VipGuideDialog.EventListener() {

												@Override
												public void confirmClick() {
													IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
												}

												@Override
												public void dismissed() {
												}
											});
											dialog.show();
										}
									});
								}
							}
						}, 1);
					}
				}
			} else if (intent.getAction().equals("idol_vip_pay_done")) {
				// A type 2 payment removes ad rows from the temp rows and items carrying an AdIdol
				// from the raw banner list. The screen is then redrawn and scrolled to the top.
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++IDOL_VIP_PAY_DONE>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++type ==" + type);
					if (type == 2) {
						// a paid VIP sees no ads: drop them from the feed and the banner
						if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
							// i-- after each removal keeps the loop on the element that moved into
							// index i. Example: rows [ad, ad, topic] lose both ads and keep the
							// topic.
							for (int i = 0; i < circleTopicEntityArrayListTemp.size(); i++) {
								CircleTopicEntity circleTopicEntity = circleTopicEntityArrayListTemp.get(i);
								if (circleTopicEntity.isAd) {
									circleTopicEntityArrayListTemp.remove(i);
									i--;
								}
							}
						}
						if (quanziHuatiLunbotuTempArrayList != null && quanziHuatiLunbotuTempArrayList.size() > 0) {
							for (int i = 0; i < quanziHuatiLunbotuTempArrayList.size(); i++) {
								QuanziHuatiLunbotu quanziHuatiLunbotu = quanziHuatiLunbotuTempArrayList.get(i);
								if (quanziHuatiLunbotu != null) {
									if (quanziHuatiLunbotu.getAdIdol() != null) {
										quanziHuatiLunbotuTempArrayList.remove(i);
										i--;
									}
								}
							}
						}
						// The displayed banner list is refilled from
						// videoBannerEntityArrayListTemp.
						if (videoBannerEntityArrayList != null) {
							videoBannerEntityArrayList.clear();
							videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
						}
						if (circleTopicEntityList != null) {
							circleTopicEntityList.clear();
							circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
						}
						if (needstartTimer) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
							needstartTimer = false;
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
						}
						mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
						mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
						mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
						mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
						addNewAllQuanziFollow();
						mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
						mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
						mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
						refreshRelativeLayout.setVisibility(View.INVISIBLE);
						refreshTextView.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						// Scrolls back to the first row after the ads are gone.
						listView.setSelection(0);
						pullToRefreshListView.onRefreshComplete();
					}
				}
			} else if (intent.getAction().equals("idol_main_quanzi_huati_refresh")) {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++IDOL_MAIN_QUANZI_HUATI_REFRESH>>>>>>");
				// A refresh request is honoured only when online.
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					setRefreshing();
				}
			} else if (intent.getAction().equals("idol_main_quanzi_huati_shield")) {
				// A shielded topic is not removed. Its banned flag is set to "true" and the
				// adapter is refreshed.
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid ==" + qzid);
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid ==" + messageid);
					if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
						for (int i = 0; i < circleTopicEntityList.size(); i++) {
							if (circleTopicEntityList.get(i) != null) {
								QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) circleTopicEntityList.get(i).data;
								if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)) {
									quanziHuatiMessage.setIsBanned("true");
								}
							}
						}
					}
					if (circleTopicEntityList != null) {
						mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
						mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	// Requests the quanzi unfollow and posts the result (with the qzid) to the handler
	class InitQuanziUnFollowDataTask extends Thread {

		/**
		 * Circle id sent in the request and returned in the result Bundle under "qzid".
		 */
		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitQuanziUnFollowDataTask(String qzid) {
			this.qzid = qzid;
		}

		/**
		 * Device identifiers are read on this thread and sent with the request.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			QuanziGetNewUnFollowRequest request = new QuanziGetNewUnFollowRequest.Builder(channelId, imei, mac, qzid).create();
			restHttpUtil.request(request, new ResponseListener<QuanziGetNewUnFollowResponse>() {

				@Override
				public void onComplete(QuanziGetNewUnFollowResponse quanziGetNewUnFollowResponse) {
					// Success needs a non-null response whose ok equals "1", ignoring
					// case. A null response, a null ok or any other value posts the
					// failure code INIT_UNFOLLOW_QUANZI_FAIL instead.
					if (null != quanziGetNewUnFollowResponse && quanziGetNewUnFollowResponse.ok != null && quanziGetNewUnFollowResponse.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewUnFollowResponse != null");
						Message msg = Message.obtain();
						msg.what = INIT_UNFOLLOW_QUANZI_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewUnFollowResponse == null");
						Message msg = Message.obtain();
						msg.what = INIT_UNFOLLOW_QUANZI_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Only error code 10115 can lead to the login message. Every other
					// error posts INIT_UNFOLLOW_QUANZI_FAIL with the qzid.
					if (e.getCode() == 10115) {
						// 10115 with an attempt left: login state 2 triggers a tourist login and
						// retry, and any other state reports failure.
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
						if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
							// 如果少于2次
							if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 2) {
								// 如果未登录
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
								handler.sendEmptyMessage(USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
								Message msg = Message.obtain();
								msg.what = INIT_UNFOLLOW_QUANZI_FAIL;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								msg.setData(bundle);
								handler.sendMessage(msg);
							}
						} else {
							// Attempts used up: the failure is reported with the circle id.
							Message msg = Message.obtain();
							msg.what = INIT_UNFOLLOW_QUANZI_FAIL;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					} else {
						Message msg = Message.obtain();
						msg.what = INIT_UNFOLLOW_QUANZI_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}
			});
		}
	}

	// Requests the quanzi follow and posts the result (with the qzid) to the handler
	class InitQuanziFollowDataTask extends Thread {

		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitQuanziFollowDataTask(String qzid) {
			this.qzid = qzid;
		}

		@Override
		public void run() {
			// Same request shape as the unfollow task.
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			QuanziGetNewFollowRequest request = new QuanziGetNewFollowRequest.Builder(channelId, imei, mac, qzid).create();
			restHttpUtil.request(request, new ResponseListener<QuanziGetNewFollowResponse>() {

				@Override
				public void onComplete(QuanziGetNewFollowResponse quanziGetNewFollowResponse) {
					// The rule is the same as in the unfollow task. Only ok equal to "1",
					// ignoring case, counts as success (INIT_FOLLOW_QUANZI_DONE), and everything
					// else posts INIT_FOLLOW_QUANZI_FAIL.
					if (null != quanziGetNewFollowResponse && quanziGetNewFollowResponse.ok != null && quanziGetNewFollowResponse.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowResponse != null");
						Message msg = Message.obtain();
						msg.what = INIT_FOLLOW_QUANZI_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowResponse == null");
						Message msg = Message.obtain();
						msg.what = INIT_FOLLOW_QUANZI_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					// This mirrors the unfollow task with its own codes:
					// USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN for the login case and
					// INIT_FOLLOW_QUANZI_FAIL for every other failure.
					if (e.getCode() == 10115) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
						if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
							// 如果少于2次
							if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 2) {
								// 如果未登录
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
								handler.sendEmptyMessage(USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
								Message msg = Message.obtain();
								msg.what = INIT_FOLLOW_QUANZI_FAIL;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								msg.setData(bundle);
								handler.sendMessage(msg);
							}
						} else {
							Message msg = Message.obtain();
							msg.what = INIT_FOLLOW_QUANZI_FAIL;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					} else {
						Message msg = Message.obtain();
						msg.what = INIT_FOLLOW_QUANZI_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}
			});
		}
	}

	/**异步加载默认的圈子话题首页信息 StartTask*/
	class LoadMoreQuanziMessageDefaultDataListTask extends Thread {

		/**
		 * Default, not-logged-in load-more. It asks for the next page, keeps only topics from
		 * circles in the saved followed list, and appends them to the temp rows with one ad for
		 * non-VIP users. It then reports LOAD_MORE_QUANZI_NEW_DATA_FINISH or a failure code.
		 */
		@Override
		public void run() {
			super.run();
			final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			final String imei = IdolUtil.getIMEI(context.getApplicationContext());
			final String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			// Incremented before the request is built. No path here decrements it; the handler
			// steps it back when the load-more fails.
			page++;
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>++++++page ==" + page);
			// onLoadMore stays true until an outcome case clears it.
			onLoadMore = true;
			// 获取圈子话题首页信息 - 默认
			final QuanziGetHuatiHomepageTimelineNewDefaultRequest quanziGetHuatiHomepageTimelineNewDefaultRequest = new QuanziGetHuatiHomepageTimelineNewDefaultRequest.Builder(channelId, imei, mac, page, count, offset).create();
			restHttpUtil.request(quanziGetHuatiHomepageTimelineNewDefaultRequest, new ResponseListener<QuanziGetHuatiHomepageTimelineNewDefaultResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiHomepageTimelineNewDefaultResponse quanziGetHuatiHomepageTimelineNewDefaultResponse) {
					if (quanziGetHuatiHomepageTimelineNewDefaultResponse != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewDefaultResponse != null");
						// 新接口数据总数
						huatiNewAllcount = quanziGetHuatiHomepageTimelineNewDefaultResponse.allcount;
						QuanziHuatiMessage[] list = quanziGetHuatiHomepageTimelineNewDefaultResponse.list;
						sysTime = quanziGetHuatiHomepageTimelineNewDefaultResponse.sys_time;
						// Collects the topics that pass the followed-circle filter.
						ArrayList<QuanziHuatiMessage> huatiNewToAddArrayList = new ArrayList<QuanziHuatiMessage>();
						//获得已经关注的圈子链表
						ArrayList<QuanziNew> quanziNewArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
						for (int i = 0; list != null && i < list.length; i++) {
							QuanziHuatiMessage quanziHuatiMessage = list[i];
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
							String id = quanziHuatiMessage.get_id();
							String public_time = quanziHuatiMessage.getPublic_time();
							String text = quanziHuatiMessage.getText();
							String title = quanziHuatiMessage.getTitle();
							String userid = quanziHuatiMessage.getUserid();
							int commentNum = quanziHuatiMessage.getComment_num();
							UserInfo author = quanziHuatiMessage.getUserinfo();
							ImgItemwithId[] images = quanziHuatiMessage.getImages();
							int istop = quanziHuatiMessage.getIstop();
							QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
							String videoid = quanziHuatiMessage.getVideoid();
							StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++_id ==" + id);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++public_time ==" + public_time);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++text ==" + text);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++title ==" + title);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++userid ==" + userid);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++commentNum ==" + commentNum);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++author ==" + author);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++images ==" + images);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++istop ==" + istop);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++videoid ==" + videoid);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video ==" + video);
							// A topic is kept only when its circle id matches a saved followed
							// circle, ignoring case. With no saved list, nothing is kept.
							boolean isMatched = false;
							if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList !=null>>>>>>");
								if (quanziNew != null && quanziNew.get_id() != null) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
									for (int j = 0; j < quanziNewArrayList.size(); j++) {
										QuanziNew quanzi = quanziNewArrayList.get(j);
										if (quanzi != null && quanzi.get_id() != null && quanzi.get_id().equalsIgnoreCase(quanziNew.get_id())) {
											isMatched = true;
											break;
										}
									}
								}
							}
							if (isMatched) {
								// 已关注
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已关注该圈子 quanziNew ==" + quanziNew);
								// Row type by content: a video with a real id gives 12. Otherwise
								// 1 image gives 10, 2 images 9, 3 or more 8, and no images or a
								// null array 11. Example: a topic with 4 images and no video
								// becomes type 8.
								if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 视频类型结构>>>>>>");
									// 视频类型结构
									quanziHuatiMessage.setMainItemType(12);
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 话题类型结构>>>>>>");
									if (quanziHuatiMessage != null && quanziHuatiMessage.getImages() != null) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
										if (quanziHuatiMessage.getImages().length == 1) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==1>>>>>>");
											quanziHuatiMessage.setMainItemType(10);
										} else if (quanziHuatiMessage.getImages().length == 2) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==2>>>>>>");
											quanziHuatiMessage.setMainItemType(9);
										} else if (quanziHuatiMessage.getImages().length >= 3) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages >=3>>>>>>");
											quanziHuatiMessage.setMainItemType(8);
										} else {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages error>>>>>>");
											quanziHuatiMessage.setMainItemType(11);
										}
									} else {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
										quanziHuatiMessage.setMainItemType(11);
									}
								}
								huatiNewToAddArrayList.add(quanziHuatiMessage);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有关注该圈子 quanziNew ==" + quanziNew);
							}
						}
						// An empty batch sends LOAD_MORE_NO_RESULT, the same message as a null
						// response. The receiver cannot tell "nothing from followed circles" apart
						// from "no data".
						if (huatiNewToAddArrayList.size() > 0) {
							// New rows are appended after the ones already in the temp list.
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList !=null>>>>>>");
							for (int m = 0; m < huatiNewToAddArrayList.size(); m++) {
								QuanziHuatiMessage quanziHuatiMessageTemp = huatiNewToAddArrayList.get(m);
								CircleTopicEntity tempCircleTopicEntity = new CircleTopicEntity();
								tempCircleTopicEntity.isAd = false;
								tempCircleTopicEntity.itemType = quanziHuatiMessageTemp.getMainItemType();
								tempCircleTopicEntity.data = quanziHuatiMessageTemp;
								circleTopicEntityArrayListTemp.add(tempCircleTopicEntity);
							}
							// 本次新增数据在列表中的起始位置
							int topPostion = circleTopicEntityArrayListTemp.size() - huatiNewToAddArrayList.size();
							UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
							int isVip = userParamSharedPreference.getUserIsVip(IdolApplication.getContext());
							// VIP users (value 1) get no ad rows.
							if (isVip == 1) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
							} else {
								//add 更多的评论广告
								if (apiMoreCommentView != null && !apiMoreCommentView.isEmpty()) {
									// The ad row holds the template view in adView and has type
									// 17; it has no message data.
									CircleTopicEntity adCircleTopicEntity = new CircleTopicEntity();
									adCircleTopicEntity.isAd = true;
									adCircleTopicEntity.itemType = 17;
									adCircleTopicEntity.adView = (View) apiMoreCommentView.get(0);
									if (topPostion + FIRST_AD_POSITION < circleTopicEntityArrayListTemp.size()) {
										circleTopicEntityArrayListTemp.add(topPostion + FIRST_AD_POSITION, adCircleTopicEntity);
									} else {
										circleTopicEntityArrayListTemp.add(adCircleTopicEntity);
									}
								}
							}
							// LOAD_MORE_QUANZI_NEW_DATA_FINISH is sent only after the new rows, and
							// any ad, are already in the shared list, so the handler sees the
							// complete batch.
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewToAddArrayList);
							// 数据获取完成
							handler.sendEmptyMessage(LOAD_MORE_QUANZI_NEW_DATA_FINISH);
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList ==null>>>>>>");
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewToAddArrayList);
							// 没有可添加的数据
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse == null");
						// 没有新的数据
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				// Error codes map to handler messages as follows. 10094 and 10097 send
				// LOAD_MORE_NETWORK_ERROR. 10098 and 10099 send LOAD_MORE_TIMEOUT_ERROR. 10096 and
				// any unlisted code send LOAD_MORE_NO_RESULT. 10115 sends USER_UN_LOGIN.
				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + e.toString());
					switch(e.getCode()) {
						case //网络不可用
						10094:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						// 10114 only logs and posts no message.
						case //登陆失败
						10114:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");
							break;
						case //用户没有登陆
						10115:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case //服务器错误
						10096:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
						case //网络错误
						10097:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						case //服务器响应超时
						10098:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							break;
						case //服务器请求超时
						10099:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");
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
	 * Logged-in load-more. The steps are the same as in the default task, but the request also
	 * sends 1 and an area of 1.
	 */
	class LoadMoreQuanziMessageDataListTask extends Thread {

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imeiId = IdolUtil.getIMEI(context.getApplicationContext());
			String macStr = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imeiId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + macStr);
			int area = 1;
			page++;
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>++++++page ==" + page);
			onLoadMore = true;
			// page has just been increased, while offset is the cursor saved by the first page.
			QuanziGetHuatiHomepageTimelineNewRequest.Builder quanziGetHuatiHomepageTimelineNewRequestBuilder = new QuanziGetHuatiHomepageTimelineNewRequest.Builder(channelId, imeiId, macStr, page, count, offset, 1, area);
			QuanziGetHuatiHomepageTimelineNewRequest quanziGetHuatiHomepageTimelineNewRequest = quanziGetHuatiHomepageTimelineNewRequestBuilder.create();
			restHttpUtil.request(quanziGetHuatiHomepageTimelineNewRequest, new ResponseListener<QuanziGetHuatiHomepageTimelineNewResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiHomepageTimelineNewResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse != null");
						huatiNewAllcount = response.allcount;
						QuanziHuatiMessage[] huatiNewListTempItems = response.list;
						sysTime = response.sys_time;
						//更新数据
						List<QuanziHuatiMessage> huatiNewTempArrayList = new ArrayList<QuanziHuatiMessage>();
						//读取关注的圈子
						ArrayList<QuanziNew> quanziNewArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
						// A missing list adds nothing and ends as LOAD_MORE_NO_RESULT below.
						for (int j = 0; huatiNewListTempItems != null && j < huatiNewListTempItems.length; j++) {
							// Every field is read only for logging; the filter below uses the
							// circle and video.
							QuanziHuatiMessage quanziHuatiMessage = huatiNewListTempItems[j];
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
							String _id = quanziHuatiMessage.get_id();
							String public_time = quanziHuatiMessage.getPublic_time();
							String text = quanziHuatiMessage.getText();
							String title = quanziHuatiMessage.getTitle();
							String userid = quanziHuatiMessage.getUserid();
							int commentNum = quanziHuatiMessage.getComment_num();
							UserInfo author = quanziHuatiMessage.getUserinfo();
							ImgItemwithId[] images = quanziHuatiMessage.getImages();
							int istop = quanziHuatiMessage.getIstop();
							QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
							String videoid = quanziHuatiMessage.getVideoid();
							StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++_id ==" + _id);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++public_time ==" + public_time);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++text ==" + text);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++title ==" + title);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++userid ==" + userid);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++commentNum ==" + commentNum);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++author ==" + author);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++images ==" + images);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++istop ==" + istop);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++videoid ==" + videoid);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video ==" + video);
							//判断是否已经关注了该圈子
							boolean isFollowQuanzi = false;
							// The followed-circle filter is the same as in the default task.
							if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList !=null>>>>>>");
								if (quanziNew != null && quanziNew.get_id() != null) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
									for (int k = 0; k < quanziNewArrayList.size(); k++) {
										QuanziNew quanziNewFollowItem = quanziNewArrayList.get(k);
										if (quanziNewFollowItem != null && quanziNewFollowItem.get_id() != null) {
											if (quanziNewFollowItem.get_id().equalsIgnoreCase(quanziNew.get_id())) {
												isFollowQuanzi = true;
												break;
											}
										}
									}
								}
							}
							// Same row-type rules as the default task: 12 for video, then 10, 9, 8
							// or 11 by image count.
							if (isFollowQuanzi) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已关注该圈子 quanziNew ==" + quanziNew);
								if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 视频类型结构>>>>>>");
									quanziHuatiMessage.setMainItemType(12);
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 话题类型结构>>>>>>");
									if (quanziHuatiMessage != null && quanziHuatiMessage.getImages() != null) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
										if (quanziHuatiMessage.getImages().length == 1) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==1>>>>>>");
											quanziHuatiMessage.setMainItemType(10);
										} else if (quanziHuatiMessage.getImages().length == 2) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==2>>>>>>");
											quanziHuatiMessage.setMainItemType(9);
										} else if (quanziHuatiMessage.getImages().length >= 3) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages >=3>>>>>>");
											quanziHuatiMessage.setMainItemType(8);
										} else {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages error>>>>>>");
											quanziHuatiMessage.setMainItemType(11);
										}
									} else {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
										//没有图片
										quanziHuatiMessage.setMainItemType(11);
									}
								}
								huatiNewTempArrayList.add(quanziHuatiMessage);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有关注该圈子 quanziNew ==" + quanziNew);
							}
						}
						// An empty result after filtering sends LOAD_MORE_NO_RESULT, the same
						// message as a null response. It can happen even when the server returned
						// items, if none were in followed circles.
						if (huatiNewTempArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList !=null>>>>>>");
							// New rows are appended after the existing ones.
							for (int k = 0; k < huatiNewTempArrayList.size(); k++) {
								QuanziHuatiMessage quanziHuatiMessage = huatiNewTempArrayList.get(k);
								CircleTopicEntity quanziHuatiEntity = new CircleTopicEntity();
								quanziHuatiEntity.isAd = false;
								quanziHuatiEntity.itemType = quanziHuatiMessage.getMainItemType();
								quanziHuatiEntity.data = quanziHuatiMessage;
								circleTopicEntityArrayListTemp.add(quanziHuatiEntity);
							}
							//本次新增数据在列表中的起始位置
							int listarrayStartPositionForFirstAD = circleTopicEntityArrayListTemp.size() - huatiNewTempArrayList.size();
							/*----------------------------------加载广告模块-----------------------------------*/
							//会员不显示推广
							if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
							} else {
								// Only the first load-more ad view is used, at FIRST_AD_POSITION
								// after the first new row or at the end.
								if (apiMoreCommentView != null && !apiMoreCommentView.isEmpty()) {
									CircleTopicEntity circleTopicEntity = new CircleTopicEntity();
									circleTopicEntity.isAd = true;
									circleTopicEntity.itemType = 17;
									circleTopicEntity.adView = (View) apiMoreCommentView.get(0);
									//插入第一个广告位
									if (listarrayStartPositionForFirstAD + FIRST_AD_POSITION < circleTopicEntityArrayListTemp.size()) {
										circleTopicEntityArrayListTemp.add(listarrayStartPositionForFirstAD + FIRST_AD_POSITION, circleTopicEntity);
									} else {
										circleTopicEntityArrayListTemp.add(circleTopicEntity);
									}
								}
							}
							/*----------------------------------加载广告模块-----------------------------------*/
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewTempArrayList);
							// LOAD_MORE_QUANZI_NEW_DATA_FINISH is sent only when at least one
							// followed message was added to the shared list.
							handler.sendEmptyMessage(LOAD_MORE_QUANZI_NEW_DATA_FINISH);
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList ==null>>>>>>");
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewTempArrayList);
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse == null");
						// A null response is reported as no result.
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + e.toString());
					// Error codes map to handler messages: 10094 and 10097 send
					// LOAD_MORE_NETWORK_ERROR, 10098 and 10099 send LOAD_MORE_TIMEOUT_ERROR, 10115
					// sends USER_UN_LOGIN, and 10096 and any unknown code send LOAD_MORE_NO_RESULT.
					// 10114 sends no message at all.
					switch(e.getCode()) {
						case 10094:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						case 10096:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
						case 10097:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						case 10115:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10099:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							break;
						case 10098:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							break;
						case 10114:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");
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
	 * Default, not-logged-in first-page task. It requests the current page and offset, keeps only
	 * topics from saved followed circles, rebuilds the temp rows with the first-page ads, saves
	 * the kept topics and reports by mode.
	 */
	class InitQuanziMessageDataDefaultListTask extends Thread {

		/**
		 * Selects which message pair reports empty results and errors:
		 * QUANZI_FEED_LIST_INIT_REFRESH or QUANZI_FEED_LIST_PULL_DOWN_REFRESH. Any other value
		 * makes those outcomes send no message.
		 */
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitQuanziMessageDataDefaultListTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			String channelId = "";
			String imei = "";
			String mac = "";
			channelId = IdolUtil.getChanelId(context.getApplicationContext());
			imei = IdolUtil.getIMEI(context.getApplicationContext());
			mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			// After a refresh, page is 1 and offset is null.
			QuanziGetHuatiHomepageTimelineNewDefaultRequest request = new QuanziGetHuatiHomepageTimelineNewDefaultRequest.Builder(channelId, imei, mac, page, count, offset).create();
			restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiHomepageTimelineNewDefaultResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiHomepageTimelineNewDefaultResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewDefaultResponse != null");
						// Total and server time come from every non-null response, even when
						// nothing is kept.
						huatiNewAllcount = response.allcount;
						QuanziHuatiMessage[] huatiNewList = response.list;
						sysTime = response.sys_time;
						ArrayList<QuanziHuatiMessage> huatiNewToAddArrayList = new ArrayList<QuanziHuatiMessage>();
						if (huatiNewList != null && huatiNewList.length > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewList != null");
							// 获取已经关注的圈子列表
							ArrayList<QuanziNew> quanziNewArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
							for (int i = 0; i < huatiNewList.length; i++) {
								QuanziHuatiMessage quanziHuatiMessage = huatiNewList[i];
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
								String _id = quanziHuatiMessage.get_id();
								String public_time = quanziHuatiMessage.getPublic_time();
								String text = quanziHuatiMessage.getText();
								String title = quanziHuatiMessage.getTitle();
								String userid = quanziHuatiMessage.getUserid();
								int commentNum = quanziHuatiMessage.getComment_num();
								UserInfo author = quanziHuatiMessage.getUserinfo();
								ImgItemwithId[] images = quanziHuatiMessage.getImages();
								int istop = quanziHuatiMessage.getIstop();
								QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
								String videoid = quanziHuatiMessage.getVideoid();
								StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++_id ==" + _id);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++text ==" + text);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++title ==" + title);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++userid ==" + userid);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++commentNum ==" + commentNum);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++author ==" + author);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++images ==" + images);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++istop ==" + istop);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++videoid ==" + videoid);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video ==" + video);
								// The cursor comes from the first item returned, even if that item
								// is filtered out below.
								if (i == 0) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>>> i ==0>>>>>>>>");
									offset = quanziHuatiMessage.getPublic_time();
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>>> i ==" + i);
								}
								boolean isContain = false;
								if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList !=null>>>>>>");
									if (quanziNew != null && quanziNew.get_id() != null) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
										for (int j = 0; j < quanziNewArrayList.size(); j++) {
											QuanziNew quanziNew1 = quanziNewArrayList.get(j);
											if (quanziNew1 != null && quanziNew1.get_id() != null && quanziNew1.get_id().equalsIgnoreCase(quanziNew.get_id())) {
												isContain = true;
												break;
											}
										}
									}
								}
								if (isContain) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已关注该圈子 quanziNew ==" + quanziNew);
									// Same row-type rules as the load-more tasks.
									if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 视频类型结构>>>>>>");
										quanziHuatiMessage.setMainItemType(12);
									} else {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 话题类型结构>>>>>>");
										if (quanziHuatiMessage != null && quanziHuatiMessage.getImages() != null) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
											if (quanziHuatiMessage.getImages().length == 1) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==1>>>>>>");
												quanziHuatiMessage.setMainItemType(10);
											} else if (quanziHuatiMessage.getImages().length == 2) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==2>>>>>>");
												quanziHuatiMessage.setMainItemType(9);
											} else if (quanziHuatiMessage.getImages().length >= 3) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages >=3>>>>>>");
												quanziHuatiMessage.setMainItemType(8);
											} else {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages error>>>>>>");
												quanziHuatiMessage.setMainItemType(11);
											}
										} else {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
											quanziHuatiMessage.setMainItemType(11);
										}
									}
									huatiNewToAddArrayList.add(quanziHuatiMessage);
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有关注该圈子 quanziNew ==" + quanziNew);
								}
							}
							if (huatiNewToAddArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList !=null>>>>>>");
								// The temp rows are replaced, not appended, so a first page drops
								// all rows from earlier pages.
								if (circleTopicEntityArrayListTemp != null && !circleTopicEntityArrayListTemp.isEmpty()) {
									circleTopicEntityArrayListTemp.clear();
								}
								QuanziHuatiMessage huatiMessage;
								CircleTopicEntity circleTopicEntity;
								for (int i = 0; i < huatiNewToAddArrayList.size(); i++) {
									huatiMessage = huatiNewToAddArrayList.get(i);
									circleTopicEntity = new CircleTopicEntity();
									circleTopicEntity.isAd = false;
									circleTopicEntity.itemType = huatiMessage.getMainItemType();
									circleTopicEntity.data = huatiMessage;
									circleTopicEntityArrayListTemp.add(circleTopicEntity);
								}
								//添加广告
								int adCount = 0;
								if (!circleTopicEntityArrayListTemp.isEmpty() && UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) != 1 && apiCommentView != null && !apiCommentView.isEmpty()) {
									for (int i = 0; i < apiCommentView.size(); i++) {
										CircleTopicEntity circleTopicEntityAd = new CircleTopicEntity();
										circleTopicEntityAd.isAd = true;
										circleTopicEntityAd.itemType = 17;
										View view = (View) apiCommentView.get(i);
										circleTopicEntityAd.adView = view;
										final int position = FIRST_AD_POSITION + (ITEMS_PER_AD * adCount);
										adCount++;
										if (position < circleTopicEntityArrayListTemp.size() + 1) {
											circleTopicEntityArrayListTemp.add(position, circleTopicEntityAd);
										} else {
											circleTopicEntityArrayListTemp.add(circleTopicEntityAd);
										}
									}
								}
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewToAddArrayList);
								//保存数据
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewhuatiAllcount(context, huatiNewAllcount);
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewhuatiArrayList(context, huatiNewToAddArrayList);
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanzisystemTime(context, sysTime);
								handler.sendEmptyMessage(INIT_QUANZI_NEW_DATA_FINISH);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList ==null>>>>>>");
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewToAddArrayList);
								// No kept topics is reported the same way as an empty response.
								switch(mode) {
									case QUANZI_FEED_LIST_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_NO_RESULT);
										break;
									case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										break;
									default:
										break;
								}
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewList == null");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
								default:
									break;
							}
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse == null");
						switch(mode) {
							case QUANZI_FEED_LIST_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;
							default:
								break;
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + e.toString());
					int errorCode = e.getCode();
					switch(errorCode) {
						// 10114 only logs and sends no message.
						case 10114:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");
							break;
						case 10096:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
								default:
									break;
							}
							break;
						case 10097:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
								default:
									break;
							}
							break;
						case 10099:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								default:
									break;
							}
							break;
						case 10098:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								default:
									break;
							}
							break;
						case //网络不可用
						10094:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
								default:
									break;
							}
							break;
						case 10115:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
							// With an attempt left, login state 2 goes through a tourist login and
							// retries the first page, and any other state goes to USER_UN_LOGIN.
							// With no attempts left, the no-result code for the mode is sent.
							if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
								//检查登录状态
								if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 2) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
									handler.sendEmptyMessage(USER_TOURISTS_QUANZI_HOMEPAGE_UN_LOGIN);
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
									handler.sendEmptyMessage(USER_UN_LOGIN);
								}
							} else {
								switch(mode) {
									case QUANZI_FEED_LIST_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_NO_RESULT);
										break;
									case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										break;
									default:
										break;
								}
							}
							break;
						// Unknown codes are treated as no result for the mode.
						default:
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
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
	 * Loads the topic timeline, keeps the topics of followed circles, inserts ads
	 * for non-VIP users and reports the outcome through the handler.
	 */
	class InitQuanziMessageDataListTask extends java.lang.Thread {

		/**
		 * Chooses between the INIT_* and pull-down result codes; any other mode sends no failure
		 * message.
		 */
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitQuanziMessageDataListTask(int mode) {
			super();
			this.mode = mode;
		}

		/**
		 * Builds the request from the current page, count and offset, then reports exactly one
		 * handler message per outcome, except for error 10114 and modes other than
		 * QUANZI_FEED_LIST_INIT_REFRESH and QUANZI_FEED_LIST_PULL_DOWN_REFRESH.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			// Request with the current page and offset plus two fixed values of 1.
			QuanziGetHuatiHomepageTimelineNewRequest quanziGetHuatiHomepageTimelineNewRequest = new QuanziGetHuatiHomepageTimelineNewRequest.Builder(channelId, imei, mac, page, count, offset, 1, 1).create();
			restHttpUtil.request(quanziGetHuatiHomepageTimelineNewRequest, new ResponseListener<QuanziGetHuatiHomepageTimelineNewResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiHomepageTimelineNewResponse quanziGetHuatiHomepageTimelineNewResponse) {
					if (quanziGetHuatiHomepageTimelineNewResponse != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse != null");
						// Total and server time are stored from every non-null response.
						huatiNewAllcount = quanziGetHuatiHomepageTimelineNewResponse.allcount;
						QuanziHuatiMessage[] huatiNewList = quanziGetHuatiHomepageTimelineNewResponse.list;
						sysTime = quanziGetHuatiHomepageTimelineNewResponse.sys_time;
						ArrayList<QuanziHuatiMessage> huatiNewTempArrayList = new ArrayList<QuanziHuatiMessage>();
						// A null or empty list is handled like a null response: mode
						// QUANZI_FEED_LIST_INIT_REFRESH sends INIT_NO_RESULT, mode
						// QUANZI_FEED_LIST_PULL_DOWN_REFRESH sends PULL_TO_REFRESH_NO_RESULT.
						if (huatiNewList != null && huatiNewList.length > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewList != null");
							// Saved followed list used by the filter below.
							ArrayList<QuanziNew> quanziNewArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
							for (int i = 0; i < huatiNewList.length; i++) {
								QuanziHuatiMessage quanziHuatiMessage = huatiNewList[i];
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
								String _id = quanziHuatiMessage.get_id();
								String public_time = quanziHuatiMessage.getPublic_time();
								String text = quanziHuatiMessage.getText();
								String title = quanziHuatiMessage.getTitle();
								String userid = quanziHuatiMessage.getUserid();
								int commentNum = quanziHuatiMessage.getComment_num();
								UserInfo userInfo = quanziHuatiMessage.getUserinfo();
								ImgItemwithId[] images = quanziHuatiMessage.getImages();
								int istop = quanziHuatiMessage.getIstop();
								QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
								String videoid = quanziHuatiMessage.getVideoid();
								StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++_id ==" + _id);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++text ==" + text);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++title ==" + title);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++userid ==" + userid);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++commentNum ==" + commentNum);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++author ==" + userInfo);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++images ==" + images);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++istop ==" + istop);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++videoid ==" + videoid);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video ==" + video);
								// The cursor is taken from the first item, before filtering.
								if (i == 0) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>>> i ==0>>>>>>>>");
									offset = quanziHuatiMessage.getPublic_time();
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>>> i ==" + i);
								}
								boolean IsFollow = false;
								if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList !=null>>>>>>");
									if (quanziNew != null && quanziNew.get_id() != null) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
										for (int j = 0; j < quanziNewArrayList.size(); j++) {
											QuanziNew quanziNewExit = quanziNewArrayList.get(j);
											if (quanziNewExit != null && quanziNewExit.get_id() != null && quanziNewExit.get_id().equalsIgnoreCase(quanziNew.get_id())) {
												IsFollow = true;
												break;
											}
										}
									}
								}
								// Row types follow the same rules as the default task.
								if (IsFollow) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已关注该圈子 quanziNew ==" + quanziNew);
									if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 视频类型结构>>>>>>");
										quanziHuatiMessage.setMainItemType(12);
									} else {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 话题类型结构>>>>>>");
										if (quanziHuatiMessage != null && quanziHuatiMessage.getImages() != null) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
											if (quanziHuatiMessage.getImages().length == 1) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==1>>>>>>");
												quanziHuatiMessage.setMainItemType(10);
											} else if (quanziHuatiMessage.getImages().length == 2) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==2>>>>>>");
												quanziHuatiMessage.setMainItemType(9);
											} else if (quanziHuatiMessage.getImages().length >= 3) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages >=3>>>>>>");
												quanziHuatiMessage.setMainItemType(8);
											} else {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages error>>>>>>");
												quanziHuatiMessage.setMainItemType(11);
											}
										} else {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
											quanziHuatiMessage.setMainItemType(11);
										}
									}
									huatiNewTempArrayList.add(quanziHuatiMessage);
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有关注该圈子 quanziNew ==" + quanziNew);
								}
							}
							if (huatiNewTempArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList !=null>>>>>>");
								// As in the default task, the temp rows are replaced by this page.
								if (circleTopicEntityArrayListTemp != null && !circleTopicEntityArrayListTemp.isEmpty()) {
									circleTopicEntityArrayListTemp.clear();
								}
								for (int k = 0; k < huatiNewTempArrayList.size(); k++) {
									QuanziHuatiMessage quanziHuatiMessage = huatiNewTempArrayList.get(k);
									CircleTopicEntity circleTopicEntity = new CircleTopicEntity();
									circleTopicEntity.isAd = false;
									circleTopicEntity.itemType = quanziHuatiMessage.getMainItemType();
									circleTopicEntity.data = quanziHuatiMessage;
									circleTopicEntityArrayListTemp.add(circleTopicEntity);
								}
								int apiIndex = 0;
								if (!circleTopicEntityArrayListTemp.isEmpty()) {
									if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) != 1) {
										//不是VIP
										if (apiCommentView != null && !apiCommentView.isEmpty()) {
											for (int k = 0; k < apiCommentView.size(); k++) {
												CircleTopicEntity circleTopicEntity = new CircleTopicEntity();
												circleTopicEntity.isAd = true;
												circleTopicEntity.itemType = 17;
												ApiTemplateView view = apiCommentView.get(k);
												circleTopicEntity.adView = (View) view;
												// Same ad placement as the default task: 3, then 13,
												// then 23, capped at the end of the list.
												int insertPostion = FIRST_AD_POSITION + ITEMS_PER_AD * apiIndex;
												if (insertPostion < circleTopicEntityArrayListTemp.size() + 1) {
													circleTopicEntityArrayListTemp.add(insertPostion, circleTopicEntity);
												} else {
													circleTopicEntityArrayListTemp.add(circleTopicEntity);
												}
												apiIndex++;
											}
										}
									}
								}
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewTempArrayList);
								// The kept topics are saved for the cache task and the footer
								// check.
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewhuatiAllcount(context, huatiNewAllcount);
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewhuatiArrayList(context, huatiNewTempArrayList);
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanzisystemTime(context, sysTime);
								handler.sendEmptyMessage(INIT_QUANZI_NEW_DATA_FINISH);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList ==null>>>>>>");
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewTempArrayList);
								// Mode QUANZI_FEED_LIST_INIT_REFRESH and mode
								// QUANZI_FEED_LIST_PULL_DOWN_REFRESH report failure with different
								// message codes. Any other mode sends nothing, so the UI gets no
								// outcome.
								switch(mode) {
									case QUANZI_FEED_LIST_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_NO_RESULT);
										break;
									case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										break;
									default:
										break;
								}
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewList == null");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
								default:
									break;
							}
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse == null");
						switch(mode) {
							case QUANZI_FEED_LIST_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;
							default:
								break;
						}
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + error.toString());
					// Each error code maps to a message pair per mode:
					// INIT_NO_RESULT/PULL_TO_REFRESH_NO_RESULT for server errors,
					// INIT_NETWORK_ERROR/ON_REFRESH_NETWORK_ERROR for network errors and
					// INIT_TIMEOUT_ERROR/PULL_TO_REFRESH_TIMEOUT_ERROR for timeouts.
					switch(error.getCode()) {
						// Unlike the default task, 10115 here goes straight to USER_UN_LOGIN with
						// no tourist retry.
						case 10115:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10096:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
								default:
									break;
							}
							break;
						case 10097:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
								default:
									break;
							}
							break;
						case 10098:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								default:
									break;
							}
							break;
						case 10099:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
								default:
									break;
							}
							break;
						// 10114 only logs and sends no message.
						case 10114:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");
							break;
						case 10094:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
								default:
									break;
							}
							break;
						default:
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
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
	 * Fetches the banner data and turns it into the temp banner list, with ads inserted for
	 * non-VIP users. It saves the raw items and posts INIT_QUANZI_NEW_LUNBOTU_DATA_FINISH; empty
	 * or failed results post a code for the mode.
	 */
	class InitQuanziLunbotuDataListTask extends Thread {

		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitQuanziLunbotuDataListTask(int mode) {
			super();
			this.mode = mode;
		}

		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			// The request carries only device identifiers; banners are not paged.
			QuanziGetHuatiHomepageLunbotuNewRequest quanziGetHuatiHomepageLunbotuNewRequest = new QuanziGetHuatiHomepageLunbotuNewRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(quanziGetHuatiHomepageLunbotuNewRequest, new ResponseListener<QuanziGetHuatiHomepageLunbotuNewResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiHomepageLunbotuNewResponse quanziGetHuatiHomepageLunbotuNewResponse) {
					if (quanziGetHuatiHomepageLunbotuNewResponse != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageLunbotuNewResponse != null");
						QuanziGetNewLunbotuResponse quanziGetNewLunbotuResponse = quanziGetHuatiHomepageLunbotuNewResponse.lunbotu;
						if (quanziGetNewLunbotuResponse != null) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziGetNewLunbotuResponse != null");
							// The server count is stored before ads are counted in below.
							quanziGetNewLunbotuAllcount = quanziGetNewLunbotuResponse.allcount;
							QuanziHuatiLunbotu[] quanziHuatiLunbotuList = quanziGetNewLunbotuResponse.list;
							if (quanziHuatiLunbotuList != null && quanziHuatiLunbotuList.length > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiLunbotuList !=null>>>>>>");
								// Both temp lists are cleared only when the new list has items, so
								// an empty answer keeps the old banners.
								if (quanziHuatiLunbotuTempArrayList != null && quanziHuatiLunbotuTempArrayList.size() > 0) {
									quanziHuatiLunbotuTempArrayList.clear();
								}
								if (videoBannerEntityArrayListTemp != null) {
									videoBannerEntityArrayListTemp.clear();
								}
								for (int i = 0; i < quanziHuatiLunbotuList.length; i++) {
									// Each raw item is marked item type 0 and kept in the raw list
									// that is saved below.
									quanziHuatiLunbotuList[i].setItemType(0);
									quanziHuatiLunbotuTempArrayList.add(quanziHuatiLunbotuList[i]);
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiLunbotu ==" + quanziHuatiLunbotuList[i]);
									// 首页话题轮播图
									QuanziHuatiLunbotu quanziHuatiLunbotu = quanziHuatiLunbotuList[i];
									String imageUrl = quanziHuatiLunbotu.getImage_url();
									String title = quanziHuatiLunbotu.getTitle();
									String description = "";
									// The description is the circle title when the item's message
									// has a circle, and empty otherwise.
									if (quanziHuatiLunbotu.getQuanziHuatiMessage() != null && quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi() != null) {
										description = quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi().getTitle();
										VideoBannerEntity<QuanziHuatiLunbotu> videoBannerEntity = new VideoBannerEntity<QuanziHuatiLunbotu>(imageUrl, title, description);
										videoBannerEntity.isAd = false;
										videoBannerEntity.data = quanziHuatiLunbotu;
										videoBannerEntityArrayListTemp.add(videoBannerEntity);
									} else {
										VideoBannerEntity<QuanziHuatiLunbotu> videoBannerEntity = new VideoBannerEntity<QuanziHuatiLunbotu>(imageUrl, title, "");
										videoBannerEntity.isAd = false;
										videoBannerEntity.data = quanziHuatiLunbotu;
										videoBannerEntityArrayListTemp.add(videoBannerEntity);
									}
								}
								// VIP users (value 1) get no banner ads.
								int user_is_vip = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
								if (user_is_vip == 1) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
								} else {
									if (apiBannerViewList != null && apiBannerViewList.isEmpty() == false) {
										for (int i = 0; i < apiBannerViewList.size(); i++) {
											quanziGetNewLunbotuAllcount++;
											ApiBannerView apiBannerView = apiBannerViewList.get(i);
											// Ad entries have an empty image URL, the ad's own
											// title and a fixed description text; the adapter
											// shows the ad view instead.
											String imageUrl = "", title = apiBannerView.getAdTitle(), description = "广告";
											VideoBannerEntity<ApiBannerView> videoRecommendBannerEntity = new VideoBannerEntity<ApiBannerView>(imageUrl, title, description);
											videoRecommendBannerEntity.isAd = true;
											videoRecommendBannerEntity.adView = apiBannerView;
											// The ad location counts from 1, so location 1 means
											// the first slot.
											//从1开始
											int indexAd = apiBannerView.getAdShowLocation();
											//从0开始
											indexAd = indexAd - 1;
											// Location 0 gives -1 and falls back to
											// default_ad_position, index 2. Example: location 3
											// inserts at index 2 into 5 items, while location 9
											// with 5 items is past the end and is appended.
											if (indexAd == -1) {
												indexAd = default_ad_position;
											}
											if (indexAd < videoBannerEntityArrayListTemp.size() + 1) {
												videoBannerEntityArrayListTemp.add(indexAd, videoRecommendBannerEntity);
											} else {
												videoBannerEntityArrayListTemp.add(videoRecommendBannerEntity);
											}
										}
									}
								}
								// The saved count includes the inserted ads, while the saved list
								// holds only the raw server items.
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewLunbotuAllcount(context, quanziGetNewLunbotuAllcount);
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewlunbotuArrayList(context, quanziHuatiLunbotuTempArrayList);
								handler.sendEmptyMessage(INIT_QUANZI_NEW_LUNBOTU_DATA_FINISH);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiLunbotuList ==null>>>>>>");
								// Modes QUANZI_FEED_LIST_INIT_REFRESH and
								// QUANZI_FEED_LIST_PULL_DOWN_REFRESH each have their own set of
								// failure messages. Any other mode posts nothing when the list is
								// empty.
								switch(mode) {
									case QUANZI_FEED_LIST_INIT_REFRESH:
										handler.sendEmptyMessage(INIT_NO_RESULT);
										break;
									case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										break;
								}
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziGetNewLunbotuResponse == null");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
							}
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageLunbotuNewResponse == null");
						switch(mode) {
							case QUANZI_FEED_LIST_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Error codes map the same way as in the topic tasks. 10115 goes straight to
					// USER_UN_LOGIN, and 10114 sends no message.
					int code = e.getCode();
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + e.toString());
					switch(code) {
						case 10097:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
							}
							break;
						case 10096:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
							}
							break;
						case 10094:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
							}
							break;
						case 10098:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
							}
							break;
						case 10099:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
							}
							break;
						case 10115:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10114:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");
							break;
						default:
							switch(mode) {
								case QUANZI_FEED_LIST_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case QUANZI_FEED_LIST_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
							}
					}
				}
			});
		}
	}

	/**
	 * Fetches the circles of one type id and treats them as the followed list. Each circle gets
	 * follow type 17003, sticky ones go first, the preview is rebuilt and the list is saved.
	 * Failures fall back to the saved followed list.
	 */
	class InitQuanziTypeDetailDataListTask extends Thread {

		private String typeid;

		public String getTypeid() {
			return typeid;
		}

		public void setTypeid(String typeid) {
			this.typeid = typeid;
		}

		public InitQuanziTypeDetailDataListTask(String typeid) {
			this.typeid = typeid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			QuanziGetNewTypeListDetailRequest request = new QuanziGetNewTypeListDetailRequest.Builder(channelId, imei, mac, typeid).create();
			restHttpUtil.request(request, new ResponseListener<QuanziGetNewTypeListDetailResponse>() {

				@Override
				public void onComplete(QuanziGetNewTypeListDetailResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse != null");
						QuanziNew[] quanziNewFollowItemList = response.list;
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList ==" + quanziNewFollowItemList);
						if (quanziNewFollowItemList != null && quanziNewFollowItemList.length > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList != null");
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>+++++++++++++++++++++++++++++++++++++++++++++++++quanziNewFollowItemList.length ==" + quanziNewFollowItemList.length);
							if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
								quanziNewFollowTempArrayList.clear();
							}
							ArrayList<QuanziNew> stickedQuanziNewFollowTempArrayList = new ArrayList<QuanziNew>();
							for (int i = 0; i < quanziNewFollowItemList.length; i++) {
								QuanziNew quanziNew = quanziNewFollowItemList[i];
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
								// Every circle is given follow type 17003 before sorting.
								quanziNew.setFollowType(17003);
								if (quanziNew.getSp() == 1) {
									//置顶
									stickedQuanziNewFollowTempArrayList.add(quanziNew);
								} else {
									//未置顶
									quanziNewFollowTempArrayList.add(quanziNew);
								}
							}
							// Each sticky circle is inserted at index 0, so they end up in reverse
							// server order: sticky A then B gives B, A, then the others.
							for (int j = 0; j < stickedQuanziNewFollowTempArrayList.size(); j++) {
								QuanziNew quanziNew = stickedQuanziNewFollowTempArrayList.get(j);
								quanziNewFollowTempArrayList.add(0, quanziNew);
							}
							if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
								quanziNewFollowPartTempArrayList.clear();
							}
							if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
								for (int i = 0; i < 4; i++) {
									quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
								}
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
							}
							// The list is saved before the finish message, so the redraw and later
							// fallbacks see the same list.
							MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(context, quanziNewFollowTempArrayList);
							// INIT_QUANZI_FOLLOW_LIST_DATA_FINISH is sent whenever there is a list
							// to show, whether fresh or read from the store.
							handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList == null");
							// The local list hides the field, so the field is reached through
							// MainFragmentMainQuanziNew.this.
							ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
							if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewFollowTempArrayList);
								MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList = quanziNewFollowTempArrayList;
								if (MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.size() > 0) {
									MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.clear();
								}
								if (MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.size() > 4) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
									for (int i = 0; i < 4; i++) {
										MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.add(MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.get(i));
									}
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
								}
								handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
							} else {
								// INIT_QUANZI_FOLLOW_LIST_DATA_FAIL is sent only when neither the
								// server nor the store gives any items.
								handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
							}
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse == null");
						ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
						if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewFollowTempArrayList);
							MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList = quanziNewFollowTempArrayList;
							if (MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.size() > 0) {
								MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.clear();
							}
							if (MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.size() > 4) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
								for (int i = 0; i < 4; i++) {
									MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.add(MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.get(i));
								}
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
							}
							handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
						} else {
							handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Any error uses the saved followed list if it has items, and otherwise
					// reports failure.
					ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
					if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewFollowTempArrayList);
						MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList = quanziNewFollowTempArrayList;
						if (MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.size() > 0) {
							MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.clear();
						}
						if (MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.size() > 4) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
							for (int i = 0; i < 4; i++) {
								MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.add(MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.get(i));
							}
						} else {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
						}
						handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
					} else {
						handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
					}
				}
			});
		}
	}

	/**
	 * Fetches the user's followed circles, puts sticky ones first, rebuilds the preview and saves
	 * the list. Any failure falls back to the saved list. Both INIT_QUANZI_FOLLOW_LIST_DATA_FINISH
	 * and INIT_QUANZI_FOLLOW_LIST_DATA_FAIL lead on to the banner ad step.
	 */
	class InitQuanziFollowListTask extends Thread {

		public InitQuanziFollowListTask() {
		}

		@Override
		public void run() {
			super.run();
			//频道号
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			//手机串号 String
			String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
			//mac String
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + deviceId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			// The request carries only the channel id, device id and MAC address.
			QuanziGetNewFollowListRequest getNewFollowListRequest = new QuanziGetNewFollowListRequest.Builder(channelId, deviceId, mac).create();
			restHttpUtil.request(getNewFollowListRequest, new ResponseListener<QuanziGetNewFollowListResponse>() {

				@Override
				public void onComplete(QuanziGetNewFollowListResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse != null");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse ==" + response);
						QuanziNew[] quanziNewFollowItemList = response.list;
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList ==" + quanziNewFollowItemList);
						// A null or empty list is handled like a missing response: the
						// cached list is shown if there is one, otherwise
						// INIT_QUANZI_FOLLOW_LIST_DATA_FAIL is sent.
						if (//如果quanziNewFollowItemList不为空并且长度大于0
						quanziNewFollowItemList != null && quanziNewFollowItemList.length > 0) {
							//如果解析得到的quanziNewFollowItemList长度大于0，说明解析正常，有解析到数据
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList != null");
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>+++++++++++++++++++++++++++++++++++++++++++++++++quanziNewFollowItemList.length ==" + quanziNewFollowItemList.length);
							if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
								//如果完整圈子列表arraylist不为空并且长度大于0
								// Clear before refilling so a repeated run does not append
								// a second copy of the items.
								quanziNewFollowTempArrayList.clear();
							}
							//先定义装置顶圈子的arraylist
							ArrayList<QuanziNew> quanziNewFollowSpToplist = new ArrayList<QuanziNew>();
							// Follow type 17003 marks every circle from this response. Sticky ones
							// (sp 1) are held apart and then inserted at the front in reverse
							// order.
							for (int x = 0; x < quanziNewFollowItemList.length; x++) {
								QuanziNew quanziNew = quanziNewFollowItemList[x];
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++++++++++++++>>>>>>startInitQuanziFollowListTask quanziNew ==" + quanziNew);
								//把获取到的关注区圈子进行分类区分
								quanziNew.setFollowType(17003);
								if (quanziNew.getSp() == 1) {
									quanziNewFollowSpToplist.add(quanziNew);
								} else {
									quanziNewFollowTempArrayList.add(quanziNew);
								}
							}
							//置顶圈子逐个插到列表最前面
							for (int j = 0; j < quanziNewFollowSpToplist.size(); j++) {
								QuanziNew quanziNew = quanziNewFollowSpToplist.get(j);
								quanziNewFollowTempArrayList.add(0, quanziNew);
							}
							if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
								quanziNewFollowPartTempArrayList.clear();
							}
							if (//从关注列表中提取前4条数据
							quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
								for (int index = 0; index < 4; index++) {
									quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
								}
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
							}
							//保存到sharedpreferences中
							MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(context, quanziNewFollowTempArrayList);
							// The list is saved before INIT_QUANZI_FOLLOW_LIST_DATA_FINISH is sent,
							// so later runs that fail can still show this result through the cache
							// fallbacks below.
							handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
						} else {
							//没有解析到数据
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList == null");
							//从sharedpreferences中获取缓存数据
							ArrayList<QuanziNew> tempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
							// Fallback used on every failure path: a non-empty cached list
							// replaces the full list by reference and the preview is
							// rebuilt with the same more-than-4 rule. An empty or null
							// cache ends with INIT_QUANZI_FOLLOW_LIST_DATA_FAIL.
							if (tempArrayList != null && tempArrayList.size() > 0) {
								// The field now refers to the saved list itself, and the preview
								// is rebuilt from it.
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + tempArrayList);
								//用缓存数据替换关注列表
								quanziNewFollowTempArrayList = tempArrayList;
								if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
									quanziNewFollowPartTempArrayList.clear();
								}
								if (//从关注列表中提取前4条数据
								quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
									for (int index = 0; index < 4; index++) {
										quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
									}
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
								}
								//更新圈子关注列表界面
								handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
							} else {
								//发送消息到UI主线程, 请求失败，没有获得数据
								handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
							}
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse == null");
						//从sharedpreferences中获取缓存数据
						ArrayList<QuanziNew> tempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
						if (tempArrayList != null && tempArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + tempArrayList);
							//用缓存数据替换关注列表
							quanziNewFollowTempArrayList = tempArrayList;
							if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
								quanziNewFollowPartTempArrayList.clear();
							}
							if (//从关注列表中提取前4条数据
							quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
								for (int index = 0; index < 4; index++) {
									quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
								}
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
							}
							//更新圈子关注列表界面
							handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
						} else {
							//发送消息到UI主线程, 请求失败，没有获得数据
							handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Each branch ends with exactly one message:
					// INIT_QUANZI_FOLLOW_LIST_DATA_FINISH to redraw from the lists,
					// INIT_QUANZI_FOLLOW_LIST_DATA_FAIL when there is nothing to show, or
					// USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN for the login state.
					switch(e.getCode()) {
						//未登录
						case 10115:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
							//防止不可控的无限循环
							if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
								int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
								// Login state 2 sends USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN so
								// the UI side can get the user's login state, and the cache is not
								// read. Any other state falls back to the cache.
								if (userLoginState == 2) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
									//发送消息到UI主线程，获取用户登录状态
									handler.sendEmptyMessage(USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN);
								} else {
									// Logged-in users who get 10115 do not get a tourist login;
									// the saved list is shown instead.
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
									//从sharedpreferences中获取缓存数据
									ArrayList<QuanziNew> tempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + tempArrayList);
									if (tempArrayList != null && tempArrayList.size() > 0) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>++++++===quanziNewFollowTempArrayList ==" + tempArrayList);
										//用缓存数据替换关注列表
										quanziNewFollowTempArrayList = tempArrayList;
										if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
											quanziNewFollowPartTempArrayList.clear();
										}
										if (//从关注列表中提取前4条数据
										quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
											for (int index = 0; index < 4; index++) {
												quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
											}
										} else {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
										}
										//更新圈子关注列表界面
										handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
									} else {
										//发送消息到UI主线程, 请求失败
										handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
									}
								}
							} else {
								//从sharedpreferences中获取缓存数据
								ArrayList<QuanziNew> tempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
								// Attempts used up: fall back to the saved list.
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + tempArrayList);
								if (tempArrayList != null && tempArrayList.size() > 0) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>++++++===quanziNewFollowTempArrayList ==" + tempArrayList);
									//用缓存数据替换关注列表
									quanziNewFollowTempArrayList = tempArrayList;
									if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
										quanziNewFollowPartTempArrayList.clear();
									}
									if (//从关注列表中提取前4条数据
									quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
										for (int index = 0; index < 4; index++) {
											quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
										}
									} else {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
									}
									//更新圈子关注列表界面
									handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
								} else {
									//发送消息到UI主线程, 请求失败，没有获得数据
									handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
								}
							}
							break;
						// Any other error code shows the cached list if there is one,
						// otherwise INIT_QUANZI_FOLLOW_LIST_DATA_FAIL.
						default:
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException default++++++>>>>");
							//从sharedpreferences中获取缓存数据
							ArrayList<QuanziNew> tempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + tempArrayList);
							if (tempArrayList != null && tempArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>++++++===quanziNewFollowTempArrayList ==" + tempArrayList);
								//用缓存数据替换关注列表
								quanziNewFollowTempArrayList = tempArrayList;
								if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
									quanziNewFollowPartTempArrayList.clear();
								}
								if (//从关注列表中提取前4条数据
								quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
									for (int index = 0; index < 4; index++) {
										quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
									}
								} else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
								}
								//更新圈子关注列表界面
								handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
							} else {
								//发送消息到UI主线程, 请求失败，没有获得数据
								handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
							}
					}
				}
			});
		}
	}

	/**
	 * Static thread that sends one GET to a tracking URL with the client it was given. A 200
	 * response body is read and logged, other status codes are only logged, and any exception is
	 * printed. The stream is closed in finally.
	 */
	static class InitIdolAdTrackDataTask extends Thread {

		private String trackUrl;

		private HttpClient idolNewHttpsClient;

		public String getTrackUrl() {
			return trackUrl;
		}

		public void setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		public HttpClient getIdolNewHttpsClient() {
			return idolNewHttpsClient;
		}

		public void setIdolNewHttpsClient(HttpClient idolNewHttpsClient) {
			this.idolNewHttpsClient = idolNewHttpsClient;
		}

		public InitIdolAdTrackDataTask(String trackUrl, HttpClient idolNewHttpsClient) {
			this.trackUrl = trackUrl;
			this.idolNewHttpsClient = idolNewHttpsClient;
		}

		@Override
		public void run() {
			super.run();
			InputStream connectionInput = null;
			try {
				HttpGet httpGet = new HttpGet(trackUrl);
				HttpResponse httpResponse = idolNewHttpsClient.execute(httpGet);
				//获得服务器响应的状态码
				int status_code = httpResponse.getStatusLine().getStatusCode();
				// The status code alone decides whether the body is read.
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code ==" + status_code);
				if (status_code == HttpStatus.SC_OK) {
					//状态码是200
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code == HttpStatus.SC_OK==");
					connectionInput = httpResponse.getEntity().getContent();
					// The body is read as UTF-8 only to log it.
					String connectRespose = IdolUtil.getStreamTostr(connectionInput, "UTF-8");
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++InitIdolAdTrackDataTask response ==" + connectRespose);
				} else {
					//状态码不是200
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code != HttpStatus.SC_OK==");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is opened only on a 200 response, so on other paths it is null and
				// the close is skipped.
				if (connectionInput != null) {
					try {
						connectionInput.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
