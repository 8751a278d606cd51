/*
 * Models one item record from JSON, built by the annotated constructor from 27 string keys, and
 * carries an extra itemType that marks the instance as a content entry or a count entry. itemType
 * is not part of the JSON constructor, so parsed items keep TYPE_CONTENT until setItemType changes
 * them. As a Parcelable it writes itemType first and then all 27 strings, and CREATOR reads them
 * into an empty instance in the same order, so any new field needs matching lines in the
 * constructor, writeToParcel and CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Implements Parcelable with a hand-written CREATOR instead of a Parcel constructor, so the
 * reading logic lives in the anonymous class below rather than in this class's constructors.
 */
public class TaobaoIdolshop implements Parcelable{
	
	/**
	 * These are the two values itemType takes in this class; setItemType does not check its
	 * argument, so any other int is stored as is.
	 */
	public static final int TYPE_CONTENT = 0;
	public static final int TYPE_COUNT = 1;
	
	/**
	 * Set by the field initializer, so both constructors start at 0; only setItemType or CREATOR
	 * reading a parcel change it afterwards.
	 */
	private int itemType = TYPE_CONTENT;//标题内容(0)和数量(1)
	
	/**
	 * The fields mix public and private visibility, but all 27 are written to and read from the
	 * Parcel, so visibility does not affect what survives a round trip.
	 */
	public String _id;
	public String adv_id;
	public String istk;
	private String title;
	/**
	 * Held as text like every other value here, including the prices and times below; no field is
	 * parsed to a number or date in this class, so callers convert the values and handle null
	 * themselves.
	 */
	private String num;
	public String nick;
	public String post_fee;
	public String price;
	public String pic_url;
	public String promoted_service;
	public String tk_rate;//过页提成
	public String cid;
	public String open_id;
	public String price_start_time;
	public String price_end_time;
	public String price_wap_start_time;
	public String price_wap_end_time;
	private String price_wap;
	private String reserve_price;
	private String open_auction_iid;
	private String mall;
	private String ju_start;
	private String ju_end;
	private String ju_price;
	private String shop_name;
	private String open_iid;
	private String ju_item;
	
	/**
	 * Used by CREATOR and by any caller that fills fields through setters; it leaves every string
	 * null and itemType at TYPE_CONTENT.
	 */
	public TaobaoIdolshop() {

	}
	/**
	 * Takes the 27 values in the same order they are later written to the Parcel; with 27 String
	 * parameters the compiler cannot catch two swapped arguments in a direct call, so the key on
	 * each JsonProperty is the reliable guide to which value goes where.
	 */
	@JsonCreator
	public TaobaoIdolshop(@JsonProperty("_id") String _id,
			@JsonProperty("adv_id") String adv_id,
			@JsonProperty("istk") String istk,
			@JsonProperty("title") String title,
			@JsonProperty("num") String num,
			@JsonProperty("nick") String nick,
			@JsonProperty("post_fee") String post_fee,
			@JsonProperty("price") String price,
			@JsonProperty("pic_url") String pic_url,
			@JsonProperty("promoted_service") String promoted_service,
			@JsonProperty("tk_rate") String tk_rate,
			@JsonProperty("cid") String cid,
			@JsonProperty("open_id") String open_id,
			@JsonProperty("price_start_time") String price_start_time,
			@JsonProperty("price_end_time") String price_end_time,
			@JsonProperty("price_wap_start_time") String price_wap_start_time,
			@JsonProperty("price_wap_end_time") String price_wap_end_time,
			@JsonProperty("price_wap") String price_wap,
			@JsonProperty("reserve_price") String reserve_price,
			@JsonProperty("open_auction_iid") String open_auction_iid,
			@JsonProperty("mall") String mall,
			@JsonProperty("ju_start") String ju_start,
			@JsonProperty("ju_end") String ju_end,
			@JsonProperty("ju_price") String ju_price,
			@JsonProperty("shop_name") String shop_name,
			@JsonProperty("open_iid") String open_iid,
			@JsonProperty("ju_item") String ju_item) {
		super();
		this._id = _id;
		this.adv_id = adv_id;
		this.istk = istk;
		this.title = title;
		this.num = num;
		this.nick = nick;
		this.post_fee = post_fee;
		this.price = price;
		this.pic_url = pic_url;
		this.promoted_service = promoted_service;
		this.tk_rate = tk_rate;
		this.cid = cid;
		this.open_id = open_id;
		this.price_start_time = price_start_time;
		this.price_end_time = price_end_time;
		this.price_wap_start_time = price_wap_start_time;
		this.price_wap_end_time = price_wap_end_time;
		this.price_wap = price_wap;
		this.reserve_price = reserve_price;
		this.open_auction_iid = open_auction_iid;
		this.mall = mall;
		this.ju_start = ju_start;
		this.ju_end = ju_end;
		this.ju_price = ju_price;
		this.shop_name = shop_name;
		this.open_iid = open_iid;
		this.ju_item = ju_item;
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
	public String getAdv_id() {
		return adv_id;
	}
	public void setAdv_id(String adv_id) {
		this.adv_id = adv_id;
	}
	public String getJu_item() {
		return ju_item;
	}
	public void setJu_item(String ju_item) {
		this.ju_item = ju_item;
	}
	public String getPost_fee() {
		return post_fee;
	}
	public void setPost_fee(String post_fee) {
		this.post_fee = post_fee;
	}
	/**
	 * Named without the get prefix that the other accessors use; it returns the stored string and
	 * does not convert it to a boolean.
	 */
	public String istk() {
		return istk;
	}
	public void setIstk(String istk) {
		this.istk = istk;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPic_url() {
		return pic_url;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	public String getPromoted_service() {
		return promoted_service;
	}
	public void setPromoted_service(String promoted_service) {
		this.promoted_service = promoted_service;
	}
	public String getTk_rate() {
		return tk_rate;
	}
	public void setTk_rate(String tk_rate) {
		this.tk_rate = tk_rate;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getOpen_id() {
		return open_id;
	}
	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}
	public String getPrice_start_time() {
		return price_start_time;
	}
	public void setPrice_start_time(String price_start_time) {
		this.price_start_time = price_start_time;
	}
	public String getPrice_end_time() {
		return price_end_time;
	}
	public void setPrice_end_time(String price_end_time) {
		this.price_end_time = price_end_time;
	}
	public String getPrice_wap_start_time() {
		return price_wap_start_time;
	}
	public void setPrice_wap_start_time(String price_wap_start_time) {
		this.price_wap_start_time = price_wap_start_time;
	}
	public String getPrice_wap_end_time() {
		return price_wap_end_time;
	}
	public void setPrice_wap_end_time(String price_wap_end_time) {
		this.price_wap_end_time = price_wap_end_time;
	}
	public String getPrice_wap() {
		return price_wap;
	}
	public void setPrice_wap(String price_wap) {
		this.price_wap = price_wap;
	}
	public String getReserve_price() {
		return reserve_price;
	}
	public void setReserve_price(String reserve_price) {
		this.reserve_price = reserve_price;
	}
	public String getOpen_auction_iid() {
		return open_auction_iid;
	}
	public void setOpen_auction_iid(String open_auction_iid) {
		this.open_auction_iid = open_auction_iid;
	}
	public String getMall() {
		return mall;
	}
	public void setMall(String mall) {
		this.mall = mall;
	}
	public String getJu_start() {
		return ju_start;
	}
	public void setJu_start(String ju_start) {
		this.ju_start = ju_start;
	}
	public String getJu_end() {
		return ju_end;
	}
	public void setJu_end(String ju_end) {
		this.ju_end = ju_end;
	}
	public String getJu_price() {
		return ju_price;
	}
	public void setJu_price(String ju_price) {
		this.ju_price = ju_price;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getOpen_iid() {
		return open_iid;
	}
	public void setOpen_iid(String open_iid) {
		this.open_iid = open_iid;
	}
	/**
	 * Lists every field, itemType first, in the same order as writeToParcel, which makes it easy
	 * to compare an object before and after a Parcel round trip.
	 */
	@Override
	public String toString() {
		return "TaobaoIdolshop{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", adv_id='" + adv_id + '\'' +
				", istk='" + istk + '\'' +
				", title='" + title + '\'' +
				", num='" + num + '\'' +
				", nick='" + nick + '\'' +
				", post_fee='" + post_fee + '\'' +
				", price='" + price + '\'' +
				", pic_url='" + pic_url + '\'' +
				", promoted_service='" + promoted_service + '\'' +
				", tk_rate='" + tk_rate + '\'' +
				", cid='" + cid + '\'' +
				", open_id='" + open_id + '\'' +
				", price_start_time='" + price_start_time + '\'' +
				", price_end_time='" + price_end_time + '\'' +
				", price_wap_start_time='" + price_wap_start_time + '\'' +
				", price_wap_end_time='" + price_wap_end_time + '\'' +
				", price_wap='" + price_wap + '\'' +
				", reserve_price='" + reserve_price + '\'' +
				", open_auction_iid='" + open_auction_iid + '\'' +
				", mall='" + mall + '\'' +
				", ju_start='" + ju_start + '\'' +
				", ju_end='" + ju_end + '\'' +
				", ju_price='" + ju_price + '\'' +
				", shop_name='" + shop_name + '\'' +
				", open_iid='" + open_iid + '\'' +
				", ju_item='" + ju_item + '\'' +
				'}';
	}
	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// itemType goes first and CREATOR reads it first; moving it would make CREATOR read string
		// data as the int and misalign every field after it.
		dest.writeInt(this.itemType);
		// The 27 strings follow in constructor order; null values are allowed, since writeString
		// records null and readString returns it.
		dest.writeString(this._id);
		dest.writeString(this.adv_id);
		dest.writeString(this.istk);
		dest.writeString(this.title);
		dest.writeString(this.num);
		dest.writeString(this.nick);
		dest.writeString(this.post_fee);
		dest.writeString(this.price);
		dest.writeString(this.pic_url);
		dest.writeString(this.promoted_service);
		dest.writeString(this.tk_rate);
		dest.writeString(this.cid);
		dest.writeString(this.open_id);
		dest.writeString(this.price_start_time);
		dest.writeString(this.price_end_time);
		dest.writeString(this.price_wap_start_time);
		dest.writeString(this.price_wap_end_time);
		dest.writeString(this.price_wap);
		dest.writeString(this.reserve_price);
		dest.writeString(this.open_auction_iid);
		dest.writeString(this.mall);
		dest.writeString(this.ju_start);
		dest.writeString(this.ju_end);
		dest.writeString(this.ju_price);
		dest.writeString(this.shop_name);
		dest.writeString(this.open_iid);
		dest.writeString(this.ju_item);
	}
	
	public static final Parcelable.Creator<TaobaoIdolshop> CREATOR = new Creator<TaobaoIdolshop>() {

		@Override
		public TaobaoIdolshop createFromParcel(Parcel source) {
			// Starts from the no-argument constructor, so itemType holds TYPE_CONTENT until the
			// parcel value overwrites it; the fields are assigned directly, which works because
			// this anonymous class is nested inside TaobaoIdolshop.
			TaobaoIdolshop taobaoIdolshop = new TaobaoIdolshop();
			// Each read mirrors one write in writeToParcel; for example, if the writer sent
			// itemType 1 and then 27 strings, this line yields TYPE_COUNT and the next line reads
			// _id.
			taobaoIdolshop.itemType = source.readInt();
			taobaoIdolshop._id = source.readString();
			taobaoIdolshop.adv_id = source.readString();
			taobaoIdolshop.istk = source.readString();
			taobaoIdolshop.title = source.readString();
			taobaoIdolshop.num = source.readString();
			taobaoIdolshop.nick = source.readString();
			taobaoIdolshop.post_fee = source.readString();
			taobaoIdolshop.price = source.readString();
			taobaoIdolshop.pic_url = source.readString();
			taobaoIdolshop.promoted_service = source.readString();
			taobaoIdolshop.tk_rate = source.readString();
			taobaoIdolshop.cid = source.readString();
			taobaoIdolshop.open_id = source.readString();
			taobaoIdolshop.price_start_time = source.readString();
			taobaoIdolshop.price_end_time = source.readString();
			taobaoIdolshop.price_wap_start_time = source.readString();
			taobaoIdolshop.price_wap_end_time = source.readString();
			taobaoIdolshop.price_wap = source.readString();
			taobaoIdolshop.reserve_price = source.readString();
			taobaoIdolshop.open_auction_iid = source.readString();
			taobaoIdolshop.mall = source.readString();
			taobaoIdolshop.ju_start = source.readString();
			taobaoIdolshop.ju_end = source.readString();
			taobaoIdolshop.ju_price = source.readString();
			taobaoIdolshop.shop_name = source.readString();
			taobaoIdolshop.open_iid = source.readString();
			taobaoIdolshop.ju_item = source.readString();
			
			return taobaoIdolshop;
		}

		@Override
		public TaobaoIdolshop[] newArray(int size) {
			return new TaobaoIdolshop[size];
		}
	};
}
