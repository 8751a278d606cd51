/*
 * Connects an IdolSpriteView to its twelve child widgets and later disconnects them, following
 * ButterKnife's Unbinder contract. The constructor looks up each child by resource id inside the
 * source view, checks its type and stores it in the matching package-private field of the target;
 * unbind sets the same fields to null. IdolSpriteView reaches this class through ButterKnife.bind
 * and passes itself as both target and source.
 */
package com.ixrivex.android.activity.main.sprite.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.widget.level.IdolSpriteViewLevel;
import com.ixrivex.android.activity.main.sprite.widget.mon.IdolSpriteViewStarmon;
import com.ixrivex.android.activity.main.sprite.widget.protect.IdolSpriteViewProtect;
import com.ixrivex.android.activity.main.sprite.widget.protect.status.IdolSpriteViewProtectStatus;
import com.ixrivex.android.activity.main.sprite.widget.rules.IdolSpriteViewProp;
import com.ixrivex.android.activity.main.sprite.widget.rules.IdolSpriteViewRules;
import com.ixrivex.android.activity.main.sprite.widget.sprite.IdolSpriteViewSprite;
import com.ixrivex.android.activity.main.sprite.widget.spriteidol.IdolSpriteViewSpriteIdol;
import com.ixrivex.android.activity.main.sprite.widget.star.IdolSpriteViewStar;
import com.ixrivex.android.activity.main.sprite.widget.steal.IdolSpriteViewSteal;
import com.ixrivex.android.activity.main.sprite.widget.task.IdolSpriteViewTask;
import com.ixrivex.android.activity.main.sprite.widget.welfare.IdolSpriteViewWelfare;

public class IdolSpriteView_ViewBinding implements Unbinder {
  private IdolSpriteView target;

  /**
   * Uses the target as its own source, so the ids are searched within the view's own hierarchy.
   */
  public IdolSpriteView_ViewBinding(IdolSpriteView target) {
    this(target, target);
  }

  /**
   * source must contain all twelve ids; it may differ from target, although IdolSpriteView passes
   * the same object.
   */
  public IdolSpriteView_ViewBinding(IdolSpriteView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw IllegalStateException, with
    // the quoted field name in the message; binding stops at the first failure and leaves the
    // later fields unset.
    target.spriteStarmon = Utils.findRequiredViewAsType(source, R.id.sprite_star_mon, "field 'spriteStarmon'", IdolSpriteViewStarmon.class);
    target.spriteLevel = Utils.findRequiredViewAsType(source, R.id.sprite_level, "field 'spriteLevel'", IdolSpriteViewLevel.class);
    target.spriteRules = Utils.findRequiredViewAsType(source, R.id.sprite_rules, "field 'spriteRules'", IdolSpriteViewRules.class);
    target.spriteStar = Utils.findRequiredViewAsType(source, R.id.sprite_star, "field 'spriteStar'", IdolSpriteViewStar.class);
    target.spriteProp = Utils.findRequiredViewAsType(source, R.id.sprite_prop, "field 'spriteProp'", IdolSpriteViewProp.class);
    target.spriteSteal = Utils.findRequiredViewAsType(source, R.id.sprite_steal, "field 'spriteSteal'", IdolSpriteViewSteal.class);
    target.spriteProtect = Utils.findRequiredViewAsType(source, R.id.sprite_protect, "field 'spriteProtect'", IdolSpriteViewProtect.class);
    target.spriteProtectStatus = Utils.findRequiredViewAsType(source, R.id.sprite_protect_status, "field 'spriteProtectStatus'", IdolSpriteViewProtectStatus.class);
    target.spriteTask = Utils.findRequiredViewAsType(source, R.id.sprite_task, "field 'spriteTask'", IdolSpriteViewTask.class);
    target.spriteWelfare = Utils.findRequiredViewAsType(source, R.id.sprite_welfare, "field 'spriteWelfare'", IdolSpriteViewWelfare.class);
    target.sprite = Utils.findRequiredViewAsType(source, R.id.sprite_sprite, "field 'sprite'", IdolSpriteViewSprite.class);
    target.spriteIdol = Utils.findRequiredViewAsType(source, R.id.sprite_idol, "field 'spriteIdol'", IdolSpriteViewSpriteIdol.class);
  }

  @Override
  public void unbind() {
    IdolSpriteView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, IdolSpriteView methods other than stopUpdateStar would throw
    // NullPointerException on the missing children.
    target.spriteStarmon = null;
    target.spriteLevel = null;
    target.spriteRules = null;
    target.spriteStar = null;
    target.spriteProp = null;
    target.spriteSteal = null;
    target.spriteProtect = null;
    target.spriteProtectStatus = null;
    target.spriteTask = null;
    target.spriteWelfare = null;
    target.sprite = null;
    target.spriteIdol = null;
  }
}
