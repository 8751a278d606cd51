/*
 * Holds the detail of one edited news item, read from JSON through the @JsonCreator constructor:
 * id, title, plain and HTML text, three time strings, images, star id, publish status, author and
 * collector. It also implements Parcelable, where writeToParcel writes fields in one fixed order
 * and CREATOR reads them back in that same order into a fresh instance through the setters. The
 * two lists must therefore be changed together. itemType has no JSON key and only travels in the
 * Parcel.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 根据ID获取某偶像某版本的新闻详情
 */
public class StarPlanEditNewsSingleResponse extends ResponseBase implements Parcelable {
    /**
     * These are the values for itemType, with TYPE_TITLE and TYPE_CONTENT as the two kinds, and
     * TYPE_COUNT, 2, is how many there are.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_COUNT = 2;
    
    /**
     * These are the values for status, the same numbers as the SORT_ codes in
     * StarPlanEditListRequest, from 0 pending publish to 3 awaiting change.
     */
    public static final int STATUS_TOBE_PUBLISH = 0;
    public static final int STATUS_PUBLISHED = 1;
    public static final int STATUS_SHIELD = 2;
    public static final int STATUS_TOBE_MODIFY = 3;
    
    /**
     * Starts as TYPE_CONTENT, and the JSON constructor never sets it, so only setItemType or a
     * Parcel round trip changes it.
     */
    private int itemType = TYPE_CONTENT;

	private static final long serialVersionUID = 1771L;
   
    public String text;
    public String public_time;
    public String news_time;
    public String update_time;//update_time|required|string|
    public String _id;
    public String title;
    public ImgItemwithId[] images;
    public int starid;//starid|int|required
    /**
     * author_name, collector and html_text are private and reached through their getters and
     * setters, while the other data fields are public.
     */
    private String author_name;//author_name|string|作者名称
    public int status;//status|int|发布状态
    private Collector collector;//collector|收藏人
    private String html_text;
    
    
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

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

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getNews_time() {
		return news_time;
	}

	public void setNews_time(String news_time) {
		this.news_time = news_time;
	}

	public ImgItemwithId[] getImages() {
		return images;
	}

	public void setImages(ImgItemwithId[] images) {
		this.images = images;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public Collector getCollector() {
		return collector;
	}

	public void setCollector(Collector collector) {
		this.collector = collector;
	}

	public String getHtml_text() {
		return html_text;
	}

	public void setHtml_text(String html_text) {
		this.html_text = html_text;
	}

	/**
	 * Used by CREATOR, which fills every field through the setters right after.
	 */
	public StarPlanEditNewsSingleResponse() {
        super();
    }

    /**
     * images is taken as given and may be null. writeToParcel writes a null array as an empty
     * one.
     */
    @JsonCreator
    public StarPlanEditNewsSingleResponse(@JsonProperty("_id") String _id,
			@JsonProperty("title") String title,
			@JsonProperty("text") String text,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("update_time") String update_time,
			@JsonProperty("news_time") String news_time,
			@JsonProperty("images") ImgItemwithId[] images,
			@JsonProperty("starid") int starid,
			@JsonProperty("status") int status,
			@JsonProperty("author_name") String author_name,
			@JsonProperty("collector") Collector collector,
			@JsonProperty("html_text") String html_text) {
		super();
		this._id = _id;
		this.title = title;
		this.text = text;
		this.public_time = public_time;
		this.update_time = update_time;
		this.news_time = news_time;
		this.images = images;
		this.starid = starid;
		this.status = status;
		this.author_name = author_name;
		this.collector = collector;
		this.html_text = html_text;
	}
	
	

	@Override
	public String toString() {
		// Arrays.toString prints each image element, or null when images is null, and string
		// concatenation prints any null field as "null".
		return "StarPlanEditNewsSingleResponse [itemType=" + itemType
				+ ", _id=" + _id + ", title=" + title + ", text=" + text
				+ ", public_time=" + public_time + ", update_time="
				+ update_time + ", news_time=" + news_time + ", images="
				+ Arrays.toString(images) + ", starid=" + starid + ", status="
				+ status + ", author_name=" + author_name + ", collector="
				+ collector + ", html_text=" + html_text + "]";
	}

	//Parcelable methods
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// itemType goes first, and the order of every write below is the contract with
		// createFromParcel.
		parcel.writeInt(itemType);
		parcel.writeString(_id);
		parcel.writeString(title);
		parcel.writeString(text);
		parcel.writeString(public_time);
		// update_time is written before news_time, and createFromParcel reads them in this same
		// order. What matters is this order, not the order of the fields or constructor arguments.
		parcel.writeString(update_time);
		parcel.writeString(news_time);
		// A null images is written as an empty array. Its length is written first so the reader
		// can size the array before readTypedArray fills it.
		parcel.writeInt(images == null ? 0 : images.length);
		parcel.writeTypedArray(images == null ? new ImgItemwithId[0] : images, 181481487);
		
		parcel.writeInt(starid);
		parcel.writeInt(status);
		parcel.writeString(author_name);
		
		// The flag argument is handed on to the collector's own writeToParcel, and the reader
		// loads Collector with its class loader.
		parcel.writeParcelable(collector, 181481488);
		parcel.writeString(html_text);
	}
	
	//Implement the Parcelable interface
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final Parcelable.Creator<StarPlanEditNewsSingleResponse> CREATOR = new Creator() {
		
		@Override
		public StarPlanEditNewsSingleResponse createFromParcel(Parcel source) {
			StarPlanEditNewsSingleResponse real = new StarPlanEditNewsSingleResponse();
			
			real.setItemType(source.readInt());
			real.set_id(source.readString());
			real.setTitle(source.readString());
			real.setText(source.readString());
			real.setPublic_time(source.readString());
			real.setUpdate_time(source.readString());
			real.setNews_time(source.readString());
			// Allocates exactly the length written before the array, so a null images comes back
			// as an empty array, never null. For example, 3 images give length 3 and a three-slot
			// array that readTypedArray then fills.
			int length = source.readInt();
			ImgItemwithId[] images = new ImgItemwithId[length];
			source.readTypedArray(images, ImgItemwithId.CREATOR);
			real.setImages(images);
			
			real.setStarid(source.readInt());
			real.setStatus(source.readInt());
			real.setAuthor_name(source.readString());
			// Passes Collector's class loader so readParcelable can resolve that class.
			real.setCollector((Collector)source.readParcelable(Collector.class.getClassLoader()));
			real.setHtml_text(source.readString());
			
			return real;
		}

		@Override
		public StarPlanEditNewsSingleResponse[] newArray(int size) {
			return new StarPlanEditNewsSingleResponse[size];
		}
	};

}
