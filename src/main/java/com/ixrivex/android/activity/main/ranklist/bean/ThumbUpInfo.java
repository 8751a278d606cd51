/*
 * Holds like details: a user record, today's and this month's like counts, and the list of users
 * who liked. Each list entry is a ThumbUpInfoUsers wrapping a ThumbUpInfoUser. Unlike the
 * HoldChampion classes, it is only Parcelable, not Serializable, and does not extend ResponseBase.
 */
package com.ixrivex.android.activity.main.ranklist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ThumbUpInfo implements Parcelable {
    private ThumbUpInfoUser userinfo;
    private long today_thumb_up_count;//今日霸榜
    private long current_month_thumb_up_count;//月总霸榜
    /**
     * Parcelled as a typed list, so each entry is rebuilt through ThumbUpInfoUsers.CREATOR. A null
     * list is written as null and read back as null rather than as an empty list.
     */
    private List<ThumbUpInfoUsers> thumb_up_list;

    public ThumbUpInfoUser getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(ThumbUpInfoUser userinfo) {
        this.userinfo = userinfo;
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

    public List<ThumbUpInfoUsers> getThumb_up_list() {
        return thumb_up_list;
    }

    public void setThumb_up_list(List<ThumbUpInfoUsers> thumb_up_list) {
        this.thumb_up_list = thumb_up_list;
    }

    public ThumbUpInfo() {
    }


    /**
     * The field order here must match the Parcel constructor exactly. Reordering either side makes
     * later fields read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userinfo, flags);
        dest.writeLong(this.today_thumb_up_count);
        dest.writeLong(this.current_month_thumb_up_count);
        dest.writeTypedList(this.thumb_up_list);
    }

    protected ThumbUpInfo(Parcel in) {
        // The user record is resolved with ThumbUpInfoUser's class loader, and the list is rebuilt
        // with the entries' own CREATOR.
        this.userinfo = in.readParcelable(ThumbUpInfoUser.class.getClassLoader());
        this.today_thumb_up_count = in.readLong();
        this.current_month_thumb_up_count = in.readLong();
        this.thumb_up_list = in.createTypedArrayList(ThumbUpInfoUsers.CREATOR);
    }

    public static final Creator<ThumbUpInfo> CREATOR = new Creator<ThumbUpInfo>() {
        @Override
        public ThumbUpInfo createFromParcel(Parcel source) {
            return new ThumbUpInfo(source);
        }

        @Override
        public ThumbUpInfo[] newArray(int size) {
            return new ThumbUpInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
