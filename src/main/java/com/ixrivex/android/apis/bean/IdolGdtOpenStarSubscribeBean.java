/*
 * Keeps the two integers gdt and api, taken from JSON via the JsonCreator constructor. It passes
 * them as a Parcelable whose writeToParcel and CREATOR share one ordering, gdt then api.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenStarSubscribeBean implements Parcelable{
	public int gdt;
	public int api;
	public IdolGdtOpenStarSubscribeBean(){
		//Empty
	}
	
	/**
	 * Both keys map straight onto the public fields of the same names, with no conversion or
	 * checks.
	 */
	@JsonCreator
	public IdolGdtOpenStarSubscribeBean(@JsonProperty("gdt") int gdt , @JsonProperty("api") int api){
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
	
	public static final Creator<IdolGdtOpenStarSubscribeBean> CREATOR = new Creator<IdolGdtOpenStarSubscribeBean>() {
		@Override
		public IdolGdtOpenStarSubscribeBean createFromParcel(Parcel parcel) {
			// Fields are assigned after construction because the no-arg constructor sets nothing.
			IdolGdtOpenStarSubscribeBean item = new IdolGdtOpenStarSubscribeBean();
			item.gdt = parcel.readInt();
			item.api = parcel.readInt();
			return item;
		}

		@Override
		public IdolGdtOpenStarSubscribeBean[] newArray(int size) {
			return new IdolGdtOpenStarSubscribeBean[size];
		}
	};

	@Override
	public String toString() {
		return "IdolGdtOpenStarSubscribeBean{" +
				"gdt=" + gdt +
				", api=" + api +
				'}';
	}
}
