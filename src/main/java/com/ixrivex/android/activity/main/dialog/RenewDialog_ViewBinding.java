/*
 * Binds RenewDialog's two ImageViews and three TextViews by id, and clears them in unbind.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class RenewDialog_ViewBinding implements Unbinder {
  private RenewDialog target;

  public RenewDialog_ViewBinding(RenewDialog target) {
    // The one-argument form searches the dialog window's decor view rather than a given view.
    this(target, target.getWindow().getDecorView());
  }

  public RenewDialog_ViewBinding(RenewDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'mTvRenew'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewDialog target = this.target;
    // unbind may run once; a second call throws after target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mIvClose = null;
    target.mTvRenew = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
