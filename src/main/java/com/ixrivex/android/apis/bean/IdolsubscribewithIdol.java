/*
 * Holds one star's info together with an array of its Idolsubscribe entries, plus three int
 * display flags, and carries them between Android components as a Parcelable. The JSON constructor
 * fills only starinfo and list, so the flags keep their field defaults until setters change them.
 * Parceling writes and reads all five fields in one fixed order: itemType, idolsubscribeallOn,
 * needNotifyAdapterDatasetChanged, starinfo, list.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class IdolsubscribewithIdol implements Parcelable {


    /**
     * Starts at 0, which equals TYPE_MAIN_TYPE; TYPE_COUNT is 1, matching the single type
     * declared.
     */
    private int itemType = 0;
    public static final int  TYPE_MAIN_TYPE = 0;
    public static final int  TYPE_COUNT = 1;


    /**
     * Defaults to 1, and needNotifyAdapterDatasetChanged defaults to 0; the JSON constructor sets
     * neither, yet both survive a parcel round trip.
     */
    private int idolsubscribeallOn = 1;
    private int needNotifyAdapterDatasetChanged = 0;

    private StarInfoListItem starinfo;
    private Idolsubscribe[] list;



    public IdolsubscribewithIdol() {

    }




    /**
     * The array comes from the JSON key list_theme, not from a key named list.
     */
    @JsonCreator
    public IdolsubscribewithIdol( @JsonProperty("starinfo") StarInfoListItem starinfo, @JsonProperty("list_theme") Idolsubscribe[] list) {
        this.starinfo = starinfo;
        this.list = list;

    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIdolsubscribeallOn() {
        return idolsubscribeallOn;
    }

    public void setIdolsubscribeallOn(int idolsubscribeallOn) {
        this.idolsubscribeallOn = idolsubscribeallOn;
    }

    public int getNeedNotifyAdapterDatasetChanged() {
        return needNotifyAdapterDatasetChanged;
    }

    public void setNeedNotifyAdapterDatasetChanged(int needNotifyAdapterDatasetChanged) {
        this.needNotifyAdapterDatasetChanged = needNotifyAdapterDatasetChanged;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }


    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }


    public Idolsubscribe[] getList() {
        return list;
    }


    public void setList(Idolsubscribe[] list) {
        this.list = list;
    }



    @Override
    public String toString() {
        // needNotifyAdapterDatasetChanged is printed under the label notifyAdapterDatasetChanged,
        // and Arrays.toString prints null for a null list.
        return "IdolsubscribewithIdol{" +
                "itemType=" + itemType +
                ", idolsubscribeallOn=" + idolsubscribeallOn +
                ", notifyAdapterDatasetChanged=" + needNotifyAdapterDatasetChanged +
                ", starinfo=" + starinfo +
                ", list=" + Arrays.toString(list) +
                '}';
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; a null list written by
     * writeTypedArray comes back as null from createTypedArray.
     */
    protected IdolsubscribewithIdol(Parcel in) {
        this.itemType = in.readInt();
        this.idolsubscribeallOn = in.readInt();
        this.needNotifyAdapterDatasetChanged = in.readInt();
        this.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
        this.list = in.createTypedArray(Idolsubscribe.CREATOR);
    }

    public static final Creator<IdolsubscribewithIdol> CREATOR = new Creator<IdolsubscribewithIdol>() {
        @Override
        public IdolsubscribewithIdol createFromParcel(Parcel in) {
            return new IdolsubscribewithIdol(in);
        }

        @Override
        public IdolsubscribewithIdol[] newArray(int size) {
            return new IdolsubscribewithIdol[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeInt(this.itemType);
        dest.writeInt(this.idolsubscribeallOn);
        dest.writeInt(this.needNotifyAdapterDatasetChanged);
        dest.writeParcelable(this.starinfo, flags);
        dest.writeTypedArray(this.list, flags);
    }

}
