/*
 * Builds a RecyclerView with a VirtualLayoutManager and overlays a full-size status text that
 * covers the list while loading, when there is no data, or after a timeout. onCreate creates
 * StarStrokeMonthPresenter from the bundle that newInstance fills. The request is made in
 * fetchData, the hook this class overrides from BaseStrokeViewPagerFragment, and not in a view
 * lifecycle method; a retry tap calls the base class's prepareFetchData(true). The presenter
 * answers through the show* callbacks, and a row's join-live click is passed back to it with the
 * live id. showStatus and the success callback keep either the list or the status text visible,
 * never both.
 */
package com.ixrivex.android.activity.main.plan.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plan.adapter.StrokeListAdapter;
import com.ixrivex.android.activity.main.plan.contract.StarStrokeMonthContract;
import com.ixrivex.android.activity.main.plan.presenter.StarStrokeMonthPresenter;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One month page of StarStrokeListFragment: the month's strokes in StrokeListAdapter rows,
 * loaded by StarStrokeMonthPresenter when the page first becomes visible, scrolled to the
 * stroke the presenter locates; a row's live button joins that live.
 */
public class StarStrokeMonthFragment extends BaseStrokeViewPagerFragment implements StarStrokeMonthContract.View {

    /**
     * Bundle keys written by newInstance and read in onCreate, so both must use the same names.
     */
    private static final String STAR_ID = "starId";
    private static final String STROKE_TIME = "strokeTime";
    private static final String STAR_PLAN_SINGLE_RESPONSE = "starPlanSingleResponse";

    private StarStrokeMonthContract.Presenter mPresenter;
    private RecyclerView recyclerView;
    private TextView statusTextView;
    private StrokeListAdapter strokeListAdapter;

    /**
     * strokeTime is one month start time from StarStrokeListFragment's list, passed on to the
     * presenter together with the star id and plan response.
     */
    public static StarStrokeMonthFragment newInstance(int starId, long strokeTime, StarPlanSingleResponse starPlanSingleResponse) {
        StarStrokeMonthFragment fragment = new StarStrokeMonthFragment();
        Bundle args = new Bundle();
        args.putInt(STAR_ID, starId);
        args.putLong(STROKE_TIME, strokeTime);
        args.putParcelable(STAR_PLAN_SINGLE_RESPONSE, starPlanSingleResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Requires the arguments that newInstance sets, since there is no null check on the
        // bundle.
        StarPlanSingleResponse detail = args.getParcelable(STAR_PLAN_SINGLE_RESPONSE);
        setPresenter(new StarStrokeMonthPresenter(this, args.getInt(STAR_ID), args.getLong(STROKE_TIME), detail));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        recyclerView = new RecyclerView(getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        strokeListAdapter = new StrokeListAdapter();
        // The presenter already exists from onCreate, so every row click can be forwarded to it.
        strokeListAdapter.setListener(new StrokeListAdapter.ClickListener() {
            @Override
            public void onJoinLive(String liveId) {
                mPresenter.joinLive(liveId);
            }
        });
        List<DelegateAdapter.Adapter> adapters = new ArrayList<DelegateAdapter.Adapter>();
        adapters.add(strokeListAdapter);
        // StrokeListAdapter is the only sub-adapter, so a position given to showLocatePosition
        // indexes its rows directly.
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        statusTextView = new TextView(getContext());
        statusTextView.setGravity(Gravity.CENTER);
        // Hidden at first, so the list shows until the presenter calls a status method.
        statusTextView.setVisibility(View.GONE);
        // setOnClickListener makes the text clickable, and showStatus then limits taps to the
        // timeout case.
        statusTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareFetchData(true);
            }
        });
        root.addView(statusTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to the fragment's lifetime, not its view's, so isActive reports whether callbacks
        // may still touch the views.
        mPresenter.destroy();
    }

    @Override
    public void fetchData() {
        mPresenter.requestStrokeData();
    }

    @Override
    public void setPresenter(StarStrokeMonthContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showRequestDataSuccess(List<StarPlanMonthListItem> data, StarInfoListItem starInfoListItem, int starID, long sysTime) {
        // Shows the list again and hands the rows, the star id and the server time to the adapter.
        statusTextView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        strokeListAdapter.setData(data, starID, sysTime);
    }

    @Override
    public void showRequestDataEmpty() {
        showStatus(getString(R.string.idol_publish_all_huati_feed_empty), false);
    }

    @Override
    public void showRequestDataTimeout() {
        showStatus(getString(R.string.idol_on_network_timeout_error_click_to_retry), true);
    }

    @Override
    public void showLoading() {
        showStatus("", false);
    }

    @Override
    public void showLocatePosition(int position) {
        // Jumps without animation to the row of the located stroke.
        recyclerView.scrollToPosition(position);
    }

    @Override
    public boolean isActive() {
        return isAdded() && getView() != null;
    }

    /**
     * Replaces the list with the status text; retry decides whether a tap starts a new fetch.
     */
    private void showStatus(String text, boolean retry) {
        statusTextView.setText(text);
        statusTextView.setClickable(retry);
        statusTextView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
