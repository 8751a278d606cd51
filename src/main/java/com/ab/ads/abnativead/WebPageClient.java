/*
 * Drives the ad web page. It updates the back and forward button images when a page finishes, and
 * posts a task to the activity's handler when one starts. It logs load errors, cancels any page
 * with an SSL error, and decides how each navigated URL is opened.
 */
package com.ab.ads.abnativead;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ab.ads.R;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.RequestParamUtils;

class WebPageClient extends WebViewClient {

    ABAdWebActivity activity;

    WebView webView;

    ImageView backButton, forwardButton;

    WebPageClient(ABAdWebActivity a, WebView webView, ImageView b,
                  ImageView f) {
        this.activity = a;
        this.webView = webView;
        this.backButton = b;
        this.forwardButton = f;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // update controls

        backButton.setImageResource(webView.canGoBack() ? R.drawable.ab_web_back_click
                : R.drawable.ab_web_back);
        forwardButton
                .setImageResource(webView.canGoForward() ? R.drawable.ab_web_forward_click
                        : R.drawable.ab_web_forward);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.handler.post(new PageStartedRunnable(this));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        Logger2.errorTagged("[cwww][WebActivity]", "Receive error=" + errorCode + ",url=" + failingUrl, false);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // Cancelling the handler stops the load, so a page with a certificate error is not shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the URL was handled here; returning false lets the
        // WebView load it itself.
        if (url == null) {
            return false;
        }
        try {
            // Links ending in .mp3 are swallowed: true is returned and nothing is loaded.
            if (url.endsWith(".mp3")) {
                return true;
            }

            // http and https URLs are loaded in this same view, and false is returned for them.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return false;
            }
            if (url.startsWith("http:") || url.startsWith("https:")) {

            } else {
                // Any other scheme is handed to RequestParamUtils.openUrl with the activity, and
                // the true below keeps the WebView from loading it.
                RequestParamUtils.openUrl(activity, url);
            }
            return true;
        } catch (Exception e) {
            // An exception is logged and false returned, so the WebView then tries the URL itself.
            Logger2.errorTagged("[cwww][WebActivity]", "shouldOverrideUrlLoading exception", false);
        }
        return false;
    }
}
