/*
 * Holds one province or city of the location picker as a shown name and a value. It is filled from
 * JSON by the annotated constructor or copied through a Parcel. Both writeToParcel and the Parcel
 * constructor handle name before value, and changing the order on one side only would swap the two
 * strings on read.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One place (province or city) of the location picker: its shown name and its value.
 */
public class UserLocation implements Parcelable {
    private String name;
    private String value;

    public UserLocation() {
    }

    @JsonCreator
    public UserLocation(@JsonProperty("name") String name,
            @JsonProperty("value") String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "UserLocation{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags plays no part, because both fields are plain strings with nothing nested.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected UserLocation(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * Android's Parcel machinery requires this field; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<UserLocation> CREATOR = new Parcelable.Creator<UserLocation>() {
        @Override
        public UserLocation createFromParcel(Parcel source) {
            return new UserLocation(source);
        }

        @Override
        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };
}
