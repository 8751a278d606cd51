/*
 * Describes one row of a multi-type home page list: each row carries an adapter item type plus
 * whichever payload its kind needs, such as a StarPlanNews, StarPlanPhoto or StarPlanVideo entry,
 * a QuanziHuatiMessage, a StarLunbotuItemNew, a HomePageMainIdolshop or an AdIdol. JSON fills only
 * type, public_time and the news, image and video payloads through the annotated constructor;
 * itemType and the other payloads are set afterwards through setters. getItemType satisfies the
 * imported MultiItemEntity interface, which a multi-item adapter reads to choose a row layout. The
 * whole item, nested payloads included, can be passed through a Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageStarListItem implements Parcelable,MultiItemEntity
{
	/**
	 * Equals the count of row kinds declared below, whose values run 0 through 37 with
	 * TYPE_LOAD_MORE at 15, so 37 + 1 = 38.
	 */
	public static final int TYPE_COUNT = 38;
	/**Star详情界面Type专用**/
	public static final int STAR_HOMEPAGE_TYPE_COVER = 0;
	public static final int STAR_HOMEPAGE_TYPE_MODULE = 1;
	public static final int STAR_HOMEPAGE_TYPE_LUNBOTU = 2;
	public static final int STAR_HOMEPAGE_TYPE_NOTIFICATION = 3;
	public static final int STAR_HOMEPAGE_TYPE_PLAN_NEXT = 4;
	public static final int STAR_HOMEPAGE_TYPE_TOP = 5;
	public static final int STAR_HOMEPAGE_TYPE_PHOTO = 6;
	public static final int STAR_HOMEPAGE_TYPE_NEWS_TOP_NOTIFICATION = 7;
	public static final int STAR_HOMEPAGE_TYPE_NEWS_TOP = 8;
	public static final int STAR_HOMEPAGE_TYPE_NEWS_TOP_MIDDLE = 9;
	public static final int STAR_HOMEPAGE_TYPE_NEWS_TOP_BOTTOM = 10;
	public static final int STAR_HOMEPAGE_TYPE_NEWS_TOP_TOTAL = 11;
	public static final int STAR_HOMEPAGE_TYPE_NEWS = 12;
	public static final int STAR_HOMEPAGE_TYPE_VIDEO = 13;
	public static final int STAR_HOMEPAGE_TYPE_BLANK = 14;
	public static final int TYPE_LOAD_MORE = 15;
	public static final int STAR_HOMEPAGE_TYPE_MAIN_BANNER = 16;
	public static final int STAR_HOMEPAGE_TYPE_MAIN_IDOL_SHOP_ITEM = 17;
	public static final int STAR_HOMEPAGE_TYPE_MAIN_IDOL_SHOP_SERIES = 18;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_SIGN_RANK = 19;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_HOT_VIDEO = 20;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_LATEST_VIDEO = 21;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_VIDEO_BOTTOM = 22;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_PLAN = 23;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_FEED_TITLE = 24;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_FEED_LIVE = 25;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_FEED_BOTTOM = 26;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_QUANZI_HUATI_TITLE = 27;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_QUANZI_HUATI_MULTI_PHOTO = 28;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_QUANZI_HUATI_DOUBLE_PHOTO = 29;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_QUANZI_HUATI_SINGLE_PHOTO = 30;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_QUANZI_HUATI_NO_PHOTO = 31;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_QUANZI_HUATI_BOTTOM_MORE = 32;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_QUANZI_HUATI_VIDEO = 33;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_AD = 34;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_AD_MULTI = 35;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_AD_QUANZI = 36;
	public static final int STAR_HOMEPAGE_TYPE_IDOL_AD_QUANZI_MULTI = 37;
	
	
	/**
	 * Values of the JSON type field, a separate code space from the row kinds above:
	 * FEED_TYPE_NEWS is 1 while row kind 1 is STAR_HOMEPAGE_TYPE_MODULE. Only 34 and 35 coincide
	 * with STAR_HOMEPAGE_TYPE_IDOL_AD and STAR_HOMEPAGE_TYPE_IDOL_AD_MULTI.
	 */
	public static final int FEED_TYPE_NEWS = 1;
	public static final int FEED_TYPE_PHOTO = 2;
	public static final int FEED_TYPE_VIDEO = 3;
	public static final int FEED_TYPE_IDOL_SHOP_ITEM = 4;
	public static final int FEED_TYPE_IDOL_SHOP_SERIES = 5;
	public static final int FEED_TYPE_IDOL_AD = 34;
	public static final int FEED_TYPE_IDOL_AD_MULTI = 35;
	
	/**用于主页进行多种类型适配使用**/
	private int itemType=0;
	
	/**
	 * Feed kind taken from JSON and compared against the FEED_TYPE constants; getItemType does not
	 * read it, so it does not by itself choose a layout.
	 */
	private int type;
	private String public_time;
	private StarPlanNews data_news;
	private StarPlanPhoto data_image;
	private StarPlanVideo data_video;
	private QuanziHuatiMessage mainQuanziHuatiMessage;
	private StarLunbotuItemNew starLunbotuItemNew;
	private HomePageMainIdolshop homePageMainIdolshop;
	private AdIdol adIdol;
	
	/**
	 * Used by CREATOR, which then fills every field from the parcel; before that, every payload is
	 * null and itemType is 0, the value of STAR_HOMEPAGE_TYPE_COVER.
	 */
	public HomePageStarListItem()
	{
		
	}
	
	/**
	 * JSON path: itemType stays 0 and the topic, carousel, shop and ad payloads stay null, so
	 * unless setItemType is called the adapter sees row kind 0.
	 */
	@JsonCreator
	public HomePageStarListItem(
			@JsonProperty("type") int type,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("data_news") StarPlanNews data_news,
			@JsonProperty("data_image") StarPlanPhoto data_image,
			@JsonProperty("data_video") StarPlanVideo data_video)
	{
		this.public_time=public_time;
		this.type=type;
		this.data_news=data_news;
		this.data_image=data_image;
		this.data_video=data_video;
	}
	
	/**
	 * Returns only itemType, which comes from setItemType or a parcel and never from the JSON type
	 * field.
	 */
	@Override
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getPublic_time() {
		return public_time;
	}
	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}
	public StarPlanNews getData_news() {
		return data_news;
	}
	public void setData_news(StarPlanNews data_news) {
		this.data_news = data_news;
	}
	public StarPlanPhoto getData_image() {
		return data_image;
	}
	public void setData_image(StarPlanPhoto data_image) {
		this.data_image = data_image;
	}
	public StarPlanVideo getData_video() {
		return data_video;
	}
	public void setData_video(StarPlanVideo data_video) {
		this.data_video = data_video;
	}
	
	public QuanziHuatiMessage getMainQuanziHuatiMessage() {
		return mainQuanziHuatiMessage;
	}

	public void setMainQuanziHuatiMessage(
			QuanziHuatiMessage mainQuanziHuatiMessage) {
		this.mainQuanziHuatiMessage = mainQuanziHuatiMessage;
	}
	
	public StarLunbotuItemNew getStarLunbotuItemNew() {
		return starLunbotuItemNew;
	}

	public void setStarLunbotuItemNew(StarLunbotuItemNew starLunbotuItemNew) {
		this.starLunbotuItemNew = starLunbotuItemNew;
	}
	
	public HomePageMainIdolshop getHomePageMainIdolshop() {
		return homePageMainIdolshop;
	}

	public void setHomePageMainIdolshop(HomePageMainIdolshop homePageMainIdolshop) {
		this.homePageMainIdolshop = homePageMainIdolshop;
	}
	
	public AdIdol getAdIdol() {
		return adIdol;
	}

	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}


	@Override
	public String toString() {
		return "HomePageStarListItem{" +
				"itemType=" + itemType +
				", type=" + type +
				", public_time='" + public_time + '\'' +
				", data_news=" + data_news +
				", data_image=" + data_image +
				", data_video=" + data_video +
				", mainQuanziHuatiMessage=" + mainQuanziHuatiMessage +
				", starLunbotuItemNew=" + starLunbotuItemNew +
				", homePageMainIdolshop=" + homePageMainIdolshop +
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
		dest.writeInt(type);
		dest.writeString(public_time);
		dest.writeParcelable(data_news, 1087640);
		dest.writeParcelable(data_image, 1087641);
		dest.writeParcelable(data_video, 1087647);
		dest.writeParcelable(mainQuanziHuatiMessage, 1087648);
		dest.writeParcelable(starLunbotuItemNew, 1087649);
		dest.writeParcelable(homePageMainIdolshop, 1087671);
		dest.writeParcelable(adIdol, 1087674);
	}
	
	public static final Parcelable.Creator<HomePageStarListItem> CREATOR = new Parcelable.Creator<HomePageStarListItem>() {
        public HomePageStarListItem createFromParcel(Parcel in) {
        	HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
        	homePageStarListItem.itemType=in.readInt();
        	homePageStarListItem.type=in.readInt();
        	homePageStarListItem.public_time=in.readString();
        	// Each payload is read with its own class's loader so that the class name stored by
        	// writeParcelable can be resolved and its CREATOR found; the reads follow the same
        	// sequence as the writes.
        	homePageStarListItem.data_news=in.readParcelable(StarPlanNews.class.getClassLoader());
        	homePageStarListItem.data_image=in.readParcelable(StarPlanPhoto.class.getClassLoader());
        	homePageStarListItem.data_video=in.readParcelable(StarPlanVideo.class.getClassLoader());
			homePageStarListItem.mainQuanziHuatiMessage=in.readParcelable(QuanziHuatiMessage.class.getClassLoader());
			homePageStarListItem.starLunbotuItemNew=in.readParcelable(StarLunbotuItemNew.class.getClassLoader());
        	homePageStarListItem.homePageMainIdolshop=in.readParcelable(HomePageMainIdolshop.class.getClassLoader());
			homePageStarListItem.adIdol=in.readParcelable(AdIdol.class.getClassLoader());
            return homePageStarListItem;  
        }  
  
        public HomePageStarListItem[] newArray(int size) { 
        	return new HomePageStarListItem[size];  
        }  
    }; 

	

}
