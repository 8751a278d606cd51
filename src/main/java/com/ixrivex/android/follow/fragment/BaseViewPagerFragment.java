package com.ixrivex.android.follow.fragment;

import android.os.Bundle;

/**
 * 自定义的Fragment，用于两个生命周期函数的调用
 * setUserVisibleHint常在onActivityCreated之前调用
 * 所以通过两个全局变量来判断两个函数是否都已经调用完成
 * 从达到这两者都调用完成之后，再去加载数据的目的
 */
public abstract class BaseViewPagerFragment extends StarStatusReceiverFragment {
    /**
     * 视图是否加载完毕
     */
    protected boolean isViewInitiated;
    /**
     * 数据是否加载完毕
     */
    protected boolean isDataInitiated;
    /**
     * 是否对用户可见
     */
    protected boolean isVisibleToUser;
    /**
     * Bundle key for isDataInitiated. onCreate and
     * onSaveInstanceState must use the same key.
     */
    private final String Initiated = "isDataInitiated";

    /**
     * 加载数据函数
     */
    public abstract void fetchData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //恢复切换后销毁的fragment的值
        if (savedInstanceState != null) {
            isDataInitiated = savedInstanceState.getBoolean(Initiated);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存数据是否已加载的状态
        outState.putBoolean(Initiated, isDataInitiated);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint(true) can arrive before the view is ready. Retrying here makes that
        // earlier visible signal still trigger the load.
        isViewInitiated = true;
        // A view rebuilt from saved state starts with an empty adapter, so its data must load again.
        if (savedInstanceState != null) {
            isDataInitiated = false;
        }
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    /**
     * {@link BaseViewPagerFragment#prepareFetchData(boolean)}
     *
     * @return true-成功加载数据，false-不满足加载条件
     */
    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // A load needs visible and view-ready together. forceUpdate skips only the already-loaded
        // check. The flag is set once fetchData returns, so it marks a started fetch, not a
        // successful one.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }
}
