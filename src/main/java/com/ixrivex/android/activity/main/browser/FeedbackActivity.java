/*
 * Hosts a web feedback page in a WebView. On setup it posts device, app and optional user details
 * as a form body to a fixed feedback URL, sends links with non-http schemes to other apps, and
 * lets the page pick files to upload. The chrome client stores the WebView's pending callback in
 * one of two fields and starts a system chooser. onActivityResult then resolves the chosen content
 * to a file Uri, hands it back and clears that field. Both the back key and the finish icon step
 * back through page history before closing the activity.
 */
package com.ixrivex.android.activity.main.browser;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.io.File;

public class FeedbackActivity extends BaseActivityNew implements View.OnClickListener {

    /**
     * These request codes tell onActivityResult which pending callback to answer: 1001 for the
     * openFileChooser overloads with a single Uri, and 1002 for onShowFileChooser with a Uri
     * array.
     */
    private static final int FILECHOOSER_RESULTCODE = 1001;
    private static final int FILECHOOSER_RESULTCODE_UP = 1002;

    private static final String FEED_URL = "https://support.qq.com/product/YOUR_PRODUCT_ID";

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initedViews() {
        initStatusBar();
        mIvFinish.setOnClickListener(this);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Calling super keeps the default WebViewClient handling for SSL errors, which
                // cancels the load.
                super.onReceivedSslError(view, handler, error);
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Logs.i("shouldInterceptRequest url=" + url);

                // Any URL starting with "http" (which covers https) loads normally. Other schemes,
                // such as an app link, are handed to an ACTION_VIEW intent limited to browsable
                // activities. Returning null lets the WebView continue with its own handling. If
                // starting the intent fails, for example because no app handles the scheme, the
                // failure is only logged.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Component and selector are cleared so the intent is resolved only by its
                        // action, category and data.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                return super.shouldInterceptRequest(view, url);
            }

            // Applies the same scheme check as the String overload, reading the URL from the
            // request object.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                String url = request.getUrl().toString();
                Logs.i("shouldInterceptRequest url=" + url);

                if (!url.startsWith("http") && !url.startsWith("https")) {

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                return super.shouldInterceptRequest(view, request);
            }
        });

        mWebView.setWebChromeClient(new XHSWebChromeClient());
        // Both settings are applied before postUrl below, so the first page load already runs with
        // JavaScript and DOM storage enabled.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // user info is only sent when the user has a nickname
        String postData = "";
        String nickName = UserParamSharedPreference.getInstance().getNickName(FeedbackActivity.this);
        if (!TextUtils.isEmpty(nickName)) {
            String avatar;
            String headurl = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(FeedbackActivity.this);
            // An empty head-thumbnail URL falls back to a fixed default avatar image.
            if (TextUtils.isEmpty(headurl)) {
                avatar = "https://img.fanapp.example/userinfo_avatar_default.png";
            } else {
                avatar = headurl;
            }
            String openId = UserParamSharedPreference.getInstance().getUserId(FeedbackActivity.this);
            postData = "nickname=" + nickName + "&avatar=" + avatar + "&openid=" + openId;
            Logs.i("debug feedback postData = " + postData);
        }

        String clientInfo = Build.MODEL;
        String clientVersion = IdolUtil.getVersionCode(FeedbackActivity.this);
        String osVersion = Build.VERSION.RELEASE;
        // Concatenating with an empty string turns the network type into text, whatever type the
        // utility returns.
        String netType = "" + NetworkUtil.getNetWorkType(FeedbackActivity.this);
        String mChannelId = IdolUtil.getChanelId(FeedbackActivity.this);
        // customInfo carries its own "channel=" pair as its value, so the posted body contains
        // customInfo=channel=<id>.
        String customInfo = "channel=" + mChannelId;

        // Example: with the nickname "ann" the body reads
        // nickname=ann&avatar=...&openid=...&clientInfo=..., while with no nickname postData is
        // empty and the body starts with &clientInfo=....
        postData = postData + "&clientInfo=" + clientInfo + "&clientVersion=" + clientVersion + "&os=android&osVersion="
                + osVersion + "&netType=" + netType + "&customInfo=" + customInfo;
        // postUrl sends the bytes as a POST body, and getBytes() uses the platform default
        // charset, which on Android is UTF-8.
        mWebView.postUrl(FEED_URL, postData.getBytes());
    }

    private void initStatusBar() {
        // A true result from SetStatusBarLightMode selects a white status bar; any other result
        // gives a dark gray one.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(FeedbackActivity.this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(FeedbackActivity.this, R.color.dark_gray_1), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first pops WebView history and consumes the event. Only when there is no
        // history does it fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Mirrors the back key: the finish icon steps back in page history and finishes the
        // activity only from the first page.
        if (view == mIvFinish) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }


    public class XHSWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            Logs.i("UPFILE", "in openFile Uri Callback");
            // A still-pending callback is answered with null before being replaced, so the earlier
            // request is completed instead of being left waiting.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            Logs.i("UPFILE", "in openFile Uri Callback has accept Type" + acceptType);
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // An empty accept type opens the chooser for any MIME type; otherwise the given type
            // filters the choices.
            i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Logs.i("UPFILE", "in openFile Uri Callback has accept Type" + acceptType + "has capture" + capture);
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (mUploadMessageArr != null) {
                mUploadMessageArr.onReceiveValue(null);
            }
            Logs.i("UPFILE", "file chooser params：" + fileChooserParams.toString());
            mUploadMessageArr = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                i.setType(fileChooserParams.getAcceptTypes()[0]);
            } else {
                i.setType("*/*");
            }
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE_UP);
            // Returning true tells the WebView that this client will answer filePathCallback,
            // which onActivityResult does later.
            return true;
        }
    }

    /**
     * These hold the pending callbacks from the two chooser paths. Each is set when a chooser
     * starts and set back to null once onActivityResult answers it.
     */
    private ValueCallback<Uri> mUploadMessage;

    private ValueCallback<Uri[]> mUploadMessageArr;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logs.i("onActivityResult requestCode = " + requestCode);

        // Each branch follows the same steps. It returns early if no callback is pending, and
        // answers null when the result is not OK (-1 is RESULT_OK) or carries no data. Otherwise
        // it resolves the content Uri to a file path through FileUtils and answers with a file Uri
        // for that path, or null if no path was found.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;

            Uri result = null;

            if (intent != null && resultCode == -1) {
                result = intent.getData();
            }

            if (result == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            Logs.i("UPFILE", "onActivityResult" + result.toString());
            String path = FileUtils.getPath(FeedbackActivity.this, result);
            if (TextUtils.isEmpty(path)) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            File file = new File(path);
            result = Uri.fromFile(file);
            Logs.i("UPFILE", "onActivityResult after parser uri:" + result.toString());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessageArr.onReceiveValue(new Uri[]{result});
                Logs.i("onActivityResult 444444");
            } else {
                mUploadMessage.onReceiveValue(result);
            }

            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_UP) {
            if (null == mUploadMessageArr)
                return;

            Uri result = null;

            if (intent != null && resultCode == -1) {
                result = intent.getData();
            }

            if (result == null) {
                mUploadMessageArr.onReceiveValue(null);
                mUploadMessageArr = null;
                return;
            }
            Logs.i("UPFILE", "onActivityResult" + result.toString());
            String path = FileUtils.getPath(FeedbackActivity.this, result);
            if (TextUtils.isEmpty(path)) {
                mUploadMessageArr.onReceiveValue(null);
                mUploadMessageArr = null;
                return;
            }
            File file = new File(path);
            result = Uri.fromFile(file);
            Logs.i("UPFILE", "onActivityResult after parser uri:" + result.toString());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessageArr.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessage.onReceiveValue(result);
            }

            mUploadMessageArr = null;

        }
    }
}
