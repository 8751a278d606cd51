/*
 * Receives the outcome of a star vote, including a prompt for teen mode, on the UI thread.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.VoteStarResponse;

public interface VoteByStarsCallback {

    void voteByStarsFinish();

    void voteByStarsSuccess(VoteStarResponse voteStarResponse);

    void voteByStarsError();

    void showTeenModelDialog();
}
