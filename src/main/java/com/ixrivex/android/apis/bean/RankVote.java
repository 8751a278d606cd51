/*
 * Collects a user's voting and activity counters, a rank, and two nested objects for user info and
 * honor user. Gson fills it from JSON, using @SerializedName to map the compact server keys
 * alltimes, votetimes, starrq, sharetimes, app_sinin_get_times and userinfo onto the Java fields.
 * Keys without an annotation must equal the field names. For parceling, writeToParcel writes nine
 * ints and then the two nested objects, and the protected Parcel constructor reads them back in
 * that same order; both must keep that contract.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankVote implements Parcelable {

    @SerializedName("alltimes")
    private int allTimes;
    @SerializedName("votetimes")
    private int voteTimes;
    private int all_days;
    private int continual_days;
    private int rq_score_all;
    @SerializedName("starrq")
    private int star_rq;
    @SerializedName("sharetimes")
    private int shareTimes;
    private int rank;
    /**
     * The JSON key and the field name differ entirely here. Renaming the field is harmless, but
     * changing the annotation value stops this counter from being parsed.
     */
    @SerializedName("app_sinin_get_times")
    private int signReward;
    @SerializedName("userinfo")
    private UserInfo userinfo;
    private HonorUser honoruser;

    /**
     * Declared explicitly because declaring the Parcel constructor removes the implicit default
     * one.
     */
    public RankVote() {

    }

    public int getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(int allTimes) {
        this.allTimes = allTimes;
    }

    public int getVoteTimes() {
        return voteTimes;
    }

    public void setVoteTimes(int voteTimes) {
        this.voteTimes = voteTimes;
    }

    public int getAll_days() {
        return all_days;
    }

    public void setAll_days(int all_days) {
        this.all_days = all_days;
    }

    public int getContinual_days() {
        return continual_days;
    }

    public void setContinual_days(int continual_days) {
        this.continual_days = continual_days;
    }

    public int getRq_score_all() {
        return rq_score_all;
    }

    public void setRq_score_all(int rq_score_all) {
        this.rq_score_all = rq_score_all;
    }

    public int getStar_rq() {
        return star_rq;
    }

    public void setStar_rq(int star_rq) {
        this.star_rq = star_rq;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getSignReward() {
        return signReward;
    }

    public void setSignReward(int signReward) {
        this.signReward = signReward;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public HonorUser getHonoruser() {
        return honoruser;
    }

    public void setHonoruser(HonorUser honoruser) {
        this.honoruser = honoruser;
    }

    /**
     * Nested objects are rendered through their own toString, and a null one prints as null.
     */
    @Override
    public String toString() {
        return "RankVote{" +
                "allTimes=" + allTimes +
                ", voteTimes=" + voteTimes +
                ", all_days=" + all_days +
                ", continual_days=" + continual_days +
                ", rq_score_all=" + rq_score_all +
                ", star_rq=" + star_rq +
                ", shareTimes=" + shareTimes +
                ", rank=" + rank +
                ", signReward=" + signReward +
                ", userinfo=" + userinfo +
                ", honoruser=" + honoruser +
                '}';
    }



    public static final Creator<RankVote> CREATOR = new Creator<RankVote>() {
        @Override
        public RankVote createFromParcel(Parcel source) {
            return new RankVote(source);
        }

        @Override
        public RankVote[] newArray(int size) {
            return new RankVote[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allTimes);
        dest.writeInt(this.voteTimes);
        dest.writeInt(this.all_days);
        dest.writeInt(this.continual_days);
        dest.writeInt(this.rq_score_all);
        dest.writeInt(this.star_rq);
        dest.writeInt(this.shareTimes);
        dest.writeInt(this.rank);
        dest.writeInt(this.signReward);
        // writeParcelable stores the concrete class name before the object's own data, which is
        // why the read side must supply a class loader. A null user info or honor user is written
        // as a marker and comes back as null.
        dest.writeParcelable(this.userinfo, flags);
        dest.writeParcelable(this.honoruser, flags);
    }

    protected RankVote(Parcel in) {
        this.allTimes = in.readInt();
        this.voteTimes = in.readInt();
        this.all_days = in.readInt();
        this.continual_days = in.readInt();
        this.rq_score_all = in.readInt();
        this.star_rq = in.readInt();
        this.shareTimes = in.readInt();
        this.rank = in.readInt();
        this.signReward = in.readInt();
        // Each read uses its own type's class loader to resolve the stored class name. The order
        // must follow writeToParcel: userinfo first, then honoruser.
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.honoruser = in.readParcelable(HonorUser.class.getClassLoader());
    }
}
