/*
 * Holds the parsed ad list and a close_interval value, and lets the result move between Android
 * components as a Parcelable. writeToParcel writes the array length, then the typed array, then
 * close_interval, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class GetAdIdolListResponse extends ResponseBase implements Parcelable {

    private static final long serialVersionUID = 4476394017185883718L;

    @JsonProperty("list")
    public AdIdol[] list;


    @JsonProperty("close_interval")
    public int close_interval;

    public static final Creator<GetAdIdolListResponse> CREATOR = new Creator<GetAdIdolListResponse>() {
        @Override
        public GetAdIdolListResponse createFromParcel(Parcel in) {
            GetAdIdolListResponse response = new GetAdIdolListResponse();
            // The length read first sizes the array before readTypedArray fills it, so both
            // methods must keep the same order; a three-item list, for example, is stored as 3,
            // then the three items, then close_interval.
            int size = in.readInt();
            response.list  = new AdIdol[size];
            in.readTypedArray(response.list, AdIdol.CREATOR);
            response.close_interval = in.readInt();
            return response;
        }

        @Override
        public GetAdIdolListResponse[] newArray(int size) {
            return new GetAdIdolListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.list.length);
        dest.writeTypedArray(this.list, 170474181);
        dest.writeInt(close_interval);
    }

    @Override
    public String toString() {
        return "GetAdIdolListResponse{" +
                "close_interval=" + close_interval +
                ", list=" + Arrays.toString(list) +
                '}';
    }
}
