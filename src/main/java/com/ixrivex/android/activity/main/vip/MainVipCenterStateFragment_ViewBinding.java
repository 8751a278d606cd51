/*
 * Binds the eleven views of the VIP state layout by resource id into the fragment's
 * package-private fields, and nulls them again in unbind.
 */
package com.ixrivex.android.activity.main.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class MainVipCenterStateFragment_ViewBinding implements Unbinder {
  private MainVipCenterStateFragment target;

  public MainVipCenterStateFragment_ViewBinding(MainVipCenterStateFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not the requested class,
    // naming the field in the message. A layout that drops any of these ids therefore fails at
    // bind time rather than later.
    target.mTobLayout = Utils.findRequiredViewAsType(source, R.id.rl_vip_state, "field 'mTobLayout'", RelativeLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mHeadIv'", RoundedImageView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipIv'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mUserName'", TextView.class);
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.img_user_level, "field 'mLevelIv'", ImageView.class);
    target.mVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'mVipState'", TextView.class);
    target.mExpirell = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'mExpirell'", LinearLayout.class);
    target.mRlPendantHead = Utils.findRequiredViewAsType(source, R.id.rl_pendant_head, "field 'mRlPendantHead'", RelativeLayout.class);
    // Bound as RoundedImageView, so the layout element with this id must be that class or a
    // subclass of it.
    target.mIvPendant = Utils.findRequiredViewAsType(source, R.id.iv_pendant, "field 'mIvPendant'", RoundedImageView.class);
    target.mTvPendant = Utils.findRequiredViewAsType(source, R.id.tv_pendant, "field 'mTvPendant'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainVipCenterStateFragment target = this.target;
    // Nulling target before the fields means a repeated unbind throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access through these fields, including from a network callback that arrives
    // late, sees null.
    target.mTobLayout = null;
    target.mHeadIv = null;
    target.mVipIv = null;
    target.mUserName = null;
    target.mLevelIv = null;
    target.mVipState = null;
    target.mExpirell = null;
    target.mRlPendantHead = null;
    target.mIvPendant = null;
    target.mTvPendant = null;
    target.mRecyclerView = null;
  }
}
