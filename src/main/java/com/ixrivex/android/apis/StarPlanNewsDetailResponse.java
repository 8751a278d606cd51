/*
 * Holds one news detail read from JSON, adding html_text and starinfo to the fields of the plain
 * detail response, and can travel between components as a Parcelable. The Parcel form carries only
 * part of the object: text fields, the five int counters, html_text and starinfo. images and
 * collector are never written, so an instance rebuilt by CREATOR has both set to null.
 * writeToParcel and createFromParcel must keep one shared field order, because the reader has no
 * names to go by, only positions.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarPlanNewsDetailResponse extends ResponseBase implements Parcelable{

	/**
	 * StarPlanNewsDetailResponse 星程公告详情
	 */
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = "StarPlanNewsDetailResponse";

	private static boolean writeTypedArray;

	public String _id;
	public String title;
	public String text;
	public ImgItemwithId[] images;
	public String public_time;
	public String author_name;
	public Collector collector;
	public String web_page;
	public int comment_num;
	public int views;
	public int attitude;
	public int share_num;
	/**
	 * isattituded, html_text and starinfo are private, so outside code reaches them only through
	 * their getters and setters; CREATOR, being nested, assigns them directly.
	 */
	private int isattituded;
	private String html_text;
	private StarInfoListItem starinfo;
	
	public static final int NO_ATITUDED = 0;
	public static final int HAS_ATITUDED = 1;
	
	/**
	 * Starting point for CREATOR, which fills the fields one at a time from the Parcel.
	 */
	public StarPlanNewsDetailResponse(){
		
	}
	/**
	 * Each JsonProperty name maps one JSON key to one argument. Values are stored as given, so the
	 * images array and the nested objects are shared with the caller rather than copied.
	 */
	@JsonCreator
	public StarPlanNewsDetailResponse(
			@JsonProperty("_id")
			String _id,
			@JsonProperty("title")
			String title,
			@JsonProperty("text")
			String text,
			@JsonProperty("images")
			ImgItemwithId[] images,
			@JsonProperty("public_time")
			String public_time,
			@JsonProperty("author_name")
			String author_name,
			@JsonProperty("collector")
			Collector collector,
			@JsonProperty("web_page")
			String web_page,
			@JsonProperty("comment_num")
			int comment_num,			
			@JsonProperty("views")
			int views,			
			@JsonProperty("attitude")
			int attitude,			
			@JsonProperty("share_num")
			int share_num,
			@JsonProperty("isattituded")
			int isattituded,
			@JsonProperty("html_text")
			String html_text,
			@JsonProperty("starinfo")
			StarInfoListItem starinfo) {

		this._id = _id;
		this.title = title;
		this.text = text;
		this.images = images;
		this.public_time = public_time;
		this.author_name = author_name;
		this.collector = collector;
		this.web_page = web_page;
		this.comment_num = comment_num;
		this.views = views;
		this.attitude = attitude;
		this.share_num = share_num;
		this.isattituded = isattituded;
		this.html_text = html_text;
		this.starinfo = starinfo;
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
	public ImgItemwithId[] getImages() {
		return images;
	}
	public void setImages(ImgItemwithId[] images) {
		this.images = images;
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
	public int getViews() {
		return views;
	}
	public void setViews(int views) {
		this.views = views;
	}
	public int getAttitude() {
		return attitude;
	}
	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}
	public int getShare_num() {
		return share_num;
	}
	public void setShare_num(int share_num) {
		this.share_num = share_num;
	}
	public int getIsattituded() {
		return isattituded;
	}
	public void setIsattituded(int isattituded) {
		this.isattituded = isattituded;
	}
	public String getHtml_text() {
		return html_text;
	}
	public void setHtml_text(String html_text) {
		this.html_text = html_text;
	}
	public StarInfoListItem getStarinfo() {
		return starinfo;
	}
	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}
	@Override
	public String toString() {
		return "StarPlanNewsDetailResponse{" +
				"_id='" + _id + '\'' +
				", title='" + title + '\'' +
				", text='" + text + '\'' +
				", images=" + Arrays.toString(images) +
				", public_time='" + public_time + '\'' +
				", author_name='" + author_name + '\'' +
				", collector=" + collector +
				", web_page='" + web_page + '\'' +
				", comment_num=" + comment_num +
				", views=" + views +
				", attitude=" + attitude +
				", share_num=" + share_num +
				", isattituded=" + isattituded +
				", html_text='" + html_text + '\'' +
				", starinfo=" + starinfo +
				'}';
	}
	/**
	 * Returns 0 because no written field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Write order: _id, title, text, public_time, author_name, web_page, then comment_num, views,
	 * attitude, share_num, isattituded, then html_text and starinfo. createFromParcel reads in
	 * this same sequence. images and collector fall between text and public_time in the field list
	 * but are left out here. Adding either one back means inserting it at the same point in both
	 * methods.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(_id);
		out.writeString(title);
		out.writeString(text);
		out.writeString(public_time);
		out.writeString(author_name);
		out.writeString(web_page);
		out.writeInt(comment_num);
		out.writeInt(views);
		out.writeInt(attitude);
		out.writeInt(share_num);
		out.writeInt(isattituded);
		out.writeString(html_text);
		// writeParcelable records starinfo's class name before its contents, and writes a null
		// marker when starinfo is null.
		out.writeParcelable(starinfo, 1781487);
	}
	/**
	 * Reads fields back in writeToParcel's order; the fields it never reads keep their defaults
	 * (null for images and collector).
	 */
	public static final Parcelable.Creator<StarPlanNewsDetailResponse> CREATOR = new Parcelable.Creator<StarPlanNewsDetailResponse>() {
		@Override
		public StarPlanNewsDetailResponse createFromParcel(Parcel in) {
			StarPlanNewsDetailResponse  response = new StarPlanNewsDetailResponse();
			response._id = in.readString(); 
			response.title = in.readString(); 
			response.text = in.readString(); 
			// public_time comes right after text because nothing was written for images between
			// them; reading an image count here would consume the public_time string slot.
			response.public_time = in.readString(); 
			response.author_name = in.readString(); 
			response.web_page = in.readString(); 
			response.comment_num = in.readInt(); 
			response.views = in.readInt(); 
			response.attitude = in.readInt(); 
			response.share_num = in.readInt(); 
			response.isattituded = in.readInt(); 
			response.html_text = in.readString(); 
			// StarInfoListItem's class loader is needed to resolve the class name that
			// writeParcelable stored.
			response.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
			return response;
		}
		@Override
		public StarPlanNewsDetailResponse[] newArray(int size) {
			return new StarPlanNewsDetailResponse[size];
		}
	};

}
