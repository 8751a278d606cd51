/*
 * Binds the views of a VideoRecommendFragment. The constructor looks up each required view by id
 * in the source view and stores it in the fragment's fields, and unbind clears those fields and
 * the held target. Each binding is meant to be unbound once, after construction.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoRecommendFragment_ViewBinding implements Unbinder {
  private VideoRecommendFragment target;

  /**
   * Each lookup throws if the id is missing from source or, for the typed lookups, if the view is
   * not of the given class. The quoted text names the field in that error message.
   */
  public VideoRecommendFragment_ViewBinding(VideoRecommendFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_ayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerFeed = Utils.findRequiredViewAsType(source, R.id.recycler_feed, "field 'mRecyclerFeed'", RecyclerView.class);
    target.mViewAddFollow = Utils.findRequiredView(source, R.id.view_add_follow, "field 'mViewAddFollow'");
    target.mViewNodata = Utils.findRequiredView(source, R.id.view_nodata, "field 'mViewNodata'");
    target.mViewNoNet = Utils.findRequiredView(source, R.id.view_no_network, "field 'mViewNoNet'");
    target.mTvAddFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow_immediately, "field 'mTvAddFollow'", TextView.class);
    target.mTvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'mTvRetry'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind call fails with IllegalStateException instead of touching the fragment again.
    VideoRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerFeed = null;
    target.mViewAddFollow = null;
    target.mViewNodata = null;
    target.mViewNoNet = null;
    target.mTvAddFollow = null;
    target.mTvRetry = null;
  }
}
