/*
 * Carries a count and two time strings, built either from JSON through the annotated constructor
 * or from a Parcel through CREATOR. writeToParcel and the protected Parcel constructor form a
 * pair. One writes num, expire_time and last_time in that order, and the other reads them back in
 * the same order, so a Parcel round trip restores all three fields. No no-argument constructor is
 * declared, so callers must supply all three values.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class RankLimitcard implements Parcelable {
    private int num;
    private String expire_time;
    private String last_time;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    /**
     * Each parameter's annotation names the JSON property its argument comes from, so the property
     * names and not the Java parameter names decide what is read.
     */
    @JsonCreator
    public RankLimitcard(@JsonProperty("num") int num,
                         @JsonProperty("expire_time") String expire_time,
                         @JsonProperty("last_time") String last_time) {
        this.num = num;
        this.expire_time = expire_time;
        this.last_time = last_time;
    }

    @Override
    public String toString() {
        return "RankLimitcard{" +
                "num=" + num +
                ", expire_time='" + expire_time + '\'' +
                ", last_time='" + last_time + '\'' +
                '}';
    }

    /**
     * Android looks this public static field up by name when unmarshalling. createFromParcel
     * delegates to the protected constructor, so the read order is defined in one place.
     */
    public static final Creator<RankLimitcard> CREATOR = new Creator<RankLimitcard>() {
        @Override
        public RankLimitcard createFromParcel(Parcel source) {
            return new RankLimitcard(source);
        }

        @Override
        public RankLimitcard[] newArray(int size) {
            return new RankLimitcard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeString(this.expire_time);
        dest.writeString(this.last_time);
    }

    /**
     * A Parcel carries no field names, so these reads must mirror writeToParcel exactly. Reading a
     * string before num would misalign every later value.
     */
    protected RankLimitcard(Parcel in) {
        this.num = in.readInt();
        this.expire_time = in.readString();
        this.last_time = in.readString();
    }
}
