/*
 * Binds IdolSpriteViewSprite by looking up its three ImageViews by id in a source view and
 * assigning them to the widget's package-private fields. unbind clears those fields and the stored
 * target.
 */
package com.ixrivex.android.activity.main.sprite.widget.sprite;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewSprite_ViewBinding implements Unbinder {
    private IdolSpriteViewSprite target;

    public IdolSpriteViewSprite_ViewBinding(IdolSpriteViewSprite target) {
        // With only a target, the widget's own inflated tree is the place the ids are searched.
        this(target, target);
    }

    public IdolSpriteViewSprite_ViewBinding(IdolSpriteViewSprite target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the tree or the view is not an
        // ImageView.
        target.bottom = Utils.findRequiredViewAsType(source, R.id.iv_sprite_bottom, "field 'bottom'", ImageView.class);
        target.sprite = Utils.findRequiredViewAsType(source, R.id.iv_sprite, "field 'sprite'", ImageView.class);
        target.dressup = Utils.findRequiredViewAsType(source, R.id.iv_dressup, "field 'dressup'", ImageView.class);
    }

    @Override
    public void unbind() {
        IdolSpriteViewSprite target = this.target;
        if (target == null) {
            // target is cleared below, so a second unbind on the same binder throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bottom = null;
        target.sprite = null;
        target.dressup = null;
    }
}
