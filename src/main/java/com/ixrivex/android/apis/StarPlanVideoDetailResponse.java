/*
 * Holds one video's detail parsed from a JSON response and lets it travel between Android
 * components as a Parcelable. Parsing goes through the @JsonCreator constructor, which copies each
 * named property and swaps a null images, combination_list or url_info for a one-element array, so
 * code reading element 0 of those arrays finds a value. The fields itemType, isAd, isMoreAd,
 * videoLocal and adIdol are not in the JSON; they are filled only by setters, direct access or a
 * Parcel. As a MultiItemEntity, the same class can stand for different list rows, chosen by
 * itemType.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.Combination;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.SpareUrls;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.VideoSize;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanVideoDetailResponse extends ResponseBase implements Parcelable, MultiItemEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The no-arg and JSON constructors leave this at ITEM_TYPE_MAIN; the Parcel constructor
	 * overwrites it with the value that was written. setItemType changes the row kind the list
	 * adapter reads through getItemType.
	 */
	private int itemType = ITEM_TYPE_MAIN;

	public static final int ITEM_TYPE_MAIN = 0;
	public static final int ITEM_TYPE_MAIN_TYPE_TITLE = 1;
	public static final int ITEM_TYPE_MAIN_TYPE_PAY_CHANNEL = 2;
	public static final int ITEM_TYPE_MAIN_TYPE_PAY_EXPLAIN= 3;
	public static final int ITEM_TYPE_MAIN_TYPE_AD= 4;


	/**
	 * These numbers overlap the ITEM_TYPE values (both use 0 to 4), so a bare number does not say
	 * which set it belongs to.
	 */
	public static final int VIDEO_TYPE_TITLE = 0;
	public static final int VIDEO_TYPE_RECENT = 1;
	public static final int VIDEO_TYPE_COLLECTION = 2;
	public static final int VIDEO_TYPE_RECOMMEND = 3;
	public static final int VIDEO_TYPE_SHARE = 4;
	/**
	 * This is a String, unlike the int constants, to match the string-typed is_origin field, whose
	 * comment gives 1 for original.
	 */
	public static final String VIDEO_TYPE_ORIGIN = "1";

	/**
	 * Not part of the JSON or any constructor argument; it is set through setAd or directly, and
	 * the Parcel carries it as one byte.
	 */
	public boolean isAd;//是否在广告中
	/**
	 * Has no accessor; it is read and written directly and is carried in the Parcel right after
	 * isAd.
	 */
	public boolean isMoreAd;//是否多个广告

	public String _id;// （String）消息id
	public String title;// （String）视频标题
	public String text;// （String）文本
	public String introduction;// （String）简介
	public ImgItemwithId[] images;// （Array[img_item_with_id]）视频封面
	public String public_time;// （String）发布时间
	public String author_name;// （String）作者名字
	public Collector collector;// （collector）当前状态:关注状态(int)：，0 未关注，1已关注，2 互相关注
	public String web_page;// （String）页面地址
	public int comment_num;// （Number）评论数
	private String url_source;// （String）视频源
	private String url_page;// （String）页面Url
	/**
	 * The initial 0 holds only after the no-arg constructor; the JSON and Parcel constructors both
	 * overwrite it.
	 */
	private int copyright = 0;// （ Number ）是否有版权
	private String length;// （String）视频时长
	private String tags;// （String）视频标签
	private String ad_button_url;// （String）视频免费观看跳转的链接
	private StarInfoListItem starinfo;// （star_infos）视频的偶像信息

	private int views;// （Number）视频播放量
	private int danmu_num;// （Number）视频弹幕数
	private String star_tag;// （String）偶像类型标签 #甜蜜恋人# 或者 #睿智投手#
	private StarPlanSingleResponse xc;// （star_mixmessage_single）相关行程数据（格式为star_xingcheng_single接口）
	private String xc_time;// （String）相关行程中地点到达时间
	private String mv_intro;// （String）相关M V简介
	private Combination[] combination_list;// 选择权列表（Array[combination](Array[combination])）。当只有一个选择权的时候也会放在这个
	private int status;// （Number）当前视频状态
	private String is_origin;// （String）是否为原创视频mv_intro。1是原创；0不是原创视频
	private String origin_author;// （String）原创作者mv_intro
	private String price;// （String）奖励金币

	private int attitude;// （Number）客户端需要给后台上传的contentType值,获取方法：后台返回message里面的原内容中的comtentType;0：正常，1：暂停观看，2：暂停播放3：有图不可显示4：图片不存在
	/**
	 * Not read from JSON; it reaches this object only through setVideoLocal or the Parcel.
	 */
	private IdolVideoLocal videoLocal;
	private String ok;//申请发送成功OK
	private String qqvid;
	private int share_num;// （Number）视频分享数量
	private String[] url_info;
	/**
	 * Like videoLocal, this is filled only by setAdIdol or the Parcel, never by the JSON
	 * constructor.
	 */
	private AdIdol adIdol; //广告后的偶像信息

	/**
	 * These array fields have no initializers, so each check is true here and every new instance
	 * starts with one new ImgItemwithId in images, one new Combination in combination_list and one
	 * empty String in url_info.
	 */
	public StarPlanVideoDetailResponse() {

		if (images == null) {
			images = new ImgItemwithId[1];
			ImgItemwithId mobj = new ImgItemwithId();
			images[0] = mobj;
		}
		if (combination_list == null) {
			combination_list = new Combination[1];
			Combination mobj = new Combination();
			combination_list[0] = mobj;
		}

		if(url_info == null){
			url_info = new String[1];
			String mobj = new String();
			url_info[0] = mobj;
		}
	}


	/**
	 * Declared after the constructor but set like the other fields: the JSON constructor and the
	 * Parcel fill it, and it stays null after the no-arg constructor.
	 */
	private SpareUrls all_video_url;//all url

	//视频大小
	private VideoSize size;

	@JsonCreator
	public StarPlanVideoDetailResponse(
			@JsonProperty("_id") String _id,
			@JsonProperty("title") String title,
			@JsonProperty("text") String text,
			@JsonProperty("introduction") String introduction,
			@JsonProperty("images") ImgItemwithId[] images,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("author_name") String author_name,
			@JsonProperty("collector") Collector collector,
			@JsonProperty("web_page") String web_page,
			@JsonProperty("comment_num") int comment_num,
			@JsonProperty("danmu_num") int danmu_num,
			@JsonProperty("star_tag") String star_tag,
			@JsonProperty("xc") StarPlanSingleResponse xc,
			@JsonProperty("xc_time") String xc_time,
			@JsonProperty("mv_intro") String mv_intro,
			@JsonProperty("combination_list") Combination[] combination_list,
			@JsonProperty("url_source") String url_source,
			@JsonProperty("url_page") String url_page,
			@JsonProperty("copyright") int copyright,
			@JsonProperty("length") String length,
			@JsonProperty("tags") String tags,
			@JsonProperty("ad_button_url") String ad_button_url,
			@JsonProperty("views") int views,
			@JsonProperty("starinfo") StarInfoListItem starinfo,
			@JsonProperty("status") int status,
			@JsonProperty("is_origin") String is_origin,
			@JsonProperty("origin_author") String origin_author,
			@JsonProperty("price") String price,
			@JsonProperty("attitude") int attitude,
			@JsonProperty("ok") String ok,
			@JsonProperty("qqvid") String qqvid,
			@JsonProperty("share_num") int share_num,
			@JsonProperty("url_info") String[] url_info,
			@JsonProperty("all_video_url") SpareUrls all_video_url,
			@JsonProperty("size") VideoSize size) {

		this._id = _id;
		this.title = title;
		this.text = text;
		this.introduction = introduction;
		this.images = images;
		// Tests the argument rather than the field and replaces a null. For example, a response
		// without an images key yields images.length == 1, holding a new ImgItemwithId.
		if (images == null) {
			this.images = new ImgItemwithId[1];
			ImgItemwithId mobj = new ImgItemwithId();
			this.images[0] = mobj;
		}
		this.public_time = public_time;
		this.author_name = author_name;
		this.collector = collector;
		this.web_page = web_page;
		this.comment_num = comment_num;

		this.url_source = url_source;
		this.url_page = url_page;
		this.copyright = copyright;
		this.length = length;
		this.tags = tags;
		this.ad_button_url = ad_button_url;

		this.views = views;
		this.danmu_num = danmu_num;
		this.star_tag = star_tag;
		this.xc = xc;
		this.xc_time = xc_time;
		this.mv_intro = mv_intro;

		this.combination_list = combination_list;
		// Gives the same default as images, so a missing combination_list becomes one new
		// Combination. A non-null empty array from the JSON is kept as is, with length 0.
		if (combination_list == null) {
			this.combination_list = new Combination[1];
			Combination mobj = new Combination();
			this.combination_list[0] = mobj;
		}

		this.starinfo = starinfo;
		this.status = status;
		this.is_origin = is_origin;
		this.origin_author = origin_author;
		this.price = price;
		this.attitude = attitude;
		this.ok = ok;
		this.qqvid = qqvid;
		this.share_num = share_num;
		this.url_info = url_info;
		// A null url_info becomes a one-element array holding an empty String.
		if(url_info == null){
			this.url_info = new String[1];
			String mobj = new String();
			this.url_info[0] = mobj;
		}
		this.all_video_url = all_video_url;
		this.size = size;

	}

	/**
	 * The multi-item adapter reads this to choose the row layout. It returns ITEM_TYPE_MAIN unless
	 * setItemType or a Parcel changed it.
	 */
	@Override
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

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public ImgItemwithId[] getImages() {
		return images;
	}

	/**
	 * Stores the argument as is and does not apply the constructors' null default, so after
	 * setImages(null) getImages returns null.
	 */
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

	public String getUrl_source() {
		return url_source;
	}

	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}

	public String getUrl_page() {
		return url_page;
	}

	public void setUrl_page(String url_page) {
		this.url_page = url_page;
	}

	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getAd_button_url() {
		return ad_button_url;
	}

	public void setAd_button_url(String ad_button_url) {
		this.ad_button_url = ad_button_url;
	}

	public StarInfoListItem getStarinfo() {
		return starinfo;
	}

	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}

	public int getViews() {
		return views;
	}

	public void setViews(int views) {
		this.views = views;
	}

	public int getDanmu_num() {
		return danmu_num;
	}

	public void setDanmu_num(int danmu_num) {
		this.danmu_num = danmu_num;
	}

	public String getStar_tag() {
		return star_tag;
	}

	public void setStar_tag(String star_tag) {
		this.star_tag = star_tag;
	}

	public StarPlanSingleResponse getXc() {
		return xc;
	}

	public void setXc(StarPlanSingleResponse xc) {
		this.xc = xc;
	}

	public String getXc_time() {
		return xc_time;
	}

	public void setXc_time(String xc_time) {
		this.xc_time = xc_time;
	}

	public String getMv_intro() {
		return mv_intro;
	}

	public void setMv_intro(String mv_intro) {
		this.mv_intro = mv_intro;
	}

	public Combination[] getCombination_list() {
		return combination_list;
	}

	/**
	 * Like setImages, this applies no default; a null stays null here and also comes back null
	 * through the Parcel.
	 */
	public void setCombination_list(Combination[] combination_list) {
		this.combination_list = combination_list;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getIs_origin() {
		return is_origin;
	}

	public void setIs_origin(String is_origin) {
		this.is_origin = is_origin;
	}

	public String getOrigin_author() {
		return origin_author;
	}

	public void setOrigin_author(String origin_author) {
		this.origin_author = origin_author;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getAttitude() {
		return attitude;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	public IdolVideoLocal getVideoLocal() {
		return videoLocal;
	}

	public void setVideoLocal(IdolVideoLocal videoLocal) {
		this.videoLocal = videoLocal;
	}

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	public String getQqvid() {
		return qqvid;
	}

	public void setQqvid(String qqvid) {
		this.qqvid = qqvid;
	}

	public int getShare_num() {
		return share_num;
	}

	public void setShare_num(int share_num) {
		this.share_num = share_num;
	}

	public String[] getUrl_info() {
		return url_info;
	}

	/**
	 * Applies no default either, so a null replaces the one-element array the constructors set up.
	 */
	public void setUrl_info(String[] url_info) {
		this.url_info = url_info;
	}

	public AdIdol getAdIdol() {
		return adIdol;
	}

	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}

	public SpareUrls getAll_video_url() {
		return all_video_url;
	}

	public void setAll_video_url(SpareUrls all_video_url) {
		this.all_video_url = all_video_url;
	}

	/**
	 * Accessor pair for the public isAd field.
	 */
	public boolean getAd() {
		return isAd;
	}

	public void setAd(boolean ad) {
		isAd = ad;
	}

	public VideoSize getSize() {
		return size;
	}

	public void setSize(VideoSize size) {
		this.size = size;
	}

	/**
	 * These numbers repeat across groups (1 is both WITH_COPYRIGHT and VIDEO_SHIELD), so compare
	 * each constant only against the field it belongs to.
	 */
	public static final int NO_COPYRIGHT = 0;
	public static final int WITH_COPYRIGHT = 1;
	public static final int VIDEO_TRANSCODE_FAIL = 3;

	public static final int VIDEO_TRANSCODING = 2;
	public static final int IMG_UPLOAD_ERR = 4;
	public static final int VIDEO_PUBLISH_ERR = 5;
	public static final int VIDEO_SHIELD = 1;
	/**
	 * Equals the count of ITEM_TYPE values, 0 through 4.
	 */
	public static final int TYPE_COUNT = 5;

	/**
	 * Parcelable requires this public static field. The system calls createFromParcel to rebuild
	 * an object and newArray to make typed arrays of this class.
	 */
	public static final Creator<StarPlanVideoDetailResponse> CREATOR = new Creator<StarPlanVideoDetailResponse>() {
		@Override
		public StarPlanVideoDetailResponse createFromParcel(Parcel in) {
			return new StarPlanVideoDetailResponse(in);
		}

		@Override
		public StarPlanVideoDetailResponse[] newArray(int size) {
			return new StarPlanVideoDetailResponse[size];
		}
	};

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores
	 * values without names. Adding, removing or reordering a field in one method without the other
	 * shifts every later read. Unlike the other constructors, this one applies no null defaults:
	 * createTypedArray and createStringArray return null when null was written.
	 */
	protected StarPlanVideoDetailResponse(Parcel in) {
		itemType = in.readInt();
		// Booleans travel as one byte. For example, isAd true is written as 1 and read back as 1
		// != 0, which gives true.
		isAd = in.readByte() != 0;
		isMoreAd = in.readByte() != 0;
		_id = in.readString();
		title = in.readString();
		text = in.readString();
		introduction = in.readString();
		images = in.createTypedArray(ImgItemwithId.CREATOR);
		public_time = in.readString();
		author_name = in.readString();
		collector = in.readParcelable(Collector.class.getClassLoader());
		web_page = in.readString();
		comment_num = in.readInt();
		url_source = in.readString();
		url_page = in.readString();
		copyright = in.readInt();
		length = in.readString();
		tags = in.readString();
		ad_button_url = in.readString();
		views = in.readInt();
		danmu_num = in.readInt();
		star_tag = in.readString();
		xc = in.readParcelable(StarPlanSingleResponse.class.getClassLoader());
		xc_time = in.readString();
		mv_intro = in.readString();
		combination_list = in.createTypedArray(Combination.CREATOR);
		starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
		status = in.readInt();
		is_origin = in.readString();
		origin_author = in.readString();
		price = in.readString();
		attitude = in.readInt();
		// Each nested object is read with its own class's loader so that type's CREATOR can be
		// found.
		videoLocal = (IdolVideoLocal)in.readParcelable(IdolVideoLocal.class.getClassLoader());
		ok = in.readString();
		qqvid = in.readString();
		share_num = in.readInt();
		url_info = in.createStringArray();
		adIdol = (AdIdol)in.readParcelable(AdIdol.class.getClassLoader());
		all_video_url = (SpareUrls)in.readParcelable(SpareUrls.class.getClassLoader());
		size = (VideoSize)in.readParcelable(VideoSize.class.getClassLoader());
	}

	/**
	 * Returns 0, declaring no special contents such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must mirror the Parcel constructor field for field. flags is passed on to each nested
	 * Parcelable and typed array.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeByte((byte) (isAd ? 1 : 0));
		dest.writeByte((byte) (isMoreAd ? 1 : 0));
		dest.writeString(_id);
		dest.writeString(title);
		dest.writeString(text);
		dest.writeString(introduction);
		dest.writeTypedArray(images, flags);
		dest.writeString(public_time);
		dest.writeString(author_name);
		dest.writeParcelable(collector, flags);
		dest.writeString(web_page);
		dest.writeInt(comment_num);
		dest.writeString(url_source);
		dest.writeString(url_page);
		dest.writeInt(copyright);
		dest.writeString(length);
		dest.writeString(tags);
		dest.writeString(ad_button_url);
		dest.writeInt(views);
		dest.writeInt(danmu_num);
		dest.writeString(star_tag);
		dest.writeParcelable(xc, flags);
		dest.writeString(xc_time);
		dest.writeString(mv_intro);
		dest.writeTypedArray(combination_list, flags);
		dest.writeParcelable(starinfo, flags);
		dest.writeInt(status);
		dest.writeString(is_origin);
		dest.writeString(origin_author);
		dest.writeString(price);
		dest.writeInt(attitude);
		dest.writeParcelable(videoLocal, flags);
		dest.writeString(ok);
		dest.writeString(qqvid);
		dest.writeInt(share_num);
		dest.writeStringArray(url_info);
		dest.writeParcelable(adIdol, flags);
		dest.writeParcelable(all_video_url, flags);
		dest.writeParcelable(size, flags);
	}


}
