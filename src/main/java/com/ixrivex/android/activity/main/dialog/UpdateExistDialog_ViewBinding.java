/*
 * Binds the six @BindView fields of UpdateExistDialog to views found by id and clears them again
 * on unbind. ButterKnife.bind(this, view) in onCreate reaches the two-argument constructor with
 * the inflated layout, while the one-argument form searches the window's decor view instead. Each
 * lookup throws, naming the field, if the id is missing or the view has a different type.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class UpdateExistDialog_ViewBinding implements Unbinder {
    private UpdateExistDialog target;

    public UpdateExistDialog_ViewBinding(UpdateExistDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateExistDialog_ViewBinding(UpdateExistDialog target, View source) {
        this.target = target;

        target.mLlclose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'mLlclose'", LinearLayout.class);
        target.mLlconfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'mLlconfirm'", LinearLayout.class);
        target.mTvVersionNow = Utils.findRequiredViewAsType(source, R.id.tv_version_now, "field 'mTvVersionNow'", TextView.class);
        target.mTvVersionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_version_update, "field 'mTvVersionUpdate'", TextView.class);
        target.mTvUpdateDesc = Utils.findRequiredViewAsType(source, R.id.tv_version_update_description, "field 'mTvUpdateDesc'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateExistDialog target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlclose = null;
        target.mLlconfirm = null;
        target.mTvVersionNow = null;
        target.mTvVersionUpdate = null;
        target.mTvUpdateDesc = null;
        target.mTvConfirm = null;
    }
}
