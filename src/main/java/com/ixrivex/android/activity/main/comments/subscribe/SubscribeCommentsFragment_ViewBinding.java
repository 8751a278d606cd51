/*
 * Binds the fragment's network-error, content-error, loading and list views from an inflated
 * layout into its fields, and clears them again on unbind. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which fails with a message naming the field if the id is absent or
 * the view has another type. The layout must therefore contain every listed id. unbind may run
 * only once per binding.
 */
package com.ixrivex.android.activity.main.comments.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SubscribeCommentsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SubscribeCommentsFragment target;

  /**
   * Assigns the fields directly, so they must be accessible from this package; source is the root
   * view the ids are searched under.
   */
  public SubscribeCommentsFragment_ViewBinding(SubscribeCommentsFragment target, View source) {
    this.target = target;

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
    // Copies and then nulls target first, so a second call hits the null check and throws instead
    // of clearing twice.
    SubscribeCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references to the views of that layout.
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
