/*
 * Reply type whose only own field, vote, holds the RankVote result parsed from the server.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.RankVote;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class ShareSetVoteResponse extends ResponseBase {

    //投票结果
    public RankVote vote;
}
