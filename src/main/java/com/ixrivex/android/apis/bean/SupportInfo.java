/*
 * Plain holder for two RankVote objects, vote and about_star, with getters, setters and a
 * toString; unlike its neighbours it is not Parcelable, so it cannot be placed in an Intent or
 * Bundle directly.
 */
package com.ixrivex.android.apis.bean;

/**
 * 支持信息类
 */

public class SupportInfo {

    private RankVote vote;
    private RankVote about_star;

    public RankVote getVote() {
        return vote;
    }

    public void setVote(RankVote vote) {
        this.vote = vote;
    }

    public RankVote getAbout_star() {
        return about_star;
    }

    public void setAbout_star(RankVote about_star) {
        this.about_star = about_star;
    }

    @Override
    public String toString() {
        return "SupportInfo{" +
                "vote=" + vote +
                ", about_star=" + about_star +
                '}';
    }
}
