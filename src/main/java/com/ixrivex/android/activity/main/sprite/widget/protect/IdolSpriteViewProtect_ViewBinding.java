/*
 * Wires an IdolSpriteViewProtect's view fields to children found by resource id, and clears them
 * again on unbind. The constructor looks up each child inside source and casts it to the field's
 * type, so the layout must already be inflated. unbind nulls every field and may succeed only
 * once.
 */
package com.ixrivex.android.activity.main.sprite.widget.protect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewProtect_ViewBinding implements Unbinder {
  private IdolSpriteViewProtect target;

  /**
   * Uses the target itself as the search root, for a target view that holds its own inflated
   * children.
   */
  public IdolSpriteViewProtect_ViewBinding(IdolSpriteViewProtect target) {
    this(target, target);
  }

  public IdolSpriteViewProtect_ViewBinding(IdolSpriteViewProtect target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout lacking any of these six ids cannot be bound.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.protectIcon = Utils.findRequiredViewAsType(source, R.id.iv_protect_icon, "field 'protectIcon'", ImageView.class);
    target.protectIconTip = Utils.findRequiredViewAsType(source, R.id.iv_protect_icon_tip, "field 'protectIconTip'", ImageView.class);
    target.protectaIconTip = Utils.findRequiredViewAsType(source, R.id.iv_protect_a_icon_tip, "field 'protectaIconTip'", ImageView.class);
    target.protectbIconTip = Utils.findRequiredViewAsType(source, R.id.iv_protect_b_icon_tip, "field 'protectbIconTip'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'progressBar'", IdolSpriteViewProtectProgress.class);
  }

  @Override
  public void unbind() {
    IdolSpriteViewProtect target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.protectIcon = null;
    target.protectIconTip = null;
    target.protectaIconTip = null;
    target.protectbIconTip = null;
    target.progressBar = null;
  }
}
