/*
 * Binds the introduction fragment's eleven annotated views from a given root view and clears them
 * again. The constructor looks up each id, checks the view's class and assigns the fragment's
 * field. unbind() nulls the same fields and can be called only once per binding object.
 */
package com.ixrivex.android.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolLiveLanscapeIntroduceFragment_ViewBinding implements Unbinder {
  private IdolLiveLanscapeIntroduceFragment target;

  /**
   * Has no decor-view shortcut. The caller supplies source, which must be the fragment's inflated
   * layout containing every id below, or the first missing id throws IllegalStateException.
   */
  @UiThread
  public IdolLiveLanscapeIntroduceFragment_ViewBinding(IdolLiveLanscapeIntroduceFragment target,
      View source) {
    this.target = target;

    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mLiveTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mLiveTitleTv'", TextView.class);
    target.mStarTagsTv = Utils.findRequiredViewAsType(source, R.id.tv_star_tags, "field 'mStarTagsTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    // Bound as a plain View without a class check, matching the View-typed field that
    // showEmptyView() searches for its image and text children.
    target.mEmptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'mEmptyView'");
    target.mRlNotify = Utils.findRequiredViewAsType(source, R.id.rl_notify, "field 'mRlNotify'", RelativeLayout.class);
    target.mTvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'mTvNotify'", TextView.class);
    target.mIvDelNotify = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelNotify'", ImageView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdolLiveLanscapeIntroduceFragment target = this.target;
    // A second unbind() on the same object throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so setData() or showNotify() called later
    // would dereference null fields.
    target.mRlRoot = null;
    target.mScrollView = null;
    target.webView = null;
    target.mLiveTitleTv = null;
    target.mStarTagsTv = null;
    target.mTimeTv = null;
    target.mEmptyView = null;
    target.mRlNotify = null;
    target.mTvNotify = null;
    target.mIvDelNotify = null;
    target.mIvBanner = null;
  }
}
