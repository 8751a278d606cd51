/*
 * Describes one profile entry shown in a list, built from JSON through the annotated constructor
 * or restored from a Parcel, with a getter and setter for each field. The JSON constructor fills
 * twelve server fields but leaves itemType, follow_state_new_default and feedLogstate at their
 * initializers (0, 1 and 0), so only setters and parcel restore change those three. writeToParcel
 * and the Parcel constructor walk all fifteen instance fields in one shared order. The follow,
 * push and status codes are plain ints compared against the public constants.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 育成计划-Idol专区-广场-资料数据
 */
public class Idolsubscribe implements Parcelable {
    /**
     * The only item type constant here, and the starting value of itemType.
     */
    public static final int IDOL_MAIN_TYPE_MAIN = 0;
    private int itemType = IDOL_MAIN_TYPE_MAIN;
    private String _id;//资料ID
    private String title;//资料标题
    private String desc;//详细描述
    private String cover;//资料封面
    /**
     * follow_num and message_num are kept as strings exactly as received, so any arithmetic on
     * them needs parsing by the caller.
     */
    private String follow_num;//关注人数
    private String message_num;//讨论人数
    /**
     * Compared against the OFF/ON constants below; objects made with the no-arg constructor start
     * at 0 (OFF).
     */
    private int follow_state = 0;
    public static final int IDOL_SUBSCRIBE_FOLLOW_STATE_OFF = 0;//当前查询参数未关注
    public static final int IDOL_SUBSCRIBE_FOLLOW_STATE_ON = 1;//当前查询字段已关注

    private int follow_state_new_default = 1;

    /**
     * Uses a constant declared below, which compiles because static final ints are compile-time
     * constants. No-arg instances keep 1 (ON); the JSON constructor overwrites it with the
     * received value.
     */
    private int push_state = IDOL_SUBSCRIBE_PUSH_STATE_ON;
    public static final int IDOL_SUBSCRIBE_PUSH_STATE_OFF = 0;//	如果查询字段关注，当前查询字段关注后默认不接受推送消息
    public static final int IDOL_SUBSCRIBE_PUSH_STATE_ON = 1;//	如果查询字段关注，当前查询字段关注后默认接受推送消息

    /**
     * No-arg instances start at 1 (NORMAL); the JSON constructor replaces it with the server's
     * status.
     */
    private int status = IDOL_SUBSCRIBE_STATUS_NORMAL;
    public static final int IDOL_SUBSCRIBE_STATUS_NORMAL = 1;//	资料状态，1：正常

    private StarInfoListItem starinfo;//育成资料关联的明星信息

    /**
     * Has no JSON key; starts at 0 and is carried across parcels.
     */
    private int feedLogstate;
    private String share_url;
    private String public_time;

    /**
     * Count of item types for this class, matching its single type constant.
     */
    public static final int TYPE_COUNT = 1;

    /**
     * Leaves every reference field null and the ints at their initializers: itemType 0,
     * follow_state 0, follow_state_new_default 1, push_state 1, status 1, feedLogstate 0.
     */
    public Idolsubscribe() {

    }

    /**
     * Binds each JSON key to the field of the same name; the nested starinfo object is stored as
     * given.
     */
    @JsonCreator
    public Idolsubscribe(@JsonProperty(value = "_id") String _id,
                         @JsonProperty(value = "title") String title,
                         @JsonProperty(value = "desc") String desc,
                         @JsonProperty(value = "cover") String cover,
                         @JsonProperty(value = "follow_num") String follow_num,
                         @JsonProperty(value = "message_num") String message_num,
                         @JsonProperty(value = "follow_state") int follow_state,
                         @JsonProperty(value = "push_state") int push_state,
                         @JsonProperty(value = "status") int status,
                         @JsonProperty(value = "starinfo") StarInfoListItem starinfo,
                         @JsonProperty(value = "share_url") String share_url,
                         @JsonProperty(value = "public_time") String public_time) {
        this._id = _id;
        this.title = title;
        this.desc = desc;
        this.cover = cover;
        this.follow_num = follow_num;
        this.message_num = message_num;
        this.follow_state = follow_state;
        this.push_state = push_state;
        this.status = status;
        this.starinfo = starinfo;

        this.share_url = share_url;
        this.public_time = public_time;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getMessage_num() {
        return message_num;
    }

    public void setMessage_num(String message_num) {
        this.message_num = message_num;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public int getFollow_state_new_default() {
        return follow_state_new_default;
    }

    public void setFollow_state_new_default(int follow_state_new_default) {
        this.follow_state_new_default = follow_state_new_default;
    }

    public int getPush_state() {
        return push_state;
    }

    public void setPush_state(int push_state) {
        this.push_state = push_state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public int getFeedLogstate() {
        return feedLogstate;
    }

    public void setFeedLogstate(int feedLogstate) {
        this.feedLogstate = feedLogstate;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    @Override
    public String toString() {
        return "Idolsubscribe{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", cover='" + cover + '\'' +
                ", follow_num='" + follow_num + '\'' +
                ", message_num='" + message_num + '\'' +
                ", follow_state=" + follow_state +
                ", follow_state_new_default=" + follow_state_new_default +
                ", push_state=" + push_state +
                ", status=" + status +
                ", starinfo=" + starinfo +
                ", feedLogstate=" + feedLogstate +
                ", share_url='" + share_url + '\'' +
                ", public_time='" + public_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is a contract with the Parcel constructor: both handle itemType, then ten
     * string and int fields, then starinfo, then feedLogstate, share_url and public_time. Adding
     * or moving a field on one side only shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.cover);

        dest.writeString(this.follow_num);
        dest.writeString(this.message_num);
        dest.writeInt(this.follow_state);

        dest.writeInt(this.follow_state_new_default);

        dest.writeInt(this.push_state);
        dest.writeInt(this.status);

        // writeParcelable records the class name before the content and writes a null marker when
        // starinfo is null.
        dest.writeParcelable(this.starinfo, flags);

        dest.writeInt(this.feedLogstate);
        dest.writeString(this.share_url);
        dest.writeString(this.public_time);
    }

    protected Idolsubscribe(Parcel in) {
        this.itemType = in.readInt();
        this._id = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.cover = in.readString();

        this.follow_num = in.readString();
        this.message_num = in.readString();
        this.follow_state = in.readInt();

        this.follow_state_new_default = in.readInt();

        this.push_state = in.readInt();
        this.status = in.readInt();

        // The StarInfoListItem class loader lets the parcel instantiate the class named in the
        // stream; a null written above comes back as null.
        this.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());

        this.feedLogstate = in.readInt();
        this.share_url = in.readString();
        this.public_time = in.readString();

    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<Idolsubscribe> CREATOR = new Creator<Idolsubscribe>() {
        @Override
        public Idolsubscribe createFromParcel(Parcel source) {
            return new Idolsubscribe(source);
        }

        @Override
        public Idolsubscribe[] newArray(int size) {
            return new Idolsubscribe[size];
        }
    };
}
