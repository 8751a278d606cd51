/*
 * Holds the integers gdt and api read from JSON, and serializes them into a Parcel as two ints so
 * the object can travel in a Bundle and be rebuilt by CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenSubscribeBean implements Parcelable{
	public int gdt;
	public int api;
	public IdolGdtOpenSubscribeBean(){
		//Empty
	}
	
	/**
	 * Annotated so the JSON layer builds instances through this constructor, passing values by key
	 * name rather than by position.
	 */
	@JsonCreator
	public IdolGdtOpenSubscribeBean(@JsonProperty("gdt") int gdt , @JsonProperty("api") int api){
		this.gdt = gdt;
		this.api = api;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the reads in createFromParcel; the Parcel carries no field names.
		dest.writeInt(gdt);
		dest.writeInt(api);
	}
	
	public static final Creator<IdolGdtOpenSubscribeBean> CREATOR = new Creator<IdolGdtOpenSubscribeBean>() {
		@Override
		public IdolGdtOpenSubscribeBean createFromParcel(Parcel parcel) {
			IdolGdtOpenSubscribeBean item = new IdolGdtOpenSubscribeBean();
			// Reads gdt and then api, matching the two writeInt calls.
			item.gdt = parcel.readInt();
			item.api = parcel.readInt();
			return item;
		}

		@Override
		public IdolGdtOpenSubscribeBean[] newArray(int size) {
			return new IdolGdtOpenSubscribeBean[size];
		}
	};

	@Override
	public String toString() {
		return "IdolGdtOpenSubscribeBean{" +
				"gdt=" + gdt +
				", api=" + api +
				'}';
	}
}
