/*
 * Binds IdolSpriteViewRules.rules to the ImageView with id iv_rules inside source, and nulls it on
 * unbind.
 */
package com.ixrivex.android.activity.main.sprite.widget.rules;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewRules_ViewBinding implements Unbinder {
  private IdolSpriteViewRules target;

  /**
   * Searches the target itself, which holds the children it inflated.
   */
  public IdolSpriteViewRules_ViewBinding(IdolSpriteViewRules target) {
    this(target, target);
  }

  public IdolSpriteViewRules_ViewBinding(IdolSpriteViewRules target, View source) {
    this.target = target;

    target.rules = Utils.findRequiredViewAsType(source, R.id.iv_rules, "field 'rules'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdolSpriteViewRules target = this.target;
    // Unbind works once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rules = null;
  }
}
