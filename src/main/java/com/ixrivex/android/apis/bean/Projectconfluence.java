/*
 * Holds one project entry (a kind code, a ClubInfo, two counts, image, tag, title, link, rule text
 * and end time), built from JSON through the annotated constructor and copied through an Android
 * Parcel. The TYPE_ constants give the values 1, 2 and 3 for type. itemType is a separate row code
 * taken from the MAIN_TYPE constants and set only through setItemType. The data fields are public
 * and also have getters and setters, so either path changes the same value.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class Projectconfluence implements Parcelable {

	/**
	 * The row codes are 0 and 1, and MAIN_TYPE_COUNT is 1 + 1 = 2, one past the last code. A new
	 * row code belongs before MAIN_TYPE_COUNT, with the count re-based on it.
	 */
	public static final int PROJECT_CONFLUENCE_MAIN_TYPE = 0;
	public static final int PROJECT_CONFLUENCE_MAIN_TYPE_END = PROJECT_CONFLUENCE_MAIN_TYPE + 1;
	public static final int MAIN_TYPE_COUNT = PROJECT_CONFLUENCE_MAIN_TYPE_END + 1;

	/**
	 * itemType is neither a constructor argument nor written to the parcel. An object from JSON or
	 * from createFromParcel therefore starts at 0, PROJECT_CONFLUENCE_MAIN_TYPE.
	 */
	private int itemType = 0;

//  1:抽奖 2:众筹 3:拼团
	public static final int TYPE_LOTTERY = 1;
	public static final int TYPE_CROWD_FOUNDING = 2;
	public static final int TYPE_GROUP_BUY = 3;


	public String     _id;
	public int		    type;
	public ClubInfo   clubinfo;
	public int join_people_num;
	public int		   sign_days;
	public String 		img;
	public String         tag;
	public String       title;
	public String 	web_url;
	public String    rule_des;
	public String    end_time;


	public Projectconfluence() {
	}

	/**
	 * Each JSON key feeds the field of the same name. type, join_people_num and sign_days arrive
	 * as ints, while end_time is kept as a plain string with no parsing here.
	 */
	@JsonCreator
	public Projectconfluence(
			@JsonProperty(value = "_id") String _id,
			@JsonProperty(value = "type") int type,
			@JsonProperty(value = "clubinfo") ClubInfo clubinfo,
			@JsonProperty(value = "join_people_num") int join_people_num,
			@JsonProperty(value = "sign_days") int sign_days,
			@JsonProperty(value = "img") String img,
			@JsonProperty(value = "tag") String tag,
			@JsonProperty(value = "title") String title,
			@JsonProperty(value = "web_url") String web_url,
			@JsonProperty(value = "rule_des") String rule_des,
			@JsonProperty(value = "end_time") String end_time) {

		this._id = _id;
		this.type = type;
		this.clubinfo = clubinfo;
		this.join_people_num = join_people_num;
		this.sign_days = sign_days;
		this.img = img;
		this.tag = tag;
		this.title = title;
		this.web_url = web_url;
		this.rule_des = rule_des;
		this.end_time = end_time;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ClubInfo getClubinfo() {
		return clubinfo;
	}

	public void setClubinfo(ClubInfo clubinfo) {
		this.clubinfo = clubinfo;
	}

	public int getJoin_people_num() {
		return join_people_num;
	}

	public void setJoin_people_num(int join_people_num) {
		this.join_people_num = join_people_num;
	}

	public int getSign_days() {
		return sign_days;
	}

	public void setSign_days(int sign_days) {
		this.sign_days = sign_days;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public String getRule_des() {
		return rule_des;
	}

	public void setRule_des(String rule_des) {
		this.rule_des = rule_des;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	@Override
	public String toString() {
		return "Projectconfluence{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", type=" + type +
				", clubinfo=" + clubinfo +
				", join_people_num=" + join_people_num +
				", sign_days=" + sign_days +
				", img='" + img + '\'' +
				", tag='" + tag + '\'' +
				", title='" + title + '\'' +
				", web_url='" + web_url + '\'' +
				", rule_des='" + rule_des + '\'' +
				", end_time='" + end_time + '\'' +
				'}';
	}

	public static final Parcelable.Creator<Projectconfluence> CREATOR = new Parcelable.Creator<Projectconfluence>() {
		@Override
		public Projectconfluence createFromParcel(Parcel in) {
			// Reads run in exactly the order writeToParcel writes: _id, type, clubinfo,
			// join_people_num, sign_days, then six strings from img to end_time. Swapping two
			// writes of the same kind, such as two strings, would not fail; it would silently put
			// the values in the wrong fields.
			Projectconfluence projectconfluence = new Projectconfluence();
			projectconfluence._id = in.readString();
			projectconfluence.type = in.readInt();
			// clubinfo comes back null when null was written. Otherwise the ClubInfo class loader
			// lets readParcelable find that class and its CREATOR.
			projectconfluence.clubinfo = in.readParcelable(ClubInfo.class.getClassLoader());
			projectconfluence.join_people_num = in.readInt();
			projectconfluence.sign_days = in.readInt();
			projectconfluence.img = in.readString();
			projectconfluence.tag = in.readString();
			projectconfluence.title = in.readString();
			projectconfluence.web_url = in.readString();
			projectconfluence.rule_des = in.readString();
			projectconfluence.end_time = in.readString();
			return projectconfluence;
		}

		public Projectconfluence[] newArray(int size) {
			return new Projectconfluence[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeInt(type);
		dest.writeParcelable(clubinfo,18470174);
		dest.writeInt(join_people_num);
		dest.writeInt(sign_days);
		dest.writeString(img);
		dest.writeString(tag);
		dest.writeString(title);
		dest.writeString(web_url);
		dest.writeString(rule_des);
		dest.writeString(end_time);
	}
}
