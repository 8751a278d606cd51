/*
 * Builds the whole screen in code instead of from a layout file. The root is a white vertical
 * LinearLayout, with an optional title bar on top and a WebView filling the rest of the space. The
 * chrome client sends each page title to titleTextView, which exists only when the title bar was
 * built. The back button and the system back key both go through onBackPressed, which steps back
 * through the page history before closing. onDestroy detaches the WebView and destroys it, so the
 * field is null afterwards.
 */
package com.ixrivex.android.activity.youzan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.util.logger.Logger;

/**
 * Web page of the Youzan shop. Opens the url in the "sign_url" extra; with "needTitlebar" false
 * (when a shop tab embeds it and draws its own title) it shows the page alone, otherwise a title bar
 * with a back button above it. Links open inside the page, and back goes back in the page first.
 */
public class YouzansyncWebActivity extends Activity {
    private static final String TAG = "YouzansyncWebActivity";

    /**
     * Null before onCreate and after onDestroy; onBackPressed checks for that.
     */
    private WebView webView;
    /**
     * Set only inside createTitlebar, so it stays null when needTitlebar is false; onReceivedTitle
     * checks it.
     */
    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String signUrl = extras != null ? extras.getString("sign_url") : null;
        // The title bar is hidden only by an explicit false; with no extras, or with extras but no
        // "needTitlebar" key, it defaults to true.
        boolean needTitlebar = extras == null || extras.getBoolean("needTitlebar", true);
        Logger.LOG(TAG, ">>>>>>++++++sign_url ==" + signUrl + ", needTitlebar ==" + needTitlebar);

        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        if (needTitlebar) {
            // The bar is 48dp tall, which is 96 px at density 2.0.
            rootView.addView(createTitlebar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // Without scripts and DOM storage enabled, the page's JavaScript and web storage would not
        // run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in this same view and returning true keeps every link inside
                // this WebView, which also gives canGoBack a history to walk.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleTextView != null) {
                    titleTextView.setText(title);
                }
            }
        });
        // A height of 0 with weight 1 lets the WebView take all the height left under the title
        // bar.
        rootView.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(rootView);

        // With a null or empty url the WebView stays blank and no error is shown.
        if (!TextUtils.isEmpty(signUrl)) {
            webView.loadUrl(signUrl);
        }
    }

    /**
     * Besides returning the bar, this assigns titleTextView as a side effect, so it runs before
     * the WebView is created.
     */
    private View createTitlebar() {
        LinearLayout titlebar = new LinearLayout(this);
        titlebar.setOrientation(LinearLayout.HORIZONTAL);
        titlebar.setGravity(Gravity.CENTER_VERTICAL);
        TextView backTextView = new TextView(this);
        backTextView.setText("返回");
        backTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backTextView.setPadding(dp(12), 0, dp(12), 0);
        backTextView.setGravity(Gravity.CENTER);
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titlebar.addView(backTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(this);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER);
        // The 60dp right padding offsets the back button on the left, so the title sits nearer the
        // middle of the bar.
        titleTextView.setPadding(0, 0, dp(60), 0);
        titlebar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return titlebar;
    }

    /**
     * Converts dp to px and rounds to the nearest pixel; at density 2.625, dp(12) = 31.5 + 0.5 →
     * 32.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onBackPressed() {
        // The Activity closes only once the WebView has no page history left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Cleared so that onBackPressed sees there is no WebView left.
            webView = null;
        }
        super.onDestroy();
    }
}
