/*
 * Holds one live-room record that is built from a server's JSON reply and passed between Android
 * components as a Parcel. The @JsonCreator constructor copies each JSON value into its field. Both
 * it and the no-argument constructor make sure ulist, stars and star_chatrooms each hold at least
 * one element. writeToParcel and the Parcel constructor write and read every field in one fixed
 * order, so the two must always change together. The item* fields are not fed from JSON: they
 * start at class constants and travel only through setters and the Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;
import java.util.List;

/**
 * 明星直播间的对象类
 */
public class IdolLive extends ResponseBase implements Parcelable {

	/****************************************************************************************
	 * 常量
	 ****************************************************************************************/
	public static final int IDOL_LIVE_TYPE_FREE = 0;
	/**
	 * IDOL_LIVE_TYPE_ON and IDOL_LIVE_EXPIRE share the value 1, and several constants below also
	 * reuse 0 and 1. A field holding 1 can't be identified by its value alone, so compare it only
	 * against the constant meant for that field.
	 */
	public static final int IDOL_LIVE_TYPE_ON = 1;
	public static final int IDOL_LIVE_EXPIRE = 1;

	/**
	 * Values for live_type. That field starts at IDOL_LIVE_TYPE_IDOL_APP (1) until the JSON
	 * constructor, a setter or the Parcel replaces it.
	 */
	public static final int IDOL_LIVE_TYPE_IDOL_APP = 1;
	public static final int IDOL_LIVE_TYPE_IDOL_USER = 2;

	/**
	 * Values for orientation. The field starts as IDOL_LIVE_PORTRAIT, but the JSON constructor
	 * overwrites it with whatever arrived under "orientation".
	 */
	public static final String IDOL_LIVE_LANDSCAPE = "landscape";
	public static final String IDOL_LIVE_PORTRAIT = "portrait";
	public static final int TYPE_MAIN_LIVE_HOMEPAGE_COUNT = 2;
	public static final int TYPE_MAIN_TRAILER_LIVE_COUNT = 1;
	// 预告
	public static final int IDOL_LIVE_TYPE_TRAILER = 2;
	// 回放
	public static final int IDOL_LIVE_TYPE_PLAYBACK = 3;
	// 直播结束
	public static final int IDOL_LIVE_TYPE_END = 4;
	// 连接中
	public static final int IDOL_LIVE_TYPE_CONNECTING = 5;

	public static final int IDOL_LIVE_TYPE_PAY = 1;

	public static final int IDOL_LIVE_MAIN_TYPE = 0;
	public static final int IDOL_LIVE_MAIN_TYPE_ON = 1;
	public static final int IDOL_LIVE_MAIN_TYPE_BOTTOM_MORE = 1;

	public static final int IDOL_LIVE_MAIN_TRAILER_TYPE = 0;

	/**
	 * The four pay values run 0 to 3 with no gaps, which is the count IDOL_LIVE_PAY_COUNT holds
	 * below.
	 */
	public static final int IDOL_LIVE_PAY_MAIN_TYPE = 0;
	public static final int IDOL_LIVE_PAY_MAIN_TYPE_TITLE = 1;
	public static final int IDOL_LIVE_PAY_MAIN_TYPE_PAY_CHANNEL = 2;
	public static final int IDOL_LIVE_PAY_MAIN_TYPE_PAY_EXPLAIN = 3;

	/**
	 * IDOL_LIVE_MAIN_TYPE_TRAILER reuses 0, the value of IDOL_LIVE_MAIN_TYPE.
	 * IDOL_LIVE_MAIN_TYPE_BOTTOM_MORE above reuses 1, the value of IDOL_LIVE_MAIN_TYPE_ON.
	 */
	public static final int IDOL_LIVE_MAIN_TYPE_TRAILER_TITLE = 3;
	public static final int IDOL_LIVE_MAIN_TYPE_PLAYBACK = 2;
	public static final int IDOL_LIVE_MAIN_TYPE_TRAILER = 0;

	public static final int IDOL_LIVE_MAIN_TYPE_PLAYBACK_TITLE = 4;
	public static final int IDOL_LIVE_MAIN_TYPE_ON_TITLE = 5;

	/**
	 * TYPE_LIVE_COUNT is 6, the number of distinct values among the IDOL_LIVE_MAIN_TYPE constants:
	 * MAIN_TYPE 0, ON 1, PLAYBACK 2, TRAILER_TITLE 3, PLAYBACK_TITLE 4, ON_TITLE 5.
	 * IDOL_LIVE_PAY_COUNT is 4, matching the pay values 0 to 3.
	 */
	public static final int TYPE_LIVE_COUNT = 6;
	public static final int TYPE_MAIN_LIVE_COUNT = 1;
	public static final int IDOL_LIVE_PAY_COUNT = 4;
	/****************************************************************************************
	 * 常量结束
	 ****************************************************************************************/
	public static final int IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF = 0;
	public static final int IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON = 1;

	/**
	 * No JSON constructor parameter feeds the four item* fields. A parsed object therefore keeps
	 * these starting values (0, 1, 0, 0) until a setter changes them, and they are still the first
	 * four ints written to and read from the Parcel.
	 */
	private int itemLivePayType = IDOL_LIVE_TYPE_FREE;
	private int itemLiveType = IDOL_LIVE_TYPE_ON;
	private int itemMainType = IDOL_LIVE_MAIN_TYPE;
	private int itemMainTrailerType = IDOL_LIVE_MAIN_TRAILER_TYPE;
	/**
	 * 字符串类型： _id
	 */
	private String _id;
	/**
	 * 字符串类型： title
	 * 直播标题
	 */
	private String title;
	/**
	 * 整型类型： is_pay
	 * 是否付费
	 */
	private int is_pay;

	/**
	 * 整型类型： live_status
	 */
	private int live_status = IDOL_LIVE_TYPE_ON;

	/**
	 * 字符串类型： start_time
	 * 开始时间
	 */
	private String start_time;
	/**
	 * 字符串类型： start_date
	 * 开始日期
	 */
	private String start_date;
	/**
	 * 字符串类型： end_time
	 * 结束时间
	 */
	private String end_time;

	/**
	 * 字符串类型： price
	 * 付费价格
	 */
	private String price;
	/**
	 * 整型类型： like_num
	 * 点赞人数
	 */
	private int like_num;
	/**
	 * 整型类型： view_num
	 * 浏览人数
	 */
	private int view_num;
	/**
	 * 字符串类型： comment_num
	 * 评论数
	 */
	private String comment_num;

	/**
	 * 整型类型： online_num
	 * 在线人数
	 */
	private int online_num;
	/**
	 * 字符串类型： img
	 * 直播封面
	 */
	private String img;

	private String html_text;

	/**
	 * 字符串类型： video_length
	 * 录播时长
	 */
	private String video_length;
	/**
	 * 字符串类型： share_url
	 * 分享链接
	 */
	private String share_url;

	/**
	 * A single stream address read from "live_stream". live_stream_arr below is filled separately
	 * from its own key, and both are kept and sent through the Parcel.
	 */
	private String live_stream;// 直播流
	/**
	 * videoid, start_time_str, author, orientation and live_type are public as well as having
	 * getters and setters, so other code can change them directly without a setter.
	 */
	public String videoid;
	private String vod_url;// 直播回放流
	private int chatroom_total;
	private String introduction_url;
	public String start_time_str;
	private String page_url;
	private int circle_time;
	private int fc_pay;
	private StarInfoListItem star;
	public UserInfo author;

	/**
	 * Filled from the "live_stream_arr" key. In the Parcel it is written as a typed list and
	 * rebuilt with LiveStream.CREATOR, so a null list comes back null.
	 */
	private List<LiveStream> live_stream_arr;

	/**
	 * Returns the field itself; no copy is made.
	 */
	public UserInfo getAuthor() {
		return author;
	}

	public void setAuthor(UserInfo author) {
		this.author = author;
	}

	/**
	 * Filled from the JSON key "xc", not "video_plan". Renaming the key or the parameter breaks
	 * the mapping.
	 */
	private StarPlanMonthListItem video_plan;

	public StarPlanMonthListItem getVideo_plan() {
		return video_plan;
	}

	public void setVideo_plan(StarPlanMonthListItem video_plan) {
		this.video_plan = video_plan;
	}

	private int close_image;
	private int close_voice;
	private String star_tag;

	public int getClose_image() {
		return close_image;
	}

	public void setClose_image(int close_image) {
		this.close_image = close_image;
	}

	public int getClose_voice() {
		return close_voice;
	}

	public void setClose_voice(int close_voice) {
		this.close_voice = close_voice;
	}

	private String push_host;
	private String push_hub;
	private String push_title;
	private int expire;

	private String audio_translate_rtmp;

	/**
	 * Each public constructor leaves this with at least one element. setUlist can still put null
	 * or an empty array here, and the Parcel constructor restores whatever was written without
	 * filling in a placeholder.
	 */
	private UserInfo[] ulist;

	/**
	 * Returns the array itself, so changing its elements changes this object.
	 */
	public UserInfo[] getUlist() {
		return ulist;
	}

	public void setUlist(UserInfo[] ulist) {
		this.ulist = ulist;
	}

	public String getPush_host() {
		return push_host;
	}

	public void setPush_host(String push_host) {
		this.push_host = push_host;
	}

	public String getPush_hub() {
		return push_hub;
	}

	public void setPush_hub(String push_hub) {
		this.push_hub = push_hub;
	}

	public String getPush_title() {
		return push_title;
	}

	public void setPush_title(String push_title) {
		this.push_title = push_title;
	}

	public int getExpire() {
		return expire;
	}

	public void setExpire(int expire) {
		this.expire = expire;
	}

	public String getPush_key() {
		return push_key;
	}

	public void setPush_key(String push_key) {
		this.push_key = push_key;
	}

	private String push_key;
	private int send_weibo;
	private String sys_time;
	private int hd;
	/**
	 * Like ulist, stars and star_chatrooms each hold at least one element after either public
	 * constructor, and setters or the Parcel constructor can change that.
	 */
	private StarInfoListItem[] stars;
	private StarInfoListItem[] star_chatrooms;

	private int live_chinese_delay_time;
	private int live_chinese_status;

	private int station_list;
	private int chatroom_fobit;
	
	private int no_hd_ad;

	public int getChatroom_fobit()
	{
		return chatroom_fobit;
	}
	public void setChatroom_fobit(int chatroom_fobit)
	{
		this.chatroom_fobit = chatroom_fobit;
	}
	public int getNo_hd_ad()
	{
		return no_hd_ad;
	}
	public void setNo_hd_ad(int no_hd_ad)
	{
		this.no_hd_ad = no_hd_ad;
	}
	public int getStation_list()
	{
		return station_list;
	}
	public void setStation_list(int station_list)
	{
		this.station_list = station_list;
	}
	public int getLive_chinese_delay_time()
	{
		return live_chinese_delay_time;
	}
	public void setLive_chinese_delay_time(int live_chinese_delay_time)
	{
		this.live_chinese_delay_time = live_chinese_delay_time;
	}
	public int getLive_chinese_status()
	{
		return live_chinese_status;
	}
	public void setLive_chinese_status(int live_chinese_status)
	{
		this.live_chinese_status = live_chinese_status;
	}
	public StarInfoListItem[] getStar_chatrooms()
	{
		return star_chatrooms;
	}
	public void setStar_chatrooms(StarInfoListItem[] star_chatrooms)
	{
		this.star_chatrooms = star_chatrooms;
	}
	public StarInfoListItem[] getStars()
	{
		return stars;
	}
	public void setStars(StarInfoListItem[] stars)
	{
		this.stars = stars;
	}

	private Poll polls;

	public Poll getPolls()
	{
		return polls;
	}
	public void setPolls(Poll polls)
	{
		this.polls = polls;
	}

	public int getHd()
	{
		return hd;
	}

	public void setHd(int hd)
	{
		this.hd = hd;
	}

	public String getAudio_translate_rtmp()
	{
		return audio_translate_rtmp;
	}
	public void setAudio_translate_rtmp(String audio_translate_rtmp)
	{
		this.audio_translate_rtmp = audio_translate_rtmp;
	}
	public String getSys_time() {
		return sys_time;
	}

	public void setSys_time(String sys_time) {
		this.sys_time = sys_time;
	}

	public int getSend_weibo() {
		return send_weibo;
	}

	public void setSend_weibo(int send_weibo) {
		this.send_weibo = send_weibo;
	}


	public String getStar_tag() {
		return star_tag;
	}

	public void setStar_tag(String star_tag) {
		this.star_tag = star_tag;
	}

	public StarInfoListItem getStar() {
		return star;
	}

	public void setStar(StarInfoListItem star) {
		this.star = star;
	}

	public int getFc_pay() {
		return fc_pay;
	}

	public void setFc_pay(int fc_pay) {
		this.fc_pay = fc_pay;
	}

	public int getCircle_time() {
		return circle_time;
	}

	public void setCircle_time(int circle_time) {
		this.circle_time = circle_time;
	}

	public String getIntroduction_url() {
		return introduction_url;
	}

	public void setIntroduction_url(String introduction_url) {
		this.introduction_url = introduction_url;
	}

	public int getChatroom_total() {
		return chatroom_total;
	}

	public String getVideoid() {
		return videoid;
	}

	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}

	public void setChatroom_total(int chatroom_total) {
		this.chatroom_total = chatroom_total;
	}

	public String getVod_url() {
		return vod_url;
	}

	public void setVod_url(String vod_url) {
		this.vod_url = vod_url;
	}

	public String getLive_stream() {
		return live_stream;
	}

	public void setLive_stream(String live_stream) {
		this.live_stream = live_stream;
	}

	/**
	 * Returns the list object itself, so adding or removing entries changes this record.
	 */
	public List<LiveStream> getLive_stream_arr() {
		return live_stream_arr;
	}

	public void setLive_stream_arr(List<LiveStream> live_stream_arr) {
		this.live_stream_arr = live_stream_arr;
	}

	public int getItemLivePayType() {
		return itemLivePayType;
	}

	public void setItemLivePayType(int itemLivePayType) {
		this.itemLivePayType = itemLivePayType;
	}

	public int getItemLiveType() {
		return itemLiveType;
	}

	public void setItemLiveType(int itemLiveType) {
		this.itemLiveType = itemLiveType;
	}

	public int getItemMainType() {
		return itemMainType;
	}

	public void setItemMainType(int itemMainType) {
		this.itemMainType = itemMainType;
	}

	public int getItemMainTrailerType() {
		return itemMainTrailerType;
	}

	public void setItemMainTrailerType(int itemMainTrailerType) {
		this.itemMainTrailerType = itemMainTrailerType;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	@JsonCreator
	public IdolLive(@JsonProperty("_id") String _id,
			@JsonProperty("title") String title,
			@JsonProperty("is_pay") int is_pay,
			@JsonProperty("live_status") int live_status,
			@JsonProperty("start_time") String start_time,
			@JsonProperty("start_date") String start_date,
			@JsonProperty("end_time") String end_time,
			@JsonProperty("price") String price,
			@JsonProperty("like_num") int like_num,
			@JsonProperty("view_num") int view_num,
			@JsonProperty("comment_num") String comment_num,
			@JsonProperty("online_num") int online_num,
			@JsonProperty("img") String img,
			@JsonProperty("html_text") String html_text,
			@JsonProperty("video_length") String video_length,
			@JsonProperty("share_url") String share_url,
			@JsonProperty("live_stream") String live_stream,
			@JsonProperty("live_stream_arr") List<LiveStream> live_stream_arr,
			@JsonProperty("vod_url") String vod_url,
			@JsonProperty("chatroom_total") int chatroom_total,
			@JsonProperty("introduction_url") String introduction_url,
			@JsonProperty("circle_time") int circle_time,
			@JsonProperty("fc_pay") int fc_pay,
			@JsonProperty("star") StarInfoListItem star,
			@JsonProperty("xc") StarPlanMonthListItem video_plan,
			@JsonProperty("star_tag") String star_tag,
			@JsonProperty("author") UserInfo author,
			@JsonProperty("orientation") String orientation,
			@JsonProperty("live_type") int live_type,
			@JsonProperty("videoid") String videoid,
			@JsonProperty("start_time_str") String start_time_str,
			@JsonProperty("page_url") String page_url,
			@JsonProperty("expire") int expire,
			@JsonProperty("close_image") int close_image,
			@JsonProperty("close_voice") int close_voice,
			@JsonProperty("ulist") UserInfo[] ulist,
			@JsonProperty("push_host") String push_host,
			@JsonProperty("push_hub") String push_hub,
			@JsonProperty("push_title") String push_title,
			@JsonProperty("push_key") String push_key,
			@JsonProperty("send_weibo") int send_weibo,
			@JsonProperty("sys_time") String sys_time,
			@JsonProperty("hd") int hd,
			@JsonProperty("audio_translate_rtmp") String audio_translate_rtmp,
			@JsonProperty("stars") StarInfoListItem[] stars,
			@JsonProperty("star_chatrooms") StarInfoListItem[] star_chatrooms,
			@JsonProperty("polls") Poll polls,
			@JsonProperty("live_chinese_delay_time") int live_chinese_delay_time,
			@JsonProperty("live_chinese_status") int live_chinese_status,
			@JsonProperty("station_list") int station_list,
			@JsonProperty("chatroom_fobit") int chatroom_fobit,
			@JsonProperty("no_hd_ad") int no_hd_ad) {
		// super() runs first, then the field initializers (item*, live_status, orientation,
		// live_type). The assignments below therefore override those defaults for every field that
		// has a parameter.
		super();
		this._id = _id;
		this.title = title;
		this.is_pay = is_pay;
		this.live_status = live_status;
		this.start_time = start_time;
		this.start_date = start_date;
		this.end_time = end_time;
		this.price = price;
		this.like_num = like_num;
		this.view_num = view_num;
		this.comment_num = comment_num;
		this.online_num = online_num;
		this.img = img;
		this.html_text = html_text;
		this.video_length = video_length;
		this.share_url = share_url;
		this.live_stream = live_stream;
		this.live_stream_arr = live_stream_arr;
		this.vod_url = vod_url;
		this.chatroom_total = chatroom_total;
		this.introduction_url = introduction_url;
		this.circle_time = circle_time;
		this.fc_pay = fc_pay;
		this.star = star;
		this.video_plan = video_plan;
		this.star_tag = star_tag;
		this.author = author;
		this.orientation = orientation;
		this.live_type = live_type;
		this.videoid = videoid;
		this.start_time_str = start_time_str;
		this.page_url = page_url;
		this.expire = expire;
		this.close_image = close_image;
		this.close_voice = close_voice;
		this.ulist = ulist;
		// If the server sent no ulist or an empty one, a one-element array with a fresh UserInfo
		// replaces it, so getUlist()[0] can be read without a length check. For example, null or
		// length 0 becomes [new UserInfo()], while an array of three users is kept as it came.
		if (this.ulist == null
				|| (this.ulist != null && this.ulist.length == 0)) {
			this.ulist = new UserInfo[1];

			UserInfo userInfo = new UserInfo();
			this.ulist[0] = userInfo;
		}
		this.push_host = push_host;
		this.push_hub = push_hub;
		this.push_title = push_title;
		this.push_key = push_key;
		this.send_weibo = send_weibo;
		this.sys_time = sys_time;
		this.hd = hd;
		this.audio_translate_rtmp = audio_translate_rtmp;
		this.stars = stars;
		this.star_chatrooms = star_chatrooms;
		// The same one-element rule as for ulist. It runs after stars and star_chatrooms are
		// assigned just above, so it checks the parsed arrays rather than nulls.
		if (this.stars == null
				|| (this.stars != null && this.stars.length == 0)) {
			this.stars = new StarInfoListItem[1];

			StarInfoListItem star1 = new StarInfoListItem();
			this.stars[0] = star1;
		}
		// Checked on its own, so an empty star_chatrooms gets a placeholder even when stars
		// arrived full.
		if (this.star_chatrooms == null
				|| (this.star_chatrooms != null && this.star_chatrooms.length == 0)) {
			this.star_chatrooms = new StarInfoListItem[1];

			StarInfoListItem star1 = new StarInfoListItem();
			this.star_chatrooms[0] = star1;
		}
		this.polls = polls;
		this.live_chinese_delay_time = live_chinese_delay_time;
		this.live_chinese_status = live_chinese_status;
		this.station_list = station_list;
		this.chatroom_fobit = chatroom_fobit;
		this.no_hd_ad = no_hd_ad;
	}

	/**
	 * Used when an object is built in code rather than from JSON. ulist, stars and star_chatrooms
	 * have no initializers, so here they are still null and each becomes a one-element array
	 * holding a fresh default item.
	 */
	public IdolLive() {
		super();

		// 保证列表至少含有一个元素
		if (this.ulist == null
				|| (this.ulist != null && this.ulist.length == 0)) {
			this.ulist = new UserInfo[1];

			UserInfo userInfo = new UserInfo();
			this.ulist[0] = userInfo;
		}
		// Same placeholder for stars, so getStars()[0] exists on a newly built object.
		if (this.stars == null
				|| (this.stars != null && this.stars.length == 0)) {
			this.stars = new StarInfoListItem[1];

			StarInfoListItem star1 = new StarInfoListItem();
			this.stars[0] = star1;
		}
		// Same placeholder for star_chatrooms.
		if (this.star_chatrooms == null
				|| (this.star_chatrooms != null && this.star_chatrooms.length == 0)) {
			this.star_chatrooms = new StarInfoListItem[1];

			StarInfoListItem star1 = new StarInfoListItem();
			this.star_chatrooms[0] = star1;
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIs_pay() {
		return is_pay;
	}

	public void setIs_pay(int is_pay) {
		this.is_pay = is_pay;
	}

	public int getLive_status() {
		return live_status;
	}

	public void setLive_status(int live_status) {
		this.live_status = live_status;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getLike_num() {
		return like_num;
	}

	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}

	public int getView_num() {
		return view_num;
	}

	public void setView_num(int view_num) {
		this.view_num = view_num;
	}

	public String getComment_num() {
		return comment_num;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}

	public int getOnline_num() {
		return online_num;
	}

	public void setOnline_num(int online_num) {
		this.online_num = online_num;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getHtml_text() {
		return html_text;
	}

	public void setHtml_text(String html_text) {
		this.html_text = html_text;
	}

	public String getVideo_length() {
		return video_length;
	}

	public void setVideo_length(String video_length) {
		this.video_length = video_length;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	/**
	 * This is declared below the constructors, but Java runs all field initializers before any
	 * constructor body. The JSON constructor's assignment therefore still wins over
	 * IDOL_LIVE_PORTRAIT.
	 */
	public String orientation = IDOL_LIVE_PORTRAIT;

	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	/**
	 * The same ordering applies here: the default of 1 holds only for objects that don't go
	 * through the JSON or Parcel constructor.
	 */
	public int live_type = IDOL_LIVE_TYPE_IDOL_APP;

	public int getLive_type() {
		return live_type;
	}

	public void setLive_type(int live_type) {
		this.live_type = live_type;
	}

	public String getStart_time_str() {
		return start_time_str;
	}

	public void setStart_time_str(String start_time_str) {
		this.start_time_str = start_time_str;
	}
	public String getPage_url() {
		return page_url;
	}
	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}
	/**
	 * The arrays go through Arrays.toString so their elements are printed. Joining an array to a
	 * string directly would print only its type and identity hash.
	 */
	@Override
	public String toString() {
		return "IdolLive{" +
				"itemLiveType=" + itemLiveType +
				", itemLivePayType=" + itemLivePayType +
				", itemMainType=" + itemMainType +
				", itemMainTrailerType=" + itemMainTrailerType +
				", _id='" + _id + '\'' +
				", title='" + title + '\'' +
				", is_pay=" + is_pay +
				", live_status=" + live_status +
				", start_time='" + start_time + '\'' +
				", start_date='" + start_date + '\'' +
				", end_time='" + end_time + '\'' +
				", price='" + price + '\'' +
				", like_num=" + like_num +
				", view_num=" + view_num +
				", comment_num='" + comment_num + '\'' +
				", online_num=" + online_num +
				", img='" + img + '\'' +
				", html_text='" + html_text + '\'' +
				", video_length='" + video_length + '\'' +
				", share_url='" + share_url + '\'' +
				", live_stream='" + live_stream + '\'' +
				", live_stream_arr=" + live_stream_arr +
				", vod_url='" + vod_url + '\'' +
				", chatroom_total=" + chatroom_total +
				", introduction_url='" + introduction_url + '\'' +
				", circle_time=" + circle_time +
				", fc_pay=" + fc_pay +
				", star=" + star +
				", video_plan=" + video_plan +
				", star_tag='" + star_tag + '\'' +
				", author=" + author +
				", orientation='" + orientation + '\'' +
				", live_type=" + live_type +
				", videoid='" + videoid + '\'' +
				", start_time_str='" + start_time_str + '\'' +
				", page_url='" + page_url + '\'' +
				", expire=" + expire +
				", close_image=" + close_image +
				", close_voice=" + close_voice +
				", ulist=" + Arrays.toString(ulist) +
				", push_host='" + push_host + '\'' +
				", push_hub='" + push_hub + '\'' +
				", push_title='" + push_title + '\'' +
				", push_key='" + push_key + '\'' +
				", send_weibo=" + send_weibo +
				", sys_time='" + sys_time + '\'' +
				", hd=" + hd +
				", audio_translate_rtmp='" + audio_translate_rtmp + '\'' +
				", stars=" + Arrays.toString(stars) +
				", star_chatrooms=" + Arrays.toString(star_chatrooms) +
				", polls=" + polls +
				", live_chinese_delay_time=" + live_chinese_delay_time +
				", live_chinese_status=" + live_chinese_status +
				", station_list=" + station_list +
				", chatroom_fobit=" + chatroom_fobit +
				", no_hd_ad=" + no_hd_ad +
				'}';
	}

	private static boolean writeTypedArray = false;
	
	/*************************************************************************************************
	 * Parcelable
	 *************************************************************************************************/
	public static final Creator<IdolLive> CREATOR = new Creator<IdolLive>() {
		@Override
		public IdolLive createFromParcel(Parcel in) {
			// Android calls this to rebuild an object from a Parcel. It hands off to the protected
			// Parcel constructor, which reads in the order writeToParcel wrote.
			return new IdolLive(in);
		}

		@Override
		public IdolLive[] newArray(int size) {
			// Returns an array of the requested size filled with nulls, which Parcel needs when it
			// unpacks arrays of IdolLive.
			return new IdolLive[size];
		}
	};

	/**
	 * Reads every field back in exactly the order writeToParcel wrote it: the four item* ints,
	 * then strings, ints, nested Parcelables and typed arrays. One read out of place shifts every
	 * later value into the wrong field. Unlike the public constructors, it adds no placeholders,
	 * so the three arrays come back as written.
	 */
	protected IdolLive(Parcel in) {

		// The item* order here is itemLiveType, itemLivePayType, itemMainType,
		// itemMainTrailerType. That is not their declaration order, but it matches writeToParcel,
		// which is what matters.
		itemLiveType = in.readInt();

		itemLivePayType = in.readInt();

		itemMainType = in.readInt();

		itemMainTrailerType = in.readInt();

		_id = in.readString();
		title = in.readString();
		is_pay = in.readInt();
		live_status = in.readInt();
		start_time = in.readString();
		start_date = in.readString();
		end_time = in.readString();
		price = in.readString();
		like_num = in.readInt();
		view_num = in.readInt();
		comment_num = in.readString();
		online_num = in.readInt();
		img = in.readString();
		html_text = in.readString();
		video_length = in.readString();
		share_url = in.readString();

		live_stream = in.readString();
		// Paired with writeTypedList below. Elements are rebuilt through LiveStream.CREATOR, and a
		// null that was written is read back as null.
		live_stream_arr = in.createTypedArrayList(LiveStream.CREATOR);
		vod_url = in.readString();
		chatroom_total = in.readInt();
		introduction_url = in.readString();
		circle_time = in.readInt();
		fc_pay = in.readInt();

		// readParcelable needs a class loader that can find the nested type, so each call passes
		// the loader of the class it expects. It returns null when null was written.
		star = in.readParcelable(StarInfoListItem.class.getClassLoader());
		video_plan = in.readParcelable(StarPlanMonthListItem.class.getClassLoader());

		star_tag = in.readString();
		author = in.readParcelable(UserInfo.class.getClassLoader());

		orientation = in.readString();
		live_type = in.readInt();
		videoid = in.readString();
		start_time_str = in.readString();
		page_url = in.readString();
		expire = in.readInt();
		close_image = in.readInt();
		close_voice = in.readInt();

		// Paired with writeTypedArray. UserInfo.CREATOR rebuilds each element, and a null array
		// that was written comes back null.
		ulist = in.createTypedArray(UserInfo.CREATOR);

		push_host = in.readString();
		push_hub = in.readString();
		push_title = in.readString();
		push_key = in.readString();
		send_weibo = in.readInt();
		sys_time = in.readString();
		hd = in.readInt();
		audio_translate_rtmp = in.readString();

		// The two StarInfoListItem arrays are read in the same order they are written, stars
		// first.
		stars = in.createTypedArray(StarInfoListItem.CREATOR);
		star_chatrooms = in.createTypedArray(StarInfoListItem.CREATOR);
		polls = in.readParcelable(Poll.class.getClassLoader());
		live_chinese_delay_time = in.readInt();
		live_chinese_status = in.readInt();
		station_list = in.readInt();
		chatroom_fobit = in.readInt();
		no_hd_ad = in.readInt();
	}
	@Override
	public int describeContents() {
		// 0 means the written contents include no file descriptors.
		return 0;
	}
	/**
	 * Writes fields in the one order the Parcel constructor reads them. A new field must be
	 * written and read at the same position, or every later value lands in the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(itemLiveType);

		dest.writeInt(itemLivePayType);

		dest.writeInt(itemMainType);

		dest.writeInt(itemMainTrailerType);

		dest.writeString(_id);
		dest.writeString(title);
		dest.writeInt(is_pay);
		dest.writeInt(live_status);
		dest.writeString(start_time);
		dest.writeString(start_date);
		dest.writeString(end_time);
		dest.writeString(price);
		dest.writeInt(like_num);
		dest.writeInt(view_num);
		dest.writeString(comment_num);
		dest.writeInt(online_num);
		dest.writeString(img);
		dest.writeString(html_text);
		dest.writeString(video_length);
		dest.writeString(share_url);

		dest.writeString(live_stream);
		// writeTypedList writes the elements without their class names, which is why the reader
		// supplies LiveStream.CREATOR explicitly.
		dest.writeTypedList(live_stream_arr);

		dest.writeString(vod_url);
		dest.writeInt(chatroom_total);
		dest.writeString(introduction_url);
		dest.writeInt(circle_time);
		dest.writeInt(fc_pay);

		// writeParcelable writes the class name ahead of the object, which lets readParcelable
		// rebuild star, video_plan, author and polls with only a class loader.
		dest.writeParcelable(star, flags);
		dest.writeParcelable(video_plan, flags);

		dest.writeString(star_tag);
		dest.writeParcelable(author, flags);

		dest.writeString(orientation);
		dest.writeInt(live_type);
		dest.writeString(videoid);
		dest.writeString(start_time_str);
		dest.writeString(page_url);
		dest.writeInt(expire);
		dest.writeInt(close_image);
		dest.writeInt(close_voice);
		// The flags are passed on to each UserInfo's own writeToParcel.
		dest.writeTypedArray(ulist, flags);

		dest.writeString(push_host);
		dest.writeString(push_hub);
		dest.writeString(push_title);
		dest.writeString(push_key);
		dest.writeInt(send_weibo);
		dest.writeString(sys_time);
		dest.writeInt(hd);
		dest.writeString(audio_translate_rtmp);

		dest.writeTypedArray(stars,flags);
		dest.writeTypedArray(star_chatrooms, flags);
		dest.writeParcelable(polls, flags);
		dest.writeInt(live_chinese_delay_time);
		dest.writeInt(live_chinese_status);
		dest.writeInt(station_list);
		dest.writeInt(chatroom_fobit);
		// This is the last value written. A field added after it must also be read after no_hd_ad
		// at the end of the Parcel constructor.
		dest.writeInt(no_hd_ad);
	}
}
