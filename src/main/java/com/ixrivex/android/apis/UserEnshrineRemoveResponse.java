/*
 * Holds the reply to removing a saved item as one string, ok, which is "1" (RESPONSE_CODE_NORMAL)
 * on success, as in the sample reply above the class. It is filled from the "ok" JSON property. It
 * is passed between components as a one-string Parcelable, and toString() describes it for
 * logging.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/** * { "obj": { "ok": 1 } } */
public class UserEnshrineRemoveResponse extends ResponseBase implements Parcelable {

	private static final long serialVersionUID = -2326909593386577910L;
	public static final String RESPONSE_CODE_NORMAL = "1";
	public String ok;

	@Override
	public int describeContents() {
		return 0;
	}

	public UserEnshrineRemoveResponse() {
		super();
	}

	@JsonCreator
	public UserEnshrineRemoveResponse(@JsonProperty("ok") String ok) {
		super();
		this.ok = ok;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

	/**
	 * Reads back the one string that writeToParcel wrote. A new field would have to be written and
	 * read in matching order.
	 */
	public static final Parcelable.Creator<UserEnshrineRemoveResponse> CREATOR = new Creator<UserEnshrineRemoveResponse>() {
		@Override
		public UserEnshrineRemoveResponse createFromParcel(Parcel source) {
			UserEnshrineRemoveResponse response = new UserEnshrineRemoveResponse();
			response.ok = source.readString();
			return response;
		}

		@Override
		public UserEnshrineRemoveResponse[] newArray(int size) {
			return new UserEnshrineRemoveResponse[size];
		}
	};

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	@Override
	public String toString() {
		return "UserEnshrineRemoveResponse [ok=" + ok + "]";
	}

}
