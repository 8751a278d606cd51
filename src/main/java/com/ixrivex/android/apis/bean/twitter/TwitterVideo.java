/*
 * Holds a video's url and cover strings and moves them through a Parcel, writing and reading the
 * two values in the same order.
 */
package com.ixrivex.android.apis.bean.twitter;

import android.os.Parcel;
import android.os.Parcelable;

public class TwitterVideo implements Parcelable {
	private String url;
	private String cover;

	public TwitterVideo() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	@Override
	public String toString() {
		return "TwitterVideo{" + "url='" + url + '\'' + ", cover='" + cover
				+ '\'' + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
		dest.writeString(this.cover);
	}

	/**
	 * Reads url then cover, matching writeToParcel; swapping either side would exchange the two
	 * values.
	 */
	protected TwitterVideo(Parcel in) {
		this.url = in.readString();
		this.cover = in.readString();
	}

	/**
	 * createFromParcel delegates to the protected constructor; newArray gives an array whose slots
	 * are all null.
	 */
	public static final Creator<TwitterVideo> CREATOR = new Creator<TwitterVideo>() {
		public TwitterVideo createFromParcel(Parcel source) {
			return new TwitterVideo(source);
		}

		public TwitterVideo[] newArray(int size) {
			return new TwitterVideo[size];
		}
	};
}
