/*
 * Connects the three views of AccountDeleteActivity to its fields and clears them again. The
 * one-argument constructor searches the window's decor view; each lookup throws, naming the field,
 * if the id is missing or the view has another type.
 */
package com.ixrivex.android.activity.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class AccountDeleteActivity_ViewBinding implements Unbinder {
    private AccountDeleteActivity target;

    public AccountDeleteActivity_ViewBinding(AccountDeleteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountDeleteActivity_ViewBinding(AccountDeleteActivity target, View source) {
        this.target = target;

        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mTvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountDeleteActivity target = this.target;
        // A second unbind throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvCancle = null;
        target.mTvNext = null;
    }
}
