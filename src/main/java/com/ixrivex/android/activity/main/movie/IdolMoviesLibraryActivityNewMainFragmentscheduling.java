/*
 * Shows a list of Movie entries in a pull-to-refresh list for one ViewPager position. The entries
 * come from a parcelable passed in the fragment arguments or in an update broadcast. Incoming
 * entries are first copied into a temp list. The INIT_MOVIE_DATA_DONE handler message then copies
 * them into the list the adapter renders, while the error messages empty both lists and show an
 * error view instead. Each list and view change runs in doHandlerStuff, reached by messages that
 * onViewCreated, the error-view click, the pull listeners and the broadcast receiver send. The
 * receiver is registered in onViewCreated and unregistered in onDestroy, and it acts only on
 * broadcasts whose currentViewPagerPosition extra matches this fragment.
 */
package com.ixrivex.android.activity.main.movie;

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
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItemschedulingMain;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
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

/**
 * State lives in plain fields shared by the lifecycle methods, the listeners, the receiver and the
 * handler. Views and the adapter are assigned only in onViewCreated, so doHandlerStuff and every
 * listener assume it has already run.
 */
public class IdolMoviesLibraryActivityNewMainFragmentscheduling extends BaseFragment {

    private static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentscheduling";

    /**
     * What-codes for handler messages, dispatched by the switch in doHandlerStuff. The values only
     * have to differ from one another, because a switch rejects duplicate case labels.
     */
    private static final int INIT_NO_RESULT = 1007;
    private static final int INIT_MOVIE_DATA_DONE = 1008;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int USER_UN_LOGIN = 17441;

    /**
     * Values stored in currentMode. onViewCreated and the error-view retry both set
     * MODE_INIT_REFRESH.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    /**
     * Application context taken in onViewCreated. It is used for resources, for inflating the
     * empty and footer views, for network checks and for registering the receiver, so the
     * registration is not tied to the activity and has to be undone in onDestroy.
     */
    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private TextView loadTextView;
    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private TextView emptyTextView;
    /**
     * Error layout inflated once in onViewCreated. The INIT_* error cases install it as the list's
     * empty view and swap its image and text for each kind of error, and its ll_error child
     * retries when clicked.
     */
    private View emptyView;
    private ImageView emptyImageView;

    private IdolMoviesLibraryActivityNewMainFragmentschedulingAdapter idolMoviesLibraryActivityNewMainFragmentschedulingAdapter;

    private LinearLayout errorLinearLayout;
    /**
     * Load-more row. Its ll_load_more progress part and its ll_error_tip message are kept in
     * opposite visibility, one VISIBLE and one INVISIBLE, by the scroll listener, the tip's click
     * listener and the LOAD_MORE_* cases.
     */
    private View footerView;
    private LinearLayout loadMoreLinearLayout;
    private RelativeLayout loadMoreRelativeLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    private IdolMoviesLibraryActivityReceiver idolMoviesLibraryActivityReceiver;

    private int currentMode = MODE_INIT_REFRESH;

    /**
     * Page counter that starts at 1. Each LOAD_MORE_* failure lowers it by one, and the error-view
     * retry resets it to 1 and clears offset.
     */
    private int page = 1;
    private String offset = null;
    private boolean loadFinish = false;	// load more finish or not
    /**
     * Guard that the scroll listener checks before it enters the load-more path. Every case in
     * doHandlerStuff except USER_UN_LOGIN clears it, so the next time the list settles at the
     * bottom it can try again.
     */
    private boolean onLoadMore = false;
    /**
     * Handed to the adapter before each refresh in doHandlerStuff. It starts false.
     */
    private boolean containFooterView = false;

    /**
     * Displayed list. The same object is given to the adapter in onViewCreated and again before
     * each notifyDataSetChanged, so clearing or filling it here changes what the adapter reads.
     */
    private ArrayList<Movie> idolMovieLibraryListItemArrayList = new ArrayList<Movie>();
    /**
     * Staging list, filled from the arguments or from the update broadcast. Its entries reach the
     * screen only when INIT_MOVIE_DATA_DONE copies them into the displayed list.
     */
    private ArrayList<Movie> idolMovieLibraryListItemTempArrayList = new ArrayList<Movie>();

    /**
     * Set once data has been posted for display, either by autoInit or by the first matching init
     * broadcast. While it is true, later init broadcasts are ignored.
     */
    private boolean hasInit;
    private boolean autoInit;
    /**
     * Position read from the arguments, or 0 when the key is absent. Broadcasts act only when
     * their currentViewPagerPosition extra equals this value.
     */
    private int currentViewPagerPosition;
    private IdolMovieLibraryListItemschedulingMain idolMovieLibraryListItemschedulingMain;

    /**
     * Shared by the listeners and the receiver. Messages sent here reach doHandlerStuff through
     * myHandler, and Runnables posted here run without going through the switch.
     */
    myHandler handler = new myHandler(this);

    /**
     * 自定义Handler对象
     */
    private static class myHandler extends WeakReferenceHandler<IdolMoviesLibraryActivityNewMainFragmentscheduling> {
        public myHandler(IdolMoviesLibraryActivityNewMainFragmentscheduling reference) {
            super(reference);
        }
        /**
         * Forwards each message to the fragment's doHandlerStuff and does nothing else.
         */
        @Override
        public void handleMessage(IdolMoviesLibraryActivityNewMainFragmentscheduling fragment, Message msg) {
            fragment.doHandlerStuff(msg);
        }
    }

    /**
     * Applies one message to the list and the views; a code not matched by the switch changes
     * nothing. INIT_* cases rebuild the list and show it in place of loadTextView, and the
     * pull-to-refresh cases only end the refresh and sometimes show a toast. The LOAD_MORE_* cases
     * turn the footer to its error tip.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {

            // 用临时列表中的数据刷新列表
            case INIT_MOVIE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++INIT_MOVIE_DATA_DONE>>>>");
                // Pull gestures are switched off after a load; each INIT_* case does the same.
                pullToRefreshListView.setMode(Mode.DISABLED);
                // The displayed list is cleared before copying, so it ends up holding exactly the
                // temp list's entries, in the same order. For example, with 3 entries shown and 5
                // staged, 5 are shown afterwards, and an empty temp list leaves an empty display.
                if(idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0){
                    idolMovieLibraryListItemArrayList.clear();
                }
                if(idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0){
                    for(int i = 0; i < idolMovieLibraryListItemTempArrayList.size(); i++){
                        Movie idolMovieLibraryListItem = idolMovieLibraryListItemTempArrayList.get(i);
                        idolMovieLibraryListItemArrayList.add(idolMovieLibraryListItem);
                    }
                }

                // The same list object goes back to the adapter before notifying, so the adapter
                // redraws its rows from the freshly copied entries.
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setIdolMovieLibraryListItemschedulingArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.notifyDataSetChanged();
                // Swaps the loading text for the list, the reverse of what onViewCreated sets at
                // the start.
                loadTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;


            //点击刷新图片时，初始化时，(用户未登录)
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                // Hands off to IdolUtil.jumpTouserMainWelLogin and leaves the list, the views and
                // onLoadMore unchanged.
                IdolUtil.jumpTouserMainWelLogin();
                break;
            //点击刷新图片时，初始化时，网络异常，超时异常，没有返回数据，提示你访问的数据不存在
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                // Both lists are emptied, so the adapter reports no rows and the user sees the
                // empty view installed below, with the network-error image and text.
                if(idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() != 0){
                    idolMovieLibraryListItemTempArrayList.clear();
                }
                if(idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0){
                    idolMovieLibraryListItemArrayList.clear();
                }
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setIdolMovieLibraryListItemschedulingArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.notifyDataSetChanged();
                // The ll_error child of emptyView is the retry target wired up in onViewCreated.
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                loadTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Same steps as INIT_NETWORK_ERROR; only the text differs, asking the user to click to
            // retry.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if(idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() != 0){
                    idolMovieLibraryListItemTempArrayList.clear();
                }
                if(idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0){
                    idolMovieLibraryListItemArrayList.clear();
                }
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setIdolMovieLibraryListItemschedulingArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                loadTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Same reset as the other init errors, but with the access-data-error image and text,
            // and only one notifyDataSetChanged before the empty view is installed.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if(idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() != 0){
                    idolMovieLibraryListItemTempArrayList.clear();
                }
                if(idolMovieLibraryListItemArrayList != null && idolMovieLibraryListItemArrayList.size() != 0){
                    idolMovieLibraryListItemArrayList.clear();
                }
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setContainFooterView(containFooterView);
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setIdolMovieLibraryListItemschedulingArrayList(idolMovieLibraryListItemArrayList);
                idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                pullToRefreshListView.onRefreshComplete();
                loadTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            //下拉刷新时
            case ON_REFRESH_NETWORK_ERROR:
                // Pull-down failures keep the current rows. They only stop the refresh indicator,
                // and the network and timeout cases also show a toast.
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;
            case  PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            // No toast and no change to the list: the existing rows stay as they are.
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            //加载更多时
            case LOAD_MORE_NETWORK_ERROR:
                // Load-more failures keep the rows, lower page by one and turn the footer from its
                // progress row to the error tip. Tapping that tip runs the retry listener attached
                // in onViewCreated.
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;
            // The timeout case also shows a toast, and the footer tip then reads
            // click-to-load-more instead of the network-error text.
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // Same as the timeout case, but without the toast.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
        }
    }



    /**
     * With no arguments, onViewCreated leaves autoInit false, the position at 0 and nothing
     * staged, so entries can arrive only through the update broadcast.
     */
    public static IdolMoviesLibraryActivityNewMainFragmentscheduling newInstance() {
        IdolMoviesLibraryActivityNewMainFragmentscheduling fragment = new IdolMoviesLibraryActivityNewMainFragmentscheduling();
        return fragment;
    }

    /**
     * onViewCreated reads three keys from the bundle: autoInit (boolean), currentViewPagerPosition
     * (int) and idolMovieLibraryListItemschedulingMain (parcelable).
     */
    public static IdolMoviesLibraryActivityNewMainFragmentscheduling newInstance(Bundle bundle) {
        IdolMoviesLibraryActivityNewMainFragmentscheduling fragment = new IdolMoviesLibraryActivityNewMainFragmentscheduling();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
        return inflater.inflate(R.layout.activity_idol_movies_library_new_fragment_scheduling, null);
    }

    /**
     * Finds the views, stages entries from the arguments, attaches the listeners and the adapter,
     * registers the receiver and, when autoInit is set, posts the first display. The adapter and
     * the footer and empty views must exist before any handler message is handled, because
     * doHandlerStuff uses them without null checks.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
        context = getActivity().getApplicationContext();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        loadTextView = (TextView) view.findViewById(R.id.tv_load);
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        // The list stays hidden behind loadTextView until a handler message reveals it.
        loadTextView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);

        // Retry target inside the empty view; its click listener is attached further down.
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);


        // Footer parts: ll_load_more holds the progress bar and its text, and ll_error_tip holds
        // the error message. The code switches between them by changing visibility.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
            // Missing keys fall back to the Bundle defaults of false and 0.
            autoInit = getArguments().getBoolean("autoInit");

            currentViewPagerPosition = getArguments().getInt("currentViewPagerPosition");
            idolMovieLibraryListItemschedulingMain = (IdolMovieLibraryListItemschedulingMain) getArguments().getParcelable("idolMovieLibraryListItemschedulingMain");

            Logger.LOG(TAG, ">>>>>>++++++autoInit ==" + autoInit);
            Logger.LOG(TAG, ">>>>>>++++++currentViewPagerPosition ==" + currentViewPagerPosition);
            Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryListItemschedulingMain ==" + idolMovieLibraryListItemschedulingMain);

            // Entries are staged only when the parcelable carries a non-empty array. Otherwise the
            // temp list keeps whatever it already holds.
            if(idolMovieLibraryListItemschedulingMain != null && idolMovieLibraryListItemschedulingMain.getList() != null && idolMovieLibraryListItemschedulingMain.getList().length > 0){
                Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryListItemschedulingMain.getList != null ==");
                // Clearing first stops entries from an earlier onViewCreated on the same instance
                // from being added twice.
                if(idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() != 0){
                    idolMovieLibraryListItemTempArrayList.clear();
                }
                for(int i = 0; i < idolMovieLibraryListItemschedulingMain.getList().length; i++){
                    Movie idolMovieLibraryListItem = idolMovieLibraryListItemschedulingMain.getList()[i];
                    idolMovieLibraryListItemTempArrayList.add(idolMovieLibraryListItem);
                }
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
        }

        // Retry from the footer's error tip. It acts only while the tip is visible and the
        // progress row is hidden.
        loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");

                if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE){

                    // The progress row is shown first, so the tap gets visible feedback whether or
                    // not a connection exists.
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                    // With a connection, the footer keeps its progress row and only logs follow.
                    boolean hasConnectedNetwork = IdolUtil.checkNet(context);
                    if (hasConnectedNetwork) {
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
                        // Without a connection, the error tip comes back after 480 ms, so the
                        // progress row shows briefly. postDelayed runs the Runnable on the
                        // handler's looper without going through doHandlerStuff.
                        onLoadMore = false;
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

        // Retry from the full-screen error view. loadTextView covers the list again until the
        // posted message reveals it.
        errorLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                loadTextView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                boolean hasConnectedNetwork = IdolUtil.checkNet(context);
                // With a connection, the paging state is reset and the temp list is emptied before
                // INIT_MOVIE_DATA_DONE, so the copy step finds zero staged entries and the list
                // redraws with zero rows. Without a connection, INIT_NETWORK_ERROR puts the error
                // view back.
                if (hasConnectedNetwork) {
                    if(idolMovieLibraryListItemTempArrayList != null && idolMovieLibraryListItemTempArrayList.size() > 0){
                        idolMovieLibraryListItemTempArrayList.clear();
                    }
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;
                    handler.sendEmptyMessage(INIT_MOVIE_DATA_DONE);

                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });



        // Styles the inner ListView with no dividers, a transparent cache color hint and a
        // transparent selector.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        // The adapter gets the displayed list object, which doHandlerStuff later clears and
        // refills in place.
        idolMoviesLibraryActivityNewMainFragmentschedulingAdapter = new IdolMoviesLibraryActivityNewMainFragmentschedulingAdapter(context, getActivity(), idolMovieLibraryListItemArrayList);
        listView.setAdapter(idolMoviesLibraryActivityNewMainFragmentschedulingAdapter);

        listView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Busy is true while the user drags or the list flings, and false once it settles.
                // Each settle also calls notifyDataSetChanged, so the adapter rebinds the visible
                // rows with busy off.
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE: //停止滚动
                        idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setBusy(false);
                        idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.notifyDataSetChanged();
                        // The bottom counts as reached when the last visible position is the final
                        // index of getCount. That count includes any header or footer views the
                        // list holds; for example, a count of 21 means position 20.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                boolean hasConnectedNetwork = IdolUtil.checkNet(context);
                                // With a connection, the footer switches to its progress row.
                                // Without one, it shows the network-error tip, which the footer's
                                // click listener can retry.
                                if (hasConnectedNetwork) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                                    Logger.LOG(TAG, ">>>>>>++++++loadMore>>>>");
                                }  else {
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
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //手指触摸滚动
                        idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setBusy(true);
                        break;
                    case OnScrollListener.SCROLL_STATE_FLING: //惯性滚动
                        idolMoviesLibraryActivityNewMainFragmentschedulingAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Pull gestures start disabled, and the only mode this code ever sets is Mode.DISABLED.
        pullToRefreshListView.setMode(Mode.DISABLED);
        // Without a connection, a pull-down sends ON_REFRESH_NETWORK_ERROR (toast, rows kept) and
        // a pull-up sends LOAD_MORE_NETWORK_ERROR (footer error tip, page lowered). With a
        // connection, both only log.
        pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                boolean hasConnectedNetwork = IdolUtil.checkNet(context);
                if (hasConnectedNetwork) {
                    Logger.LOG(TAG, ">>>>>>++++++loadMore>>>>");
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }
            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                boolean hasConnectedNetwork = IdolUtil.checkNet(context);
                if (hasConnectedNetwork) {
                    Logger.LOG(TAG, ">>>>>>++++++loadMore>>>>");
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
            public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                    State state, Mode direction) {
            }
        });

        currentMode = MODE_INIT_REFRESH;

        // Listens for the init and update broadcasts. A receiver left from an earlier
        // onViewCreated on this instance is unregistered first, so the instance keeps a single
        // registration. A failure there, such as the receiver no longer being registered, is
        // caught and printed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("init_main_fragment_movie_scheduling");
        intentFilter.addAction("update_main_fragment_movie_scheduling");
        if (idolMoviesLibraryActivityReceiver != null) {
            try {
                context.unregisterReceiver(idolMoviesLibraryActivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        idolMoviesLibraryActivityReceiver = new IdolMoviesLibraryActivityReceiver();
        context.registerReceiver(idolMoviesLibraryActivityReceiver, intentFilter);

        // With autoInit, the staged entries go straight to the screen, and hasInit makes the
        // receiver ignore a later init broadcast. Otherwise the list stays hidden until a matching
        // broadcast arrives.
        if (autoInit) {
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            hasInit = true;
            handler.sendEmptyMessage(INIT_MOVIE_DATA_DONE);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++onDestroy>>>>");
        // Undoes the registration made in onViewCreated. An exception, such as the one for a
        // receiver that is no longer registered, is printed instead of thrown.
        try {
            if(idolMoviesLibraryActivityReceiver != null){
                context.unregisterReceiver(idolMoviesLibraryActivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广播接受者
     *
     */
    class IdolMoviesLibraryActivityReceiver extends BroadcastReceiver {
        /**
         * Dispatches on the action. Both branches ignore intents with no extras and intents whose
         * currentViewPagerPosition extra differs from this fragment's position.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("init_main_fragment_movie_scheduling")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====init_main_fragment_movie_scheduling>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra != null>>>>>>");
                    // getInt returns 0 when the key is absent, so such a broadcast matches only
                    // the fragment at position 0.
                    int viewPagerPosition = bundleExtra.getInt("currentViewPagerPosition");
                    Logger.LOG(TAG, ">>>>>>>>>>=====IdolMoviesLibraryActivityNewMainFragmentscheduling.this.currentViewPagerPosition ==" + IdolMoviesLibraryActivityNewMainFragmentscheduling.this.currentViewPagerPosition);
                    Logger.LOG(TAG, ">>>>>>>>>>=====currentViewPagerPosition ==" + viewPagerPosition);
                    if (IdolMoviesLibraryActivityNewMainFragmentscheduling.this.currentViewPagerPosition == viewPagerPosition) {
                        // Only the first init for this position shows data. It shows whatever the
                        // arguments staged, or an empty list if they staged nothing.
                        if (!hasInit) {
                            Logger.LOG(TAG, ">>>>>>>>>>=====!hasInit>>>>>>");
                            hasInit = true;
                            handler.sendEmptyMessage(INIT_MOVIE_DATA_DONE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>=====hasInit>>>>>>");
                        }
                    }
                }

            }else if (intent.getAction().equals("update_main_fragment_movie_scheduling")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====update_main_fragment_movie_scheduling>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra != null>>>>>>");
                    int viewPagerPosition = bundleExtra.getInt("currentViewPagerPosition");
                    Logger.LOG(TAG, ">>>>>>>>>>=====IdolMoviesLibraryActivityNewMainFragmentscheduling.this.currentViewPagerPosition ==" + IdolMoviesLibraryActivityNewMainFragmentscheduling.this.currentViewPagerPosition);
                    Logger.LOG(TAG, ">>>>>>>>>>=====currentViewPagerPosition ==" + viewPagerPosition);
                    if (IdolMoviesLibraryActivityNewMainFragmentscheduling.this.currentViewPagerPosition == viewPagerPosition) {
                        // An update for this position always posts INIT_MOVIE_DATA_DONE, whatever
                        // hasInit was, and sets hasInit so a later init broadcast is ignored. The
                        // new parcelable is stored in the field and its list replaces the temp
                        // list. The rows shown come from whatever the temp list holds when the
                        // message is handled.
                        idolMovieLibraryListItemschedulingMain = (IdolMovieLibraryListItemschedulingMain) bundleExtra.getParcelable("idolMovieLibraryListItemschedulingMain");
                        idolMovieLibraryListItemTempArrayList.clear();
                        // A null parcelable or list leaves the temp list empty after the clear
                        // above, so the display empties too. Unlike onViewCreated, an empty array
                        // here is not skipped.
                        if(idolMovieLibraryListItemschedulingMain != null && idolMovieLibraryListItemschedulingMain.getList() != null){
                            for(int i = 0; i < idolMovieLibraryListItemschedulingMain.getList().length; i++){
                                idolMovieLibraryListItemTempArrayList.add(idolMovieLibraryListItemschedulingMain.getList()[i]);
                            }
                        }
                        hasInit = true;
                        handler.sendEmptyMessage(INIT_MOVIE_DATA_DONE);
                    }
                }
            }

        }
    }
}
