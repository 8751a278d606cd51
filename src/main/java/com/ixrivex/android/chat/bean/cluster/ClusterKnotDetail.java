/*
 * Holds the detail record of one cluster and moves it through a Parcel: identifiers, counts kept
 * as strings, a nested StarDetail, two typed lists and three long values. writeToParcel and the
 * Parcel constructor walk the fields in one shared order that differs from the declaration order,
 * so a new field must be added at the same position in both. NewGather embeds this class, and
 * Platforms is the element type of one of its lists.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClusterKnotDetail implements Parcelable {

    private String _id;
    private String gid;
    private String guard_added;
    private String starid;
    private String name;
    private String group_simple_name;
    /**
     * Values such as member_num, has_admin and has_join are kept as strings, so callers compare or
     * parse text rather than numbers.
     */
    private String member_num;
    private String index;
    private String has_admin;
    private String has_join;
    private StarDetail star;
    /**
     * These three are primitive longs, so an unset value is 0 rather than null and is written to
     * the Parcel as 0.
     */
    private long join_left;
    private long next_left;
    private long guard_votes;
    private String freeze;
    /**
     * Either list may be null: writeTypedList stores null as a length of -1 and
     * createTypedArrayList turns that back into null, while an empty list comes back as an empty
     * ArrayList.
     */
    private List<Platforms> platforms;
    private List<UserInfo> userInfo;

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

    public String getStarid() {
        return starid;
    }

    public void setStarid(String starid) {
        this.starid = starid;
    }

    public String getGuard_added() {
        return guard_added;
    }

    public void setGuard_added(String guard_added) {
        this.guard_added = guard_added;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup_simple_name() {
        return group_simple_name;
    }

    public void setGroup_simple_name(String group_simple_name) {
        this.group_simple_name = group_simple_name;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getHas_admin() {
        return has_admin;
    }

    public void setHas_admin(String has_admin) {
        this.has_admin = has_admin;
    }

    public String getHas_join() {
        return has_join;
    }

    public void setHas_join(String has_join) {
        this.has_join = has_join;
    }

    public List<Platforms> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<Platforms> platforms) {
        this.platforms = platforms;
    }

    public StarDetail getStar() {
        return star;
    }

    public void setStar(StarDetail star) {
        this.star = star;
    }

    public long getJoin_left() {
        return join_left;
    }

    public void setJoin_left(long join_left) {
        this.join_left = join_left;
    }

    public long getNext_left() {
        return next_left;
    }

    public void setNext_left(long next_left) {
        this.next_left = next_left;
    }

    public long getGuard_votes() {
        return guard_votes;
    }

    public void setGuard_votes(long guard_votes) {
        this.guard_votes = guard_votes;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public List<UserInfo> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // The concatenation calls toString on star and on both lists, and each list prints its
        // elements' own toString.
        return "ClusterKnotDetail{" +
                "_id='" + _id + '\'' +
                ", gid='" + gid + '\'' +
                ", starid='" + starid + '\'' +
                ", guard_added='" + guard_added + '\'' +
                ", name='" + name + '\'' +
                ", group_simple_name='" + group_simple_name + '\'' +
                ", member_num='" + member_num + '\'' +
                ", index='" + index + '\'' +
                ", has_admin='" + has_admin + '\'' +
                ", has_join='" + has_join + '\'' +
                ", platforms=" + platforms +
                ", star=" + star +
                ", join_left=" + join_left +
                ", next_left=" + next_left +
                ", guard_votes=" + guard_votes +
                ", freeze='" + freeze + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.gid);
        // starid is written before guard_added, the reverse of the declaration order; the
        // constructor reads them in this same order.
        dest.writeString(this.starid);
        dest.writeString(this.guard_added);
        dest.writeString(this.name);
        dest.writeString(this.group_simple_name);
        dest.writeString(this.member_num);
        dest.writeString(this.index);
        dest.writeString(this.has_admin);
        dest.writeString(this.has_join);
        // writeTypedList writes only each element's data, without class names, so the reader must
        // supply Platforms.CREATOR to rebuild the elements.
        dest.writeTypedList(this.platforms);
        // writeParcelable records the class name before the data, which is why the reader passes a
        // class loader that can find StarDetail. A null star is written and read back as null.
        dest.writeParcelable(this.star, flags);
        dest.writeLong(this.join_left);
        dest.writeLong(this.next_left);
        dest.writeLong(this.guard_votes);
        dest.writeString(this.freeze);
        dest.writeTypedList(this.userInfo);
    }

    public ClusterKnotDetail() {
    }

    protected ClusterKnotDetail(Parcel in) {
        this._id = in.readString();
        this.gid = in.readString();
        this.starid = in.readString();
        this.guard_added = in.readString();
        this.name = in.readString();
        this.group_simple_name = in.readString();
        this.member_num = in.readString();
        this.index = in.readString();
        this.has_admin = in.readString();
        this.has_join = in.readString();
        // Whatever List type was set, the rebuilt lists are new ArrayLists whose elements come
        // from the given CREATOR.
        this.platforms = in.createTypedArrayList(Platforms.CREATOR);
        this.star = in.readParcelable(StarDetail.class.getClassLoader());
        this.join_left = in.readLong();
        this.next_left = in.readLong();
        this.guard_votes = in.readLong();
        this.freeze = in.readString();
        this.userInfo = in.createTypedArrayList(UserInfo.CREATOR);
    }

    public static final Parcelable.Creator<ClusterKnotDetail> CREATOR = new Parcelable.Creator<ClusterKnotDetail>() {
        @Override
        public ClusterKnotDetail createFromParcel(Parcel source) {
            return new ClusterKnotDetail(source);
        }

        @Override
        public ClusterKnotDetail[] newArray(int size) {
            return new ClusterKnotDetail[size];
        }
    };
}
