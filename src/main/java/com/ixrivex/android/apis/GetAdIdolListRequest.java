/*
 * Describes a POST request to an ad endpoint whose reply is parsed into GetAdIdolListResponse.
 * Each field carries an OptionalParam name and holds a device, network, location or placement
 * value, while action and platform start from constants declared here. Callers pass every value to
 * the long Builder constructor at once and then take the request from create, which returns that
 * same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;

@RestHttpBaseUrl("http://adv.fanapp.example/ad_all_common_v2.php?")
@RestHttpMethod("post")
@OptionalSessionKey
public class GetAdIdolListRequest extends RestRequestBase<GetAdIdolListResponse> {

    /**
     * Values for the platform field, which starts as PLATFORM_ANDROID.
     */
    public static final String PLATFORM_ANDROID = "android";
    public static final String PLATFORM_IOS = "ios";

    /**
     * Values for the action field, which starts as ACTION_MAIGUAN when the request is created
     * directly.
     */
    public static final String ACTION_RONGYAO = "rongyao";
    public static final String ACTION_RUISHI = "ruishi";
    public static final String ACTION_HUZHONG = "huzhong";
    public static final String ACTION_RUANGAO = "ruangao";
    public static final String ACTION_LINGJI = "lingji";
    public static final String ACTION_SHAIBO = "shaibo";
    public static final String ACTION_JUGAO = "jugao";
    public static final String ACTION_MAIGUAN = "maiguan";
    public static final String ACTION_INMOBI = "inmobi";
    public static final String ACTION_OZIMOBI = "ozimobi";
    public static final String ACTION_BAIDU = "baidu";

    public static final String ACTION_KUAIYOU = "kuaiyou";

    public static final String ACTION_ZHONGCHENG_FENXI = "zhongcheng";


    public static final String ACTION_TEST = "test";

    @OptionalParam("imei")
    public String imei;

    @OptionalParam("imsi")
    public String imsi;

    @OptionalParam("mac")
    public String mac;

    /**
     * An int, so unlike the String fields it has no null state and stays 0 when not set.
     */
    @OptionalParam("ad_location")
    public int ad_location;

    /**
     * Also an int that holds 0 unless the caller supplies another value.
     */
    @OptionalParam("debug")
    public int debug;

    /**
     * This default survives only when the request is created without Builder; Builder assigns its
     * action argument here, so a null argument replaces ACTION_MAIGUAN with null.
     */
    @OptionalParam("action")
    public String action = ACTION_MAIGUAN;

    /**
     * Same rule as action: Builder overwrites this default with its platform argument, even when
     * that argument is null.
     */
    @OptionalParam("platform")
    public String platform = PLATFORM_ANDROID;

    @OptionalParam("idol_version")
    public String idol_version;

    @OptionalParam("net")
    public String net;

    @OptionalParam("dvw")
    public String dvw;

    @OptionalParam("dvh")
    public String dvh;

    @OptionalParam("adid")
    public String adid;

    @OptionalParam("aaid")
    public String aaid;

    @OptionalParam("model")
    public String model;

    @OptionalParam("brand")
    public String brand;

    @OptionalParam("dn")
    public String dn;

    @OptionalParam("osv")
    public String osv;

    @OptionalParam("ssid")
    public String ssid;

    @OptionalParam("operator")
    public String operator;

    /**
     * Builder has no argument for this field, so it stays null unless code sets it on the instance
     * directly.
     */
    @OptionalParam("channelId")
    public String channelId;

    @OptionalParam("idfa")
    public String idfa;

    @OptionalParam("brk")
    public String brk;

    @OptionalParam("openudid")
    public String openudid;

    @OptionalParam("vendor")
    public String vendor;

    @OptionalParam("density")
    public String density;

    @OptionalParam("devicetype")
    public String devicetype;

    @OptionalParam("lat")
    public String lat;

    @OptionalParam("lon")
    public String lon;

    @OptionalParam("lan")
    public String lan;

    @OptionalParam("gpid")
    public String gpid;

    @OptionalParam("ifa")
    public String ifa;

    @OptionalParam("secure")
    public String secure;

    @OptionalParam("ua")
    public String ua;

    @OptionalParam("starid")
    public String starid;

    @OptionalParam("messageid")
    public String messageid;

    @OptionalParam("oaid")
    public String oaid;

    /**
     * Puts every field into one positional constructor; since most arguments are String, swapping
     * two neighbours still compiles, so callers must follow the parameter order exactly.
     */
    public static class Builder {

        private GetAdIdolListRequest request;

        /**
         * The parameter order differs from the field order: idol_version comes before platform
         * here, while the fields list action, platform, idol_version.
         */
        public Builder(
                String sessionId,
                String imei,
                String imsi,
                String mac,
                int ad_location,
                int debug,
                String action,
                String idol_version,
                String platform,
                String net,
                String dvw,
                String dvh,
                String adid,
                String aaid,
                String model,
                String brand,
                String dn,
                String osv,
                String ssid,
                String operator,
                String idfa,
                String brk,
                String openudid,
                String vendor,
                String density,
                String devicetype,
                String lat,
                String lon,
                String lan,
                String gpid,
                String ifa,
                String secure,
                String ua,
                String starid,
                String messageid,
                String oaid
        ) {
            // Starting from a new instance applies the field defaults first; the assignments below
            // then overwrite them one by one.
            request = new GetAdIdolListRequest();
            request.imei = imei;
            request.imsi = imsi;
            request.mac = mac;
            request.ad_location = ad_location;
            request.debug = debug;
            // Replaces the ACTION_MAIGUAN default with the argument exactly as passed.
            request.action = action;
            request.idol_version = idol_version;
            request.platform = platform;
            request.net = net;
            request.dvw = dvw;
            request.dvh = dvh;
            request.adid = adid;
            request.aaid = aaid;
            request.model = model;
            request.brand = brand;
            request.dn = dn;
            request.osv = osv;
            request.ssid = ssid;
            request.operator = operator;
            request.idfa = idfa;
            request.brk = brk;
            request.openudid = openudid;
            request.vendor = vendor;
            request.density = density;
            request.devicetype = devicetype;
            request.lat = lat;
            request.lon = lon;
            request.lan = lan;
            request.gpid = gpid;
            request.ifa = ifa;
            request.secure = secure;
            request.ua = ua;
            request.starid =starid;
            request.messageid =messageid;
            request.oaid = oaid;
        }

        /**
         * Each call returns the one instance built in the constructor, so a separate Builder is
         * needed for each independent request.
         */
        public GetAdIdolListRequest create() {
            return request;
        }
    }

}
