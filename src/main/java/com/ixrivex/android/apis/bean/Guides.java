/*
 * Carries group-join guide data: star and group names, invite text, contact and QR strings, join
 * links for two platforms, two image strings, a list of Chat messages and an int official-group
 * flag. Each of these is bound to a JSON key through Gson's SerializedName. It is a Parcelable.
 * writeToParcel writes thirteen values in a fixed order, and the Parcel constructor reads them
 * back in that order, with msgs going through writeTypedList and Chat.CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Guides implements Parcelable {

	public static final String TYPE_WX = "wx";
	public static final String TYPE_QQ = "qq";
	public static final String TYPE_ALL = "all";

	public static final int FROM_FULL_GUIDE = 1;
	public static final int FROM_FIRST_GUIDE = 2;
	public static final int FROM_BOTTOM_BANNER = 3;
	public static final int STAR_RANK_VOTE = 4;

	@SerializedName("star_name")
	private String starName;

	@SerializedName("group_name")
	private String groupName;

	@SerializedName("invite_text")
	private String inviteText;
	
	/**
	 * The Java names here differ from the JSON keys, and Gson fills these fields from
	 * xiaodou_wechat and xiaodou_qrcode. Renaming the Java fields leaves parsing unchanged, while
	 * editing the annotation strings changes which key is read.
	 */
	@SerializedName("xiaodou_wechat")
	private String axdWechat;
	
	@SerializedName("xiaodou_qrcode")
	private String axdQrcode;

	@SerializedName("msgs")
	private List<Chat> msgs;

	@SerializedName("platform_type")
	private String platformType;

	@SerializedName("qq_join_link")
	private String qqJoinLink;

	@SerializedName("qq_qrcode")
	private String qqQrcode;

	@SerializedName("wx_join_link")
	private String wxJoinLink;

	@SerializedName("big_show_img")
	private String big_show_img;
	
	@SerializedName("min_show_img")
	private String min_show_img;

	/**
	 * This is held as an int rather than a boolean. toString prints it inside quotes like the
	 * string fields, although it is numeric.
	 */
	@SerializedName("is_in_star_official_group")
	private int is_in_star_official_group;

	@Override
	public String toString() {
		return "Guides{" +
				"starName='" + starName + '\'' +
				", groupName='" + groupName + '\'' +
				", inviteText='" + inviteText + '\'' +
				", axdWechat='" + axdWechat + '\'' +
				", axdQrcode='" + axdQrcode + '\'' +
				", msgs=" + msgs +
				", platformType='" + platformType + '\'' +
				", qqJoinLink='" + qqJoinLink + '\'' +
				", qqQrcode='" + qqQrcode + '\'' +
				", wxJoinLink='" + wxJoinLink + '\'' +
				", big_show_img='" + big_show_img + '\'' +
				", min_show_img='" + min_show_img + '\'' +
				", is_in_star_official_group='" + is_in_star_official_group + '\'' +
				'}';
	}

	public String getStarName() {
		return starName;
	}

	public void setStarName(String starName) {
		this.starName = starName;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getInviteText() {
		return inviteText;
	}

	public void setInviteText(String inviteText) {
		this.inviteText = inviteText;
	}

	public String getAxdWechat() {
		return axdWechat;
	}

	public void setAxdWechat(String axdWechat) {
		this.axdWechat = axdWechat;
	}

	public String getAxdQrcode() {
		return axdQrcode;
	}

	public void setAxdQrcode(String axdQrcode) {
		this.axdQrcode = axdQrcode;
	}

	public List<Chat> getMsgs() {
		return msgs;
	}

	public void setMsgs(List<Chat> msgs) {
		this.msgs = msgs;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public String getQqJoinLink() {
		return qqJoinLink;
	}

	public void setQqJoinLink(String qqJoinLink) {
		this.qqJoinLink = qqJoinLink;
	}

	public String getQqQrcode() {
		return qqQrcode;
	}

	public void setQqQrcode(String qqQrcode) {
		this.qqQrcode = qqQrcode;
	}

	public String getWxJoinLink() {
		return wxJoinLink;
	}

	public void setWxJoinLink(String wxJoinLink) {
		this.wxJoinLink = wxJoinLink;
	}

	public String getBig_show_img() {
		return big_show_img;
	}

	public void setBig_show_img(String big_show_img) {
		this.big_show_img = big_show_img;
	}

	public String getMin_show_img() {
		return min_show_img;
	}

	public void setMin_show_img(String min_show_img) {
		this.min_show_img = min_show_img;
	}

	public int getIs_in_star_official_group() {
		return is_in_star_official_group;
	}

	public void setIs_in_star_official_group(int is_in_star_official_group) {
		this.is_in_star_official_group = is_in_star_official_group;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.starName);
		dest.writeString(this.groupName);
		dest.writeString(this.inviteText);
		dest.writeString(this.axdWechat);
		dest.writeString(this.axdQrcode);
		// msgs is parcelled as a typed list: a count and then each Chat without a class name. The
		// reader therefore has to supply Chat.CREATOR itself, and a null list comes back as null.
		dest.writeTypedList(this.msgs);
		dest.writeString(this.platformType);
		dest.writeString(this.qqJoinLink);
		dest.writeString(this.qqQrcode);
		dest.writeString(this.wxJoinLink);
		dest.writeString(this.big_show_img);
		dest.writeString(this.min_show_img);
		dest.writeInt(this.is_in_star_official_group);
	}

	public Guides() {
	}

	/**
	 * Must mirror writeToParcel one step at a time, with the Chat list sixth and the int flag
	 * last. Inserting a field on only one side would hand later strings to the wrong fields.
	 */
	protected Guides(Parcel in) {
		this.starName = in.readString();
		this.groupName = in.readString();
		this.inviteText = in.readString();
		this.axdWechat = in.readString();
		this.axdQrcode = in.readString();
		this.msgs = in.createTypedArrayList(Chat.CREATOR);
		this.platformType = in.readString();
		this.qqJoinLink = in.readString();
		this.qqQrcode = in.readString();
		this.wxJoinLink = in.readString();
		this.big_show_img = in.readString();
		this.min_show_img = in.readString();
		this.is_in_star_official_group = in.readInt();
	}

	/**
	 * Delegates to the protected Parcel constructor so that the read order is defined once.
	 */
	public static final Parcelable.Creator<Guides> CREATOR = new Parcelable.Creator<Guides>() {
		@Override
		public Guides createFromParcel(Parcel source) {
			return new Guides(source);
		}

		@Override
		public Guides[] newArray(int size) {
			return new Guides[size];
		}
	};
}
