/*
 * Binds IdolSpriteViewSpriteIdol by looking up its three layouts, two text views and two image
 * views by id and assigning them to the widget's package-private fields. unbind nulls all seven
 * fields and the stored target, after which the widget's methods that touch them would throw.
 */
package com.ixrivex.android.activity.main.sprite.widget.spriteidol;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewSpriteIdol_ViewBinding implements Unbinder {
    private IdolSpriteViewSpriteIdol target;

    public IdolSpriteViewSpriteIdol_ViewBinding(IdolSpriteViewSpriteIdol target) {
        // Passing the widget as both target and source searches the tree the widget itself
        // inflated.
        this(target, target);
    }

    public IdolSpriteViewSpriteIdol_ViewBinding(IdolSpriteViewSpriteIdol target, View source) {
        this.target = target;

        // message is bound but the widget's own code never reads it; upgrade and exchange are the
        // containers whose visibility initViews and setExchangeTv switch.
        target.message = Utils.findRequiredViewAsType(source, R.id.rl_sprite_message, "field 'message'", RelativeLayout.class);
        target.upgrade = Utils.findRequiredViewAsType(source, R.id.rl_sprite_message_upgrade, "field 'upgrade'", RelativeLayout.class);
        // upgradeTv and exchangeTv must sit inside the upgrade and exchange containers in the
        // layout, or hiding a container would leave its text visible.
        target.upgradeTv = Utils.findRequiredViewAsType(source, R.id.tv_sprite_message_upgrade, "field 'upgradeTv'", TextView.class);
        target.exchange = Utils.findRequiredViewAsType(source, R.id.rl_sprite_message_exchange, "field 'exchange'", RelativeLayout.class);
        target.exchangeTv = Utils.findRequiredViewAsType(source, R.id.tv_sprite_message_exchange, "field 'exchangeTv'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.iv_sprite_idol_bottom, "field 'bottom'", ImageView.class);
        target.idol = Utils.findRequiredViewAsType(source, R.id.iv_sprite_idol, "field 'idol'", ImageView.class);
    }

    @Override
    public void unbind() {
        IdolSpriteViewSpriteIdol target = this.target;
        if (target == null) {
            // A second unbind throws because the first one already set target to null below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields are nulled; messages the widget's handler has already posted still
        // arrive and call initViews on the cleared fields.
        target.message = null;
        target.upgrade = null;
        target.upgradeTv = null;
        target.exchange = null;
        target.exchangeTv = null;
        target.bottom = null;
        target.idol = null;
    }
}
