/*
 * Holds one row of a social activity feed. An instance is built from JSON through the annotated
 * constructor, or field by field through the setters, or rebuilt from an Android Parcel. It
 * carries a string `type` tag and one nullable payload field per kind of activity, covering Weibo,
 * Instagram, Twitter, idol, common and ad entries, plus shared counters, share and translation
 * fields. The int `itemType` is read by the list adapter through MultiItemEntity, and the JSON
 * constructor never sets it, so callers assign it with setItemType. writeToParcel and the Parcel
 * constructor must move the fields in exactly the same order, because that order is the whole wire
 * format.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.bean.idol.IdolFeed;
import com.ixrivex.android.apis.bean.idol.IdolFeedCommon;
import com.ixrivex.android.apis.bean.instagram.Instagram;
import com.ixrivex.android.apis.bean.instagram.InstagramFollow;
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.twitter.TwitterFollow;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.apis.bean.weibo.WeiboFollow;
import com.ixrivex.android.apis.bean.weibo.WeiboHuati;
import com.ixrivex.android.apis.bean.weibo.WeiboSearch;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;
import java.util.List;

public class MainFoundsocialDetailItem implements Parcelable, MultiItemEntity {
	/**
	 * Adapter view-type codes 24 to 43 continue straight after the social feed codes 0 to 23
	 * declared below, so the two groups never share a number.
	 */
	public static final int FEED_TYPE_EMPTY = 24;//空占位
	public static final int FEED_TYPE_AD = 25;//广告类型
	public static final int FEED_TYPE_AD_MULTI = 26;//多张图片的广告类型
	public static final int IDOL_FEED_TYPE_COVER_FEED_IDOL_ENTER = 27;
	public static final int IDOL_FEED_TYPE_TEXT = 28;
	public static final int IDOL_FEED_TYPE_PHOTO = 29;
	public static final int IDOL_FEED_TYPE_PHOTO_MULTI_2 = 30;
	public static final int IDOL_FEED_TYPE_PHOTO_MULTI_3 = 31;
	public static final int IDOL_FEED_TYPE_PHOTO_MULTI_4 = 32;
	public static final int IDOL_FEED_TYPE_PHOTO_MULTI_5 = 33;
	public static final int IDOL_FEED_TYPE_PHOTO_MULTI_6 = 34;
	public static final int IDOL_FEED_TYPE_PHOTO_MULTI_7 = 35;
	public static final int IDOL_FEED_TYPE_PHOTO_MULTI_8 = 36;
	public static final int IDOL_FEED_TYPE_PHOTO_MULTI_9 = 37;
	public static final int FEED_TYPE_CONTENT_COMMENT_LATEST_TITLE = 38;
	public static final int FEED_TYPE_CONTENT_COMMENT_HOT_TITLE = 39;
	public static final int FEED_TYPE_CONTENT_COMMENT = 40;
	public static final int FEED_TYPE_CONTENT_COMMENT_LOADING = 41;
	public static final int FEED_TYPE_CONTENT_COMMENT_EMPTY = 42;
	public static final int FEED_TYPE_COMMON = 43;
	/**
	 * Equals 44, one more than FEED_TYPE_COMMON (43), so it counts codes 0 through 43; it does not
	 * cover the separate codes 100 to 106 declared further down.
	 */
	public static final int TYPE_COUNT = 44;

	/**
	 * These counters and the share link are public fields and also have getters and setters, so
	 * direct field writes and setter calls change the same storage.
	 */
	public String share_url;
	public int share_num;
	public int view_num;//浏览次数
	public int comment_num;//评论数量
	public int attitude;// 点赞数
	/**
	 * Holds NO_ATITUDED (0) or HAS_ATITUDED (1) from the constants below; nothing in this class
	 * checks the value, so any int from JSON or a setter is kept as given.
	 */
	public int isattituded;// 是否已点赞，0 未点赞、1 已点赞

	//社交动态item类型映射关系
	public static final int FEED_TYPE_WEIBO_NEW = 0;//微博-更新状态
	/**
	 * Together with FEED_TYPE_WEIBO_NEW = 0 above, these codes run from 0 to 23 without gaps, and
	 * the adapter view-type codes at the top start at 24 to avoid overlapping them.
	 */
	public static final int FEED_TYPE_WEIBO_LIKE = 1;//微博-赞微博
	public static final int FEED_TYPE_WEIBO_REPOST = 2;//微博-转发微博
	public static final int FEED_TYPE_WEIBO_HUATI = 3;//微博-话题更新
	public static final int FEED_TYPE_WEIBO_HOT = 4;//微博-最热
	public static final int FEED_TYPE_WEIBO_HOT_SEARCH = 5;//微博-热搜
	public static final int FEED_TYPE_WEIBO_ADD_FOLLOW = 6;//微博-关注
	public static final int FEED_TYPE_WEIBO_BE_ROLLCALL = 7;//微博-被点名
	public static final int FEED_TYPE_WEIBO_COMMENT = 8;//微博-评论
	public static final int FEED_TYPE_WEIBO_BE_LIKE = 9;//微博-被赞
	public static final int FEED_TYPE_WEIBO_BE_COMMENT=10;//微博-被评论
	public static final int FEED_TYPE_WEIBO_ONLINE_TOP = 11;//微博-在线热搜
	public static final int FEED_TYPE_INSTAGRAM_NEW_TEXT = 12;//ins-更新状态(文本)
	public static final int FEED_TYPE_INSTAGRAM_NEW_PHOTO = 13;//ins-更新状态(图片)
	public static final int FEED_TYPE_INSTAGRAM_NEW_VIDEO = 14;//ins- 更新状态(视频)
	public static final int FEED_TYPE_INSTAGRAM_FOLLOW = 15;//ins- 关注
	public static final int FEED_TYPE_INSTAGRAM_UNFOLLOW = 16;//ins-取消关注
	public static final int FEED_TYPE_INSTAGRAM_MIX = 17;//ins-综合
	public static final int FEED_TYPE_TWITTER_NEW_TEXT = 18;// tw-更新状态（文本）
	public static final int FEED_TYPE_TWITTER_NEW_PHOTO = 19;// tw-更新状态(图片)
	public static final int FEED_TYPE_TWITTER_NEW_VIDEO = 20;// tw-更新状态(视频)
	public static final int FEED_TYPE_TWITTER_FOLLOW = 21;// tw-关注
	public static final int FEED_TYPE_TWITTER_UNFOLLOW = 22;// tw-取消关注
	public static final int FEED_TYPE_TWITTER_MULTI = 23;// tw-综合（图文加视频）
	/**
	 * The codes 100 to 106 form a second block apart from 0 to 43; BIRTHDAY (100) is declared
	 * after 101 to 104, so a new code has to be checked against both blocks and not only against
	 * its neighbours.
	 */
	public static final int FEED_TYPE_WEIBO_GREETING = 101;//问候语
	public static final int FEED_TYPE_WEIBO_HISTORY = 102;//时间轴
	public static final int FEED_TYPE_COMMON_NEW = 103;//公共动态-新发表动态
	public static final int FEED_TYPE_COMMON_REPLY = 104;//公共动态-被评论动态
	public static final int FEED_TYPE_WEIBO_BIRTHDAY = 100;//生日
	public static final int FEED_TYPE_COMMON_FOLLOW = 105;//公共动态-关注
	public static final int FEED_TYPE_TITLE = 106;//标题

	/**
	 * Values for the string `type` tag. Most of them match a JSON payload key made from "data_"
	 * plus the tag, for example "weibo_new" goes with data_weibo_new and "greetings" goes with
	 * data_greetings. "media", "idol_ad" and "idol_ad_multi" have no such key in the constructor.
	 */
	public static final String TYPE_WEIBO_NEW = "weibo_new";//微博-更新状态
	public static final String TYPE_WEIBO_LIKE = "weibo_like";//微博-赞微博
	public static final String TYPE_WEIBO_MEDIA_SOCIAL = "media";//新闻媒体
	public static final String TYPE_WEIBO_HUATI = "weibo_huati";//微博-话题更新
	public static final String TYPE_WEIBO_TOP = "weibo_top";//微博-最热
	public static final String TYPE_WEIBO_SEARCH = "weibo_search";//微博-搜索明星
	public static final String TYPE_WEIBO_BE_LIKE = "weibo_be_like";//微博-被赞
	public static final String TYPE_WEIBO_BE_ROLLCALL = "weibo_be_rollcall";//微博-被点名
	public static final String TYPE_WEIBO_COMMENT = "weibo_comment";//微博-评论微博转发
	public static final String TYPE_WEIBO_ADD_FOLLOW = "weibo_add_follow";//微博-关注
	public static final String TYPE_INS_ADD_FOLLOW = "ins_add_follow";//ins-有新的关注
	public static final String TYPE_INS_CANCEL_FOLLOW = "ins_cancel_follow";//ins-有新的取消关注
	public static final String TYPE_INS_NEW = "ins_new";//ins-更新状态
	public static final String TYPE_TW_NEW = "tw_new";//tw-更新状态
	public static final String TYPE_TW_ADD_FOLLOW = "tw_add_follow";//tw-关注
	public static final String TYPE_TW_CANCEL_FOLLOW = "tw_cancel_follow";//tw-取消关注
	public static final String TYPE_WEIBO_HISTORY = "weibo_history";//时间轴
	public static final String TYPE_WEIBO_BE_COMMENT="weibo_be_comment";//微博-被评论
	public static final String TYPE_WEIBO_GREETING ="greetings";//问候语
	public static final String TYPE_COMMON_NEW ="common_new";//公共动态-新发表动态
	public static final String TYPE_COMMON_REPLY ="common_reply";//公共动态-被评论动态
	public static final String TYPE_COMMON = "common";//公共动态
	public static final String TYPE_COMMON_FOLLOW = "common_follow";//公共动态-明星关注
	public static final String TYPE_IDOL_MESSAGE="idol_message";//社交动态idol
	public static final String TYPE_IDOL_AD="idol_ad";//社交动态广告
	public static final String TYPE_IDOL_AD_MULTI="idol_ad_multi";//社交动态多图片广告

	/**
	 * The two allowed values of isattituded; the misspelled names are referenced elsewhere as they
	 * stand.
	 */
	public static final int HAS_ATITUDED = 1;
	public static final int NO_ATITUDED = 0;

	/**
	 * On and off values named for translation; the transla_click_switch and transla_press_switch
	 * fields are plain ints and are not checked against these here.
	 */
	public static final int TRANSLA_OFF_SWITCH=0;//关闭翻译
	public static final int TRANSLA_ON_SWITCH=1;//开启翻译

	//社交动态主页解析出来的items
	private int itemType = 0;
	private String _id;
	private String add_time;
	private String history_add_time;
	/**
	 * The string tag from JSON, usually one of the TYPE_ constants. It is separate from itemType,
	 * which is an int chosen by the caller and never derived from this tag inside this class.
	 */
	private String type;
	private StarInfoListItem star;//微博，ins，tw
	private Weibo data_weibo_new;//微博-更新状态
	private Weibo data_weibo_like;//微博-赞微博
	private WeiboHuati data_weibo_huati;//微博-话题更新
	private Weibo data_weibo_top;//微博-最热
	private WeiboSearch data_weibo_search;//微博-搜索明星
	private Weibo data_weibo_be_like;//微博-被赞
	private Weibo data_weibo_be_rollcall;//微博-被点名
	private Weibo data_weibo_be_comment;//微博-被评论
	private Weibo data_weibo_comment;//微博-评论
	private WeiboFollow data_weibo_add_follow;//微博-关注
	private WeiboGreeting data_greetings;//问候语
	private Weibo data_weibo_history;//时间轴
	private Instagram data_ins_new;//ins-更新状态(文本)(图片)(视频)
	private InstagramFollow data_ins_add_follow;//ins-有新的关注
	private InstagramFollow data_ins_cancel_follow;//ins-取消关注
	private Twitter data_tw_new;//tw-更新状态(文本)(图片)(视频)
	private TwitterFollow data_tw_add_follow;//tw-关注
	private TwitterFollow data_tw_cancel_follow;//tw-取消关注
	private IdolFeed data_idol_message;//idol message
	private IdolFeedCommon data_common;//公共动态
	/**
	 * Not a parameter of the JSON constructor; only setAdIdol and the Parcel constructor fill it,
	 * so an item parsed from JSON has it null until set.
	 */
	private AdIdol adIdol;//idol广告
	private StarInfoListItem order_star;
	private int weibo_switch;
	private String identity;
	/**
	 * May be null. writeTypedList writes a -1 length marker for null, and createTypedArrayList
	 * turns that back into null, so null survives a parcel round trip.
	 */
	private List<TimeLine> time_line;

	private int transla_click_switch;
	private int transla_press_switch;

	/**
	 * Like adIdol, this is filled only by its setter or by the Parcel constructor, never by JSON
	 * parsing.
	 */
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;//圈子话题评论
	private SocialDynamics data_common_new;//公共动态-新发表动态
	private SocialDynamics data_common_reply;//公共动态-被评论动态
	private IdolFeedCommon data_common_follow;//公共动态-明星关注

	//统一的一些字段
	private String show_time;
	private String source;
	private String action;
    //成员的翻译
	private String trans_text;
	/**
	 * Kept as an array. toString prints it with Arrays.toString, and writeTypedArray and
	 * createTypedArray carry it through a Parcel, with null preserved.
	 */
	private IdolTranslateResult[] trans_reply;

	/**
	 * Leaves every reference null and every int 0. itemType 0 is the same number as
	 * FEED_TYPE_WEIBO_NEW, so an item that is built this way and never given a type is treated as
	 * that view type.
	 */
	public MainFoundsocialDetailItem() {
	}

	/**
	 * The multi-type adapter calls this to choose a row layout. It returns whatever setItemType
	 * stored, or 0 when nothing was stored.
	 */
	@Override
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@JsonCreator
	public MainFoundsocialDetailItem(@JsonProperty("_id") final String _id, @JsonProperty("add_time") final
	String add_time,
									 @JsonProperty("history_add_time") final String history_add_time, @JsonProperty
											 ("type") final
									 String type, @JsonProperty("star") final StarInfoListItem star,
									 @JsonProperty("data_weibo_new") final Weibo data_weibo_new,
									 @JsonProperty("data_weibo_like") final Weibo data_weibo_like,
									 @JsonProperty("data_weibo_huati") final WeiboHuati data_weibo_huati,
									 @JsonProperty("data_weibo_top") final Weibo data_weibo_top,
									 @JsonProperty("data_weibo_search") final WeiboSearch data_weibo_search,
									 @JsonProperty("data_weibo_add_follow") final WeiboFollow data_weibo_add_follow,
									 @JsonProperty("data_weibo_be_rollcall") final Weibo data_weibo_be_rollcall,
									 @JsonProperty("data_weibo_comment") final Weibo data_weibo_comment,
									 @JsonProperty("data_weibo_be_like") final Weibo data_weibo_be_like,
									 @JsonProperty("data_weibo_be_comment") final Weibo data_weibo_be_comment,
									 @JsonProperty("data_ins_new") final Instagram data_ins_new,
									 @JsonProperty("data_ins_add_follow") final InstagramFollow data_ins_add_follow,
									 @JsonProperty("data_ins_cancel_follow") final InstagramFollow
											 data_ins_cancel_follow,
									 @JsonProperty("data_tw_new") final Twitter data_tw_new,
									 @JsonProperty("data_tw_add_follow") final TwitterFollow data_tw_add_follow,
									 @JsonProperty("data_tw_cancel_follow") final TwitterFollow data_tw_cancel_follow,
									 @JsonProperty("data_idol_message") final IdolFeed data_idol_message,
									 @JsonProperty("data_common") final IdolFeedCommon data_common,
									 @JsonProperty("share_url") String share_url,
									 @JsonProperty("share_num") int share_num,
									 @JsonProperty("view_num") int view_num,
									 @JsonProperty("comment_num") int comment_num,
									 @JsonProperty("attitude") int attitude,
									 @JsonProperty("isattituded") int isattituded,
									 @JsonProperty("order_star") final StarInfoListItem order_star,
									 @JsonProperty("weibo_switch") final int weibo_switch,
									 @JsonProperty("data_greetings") final WeiboGreeting data_greetings,
									 @JsonProperty("data_weibo_history") final Weibo data_weibo_history,
									 @JsonProperty("identity") final String identity,
									 @JsonProperty("time_line") final List<TimeLine> time_line,
									 @JsonProperty("transla_click_switch") final int transla_click_switch,
									 @JsonProperty("transla_press_switch") final int transla_press_switch,
									 @JsonProperty("data_common_new") final SocialDynamics data_common_new,
									 @JsonProperty("data_common_reply") final SocialDynamics data_common_reply,
									 @JsonProperty("data_common_follow") final IdolFeedCommon data_common_follow,
									 @JsonProperty("show_time") final String show_time,
									 @JsonProperty("source") final String source,
									 @JsonProperty("action") final String action,
									 @JsonProperty("trans_text") final String trans_text,
									 @JsonProperty("trans_reply") final IdolTranslateResult[] trans_reply) {
		// Each assignment stores the reference as passed, with no copying, so the time_line list
		// and the trans_reply array stay shared with whoever built them.
		this._id = _id;
		this.add_time = add_time;
		this.history_add_time = history_add_time;
		this.type = type;
		this.star = star;
		this.data_weibo_new = data_weibo_new;
		this.data_weibo_like = data_weibo_like;
		this.data_weibo_huati = data_weibo_huati;
		this.data_weibo_top = data_weibo_top;
		this.data_weibo_search = data_weibo_search;
		this.data_weibo_add_follow = data_weibo_add_follow;
		this.data_weibo_be_rollcall = data_weibo_be_rollcall;
		this.data_weibo_comment = data_weibo_comment;
		this.data_weibo_be_like = data_weibo_be_like;
		this.data_weibo_be_comment = data_weibo_be_comment;

		// Instagram payloads; one Instagram object serves the text, photo and video variants,
		// which are told apart by the int codes 12 to 14, not by separate fields.
		this.data_ins_new = data_ins_new;
		this.data_ins_add_follow = data_ins_add_follow;
		this.data_ins_cancel_follow = data_ins_cancel_follow;

		this.data_tw_new = data_tw_new;
		this.data_tw_add_follow = data_tw_add_follow;
		this.data_tw_cancel_follow = data_tw_cancel_follow;
		this.data_idol_message = data_idol_message;
		this.data_common = data_common;


		// These six values go into public fields, so callers may read them either directly or
		// through the getters below.
		this.share_url=share_url;
		this.share_num=share_num;
		this.view_num=view_num;
		this.comment_num=comment_num;
		this.attitude=attitude;
		this.isattituded=isattituded;
		this.order_star = order_star;
		this.weibo_switch = weibo_switch;
		this.data_greetings = data_greetings;
		this.data_weibo_history = data_weibo_history;


		this.identity = identity;
		// The list is kept by reference: later changes to the list passed in show up in this item
		// and in what getTime_line returns.
		this.time_line = time_line;
		this.transla_click_switch = transla_click_switch;
		this.transla_press_switch = transla_press_switch;

		//公共动态相关
		this.data_common_new = data_common_new;
		this.data_common_reply = data_common_reply;
		this.data_common_follow = data_common_follow;

		//统一字段相关
		this.show_time = show_time;
		this.source = source;
		this.action = action;

		//成员的翻译
		this.trans_text = trans_text;
		this.trans_reply = trans_reply;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getHistory_add_time() {
		return history_add_time;
	}

	public void setHistory_add_time(String history_add_time) {
		this.history_add_time = history_add_time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public StarInfoListItem getStar() {
		return star;
	}

	public void setStar(StarInfoListItem star) {
		this.star = star;
	}

	public Weibo getData_weibo_new() {
		return data_weibo_new;
	}

	public void setData_weibo_new(Weibo data_weibo_new) {
		this.data_weibo_new = data_weibo_new;
	}

	public Weibo getData_weibo_like() {
		return data_weibo_like;
	}

	public void setData_weibo_like(Weibo data_weibo_like) {
		this.data_weibo_like = data_weibo_like;
	}

	public WeiboFollow getData_weibo_add_follow() {
		return data_weibo_add_follow;
	}

	public void setData_weibo_add_follow(WeiboFollow data_weibo_add_follow) {
		this.data_weibo_add_follow = data_weibo_add_follow;
	}

	public WeiboHuati getData_weibo_huati() {
		return data_weibo_huati;
	}

	public void setData_weibo_huati(WeiboHuati data_weibo_huati) {
		this.data_weibo_huati = data_weibo_huati;
	}

	public Weibo getData_weibo_top() {
		return data_weibo_top;
	}

	public void setData_weibo_top(Weibo data_weibo_top) {
		this.data_weibo_top = data_weibo_top;
	}

	public WeiboSearch getData_weibo_search() {
		return data_weibo_search;
	}

	public void setData_weibo_search(WeiboSearch data_weibo_search) {
		this.data_weibo_search = data_weibo_search;
	}

	public WeiboGreeting getData_greetings() {
		return data_greetings;
	}

	public void setData_greetings(WeiboGreeting data_greetings) {
		this.data_greetings = data_greetings;
	}

	public Weibo getData_weibo_history() {
		return data_weibo_history;
	}

	public void setData_weibo_history(Weibo data_weibo_history) {
		this.data_weibo_history = data_weibo_history;
	}

	public Instagram getData_ins_new() {
		return data_ins_new;
	}

	public void setData_ins_new(Instagram data_ins_new) {
		this.data_ins_new = data_ins_new;
	}

	public InstagramFollow getData_ins_add_follow() {
		return data_ins_add_follow;
	}

	public void setData_ins_add_follow(InstagramFollow data_ins_add_follow) {
		this.data_ins_add_follow = data_ins_add_follow;
	}

	public InstagramFollow getData_ins_cancel_follow() {
		return data_ins_cancel_follow;
	}

	public void setData_ins_cancel_follow(InstagramFollow data_ins_cancel_follow) {
		this.data_ins_cancel_follow = data_ins_cancel_follow;
	}

	public Twitter getData_tw_new() {
		return data_tw_new;
	}

	public void setData_tw_new(Twitter data_tw_new) {
		this.data_tw_new = data_tw_new;
	}

	public TwitterFollow getData_tw_add_follow() {
		return data_tw_add_follow;
	}

	public void setData_tw_add_follow(TwitterFollow data_tw_add_follow) {
		this.data_tw_add_follow = data_tw_add_follow;
	}

	public TwitterFollow getData_tw_cancel_follow() {
		return data_tw_cancel_follow;
	}

	public void setData_tw_cancel_follow(TwitterFollow data_tw_cancel_follow) {
		this.data_tw_cancel_follow = data_tw_cancel_follow;
	}

	public IdolFeed getData_idol_message() {
		return data_idol_message;
	}

	public void setData_idol_message(IdolFeed data_idol_message) {
		this.data_idol_message = data_idol_message;
	}

	public IdolFeedCommon getData_common() {
		return data_common;
	}

	public void setData_common(IdolFeedCommon data_common) {
		this.data_common = data_common;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public int getShare_num() {
		return share_num;
	}

	public void setShare_num(int share_num) {
		this.share_num = share_num;
	}

	public int getView_num() {
		return view_num;
	}

	public void setView_num(int view_num) {
		this.view_num = view_num;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public int getAttitude() {
		return attitude;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	/**
	 * Returns the raw stored int; callers compare it with HAS_ATITUDED or NO_ATITUDED rather than
	 * treating it as a boolean.
	 */
	public int getIsattituded() {
		return isattituded;
	}

	public void setIsattituded(int isattituded) {
		this.isattituded = isattituded;
	}

	public AdIdol getAdIdol() {
		return adIdol;
	}

	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}

	public QuanziHuatiMessagecomment getQuanziHuatiMessagecomment() {
		return quanziHuatiMessagecomment;
	}

	public void setQuanziHuatiMessagecomment(QuanziHuatiMessagecomment quanziHuatiMessagecomment) {
		this.quanziHuatiMessagecomment = quanziHuatiMessagecomment;
	}

	public Weibo getData_weibo_be_rollcall() {
		return data_weibo_be_rollcall;
	}

	public void setData_weibo_be_rollcall(Weibo data_weibo_be_rollcall) {
		this.data_weibo_be_rollcall = data_weibo_be_rollcall;
	}

	public Weibo getData_weibo_comment() {
		return data_weibo_comment;
	}

	public void setData_weibo_comment(Weibo data_weibo_comment) {
		this.data_weibo_comment = data_weibo_comment;
	}

	public Weibo getData_weibo_be_like() {
		return data_weibo_be_like;
	}

	public void setData_weibo_be_like(Weibo data_weibo_be_like) {
		this.data_weibo_be_like = data_weibo_be_like;
	}

	public Weibo getData_weibo_be_comment() {
		return data_weibo_be_comment;
	}

	public void setData_weibo_be_comment(Weibo data_weibo_be_comment) {
		this.data_weibo_be_comment = data_weibo_be_comment;
	}

	public StarInfoListItem getOrder_star() {
		return order_star;
	}

	public void setOrder_star(StarInfoListItem order_star) {
		this.order_star = order_star;
	}

	public int getWeibo_switch() {
		return weibo_switch;
	}

	public void setWeibo_switch(int weibo_switch) {
		this.weibo_switch = weibo_switch;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller alter this item's timeline
	 * directly.
	 */
	public List<TimeLine> getTime_line() {
		return time_line;
	}

	public void setTime_line(List<TimeLine> time_line) {
		this.time_line = time_line;
	}

	public int getTransla_click_switch() {
		return transla_click_switch;
	}

	public void setTransla_click_switch(int transla_click_switch) {
		this.transla_click_switch = transla_click_switch;
	}

	public int getTransla_press_switch() {
		return transla_press_switch;
	}

	public void setTransla_press_switch(int transla_press_switch) {
		this.transla_press_switch = transla_press_switch;
	}

	public SocialDynamics getData_common_new() {
		return data_common_new;
	}

	public void setData_common_new(SocialDynamics data_common_new) {
		this.data_common_new = data_common_new;
	}

	public SocialDynamics getData_common_reply() {
		return data_common_reply;
	}

	public void setData_common_reply(SocialDynamics data_common_reply) {
		this.data_common_reply = data_common_reply;
	}

	public IdolFeedCommon getData_common_follow() {
		return data_common_follow;
	}

	public void setData_common_follow(IdolFeedCommon data_common_follow) {
		this.data_common_follow = data_common_follow;
	}

	public String getShow_time() {
		return show_time;
	}

	public void setShow_time(String show_time) {
		this.show_time = show_time;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getTrans_text() {
		return trans_text;
	}

	public void setTrans_text(String trans_text) {
		this.trans_text = trans_text;
	}

	/**
	 * Returns the array itself, so writing into its elements changes this item's translations.
	 */
	public IdolTranslateResult[] getTrans_reply() {
		return trans_reply;
	}

	public void setTrans_reply(IdolTranslateResult[] trans_reply) {
		this.trans_reply = trans_reply;
	}

	/**
	 * Lists every field, including itemType and the two fields that JSON parsing skips. Nested
	 * objects print through their own toString, and a null field prints as "null".
	 */
	@Override
	public String toString() {
		return "MainFoundsocialDetailItem{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", add_time='" + add_time + '\'' +
				", history_add_time='" + history_add_time + '\'' +
				", type='" + type + '\'' +
				", star=" + star +
				", data_weibo_new=" + data_weibo_new +
				", data_weibo_like=" + data_weibo_like +
				", data_weibo_huati=" + data_weibo_huati +
				", data_weibo_top=" + data_weibo_top +
				", data_weibo_search=" + data_weibo_search +
				", data_weibo_add_follow=" + data_weibo_add_follow +
				", data_weibo_be_rollcall=" + data_weibo_be_rollcall +
				", data_weibo_comment=" + data_weibo_comment +
				", data_weibo_be_like=" + data_weibo_be_like +
				", data_weibo_be_comment=" + data_weibo_be_comment +
				", data_greetings=" + data_greetings +
				", data_weibo_history=" + data_weibo_history +
				", data_ins_new=" + data_ins_new +
				", data_ins_add_follow=" + data_ins_add_follow +
				", data_ins_cancel_follow=" + data_ins_cancel_follow +
				", data_tw_new=" + data_tw_new +
				", data_tw_add_follow=" + data_tw_add_follow +
				", data_tw_cancel_follow=" + data_tw_cancel_follow +
				", data_idol_message=" + data_idol_message +
				", data_common=" + data_common +
				", share_url='" + share_url + '\'' +
				", share_num=" + share_num +
				", view_num=" + view_num +
				", comment_num=" + comment_num +
				", attitude=" + attitude +
				", isattituded=" + isattituded +
				", adIdol=" + adIdol +
				", order_star=" + order_star +
				", weibo_switch=" + weibo_switch +
				", identity='" + identity + '\'' +
				", time_line=" + time_line +
				", transla_click_switch=" + transla_click_switch +
				", transla_press_switch=" + transla_press_switch +
				", quanziHuatiMessagecomment=" + quanziHuatiMessagecomment +
				", data_common_new=" + data_common_new +
				", data_common_reply=" + data_common_reply +
				", data_common_follow=" + data_common_follow +
				", show_time='" + show_time + '\'' +
				", source='" + source + '\'' +
				", action='" + action + '\'' +
				", trans_text='" + trans_text + '\'' +
				", trans_reply=" + Arrays.toString(trans_reply) +
				'}';
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them: itemType first, then the four
	 * strings _id, add_time, history_add_time and type, and so on. Adding, removing or reordering
	 * a field on only one side shifts every later read and corrupts the rest of the item.
	 */
	protected MainFoundsocialDetailItem(Parcel in) {
		itemType = in.readInt();
		_id = in.readString();
		add_time = in.readString();
		history_add_time = in.readString();
		type = in.readString();
		// readParcelable uses the payload class's loader to find its CREATOR. A null written by
		// writeParcelable reads back as null, so absent payloads stay absent.
		star = in.readParcelable(StarInfoListItem.class.getClassLoader());
		data_weibo_new = in.readParcelable(Weibo.class.getClassLoader());
		data_weibo_like = in.readParcelable(Weibo.class.getClassLoader());
		data_weibo_huati = in.readParcelable(WeiboHuati.class.getClassLoader());
		data_weibo_top = in.readParcelable(Weibo.class.getClassLoader());
		data_weibo_search = in.readParcelable(WeiboSearch.class.getClassLoader());
		data_weibo_add_follow = in.readParcelable(WeiboFollow.class.getClassLoader());
		data_weibo_be_rollcall = in.readParcelable(Weibo.class.getClassLoader());
		data_weibo_comment = in.readParcelable(Weibo.class.getClassLoader());
		data_weibo_be_like = in.readParcelable(Weibo.class.getClassLoader());
		data_weibo_be_comment = in.readParcelable(Weibo.class.getClassLoader());

		// data_greetings comes right after data_weibo_be_comment because the writer puts it there,
		// even though the JSON constructor lists it much later; the parcel order follows
		// writeToParcel, not the constructor.
		data_greetings = in.readParcelable(WeiboGreeting.class.getClassLoader());

		data_weibo_history = in.readParcelable(Weibo.class.getClassLoader());

		data_ins_new = in.readParcelable(Instagram.class.getClassLoader());
		data_ins_add_follow = in.readParcelable(InstagramFollow.class.getClassLoader());
		data_ins_cancel_follow = in.readParcelable(InstagramFollow.class.getClassLoader());

		data_tw_new = in.readParcelable(Twitter.class.getClassLoader());
		data_tw_add_follow = in.readParcelable(TwitterFollow.class.getClassLoader());
		data_tw_cancel_follow = in.readParcelable(TwitterFollow.class.getClassLoader());
		data_idol_message = in.readParcelable(IdolFeed.class.getClassLoader());
		data_common = in.readParcelable(IdolFeedCommon.class.getClassLoader());

		// Primitive ints read back as plain values. A field that was never set was written as 0
		// and reads back as 0.
		share_url=in.readString();
		share_num=in.readInt();
		view_num=in.readInt();
		comment_num=in.readInt();
		attitude=in.readInt();
		isattituded=in.readInt();
		// adIdol sits between isattituded and order_star, matching its write position, which is
		// the only way this field survives a parcel, since JSON never fills it.
		adIdol = in.readParcelable(AdIdol.class.getClassLoader());
		order_star = in.readParcelable(StarInfoListItem.class.getClassLoader());
		weibo_switch = in.readInt();
		identity = in.readString();
		// Paired with writeTypedList; it rebuilds each TimeLine through TimeLine.CREATOR and
		// returns null when the writer recorded a null list.
		time_line = in.createTypedArrayList(TimeLine.CREATOR);

		transla_click_switch = in.readInt();
		transla_press_switch = in.readInt();

		// quanziHuatiMessagecomment also travels only through the parcel and its setter, so it is
		// read at the same place where writeToParcel writes it.
		quanziHuatiMessagecomment = in.readParcelable(QuanziHuatiMessagecomment.class.getClassLoader());

		data_common_new = in.readParcelable(SocialDynamics.class.getClassLoader());
		data_common_reply = in.readParcelable(SocialDynamics.class.getClassLoader());
		data_common_follow = in.readParcelable(IdolFeedCommon.class.getClassLoader());
		show_time = in.readString();
		source = in.readString();
		action = in.readString();
		trans_text = in.readString();
		// Last read, matching the final writeTypedArray call; each element is rebuilt with
		// IdolTranslateResult.CREATOR, and a null array comes back as null.
		trans_reply = in.createTypedArray(IdolTranslateResult.CREATOR);

	}

	/**
	 * Android finds this static field by its name CREATOR to rebuild items from a Parcel;
	 * createFromParcel hands the work to the protected constructor, and newArray sizes arrays of
	 * items.
	 */
	public static final Creator<MainFoundsocialDetailItem> CREATOR = new Creator<MainFoundsocialDetailItem>() {
		@Override
		public MainFoundsocialDetailItem createFromParcel(Parcel in) {
			return new MainFoundsocialDetailItem(in);
		}

		@Override
		public MainFoundsocialDetailItem[] newArray(int size) {
			return new MainFoundsocialDetailItem[size];
		}
	};

	/**
	 * Returns 0, so no file descriptors are flagged for this object.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags in i are passed on unchanged to every nested writeParcelable call and to
	 * writeTypedArray, so nested payloads get the same write flags as this item.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// itemType is written first, so an adapter view type set before parceling is kept on the
		// other side, even though JSON never carries it.
		parcel.writeInt(itemType);
		parcel.writeString(_id);
		parcel.writeString(add_time);
		parcel.writeString(history_add_time);
		parcel.writeString(type);
		parcel.writeParcelable(star, i);
		parcel.writeParcelable(data_weibo_new, i);
		parcel.writeParcelable(data_weibo_like, i);
		parcel.writeParcelable(data_weibo_huati, i);
		parcel.writeParcelable(data_weibo_top, i);
		parcel.writeParcelable(data_weibo_search, i);
		parcel.writeParcelable(data_weibo_add_follow, i);
		parcel.writeParcelable(data_weibo_be_rollcall, i);
		parcel.writeParcelable(data_weibo_comment, i);
		parcel.writeParcelable(data_weibo_be_like, i);
		parcel.writeParcelable(data_weibo_be_comment, i);

		// Written here, after data_weibo_be_comment and before data_weibo_history, to match the
		// read position in the Parcel constructor.
		parcel.writeParcelable(data_greetings, i);

		parcel.writeParcelable(data_weibo_history, i);

		parcel.writeParcelable(data_ins_new, i);
		parcel.writeParcelable(data_ins_add_follow, i);
		parcel.writeParcelable(data_ins_cancel_follow, i);

		parcel.writeParcelable(data_tw_new, i);
		parcel.writeParcelable(data_tw_add_follow, i);
		parcel.writeParcelable(data_tw_cancel_follow, i);
		parcel.writeParcelable(data_idol_message, i);
		parcel.writeParcelable(data_common, i);

		parcel.writeString(share_url);
		parcel.writeInt(share_num);
		parcel.writeInt(view_num);
		parcel.writeInt(comment_num);
		parcel.writeInt(attitude);
		parcel.writeInt(isattituded);
		// adIdol and order_star are written in this order, and the constructor reads them in the
		// same order right after isattituded.
		parcel.writeParcelable(adIdol, i);
		parcel.writeParcelable(order_star, i);
		parcel.writeInt(weibo_switch);
		parcel.writeString(identity);
		// writeTypedList writes the list size and then each TimeLine through its own
		// writeToParcel; a null list is written as a -1 marker instead.
		parcel.writeTypedList(time_line);

		parcel.writeInt(transla_click_switch);
		parcel.writeInt(transla_press_switch);

		// Written between the translation switches and data_common_new, which is the same slot
		// where the constructor reads it.
		parcel.writeParcelable(quanziHuatiMessagecomment, i);

		parcel.writeParcelable(data_common_new, i);
		parcel.writeParcelable(data_common_reply, i);
		parcel.writeParcelable(data_common_follow, i);

		parcel.writeString(show_time);
		parcel.writeString(source);
		parcel.writeString(action);
		parcel.writeString(trans_text);
		// Final value in the stream; any new field must be added after it here and after the
		// matching read in the constructor, or both lists must be changed together.
		parcel.writeTypedArray(trans_reply,i);
	}
}
