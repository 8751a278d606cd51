/*
 * Binds the publish fragment's view fields to views in the inflated layout and clears them again.
 * The constructor looks up each view by resource id under source, and Butter Knife's
 * findRequiredView and findRequiredViewAsType throw an exception naming the field if an id is
 * absent or the view is of the wrong class. unbind is meant to run once, after the views are
 * released, and nulls every field so the fragment stops holding the view tree.
 */
package com.ixrivex.android.activity.main.comments.photo.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class PhotoCommentsPublishFragment_ViewBinding implements Unbinder {
    private PhotoCommentsPublishFragment target;

    /**
     * Takes the fragment's root view after inflation. viewLine is looked up as a plain View, so it
     * needs no type check.
     */
    public PhotoCommentsPublishFragment_ViewBinding(PhotoCommentsPublishFragment target, View source) {
        this.target = target;

        target.rootview = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'rootview'", LinearLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'commentLinearLayout'", LinearLayout.class);
        target.commentTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTextView'", TextView.class);
        target.commentNumRelatieLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_num, "field 'commentNumRelatieLayout'", RelativeLayout.class);
        target.commentNumImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_num, "field 'commentNumImageView'", ImageView.class);
        target.commentNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTextView'", TextView.class);
        target.commentSofaRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_soft, "field 'commentSofaRelativeLayout'", RelativeLayout.class);
        target.commentSofaImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_sofa, "field 'commentSofaImageView'", ImageView.class);
        target.likeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'likeRelativeLayout'", RelativeLayout.class);
        target.commentLikeImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_like, "field 'commentLikeImageView'", ImageView.class);
        target.collectRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'collectRelativeLayout'", RelativeLayout.class);
        target.commentCollectImageView = Utils.findRequiredViewAsType(source, R.id.imgv_comment_collect, "field 'commentCollectImageView'", ImageView.class);
        target.downloadRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'downloadRelativeLayout'", RelativeLayout.class);
        target.downloadImageView = Utils.findRequiredViewAsType(source, R.id.imgv_download, "field 'downloadImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoCommentsPublishFragment target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views, so the view tree can be
        // collected while the fragment lives on. Any later use of these fields throws
        // NullPointerException.
        target.rootview = null;
        target.viewLine = null;
        target.commentLinearLayout = null;
        target.commentTextView = null;
        target.commentNumRelatieLayout = null;
        target.commentNumImageView = null;
        target.commentNumTextView = null;
        target.commentSofaRelativeLayout = null;
        target.commentSofaImageView = null;
        target.likeRelativeLayout = null;
        target.commentLikeImageView = null;
        target.collectRelativeLayout = null;
        target.commentCollectImageView = null;
        target.downloadRelativeLayout = null;
        target.downloadImageView = null;
    }
}
