/*
 * Describes one live entry. It is built from JSON through the annotated constructor or rebuilt
 * from a Parcel through CREATOR, and each of its twelve fields has a getter and setter. The int
 * constants name the type and living-state codes, but nothing in this class reads them.
 * writeToParcel and createFromParcel share one field order: two ints, nine strings, then the
 * nested IdolLive as a Parcelable that may be null.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class LiveItem implements Parcelable {

	/**
	 * Named values for type. The class never checks that type holds one of them, and any int is
	 * stored as given.
	 */
	public static final int LIVE_PHOTO = 1;
	public static final int LIVE_INAPP_VIDEO = 2;
	public static final int LIVE_OUTAPP_VIDEO = 3;
	
	/**
	 * These state codes match no field of this class. LIVING_PRE is 0, the same value an unset int
	 * holds.
	 */
	public static final int LIVING_ON = 1;
	public static final int LIVING_PRE = 0;
	public static final int LIVING_AFTER = 2;
	
	private int    type;
	private int    count;
	private String last_id;
	private String url_source;
	private String url_page;
	private String website;
	private String text;
	private String tvid;
	private String tv_logo;
	private String tv_title;
	private String payliveid;
	private IdolLive idolLive;
	
	/**
	 * Used by CREATOR, which then assigns every field directly; until then strings and idolLive
	 * are null and ints are 0.
	 */
	public LiveItem(){
		
	}
	
	/**
	 * Each parameter is bound by its JSON key. idolLive is the one field whose key differs from
	 * its name: it is filled from the key paylive.
	 */
	@JsonCreator
	public LiveItem(@JsonProperty("type")int type,@JsonProperty("count")int count,@JsonProperty("last_id")String last_id,
			@JsonProperty("url_source")String url_source,@JsonProperty("url_page")String url_page,@JsonProperty("website")String website,
			@JsonProperty("text")String text,@JsonProperty("tvid")String tvid, 
			@JsonProperty("tv_logo")String tv_logo,@JsonProperty("tv_title")String tv_title,
			@JsonProperty("payliveid")String payliveid,@JsonProperty("paylive")IdolLive idolLive) {
		this.type = type;
		this.count = count;
		this.last_id = last_id;
		this.url_source = url_source;
		this.url_page = url_page;
		this.website = website;
		this.text = text;
		this.tvid = tvid;
		this.tv_logo = tv_logo;
		this.tv_title = tv_title;
		this.payliveid = payliveid;
		this.idolLive = idolLive;
		
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getLast_id() {
		return last_id;
	}

	public void setLast_id(String last_id) {
		this.last_id = last_id;
	}

	public String getUrl_source() {
		return url_source;
	}

	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}

	public String getUrl_page() {
		return url_page;
	}

	public void setUrl_page(String url_page) {
		this.url_page = url_page;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTvid() {
		return tvid;
	}

	public void setTvid(String tvid) {
		this.tvid = tvid;
	}

	public String getTv_logo() {
		return tv_logo;
	}

	public void setTv_logo(String tv_logo) {
		this.tv_logo = tv_logo;
	}

	public String getTv_title() {
		return tv_title;
	}

	public void setTv_title(String tv_title) {
		this.tv_title = tv_title;
	}

	public String getPayliveid() {
		return payliveid;
	}

	public void setPayliveid(String payliveid) {
		this.payliveid = payliveid;
	}

	public IdolLive getIdolLive() {
		return idolLive;
	}

	public void setIdolLive(IdolLive idolLive) {
		this.idolLive = idolLive;
	}

	/**
	 * Nested idolLive prints through its own toString, or as null.
	 */
	@Override
	public String toString() {
		return "LiveItem{type=" + type + ", count=" + count + ", last_id='"
				+ last_id + "', url_source='" + url_source + "', url_page='"
				+ url_page + "', website='" + website + "', text='" + text
				+ "', tvid='" + tvid + "', tv_logo='" + tv_logo + "', tv_title='"
				+ tv_title + "', payliveid='" + payliveid + "', idolLive="
				+ idolLive + "}";
	}


	/**
	 * Reads type and count first, then the nine strings, then idolLive, matching the writes one
	 * for one; changing either side alone misaligns every later field.
	 */
	public static final Parcelable.Creator<LiveItem> CREATOR = new Parcelable.Creator<LiveItem>() {
	    public LiveItem createFromParcel(Parcel source) {
	    	LiveItem liveItem = new LiveItem();

	    	liveItem.type = source.readInt();
	    	liveItem.count = source.readInt();
	    	liveItem.last_id = source.readString();
	    	liveItem.url_source = source.readString();
	    	liveItem.url_page = source.readString();
	    	liveItem.website = source.readString();
	    	liveItem.text = source.readString();
	    	liveItem.tvid = source.readString();
	    	liveItem.tv_logo = source.readString();
	    	liveItem.tv_title = source.readString();
	    	liveItem.payliveid = source.readString();
	    	// The IdolLive class named in the parcel is resolved with the calling thread's context
	    	// class loader. A null idolLive is read back as null.
	    	liveItem.idolLive= source.readParcelable(Thread.currentThread().getContextClassLoader());
	    	
	        return liveItem;
	    }
	
	    public LiveItem[] newArray(int size) {
	        return new LiveItem[size];
	    }
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The flags argument is ignored, and the order of these writes is the layout CREATOR expects.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeInt(type);
        dest.writeInt(count);
        dest.writeString(last_id);
        dest.writeString(url_source);
        dest.writeString(url_page);
        dest.writeString(website);
        dest.writeString(text);
        dest.writeString(tvid);
        dest.writeString(tv_logo);
        dest.writeString(tv_title);
        dest.writeString(payliveid);
        dest.writeParcelable(idolLive, 1704410);
	}
}
