/*
 * Pairs a title and a text as public fields. It is built from JSON by the annotated constructor or
 * from a Parcel by CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class RecommendNotificationItem implements Parcelable {
    public String title;
    public String text;

    /**
     * Used by CREATOR, which assigns the public fields after construction.
     */
    public RecommendNotificationItem() {

    }

    @JsonCreator
    public RecommendNotificationItem(@JsonProperty("title") String title, @JsonProperty("text") String text) {
        this.title = title;
        this.text = text;
    }

    public static final Creator<RecommendNotificationItem> CREATOR = new Creator<RecommendNotificationItem>() {
        @Override
        public RecommendNotificationItem createFromParcel(Parcel source) {
            // Unlike the other types here, unmarshalling goes through the no-argument constructor
            // and assigns the fields directly. It reads title and then text, exactly as
            // writeToParcel writes them.
            RecommendNotificationItem recommendNotificationItem =  new RecommendNotificationItem();
            recommendNotificationItem.title = source.readString();
            recommendNotificationItem.text = source.readString();
            return recommendNotificationItem;
        }

        @Override
        public RecommendNotificationItem[] newArray(int size) {
            return new RecommendNotificationItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
    }
}
