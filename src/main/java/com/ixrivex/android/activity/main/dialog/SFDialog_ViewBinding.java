/*
 * Fills SFDialog's nine @BindView fields from a view hierarchy and clears them again. The
 * one-argument constructor searches the dialog window's decor view, and the two-argument form
 * searches whatever source it is given. unbind nulls every field and may run only once.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SFDialog_ViewBinding implements Unbinder {
  private SFDialog target;

  public SFDialog_ViewBinding(SFDialog target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public SFDialog_ViewBinding(SFDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type; the quoted field name appears in that
    // error.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvGoH5 = Utils.findRequiredViewAsType(source, R.id.tv_go_h5, "field 'mTvGoH5'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvDvalue = Utils.findRequiredViewAsType(source, R.id.tv_d_value, "field 'mTvDvalue'", TextView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SFDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of running
    // twice.
    this.target = null;

    target.mIvClose = null;
    target.mTvTips = null;
    target.mTvGoH5 = null;
    target.mTvReward = null;
    target.mTvRank = null;
    target.mTvDvalue = null;
    target.mTvTimer = null;
    target.mLlTitle = null;
    target.mTvTitle = null;
  }
}
