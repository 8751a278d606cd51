/*
 * Connects ChargeDialog's six view fields, the close icon and five report reason labels, to views
 * in the inflated layout by id, and clears them on unbind. ChargeDialog.onCreate reaches the
 * two-argument constructor through ButterKnife.bind, passing its content view as the root to
 * search.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class ChargeDialog_ViewBinding implements Unbinder {
    private ChargeDialog target;

    public ChargeDialog_ViewBinding(ChargeDialog target) {
        // Without an explicit root, the search starts at the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChargeDialog_ViewBinding(ChargeDialog target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws, with the quoted
        // field name in the message, so the layout must hold all six ids.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mTvTrash = Utils.findRequiredViewAsType(source, R.id.tv_trash, "field 'mTvTrash'", TextView.class);
        target.mTvBilk = Utils.findRequiredViewAsType(source, R.id.tv_bilk, "field 'mTvBilk'", TextView.class);
        target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
        target.mTvAbuse = Utils.findRequiredViewAsType(source, R.id.tv_abuse, "field 'mTvAbuse'", TextView.class);
        target.mTvIllegal = Utils.findRequiredViewAsType(source, R.id.tv_illegal, "field 'mTvIllegal'", TextView.class);
    }

    @Override
    public void unbind() {
        ChargeDialog target = this.target;
        // Unbinding twice is rejected, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTrash = null;
        target.mTvBilk = null;
        target.mTvPrivacy = null;
        target.mTvAbuse = null;
        target.mTvIllegal = null;
    }
}
