/*
 * Holds one carousel entry: title, text, a type code, payload array and objects, a star id, image,
 * web page and tracking ids. It arrives either through the annotated JSON constructor, which
 * copies all thirteen properties, or through the parcel path. On that path writeToParcel and the
 * CREATOR must write and read the same fields in the same order. The data array is sent as an
 * explicit length followed by a typed array, and the length lets the reader allocate the array
 * before filling it. Accessors are plain field access, and xc has two getter and setter pairs.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 轮播图
 *
 */
public class StarLunbotuItem implements Parcelable {

    /**
     * Codes for the type field, 0 to 9; nothing in this class checks type against them.
     */
    public final static int NOTIFICATION_TYPE_SYS = 0;//系统通知
    public final static int NOTIFICATION_TYPE_PLAN = 1;//通告
    public final static int NOTIFICATION_TYPE_LIVE = 2;//直播
    public final static int NOTIFICATION_TYPE_TRAILER = 3;//预告片
    public final static int NOTIFICATION_TYPE_PHOTO_LIST = 4;//图集列表
    public final static int NOTIFICATION_TYPE_PHOTO = 5;//图片
    public final static int NOTIFICATION_TYPE_VIDEO_LIST = 6;//视频列表
    public final static int NOTIFICATION_TYPE_VIDEO = 7;//播放视频
    public final static int NOTIFICATION_TYPE_NEWS = 8;//资讯
    public final static int NOTIFICATION_TYPE_WEBVIEW = 9;//webview展示


    public String _id;

    public String title;

    public String text;

    public int type;

    /**
     * writeToParcel writes a null array as an empty one.
     */
    public NotificationData[] data;

    public int starid;

    /**
     * Reached through both getXc/setXc and getNotificationxcData/setNotificationxcData; both pairs
     * read and write this same field.
     */
    public NotificationxcData xc;

    public ImgItemwithId image;

    /**
     * web_page, adv_id, open_type, qzid and messageid are only stored, printed and carried through
     * the parcel here.
     */
    public String web_page;
    public String adv_id;
    public int open_type;
    public String qzid;
    public String messageid;

    public StarLunbotuItem() {

    }

    /**
     * Stores the passed data array as is, so a null array stays null until the object goes through
     * a parcel.
     */
    @JsonCreator
    public StarLunbotuItem(@JsonProperty("_id") String _id,
                              @JsonProperty("title") String title, @JsonProperty("text") String text,
                           @JsonProperty("type") int type, @JsonProperty("data") NotificationData[] data,
                           @JsonProperty("starid") int starid, @JsonProperty("xc") NotificationxcData xc,
                           @JsonProperty("image") ImgItemwithId image,
                           @JsonProperty("web_page") String web_page, @JsonProperty("adv_id") String adv_id,
                           @JsonProperty("open_type") int open_type, @JsonProperty("qzid") String qzid,
                           @JsonProperty("messageid") String messageid) {
        this._id = _id;
        this.title = title;
        this.text = text;
        this.type = type;
        this.data = data;
        this.starid = starid;
        this.xc = xc;
        this.image = image;

        this.web_page = web_page;
        this.adv_id = adv_id;
        this.open_type = open_type;
        this.qzid = qzid;
        this.messageid = messageid;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NotificationData[] getData() {
        return data;
    }

    public void setData(NotificationData[] data) {
        this.data = data;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public NotificationxcData getNotificationxcData() {
        return xc;
    }

    public void setNotificationxcData(NotificationxcData xc) {
        this.xc = xc;
    }

    public ImgItemwithId getImage() {
        return image;
    }

    public void setImage(ImgItemwithId image) {
        this.image = image;
    }

    public String getWeb_page() {
        return web_page;
    }

    public void setWeb_page(String web_page) {
        this.web_page = web_page;
    }

    public String getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public NotificationxcData getXc() {
        return xc;
    }

    public void setXc(NotificationxcData xc) {
        this.xc = xc;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    @Override
    public String toString() {
        return "StarLunbotuItem{" +
                "_id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", data=" + Arrays.toString(data) +
                ", starid=" + starid +
                ", xc=" + xc +
                ", image=" + image +
                ", web_page='" + web_page + '\'' +
                ", adv_id='" + adv_id + '\'' +
                ", open_type=" + open_type +
                ", qzid='" + qzid + '\'' +
                ", messageid='" + messageid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the CREATOR reads them: three strings, type, data length
        // and array, starid, xc, image, then web_page, adv_id, open_type, qzid and messageid.
        // Changing the order on one side only makes every later read take the wrong value.
        dest.writeString(this._id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.type);
        NotificationData[] dataArray = this.data != null ? this.data : new NotificationData[0];
        // The length goes first so createFromParcel can allocate the array that readTypedArray
        // fills; a null data therefore comes back as a zero-length array, not null.
        dest.writeInt(dataArray.length);
        // Each element is written through its own writeToParcel; the read side rebuilds the
        // elements with NotificationData.CREATOR.
        dest.writeTypedArray(dataArray, 1180164);
        dest.writeInt(this.starid);
        // xc and image are written with their class names and read back with the matching class
        // loaders; null values come back null.
        dest.writeParcelable(xc, 1180167);
        dest.writeParcelable(image, 1180168);
        dest.writeString(this.web_page);
        dest.writeString(this.adv_id);
        dest.writeInt(this.open_type);
        dest.writeString(this.qzid);
        dest.writeString(this.messageid);
    }

    public static final Creator<StarLunbotuItem> CREATOR = new Creator<StarLunbotuItem>() {
        @Override
        public StarLunbotuItem createFromParcel(Parcel in) {
            StarLunbotuItem notificationBean = new StarLunbotuItem();
            notificationBean._id = in.readString();
            notificationBean.title = in.readString();
            notificationBean.text = in.readString();
            notificationBean.type = in.readInt();

            int dataLength = in.readInt();
            // The array size comes from the length written just before the typed array;
            // readTypedArray then fills that array in place.
            notificationBean.data = new NotificationData[dataLength];
            in.readTypedArray(notificationBean.data, NotificationData.CREATOR);

            notificationBean.starid = in.readInt();
            notificationBean.xc = in.readParcelable(NotificationxcData.class.getClassLoader());
            notificationBean.image = in.readParcelable(ImgItemwithId.class.getClassLoader());
            notificationBean.web_page = in.readString();
            notificationBean.adv_id = in.readString();
            notificationBean.open_type = in.readInt();
            notificationBean.qzid = in.readString();
            notificationBean.messageid = in.readString();

            return notificationBean;
        }

        @Override
        public StarLunbotuItem[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new StarLunbotuItem[size];
        }
    };

}
