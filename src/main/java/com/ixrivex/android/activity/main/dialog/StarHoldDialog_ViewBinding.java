/*
 * Assigns the required tv_next TextView from the given view, or from the dialog's decor view, to
 * StarHoldDialog.mTvNext. unbind clears it and throws if called a second time.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class StarHoldDialog_ViewBinding implements Unbinder {
  private StarHoldDialog target;

  public StarHoldDialog_ViewBinding(StarHoldDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarHoldDialog_ViewBinding(StarHoldDialog target, View source) {
    this.target = target;

    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    StarHoldDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
  }
}
