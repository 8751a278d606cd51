/*
 * Finds the twelve views that IdolSpriteViewEntrance declares, by id under a given root view, and
 * assigns them to its package-private fields. It also clears them again on unbind. Every lookup is
 * required, so the inflated layout must contain every id listed here, or binding throws. After
 * unbind the entrance's view fields are null, and calling showStatus, hideMessage or onClick would
 * then dereference null views.
 */
package com.ixrivex.android.activity.main.sprite.widget.entrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewEntrance_ViewBinding implements Unbinder {
  private IdolSpriteViewEntrance target;

  public IdolSpriteViewEntrance_ViewBinding(IdolSpriteViewEntrance target) {
    // The entrance is its own root because the layout is inflated into it.
    this(target, target);
  }

  public IdolSpriteViewEntrance_ViewBinding(IdolSpriteViewEntrance target, View source) {
    this.target = target;

    target.spriteRl = Utils.findRequiredViewAsType(source, R.id.rl_sprite, "field 'spriteRl'", RelativeLayout.class);
    // The field names do not mirror the ids: spriteWelUnlogin maps to rl_sprite_wel, while
    // spriteWel maps to rl_sprite_wel_login.
    target.spriteWelUnlogin = Utils.findRequiredViewAsType(source, R.id.rl_sprite_wel, "field 'spriteWelUnlogin'", RelativeLayout.class);
    target.spriteWelMessage = Utils.findRequiredViewAsType(source, R.id.rl_sprite_wel_message, "field 'spriteWelMessage'", RelativeLayout.class);
    target.spriteWel = Utils.findRequiredViewAsType(source, R.id.rl_sprite_wel_login, "field 'spriteWel'", RelativeLayout.class);
    target.spriteWelMessageLogin = Utils.findRequiredViewAsType(source, R.id.rl_sprite_wel_message_login, "field 'spriteWelMessageLogin'", RelativeLayout.class);
    target.spriteLogin = Utils.findRequiredViewAsType(source, R.id.rl_sprite_login, "field 'spriteLogin'", RelativeLayout.class);
    target.spriteLoginStarMessage = Utils.findRequiredViewAsType(source, R.id.rl_sprite_star_message_login, "field 'spriteLoginStarMessage'", RelativeLayout.class);
    target.spriteLoginStarMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_sprite_star_message_login, "field 'spriteLoginStarMessageTv'", TextView.class);
    target.starCollect = Utils.findRequiredViewAsType(source, R.id.iv_star_collect, "field 'starCollect'", ImageView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.iv_sprite_bottom, "field 'bottom'", ImageView.class);
    target.sprite = Utils.findRequiredViewAsType(source, R.id.iv_sprite, "field 'sprite'", ImageView.class);
    target.dressup = Utils.findRequiredViewAsType(source, R.id.iv_dressup, "field 'dressup'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdolSpriteViewEntrance target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spriteRl = null;
    target.spriteWelUnlogin = null;
    target.spriteWelMessage = null;
    target.spriteWel = null;
    target.spriteWelMessageLogin = null;
    target.spriteLogin = null;
    target.spriteLoginStarMessage = null;
    target.spriteLoginStarMessageTv = null;
    target.starCollect = null;
    target.bottom = null;
    target.sprite = null;
    target.dressup = null;
  }
}
