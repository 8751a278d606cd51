/*
 * Describes one sale entry for a make-up card bundle: quantity, prices as strings, an end time in
 * seconds plus display text, id, activity and goods names, goods type and a selection flag. The
 * goods type is one of two strings, offered both as constants and as static getters. For parcels,
 * writeToParcel writes the ten fields in declaration order. The protected Parcel constructor reads
 * them back in that order, and CREATOR delegates to that constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PatchSaleItem implements Parcelable {
/**
 rank_card_limit     时间补卡礼包
 sign_card_limit     签到补卡礼包
 */


    public static final String TYPE_RANK = "rank_card_limit";
    public static final String TYPE_SIGN = "sign_card_limit";


    private int amount;//补卡数量
    private String price;// 售价 单位元
    private String price_ori;// 原价 单位元
    private long end_time;//end_time 活动结束时间戳（秒），为0时为无时间限制
    private String end_time_str;//end_time_str 结束时间文字描述
    private String id;//id 商品ID
    private String activity_name;//activity_name 活动名字
    private String goods_name;//goods_name 商品名字
    private String goods_type;//goods_type 商品类型 rank_card_limit 榜单补卡 / sign_card_limit 签到补卡
    /**
     * Selection flag set through setCheck. It travels through the parcel as one byte.
     */
    private boolean check;

    /**
     * Null strings print as 'null', for example goods_type='null' on a fresh instance.
     */
    @Override
    public String toString() {
        return "PatchSaleItem{" +
                "amount=" + amount +
                ", price='" + price + '\'' +
                ", price_ori='" + price_ori + '\'' +
                ", end_time=" + end_time +
                ", end_time_str='" + end_time_str + '\'' +
                ", id='" + id + '\'' +
                ", activity_name='" + activity_name + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_type='" + goods_type + '\'' +
                ", check=" + check +
                '}';
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time_str() {
        return end_time_str;
    }

    public void setEnd_time_str(String end_time_str) {
        this.end_time_str = end_time_str;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Leaves amount and end_time at 0, strings null and check false.
     */
    public PatchSaleItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order fixes the layout read by PatchSaleItem(Parcel): int, two strings, long, five
        // strings, then the flag byte.
        dest.writeInt(this.amount);
        dest.writeString(this.price);
        dest.writeString(this.price_ori);
        dest.writeLong(this.end_time);
        dest.writeString(this.end_time_str);
        dest.writeString(this.id);
        dest.writeString(this.activity_name);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_type);
        // Stored as a byte, 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step. A mismatch would shift every later value, for example
     * end_time picking up bytes meant for a string.
     */
    protected PatchSaleItem(Parcel in) {
        this.amount = in.readInt();
        this.price = in.readString();
        this.price_ori = in.readString();
        this.end_time = in.readLong();
        this.end_time_str = in.readString();
        this.id = in.readString();
        this.activity_name = in.readString();
        this.goods_name = in.readString();
        this.goods_type = in.readString();
        // Nonzero means true, so a written 1 restores check as true.
        this.check = in.readByte() != 0;
    }

    /**
     * Returns the same literal as TYPE_RANK. Changing the constant without this method would make
     * the two disagree.
     */
    public static String getTypeRank() {
        return "rank_card_limit";
    }

    /**
     * Returns the same literal as TYPE_SIGN, so it must be kept in step with that constant.
     */
    public static String getTypeSign() {
        return "sign_card_limit";
    }

    public static final Creator<PatchSaleItem> CREATOR = new Creator<PatchSaleItem>() {
        @Override
        public PatchSaleItem createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so the read sequence is defined once.
            return new PatchSaleItem(source);
        }

        @Override
        public PatchSaleItem[] newArray(int size) {
            return new PatchSaleItem[size];
        }
    };
}
