/*
 * Holds one schedule entry's detail (times, place, type, live tags, stars, star info, images and
 * video) and lets it pass between Android components as a Parcelable. Instances come from three
 * routes: the no-arg constructor, the @JsonCreator constructor used by the JSON layer, and
 * CREATOR, which rebuilds one from a Parcel. The first two routes, and setLive and setStars,
 * replace a null live or stars array with a one-element array holding a default item. The Parcel
 * constructor instead reads both arrays exactly as they were written. writeToParcel and the Parcel
 * constructor must list the fields in the same order, since a Parcel carries no field names.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarsItem;
import com.ixrivex.android.apis.bean.stroke.StrokeDetailImage;
import com.ixrivex.android.apis.bean.stroke.StrokeDetailVideo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * 行程-图鉴-星程详情
 */
public class StarPlanSingleResponse extends ResponseBase implements Parcelable {
	private static final long serialVersionUID = -8348134050845222691L;
	
	/**
	 * 星程id
	 */
	public String _id;//星程id
	/**
	 * 系统时间
	 */
	public String sys_time;//系统时间
	/**
	 * 星程日期
	 */
	public String xdate;
	/**
	 * 星程开始时间（国内时间）
	 */
	public String xbegintime;//(星程开始时间（国内时间）)
	/**
	 * 星程开始时间（当地时间）
	 */
	public String xbegintime_local;//(星程开始时间（当地时间）)
	/**
	 * 其他
	 */
	public String action;//(其他?)
	public int isliving;
	/**
	 * 电台
	 */
	public String public_station;//(电台)
	/**
	 * 直播（标签）
	 */
	public LiveItem[] live;//: (直播(标签))
	/**
	 * 类型分（0：生日会，1：签售会，2：粉丝见面会，3：MV公布会，4：其他）
	 */
	public int type;//：(类型分（0：生日会，1：签售会，2：粉丝见面会，3：MV公布会，4：其他）)
	/**
	 * 类型（中文）（生日会，签售会，粉丝见面会，MV公布会，其他）
	 */
	public String type_cn;
	/**
	 * 描述
	 */
	public String desc;//：（描述）
	/**
	 * IMG
	 */
	public String img;//: (IMG)
	/**
	 * 行程星人列表
	 */
	public StarsItem[] stars;//:(行程星人列表)
	/**
	 * 行程城市
	 */
	public String city;//: (行程城市)
	/**
	 * 行程城市
	 */
	public String area;//: (行程城市)
	/**
	 * (所在国家)
	 */
	public String nation_cn;//nation_cn: (所在国家)
	/**
	 * 星人数组
	 */
	public String stars_str;
	/**
	 * 详情页地址
	 */
	public String web_url;
	/**
	 * Filled from the "starinfo" key and carried through the Parcel with writeParcelable and
	 * readParcelable, so StarInfoListItem must implement Parcelable; image and video follow the
	 * same rule.
	 */
	public StarInfoListItem starinfo;//星人通用信息
	public StrokeDetailImage image;
	public StrokeDetailVideo video;

	
	/**
	 * On a new instance both arrays are still null, so both branches always run. live and stars
	 * each end up holding one default-constructed item, which means live[0] and stars[0] exist
	 * right after construction.
	 */
	public StarPlanSingleResponse() {
		if(live == null)
		{
			live = new LiveItem[1];
			LiveItem voicesItem = new LiveItem();
			live[0] = voicesItem;
		}
		
		if(stars == null)
		{
			stars = new StarsItem[1];
			StarsItem voicesItem = new StarsItem();
			stars[0] = voicesItem;
		}
		
	}
	@JsonCreator
	public StarPlanSingleResponse(@JsonProperty("_id") String _id, @JsonProperty("sys_time") String sys_time,
			@JsonProperty("xdate") String xdate,@JsonProperty("xbegintime") String xbegintime,@JsonProperty("xbegintime_local") String xbegintime_local
			, @JsonProperty("action") String action,@JsonProperty("isliving") int isliving,@JsonProperty("public_station") String public_station
			, @JsonProperty("live") LiveItem[] live,@JsonProperty("type") int type,@JsonProperty("type_cn") String type_cn
			, @JsonProperty("desc") String desc,@JsonProperty("img") String img,@JsonProperty("stars") StarsItem[] stars
			, @JsonProperty("city") String city,@JsonProperty("area") String area,@JsonProperty("nation_cn") String nation_cn
			, @JsonProperty("stars_str") String stars_str,@JsonProperty("starinfo") StarInfoListItem starinfo
			, @JsonProperty("web_url") String web_url, @JsonProperty("image") StrokeDetailImage image, @JsonProperty("video") StrokeDetailVideo video)
	{
		super();
		this._id = _id;
		this.sys_time = sys_time;
		this.xdate = xdate;		
		this.xbegintime = xbegintime;							
		this.xbegintime_local = xbegintime_local;	
		this.action = action;
		this.isliving = isliving;
		this.public_station = public_station;
		this.live = live;
		// Only null is replaced. An empty "live" array from JSON is kept with length 0, so live[0]
		// is not guaranteed on this route.
		if(live == null)
		{
			this.live = new LiveItem[1];
			LiveItem voicesItem = new LiveItem();
			this.live[0] = voicesItem;
		}
		this.type = type;	
		this.type_cn = type_cn;
		this.desc = desc;
		this.img = img;			
		this.stars = stars;
		// The same rule applies to stars: null becomes a one-element array with a default
		// StarsItem, while an empty array stays empty.
		if(stars == null)
		{
			this.stars = new StarsItem[1];
			StarsItem voicesItem = new StarsItem();
			this.stars[0] = voicesItem;
		}
		this.city = city;									
		this.area = area;	
		this.nation_cn = nation_cn;		
		this.stars_str = stars_str;	
		this.starinfo = starinfo;
		this.web_url = web_url;
		this.image = image;
		this.video = video;
	}
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getSys_time() {
		return sys_time;
	}
	public void setSys_time(String sys_time) {
		this.sys_time = sys_time;
	}
	public String getXdate() {
		return xdate;
	}
	public void setXdate(String xdate) {
		this.xdate = xdate;
	}
	public String getXbegintime() {
		return xbegintime;
	}
	public void setXbegintime(String xbegintime) {
		this.xbegintime = xbegintime;
	}
	public String getXbegintime_local() {
		return xbegintime_local;
	}
	public void setXbegintime_local(String xbegintime_local) {
		this.xbegintime_local = xbegintime_local;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public int getIsliving() {
		return isliving;
	}
	public void setIsliving(int isliving) {
		this.isliving = isliving;
	}
	public String getPublic_station() {
		return public_station;
	}
	public void setPublic_station(String public_station) {
		this.public_station = public_station;
	}
	public LiveItem[] getLive() {
		return live;
	}
	/**
	 * setLive(null) leaves live as a new one-element array rather than null. A non-null array is
	 * stored as given, without copying.
	 */
	public void setLive(LiveItem[] live) {
		this.live = live;
		if(live == null)
		{
			this.live = new LiveItem[1];
			LiveItem voicesItem = new LiveItem();
			this.live[0] = voicesItem;
		}
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getType_cn() {
		return type_cn;
	}
	public void setType_cn(String type_cn) {
		this.type_cn = type_cn;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public StarsItem[] getStars() {
		return stars;
	}
	/**
	 * setStars(null) likewise stores a fresh one-element array holding a default StarsItem.
	 */
	public void setStars(StarsItem[] stars) {
		this.stars = stars;
		if(stars == null)
		{
			this.stars = new StarsItem[1];
			StarsItem voicesItem = new StarsItem();
			this.stars[0] = voicesItem;
		}
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getNation_cn() {
		return nation_cn;
	}
	public void setNation_cn(String nation_cn) {
		this.nation_cn = nation_cn;
	}
	public String getStars_str() {
		return stars_str;
	}
	public void setStars_str(String stars_str) {
		this.stars_str = stars_str;
	}

	public StarInfoListItem getStarinfo() {
		return starinfo;
	}
	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}	
	public String getWeb_url() {
		return web_url;
	}
	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}
	public StrokeDetailImage getImage() {
		return image;
	}
	public void setImage(StrokeDetailImage image) {
		this.image = image;
	}
	public StrokeDetailVideo getVideo() {
		return video;
	}
	public void setVideo(StrokeDetailVideo video) {
		this.video = video;
	}

	/**
	 * Arrays are printed element by element through Arrays.toString, and nested objects through
	 * their own toString; the output is intended for logs.
	 */
	@Override
	public String toString() {
		return "StarPlanSingleResponse{" +
				"_id='" + _id + '\'' +
				", sys_time='" + sys_time + '\'' +
				", xdate='" + xdate + '\'' +
				", xbegintime='" + xbegintime + '\'' +
				", xbegintime_local='" + xbegintime_local + '\'' +
				", action='" + action + '\'' +
				", isliving=" + isliving +
				", public_station='" + public_station + '\'' +
				", live=" + Arrays.toString(live) +
				", type=" + type +
				", type_cn='" + type_cn + '\'' +
				", desc='" + desc + '\'' +
				", img='" + img + '\'' +
				", stars=" + Arrays.toString(stars) +
				", city='" + city + '\'' +
				", area='" + area + '\'' +
				", nation_cn='" + nation_cn + '\'' +
				", stars_str='" + stars_str + '\'' +
				", web_url='" + web_url + '\'' +
				", starinfo=" + starinfo +
				"', image='" + image + '\'' +
				", video=" + video +
				'}';
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Reads fields in exactly the order writeToParcel writes them. It does not go through the
	 * no-arg constructor, so the live and stars defaults are not applied here: a null array that
	 * was written comes back null.
	 */
	protected StarPlanSingleResponse(Parcel in) {
		_id = in.readString();							//星程id
		sys_time = in.readString();						//系统时间
		xdate = in.readString();						//星程日期
		xbegintime = in.readString();					//(星程开始时间（国内时间）)
		xbegintime_local = in.readString();				//(星程开始时间（当地时间）)
		action = in.readString();						//(其他?)
		isliving = in.readInt();
		public_station = in.readString();				//(电台)
		// createTypedArray reads the length and then each element through LiveItem.CREATOR,
		// matching writeTypedArray in writeToParcel. A written null array yields null.
		live = in.createTypedArray(LiveItem.CREATOR); 	//(直播(标签))
		type = in.readInt();							//：(类型分（0：生日会，1：签售会，2：粉丝见面会，3：MV公布会，4：其他）)
		type_cn = in.readString();						//： (类型（中文）（生日会，签售会，粉丝见面会，MV公布会，其他）)
		desc = in.readString();							//：（描述）
		img = in.readString();							//: (IMG)
		stars = in.createTypedArray(StarsItem.CREATOR);	//:(行程星人列表)
		city = in.readString();							//: (行程城市)
		area = in.readString();							//: (行程城市)
		nation_cn = in.readString();					//nation_cn: (所在国家)
		stars_str = in.readString();					//星人数组
		web_url = in.readString();						//web_url: (详情页地址)	
		// A class loader is supplied for each nested Parcelable so it can be found when the Parcel
		// is read in another context. These three reads must stay last and in this order.
		starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader()); 	//星人通用信息
		image = in.readParcelable(StrokeDetailImage.class.getClassLoader());
		video = in.readParcelable(StrokeDetailVideo.class.getClassLoader());		
	}	
	public static final Parcelable.Creator<StarPlanSingleResponse> CREATOR = new Parcelable.Creator<StarPlanSingleResponse>()
	{
		
		// Delegates to the protected Parcel constructor, which holds the read sequence.
		public StarPlanSingleResponse createFromParcel(Parcel source)
		{
			return new StarPlanSingleResponse(source);
		}
		
		
		// Required by Parcelable.Creator. The returned array's slots start out null.
		public StarPlanSingleResponse[] newArray(int size)
		{
			return new StarPlanSingleResponse[size];
		}
	};
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the contract for the Parcel constructor: strings, the isliving
		// int, the live array, the type int, strings, the stars array, strings, then starinfo,
		// image and video.
		dest.writeString(_id);							//星程id
		dest.writeString(sys_time);						//系统时间
		dest.writeString(xdate);						//星程日期
		dest.writeString(xbegintime);					//(星程开始时间（国内时间）)
		dest.writeString(xbegintime_local);				//(星程开始时间（当地时间）)
		dest.writeString(action);						//(其他?)
		dest.writeInt(isliving);
		dest.writeString(public_station);				//(电台)
		// The incoming flags are passed on to the typed arrays and nested Parcelables so their own
		// writeToParcel receives them.
		dest.writeTypedArray(live, flags); 				//(直播(标签))
		dest.writeInt(type);							//：(类型分（0：生日会，1：签售会，2：粉丝见面会，3：MV公布会，4：其他）)
		dest.writeString(type_cn);						//： (类型（中文）（生日会，签售会，粉丝见面会，MV公布会，其他）)
		dest.writeString(desc);							//：（描述）
		dest.writeString(img);							//: (IMG)
		dest.writeTypedArray(stars, flags);				//: (行程星人列表)
		dest.writeString(city);							//: (行程城市)
		dest.writeString(area);							//: (行程城市)
		dest.writeString(nation_cn);					//nation_cn: (所在国家)
		dest.writeString(stars_str);					//星人数组
		dest.writeString(web_url);						//web_url: (详情页地址)
		dest.writeParcelable(starinfo, flags);			//星人通用信息
		dest.writeParcelable(image, flags);
		dest.writeParcelable(video, flags);
	}
}
