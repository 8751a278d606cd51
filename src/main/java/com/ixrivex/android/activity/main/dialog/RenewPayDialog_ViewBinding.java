/*
 * Connects each view field of RenewPayDialog to its layout view by id, and clears them again.
 * findRequiredViewAsType throws, naming the field, when a view is missing or has another type, so
 * the layout must contain every id listed here. unbind nulls every field and drops the target.
 */
package com.ixrivex.android.activity.main.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class RenewPayDialog_ViewBinding implements Unbinder {
  private RenewPayDialog target;

  @UiThread
  public RenewPayDialog_ViewBinding(RenewPayDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewPayDialog_ViewBinding(RenewPayDialog target, View source) {
    this.target = target;

    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRoot'", RelativeLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvName'", TextView.class);
    target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);
    target.mTvSelectDesc = Utils.findRequiredViewAsType(source, R.id.tv_select_desc, "field 'mTvSelectDesc'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mLluserRMB = Utils.findRequiredViewAsType(source, R.id.ll_user_rmb, "field 'mLluserRMB'", LinearLayout.class);
    target.mLlUserCard = Utils.findRequiredViewAsType(source, R.id.ll_user_card, "field 'mLlUserCard'", LinearLayout.class);
    target.mTvUserCard = Utils.findRequiredViewAsType(source, R.id.tv_user_card, "field 'mTvUserCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewPayDialog target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
    target.mLlContent = null;
    target.mIvClose = null;
    target.mTvType = null;
    target.mTvName = null;
    target.mTvBottomDesc = null;
    target.mTvSelectDesc = null;
    target.mRecycler = null;
    target.mIvWechat = null;
    target.mIvAlipay = null;
    target.mLluserRMB = null;
    target.mLlUserCard = null;
    target.mTvUserCard = null;
  }
}
