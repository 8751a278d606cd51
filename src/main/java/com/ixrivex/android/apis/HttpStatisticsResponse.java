/*
 * Response that holds a single ok string from the report call and can be filled either from JSON
 * or from an Android Parcel. The JsonCreator constructor binds the ok key. writeToParcel and
 * CREATOR move that same one field, so any field added later has to go into both of them, in the
 * same position.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HttpStatisticsResponse
    extends ResponseBase
    implements Parcelable
{
    private static final long serialVersionUID = 17747L;

    public static final String RESPONSE_CODE_NORMAL = "1";

    private String ok;

    /**
     * No-argument constructor, used by CREATOR, which sets ok directly after it is built.
     */
    public HttpStatisticsResponse()
    {
    }

    @JsonCreator
    public HttpStatisticsResponse(@JsonProperty("ok") String ok)
    {
        this.ok = ok;
    }

    public String getOk()
    {
        return ok;
    }

    public void setOk(String ok)
    {
        this.ok = ok;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(ok);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Rebuilds an instance from a Parcel by reading ok back in the position where writeToParcel
     * wrote it.
     */
    public static final Parcelable.Creator<HttpStatisticsResponse> CREATOR = new Parcelable.Creator<HttpStatisticsResponse>() {
        public HttpStatisticsResponse createFromParcel(Parcel source)
        {
            HttpStatisticsResponse user = new HttpStatisticsResponse();
            user.ok = source.readString();
            return user;
        }

        public HttpStatisticsResponse[] newArray(int size)
        {
            return new HttpStatisticsResponse[size];
        }
    };

}
