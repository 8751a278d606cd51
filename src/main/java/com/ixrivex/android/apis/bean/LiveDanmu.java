/*
 * Holds one timed text entry as private fields, each with a plain getter and setter, on top of
 * whatever ResponseBase supplies. It declares no JSON annotations and no Parcelable support.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class LiveDanmu extends ResponseBase {
	
	private String _id;
	
	/**
	 * video_time and public_time are longs here, whereas LicheeTVBean keeps its public_time as a
	 * String.
	 */
	private long video_time;
	
	private String live_stream_ID;
	
	private String content;
	
	private long public_time;
	
	private String userID;
	
	private UserInfo userinfo;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public long getVideo_time() {
		return video_time;
	}

	public void setVideo_time(long video_time) {
		this.video_time = video_time;
	}

	public String getLive_stream_ID() {
		return live_stream_ID;
	}

	public void setLive_stream_ID(String live_stream_ID) {
		this.live_stream_ID = live_stream_ID;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getPublic_time() {
		return public_time;
	}

	public void setPublic_time(long public_time) {
		this.public_time = public_time;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}
}
