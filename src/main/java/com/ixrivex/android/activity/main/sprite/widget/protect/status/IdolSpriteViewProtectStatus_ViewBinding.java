/*
 * Binds the four fields of IdolSpriteViewProtectStatus to children of source by id, and clears
 * them on unbind. IdolSpriteViewProtectStatus.init calls ButterKnife.bind right after inflation,
 * so these lookups find the inflated children.
 */
package com.ixrivex.android.activity.main.sprite.widget.protect.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewProtectStatus_ViewBinding implements Unbinder {
  private IdolSpriteViewProtectStatus target;

  public IdolSpriteViewProtectStatus_ViewBinding(IdolSpriteViewProtectStatus target) {
    this(target, target);
  }

  public IdolSpriteViewProtectStatus_ViewBinding(IdolSpriteViewProtectStatus target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so every field is
    // non-null once the constructor returns.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.protectStatusRl = Utils.findRequiredViewAsType(source, R.id.rl_protect_status, "field 'protectStatusRl'", RelativeLayout.class);
    target.protectIconIv = Utils.findRequiredViewAsType(source, R.id.iv_protect_icon, "field 'protectIconIv'", ImageView.class);
    target.protectStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_protect_status, "field 'protectStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IdolSpriteViewProtectStatus target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.protectStatusRl = null;
    target.protectIconIv = null;
    target.protectStatusTv = null;
  }
}
