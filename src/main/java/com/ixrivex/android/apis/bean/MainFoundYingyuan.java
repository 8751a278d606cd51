/*
 * Wraps an array of MainFoundYingyuanItem and a total count for JSON parsing and Parcel transfer.
 * The parcel layout is the array length, the typed array, then allcount, and CREATOR reads them
 * back in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class MainFoundYingyuan implements Parcelable{
	private static final long serialVersionUID = 1L;

	private MainFoundYingyuanItem[] list;
	private int allcount;

	public MainFoundYingyuan() {

	}

	@JsonCreator
	public MainFoundYingyuan(
			@JsonProperty("list") MainFoundYingyuanItem[] list,
			@JsonProperty("allcount") int allcount) {
		super();
		this.list = list;
		this.allcount = allcount;
	}

	public MainFoundYingyuanItem[] getList() {
		return list;
	}

	public void setList(MainFoundYingyuanItem[] list) {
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
		return "MainFoundYingyuan{" +
				"list=" + Arrays.toString(list) +
				", allcount=" + allcount +
				'}';
	}

	public static final Creator<MainFoundYingyuan> CREATOR = new Creator<MainFoundYingyuan>() {
		@Override
		public MainFoundYingyuan createFromParcel(Parcel source) {
			MainFoundYingyuan mainFoundYingyuan = new MainFoundYingyuan();
			// The array is sized from the leading length so that readTypedArray can fill it slot
			// by slot. A length of zero yields an empty array.
			mainFoundYingyuan.list = new MainFoundYingyuanItem[source.readInt()];
			source.readTypedArray(mainFoundYingyuan.list, MainFoundYingyuanItem.CREATOR);
			mainFoundYingyuan.allcount = source.readInt();
			return mainFoundYingyuan;
		}


		@Override
		public MainFoundYingyuan[] newArray(int size) {
			return new MainFoundYingyuan[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Requires a non-null list, since its length is read directly. Nothing substitutes an
		// empty array here, so the list must be set before parceling.
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 1700407);
		dest.writeInt(allcount);
	}

}
