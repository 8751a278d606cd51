/*
 * Listener that AddStarVoteTimeTask calls on a UI handler: success with the response then finish,
 * or error alone.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.VoteStarResponse;

public interface AddStarVoteTimeCallback {

    public void addStarVoteFinish();

    public void addStarVoteError();

    public void addStarVoteSuccess(VoteStarResponse voteStarResponse);
}
