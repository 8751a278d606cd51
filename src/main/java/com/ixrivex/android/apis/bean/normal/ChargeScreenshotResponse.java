/*
 * Holds the ok and _id strings of a charge screenshot reply. It can be built in two ways: through
 * the constructor marked as JSON creator, or rebuilt from a Parcel by CREATOR. Both paths fill the
 * same two fields.
 */
package com.ixrivex.android.apis.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Charge screenshot.
 */

public class ChargeScreenshotResponse extends ResponseBase implements Parcelable {
	private String ok;
	private String _id;


	public static final String RESPONSE_CODE_NORMAL = "1";

	/**
	 * CREATOR needs this empty constructor because it assigns the fields after construction.
	 */
	public ChargeScreenshotResponse() {

	}

	/**
	 * Each parameter is tagged with the JSON key it takes, ok and _id.
	 */
	@JsonCreator
	public ChargeScreenshotResponse(@JsonProperty("ok") String ok,@JsonProperty("_id") String _id) {
		this.ok = ok;
		this._id = _id;
	}

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * Writes ok then _id. createFromParcel reads in that same order, so changing only one side
	 * would swap the two values.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.ok);
		parcel.writeString(this._id);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ChargeScreenshotResponse> CREATOR = new Parcelable.Creator<ChargeScreenshotResponse>() {

		@Override
		public ChargeScreenshotResponse createFromParcel(Parcel in) {
			ChargeScreenshotResponse entity = new ChargeScreenshotResponse();
			entity.ok = in.readString();
			entity._id = in.readString();
			return entity;
		}

		@Override
		public ChargeScreenshotResponse[] newArray(int size) {
			return new  ChargeScreenshotResponse[size];
		}
	};
}
