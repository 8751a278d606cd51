/*
 * Wraps a status int around a nested IdolShureData, bound from JSON by key and parcelled as the
 * int followed by the nested object. The Parcel constructor reads status first and the nested
 * value second, matching writeToParcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolShureDataResponse extends ResponseBase implements Parcelable{

	private static final long serialVersionUID = 1L;
	private int status;
	private IdolShureData data;

	public IdolShureDataResponse() {
		super();
	}

	@JsonCreator
	public IdolShureDataResponse(@JsonProperty("status")int status,
			@JsonProperty("data")IdolShureData data) {
		super();
		this.status = status;
		this.data = data;
	}

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public IdolShureData getData() {
		return data;
	}
	public void setData(IdolShureData data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "IdolShureDataResponse{" +
				"status=" + status +
				", data=" + data +
				'}';
	}

	public static final Parcelable.Creator<IdolShureDataResponse> CREATOR
			= new Parcelable.Creator<IdolShureDataResponse>() {
		public IdolShureDataResponse createFromParcel(Parcel in) {
			return new IdolShureDataResponse(in);
		}

		public IdolShureDataResponse[] newArray(int size) {
			return new IdolShureDataResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(status);
		// writeParcelable records the object's class name before its fields, and a null data is
		// written as a null marker.
		dest.writeParcelable(data, flags);
	}

	protected IdolShureDataResponse(Parcel in) {
		this.status = in.readInt();
		// The class loader lets Parcel resolve the recorded class name back to IdolShureData; a
		// null marker reads back as null.
		this.data = in.readParcelable(IdolShureData.class.getClassLoader());
	}

}
