/*
 * Binds one subscription detail item into a header and a WebView. The header holds the theme logo,
 * name, source, relative time, link icon and title, and the WebView shows the item's HTML body.
 * The constructor finds the views, sets up the WebView and wires the listeners once. setData is
 * then called for each item and stores it in fields that the click handlers and the JavaScript
 * bridge read later, so they always act on the item bound last. After each page load a script from
 * the app assets runs in the page, which can then call openImage through the bridge to open an
 * image gallery.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.holder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.StringUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class SubscribeDetailWebViewHolder extends BaseViewHolder {
    private final ImageView ivLogo;
    private final TextView tvName;
    private final TextView tvFrom;
    private final TextView tvTime;
    private final ImageView ivLink;
    private final TextView tvTitle;
    private final WebView webView;

    /**
     * Item from the last setData call. It is null until then, and every listener returns early
     * while it is null.
     */
    private IdolsubscribeDetail idolsubscribeDetail;
    private String sysTime;
    /**
     * Passed unchanged to the link-click statistics call.
     */
    private int screenFrom;

    public SubscribeDetailWebViewHolder(View view) {
        super(view);
        ivLogo = (ImageView) view.findViewById(R.id.iv_subscribe_logo);
        tvName = (TextView) view.findViewById(R.id.tv_subscribe_name);
        tvFrom = (TextView) view.findViewById(R.id.tv_subscribe_from);
        tvTime = (TextView) view.findViewById(R.id.tv_subscribe_time);
        ivLink = (ImageView) view.findViewById(R.id.iv_subscribe_link);
        tvTitle = (TextView) view.findViewById(R.id.tv_subscribe_title);
        webView = (WebView) view.findViewById(R.id.wv_subscribe_webview);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // JavaScript has to stay enabled for the injected asset script and the imagelistener
        // bridge to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // Exposes openImage to page scripts as imagelistener. The bridge is an inner class, so it
        // reads the item currently bound to this holder.
        webView.addJavascriptInterface(new JavascriptInterface(), "imagelistener");
        addListener();
    }

    private void addListener() {
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (idolsubscribeDetail == null) {
                    return;
                }
                JumpUtil.jumpToMainsubscribe(IdolApplication.getContext(), idolsubscribeDetail.getThemeid());
            }
        });

        ivLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (idolsubscribeDetail == null) {
                    return;
                }
                String url_page = idolsubscribeDetail.getUrl_page();
                if (!StringUtil.stringIsEmpty(url_page)) {
                    if (url_page != null && url_page.startsWith("idolapp://")) {
                        IdolUtil.getInstance(IdolApplication.getContext()).adJump(IdolApplication.getInstance().getCurrentActivity(), url_page);
                    } else {
                        JumpUtil.jump2Browser(url_page, 1041704);
                    }

                    IdolUtilstatistical.sensorSubscribeLinkClick(idolsubscribeDetail, screenFrom, 3);
                }
            }
        });

        // 无视长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }

        });

        webView.setWebViewClient(new WebViewClient() {

            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // The script is injected after every finished load, so each item that setData
                // loads gets it again.
                addImageClickListener(view);
            }


            /**
             * 页面加载开始
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            /**
             * 加载网页资源信息
             */
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            // Returning true stops the WebView from navigating. Every link clicked in the content
            // goes to adJump instead, so the view keeps the item's HTML.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlNewString) {
                //判断打开网页

                IdolUtil.getInstance(IdolApplication.getContext()).adJump(IdolApplication.getInstance().getCurrentActivity(), urlNewString);

                return true;
            }

        });
    }

    /**
     * The values are stored before any view is touched. A null item clears the name and source and
     * hides the time, link and title.
     */
    public void setData(IdolsubscribeDetail idolsubscribeDetail, String sysTime, int screenFrom) {
        this.idolsubscribeDetail = idolsubscribeDetail;
        this.sysTime = sysTime;
        this.screenFrom = screenFrom;

        // A missing item or theme gives an empty logo URL, and ic_star_default_logo is passed as
        // the placeholder.
        String logoUrl = (idolsubscribeDetail == null || idolsubscribeDetail.getTheme() == null) ? "" : idolsubscribeDetail.getTheme().getCover();
        GlideManager.loadImgCircle(logoUrl, ivLogo, R.drawable.ic_star_default_logo);

        String title = (idolsubscribeDetail == null || idolsubscribeDetail.getTheme() == null || StringUtil.stringIsEmpty(idolsubscribeDetail.getTheme().getTitle())) ? "" : idolsubscribeDetail.getTheme().getTitle();
        tvName.setText(title);

        if (idolsubscribeDetail != null && !StringUtil.stringIsEmpty(idolsubscribeDetail.getSource())) {
            tvFrom.setText(String.format("来自%s", idolsubscribeDetail.getSource()));
        } else {
            tvFrom.setText("");
        }

        if (idolsubscribeDetail != null && !StringUtil.stringIsEmpty(idolsubscribeDetail.getPublic_time())) {

            // friendlyTimeBefor gets two longs: the item's publish time and the sysTime passed to
            // setData. sysTime is parsed with Long.parseLong here, so it must hold a plain
            // integer.
            long publicTime = NumberTransformUtils.strToLong(idolsubscribeDetail.getPublic_time());
            long sysTimeLong = Long.parseLong(sysTime);
            tvTime.setText(StringUtil.friendlyTimeBefor(publicTime, sysTimeLong));

            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        // The link icon shows only when url_page is non-empty, which matches the empty check in
        // its click handler.
        if (idolsubscribeDetail != null && !StringUtil.stringIsEmpty(idolsubscribeDetail.getUrl_page())) {
            ivLink.setVisibility(View.VISIBLE);
        } else {
            ivLink.setVisibility(View.GONE);
        }

        if (idolsubscribeDetail != null && !StringUtil.stringIsEmpty(idolsubscribeDetail.getTitle())) {
            tvTitle.setText(idolsubscribeDetail.getTitle());

            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (idolsubscribeDetail != null && !StringUtil.stringIsEmpty(idolsubscribeDetail.getHtml_text())) {
            // The HTML is loaded as text/html in UTF-8 with a null base URL. onPageFinished then
            // injects the asset script.
            webView.loadDataWithBaseURL(null, idolsubscribeDetail.getHtml_text(), "text/html", "utf-8", null);
        }
    }


    // 读取 imageload.js 并注入页面
    private static void addImageClickListener(WebView view) {
        // The asset text goes straight to loadUrl, so it must itself be a loadable URL. An empty
        // or unreadable asset skips the call.
        String js = getFromAssets("imageload.js");
        if (!TextUtils.isEmpty(js)) {
            view.loadUrl(js);
        }
    }

    // 读js文件中的内容
    private static String getFromAssets(String fileName) {
        try {
            // Any failure while opening or reading the asset is printed and turns into an empty
            // string. Lines are joined with no separator, so the script cannot depend on line
            // breaks.
            InputStreamReader inputReader = new InputStreamReader(IdolApplication.getContext().getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null) {
                result += line;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void openImage(String pic, int i) {
            if (idolsubscribeDetail == null || pic == null) {
                return;
            }
            // pic holds comma-separated URLs, and i picks one of them. With "a.jpg,b.jpg" and i =
            // 1 the gallery opens at "b.jpg". With i = 2 or a negative i nothing opens. The full
            // image list comes from the item, not from pic.
            String[] split = pic.split(",");
            if (i < 0 || i >= split.length) {
                return;
            }

            String picurl = split[i];
            JumpUtil.jumpToImageGallery(idolsubscribeDetail.getImages(), picurl, "", i);
        }
    }
}
