/*
 * Wraps an array of MainFoundShopItem plus a total count, built from JSON or rebuilt from a
 * Parcel. The parcel layout is the array length, the typed array, then allcount. CREATOR reads the
 * length first to size the array that readTypedArray then fills in place.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class MainFoundShop implements Parcelable{
	private static final long serialVersionUID = 1L;

	private MainFoundShopItem[] list;
	private int allcount;

	public MainFoundShop() {

	}

	@JsonCreator
	public MainFoundShop(
			@JsonProperty("list") MainFoundShopItem[] list,
			@JsonProperty("allcount") int allcount) {
		super();
		this.list = list;
		this.allcount = allcount;
	}

	public MainFoundShopItem[] getList() {
		return list;
	}

	public void setList(MainFoundShopItem[] list) {
		this.list = list;
	}

	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	@Override
	public String toString() {
		return "MainFoundShop{" +
				"list=" + Arrays.toString(list) +
				", allcount=" + allcount +
				'}';
	}

	public static final Creator<MainFoundShop> CREATOR = new Creator<MainFoundShop>() {
		@Override
		public MainFoundShop createFromParcel(Parcel source) {
			MainFoundShop mainFoundShop = new MainFoundShop();
			// The array is preallocated from the written length because readTypedArray fills an
			// existing array of matching size rather than returning a new one.
			mainFoundShop.list = new MainFoundShopItem[source.readInt()];
			source.readTypedArray(mainFoundShop.list, MainFoundShopItem.CREATOR);
			mainFoundShop.allcount = source.readInt();
			return mainFoundShop;
		}


		@Override
		public MainFoundShop[] newArray(int size) {
			return new MainFoundShop[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as an empty array, so a null list comes back from a round trip as
		// a zero-length array.
		MainFoundShopItem[] items = list == null ? new MainFoundShopItem[0] : list;
		dest.writeInt(items.length);
		dest.writeTypedArray(items, 1700407);
		dest.writeInt(allcount);
	}

}
