package com.ixrivex.android.activity.main.news.v2;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Host shadow (Robolectric, SDK 35): a page handed to a WebView inline (loadDataWithBaseURL) has
 * nothing to fetch, so it has loaded once the call returns, and its clients hear so (progress 100,
 * page finished) as a device's WebView tells them. Robolectric's WebView has no engine and never
 * reports progress: the news article (J7), shown when its progress passes 50, stayed on "Loading".
 */
@Implements(WebView.class)
public class ShadowInlinePageWebView extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    @Override
    protected void loadDataWithBaseURL(final String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WebChromeClient chrome = getWebChromeClient();
                if (chrome != null) {
                    chrome.onProgressChanged(webView, 100);
                }
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageFinished(webView, baseUrl);
                }
            }
        });
    }
}
