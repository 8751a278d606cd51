/*
 * Assigns the ad container FrameLayout from the fragment's root view to adContainer, and clears it
 * on unbind. There is no single-argument constructor, so the caller must supply the inflated root
 * view.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class CircleThemeDetailAdFragment_ViewBinding implements Unbinder {
  private CircleThemeDetailAdFragment target;

  public CircleThemeDetailAdFragment_ViewBinding(CircleThemeDetailAdFragment target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'adContainer'", FrameLayout.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    CircleThemeDetailAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
  }
}
