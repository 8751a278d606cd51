/*
 * Holds two address strings, low and high, filled from JSON keys "low" and "high" through the
 * annotated constructor or through setters. The constants 1 and 2 name the two definitions. For
 * parcels, writeToParcel writes low then high, and CREATOR reads them back in that order into an
 * instance made by the empty constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class PlayList implements Parcelable {
	
	public static final int LOW_DEFINITION = 1;
	public static final int HIGH_DEFINITION = 2;

	private String low;
	private String high;
	
	/**
	 * Used by CREATOR; both strings start as null.
	 */
	public PlayList() {
		
	}
	
	@JsonCreator
	public PlayList(@JsonProperty("low") String low, @JsonProperty("high") String high) {
		this.low = low;
		this.high = high;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	@Override
	public String toString() {
		return "PlayList [low=" + low + ", high=" + high + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PlayList> CREATOR = new Parcelable.Creator<PlayList>() {

		@Override
		public PlayList createFromParcel(Parcel source) {
			PlayList playlist = new PlayList();
			// low is read first because writeToParcel writes it first. Reversing the order would
			// swap the two definitions.
			playlist.low = source.readString();
			playlist.high = source.readString();
			return playlist;
		}

		@Override
		public PlayList[] newArray(int size) {
			return new PlayList[size];
		}
	};

	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order low, high is the layout CREATOR expects.
		dest.writeString(low);
		dest.writeString(high);
	}

}
