/*
 * Describes a POST to the charge_screenshot action on the statistics endpoint. It carries a device
 * and network profile plus the screen type, video id and path of a screenshot. Every parameter is
 * optional and is sent under the name in its annotation. The Builder takes all thirty-five values
 * by position and assigns each to its field, and create returns that same request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.ChargeScreenshotResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://statistic.fanapp.example/api_moblie_idol/?action=")
@RestHttpMethod("post")
@RestMethodName("charge_screenshot")
@OptionalSessionKey
public class ChargeScreenshotRequest extends RestRequestBase<ChargeScreenshotResponse> {

    /**
     * Values for the platform parameter; android is also the field's initial value.
     */
    public final static String PLATFORM_ANDROID = "android";

    public final static String PLATFORM_IOS = "ios";

    /**
     * Six consecutive codes from 17040 to 17045 for the type parameter. Each screen has a normal
     * code and a full-screen code one higher, e.g. 17042 and 17043.
     */
    public final static int TYPE_SCREENSHOT_IDOL_MOVIE_HOT_DETAIL = 17040;

    public final static int TYPE_SCREENSHOT_IDOL_MOVIE_HOT_DETAIL_FULL_SCREEN = 17041;

    public final static int TYPE_SCREENSHOT_IDOL_MOVIE_SHOT = 17042;

    public final static int TYPE_SCREENSHOT_IDOL_MOVIE_SHOT_FULL_SCREEN = 17043;

    public final static int TYPE_SCREENSHOT_IDOL_MOVIE_TV = 17044;

    public final static int TYPE_SCREENSHOT_IDOL_MOVIE_TV_FULL_SCREEN = 17045;

    @OptionalParam("channelId")
    public String channelId;

    @OptionalParam("imei")
    public String imei;

    @OptionalParam("imsi")
    public String imsi;

    @OptionalParam("mac")
    public String mac;

    @OptionalParam("idol_version")
    public String idol_version;

    /**
     * This default only holds for requests made with new. The Builder always overwrites it, so
     * passing null there clears the platform instead of keeping android.
     */
    @OptionalParam("platform")
    public String platform = PLATFORM_ANDROID;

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

    @OptionalParam("userid")
    public String userid;

    @OptionalParam("battery")
    public String battery;

    /**
     * This is a primitive int, so a request created without the Builder carries 0 rather than an
     * absent value.
     */
    @OptionalParam("type")
    public int type;

    /**
     * The Java field is _id but the parameter goes out as videoid, so search for both names when
     * tracing it.
     */
    @OptionalParam("videoid")
    public String _id;

    @OptionalParam("path")
    public String path;

    public static class Builder {
        private ChargeScreenshotRequest request;

        /**
         * Thirty-four of the thirty-five parameters are Strings matched only by position, so a
         * swapped pair compiles and silently sends wrong values. Only type, an int, would fail to
         * compile if misplaced against a String.
         */
        public Builder(
                String channelId,
                String imei,
                String imsi,
                String mac,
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
                String userid,
                String battery,
                int type,
                String _id,
                String path) {
            request = new ChargeScreenshotRequest();
            request.channelId = channelId;
            request.imei = imei;
            request.imsi = imsi;
            request.mac = mac;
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
            request.userid = userid;
            request.battery = battery;
            request.type = type;
            request._id = _id;
            request.path = path;

        }

        /**
         * Returns the instance filled in the constructor, and repeated calls return the same
         * object.
         */
        public ChargeScreenshotRequest create() {
            return request;
        }
    }

}
