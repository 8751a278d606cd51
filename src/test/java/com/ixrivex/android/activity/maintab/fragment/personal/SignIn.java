package com.ixrivex.android.activity.maintab.fragment.personal;

import android.content.Context;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.beanrequest.BeanRequestImpl;
import com.ixrivex.android.beanrequest.base.RestBeanRequest;
import com.ixrivex.android.defaultimpl.httpclient.HttpClientImpl;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.backend.Backend;
import standin.backend.ops.Users;

/**
 * Test helper: signs a user in at the backend stand-in the way the app's login does (prelogin's salt,
 * then login_v3 with MD5(salt + MD5(password))) and keeps the session and login state where the app
 * reads them.
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * The state a started app is in: privacy consent given (the splash then runs the application's
     * consent-gated start, which makes the image loader), and the REST layer made with the
     * application's context, as the app's first requests do (the REST layer's singletons keep their first
     * caller's context for good, and Robolectric makes a new application for each test).
     */
    public static void started(Context context) throws Exception {
        SPUtils.put(context, "notify_privacy_onv2", false);
        IdolApplication.initTTAdSdk();
        String[][] singles = {{RestHttpUtil.class.getName(), "restHttpUtil"}, {HttpClientImpl.class.getName(), "instance"},
                {BeanRequestImpl.class.getName(), "mInstance"}, {RestBeanRequest.class.getName(), "mInstance"},
                // its OkHttp pool keeps live connections to an earlier test's stand-in, which stop() leaves open
                {RetrofitUtil.class.getName(), "retrofit"}};
        for (String[] single : singles) {
            java.lang.reflect.Field kept = Class.forName(single[0]).getDeclaredField(single[1]);
            kept.setAccessible(true);
            kept.set(null, null);
        }
        RestHttpUtil.getInstance(context);
    }

    /** Undoes what started() left in the application's statics (its image loader), for the tests after. */
    public static void finished() throws Exception {
        java.lang.reflect.Field loader = IdolApplication.class.getDeclaredField("imageManager");
        loader.setAccessible(true);
        loader.set(null, null);
    }

    public static void as(Backend backend, Context context, String userId, String name, String password) throws Exception {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", backend.port()));
        HttpURLConnection pre = (HttpURLConnection) new URL("http://user.app.example/login.php?action=prelogin").openConnection(proxy);
        String session = pre.getHeaderField("Set-Cookie").split(";")[0].substring("PHPSESSID=".length());
        String salt = read(pre.getInputStream()).replaceAll(".*\"salt\":\"([^\"]+)\".*", "$1");
        HttpURLConnection login = (HttpURLConnection) new URL("http://user.app.example/login.php?action=login_v3&username=" + name
                + "&password=" + Users.md5(salt + Users.md5(password))).openConnection(proxy);
        login.setRequestProperty("Cookie", "PHPSESSID=" + session);
        if (!read(login.getInputStream()).contains("\"ok\":1")) {
            throw new IllegalStateException("login failed");
        }
        // the session the login signed in (a JVM cookie handler may have sent an older one along)
        session = login.getHeaderField("Set-Cookie").split(";")[0].substring("PHPSESSID=".length());
        UsercookieSharedPreference.getInstance().setCookie(context, session);
        UserParamSharedPreference.getInstance().setUserId(context, userId);
        UserParamSharedPreference.getInstance().setUserLoginState(context, 1);
    }

    private static String read(InputStream in) {
        try (Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
