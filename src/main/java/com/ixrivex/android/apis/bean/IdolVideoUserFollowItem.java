/*
 * Carries only a row kind, so a list of these can mix main-content rows and title rows; the kind
 * is the single value written to and read from a Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdolVideoUserFollowItem implements Parcelable {

    /**
     * TYPE_COUNT is 2 because two kinds exist, with values 0 and 1.
     */
    public static final int TYPE_CONTENT_MAIN = 0;
    public static final int TYPE_CONTENT_MAIN_TITLE = 1;
    public static final int TYPE_COUNT = 2;



    /**
     * New items are main-content rows unless a kind is passed or set.
     */
    private int itemType = TYPE_CONTENT_MAIN;


    public IdolVideoUserFollowItem() {
        super();
    }
    public IdolVideoUserFollowItem(int itemType) {
        super();
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public static final Creator<IdolVideoUserFollowItem> CREATOR =
            new Creator<IdolVideoUserFollowItem>() {
                @Override
                public IdolVideoUserFollowItem createFromParcel(Parcel source) {
                    // The no-arg constructor's default is replaced by the one parcelled int.
                    IdolVideoUserFollowItem item = new IdolVideoUserFollowItem();
                    item.itemType = source.readInt();
                    return item;
                }

                @Override
                public IdolVideoUserFollowItem[] newArray(int size) {
                    return new IdolVideoUserFollowItem[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
    }

    @Override
    public String toString() {
        return "IdolVideoUserFollowItem{" +
                "itemType=" + itemType +
                '}';
    }
}
