/*
 * Shows a star's fan contribution ranking as a paged list with load-more. A presenter built in
 * onCreate from the fragment arguments fetches the data and reports back through the show* methods
 * of the contract. A LoadSir service wrapped around flLoad switches between the loading, timeout,
 * empty and content states. The adapter's load-more footer asks the presenter for further pages.
 * Loading starts only in fetchData, which also enables pullToRefresh. The presenter's header data
 * adds a row with the user's own rank and score, and the avatar URL is broadcast.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.LoadMoreRankDetail;
import com.ixrivex.android.activity.main.rankdetail.LoadMoreRankDetail2;
import com.ixrivex.android.activity.main.rankdetail.adapter.ContributionListAdapter;
import com.ixrivex.android.activity.main.rankdetail.contract.FansContributionListContract;
import com.ixrivex.android.activity.main.rankdetail.presenter.FansContributionListPresenter;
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

public class FansContributionListFragment extends BaseFansListFragment implements ScrollableHelper.ScrollableContainer,
        FansContributionListContract.View {

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    protected static String STAR_ID = "starId";
    protected static String STAR_NAME = "starName";
    protected static String DATE_TYPE = "dateType";


    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.fl_Load)
    FrameLayout flLoad;

    private LoadService mBaseLoadService;

    private ContributionListAdapter contributionListAdapter;

    private View headerView;
    private TextView tvMyRank;
    private TextView tvMyScore;

    private int starId;
    private String starName;
    private String dateTypeString;

    /**
     * Stays false until fetchData has run, so a pull-to-refresh before the first load is ignored.
     */
    private boolean canRefresh;

    private FansContributionListPresenter fansContributionListPresenter;

    public static FansContributionListFragment newInstance(int starId, String starName, String dateType) {
        FansContributionListFragment fragment = new FansContributionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STAR_ID, starId);
        bundle.putString(STAR_NAME, starName);
        bundle.putString(DATE_TYPE, dateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing star id becomes -1. Without any arguments the id stays 0 and both strings
            // stay null, and the presenter is still built with those values.
            starId = getArguments().getInt(STAR_ID, -1);
            starName = getArguments().getString(STAR_NAME);
            dateTypeString = getArguments().getString(DATE_TYPE);
        }

        // Only the id and date type reach the presenter; the star name is used solely for the
        // empty-state message.
        fansContributionListPresenter = new FansContributionListPresenter(this, starId, dateTypeString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contribution_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loading state is the default, so the container shows loading from registration until
        // the presenter reports a result. A reload click shows loading again and repeats the
        // initial load.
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
                fansContributionListPresenter.initFansRankList();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty with the standard footer; setLoadMoreView may later swap the
        // footer once the total is known.
        contributionListAdapter = new ContributionListAdapter(new ArrayList<>());
        contributionListAdapter.setLoadMoreView(new LoadMoreRankDetail());
        recyclerView.setAdapter(contributionListAdapter);

        // The header is inflated once without a parent and kept. showHeaderView adds it to or
        // removes it from the adapter as the data changes.
        headerView = View.inflate(getContext(), R.layout.fans_rank_header, null);
        tvMyRank = headerView.findViewById(R.id.tv_my_rank);
        tvMyScore = headerView.findViewById(R.id.tv_my_score);

        addListener();
    }

    private void addListener() {
        // Runs when the timeout view is shown. The retry button checks connectivity first, and
        // when offline it only shows a toast and leaves the error view in place.
        mBaseLoadService.setCallBack(RankDetailTimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                //初始化加载为网络错误,此处给重新加载按钮设置点击事件，
                //调用presenter的重新加载数据
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network_retry);
                            return;
                        }

                        mBaseLoadService.showCallback(RankLoadingCallback.class);
                        fansContributionListPresenter.initFansRankList();
                    }
                });
            }
        });

        // Puts the star name into the empty message, using an empty string when no name was
        // passed.
        mBaseLoadService.setCallBack(RankDetailEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvEmpty = (TextView) view.findViewById(R.id.tv_content_empty);
                String tvStarname = starName != null ? starName : "";
                tvEmpty.setText(getString(R.string.rank_empty_tip_1, tvStarname));
            }
        });

        contributionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting runs the check on a later pass of the message loop instead of inside the
                // adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fansContributionListPresenter.haveMoreDate()) {
                            fansContributionListPresenter.loadMore();
                        } else {
                            // No further pages: the footer shows its end state and stops asking
                            // for more.
                            contributionListAdapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);
    }


    /**
     * The presenter is built directly in onCreate, so the one offered here is ignored.
     */
    @Override
    public void setPresenter(FansContributionListContract.Presenter presenter) {

    }

    /**
     * The LoadSir loading state already covers this, so nothing more is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void pullToRefresh() {
        // Ignored until fetchData has enabled refreshing.
        if (canRefresh) {
            fansContributionListPresenter.refreshFansRankList();
        }
    }

    @Override
    public void fetchData() {
        canRefresh = true;
        fansContributionListPresenter.initFansRankList();
    }

    @Override
    public void showInitRankSuccess(List<UserInfo> userInfoList) {
        // Initial and refreshed results pass true to setData, while later pages pass false.
        contributionListAdapter.setData(getActivity(), userInfoList, true);
        contributionListAdapter.loadMoreComplete();
        mBaseLoadService.showSuccess();
    }

    @Override
    public void showInitRankError() {
        // The footer is reset before the whole container switches to the timeout state.
        contributionListAdapter.loadMoreComplete();
        mBaseLoadService.showCallback(RankDetailTimeoutCallback.class);
    }

    @Override
    public void showInitRankEmpty() {
        contributionListAdapter.loadMoreComplete();
        mBaseLoadService.showCallback(RankDetailEmptyCallback.class);
    }

    @Override
    public void showRefreshRankSuccess(List<UserInfo> userInfoList) {
        contributionListAdapter.setData(getActivity(), userInfoList, true);
        contributionListAdapter.loadMoreComplete();
        mBaseLoadService.showSuccess();
    }

    @Override
    public void showRefreshRankError() {
        // A failed refresh keeps the list and state already shown and only resets the footer.
        contributionListAdapter.loadMoreComplete();
    }

    @Override
    public void showRefreshRankEmpty() {
        contributionListAdapter.loadMoreComplete();
        // An empty refresh replaces the list with the empty state, as an empty initial load does.
        mBaseLoadService.showCallback(RankDetailEmptyCallback.class);
    }

    @Override
    public void showLoadMoreSuccess(List<UserInfo> userInfoList, final boolean hasNext) {
        contributionListAdapter.setData(getActivity(), userInfoList, false);
        // Whether more pages exist decides the footer: loadMoreComplete keeps paging available,
        // loadMoreEnd stops it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (hasNext) {
                    contributionListAdapter.loadMoreComplete();
                } else {
                    contributionListAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void showLoadMoreError() {
        // The footer switches to its failed state instead of ending paging.
        contributionListAdapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEmpty() {
        // An empty page is treated like a failure, so the footer shows its failed state rather
        // than its end state.
        contributionListAdapter.loadMoreFail();
    }

    @Override
    public void showHeaderView(UserInfo mine) {
        // Broadcasts the avatar URL only when the user, the image and a non-empty middle picture
        // are all present.
        if (mine != null && mine.getImage() != null && !StringUtil.stringIsEmpty(mine.getImage().getMiddle_pic())) {
            sendBroadcast(mine.getImage().getMiddle_pic());
        }
        // The header shows only for a positive score; a null user or a score of 0 removes it even
        // when a rank is present.
        if (mine != null && mine.getScore() > 0) {
            contributionListAdapter.setHeaderView(headerView);
            tvMyRank.setText(getString(R.string.number_count, mine.getRank()));
            tvMyScore.setText(String.valueOf(mine.getScore()));
        } else {
            contributionListAdapter.removeHeaderView(headerView);
        }
    }

    private void sendBroadcast(String avatarUrl) {
        Intent intent = new Intent();
        // The action string and the "avatarUrl" extra key have to match what the receiver listens
        // for.
        intent.setAction("update_rank_avatar_url");
        Bundle bundle = new Bundle();
        bundle.putString("avatarUrl", avatarUrl);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }

    @Override
    public void setLoadMoreView(int total) {
        // A total above 100 switches to the second footer; exactly 100 or fewer keeps the standard
        // one.
        if (total > 100) {
            contributionListAdapter.setLoadMoreView(new LoadMoreRankDetail2());
        } else {
            contributionListAdapter.setLoadMoreView(new LoadMoreRankDetail());
        }
    }

    @Override
    public View getScrollableView() {
        // Hands the list to the scrollable container so that scrolling can be coordinated with the
        // surrounding layout.
        return recyclerView;
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently attached to its activity.
        return isAdded();
    }
}
