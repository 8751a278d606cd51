/*
 * Binds the five views of the voting panel by id into the fragment's fields and clears them again
 * on unbind. The constructor must run on the UI thread with the inflated root before the fragment
 * uses those fields.
 */
package com.ixrivex.android.live;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.VerticalTextview;

public class IdolLivePollFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a second unbind throws.
     */
    private IdolLivePollFragment target;

    @UiThread
    public IdolLivePollFragment_ViewBinding(IdolLivePollFragment target, View source) {
        this.target = target;

        // Each lookup demands that the id exists with the stated type; the quoted field name is
        // used in the error when it does not.
        target.mRlroot = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRlroot'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mTvNotifyTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvNotifyTips'", VerticalTextview.class);
        target.mTvfeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvfeedback'", TextView.class);
    }

    @Override
    public void unbind() {
        IdolLivePollFragment target = this.target;
        // Guards against a second unbind, which would otherwise go unnoticed since the fields are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlroot = null;
        target.mRecyclerView = null;
        target.mIvClose = null;
        target.mTvNotifyTips = null;
        target.mTvfeedback = null;
    }
}
