/*
 * Binds the ten view fields of UserSignForIdolDialog to views looked up by id under a source view,
 * and clears them again on unbind(). ButterKnife.bind(dialog, contentView) in the dialog's
 * onCreate uses the two-argument constructor. Each lookup is required, so a layout lacking one of
 * these ids or holding the wrong view type fails binding. After unbind() the dialog's view fields
 * are null and a second unbind() throws.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class UserSignForIdolDialog_ViewBinding implements Unbinder {
    private UserSignForIdolDialog target;

    /**
     * Binds against the window's decor view, so the dialog's window and content must already
     * exist.
     */
    public UserSignForIdolDialog_ViewBinding(UserSignForIdolDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserSignForIdolDialog_ViewBinding(UserSignForIdolDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name identifies the failing field in the exception message.
        target.mIvHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
        target.mTvSignedDays = Utils.findRequiredViewAsType(source, R.id.tv_signed_days, "field 'mTvSignedDays'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mTvStarnum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'mTvStarnum'", TextView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mTvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        target.mTvOpenVipTips = Utils.findRequiredViewAsType(source, R.id.tv_open_tips, "field 'mTvOpenVipTips'", TextView.class);
        target.mTvDacall = Utils.findRequiredViewAsType(source, R.id.tv_dacall, "field 'mTvDacall'", TextView.class);
        target.mTvSignHistory = Utils.findRequiredViewAsType(source, R.id.tv_sign_history, "field 'mTvSignHistory'", TextView.class);
        // The header must be a RoundedImageView in the layout, not just any ImageView.
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.imgv_userhead, "field 'mIvHeader'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        UserSignForIdolDialog target = this.target;
        // The reference is cleared before the fields are, so the binding keeps no hold on the
        // dialog. A repeated call fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's click handling and initData would dereference null, so unbind()
        // belongs after the dialog is done.
        target.mIvHelp = null;
        target.mTvSignedDays = null;
        target.mIvClose = null;
        target.mTvStarnum = null;
        target.mTvUsername = null;
        target.mTvOpenVip = null;
        target.mTvOpenVipTips = null;
        target.mTvDacall = null;
        target.mTvSignHistory = null;
        target.mIvHeader = null;
    }
}
