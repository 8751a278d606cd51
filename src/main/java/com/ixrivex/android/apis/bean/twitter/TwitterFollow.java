/*
 * Holds one user record read from JSON, with profile colours, image links, counts and flags, and
 * carries it between Android components as a Parcelable. An instance is filled either by the
 * annotated constructor, with one argument per JSON key, or by the empty constructor followed by
 * the setters. writeToParcel flattens the fields into a Parcel in a fixed order. The protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must stay in step. Most values are kept as raw strings, including flags and several
 * counts. Only favourites_count, utc_offset, id and listed_count are ints.
 */
package com.ixrivex.android.apis.bean.twitter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class TwitterFollow implements Parcelable {
	private String profile_sidebar_fill_color;
	private String profile_sidebar_border_color;
	/**
	 * Kept as a String even though it reads like a flag; nothing here parses it, so callers
	 * compare the text themselves.
	 */
	private String profile_background_tile;
	private String name;
	private String profile_image_url;
	private String created_at;
	private String location;
	private String follow_request_sent;
	private String profile_link_color;
	private String is_translator;
	/**
	 * Text form of the id, stored apart from the int id field; the two are set independently and
	 * nothing here checks that they agree.
	 */
	private String id_str;
	private String default_profile;
	private String contributors_enabled;
	/**
	 * One of the four int fields; it is written with writeInt and read with readInt, unlike its
	 * String neighbours, so its slot in the Parcel order is typed.
	 */
	private int favourites_count;
	private String url;
	private String profile_banner_url;
	private String profile_image_url_https;
	/**
	 * After the empty constructor this stays 0, which cannot be told apart from a real offset of
	 * zero.
	 */
	private int utc_offset;
	private int id;
	private String profile_use_background_image;
	private int listed_count;
	private String profile_text_color;
	private String lang;
	/**
	 * followers_count, statuses_count and friends_count are Strings while favourites_count and
	 * listed_count are ints; a caller wanting numbers must parse these three.
	 */
	private String followers_count;
	/**
	 * The underscore is needed because protected is a Java keyword; the constructor binds this
	 * field to the JSON key protected, and the getter and setter keep the underscore.
	 */
	private String _protected;
	private String notifications;
	private String profile_background_image_url_https;
	private String profile_background_color;
	/**
	 * following, verified, geo_enabled and notifications are also Strings, so any test on them is
	 * a text comparison done by the caller.
	 */
	private String verified;
	private String geo_enabled;
	private String time_zone;
	private String description;
	private String default_profile_image;
	private String profile_background_image_url;
	private String statuses_count;
	private String friends_count;
	private String following;
	private String screen_name;
	
	/**
	 * Leaves every String null and every int 0; fields can then be filled one by one through the
	 * setters.
	 */
	public TwitterFollow(){
		
	}
	
	
	/**
	 * Takes 38 arguments, one per JSON key named in its JsonProperty annotation, and stores each
	 * as given with no check for null or empty text. Direct callers must pass values positionally
	 * in exactly this order, since most neighbours are Strings and a swap compiles silently.
	 */
	@JsonCreator
	public TwitterFollow(
			@JsonProperty("profile_sidebar_fill_color")String profile_sidebar_fill_color,
			@JsonProperty("profile_sidebar_border_color")String profile_sidebar_border_color,
			@JsonProperty("profile_background_tile")String profile_background_tile,
			@JsonProperty("name")String name,
			@JsonProperty("profile_image_url")String profile_image_url,
			@JsonProperty("created_at")String created_at,
			@JsonProperty("location")String location,
			@JsonProperty("follow_request_sent")String follow_request_sent,
			@JsonProperty("profile_link_color")String profile_link_color,
			@JsonProperty("is_translator")String is_translator,
			@JsonProperty("id_str")String id_str,
			@JsonProperty("default_profile")String default_profile,
			@JsonProperty("contributors_enabled")String contributors_enabled,
			@JsonProperty("favourites_count")int favourites_count,
			@JsonProperty("url")String url,
			@JsonProperty("profile_banner_url")String profile_banner_url,
			@JsonProperty("profile_image_url_https")String profile_image_url_https,
			@JsonProperty("utc_offset")int utc_offset,
			@JsonProperty("id")int id,
			@JsonProperty("profile_use_background_image")String profile_use_background_image,
			@JsonProperty("listed_count")int listed_count,
			@JsonProperty("profile_text_color")String profile_text_color,
			@JsonProperty("lang")String lang,
			@JsonProperty("followers_count")String followers_count,
			@JsonProperty("protected")String _protected,
			@JsonProperty("notifications")String notifications,
			@JsonProperty("profile_background_image_url_https")String profile_background_image_url_https,
			@JsonProperty("profile_background_color")String profile_background_color,
			@JsonProperty("verified")String verified,
			@JsonProperty("geo_enabled")String geo_enabled,
			@JsonProperty("time_zone")String time_zone,
			@JsonProperty("description")String description,
			@JsonProperty("default_profile_image")String default_profile_image,
			@JsonProperty("profile_background_image_url")String profile_background_image_url,
			@JsonProperty("statuses_count")String statuses_count,
			@JsonProperty("friends_count")String friends_count,
			@JsonProperty("following")String following,
			@JsonProperty("screen_name")String screen_name){
		this.profile_sidebar_fill_color = profile_sidebar_fill_color ;
		this.profile_sidebar_border_color = profile_sidebar_border_color ;
		this.profile_background_tile = profile_background_tile ;
		this.name = name ;
		this.profile_image_url = profile_image_url ;
		this.created_at = created_at ;
		this.location = location ;
		this.follow_request_sent = follow_request_sent ;
		this.profile_link_color = profile_link_color ;
		this.is_translator = is_translator ;
		this.id_str = id_str ;
		this.default_profile = default_profile ;
		this.contributors_enabled = contributors_enabled ;
		this.favourites_count = favourites_count ;
		this.url = url ;
		this.profile_banner_url = profile_banner_url ;
		this.profile_image_url_https = profile_image_url_https ;
		this.utc_offset = utc_offset ;
		this.id = id ;
		this.profile_use_background_image = profile_use_background_image ;
		this.listed_count = listed_count ;
		this.profile_text_color = profile_text_color ;
		this.lang = lang ;
		this.followers_count = followers_count ;
		this._protected = _protected ;
		this.notifications = notifications ;
		this.profile_background_image_url_https = profile_background_image_url_https ;
		this.profile_background_color = profile_background_color ;
		this.verified = verified ;
		this.geo_enabled = geo_enabled ;
		this.time_zone = time_zone ;
		this.description = description ;
		this.default_profile_image = default_profile_image ;
		this.profile_background_image_url = profile_background_image_url ;
		this.statuses_count = statuses_count ;
		this.friends_count = friends_count ;
		this.following = following ;
		this.screen_name = screen_name ;
	}


	public String getProfile_sidebar_fill_color() {
		return profile_sidebar_fill_color;
	}


	public void setProfile_sidebar_fill_color(String profile_sidebar_fill_color) {
		this.profile_sidebar_fill_color = profile_sidebar_fill_color;
	}


	public String getProfile_sidebar_border_color() {
		return profile_sidebar_border_color;
	}


	public void setProfile_sidebar_border_color(String profile_sidebar_border_color) {
		this.profile_sidebar_border_color = profile_sidebar_border_color;
	}


	public String getProfile_background_tile() {
		return profile_background_tile;
	}


	public void setProfile_background_tile(String profile_background_tile) {
		this.profile_background_tile = profile_background_tile;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getProfile_image_url() {
		return profile_image_url;
	}


	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}


	public String getCreated_at() {
		return created_at;
	}


	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}


	public String getLocation() {
		return location;
	}


	public void setLocation(String location) {
		this.location = location;
	}


	public String getFollow_request_sent() {
		return follow_request_sent;
	}


	public void setFollow_request_sent(String follow_request_sent) {
		this.follow_request_sent = follow_request_sent;
	}


	public String getProfile_link_color() {
		return profile_link_color;
	}


	public void setProfile_link_color(String profile_link_color) {
		this.profile_link_color = profile_link_color;
	}


	public String getIs_translator() {
		return is_translator;
	}


	public void setIs_translator(String is_translator) {
		this.is_translator = is_translator;
	}


	public String getId_str() {
		return id_str;
	}


	public void setId_str(String id_str) {
		this.id_str = id_str;
	}


	public String getDefault_profile() {
		return default_profile;
	}


	public void setDefault_profile(String default_profile) {
		this.default_profile = default_profile;
	}


	public String getContributors_enabled() {
		return contributors_enabled;
	}


	public void setContributors_enabled(String contributors_enabled) {
		this.contributors_enabled = contributors_enabled;
	}


	public int getFavourites_count() {
		return favourites_count;
	}


	public void setFavourites_count(int favourites_count) {
		this.favourites_count = favourites_count;
	}


	public String getUrl() {
		return url;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	public String getProfile_banner_url() {
		return profile_banner_url;
	}


	public void setProfile_banner_url(String profile_banner_url) {
		this.profile_banner_url = profile_banner_url;
	}


	public String getProfile_image_url_https() {
		return profile_image_url_https;
	}


	public void setProfile_image_url_https(String profile_image_url_https) {
		this.profile_image_url_https = profile_image_url_https;
	}


	public int getUtc_offset() {
		return utc_offset;
	}


	public void setUtc_offset(int utc_offset) {
		this.utc_offset = utc_offset;
	}


	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public String getProfile_use_background_image() {
		return profile_use_background_image;
	}


	public void setProfile_use_background_image(String profile_use_background_image) {
		this.profile_use_background_image = profile_use_background_image;
	}


	public int getListed_count() {
		return listed_count;
	}


	public void setListed_count(int listed_count) {
		this.listed_count = listed_count;
	}


	public String getProfile_text_color() {
		return profile_text_color;
	}


	public void setProfile_text_color(String profile_text_color) {
		this.profile_text_color = profile_text_color;
	}


	public String getLang() {
		return lang;
	}


	public void setLang(String lang) {
		this.lang = lang;
	}


	/**
	 * Returns the raw text, or null when never set; parse it before doing arithmetic.
	 */
	public String getFollowers_count() {
		return followers_count;
	}


	public void setFollowers_count(String followers_count) {
		this.followers_count = followers_count;
	}


	/**
	 * Accessor names keep the field's underscore, so this reads get_protected rather than
	 * getProtected.
	 */
	public String get_protected() {
		return _protected;
	}


	public void set_protected(String _protected) {
		this._protected = _protected;
	}


	public String getNotifications() {
		return notifications;
	}


	public void setNotifications(String notifications) {
		this.notifications = notifications;
	}


	public String getProfile_background_image_url_https() {
		return profile_background_image_url_https;
	}


	public void setProfile_background_image_url_https(
			String profile_background_image_url_https) {
		this.profile_background_image_url_https = profile_background_image_url_https;
	}


	public String getProfile_background_color() {
		return profile_background_color;
	}


	public void setProfile_background_color(String profile_background_color) {
		this.profile_background_color = profile_background_color;
	}


	public String getVerified() {
		return verified;
	}


	public void setVerified(String verified) {
		this.verified = verified;
	}


	public String getGeo_enabled() {
		return geo_enabled;
	}


	public void setGeo_enabled(String geo_enabled) {
		this.geo_enabled = geo_enabled;
	}


	public String getTime_zone() {
		return time_zone;
	}


	public void setTime_zone(String time_zone) {
		this.time_zone = time_zone;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public String getDefault_profile_image() {
		return default_profile_image;
	}


	public void setDefault_profile_image(String default_profile_image) {
		this.default_profile_image = default_profile_image;
	}


	public String getProfile_background_image_url() {
		return profile_background_image_url;
	}


	public void setProfile_background_image_url(String profile_background_image_url) {
		this.profile_background_image_url = profile_background_image_url;
	}


	public String getStatuses_count() {
		return statuses_count;
	}


	public void setStatuses_count(String statuses_count) {
		this.statuses_count = statuses_count;
	}


	public String getFriends_count() {
		return friends_count;
	}


	public void setFriends_count(String friends_count) {
		this.friends_count = friends_count;
	}


	public String getFollowing() {
		return following;
	}


	public void setFollowing(String following) {
		this.following = following;
	}

	public String getScreen_name() {
		return screen_name;
	}

	public void setScreen_name(String screen_name) {
		this.screen_name = screen_name;
	}

	/**
	 * Concatenates every field in declaration order; null Strings print as null and unset ints as
	 * 0. The output includes free text such as description and location, so it can be long.
	 */
	@Override
	public String toString() {
		return "TwitterFollow [profile_sidebar_fill_color="
				+ profile_sidebar_fill_color + ", profile_sidebar_border_color="
				+ profile_sidebar_border_color + ", profile_background_tile="
				+ profile_background_tile + ", name=" + name
				+ ", profile_image_url=" + profile_image_url + ", created_at="
				+ created_at + ", location=" + location
				+ ", follow_request_sent=" + follow_request_sent
				+ ", profile_link_color=" + profile_link_color
				+ ", is_translator=" + is_translator + ", id_str=" + id_str
				+ ", default_profile=" + default_profile
				+ ", contributors_enabled=" + contributors_enabled
				+ ", favourites_count=" + favourites_count + ", url=" + url
				+ ", profile_banner_url=" + profile_banner_url
				+ ", profile_image_url_https=" + profile_image_url_https
				+ ", utc_offset=" + utc_offset + ", id=" + id
				+ ", profile_use_background_image="
				+ profile_use_background_image + ", listed_count="
				+ listed_count + ", profile_text_color=" + profile_text_color
				+ ", lang=" + lang + ", followers_count=" + followers_count
				+ ", _protected=" + _protected + ", notifications="
				+ notifications + ", profile_background_image_url_https="
				+ profile_background_image_url_https
				+ ", profile_background_color=" + profile_background_color
				+ ", verified=" + verified + ", geo_enabled=" + geo_enabled
				+ ", time_zone=" + time_zone + ", description=" + description
				+ ", default_profile_image=" + default_profile_image
				+ ", profile_background_image_url="
				+ profile_background_image_url + ", statuses_count="
				+ statuses_count + ", friends_count=" + friends_count
				+ ", following=" + following + ", screen_name="
				+ screen_name + "]";
	}


	/**
	 * Returns 0, meaning no bit is set and the flattened form holds no file descriptors; only
	 * Strings and ints are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Writes all 38 fields in declaration order, Strings with writeString, which also accepts
	 * null, and the four ints with writeInt; the flags argument is not used. Inserting a field
	 * here without the matching read at the same position in the Parcel constructor shifts every
	 * later value. For example, a String placed before favourites_count would make that readInt
	 * consume string data.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(profile_sidebar_fill_color);
		dest.writeString(profile_sidebar_border_color);
		dest.writeString(profile_background_tile);
		dest.writeString(name);
		dest.writeString(profile_image_url);
		dest.writeString(created_at);
		dest.writeString(location);
		dest.writeString(follow_request_sent);
		dest.writeString(profile_link_color);
		dest.writeString(is_translator);
		dest.writeString(id_str);
		dest.writeString(default_profile);
		dest.writeString(contributors_enabled);
		// Fourteenth value and the first int; the readInt for favourites_count in the Parcel
		// constructor sits at the same position.
		dest.writeInt(favourites_count);
		dest.writeString(url);
		dest.writeString(profile_banner_url);
		dest.writeString(profile_image_url_https);
		dest.writeInt(utc_offset);
		dest.writeInt(id);
		dest.writeString(profile_use_background_image);
		dest.writeInt(listed_count);
		dest.writeString(profile_text_color);
		dest.writeString(lang);
		dest.writeString(followers_count);
		dest.writeString(_protected);
		dest.writeString(notifications);
		dest.writeString(profile_background_image_url_https);
		dest.writeString(profile_background_color);
		dest.writeString(verified);
		dest.writeString(geo_enabled);
		dest.writeString(time_zone);
		dest.writeString(description);
		dest.writeString(default_profile_image);
		dest.writeString(profile_background_image_url);
		dest.writeString(statuses_count);
		dest.writeString(friends_count);
		dest.writeString(following);
		dest.writeString(screen_name);
	}
	
	/**
	 * Android looks up this static field by name to rebuild instances. createFromParcel hands the
	 * Parcel to the protected constructor, and newArray returns an array of the given size whose
	 * slots are all null.
	 */
	public static final Creator<TwitterFollow> CREATOR = new Creator<TwitterFollow>() {
		public TwitterFollow createFromParcel(Parcel source) {
			return new TwitterFollow(source);
		}

		public TwitterFollow[] newArray(int size) {
			return new TwitterFollow[size];
		}
	};
	
	/**
	 * Reads back in exactly the order writeToParcel wrote, so the Parcel must come from that
	 * method; a String written as null comes back as null.
	 */
	protected TwitterFollow(Parcel in) {
		profile_sidebar_fill_color = in.readString();
		profile_sidebar_border_color = in.readString();
		profile_background_tile = in.readString();
		name = in.readString();
		profile_image_url = in.readString();
		created_at = in.readString();
		location = in.readString();
		follow_request_sent = in.readString();
		profile_link_color = in.readString();
		is_translator = in.readString();
		id_str = in.readString();
		default_profile = in.readString();
		contributors_enabled = in.readString();
		// Must stay readInt to match writeInt; reading it as a String would misalign every field
		// after it.
		favourites_count = in.readInt();
		url = in.readString();
		profile_banner_url = in.readString();
		profile_image_url_https = in.readString();
		utc_offset = in.readInt();
		id = in.readInt();
		profile_use_background_image = in.readString();
		listed_count = in.readInt();
		profile_text_color = in.readString();
		lang = in.readString();
		followers_count = in.readString();
		_protected = in.readString();
		notifications = in.readString();
		profile_background_image_url_https = in.readString();
		profile_background_color = in.readString();
		verified = in.readString();
		geo_enabled = in.readString();
		time_zone = in.readString();
		description = in.readString();
		default_profile_image = in.readString();
		profile_background_image_url = in.readString();
		statuses_count = in.readString();
		friends_count = in.readString();
		following = in.readString();
		screen_name = in.readString();
	}
	
}
