/*
 * Wraps a single int type value, built from JSON by the annotated constructor or copied through a
 * Parcel as one int.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboVisible implements Parcelable{
    /**
     * No getter or setter exists, so type is set only by the constructors or CREATOR and is read
     * back only through toString and the parcel.
     */
    private int type;

    public WeiboVisible() {
    }

    @JsonCreator
    public WeiboVisible(@JsonProperty("type") int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WeiboVisible [type=" + type + "]";
    }

    public static final Creator<WeiboVisible> CREATOR = new Creator<WeiboVisible>() {

        public WeiboVisible createFromParcel(Parcel source) {
            // Starts from the no-argument constructor, where type is 0, then overwrites it with
            // the single int writeToParcel wrote.
            WeiboVisible item = new WeiboVisible();
            item.type = source.readInt();
            return item;
        }

        @Override
        public WeiboVisible[] newArray(int size) {
            return new WeiboVisible[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
