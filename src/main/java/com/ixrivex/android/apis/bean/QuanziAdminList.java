/*
 * Wraps an array of QuanziAdmin from the JSON key list, and copies it through an Android Parcel as
 * a length followed by the typed array.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziAdminList implements Parcelable {

	public QuanziAdmin[] list;

	public QuanziAdminList() {

	}

	@JsonCreator
	public QuanziAdminList(@JsonProperty(value = "list") QuanziAdmin[] list) {
		this.list = list;
	}

	public QuanziAdmin[] getList() {
		return list;
	}

	public void setList(QuanziAdmin[] list) {
		this.list = list;
	}

	@Override
	public String toString() {
		// Concatenating an array prints its type and identity hash, not its elements.
		return "QuanziAdminList [list=" + list + "]";
	}

	public static final Parcelable.Creator<QuanziAdminList> CREATOR = new Parcelable.Creator<QuanziAdminList>() {
		@Override
		public QuanziAdminList createFromParcel(Parcel in) {
			QuanziAdminList quanziAdminList = new QuanziAdminList();
			// The length int written first sizes the array. readTypedArray then checks its own
			// stored count against that length and builds each element with QuanziAdmin.CREATOR.
			quanziAdminList.list = new QuanziAdmin[in.readInt()];
			in.readTypedArray(quanziAdminList.list, QuanziAdmin.CREATOR);
			return quanziAdminList;
		}

		public QuanziAdminList[] newArray(int size) {
			return new QuanziAdminList[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(list.length);
		dest.writeTypedArray(list, 1471441);

	}

}
