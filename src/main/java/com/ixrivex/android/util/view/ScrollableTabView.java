package com.ixrivex.android.util.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ScrollableTab bound to a ViewPager: selecting a tab (by a tap, or by selectTab) shows that
 * page. The pages' own listeners call selectTab(position) back when the user swipes.
 */
public class ScrollableTabView extends ScrollableTab {

    private ViewPager viewPager;

    public ScrollableTabView(Context context) {
        this(context, null);
    }

    public ScrollableTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelectTabListener(new SelectTabListener() {
            @Override
            public void onSelectTab(int index) {
                if (viewPager != null && viewPager.getAdapter() != null
                        && index >= 0 && index < viewPager.getAdapter().getCount()
                        && viewPager.getCurrentItem() != index) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
    }

    public void setViewPage(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
