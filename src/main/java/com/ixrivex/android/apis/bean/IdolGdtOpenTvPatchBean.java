/*
 * Carries the integers gdt and api from JSON into a Parcelable form. It writes and reads them as
 * two consecutive ints, so both directions depend on one shared order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenTvPatchBean implements Parcelable{
	public int gdt;
	public int api;
	/**
	 * Used by CREATOR; fields keep 0 until they are read from the parcel.
	 */
	public IdolGdtOpenTvPatchBean(){
	}
	
	@JsonCreator
	public IdolGdtOpenTvPatchBean(@JsonProperty("gdt") int gdt , @JsonProperty("api") int api){
		this.gdt = gdt;
		this.api = api;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// gdt goes first and api second. createFromParcel depends on this order.
		dest.writeInt(gdt);
		dest.writeInt(api);
	}
	
	public static final Creator<IdolGdtOpenTvPatchBean> CREATOR = new Creator<IdolGdtOpenTvPatchBean>() {
		@Override
		public IdolGdtOpenTvPatchBean createFromParcel(Parcel parcel) {
			IdolGdtOpenTvPatchBean item = new IdolGdtOpenTvPatchBean();
			item.gdt = parcel.readInt();
			item.api = parcel.readInt();
			return item;
		}

		@Override
		public IdolGdtOpenTvPatchBean[] newArray(int size) {
			// Returns an array of nulls of the requested size for the Parcel framework.
			return new IdolGdtOpenTvPatchBean[size];
		}
	};

	@Override
	public String toString() {
		return "IdolGdtOpenTvPatchBean{" +
				"gdt=" + gdt +
				", api=" + api +
				'}';
	}
}
