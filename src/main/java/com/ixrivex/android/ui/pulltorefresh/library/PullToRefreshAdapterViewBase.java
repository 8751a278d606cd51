/*
 * Adapts PullToRefreshBase to an AbsListView. It installs itself as the list's scroll listener and
 * forwards every scroll event to an optional outer listener. Near-end visibility is computed
 * during scrolling and reported once the scroll state becomes idle. Pull readiness at either end
 * comes from the first or last child's position against the padding.
 */
package com.ixrivex.android.ui.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh around an AbsListView (list or grid): pull readiness from the first/last visible
 * item, an empty view, and a callback when the last item comes into view.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * Set in onScroll and read in onScrollStateChanged, so the callback reflects the last position
     * seen before scrolling stopped.
     */
    private boolean mLastItemVisible;

    public PullToRefreshAdapterViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list's scroll listener slot is taken here. Outer listeners go through
        // setOnScrollListener below, which is final so the chain cannot be broken.
        getRefreshableView().setOnScrollListener(this);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /**
     * AbsListView extends AdapterView<ListAdapter>, so this cast always holds for T.
     */
    public void setAdapter(ListAdapter adapter) {
        ((AdapterView<ListAdapter>) getRefreshableView()).setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public final void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnLastItemVisibleListener != null) {
            // This becomes true one item early. For example, first 10 plus 5 visible is 15, which
            // is >= 16 - 1, while the last visible index is 14 of 0..15.
            mLastItemVisible = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        // The callback fires each time scrolling stops near the end, not once per list load.
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mOnLastItemVisibleListener != null && mLastItemVisible) {
            mOnLastItemVisibleListener.onLastItemVisible();
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, state);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        // An empty or not-yet-laid-out list counts as ready, so it can still be pulled.
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        View first = view.getChildAt(0);
        // Both conditions are needed: position 0 must be showing, and its top must not be scrolled
        // above the top padding.
        return view.getFirstVisiblePosition() == 0 && first.getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        int count = view.getCount();
        if (count == 0 || view.getChildCount() == 0) {
            return true;
        }
        int lastVisible = view.getLastVisiblePosition();
        // The last adapter item is not on screen yet.
        if (lastVisible < count - 1) {
            return false;
        }
        // Child views are indexed from the first visible position. For example, with positions 20
        // to 25 visible, position 25 is child 5.
        View last = view.getChildAt(lastVisible - view.getFirstVisiblePosition());
        return last != null && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
