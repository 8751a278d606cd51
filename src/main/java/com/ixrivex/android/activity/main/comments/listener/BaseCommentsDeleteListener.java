/*
 * Callback that reports the end of a delete request, one method for success and one for failure.
 */
package com.ixrivex.android.activity.main.comments.listener;

public interface BaseCommentsDeleteListener {
    public void deletedone();
    public void deletefail();
}
