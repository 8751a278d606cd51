package com.ixrivex.android.activity.main.pageuser.userhonor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.pageuser.userhonor.adapter.UserHonorViewListAdapter;
import com.ixrivex.android.activity.main.pageuser.userhonor.contract.UserHonorViewContract;
import com.ixrivex.android.activity.main.pageuser.userhonor.presenter.UserHonorViewPresenter;
import com.ixrivex.android.apis.bean.GuardHonorResponse;

import java.util.ArrayList;

/**
 * Shows a user's honor list vertically, folded to at most two rows, and lets the caller switch
 * between folded and full views. The user id comes from the arguments and is requested when the
 * view is created. On success the response is kept and the listener is notified. The list is then
 * folded. showFold and showOpen reuse the kept response without fetching again, so they only take
 * effect after a success.
 */
public class UserHonorViewFragment extends BaseFragment implements UserHonorViewContract.View {

    @BindView(R.id.rec_content)
    RecyclerView recyclerView;
    private UserHonorViewListAdapter adapter;
    private UserHonorViewPresenter presenter;

    protected static String USER_ID = "userId";
    //数据
    private String userId;

    /**
     * Last successful response; showFold and showOpen read from it, and both do nothing while it
     * is null.
     */
    private GuardHonorResponse response;

    /**
     * Static, so the latest newInstance call sets the listener for every instance.
     */
    private static RankHonorListener honorListener;

    /**
     * Fragment实例化方法
     */
    public static UserHonorViewFragment newInstance(String mFirstStr, RankHonorListener listener) {
        // The id is saved in the arguments; the listener is stored only in the static field, not
        // in the Bundle.
        UserHonorViewFragment fragment = new UserHonorViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, mFirstStr);
        fragment.setArguments(bundle);
        honorListener = listener;
        return fragment;
    }

    public interface RankHonorListener {
        void showInitHonorSuccess(GuardHonorResponse response);

        void showInitHonorEmpty();

        void showInitHonorError();
    }

    /**
     * 初始化页面数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Empty string if the key is absent; null if there are no arguments.
            userId = getArguments().getString(USER_ID, "");
        }
        presenter = new UserHonorViewPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Vertical here, while the card fragment uses a horizontal layout.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new UserHonorViewListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        init();
    }

    private void init() {
        // No null check; this relies on onCreate having created the presenter before onViewCreated
        // runs.
        presenter.requestDetail(userId);
    }

    public void showFold() {
        // A list of 1 shows 1 row, and a list of 5 shows its first 2. An empty or null list
        // changes nothing, so any rows already shown stay.
        if (adapter != null && response != null && response.list != null && response.list.size() == 1) {
            adapter.setData(response.list.subList(0, 1), true);
        } else if (adapter != null && response != null && response.list != null && response.list.size() >= 2) {
            adapter.setData(response.list.subList(0, 2), true);
        }
    }

    public void showOpen() {
        if (adapter != null && response != null && response.list != null) {
            // Shows every item, replacing the folded rows.
            adapter.setData(response.list, true);
        }
    }

    @Override
    public void getDetailConfigSuccess(GuardHonorResponse response) {
        // Stored before showFold runs, because showFold reads this field.
        this.response = response;
        if (honorListener != null) {
            honorListener.showInitHonorSuccess(response);
        }
        // The listener is told first, then the list starts folded.
        showFold();
    }

    @Override
    public void getDetailConfigEmpty() {
        // The rows are not cleared here, so any earlier content stays visible.
        if (honorListener != null) {
            honorListener.showInitHonorEmpty();
        }
    }

    @Override
    public void getDetailConfigError() {
        if (honorListener != null) {
            honorListener.showInitHonorError();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setPresenter(UserHonorViewContract.Presenter presenter) {

    }
}
