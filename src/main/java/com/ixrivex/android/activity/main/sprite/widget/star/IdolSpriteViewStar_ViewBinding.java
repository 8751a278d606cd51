/*
 * Binds each @BindView field of IdolSpriteViewStar to the child with the matching id under source,
 * and clears them again on unbind. Utils.findRequiredViewAsType fails when an id is missing or has
 * the wrong type, so the layout must contain all ten views.
 */
package com.ixrivex.android.activity.main.sprite.widget.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewStar_ViewBinding implements Unbinder {
  private IdolSpriteViewStar target;

  /**
   * Uses the view itself as the source, since its children were inflated into it.
   */
  public IdolSpriteViewStar_ViewBinding(IdolSpriteViewStar target) {
    this(target, target);
  }

  public IdolSpriteViewStar_ViewBinding(IdolSpriteViewStar target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.spritStar = Utils.findRequiredViewAsType(source, R.id.rl_sprite_star, "field 'spritStar'", RelativeLayout.class);
    target.spritStarBgAni = Utils.findRequiredViewAsType(source, R.id.view_star_bg_ani, "field 'spritStarBgAni'", ImageView.class);
    // The field is declared as a plain View, so only presence is checked, not type.
    target.spritStarBg = Utils.findRequiredView(source, R.id.view_star_bg, "field 'spritStarBg'");
    target.spriteSpeed = Utils.findRequiredViewAsType(source, R.id.iv_speed, "field 'spriteSpeed'", ImageView.class);
    target.speedLl = Utils.findRequiredViewAsType(source, R.id.rl_speed, "field 'speedLl'", LinearLayout.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'speedTv'", TextView.class);
    target.collectLl = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'collectLl'", LinearLayout.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'collectTv'", TextView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", IdolSpriteViewStarWaveView.class);
  }

  /**
   * Nulls every bound field so the target no longer holds its child views.
   */
  @Override
  public void unbind() {
    IdolSpriteViewStar target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.spritStar = null;
    target.spritStarBgAni = null;
    target.spritStarBg = null;
    target.spriteSpeed = null;
    target.speedLl = null;
    target.speedTv = null;
    target.collectLl = null;
    target.collectTv = null;
    target.wave = null;
  }
}
