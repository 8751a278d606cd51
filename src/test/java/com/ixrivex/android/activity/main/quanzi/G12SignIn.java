package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.backend.ops.Users;

/**
 * For g12's tests: the state the app has after a person agreed to the privacy dialog and signed in.
 * The sign-in goes through the stand-in's own login (prelogin salt, then the salted password hash)
 * and the app keeps the session cookie and login state as its login screen does.
 */
public final class G12SignIn {

    /** A user for a test's seed: _id 10001, user name fan01, password 123456. */
    public static final String USER = "{\"_id\":\"10001\",\"username\":\"fan01\",\"nickname\":\"StarFan\","
            + "\"phone\":\"13800000001\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\",\"is_vip\":0}";

    private G12SignIn() {
    }

    /**
     * Robolectric keeps one sandbox, and so the app's static singletons, across test classes, while
     * each test gets a new Application. The REST layer's singletons keep the Context they were made
     * with (and read the session cookie through it), so they are dropped here and rebuilt with this
     * test's Application, as on a fresh start of the app.
     */
    static void freshRestLayer() throws Exception {
        for (String[] f : new String[][] {{"com.ixrivex.android.framework.core.RestHttpUtil", "restHttpUtil"},
                {"com.ixrivex.android.defaultimpl.httpclient.HttpClientImpl", "instance"},
                {"com.ixrivex.android.beanrequest.BeanRequestImpl", "mInstance"},
                {"com.ixrivex.android.beanrequest.base.RestBeanRequest", "mInstance"},
                {"com.ixrivex.android.beanrequest.renren.RenrenBeanRequest", "mInstance"}}) {
            java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        com.ixrivex.android.framework.core.RestHttpUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Retrofit's shared OkHttp client would reuse kept-alive connections to an earlier test's
        // stand-in, which keeps serving them after stop() with that test's data.
        ((okhttp3.OkHttpClient) com.ixrivex.android.retrofit.RetrofitUtil.getRetrofit().callFactory()).connectionPool().evictAll();
    }

    /** Undoes what agreed() left in the app's statics (the image loader), for the test classes that run next. */
    public static void done() throws Exception {
        java.lang.reflect.Field loader = IdolApplication.class.getDeclaredField("imageManager");
        loader.setAccessible(true);
        loader.set(null, null);
    }

    /** The SDKs the app starts once the privacy dialog is agreed to (image loader among them). */
    public static void agreed() throws Exception {
        freshRestLayer();
        SPUtils.put(IdolApplication.getContext(), "notify_privacy_onv2", false);
        IdolApplication.initTTAdSdk();
    }

    /** Signs fan01 in at the stand-in and stores the session as the app's login does. */
    public static void signIn() throws Exception {
        agreed();
        String[] first = post("http://user.fanapp.example/login.php?action=prelogin", "", null);
        String salt = first[0].replaceAll(".*\"salt\":\"([^\"]*)\".*", "$1");
        String hash = Users.md5(salt + "e10adc3949ba59abbe56e057f20f883e");
        post("http://user.fanapp.example/login.php?action=login_v3", "username=fan01&password=" + hash, first[1]);
        Context context = IdolApplication.getContext();
        UsercookieSharedPreference.getInstance().setCookie(context, first[1]);
        UserParamSharedPreference.getInstance().setUserId(context, "10001");
        UserParamSharedPreference.getInstance().setNickName(context, "StarFan");
        UserParamSharedPreference.getInstance().setUserPhoneNum(context, "13800000001");
        UserParamSharedPreference.getInstance().setUserLoginState(context, 1);
    }

    /** Ends the app's session at the stand-in (its logout), as when a session runs out on the server. */
    public static void signOutAtStandIn() throws Exception {
        post("http://user.fanapp.example/login.php?action=logout", "",
                UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext()));
    }

    private static String[] post(String url, String form, String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (session != null) {
            c.setRequestProperty("Cookie", "PHPSESSID=" + session);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String cookie = c.getHeaderField("Set-Cookie");
        String sid = cookie == null ? session : cookie.replaceAll("PHPSESSID=([^;]*).*", "$1");
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new String[] {s.hasNext() ? s.next() : "", sid};
        }
    }
}
