package com.ixrivex.android.widget.scrollable;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Knows which inner list a ScrollableLayout is currently scrolling with (the page showing in its
 * ViewPager) and whether that list is at its top.
 */
public class ScrollableHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    /** A page whose list is scrolled after the header of a ScrollableLayout. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        if (mCurrentScrollableContainer == null) {
            return null;
        }
        return mCurrentScrollableContainer.getScrollableView();
    }

    /** True when the current list is scrolled to its top, or there is no list. */
    public boolean isTop() {
        View scrollableView = getScrollableView();
        return scrollableView == null || !ViewCompat.canScrollVertically(scrollableView, -1);
    }
}
