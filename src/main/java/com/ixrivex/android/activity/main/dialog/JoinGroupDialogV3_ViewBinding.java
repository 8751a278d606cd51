/*
 * Connects the close icon and the two join buttons of JoinGroupDialogV3 to their views by resource
 * id, and nulls them again on unbind. The dialog's ButterKnife.bind(this, view) call reaches the
 * two-argument constructor with the inflated view.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class JoinGroupDialogV3_ViewBinding implements Unbinder {
  private JoinGroupDialogV3 target;

  public JoinGroupDialogV3_ViewBinding(JoinGroupDialogV3 target) {
    // Uses the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupDialogV3_ViewBinding(JoinGroupDialogV3 target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type, so the layout must keep all three
    // ids.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvJoinqq = Utils.findRequiredViewAsType(source, R.id.tv_join_qq, "field 'mTvJoinqq'", TextView.class);
    target.mTvJoinWx = Utils.findRequiredViewAsType(source, R.id.tv_join_wechat, "field 'mTvJoinWx'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinGroupDialogV3 target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvJoinqq = null;
    target.mTvJoinWx = null;
  }
}
