/*
 * Looks up views in the given source view by resource id and stores each in a field of a
 * HomepageQuanziHuatiFragmentRecyclerView, including one extra ImageView, mIvEdit, then sets all
 * those fields back to null on unbind. The constructor binds everything in one pass, and unbind
 * may run at most once, since a repeat call throws. The held target is the only state, and when it
 * is null the bindings count as cleared.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

/**
 * Implements Butter Knife's Unbinder so that the owner releases all bound view fields through one
 * unbind call.
 */
public class HomepageQuanziHuatiFragmentRecyclerView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards, which makes any later
     * unbind throw.
     */
    private HomepageQuanziHuatiFragmentRecyclerView target;

    /**
     * Each lookup throws IllegalStateException if source has no view with that id or the view is
     * not of the requested class, naming the quoted field, so the layout must contain every id
     * listed here.
     */
    public HomepageQuanziHuatiFragmentRecyclerView_ViewBinding(HomepageQuanziHuatiFragmentRecyclerView target,
                                                               View source) {
        this.target = target;

        // Assignments follow the same order as the null assignments in unbind; a field added to
        // the target needs a line in both places.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.mViewRefreshResult = Utils.findRequiredViewAsType(source, R.id.view_refresh_result, "field 'mViewRefreshResult'", LinearLayout.class);
        target.refreshResultRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading_result, "field 'refreshResultRelativeLayout'", RelativeLayout.class);
        target.refreshResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_loading_result, "field 'refreshResultTextView'", TextView.class);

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
        target.loadLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'loadLinearLayout'", LinearLayout.class);
        target.loadImageView = Utils.findRequiredViewAsType(source, R.id.imgv_load, "field 'loadImageView'", ImageView.class);

        // Bound last and just as strictly as the others, so the layout must also hold iv_edit as
        // an ImageView.
        target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);

    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared once this.target is null.
        HomepageQuanziHuatiFragmentRecyclerView target = this.target;
        // Only a call after the first one sees null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing drops the target's references to the views, so reads after unbind give null
        // instead of a detached view.
        target.mRecyclerView = null;
        target.scrollview = null;
        target.mViewRefreshResult = null;
        target.refreshResultRelativeLayout = null;
        target.refreshResultTextView = null;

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
        target.loadLinearLayout = null;
        target.loadImageView = null;

        // Cleared last to match its lookup, so after unbind every field this class set is null
        // again.
        target.mIvEdit = null;

    }
}
