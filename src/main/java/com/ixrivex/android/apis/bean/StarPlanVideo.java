/*
 * Holds one video entry received as JSON, with its images, playlist, counters, star info and
 * combination list. It also carries list-display state (itemType, itemsearchResultType,
 * statusRead) and ad data (adIdol, isAd, isMoreAd) that the JSON constructor does not set. That
 * constructor resets both display types to their zero values and copies each JSON key into its
 * field; the key star fills starInfoListItem. writeToParcel and the protected Parcel constructor,
 * reached through CREATOR, move every field, display and ad state included, in one fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarPlanVideo implements Parcelable{

	/**
	 * TYPE_CONTENT and ITEM_TYPE_MAIN_TYPE_AD take the values 0 and 1, so TYPE_COUNT, the number
	 * of item type values, is 2.
	 */
	public static final int TYPE_CONTENT = 0;
	public static final int ITEM_TYPE_MAIN_TYPE_AD = 1;
	public static final int TYPE_COUNT = 2;
	/**
	 * Search result categories are numbered 0 to 3; TYPE_SEARCH_RESULT_COUNT is 4, one past the
	 * last value, and itemsearchResultType holds one of these values.
	 */
	public static final int SEARCH_RESULT_TYPE_HOT_MOVIES = 0;
	public static final int SEARCH_RESULT_TYPE_VIDEO_TITLE = 1;
	public static final int SEARCH_RESULT_TYPE_VIDEO = 2;
	public static final int SEARCH_RESULT_TYPE_VIDEO_BOTTOM = 3;
	public static final int TYPE_SEARCH_RESULT_COUNT = 4;
	/**
	 * Both display types start at their zero values here, and the JSON constructor resets them to
	 * the same values; they change only through setters or parcel reading.
	 */
	private int itemType = TYPE_CONTENT;
	private int itemsearchResultType = SEARCH_RESULT_TYPE_HOT_MOVIES;
	public String _id;
	public int starid;

	/**
	 * These fields are private, unlike most fields here, so code reaches them through the getters
	 * and setters; JSON and parcels still fill them.
	 */
	private int allcount;
	private String xcid;
	private String action;

	public String text;

	public ImgItemwithId[] images;
	public String public_time;
	public String author_name;
	public String origin_author;

	public String type;
	public String url_source;
	public String url_page;

	public Collector collector;
	public String web_page;
	public int comment_num;
	private PlayList playlist;
	public int views;
	public int attitude;
	public int share_num;
	public int isattituded;
	/**
	 * Filled from the JSON key star, not from a key named after the field.
	 */
	public StarInfoListItem starInfoListItem;
	public int copyright;
	private Combination[] combination_list;
	
	/**
	 * Not a JSON field; it is set through setAdIdol and travels with the entry inside a parcel.
	 */
	private AdIdol adIdol;

	public boolean isAd;
	public boolean isMoreAd;//表示是否包含更多的广告
	
	
	
	/**
	 * Not set from JSON; it defaults to 0 and survives parceling as a plain int.
	 */
	private int statusRead;


	public boolean isMoreAd() {
		return isMoreAd;
	}

	public void setMoreAd(boolean moreAd) {
		isMoreAd = moreAd;
	}

	/**
	 * Leaves every field at its default apart from the two display types, which take their
	 * initialisers.
	 */
	public StarPlanVideo() {
		super();
	}

	@JsonCreator
	public StarPlanVideo(
            @JsonProperty("_id") String _id,
            @JsonProperty("starid") int starid,
            @JsonProperty("text") String text,
            @JsonProperty("images") ImgItemwithId[] images,
            @JsonProperty("public_time") String public_time,
            @JsonProperty("author_name") String author_name,
            @JsonProperty("origin_author") String origin_author,
            @JsonProperty("type") String type,
            @JsonProperty("url_source") String url_source,
            @JsonProperty("url_page") String url_page,
            @JsonProperty("collector") Collector collector,
            @JsonProperty("web_page") String web_page,
            @JsonProperty("comment_num") int comment_num,
            @JsonProperty("playlist") PlayList playlist,
            @JsonProperty("allcount") int allcount,
            @JsonProperty("xcid") String xcid,
            @JsonProperty("action") String action,
            @JsonProperty("views") int views,
            @JsonProperty("attitude") int attitude,
            @JsonProperty("share_num") int share_num,
            @JsonProperty("isattituded") int isattituded,
            @JsonProperty("star") StarInfoListItem starInfoListItem,
            @JsonProperty("copyright") int copyright,
            @JsonProperty("combination_list") Combination[] combination_list
			) {
		// These explicit resets match the field initialisers, so the JSON path always starts with
		// the content type and the first search result category.
		this.itemType = TYPE_CONTENT;
		this.itemsearchResultType = SEARCH_RESULT_TYPE_HOT_MOVIES;
		this._id = _id;
		this.starid = starid;
		this.text = text;
		this.images = images;
		this.public_time = public_time;
		this.author_name = author_name;
		this.origin_author = origin_author;
		this.type = type;
		this.url_source = url_source;
		this.url_page = url_page;

		this.collector = collector;
		this.web_page = web_page;
		this.comment_num = comment_num;
		this.playlist = playlist;
		this.allcount = allcount;
		this.xcid = xcid;
		this.action = action;
		this.views = views;
		this.attitude = attitude;
		this.share_num = share_num;
		this.isattituded = isattituded;
		this.starInfoListItem = starInfoListItem;
		this.copyright = copyright;
		this.combination_list = combination_list;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getItemsearchResultType() {
		return itemsearchResultType;
	}

	public void setItemsearchResultType(int itemsearchResultType) {
		this.itemsearchResultType = itemsearchResultType;
	}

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
	public String getOrigin_author() {
		return origin_author;
	}

	public void setOrigin_author(String origin_author) {
		this.origin_author = origin_author;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public PlayList getPlaylist() {
		return playlist;
	}

	public void setPlaylist(PlayList playlist) {
		this.playlist = playlist;
	}
	public int getAllcount() {
		return allcount;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public String getXcid() {
		return xcid;
	}

	public void setXcid(String xcid) {
		this.xcid = xcid;
	}


	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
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

	public StarInfoListItem getStarInfoListItem() {
		return starInfoListItem;
	}

	public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
		this.starInfoListItem = starInfoListItem;
	}

	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	public Combination[] getCombination_list() {
		return combination_list;
	}

	public void setCombination_list(Combination[] combination_list) {
		this.combination_list = combination_list;
	}

	public AdIdol getAdIdol() {
		return adIdol;
	}

	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}

	public boolean isAd() {
		return isAd;
	}

	public void setAd(boolean ad) {
		isAd = ad;
	}

	public int getStatusRead() {
		return statusRead;
	}

	public void setStatusRead(int statusRead) {
		this.statusRead = statusRead;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the contents of an array rather than an identity hash, and prints
		// null when an array is missing.
		return "StarPlanVideo{" +
				"itemType=" + itemType +
				", itemsearchResultType=" + itemsearchResultType +
				", _id='" + _id + '\'' +
				", starid=" + starid +
				", allcount=" + allcount +
				", xcid='" + xcid + '\'' +
				", action='" + action + '\'' +

				", text='" + text + '\'' +
				", images=" + Arrays.toString(images) +
				", public_time='" + public_time + '\'' +
				", author_name='" + author_name + '\'' +
				", origin_author='" + origin_author + '\'' +
				", type='" + type + '\'' +
				", url_source='" + url_source + '\'' +
				", url_page='" + url_page + '\'' +

				", collector=" + collector +
				", web_page='" + web_page + '\'' +
				", comment_num=" + comment_num +
				", playlist=" + playlist +
				", views=" + views +
				", attitude=" + attitude +
				", share_num=" + share_num +
				", isattituded=" + isattituded +
				", starInfoListItem=" + starInfoListItem +
				", copyright=" + copyright +
				", combination_list=" + Arrays.toString(combination_list) +
				", adIdol=" + adIdol +
				", isAd=" + isAd +
				", isMoreAd=" + isMoreAd +
				", statusRead=" + statusRead +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is the wire format that the Parcel constructor reads back; any
		// change here needs the matching change there.
		dest.writeInt(this.itemType);
		dest.writeInt(this.itemsearchResultType);
		dest.writeString(this._id);
		dest.writeInt(this.starid);
		dest.writeInt(this.allcount);
		dest.writeString(this.xcid);
		dest.writeString(this.action);
		dest.writeString(this.text);
		// writeTypedArray writes the length and then each element without its class name, so the
		// reader must supply ImgItemwithId.CREATOR. A null array is written as length -1.
		dest.writeTypedArray(this.images, flags);
		dest.writeString(this.public_time);
		dest.writeString(this.author_name);
		dest.writeString(this.origin_author);
		dest.writeString(this.type);
		dest.writeString(this.url_source);
		dest.writeString(this.url_page);
		dest.writeParcelable(this.collector, flags);
		dest.writeString(this.web_page);
		dest.writeInt(this.comment_num);
		dest.writeParcelable(this.playlist, flags);
		dest.writeInt(this.views);
		dest.writeInt(this.attitude);
		dest.writeInt(this.share_num);
		dest.writeInt(this.isattituded);
		dest.writeParcelable(this.starInfoListItem, flags);
		dest.writeInt(this.copyright);
		dest.writeTypedArray(this.combination_list, flags);
		dest.writeParcelable(this.adIdol, flags);
		// Each boolean is stored as a single byte, 1 for true and 0 for false, which the reader
		// turns back by testing for non-zero.
		dest.writeByte(this.isAd ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isMoreAd ? (byte) 1 : (byte) 0);
		dest.writeInt(this.statusRead);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them, from itemType through
	 * statusRead.
	 */
	protected StarPlanVideo(Parcel in) {
		this.itemType = in.readInt();
		this.itemsearchResultType = in.readInt();
		this._id = in.readString();
		this.starid = in.readInt();
		this.allcount = in.readInt();
		this.xcid = in.readString();
		this.action = in.readString();
		this.text = in.readString();
		// createTypedArray rebuilds each element with the given CREATOR and returns null when the
		// stored length is -1.
		this.images = in.createTypedArray(ImgItemwithId.CREATOR);
		this.public_time = in.readString();
		this.author_name = in.readString();
		this.origin_author = in.readString();
		this.type = in.readString();
		this.url_source = in.readString();
		this.url_page = in.readString();
		// readParcelable reads the class name that writeParcelable stored and loads that class
		// with the given loader; a null written earlier reads back as null.
		this.collector = in.readParcelable(Collector.class.getClassLoader());
		this.web_page = in.readString();
		this.comment_num = in.readInt();
		this.playlist = in.readParcelable(PlayList.class.getClassLoader());
		this.views = in.readInt();
		this.attitude = in.readInt();
		this.share_num = in.readInt();
		this.isattituded = in.readInt();
		this.starInfoListItem = in.readParcelable(StarInfoListItem.class.getClassLoader());
		this.copyright = in.readInt();
		this.combination_list = in.createTypedArray(Combination.CREATOR);
		this.adIdol = in.readParcelable(AdIdol.class.getClassLoader());
		// A stored byte of 1 gives true and 0 gives false.
		this.isAd = in.readByte() != 0;
		this.isMoreAd = in.readByte() != 0;
		this.statusRead = in.readInt();
	}

	public static final Creator<StarPlanVideo> CREATOR = new Creator<StarPlanVideo>() {
		@Override
		public StarPlanVideo createFromParcel(Parcel source) {
			// Delegates to the protected constructor, so all reading logic stays in one place.
			return new StarPlanVideo(source);
		}

		@Override
		public StarPlanVideo[] newArray(int size) {
			return new StarPlanVideo[size];
		}
	};
}
