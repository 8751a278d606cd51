/*
 * Carries a published topic as returned by the server and lets it pass between Android components
 * as a Parcelable. The JsonCreator constructor binds each JSON key to a field, while the
 * no-argument constructor serves CREATOR, which refills the fields from a Parcel. writeToParcel
 * and createFromParcel must handle the fields in exactly the same order, since a Parcel holds
 * values without names.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * @description 圈子发话题接口反馈
 * 
 */
public class QuanziEditTopicContentPublishResponse extends ResponseBase implements Parcelable{

	public String _id = null;
	public String title = null;
	public String text = null;
	public ImgItemwithId[] images = null;
	public String public_time = null;
	public int comment_num = 0;
	public UserInfo userinfo = null;
	
	/**
	 * Private unlike the other fields, so it is reached only through getHtml_text and
	 * setHtml_text, the JSON constructor, or the Parcel methods.
	 */
	private String html_text = null;
	
   /**
    * Each parameter is tagged with the JSON key it is filled from, and the body copies them one
    * for one into the fields, html_text included.
    */
   @JsonCreator
   public QuanziEditTopicContentPublishResponse(@JsonProperty("_id") String _id, @JsonProperty("title") String title,
           @JsonProperty("text") String text, @JsonProperty("images") ImgItemwithId[] images, @JsonProperty("public_time") String public_time,
           @JsonProperty("comment_num") int comment_num,
           @JsonProperty("userinfo") UserInfo userinfo, @JsonProperty("html_text") String html_text) {
       this._id = _id;
       this.title = title;
       this.text = text;
       this.images = images;
       this.public_time = public_time;
       this.comment_num = comment_num;
       this.userinfo = userinfo;
       this.html_text = html_text;
   }
   
   /**
    * Leaves every field at its declared default, null or 0; createFromParcel starts from this
    * state.
    */
   public QuanziEditTopicContentPublishResponse(){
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

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getHtml_text() {
		return html_text;
	}

	public void setHtml_text(String html_text) {
		this.html_text = html_text;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}
	
	
	/**
	 * Arrays.toString prints each image in turn, and prints null when images is null.
	 */
	@Override
	public String toString() {
		return "QuanziEditTopicContentPublishResponse{_id='" + _id
				+ "', title='" + title + "', text='" + text + "', images="
				+ Arrays.toString(images) + ", public_time='" + public_time
				+ "', comment_num=" + comment_num + ", userinfo=" + userinfo
				+ ", html_text='" + html_text + "'}";
	}
   

	/**
	 * No field holds a file descriptor, so no special content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(_id);
		out.writeString(title);
		out.writeString(text);
		// A null images array is written as empty, so after a round trip the reader gets a
		// zero-length array rather than null.
		ImgItemwithId[] imgs = images != null ? images : new ImgItemwithId[0];
		// The length goes first so the reader can allocate an array of that size; readTypedArray
		// only fills an array whose length matches the count stored by writeTypedArray.
		out.writeInt(imgs.length);
		out.writeTypedArray(imgs, 14741478);
		out.writeString(public_time);
		out.writeInt(comment_num);
		// A null userinfo is written as a null marker and reads back as null.
		out.writeParcelable(userinfo, flags);
		out.writeString(html_text);
	}

	   public static final Parcelable.Creator<QuanziEditTopicContentPublishResponse> CREATOR =
			      new Parcelable.Creator<QuanziEditTopicContentPublishResponse>() {
			    
			  public QuanziEditTopicContentPublishResponse createFromParcel(Parcel in) {
				  QuanziEditTopicContentPublishResponse reQuanziEditTopicDetailResponse = new QuanziEditTopicContentPublishResponse();
				  reQuanziEditTopicDetailResponse._id = in.readString();
				  reQuanziEditTopicDetailResponse.title = in.readString();
				  reQuanziEditTopicDetailResponse.text = in.readString();
				  int imagesLength = in.readInt();
				  ImgItemwithId[] images = new ImgItemwithId[imagesLength];
				  in.readTypedArray(images, ImgItemwithId.CREATOR);
				  reQuanziEditTopicDetailResponse.images = images;
				  reQuanziEditTopicDetailResponse.public_time = in.readString();
				  reQuanziEditTopicDetailResponse.comment_num = in.readInt();
				  // UserInfo's class loader is passed so the parcelled object can be rebuilt with
				  // the right class.
				  reQuanziEditTopicDetailResponse.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
				  reQuanziEditTopicDetailResponse.html_text = in.readString();
			      return reQuanziEditTopicDetailResponse;
			        }
			    
			  public QuanziEditTopicContentPublishResponse[] newArray(int size) {
			      return new QuanziEditTopicContentPublishResponse[size];
			    }
			  };
   
}
