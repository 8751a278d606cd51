/*
 * ButterKnife binding for FollowAddFragment's seven view fields. The constructor finds each id in
 * the given view with Utils.findRequiredViewAsType, which throws when a view is missing or of
 * another type, and stores it in the matching field of the target. unbind drops the stored target
 * first and then sets every bound field back to null; a second call finds the target already null
 * and throws IllegalStateException. Binding must happen before the fragment's onViewCreated uses
 * these fields, which ButterKnife.bind in onCreateView provides.
 */
package com.ixrivex.android.follow.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.follow.widget.avatar.AvatarContainer;
import com.ixrivex.android.follow.widget.hotstar.HotStarContainer;
import com.ixrivex.android.widget.EnterView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FollowAddFragment_ViewBinding implements Unbinder {
  private FollowAddFragment target;

  @UiThread
  public FollowAddFragment_ViewBinding(FollowAddFragment target, View source) {
    this.target = target;

    // Lookups run one after another; the first missing id stops the constructor with an exception,
    // leaving the later fields unset.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.hotStarContainer = Utils.findRequiredViewAsType(source, R.id.hsc_container, "field 'hotStarContainer'", HotStarContainer.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mViewPager'", ViewPager.class);
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.ac_avatar_container, "field 'avatarContainer'", AvatarContainer.class);
    target.enterView = Utils.findRequiredViewAsType(source, R.id.ev_enter, "field 'enterView'", EnterView.class);
  }

  @Override
  public void unbind() {
    FollowAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearch = null;
    target.hotStarContainer = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.avatarContainer = null;
    target.enterView = null;
  }
}
