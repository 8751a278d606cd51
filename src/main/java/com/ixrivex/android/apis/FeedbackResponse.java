/*
 * Holds the ok string of a feedback reply and makes it Parcelable for passing between Android
 * components. It is built either by the JsonCreator constructor from property "ok" or by CREATOR,
 * which uses the no-argument constructor and then reads one string.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FeedbackResponse extends ResponseBase implements Parcelable {

    private static final long serialVersionUID = 1L;

    /**
     * Callers compare ok against this value; no method in this class uses it.
     */
    public static final String RESPONSE_CODE_NORMAL = "1";

    public static final Parcelable.Creator<FeedbackResponse> CREATOR = new Parcelable.Creator<FeedbackResponse>() {

        @Override
        public FeedbackResponse createFromParcel(Parcel source) {
            FeedbackResponse response = new FeedbackResponse();

            response.ok = source.readString();

            return response;
        }

        @Override
        public FeedbackResponse[] newArray(int size) {
            return new FeedbackResponse[size];
        }

    };

    private String ok;

    public FeedbackResponse() {
        super();
    }

    @JsonCreator
    public FeedbackResponse(@JsonProperty("ok") String ok) {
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
