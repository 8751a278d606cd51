/*
 * Holds the result of an unbind call as one string, ok, which is "1" (RESPONSE_CODE_NORMAL) on
 * success. The JSON constructor fills it from the "ok" property. The Parcelable methods write and
 * read only that string, so the response can be passed between Android components.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UnBindOpenResponse extends ResponseBase implements Parcelable {
    private static final long serialVersionUID = 1L;
    /**
     * Compare it with equals against getOk(). A null ok, as left by the no-argument constructor,
     * never matches.
     */
    public static final String RESPONSE_CODE_NORMAL = "1";
    /**
     * 解绑后返回的ok　为1　判定解绑成功
     */
    private String ok;

    public UnBindOpenResponse() {
        super();
    }

    @JsonCreator
    public UnBindOpenResponse(@JsonProperty("ok") String ok) {
        super();
        this.ok = ok;
    }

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

    /**
     * Builds through the no-argument constructor, then reads the one string that writeToParcel
     * wrote. A null that was written reads back as null.
     */
    public static final Parcelable.Creator<UnBindOpenResponse> CREATOR = new Creator<UnBindOpenResponse>() {
        @Override
        public UnBindOpenResponse createFromParcel(Parcel source) {
            UnBindOpenResponse response = new UnBindOpenResponse();
            response.ok = source.readString();
            return response;
        }

        @Override
        public UnBindOpenResponse[] newArray(int size) {
            return new UnBindOpenResponse[size];
        }
    };
}
