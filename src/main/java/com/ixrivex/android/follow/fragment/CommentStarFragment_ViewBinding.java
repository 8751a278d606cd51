/*
 * ButterKnife binding for CommentStarFragment: the constructor finds il_layout in the given view
 * and stores it in indexableLayout, and unbind clears that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.ixrivex.android.follow.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.widget.indexablerv.IndexableLayout;

public class CommentStarFragment_ViewBinding implements Unbinder {
  private CommentStarFragment target;

  @UiThread
  public CommentStarFragment_ViewBinding(CommentStarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.il_layout, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    CommentStarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
  }
}
