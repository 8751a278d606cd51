/*
 * Looks up views in the given source view by resource id and stores each in a field of a
 * HomepagePlanFragmentRecyclerView, then sets those same fields back to null on unbind. The
 * constructor binds everything in one pass, and unbind may run at most once, since a repeat call
 * throws. The held target is the only state, and setting it to null is what marks the bindings as
 * cleared.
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
 * Implements Butter Knife's Unbinder, giving the owner one call, unbind, that releases every bound
 * view field.
 */
public class HomepagePlanFragmentRecyclerView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; a null value tells unbind the work
     * is already done.
     */
    private HomepagePlanFragmentRecyclerView target;

    /**
     * A lookup throws IllegalStateException if source lacks the id or the view found is not of the
     * requested class; the quoted field name ends up in that message, so a missing view is
     * reported by field name here.
     */
    public HomepagePlanFragmentRecyclerView_ViewBinding(HomepagePlanFragmentRecyclerView target, View source) {
        this.target = target;

        // The order of these assignments is repeated in unbind; a new field on the target needs
        // both a lookup here and a null assignment there.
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
        // The local copy lets the fields be cleared after this.target is already null.
        HomepagePlanFragmentRecyclerView target = this.target;
        // The first call nulls the field, so every later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these run, none of the target's view fields refer to the views bound above, and
        // reading them gives null.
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
