package com.ixrivex.android.activity.main.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.ixrivex.android.activity.main.service.MyUpnpService;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.backend.ops.Users;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the g13 tests: the host the way the app's start leaves it. The user has agreed to the privacy
 * dialog (the SDKs and the image loader start), the bound UPnP service is declared to Robolectric
 * (its bindService otherwise hands onServiceConnected a null ComponentName and binder), and a user
 * of the stand-in can be signed in the way the app's login does it.
 */
public final class G13Host {

    public static final String USER = "{\"_id\":\"10001\",\"username\":\"fan01\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\",\"is_vip\":0}";

    private G13Host() {
    }

    public static void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric keeps the app's static singletons across test classes while each test gets a
        // new Application; the REST layer's singletons keep the Context they were made with (and
        // read the session cookie through it), so they are rebuilt here as on a fresh start.
        for (String[] f : new String[][] {{"com.ixrivex.android.framework.core.RestHttpUtil", "restHttpUtil"},
                {"com.ixrivex.android.defaultimpl.httpclient.HttpClientImpl", "instance"},
                {"com.ixrivex.android.beanrequest.BeanRequestImpl", "mInstance"},
                {"com.ixrivex.android.beanrequest.base.RestBeanRequest", "mInstance"},
                {"com.ixrivex.android.beanrequest.renren.RenrenBeanRequest", "mInstance"}}) {
            ReflectionHelpers.setStaticField(Class.forName(f[0]), f[1], null);
        }
        com.ixrivex.android.framework.core.RestHttpUtil.getInstance(app);
        SPUtils.put(app, "notify_privacy_onv2", false);
        IdolApplication.initTTAdSdk();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyUpnpService.class),
                Robolectric.buildService(MyUpnpService.class).create().get().onBind(new Intent()));
    }

    /**
     * Stops a test's stand-in and drops the app's pooled OkHttp connections with it: the app's
     * Retrofit client is static and outlives the test, the stand-in does not.
     */
    public static void stop(standin.backend.Backend backend) throws InterruptedException {
        backend.stop();
        // The image loader that agreeing started stays static: dropped for the classes that run next.
        ReflectionHelpers.setStaticField(IdolApplication.class, "imageManager", null);
        ((okhttp3.OkHttpClient) com.ixrivex.android.retrofit.RetrofitUtil.getRetrofit().callFactory()).connectionPool().evictAll();
    }

    /** Signs fan01 (USER) in: prelogin salt, login_v3, and the session kept as the app keeps it. */
    public static void signIn() throws Exception {
        HttpURLConnection pre = (HttpURLConnection) new URL("http://user.fanapp.example/login.php?action=prelogin").openConnection();
        String salt = read(pre.getInputStream()).replaceAll(".*\"salt\":\"([^\"]+)\".*", "$1");
        String cookie = pre.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection login = (HttpURLConnection) new URL("http://user.fanapp.example/login.php?action=login_v3&username=fan01&password="
                + Users.md5(salt + "e10adc3949ba59abbe56e057f20f883e")).openConnection();
        login.setRequestProperty("Cookie", cookie);
        read(login.getInputStream());
        UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), cookie.substring("PHPSESSID=".length()));
        UserParamSharedPreference.getInstance().setUserLoginState(IdolApplication.getContext(), 1);
        UserParamSharedPreference.getInstance().setUserId(IdolApplication.getContext(), "10001");
    }

    /** The first shown view under root that has the id, or the text (TextView), or null. */
    public static android.view.View find(android.view.View root, int id, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if ((id != 0 && root.getId() == id) || (text != null && root instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View hit = find(((android.view.ViewGroup) root).getChildAt(i), id, text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** A row that one of the screen's lists builds, for its adapter item at position, holding the text. */
    public static boolean listShows(android.view.View v, String text) {
        if (v instanceof android.widget.ListView) {
            android.widget.ListView list = (android.widget.ListView) v;
            for (int i = 0; i < list.getCount(); i++) {
                if (find(list.getAdapter().getView(i, null, list), 0, text) != null) {
                    return true;
                }
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (listShows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String read(InputStream in) {
        try (Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
