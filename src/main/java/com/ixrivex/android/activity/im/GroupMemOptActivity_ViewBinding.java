/*
 * Binds GroupMemOptActivity's indexableLayout field to the R.id.il_layout view and clears it again
 * on unbind; the one-argument constructor searches the activity window's decor view.
 */
package com.ixrivex.android.activity.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.widget.indexablerv.IndexableLayout;

public class GroupMemOptActivity_ViewBinding implements Unbinder {
  private GroupMemOptActivity target;

  public GroupMemOptActivity_ViewBinding(GroupMemOptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemOptActivity_ViewBinding(GroupMemOptActivity target, View source) {
    this.target = target;

    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.il_layout, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    GroupMemOptActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
  }
}
