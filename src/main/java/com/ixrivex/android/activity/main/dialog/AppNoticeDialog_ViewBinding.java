/*
 * Connects AppNoticeDialog's five view fields to views in its layout by id and can clear them
 * again. ButterKnife.bind(dialog, view) reaches the two-argument constructor, which looks the
 * views up inside the inflated content view.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class AppNoticeDialog_ViewBinding implements Unbinder {
    private AppNoticeDialog target;

    public AppNoticeDialog_ViewBinding(AppNoticeDialog target) {
        // Uses the window's decor view as the root to search when no view is passed in.
        this(target, target.getWindow().getDecorView());
    }

    public AppNoticeDialog_ViewBinding(AppNoticeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // or the view has the wrong type, so the layout must contain all five ids.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvRemind'", TextView.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvCancel'", ImageView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        AppNoticeDialog target = this.target;
        // A second unbind is rejected because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRemind = null;
        target.mIvHeader = null;
        target.mIvCancel = null;
        target.mTvConfirm = null;
    }
}
