package com.ixrivex.android.activity.main.vip;

import android.content.Context;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.retrofit.RetrofitUtil;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import standin.backend.Backend;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Scanner;

/**
 * Test support for the g14 jobs: signs a user of the test's seed in on the backend stand-in the way
 * the app does (prelogin salt, then login_v3 with MD5(salt + MD5(password)) on one PHPSESSID) and
 * leaves the app holding that session and the user's id. stop() ends a test's stand-in and drops the
 * app's pooled OkHttp connections: Backend.stop() leaves open keep-alive connections served, and
 * OkHttp would reuse one (same host) in the next test, reaching the old store.
 */
public final class G14Session {

    private G14Session() {
    }

    /** The seed's user must hold "password": MD5 of {@code password}. */
    public static void signIn(String userId, String username, String password) throws Exception {
        String session = "g14-" + userId;
        String salt = get("http://user.app.example/login.php?action=prelogin", session).replaceAll(".*\"salt\":\"([^\"]*)\".*", "$1");
        String answer = get("http://user.app.example/login.php?action=login_v3&username=" + username
                + "&password=" + md5(salt + md5(password)), session);
        if (!answer.contains(userId)) {
            throw new IllegalStateException("login refused: " + answer);
        }
        Context app = RuntimeEnvironment.getApplication();
        UsercookieSharedPreference.getInstance().setCookie(app, session);
        UserParamSharedPreference.getInstance().setUserId(app, userId);
        UserParamSharedPreference.getInstance().setUserLoginState(app, 1);
        UserParamSharedPreference.getInstance().setBindPhoneStatus(app, true);
    }

    public static void stop(Backend backend) {
        backend.stop();
        ((OkHttpClient) RetrofitUtil.getRetrofit().callFactory()).connectionPool().evictAll();
    }

    /** The privacy consent the splash asks for, and the start the app runs once it is given. */
    public static void consent() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "notify_privacy_onv2", false);
        IdolApplication.initTTAdSdk();
    }

    /**
     * Drops the image loader that consent made: it is static and would outlive the test, while
     * other tests start from an app without consent.
     */
    public static void forgetConsent() throws Exception {
        Field loader = IdolApplication.class.getDeclaredField("imageManager");
        loader.setAccessible(true);
        loader.set(null, null);
    }

    public static String md5(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, hash));
    }

    private static String get(String url, String session) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Cookie", "PHPSESSID=" + session);
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
