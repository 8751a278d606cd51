/*
 * Describes one selectable video tag: its text, an on/off state and a row kind. It is filled from
 * JSON, which supplies only the tag text, or from a Parcel. On both sides of the Parcel the order
 * is itemType, then tag, then tagOn.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 视频标签-类型数据
 * 
 * 
 */
public class VideoTag implements Parcelable {

	/**
	 * ON is 0 and OFF is 1, and tagOn starts at OFF (1).
	 */
	public static final int VIDEO_TAG_STATUS_ON = 0;
	public static final int VIDEO_TAG_STATUS_OFF = 1;
	/**
	 * Only one row kind exists, so TYPE_COUNT is 1.
	 */
	public static final int VIDEO_TAG_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	private int itemType = VIDEO_TAG_MAIN_TYPE;
	private String tag;
	private int tagOn = VIDEO_TAG_STATUS_OFF;

	public VideoTag() {

	}

	@JsonCreator
	public VideoTag(@JsonProperty("tag") String tag) {
		this.tag = tag;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getTagOn() {
		return tagOn;
	}

	public void setTagOn(int tagOn) {
		this.tagOn = tagOn;
	}

	@Override
	public String toString() {
		return "VideoTag [itemType=" + itemType + ", tag=" + tag + ", tagOn="
				+ tagOn + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(tag);
		dest.writeInt(tagOn);
	}

	public static final Parcelable.Creator<VideoTag> CREATOR = new Creator<VideoTag>() {

		@Override
		public VideoTag createFromParcel(Parcel source) {
			// Reads the three fields in the order they were written.
			VideoTag videoTag = new VideoTag();
			videoTag.itemType = source.readInt();
			videoTag.tag = source.readString();
			videoTag.tagOn = source.readInt();
			return videoTag;
		}

		@Override
		public VideoTag[] newArray(int size) {
			return new VideoTag[size];
		}
	};

}
