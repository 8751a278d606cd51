/*
 * Binds the same seventeen view ids as the works fragment binding, this time into a
 * HomepagesocialFragmentRecyclerView, and releases them again through the Unbinder interface. The
 * constructor resolves each view from source by id and expected class, then assigns it to the
 * target's field. unbind forgets the target and sets every one of those fields back to null.
 * Construction must happen once the layout is inflated, and unbind may run only once per binding.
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

public class HomepagesocialFragmentRecyclerView_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind sets it to null, and that null is what
   * rejects a repeated unbind.
   */
  private HomepagesocialFragmentRecyclerView target;

  /**
   * A required view that is absent from source, or is not of the requested class, makes the lookup
   * throw IllegalStateException, so no field assignment after that line runs.
   */
  public HomepagesocialFragmentRecyclerView_ViewBinding(HomepagesocialFragmentRecyclerView target,
      View source) {
    this.target = target;

    // The string is used only to describe this field in the failure message and has no effect on
    // the lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // Outer containers and their children, such as view_error_network and ll_network_error, are
    // looked up independently from the same source root.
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
    // The target is read into a local before the member is cleared, so the nulling below still has
    // an object to work on.
    HomepagesocialFragmentRecyclerView target = this.target;
    // The guard makes unbind non-repeatable: after the first call target is null and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor exactly; when adding a binding above, add its null
    // assignment here, or the fragment keeps a reference to the released views.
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
