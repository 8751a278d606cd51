/*
 * Reply to the light-wall delete call. It holds one ok string, bound through the @JsonProperty on
 * the private field, and can be passed between components as a Parcelable.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarLightWallDeleteResponse extends ResponseBase implements Parcelable {
	
	private static final long serialVersionUID = 1L;

	@JsonProperty("ok")
	private String ok;	//"ok":1
	
	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	/**
	 * Creates an instance with the implicit no-argument constructor and fills ok from the one
	 * string that writeToParcel writes, so the reader and the writer must keep the same order.
	 */
	public static final Parcelable.Creator<StarLightWallDeleteResponse> CREATOR = new Parcelable.Creator<StarLightWallDeleteResponse>() {

		@Override
		public StarLightWallDeleteResponse createFromParcel(Parcel source) {
			StarLightWallDeleteResponse starLightWallDeleteResponse = new StarLightWallDeleteResponse();
			starLightWallDeleteResponse.ok = source.readString();
			return starLightWallDeleteResponse;
		}

		@Override
		public StarLightWallDeleteResponse[] newArray(int size) {
			return new StarLightWallDeleteResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

}
