/*
 * Connects six TextView fields of JoinGroupDialog to views in a source view by resource id, and
 * clears them again on unbind. Each lookup is required, so the layout used must contain every
 * listed id with a TextView. After unbind the binding drops its reference to the target.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class JoinGroupDialog_ViewBinding implements Unbinder {
  private JoinGroupDialog target;

  public JoinGroupDialog_ViewBinding(JoinGroupDialog target) {
    // Uses the target window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupDialog_ViewBinding(JoinGroupDialog target, View source) {
    this.target = target;

    // Throws if tv_title is absent or is not a TextView; the quoted field name is reported in the
    // error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvNomind = Utils.findRequiredViewAsType(source, R.id.tv_nomind, "field 'mTvNomind'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinGroupDialog target = this.target;
    // Guards against unbinding twice; the second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvNext = null;
    target.mTvNum = null;
    target.mTvTips = null;
    target.mTvNomind = null;
  }
}
