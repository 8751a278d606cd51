/*
 * ButterKnife-style binder for SubscribeCommentsPublishFragment: the constructor copies each
 * annotated view out of the inflated layout into the fragment's fields, and unbind clears them all
 * again. The two must cover the same fields, so a view added to the fragment needs a lookup here
 * and a null in unbind.
 */
package com.ixrivex.android.activity.main.comments.subscribe.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SubscribeCommentsPublishFragment_ViewBinding implements Unbinder {
    private SubscribeCommentsPublishFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or its view has another
     * type; the string only names the field in that error.
     */
    public SubscribeCommentsPublishFragment_ViewBinding(SubscribeCommentsPublishFragment target, View source) {
        this.target = target;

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

    /**
     * Only one unbind is allowed: the target is cleared first, so a second call finds null and
     * throws.
     */
    @Override
    public void unbind() {
        SubscribeCommentsPublishFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so after unbind the
        // fragment must not touch them until it is bound again.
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
