/*
 * Models one advertisement record. A JSON layer builds it through the annotated constructor, the
 * app reads and updates it through plain getters and setters, and Android moves it between
 * components by writing it to a Parcel and reading it back in the same field order. Integer and
 * string constants name the values held in the int and String fields, such as the ad source, the
 * placement, the layout and several 0/1 flags. Both non-Parcel constructors turn a null or empty
 * tracking or image array into a one-element array holding an empty string. Fields that JSON never
 * supplies, such as the display flag, local file paths and download progress, keep their defaults
 * until a setter changes them, and they do travel through the Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * Extends ResponseBase so it can be handled as a parsed response item, and implements Parcelable
 * so an instance can be flattened into an android.os.Parcel and rebuilt from one through CREATOR.
 */
public class AdIdol extends ResponseBase implements Parcelable {

    /**
     * Fixed version id used by Java serialization; changing it makes streams written with the old
     * id fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Source codes stored in ad_type, which defaults to AD_TYPE_MAIGUAN (1). The values run 1 to
     * 10 and then jump to 19 for AD_TYPE_XIAOMI, so treat each as a distinct code rather than as
     * part of a contiguous range.
     */
    public static final int AD_TYPE_MAIGUAN = 1;

    public static final int AD_TYPE_INMOBI = 2;

    public static final int AD_TYPE_SHAIBO = 3;

    public static final int AD_TYPE_ZHONGCHENG_FENXI = 4;

    public static final int AD_TYPE_KUAIYOU = 5;

    public static final int AD_TYPE_JUGAO = 6;

    public static final int AD_TYPE_HUZHONG = 7;

    public static final int AD_TYPE_BAIDU = 8;

    public static final int AD_TYPE_LINGJI = 9;

    public static final int AD_TYPE_TEST = 10;

    public static final int AD_TYPE_XIAOMI = 19;

    /**
     * Placement codes stored in ad_location, which defaults to AD_LOCATION_STARTUP (1). The values
     * run from 1 to 37, and no constant here uses 33.
     */
    public static final int AD_LOCATION_STARTUP = 1;

    public static final int AD_LOCATION_VIDEO_PAUSE = 2;

    public static final int AD_LOCATION_NORMAL_NEWS_DETAIL = 3;

    public static final int AD_LOCATION_NORMAL_HUATI_DETAIL = 4;

    public static final int AD_LOCATION_NORMAL_VIDEO_DETAIL = 5;

    public static final int AD_LOCATION_VIDEO_PRE = 6;

    public static final int AD_LOCATION_FEED_HOMEPAGE = 7;

    public static final int AD_LOCATION_SOCIAL_MAIN_HOMEPAGE = 8;

    public static final int AD_LOCATION_SOCIAL_MAIN = 9;

    public static final int AD_LOCATION_QUANZI_MAIN = 10;

    public static final int AD_LOCATION_FEED_HOMEPAGE_LUNBOTU = 11;

    public static final int AD_LOCATION_SOCIAL_MAIN_HOMEPAGE_LUNBOTU = 12;

    public static final int AD_LOCATION_VIDEO_MAIN_HOMEPAGE_LUNBOTU = 13;

    public static final int AD_LOCATION_VIDEO_MAIN_HOMEPAGE_RECOMMEND = 14;

    public static final int AD_LOCATION_VIDEO_MAIN_HOMEPAGE_MV = 15;

    public static final int AD_LOCATION_VIDEO_MAIN_HOMEPAGE_LIVE = 16;

    public static final int AD_LOCATION_FEED_HOMEPAGE_FEED = 17;

    public static final int AD_LOCATION_FEED_HOMEPAGE_QUANZI_FEED = 18;

    public static final int AD_LOCATION_MOVIE_LIBRARY_HOMEPAGE = 19;

    public static final int AD_LOCATION_MOVIE_LIBRARY_HOMEPAGE_DETAIL = 20;

    public static final int AD_LOCATION_SOCIAL_MAIN_HOMEPAGE_QUANZI_FEED = 21;

    public static final int AD_LOCATION_SOCIAL_MAIN_HOMEPAGE_FOLLOWED_FEED = 22;

    public static final int AD_LOCATION_MOVIE_LIBRARY_HOMEPAGE_DETAIL_COMMENT = 23;

    public static final int AD_LOCATION_VIDEO_DETAIL = 24;

    public static final int AD_LOCATION_TV = 25;

    public static final int AD_LOCATION_VIDEO_LIBRARY = 26;

    public static final int AD_LOCATION_VIDEO_LIBRARY_LATEST = 27;

    public static final int AD_LOCATION_VIDEO_LIBRARY_RECOMMEND = 28;

    public static final int AD_LOCATION_VIDEO_LIBRARY_MORE = 29;

    public static final int AD_LOCATION_APP_EXIT = 30;

    public static final int AD_LOCATION_MOVIE_LIBRARY_HOMEPAGE_ALL = 31;

    public static final int AD_LOCATION_MOVIE_LIBRARY_HOMEPAGE_LUNBOTU = 32;

    /**
     * The sequence skips 33 here, going straight from AD_LOCATION_MOVIE_LIBRARY_HOMEPAGE_LUNBOTU
     * (32) to 34.
     */
    public static final int AD_LOCATION_DISCOVERY_LUNBOTU = 34;

    public static final int AD_LOCATION_SUBSCRIBE_HOMEPAGE = 35;

    public static final int AD_LOCATION_SUBSCRIBE = 36;

    public static final int AD_LOCATION_STAR_NEWS_FEED = 37;

    /**
     * Values for ad_show. A new object starts at AD_SHOWED (1), so marking one as still pending
     * display takes an explicit setAd_show(AD_NEED_SHOW).
     */
    public static final int AD_NEED_SHOW = 0;

    public static final int AD_SHOWED = 1;

    /**
     * Values for show_area, which defaults to AD_SHOW_AREA_FEEDLIST ("news_list"). These are
     * Strings, so comparisons need equals rather than ==.
     */
    public static final String AD_SHOW_AREA_FEEDLIST = "news_list";

    public static final String AD_SHOW_AREA_LUNBOTU = "lunbotu";

    public static final String AD_SHOW_AREA_QUANZILIST = "quanzi_list";

    public static final String AD_SHOW_AREA_TONGLAN = "tonglan";

    /**
     * Layout codes. The IDOL_NEWS, VIDEO_PAUSE and FEED groups reuse the same small numbers, so a
     * stored 1 matches IDOL_NEWS_SHOW_TYPE_110_77, VIDEO_PAUSE_SHOW_TYPE_600_500 and
     * FEED_SHOW_TYPE_LEFT_IMAGE alike. The value alone does not say which group applies. The
     * show_type field defaults to the IDOL_NEWS group's first value.
     */
    public static final int IDOL_NEWS_SHOW_TYPE_110_77 = 1;

    public static final int IDOL_NEWS_SHOW_TYPE_640_320 = 2;

    public static final int IDOL_NEWS_SHOW_TYPE_MULTI = 3;

    /**
     * Has the same value, 3, as IDOL_NEWS_SHOW_TYPE_MULTI but is a separate constant, so changing
     * one does not change the other.
     */
    public static final int IDOL_NEWS_SHOW_TYPE_MULTI_PHOTO_NUM = 3;

    public static final int VIDEO_PAUSE_SHOW_TYPE_600_500 = 1;

    public static final int VIDEO_PAUSE_SHOW_TYPE_924_520 = 2;

    public static final int FEED_SHOW_TYPE_LEFT_IMAGE = 1;

    public static final int FEED_SHOW_TYPE_DOWN_IMAGE = 2;

    public static final int FEED_SHOW_TYPE_MULTI_IMAGE = 3;

    public static final int FEED_SHOW_TYPE_RIGHT_IMAGE = 4;

    /**
     * 0/1 values for hasclickAdDetail and hasviewAdDetail. Both fields start at 0 and are not set
     * by the JSON constructor.
     */
    public static final int NOT_CLICK_AD_DETAIL = 0;

    public static final int CLICKED_AD_DETAIL = 1;

    public static final int NOT_VIEW_AD_DETAIL = 0;

    public static final int VIEWED_AD_DETAIL = 1;

    /**
     * 0/1 values for track_impr_on, which starts at TRACK_IMPR_ON (1) in every constructor except
     * the Parcel one, where it takes whatever was written.
     */
    public static final int TRACK_IMPR_OFF = 0;

    public static final int TRACK_IMPR_ON = 1;

    /**
     * 0/1 values for isHtmlAdLoaded, which starts at NOT_INIT_HTML (0).
     */
    public static final int NOT_INIT_HTML = 0;

    public static final int INITED_HTML = 1;

    /**
     * The polarity here is reversed compared with the other flags: ON is 0 and OFF is 1. The field
     * defaults to ON, so a fresh or JSON-built object has it switched on. A check written as "== 1
     * means on" would read it backwards.
     */
    public static final int AD_SENSORS_DATA_CALCULATE_ON = 0;

    public static final int AD_SENSORS_DATA_CALCULATE_OFF = 1;

    /**
     * Values for ad_cpa. The field starts at AD_CPA_OFF, but the JSON constructor overwrites it
     * with the ad_cpa parameter.
     */
    public static final int AD_CPA_ON = 1;

    public static final int AD_CPA_OFF = 0;

    /**
     * Values for ad_cpa_auto_install, which starts at AD_CPA_DOWNLOAD_NORMAL (1). The JSON
     * constructor does not touch it, so only a setter or the Parcel changes it.
     */
    public static final int AD_CPA_DOWNLOAD_NORMAL = 1;

    public static final int AD_CPA_DOWNLOAD_CANCEL = 0;

    /**
     * Not a JSON parameter. It starts at AD_SHOWED and changes only through setAd_show or the
     * Parcel.
     */
    private int ad_show = AD_SHOWED;

    /**
     * Neither written to nor read from the Parcel, and left out of toString, so after a Parcel
     * round trip it is null on the receiving side.
     */
    private AdClick adClick;

    private String ad_description;

    /**
     * Not a JSON parameter; it stays null until setAd_uniqueid is called, and is carried through
     * the Parcel.
     */
    private String ad_uniqueid;

    /**
     * This initializer and the ones for ad_location, priority, show_type, show_area and ad_cpa
     * only matter for the no-arg constructor. The JSON constructor assigns every one of them from
     * its parameters.
     */
    private int ad_type = AD_TYPE_MAIGUAN;

    private int ad_location = AD_LOCATION_STARTUP;

    private String ad_img;

    /**
     * Not a JSON parameter; it holds a local path supplied through the setter and is carried
     * through the Parcel.
     */
    private String ad_img_file_path;

    /**
     * Both non-Parcel constructors keep this at one or more elements: null or empty becomes a
     * single empty string.
     */
    private String[] ad_img_arr;

    private String ad_html;

    private String ad_landingpage;

    /**
     * These String[] tracking lists are normalized by the constructors in the same way as
     * ad_img_arr. The setters store whatever they are given.
     */
    private String[] track_impr_pre;

    private String[] track_impr;

    private String[] track_click;

    private String[] track_download_complete;

    private String[] track_install;

    private String[] track_install_complete;

    private String[] track_setup_open;

    /**
     * Written with writeSerializable and read back with readSerializable, so its type must be
     * java.io.Serializable. It is never normalized and may be null.
     */
    private InmobiTrack track_video;

    /**
     * Defaults to 2, but the JSON constructor replaces it with its priority parameter.
     */
    private int priority = 2;

    private int show_type = IDOL_NEWS_SHOW_TYPE_110_77;

    private String show_area = AD_SHOW_AREA_FEEDLIST;

    /**
     * Has no initializer, so it is 0 unless the JSON constructor or the setter assigns it.
     */
    private int show_location;

    private String ad_video;

    private String ad_length;

    private int ad_cpa = AD_CPA_OFF;

    private String ad_cpa_url;

    private String ad_cpa_app_name;

    private String ad_cpa_icon_url;

    private String ad_cpa_package_name;

    private String ad_cpa_file_length;

    /**
     * Not a JSON parameter, unlike the other ad_cpa_ strings; only the setter and the Parcel fill
     * it.
     */
    private String ad_cpa_file_path;

    private String ad_cpa_diamond;

    private int ad_cpa_auto_install = AD_CPA_DOWNLOAD_NORMAL;

    /**
     * This field and ad_cpa_notification_id start at 0, are not JSON parameters, and their setters
     * accept any int without a range check.
     */
    private int ad_cpa_download_progress;

    private int ad_cpa_notification_id;

    /**
     * These four int flags are absent from the JSON constructor, so a parsed ad keeps these
     * initializers until setters change them.
     */
    private int track_impr_on = TRACK_IMPR_ON;

    private int hasclickAdDetail = NOT_CLICK_AD_DETAIL;

    private int hasviewAdDetail = NOT_VIEW_AD_DETAIL;

    private int isHtmlAdLoaded = NOT_INIT_HTML;

    private String ad_author_img;

    private String ad_author_title;

    /**
     * Width and height are plain ints with no initializer, so they are 0 in a no-arg instance.
     */
    private int ad_img_width;

    private int ad_img_height;

    private String uri_scheme;

    private String browser_scheme;

    /**
     * Normalized to a single empty string, like the other arrays, in both non-Parcel constructors.
     */
    private String[] track_scheme;

    private String[] track_scheme_fail;

    /**
     * Not a JSON parameter; only the setter and the Parcel assign it.
     */
    private String nativeADDataRefId;

    /**
     * Starts at AD_SENSORS_DATA_CALCULATE_ON, whose value is 0.
     */
    private int sensorsdatacalculateon = AD_SENSORS_DATA_CALCULATE_ON;

    /**
     * Field initializers run before this body, and none of the ten array fields has one. Each
     * array is therefore null here and every branch runs. A no-arg instance always ends up with
     * ad_img_arr, the track_ lists, track_scheme and track_scheme_fail each holding exactly one
     * empty string.
     */
    public AdIdol() {
        // Replaces a missing or zero-length array with new String[]{""}. The element is an empty
        // string, not null, so callers can read element 0 or call string methods on it without a
        // null check.
        if (ad_img_arr == null || (ad_img_arr != null && ad_img_arr.length == 0)) {
            ad_img_arr = new String[1];
            String defString = new String();
            ad_img_arr[0] = defString;
        }
        if (track_impr_pre == null || (track_impr_pre != null && track_impr_pre.length == 0)) {
            track_impr_pre = new String[1];
            String defString = new String();
            track_impr_pre[0] = defString;
        }
        if (track_impr == null || (track_impr != null && track_impr.length == 0)) {
            track_impr = new String[1];
            String defString = new String();
            track_impr[0] = defString;
        }
        if (track_click == null || (track_click != null && track_click.length == 0)) {
            track_click = new String[1];
            String defString = new String();
            track_click[0] = defString;
        }
        if (track_download_complete == null || (track_download_complete != null && track_download_complete.length == 0)) {
            track_download_complete = new String[1];
            String defString = new String();
            track_download_complete[0] = defString;
        }
        if (track_install == null || (track_install != null && track_install.length == 0)) {
            track_install = new String[1];
            String defString = new String();
            track_install[0] = defString;
        }
        if (track_install_complete == null
                || (track_install_complete != null && track_install_complete.length == 0)) {
            track_install_complete = new String[1];
            String defString = new String();
            track_install_complete[0] = defString;
        }
        if (track_setup_open == null || (track_setup_open != null && track_setup_open.length == 0)) {
            track_setup_open = new String[1];
            String defString = new String();
            track_setup_open[0] = defString;
        }
        if (track_scheme == null || (track_scheme != null && track_scheme.length == 0)) {
            track_scheme = new String[1];
            String defString = new String();
            track_scheme[0] = defString;
        }
        if (track_scheme_fail == null
                || (track_scheme_fail != null && track_scheme_fail.length == 0)) {
            track_scheme_fail = new String[1];
            String defString = new String();
            track_scheme_fail[0] = defString;
        }

    }

    @JsonCreator
    public AdIdol(@JsonProperty("ad_type") int ad_type,
            @JsonProperty("ad_location") int ad_location, @JsonProperty("ad_img") String ad_img,
            @JsonProperty("ad_img_arr") String[] ad_img_arr,
            @JsonProperty("ad_html") String ad_html,
            @JsonProperty("ad_landingpage") String ad_landingpage,
            @JsonProperty("track_impr_pre") String[] track_impr_pre,
            @JsonProperty("track_impr") String[] track_impr,
            @JsonProperty("track_click") String[] track_click,
            @JsonProperty("track_video") InmobiTrack track_video,
            @JsonProperty("track_download_complete") String[] track_download_complete,
            @JsonProperty("track_install") String[] track_install,
            @JsonProperty("track_install_complete") String[] track_install_complete,
            @JsonProperty("track_setup_open") String[] track_setup_open,
            @JsonProperty("priority") int priority,
            @JsonProperty("ad_description") String ad_description,
            @JsonProperty("show_type") int show_type,
            @JsonProperty("show_location") int show_location,
            @JsonProperty("show_area") String show_area,
            @JsonProperty("ad_video") String ad_video, @JsonProperty("ad_length") String ad_length,
            @JsonProperty("ad_cpa") int ad_cpa,
            @JsonProperty("ad_cpa_url") String ad_cpa_url,
            @JsonProperty("ad_cpa_app_name") String ad_cpa_app_name,
            @JsonProperty("ad_cpa_icon_url") String ad_cpa_icon_url,
            @JsonProperty("ad_cpa_package_name") String ad_cpa_package_name,
            @JsonProperty("ad_cpa_file_length") String ad_cpa_file_length,
            @JsonProperty("ad_cpa_diamond") String ad_cpa_diamond,
            @JsonProperty("ad_author_img") String ad_author_img,
            @JsonProperty("ad_author_title") String ad_author_title,
            @JsonProperty("ad_img_width") int ad_img_width,
            @JsonProperty("ad_img_height") int ad_img_height,
            @JsonProperty("uri_scheme") String uri_scheme,
            @JsonProperty("track_scheme") String[] track_scheme,
            @JsonProperty("track_scheme_fail") String[] track_scheme_fail,
            @JsonProperty("browser_scheme") String browser_scheme) {
        this.ad_type = ad_type;
        this.ad_location = ad_location;
        this.ad_img = ad_img;
        // Arrays are stored by reference, so the array passed in becomes the object's own array;
        // the checks below may replace it.
        this.ad_img_arr = ad_img_arr;
        this.ad_html = ad_html;
        this.ad_landingpage = ad_landingpage;
        this.track_impr_pre = track_impr_pre;
        this.track_impr = track_impr;
        this.track_click = track_click;
        this.track_video = track_video;
        this.track_download_complete = track_download_complete;
        this.track_install = track_install;
        this.track_install_complete = track_install_complete;
        this.track_setup_open = track_setup_open;
        this.priority = priority;
        this.ad_description = ad_description;
        this.show_type = show_type;
        this.show_location = show_location;
        this.show_area = show_area;
        this.ad_video = ad_video;
        this.ad_length = ad_length;
        this.ad_cpa = ad_cpa;
        this.ad_cpa_url = ad_cpa_url;
        this.ad_cpa_app_name = ad_cpa_app_name;
        this.ad_cpa_icon_url = ad_cpa_icon_url;
        this.ad_cpa_package_name = ad_cpa_package_name;
        this.ad_cpa_file_length = ad_cpa_file_length;
        this.ad_cpa_diamond = ad_cpa_diamond;
        this.ad_author_img = ad_author_img;
        this.ad_author_title = ad_author_title;
        this.ad_img_width = ad_img_width;
        this.ad_img_height = ad_img_height;
        this.uri_scheme = uri_scheme;
        this.track_scheme = track_scheme;
        this.track_scheme_fail = track_scheme_fail;
        this.browser_scheme = browser_scheme;

        // Each check tests the parameter, which holds the same value just assigned to the field.
        // For example, "track_click": [] gives length 0 and becomes [""], a missing track_click
        // (null) also becomes [""], and ["a","b"] is kept unchanged. String fields and track_video
        // get no such defaulting.
        if (ad_img_arr == null || (ad_img_arr != null && ad_img_arr.length == 0)) {
            this.ad_img_arr = new String[1];
            String defString = new String();
            this.ad_img_arr[0] = defString;
        }
        if (track_impr_pre == null || (track_impr_pre != null && track_impr_pre.length == 0)) {
            this.track_impr_pre = new String[1];
            String defString = new String();
            this.track_impr_pre[0] = defString;
        }
        if (track_impr == null || (track_impr != null && track_impr.length == 0)) {
            this.track_impr = new String[1];
            String defString = new String();
            this.track_impr[0] = defString;
        }
        if (track_click == null || (track_click != null && track_click.length == 0)) {
            this.track_click = new String[1];
            String defString = new String();
            this.track_click[0] = defString;
        }
        if (track_download_complete == null
                || (track_download_complete != null && track_download_complete.length == 0)) {
            this.track_download_complete = new String[1];
            String defString = new String();
            this.track_download_complete[0] = defString;
        }
        if (track_install == null || (track_install != null && track_install.length == 0)) {
            this.track_install = new String[1];
            String defString = new String();
            this.track_install[0] = defString;
        }
        if (track_install_complete == null
                || (track_install_complete != null && track_install_complete.length == 0)) {
            this.track_install_complete = new String[1];
            String defString = new String();
            this.track_install_complete[0] = defString;
        }
        if (track_setup_open == null || (track_setup_open != null && track_setup_open.length == 0)) {
            this.track_setup_open = new String[1];
            String defString = new String();
            this.track_setup_open[0] = defString;
        }
        if (track_scheme == null || (track_scheme != null && track_scheme.length == 0)) {
            this.track_scheme = new String[1];
            String defString = new String();
            this.track_scheme[0] = defString;
        }
        if (track_scheme_fail == null
                || (track_scheme_fail != null && track_scheme_fail.length == 0)) {
            this.track_scheme_fail = new String[1];
            String defString = new String();
            this.track_scheme_fail[0] = defString;
        }
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them,
     * matching each readInt, readString or createStringArray to the write at the same position.
     * Adding, removing or reordering a field in only one of the two methods shifts every later
     * read and corrupts the result. No array defaulting happens here: a null array written out
     * comes back null. adClick is not read and stays null.
     */
    protected AdIdol(Parcel in) {
        this.ad_show = in.readInt();
        this.ad_description = in.readString();
        this.ad_uniqueid = in.readString();
        this.ad_type = in.readInt();
        this.ad_location = in.readInt();
        this.ad_img = in.readString();
        this.ad_img_file_path = in.readString();
        // createStringArray returns null when the writer stored a null array, because
        // writeStringArray marks null with a length of -1.
        this.ad_img_arr = in.createStringArray();
        this.ad_html = in.readString();
        this.ad_landingpage = in.readString();
        this.track_impr_pre = in.createStringArray();
        this.track_impr = in.createStringArray();
        this.track_click = in.createStringArray();
        this.track_download_complete = in.createStringArray();
        this.track_install = in.createStringArray();
        this.track_install_complete = in.createStringArray();
        this.track_setup_open = in.createStringArray();
        // The cast matches the writeSerializable call in writeToParcel; the object is rebuilt
        // through Java serialization inside the Parcel.
        this.track_video = (InmobiTrack) in.readSerializable();
        this.priority = in.readInt();
        this.show_type = in.readInt();
        this.show_area = in.readString();
        this.show_location = in.readInt();
        this.ad_video = in.readString();
        this.ad_length = in.readString();
        this.ad_cpa = in.readInt();
        this.ad_cpa_url = in.readString();
        this.ad_cpa_app_name = in.readString();
        this.ad_cpa_icon_url = in.readString();
        this.ad_cpa_package_name = in.readString();
        this.ad_cpa_file_length = in.readString();
        this.ad_cpa_file_path = in.readString();
        this.ad_cpa_diamond = in.readString();
        this.ad_cpa_auto_install = in.readInt();
        this.ad_cpa_download_progress = in.readInt();
        this.ad_cpa_notification_id = in.readInt();
        this.track_impr_on = in.readInt();
        this.hasclickAdDetail = in.readInt();
        this.hasviewAdDetail = in.readInt();
        this.isHtmlAdLoaded = in.readInt();
        this.ad_author_img = in.readString();
        this.ad_author_title = in.readString();
        this.ad_img_width = in.readInt();
        this.ad_img_height = in.readInt();
        this.uri_scheme = in.readString();
        this.browser_scheme = in.readString();
        this.track_scheme = in.createStringArray();
        this.track_scheme_fail = in.createStringArray();
        this.nativeADDataRefId = in.readString();
        this.sensorsdatacalculateon = in.readInt();
    }

    /**
     * Android looks up this public static field, which must be named CREATOR, to rebuild instances
     * from a Parcel. createFromParcel delegates to the protected Parcel constructor, and newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Creator<AdIdol> CREATOR = new Creator<AdIdol>() {
        @Override
        public AdIdol createFromParcel(Parcel in) {
            return new AdIdol(in);
        }

        @Override
        public AdIdol[] newArray(int size) {
            return new AdIdol[size];
        }
    };

    /**
     * adClick is only reachable through this getter and setter; it is not part of JSON
     * construction, the Parcel or toString.
     */
    public AdClick getAdClick() {
        return adClick;
    }

    public void setAdClick(AdClick adClick) {
        this.adClick = adClick;
    }

    public String getAd_uniqueid() {
        return ad_uniqueid;
    }

    public void setAd_uniqueid(String ad_uniqueid) {
        this.ad_uniqueid = ad_uniqueid;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getAd_location() {
        return ad_location;
    }

    public void setAd_location(int ad_location) {
        this.ad_location = ad_location;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getAd_img_file_path() {
        return ad_img_file_path;
    }

    public void setAd_img_file_path(String ad_img_file_path) {
        this.ad_img_file_path = ad_img_file_path;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this object.
     */
    public String[] getAd_img_arr() {
        return ad_img_arr;
    }

    /**
     * Stores the array as given with no defaulting. After setAd_img_arr(null), getAd_img_arr()
     * returns null and the one-element rule from the constructors no longer holds. The same
     * applies to every String[] setter below.
     */
    public void setAd_img_arr(String[] ad_img_arr) {
        this.ad_img_arr = ad_img_arr;
    }

    public String getAd_html() {
        return ad_html;
    }

    public void setAd_html(String ad_html) {
        this.ad_html = ad_html;
    }

    public String getAd_landingpage() {
        return ad_landingpage;
    }

    public void setAd_landingpage(String ad_landingpage) {
        this.ad_landingpage = ad_landingpage;
    }

    public String[] getTrack_impr_pre() {
        return track_impr_pre;
    }

    public void setTrack_impr_pre(String[] track_impr_pre) {
        this.track_impr_pre = track_impr_pre;
    }

    /**
     * Like the other array getters, this hands out the internal array, so a caller that modifies
     * an element changes this ad's list.
     */
    public String[] getTrack_impr() {
        return track_impr;
    }

    public void setTrack_impr(String[] track_impr) {
        this.track_impr = track_impr;
    }

    public String[] getTrack_click() {
        return track_click;
    }

    public void setTrack_click(String[] track_click) {
        this.track_click = track_click;
    }

    /**
     * May return null, because neither constructor supplies a default for track_video.
     */
    public InmobiTrack getTrack_video() {
        return track_video;
    }

    public void setTrack_video(InmobiTrack track_video) {
        this.track_video = track_video;
    }

    public String[] getTrack_download_complete() {
        return track_download_complete;
    }

    public void setTrack_download_complete(String[] track_download_complete) {
        this.track_download_complete = track_download_complete;
    }

    public String[] getTrack_install() {
        return track_install;
    }

    public void setTrack_install(String[] track_install) {
        this.track_install = track_install;
    }

    public String[] getTrack_install_complete() {
        return track_install_complete;
    }

    public void setTrack_install_complete(String[] track_install_complete) {
        this.track_install_complete = track_install_complete;
    }

    public String[] getTrack_setup_open() {
        return track_setup_open;
    }

    public void setTrack_setup_open(String[] track_setup_open) {
        this.track_setup_open = track_setup_open;
    }

    public String getAd_video() {
        return ad_video;
    }

    public void setAd_video(String ad_video) {
        this.ad_video = ad_video;
    }

    public String getAd_length() {
        return ad_length;
    }

    public void setAd_length(String ad_length) {
        this.ad_length = ad_length;
    }

    /**
     * Returns the JSON value or, for a no-arg instance, the initializer value 2.
     */
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Compare against AD_NEED_SHOW and AD_SHOWED; the default is AD_SHOWED (1).
     */
    public int getAd_show() {
        return ad_show;
    }

    public void setAd_show(int ad_show) {
        this.ad_show = ad_show;
    }

    public String getAd_description() {
        return ad_description;
    }

    public void setAd_description(String ad_description) {
        this.ad_description = ad_description;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    /**
     * Returns a String that may be null if the JSON supplied none, because the JSON constructor
     * assigns show_area without a fallback.
     */
    public String getShow_area() {
        return show_area;
    }

    public void setShow_area(String show_area) {
        this.show_area = show_area;
    }

    public int getShow_location() {
        return show_location;
    }

    public void setShow_location(int show_location) {
        this.show_location = show_location;
    }

    /**
     * Compare against TRACK_IMPR_ON and TRACK_IMPR_OFF; it starts at TRACK_IMPR_ON.
     */
    public int getTrack_impr_on() {
        return track_impr_on;
    }

    public void setTrack_impr_on(int track_impr_on) {
        this.track_impr_on = track_impr_on;
    }

    public int getHasclickAdDetail() {
        return hasclickAdDetail;
    }

    public void setHasclickAdDetail(int hasclickAdDetail) {
        this.hasclickAdDetail = hasclickAdDetail;
    }

    public int getHasviewAdDetail() {
        return hasviewAdDetail;
    }

    public void setHasviewAdDetail(int hasviewAdDetail) {
        this.hasviewAdDetail = hasviewAdDetail;
    }

    /**
     * Holds NOT_INIT_HTML or INITED_HTML as an int, so it can be written with writeInt.
     */
    public int getIsHtmlAdLoaded() {
        return isHtmlAdLoaded;
    }

    public void setIsHtmlAdLoaded(int isHtmlAdLoaded) {
        this.isHtmlAdLoaded = isHtmlAdLoaded;
    }

    /**
     * Compare against AD_CPA_ON (1) and AD_CPA_OFF (0).
     */
    public int getAd_cpa() {
        return ad_cpa;
    }

    public void setAd_cpa(int ad_cpa) {
        this.ad_cpa = ad_cpa;
    }

    public String getAd_cpa_url() {
        return ad_cpa_url;
    }

    public void setAd_cpa_url(String ad_cpa_url) {
        this.ad_cpa_url = ad_cpa_url;
    }

    public String getAd_cpa_app_name() {
        return ad_cpa_app_name;
    }

    public void setAd_cpa_app_name(String ad_cpa_app_name) {
        this.ad_cpa_app_name = ad_cpa_app_name;
    }

    public String getAd_cpa_icon_url() {
        return ad_cpa_icon_url;
    }

    public void setAd_cpa_icon_url(String ad_cpa_icon_url) {
        this.ad_cpa_icon_url = ad_cpa_icon_url;
    }

    public String getAd_cpa_package_name() {
        return ad_cpa_package_name;
    }

    public void setAd_cpa_package_name(String ad_cpa_package_name) {
        this.ad_cpa_package_name = ad_cpa_package_name;
    }

    public String getAd_cpa_file_length() {
        return ad_cpa_file_length;
    }

    public void setAd_cpa_file_length(String ad_cpa_file_length) {
        this.ad_cpa_file_length = ad_cpa_file_length;
    }

    public String getAd_cpa_file_path() {
        return ad_cpa_file_path;
    }

    public void setAd_cpa_file_path(String ad_cpa_file_path) {
        this.ad_cpa_file_path = ad_cpa_file_path;
    }

    public String getAd_cpa_diamond() {
        return ad_cpa_diamond;
    }

    public void setAd_cpa_diamond(String ad_cpa_diamond) {
        this.ad_cpa_diamond = ad_cpa_diamond;
    }

    /**
     * Compare against AD_CPA_DOWNLOAD_NORMAL (1) and AD_CPA_DOWNLOAD_CANCEL (0).
     */
    public int getAd_cpa_auto_install() {
        return ad_cpa_auto_install;
    }

    public void setAd_cpa_auto_install(int ad_cpa_auto_install) {
        this.ad_cpa_auto_install = ad_cpa_auto_install;
    }

    public int getAd_cpa_download_progress() {
        return ad_cpa_download_progress;
    }

    /**
     * Accepts any int; no clamping to a percentage or other range happens here.
     */
    public void setAd_cpa_download_progress(int ad_cpa_download_progress) {
        this.ad_cpa_download_progress = ad_cpa_download_progress;
    }

    public int getAd_cpa_notification_id() {
        return ad_cpa_notification_id;
    }

    public void setAd_cpa_notification_id(int ad_cpa_notification_id) {
        this.ad_cpa_notification_id = ad_cpa_notification_id;
    }

    public String getAd_author_title() {
        return ad_author_title;
    }

    public void setAd_author_title(String ad_author_title) {
        this.ad_author_title = ad_author_title;
    }

    public int getAd_img_width() {
        return ad_img_width;
    }

    public void setAd_img_width(int ad_img_width) {
        this.ad_img_width = ad_img_width;
    }

    public int getAd_img_height() {
        return ad_img_height;
    }

    public void setAd_img_height(int ad_img_height) {
        this.ad_img_height = ad_img_height;
    }

    public String getUri_scheme() {
        return uri_scheme;
    }

    public void setUri_scheme(String uri_scheme) {
        this.uri_scheme = uri_scheme;
    }

    public String[] getTrack_scheme() {
        return track_scheme;
    }

    public void setTrack_scheme(String[] track_scheme) {
        this.track_scheme = track_scheme;
    }

    public String[] getTrack_scheme_fail() {
        return track_scheme_fail;
    }

    public void setTrack_scheme_fail(String[] track_scheme_fail) {
        this.track_scheme_fail = track_scheme_fail;
    }

    public String getBrowser_scheme() {
        return browser_scheme;
    }

    public void setBrowser_scheme(String browser_scheme) {
        this.browser_scheme = browser_scheme;
    }

    public String getNativeADDataRefId() {
        return nativeADDataRefId;
    }

    public void setNativeADDataRefId(String nativeADDataRefId) {
        this.nativeADDataRefId = nativeADDataRefId;
    }

    /**
     * Remember the reversed polarity: AD_SENSORS_DATA_CALCULATE_ON is 0 and OFF is 1.
     */
    public int getSensorsdatacalculateon() {
        return sensorsdatacalculateon;
    }

    public void setSensorsdatacalculateon(int sensorsdatacalculateon) {
        this.sensorsdatacalculateon = sensorsdatacalculateon;
    }

    public String getAd_author_img() {
        return ad_author_img;
    }

    public void setAd_author_img(String ad_author_img) {
        this.ad_author_img = ad_author_img;
    }

    
    /**
     * Prints array fields through Arrays.toString, so their contents show, for example [, ] style
     * lists, instead of an identity hash, and a null array prints as null. String fields are
     * wrapped in single quotes, and a null one shows as 'null'. adClick is not included.
     */
    @Override
    public String toString() {
        return "AdIdol{" + "ad_show=" + ad_show
                + ", ad_description='" + ad_description + '\'' + ", ad_uniqueid='" + ad_uniqueid
                + '\'' + ", ad_type=" + ad_type + ", ad_location=" + ad_location + ", ad_img='"
                + ad_img + '\'' + ", ad_img_file_path='" + ad_img_file_path + '\''
                + ", ad_img_arr=" + Arrays.toString(ad_img_arr) + ", ad_html='" + ad_html + '\''
                + ", ad_landingpage='" + ad_landingpage + '\'' + ", track_impr_pre="
                + Arrays.toString(track_impr_pre) + ", track_impr="
                + Arrays.toString(track_impr) + ", track_click=" + Arrays.toString(track_click)
                + ", track_download_complete=" + Arrays.toString(track_download_complete)
                + ", track_install=" + Arrays.toString(track_install)
                + ", track_install_complete="
                + Arrays.toString(track_install_complete) + ", track_setup_open="
                + Arrays.toString(track_setup_open) + ", track_video=" + track_video
                + ", priority=" + priority + ", show_type=" + show_type + ", show_area='"
                + show_area + '\'' + ", show_location=" + show_location + ", ad_video='" + ad_video
                + '\'' + ", ad_length='" + ad_length + '\'' + ", ad_cpa=" + ad_cpa
                + ", ad_cpa_url='" + ad_cpa_url + '\'' + ", ad_cpa_app_name='" + ad_cpa_app_name
                + '\'' + ", ad_cpa_icon_url='" + ad_cpa_icon_url + '\''
                + ", ad_cpa_package_name='" + ad_cpa_package_name + '\''
                + ", ad_cpa_file_length='" + ad_cpa_file_length + '\'' + ", ad_cpa_file_path='"
                + ad_cpa_file_path + '\'' + ", ad_cpa_diamond='" + ad_cpa_diamond + '\''
                + ", ad_cpa_auto_install=" + ad_cpa_auto_install + ", ad_cpa_download_progress="
                + ad_cpa_download_progress + ", ad_cpa_notification_id=" + ad_cpa_notification_id
                + ", track_impr_on=" + track_impr_on + ", hasclickAdDetail=" + hasclickAdDetail
                + ", hasviewAdDetail=" + hasviewAdDetail + ", isHtmlAdLoaded=" + isHtmlAdLoaded
                + ", ad_author_img='" + ad_author_img + '\'' + ", ad_author_title='"
                + ad_author_title + '\'' + ", ad_img_width=" + ad_img_width + ", ad_img_height="
                + ad_img_height + ", uri_scheme='" + uri_scheme + '\'' + ", browser_scheme='"
                + browser_scheme + '\'' + ", track_scheme=" + Arrays.toString(track_scheme)
                + ", track_scheme_fail=" + Arrays.toString(track_scheme_fail)
                + ", nativeADDataRefId='" + nativeADDataRefId + '\''
                + ", sensorsdatacalculateon=" + sensorsdatacalculateon + '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field except adClick in a fixed order that the Parcel constructor reads back
     * one-for-one. The flags argument is not consulted. Any new field must be written and read at
     * the same position in both methods, most easily by appending after sensorsdatacalculateon in
     * each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ad_show);
        dest.writeString(this.ad_description);
        dest.writeString(this.ad_uniqueid);
        dest.writeInt(this.ad_type);
        dest.writeInt(this.ad_location);
        dest.writeString(this.ad_img);
        dest.writeString(this.ad_img_file_path);
        // writeStringArray records the length followed by each element. A null array is recorded
        // as length -1 and read back as null.
        dest.writeStringArray(this.ad_img_arr);
        dest.writeString(this.ad_html);
        dest.writeString(this.ad_landingpage);
        dest.writeStringArray(this.track_impr_pre);
        dest.writeStringArray(this.track_impr);
        dest.writeStringArray(this.track_click);
        dest.writeStringArray(this.track_download_complete);
        dest.writeStringArray(this.track_install);
        dest.writeStringArray(this.track_install_complete);
        dest.writeStringArray(this.track_setup_open);
        // Nested Java serialization of track_video; a null value is written and read back as null.
        dest.writeSerializable(this.track_video);
        dest.writeInt(this.priority);
        dest.writeInt(this.show_type);
        dest.writeString(this.show_area);
        dest.writeInt(this.show_location);
        dest.writeString(this.ad_video);
        dest.writeString(this.ad_length);
        dest.writeInt(this.ad_cpa);
        dest.writeString(this.ad_cpa_url);
        dest.writeString(this.ad_cpa_app_name);
        dest.writeString(this.ad_cpa_icon_url);
        dest.writeString(this.ad_cpa_package_name);
        dest.writeString(this.ad_cpa_file_length);
        dest.writeString(this.ad_cpa_file_path);
        dest.writeString(this.ad_cpa_diamond);
        dest.writeInt(this.ad_cpa_auto_install);
        dest.writeInt(this.ad_cpa_download_progress);
        dest.writeInt(this.ad_cpa_notification_id);
        dest.writeInt(this.track_impr_on);
        dest.writeInt(this.hasclickAdDetail);
        dest.writeInt(this.hasviewAdDetail);
        dest.writeInt(this.isHtmlAdLoaded);
        dest.writeString(this.ad_author_img);
        dest.writeString(this.ad_author_title);
        dest.writeInt(this.ad_img_width);
        dest.writeInt(this.ad_img_height);
        dest.writeString(this.uri_scheme);
        dest.writeString(this.browser_scheme);
        dest.writeStringArray(this.track_scheme);
        dest.writeStringArray(this.track_scheme_fail);
        dest.writeString(this.nativeADDataRefId);
        // Last value in the stream; it must stay the last read in the Parcel constructor as well.
        dest.writeInt(this.sensorsdatacalculateon);
    }
}
