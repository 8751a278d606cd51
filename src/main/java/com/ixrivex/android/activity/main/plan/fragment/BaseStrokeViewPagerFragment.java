/*
 * Loads a pager fragment's data lazily. fetchData runs once both the view exists
 * (onActivityCreated) and the fragment is visible (setUserVisibleHint), whichever comes last. The
 * loaded flag is saved in instance state, and a forced update bypasses it.
 */
package com.ixrivex.android.activity.main.plan.fragment;

import android.os.Bundle;

import com.ixrivex.android.activity.main.base.BaseFragment;

public abstract class BaseStrokeViewPagerFragment extends BaseFragment
{
    private final String Initiated = "isDataInitiated";

    protected boolean isViewInitiated;
    protected boolean isDataInitiated;

    /**
     * Starts false, so nothing is fetched until setUserVisibleHint(true) arrives.
     */
    protected boolean isVisibleToUser;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            // Restoring the flag keeps a recreated fragment from fetching again unless the update
            // is forced.
            isDataInitiated = savedInstanceState.getBoolean(Initiated);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean(Initiated, isDataInitiated);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }


    public boolean prepareFetchData()
    {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate)
    {
        // With the fragment visible, its view created and data already loaded, the call returns
        // false; with forceUpdate true it fetches again and returns true.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate))
        {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public abstract void fetchData();
}
