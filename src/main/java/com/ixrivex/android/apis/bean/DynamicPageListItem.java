/*
 * Tags a placeholder or state row of a list with a single itemType, one of the DYNAMIC_PAGE
 * constants. It is passed between components as a Parcelable whose only content is that int.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicPageListItem implements Parcelable{
	
	/**
	 * Defaults to 0, DYNAMIC_PAGE_TYPE_ONE; the setter stores any int it is given without checking
	 * the range.
	 */
	private int itemType = 0;

	/**
	 * < type=0   >帮助页面
	 * < type=1   >会话列表页面
	 * < type=2   >第一次加载页面
	 * < type=3   >网络异常点击加载页面
	 * < type=4   >网络超时点击加载页面
	 * < type=5   >查询无结果不显示加载
	 */
	public static final int DYNAMIC_PAGE_TYPE_ONE = 0;
	public static final int DYNAMIC_PAGE_TYPE_TWO = 1;
	public static final int DYNAMIC_PAGE_TYPE_LOAD = 2;
	public static final int DYNAMIC_PAGE_TYPE_NETWORK_ERROR = 3;
	public static final int DYNAMIC_PAGE_TYPE_TIMEOUT_ERROR = 4;
	public static final int IDYNAMIC_PAGE_TYPE_NO_RESULT_ERROR = 5;

	/**
	 * Six constants run from 0 to 5, so every valid itemType is below this count.
	 */
	public static final int TYPE_COUNT = 6;
	
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	
    
	@Override
	public String toString() {
		return "DynamicPageListItem [itemType=" + itemType + "]";
	}

	public static final Parcelable.Creator<DynamicPageListItem> CREATOR = new Parcelable.Creator<DynamicPageListItem>() {
		@Override
		public DynamicPageListItem createFromParcel(Parcel source) {
			DynamicPageListItem item = new DynamicPageListItem();
			// The single int written by writeToParcel is the whole parcel form.
			item.itemType = source.readInt();
			return item;
		}

		@Override
		public DynamicPageListItem[] newArray(int size) {
			return new DynamicPageListItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
	}
}
