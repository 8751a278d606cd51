/*
 * Wires three views of the single-publish comments fragment from a source view into the fragment's
 * fields, and later clears them. The constructor looks up each required id. unbind() nulls the
 * fields and the stored target, so a second unbind() throws IllegalStateException.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class QuanziCommentsSinglePublishFragment_ViewBinding implements Unbinder {
  private QuanziCommentsSinglePublishFragment target;

  public QuanziCommentsSinglePublishFragment_ViewBinding(QuanziCommentsSinglePublishFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in its message.
    target.rootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'rootViewLinearLayout'", LinearLayout.class);
    target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'commentLinearLayout'", LinearLayout.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuanziCommentsSinglePublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootViewLinearLayout = null;
    target.commentLinearLayout = null;
    target.commentTextView = null;
  }
}
