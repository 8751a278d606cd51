/*
 * Holds one notification: id, title, image, start time, a star id with its StarInfoListItem, an
 * int type code and an array of NotificationData entries, plus a msgstate string. The annotated
 * constructor fills it from JSON and leaves msgstate unset; CREATOR restores it from a Parcel,
 * reading msgstate first and the data array last. The NOTIFICATION_TYPE_ and OPEN_TYPE_ constants
 * name int codes, but nothing in this class checks type against them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * FileName: NotificationItem
 */

public class NotificationItem implements Parcelable {

    /**
     * The JSON constructor does not set this field, so it stays null after JSON parsing until
     * setMsgstate is called. It is still the first value written to the Parcel.
     */
    private String msgstate;  //已读/未读 状态 (在上传已读标志的时候需要用到)

	public String _id;
	public String title;
	public String img;
	public int type;
	/**
	 * Can be null after the no-arg or JSON constructor; toString prints it through
	 * Arrays.toString, which yields null for a null array.
	 */
	public NotificationData[] data;
	public String begin_time;
	public int starid;
	public StarInfoListItem starinfo;
	
	/**
	 * The type codes run from 0 through 11 with no gaps. None is enforced here, so an unknown code
	 * is stored unchanged.
	 */
	public static final int NOTIFICATION_TYPE_SYS = 0;
	
	public static final int NOTIFICATION_TYPE_PLAN = 1;
	
	public static final int NOTIFICATION_TYPE_LIVE = 2;
	
	public static final int NOTIFICATION_TYPE_TRAILER = 3;
	
	//截图
	public static final int NOTIFICATION_TYPE_PHOTO_LIST = 4;
	public static final int NOTIFICATION_TYPE_PHOTO = 5;
	
	
	//视频
	public static final int NOTIFICATION_TYPE_VIDEO_LIST = 6;
	public static final int NOTIFICATION_TYPE_VIDEO = 7;
	
	//新闻
	public static final int NOTIFICATION_TYPE_NEWS = 8;
	
	//链接：点击打开指定 Url（String）
	public static final int NOTIFICATION_TYPE_WEBVIEW = 9;
	
	//VIP
	public static final int NOTIFICATION_TYPE_VIP = 10;
	
	/**
	 * @Description 数据对应圈子的 item.
	 */
	public static final int NOTIFICATION_TYPE_QUANZI = 11;
	
	/**
	 * 在NOTIFICATION_TYPE_WEBVIEW基础上：1－ 封装打开 二级网页，2 － 外部浏览器打开
	 */
	public static final int OPEN_TYPE_IDOL_WEBVIEW = 1;
	public static final int OPEN_TYPE_OTHER_WEBVIEW = 2;
	
	

	public String getMsgstate() {
		return msgstate;
	}

	public void setMsgstate(String msgstate) {
		this.msgstate = msgstate;
	}

	public NotificationItem(){

	}
	
	/**
	 * The parameters are not in field-declaration order (type and data come last), and msgstate is
	 * not among the eight arguments.
	 */
	@JsonCreator
	public NotificationItem(
			@JsonProperty("_id") String _id,
			@JsonProperty("title") String title,
			@JsonProperty("img") String img,
			@JsonProperty("begin_time") String begin_time,
			@JsonProperty("starid") int starid,
			@JsonProperty("starinfo") StarInfoListItem starinfo,
			@JsonProperty("type") int type, 
			@JsonProperty("data") NotificationData[] data) {
		this._id = _id;
		this.title = title;
		this.img = img;
		this.begin_time = begin_time;
		this.starid = starid;
		this.starinfo = starinfo;
		this.type = type;
		this.data = data;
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

	public String getBegin_time() {
		return begin_time;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public StarInfoListItem getStarinfo() {
		return starinfo;
	}

	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}

	public static final Parcelable.Creator<NotificationItem> CREATOR = new Parcelable.Creator<NotificationItem>() {
		// Mirrors writeToParcel: msgstate, _id, title, img, begin_time, starid, starinfo, type,
		// then the data count and the array.
		public NotificationItem createFromParcel(Parcel source) {
			NotificationItem p = new NotificationItem();
            p.msgstate = source.readString();
			p._id = source.readString();
			p.title = source.readString();
			p.img = source.readString();
			p.begin_time = source.readString();
			p.starid = source.readInt();
			p.starinfo = source.readParcelable(StarInfoListItem.class.getClassLoader());
			p.type = source.readInt();
			
			// The leading int is the extra count that writeToParcel puts before writeTypedArray.
			// readTypedArray then reads its own stored count and throws if that count differs from
			// this array's length. Example: two entries give the sequence 2, 2, entry, entry; the
			// array is sized 2 and then filled through NotificationData.CREATOR.
			p.data = new NotificationData[source.readInt()];
			source.readTypedArray(p.data, NotificationData.CREATOR);
			return p;
		}

		@Override
		public NotificationItem[] newArray(int size) {
			return new NotificationItem[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgstate);
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(img);
		dest.writeString(begin_time);
		dest.writeInt(starid);
		// writeParcelable stores starinfo's class name so readParcelable can rebuild it with
		// StarInfoListItem's loader; a null starinfo round-trips as null.
		dest.writeParcelable(starinfo, 18011717);
		dest.writeInt(type);
		// A null data is written as an empty array. An empty array writes a count of 0 and reads
		// back as an empty array.
		NotificationData[] out = data != null ? data : new NotificationData[0];
		dest.writeInt(out.length);
		dest.writeTypedArray(out, 18011718);
	}

	/**
	 * Prints the data array element by element through each NotificationData's toString.
	 */
	@Override
	public String toString() {
		return "NotificationItem{" +
				"msgstate='" + msgstate + '\'' +
				", _id='" + _id + '\'' +
				", title='" + title + '\'' +
				", img='" + img + '\'' +
				", type=" + type +
				", data=" + Arrays.toString(data) +
				", begin_time='" + begin_time + '\'' +
				", starid=" + starid +
				", starinfo=" + starinfo +
				'}';
	}
}
