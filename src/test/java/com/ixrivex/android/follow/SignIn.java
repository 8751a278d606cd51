package com.ixrivex.android.follow;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;

import com.ixrivex.android.retrofit.RetrofitUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import okhttp3.OkHttpClient;
import standin.backend.ops.Users;

/**
 * For the g11 tests: gives consent the way the splash does; signs a user of the stand-in in the way the app's login does (prelogin salt,
 * then login_v3 with MD5(salt + stored hash)) through the system proxy, and keeps the session the way
 * the app keeps it (the PHPSESSID cookie, login state 1, the user id).
 */
public final class SignIn {

    private SignIn() {
    }

    public static void as(String username, String storedHash, String userId) throws Exception {
        HttpURLConnection pre = (HttpURLConnection) new URL("http://user.fanapp.example/login.php?action=prelogin").openConnection();
        String salt = read(pre.getInputStream()).replaceAll(".*\"salt\":\"([^\"]+)\".*", "$1");
        String cookie = pre.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection login = (HttpURLConnection) new URL("http://user.fanapp.example/login.php?action=login_v3&username="
                + username + "&password=" + Users.md5(salt + storedHash)).openConnection();
        login.setRequestProperty("Cookie", cookie);
        read(login.getInputStream());
        UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), cookie.substring("PHPSESSID=".length()));
        UserParamSharedPreference.getInstance().setUserLoginState(IdolApplication.getContext(), 1);
        UserParamSharedPreference.getInstance().setUserId(IdolApplication.getContext(), userId);
    }

    /** Consent given, as the splash's privacy dialog leaves it: the app's after-consent start runs. */
    public static void consent() {
        SPUtils.put(IdolApplication.getContext(), "notify_privacy_onv2", false);
        IdolApplication.initTTAdSdk();
    }

    /**
     * After a test: the app's shared OkHttp client keeps connections alive across tests (its Retrofit
     * is static) and the test's stand-in stops, so its connections are dropped; the image loader the
     * after-consent start made (a static) is dropped too, so the next test starts as the app does.
     */
    public static void dropConnections() throws Exception {
        ((OkHttpClient) RetrofitUtil.getRetrofit().callFactory()).connectionPool().evictAll();
        Field loader = IdolApplication.class.getDeclaredField("imageManager");
        loader.setAccessible(true);
        loader.set(null, null);
    }

    private static String read(InputStream in) {
        try (Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
