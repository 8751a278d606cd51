/*
 * Binds GuardRankListFragment's recyclerView to the view R.id.rec_content of its inflated layout
 * and clears it again on unbind. findRequiredViewAsType fails when that view is missing or of
 * another type, and a second unbind throws because the target has already been cleared.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class GuardRankListFragment_ViewBinding implements Unbinder {
    private GuardRankListFragment target;

    @UiThread
    public GuardRankListFragment_ViewBinding(GuardRankListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_content, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuardRankListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
