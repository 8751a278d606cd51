/*
 * Fills GroupChatDialog's nine view fields by id from a source view and clears them again on
 * unbind. The single-argument constructor uses the activity window's decor view as the source.
 * butterknife's Utils.findRequiredViewAsType raises an error when a required id is missing or has
 * the wrong view type, so the layout must contain every listed id.
 */
package com.ixrivex.android.activity.main.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.player.playernew.IdolVideoView;

public class GroupChatDialog_ViewBinding implements Unbinder {
  private GroupChatDialog target;

  public GroupChatDialog_ViewBinding(GroupChatDialog target) {
    // The activity's content must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatDialog_ViewBinding(GroupChatDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    target.mTvNoTip = Utils.findRequiredViewAsType(source, R.id.tv_notip, "field 'mTvNoTip'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'mContent'", RelativeLayout.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_view, "field 'mVideoLayout'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.idol_video_view, "field 'videoView'", IdolVideoView.class);
  }

  @Override
  public void unbind() {
    GroupChatDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity's views can be released after unbinding.
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mIvClose = null;
    target.mRecycler = null;
    target.mTvJoin = null;
    target.mTvNoTip = null;
    target.mContent = null;
    target.mVideoLayout = null;
    target.videoView = null;
  }
}
