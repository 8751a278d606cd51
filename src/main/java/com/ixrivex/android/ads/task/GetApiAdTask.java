/*
 * Gathers channel, device ids, screen size, network, location, language and the WebView user
 * agent, and sends them with the placement, star id and message id as a GetAdIdolListRequest
 * through RestHttpUtil. Both listener branches check canceled, post to a main-looper Handler, and
 * check canceled again before calling back. cancel sets the flag and drops any posted runnables.
 * The flag is never reset, so after cancel this instance stays silent for every request it makes,
 * past and future.
 */
package com.ixrivex.android.ads.task;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.ixrivex.android.apis.GetAdIdolListRequest;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.Locale;

/**
 * 请求api广告：以广告位adLocation（及明星id、消息id）向广告接口取广告列表，结果在主线程回调。
 * cancel()之后，已发出请求的结果被丢弃，不再回调。
 */
public class GetApiAdTask {

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread the listener
     * fires on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile because cancel writes it on one thread while the listener and the posted runnables
     * read it on others.
     */
    private volatile boolean canceled = false;

    public GetApiAdTask() {
    }

    public void getApiAdData(String starId, String messageId, int adLocation, final ApiResponseCallback callback) {
        Context context = IdolApplication.getContext();

        String channelId = IdolUtil.getChanelId(context);
        String imei = IdolUtil.getIMEI(context);
        String imsi = IdolUtil.getIMSI(context);
        String mac = IdolUtil.getMac(context);
        int debug = 0;
        String action = IdolUtil.getAdPlatform();
        // In link-debug mode, debug becomes 1 and action becomes "test" in place of the ad
        // platform value.
        if (IdolGlobalConfig.DEBUG_LINKACTIVE) {
            debug = 1;
            action = "test";
        }
        String idol_version = IdolUtil.getVersionCode(context);
        String platform = "android";
        int net = NetworkUtil.getCurrentNetworkType();
        // A single DisplayMetrics read supplies the width, the height and the density; the density
        // is sent as text such as "3.0".
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dvw = metrics.widthPixels;
        int dvh = metrics.heightPixels;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String dn = Build.USER;
        String osv = Build.VERSION.RELEASE;
        String ssid = NetworkUtil.getWifiSsid();
        String operator = NetworkUtil.getProvider();
        String vendor = Build.MANUFACTURER;
        String density = metrics.density + "";

        // Only positive coordinates are sent, as in the other ad requests.
        double latvalue = IdolUtil.getLocationLatitude();
        String latstr = latvalue > 0 ? latvalue + "" : null;
        double lonvalue = IdolUtil.getLocationLongitude();
        // For example, a longitude of -0.12 sends null.
        String lonstr = lonvalue > 0 ? lonvalue + "" : null;

        // lan stays null when the locale is null or the lookup throws; the request is still sent.
        String lan = null;
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            if (locale != null) {
                lan = locale.getLanguage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String secure = "0";
        String ua = IdolUtil.getwebViewuserAgent();

        Logs.i(">>>+++getApiAdData adLocation==" + adLocation + ", starId==" + starId + ", messageId==" + messageId);

        // The Builder's arguments are positional. Their order must match its constructor, and the
        // nulls leave the fields not gathered here empty.
        GetAdIdolListRequest request = new GetAdIdolListRequest.Builder(channelId, imei, imsi, mac, adLocation, debug, action,
                idol_version, platform, net + "", dvw + "", dvh + "", null, null, model, brand, dn, osv, ssid, operator,
                null, null, null, vendor, density, "0", latstr, lonstr, lan, null, null, secure, ua,
                starId, messageId, DeviceUtils.getOaid()).create();

        RestHttpUtil.getInstance(context).request(request, new ResponseListener<GetAdIdolListResponse>() {
            @Override
            public void onComplete(final GetAdIdolListResponse response) {
                Logs.i(">>>+++getApiAdData response==" + response);
                // This first check avoids posting at all; the check inside run covers a cancel
                // that arrives after the post.
                if (canceled || callback == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canceled) {
                            callback.apiResponseSuccess(response);
                        }
                    }
                });
            }

            @Override
            public void onRestException(RestException e) {
                // The error branch mirrors the success branch, but apiResponseError receives no
                // detail about the exception.
                Logs.i(">>>+++getApiAdData error==" + e);
                if (canceled || callback == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canceled) {
                            callback.apiResponseError();
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the delivery of results is stopped; the HTTP request already sent is not aborted.
     */
    public void cancel() {
        canceled = true;
        // A null token removes every pending runnable on this Handler, and the Handler belongs to
        // this task alone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Per request, at most one of these is called, on the main thread, and neither is called once
     * the task is canceled.
     */
    public interface ApiResponseCallback {
        void apiResponseSuccess(GetAdIdolListResponse response);

        void apiResponseError();
    }
}
