/*
 * Describes one card decoded by Gson, serves as an item for a multi-type list adapter through
 * MultiItemEntity, and makes it Parcelable. getItemType reports itemType, which picks between
 * MAIN_TYPE_UPGRADE and MAIN_TYPE_PROTECT. mIsShowBack is view state with no JSON annotation that
 * still survives parcelling.
 */
package com.ixrivex.android.activity.main.sprite;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolSpriteCard extends ResponseBase implements Parcelable, MultiItemEntity {
    private int itemType = MAIN_TYPE_UPGRADE; // 默认等级升级卡片
    /**
     * The two item type constants are the values getItemType is meant to return for choosing a
     * list layout; 0 is the default.
     */
    public static final int MAIN_TYPE_UPGRADE = 0;
    public static final int MAIN_TYPE_PROTECT = 1;
    @SerializedName("bg_img")
    public String bg_img;
    @SerializedName("diamond")
    public String diamond;
    @SerializedName("exp")
    public String exp;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    /**
     * 是否翻转显示背面
     */
    public boolean mIsShowBack;

    public IdolSpriteCard() {
    }

    /**
     * Returns itemType, which the adapter uses to choose the view for this card; with no other
     * assignment, a freshly built card reports 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Reads itemType first, then the five strings and the flag byte, the same order writeToParcel
     * uses; a non-zero byte means the back is shown.
     */
    protected IdolSpriteCard(Parcel in) {
        this.itemType = in.readInt();
        this.bg_img = in.readString();
        this.diamond = in.readString();
        this.exp = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.mIsShowBack = in.readByte() != 0;
    }

    /**
     * Writes itemType as the first int so a card restored from a parcel keeps MAIN_TYPE_PROTECT
     * instead of falling back to the default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this.bg_img);
        dest.writeString(this.diamond);
        dest.writeString(this.exp);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeByte(this.mIsShowBack ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<IdolSpriteCard> CREATOR = new Parcelable.Creator<IdolSpriteCard>() {
        @Override
        public IdolSpriteCard createFromParcel(Parcel source) {
            return new IdolSpriteCard(source);
        }

        @Override
        public IdolSpriteCard[] newArray(int size) {
            return new IdolSpriteCard[size];
        }
    };

    @Override
    public String toString() {
        return "IdolSpriteCard{" +
                "itemType=" + itemType +
                ", bg_img='" + bg_img + '\'' +
                ", diamond='" + diamond + '\'' +
                ", exp='" + exp + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", mIsShowBack=" + mIsShowBack +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
