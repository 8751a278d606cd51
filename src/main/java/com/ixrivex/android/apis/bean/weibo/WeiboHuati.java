/*
 * Holds one item's descriptive fields: titles, two descriptions, a picture string, several URL and
 * scheme strings, card type, rank and position, plus a nested WeiboActionLog and a share_template
 * string array. It is filled from JSON through the @JsonCreator constructor, restored from a
 * Parcel through CREATOR and the protected Parcel constructor, or changed with plain setters. Both
 * non-parcel constructors keep share_template non-empty by replacing a null or empty array with
 * one holding a single empty string, so share_template[0] exists on those objects. The Parcel path
 * and setShare_template do not apply that rule.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class WeiboHuati implements Parcelable {

	private WeiboActionLog action_log;
	private int card_type;
	private String card_type_name;
	private String category;
	private String desc1;
	private String desc2;
	private int display_arrow;
	private String flag;
	private String item_id;
	private String openurl;
	private String pagetype;
	private String pic;
	private String scheme;
	private String title;
	private String title_sub;
	private String weibo_url;
	private int rank;
	private String sub_text;
	/**
	 * pos has no JSON parameter, so the JSON constructor leaves it at 0; only setPos or a parcel
	 * sets it.
	 */
	private int pos;
	/**
	 * 分享的文本
	 * */
	private String share_template[];

	public WeiboHuati() {
		super();
		// The field has no initializer, so it is always null when this check runs and the branch
		// always runs: a new instance starts with share_template equal to {""}, not null.
		if (share_template == null
				|| (share_template != null && share_template.length == 0)) {
			share_template = new String[1];
			String tempStr = new String();
			share_template[0] = tempStr;
		}
		
	}

	public WeiboActionLog getAction_log() {
		return action_log;
	}

	public void setAction_log(WeiboActionLog action_log) {
		this.action_log = action_log;
	}

	public int getCard_type() {
		return card_type;
	}

	public void setCard_type(int card_type) {
		this.card_type = card_type;
	}

	public String getCard_type_name() {
		return card_type_name;
	}

	public void setCard_type_name(String card_type_name) {
		this.card_type_name = card_type_name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDesc1() {
		return desc1;
	}

	public void setDesc1(String desc1) {
		this.desc1 = desc1;
	}

	public String getDesc2() {
		return desc2;
	}

	public void setDesc2(String desc2) {
		this.desc2 = desc2;
	}

	public int getDisplay_arrow() {
		return display_arrow;
	}

	public void setDisplay_arrow(int display_arrow) {
		this.display_arrow = display_arrow;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public String getOpenurl() {
		return openurl;
	}

	public void setOpenurl(String openurl) {
		this.openurl = openurl;
	}

	public String getPagetype() {
		return pagetype;
	}

	public void setPagetype(String pagetype) {
		this.pagetype = pagetype;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle_sub() {
		return title_sub;
	}

	public void setTitle_sub(String title_sub) {
		this.title_sub = title_sub;
	}

	public String getWeibo_url() {
		return weibo_url;
	}

	public void setWeibo_url(String weibo_url) {
		this.weibo_url = weibo_url;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	/**
	 * Returns the stored array itself, so writing into its elements changes this object.
	 */
	public String[] getShare_template() {
		return share_template;
	}

	/**
	 * Stores the array as given, without the constructors' replacement, so passing null or an
	 * empty array here brings that value back; the array is not copied.
	 */
	public void setShare_template(String share_template[]) {
		this.share_template = share_template;
	}

	public String getSub_text() {
		return sub_text;
	}

	public void setSub_text(String sub_text) {
		this.sub_text = sub_text;
	}

	/**
	 * Arrays.toString prints the array's elements, for example {"a","b"} as [a, b] and the default
	 * {""} as [].
	 */
	@Override
	public String toString() {
		return "WeiboHuati{" +
				"action_log=" + action_log +
				", card_type=" + card_type +
				", card_type_name='" + card_type_name + '\'' +
				", category='" + category + '\'' +
				", desc1='" + desc1 + '\'' +
				", desc2='" + desc2 + '\'' +
				", display_arrow=" + display_arrow +
				", flag='" + flag + '\'' +
				", item_id='" + item_id + '\'' +
				", openurl='" + openurl + '\'' +
				", pagetype='" + pagetype + '\'' +
				", pic='" + pic + '\'' +
				", scheme='" + scheme + '\'' +
				", title='" + title + '\'' +
				", title_sub='" + title_sub + '\'' +
				", weibo_url='" + weibo_url + '\'' +
				", rank=" + rank +
				", share_template=" + Arrays.toString(share_template) +
				", sub_text='" + sub_text + '\'' +
				", pos=" + pos +
				'}';
	}

	@JsonCreator
	public WeiboHuati(@JsonProperty("action_log") WeiboActionLog action_log,
			@JsonProperty("card_type") int card_type,
			@JsonProperty("card_type_name") String card_type_name,
			@JsonProperty("category") String category,
			@JsonProperty("desc1") String desc1,
			@JsonProperty("desc2") String desc2,
			@JsonProperty("display_arrow") int display_arrow,
			@JsonProperty("flag") String flag,
			@JsonProperty("item_id") String item_id,
			@JsonProperty("openurl") String openurl,
			@JsonProperty("pagetype") String pagetype,
			@JsonProperty("pic") String pic,
			@JsonProperty("scheme") String scheme,
			@JsonProperty("title") String title,
			@JsonProperty("title_sub") String title_sub,
			@JsonProperty("weibo_url") String weibo_url,
			@JsonProperty("rank") int rank, 
			@JsonProperty("share_template") String share_template[],
			@JsonProperty("sub_text") String sub_text) {
		super();
		this.action_log = action_log;
		this.card_type = card_type;
		this.card_type_name = card_type_name;
		this.category = category;
		this.desc1 = desc1;
		this.desc2 = desc2;
		this.display_arrow = display_arrow;
		this.flag = flag;
		this.item_id = item_id;
		this.openurl = openurl;
		this.pagetype = pagetype;
		this.pic = pic;
		this.scheme = scheme;
		this.title = title;
		this.title_sub = title_sub;
		this.weibo_url = weibo_url;
		this.rank = rank;
		this.share_template = share_template;
		// Example: null or {} becomes {""}, while {"a","b"} is kept as given; every other argument
		// is stored without change.
		if (this.share_template == null
				|| (this.share_template != null && this.share_template.length == 0)) {
			this.share_template = new String[1];
			String tempStr = new String();
			this.share_template[0] = tempStr;
		}
		this.sub_text = sub_text;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The parcel has no keys, so this sequence is the layout; it differs from the declaration
	 * order (share_template comes right after rank), and the Parcel constructor reads the same
	 * twenty values in the same order, so adding or moving a field must change both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.action_log, flags);
		dest.writeInt(this.card_type);
		dest.writeString(this.card_type_name);
		dest.writeString(this.category);
		dest.writeString(this.desc1);
		dest.writeString(this.desc2);
		dest.writeInt(this.display_arrow);
		dest.writeString(this.flag);
		dest.writeString(this.item_id);
		dest.writeString(this.openurl);
		dest.writeString(this.pagetype);
		dest.writeString(this.pic);
		dest.writeString(this.scheme);
		dest.writeString(this.title);
		dest.writeString(this.title_sub);
		dest.writeString(this.weibo_url);
		dest.writeInt(this.rank);
		// writeStringArray writes a length and then each element; a null array is written as
		// length -1, which createStringArray turns back into null.
		dest.writeStringArray(this.share_template);
		dest.writeString(this.sub_text);
		dest.writeInt(this.pos);
	}

	protected WeiboHuati(Parcel in) {
		// WeiboActionLog's class loader lets readParcelable find the class named in the parcel; a
		// null action_log reads back as null.
		this.action_log = in.readParcelable(WeiboActionLog.class.getClassLoader());
		this.card_type = in.readInt();
		this.card_type_name = in.readString();
		this.category = in.readString();
		this.desc1 = in.readString();
		this.desc2 = in.readString();
		this.display_arrow = in.readInt();
		this.flag = in.readString();
		this.item_id = in.readString();
		this.openurl = in.readString();
		this.pagetype = in.readString();
		this.pic = in.readString();
		this.scheme = in.readString();
		this.title = in.readString();
		this.title_sub = in.readString();
		this.weibo_url = in.readString();
		this.rank = in.readInt();
		// The {""} default is not applied again here, so an object whose array was set to null or
		// empty before parceling comes back with null or an empty array.
		this.share_template = in.createStringArray();
		this.sub_text = in.readString();
		this.pos = in.readInt();
	}

	public static final Parcelable.Creator<WeiboHuati> CREATOR = new Parcelable.Creator<WeiboHuati>() {
		@Override
		public WeiboHuati createFromParcel(Parcel source) {
			// Hands the whole parcel to the protected constructor; newArray below only allocates
			// an array of nulls.
			return new WeiboHuati(source);
		}

		@Override
		public WeiboHuati[] newArray(int size) {
			return new WeiboHuati[size];
		}
	};
}
