/*
 * Connects NewsCommentsFragment's view fields to its inflated layout. The constructor looks up
 * thirteen views by id in source and assigns each to its field, and unbind sets the same thirteen
 * fields back to null. Create the binding only once the layout exists, and unbind it at most once,
 * because a second unbind throws.
 */
package com.ixrivex.android.activity.main.comments.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class NewsCommentsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private NewsCommentsFragment target;

  public NewsCommentsFragment_ViewBinding(NewsCommentsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class.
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
    // The target is copied to a local and the field is cleared first. A second unbind therefore
    // sees null and throws IllegalStateException before touching any view field.
    NewsCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views while the fragment object
    // lives on.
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
