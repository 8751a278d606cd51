package com.ixrivex.android.apis;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.RankVote;

/**
 * Gson maps the JSON key vote onto the guardVote field.
 */
public class RankStarInfoResponse {
    @SerializedName("vote")
    public RankVote guardVote;
}
