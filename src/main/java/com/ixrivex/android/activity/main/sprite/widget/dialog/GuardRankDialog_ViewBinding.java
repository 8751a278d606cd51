/*
 * Binds the six views of GuardRankDialog by resource id into its fields and can clear them again.
 * Each lookup is a required typed find, so a missing view or one of the wrong class fails at bind
 * time with the quoted field name in the message. unbind drops the target first and then nulls
 * every field, and a second call throws.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class GuardRankDialog_ViewBinding implements Unbinder {
    private GuardRankDialog target;

    public GuardRankDialog_ViewBinding(GuardRankDialog target) {
        // With no source given, the dialog window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public GuardRankDialog_ViewBinding(GuardRankDialog target, View source) {
        this.target = target;

        target.ivHonorBg = Utils.findRequiredViewAsType(source, R.id.iv_honor_bg, "field 'ivHonorBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_avatar_logo, "field 'ivLogo'", ImageView.class);
        target.ivPendant = Utils.findRequiredViewAsType(source, R.id.iv_avatar_pendant, "field 'ivPendant'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        GuardRankDialog target = this.target;
        // The target reference doubles as the bound flag, so unbinding twice is reported instead
        // of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHonorBg = null;
        target.ivLogo = null;
        target.ivPendant = null;
        target.tvName = null;
        target.tvDetail = null;
        target.tvConfirm = null;
    }
}
