/*
 * Holds the two string values `ok` and `_id` from a pendant-set reply. They can be filled from
 * JSON through the annotated two-argument constructor, or restored from a Parcel through CREATOR.
 * writeToParcel writes `ok` then `_id`, and createFromParcel reads them back in that same order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserInfoPendantsetResponse extends ResponseBase implements Parcelable {
    public final static String RESPONSE_CODE_NORMAL = "1";
    /**
     * Rebuilds an instance with the no-argument constructor and sets the private fields directly.
     * A Parcel holds no field names, so the two readString calls must stay in the order
     * writeToParcel used. Swapping them would silently exchange `ok` and `_id`.
     */
    public static final Creator<GetUserInfoPendantsetResponse> CREATOR = new Creator<GetUserInfoPendantsetResponse>() {
        @Override
        public GetUserInfoPendantsetResponse createFromParcel(Parcel in) {
            GetUserInfoPendantsetResponse getUserInfoPendantsetResponse = new GetUserInfoPendantsetResponse();
            getUserInfoPendantsetResponse.ok = in.readString();
            getUserInfoPendantsetResponse._id = in.readString();
            return getUserInfoPendantsetResponse;
        }

        @Override
        public GetUserInfoPendantsetResponse[] newArray(int size) {
            return new GetUserInfoPendantsetResponse[size];
        }
    };
    private String ok;
    private String _id;

    /**
     * Leaves both fields null until CREATOR or a setter fills them.
     */
    public GetUserInfoPendantsetResponse() {
    }

    @JsonCreator
    public GetUserInfoPendantsetResponse(
            @JsonProperty ("ok") String ok,
            @JsonProperty ("_id") String _id) {
        this.ok = ok;
        this._id = _id;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout that createFromParcel depends on. A null string is written as
        // null and read back as null.
        dest.writeString(ok);
        dest.writeString(_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
