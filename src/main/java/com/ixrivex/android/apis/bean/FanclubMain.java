/*
 * Holds one response record: strings for the id, star id, cover and pendant pictures, section
 * titles, price and server time, plus arrays of privileges, videos, photo items, ringtones and
 * lives, and a single star object. The annotated constructor fills every data field from the JSON
 * key named on its parameter. The no-argument constructor leaves all of them null until the
 * setters are called. itemType is separate from the response data: neither constructor touches it,
 * so it reads 0 (TYPE_CONTENT_HEADER) until setItemType runs. Unlike the photo, privilege and
 * ringtone beans beside it, this class is not Parcelable.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class FanclubMain extends ResponseBase {
	//数据类型
	private int itemType = 0;
	
	/**
	 * Thirteen distinct codes, numbered 0 through 12 with no gaps.
	 */
	public static final int TYPE_CONTENT_HEADER = 0;
	public static final int TYPE_CONTENT_HEADER_USER = 1;
	public static final int TYPE_CONTENT_LIVE_TRAILER = 2;
	public static final int TYPE_CONTENT_LIVE_ON = 3;
	public static final int TYPE_CONTENT_LIVE_PLAYBACK = 4;
	public static final int TYPE_CONTENT_VIP = 5;	
	public static final int TYPE_CONTENT_VIDEO = 6;	
	public static final int TYPE_CONTENT_PHOTO = 7;	
	public static final int TYPE_CONTENT_RINGTONE = 8;	
	public static final int TYPE_CONTENT_PRIVILEGE_TITLE = 9;	
	public static final int TYPE_CONTENT_PRIVILEGE = 10;	
	public static final int TYPE_CONTENT_PRIVILEGE_MORE = 11;	
	public static final int TYPE_CONTENT_PRIVILEGE_MORE_BOTTOM = 12;	
	/**
	 * Equals the number of codes above (0 through 12 gives 13). It is a fixed literal, so it must
	 * be raised by hand if a code is added.
	 */
	public static final int TYPE_COUNT = 13;
	/**
	 * Arrays go through Arrays.toString, so their elements are listed rather than printed as array
	 * identities. A null array or a null field prints as null. Only the plain string fields are
	 * wrapped in quotes.
	 */
	@Override
	public String toString() {
		return "FanclubMain{itemType=" + itemType + ", _id='" + _id
				+ "', starid='" + starid + "', cover_pic='" + cover_pic
				+ "', image_title='" + image_title + "', live_title='" + live_title
				+ "', ringtone_title='" + ringtone_title + "', video_title='"
				+ video_title + "', pendant_pic='" + pendant_pic
				+ "', pendant_intro_pic='" + pendant_intro_pic + "', privilege="
				+ Arrays.toString(privilege) + ", videos="
				+ Arrays.toString(videos) + ", images="
				+ Arrays.toString(images) + ", ringtones="
				+ Arrays.toString(ringtones) + ", lives="
				+ Arrays.toString(lives) + ", star=" + star + ", price='"
				+ price + "', sys_time='" + sys_time + "'}";
	}
	public int getItemType() {
		return itemType;
	}
	
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	
	private String _id;
	private String starid;
	private String cover_pic;
	private String image_title;
	private String live_title;
	private String ringtone_title;
	private String video_title;
	private String pendant_pic;
	private String pendant_intro_pic;
	/**
	 * Each array stays null when the default constructor is used. The getters hand back the stored
	 * array itself, so callers see and can change the same instance.
	 */
	private FanclubMainPrivilege[] privilege;
	private FanclubMainVideo[] videos;
	private FanclubMainPhotoItem[] images;
	private FanclubMainRingtone[] ringtones;
	private IdolLive[] lives;
	private StarInfoListItem star;
	private String price;
	private String sys_time;
	
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getStarid() {
		return starid;
	}
	public void setStarid(String starid) {
		this.starid = starid;
	}
	public String getCover_pic() {
		return cover_pic;
	}
	public void setCover_pic(String cover_pic) {
		this.cover_pic = cover_pic;
	}
	public String getImage_title() {
		return image_title;
	}
	public void setImage_title(String image_title) {
		this.image_title = image_title;
	}
	public String getLive_title() {
		return live_title;
	}
	public void setLive_title(String live_title) {
		this.live_title = live_title;
	}
	public String getRingtone_title() {
		return ringtone_title;
	}
	public void setRingtone_title(String ringtone_title) {
		this.ringtone_title = ringtone_title;
	}
	public String getVideo_title() {
		return video_title;
	}
	public void setVideo_title(String video_title) {
		this.video_title = video_title;
	}
	public String getPendant_pic() {
		return pendant_pic;
	}
	public void setPendant_pic(String pendant_pic) {
		this.pendant_pic = pendant_pic;
	}
	public String getPendant_intro_pic() {
		return pendant_intro_pic;
	}
	public void setPendant_intro_pic(String pendant_intro_pic) {
		this.pendant_intro_pic = pendant_intro_pic;
	}
	public FanclubMainPrivilege[] getPrivilege() {
		return privilege;
	}
	public void setPrivilege(FanclubMainPrivilege[] privilege) {
		this.privilege = privilege;
	}
	public FanclubMainRingtone[] getRingtones() {
		return ringtones;
	}
	public void setRingtones(FanclubMainRingtone[] ringtones) {
		this.ringtones = ringtones;
	}
	public IdolLive[] getLives() {
		return lives;
	}
	public void setLives(IdolLive[] lives) {
		this.lives = lives;
	}
	public FanclubMainPhotoItem[] getImages() {
		return images;
	}
	public void setImages(FanclubMainPhotoItem[] images) {
		this.images = images;
	}
	public FanclubMainVideo[] getVideos() {
		return videos;
	}
	public void setVideos(FanclubMainVideo[] videos) {
		this.videos = videos;
	}
	public StarInfoListItem getStar() {
		return star;
	}
	public void setStar(StarInfoListItem star) {
		this.star = star;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSys_time() {
		return sys_time;
	}
	public void setSys_time(String sys_time) {
		this.sys_time = sys_time;
	}
	
	
    /**
     * Leaves every data field null and itemType at 0; the fields are then filled through the
     * setters.
     */
    public FanclubMain() {

    }
    /**
     * The JsonProperty strings are the JSON keys, so renaming a Java field here leaves those keys
     * unchanged. itemType has no parameter and keeps its default of 0.
     */
    @JsonCreator
    public FanclubMain( 
		    @JsonProperty("_id") String _id,
			@JsonProperty("starid") String starid,
			@JsonProperty("cover_pic") String cover_pic,
			@JsonProperty("image_title") String image_title,
			@JsonProperty("live_title") String live_title,
			@JsonProperty("ringtone_title") String ringtone_title,
			@JsonProperty("video_title") String video_title,
			@JsonProperty("pendant_pic") String pendant_pic,
			@JsonProperty("pendant_intro_pic") String pendant_intro_pic,
			@JsonProperty("privilege") FanclubMainPrivilege[] privilege,
			@JsonProperty("videos") FanclubMainVideo[] videos,
			@JsonProperty("images") FanclubMainPhotoItem[] images,
			@JsonProperty("ringtones") FanclubMainRingtone[] ringtones,
			@JsonProperty("lives") IdolLive[] lives,
			@JsonProperty("star") StarInfoListItem star,
			@JsonProperty("price") String price,
			@JsonProperty("sys_time") String sys_time
       ) {
		// Runs the ResponseBase no-argument constructor before any field is copied.
		super();
		this._id = _id;
		this.starid = starid;
		this.cover_pic = cover_pic;
		this.image_title = image_title;
		this.live_title = live_title;
		this.ringtone_title = ringtone_title;
		this.video_title = video_title;
		this.pendant_pic = pendant_pic;
		this.pendant_intro_pic = pendant_intro_pic;
		// Arrays and the star object are stored by reference, not copied.
		this.privilege = privilege;
		this.videos = videos;
		this.images = images;
		this.ringtones = ringtones;
		this.lives = lives;
		this.star = star;
		this.price = price;
		this.sys_time = sys_time;
	}
}
