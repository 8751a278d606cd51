/*
 * ButterKnife binding for VideoPlayerController: looks up each control view by id under a root
 * view and stores it in the controller's package-private fields, then clears those fields on
 * unbind. The one-argument constructor uses the controller itself as the root to search.
 */
package com.ixrivex.android.groupguide.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class VideoPlayerController_ViewBinding implements Unbinder {
  private VideoPlayerController target;

  public VideoPlayerController_ViewBinding(VideoPlayerController target) {
    this(target, target);
  }

  public VideoPlayerController_ViewBinding(VideoPlayerController target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.mOutSide = Utils.findRequiredViewAsType(source, R.id.iv_outside, "field 'mOutSide'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLlLoading'", LinearLayout.class);
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'mTvLoading'", TextView.class);
    target.mIvStart = Utils.findRequiredViewAsType(source, R.id.view_start, "field 'mIvStart'", ImageView.class);
    target.mIvStop = Utils.findRequiredViewAsType(source, R.id.view_stop, "field 'mIvStop'", ImageView.class);
    target.mIvReStart = Utils.findRequiredViewAsType(source, R.id.view_restart, "field 'mIvReStart'", ImageView.class);
    target.mIvVolume = Utils.findRequiredViewAsType(source, R.id.view_volume, "field 'mIvVolume'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VideoPlayerController target = this.target;
    // The reference is nulled right after this check, so a second unbind call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the controller's views be released while the controller object
    // itself lives on.
    target.mOutSide = null;
    target.mIvCover = null;
    target.mLlLoading = null;
    target.mTvLoading = null;
    target.mIvStart = null;
    target.mIvStop = null;
    target.mIvReStart = null;
    target.mIvVolume = null;
    target.mSeekBar = null;
  }
}
