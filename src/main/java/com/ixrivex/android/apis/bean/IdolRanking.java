/*
 * One entry of a star ranking: rank position, score, star ID and the star's StarInfoListItem,
 * filled from JSON by the annotated constructor. The two int constants label a Korean and a
 * Chinese ranking. writeToParcel writes the three ints and then the star info, and CREATOR reads
 * them back in that order into an instance made by the no-argument constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolRanking  extends ResponseBase implements Parcelable{
	  /** 韩国排行榜 */
	  public static final int KOREA_RANK = 0x01;
	  
	  /** 中国排行榜 */
	  public static final int CHN_RANK = 0x02;
	  
	  private int rank;
	  private int score;
	  private int starid;
	  private StarInfoListItem starinfo;
	  
	  public IdolRanking() {
	  }
	  
	  @JsonCreator
	  public IdolRanking(
	    @JsonProperty("rank") int rank, 
	    @JsonProperty("score") int score, 
	    @JsonProperty("starid") int starid, 
	    @JsonProperty("starinfo") StarInfoListItem starinfo
	  ) {
	    this.rank = rank;
	    this.score = score;
	    this.starid = starid;
	    this.starinfo = starinfo;
	  }

	  public int getRank()
	  {
	    return this.rank;
	  }
	  public void setRank(int rank) {
	    this.rank = rank;
	  }
	  public int getScore() {
	    return this.score;
	  }
	  public void setScore(int score) {
	    this.score = score;
	  }
	  public int getStarid() {
	    return this.starid;
	  }
	  public void setStarid(int starid) {
	    this.starid = starid;
	  }
	  public StarInfoListItem getStarinfo() {
	    return this.starinfo;
	  }
	  public void setStarinfo(StarInfoListItem starinfo) {
	    this.starinfo = starinfo;
	  }
	  
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(rank);
		out.writeInt(score);
		out.writeInt(starid);
		// A null starinfo is written as null and comes back as null from readParcelable.
		out.writeParcelable(starinfo, 18047729);
	}
	
	public static final Parcelable.Creator<IdolRanking> CREATOR = new Parcelable.Creator<IdolRanking>() {

		@Override
		public IdolRanking createFromParcel(Parcel in) {
			IdolRanking obj = new IdolRanking();
			obj.rank = in.readInt();
			obj.score = in.readInt();
			obj.starid = in.readInt();
			// Reads use the StarInfoListItem class loader and follow writeToParcel's order: rank,
			// score, starid, starinfo.
			obj.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
			return obj;
		}

		@Override
		public IdolRanking[] newArray(int size) {
			return new IdolRanking[size];
		}
	};
}
