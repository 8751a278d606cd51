/*
 * Carries a club name plus an itemType for choosing a list row layout, created from JSON through
 * the annotated constructor and parceled through CREATOR. Only one row kind is defined. Unlike
 * ChatRoom and ChatRoomOnlineUser, itemType is written into the Parcel, so it survives a round
 * trip.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ClubInfo implements Parcelable {

    private String name;
    public static final int CLUB_MAIN_TYPE = 0;
    /**
     * TYPE_COUNT is 1 because CLUB_MAIN_TYPE, 0, is the only row kind defined.
     */
    public static final int TYPE_COUNT = 1;
    private int itemType = CLUB_MAIN_TYPE;

    public ClubInfo() {
    }

    /**
     * Only the name comes from JSON; itemType keeps the CLUB_MAIN_TYPE default.
     */
    @JsonCreator
    public ClubInfo(@JsonProperty("name") String name) {
        this.name = name;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ClubInfo [itemType=" + itemType + ", name=" + name + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType is written before name, and createFromParcel reads them in the same order;
        // swapping one side alone would read the name's bytes as an int.
        dest.writeInt(itemType);
        dest.writeString(name);
    }

    public static final Creator<ClubInfo> CREATOR = new Creator<ClubInfo>() {

        @Override
        public ClubInfo createFromParcel(Parcel source) {
            ClubInfo clubInfo = new ClubInfo();
            clubInfo.itemType = source.readInt();
            clubInfo.name = source.readString();
            return clubInfo;
        }

        @Override
        public ClubInfo[] newArray(int size) {
            return new ClubInfo[size];
        }
    };
}
