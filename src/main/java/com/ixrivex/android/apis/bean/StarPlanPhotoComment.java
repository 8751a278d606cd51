/*
 * Holds one photo comment with at most one nested reply, parsed from JSON by the annotated
 * constructor and passed as a Parcelable. itemType and its four constants let the same class serve
 * as title, message, empty or comment rows in a list. writeToParcel and CREATOR.createFromParcel
 * share five fields in one order. itemType is not among them, so an instance rebuilt from a parcel
 * carries TYPE_CONTENT_COMMENT from the field initializer.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanPhotoComment implements Parcelable {
	
	/** 表示相片item */
    public static final int TYPE_CONTENT_PHOTO_COLLECTION_TITLE = 0;
    /** 表示消息 */
    public static final int TYPE_CONTENT_MESSAGE = 1;
    public static final int TYPE_CONTENT_COMMENT_EMPTY = 2;
    public static final int TYPE_CONTENT_COMMENT = 3;
 
    /** 表示类型数量 */
    public static final int TYPE_COUNT = 4;

    /**
     * Defaults to 3 (TYPE_CONTENT_COMMENT). Neither the JSON constructor nor the parcel sets it,
     * so only setItemType changes it.
     */
    private int itemType = TYPE_CONTENT_COMMENT;
    
    private String _id;
    private UserInfo userinfo;
    private String text;
    private String public_time;
    /**
     * A single StarPlanPhotoCommentReply object, not a list, parcelled as a nested Parcelable.
     */
    private StarPlanPhotoCommentReply recomment;

    public StarPlanPhotoComment() {
	}

    @JsonCreator
	public StarPlanPhotoComment(
			
			@JsonProperty("_id")
			String _id,
			
			@JsonProperty("userinfo")
			UserInfo userinfo,
			
			@JsonProperty("text")
			String text,
			
			@JsonProperty("public_time")
			String public_time,
			
			@JsonProperty("recomment")
			StarPlanPhotoCommentReply recomment
			) {
		super();
		this._id = _id;
		this.userinfo = userinfo;
		this.text = text;
		this.public_time = public_time;
		this.recomment = recomment;
	}

	public static final Creator<StarPlanPhotoComment> CREATOR = new Creator<StarPlanPhotoComment>() {
		@Override
		public StarPlanPhotoComment createFromParcel(Parcel in) {
			// Builds through the no-arg constructor, so itemType comes from its initializer. It
			// then reads _id, userinfo, text, public_time and recomment in the order writeToParcel
			// writes them.
			StarPlanPhotoComment starPlanPhotoComment = new StarPlanPhotoComment();
			starPlanPhotoComment._id = in.readString();
			starPlanPhotoComment.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
			starPlanPhotoComment.text = in.readString();
			starPlanPhotoComment.public_time = in.readString();
			starPlanPhotoComment.recomment = in.readParcelable(StarPlanPhotoCommentReply.class.getClassLoader());
			return starPlanPhotoComment;
		}

		@Override
		public StarPlanPhotoComment[] newArray(int size) {
			return new StarPlanPhotoComment[size];
		}
	};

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

	public StarPlanPhotoCommentReply getRecomment() {
		return recomment;
	}

	public void setRecomment(StarPlanPhotoCommentReply recomment) {
		this.recomment = recomment;
	}

	@Override
	public String toString() {
		return "StarPlanPhotoComment [itemType=" + itemType + ", _id=" + _id
				+ ", userinfo=" + userinfo + ", text=" + text
				+ ", public_time=" + public_time + ", recomment=" + recomment
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes five values in the order the Creator reads them. The fixed numbers given to
	 * writeParcelable are passed instead of the caller's flags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeParcelable(userinfo, 17418781);
		dest.writeString(text);
		dest.writeString(public_time);
		dest.writeParcelable(recomment, 17471784);
	}
}
