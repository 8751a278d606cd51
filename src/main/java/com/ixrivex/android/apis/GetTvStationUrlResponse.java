/*
 * Holds the JSON reply that describes one TV station stream and carries it between Android
 * components as a Parcel. The @JsonCreator constructor fills each field from the JSON key of the
 * same name, except live, which is read from the key paylive. A Parcel stores no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the thirteen fields in exactly the same
 * order and with the same types. createFromParcel uses the no-argument constructor to build an
 * empty object and then assigns each field in turn.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetTvStationUrlResponse extends ResponseBase implements Parcelable {

    public static final int RESULT_OK = 1;

    private static final long serialVersionUID = 1L;
    public String tvid;
    public String url_page;
    public String url_source;
    public String title;
    public String logo;
    public String audio_translate_rtmp;
    public int room_allcount;
    public String transfer_url;
    public String transfer_logo;
    public String transfer_name;
    public int hd;
    public long time_review;
    /**
     * Filled from the JSON key paylive rather than live. A null value is written as a null marker
     * by writeParcelable and comes back as null from readParcelable.
     */
    public IdolLive live;

    /**
     * The order of these arguments has no effect on the Parcel layout; only each JsonProperty name
     * ties an argument to its JSON key.
     */
    @JsonCreator
    public GetTvStationUrlResponse(@JsonProperty("tvid") String tvid,
                                   @JsonProperty("url_page") String url_page,
                                   @JsonProperty("url_source") String url_source,
                                   @JsonProperty("title") String title,
                                   @JsonProperty("logo") String logo,
                                   @JsonProperty("audio_translate_rtmp") String audio_translate_rtmp,
                                   @JsonProperty("room_allcount") int room_allcount,
                                   @JsonProperty("transfer_url") String transfer_url,
                                   @JsonProperty("transfer_logo") String transfer_logo,
                                   @JsonProperty("transfer_name") String transfer_name,
                                   @JsonProperty("hd") int hd,
                                   @JsonProperty("time_review") long time_review,
                                   @JsonProperty("paylive") IdolLive live) {
        this.tvid = tvid;
        this.url_page = url_page;
        this.url_source = url_source;
        this.title = title;
        this.logo = logo;
        this.audio_translate_rtmp = audio_translate_rtmp;
        this.room_allcount = room_allcount;
        this.transfer_url = transfer_url;
        this.transfer_logo = transfer_logo;
        this.transfer_name = transfer_name;
        this.hd = hd;
        this.time_review = time_review;
        this.live = live;
    }

    /**
     * Leaves every field at its default (null, 0 or 0L); createFromParcel calls this before it
     * reads each field.
     */
    public GetTvStationUrlResponse() {
        super();
    }

    @Override
    public String toString() {
        return "GetTvStationUrlResponse{" +
                "tvid='" + tvid + '\'' +
                ", url_page='" + url_page + '\'' +
                ", url_source='" + url_source + '\'' +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", audio_translate_rtmp='" + audio_translate_rtmp + '\'' +
                ", room_allcount=" + room_allcount +
                ", transfer_url='" + transfer_url + '\'' +
                ", transfer_logo='" + transfer_logo + '\'' +
                ", transfer_name='" + transfer_name + '\'' +
                ", hd=" + hd +
                ", time_review=" + time_review +
                ", live=" + live +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is fixed: six strings, room_allcount, three strings, hd, time_review, then live.
     * Adding or moving a field here needs the same change in createFromParcel, or every later read
     * picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tvid);
        parcel.writeString(url_page);
        parcel.writeString(url_source);
        parcel.writeString(title);
        parcel.writeString(logo);
        parcel.writeString(audio_translate_rtmp);
        parcel.writeInt(room_allcount);
        parcel.writeString(transfer_url);
        parcel.writeString(transfer_logo);
        parcel.writeString(transfer_name);
        parcel.writeInt(hd);
        parcel.writeLong(time_review);
        // The second argument is passed through as the flags value to live's own writeToParcel.
        parcel.writeParcelable(live, 170040);
    }

    public static final Creator<GetTvStationUrlResponse> CREATOR = new Creator<GetTvStationUrlResponse>() {

        // Reads in the order writeToParcel wrote. For example, after the six leading readString
        // calls, the next readInt returns room_allcount, not transfer_url.
        @Override
        public GetTvStationUrlResponse createFromParcel(Parcel parcel) {
            GetTvStationUrlResponse response = new GetTvStationUrlResponse();
            response.tvid = parcel.readString();
            response.url_page = parcel.readString();
            response.url_source = parcel.readString();
            response.title = parcel.readString();
            response.logo = parcel.readString();
            response.audio_translate_rtmp = parcel.readString();
            response.room_allcount = parcel.readInt();
            response.transfer_url = parcel.readString();
            response.transfer_logo = parcel.readString();
            response.transfer_name = parcel.readString();
            response.hd = parcel.readInt();
            response.time_review = parcel.readLong();
            // IdolLive's class loader is passed so the nested object's CREATOR can be found when
            // it is unparcelled.
            response.live = parcel.readParcelable(IdolLive.class.getClassLoader());
            return response;
        }

        @Override
        public GetTvStationUrlResponse[] newArray(int i) {
            return new GetTvStationUrlResponse[i];
        }
    };
}
