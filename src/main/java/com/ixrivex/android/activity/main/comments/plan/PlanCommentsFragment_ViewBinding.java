/*
 * Looks up the fragment's error, loading, soft and list views by id and assigns them to its
 * fields, then sets those same fields back to null on unbind. The constructor needs the layout
 * already inflated in source. Every lookup is required, and it fails when an id is absent or the
 * view has a different class. unbind works once: the second call throws, because the target
 * reference is gone by then.
 */
package com.ixrivex.android.activity.main.comments.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class PlanCommentsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind. Null marks the binding as released.
     */
    private PlanCommentsFragment target;

    public PlanCommentsFragment_ViewBinding(PlanCommentsFragment target, View source) {
        this.target = target;

        // The quoted field description is what appears in the error raised when this view is
        // missing or has the wrong type.
        target.mViewErrorNetwork = Utils.findRequiredViewAsType(source, R.id.view_error_network, "field 'mViewErrorNetwork'", LinearLayout.class);
        target.networkErrorLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'networkErrorLinearLayout'", LinearLayout.class);
        target.networkErrorImageView = Utils.findRequiredViewAsType(source, R.id.imgv_network_error, "field 'networkErrorImageView'", ImageView.class);
        target.networkErrorTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_error, "field 'networkErrorTextView'", TextView.class);
        target.networkErrorRetryTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_error_retry, "field 'networkErrorRetryTextView'", TextView.class);
        target.mViewErrorcontent = Utils.findRequiredViewAsType(source, R.id.view_error_content, "field 'mViewErrorcontent'", LinearLayout.class);
        target.conentErrorLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_error, "field 'conentErrorLinearLayout'", LinearLayout.class);
        target.contentErrorImageView = Utils.findRequiredViewAsType(source, R.id.imgv_content_error, "field 'contentErrorImageView'", ImageView.class);
        target.contentErrorTextView = Utils.findRequiredViewAsType(source, R.id.tv_content_error, "field 'contentErrorTextView'", TextView.class);
        target.mViewLoad = Utils.findRequiredViewAsType(source, R.id.view_load, "field 'mViewLoad'", LinearLayout.class);
        target.mViewSoft = Utils.findRequiredViewAsType(source, R.id.view_soft, "field 'mViewSoft'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlanCommentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that a repeated unbind hits the check
        // above.
        this.target = null;

        // With the fields set to null, the fragment no longer holds views from the released
        // layout.
        target.mViewErrorNetwork = null;
        target.networkErrorLinearLayout = null;
        target.networkErrorImageView = null;
        target.networkErrorTextView = null;
        target.networkErrorRetryTextView = null;
        target.mViewErrorcontent = null;
        target.conentErrorLinearLayout = null;
        target.contentErrorImageView = null;
        target.contentErrorTextView = null;
        target.mViewLoad = null;
        target.mViewSoft = null;
        target.mRecyclerView = null;
    }
}
