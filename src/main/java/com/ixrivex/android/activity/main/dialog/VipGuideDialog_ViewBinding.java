/*
 * Assigns the guide dialog's close icon, description and button fields from views found by id
 * under a root view, and nulls them on unbind. A missing view, or one of the wrong type, makes the
 * lookup throw with the field name in its message.
 */
package com.ixrivex.android.activity.main.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class VipGuideDialog_ViewBinding implements Unbinder {
  private VipGuideDialog target;

  @UiThread
  public VipGuideDialog_ViewBinding(VipGuideDialog target) {
    // Uses the window's decor view as the root when none is given, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipGuideDialog_ViewBinding(VipGuideDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvDesc'", TextView.class);
    target.mTvGetgoods = Utils.findRequiredViewAsType(source, R.id.tv_get_goods, "field 'mTvGetgoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipGuideDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvDesc = null;
    target.mTvGetgoods = null;
  }
}
