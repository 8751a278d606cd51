/*
 * Rewrites every OkHttp request before it is sent. It appends version, channel, unique id and
 * platform as query parameters, plus a stored gtui_cid when one is present. It sets a User-Agent
 * and a PHPSESSID cookie header and keeps the original method and body.
 */
package com.ixrivex.android.retrofit;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {

    private static final String TAG = "BaseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取 cid
        Context context = IdolApplication.getContext();
        String gtui_cid = (String) SPUtils.get(context, "gtui_cid", "");
        Request request = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already has one of these
        // names will carry it twice.
        HttpUrl.Builder builder = request.url().newBuilder();
        builder.addQueryParameter("version", IdolUtil.getVersionCode(IdolApplication.getContext()));
        builder.addQueryParameter("channelId", IdolUtil.getChanelId(IdolApplication.getContext()));
        builder.addQueryParameter("unique_id", IdolUtil.getUniqueId());
        builder.addQueryParameter("app_platform", "android");
        if (TextUtils.isEmpty(gtui_cid) == false) {
            builder.addQueryParameter("gtui_cid", gtui_cid);
        }
        HttpUrl httpUrl = builder.build();

        String cookie = UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext());
        Logs.i("cookie present:" + !TextUtils.isEmpty(cookie));
        Logger.LOG(TAG, ">>>>>>+++++>>>>>>++++++BaseInterceptor cookie present==" + !TextUtils.isEmpty(cookie));

        // header replaces any existing value. With no stored cookie, the Cookie header is still
        // sent, with an empty value.
        return chain.proceed(request.newBuilder().header("User-Agent", getUserAgent())
                //模拟访问网站添加用户cookie

                .header("Cookie", !TextUtils.isEmpty(cookie) ? ("PHPSESSID=" + cookie) : "")
                .method(request.method(), request.body())
                .url(httpUrl)
                .build());
    }

    private static String getUserAgent() {
        String userAgent = "";
        // WebSettings.getDefaultUserAgent exists from API 17. Older devices, or a failure while
        // reading it, fall back to the http.agent system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(IdolApplication.getContext());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


}
