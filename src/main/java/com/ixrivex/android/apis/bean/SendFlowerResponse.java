/*
 * Holds the result fields of a response: an ok string, an id, an error code with its description,
 * and a vote_star string. It can be built from JSON through the annotated constructor, empty
 * through the no-argument one, or from a Parcel through CREATOR. writeToParcel and the protected
 * Parcel constructor agree on the order string, string, int, string, string, and both must change
 * together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SendFlowerResponse extends ResponseBase implements Parcelable {
    /**
     * Declared as a String because ok is a String, so any comparison against it needs equals
     * rather than ==.
     */
    public static final String RESPONSE_CODE_NORMAL="1";

    private String ok;
    private String _id;
    private int error_code;
    private String error_description;
    private String vote_star;

    /**
     * Needed because the explicit constructors remove the implicit default. The strings stay null
     * and error_code stays 0.
     */
    public SendFlowerResponse() {

    }

    @JsonCreator
    public SendFlowerResponse(@JsonProperty("ok") String ok,
                              @JsonProperty("_id") String _id,
                              @JsonProperty("error_code") int error_code,
                              @JsonProperty("error_description") String error_description,
                              @JsonProperty("vote_star") String vote_star) {
        this.ok = ok;
        this._id = _id;
        this.error_code = error_code;
        this.error_description = error_description;
        this.vote_star = vote_star;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public String getVote_star() {
        return vote_star;
    }

    public void setVote_star(String vote_star) {
        this.vote_star = vote_star;
    }

    /**
     * Strings are quoted and error_code is not. A response with ok "1" and error_code 0 prints
     * ok='1' and error_code=0.
     */
    @Override
    public String toString() {
        return "SendFlowerResponse{" +
                "ok='" + ok + '\'' +
                ", _id='" + _id + '\'' +
                ", error_code=" + error_code +
                ", error_description='" + error_description + '\'' +
                ", vote_star='" + vote_star + '\'' +
                '}';
    }


    public static final Parcelable.Creator<SendFlowerResponse> CREATOR = new Parcelable.Creator<SendFlowerResponse>() {
        @Override
        public SendFlowerResponse createFromParcel(Parcel source) {
            return new SendFlowerResponse(source);
        }

        @Override
        public SendFlowerResponse[] newArray(int size) {
            return new SendFlowerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ok);
        dest.writeString(this._id);
        dest.writeInt(this.error_code);
        dest.writeString(this.error_description);
        dest.writeString(this.vote_star);
    }

    /**
     * Reads in writeToParcel's order. error_code is the only int and sits third in the stream, so
     * adding a field before it on one side alone would shift it onto a string slot.
     */
    protected SendFlowerResponse(Parcel in) {
        this.ok = in.readString();
        this._id = in.readString();
        this.error_code = in.readInt();
        this.error_description = in.readString();
        this.vote_star = in.readString();
    }
}
