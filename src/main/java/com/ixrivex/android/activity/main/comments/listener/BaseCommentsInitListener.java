/*
 * Callback for the first load of comments; on success it passes the total comment count.
 */
package com.ixrivex.android.activity.main.comments.listener;

public interface BaseCommentsInitListener {
    /**
     * 评论
     */
    public void initdone(int comment_allcount);

    public void initfail();
}
