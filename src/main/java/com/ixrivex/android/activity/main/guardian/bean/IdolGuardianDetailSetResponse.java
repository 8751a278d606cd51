/*
 * Result of a guardian detail update, parsed from a single ok integer and able to travel through a
 * Parcel. Only ok is parcelled, so anything held by the ResponseBase part is not restored on the
 * receiving side. The protected Parcel constructor reads back the one int that writeToParcel
 * wrote.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGuardianDetailSetResponse extends ResponseBase implements Parcelable {

	private static final long serialVersionUID = 8080305717881637627L;

	public int ok;

	/**
	 * For callers that fill ok later through setOk; until then ok stays 0.
	 */
	public IdolGuardianDetailSetResponse() {

	}

	@JsonCreator
	public IdolGuardianDetailSetResponse(@JsonProperty("ok") int ok) {
		this.ok = ok;
	}

	public int getOk() {
		return ok;
	}

	public void setOk(int ok) {
		this.ok = ok;
	}

	@Override
	public String toString() {
		return
				"IdolGuardianDetailSetResponse{" +
						"ok=" + ok +
						'}';
	}

	public static final Parcelable.Creator<IdolGuardianDetailSetResponse> CREATOR = new Parcelable.Creator<IdolGuardianDetailSetResponse>() {
		public IdolGuardianDetailSetResponse createFromParcel(Parcel source) {
			return new IdolGuardianDetailSetResponse(source);
		}

		public IdolGuardianDetailSetResponse[] newArray(int size) {
			return new IdolGuardianDetailSetResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ok);
	}

	/**
	 * Reads exactly one int, matching writeToParcel, while the superclass is built through its
	 * no-argument constructor.
	 */
	protected IdolGuardianDetailSetResponse(Parcel in) {
		this.ok = in.readInt();
	}
}
