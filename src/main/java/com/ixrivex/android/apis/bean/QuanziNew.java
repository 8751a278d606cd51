/*
 * Holds one QuanziNew record that is parsed from JSON through the annotated constructor and passed
 * between Android components as a Parcelable. Server values arrive by their @JsonProperty names.
 * The JSON constructor never sets viewType, itemType, itemFollowType or followType, so they start
 * from their field defaults and change only through setters, but all four are still written to and
 * read from the parcel. writeToParcel and the Parcel constructor must keep the same order of
 * fifteen values, or every later field would be read from the wrong slot.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziNew extends ResponseBase implements Parcelable{
	
	public static final int TYPE_QUANZI = 0;
	public static final int TYPE_QUANZI_FOLLOW_ADD = 1;
	public static final int TYPE_QUANZI_FOLLOW = 0;
	
	/**
	 * TYPE_COUNT is 1, which matches the one itemType value declared above (TYPE_QUANZI = 0).
	 * TYPE_FOLLOW_COUNT is 2, which matches the two itemFollowType values, 0 and 1.
	 */
	public static final int TYPE_COUNT = 1;
	public static final int TYPE_FOLLOW_COUNT = 2;
	
	public static final int TYPE_QUANZI_TOP_LEFT = 1;
	public static final int TYPE_QUANZI_TOP_MIDDLE = 2;
	public static final int TYPE_QUANZI_TOP_RIGHT = 3;
	public static final int TYPE_QUANZI_MIDDLE_BOTTOM_LEFT = 4;
	public static final int TYPE_QUANZI_MIDDLE_BOTTOM_MIDDLE = 5;
	public static final int TYPE_QUANZI_MIDDLE_BOTTOM_RIGHT = 6;

	public static final int  QUANZI_NEED_FRONT = 1;
	public static final int  QUANZI_NO_NEED_FRONT = 0;
	public static final int  QUANZI_NEED_DESCRIPTION = 0;
	public static final int  QUANZI_NO_DESCRIPTION = 1;
	public static final int  QUANZI_LOCK_ON = 1;
	public static final int  QUANZI_LOCK_OFF = 0;
	
	public static final int GRIDVIEW_LINE_SIZE = 3;
	public static final int  QUANZI_STATUS_FOLLOW = 17001;
	public static final int  QUANZI_STATUS_FOLLOW_ING = 17004;
	public static final int  QUANZI_STATUS_FOLLOWED = 17003;
	
	/**
	 * Rebuilds an instance through the protected Parcel constructor, so the read order is kept in
	 * one place. newArray only allocates an array of the requested size filled with nulls.
	 */
	public static final Creator<QuanziNew> CREATOR = new Creator<QuanziNew>() {
        public QuanziNew createFromParcel(Parcel source) {
        	QuanziNew mQuanziNew = new QuanziNew(source); 
            return mQuanziNew;
        }

        public QuanziNew[] newArray(int size) {
            return new QuanziNew[size];
        }
    };
    
	/**
	 * These four fields hold display state with fixed starting values. The JSON constructor leaves
	 * them alone, so a parsed item has viewType 1, itemType TYPE_QUANZI, itemFollowType
	 * TYPE_QUANZI_FOLLOW and followType QUANZI_STATUS_FOLLOW until a setter runs.
	 */
	private int viewType = 1;
	private int itemType = TYPE_QUANZI;
	private int itemFollowType = TYPE_QUANZI_FOLLOW;
	
    private  int followType = QUANZI_STATUS_FOLLOW;
    /**
     * nodesc starts at 0, the value of QUANZI_NEED_DESCRIPTION. The JSON constructor overwrites
     * both nodesc and sp with the values it is given.
     */
    private  int nodesc = 0;
	private int sp = 0;
	
	private String _id;
	private String title;
	private String img;
	private String public_time;
	private String desc;
	private int message_num;
	/**
	 * Stays 0 unless it is set, and 0 equals QUANZI_LOCK_OFF.
	 */
	private int lock;
	private int starid;
	private String isFollow;
	
	/**
	 * Leaves every field at its default: strings null, counts 0 and the display-state initializers
	 * above.
	 */
	public QuanziNew() {

	}

	/**
	 * Reads the four display-state ints first, then five strings, three ints, isFollow, and
	 * finally nodesc and sp, exactly matching writeToParcel. A new field must be inserted at the
	 * same position in both methods.
	 */
	protected QuanziNew(Parcel in) {
		viewType = in.readInt();
		itemType = in.readInt();
		itemFollowType = in.readInt();
		followType = in.readInt(); 
		_id = in.readString();
		title = in.readString();
		img = in.readString();
		public_time = in.readString();
		desc = in.readString();
		message_num = in.readInt();
		lock = in.readInt(); 
		starid = in.readInt(); 
		isFollow = in.readString(); 
		nodesc = in.readInt(); 
		sp = in.readInt(); 
	}
    
	/**
	 * Because nodesc and sp are assigned here, their field initializers only matter for instances
	 * made with the no-argument constructor.
	 */
	@JsonCreator
	public QuanziNew(@JsonProperty("_id")String _id,
			@JsonProperty("title")String title,
			@JsonProperty("img")String img,
			@JsonProperty("public_time")String public_time,
			@JsonProperty("desc")String desc,
			@JsonProperty("nodesc")int nodesc,
			@JsonProperty("sp")int sp,
			@JsonProperty("message_num")int message_num,
			@JsonProperty("lock")int lock,
			@JsonProperty("starid")int starid,
			@JsonProperty("isFollow")String isFollow) {
		super();
		this._id = _id;
		this.title = title;
		this.img = img;
		this.public_time = public_time;
		this.desc = desc;
		this.nodesc = nodesc;
		this.sp = sp;
		this.message_num = message_num;
		this.lock = lock;
		this.starid = starid;
		this.isFollow = isFollow;
	}
	
	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getItemFollowType() {
		return itemFollowType;
	}

	public void setItemFollowType(int itemFollowType) {
		this.itemFollowType = itemFollowType;
	}

	public String get_id() {
		return _id;
	}
	
	public void set_id(String _id) {
		this._id = _id;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}
	
	public void setImg(String img) {
		this.img = img;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getNodesc() {
		return nodesc;
	}

	public void setNodesc(int nodesc) {
		this.nodesc = nodesc;
	}

	public int getSp() {
		return sp;
	}

	public void setSp(int sp) {
		this.sp = sp;
	}

	public int getMessage_num() {
		return message_num;
	}

	public void setMessage_num(int message_num) {
		this.message_num = message_num;
	}

	public int getLock() {
		return lock;
	}

	public void setLock(int lock) {
		this.lock = lock;
	}
	
	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}
	
	public int getFollowType() {
		return followType;
	}

	public void setFollowType(int followType) {
		this.followType = followType;
	}

	
	public String getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	@Override
	public String toString() {
		return "QuanziNew{" +
				"viewType=" + viewType +
				", itemType=" + itemType +
				", itemFollowType=" + itemFollowType +
				", followType=" + followType +
				", _id='" + _id + '\'' +
				", title='" + title + '\'' +
				", img='" + img + '\'' +
				", public_time='" + public_time + '\'' +
				", desc='" + desc + '\'' +
				", message_num=" + message_num +
				", lock=" + lock +
				", starid=" + starid +
				", isFollow='" + isFollow + '\'' +
				", nodesc=" + nodesc +
				", sp=" + sp +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any of the strings may be null. Parcel.writeString records null and readString returns
		// it, so nullable fields survive the round trip unchanged.
		dest.writeInt(viewType);
		dest.writeInt(itemType);
		dest.writeInt(itemFollowType);
		dest.writeInt(followType);
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(img);
		dest.writeString(public_time);
		dest.writeString(desc);
		dest.writeInt(message_num);
		dest.writeInt(lock);
		dest.writeInt(starid);
		dest.writeString(isFollow);
		dest.writeInt(nodesc);
		dest.writeInt(sp);
	}
}
