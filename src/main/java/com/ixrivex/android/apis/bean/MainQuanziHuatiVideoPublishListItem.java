/*
 * Pairs an _id with one of six row type codes and moves both through a Parcel as a string followed
 * by an int.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MainQuanziHuatiVideoPublishListItem implements Parcelable{

    /**
     * Matches the six MAIN_TYPE codes 0 through 5 and must change together with them.
     */
    public static final int TYPE_ITEM_COUNT = 6;

    public static final int MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_TITLE = 0;
    public static final int MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ASSOCIATED_IDOL_QUANZI = 1;
    public static final int MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ASSOCIATED_PLAN = 2;
    public static final int MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ADD_DETAIL = 3;
    public static final int MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_ADD_TAG = 4;
    public static final int MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_SHARE = 5;
    
    private String _id;

    /**
     * Starts at the title code. The _id constructor leaves it unchanged.
     */
    private int itemType = MAIN_TYPE_QUANZI_HUATI_VIDEO_PUBLISH_TITLE;
    
    
	public MainQuanziHuatiVideoPublishListItem() {
		
	}

	public MainQuanziHuatiVideoPublishListItem(String _id) {
		super();
		this._id = _id;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	/**
	 * Prints only _id; itemType is left out of the text.
	 */
	@Override
	public String toString() {
		return "MainQuanziHuatiVideoPublishListItem{" +
				"_id='" + _id + '\'' +
				'}';
	}

	public static final Creator<MainQuanziHuatiVideoPublishListItem> CREATOR = new Creator<MainQuanziHuatiVideoPublishListItem>() {
		public MainQuanziHuatiVideoPublishListItem createFromParcel(Parcel source) {
			// Created with the no-arg constructor, then both fields are overwritten from the
			// Parcel in write order, so the default itemType does not carry over.
			MainQuanziHuatiVideoPublishListItem item = new MainQuanziHuatiVideoPublishListItem();
			item._id = source.readString();
			item.itemType = source.readInt();
			return item;
		}

		public MainQuanziHuatiVideoPublishListItem[] newArray(int size) {
			return new MainQuanziHuatiVideoPublishListItem[size];
		}

	};

    @Override
    public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeInt(itemType);
	}
}
