/*
 * Shows a star's photo collections in a two-column grid, first from a per-star cache and then from
 * a paged network request. The lifecycle hooks onCreate, finishCreateView, onVisible and update
 * decide when initData runs. initData resets to page 1, shows any cached list and calls
 * startGetPhotosList. That request's observer either replaces the list (page 1, which also saves
 * the cache and a lastSearch timestamp) or appends a load-more page. The shared fields page,
 * cached, isRefreshing and update_count link each request to how its result is shown, and the
 * init*View helpers switch between the list, loading, network-error and content-error views.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomepagePhotoParamSharedPreference;
import com.ixrivex.android.apis.StarPlanPhotoListResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanPhoto;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class HomepagePhotoFragmentRecyclerView extends BaseLazyFragment {
    private static final String TAG = "HomepagePhotoFragmentRecyclerView";
    LinearLayout mViewRefreshResult;
    LinearLayout mViewErrorNetwork;
    LinearLayout mViewErrorcontent;
    LinearLayout mViewLoad;

    /**
     * One-based page index sent with each request; 1 means the response replaces the list, any
     * higher value means it is appended.
     */
    private int page = 1;

    /**
     * Millisecond timestamp string, read from the dot cache in initData and sent as "lastSearch"
     * only when non-empty; reset to the current time after every page-1 response.
     */
    private String lastSearch = null;

    /**
     * Count taken from the latest page-1 response; a value above zero is shown in the refresh
     * header or the pull-refresh banner.
     */
    private int update_count;

    /**
     * True when initData found a cached list; a page-1 error or empty response then keeps that
     * list instead of showing the content-error view.
     */
    private boolean cached;
    private RefreshHeader mRefreshHeader;
    private BaseQuickAdapter<StarPlanPhoto, BaseViewHolder> adapter;
    private Context context;

    private StarInfoListItem starInfoListItem;

    private String type;
    private int starid;
    private int position;
    /**
     * Set once finishCreateView has built the views and adapter, so initData may touch them.
     */
    private boolean isPrepared;
    /**
     * Set by initData and cleared by update when this tab is not the visible first one, so the
     * next onVisible reloads.
     */
    private boolean isInited;
    private boolean loadFinish;
    /**
     * Latest request; update unsubscribes it when the star changes so a response for the old star
     * is dropped.
     */
    private Subscription subscription;
    /**
     * True from the start of startGetPhotosList until onNext, onError or onCompleted; refreshData
     * uses it to refuse overlapping requests.
     */
    private boolean isRefreshing;
    private HomepageRefreshProgressListener homepageRefreshProgressListener;
    private boolean starchange;
    private boolean updateFromcache;

    private AnimationDrawable animationDrawable;

    /**
     * How long, in milliseconds, the pull-refresh result banner stays visible (2 * 1000 = 2000
     * ms).
     */
    private static final int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME = 2 * 1000;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    @BindView(R.id.loadImageView)
    ImageView loadImageView;
    @BindView(R.id.loadLinearLayout)
    LinearLayout loadLinearLayout;
    @BindView(R.id.conentErrorImageView)
    ImageView contentErrorImageView;
    @BindView(R.id.conentErrorLinearLayout)
    LinearLayout conentErrorLinearLayout;
    @BindView(R.id.networkErrorImageView)
    ImageView networkErrorImageView;
    @BindView(R.id.networkErrorLinearLayout)
    LinearLayout networkErrorLinearLayout;
    @BindView(R.id.networkErrorTextView)
    TextView networkErrorTextView;
    @BindView(R.id.networkErrorRetryTextView)
    TextView networkErrorRetryTextView;

    @BindView(R.id.refreshResultRelativeLayout)
    RelativeLayout refreshResultRelativeLayout;
    @BindView(R.id.refreshResultTextView)
    TextView refreshResultTextView;
    @BindView(R.id.contentErrorTextView)
    TextView contentErrorTextView;

    public static HomepagePhotoFragmentRecyclerView newInstance(Bundle args) {
        final HomepagePhotoFragmentRecyclerView fragment = new HomepagePhotoFragmentRecyclerView();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments must be non-null here, so the fragment has to be built through newInstance with
     * a Bundle. The class loader is set before getParcelable so the StarInfoListItem can be
     * unmarshalled. The application context is kept so it outlives the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate++++++>>>>");
        Bundle args = getArguments();
        args.setClassLoader(getClass().getClassLoader());
        starInfoListItem = args.getParcelable("starInfoListItem");
        starid = args.getInt("starid");
        position = args.getInt("position");
        type = args.getString("type");
        setType(type);
        context = getActivity().getApplicationContext();
    }

    @Override
    public int getLayoutResId() {
        Logger.LOG(TAG, ">>>>++++++getLayoutResId++++++>>>>");
        return R.layout.fragment_tab_homepage_recyclerview;
    }

    /**
     * Handles two cases. On the first visible pass after the views are ready, initData runs. Once
     * initialised, a positive dot-cache count for type key "4" triggers refreshData(null, true),
     * which scrolls to the top and shows the header. Because startGetPhotosList then receives
     * false, the result is reported in the header rather than the banner.
     */
    @Override
    protected void onVisible() {
        Logs.i("onVisible");
        Logs.i("onVisible isprepared==" + isPrepared);
        Logs.i("onVisible isInited==" + isInited);
        if (isPrepared && !isInited && isAdded()) {
            initData();
        }
        if (isInited && isAdded()) {
            int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext(), starid, "4");
            Logs.i("onVisible currentTypeNum==" + currentTypeNum);
            if (currentTypeNum > 0) {
                refreshData(null, true);
            }
        }
    }


    /**
     * Both error views retry the same way: show the loading view, then run initData again.
     * isPrepared is set only after initRecyclerView because initData needs the adapter. Only the
     * tab at position 0 loads at once; the others wait for onVisible.
     */
    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++finishCreateView++++++>>>>");
        ButterKnife.bind(R.layout.layout_refresh_header_load_result, mViewRefreshResult);
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);
        mViewErrorNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoadView();
                initData();
            }
        });
        mViewErrorcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoadView();
                initData();
            }
        });
        initRecyclerView();
        isPrepared = true;
        if (!isInited && position == 0) {
            initData();
        }
    }

    /**
     * Takes new star arguments. A star change counts only when both the old and new items are
     * non-null and their sids differ. On a change it hides everything and cancels the running
     * request before the header is removed. A reload happens only when the fragment is added,
     * visible, at position 0 and updateFromcache is false. Otherwise isInited is cleared so
     * onVisible reloads later.
     */
    @Override
    public void update(Bundle data) {
        data.setClassLoader(getClass().getClassLoader());
        Logs.i("图集数据更新 ：" + position);
        Logs.i("图集数据更新 isPrepared：" + isPrepared);
        Logs.i("图集数据更新 isInited：" + isInited);
        Logs.i("图集数据更新 getUserVisibleHint()：" + getUserVisibleHint());
        if (!isAdded() && !isDetached()) {
            return;
        }
        if (data != null) {
            updateFromcache = data.getBoolean("updateFromcache");
            final StarInfoListItem starInfoListItem_from = data.getParcelable("starInfoListItem");
            int starid_from = data.getInt("starid");
            position = data.getInt("position");
            if (starInfoListItem != null && starInfoListItem_from != null && starInfoListItem_from.getSid() != starInfoListItem.getSid()) {
                starchange = true;
            }
            starInfoListItem = starInfoListItem_from;
            starid = starid_from;
            if (starchange) {
                starchange = false;
                initcontentViewEmpty();
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    hideRefreshHeader();
                    Logs.i("图集数据更新 取消上个请求的回调订阅");
                }
            }
            Logs.i("图集数据更新 updateFromcache：" + updateFromcache);
            Logs.i("图集数据更新 所属明星：" + starInfoListItem_from.getName());
            if (isAdded() && getUserVisibleHint() && position == 0) {
                if (!updateFromcache) {
                    Logs.i("图集数据更新 满足条件 ");
                    initData();
                }
            } else {
                isInited = false;
                Logs.i("图集数据更新 不满足条件 ");
            }
        }
    }

    /**
     * Page 1 swaps in the whole list and later pages append. Either way the list view is made
     * visible, which also clears any loading or error view.
     */
    private void dealResponse(ArrayList<StarPlanPhoto> datas) {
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
     * The order of the reset matters. The adapter is emptied before the cached list is shown, so
     * items from a previous star never stay on screen. With a cache and a network, the cached
     * items are shown and a refresh runs over them. With a cache and no network, only a toast
     * appears and the cache stays. Without a cache and without a network, the network-error view
     * replaces the list.
     */
    public void initData() {
        isInited = true;
        cached = false;
        page = 1;
        // The cache is keyed by the star id as a string, e.g. starid 42 reads entry "42".
        ArrayList<StarPlanPhoto> starHomeTaskItems = HomepagePhotoParamSharedPreference.getInstance().getdataItemArrayList(context, starid + "");
        lastSearch = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(starid, "4");
        initcontentView();
        adapter.setNewData(new ArrayList<StarPlanPhoto>());
        if (starHomeTaskItems != null) {
            Logs.i("有缓存数据");
            cached = true;
            dealResponse(starHomeTaskItems);

            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetPhotosList(false);
            } else {
                UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
            }
        } else {
            Logs.i("无缓存数据");
            cached = false;
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetPhotosList(false);
            } else {
                initErrornetworkView();
            }
        }
    }

    /**
     * Returns true only when a request is already running. Otherwise it returns false, whether or
     * not a request was started. A null listener keeps the one stored earlier. The flag is passed
     * inverted: refreshData(l, false) calls startGetPhotosList(true), which reports through
     * showPullRefreshResult and the listener. refreshData(l, true) scrolls to the top, shows the
     * header and reports through the header.
     */
    @Override
    public boolean refreshData(HomepageRefreshProgressListener listener, boolean pullTorefresh) {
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
            startGetPhotosList(!pullTorefresh);
        } else {
            UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
        }

        return false;
    }


    /**
     * Sets up a two-column grid with spacing from grid_space_5dp. Each cell is bound by
     * setItemData, and scrolling to the end triggers the load-more listener below.
     */
    private void initRecyclerView() {
        mRefreshHeader = new RefreshHeader(getContext());
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.grid_space_5dp);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        adapter = new BaseQuickAdapter<StarPlanPhoto, BaseViewHolder>(R.layout.main_fragment_tab_found_photo_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, StarPlanPhoto item) {
                setItemData(helper, item);
            }
        };
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the page bump and request until after the current RecyclerView
                // pass instead of running them inside the adapter's callback. A failed request
                // rolls page back.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (IdolUtil.checkNet(IdolApplication.getContext())) {
                            page++;
                            startGetPhotosList(false);
                        } else {
                            // With no network the page is left unchanged and load-more is ended,
                            // so no further page is requested from this scroll.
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
     * Binds the title, the total count as text, and the cover thumbnail. A tap routes by item
     * type: 1 and 2 open different list activities with the same arguments, and any other type is
     * only logged.
     */
    private void setItemData(BaseViewHolder helper, StarPlanPhoto item) {
        helper.setText(R.id.tv_title, item.getAction());
        helper.setText(R.id.tv_num, item.getAllcount() + "");
        Logs.i("position = " + helper.getLayoutPosition());
        Logs.i("title = " + item.getAction());
        GlideManager.loadCommonImg(IdolApplication.getContext(), item.getImage().getImg_url().getThumbnail_pic(), helper.getView(R.id.iv_cover));
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = item.getType();
                if (type == 1) {
                    JumpUtil.jump2StarStrokePhotoListActivity(starid, starInfoListItem, item.getAction(), item.get_id(), "from_main_found_photo");
                } else if (type == 2) {
                    JumpUtil.Jump2StarPhotoAlbumListActivity(starid, starInfoListItem, item.getAction(), item.get_id(), "from_main_found_photo");
                } else {
                    Logger.LOG(TAG, ">>>>++++++error>>>>");
                }
            }
        });
    }

    /**
     * Inserts the refresh header as the adapter's header view with a 200 ms add animation, then
     * starts its loading state.
     */
    private void showRefreshHeader() {
        mRecyclerView.getItemAnimator().setAddDuration(200);
        adapter.setHeaderView(mRefreshHeader);
        mRefreshHeader.showLoading();
    }

    /**
     * The 1800 ms delay keeps the message set by loadingFinish readable before the header is
     * removed. notifyDataSetChanged follows so the grid redraws without the header.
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

    /**
     * Tells any stored listener that the refresh finished, even when nothing new arrived. The
     * banner appears only for update_count > 0, e.g. 3 updates shows the count 3 and hides after
     * 2000 ms.
     */
    private void showPullRefreshResult() {
        if (homepageRefreshProgressListener != null) {
            homepageRefreshProgressListener.refreshFinish(false);
        }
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
     * A pull refresh reports through the banner, and every other refresh reports through the
     * header. With update_count 0 and the fragment no longer added, the header message is skipped
     * because getResources cannot be used on a detached fragment. The header is still scheduled
     * for removal.
     */
    private void dealResultToast(boolean pullTorefresh) {
        if (pullTorefresh) {
            showPullRefreshResult();
        } else if (mRefreshHeader != null) {
            if (update_count > 0) {
                mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
            } else if (!isAdded()) {
            } else {
                mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
            }
            hideRefreshHeader();
        }
    }

    /**
     * Request parameters are the sid from starInfoListItem (not the starid field), the current
     * page, and lastSearch when it is non-empty. starInfoListItem must be non-null here.
     * isRefreshing is raised before the call and cleared by the first callback to arrive.
     */
    private void startGetPhotosList(final boolean pullTorefresh) {
        isRefreshing = true;
        Map<String, Object> maps = new HashMap<>();
        maps.put("starid", starInfoListItem.getSid());
        maps.put("page", page);
        if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
            maps.put("lastSearch", lastSearch);
        }
        if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
            Logger.LOG("MainFragment", ">>>>>>++++++>>>>>>+++获取图片列表数据 lastSearch ==" + lastSearch + "；starid==" + starid);
            if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                // Only runs in the debug dot-refresh mode; parsing assumes lastSearch holds a
                // decimal number.
                Logger.LOG("MainFragment", ">>>>+++>>>>>>++++>>>获取图片列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)) + "；starid==" + starid);
            }
        }
        Observable<StarPlanPhotoListResponse> call = RetrofitUtil.getRetrofit().create(ApiService.class).getPhotosList("https://data.service.example/api_moblie_idol.php?action=star_tuji_list", maps);
        subscription = IdolHttpRequest.getInstance().setSubscribe(call, new Observer<StarPlanPhotoListResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("onCompleted");
                isRefreshing = false;
            }

            // A page-1 failure shows the content error only when no cached list is on screen, then
            // still finishes the header or banner. A failed load-more steps page back, e.g. from 3
            // to 2, so the next scroll asks for page 3 again.
            @Override
            public void onError(Throwable e) {
                Logs.i("新闻列表onError: " + e.toString());
                isRefreshing = false;
                if (page <= 1) {
                    if (!cached) {
                        initErrorcontentView();
                    }
                    dealResultToast(pullTorefresh);
                } else {
                    page--;
                    adapter.loadMoreComplete();
                }
            }

            // isRefreshing is cleared here already, so another refresh may start before
            // onCompleted arrives.
            @Override
            public void onNext(StarPlanPhotoListResponse starPlanPhotoListResponse) {
                Logs.i("获取新闻列表onNext pullTorefresh = " + pullTorefresh);
                isRefreshing = false;
                if (page == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++response ==" + starPlanPhotoListResponse);
                    StarPlanPhoto[] starPlanPhotos = starPlanPhotoListResponse.list;
                    // lastSearch is set and saved to the dot cache before the list is checked, so
                    // even an empty page-1 response moves the timestamp forward for the next
                    // request.
                    lastSearch = System.currentTimeMillis() + "";
                    update_count = starPlanPhotoListResponse.update_count;

                    if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                        long lastSearchFormater = Long.parseLong(lastSearch);
                        Logger.LOG(TAG, ">>>>>++++++response update lastSearchFormater ==" + StringUtil.longToDateFormater(lastSearchFormater));
                    }
                    IdolUtilstatistical.initIdolHomepagenew(starInfoListItem, Integer.parseInt("4"));
                    HomePageDotCache.updateSecondaryDotCacheLastSearch(starid, "4", lastSearch);

                    // Only a non-empty first page overwrites the per-star cache. The result toast
                    // runs before dealResponse replaces the list.
                    if (starPlanPhotos != null && starPlanPhotos.length > 0) {

                        ArrayList<StarPlanPhoto> datas = new ArrayList<>();
                        for (int i = 0; i < starPlanPhotos.length; i++) {
                            StarPlanPhoto starHomeTaskItem = starPlanPhotos[i];
                            datas.add(starHomeTaskItem);
                        }
                        HomepagePhotoParamSharedPreference.getInstance().setdataItemArrayList(IdolApplication.getContext(), datas, starid + "");
                        dealResultToast(pullTorefresh);
                        dealResponse(datas);
                    } else {
                        // An empty first page keeps any cached list; without one, the
                        // content-error view is shown.
                        if (!cached) {
                            initErrorcontentView();
                        }
                        dealResultToast(pullTorefresh);
                    }
                } else {
                    StarPlanPhoto[] starPlanPhotos = starPlanPhotoListResponse.list;
                    // Fewer than 10 items marks the end of paging. For example, 7 items call
                    // loadMoreEnd, then loadMoreComplete, and the 7 items are appended.
                    if (starPlanPhotos != null && starPlanPhotos.length < 10) {
                        Logger.LOG(TAG, ">>>>>>++++++已加载完全部数据>>>>");
                        loadFinish = true;
                        adapter.loadMoreEnd();
                    }
                    if (starPlanPhotos != null && starPlanPhotos.length > 0) {
                        ArrayList<StarPlanPhoto> datas2 = new ArrayList<>();
                        for (int i = 0; i < starPlanPhotos.length; i++) {
                            StarPlanPhoto starHomeTaskItem = starPlanPhotos[i];
                            datas2.add(starHomeTaskItem);
                        }
                        Logs.i("加载更多 page = " + page);
                        Logs.i("加载更多 数据大小 = " + starPlanPhotos.length);
                        adapter.loadMoreComplete();
                        dealResponse(datas2);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        });

    }


    /**
     * Shows only the grid; the scroll view that holds the loading and error views is hidden.
     */
    private void initcontentView() {
        Logger.LOG(TAG, ">>>>++++++initcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);

    }

    /**
     * Hides every view, leaving a blank area; update uses it after a star change while the new
     * data is pending.
     */
    private void initcontentViewEmpty() {
        Logger.LOG(TAG, ">>>>++++++initcontentViewEmpty++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);

    }

    /**
     * Shows the loading view inside the scroll view and restarts its frame animation. It stops
     * first because AnimationDrawable.start does nothing while the animation is already running,
     * so without the stop it would not return to the first frame.
     */
    private void initLoadView() {
        Logger.LOG(TAG, ">>>>++++++initLoadView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.VISIBLE);
        loadImageView.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) loadImageView.getBackground();
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }
    }

    /**
     * Shows the content-error view, whose click retries through initData.
     */
    private void initErrorcontentView() {
        Logger.LOG(TAG, ">>>>++++++initErrorcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * Shows the network-error view, whose click retries through initData.
     */
    private void initErrornetworkView() {
        Logger.LOG(TAG, ">>>>++++++initErrornetworkView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }


}
