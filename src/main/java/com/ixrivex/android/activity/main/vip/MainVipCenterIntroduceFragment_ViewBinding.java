/*
 * Binds the four views of the introduction layout by resource id into the fragment's
 * package-private fields, and clears them again in unbind.
 */
package com.ixrivex.android.activity.main.vip;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.ViewPagerIndicator;

public class MainVipCenterIntroduceFragment_ViewBinding implements Unbinder {
  private MainVipCenterIntroduceFragment target;

  public MainVipCenterIntroduceFragment_ViewBinding(MainVipCenterIntroduceFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, when the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ViewPagerIndicator.class);
    target.mTvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvOpenVip'", TextView.class);
  }

  @Override
  public void unbind() {
    MainVipCenterIntroduceFragment target = this.target;
    // Clearing target first makes a second unbind call fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mTvOpenVip = null;
  }
}
