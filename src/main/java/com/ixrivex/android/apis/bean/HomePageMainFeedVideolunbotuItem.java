/*
 * Describes one lunbotu entry: an id, an adv_id, a title, image and web URLs, a star_tag and an
 * optional AdIdol. The JSON constructor fills only the six strings, while adIdol and itemType are
 * set through their setters or when the object is rebuilt from a Parcel. writeToParcel and
 * CREATOR.createFromParcel move every field in one fixed sequence, so the two must be edited
 * together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideolunbotuItem  implements Parcelable{
	
	public static final int ITEM_MAIN_TYPE = 0;
	public static final int TYPE_COUNT = 1;
	
	/**
	 * Not part of the JSON constructor, so it remains 0 unless setItemType runs or a parcel
	 * restores a value.
	 */
	private int itemType = ITEM_MAIN_TYPE;
	private String _id;
	private String adv_id;
	private String web_url;
	/**
	 * Public, and also exposed through getImg_url and setImg_url. Its JSON key is "image_url", not
	 * "img_url".
	 */
	public String image_url;
	private String title;
	private String star_tag;
	
	/**
	 * Has no JSON parameter. It stays null until setAdIdol is called or a parcel carries one, and
	 * toString then prints "null" for it.
	 */
	private AdIdol adIdol;
	public HomePageMainFeedVideolunbotuItem() {
		super();
	}
	/**
	 * Arguments are tied to data by their JsonProperty keys. Their order here (title ahead of
	 * image_url and web_url) has no link to the parcel order used below.
	 */
	@JsonCreator
	public HomePageMainFeedVideolunbotuItem(
			@JsonProperty("_id") String _id,
			@JsonProperty("adv_id")String  adv_id,
			@JsonProperty("title") String title,
			@JsonProperty("image_url")String  img_url,
			@JsonProperty("web_url") String web_url,
			@JsonProperty("star_tag") String star
			) {
		super();
		this._id = _id;
		this.adv_id = adv_id;
		this.title = title;
		this.image_url = img_url;
		this.web_url = web_url;
		this.star_tag = star;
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
	public String getWeb_url() {
		return web_url;
	}
	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}
	public String getImg_url() {
		return image_url;
	}
	public void setImg_url(String img_url) {
		this.image_url = img_url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getStar_tag() {
		return star_tag;
	}
	public void setStar_tag(String star_tag) {
		this.star_tag = star_tag;
	}
	
	public AdIdol getAdIdol() {
		return adIdol;
	}
	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}
	@Override
	public String toString() {
		return "HomePageMainFeedVideolunbotuItem{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", adv_id='" + adv_id + '\'' +
				", title='" + title + '\'' +
				", image_url='" + image_url + '\'' +
				", web_url='" + web_url + '\'' +
				", star_tag='" + star_tag + '\'' +
				", adIdol=" + adIdol +
				'}';
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		// The strings go out as _id, adv_id, title, image_url, web_url, star_tag, and
		// createFromParcel reads them in that same sequence. Swapping two lines on only one side
		// would silently swap the values, not fail. writeString accepts null, which reads back as
		// null.
		dest.writeString(_id);
		dest.writeString(adv_id);
		dest.writeString(title);
		dest.writeString(image_url);
		dest.writeString(web_url);
		dest.writeString(star_tag);
		// writeParcelable records the object's class name before its contents, or a null marker
		// when adIdol is null, so readParcelable can rebuild it or return null.
		dest.writeParcelable(adIdol, 1407401);
	}
	
	public static final Parcelable.Creator<HomePageMainFeedVideolunbotuItem> CREATOR = new Parcelable.Creator<HomePageMainFeedVideolunbotuItem>() {
		public HomePageMainFeedVideolunbotuItem createFromParcel(Parcel in) {
			HomePageMainFeedVideolunbotuItem homePageMainFeedVideolunbotuItem  = new HomePageMainFeedVideolunbotuItem();
			homePageMainFeedVideolunbotuItem.itemType = in.readInt();
			homePageMainFeedVideolunbotuItem._id = in.readString();
			homePageMainFeedVideolunbotuItem.adv_id = in.readString();
			homePageMainFeedVideolunbotuItem.title = in.readString();
			homePageMainFeedVideolunbotuItem.image_url = in.readString();
			homePageMainFeedVideolunbotuItem.web_url = in.readString();
			homePageMainFeedVideolunbotuItem.star_tag = in.readString();
			// The AdIdol class loader is passed so that the class name stored by writeParcelable
			// can be resolved on the reading side.
			homePageMainFeedVideolunbotuItem.adIdol = in.readParcelable(AdIdol.class.getClassLoader());
			return homePageMainFeedVideolunbotuItem;
		}

		public HomePageMainFeedVideolunbotuItem[] newArray(int size) {
			return new HomePageMainFeedVideolunbotuItem[size];
		}
	};
	

	
	
}
