/*
 * Connects GuideFollowAddFragment's tvFollow field to the tv_follow_immediately view and sets it
 * back to null on unbind. A missing view makes the constructor throw.
 */
package com.ixrivex.android.follow.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class GuideFollowAddFragment_ViewBinding implements Unbinder {
    private GuideFollowAddFragment target;

    public GuideFollowAddFragment_ViewBinding(GuideFollowAddFragment target, View source) {
        this.target = target;

        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow_immediately, "field 'tvFollow'", TextView.class);
    }

    @Override
    public void unbind() {
        GuideFollowAddFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFollow = null;
    }
}
