/*
 * Reports a comment-like request's result: success with its response, error, or finish.
 */
package com.ixrivex.android.activity.main.photo.v2.task;

import com.ixrivex.android.apis.bean.normal.NormalResponse;

public interface PhotoCommentsLikeCallback {
    public void commentsLikeSuccess(NormalResponse normalresponse);
    public void commentsLikeError();
    public void commentsLikeFinish();
}
