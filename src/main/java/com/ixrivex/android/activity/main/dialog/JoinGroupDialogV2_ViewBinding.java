/*
 * Connects the seven view fields of JoinGroupDialogV2 to their views by resource id, and clears
 * them again on unbind. ButterKnife.bind(this, view) in the dialog reaches the two-argument
 * constructor, with the inflated content view as the source.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class JoinGroupDialogV2_ViewBinding implements Unbinder {
  private JoinGroupDialogV2 target;

  public JoinGroupDialogV2_ViewBinding(JoinGroupDialogV2 target) {
    // Searches the whole window decor view instead of a specific content view.
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupDialogV2_ViewBinding(JoinGroupDialogV2 target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted field
    // name appears in the error message.
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The id iv_qq holds the QR code for both WeChat and QQ guides.
    target.mIvQQQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'mIvQQQrcode'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
    target.mTvAxdWx = Utils.findRequiredViewAsType(source, R.id.tv_axd_wx, "field 'mTvAxdWx'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinGroupDialogV2 target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
    target.mTvTitle = null;
    target.mIvQQQrcode = null;
    target.mIvClose = null;
    target.mTvDown = null;
    target.mTvAxdWx = null;
    target.mTvDesc = null;
  }
}
