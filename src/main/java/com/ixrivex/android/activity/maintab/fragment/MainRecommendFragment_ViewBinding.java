/*
 * Butter Knife binding for MainRecommendFragment. The constructor finds seventeen required views
 * in the inflated layout by id and assigns each to a field of the fragment, and unbind nulls the
 * same seventeen fields. The views are the feed list inside a nested scroll view, a refresh-result
 * banner, a network-error panel with retry text, a content-error panel and a loading panel.
 * findRequiredViewAsType throws when an id is missing or has the wrong view type, so the layout
 * must contain all seventeen. Each binding may be unbound only once: the target is cleared first,
 * so a repeat call throws.
 */
package com.ixrivex.android.activity.maintab.fragment;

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

public class MainRecommendFragment_ViewBinding implements Unbinder {
    private MainRecommendFragment target;

    public MainRecommendFragment_ViewBinding(MainRecommendFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        // Refresh-result banner: outer container, inner layout and message text.
        target.mViewRefreshResult = Utils.findRequiredViewAsType(source, R.id.view_refresh_result, "field 'mViewRefreshResult'", LinearLayout.class);
        target.refreshResultRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading_result, "field 'refreshResultRelativeLayout'", RelativeLayout.class);
        target.refreshResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_loading_result, "field 'refreshResultTextView'", TextView.class);
        // Network-error panel: container, inner layout, image, message and retry text.
        target.mViewErrorNetwork = Utils.findRequiredViewAsType(source, R.id.view_error_network, "field 'mViewErrorNetwork'", LinearLayout.class);
        target.networkErrorLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'networkErrorLinearLayout'", LinearLayout.class);
        target.networkErrorImageView = Utils.findRequiredViewAsType(source, R.id.imgv_network_error, "field 'networkErrorImageView'", ImageView.class);
        target.networkErrorTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_error, "field 'networkErrorTextView'", TextView.class);
        target.networkErrorRetryTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_error_retry, "field 'networkErrorRetryTextView'", TextView.class);
        // Content-error panel: container, inner layout, image and message.
        target.mViewErrorcontent = Utils.findRequiredViewAsType(source, R.id.view_error_content, "field 'mViewErrorcontent'", LinearLayout.class);
        target.conentErrorLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_error, "field 'conentErrorLinearLayout'", LinearLayout.class);
        target.contentErrorImageView = Utils.findRequiredViewAsType(source, R.id.imgv_content_error, "field 'contentErrorImageView'", ImageView.class);
        target.contentErrorTextView = Utils.findRequiredViewAsType(source, R.id.tv_content_error, "field 'contentErrorTextView'", TextView.class);
        // Loading panel: container, inner layout and image.
        target.mViewLoad = Utils.findRequiredViewAsType(source, R.id.view_load, "field 'mViewLoad'", LinearLayout.class);
        target.loadLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'loadLinearLayout'", LinearLayout.class);
        target.loadImageView = Utils.findRequiredViewAsType(source, R.id.imgv_load, "field 'loadImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call fails the check above instead
        // of nulling fields twice.
        this.target = null;

        // This list mirrors the constructor; any field bound there must also be nulled here.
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
