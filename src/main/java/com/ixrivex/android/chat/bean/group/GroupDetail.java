/*
 * Holds one group's detail reply and moves it through an Android Parcel. The reply has two string
 * values, the group's GroupList record, its newest Announcement and two lists of AdminIdol
 * entries. writeToParcel and the Parcel constructor walk these six fields in one shared order.
 * Each nested object is flattened and rebuilt through its own Parcelable code.
 */
package com.ixrivex.android.chat.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.chat.bean.AdminIdol;
import com.ixrivex.android.chat.bean.announce.Announcement;

import java.util.List;

/**
 * Talk Group's detail information
 * 会话群组详情
 */

public class GroupDetail implements Parcelable {

    /**
     * ok and is_admin are kept as text exactly as set, and a null value comes back from a parcel
     * round trip as null.
     */
    private String ok;// 是否有数据
    private String is_admin;
    private GroupList group_info;
    private Announcement last_notice;//最新公告
    private List<AdminIdol> admin_idol;//管理者艺人
    private List<AdminIdol> admin_list;//群管理员

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public GroupList getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupList group_info) {
        this.group_info = group_info;
    }

    public Announcement getLast_notice() {
        return last_notice;
    }

    public void setLast_notice(Announcement last_notice) {
        this.last_notice = last_notice;
    }

    public List<AdminIdol> getAdmin_idol() {
        return admin_idol;
    }

    public void setAdmin_idol(List<AdminIdol> admin_idol) {
        this.admin_idol = admin_idol;
    }

    public List<AdminIdol> getAdmin_list() {
        return admin_list;
    }

    public void setAdmin_list(List<AdminIdol> admin_list) {
        this.admin_list = admin_list;
    }

    @Override
    public String toString() {
        return "GroupDetail{" +
                "ok='" + ok + '\'' +
                ", is_admin='" + is_admin + '\'' +
                ", group_info=" + group_info +
                ", last_notice=" + last_notice +
                ", admin_idol=" + admin_idol +
                ", admin_list=" + admin_list +
                '}';
    }

    /**
     * Returns 0, declaring that no file descriptors are among the parceled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel format: ok, is_admin, group_info, last_notice,
     * admin_idol, admin_list. The constructor below must read them in exactly this order, or every
     * later field is read from the wrong position. flags are passed on to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ok);
        dest.writeString(this.is_admin);
        dest.writeParcelable(this.group_info, flags);
        dest.writeParcelable(this.last_notice, flags);
        // A null list is written as a -1 length marker and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(this.admin_idol);
        dest.writeTypedList(this.admin_list);
    }

    public GroupDetail() {
    }

    /**
     * Mirrors writeToParcel step for step; new fields must be added at the same position in both
     * methods.
     */
    protected GroupDetail(Parcel in) {
        this.ok = in.readString();
        this.is_admin = in.readString();
        // Each nested object is read with its own class's loader so that its CREATOR can be found;
        // a null written above reads back as null.
        this.group_info = in.readParcelable(GroupList.class.getClassLoader());
        this.last_notice = in.readParcelable(Announcement.class.getClassLoader());
        this.admin_idol = in.createTypedArrayList(AdminIdol.CREATOR);
        this.admin_list = in.createTypedArrayList(AdminIdol.CREATOR);
    }

    /**
     * Lets a Parcel rebuild GroupDetail; newArray supplies typed arrays when many are read at
     * once.
     */
    public static final Parcelable.Creator<GroupDetail> CREATOR = new Parcelable.Creator<GroupDetail>() {
        @Override
        public GroupDetail createFromParcel(Parcel source) {
            return new GroupDetail(source);
        }

        @Override
        public GroupDetail[] newArray(int size) {
            return new GroupDetail[size];
        }
    };
}
