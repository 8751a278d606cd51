/*
 * Holds a Gson-decoded list of IdolSpriteAcc items together with an all_count value, and parcels
 * both in that order.
 */
package com.ixrivex.android.activity.main.sprite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolSpriteAccResp extends ResponseBase implements Parcelable {
    /**
     * all_count is read from its own JSON key, not computed from list.length.
     */
    @SerializedName("all_count")
    public int all_count;
    @SerializedName("list")
    public IdolSpriteAcc[] list;

    @Override
    public int describeContents() {
        return 0;
    }

    public IdolSpriteAccResp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.all_count);
        // writeTypedArray writes the array length and then each element without its class name; a
        // null array is written as length -1.
        dest.writeTypedArray(this.list, flags);
    }

    protected IdolSpriteAccResp(Parcel in) {
        this.all_count = in.readInt();
        // createTypedArray uses IdolSpriteAcc.CREATOR directly, since no class names were written,
        // and returns null when the stored length is -1.
        this.list = in.createTypedArray(IdolSpriteAcc.CREATOR);
    }

    public static final Parcelable.Creator<IdolSpriteAccResp> CREATOR = new Parcelable.Creator<IdolSpriteAccResp>() {
        @Override
        public IdolSpriteAccResp createFromParcel(Parcel source) {
            return new IdolSpriteAccResp(source);
        }

        @Override
        public IdolSpriteAccResp[] newArray(int size) {
            return new IdolSpriteAccResp[size];
        }
    };
}
