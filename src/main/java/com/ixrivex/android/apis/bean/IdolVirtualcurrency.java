/*
 * Describes one purchasable virtual-currency option for a payment page, with prices, counts and
 * ids taken from JSON and kept as given, most of them strings. It also carries three display ints
 * (itemType, userPayMainTypeValueMainOn, itemPayvalueDetailType) that the JSON constructor never
 * sets, so they keep their defaults until setters or unparcelling change them. The parcel holds
 * the nine JSON fields first, then the three display ints, and createFromParcel reads them back in
 * that same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 *
 *
 *
 *
 * IdolVirtualcurrency
 * 虚拟货币对象,用于支付页面
 *
 */
public class IdolVirtualcurrency implements Parcelable {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_PAY_VALUE_DETAIL_COUNT = 2;//明细
    /**
     * Values intended for userPayMainTypeValueMainOn and itemPayvalueDetailType.
     */
    public static final int USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON = 0;//正常钻石项目
    public static final int USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF = 1;//关闭钻石项目
    public static final int USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_CUSTOM = 1;//自定义钻石项目

    /**
     * Bounds kept as strings; nothing in this class compares pay_num with them.
     */
    public static final String PAY_NUM_CUSTOM_MIN = "1";
    public static final String PAY_NUM_CUSTOM_MAX = "9999";


    public static final int USER_PAY_MAIN_TYPE_PAY_EXPLAIN = 4;//介绍

    /**
     * TYPE_COUNT of 5 spans item types 0 through 4, the range in which the main, channel and
     * explain codes shown here fall.
     */
    public static final int TYPE_COUNT = 5;
    public static final int USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN = 0;//支付主体
    public static final int USER_PAY_MAIN_TYPE_PAY_CHANNEL = 3;//支付渠道
    public static final int MAIN_WALLET_PAGE_TYPE_LIST_TITLE = 0;//列表头部
    public static final int MAIN_WALLET_PAGE_TYPE_LIST = 1;//列表
    public static final int MAIN_WALLET_PAGE_TYPE_PAY_TITLE = 2;//支付头


    /**
     * Rows default to the main payment-value type (0).
     */
    private int itemType = USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN;
    /**
     * Defaults to the OFF value (1).
     */
    private int userPayMainTypeValueMainOn =  USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_OFF;
    /**
     * Defaults to the ON value (0).
     */
    private int itemPayvalueDetailType = USER_PAY_MAIN_TYPE_PAY_VALUE_MAIN_ON;

    private String _id;//支付类型
    /**
     * Unlike bean_num and diamond_num, this count is an int, so it parcels with writeInt rather
     * than writeString.
     */
    private int pay_num ;
    private String now_price;//当前价格
    private String original_price;//原价格
    private String now_unit_price;//当前折扣价格
    private String original_unit_price;//原折扣价格
    private String bean_num;
    private String diamond_num;
    private int rmb4diamond;


    public IdolVirtualcurrency() {
        super();
    }

    /**
     * Fills only the nine JSON-backed fields; itemType, userPayMainTypeValueMainOn and
     * itemPayvalueDetailType keep their field defaults of 0, 1 and 0.
     */
    @JsonCreator
    public IdolVirtualcurrency(@JsonProperty("_id") String _id,
                               @JsonProperty("pay_num") int pay_num,
                               @JsonProperty("now_price") String now_price,
                               @JsonProperty("original_price") String original_price,
                               @JsonProperty("now_unit_price") String now_unit_price,
                               @JsonProperty("original_unit_price") String original_unit_price,
                               @JsonProperty("bean_num") String bean_num,
                               @JsonProperty("diamond_num") String diamond_num,
                               @JsonProperty("rmb4diamond") int rmb4diamond){
        super();
        this._id = _id;
        this.pay_num = pay_num;
        this.now_price = now_price;
        this.original_price = original_price;
        this.now_unit_price = now_unit_price;
        this.original_unit_price = original_unit_price;
        this.bean_num = bean_num;
        this.diamond_num = diamond_num;
        this.rmb4diamond = rmb4diamond;
    }

    public String get_id() {
        return _id;
    }
    public void set_id(String _id) {
        this._id = _id;
    }
    public int getPay_num() {
        return pay_num;
    }
    public void setPay_num(int pay_num) {
        this.pay_num = pay_num;
    }
    public String getNow_price() {
        return now_price;
    }
    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }
    public String getOriginal_price() {
        return original_price;
    }
    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }
    public String getNow_unit_price() {
        return now_unit_price;
    }
    public void setNow_unit_price(String now_unit_price) {
        this.now_unit_price = now_unit_price;
    }
    public String getOriginal_unit_price() {
        return original_unit_price;
    }
    public void setOriginal_unit_price(String original_unit_price) {
        this.original_unit_price = original_unit_price;
    }
    public String getBean_num() {
        return bean_num;
    }
    public void setBean_num(String bean_num) {
        this.bean_num = bean_num;
    }
    public String getDiamond_num() {
        return diamond_num;
    }
    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }
    public int getRmb4diamond() {
        return rmb4diamond;
    }
    public void setRmb4diamond(int rmb4diamond) {
        this.rmb4diamond = rmb4diamond;
    }



    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemPayvalueDetailType() {
        return itemPayvalueDetailType;
    }

    public void setItemPayvalueDetailType(int itemPayvalueDetailType) {
        this.itemPayvalueDetailType = itemPayvalueDetailType;
    }

    public int getUserPayMainTypeValueMainOn() {
        return userPayMainTypeValueMainOn;
    }

    public void setUserPayMainTypeValueMainOn(int userPayMainTypeValueMainOn) {
        this.userPayMainTypeValueMainOn = userPayMainTypeValueMainOn;
    }

    /**
     * Int fields are also printed inside quotes, so a pay_num of 6 appears as pay_num='6'.
     */
    @Override
    public String toString() {
        return "IdolVirtualcurrency{" +
                "itemType=" + itemType +
                ", userPayMainTypeValueMainOn=" + userPayMainTypeValueMainOn +
                ", itemPayvalueDetailType=" + itemPayvalueDetailType +
                ", _id='" + _id + '\'' +
                ", pay_num='" + pay_num + '\'' +
                ", now_price='" + now_price + '\'' +
                ", original_price='" + original_price + '\'' +
                ", now_unit_price='" + now_unit_price + '\'' +
                ", original_unit_price='" + original_unit_price + '\'' +
                ", bean_num='" + bean_num + '\'' +
                ", diamond_num='" + diamond_num + '\'' +
                ", rmb4diamond='" + rmb4diamond + '\'' +
                '}';
    }

    /**
     * Starts from the no-arg constructor, then overwrites every field in write order, so the
     * parcelled display ints replace the defaults.
     */
    public static final Creator<IdolVirtualcurrency> CREATOR =
            new Creator<IdolVirtualcurrency>() {
                @Override
                public IdolVirtualcurrency createFromParcel(Parcel source) {
                    IdolVirtualcurrency item = new IdolVirtualcurrency();
                    item._id = source.readString();
                    item.pay_num = source.readInt();
                    item.now_price = source.readString();
                    item.original_price = source.readString();
                    item.now_unit_price = source.readString();
                    item.original_unit_price = source.readString();
                    item.bean_num = source.readString();
                    item.diamond_num = source.readString();
                    item.rmb4diamond = source.readInt();

                    // The three display ints follow the data fields; itemPayvalueDetailType must
                    // come before userPayMainTypeValueMainOn here just as on the write side, or
                    // the two ints trade values.
                    item.itemType = source.readInt();
                    item.itemPayvalueDetailType = source.readInt();
                    item.userPayMainTypeValueMainOn = source.readInt();

                    return item;
                }

                @Override
                public IdolVirtualcurrency[] newArray(int size) {
                    // Returns an array of nulls of the requested length.
                    return new IdolVirtualcurrency[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeInt(pay_num);
        dest.writeString(now_price);
        dest.writeString(original_price);
        dest.writeString(now_unit_price);
        dest.writeString(original_unit_price);
        dest.writeString(bean_num);
        dest.writeString(diamond_num);
        dest.writeInt(rmb4diamond);

        // Written after rmb4diamond and in the order that createFromParcel reads them back.
        dest.writeInt(itemType);
        dest.writeInt(itemPayvalueDetailType);
        dest.writeInt(userPayMainTypeValueMainOn);
    }

}
