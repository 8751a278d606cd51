/*
 * Connects the views of the comment fragment's layout to its fields, and later clears them. The
 * constructor looks up each view by id under the given root and assigns it to the matching
 * fragment field. unbind sets the same fields to null, so the fragment no longer holds those
 * views. One binding object serves a single bind and unbind cycle.
 */
package com.ixrivex.android.activity.main.comments.quanzi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class QuanziCommentsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private QuanziCommentsFragment target;

  public QuanziCommentsFragment_ViewBinding(QuanziCommentsFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing from the layout or the view has
    // another type, and the message names the field. A layout change that breaks a field therefore
    // fails here, at bind time.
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
    QuanziCommentsFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the fragment even though it
    // keeps a local copy for the steps below.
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
