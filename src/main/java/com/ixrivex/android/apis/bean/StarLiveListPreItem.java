/*
 * Describes one entry of a live listing with its image and video counts, together with the row
 * type a list uses to pick its layout. The annotated constructor copies eleven JSON properties
 * into fields. xday, xweek and xtimeAfter are not parameters and stay null until their setters
 * run. itemType is never set by a constructor and starts at 0.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 直播-落地页直播列表-前
 * 
 * <p>Class: StarLiveListPreItem</p>
 *
 */
public class StarLiveListPreItem {

	/**
	 * Two row types, 0 and 1, with TYPE_COUNT equal to their number; TYPE_HEADER is 0 here but 2
	 * in StarLiveListAfterItem, so rows of the two classes cannot share type values.
	 */
	public final static int TYPE_HEADER = 0;
	public final static int TYPE_CONTENT =1;
	public final static int TYPE_COUNT = 2;
	/**
	 * Defaults to 0, which is TYPE_HEADER, so an entry fresh from JSON counts as a header row
	 * until setItemType is called.
	 */
	private int itemType;
	
	/**
	 * 通告id
	 */
	public String _id;
	
	/**
	 * Public here, while StarLiveListAfterItem keeps its starid private.
	 */
	public int starid;
	
	public String xdate;
	
	public String xday;
	
	public String xweek;
	
	public String xtimeAfter;
	
	public String xbegintime;
	
	public String action;
	
	/**
	 * image_count and video_count are stored as given; nothing in this class checks them for
	 * negative values.
	 */
	public int image_count;

	public int video_count;
	
	public String desc;
	
	public String img;

	/**
	 * 1-定期公播或者预告 2-直播微博（live） 其他-图文直播(image_text)
	 */	
	public int type;

	public String type_cn;
	
	public StarLiveListPreItem() {
	

	}
	
	/**
	 * Binds each parameter to the JSON key in its annotation and copies it straight into the field
	 * of the same name.
	 */
	@JsonCreator
	public StarLiveListPreItem(@JsonProperty("_id") String _id, @JsonProperty("starid") int starid, @JsonProperty("xdate") String xdate, @JsonProperty("xbegintime") String xbegintime, @JsonProperty("action") String action, @JsonProperty("image_count") int image_count, @JsonProperty("video_count") int video_count,
			@JsonProperty("desc") String desc, @JsonProperty("img") String img, @JsonProperty("type") int type,  @JsonProperty("type_cn") String type_cn
			) {
		this._id = _id;
		this.starid = starid;
		this.xdate = xdate;
		this.xbegintime = xbegintime;
		this.action = action;
		this.image_count = image_count;
		this.video_count = video_count;
		this.desc = desc;
		this.img = img;
		this.type = type;
		this.type_cn = type_cn;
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

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String getXdate() {
		return xdate;
	}

	public void setXdate(String xdate) {
		this.xdate = xdate;
	}

	public String getXday() {
		return xday;
	}

	public void setXday(String xday) {
		this.xday = xday;
	}

	public String getXweek() {
		return xweek;
	}

	public void setXweek(String xweek) {
		this.xweek = xweek;
	}

	public String getXtimeAfter() {
		return xtimeAfter;
	}

	public void setXtimeAfter(String xtimeAfter) {
		this.xtimeAfter = xtimeAfter;
	}

	public String getXbegintime() {
		return xbegintime;
	}

	public void setXbegintime(String xbegintime) {
		this.xbegintime = xbegintime;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getImage_count() {
		return image_count;
	}

	public void setImage_count(int image_count) {
		this.image_count = image_count;
	}

	public int getVideo_count() {
		return video_count;
	}

	public void setVideo_count(int video_count) {
		this.video_count = video_count;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
    public String getType_cn() {
		return type_cn;
	}
    
	public void setType_cn(String type_cn) {
		this.type_cn = type_cn;
	}
    
	@Override
	public String toString() {
		// Prints every field, including itemType and the three date strings that the JSON
		// constructor leaves null.
		return "StarLiveListPreItem [itemType=" + itemType + ", _id=" + _id + ", starid=" + starid + ", xdate=" + xdate + ", xday=" + xday + ", xweek=" + xweek + "" +
				", xtimeAfter=" + xtimeAfter + ", xbegintime=" + xbegintime + ", action=" + action
				+ ", image_count=" + image_count + ", video_count=" + video_count + ", desc=" + desc + 
				", img=" + img + ", type=" + type +", type_cn=" + type_cn +"]";
	}
	
	


}
