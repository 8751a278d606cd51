/*
 * Sends ad tracking and reporting requests as HTTP GETs through HttpUtil. Third-party track URLs
 * have their placeholder macros filled in before being fetched. Impression, click and
 * request-count reports merge the common API parameters with a placement id and a JSON payload.
 * Each request uses its own request code.
 */
package com.ab.ads.report;

import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.http.HttpUtil;
import com.ab.ads.utils.ApiUtils;
import com.ab.ads.utils.Logger2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {
    public static void sendTrackUrl(String trackUrl) {
        // A null URL is ignored, and no request is made.
        if (trackUrl == null) {
            return;
        }

        // Every size and coordinate macro is filled with the fixed text 888, and the click type
        // with the decimal ordinal of ClickType.DOWNLOAD. For example, w=__WIDTH__ becomes w=888.
        trackUrl = trackUrl.replace("__WIDTH__", "888").replace("__HEIGHT__", "888")
                .replace("__DOWN_X__", "888").replace("__DOWN_Y__", "888").replace("__UP_X__", "888").replace("__UP_Y__", "888")
                .replace("__CLICK_TYPE__", ClickType.DOWNLOAD.ordinal() + "");
        // This is a GET to the filled URL with no extra parameters, issued with request code 107.
        HttpUtil.request(107, HttpUtil.METHOD_GET, false, "", "", trackUrl, null, null, null, null);
    }

    public static void reportImpression(String adSlotId, String requestId, String extraInfo, int sspPlatformType, int adType) {
        HashMap<String, String> params = new HashMap<>();
        // The map returned by addCommonParams replaces the local one, so the fields added next go
        // into whatever map it returns.
        params = ApiUtils.addCommonParams(params);

        params.put("placement_id", adSlotId);

        JSONObject json = new JSONObject();
        try {
            // The request id is sent as union_app_id and the extra info as union_place_id.
            json.put("union_app_id", requestId);
            json.put("union_place_id", extraInfo);
            json.put("platform_type", sspPlatformType);
            json.put("ad_type", adType);
        } catch (JSONException e) {
            Logger2.logStub("[cwww]ReportHelper", "put json failed");
        }
        // The JSON object travels as a string in the single report query parameter.
        params.put("report", json.toString());


        String url = ApiUtils.buildUrl("/ssp/api/report_union_ad_imp.do");

        HttpUtil.request(109, HttpUtil.METHOD_GET, false, "", "", url, null, params, null, null);
    }

    public static void reportRequests(String placementId, List<ReportRecord> reports) {
        // Null or empty report lists return early, so no empty batch is ever sent.
        if (reports == null || reports.size() == 0) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params = ApiUtils.addCommonParams(params);

        params.put("placement_id", placementId);

        JSONArray array = new JSONArray();
        // Each record becomes one JSON object in list order. Two records, for example, give a
        // two-element array in the reports parameter.
        for (ReportRecord report : reports) {
            JSONObject json = new JSONObject();
            try {
                json.put("union_app_id", report.unionAppId);
                json.put("union_place_id", report.unionPlaceId);
                json.put("platform_type", report.platformType);
                json.put("ad_type", report.adType);
                json.put("request_count", report.requestCount);
                json.put("response_count", report.responseCount);
            } catch (JSONException e) {
                Logger2.logStub("[cwww]ReportHelper", "put json failed");
            }
            // The object is added even if a put above failed, so a record with missing keys is
            // still sent.
            array.put(json);
        }
        params.put("reports", array.toString());

        String url = ApiUtils.buildUrl("/ssp/api/report_union_ad_req.do");

        HttpUtil.request(108, HttpUtil.METHOD_GET, false, "", "", url, null, params, null, null);
    }

    public static void reportClick(String adSlotId, String requestId, String extraInfo, int sspPlatformType, int adType) {
        HashMap<String, String> params = new HashMap<>();
        params = ApiUtils.addCommonParams(params);

        params.put("placement_id", adSlotId);

        JSONObject json = new JSONObject();
        try {
            json.put("union_app_id", requestId);
            json.put("union_place_id", extraInfo);
            json.put("platform_type", sspPlatformType);
            json.put("ad_type", adType);
        } catch (JSONException e) {
            Logger2.logStub("[cwww]ReportHelper", "put json failed");
        }
        params.put("report", json.toString());


        String url = ApiUtils.buildUrl("/ssp/api/report_union_ad_click.do");

        HttpUtil.request(110, HttpUtil.METHOD_GET, false, "", "", url, null, params, null, null);
    }
}
