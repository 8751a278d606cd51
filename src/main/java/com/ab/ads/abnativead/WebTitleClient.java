/*
 * Shows each page title the WebView reports in the given TextView. Progress changes get only the
 * default handling, and requests to show a custom view are ignored, so no content goes fullscreen.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

class WebTitleClient extends WebChromeClient {

    ABAdWebActivity activity;

    TextView titleView;

    WebTitleClient(ABAdWebActivity a, TextView titleView) {
        this.activity = a;
        this.titleView = titleView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        titleView.setText(title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
    }
}
