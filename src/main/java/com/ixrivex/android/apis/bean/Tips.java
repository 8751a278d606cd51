/*
 * Carries one title and content pair shown before account deletion. It is built either from a JSON
 * reply through the annotated constructor or rebuilt from a Parcel when passed between Android
 * components, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One title and text shown before deleting the account.
 */
public class Tips implements Parcelable {
    private String title;
    private String content;

    public Tips() {
    }

    @JsonCreator
    public Tips(@JsonProperty("title") String title,
            @JsonProperty("content") String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "Tips{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, then content. Either may be null; writeString records that, so readString
     * gives null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected Tips(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild Tips from a Parcel; newArray serves typed
     * arrays.
     */
    public static final Parcelable.Creator<Tips> CREATOR = new Parcelable.Creator<Tips>() {
        @Override
        public Tips createFromParcel(Parcel source) {
            return new Tips(source);
        }

        @Override
        public Tips[] newArray(int size) {
            return new Tips[size];
        }
    };
}
