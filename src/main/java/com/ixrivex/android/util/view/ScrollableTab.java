/*
 * Shows a horizontally scrolling row of tabs supplied by a ScrollingBaseTabsAdapter. setAdapter
 * rebuilds the row inside one horizontal LinearLayout and gives each tab a click handler that
 * calls selectTab. selectTab notifies the listener, marks only the chosen container child as
 * selected and scrolls to centre it.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * <pre>
 * 可横向滚动标签头指示器
 * </pre>
 */

public class ScrollableTab extends HorizontalScrollView {
    private SelectTabListener selectTabListener;
    private ScrollingBaseTabsAdapter mAdapter = null;
    private final LinearLayout mContainer;
    private final ArrayList<View> mTabs = new ArrayList<>();

    public ScrollableTab(Context context) {
        this(context, null, 0);
    }

    public ScrollableTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        mContainer = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContainer.setGravity(Gravity.CENTER_VERTICAL);
        mContainer.setLayoutParams(layoutParams);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView accepts only one direct child, so every tab goes into mContainer
        // and not into this view.
        addView(mContainer);
    }

    public ScrollableTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setAdapter(ScrollingBaseTabsAdapter adapter) {
        mAdapter = adapter;
        if (mAdapter != null) {
            initTabs();
        }
    }

    private void initTabs() {
        //向容器填充标签并注册点击监听器
        mContainer.removeAllViews();
        mTabs.clear();
        if (mAdapter == null) {
            return;
        }
        // Views the adapter returns as null are skipped, so the container and mTabs may hold fewer
        // views than the count, while index stays the adapter position.
        for (int i = 0; i < mAdapter.getViewcount(); i++) {
            final int index = i;
            View view = mAdapter.getView(index);
            if (view == null) {
                continue;
            }

            mContainer.addView(view);

            view.setFocusable(true);
            mTabs.add(view);
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // This selects the first tab and notifies the listener even when no tab was added; in that
        // case getChildAt(0) is null and no scroll happens.
        selectTab(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void selectTab(int index) {
        if (selectTabListener != null) {
            selectTabListener.onSelectTab(index);
        }
        for (int i = 0, j = 0; i < mContainer.getChildCount(); i++, j++) {
            // j always equals i, so only the child at index is selected and every other child is
            // cleared.
            mContainer.getChildAt(i).setSelected(j == index);
        }
        View child = mContainer.getChildAt(index);
        if (child != null) {
            int childWidth = child.getMeasuredWidth();
            // Left 400, child width 100 and view width 300 give 400 - 150 + 50 = 300, and 300 +
            // 150 = 450 is the child's centre. smoothScrollTo clamps targets outside the scroll
            // range, and before layout these sizes are all 0.
            int screenPosition = (child.getLeft() - getWidth() / 2) + childWidth / 2;
            smoothScrollTo(screenPosition, getScrollY());
        }
    }

    public SelectTabListener getSelectTabListener() {
        return selectTabListener;
    }

    public void setSelectTabListener(SelectTabListener selectTabListener) {
        this.selectTabListener = selectTabListener;
    }

    /**
     * Returns the internal list itself, so changes made by callers alter mTabs.
     */
    public ArrayList<View> getmTabs() {
        return mTabs;
    }

    public interface SelectTabListener {
        void onSelectTab(int index);
    }

}
