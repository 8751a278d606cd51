/*
 * Bundles a group member list reply and moves it through an Android Parcel. The reply holds a
 * string ok value, a GroupPeopleNum summary, a StarInfo and a list of GroupMember entries. Each
 * nested object is flattened by its own writeToParcel and rebuilt through its class loader or
 * CREATOR, in the order written here.
 */
package com.ixrivex.android.chat.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Talk Group's member
 * 群成员
 */

public class GroupMemberList implements Parcelable{

    private String ok;//【接口成功标志】
    private GroupPeopleNum group_info;//【聊天群信息
    private StarInfo star_info;//明星
    private List<GroupMember> list;//每个元素包含群成员信息


    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public List<GroupMember> getList() {
        return list;
    }

    public void setList(List<GroupMember> list) {
        this.list = list;
    }


    public GroupPeopleNum getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupPeopleNum group_info) {
        this.group_info = group_info;
    }

    public StarInfo getStar_info() {
        return star_info;
    }

    public void setStar_info(StarInfo star_info) {
        this.star_info = star_info;
    }

    @Override
    public String toString() {
        return "GroupMemberList{" +
                "ok='" + ok + '\'' +
                ", group_info=" + group_info +
                ", star_info=" + star_info +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor below reads ok, group_info, star_info and list in this same order; any
     * mismatch would misread every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ok);
        dest.writeParcelable(this.group_info, flags);
        dest.writeParcelable(this.star_info, flags);
        // A null list writes a -1 length and reads back as null rather than as an empty list, so
        // callers of getList must handle null.
        dest.writeTypedList(this.list);
    }

    public GroupMemberList() {
    }

    protected GroupMemberList(Parcel in) {
        this.ok = in.readString();
        this.group_info = in.readParcelable(GroupPeopleNum.class.getClassLoader());
        this.star_info = in.readParcelable(StarInfo.class.getClassLoader());
        // GroupMember.CREATOR builds each element in turn, so GroupMember's own write and read
        // order must also stay matched.
        this.list = in.createTypedArrayList(GroupMember.CREATOR);
    }

    public static final Parcelable.Creator<GroupMemberList> CREATOR = new Parcelable.Creator<GroupMemberList>() {
        @Override
        public GroupMemberList createFromParcel(Parcel source) {
            return new GroupMemberList(source);
        }

        @Override
        public GroupMemberList[] newArray(int size) {
            return new GroupMemberList[size];
        }
    };
}
