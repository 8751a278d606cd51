/*
 * Binds PushRemindDialog's two TextView fields by id, and clears them in unbind.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class PushRemindDialog_ViewBinding implements Unbinder {
  private PushRemindDialog target;

  public PushRemindDialog_ViewBinding(PushRemindDialog target) {
    // The one-argument form looks up views under the window's decor view; the two-argument form
    // searches the given view.
    this(target, target.getWindow().getDecorView());
  }

  public PushRemindDialog_ViewBinding(PushRemindDialog target, View source) {
    this.target = target;

    // The cancel view's id is spelled tv_cancle in the layout resources, and the lookup uses that
    // spelling.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    PushRemindDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
