/*
 * Fills the dialog's cancel, confirm and close fields from a view tree and sets them back to null
 * on unbind, which may run only once.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class GoOverseaUrlDialog_ViewBinding implements Unbinder {
  private GoOverseaUrlDialog target;

  public GoOverseaUrlDialog_ViewBinding(GoOverseaUrlDialog target) {
    // Searches the window's decor view, so the dialog's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GoOverseaUrlDialog_ViewBinding(GoOverseaUrlDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoOverseaUrlDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mIvClose = null;
  }
}
