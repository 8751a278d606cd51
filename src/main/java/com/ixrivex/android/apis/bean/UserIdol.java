/*
 * An idol entry, holding a star id and name from JSON plus UI state: a row type and a checked
 * flag. Only starid and name come from JSON; itemType and checked are set in code but survive a
 * round trip through Parcel. CREATOR rebuilds an instance with the no-arg constructor and then
 * assigns the four fields in the order writeToParcel writes them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserIdol implements Parcelable {
    /**
     * Equals the two row-type values 0 and 1 below.
     */
    public static final int TYPE_COUNT = 2;
    public static final int USER_IDOL_MAIN_TYPE_TOP = 0;
    public static final int USER_IDOL_MAIN_TYPE =1;

    /**
     * Values for checked.
     */
    public static final int IDOL_TYPE_CHECKED = 1;
    public static final int IDOL_TYPE_UNCHECKED = 0;

    public static final Parcelable.Creator<UserIdol> CREATOR = new Parcelable.Creator<UserIdol>() {
        @Override
        public UserIdol createFromParcel(Parcel p) {
            // Reads directly into the fields of a fresh instance, in the same order as
            // writeToParcel; a change to one order must be matched in the other.
            UserIdol in = new UserIdol();
            in.itemType = p.readInt();
            in.checked = p.readInt();
            in.starid = p.readInt();
            in.name = p.readString();
            return in;
        }

        @Override
        public UserIdol[] newArray(int size) {
            return new UserIdol[size];
        }
    };

    /**
     * The default is USER_IDOL_MAIN_TYPE, so items parsed from JSON are main rows unless set
     * otherwise.
     */
    private int itemType = USER_IDOL_MAIN_TYPE;
    /**
     * Public, so it can be set directly as well as through setChecked; 0 is the unchecked value.
     */
    public int checked = 0;
    private int starid;
    private String name;

    public UserIdol() {

    }

    /**
     * Sets only starid and name, leaving itemType at its main-row default and checked at 0.
     */
    @JsonCreator
    public UserIdol(@JsonProperty("starid") int starid,
                    @JsonProperty("name") String name
    ) {

        this.starid = starid;
        this.name = name;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "UserIdol [itemType=" + itemType + ", checked=" + checked
                + ", starid=" + starid + ", name=" + name + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order CREATOR reads them: itemType, checked, starid, then name.
        dest.writeInt(itemType);
        dest.writeInt(checked);
        dest.writeInt(starid);
        dest.writeString(name);
    }
}
