/*
 * Reports one comment-page request's result: the parsed list on success, an error, or finish.
 */
package com.ixrivex.android.activity.main.photo.v2.task;

import com.ixrivex.android.apis.StarPlanNewsCommentListResponsev2;

public interface StarGetCommentsCallback {
    public void getCommentsSuccess(StarPlanNewsCommentListResponsev2 response);
    public void getCommentsError();
    public void getCommentsFinish();
}
