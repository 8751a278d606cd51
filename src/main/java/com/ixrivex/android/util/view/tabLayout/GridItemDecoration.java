package com.ixrivex.android.util.view.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider drawable between the cells of a grid: a vertical line of the width given by
 * dividerWidthRes between columns and a horizontal line of the height given by dividerHeightRes
 * between rows. The outer edges get no divider.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int dividerWidth;
    private final int dividerHeight;

    public GridItemDecoration(Context context, @DrawableRes int dividerRes, @DimenRes int dividerWidthRes,
                              @DimenRes int dividerHeightRes) {
        divider = ContextCompat.getDrawable(context, dividerRes);
        dividerWidth = context.getResources().getDimensionPixelSize(dividerWidthRes);
        dividerHeight = context.getResources().getDimensionPixelSize(dividerHeightRes);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Each column gives up the same share of the column gaps, so all cells stay equally wide.
        outRect.left = column * dividerWidth / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        if (position >= spanCount) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (position % spanCount != spanCount - 1) {
                // vertical line right of the cell
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, child.getTop() - params.topMargin, left + dividerWidth,
                        child.getBottom() + params.bottomMargin);
                divider.draw(c);
            }
            if (position >= spanCount) {
                // horizontal line above the cell
                int bottom = child.getTop() - params.topMargin;
                divider.setBounds(child.getLeft() - params.leftMargin, bottom - dividerHeight,
                        child.getRight() + params.rightMargin + dividerWidth, bottom);
                divider.draw(c);
            }
        }
    }
}
