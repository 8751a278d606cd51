/*
 * Holds one ranking entry: a background image, name, rank type, rank, comparison text, score and
 * rank change. Gson fills it as a response, with the key rankchange mapped onto rankChange by
 * @SerializedName. The only declared constructor takes a Parcel. It reads the fields in the same
 * order writeToParcel writes them: string, string, int, int, string, string, int. Keeping those
 * two methods in step is what lets an instance survive parceling intact.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class RankScroll extends ResponseBase implements Parcelable {

    private String bg_url;
    private String name;
    private int rank_type;
    private int rank;
    private String rank_compare;
    private String score;
    /**
     * Gson reads the JSON key rankchange into this field. Without the annotation it would look for
     * a key named rankChange.
     */
    @SerializedName("rankchange")
    private int rankChange;

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRank_compare() {
        return rank_compare;
    }

    public void setRank_compare(String rank_compare) {
        this.rank_compare = rank_compare;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getRankChange() {
        return rankChange;
    }

    public void setRankChange(int rankChange) {
        this.rankChange = rankChange;
    }



    /**
     * The order must match writeToParcel. For example, rank_type is the first int and rank the
     * second, so swapping these two reads would silently exchange their values rather than fail.
     */
    protected RankScroll(Parcel in) {
        this.bg_url = in.readString();
        this.name = in.readString();
        this.rank_type = in.readInt();
        this.rank = in.readInt();
        this.rank_compare = in.readString();
        this.score = in.readString();
        this.rankChange = in.readInt();
    }

    public static final Creator<RankScroll> CREATOR = new Creator<RankScroll>() {
        @Override
        public RankScroll createFromParcel(Parcel source) {
            return new RankScroll(source);
        }

        @Override
        public RankScroll[] newArray(int size) {
            return new RankScroll[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bg_url);
        dest.writeString(this.name);
        dest.writeInt(this.rank_type);
        dest.writeInt(this.rank);
        dest.writeString(this.rank_compare);
        dest.writeString(this.score);
        dest.writeInt(this.rankChange);
    }
}
