/*
 * Fills the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 * Because target is nulled on the first unbind, a second call throws.
 */
package com.ixrivex.android.follow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class MyWeiboStarFragment_ViewBinding implements Unbinder {
  private MyWeiboStarFragment target;

  @UiThread
  public MyWeiboStarFragment_ViewBinding(MyWeiboStarFragment target, View source) {
    this.target = target;

    // Throws if the view has no rv_weibo_star or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_weibo_star, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyWeiboStarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
