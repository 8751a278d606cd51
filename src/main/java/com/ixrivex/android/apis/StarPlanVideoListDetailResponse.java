/*
 * Holds one detail record of a star schedule video item. It is filled either from JSON through the
 * annotated constructor or from a Parcel through CREATOR. writeToParcel and createFromParcel must
 * handle the fields in the same order, because a Parcel carries no field names. The images go as a
 * count followed by a typed array, and the collector goes as a nested Parcelable.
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
 * 爱豆星程返回的详细信息
 */
public class StarPlanVideoListDetailResponse extends ResponseBase implements
		Parcelable {

	private static final long serialVersionUID = 1L;

	/**
	 * 详情id
	 */
	public String _id;

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 详情文字信息
	 */
	public String text;

	/**
	 * 详情图片信息
	 */
	public ImgItemwithId[] images;

	/**
	 * 发布时间
	 */
	public String public_time;

	/**
	 * 作者名字
	 */
	public String author_name;

	/**
	 * 收集者信息
	 */
	public Collector collector;

	/**
	 * 查看的地址
	 */
	public String web_page;

	/**
	 * 评论的个数
	 */
	public int comment_num;

	/**
	 * Left empty so CREATOR can build a blank instance and then assign each field straight from
	 * the Parcel.
	 */
	public StarPlanVideoListDetailResponse() {

	}

	/**
	 * Each argument is bound to the JSON key named in its JsonProperty and stored without checks,
	 * so null strings or a null images array stay null.
	 */
	@JsonCreator
	public StarPlanVideoListDetailResponse(@JsonProperty("_id") String _id,
			@JsonProperty("title") String title,
			@JsonProperty("text") String text,
			@JsonProperty("images") ImgItemwithId[] images,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("author_name") String author_name,
			@JsonProperty("collector") Collector collector,
			@JsonProperty("web_page") String web_page,
			@JsonProperty("comment_num") int comment_num) {
		super();
		this._id = _id;
		this.title = title;
		this.text = text;
		this.images = images;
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

	@Override
	public String toString() {
		// Arrays.toString prints each image element, or null when the array is null, instead of
		// the array's identity hash.
		return "StarPlanVideoListDetailResponse [_id=" + _id + ", title="
				+ title + ", text=" + text + ", images="
				+ Arrays.toString(images) + ", public_time=" + public_time
				+ ", author_name=" + author_name + ", collector=" + collector
				+ ", web_page=" + web_page + ", comment_num=" + comment_num
				+ "]";
	}

	@Override
	public int describeContents() {
		// Zero because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the read order in CREATOR. Adding, removing or moving a field on
		// one side alone shifts every later read.
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(text);
		// The length goes first so the reader can size its array before readTypedArray fills it. A
		// null images array is sent as length 0 plus an empty array, so it comes back as an empty
		// array, not null.
		dest.writeInt(images == null ? 0 : images.length);
		dest.writeTypedArray(images == null ? new ImgItemwithId[0] : images,
				1471441);
		dest.writeString(public_time);
		dest.writeString(author_name);
		// writeParcelable records the class name before the content, so a null collector is sent
		// as a null marker and read back as null.
		dest.writeParcelable(collector, 1470187);
		dest.writeString(web_page);
		dest.writeInt(comment_num);
	}

	public static final Parcelable.Creator<StarPlanVideoListDetailResponse> CREATOR = new Parcelable.Creator<StarPlanVideoListDetailResponse>() {
		@Override
		public StarPlanVideoListDetailResponse createFromParcel(Parcel in) {
			StarPlanVideoListDetailResponse detailResponse = new StarPlanVideoListDetailResponse();

			detailResponse._id = in.readString();
			detailResponse.title = in.readString();
			detailResponse.text = in.readString();

			// readTypedArray compares the count it stored with the length of the target array and
			// throws on a mismatch, so this extra count is read first to size the array. For three
			// images the stream holds 3, then 3 again, then the three items.
			int size = in.readInt();
			detailResponse.images = new ImgItemwithId[size];
			in.readTypedArray(detailResponse.images,
					ImgItemwithId.CREATOR);

			detailResponse.public_time = in.readString();
			detailResponse.author_name = in.readString();
			// The Collector class loader is passed so the nested object's class can be found when
			// it is read.
			detailResponse.collector = in
					.readParcelable(Collector.class.getClassLoader());
			detailResponse.web_page = in.readString();
			detailResponse.comment_num = in.readInt();

			return detailResponse;
		}

		@Override
		public StarPlanVideoListDetailResponse[] newArray(int size) {
			return new StarPlanVideoListDetailResponse[size];
		}
	};

}
