/*
 * Carries a star's rank and score as strings plus a rank_type telling which ranking they belong
 * to, parsed from JSON and passable through a Parcel. JSON sets all three through the annotated
 * constructor; the Parcel path writes rank, score, then rank_type, and createFromParcel reads them
 * back in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainstarRank  extends ResponseBase implements Parcelable
{
	/**
	 * The two allowed rank_type values, matching the JSON codes in the comment below: 1 for the
	 * Korean ranking, 2 for the Chinese one.
	 */
	public static final int RANK_TYPE_KOREA = 1;
	public static final int RANK_TYPE_CHN = 2;
	
	public String rank;
	public String score;
	//区分中韩排名，如果是韩国排名，"rank_type":1，如果是中国排名，"rank_type":2
	public int rank_type=RANK_TYPE_KOREA;
	
	/**
	 * Used by CREATOR; an object built here keeps rank_type at RANK_TYPE_KOREA until a parcel or
	 * the setter replaces it.
	 */
	public HomePageMainstarRank()
	{

	}
	
	@JsonCreator
	public HomePageMainstarRank(@JsonProperty("rank") String rank,
			@JsonProperty("score") String score,
			@JsonProperty("rank_type") int rank_type)
	{
		this.rank = rank;
		this.score = score;
		this.rank_type = rank_type;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public int getRank_type() {
		return rank_type;
	}

	public void setRank_type(int rank_type) {
		this.rank_type = rank_type;
	}

	@Override
	public String toString() 
	{
		// rank_type is left out, so two objects differing only in ranking type print the same
		// text.
		return "HomePageMainstarRank{" +
                "rank='" + rank + '\'' +
                ", score='" + score + '\'' +
                '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(rank);
		dest.writeString(score);
		dest.writeInt(rank_type);
	}
	
	public static final Parcelable.Creator<HomePageMainstarRank> CREATOR = new Parcelable.Creator<HomePageMainstarRank>() {
        public HomePageMainstarRank createFromParcel(Parcel in) {
        	HomePageMainstarRank homePageMainstarRank = new HomePageMainstarRank();
        	homePageMainstarRank.rank=in.readString();
        	homePageMainstarRank.score=in.readString();
        	homePageMainstarRank.rank_type=in.readInt();
            return homePageMainstarRank;  
        }  
  
        public HomePageMainstarRank[] newArray(int size) { 
        	return new HomePageMainstarRank[size];  
        }  
    }; 
}
