/*
 * Identifies one ranking list by display name and numeric type, with constants for the known
 * types, and can be compared, hashed and parceled. equals and hashCode both use rankName and
 * rankType. Two descriptors with the same name and type therefore match as map keys or set
 * members. The Parcel constructor reads the name and then the type, in writeToParcel's order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarRankDesc extends ResponseBase implements Parcelable {

    public static final int KOREA_RANK_TYPE = 1;
    public static final int CHINA_RANK_TYPE = 2;
    public static final int TOTAL_RANK_TYPE = 3;
    public static final int JAPAN_RANK_TYPE = 4;
    public static final int NEW_RANK_TYPE = 5;

    public String rankName;//榜单名字
    /**
     * Gson fills this from the JSON key rank_type, while the Java field keeps its camel-case name.
     */
    @SerializedName("rank_type")
    public int rankType;//榜单类型：韩国1 中国2 总榜榜3 日本4 造星榜单5

    public StarRankDesc(String rankName, int rankType) {
        this.rankName = rankName;
        this.rankType = rankType;
    }

    protected StarRankDesc(Parcel in) {
        rankName = in.readString();
        rankType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rankName);
        dest.writeInt(rankType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof StarRankDesc))
            return false;
        StarRankDesc rankDesc = (StarRankDesc) o;
        if (rankType != rankDesc.rankType)
            return false;
        // rankName must be non-null here, since equals is called on it; a null name throws
        // NullPointerException instead of returning false.
        return rankName.equals(rankDesc.rankName);

    }

    @Override
    public int hashCode() {
        // Also needs a non-null rankName. For example, rankName "A" hashes to 65, so with
        // KOREA_RANK_TYPE the result is 65 * 31 + 1 = 2016.
        return rankName.hashCode() * 31 + rankType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StarRankDesc> CREATOR = new Creator<StarRankDesc>() {
        @Override
        public StarRankDesc createFromParcel(Parcel in) {
            return new StarRankDesc(in);
        }

        @Override
        public StarRankDesc[] newArray(int size) {
            return new StarRankDesc[size];
        }
    };
}
