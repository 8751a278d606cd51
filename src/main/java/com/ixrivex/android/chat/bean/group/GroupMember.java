/*
 * Carries one group member's record and moves it through an Android Parcel. The record has three
 * strings, a nested HeadImage and five int fields. GroupMemberList builds its member list from
 * these, rebuilding each one through this CREATOR. The int fields default to 0 when unset and are
 * parceled as plain ints, while the strings and the image may be null.
 */
package com.ixrivex.android.chat.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.chat.bean.cluster.HeadImage;

public class GroupMember implements Parcelable {

    private String _id;//成员ID
    private String nickname;//成员昵称
    private HeadImage image;//成员图像
    /**
     * These flags are ints, not booleans, and no range is enforced, so any int value, not only 0
     * or 1, is stored and parceled as it is.
     */
    private int is_main_group;//是否明星的官方踞点
    private String set_main_group_time;//踞点设置时间
    private int is_admin_group;//是否群管理员。班长
    private int i_am_here;// 是否是自己
    /**
     * votetimes and member_num are raw ints with no bounds check, so negative values are kept
     * unchanged.
     */
    private int votetimes;//投票票数
    private int member_num;//成员号

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public HeadImage getImage() {
        return image;
    }

    public void setImage(HeadImage image) {
        this.image = image;
    }

    public int getIs_main_group() {
        return is_main_group;
    }

    public void setIs_main_group(int is_main_group) {
        this.is_main_group = is_main_group;
    }

    public String getSet_main_group_time() {
        return set_main_group_time;
    }

    public void setSet_main_group_time(String set_main_group_time) {
        this.set_main_group_time = set_main_group_time;
    }

    public int getIs_admin_group() {
        return is_admin_group;
    }

    public void setIs_admin_group(int is_admin_group) {
        this.is_admin_group = is_admin_group;
    }

    public int getI_am_here() {
        return i_am_here;
    }

    public void setI_am_here(int i_am_here) {
        this.i_am_here = i_am_here;
    }

    public int getVotetimes() {
        return votetimes;
    }

    public void setVotetimes(int votetimes) {
        this.votetimes = votetimes;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    @Override
    public String toString() {
        return "GroupMember{" +
                "_id='" + _id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", image=" + image +
                ", is_main_group=" + is_main_group +
                ", set_main_group_time='" + set_main_group_time + '\'' +
                ", is_admin_group=" + is_admin_group +
                ", i_am_here=" + i_am_here +
                ", votetimes=" + votetimes +
                ", member_num=" + member_num +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is string, string, parcelable, int, string, then four ints, and the Parcel
     * constructor reads the same sequence. Swapping any two int writes would not fail; it would
     * silently swap the values, because they share a type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.nickname);
        // image goes through HeadImage's own Parcelable code with the same flags; a null image is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.image, flags);
        dest.writeInt(this.is_main_group);
        dest.writeString(this.set_main_group_time);
        dest.writeInt(this.is_admin_group);
        dest.writeInt(this.i_am_here);
        dest.writeInt(this.votetimes);
        dest.writeInt(this.member_num);
    }

    public GroupMember() {
    }

    protected GroupMember(Parcel in) {
        this._id = in.readString();
        this.nickname = in.readString();
        // HeadImage's class loader lets readParcelable locate its CREATOR.
        this.image = in.readParcelable(HeadImage.class.getClassLoader());
        this.is_main_group = in.readInt();
        this.set_main_group_time = in.readString();
        this.is_admin_group = in.readInt();
        this.i_am_here = in.readInt();
        this.votetimes = in.readInt();
        this.member_num = in.readInt();
    }

    /**
     * GroupMemberList passes this creator to createTypedArrayList to rebuild its member list, one
     * GroupMember per element.
     */
    public static final Parcelable.Creator<GroupMember> CREATOR = new Parcelable.Creator<GroupMember>() {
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
