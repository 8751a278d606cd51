/*
 * Represents one live-room message, holding room and type strings, counts kept as text, sender
 * details, gift data, animation asset strings, a combo count and a target. It is filled from JSON
 * through the JsonCreator constructor or through setters, read back with getters, and sent between
 * Android components as a Parcelable. writeToParcel and CREATOR serialize the same fields in one
 * fixed order, so the two must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolLiveNewData implements Parcelable {
	/**
	 * Plain string constants for message kinds. This class stores type exactly as given and never
	 * checks it against them.
	 */
	public static final String JOIN_ROOM = "join_room";
	public static final String TYPE_PRAISE_NUM ="praise_num";


	public static final String TYPE_ONLINE_NUM ="online_num";
	public static final String QUIT_ROOM = "quit_room";

	public static final String FOLLOW_ZHUBO = "follow_zhubo";

	public static final String SHARE_ZHUBO ="share_zhubo";

	public static final String SEND_GIFT ="send_gift";

	private String msg_id;

	public String getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	private String roomid;
	private String type;
	private String sys_time;
	/**
	 * online_num and praise_num are kept as strings, exactly as received, and are never parsed
	 * into numbers here.
	 */
	private String online_num;

	public String getPraise_num() {
		return praise_num;
	}

	public void setPraise_num(String praise_num) {
		this.praise_num = praise_num;
	}

	private String praise_num;

	private String _id;
	private String headUrl;

	private String name;

	private String gift_id;
	private String giftName;
	private String giftImg;
	/**
	 * value and magicBean are the only numeric gift fields and are written to the parcel as ints.
	 */
	private int value;
	private int magicBean;
	private String gift_desc;

	public int getIs_gif() {
		return is_gif;
	}

	public void setIs_gif(int is_gif) {
		this.is_gif = is_gif;
	}

	public String getGif_main() {
		return gif_main;
	}

	public void setGif_main(String gif_main) {
		this.gif_main = gif_main;
	}

	public String getGif_bg() {
		return gif_bg;
	}

	public void setGif_bg(String gif_bg) {
		this.gif_bg = gif_bg;
	}

	public String getGif_anime() {
		return gif_anime;
	}

	public void setGif_anime(String gif_anime) {
		this.gif_anime = gif_anime;
	}

	/**
	 * is_gif is an int rather than a boolean, so it travels through the parcel with writeInt and
	 * readInt.
	 */
	private int is_gif;
	private String gif_main;
	private String gif_bg;
	private String gif_anime;

	public int getCombo_num() {
		return combo_num;
	}

	public void setCombo_num(int combo_num) {
		this.combo_num = combo_num;
	}

	private int combo_num;

	public String getTarget_name() {
		return target_name;
	}

	public void setTarget_name(String target_name) {
		this.target_name = target_name;
	}

	public int getTarget_id() {
		return target_id;
	}

	public void setTarget_id(int target_id) {
		this.target_id = target_id;
	}

	private String target_name;
	private int target_id;

	/**
	 * Sets no fields. CREATOR uses it and then assigns every parcelled field directly.
	 */
	public IdolLiveNewData(){
	}

	

	/**
	 * Each parameter is bound by its JsonProperty key, not by position. Renaming a Java field
	 * leaves the accepted JSON unchanged, but editing a key string changes which JSON value fills
	 * that field.
	 */
	@JsonCreator
	public IdolLiveNewData(@JsonProperty("roomid") String roomid , @JsonProperty("type") String type, @JsonProperty("sys_time") String sys_time, @JsonProperty("online_num") String online_num, @JsonProperty("praise_num") String praise_num, @JsonProperty("_id") String _id, @JsonProperty("headUrl") String headUrl, @JsonProperty("name") String name, @JsonProperty("showTime") int showTime, @JsonProperty("gift_id") String gift_id, @JsonProperty("giftName") String giftName	, @JsonProperty("giftImg") String giftImg	, @JsonProperty("value") int value	, @JsonProperty("magicBean") int magicBean, @JsonProperty("gift_desc") String gift_desc			, @JsonProperty("is_gif") int is_gif			, @JsonProperty("gif_main") String gif_main			, @JsonProperty("gif_bg") String gif_bg			, @JsonProperty("gif_anime") String gif_anime			, @JsonProperty("combo_num") int combo_num		, @JsonProperty("target_name") String target_name	, @JsonProperty("target_id") int target_id ){
		this.roomid = roomid;
		this.type = type;
		this.sys_time = sys_time;
		this.online_num = online_num;
		this.praise_num = praise_num;
		this._id = _id;
		this.headUrl = headUrl;
		this.name = name;
		this.giftName = giftName;
		this.gift_id = gift_id;
		this.giftImg = giftImg;
		this.value = value;
		this.magicBean = magicBean;
		this.gift_desc = gift_desc;
		this.is_gif = is_gif;
		this.gif_main = gif_main;
		this.gif_bg = gif_bg;
		this.gif_anime = gif_anime;
		this.combo_num = combo_num;
		this.target_name = target_name;
		this.target_id = target_id;
	}

	public String getRoomid() {
		return roomid;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSys_time() {
		return sys_time;
	}

	public void setSys_time(String sys_time) {
		this.sys_time = sys_time;
	}

	public String getOnline_num() {
		return online_num;
	}

	public void setOnline_num(String online_num) {
		this.online_num = online_num;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGift_id() {
		return gift_id;
	}

	public void setGift_id(String gift_id) {
		this.gift_id = gift_id;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftImg() {
		return giftImg;
	}

	public void setGiftImg(String giftImg) {
		this.giftImg = giftImg;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getMagicBean() {
		return magicBean;
	}

	public void setMagicBean(int magicBean) {
		this.magicBean = magicBean;
	}

	public String getGift_desc() {
		return gift_desc;
	}

	public void setGift_desc(String gift_desc) {
		this.gift_desc = gift_desc;
	}

	/**
	 * Builds a debug string in which even int fields such as value and combo_num appear inside
	 * quotes.
	 */
	@Override
	public String toString() {
		return "IdolLiveNewData{" +
				"roomid='" + roomid + '\'' +
				", type='" + type + '\'' +
				", sys_time='" + sys_time + '\'' +
				", online_num='" + online_num + '\'' +
				", praise_num='" + praise_num + '\'' +
				", _id='" + _id + '\'' +
				", headUrl='" + headUrl + '\'' +
				", name='" + name + '\'' +
				", gift_id='" + gift_id + '\'' +
				", giftName='" + giftName + '\'' +
				", giftImg='" + giftImg + '\'' +
				", value='" + value + '\'' +
				", magicBean='" + magicBean + '\'' +
				", gift_desc='" + gift_desc + '\'' +
				",is_gif='" + is_gif + '\'' +
				",gif_main='" + gif_main + '\'' +
				",gif_bg='" + gif_bg + '\'' +
				",gif_anime='" + gif_anime + '\'' +
				",combo_num='" + combo_num + '\'' +
				",target_name='" + target_name +
				",target_id='" + target_id +
				'}';
	}

	@Override
	public int describeContents() {
		// Only strings and ints are written, with no file descriptors, so no content flags are
		// reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel stores no field names, only a sequence: 11 strings, two ints (value,
		// magicBean), gift_desc, is_gif, three gif strings, combo_num, target_name and target_id,
		// 21 values in all. CREATOR must read them in exactly this order with matching types.
		// Inserting a write here without the matching read shifts every later value into the wrong
		// field.
		dest.writeString(roomid);
		dest.writeString(type);
		dest.writeString(sys_time);
		dest.writeString(online_num);
		dest.writeString(praise_num);
		dest.writeString(_id);
		dest.writeString(headUrl);
		dest.writeString(name);
		dest.writeString(gift_id);
		dest.writeString(giftName);
		dest.writeString(giftImg);
		dest.writeInt(value);
		dest.writeInt(magicBean);
		dest.writeString(gift_desc);

		// Animation, combo and target fields follow gift_desc. The reads in createFromParcel
		// resume at the same point with readInt for is_gif.
		dest.writeInt(is_gif);
		dest.writeString(gif_main);
		dest.writeString(gif_bg);
		dest.writeString(gif_anime);
		dest.writeInt(combo_num);
		dest.writeString(target_name);
		dest.writeInt(target_id);
	}

	/**
	 * Rebuilds an instance by reading values in the writeToParcel sequence. The field name CREATOR
	 * is required for the Parcel framework to find it.
	 */
	public static final Creator<IdolLiveNewData> CREATOR = new Creator<IdolLiveNewData>() {
		@Override
		public IdolLiveNewData createFromParcel(Parcel parcel) {
			// Uses the empty constructor and assigns private fields directly, which the anonymous
			// class can do because it is nested in this class.
			IdolLiveNewData item = new IdolLiveNewData();
			item.roomid = parcel.readString();
			item.type = parcel.readString();
			item.sys_time = parcel.readString();
			item.online_num = parcel.readString();
			item.praise_num = parcel.readString();
			item._id = parcel.readString();
			item.headUrl = parcel.readString();
			item.name = parcel.readString();
			item.gift_id = parcel.readString();
			item.giftName = parcel.readString();
			item.giftImg = parcel.readString();
			item.value = parcel.readInt();
			item.magicBean = parcel.readInt();
			item.gift_desc = parcel.readString();

			// Must read is_gif as an int here, right after gift_desc, to stay aligned with
			// writeToParcel.
			item.is_gif = parcel.readInt();
			item.gif_main = parcel.readString();
			item.gif_bg = parcel.readString();
			item.gif_anime = parcel.readString();
			item.combo_num = parcel.readInt();
			item.target_name = parcel.readString();
			item.target_id = parcel.readInt();
			return item;
		}

		@Override
		public IdolLiveNewData[] newArray(int size) {
			return new IdolLiveNewData[size];
		}
	};
}
