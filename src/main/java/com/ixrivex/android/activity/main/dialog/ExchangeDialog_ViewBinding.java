/*
 * Finds ExchangeDialog's three bound views by id, assigns them to its fields, and sets them back
 * to null on unbind. A second unbind throws IllegalStateException.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class ExchangeDialog_ViewBinding implements Unbinder {
  private ExchangeDialog target;

  public ExchangeDialog_ViewBinding(ExchangeDialog target) {
    // Defaults the search root to the dialog's window decor view, which only has the layout after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDialog_ViewBinding(ExchangeDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, naming the field in the
    // message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvNext = null;
  }
}
