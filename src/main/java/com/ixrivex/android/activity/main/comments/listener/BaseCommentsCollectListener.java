/*
 * Callback that reports whether a collect action succeeded (true) or failed (false).
 */
package com.ixrivex.android.activity.main.comments.listener;

public interface BaseCommentsCollectListener {
    /**
     * true :收藏成功
     * false:收藏失败
     */
    public void collect(boolean arg);
}
