/*
 * Shows a movie schedule as date tabs over a pager of per-date child fragments, or an error panel
 * that retries when tapped. Loading starts once, guarded by hasInit, either when the "autoInit"
 * argument is true or when the "idol_movie_library_new_schedule_init" broadcast arrives. A
 * background thread reads the cached entry list and today index from a shared-preference store and
 * posts INIT_CACHE_DATA_DONE. The handler shows cached pages at once, then starts a request
 * through RestHttpUtil whose callback refills the shared temporary list, caches it and posts
 * INIT_MOVIE_DATA_DONE. Threads and callbacks only post message codes; doHandlerStuff does all
 * view work, reading the shared list and the fields dataInit and today.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.UserMovieHomeschedulingmonthListRequest;
import com.ixrivex.android.apis.UserMovieHomeschedulingmonthListResponse;
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItemschedulingMain;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.behavior.NoScrollViewPager;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTabView;
import com.ixrivex.android.util.view.ScrollingTabsAdapter;

import java.util.ArrayList;

/**
 * 电影频道-排期新首页
 */
public class IdolMoviesLibraryActivityNewMainFragmentschedulingMain extends Fragment {

	private static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentschedulingMain";
	private Context context;
    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;

    private RelativeLayout rootViewRelativeLayout;
    private TextView loadTextView;
    private LinearLayout errorLinearLayout;
    private ImageView errorTipImageView;
    private TextView errorTipTextView;
    private RelativeLayout scheduleRelativeLayout;
    private ScrollableTabView scrollableTabView;
    private ScrollingTabsAdapter scrollingTabsAdapter;
    private NoScrollViewPager viewPager;

	/**
	 * Starts at MODE_INIT_REFRESH's value and is rewritten with the mode each time a network load
	 * starts.
	 */
	private int currentMode = 10;
	
	private float density;
    private int deviceWidth;
    private int deviceHeight;

    private IdolMoviesLibraryActivityReceiver idolMoviesLibraryActivityReceiver;
	
    /**
     * Emptied together with the temporary list on each initial-load error, so a retry starts with
     * no leftover entries.
     */
    private ArrayList<IdolMovieLibraryListItemschedulingMain> idolMovieLibraryListItemschedulingMainIdolItemArrayList = new ArrayList<IdolMovieLibraryListItemschedulingMain>();
    /**
     * Working list of schedule entries, one per tab and page in the same order. It is filled by
     * the network callback, or replaced by a non-empty cached list, and then read by the handler
     * to build pages and tab titles. It is emptied before each new request.
     */
    private ArrayList<IdolMovieLibraryListItemschedulingMain> idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp = new ArrayList<IdolMovieLibraryListItemschedulingMain>();

    /**
     * Index of the page opened first. The cache thread loads it from the store; the network
     * callback resets it to 0 and sets it to the last entry whose getToday() is 1. It stays 0 when
     * no entry is marked.
     */
    private int today = 0;
    /**
     * Read from the arguments. When true, loading starts in onViewCreated without waiting for the
     * broadcast.
     */
    private boolean autoInit;
    /**
     * True only while a refresh follows pages built from the cache. It lets INIT_MOVIE_DATA_DONE
     * update the existing pages by broadcast instead of rebuilding them. Every initial load resets
     * it to false.
     */
    private boolean dataInit;
    /**
     * Set as soon as the cache load starts, so the autoInit path and the broadcast path never both
     * start it.
     */
    private boolean hasInit;
    private TabIdolMoviePagerChangeListener tabIdolMoviePagerChangeListener;
    /**
     * Handed to the pager adapter each time the pages are built; when it is called depends on that
     * adapter.
     */
    public static interface TabIdolMoviePagerChangeListener{
		void onTabPlanPageSelected(int postion);
	}

    /**
     * Only the listener held when pages are built reaches the adapter, so it must be set before
     * data arrives to take effect on the current pages.
     */
    public void setPagerChangeListener(TabIdolMoviePagerChangeListener tabIdolMoviePagerChangeListener) {
        this.tabIdolMoviePagerChangeListener = tabIdolMoviePagerChangeListener;
    }
	
	/**
	 * Bound to this fragment; every message code posted below is handled in doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
    private static final long TIME_PEROID = 86400000L;
    /**
     * First-load mode: its failures replace the view with the error panel.
     */
    private static final int MODE_INIT_REFRESH = 10;
    /**
     * Refresh mode used after cached pages are shown: its failures only log, so the cached pages
     * stay visible.
     */
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * Message codes posted by the cache thread, the request thread and the request callback.
     * INIT_* failures show the error panel; PULL_TO_REFRESH_* and ON_REFRESH_* codes are only
     * logged.
     */
    private static final int INIT_MOVIE_DATA_FAIL = 1009;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int INIT_NO_RESULT = 1007;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int USER_UN_LOGIN = 17441;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    /**
     * Posted 300 ms after fresh entries have been put in the temporary list and written to the
     * cache.
     */
    private static final int INIT_MOVIE_DATA_DONE = 1008;
    /**
     * Carries a Bundle with "cacheDataFinish" and the cached list under the temporary list's name.
     */
    private static final int INIT_CACHE_DATA_DONE = 10416;
	
    /**
     * Runs on the handler's thread for each posted code, so every view change happens here. A
     * normal start with a warm cache goes INIT_CACHE_DATA_DONE (pages from cache, refresh
     * started), then INIT_MOVIE_DATA_DONE (pages updated or rebuilt). A cold start goes
     * INIT_CACHE_DATA_DONE, a MODE_INIT_REFRESH request, then INIT_MOVIE_DATA_DONE or an INIT_*
     * error.
     */
    public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		
		// Both lists are emptied so a retry starts fresh. Then the network-error image and text
		// are set, and only the error panel is left visible.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG,
					">>>>>>++++++初始化时，网络异常>>>>");
			if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
					&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
				idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.clear();
			}
			if (idolMovieLibraryListItemschedulingMainIdolItemArrayList != null
					&& idolMovieLibraryListItemschedulingMainIdolItemArrayList.size() > 0) {
				idolMovieLibraryListItemschedulingMainIdolItemArrayList.clear();
			}
			imageManager.cacheResourceImage(
					new ImageWrapper(errorTipImageView),
					R.drawable.idol_network_error);
			errorTipTextView.setText(context
					.getResources()
					.getString(R.string.idol_on_network_error));
			loadTextView.setVisibility(View.INVISIBLE);
			scheduleRelativeLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			break;
		// A refresh failure leaves the cached pages on screen and only logs.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG,
					">>>>>>++++++下拉刷新时，网络异常>>>>");
			break;
		// Handled like INIT_NETWORK_ERROR, but with the data-error image and the timeout retry
		// text.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG,
					">>>>>>++++++初始化时，请求超时>>>>");
			if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
					&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
				idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.clear();
			}
			if (idolMovieLibraryListItemschedulingMainIdolItemArrayList != null
					&& idolMovieLibraryListItemschedulingMainIdolItemArrayList.size() > 0) {
				idolMovieLibraryListItemschedulingMainIdolItemArrayList.clear();
			}
			imageManager.cacheResourceImage(
					new ImageWrapper(errorTipImageView),
					R.drawable.idol_access_data_error);
			errorTipTextView.setText(context
					.getResources()
					.getString(R.string.idol_on_network_timeout_error_click_to_retry));
			loadTextView.setVisibility(View.INVISIBLE);
			scheduleRelativeLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG,
					">>>>>>++++++下拉刷新时，网络异常>>>>");
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG,
					">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			break;
		// Sends the user to the login screen through IdolUtil and leaves this view unchanged.
		case USER_UN_LOGIN:
			Logger.LOG(TAG,
					">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		// The block braces keep the locals of this case apart from the same names used in
		// INIT_MOVIE_DATA_DONE.
		case INIT_CACHE_DATA_DONE: {
			Logger.LOG(
					TAG,
					">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundle = msg.getData();
			boolean cacheDataFinish = bundle
					.getBoolean("cacheDataFinish");
			// This local hides the field. The field is replaced only when the cached list is
			// non-empty, so an empty or missing cache leaves the field's own list in place.
			ArrayList<IdolMovieLibraryListItemschedulingMain> idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp = bundle
					.getParcelableArrayList("idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp");
			if (cacheDataFinish) {
				Logger.LOG(TAG,
						">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
						&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
						.size() > 0) {
					Logger.LOG(
							TAG,
							">>>>>>++++++++++++idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null>>>>>>");
					this.idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp = idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp;
				}
				if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
						&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
					Logger.LOG(
							TAG,
							">>>>++++++++++idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp !=null>>>>");
					// For each entry, a child fragment gets its position, its entry and "autoInit"
					// true only at index today. tem becomes today only when today is inside the
					// list. Example: 7 cached entries with today 3 gives page 3 the true flag, and
					// tab and page 3 are selected. With a stale today of 9, no page gets true and
					// tab 0 is selected.
					ArrayList<Fragment> fragments = new ArrayList<Fragment>();
					int tem = 0;
					for (int i = 0; i < idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
							.size(); i++) {
						Bundle localBundle = new Bundle();
						if (i == today) {
							tem = today;
							localBundle.putBoolean("autoInit",
									true);
						} else {
							localBundle.putBoolean("autoInit",
									false);
						}
						localBundle.putInt(
								"currentViewPagerPosition", i);
						localBundle
								.putParcelable(
										"idolMovieLibraryListItemschedulingMain",
										idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
												.get(i));
						fragments.add(IdolMoviesLibraryActivityNewMainFragmentscheduling
								.newInstance(localBundle));
					}
					// The offscreen limit equals the page count, so the pager keeps every page
					// created rather than only the neighbours of the current one.
					viewPager
							.setOffscreenPageLimit(idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
									.size());
					// Pages are attached only while the fragment has an activity. The adapter is
					// not kept in a field; later code looks at whatever adapter viewPager holds.
					if (getActivity() != null) {
						new IdolMoviesLibraryActivityNewMainFragmentschedulingMainViewPagerAdapter(
								context,
								getActivity()
										.getSupportFragmentManager(),
								viewPager,
								tabIdolMoviePagerChangeListener,
								scrollableTabView, fragments)
								.setOnExtraPageChangeListener(
										new IdolMoviesLibraryActivityNewMainFragmentschedulingMainViewPagerAdapter.OnExtraPageChangeListener() {
											@Override
											public void onExtraPageSelected(
													int i) {
												Logger.LOG(
														TAG,
														">>>>onExtraPageSelected ==" + i);

											}
										});
					}
					// Tab titles are the entry dates in page order, so tab i always matches page
					// i.
					ArrayList<String> items = new ArrayList<String>();
					for (int i = 0; i < idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
							.size(); i++) {
						String date = idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
								.get(i).getDate();
						items.add(date);
					}
					initScrollableTabs(viewPager, items);
					scrollableTabView.selectTab(tem);
					viewPager.setCurrentItem(tem);

					loadTextView.setVisibility(View.INVISIBLE);
					scheduleRelativeLayout
							.setVisibility(View.VISIBLE);
					errorLinearLayout
							.setVisibility(View.INVISIBLE);
				}
				// With a network, a refresh follows the cached view. The field now refers to the
				// cached list; clearing it does not touch the pages, which hold their own entries.
				// dataInit true marks that pages already exist. Without a network, the cached
				// pages stay and no error is shown.
				if (IdolUtil.checkNet(context)) {
					if (this.idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
							&& this.idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
						this.idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.clear();
					}
					currentMode = MODE_PULL_DOWN_REFRESH;
					dataInit = true;
					startInitIdolMoviesLibraryschedulingTask(MODE_PULL_DOWN_REFRESH);
				}
			} else {
				// 正常开启线程
				if (IdolUtil.checkNet(context)) {
					if (this.idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
							&& this.idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
						this.idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.clear();
					}
					currentMode = MODE_INIT_REFRESH;
					dataInit = false;
					startInitIdolMoviesLibraryschedulingTask(MODE_INIT_REFRESH);
				} else {
					// No cache and no network: the network error panel is shown through a second
					// posted message.
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			break;
		}
		// Fresh entries are in the temporary list when this arrives. An empty list here starts the
		// initial load over.
		case INIT_MOVIE_DATA_DONE: {
			Logger.LOG(TAG,
					">>>>++++++++++INIT_MOVIE_DATA_DONE>>>>");
			if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
					&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
				Logger.LOG(
						TAG,
						">>>>++++++++++idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp !=null>>>>");
				Logger.LOG(
						TAG,
						">>>>++++++++++dataInit ==" + dataInit);
				// When dataInit is false, the pager is built here for the first time. When it is
				// true, the pages already exist from the cache pass, and each one is updated by
				// broadcast, unless the number of entries changed: then the pager is built anew.
				if (!dataInit || viewPager.getAdapter() == null
						|| viewPager.getAdapter().getCount() != idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size()) {
					// Example: the cache showed 7 pages and the refresh returned 8. The counts
					// differ, so the pager is rebuilt from the 8 entries even though dataInit is
					// true.
					ArrayList<Fragment> fragments = new ArrayList<Fragment>();
					int tem = 0;
					for (int i = 0; i < idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
							.size(); i++) {
						Bundle localBundle = new Bundle();
						if (i == today) {
							tem = today;
							localBundle.putBoolean("autoInit",
									true);
						} else {
							localBundle.putBoolean("autoInit", false);
						}
						localBundle.putInt(
								"currentViewPagerPosition", i);
						localBundle.putParcelable(
								"idolMovieLibraryListItemschedulingMain",
								idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
										.get(i));
						fragments.add(IdolMoviesLibraryActivityNewMainFragmentscheduling
								.newInstance(localBundle));
					}
					viewPager
							.setOffscreenPageLimit(idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
									.size());
					if (getActivity() != null) {
						new IdolMoviesLibraryActivityNewMainFragmentschedulingMainViewPagerAdapter(
								context,
								getActivity()
										.getSupportFragmentManager(),
								viewPager,
								tabIdolMoviePagerChangeListener,
								scrollableTabView, fragments)
								.setOnExtraPageChangeListener(
										new IdolMoviesLibraryActivityNewMainFragmentschedulingMainViewPagerAdapter.OnExtraPageChangeListener() {
											@Override
											public void onExtraPageSelected(
													int i) {
												Logger.LOG(
														TAG,
														">>>>onExtraPageSelected ==" + i);

											}
										});
					}
					ArrayList<String> items = new ArrayList<String>();
					for (int i = 0; i < idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
							.size(); i++) {
						String date = idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
								.get(i).getDate();
						items.add(date);
					}
					initScrollableTabs(viewPager, items);
					scrollableTabView.selectTab(tem);
					viewPager.setCurrentItem(tem);

					loadTextView.setVisibility(View.INVISIBLE);
					scheduleRelativeLayout
							.setVisibility(View.VISIBLE);
					errorLinearLayout
							.setVisibility(View.INVISIBLE);

				} else {
					// One broadcast per entry with action "update_main_fragment_movie_scheduling",
					// its position and its entry, sent through the application context; the
					// position lets a receiver match it to its page.
					for (int i = 0; i < idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
							.size(); i++) {
						Intent intent = new Intent();
						intent.setAction("update_main_fragment_movie_scheduling");
						Bundle localBundle = new Bundle();
						localBundle.putInt("currentViewPagerPosition",
								i);
						localBundle
								.putParcelable(
										"idolMovieLibraryListItemschedulingMain",
										idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
												.get(i));
						intent.putExtras(localBundle);
						context.sendBroadcast(intent);
					}
					// Tabs are rebuilt from the fresh dates even when pages are reused. today is
					// used directly because the callback set it from this same list, so it is
					// below its size.
					ArrayList<String> items = new ArrayList<String>();
					for (int i = 0; i < idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
							.size(); i++) {
						items.add(idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
								.get(i).getDate());
					}
					initScrollableTabs(viewPager, items);
					scrollableTabView.selectTab(today);
					viewPager.setCurrentItem(today);

					loadTextView.setVisibility(View.INVISIBLE);
					scheduleRelativeLayout
							.setVisibility(View.VISIBLE);
					errorLinearLayout
							.setVisibility(View.INVISIBLE);
				}
			} else {
				// Reached when the list was emptied between the callback and this message. All
				// panels are hidden and an initial load starts over, or the network error is
				// shown.
				loadTextView.setVisibility(View.INVISIBLE);
				scheduleRelativeLayout.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				// 正常开启线程
				if (IdolUtil.checkNet(context)) {
					if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
							&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
						idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.clear();
					}
					currentMode = MODE_INIT_REFRESH;
					dataInit = false;
					startInitIdolMoviesLibraryschedulingTask(MODE_INIT_REFRESH);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		}
			break;
		// Shows the data-error image and text after emptying both lists.
		case INIT_NO_RESULT:
			Logger.LOG(TAG,
					">>>>++++++初始化时，没有返回数据>>>>");
			if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
					&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
				idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.clear();
			}
			if (idolMovieLibraryListItemschedulingMainIdolItemArrayList != null
					&& idolMovieLibraryListItemschedulingMainIdolItemArrayList.size() > 0) {
				idolMovieLibraryListItemschedulingMainIdolItemArrayList.clear();
			}
			imageManager.cacheResourceImage(
					new ImageWrapper(errorTipImageView),
					R.drawable.idol_access_data_error);
			errorTipTextView.setText(context
					.getResources()
					.getString(R.string.idol_on_access_data_error));
			loadTextView.setVisibility(View.INVISIBLE);
			scheduleRelativeLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			break;
		// Routed through a second message so it ends in the same display as INIT_NO_RESULT.
		case INIT_MOVIE_DATA_FAIL: {
			Logger.LOG(TAG,
					">>>>++++++++++init_movie_data_fail>>>>");
			handler.sendEmptyMessage(INIT_NO_RESULT);
			break;
		}
		default:
			break;
		}
	}
	
	public IdolMoviesLibraryActivityNewMainFragmentschedulingMain() {
    }

	public static IdolMoviesLibraryActivityNewMainFragmentschedulingMain newInstance() {
		return new IdolMoviesLibraryActivityNewMainFragmentschedulingMain();
	}

	/**
	 * The only argument read is the boolean "autoInit", in onViewCreated.
	 */
	public static IdolMoviesLibraryActivityNewMainFragmentschedulingMain newInstance(Bundle args) {
		IdolMoviesLibraryActivityNewMainFragmentschedulingMain fragment = new IdolMoviesLibraryActivityNewMainFragmentschedulingMain();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG,
				">>>>++++++onCreate>>>>");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG,
				">>>>++++++onCreateView>>>>");
		// Inflated with a null parent, so the layout_* attributes on the layout's root are not
		// applied against the container.
		return inflater.inflate(R.layout.activity_idol_movies_library_new_fragment_scheduling_main, null, false);
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG,
				">>>>++++++onViewCreated>>>>");
		// The application context is used for resources, preferences, network calls and the
		// receiver. The receiver must be unregistered on this same context, which onDestroy does.
		context = getActivity().getApplicationContext();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        rootViewRelativeLayout = view.findViewById(R.id.rl_root_view);
        loadTextView = view.findViewById(R.id.tv_load);
        errorLinearLayout = view.findViewById(R.id.ll_error);
        errorTipImageView = view.findViewById(R.id.imgv_error_tip);
        errorTipTextView = view.findViewById(R.id.tv_error_tip);
        scheduleRelativeLayout = view.findViewById(R.id.rl_schedule);
        scrollableTabView = view.findViewById(R.id.scrollabletabview);
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setNoScroll(true);
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        // Starting state: only the loading text is visible until a message decides between pages
        // and error panel.
        loadTextView.setVisibility(View.VISIBLE);
        scheduleRelativeLayout.setVisibility(View.INVISIBLE);
        errorLinearLayout.setVisibility(View.INVISIBLE);
		
		// Tapping the error panel retries as a first load. dataInit false makes
		// INIT_MOVIE_DATA_DONE build pages anew. hasInit is not touched, because the cache step is
		// skipped here.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++errorLinearLayout onClick>>>>>>");
				loadTextView.setVisibility(View.INVISIBLE);
				scheduleRelativeLayout.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				// 正常开启线程
				if (IdolUtil.checkNet(context)) {
					if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
							&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.size() > 0) {
						idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.clear();
					}
					currentMode = MODE_INIT_REFRESH;
					dataInit = false;
					startInitIdolMoviesLibraryschedulingTask(MODE_INIT_REFRESH);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		if (getArguments() != null) {
			Logger.LOG(TAG,
					">>>>>>++++++getArguments != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
        } else {
            Logger.LOG(TAG,
                    ">>>>>>++++++getArguments == null>>>>>>");
        }
		// Registered before the autoInit check, so a later broadcast is still received. hasInit
		// turns it into a no-op once loading has begun.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter
				.addAction("idol_movie_library_new_schedule_init");
		idolMoviesLibraryActivityReceiver = new IdolMoviesLibraryActivityReceiver();
		context.registerReceiver(
				idolMoviesLibraryActivityReceiver, intentFilter);
		// With the argument set, the cache load starts here instead of waiting for the broadcast.
		if (autoInit) {
			Logger.LOG(TAG,
					">>>>>>++++++autoInit>>>>>>");
			hasInit = true;
			startInitcacheDataTask();
		} else {
			Logger.LOG(TAG,
					">>>>>>++++++!autoInit>>>>>>");
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.LOG(TAG,
				">>>>>>++++++onActivityCreated>>>>");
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
		Logger.LOG(TAG,
				">>>>>>++++++++++++++++++onDestroyView>>>>");
	}
	
	/**
	 * The receiver lives until the fragment is destroyed, not just its view. unregisterReceiver
	 * throws for a receiver that is not registered; any exception here is printed and ignored.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG,
				">>>>>>++++++++++++++++++onDestroy>>>>");
		try {
			if (idolMoviesLibraryActivityReceiver != null) {
                context.unregisterReceiver(idolMoviesLibraryActivityReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the cache off the main thread and hands the result to the handler in a Message. today
	 * is written from this thread before the message is posted, so the handler sees the cached
	 * index.
	 */
	public void startInitcacheDataTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean cacheDataFinish = false;
				ArrayList<IdolMovieLibraryListItemschedulingMain> idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp = IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference
						.getInstance().getIdolMovieLibraryListItemschedulingMainItemArrayList(
								context);
				today = IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference
						.getInstance().getIdolMovieLibraryListItemschedulingToday(context);
				// cacheDataFinish is true only for a non-empty list; a null list is still put in
				// the bundle and read back as null.
				if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
						&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
								.size() > 0) {
					cacheDataFinish = true;
					Logger.LOG(TAG,
							">>>>>>>===idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp =="
									+ idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp);
				} else {
					Logger.LOG(TAG,
							">>>>>>>===idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp == null>>>>>>>");
				}
				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp", idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}).start();
	}
	
	/**
	 * Builds a new tab adapter each call, replacing all tab titles, and binds the tab view to the
	 * pager so the two stay in step.
	 */
	private void initScrollableTabs(ViewPager viewPager,
			ArrayList<String> items) {
		scrollingTabsAdapter = new ScrollingTabsAdapter(getActivity(),
				items);
		scrollingTabsAdapter.setStyle(1003);
		scrollableTabView.setAdapter(scrollingTabsAdapter);
		scrollableTabView.setViewPage(viewPager);
	}
	
	/**
	 * Each call starts its own thread.
	 */
	public void startInitIdolMoviesLibraryschedulingTask(int mode) {
		Logger.LOG(TAG,
				">>>>>>++++++startInitIdolMoviesLibraryschedulingTask>>>>>>>>>>>>>");
		new InitIdolMoviesLibraryschedulingTask(mode).start();
	}
	
	/**
	 * Carries the mode into the callbacks, where it chooses between INIT_* codes and refresh codes
	 * on failure.
	 */
	class InitIdolMoviesLibraryschedulingTask extends Thread {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitIdolMoviesLibraryschedulingTask(int mode) {

			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			// The request is built from the channel id, IMEI and MAC address read through
			// IdolUtil.
			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String macAdress = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG,
					">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG,
					">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG,
					">>>>>++++++mac ==" + macAdress);
			UserMovieHomeschedulingmonthListRequest userMovieHomeschedulingmonthListRequest = new UserMovieHomeschedulingmonthListRequest.Builder(
					channelId, imei, macAdress).create();
			restHttpUtil
					.request(
							userMovieHomeschedulingmonthListRequest,
							new ResponseListener<UserMovieHomeschedulingmonthListResponse>() {
								@Override
								public void onComplete(
										UserMovieHomeschedulingmonthListResponse result) {
									if (result != null) {
										Logger.LOG(TAG,
												">>>>>>++++++UserMovieHomeschedulingmonthListResponse != null");
										IdolMovieLibraryListItemschedulingMain[] idolMovieLibraryListItemschedulingMainItemList = result.list;
										Logger.LOG(TAG,
												">>>>>>++++++idolMovieLibraryListItemschedulingMainItemList ==" + idolMovieLibraryListItemschedulingMainItemList);
										// The list is emptied before refilling, so its order
										// matches the response. Null entries are still added; they
										// are only skipped by the today check. Example: getToday()
										// values [0, 0, 1, 0] give today 2.
										if (idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp != null
												&& idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
														.size() > 0) {
											idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp.clear();
										}
										today = 0;
										if (idolMovieLibraryListItemschedulingMainItemList != null
												&& idolMovieLibraryListItemschedulingMainItemList.length > 0) {
											for (int i = 0; i < idolMovieLibraryListItemschedulingMainItemList.length; i++) {
												IdolMovieLibraryListItemschedulingMain idolMovieLibraryListItemschedulingMain = idolMovieLibraryListItemschedulingMainItemList[i];
												Logger.LOG(TAG,
														">>>>>>++++++idolMovieLibraryListItemschedulingMain ==" + idolMovieLibraryListItemschedulingMain);
												if (idolMovieLibraryListItemschedulingMain != null) {
													int isToday = idolMovieLibraryListItemschedulingMain.getToday();
													// 1 marks the entry for today
													if (isToday == 1) {
														today = i;
													}
												}
												idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp
														.add(idolMovieLibraryListItemschedulingMain);
											}
											if (today >= idolMovieLibraryListItemschedulingMainItemList.length) {
												today = 0;
											}
											Logger.LOG(TAG,
													">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentschedulingMain.this.today ==" + IdolMoviesLibraryActivityNewMainFragmentschedulingMain.this.today);
											// The list and today are cached for the next start
											// before INIT_MOVIE_DATA_DONE is posted, so a later
											// cache read sees this response.
											IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference
													.getInstance().setIdolMovieLibraryListItemschedulingMainItemArrayList(
															context,
															idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp);
											IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference
													.getInstance().setIdolMovieLibraryListItemschedulingToday(
															context, today);
											handler.sendEmptyMessageDelayed(
													INIT_MOVIE_DATA_DONE,
													300);
										} else if (mode == MODE_PULL_DOWN_REFRESH) {
											handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										} else {
											// On an initial load, an empty or null list is still
											// written to the cache along with today (0). After that,
											// INIT_MOVIE_DATA_FAIL leads to INIT_NO_RESULT and the
											// error panel.
											IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference
													.getInstance().setIdolMovieLibraryListItemschedulingMainItemArrayList(
															context,
															idolMovieLibraryListItemschedulingMainIdolItemArrayListTemp);
											IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference
													.getInstance().setIdolMovieLibraryListItemschedulingToday(
															context, today);
											handler.sendEmptyMessage(INIT_MOVIE_DATA_FAIL);
										}
									} else if (mode == MODE_PULL_DOWN_REFRESH) {
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									} else {
										handler.sendEmptyMessage(INIT_MOVIE_DATA_FAIL);
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG,
											">>>>++++++RestException ==" + e.toString());
									// Error codes map by mode: 10099 and 10098 to timeout codes,
									// 10096 and unknown codes to no-result codes, 10094 and 10097
									// to network-error codes, and 10115 to the login jump. 10114
									// posts nothing, so the view stays as it was.
									switch (e.getCode()) {
									case 10099:
										Logger.LOG(TAG,
												">>>>++++++onRestException 服务器请求超时>>>>");
										// Only the two modes handled here post a message; any
										// other mode value posts nothing.
										switch (mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
											break;
										}
										break;
									case 10098:
										Logger.LOG(TAG,
												">>>>++++++onRestException 服务器响应超时>>>>");
										switch (mode) {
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
										switch (mode) {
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
										switch (mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_NETWORK_ERROR);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
											break;
										}
										break;
									case 10097:
										Logger.LOG(TAG,
												">>>>++++++onRestException 网络错误>>>>");
										switch (mode) {
										case MODE_INIT_REFRESH:
											handler.sendEmptyMessage(INIT_NETWORK_ERROR);
											break;
										case MODE_PULL_DOWN_REFRESH:
											handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
											break;
										}
										break;
									case 10115:
										Logger.LOG(TAG,
												">>>>++++++onRestException 用户没有登陆>>>>");
										handler.sendEmptyMessage(USER_UN_LOGIN);
										break;
									case 10114:
										Logger.LOG(TAG,
												">>>>++++++onRestException 登陆失败>>>>");
										break;
									default:
										switch (mode) {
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
	 * A static nested class holds no implicit reference to the fragment; it forwards each message
	 * to doHandlerStuff of the fragment passed at construction.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesLibraryActivityNewMainFragmentschedulingMain> {
        public myHandler(IdolMoviesLibraryActivityNewMainFragmentschedulingMain ref) {
            super(ref);
        }

        @Override
        public void handleMessage(IdolMoviesLibraryActivityNewMainFragmentschedulingMain ref, Message msg) {
            ref.doHandlerStuff(msg);
        }
    }
	
	/**
	 * Starts the cache load on the first matching broadcast unless autoInit already started it;
	 * later broadcasts only log.
	 */
	class IdolMoviesLibraryActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent
					.getAction()
					.equals("idol_movie_library_new_schedule_init")) {
				Logger.LOG(TAG,
						">>>>>>>>>>=====IDOL_MOVIE_LIBRARY_NEW_SCHEDULE_INIT>>>>>>");
				if (!hasInit) {
					Logger.LOG(TAG,
							">>>>>>>>>>=====!hasInit>>>>>>");
					hasInit = true;
					startInitcacheDataTask();
				} else {
					Logger.LOG(TAG,
							">>>>>>>>>>=====hasInit>>>>>>");
				}
			}
		}
	}
	
}
