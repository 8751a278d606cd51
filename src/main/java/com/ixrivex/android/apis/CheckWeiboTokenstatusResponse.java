/*
 * Holds a single string result, ok, from a server reply and lets it travel between Android
 * components as a Parcelable. An instance comes either from the constructor marked JsonCreator,
 * which takes the value of property "ok", or from CREATOR. CREATOR rebuilds one through the
 * no-argument constructor and then reads back the one string that writeToParcel wrote.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class CheckWeiboTokenstatusResponse extends ResponseBase implements Parcelable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Constant for callers to compare getOk() against; no method in this class uses it.
     */
    public static final String RESPONSE_CODE_NORMAL = "1";

    public static final Parcelable.Creator<CheckWeiboTokenstatusResponse> CREATOR =
            new Parcelable.Creator<CheckWeiboTokenstatusResponse>() {

                @Override
                public CheckWeiboTokenstatusResponse createFromParcel(Parcel source) {
                    CheckWeiboTokenstatusResponse response = new CheckWeiboTokenstatusResponse();
                    // Reads exactly one string to match the single writeString in writeToParcel,
                    // so a new field needs a write and a read in the same order on both sides.
                    response.ok = source.readString();
                    return response;
                }

                @Override
                public CheckWeiboTokenstatusResponse[] newArray(int size) {
                    return new CheckWeiboTokenstatusResponse[size];
                }

            };

    private String ok;

    public CheckWeiboTokenstatusResponse()
    {
        super();
    }


    @JsonCreator
    public CheckWeiboTokenstatusResponse(@JsonProperty("ok") String ok)
    {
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ok);
    }

    @Override
    public int describeContents() {
        return 0;
    }



}
