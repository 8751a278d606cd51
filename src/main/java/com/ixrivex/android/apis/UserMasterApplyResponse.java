/*
 * Wraps the single ok string returned by the apply call. The @JsonCreator constructor lets the
 * JSON mapper build it from the ok property. The no-argument constructor serves CREATOR when
 * rebuilding from a Parcel, which carries only that one string.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserMasterApplyResponse extends ResponseBase implements Parcelable {


	private static final long serialVersionUID = -7625091035584831949L;
	
	/**
	 * The value of ok that a caller compares against, as in RESPONSE_CODE_NORMAL.equals(ok), to
	 * treat the response as normal; ok is a String, so the comparison is textual.
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";
	
	public UserMasterApplyResponse(){
		
	}

	@JsonCreator
    public UserMasterApplyResponse(@JsonProperty(value = "ok") String ok) {
        this.ok = ok;
    }
	
	private String ok;

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

	public static final Parcelable.Creator<UserMasterApplyResponse> CREATOR = new Parcelable.Creator<UserMasterApplyResponse>() {
		@Override
		public UserMasterApplyResponse createFromParcel(Parcel source) {
			UserMasterApplyResponse response = new UserMasterApplyResponse();
			response.ok = source.readString();

			return response;
		}

		@Override
		public UserMasterApplyResponse[] newArray(int size) {
			return new UserMasterApplyResponse[size];
		}
	};
}
