/*
 * Groups an array of UserLocation entries with a value string, plus an itemType for list display;
 * TYPE_COUNT and the single type constant describe one view type. JSON fills only list and value.
 * Parceling writes itemType, the list length, the typed array, then value. CREATOR reads them back
 * in that same order, using the length to size the array before filling it.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class UserLocationCity implements Parcelable {
	/**
	 * Only one item type is defined, 0, which agrees with a count of 1.
	 */
	public static final int TYPE_COUNT = 1;
	/**
	 * The JSON constructor does not set itemType, so it stays USER_LOCATION_CITY_MAIN_TYPE unless
	 * setItemType is called; it is still parceled.
	 */
	private int itemType = USER_LOCATION_CITY_MAIN_TYPE;
	public static final int USER_LOCATION_CITY_MAIN_TYPE = 0;

	private UserLocation[] list;
	private String value;

	public UserLocationCity() {
	}

	@JsonCreator
	public UserLocationCity(@JsonProperty("list")UserLocation[] list,
							@JsonProperty("value")String value){
		this.list = list;
		this.value = value;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public UserLocation[] getList() {
		return list;
	}
	public void setList(UserLocation[] list) {
		this.list = list;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String toString() {
		// Arrays.toString prints the elements, or "null" if list is unset.
		return "UserLocationCity [itemType=" + itemType + ", list="
				+ Arrays.toString(list) + ", value=" + value + "]";
	}

	// Parcelable部分
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flag) {
		// These four writes are the format createFromParcel reads in the same order.
		dest.writeInt(itemType);
		// The length is written first so the reader can allocate the array; list must be non-null
		// here, since .length on null throws NullPointerException.
		dest.writeInt(list.length);
		// Each element is written through its own writeToParcel, with the given number passed as
		// that element's flags.
		dest.writeTypedArray(list, 18714847);
		dest.writeString(value);
	}

	public static final Creator<UserLocationCity> CREATOR = new Creator<UserLocationCity>() {

		public UserLocationCity createFromParcel(Parcel source) {
			UserLocationCity userLocationCity = new UserLocationCity();
			userLocationCity.itemType = source.readInt();
			// The array is sized from the stored count before readTypedArray fills it;
			// readTypedArray needs that length to match what was written, e.g. a list of 3 is
			// written as 3 followed by three entries.
			UserLocation[] sourceList = new UserLocation[source.readInt()];
			source.readTypedArray(sourceList, UserLocation.CREATOR);
			userLocationCity.list = sourceList;
			userLocationCity.value = source.readString();
			return userLocationCity;
		}

		// Returns an array of nulls of the requested size for Android to fill.
		public UserLocationCity[] newArray(int size) {
			return new UserLocationCity[size];
		}
	};
	// Parcelable部分

}
