/*
 * Assigns the fragment's seven view fields by looking up ids in the inflated layout, and clears
 * them again on unbind. The ButterKnife.bind call in the fragment's onCreateView creates it, so
 * the fields can be used from onViewCreated on. Every id must exist in the layout with a matching
 * view type.
 */
package com.ixrivex.android.activity.main.idolcard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.scrollable.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IdolCardDetailFragment_ViewBinding implements Unbinder {
  private IdolCardDetailFragment target;

  @UiThread
  public IdolCardDetailFragment_ViewBinding(IdolCardDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'userHeadIv'", RoundedImageView.class);
    target.cardTextView = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'cardTextView'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_return, "field 'llBack'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdolCardDetailFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, and any code that touches these fields
    // sees null.
    target.userHeadIv = null;
    target.cardTextView = null;
    target.llBack = null;
    target.viewPager = null;
    target.scrollableLayout = null;
    target.smartRefreshLayout = null;
    target.magicIndicator = null;
  }
}
