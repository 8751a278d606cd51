/*
 * Carries a book's title, cover image url and web url, built from JSON through the annotated
 * constructor or moved between Android components as a Parcelable. The three strings are stored as
 * given, so any of them can be null.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One book of the found tab: title, cover and link.
 */
public class MainFoundBookItem implements Parcelable {
    private String title;
    private String image_url;
    private String web_url;

    public MainFoundBookItem() {
    }

    /**
     * Each parameter carries, in JsonProperty, the JSON key it stands for, spelled with
     * underscores as the fields are.
     */
    @JsonCreator
    public MainFoundBookItem(@JsonProperty("title") String title,
            @JsonProperty("image_url") String image_url,
            @JsonProperty("web_url") String web_url) {
        this.title = title;
        this.image_url = image_url;
        this.web_url = web_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    @Override
    public String toString() {
        // Wraps every value in single quotes, so a missing cover prints image_url='null'.
        return "MainFoundBookItem{" +
                "title='" + title + '\'' +
                ", image_url='" + image_url + '\'' +
                ", web_url='" + web_url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as title, image_url, web_url; the Parcel constructor must read in the same
        // order, since all three are strings and a swap would not fail but would only mix the
        // values.
        dest.writeString(this.title);
        dest.writeString(this.image_url);
        dest.writeString(this.web_url);
    }

    protected MainFoundBookItem(Parcel in) {
        this.title = in.readString();
        this.image_url = in.readString();
        this.web_url = in.readString();
    }

    public static final Parcelable.Creator<MainFoundBookItem> CREATOR = new Parcelable.Creator<MainFoundBookItem>() {
        @Override
        public MainFoundBookItem createFromParcel(Parcel source) {
            return new MainFoundBookItem(source);
        }

        @Override
        public MainFoundBookItem[] newArray(int size) {
            return new MainFoundBookItem[size];
        }
    };
}
