/*
 * Holds one title's detail record from the server, and lets it be rebuilt after being written to
 * an Android Parcel. The JSON framework builds instances through the annotated constructor,
 * matching each server key to a field. Apart from that constructor and the Parcel code, the class
 * is plain getters and setters. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in exactly the same order and encoding, because a Parcel stores no field names. Both
 * constructors make sure sublist and relate_video_list are non-null, and writeToParcel relies on
 * this when it reads their lengths.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;

import java.util.Arrays;

public class GetHotMoviesDetailResponse extends ResponseBase implements Parcelable{

	private static final long serialVersionUID = 1L;
	
	// 无版权
	public static final int NO_COPYRIGHT = 0;
	// 有版权
	public static final int WITH_COPYRIGHT = 1;
	
	// 详情类型 : 1 电影  2 剧集  3 综艺  4 动漫 5 节目
	public static final int HOT_MOVIES_DETAIL_TYPE_MOVIE = 1;
	public static final int HOT_MOVIES_DETAIL_TYPE_TV_PLAY = 2;
	public static final int HOT_MOVIES_DETAIL_TYPE_VARIETY= 3;
	public static final int HOT_MOVIES_DETAIL_TYPE_COMIC = 4;
	public static final int HOT_MOVIES_DETAIL_TYPE_PROGRAM = 5;
	
	// 没有资源
	public static final int DOWNLOAD_TYPE_NO_RES = 0;
	// 使用第三方网盘
	public static final int DOWNLOAD_TYPE_YUNPAN = 1;
	// 直接在线播放
	public static final int DOWNLOAD_TYPE_ONLINE = 2;
	
	
	/**
	 * These are the two values used for follow_status, which starts at the OFF value.
	 */
	public static final int FOLLOW_STATUS_ON = 100741;
	
	public static final int FOLLOW_STATUS_OFF = 100747;
	
	/**
	 * This is the only item type defined, so TYPE_COUNT below is 1 to match.
	 */
	public static final int ITEM_TYPE_MAIN = 0;
	
	// item类型个数
	public static final int TYPE_COUNT = 1;
	
	/**
	 * No JSON key sets itemType, so a decoded object keeps ITEM_TYPE_MAIN until setItemType is
	 * called. It is also the first value written to a Parcel.
	 */
	private int itemType = ITEM_TYPE_MAIN;

	private String _id;
	private String add_time;
	private String title;
	/**
	 * The JSON constructor has no parameter for follow_status, so a decoded object keeps
	 * FOLLOW_STATUS_OFF. isFollow is a separate String filled from the server key of that name.
	 */
	private int follow_status = FOLLOW_STATUS_OFF;
	private String isFollow;
	private int episode_count;
	private ImgItem cover;
	private ImgItem screen_img;
	private String type;
	private String area;
	private String update_desc;
	private String update_desc_str;
	private String full_desc_str;
	private StarInfoListItem[] starlist;
	/**
	 * Filled from the server key clipslist, not relatedList. It may be null, and a null value
	 * survives the Parcel round trip as null.
	 */
	private StarPlanVideoDetailResponse[] relatedList;//相关视频
	/**
	 * Filled from relate_movie_list. Each element is this same class, so writeToParcel,
	 * createFromParcel and toString recurse into every recommended item.
	 */
	private GetHotMoviesDetailResponse[] recommendList;
	private String desc;

	private String download_page;
	private String download_page_pass;
	private String download_desc;
	/**
	 * The default only holds for the no-arg constructor. The JSON constructor always overwrites it
	 * with the decoded download_type.
	 */
	private int download_type=DOWNLOAD_TYPE_NO_RES;
	private int phase;
	private int share_num;
	private int subcount;
	/**
	 * Neither constructor leaves this null: when no list is supplied it becomes a one-element
	 * array holding an empty TelevisionSublist, so element 0 exists.
	 */
	private TelevisionSublist sublist[];
	private TelevisionRelateVideo relate_video_list[];
	private TelevisionLive live_obj;
	private String web_url;
	private String transfer_url;
	private String url_download;
	
	private String transfer_logo;
	private String transfer_name;
	private String source; //数据来源
	private String sub_desc;
	private int copyright = NO_COPYRIGHT;
	
	private String qqvid;
	private String sohuvid;

	
	private String rating;
	private String notify_text;
	private String update_text;
	private String screenCoverImg;
	/**
	 * There is no JSON key for this field. It is set only through setDownloadBean or restored from
	 * a Parcel, where it travels as a Serializable.
	 */
	private DownloadBean downloadBean;

	/**
	 * CREATOR calls this constructor before overwriting every field from the Parcel. Field
	 * initializers leave both arrays null at this point, so both checks below pass and each array
	 * starts as one freshly built empty element.
	 */
	public GetHotMoviesDetailResponse() {
		if (sublist == null) { 
			sublist = new TelevisionSublist[1];
			TelevisionSublist temp = new TelevisionSublist();
			sublist[0] = temp;
		}
		if (relate_video_list == null) {
			relate_video_list = new TelevisionRelateVideo[1];
			TelevisionRelateVideo temp = new TelevisionRelateVideo();
			relate_video_list[0] = temp;
		}
	}
	
	/**
	 * The JSON framework calls this constructor with one argument per annotated key. itemType,
	 * follow_status and downloadBean have no key here, so they keep their field defaults.
	 */
	@JsonCreator
	public GetHotMoviesDetailResponse(@JsonProperty("_id") String _id,@JsonProperty("add_time") String add_time,@JsonProperty("title") String title,@JsonProperty("episode_count") int episode_count,
			@JsonProperty("cover") ImgItem cover,
			@JsonProperty("screen_img") ImgItem screen_img,
			@JsonProperty("type") String type,@JsonProperty("area") String area,@JsonProperty("update_desc") String update_desc,@JsonProperty("update_desc_str") String update_desc_str,
			@JsonProperty("full_desc_str") String full_desc_str,
			@JsonProperty("starlist") StarInfoListItem[] starlist,
			@JsonProperty("clipslist") StarPlanVideoDetailResponse[] relatedList,
			@JsonProperty("relate_movie_list") GetHotMoviesDetailResponse[] recommendList,
			@JsonProperty("desc") String desc,
			@JsonProperty("download_page") String download_page,
			@JsonProperty("download_page_pass") String download_page_pass,
			@JsonProperty("download_desc") String download_desc,
			@JsonProperty("download_type") int download_type,
			@JsonProperty("phase") int phase,
			@JsonProperty("share_num") int share_num,
			@JsonProperty("subcount") int subcount,
			@JsonProperty("sublist") TelevisionSublist sublist[],
			@JsonProperty("relate_video_list") TelevisionRelateVideo relate_video_list[],
			@JsonProperty("live_obj") TelevisionLive live_obj,
			@JsonProperty("web_url") String web_url,
			@JsonProperty("url_download") String url_download,
			@JsonProperty("transfer_url") String transfer_url,
			@JsonProperty("transfer_logo") String transfer_logo,@JsonProperty("transfer_name") String transfer_name,
			@JsonProperty("source") String source,
			@JsonProperty("isFollow") String isFollow,
			@JsonProperty("sub_desc") String sub_desc,
			@JsonProperty("copyright") int copyright,
			@JsonProperty("qqvid") String qqvid,
			@JsonProperty("sohuvid") String sohuvid,
			@JsonProperty("rating") String rating,
			@JsonProperty("notify_text") String notify_text,
			@JsonProperty("update_text") String update_text,
			@JsonProperty("url_page") String url_page,
			@JsonProperty("screenCoverImg") String screenCoverImg)
	{
		this._id = _id;
		this.add_time=add_time;
		this.title = title;
		
		this.episode_count=episode_count;
		this.cover=cover;
		this.screen_img=screen_img;
		this.type=type;
		this.area=area;
		this.update_desc=update_desc;
		this.update_desc_str=update_desc_str;
		this.full_desc_str=full_desc_str;
		this.starlist=starlist;

		this.relatedList=relatedList;
		this.recommendList=recommendList;
		this.desc=desc;

		this.download_page=download_page;
		this.download_page_pass=download_page_pass;
		this.download_desc=download_desc;
		this.download_type=download_type;
		this.phase=phase;
		this.share_num=share_num;
		this.subcount=subcount;
		this.sublist=sublist;
		this.relate_video_list=relate_video_list;
		// When the server omits either list, a one-element placeholder is put in its place, the
		// same as in the no-arg constructor. This lets writeToParcel take .length without a null
		// check.
		if (sublist == null) {
			this.sublist = new TelevisionSublist[1];
			TelevisionSublist temp = new TelevisionSublist();
			this.sublist[0] = temp;
		}
		if (this.relate_video_list == null) {
			this.relate_video_list = new TelevisionRelateVideo[1];
			TelevisionRelateVideo temp = new TelevisionRelateVideo();
			this.relate_video_list[0] = temp;
		}
		this.live_obj=live_obj;
		this.web_url=web_url;
		this.url_download=url_download;
		this.transfer_url=transfer_url;
		this.transfer_logo=transfer_logo;
		this.transfer_name=transfer_name;
		this.source=source;
		this.isFollow=isFollow;
		this.sub_desc=sub_desc;
		this.copyright=copyright;
		this.qqvid=qqvid;
		this.sohuvid=sohuvid;
		this.rating = rating;
		this.notify_text = notify_text;
		this.update_text = update_text;
		this.screenCoverImg = screenCoverImg;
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
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getEpisode_count() {
		return episode_count;
	}

	public void setEpisode_count(int episode_count) {
		this.episode_count = episode_count;
	}

	public ImgItem getCover() {
		return cover;
	}

	public void setCover(ImgItem cover) {
		this.cover = cover;
	}

	public ImgItem getScreen_img() {
		return screen_img;
	}

	public void setScreen_img(ImgItem screen_img) {
		this.screen_img = screen_img;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getUpdate_desc() {
		return update_desc;
	}

	public void setUpdate_desc(String update_desc) {
		this.update_desc = update_desc;
	}

	public String getFull_desc_str() {
		return full_desc_str;
	}

	public void setFull_desc_str(String full_desc_str) {
		this.full_desc_str = full_desc_str;
	}

	public StarInfoListItem[] getStarlist() {
		return starlist;
	}
	/**
	 * Null is accepted here, because writeToParcel writes a null starlist as an empty array.
	 */
	public void setStarlist(StarInfoListItem[] starlist) {
		this.starlist = starlist;
	}
	public StarPlanVideoDetailResponse[] getRelatedList() {
		return relatedList;
	}

	public void setRelatedList(StarPlanVideoDetailResponse[] relatedList) {
		this.relatedList = relatedList;
	}


	public GetHotMoviesDetailResponse[] getRecommendList() {
		return recommendList;
	}

	public void setRecommendList(GetHotMoviesDetailResponse[] recommendList) {
		this.recommendList = recommendList;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public String getUpdate_desc_str() {
		return update_desc_str;
	}

	public void setUpdate_desc_str(String update_desc_str) {
		this.update_desc_str = update_desc_str;
	}

	public String getDownload_page() {
		return download_page;
	}

	public void setDownload_page(String download_page) {
		this.download_page = download_page;
	}

	public String getDownload_page_pass() {
		return download_page_pass;
	}

	public void setDownload_page_pass(String download_page_pass) {
		this.download_page_pass = download_page_pass;
	}

	public String getDownload_desc() {
		return download_desc;
	}

	public void setDownload_desc(String download_desc) {
		this.download_desc = download_desc;
	}

	public int getDownload_type() {
		return download_type;
	}

	public void setDownload_type(int download_type) {
		this.download_type = download_type;
	}

	public int getPhase() {
		return phase;
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}

	public int getShare_num() {
		return share_num;
	}

	public void setShare_num(int share_num) {
		this.share_num = share_num;
	}

	public int getSubcount() {
		return subcount;
	}

	public void setSubcount(int subcount) {
		this.subcount = subcount;
	}

	/**
	 * Returns the stored array itself, not a copy. Changes to its elements show up in this object
	 * and in what writeToParcel writes.
	 */
	public TelevisionSublist[] getSublist() {
		return sublist;
	}

	/**
	 * Null is accepted here, but writeToParcel reads sublist.length, so a null must be replaced
	 * before the object is parceled.
	 */
	public void setSublist(TelevisionSublist[] sublist) {
		this.sublist = sublist;
	}

	public TelevisionRelateVideo[] getRelate_video_list() {
		return relate_video_list;
	}

	/**
	 * Same rule as setSublist: relate_video_list must not be null when writeToParcel runs.
	 */
	public void setRelate_video_list(TelevisionRelateVideo[] relate_video_list) {
		this.relate_video_list = relate_video_list;
	}

	public TelevisionLive getLive_obj() {
		return live_obj;
	}

	public void setLive_obj(TelevisionLive live_obj) {
		this.live_obj = live_obj;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public String getUrl_download() {
		return url_download;
	}

	public void setUrl_download(String url_download) {
		this.url_download = url_download;
	}

	public String getTransfer_url() {
		return transfer_url;
	}

	public void setTransfer_url(String transfer_url) {
		this.transfer_url = transfer_url;
	}

	public String getTransfer_logo() {
		return transfer_logo;
	}

	public void setTransfer_logo(String transfer_logo) {
		this.transfer_logo = transfer_logo;
	}

	public String getTransfer_name() {
		return transfer_name;
	}

	public void setTransfer_name(String transfer_name) {
		this.transfer_name = transfer_name;
	}

	public int getFollow_status() {
		return follow_status;
	}

	public void setFollow_status(int follow_status) {
		this.follow_status = follow_status;
	}

	public String getIsFollow() {
		return isFollow;
	}
	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getSub_desc() {
		return sub_desc;
	}
	public void setSub_desc(String sub_desc) {
		this.sub_desc = sub_desc;
	}
	public int getCopyright() {
		return copyright;
	}
	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	public String getQqvid() {
		return qqvid;
	}

	public void setQqvid(String qqvid) {
		this.qqvid = qqvid;
	}

	public String getSohuvid() {
		return sohuvid;
	}

	public void setSohuvid(String sohuvid) {
		this.sohuvid = sohuvid;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getNotify_text() {
		return notify_text;
	}

	public void setNotify_text(String notify_text) {
		this.notify_text = notify_text;
	}

	public String getUpdate_text() {
		return update_text;
	}

	public void setUpdate_text(String update_text) {
		this.update_text = update_text;
	}

	public String getScreenCoverImg() {
		return screenCoverImg;
	}

	public void setScreenCoverImg(String screenCoverImg) {
		this.screenCoverImg = screenCoverImg;
	}

	public DownloadBean getDownloadBean() {
		return downloadBean;
	}

	public void setDownloadBean(DownloadBean downloadBean) {
		this.downloadBean = downloadBean;
	}

	/**
	 * Builds a text form of every field. Arrays go through Arrays.toString, which prints null for
	 * a missing array and calls toString on each element, so recommendList entries expand
	 * recursively.
	 */
	@Override
	public String toString() {
		return "GetHotMoviesDetailResponse{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", add_time='" + add_time + '\'' +
				", title='" + title + '\'' +
				", follow_status=" + follow_status +
				", isFollow='" + isFollow + '\'' +
				", episode_count=" + episode_count +
				", cover=" + cover +
				", screen_img=" + screen_img +
				", type='" + type + '\'' +
				", area='" + area + '\'' +
				", update_desc='" + update_desc + '\'' +
				", update_desc_str='" + update_desc_str + '\'' +
				", full_desc_str='" + full_desc_str + '\'' +
				", starlist=" + Arrays.toString(starlist) +
				", relatedList=" + Arrays.toString(relatedList) +
				", recommendList=" + Arrays.toString(recommendList) +
				", desc='" + desc + '\'' +
				", download_page='" + download_page + '\'' +
				", download_page_pass='" + download_page_pass + '\'' +
				", download_desc='" + download_desc + '\'' +
				", download_type=" + download_type +
				", phase=" + phase +
				", share_num=" + share_num +
				", subcount=" + subcount +
				", sublist=" + Arrays.toString(sublist) +
				", relate_video_list=" + Arrays.toString(relate_video_list) +
				", live_obj=" + live_obj +
				", web_url='" + web_url + '\'' +
				", transfer_url='" + transfer_url + '\'' +
				", url_download='" + url_download + '\'' +
				", transfer_logo='" + transfer_logo + '\'' +
				", transfer_name='" + transfer_name + '\'' +
				", source='" + source + '\'' +
				", sub_desc='" + sub_desc + '\'' +
				", copyright=" + copyright +
				", qqvid='" + qqvid + '\'' +
				", sohuvid='" + sohuvid + '\'' +
				", rating='" + rating + '\'' +
				", notify_text='" + notify_text + '\'' +
				", update_text='" + update_text + '\'' +
				", downloadBean=" + downloadBean +
				"', screenCoverImg=" + screenCoverImg +
				'}';
	}

	/**
	 * Returning 0 means no file descriptors are among the marshaled contents.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Fields are written in a fixed order that createFromParcel reads back one to one. Adding,
	 * removing or moving a field here needs the same change there, or every later value is read
	 * from the wrong position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(add_time);
		dest.writeString(title);
		dest.writeInt(episode_count);
		// writeParcelable stores the class name with the object so readParcelable can rebuild it,
		// and it accepts null. The second argument is passed on as the flags to the nested
		// writeToParcel.
		dest.writeParcelable(cover, 17007410);
		dest.writeParcelable(screen_img, 17007414);
		dest.writeString(type);
		dest.writeString(area);
		dest.writeString(update_desc);
		dest.writeString(update_desc_str);
		dest.writeString(full_desc_str);
		// The count written before writeTypedArray lets the reader size the array before
		// readTypedArray fills it. For example, 3 stars are written as 3, then writeTypedArray's
		// own 3, then three entries. A null starlist is written as 0 and an empty array, so it
		// comes back empty rather than null.
		dest.writeInt(starlist == null ? 0 : starlist.length);
		dest.writeTypedArray(starlist == null ? new StarInfoListItem[0] : starlist, 17007416);
		// These two arrays have no separate count: writeTypedArray writes -1 for null, and
		// createTypedArray turns that back into null.
		dest.writeTypedArray(relatedList, flags);
		dest.writeTypedArray(recommendList, flags);
		dest.writeString(desc);
		dest.writeString(download_page);
		dest.writeString(download_page_pass);
		dest.writeString(download_desc);
		dest.writeInt(download_type);
		dest.writeInt(phase);
		dest.writeInt(share_num);
		dest.writeInt(subcount);
		// There is no null guard here; this line relies on the constructors' non-null placeholder.
		// As with starlist, the extra count lets the reader allocate each array first.
		dest.writeInt(sublist.length);
		dest.writeTypedArray(sublist, 17007417);
		dest.writeInt(relate_video_list.length);
		dest.writeTypedArray(relate_video_list, 17007418);
		// live_obj may be null, in which case readParcelable returns null for it.
		dest.writeParcelable(live_obj, 17007419);
		dest.writeString(web_url);
		dest.writeString(url_download);
		dest.writeString(transfer_url);
		dest.writeString(transfer_logo);
		dest.writeString(transfer_name);
		dest.writeInt(follow_status);
		dest.writeString(isFollow);
		dest.writeString(source);
		dest.writeString(sub_desc);
		dest.writeInt(copyright);
		dest.writeString(qqvid);
		dest.writeString(sohuvid);
		dest.writeString(rating);
		dest.writeString(notify_text);
		dest.writeString(update_text);
		dest.writeString(screenCoverImg);
		// DownloadBean goes through Java serialization, so it has to stay Serializable. It is the
		// last value written, matching the last read in createFromParcel.
		dest.writeSerializable(downloadBean);
	}
	
	
	/**
	 * Android finds this static field by name to rebuild objects. createTypedArray also uses it
	 * for the nested recommendList entries.
	 */
	public static final Parcelable.Creator<GetHotMoviesDetailResponse> CREATOR = new Parcelable.Creator<GetHotMoviesDetailResponse>() {
		@Override
		public GetHotMoviesDetailResponse createFromParcel(Parcel source) {
			// Start from the no-arg constructor; the placeholder arrays it creates are replaced
			// below by what the Parcel holds.
			GetHotMoviesDetailResponse group = new GetHotMoviesDetailResponse();
			group.itemType = source.readInt();
			group._id = source.readString();
			group.add_time = source.readString();
			group.title = source.readString();
			group.episode_count = source.readInt();
			// The ImgItem class loader lets readParcelable resolve the class name stored by
			// writeParcelable.
			group.cover = source.readParcelable(ImgItem.class.getClassLoader());
			group.screen_img = source.readParcelable(ImgItem.class.getClassLoader());
			group.type = source.readString();
			group.area = source.readString();
			group.update_desc = source.readString();
			group.update_desc_str=source.readString();
			group.full_desc_str = source.readString();
			// The first int sizes the array. readTypedArray then reads its own stored count, which
			// must equal that size, and fills each slot, leaving null wherever a null element was
			// written.
			group.starlist = new StarInfoListItem[source.readInt()];
			source.readTypedArray(group.starlist, StarInfoListItem.CREATOR);
			group.relatedList = source.createTypedArray(StarPlanVideoDetailResponse.CREATOR);
			group.recommendList = source.createTypedArray(GetHotMoviesDetailResponse.CREATOR);
			group.desc = source.readString();
			group.download_page = source.readString();
			group.download_page_pass = source.readString();
			group.download_desc = source.readString();
			group.download_type = source.readInt();
			group.phase = source.readInt();
			group.share_num = source.readInt();
			group.subcount = source.readInt();
			// The same two-count layout as starlist, read in the order writeToParcel wrote sublist
			// and then relate_video_list.
			group.sublist = new TelevisionSublist[source.readInt()];
			source.readTypedArray(group.sublist, TelevisionSublist.CREATOR);
			group.relate_video_list = new TelevisionRelateVideo[source.readInt()];
			source.readTypedArray(group.relate_video_list, TelevisionRelateVideo.CREATOR);
			group.live_obj = source.readParcelable(TelevisionLive.class.getClassLoader());
			group.web_url = source.readString();
			group.url_download = source.readString();
			group.transfer_url = source.readString();
			group.transfer_logo = source.readString();
			group.transfer_name = source.readString();
			group.follow_status = source.readInt();
			group.isFollow = source.readString();
			group.source = source.readString();
			group.sub_desc = source.readString();
			group.copyright = source.readInt();
			group.qqvid = source.readString();
			group.sohuvid = source.readString();
			group.rating = source.readString();
			group.notify_text = source.readString();
			group.update_text = source.readString();
			group.screenCoverImg = source.readString();
			// read back the same way writeToParcel wrote it
			group.downloadBean=(DownloadBean) source.readSerializable();
			return group;
		}

		// Allocates the typed array that createTypedArray fills when a Parcel holds an array of
		// these objects, as recommendList does.
		@Override
		public GetHotMoviesDetailResponse[] newArray(int size) {
			return new GetHotMoviesDetailResponse[size];
		}
	};
}
