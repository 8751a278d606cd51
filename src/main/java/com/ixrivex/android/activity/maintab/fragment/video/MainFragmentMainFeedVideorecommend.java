/*
 * Shows a pull-to-refresh list of recommended videos, filled first from a saved list and then from
 * paged server requests of ten items each. Loading starts one of two ways: 480 ms after the view
 * is built when the "autoInit" argument is true, or when the "home_page_feed_video_live_init"
 * broadcast arrives. Either way INIT_CACHE_DATA is posted, and its thread reads the saved list and
 * answers with INIT_CACHE_DATA_DONE. The first-page and load-more worker threads write results
 * into a staging list and post a message code. doHandlerStuff then copies the staging list into
 * the list the adapter shows, updates the footer, empty view and loading cover, and clears the
 * busy flags. The page counter, both lists, currentMode and the onrefresh and onLoadMore flags are
 * shared by the listeners, the worker threads and the handler.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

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
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.HomePageMainFeedVideoListrecommendRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoListrecommendResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HomepageMainFeedVideoParamSharedPreference;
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

public class MainFragmentMainFeedVideorecommend extends BaseFragment {

	private static final String TAG = "MainFragmentMainFeedVideorecommend";


	/**
	 * Read from the "autoInit" argument in onViewCreated. False, which is also the result when the
	 * arguments or the key are missing, means loading waits for the broadcast handled by
	 * MainPageReceiver.
	 */
	private boolean autoInit = false;
	/**
	 * Set by MainPageReceiver on the first matching broadcast so later broadcasts don't schedule
	 * the cache load again; nothing resets it, so the receiver starts loading at most once per
	 * fragment instance.
	 */
	private boolean hasInit = false;
	/**
	 * Set true by startInitHomePageVideoListDataTask and cleared by the handler branches; while it
	 * is true onPullDownToRefresh does nothing, so a second first-page request isn't started on
	 * top of a running one.
	 */
	private boolean onrefresh = false;
	/**
	 * Chooses which message family a first-page failure posts: MODE_INIT_REFRESH leads to INIT_*
	 * messages that empty the list and show the error view, MODE_PULL_DOWN_REFRESH to messages
	 * that keep the shown items and at most toast. A successful response posts
	 * INIT_HOMEPAGE_DATA_DONE in either mode.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	/**
	 * One-based page number sent with each request of ten items. First-page requests reset it to
	 * 1, the load-more thread raises it before sending, and each load-more failure branch lowers
	 * it, so after page 3 fails the counter is back at 2 and the next attempt asks for page 3
	 * again.
	 */
	private int page = 1;
	private String offset = null;
	/**
	 * True from the moment a load-more thread starts until a handler branch clears it; the
	 * bottom-of-list scroll check skips starting another load-more while it is set.
	 */
	private boolean onLoadMore = false;
	/**
	 * Mirrors whether footerView is currently attached to listView, so addFooterView isn't called
	 * twice for it; the adapter is also told this value.
	 */
	private boolean containFooterView = false;

	private Context context;
	private  float density;
	private  int deviceWidth;
	private  int deviceHeight;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	/**
	 * The list object handed to the adapter. Handler branches clear it and refill it from the
	 * staging list instead of replacing it, so the adapter keeps pointing at the same object.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayList = new ArrayList<StarPlanVideoDetailResponse>();
	/**
	 * Staging list: a successful first page replaces its contents and is saved as the next cache,
	 * while load-more appends to it. Because load-more appends, it has to hold the shown items
	 * before a load-more runs, which is why the cache branch and onPullDownToRefresh copy the
	 * shown list into it.
	 */
	private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();
	
	private RelativeLayout rootviewRelativeLayout;
	private PullToRefreshListView pullToRefreshListView;
	private RelativeLayout refreshRelativeLayout;
	private TextView refreshTextView;
	private ImageView refreshImageView;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private View footerView;
	private ListView listView;
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private LinearLayout errorLinearLayout;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private MainFragmentMainFeedVideorecommendAdapter mainFragmentMainFeedVideoAdapter;
	private MainPageReceiver mainPageReceiver;

	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Message that starts the cache-reading thread; it is posted with a delay of
	 * INIT_CACHE_DATA_DELAYED milliseconds, 8 * 60 = 480.
	 */
	private static final int INIT_CACHE_DATA = 10414;
	private static final int INIT_CACHE_DATA_DELAYED = 8*60;

	private static final int INIT_CACHE_DATA_DONE = 10416;
	
	/**
	 * Message codes handled in doHandlerStuff; they only need to differ from each other, and the
	 * switch enforces that at compile time since duplicate case labels don't compile.
	 */
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Success codes: both copy the staging list into the shown list, but only the first-page one
	 * re-checks whether the footer is needed.
	 */
	private static final int INIT_HOMEPAGE_DATA_DONE = 1008;
	private static final int LOAD_MORE_HOMEPAGE_DATA_DONE = 1009;

	/**
	 * First-page failure codes, posted when currentMode is MODE_INIT_REFRESH; each clears both
	 * lists and shows the error view.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;

	private static final int ON_REFRESH_NETWORK_ERROR = 1047;//刷新网络错误

	/**
	 * Pull-down and load-more failure codes; these keep the shown items, and the load-more ones
	 * also step page back by one.
	 */
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;

	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	

	/**
	 * Applies each worker-thread result to the views. Apart from INIT_CACHE_DATA and
	 * USER_UN_LOGIN, each branch ends by clearing onrefresh and onLoadMore so the next pull-down
	 * or bottom scroll can start a request.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			
			case USER_UN_LOGIN:
			{
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				// Opens the login screen and clears onrefresh so a later pull-down can start a new
				// first-page request.
				IdolUtil.jumpTouserMainWelLogin();

				onrefresh = false;

			}
			break;

			case INIT_CACHE_DATA_DONE:
			{
				Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
				Bundle data = msg.getData();
				// Both keys are the ones startInitcacheDataTask puts into the bundle; the list is
				// whatever the saved-list read returned and may be null.
				boolean cacheDataFinish = data.getBoolean("cacheDataFinish");
				ArrayList<StarPlanVideoDetailResponse> cachedVideoArrayList = data.getParcelableArrayList("starPlanVideoDetailResponseVideoArrayListTemp");
				Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish);
				Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideoArrayListTemp ==" + cachedVideoArrayList);
				// cacheDataFinish is true only when the saved list was non-null and non-empty.
				if(cacheDataFinish) {
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					// The shown list is cleared and refilled in place from the cached items.
					if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
						starPlanVideoDetailResponseVideoArrayList.clear();
					}

					if (cachedVideoArrayList != null && cachedVideoArrayList.size() > 0) {
						for (int i = 0; i < cachedVideoArrayList.size(); i++) {
							StarPlanVideoDetailResponse response = cachedVideoArrayList.get(i);
							starPlanVideoDetailResponseVideoArrayList.add(response);
						}
					}

					// The load-more footer is attached only when more than six items are shown:
					// seven cached items add it, six or fewer remove it. Removing a footer that
					// isn't attached makes ListView.removeFooterView return false without error.
					if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 6) {
						if (!containFooterView) {
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {
						listView.removeFooterView(footerView);
						containFooterView = false;
					}

					// The adapter gets the refresh flag, the footer state and the list before
					// notifyDataSetChanged redraws the rows.
					mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
					mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
					mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
					mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

					// Hides the loading cover that onViewCreated showed and reveals the list.
					refreshRelativeLayout.setVisibility(View.INVISIBLE);
					refreshTextView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);

					pullToRefreshListView.onRefreshComplete();

					// Cached items are already on screen. Now the temp list is reset to them and,
					// when the network is up, a pull-down refresh replaces the cached items with
					// the first page from the server.
					if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
						starPlanVideoDetailResponseVideoArrayListTemp.clear();
					}
					starPlanVideoDetailResponseVideoArrayListTemp.addAll(starPlanVideoDetailResponseVideoArrayList);
					// Without a connection the cached items simply stay on screen and no request
					// is sent.
					if (IdolUtil.checkNet(context)) {

						// Pull-down mode makes a failed request keep the cached items and only
						// toast, instead of emptying the list as an initial failure would.
						page = 1;
						offset = null;
						onLoadMore = false;
						currentMode = MODE_PULL_DOWN_REFRESH;

						startInitHomePageVideoListDataTask(MODE_PULL_DOWN_REFRESH);
					}
				}else{
					// No saved list: the first page is fetched in init mode with the refresh text
					// shown on the cover, or, when offline, INIT_NETWORK_ERROR shows the error
					// view.
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
					if(IdolUtil.checkNet(context)) {
						currentMode = MODE_INIT_REFRESH;

						refreshTextView.setVisibility(View.VISIBLE);
						startInitHomePageVideoListDataTask(currentMode);
					}else{
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
				}

				onrefresh = false;
				onLoadMore = false;
			}
			break;

			case INIT_CACHE_DATA:
			{
				Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据>>>>>>");
				// Runs the saved-list read off this thread; its result comes back as
				// INIT_CACHE_DATA_DONE.
				startInitcacheDataTask();
			}
			break;

			case INIT_NO_RESULT:
			{
				// Initial load gave nothing: both lists are emptied so the adapter has no rows,
				// and the list falls back to emptyView with the data-error image and text. The
				// footer attachment is left as it was.
				Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");

				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
					starPlanVideoDetailResponseVideoArrayList.clear();
				}

				if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
					starPlanVideoDetailResponseVideoArrayListTemp.clear();
				}

				mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
				mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
				mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();


				// Attaches emptyView as the list's empty view; tapping its errorLinearLayout
				// restarts the first-page load.
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
				pullToRefreshListView.onRefreshComplete();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				onrefresh = false;
				onLoadMore = false;
			}
			break;

			case INIT_NETWORK_ERROR:
			{
				// Same reset as INIT_NO_RESULT, but with the network-error image and message.
				Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
				
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				
				if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
					starPlanVideoDetailResponseVideoArrayList.clear();
				}
				
				if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
					starPlanVideoDetailResponseVideoArrayListTemp.clear();
				}
				
				mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
				mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
				mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
				
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				
				emptyTextView.setText(context.getResources().getString(R.string.idol_init_network_error_msg));

				pullToRefreshListView.onRefreshComplete();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				
				onrefresh = false;
				onLoadMore = false;
			}
			break;
			

			case INIT_TIMEOUT_ERROR:
			{
				// Same reset again, with the network-error image and the tap-to-retry timeout
				// message.
				Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
					starPlanVideoDetailResponseVideoArrayList.clear();
				}

				if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
					starPlanVideoDetailResponseVideoArrayListTemp.clear();
				}

				mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
				mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
				mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

				pullToRefreshListView.onRefreshComplete();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				onrefresh= false;
				onLoadMore = false;
			}
			break;	
			
				
			case INIT_HOMEPAGE_DATA_DONE:
			{
				// The worker thread has just replaced the staging list with the first page, so the
				// shown list becomes exactly that page. For a full page of ten items, ten is more
				// than six, so the footer is attached if it wasn't already.
				Logger.LOG(TAG, ">>>>++++++++++初始化视频数据完成>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
					starPlanVideoDetailResponseVideoArrayList.clear();
				}

				if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
					for (int i = 0; i < starPlanVideoDetailResponseVideoArrayListTemp.size(); i++) {
						StarPlanVideoDetailResponse response = starPlanVideoDetailResponseVideoArrayListTemp.get(i);
						starPlanVideoDetailResponseVideoArrayList.add(response);
					}
				}

				if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 6) {
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					listView.removeFooterView(footerView);
					containFooterView = false;
				}

				mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
				mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
				mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				pullToRefreshListView.onRefreshComplete();

				onrefresh = false;
				onLoadMore = false;
			}
			break;

			case LOAD_MORE_HOMEPAGE_DATA_DONE:
			{
				// The staging list already holds the earlier items plus the appended page, so
				// copying it shows the grown list: ten shown items and a second page of ten give
				// twenty rows. The footer isn't re-checked here.
				Logger.LOG(TAG, ">>>>++++++++++加载更多视频数据完成>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
					starPlanVideoDetailResponseVideoArrayList.clear();
				}

				if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
					for (int i = 0; i < starPlanVideoDetailResponseVideoArrayListTemp.size(); i++) {
						StarPlanVideoDetailResponse response = starPlanVideoDetailResponseVideoArrayListTemp.get(i);
						starPlanVideoDetailResponseVideoArrayList.add(response);
					}
				}

				mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
				mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
				mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
				mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				pullToRefreshListView.onRefreshComplete();

				onrefresh = false;
				onLoadMore = false;
			}
			break;

			case PULL_TO_REFRESH_NO_RESULT:
			{
				// A pull-down that got nothing only stops the spinner; the shown items stay, and
				// the staging list still equals them because they were copied in before the
				// request.
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				onrefresh = false;
				onLoadMore = false;
			}
			break;

			case PULL_TO_REFRESH_TIMEOUT_ERROR:
			{
				// Timeout during pull-down: the shown items stay and a retry-later toast appears.
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				onrefresh = false;
				onLoadMore = false;
			}
			break;

			case ON_REFRESH_NETWORK_ERROR:
			{
				// Network failure during pull-down, including the offline case from
				// onPullDownToRefresh: the items stay and a toast is shown.
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
				onrefresh = false;
				onLoadMore = false;
			}
			break;

			case LOAD_MORE_NO_RESULT:
			{
				// Load-more got no items: page is stepped back so a retry asks for the same page
				// again, and the footer swaps its loading row for the tap-to-load-more tip. For
				// example after page 3 comes back empty, page is 2 and the next load-more requests
				// 3.
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				page--;
				onrefresh = false;
				onLoadMore = false;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			}
			break;

			case LOAD_MORE_TIMEOUT_ERROR:
			{
				// Timeout while loading more: handled like LOAD_MORE_NO_RESULT, plus a retry-later
				// toast.
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				page--;
				onrefresh = false;
				onLoadMore = false;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			}
			break;

			case LOAD_MORE_NETWORK_ERROR:
			{
				// Network failure while loading more: page is stepped back and the footer tip
				// shows the network-error text.
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				page--;
				onrefresh = false;
				onLoadMore = false;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			}
			break;
			
				
		 }
	 }
	
	/**
	 * Forwards each message to doHandlerStuff through WeakReferenceHandler. As a static nested
	 * class it carries no implicit reference to the fragment; it reaches the fragment only through
	 * the constructor argument.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedVideorecommend> {
	    
	    public myHandler(MainFragmentMainFeedVideorecommend reference) {
	        super(reference);
	    }

	    @Override
	    public void handleMessage(MainFragmentMainFeedVideorecommend reference, Message msg) {
	    	reference.doHandlerStuff(msg);
	    }
	}
	
	// handler类接收数据
	myHandler handler = new myHandler(this);
	

	/**
	 * 初始化
	 *
	 */
	public static MainFragmentMainFeedVideorecommend newInstance() {
		return new MainFragmentMainFeedVideorecommend();
	}

	/**
	 * 初始化
	 */
	public static MainFragmentMainFeedVideorecommend newInstance(Bundle args) {
		// The arguments may carry the boolean "autoInit", read later in onViewCreated.
		MainFragmentMainFeedVideorecommend fragmentMainFeedRecommend = new MainFragmentMainFeedVideorecommend();
		fragmentMainFeedRecommend.setArguments(args);
		return fragmentMainFeedRecommend;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
	}

	
	/**
	 * 设置视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
		// Inflated with attachToRoot false, so the view is returned rather than added to container
		// here.
		View view = inflater.inflate(R.layout.main_fragment_tab_feed_video_recommend, container, false);
		return view;
	}
	
	/**
	 * 初始化视图
	 */
	@Override  
    public void onViewCreated(View view, Bundle savedInstanceState) {  
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");
        
        // The application context outlives the activity; it is used for resources, network checks
        // and registering the broadcast receiver, which onDestroyView unregisters from the same
        // context.
        context = getActivity().getApplicationContext();
        DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
        deviceWidth =  getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight =  getActivity().getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

        rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);
        
        // Inflated without a parent; the initial-failure branches attach it to the list as its
        // empty view.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        
        // Load-more footer, inflated without a parent and attached to listView only when more than
        // six items are shown.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

		// Until the first handler result the loading cover is shown and the list is hidden; the
		// refresh text stays hidden unless the no-cache path turns it on.
		refreshRelativeLayout.setVisibility(View.VISIBLE);
		refreshTextView.setVisibility(View.INVISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// The footer's loading row shows text only, with the progress bar taken out of layout.
		loadMoreProgressBar.setVisibility(View.GONE);
		loadMoreTextView.setText("正在加载...");

		// Bundle.getBoolean returns false for a missing key, so without the key the fragment waits
		// for the broadcast.
		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
		}else{
			Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
		}
        
        // Footer error tip: a tap only acts while the tip is showing and the loading row is
        // hidden, that is after a failed or blocked load-more.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
						&& loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {

						// onLoadMore is cleared first, so the check below passes and a load-more
						// thread is started.
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (onLoadMore == false) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreHomePageVideoListDataTask();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						// Offline: the loading row shows briefly, then after 480 ms (60 * 8) the
						// tip comes back with the network-error text.
						onLoadMore = false;

						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);

								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
						}, 60 * 8);
					}
				}

			}
		});

		// Error view tap: shows the cover and refresh text again and restarts from page 1 in init
		// mode, or posts INIT_NETWORK_ERROR again when offline.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				refreshRelativeLayout.setVisibility(View.VISIBLE);
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {

					page = 1;
					offset = null;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitHomePageVideoListDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}

			}
		});


		// Styles the inner ListView with no dividers, a transparent cache hint and a transparent
		// selector.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		
		// The adapter holds the same list object that the handler branches clear and refill.
		mainFragmentMainFeedVideoAdapter = new MainFragmentMainFeedVideorecommendAdapter(context, getActivity(), starPlanVideoDetailResponseVideoArrayList);
		listView.setAdapter(mainFragmentMainFeedVideoAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Touch scroll and fling mark the adapter busy; when scrolling stops it is marked
				// idle and redrawn, and reaching the last position triggers load-more.
				switch (scrollState) {
	            /** 
	             * 当不滚动时 
	             */  
	            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
	            	mainFragmentMainFeedVideoAdapter.setBusy(false);//滑动停止，取消状态  
	            	mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();
	            	
	            	// Compares against the last adapter position, and the count includes any
	            	// header and footer views, so with the footer attached it is the footer that
	            	// must come into view.
	            	if (view.getLastVisiblePosition() == view.getCount() - 1) {// 滑到底部

						if (onLoadMore == false) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");

							// Offline at the bottom: no request is sent, and the footer shows the
							// network-error tip, which can be tapped to retry.
							if (IdolUtil.checkNet(context)) {

								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreHomePageVideoListDataTask();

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
	            /*** 
	             * 开始滚动 
	             */  
	            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainFragmentMainFeedVideoAdapter.setBusy(true);//手指滑动开始，设置滑动状态
					break; 
	            /** 
	             * 快速滚动 
	             */  
	            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainFragmentMainFeedVideoAdapter.setBusy(true);//快速滑动，设置滑动状态
					break; 
					default:
						break;
				}
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		
		
		// Set up the UI to pull refresh and load more.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Set a listener to be invoked when the list should be refreshed.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            
        	
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if (onrefresh == false) {

					// The temp list is reset to the shown items before a fresh first page is
					// fetched, which replaces them. While a first-page request is running, the
					// pull is ignored and the refresh indicator is not ended here.
					if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
						starPlanVideoDetailResponseVideoArrayListTemp.clear();
					}
					starPlanVideoDetailResponseVideoArrayListTemp.addAll(starPlanVideoDetailResponseVideoArrayList);

					// With a connection the first page is requested again from page 1 in pull-down
					// mode; otherwise ON_REFRESH_NETWORK_ERROR ends the spinner and toasts.
					if (IdolUtil.checkNet(context)) {

						page = 1;
						offset = null;
						onLoadMore = false;
						currentMode = MODE_PULL_DOWN_REFRESH;
						startInitHomePageVideoListDataTask(currentMode);

					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				}


			}


			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Only logs; the list is set to PULL_FROM_START, and load-more is driven by the
				// scroll listener instead.
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");

			}
            
        });

        // Only logs; reaching the end of the list is handled by the scroll listener.
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            	Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
            }
            
        });

        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {

			}
		});


		// Each new view starts in init mode, so a first load that fails empties the list and shows
		// the error view.
		currentMode = MODE_INIT_REFRESH;

		// The receiver is registered on the application context for one action; MainPageReceiver
		// uses it to start loading when autoInit is false.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("home_page_feed_video_live_init");
		mainPageReceiver = new MainPageReceiver();
		context.registerReceiver(mainPageReceiver, intentFilter);


		// autoInit为false时，等待广播再初始化
		if (autoInit) {
			// 初始化缓存数据
			Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
			// The cache load is scheduled for 480 ms later rather than run at once.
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
	 * 销毁视图
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>>>++++++onDestroyView>>>>>>");
		// unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
		// any exception here is caught and printed so view teardown continues.
		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
	}



	/**
	 * Reads the saved list on a new thread and posts INIT_CACHE_DATA_DONE with a flag and the list
	 * in the message bundle. The local list shadows the field of the same name, so this thread
	 * leaves the shared staging list alone.
	 */
	public void startInitcacheDataTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {

				ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayListTemp = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideorecommendArrayList(context);
				boolean cacheDataFinish = false;
				if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0){
					Logger.LOG(TAG, ">>>>>>>===starPlanVideoDetailResponseVideoArrayListTemp !=null>>>>>>");
					cacheDataFinish = true;
				}else{
					Logger.LOG(TAG, ">>>>>>>===starPlanVideoDetailResponseVideoArrayListTemp ==null>>>>>>");
				}

				if(cacheDataFinish){
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				}else{
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
				}
				//发送消息，通知ui线程更新ui
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish",cacheDataFinish);
				// putParcelableArrayList accepts this list because its element type is Parcelable;
				// the receiving branch reads it back under the same key.
				bundle.putParcelableArrayList("starPlanVideoDetailResponseVideoArrayListTemp",starPlanVideoDetailResponseVideoArrayListTemp);
				msg.setData(bundle);

				//发送消息
				handler.sendMessage(msg);
			}
		}).start();

	}


	/**
	 * 启动初始化数据线程
	 */
	public void startInitHomePageVideoListDataTask(int mode) {
		Logger.LOG(TAG, ">>>>>>++++++startInitHomePageVideoListDataTask>>>>>>>>>>>>>");
		onrefresh = true;
		InitHomePageVideoListDataTask initHomePageVideoListDataTask = new InitHomePageVideoListDataTask(mode);
		initHomePageVideoListDataTask.start();
	}
	/**
	 * Fetches the page held in the page field with a size of ten; the callbacks choose their
	 * message by the currentMode field. The mode passed in is kept in its own field with a getter
	 * and setter.
	 */
	class InitHomePageVideoListDataTask extends Thread {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitHomePageVideoListDataTask(int mode){
				this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
		
			// Channel and device identifiers passed to the request builder along with the user id.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			HomePageMainFeedVideoListrecommendRequest request = new HomePageMainFeedVideoListrecommendRequest.Builder(channelId, imei, mac, UserParamSharedPreference.getInstance().getUserId(context), page, 10)
					.create();
			restHttpUtil.request(request, new ResponseListener<HomePageMainFeedVideoListrecommendResponse>() {

				@Override
				public void onComplete(HomePageMainFeedVideoListrecommendResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>=======response != null>>>>>>");
						Logger.LOG(TAG, ">>>>>=======response ==" + response);
						// A non-empty list replaces the staging list, is saved through
						// HomepageMainFeedVideoParamSharedPreference where startInitcacheDataTask
						// reads it back as the cache, and posts INIT_HOMEPAGE_DATA_DONE whatever
						// the mode.
						if (response.list != null && response.list.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++response.list !=null>>>>>>");
							if(starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0){
								starPlanVideoDetailResponseVideoArrayListTemp.clear();
							}
							if(response.list != null && response.list.length > 0){
								for(int i = 0; i < response.list.length; i ++){
									StarPlanVideoDetailResponse starPlanVideoDetailResponse = response.list[i];
									starPlanVideoDetailResponseVideoArrayListTemp.add(starPlanVideoDetailResponse);
								}
							}
							HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideorecommendArrayList(context,starPlanVideoDetailResponseVideoArrayListTemp);
							handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);

						} else {
							Logger.LOG(TAG, ">>>>>>++++++response.list ==null>>>>>>");
							// An empty or missing list maps to the no-result message of the
							// current mode.
							switch (currentMode) {
								case MODE_INIT_REFRESH: {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}
								break;
								case MODE_PULL_DOWN_REFRESH: {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							}

						}
					
					}else{
						// A null response is handled the same way as an empty list.
						Logger.LOG(TAG, ">>>>======response == null>>>>>");
						switch (currentMode) {
							case MODE_INIT_REFRESH: {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
							break;
							case MODE_PULL_DOWN_REFRESH: {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
							break;
						}
						
					}
				}
				
				@Override
				public void onRestException(RestException e) {
					int errorCode = e.getCode();
					// 10115 goes to login, 10094 and 10097 to network error, and 10098 and 10099
					// to timeout. 10096, 10114 and any unlisted code go to no result.
					switch (errorCode) {
						case 10115: {
							Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");

							handler.sendEmptyMessage(USER_UN_LOGIN);
						}
						break;

						case 10114: {
							Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
							switch (currentMode) {
								case MODE_INIT_REFRESH: {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								}
								break;
								case MODE_PULL_DOWN_REFRESH: {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							}
						}
						break;

							case 10096: {
								Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
								switch (currentMode) {
									case MODE_INIT_REFRESH: {
										handler.sendEmptyMessage(INIT_NO_RESULT);
									}
									break;
									case MODE_PULL_DOWN_REFRESH: {
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									}
									break;
								}

							}
							break;

							case 10094: {
								Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");

								switch (currentMode) {
									case MODE_INIT_REFRESH: {
										handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									}
									break;
									case MODE_PULL_DOWN_REFRESH: {
										handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									}
									break;
								}

							}
							break;

							case 10097: {
								Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");

								switch (currentMode) {
									case MODE_INIT_REFRESH: {
										handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									}
									break;
									case MODE_PULL_DOWN_REFRESH: {
										handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									}
									break;
								}

							}
							break;

							case 10099: {
								Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
								switch (currentMode) {
									case MODE_INIT_REFRESH: {
										handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									}
									break;
									case MODE_PULL_DOWN_REFRESH: {
										handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									}
									break;
								}

							}
							break;

							case 10098: {
								Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
								switch (currentMode) {
									case MODE_INIT_REFRESH: {
										handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									}
									break;
									case MODE_PULL_DOWN_REFRESH: {
										handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									}
									break;
								}

							}
							break;


							default: {
								switch (currentMode) {
									case MODE_INIT_REFRESH: {
										handler.sendEmptyMessage(INIT_NO_RESULT);
									}
									break;
									case MODE_PULL_DOWN_REFRESH: {
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									}
									break;
								}
							}
							break;
					}
				}
			});
		
		
		}
	}


	/**
	 * 启动加载更多数据线程
	 */
	public void startLoadMoreHomePageVideoListDataTask() {
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreHomePageVideoListDataTask>>>>>>>>>>>>>");
		LoadMoreHomePageVideoListDataTask loadMoreHomePageVideoListDataTask = new LoadMoreHomePageVideoListDataTask();
		loadMoreHomePageVideoListDataTask.start();
	}
	/**
	 * Requests the next page of ten, appends it to the staging list, then posts the result to the
	 * handler.
	 */
	class LoadMoreHomePageVideoListDataTask extends Thread {

		public LoadMoreHomePageVideoListDataTask() {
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
		
			// page is raised before the request: with page 1 shown, page 2 is asked for. Failure
			// branches in the handler lower it back.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			onLoadMore = true;
			HomePageMainFeedVideoListrecommendRequest request = new HomePageMainFeedVideoListrecommendRequest.Builder(channelId, imei, mac, UserParamSharedPreference.getInstance().getUserId(context), page, 10)
					.create();
			restHttpUtil.request(request, new ResponseListener<HomePageMainFeedVideoListrecommendResponse>() {

				@Override
				public void onComplete(HomePageMainFeedVideoListrecommendResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>=======response != null>>>>>>");
						Logger.LOG(TAG, ">>>>>=======response ==" + response);
						// The new items are appended without clearing, so the staging list grows
						// from the shown items to the shown items plus the new ones.
						if (response.list != null && response.list.length > 0) {
							Logger.LOG(TAG, ">>>>>>++++++response.list !=null>>>>>>");

							if (response.list != null && response.list.length > 0) {
								for(int i = 0; i < response.list.length; i ++){
									StarPlanVideoDetailResponse starPlanVideoDetailResponse = response.list[i];
									starPlanVideoDetailResponseVideoArrayListTemp.add(starPlanVideoDetailResponse);
								}

							}
							handler.sendEmptyMessage(LOAD_MORE_HOMEPAGE_DATA_DONE);
						
						} else {
							Logger.LOG(TAG, ">>>>>>++++++response.list ==null>>>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					
					}else{
						Logger.LOG(TAG, ">>>>======response == null>>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}
				
				@Override
				public void onRestException(RestException e) {
					int errorCode = e.getCode();
					// 10115 goes to login, 10094 and 10097 to network error, 10098 and 10099 to
					// timeout, and 10096 or any other code to no result.
					switch (errorCode) {
						case 10115: {
							Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");

							handler.sendEmptyMessage(USER_UN_LOGIN);
						}
						break;

							case 10096: {
								Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
							break;

							case 10094: {
								Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");

								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							}
							break;

							case 10097: {
								Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");

								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							}
							break;

							case 10099: {
								Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							}
							break;

							case 10098: {
								Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							}
							break;

							default: {
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
							break;
					}
				}
			});
		
		
		}
	}


	/**
	 * When the matching broadcast arrives, starts the cache load for a fragment created without
	 * autoInit; hasInit limits this to once.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("home_page_feed_video_live_init")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====home_page_feed_video_recommend_init>>>>>>");


				// With autoInit true the load was already scheduled in onViewCreated, so the
				// broadcast is ignored.
				if(autoInit == false) {

					Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
					if (!hasInit) {
						Logger.LOG(TAG, ">>>>>>++++++!hasInit>>>>>>");
						hasInit = true;
						handler.sendEmptyMessageDelayed(INIT_CACHE_DATA,INIT_CACHE_DATA_DELAYED);
					}
				}

			}
		}
	}

}
