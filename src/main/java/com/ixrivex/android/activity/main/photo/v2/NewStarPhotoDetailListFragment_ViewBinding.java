/*
 * Binds the fragment's recyclerView field to the recyclerView view id under the given root when
 * constructed, and nulls that field again on unbind so the fragment keeps no reference to a
 * torn-down view.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

/** What ButterKnife's processor writes for the fragment's @BindView field. */
public class NewStarPhotoDetailListFragment_ViewBinding implements Unbinder {
  private NewStarPhotoDetailListFragment target;

  public NewStarPhotoDetailListFragment_ViewBinding(NewStarPhotoDetailListFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewStarPhotoDetailListFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
