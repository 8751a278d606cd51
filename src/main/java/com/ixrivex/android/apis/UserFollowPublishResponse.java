/*
 * Holds the feed entry returned after publishing. It is built by the JSON layer through the
 * annotated constructor and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and with matching
 * types, because a Parcel carries no field names. The images array is written as a length followed
 * by the typed array, so the reader can size its array before filling it, and userinfo and quanzi
 * travel as nested Parcelables.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 用户发表个人动态
 */

public class UserFollowPublishResponse extends ResponseBase implements Parcelable {
	private static final long serialVersionUID = -5930656992348170724L;
	
	private String	_id;	//动态id
	private String	title;   //标题
	private String	text;   //显示内容
	private ImgItemwithId	images[]; //图片列表
	private String	public_time;   //发表时间
	private int	comment_num;   //评论数量
	private String	userid;   //发表用户ID
	private UserInfo	userinfo; //用户属性
	private int	istop;   //是否置顶
	private String	qzid;   //所属圈子ID
	private QuanziNew	quanzi; //圈子属性
	private int	views;   //浏览次数
	private String	web_page; //WEB展示用页面

	/**
	 * No-arg constructor used by createFromParcel, which then assigns each field directly.
	 */
	public UserFollowPublishResponse() {
		super();
	}

	@JsonCreator
	public UserFollowPublishResponse(
			@JsonProperty("_id") String _id,
			@JsonProperty("title") String title,
			@JsonProperty("text") String text,
			@JsonProperty("images") ImgItemwithId[] images,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("comment_num") int comment_num,
			@JsonProperty("userid") String userid,
			@JsonProperty("userinfo") UserInfo userinfo,
			@JsonProperty("istop") int istop,
			@JsonProperty("qzid") String qzid,
			@JsonProperty("quanzi") QuanziNew quanzi,
			@JsonProperty("views") int views,
			@JsonProperty("web_page") String web_page) {
		super();
		this._id = _id;
		this.title = title;
		this.text = text;
		this.images = images;
		this.public_time = public_time;
		this.comment_num = comment_num;
		this.userid = userid;
		this.userinfo = userinfo;
		this.istop = istop;
		this.qzid = qzid;
		this.quanzi = quanzi;
		this.views = views;
		this.web_page = web_page;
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
	public int getComment_num() {
		return comment_num;
	}
	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public UserInfo getUserinfo() {
		return userinfo;
	}
	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}
	public int getIstop() {
		return istop;
	}
	public void setIstop(int istop) {
		this.istop = istop;
	}
	public String getQzid() {
		return qzid;
	}
	public void setQzid(String qzid) {
		this.qzid = qzid;
	}
	public QuanziNew getQuanzi() {
		return quanzi;
	}
	public void setQuanzi(QuanziNew quanzi) {
		this.quanzi = quanzi;
	}
	public int getViews() {
		return views;
	}
	public void setViews(int views) {
		this.views = views;
	}
	public String getWeb_page() {
		return web_page;
	}
	public void setWeb_page(String web_page) {
		this.web_page = web_page;
	}
	/**
	 * images goes through the default array toString, so the output shows its type and hash rather
	 * than its items.
	 */
	@Override
	public String toString() {
		return "UserMasterPublishResponse [_id=" + _id + ", title=" + title
				+ ", text=" + text + ", images=" + images + ", public_time="
				+ public_time + ", comment_num=" + comment_num + ", userid="
				+ userid + ", userinfo=" + userinfo + ", istop=" + istop
				+ ", qzid=" + qzid + ", quanzi=" + quanzi + ", views=" + views
				+ ", web_page=" + web_page + "]";
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(text);
		
		// A null images array is written as length 0 plus an empty typed array, so after a round
		// trip it comes back as an empty array rather than null. For example, three images are
		// written as the int 3 followed by three items.
		dest.writeInt(images == null ? 0 : images.length);
		// The second argument is passed through unchanged as the parcelable flags for each
		// element.
		dest.writeTypedArray(images == null ? new ImgItemwithId[0] : images, 18414041);
		
		dest.writeString(public_time);
		dest.writeInt(comment_num);
		dest.writeString(userid);
		
		// writeParcelable records the class name before the data so the reader can rebuild the
		// right type; a null userinfo is written as a null marker and reads back as null.
		dest.writeParcelable(userinfo, 18414044);
		
		dest.writeInt(istop);
		dest.writeString(qzid);
		dest.writeParcelable(quanzi, 18414048);
		
		dest.writeInt(views);
		dest.writeString(web_page);
	}

	/**
	 * CREATOR is the static field Android looks up by name to rebuild this type from a Parcel.
	 */
	public static final Parcelable.Creator<UserFollowPublishResponse> CREATOR = new Creator<UserFollowPublishResponse>() {

		@Override
		public UserFollowPublishResponse[] newArray(int size) {
			return new UserFollowPublishResponse[size];
		}

		@Override
		public UserFollowPublishResponse createFromParcel(Parcel source) {
			// Fields are read back in the order writeToParcel wrote them, and moving any single
			// read or write shifts every later value onto the wrong field.
			UserFollowPublishResponse response = new UserFollowPublishResponse();
			response._id = source.readString();
			response.title = source.readString();
			response.text = source.readString();
			
			// The length written earlier sizes the array and readTypedArray then fills it in
			// place, so the count and the items must stay next to each other in both methods.
			response.images = new ImgItemwithId[source.readInt()];
			source.readTypedArray(response.images, ImgItemwithId.CREATOR);
			
			response.public_time = source.readString();
			response.comment_num = source.readInt();
			response.userid = source.readString();
			
			// The nested type's class loader is passed so that its CREATOR can be found; quanzi
			// below is read the same way.
			response.userinfo = (UserInfo)source.readParcelable(UserInfo.class.getClassLoader());
			
			response.istop = source.readInt();
			response.qzid = source.readString();
			response.quanzi = (QuanziNew)source.readParcelable(QuanziNew.class.getClassLoader());
			
			response.views = source.readInt();
			response.web_page = source.readString();
			return response;
		}
	};
}
