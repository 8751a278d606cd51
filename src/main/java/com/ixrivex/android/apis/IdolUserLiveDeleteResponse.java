/*
 * Reply to the live delete call, holding the server's ok string. It is built from JSON through the
 * JsonCreator constructor, which maps the key ok. As a Parcelable it can be passed between Android
 * components.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolUserLiveDeleteResponse extends ResponseBase implements
		Parcelable {

	public String ok;
	/**
	 * The ok value the class pairs with a normal result, held as the string "1".
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	public IdolUserLiveDeleteResponse() {

	}

	@JsonCreator
	public IdolUserLiveDeleteResponse(@JsonProperty("ok") String ok) {
		this.ok = ok;
	}

	/**
	 * Writes only ok, and createFromParcel reads only ok back. Any field added later must be
	 * written here and read there in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<IdolUserLiveDeleteResponse> CREATOR = new Parcelable.Creator<IdolUserLiveDeleteResponse>() {

		@Override
		public IdolUserLiveDeleteResponse createFromParcel(Parcel source) {
			// Uses the empty constructor and sets ok directly, mirroring the single string written
			// by writeToParcel.
			IdolUserLiveDeleteResponse response = new IdolUserLiveDeleteResponse();
			response.ok = source.readString();
			return response;
		}

		@Override
		public IdolUserLiveDeleteResponse[] newArray(int size) {
			return new IdolUserLiveDeleteResponse[size];
		}

	};

}
