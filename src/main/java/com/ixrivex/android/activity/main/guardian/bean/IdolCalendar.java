/*
 * Holds one row kind for a calendar list and carries it between Android components through a
 * Parcel. The whole parcelled state is one int, written by writeToParcel and read back by CREATOR
 * in the same position.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdolCalendar implements Parcelable {

	public static final int IDOL_CALENDAR_MAIN_TYPE_TITLE = 0;
	public static final int IDOL_CALENDAR_MAIN_TYPE_MONTH_TITLE = 1;
	public static final int IDOL_CALENDAR_MAIN_TYPE_MONTH = 2;
	public static final int IDOL_CALENDAR_MAIN_TYPE_TIP = 3;

	public static final int TYPE_COUNT = 4;

	/**
	 * Starts as the title kind, so an instance made without setItemType reports 0.
	 */
	private int itemType = IDOL_CALENDAR_MAIN_TYPE_TITLE;


	public IdolCalendar() {}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "IdolCalendar [itemType=" + itemType + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.itemType);
	}

	public static final Parcelable.Creator<IdolCalendar> CREATOR = new Parcelable.Creator<IdolCalendar>() {
		public IdolCalendar createFromParcel(Parcel source) {
			IdolCalendar mIdolCalendar = new IdolCalendar();
			// CREATOR assigns the field directly because no constructor takes it.
			mIdolCalendar.itemType = source.readInt();
			return mIdolCalendar;
		}

		public IdolCalendar[] newArray(int size) {
			return new IdolCalendar[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

}
