/*
 * Carries three strings, qzid, messageid and title, filled from JSON by the annotated constructor
 * or copied through a Parcel, with no logic beyond field access.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziMessageNotificationItem implements Parcelable {
    private String qzid;
    private String messageid;
    private String title;
    public QuanziMessageNotificationItem() {
    }

    @JsonCreator
    public QuanziMessageNotificationItem(
            @JsonProperty("qzid") String qzid,
            @JsonProperty("messageid") String messageid,
            @JsonProperty("title") String title) {
        this.qzid = qzid;
        this.messageid = messageid;
        this.title = title;
    }
    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }
    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes qzid, messageid and title in that order, and createFromParcel reads them in the same
     * order. Null strings survive the trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qzid);
        dest.writeString(messageid);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<QuanziMessageNotificationItem> CREATOR = new Parcelable.Creator<QuanziMessageNotificationItem>() {

        @Override
        public QuanziMessageNotificationItem createFromParcel(Parcel in) {
            // Fields are set directly on a fresh instance. Since all three are strings, swapping
            // two reads would exchange the values silently instead of failing.
            QuanziMessageNotificationItem ben = new QuanziMessageNotificationItem();
            ben.qzid = in.readString();
            ben.messageid = in.readString();
            ben.title = in.readString();
            return ben;
        }

        @Override
        public QuanziMessageNotificationItem[] newArray(int size) {
            return new QuanziMessageNotificationItem[size];
        }
    };
}
