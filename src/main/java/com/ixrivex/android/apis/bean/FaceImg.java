/*
 * Holds an image URL with its md5 string, built from the JSON keys img_url and md5 through the
 * annotated constructor. It is parcelled as those two strings in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FaceImg implements Parcelable{
	private String img_url;
	private String md5;

	/**
	 * Used by the CREATOR, which then fills both fields directly from the parcel.
	 */
	public FaceImg() {
	}

	@JsonCreator
	public FaceImg(@JsonProperty("img_url") String img_url,
				   @JsonProperty("md5") String md5) {
		this.img_url = img_url;
		this.md5 = md5;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	@Override
	public String toString() {
		return "FaceImg [img_url=" + img_url + ", md5=" + md5 + "]";
	}

	public static final Parcelable.Creator<FaceImg> CREATOR = new Parcelable.Creator<FaceImg>() {
		@Override
		public FaceImg createFromParcel(Parcel source) {
			// Reads img_url first and md5 second, matching writeToParcel; a different order would
			// swap the two strings.
			FaceImg item = new FaceImg();
			item.img_url = source.readString();
			item.md5 = source.readString();
			return item;
		}

		@Override
		public FaceImg[] newArray(int size) {
			return new FaceImg[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(img_url);
		dest.writeString(md5);
	}
}
