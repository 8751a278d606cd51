/*
 * Describes a ranked entry: name, rank, rank_type, score, a rise value kept as a string, and a
 * nested StarInfoListItem and RankVote. It travels between Android components as a Parcelable;
 * writeToParcel sends a string, three ints, another string, then both nested objects, and the
 * Parcel constructor reads them back in that exact order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportIdol implements Parcelable {


	private String name;

	private int rank;

	private int rank_type;

	private int score;

	/**
	 * Unlike rank and score this is a String, so it is written with writeString and keeps whatever
	 * sign or format the source supplied.
	 */
	private String rise;

	private StarInfoListItem starinfo;

	private RankVote vote;

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRank_type() {
		return rank_type;
	}

	public void setRank_type(int rank_type) {
		this.rank_type = rank_type;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getRise() {
		return rise;
	}

	public void setRise(String rise) {
		this.rise = rise;
	}

	public StarInfoListItem getStarinfo() {
		return starinfo;
	}

	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RankVote getVote() {
		return vote;
	}

	public void setVote(RankVote vote) {
		this.vote = vote;
	}

	@Override
	public String toString() {
		return "SupportIdol{" +
				"name='" + name + '\'' +
				", rank=" + rank +
				", rank_type=" + rank_type +
				", score=" + score +
				", rise='" + rise + '\'' +
				", starinfo=" + starinfo +
				", vote=" + vote +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeInt(this.rank);
		dest.writeInt(this.rank_type);
		dest.writeInt(this.score);
		dest.writeString(this.rise);
		dest.writeParcelable(this.starinfo, flags);
		dest.writeParcelable(this.vote, flags);
	}

	public SupportIdol() {
	}

	/**
	 * Each nested object is read with its own class's loader; a null starinfo or vote written by
	 * writeParcelable reads back as null.
	 */
	protected SupportIdol(Parcel in) {
		this.name = in.readString();
		this.rank = in.readInt();
		this.rank_type = in.readInt();
		this.score = in.readInt();
		this.rise = in.readString();
		this.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
		this.vote = in.readParcelable(RankVote.class.getClassLoader());
	}

	public static final Parcelable.Creator<SupportIdol> CREATOR = new Parcelable.Creator<SupportIdol>() {
		@Override
		public SupportIdol createFromParcel(Parcel source) {
			return new SupportIdol(source);
		}

		@Override
		public SupportIdol[] newArray(int size) {
			return new SupportIdol[size];
		}
	};
}
