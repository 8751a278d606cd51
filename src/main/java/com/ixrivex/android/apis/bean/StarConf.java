/*
 * Holds the callin_img, callin_title and callin_url strings and parcels them as three strings.
 * writeToParcel and the protected constructor that CREATOR calls both use the order img, title,
 * url, so the two must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StarConf implements Parcelable {
	private String callin_img;
	private String callin_title;
	private String callin_url;
	public String getCallin_img() {
		return callin_img;
	}
	public void setCallin_img(String callin_img) {
		this.callin_img = callin_img;
	}
	public String getCallin_title() {
		return callin_title;
	}
	public void setCallin_title(String callin_title) {
		this.callin_title = callin_title;
	}
	public String getCallin_url() {
		return callin_url;
	}
	public void setCallin_url(String callin_url) {
		this.callin_url = callin_url;
	}

	@Override
	public String toString() {
		return "StarConf{" +
				"callin_img='" + callin_img + '\'' +
				", callin_title='" + callin_title + '\'' +
				", callin_url='" + callin_url + '\'' +
				'}';
	}

	public static final Creator<StarConf> CREATOR = new Creator<StarConf>() {
		@Override
		public StarConf createFromParcel(Parcel in) {
			return new StarConf(in);
		}

		@Override
		public StarConf[] newArray(int size) {
			return new StarConf[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Any of the three may be null; Parcel keeps the null, and the constructor reads it back as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.callin_img);
		dest.writeString(this.callin_title);
		dest.writeString(this.callin_url);
	}

	public StarConf() {
	}

	protected StarConf(Parcel in) {
		this.callin_img = in.readString();
		this.callin_title = in.readString();
		this.callin_url = in.readString();
	}

}
