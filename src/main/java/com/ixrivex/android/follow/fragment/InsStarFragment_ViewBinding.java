/*
 * Connects InsStarFragment's mRecyclerView field to the rv_ins_star view and sets it back to null
 * on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.ixrivex.android.follow.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class InsStarFragment_ViewBinding implements Unbinder {
    private InsStarFragment target;

    public InsStarFragment_ViewBinding(InsStarFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ins_star, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InsStarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
        this.target = null;

        target.mRecyclerView = null;
    }
}
