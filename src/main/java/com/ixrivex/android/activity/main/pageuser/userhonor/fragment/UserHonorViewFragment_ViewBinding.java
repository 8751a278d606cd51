/*
 * Binds the fragment's recyclerView field to the rec_content view under the given root when
 * constructed, and nulls that field again on unbind so the fragment keeps no reference to a
 * torn-down view.
 */
package com.ixrivex.android.activity.main.pageuser.userhonor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

/** What ButterKnife's processor writes for the fragment's @BindView field. */
public class UserHonorViewFragment_ViewBinding implements Unbinder {
  private UserHonorViewFragment target;

  public UserHonorViewFragment_ViewBinding(UserHonorViewFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if rec_content is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHonorViewFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
