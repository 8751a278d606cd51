/*
 * Describes one entry of a live listing, together with the row type a list uses to pick its
 * layout. The annotated constructor fills the fields that come from JSON, including the live
 * array. xday, xweek and xtimeAfter are not among its parameters and stay null until their setters
 * run. itemType is likewise never set by a constructor and starts at 0.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 直播-落地页直播列表-后
 * 
 * <p>Class: StarLiveListAfterItem</p>
 *
 */
public class StarLiveListAfterItem {

	/**
	 * Row types for itemType, 0 to 2, with TYPE_COUNT as their number; here TYPE_HEADER is 2,
	 * whereas StarLiveListPreItem uses 0 for its TYPE_HEADER, so the values are not shared between
	 * the two classes.
	 */
	public final static int TYPE_CONTENT_HEADER = 0;
	public final static int TYPE_CONTENT =1;
	public final static int TYPE_HEADER = 2;
	public final static int TYPE_COUNT = 3;
	/**
	 * Defaults to 0, which is TYPE_CONTENT_HEADER, until setItemType is called.
	 */
	private int itemType;
	
	/**
	 * 通告id
	 */
	public String _id;
	
	/**
	 * Private unlike the other data fields, so callers reach it only through getStarid and
	 * setStarid.
	 */
	private int starid;
	
	public String xdate;
	
	/**
	 * xday, xweek and xtimeAfter are not constructor parameters; they are filled only through
	 * their setters.
	 */
	public String xday;
	
	public String xweek;
	
	public String xtimeAfter;
	
	public String xbegintime;
	
	public String action;
	
	/**
	 * Filled from the JSON key isliving; the field and its accessors keep the spelling islving.
	 */
	public int islving;

	/**
	 * Holds whatever array the JSON constructor receives, null included; toString prints it
	 * through Arrays.toString, which writes null instead of throwing.
	 */
	public LiveItem[] live;

	public String desc;
	
	public String img;

	/**
	 * 1-定期公播或者预告 2-直播微博（live） 其他-图文直播(image_text)
	 */	
	public int type;

	public String type_cn;
	
	public StarLiveListAfterItem() {
	

	}
	
	@JsonCreator
	public StarLiveListAfterItem(@JsonProperty("_id") String _id, @JsonProperty("starid") int starid, @JsonProperty("xdate") String xdate, @JsonProperty("xbegintime") String xbegintime, @JsonProperty("action") String action,
			@JsonProperty("isliving") int islving, @JsonProperty("live") LiveItem[] live, @JsonProperty("desc") String desc, @JsonProperty("img") String img,  @JsonProperty("type") int type,  @JsonProperty("type_cn") String type_cn
	
			) {
		this._id = _id;
		this.starid = starid;
		this.xdate = xdate;
		this.xbegintime = xbegintime;
		this.action = action;
		this.islving = islving;
		this.live = live;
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

	public int getIslving() {
		return islving;
	}

	public void setIslving(int islving) {
		this.islving = islving;
	}

	public LiveItem[] getLive() {
		return live;
	}

	public void setLive(LiveItem[] live) {
		this.live = live;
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
		// Lists every field, including xday, xweek and xtimeAfter, which show null on entries that
		// only went through the JSON constructor.
		return "StarLiveListAfterItem [itemType=" + itemType + ", _id=" + _id + ", starid=" + starid + ", xdate=" + xdate + ", xday=" + xday + ", xweek=" + xweek + "" +
				", xtimeAfter=" + xtimeAfter + ", xbegintime=" + xbegintime + ", action=" + action
				+ ", islving=" + islving + ", live=" + Arrays.toString(live) + ", desc=" + desc + ", img=" + img + ", type=" + type + ", type_cn="+ type_cn +"]";
	}
	
	


}
