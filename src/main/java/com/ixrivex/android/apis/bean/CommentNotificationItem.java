/*
 * Holds a notice with a title and a text, built from JSON by its annotated constructor and passed
 * between Android components as two strings in title-then-text order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 
 *@Description: 通告内容
 */
public class CommentNotificationItem implements Parcelable{
	/**
	 * The fields are public, so callers read and write them directly, and CREATOR sets them on a
	 * fresh instance.
	 */
	public String title;
	public String text;
	
	public CommentNotificationItem(){
		super();
	}
	@JsonCreator
	public CommentNotificationItem(@JsonProperty("title")String title,
                                   @JsonProperty("text")String text){
		this.title = title;
		this.text = text;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(text);
	}
	public final static Parcelable.Creator<CommentNotificationItem> CREATOR 
		= new Parcelable.Creator<CommentNotificationItem>() {
		public CommentNotificationItem createFromParcel(Parcel source){
			// Reads title before text, matching writeToParcel; swapping either side would swap the
			// two strings.
			CommentNotificationItem item = new CommentNotificationItem();
			item.title = source.readString();
			item.text = source.readString();
			return item;
		}
		
		public CommentNotificationItem[] newArray(int size){
			return new CommentNotificationItem[size];
		}
	};
}
