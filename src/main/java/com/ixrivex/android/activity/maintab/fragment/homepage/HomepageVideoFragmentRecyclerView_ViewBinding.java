/*
 * Looks up views in the given source view by resource id and stores each in a field of a
 * HomepageVideoFragmentRecyclerView, then sets those same fields back to null on unbind. All
 * binding happens in the constructor, and unbind may be called at most once, since a second call
 * throws. The held target is the only state, and nulling it records that the bindings are cleared.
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
 * Implements Butter Knife's Unbinder so the owner can release every bound view field with a single
 * call to unbind.
 */
public class HomepageVideoFragmentRecyclerView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; that null is how a repeated unbind is
     * caught.
     */
    private HomepageVideoFragmentRecyclerView target;

    /**
     * Every lookup is required and throws IllegalStateException, naming the quoted field, when the
     * id is absent from source or the view has another class, so a layout lacking any of these ids
     * fails here.
     */
    public HomepageVideoFragmentRecyclerView_ViewBinding(HomepageVideoFragmentRecyclerView target, View source) {
        this.target = target;

        // unbind clears these fields in the same order; a field added to the target must get a
        // lookup here and a null assignment there, or it stays unset or keeps its view.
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
        // The local copy allows the target's fields to be cleared after this.target is set to
        // null.
        HomepageVideoFragmentRecyclerView target = this.target;
        // After the first call the field is null, so any further call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these set to null the target no longer refers to the bound views, and code reading
        // them after unbind sees null.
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
