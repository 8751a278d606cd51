/*
 * Holds all twelve ad-slot settings as separate int fields, one per slot, rather than as key-value
 * pairs. The annotated constructor fills every field from a JSON object whose keys match the field
 * names, except for the short-movie pause slot; the empty constructor leaves all twelve at 0.
 * Across Parcels, writeToParcel and the protected Parcel constructor move the fields as twelve
 * ints in one shared order, and CREATOR reaches that constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGDTOpenorigin implements Parcelable {
	
	/**
	 * Each field defaults to 0, which equals IdolGDTOpen.IDOL_GDT_OPEN_OFF. The class itself never
	 * compares or checks these values.
	 */
	private int gdt_app_splash;
	private int gdt_homepage_lunbotu;
	private int gdt_homepage_news_feed;
	private int idol_gdt_open_news_detail;
	private int idol_gdt_open_huati_detail;
	private int idol_gdt_open_hot_movie_detail;
	private int idol_gdt_open_hot_movie_detail_patch;
	private int idol_gdt_open_hot_movie_detail_pause;
	private int idol_gdt_open_tv_patch;
	/**
	 * Has the same name as the key string of IdolGDTOpen.IDOL_GDT_OPEN_SHORT_MOVIE_PAUSE, but the
	 * constructor fills it from JSON under a different spelling.
	 */
	private int idol_gdt_open_short_movie_pause;
	private int idol_gdt_open_star_subscribe_list;
	private int idol_gdt_open_subscribe_list;

	public IdolGDTOpenorigin() {

	}
	
	@JsonCreator
	public IdolGDTOpenorigin(@JsonProperty("gdt_app_splash") int gdt_app_splash,
							 @JsonProperty("gdt_homepage_lunbotu") int gdt_homepage_lunbotu,
							 @JsonProperty("gdt_homepage_news_feed") int gdt_homepage_news_feed,
							 @JsonProperty("idol_gdt_open_news_detail") int idol_gdt_open_news_detail,
							 @JsonProperty("idol_gdt_open_huati_detail") int idol_gdt_open_huati_detail,
							 @JsonProperty("idol_gdt_open_hot_movie_detail") int idol_gdt_open_hot_movie_detail,
							 @JsonProperty("idol_gdt_open_hot_movie_detail_patch") int idol_gdt_open_hot_movie_detail_patch,
							 @JsonProperty("idol_gdt_open_hot_movie_detail_pause") int idol_gdt_open_hot_movie_detail_pause,
							 @JsonProperty("idol_gdt_open_tv_patch") int idol_gdt_open_tv_patch,
							 @JsonProperty("idol_gdt_open_shot_move_pause") int idol_gdt_open_short_movie_pause,
							 @JsonProperty("idol_gdt_open_star_subscribe_list") int idol_gdt_open_star_subscribe_list,
							 @JsonProperty("idol_gdt_open_subscribe_list") int idol_gdt_open_subscribe_list) {
		this.gdt_app_splash = gdt_app_splash;
		this.gdt_homepage_lunbotu = gdt_homepage_lunbotu;
		this.gdt_homepage_news_feed = gdt_homepage_news_feed;
		this.idol_gdt_open_news_detail = idol_gdt_open_news_detail;
		this.idol_gdt_open_huati_detail = idol_gdt_open_huati_detail;
		this.idol_gdt_open_hot_movie_detail = idol_gdt_open_hot_movie_detail;
		this.idol_gdt_open_hot_movie_detail_patch = idol_gdt_open_hot_movie_detail_patch;
		this.idol_gdt_open_hot_movie_detail_pause = idol_gdt_open_hot_movie_detail_pause;
		this.idol_gdt_open_tv_patch = idol_gdt_open_tv_patch;
		// This value comes from the key idol_gdt_open_shot_move_pause. Changing that annotation
		// changes which payload key fills this field.
		this.idol_gdt_open_short_movie_pause = idol_gdt_open_short_movie_pause;
		this.idol_gdt_open_star_subscribe_list = idol_gdt_open_star_subscribe_list;
		this.idol_gdt_open_subscribe_list = idol_gdt_open_subscribe_list;
	}

	/**
	 * The getters and setters return and store values as they are. Any int a caller passes is kept
	 * and later written to a Parcel unchanged.
	 */
	public int getGdt_app_splash() {
		return gdt_app_splash;
	}

	public void setGdt_app_splash(int gdt_app_splash) {
		this.gdt_app_splash = gdt_app_splash;
	}

	public int getGdt_homepage_lunbotu() {
		return gdt_homepage_lunbotu;
	}

	public void setGdt_homepage_lunbotu(int gdt_homepage_lunbotu) {
		this.gdt_homepage_lunbotu = gdt_homepage_lunbotu;
	}

	public int getGdt_homepage_news_feed() {
		return gdt_homepage_news_feed;
	}

	public void setGdt_homepage_news_feed(int gdt_homepage_news_feed) {
		this.gdt_homepage_news_feed = gdt_homepage_news_feed;
	}

	public int getIdol_gdt_open_news_detail() {
		return idol_gdt_open_news_detail;
	}

	public void setIdol_gdt_open_news_detail(int idol_gdt_open_news_detail) {
		this.idol_gdt_open_news_detail = idol_gdt_open_news_detail;
	}

	public int getIdol_gdt_open_huati_detail() {
		return idol_gdt_open_huati_detail;
	}

	public void setIdol_gdt_open_huati_detail(int idol_gdt_open_huati_detail) {
		this.idol_gdt_open_huati_detail = idol_gdt_open_huati_detail;
	}

	public int getIdol_gdt_open_hot_movie_detail() {
		return idol_gdt_open_hot_movie_detail;
	}

	public void setIdol_gdt_open_hot_movie_detail(int idol_gdt_open_hot_movie_detail) {
		this.idol_gdt_open_hot_movie_detail = idol_gdt_open_hot_movie_detail;
	}

	public int getIdol_gdt_open_hot_movie_detail_patch() {
		return idol_gdt_open_hot_movie_detail_patch;
	}

	public void setIdol_gdt_open_hot_movie_detail_patch(int idol_gdt_open_hot_movie_detail_patch) {
		this.idol_gdt_open_hot_movie_detail_patch = idol_gdt_open_hot_movie_detail_patch;
	}

	public int getIdol_gdt_open_hot_movie_detail_pause() {
		return idol_gdt_open_hot_movie_detail_pause;
	}

	public void setIdol_gdt_open_hot_movie_detail_pause(int idol_gdt_open_hot_movie_detail_pause) {
		this.idol_gdt_open_hot_movie_detail_pause = idol_gdt_open_hot_movie_detail_pause;
	}

	public int getIdol_gdt_open_tv_patch() {
		return idol_gdt_open_tv_patch;
	}

	public void setIdol_gdt_open_tv_patch(int idol_gdt_open_tv_patch) {
		this.idol_gdt_open_tv_patch = idol_gdt_open_tv_patch;
	}

	/**
	 * The getter name follows the field, not the shot_move spelling of the JSON key that fills it.
	 */
	public int getIdol_gdt_open_short_movie_pause() {
		return idol_gdt_open_short_movie_pause;
	}

	public void setIdol_gdt_open_short_movie_pause(int idol_gdt_open_short_movie_pause) {
		this.idol_gdt_open_short_movie_pause = idol_gdt_open_short_movie_pause;
	}

	public int getIdol_gdt_open_star_subscribe_list() {
		return idol_gdt_open_star_subscribe_list;
	}

	public void setIdol_gdt_open_star_subscribe_list(int idol_gdt_open_star_subscribe_list) {
		this.idol_gdt_open_star_subscribe_list = idol_gdt_open_star_subscribe_list;
	}

	public int getIdol_gdt_open_subscribe_list() {
		return idol_gdt_open_subscribe_list;
	}

	public void setIdol_gdt_open_subscribe_list(int idol_gdt_open_subscribe_list) {
		this.idol_gdt_open_subscribe_list = idol_gdt_open_subscribe_list;
	}

	@Override
	public String toString() {
		// Prints every field as a plain int in declaration order, which also matches the Parcel
		// order.
		return "IdolGDTOpenorigin{" +
				"gdt_app_splash=" + gdt_app_splash +
				", gdt_homepage_lunbotu=" + gdt_homepage_lunbotu +
				", gdt_homepage_news_feed=" + gdt_homepage_news_feed +
				", idol_gdt_open_news_detail=" + idol_gdt_open_news_detail +
				", idol_gdt_open_huati_detail=" + idol_gdt_open_huati_detail +
				", idol_gdt_open_hot_movie_detail=" + idol_gdt_open_hot_movie_detail +
				", idol_gdt_open_hot_movie_detail_patch=" + idol_gdt_open_hot_movie_detail_patch +
				", idol_gdt_open_hot_movie_detail_pause=" + idol_gdt_open_hot_movie_detail_pause +
				", idol_gdt_open_tv_patch=" + idol_gdt_open_tv_patch +
				", idol_gdt_open_short_movie_pause=" + idol_gdt_open_short_movie_pause +
				", idol_gdt_open_star_subscribe_list=" + idol_gdt_open_star_subscribe_list +
				", idol_gdt_open_subscribe_list=" + idol_gdt_open_subscribe_list +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes twelve ints with no names attached, patch before pause. The Parcel constructor
		// below must read them back in exactly this sequence, or the two slots' settings would
		// silently swap.
		dest.writeInt(gdt_app_splash);
		dest.writeInt(gdt_homepage_lunbotu);
		dest.writeInt(gdt_homepage_news_feed);
		dest.writeInt(idol_gdt_open_news_detail);
		dest.writeInt(idol_gdt_open_huati_detail);
		dest.writeInt(idol_gdt_open_hot_movie_detail);
		dest.writeInt(idol_gdt_open_hot_movie_detail_patch);
		dest.writeInt(idol_gdt_open_hot_movie_detail_pause);
		dest.writeInt(idol_gdt_open_tv_patch);
		dest.writeInt(idol_gdt_open_short_movie_pause);
		dest.writeInt(idol_gdt_open_star_subscribe_list);
		dest.writeInt(idol_gdt_open_subscribe_list);
	}

	/**
	 * The other beans here assign fields inside createFromParcel; this CREATOR instead hands the
	 * Parcel to the protected constructor, so the read order lives in that constructor.
	 */
	public static final Creator<IdolGDTOpenorigin> CREATOR = new Creator<IdolGDTOpenorigin>() {
		@Override
		public IdolGDTOpenorigin createFromParcel(Parcel in) {
			return new IdolGDTOpenorigin(in);
		}

		@Override
		public IdolGDTOpenorigin[] newArray(int size) {
			return new IdolGDTOpenorigin[size];
		}
	};

	/**
	 * Reads the twelve ints in writeToParcel's order, and each readInt moves on to the next value.
	 * For example, writing splash=1 and the rest as 0 gives the sequence 1,0,0,…, and reading it
	 * back restores splash=1 with zeros elsewhere. A new field needs its read here at the same
	 * position as its write.
	 */
	protected IdolGDTOpenorigin(Parcel in) {
		gdt_app_splash = in.readInt();
		gdt_homepage_lunbotu = in.readInt();
		gdt_homepage_news_feed = in.readInt();
		idol_gdt_open_news_detail = in.readInt();
		idol_gdt_open_huati_detail = in.readInt();
		idol_gdt_open_hot_movie_detail = in.readInt();
		idol_gdt_open_hot_movie_detail_patch = in.readInt();
		idol_gdt_open_hot_movie_detail_pause = in.readInt();
		idol_gdt_open_tv_patch = in.readInt();
		idol_gdt_open_short_movie_pause = in.readInt();
		idol_gdt_open_star_subscribe_list = in.readInt();
		idol_gdt_open_subscribe_list = in.readInt();
	}
	

}
