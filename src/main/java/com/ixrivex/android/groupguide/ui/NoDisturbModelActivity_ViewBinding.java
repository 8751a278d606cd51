/*
 * Connects each view field of NoDisturbModelActivity to its layout view by id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's whole window, and
 * the two-argument one searches a given root view. Each binding stays usable until unbind is
 * called once.
 */
package com.ixrivex.android.groupguide.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

public class NoDisturbModelActivity_ViewBinding implements Unbinder {
  private NoDisturbModelActivity target;

  @UiThread
  public NoDisturbModelActivity_ViewBinding(NoDisturbModelActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDisturbModelActivity_ViewBinding(NoDisturbModelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name is used in that error.
    target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.no_distrub_model_top_view, "field 'mTopView'", RelativeLayout.class);
    target.mModelSwitch = Utils.findRequiredViewAsType(source, R.id.no_distrub_model_notify, "field 'mModelSwitch'", ToggleButton.class);
    target.mModeTime01 = Utils.findRequiredViewAsType(source, R.id.no_distrub_model_time01, "field 'mModeTime01'", TextView.class);
    target.mModelTimeChoose = Utils.findRequiredViewAsType(source, R.id.no_distrub_model_time_choose, "field 'mModelTimeChoose'", RelativeLayout.class);
    target.mModeTitle = Utils.findRequiredViewAsType(source, R.id.no_distrub_model_title, "field 'mModeTitle'", TextView.class);
    target.mModeTime02 = Utils.findRequiredViewAsType(source, R.id.no_distrub_model_time02, "field 'mModeTime02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDisturbModelActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitleBarBack = null;
    target.mTopView = null;
    target.mModelSwitch = null;
    target.mModeTime01 = null;
    target.mModelTimeChoose = null;
    target.mModeTitle = null;
    target.mModeTime02 = null;
  }
}
