/*
 * Holds one entry of a live-schedule notification together with its type, description, image, area
 * and star fields. It is built either from JSON through the annotated constructor or from a Parcel
 * through CREATOR. The JSON constructor fills every field except itemType, which keeps its default
 * until setItemType is called, while parcelling does carry itemType. writeToParcel and
 * createFromParcel walk the fields in one fixed order, so any new field has to go into both at the
 * same position.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class NotificationLiteLiveNext  implements Parcelable{
	
    /**
     * Display-style codes for itemType, numbered 0 to 5 without gaps.
     */
    public static final int TYPE_CONTENT_KOREA_TV = 0;
    public static final int TYPE_CONTENT_TV_LIVE_TITLE = 1;
    public static final int TYPE_CONTENT_TV_LIVE_ON = 2;
    public static final int TYPE_CONTENT_TV_LIVE = 3;
    public static final int TYPE_CONTENT_TV_BOTTOM = 4;
    public static final int TYPE_CONTENT_WEIBO = 5;

    /**
     * Derived as the last code plus one, 5 + 1 = 6, so it matches the number of codes only while
     * TYPE_CONTENT_WEIBO stays the highest and the codes stay contiguous from 0.
     */
    public static final int TYPE_COUNT = TYPE_CONTENT_WEIBO + 1;

	/**
	 * The JSON constructor never assigns this, so every JSON-built entry reports
	 * TYPE_CONTENT_TV_LIVE_ON (2) until setItemType changes it.
	 */
	private int itemType = TYPE_CONTENT_TV_LIVE_ON;             //条目的显示样式类型
	private String _id;               //主键id
	private String xdate;             //直播日期
	private String xbegintime;        //直播开始时间戳
	private String xbegintime_local;  //直播开始时间戳(本地时间)
	private String action;            //跳转
	private int isliving;            //是否正在直播，1表示直播中
	private String public_station;    //发布方
	/**
	 * Kept by reference: the constructor, setLive and getLive all share one array instance, so an
	 * edit made through any of them is seen by the others.
	 */
	public LiveItem[] live;               //直播节目列表

	/**
	 * 电视剧 综艺相关
	 */
	public int type;               //类型
	public String type_cn;         //类型：中文
	public String desc;            //简介
	public String img;              //图标路径
	public String stars_str;
	public String city;           //播出频道

	public String area;           //地区
	public String nation_cn;      //国家(中文)


	public int starid;                // 偶像ID

	/**
	 * 偶像 idol相关
	 */
	public StarInfoListItem starinfo;
	public String star_name;

	/**
	 * CREATOR uses this to make an empty entry and then fills it from the Parcel; on its own it
	 * leaves strings and arrays null, ints 0 and itemType at its default.
	 */
	public NotificationLiteLiveNext(){

	}

	/**
	 * @param _id 主键id
	 * @param xdate 直播日期
	 * @param xbegintime 直播开始时间戳
	 * @param xbegintime_local 直播开始时间戳(本地时间)
	 * @param action 跳转
	 * @param isliving 是否正在直播，1表示直播中
	 * @param public_station 发布方
	 * @param live 直播节目列表
	 */
	@JsonCreator
	public NotificationLiteLiveNext(@JsonProperty("_id") String _id,
									@JsonProperty("xdate") String xdate,
									@JsonProperty("xbegintime") String xbegintime,
									@JsonProperty("xbegintime_local") String xbegintime_local,
									@JsonProperty("action") String action,
									@JsonProperty("isliving") int isliving,
									@JsonProperty("public_station") String public_station,
									@JsonProperty("live") LiveItem[] live,
									@JsonProperty("type") int type,
									@JsonProperty("type_cn") String type_cn,
									@JsonProperty("desc") String desc,
									@JsonProperty("img") String img,
									@JsonProperty("stars_str") String stars_str,
									@JsonProperty("city") String city,
									@JsonProperty("area") String area,
									@JsonProperty("nation_cn") String nation_cn,
									@JsonProperty("starid") int starid,
									@JsonProperty("starinfo") StarInfoListItem starinfo,
									@JsonProperty("star_name") String star_name){
		// Each argument is stored as given, with no null checks, defaults or copies.
		this._id = _id;
		this.xdate = xdate;
		this.xbegintime = xbegintime;
		this.xbegintime_local = xbegintime_local;
		this.action = action;
		this.isliving = isliving;
		this.public_station = public_station;
		this.live = live;


		this.type = type;
		this.type_cn = type_cn;
		this.desc = desc;
		this.img = img;
		this.stars_str = stars_str;
		this.city = city;
		this.area = area;
		this.nation_cn = nation_cn;
		this.starid = starid;
		this.starinfo = starinfo;
		this.star_name = star_name;

	}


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


	public void setLive(LiveItem[] live) {
		this.live = live;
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


	public String getStars_str() {
		return stars_str;
	}


	public void setStars_str(String stars_str) {
		this.stars_str = stars_str;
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


	public String getStar_name() {
		return star_name;
	}


	public void setStar_name(String star_name) {
		this.star_name = star_name;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each live element through its own toString, or "null" when the
		// array is null, instead of the array's identity hash.
		return "NotificationLiteLiveNext [itemType=" + itemType + ", _id="
				+ _id + ", xdate=" + xdate + ", xbegintime=" + xbegintime
				+ ", xbegintime_local=" + xbegintime_local + ", action="
				+ action + ", isliving=" + isliving + ", public_station="
				+ public_station + ", live=" + Arrays.toString(live) + ", type="
				+ type + ", type_cn=" + type_cn + ", desc=" + desc + ", img="
				+ img + ", stars_str=" + stars_str + ", city=" + city
				+ ", area=" + area + ", nation_cn=" + nation_cn + ", starid="
				+ starid + ", starinfo=" + starinfo + ", star_name="
				+ star_name + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel stores values without names, so this write order is the read order in
		// createFromParcel, and a write added or moved on one side only shifts every later field.
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(xdate);
		dest.writeString(xbegintime);
		dest.writeString(xbegintime_local);
		dest.writeString(action);
		dest.writeInt(isliving);
		dest.writeString(public_station);
		// The count goes first, with -1 for a null array, so the reader can tell null from empty.
		// A null array writes -1 and reads back as null, and a zero-length array writes 0 and
		// reads back as a zero-length array.
		dest.writeInt(live == null ? -1 : live.length);
		if (live != null) {
			// readTypedArray fills an array of the caller's size and fails when the stored length
			// differs, which is why the count above lets the reader allocate the exact size first.
			dest.writeTypedArray(live, 1741170);
		}
		dest.writeInt(type);
		dest.writeString(type_cn);
		dest.writeString(desc);
		dest.writeString(img);
		dest.writeString(stars_str);
		dest.writeString(city);
		dest.writeString(area);
		dest.writeString(nation_cn);
		dest.writeInt(starid);
		// writeParcelable stores the class name ahead of the object and also accepts a null
		// starinfo, which reads back as null.
		dest.writeParcelable(starinfo, 1741171);
		dest.writeString(star_name);
	}
	/**
	 * Android looks this static field up by the name CREATOR to rebuild entries, so it must stay
	 * public, static and named this way.
	 */
	public final static Creator<NotificationLiteLiveNext> CREATOR = new Creator<NotificationLiteLiveNext>() {
		@Override
		public NotificationLiteLiveNext createFromParcel(Parcel source) {
			NotificationLiteLiveNext item = new NotificationLiteLiveNext();
			item.itemType = source.readInt();
			item._id = source.readString();
			item.xdate = source.readString();
			item.xbegintime = source.readString();
			item.xbegintime_local = source.readString();
			item.action = source.readString();
			item.isliving = source.readInt();
			item.public_station = source.readString();
			int liveCount = source.readInt();
			// A negative count marks a null array, so live stays null. Otherwise an array of
			// exactly that size is created for readTypedArray to fill.
			if (liveCount >= 0) {
				item.live = new LiveItem[liveCount];
				source.readTypedArray(item.live, LiveItem.CREATOR);
			}
			item.type = source.readInt();
			item.type_cn = source.readString();
			item.desc = source.readString();
			item.img= source.readString();
			item.stars_str= source.readString();
			item.city= source.readString();
			item.area= source.readString();
			item.nation_cn= source.readString();
			item.starid= source.readInt();
			// The class loader lets the Parcel instantiate StarInfoListItem from the class name
			// that writeParcelable stored.
			item.starinfo= source.readParcelable(StarInfoListItem.class.getClassLoader());
			item.star_name= source.readString();
			return item;
		}

		@Override
		public NotificationLiteLiveNext[] newArray(int size) {
			return new NotificationLiteLiveNext[size];
		}
	};
}
