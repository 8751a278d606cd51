/*
 * Butter Knife view binding for MainNavigationFragment. The constructor finds the required
 * RecyclerView in the inflated view and stores it in the fragment. unbind clears that field and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class MainNavigationFragment_ViewBinding implements Unbinder {
    private MainNavigationFragment target;

    public MainNavigationFragment_ViewBinding(MainNavigationFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainNavigationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
