/*
 * Carries the light user data that goes with a chat message: a translate flag, a level image path,
 * and a nested MessageUser with id, nickname, image paths, verify and VIP values. All state is set
 * through plain setters. The whole object travels by Java serialization, so every referenced type
 * must also be Serializable.
 */
package com.ixrivex.android.apis.bean;

import java.io.Serializable;

/**
 * Lighter user record attached to chat messages. Unlike UserInfo, it is neither Parcelable nor
 * built through a JsonCreator constructor; ChatRoomMessage parcels it as a Serializable.
 */
public class UserInfoChat implements Serializable{
	private boolean translate;
	private MessageUser user;
	private String level_img;

	/**
	 * These share their numeric values with UserInfo's VIP and verify constants, so the same int
	 * checks work on both records.
	 */
	public static final int USER_IS_VIP = 1;

	public static final int USER_IS_VERIFY = 1;
	public static final int USER_IS_MASTER = 2;


	/**
	 * It must implement Serializable too; otherwise serializing an outer object with a non-null
	 * user throws NotSerializableException.
	 */
	public static class MessageUser implements Serializable{
		private String _id; 
		private String nickname;
		private String[] image;
		private int verify;
		private int is_vip;
		@Override
		public String toString() {
			// The image array is concatenated directly, so it prints as an array type tag and hash
			// rather than its elements.
			return "MessageUser [_id=" + _id + ", nickname=" + nickname
					+ ", image=" + image + ", verify=" + verify + ", is_vip="
					+ is_vip + "]";
		}
		public String get_id() {
			return _id;
		}
		public void set_id(String _id) {
			this._id = _id;
		}
		public String getNickname() {
			return nickname;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public String[] getImage() {
			return image;
		}
		public void setImage(String[] image) {
			this.image = image;
		}
		public int getVerify() {
			return verify;
		}
		public void setVerify(int verify) {
			this.verify = verify;
		}
		public int getIs_vip() {
			return is_vip;
		}
		public void setIs_vip(int is_vip) {
			this.is_vip = is_vip;
		}

	}

	@Override
	public String toString() {
		// level_img is not included in this string.
		return "UserInfoChat [translate=" + translate + ", user=" + user + "]";
	}

	public boolean isTranslate() {
		return translate;
	}
	public void setTranslate(boolean translate) {
		this.translate = translate;
	}
	public String getLevel_img() {
		return level_img;
	}

	public void setLevel_img(String level_img) {
		this.level_img = level_img;
	}

	public MessageUser getUser() {
		return user;
	}

	public void setUser(MessageUser user) {
		this.user = user;
	}
}
