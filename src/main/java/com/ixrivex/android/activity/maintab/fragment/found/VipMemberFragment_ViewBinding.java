/*
 * Binds the five view fields of VipMemberFragment by resource id from the given root view.
 * Utils.findRequiredViewAsType raises an error if a view is missing or has the wrong type. unbind
 * sets those fields back to null and forgets the fragment.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipMemberFragment_ViewBinding implements Unbinder {
  private VipMemberFragment target;

  @UiThread
  public VipMemberFragment_ViewBinding(VipMemberFragment target, View source) {
    this.target = target;

    target.mMultipView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultipView'", MultipleStatusView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_ayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    target.mIbtBack = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'mIbtBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMemberFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipView = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.mTvOpenVip = null;
    target.mIbtBack = null;
  }
}
