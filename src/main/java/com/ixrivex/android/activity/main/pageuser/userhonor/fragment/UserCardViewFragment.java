/*
 * Shows a user's cards in a horizontal list. The user id comes from the fragment arguments, and
 * once the view exists the presenter requests the details. On success the adapter is filled, and
 * each outcome (success, empty or error) is forwarded to a listener held in a static field.
 */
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
import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
import com.ixrivex.android.activity.main.pageuser.usercard.adapter.UserCardViewListAdapter;
import com.ixrivex.android.activity.main.pageuser.usercard.contract.UserCardViewContract;
import com.ixrivex.android.activity.main.pageuser.usercard.presenter.UserCardViewPresenter;

import java.util.ArrayList;

public class UserCardViewFragment extends BaseFragment implements UserCardViewContract.View {

    @BindView(R.id.rec_content)
    RecyclerView recyclerView;
    private UserCardViewListAdapter adapter;
    private UserCardViewPresenter presenter;

    /**
     * Argument key under which newInstance stores the user id and onCreate reads it back.
     */
    protected static String USER_ID = "userId";
    //数据
    private String userId;

    /**
     * Static, so it is shared by every instance; each newInstance call replaces the listener for
     * all of them.
     */
    private static UserCardListener cardListener;

    /**
     * Fragment实例化方法
     */
    public static UserCardViewFragment newInstance(String mFirstStr, UserCardListener listener) {
        // The id goes into the arguments Bundle so it survives recreation of the fragment; the
        // listener does not and is kept only in the static field.
        UserCardViewFragment fragment = new UserCardViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, mFirstStr);
        fragment.setArguments(bundle);
        cardListener = listener;
        return fragment;
    }

    public interface UserCardListener{
        void showInitIdolCardSuccess(IdolCardResponse response);
        void showInitIdolCardEmpty();
        void showInitIdolCardError();
    }

    /**
     * 初始化页面数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields the empty string; with no arguments at all userId stays null.
            userId = getArguments().getString(USER_ID, "");
        }
        // The presenter is created here, before any view exists; the request is only sent from
        // onViewCreated.
        presenter = new UserCardViewPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Binds recyclerView, which onViewCreated uses, so the binding must happen before that
        // method runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts empty; rows appear only after a successful response.
        adapter = new UserCardViewListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Runs each time the view is created, so a recreated view fetches again.
        init();
    }

    public void init() {
        if (presenter != null) {
            presenter.requestDetail(userId);
        }
    }

    @Override
    public void getDetailConfigSuccess(IdolCardResponse response) {
        // true replaces any earlier rows with the response's list.
        adapter.setData(response.list, true);
        if (cardListener != null) {
            cardListener.showInitIdolCardSuccess(response);
        }
    }

    @Override
    public void getDetailConfigEmpty() {
        if (cardListener != null) {
            cardListener.showInitIdolCardEmpty();
        }
    }

    @Override
    public void getDetailConfigError() {
        if (cardListener != null) {
            cardListener.showInitIdolCardError();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setPresenter(UserCardViewContract.Presenter presenter) {

    }
}
