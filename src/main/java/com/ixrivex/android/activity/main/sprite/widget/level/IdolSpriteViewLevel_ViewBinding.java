/*
 * Binds and releases the four child views of IdolSpriteViewLevel. The constructor looks each view
 * up by id in the source view and casts it to the field's type, and unbind clears those fields
 * again so the view no longer holds them.
 */
package com.ixrivex.android.activity.main.sprite.widget.level;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.IdolSpriteLevelProgressBar;

public class IdolSpriteViewLevel_ViewBinding implements Unbinder {
    private IdolSpriteViewLevel target;

    /**
     * Uses the target itself as the view to search, which fits a layout inflated into the target.
     */
    public IdolSpriteViewLevel_ViewBinding(IdolSpriteViewLevel target) {
        this(target, target);
    }

    public IdolSpriteViewLevel_ViewBinding(IdolSpriteViewLevel target, View source) {
        this.target = target;


        target.level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'level'", TextView.class);
        target.levelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'levelName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_idol_sprite_level_progress, "field 'progressBar'", IdolSpriteLevelProgressBar.class);
        target.currentExp= Utils.findRequiredViewAsType(source, R.id.tv_current_exp, "field 'currentExp'", TextView.class);
    }

    @Override
    public void unbind() {
        IdolSpriteViewLevel target = this.target;
        // A second unbind call fails here, since target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.level = null;
        target.levelName = null;
        target.progressBar = null;
        target.currentExp = null;
    }
}
