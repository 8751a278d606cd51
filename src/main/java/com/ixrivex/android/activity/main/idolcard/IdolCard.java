/*
 * Holds one idol card as Gson fills it from a response, and moves it between Android components as
 * a Parcelable. String fields map one-to-one to JSON keys through SerializedName. The local status
 * field records whether the card is obtained. writeToParcel and the Parcel constructor must visit
 * fields in exactly the same order, since a Parcel stores values by position, not by name.
 */
package com.ixrivex.android.activity.main.idolcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolCard extends ResponseBase implements Parcelable{
	/**
	 * Default for status, so a card built with the empty constructor counts as not obtained until
	 * status is set.
	 */
	public static final int IDOL_CARD_STATUS_NOT_OBTAINED = 0;
	/**
	 * Any other status value besides these two is kept as is; nothing here checks the range.
	 */
	public static final int IDOL_CARD_STATUS_OBTAINED = 1;
	@SerializedName("img")
	public String img;
	@SerializedName("_id")
	public String _id;
	@SerializedName("update_time")
	public String update_time;
	@SerializedName("sid")
	public String sid;
	@SerializedName("title")
	public String title;
	@SerializedName("card_title")
	public String card_title;
	@SerializedName("get_time")
	public String get_time;
	@SerializedName("name")
	public String name;
	@SerializedName("create_time")
	public String create_time;
	@SerializedName("msg")
	public String msg;
	@SerializedName("file")
	public String file;
	@SerializedName("user_total")
	public String user_total;
	@SerializedName("rank")
	public String rank;
	@SerializedName("card_img")
	public String card_img;
	@SerializedName("mini_img")
	public String mini_img;
	@SerializedName("get_time_date")
	public String get_time_date;
	@SerializedName("ownerid")
	public String ownerid;
	@SerializedName("is_exclusive")
	public String is_exclusive;
	
	/**
	 * Has no SerializedName, so Gson falls back to the field name; it is written last to the
	 * parcel and read last back.
	 */
	public int status = IDOL_CARD_STATUS_NOT_OBTAINED ;
	
	
	/**
	 * Lets Gson and callers create an empty card; every String stays null and status stays not
	 * obtained.
	 */
	public IdolCard(){
		
	}
	/**
	 * Parameter order differs from field order: status comes between mini_img and get_time_date,
	 * so callers must follow this signature, not the field list.
	 */
	public IdolCard(String img, String _id, String update_time, String sid, String title, String card_title, String get_time,
			String name, String create_time, String msg, String file, String user_total, String rank, String card_img,
			String mini_img, int status, String get_time_date, String ownerid, String is_exclusive) {
		this.img = img;
		this._id = _id;
		this.update_time = update_time;
		this.sid = sid;
		this.title = title;
		this.card_title = card_title;
		this.get_time = get_time;
		this.name = name;
		this.create_time = create_time;
		this.msg = msg;
		this.file = file;
		this.user_total = user_total;
		this.rank = rank;
		this.card_img = card_img;
		this.mini_img = mini_img;
		this.status = status;
		this.get_time_date = get_time_date;
		this.ownerid = ownerid;
		this.is_exclusive = is_exclusive;
	}


	@Override
	public String toString() {
		return "IdolCard{" +
				"img='" + img + '\'' +
				", _id='" + _id + '\'' +
				", update_time='" + update_time + '\'' +
				", sid='" + sid + '\'' +
				", title='" + title + '\'' +
				", card_title='" + card_title + '\'' +
				", get_time='" + get_time + '\'' +
				", name='" + name + '\'' +
				", create_time='" + create_time + '\'' +
				", msg='" + msg + '\'' +
				", file='" + file + '\'' +
				", user_total='" + user_total + '\'' +
				", rank='" + rank + '\'' +
				", card_img='" + card_img + '\'' +
				", mini_img='" + mini_img + '\'' +
				", get_time_date='" + get_time_date + '\'' +
				", ownerid='" + ownerid + '\'' +
				", is_exclusive='" + is_exclusive + '\'' +
				", status=" + status +
				'}';
	}
	
	/**
	 * Zero because the parcel holds only strings and an int, no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null strings are allowed: writeString stores the null and readString returns null again.
		dest.writeString(this.img);
		dest.writeString(this._id);
		dest.writeString(this.update_time);
		dest.writeString(this.sid);
		dest.writeString(this.title);
		dest.writeString(this.card_title);
		dest.writeString(this.get_time);
		dest.writeString(this.name);
		dest.writeString(this.create_time);
		dest.writeString(this.msg);
		dest.writeString(this.file);
		dest.writeString(this.user_total);
		dest.writeString(this.rank);
		dest.writeString(this.card_img);
		dest.writeString(this.mini_img);
		dest.writeString(this.get_time_date);
		dest.writeString(this.ownerid);
		dest.writeString(this.is_exclusive);
		// Status goes last; reading it earlier would shift every following value in the Parcel
		// constructor.
		dest.writeInt(this.status);
	}
	/**
	 * Reads back in the write order above; adding a field means inserting it at the same position
	 * in both methods.
	 */
	protected IdolCard(Parcel in) {
		img = in.readString();
		_id = in.readString();
		update_time = in.readString();
		sid = in.readString();
		title = in.readString();
		card_title = in.readString();
		get_time = in.readString();
		name = in.readString();
		create_time = in.readString();
		msg = in.readString();
		file = in.readString();
		user_total = in.readString();
		rank = in.readString();
		card_img = in.readString();
		mini_img = in.readString();
		get_time_date = in.readString();
		ownerid = in.readString();
		is_exclusive = in.readString();
		status = in.readInt();
	}
	/**
	 * Required by Parcelable so Android can rebuild cards, including inside typed lists of the
	 * response classes.
	 */
	public static final Parcelable.Creator<IdolCard> CREATOR = new Parcelable.Creator<IdolCard>() {
		public IdolCard createFromParcel(Parcel source) {
			return new IdolCard(source);
		}

		public IdolCard[] newArray(int size) {
			return new IdolCard[size];
		}
	};
}
