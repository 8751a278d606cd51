/*
 * Shows a user's cards in a three-column grid, with a presenter handling the first load, refresh
 * and paging. The host supplies the index responses through setIndex. The first request goes out
 * only once index is non-null and fetchData has run: fetchData sends it if index is already
 * present, otherwise a later initList call does. hasInit allows that automatic start only once. A
 * LoadSir service around flLoad switches the screen between loading, timeout, empty and content as
 * the presenter reports through the contract's view callbacks.
 */
package com.ixrivex.android.activity.main.idolcard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.activity.main.idolcard.LoadMoreCardDetail;
import com.ixrivex.android.activity.main.idolcard.adapter.IdolCardObtainedListAdapter;
import com.ixrivex.android.activity.main.idolcard.contract.IdolCardDetailListContract;
import com.ixrivex.android.activity.main.idolcard.fragment.base.BaseIdolCardListFragment;
import com.ixrivex.android.activity.main.idolcard.presenter.IdolCardObtainedListPresenter;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.empty.IdolCardListDetailEmptyCallback;
import com.ixrivex.android.widget.empty.IdolCardListDetailLoadingCallback;
import com.ixrivex.android.widget.empty.IdolCardListDetailTimeoutCallback;
import com.ixrivex.android.widget.scrollable.ScrollableHelper;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.List;

public class IdolCardObtainedListFragment extends BaseIdolCardListFragment implements ScrollableHelper.ScrollableContainer, IdolCardDetailListContract.View {


    /**
     * Bundle key written by newInstance and read in onCreate.
     */
    protected static String USER_ID = "userId";

    /**
     * Stays null if the fragment has no arguments; it goes to the presenter unchanged.
     */
    private String userId;
    /**
     * Set by the view binding in onCreateView; package-private so the binding class in this
     * package can assign and clear it.
     */
    RecyclerView recyclerView;
    /**
     * Host view that mBaseLoadService wraps to cover the grid with the loading, timeout and empty
     * states.
     */
    FrameLayout flLoad;
    private IdolCardObtainedListAdapter  adapter;
    private IdolCardObtainedListPresenter presenter;
    /**
     * Created in onViewCreated; addListener and every show method rely on it, so they must not run
     * before the view is built.
     */
    private LoadService mBaseLoadService;


    /**
     * Null until setIndex; as long as it is null, initList, fetchData and pullToRefresh send
     * nothing.
     */
    private IdolCardIndexResponse index;
    private IdolCardExclusiveIndexResponse exclusive;
    /**
     * Set once the first automatic load has gone out, so further initList or fetchData calls skip
     * it.
     */
    public boolean hasInit;
    /**
     * Only fetchData sets it within this class; initList does nothing before that.
     */
    public boolean canInit;
    /**
     * Only fetchData sets it within this class; pullToRefresh has no effect until then.
     */
    public boolean canRefresh;


    public IdolCardObtainedListFragment() {
        // Required empty public constructor
    }


    /**
     * The user id travels in the arguments bundle, so it comes back when the fragment is
     * recreated.
     */
    public static IdolCardObtainedListFragment newInstance(String userId) {
        IdolCardObtainedListFragment fragment = new IdolCardObtainedListFragment();
        Bundle                       bundle   = new Bundle();
        bundle.putString(USER_ID, userId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
        // The presenter gets this view, the fixed value 1 and the user id, and a new one is made
        // on each onCreate.
        presenter = new IdolCardObtainedListPresenter(this, 1, userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(
                R.layout.fragment_card_list, container, false);

        // Assigns recyclerView and flLoad through the binding class; onViewCreated depends on both
        // being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading is the default, so flLoad shows it immediately and keeps it until a presenter
        // result switches the state.
        mBaseLoadService = new LoadSir.Builder().addCallback(new IdolCardListDetailLoadingCallback())
                .addCallback(new IdolCardListDetailTimeoutCallback()).addCallback(new IdolCardListDetailEmptyCallback())
                .setDefaultCallback(IdolCardListDetailLoadingCallback.class).build()
                .register(flLoad, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload shows loading and asks for the first page again, ignoring hasInit.
                mBaseLoadService.showCallback(IdolCardListDetailLoadingCallback.class);
                presenter.initList(exclusive, index);
            }
        });

        // Three cards per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(IdolApplication.getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new IdolCardObtainedListAdapter(new ArrayList<>());
        // Uses the card-detail footer for load-more.
        adapter.setLoadMoreView(new LoadMoreCardDetail());
        recyclerView.setAdapter(adapter);
        // Runs last because it needs both mBaseLoadService and the adapter.
        addListener();
    }


    private void addListener() {
        // Hooks the retry button in the timeout view each time that view is set up.
        mBaseLoadService.setCallBack(IdolCardListDetailTimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When offline, a toast is shown and the timeout view remains.
                        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network_retry);
                            return;
                        }
                        mBaseLoadService.showCallback(IdolCardListDetailLoadingCallback.class);
                        presenter.initList(exclusive, index);
                    }
                });
            }
        });
        // No handling is attached to the empty state.
        mBaseLoadService.setCallBack(IdolCardListDetailEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting moves the decision out of the adapter's load-more trigger to a later
                // main-thread pass.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Asks the presenter; if there is nothing more, the footer shows its end
                        // state and no request is sent.
                        if (presenter.haveMoreData()) {
                            presenter.loadMore();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);
    }

    /**
     * Stores the responses without starting a load; if fetchData already ran, the host must follow
     * this with initList.
     */
    public void setIndex(IdolCardExclusiveIndexResponse exclusiveIn, IdolCardIndexResponse indexIn) {
        Logs.i(">>>+++setIndex IdolCardExclusivecardIndex+++>>>" + exclusiveIn);
        Logs.i(">>>+++setIndex IdolCardIndexResponse+++>>>" + indexIn);
        this.exclusive = exclusiveIn;
        this.index = indexIn;
    }

    public void initList() {
        Logs.i(">>>+++initList index++++>>>" + index);
        Logs.i(">>>+++initList canInit+++>>>" + canInit);
        Logs.i(">>>+++initList hasInit+++>>>" + hasInit);
        // Needs index known, fetchData already run, and no prior start. Example: setIndex followed
        // by initList while canInit is false sends nothing; a later fetchData starts it.
        if (index != null) {
            if (canInit) {
                if (!hasInit) {
                    hasInit = true;
                    presenter.initList(exclusive, index);
                }
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Dropped unless fetchData has run and index is set; refreshes may repeat, unlike the first
     * load.
     */
    @Override
    public void pullToRefresh() {
        if (canRefresh) {
            if (index != null) {
                presenter.refreshList(exclusive, index);
            }
        }
    }

    @Override
    public void fetchData() {
        Logs.i(">>>+++fetchData+++>>>");
        // Turns on initList and pullToRefresh; this class never turns them off again.
        canInit = true;
        canRefresh = true;
        if (index != null) {
            Logs.i(">>>+++fetchData index+++>>>" + index);
            Logs.i(">>>+++fetchData hasInit+++>>>" + hasInit);
            if (!hasInit) {
                hasInit = true;
                presenter.initList(exclusive, index);
            }
        }
    }

    /**
     * True while the fragment is attached, letting callers know whether view updates can still
     * land.
     */
    @Override
    public boolean isActive() {
        Logs.i(">>>+++isActive+++>>>");
        return this.isAdded();
    }

    /**
     * allCount is only logged; a new footer instance replaces the old one.
     */
    @Override
    public void setLoadMoreView(int allCount) {
        Logs.i(">>>+++setLoadMoreView allCount+++>>>" + allCount);
        adapter.setLoadMoreView(new LoadMoreCardDetail());
    }

    @Override
    public void showLoading() {
        Logs.i(">>>+++showLoading+++>>>");
    }

    @Override
    public void showHeaderView() {
        Logs.i(">>>+++showHeaderView+++>>>");
    }

    /**
     * Ends any pending load-more before showing the empty view over the grid.
     */
    @Override
    public void showInitEmpty() {
        Logs.i(">>>+++showInitEmpty+++>>>");
        adapter.loadMoreComplete();
        mBaseLoadService.showCallback(IdolCardListDetailEmptyCallback.class);
    }

    /**
     * Shows the timeout view with the retry button wired in addListener.
     */
    @Override
    public void showInitError() {
        Logs.i(">>>+++showInitError+++>>>");
        adapter.loadMoreComplete();
        mBaseLoadService.showCallback(IdolCardListDetailTimeoutCallback.class);
    }

    @Override
    public void showInitSuccess(List<IdolCard> idolCardList) {
        Logs.i(">>>+++showInitSuccess idolCardList+++>>>" + idolCardList);
        // Loads the cards into the adapter, closes load-more, then shows the grid.
        adapter.setData(idolCardList, true);
        adapter.loadMoreComplete();
        mBaseLoadService.showSuccess();
    }

    /**
     * The passed presenter is ignored; the one from onCreate keeps being used.
     */
    @Override
    public void setPresenter(IdolCardDetailListContract.Presenter presenter) {
        Logs.i(">>>+++setPresenter+++>>>");
    }

    /**
     * Refresh results use the same three views as the first load.
     */
    @Override
    public void showRefreshEmpty() {
        Logs.i(">>>+++showRefreshEmpty+++>>>");
        adapter.loadMoreComplete();
        mBaseLoadService.showCallback(IdolCardListDetailEmptyCallback.class);
    }

    @Override
    public void showRefreshError() {
        Logs.i(">>>+++showRefreshError+++>>>");
        adapter.loadMoreComplete();
        mBaseLoadService.showCallback(IdolCardListDetailTimeoutCallback.class);
    }

    @Override
    public void showRefreshSuccess(List<IdolCard> idolCardList) {
        Logs.i(">>>+++showRefreshSuccess idolCardList+++>>>" + idolCardList);
        adapter.setData(idolCardList, true);
        adapter.loadMoreComplete();
        mBaseLoadService.showSuccess();
    }

    /**
     * An empty page is treated like an error and leaves the footer in its failed state.
     */
    @Override
    public void showLoadMoreEmpty() {
        Logs.i(">>>+++showLoadMoreEmpty+++>>>");
        adapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreError() {
        Logs.i(">>>+++showLoadMoreError+++>>>");
        adapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreSuccess(List<IdolCard> idolCardList, boolean hasMore) {
        Logs.i(">>>+++showLoadMoreSuccess idolCardList+++>>>" + idolCardList);
        Logs.i(">>>+++hasMore+++>>>" + hasMore);
        adapter.setData(idolCardList, true);
        // With more data the footer can trigger again; otherwise it shows its end state.
        if (hasMore == true) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

}
