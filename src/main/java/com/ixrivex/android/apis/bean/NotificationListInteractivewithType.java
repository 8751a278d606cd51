/*
 * Carries one interaction notification: star id, star info, type and timing data, plus a set of
 * optional nested payloads such as news, image, video, comment or trip. It is filled either from
 * JSON through the annotated constructor or from a Parcel through CREATOR, and writeToParcel emits
 * the fields in exactly the order createFromParcel reads them. Nested objects go through
 * writeParcelable/readParcelable, which record a null marker, so an unset payload comes back as
 * null after a Parcel round trip. The class never inspects type itself, so every payload field is
 * stored and parceled whatever its value.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.GetUserLightwallSingleResponse;
import com.ixrivex.android.apis.StarPlanNewsDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class NotificationListInteractivewithType implements Parcelable {

	private String _id;
	private int starid;
	private StarInfoListItem starinfo;
	private int type;

	/**
	 * The constructor stores each payload field exactly as given, null included, and no field
	 * depends on another.
	 */
	private GetUserLightwallSingleResponse message;
	private StarPlanNewsDetailResponse message_news;
	private StarPlanPhotoHd message_image;
	private StarPlanVideo message_video;
	private QuanziHuatiMessage message_userquan;
	private Comment comment;
	private GetUserPraiseListItem attitude;
	private MessageTelevision message_television;
	private String public_time;
	/**
	 * Filled from the JSON key "tag", not "msgstate", so a rename on either side must keep that
	 * mapping.
	 */
	private String msgstate;
	private int origin;
	private UserMasterData message_userdt;
	private StarDongtai message_dongtai;
	private IdolsubscribeDetail message_theme;
	private Trip message_xingcheng;
	
	/**
	 * Candidate values 0 through 6 for type; no code in this class compares type with them.
	 */
	public static final int NOTIFICATION_TYPE_GUANGYING = 0;
	public static final int NOTIFICATION_TYPE_NEWS = 1;
	public static final int NOTIFICATION_TYPE_PHOTO = 2;
	public static final int NOTIFICATION_TYPE_VIDEO = 3;
	public static final int NOTIFICATION_TYPE_USERQUAN = 4;
	public static final int NOTIFICATION_TYPE_STAR_DONGTA =5;
	public static final int NOTIFICATION_TYPE_THEME_MSG = 6;
	
	/**
	 * CREATOR uses this constructor and then assigns every field directly from the Parcel.
	 */
	public NotificationListInteractivewithType() {
		super();
	}

	/**
	 * The parameter order differs from the Parcel order, which only affects callers of this
	 * constructor.
	 */
	@JsonCreator
	public NotificationListInteractivewithType(
			@JsonProperty("_id") String _id,
			@JsonProperty("starid") int starid,
			@JsonProperty("starinfo") StarInfoListItem starinfo,
			@JsonProperty("type") int type,
			@JsonProperty("message") GetUserLightwallSingleResponse message,
			@JsonProperty("message_news") StarPlanNewsDetailResponse message_news,
			@JsonProperty("message_image") StarPlanPhotoHd message_image,
			@JsonProperty("message_video") StarPlanVideo message_video,
			@JsonProperty("message_userquan") QuanziHuatiMessage message_userquan,
			@JsonProperty("comment") Comment comment,
			@JsonProperty("attitude") GetUserPraiseListItem attitude,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("message_television") MessageTelevision message_television,
			@JsonProperty("message_userdt") UserMasterData message_userdt,
			@JsonProperty("origin") int origin,
			@JsonProperty("tag") String msgstate,
			@JsonProperty("message_dongtai") StarDongtai message_dongtai,
			@JsonProperty("message_theme") IdolsubscribeDetail message_theme,
			@JsonProperty("message_xingcheng") Trip message_xingcheng) {
		super();
		this._id = _id;

		this.starid = starid;
		this.starinfo = starinfo;
		this.type = type;
		this.message = message;
		this.message_news = message_news;
		this.message_image = message_image;
		this.message_video = message_video;
		this.message_userquan = message_userquan;
		this.comment = comment;
		this.attitude = attitude;
		this.public_time = public_time;
		this.msgstate = msgstate;
		this.origin = origin;
		this.message_television = message_television;
		this.message_userdt = message_userdt;
		this.message_dongtai = message_dongtai;
		this.message_theme = message_theme;
		this.message_xingcheng = message_xingcheng;
	}

	/**
	 * Reads fields in the order writeToParcel wrote them; a mismatch in count or order would
	 * misread every value that follows.
	 */
	public static final Creator<NotificationListInteractivewithType> CREATOR = new Creator<NotificationListInteractivewithType>() {
		public NotificationListInteractivewithType createFromParcel(Parcel p) {
			NotificationListInteractivewithType vo = new NotificationListInteractivewithType();
			vo._id = p.readString();

			vo.starid = p.readInt();
			// Passing the nested class's own loader lets the Parcel locate that class's CREATOR. A
			// starinfo written as null reads back as null.
			vo.starinfo = p.readParcelable(StarInfoListItem.class
					.getClassLoader());
			vo.type = p.readInt();
			vo.message = p
					.readParcelable(GetUserLightwallSingleResponse.class
							.getClassLoader());
			vo.message_news = p
					.readParcelable(StarPlanNewsDetailResponse.class
							.getClassLoader());
			vo.message_image = p.readParcelable(StarPlanPhotoHd.class
					.getClassLoader());
			vo.message_video = p.readParcelable(StarPlanVideo.class
					.getClassLoader());
			vo.message_userquan = p.readParcelable(QuanziHuatiMessage.class
					.getClassLoader());

			vo.comment = p.readParcelable(Comment.class.getClassLoader());
			vo.attitude = p.readParcelable(GetUserPraiseListItem.class
					.getClassLoader());
			// These two strings and the int sit between the nested groups exactly where
			// writeToParcel places them.
			vo.public_time = p.readString();
			vo.msgstate = p.readString();
			vo.origin = p.readInt();
			vo.message_television = p
					.readParcelable(MessageTelevision.class
							.getClassLoader());
			vo.message_userdt = p.readParcelable(UserMasterData.class
					.getClassLoader());
			vo.message_dongtai = p.readParcelable(StarDongtai.class
					.getClassLoader());
			vo.message_theme = p.readParcelable(IdolsubscribeDetail.class
					.getClassLoader());
			// The final read matches the final write, so a new field must be appended to both
			// methods at the same position.
			vo.message_xingcheng = p.readParcelable(Trip.class
					.getClassLoader());
		
			return vo;
		}

		// Required by the Creator contract; the returned array's slots start as null.
		public NotificationListInteractivewithType[] newArray(int size) {
			return new NotificationListInteractivewithType[size];
		}
	};

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}


	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public StarInfoListItem getStarinfo() {
		return starinfo;
	}

	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}

	public int getType() {
		return type;
	}

	/**
	 * Changing type does not clear or check any of the payload fields.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public GetUserLightwallSingleResponse getMessage() {
		return message;
	}

	public void setMessage(GetUserLightwallSingleResponse message) {
		this.message = message;
	}

	public StarPlanNewsDetailResponse getMessage_news() {
		return message_news;
	}

	public void setMessage_news(StarPlanNewsDetailResponse message_news) {
		this.message_news = message_news;
	}

	public StarPlanPhotoHd getMessage_image() {
		return message_image;
	}

	public void setMessage_image(StarPlanPhotoHd message_image) {
		this.message_image = message_image;
	}

	public StarPlanVideo getMessage_video() {
		return message_video;
	}

	public void setMessage_video(StarPlanVideo message_video) {
		this.message_video = message_video;
	}

	public QuanziHuatiMessage getMessage_userquan() {
		return message_userquan;
	}

	public void setMessage_userquan(QuanziHuatiMessage message_userquan) {
		this.message_userquan = message_userquan;
	}

	public Comment getComment() {
		return comment;
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}

	public GetUserPraiseListItem getAttitude() {
		return attitude;
	}

	public void setAttitude(GetUserPraiseListItem attitude) {
		this.attitude = attitude;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	/**
	 * Holds whatever arrived under the JSON "tag" key or from the Parcel.
	 */
	public String getMsgstate() {
		return msgstate;
	}

	public void setMsgstate(String msgstate) {
		this.msgstate = msgstate;
	}

	public int getOrigin() {
		return origin;
	}

	public void setOrigin(int origin) {
		this.origin = origin;
	}

	

	public MessageTelevision getMessage_television() {
		return message_television;
	}

	public void setMessage_television(MessageTelevision message_television) {
		this.message_television = message_television;
	}

	public UserMasterData getMessage_userdt() {
		return message_userdt;
	}

	public void setMessage_userdt(UserMasterData message_userdt) {
		this.message_userdt = message_userdt;
	}


	
	
	public StarDongtai getMessage_dongtai() {
		return message_dongtai;
	}

	public void setMessage_dongtai(StarDongtai message_dongtai) {
		this.message_dongtai = message_dongtai;
	}

	public IdolsubscribeDetail getMessage_theme() {
		return message_theme;
	}

	public void setMessage_theme(IdolsubscribeDetail message_theme) {
		this.message_theme = message_theme;
	}



	public Trip getMessage_xingcheng() {
		return message_xingcheng;
	}

	public void setMessage_xingcheng(Trip message_xingcheng) {
		this.message_xingcheng = message_xingcheng;
	}

	@Override
	public String toString() {
		return "NotificationListInteractivewithType [_id=" + _id + ", starid="
				+ starid + ", starinfo=" + starinfo + ", type=" + type
				+ ", message=" + message + ", message_userquan=" + message_userquan + ", message_news="
				+ message_news + ", message_image=" + message_image
				+ ", message_video=" + message_video + ", comment=" + comment
				+ ", attitude=" + attitude + ", public_time=" + public_time
				+ ", msgstate=" + msgstate + ", origin=" + origin+ "message_television="
				+ message_television + "message_userdt=" + message_userdt+ "message_dongtai=" + message_dongtai
				+ "message_xingcheng=" + message_xingcheng +"message_theme=" + message_theme +
				"]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int arg1) {
		// Sequence shared with createFromParcel: _id, starid, starinfo, type, the five payloads,
		// comment, attitude, the two strings and origin, then the remaining four nested objects.
		p.writeString(_id);
		p.writeInt(starid);
		// Each integer is handed as the flags argument to the nested object's own writeToParcel.
		// writeParcelable also records the class name or a null marker, which readParcelable
		// relies on.
		p.writeParcelable(starinfo, 1701180);
		p.writeInt(type);
		p.writeParcelable(message, 1701181);
		p.writeParcelable(message_news,
				1781140);
		p.writeParcelable(message_image,
				1781141);
		p.writeParcelable(message_video,
				1781142);
		p.writeParcelable(message_userquan,
				1781143);

		// comment and attitude come right after the five payload fields here, just as they are
		// read back.
		p.writeParcelable(comment, 1701184);
		p.writeParcelable(attitude, 1701187);
		p.writeString(public_time);
		p.writeString(msgstate);
		// origin is the last primitive written; everything after it is a nested Parcelable.
		p.writeInt(origin);
		p.writeParcelable(message_television,
				1701190);
		p.writeParcelable(message_userdt,
				1701191);
		p.writeParcelable(message_dongtai,
				1701192);
		p.writeParcelable(message_theme,
				1701193);
		// The final value written, matching the final read of message_xingcheng in
		// createFromParcel.
		p.writeParcelable(message_xingcheng,
				1701194);
	}

}
