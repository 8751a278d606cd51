/*
 * Binds PatchSalePayDialog's nine annotated view fields for ButterKnife: the constructor looks up
 * each id in the source view and assigns the typed view to the dialog's package-private field.
 * unbind nulls every one of those fields and clears the target, so the binding can be released
 * only once.
 */
package com.ixrivex.android.activity.main.dialog;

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

public class PatchSalePayDialog_ViewBinding implements Unbinder {
  private PatchSalePayDialog target;

  @UiThread
  public PatchSalePayDialog_ViewBinding(PatchSalePayDialog target) {
    // Uses the window's decor view as the search root; the dialog itself binds against its
    // inflated content view instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatchSalePayDialog_ViewBinding(PatchSalePayDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source or the view has a
    // different type, so layout and field types must stay in step.
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRoot'", RelativeLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvName'", TextView.class);
    target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
  }

  @Override
  public void unbind() {
    PatchSalePayDialog target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
    target.mLlContent = null;
    target.mIvClose = null;
    target.mTvType = null;
    target.mTvName = null;
    target.mTvBottomDesc = null;
    target.mRecycler = null;
    target.mIvWechat = null;
    target.mIvAlipay = null;
  }
}
