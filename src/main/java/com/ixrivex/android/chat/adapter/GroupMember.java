/*
 * Holds the data for one entry in the indexed member picker: a display name and the AdminIdol it
 * belongs to. The name doubles as the index field, so the indexable list groups and sorts entries
 * by userName. Parcelable support lets an entry travel in an Intent or Bundle, writing the name
 * first and then the AdminIdol.
 */
package com.ixrivex.android.chat.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.chat.bean.AdminIdol;
import com.ixrivex.android.widget.indexablerv.IndexableEntity;

public class GroupMember implements IndexableEntity, Parcelable {
    private String userName;//名字
    private AdminIdol adminIdol;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public AdminIdol getAdminIdol() {
        return adminIdol;
    }

    public void setAdminIdol(AdminIdol adminIdol) {
        this.adminIdol = adminIdol;
    }

    public GroupMember() {
    }

    public GroupMember(String userName, AdminIdol adminIdol) {
        this.userName = userName;
        this.adminIdol = adminIdol;
    }

    @Override
    public String getFieldIndexBy() {
        return userName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {

        this.userName = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor, which reads the string first and then the
        // AdminIdol.
        dest.writeString(userName);
        dest.writeParcelable(adminIdol, flags);
    }

    protected GroupMember(Parcel in) {
        this.userName = in.readString();
        // AdminIdol's class loader is passed so the nested Parcelable can be rebuilt.
        this.adminIdol = in.readParcelable(AdminIdol.class.getClassLoader());
    }

    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };
}
