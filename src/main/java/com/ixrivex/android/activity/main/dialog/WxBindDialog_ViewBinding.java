/*
 * Assigns the six view fields of WxBindDialog by looking up ids in a view tree, and clears them
 * again on unbind.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class WxBindDialog_ViewBinding implements Unbinder {
  private WxBindDialog target;

  public WxBindDialog_ViewBinding(WxBindDialog target) {
    // Without an explicit source view, lookups start from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxBindDialog_ViewBinding(WxBindDialog target, View source) {
    this.target = target;

    // Each lookup casts the view found for its id. The quoted field name labels the failure when a
    // view is missing or has the wrong type.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change_bind, "field 'mTvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    WxBindDialog target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvNext = null;
    target.mTvChange = null;
  }
}
