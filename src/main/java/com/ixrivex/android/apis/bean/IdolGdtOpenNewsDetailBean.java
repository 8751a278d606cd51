/*
 * Wraps the integers gdt and api, built from JSON or field by field, and parcels them as two
 * consecutive ints so they can be passed in Intents or Bundles.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenNewsDetailBean implements Parcelable{
	public int gdt;
	public int api;
	public IdolGdtOpenNewsDetailBean(){
		//Empty
	}
	
	@JsonCreator
	public IdolGdtOpenNewsDetailBean(@JsonProperty("gdt") int gdt , @JsonProperty("api") int api){
		this.gdt = gdt;
		this.api = api;
	}

	@Override
	public int describeContents() {
		// Only plain ints are written, with no file descriptors, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(gdt);
		dest.writeInt(api);
	}
	
	/**
	 * The Parcel framework looks this field up by name. It must stay public static final and named
	 * CREATOR, or unparcelling this type fails.
	 */
	public static final Creator<IdolGdtOpenNewsDetailBean> CREATOR = new Creator<IdolGdtOpenNewsDetailBean>() {
		@Override
		public IdolGdtOpenNewsDetailBean createFromParcel(Parcel parcel) {
			IdolGdtOpenNewsDetailBean item = new IdolGdtOpenNewsDetailBean();
			// The reads must stay in the same order as writeToParcel, gdt first. Swapping them
			// would silently exchange the two values.
			item.gdt = parcel.readInt();
			item.api = parcel.readInt();
			return item;
		}

		@Override
		public IdolGdtOpenNewsDetailBean[] newArray(int size) {
			return new IdolGdtOpenNewsDetailBean[size];
		}
	};

	@Override
	public String toString() {
		return "IdolGdtOpenNewsDetailBean{" +
				"gdt=" + gdt +
				", api=" + api +
				'}';
	}
}
