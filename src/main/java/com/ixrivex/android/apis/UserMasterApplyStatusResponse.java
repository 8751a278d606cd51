/*
 * Carries the integer status of a user's application, decoded by the @JsonCreator constructor from
 * the status property and passed between components as a Parcelable holding that one int. The
 * DAREN_APPLY_STATUS constants give the values a caller compares status against.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserMasterApplyStatusResponse extends ResponseBase implements Parcelable {

	private static final long serialVersionUID = 1638541733992715811L;
	
	/**
	 * 接口错误
	 */
	public static final int DAREN_APPLY_STATUS_ERROR = -17004;
	
	/**
	 * 未申请大人
	 */
	public static final int DAREN_APPLY_STATUS_OFF = -1;
	
	/**
	 * 已申请大人，但未审核
	 */
	public static final int DAREN_APPLY_STATUS_ON = 0;
	
	/**
	 * 已申请大人，并且通过
	 */
	public static final int DAREN_APPLY_STATUS_PASS = 1;
	
	/**
	 * 已申请大人，未通过
	 */
	public static final int DAREN_APPLY_STATUS_NOT_PASS = 2;
	
	/**
	 * Needed by CREATOR, which builds an empty instance and then reads status from the parcel.
	 * Until status is set it stays 0, which equals DAREN_APPLY_STATUS_ON.
	 */
	public UserMasterApplyStatusResponse(){
		
	}

	@JsonCreator
    public UserMasterApplyStatusResponse(@JsonProperty(value = "status") int status) {
        this.status = status;
    }
	
	public int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "UserMasterApplyStatusResponse [status=" + status + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes only status, and createFromParcel reads a single int back, so any field added
		// later must be written and read in the same order.
		dest.writeInt(status);
	}

	public static final Parcelable.Creator<UserMasterApplyStatusResponse> CREATOR = new Parcelable.Creator<UserMasterApplyStatusResponse>() {
		@Override
		public UserMasterApplyStatusResponse createFromParcel(Parcel source) {
			UserMasterApplyStatusResponse response = new UserMasterApplyStatusResponse();
			response.status = source.readInt();

			return response;
		}

		@Override
		public UserMasterApplyStatusResponse[] newArray(int size) {
			return new UserMasterApplyStatusResponse[size];
		}
	};
}
