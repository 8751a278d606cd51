/*
 * Binds three views of a StarStrokePhotoAndVideoActivity to its fields and clears them again. The
 * constructor looks each view up by id in a source view and casts it to the field's type. unbind
 * then sets the fields to null, so it belongs after binding and can run only once.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StarStrokePhotoAndVideoActivity_ViewBinding implements Unbinder {
  private StarStrokePhotoAndVideoActivity target;

  public StarStrokePhotoAndVideoActivity_ViewBinding(StarStrokePhotoAndVideoActivity target) {
    // With no source given, the lookups search the activity window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StarStrokePhotoAndVideoActivity_ViewBinding(StarStrokePhotoAndVideoActivity target,
                                                     View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StarStrokePhotoAndVideoActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
