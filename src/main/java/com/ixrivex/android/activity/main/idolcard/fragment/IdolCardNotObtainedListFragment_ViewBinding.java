/*
 * Connects IdolCardNotObtainedListFragment's recyclerView and flLoad to views in its inflated
 * layout, and clears both on unbind.
 */
package com.ixrivex.android.activity.main.idolcard.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolCardNotObtainedListFragment_ViewBinding implements Unbinder {
  private IdolCardNotObtainedListFragment target;

  public IdolCardNotObtainedListFragment_ViewBinding(IdolCardNotObtainedListFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a view with this id or the view has the wrong type; the string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.flLoad = Utils.findRequiredViewAsType(source, R.id.fl_Load, "field 'flLoad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IdolCardNotObtainedListFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flLoad = null;
  }
}
