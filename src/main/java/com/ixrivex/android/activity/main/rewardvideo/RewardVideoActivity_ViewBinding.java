/*
 * Binds the activity's view fields to views in its layout. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument one looks up each id, requiring a view of
 * the stated type. unbind sets every field and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.ixrivex.android.activity.main.rewardvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class RewardVideoActivity_ViewBinding implements Unbinder {
  private RewardVideoActivity target;

  public RewardVideoActivity_ViewBinding(RewardVideoActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public RewardVideoActivity_ViewBinding(RewardVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'mTvCoinNum'", TextView.class);
    target.mTvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'mTvStarNum'", TextView.class);
    target.mTvScoreNum = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'mTvScoreNum'", TextView.class);
    target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'mTvPlay'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRlnext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlnext'", RelativeLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardVideoActivity target = this.target;
    // target is null only after an earlier unbind, so this check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mIvPlay = null;
    target.mTvCoinNum = null;
    target.mTvStarNum = null;
    target.mTvScoreNum = null;
    target.mTvPlay = null;
    target.mTvStatus = null;
    target.mRecycler = null;
    target.mRlnext = null;
    target.mTvTips = null;
  }
}
