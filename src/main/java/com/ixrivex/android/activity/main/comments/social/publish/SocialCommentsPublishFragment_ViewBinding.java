/*
 * Connects the fragment's twelve annotated view fields to the views of an inflated layout, and
 * disconnects them again. The constructor looks up each id in the source view and assigns it to
 * the matching field, and unbind clears the same fields in a single allowed call.
 */
package com.ixrivex.android.activity.main.comments.social.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SocialCommentsPublishFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null once unbind has run, which marks the bindings as cleared.
     */
    private SocialCommentsPublishFragment target;

    public SocialCommentsPublishFragment_ViewBinding(SocialCommentsPublishFragment target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the field if the id is not in the
        // layout or the view is not of the expected class, so a layout change shows up here rather
        // than later as a null field.
        target.rootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'rootViewLinearLayout'", LinearLayout.class);
        target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'commentLinearLayout'", LinearLayout.class);
        target.commentTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTextView'", TextView.class);
        target.commentNumRelatieLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_num, "field 'commentNumRelatieLayout'", RelativeLayout.class);
        target.commentNumImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_num, "field 'commentNumImageView'", ImageView.class);
        target.commentNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTextView'", TextView.class);
        target.commentSofaRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_soft, "field 'commentSofaRelativeLayout'", RelativeLayout.class);
        target.commentSofaImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_sofa, "field 'commentSofaImageView'", ImageView.class);
        target.commentLikeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'commentLikeRelativeLayout'", RelativeLayout.class);
        target.commentLikeImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_like, "field 'commentLikeImageView'", ImageView.class);
        target.commentCollectRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'commentCollectRelativeLayout'", RelativeLayout.class);
        target.commentCollectImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_collect, "field 'commentCollectImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SocialCommentsPublishFragment target = this.target;
        // A second unbind throws rather than clearing fields that are already empty.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // on to the fragment.
        this.target = null;

        // After this the fragment's view fields are null, so updateComment or updateIsattituded
        // called later would have no views to work on.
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
