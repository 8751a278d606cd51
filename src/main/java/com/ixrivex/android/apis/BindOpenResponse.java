/*
 * Holds the single "ok" string returned by the bindopen call and lets it cross Android component
 * boundaries as a Parcelable. The JSON creator constructor fills ok during parsing. writeToParcel
 * and CREATOR write and read that one field in matching order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class BindOpenResponse extends ResponseBase implements Parcelable {

public final static String RESPONSE_CODE_NORMAL = "1";

    private static final long serialVersionUID = 10074L;
    private String ok;

    public BindOpenResponse() {

    }

    @JsonCreator
    public BindOpenResponse(@JsonProperty("ok")String ok) {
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
        // Only ok is written, and createFromParcel reads exactly one string back, so a new field
        // must be added to both sides in the same order.
        dest.writeString(this.ok);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BindOpenResponse> CREATOR = new Creator<BindOpenResponse>() {
        public BindOpenResponse createFromParcel(Parcel source) {
            // Uses the no-argument constructor and then sets ok directly, bypassing the JSON
            // creator.
            BindOpenResponse bindOpenResponse =new BindOpenResponse();
            bindOpenResponse.ok=source.readString();
            return bindOpenResponse;
        }

        public BindOpenResponse[] newArray(int size) {
            return new BindOpenResponse[size];
        }
    };
}
