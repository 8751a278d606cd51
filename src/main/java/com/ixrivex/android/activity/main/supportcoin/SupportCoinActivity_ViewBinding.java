/*
 * Connects SupportCoinActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches under the activity window's decor view, and the
 * two-argument one searches any given root. A lookup fails if a required id is missing or holds
 * the wrong view type. unbind() nulls every field and works once per binding; a second call throws
 * IllegalStateException.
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
import com.ixrivex.android.util.view.RoundedImageView;

public class SupportCoinActivity_ViewBinding implements Unbinder {
  private SupportCoinActivity target;

  @UiThread
  public SupportCoinActivity_ViewBinding(SupportCoinActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportCoinActivity_ViewBinding(SupportCoinActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an error that names
    // the field from the description string.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // The id iv_user_head must hold a RoundedImageView, because the view is cast to that class.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvHead'", RoundedImageView.class);
    target.mIvNickName = Utils.findRequiredViewAsType(source, R.id.iv_user_nickname, "field 'mIvNickName'", TextView.class);
    target.mIvConsumptionRecord = Utils.findRequiredViewAsType(source, R.id.iv_consumption_record, "field 'mIvConsumptionRecord'", TextView.class);
    target.mIvCoinBalance = Utils.findRequiredViewAsType(source, R.id.iv_coin_balance, "field 'mIvCoinBalance'", TextView.class);
    target.mIvDecharge = Utils.findRequiredViewAsType(source, R.id.iv_decharge, "field 'mIvDecharge'", TextView.class);
    target.mIvEarnCumulatively = Utils.findRequiredViewAsType(source, R.id.iv_earn_cumulatively, "field 'mIvEarnCumulatively'", TextView.class);
    target.mIvMakeCoin = Utils.findRequiredViewAsType(source, R.id.iv_make_coin, "field 'mIvMakeCoin'", TextView.class);
    target.mIvMakeCoinTip = Utils.findRequiredViewAsType(source, R.id.iv_make_coin_tip, "field 'mIvMakeCoinTip'", TextView.class);
    target.mIvLotteryCoin = Utils.findRequiredViewAsType(source, R.id.iv_lottery_coin, "field 'mIvLotteryCoin'", TextView.class);
    target.mIvLotteryCoinCount = Utils.findRequiredViewAsType(source, R.id.icon_lottery_coin_count, "field 'mIvLotteryCoinCount'", TextView.class);
    target.mIvLotteryCoinTime = Utils.findRequiredViewAsType(source, R.id.icon_lottery_coin_time, "field 'mIvLotteryCoinTime'", TextView.class);
    target.mIvReceiveCoin = Utils.findRequiredViewAsType(source, R.id.iv_receive_coin, "field 'mIvReceiveCoin'", TextView.class);
    target.mIvCoinReceive = Utils.findRequiredViewAsType(source, R.id.icon_receive_coin_receive, "field 'mIvCoinReceive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportCoinActivity target = this.target;
    // target is null only after an earlier unbind, so this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds on to the activity.
    this.target = null;

    // After this, any access to these fields from the activity sees null.
    target.mIvFinish = null;
    target.mIvHead = null;
    target.mIvNickName = null;
    target.mIvConsumptionRecord = null;
    target.mIvCoinBalance = null;
    target.mIvDecharge = null;
    target.mIvEarnCumulatively = null;
    target.mIvMakeCoin = null;
    target.mIvMakeCoinTip = null;
    target.mIvLotteryCoin = null;
    target.mIvLotteryCoinCount = null;
    target.mIvLotteryCoinTime = null;
    target.mIvReceiveCoin = null;
    target.mIvCoinReceive = null;
  }
}
