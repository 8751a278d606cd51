/*
 * Defers a page's data load until its view exists and it is the visible page of a pager, and then
 * loads only once unless forced. onActivityCreated and setUserVisibleHint each set one flag and
 * call prepareFetchData, so whichever of the two arrives last triggers fetchData. The loaded flag
 * goes into the saved state bundle and is read back in onCreate, so a recreated page does not
 * reload by itself.
 */
package com.ixrivex.android.activity.main.ranklist.fragment;

import android.os.Bundle;

import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.util.logger.Logs;

public abstract class BaseRankViewPagerFragment extends BaseFragment {

    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;

    /**
     * Bundle key shared by onSaveInstanceState and onCreate, so both must use this same constant.
     */
    private final String Initiated="isDataInitiated";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.i("BaseRankViewPagerFragment onCreate");
        if(savedInstanceState!=null)
        {
            isDataInitiated=savedInstanceState.getBoolean(Initiated);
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
        Logs.i("BaseRankViewPagerFragment onActivityCreated");
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logs.i("BaseRankViewPagerFragment setUserVisibleHint");
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * Returns whether fetchData ran. Example: visible and view ready but already loaded gives
     * false unless forceUpdate is true. The flag is set only after fetchData returns, so an
     * exception thrown from it leaves the page still marked as not loaded.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        Logs.i("BaseRankViewPagerFragment prepareFetchData isVisibleToUser=="+isVisibleToUser);
        Logs.i("BaseRankViewPagerFragment prepareFetchData isViewInitiated=="+isViewInitiated);
        Logs.i("BaseRankViewPagerFragment prepareFetchData isDataInitiated=="+isDataInitiated);
        Logs.i("BaseRankViewPagerFragment prepareFetchData forceUpdate=="+forceUpdate);
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public abstract void fetchData();

}
