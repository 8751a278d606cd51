package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.entity.CircleTopicEntity;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;
import java.util.HashMap;

public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener{
    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;

    private RelativeLayout rootviewRelativeLayout;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;

    private PullToRefreshListView pullToRefreshListView;
    private RelativeLayout refreshRelativeLayout;
    private ImageView refreshImageView;
    private TextView refreshTextView;

    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    private ListView listView;
    private MainFragmentMainQuanziNewAdapter mainFragmentMainQuanziNewAdapter;

    private int mType;

    private int quanziFeedListMode = 10;
    private int userLoginretryTime = 1;

    private boolean autoInit = false;
    private boolean needForceRefreshUserFollow = false;
    private boolean onLoadMore = false;

    private int adMode = 100740;
    private int page = 1;
    private String offset = null;
    private IdolAdcloseDialog idolAdcloseDialog;
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayList =new ArrayList<VideoBannerEntity>();
    private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList =new ArrayList<QuanziNew>();
    private ArrayList<QuanziNew> quanziNewFollowArrayList =new ArrayList<QuanziNew>();
    private ArrayList<QuanziNew> quanziNewFollowTempArrayList =new ArrayList<QuanziNew>();
    private ArrayList<CircleTopicEntity> circleTopicEntityList =new ArrayList<CircleTopicEntity>();

    private MainQuanziNewReceiver mainQuanziNewReceiver;

    myHandler handler = new myHandler(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++onViewCreated>>>>");
        context = getActivity().getApplicationContext();
        restHttpUtil = RestHttpUtil.getInstance(context);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);//display metrics
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay()
                .getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay()
                .getHeight();
        imageManager = IdolApplication.getImageLoader();
        rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);
        restHttpUtil = RestHttpUtil.getInstance(context);
        idolAdcloseDialog = new IdolAdcloseDialog.Builder(getActivity()).create();
        // The list starts hidden behind the loading layout until data arrives.
        refreshRelativeLayout.setVisibility(View.VISIBLE);
        refreshTextView.setVisibility(View.INVISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        // Inflated with a null parent, so layout params on the XML root are not applied here.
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
        // The footer starts with only its progress bar visible. The loading text is set but kept
        // gone.
        loadMoreProgressBar.setVisibility(View.VISIBLE);
        loadMoreTextView.setText("正在加载...");
        loadMoreTextView.setVisibility(View.GONE);

        if (getArguments() != null) {
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++getArguments() != null>>>>>>");
            autoInit = getArguments().getBoolean("autoInit");
        } else {
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++getArguments() == null>>>>>>");
        }

        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                // The tap is handled only while the footer shows its error state, with the
                // progress row hidden and the tip visible. Taps at any other time are ignored.
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (!onLoadMore) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++~onLoadMore>>>>>>");
                            // adMode is switched to 100741 before any load-more request. The first
                            // load and refresh paths set 100740 instead.
                            adMode = 100741;
                            onLoadMore = true;
                            requestMoreTemplateAd();
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;
                        // Offline, the progress row shown just above stays up for 480 ms before
                        // the error tip comes back. A tap therefore always gives some visible
                        // response.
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

        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                refreshRelativeLayout.setVisibility(View.VISIBLE);
                refreshTextView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    // A retry starts again from the first page. Page 1, a null offset, retry count
                    // 1 and feed mode 10 are set, and the adapter is told to rebuild its banner
                    // and follow sections.
                    mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                    mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                    page = 1;
                    offset = null;
                    userLoginretryTime = 1;
                    quanziFeedListMode = 10;
                    // hasCached is true only when preferences return a non-null, non-empty follow
                    // list. A null or empty result means the list is fetched from the network.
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
                            // The old temp list is emptied first, then the field is pointed at the
                            // instance read from preferences. Later code works on that instance.
                            quanziNewFollowTempArrayList = testQuanziFollowArrayList;
                        }
                        // The part list is rebuilt only when more than 4 circles are cached, and
                        // then it holds the first 4. For example, 7 cached entries give items 0 to
                        // 3. With 4 or fewer entries, the part list keeps whatever it held before.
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
                        mType = 2;
                        adMode = 100740;
                        // With a cached follow list, loading continues with the banner ad request
                        // and mType 2. Without one, the follow list task runs first and the retry
                        // counter is set back to 1.
                        requestBannerAd();
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据没有全部缓存>>>>>>");
                        userLoginretryTime = 1;
                        startInitQuanziFollowListTask();
                    }
                } else {
                    // With no network, only message 1014 goes to the handler. The paging state and
                    // the loading layout shown above are left as set.
                    handler.sendEmptyMessage(1014);
                }
            }
        });
        // getRefreshableView gives the inner ListView. Divider, selector, adapter and scroll
        // listener are all set on that ListView, not on the wrapper.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        // A cache color hint of 0 and a transparent selector mean no background fill or pressed
        // highlight is drawn over rows.
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        // The adapter receives the same banner, follow and topic list instances held in these
        // fields.
        mainFragmentMainQuanziNewAdapter = new MainFragmentMainQuanziNewAdapter(context, getActivity(), this, videoBannerEntityArrayList, quanziNewFollowArrayList, circleTopicEntityList);
        listView.setAdapter(mainFragmentMainQuanziNewAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // Rows are bound in a lighter way while the adapter is busy, during touch
                        // scroll or fling. The idle state clears busy and rebinds every visible
                        // row through notifyDataSetChanged.
                        mainFragmentMainQuanziNewAdapter.setBusy(false);
                        mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
                        // Load-more starts only when scrolling comes to rest with the last adapter
                        // position visible. Reaching the end during a fling does nothing until the
                        // list stops.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            // onLoadMore is set to true before the request and stays true until
                            // something clears it. Reaching the end again while a request is
                            // pending sends no second request.
                            if (!onLoadMore) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++~onLoadMore>>>>>>");
                                if (IdolUtil.checkNet(context)) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    adMode = 100741;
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
        // Only pull-from-start is enabled, so onPullUpToRefresh below is not triggered by a pull
        // gesture. Its body only logs.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onPullDownToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++idolUtil network normal>>>>>>");
                    // needForceRefreshUserFollow makes the next pull skip the cached follow list
                    // and fetch it from the network. It is cleared at once, so only one pull is
                    // forced.
                    if (!needForceRefreshUserFollow) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++!needForceRefreshUserFollow>>>>");
                        page = 1;
                        offset = null;
                        userLoginretryTime = 1;
                        // Pull-down uses feed mode 11 and follow mode 10071. The error-view retry
                        // uses feed mode 10 and leaves the follow mode unchanged.
                        quanziFeedListMode = 11;
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                        mainFragmentMainQuanziNewAdapter.setQuanziFollowMode(10071);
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
                                quanziNewFollowTempArrayList = testQuanziFollowArrayList;
                            }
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
                            mType = 2;
                            adMode = 100740;
                            requestBannerAd();
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据没有全部缓存>>>>>>");
                            userLoginretryTime = 1;
                            startInitQuanziFollowListTask();
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++needForceRefreshUserFollow>>>>");
                        needForceRefreshUserFollow = false;
                        page = 1;
                        offset = null;
                        userLoginretryTime = 1;
                        quanziFeedListMode = 11;
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                        mainFragmentMainQuanziNewAdapter.setQuanziFollowMode(10071);
                        userLoginretryTime = 1;
                        startInitQuanziFollowListTask();
                    }
                } else {
                    // With no network, pull-down only sends message 1047. The paging state and the
                    // forced-refresh flag stay untouched, so a later pull still forces.
                    handler.sendEmptyMessage(1047);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onPullUpToRefresh>>>>");
            }
        });

        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onLastItemVisible>>>>");
            }
        });

        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            }
        });

        // Any sender must use exactly these action strings, or the receiver will not see its
        // broadcast.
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
        // The receiver is registered on the application context taken at line 96, not on the
        // activity. Unregistering must use that same context, or the receiver outlives this
        // fragment and keeps getting these broadcasts.
        context.registerReceiver(mainQuanziNewReceiver, filter);

        // autoInit comes from the "autoInit" argument and is false when there are no arguments or
        // the key is absent. Only then does this method report the page view and start loading
        // from cache.
        if (autoInit) {
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++autoInit>>>>>>");
            // A failing report call is caught here so it cannot stop the cache load that follows.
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
}
