/*
 * Holds starid, name, a nested StarInfoListItem under star, an int isonline and an onlinetime
 * string, plus an itemType tag that is not part of the JSON. The @JsonCreator constructor fills
 * the five JSON fields, and setters change any of them later. writeToParcel and the protected
 * Parcel constructor carry all six fields, itemType included, in one matching order.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 微博在线、离线 状态
 * */
public class WeiboOnline implements Parcelable {
	/**
	 * Values for itemType; an instance starts as TYPE_WEIBO_ONLINE_MAIN (0).
	 */
	public static final int TYPE_WEIBO_ONLINE_MAIN = 0;// 默认
	public static final int TYPE_COUNT = 1;// count
	
	
	/**
	 * Named values 1 and 0 for the online and offline states in the class comment, for comparing
	 * with isonline; nothing in this class reads them.
	 */
	public static final int WEIBO_ONLINE = 1;
	public static final int WEIBO_OFFLINE = 0;

	/**
	 * Only this initializer, setItemType or a parcel sets itemType, so an object built from JSON
	 * is always TYPE_WEIBO_ONLINE_MAIN until setItemType is called.
	 */
	private int itemType = TYPE_WEIBO_ONLINE_MAIN;

	private int starid;
	private String name;
	private StarInfoListItem star;
	private int isonline;
	private String onlinetime;

	public WeiboOnline() {
		super();

	}

	@JsonCreator
	public WeiboOnline(@JsonProperty("starid") int starid,
			@JsonProperty("name") String name, @JsonProperty("star") StarInfoListItem star, @JsonProperty("isonline") int isonline, @JsonProperty("onlinetime") String onlinetime) {
		super();
		this.starid = starid;
		this.name = name;
		this.star = star;
		this.isonline = isonline;
		this.onlinetime = onlinetime;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public StarInfoListItem getStar() {
		return star;
	}

	public void setStar(StarInfoListItem star) {
		this.star = star;
	}

	public int getIsonline() {
		return isonline;
	}

	public void setIsonline(int isonline) {
		this.isonline = isonline;
	}

	public String getOnlinetime() {
		return onlinetime;
	}

	public void setOnlinetime(String onlinetime) {
		this.onlinetime = onlinetime;
	}

	@Override
	public String toString() {
		return "WeiboOnline [itemType=" + itemType + ", starid=" + starid
				+ ", name=" + name + ", star=" + star + ", isonline="
				+ isonline + ", onlinetime=" + onlinetime + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// itemType is written first, and the Parcel constructor must read it first too; the parcel
		// has no keys, so a mismatch shifts every later value.
		dest.writeInt(this.itemType);
		dest.writeInt(this.starid);
		dest.writeString(this.name);
		dest.writeParcelable(this.star, flags);
		dest.writeInt(this.isonline);
		dest.writeString(this.onlinetime);
	}

	protected WeiboOnline(Parcel in) {
		this.itemType = in.readInt();
		this.starid = in.readInt();
		this.name = in.readString();
		// StarInfoListItem's class loader lets readParcelable find the class named in the parcel;
		// a null star reads back as null.
		this.star = in.readParcelable(StarInfoListItem.class.getClassLoader());
		this.isonline = in.readInt();
		this.onlinetime = in.readString();
	}

	public static final Parcelable.Creator<WeiboOnline> CREATOR = new Parcelable.Creator<WeiboOnline>() {
		@Override
		public WeiboOnline createFromParcel(Parcel source) {
			// Hands the whole parcel to the protected constructor; newArray below only allocates
			// an array of nulls.
			return new WeiboOnline(source);
		}

		@Override
		public WeiboOnline[] newArray(int size) {
			return new WeiboOnline[size];
		}
	};
}
