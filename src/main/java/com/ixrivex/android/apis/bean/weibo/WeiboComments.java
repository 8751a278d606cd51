/*
 * Carries one comment: id, created_at and source strings, the text, an int like count, liked kept
 * as a string, a nested WeiboUser under user and a WeiboPic under pic. Objects come from JSON
 * through the @JsonCreator constructor, from the no-argument constructor plus setters, or from a
 * Parcel through CREATOR. No value is checked or defaulted on any of these paths, so every object
 * field may be null.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboComments implements Parcelable {

	private String id;
	private String created_at;
	private String source;
	private WeiboUser user;
	private String text;
	private int like_counts;
	private String liked;
	private WeiboPic pic;

	public WeiboComments() {
		super();
	}

	@JsonCreator
	public WeiboComments(@JsonProperty("id") String id, @JsonProperty("created_at") String created_at, @JsonProperty("source") String source, @JsonProperty("user") WeiboUser user, @JsonProperty("text") String text, @JsonProperty("like_counts") int like_counts, @JsonProperty("liked") String liked, @JsonProperty("pic") WeiboPic pic) {
		super();
		this.id = id;
		this.created_at = created_at;
		this.source = source;
		this.user = user;
		this.text = text;
		this.like_counts = like_counts;
		this.liked = liked;
		this.pic = pic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public WeiboUser getUser() {
		return user;
	}

	public void setUser(WeiboUser user) {
		this.user = user;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getLike_counts() {
		return like_counts;
	}

	public void setLike_counts(int like_counts) {
		this.like_counts = like_counts;
	}

	public String getLiked() {
		return liked;
	}

	public void setLiked(String liked) {
		this.liked = liked;
	}

	public WeiboPic getPic() {
		// Returns the nested object itself, so changes made through it show up in this comment
		// too.
		return pic;
	}

	public void setPic(WeiboPic pic) {
		this.pic = pic;
	}

	@Override
	public String toString() {
		return "WeiboComments{" +
				"id='" + id + '\'' +
				", created_at='" + created_at + '\'' +
				", source='" + source + '\'' +
				", user=" + user +
				", text='" + text + '\'' +
				", like_counts=" + like_counts +
				", liked='" + liked + '\'' +
				", pic=" + pic +
				'}';
	}

	/**
	 * 0 means the parcel carries no file descriptors or other special objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel has no keys, so this write order is the whole layout; the Parcel constructor
		// must read the eight values in exactly this sequence, or every later field gets the wrong
		// value.
		dest.writeString(this.id);
		dest.writeString(this.created_at);
		dest.writeString(this.source);
		// writeParcelable records the nested object's class before its data, and a null user or
		// pic is written as null and read back as null.
		dest.writeParcelable(this.user, flags);
		dest.writeString(this.text);
		dest.writeInt(this.like_counts);
		dest.writeString(this.liked);
		dest.writeParcelable(this.pic, flags);
	}

	/**
	 * Reached through CREATOR; reads the eight values in the same order writeToParcel wrote them.
	 */
	protected WeiboComments(Parcel in) {
		this.id = in.readString();
		this.created_at = in.readString();
		this.source = in.readString();
		// WeiboUser's class loader lets readParcelable find the class named in the parcel.
		this.user = in.readParcelable(WeiboUser.class.getClassLoader());
		this.text = in.readString();
		this.like_counts = in.readInt();
		this.liked = in.readString();
		this.pic = in.readParcelable(WeiboPic.class.getClassLoader());
	}

	public static final Parcelable.Creator<WeiboComments> CREATOR = new Parcelable.Creator<WeiboComments>() {
		@Override
		public WeiboComments createFromParcel(Parcel source) {
			// Hands the whole parcel to the protected constructor; newArray below only allocates
			// an array of nulls.
			return new WeiboComments(source);
		}

		@Override
		public WeiboComments[] newArray(int size) {
			return new WeiboComments[size];
		}
	};
}
