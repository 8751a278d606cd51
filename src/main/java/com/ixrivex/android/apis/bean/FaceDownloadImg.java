/*
 * Pairs an image URL with a local file path, with no JSON binding. The pair is passed between
 * components as a Parcelable, and the two strings are written and read back in the same order,
 * img_url first.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceDownloadImg implements Parcelable{
	private String img_url;
	private String filePath;

	public FaceDownloadImg() {
	}

	/**
	 * Either argument may be null; the parcel round trip returns a null string as null.
	 */
	public FaceDownloadImg(String img_url, String filePath) {
		this.img_url = img_url;
		this.filePath = filePath;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public String toString() {
		return "FaceDownloadImg [img_url=" + img_url + ", filePath=" + filePath + "]";
	}

	public static final Parcelable.Creator<FaceDownloadImg> CREATOR = new Parcelable.Creator<FaceDownloadImg>() {
		@Override
		public FaceDownloadImg createFromParcel(Parcel source) {
			// The fields are read in the same order writeToParcel wrote them; swapping the two
			// reads would exchange URL and path.
			FaceDownloadImg item = new FaceDownloadImg();
			item.img_url = source.readString();
			item.filePath = source.readString();
			return item;
		}

		@Override
		public FaceDownloadImg[] newArray(int size) {
			return new FaceDownloadImg[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(img_url);
		dest.writeString(filePath);
	}
}
