/*
 * Binds PrivacyRemindDialog's three TextView fields to their views by id, and clears them again in
 * unbind.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class PrivacyRemindDialog_ViewBinding implements Unbinder {
  private PrivacyRemindDialog target;

  public PrivacyRemindDialog_ViewBinding(PrivacyRemindDialog target) {
    // The one-argument form searches the dialog window's decor view; ButterKnife.bind(target,
    // view) uses the two-argument form with the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyRemindDialog_ViewBinding(PrivacyRemindDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and its
    // message names the field.
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirmTv'", TextView.class);
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'privacyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyRemindDialog target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.confirmTv = null;
    target.privacyTv = null;
  }
}
