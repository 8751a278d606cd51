/*
 * Binds a PlanCommentsSinglePublishFragment to its layout: the constructor looks up three views by
 * id in source and assigns them to the fragment's fields, and unbind clears them.
 * findRequiredViewAsType fails with the quoted field name if a view is missing or has the wrong
 * type.
 */
package com.ixrivex.android.activity.main.comments.plan.single.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class PlanCommentsSinglePublishFragment_ViewBinding implements Unbinder {
  private PlanCommentsSinglePublishFragment target;

  public PlanCommentsSinglePublishFragment_ViewBinding(PlanCommentsSinglePublishFragment target,
      View source) {
    this.target = target;

    target.rootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'rootViewLinearLayout'", LinearLayout.class);
    target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'commentLinearLayout'", LinearLayout.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanCommentsSinglePublishFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootViewLinearLayout = null;
    target.commentLinearLayout = null;
    target.commentTextView = null;
  }
}
