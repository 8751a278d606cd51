/*
 * ButterKnife view binding for StarStrokeVideoListFragment. The constructor looks up the
 * container, refresh layout and list by id and assigns them to the fragment's fields. unbind
 * clears the fields again and may be called only once.
 */
package com.ixrivex.android.activity.main.plandetail.v2.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarStrokeVideoListFragment_ViewBinding implements Unbinder {
    private StarStrokeVideoListFragment target;

    public StarStrokeVideoListFragment_ViewBinding(StarStrokeVideoListFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist in the inflated layout and to have the given
        // type; otherwise binding fails with the quoted field name.
        target.flLoad = Utils.findRequiredViewAsType(source, R.id.fl_Load, "field 'flLoad'", FrameLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StarStrokeVideoListFragment target = this.target;
        // A second unbind call throws, because target was already set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so an unbind that has started cannot be run
        // again.
        this.target = null;

        target.flLoad = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
