/*
 * Base fragment that runs fetchData only after two things have happened: the activity has been
 * created and the page has become visible to the user. Those two events can arrive in either
 * order. Each event sets its own flag and then calls prepareFetchData, which checks all three
 * flags together. The loaded flag is stored in the instance-state bundle, so a recreated fragment
 * does not fetch again unless the call is forced.
 */
package com.ixrivex.android.activity.main.idolcard.fragment.base;

import android.os.Bundle;

import com.ixrivex.android.activity.main.base.BaseFragment;

public abstract class BaseIdolCardViewPagerFragment extends BaseFragment {
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    private final String Initiated = "isDataInitiated";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isDataInitiated = savedInstanceState.getBoolean(Initiated);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(Initiated, isDataInitiated);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // forceUpdate skips only the already-loaded check; the page must still be visible and its
        // activity created, otherwise nothing is fetched and false is returned.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public abstract void fetchData();

}
