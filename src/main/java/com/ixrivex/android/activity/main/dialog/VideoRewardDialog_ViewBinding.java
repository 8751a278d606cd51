/*
 * Fills the reward dialog's annotated view fields from views found by id under a given root, and
 * clears them again on unbind. Each lookup must find a view of the stated type, otherwise it
 * throws with the field name in its message. VideoRewardDialog binds through the two-argument
 * constructor, passing its inflated content view.
 */
package com.ixrivex.android.activity.main.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class VideoRewardDialog_ViewBinding implements Unbinder {
  private VideoRewardDialog target;

  @UiThread
  public VideoRewardDialog_ViewBinding(VideoRewardDialog target) {
    // With no explicit root, views are searched under the dialog window's decor view, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRewardDialog_ViewBinding(VideoRewardDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRewardDialog target = this.target;
    // Unbind works only once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRecycler = null;
    target.mRlNext = null;
    target.mIvPlay = null;
    target.mTvNext = null;
    target.mTvStatus = null;
  }
}
