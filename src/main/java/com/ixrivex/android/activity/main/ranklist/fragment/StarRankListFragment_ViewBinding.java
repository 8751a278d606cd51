/*
 * Connects StarRankListFragment to its layout. The constructor finds the loading container, the
 * refresh layout and the list view by id and stores them in the fragment's fields, and unbind
 * clears those three fields.
 */
package com.ixrivex.android.activity.main.ranklist.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarRankListFragment_ViewBinding implements Unbinder {
  private StarRankListFragment target;

  public StarRankListFragment_ViewBinding(StarRankListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an exception naming the field.
    target.flLoad = Utils.findRequiredViewAsType(source, R.id.fl_Load, "field 'flLoad'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarRankListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoad = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
