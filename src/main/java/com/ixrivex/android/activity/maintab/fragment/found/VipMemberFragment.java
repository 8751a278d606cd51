/*
 * Shows a members' area page in a RecyclerView. A list request returns one payload, and
 * dealResponse rebuilds it into typed rows in the shared items list. A follow-up request fetches
 * pages of lucky-draw activities, which flattenData appends as rows of two. At startup, copies
 * stored in SnappyDB are shown first and then replaced by fresh data. The page, isLoading,
 * canLoadMore and isLoadEnd fields drive LoadMoreDelegate. Login and VIP state are recorded on
 * pause or hide and compared on resume or show, so the page reloads after the user logs in or
 * pays.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.bean.LoadMore;
import com.ixrivex.android.apis.bean.LuckyDraws;
import com.ixrivex.android.apis.bean.Title;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.VipArea;
import com.ixrivex.android.apis.bean.VipPrivilege;
import com.ixrivex.android.apis.bean.viewbinder.BannerItemViewBinder;
import com.ixrivex.android.apis.bean.viewbinder.BoonViewBinder;
import com.ixrivex.android.apis.bean.viewbinder.HotDrawActViewBinder;
import com.ixrivex.android.apis.bean.viewbinder.LoadMoreViewBinder;
import com.ixrivex.android.apis.bean.viewbinder.LuckyDrawViewBinder;
import com.ixrivex.android.apis.bean.viewbinder.LuckyMemberViewBinder;
import com.ixrivex.android.apis.bean.viewbinder.TitleViewBinder;
import com.ixrivex.android.apis.bean.viewbinder.VipPrivilegeViewBinder;
import com.ixrivex.android.apis.bean.viewbinder.WdfulAcViewBinder;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.manager.LoadMoreDelegate;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.LoadingView;
import com.ixrivex.android.util.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observer;

/**
 * 会员专区
 *
 */

public class VipMemberFragment extends BaseLazyFragment implements LoadMoreDelegate.LoadMoreSubject, RefreshListener {

    @BindView(R.id.multi_state_view)
    MultipleStatusView mMultipView;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refresh_ayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;

    @BindView(R.id.ibt_back)
    ImageButton mIbtBack;

    private MultiTypeAdapter adapter;
    /**
     * Single list handed to the adapter: dealResponse clears and refills the page sections, then
     * flattenData appends draw rows to the end of the same list.
     */
    private Items items = new Items();
    private LoadMoreDelegate mLoadMoreDelegate;
    private Context mContext;
    /**
     * Set true when a draw request starts and false in its onCompleted; LoadMoreDelegate reads it
     * through isLoading().
     */
    private boolean isLoading;
    /**
     * Decided by the page-1 draw response: true only if that page had entries, so onLoadMore does
     * nothing when the first page was empty.
     */
    private boolean canLoadMore;
    /**
     * Set when a later draw page comes back empty; pull-to-refresh and resumRefresh reset it to
     * false.
     */
    private boolean isLoadEnd;
    /**
     * One-based draw page sent as the "page" param; onLoadMore increments it before requesting,
     * and page 1 also decides whether a Title row is added.
     */
    private int page = 1;
    /**
     * Login and VIP values recorded at construction and again in onPause and on hide; resumUpdate
     * compares them with the current preferences.
     */
    private int lastLoginStu = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
    private int lastVipStu = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
    /**
     * Adapter position from which the bottom open-VIP button is shown while scrolling; -1 keeps it
     * hidden.
     */
    private int vipBtnPos = -1;
    private LoadingView mLoadingView;
    private FragmentReceiver receiver;
    /**
     * True when startup rendered cached data, so a failed or rejected request leaves that content
     * up instead of switching to the empty view.
     */
    private boolean cached;
    private WdfulAcViewBinder wdfulActBinder;
    private BoonViewBinder boonViewBinder;

    public static VipMemberFragment newInstance(Bundle args) {
        VipMemberFragment fragment = new VipMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the int extra "vip_timer" (0 if absent) of a "vip_timer_ing" broadcast to the boon
     * binder; it is ignored until initRecycler has created that binder.
     */
    private class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("vip_timer_ing")&&boonViewBinder!=null) {
                int timer = intent.getIntExtra("vip_timer",0);
                boonViewBinder.timerUpdate(timer);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * On hide, records the login and VIP state. On show, reloads if either changed, and reports a
     * tab view every time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            lastLoginStu = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
            lastVipStu = UserParamSharedPreference.getInstance().getUserIsVip(mContext);
        } else {
            if (resumUpdate()) {
                resumRefresh();
            }
            ReportApi.mtaVipAreaTabUv();
        }
    }

    /**
     * Order matters: initViews creates mLoadingView and initRecycler creates the adapter, and
     * initData needs both because it may show the loading view or call dealResponse.
     */
    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        initRefresh();
        initViews();
        initRecycler();
        initData();
        initReceiver();
    }

    /**
     * Registered on the application context, and onDestroy unregisters it from that same context.
     */
    private void initReceiver() {
        receiver = new FragmentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("vip_timer_ing");
        IdolApplication.getContext().registerReceiver(receiver, intentFilter);
    }

    private void initRecycler() {

        boonViewBinder = new BoonViewBinder();
        wdfulActBinder = new WdfulAcViewBinder();
        mLoadMoreDelegate = new LoadMoreDelegate(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter();

        // All VipArea sections share one class, so the ClassLinker picks the binder from the type
        // field. Any type other than banner, hot activity, lucky member or boon, including
        // TYPE_WONDERFUL_AC, goes to WdfulAcViewBinder. The wdfulActBinder and boonViewBinder
        // fields are the instances registered here, so the receiver and onDestroy reach the
        // binders that are actually on screen.
        adapter.register(VipArea.class).to(new BannerItemViewBinder(), new HotDrawActViewBinder(),wdfulActBinder, new LuckyMemberViewBinder(), boonViewBinder)
                .withClassLinker(new ClassLinker<VipArea>() {
                    @NonNull
                    @Override
                    public Class<? extends ItemViewBinder<VipArea, ?>> index(int position, @NonNull VipArea area) {
                        int type = area.getType();
                        if (type == VipArea.TYPE_BANNER) {
                            return BannerItemViewBinder.class;
                        }
                        if (type == VipArea.TYPE_HOT_DRAW_AC) {
                            return HotDrawActViewBinder.class;
                        }
                        if (type == VipArea.TYPE_LUCKY_MEMBER) {
                            return LuckyMemberViewBinder.class;
                        }
                        if (type == VipArea.TYPE_BOON) {
                            return BoonViewBinder.class;
                        }
                        return WdfulAcViewBinder.class;
                    }
                });
        adapter.register(VipPrivilege.class, new VipPrivilegeViewBinder());
        adapter.register(LuckyDraws.class, new LuckyDrawViewBinder());
        adapter.register(Title.class, new TitleViewBinder());
        adapter.register(LoadMore.class, new LoadMoreViewBinder());
        mRecycler.setAdapter(adapter);
        mLoadMoreDelegate.attach(mRecycler);
    }

    /**
     * With a cached payload, it renders that payload and any cached draws at once, then fetches
     * fresh data in the background. Without one, it shows a loading view if online or a no-network
     * view if offline. The retry button calls it again.
     */
    private void initData() {
        VipArea vipArea = getCache();
        if (vipArea != null) {
            Logs.i("有缓存");
            cached = true;
            dealResponse(vipArea);
            LuckyDraws cacheDraws = getCacheDraws();
            if (cacheDraws != null){
                flattenData(cacheDraws);
            }
            startGetVipAreaList();
        } else {
            Logs.i("无缓存");
            cached = false;
            if (IdolUtil.checkNet(mContext)) {
                mMultipView.showLoading(mLoadingView);
                startGetVipAreaList();
            } else {
                mMultipView.showNoNetworkNew();
            }
        }
    }


    private void initViews() {
        mLoadingView = new LoadingView(mContext);
        mMultipView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("error点击重试");
                initData();
            }
        });
        mTvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump2PayAcViparea();
            }
        });
        mIbtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Pull-to-refresh restarts paging at page 1 when online. When offline it closes the header at
     * once, because startGetVipAreaList would return without any callback to close it.
     */
    private void initRefresh() {
        refreshLayout.setDragRate(2);
        refreshLayout.setHeaderMaxDragRate(1.2f);
        refreshLayout.setReboundDuration(500);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logs.i("下拉刷新");
                if (IdolUtil.checkNet(mContext)) {
                    page = 1;
                    isLoadEnd = false;
                    startGetVipAreaList();
                } else {
                    VipMemberFragment.this.refreshLayout.finishRefresh();
                    UIHelper.ToastCustomMessage(mContext, mContext.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    /**
     * Returns silently when offline, so none of the callbacks below run; the pull-to-refresh path
     * checks the network itself first so its header still gets closed.
     */
    private void startGetVipAreaList() {
        if (!IdolUtil.checkNet(mContext)) {
            return;
        }
        String url = "https://data.vipzone.example/api_moblie_idol_member_page.php";
        String action = "list";
        String build = url + "?action=" + action;
        Map<String, Object> params = new HashMap<>();

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(NApiService.class).getVipPageList(build, params), new Observer<VipArea>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("会员专区 onError:" + e.toString());
                // Without cached content, a failure switches to the empty view; either way the
                // pull header is closed.
                if (!cached) {
                    mMultipView.showEmpty();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(VipArea vipArea) {
                // An error_code of zero or below counts as success. The list is rebuilt first, and
                // then draws are requested for the current page so their rows land after the
                // rebuilt sections. The payload is cached last.
                if (vipArea != null && vipArea.getError_code() <= 0) {
                    dealResponse(vipArea);
                    startGetDrawList();
                    cache(vipArea);
                } else {
                    if (!cached) {
                        mMultipView.showEmpty();
                    }
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Stored under "vip_area"; a failed write is only printed, and startup then takes the no-cache
     * path.
     */
    private void cache(VipArea vipArea) {
        try {
            IdolApplication.getInstance().getSnappyDB().put("vip_area", vipArea);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored or the read fails, which initData treats as having no
     * cache.
     */
    private VipArea getCache() {
        try {
            return IdolApplication.getInstance().getSnappyDB().getObject("vip_area", VipArea.class);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stored under "vip_draws", and only for page 1, so the cache holds the first page of draws.
     */
    private void cache(LuckyDraws draws) {
        try {
            IdolApplication.getInstance().getSnappyDB().put("vip_draws", draws);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    private LuckyDraws getCacheDraws() {
        try {
            return IdolApplication.getInstance().getSnappyDB().getObject("vip_draws", LuckyDraws.class);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears items, which also drops any appended draw rows, then adds sections in a fixed order:
     * banner, hot activity, boon (always), lucky member, privilege (always), wonderful activity.
     * Each optional section is skipped when its list is null or empty. Each section is a new
     * VipArea that carries only its own fields plus a type.
     */
    private void dealResponse(VipArea vipArea) {
        items.clear();
        if (vipArea.getLunbotu() != null && vipArea.getLunbotu().size() > 0) {
            VipArea area = new VipArea();
            area.setLunbotu(vipArea.getLunbotu());
            area.setType(VipArea.TYPE_BANNER);
            items.add(area);
        }

        if (vipArea.getHot_activity() != null && vipArea.getHot_activity().size() > 0) {
            VipArea area = new VipArea();
            area.setHot_activity(vipArea.getHot_activity());
            area.setType(VipArea.TYPE_HOT_DRAW_AC);
            items.add(area);
        }

        VipArea vipAreaBoon = new VipArea();
        vipAreaBoon.setVip_lucky_draw_times(vipArea.getVip_lucky_draw_times());
        vipAreaBoon.setVip_first_price(vipArea.getVip_first_price());
        vipAreaBoon.setDaily_welfare(vipArea.getDaily_welfare());
        vipAreaBoon.setUserinfo(vipArea.getUserinfo());
        vipAreaBoon.setType(VipArea.TYPE_BOON);
        items.add(vipAreaBoon);

        // Called right after the boon row is added, so items.size() at this point is the position
        // just past it. For example, with a banner and hot activities present, the boon row is at
        // index 2 and vipBtnPos becomes 3.
        btnStatus(vipArea.getUserinfo(), vipArea);


        if (vipArea.getLucky_member() != null && vipArea.getLucky_member().size() > 0) {
            VipArea area = new VipArea();
            area.setLucky_member(vipArea.getLucky_member());
            area.setMore_lucky_member(vipArea.getMore_lucky_member());
            area.setType(VipArea.TYPE_LUCKY_MEMBER);
            items.add(area);
        }

        VipPrivilege vipPrivilege = new VipPrivilege();
        items.add(vipPrivilege);

        if (vipArea.getWonderful_activity() != null && vipArea.getWonderful_activity().size() > 0) {
            VipArea area = new VipArea();
            area.setWonderful_activity(vipArea.getWonderful_activity());
            area.setServer_time(vipArea.getServer_time());
            area.setType(VipArea.TYPE_WONDERFUL_AC);
            items.add(area);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mMultipView.showContent();
    }

    private void btnStatus(UserInfo userInfo, VipArea vipArea) {
        vipBtnPos = userInfo != null ? items.size() : -1;

        // The label comes from the stored VIP state, not the payload: 1 shows renew, 2 (expired)
        // shows open, and any other value shows the first-purchase price from vipArea.
        int userIsVip = UserParamSharedPreference.getInstance().getUserIsVip(mContext);
        if (userIsVip == 1) {
            Logs.i("会员用户");
            mTvOpenVip.setText("续费会员");
        } else if (userIsVip == 2) {
            Logs.i("过期会员");
            mTvOpenVip.setText("开通会员");
        } else {
            Logs.i("非会员");
            mTvOpenVip.setText("￥" + vipArea.getVip_first_price() + " 首购");
        }
    }


    /**
     * Page 1 with entries enables load-more, appends the rows and caches them, while an empty page
     * 1 disables load-more. A later page with entries appends its rows, and an empty later page
     * marks the end of the list.
     */
    private void startGetDrawList() {
        isLoading = true;
        String url = "https://data.vipzone.example/api_moblie_idol_member_page.php";
        String action = "get_activity_list";
        String build = url + "?action=" + action;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(NApiService.class).getActyList(build, params), new Observer<LuckyDraws>() {
            @Override
            public void onCompleted() {
                isLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            @Override
            public void onNext(LuckyDraws luckyDraws) {
                if (page == 1) {
                    if (luckyDraws != null && luckyDraws.getList() != null && luckyDraws.getList().size() > 0) {
                        canLoadMore = true;
                        flattenData(luckyDraws);
                        adapter.notifyDataSetChanged();
                        cache(luckyDraws);
                    } else {
                        canLoadMore = false;
                    }
                } else {
                    if (luckyDraws != null && luckyDraws.getList() != null && luckyDraws.getList().size() > 0) {
                        flattenData(luckyDraws);
                        adapter.notifyDataSetChanged();
                    } else {
                        isLoadEnd = true;
                    }
                }
            }
        });
    }

    /**
     * Adds a Title row carrying the total count only when page is 1, then appends one LuckyDraws
     * row per group returned by fixedGrouping, each row holding that group's list.
     */
    private void flattenData(LuckyDraws luckyDraws) {
        Logs.i("数据装配原始数据大小：" + luckyDraws.getList().size());
        List<LuckyDraws> arrayList = new ArrayList<>();
        // groups the draws into rows of two
        List lists = PublicMethod.fixedGrouping(luckyDraws.getList(), 2);
        Logs.i("数据装配：" + lists.size());
        if (lists == null || lists.size() <= 0) {
            return;
        }
        if (page == 1) {
            Title title = new Title();
            title.count = luckyDraws.getCount();
            items.add(title);
        }
        for (int i = 0; i < lists.size(); i++) {
            LuckyDraws luckyDraw = new LuckyDraws();
            luckyDraw.setList((List) lists.get(i));
            arrayList.add(luckyDraw);
            items.add(luckyDraw);
        }
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Requests the next page only when online and page 1 had entries; page is advanced before
     * startGetDrawList reads it.
     */
    @Override
    public void onLoadMore() {
        if (IdolUtil.checkNet(mContext) && canLoadMore) {
            Logs.i("加载更多 page = " + page);
            page++;
            startGetDrawList();
        }
    }

    @Override
    public boolean loadEnd() {
        return isLoadEnd;
    }

    /**
     * Shows the button once the first visible position reaches vipBtnPos. With vipBtnPos 3,
     * position 3 or later shows it and position 2 hides it.
     */
    @Override
    public void onScrolled(int firstVisibleItemPosition) {
        Logs.i("onScrolled pos = " + firstVisibleItemPosition);
        Logs.i("vipBtnPos = " + vipBtnPos);
        if (vipBtnPos == -1) {
            mTvOpenVip.setVisibility(View.GONE);
        } else {
            if (firstVisibleItemPosition - vipBtnPos >= 0) {
                mTvOpenVip.setVisibility(View.VISIBLE);
            } else {
                mTvOpenVip.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        lastLoginStu = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        lastVipStu = UserParamSharedPreference.getInstance().getUserIsVip(mContext);
    }

    /**
     * Reloads when login or VIP state changed since onPause, or when the "to_pay" flag is set. The
     * flag is cleared before reloading so it triggers only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isFirstEnter = (boolean) SPUtils.get(IdolApplication.getContext(), "to_pay", false);
        boolean yes = resumUpdate();
        if (yes || isFirstEnter) {
            SPUtils.put(IdolApplication.getContext(), "to_pay", false);
            resumRefresh();
        }
    }

    /**
     * Only page and isLoadEnd are reset; canLoadMore is set again when the page-1 draw response
     * arrives.
     */
    private void resumRefresh() {
        page = 1;
        isLoadEnd = false;
        startGetVipAreaList();
    }

    /**
     * True when the stored VIP or login value differs from the last recorded one.
     */
    private boolean resumUpdate() {
        boolean vipChanged  = lastVipStu != UserParamSharedPreference.getInstance().getUserIsVip(mContext);
        boolean loginChanged = lastLoginStu != UserParamSharedPreference.getInstance().getUserLoginState(mContext);
        Logs.i("需要刷新数据：" + (vipChanged || loginChanged));
        return vipChanged || loginChanged;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vip_area;
    }

    /**
     * Unregisters the receiver from the application context and stops the countdowns held by the
     * wonderful-activity binder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(receiver!=null){
            IdolApplication.getContext().unregisterReceiver(receiver);
        }
        if (wdfulActBinder!=null){
            wdfulActBinder.cancelAllTimers();
        }
    }

    /**
     * Scrolls to the top and calls autoRefresh, which runs the same listener set up in
     * initRefresh; when offline it only shows a toast.
     */
    @Override
    public void refresh() {
        Logs.i("refresh()");
        if (IdolUtil.checkNet(mContext)){
            if(mRecycler!=null){
                mRecycler.smoothScrollToPosition(0);
            }
            refreshLayout.autoRefresh();
        }else{
            UIHelper.ToastCustomMessage(mContext, mContext.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }
}
