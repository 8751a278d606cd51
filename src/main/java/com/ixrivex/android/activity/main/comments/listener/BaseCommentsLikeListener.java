/*
 * Callback that reports the outcome of a like toggle: true for like, false for unlike.
 */
package com.ixrivex.android.activity.main.comments.listener;

public interface BaseCommentsLikeListener {
    /**
     * true :like
     * false:unlike
     */
    public void isLike(boolean arg);
}
