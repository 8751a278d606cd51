/*
 * Receives a share-vote request's outcome: error, finish, or the ShareSetVoteResponse on success.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.ShareSetVoteResponse;

public interface ShareSetVoteCallback {

    void shareSetVoteError();

    void shareSetVoteFinish();

    void shareSetVoteSuccess(ShareSetVoteResponse shareSetVoteResponse);
}
