/*
 * Shows a star's fans guard list as a paged vertical list, driven by a FansGuardListPresenter that
 * is built in onCreate from the starId argument. onViewCreated wraps flLoad in a LoadSir service
 * and creates the empty adapter with a load-more listener. Until the presenter answers, the
 * loading state stays on screen. The presenter reports back through the showInit*, showRefresh*
 * and showLoadMore* methods, which fill the adapter and switch between the success, timeout and
 * empty states. pullToRefresh does nothing until fetchData has run at least once. showHeaderView
 * adds or removes the "my rank" header and broadcasts the guard's avatar URL.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.FansItem;
import com.ixrivex.android.activity.main.rankdetail.LoadMoreRankDetail;
import com.ixrivex.android.activity.main.rankdetail.LoadMoreRankDetail2;
import com.ixrivex.android.activity.main.rankdetail.adapter.FansGuardListAdapter;
import com.ixrivex.android.activity.main.rankdetail.contract.FansGuardListContract;
import com.ixrivex.android.activity.main.rankdetail.presenter.FansGuardListPresenter;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.widget.empty.RankDetailEmptyCallback;
import com.ixrivex.android.widget.empty.RankDetailTimeoutCallback;
import com.ixrivex.android.widget.empty.RankLoadingCallback;
import com.ixrivex.android.widget.scrollable.ScrollableHelper;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.List;

public class FansGuardListFragment extends BaseFansListFragment implements ScrollableHelper.ScrollableContainer, FansGuardListContract.View {
    /**
     * Argument keys, written by newInstance and read back in onCreate; both sides must use the
     * same key.
     */
    protected static String STAR_ID = "starId";
    protected static String STAR_NAME = "starName";
    protected static String DATE_TYPE = "dateType";

    /**
     * Filled by the ButterKnife binding in onCreateView from R.id.recycler and R.id.fl_Load, so
     * they are null before that call.
     */
    RecyclerView recyclerView;
    FrameLayout flLoad;

    private LoadService mBaseLoadService;
    private FansGuardListAdapter fansGuardListAdapter;
    private int starId;
    private String starName;
    private String dateTypeString;
    private FansGuardListPresenter fansGuardListPresenter;
    /**
     * Stays false until fetchData runs, so a pull-to-refresh before the first fetch is ignored.
     */
    private boolean canRefresh;

    /**
     * Inflated once in onViewCreated, then reused by showHeaderView each time it adds or removes
     * the header.
     */
    private View headerView;
    private TextView tvMyRank, tvMyDays;

    /**
     * The values go into the arguments Bundle rather than into fields, so onCreate can read them
     * back after the system recreates the fragment.
     */
    public static FansGuardListFragment newInstance(int starId, String starName, String dateType) {
        FansGuardListFragment fragment = new FansGuardListFragment();
        Bundle args = new Bundle();
        args.putInt(STAR_ID, starId);
        args.putString(STAR_NAME, starName);
        args.putString(DATE_TYPE, dateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives starId -1; with no arguments at all, starId stays 0 and the two
            // strings stay null.
            starId = getArguments().getInt(STAR_ID, -1);
            starName = getArguments().getString(STAR_NAME);
            dateTypeString = getArguments().getString(DATE_TYPE);
        }
        // Built before any view exists, but its view callbacks use fansGuardListAdapter and
        // mBaseLoadService, which only exist after onViewCreated.
        fansGuardListPresenter = new FansGuardListPresenter(this, starId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contribution_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // RankLoadingCallback is the default, so the loading state shows as soon as the service is
        // registered. Reload shows loading again and asks the presenter for the first page.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new RankLoadingCallback())
                .addCallback(new RankDetailTimeoutCallback())
                .addCallback(new RankDetailEmptyCallback())
                .setDefaultCallback(RankLoadingCallback.class)
                .build()
                .register(flLoad, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mBaseLoadService.showCallback(RankLoadingCallback.class);
                fansGuardListPresenter.initFansGuardList();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Declares that adapter changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        List<FansItem> datas = new ArrayList<>();
        // The adapter starts empty; only the presenter callbacks fill it, through setData.
        fansGuardListAdapter = new FansGuardListAdapter(datas);

        fansGuardListAdapter.setLoadMoreView(new LoadMoreRankDetail());//设置加载更多样式

        recyclerView.setAdapter(fansGuardListAdapter);

        // Inflated with no parent; it appears on screen only when showHeaderView hands it to the
        // adapter.
        headerView = View.inflate(getContext(), R.layout.fans_guard_header, null);
        tvMyRank = headerView.findViewById(R.id.tv_my_rank);
        tvMyDays = headerView.findViewById(R.id.tv_my_days);
        // Must run after mBaseLoadService and fansGuardListAdapter are set, because addListener
        // uses both.
        addListener();
    }

    private void addListener() {
        // On the timeout state's retry button, with no network only a toast appears and the
        // timeout state stays. Otherwise the loading state shows and the first page is requested
        // again.
        mBaseLoadService.setCallBack(RankDetailTimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                View viewWithTag = view.findViewById(R.id.tv_network_error_retry);
                viewWithTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network_retry);
                            return;
                        }
                        mBaseLoadService.showCallback(RankLoadingCallback.class);
                        fansGuardListPresenter.initFansGuardList();
                    }
                });
            }
        });

        mBaseLoadService.setCallBack(RankDetailEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                final TextView tv_time_empty = (TextView) view.findViewById(R.id.tv_content_empty);
                // A null starName is replaced so the tip string is not formatted with the word
                // "null".
                String starNameString = starName;
                if (starName == null) {
                    starNameString = "";
                }
                tv_time_empty.setText(getString(R.string.rank_empty_tip, starNameString));
            }
        });

        // Passing recyclerView binds load-more to that list. The check is posted to the UI
        // thread's queue, so it runs after the adapter callback returns rather than inside it.
        fansGuardListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the presenter reports no further pages, the footer switches to its
                        // end state and no request is made.
                        if (fansGuardListPresenter.haveMoreDate()){
                            fansGuardListPresenter.loadMore();
                        }else {
                            fansGuardListAdapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Left empty because the presenter is created directly in onCreate.
     */
    @Override
    public void setPresenter(FansGuardListContract.Presenter presenter) {

    }

    @Override
    public void pullToRefresh() {
        if (canRefresh) {
            fansGuardListPresenter.refreshFansGuardList();
        }
    }

    @Override
    public void fetchData() {
        canRefresh = true;
        fansGuardListPresenter.initFansGuardList();
    }

    @Override
    public void showInitGuardSuccess(List<UserInfo> guardData) {
        // 刷新
        fansGuardListAdapter.setData(getActivity(), guardData, true);
        // Resets the load-more footer so that scrolling to the end can trigger a new request.
        fansGuardListAdapter.loadMoreComplete();
        mBaseLoadService.showSuccess();
    }

    @Override
    public void showInitGuardError() {
        // 刷新失败
        fansGuardListAdapter.loadMoreComplete();
        // A failed first load replaces the list area with the timeout state, whose retry button
        // calls initFansGuardList.
        mBaseLoadService.showCallback(RankDetailTimeoutCallback.class);
    }

    @Override
    public void showInitGuardEmpty() {
        // 刷新为空
        fansGuardListAdapter.loadMoreComplete();
        mBaseLoadService.showCallback(RankDetailEmptyCallback.class);
    }

    @Override
    public void showRefreshGuardSuccess(List<UserInfo> guardData) {
        // 下拉刷新
        fansGuardListAdapter.setData(getActivity(), guardData, true);
        fansGuardListAdapter.loadMoreComplete();
        mBaseLoadService.showSuccess();
    }

    /**
     * A failed refresh keeps the current list and load state and only resets the footer.
     */
    @Override
    public void showRefreshGuardError() {
        // 下拉刷新失败
        fansGuardListAdapter.loadMoreComplete();
    }

    @Override
    public void showRefreshGuardEmpty() {
        // 下拉刷新为空
        fansGuardListAdapter.loadMoreComplete();
        // An empty refresh hides the whole list behind the empty state, not just the footer.
        mBaseLoadService.showCallback(RankDetailEmptyCallback.class);
    }

    @Override
    public void showLoadMoreSuccess(List<UserInfo> myData, boolean haveMore) {
        // 加载更多
        fansGuardListAdapter.setData(getActivity(), myData, false);
        // haveMore decides whether the footer can fire again (complete) or shows its end state.
        if (haveMore) {
            fansGuardListAdapter.loadMoreComplete();
        } else {
            fansGuardListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadMoreError() {
        // 加载更多失败
        fansGuardListAdapter.loadMoreFail();
    }

    /**
     * An empty page is handled like a failure: the footer shows its fail state.
     */
    @Override
    public void showLoadMoreEmpty() {
        // 加载更多为空
        fansGuardListAdapter.loadMoreFail();
    }

    @Override
    public void showHeaderView(UserInfo currentGuard) {
        // The avatar is broadcast only when the guard has an image whose middle_pic is non-empty.
        if (currentGuard != null && currentGuard.getImage() != null && !StringUtil.stringIsEmpty(currentGuard.getImage().getMiddle_pic())) {
            sendBroadcast(currentGuard.getImage().getMiddle_pic());
        }
        // The header appears only for a positive streak; for example continual_days 0 or a null
        // guard removes it. The rank is formatted with the number_count string.
        if (currentGuard != null && currentGuard.getContinual_days() > 0) {
            fansGuardListAdapter.setHeaderView(headerView);
            tvMyRank.setText(getString(R.string.number_count, currentGuard.getRank()));
            tvMyDays.setText(String.valueOf(currentGuard.getContinual_days()));
        } else {
            fansGuardListAdapter.removeHeaderView(headerView);
        }
    }

    /**
     * Sends action "update_rank_avatar_url" with the URL under the extra "avatarUrl" through the
     * application context, so any receiver registered for that action gets it.
     */
    private void sendBroadcast(String mInputCallAvatarCallback) {
        Intent guardIntent = new Intent();
        guardIntent.setAction("update_rank_avatar_url");
        Bundle bundle = new Bundle();
        bundle.putString("avatarUrl", mInputCallAvatarCallback);
        guardIntent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(guardIntent);
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity.
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setLoadMoreView(int requestcount) {
        // More than 100 selects LoadMoreRankDetail2; 100 or fewer keeps LoadMoreRankDetail, as set
        // in onViewCreated. For example, 101 switches styles and 100 does not.
        if (requestcount > 100) {
            fansGuardListAdapter.setLoadMoreView(new LoadMoreRankDetail2());//设置加载更多样式
        } else {
            fansGuardListAdapter.setLoadMoreView(new LoadMoreRankDetail());//设置加载更多样式
        }
    }

}
