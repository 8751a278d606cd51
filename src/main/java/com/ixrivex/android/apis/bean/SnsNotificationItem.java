/*
 * Holds one notification record and moves it between Android components through a Parcel. The
 * CREATOR rebuilds an instance by handing the Parcel to the protected constructor. That
 * constructor reads values in exactly the order writeToParcel writes them: three strings, two
 * ints, two strings, a nested StarInfoListItem, then a final string. Any field that is added or
 * reordered must change in both methods together, or every later value is read from the wrong
 * position.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SnsNotificationItem implements Parcelable {
	private String mongoId;
	private String title;
	private String text;
	private int starid;
	private int team_starid;
	private String type;
	private String web_url;
	private StarInfoListItem team_starinfo;
	private String weibo_app_url_android;

	@Override
	public String toString() {
		return "SnsNotificationItem{" +
				"mongoId='" + mongoId + '\'' +
				", title='" + title + '\'' +
				", text='" + text + '\'' +
				", starid=" + starid +
				", team_starid=" + team_starid +
				", type='" + type + '\'' +
				", web_url='" + web_url + '\'' +
				", team_starinfo=" + team_starinfo +
				", weibo_app_url_android='" + weibo_app_url_android + '\'' +
				'}';
	}

	public String getMongoId() {
		return mongoId;
	}

	public void setMongoId(String mongoId) {
		this.mongoId = mongoId;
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

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public int getTeam_starid() {
		return team_starid;
	}

	public void setTeam_starid(int team_starid) {
		this.team_starid = team_starid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public StarInfoListItem getTeam_starinfo() {
		return team_starinfo;
	}

	public void setTeam_starinfo(StarInfoListItem team_starinfo) {
		this.team_starinfo = team_starinfo;
	}

	public String getWeibo_app_url_android() {
		return weibo_app_url_android;
	}

	public void setWeibo_app_url_android(String weibo_app_url_android) {
		this.weibo_app_url_android = weibo_app_url_android;
	}

	/**
	 * Required by Parcelable: createFromParcel delegates to the protected constructor, and
	 * newArray returns a typed array of the requested size with every slot null.
	 */
	public static final Creator<SnsNotificationItem> CREATOR = new Creator<SnsNotificationItem>() {
		@Override
		public SnsNotificationItem createFromParcel(Parcel in) {
			return new SnsNotificationItem(in);
		}

		@Override
		public SnsNotificationItem[] newArray(int size) {
			return new SnsNotificationItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null strings are allowed here; Parcel records them, so readString gives back null on the
		// receiving side.
		dest.writeString(mongoId);
		dest.writeString(title);
		dest.writeString(text);
		dest.writeInt(starid);
		dest.writeInt(team_starid);
		dest.writeString(type);
		dest.writeString(web_url);
		// Writes the nested item's class name followed by its own fields, or a null marker when
		// team_starinfo is unset, so the reader can restore null.
		dest.writeParcelable(team_starinfo, flags);
		dest.writeString(weibo_app_url_android);
	}

	public SnsNotificationItem() {
	}

	protected SnsNotificationItem(Parcel in) {
		this.mongoId = in.readString();
		this.title = in.readString();
		this.text = in.readString();
		this.starid = in.readInt();
		this.team_starid = in.readInt();
		this.type = in.readString();
		this.web_url = in.readString();
		// The class loader of StarInfoListItem is passed so the class name written by
		// writeParcelable can be resolved while unparcelling.
		this.team_starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
		this.weibo_app_url_android = in.readString();
	}

}
