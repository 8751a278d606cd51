/*
 * Connects ThePrizeDrawActivity's five view fields to views in its layout by id and clears them
 * again in unbind, following the ButterKnife binding pattern. findRequiredViewAsType fails if a
 * view is absent or of the wrong type, so the layout must contain every listed id.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedFrameLayout;

public class ThePrizeDrawActivity_ViewBinding implements Unbinder {
  private ThePrizeDrawActivity target;

  @UiThread
  public ThePrizeDrawActivity_ViewBinding(ThePrizeDrawActivity target) {
    // When only the activity is given, lookups start from its window decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThePrizeDrawActivity_ViewBinding(ThePrizeDrawActivity target, View source) {
    this.target = target;

    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mIvDrawDetail = Utils.findRequiredViewAsType(source, R.id.iv_draw_detail, "field 'mIvDrawDetail'", TextView.class);
    target.mIvRemainingCount = Utils.findRequiredViewAsType(source, R.id.iv_remaining_count, "field 'mIvRemainingCount'", TextView.class);
    target.mIvRemainingTime = Utils.findRequiredViewAsType(source, R.id.iv_remaining_time, "field 'mIvRemainingTime'", TextView.class);
    // The id is looked up as spelled, iv_reword_image_ad, so renaming it in the layout means
    // changing it here as well.
    target.mIvRewardImageAd = Utils.findRequiredViewAsType(source, R.id.iv_reword_image_ad, "field 'mIvRewardImageAd'", RoundedFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThePrizeDrawActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mIvDrawDetail = null;
    target.mIvRemainingCount = null;
    target.mIvRemainingTime = null;
    target.mIvRewardImageAd = null;
  }
}
