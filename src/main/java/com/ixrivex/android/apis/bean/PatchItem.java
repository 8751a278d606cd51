/*
 * Describes one make-up card offer: rank and sign-in patch days, continuous-day counts, prices
 * kept as strings, a card price and description, an end timestamp, a title and a selection flag.
 * Values arrive through setters or from a parcel. writeToParcel writes the eleven fields in
 * declaration order. The protected Parcel constructor reads them back in that same order, and
 * CREATOR delegates to it so the read logic lives in one place.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PatchItem implements Parcelable {
    public static final String TYPE_DAYS = "days";


    private int patch_rank_days;//patch_rank_days 排行补卡天数
    private int patch_sign_days;//patch_sign_day 签到补卡天数
    private int sign_continuous;//sign_continuous 签到连续签到天数
    private int rank_continuous;//rank_continuous 榜单连续到榜天数
    private String price;// price 售价
    private String price_ori;// price_ori 原价
    private String card_price;//card_price 补卡价格， 单位：元
    private String card_desc;//card_desc 补卡描述
    private long end_time;//end_time 活动结束时间戳（秒），为0时为无时间限制
    private String title;// 标题
    /**
     * Part of the parceled state, so a chosen item keeps its selection when passed between
     * components.
     */
    private boolean check;//补卡/时间选择 固定的选中一项


    /**
     * Joins every field into one string. Null strings show as the text null inside quotes, for
     * example price='null'.
     */
    @Override
    public String toString() {
        return "PatchItem{" +
                "patch_rank_days=" + patch_rank_days +
                ", patch_sign_day=" + patch_sign_days +
                ", sign_continuous=" + sign_continuous +
                ", rank_continuous=" + rank_continuous +
                ", price='" + price + '\'' +
                ", price_ori='" + price_ori + '\'' +
                ", card_price='" + card_price + '\'' +
                ", card_desc='" + card_desc + '\'' +
                ", end_time=" + end_time +
                ", title='" + title + '\'' +
                ", check=" + check +
                '}';
    }

    public int getPatch_rank_days() {
        return patch_rank_days;
    }

    public void setPatch_rank_days(int patch_rank_days) {
        this.patch_rank_days = patch_rank_days;
    }

    public int getPatch_sign_days() {
        return patch_sign_days;
    }

    public void setPatch_sign_days(int patch_sign_days) {
        this.patch_sign_days = patch_sign_days;
    }

    public int getSign_continuous() {
        return sign_continuous;
    }

    public void setSign_continuous(int sign_continuous) {
        this.sign_continuous = sign_continuous;
    }

    public int getRank_continuous() {
        return rank_continuous;
    }

    public void setRank_continuous(int rank_continuous) {
        this.rank_continuous = rank_continuous;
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

    public String getCard_price() {
        return card_price;
    }

    public void setCard_price(String card_price) {
        this.card_price = card_price;
    }

    public String getCard_desc() {
        return card_desc;
    }

    public void setCard_desc(String card_desc) {
        this.card_desc = card_desc;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Leaves the ints and end_time at 0, the strings null and check false until setters run.
     */
    public PatchItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout PatchItem(Parcel) expects: four ints, four strings, the
        // long, the title, then the flag.
        dest.writeInt(this.patch_rank_days);
        dest.writeInt(this.patch_sign_days);
        dest.writeInt(this.sign_continuous);
        dest.writeInt(this.rank_continuous);
        dest.writeString(this.price);
        dest.writeString(this.price_ori);
        dest.writeString(this.card_price);
        dest.writeString(this.card_desc);
        dest.writeLong(this.end_time);
        dest.writeString(this.title);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. It is protected, so outside code obtains
     * instances through CREATOR or the public constructor.
     */
    protected PatchItem(Parcel in) {
        this.patch_rank_days = in.readInt();
        this.patch_sign_days = in.readInt();
        this.sign_continuous = in.readInt();
        this.rank_continuous = in.readInt();
        this.price = in.readString();
        this.price_ori = in.readString();
        this.card_price = in.readString();
        this.card_desc = in.readString();
        this.end_time = in.readLong();
        this.title = in.readString();
        // Any nonzero byte reads as true, so a written 1 restores check as true and 0 restores
        // false.
        this.check = in.readByte() != 0;
    }

    public static final Creator<PatchItem> CREATOR = new Creator<PatchItem>() {
        @Override
        public PatchItem createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, keeping the read order in one place.
            return new PatchItem(source);
        }

        @Override
        public PatchItem[] newArray(int size) {
            return new PatchItem[size];
        }
    };
}
