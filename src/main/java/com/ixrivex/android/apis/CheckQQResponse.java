/*
 * Holds the "ok" string from the checkqquid reply and makes it Parcelable. JSON parsing goes
 * through the annotated constructor. writeToParcel and CREATOR move only that single field,
 * written and read in the same order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class CheckQQResponse extends ResponseBase implements Parcelable {

    public final static String RESPONSE_CODE_NORMAL = "1";

    private static final long serialVersionUID = 1L;
    private String ok;

    public CheckQQResponse() {

    }

    @JsonCreator
    public CheckQQResponse(@JsonProperty("ok")String ok) {
        this.ok = ok;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one written string must match the one readString in createFromParcel, so a new
        // field has to be added to both.
        dest.writeString(this.ok);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckQQResponse> CREATOR = new Creator<CheckQQResponse>() {
        public CheckQQResponse createFromParcel(Parcel source) {
            CheckQQResponse checkqqResponse =new CheckQQResponse();
            checkqqResponse.ok=source.readString();
            return checkqqResponse;
        }

        public CheckQQResponse[] newArray(int size) {
            return new CheckQQResponse[size];
        }
    };
}
