/*
 * Binds MomentActivity's four view fields to views found by id in a source view, which defaults to
 * the window's decor view, and clears those fields on unbind.
 */
package com.ixrivex.android.activity.main.guardian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class MomentActivity_ViewBinding implements Unbinder {
  private MomentActivity target;

  @UiThread
  public MomentActivity_ViewBinding(MomentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentActivity_ViewBinding(MomentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into the message.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvNotdo = Utils.findRequiredViewAsType(source, R.id.tv_not_do, "field 'mTvNotdo'", TextView.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvNotdo = null;
    target.mTvDone = null;
    target.mRecycler = null;
  }
}
