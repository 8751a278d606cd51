/*
 * Extends GridView so that it measures every row, and so that all cells in a row share the height
 * of the tallest one. After each layout, and whenever scrolling changes the first visible
 * position, setHeights walks the children in groups of numColumns and raises each shorter child's
 * minimum height to the row's maximum. numColumns and previousFirstVisible are shared state:
 * setNumColumns records the column count that setHeights relies on and scrolls back to the last
 * recorded first position, and a configuration change replays setNumColumns with the stored count.
 */
package com.ixrivex.android.chat.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

public class ScrollGridView extends GridView {
    private static final String TAG = "ScrollGridView";

    /**
     * First visible position seen by onScrollChanged, and the position restored after a column
     * change.
     */
    private int previousFirstVisible;

    /**
     * Column count last passed to setNumColumns, and the step setHeights uses to group children
     * into rows.
     */
    private int numColumns;

    public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridView(Context context) {
        super(context);
    }

    @Override
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        super.setNumColumns(numColumns);
        Log.d(TAG, "setSelection --> " + previousFirstVisible);
        // 重绘后恢复之前显示的第一条数据
        setSelection(previousFirstVisible);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 因为数据有可能是加载显示出来的，也有可能本身就显示出来的。所以需要在这两个都需要重新设置一次每行高度最小值的方法
        setHeights();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {

        setNumColumns(numColumns);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        int first = getFirstVisiblePosition();
        if (previousFirstVisible != first) {// 当第一条数据改变了，说明是数据滚动发生的变化，数据显示有增加的。
            // 需要重新设置调整高度
            previousFirstVisible = first;
            setHeights();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private void setHeights() {
        ListAdapter adapter = getAdapter();
        if (adapter != null) {
            // Children are grouped by index, i to i+numColumns-1. Example: with 3 columns and
            // heights 40, 60, 50, the first and third children get a minimum height of 60.
            for (int i = 0; i < getChildCount(); i = i + numColumns) {
                int maxHeight = 0;
                // 一行中寻找最大高度
                for (int j = i; j < numColumns + i; j++) {
                    View childAt = getChildAt(j);
                    if (childAt != null && childAt.getHeight() > maxHeight) {
                        maxHeight = childAt.getHeight();
                    }
                }
                if (maxHeight > 0) {// 找到最大高度后，把这一行的高度都设置为最大高度。
                    for (int j = i; j < numColumns + i; j++) {
                        View childAt = getChildAt(j);
                        // Only children whose height differs are touched, so a row that is already
                        // even makes no further calls.
                        if (childAt != null && childAt.getHeight() != maxHeight) {
                            childAt.setMinimumHeight(maxHeight);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，展开显示全部内容
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count;
    }

}
