/*
 * Steps the given WebView back one entry in its history when the attached view is clicked. It does
 * nothing when there is no earlier page to return to.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.webkit.WebView;

class BackClickListener implements View.OnClickListener {
    ABAdWebActivity activity;
    WebView webView;

    BackClickListener(ABAdWebActivity a, WebView webView) {
        this.activity = a;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }
}
