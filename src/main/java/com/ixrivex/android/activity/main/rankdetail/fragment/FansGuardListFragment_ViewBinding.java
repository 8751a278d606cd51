/*
 * Sets FansGuardListFragment's recyclerView and flLoad from R.id.recycler and R.id.fl_Load in the
 * inflated layout, and clears both in unbind. If either view is missing or has the wrong type,
 * ButterKnife's findRequiredViewAsType throws.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class FansGuardListFragment_ViewBinding implements Unbinder {
    private FansGuardListFragment target;

    @UiThread
    public FansGuardListFragment_ViewBinding(FansGuardListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.flLoad = Utils.findRequiredViewAsType(source, R.id.fl_Load, "field 'flLoad'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FansGuardListFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.flLoad = null;
    }
}
