// Stand-in for GravitySnapHelper (com.github.rubensousa.gravitysnaphelper): the served 2.x build is
// for androidx RecyclerView, while the code uses the support library's. A pager snap helper (one
// item per fling) that aligns the snapped item's start (Gravity.TOP / START) or end (Gravity.BOTTOM
// / END) with the RecyclerView's edge instead of its centre.
package com.github.rubensousa.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravityPagerSnapHelper extends PagerSnapHelper {

    private final int gravity;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    private RecyclerView.LayoutManager helperManager;

    public GravityPagerSnapHelper(int gravity) {
        this.gravity = gravity;
    }

    private boolean alignStart() {
        // START and END are compared as plain values and never mirrored for right-to-left layouts,
        // unlike the library, which swaps start and end there.
        return gravity == Gravity.TOP || gravity == Gravity.START || gravity == Gravity.LEFT;
    }

    private boolean alignEnd() {
        return gravity == Gravity.BOTTOM || gravity == Gravity.END || gravity == Gravity.RIGHT;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        if (helperManager != lm) {
            helperManager = lm;
            verticalHelper = null;
            horizontalHelper = null;
        }
        if (lm.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(lm);
            }
            return verticalHelper;
        }
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(lm);
        }
        return horizontalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        if (!alignStart() && !alignEnd()) {
            return super.calculateDistanceToFinalSnap(lm, targetView);
        }
        OrientationHelper h = helper(lm);
        int distance = alignStart()
                ? h.getDecoratedStart(targetView) - h.getStartAfterPadding()
                : h.getDecoratedEnd(targetView) - h.getEndAfterPadding();
        int[] out = new int[2];
        if (lm.canScrollVertically()) {
            out[1] = distance;
        } else {
            out[0] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!alignStart() && !alignEnd()) {
            return super.findSnapView(lm);
        }
        OrientationHelper h = helper(lm);
        View closest = null;
        int best = Integer.MAX_VALUE;
        // Picks the child nearest the edge even when the list is already at its end, whereas the
        // library returns null there unless snapLastItem is set.
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            int d = alignStart()
                    ? Math.abs(h.getDecoratedStart(child) - h.getStartAfterPadding())
                    : Math.abs(h.getDecoratedEnd(child) - h.getEndAfterPadding());
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }
}
