/*
 * Binds the fragment's list and load container from the inflated view by id, and fails if either
 * view is missing or of the wrong type. unbind clears both fields and drops the fragment, and
 * calling it a second time throws.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class FansContributionListFragment_ViewBinding implements Unbinder {
    private FansContributionListFragment target;

    public FansContributionListFragment_ViewBinding(FansContributionListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.flLoad = Utils.findRequiredViewAsType(source, R.id.fl_Load, "field 'flLoad'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FansContributionListFragment target = this.target;
        // The target reference is nulled on the first unbind, so a repeat call ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.flLoad = null;
    }
}
