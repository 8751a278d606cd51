/*
 * Holds one entry of the discovery recommendation feed. The JSON layer fills it through the
 * annotated constructor, or callers fill it field by field through setters, and it is passed
 * between Android components as a Parcelable. The itemType field, drawn from the MAIN_FOUND_TYPE
 * constants, tags which kind of row the entry stands for. writeToParcel and the CREATOR walk the
 * same eight fields in the same order, which is what lets a round trip rebuild an equal object.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class DiscoveryrecommendedItem implements Parcelable{
	
	
	/**
	 * View-type tag for this row, one of the MAIN_FOUND_TYPE constants below; starts at
	 * MAIN_FOUND_TYPE_RECOMMNED, which is 7.
	 */
	private int itemType = MAIN_FOUND_TYPE_RECOMMNED; // type
    
    private String _id;
    private String adv_id;
    private String imgUrl;
    private String redirectUrl;
    private String title;
    /**
     * This field and frame_num start at 0 and change only through their setters or when read back
     * from a parcel.
     */
    private int sensorsdatacalculateon = 0;

    private int frame_num;



	public DiscoveryrecommendedItem() {
		super();
	}
	
	/**
	 * Called by the JSON layer; only these five string fields come from the payload, so itemType
	 * stays 7 and the two int fields stay 0 until a setter changes them.
	 */
	@JsonCreator
	public DiscoveryrecommendedItem(
			@JsonProperty("_id") String _id,
			@JsonProperty("adv_id") String adv_id,
			@JsonProperty("imgUrl") String imgUrl,
			@JsonProperty("redirectUrl") String redirectUrl,
			@JsonProperty("title") String title
			
			) {
		super();
		this._id = _id;
		this.adv_id = adv_id;
		this.imgUrl = imgUrl;
		this.redirectUrl = redirectUrl;
		this.title = title;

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
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getRedirectUrl() {
		return redirectUrl;
	}
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public int getSensorsdatacalculateon() {
		return sensorsdatacalculateon;
	}

	public void setSensorsdatacalculateon(int sensorsdatacalculateon) {
		this.sensorsdatacalculateon = sensorsdatacalculateon;
	}

	public int getFrame_num() {
		return frame_num;
	}

	public void setFrame_num(int frame_num) {
		this.frame_num = frame_num;
	}

	@Override
	public String toString() {
		return "DiscoveryrecommendedItem{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", adv_id='" + adv_id + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", redirectUrl='" + redirectUrl + '\'' +
				", title='" + title + '\'' +
				", sensorsdatacalculateon=" + sensorsdatacalculateon +
				", frame_num=" + frame_num +
				'}';
	}

	public static final int MAIN_FOUND_TYPE_MOVIE_LIBRARY_NEW = 0; //放映库电影
	public static final int MAIN_FOUND_TYPE_MOVIE_LIBRARY_NEW_TV = 1; //放映库电视剧
	public static final int MAIN_FOUND_TYPE_RANK = 2; //排行榜
	public static final int MAIN_FOUND_TYPE_FANS_RANK = 3; //粉丝排行榜
	public static final int MAIN_FOUND_TYPE_IDOL_ACTIVITY = 4;
	public static final int MAIN_FOUND_TYPE_GAME= 5; //最粉那位明星最会卖萌？
	public static final int MAIN_FOUND_TYPE_RECOMMNED_TITLE = 6; // 推荐标题
	public static final int MAIN_FOUND_TYPE_RECOMMNED = 7; // 推荐内容/图
    public static final int MAIN_FOUND_TYPE_LINE = 8; // 横线
    public static final int MAIN_FOUND_TYPE_RANK_KOREA = 9; //明星人气排行榜
    public static final int MAIN_FOUND_TYPE_RANK_CHN = 10; //明星粉丝排行榜
    public static final int MAIN_FOUND_TYPE_MOVIE_LIBRARY_NEW_TV_ENTRANCE = 11; //放映库电视剧二级入口

	/**
	 * One past the highest type value, 11, so every MAIN_FOUND_TYPE constant falls in 0 to
	 * TYPE_COUNT - 1; adding a type means raising this count too.
	 */
	public static final int TYPE_COUNT = 12;

	public static final Parcelable.Creator<DiscoveryrecommendedItem> CREATOR = new Parcelable.Creator<DiscoveryrecommendedItem>() {
		@Override
		public DiscoveryrecommendedItem createFromParcel(Parcel source) {
			// Starts from the no-arg constructor, then reads fields in exactly the order
			// writeToParcel wrote them: itemType, the five strings, then the two ints; reordering
			// either side shifts every later value into the wrong field.
			DiscoveryrecommendedItem item = new DiscoveryrecommendedItem();
			item.itemType = source.readInt();
			item._id = source.readString();
			item.adv_id = source.readString();
			item.imgUrl = source.readString();
			item.redirectUrl = source.readString();
			item.title = source.readString();
			item.sensorsdatacalculateon = source.readInt();
			item.frame_num = source.readInt();
			return item;
		}

		@Override
		public DiscoveryrecommendedItem[] newArray(int size) {
			return new DiscoveryrecommendedItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel format the CREATOR reads back, and null strings come back as
		// null; a new field must be added at the same position in both places.
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(adv_id);
		dest.writeString(imgUrl);
		dest.writeString(redirectUrl);
		dest.writeString(title);
		dest.writeInt(sensorsdatacalculateon);
		dest.writeInt(frame_num);
	}

}
