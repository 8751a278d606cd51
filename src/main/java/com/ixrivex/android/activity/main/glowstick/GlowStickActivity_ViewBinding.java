/*
 * Binds GlowStickActivity's six view fields to layout views by id, found from the window's decor
 * view or a given root, and clears them again in unbind.
 */
package com.ixrivex.android.activity.main.glowstick;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class GlowStickActivity_ViewBinding implements Unbinder {
    private GlowStickActivity target;

    public GlowStickActivity_ViewBinding(GlowStickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GlowStickActivity_ViewBinding(GlowStickActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type;
        // the quoted string names the field in that error.
        target.bgClose = Utils.findRequiredViewAsType(source, R.id.iv_bg_close, "field 'bgClose'", ImageView.class);
        target.bgOpen = Utils.findRequiredViewAsType(source, R.id.iv_bg_open, "field 'bgOpen'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_bg_switch, "field 'ivSwitch'", ImageView.class);
        target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    }

    @Override
    public void unbind() {
        GlowStickActivity target = this.target;
        // A second unbind throws; target is cleared before the fields, so the binding holds no
        // reference to the activity afterward.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgClose = null;
        target.bgOpen = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivSwitch = null;
        target.tvShareTip = null;
    }
}
