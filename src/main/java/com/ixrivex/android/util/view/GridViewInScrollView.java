/*
 * GridView that, with haveScrollbar off, measures itself at the full height of all its rows, so an
 * enclosing scroll view does the scrolling.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * gridview的listview(scrollview)冲突
 * 用gridview将竖直滚动条隐藏，并用scrollview显示出来，解决冲突
 */
public class GridViewInScrollView extends GridView {
    /**
     * Defaults to true, which keeps normal GridView measuring.
     */
    private boolean haveScrollbar = true;

    public GridViewInScrollView(Context context) {
        super(context);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置不滚动
    public void setHaveScrollbar(boolean haveScrollbar) {
        this.haveScrollbar = haveScrollbar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!haveScrollbar) {
            // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits
            // hold the mode; AT_MOST lets the grid take as much height as its rows need.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE
                    >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
