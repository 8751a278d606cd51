/*
 * Shows one web page full screen: onCreate builds a WebView inside a RelativeLayout, reads the
 * target URL from the launching intent and loads it, and onDestroy tears the WebView down. The
 * intent's MAP and RUL_TYPE extras are kept in fields alongside the URL.
 */
package com.ab.ads.render;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class ABAdActivity extends Activity {

    private WebView webView;
    private String url, map;
    private int ruleType;


    /**
     * Extras missing from the intent leave url and map null and ruleType at 0.
     */
    private void loadIntentExtras() {
        Intent i = getIntent();
        url = i.getStringExtra("URL");
        map = i.getStringExtra("MAP");
        ruleType = i.getIntExtra("RUL_TYPE", 0);
    }

    private void initWebView() {
        RelativeLayout webLayout = new RelativeLayout(this);
        this.webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webLayout.addView(webView);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // The file-URL access setters exist from API 16; both are turned off so pages loaded from
        // file URLs cannot read other files or origins.
        if (Build.VERSION.SDK_INT >= 16) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
        ws.setDomStorageEnabled(true);
        // Compatibility mode, available from API 21, lets an HTTPS page load some HTTP content
        // instead of blocking all of it.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setContentView(webLayout);
    }

    /**
     * Detaches the WebView from its parent before destroy(), then nulls the field so a second call
     * does nothing.
     */
    public void destroyWebView() {
        if (this.webView != null) {
            this.webView.removeAllViews();
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.setTag(null);
            this.webView.clearHistory();
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both steps must finish before loadUrl, which needs the WebView and the URL.
        initWebView();
        loadIntentExtras();
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

}
