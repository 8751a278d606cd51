/*
 * Holds a group summary as five strings: name, admin_name, people_num, official_group and
 * app_platform. It copies them to and from an Android Parcel, and GroupMemberList carries it as
 * group_info. Every field is a String, so the matching write and read order is the only guard
 * against mixing fields up: a swapped pair would still decode without any error.
 */
package com.ixrivex.android.chat.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Talk Group's member number
 * 群人数
 */

public class GroupPeopleNum implements Parcelable{

    private String name;//群聊名称
    private String admin_name;//群主昵称
    /**
     * The count is kept as a string, so nothing here checks that it is numeric or non-negative.
     */
    private String people_num;//群聊数量
    /**
     * A string rather than a boolean; whatever text was set is stored and parceled unchanged.
     */
    private String official_group;//是否官方群
    private String app_platform;//来自哪个app标识

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getOfficial_group() {
        return official_group;
    }

    public void setOfficial_group(String official_group) {
        this.official_group = official_group;
    }

    public String getApp_platform() {
        return app_platform;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    @Override
    public String toString() {
        return "GroupPeopleNum{" +
                "name='" + name + '\'' +
                ", admin_name='" + admin_name + '\'' +
                ", people_num='" + people_num + '\'' +
                ", official_group='" + official_group + '\'' +
                ", app_platform='" + app_platform + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All five fields go out as strings in declaration order, and the constructor reads them back
     * in the same order. Because they share a type, a reordering would swap values silently
     * instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.admin_name);
        dest.writeString(this.people_num);
        dest.writeString(this.official_group);
        dest.writeString(this.app_platform);
    }

    /**
     * Leaves all five fields null until the setters fill them.
     */
    public GroupPeopleNum() {
    }

    protected GroupPeopleNum(Parcel in) {
        this.name = in.readString();
        this.admin_name = in.readString();
        this.people_num = in.readString();
        this.official_group = in.readString();
        this.app_platform = in.readString();
    }

    public static final Parcelable.Creator<GroupPeopleNum> CREATOR = new Parcelable.Creator<GroupPeopleNum>() {
        @Override
        public GroupPeopleNum createFromParcel(Parcel source) {
            return new GroupPeopleNum(source);
        }

        @Override
        public GroupPeopleNum[] newArray(int size) {
            return new GroupPeopleNum[size];
        }
    };
}
