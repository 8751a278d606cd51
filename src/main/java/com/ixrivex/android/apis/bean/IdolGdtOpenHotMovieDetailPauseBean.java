/*
 * Holds two integer values, gdt and api, filled either from JSON through the annotated constructor
 * or field by field. It moves between Android components as a Parcelable, so writeToParcel and
 * CREATOR must handle the fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenHotMovieDetailPauseBean implements Parcelable{
	public int gdt;
	public int api;
	/**
	 * Leaves both fields at 0. CREATOR uses this constructor and then assigns each field from the
	 * parcel.
	 */
	public IdolGdtOpenHotMovieDetailPauseBean(){
		//Empty
	}
	
	@JsonCreator
	public IdolGdtOpenHotMovieDetailPauseBean(@JsonProperty("gdt") int gdt , @JsonProperty("api") int api){
		this.gdt = gdt;
		this.api = api;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// gdt is written before api, and createFromParcel reads them back in that same order.
		dest.writeInt(gdt);
		dest.writeInt(api);
	}
	
	public static final Creator<IdolGdtOpenHotMovieDetailPauseBean> CREATOR = new Creator<IdolGdtOpenHotMovieDetailPauseBean>() {
		@Override
		public IdolGdtOpenHotMovieDetailPauseBean createFromParcel(Parcel parcel) {
			IdolGdtOpenHotMovieDetailPauseBean item = new IdolGdtOpenHotMovieDetailPauseBean();
			item.gdt = parcel.readInt();
			item.api = parcel.readInt();
			return item;
		}

		@Override
		public IdolGdtOpenHotMovieDetailPauseBean[] newArray(int size) {
			return new IdolGdtOpenHotMovieDetailPauseBean[size];
		}
	};

	@Override
	public String toString() {
		return "IdolGdtOpenHotMovieDetailPauseBean{" +
				"gdt=" + gdt +
				", api=" + api +
				'}';
	}
}
