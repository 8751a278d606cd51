/*
 * Shows one star ranking as a pull-to-refresh, paged list and lets the user switch its date period
 * and share it. The fragment is built through newInstance, whose arguments onCreate reads to
 * create a StarRankListPresenter and register a broadcast receiver. onCreateView binds the views,
 * and onViewCreated builds the loading-state wrapper, the adapter and the listeners. User actions
 * such as refresh, load more, date popup, picker and retry are forwarded to the presenter. The
 * presenter is given this fragment as its view, and the show methods update the adapter, the
 * refresh layout and the LoadSir state. onDestroy releases the presenter, the receiver and the
 * banner header.
 */
package com.ixrivex.android.activity.main.ranklist.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ranklist.ChampionBannerHeader;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.LoadMoreRank;
import com.ixrivex.android.activity.main.ranklist.RankBannerItem;
import com.ixrivex.android.activity.main.ranklist.StarRankItem;
import com.ixrivex.android.activity.main.ranklist.adapter.StarRankListAdapter;
import com.ixrivex.android.activity.main.ranklist.contract.StarRankContract;
import com.ixrivex.android.activity.main.ranklist.contract.StarRankListContract;
import com.ixrivex.android.activity.main.ranklist.presenter.StarRankListPresenter;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarRankDesc;
import com.ixrivex.android.apis.bean.StarRankShare;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.widget.empty.RankEmptyCallback;
import com.ixrivex.android.widget.empty.RankLoadingCallback;
import com.ixrivex.android.widget.empty.RankTimeoutCallback;
import com.ixrivex.android.widget.pickers.listeners.OnItemPickListener;
import com.ixrivex.android.widget.pickers.listeners.OnSingleWheelListener;
import com.ixrivex.android.widget.pickers.picker.SinglePicker;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses DatePopupWindowFragment for the date popup through setPopupClickListener and
 * showPopupWindow.
 */
public class StarRankListFragment extends DatePopupWindowFragment implements StarRankListContract.View {

    /**
     * Filled by StarRankListFragment_ViewBinding during onCreateView, so these are null before
     * that and after unbind. flLoad is the area LoadSir swaps the loading, timeout and empty views
     * into.
     */
    FrameLayout flLoad;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;

    private StarRankListAdapter starRankListAdapter;
    private StarRankListPresenter starRankListPresenter;
    private LoadService mBaseLoadService;
    private ChampionBannerHeader championBannerHeader;

    /**
     * Argument keys shared by newInstance and onCreate. A key spelled differently in one of them
     * would make onCreate fall back to its defaults.
     */
    protected static final String RANK = "rank";
    protected static final String DATE_TYPE = "dateType";
    protected static final String MONTH_INDEX = "monthIndex";
    protected static final String STAR_ID = "starId";
    protected static final String STAR_NAME = "starName";

    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    private ShareReceiver shareReceiver;
    private StarRankDesc starRankDesc;
    private int starId;
    private String starName;
    /**
     * Weekly by default. onCreate overwrites it from the arguments and again falls back to weekly
     * when the key is absent.
     */
    private String dateType = DateType.week.getDateType();
    private int monthIndex;

    /**
     * Reacts to two broadcast actions. A share request is acted on only by the fragment whose rank
     * type equals the broadcast's rankType extra, so among several ranking pages only the matching
     * one shares. A data-refresh broadcast just redraws the adapter's current items.
     */
    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("rank_list_share".equals(intent.getAction())) {
                // A missing extra yields -1, which matches only a rank type of -1. When
                // starRankDesc is null, nothing is shared.
                int rankType = intent.getIntExtra("rankType", -1);
                if (starRankDesc != null && rankType == starRankDesc.rankType) {
                    shareRank();
                }
            } else if ("rank_list_data_refresh".equals(intent.getAction())) {
                // The adapter exists only after onViewCreated, so a refresh broadcast that arrives
                // earlier is ignored.
                if (starRankListAdapter != null) {
                    starRankListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * All inputs go into the argument bundle because arguments, unlike fields, are restored when
     * the system recreates the fragment.
     */
    public static StarRankListFragment newInstance(StarRankDesc starRankDesc,
                                                   String dateType,
                                                   int monthIndex,
                                                   int starId,
                                                   String starName) {
        StarRankListFragment starRankListFragment = new StarRankListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(STAR_ID, starId);
        bundle.putString(STAR_NAME, starName);
        bundle.putParcelable(RANK, starRankDesc);
        bundle.putString(DATE_TYPE, dateType);
        bundle.putInt(MONTH_INDEX, monthIndex);
        starRankListFragment.setArguments(bundle);
        return starRankListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: weekly period, monthIndex 0, starId 0,
        // starName null and starRankDesc null. The presenter is then built with those values.
        if (getArguments() != null) {
            starRankDesc = getArguments().getParcelable(RANK);
            dateType = getArguments().getString(DATE_TYPE, DateType.week.getDateType());
            monthIndex = getArguments().getInt(MONTH_INDEX, -1);
            starId = getArguments().getInt(STAR_ID);
            starName = getArguments().getString(STAR_NAME, "");
        }
        // Built here, before any view exists, so every listener added later can rely on a non-null
        // presenter.
        starRankListPresenter = new StarRankListPresenter(this, starRankDesc, dateType, monthIndex,
                starId);

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("rank_list_share");
        intentFilter.addAction("rank_list_data_refresh");
        shareReceiver = new ShareReceiver();
        // Registered on the host activity, so getActivity() must be non-null at this point. The
        // matching unregister is in onDestroy.
        getActivity().registerReceiver(shareReceiver,
                intentFilter);
    }

    public StarRankDesc getStarRankDesc() {
        return starRankDesc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_star_rank_list, container, false);
        // Binding fills flLoad, smartRefreshLayout and recyclerView, and onViewCreated depends on
        // those being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wraps flLoad so that it shows the loading state first. The reload listener returns to
        // the loading state and restarts the initial load, the same two steps the timeout view's
        // retry text performs in addListener.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new RankLoadingCallback())
                .addCallback(new RankTimeoutCallback())
                .addCallback(new RankEmptyCallback())
                .setDefaultCallback(RankLoadingCallback.class)
                .build()
                .register(flLoad, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mBaseLoadService.showCallback(RankLoadingCallback.class);
                starRankListPresenter.initRankList();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        starRankListAdapter = new StarRankListAdapter(new ArrayList<>());
        recyclerView.setAdapter(starRankListAdapter);

        smartRefreshLayout.setEnableOverScrollBounce(false);
        // Marks the refresh layout's own load-more as finished, leaving paging to the adapter's
        // RequestLoadMoreListener set in addListener.
        smartRefreshLayout.setLoadmoreFinished(true);

        starRankListAdapter.setLoadMoreView(new LoadMoreRank());

        // Created once here and reused each time showRankBanner attaches it as the adapter header.
        championBannerHeader = new ChampionBannerHeader(getContext());
        addListener();
    }

    /**
     * Must run after onViewCreated has built mBaseLoadService, the adapter and the refresh layout,
     * because it dereferences all three.
     */
    private void addListener() {
        mBaseLoadService
                .setCallBack(RankTimeoutCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        // The Transport runs against the timeout view and wires its retry text to
                        // show loading again and restart the initial load.
                        view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBaseLoadService.showCallback(RankLoadingCallback.class);
                                starRankListPresenter.initRankList();
                            }
                        });
                    }
                });

        // Pull-down asks the presenter to refresh. The spinner stops only when one of the show
        // methods below calls finishRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                starRankListPresenter.refreshRankList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });


        // Picking a period in the base class's date popup changes the presenter's date type, the
        // same as the adapter's changeType callback does.
        setPopupClickListener(new DatePopupWindowFragment.ClickListener() {
            @Override
            public void onClick(DateType dateType) {
                starRankListPresenter.changeDateType(dateType);
            }
        });

        // Passing recyclerView lets the adapter request the next page when the list nears its end.
        starRankListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs later on the main thread instead of inside the adapter callback.
                // When the presenter reports no more data, the footer switches to its end state
                // and no request is made.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (starRankListPresenter.haveMoreDate()) {
                            starRankListPresenter.loadMore();
                        } else {
                            starRankListAdapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);

        // Controls inside the list items forward here. The period popup is anchored to the tapped
        // view and opened with the presenter's current date type, and picker requests go to the
        // presenter.
        starRankListAdapter.setListener(new StarRankListAdapter.ClickListener() {
            @Override
            public void showPopup(View anchorView) {
                showPopupWindow(anchorView, starRankListPresenter.getCurrentDateType());
            }

            @Override
            public void changeType(DateType dateType) {
                starRankListPresenter.changeDateType(dateType);
            }

            @Override
            public void showPicker() {
                starRankListPresenter.showPicker();
            }
        });

    }

    /**
     * Starts the initial rank load. The reload and retry handlers call the same presenter method
     * after showing the loading state.
     */
    @Override
    public void fetchData() {
        starRankListPresenter.initRankList();
    }

    @Override
    public void setPresenter(StarRankContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Whole-list result: the data is set with the flag true, the footer and refresh spinner are
     * reset, and LoadSir replaces the loading view with the list.
     */
    @Override
    public void showInitRankSuccess(List<StarRankItem> list) {
        starRankListAdapter.setData(getActivity(), list, true,
                starRankListPresenter.getCurrentRankType());
        starRankListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
        mBaseLoadService.showSuccess();
    }

    /**
     * Shows the timeout view whose retry text was wired in addListener. The footer and spinner are
     * still stopped so neither stays busy.
     */
    @Override
    public void showInitRankError() {
        mBaseLoadService.showCallback(RankTimeoutCallback.class);
        starRankListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Shows the empty view in place of the list and stops both progress indicators.
     */
    @Override
    public void showInitRankEmpty() {
        mBaseLoadService.showCallback(RankEmptyCallback.class);
        starRankListAdapter.loadMoreComplete();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Unlike the initial load, refresh results leave the LoadSir state unchanged and only update
     * the list, footer and spinner.
     */
    @Override
    public void showRefreshRankSuccess(List<StarRankItem> list) {
        smartRefreshLayout.finishRefresh();
        starRankListAdapter.loadMoreComplete();
        starRankListAdapter.setData(getActivity(), list, true,
                starRankListPresenter.getCurrentRankType());
    }

    /**
     * A failed refresh keeps the list already on screen and only stops the spinner.
     */
    @Override
    public void showRefreshRankError() {
        smartRefreshLayout.finishRefresh();
    }


    /**
     * An empty refresh keeps the current list and tells the user by toast instead of showing the
     * empty view.
     */
    @Override
    public void showRefreshRankEmpty() {
        smartRefreshLayout.finishRefresh();
        starRankListAdapter.loadMoreComplete();
        UIHelper.ToastMessage(getContext(), getString(R.string.rank_list_empty));
    }

    /**
     * A further page is passed with the flag false, the only call here that does so; all
     * whole-list results pass true. The footer state is set 500 ms later: complete when hasMore is
     * true so the next scroll can request again, and end otherwise so no more requests are made.
     */
    @Override
    public void showLoadMoreSuccess(List<StarRankItem> list, final boolean hasMore) {
        smartRefreshLayout.finishRefresh();
        starRankListAdapter.setData(getActivity(), list, false,
                starRankListPresenter.getCurrentRankType());
        smartRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(hasMore){
                    starRankListAdapter.loadMoreComplete();
                }else{
                    starRankListAdapter.loadMoreEnd();
                }
            }
        }, 500);

    }

    /**
     * Puts the adapter's load-more footer into its failed state, leaving the refresh layout
     * untouched.
     */
    @Override
    public void showLoadMoreError() {
        starRankListAdapter.loadMoreFail();
    }

    /**
     * Date-type or date-range change uses the same true flag as the initial and refresh results,
     * then stops the spinner and footer.
     */
    @Override
    public void showChangeRankSuccess(List<StarRankItem> list) {
        starRankListAdapter.setData(getActivity(), list, true,
                starRankListPresenter.getCurrentRankType());
        smartRefreshLayout.finishRefresh();
        starRankListAdapter.loadMoreComplete();
    }

    /**
     * A failed change leaves the shown list as it was.
     */
    @Override
    public void showChangeRankError() {
        smartRefreshLayout.finishRefresh();
        starRankListAdapter.loadMoreComplete();
    }

    /**
     * An empty result after a change keeps the current list and shows a toast, as an empty refresh
     * does.
     */
    @Override
    public void showChangeRankEmpty() {
        smartRefreshLayout.finishRefresh();
        starRankListAdapter.loadMoreComplete();
        UIHelper.ToastMessage(getContext(), getString(R.string.rank_list_empty));
    }

    /**
     * True only while the fragment is attached to an activity, so callers can check it before
     * touching views.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showDateType(DateType dateType) {
        starRankListAdapter.setDateType(dateType);
    }

    @Override
    public void showDateText(String dateText) {
        starRankListAdapter.setDateText(dateText);
    }

    @Override
    public void showPicker(List<String> list, int selectPosition) {
        dateRangePicker(list, selectPosition);
    }

    /**
     * Attaches the header built in onViewCreated and fills it with the banner items for the
     * presenter's current date type.
     */
    @Override
    public void showRankBanner(List<RankBannerItem> rankBannerList) {
        starRankListAdapter.setHeaderView(championBannerHeader);
        championBannerHeader.initData(rankBannerList, starRankListPresenter.getCurrentDateType());
    }

    /**
     * Destroys the presenter, removes the receiver registered in onCreate from the activity, and
     * lets the banner header release its own resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (starRankListPresenter != null) {
            starRankListPresenter.destroy();
        }
        if (shareReceiver != null) {
            getActivity().unregisterReceiver(shareReceiver);
        }
        if (championBannerHeader != null) {
            championBannerHeader.onDestroy();
        }
    }

    /**
     * Builds a one-column wheel of the given labels that starts at selectPosition, with looping
     * off, a fixed height of 240 dp and text size 16. Only a confirmed pick reaches the presenter,
     * and it passes the chosen label string, not its index.
     */
    public void dateRangePicker(List<String> textList, int selectPosition) {
        SinglePicker<String> picker = new SinglePicker<>(getActivity(), textList);
        picker.setCanLoop(false);
        picker.setLineVisible(false);
        picker.setWheelModeEnable(false);
        picker.setHeight(ViewUtil.dipToPx(getContext(), 240));
        picker.setSelectedIndex(selectPosition);
        picker.setTopLineColor(ContextCompat.getColor(getContext(),
                R.color.very_light_gray_mostly_white));
        picker.setCancelTextColor(ContextCompat.getColor(getContext(),
                R.color.very_dark_gray_transparent));
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(ContextCompat.getColor(getContext(),
                R.color.light_pink));
        picker.setSubmitTextSize(16);
        picker.setTextSize(16);
        picker.setSelectedTextColor(ContextCompat.getColor(getContext(),
                R.color.very_dark_gray_transparent));
        picker.setUnSelectedTextColor(ContextCompat.getColor(getContext(),
                R.color.dark_gray_transparent));
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item1) {

            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                starRankListPresenter.changeDateRang(item);
            }
        });
        picker.show();
    }

    /**
     * Shares the current ranking only when a network connection exists and the presenter supplies
     * share data. Otherwise it shows a network toast or returns silently.
     */
    private void shareRank() {
        if (!NetworkUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(),
                    getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        StarRankShare shareDate = starRankListPresenter.getShareDate();
        if (shareDate == null) {
            return;
        }
        String shareTitle = shareDate.title;
        String shareText = shareDate.text;
        String sharePic = shareDate.pic;
        // A missing picture or page address falls back to a fixed default, so ShareItem always
        // receives both.
        if (sharePic == null) {
            sharePic = "https://img.app.example/android_sys/app_logo.jpg";
        }
        String shareUrl = shareDate.url;
        if (shareUrl == null) {
            shareUrl = "http://www.app.example";
        }

        ShareItem shareItem = new ShareItem();
        shareItem.setTitle(shareTitle);
        shareItem.setText(shareText);
        shareItem.setImg(sharePic);
        shareItem.setShare_url(shareUrl);
        shareItem.setWx_app_id(shareDate.wx_app_id);
        shareItem.setWx_app_url(shareDate.wx_app_url);
        // An empty or null title skips the share sheet entirely.
        if (!TextUtils.isEmpty(shareTitle)) {
            // Every outcome is reported to statistics with starId, starName, the date-period label
            // and the rank name. The last argument is 0 for a completed share or successful copy,
            // and 1 for an error or a cancel.
            ShareSdkManager.showShare(shareItem, null, new ShareSdkManager.IdolShareListener() {
                @Override
                public void onComplete(Platform platform) {
                    IdolUtilstatistical.sensorRankShare(starId, starName, getDateType(),
                            getRankTypeName(),
                            0);
                }

                @Override
                public void onError(Platform platform, Throwable throwable) {
                    IdolUtilstatistical.sensorRankShare(starId, starName, getDateType(),
                            getRankTypeName(),
                            1);
                }

                @Override
                public void onCancel(Platform platform) {
                    IdolUtilstatistical.sensorRankShare(starId, starName, getDateType(),
                            getRankTypeName(),
                            1);
                }
            }, new ShareSdkManager.IdolCopyListener() {
                @Override
                public void copySuccess() {
                    IdolUtilstatistical.sensorRankShare(starId, starName, getDateType(),
                            getRankTypeName(),
                            0);
                }
            });
        }
    }

    /**
     * Maps the presenter's current date type to a display label. Month gives the month text; week,
     * any other type or a missing presenter gives the week text. For example, with DateType.month
     * current, the result is the date_month string.
     */
    private String getDateType() {
        String type = IdolApplication.getContext().getResources().getString(R.string.date_week);
        if (starRankListPresenter != null) {
            if (DateType.week.equals(starRankListPresenter.getCurrentDateType())) {
                type = IdolApplication.getContext().getResources().getString(R.string.date_week);
            } else if (DateType.month == starRankListPresenter.getCurrentDateType()) {
                type = IdolApplication.getContext().getResources().getString(R.string.date_month);
            }
        }
        return type;
    }

    /**
     * Empty when the fragment was created without a rank description.
     */
    private String getRankTypeName() {
        return starRankDesc != null ? starRankDesc.rankName : "";
    }
}
