/*
 * Holds one live-broadcast notification entry. It is filled either by the JSON layer through the
 * annotated constructor or rebuilt from a Parcel by CREATOR, and writeToParcel writes it back out.
 * writeToParcel and createFromParcel must keep identical field order, because a Parcel is read
 * strictly in sequence and one reordered field shifts every later read. hasNotifyUser has no JSON
 * key, so it only enters through its setter or the Parcel round trip.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class NotificationItemLive implements Parcelable {

	public String _id;
	public String xdate;// 直播时间
	public String xbegintime;// 直播时间戳
	public String action;
	public int isliving;// 是否直播 0预告， 1直播中，2播放完毕
	public String public_station;// 渠道
	public String city;// 城市
	public String area;// 活动地址
	public LiveItem[] live;
	public int type;// 直播事件类型
	public String type_cn;// 直播事件类型 cn

	public String desc;
	public String img;
	public int starid;
	public String star_name;
	/**
	 * No JSON key maps to this field, so an item built from JSON starts at 0 (NOT_NOTIFY_USER)
	 * until setHasNotifyUser changes it.
	 */
	public int hasNotifyUser;

	public static final int NOT_NOTIFY_USER = 0;
	public static final int HAS_NOTIFY_USER  = 1;

	/**
	 * Named forms of the 0, 1 and 2 states noted on isliving; isliving is stored as a raw int, and
	 * nothing here checks it against these constants.
	 */
	public static final int PRE_TV_LIVE = 0;
	public static final int ON_TV_LIVE = 1;
	public static final int AFTER_TV_LIVE = 2;
	
	
	/**
	 * CREATOR uses this constructor and then assigns every field straight from the Parcel.
	 */
	public NotificationItemLive() {
		super();
	}

	/**
	 * Each JSON key feeds the field of the same name, and hasNotifyUser keeps its default of 0.
	 */
	@JsonCreator
	public NotificationItemLive(
			@JsonProperty("_id") String _id,
			@JsonProperty("xdate") String xdate,
			@JsonProperty("xbegintime") String xbegintime,
			@JsonProperty("action") String action,
			@JsonProperty("isliving") int isliving,
			@JsonProperty("public_station") String public_station,
			@JsonProperty("city") String city,
			@JsonProperty("area") String area,
			@JsonProperty("live") LiveItem[] live,

			@JsonProperty("type") int type,
			@JsonProperty("type_cn") String type_cn,

			@JsonProperty("desc") String desc,
			@JsonProperty("img") String img,
			@JsonProperty("starid") int starid,
			@JsonProperty("star_name") String star_name) {
		super();
		this._id = _id;
		this.xdate = xdate;
		this.xbegintime = xbegintime;
		this.action = action;
		this.isliving = isliving;
		this.public_station = public_station;
		this.city = city;
		this.area = area;
		this.live = live;
		this.type = type;
		this.type_cn = type_cn;
		this.desc = desc;
		this.img = img;
		this.starid = starid;
		this.star_name = star_name;
	}

	public static final Creator<NotificationItemLive> CREATOR = new Creator<NotificationItemLive>() {
		public NotificationItemLive createFromParcel(Parcel p) {

			NotificationItemLive vo = new NotificationItemLive();
			vo._id = p.readString();
			vo.xdate = p.readString();
			vo.xbegintime = p.readString();

			vo.action = p.readString();
			vo.isliving = p.readInt();
			vo.public_station = p.readString();

			vo.city = p.readString();
			vo.area = p.readString();
			// The first int read here is the extra count that writeToParcel writes before the
			// typed array, and it sizes the array. readTypedArray then reads the array's own
			// length and expects it to match, so three items come through as 3, then 3 again.
			vo.live = new LiveItem[p.readInt()];
			p.readTypedArray(vo.live, LiveItem.CREATOR);

			vo.type = p.readInt();
			vo.type_cn = p.readString();

			vo.desc = p.readString();

			vo.img = p.readString();
			vo.starid = p.readInt();
			vo.star_name = p.readString();
			// Read last because writeToParcel writes it last.
			vo.hasNotifyUser = p.readInt();
			return vo;
		}

		public NotificationItemLive[] newArray(int size) {
			return new NotificationItemLive[size];
		}
	};

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getXdate() {
		return xdate;
	}

	public void setXdate(String xdate) {
		this.xdate = xdate;
	}

	public String getXbegintime() {
		return xbegintime;
	}

	public void setXbegintime(String xbegintime) {
		this.xbegintime = xbegintime;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getIsliving() {
		return isliving;
	}

	public void setIsliving(int isliving) {
		this.isliving = isliving;
	}

	public String getPublic_station() {
		return public_station;
	}

	public void setPublic_station(String public_station) {
		this.public_station = public_station;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public LiveItem[] getLive() {
		return live;
	}

	public void setLive(LiveItem[] live) {
		this.live = live;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getType_cn() {
		return type_cn;
	}

	public void setType_cn(String type_cn) {
		this.type_cn = type_cn;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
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

	public String getStar_name() {
		return star_name;
	}

	public void setStar_name(String star_name) {
		this.star_name = star_name;
	}

	public int getHasNotifyUser() {
		return hasNotifyUser;
	}

	public void setHasNotifyUser(int hasNotifyUser) {
		this.hasNotifyUser = hasNotifyUser;
	}

	@Override
	public String toString() {
		return "NotificationItemLive [_id=" + _id + ", xdate=" + xdate
				+ ", xbegintime=" + xbegintime + ", action=" + action
				+ ", isliving=" + isliving + ", public_station="
				+ public_station + ", city=" + city + ", area=" + area
				+ ", live=" + Arrays.toString(live) + ", type=" + type
				+ ", type_cn=" + type_cn + ", desc=" + desc + ", img=" + img
				+ ", starid=" + starid + ", star_name=" + star_name
				+ ", hasNotifyUser=" + hasNotifyUser + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Each write pairs with the read at the same position in createFromParcel, so any added
		// field must go into both at the same spot.
		dest.writeString(_id);
		dest.writeString(xdate);
		dest.writeString(xbegintime);
		dest.writeString(action);
		dest.writeInt(isliving);

		dest.writeString(public_station);
		dest.writeString(city);
		dest.writeString(area);

		// live must be non-null here because its length is read directly; createFromParcel uses
		// this count to allocate the array that readTypedArray then fills.
		dest.writeInt(live.length);
		// The flags argument is passed on to each LiveItem's own writeToParcel, and the items are
		// rebuilt through LiveItem.CREATOR on the way back.
		dest.writeTypedArray(live, 18741617);
		dest.writeInt(type);
		dest.writeString(type_cn);
		dest.writeString(desc);
		dest.writeString(img);
		dest.writeInt(starid);
		dest.writeString(star_name);
		dest.writeInt(hasNotifyUser);
	}

}
