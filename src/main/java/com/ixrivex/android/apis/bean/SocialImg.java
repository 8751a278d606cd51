/*
 * Holds three picture URL strings for one image and passes them through a Parcel. writeToParcel
 * writes middle_pic, thumbnail_pic, then origin_pic. The protected constructor, reached through
 * CREATOR, reads them back in that same order, so changing only one side would mix up the three
 * values.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialImg implements Parcelable {
	private String middle_pic;
	private String thumbnail_pic;
	private String origin_pic;
	public String getMiddle_pic() {
		return middle_pic;
	}
	public void setMiddle_pic(String middle_pic) {
		this.middle_pic = middle_pic;
	}
	public String getThumbnail_pic() {
		return thumbnail_pic;
	}
	public void setThumbnail_pic(String thumbnail_pic) {
		this.thumbnail_pic = thumbnail_pic;
	}
	public String getOrigin_pic() {
		return origin_pic;
	}
	public void setOrigin_pic(String origin_pic) {
		this.origin_pic = origin_pic;
	}

	@Override
	public String toString() {
		return "SocialImg{" +
				"middle_pic='" + middle_pic + '\'' +
				", thumbnail_pic='" + thumbnail_pic + '\'' +
				", origin_pic='" + origin_pic + '\'' +
				'}';
	}

	public static final Creator<SocialImg> CREATOR = new Creator<SocialImg>() {
		@Override
		public SocialImg createFromParcel(Parcel in) {
			return new SocialImg(in);
		}

		@Override
		public SocialImg[] newArray(int size) {
			return new SocialImg[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nulls survive the trip: writeString records them, and readString in the constructor returns
	 * null for that slot.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.middle_pic);
		dest.writeString(this.thumbnail_pic);
		dest.writeString(this.origin_pic);
	}

	public SocialImg() {
	}

	protected SocialImg(Parcel in) {
		this.middle_pic = in.readString();
		this.thumbnail_pic = in.readString();
		this.origin_pic = in.readString();
	}
}
