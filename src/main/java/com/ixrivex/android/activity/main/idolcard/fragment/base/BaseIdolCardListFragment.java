/*
 * Abstract view-pager card fragment that adds a pull-to-refresh hook each subclass must implement.
 */
package com.ixrivex.android.activity.main.idolcard.fragment.base;

public abstract class BaseIdolCardListFragment extends BaseIdolCardViewPagerFragment {

    public abstract void pullToRefresh();

}
