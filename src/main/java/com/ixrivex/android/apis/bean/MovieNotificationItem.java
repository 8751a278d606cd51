/*
 * Holds a collection id string and a title. It is filled from JSON through the two-parameter
 * JsonCreator constructor and parceled as two strings. createFromParcel starts from the no-arg
 * constructor and reads tv_collection_id, then title, the same order writeToParcel writes them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class MovieNotificationItem implements Parcelable{

	public MovieNotificationItem() {
		
	}
	
	/**
	 * Binds the "tv_collection_id" and "title" JSON keys; the no-arg constructor above is the one
	 * the Parcel path uses.
	 */
	@JsonCreator
	public MovieNotificationItem(@JsonProperty("tv_collection_id") String tv_collection_id,
			@JsonProperty("title") String title) {
		this.tv_collection_id = tv_collection_id;
		this.title = title;
	}
	
	private String tv_collection_id;
	private String title;

	
	public String getTv_collection_id() {
		return tv_collection_id;
	}


	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	
		// Swapping these two writes without swapping the reads would exchange the id and the title
		// on the receiving side.
		dest.writeString(tv_collection_id);
		dest.writeString(title);
		
		
	}
	
    public static final Parcelable.Creator<MovieNotificationItem> CREATOR = new Parcelable.Creator<MovieNotificationItem>() {  
        public MovieNotificationItem createFromParcel(Parcel in) {  
        	MovieNotificationItem movieNotificationItem = new MovieNotificationItem(); 
			movieNotificationItem.tv_collection_id = in.readString();
			movieNotificationItem.title = in.readString();
		   
        	return movieNotificationItem;  
        }  
        public MovieNotificationItem[] newArray(int size) {  
            return new MovieNotificationItem[size];  
        }  
    };
	
}
