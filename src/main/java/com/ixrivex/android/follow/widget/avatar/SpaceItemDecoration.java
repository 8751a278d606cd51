/*
 * Puts a left gap of space pixels before each RecyclerView item except the first, or before every
 * item when fullItem is true.
 */
package com.ixrivex.android.follow.widget.avatar;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    private boolean fullItem;


    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(int space, boolean fullItem) {
        this.space = space;
        this.fullItem = fullItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with space 8 and fullItem false, positions 1, 2 and onward get a left offset of
        // 8 and position 0 gets none. A view with no adapter position (-1) also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0 || fullItem) {
            outRect.left = space;
        }
    }

}
