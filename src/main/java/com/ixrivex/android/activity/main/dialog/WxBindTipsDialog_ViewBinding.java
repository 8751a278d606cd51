/*
 * Assigns the five view fields of WxBindTipsDialog by id and clears them on unbind. Unlike the
 * other dialog's binding, it finds the change button as tv_change and binds no header image.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class WxBindTipsDialog_ViewBinding implements Unbinder {
  private WxBindTipsDialog target;

  public WxBindTipsDialog_ViewBinding(WxBindTipsDialog target) {
    // With no source view given, lookups start from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxBindTipsDialog_ViewBinding(WxBindTipsDialog target, View source) {
    this.target = target;

    // A missing view or a wrong type fails the binding, and the quoted field name identifies which
    // lookup failed.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    WxBindTipsDialog target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvNext = null;
    target.mTvChange = null;
  }
}
