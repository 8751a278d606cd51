/*
 * Holds the detail of one news item as read from JSON, including its images and collector, and
 * carries it between Android components as a Parcelable. The JsonCreator constructor fills every
 * field from named JSON properties. writeToParcel and CREATOR.createFromParcel form a pair that
 * must stay in step: both handle the same fields in the same order, so the reader rebuilds the
 * object exactly as the writer laid it out. After a round trip through a Parcel, a null images
 * array comes back as an empty array.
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

public class StarPlanNewsDetailDynaResponse extends ResponseBase implements Parcelable{

	private static final long serialVersionUID = 1L;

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
	 * The only private data field, so outside code reaches it through getIsattituded and
	 * setIsattituded; CREATOR can still assign it directly because it is nested in this class.
	 */
	private int isattituded;

	/**
	 * Named int values 0 and 1; nothing in this class compares isattituded against them.
	 */
	public static final int NO_ATITUDED = 0;
	public static final int HAS_ATITUDED = 1;

	/**
	 * Used by CREATOR, which starts from this empty object and then assigns each field as it reads
	 * it from the Parcel.
	 */
	public StarPlanNewsDetailDynaResponse(){

	}
	/**
	 * The JSON layer matches each JsonProperty name to an argument, and the constructor stores it
	 * as given. The images array and the collector are kept by reference, not copied.
	 */
	@JsonCreator
	public StarPlanNewsDetailDynaResponse(
			@JsonProperty("_id") String _id, 
			@JsonProperty("title") String title,
			@JsonProperty("text") String text, 
			@JsonProperty("images") ImgItemwithId[] images, 
			@JsonProperty("public_time") String public_time, 
			@JsonProperty("author_name") String author_name,
			@JsonProperty("collector") Collector collector, 
			@JsonProperty("web_page") String web_page, 
			@JsonProperty("comment_num") int comment_num, 
			@JsonProperty("views") int views, 
			@JsonProperty("attitude") int attitude, 
			@JsonProperty("share_num") int share_num,
			@JsonProperty("isattituded") int isattituded) {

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
	@Override
	public String toString() {
		return "StarPlanNewsDetailResponse [_id=" + _id + ", title=" + title
				+ ", text=" + text + ", images=" + Arrays.toString(images)
				+ ", public_time=" + public_time + ", author_name="
				+ author_name + ", collector=" + collector + ", web_page="
				+ web_page + ", comment_num=" + comment_num + ", views="
				+ views + ", attitude=" + attitude + ", share_num=" + share_num
				+ ", isattituded=" + isattituded + "]";
	}

	/**
	 * Returns 0 because none of the written fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The sequence of writes here is the wire format: strings, image count and array, two more
	 * strings, collector, web_page, then five ints. Any new field has to be added at the same
	 * position here and in createFromParcel, or every later read shifts and returns the wrong
	 * values.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {

		out.writeString(_id);
		out.writeString(title);
		out.writeString(text);
		// The length is written first so the reader can size the array before readTypedArray fills
		// it. A null array is written as an empty one.
		ImgItemwithId[] outImages = images == null ? new ImgItemwithId[0] : images;
		// writeTypedArray also records its own length, so a list of 3 images produces the int 3
		// here and then the array with its own count of 3.
		out.writeInt(outImages.length);
		out.writeTypedArray(outImages, 14781480);
		out.writeString(public_time);
		out.writeString(author_name);
		// writeParcelable records the collector's class name before its contents, which is why the
		// reader needs a class loader; a null collector is written as a null marker.
		out.writeParcelable(collector, 14781481);
		out.writeString(web_page);
		out.writeInt(comment_num);
		out.writeInt(views);
		out.writeInt(attitude);
		out.writeInt(share_num);
		out.writeInt(isattituded);
	}

	/**
	 * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them.
	 */
	public static final Parcelable.Creator<StarPlanNewsDetailDynaResponse> CREATOR = new Parcelable.Creator<StarPlanNewsDetailDynaResponse>() {
		@Override
		public StarPlanNewsDetailDynaResponse createFromParcel(Parcel in) {
			StarPlanNewsDetailDynaResponse response = new StarPlanNewsDetailDynaResponse();
			response._id = in.readString();
			response.title = in.readString();
			response.text = in.readString();
			// readTypedArray fills an existing array and fails if its length differs from the
			// stored count. The count written before the array is read first so the destination
			// can be allocated with the matching size; a zero count gives an empty array rather
			// than null.
			int  length = in.readInt();
			response.images = new ImgItemwithId[length];
			in.readTypedArray(response.images, ImgItemwithId.CREATOR);
			response.public_time = in.readString();
			response.author_name = in.readString();
			// Collector's own class loader is passed so the class name stored by writeParcelable
			// can be resolved when the object is rebuilt.
			response.collector = in.readParcelable(Collector.class.getClassLoader());
			response.web_page = in.readString();
			response.comment_num = in.readInt();
			response.views = in.readInt();
			response.attitude = in.readInt();
			response.share_num = in.readInt();
			response.isattituded = in.readInt();
			return response;
		}

		@Override
		public StarPlanNewsDetailDynaResponse[] newArray(int size) {
			return new StarPlanNewsDetailDynaResponse[size];
		}
	};

}
