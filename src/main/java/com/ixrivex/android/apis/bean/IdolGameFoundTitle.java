/*
 * Holds a title entry of four strings (id, img, link, title), filled from JSON by the @JsonCreator
 * constructor or by the setters, and carried through Parcels as the game field of IdolGameFound.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGameFoundTitle implements Parcelable {

    private String id;
    private String img;
    private String link;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves all four strings null. CREATOR builds on it and then assigns each field from the
     * parcel.
     */
    public IdolGameFoundTitle() {
    }

    @JsonCreator
    public IdolGameFoundTitle(@JsonProperty(value = "id") String id, @JsonProperty(value = "img") String img,
                              @JsonProperty(value = "link") String link,
                              @JsonProperty(value = "title") String title) {
        this.id = id;
        this.img = img;
        this.link = link;
        this.title = title;
    }

    @Override
    public String toString() {

        // Each value is wrapped in single quotes, so a null field shows as 'null'.
        return "IdolGameFoundTitle{" +
                "id='" + id + '\'' +
                ", img='" + img + '\'' +
                ", link='" + link + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order that CREATOR reads back the same way. Changing the
     * order on one side alone would swap values between fields. A null string makes the trip and
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.link);
        dest.writeString(this.title);
    }

    /**
     * Reads into the private fields directly, without the setters, in the order writeToParcel
     * used.
     */
    public static final Creator<IdolGameFoundTitle> CREATOR = new Creator<IdolGameFoundTitle>() {
        @Override
        public IdolGameFoundTitle createFromParcel(Parcel source) {
            IdolGameFoundTitle bean = new IdolGameFoundTitle();
            bean.id = source.readString();
            bean.img = source.readString();
            bean.link = source.readString();
            bean.title = source.readString();
            return bean;
        }

        @Override
        public IdolGameFoundTitle[] newArray(int size) {
            return new IdolGameFoundTitle[size];
        }
    };
}
