/*
 * Wraps an array of MainFoundLunbotuItem entries with an allcount total, filled through the
 * annotated fields and constructor or the setters. It is parceled as a count, then the typed
 * array, then allcount. allcount is stored apart from list.length, and nothing here ties the two
 * together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class MainFoundLunbotu extends ResponseBase implements Parcelable {
	
	private static final long serialVersionUID = 1L;
	@JsonProperty("list")
	private MainFoundLunbotuItem[] list;
	@JsonProperty("allcount")
	private int allcount;

	public MainFoundLunbotu() {
		super();
	}

	@JsonCreator
	public MainFoundLunbotu(@JsonProperty("list") MainFoundLunbotuItem[] list,
			@JsonProperty("allcount") int allcount) {
		super();
		this.list = list;
		this.allcount = allcount;
	}

	public MainFoundLunbotuItem[] getList() {
		return list;
	}

	public void setList(MainFoundLunbotuItem[] list) {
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
		return "MainFoundLunbotu{list=" + Arrays.toString(list) + ", allcount=" + allcount
				+ "}";
	}

	/** Parcelable methods **/
	public static final Parcelable.Creator<MainFoundLunbotu> CREATOR = new Creator<MainFoundLunbotu>() {

		@Override
		public MainFoundLunbotu createFromParcel(Parcel in) {
			MainFoundLunbotu mInfoObj = new MainFoundLunbotu();
			// Sizing the array by the leading int lets readTypedArray fill it in place.
			// readTypedArray also reads the length written by writeTypedArray and throws on a
			// mismatch. For two items the parcel holds 2, 2, the two items, then allcount.
			mInfoObj.list = new MainFoundLunbotuItem[in.readInt()];
			in.readTypedArray(mInfoObj.list, MainFoundLunbotuItem.CREATOR);
			mInfoObj.allcount = in.readInt();
			return mInfoObj;
		}

		@Override
		public MainFoundLunbotu[] newArray(int size) {
			return new MainFoundLunbotu[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// allcount must follow the array, because createFromParcel reads it last.
		out.writeInt(list.length);
		out.writeTypedArray(list, 1700407);
		out.writeInt(allcount);

	}

}
