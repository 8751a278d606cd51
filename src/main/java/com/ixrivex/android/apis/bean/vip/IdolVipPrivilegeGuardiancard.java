/*
 * Holds the count of guardian cards in a member's VIP benefits. It is bound from the JSON key
 * "num" and carried across Parcels as a single int.
 */
package com.ixrivex.android.apis.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * vip追星卡权益字段
 **/
public class IdolVipPrivilegeGuardiancard implements Parcelable {

    /**
     * A plain count with no range check, so zero or negative values sent by the server are kept as
     * is.
     */
    private int num;//15
    @JsonCreator
    public IdolVipPrivilegeGuardiancard(@JsonProperty("num") int num){
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Used when printing the parent IdolVipPrivilege, which embeds this output.
     */
    @Override
    public String toString() {
        return "IdolVipPrivilegeGuardiancard{" +
                "num=" + num +
                '}';
    }

    public static final Creator<IdolVipPrivilegeGuardiancard> CREATOR = new Creator<IdolVipPrivilegeGuardiancard>() {
        @Override
        public IdolVipPrivilegeGuardiancard createFromParcel(Parcel source) {
            return new IdolVipPrivilegeGuardiancard(source);
        }

        @Override
        public IdolVipPrivilegeGuardiancard[] newArray(int size) {
            return new IdolVipPrivilegeGuardiancard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, so the Parcel constructor reads back exactly one int.
        dest.writeInt(this.num);
    }

    protected IdolVipPrivilegeGuardiancard(Parcel in) {
        this.num = in.readInt();
    }
}
