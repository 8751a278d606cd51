/*
 * Shows one category of movies as a paged, pull-to-refresh list that can be filtered by sort order
 * and area. Once the view is built and the page is visible, it fetches the area list first. The
 * area list's success message then starts the page-1 movie request. Network callbacks post
 * messages to the handler, which updates the shared movie, area and row-type lists and pushes them
 * into the adapter. The page, loading and loaded flags are shared by the scroll listener, the
 * handler and the error paths. A broadcast can change the area while the page is hidden, and the
 * reload then waits until the page becomes visible again.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.GetHotMoviesResponse;
import com.ixrivex.android.apis.GetMoviesAreaListRequest;
import com.ixrivex.android.apis.GetMoviesSortDetailRequest;
import com.ixrivex.android.apis.VideoCollectionTypeResponse;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.VideoCollectionType;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Also implements RefreshListener, whose refresh() only starts the pull-to-refresh animation once
 * the view exists.
 */
public class IdolMoviesLibraryActivityNewMainFragmentSubpage extends BaseFragment implements View.OnClickListener,RefreshListener {

    private static final String TAG = IdolMoviesLibraryActivityNewMainFragmentSubpage.class.getSimpleName();

    /**
     * mListView is the pull-to-refresh wrapper; listview is the ListView inside it, and all footer
     * and adapter calls go to listview.
     */
    private PullToRefreshListView mListView;
    private ListView listview;
    private Context context;
    private View mEmptyView;
    private TextView progressTextView;
    private ProgressBar mLoadMorePb;
    /**
     * The load-more footer is attached only while a later page is loading. The data-done,
     * data-fail and network-error paths each remove it when the count of footers is above zero.
     */
    private View footerView;

    //事件监听器
    private IdolMoviesLibraryFragmentSubpageAdapter.TypeChangeListener typeChangeListener;

    //电影科教动漫adapter
    private IdolMoviesLibraryFragmentSubpageAdapter adapter;

    //电影科教动漫列表数据数组
    private ArrayList<Movie> moviesArr = new ArrayList<Movie>();

    //地区列表数组
    private ArrayList<VideoCollectionType> areaArr = new ArrayList<VideoCollectionType>();

    //二级标题数组
    private ArrayList<Integer> typesArr = new ArrayList<Integer>();

    /**
     * Pages count from 1. The scroll listener increments page before it sends a load-more request,
     * and netErrorHand steps it back when a later page cannot be sent.
     */
    private int page = 1;
    /**
     * Page size sent with every movie request.
     */
    private static final int PER_PAGE_COUNT = 24;
    /**
     * Stops onScroll from starting a second load-more request while one is still in flight; every
     * result path resets it.
     */
    private boolean loading;
    /**
     * Set once an error or empty result occurs. While set, scrolling to the bottom no longer
     * requests further pages; initPageOne, onTypeRetry and the error views' retries clear it.
     */
    private boolean loaded;

    /**
     * What values for handler messages: one success and one failure code for the movie list and
     * for the area list.
     */
    private static final int GET_DATA_DONE = 0;
    private static final int GET_DATA_FAIL = 1;
    private static final int GET_AREA_LIST_DONE = 2;
    private static final int GET_AREA_LIST_FAIL = 3;

    //真正需要显示
    private boolean isVisible;
    //工作完成
    private boolean isPrepared;
    //是否需要切换初始化标记
    private boolean needInit;

    private View mSonEmptyView;
    private RelativeLayout mRlSonError;
    private TextView mSonprogressTextView;

    //广播接收器
    private FragmentReceiver receiver;

    //分类标示
    private String type = "2";

    //排序
    private String sort = "new";

    //地区
    private String area = "0";

    /**
     * Created with the no-argument constructor, so messages run on the thread that created the
     * fragment. The success and failure callbacks never touch views directly; they post here
     * instead.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {

                case GET_AREA_LIST_DONE:

                    //请求到地区列表
                    areaArr = msg.getData().getParcelableArrayList("areaList");
                    VideoCollectionType item = new VideoCollectionType();
                    item.setName("全部地区");
                    item.setValue("0");
                    areaArr.add(0, item);

                    // Marks only the first entry whose value equals the current area, ignoring
                    // case. For example, area "0" selects the prepended entry at index 0.
                    for (int i = 0; i < areaArr.size(); i++) {
                        String areaName = areaArr.get(i).getValue();
                        if(areaName.equalsIgnoreCase(area)) {
                            VideoCollectionType movieArea = areaArr.get(i);
                            movieArea.setSelected(true);
                            break;
                        }
                    }

                    // Movies are requested only after the area list succeeds. If the area request
                    // fails, the full-page empty view is shown and no movie request is made.
                    startGetMoviesListTask();

                    break;
                case GET_AREA_LIST_FAIL:

                    showEmptyView(mEmptyView,true);
                    showLoadingView(false);
                    break;
                case GET_DATA_DONE:

                    ArrayList<Movie> tempArr = msg.getData().getParcelableArrayList("data");

                    // Page 1 replaces the list and later pages append to it. For example, a
                    // successful page 3 adds up to 24 items after the 48 already held.
                    if (page <= 1) {

                        moviesArr.clear();
                        moviesArr.addAll(tempArr);
                    } else {

                        moviesArr.addAll(tempArr);
                    }

                    mListView.onRefreshComplete();

                    // On each success typesArr is rebuilt as exactly [0, 1], while
                    // listExchangeError cuts it to [0]. A non-empty typesArr is what the rest of
                    // the class treats as having loaded at least once.
                    if (typesArr != null && typesArr.size() > 0) {

                        typesArr.clear();
                    }

                    typesArr.add(0);
                    typesArr.add(1);

                    adapter.setMovieArr(moviesArr);
                    adapter.setAreaArr(areaArr);
                    adapter.setTypesArr(typesArr);
                    adapter.setNeedInit(true);
                    adapter.notifyDataSetChanged();

                    showLoadingView(false);
                    showSonLoadingView(false);
                    loading = false;

                    // A later page that succeeds leaves loaded unchanged, so scrolling to the
                    // bottom again asks for the next page.
                    if (listview.getFooterViewsCount() > 0) {

                        listview.removeFooterView(footerView);
                    }

                    break;
                case GET_DATA_FAIL:
                    Logger.LOG(TAG, "剧集获取失败");
                    mListView.onRefreshComplete();
                    showLoadingView(false);
                    showSonLoadingView(false);

                    // An empty page arrives here as well, because an empty list is reported as a
                    // failure. On page 1 this shows an error view. On later pages it only sets
                    // loaded, which is how paging stops at the end of the data; page keeps the
                    // failed value.
                    if (page <= 1) {

                        noResultErrorHandle(true);
                    } else {

                        loaded = true;
                    }

                    loading = false;

                    if (listview.getFooterViewsCount() > 0) {
                        listview.removeFooterView(footerView);
                    }
                    break;

            }
        }
    };

    public IdolMoviesLibraryActivityNewMainFragmentSubpage() {

    }

    /**
     * The bundle's int "type" is read in onViewCreated. If the key is absent, getInt returns 0 and
     * type becomes "0".
     */
    public static IdolMoviesLibraryActivityNewMainFragmentSubpage newInstance(Bundle bundle) {

        IdolMoviesLibraryActivityNewMainFragmentSubpage fragment = new IdolMoviesLibraryActivityNewMainFragmentSubpage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This can be called before the view exists; initData then does nothing because isPrepared is
     * false, and onViewCreated fetches later. If data has already loaded, becoming visible reloads
     * only when the broadcast set needInit.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.LOG(TAG, "是否用户可见setUserVisibleHint:" + isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;

            if (typesArr != null && typesArr.size() > 0) {
                Logger.LOG(TAG, "已初始化切换不请求数据needInit:" + needInit);
                if (needInit) {
                    initData();
                    needInit = false;
                }
            } else {
                initData();
            }

        } else {

            isVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_idol_movie_library, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The application context is used for requests, network checks and inflating the footer.
        // It is not tied to the activity.
        context = IdolApplication.getContext();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getInt("type") + "";
        }

        //注册广播接收列表切换影片科教动漫
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_movie_library_list_change");
        receiver = new FragmentReceiver();
        // Registered on the activity and unregistered in onDestroy.
        getActivity().registerReceiver(receiver, filter);

        initView(view);

        initAdapter();

        // The top-level progress text replaces the list until the first result or error arrives.
        showLoadingView(true);

        //准备完成
        isPrepared = true;
        // Fetches now only if the page is already visible; otherwise setUserVisibleHint starts the
        // fetch.
        initData();
    }

    private void initView(View view) {

        progressTextView = (TextView) view.findViewById(R.id.tv_progress);
        mEmptyView = view.findViewById(R.id.view_empty);
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        mLoadMorePb = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        mLoadMorePb.setVisibility(View.GONE);
        mListView = (PullToRefreshListView) view.findViewById(R.id.listView);

        mRlSonError = (RelativeLayout) view.findViewById(R.id.rl_son_error);
        mSonprogressTextView = (TextView) view.findViewById(R.id.tv_son_progress);
        mSonEmptyView = view.findViewById(R.id.view_son_empty);
        mRlSonError.setOnClickListener(this);

        listview = mListView.getRefreshableView();
        listview.setDivider(null);
        listview.setCacheColorHint(0);
        listview.setSelector(new ColorDrawable(0));
        // Only pulling from the top is enabled, and the pull-up callback just logs. Load-more is
        // driven entirely by onScroll.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, "下拉刷新");

                // A pull-down starts over at page 1 and clears loaded. It keeps the current sort
                // and area and does not fetch the area list again.
                initPageOne();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, "上拉加载");
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // The adapter's busy flag is true during touch scrolling and fling, and false once
                // the list is idle.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        adapter.setBusy(false);
                        break;
                    // 当滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        adapter.setBusy(true);
                        break;
                    // 当惯性滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        adapter.setBusy(true);
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                Logger.LOG(TAG, ">>>>onScroll>>>>visibleItemCount:" + visibleItemCount + "  totalItemCount:" + totalItemCount);

                if (!isPrepared || !isVisible) {
                    // 数据未准备好和不可见时不自动加载
                    return;
                }

                if (moviesArr != null) {
                    // With fewer than 6 movies held, reaching the bottom never requests another
                    // page.
                    if (moviesArr.size() < 6) {

                        return;
                    }
                }

                // True when the last row, counting any header or footer rows, is on screen. For
                // example, with totalItemCount 26 this needs lastVisiblePosition 25.
                if (view.getLastVisiblePosition() + 1 == totalItemCount) {

                    if (loaded) {
                        return;
                    }
                    if (!loading) {
                        Logger.LOG(TAG, "自动加载");
                        // loading is set before the request so that further onScroll calls during
                        // the request are ignored.
                        loading = true;
                        page++;
                        listview.addFooterView(footerView);
                        startGetMoviesListTask();
                    }
                }
            }

        });
    }

    private void initAdapter() {

        //添加事件监听
        typeChangeListener = new IdolMoviesLibraryFragmentSubpageAdapter.TypeChangeListener() {
            @Override
            public void onTypeChanged(String sortTemp, String areaTemp) {
                Logger.LOG(TAG, "分类关键词改变sort：" + sortTemp);
                Logger.LOG(TAG, "分类关键词改变area：" + areaTemp);

                //和上次分类一样不请求服务器
                if (sort.equalsIgnoreCase(sortTemp) && area.equalsIgnoreCase(areaTemp)) {
                    Logger.LOG(TAG, "和上次相同分类，不做刷新");

                } else {

                    showSonLoadingView(true);

                    sort = sortTemp;

                    // An area of "-1" keeps the current area, so only the sort order changes.
                    if (!areaTemp.equalsIgnoreCase("-1")) {

                        area = areaTemp;
                    }

                    //刷新
                    initPageOne();
                }

            }

            @Override
            public void onTypeRetry() {
                // Retries the movie list only, starting at page 1; without a network connection it
                // goes to netErrorHand instead.
                if (IdolUtil.checkNet(context)) {

                    // Retries from page 1 and clears loaded.
                    loaded = false;
                    page = 1;
                    startGetMoviesListTask();
                } else {

                    netErrorHand();
                }
            }

        };

        // The adapter gets the same list instances this fragment changes. The handler also passes
        // them again through setters before each notifyDataSetChanged.
        adapter = new IdolMoviesLibraryFragmentSubpageAdapter(context, moviesArr, areaArr, typesArr, typeChangeListener, type);
        // On older Android versions, addFooterView only works before setAdapter. Adding the footer
        // and removing it again here lets the load-more footer be added later.
        listview.addFooterView(footerView);
        listview.setAdapter(adapter);
        listview.removeFooterView(footerView);
    }

    /**
     * Always starts from the area list, so each full initialization fetches areas again before the
     * movies.
     */
    private void initData() {

        if (isPrepared && isVisible) {

            startGetAreaListTask();
        }
    }

    /**
     * Clearing loaded lets paging resume after an end-of-data or error state.
     */
    private void initPageOne() {

        loaded = false;
        page = 1;
        startGetMoviesListTask();
    }

    /**
     * Called when no network is found before a request is sent. It clears the load-more state and
     * ends any pull refresh. On a later page it steps page back and shows a toast, so the next
     * scroll asks for the same page again. On page 1 it shows the network-error view.
     */
    private void netErrorHand() {

        loading = false;

        if (listview.getFooterViewsCount() > 0) {
            listview.removeFooterView(footerView);
        }

        mListView.onRefreshComplete();

        if (page > 1) {
            page--;
            UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
        } else {
            noResultErrorHandle(false);
        }
    }

    /**
     * 显示空白页
     *
     * @param dataError 数据异常
     */
    private void showEmptyView(final View view, boolean dataError) {

        showLoadingView(false);
        view.setVisibility(View.VISIBLE);
        ImageView ivImageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
        TextView textView = (TextView) view.findViewById(R.id.tv_error_tip);
        if (dataError) {
            ivImageView.setImageResource(R.drawable.idol_access_data_error);
            textView.setText(R.string.idol_on_access_data_error);
        } else {
            ivImageView.setImageResource(R.drawable.idol_network_error);
            textView.setText(R.string.idol_on_network_error);
        }
        ivImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                showLoadingView(true);
                if (IdolUtil.checkNet(context)) {

                    loaded = false;
                    page = 1;
                    startGetAreaListTask();
                } else {

                    netErrorHand();
                }
            }
        });
    }

    /**
     * 子分类显示空白页
     *
     * @param dataError 数据异常
     */
    private void showSonEmptyView(final View view, boolean dataError) {

        showSonLoadingView(false);
        mRlSonError.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        ImageView ivImageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
        TextView textView = (TextView) view.findViewById(R.id.tv_error_tip);
        if (dataError) {
            ivImageView.setImageResource(R.drawable.ic_movie_no_data);
            textView.setText(R.string.no_result);
        } else {
            ivImageView.setImageResource(R.drawable.idol_network_error);
            textView.setText(R.string.idol_on_network_error);
        }
        ivImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mRlSonError.setVisibility(View.GONE);
                view.setVisibility(View.INVISIBLE);
                showSonLoadingView(true);
                if (IdolUtil.checkNet(context)) {

                    loaded = false;
                    page = 1;
                    startGetMoviesListTask();
                } else {

                    netErrorHand();
                }
            }
        });
    }

    /**
     * 一级分类显示加载
     *
     * @param showLoading 是否显示
     */
    private void showLoadingView(boolean showLoading) {
        if (showLoading) {
            progressTextView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.INVISIBLE);
        } else {
            progressTextView.setVisibility(View.INVISIBLE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mRlSonError is the container for both the inline progress text and the inline error view.
     * Hiding the progress also hides the whole container.
     */
    private void showSonLoadingView(boolean showLoading) {

        if (showLoading) {
            mRlSonError.setVisibility(View.VISIBLE);
            mSonEmptyView.setVisibility(View.INVISIBLE);
            mSonprogressTextView.setVisibility(View.VISIBLE);
        } else {
            mRlSonError.setVisibility(View.GONE);
            mSonprogressTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void startGetMoviesListTask() {

        // Without a network connection no request is built; the page and footer state are restored
        // at once.
        if (!IdolUtil.checkNet(context)) {

            netErrorHand();
        } else {

            // The default area "0" is sent as null.
            String areaTemp = area.equalsIgnoreCase("0") ? null : area;
            GetMoviesSortDetailRequest request = new GetMoviesSortDetailRequest.Builder(PER_PAGE_COUNT
                    , page
                    , type
                    , sort
                    , areaTemp
                    , IdolUtil.onVpnstate(context))
                    .create();
            RestHttpUtil.getInstance(context).request(request, new ResponseListener<GetHotMoviesResponse>() {
                @Override
                public void onComplete(GetHotMoviesResponse response) {

                    if (response != null) {
                        Logger.LOG(TAG, "影视response != null" + response.toString());
                        Movie[] movies = response.list;
                        ArrayList<Movie> arrayList = new ArrayList<Movie>();
                        if (movies != null && movies.length > 0) {
                            for (int i = 0; i < movies.length; i++) {
                                Movie item = movies[i];
                                arrayList.add(item);
                            }

                            Message msg = handler.obtainMessage(GET_DATA_DONE);

                            Bundle data = new Bundle();
                            data.putParcelableArrayList("data", arrayList);

                            msg.setData(data);
                            // Successful pages reach the handler 300 ms later, while failures are
                            // posted at once.
                            handler.sendMessageDelayed(msg, 300);
                        } else {
                            // A null or zero-length list is reported as a failure, just like an
                            // exception.
                            handler.sendEmptyMessage(GET_DATA_FAIL);
                        }

                    } else {
                        Logger.LOG(TAG, "response == null");
                        handler.sendEmptyMessage(GET_DATA_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {

                    Logger.LOG(TAG, "获取影片异常：" + e.toString());
                    handler.sendEmptyMessage(GET_DATA_FAIL);
                }
            });
        }
    }

    /**
     * 获取地区列表
     */
    private void startGetAreaListTask() {

        if (!IdolUtil.checkNet(context)) {

            netErrorHand();
        } else {

            String typeTemp;
            // An empty type sends a null type key instead of "area_".
            if (TextUtils.isEmpty(type)) {
                typeTemp = null;
            } else {
                typeTemp = "area_" + type;
            }


            GetMoviesAreaListRequest request = new GetMoviesAreaListRequest.Builder(typeTemp).create();

            RestHttpUtil.getInstance(context).request(request, new ResponseListener<VideoCollectionTypeResponse>() {
                @Override
                public void onComplete(VideoCollectionTypeResponse response) {

                    if (response != null) {

                        Logger.LOG(TAG, "获取地区列表:" + response.toString());

                        VideoCollectionType[] movies = response.list;
                        ArrayList<VideoCollectionType> arrayList = new ArrayList<VideoCollectionType>();
                        if (movies != null && movies.length > 0) {
                            for (int i = 0; i < movies.length; i++) {
                                VideoCollectionType item = movies[i];
                                arrayList.add(item);
                            }

                            Message msg = Message.obtain();
                            msg.what = GET_AREA_LIST_DONE;
                            Bundle data = new Bundle();
                            data.putParcelableArrayList("areaList", arrayList);
                            msg.setData(data);
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(GET_AREA_LIST_FAIL);
                        }

                    } else {

                        handler.sendEmptyMessage(GET_AREA_LIST_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {

                    Logger.LOG(TAG, "获取地区列表异常：" + e.toString());
                    handler.sendEmptyMessage(GET_AREA_LIST_FAIL);
                }
            });
        }
    }

    /**
     * 无结果处理
     *
     * @param dataError 是否数据异常引起的
     */
    private void noResultErrorHandle(boolean dataError) {

        if (typesArr != null && typesArr.size() > 0) {

            if (dataError) {

                listExchangeError(3);
            } else {

                listExchangeError(2);
            }
            showSonEmptyView(mSonEmptyView, dataError);

        } else {
            Logger.LOG(TAG, "showEmptyView");
            showEmptyView(mEmptyView, dataError);
        }

        loaded = true;
    }


    /**
     * @param errorStatus 3数据异常或没有结果，2网络不给力，页面下方有二级目录
     */
    private void listExchangeError(int errorStatus) {

        if (typesArr != null && typesArr.size() > 0) {

            typesArr.clear();
        }

        if (moviesArr != null && moviesArr.size() > 0) {

            moviesArr.clear();
        }

        typesArr.add(0);

        adapter.setMovieArr(moviesArr);
        adapter.setTypesArr(typesArr);

        adapter.setmErrorState(errorStatus);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters through the application context. Any exception from unregisterReceiver is
        // caught and ignored.
        super.onDestroy();
        try {
            if (receiver != null) {

                IdolApplication.getContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Clicks on mRlSonError land here and do nothing; retries come only from the error image's own
     * listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void refresh() {
        if(mListView != null){
            mListView.setRefreshing();
        }
    }

    /**
     * Acts only after onViewCreated has run and only on broadcasts whose "type" equals this
     * fragment's type, ignoring case. It stores the new area and sets needInit without fetching;
     * the reload comes on the next setUserVisibleHint(true).
     */
    class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("idol_movie_library_list_change")) {

                //已初始化展示
                if (isPrepared) {

                    String typeTemp = intent.getStringExtra("type");
                    String areaTemp = intent.getStringExtra("area");

                    //同一个标签类型
                    if (type.equalsIgnoreCase(typeTemp)) {

                        Logger.LOG(TAG, "列表类型切换typeTemp: " + typeTemp);
                        Logger.LOG(TAG, "列表类型切换area: " + areaTemp);

                        //和上次相同地区，不做刷新
                        if (area.equalsIgnoreCase(areaTemp)) {

                            Logger.LOG(TAG, "和上次相同地区，不做刷新");
                            return;
                        }

                        area = areaTemp;
                        needInit = true;
                    }
                }
            }

        }
    }

}
