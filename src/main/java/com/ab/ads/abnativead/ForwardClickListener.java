/*
 * Steps the given WebView forward one entry in its history when the attached view is clicked. It
 * does nothing when there is no later page to go to.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.webkit.WebView;

class ForwardClickListener implements View.OnClickListener {
    ABAdWebActivity activity;
    WebView webView;

    ForwardClickListener(ABAdWebActivity a, WebView webView) {
        this.activity = a;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }
}
