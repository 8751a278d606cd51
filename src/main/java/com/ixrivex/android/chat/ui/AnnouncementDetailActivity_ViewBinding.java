/*
 * Binds AnnouncementDetailActivity's view fields to the views in its layout by resource id, and
 * clears them again on unbind.
 */
package com.ixrivex.android.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class AnnouncementDetailActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.announcement_detail_delete, "field 'mDelete'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.announcement_detail_head, "field 'mHead'", RoundedImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.announcement_detail_nick, "field 'mNick'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.announcement_detail_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.announcement_detail_content, "field 'mContent'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.announcement_detail_image, "field 'mImage'", RoundedImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.announcement_detail_edit, "field 'mEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementDetailActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call and hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, the activity no longer holds the views, and a later access fails
    // with a NullPointerException.
    target.mFinish = null;
    target.mDelete = null;
    target.mHead = null;
    target.mNick = null;
    target.mTime = null;
    target.mContent = null;
    target.mImage = null;
    target.mEdit = null;
  }
}
