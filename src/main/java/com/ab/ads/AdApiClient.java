/*
 * Forwards each ad-related call to an AdRequestApi, passing along the inherited responseCallback
 * so that results reach the RequestListener given at construction.
 */
package com.ab.ads;

import com.ab.ads.network.listener.RequestListener;
import com.ab.ads.network.proxy.BaseRequestProxy;

import java.util.List;

/**
 *
 * Ad接口请求代理，代理广告请求相关接口
 */

public class AdApiClient extends BaseRequestProxy {
    private AdRequestApi api;

    public AdApiClient(RequestListener listener) {
        super(listener);
        // Each client owns one AdRequestApi, and every public method below delegates to it.
        api = new AdRequestApi();
    }

    public void launch() {
        api.requestLaunch(responseCallback);
    }

    /* 按占位id拉取广告信息，isJoint表示是否联合拉取 */
    public void fetchAds(Object tag, List<String> placeIds, boolean isJoint) {
        api.fetchAds(tag, placeIds, isJoint,responseCallback);
    }

    /**
     * The size and touch coordinates are passed on unchanged, and AdRequestApi substitutes them
     * into the click URL.
     */
    public void reportClick(String clickUrl, int width, int height, int mDownX, int mDownY, int mUpX, int mUpY, int clickType, Object o) {

        api.reportClick(clickUrl , width , height , mDownX , mDownY,mUpX,mUpY,clickType,responseCallback, o);
    }

    public void postUrl(String url, Object o) {
        api.postUrl(url,responseCallback, o);
    }

    public void loadUrl(Object tag, String url) {
        api.loadUrl(tag,url,responseCallback);
    }
}
