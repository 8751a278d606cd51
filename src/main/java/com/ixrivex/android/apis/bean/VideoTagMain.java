/*
 * Holds only a row kind for the video tag screen, header (0) or bottom (1), and parcels it as one
 * int. TYPE_COUNT equals the two kinds.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频标签-顶部所有标签+文字
 * 
 * 
 */
public class VideoTagMain implements Parcelable {

	public static final int VIDEO_TAG_MAIN_TYPE_HEADER = 0;
	public static final int VIDEO_TAG_MAIN_TYPE_BOTTOM = 1;

	public static final int TYPE_COUNT = 2;

	/**
	 * Starts as the header kind; setItemType stores any int unchecked.
	 */
	private int itemType = VIDEO_TAG_MAIN_TYPE_HEADER;

	

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "VideoTagMain [itemType=" + itemType + "]";
	}

	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
	}

	public static final Parcelable.Creator<VideoTagMain> CREATOR = new Creator<VideoTagMain>() {

		@Override
		public VideoTagMain createFromParcel(Parcel source) {
			VideoTagMain videoTagMain = new VideoTagMain();
			// Reads back the one int written by writeToParcel.
			videoTagMain.itemType = source.readInt();
			return videoTagMain;
		}

		@Override
		public VideoTagMain[] newArray(int size) {
			return new VideoTagMain[size];
		}
	};

}
