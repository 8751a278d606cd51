/*
 * Holds one item built from the JSON fields _id, adv_id, img, title, url and sina_uid through the
 * annotated constructor. It also holds an AdIdol and an int, which only setters or a parcel fill.
 * writeToParcel flattens the object into a Parcel, and CREATOR rebuilds it through the protected
 * Parcel constructor. Both sides must handle the same eight values in the same order, so a new
 * field has to be added to both together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarLunbotuItemNew extends ResponseBase implements Parcelable{
	private String _id;
	private String adv_id;
	private String img;
	private String title;
	private String url;
	private String sina_uid;
	private AdIdol adIdol;
	/**
	 * Public, yet also reached through a getter and setter. The JSON constructor does not set it,
	 * so it stays 0 until something assigns it.
	 */
	public int initHomepageNotification;
	/**
	 * Constructor
	 */
	public StarLunbotuItemNew() {
		
	}

	/**
	 * Only the six JSON-backed strings are assigned here. adIdol stays null and
	 * initHomepageNotification stays 0.
	 */
	@JsonCreator
	public StarLunbotuItemNew(@JsonProperty("_id") String _id,
			@JsonProperty("adv_id") String adv_id,
			@JsonProperty("img") String img, @JsonProperty("title") String title,
			@JsonProperty("url") String url,
			@JsonProperty("sina_uid") String sina_uid ) {
		this._id = _id;
		this.adv_id = adv_id;
		this.img = img;
		this.title = title;
		this.url = url;
		this.sina_uid = sina_uid;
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


	public String getImg() {
		return img;
	}


	public void setImg(String img) {
		this.img = img;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getUrl() {
		return url;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	public String getSina_uid() {
		return sina_uid;
	}


	public void setSina_uid(String sina_uid) {
		this.sina_uid = sina_uid;
	}
	
	public AdIdol getAdIdol() {
		return adIdol;
	}

	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}

	public int getInitHomepageNotification() {
		return initHomepageNotification;
	}

	public void setInitHomepageNotification(int initHomepageNotification) {
		this.initHomepageNotification = initHomepageNotification;
	}

	@Override
	public String toString() {
		return "StarLunbotuItemNew{_id='" + _id + "', adv_id='" + adv_id
				+ "', img='" + img + "', title='" + title + "', url='" + url
				+ "', sina_uid='" + sina_uid + "', adIdol=" + adIdol
				+ ", initHomepageNotification=" + initHomepageNotification
				+ "}";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(_id);
		out.writeString(adv_id);
		out.writeString(img);
		out.writeString(title);
		out.writeString(url);
		out.writeString(sina_uid);
		// The nested object is written with its class name so the reading side can find its
		// Creator. A null adIdol is written as null and comes back as null.
		out.writeParcelable(adIdol, flags);
		out.writeInt(initHomepageNotification);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds instances on the receiving side by handing the Parcel to the protected constructor.
	 */
	public static final Parcelable.Creator<StarLunbotuItemNew> CREATOR = new Parcelable.Creator<StarLunbotuItemNew>() {
		public StarLunbotuItemNew createFromParcel(Parcel in) {
			return new StarLunbotuItemNew(in);
		}

		public StarLunbotuItemNew[] newArray(int size) {
			return new StarLunbotuItemNew[size];
		}
	};
	/**
	 * Reads in exactly the order writeToParcel writes: six strings, the nested parcelable, then
	 * the int. Any mismatch would shift every later field.
	 */
	protected StarLunbotuItemNew(Parcel in) {
		_id = in.readString();
		adv_id = in.readString();
		img = in.readString();
		title = in.readString();
		url = in.readString();
		sina_uid = in.readString();
		// AdIdol's own class loader is passed so its Creator can be found while reading.
		adIdol = in.readParcelable(AdIdol.class.getClassLoader());
		initHomepageNotification = in.readInt();
	}

	

}
