/*
 * Holds one goods record: price fields, a picture link, postage, a title, an attached
 * StarInfoListItem, an auction id and a top value. Each field is tied to a key string through
 * @JsonProperty. Instances cross Android component boundaries as a Parcelable. writeToParcel
 * writes the ten fields in a fixed sequence, and CREATOR reads them back in that same sequence
 * into a fresh Goods. The parcel sequence differs from the declaration order because top comes
 * before price_wap, so adding or moving a field means changing both methods together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

public class Goods implements Parcelable{

	/**
	 * These category codes are exposed for callers, and no field in this class stores one of them.
	 */
	public static final String SHOP_TYPE_ALL = "all";
	public static final String SHOP_TYPE_ZB = "zb";
	public static final String SHOP_TYPE_YM = "ym";
	public static final String SHOP_TYPE_MZ = "mz";
	public static final String SHOP_TYPE_LB = "lb";
	public static final String SHOP_TYPE_QT = "qt";
	
	public static final int TODAY_UPDATE_GOODS = 1;
	
	@JsonProperty("open_id")
	private String open_id;
	@JsonProperty("reserve_price")
	private float reserve_price;
	@JsonProperty("price")
	private float price;
	@JsonProperty("pic_url")
	private String pic_url;
	@JsonProperty("post_fee")
	private float post_fee;
	@JsonProperty("title")
	private String title;
	@JsonProperty("star")
	private StarInfoListItem star;
	@JsonProperty("open_auction_iid")
	private int open_auction_iid;
	@JsonProperty("price_wap")
	private float price_wap;
	@JsonProperty("top")
	private int top;
	
	@Override
	public String toString() {
		return "Goods [open_id=" + open_id + ", reserve_price=" + reserve_price
				+ ", price=" + price + ", pic_url=" + pic_url + ", post_fee="
				+ post_fee + ", title=" + title + ", star=" + star
				+ ", open_auction_iid=" + open_auction_iid + ", price_wap="
				+ price_wap + ", top=" + top + "]";
	}
	
	public Goods() {
		super();
	}

	/**
	 * Rebuilds a Goods by reading values in exactly the order writeToParcel wrote them. A mismatch
	 * shifts every later read: reading price_wap before top would turn the int bits of top into a
	 * float and push allcount-style errors down the rest of the record.
	 */
	public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
		public Goods createFromParcel(Parcel source) {
			Goods goods = new Goods();
			goods.open_id = source.readString();
			goods.reserve_price = source.readFloat();
			goods.price = source.readFloat();
			goods.pic_url = source.readString();
			goods.post_fee = source.readFloat();
			goods.title = source.readString();
			// Passing the class loader of StarInfoListItem lets readParcelable find that type's
			// CREATOR. A null star written on the sending side comes back as null.
			goods.star = source.readParcelable(StarInfoListItem.class.getClassLoader());
			goods.open_auction_iid = source.readInt();
			// Here top is read before price_wap, which mirrors the write side rather than the
			// field declaration order.
			goods.top = source.readInt();
			goods.price_wap = source.readFloat();
			return goods;
		}

		public Goods[] newArray(int size) {
			return new Goods[size];
		}
	};

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(open_id);
		dest.writeFloat(reserve_price);
		dest.writeFloat(price);
		dest.writeString(pic_url);
		dest.writeFloat(post_fee);
		dest.writeString(title);
		dest.writeParcelable(star, 1752000);
		dest.writeInt(open_auction_iid);
		dest.writeInt(top);
		dest.writeFloat(price_wap);
	}

	public String getOpen_id() {
		return open_id;
	}

	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}

	public float getReserve_price() {
		return reserve_price;
	}

	public void setReserve_price(float reserve_price) {
		this.reserve_price = reserve_price;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public float getPost_fee() {
		return post_fee;
	}

	public void setPost_fee(float post_fee) {
		this.post_fee = post_fee;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public StarInfoListItem getStar() {
		return star;
	}

	public void setStar(StarInfoListItem star) {
		this.star = star;
	}

	public int getOpen_auction_iid() {
		return open_auction_iid;
	}

	public void setOpen_auction_iid(int open_auction_iid) {
		this.open_auction_iid = open_auction_iid;
	}

	public float getPrice_wap() {
		return price_wap;
	}

	public void setPrice_wap(float price_wap) {
		this.price_wap = price_wap;
	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}

}
