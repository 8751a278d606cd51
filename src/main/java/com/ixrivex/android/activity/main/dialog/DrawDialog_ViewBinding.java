/*
 * Looks up each of the five views that DrawDialog marks with @BindView by id, stores it in the
 * matching field, and clears them all again on unbind. ButterKnife.bind(this, contentView) in
 * DrawDialog reaches the two-argument constructor.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class DrawDialog_ViewBinding implements Unbinder {
  private DrawDialog target;

  public DrawDialog_ViewBinding(DrawDialog target) {
    // The one-argument form searches the dialog's window decor view, which only holds the layout
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public DrawDialog_ViewBinding(DrawDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvicon = Utils.findRequiredViewAsType(source, R.id.iv_con, "field 'mIvicon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_draw_name, "field 'mTvName'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawDialog target = this.target;
    // A second unbind throws instead of passing silently. After the first unbind, all five view
    // fields on the dialog are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mIvicon = null;
    target.mTvName = null;
    target.mTvNext = null;
  }
}
