/*
 * Callbacks through which CommentsTask reports a comment-list response, an error, or the end of
 * the request.
 */
package com.ixrivex.android.activity.main.comments.task;

import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;

public interface CommentsTaskListener {
	
	public void onCompleted();

    public void onError(Throwable error);

    public void onNext(BaseCommentListResponse commentListResponse);

}
