/*
 * Connects a QuanziCommentsSingleFragment's view fields to its inflated layout through
 * ButterKnife. The constructor looks up twelve views by id in source and stores them on the
 * fragment, and unbind sets them all back to null. The layout must already exist when the
 * constructor runs, and unbind may run only once per binding.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class QuanziCommentsSingleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private QuanziCommentsSingleFragment target;

  public QuanziCommentsSingleFragment_ViewBinding(QuanziCommentsSingleFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class, so every id listed here must exist
    // in the layout.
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
    QuanziCommentsSingleFragment target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so none of them is reached
    // through the fragment after unbind.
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
