/*
 * Binds the views of SubscribeCommentsSingleFragment's layout to its fields in the ButterKnife
 * style, and clears them again. The constructor looks up every field from the root view, and
 * unbind sets each one back to null. The bound views are the network-error and content-error
 * panels, a loading view, a "soft" view and the recycler view. unbind may be called at most once
 * per binding, after the fragment is finished with its views.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SubscribeCommentsSingleFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, which unbind sets to null to mark the binding as cleared.
     */
    private SubscribeCommentsSingleFragment target;

    public SubscribeCommentsSingleFragment_ViewBinding(SubscribeCommentsSingleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not of the given class. Every id here must therefore exist in the inflated
        // layout.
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
        SubscribeCommentsSingleFragment target = this.target;
        // A second unbind call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding holds no fragment
        // afterwards.
        this.target = null;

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
