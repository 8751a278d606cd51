/*
 * Binds three views of a SubscribeCommentsSinglePublishFragment to its fields by id and clears
 * them again on unbind.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SubscribeCommentsSinglePublishFragment_ViewBinding implements Unbinder {
    private SubscribeCommentsSinglePublishFragment target;

    @UiThread
    public SubscribeCommentsSinglePublishFragment_ViewBinding(SubscribeCommentsSinglePublishFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id in source and casts it to the given type. The
        // quoted field name is used in its error message.
        target.rootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'rootViewLinearLayout'", LinearLayout.class);
        target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'commentLinearLayout'", LinearLayout.class);
        target.commentTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeCommentsSinglePublishFragment target = this.target;
        // target is cleared before the fields are, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootViewLinearLayout = null;
        target.commentLinearLayout = null;
        target.commentTextView = null;
    }
}
