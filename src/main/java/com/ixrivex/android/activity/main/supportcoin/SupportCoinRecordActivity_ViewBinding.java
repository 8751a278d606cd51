/*
 * Binds the record screen's back button and pull-to-refresh list to SupportCoinRecordActivity's
 * fields, and clears them on unbind. Each lookup is required and typed. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

public class SupportCoinRecordActivity_ViewBinding implements Unbinder {
  private SupportCoinRecordActivity target;

  @UiThread
  public SupportCoinRecordActivity_ViewBinding(SupportCoinRecordActivity target) {
    // Searches under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportCoinRecordActivity_ViewBinding(SupportCoinRecordActivity target, View source) {
    this.target = target;

    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // The id must hold a PullToRefreshListView, or the lookup fails.
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.support_coin_pull_refresh_list, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportCoinRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call fail the check above.
    this.target = null;

    target.mIvFinish = null;
    target.mPullToRefreshListView = null;
  }
}
