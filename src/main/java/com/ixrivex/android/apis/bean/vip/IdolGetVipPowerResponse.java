/*
 * Response body for querying or exchanging VIP benefit packages: an array of IdolGetVipPowerItem
 * entries and an integer discount. JSON binding goes through the annotated two-argument
 * constructor. For Parcel transport, the array is written as a typed array and rebuilt with
 * IdolGetVipPowerItem.CREATOR, then the discount is written and read.
 */
package com.ixrivex.android.apis.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * VIP兑换权益包/查询可兑换权益包列表 API 协议响应实体
 */
public class IdolGetVipPowerResponse extends ResponseBase implements Parcelable {
    /**
     * list : [{"card":5,"days":14,"month":13,"price":"30.99","price_ori":"130.99","statuson":1}]
     * discount : 0
     */
    public IdolGetVipPowerItem[] list;
    public int discount;

    public IdolGetVipPowerResponse() {
    }

    /**
     * Maps the JSON keys "list" and "discount" onto the two fields. The no-arg constructor leaves
     * list null and discount zero.
     */
    @JsonCreator
    public IdolGetVipPowerResponse(@JsonProperty("list") IdolGetVipPowerItem[] list,
                                   @JsonProperty("discount") int discount) {
        this.list = list;
        this.discount = discount;
    }

    public IdolGetVipPowerItem[] getList() {
        return list;
    }

    public void setList(IdolGetVipPowerItem[] list) {
        this.list = list;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    @Override
    public String toString() {
        return "IdolGetVipPowerResponse{" +
                "list=" + Arrays.toString(list) +
                ", discount=" + discount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray writes a length and then each element through its own writeToParcel. A
        // null array is written as length -1, and createTypedArray turns that back into null.
        dest.writeTypedArray(this.list, flags);
        dest.writeInt(this.discount);
    }

    protected IdolGetVipPowerResponse(Parcel in) {
        // Must mirror the write order: the typed array first, then the discount int.
        this.list = in.createTypedArray(IdolGetVipPowerItem.CREATOR);
        this.discount = in.readInt();
    }

    public static final Parcelable.Creator<IdolGetVipPowerResponse> CREATOR = new Parcelable.Creator<IdolGetVipPowerResponse>() {
        @Override
        public IdolGetVipPowerResponse createFromParcel(Parcel source) {
            return new IdolGetVipPowerResponse(source);
        }

        @Override
        public IdolGetVipPowerResponse[] newArray(int size) {
            return new IdolGetVipPowerResponse[size];
        }
    };
}
