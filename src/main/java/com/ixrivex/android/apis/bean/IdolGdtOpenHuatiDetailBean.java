/*
 * Carries the integers gdt and api, read from JSON through the JsonCreator constructor, and lets
 * them cross process or component boundaries as a Parcelable using a fixed two-int layout.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenHuatiDetailBean implements Parcelable{
	public int gdt;
	public int api;
	public IdolGdtOpenHuatiDetailBean(){
		//Empty
	}
	
	/**
	 * The JsonProperty names must match the incoming JSON keys for each value to land in its
	 * field.
	 */
	@JsonCreator
	public IdolGdtOpenHuatiDetailBean(@JsonProperty("gdt") int gdt , @JsonProperty("api") int api){
		this.gdt = gdt;
		this.api = api;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(gdt);
		dest.writeInt(api);
	}
	
	public static final Creator<IdolGdtOpenHuatiDetailBean> CREATOR = new Creator<IdolGdtOpenHuatiDetailBean>() {
		@Override
		public IdolGdtOpenHuatiDetailBean createFromParcel(Parcel parcel) {
			// Starts from the no-arg instance, then reads gdt and then api, mirroring the write
			// order.
			IdolGdtOpenHuatiDetailBean item = new IdolGdtOpenHuatiDetailBean();
			item.gdt = parcel.readInt();
			item.api = parcel.readInt();
			return item;
		}

		@Override
		public IdolGdtOpenHuatiDetailBean[] newArray(int size) {
			return new IdolGdtOpenHuatiDetailBean[size];
		}
	};

	@Override
	public String toString() {
		return "IdolGdtOpenHuatiDetailBean{" +
				"gdt=" + gdt +
				", api=" + api +
				'}';
	}
}
