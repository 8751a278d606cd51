/*
 * Pairs a user_sig string with a list of GroupList records and carries both through an Android
 * Parcel. The string is written first and the list second, and the Parcel constructor reads them
 * back in that order.
 */
package com.ixrivex.android.chat.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Talk Group's messages detail
 * 群组消息信息
 */

public class GroupMsgDetail implements Parcelable {

    private String user_sig;// 使用腾讯IM聊天SDK所需参数
    private List<GroupList> list;//群基本信息列表

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public List<GroupList> getList() {
        return list;
    }

    public void setList(List<GroupList> list) {
        this.list = list;
    }


    @Override
    public String toString() {
        return "GroupMsgDetail{" +
                "user_sig='" + user_sig + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_sig);
        // Each GroupList is written by its own writeToParcel; a null list becomes a -1 length and
        // reads back as null.
        dest.writeTypedList(this.list);
    }

    public GroupMsgDetail() {
    }

    protected GroupMsgDetail(Parcel in) {
        this.user_sig = in.readString();
        // GroupList.CREATOR rebuilds each element, so this list decodes only while GroupList's
        // write and read orders stay matched.
        this.list = in.createTypedArrayList(GroupList.CREATOR);
    }

    public static final Parcelable.Creator<GroupMsgDetail> CREATOR = new Parcelable.Creator<GroupMsgDetail>() {
        @Override
        public GroupMsgDetail createFromParcel(Parcel source) {
            return new GroupMsgDetail(source);
        }

        @Override
        public GroupMsgDetail[] newArray(int size) {
            return new GroupMsgDetail[size];
        }
    };
}
