/*
 * Looks up views in the given source view by resource id and stores each in a field of a
 * HomepagePhotoFragmentRecyclerView, then sets those same fields back to null on unbind. All
 * lookups run together in the constructor, and unbind may be called at most once, because a second
 * call throws. The held target is the only state, and its being null means the bindings are
 * already cleared.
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
 * Implements Butter Knife's Unbinder so that the owner releases all bound view fields with a
 * single unbind call.
 */
public class HomepagePhotoFragmentRecyclerView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; that null is the signal checked on
     * any later call.
     */
    private HomepagePhotoFragmentRecyclerView target;

    /**
     * Every lookup is required: a missing id or a view of another class makes it throw
     * IllegalStateException naming the quoted field, so the layout must hold all sixteen of these
     * ids.
     */
    public HomepagePhotoFragmentRecyclerView_ViewBinding(HomepagePhotoFragmentRecyclerView target, View source) {
        this.target = target;

        // Lookups mirror the null assignments in unbind in the same order; adding a field to the
        // target means adding a line in both places, or it is never bound or never released.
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
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can be cleared after this.target is nulled.
        HomepagePhotoFragmentRecyclerView target = this.target;
        // Reached on any call after the first, since the first call leaves the field null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the target holds no reference to any view found above, and
        // reading one of these fields yields null.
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
    }
}
