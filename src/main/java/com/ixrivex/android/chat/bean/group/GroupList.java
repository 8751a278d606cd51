/*
 * Describes one group as a flat row of thirteen fields, twelve strings and one boolean, and copies
 * it to and from an Android Parcel. GroupDetail holds one of these and GroupMsgDetail holds a list
 * of them. writeToParcel and the Parcel constructor keep one shared field order. The boolean is
 * the only field not stored as a string, and it travels as a single byte. Getters and setters do
 * no checks, so any string field may be null or empty.
 */
package com.ixrivex.android.chat.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群组 列表
 */

public class GroupList implements Parcelable {

    private String _id;// 表id
    private String gid;
    private String tx_gid;// 腾讯官方群ID
    private String starid;// 明星ID
    private String name;// 群name
    private String number_name;// 我的群名称
    private String add_time;// 入群时间
    private String img;// 群图像
    private String star_name;// 明星名字
    /**
     * is_delete and is_quit are strings, not booleans like is_admin_idol, so whatever text was set
     * is kept and parceled unchanged.
     */
    private String is_delete;// 是否被删除群
    private String is_quit;// 是否已退群
    /**
     * The only primitive field: it defaults to false and can never be null, so an unset value
     * cannot be told apart from false.
     */
    private boolean is_admin_idol;//是否艺人官方群
    /**
     * Kept as text; nothing here checks that it is numeric.
     */
    private String member_size;// 群成员数量


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTx_gid() {
        return tx_gid;
    }

    public void setTx_gid(String tx_gid) {
        this.tx_gid = tx_gid;
    }

    public String getStarid() {
        return starid;
    }

    public void setStarid(String starid) {
        this.starid = starid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber_name() {
        return number_name;
    }

    public void setNumber_name(String number_name) {
        this.number_name = number_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getMember_size() {
        return member_size;
    }

    public void setMember_size(String member_size) {
        this.member_size = member_size;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_quit() {
        return is_quit;
    }

    public void setIs_quit(String is_quit) {
        this.is_quit = is_quit;
    }

    public boolean isIs_admin_idol() {
        return is_admin_idol;
    }

    public void setIs_admin_idol(boolean is_admin_idol) {
        this.is_admin_idol = is_admin_idol;
    }

    @Override
    public String toString() {
        return "GroupList{" +
                "_id='" + _id + '\'' +
                ", gid='" + gid + '\'' +
                ", tx_gid='" + tx_gid + '\'' +
                ", starid='" + starid + '\'' +
                ", name='" + name + '\'' +
                ", number_name='" + number_name + '\'' +
                ", add_time='" + add_time + '\'' +
                ", img='" + img + '\'' +
                ", star_name='" + star_name + '\'' +
                ", is_delete='" + is_delete + '\'' +
                ", is_quit='" + is_quit + '\'' +
                ", is_admin_idol=" + is_admin_idol +
                ", member_size='" + member_size + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence follows the field declarations, not the getter order. The Parcel
     * constructor reads in the same sequence, so adding a field means inserting it at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.gid);
        dest.writeString(this.tx_gid);
        dest.writeString(this.starid);
        dest.writeString(this.name);
        dest.writeString(this.number_name);
        dest.writeString(this.add_time);
        dest.writeString(this.img);
        dest.writeString(this.star_name);
        dest.writeString(this.is_delete);
        dest.writeString(this.is_quit);
        // The boolean is stored as one byte: true writes 1 and false writes 0.
        dest.writeByte(this.is_admin_idol ? (byte) 1 : (byte) 0);
        dest.writeString(this.member_size);
    }

    /**
     * Leaves every string null and is_admin_idol false until the setters fill them.
     */
    public GroupList() {
    }

    protected GroupList(Parcel in) {
        this._id = in.readString();
        this.gid = in.readString();
        this.tx_gid = in.readString();
        this.starid = in.readString();
        this.name = in.readString();
        this.number_name = in.readString();
        this.add_time = in.readString();
        this.img = in.readString();
        this.star_name = in.readString();
        this.is_delete = in.readString();
        this.is_quit = in.readString();
        // Any non-zero byte reads as true and only 0 reads as false; for example, a written 1
        // gives 1 != 0, which is true.
        this.is_admin_idol = in.readByte() != 0;
        this.member_size = in.readString();
    }

    /**
     * GroupMsgDetail passes this creator directly to createTypedArrayList, while GroupDetail
     * reaches it through readParcelable and GroupList's class loader.
     */
    public static final Parcelable.Creator<GroupList> CREATOR = new Parcelable.Creator<GroupList>() {
        @Override
        public GroupList createFromParcel(Parcel source) {
            return new GroupList(source);
        }

        @Override
        public GroupList[] newArray(int size) {
            return new GroupList[size];
        }
    };
}
