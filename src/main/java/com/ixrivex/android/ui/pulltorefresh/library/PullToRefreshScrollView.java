/*
 * Supplies a ScrollView as the refreshable view, routes later-added children into it and tests its
 * scroll offset for the top and bottom edges.
 */
package com.ixrivex.android.ui.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Pull-to-refresh ScrollView. Children declared inside it in a layout go into the scroll view.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(android.R.id.list);
        return scrollView;
    }

    @Override
    public void addView(android.view.View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Views inflated into this layout belong to the scroll view.
        ScrollView scrollView = getRefreshableView();
        // The base constructor adds header, scroll view and footer through LinearLayout directly,
        // so only views added after those three go into the scroll view; a ScrollView holds a
        // single direct child.
        if (scrollView != null && child != scrollView && getChildCount() >= 3) {
            scrollView.addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Ready at the top only when not scrolled at all.
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView view = getRefreshableView();
        android.view.View child = view.getChildAt(0);
        // Ready at the bottom when there is no child, or when the offset reaches child height
        // minus view height: a 1500 px child in an 800 px view is at its end from offset 700.
        return child == null || view.getScrollY() >= child.getHeight() - view.getHeight();
    }
}
