/*
 * Carries only an itemType for a list row and passes it as a Parcelable by writing and reading
 * that one int.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuanziTvMain implements Parcelable{

	public static final int TYPE_CONTENT_HEADER = 0;
	public static final int TYPE_CONTENT = 1;
	/**
	 * TYPE_COUNT is 2, which matches the two itemType values TYPE_CONTENT_HEADER = 0 and
	 * TYPE_CONTENT = 1.
	 */
	public static final int TYPE_COUNT = 2;
	
	public static final Creator<QuanziTvMain> CREATOR = new Creator<QuanziTvMain>() {
        public QuanziTvMain createFromParcel(Parcel source) {
        	QuanziTvMain mQuanziTvMain = new QuanziTvMain(); 
        	mQuanziTvMain.itemType = source.readInt();
            return mQuanziTvMain;
        }

        public QuanziTvMain[] newArray(int size) {
            return new QuanziTvMain[size];
        }
    };

	/**
	 * Defaults to TYPE_CONTENT. There is no JSON constructor, so apart from a parcel, setItemType
	 * is the only way to switch it to TYPE_CONTENT_HEADER.
	 */
	private int itemType = TYPE_CONTENT;
	
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "QuanziTvMain [itemType=" + itemType + "]";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
	}
	
}
