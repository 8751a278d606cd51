/*
 * Shows a star's guard rank entries in a three-column grid, loaded by a GuardRankListPresenter
 * built in onCreate from the starId argument. onViewCreated sets up the grid and adapter, then
 * requests the first load at once. The presenter's results update the adapter and are forwarded to
 * the GardRankListener given to newInstance. Adapter events are forwarded too, and
 * refreshGuardRank reloads the list before notifying the listener.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.rankdetail.GuardRankListItem;
import com.ixrivex.android.activity.main.rankdetail.adapter.GuardRankListAdapter;
import com.ixrivex.android.activity.main.rankdetail.contract.GuardRankListContract;
import com.ixrivex.android.activity.main.rankdetail.presenter.GuardRankListPresenter;
import com.ixrivex.android.apis.bean.GuardRankItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;
import com.ixrivex.android.widget.scrollable.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

public class GuardRankListFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer, GuardRankListContract.View {
    protected static String STAR_ID = "starId";
    /**
     * Set only as a field in newInstance, not in the arguments, so a fragment recreated by the
     * system has a null listener. Every use checks for null.
     */
    private GardRankListener rankListener;

    RecyclerView recyclerView;
    private int starId;
    private GuardRankListAdapter adapter;
    private GuardRankListPresenter presenter;

    public static GuardRankListFragment newInstance(int starId, GardRankListener listener) {
        GuardRankListFragment fragment = new GuardRankListFragment();
        Bundle args = new Bundle();
        args.putInt(STAR_ID, starId);
        fragment.setArguments(args);
        fragment.rankListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.i("onCreate");
        if (getArguments() != null) {
            // A missing key gives -1; with no arguments at all, starId stays 0.
            starId = getArguments().getInt(STAR_ID, -1);
        }
        presenter = new GuardRankListPresenter(this, starId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logs.i("onViewCreated");
        // The span count of 3 here must match the 3 passed to GridSpacingItemDecoration, or the
        // spacing is computed for the wrong number of columns.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        // The gap comes from the padding_8 dimension, converted to pixels for the current screen
        // density.
        int spacing = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        List<GuardRankListItem> datas = new ArrayList<>();
        adapter = new GuardRankListAdapter(datas, new GuardRankListAdapter.GuardRankListListener() {
            @Override
            public void sendFlowerClick() {
                if (rankListener != null) {
                    rankListener.sendFlowerClick();
                }
            }

            @Override
            public void refreshGuardRank() {
                // Reloads this list first, then lets the host refresh its own parts.
                init();
                if (rankListener != null) {
                    rankListener.refreshGuardRank();
                }

            }
        });
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, so each time the view is rebuilt a fresh request is made.
        init();
    }

    private void init() {
        presenter.initGuardRankList();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void setPresenter(GuardRankListContract.Presenter presenter) {
        Logs.i("setPresenter");
    }

    @Override
    public void showInitRankSuccess(List<GuardRankItem> data, String starId) {
        Logs.i("showInitRankSuccess");
        // 刷新
        adapter.setData(getActivity(), data, true);
        if (rankListener != null) {
            rankListener.showInitRankSuccess(data, starId);
        }
    }

    @Override
    public void showInitRankError() {
        // Error and empty results leave the adapter unchanged and are only passed on to the
        // listener.
        Logs.i("showInitRankError");
        // 刷新失败
        if (rankListener != null) {
            rankListener.showInitRankError();
        }
    }

    @Override
    public void showInitRankEmpty() {
        Logs.i("showInitRankEmpty");
        // 刷新为空
        if (rankListener != null) {
            rankListener.showInitRankEmpty();
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Callbacks the host receives: the three load results, mirrored from the presenter, plus the
     * two adapter events.
     */
    public interface GardRankListener {
        void showInitRankSuccess(List<GuardRankItem> data, String starId);

        void showInitRankError();

        void showInitRankEmpty();

        void sendFlowerClick();

        void refreshGuardRank();
    }
}
