/*
 * Binds three views of a SocialCommentsSinglePublishFragment into its fields by id, and unbind()
 * clears them again. findRequiredViewAsType throws if an id is missing or has the wrong view type,
 * and the quoted field name is used in that error.
 */
package com.ixrivex.android.activity.main.comments.social.single.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SocialCommentsSinglePublishFragment_ViewBinding implements Unbinder {
  private SocialCommentsSinglePublishFragment target;

  public SocialCommentsSinglePublishFragment_ViewBinding(SocialCommentsSinglePublishFragment target,
      View source) {
    this.target = target;

    target.rootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'rootViewLinearLayout'", LinearLayout.class);
    target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'commentLinearLayout'", LinearLayout.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialCommentsSinglePublishFragment target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootViewLinearLayout = null;
    target.commentLinearLayout = null;
    target.commentTextView = null;
  }
}
