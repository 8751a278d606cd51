/*
 * Reply to the attitude call, holding the server's ok string. It is built from JSON through the
 * JsonCreator constructor, which maps the key ok. It implements Parcelable, writing and reading
 * that one field.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolsocialDetailAttitudeResponse extends ResponseBase implements Parcelable{

	private static final long serialVersionUID = 17747L;
	/**
	 * The ok value the class pairs with a normal result, held as the string "1".
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";
	private String ok;

	public String getOk()
	{
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	public IdolsocialDetailAttitudeResponse() {

	}
	@JsonCreator
	public IdolsocialDetailAttitudeResponse(
			@JsonProperty("ok") String ok) {
		this.ok = ok;
	}

	/**
	 * Writes only ok, matching the single readString in createFromParcel. Both sides must change
	 * together if a field is added, or the values will be read out of order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<IdolsocialDetailAttitudeResponse> CREATOR = new Parcelable.Creator<IdolsocialDetailAttitudeResponse>() {

		@Override
		public IdolsocialDetailAttitudeResponse createFromParcel(
				Parcel source) {
			IdolsocialDetailAttitudeResponse response = new IdolsocialDetailAttitudeResponse();
			response.ok = source.readString();
			return response;
		}

		@Override
		public IdolsocialDetailAttitudeResponse[] newArray(int size) {
			return new IdolsocialDetailAttitudeResponse[size];
		}

	};

}
