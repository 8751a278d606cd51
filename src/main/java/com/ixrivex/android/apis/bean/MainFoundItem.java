/*
 * Records only which kind of row an entry is, as an int taken from the ten MAIN_FOUND_TYPE
 * constants, and parcels that single int.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MainFoundItem implements Parcelable {
	
	private static final long serialVersionUID = 1L;
	
    public static final int MAIN_FOUND_TYPE_LUNBOTU = 0;//轮播图类型
    public static final int MAIN_FOUND_TYPE_YINGYUAN = 1;//应援类型
    public static final int MAIN_FOUND_TYPE_SIGN = 2;//签到
    public static final int MAIN_FOUND_TYPE_FANS_RANK = 3;//粉丝排行榜
    public static final int MAIN_FOUND_TYPE_GAME = 4;//游戏
    public static final int MAIN_FOUND_TYPE_SHOP = 5;//商店
    public static final int MAIN_FOUND_TYPE_WELFARE = 6;//福利
    public static final int MAIN_FOUND_TYPE_BOOK = 7;//书籍
    public static final int MAIN_FOUND_TYPE_RECOMMNED_TITLE = 8;//title推荐
    public static final int MAIN_FOUND_TYPE_FANS_PRICE = 9;//粉丝专享价格

    /**
     * Equals the number of type constants, which run without gaps from 0 to 9, so a valid type t
     * satisfies 0 <= t < TYPE_COUNT. A new type needs the next value and an increment here.
     */
    public static final int TYPE_COUNT = 10;

	/**
	 * Starts at 0, the MAIN_FOUND_TYPE_LUNBOTU value, so an item whose type is never set reports
	 * that kind.
	 */
	private int itemType = 0;

	public MainFoundItem(){
		super();
	}


	public int getItemType() {
		return itemType;
	}

	/**
	 * Accepts any int; nothing keeps the value inside the constant range.
	 */
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "MainFoundItem{" +
				"itemType=" + itemType +
				'}';
	}


	/** Parcelable methods **/
	public static final Parcelable.Creator<MainFoundItem> CREATOR = new Creator<MainFoundItem>() {
	
			@Override
			public MainFoundItem createFromParcel(Parcel in) {
				MainFoundItem mInfoObj = new MainFoundItem();
				
				// The single int written by writeToParcel is the whole parcel payload.
				mInfoObj.itemType = in.readInt();

				return mInfoObj;
			}
	
			@Override
			public MainFoundItem[] newArray(int size) {
				return new MainFoundItem[size];
			}
	
		};

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(itemType);
	}

}
