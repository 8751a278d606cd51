/*
 * A Butter Knife binding that assigns TimeLineView's four child views by id and clears them in
 * unbind. TimeLineView.init binds with its inflated layout as the source, which uses the
 * two-argument constructor.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class TimeLineView_ViewBinding implements Unbinder {
  private TimeLineView target;

  @UiThread
  public TimeLineView_ViewBinding(TimeLineView target) {
    // With this constructor, the view itself serves as the search root for its own children.
    this(target, target);
  }

  @UiThread
  public TimeLineView_ViewBinding(TimeLineView target, View source) {
    this.target = target;

    target.mTvOpenList = Utils.findRequiredViewAsType(source, R.id.tv_open_list, "field 'mTvOpenList'", TextView.class);
    target.mTvOffList = Utils.findRequiredViewAsType(source, R.id.tv_off_list, "field 'mTvOffList'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_title, "field 'mTvTitle'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeLineView target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOpenList = null;
    target.mTvOffList = null;
    target.mTvTitle = null;
    target.mLlContainer = null;
  }
}
