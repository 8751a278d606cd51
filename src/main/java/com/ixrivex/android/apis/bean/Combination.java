/*
 * Describes one sub-emoticon inside a combined emoticon: its text, page and source URLs, an id,
 * and a playback state held in type. The four strings travel through a Parcel in a fixed order,
 * while type is kept only in memory, so a rebuilt object starts with type 0.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 
 *@Description: 合体表情内部 的 子表情
 */
public class Combination implements Parcelable {
	/**
	 * Values for type: idle, playing and finished playing; the field starts at TYPE_NORMAL (0).
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_PLAYING = 1;
	public static final int TYPE_PLAYED = 2;
	/**
	 * Each field carries its JSON key in an annotation, since the class has no JsonCreator
	 * constructor.
	 */
	@JsonProperty("text")
	private String text;
	@JsonProperty("url_page")
	private String url_page;
	@JsonProperty("url_source")
	private String url_source;
	@JsonProperty("cid")
	private String cid;

	/**
	 * Playback state, one of the TYPE_ constants; it has no JSON annotation.
	 */
	private int type;

	@Override
	public String toString() {
        return "Combination [text="+text+", url_page="+url_page+", url_source="+url_source
			+", cid="+cid+"]";
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order text, url_page, url_source, cid must match the reads in CREATOR.
		dest.writeString(text);
		dest.writeString(url_page);
		dest.writeString(url_source);
		dest.writeString(cid);
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @return the url_page
	 */
	public String getUrl_page() {
		return url_page;
	}

	/**
	 * @param url_page
	 *            the url_page to set
	 */
	public void setUrl_page(String url_page) {
		this.url_page = url_page;
	}

	/**
	 * @return the url_source
	 */
	public String getUrl_source() {
		return url_source;
	}

	/**
	 * @param url_source
	 *            the url_source to set
	 */
	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}

	/**
	 * @return the cid
	 */
	public String getCid() {
		return cid;
	}

	/**
	 * @param cid
	 *            the cid to set
	 */
	public void setCid(String cid) {
		this.cid = cid;
	}

	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public final static Parcelable.Creator<Combination> CREATOR = new Parcelable.Creator<Combination>() {
		@Override
		public Combination createFromParcel(Parcel source) {
			// Builds an instance through the default constructor and assigns the private fields
			// directly, which the anonymous class may do because it is nested inside Combination.
			Combination item = new Combination();
			item.text = source.readString();
			item.url_page = source.readString();
			item.url_source = source.readString();
			item.cid = source.readString();
			return item;
		}

		@Override
		public Combination[] newArray(int size) {
			return new Combination[size];
		}

	};
}
