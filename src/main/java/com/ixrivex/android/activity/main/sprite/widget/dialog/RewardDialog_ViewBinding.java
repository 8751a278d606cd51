/*
 * Binds sixteen text, image and linear-layout views of a RewardDialog to its fields by resource
 * id, and clears them again on unbind. Each lookup goes through ButterKnife's Utils, which fails
 * as soon as the binding is built if a view is missing or has another type. A layout change that
 * drops one of these ids therefore shows up at once, not at first use. After unbind the binding
 * holds no target, and a second unbind throws.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  public RewardDialog_ViewBinding(RewardDialog target) {
    // Passing the target as its own source means RewardDialog is itself a View, and its own
    // subtree is searched for every id.
    this(target, target);
  }

  public RewardDialog_ViewBinding(RewardDialog target, View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the id is absent. Fields
    // mTv1 to mTv3 are filled from ids whose names differ from the field names.
    target.mTvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'mTvGet'", TextView.class);
    target.mTvGetTwo = Utils.findRequiredViewAsType(source, R.id.tv_get_two, "field 'mTvGetTwo'", TextView.class);
    target.mTvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'mTvStarNum'", TextView.class);
    target.mTvOriStar = Utils.findRequiredViewAsType(source, R.id.tv_origin_star, "field 'mTvOriStar'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_all_star, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_lv_value, "field 'mTv3'", TextView.class);
    target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'mTvPlay'", TextView.class);
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'mIvIcon1'", ImageView.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'mIvIcon2'", ImageView.class);
    target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'mIvIcon3'", ImageView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    target.mLlHaveAd = Utils.findRequiredViewAsType(source, R.id.ll_have_ad, "field 'mLlHaveAd'", LinearLayout.class);
    target.mLlNoAd = Utils.findRequiredViewAsType(source, R.id.ll_no_ad, "field 'mLlNoAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled is what makes a repeated unbind hit the
    // check above instead of running twice.
    this.target = null;

    // Nulling each field lets the dialog drop its view references. Any later use of these fields
    // in the dialog sees null.
    target.mTvGet = null;
    target.mTvGetTwo = null;
    target.mTvStarNum = null;
    target.mTvOriStar = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTvPlay = null;
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;
    target.mLlHaveAd = null;
    target.mLlNoAd = null;
  }
}
