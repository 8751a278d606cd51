/*
 * Fills Share2WxActivity's four @BindView fields by looking up their ids in a source view, and
 * sets them back to null in unbind. findRequiredViewAsType fails if an id is absent or the view is
 * not the expected type. The field name passed with each lookup goes into that failure message.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class Share2WxActivity_ViewBinding implements Unbinder {
  private Share2WxActivity target;

  @UiThread
  public Share2WxActivity_ViewBinding(Share2WxActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Share2WxActivity_ViewBinding(Share2WxActivity target, View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDacall = Utils.findRequiredViewAsType(source, R.id.tv_dacall, "field 'mTvDacall'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    Share2WxActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvDacall = null;
    target.mIvBack = null;
  }
}
