/*
 * Carries a star's like-ranking status as read from a response: whether the user liked today,
 * today's and this month's like counts, a declaration text, and an attached user record. It can be
 * passed both as a Parcelable and as a Serializable. The nested HoldChampionUser and its
 * HoldChampionHead follow the same pattern, so the whole object travels in one piece either way.
 */
package com.ixrivex.android.activity.main.ranklist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.io.Serializable;

/**
 * 霸榜状态
 */

public class HoldChampion extends ResponseBase implements Parcelable, Serializable {
    /**
     * Fixed version id for Java serialization. Changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 8923901991881l;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Kept as an int flag rather than a boolean. This class puts no range on its value.
     */
    private int has_thumb_up_today;
    private long today_thumb_up_count;//今日霸榜
    private long current_month_thumb_up_count;//月总霸榜
    private String declaration;//宣言
    private HoldChampionUser userinfo;


    public int getHas_thumb_up_today() {
        return has_thumb_up_today;
    }

    public void setHas_thumb_up_today(int has_thumb_up_today) {
        this.has_thumb_up_today = has_thumb_up_today;
    }

    public long getToday_thumb_up_count() {
        return today_thumb_up_count;
    }

    public void setToday_thumb_up_count(long today_thumb_up_count) {
        this.today_thumb_up_count = today_thumb_up_count;
    }

    public long getCurrent_month_thumb_up_count() {
        return current_month_thumb_up_count;
    }

    public void setCurrent_month_thumb_up_count(long current_month_thumb_up_count) {
        this.current_month_thumb_up_count = current_month_thumb_up_count;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public HoldChampionUser getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(HoldChampionUser userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in exactly the
     * same order. Adding or reordering a field means changing both, or every later read is
     * misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.has_thumb_up_today);
        dest.writeLong(this.today_thumb_up_count);
        dest.writeLong(this.current_month_thumb_up_count);
        dest.writeString(this.declaration);
        dest.writeParcelable(this.userinfo, flags);
    }

    public HoldChampion() {
    }

    /**
     * The nested user is read with HoldChampionUser's class loader so that its CREATOR can be
     * resolved when unparcelled. A null userinfo comes back as null.
     */
    protected HoldChampion(Parcel in) {
        this.has_thumb_up_today = in.readInt();
        this.today_thumb_up_count = in.readLong();
        this.current_month_thumb_up_count = in.readLong();
        this.declaration = in.readString();
        this.userinfo = in.readParcelable(HoldChampionUser.class.getClassLoader());
    }

    /**
     * The framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HoldChampion> CREATOR = new Parcelable.Creator<HoldChampion>() {
        @Override
        public HoldChampion createFromParcel(Parcel source) {
            return new HoldChampion(source);
        }

        @Override
        public HoldChampion[] newArray(int size) {
            return new HoldChampion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
