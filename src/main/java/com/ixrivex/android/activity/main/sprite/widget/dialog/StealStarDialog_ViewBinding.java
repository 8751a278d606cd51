/*
 * Binds the nine views that StealStarDialog uses to its package-private fields by id, and clears
 * them on unbind. A lookup fails at once when an id is missing or has the wrong type. A second
 * unbind throws because the target is cleared first.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class StealStarDialog_ViewBinding implements Unbinder {
  private StealStarDialog target;

  public StealStarDialog_ViewBinding(StealStarDialog target) {
    // Searches the dialog window's decor view, so views are found only once content has been set.
    // StealStarDialog itself binds against its inflated layout, which ButterKnife passes to the
    // two-argument constructor as source.
    this(target, target.getWindow().getDecorView());
  }

  public StealStarDialog_ViewBinding(StealStarDialog target, View source) {
    this.target = target;

    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRoot'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mLlBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'mLlBtm'", LinearLayout.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvSurplusTimes = Utils.findRequiredViewAsType(source, R.id.tv_surplus_times, "field 'mTvSurplusTimes'", TextView.class);
    target.mTvStolenTimes = Utils.findRequiredViewAsType(source, R.id.tv_stolen_times, "field 'mTvStolenTimes'", TextView.class);
    target.mTvStolenOtherTimes = Utils.findRequiredViewAsType(source, R.id.tv_stolen_other_times, "field 'mTvStolenOtherTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    StealStarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail on the check above.
    this.target = null;

    // Nulling the fields drops the dialog's view references. Dialog code that runs later, such as
    // a network callback, would find them null.
    target.mRlRoot = null;
    target.mRecycler = null;
    target.mLlEmpty = null;
    target.mLlBtm = null;
    target.mTvRefresh = null;
    target.mIvClose = null;
    target.mTvSurplusTimes = null;
    target.mTvStolenTimes = null;
    target.mTvStolenOtherTimes = null;
  }
}
