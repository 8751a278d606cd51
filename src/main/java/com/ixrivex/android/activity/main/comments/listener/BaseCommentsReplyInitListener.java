/*
 * Callback for loading one comment's reply thread; on success it passes the parsed
 * BaseCommentResponse and a string.
 */
package com.ixrivex.android.activity.main.comments.listener;

import com.ixrivex.android.activity.main.comments.bean.BaseCommentResponse;

public interface BaseCommentsReplyInitListener {
    public void initdone(BaseCommentResponse response, String str);
    public void initfail();
}
