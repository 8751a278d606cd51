/*
 * Adds a pull-to-refresh hook that every fans list fragment on the rank view pager must implement.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import com.ixrivex.android.activity.main.ranklist.fragment.BaseRankViewPagerFragment;

public abstract class BaseFansListFragment extends BaseRankViewPagerFragment {
    /**
     * 下拉刷新
     */
    public abstract void pullToRefresh();
}
