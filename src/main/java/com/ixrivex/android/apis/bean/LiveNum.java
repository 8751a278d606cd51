/*
 * Holds three int counters from JSON, bound by key in the annotated constructor, and round-trips
 * them through a Parcel as three ints in the order isliving, review_num, forcast_num.
 * USER_IS_LIVING and USER_NON_LIVING name the values of isliving, though nothing here checks that
 * it holds one of them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class LiveNum implements Parcelable {
	
	/**
	 * USER_NON_LIVING is 0, so a LiveNum made with the empty constructor reads as USER_NON_LIVING
	 * until isliving is set.
	 */
	public static final int USER_IS_LIVING = 1;
	public static final int USER_NON_LIVING = 0;
	
	private int    isliving;
	private int review_num;
	private int forcast_num;
	
	public LiveNum(){
		
	}
	
	@JsonCreator
	public LiveNum(@JsonProperty("isliving")int isliving,@JsonProperty("review_num")int review_num,@JsonProperty("forcast_num")int forcast_num) {
		this.isliving = isliving;
		this.review_num = review_num;
		this.forcast_num = forcast_num;
		
	}

	 
	@Override
	public String toString() {
		return "LiveNum [isliving=" + isliving + ", review_num=" + review_num + ", forcast_num=" + forcast_num + "]";
	}

	public int getIsliving() {
		return isliving;
	}

	public void setIsliving(int isliving) {
		this.isliving = isliving;
	}

	public int getReview_num() {
		return review_num;
	}

	public void setReview_num(int review_num) {
		this.review_num = review_num;
	}

	public int getForcast_num() {
		return forcast_num;
	}

	public void setForcast_num(int forcast_num) {
		this.forcast_num = forcast_num;
	}

	
	
	
	/**
	 * Reads the three ints back in the order they were written; swapping two reads would silently
	 * exchange their values, since all of them are ints.
	 */
	public static final Parcelable.Creator<LiveNum> CREATOR = new Parcelable.Creator<LiveNum>() {
	    public LiveNum createFromParcel(Parcel source) {
	    	LiveNum liveNum = new LiveNum();

	    	liveNum.isliving = source.readInt();
	    	liveNum.review_num = source.readInt();
	    	liveNum.forcast_num = source.readInt();
	    	 
	        return liveNum;
	    }
	
	    public LiveNum[] newArray(int size) {
	        return new LiveNum[size];
	    }
	};
 
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The flags argument is ignored; this order must match createFromParcel exactly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeInt(isliving);
        dest.writeInt(review_num);
        dest.writeInt(forcast_num);
	}
 
}
