/*
 * Holds the reply to adding a saved item; its only field, ok, is "1" (RESPONSE_CODE_NORMAL) on
 * success. The annotated constructor fills it from the "ok" JSON property. It travels between
 * components as a Parcelable made of that one string, and toString() prints it as
 * "UserEnshrineAddResponse [ok=...]" for logging.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 返回值ok的值为1判定成功
*/
public class UserEnshrineAddResponse extends ResponseBase implements Parcelable {
    private static final long serialVersionUID = -9151909621338551100L;
    public static final String RESPONSE_CODE_NORMAL = "1";
        /**
         * 添加收藏都返回json格式{ok:1},ok为1表示添加成功
         * */
	public String ok;

	@Override
	public int describeContents() {
		return 0;
	}

	public UserEnshrineAddResponse() {
        super();
    }

    @JsonCreator
    public UserEnshrineAddResponse(@JsonProperty("ok") String ok) {
        super();
        this.ok = ok;
    }

    @Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

	/**
	 * Builds through the no-argument constructor and reads the single string written by
	 * writeToParcel, so a null ok comes back as null.
	 */
	public static final Parcelable.Creator<UserEnshrineAddResponse> CREATOR = new Creator<UserEnshrineAddResponse>() {
		@Override
		public UserEnshrineAddResponse createFromParcel(Parcel source) {
			UserEnshrineAddResponse response = new UserEnshrineAddResponse();
			response.ok = source.readString();
			return response;
		}

		@Override
		public UserEnshrineAddResponse[] newArray(int size) {
			return new UserEnshrineAddResponse[size];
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
		return "UserEnshrineAddResponse [ok=" + ok + "]";
	}


}
