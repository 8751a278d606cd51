/*
 * Holds one reply to a photo comment: text, the replying user and the time. It is parsed from JSON
 * and parcelled as three values in a fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 计划相片评论的回复
 */
public class StarPlanPhotoCommentReply implements Parcelable {
	

	private String text;
    private UserInfo userinfo;
    private String public_time;

    public StarPlanPhotoCommentReply() {
	}

    @JsonCreator
	public StarPlanPhotoCommentReply(
			
			@JsonProperty("text")
			String text,
			
			@JsonProperty("userinfo")
			UserInfo userinfo,
			
			@JsonProperty("public_time")
			String public_time			
			) {
		super();
		this.text = text;
		this.userinfo = userinfo;
		this.public_time = public_time;
	}

	public static final Creator<StarPlanPhotoCommentReply> CREATOR = new Creator<StarPlanPhotoCommentReply>() {
		@Override
		public StarPlanPhotoCommentReply createFromParcel(Parcel in) {
			// Reads text, userinfo and public_time in exactly the order writeToParcel writes them.
			// A mismatch would misread every later value.
			StarPlanPhotoCommentReply starPlanNewCommentReplyd = new StarPlanPhotoCommentReply();
			
			starPlanNewCommentReplyd.text = in.readString();
			// UserInfo's class loader lets readParcelable find its CREATOR. A null written for
			// userinfo comes back as null.
			starPlanNewCommentReplyd.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
			starPlanNewCommentReplyd.public_time = in.readString();
			
			return starPlanNewCommentReplyd;
		}

		@Override
		public StarPlanPhotoCommentReply[] newArray(int size) {
			return new StarPlanPhotoCommentReply[size];
		}
	};

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	@Override
	public String toString() {
		return "StarPlanPhotoCommentReply [text=" + text + ", userinfo="
				+ userinfo + ", public_time=" + public_time + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The nested UserInfo is written with a fixed flag value, not the flags passed in.
	 * readParcelable takes no flags, so the order alone keeps the round trip intact.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeParcelable(userinfo, 171481481);
		dest.writeString(public_time);
	}
}
