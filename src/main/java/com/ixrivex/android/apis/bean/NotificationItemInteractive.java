/*
 * Holds one interaction notice: an id, an int type, three nested Parcelables (a StarLightWallItem
 * message, a StarLightWallComment comment and a PraiseItem attitude), a public_time string and a
 * msgstate string. The JSON constructor fills every field except msgstate. CREATOR and
 * writeToParcel move all seven fields through a Parcel in the same fixed order. Any of the nested
 * objects may be null, because writeParcelable records null and readParcelable returns it.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * FileName: NotificationItemInteractive
 */

public class NotificationItemInteractive implements Parcelable {

    /**
     * The JSON constructor does not set this field, so it is null until setMsgstate is called. It
     * is still written first to the Parcel.
     */
    private String msgstate;  //已读/未读 状态 (在上传已读标志的时候需要用到)

	public String _id;
	/**
	 * Stored as given. Nothing here restricts it to the four codes listed below, or ties a code to
	 * which nested object is filled.
	 */
	public int type;
	//0跳圈子点赞 1跳圈子评论 2跳粉搜点赞 3跳粉搜评论
	
	public StarLightWallItem message;
	public StarLightWallComment comment;
	public PraiseItem attitude;
	public String public_time;
	//评论时间

	public NotificationItemInteractive(){

	}
	
	/**
	 * Binds each argument to the JSON key named in its annotation and copies it straight into the
	 * field.
	 */
	@JsonCreator
	public NotificationItemInteractive(
			@JsonProperty("_id") String 				  _id,
			@JsonProperty("type") int 					  type,
			@JsonProperty("message") StarLightWallItem    message,
			@JsonProperty("comment") StarLightWallComment comment,
			@JsonProperty("attitude") PraiseItem         attitude, 
			@JsonProperty("public_time") String 		  public_time) {
		this._id 			= _id;
		this.type 			= type;
		this.message 		= message;
		this.comment 		= comment;
		this.attitude 		= attitude;
		this.public_time 	= public_time;
	}
	
	
	public String getMsgstate() {
		return msgstate;
	}

	public void setMsgstate(String msgstate) {
		this.msgstate = msgstate;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}


	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	public StarLightWallItem getMessage() {
		return message;
	}

	public void setMessage(StarLightWallItem message) {
		this.message = message;
	}

	public StarLightWallComment getComment() {
		return comment;
	}

	public void setComment(StarLightWallComment comment) {
		this.comment = comment;
	}

	public PraiseItem getAttitude() {
		return attitude;
	}

	public void setAttitude(PraiseItem attitude) {
		this.attitude = attitude;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public static final Parcelable.Creator<NotificationItemInteractive> CREATOR = new Parcelable.Creator<NotificationItemInteractive>() {
		// Reads in writeToParcel's order. Each nested object uses its own class's loader so that
		// readParcelable can instantiate the class name stored before it.
		public NotificationItemInteractive createFromParcel(Parcel source) {
			NotificationItemInteractive p = new NotificationItemInteractive();
            p.msgstate 		= source.readString();
			p._id 			= source.readString();
			p.type 			= source.readInt();
			p.message 		= source.readParcelable(StarLightWallItem.class.getClassLoader());
			p.comment 		= source.readParcelable(StarLightWallComment.class.getClassLoader());
			p.attitude  	= source.readParcelable(PraiseItem.class.getClassLoader());
			p.public_time  = source.readString();

			return p;
		}
 
		@Override
		public NotificationItemInteractive[] newArray(int size) {
			return new NotificationItemInteractive[size];
		}
	}; 
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The three writeParcelable calls must stay in message, comment, attitude order to match the
	 * three readParcelable calls, since each read expects the object stored at that position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgstate);
		dest.writeString(_id);
		dest.writeInt(type);
		dest.writeParcelable(message, 18781748);
		dest.writeParcelable(comment, 18781749);
		dest.writeParcelable(attitude, 18781750);
		dest.writeString(public_time);
	}
 

	/**
	 * Nested objects are printed through their own toString, or as null when they are absent.
	 */
	@Override
	public String toString() {
		return "NotificationItemInteractive [msgstate=" + msgstate + ", _id=" + _id + ", type=" + type
				+ ", message=" + message + ", comment=" + comment + ", attitude=" + attitude
				+ ", public_time=" + public_time + "]";
	}
}
