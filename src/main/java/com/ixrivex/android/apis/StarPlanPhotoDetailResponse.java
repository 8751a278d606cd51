/*
 * Holds one photo-guide detail entry (title, text, cover image, publish time, author, collector,
 * web page and comment count) and lets it pass between Android components as a Parcelable. The
 * JSON layer builds it through the @JsonCreator constructor, which copies each named key into the
 * field of the same name. On the Parcel side, writeToParcel writes the fields and CREATOR reads
 * them back in the same sequence onto an instance made with the no-arg constructor. A field added
 * to one of these methods must be added at the same position in the other, or every later read
 * picks up the wrong value.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 行程-图鉴-详情(图鉴首页)
 */
public class StarPlanPhotoDetailResponse extends ResponseBase implements Parcelable {
	private static final long serialVersionUID = 1L;
	/**
	 * 图鉴ID
	 */
	public String _id;// 图鉴id
	/**
	 * 图鉴标题
	 */
	public String title;// 图鉴标题
	/**
	 * 图鉴文字内容
	 */
	public String text;// 图鉴文字内容
	/**
	 * 图鉴封面图
	 */
	public ImgItem img_url;
	/**
	 * 图鉴发布时间
	 */
	public String public_time;// 图鉴发布时间
	/**
	 * 图鉴发布作者
	 */
	public String author_name;
	/**
	 * 爆料人信息(用于爆料人描述和图标)
	 */
	public Collector collector;
	/**
	 * 图鉴点击访问的地址
	 */
	public String web_page;
	/**
	 * 图鉴评论数
	 */
	public int comment_num;

	/**
	 * CREATOR uses this empty constructor and then assigns each field directly, so it must stay
	 * public and free of side effects on the fields.
	 */
	public StarPlanPhotoDetailResponse() {
	}
	
	@JsonCreator
	public StarPlanPhotoDetailResponse(@JsonProperty("_id") String _id, @JsonProperty("title") String title,
			@JsonProperty("text") String text, @JsonProperty("img_url") ImgItem img_url
			, @JsonProperty("public_time") String public_time, @JsonProperty("author_name") String author_name
			, @JsonProperty("collector") Collector collector, @JsonProperty("web_page") String web_page
			, @JsonProperty("comment_num") int comment_num)
	{
		super();
		this._id =_id;
		this.title = title;
		this.text = text;
		this.img_url = img_url;
		this.public_time = public_time;
		this.author_name = author_name;
		this.collector = collector;
		this.web_page = web_page;
		this.comment_num = comment_num;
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

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public ImgItem getImg_url() {
		return img_url;
	}

	public void setImg_url(ImgItem img_url) {
		this.img_url = img_url;
	}

	public Collector getCollector() {
		return collector;
	}

	public void setCollector(Collector collector) {
		this.collector = collector;
	}

	public String getWeb_page() {
		return web_page;
	}

	public void setWeb_page(String web_page) {
		this.web_page = web_page;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	@Override
	public String toString() {
		// Output is meant for logs. Nested objects appear through their own toString, and null
		// fields print as "null".
		return "StarPlanPhotoDetailResponse [_id=" + _id + ", title=" + title + ", text=" + text + ", img_url="
				+ img_url + ", public_time=" + public_time + ", author_name=" + author_name + ", collector=" + collector
				+ ", web_page=" + web_page + ", comment_num=" + comment_num + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {	
		// The write order here is the contract for createFromParcel: three strings, the image, two
		// strings, the collector, one string, then the int.
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(text);				
		// img_url is written as a nested Parcelable, so ImgItem must implement Parcelable, and
		// createFromParcel must read it back with readParcelable at this same point.
		dest.writeParcelable(img_url, 1777484);
		dest.writeString(public_time);
		dest.writeString(author_name);		
		// writeValue writes a type tag ahead of the data. That lets readValue rebuild the
		// collector, including a null one, without a fixed type at this position.
		dest.writeValue(collector);
		dest.writeString(web_page);
		dest.writeInt(comment_num);
	}
	public static final Parcelable.Creator<StarPlanPhotoDetailResponse> CREATOR = new Parcelable.Creator<StarPlanPhotoDetailResponse>()
	{
		
		public StarPlanPhotoDetailResponse createFromParcel(Parcel source)
		{
			// Fields are restored one by one onto a fresh instance rather than through the
			// @JsonCreator constructor. The read sequence mirrors writeToParcel exactly.
			StarPlanPhotoDetailResponse starPlanPhotoDetailResponse = new StarPlanPhotoDetailResponse();
			starPlanPhotoDetailResponse._id = source.readString();
			starPlanPhotoDetailResponse.title = source.readString();			
			starPlanPhotoDetailResponse.text = source.readString();
			// ImgItem's class loader is supplied so the nested Parcelable can be found when the
			// Parcel is read in another context.
			starPlanPhotoDetailResponse.img_url = (ImgItem)source.readParcelable(ImgItem.class.getClassLoader());		
			starPlanPhotoDetailResponse.public_time = source.readString();
			starPlanPhotoDetailResponse.author_name = source.readString();			
			// The cast holds only if writeToParcel put a Collector or null at this position
			// through writeValue.
			starPlanPhotoDetailResponse.collector = (Collector)source.readValue(Collector.class.getClassLoader());
			starPlanPhotoDetailResponse.web_page = source.readString();
			starPlanPhotoDetailResponse.comment_num = source.readInt();
			return starPlanPhotoDetailResponse;
		}
		
		
		// Required by Parcelable.Creator. The array's slots start out null.
		public StarPlanPhotoDetailResponse[] newArray(int size)
		{
			return new StarPlanPhotoDetailResponse[size];
		}
	};
}
