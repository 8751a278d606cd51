/*
 * Receives the outcome of a coin vote, delivered on the UI thread by VoteByCoinTask.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.VotePayResponse;

public interface VoteByCoinCallback {
    void voteByCoinFinish();

    void voteByCoinSuccess(VotePayResponse votePayResponse);

    void voteByCoinError();
}
