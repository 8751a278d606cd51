/*
 * Binds IdolSpriteViewProp.root to the child with id root_view inside source, and nulls it on
 * unbind.
 */
package com.ixrivex.android.activity.main.sprite.widget.rules;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewProp_ViewBinding implements Unbinder {
  private IdolSpriteViewProp target;

  public IdolSpriteViewProp_ViewBinding(IdolSpriteViewProp target) {
    this(target, target);
  }

  public IdolSpriteViewProp_ViewBinding(IdolSpriteViewProp target, View source) {
    this.target = target;

    // Throws when root_view is missing or is not a RelativeLayout, so the v == root check in
    // onClick compares against a real view.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IdolSpriteViewProp target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
