/*
 * Builds a URL and parameter map for each ad endpoint and hands them to the inherited sendPost or
 * sendGet. Each call carries its own request code along with the caller's ResponseCallback and
 * tag.
 */
package com.ab.ads;

import com.ab.ads.request.RequestSender;
import com.ab.ads.utils.ApiUtils;
import com.ab.ads.http.ResponseCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class AdRequestApi extends RequestSender {

    public void requestLaunch(ResponseCallback responseCallback) {
        String url = ApiUtils.buildUrl("/ssp/api/ad_launch.do");
        HashMap<String, String> params = ApiUtils.addCommonParams(new HashMap<String, String>());
        sendPost(104, url, null,params, responseCallback, null);
    }

    /**
     * The URL is used as given, without buildUrl, and only the common parameters are added.
     */
    public void loadUrl(Object tag,String url , ResponseCallback responseCallback) {
        HashMap<String, String> params = ApiUtils.addCommonParams(new HashMap<String, String>());
        sendGet(111,url,null,params,responseCallback,tag);
    }

    public void fetchAds(Object tag,List<String> placements, boolean isJoint, ResponseCallback responseCallback) {
        String url = ApiUtils.buildUrl("/ssp/api/ad_get.do");
        HashMap<String, String> params = new HashMap<>();
        // Placement ids are sent as a single JSON array string, for example ["p1","p2"]; joint
        // becomes "true" or "false".
        params.put("placement_ids", "" + new JSONArray(placements));
        params.put("joint", isJoint + "");

        // Common parameters are merged in after the ad-specific ones.
        params = ApiUtils.addCommonParams(params);

        sendPost(105, url, null, params, responseCallback,tag);
    }

    public void reportClick(String clickUrl, int width, int height, int mDownX, int mDownY, int mUpX, int mUpY, int clickType, ResponseCallback responseCallback, Object tag) {
        // Each placeholder is replaced by its decimal value, so width 320 turns __WIDTH__ into
        // 320. Placeholders missing from the URL are skipped, and a null clickUrl throws.
        clickUrl = clickUrl.replace("__WIDTH__", width + "");
        clickUrl = clickUrl.replace("__HEIGHT__", height + "");
        clickUrl = clickUrl.replace("__DOWN_X__", mDownX + "");
        clickUrl = clickUrl.replace("__DOWN_Y__", mDownY + "");
        clickUrl = clickUrl.replace("__UP_X__", mUpX + "");
        clickUrl = clickUrl.replace("__UP_Y__", mUpY + "");
        clickUrl = clickUrl.replace("__CLICK_TYPE__", clickType + "");

        sendGet(107, clickUrl, null, null, responseCallback,tag);
    }

    public void postUrl(String url, ResponseCallback responseCallback, Object tag) {
        sendGet(106, url, null, null, responseCallback,tag);
    }
}
