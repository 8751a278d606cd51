/*
 * Base fragment that defers fetchData until the activity exists and the page is visible to the
 * user, whichever of those happens last. Both lifecycle callbacks record their state and then call
 * prepareFetchData, which fires once and marks the data as loaded. That marker survives recreation
 * through the saved-state bundle, so only a forced call reloads.
 */
package com.ixrivex.android.activity.main.idolcard.fragment.base;

import android.os.Bundle;

import com.ixrivex.android.activity.main.base.BaseFragment;

public abstract class BaseIdolSpriteFragment extends BaseFragment {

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
        // A forced call still waits for visibility and a created activity; it bypasses only the
        // check that data was already loaded, and the flag is set only after fetchData returns.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public abstract void fetchData();


}
