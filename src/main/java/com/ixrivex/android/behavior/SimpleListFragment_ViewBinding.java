/*
 * Butter Knife binding that sets the fragment's RecyclerView from the recyclerview id in the
 * source view and clears it again on unbind.
 */
package com.ixrivex.android.behavior;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SimpleListFragment_ViewBinding implements Unbinder {
  private SimpleListFragment target;

  public SimpleListFragment_ViewBinding(SimpleListFragment target, View source) {
    this.target = target;

    // Throws if the source has no view with the recyclerview id of that type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SimpleListFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
