/*
 * Binds the fragment's root layout and recycler view from the inflated view, then nulls both
 * fields again on unbind.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class StarStrokeDetailContentFragment_ViewBinding implements Unbinder {
  private StarStrokeDetailContentFragment target;

  public StarStrokeDetailContentFragment_ViewBinding(StarStrokeDetailContentFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.detailRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'detailRoot'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_stroke_content, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarStrokeDetailContentFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailRoot = null;
    target.mRecyclerView = null;
  }
}
