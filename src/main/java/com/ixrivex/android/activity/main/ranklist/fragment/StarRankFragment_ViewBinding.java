/*
 * Connects StarRankFragment to its inflated layout. The constructor finds twelve views by id in
 * the given root view and stores each one in the matching fragment field. unbind later sets all of
 * those fields back to null. The constructor needs the layout to exist already, and unbind may run
 * only once for each binding.
 */
package com.ixrivex.android.activity.main.ranklist.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StarRankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding filled. Null afterwards marks the binding as cleared, which
   * lets a second unbind be detected.
   */
  private StarRankFragment target;

  public StarRankFragment_ViewBinding(StarRankFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the requested class. A mismatched layout therefore stops binding at the first
    // bad entry.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mViewPager'", ViewPager.class);
    target.flLoad = Utils.findRequiredViewAsType(source, R.id.fl_Load, "field 'flLoad'", FrameLayout.class);
    target.rlBottomStar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_star, "field 'rlBottomStar'", RelativeLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvRiseFall = Utils.findRequiredViewAsType(source, R.id.tv_rise_fall, "field 'tvRiseFall'", TextView.class);
    target.ivStarLogo = Utils.findRequiredViewAsType(source, R.id.iv_star_logo, "field 'ivStarLogo'", ImageView.class);
    target.tvStarName = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'tvStarName'", TextView.class);
    target.tvRankScore = Utils.findRequiredViewAsType(source, R.id.tv_rank_score, "field 'tvRankScore'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
  }

  @Override
  public void unbind() {
    StarRankFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a failure below leaves the binding marked
    // as used.
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.flLoad = null;
    target.rlBottomStar = null;
    target.tvRank = null;
    target.tvRiseFall = null;
    target.ivStarLogo = null;
    target.tvStarName = null;
    target.tvRankScore = null;
    target.tvSupport = null;
  }
}
