/*
 * Applies one fixed set of WebView settings: JavaScript and DOM storage on, page fitted to the
 * view width, UTF-8 as default text encoding, zoom and scroll bars off.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Common settings of the WebViews that show html ads.
 */
public class WebUtil {

    public static void initWebView(Context context, WebView webView) {
        // A null view is ignored instead of failing on getSettings.
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
