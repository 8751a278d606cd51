/*
 * Stores the integers gdt and api, set by the annotated JSON constructor or directly. It writes
 * them to and reads them from a Parcel as two ints in a fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenShotMovePauseBean implements Parcelable{
	public int gdt;
	public int api;
	/**
	 * No-arg form used when unparcelling; both fields start at 0 until CREATOR fills them.
	 */
	public IdolGdtOpenShotMovePauseBean(){
		//Empty
	}
	
	@JsonCreator
	public IdolGdtOpenShotMovePauseBean(@JsonProperty("gdt") int gdt , @JsonProperty("api") int api){
		this.gdt = gdt;
		this.api = api;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Layout is exactly two ints, gdt then api. Any field added later must be appended here
		// and in createFromParcel at the same position.
		dest.writeInt(gdt);
		dest.writeInt(api);
	}
	
	public static final Creator<IdolGdtOpenShotMovePauseBean> CREATOR = new Creator<IdolGdtOpenShotMovePauseBean>() {
		@Override
		public IdolGdtOpenShotMovePauseBean createFromParcel(Parcel parcel) {
			IdolGdtOpenShotMovePauseBean item = new IdolGdtOpenShotMovePauseBean();
			item.gdt = parcel.readInt();
			item.api = parcel.readInt();
			return item;
		}

		@Override
		public IdolGdtOpenShotMovePauseBean[] newArray(int size) {
			return new IdolGdtOpenShotMovePauseBean[size];
		}
	};

	@Override
	public String toString() {
		return "IdolGdtOpenShotMovePauseBean{" +
				"gdt=" + gdt +
				", api=" + api +
				'}';
	}
}
