/*
 * Groups three TwitterPic values, named thumbnail, middle and origin, built from JSON and passed
 * between Android components as a Parcelable. Each is written as a nested Parcelable and read back
 * in the same order by CREATOR.
 */
package com.ixrivex.android.apis.bean.twitter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class TwitterPicInfo implements Parcelable {
	private TwitterPic thumbnail;
	private TwitterPic middle;
	private TwitterPic origin;
	
	public TwitterPicInfo() {
		
	}
	
	@JsonCreator
	public TwitterPicInfo(
			@JsonProperty("thumbnail")TwitterPic thumbnail,
			@JsonProperty("middle")TwitterPic middle,
			@JsonProperty("origin")TwitterPic origin){
		this.thumbnail = thumbnail;
		this.middle = middle;
		this.origin = origin;
	}

	public TwitterPic getThumbnail() {
		return thumbnail;
	}
	
	public void setThumbnail(TwitterPic thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public TwitterPic getMiddle() {
		return middle;
	}
	
	public void setMiddle(TwitterPic middle) {
		this.middle = middle;
	}
	
	public TwitterPic getOrigin() {
		return origin;
	}
	
	public void setOrigin(TwitterPic origin) {
		this.origin = origin;
	}

	@Override
	public String toString() {
		return "TwitterPicInfo [thumbnail=" + thumbnail + ", middle=" + middle
				+ ", origin=" + origin + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the object's class name before its contents and writes a null
		// field as a null marker, so readParcelable restores null. The second argument is passed
		// as the flags for the nested write instead of this method's flags.
		dest.writeParcelable(this.thumbnail, 10748184);
		dest.writeParcelable(this.middle, 10748188);
		dest.writeParcelable(this.origin, 10748189);
	}
	public static final Creator<TwitterPicInfo> CREATOR = new Creator<TwitterPicInfo>() {
		public TwitterPicInfo createFromParcel(Parcel source) {
			TwitterPicInfo twitterPicInfo = new TwitterPicInfo();
			// Reads in write order: thumbnail, middle, origin. TwitterPic's class loader is passed
			// so the recorded class name can be resolved.
			twitterPicInfo.thumbnail = (TwitterPic) source.readParcelable(TwitterPic.class.getClassLoader());
			twitterPicInfo.middle = (TwitterPic) source.readParcelable(TwitterPic.class.getClassLoader());
			twitterPicInfo.origin = (TwitterPic) source.readParcelable(TwitterPic.class.getClassLoader());
			return twitterPicInfo;
		}
		public TwitterPicInfo[] newArray(int size) {
			return new TwitterPicInfo[size];
		}
	};
}
