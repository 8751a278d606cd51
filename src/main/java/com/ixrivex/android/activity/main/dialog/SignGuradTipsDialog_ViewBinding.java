/*
 * Fills the six view fields of SignGuradTipsDialog by id and clears them on unbind. The
 * two-argument constructor, used by ButterKnife.bind(this, v), searches the given view. The
 * one-argument form searches the dialog window's decor view. findRequiredViewAsType throws if an
 * id is missing or has the wrong type.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SignGuradTipsDialog_ViewBinding implements Unbinder {
  private SignGuradTipsDialog target;

  public SignGuradTipsDialog_ViewBinding(SignGuradTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignGuradTipsDialog_ViewBinding(SignGuradTipsDialog target, View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SignGuradTipsDialog target = this.target;
    // Unbinding is allowed once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvNext = null;
    target.mTvTips = null;
  }
}
