/*
 * Connects PlanCommentsPublishFragment to its layout. The constructor looks up each view in source
 * by id and stores it in the matching fragment field, and unbind clears those fields again. Each
 * binding serves one target, and unbind may run only once.
 */
package com.ixrivex.android.activity.main.comments.plan.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class PlanCommentsPublishFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private PlanCommentsPublishFragment target;

  public PlanCommentsPublishFragment_ViewBinding(PlanCommentsPublishFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted field name appears in that error message, so a bad layout fails here rather than
    // later inside a click handler.
    target.rootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field \'rootViewLinearLayout\'", LinearLayout.class);
    target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field \'commentLinearLayout\'", LinearLayout.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field \'commentTextView\'", TextView.class);
    target.commentNumRelatieLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_num, "field \'commentNumRelatieLayout\'", RelativeLayout.class);
    target.commentNumImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_num, "field \'commentNumImageView\'", ImageView.class);
    target.commentNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field \'commentNumTextView\'", TextView.class);
    target.commentSofaRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_soft, "field \'commentSofaRelativeLayout\'", RelativeLayout.class);
    target.commentSofaImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_sofa, "field \'commentSofaImageView\'", ImageView.class);
    target.commentLikeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_like, "field \'commentLikeRelativeLayout\'", RelativeLayout.class);
    target.commentLikeImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_like, "field \'commentLikeImageView\'", ImageView.class);
    target.commentCollectRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field \'commentCollectRelativeLayout\'", RelativeLayout.class);
    target.commentCollectImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_collect, "field \'commentCollectImageView\'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlanCommentsPublishFragment target = this.target;
    // A second unbind throws instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so this binding no longer holds the fragment. The fields are
    // then nulled so the fragment lets go of its views, which means methods that touch them, such
    // as updateComment, need a fresh binding.
    this.target = null;

    target.rootViewLinearLayout = null;
    target.commentLinearLayout = null;
    target.commentTextView = null;
    target.commentNumRelatieLayout = null;
    target.commentNumImageView = null;
    target.commentNumTextView = null;
    target.commentSofaRelativeLayout = null;
    target.commentSofaImageView = null;
    target.commentLikeRelativeLayout = null;
    target.commentLikeImageView = null;
    target.commentCollectRelativeLayout = null;
    target.commentCollectImageView = null;
  }
}
