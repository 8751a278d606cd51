/*
 * Looks up the message, cancel and confirm TextViews of CommonRemindDialog by id and assigns them
 * to its fields. unbind sets them back to null and marks the binding cleared. ButterKnife.bind in
 * the dialog's onCreate finds this class by name.
 */
package com.ixrivex.android.activity.main.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class CommonRemindDialog_ViewBinding implements Unbinder {
  private CommonRemindDialog target;

  @UiThread
  public CommonRemindDialog_ViewBinding(CommonRemindDialog target) {
    // The single-argument form searches the dialog window's decor view, so the content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonRemindDialog_ViewBinding(CommonRemindDialog target, View source) {
    this.target = target;

    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvRemind'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonRemindDialog target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRemind = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
