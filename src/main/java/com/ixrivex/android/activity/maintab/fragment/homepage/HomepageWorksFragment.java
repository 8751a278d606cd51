/*
 * Shows one star's works list in a RecyclerView, grouped into TV drama, movie and variety
 * sections, under an optional info header (banner, schedule, notification, ads) and a profile-link
 * row. initData resets the screen and adapter, then initCache loads the saved list for the current
 * starid on an IO thread and shows it. After that, startGetWorks fetches the list from the
 * network; dealResponse rebuilds the sections and putTocache saves the response with a fresh
 * lastSearch timestamp. The flags isPrepared, isInited and isRefreshing decide when onVisible,
 * update and refreshData may load again. update swaps in new star and header data from a bundle
 * and reloads only when the page is visible at position 0.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.feedad.ComplexInfoHeader;
import com.ixrivex.android.activity.main.feedad.HeaderEntity;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomeageWorksFragmentSharedPreference;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.presenter.BannerExpressPresenter;
import com.ixrivex.android.ads.presenter.Listener.BannerExpressListener;
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.IdolWorks;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.WorksSection;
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
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomepageWorksFragment extends BaseLazyFragment  implements View.OnClickListener{

    /**
     * 延时隐藏刷新结果
     */
    private final static int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME = 2000;
    /**
     * Set to true once a cached list has been drawn; a network error or a null response then
     * leaves that list on screen instead of switching to the error or empty view.
     */
    private boolean cached;
    /**
     * Stored only when refreshData gets a non-null listener, so a later call with null keeps the
     * earlier one; showPullRefreshResult notifies it.
     */
    private HomepageRefreshProgressListener refreshListener;
    private BaseSectionQuickAdapter adapter;
    /**
     * Taken from the last non-null response and shown as the count in both the refresh header and
     * the pull-result banner.
     */
    private int update_count;
    /**
     * Becomes true only at the end of finishCreateView, after the adapter exists; until then
     * onVisible does not call initData.
     */
    private boolean isPrepared;
    /**
     * Set by initData; update clears it when it cannot reload right away, so the next onVisible
     * loads the data.
     */
    private boolean isInited;
    /**
     * True from the start of startGetWorks until onNext, onError or onCompleted runs; while true,
     * refreshData returns at once and starts no second request.
     */
    private boolean isRefreshing;
    private StarInfoListItem  starInfoListItem;
    private ComplexInfoHeader complexInfoHeader;

    private int starid;
    private boolean starchange;
    /**
     * Read from the update bundle; when true, update refreshes the header data but does not call
     * initData.
     */
    private boolean updateFromcache;
    private HomePageGetLunbotuResponse lunboData;
    private ArrayList<StarPlanMonthListItem> xingcheng;
    private String xingchengSystime;
    private String type;

    private String baikeUrl;
    private View baikeView;
    private RelativeLayout mRlBaike;
    private TextView mTvIdolDesc;
    /**
     * Holds the request in flight so update can cancel it when the star changes.
     */
    private Subscription subscription;
    private RefreshHeader mRefreshHeader;
    /**
     * Only the first list given to the adapter; setNewData later replaces what the adapter shows.
     */
    private List<WorksSection> datas = new ArrayList<>();
    private int haslunbo;
    private Context context;
    private HeaderEntity headerEntity = new HeaderEntity();
    private HomePageMainNotification notification;
    private BannerExpressPresenter bannerExpressPresenter;
    /**
     * Millisecond timestamp string written by putTocache after each successful fetch and sent as
     * lastSearch in the next request; null or empty means the key is left out.
     */
    private String lastSearch = null;
    /**
     * Defaults to -1; only position 0 loads at once in finishCreateView and update, and only
     * position 0 gets the info header.
     */
    private int position = -1;


    /**
     * The bundle keys read in onCreate (starInfoListItem, starid, haslunbo, position, type,
     * lunboData, notification, strokeData, xingchengSystime) must be supplied here.
     */
    public static HomepageWorksFragment newInstance(Bundle bundle){
        HomepageWorksFragment fragment=new HomepageWorksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_homepage_works;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        // Uses the app's class loader so the Parcelable and Serializable app classes in the bundle
        // can be unmarshalled.
        bundle.setClassLoader(getClass().getClassLoader());
        Logs.i("onCreate");
        if (bundle != null) {
            starInfoListItem=getArguments().getParcelable("starInfoListItem");
            starid=getArguments().getInt("starid");
            haslunbo=bundle.getInt("haslunbo");
            position=bundle.getInt("position");
            type=bundle.getString("type");
            setType(type);
            lunboData=(HomePageGetLunbotuResponse)bundle.getSerializable("lunboData");
            notification = (HomePageMainNotification)bundle.getSerializable("notification");
            xingcheng=bundle.getParcelableArrayList("strokeData");
            xingchengSystime=bundle.getString("xingchengSystime");
            // Only fills the shared header entity; complexInfoHeader draws it later in
            // initHeaderView or updateXingchengInfo.
            headerEntity.setCurrentStar(starInfoListItem);
            headerEntity.setBannerData(lunboData);
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setNotification(notification);
            headerEntity.setSystemTime(xingchengSystime);

        }

    }


    @Override
    protected void onVisible() {
        Logs.i("onVisible");

        if (isPrepared && !isInited && isAdded() ) {
            // 如果View没有初始化或者已经销毁了就不需要初始化
            initData();
        }
        if (isInited && isAdded() ) {
            int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext(), starid, "8");
            Logs.i("onVisible currentTypeNum==" + currentTypeNum);
            if (currentTypeNum > 0) {
                // A null listener keeps the stored one, and true uses the inline refresh header,
                // so the result goes through mRefreshHeader rather than the pull-result banner.
                refreshData(null,true);
            }
        }
    }


    @Override
    public void finishCreateView(View rootView, Bundle state) {
        ButterKnife.bind(R.layout.layout_refresh_header_load_result, mViewRefreshResult);
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);

        // Both retry views show the loading animation and then repeat the full load from scratch,
        // cache first.
        mViewErrorNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initLoadView();
                initData();
            }
        });

        mViewErrorcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadView();
                initData();

            }
        });

        // The adapter must exist before initData, which calls adapter.setNewData and adds header
        // views.
        initRecyclerView();
        isPrepared = true;
        // Only the first page loads as soon as its view is built; other pages wait for onVisible.
        if (!isInited && position == 0) {
            initData();
        }



    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public boolean refreshData(HomepageRefreshProgressListener refreshListener, boolean showRefreshHeader) {
        if (isRefreshing){
            return isRefreshing;
        }


        if (mRecyclerView != null) {
            if (showRefreshHeader){
                mRecyclerView.scrollToPosition(0);
            }
        }

        if (refreshListener!=null){
            this.refreshListener = refreshListener;
        }

        if (IdolUtil.checkNet(IdolApplication.getContext())){
            if (headerEntity!=null){
                // Clears the previous ad views before the new ad request, whose callbacks store
                // fresh lists in the same entity.
                headerEntity.setApiBannerViews(null);
                headerEntity.setNativeList(null);
            }

            getBannerAd();

            if (mRefreshHeader!=null){
                if (showRefreshHeader){
                    showRefreshHeader();
                }
            }

            startGetWorks(!showRefreshHeader);

        }else{
            UIHelper.ToastCustomMessage(context,getResources().getString(R.string.idol_on_refresh_network_error));

        }

        return false;
    }

    @Override
    public void update(Bundle bundle) {
        bundle.setClassLoader(getClass().getClassLoader());
        if (!isAdded() && !isDetached()) {
            return;
        }
        if (bundle != null) {
            updateFromcache=bundle.getBoolean("updateFromcache");
            StarInfoListItem starInfoListItem1=bundle.getParcelable("starInfoListItem");
            int starid1=bundle.getInt("starid");

            position=bundle.getInt("position");

            // A change counts only when both the old and new items are non-null, so the first
            // assignment after a null does not clear the screen.
            if (starInfoListItem!=null && starInfoListItem1!=null ){
                if (starInfoListItem1.getSid()!=starInfoListItem.getSid()){
                    starchange=true;
                }
            }

            starInfoListItem=starInfoListItem1;
            starid=starid1;

            if (starchange){
                starchange=false;
                initcontentViewEmpty();
                if (subscription!=null && !subscription.isUnsubscribed()){
                    subscription.unsubscribe();
                    // A running request's callbacks never arrive after unsubscribe, so the refresh
                    // header is removed here instead.
                    hideRefreshHeader();
                }
            }



            haslunbo=bundle.getInt("haslunbo");
            lunboData=(HomePageGetLunbotuResponse)bundle.getSerializable("lunboData");
            notification = (HomePageMainNotification)bundle.getSerializable("notification");
            xingcheng=bundle.getParcelableArrayList("strokeData");
            xingchengSystime=bundle.getString("xingchengSystime");
            headerEntity.setCurrentStar(starInfoListItem1);
            headerEntity.setBannerData(lunboData);
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setNotification(notification);
            headerEntity.setSystemTime(xingchengSystime);
            if (isAdded() && getUserVisibleHint() && position == 0) {
                if (!updateFromcache){
                    Logs.i( "作品集数据更新 满足条件 ");
                    initData();

                }

            } else {
                // With isInited false, the next onVisible runs initData for the new star.
                isInited = false;
                Logs.i( "作品集数据更新 不满足条件 ");
            }

        }
    }



    /**
     * The info header is attached only when haslunbo is 1 and position is 0, and is removed
     * otherwise. The profile row is removed and added again each time, so it stays a single entry
     * placed after the info header.
     */
    private void initHeaderView(){
        if (haslunbo == 1 && position == 0 && complexInfoHeader!=null && headerEntity != null) {
            headerEntity.setBannerData(lunboData);
            headerEntity.setStarPlanMonthListItems(xingcheng);
            headerEntity.setNotification(notification);
            headerEntity.setCurrentStar(starInfoListItem);
            headerEntity.setSystemTime(xingchengSystime);
            complexInfoHeader.initData(headerEntity);
            // A null parent means the header is not yet attached to the adapter, which prevents
            // adding it twice.
            if (complexInfoHeader.getParent() == null) {
                Logs.i("initHeaderView addHeaderView");
                adapter.addHeaderView(complexInfoHeader);
            }


        } else {
            if (complexInfoHeader.getParent() != null) {
                Logs.i("initHeaderView removeHeaderView");
                adapter.removeHeaderView(complexInfoHeader);
            }

        }

        adapter.removeHeaderView(baikeView);
        adapter.addHeaderView(baikeView);

    }



    /**
     * Reads the saved works for the current starid on an IO thread and handles them on the main
     * thread. In both branches a network fetch follows when online, through the inline refresh
     * header. Offline with no cache, the network error view is shown; offline with a cache, only a
     * toast appears.
     */
    private void initCache() {
        Observable.create(new Observable.OnSubscribe<IdolWorks>() {
            @Override
            public void call(Subscriber<? super IdolWorks> subscriber) {
                IdolWorks dataIdolDramaItem = HomeageWorksFragmentSharedPreference.
                        getInstance().getdataIdolWorksItem(context, HomepageWorksFragment.this.starid + "");

                subscriber.onNext(dataIdolDramaItem);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<IdolWorks>() {
            @Override
            public void call(IdolWorks idolDynamic) {
                if (idolDynamic != null) {
                    Logs.i("有缓存数据");
                    cached = true;
                    // The cached list is drawn before the network result arrives and replaces it.
                    dealResponse(idolDynamic);
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        showRefreshHeader();
                        startGetWorks(false);
                    } else {
                        UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                    }

                } else {
                    Logs.i("无缓存数据");
                    cached = false;

                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        showRefreshHeader();
                        startGetWorks(false);
                    } else {
                        initErrornetworkView();
                    }
                }
            }
        });
    }


    /**
     * lastSearch is read before initCache so the request carries it. The adapter is emptied so the
     * previous star's list does not stay on screen while the new data loads.
     */
    private void initData() {

        isInited = true;
        cached = false;
        lastSearch = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(starid, "8");
        initcontentView();

        adapter.setNewData(new ArrayList<WorksSection>());
        initHeaderView();


        initCache();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getBannerAd returns early while this presenter is null, so ad requests only start from
        // this point on.
        bannerExpressPresenter = new BannerExpressPresenter();
        getBannerAd();
    }

    /**
     * Updates only the schedule list, system time and star in the header entity; the banner,
     * notification and ad lists already there stay as they are.
     */
    public void updateXingchengInfo( List<StarPlanMonthListItem> ListItems,StarInfoListItem starInfoListItem, String sysTime){
        if (haslunbo == 1 && complexInfoHeader!=null && headerEntity != null && position == 0) {
            headerEntity.setStarPlanMonthListItems(ListItems);
            headerEntity.setSystemTime(sysTime);
            headerEntity.setCurrentStar(starInfoListItem);
            complexInfoHeader.initData(headerEntity);
        }

    }

    public void getBannerAd() {

        // Goes on when haslunbo is 1 or position is 0, and stops only when neither holds.
        if (haslunbo != 1 && position != 0) {
            return;
        }
        if (!IdolGlobalConfig.THIRD_AD_OPEN) {
            return;
        }
        if (bannerExpressPresenter == null) {
            return;
        }
        if (starInfoListItem == null) {
            return;
        }

        // Requests one ad at the SIZE_2 dimensions, keyed by the current star's sid.
        AdSize size=new AdSize(AdSizeFactory.SIZE_2.getWidth(),AdSizeFactory.SIZE_2.getHeight());
        int num=1;
        AdRequestEntity temp=new AdRequestEntity(11, "gdt_homepage_lunbotu"
                ,"YOUR_GDT_PLACEMENT_ID",size,num);
        bannerExpressPresenter.requestBanner(context,temp,starInfoListItem.getSid()+"",null, new BannerExpressListener() {
            @Override
            public void onApiLoaded(List<ApiBannerView> data) {
                Logs.d("onApiLoaded " + data.size());
                // Each loaded ad list is stored in the header entity and the header is drawn
                // again; refreshData sets these lists back to null before the next request.
                if (complexInfoHeader !=null && headerEntity!=null){
                    headerEntity.setApiBannerViews(data);
                    complexInfoHeader.initData(headerEntity);
                }

            }

            @Override
            public void onSdkLoaded(List<NativeExpressADView> data) {
                Logs.d("onSdkLoaded " + data.size());
                if (complexInfoHeader !=null && headerEntity!=null){
                    headerEntity.setNativeList(data);
                    complexInfoHeader.initData(headerEntity);
                }

            }

            @Override
            public void onApiClicked(ApiBannerView data) {
                Logs.d("onApiClicked " + data);
            }

            @Override
            public void onSdkClicked(NativeExpressADView data) {
                Logs.d("onSdkClicked " + data);
            }

            @Override
            public void onNoAD() {
                Logs.d("onNoAD ");
            }
        });
    }

    private void initRecyclerView() {
        // Inflated without a parent so the adapter can host it as a header view.
        baikeView = LayoutInflater.from(context).inflate(R.layout.recycle_item_works_baike, null, false);
        mRlBaike = baikeView.findViewById(R.id.rl_root);
        mTvIdolDesc = baikeView.findViewById(R.id.tv_title);

        mRlBaike.setOnClickListener(this);

        // The header views use the application context; complexInfoHeader is also given the
        // activity.
        complexInfoHeader = new ComplexInfoHeader(IdolApplication.getContext());
        complexInfoHeader.setActivity(getActivity());
        mRefreshHeader = new RefreshHeader(IdolApplication.getContext());
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(IdolApplication.getContext()));
        // Uses one layout for work items and one for section titles; WorksSection entries built
        // with true act as section titles.
        adapter = new WorksSectionAdapter(R.layout.recycle_item_works, R.layout.recycle_item_works_section, datas);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        if (v==mRlBaike){
            JumpUtil.jumpToBrower(context, baikeUrl);
        }
    }


    /**
     * Removing before adding at index 0 keeps a single loading header above every other header;
     * notifyDataSetChanged makes it appear.
     */
    private void showRefreshHeader() {
        adapter.removeHeaderView(mRefreshHeader);
        adapter.addHeaderView(mRefreshHeader, 0);
        adapter.notifyDataSetChanged();
        mRefreshHeader.showLoading();
    }


    private void hideRefreshHeader() {
        // The 1800 ms delay keeps the finish message readable before the header is removed, using
        // a 200 ms remove animation.
        mRefreshHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.getItemAnimator().setRemoveDuration(200);
                adapter.removeHeaderView(mRefreshHeader);
                adapter.notifyDataSetChanged();
            }
        }, 1800);
    }


    /**
     * pullTorefresh only chooses how dealResultToast reports the result; the request is the same
     * either way. The body always has starid and adds lastSearch only when it is non-empty.
     */
    private void startGetWorks(final boolean pullTorefresh) {
         isRefreshing = true;
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("starid", starid);
        if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
            requestBodyMap.put("lastSearch", lastSearch);
        }


        if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
            Logger.LOG("MainFragment", ">>>>>>++++++>>>>>>+++获取作品集列表数据 lastSearch ==" + lastSearch + "；starid==" + starid);
            if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                // Long.parseLong needs lastSearch to be numeric; putTocache writes it from
                // System.currentTimeMillis.
                Logger.LOG("MainFragment", ">>>>+++>>>>>>++++>>>获取作品集列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)) + "；starid==" + starid);
            }
        }


        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getIdolWorksList("https://data.starapp.example/api_moblie_idol_v2.php?action=get_star_portfolio_list",requestBodyMap);
        subscription = IdolHttpRequest
                .getInstance()
                .setSubscribe(observable, new Observer<IdolWorks>() {
                    @Override
                    public void onCompleted() {
                        Logs.i("onCompleted");
                        isRefreshing = false;

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("作品集onError: " + e.toString());
                        isRefreshing = false;
                        // A cached list stays visible after a failure; without a cache, the error
                        // content view with its retry click is shown.
                        if (!cached){
                            initErrorcontentView();
                        }
                        dealResultToast(pullTorefresh);

                    }

                    @Override
                    public void onNext(IdolWorks IdolWorks) {
                        Logs.i("获取作品集onNext pullTorefresh = " + pullTorefresh );
                        Logs.i("获取作品集onNext response = " + IdolWorks.toString());
                        Logs.i("获取作品集onNext allcount = " + IdolWorks.allcount);
                        isRefreshing = false;

                        // A non-null response sets update_count, is drawn and is saved. A null
                        // response clears every view only when no cached list is on screen.
                        if (IdolWorks != null){
                            update_count = IdolWorks.update_count;
                            dealResponse(IdolWorks);
                            putTocache(IdolWorks);
                        } else {
                            if (!cached){
                                initcontentViewEmpty();
                            }

                        }
                        dealResultToast(pullTorefresh);

                    }
                });

    }

    /**
     * Turns the three category arrays into one flat section list; each category that is non-null
     * and non-empty adds a title entry followed by one entry per work. For example, 2 dramas, no
     * movies and 1 variety show give [电视剧, drama0, drama1, 综艺, variety0], which is 5 entries.
     */
    private void dealResponse(IdolWorks IdolWorks){
        List<WorksSection> worksSectionList = new ArrayList<>();

        if (IdolWorks.TVDramaProgram != null && IdolWorks.TVDramaProgram.list.length > 0) {
            worksSectionList.add(new WorksSection(true, "电视剧"));
            for (int i = 0; i < IdolWorks.TVDramaProgram.list.length; i++) {
                WorksSection worksSection = new WorksSection(IdolWorks.TVDramaProgram.list[i]);
                worksSectionList.add(worksSection);
            }
        }
        if (IdolWorks.movie != null && IdolWorks.movie.list.length > 0) {
            worksSectionList.add(new WorksSection(true, "电影"));
            for (int i = 0; i < IdolWorks.movie.list.length; i++) {
                WorksSection worksSection = new WorksSection(IdolWorks.movie.list[i]);
                worksSectionList.add(worksSection);
            }
        }
        if (IdolWorks.variety != null && IdolWorks.variety.list.length > 0) {
            worksSectionList.add(new WorksSection(true, "综艺"));
            for (int i = 0; i < IdolWorks.variety.list.length; i++) {
                WorksSection worksSection = new WorksSection(IdolWorks.variety.list[i]);
                worksSectionList.add(worksSection);
            }
        }


        // When starInfoListItem is null, baikeUrl and the title keep their earlier values.
        if (starInfoListItem!=null){
            baikeUrl = starInfoListItem.getBaike_url();
            mTvIdolDesc.setText(starInfoListItem.getName() + "的个人简介");
        }

        // The profile row is hidden when the link is null or empty, so a click never opens an
        // empty URL.
        if (TextUtils.isEmpty(baikeUrl)){
            mRlBaike.setVisibility(View.GONE);
        }else{
            mRlBaike.setVisibility(View.VISIBLE);
        }

        adapter.setNewData(worksSectionList);

    }

    /**
     * Stamps the success time in memory and in the dot cache under type key "8", so the next
     * request sends it. It also saves the full response under starid for initCache to read.
     */
    private void putTocache(IdolWorks IdolWorks) {

        lastSearch = System.currentTimeMillis() + "";
        IdolUtilstatistical.initIdolHomepagenew(starInfoListItem,Integer.parseInt("8"));
        HomePageDotCache.updateSecondaryDotCacheLastSearch(starid, "8", lastSearch);
        HomeageWorksFragmentSharedPreference.getInstance().setdataIdolWorksItem(context, IdolWorks, starid + "");

    }



    /**
     * In pull mode the banner handles the result. Otherwise the inline header shows the update
     * count, or the no-result string when the count is 0, and then hides itself after a delay.
     * isAdded guards getResources, which needs an attached fragment.
     */
    private void dealResultToast(boolean pullTorefresh) {
        if (pullTorefresh) {
            showPullRefreshResult();
        } else {
            if (null != mRefreshHeader) {
                if (update_count > 0) {
                    mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                } else {
                    if (isAdded()) {
                        mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                    }
                }
                hideRefreshHeader();
            }

        }
    }


    /**
     * 显示当前更新结果
     */
    private void showPullRefreshResult() {
        // The listener is told the refresh has finished even when nothing was updated. The banner
        // appears only when update_count is positive, and is hidden again after 2000 ms.
        if (refreshListener!=null){
            refreshListener.refreshFinish(false);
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


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    @BindView(R.id.view_refresh_result)
    LinearLayout mViewRefreshResult;
    @BindView(R.id.refresh_result_relativelayout)
    RelativeLayout refreshResultRelativeLayout;
    @BindView(R.id.refresh_result_textview)
    TextView refreshResultTextView;



    @BindView(R.id.view_error_network)
    LinearLayout mViewErrorNetwork;
    @BindView(R.id.error_network_linearLayout)
    LinearLayout networkErrorLinearLayout;
    @BindView(R.id.error_network_textview)
    TextView networkErrorTextView;
    @BindView(R.id.error_network_image)
    ImageView networkErrorImageView;
    @BindView(R.id.error_network_retry)
    TextView networkErrorRetryTextView;


    @BindView(R.id.view_error_content)
    LinearLayout mViewErrorcontent;
    @BindView(R.id.error_content_linearLayout)
    LinearLayout conentErrorLinearLayout;
    @BindView(R.id.error_content_image)
    ImageView contentErrorImageView;
    @BindView(R.id.error_content_textview)
    TextView contentErrorTextView;

    @BindView(R.id.mViewLoad)
    LinearLayout mViewLoad;
    @BindView(R.id.load_LinearLayout)
    LinearLayout loadLinearLayout;
    @BindView(R.id.load_image)
    ImageView loadImageView;
    private AnimationDrawable animationDrawable;


    /**
     * The view-state methods below switch which of these is visible: the list, or the scroll view
     * holding the loading and error views. This one shows only the list.
     */
    private void initcontentView(){
        mRecyclerView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);

    }

    /**
     * Hides all of them, leaving a blank page until initcontentView or another state is set.
     */
    private void initcontentViewEmpty(){
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);

    }

    /**
     * Stops the animation first if it is running, so each call plays it again from the first
     * frame.
     */
    private void initLoadView(){
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.VISIBLE);
        loadImageView.setVisibility(View.VISIBLE);
        // The image background must be an AnimationDrawable; any other drawable makes this cast
        // throw.
        animationDrawable = (AnimationDrawable) loadImageView.getBackground();
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }
    }

    /**
     * Shows the content-error view, whose click runs the full load again.
     */
    private void initErrorcontentView(){
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewLoad.setVisibility(View.GONE);

    }

    /**
     * Shows the network-error view, used when there is no cache and no connection; its click also
     * runs the full load again.
     */
    private void initErrornetworkView(){
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);

    }



}
