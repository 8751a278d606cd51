/*
 * Fills the three view fields of IdolSpriteViewSteal by looking up rl_steal, iv_steal_icon and
 * iv_steal_icon_tip under the source view, failing if any is missing or of the wrong type. The
 * one-argument constructor uses the widget itself as the source.
 */
package com.ixrivex.android.activity.main.sprite.widget.steal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewSteal_ViewBinding implements Unbinder {
  private IdolSpriteViewSteal target;

  public IdolSpriteViewSteal_ViewBinding(IdolSpriteViewSteal target) {
    this(target, target);
  }

  public IdolSpriteViewSteal_ViewBinding(IdolSpriteViewSteal target, View source) {
    this.target = target;

    target.stealRl = Utils.findRequiredViewAsType(source, R.id.rl_steal, "field 'stealRl'", RelativeLayout.class);
    target.stealIcon = Utils.findRequiredViewAsType(source, R.id.iv_steal_icon, "field 'stealIcon'", ImageView.class);
    target.stealIconTip = Utils.findRequiredViewAsType(source, R.id.iv_steal_icon_tip, "field 'stealIconTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdolSpriteViewSteal target = this.target;
    // A second unbind call throws, since target is cleared on the first; after the first call the
    // widget's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stealRl = null;
    target.stealIcon = null;
    target.stealIconTip = null;
  }
}
