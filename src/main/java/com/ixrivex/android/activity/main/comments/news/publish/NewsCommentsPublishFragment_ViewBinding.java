/*
 * Fills a NewsCommentsPublishFragment's view fields from its inflated layout and later clears
 * them, following the Butter Knife Unbinder pattern. The constructor resolves each layout id
 * inside the source view and assigns the result to the matching field, so those fields are usable
 * only after it runs. unbind reverses this and may run once per binding.
 */
package com.ixrivex.android.activity.main.comments.news.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class NewsCommentsPublishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private NewsCommentsPublishFragment target;

  public NewsCommentsPublishFragment_ViewBinding(NewsCommentsPublishFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.rootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'rootViewLinearLayout'", LinearLayout.class);
    target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'commentLinearLayout'", LinearLayout.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTextView'", TextView.class);
    target.commentNumRelatieLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_num, "field 'commentNumRelatieLayout'", RelativeLayout.class);
    target.commentNumImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_num, "field 'commentNumImageView'", ImageView.class);
    target.commentNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTextView'", TextView.class);
    target.commentSofaRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_soft, "field 'commentSofaRelativeLayout'", RelativeLayout.class);
    target.commentSofaImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_sofa, "field 'commentSofaImageView'", ImageView.class);
    target.commentLikeImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_like, "field 'commentLikeImageView'", ImageView.class);
    target.commentCollectImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_collect, "field 'commentCollectImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsCommentsPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call fails the check above
    // instead of touching the fragment again.
    this.target = null;

    target.rootViewLinearLayout = null;
    target.commentLinearLayout = null;
    target.commentTextView = null;
    target.commentNumRelatieLayout = null;
    target.commentNumImageView = null;
    target.commentNumTextView = null;
    target.commentSofaRelativeLayout = null;
    target.commentSofaImageView = null;
    target.commentLikeImageView = null;
    target.commentCollectImageView = null;
  }
}
