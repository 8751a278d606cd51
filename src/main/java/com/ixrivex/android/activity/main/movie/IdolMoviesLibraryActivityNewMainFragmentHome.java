/*
 * Drives the movie library home list inside a fragment. It can first show a copy of the page saved
 * in shared preferences, then reload it from the network through a fixed chain: requestBannerAd
 * loads banner ads, its callbacks fetch the user's followed movies, and the done, fail and error
 * outcomes of that fetch then request the home modules. Each step passes to the next through
 * messages, so doHandlerStuff is where results reach the views. Loading code fills the *Temp lists
 * and only the handler copies them into the lists the adapter shows, tagging rows as banner (type
 * 0), followed (type 1) or module (type 2). A broadcast with action
 * update_idol_movies_library_my_attention rebuilds the followed row from stored data and re-lays
 * out the last home response.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerAdListener;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.GetHotMoviesUserFollowedRequest;
import com.ixrivex.android.apis.GetHotMoviesUserFollowedResponse;
import com.ixrivex.android.apis.UserMovieHomeListRequest;
import com.ixrivex.android.apis.UserMovieHomeListResponse;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotuItem;
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItem;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesFollowedListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMovieLibraryNewSharedPreference;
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
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * Implements RefreshListener so a host can call refresh(). All state below lives on the fragment
 * instance and is shared between the UI callbacks, the worker threads, the network callbacks and
 * doHandlerStuff, so a change to one list or flag can affect all of those paths.
 */
public class IdolMoviesLibraryActivityNewMainFragmentHome extends BaseFragment implements RefreshListener {
    private final static String TAG="IdolMoviesLibraryActivityNewMainFragmentHome";

    /**
     * Message codes for the handler. The INIT_* codes end a first load and, on failure, swap the
     * rows for the error view and disable pulling. The PULL_TO_REFRESH_* and ON_REFRESH_* codes
     * only close the pull-down header, keeping the rows already shown. The LOAD_MORE_* codes show
     * the footer's error tip and step page back by one.
     */
    private final static int INIT_NO_RESULT = 1007;
    private final static int INIT_MOVIE_DATA_DONE = 1008;
    private final static int INIT_NETWORK_ERROR = 1014;
    private final static int LOAD_MORE_MOVIE_DATA_DONE = 1046;
    private final static int ON_REFRESH_NETWORK_ERROR = 1047;
    private final static int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private final static int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private final static int PULL_TO_REFRESH_NO_RESULT = 1077;
    private final static int LOAD_MORE_NO_RESULT = 1078;
    private final static int LOAD_MORE_NETWORK_ERROR = 1087;
    private final static int INIT_TIMEOUT_ERROR = 1089;
    private final static int INIT_CACHE_DATA_DONE = 10416;
    /**
     * Sent by either network task when the server reports code 10115. Its handler case calls
     * IdolUtil.jumpTouserMainWelLoginForce and does not start any further request, so the reload
     * chain ends there.
     */
    private final static int USER_UN_LOGIN = 17441;

    /**
     * Codes for the followed-movies step and the broadcast path. The handler treats the followed
     * DONE, FAIL and ERROR codes alike: each starts the home-list request with currentMode, so a
     * failed followed fetch never blocks the page. UPDATE_USER_FOLLOWED_DATA_FINISH and
     * REFRESH_MOVIE_FOLLOWED_DATA rebuild the rows without any network call.
     */
    private final static int INIT_IDOL_AD_DONE = 14001;
    private final static int UPDATE_USER_FOLLOWED_DATA_FINISH = 14000;
    private final static int REFRESH_MOVIE_FOLLOWED_DATA = 14003;
    private final static int INIT_MOVIE_FOLLOWED_DATA_DONE = 14004;
    private final static int INIT_MOVIE_FOLLOWED_DATA_FAIL = 14007;
    private final static int INIT_MOVIE_FOLLOWED_DATA_ERROR = 14008;


    /**
     * Values of currentMode and of InitMovieListDataTask.mode. Every failure switch in the
     * home-list task handles only these two, so any other mode would send no message and leave the
     * progress text or the refresh header showing.
     */
    private final static int MODE_INIT_REFRESH = 10;
    private final static int MODE_PULL_DOWN_REFRESH = 11;


    /**
     * Application context taken in onViewCreated. It is used for resources, preferences, network
     * checks and registering the receiver, and it is what the worker threads read, so they do not
     * reach through the activity.
     */
    private Context context;
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Error view that the INIT_* failure cases set as the list's empty view. Its errorLinearLayout
     * restarts a first load when tapped.
     */
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;
    private TextView progressTextView;
    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;
    /**
     * Load-more row. Its loading layout and its error tip layout are swapped by the scroll
     * listener, the tip's click listener and the LOAD_MORE_* handler cases.
     */
    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;
    /**
     * Read from the "autoInit" argument. When it is false, onViewCreated starts no load and the
     * list stays hidden behind the progress text until something else starts one.
     */
    private boolean autoInit;

    private ListView listView;
    /**
     * Created once over idolMovieLibraryListItemArrayList. Before each notifyDataSetChanged the
     * handler pushes the same list again together with the banner entries, the followed movies,
     * sysTime and the refresh flags.
     */
    private IdolMoviesLibraryActivityNewMainFragmentHomeAdapter idolMoviesLibraryActivityNewMainFragmentHomeAdapter;

    /**
     * Set to MODE_INIT_REFRESH for the first load and for the error-view retry, and to
     * MODE_PULL_DOWN_REFRESH by a pull. It is read only when the followed step hands over to
     * startInitMovieListDataTask, so it must be set before requestBannerAd is called.
     */
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * Paging cursor. Each pull-down or retry resets page to 1 and offset to null. The LOAD_MORE_*
     * failure cases subtract one from page, so 3 becomes 2.
     */
    private int page = 1;
    private String offset = null;
    /**
     * Set by the cache task when the number of cached rows equals the stored allcount, for example
     * 5 cached rows with an allcount of 5.
     */
    private boolean loadFinish = false;

    /**
     * Server time string from the last home response or from the cache. It is saved to preferences
     * and passed to the adapter on every list update. The cache thread, the network callback and
     * the handler all write it.
     */
    private String sysTime = null;

    /**
     * Guard for the load-more path. The scroll listener only acts at the bottom of the list while
     * it is false, and most handler cases that end a load set it back to false.
     */
    private boolean onLoadMore = false;
    /**
     * Stays false in this class; the adapter receives it on every list update.
     */
    private boolean containFooterView = false;

    /**
     * Screen density and size, read once in onViewCreated from the default display.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private boolean hasInit;

    /**
     * Last successful home response. REFRESH_MOVIE_FOLLOWED_DATA uses it to rebuild the rows after
     * a followed-list change without another request. It stays null while the page has been shown
     * only from the cache, and in that case the rebuild does nothing.
     */
    private UserMovieHomeListResponse userMovieHomeListResponse;

    /**
     * Each kind of data has a shown list and a Temp list. Loading code clears and refills the Temp
     * list, and only the handler copies it into the shown list. As a result, the adapter's lists
     * change in one step on the handler rather than piece by piece while a response is parsed.
     */
    private ArrayList<HomePageMainFeedVideolunbotuItem> idolMovieLibraryLunbotuArrayList = new ArrayList<HomePageMainFeedVideolunbotuItem>();
    private ArrayList<HomePageMainFeedVideolunbotuItem> idolMovieLibraryLunbotuTempArrayList = new ArrayList<HomePageMainFeedVideolunbotuItem>();
    /**
     * Carousel entries: one per carousel item with isAd false, plus ad entries with isAd true that
     * are inserted for users who are not VIP. onApiADClicked searches the Temp copy to find the
     * index of a clicked ad.
     */
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayList = new ArrayList<VideoBannerEntity>();
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<VideoBannerEntity>();
    /**
     * Followed movies. When there are one or two, the list is padded with blank Movie objects to
     * three entries, so [A] becomes [A, blank, blank]. An empty list or a list of three or more is
     * left unchanged.
     */
    private ArrayList<Movie> idolMovieLibraryFollowedArrayList = new ArrayList<Movie>();
    private ArrayList<Movie> idolMovieLibraryFollowedTempArrayList = new ArrayList<Movie>();
    /**
     * List rows in this order: an optional banner marker (type 0), an optional followed marker
     * (type 1), then each module whose allcount is above 0 (type 2).
     */
    private ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItemArrayList = new ArrayList<IdolMovieLibraryListItem>();
    private ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItemTempArrayList = new ArrayList<IdolMovieLibraryListItem>();

    /**
     * Registered on the application context in onViewCreated and unregistered from that same
     * context in onDestroy.
     */
    private IdolMoviesLibraryActivityReceiver receiver;

    /**
     * Index used for an ad whose show location is 0, because 0 - 1 gives -1. With the value 2,
     * such an ad becomes the third carousel entry.
     */
    private int default_ad_position = 2;
    private int default_ad_spacing = 3;

    /**
     * Ads from the latest banner load. requestBannerAd resets it to null first, so a load that
     * returns no ads inserts none left over from an earlier load.
     */
    private List<ApiBannerView> apiBannerViewList;
    private ApiBannerAD apiBannerAD;
    /**
     * Total count from the home response or from the cache. It is saved with the rows and compared
     * against the cached row count to set loadFinish.
     */
    private int allcount;

    //Handler
    myHandler handler = new myHandler(this);

    /**
     * Called through RefreshListener and puts the pull-to-refresh list into its refreshing state.
     * Before onViewCreated has assigned the list, the call does nothing.
     */
    @Override
    public void refresh() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setRefreshing();
        }
    }

    /**
     * Creates the fragment without arguments, so getArguments() is null, autoInit stays false and
     * onViewCreated starts no load.
     */
    public static IdolMoviesLibraryActivityNewMainFragmentHome newInstance() {
        IdolMoviesLibraryActivityNewMainFragmentHome f = new IdolMoviesLibraryActivityNewMainFragmentHome();
        return f;
    }

    /**
     * With a bundle, its boolean "autoInit" decides whether onViewCreated starts loading at once.
     * A bundle without that key reads as false.
     */
    public static IdolMoviesLibraryActivityNewMainFragmentHome newInstance(Bundle bundle) {
        IdolMoviesLibraryActivityNewMainFragmentHome f = new IdolMoviesLibraryActivityNewMainFragmentHome();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");

    }

    /**
     * Inflates the layout with no parent. All view lookups and listener wiring happen afterwards
     * in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
        View rootView = inflater.inflate(R.layout.activity_idol_movies_library_new_fragment_home, null);
        return rootView;
    }

    /**
     * Wires every view and listener and registers the followed-list receiver. If autoInit is set,
     * it then starts the first load: from the cache when
     * IdolGlobalConfig.NEED_MOVIE_LIBRARY_HOMEPAGE_CACHE is set, otherwise straight from the
     * network. The list stays invisible behind the progress text until a handler case shows it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
        progressTextView = (TextView) view.findViewById(R.id.tv_progress);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);

        // The application context is kept rather than the activity, so the worker threads and the
        // receiver do not hold the activity.
        context = this.getActivity().getApplicationContext();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        progressTextView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        // The error view is inflated here, but only the INIT_* failure cases attach it to the list
        // as its empty view.
        LayoutInflater emptyViewLI = LayoutInflater.from(context);
        emptyView = emptyViewLI.inflate(R.layout.idol_error_white, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        LayoutInflater footerViewLI = LayoutInflater.from(context);
        footerView = footerViewLI.inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);


        // Without arguments the autoInit field keeps its default of false.
        if (getArguments()!=null){
            Logger.LOG(TAG, ">>>>>>++++++getArguments() != null>>>>>>");
            autoInit = getArguments().getBoolean("autoInit");
        }else {
            Logger.LOG(TAG, ">>>>>>++++++getArguments() == null>>>>>>");
        }

        // Tapping the footer's error tip acts only while the footer shows the tip, that is, the
        // loading row is invisible and the tip is visible. It flips back to the loading row. With
        // network it clears onLoadMore and logs. Without network it puts the error tip back after
        // 480 ms, so the loading row is visible briefly before the error text returns.
        loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                int loadMoreLinearLayoutVisibility = loadMoreLinearLayout.getVisibility();
                int loadMoreErrorTipLinearLayoutVisibility = loadMoreErrorTipLinearLayout.getVisibility();

                if (loadMoreLinearLayoutVisibility == View.INVISIBLE && loadMoreErrorTipLinearLayoutVisibility == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;

                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                        if (!onLoadMore) {
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++loadMore>>>>");
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;//标记数据加载完成

                        //显示网络异常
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


        // Retry from the error view. It shows the progress text again and hides the list. With
        // network it clears the pending rows, resets paging and restarts the chain as a first
        // load. Without network it sends INIT_NETWORK_ERROR, which shows the same error view
        // again.
        errorLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                progressTextView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0) {
                        idolMovieLibraryListItemTempArrayList.clear();
                    }
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    // The first-load mode means a failure of this retry shows the error view again
                    // rather than only a toast.
                    currentMode = MODE_INIT_REFRESH;

                    requestBannerAd();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // The inner ListView gets no divider, a transparent cache hint and a transparent selector,
        // then the adapter bound to idolMovieLibraryListItemArrayList. sysTime is still null at
        // this point and reaches the adapter later through setSysTime.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        idolMoviesLibraryActivityNewMainFragmentHomeAdapter = new IdolMoviesLibraryActivityNewMainFragmentHomeAdapter(context, sysTime, getActivity(), this, idolMovieLibraryListItemArrayList);
        listView.setAdapter(idolMoviesLibraryActivityNewMainFragmentHomeAdapter);

        // While the list moves by touch or fling, the adapter gets setBusy(true). When the list
        // comes to rest it gets setBusy(false) and a notifyDataSetChanged, so the visible rows are
        // rebuilt with busy off.
        listView.setOnScrollListener(new OnScrollListener() {// 事件监听用于翻页
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_FLING:
                        idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setBusy(true);
                        break;
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setBusy(false);
                        idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setBusy(true);
                        break;
                }

                // This second switch handles the bottom of the list. It acts only when scrolling
                // stops with the last row visible, for example last visible index 9 in a list of
                // 10, and no load is running. Online, the footer shows its loading row; offline,
                // it shows the network error tip.
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                boolean network = IdolUtil.checkNet(context);
                                if (network) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                                    Logger.LOG(TAG, ">>>>>>++++++loadMore>>>>");
                                } else {
                                    onLoadMore = false;//标记数据加载完成

                                    //显示网络异常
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
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        // Set a listener to be invoked when the list should be refreshed.
        pullToRefreshListView.setMode(Mode.PULL_FROM_START);
        // A pull-down resets the pending rows and paging and restarts the chain as
        // MODE_PULL_DOWN_REFRESH, so later failures keep the current rows. Offline, it sends
        // ON_REFRESH_NETWORK_ERROR, which closes the header and shows a toast. The mode set here
        // and in the handler cases is either PULL_FROM_START or DISABLED.
        pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Do work to refresh the list here.
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                boolean network = IdolUtil.checkNet(context);
                if (network) {
                    if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0) {
                        idolMovieLibraryListItemTempArrayList.clear();
                    }

                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;

                    //请求banner广告
                    requestBannerAd();

                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            // Offline, it sends LOAD_MORE_NETWORK_ERROR, which shows the footer's error tip and
            // steps page back by one. Online, it only logs.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                boolean network = IdolUtil.checkNet(context);
                if (network) {
                    Logger.LOG(TAG, ">>>>>>++++++loadMore>>>>");
                } else {
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }
            }
        });


        // Both listeners are registered with bodies that do no more than log or nothing at all.
        pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
            }
        });

        pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, Mode direction) {
            }
        });


        // Set to the first-load mode before any load starts, so a failure of the automatic load
        // shows the error view.
        currentMode = MODE_INIT_REFRESH;
        // Listens for update_idol_movies_library_my_attention on the application context.
        // onDestroy unregisters the receiver from the same context.
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_idol_movies_library_my_attention");
        receiver = new IdolMoviesLibraryActivityReceiver();
        context.registerReceiver(receiver, filter);

        // hasInit records that this fragment started its own load. With the cache flag on, the
        // cache task later decides whether the network is needed. With it off, an offline start
        // goes straight to the network error view without any request.
        if (autoInit) {
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            hasInit = true;
            if (IdolGlobalConfig.NEED_MOVIE_LIBRARY_HOMEPAGE_CACHE) {
                startInitcacheDataTask();
            } else {
                boolean network = IdolUtil.checkNet(context);
                if (network) {
                    requestBannerAd();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
        }


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onActivityCreated>>>>");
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
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++onDestroyView>>>>");
    }

    /**
     * Stops the adapter's timer through destoryTimer and unregisters the receiver. Exceptions from
     * either call are printed rather than thrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++onDestroy>>>>");
        try {
            if (idolMoviesLibraryActivityNewMainFragmentHomeAdapter != null) {
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.destoryTimer();
            }
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the followed row from the list saved in HotMoviesFollowedListParamSharedPreference.
     * Entries that are null, or whose title is null, empty or "null" in any letter case, are
     * dropped. The list is padded to three when it has one or two entries, and
     * UPDATE_USER_FOLLOWED_DATA_FINISH passes it to the handler. No network request is made.
     */
    class IdolMoviesLibraryActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("update_idol_movies_library_my_attention")) {
                Logger.LOG(TAG, ">>>>>>++++++UPDATE_IDOL_MOVIES_LIBRARY_MY_ATTENTION>>>>>>");
                if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                    idolMovieLibraryFollowedTempArrayList.clear();
                }

                ArrayList<Movie> tempArrayList = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);
                if (tempArrayList != null && tempArrayList.size() > 0) {
                    for (int i = 0; i < tempArrayList.size(); i++) {
                        Movie movieFollowed = tempArrayList.get(i);
                        // A title of "NULL" or "Null" is dropped just like "null", because the
                        // comparison ignores case.
                        if (movieFollowed != null && movieFollowed.getTitle() != null && !movieFollowed.getTitle().equalsIgnoreCase("") && !movieFollowed.getTitle().equalsIgnoreCase("null")) {
                            idolMovieLibraryFollowedTempArrayList.add(movieFollowed);
                        }
                    }
                }

                // Padding trace: two followed movies get one blank Movie, giving three; one movie
                // gets two blanks, also giving three. Zero movies or more than two are left as
                // they are.
                if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 2) {
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size>=2>>>>>>");
                } else if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size>=2>>>>>>");
                    Movie idolMovieFollowedLast = new Movie();
                    idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLast);
                } else if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size==1>>>>>>");
                    Movie idolMovieFollowedLastFirst = new Movie();
                    idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLastFirst);

                    Movie idolMovieFollowedLastSecond = new Movie();
                    idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLastSecond);
                }

                handler.sendEmptyMessage(UPDATE_USER_FOLLOWED_DATA_FINISH);
            }
        }
    }

    /**
     * First step of every network reload. It asks ApiBannerAD for banner ads with the fixed
     * argument 31 and continues to the followed-movies step both when ads arrive and when there
     * are none. The reload continues only from these two callbacks.
     */
    private void requestBannerAd() {
        apiBannerViewList = null;
        apiBannerAD = new ApiBannerAD(getContext(), null, null, 31, new ApiBannerAdListener() {
            @Override
            public void onApiLoadSuccess(List<ApiBannerView> viewList) {
                apiBannerViewList = viewList;
                startInitUserFollowedDataTask();
            }

            @Override
            public void onApiNoAd() {
                startInitUserFollowedDataTask();
            }

            // Finds the clicked ad's index in videoBannerEntityArrayListTemp through equalsAd and
            // reports it one-based, so an ad at index 2 is reported as 3. If no entry matches,
            // position stays 0 and 1 is reported. If several entries match, the last one wins.
            @Override
            public void onApiADClicked(ApiBannerView apiBannerView) {
                int position = 0;
                if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                    for (int i = 0; i < videoBannerEntityArrayListTemp.size(); i++) {
                        VideoBannerEntity videoBannerEntity = videoBannerEntityArrayListTemp.get(i);
                        // Only entries whose adView is an ApiBannerView are compared, so carousel
                        // items, whose adView is never set here, are skipped.
                        if (videoBannerEntity != null && videoBannerEntity.adView != null && videoBannerEntity.adView instanceof ApiBannerView) {
                            ApiBannerView apiView = (ApiBannerView) videoBannerEntity.adView;
                            Logger.LOG(TAG, ">>>>++++apiView ==" + apiView);
                            Logger.LOG(TAG, ">>>>++++apiBannerView ==" + apiBannerView);
                            if (apiView != null && apiView.equalsAd(apiBannerView)) {
                                position = i;
                            }
                        }
                    }
                }
                Logger.LOG(TAG, ">>>>++++position ==" + position);
                SensorStatisticsManager.getInstance().adClickTrack(13, "影视库首页轮播图", position + 1);
            }
        });

        //请求广告
        apiBannerAD.loadAd();
    }

    /**
     * Reads the saved home page on a new thread: rows, sysTime, allcount and carousel items from
     * IdolMovieLibraryNewSharedPreference, and the followed list from
     * HotMoviesFollowedListParamSharedPreference. It sends everything in an INIT_CACHE_DATA_DONE
     * bundle. cacheDataFinish is true only when at least one cached row exists. The handler then
     * either shows the cache or falls through to the network.
     */
    public void startInitcacheDataTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean cacheDataFinish = false;
                ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItemArrayListTemp = IdolMovieLibraryNewSharedPreference.getInstance().getIdolMovieNewArrayList(context);
                sysTime = IdolMovieLibraryNewSharedPreference.getInstance().getIdolMovieNewsysTime(context);
                allcount = IdolMovieLibraryNewSharedPreference.getInstance().getIdolMovieNewAllcount(context);
                // This local shadows the field of the same name, so the cached carousel items
                // reach the handler only through the bundle and the field is left untouched.
                ArrayList<HomePageMainFeedVideolunbotuItem> idolMovieLibraryLunbotuTempArrayList = IdolMovieLibraryNewSharedPreference.getInstance().getIdolMovieNewLunbotuArrayList(context);

                // The followed field is cleared, then refilled with the stored follows that pass
                // the same title filter as the receiver, then padded to three when it has one or
                // two entries.
                if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                    idolMovieLibraryFollowedTempArrayList.clear();
                }
                ArrayList<Movie> idolMovieFollowedTempArrayList = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);
                Logger.LOG(TAG, ">>>>>>>===idolMovieLibraryFollowedTempArrayList ==" + idolMovieFollowedTempArrayList);

                if (idolMovieFollowedTempArrayList != null && idolMovieFollowedTempArrayList.size() > 0) {
                    for (int i = 0; i < idolMovieFollowedTempArrayList.size(); i++) {
                        Movie movieFollowed = idolMovieFollowedTempArrayList.get(i);
                        if (movieFollowed != null && movieFollowed.getTitle() != null && !movieFollowed.getTitle().equalsIgnoreCase("") && !movieFollowed.getTitle().equalsIgnoreCase("null")) {
                            IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.add(movieFollowed);
                        }
                    }
                }

                Logger.LOG(TAG, ">>>>>>>===IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList ==" + String.valueOf(IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList));

                if (IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList != null && IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size() > 2) {
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size>=2>>>>>>");
                } else if (IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList != null && IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size==2>>>>>>");
                    Movie idolMovieFollowedLast = new Movie();
                    IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLast);
                } else if (IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList != null && IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size==1>>>>>>");
                    Movie idolMovieFollowedLastFirst = new Movie();
                    IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLastFirst);
                    Movie idolMovieFollowedLastSecond = new Movie();
                    IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLastSecond);
                }

                // The local list is then overwritten with the padded field contents, skipping
                // nulls. The bundle therefore carries the padded list: one stored movie arrives as
                // three entries, since the blanks are not null.
                if (idolMovieFollowedTempArrayList != null && idolMovieFollowedTempArrayList.size() > 0) {
                    idolMovieFollowedTempArrayList.clear();
                }
                if (IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList != null && IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size() > 0) {
                    for (int i = 0; i < IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size(); i++) {
                        Movie movieFollowed = IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.get(i);
                        if (movieFollowed != null) {
                            idolMovieFollowedTempArrayList.add(movieFollowed);
                        }
                    }
                }

                if (idolMovieLibraryListItemArrayListTemp != null && idolMovieLibraryListItemArrayListTemp.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===idolMovieLibraryListItemArrayListTemp ==" + idolMovieLibraryListItemArrayListTemp);
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===idolMovieLibraryListItemArrayListTemp == null>>>>>>>");
                }

                // loadFinish is only set when rows were cached. An empty cache leaves it unchanged
                // even if allcount is 0.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    if (idolMovieLibraryListItemArrayListTemp != null && idolMovieLibraryListItemArrayListTemp.size() == allcount) {
                        loadFinish = true;
                    }
                }
                // The bundle carries the values to the handler. The row and carousel lists may be
                // null when nothing was saved, and the handler checks for that before copying.
                Message message = Message.obtain();
                message.what = INIT_CACHE_DATA_DONE;
                Bundle bd = new Bundle();
                bd.putBoolean("cacheDataFinish", cacheDataFinish);
                bd.putParcelableArrayList("idolMovieLibraryListItemArrayListTemp", idolMovieLibraryListItemArrayListTemp);
                bd.putString("sysTime", sysTime);
                bd.putInt("allcount", allcount);
                bd.putParcelableArrayList("idolMovieLibraryLunbotuTempArrayList", idolMovieLibraryLunbotuTempArrayList);
                bd.putParcelableArrayList("idolMovieLibraryFollowedTempArrayList", idolMovieFollowedTempArrayList);
                message.setData(bd);
                handler.sendMessage(message);
            }
        }).start();
    }


    /**
     * Sends a one-off GET to an ad tracking URL with the given HttpClient on a new
     * InitIdolAdTrackDataTask thread. A null, empty or "null" URL is ignored. For URLs that start
     * with either of the two fixed host prefixes and end in $TS, every $TS is replaced by the
     * current time in milliseconds. Other URLs are sent unchanged.
     */
    public void startInitIdolAdTrackDataTask(String trackUrl,HttpClient httpClient) {
        Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
        if (!TextUtils.isEmpty(trackUrl) && !trackUrl.equalsIgnoreCase("null")){
            Logger.LOG(TAG, ">>>>++++++trackUrl !=null++++++>>>>>>");
            if (trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                String tsString= ""+System.currentTimeMillis();
                trackUrl=trackUrl.replace("$TS",tsString);
            }else if (trackUrl != null && trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                String tsString= ""+System.currentTimeMillis();
                trackUrl=trackUrl.replace("$TS",tsString);
            }else {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
            }
            Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + trackUrl);
            InitIdolAdTrackDataTask initIdolAdTrackDataTask = new InitIdolAdTrackDataTask(trackUrl,httpClient);
            initIdolAdTrackDataTask.start();
        }
    }

    /**
     * Second step of the reload. Only a login state of 1 fetches followed movies. Any other state
     * sends INIT_MOVIE_FOLLOWED_DATA_ERROR, which goes straight on to the home list using whatever
     * followed list is already held, such as the one filled by the cache task.
     */
    public void startInitUserFollowedDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitUserFollowedDataTask>>>>>>>>>>>>>");
        int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        if (userLoginState == 1) {
            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
            InitUserFollowedDataTask initUserFollowedDataTask = new InitUserFollowedDataTask();
            initUserFollowedDataTask.start();
        } else {
            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
            handler.sendEmptyMessage(INIT_MOVIE_FOLLOWED_DATA_ERROR);
        }
    }

    /**
     * Thread that performs one GET and only logs the result. On status 200 the body is read as
     * UTF-8 and logged; other statuses are logged by their code. It is static, so the class itself
     * keeps no reference to the fragment.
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

        public InitIdolAdTrackDataTask(String trackUrl,HttpClient idolNewHttpsClient) {
            this.trackUrl=trackUrl;
            this.idolNewHttpsClient=idolNewHttpsClient;
        }

        @Override
        public void run() {
            super.run();

            InputStream inputStream = null;
            try {
                HttpGet httpGet = new HttpGet(trackUrl);
                HttpResponse httpResponse = idolNewHttpsClient.execute(httpGet);
                int status_code = httpResponse.getStatusLine().getStatusCode();
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code ==" + status_code);
                // Only a 200 response opens the entity stream. The finally block closes it
                // whenever it was opened, including when reading the body throws.
                if (status_code == HttpStatus.SC_OK) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code == HttpStatus.SC_OK==");
                    inputStream = httpResponse.getEntity().getContent();
                    String inputStreamStr = IdolUtil.getStreamTostr(inputStream, "UTF-8");
                    Logger.LOG(TAG, ">>>>++++++InitIdolAdTrackDataTask response ==" + inputStreamStr);

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code != HttpStatus.SC_OK==");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }


    /**
     * Third step of the reload. The mode passed here decides which failure message the task sends.
     */
    public void startInitMovieListDataTask(final int mode) {
        Logger.LOG(TAG, ">>>>>>++++++startInitMovieListDataTask>>>>>>>>>>>>>");
        InitMovieListDataTask initMovieListDataTask = new InitMovieListDataTask(mode);
        initMovieListDataTask.start();
    }

    /**
     * Requests the user's followed movies. On a non-empty list it replaces the followed Temp list,
     * pads it to three when it has one or two entries, saves it to both preference stores and
     * sends INIT_MOVIE_FOLLOWED_DATA_DONE. An empty list is saved as empty, which clears the
     * stored follows, and sends INIT_MOVIE_FOLLOWED_DATA_FAIL. A null response changes nothing and
     * also sends FAIL.
     */
    class InitUserFollowedDataTask extends Thread {

        @Override
        public void run() {
            super.run();

            // These identifiers are only logged here; the request is built from the VPN state
            // alone.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            int useVpn = IdolUtil.onVpnstate(context);
            GetHotMoviesUserFollowedRequest request = new GetHotMoviesUserFollowedRequest.Builder(useVpn).create();

            restHttpUtil.request(request, new ResponseListener<GetHotMoviesUserFollowedResponse>() {
                @Override
                public void onComplete(GetHotMoviesUserFollowedResponse hotMoviesUserFollowedResponse) {
                    if (hotMoviesUserFollowedResponse != null) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++response != null");
                        Logger.LOG(TAG, ">>>>>>++++++++++++hotMoviesUserFollowedResponse ==" + hotMoviesUserFollowedResponse);
                        // The clear happens before the list is checked, so an empty server list
                        // leaves the followed Temp list empty, and that empty list is what gets
                        // saved.
                        if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                            idolMovieLibraryFollowedTempArrayList.clear();
                        }
                        if (hotMoviesUserFollowedResponse != null && hotMoviesUserFollowedResponse.list != null && hotMoviesUserFollowedResponse.list.length > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++hotMoviesUserFollowedResponse.list.length ==" + hotMoviesUserFollowedResponse.list.length);
                            ArrayList tempArrayList = new ArrayList<Movie>();
                            for (int i = 0; i < hotMoviesUserFollowedResponse.list.length; i++) {
                                Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++hotMoviesUserFollowedResponse ==" + hotMoviesUserFollowedResponse.list[i]);
                                tempArrayList.add(hotMoviesUserFollowedResponse.list[i]);
                                idolMovieLibraryFollowedTempArrayList.add(hotMoviesUserFollowedResponse.list[i]);
                            }
                            if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 2) {
                                Logger.LOG(TAG, ">>>>>>++++++ idolMovieLibraryFollowedTempArrayList.size>=2>>>>>>");
                            } else if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() == 2) {
                                Logger.LOG(TAG, ">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size>=2>>>>>>");
                                Movie idolMovieFollowedLast = new Movie();
                                tempArrayList.add(idolMovieFollowedLast);
                                idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLast);
                            } else if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++IdolMoviesLibraryActivityNewMainFragmentHome.this.idolMovieLibraryFollowedTempArrayList.size==1>>>>>>");

                                Movie idolMovieFollowedLastFirst = new Movie();
                                tempArrayList.add(idolMovieFollowedLastFirst);
                                idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLastFirst);

                                Movie idolMovieFollowedLastSecond = new Movie();
                                tempArrayList.add(idolMovieFollowedLastSecond);
                                idolMovieLibraryFollowedTempArrayList.add(idolMovieFollowedLastSecond);
                            }
                            // Both stores receive the padded list, so the cache task and the
                            // receiver later read three entries for one or two follows.
                            IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewFollowedArrayList(context, idolMovieLibraryFollowedTempArrayList);
                            HotMoviesFollowedListParamSharedPreference.getInstance().setHotMoviesFollowedListArrayList(context, idolMovieLibraryFollowedTempArrayList);
                            //发消息更新用户关注数据
                            Message message = Message.obtain();
                            message.what = INIT_MOVIE_FOLLOWED_DATA_DONE;
                            Bundle bd = new Bundle();
                            bd.putParcelableArrayList("idolMovieLibraryFollowedArrayList", tempArrayList);
                            message.setData(bd);
                            handler.sendMessage(message);

                        } else {
                            IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewFollowedArrayList(context, idolMovieLibraryFollowedTempArrayList);
                            HotMoviesFollowedListParamSharedPreference.getInstance().setHotMoviesFollowedListArrayList(context, idolMovieLibraryFollowedTempArrayList);
                            handler.sendEmptyMessage(INIT_MOVIE_FOLLOWED_DATA_FAIL);
                        }

                    } else {
                        handler.sendEmptyMessage(INIT_MOVIE_FOLLOWED_DATA_FAIL);
                    }
                }

                // Code 10115 sends USER_UN_LOGIN, and its handler case does not start the home
                // request. Every other code sends INIT_MOVIE_FOLLOWED_DATA_ERROR, and the chain
                // continues with the followed list already held.
                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    if (e.getCode() == 10115) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                        handler.sendEmptyMessage(USER_UN_LOGIN);
                    } else {
                        handler.sendEmptyMessage(INIT_MOVIE_FOLLOWED_DATA_ERROR);
                    }
                }
            });
        }
    }


    /**
     * Requests the home list and turns the response into rows. On success it keeps the response
     * for later rebuilds, refills the Temp lists, saves the rows, carousel items, sysTime and
     * allcount, and sends INIT_MOVIE_DATA_DONE after 300 ms. On a null response or an error it
     * chooses a message from the error code and the mode.
     */
    class InitMovieListDataTask extends Thread {

        private int mode;



        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitMovieListDataTask(int mode) {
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
            int use_vpn = IdolUtil.onVpnstate(context);
            // Unlike the followed request, this one is built from the channel id, IMEI, MAC and
            // VPN state.
            UserMovieHomeListRequest request = new UserMovieHomeListRequest.Builder(channelId, imei, mac, use_vpn).create();

            restHttpUtil.request(request, new ResponseListener<UserMovieHomeListResponse>() {
                @Override
                public void onComplete(UserMovieHomeListResponse userMovieHomeListResponse) {
                    if (userMovieHomeListResponse != null) {
                        Logger.LOG(TAG, ">>>>>>++++++UserMovieHomeListResponse != null");
                        // Kept on the fragment so REFRESH_MOVIE_FOLLOWED_DATA can rebuild the rows
                        // from it later without a request.
                        IdolMoviesLibraryActivityNewMainFragmentHome.this.userMovieHomeListResponse = userMovieHomeListResponse;
                        // This first pass over the carousel and the modules only logs them; the
                        // lists are built further down.
                        if (userMovieHomeListResponse.lunbotu != null) {
                            HomePageMainFeedVideolunbotuItem[] idolMovieLunbotuItemList = userMovieHomeListResponse.lunbotu.list;
                            if (idolMovieLunbotuItemList != null) {
                                Logger.LOG(TAG, ">>>>>>++++++idolMovieLunbotuItemList ==" + Arrays.toString(idolMovieLunbotuItemList));
                            }
                        }
                        if (userMovieHomeListResponse.module != null) {
                            IdolMovieLibraryListItem[] idolMovieLibraryHomeItemItemList = userMovieHomeListResponse.module;
                            if (idolMovieLibraryHomeItemItemList != null) {
                                Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryHomeItemItemList ==" + Arrays.toString(idolMovieLibraryHomeItemItemList));
                            }
                        }

                        sysTime = userMovieHomeListResponse.sys_time;
                        allcount = userMovieHomeListResponse.allcount;
                        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                        Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
                        // All three Temp lists are cleared before they are refilled, so nothing
                        // from a previous load is appended to.
                        if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0) {
                            idolMovieLibraryListItemTempArrayList.clear();
                        }
                        if (idolMovieLibraryLunbotuTempArrayList != null && idolMovieLibraryLunbotuTempArrayList.size() > 0) {
                            idolMovieLibraryLunbotuTempArrayList.clear();
                        }
                        if (videoBannerEntityArrayListTemp != null) {
                            videoBannerEntityArrayListTemp.clear();
                        }

                        // Each carousel item becomes a non-ad VideoBannerEntity built from its
                        // image URL, title and star tag, with the item itself kept in data. The
                        // type 0 row is added only when the carousel is non-empty. When lunbotu is
                        // missing entirely, the saved carousel is left unchanged. When its list is
                        // null or empty, the cleared Temp list is saved.
                        if (userMovieHomeListResponse.lunbotu != null) {
                            HomePageMainFeedVideolunbotuItem[] idolMovieLunbotuItemList = userMovieHomeListResponse.lunbotu.list;
                            if (idolMovieLunbotuItemList != null && idolMovieLunbotuItemList.length > 0) {
                                Logger.LOG(TAG, ">>>>>>++++++idolMovieLunbotuItemList.length !=null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++idolMovieLunbotuItemList.length ==" + idolMovieLunbotuItemList.length);
                                ArrayList tempArrayList = new ArrayList<HomePageMainFeedVideolunbotuItem>();
                                for (int i = 0; i < idolMovieLunbotuItemList.length; i++) {
                                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++idolMovieLunbotuItem==" + idolMovieLunbotuItemList[i]);
                                    idolMovieLibraryLunbotuTempArrayList.add(idolMovieLunbotuItemList[i]);
                                    tempArrayList.add(idolMovieLunbotuItemList[i]);

                                    HomePageMainFeedVideolunbotuItem idolMovieLunbotuItem = idolMovieLunbotuItemList[i];
                                    String img_url = idolMovieLunbotuItem.getImg_url();
                                    String desc = idolMovieLunbotuItem.getTitle();
                                    String video = idolMovieLunbotuItem.getStar_tag();
                                    VideoBannerEntity videoBannerEntity = new VideoBannerEntity(img_url, desc, video);
                                    videoBannerEntity.isAd = false;
                                    videoBannerEntity.data= idolMovieLunbotuItem;
                                    videoBannerEntityArrayListTemp.add(videoBannerEntity);
                                }

                                // For users whose VIP flag is not 1, each loaded ad is inserted at
                                // getAdShowLocation() - 1. A show location of 0 gives -1 and uses
                                // default_ad_position instead. An index up to the current size is
                                // inserted at that index; a larger index is appended. With 4
                                // carousel entries, location 3 lands at index 2, and location 9 is
                                // appended as the fifth entry. Ads are placed one at a time, so
                                // each insert shifts the indices seen by the next ad.
                                if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                                    // 非会员用户在轮播图中插入广告
                                    int vip_user = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
                                    if (vip_user != 1) {
                                        if (apiBannerViewList != null && !apiBannerViewList.isEmpty()) {
                                            for (int i = 0; i < apiBannerViewList.size(); i++) {
                                                ApiBannerView apiBannerView = apiBannerViewList.get(i);
                                                String title = apiBannerView.getAdTitle();
                                                VideoBannerEntity videoBannerEntity = new VideoBannerEntity("", title, "广告");
                                                videoBannerEntity.isAd = true;
                                                videoBannerEntity.adView = apiBannerView;
                                                int location = apiBannerView.getAdShowLocation() - 1;
                                                if(location==-1){
                                                    location=default_ad_position;
                                                }
                                                if(location<(videoBannerEntityArrayListTemp.size()+1)){
                                                    videoBannerEntityArrayListTemp.add(location, videoBannerEntity);
                                                }else {
                                                    videoBannerEntityArrayListTemp.add(videoBannerEntity);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiLunbotuArrayListTemp == null>>>>>>");
                                }
                                IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewLunbotuArrayList(context, idolMovieLibraryLunbotuTempArrayList);
                                IdolMovieLibraryListItem quanziHuatiLunbotuListItem = new IdolMovieLibraryListItem();
                                quanziHuatiLunbotuListItem.setItemType(0);
                                idolMovieLibraryListItemTempArrayList.add(quanziHuatiLunbotuListItem);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++idolMovieLunbotuItemList.length ==null>>>>>>");
                                IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewLunbotuArrayList(context, idolMovieLibraryLunbotuTempArrayList);
                            }
                        }
                        // The followed row is added only when the followed Temp list is non-empty
                        // at this point. The followed step runs earlier in the chain, so the list
                        // has already been refilled or kept by then.
                        if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryFollowedTempArrayList.size ==" + idolMovieLibraryFollowedTempArrayList.size());
                            IdolMovieLibraryListItem idol_movie_library_my_attention = new IdolMovieLibraryListItem();
                            idol_movie_library_my_attention.setItemType(1);
                            idolMovieLibraryListItemTempArrayList.add(idol_movie_library_my_attention);
                        }

                        // Null modules and modules with an allcount of 0 or less are left out. The
                        // rest are tagged type 2 and appended in server order after the banner and
                        // followed rows.
                        if (userMovieHomeListResponse.module != null) {
                            IdolMovieLibraryListItem[] idolMovieLibraryHomeItemList = userMovieHomeListResponse.module;
                            if (idolMovieLibraryHomeItemList != null && idolMovieLibraryHomeItemList.length > 0) {
                                Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryHomeItemList.length !=null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryHomeItemList.length ==" + idolMovieLibraryHomeItemList.length);
                                ArrayList tempArrayList = new ArrayList<IdolMovieLibraryListItem>();
                                for (int i = 0; i < idolMovieLibraryHomeItemList.length; i++) {
                                    IdolMovieLibraryListItem idolMovieLibraryListItem = idolMovieLibraryHomeItemList[i];
                                    if (idolMovieLibraryListItem != null && idolMovieLibraryListItem.allcount > 0) {
                                        idolMovieLibraryListItem.setItemType(2);
                                        tempArrayList.add(idolMovieLibraryListItem);
                                        idolMovieLibraryListItemTempArrayList.add(idolMovieLibraryListItem);
                                    }
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryHomeItemList.length ==null>>>>>>");
                            }
                        }
                        // The finished rows are saved with sysTime and allcount, so the cache task
                        // can show this page at the next start.
                        IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewArrayList(context, idolMovieLibraryListItemTempArrayList);
                        IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewsysTime(context, sysTime);
                        IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewAllcount(context, allcount);
                        // The shown lists are not touched here. The handler copies the Temp lists
                        // into them when this message arrives 300 ms later.
                        handler.sendEmptyMessageDelayed(INIT_MOVIE_DATA_DONE, 300);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++UserMovieHomeListResponse == null");
                        // A null response sends the NO_RESULT message for the mode. The first-load
                        // one shows the error view; the pull-down one only closes the header.
                        switch (mode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                                break;
                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                break;
                        }
                    }
                }

                // Error codes map to messages by mode. 10099 and 10098 send the TIMEOUT messages.
                // 10097 and 10094 send the network error messages. 10096 and any unlisted code
                // send the NO_RESULT messages. 10115 sends USER_UN_LOGIN in either mode. 10114
                // only logs, so no handler case runs and the progress text or refresh header is
                // left as it was.
                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    int errorCode = e.getCode();
                    switch (errorCode) {
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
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
                            }
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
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
                            }
                            break;
                    }
                }
            });
        }
    }


    /**
     * Forwards each message to doHandlerStuff. The class is static, so it keeps no implicit
     * reference to the fragment; the fragment is reached through WeakReferenceHandler instead.
     */
    private static class myHandler extends WeakReferenceHandler<IdolMoviesLibraryActivityNewMainFragmentHome> {

        public myHandler(IdolMoviesLibraryActivityNewMainFragmentHome reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolMoviesLibraryActivityNewMainFragmentHome reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }


    /**
     * The single place where loaded data reaches the views. Success cases copy each Temp list into
     * its shown list, push the lists into the adapter and reveal the list. Failure cases choose
     * between the error view for a first load, a toast for a pull-down and the footer tip for
     * load-more. Most cases that end a load reset onLoadMore.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Reads the bundle built by startInitcacheDataTask. The carousel entries come from
            // videoBannerEntityArrayListTemp rather than from the cached carousel items, so they
            // show whatever banners this fragment has built so far.
            case INIT_CACHE_DATA_DONE: {
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                Bundle bd_ = msg.getData();
                boolean cacheDataFinish = bd_.getBoolean("cacheDataFinish");
                ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItemArrayListTemp = bd_.getParcelableArrayList("idolMovieLibraryListItemArrayListTemp");
                String sysTime = bd_.getString("sysTime");
                int allcount = bd_.getInt("allcount");
                ArrayList<HomePageMainFeedVideolunbotuItem> idolMovieLibraryLunbotuTempArrayList = bd_.getParcelableArrayList("idolMovieLibraryLunbotuTempArrayList");
                ArrayList<Movie> idolMovieLibraryFollowedTempArrayList = bd_.getParcelableArrayList("idolMovieLibraryFollowedTempArrayList");
                Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish);
                Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryListItemArrayListTemp ==" + idolMovieLibraryListItemArrayListTemp);
                Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
                Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryLunbotuTempArrayList ==" + idolMovieLibraryLunbotuTempArrayList);
                Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryFollowedTempArrayList ==" + idolMovieLibraryFollowedTempArrayList);
                // With cached rows the page is shown at once. When online, the list is then
                // scrolled to the top and, 100 ms later, put back into the refreshing state
                // through setRefreshing(false). Without cached rows it calls requestBannerAd when
                // online, or shows the network error view when offline.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                    if (idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0)
                        idolMovieLibraryListItemArrayList.clear();
                    if (idolMovieLibraryListItemArrayListTemp != null && idolMovieLibraryListItemArrayListTemp.size() > 0) {
                        for (int i = 0; i < idolMovieLibraryListItemArrayListTemp.size(); i++) {
                            idolMovieLibraryListItemArrayList.add(idolMovieLibraryListItemArrayListTemp.get(i));
                        }
                    }

                    if (idolMovieLibraryLunbotuArrayList != null && idolMovieLibraryLunbotuArrayList.size() != 0)
                        idolMovieLibraryLunbotuArrayList.clear();
                    if (idolMovieLibraryLunbotuTempArrayList != null && idolMovieLibraryLunbotuTempArrayList.size() > 0) {
                        for (int i = 0; i < idolMovieLibraryLunbotuTempArrayList.size(); i++) {
                            idolMovieLibraryLunbotuArrayList.add(idolMovieLibraryLunbotuTempArrayList.get(i));
                        }
                    }

                    if (videoBannerEntityArrayList != null && !videoBannerEntityArrayList.isEmpty()) {
                        videoBannerEntityArrayList.clear();
                    }
                    if (videoBannerEntityArrayListTemp != null && !videoBannerEntityArrayListTemp.isEmpty()) {
                        for (int i = 0; i < videoBannerEntityArrayListTemp.size(); i++) {
                            videoBannerEntityArrayList.add(videoBannerEntityArrayListTemp.get(i));
                        }
                    }


                    if (idolMovieLibraryFollowedArrayList != null && idolMovieLibraryFollowedArrayList.size() != 0)
                        idolMovieLibraryFollowedArrayList.clear();
                    if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                        for (int i = 0; i < idolMovieLibraryFollowedTempArrayList.size(); i++) {
                            idolMovieLibraryFollowedArrayList.add(idolMovieLibraryFollowedTempArrayList.get(i));
                        }
                    }

                    // The adapter receives every flag and list before notifyDataSetChanged, so the
                    // redraw uses all of them together.
                    idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setContainFooterView(containFooterView);
                    idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setNeedRefresh(true);
                    idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setNeedNotifyFollowedDatasetChanged(true);
                    idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
                    idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setIdolMovieLibraryFollowItemArrayList(idolMovieLibraryFollowedArrayList);
                    idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setSysTime(sysTime);
                    idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setIdolMovieLibraryListItemArrayList(idolMovieLibraryListItemArrayList);
                    idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();

                    progressTextView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    boolean network = IdolUtil.checkNet(context);
                    if (network) {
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
                    boolean network = IdolUtil.checkNet(context);
                    if (network) {
                        requestBannerAd();
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                onLoadMore = false;
                break;
            }
            // Starts the followed step in the same way the banner ad callbacks do.
            case INIT_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_AD_DONE>>>>");
                startInitUserFollowedDataTask();
                break;
            // All three followed outcomes continue to the home list with currentMode, so the page
            // still loads when the followed fetch fails or the user is not logged in.
            case INIT_MOVIE_FOLLOWED_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++INIT_MOVIE_FOLLOWED_DATA_DONE>>>>");
                startInitMovieListDataTask(currentMode);
                break;
            case INIT_MOVIE_FOLLOWED_DATA_FAIL:
                Logger.LOG(TAG, ">>>>++++++++++INIT_MOVIE_FOLLOWED_DATA_FAIL>>>>");
                startInitMovieListDataTask(currentMode);
                break;
            case INIT_MOVIE_FOLLOWED_DATA_ERROR:
                Logger.LOG(TAG, ">>>>++++++++++INIT_MOVIE_FOLLOWED_DATA_ERROR>>>>");
                startInitMovieListDataTask(currentMode);
                break;
            // Rebuilds the pending rows on the handler from the stored last response, using the
            // same rules as InitMovieListDataTask: carousel entries plus ads for non-VIP users,
            // the type 0 row when the carousel is non-empty, the type 1 row when follows exist,
            // then type 2 modules with an allcount above 0. It sends INIT_MOVIE_DATA_DONE with no
            // delay. Only the carousel is saved here. It does nothing when no response is stored.
            case REFRESH_MOVIE_FOLLOWED_DATA:
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++REFRESH_MOVIE_FOLLOWED_DATA>>>>>>");
                if (userMovieHomeListResponse != null) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++userMovieHomeListResponse !=null>>>>>>");
                    HomePageMainFeedVideolunbotuItem[] item_lunbotu = userMovieHomeListResponse.lunbotu != null ? userMovieHomeListResponse.lunbotu.list : null;
                    IdolMovieLibraryListItem[] idolMovieLibraryHomeItemItemList = userMovieHomeListResponse.module;
                    sysTime = userMovieHomeListResponse.sys_time;
                    allcount = userMovieHomeListResponse.allcount;
                    Logger.LOG(TAG, ">>>>>>++++++idolMovieLunbotuItemList ==" + item_lunbotu);
                    Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryHomeItemItemList ==" + idolMovieLibraryHomeItemItemList);
                    Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                    Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

                    if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0) {
                        idolMovieLibraryListItemTempArrayList.clear();
                    }

                    if (idolMovieLibraryLunbotuTempArrayList != null && idolMovieLibraryLunbotuTempArrayList.size() > 0) {
                        idolMovieLibraryLunbotuTempArrayList.clear();
                    }

                    if (videoBannerEntityArrayListTemp != null) {
                        videoBannerEntityArrayListTemp.clear();
                    }

                    // An empty or missing carousel adds no type 0 row, and the cleared carousel
                    // Temp list is saved.
                    if (item_lunbotu != null && item_lunbotu.length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++idolMovieLunbotuItemList.length !=null>>>>>>");
                        ArrayList tempArrayList = new ArrayList<HomePageMainFeedVideolunbotuItem>();
                        for (int i = 0; i < item_lunbotu.length; i++) {
                            idolMovieLibraryLunbotuTempArrayList.add(item_lunbotu[i]);
                            tempArrayList.add(item_lunbotu[i]);

                            HomePageMainFeedVideolunbotuItem idolMovieLunbotuItem = item_lunbotu[i];
                            String img_url = idolMovieLunbotuItem.getImg_url();
                            String desc = idolMovieLunbotuItem.getTitle();
                            String video = idolMovieLunbotuItem.getStar_tag();
                            VideoBannerEntity videoBannerEntity = new VideoBannerEntity(img_url, desc, video);
                            videoBannerEntity.isAd = false;
                            videoBannerEntity.data = idolMovieLunbotuItem;
                            videoBannerEntityArrayListTemp.add(videoBannerEntity);
                        }
                        if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryLunbotuTempArrayList != null>>>>>>");
                            // 非会员用户在轮播图中插入广告
                            int vip_user = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
                            if (vip_user != 1) {
                                if (apiBannerViewList != null && !apiBannerViewList.isEmpty()) {
                                    for (int i = 0; i < apiBannerViewList.size(); i++) {
                                        ApiBannerView apiBannerView = apiBannerViewList.get(i);
                                        String title = apiBannerView.getAdTitle();
                                        VideoBannerEntity videoBannerEntity = new VideoBannerEntity("", title, "广告");
                                        videoBannerEntity.isAd = true;
                                        videoBannerEntity.adView = apiBannerView;
                                        int location = apiBannerView.getAdShowLocation() - 1;
                                        if(location==-1){
                                            location=default_ad_position;
                                        }
                                        if(location<(videoBannerEntityArrayListTemp.size()+1)){
                                            videoBannerEntityArrayListTemp.add(location, videoBannerEntity);
                                        }else {
                                            videoBannerEntityArrayListTemp.add(videoBannerEntity);
                                        }
                                    }
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiLunbotuArrayListTemp == null>>>>>>");
                        }
                        IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewLunbotuArrayList(context, idolMovieLibraryLunbotuTempArrayList);

                        IdolMovieLibraryListItem idolMovieLibraryListItem_lunbotu = new IdolMovieLibraryListItem();
                        idolMovieLibraryListItem_lunbotu.setItemType(0);
                        idolMovieLibraryListItemTempArrayList.add(idolMovieLibraryListItem_lunbotu);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++idolMovieLunbotuItemList.length ==null>>>>>>");
                        IdolMovieLibraryNewSharedPreference.getInstance().setIdolMovieNewLunbotuArrayList(context, idolMovieLibraryLunbotuTempArrayList);
                    }

                    if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                        IdolMovieLibraryListItem idol_movie_library_my_attention = new IdolMovieLibraryListItem();
                        idol_movie_library_my_attention.setItemType(1);
                        idolMovieLibraryListItemTempArrayList.add(idol_movie_library_my_attention);
                    }

                    if (idolMovieLibraryHomeItemItemList != null && idolMovieLibraryHomeItemItemList.length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryHomeItemItemList.length !=null>>>>>>");
                        ArrayList tempArrayList = new ArrayList<IdolMovieLibraryListItem>();
                        for (int i = 0; i < idolMovieLibraryHomeItemItemList.length; i++) {
                            IdolMovieLibraryListItem idolMovieLibraryListItem = idolMovieLibraryHomeItemItemList[i];
                            if (idolMovieLibraryListItem != null && idolMovieLibraryListItem.allcount > 0) {
                                idolMovieLibraryListItem.setItemType(2);
                                tempArrayList.add(idolMovieLibraryListItem);
                                idolMovieLibraryListItemTempArrayList.add(idolMovieLibraryListItem);
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryHomeItemItemList.length ==null>>>>>>");

                    }
                    handler.sendEmptyMessage(INIT_MOVIE_DATA_DONE);
                }
                break;
            // Copies the receiver's followed Temp list into the shown list. With follows present
            // it goes straight to REFRESH_MOVIE_FOLLOWED_DATA, which adds the type 1 row again.
            // With none, it also removes type 1 entries from the pending rows and clears both
            // followed lists before the same rebuild, so the followed row disappears.
            case UPDATE_USER_FOLLOWED_DATA_FINISH:
                Logger.LOG(TAG, ">>>>++++++++++更新用户关注数据>>>>");
                if (idolMovieLibraryFollowedArrayList != null && idolMovieLibraryFollowedArrayList.size() != 0)
                    idolMovieLibraryFollowedArrayList.clear();
                if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                    for (int i = 0; i < idolMovieLibraryFollowedTempArrayList.size(); i++) {
                        Movie idolMovieLibraryFollowItemItem = idolMovieLibraryFollowedTempArrayList.get(i);
                        idolMovieLibraryFollowedArrayList.add(idolMovieLibraryFollowItemItem);
                    }
                }
                if (idolMovieLibraryFollowedArrayList != null && idolMovieLibraryFollowedArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>++++++++++idolMovieLibraryFollowedArrayList != null>>>>");
                    handler.sendEmptyMessage(REFRESH_MOVIE_FOLLOWED_DATA);
                } else {
                    // Type 1 entries are removed as the scan finds them. The rebuild that follows
                    // clears the pending rows anyway and leaves out the followed row, because the
                    // followed list is empty.
                    if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0) {
                        for (int i = 0; i < idolMovieLibraryListItemTempArrayList.size(); i++) {
                            IdolMovieLibraryListItem idolMovieLibraryListItem = idolMovieLibraryListItemTempArrayList.get(i);
                            if (idolMovieLibraryListItem != null && idolMovieLibraryListItem.getItemType() == 1) {
                                idolMovieLibraryListItemTempArrayList.remove(i);
                            }
                        }
                    }
                    if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                        idolMovieLibraryFollowedTempArrayList.clear();
                    }
                    if (idolMovieLibraryFollowedArrayList != null && idolMovieLibraryFollowedArrayList.size() != 0)
                        idolMovieLibraryFollowedArrayList.clear();
                    handler.sendEmptyMessage(REFRESH_MOVIE_FOLLOWED_DATA);
                }
                onLoadMore = false;
                break;
            // Success end of a reload. PULL_FROM_START is restored here because the INIT_* failure
            // cases set the list to DISABLED. All four kinds of data are copied from their Temp
            // lists and pushed into the adapter. Then the progress text is hidden, the list is
            // shown and the refresh header is closed.
            case INIT_MOVIE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++初始化数据完成>>>>");
                pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                if (idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0)
                    idolMovieLibraryListItemArrayList.clear();
                if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0) {
                    for (int i = 0; i < idolMovieLibraryListItemTempArrayList.size(); i++) {
                        idolMovieLibraryListItemArrayList.add(idolMovieLibraryListItemTempArrayList.get(i));
                    }
                }

                if (idolMovieLibraryLunbotuArrayList != null && idolMovieLibraryLunbotuArrayList.size() != 0)
                    idolMovieLibraryLunbotuArrayList.clear();
                if (idolMovieLibraryLunbotuTempArrayList != null && idolMovieLibraryLunbotuTempArrayList.size() > 0) {
                    for (int i = 0; i < idolMovieLibraryLunbotuTempArrayList.size(); i++) {
                        idolMovieLibraryLunbotuArrayList.add(idolMovieLibraryLunbotuTempArrayList.get(i));
                    }
                }

                if (videoBannerEntityArrayList != null && !videoBannerEntityArrayList.isEmpty()) {
                    videoBannerEntityArrayList.clear();
                }
                if (videoBannerEntityArrayListTemp != null && !videoBannerEntityArrayListTemp.isEmpty()) {
                    for (int i = 0; i < videoBannerEntityArrayListTemp.size(); i++) {
                        videoBannerEntityArrayList.add(videoBannerEntityArrayListTemp.get(i));
                    }
                }

                if (idolMovieLibraryFollowedArrayList != null && idolMovieLibraryFollowedArrayList.size() != 0)
                    idolMovieLibraryFollowedArrayList.clear();
                if (idolMovieLibraryFollowedTempArrayList != null && idolMovieLibraryFollowedTempArrayList.size() > 0) {
                    for (int i = 0; i < idolMovieLibraryFollowedTempArrayList.size(); i++) {
                        idolMovieLibraryFollowedArrayList.add(idolMovieLibraryFollowedTempArrayList.get(i));
                    }
                }

                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setNeedRefresh(true);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setNeedNotifyFollowedDatasetChanged(true);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setIdolMovieLibraryFollowItemArrayList(idolMovieLibraryFollowedArrayList);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setSysTime(sysTime);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setIdolMovieLibraryListItemArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();
                progressTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();

                onLoadMore = false;
                break;
            // Pull-down failures keep the rows already on screen and only close the header. The
            // timeout case also shows a toast.
            case PULL_TO_REFRESH_NO_RESULT:
                onLoadMore = false;
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            // First-load failures clear both row lists, disable pulling and show emptyView with an
            // image and a text for the kind of failure: the data error image and text here. The
            // list is made visible so the empty view can be seen, and tapping its error area
            // retries.
            case INIT_NO_RESULT:
                onLoadMore = false;
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() != 0)
                    idolMovieLibraryListItemTempArrayList.clear();
                if (idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0)
                    idolMovieLibraryListItemArrayList.clear();
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setSysTime(sysTime);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setIdolMovieLibraryListItemArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                pullToRefreshListView.onRefreshComplete();
                progressTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            // Same as INIT_NO_RESULT, but with the network error image and the timeout text that
            // asks the user to tap to retry.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() != 0)
                    idolMovieLibraryListItemTempArrayList.clear();
                if (idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0)
                    idolMovieLibraryListItemArrayList.clear();
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setSysTime(sysTime);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setIdolMovieLibraryListItemArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                progressTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Same again with the plain network error text. This case is also reached from the
            // offline checks made before any request is sent.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() != 0)
                    idolMovieLibraryListItemTempArrayList.clear();
                if (idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0)
                    idolMovieLibraryListItemArrayList.clear();
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setSysTime(sysTime);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setIdolMovieLibraryListItemArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                progressTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // The load-more failure cases step page back by one, so 3 becomes 2, and show the
            // footer's error tip. The tip's click listener turns it back into the loading row.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page = page - 1;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page = page - 1;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;
            // Unlike the other two load-more failure cases, this one also shows a toast.
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                page = page - 1;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // Sent when a pull-down finds no network, or when the home request fails with 10097 or
            // 10094 in pull-down mode. The rows on screen stay.
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;
            // Replaces the shown rows with the pending rows and redraws. Unlike
            // INIT_MOVIE_DATA_DONE, it leaves the carousel and followed lists as they are.
            case LOAD_MORE_MOVIE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++加载更多数据>>>>");
                pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                if (idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0)
                    idolMovieLibraryListItemArrayList.clear();
                if (idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0) {
                    for (int i = 0; i < idolMovieLibraryListItemTempArrayList.size(); i++) {
                        idolMovieLibraryListItemArrayList.add(idolMovieLibraryListItemTempArrayList.get(i));
                    }
                }
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setSysTime(sysTime);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setNeedRefresh(true);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setNeedNotifyFollowedDatasetChanged(true);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.setIdolMovieLibraryListItemArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentHomeAdapter.notifyDataSetChanged();
                progressTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();

                onLoadMore = false;
                break;
            // Passes the hosting activity to IdolUtil.jumpTouserMainWelLoginForce. No further load
            // is started here, and onLoadMore is left as it was.
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLoginForce(getActivity());
                break;
        }
    }

}
