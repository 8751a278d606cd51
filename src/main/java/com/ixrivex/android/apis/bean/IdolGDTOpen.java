/*
 * Holds one ad switch as a key-value pair: gdt_ad_key names an ad slot and gdt_ad_value holds its
 * setting, with OFF and ON given as 0 and 1. The string constants list the slot keys, and
 * GDT_AD_OPEN_NUM equals how many there are. Instances come from JSON or the empty constructor.
 * They pass through Parcels, written and read as a string, then an int.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGDTOpen implements Parcelable {

	/**
	 * Setting values for gdt_ad_value. The setter and the JSON constructor accept any int, so
	 * other numbers are stored as given.
	 */
	public static final int IDOL_GDT_OPEN_OFF = 0;
	public static final int IDOL_GDT_OPEN_ON = 1;
	
	//配置信息
	public static final String IDOL_GDT_OPEN_APP_SPLASH = "gdt_app_splash";
	/**
	 * Like the splash key above, each key string matches a field name in IdolGDTOpenorigin, which
	 * holds the same twelve settings as separate ints.
	 */
	public static final String IDOL_GDT_OPEN_HOMEPAGE_LUNBOTU = "gdt_homepage_lunbotu";
	public static final String IDOL_GDT_OPEN_NEWS_FEED = "gdt_homepage_news_feed";
	public static final String IDOL_GDT_OPEN_NEWS_DETAIL = "idol_gdt_open_news_detail";
	public static final String IDOL_GDT_OPEN_HUATI_DETAIL = "idol_gdt_open_huati_detail";
	public static final String IDOL_GDT_OPEN_HOT_MOVIE_DETAIL = "idol_gdt_open_hot_movie_detail";
	public static final String IDOL_GDT_OPEN_HOT_MOVIE_DETAIL_PAUSE = "idol_gdt_open_hot_movie_detail_pause";
	public static final String IDOL_GDT_OPEN_HOT_MOVIE_DETAIL_PATCH = "idol_gdt_open_hot_movie_detail_patch";
	public static final String IDOL_GDT_OPEN_TV_PATCH = "idol_gdt_open_tv_patch";
	public static final String IDOL_GDT_OPEN_SHORT_MOVIE_PAUSE = "idol_gdt_open_short_movie_pause";
	public static final String IDOL_GDT_OPEN_STAR_SUBSCRIBE_LIST = "idol_gdt_open_star_subscribe_list";
	public static final String IDOL_GDT_OPEN_SUBSCRIBE_LIST = "idol_gdt_open_subscribe_list";

	/**
	 * Equals the twelve key constants above. It is a literal, so adding or removing a key means
	 * updating it by hand.
	 */
	public static final int GDT_AD_OPEN_NUM = 12;

	private String gdt_ad_key;
	private int gdt_ad_value;

	public IdolGDTOpen(){
		
	}
	
	@JsonCreator
	public IdolGDTOpen(@JsonProperty("gdt_ad_key") String gdt_ad_key, @JsonProperty("gdt_ad_value") int gdt_ad_value) {

		this.gdt_ad_key = gdt_ad_key;
		this.gdt_ad_value = gdt_ad_value;

	}

	public String getGdt_ad_key() {
		return gdt_ad_key;
	}

	public void setGdt_ad_key(String gdt_ad_key) {
		this.gdt_ad_key = gdt_ad_key;
	}

	public int getGdt_ad_value() {
		return gdt_ad_value;
	}

	public void setGdt_ad_value(int gdt_ad_value) {
		this.gdt_ad_value = gdt_ad_value;
	}

	@Override
	public String toString() {
		// Wraps the int value in quotes too, so a value of 1 prints as gdt_ad_value='1'.
		return "IdolGDTOpen{" +
				"gdt_ad_key='" + gdt_ad_key + '\'' +
				", gdt_ad_value='" + gdt_ad_value + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(gdt_ad_key);
		dest.writeInt(gdt_ad_value);
	}

	public static final Parcelable.Creator<IdolGDTOpen> CREATOR = new Parcelable.Creator<IdolGDTOpen>() {

		@Override
		public IdolGDTOpen createFromParcel(Parcel source) {

			IdolGDTOpen idolGDTOpen = new IdolGDTOpen();

			// Reads the string before the int, matching writeToParcel.
			idolGDTOpen.gdt_ad_key = source.readString();
			idolGDTOpen.gdt_ad_value = source.readInt();

			return idolGDTOpen;
		}

		@Override
		public IdolGDTOpen[] newArray(int size) {
			return new IdolGDTOpen[size];
		}
	};
}
