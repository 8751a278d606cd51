/*
 * Holds the same array-plus-allcount shape as MainFoundLunbotu, but with MainFoundLunbotuNewItem
 * entries. It is parceled through a protected Parcel constructor instead of filling an empty
 * instance. The array goes out with writeTypedArray alone and comes back with createTypedArray, so
 * no separate count int is written.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class MainFoundLunbotuNew extends ResponseBase implements Parcelable {
	
	private static final long serialVersionUID = 1L;
	@JsonProperty("list")
	private MainFoundLunbotuNewItem[] list;
	@JsonProperty("allcount")
	private int allcount;

	public MainFoundLunbotuNew() {
		super();
	}

	@JsonCreator
	public MainFoundLunbotuNew(@JsonProperty("list") MainFoundLunbotuNewItem[] list,
							@JsonProperty("allcount") int allcount) {
		super();
		this.list = list;
		this.allcount = allcount;
	}

	public MainFoundLunbotuNewItem[] getList() {
		return list;
	}

	public void setList(MainFoundLunbotuNewItem[] list) {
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
		return "MainFoundLunbotuNew{list=" + Arrays.toString(list) + ", allcount=" + allcount + "}";
	}
	
	
	/** Parcelable methods **/
	public static final Parcelable.Creator<MainFoundLunbotuNew> CREATOR = new Creator<MainFoundLunbotuNew>() {
	
			@Override
			public MainFoundLunbotuNew createFromParcel(Parcel in) {
				// Delegates to the protected constructor, so the read order lives in one place
				// that can be checked against writeToParcel.
				return new MainFoundLunbotuNew(in);
			}

			@Override
			public MainFoundLunbotuNew[] newArray(int size) {
				return new MainFoundLunbotuNew[size];
			}

	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeTypedArray stores the length itself, and a null list is written as a null marker
		// that createTypedArray turns back into null. The caller's flags are passed on to each
		// item.
		out.writeTypedArray(list, flags);
		out.writeInt(allcount);
	}

	protected MainFoundLunbotuNew(Parcel in) {
		super();
		// Reads the length, builds the array and fills it through the item CREATOR, then takes
		// allcount, in the same order as writeToParcel.
		this.list = in.createTypedArray(MainFoundLunbotuNewItem.CREATOR);
		this.allcount = in.readInt();
	}

}
