/*
 * Holds one redeemable VIP benefit package: a card count, ad-free days, a month count, current and
 * original prices as text, and a status flag, plus an item type for multi-type list adapters.
 * Instances are filled through setters after the no-arg constructor. They cross Parcel boundaries
 * through writeToParcel and the protected Parcel constructor that CREATOR calls. Both must handle
 * the fields in exactly the same order.
 */
package com.ixrivex.android.apis.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 兑换VIP权益包实体
 */
 public class IdolGetVipPowerItem implements Parcelable, MultiItemEntity {
    /**
     * Default view type returned by getItemType; every new item carries it until setItemType
     * changes it.
     */
    public static final int IDOL_MAIN_TYPE= 0;

    /**
     * Written into the Parcel along with the data fields, so the adapter row type survives a round
     * trip.
     */
    private int itemType= IDOL_MAIN_TYPE;
    private int card; // 权益卡
    private int days; // 免广告天数
    private int month; // 月数
    /**
     * Prices stay as text, so this class does no arithmetic, rounding or format checking on them.
     */
    private String price; // 价格
    private String price_ori;  // 原始价格
    private boolean statuson; // 状态

    public IdolGetVipPowerItem() {
    }

    /**
     * Satisfies MultiItemEntity, so an adapter can pick a row layout from the stored type rather
     * than from a fixed constant.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return "IdolGetVipPowerItem{" +
                "itemType=" + itemType +
                ", card=" + card +
                ", days=" + days +
                ", month=" + month +
                ", price='" + price + '\'' +
                ", price_ori='" + price_ori + '\'' +
                ", statuson=" + statuson +
                '}';
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_ori() {
        return price_ori;
    }

    public void setPrice_ori(String price_ori) {
        this.price_ori = price_ori;
    }

    public boolean isStatuson() {
        return statuson;
    }

    public void setStatuson(boolean statuson) {
        this.statuson = statuson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeInt(this.card);
        dest.writeInt(this.days);
        dest.writeInt(this.month);
        dest.writeString(this.price);
        dest.writeString(this.price_ori);
        // The flag is sent as one byte: 1 for true, 0 for false.
        dest.writeByte(this.statuson ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes: four ints, two strings, then one byte.
     * Reordering either side shifts every later field. Any nonzero byte becomes true.
     */
    protected IdolGetVipPowerItem(Parcel in) {
        this.itemType = in.readInt();
        this.card = in.readInt();
        this.days = in.readInt();
        this.month = in.readInt();
        this.price = in.readString();
        this.price_ori = in.readString();
        this.statuson = in.readByte() != 0;
    }

    public static final Creator<IdolGetVipPowerItem> CREATOR = new Creator<IdolGetVipPowerItem>() {
        @Override
        public IdolGetVipPowerItem createFromParcel(Parcel source) {
            return new IdolGetVipPowerItem(source);
        }

        @Override
        public IdolGetVipPowerItem[] newArray(int size) {
            return new IdolGetVipPowerItem[size];
        }
    };
}
