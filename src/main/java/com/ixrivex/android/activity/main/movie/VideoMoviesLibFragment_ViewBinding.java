/*
 * Looks up the fragment's overlay, pager and tab views by id, stores them in its fields and clears
 * them on unbind; each binding can be unbound once.
 */
package com.ixrivex.android.activity.main.movie;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.ScrollableTab;

public class VideoMoviesLibFragment_ViewBinding implements Unbinder {
  private VideoMoviesLibFragment target;

  public VideoMoviesLibFragment_ViewBinding(VideoMoviesLibFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field in the message.
    target.mLllayer = Utils.findRequiredViewAsType(source, R.id.ll_transparent, "field 'mLllayer'", LinearLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'mTabView'", ScrollableTab.class);
  }

  @Override
  public void unbind() {
    VideoMoviesLibFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLllayer = null;
    target.mPager = null;
    target.mTabView = null;
  }
}
