/*
 * Holds one comment on a news item. The annotated constructor builds it from JSON, and the
 * itemType field lets it also serve as a row in a multi-type list. The constants name the row
 * kinds. A comment row starts as TYPE_CONTENT_COMMENT, and loading, empty, title, shop or ad rows
 * reuse the class through setItemType. Instances move between components as a Parcelable, so
 * writeToParcel and the Parcel constructor must visit the same eleven fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanNewsCommentv2 implements Parcelable, MultiItemEntity {

	/**
	 * These name the values 1 and 0, but nothing in this class compares isattituded or any other
	 * field against them.
	 */
	public static final int HAS_ATITUDED = 1;
	public static final int NO_ATITUDED = 0;

	/** 表示消息 */
    public static final int TYPE_CONTENT_MESSAGE = 0;
    /** 表示正在加载 */
    public static final int TYPE_CONTENT_COMMENT_LOADING = 1;
    /**
     * Row kinds run without gaps from 0 to 8, which is why TYPE_COUNT is 9. A new kind takes the
     * next value, and TYPE_COUNT has to grow with it.
     */
    public static final int TYPE_CONTENT_COMMENT_EMPTY = 2;
    public static final int TYPE_CONTENT_COMMENT_TITLE = 3;
    public static final int TYPE_CONTENT_COMMENT = 4;
    public static final int TYPE_CONTENT_IDOL_SHOP_ITEM = 5;
    public static final int TYPE_CONTENT_IDOL_SHOP_SERIES = 6;
    /** 获取广告接口广告 */
    public static final int TYPE_CONTENT_IDOL_AD_API = 7;
    /** sdk广告 */
    public static final int TYPE_CONTENT_IDOL_AD_SDK = 8;
    /** 表示类型数量 */
    public static final int TYPE_COUNT = 9;

    /**
     * Objects from JSON or the no-arg constructor start as comment rows and stay that way until
     * setItemType changes them.
     */
    private int itemType = TYPE_CONTENT_COMMENT;
    
    private String _id;
    private String userid;
    private UserInfo userinfo;
    private String text;
    private String public_time;
    private RecommentListResponse recomment_list;
    private int attitude;
    private int isattituded;
    
    /**
     * userFloor and hasviewAdDetail are not JSON properties of the creator, so a parsed comment
     * holds 0 for both until a setter or direct field write runs. Both still travel through the
     * parcel.
     */
    private int userFloor;
    
    /**
	 * 是否查看了广告详情
	 */
	public int hasviewAdDetail;
    
    
    public StarPlanNewsCommentv2() {
	}
    
    /**
     * Fills only the eight listed properties. itemType keeps its initializer, and userFloor and
     * hasviewAdDetail stay at 0.
     */
    @JsonCreator
	public StarPlanNewsCommentv2(
			 
			@JsonProperty("_id")
			String _id,

			@JsonProperty("userid")
			String userid,
			
			@JsonProperty("userinfo")
			UserInfo userinfo,
			
			@JsonProperty("text")
			String text,
			
			@JsonProperty("public_time")
			String public_time,
			
			@JsonProperty("recomment_list")
			RecommentListResponse recomment_list,
			
			@JsonProperty("attitude")
			int attitude,
			
			@JsonProperty("isattituded")
			int isattituded
    		) {
		super();
		this._id = _id;
		this.userid = userid;
		this.userinfo = userinfo;
		this.text = text;
		this.public_time = public_time;
		this.recomment_list = recomment_list;
		this.attitude = attitude;
		this.isattituded = isattituded;
	}


	/**
	 * Reads fields in exactly the order writeToParcel wrote them. The Parcel is a flat stream with
	 * no field names, so reordering or adding a field on one side shifts every later read. Nested
	 * objects pass their own class loader so readParcelable can locate their CREATOR.
	 */
	protected StarPlanNewsCommentv2(Parcel in) {
		itemType = in.readInt();
		_id = in.readString();
		userid = in.readString();
		userinfo = in.readParcelable(UserInfo.class.getClassLoader());
		text = in.readString();
		public_time = in.readString();
		recomment_list = in.readParcelable(RecommentListResponse.class.getClassLoader());
		attitude = in.readInt();
		isattituded = in.readInt();
		userFloor = in.readInt();
		hasviewAdDetail = in.readInt();
	}

	/**
	 * The Android runtime calls createFromParcel to rebuild an instance and newArray to allocate
	 * typed arrays of this class.
	 */
	public static final Creator<StarPlanNewsCommentv2> CREATOR = new Creator<StarPlanNewsCommentv2>() {
		@Override
		public StarPlanNewsCommentv2 createFromParcel(Parcel in) {
			return new StarPlanNewsCommentv2(in);
		}

		@Override
		public StarPlanNewsCommentv2[] newArray(int size) {
			return new StarPlanNewsCommentv2[size];
		}
	};

	/**
	 * This is the MultiItemEntity hook that a multi-type adapter reads to choose a row layout. It
	 * returns the stored itemType unchanged.
	 */
	@Override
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

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public RecommentListResponse getRecomment_list() {
		return recomment_list;
	}

	public void setRecomment_list(RecommentListResponse recomment_list) {
		this.recomment_list = recomment_list;
	}

	public int getAttitude() {
		return attitude;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	public int getIsattituded() {
		return isattituded;
	}

	public void setIsattituded(int isattituded) {
		this.isattituded = isattituded;
	}

	public int getUserFloor() {
		return userFloor;
	}

	public void setUserFloor(int userFloor) {
		this.userFloor = userFloor;
	}

	@Override
	public String toString() {
		return "StarPlanNewsCommentv2{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", userid='" + userid + '\'' +
				", userinfo=" + userinfo +
				", text='" + text + '\'' +
				", public_time='" + public_time + '\'' +
				", recomment_list=" + recomment_list +
				", attitude=" + attitude +
				", isattituded=" + isattituded +
				", userFloor=" + userFloor +
				", hasviewAdDetail=" + hasviewAdDetail +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * itemType goes first and hasviewAdDetail last, the order the Parcel constructor relies on.
	 * writeParcelable records a null userinfo or recomment_list so that the reader gets null back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(userid);
		dest.writeParcelable(userinfo, flags);
		dest.writeString(text);
		dest.writeString(public_time);
		dest.writeParcelable(recomment_list, flags);
		dest.writeInt(attitude);
		dest.writeInt(isattituded);
		dest.writeInt(userFloor);
		dest.writeInt(hasviewAdDetail);
	}
}
