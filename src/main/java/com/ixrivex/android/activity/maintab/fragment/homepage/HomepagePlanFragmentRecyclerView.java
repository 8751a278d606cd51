/*
 * Shows one star's paged list of plan items in a RecyclerView inside a lazily loaded tab fragment.
 * It switches between the list, a loading animation, a network-error layout and a content-error
 * layout. initData first shows any cached first page, then startGetPlanList requests page 1;
 * load-more requests later pages, and each response goes through onNext into dealResponse, which
 * replaces or appends adapter data. The flags isPrepared, isInited and isRefreshing decide when
 * loading may start and block overlapping requests. finishCreateView must build the adapter and
 * views before initData runs, because initData uses both.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomeagePlanFragmentSharedPreference;
import com.ixrivex.android.apis.IdolNewsPlanListResponse;
import com.ixrivex.android.apis.bean.IdolNewsPlanItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class HomepagePlanFragmentRecyclerView extends BaseLazyFragment {

    /**
     * Delay in milliseconds before showPullRefreshResult hides the result banner again.
     */
    private static final int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME = 2000;

    private final static String TAG = HomepagePlanFragmentRecyclerView.class.getSimpleName();
    private Context context = null;

    private BaseQuickAdapter<IdolNewsPlanItem, BaseViewHolder> adapter;
    private HomepageRefreshProgressListener homepageRefreshProgressListener;
    /**
     * Page number starting at 1. initData and refreshData reset it, load-more increments it before
     * each request, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Page size sent to the server as "count".
     */
    private int count = 10;
    /**
     * Timestamp string sent as "lastSearch". initData reads it from the dot cache, and each
     * successful first-page response replaces it with the current time in milliseconds.
     */
    private String lastSearch = null;

    RecyclerView mRecyclerView;
    /**
     * 数据内容加载错误显示布局
     */
    LinearLayout mViewErrorNetwork;

    ImageView networkErrorImageView;

    TextView networkErrorTextView;

    TextView networkErrorRetryTextView;

    LinearLayout networkErrorLinearLayout;

    LinearLayout mViewErrorcontent;

    ImageView contentErrorImageView;

    TextView contentErrorTextView;

    LinearLayout conentErrorLinearLayout;


    /**
     * 加载过程显示布局
     */
    LinearLayout mViewLoad;

    ImageView loadImageView;


    LinearLayout loadLinearLayout;

    /**
     * 刷新头加载结果显示布局
     */
    LinearLayout mViewRefreshResult;

    RelativeLayout refreshResultRelativeLayout;

    TextView refreshResultTextView;


    NestedScrollView scrollview;


    private RefreshHeader mRefreshHeader;

    /**
     * Handle of the most recent request, kept so update can cancel it when the selected star
     * changes.
     */
    private Subscription subscription;

    /**
     * 本次刷新更新的消息数
     */
    private int update_count = 0;

    private float density;

    private int deviceWidth;

    private int deviceHeight;

    /**
     * Becomes true once finishCreateView has built the list; onVisible does not load data before
     * that.
     */
    private boolean isPrepared;

    /**
     * Becomes true when initData runs. update resets it to false when this tab is not the visible
     * first tab, so the next onVisible reloads the data.
     */
    private boolean isInited;

    private AnimationDrawable animationDrawable;
    /**
     * 首页选择明星信息
     */
    private StarInfoListItem starInfoListItem;


    /**
     * True from the start of startGetPlanList until onNext, onError or onCompleted runs;
     * refreshData does nothing while it is set.
     */
    private boolean isRefreshing = false;

    private String type;

    private int position;

    /**
     * Star id used in request parameters and as the key for the list cache and the dot cache.
     */
    private int starid;

    /**
     * Set only inside update when the star's sid differs, and cleared again at once after it is
     * acted on.
     */
    private boolean starchange;


    /**
     * When update receives true here, it does not call initData.
     */
    private boolean updateFromcache;

    /**
     * True when initData found a cached list. A failed or empty first page then keeps showing that
     * list instead of the content-error layout.
     */
    private boolean cached;

    /**
     * The Bundle must carry the keys read in onCreate: starInfoListItem, starid, position and
     * type.
     */
    public static HomepagePlanFragmentRecyclerView newInstance(Bundle extras) {
        HomepagePlanFragmentRecyclerView fragment = new HomepagePlanFragmentRecyclerView();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate++++++>>>>");
        Bundle arguments = getArguments();
        // The Bundle needs the app class loader so the parcelable StarInfoListItem can be
        // unparcelled.
        arguments.setClassLoader(getClass().getClassLoader());
        starInfoListItem = arguments.getParcelable("starInfoListItem");
        starid = arguments.getInt("starid");

        position = arguments.getInt("position");
        type = arguments.getString("type");
        setType(type);

        // The application context is kept so that toasts and cache access do not hold on to the
        // activity.
        context = getActivity().getApplicationContext();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
    }

    @Override
    public int getLayoutResId() {
        Logger.LOG(TAG, ">>>>++++++getLayoutResId++++++>>>>");
        return R.layout.fragment_tab_homepage_recyclerview;
    }

    @Override
    protected void onVisible() {
        Logs.i("onVisible");
        Logs.i("onVisible isprepared==" + isPrepared);
        Logs.i("onVisible isInited==" + isInited);
        Logs.i("onVisible isAdded()==" + isAdded());
        Logs.i("onVisible isDetached()==" + isDetached());
        // The first time the tab becomes visible after its view exists, a full load runs.
        if (isPrepared && !isInited && isAdded()) {
            initData();
        }
        // When data is already loaded, the list is refreshed only if the dot cache reports a count
        // above zero for starid. Passing pullTorefresh true scrolls to the top and shows the
        // header, and the result text then appears in that header.
        if (isInited && isAdded()) {
            //检测二级点是否有数据，有则刷新数据
            int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext(), starid, "7");
            Logs.i("onVisible currentTypeNum==" + currentTypeNum);
            if (currentTypeNum > 0) {
                refreshData(null, true);
            }
        }
    }

    @Override
    public void finishCreateView(View contentView, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++finishCreateView++++++>>>>");
        // Binds each included layout container so its child views can be reached.
        ButterKnife.bind(R.layout.layout_refresh_header_load_result, mViewRefreshResult);
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);
        // Tapping either error layout restarts the loading animation and runs the whole initData
        // sequence again.
        mViewErrorNetwork.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        initLoadView();
                        initData();
                    }
                }
        );
        mViewErrorcontent.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        initLoadView();
                        initData();
                    }
                }
        );
        // The adapter must exist before isPrepared becomes true, because onVisible may call
        // initData right afterwards.
        initRecyclerView();
        isPrepared = true;
        // Only the tab at position 0 loads right away; the other tabs wait for onVisible.
        if (!isInited && position == 0) {
            initData();
        }
    }

    @Override
    public void update(Bundle data) {
        data.setClassLoader(getClass().getClassLoader());
        Logs.i("深度策划数据更新 ：" + position);
        Logs.i("深度策划数据更新 isDetached()：" + isDetached());
        Logs.i("深度策划数据更新 isAdded()：" + isAdded());
        Logs.i("深度策划数据更新 getUserVisibleHint()()：" + getUserVisibleHint());
        Logs.i("深度策划数据更新 isPrepared：" + isPrepared);
        Logs.i("深度策划数据更新 inited：" + isInited);
        // Returns early only when the fragment is neither added nor detached.
        if (!isAdded() && !isDetached()) {
            return;
        }
        if (data != null) {
            updateFromcache = data.getBoolean("updateFromcache");
            StarInfoListItem starInfoListItemTemp = data.getParcelable("starInfoListItem");
            int starid = data.getInt("starid");

            position = data.getInt("position");


            // A star change is detected only when the old and new items are both present and their
            // sid values differ.
            if (starInfoListItem != null && starInfoListItemTemp != null && starInfoListItemTemp.getSid() != starInfoListItem.getSid()) {
                starchange = true;
            }

            starInfoListItem = starInfoListItemTemp;
            this.starid = starid;
            if (starchange) {
                starchange = false;
                // Hides every layout and cancels the in-flight request, so that the previous
                // star's response cannot fill the list. The header is hidden here because onNext
                // will no longer run to hide it.
                initcontentViewEmpty();
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    hideRefreshHeader();
                    Logs.i("深度策划数据更新 取消上个请求的回调订阅");
                }
            }
            Logs.i("深度策划数据更新 updateFromcache：" + updateFromcache);
            Logs.i("深度策划数据更新 所属明星：" + starInfoListItemTemp.getName());
            // Reloads at once only for the visible first tab when the update is not from cache.
            // Otherwise clearing isInited makes the next onVisible reload.
            if (isAdded() && getUserVisibleHint() && position == 0) {
                if (!updateFromcache) {
                    Logs.i("深度策划数据更新 满足条件 ");
                    initData();
                }
            } else {
                isInited = false;
                Logs.i("深度策划数据更新 不满足条件 ");
            }
        }
    }

    public void initData() {
        isInited = true;
        cached = false;
        page = 1;
        // The cached list is stored under the star id as a string; a null result means nothing has
        // been cached for that star.
        ArrayList<IdolNewsPlanItem> dataItemList = HomeagePlanFragmentSharedPreference.getInstance().getdataItemArrayList(context,starid + "");
        lastSearch = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(starid, "7");
        initcontentView();
        // The adapter is emptied first, so items from a previous star are not left on screen while
        // the new data loads.
        adapter.setNewData(new ArrayList<IdolNewsPlanItem>());
        if (dataItemList != null) {
            Logs.i("有缓存数据");
            cached = true;
            // page is 1 at this point, so dealResponse replaces the adapter data with the cached
            // list.
            dealResponse(dataItemList);
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetPlanList(false, page);
            } else {
                // When offline with a cache, the cached list stays on screen and only a toast is
                // shown.
                UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
            }
        } else {
            Logs.i("无缓存数据");
            cached = false;
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetPlanList(false, page);
            } else {
                // When offline with no cache, the network-error layout is shown instead of the
                // list.
                initErrornetworkView();
            }
        }
    }

    /***
     * 刷新数据
     */
    @Override
    public boolean refreshData(HomepageRefreshProgressListener listener, boolean pullTorefresh) {
        // The listener is kept for later calls. The return value is true only when a request is
        // already running; in every other case it is false, whether or not a new request starts.
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener++++++>>>>");
        if (isRefreshing) {
            return isRefreshing;
        }
        if (mRecyclerView != null && pullTorefresh) {
            mRecyclerView.scrollToPosition(0);
        }
        if (listener != null) {
            homepageRefreshProgressListener = listener;
        }
        if (IdolUtil.checkNet(getContext())) {
            page = 1;
            if (mRefreshHeader != null && pullTorefresh) {
                showRefreshHeader();
            }
            // The flag is inverted on purpose. A pull-to-refresh call (true) passes false here, so
            // dealResultToast writes the result into the header. A call with false passes true
            // here, which shows the banner and notifies the listener.
            startGetPlanList(!pullTorefresh, page);
        } else {
            UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
        }
        return false;
    }

    /***
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // A single header view is created here and reused for every show and hide.
        mRefreshHeader = new RefreshHeader(getContext());
        mRecyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new BaseQuickAdapter<IdolNewsPlanItem, BaseViewHolder>(R.layout.main_fragment_tab_found_idol_plan_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, IdolNewsPlanItem item) {
                setItemData(helper, item);
            }
        };
        IdolLoadMoreView loadMoreView = new IdolLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request. If the load fails, onError puts it
                // back, so the next scroll retries the same page.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (IdolUtil.checkNet(IdolApplication.getContext())) {
                            page++;
                            startGetPlanList(false, page);
                        } else {
                            // When offline, load-more is ended with the end view hidden and a
                            // toast is shown; page stays unchanged.
                            adapter.loadMoreEnd(true);
                            UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                        }
                    }
                });
            }

        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Binds one row. Both the click handler and the image depend on the item's URLs being
     * non-empty and not the literal string "null".
     */
    private void setItemData(BaseViewHolder helper, final IdolNewsPlanItem item) {
        // 标记 logstate
        if (item != null) {
            // Changes the shared item object itself, marking a logstate of 0 as 1 once the row has
            // been bound.
            if (item.getFeedLogstate() == 0) {
                item.setFeedLogstate(1);
            }
        }
        helper.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks only act when a usable web URL exists. The advert id and the item id are
                // passed along for the jump, and the click is counted with starid.
                if (item != null && item.getWeb_url() != null && !item.getWeb_url().equalsIgnoreCase("") && !item.getWeb_url().equalsIgnoreCase("null")) {
                    IdolUtil.getInstance(context).adJump(getActivity(), item.getWeb_url(), item.getAdv_id(), item.get_id());
                    PublicMethod.commonCount("click_deep_scheme", "starid", starid + "");
                    MobclickAgent.onEvent(context, "idol_homepage_plan");
                }
            }
        });
        if (item != null && item.getImg_url() != null && !item.getImg_url().equalsIgnoreCase("") && !item.getImg_url().equalsIgnoreCase("null")) {
            String image_url = item.getImg_url();
            if (image_url != null && !image_url.equalsIgnoreCase("") && !image_url.equalsIgnoreCase("null")) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), image_url, (ImageView) helper.getView(R.id.imgv_item));
            }
        }

    }

    /**
     * On page 1 the adapter data is replaced; on later pages it is appended. For example, page 2
     * with 10 items after a first page of 10 leaves 20 rows. Either way the list layout is shown.
     */
    private void dealResponse(List<IdolNewsPlanItem> datas) {
        Logs.i("deal response page = " + page + " datas.size() = " + datas.size());
        if (page == 1) {
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
            adapter.notifyDataSetChanged();
        }
        initcontentView();
    }

    /**
     * The header is added as an adapter header view, so it scrolls as the first row of the list.
     */
    private void showRefreshHeader() {
        mRecyclerView.getItemAnimator().setAddDuration(200);
        adapter.setHeaderView(mRefreshHeader);
        mRefreshHeader.showLoading();
    }


    /**
     * Removal waits 1800 ms so the text set by loadingFinish stays readable before the header
     * disappears.
     */
    private void hideRefreshHeader() {
        mRefreshHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.getItemAnimator().setRemoveDuration(200);
                adapter.removeHeaderView(mRefreshHeader);
                adapter.notifyDataSetChanged();
            }
        }, 1800L);
    }


    private void showPullRefreshResult() {
        // The listener is told the refresh has finished even when no banner is shown.
        if (homepageRefreshProgressListener != null) {
            homepageRefreshProgressListener.refreshFinish(false);
        }
        // The banner appears only when the server reported updated items; with zero it stays
        // hidden.
        if (update_count > 0) {
            refreshResultTextView.setText("爱豆为您更新了" + update_count + "条消息");
            mViewRefreshResult.setVisibility(View.VISIBLE);
            refreshResultRelativeLayout.setVisibility(View.VISIBLE);
            refreshResultTextView.setVisibility(View.VISIBLE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewRefreshResult.setVisibility(View.GONE);
                }
            }, REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME);
        } else {
            Logs.i("下拉刷新无新消息 无需提示");
        }
    }

    /**
     * 获取深度策划列表
     *
     * @param pullTorefresh
     * @param page
     */
    private void startGetPlanList(final boolean pullTorefresh, final int page) {
        // Set before the request is built. The Observer callbacks clear it, which lets the next
        // refreshData call through.
        isRefreshing = true;

        Map<String, Object> map = new HashMap<>();
        map.put("starid", starid);
        map.put("page", page);
        map.put("count", count);
        // lastSearch is sent only when it is non-empty.
        if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
            map.put("lastSearch", lastSearch);
        }
        if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
            Logger.LOG("MainFragment", ">>>>>>++++++>>>>>>+++获取深度策划列表数据 lastSearch ==" + lastSearch + "；starid==" + starid);
            if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                Logger.LOG("MainFragment", ">>>>+++>>>>>>++++>>>获取深度策划列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)) + "；starid==" + starid);
            }
        }
        ApiService iService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable observable = iService.getPlanList("https://data.example/api_mobile.php?action=get_deep_scheme_list", map);

        // The subscription is stored so update can cancel it before the response arrives.
        subscription = IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolNewsPlanListResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("onCompleted");
                isRefreshing = false;
            }

            @Override
            public void onError(Throwable e) {

                Logs.i("新闻列表onError: " + e.toString());
                isRefreshing = false;
                // A failed first page shows the content-error layout only when there is no cache,
                // and still reports the result.
                if (page <= 1) {
                    if (!cached) {
                        initErrorcontentView();
                    }
                    dealResultToast(pullTorefresh);
                } else {
                    // The parameter page hides the field, so the field is set through the outer
                    // instance. For example, a failed page 3 sets the field back to 2, and the
                    // next load-more asks for page 3 again.
                    HomepagePlanFragmentRecyclerView.this.page = page - 1;
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onNext(IdolNewsPlanListResponse idolNewsPlanListResponse) {
                Logs.i("获取新闻列表onNext pullTorefresh = " + pullTorefresh);
                isRefreshing = false;
                //获取明细列表
                if (page == 1) {
                    IdolNewsPlanItem[] myidollistinfoitem = idolNewsPlanListResponse.list;
                    // The timestamp is recorded before the list is checked, so even an empty first
                    // page moves lastSearch forward in the dot cache.
                    lastSearch = System.currentTimeMillis() + "";
                    update_count = idolNewsPlanListResponse.update_count;

                    if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                        Long.parseLong(lastSearch);
                    }

                    IdolUtilstatistical.initIdolHomepagenew(starInfoListItem, Integer.parseInt("7"));
                    //记录本次请求的lastSearch
                    HomePageDotCache.updateSecondaryDotCacheLastSearch(starid, "7", lastSearch);

                    if (myidollistinfoitem != null && myidollistinfoitem.length > 0) {
                        List<IdolNewsPlanItem> datas = new ArrayList<>();
                        for (int i = 0; i < myidollistinfoitem.length; i++) {
                            datas.add(myidollistinfoitem[i]);
                        }
                        // Only a non-empty first page is written to the cache, so an empty
                        // response leaves the previous cache in place.
                        HomeagePlanFragmentSharedPreference.getInstance().setdataItemArrayList(IdolApplication.getContext(), datas, starid + "");
                        /**
                         * 刷新成功后提示结果
                         */
                        dealResultToast(pullTorefresh);
                        // Any page with fewer than 6 items ends load-more. With count 10, a page
                        // of 4 items ends it, while a page of 7 still allows another request.
                        if (myidollistinfoitem != null && myidollistinfoitem.length < 6) {
                            Logger.LOG(TAG, ">>>>++++++已加载完全部数据>>>>");
                            adapter.loadMoreEnd();
                        }
                        dealResponse(datas);

                    } else {
                        if (!cached) {
                            initErrorcontentView();
                        }
                        dealResultToast(pullTorefresh);
                    }
                } else {
                    // Pages after the first are shown but never written to the cache.
                    IdolNewsPlanItem[] myidollistinfoitem = idolNewsPlanListResponse.list;
                    Logs.i("加载更多 page = " + page);
                    Logs.i("加载更多 数据大小 = " + (myidollistinfoitem == null ? 0 : myidollistinfoitem.length));

                    if (myidollistinfoitem != null && myidollistinfoitem.length > 0) {

                        if (myidollistinfoitem != null && myidollistinfoitem.length < 6) {
                            Logger.LOG(TAG, ">>>>++++++已加载完全部数据>>>>");
                            adapter.loadMoreEnd();
                        }
                        List<IdolNewsPlanItem> datas = new ArrayList<>();
                        for (int i = 0; i < myidollistinfoitem.length; i++) {
                            datas.add(myidollistinfoitem[i]);
                        }
                        adapter.loadMoreComplete();
                        dealResponse(datas);
                    } else {
                        // An empty later page ends load-more without rolling back page.
                        adapter.loadMoreEnd();
                    }
                }

            }
        });
    }

    /**
     * A true flag shows the banner. A false flag writes the result into the refresh header and
     * then removes the header after a delay.
     */
    private void dealResultToast(boolean pullTorefresh) {
        //下拉刷新时显示刷新结果提示，否则在刷新头显示结果
        if (pullTorefresh) {
            showPullRefreshResult();
        } else {
            if (mRefreshHeader != null ) {

                if (update_count > 0) {
                    mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                } else {
                   // The isAdded check comes before getResources, because that call throws when
                   // the fragment is not attached to an activity.
                   if (isAdded()) {
                        mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                    }
                }
                hideRefreshHeader();
            }

        }
    }

    /***
     *隐藏所有子布局只显示列表
     */
    private void initcontentView() {
        // Each of the five layout methods sets all five containers, so calling any one fully
        // defines which state is visible.
        Logger.LOG(TAG, ">>>>++++++initcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

    private void initcontentViewEmpty() {
        // Hides everything, including the list, until new data for the changed star arrives.
        Logger.LOG(TAG, ">>>>++++++initcontentViewEmpty++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * 加载头隐藏 只显示加载动画布局
     */
    private void initLoadView() {
        Logger.LOG(TAG, ">>>>++++++initLoadView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.VISIBLE);
        //初始化加载动画
        loadImageView.setVisibility(View.VISIBLE);
        // The animation is stopped first because start has no effect on an AnimationDrawable that
        // is already running; this makes it restart from the first frame.
        animationDrawable = (AnimationDrawable) loadImageView.getBackground();
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }
    }

    /**
     * 数据内容加载错误显示布局
     */
    private void initErrorcontentView() {
        // Used when the first page fails or comes back empty and there is no cache to fall back
        // on.
        Logger.LOG(TAG, ">>>>++++++initErrorcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewLoad.setVisibility(View.GONE);
    }

    /***
     * 初始化网络错误加载view
     */
    private void initErrornetworkView() {
        // Used only by initData when there is no network and no cached list.
        Logger.LOG(TAG, ">>>>++++++initErrornetworkView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

}
