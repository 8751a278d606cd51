/*
 * Holds an account's _id, username, nickname and ImgItem image as plain getter and setter
 * properties. Nothing is checked on set, so any field may be null.
 */
package com.ixrivex.android.apis.bean.loginregister;

import com.ixrivex.android.apis.bean.ImgItem;

/**
 * login register response.
 */
public class LoginRegisterResponse {
	private String _id;
	private String username;
	private String nickname;
	private ImgItem image;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public ImgItem getImage() {
		return image;
	}

	public void setImage(ImgItem image) {
		this.image = image;
	}

	/**
	 * Joins all four fields. A null field prints as the text null, and the image shows whatever
	 * ImgItem.toString returns.
	 */
	@Override
	public String toString() {
		return "LoginRegisterResponse [_id=" + _id + ", username=" + username
				+ ", nickname=" + nickname + ", image=" + image + "]";
	}

}
