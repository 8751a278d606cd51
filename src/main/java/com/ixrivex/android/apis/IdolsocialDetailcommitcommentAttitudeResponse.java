/*
 * Result of a like or dislike on a comment, holding only an ok status string. A JsonCreator
 * constructor takes ok from the JSON key, and the field is private and read through getOk(). As a
 * Parcelable it writes just ok, and CREATOR rebuilds an instance through the no-argument
 * constructor.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 说说评论 点赞或踩
 */
public class IdolsocialDetailcommitcommentAttitudeResponse extends ResponseBase implements Parcelable {

    /**
     * The ok value treated as normal. Compare with RESPONSE_CODE_NORMAL.equals(getOk()) so that a
     * null ok counts as not normal instead of throwing.
     */
    public static final String RESPONSE_CODE_NORMAL = "1";

    private static final long serialVersionUID = 17747l;

    /**
     * Private and without a JsonProperty annotation on the field, so JSON reaches it only through
     * the annotated constructor below.
     */
    private String ok;

    /**
     * Marked as the decoding entry point; the JSON value under key ok is passed in as the
     * argument.
     */
    @JsonCreator
    public IdolsocialDetailcommitcommentAttitudeResponse(
            @JsonProperty("ok") String ok) {
        this.ok = ok;
    }

    /**
     * Used by CREATOR, which sets ok right after construction.
     */
    public IdolsocialDetailcommitcommentAttitudeResponse() {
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
        // Only ok is written, so createFromParcel must read exactly one string.
        dest.writeString(this.ok);
    }

    public static final Parcelable.Creator<IdolsocialDetailcommitcommentAttitudeResponse> CREATOR = new Parcelable.Creator<IdolsocialDetailcommitcommentAttitudeResponse>() {

        @Override
        public IdolsocialDetailcommitcommentAttitudeResponse createFromParcel(
                Parcel source) {
            // The nested Creator can assign the private ok directly because it lives inside this
            // class.
            IdolsocialDetailcommitcommentAttitudeResponse obj = new IdolsocialDetailcommitcommentAttitudeResponse();
            obj.ok = source.readString();
            return obj;
        }

        @Override
        public IdolsocialDetailcommitcommentAttitudeResponse[] newArray(
                int size) {
            return new IdolsocialDetailcommitcommentAttitudeResponse[size];
        }
    };

}
