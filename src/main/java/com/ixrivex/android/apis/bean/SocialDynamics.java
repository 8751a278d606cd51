/*
 * Holds one social entry with text fields, a list of names, media items, a nested reply of the
 * same type and a dialog, and copies it across a Parcel. writeToParcel and the protected
 * constructor walk the fields in one fixed order, and the CREATOR reaches that constructor to
 * rebuild instances. Both lists and both nested objects go through their own Parcel helpers.
 * Because reply is itself a SocialDynamics, writing or printing an entry descends through the
 * whole reply chain, which has to end in a null reply.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SocialDynamics implements Parcelable {
	private String title;
	private String text;
	private String page_url;
	private List<String> names;
	private String source;
	private String action;
	private String name;
	private List<MixMedia> mix_pics;
	private SocialDynamics reply;
	private MindDialog dialog;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getPage_url() {
		return page_url;
	}
	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}
	public List<String> getNames() {
		return names;
	}
	public void setNames(List<String> names) {
		this.names = names;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<MixMedia> getMix_pics() {
		return mix_pics;
	}
	public void setMix_pics(List<MixMedia> mix_pics) {
		this.mix_pics = mix_pics;
	}
	public SocialDynamics getReply() {
		return reply;
	}
	public void setReply(SocialDynamics reply) {
		this.reply = reply;
	}
	public MindDialog getDialog() {
		return dialog;
	}
	public void setDialog(MindDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public String toString() {
		return "SocialDynamics{" +
				"title='" + title + '\'' +
				", text='" + text + '\'' +
				", page_url='" + page_url + '\'' +
				", names=" + names +
				", source='" + source + '\'' +
				", action='" + action + '\'' +
				", name='" + name + '\'' +
				", mix_pics=" + mix_pics +
				", reply=" + reply +
				", dialog=" + dialog +
				'}';
	}

	public static final Creator<SocialDynamics> CREATOR = new Creator<SocialDynamics>() {
		@Override
		public SocialDynamics createFromParcel(Parcel in) {
			return new SocialDynamics(in);
		}

		@Override
		public SocialDynamics[] newArray(int size) {
			return new SocialDynamics[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.text);
		dest.writeString(this.page_url);
		// A null names list is written as a -1 count, and createStringArrayList turns that back
		// into null rather than an empty list.
		dest.writeStringList(this.names);
		dest.writeString(this.source);
		dest.writeString(this.action);
		dest.writeString(this.name);
		// Each MixMedia is flattened by its own writeToParcel, so the reader must use
		// MixMedia.CREATOR to match this layout.
		dest.writeTypedList(this.mix_pics);
		// Recurses into the reply's own writeToParcel; a null reply is written as a marker and
		// read back as null.
		dest.writeParcelable(this.reply, flags);
		dest.writeParcelable(this.dialog, flags);
	}

	public SocialDynamics() {
	}

	protected SocialDynamics(Parcel in) {
		this.title = in.readString();
		this.text = in.readString();
		this.page_url = in.readString();
		this.names = in.createStringArrayList();
		this.source = in.readString();
		this.action = in.readString();
		this.name = in.readString();
		this.mix_pics = in.createTypedArrayList(MixMedia.CREATOR);
		// The order here mirrors writeToParcel exactly; the reply is read with this class's loader
		// because it was written as a SocialDynamics.
		this.reply = in.readParcelable(SocialDynamics.class.getClassLoader());
		this.dialog = in.readParcelable(MindDialog.class.getClassLoader());
	}

}
