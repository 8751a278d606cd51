/*
 * Holds one private-message entry with its text, chat time, unread count and an optional chat
 * user. An item type places the entry as a header, a main-list row, or a left or right message.
 * JSON input fills text, public_time and unread through the annotated constructor. itemType and
 * userInfoChat are set afterwards through their setters. The entry also travels between Android
 * components as a Parcelable, where writeToParcel and CREATOR must handle the fields in the same
 * order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserPersonalMessage  implements Parcelable {

	/**
	 * 主列表用户个人私信数量
	 */
	public static final int TYPE_COUNT_MAINLIST = 1;
	/**
	 * 用户个人私信数量
	 */
	public static final int TYPE_COUNT = 3;
	/**
	 * 页头列表类型
	 */
	public static final int USER_PERSONAL_MESSAGE_TYPE_TIP = 0;
	/**
	 * 主列表项的类型
	 */
	public static final int USER_PERSONAL_MESSAGE_TYPE_MAINLIST_ITEM = 0;
	/**
	 * 消息左类型
	 */
	public static final int USER_PERSONAL_MESSAGE_TYPE_MESSAGE_LEFT = 1;
	/**
	 * 消息右类型
	 */
	public static final int USER_PERSONAL_MESSAGE_TYPE_MESSAGE_RIGHT = 2;
	
	/**
	 * 列表项类型
	 */
	private int itemType = USER_PERSONAL_MESSAGE_TYPE_TIP;
	/**
	 * 内容
	 */
	private String text;
	/**
	 * 聊天时间
	 */
	private String public_time;
	/**
	 * 未读数目
	 */
	private int unread;
	/**
	 * Filled only through setUserInfoChat, because neither the JSON constructor nor
	 * createFromParcel sets it, so it stays null on both of those paths.
	 */
	private UserInfoChat userInfoChat;
	
	public UserPersonalMessage() {
		
	}
	
	/**
	 * Built by the JSON layer from the keys text, public_time and unread. itemType is not a JSON
	 * property, so it keeps its default USER_PERSONAL_MESSAGE_TYPE_TIP (0) until setItemType runs.
	 */
	@JsonCreator
	public UserPersonalMessage(@JsonProperty("text")String text, @JsonProperty("public_time")String public_time, @JsonProperty("unread")int unread) {
		this.text = text;
		this.public_time = public_time;
		this.unread = unread;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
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

	public int getUnread() {
		return unread;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

	public UserInfoChat getUserInfoChat() {
		return userInfoChat;
	}

	public void setUserInfoChat(UserInfoChat userInfoChat) {
		this.userInfoChat = userInfoChat;
	}

	@Override
	public String toString() {
		return "UserPersonalMessage [itemType=" + itemType + ", text=" + text
				+ ", public_time=" + public_time + ", unread=" + unread + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is itemType, text, public_time, unread, and createFromParcel reads the same
		// sequence, so adding or reordering a field means changing both.
		dest.writeInt(itemType);
		dest.writeString(text);
		dest.writeString(public_time);
		dest.writeInt(unread);
	}
	
	public static final Parcelable.Creator<UserPersonalMessage> CREATOR = new Parcelable.Creator<UserPersonalMessage>() {
		public UserPersonalMessage createFromParcel(Parcel source) {
			UserPersonalMessage userPersonalMessage = new UserPersonalMessage();
			userPersonalMessage.itemType = source.readInt();
			userPersonalMessage.text = source.readString();
			userPersonalMessage.public_time = source.readString();
			userPersonalMessage.unread = source.readInt();
			return userPersonalMessage;
		}
		public UserPersonalMessage[] newArray(int size) {
			return new UserPersonalMessage[size];
		}
	};
}
