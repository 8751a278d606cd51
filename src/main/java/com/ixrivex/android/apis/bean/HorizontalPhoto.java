/*
 * Holds one photo entry for a list that mixes photo cells with an add-photo cell, told apart by
 * itemType. It crosses Android Parcels by writing and reading its two fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
* 照片数据
* 
 */
public class HorizontalPhoto implements Parcelable {

	public static final int TYPE_PHOTO_ADD = 0;
	public static final int TYPE_PHOTO = 1;
	/**
	 * Equals the number of type constants above, 0 and 1.
	 */
	public static final int TYPE_COUNT = 2;

	/**
	 * Defaults to TYPE_PHOTO_ADD, so a new instance counts as the add cell until setItemType
	 * changes it.
	 */
	private int itemType = TYPE_PHOTO_ADD;

	private String image_url;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	@Override
	public String toString() {
		return "HorizontalPhoto [itemType=" + itemType + ", image_url=" + image_url + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(itemType);
		dest.writeString(image_url);
	}

	public static final Creator<HorizontalPhoto> CREATOR = new Creator<HorizontalPhoto>() {

		@Override
		public HorizontalPhoto createFromParcel(Parcel source) {

			HorizontalPhoto horizontalphoto = new HorizontalPhoto();

			// Reads must follow writeToParcel's order: the int first, then the string.
			horizontalphoto.itemType = source.readInt();
			horizontalphoto.image_url = source.readString();

			return horizontalphoto;
		}

		@Override
		public HorizontalPhoto[] newArray(int size) {
			return new HorizontalPhoto[size];
		}
	};

}
