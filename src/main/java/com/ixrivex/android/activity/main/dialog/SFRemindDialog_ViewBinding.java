/*
 * Fills SFRemindDialog's three bound fields by id from the decor view or a given source view.
 * unbind nulls them and throws if it is called a second time.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SFRemindDialog_ViewBinding implements Unbinder {
  private SFRemindDialog target;

  public SFRemindDialog_ViewBinding(SFRemindDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SFRemindDialog_ViewBinding(SFRemindDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or not of the expected type.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvRetain = Utils.findRequiredViewAsType(source, R.id.tv_retain, "field 'mTvRetain'", TextView.class);
  }

  @Override
  public void unbind() {
    SFRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.mIvClose = null;
    target.mTvClose = null;
    target.mTvRetain = null;
  }
}
