/*
 * Assigns the welfare container and its image in IdolSpriteViewWelfare from the source view,
 * failing on a missing or mistyped view, with the widget itself as source in the one-argument
 * constructor.
 */
package com.ixrivex.android.activity.main.sprite.widget.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewWelfare_ViewBinding implements Unbinder {
  private IdolSpriteViewWelfare target;

  public IdolSpriteViewWelfare_ViewBinding(IdolSpriteViewWelfare target) {
    this(target, target);
  }

  public IdolSpriteViewWelfare_ViewBinding(IdolSpriteViewWelfare target, View source) {
    this.target = target;

    target.welfareRl = Utils.findRequiredViewAsType(source, R.id.rl_welfare, "field 'welfareRl'", RelativeLayout.class);
    target.welfareIv = Utils.findRequiredViewAsType(source, R.id.iv_welfare, "field 'welfareIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdolSpriteViewWelfare target = this.target;
    // unbind works only once: it clears target first, and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welfareRl = null;
    target.welfareIv = null;
  }
}
