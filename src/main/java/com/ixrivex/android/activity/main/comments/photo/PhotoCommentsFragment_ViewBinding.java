/*
 * Butter Knife binding for PhotoCommentsFragment. The constructor looks up each layout view inside
 * the given source view and assigns it to the matching fragment field, and unbind clears those
 * fields again. The constructor must run after the fragment's layout is inflated, and unbind may
 * run only once per binding.
 */
package com.ixrivex.android.activity.main.comments.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class PhotoCommentsFragment_ViewBinding implements Unbinder {
  private PhotoCommentsFragment target;

  /**
   * findRequiredViewAsType throws an exception naming the quoted field when the id is absent from
   * source or the view has another type. Every id listed here must therefore exist in the inflated
   * layout with that type.
   */
  public PhotoCommentsFragment_ViewBinding(PhotoCommentsFragment target, View source) {
    this.target = target;

    target.rootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'rootViewLinearLayout'", LinearLayout.class);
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
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws IllegalStateException instead of running again.
    PhotoCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views so they are no longer held
    // once the binding ends.
    target.rootViewLinearLayout = null;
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
