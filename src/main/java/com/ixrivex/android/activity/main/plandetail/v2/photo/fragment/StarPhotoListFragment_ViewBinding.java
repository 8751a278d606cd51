/*
 * Looks up the fragment layout's load container, refresh layout and recycler view by id and
 * assigns them to the fragment's fields, then clears those fields on unbind.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarPhotoListFragment_ViewBinding implements Unbinder {
  private StarPhotoListFragment target;

  public StarPhotoListFragment_ViewBinding(StarPhotoListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.flLoad = Utils.findRequiredViewAsType(source, R.id.fl_Load, "field 'flLoad'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarPhotoListFragment target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoad = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
