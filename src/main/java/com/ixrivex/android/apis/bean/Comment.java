/*
 * Represents a comment on an item: its text, ids for the entry, the commenter and the comment, a
 * rank string, the commenter's UserInfo, and an error string that comes in the same JSON object.
 * The JsonCreator constructor binds each field by key. The object crosses Android components
 * through writeToParcel and CREATOR, which must keep the same seven-value order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class Comment implements Parcelable{
	private UserInfo userinfo;
	private String text;
	private String _id;
	private String userid;
	private String commentid;
	private String rank;
	/**
	 * Carries the error key of the same JSON object, kept as a plain string.
	 */
	private String error;
	

	
	/**
	 * Leaves every field null, which CREATOR then fills from the parcel.
	 */
	public Comment() {
		super();
	}
	/**
	 * Parameter order differs from both the field order and the parcel order; each value is
	 * matched by its annotated key, not by its position.
	 */
	@JsonCreator
	public Comment(@JsonProperty("userid")String userid
			,@JsonProperty("userinfo")UserInfo userinfo
			,@JsonProperty("commentid")String commentid
			,@JsonProperty("rank")String rank
			,@JsonProperty("text")String text
			, @JsonProperty("_id")String _id
			,@JsonProperty("error")String error) {
		this.userid = userid;
		this.userinfo = userinfo;
		this.commentid = commentid;
		this.rank = rank;
		this.text = text;
		this._id = _id;
		this.error = error;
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
	public String getCommentid() {
		return commentid;
	}
	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public String toString() {
		return "Comment [_id="+_id+", userid="+userid+", userinfo="+userinfo
			+", commentid="+commentid+", rank="+rank+", text="+text+", error="+error+"]";
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// same order as createFromParcel reads
		dest.writeString(userid);
		dest.writeString(commentid);
		dest.writeString(rank);
		dest.writeString(text);
		dest.writeString(_id);
		// UserInfo is written between _id and error, so CREATOR must read it at that same
		// position; a null userinfo reads back as null.
		dest.writeParcelable(userinfo, 1744891);
		dest.writeString(error);
	}
	
public final static Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
		public Comment createFromParcel(Parcel source) {
			// Reads in exactly the order writeToParcel wrote; the UserInfo class loader lets the
			// nested parcelable be found.
			Comment item = new Comment();
			item.userid = source.readString();
			item.commentid = source.readString();
			item.rank = source.readString();
			item.text = source.readString();
			item._id = source.readString();
			item.userinfo = source.readParcelable(UserInfo.class.getClassLoader());
			item.error = source.readString();
			return item;
		}

		public Comment[] newArray(int size) {
			return new Comment[size];
		}

	};
	
}
