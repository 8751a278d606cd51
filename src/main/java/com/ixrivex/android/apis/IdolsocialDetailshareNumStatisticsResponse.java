/*
 * Result of the share-count call, holding only an ok status. ok is set through the JsonCreator
 * constructor from the JSON key ok and kept private behind getOk/setOk. Parcelling writes that one
 * string, and CREATOR reads it back into an instance made with the no-argument constructor.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 分享次数统计接口
 */
public class IdolsocialDetailshareNumStatisticsResponse extends ResponseBase implements Parcelable {

    /**
     * The ok value that signals a normal result; calling equals on this constant keeps a null ok
     * from throwing.
     */
    public static final String RESPONSE_CODE_NORMAL = "1";

    private static final long serialVersionUID = 17747l;

    /**
     * Has no field-level JsonProperty; decoding sets it only through the annotated constructor.
     */
    private String ok;

    @JsonCreator
    public IdolsocialDetailshareNumStatisticsResponse(
            @JsonProperty("ok") String ok) {
        this.ok = ok;
    }

    public IdolsocialDetailshareNumStatisticsResponse() {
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
        // The parcel layout is a single string, matched by the single readString in
        // createFromParcel.
        dest.writeString(this.ok);
    }

    public static final Parcelable.Creator<IdolsocialDetailshareNumStatisticsResponse> CREATOR = new Parcelable.Creator<IdolsocialDetailshareNumStatisticsResponse>() {

        @Override
        public IdolsocialDetailshareNumStatisticsResponse createFromParcel(
                Parcel source) {
            // Made with the no-argument constructor, then the private field is filled directly,
            // which is allowed from this nested class.
            IdolsocialDetailshareNumStatisticsResponse obj = new IdolsocialDetailshareNumStatisticsResponse();
            obj.ok = source.readString();
            return obj;
        }

        @Override
        public IdolsocialDetailshareNumStatisticsResponse[] newArray(
                int size) {
            return new IdolsocialDetailshareNumStatisticsResponse[size];
        }
    };

}
