/*
 * Binds three views of a VideoDetailIntroFragment by id from a source view: the author avatar, the
 * fans text and the follow icon. Each lookup fails if the view is missing or of the wrong type.
 * unbind clears the three fields.
 */
package com.ixrivex.android.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class VideoDetailIntroFragment_ViewBinding implements Unbinder {
  private VideoDetailIntroFragment target;

  public VideoDetailIntroFragment_ViewBinding(VideoDetailIntroFragment target, View source) {
    this.target = target;

    target.mIvAuthorHeader = Utils.findRequiredViewAsType(source, R.id.iv_author_header, "field 'mIvAuthorHeader'", RoundedImageView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoDetailIntroFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAuthorHeader = null;
    target.mTvFans = null;
    target.mIvFollow = null;
  }
}
